/*
 * Forwards each action event, together with the view stored at construction, to
 * JalteLinView.invokeTurnRelay8Off, which does the work.
 */
package jaltelin;

class TurnRelay8OffListener implements java.awt.event.ActionListener {

    TurnRelay8OffListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay8Off(adaptee, e);
    }
    final JalteLinView adaptee;
}

/*
 * Forwards each action event to JalteLinView.invokeTurnRelay4Off, passing along the view stored at
 * construction, which does the work.
 */
package jaltelin;

class TurnRelay4OffListener implements java.awt.event.ActionListener {

    TurnRelay4OffListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay4Off(adaptee, e);
    }
    final JalteLinView adaptee;
}

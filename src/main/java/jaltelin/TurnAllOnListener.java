/*
 * Forwards each action event, together with the view stored at construction, to
 * JalteLinView.invokeTurnAllOn, which does the work.
 */
package jaltelin;

class TurnAllOnListener implements java.awt.event.ActionListener {

    TurnAllOnListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnAllOn(adaptee, e);
    }
    final JalteLinView adaptee;
}

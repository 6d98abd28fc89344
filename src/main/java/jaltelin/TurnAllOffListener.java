/*
 * Forwards each action event, together with the view stored at construction, to
 * JalteLinView.invokeTurnAllOff, which does the work.
 */
package jaltelin;

class TurnAllOffListener implements java.awt.event.ActionListener {

    TurnAllOffListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnAllOff(adaptee, e);
    }
    final JalteLinView adaptee;
}

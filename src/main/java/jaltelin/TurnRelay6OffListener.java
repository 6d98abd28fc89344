/*
 * Forwards each action event to JalteLinView.invokeTurnRelay6Off, passing along the view stored at
 * construction, which does the work.
 */
package jaltelin;

class TurnRelay6OffListener implements java.awt.event.ActionListener {

    TurnRelay6OffListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay6Off(adaptee, e);
    }
    final JalteLinView adaptee;
}

/*
 * Forwards each action event to JalteLinView.invokeTurnRelay2Off, passing along the view stored at
 * construction, which does the work.
 */
package jaltelin;

class TurnRelay2OffListener implements java.awt.event.ActionListener {

    TurnRelay2OffListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay2Off(adaptee, e);
    }
    final JalteLinView adaptee;
}

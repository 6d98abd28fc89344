/*
 * Forwards each action event, together with the view stored at construction, to
 * JalteLinView.invokeTurnRelay6On, which does the work.
 */
package jaltelin;

class TurnRelay6OnListener implements java.awt.event.ActionListener {

    TurnRelay6OnListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay6On(adaptee, e);
    }
    final JalteLinView adaptee;
}

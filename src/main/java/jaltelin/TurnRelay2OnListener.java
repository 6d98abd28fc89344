package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeTurnRelay2On handler.
 */
class TurnRelay2OnListener implements java.awt.event.ActionListener {

    TurnRelay2OnListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay2On(adaptee, e);
    }
    final JalteLinView adaptee;
}

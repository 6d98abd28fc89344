package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeTurnRelay4On handler.
 */
class TurnRelay4OnListener implements java.awt.event.ActionListener {

    TurnRelay4OnListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay4On(adaptee, e);
    }
    final JalteLinView adaptee;
}

package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeTurnRelay8On handler.
 */
class TurnRelay8OnListener implements java.awt.event.ActionListener {

    TurnRelay8OnListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay8On(adaptee, e);
    }
    final JalteLinView adaptee;
}

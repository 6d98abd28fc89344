package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeTurnRelay8On handler.
 */
class ViewActionListenerH implements java.awt.event.ActionListener {

    ViewActionListenerH(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay8On(adaptee, e);
    }
    final JalteLinView adaptee;
}

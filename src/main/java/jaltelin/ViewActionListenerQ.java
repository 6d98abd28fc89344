package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeTurnRelay2On handler.
 */
class ViewActionListenerQ implements java.awt.event.ActionListener {

    ViewActionListenerQ(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay2On(adaptee, e);
    }
    final JalteLinView adaptee;
}

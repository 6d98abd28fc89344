package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeTurnAllOn handler.
 */
class ViewActionListenerB implements java.awt.event.ActionListener {

    ViewActionListenerB(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnAllOn(adaptee, e);
    }
    final JalteLinView adaptee;
}

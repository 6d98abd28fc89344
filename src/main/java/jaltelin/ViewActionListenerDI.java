package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeTurnRelay6Off handler.
 */
class ViewActionListenerDI implements java.awt.event.ActionListener {

    ViewActionListenerDI(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }

    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeTurnRelay6Off(adaptee, e);
    }
    final JalteLinView adaptee;
}

package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeHandleNoOpPropertyChange
 * handler.
 */
class ViewActionListenerK implements java.awt.event.ActionListener {

    ViewActionListenerK(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeHandleNoOpPropertyChange(adaptee, e);
    }
    final JalteLinView adaptee;
}

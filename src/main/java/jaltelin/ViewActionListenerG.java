package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeHandleNoOpTab handler.
 */
class ViewActionListenerG implements java.awt.event.ActionListener {

    ViewActionListenerG(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeHandleNoOpTab(adaptee, e);
    }
    final JalteLinView adaptee;
}

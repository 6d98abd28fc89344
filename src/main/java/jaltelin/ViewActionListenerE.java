package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeHandleNoOpSeries handler.
 */
class ViewActionListenerE implements java.awt.event.ActionListener {

    ViewActionListenerE(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeHandleNoOpSeries(adaptee, e);
    }
    final JalteLinView adaptee;
}

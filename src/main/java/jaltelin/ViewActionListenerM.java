package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeConnectDevice handler.
 */
class ViewActionListenerM implements java.awt.event.ActionListener {

    ViewActionListenerM(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeConnectDevice(adaptee, e);
    }
    final JalteLinView adaptee;
}

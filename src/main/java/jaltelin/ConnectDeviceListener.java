/*
 * Forwards each action event, together with the view stored at construction, to
 * JalteLinView.invokeConnectDevice, which does the work.
 */
package jaltelin;

class ConnectDeviceListener implements java.awt.event.ActionListener {

    ConnectDeviceListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeConnectDevice(adaptee, e);
    }
    final JalteLinView adaptee;
}

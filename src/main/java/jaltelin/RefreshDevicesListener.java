/*
 * Forwards each action event to JalteLinView.invokeRefreshDevices, passing along the view stored
 * at construction, which does the work.
 */
package jaltelin;

class RefreshDevicesListener implements java.awt.event.ActionListener {

    RefreshDevicesListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeRefreshDevices(adaptee, e);
    }
    final JalteLinView adaptee;
}

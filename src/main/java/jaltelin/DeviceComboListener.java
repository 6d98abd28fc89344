package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeDeviceSelected
 * handler.
 */
class DeviceComboListener implements java.awt.event.ActionListener {

    DeviceComboListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeDeviceSelected(adaptee, e);
    }
    final JalteLinView adaptee;
}

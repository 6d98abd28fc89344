package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeFileNameEntered handler.
 */
class FileNameActionListener implements java.awt.event.ActionListener {

    FileNameActionListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeFileNameEntered(adaptee, e);
    }
    final JalteLinView adaptee;
}

package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeChooseLogFile handler.
 */
class ViewActionListenerO implements java.awt.event.ActionListener {

    ViewActionListenerO(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeChooseLogFile(adaptee, e);
    }
    final JalteLinView adaptee;
}

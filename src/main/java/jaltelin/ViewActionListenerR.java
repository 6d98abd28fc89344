package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeButtonPressed handler.
 */
class ViewActionListenerR implements java.awt.event.ActionListener {

    ViewActionListenerR(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeButtonPressed(adaptee, e);
    }
    final JalteLinView adaptee;
}

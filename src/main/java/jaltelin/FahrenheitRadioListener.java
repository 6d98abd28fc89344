package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeFahrenheitSelected handler.
 */
class FahrenheitRadioListener implements java.awt.event.ActionListener {

    FahrenheitRadioListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeFahrenheitSelected(adaptee, e);
    }
    final JalteLinView adaptee;
}

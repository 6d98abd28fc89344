package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeCelsiusSelected handler.
 */
class CelsiusRadioListener implements java.awt.event.ActionListener {

    CelsiusRadioListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeCelsiusSelected(adaptee, e);
    }
    final JalteLinView adaptee;
}

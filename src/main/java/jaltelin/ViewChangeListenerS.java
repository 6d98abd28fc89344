package jaltelin;

/**
 * Forwards each change event, with this adaptee, to the view's invokeOnMaxTempChanged handler.
 */
class ViewChangeListenerS implements javax.swing.event.ChangeListener {
    ViewChangeListenerS(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void stateChanged(javax.swing.event.ChangeEvent e) {
        JalteLinView.invokeOnMaxTempChanged(adaptee, e);
    }
    final JalteLinView adaptee;
}

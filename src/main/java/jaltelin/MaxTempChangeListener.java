/*
 * Forwards each change event to JalteLinView.invokeOnMaxTempChanged, passing along the view stored
 * at construction.
 */
package jaltelin;

class MaxTempChangeListener implements javax.swing.event.ChangeListener {
    MaxTempChangeListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void stateChanged(javax.swing.event.ChangeEvent e) {
        JalteLinView.invokeOnMaxTempChanged(adaptee, e);
    }
    final JalteLinView adaptee;
}

/*
 * Forwards each change event to JalteLinView.invokeOnMinTempChanged, passing along the view stored
 * at construction.
 */
package jaltelin;

class MinTempChangeListener implements javax.swing.event.ChangeListener {

    MinTempChangeListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void stateChanged(javax.swing.event.ChangeEvent e) {
        JalteLinView.invokeOnMinTempChanged(adaptee, e);
    }
    final JalteLinView adaptee;
}

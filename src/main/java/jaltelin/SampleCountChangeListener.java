/*
 * Forwards each change event to JalteLinView.invokeOnSampleCountChanged, passing along the view
 * stored at construction.
 */
package jaltelin;

class SampleCountChangeListener implements javax.swing.event.ChangeListener {

    SampleCountChangeListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void stateChanged(javax.swing.event.ChangeEvent e) {
        JalteLinView.invokeOnSampleCountChanged(adaptee, e);
    }
    final JalteLinView adaptee;
}

/*
 * Maps four task property names, taken from StringHolder.strings, onto the view's status bar. A
 * start event animates the busy icon and shows an indeterminate progress bar. A done event
 * restores the idle icon and hides the bar. A message event sets the status text, and a progress
 * event shows a determinate value.
 */
package jaltelin;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Updates the view's status bar (busy icon, progress bar and status text)
 * when properties of the running task change.
 */
class ViewPropertyListener implements PropertyChangeListener {

    final JalteLinView view;  //Instance of JalteLinView

    ViewPropertyListener(JalteLinView view) {
        this.view = view;
    }

    @Override 
    public final void propertyChange(PropertyChangeEvent evt) {

        String propertyName = evt.getPropertyName();

        if (StringHolder.strings.get(937).equals(propertyName))
        {
            // The animation restarts from frame 0 only when the timer is idle, so repeated start
            // events do not reset an animation that is running.
            if (!JalteLinView.getBusyIconTimer(view).isRunning()) {

                JalteLinView.getStatusIconLabel(view).setIcon(JalteLinView.getBusyIcons(view)[0]);
                JalteLinView.setBusyIconIndex(view, 0);
                JalteLinView.getBusyIconTimer(view).start();
            }
            JalteLinView.progressBar.setVisible(true);
            JalteLinView.progressBar.setIndeterminate(true);
        } 
        
        else 
        if (StringHolder.strings.get(945).equals(propertyName))
        {
            JalteLinView.getBusyIconTimer(view).stop();
            JalteLinView.getStatusIconLabel(view).setIcon(JalteLinView.getIdleIcon(view));

            JalteLinView.progressBar.setVisible(false);
            // Resetting the value to 0 means the next determinate progress starts from empty.
            JalteLinView.progressBar.setValue(0);
        } 
        
        else 
        if (StringHolder.strings.get(950).equals(propertyName))
        {
            String text = (String) (evt.getNewValue());

            // A null message clears the label, and the restarted message timer starts its full
            // delay again from this update.
            JalteLinView.statusLabel.setText((text == null) ? "" : text);
            JalteLinView.getMessageTimer(view).restart();
        } 
        
        else 
        if (StringHolder.strings.get(958).equals(propertyName))
        {
            // Unboxing requires a non-null Integer, so a null progress value throws here.
            int value = (Integer) (evt.getNewValue());
            JalteLinView.progressBar.setVisible(true);
            JalteLinView.progressBar.setIndeterminate(false);
            JalteLinView.progressBar.setValue(value);
        }
    }
}

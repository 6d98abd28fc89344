/*
 * Checks the two temperature spinners whenever the upper limit changes. If the lower limit is not
 * at least one degree below it, it shows an error and moves the lower spinner to the upper value
 * minus one.
 */
package jaltelin;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class UpperLimitChangeListener implements ChangeListener {

    final JalteLinView view;

    UpperLimitChangeListener(JalteLinView view) {
        this.view = view;
    }

    public final void stateChanged(ChangeEvent e) {
        float lowerValue = Float.parseFloat(JalteLinView.minTempSpinner.getValue().toString());
        float upperValue = Float.parseFloat(JalteLinView.maxTempSpinner.getValue().toString());

        // keep the lower limit at least one degree below the upper limit
        if (lowerValue > (upperValue - 1)) {

            JOptionPane.showMessageDialog(null, StringHolder.strings.get(237), StringHolder.strings.get(231), JOptionPane.ERROR_MESSAGE);

            // For example, a lower value of 20 and an upper value of 20.5 gives 20 > 19.5, so the
            // lower spinner becomes 19.5.
            JalteLinView.minTempSpinner.setValue(upperValue - 1);
        }

    }
}

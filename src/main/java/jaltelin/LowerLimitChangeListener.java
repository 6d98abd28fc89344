/*
 * Checks the two temperature spinners whenever the lower limit changes. If the upper limit is not
 * at least one degree higher, it shows an error and raises the upper spinner to the lower value
 * plus one.
 */
package jaltelin;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class LowerLimitChangeListener implements ChangeListener {

    final JalteLinView view;

    LowerLimitChangeListener(JalteLinView view) {
        this.view = view;
    }

    public final void stateChanged(ChangeEvent e) {
        
        // Parsing the toString form reads the value the same way whatever Number type the spinner
        // model holds.
        float lowerValue = Float.parseFloat(JalteLinView.minTempSpinner.getValue().toString());
        float upperValue = Float.parseFloat(JalteLinView.maxTempSpinner.getValue().toString());
        
        // keep the upper limit at least one degree above the lower limit
        if (lowerValue > (upperValue - 1)) 
            {
            JOptionPane.showMessageDialog(null, StringHolder.strings.get(189), StringHolder.strings.get(231), JOptionPane.ERROR_MESSAGE); 
            // For example, a lower value of 20 and an upper value of 20.5 gives 20 > 19.5, so the
            // upper spinner becomes 21.0.
            JalteLinView.maxTempSpinner.setValue(lowerValue + 1);
         }
       }
 }

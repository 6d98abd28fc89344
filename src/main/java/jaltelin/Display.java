/*
 * Runs as an endless background loop. While the shared recording flag is set, it pushes the latest
 * TCN75.displayTemp into the temperature slider, the time series and the data table on the event
 * thread, then waits RefreshTime one-second sleeps before taking the next sample. During those
 * sleeps it counts seconds and, with auto-export on, periodically writes the table through
 * FileFunctions.exportToFile and shows the outcome on the export status label. When recording is
 * off it only sleeps one second per pass, so a change of the flag takes effect within about a
 * second.
 */
package jaltelin;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.jfree.data.time.Millisecond;

/**
 * Display refresher tool.
 *
 * used for updating Temperature Graph and Table at each refresh time loop
 */
public class Display implements Runnable {

    /**
     * Declared volatile, so a write from another thread is seen on the loop's next check without
     * any locking.
     */
    public static volatile boolean recording = false;
    /**
     * Counts the one-second sleeps taken while recording. It does not advance while recording is
     * off, and it returns to 0 when an export runs.
     */
    int tickCount = 0;

    public final void run() {
        while (true) {
            if (recording) {
                try {
                    // The slider, the series and the table belong to the event thread, so they
                    // change there.
                    SwingUtilities.invokeAndWait(() -> {
                        //Update Plot Temperature Data
                        JalteLinView.temperatureSlider.setValue((int) TCN75.displayTemp);
                        // The slider above gets the reading cast to int, so 23.7 shows as 23. The
                        // series stores the full value, keyed by the current millisecond.
                        JalteLinView.temperatureSeries.add(new Millisecond(new Date()), TCN75.displayTemp);
                        //Update Table Temperature Data
                        DefaultTableModel model = ((DefaultTableModel) (JalteLinView.dataTable.getModel()));
                        // The time column is formatted from the start of the series item just
                        // added, so each table row and its plot point carry the same instant. The
                        // date pattern and locale come from StringHolder lookups.
                        model.addRow(new Object[]{(new SimpleDateFormat(StringHolder.lookup.lookup(316), new Locale(StringHolder.lookup.lookup(325), StringHolder.lookup.lookup(328)))).format(JalteLinView.temperatureSeries.getTimePeriod(JalteLinView.temperatureSeries.getItems().size() - 1).getStart()),
                            String.valueOf(TCN75.displayTemp),
                            TCN75.relayStates[0],
                            TCN75.relayStates[1],
                            TCN75.relayStates[2],
                            TCN75.relayStates[3]
                        });
                        // Selects the newly added last row. The end index is one past it: with 5
                        // rows the interval is 4 to 5.
                        JalteLinView.dataTable.getSelectionModel().setSelectionInterval(model.getRowCount() - 1, model.getRowCount());
                        JalteLinView.dataTable.repaint();
                    });
                } catch (InterruptedException | InvocationTargetException ex) {
                    Logger.getLogger(Display.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Waits RefreshTime seconds as that many one-second sleeps, so the tick counter
                // advances once per second. RefreshTime is re-read on each pass, and a value of 0
                // or less skips the wait and samples again at once.
                for (int i = 0; i < JalteLinView.settings.RefreshTime; i++) {
                    try {
                        Thread.sleep(1000);
                        // auto-export after 900 one-second ticks
                        if (tickCount >= 900) {
                            // Starting from 0, the counter needs 900 increments, so the check
                            // first passes on the 901st sleep. When auto-export is off, the
                            // counter stays at 900 and the check repeats every second, so an
                            // export runs on the first tick after auto-export is switched on.
                            if (JalteLinView.settings.autoexport) {
                                tickCount = 0;
                                JalteLinView.exportStatusLabel.setText(StringHolder.lookup.lookup(331));
                                // The label first shows a pending message, then a timestamped
                                // success or failure text, depending on exportToFile's result.
                                if (FileFunctions.exportToFile(JalteLinView.settings.FileName)) {
                                    JalteLinView.exportStatusLabel.setText(SysFunc.currentTimestamp() + StringHolder.lookup.lookup(349));
                                } else {
                                    JalteLinView.exportStatusLabel.setText(SysFunc.currentTimestamp() + StringHolder.lookup.lookup(367));
                                }
                            }
                        } else {
                            tickCount++;
                        }
                    } catch (InterruptedException ex) {
                        Logger.getLogger(Display.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            } else {
                // Idle branch: one-second steps with no sampling, and the tick counter keeps its
                // value.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    Logger.getLogger(Display.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
}

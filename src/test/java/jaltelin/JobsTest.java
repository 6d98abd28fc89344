/*
 * Tests the view's other controls, each driven on the event thread through its own widget: saving
 * and checking settings, export refusals, clearing the table, choosing the auto-export file,
 * recording while connected, disconnecting, the manual relay rules, the chart spinners, the about
 * items and the status bar. Expected messages are table entries compared through messageOf. Tests
 * that change shared static state put it back in finally.
 */
package jaltelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ftdi.FTDevice;

import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import org.jfree.chart.ChartFactory;
import org.jfree.data.Range;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.Test;

/** The jobs of the view's other controls, each driven through its own widget. */
public class JobsTest extends AppFixture {

    static final Object OK = JOptionPane.OK_OPTION;

    /**
     * Cast to DefaultTableModel so the tests can add, count and clear rows directly.
     */
    static DefaultTableModel table() {
        return (DefaultTableModel) JalteLinView.dataTable.getModel();
    }

    /**
     * Replaces the table with two known rows of six cells each.
     */
    static void fillTable() throws Exception {
        onEdt(() -> {
            table().setRowCount(0);
            table().addRow(new Object[]{"t1", "20.5", 0, 1, 0, 1});
            table().addRow(new Object[]{"t2", "21.0", 1, 1, 0, 0});
        });
    }

    @Test
    public void applySettingsSavesGoodValuesAndRefusesBadOnes() throws Exception {
        JButton apply = widget("applyButton");
        // Kept so the file's bytes can be compared before and after the refused applies.
        Path config = Paths.get(FileFunctions.configFile);
        List<JDialog> dialogs = onEdt(() -> {
            JalteLinView.name1Field.setText("Heater");
            JalteLinView.lt1Field.setText("15.0");
            apply.doClick();
        }, answer(OK));
        // A good apply shows entry 6030; reloading the file gives the new name and LT1, and
        // stateLabel4's tooltip takes the name.
        assertEquals(Strings.Pool.get(6030), messageOf(dialogs.get(0)));
        assertTrue(new FileFunctions().loadParameters());
        assertEquals("Heater", JalteLinView.settings.Name1);
        assertEquals(15.0f, JalteLinView.settings.LT1, 0);
        assertEquals("Heater", JalteLinView.stateLabel4.getToolTipText());

        // Snapshot of the good config, used to prove that refused applies write nothing.
        byte[] saved = Files.readAllBytes(config);
        dialogs = onEdt(() -> {
            JalteLinView.lt1Field.setText("warm");
            apply.doClick();
        }, answer(OK));
        // A non-number in LT1 is refused with entry 6050 followed by entry 6135.
        assertEquals(Strings.Pool.get(6050) + StringHolder.strings.lookup(6135), messageOf(dialogs.get(0)));
        dialogs = onEdt(() -> {
            JalteLinView.lt1Field.setText("15.0");
            JalteLinView.lh1Field.setText("40"); // a band wider than 35
            apply.doClick();
        }, answer(OK));
        // An over-wide band gives entry 6050 plus 6159, followed by more text, hence startsWith.
        assertTrue(((String) messageOf(dialogs.get(0)))
                .startsWith(Strings.Pool.get(6050) + StringHolder.strings.lookup(6159)));
        // Neither refusal changed the file.
        assertArrayEquals(saved, Files.readAllBytes(config));
    }

    @Test
    public void settingsAreCheckedAgainstTheChosenUnitsAndBandRules() throws Exception {
        // readParameters returns null when every value passes and an error text otherwise; each
        // call fills a fresh Parameters.
        onEdt(() -> {
            JalteLinView.lt1Field.setText("150"); // LT1, inside -40..212 F only
            JalteLinView.ht1Field.setText("200"); // HT1
            // 150 and 200 pass as Fahrenheit, but as Celsius they fall outside the range and give
            // entry 6159.
            JalteLinView.fahrenheitRadio.setSelected(true);
            assertNull(SysFunc.readParameters(new Parameters()));
            JalteLinView.celsiusRadio.setSelected(true);
            assertTrue(SysFunc.readParameters(new Parameters()).startsWith(StringHolder.strings.lookup(6159)));
            // bands that touch: HT - HH is not above LT + LH
            JalteLinView.lt1Field.setText("20");
            JalteLinView.lh1Field.setText("5");
            // With HT 30, 30 − 5 = 25 equals 20 + 5 = 25, so it is refused; at 30.5, 30.5 − 5 =
            // 25.5 is above 25 and passes.
            JalteLinView.ht1Field.setText("30");
            JalteLinView.hh1Field.setText("5");
            assertTrue(SysFunc.readParameters(new Parameters()).startsWith(StringHolder.strings.lookup(6159)));
            JalteLinView.ht1Field.setText("30.5");
            assertNull(SysFunc.readParameters(new Parameters()));
        });
    }

    @Test
    public void exportRefusesAnEmptyOrUnwritableName() throws Exception {
        // A real export opens its file in the mode of hidden entry 413, which the stand-in table
        // cannot give, so only the refusals are checked here.
        assertFalse(FileFunctions.exportToFile(""));
        assertFalse(FileFunctions.exportToFile(null));
        assertFalse(FileFunctions.exportToFile(new File(folder, "missing/export.txt").getPath()));
    }

    @Test
    public void clearEmptiesTheTableOnlyAfterAYes() throws Exception {
        fillTable();
        // Each click asks one question: NO keeps both rows, YES empties the table.
        assertEquals(1, onEdt(JalteLinView.clearTableButton::doClick, answer(JOptionPane.NO_OPTION)).size());
        assertEquals(2, table().getRowCount());
        assertEquals(1, onEdt(JalteLinView.clearTableButton::doClick, answer(JOptionPane.YES_OPTION)).size());
        assertEquals(0, table().getRowCount());
        // The plain onEdt fails on any dialog, so this proves an empty table asks nothing.
        onEdt(JalteLinView.clearTableButton::doClick); // nothing is asked on an empty table
    }

    @Test
    public void clickingTheFileNameChoosesTheAutoExportFile() throws Exception {
        File file = new File(folder, "chosen.txt");
        // A single click event dispatched to the field opens a chooser, answered with the file;
        // both the setting and the field take its absolute path.
        onEdt(() -> JalteLinView.fileNameField.dispatchEvent(new MouseEvent(JalteLinView.fileNameField,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)), answer(file));
        assertEquals(file.getAbsolutePath(), JalteLinView.settings.FileName);
        assertEquals(file.getAbsolutePath(), JalteLinView.fileNameField.getText());
    }

    @Test
    public void recordAddsARowAndAPointEveryRefreshTime() throws Exception {
        int before = table().getRowCount();
        // Records, for each table change, whether it ran on the event thread; the list is
        // copy-on-write because the listener adds while the test thread reads.
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        TableModelListener listener = e -> onEventThread.add(SwingUtilities.isEventDispatchThread());
        table().addTableModelListener(listener);
        connectBehindLicenceCheck();
        try {
            // Recording starts some time after connect, so the flag is polled.
            waitFor("recording", () -> Display.recording);
            int rows = table().getRowCount();
            // Timing starts at the first new row, so the interval measured lies between two rows
            // added by recording.
            waitFor("a row", () -> table().getRowCount() > rows);
            long first = System.currentTimeMillis();
            waitFor("the next row", () -> table().getRowCount() > rows + 1);
            long interval = System.currentTimeMillis() - first;
            // About 5 s between rows is expected, allowing anything from 4 s to 6.5 s.
            assertTrue("rows " + interval + " ms apart", interval > 4000 && interval < 6500);
            // Every row added since the test began must have a matching point in the series that
            // connect created.
            assertEquals(table().getRowCount() - before, JalteLinView.temperatureSeries.getItemCount());
            assertFalse("rows are added on the event thread", onEventThread.contains(false));

            JButton apply = widget("applyButton");
            // Apply while connected is refused with entry 6078.
            List<JDialog> dialogs = onEdt(apply::doClick, answer(OK));
            assertEquals("settings are refused while connected", Strings.Pool.get(6078), messageOf(dialogs.get(0)));
        } finally {
            // The listener is removed before disconnecting, so later table changes are not
            // recorded.
            table().removeTableModelListener(listener);
            disconnect();
        }
    }

    @Test
    public void disconnectClosesTheBoardAndStopsRecording() throws Exception {
        connectBehindLicenceCheck();
        waitFor("recording", () -> Display.recording);
        disconnect();
        // After disconnect the board is closed but still listed once, the controls are enabled
        // again and recording has stopped.
        assertFalse(JalteLinView.ftDevice.isOpen());
        assertEquals("the board is listed as not open", 1, FTDevice.getDevices(false).size());
        assertTrue(JalteLinView.connectButton.isEnabled() && JalteLinView.refreshDevicesButton.isEnabled()
                && JalteLinView.deviceCombo.isEnabled() && JalteLinView.exportButton.isEnabled());
        assertFalse(Display.recording);
    }

    @Test
    public void manualRelaysNeedModeZero() throws Exception {
        JButton relay8On = widget("relay8OnButton");
        JButton relay2On = widget("relay2OnButton");
        JButton allOn = widget("allOnButton");
        // relayByte stands for the current pins, 0x08; pendingByte 0x11 is a marker showing that
        // refused clicks leave it alone.
        TCN75.relayByte[0] = 0x08;
        TCN75.writePending = false;
        TCN75.pendingByte = 0x11;
        try {
            // A nonzero mode4 makes relay 8 automatic, so its button and All On are refused with
            // entries 6824 and 6760 and nothing is queued.
            JalteLinView.settings.mode4 = 2;
            List<JDialog> dialogs = onEdt(relay8On::doClick, answer(OK));
            assertEquals(Strings.Pool.get(6824), messageOf(dialogs.get(0)));
            dialogs = onEdt(allOn::doClick, answer(OK));
            assertEquals(Strings.Pool.get(6760), messageOf(dialogs.get(0)));
            assertFalse(TCN75.writePending);
            assertEquals(0x11, TCN75.pendingByte);

            // With mode4 at 0: relay 8 on merges 0x80 into 0x08, giving 0x88, and sets
            // writePending; relay 2 on adds 0x02, giving 0x8A; All Off gives 0x00.
            JalteLinView.settings.mode4 = 0;
            onEdt(relay8On::doClick);
            assertTrue(TCN75.writePending);
            assertEquals((byte) 0x88, TCN75.pendingByte);
            onEdt(relay2On::doClick); // merged into the pending byte
            assertEquals((byte) 0x8A, TCN75.pendingByte);
            onEdt(((JButton) widget("allOffButton"))::doClick);
            assertEquals((byte) 0x00, TCN75.pendingByte);
        } finally {
            // Cleared so that nothing queued here is written by a later connection.
            TCN75.writePending = false;
        }
    }

    @Test
    public void chartControlsSetItemCountAndAxisRangeOneDegreeApart() throws Exception {
        JSpinner sampleCount = widget("sampleCountSpinner");
        // A series outside any chart, so the spinner's effect on its item count can be read
        // directly.
        TimeSeries series = new TimeSeries(Strings.Pool.get(5360), Millisecond.class);
        onEdt(() -> {
            JalteLinView.temperatureSeries = series;
            // With no chart, the min change must do nothing and open no dialog.
            view.chart = null;
            sampleCount.setValue(40);
            JalteLinView.minTempSpinner.setValue(0); // no chart yet: nothing to range
            view.chart = ChartFactory.createTimeSeriesChart(null, null, null, new TimeSeriesCollection(series), true, true, true);
            JalteLinView.minTempSpinner.setValue(10);
        });
        assertEquals(40, series.getMaximumItemCount());
        // Min 10 with max still at 100 gives the range 10 to 100.
        assertEquals(new Range(10, 100), view.chart.getXYPlot().getRangeAxis().getRange());
        try {
            // Min 100 is not below max 100: entry 189 is shown and the range becomes 100 to 101;
            // max 50 below min 100 then shows entry 237 and gives 49 to 50.
            List<JDialog> dialogs = onEdt(() -> JalteLinView.minTempSpinner.setValue(100), answer(OK));
            assertEquals(Strings.Pool.get(189), messageOf(dialogs.get(0)));
            assertEquals(new Range(100, 101), view.chart.getXYPlot().getRangeAxis().getRange());
            dialogs = onEdt(() -> JalteLinView.maxTempSpinner.setValue(50), answer(OK));
            assertEquals(Strings.Pool.get(237), messageOf(dialogs.get(0)));
            assertEquals(new Range(49, 50), view.chart.getXYPlot().getRangeAxis().getRange());
        } finally {
            // Restores −40 and 100 and drops the chart, so later tests start without one.
            onEdt(() -> {
                JalteLinView.minTempSpinner.setValue(-40);
                JalteLinView.maxTempSpinner.setValue(100);
                view.chart = null;
            });
        }
    }

    @Test
    public void aboutShowsTheMessageAndTheAboutBox() throws Exception {
        JMenuItem message = widget("aboutMenuItem");
        // The about menu item opens a dialog titled with entry 4773.
        List<JDialog> dialogs = onEdt(message::doClick, answer(OK));
        assertEquals(Strings.Pool.get(4773), dialogs.get(0).getTitle());

        // The first menu's second item opens JalteLinAboutBox; clicking its default button
        // disposes it, so it is no longer displayable.
        JMenuItem action = view.getMenuBar().getMenu(0).getItem(1);
        dialogs = onEdt(action::doClick, dialog -> dialog.getRootPane().getDefaultButton().doClick());
        assertTrue(dialogs.get(0) instanceof JalteLinAboutBox);
        assertFalse(dialogs.get(0).isDisplayable());
    }

    @Test
    public void statusTextClearsAfterTheTimeoutAndTheBusyIconRuns() throws Exception {
        // Made directly on the view, so property events can be fed in without running a task.
        ViewPropertyListener listener = new ViewPropertyListener(view);
        // A property named by entry 950 with the value busy sets the status text, which clears
        // itself after more than 4 s.
        onEdt(() -> listener.propertyChange(new PropertyChangeEvent(this, StringHolder.strings.get(950), null, "busy")));
        long shown = System.currentTimeMillis();
        assertEquals("busy", JalteLinView.statusLabel.getText());
        waitFor("the text to clear", () -> JalteLinView.statusLabel.getText().isEmpty());
        assertTrue(System.currentTimeMillis() - shown > 4000);

        // Entry 937 starts the busy icon timer and makes the progress bar indeterminate; entry 945
        // stops the timer and hides the bar.
        onEdt(() -> listener.propertyChange(new PropertyChangeEvent(this, StringHolder.strings.get(937), null, null)));
        assertTrue(JalteLinView.getBusyIconTimer(view).isRunning());
        assertTrue(JalteLinView.progressBar.isIndeterminate());
        onEdt(() -> listener.propertyChange(new PropertyChangeEvent(this, StringHolder.strings.get(945), null, null)));
        assertFalse(JalteLinView.getBusyIconTimer(view).isRunning());
        assertFalse(JalteLinView.progressBar.isVisible());
    }
}

/*
 * Tests the device jobs against the board reached through FTDevice: listing it, the connect
 * refusal, reading temperatures, the automatic relay modes and manual switching. Temperatures are
 * fed with setTemperature and relay states read back with relayPins. Tests that need a live
 * connection use connectBehindLicenceCheck and disconnect in finally, so the next test finds the
 * board closed.
 */
package jaltelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/** The device jobs against the board stand-in: list, connect, monitor and switch. */
public class BoardTest extends AppFixture {

    /**
     * Expected label text: String.valueOf of the value followed by table entry 763, so 23.5f gives
     * "23.5" then that entry.
     */
    static String celsius(float value) {
        return String.valueOf(value) + StringLookup.INSTANCE.getString(763);
    }

    @Test
    public void refreshListsTheBoard() throws Exception {
        // The list is emptied first, so a filled list proves the refresh button rebuilt it.
        onEdt(() -> {
            JalteLinView.deviceCombo.removeAllItems();
            JalteLinView.refreshDevicesButton.doClick();
        });
        // Exactly one device is expected, the one named by the serial.
        assertEquals(1, JalteLinView.deviceCombo.getItemCount());
        assertEquals(SERIAL, JalteLinView.deviceCombo.getItemAt(0));
    }

    @Test
    public void connectIsRefusedByTheLicenceCheck() throws Exception {
        List<JDialog> dialogs = onEdt(() -> {
            JalteLinView.deviceCombo.setSelectedItem(SERIAL);
            JalteLinView.connectButton.doClick();
        }, answer(JOptionPane.OK_OPTION));
        try {
            // The single dialog, answered with OK, is the refusal.
            assertEquals(1, dialogs.size());
            // the device was opened for the check, and nothing after the check ran
            assertTrue(JalteLinView.ftDevice.isOpen());
            assertFalse(JalteLinView.connected);
            assertTrue(JalteLinView.connectButton.isEnabled());
            assertTrue(JalteLinView.deviceCombo.isEnabled());
        } finally {
            // Closing in finally lets later tests open the board again.
            JalteLinView.ftDevice.close();
        }
    }

    @Test
    public void monitoringReadsTheSensorAndFollowsItsChanges() throws Exception {
        setTemperature(23.5);
        connectBehindLicenceCheck();
        try {
            // Readings arrive from the monitoring that connect started, so the labels are polled
            // rather than read once.
            waitFor("23.5 C", () -> JalteLinView.rawCelsiusLabel.getText().equals(celsius(23.5f)));
            // 23.5 C is 23.5 × 1.8 + 32 = 74.3 F, shown with entry 767 appended.
            assertEquals("74.3" + StringLookup.INSTANCE.getString(767), JalteLinView.rawFahrenheitLabel.getText());
            setTemperature(-5.5);
            waitFor("-5.5 C", () -> JalteLinView.rawCelsiusLabel.getText().equals(celsius(-5.5f)));
            assertEquals(celsius(TCN75.minTemp), JalteLinView.minCelsiusLabel.getText());
        } finally {
            disconnect();
        }
    }

    @Test
    public void modeOneSwitchesItsRelayOnARiseAndOffOnAFall() throws Exception {
        // the average starts from the table's entry 771, with a one-sample history
        float start = Float.valueOf(StringLookup.INSTANCE.getString(771));
        JalteLinView.settings.BufferSize = 1;
        JalteLinView.settings.mode1 = 1;
        // The thresholds are set relative to start, with a band width of 2.
        JalteLinView.settings.LT1 = start + 20;
        JalteLinView.settings.LH1 = 2;
        setTemperature(30);
        connectBehindLicenceCheck();
        try {
            // Bit 0x02 is expected on at 30 and off at 10, with 20.5 lying inside the band, where
            // the relay must keep its last state.
            waitFor("relay 0x02 on", () -> (relayPins() & 0x02) != 0);
            setTemperature(10);
            waitFor("relay 0x02 off", () -> (relayPins() & 0x02) == 0);
            setTemperature(20.5);
            waitFor("20.5 C", () -> JalteLinView.rawCelsiusLabel.getText().equals(celsius(20.5f)));
            // Three seconds lets several readings pass, so a wrong switch inside the band would
            // show up.
            Thread.sleep(3000);
            assertEquals("inside the band the relay keeps its state", 0, relayPins() & 0x02);
        } finally {
            disconnect();
        }
    }

    @Test
    public void modesTwoToFourFollowTheirRules() throws Exception {
        float start = Float.valueOf(StringLookup.INSTANCE.getString(771));
        Parameters settings = JalteLinView.settings;
        settings.BufferSize = 1;
        settings.mode2 = 2; // bit 0x08: off above HT2, on below it
        settings.HT2 = start + 25;
        settings.mode3 = 3; // bit 0x20: on between LT3 and HT3
        settings.LT3 = start + 10;
        settings.HT3 = start + 30;
        settings.mode4 = 4; // bit 0x80: on above HT4, off below LT4, kept between
        settings.LT4 = start + 10;
        settings.HT4 = start + 30;
        settings.HH2 = settings.LH3 = settings.HH3 = settings.LH4 = settings.HH4 = 2;
        connectBehindLicenceCheck();
        try {
            // Each pair is a temperature and the expected bits within 0xA8 (0x80 | 0x20 | 0x08):
            // at 40 only 0x80; at 20 all three; at 0 only 0x08; back at 20, 0x28, since relay 0x80
            // stays off after the fall.
            int[][] steps = {{40, 0x80}, {20, 0xA8}, {0, 0x08}, {20, 0x28}};
            for (int[] step : steps) {
                setTemperature(step[0]);
                waitFor("relays " + Integer.toHexString(step[1]) + " at " + step[0] + " C",
                        () -> (relayPins() & 0xA8) == step[1]);
            }
        } finally {
            disconnect();
        }
    }

    @Test
    public void aManualSwitchIsWrittenThroughThePendingByte() throws Exception {
        // The relay 8 buttons are private, so they are read by reflection.
        JButton on = widget("relay8OnButton");
        JButton off = widget("relay8OffButton");
        connectBehindLicenceCheck();
        try {
            // The click only queues the byte; the pin changes once monitoring writes it, hence the
            // waits.
            onEdt(on::doClick);
            waitFor("relay 0x80 on", () -> (relayPins() & 0x80) != 0);
            // stateLabel1's icon must also change to the image whose path ends in table entry 907.
            waitFor("its icon", () -> ((ImageIcon) JalteLinView.stateLabel1.getIcon()).getDescription()
                    .endsWith("/" + StringLookup.INSTANCE.getString(907)));
            onEdt(off::doClick);
            waitFor("relay 0x80 off", () -> (relayPins() & 0x80) == 0);
        } finally {
            disconnect();
        }
    }
}

/*
 * Checks startup state: the window shows, the device list is filled and the text fields hold the
 * config file's settings; also that a missing config file can be replaced by defaults and then
 * loaded.
 */
package jaltelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class StartTest extends AppFixture {

    @Test
    public void windowOpensWithTheDeviceListAndTheSettingsOfTheConfigFile() throws Exception {
        assertTrue(view.getFrame().isShowing());
        assertEquals(SERIAL, JalteLinView.deviceCombo.getItemAt(0));
        assertEquals("Boiler", JalteLinView.settings.Name1);
        assertEquals("Boiler", JalteLinView.name1Field.getText());
        assertEquals("18.5", JalteLinView.lt1Field.getText());
        assertEquals(original.FileName, JalteLinView.fileNameField.getText());
    }

    @Test
    public void aMissingConfigFileIsReplacedByDefaults() throws Exception {
        String configFile = FileFunctions.configFile;
        Parameters settings = JalteLinView.settings;
        // The static config path and settings are saved and restored in finally, so later tests
        // keep the fixture's state even when an assertion fails.
        try {
            FileFunctions.configFile = new File(folder, "absent").getPath();
            FileFunctions files = new FileFunctions();
            // Loading fails while the file is absent, and succeeds once createDefaultParameters
            // has written it.
            assertFalse(files.loadParameters());
            assertTrue(files.createDefaultParameters());
            assertTrue(files.loadParameters());
            assertEquals(5, JalteLinView.settings.RefreshTime);
            assertEquals(20.0f, JalteLinView.settings.LT1, 0);
        } finally {
            FileFunctions.configFile = configFile;
            JalteLinView.settings = settings;
        }
    }
}

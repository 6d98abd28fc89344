/*
 * Persists program state in two ways. exportToFile writes the rows of JalteLinView.dataTable as
 * text assembled from StringHolder fragments. loadParameters, saveParameters and
 * createDefaultParameters read or write a whole Parameters object by Java serialization to
 * configFile. loadParameters replaces the shared static JalteLinView.settings, which the export
 * and the Display loop both read, and saveParameters writes that same object back.
 * createDefaultParameters writes fresh defaults to the file without touching settings, so they
 * take effect only after a later load. Each method reports its outcome as a boolean.
 */
package jaltelin;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;

/**
 * File management and parameter loading
 */
public class FileFunctions {
    /**
     * Path of the configuration file, joined from three StringHolder lookups; the first two are
     * used as system property names. It is fixed when the class loads.
     */
    public static String configFile = System.getProperty(StringHolder.lookup.lookup(1)) + System.getProperty(StringHolder.lookup.lookup(11)) + StringHolder.lookup.lookup(26);

    /**
     * These streams are instance fields reassigned by each load or save call, so concurrent calls
     * on one FileFunctions object would share them.
     */
    ObjectInputStream inputStream = null;
    ObjectOutputStream outputStream = null;

    /** 
     * write the recorded table data to a file
     * @param logFile file that the table data will be written to
     * @return boolean to determine whether the file has been written successfully
     */
    public static final boolean exportToFile (String logFile) {
        // A null or empty file name returns false without touching the file system.
        if ((logFile == null) || (logFile.equalsIgnoreCase("")) || (logFile.isEmpty())) {
            return false;
        } else {
            String textToSave = "";
            DefaultTableModel model = ((DefaultTableModel) (JalteLinView.dataTable.getModel()));
            String tempUnit;
            // A tempunits value of 1 selects one unit label for the header; any other value
            // selects the second.
            if (JalteLinView.settings.tempunits == 1) {
                tempUnit = StringHolder.lookup.lookup(409);
            } else {
                tempUnit = StringHolder.lookup.lookup(411);
            }
            // One 1000-byte buffer is reused for every row, so each row's encoded text, plus the
            // header carried into the first row, must fit in 1000 bytes. Otherwise put throws
            // BufferOverflowException, which is not an IOException and is not caught here.
            ByteBuffer byteBuffer = ByteBuffer.allocate(1000);
            File file = new File(logFile);
            try {
                // An existing file is removed, so the appends below start from empty content
                // rather than after old data.
                if (file.exists()) {
                    file.delete();
                } else {
                    file.createNewFile();
                }
                // Opened with a mode string from StringHolder. Its channel does all the writing
                // and is closed after the closing text.
                RandomAccessFile raFile = new RandomAccessFile(logFile, StringHolder.lookup.lookup(413));
                FileChannel channel = raFile.getChannel();
                // The header holds the export timestamp and the unit label between fixed
                // fragments. It is not written on its own: it rides in the first row's buffer,
                // because textToSave is reset only after a row is written.
                textToSave = StringHolder.lookup.lookup(416)
                    + SysFunc.currentTimestamp()
                    + StringHolder.lookup.lookup(435)
                    + tempUnit
                    + StringHolder.lookup.lookup(492);
                textToSave += StringHolder.lookup.lookup(499);
                // Each row becomes six field blocks, one per column 0 to 5 (time, temperature and
                // four relay states, in the order Display adds them), wrapped in per-row opening
                // and closing fragments. Each row is written before the next is built.
                for (int i = 0; i < model.getRowCount(); i++) {
                    textToSave += StringHolder.lookup.lookup(506);
                    textToSave += StringHolder.lookup.lookup(516)
                        + model.getValueAt(i, 0).toString()
                        + StringHolder.lookup.lookup(523);
                    textToSave += StringHolder.lookup.lookup(532)
                        + model.getValueAt(i, 1).toString()
                        + StringHolder.lookup.lookup(546);
                    textToSave += StringHolder.lookup.lookup(562)
                        + model.getValueAt(i, 2).toString()
                        + StringHolder.lookup.lookup(572);
                    textToSave += StringHolder.lookup.lookup(584)
                        + model.getValueAt(i, 3).toString()
                        + StringHolder.lookup.lookup(594);
                    textToSave += StringHolder.lookup.lookup(606)
                        + model.getValueAt(i, 4).toString()
                        + StringHolder.lookup.lookup(616);
                    textToSave += StringHolder.lookup.lookup(628)
                        + model.getValueAt(i, 5).toString()
                        + StringHolder.lookup.lookup(638);
                    textToSave += StringHolder.lookup.lookup(650);
                    // The clear, put and flip sequence prepares the buffer so the write sends
                    // exactly the bytes just put. getBytes uses the platform default charset.
                    byteBuffer.clear();
                    byteBuffer.put(textToSave.getBytes());
                    byteBuffer.flip();
                    while (byteBuffer.hasRemaining()) {
                        // Writing at position channel.size() appends at the end each time. The
                        // loop repeats until the buffer is drained, because one write may send
                        // fewer bytes.
                        channel.write(byteBuffer, channel.size());
                    }
                    // Reset so the next row does not repeat this row's text.
                    textToSave = "";
                }
                // The closing text is written once after all rows, even when the table is empty;
                // then the header, which no row carried, goes before it.
                textToSave += StringHolder.lookup.lookup(661);
                byteBuffer.clear();
                byteBuffer.put(textToSave.getBytes());
                byteBuffer.flip();
                while (byteBuffer.hasRemaining()) {
                    channel.write(byteBuffer, channel.size());
                }
                // Closing the channel also closes the RandomAccessFile it came from.
                channel.close();
            } catch (IOException e) {
                // An I/O failure after the name check returns false; rows already written stay in
                // the file.
                return false;
            }
        }
        return true;
    }
    
    /**
     * function to load all parameters from configuration file
     * @return boolean to determine whether settings were loaded successfully
     */
    final boolean loadParameters() {
        // try-with-resources closes the FileInputStream on every exit. A missing file raises an
        // IOException and returns false. Parameters declares no serialVersionUID, so changing its
        // fields changes the computed one, and an older file then fails with
        // InvalidClassException, also returned as false.
        try (FileInputStream file = new FileInputStream(configFile)) {
            inputStream = new ObjectInputStream(new BufferedInputStream(file));
            // settings is replaced only after a complete object has been read; on failure it keeps
            // its previous value.
            JalteLinView.settings = (Parameters) inputStream.readObject();
            inputStream.close();
            return true;
        } catch (IOException ex) {
            return false;
        } catch (ClassNotFoundException ex) {
            return false;
        }
    }

    /**
     * function to export settings to configuration file
     * @return whether settings export has been completed
     */
    final boolean saveParameters() {
        try {
            // Overwrites configFile with the current JalteLinView.settings. Any exception while
            // opening or writing is logged and returned as false.
            outputStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(configFile)));
            outputStream.writeObject(JalteLinView.settings);
            outputStream.close();
        } catch (Exception ex) {
            Logger.getLogger(JalteLinView.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }

    /**
     * write default parameters to the configuration file
     * @return whether the default settings have been written successfully
     */
    final boolean createDefaultParameters() {
        // Every circuit gets LT 20.0, HT 25.0, LH and HH 0.5 and mode 0, with its name taken from
        // StringHolder.
        Parameters defaults = new Parameters();
        defaults.Name1 = StringHolder.lookup.lookup(276);
        defaults.LT1 = 20.0f;
        defaults.HT1 = 25.0f;
        defaults.LH1 = 0.5f;
        defaults.HH1 = 0.5f;
        defaults.mode1 = 0;
        defaults.Name2 = StringHolder.lookup.lookup(284);
        defaults.LT2 = 20.0f;
        defaults.HT2 = 25.0f;
        defaults.LH2 = 0.5f;
        defaults.HH2 = 0.5f;
        defaults.mode2 = 0;
        defaults.Name3 = StringHolder.lookup.lookup(292);
        defaults.LT3 = 20.0f;
        defaults.HT3 = 25.0f;
        defaults.LH3 = 0.5f;
        defaults.HH3 = 0.5f;
        defaults.mode3 = 0;
        defaults.Name4 = StringHolder.lookup.lookup(300);
        defaults.LT4 = 20.0f;
        defaults.HT4 = 25.0f;
        defaults.LH4 = 0.5f;
        defaults.HH4 = 0.5f;
        defaults.mode4 = 0;
        // General defaults: BufferSize 5; tempunits 1, which selects the first unit label in
        // exportToFile; RefreshTime 5, so Display samples every five seconds; auto-export on.
        defaults.BufferSize = 5;
        defaults.tempunits = 1;
        defaults.RefreshTime = 5;
        defaults.FileName = StringHolder.lookup.lookup(308);
        defaults.autoexport = true;
        // The defaults go straight to the file, and JalteLinView.settings is left unchanged.
        try {
            outputStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(configFile)));
            outputStream.writeObject(defaults);
            outputStream.close();
        } catch (Exception ex) {
            Logger.getLogger(JalteLinView.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
        return true;
    }
}

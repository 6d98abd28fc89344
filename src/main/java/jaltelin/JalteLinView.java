/*
 * Builds the main window of a USB relay and temperature recorder, starts the TCN75 and Display
 * tasks on their own threads, and lists the FTDI devices found on the bus. The form's components
 * are public static fields, so code outside this class can reach them; initComponents assigns
 * them, and the constructor runs it before initializeDevices starts the threads. Connecting opens
 * the chosen device in asynchronous bit-bang mode, seeds TCN75.relayByte from the pins, and builds
 * a fresh time-series chart before it sets the volatile connected flag. The relay handlers do not
 * write to the device: they merge bits into TCN75.pendingByte and raise TCN75.writePending, and
 * they act only when the circuit mode governing that bit is 0. Disconnecting clears connected,
 * waits for TCN75.reading to drop, closes the device and re-enables the controls that connecting
 * disabled.
 */
package jaltelin;

import com.ftdi.BitModes;
import com.ftdi.FTD2XXException;
import com.ftdi.FTDevice;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatter;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * One instance is expected. initComponents assigns the public static component fields, so
 * constructing a second view would point every one of them at the new view's components, and
 * anything still holding the first view would then reach the wrong widgets through the statics.
 */
public class JalteLinView extends FrameView {
    /**
     * Groups the two unit radio buttons so that selecting one deselects the other; initComponents
     * selects celsiusRadio at the start and gives each radio a listener that receives this view.
     */
    private ButtonGroup unitsGroup;
    /**
     * Save dialog used by exportTable. Because it is static, any class can reach this same chooser
     * instance once initComponents has created it.
     */
    public static JFileChooser exportChooser;
    /**
     * Save dialog opened by browseFileName when the file-name field is clicked; the chosen
     * absolute path is copied into settings.FileName.
     */
    public static JFileChooser logFileChooser;
    /**
     * The four labels sit under the relay button columns: stateLabel1 under the relay8 buttons,
     * stateLabel2 under relay6, stateLabel3 under relay4 and stateLabel4 under relay2, by the x
     * positions set in initComponents. This class sets only their alignment, and a tooltip on
     * stateLabel1.
     */
    public static JLabel stateLabel1;
    public static JLabel stateLabel2;
    public static JLabel stateLabel3;
    public static JLabel stateLabel4;
    /**
     * Holds whole values from 1 to 255, starting at 10 with step 1, so any value it can hold fits
     * in one unsigned byte.
     */
    public static JSpinner bufferSizeSpinner;
    public static JButton exportButton;
    private JButton relay2OffButton;
    private JButton allOnButton;
    private JButton allOffButton;
    private JButton applyButton;
    public static JButton disconnectButton;
    /**
     * connectDevice disables connectButton, refreshDevicesButton, clearTableButton, exportButton
     * and deviceCombo, and disconnect re-enables the same five; disconnectButton itself is never
     * disabled here.
     */
    public static JButton connectButton;
    public static JButton clearTableButton;
    public static JButton refreshDevicesButton;
    private JButton relay8OnButton;
    private JButton relay8OffButton;
    private JButton relay6OnButton;
    private JButton relay6OffButton;
    private JButton relay4OnButton;
    private JButton relay4OffButton;
    private JButton relay2OnButton;
    private JLabel sampleCountLabel;
    private JLabel maxTempLabel;
    private JLabel minTempLabel;
    private JLabel intervalLabel;
    private JLabel unitsLabel;
    private JLabel bufferSizeLabel;
    private JLabel name1Label;
    private JLabel ht1Label;
    private JLabel lh1Label;
    private JLabel hh1Label;
    private JLabel lt1Label;
    private JLabel mode1Label;
    private JLabel noteLabel;
    private JLabel name2Label;
    private JLabel mode2Label;
    private JLabel lt2Label;
    private JLabel lh2Label;
    private JLabel ht2Label;
    private JLabel hh2Label;
    private JLabel name3Label;
    private JLabel mode3Label;
    private JLabel lt3Label;
    private JLabel lh3Label;
    private JLabel ht3Label;
    private JLabel hh3Label;
    private JLabel name4Label;
    private JLabel mode4Label;
    private JLabel lt4Label;
    private JLabel lh4Label;
    private JLabel ht4Label;
    private JLabel hh4Label;
    private JLabel deviceLabel;
    private JLabel devicesIconLabel;
    private JLabel devicesTitleLabel;
    private JMenuItem aboutMenuItem;
    /**
     * Bordered panel placed at 720 by 313 pixels at the top of the relay tab; connectDevice adds a
     * ChartPanel to it, sized from these bounds.
     */
    private JPanel chartHolder;
    private JPanel currentPanel;
    private JPanel averagePanel;
    private JPanel minimumPanel;
    private JPanel maximumPanel;
    private JPanel devicesTab;
    private JPanel circuit1Panel;
    /**
     * Tab with a null layout, so the chart holder, relay buttons, state labels and the three chart
     * spinners are all placed by setBounds at fixed pixel positions.
     */
    private JPanel relayPanel;
    private JPanel settingsTab;
    private JPanel generalPanel;
    private JPanel circuit2Panel;
    private JPanel circuit3Panel;
    private JPanel circuit4Panel;
    private JPanel deviceControlPanel;
    private JScrollPane tableScroll;
    /**
     * Slider from -40 to 130 with minor ticks every 10, starting at 0; this class sets nothing on
     * it after initComponents.
     */
    public static JSlider temperatureSlider;
    public static JCheckBox autoExportBox;
    /**
     * Sets the maximum item count of the chart series. It starts at 30, has a minimum of 30 and no
     * upper bound, so the series limit is never set below 30.
     */
    private JSpinner sampleCountSpinner;
    /**
     * Holds 5 to 60 in steps of 1 and starts at 5.
     */
    public static JSpinner intervalSpinner;
    private JTabbedPane tabbedPane;
    /**
     * Six-column table. The header texts it displays come from the resource map and are set on the
     * column model, so they can differ from the column names held in the table model.
     */
    public static JTable dataTable;
    public static JTextField fileNameField;
    /**
     * Holds one serial-number string per device, added in list order. connectDevice uses its
     * selected index to pick from a freshly fetched device list.
     */
    public static JComboBox deviceCombo;
    /**
     * The four mode boxes get the same five pool entries in the same order, so each box's selected
     * index ranges from 0 to 4.
     */
    public static JComboBox mode1Box;
    public static JComboBox mode2Box;
    public static JComboBox mode3Box;
    public static JComboBox mode4Box;
    public static JRadioButton celsiusRadio;
    public static JRadioButton fahrenheitRadio;
    /**
     * maxTempSpinner and minTempSpinner give the upper and lower bound of the chart's range axis.
     * Both models have no minimum or maximum and a step of 1.0.
     */
    public static JSpinner maxTempSpinner;
    public static JSpinner minTempSpinner;
    /**
     * Eight read-only text fields show temperatures: the raw pair in currentPanel, celsiusLabel
     * and fahrenheitLabel in averagePanel, and the min and max pairs in their own panels. This
     * class only gives them their initial text.
     */
    public static JTextField celsiusLabel;
    public static JTextField fahrenheitLabel;
    public static JTextField rawCelsiusLabel;
    public static JTextField rawFahrenheitLabel;
    /**
     * Each circuit panel holds four threshold fields plus a name field. Their initial text comes
     * from the resource map, and this class reads none of them itself.
     */
    public static JTextField lt1Field;
    public static JTextField ht1Field;
    public static JTextField lh1Field;
    public static JTextField hh1Field;
    public static JTextField hh2Field;
    public static JTextField hh3Field;
    public static JTextField ht3Field;
    public static JTextField name2Field;
    public static JTextField lt2Field;
    public static JTextField lh2Field;
    public static JTextField ht2Field;
    public static JTextField name3Field;
    public static JTextField lt3Field;
    public static JTextField lh3Field;
    public static JTextField lt4Field;
    public static JTextField lh4Field;
    public static JTextField hh4Field;
    public static JTextField ht4Field;
    public static JTextField maxCelsiusLabel;
    public static JTextField maxFahrenheitLabel;
    public static JTextField minCelsiusLabel;
    public static JTextField minFahrenheitLabel;
    public static JTextField name1Field;
    public static JTextField name4Field;
    private JPanel contentPanel;
    private JPanel rootPanel;
    private JMenuBar menuBar;
    /**
     * Made visible in the constructor and laid out 193 pixels wide at the right end of the status
     * bar.
     */
    public static JProgressBar progressBar;
    private JLabel statusIconLabel;
    /**
     * Shows connection status text from connectDevice and disconnect, and the exception message
     * when refreshDevices fails.
     */
    public static JLabel statusLabel;
    public static JLabel sensorStatusLabel;
    public static JLabel exportStatusLabel;
    private JPanel statusBar;
    /**
     * Fires once after the resource-defined delay because of setRepeats(false), and hands the view
     * to ClearTextListener. Nothing in this class starts it; other code reaches it through
     * getMessageTimer.
     */
    private final Timer messageTimer;
    /**
     * Ticks at the resource-defined animation rate with an IconCycleListener that receives this
     * view. This class never starts or stops it, so that is left to code that gets it through
     * getBusyIconTimer.
     */
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * Fifteen animation frames. The constructor loads indices 0 to 14 from resource keys built
     * from a prefix, the index and a suffix.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Current position in busyIcons, changed only through setBusyIconIndex. With 15 frames, the
     * indices that exist are 0 to 14.
     */
    private int busyIconIndex = 0;
    /**
     * Replaced by a new series on every successful connectDevice and null before the first one.
     * onSampleCountChanged catches the NullPointerException that a call on the null series raises.
     */
    public static TimeSeries temperatureSeries; //The data series that will be added to the chart
    /**
     * Null until connectDevice builds it. onMinTempChanged and onMaxTempChanged test for null, so
     * spinner changes before any connection only update the spinners.
     */
    JFreeChart chart;//The chart we created
    public int counter = 0;
    /**
     * Rebuilt on every connect; it holds only temperatureSeries.
     */
    public static TimeSeriesCollection seriesCollection; //The collection of series the chart will use
    /**
     * Replaced on each connect by the entry picked from a freshly fetched list, and null before
     * the first connect.
     */
    public static FTDevice ftDevice; //The global variable that holds the selected device.
    /**
     * Raw list, so each element is cast to FTDevice where it is used; initializeDevices,
     * refreshDevices and connectDevice each replace it with a new list.
     */
    public static List devices; //The list of discovered devices
    /**
     * Both tasks are created and started once, in initializeDevices, after initComponents, so
     * every static component already exists when their threads begin.
     */
    public static Runnable tempSensorTask; //The task that reads the temperature
    public static Runnable displayTask; //The display task
    public static Color greenColor = Color.green;
    public static Color pinkColor = Color.pink;
    public static DefaultListModel deviceListModel = new DefaultListModel();
    /**
     * Static, although initializeDevices and applySettings assign it through this. applySettings
     * replaces the whole object rather than editing its fields, so a reference taken earlier keeps
     * the old values.
     */
    public static Parameters settings; //The parameters file variable
    /**
     * Thread handles for the two tasks; this class starts each thread once and never stops,
     * interrupts or joins them.
     */
    Thread tempSensorThread; //The Temperature sensor reader main thread
    Thread displayThread; //The display main thread
    /**
     * volatile, so a change made on the Swing event thread is visible to other threads without
     * locking. connectDevice sets it as its last step, and disconnect clears it as its first.
     */
    public static volatile boolean connected = false; //If we are connected to a USB device and the chart is running

    /**
     * Instantiates the view.
     *
     * @param application
     */
    public JalteLinView(SingleFrameApplication application) {
        // FrameView must be built with the application before getResourceMap and getApplication
        // can be used below.
        super(application);
        // Runs before the timer setup because the steps below use statusIconLabel and progressBar,
        // which initComponents creates.
        initComponents();

        ResourceMap resourceMap = getResourceMap();
        // javax.swing.Timer takes its delay in milliseconds, so this resource value is the time
        // before the status message is cleared.
        int messageTimeout = resourceMap.getInteger(Strings.Pool.get(66));
        messageTimer = new Timer(messageTimeout, new ClearTextListener(this));
        messageTimer.setRepeats(false);
        // Delay in milliseconds between busy-icon frames, used for busyIconTimer below.
        int busyAnimationRate = resourceMap.getInteger(Strings.Pool.get(91));
        for (int i = 0; i < busyIcons.length; i++) {
            // One key per frame: the prefix entry, the index 0 to 14, then the suffix entry.
            busyIcons[i] = resourceMap.getIcon(Strings.Pool.get(119) + i + Strings.Pool.get(140));
        }
        // Created here but not started; getBusyIconTimer gives the listener classes access to it.
        busyIconTimer = new Timer(busyAnimationRate, new IconCycleListener(this));
        // Icon for the idle state. It is put on statusIconLabel at once, although
        // initializeDevices hides that label before construction ends.
        idleIcon = resourceMap.getIcon(Strings.Pool.get(142));
        statusIconLabel.setIcon(idleIcon);
        progressBar.setVisible(true);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // The TaskMonitor reports property changes of the application's tasks;
        // ViewPropertyListener gets this view as its only argument.
        taskMonitor.addPropertyChangeListener(new ViewPropertyListener(this));
        // Comes last, so the worker threads and the device listing start only after every
        // component, timer and icon above exists.
        this.initializeDevices(); //Start the worker threads, list the devices and load the parameters
    }

    /**
     * Builds the components of the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Every component is created before any is configured, so all fields, static ones
        // included, are non-null by the time the layouts refer to them.
        rootPanel = new JPanel();
        contentPanel = new JPanel();
        tabbedPane = new JTabbedPane();
        relayPanel = new JPanel();
        chartHolder = new JPanel();
        relay8OnButton = new JButton();
        relay8OffButton = new JButton();
        relay6OnButton = new JButton();
        relay6OffButton = new JButton();
        relay4OnButton = new JButton();
        relay4OffButton = new JButton();
        relay2OnButton = new JButton();
        relay2OffButton = new JButton();
        allOnButton = new JButton();
        allOffButton = new JButton();
        sampleCountLabel = new JLabel();
        sampleCountSpinner = new JSpinner();
        minTempSpinner = new JSpinner();
        maxTempLabel = new JLabel();
        maxTempSpinner = new JSpinner();
        minTempLabel = new JLabel();
        stateLabel2 = new JLabel();
        stateLabel1 = new JLabel();
        stateLabel3 = new JLabel();
        stateLabel4 = new JLabel();
        settingsTab = new JPanel();
        circuit1Panel = new JPanel();
        name1Label = new JLabel();
        name1Field = new JTextField();
        lt1Field = new JTextField();
        lt1Label = new JLabel();
        lh1Field = new JTextField();
        lh1Label = new JLabel();
        mode1Label = new JLabel();
        mode1Box = new JComboBox<>();
        hh1Label = new JLabel();
        ht1Label = new JLabel();
        ht1Field = new JTextField();
        hh1Field = new JTextField();
        applyButton = new JButton();
        generalPanel = new JPanel();
        bufferSizeLabel = new JLabel();
        unitsLabel = new JLabel();
        bufferSizeSpinner = new JSpinner();
        celsiusRadio = new JRadioButton();
        fahrenheitRadio = new JRadioButton();
        intervalLabel = new JLabel();
        intervalSpinner = new JSpinner();
        noteLabel = new JLabel();
        circuit2Panel = new JPanel();
        name2Label = new JLabel();
        name2Field = new JTextField();
        lt2Field = new JTextField();
        lt2Label = new JLabel();
        lh2Field = new JTextField();
        lh2Label = new JLabel();
        mode2Label = new JLabel();
        mode2Box = new JComboBox<>();
        ht2Label = new JLabel();
        hh2Label = new JLabel();
        ht2Field = new JTextField();
        hh2Field = new JTextField();
        circuit3Panel = new JPanel();
        name3Label = new JLabel();
        name3Field = new JTextField();
        lt3Field = new JTextField();
        lt3Label = new JLabel();
        lh3Field = new JTextField();
        lh3Label = new JLabel();
        mode3Label = new JLabel();
        mode3Box = new JComboBox<>();
        ht3Label = new JLabel();
        hh3Label = new JLabel();
        ht3Field = new JTextField();
        hh3Field = new JTextField();
        circuit4Panel = new JPanel();
        name4Label = new JLabel();
        name4Field = new JTextField();
        lt4Field = new JTextField();
        lt4Label = new JLabel();
        lh4Field = new JTextField();
        lh4Label = new JLabel();
        mode4Label = new JLabel();
        mode4Box = new JComboBox<>();
        ht4Label = new JLabel();
        hh4Label = new JLabel();
        ht4Field = new JTextField();
        hh4Field = new JTextField();
        devicesTab = new JPanel();
        devicesIconLabel = new JLabel();
        devicesTitleLabel = new JLabel();
        deviceControlPanel = new JPanel();
        deviceLabel = new JLabel();
        deviceCombo = new JComboBox<>();
        disconnectButton = new JButton();
        refreshDevicesButton = new JButton();
        connectButton = new JButton();
        currentPanel = new JPanel();
        rawCelsiusLabel = new JTextField();
        rawFahrenheitLabel = new JTextField();
        tableScroll = new JScrollPane();
        dataTable = new JTable();
        clearTableButton = new JButton();
        averagePanel = new JPanel();
        celsiusLabel = new JTextField();
        fahrenheitLabel = new JTextField();
        minimumPanel = new JPanel();
        minCelsiusLabel = new JTextField();
        minFahrenheitLabel = new JTextField();
        maximumPanel = new JPanel();
        maxCelsiusLabel = new JTextField();
        maxFahrenheitLabel = new JTextField();
        exportButton = new JButton();
        temperatureSlider = new JSlider();
        autoExportBox = new JCheckBox();
        fileNameField = new JTextField();
        menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu();
        aboutMenuItem = new JMenuItem();
        JMenuItem aboutBoxMenuItem = new JMenuItem();
        statusBar = new JPanel();
        JSeparator statusSeparator = new JSeparator();
        statusLabel = new JLabel();
        statusIconLabel = new JLabel();
        progressBar = new JProgressBar();
        sensorStatusLabel = new JLabel();
        exportStatusLabel = new JLabel();
        unitsGroup = new ButtonGroup();
        exportChooser = new JFileChooser();
        logFileChooser = new JFileChooser();

        rootPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // The root panel prefers 1150 by 611 and may grow to 1200 by 1200; the frame is later made
        // non-resizable.
        rootPanel.setMaximumSize(new Dimension(1200, 1200));
        rootPanel.setName(Strings.Pool.get(967)); // NOI18N
        rootPanel.setPreferredSize(new Dimension(1150, 611));

        contentPanel.setName(Strings.Pool.get(977)); // NOI18N
        contentPanel.setPreferredSize(new Dimension(1300, 606));

        tabbedPane.setMaximumSize(new Dimension(794, 493));
        tabbedPane.setName(Strings.Pool.get(988)); // NOI18N
        tabbedPane.setPreferredSize(new Dimension(794, 493));

        relayPanel.setName(Strings.Pool.get(1001)); // NOI18N
        relayPanel.setPreferredSize(new Dimension(789, 592));
        // Null layout: each child below is placed with setBounds and keeps that position and size
        // whatever the window does.
        relayPanel.setLayout(null);

        chartHolder.setBorder(BorderFactory.createTitledBorder(""));
        chartHolder.setName(Strings.Pool.get(1009)); // NOI18N

        // The holder's own GroupLayout reserves an empty area of at least 716 by 308 pixels inside
        // the titled border.
        GroupLayout chartHolderLayout = new GroupLayout(chartHolder);
        chartHolder.setLayout(chartHolderLayout);
        chartHolderLayout.setHorizontalGroup(
            chartHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 716, Short.MAX_VALUE)
        );
        chartHolderLayout.setVerticalGroup(
            chartHolderLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 308, Short.MAX_VALUE)
        );

        relayPanel.add(chartHolder);
        // The holder occupies 720 by 313 at the top left of the relay tab; the relay buttons start
        // just below it at y 330.
        chartHolder.setBounds(10, 11, 720, 313);

        // Resource map for this view class; every font, icon and text below is looked up in it by
        // a key taken from the pool.
        ResourceMap resourceMap = Application.getInstance(JalteLinApp.class).getContext().getResourceMap(JalteLinView.class);
        // The relay buttons form four columns 123 pixels apart (x 10, 133, 256, 379): each button
        // is 117 wide with a 6-pixel gap. On-buttons are at y 330 and off-buttons at y 361. From
        // the left, the columns drive bits 0x80, 0x20, 0x08 and 0x02.
        relay8OnButton.setFont(resourceMap.getFont(Strings.Pool.get(1017))); // NOI18N
        relay8OnButton.setIcon(resourceMap.getIcon(Strings.Pool.get(1031))); // NOI18N
        relay8OnButton.setText(resourceMap.getString(Strings.Pool.get(1045), new Object[]{})); // NOI18N
        relay8OnButton.setName(Strings.Pool.get(1059)); // NOI18N
        relay8OnButton.addActionListener(new TurnRelay8OnListener(this));
        relayPanel.add(relay8OnButton);
        relay8OnButton.setBounds(10, 330, 117, 25);

        relay8OffButton.setFont(resourceMap.getFont(Strings.Pool.get(1068))); // NOI18N
        relay8OffButton.setIcon(resourceMap.getIcon(Strings.Pool.get(1082))); // NOI18N
        relay8OffButton.setText(resourceMap.getString(Strings.Pool.get(1096), new Object[]{})); // NOI18N
        relay8OffButton.setName(Strings.Pool.get(1110)); // NOI18N
        relay8OffButton.addActionListener(new TurnRelay8OffListener(this));
        relayPanel.add(relay8OffButton);
        relay8OffButton.setBounds(10, 361, 117, 25);

        relay6OnButton.setFont(resourceMap.getFont(Strings.Pool.get(1119))); // NOI18N
        relay6OnButton.setIcon(resourceMap.getIcon(Strings.Pool.get(1133))); // NOI18N
        relay6OnButton.setText(resourceMap.getString(Strings.Pool.get(1147), new Object[]{})); // NOI18N
        relay6OnButton.setName(Strings.Pool.get(1161)); // NOI18N
        relay6OnButton.addActionListener(new TurnRelay6OnListener(this));
        relayPanel.add(relay6OnButton);
        relay6OnButton.setBounds(133, 330, 117, 25);

        relay6OffButton.setFont(resourceMap.getFont(Strings.Pool.get(1170))); // NOI18N
        relay6OffButton.setIcon(resourceMap.getIcon(Strings.Pool.get(1184))); // NOI18N
        relay6OffButton.setText(resourceMap.getString(Strings.Pool.get(1198), new Object[]{})); // NOI18N
        relay6OffButton.setName(Strings.Pool.get(1212)); // NOI18N
        relay6OffButton.addActionListener(new TurnRelay6OffListener(this));
        relayPanel.add(relay6OffButton);
        relay6OffButton.setBounds(133, 361, 117, 25);

        relay4OnButton.setFont(resourceMap.getFont(Strings.Pool.get(1221))); // NOI18N
        relay4OnButton.setIcon(resourceMap.getIcon(Strings.Pool.get(1235))); // NOI18N
        relay4OnButton.setText(resourceMap.getString(Strings.Pool.get(1249), new Object[]{})); // NOI18N
        relay4OnButton.setName(Strings.Pool.get(1263)); // NOI18N
        relay4OnButton.addActionListener(new TurnRelay4OnListener(this));
        relayPanel.add(relay4OnButton);
        relay4OnButton.setBounds(256, 330, 117, 25);

        relay4OffButton.setFont(resourceMap.getFont(Strings.Pool.get(1272))); // NOI18N
        relay4OffButton.setIcon(resourceMap.getIcon(Strings.Pool.get(1286))); // NOI18N
        relay4OffButton.setText(resourceMap.getString(Strings.Pool.get(1300), new Object[]{})); // NOI18N
        relay4OffButton.setName(Strings.Pool.get(1314)); // NOI18N
        relay4OffButton.addActionListener(new TurnRelay4OffListener(this));
        relayPanel.add(relay4OffButton);
        relay4OffButton.setBounds(256, 361, 117, 25);

        relay2OnButton.setFont(resourceMap.getFont(Strings.Pool.get(1323))); // NOI18N
        relay2OnButton.setIcon(resourceMap.getIcon(Strings.Pool.get(1337))); // NOI18N
        relay2OnButton.setText(resourceMap.getString(Strings.Pool.get(1351), new Object[]{})); // NOI18N
        relay2OnButton.setName(Strings.Pool.get(1365)); // NOI18N
        relay2OnButton.addActionListener(new TurnRelay2OnListener(this));
        relayPanel.add(relay2OnButton);
        relay2OnButton.setBounds(379, 330, 117, 25);

        relay2OffButton.setFont(resourceMap.getFont(Strings.Pool.get(1374))); // NOI18N
        relay2OffButton.setIcon(resourceMap.getIcon(Strings.Pool.get(1389))); // NOI18N
        relay2OffButton.setText(resourceMap.getString(Strings.Pool.get(1404), new Object[]{})); // NOI18N
        relay2OffButton.setName(Strings.Pool.get(1419)); // NOI18N
        relay2OffButton.addActionListener(new TurnRelay2OffListener(this));
        relayPanel.add(relay2OffButton);
        relay2OffButton.setBounds(379, 361, 117, 25);

        // The two group buttons sit at x 502 and 620 on the on-button row, narrower at 110 pixels,
        // beyond the fourth relay column.
        allOnButton.setFont(resourceMap.getFont(Strings.Pool.get(1429))); // NOI18N
        allOnButton.setIcon(resourceMap.getIcon(Strings.Pool.get(1444))); // NOI18N
        allOnButton.setText(resourceMap.getString(Strings.Pool.get(1459), new Object[]{})); // NOI18N
        allOnButton.setName(Strings.Pool.get(1474)); // NOI18N
        allOnButton.addActionListener(new TurnAllOnListener(this));
        relayPanel.add(allOnButton);
        allOnButton.setBounds(502, 330, 110, 25);

        allOffButton.setFont(resourceMap.getFont(Strings.Pool.get(1484))); // NOI18N
        allOffButton.setIcon(resourceMap.getIcon(Strings.Pool.get(1499))); // NOI18N
        allOffButton.setText(resourceMap.getString(Strings.Pool.get(1514), new Object[]{})); // NOI18N
        allOffButton.setName(Strings.Pool.get(1529)); // NOI18N
        allOffButton.addActionListener(new TurnAllOffListener(this));
        relayPanel.add(allOffButton);
        allOffButton.setBounds(620, 330, 110, 25);

        sampleCountLabel.setFont(resourceMap.getFont(Strings.Pool.get(1539))); // NOI18N
        sampleCountLabel.setText(resourceMap.getString(Strings.Pool.get(1553), new Object[]{})); // NOI18N
        sampleCountLabel.setName(Strings.Pool.get(1567)); // NOI18N
        relayPanel.add(sampleCountLabel);
        // The sample-count, maximum and minimum labels share x 510 at y 360, 390 and 420, with
        // their spinners at x 620 on the same rows.
        sampleCountLabel.setBounds(510, 360, 100, 14);

        // Initial 30, minimum 30, no maximum, step 1. The value reaches the series through
        // onSampleCountChanged and again when connectDevice builds a new series.
        sampleCountSpinner.setModel(new SpinnerNumberModel(Integer.valueOf(30), Integer.valueOf(30), null, Integer.valueOf(1)));
        sampleCountSpinner.setName(Strings.Pool.get(1576)); // NOI18N
        sampleCountSpinner.addChangeListener(new SampleCountChangeListener(this));
        relayPanel.add(sampleCountSpinner);
        sampleCountSpinner.setBounds(620, 360, 110, 20);

        // Float model with no bounds and step 1.0, starting at -40.0.
        minTempSpinner.setModel(new SpinnerNumberModel(Float.valueOf(-40.0f), null, null, Float.valueOf(1.0f)));
        minTempSpinner.setName(Strings.Pool.get(1586)); // NOI18N
        // Replaces the Float -40.0 with the Integer -40. Readers convert with toString and
        // Float.parseFloat, which accepts both forms, so "-40" parses to -40.0f.
        minTempSpinner.setValue(-40);
        // This first change listener comes from initComponents; initializeDevices adds a second
        // one to the same spinner.
        minTempSpinner.addChangeListener(new MinTempChangeListener(this));
        relayPanel.add(minTempSpinner);
        minTempSpinner.setBounds(620, 420, 110, 20);

        maxTempLabel.setFont(resourceMap.getFont(Strings.Pool.get(1592))); // NOI18N
        maxTempLabel.setText(resourceMap.getString(Strings.Pool.get(1606), new Object[]{})); // NOI18N
        maxTempLabel.setName(Strings.Pool.get(1620)); // NOI18N
        relayPanel.add(maxTempLabel);
        maxTempLabel.setBounds(510, 390, 100, 14);

        maxTempSpinner.setModel(new SpinnerNumberModel(Float.valueOf(105.0f), null, null, Float.valueOf(1.0f)));
        maxTempSpinner.setName(Strings.Pool.get(1629)); // NOI18N
        // Same as the minimum spinner: the Float 105.0 becomes the Integer 105, which the range
        // code parses to 105.0f.
        maxTempSpinner.setValue(105);
        maxTempSpinner.addChangeListener(new MaxTempChangeListener(this));
        relayPanel.add(maxTempSpinner);
        maxTempSpinner.setBounds(620, 390, 110, 20);

        minTempLabel.setFont(resourceMap.getFont(Strings.Pool.get(1635))); // NOI18N
        minTempLabel.setText(resourceMap.getString(Strings.Pool.get(1649), new Object[]{})); // NOI18N
        minTempLabel.setName(Strings.Pool.get(1663)); // NOI18N
        relayPanel.add(minTempLabel);
        minTempLabel.setBounds(510, 420, 100, 14);

        stateLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        stateLabel2.setName(Strings.Pool.get(1672)); // NOI18N
        relayPanel.add(stateLabel2);
        // Each state label spans its column's 117 pixels, 33 tall, at y 392 under the off-button
        // row.
        stateLabel2.setBounds(133, 392, 117, 33);

        stateLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        stateLabel1.setToolTipText(resourceMap.getString(Strings.Pool.get(1679), new Object[]{})); // NOI18N
        stateLabel1.setName(Strings.Pool.get(1698)); // NOI18N
        relayPanel.add(stateLabel1);
        stateLabel1.setBounds(10, 392, 117, 33);

        stateLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        stateLabel3.setName(Strings.Pool.get(1705)); // NOI18N
        relayPanel.add(stateLabel3);
        stateLabel3.setBounds(256, 392, 117, 33);

        stateLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        stateLabel4.setName(Strings.Pool.get(1712)); // NOI18N
        relayPanel.add(stateLabel4);
        stateLabel4.setBounds(379, 392, 117, 33);

        // The relay tab is added first, so it is tab index 0 and the tab shown at start.
        tabbedPane.addTab(resourceMap.getString(Strings.Pool.get(1719), new Object[]{}), resourceMap.getIcon(Strings.Pool.get(1751)), relayPanel); // NOI18N

        settingsTab.setName(Strings.Pool.get(1782)); // NOI18N
        // Null layout again; the circuit panels, general panel, apply button and note label are
        // placed by setBounds.
        settingsTab.setLayout(null);

        circuit1Panel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString(Strings.Pool.get(1790), new Object[]{}))); // NOI18N
        circuit1Panel.setName(Strings.Pool.get(1811)); // NOI18N

        name1Label.setText(resourceMap.getString(Strings.Pool.get(1819), new Object[]{})); // NOI18N
        name1Label.setName(Strings.Pool.get(1832)); // NOI18N

        name1Field.setText(resourceMap.getString(Strings.Pool.get(1840), new Object[]{})); // NOI18N
        name1Field.setName(Strings.Pool.get(1854)); // NOI18N

        lt1Field.setText(resourceMap.getString(Strings.Pool.get(1863), new Object[]{})); // NOI18N
        lt1Field.setName(Strings.Pool.get(1875)); // NOI18N

        lt1Label.setText(resourceMap.getString(Strings.Pool.get(1882), new Object[]{})); // NOI18N
        lt1Label.setName(Strings.Pool.get(1895)); // NOI18N

        lh1Field.setText(resourceMap.getString(Strings.Pool.get(1903), new Object[]{})); // NOI18N
        lh1Field.setName(Strings.Pool.get(1915)); // NOI18N

        lh1Label.setText(resourceMap.getString(Strings.Pool.get(1922), new Object[]{})); // NOI18N
        lh1Label.setName(Strings.Pool.get(1935)); // NOI18N

        mode1Label.setText(resourceMap.getString(Strings.Pool.get(1943), new Object[]{})); // NOI18N
        mode1Label.setName(Strings.Pool.get(1956)); // NOI18N

        // Five fixed entries; the same five pool entries are reused for all four mode boxes, so
        // index 0 means the same mode in each circuit.
        mode1Box.setModel(new DefaultComboBoxModel<>(new String[]{Strings.Pool.get(1964), Strings.Pool.get(1969), Strings.Pool.get(1973), Strings.Pool.get(1978), Strings.Pool.get(1987)})); // NOI18N
        mode1Box.setName(Strings.Pool.get(1991)); // NOI18N

        hh1Label.setText(resourceMap.getString(Strings.Pool.get(1999), new Object[]{})); // NOI18N
        hh1Label.setName(Strings.Pool.get(2013)); // NOI18N

        ht1Label.setText(resourceMap.getString(Strings.Pool.get(2022), new Object[]{})); // NOI18N
        ht1Label.setName(Strings.Pool.get(2036)); // NOI18N

        ht1Field.setText(resourceMap.getString(Strings.Pool.get(2045), new Object[]{})); // NOI18N
        ht1Field.setName(Strings.Pool.get(2057)); // NOI18N

        hh1Field.setText(resourceMap.getString(Strings.Pool.get(2064), new Object[]{})); // NOI18N
        hh1Field.setName(Strings.Pool.get(2076)); // NOI18N

        // Each row holds a label, a 100-pixel input (name field or mode box), then two label and
        // 60-pixel field pairs; the trailing 280-pixel gap fills the rest of the 720-pixel panel.
        GroupLayout circuit1Layout = new GroupLayout(circuit1Panel);
        circuit1Panel.setLayout(circuit1Layout);
        circuit1Layout.setHorizontalGroup(
            circuit1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(circuit1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(circuit1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(name1Label)
                    .addComponent(mode1Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mode1Box, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(name1Field, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(lh1Label)
                    .addComponent(lt1Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lt1Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lh1Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(hh1Label)
                    .addComponent(ht1Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ht1Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(hh1Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addGap(280, 280, 280))
        );
        circuit1Layout.setVerticalGroup(
            circuit1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(circuit1Layout.createSequentialGroup()
                .addGroup(circuit1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name1Label)
                    .addComponent(lt1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lt1Label)
                    .addComponent(ht1Label)
                    .addComponent(ht1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(name1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(mode1Label)
                    .addComponent(mode1Box, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lh1Label)
                    .addComponent(hh1Label)
                    .addComponent(lh1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(hh1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(37, 37, 37))
        );

        settingsTab.add(circuit1Panel);
        // The circuit panels stack at y 10, 100, 190 and 280, each 720 by 90, so the fourth ends
        // at y 370, where generalPanel begins.
        circuit1Panel.setBounds(10, 10, 720, 90);

        applyButton.setIcon(resourceMap.getIcon(Strings.Pool.get(2083))); // NOI18N
        applyButton.setText(resourceMap.getString(Strings.Pool.get(2098), new Object[]{})); // NOI18N
        applyButton.setName(Strings.Pool.get(2113)); // NOI18N
        applyButton.addActionListener(new ApplySettingsListener(this));
        settingsTab.add(applyButton);
        // The apply button sits at 500, 380 beside generalPanel; applySettings works only while
        // disconnected.
        applyButton.setBounds(500, 380, 230, 30);

        generalPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString(Strings.Pool.get(2123), new Object[]{}))); // NOI18N
        generalPanel.setName(Strings.Pool.get(2144)); // NOI18N

        bufferSizeLabel.setText(resourceMap.getString(Strings.Pool.get(2152), new Object[]{})); // NOI18N
        bufferSizeLabel.setName(Strings.Pool.get(2166)); // NOI18N

        unitsLabel.setText(resourceMap.getString(Strings.Pool.get(2175), new Object[]{})); // NOI18N
        unitsLabel.setName(Strings.Pool.get(2188)); // NOI18N

        // Bounds 1 to 255, initial 10, step 1, set directly as ints, so the value is an Integer.
        bufferSizeSpinner.setModel(new SpinnerNumberModel(10, 1, 255, 1));
        bufferSizeSpinner.setName(Strings.Pool.get(2196)); // NOI18N

        // Joining the group before setSelected keeps the selection exclusive from the start.
        unitsGroup.add(celsiusRadio);
        celsiusRadio.setSelected(true);
        celsiusRadio.setText(resourceMap.getString(Strings.Pool.get(2208), new Object[]{})); // NOI18N
        celsiusRadio.setName(Strings.Pool.get(2218)); // NOI18N
        celsiusRadio.addActionListener(new CelsiusRadioListener(this));

        unitsGroup.add(fahrenheitRadio);
        fahrenheitRadio.setText(resourceMap.getString(Strings.Pool.get(2223), new Object[]{})); // NOI18N
        fahrenheitRadio.setName(Strings.Pool.get(2233)); // NOI18N
        fahrenheitRadio.addActionListener(new FahrenheitRadioListener(this));

        intervalLabel.setText(resourceMap.getString(Strings.Pool.get(2238), new Object[]{})); // NOI18N
        intervalLabel.setName(Strings.Pool.get(2251)); // NOI18N

        // Integer model from 5 to 60 with step 1, starting at its minimum.
        intervalSpinner.setModel(new SpinnerNumberModel(5, 5, 60, 1));
        intervalSpinner.setName(Strings.Pool.get(2259)); // NOI18N

        GroupLayout generalLayout = new GroupLayout(generalPanel);
        generalPanel.setLayout(generalLayout);
        generalLayout.setHorizontalGroup(
            generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(generalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(generalLayout.createSequentialGroup()
                        .addComponent(celsiusRadio)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(fahrenheitRadio))
                    .addGroup(generalLayout.createSequentialGroup()
                        .addComponent(unitsLabel)
                        .addGap(18, 18, 18)
                        .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(generalLayout.createSequentialGroup()
                                .addComponent(bufferSizeSpinner, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                .addComponent(intervalSpinner, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE))
                            .addGroup(generalLayout.createSequentialGroup()
                                .addComponent(bufferSizeLabel, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(intervalLabel, GroupLayout.DEFAULT_SIZE, 257, Short.MAX_VALUE)))))
                .addContainerGap())
        );
        generalLayout.setVerticalGroup(
            generalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(generalLayout.createSequentialGroup()
                .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(unitsLabel)
                    .addComponent(bufferSizeLabel)
                    .addComponent(intervalLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(generalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(celsiusRadio)
                    .addComponent(fahrenheitRadio)
                    .addComponent(bufferSizeSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(intervalSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        settingsTab.add(generalPanel);
        // Placed below the fourth circuit panel at y 370, 490 by 80.
        generalPanel.setBounds(10, 370, 490, 80);

        noteLabel.setFont(resourceMap.getFont(Strings.Pool.get(2269))); // NOI18N
        noteLabel.setHorizontalAlignment(SwingConstants.CENTER);
        noteLabel.setText(resourceMap.getString(Strings.Pool.get(2282), new Object[]{})); // NOI18N
        noteLabel.setToolTipText(resourceMap.getString(Strings.Pool.get(2295), new Object[]{})); // NOI18N
        noteLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        noteLabel.setName(Strings.Pool.get(2315)); // NOI18N
        settingsTab.add(noteLabel);
        noteLabel.setBounds(500, 420, 230, 30);

        circuit2Panel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString(Strings.Pool.get(2323), new Object[]{}))); // NOI18N
        circuit2Panel.setName(Strings.Pool.get(2344)); // NOI18N

        name2Label.setText(resourceMap.getString(Strings.Pool.get(2352), new Object[]{})); // NOI18N
        name2Label.setName(Strings.Pool.get(2365)); // NOI18N

        name2Field.setText(resourceMap.getString(Strings.Pool.get(2373), new Object[]{})); // NOI18N
        name2Field.setName(Strings.Pool.get(2387)); // NOI18N

        lt2Field.setText(resourceMap.getString(Strings.Pool.get(2396), new Object[]{})); // NOI18N
        lt2Field.setName(Strings.Pool.get(2408)); // NOI18N

        lt2Label.setText(resourceMap.getString(Strings.Pool.get(2415), new Object[]{})); // NOI18N
        lt2Label.setName(Strings.Pool.get(2428)); // NOI18N

        lh2Field.setText(resourceMap.getString(Strings.Pool.get(2436), new Object[]{})); // NOI18N
        lh2Field.setName(Strings.Pool.get(2448)); // NOI18N

        lh2Label.setText(resourceMap.getString(Strings.Pool.get(2455), new Object[]{})); // NOI18N
        lh2Label.setName(Strings.Pool.get(2469)); // NOI18N

        mode2Label.setText(resourceMap.getString(Strings.Pool.get(2478), new Object[]{})); // NOI18N
        mode2Label.setName(Strings.Pool.get(2492)); // NOI18N

        mode2Box.setModel(new DefaultComboBoxModel<>(new String[]{Strings.Pool.get(1964), Strings.Pool.get(1969), Strings.Pool.get(1973), Strings.Pool.get(1978), Strings.Pool.get(1987)})); // NOI18N
        mode2Box.setName(Strings.Pool.get(2501)); // NOI18N

        ht2Label.setText(resourceMap.getString(Strings.Pool.get(2509), new Object[]{})); // NOI18N
        ht2Label.setName(Strings.Pool.get(2523)); // NOI18N

        hh2Label.setText(resourceMap.getString(Strings.Pool.get(2532), new Object[]{})); // NOI18N
        hh2Label.setName(Strings.Pool.get(2546)); // NOI18N

        ht2Field.setText(resourceMap.getString(Strings.Pool.get(2555), new Object[]{})); // NOI18N
        ht2Field.setName(Strings.Pool.get(2567)); // NOI18N

        hh2Field.setText(resourceMap.getString(Strings.Pool.get(2574), new Object[]{})); // NOI18N
        hh2Field.setName(Strings.Pool.get(2586)); // NOI18N

        GroupLayout circuit2Layout = new GroupLayout(circuit2Panel);
        circuit2Panel.setLayout(circuit2Layout);
        circuit2Layout.setHorizontalGroup(
            circuit2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(circuit2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(circuit2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(name2Label)
                    .addComponent(mode2Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(mode2Box, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(name2Field, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lh2Label)
                    .addComponent(lt2Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lh2Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lt2Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ht2Label)
                    .addComponent(hh2Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(hh2Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ht2Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addGap(282, 282, 282))
        );
        circuit2Layout.setVerticalGroup(
            circuit2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(circuit2Layout.createSequentialGroup()
                .addGroup(circuit2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name2Label)
                    .addComponent(ht2Label)
                    .addComponent(name2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lt2Label)
                    .addComponent(lt2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ht2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(mode2Label)
                    .addComponent(mode2Box, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lh2Label)
                    .addComponent(lh2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(hh2Label)
                    .addComponent(hh2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(37, 37, 37))
        );

        settingsTab.add(circuit2Panel);
        circuit2Panel.setBounds(10, 100, 720, 90);

        circuit3Panel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString(Strings.Pool.get(2593), new Object[]{}))); // NOI18N
        circuit3Panel.setName(Strings.Pool.get(2614)); // NOI18N

        name3Label.setText(resourceMap.getString(Strings.Pool.get(2622), new Object[]{})); // NOI18N
        name3Label.setName(Strings.Pool.get(2636)); // NOI18N

        name3Field.setText(resourceMap.getString(Strings.Pool.get(2645), new Object[]{})); // NOI18N
        name3Field.setName(Strings.Pool.get(2659)); // NOI18N

        lt3Field.setText(resourceMap.getString(Strings.Pool.get(2668), new Object[]{})); // NOI18N
        lt3Field.setName(Strings.Pool.get(2680)); // NOI18N

        lt3Label.setText(resourceMap.getString(Strings.Pool.get(2687), new Object[]{})); // NOI18N
        lt3Label.setName(Strings.Pool.get(2701)); // NOI18N

        lh3Field.setText(resourceMap.getString(Strings.Pool.get(2710), new Object[]{})); // NOI18N
        lh3Field.setName(Strings.Pool.get(2722)); // NOI18N

        lh3Label.setText(resourceMap.getString(Strings.Pool.get(2729), new Object[]{})); // NOI18N
        lh3Label.setName(Strings.Pool.get(2743)); // NOI18N

        mode3Label.setText(resourceMap.getString(Strings.Pool.get(2752), new Object[]{})); // NOI18N
        mode3Label.setName(Strings.Pool.get(2766)); // NOI18N

        mode3Box.setModel(new DefaultComboBoxModel<>(new String[]{Strings.Pool.get(1964), Strings.Pool.get(1969), Strings.Pool.get(1973), Strings.Pool.get(1978), Strings.Pool.get(1987)})); // NOI18N
        mode3Box.setName(Strings.Pool.get(2775)); // NOI18N

        ht3Label.setText(resourceMap.getString(Strings.Pool.get(2783), new Object[]{})); // NOI18N
        ht3Label.setName(Strings.Pool.get(2797)); // NOI18N

        hh3Label.setText(resourceMap.getString(Strings.Pool.get(2806), new Object[]{})); // NOI18N
        hh3Label.setName(Strings.Pool.get(2820)); // NOI18N

        ht3Field.setText(resourceMap.getString(Strings.Pool.get(2829), new Object[]{})); // NOI18N
        ht3Field.setName(Strings.Pool.get(2841)); // NOI18N

        hh3Field.setText(resourceMap.getString(Strings.Pool.get(2848), new Object[]{})); // NOI18N
        hh3Field.setName(Strings.Pool.get(2860)); // NOI18N

        GroupLayout circuit3Layout = new GroupLayout(circuit3Panel);
        circuit3Panel.setLayout(circuit3Layout);
        circuit3Layout.setHorizontalGroup(
            circuit3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(circuit3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(circuit3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(name3Label)
                    .addComponent(mode3Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(mode3Box, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(name3Field, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lt3Label)
                    .addComponent(lh3Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lt3Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lh3Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ht3Label)
                    .addComponent(hh3Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(hh3Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ht3Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addGap(165, 165, 165))
        );
        circuit3Layout.setVerticalGroup(
            circuit3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(circuit3Layout.createSequentialGroup()
                .addGroup(circuit3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name3Label)
                    .addComponent(name3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lt3Label)
                    .addComponent(lt3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ht3Label)
                    .addComponent(ht3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(mode3Label)
                    .addComponent(mode3Box, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(hh3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lh3Label)
                    .addComponent(lh3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(hh3Label))
                .addGap(37, 37, 37))
        );

        settingsTab.add(circuit3Panel);
        circuit3Panel.setBounds(10, 190, 720, 90);

        circuit4Panel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString(Strings.Pool.get(2867), new Object[]{}))); // NOI18N
        circuit4Panel.setName(Strings.Pool.get(2888)); // NOI18N

        name4Label.setText(resourceMap.getString(Strings.Pool.get(2896), new Object[]{})); // NOI18N
        name4Label.setName(Strings.Pool.get(2910)); // NOI18N

        name4Field.setText(resourceMap.getString(Strings.Pool.get(2919), new Object[]{})); // NOI18N
        name4Field.setName(Strings.Pool.get(2933)); // NOI18N

        lt4Field.setText(resourceMap.getString(Strings.Pool.get(2942), new Object[]{})); // NOI18N
        lt4Field.setName(Strings.Pool.get(2954)); // NOI18N

        lt4Label.setText(resourceMap.getString(Strings.Pool.get(2961), new Object[]{})); // NOI18N
        lt4Label.setName(Strings.Pool.get(2975)); // NOI18N

        lh4Field.setText(resourceMap.getString(Strings.Pool.get(2984), new Object[]{})); // NOI18N
        lh4Field.setName(Strings.Pool.get(2996)); // NOI18N

        lh4Label.setText(resourceMap.getString(Strings.Pool.get(3003), new Object[]{})); // NOI18N
        lh4Label.setName(Strings.Pool.get(3017)); // NOI18N

        mode4Label.setText(resourceMap.getString(Strings.Pool.get(3026), new Object[]{})); // NOI18N
        mode4Label.setName(Strings.Pool.get(3040)); // NOI18N

        mode4Box.setModel(new DefaultComboBoxModel<>(new String[]{Strings.Pool.get(1964), Strings.Pool.get(1969), Strings.Pool.get(1973), Strings.Pool.get(1978), Strings.Pool.get(1987)})); // NOI18N
        mode4Box.setName(Strings.Pool.get(3049)); // NOI18N

        ht4Label.setText(resourceMap.getString(Strings.Pool.get(3057), new Object[]{})); // NOI18N
        ht4Label.setName(Strings.Pool.get(3071)); // NOI18N

        hh4Label.setText(resourceMap.getString(Strings.Pool.get(3080), new Object[]{})); // NOI18N
        hh4Label.setName(Strings.Pool.get(3094)); // NOI18N

        ht4Field.setText(resourceMap.getString(Strings.Pool.get(3103), new Object[]{})); // NOI18N
        ht4Field.setName(Strings.Pool.get(3115)); // NOI18N

        hh4Field.setText(resourceMap.getString(Strings.Pool.get(3122), new Object[]{})); // NOI18N
        hh4Field.setName(Strings.Pool.get(3134)); // NOI18N

        GroupLayout circuit4Layout = new GroupLayout(circuit4Panel);
        circuit4Panel.setLayout(circuit4Layout);
        circuit4Layout.setHorizontalGroup(
            circuit4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(circuit4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(circuit4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(name4Label)
                    .addComponent(mode4Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(mode4Box, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(name4Field, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lt4Label)
                    .addComponent(lh4Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lt4Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lh4Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(ht4Label)
                    .addComponent(hh4Label))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(hh4Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ht4Field, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addGap(100, 100, 100))
        );
        circuit4Layout.setVerticalGroup(
            circuit4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(circuit4Layout.createSequentialGroup()
                .addGroup(circuit4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(name4Label)
                    .addComponent(name4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lt4Label)
                    .addComponent(lt4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ht4Label)
                    .addComponent(ht4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(circuit4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(mode4Label)
                    .addComponent(mode4Box, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(hh4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lh4Label)
                    .addComponent(lh4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(hh4Label))
                .addGap(37, 37, 37))
        );

        settingsTab.add(circuit4Panel);
        circuit4Panel.setBounds(10, 280, 720, 90);

        // The settings tab becomes tab index 1.
        tabbedPane.addTab(resourceMap.getString(Strings.Pool.get(3141), new Object[]{}), resourceMap.getIcon(Strings.Pool.get(3173)), settingsTab); // NOI18N

        devicesTab.setName(Strings.Pool.get(3204)); // NOI18N
        devicesTab.setPreferredSize(new Dimension(789, 592));
        // Null layout; the icon label and the title label are positioned by setBounds.
        devicesTab.setLayout(null);

        devicesIconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        devicesIconLabel.setIcon(resourceMap.getIcon(Strings.Pool.get(3213))); // NOI18N
        devicesIconLabel.setText(resourceMap.getString(Strings.Pool.get(3227), new Object[]{})); // NOI18N
        devicesIconLabel.setName(Strings.Pool.get(3241)); // NOI18N
        devicesTab.add(devicesIconLabel);
        devicesIconLabel.setBounds(10, 34, 769, 418);

        devicesTitleLabel.setFont(resourceMap.getFont(Strings.Pool.get(3250))); // NOI18N
        devicesTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        devicesTitleLabel.setText(resourceMap.getString(Strings.Pool.get(3264), new Object[]{})); // NOI18N
        devicesTitleLabel.setName(Strings.Pool.get(3278)); // NOI18N
        devicesTab.add(devicesTitleLabel);
        devicesTitleLabel.setBounds(10, 0, 769, 23);

        // The devices tab becomes tab index 2; it holds only the icon label and the title label,
        // while the device controls sit in deviceControlPanel outside the tabs.
        tabbedPane.addTab(resourceMap.getString(Strings.Pool.get(3287), new Object[]{}), resourceMap.getIcon(Strings.Pool.get(3320)), devicesTab); // NOI18N

        deviceControlPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString(Strings.Pool.get(3352), new Object[]{}))); // NOI18N
        deviceControlPanel.setFont(resourceMap.getFont(Strings.Pool.get(3373))); // NOI18N
        deviceControlPanel.setName(Strings.Pool.get(3386)); // NOI18N

        deviceLabel.setHorizontalAlignment(SwingConstants.LEFT);
        deviceLabel.setText(resourceMap.getString(Strings.Pool.get(3394), new Object[]{})); // NOI18N
        deviceLabel.setName(Strings.Pool.get(3408)); // NOI18N

        deviceCombo.setName(Strings.Pool.get(3417)); // NOI18N
        deviceCombo.addActionListener(new DeviceComboListener(this));

        disconnectButton.setFont(resourceMap.getFont(Strings.Pool.get(3428))); // NOI18N
        disconnectButton.setIcon(resourceMap.getIcon(Strings.Pool.get(3443))); // NOI18N
        disconnectButton.setText(resourceMap.getString(Strings.Pool.get(3458), new Object[]{})); // NOI18N
        disconnectButton.setName(Strings.Pool.get(3473)); // NOI18N
        disconnectButton.addActionListener(new DisconnectListener(this));

        refreshDevicesButton.setIcon(resourceMap.getIcon(Strings.Pool.get(3483))); // NOI18N
        refreshDevicesButton.setText(resourceMap.getString(Strings.Pool.get(3497), new Object[]{})); // NOI18N
        refreshDevicesButton.setName(Strings.Pool.get(3511)); // NOI18N
        refreshDevicesButton.addActionListener(new RefreshDevicesListener(this));

        connectButton.setFont(resourceMap.getFont(Strings.Pool.get(3520))); // NOI18N
        connectButton.setIcon(resourceMap.getIcon(Strings.Pool.get(3535))); // NOI18N
        connectButton.setText(resourceMap.getString(Strings.Pool.get(3550), new Object[]{})); // NOI18N
        connectButton.setName(Strings.Pool.get(3565)); // NOI18N
        // ConnectDeviceListener gets this view; the connect sequence itself is in connectDevice.
        connectButton.addActionListener(new ConnectDeviceListener(this));

        GroupLayout controlLayout = new GroupLayout(deviceControlPanel);
        deviceControlPanel.setLayout(controlLayout);
        controlLayout.setHorizontalGroup(
            controlLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(controlLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(controlLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(controlLayout.createSequentialGroup()
                        .addComponent(refreshDevicesButton, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(disconnectButton))
                    .addComponent(deviceLabel, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(controlLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(connectButton, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                    .addComponent(deviceCombo, 0, 120, Short.MAX_VALUE))
                .addContainerGap())
        );
        controlLayout.setVerticalGroup(
            controlLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(controlLayout.createSequentialGroup()
                .addGroup(controlLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(deviceLabel)
                    .addComponent(deviceCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(controlLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(disconnectButton)
                    .addComponent(connectButton)
                    .addComponent(refreshDevicesButton)))
        );

        currentPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString(Strings.Pool.get(3575), new Object[]{}))); // NOI18N
        currentPanel.setName(Strings.Pool.get(3597)); // NOI18N

        rawCelsiusLabel.setEditable(false);
        rawCelsiusLabel.setFont(resourceMap.getFont(Strings.Pool.get(3606))); // NOI18N
        rawCelsiusLabel.setForeground(resourceMap.getColor(Strings.Pool.get(3616))); // NOI18N
        rawCelsiusLabel.setHorizontalAlignment(JTextField.RIGHT);
        rawCelsiusLabel.setText(resourceMap.getString(Strings.Pool.get(3632), new Object[]{})); // NOI18N
        // SoftBevelBorder type 1 is BevelBorder.LOWERED, so each read-only value field looks
        // sunken.
        rawCelsiusLabel.setBorder(new SoftBevelBorder(1));
        rawCelsiusLabel.setName(Strings.Pool.get(3642)); // NOI18N

        rawFahrenheitLabel.setEditable(false);
        rawFahrenheitLabel.setFont(resourceMap.getFont(Strings.Pool.get(3647))); // NOI18N
        rawFahrenheitLabel.setForeground(resourceMap.getColor(Strings.Pool.get(3657))); // NOI18N
        rawFahrenheitLabel.setHorizontalAlignment(JTextField.RIGHT);
        rawFahrenheitLabel.setText(resourceMap.getString(Strings.Pool.get(3673), new Object[]{})); // NOI18N
        rawFahrenheitLabel.setBorder(new SoftBevelBorder(1));
        rawFahrenheitLabel.setName(Strings.Pool.get(3683)); // NOI18N

        GroupLayout currentLayout = new GroupLayout(currentPanel);
        currentPanel.setLayout(currentLayout);
        currentLayout.setHorizontalGroup(
            currentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, currentLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(currentLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(rawFahrenheitLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                    .addComponent(rawCelsiusLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE))
                .addContainerGap())
        );
        currentLayout.setVerticalGroup(
            currentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(currentLayout.createSequentialGroup()
                .addComponent(rawCelsiusLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(rawFahrenheitLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        tableScroll.setName(Strings.Pool.get(3688)); // NOI18N

        // The model starts with no rows and six column names from the pool; clearTable removes
        // rows from this model.
        dataTable.setModel(new DefaultTableModel(
            new Object[][]{},
            new String[]{Strings.Pool.get(3701), Strings.Pool.get(3706), Strings.Pool.get(3709), Strings.Pool.get(3713), Strings.Pool.get(3717), Strings.Pool.get(3721)} // NOI18N
        ));
        dataTable.setName(Strings.Pool.get(3725)); // NOI18N
        tableScroll.setViewportView(dataTable);
        // Header values set on the column model change only what the header displays;
        // getColumnName on the model still returns the names given above.
        dataTable.getColumnModel().getColumn(0).setHeaderValue(resourceMap.getString(Strings.Pool.get(3733), new Object[]{})); // NOI18N
        dataTable.getColumnModel().getColumn(1).setHeaderValue(resourceMap.getString(Strings.Pool.get(3760), new Object[]{})); // NOI18N
        dataTable.getColumnModel().getColumn(2).setHeaderValue(resourceMap.getString(Strings.Pool.get(3787), new Object[]{})); // NOI18N
        dataTable.getColumnModel().getColumn(3).setHeaderValue(resourceMap.getString(Strings.Pool.get(3814), new Object[]{})); // NOI18N
        dataTable.getColumnModel().getColumn(4).setHeaderValue(resourceMap.getString(Strings.Pool.get(3841), new Object[]{})); // NOI18N
        dataTable.getColumnModel().getColumn(5).setHeaderValue(resourceMap.getString(Strings.Pool.get(3868), new Object[]{})); // NOI18N

        clearTableButton.setIcon(resourceMap.getIcon(Strings.Pool.get(3895))); // NOI18N
        clearTableButton.setText(resourceMap.getString(Strings.Pool.get(3910), new Object[]{})); // NOI18N
        clearTableButton.setName(Strings.Pool.get(3925)); // NOI18N
        clearTableButton.addActionListener(new ClearTableListener(this));

        averagePanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString(Strings.Pool.get(3935), new Object[]{}))); // NOI18N
        averagePanel.setName(Strings.Pool.get(3957)); // NOI18N
        // The average and maximum panels prefer 135 by 85, matching the 85-pixel row that the
        // content layout gives the value panels.
        averagePanel.setPreferredSize(new Dimension(135, 85));

        celsiusLabel.setEditable(false);
        celsiusLabel.setFont(resourceMap.getFont(Strings.Pool.get(3966))); // NOI18N
        celsiusLabel.setForeground(resourceMap.getColor(Strings.Pool.get(3978))); // NOI18N
        celsiusLabel.setHorizontalAlignment(JTextField.RIGHT);
        celsiusLabel.setText(resourceMap.getString(Strings.Pool.get(3996), new Object[]{})); // NOI18N
        celsiusLabel.setBorder(new SoftBevelBorder(1));
        celsiusLabel.setName(Strings.Pool.get(4008)); // NOI18N

        fahrenheitLabel.setEditable(false);
        fahrenheitLabel.setFont(resourceMap.getFont(Strings.Pool.get(4015))); // NOI18N
        fahrenheitLabel.setForeground(resourceMap.getColor(Strings.Pool.get(4027))); // NOI18N
        fahrenheitLabel.setHorizontalAlignment(JTextField.RIGHT);
        fahrenheitLabel.setText(resourceMap.getString(Strings.Pool.get(4045), new Object[]{})); // NOI18N
        fahrenheitLabel.setBorder(new SoftBevelBorder(1));
        fahrenheitLabel.setName(Strings.Pool.get(4057)); // NOI18N

        GroupLayout averageLayout = new GroupLayout(averagePanel);
        averagePanel.setLayout(averageLayout);
        averageLayout.setHorizontalGroup(
            averageLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, averageLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(averageLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(fahrenheitLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                    .addComponent(celsiusLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE))
                .addContainerGap())
        );
        averageLayout.setVerticalGroup(
            averageLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(averageLayout.createSequentialGroup()
                .addComponent(celsiusLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(fahrenheitLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(12, Short.MAX_VALUE))
        );

        minimumPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString(Strings.Pool.get(4064), new Object[]{}))); // NOI18N
        minimumPanel.setName(Strings.Pool.get(4086)); // NOI18N

        minCelsiusLabel.setEditable(false);
        minCelsiusLabel.setFont(resourceMap.getFont(Strings.Pool.get(4095))); // NOI18N
        minCelsiusLabel.setForeground(resourceMap.getColor(Strings.Pool.get(4108))); // NOI18N
        minCelsiusLabel.setHorizontalAlignment(JTextField.RIGHT);
        minCelsiusLabel.setText(resourceMap.getString(Strings.Pool.get(4127), new Object[]{})); // NOI18N
        minCelsiusLabel.setBorder(new SoftBevelBorder(1));
        minCelsiusLabel.setName(Strings.Pool.get(4140)); // NOI18N

        minFahrenheitLabel.setEditable(false);
        minFahrenheitLabel.setFont(resourceMap.getFont(Strings.Pool.get(4148))); // NOI18N
        minFahrenheitLabel.setForeground(resourceMap.getColor(Strings.Pool.get(4161))); // NOI18N
        minFahrenheitLabel.setHorizontalAlignment(JTextField.RIGHT);
        minFahrenheitLabel.setText(resourceMap.getString(Strings.Pool.get(4180), new Object[]{})); // NOI18N
        minFahrenheitLabel.setBorder(new SoftBevelBorder(1));
        minFahrenheitLabel.setName(Strings.Pool.get(4193)); // NOI18N

        GroupLayout minimumLayout = new GroupLayout(minimumPanel);
        minimumPanel.setLayout(minimumLayout);
        minimumLayout.setHorizontalGroup(
            minimumLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, minimumLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(minimumLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(minFahrenheitLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
                    .addComponent(minCelsiusLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE))
                .addContainerGap())
        );
        minimumLayout.setVerticalGroup(
            minimumLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(minimumLayout.createSequentialGroup()
                .addComponent(minCelsiusLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(minFahrenheitLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
        );

        maximumPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString(Strings.Pool.get(4201), new Object[]{}))); // NOI18N
        maximumPanel.setName(Strings.Pool.get(4223)); // NOI18N
        maximumPanel.setPreferredSize(new Dimension(135, 85));

        maxCelsiusLabel.setEditable(false);
        maxCelsiusLabel.setFont(resourceMap.getFont(Strings.Pool.get(4232))); // NOI18N
        maxCelsiusLabel.setForeground(resourceMap.getColor(Strings.Pool.get(4245))); // NOI18N
        maxCelsiusLabel.setHorizontalAlignment(JTextField.RIGHT);
        maxCelsiusLabel.setText(resourceMap.getString(Strings.Pool.get(4264), new Object[]{})); // NOI18N
        maxCelsiusLabel.setBorder(new SoftBevelBorder(1));
        maxCelsiusLabel.setName(Strings.Pool.get(4277)); // NOI18N

        maxFahrenheitLabel.setEditable(false);
        maxFahrenheitLabel.setFont(resourceMap.getFont(Strings.Pool.get(4285))); // NOI18N
        maxFahrenheitLabel.setForeground(resourceMap.getColor(Strings.Pool.get(4298))); // NOI18N
        maxFahrenheitLabel.setHorizontalAlignment(JTextField.RIGHT);
        maxFahrenheitLabel.setText(resourceMap.getString(Strings.Pool.get(4317), new Object[]{})); // NOI18N
        maxFahrenheitLabel.setBorder(new SoftBevelBorder(1));
        maxFahrenheitLabel.setName(Strings.Pool.get(4330)); // NOI18N

        GroupLayout maximumLayout = new GroupLayout(maximumPanel);
        maximumPanel.setLayout(maximumLayout);
        maximumLayout.setHorizontalGroup(
            maximumLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(maximumLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(maximumLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(maxCelsiusLabel, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                    .addComponent(maxFahrenheitLabel, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(-1, Short.MAX_VALUE))
        );
        maximumLayout.setVerticalGroup(
            maximumLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(maximumLayout.createSequentialGroup()
                .addComponent(maxCelsiusLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(maxFahrenheitLabel, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(16, Short.MAX_VALUE))
        );

        exportButton.setIcon(resourceMap.getIcon(Strings.Pool.get(4338))); // NOI18N
        exportButton.setText(resourceMap.getString(Strings.Pool.get(4352), new Object[]{})); // NOI18N
        exportButton.setName(Strings.Pool.get(4366)); // NOI18N
        exportButton.addActionListener(new ExportTableListener(this));

        // The maximum is set before the minimum; the default value 50 stays inside both the
        // default and the new range, and setValue(0) then moves the knob.
        temperatureSlider.setMaximum(130);
        temperatureSlider.setMinimum(-40);
        temperatureSlider.setMinorTickSpacing(10);
        temperatureSlider.setPaintLabels(true);
        temperatureSlider.setPaintTicks(true);
        temperatureSlider.setValue(0);
        temperatureSlider.setName(Strings.Pool.get(4375)); // NOI18N

        autoExportBox.setText(resourceMap.getString(Strings.Pool.get(4384), new Object[]{})); // NOI18N
        autoExportBox.setName(Strings.Pool.get(4400)); // NOI18N

        // Not editable, so the path is chosen by clicking, through FileFieldMouseListener, and
        // written into the field by browseFileName.
        fileNameField.setEditable(false);
        fileNameField.setText(resourceMap.getString(Strings.Pool.get(4411), new Object[]{})); // NOI18N
        fileNameField.setName(Strings.Pool.get(4428)); // NOI18N
        fileNameField.addMouseListener(new FileFieldMouseListener(this));
        fileNameField.addActionListener(new FileNameActionListener(this));

        // Horizontally, the left column is the four value panels in a row above the 748-pixel tab
        // pane; the right column holds the slider, the table, the export controls and the device
        // panel.
        GroupLayout contentLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
            contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(contentLayout.createSequentialGroup()
                        .addComponent(currentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(averagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(minimumPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(maximumPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 748, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tableScroll, 0, 0, Short.MAX_VALUE)
                    .addComponent(temperatureSlider, GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE)
                    .addComponent(deviceControlPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(contentLayout.createSequentialGroup()
                        .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(autoExportBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(exportButton, GroupLayout.DEFAULT_SIZE, 114, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(fileNameField, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                            .addComponent(clearTableButton, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE))))
                .addGap(70, 70, 70))
        );
        // Vertically, the 493-pixel tab pane runs beside the 65-pixel slider, the 360-pixel table
        // and two control rows; the value panels and the device panel share one 85-pixel row
        // beneath.
        contentLayout.setVerticalGroup(
            contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(contentLayout.createSequentialGroup()
                        .addComponent(temperatureSlider, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(tableScroll, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(autoExportBox)
                            .addComponent(fileNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(exportButton)
                            .addComponent(clearTableButton)))
                    .addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, 493, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(maximumPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(minimumPanel, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                    .addComponent(averagePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currentPanel, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deviceControlPanel, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The content panel is fixed at 1120 pixels wide, with any extra width going to the
        // trailing gap.
        GroupLayout rootLayout = new GroupLayout(rootPanel);
        rootPanel.setLayout(rootLayout);
        rootLayout.setHorizontalGroup(
            rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rootLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, 1120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        rootLayout.setVerticalGroup(
            rootLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(rootLayout.createSequentialGroup()
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        menuBar.setName(Strings.Pool.get(4440)); // NOI18N

        fileMenu.setText(resourceMap.getString(Strings.Pool.get(4448), new Object[]{})); // NOI18N
        fileMenu.setName(Strings.Pool.get(4462)); // NOI18N

        aboutMenuItem.setText(resourceMap.getString(Strings.Pool.get(4471), new Object[]{})); // NOI18N
        aboutMenuItem.setName(Strings.Pool.get(4487)); // NOI18N
        aboutMenuItem.addActionListener(new AboutMenuListener(this));
        fileMenu.add(aboutMenuItem);

        // The item's text, icon and handler come from the @Action entry on showAboutBox, looked up
        // in this view's action map.
        aboutBoxMenuItem.setAction(Application.getInstance(JalteLinApp.class).getContext().getActionMap(JalteLinView.class, this).get(Strings.Pool.get(4498))); // NOI18N
        aboutBoxMenuItem.setName(Strings.Pool.get(4503)); // NOI18N
        fileMenu.add(aboutBoxMenuItem);
        menuBar.add(fileMenu);

        statusBar.setName(Strings.Pool.get(4516)); // NOI18N
        statusBar.setPreferredSize(new Dimension(1077, 35));

        statusSeparator.setName(Strings.Pool.get(4528)); // NOI18N

        statusLabel.setFont(resourceMap.getFont(Strings.Pool.get(4549))); // NOI18N
        statusLabel.setName(Strings.Pool.get(4573)); // NOI18N

        statusIconLabel.setHorizontalAlignment(JLabel.LEFT);
        statusIconLabel.setName(Strings.Pool.get(4592)); // NOI18N

        progressBar.setName(Strings.Pool.get(4613)); // NOI18N

        sensorStatusLabel.setFont(resourceMap.getFont(Strings.Pool.get(4625))); // NOI18N
        sensorStatusLabel.setName(Strings.Pool.get(4650)); // NOI18N

        exportStatusLabel.setFont(resourceMap.getFont(Strings.Pool.get(4670))); // NOI18N
        exportStatusLabel.setName(Strings.Pool.get(4695)); // NOI18N

        GroupLayout statusLayout = new GroupLayout(statusBar);
        statusBar.setLayout(statusLayout);
        // A 1130-pixel gap pushes the status icon to the right edge. The three text labels (282,
        // 269 and 257 pixels) are followed by a stretchable gap and the progress bar.
        statusLayout.setHorizontalGroup(
            statusLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, statusLayout.createSequentialGroup()
                .addContainerGap(1130, Short.MAX_VALUE)
                .addComponent(statusIconLabel)
                .addContainerGap())
            .addComponent(statusSeparator, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1140, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, statusLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusLabel, GroupLayout.PREFERRED_SIZE, 282, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(sensorStatusLabel, GroupLayout.PREFERRED_SIZE, 269, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(exportStatusLabel, GroupLayout.PREFERRED_SIZE, 257, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 79, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
                .addGap(22, 22, 22))
        );
        statusLayout.setVerticalGroup(
            statusLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusLayout.createSequentialGroup()
                .addComponent(statusSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addGroup(statusLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(statusLayout.createSequentialGroup()
                        .addGap(8, 8, 8)
                        .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(statusIconLabel)
                        .addGap(10, 10, 10))
                    .addGroup(statusLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(statusLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(exportStatusLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                            .addComponent(sensorStatusLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                        .addGap(13, 13, 13)))
            )
        );

        exportChooser.setName(Strings.Pool.get(4715)); // NOI18N

        logFileChooser.setName(Strings.Pool.get(4727)); // NOI18N

        // Hands the three containers to FrameView, which places them in the application's main
        // frame.
        setComponent(rootPanel);
        setMenuBar(menuBar);
        setStatusBar(statusBar);
    }

    /**
     * *****************************************************************************************
     * A function that executes once to initialize the application
     * *****************************************************************************************
     * *
     */
    private final void initializeDevices() {

        // Hides the icon label right after the constructor gave it idleIcon; it keeps its layout
        // space but is not painted until it is shown again.
        statusIconLabel.setVisible(false);

        // Assigned before the threads start, so settings is non-null whenever their tasks run.
        this.settings = new Parameters(); //Initialize the parameters file variable / this may be overwritten later

        // Both tasks start before the devices are listed and the parameters loaded; connected is
        // still false at this point.
        tempSensorTask = new TCN75(); //Create the Temperature sensor reader task
        tempSensorThread = new Thread(tempSensorTask);
        tempSensorThread.start();

        displayTask = new Display(); //Create the Display task
        displayThread = new Thread(displayTask);
        displayThread.start();

        try { //List the discovered FTDI devices
            // The list is fetched before the combo is cleared, so a failing getDevices leaves the
            // combo as it was, empty at startup; the exception is dropped without a message,
            // unlike in refreshDevices.
            devices = FTDevice.getDevices(false);
            deviceCombo.removeAllItems();
            for (int i = 0; i < devices.size(); i++) {
                // One entry per device, its serial number, in list order, so combo index i names
                // devices.get(i).
                deviceCombo.addItem(((FTDevice) devices.get(i)).getDevSerialNumber().toString());
            }
        } catch (FTD2XXException ex) {
        }

        // load parameters file (files)
        if (!JalteLinApp.fileFunctions.loadParameters()) {
            //Create default files
            JalteLinApp.fileFunctions.createDefaultParameters();
            //Try again to load them
            JalteLinApp.fileFunctions.loadParameters();
        }

        //Display the parameters in the corresponding boxes-lists
        SysFunc.displayParameters(this.settings);
        // ScrollToLastRowListener gets this view and receives the table's component events:
        // resize, move, show and hide.
        dataTable.addComponentListener(new ScrollToLastRowListener(this));

        //Commit the spinner values on every valid edit
        DefaultFormatter formatter = (DefaultFormatter) ((JFormattedTextField) minTempSpinner.getEditor().getComponent(0)).getFormatter();
        // Without commit-on-valid-edit, typed text would be committed only on Enter or focus loss,
        // and the change listeners would see the old value until then.
        formatter.setCommitsOnValidEdit(true);
        // Added on top of MinTempChangeListener from initComponents, so a change to this spinner
        // reaches both listeners.
        minTempSpinner.addChangeListener(new LowerLimitChangeListener(this));
        formatter = (DefaultFormatter) ((JFormattedTextField) maxTempSpinner.getEditor().getComponent(0)).getFormatter();
        formatter.setCommitsOnValidEdit(true);
        maxTempSpinner.addChangeListener(new UpperLimitChangeListener(this));

        // The null-layout tabs place components at fixed pixel positions, so a larger frame would
        // only add empty space.
        this.getFrame().setResizable(false); //Disable resizing of the main form

    }

    /**
     * Switches on the relay driven by output bit 0x02.
     */
    private void turnRelay2On(ActionEvent evt) {
        // Bit 0x02 is governed by mode1, and only mode 0 permits a manual change. A pending write
        // is merged into, so an earlier change not yet written is kept. Otherwise the new byte
        // starts from relayByte[0], the last known pin byte.
        if (settings.mode1 == 0) { //Manual switching is only allowed in mode 0
            if (TCN75.writePending) //if a pending write is waiting to occur
            {
                TCN75.pendingByte = (byte) (TCN75.pendingByte | 0x02); //Set the output bit
            } else //if there is no pending write
            {
                // Example: with relayByte[0] = 0x08, pendingByte becomes 0x0A and bit 0x08 keeps
                // its state.
                TCN75.pendingByte = (byte) (TCN75.relayByte[0] | 0x02); //Set the output bit
                TCN75.writePending = true; //Indicate that we should write to the device
            }
        } else {
            // A forbidden change leaves pendingByte and writePending untouched; the warning text
            // entry belongs to this circuit, and the title entry is shared with the other relay
            // warnings.
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6971), Strings.Pool.get(4820), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Switches off the relay driven by output bit 0x02.
     */
    private void turnRelay2Off(ActionEvent evt) {
        // Same rule as turnRelay2On: mode1 must be 0. 253 is 0xFD, the complement of 0x02 within a
        // byte, so the AND clears only bit 0x02.
        if (settings.mode1 == 0) { //Manual switching is only allowed in mode 0
            if (TCN75.writePending) //if a pending write is waiting to occur
            {
                // Merging into the waiting byte keeps the other queued changes: a pending 0x22
                // becomes 0x22 & 0xFD = 0x20.
                TCN75.pendingByte = (byte) (TCN75.pendingByte & 253); //Clear the output bit
            } else //if there is no pending write
            {
                // Example: relayByte[0] = 0x0A gives 0x0A & 0xFD = 0x08, so the relay on bit 0x08
                // keeps its state.
                TCN75.pendingByte = (byte) (TCN75.relayByte[0] & 253); //Clear the output bit
                TCN75.writePending = true; //Indicate that we should write to the device
            }
        } else {
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6971), Strings.Pool.get(4820), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Switches on the relay driven by output bit 0x08.
     */
    private void turnRelay4On(ActionEvent evt) {
        // Bit 0x08 is governed by mode2; the relay4 buttons are the third column from the left.
        if (settings.mode2 == 0) { //Manual switching is only allowed in mode 0
            if (TCN75.writePending) {  //if a pending write is waiting to occur
                TCN75.pendingByte = (byte) (TCN75.pendingByte | 0x08); //Set the output bit
            } else { //if there is no pending write
                // Example: relayByte[0] = 0x02 gives 0x02 | 0x08 = 0x0A.
                TCN75.pendingByte = (byte) (TCN75.relayByte[0] | 0x08); //Set the output bit
                TCN75.writePending = true; //Indicate that we should write to the device
            }
        } else {
            // Each circuit has its own warning text entry; the title entry is shared with the
            // other relay warnings and with clearTable's confirmation.
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6922), Strings.Pool.get(4820), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Switches off the relay driven by output bit 0x08.
     */
    private void turnRelay4Off(ActionEvent evt) {
        if (settings.mode2 == 0) { //Manual switching is only allowed in mode 0
            if (TCN75.writePending) { //if a pending write is waiting to occur
                // 247 is 0xF7 and clears only bit 0x08: a pending 0xAA becomes 0xA2.
                TCN75.pendingByte = (byte) (TCN75.pendingByte & 247); //Clear the output bit
            } else { //if there is no pending write
                // Starts from relayByte[0] when nothing is queued, so a pendingByte left over
                // while writePending is false is ignored.
                TCN75.pendingByte = (byte) (TCN75.relayByte[0] & 247); //Clear the output bit
                TCN75.writePending = true; //Indicate that we should write to the device
            }
        } else {
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6922), Strings.Pool.get(4820), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Switches on the relay driven by output bit 0x20.
     */
    private void turnRelay6On(ActionEvent evt) {
        // Bit 0x20 is governed by mode3; the relay6 buttons are the second column from the left.
        if (settings.mode3 == 0) { //Manual switching is only allowed in mode 0
            if (TCN75.writePending) { //if a pending write is waiting to occur
                TCN75.pendingByte = (byte) (TCN75.pendingByte | 0x20); //Set the output bit
            } else { //if there is no pending write
                // Example: relayByte[0] = 0x80 gives 0x80 | 0x20 = 0xA0.
                TCN75.pendingByte = (byte) (TCN75.relayByte[0] | 0x20); //Set the output bit
                TCN75.writePending = true; //Indicate that we should write to the device
            }
        } else {
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6873), Strings.Pool.get(4820), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Switches off the relay driven by output bit 0x20.
     */
    private void turnRelay6Off(ActionEvent evt) {
        if (settings.mode3 == 0) { //Manual switching is only allowed in mode 0
            if (TCN75.writePending) { //if a pending write is waiting to occur
                // 223 is 0xDF and clears only bit 0x20: a pending 0xA0 becomes 0x80.
                TCN75.pendingByte = (byte) (TCN75.pendingByte & 223); //Clear the output bit
            } else { //if there is no pending write
                TCN75.pendingByte = (byte) (TCN75.relayByte[0] & 223); //Clear the output bit
                TCN75.writePending = true; //Indicate that we should write to the device
            }
        } else {
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6873), Strings.Pool.get(4820), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Switches on the relay driven by output bit 0x80.
     */
    private void turnRelay8On(ActionEvent evt) {
        // Bit 0x80 is governed by mode4; the relay8 buttons are the leftmost column. 128 is 0x80,
        // the top bit of the byte.
        if (settings.mode4 == 0) { //Manual switching is only allowed in mode 0
            if (TCN75.writePending) { //if a pending write is waiting to occur
                TCN75.pendingByte = (byte) (TCN75.pendingByte | 128); //Set the output bit
            } else { //if there is no pending write
                // The byte is sign-extended to int before the OR, but the cast keeps only the low
                // eight bits. Example: relayByte[0] = 0x00 gives 128, stored as the byte -128,
                // which is the bit pattern 0x80.
                TCN75.pendingByte = (byte) (TCN75.relayByte[0] | 128); //Set the output bit
                TCN75.writePending = true; //Indicate that we should write to the device
            }
        } else {
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6824), Strings.Pool.get(4820), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Switches off the relay driven by output bit 0x80.
     */
    private void turnRelay8Off(ActionEvent evt) {
        if (settings.mode4 == 0) { //Manual switching is only allowed in mode 0
            if (TCN75.writePending) { //if a pending write is waiting to occur
                // 127 is 0x7F. Sign extension does not change the result: a pending 0xA0 (byte
                // -96) becomes int 0xFFFFFFA0 & 0x7F = 0x20.
                TCN75.pendingByte = (byte) (TCN75.pendingByte & 127); //Clear the output bit
            } else { //if there is no pending write
                TCN75.pendingByte = (byte) (TCN75.relayByte[0] & 127); //Clear the output bit
                TCN75.writePending = true; //Indicate that we should write to the device
            }
        } else {
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6824), Strings.Pool.get(4820), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Switches on all four relays.
     */
    private void turnAllOn(ActionEvent evt) {
        // All four modes must be 0, so one circuit in any other mode blocks the whole group
        // change, and none of the four bits changes.
        if (settings.mode1 == 0 && settings.mode2 == 0 && settings.mode3 == 0 && settings.mode4 == 0) { //Only if all relays are in mode 0
            if (TCN75.writePending) { //if a pending write is waiting to occur
                // 0xAA is 0x80 | 0x20 | 0x08 | 0x02, the four relay bits; the other four bits of
                // the byte keep their state.
                TCN75.pendingByte = (byte) (TCN75.pendingByte | 0xAA); //OR output bits
            } else { //if there is no pending write
                // Example: relayByte[0] = 0x02 gives 0x02 | 0xAA = 0xAA.
                TCN75.pendingByte = (byte) (TCN75.relayByte[0] | 0xAA); //OR output bits
                TCN75.writePending = true; //Indicate that we should write to the device
            }
        } else {
            // One warning text entry serves both group handlers.
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6760), Strings.Pool.get(4820), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Switches off all four relays.
     */
    private void turnAllOff(ActionEvent evt) {
        if (settings.mode1 == 0 && settings.mode2 == 0 && settings.mode3 == 0 && settings.mode4 == 0) { //Only if all relays are in mode 0
            if (TCN75.writePending) { //if a pending write is waiting to occur
                // 0x55 is the complement of 0xAA within a byte. It clears the four relay bits and
                // keeps the rest, so 0xAB & 0x55 = 0x01.
                TCN75.pendingByte = (byte) (TCN75.pendingByte & 0x55); //AND output bits
            } else { //if there is no pending write
                TCN75.pendingByte = (byte) (TCN75.relayByte[0] & 0x55); //AND output bits
                TCN75.writePending = true; //Indicate that we should write to the device
            }
        } else {
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6760), Strings.Pool.get(4820), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Reads, stores and displays the settings entered in the form.
     */
    private void applySettings(ActionEvent evt) {
        // readParameters fills a fresh Parameters object, so a failed read leaves the current
        // settings untouched.
        Parameters newSettings = new Parameters();
        // Settings apply only while disconnected; connected is static and is read here through
        // this.
        if (!this.connected) {
            String result = SysFunc.readParameters(newSettings);
            // readParameters returns null on success and an error text otherwise; that text is
            // appended to the error message below.
            if (result == null) {
                //Everything is ok
                JOptionPane.showMessageDialog(null, Strings.Pool.get(6030), Strings.Pool.get(6046), JOptionPane.INFORMATION_MESSAGE);
                // showMessageDialog is modal, so this assignment runs only after the confirmation
                // is closed; saveParameters then runs, and displayParameters receives the new
                // object.
                this.settings = newSettings;
                //Store the values to the parameters file
                JalteLinApp.fileFunctions.saveParameters();
                SysFunc.displayParameters(this.settings);//Apply the values to the displayed items.
            } else {
                //Display the error message
                JOptionPane.showMessageDialog(null, Strings.Pool.get(6050) + result, Strings.Pool.get(6071), JOptionPane.ERROR_MESSAGE);
            }
        } else {
            // While connected, nothing is read from the form and the current settings stay in
            // effect.
            JOptionPane.showMessageDialog(null, Strings.Pool.get(6078), Strings.Pool.get(6071), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Closes the selected device.
     */
    private void disconnect(ActionEvent evt) {
        // Cleared first, so the flag is already false while the loop below waits on TCN75.reading,
        // and the close comes only after reading drops.
        this.connected = false;
        //Wait until the temperature routine has finished reading
        while (TCN75.reading) {
            try {
                // Polls every millisecond; an interrupt is ignored and the wait goes on, so the
                // calling thread, the Swing event thread for a button press, stays here until
                // TCN75.reading is false.
                Thread.sleep(1);
            } catch (InterruptedException e) {
            }
        }
        //Close the device
        try {
            // When no device was ever connected, ftDevice is null; that exception is
            // swallowed along with any close failure.
            ftDevice.close();
        } catch (Exception ex) {
        }
        //Enable the buttons used to connect to a device again
        clearTableButton.setEnabled(true);
        // Re-enables the same five controls that connectDevice disabled.
        refreshDevicesButton.setEnabled(true);
        connectButton.setEnabled(true);
        exportButton.setEnabled(true);
        deviceCombo.setEnabled(true);
        // Status text from a pool entry; the chart and the series are left as they are until the
        // next connect replaces them.
        statusLabel.setText(Strings.Pool.get(6003));
        Display.recording = false; //Set the  recording behaviour to inactive

    }

    /**
     * Exports the results to a file chosen by the user.
     */
    private void exportTable(ActionEvent evt) {
        // Cancelling the dialog, or a dialog error, skips the export without a message.
        if (exportChooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            // exportToFile reports success as a boolean. The save dialog of JFileChooser does not
            // itself ask before an existing file is chosen.
            if (FileFunctions.exportToFile(exportChooser.getSelectedFile().getAbsolutePath())) { //If results has been stored to the File
                JOptionPane.showMessageDialog(null, Strings.Pool.get(4828), Strings.Pool.get(4843), JOptionPane.INFORMATION_MESSAGE); //Display a confirmation
            } else { //If the results could not be stored
                JOptionPane.showMessageDialog(null, Strings.Pool.get(4851), Strings.Pool.get(231), JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private void onSampleCountChanged(ChangeEvent evt) {
        // Before the first connect, temperatureSeries is null and the NullPointerException is
        // dropped; connectDevice reads the spinner again when it builds the series.
        try {
            // JFreeChart removes the oldest items when the count exceeds the new maximum: a series
            // of 45 items limited to 30 keeps the newest 30.
            temperatureSeries.setMaximumItemCount(Integer.parseInt(sampleCountSpinner.getValue().toString()));
        } catch (NullPointerException ex) {
        }
    }

    private void onMinTempChanged(ChangeEvent evt) {
        // Both spinners are read, so either change sets the full range. Float.parseFloat on
        // toString accepts both the Float and the Integer values these models can hold.
        if (chart != null) {
            // JFreeChart's Range requires the lower bound not to exceed the upper one; for
            // example, a minimum of 110 with a maximum of 105 is rejected with an
            // IllegalArgumentException.
            chart.getXYPlot().getRangeAxis().setRange(Float.parseFloat(minTempSpinner.getValue().toString()), Float.parseFloat(maxTempSpinner.getValue().toString()));
        }
    }

    private void onMaxTempChanged(ChangeEvent evt) {
        // Identical to onMinTempChanged, so either spinner triggers the same full-range update.
        if (chart != null) {
            chart.getXYPlot().getRangeAxis().setRange(Float.parseFloat(minTempSpinner.getValue().toString()), Float.parseFloat(maxTempSpinner.getValue().toString()));
        }
    }

    /**
     * *****************************************************************************************
     * A function that lists all the FTDI devices discovered on the USB bus.
     * *****************************************************************************************
     * *
     */
    private void refreshDevices(ActionEvent evt) {
        try {
            // The combo is cleared before fetching, so if getDevices fails the combo stays empty
            // and the exception message goes to statusLabel.
            deviceCombo.removeAllItems();
            devices = FTDevice.getDevices(true);
            for (int i = 0; i < devices.size(); i++) {
                // Entries are added in list order, so combo index i matches devices.get(i) until
                // the list is fetched again.
                deviceCombo.addItem(((FTDevice) devices.get(i)).getDevSerialNumber().toString());
            }
        } catch (FTD2XXException ex) {
            statusLabel.setText(ex.getMessage());
        }
    }

    /**
     * *****************************************************************************************
     * A function that connects to the USB device chosen in the deviceCombo box
     * *****************************************************************************************
     * *
     */
    private void connectDevice(ActionEvent evt) {
        // On the first connect ftDevice is null; the exception from close is swallowed like
        // any close failure.
        try {
            ftDevice.close();
        } catch (Exception ex) {
        }

        try {
            // One-byte buffer for the pin state that is read once the device is set up.
            byte[] pinByte = new byte[1];
            // The list is fetched again and indexed by the combo selection, so the combo must have
            // been filled from a list in the same order. With no selection the index is -1, get
            // throws, and the outer catch shows the error dialog.
            devices = FTDevice.getDevices(true);
            ftDevice = ((FTDevice) devices.get(deviceCombo.getSelectedIndex()));
            ftDevice.open();
            // A new check object is made for each connect and stored on JalteLinApp; its string
            // result decides below whether the connection goes on.
            JalteLinApp.ftdiSecurity = new ftdisecurity(ftDevice);
            String result = JalteLinApp.ftdiSecurity.CanWeUseIt();
            // Two result strings refuse the device, with its serial number in the message. The
            // device is closed and the method returns with connected still false and the controls
            // unchanged.
            if (result.equalsIgnoreCase(Strings.Pool.get(4870)) || result.equalsIgnoreCase(Strings.Pool.get(4872))) {
                JOptionPane.showMessageDialog(null, Strings.Pool.get(4874) + ftDevice.getDevSerialNumber() + Strings.Pool.get(4910), Strings.Pool.get(5014) + result, JOptionPane.ERROR_MESSAGE);
                try {
                    ftDevice.close();
                } catch (Exception ex) {
                }
                return;
            } else if (result.equalsIgnoreCase(Strings.Pool.get(5024))) {
                // A third result refuses the device with a fixed message, closes it and returns
                // the same way.
                JOptionPane.showMessageDialog(null, Strings.Pool.get(5026), Strings.Pool.get(5211), JOptionPane.ERROR_MESSAGE);
                try {
                    ftDevice.close();
                } catch (Exception ex) {
                }
                return;
            } else if (result.equalsIgnoreCase(Strings.Pool.get(5228))) {
                // A fourth result only shows an informational dialog and the connection goes on;
                // any other result goes on without a message.
                JOptionPane.showMessageDialog(null, Strings.Pool.get(5230) + ftDevice.getDevSerialNumber() + Strings.Pool.get(5270), Strings.Pool.get(5317), JOptionPane.PLAIN_MESSAGE);
            }
            //==========================================================================================
            //End of security checks
            //==========================================================================================
            ftDevice.setBaudRate(921600);
            // In FTDI bit-bang mode a mask bit of 1 makes that pin an output. 0xAA makes pins 1,
            // 3, 5 and 7 outputs, the same bits the relay handlers set and clear, and leaves the
            // other four pins as inputs.
            ftDevice.setBitMode((byte) 0xAA, BitModes.BITMODE_ASYNC_BITBANG);
            // Receive and transmit buffers are both purged, and purged again, before the single
            // pin read, so no earlier byte is taken as the pin state.
            ftDevice.purgeBuffer(true, true);
            ftDevice.purgeBuffer(true, true);
            //Read the current relay outputs
            ftDevice.read(pinByte, 0, 1);
            // Seeds the last known pin byte that the relay handlers start from when no write is
            // pending.
            TCN75.relayByte[0] = pinByte[0];
            //Disable the buttons used to connect to a device

            this.connectButton.setEnabled(false);
            // With these disabled, clearTable and exportTable cannot run while connected;
            // disconnect re-enables all five.
            this.refreshDevicesButton.setEnabled(false);
            this.clearTableButton.setEnabled(false);
            this.exportButton.setEnabled(false);
            this.deviceCombo.setEnabled(false);

            this.statusLabel.setText(Strings.Pool.get(5333)); //Update the status text

            // A new collection and series for each connection, so points from an earlier
            // connection are not carried into the new chart.
            seriesCollection = new TimeSeriesCollection();
            // The series uses Millisecond periods, and its pool entry becomes the legend label.
            temperatureSeries = new TimeSeries(Strings.Pool.get(5360), Millisecond.class);
            seriesCollection.addSeries(this.temperatureSeries);
            this.temperatureSeries.setMaximumItemCount(Integer.parseInt(sampleCountSpinner.getValue().toString()));//so after x items older data cycles out
            // tempunits 1 selects one range-axis label entry and any other value the other; the
            // title and time-axis entries are shared.
            if (settings.tempunits == 1) {
                // The three true flags switch on the legend, tooltips and URLs in
                // createTimeSeriesChart.
                chart = ChartFactory.createTimeSeriesChart(Strings.Pool.get(5380), Strings.Pool.get(5398), Strings.Pool.get(5409), seriesCollection, true, true, true);
            } else {
                chart = ChartFactory.createTimeSeriesChart(Strings.Pool.get(5380), Strings.Pool.get(5398), Strings.Pool.get(5425), seriesCollection, true, true, true);
            }
            ChartPanel chartPanel = new ChartPanel(chart);
            chartHolder.add(chartPanel);
            chartHolder.setVisible(true);
            chartPanel.setVisible(true);
            // Inset 2 pixels on each side: with the holder at 720 by 313, the panel gets bounds
            // (2, 2, 716, 309).
            chartPanel.setBounds(2, 2, chartHolder.getWidth() - 4, chartHolder.getHeight() - 4);
            // Uses the spinner values as they stand now; later spinner changes go through
            // onMinTempChanged and onMaxTempChanged.
            chart.getXYPlot().getRangeAxis().setRange(Float.parseFloat(minTempSpinner.getValue().toString()), Float.parseFloat(maxTempSpinner.getValue().toString()));

            // Reset to 1 before connected is set, so the count starts over for each connection.
            TCN75.sampleCount = 1;

            // Set last, so connected becomes true only after TCN75.relayByte, the series and the
            // chart all exist. Any exception earlier in the try leaves it false.
            connected = true;
        } catch (Exception ex) {
            // Any exception from the list lookup to the chart setup ends here with a generic error
            // dialog; connected stays false.
            JOptionPane.showMessageDialog(null, Strings.Pool.get(5441), Strings.Pool.get(231), JOptionPane.ERROR_MESSAGE);
        }
    }

    private void deviceSelected(ActionEvent evt) {
    }

    private void celsiusSelected(ActionEvent evt) {
    }

    private void fahrenheitSelected(ActionEvent evt) {
    }

    private void clearTable(ActionEvent evt) {
        // Clear table values
        DefaultTableModel model = (DefaultTableModel) (dataTable.getModel());
        // With an empty table no dialog is shown.
        if (model.getRowCount() > 0) {
            // The title entry is shared with the relay warnings; any answer other than Yes leaves
            // the rows in place.
            if (JOptionPane.showConfirmDialog(null, Strings.Pool.get(4782), Strings.Pool.get(4820), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                while (model.getRowCount() > 0) {
                    // Always removes row 0 until none is left; 3 rows take 3 removals, each
                    // shifting the remaining rows up.
                    model.removeRow(0);
                }
            }
        }
    }

    private void fileNameEntered(ActionEvent evt) {
    }

    private void browseFileName(MouseEvent evt) {
        // Opened by a mouse event on the read-only fileNameField; cancelling leaves FileName and
        // the field unchanged.
        if (logFileChooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
            // Stored only in the in-memory settings object; this method does not call
            // saveParameters.
            settings.FileName = logFileChooser.getSelectedFile().getAbsolutePath();
            fileNameField.setText(settings.FileName);
        }
    }

    private void showAbout(ActionEvent evt) {
        // The text is a hard-coded literal, not a resource entry, shown as a warning dialog with
        // no parent frame; showAboutBox opens the separate about window.
        javax.swing.JOptionPane.showMessageDialog(null,
                "Northwind USB 4 Relay Recorder\nVersion: 1.0 / 23 Jan 2013\nVendor: Northwind Boards Inc\nWeb site: www.northwind.example\n"
                + " \nThis software is free but must be used only with devices\n"
                + "manufactured by Northwind Boards Inc.\n"
                + "Using of this software (and its versions) with devices which \n"
                + "are not manufactured by Northwind Boards Inc \n"
                + "is not allowed. \n"
                + "This program can be distributed only by Northwind\n"
                + "Boards Inc or by third parities but only with permission \n"
                + "from Northwind Boards Inc.\n"
                + "This program may send information to northwind database in \n"
                + "order to chek if the the hardware device (relay board) is\n"
                + "manufactured by northwind.\n"
                + "By using the software you are agree withe the above terms.\n", Strings.Pool.get(4773), javax.swing.JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Opens the about box. The File menu's action item takes this action from the view's action
     * map by entry 4498, the name given here.
     */
    @Action(name = "4498")
    public void showAboutBox() {
        // The box is parented to the view's frame and centred on it; SingleFrameApplication.show
        // then displays it.
        JalteLinAboutBox aboutBox = new JalteLinAboutBox(getFrame());
        aboutBox.setLocationRelativeTo(getFrame());
        ((SingleFrameApplication) getApplication()).show(aboutBox);
    }

    // Accessors used by the listener classes of this view

    static final int setBusyIconIndex(JalteLinView view, int busyIconIndex) {
        // Returns the value it stores, so a caller can assign the next frame index and use it in
        // one expression.
        view.busyIconIndex = busyIconIndex;
        return busyIconIndex;
    }

    static final int getBusyIconIndex(JalteLinView view) {
        return view.busyIconIndex;
    }

    static final Icon[] getBusyIcons(JalteLinView view) {
        // Returns the array itself, not a copy, so writes through it change the view's frames.
        return view.busyIcons;
    }

    static final JLabel getStatusIconLabel(JalteLinView view) {
        return view.statusIconLabel;
    }

    static final Timer getBusyIconTimer(JalteLinView view) {
        // Returns the timer built in the constructor; this class never starts or stops it itself.
        return view.busyIconTimer;
    }

    static final Icon getIdleIcon(JalteLinView view) {
        return view.idleIcon;
    }

    static final Timer getMessageTimer(JalteLinView view) {
        return view.messageTimer;
    }

    static final void invokeTurnRelay2On(JalteLinView view, ActionEvent evt) {
        // These static invoke methods let listener classes outside this view reach the private
        // handlers through a view reference.
        view.turnRelay2On(evt);
    }

    static final void invokeTurnRelay2Off(JalteLinView view, ActionEvent evt) {
        view.turnRelay2Off(evt);
    }

    static final void invokeTurnRelay4On(JalteLinView view, ActionEvent evt) {
        view.turnRelay4On(evt);
    }

    static final void invokeTurnRelay4Off(JalteLinView view, ActionEvent evt) {
        view.turnRelay4Off(evt);
    }

    static final void invokeTurnRelay6On(JalteLinView view, ActionEvent evt) {
        view.turnRelay6On(evt);
    }

    static final void invokeTurnRelay6Off(JalteLinView view, ActionEvent evt) {
        view.turnRelay6Off(evt);
    }

    static final void invokeTurnRelay8On(JalteLinView view, ActionEvent evt) {
        view.turnRelay8On(evt);
    }

    static final void invokeTurnRelay8Off(JalteLinView view, ActionEvent evt) {
        view.turnRelay8Off(evt);
    }

    static final void invokeTurnAllOn(JalteLinView view, ActionEvent evt) {
        view.turnAllOn(evt);
    }

    static final void invokeTurnAllOff(JalteLinView view, ActionEvent evt) {
        view.turnAllOff(evt);
    }

    static final void invokeOnSampleCountChanged(JalteLinView view, ChangeEvent evt) {
        view.onSampleCountChanged(evt);
    }

    static final void invokeOnMinTempChanged(JalteLinView view, ChangeEvent evt) {
        view.onMinTempChanged(evt);
    }

    static final void invokeOnMaxTempChanged(JalteLinView view, ChangeEvent evt) {
        view.onMaxTempChanged(evt);
    }

    static final void invokeApplySettings(JalteLinView view, ActionEvent evt) {
        view.applySettings(evt);
    }

    static final void invokeCelsiusSelected(JalteLinView view, ActionEvent evt) {
        view.celsiusSelected(evt);
    }

    static final void invokeFahrenheitSelected(JalteLinView view, ActionEvent evt) {
        view.fahrenheitSelected(evt);
    }

    static final void invokeDeviceSelected(JalteLinView view, ActionEvent evt) {
        view.deviceSelected(evt);
    }

    static final void invokeDisconnect(JalteLinView view, ActionEvent evt) {
        view.disconnect(evt);
    }

    static final void invokeConnectDevice(JalteLinView view, ActionEvent evt) {
        view.connectDevice(evt);
    }

    static final void invokeRefreshDevices(JalteLinView view, ActionEvent evt) {
        view.refreshDevices(evt);
    }

    static final void invokeExportTable(JalteLinView view, ActionEvent evt) {
        view.exportTable(evt);
    }

    static final void invokeClearTable(JalteLinView view, ActionEvent evt) {
        view.clearTable(evt);
    }

    static final void invokeBrowseFileName(JalteLinView view, MouseEvent evt) {
        view.browseFileName(evt);
    }

    static final void invokeFileNameEntered(JalteLinView view, ActionEvent evt) {
        view.fileNameEntered(evt);
    }

    /**
     * Same name as the private instance method, but static with a view parameter; Java chooses by
     * parameter list, so view.showAbout(evt) calls the private one.
     */
    static final void showAbout(JalteLinView view, ActionEvent evt) {
        view.showAbout(evt);
    }
}

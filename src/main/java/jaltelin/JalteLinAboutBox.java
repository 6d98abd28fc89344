/*
 * Builds the application's modal about dialog: the constructor runs initComponents and then makes
 * the close button the default button. All texts, fonts and the icon come from the framework's
 * ResourceMap for this class, with each key taken from StringHolder.strings. The close button's
 * action comes from an ActionMap bound to this instance, so clicking it calls closeAboutBox on
 * this dialog. A GroupLayout puts the image on the left and the labels, text area and button in a
 * column to its right, and pack fixes the size.
 */
package jaltelin;

import java.awt.Frame;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The application's about box.
 */
public class JalteLinAboutBox extends JDialog {

    /**
     * Creates a new AboutBox.
     * @param parent the owner frame
     */
    public JalteLinAboutBox(Frame parent) {
        super(parent);
        initComponents();
        // This must follow initComponents, since closeButton is null until then; pressing Enter
        // anywhere in the dialog then fires the close action.
        getRootPane().setDefaultButton(closeButton);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Only closeButton, scrollPane and textArea are kept in fields; every label is local and
        // stays reachable only through the content pane.
        closeButton = new JButton();
        JLabel appTitleLabel = new JLabel();
        JLabel versionLabel = new JLabel();
        JLabel versionString = new JLabel();
        JLabel appVendorLabel = new JLabel();
        JLabel appVendor = new JLabel();
        JLabel appHomepageLabel = new JLabel();
        JLabel appHomepage = new JLabel();
        JLabel appDescLabel = new JLabel();
        JLabel imageLabel = new JLabel();
        JLabel appDesc = new JLabel();
        JLabel jLabel1 = new JLabel();
        scrollPane = new JScrollPane();
        textArea = new JTextArea();
        
        // getInstance returns the running application object, and the resource map is scoped to
        // this class, so keys resolve against this dialog's resources.
        JalteLinApp app = Application.getInstance(JalteLinApp.class);
        ResourceMap resourceMap = app.getContext().getResourceMap(JalteLinAboutBox.class);

        // Closing the window frees the dialog in the same way that the close button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(resourceMap.getString(StringHolder.strings.get(7020))); // NOI18N
        // While shown, the modal dialog blocks input to other windows of the owner.
        setModal(true);
        // Component names give the framework a key for each component, so each name set below
        // should stay unique within the dialog.
        setName(StringHolder.strings.get(7026)); // NOI18N
        setResizable(false);

        // Passing this binds the @Action methods of this class to this dialog instance.
        ActionMap actionMap = Application.getInstance(JalteLinApp.class).getContext().getActionMap(JalteLinAboutBox.class, this);
        // setAction also takes the button's text and other properties from the action, so they are
        // not set separately.
        closeButton.setAction(actionMap.get(StringHolder.strings.get(7035))); // NOI18N
        closeButton.setName(StringHolder.strings.get(7049)); // NOI18N

        // OR-ing BOLD into the current style keeps any italic, and the size grows by 4 points, for
        // example 12 to 16.
        appTitleLabel.setFont(appTitleLabel.getFont().deriveFont(appTitleLabel.getFont().getStyle() | java.awt.Font.BOLD, appTitleLabel.getFont().getSize()+4));
        // The empty argument array means no values are substituted into the string.
        appTitleLabel.setText(resourceMap.getString(StringHolder.strings.get(161), new Object[0])); // NOI18N
        appTitleLabel.setName(StringHolder.strings.get(7061)); // NOI18N

        // The captions in the left column are bold and their values are plain.
        versionLabel.setFont(versionLabel.getFont().deriveFont(versionLabel.getFont().getStyle() | java.awt.Font.BOLD));
        versionLabel.setText(resourceMap.getString(StringHolder.strings.get(7075), new Object[0])); // NOI18N
        versionLabel.setName(StringHolder.strings.get(7093)); // NOI18N

        versionString.setText(resourceMap.getString(StringHolder.strings.get(7106), new Object[0])); // NOI18N
        versionString.setName(StringHolder.strings.get(7126)); // NOI18N

        appVendorLabel.setFont(appVendorLabel.getFont().deriveFont(appVendorLabel.getFont().getStyle() | java.awt.Font.BOLD));
        appVendorLabel.setText(resourceMap.getString(StringHolder.strings.get(7142), new Object[0])); // NOI18N
        appVendorLabel.setName(StringHolder.strings.get(7159)); // NOI18N

        appVendor.setText(resourceMap.getString(StringHolder.strings.get(7171), new Object[0])); // NOI18N
        appVendor.setName(StringHolder.strings.get(7190)); // NOI18N

        appHomepageLabel.setFont(appHomepageLabel.getFont().deriveFont(appHomepageLabel.getFont().getStyle() | java.awt.Font.BOLD));
        appHomepageLabel.setText(resourceMap.getString(StringHolder.strings.get(7205), new Object[0])); // NOI18N
        appHomepageLabel.setName(StringHolder.strings.get(7224)); // NOI18N

        appHomepage.setText(resourceMap.getString(StringHolder.strings.get(7238), new Object[0])); // NOI18N
        appHomepage.setName(StringHolder.strings.get(7259)); // NOI18N

        // Unlike the other captions, appDescLabel stays plain; it is the full-width line under the
        // title.
        appDescLabel.setText(resourceMap.getString(StringHolder.strings.get(7276), new Object[0])); // NOI18N
        appDescLabel.setName(StringHolder.strings.get(7294)); // NOI18N

        imageLabel.setIcon(resourceMap.getIcon(StringHolder.strings.get(7307))); // NOI18N
        imageLabel.setName(StringHolder.strings.get(7323)); // NOI18N

        // Names aside, appDesc is the bold caption in the last two-column row, and jLabel1 is its
        // value.
        appDesc.setFont(appDesc.getFont().deriveFont(appDesc.getFont().getStyle() | java.awt.Font.BOLD));
        appDesc.setText(resourceMap.getString(StringHolder.strings.get(7334), new Object[0])); // NOI18N
        appDesc.setName(StringHolder.strings.get(7354)); // NOI18N

        jLabel1.setText(resourceMap.getString(StringHolder.strings.get(7369), new Object[0])); // NOI18N
        jLabel1.setName(StringHolder.strings.get(7392)); // NOI18N

        scrollPane.setName(StringHolder.strings.get(3688)); // NOI18N

        // The 20 columns and 5 rows only set a preferred size; the vertical layout below fixes the
        // scroll pane at 150 pixels high.
        textArea.setColumns(20);
        // The text is read-only, but it can still be selected and copied.
        textArea.setEditable(false);
        textArea.setFont(resourceMap.getFont(StringHolder.strings.get(7410))); // NOI18N
        textArea.setRows(5);
        textArea.setText(resourceMap.getString(StringHolder.strings.get(7426), new Object[0])); // NOI18N
        textArea.setName(StringHolder.strings.get(7442)); // NOI18N
        // The text area sits inside the scroll pane, so text longer than the fixed height scrolls
        // instead of growing the dialog.
        scrollPane.setViewportView(textArea);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the image comes first and is followed by an 18 pixel gap and a column; the
        // scroll pane and description stretch from 425 pixels, and the close button has no
        // alignment of its own, so it takes the group's TRAILING alignment and sits at the right
        // edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(imageLabel)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(scrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE)
                    .addComponent(appTitleLabel, GroupLayout.Alignment.LEADING)
                    .addComponent(appDescLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 425, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(appDesc)
                            .addComponent(versionLabel)
                            .addComponent(appVendorLabel)
                            .addComponent(appHomepageLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(versionString)
                            .addComponent(appVendor)
                            .addComponent(appHomepage)
                            .addComponent(jLabel1)))
                    .addComponent(closeButton))
                .addContainerGap())
        );
        // Vertically, the image spans the full height with a preferred height of 391, while the
        // right column stacks its rows; each caption and value pair shares a baseline, and a 62
        // pixel gap ends the column.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(imageLabel, GroupLayout.PREFERRED_SIZE, 391, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(appTitleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(appDescLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(versionLabel)
                    .addComponent(versionString))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(appVendorLabel)
                    .addComponent(appVendor))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(appHomepageLabel)
                    .addComponent(appHomepage))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(appDesc)
                    .addComponent(jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton)
                .addGap(62, 62, 62))
        );

        // Because the dialog is not resizable, the size that pack computes from the layout is its
        // final size.
        pack();
    }

    /**
     * Closes the about box. Its button takes this action from the action map by entry 7035, the
     * name given here.
     */
    @Action(name = "7035")
    public void closeAboutBox() {
        // Disposing hides the dialog and releases it, so setVisible returns to whoever opened the
        // modal box.
        dispose();
    }

    private JButton closeButton;
    private JScrollPane scrollPane;
    private JTextArea textArea;
    
}

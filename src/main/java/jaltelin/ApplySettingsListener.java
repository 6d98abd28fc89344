/*
 * Forwards each action event, together with the view stored at construction, to
 * JalteLinView.invokeApplySettings, which does the work.
 */
package jaltelin;

class ApplySettingsListener implements java.awt.event.ActionListener {

    ApplySettingsListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeApplySettings(adaptee, e);
    }
    final JalteLinView adaptee;
}

/*
 * Forwards each action event, together with the view stored at construction, to
 * JalteLinView.invokeDisconnect, which does the work.
 */
package jaltelin;

class DisconnectListener implements java.awt.event.ActionListener {

    DisconnectListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeDisconnect(adaptee, e);
    }
    final JalteLinView adaptee;
}

/*
 * Forwards each action event, together with the view stored at construction, to
 * JalteLinView.invokeClearTable, which does the work.
 */
package jaltelin;

class ClearTableListener implements java.awt.event.ActionListener {

    ClearTableListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeClearTable(adaptee, e);
    }
    final JalteLinView adaptee;
}

package jaltelin;

/**
 * Forwards each action event, with this adaptee, to the view's invokeExportTable handler.
 */
class ExportTableListener implements java.awt.event.ActionListener {

    ExportTableListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    public final void actionPerformed(java.awt.event.ActionEvent e) {
        JalteLinView.invokeExportTable(adaptee, e);
    }
    final JalteLinView adaptee;
}

/*
 * Forwards every mouse click, whatever the button or click count, to
 * JalteLinView.invokeBrowseFileName with the view given at construction.
 */
package jaltelin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FileFieldMouseListener extends MouseAdapter {

    FileFieldMouseListener(JalteLinView adaptee) {
        this.adaptee = adaptee;
    }
    @Override
    public final void mouseClicked(MouseEvent e) {
        JalteLinView.invokeBrowseFileName(adaptee, e);
    }
    final JalteLinView adaptee;
}

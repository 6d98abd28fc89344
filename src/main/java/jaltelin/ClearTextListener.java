/*
 * On each action event, empties the text of the static status label that JalteLinView holds.
 */
package jaltelin;

class ClearTextListener implements java.awt.event.ActionListener {

   ClearTextListener(JalteLinView adaptee) {
      this.adaptee = adaptee;
   }

   public final void actionPerformed(java.awt.event.ActionEvent e) {
      JalteLinView.statusLabel.setText("");
   }
   final JalteLinView adaptee;
}

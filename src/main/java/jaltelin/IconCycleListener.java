/*
 * On each action event, advances the view's busy-icon index by one, wrapping to 0 after the last,
 * and shows that icon on the status icon label; with 15 icons, index 14 steps to 0.
 */
package jaltelin;

class IconCycleListener implements java.awt.event.ActionListener {

   IconCycleListener(JalteLinView adaptee) {
      this.adaptee = adaptee;
   }
   public final void actionPerformed(java.awt.event.ActionEvent e) {
      JalteLinView
         .setBusyIconIndex(adaptee, (JalteLinView.getBusyIconIndex(adaptee) + 1) % JalteLinView.getBusyIcons(adaptee).length);
      JalteLinView.getStatusIconLabel(adaptee)
             .setIcon(JalteLinView.getBusyIcons(adaptee)[JalteLinView.getBusyIconIndex(adaptee)]);
   }
   final JalteLinView adaptee;
}

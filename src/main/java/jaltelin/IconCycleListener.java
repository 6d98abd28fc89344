package jaltelin;

class IconCycleListener implements java.awt.event.ActionListener {

   IconCycleListener(JalteLinView adaptee) {
      this.adaptee = adaptee;
   }
   public final void actionPerformed(java.awt.event.ActionEvent e) {
      // Advances the index modulo the icon count, so with four icons it runs 0, 1, 2, 3 and back
      // to 0.
      JalteLinView
         .setCommitCount(adaptee, (JalteLinView.getCommitCount(adaptee) + 1) % JalteLinView.getStateIcons(adaptee).length);
      JalteLinView.getStatusLabel(adaptee)
             .setIcon(JalteLinView.getStateIcons(adaptee)[JalteLinView.getCommitCount(adaptee)]);
   }
   final JalteLinView adaptee;
}

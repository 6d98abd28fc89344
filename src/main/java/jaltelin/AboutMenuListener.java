/*
 * Forwards a menu action, together with the view given at construction, to JalteLinView.showAbout.
 */
package jaltelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AboutMenuListener implements ActionListener
{
	final JalteLinView view;

	AboutMenuListener (final JalteLinView view)
	{
		this.view = view;
	}

	@Override public final void actionPerformed (final ActionEvent event)
	{
		JalteLinView.showAbout(view, event);
	}
}

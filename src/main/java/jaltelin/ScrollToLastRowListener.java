/*
 * Scrolls the static data table so that its last row is visible each time the listened component
 * is resized.
 */
package jaltelin;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ScrollToLastRowListener extends ComponentAdapter
{
	final JalteLinView view;

	ScrollToLastRowListener (final JalteLinView view)
	{
		this.view = view;
	}

	@Override public final void componentResized (final ComponentEvent e)
	{
		JalteLinView.dataTable.scrollRectToVisible
			(
				JalteLinView.dataTable.getCellRect
					(
						JalteLinView.dataTable.getRowCount() - 1,
						0,
						true
					)
			);
	}
}

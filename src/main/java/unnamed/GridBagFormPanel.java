package unnamed;

import javax.swing.JPanel;

/**
 * Base of the data entry panels: a plain panel in the forms' background colour.
 */
public abstract class GridBagFormPanel extends JPanel {

	public GridBagFormPanel() {
		// Subclasses get this background even if they set no colour of their own.
		setBackground(ColorPalette.lightBlue);
	}
}

/*
 * A table cell renderer whose painting only fills its bounds with the stored background color,
 * drawing no text.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.table.DefaultTableCellRenderer;

public class ColorCellRenderer extends DefaultTableCellRenderer 
{
	private Color background;

	public void paint(Graphics g) 
	{
		g.setColor(background);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	public void setColor(Color color) 
	{
		// A null color is ignored here, unlike setFillColor, which stores it.
		if (color != null)
			this.background = color;
	}

	public void setFillColor(Color background) 
	{
		this.background = background;
	}
}

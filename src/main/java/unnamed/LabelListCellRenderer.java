/*
 * A list cell renderer that reuses one opaque label for every cell. It takes each cell's text from
 * the subclass's getLabel and colors selected cells white on blue and all others black on white.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public abstract class LabelListCellRenderer extends JLabel implements ListCellRenderer
{
	public abstract String getLabel(Object value);
	
	public LabelListCellRenderer()
	{
		setOpaque(true);
	}
	
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellhasFocus)
	{
		setText(getLabel(value));
		setBackground(isSelected ? Color.blue : Color.white);
		setForeground(isSelected ? Color.white : Color.black);
		return this;
	}
}

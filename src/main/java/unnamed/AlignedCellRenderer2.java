/*
 * Renders table cells with a fixed white background and black text, right-aligning the two column
 * indexes given at construction and left-aligning every other column.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class AlignedCellRenderer2 extends DefaultTableCellRenderer {
	private int firstRightColumn;
	private int secondRightColumn;

	public AlignedCellRenderer2( int firstRightColumn, int secondRightColumn ) {
		this.firstRightColumn = firstRightColumn;
		this.secondRightColumn = secondRightColumn;
	}

	@Override
	public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
		DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
		renderer.setBackground( Color.white );
		renderer.setForeground( Color.black );
		// The same renderer component is reused for every cell, so alignment is set on both
		// branches; otherwise one right-aligned cell would leave the cells painted after it
		// right-aligned.
		if( column == firstRightColumn || column == secondRightColumn ) {
			renderer.setHorizontalAlignment( JLabel.RIGHT );
		} else {
			renderer.setHorizontalAlignment( JLabel.LEFT );
		}
		return renderer;
	}

}

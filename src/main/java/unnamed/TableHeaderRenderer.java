package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * This class controls the look of a table's header.
 */
public class TableHeaderRenderer extends DefaultTableCellRenderer
{
  @Override
  public Component getTableCellRendererComponent( JTable table, Object object, boolean isSelected, boolean hasFocus, int row, int column )
  {
    // sets the text of the renderer
    setText( object.toString() );
    // changes the alignment of the header
    setHorizontalAlignment( SwingConstants.LEFT );
    // sets the border of the header
    setBorder( UIManager.getBorder( "TableHeader.cellBorder" ) );
    // sets the font of the header text
    setFont( UIManager.getFont( "TableHeader.font" ) );

    return this;
  }
}

/*
 * Currency renderer that draws TextValue cells, the cell type the totals models use for their
 * subtotal and total rows, differently from ordinary cells.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class TotalRowRenderer2 extends CurrencyCellRenderer
{
    public TotalRowRenderer2()
    {
    }

    public TotalRowRenderer2( int currencyColumn )
    {
        super( currencyColumn );
    }

    public Component getTableCellRendererComponent( JTable table, Object value,
						   boolean isSelected, boolean hasFocus,
        int row, int column )
    {
        // Any other value gets the plain CurrencyCellRenderer look.
        if ( ! ( value instanceof TextValue ) )
            return super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
        
        DefaultTableCellRenderer r = (DefaultTableCellRenderer)super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column);
        r.setBackground( Color.lightGray );
        r.setForeground( Color.black );
        r.setHorizontalAlignment( JLabel.RIGHT );

        // Example: with currency column 6, column 6 shows the total text, column 5 shows "Total:"
        // and every other column is blank, all on light gray and right aligned.
        if ( column == getCurrencyColumn() )
        {
            r.setText(   ((TextValue)value).getValue());
        }
        else if ( column == (getCurrencyColumn() - 1) ) // could make this more generic i.e. ask column for label
        {
            r.setText("Total:" );
        }
        else
        {
            r.setText( "" );
        }
        return r;
    }
}

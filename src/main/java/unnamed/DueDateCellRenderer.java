/*
 * Renders the cells of a host table. Column 0 shows a color swatch taken from the row's code.
 * Column 1 turns a day offset into words. Other columns keep the default text. Every cell except
 * column 0 is recolored by whether the host table has that row selected.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class DueDateCellRenderer extends DefaultTableCellRenderer {
  final  ColorCodeTable tableHost;
    DueDateCellRenderer(ColorCodeTable host) {
       
        super();
        this.tableHost=host;
    }
    @Override
    public Component getTableCellRendererComponent(
            JTable table,
            Object value,boolean isSelected,boolean hasFocus,int row,int column) {
        // The superclass sets up the shared label with the value's text, and the code below may
        // overwrite that text and the colors.
        Component comp=super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
        DefaultTableCellRenderer def=(DefaultTableCellRenderer)comp;
 if(column==0)
 {
       
       // Column 0 returns a new swatch renderer colored from the host's code for this row, so it
       // skips the selection coloring further down.
       ColorCellRenderer crenderer=new ColorCellRenderer();
        crenderer.setColor((tableHost.getCodeAt(row)).getColor());
         return crenderer;
       
 }
        else if(column==1)
        {
            //format the day offset as readable text
            if(!value.toString().equals("NSF"))
            {
            // Every value other than "NSF" must be an integer string. For example, "0" becomes "On
            // time" and "7" becomes "up to 7 days late". Integer.MAX_VALUE and MIN_VALUE mean
            // "Latest" and "Earliest". "NSF" keeps the superclass text.
            if(value.toString().equals("0"))
            {
                def.setText("On time");
            }
            else if(Integer.toString(Integer.MAX_VALUE).equals(value.toString()))
            {
                def.setText("Latest");
            }
             else if(Integer.toString(Integer.MIN_VALUE).equals(value.toString()))
            {
                def.setText("Earliest");
            }
            else if(Integer.parseInt(value.toString())>0)
            {
                def.setText( "up to "+value.toString() +" days late");
            }
            else if(Integer.parseInt(value.toString())<0)
            {
             // Multiplying by -1 shows the size of the offset, so "-3" becomes "up to 3 days
             // early".
             def.setText( "up to "+Integer.parseInt(value.toString())*-1+" days early");
            }
            }
        }
        
        // This replaces the colors the superclass chose from isSelected, using the host table's
        // own row selection instead.
        if(tableHost.getTable().isRowSelected(row))
         {
              def.setForeground(Color.white);
              def.setBackground(ColorPalette.selectionBackground);
         } else
         {
             def.setForeground(Color.black);
              def.setBackground(Color.white);
         }
       return def;
        
    }
}

/*
 * Appends one total row to an invoice table by summing column 3, which configureColumns casts to
 * Double for every row. An empty table still gets a total row of 0, and the total row repeats the
 * same formatted sum in all four of its cells.
 */
package unnamed;

import java.util.Vector;

public class AmountTotalTableModel extends InvoiceTableModel
{
     public AmountTotalTableModel(Object[][] data)
     {
       super(data);
     }

     public void configureColumns()
     {
         double payableAmount = 0;
         if (this.getRowCount() <= 0)
         {
             addTotalRow(payableAmount);
             return;
         }
         Vector rows = this.getDataVector();

         for (int i = 0; i < rows.size(); i++)
         {
             Vector row = (Vector)rows.elementAt(i);
             payableAmount += ((Double)row.elementAt(3)).doubleValue();
         }
         addTotalRow(payableAmount);
     }


     private void addTotalRow(double payableAmount)
     {
         Vector totalRow = new Vector();
         for ( int i = 0; i < 4; i++ )
             totalRow.add( new TextValue( MoneyFormat.format(payableAmount) ) );
         this.addRow(totalRow);

     }


}

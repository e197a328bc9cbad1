/*
 * Totals table of amounts due. After rows are loaded, it inserts a subtotal row after each run of
 * consecutive rows with the same tenant name in column 3, and ends with a total row for the last
 * run.
 */
package unnamed;

import java.util.Vector;

public class TenantTotalsTableModel2 extends TotalsTableModel5
{
    public TenantTotalsTableModel2( Object[][] rows )
    {
        super( rows );
    }
 
    public String[] getColumnNames()
    {
        return new String[] { "DateDue", "Description", "Category", "TenantName", "BuildingName", "Unit", "AmountDue", };
    }

    public void configureColumns()
    {
        double total = 0.0;

        if(  getRowCount() <= 0 )
        {
            addTotalRow( total );
            return;
        }

        Vector dataVector = getDataVector();

        Vector r = (Vector)dataVector.elementAt( 0 );
        String oldName = (String)r.elementAt( 3 );

        int numberAdded = 0;
        int size = dataVector.size();

        for( int n = 0; n < size; n++ )
        {
            // Inserts shift later rows down, so rows are read at n + numberAdded. The size was
            // taken before the loop, so subtotal rows are not revisited.
            r = (Vector)dataVector.elementAt( n + numberAdded );
            double amount = MoneyFormat.parseAmount( r.elementAt( 6 ).toString() );

            String name = (String)r.elementAt( 3 );

            // Example: rows X 100, X 50, Y 20 insert a row showing 150 above the Y row and leave
            // 20 for the closing row.
            if ( ! oldName.equals( name ) )
            {
                Vector row = new Vector();
                for( int m = 0; m < 7; m++ )
                {
                    row.add( new TextValue() );
                }

                row.setElementAt( new TextValue( MoneyFormat.format(total) ), 6 );

                insertRow( n + numberAdded++, row );

                oldName = name;
                total = amount;
            }
            else
            {
                total += amount;
            }
        }

        addTotalRow( total );
    }

    /**
     * Builds seven blank TextValue cells with the formatted total in column 6 and appends the row
     * at the end.
     */
    protected void addTotalRow( double total )
    {
        Vector row = new Vector();

        for( int m = 0; m < 7; m++ )
        {
            row.add( new TextValue() );
        }

        row.setElementAt( new TextValue( MoneyFormat.format(total) ), 6 );
        addRow( row );
    }
}

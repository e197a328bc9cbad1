/*
 * Totals table of account entries. Once rows are loaded, it inserts a subtotal row after each run
 * of consecutive rows that share the account in column 8, then adds a closing total row through
 * the inherited addTotalRow. Amounts are parsed back from their formatted text in columns 5 to 7.
 */
package unnamed;

import java.util.Vector;

public class AccountTableModel extends TotalsTableModel5
{
    public AccountTableModel(Object[][] rows)
    {
        super(rows);
    }

    public String[] getColumnNames()
    {
        return new String[] { "Account", "DateDue", "DatePaid", "Description", "Category", "AmountDue", "AmountPaid", "AmountRemaining", "Account Object", };
    }

    public int getColumnCount()
    {
        return 9;
    }

    public int getAmountDueColumn()
    {
        return 5;
    }

    public int getAmountPaidColumn()
    {
        return 6;
    }

    public int getAmountRemainingColumn()
    {
        return 7;
    }

    public void configureColumns()
    {
        double totalAmount = 0.0;
        double totalPaid   = 0.0;
        double totalRemaining    = 0.0;

        // An empty table still gets a total row, with all three sums at zero.
        if ( getRowCount() <= 0 )
        {
            addTotalRow( totalAmount, totalPaid, totalRemaining );
            return;
        }

        Vector dataVector = getDataVector();

        // The first row's account seeds the comparison, so no subtotal row is inserted above the
        // first row.
        Vector r = (Vector)dataVector.elementAt( 0 );
        AddressInfo oldAccount = (AddressInfo)r.elementAt( 8 );

        int numberAdded = 0;
        // The size is taken before the loop, so inserted subtotal rows are not visited. Each
        // insert shifts later rows down one, which is why rows are read at n + numberAdded.
        int size = dataVector.size();

        for( int n = 0; n < size; n++ )
        {
            r = (Vector)dataVector.elementAt( n + numberAdded );

            double unitTotal       = MoneyFormat.parseAmount( r.elementAt( 5 ).toString() );
            double totalAmountPaid = MoneyFormat.parseAmount( r.elementAt( 6 ).toString() );
            double totalAmountRem  = MoneyFormat.parseAmount( r.elementAt( 7 ).toString() );

            AddressInfo category = (AddressInfo)r.elementAt(8);

            // Only adjacent rows are grouped. Example: due amounts A 10, A 20, B 5 give, at the B
            // row, a subtotal row showing 30 inserted just above it; the sums then restart at 5.
            if ( ! oldAccount.equals( category ) )
            {
                Vector row = new Vector();

                for( int m = 0; m < 9; m++ )
                {
                    row.add( new TextValue(MoneyFormat.format( totalPaid )) ) ;
                }
                
                row.setElementAt( new TextValue( MoneyFormat.format(totalAmount) ),   getAmountDueColumn()  );
                row.setElementAt( new TextValue( MoneyFormat.format(totalPaid) ),     getAmountPaidColumn() );
                row.setElementAt( new TextValue( MoneyFormat.format(totalRemaining) ), getAmountRemainingColumn() );

                insertRow( n + numberAdded++, row );

                oldAccount = category;

                totalAmount  = unitTotal;
                totalPaid    = totalAmountPaid;
                totalRemaining     = totalAmountRem;
            }
            else
            {
                totalAmount  += unitTotal;
                totalPaid    += totalAmountPaid;
                totalRemaining     += totalAmountRem;
            }
        }

        // The last run never gets an inserted subtotal; its sums go to the closing total row
        // instead.
        addTotalRow( totalAmount, totalPaid, totalRemaining );
    }
}

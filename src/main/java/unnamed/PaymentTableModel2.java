/*
 * Configurable table model for payments with eight fixed headings. configureColumns is empty, so
 * no subtotal or total rows are added.
 */
package unnamed;

public class PaymentTableModel2 extends ConfigurableTableModel
{
    public PaymentTableModel2( Object[][] rows )
    {
        super( rows );

    }
    public String[] getColumnNames()
    {
        return new String[] { "Building", "DateDue", "DatePaid", "Description", "Category",
                              "AmountDue", "AmountPaid", "AmountRemaining", };
    }

    public void configureColumns()
    {
    }
}

package unnamed;

/**
 * Four fixed columns of a receipt list seen from a tenant, with no extra column setup.
 */
public class ReceiptReportTable extends ConfigurableTableModel
{
    public ReceiptReportTable(Object[][] data)
    {
        super(data);
    }

    public String[] getColumnNames()
    {
        return new String[] { "Receipt #", "Receipt Date", "Landlord", "Total Receipt Amount" };
    }

    /**
     * Left empty so the columns keep their default setup.
     */
    public void configureColumns()
    {
    }
}

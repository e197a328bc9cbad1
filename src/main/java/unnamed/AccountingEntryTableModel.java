/*
 * Table model over a prebuilt Object[][] of accounting entries, naming eight columns from Unit
 * through AmountRemaining and adding no column configuration.
 */
package unnamed;

public class AccountingEntryTableModel extends ConfigurableTableModel
{

    public AccountingEntryTableModel(Object[][] data)
    {
        super(data);
    }

    @Override
    public String[] getColumnNames()
	{
        return new String[]{"Unit","DateDue","DatePaid","Description","Category","AmountDue","AmountPaid","AmountRemaining"};

    }

    @Override
    public void configureColumns()
    {
       
    }
}

/*
 * Table model with four fixed receipt columns; configureColumns is empty, so no rows or column
 * settings are added.
 */
package unnamed;

public class ReceiptTableModel extends ConfigurableTableModel
{
    public ReceiptTableModel(Object[][] data)
    {
        super(data);
    }

    public String[] getColumnNames()
    {
        String[] fieldNames = new String[] {  "Receipt #", "Receipt Date", "Tenant", "Total Receipt Amount" };
        return fieldNames;
    }

    public void configureColumns()
    {
    }
}

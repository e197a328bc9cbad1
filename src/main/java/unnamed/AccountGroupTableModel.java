/*
 * Adds subtotal rows to a table of charges. Rows are grouped by the Account column (index 3) and
 * the AmountDue column (index 7) is summed. configureColumns walks the rows once and inserts a
 * subtotal row in front of each row whose account differs from the previous row's. It ends with
 * addSubtotalRow for the last group, and an empty table gets a single subtotal of 0.
 */
package unnamed;

import java.util.Vector;

public class AccountGroupTableModel extends TotalsTableModel5
{
    public AccountGroupTableModel(Object[][] data)
    {
        super(data);
    }

    public String[] getColumnNames()
    {
        return new String[]{"DateDue", "Description", "Category", "Account", "TenantName", "BuildingName", "Unit", "AmountDue"};
    }

    public void configureColumns()
    {
        double subtotal = 0;
        if (this.getRowCount() <= 0)
        {
            addSubtotalRow(subtotal);
            return;
        }
        Vector rows = this.getDataVector();
        String currentGroup = (String)((Vector)rows.elementAt(0)).elementAt(3);
        // Each inserted subtotal shifts later rows down by one, so the loop runs over the original
        // rowsSize and adds this count to i. Example: accounts A, A, B with amounts 10, 20, 5
        // insert a 30 row at index 2, B moves to index 3, and the closing row holds 5.
        int addedToSize = 0;
        for (int i = 0, rowsSize = rows.size(); i < rowsSize; i++)
        {
            Vector row = (Vector)rows.elementAt(i + addedToSize);
            double lastCharge = MoneyFormat.parseAmount((row.elementAt(7).toString()));
            String rowGroup = (String)row.elementAt(3);
            // Only adjacent rows share a subtotal, so the data must already be ordered by account.
            if (!currentGroup.equals(rowGroup))
            {
                Vector totalRow = new Vector();
                for (int j = 0; j < 8; j++)
                    totalRow.add(new TextValue());
                totalRow.setElementAt(new TextValue(MoneyFormat.format(subtotal)), 7);
                insertRow(i + addedToSize++, totalRow);
                currentGroup = rowGroup;
                subtotal = lastCharge;
            }
            else
                subtotal += lastCharge;
        }
        addSubtotalRow(subtotal);
    }

    protected void addSubtotalRow(double subtotal)
    {
        Vector totalRow = new Vector();
        for (int i = 0; i < 8; i++)
            totalRow.add(new TextValue());
        totalRow.setElementAt(new TextValue(MoneyFormat.format(subtotal)), 7);
        this.addRow(totalRow);
    }
}

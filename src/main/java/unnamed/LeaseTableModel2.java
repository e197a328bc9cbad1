/*
 * Report table model that only fixes six lease column headings; rows pass straight to
 * ReportTableModel.
 */
package unnamed;

public class LeaseTableModel2 extends ReportTableModel
{
    public LeaseTableModel2( Object[][] rows )
    {
        super( rows );
    }

    public String[] getColumnNames()
    {
        return new String[] { "Start Date", "End Date", "Tenant", "Unit",
            "Security Deposit", "Amount", };
    }
}

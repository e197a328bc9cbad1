/*
 * Table panel that lists account entries, either for all tenants or for one building id, as date,
 * description and signed amount. The PaymentEntry itself sits in a hidden fourth column, so
 * installHeaderListener can return the entries behind the selected rows. loadData does nothing;
 * the rows come from createRows.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JTable;

class BuildingLeaseTablePanel extends SortableTablePanel
{

    public BuildingLeaseTablePanel(ItemSelectionDialog dialog)
    {
        super("2205061242am");
        buildingId = -1;
        owner = dialog;
    }

    @Override
    public Object[] createHeaders()
    {
        return ItemSelectionDialog.columnNames;
    }

    @Override
    public void loadData()
    {
    }

    public void setBuildingId(int id)
    {
        buildingId = id;
    }

    @Override
    public Object[][] createRows() throws ReportException2
    {
        // A buildingId of -1, set by the constructor, means no filter. Both queries receive
        // DateUtil.getMinDate() as both start and end.
        if(buildingId == -1)
            leases = AccountEntryQuery.findInRange(DateUtil.getMinDate(), DateUtil.getMinDate());
        else
            leases = AccountEntryQuery.findByTenantInRange(buildingId, DateUtil.getMinDate(), DateUtil.getMinDate());
        Object rows[][] = new Object[leases.size()][];
        for(int i = 0; i < leases.size(); i++)
        {
            PaymentEntry paymententry = (PaymentEntry)leases.elementAt(i);
            String s = paymententry.getAmountPaidFormatted();
            // An entry whose category type is 0 gets a leading minus, so 125.00 becomes -125.00. A
            // blank amount stays blank.
            if(paymententry.getCategory().getType() == 0 && !StringUtil.isBlank(s))
                s = "-" + s;
            rows[i] = (new Object[] {
                DateUtil.formatDate(paymententry.getDatePaid()), paymententry.getDescription(), s, paymententry
            });
        }

        return rows;
    }

    public Vector installHeaderListener()
    {
        JTable table = getTable();
        int selectedRows[] = table.getSelectedRows();
        Vector vector = new Vector();
        for(int i = 0; i < selectedRows.length; i++)
            vector.add((PaymentEntry)table.getModel().getValueAt(selectedRows[i], 3));

        return vector;
    }

    @Override
    public void configureRenderers()
    {
        super.configureRenderers();
        getTable().setDefaultRenderer(java.lang.Object.class, new ColumnAlignRenderer(2));
    }

    @Override
    public void configureColumns()
    {
        setColumnWidth(0, 75);
        setColumnWidth(1, 200);
        setColumnWidth(2, 75);
        // Column 3 holds the PaymentEntry. It is hidden from view but stays in the model, where
        // installHeaderListener reads it.
        hideColumn(3);
    }

    private int buildingId;
    private Vector leases;
    final ItemSelectionDialog owner;
}

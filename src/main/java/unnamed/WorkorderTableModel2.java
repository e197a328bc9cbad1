/*
 * Table model with thirteen columns describing workorder records (ReceiptRecord), built either
 * from a Vector of records or from one record wrapped in a one-element Vector. Ids are turned into
 * display names through DisplayNames while the rows are built.
 */
package unnamed;

import java.util.Vector;

/**
 * Table model with one row per workorder record; the comments column is
 * filled only when full details are requested.
 */
public class WorkorderTableModel2 extends ConfigurableTableModel
{
    /**
     * Wraps the single receipt so that it goes through the same row builder as a list.
     */
    public WorkorderTableModel2(ReceiptRecord receipt, boolean fullDetails)
    {
        this(wrapInList(receipt), fullDetails);
    }

    public WorkorderTableModel2(Object[][] rows)
    {
        super(rows);
    }

    public WorkorderTableModel2(Vector entries, boolean fullDetails)
    {
        super(buildRows(entries, fullDetails));
    }

    @Override
    public String[] getColumnNames()
    {
        return  new String[]{
                "Number",
                    "Date",
                    "Description",
                    "Status","Priority",
                    "Cost",
                    "Category",
                    "PaymentDueDate",
                    "Vendor",
                    "Tenant",
                    "Building",
                    "Unit",
                    "Workorder Comments",
                };
    }

    @Override
    public void configureColumns()
    {

    }

    private static Vector wrapInList(ReceiptRecord receipt)
    {
        Vector ids=new Vector(1);
        ids.add(receipt);
        return ids;
    }

    /**
     * Builds one 13-element row per record, in Vector order; the id becomes text, so record 42
     * shows as "42". A ReportException2 from a name lookup is logged and reported, and null is
     * then returned as the rows.
     */
    private static Object[][] buildRows(Vector entries, boolean fullDetails)
    {
        try
        {
            Object[][] rows = new Object[entries.size()][];

            for (int i = 0; i < entries.size(); i++)
            {
                rows[i] = new Object[13];
                ReceiptRecord record = (ReceiptRecord) entries.elementAt(i);
                rows[i][0] = Integer.toString(record.getId());
                rows[i][1] = record.getDate();
                rows[i][2] = record.getDescription();
                rows[i][3] = record.getStatusName();
                // The priority index picks the label from ReceiptRecord.priorityNames, so it must
                // lie within that array's bounds.
                rows[i][4] = ReceiptRecord.priorityNames[record.getPriorityIndex()];
                rows[i][5] = record.getCost();
                rows[i][6] = DisplayNames.categoryName(record.getCategoryId());
                rows[i][7] = record.getDueDate();
                rows[i][8] = DisplayNames.vendorName(record.getVendorId());
                rows[i][9] = DisplayNames.tenantName(record.getTenantId());
                rows[i][10] = DisplayNames.buildingName(record.getBuildingId());
                rows[i][11] = DisplayNames.unitName(record.getUnitId());
                rows[i][12] = fullDetails ? record.getComments() : "";
            }
            return rows;
        }catch(ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportException(e, true);
            return null;
        }
    }

}

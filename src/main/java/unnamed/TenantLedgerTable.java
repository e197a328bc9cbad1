/*
 * Shows the current tenant's payment events as a five-column table: status, date, description,
 * comments, and a hidden column holding the TenantEvent itself. Rows are built after sorting the
 * tenant's payment vector in place with ContactNameComparator, so the stored order changes too.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

import java.util.Collections;
import java.util.Date;
import java.util.Vector;

public class TenantLedgerTable extends TenantSelectableTable {

    private static String[] COLUMN_NAMES = {" ", "Date", "Description", "Comments", "data"};

    public TenantLedgerTable(TenantFormPanel tenantFormPanel2) {
        super(tenantFormPanel2, "2612051234am");
    }

    @Override
    public Object[][] createRows() {
        Tenant tenant = getTenant();
        if (tenant == null) {
            // Returns null rows when there is no tenant or no payment list.
            return null;
        }
        Vector vector = tenant.getPayments();
        if (vector == null) {
            return null;
        }
        // Sorting happens before copying, so row i matches element i of the sorted vector.
        sortEntries();
        Object[][] rowData = new Object[vector.size()][];
        for (int i = 0; i < vector.size(); i++) {
            TenantEvent event = (TenantEvent) vector.elementAt(i);
            rowData[i] = new Object[5];
            rowData[i][0] = event.getStatus();
            rowData[i][1] = event.getDate();
            rowData[i][2] = event.getDescription();
            rowData[i][3] = event.getComments();
            rowData[i][4] = event;
        }
        return rowData;
    }

    @Override
    public SortableTableModel createSortableModel(Object[][] rowData, Object headers[]) {
        return new ColumnSortableTableModel4(this, new ObjectTableModel(rowData, headers));
    }

    @Override
    public void configureRenderers() {
        super.configureRenderers();
        // Date cells, column 1, use DateCellRenderer.
        getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
    }

    @Override
    public void configureColumns() {
        super.configureColumns();
        setColumnWidth(1, 50);
        setColumnWidth(2, 200);
        setColumnWidth(3, 200);
        // Column 4 carries the event object and is hidden from view.
        hideColumn(4);
    }

    @Override
    public Object[] createHeaders() {
        return COLUMN_NAMES;
    }

    public void sortEntries() {
        if (getTenant().getPayments() != null) {
            Collections.sort(getTenant().getPayments(), new ContactNameComparator());
        }

    }

}

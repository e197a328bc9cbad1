/*
 * Reuses the row building of TenantTablePanel2 for a different record type under the cache key
 * employerList. It changes only the headers, the source vector (the tenant's getLetters) and the
 * row layout for PropertyDetails. Its sortable model gives columns 5 and 6 date handling.
 */
package unnamed;

import com.drarara.data.Tenant;
import com.jidesoft.comparator.ComparatorContext;
import com.jidesoft.grid.SortableTableModel;

import java.util.Date;
import java.util.Vector;

/**
 * The employers of a tenant; the hidden column 7 holds the PropertyDetails record itself.
 */
public class TenantTablePanel extends TenantTablePanel2 {

    private static final String[] COLUMN_NAMES = {
        " ", "Company", "Contact", "Position", "Phone", "Start Date", "End Date", "data"
    };

    public TenantTablePanel(TenantFormPanel owner) {
        super(owner, "employerList");
    }

    @Override
    public Object[] createHeaders() {
        return COLUMN_NAMES;
    }

    @Override
    protected Vector getRecords(Tenant tenant) {
        // createRows in TenantTablePanel2 calls this for the records to list, one row each.
        return tenant.getLetters();
    }

    @Override
    protected Object[] createRow(Object record) {
        PropertyDetails d = (PropertyDetails) record;
        // Values go into columns in header order, so getTenant appears under Company and getStreet
        // under Position. The record itself goes last, into column 7, which configureColumns in
        // the superclass hides.
        return new Object[] {d.getStatus(), d.getTenant(), d.getLandlord(), d.getStreet(),
            d.getPhone(), d.getStartDate(), d.getEndDate(), d};
    }

    /**
     * Columns 5 and 6 hold dates, so the date renderer and date sorting apply to them.
     */
    @Override
    public SortableTableModel createSortableModel(Object[][] rows, Object[] headers) {
        return new SafeSortableTableModel(this, new ObjectTableModel(rows, headers)) {
            public Class getColumnClass(int column) {
                // Every column other than 5 and 6, including the hidden record column, is reported
                // as String for rendering and sorting.
                return (column == 5 || column == 6) ? Date.class : String.class;
            }

            protected ComparatorContext getColumnComparatorContext(int column) {
                return (column == 5 || column == 6) ? SortableTablePanel.dateComparator
                        : SortableTablePanel.plainComparator;
            }
        };
    }

    @Override
    public void configureRenderers() {
        // The renderer is registered for Date.class, so it applies exactly to the columns that
        // getColumnClass reports as Date.
        getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
    }

    public Object getValueAt(int row, int column) {
        return getValueAt3(row, column);
    }
}

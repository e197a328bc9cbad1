/*
 * createRows works as a template: it gets the tenant from applyHeaderRenderer, asks getRecords for
 * that tenant's vector, and maps each element through createRow. A subclass therefore overrides
 * only those two methods and the headers. The protected constructor lets a subclass pass its own
 * cache key instead of vehicleList.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.util.Vector;

/**
 * The vehicles of a tenant; the hidden column 7 holds the LineItem record itself. Other lists of a
 * tenant's records extend it and supply their records and rows.
 */
public class TenantTablePanel2 extends TenantSelectableTable {

    private static final String[] COLUMN_NAMES = {
        " ", "Make", "Model", "Year", "Color", "License", "Comment", "data"
    };

    public TenantTablePanel2(TenantFormPanel owner) {
        this(owner, "vehicleList");
    }

    protected TenantTablePanel2(TenantFormPanel owner, String cacheKey) {
        super(owner, cacheKey);
    }

    @Override
    public Object[] createHeaders() {
        return COLUMN_NAMES;
    }

    @Override
    public Object[][] createRows() {
        Tenant tenant = applyHeaderRenderer();
        // Without a tenant, createRows returns null rather than an empty array.
        if (tenant == null)
            return null;
        Vector records = getRecords(tenant);
        // Rows keep the order of the record vector.
        Object[][] rows = new Object[records.size()][];
        for (int i = 0; i < records.size(); i++)
            rows[i] = createRow(records.elementAt(i));
        return rows;
    }

    protected Vector getRecords(Tenant tenant) {
        return tenant.getInvoices();
    }

    protected Object[] createRow(Object record) {
        LineItem v = (LineItem) record;
        return new Object[] {v.getStatus(), v.getSegmentOne(), v.getSegmentTwo(),
            v.getSegmentThree(), v.getSegmentFour(), v.getSegmentFive(), v.getSegmentSix(), v};
    }

    @Override
    public void configureColumns() {
        // Column 7 is hidden only after the superclass has configured the columns; the record
        // stays in the model, where getRowValue can still read it.
        super.configureColumns();
        hideColumn(7);
    }

    public void loadTenant(Tenant tenant) {
        setTenant(tenant);
    }

    public int getSelectedRow() {
        return getSelectedRow2();
    }

    public int[] getSelectedRows() {
        return getSelectedRows2();
    }

    public Object getRowValue(int row, int column) {
        return getValueAt3(row, column);
    }
}

package unnamed;

import com.drarara.data.Tenant;

import java.util.Vector;

/**
 * The vehicles of a tenant; the hidden column 7 holds the LineItem record itself.
 */
public class TenantTablePanel2 extends TenantSelectableTable {

    private static final String[] COLUMN_NAMES = {
        " ", "Make", "Model", "Year", "Color", "License", "Comment", "data"
    };

    public TenantTablePanel2(TenantFormPanel owner) {
        super(owner, "vehicleList");
    }

    @Override
    public Object[] createHeaders() {
        return COLUMN_NAMES;
    }

    @Override
    public Object[][] createRows() {
        Tenant tenant = applyHeaderRenderer();
        if (tenant == null)
            return null;
        Vector vehicles = tenant.getInvoices();
        Object[][] rows = new Object[vehicles.size()][];
        for (int i = 0; i < vehicles.size(); i++) {
            LineItem v = (LineItem) vehicles.elementAt(i);
            rows[i] = new Object[] {v.getStatus(), v.getSegmentOne(), v.getSegmentTwo(),
                v.getSegmentThree(), v.getSegmentFour(), v.getSegmentFive(), v.getSegmentSix(), v};
        }
        return rows;
    }

    @Override
    public void configureColumns() {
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

/*
 * Fills a sortable landlord table from LandlordDao and maps selected rows back to ContactInfo
 * objects through the record kept in the last column. createRows builds one row per landlord, and
 * configureColumns hides that column. loadData defers to the parent panel, so setParentPanel must
 * be called first. A single-selection read is refreshed from the database before it is returned; a
 * multi-selection read is not.
 */
package unnamed;

import java.util.Vector;

/**
 * Landlord table; column 4 holds the ContactInfo itself and is hidden.
 */
public class LandlordListPanel3 extends SortableTablePanel {
    private LandlordListPanel2 parentPanel;

    public static final String[] COLUMNS = { "Name", "Address", "Phone", "Email", "data" };

    public LandlordListPanel3() {
        super("2612051237am");
    }

    protected void setParentPanel(LandlordListPanel2 parentPanel) {
        this.parentPanel = parentPanel;
    }

    @Override
    public Object[] createHeaders() {
        return COLUMNS;
    }

    @Override
    public void loadData() {
        this.parentPanel.viewSelected();
    }

    @Override
    public Object[][] createRows() {
        ContactInfo[] landlords = null;
        try {
            landlords = LandlordDao.getAllLandlords();
        } catch (DatabaseException e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error loading the landlords from the database : "
                    + e.getMessage(), e, false);
            // On a load failure the error is reported and null is returned instead of a row array.
            return null;
        }
        Object[][] content = new Object[landlords.length][];

        for (int i = 0; i < landlords.length; i++) {
            // Mode 1 records show the business name in the Name column; any other mode shows the
            // person name.
            if (landlords[i].getMode() == 1) {
                content[i] = new Object[] { landlords[i].getBusinessName(), landlords[i].getAddress(),
                        landlords[i].getFax(), landlords[i].getEmail(), landlords[i] };
            } else {
                content[i] = new Object[] { landlords[i].getPersonName(), landlords[i].getAddress(),
                        landlords[i].getFax(), landlords[i].getEmail(), landlords[i] };
            }

        }

        return content;
    }

    public void hideDataColumn() {
        this.hideColumn(4);
    }

    public ContactInfo installHeaderListener() throws DatabaseException {
        // The landlord is refreshed from the database before it is returned, so the caller sees
        // current data; a DatabaseException reaches the caller.
        ContactInfo landlord = (ContactInfo) getTable().getModel().getValueAt(getTable().getSelectedRow(), 4);
        LandlordDao.refreshLandlord(landlord);
        return landlord;
    }

    public ContactInfo getSelectedLandlord() throws DatabaseException {
        return installHeaderListener();
    }

    public Vector getSelectedLandlords() {
        return applyHeaderRenderer();
    }

    public ContactInfo getLandlordAt(int row) {
        // The row is used directly as a model row index.
        return (ContactInfo) getTable().getModel().getValueAt(row, 4);
    }

    public Vector applyHeaderRenderer() {
        Vector list = new Vector();
        int[] rows = getSelectedRows2();
        // A null or empty selection yields an empty Vector rather than null.
        if (rows == null || rows.length == 0) {
            return list;
        }
        for (int i : rows) {
            list.add(getLandlordAt(i));
        }
        return list;
    }

    @Override
    public void configureColumns() {
        hideDataColumn();
    }
}

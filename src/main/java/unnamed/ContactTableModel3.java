package unnamed;

/**
 * The landlords to choose from in the landlord association dialog: name and address, with the
 * ContactInfo itself in a hidden column. A double click chooses the landlord.
 */
public class ContactTableModel3 extends SortableTablePanel {
    /**
     * The dialog this table chooses for; a double click is handed back to it.
     */
    private final LandlordAssociationDialog owner;

    public ContactTableModel3(LandlordAssociationDialog owner) {
        super("ContactTableModel3");
        this.owner = owner;
    }

    public Object[][] createRows() throws ReportException2 {
        ContactInfo[] landlords = LandlordDao.getAllLandlords();
        Object[][] rows = new Object[landlords.length][];
        for (int i = 0; i < landlords.length; i++) {
            // The ContactInfo sits in the third, hidden column, so installHeaderListener can
            // return it for the selected row.
            rows[i] = new Object[] { landlords[i].getDisplayName(), landlords[i].getAddress(),
                    landlords[i] };
        }
        return rows;
    }

    public Object[] createHeaders() {
        return new Object[] { LandlordAssociationDialog.COLUMN_NAMES[0],
                LandlordAssociationDialog.COLUMN_NAMES[1], "data" };
    }

    public void configureColumns() {
        setColumnWidth(0, 150);
        setColumnWidth(1, 200);
        // Hidden, not removed: column 2 must stay in the model for installHeaderListener to read.
        hideColumn(2);
    }

    public void loadData() {
        // A double click goes to the dialog's onSave with no event.
        owner.onSave(null);
    }

    /** The selected landlord, or null when none is selected. */
    public ContactInfo installHeaderListener() {
        int row = getTable().getSelectedRow();
        return row < 0 ? null : (ContactInfo) getTable().getModel().getValueAt(row, 2);
    }
}

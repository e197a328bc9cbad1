/*
 * Shows all accounts in a table. createRows loads them through AccountDao into the accounts field
 * and builds one row per account. The account object itself goes into hidden column 4, which
 * getAccountAt and installHeaderListener read back. createRows returns null when loading fails or
 * no account exists.
 */
package unnamed;

/**
 * Used to build a JTable containing the accounts.
 */

public class AccountsTablePanel extends SelectableListPanel {

    /**
     * Row arrays in createRows and index 4 in getAccountAt follow this order; the last heading
     * labels the hidden column holding the AddressInfo.
     */
    private static final String columnNames[] =
            {"Name", "Description", "Type of Account", "Financial Institution", "Account"};

    /**
     * Replaced on every createRows call, so it always holds the most recently loaded array.
     */
    private AddressInfo accounts[];


    public AccountsTablePanel(AbstractReportPanel listener) {
        super(listener, "2105070341pm");

    }



    @Override
    public void configureColumns() {
        setColumnWidth(0, 100);
        setColumnWidth(1, 200);
        setColumnWidth(2, 75);
        setColumnWidth(3, 100);
        hideColumn(4);
    }


    @Override
    public Object[][] createRows() {

        try {
            accounts = AccountDao.getAllAccountsArray();
        }
        catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error loading accounts " +
                    "information from the database", e, false);
            // After logging and reporting, null is returned; the caller cannot tell this apart
            // from an empty account list.
            return null;
        }

        if (accounts == null)
            return null;

        if (accounts.length <= 0)
            return null;

        applyHeaderRenderer();

        Object rows[][] = new Object[accounts.length][];

        for (int x = 0; x < accounts.length; x++) {
            AddressInfo acc = accounts[x];

            // The fifth cell is the account object itself, so a selected row can be mapped back to
            // its AddressInfo.
            rows[x] = new Object[]{  // order must match columnNames
                    acc.getName7(),
                    acc.getDescription(),
                    acc.getAccountType(),
                    acc.getFinancialInstitution(),
                    acc
                    };


        }
        return rows;

    }


    /**
     * @return the account in the selected row
     */
    public AddressInfo installHeaderListener() {
        // Reads the model's column 4 at the selected row and casts it to the AddressInfo that
        // createRows stored there.
        return (AddressInfo) getTable().getModel().getValueAt(getTable().getSelectedRow(), 4);
    }


    public AddressInfo getAccountAt(int row) {
        return (AddressInfo) getTable().getModel().getValueAt(row, 4);
    }


    @Override
    public Object[] createHeaders() {
        return columnNames;
    }


    public void applyHeaderRenderer() {
    }

}

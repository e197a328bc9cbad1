package unnamed;

import com.jidesoft.grid.SortableTableModel;

/**
 * Lists account categories as color codes; the category object sits in hidden column 3.
 */
public class ColorCodeTable extends SelectableListPanel {
    private static final String[] columnNames = {" ", "Days late/early", "Description",
            "Color Code"};

    private DueDateCellRenderer cellRenderer;

    public ColorCodeTable(AbstractReportPanel panel) {
        super(panel, "2612051248am");
        cellRenderer = new DueDateCellRenderer(this);
    }

    public void setupColumns() {
        // Set default column widths.
        setColumnWidth(0, 10);
        setColumnWidth(1, 150);
        setColumnWidth(2, 500);

        // Hide the last column containing hidden data.
        hideColumn(3);
    }

    @Override
    public Object[][] createRows() {
        // Get all Color codes that need to be displayed.
        AccountCategory[] codes = null;

        try {
            codes = ColorCodeDao.loadColorCodes();
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage(
                    "Error loading Accounting Color Codes information from the database", e);
            // A load failure, a null result and an empty array all return null, which means no
            // rows.
            return null;
        }

        // If no color codes were loaded then return null.
        // this indicates that there are no rows to add.
        if (codes == null) {
            return null;
        }

        // if there are no codes, return null instead.
        if (codes.length <= 0) {
            return null;
        }

        applyHeaderRenderer();

        // Create tableRows using the loaded codes.
        Object[][] tableRows = new Object[codes.length][];

        for (int i = 0; i < codes.length; i++) {
            AccountCategory code = codes[i];

            // The description fills both of the first two cells, so the renderer shows column 0
            // from it.
            Object[] rowEntry = {code.getDescription(), code.getDescription(), code.getName5(),
                    code};

            tableRows[i] = rowEntry;
        }

        return tableRows;
    }

    @Override
    public SortableTableModel createSortableModel(Object[][] data, Object[] headerNames) {
        return new OwnedSortableTableModel2(this, new ObjectTableModel(data, headerNames));
    }

    public void setupRenderers() {
        getTable().setDefaultRenderer(String.class, cellRenderer);
        getColumnModel2().getColumn(0).setMaxWidth(10);
    }

    public AccountCategory getSelectedCode() {
        // With nothing selected the row index is -1 and this call fails.
        return (AccountCategory) getTable().getModel().getValueAt(getTable().getSelectedRow(), 3);
    }

    public AccountCategory getCodeAt(int row) {
        return (AccountCategory) getTable().getModel().getValueAt(row, 3);
    }

    @Override
    public Object[] createHeaders() {
        return columnNames;
    }

    public void applyHeaderRenderer() {
        // Does nothing.
    }

    @Override
    public void configureColumns() {
        setupColumns();
    }

    @Override
    public void configureRenderers() {
        setupRenderers();
    }
}

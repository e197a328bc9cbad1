/*
 * Shows the suggested accounting entries as a multi-select table. createRows calls
 * ScheduledEntryProcessor.loadEntries, which first runs the scheduled-entry processing. It then
 * turns each entry into a five-cell row whose last cell is the entry object itself.
 * configureColumns hides that last column, and getEntryAt and installHeaderListener read the
 * object back by row. loadData passes reloading on to the owning report panel. On a load error or
 * an empty result, createRows returns null rather than an empty array.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

import javax.swing.ListSelectionModel;

public class AccountingEntriesTablePanel extends SelectableListPanel {

    /**
     * The row arrays built in createRows and the index 4 used by getEntryAt both depend on this
     * order; the fifth heading labels the hidden column that holds the entry object.
     */
    private static final String columnNames[] = {"Date", "Description", "Category", "Amount", "Suggested Account Entry"};

    private AbstractReportPanel parent;
    /**
     * Registered for both String and Date cells in registerRenderers, so one renderer instance
     * draws every text and date column.
     */
    private CategoryCellRenderer3 renderer = new CategoryCellRenderer3(this);

    public AccountingEntriesTablePanel(AbstractReportPanel owner) {
        super(owner, "2612051242am");
        this.parent = owner;
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    }


      @Override
      public void loadData() {
        // The table does not load itself; the owning report panel's reloadData decides how and
        // when rows are rebuilt.
        parent.reloadData();
    }

    @Override
    public SortableTableModel createSortableModel(Object rows[][], Object headers[]) {
       return new ColumnSortableTableModel2(this, new ObjectTableModel(rows, headers));
    }


    @Override
    public Object[][] createRows() {

        IndexRange entries[] = null;

        try {
            entries = ScheduledEntryProcessor.loadEntries();
        }
        catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error loading entries " +
                    "information from the database", e);
            // The error is already logged and shown to the user, so the caller only gets null, the
            // same result as for no entries.
            return null;
        }

        if (entries == null)
            return null;

        if (entries.length <= 0)
            return null;

        applyHeaderRenderer();

        Object rows[][] = new Object[entries.length][];

        for (int x = 0; x < entries.length; x++) {

            // The Amount cell holds getNotes' formatted amount paid, not a number, and the fifth
            // cell keeps the IndexRange so a selected row can be mapped back to its entry.
            rows[x] = new Object[]{  // order must match columnNames
                    entries[x].getDatePaid(),
                    entries[x].getDescription(),
                    getCategoryName(entries[x].getCategory()),
                    getNotes(entries[x]),
                    entries[x]
            };

        }
        return rows;
    }


    private String getCategoryName(Category category) {
        if(category != null)
            return category.getName();
        // An empty string keeps the Category cell non-null for entries that have no category.
        return "";
    }

  public void registerRenderers() {
      getTable().setDefaultRenderer(String.class, renderer);
      getTable().setDefaultRenderer(java.util.Date.class, renderer);
  }

    // formatted amount paid, or an empty string if there is none
    String getNotes(PaymentEntry entry) {
        if(StringUtil.isEmpty(entry.getAmountPaidFormatted()))
            return "";

        // Only reached when the formatted amount is non-empty, so MoneyFormat never receives an
        // empty value from here.
        return MoneyFormat.format(entry.getAmountPaidFormatted());
    }




    /**
     * @return the entry in the selected row
     */
    public IndexRange installHeaderListener() {
        // Reads column 4 of the table's model at the selected row, which holds the IndexRange
        // placed there by createRows.
        return (IndexRange)getTable().getModel().getValueAt(getTable().getSelectedRow(), 4);
    }


    public IndexRange getEntryAt(int row) {
        return (IndexRange)getTable().getModel().getValueAt(row, 4);
    }


    @Override
    public Object[] createHeaders() { return columnNames; }


    public void applyHeaderRenderer() {
    }


    /*
     * Sets the column widths; the entry column is hidden
     */
    @Override
    public void configureColumns() {
        setColumnWidth(0, 30);
        setColumnWidth(1, 200);
        setColumnWidth(2, 75);
        setColumnWidth(3, 75);
        // Hiding column 4 keeps the entry object out of view while getEntryAt can still read it
        // from the model.
        hideColumn(4);
    }

  @Override
  public void configureRenderers() {
      registerRenderers();
  }

    public void setBuilding(DatabaseRecord record) {
        // The record is handed straight to setListModel.
        setListModel(record);
    }

    /**
     * Rows of the selected suggested entries; getEntry and getRange take these rows.
     */
    public int[] getSelectedIds() {
        return getSelectedRows();
    }

    public int[] getSelectedIndexes() {
        // Same result as getSelectedIds; both just return getSelectedRows.
        return getSelectedRows();
    }

    public int[] getSelectedIndices() {
        return getSelectedRows();
    }

    public IndexRange getEntry(int row) {
        return getEntryAt(row);
    }

    public IndexRange getRange(int row) {
        return getEntryAt(row);
    }
}

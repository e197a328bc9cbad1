/*
 * List panel of scheduled receipts with columns for start date, tenant name and formatted amount,
 * plus a hidden fourth column holding the receipt object itself. createRows loads every receipt
 * and builds one row per record. getReceiptAt and applyHeaderRenderer read the hidden column back
 * to recover the object for a row. The most recently constructed panel is kept in a static field,
 * so installHeaderListener can reload it without a reference.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Date;

public class ReceiptsTablePanel extends SelectableListPanel {

	private ColumnAlignRenderer stringRenderer = new ColumnAlignRenderer(2);

	public static final String[] columnNames = { "Start Date", "Tenant", "Amount", "data" };
	private static ReceiptsTablePanel instance;

	public ReceiptsTablePanel(AbstractReportPanel reportPanel) {
		
		super( reportPanel,  "2612050315pm");
		
		// Each new panel replaces the static instance. installHeaderListener needs at least one
		// panel to have been constructed.
		instance = this;
	}

	@Override
	public SortableTableModel createSortableModel(Object rows[][], Object headers[]) {
		ObjectTableModel otm = new ObjectTableModel(rows, headers);
		SortableDateTableModel stm = new SortableDateTableModel(this, otm);
		return stm;
	}

	public static void installHeaderListener() {
		instance.reload();
	}

	@Override
	public Object[][] createRows() {
		
		// A load error, a null array and an empty array all return null from here.
		AccountingReportOptions[] re = null;
		try {
			re = ScheduledReceiptDao.loadAll();
		} catch (ReportException2 ex) {
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage(
					"Error loading receipts information from the database", ex, false);
			return null;
		}

		if (re == null)
			return null;
		if (re.length <= 0)
			return null;

		// The hook runs only when at least one receipt was loaded. It is empty here and public, so
		// it can be overridden.
		onDataLoaded();

		Object rows[][] = new Object[re.length][];
	
		for (int r = 0; r < re.length; r++) {	
		
			AccountingReportOptions tp = re[r];
			// The receipt object goes in column 3 so that row lookups can return it;
			// configureColumns hides that column.
			rows[r] = new Object[] { tp.getStartDate(), tp.getTenant().getFullName(),
						MoneyFormat.format(tp.getAmount()), tp };
			
		}

		return rows;
	}

	public void setRenderers() {
		
		getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
		getTable().setDefaultRenderer(String.class, stringRenderer);
	}

	public AccountingReportOptions applyHeaderRenderer() {
		// Reads the receipt for the currently selected row from the hidden column 3.
		int row = getTable().getSelectedRow();
		
		AccountingReportOptions tp = (AccountingReportOptions) getTable().getModel().getValueAt(row, 3);
		return tp;
	}

	

	public AccountingReportOptions getReceiptAt(int row) {
				
		AccountingReportOptions tp = (AccountingReportOptions) getTable().getModel().getValueAt(row, 3);
		return tp;
	}

	@Override
	public Object[] createHeaders() {
		return columnNames;
	}

	public void onDataLoaded() {
		
	}

	@Override
	public void configureColumns() {
			
		setColumnWidth(0, 30);
		setColumnWidth(1, 200);
		setColumnWidth(2, 75);

		// The receipt object column stays in the model but is not shown.
		hideColumn(3);		
	}

	@Override
	public void configureRenderers() {
	    setRenderers();
	}
}

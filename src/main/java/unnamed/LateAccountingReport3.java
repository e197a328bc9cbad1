/*
 * Reports the late entries of one selected account. The constructor builds the options panel from
 * a selector and a chart-type combo. Every step that touches the selection goes through
 * overridable hooks (createSelector, getSelectedId, getSelectorLabel, getNoSelectionMessage,
 * applySelectionProperties, reloadSelection, findRows), so a subclass can swap the account for
 * another kind of choice. createTableModel and createReport both stop while getSelectedId returns
 * -1.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Comparator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

/**
 * Late accounting entries of one account, with a chart.
 */
public class LateAccountingReport3 extends LateAccountingChartReport {

	private PaymentTypeSelector accountSelector;
	private JPanel optionsPanel;
	private ColumnComparator comparator = new ColumnComparator(0);
	private CategoryCellRenderer renderer = new CategoryCellRenderer(-1, 2, 5, -1);
	private final DueTotalsModel emptyModel = new DueTotalsModel(new String[0][]);

	public LateAccountingReport3(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel panel) {
		super(refreshListener, documentListener, panel);
		JComponent selector = createSelector(refreshListener);

		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addNarrowRow(getSelectorLabel(), selector);
		builder.nextLine();
		builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
		optionsPanel = builder.getBuilder().getPanel();
	}

	/**
	 * Called from the constructor: subclasses keep the selector in a field without initialiser.
	 */
	protected JComponent createSelector(RefreshListener refreshListener) {
		accountSelector = new PaymentTypeSelector();
		accountSelector.addActionListener(refreshListener);
		return accountSelector.getCombo();
	}

	protected String getSelectorLabel() {
		return "Select Account";
	}

	protected int getSelectedId() {
		return accountSelector.getSelectedId();
	}

	protected String getNoSelectionMessage() {
		return "An account must first be selected";
	}

	protected void applySelectionProperties(JFreeReport report) {
		report.setProperty("report.account.name", accountSelector.getSelectedAccount().getName());
	}

	protected void reloadSelection() {
		// The current choice is read before the reload and set again after it, so a refresh keeps
		// the user's account.
		Object selected = accountSelector.getCombo().getSelectedItem();
		accountSelector.reloadPaymentTypes();
		accountSelector.getCombo().setSelectedItem(selected);
	}

	protected Vector findRows() {
		return AccountEntryQueries.findByAccount(getSelectedId());
	}

	@Override
	protected Comparator getComparator() {
		return comparator;
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	}

	@Override
	public JFreeReport createReport() {
		if (getSelectedId() == -1) {
			MessageDialogs.showMessage(getNoSelectionMessage(), "Error Printing Report");
			return null;
		}
		// A missing template is reported once, and nothing is printed.
		if (ReportFiles.findReportFile(getReportFile()) == null)
			return null;
		return super.createReport();
	}

	@Override
	protected void setReportProperties(JFreeReport report) {
		// Selection properties are set before the base ones, so if both set the same key, the base
		// value wins.
		applySelectionProperties(report);
		super.setReportProperties(report);
	}

	@Override
	protected String getReportFile() {
		return "LateAccountingEntriesForOneAccount.xml";
	}

	@Override
	public void onRefresh() {
		// The selector is reloaded first, so the base refresh runs with the selection already
		// restored.
		reloadSelection();
		super.onRefresh();
	}

	@Override
	protected ReportTableModel buildModel() throws ReportException2 {
		// The entries are stored with setItems first so the chart and the table read the same
		// list. The cast requires createReceiptModel to return a ReportTableModel.
		setItems(findRows());
		return (ReportTableModel) TableModelFactory.createReceiptModel(getItems());
	}

	@Override
	protected SortableTableModel createSortableModel(ReportTableModel rawModel) {
		return new SortedReportModel(rawModel);
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {
		// With nothing picked, the user is told, the report is marked dirty and the empty model
		// stands in, and no query runs.
		if (getSelectedId() == -1) {
			MessageDialogs.showMessage(getNoSelectionMessage(), "Error Printing Report");
			setDirty(true);
			return createEmptyModel();
		}
		return super.createTableModel();
	}

	@Override
	public JPanel getPanel2() {
		return optionsPanel;
	}

	@Override
	public String getReportName() {
		return "Late accounting entries for an account";
	}

	@Override
	public void configureTable(JTable table) {
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 200);
		setColumnWidth(table, 2, 150);
		setColumnWidth(table, 3, 150);
		setColumnWidth(table, 4, 50);
		setColumnWidth(table, 5, 75);
	}
}

package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Late accounting entries of one account, with a chart.
 */
public class LateAccountingReport3 extends LateAccountingChartReport {

	private PaymentTypeSelector accountSelector;
	private JPanel optionsPanel;
	private SortableTableModel tableModel;
	private ColumnComparator comparator = new ColumnComparator(0);
	private CategoryCellRenderer renderer = new CategoryCellRenderer(-1, 2, 5, -1);
	private final DueTotalsModel emptyModel = new DueTotalsModel(new String[0][]);
	private Vector rows;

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
		Object selected = accountSelector.getCombo().getSelectedItem();
		accountSelector.reloadPaymentTypes();
		accountSelector.getCombo().setSelectedItem(selected);
	}

	protected Vector findRows() {
		return AccountEntryQueries.findByAccount(getSelectedId());
	}

	@Override
	public boolean isTableReport() {
		return true;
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
		File f = ReportFiles.findReportFile(getReportFile());
		if (f == null)
			return null;
		JFreeReport report = ReportGenerator.getInstance().parseReport(f);
		report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
		report.setQuery("default");
		applySelectionProperties(report);
		ReportFiles.applyLogo(report);
		applyTitleProperty(report);
		applyGraphProperty(report);
		return report;
	}

	@Override
	protected String getReportFile() {
		return "LateAccountingEntriesForOneAccount.xml";
	}

	@Override
	public void onRefresh() {
		reloadSelection();
		refreshGraphType();
	}

	@Override
	public boolean isPreviewable() {
		return true;
	}

	@Override
	protected ReportTableModel graphTypeKey() throws ReportException2 {
		rows = findRows();
		return (ReportTableModel) TableModelFactory.createReceiptModel(rows);
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {
		if (getSelectedId() == -1) {
			MessageDialogs.showMessage(getNoSelectionMessage(), "Error Printing Report");
			setDirty(true);
			return createEmptyModel();
		}
		optionsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			ReportTableModel model = graphTypeKey();
			updateNoRows(model);
			model.setComparator(getComparator());
			tableModel = new SortedReportModel(model);
		} finally {
			optionsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		return tableModel;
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

	@Override
	public BufferedImage createPieChartImage() {
		return ChartReports.createCategoryPairPie(rows, true, false);
	}

	@Override
	public BufferedImage createBarChartImage() {
		return ChartReports.createBarChart(rows, true, false);
	}

	@Override
	public BufferedImage createLineGraphImage() {
		return ChartReports.createLineChart(rows, true, false);
	}
}

package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Comparator;
import java.util.Vector;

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
		accountSelector = new PaymentTypeSelector();
		accountSelector.addActionListener(refreshListener);

		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addNarrowRow("Select Account", accountSelector.getCombo());
		builder.nextLine();
		builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
		optionsPanel = builder.getBuilder().getPanel();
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
		if (accountSelector.getSelectedId() == -1) {
			MessageDialogs.showMessage("An account must first be selected", "Error Printing Report");
			return null;
		}
		File f = ReportFiles.findReportFile(getReportFile());
		if (f == null)
			return null;
		JFreeReport report = ReportGenerator.getInstance().parseReport(f);
		report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
		report.setQuery("default");
		report.setProperty("report.account.name", accountSelector.getSelectedAccount().getName());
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
		Object selected = accountSelector.getCombo().getSelectedItem();
		accountSelector.reloadPaymentTypes();
		accountSelector.getCombo().setSelectedItem(selected);
		refreshGraphType();
	}

	@Override
	public boolean isPreviewable() {
		return true;
	}

	@Override
	protected ReportTableModel graphTypeKey() throws ReportException2 {
		rows = AccountEntryQueries.findByAccount(accountSelector.getSelectedId());
		return (ReportTableModel) TableModelFactory.createReceiptModel(rows);
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {
		if (accountSelector.getSelectedId() == -1) {
			MessageDialogs.showMessage("An account must first be selected", "Error Printing Report");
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

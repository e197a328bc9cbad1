package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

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
 * Late accounting entries of one category, with a chart.
 */
public class LateEntriesByCategoryReport extends LateAccountingChartReport {

	private CategoryComboBox categoryCombo;
	private JPanel optionsPanel;
	private SortableTableModel tableModel;
	private ColumnComparator comparator = new ColumnComparator(0);
	private CategoryCellRenderer renderer = new CategoryCellRenderer(-1, 2, 5, -1);
	private final DueTotalsModel emptyModel = new DueTotalsModel(new String[0][]);
	private Vector rows;

	public LateEntriesByCategoryReport(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel panel) {
		super(refreshListener, documentListener, panel);
		categoryCombo = new CategoryComboBox();
		categoryCombo.addActionListener(refreshListener);

		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addNarrowRow("Select Category", categoryCombo);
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
		if (getCategoryId() == -1) {
			MessageDialogs.showMessage("A category must first be selected", "Error Printing Report");
			return null;
		}
		File f = ReportFiles.findReportFile(getReportFile());
		if (f == null)
			return null;
		JFreeReport report = ReportGenerator.getInstance().parseReport(f);
		report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
		report.setQuery("default");
		Category category = categoryCombo.getSelectedCategory();
		report.setProperty("report.category.name", category.getName());
		report.setProperty("report.category.description", category.getDescription());
		report.setProperty("report.category.type", category.getTypeString());
		ReportFiles.applyLogo(report);
		applyTitleProperty(report);
		applyGraphProperty(report);
		return report;
	}

	private int getCategoryId() {
		Category category = categoryCombo.getSelectedCategory();
		return category == null ? -1 : category.getId();
	}

	@Override
	protected String getReportFile() {
		return "LateAccountingEntriesForOneCategory.xml";
	}

	@Override
	public void onRefresh() {
		Object selected = categoryCombo.getSelectedItem();
		try {
			categoryCombo.reloadItems();
		} catch (ReportException2 ex) {
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage(
					"Error connecting to the database to get the category selection list", ex, false);
		}
		categoryCombo.setSelectedItem(selected);
		refreshGraphType();
	}

	@Override
	public boolean isPreviewable() {
		return true;
	}

	@Override
	protected ReportTableModel graphTypeKey() throws ReportException2 {
		rows = AccountEntryQueries.findByCategory(getCategoryId());
		return (ReportTableModel) TableModelFactory.createReceiptModel(rows);
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {
		if (getCategoryId() == -1) {
			MessageDialogs.showMessage("A category must first be selected", "Error Printing Report");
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
		return "Late accounting entries for a category";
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

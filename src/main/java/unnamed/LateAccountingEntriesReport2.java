package unnamed;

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
 * Late accounting entries grouped by tenant, with a subtotal for each tenant.
 */
public class LateAccountingEntriesReport2 extends LateAccountingChartReport {

	public static String title4 = "Late accounting entries grouped by tenant";
	public static String REPORT_NAME = title4;

	private ReportTableModel lastModel;
	private JPanel optionsPanel;
	private Vector rows;
	private final TenantGroupedModel emptyModel = new TenantGroupedModel(new String[0][]);
	private NameDateComparator comparator = new NameDateComparator();
	private CategoryCellRenderer renderer = new CategoryCellRenderer(-1, 2, 6, -1);

	/**
	 * The building model with the tenant in the grouped column.
	 */
	static class TenantGroupedModel extends GroupedDueTableModel {
		TenantGroupedModel(Object[][] data) {
			super(data);
		}

		public String[] getColumnNames() {
			return new String[] {"DateDue", "Description", "Category", "BuildingName", "Unit",
					"TenantName", "AmountDue"};
		}
	}

	public LateAccountingEntriesReport2(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel panel) {
		super(refreshListener, documentListener, panel);
		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
		optionsPanel = builder.getBuilder().getPanel();
	}

	@Override
	public boolean isTableReport() {
		return true;
	}

	@Override
	public boolean isPreviewable() {
		return true;
	}

	@Override
	public JPanel getPanel2() {
		return optionsPanel;
	}

	@Override
	public String getReportName() {
		return title4;
	}

	@Override
	protected String getReportFile() {
		return "LateAccountingEntriesByTenant.xml";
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
	protected ReportTableModel graphTypeKey() throws ReportException2 {
		rows = AccountEntryQueries.findAllWithTenant();
		Object[][] data = new Object[rows.size()][];
		for (int i = 0; i < rows.size(); i++) {
			PaymentEntry e = (PaymentEntry) rows.elementAt(i);
			data[i] = new Object[] {e.getDueDateFormatted(), e.getDescription(),
					e.getCategory() == null ? "" : e.getCategory().getName(),
					e.getBuilding() == null ? "" : e.getBuilding().getDisplayName(),
					e.getBuildingUnit() == null ? "" : e.getBuildingUnit().toString(),
					e.getTenant() == null ? "" : e.getTenant().getFullName(),
					e.getAmountDueFormatted()};
		}
		return new TenantGroupedModel(data);
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {
		optionsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			ReportTableModel model = graphTypeKey();
			updateNoRows(model);
			// Rows of one tenant must be next to each other for the tenant subtotals.
			model.setComparator(getComparator());
			lastModel = model;
		} finally {
			optionsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		return lastModel;
	}

	@Override
	public JFreeReport createReport() {
		File file = ReportFiles.findReportFile(getReportFile());
		if (file == null)
			return null;
		JFreeReport report = ReportGenerator.getInstance().parseReport(file);
		report.setDataFactory(new TableDataFactory("default", withoutLastRow(lastModel)));
		report.setQuery("default");
		ReportFiles.applyLogo(report);
		applyTitleProperty(report);
		applyGraphProperty(report);
		return report;
	}

	@Override
	public void configureTable(JTable table) {
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 150);
		setColumnWidth(table, 2, 100);
		setColumnWidth(table, 3, 150);
		setColumnWidth(table, 4, 50);
		setColumnWidth(table, 5, 150);
		setColumnWidth(table, 6, 75);
	}

	@Override
	public void onRefresh() {
		refreshGraphType();
	}

	@Override
	public BufferedImage createPieChartImage() {
		return ChartReports.createTenantPairPie(rows, true);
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

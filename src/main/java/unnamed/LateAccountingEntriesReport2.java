/*
 * Shows every accounting entry that has a tenant, one table row each with the tenant name in
 * column 5, and prints them through the LateAccountingEntriesByTenant.xml template. buildModel
 * keeps the fetched entries through setItems, so the pie chart reads the same entries as the
 * table.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import com.jidesoft.grid.SortableTableModel;

import org.jfree.report.JFreeReport;

/**
 * Late accounting entries grouped by tenant, with a subtotal for each tenant.
 */
public class LateAccountingEntriesReport2 extends LateAccountingChartReport {

	/**
	 * REPORT_NAME copies title4 once at class load, so reassigning title4 later changes
	 * getReportName but not REPORT_NAME.
	 */
	public static String title4 = "Late accounting entries grouped by tenant";
	public static String REPORT_NAME = title4;

	private final TenantGroupedModel emptyModel = new TenantGroupedModel(new String[0][]);
	private NameDateComparator comparator = new NameDateComparator();

	/**
	 * The building model with the tenant in the grouped column.
	 */
	static class TenantGroupedModel extends GroupedDueTableModel {
		TenantGroupedModel(Object[][] data) {
			super(data);
		}

		/**
		 * The seven names match, by position, the values buildModel puts in each row and the
		 * widths in configureTable.
		 */
		public String[] getColumnNames() {
			return new String[] {"DateDue", "Description", "Category", "BuildingName", "Unit",
					"TenantName", "AmountDue"};
		}
	}

	public LateAccountingEntriesReport2(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel panel) {
		super(refreshListener, documentListener, panel);
	}

	@Override
	public String getReportName() {
		return title4;
	}

	@Override
	protected String getReportFile() {
		return "LateAccountingEntriesByTenant.xml";
	}

	/**
	 * Rows of one tenant must be next to each other for the tenant subtotals.
	 */
	@Override
	protected Comparator getComparator() {
		return comparator;
	}

	/**
	 * A missing template is reported once, and nothing is printed.
	 */
	@Override
	public JFreeReport createReport() {
		if (ReportFiles.findReportFile(getReportFile()) == null)
			return null;
		return super.createReport();
	}

	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	}

	@Override
	protected ReportTableModel buildModel() throws ReportException2 {
		Vector rows = AccountEntryQueries.findAllWithTenant();
		setItems(rows);
		Object[][] data = new Object[rows.size()][];
		for (int i = 0; i < rows.size(); i++) {
			// A missing category, building, unit or tenant becomes an empty string, so no cell is
			// null.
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

	/**
	 * Plain column sorting: the tenant name stands in column 5.
	 */
	@Override
	protected SortableTableModel createSortableModel(ReportTableModel rawModel) {
		return new SortableTableModel(rawModel);
	}

	@Override
	public void configureTable(JTable table) {
		// Widths go by column index in getColumnNames order: wide for description, building and
		// tenant, narrow for the unit.
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 150);
		setColumnWidth(table, 2, 100);
		setColumnWidth(table, 3, 150);
		setColumnWidth(table, 4, 50);
		setColumnWidth(table, 5, 150);
		setColumnWidth(table, 6, 75);
	}

	@Override
	public BufferedImage createPieChartImage() {
		// Draws the pie from the entries stored by the last buildModel call.
		return ChartReports.createTenantPairPie(getItems(), true);
	}
}

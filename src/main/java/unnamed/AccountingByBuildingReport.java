/*
 * Defines a report of one landlord's accounting entries grouped by building, shown as a table with
 * an optional pie chart. createTableModel2 queries the entries for the chosen landlord, graph type
 * key and end date, stores them as chart data, and builds the date-detailed table from them.
 * createPieChartImage draws from that same stored data, so it depends on the table having been
 * built first.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class AccountingByBuildingReport extends ChartReport {

	/**
	 * One shared model instance; createEmptyModel hands back this same object on every call rather
	 * than a new one.
	 */
	private final PaymentTableModel2 tableModel = new PaymentTableModel2(new String[][] {});
	private ColumnDateComparator comparator2 = new ColumnDateComparator();
	private CategoryCellRenderer renderer = new CategoryCellRenderer(6, 4, 5, 7);

	public AccountingByBuildingReport(RefreshListener parent, DocumentChangeListener3 docListener,
			ReportPanel reportPanel) {
		super(parent, docListener, reportPanel);
	}

	@Override
	public Comparator getComparator() {
		return this.comparator2;
	}

	@Override
	public boolean isPreviewable() {
		return false;
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		return this.renderer;
	}

	@Override
	public TableModel createEmptyModel() {
		return this.tableModel;
	}

	@Override
	public String getReportName() {
		return "Accounting entries grouped by building for one landlord";
	}

	@Override
	protected String getReportPath() {
		return "AccountingEntriesByBuildingForOneLandlord.xml";
	}

	@Override
	public void configureTable(JTable table) {
		// Columns 1 and 5 are not set here and keep the table's default widths.
		setColumnWidth(table, 0, 150);
		setColumnWidth(table, 2, 75);
		setColumnWidth(table, 3, 250);
		setColumnWidth(table, 4, 100);
		setColumnWidth(table, 6, 75);
	}

	@Override
	protected ReportTableModel createTableModel2() throws ReportException2 {
		setChartData(AccountEntryQuery.findLandlordEntriesWithBuilding(getLandlordIndex(), graphTypeKey(),
				getEndDate()));
		return (ReportTableModel) ReportTableModels.detailedByDate(getChartData());
	}

	@Override
	public String[] graphTypeOptions() {
		return new String[] { "None", "Pie Chart" };
	}

	@Override
	public String defaultGraphType() {
		return "Pie Chart";
	}

	@Override
	public BufferedImage createPieChartImage() {
		return ChartReports.createBuildingPairPie(getChartData(), false, false);
	}
}

/*
 * Defines a chart report of accounting entries grouped by building for one landlord, adjusted for
 * the percentage owned. createTableModel2 queries the entries for the landlord index and date
 * range, keeps them as chart data and builds the table model from that data, and
 * createPieChartImage draws the pie chart from the same chart data. The model, renderer and
 * comparator fields are handed to the ChartReport base through the overridden getters, and the
 * report is not previewable.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class AdjustedBuildingAccountingReport extends ChartReport {
	/**
	 * Starts with no rows; createEmptyModel returns this same instance on every call.
	 */
	private final PaymentTotalsTableModel model = new PaymentTotalsTableModel(new String[][]{});
	private final TotalRowCellRenderer2 renderer = new TotalRowCellRenderer2();
	private final ColumnDateComparator comparator = new ColumnDateComparator(3, 0);

	public AdjustedBuildingAccountingReport(RefreshListener refreshListener,
			DocumentChangeListener3 listener, ReportPanel panel) {
		super(refreshListener, listener, panel);
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	@Override
	public Comparator getComparator() {
		return comparator;
	}

	@Override
	public TableModel createEmptyModel() {
		return model;
	}

	@Override
	public String getReportName() {
		return "Accounting entries grouped by building for one landlord (adjusted for % owned)";
	}

	@Override
	protected String getReportPath() {
		return "AccountingEntriesByBuildingForOneLandlordWithPercentageOwned.xml";
	}

	@Override
	public boolean isPreviewable() {
		return false;
	}

	@Override
	public void configureTable(JTable table) {
		// Widths in pixels for columns 0 through 6; column 3 gets the same 250px as column 1.
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 250);
		setColumnWidth(table, 2, 100);

		setColumnWidth(table, 4, 75);
		setColumnWidth(table, 3, 250);
		setColumnWidth(table, 5, 75);
		setColumnWidth(table, 6, 75);

	}

	@Override
	protected ReportTableModel createTableModel2() throws ReportException2 {
		// The chart data must be set first, because the table model below and createPieChartImage both
		// read it back through getChartData.
		setChartData(AccountEntryQuery.findByLandlordSortedByCategory(
				getLandlordIndex(), getStartDate(), getEndDate()));
		return (ReportTableModel) ReportTableModels.paymentsByVendor(getChartData());
	}

	@Override
	public String[] graphTypeOptions() {
		// The graph choices offered; defaultGraphType picks the pie chart from these.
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

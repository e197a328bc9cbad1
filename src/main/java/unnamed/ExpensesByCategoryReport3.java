/*
 * Chart report of one landlord's expense entries by category over the report date range.
 * createTableModel2 queries those entries, stores them as chart data, then groups them into the
 * table model. The pie chart is drawn from the same stored data, so it always reflects the last
 * table load. The report can't be previewed and offers only "None" or "Pie Chart" as graph types.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class ExpensesByCategoryReport3 extends ChartReport {

	/**
	 * Empty model returned as the initial table content. The field is final and is never replaced.
	 */
	private final PaymentTotalsTableModel tableModel = new PaymentTotalsTableModel(new String[0][]);
	private final TotalRowCellRenderer2 renderer = new TotalRowCellRenderer2(0);
	private final CategoryDateComparator2 comparator = new CategoryDateComparator2(2, 0);

	public ExpensesByCategoryReport3(RefreshListener session, DocumentChangeListener3 settings, ReportPanel panel) {

		super(session, settings, panel);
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
		return tableModel;
	}

	@Override
	public boolean isPreviewable() {
		return false;
	}

	@Override
	public String getReportName() {
		return "Expenses grouped by category for one landlord (adjusted for % owned)";
	}

	@Override
	protected String getReportPath() {
		return "AccountingExpensesByCategoryForOneLandlordWithPercentageOwned.xml";
	}

	@Override
	public void configureTable(JTable table) {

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

		// Chart data is stored before grouping, because createPieChartImage reads getChartData
		// rather than the grouped table model.
		setChartData(AccountEntryQuery.findByLandlordExpense(getLandlordIndex(), getStartDate(), getEndDate()));
		return (ReportTableModel) ReportTableModels.groupedByPriority(getChartData());
	}

	@Override
	public String defaultGraphType() {
		return "Pie Chart";
	}

	@Override
	public String[] graphTypeOptions() {
		return new String[] {"None", "Pie Chart" };
	}
	
	@Override
	public BufferedImage createPieChartImage() {
		return ChartReports.createCategoryPie(getChartData(), "Expenses", false, true);
	}
}

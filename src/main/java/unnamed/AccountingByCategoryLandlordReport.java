package unnamed;

import java.awt.image.BufferedImage;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Accounting entries of one landlord grouped by category, with the amounts adjusted by the
 * landlord's ownership percentage.
 */
public class AccountingByCategoryLandlordReport extends ChartReport {
	private final PaymentTotalsTableModel tableModel = new PaymentTotalsTableModel(new String[0][]);
	private final TotalRowCellRenderer2 renderer = new TotalRowCellRenderer2(0);
	private final CategoryDateComparator2 comparator = new CategoryDateComparator2(2, 0);

	public AccountingByCategoryLandlordReport(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel panel) {
		super(refreshListener, documentListener, panel);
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
	public String getReportName() {
		return "Accounting entries grouped by category for one landlord (adjusted for % owned)";
	}

	@Override
	protected String getReportPath() {
		return "AccountingEntriesByCategoryForOneLandlordWithPercentageOwned.xml";
	}

	@Override
	public void configureTable(JTable table) {
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 250);
		setColumnWidth(table, 2, 100);
		setColumnWidth(table, 3, 250);
		setColumnWidth(table, 4, 75);
		setColumnWidth(table, 5, 75);
		setColumnWidth(table, 6, 75);
	}

	@Override
	protected ReportTableModel createTableModel2() throws ReportException2 {
		setChartData(AccountEntryQuery.findByLandlordSortedByCategory(getLandlordIndex(), graphTypeKey(), getEndDate()));
		return (ReportTableModel) ReportTableModels.groupedByDate(getChartData());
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
		return ChartReports.createCategoryPairPie(getChartData(), false, true);
	}
}

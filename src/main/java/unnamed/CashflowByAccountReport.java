/*
 * Sets up a cashflow report that lists payments between the start and end dates, with its chart
 * turned off. The base report class calls these hooks to get the report's name, cell renderer, row
 * order, empty model, layout file and data.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class CashflowByAccountReport extends CashflowChartReport{
	/**
	 * DatabaseUpgrader passes this constant to addReport when it registers report names, so the
	 * registered name and the report's own name match.
	 */
	public static String title5 = "Cashflow grouped by account";
	private final YearlyAmountTableModel emptyModel = new YearlyAmountTableModel(new String[0][]);
	private RowComparator4 comparator = new RowComparator4(0, 1, 2);
	private HighlightCellRenderer renderer = new HighlightCellRenderer(3);
	
	public CashflowByAccountReport(RefreshListener refreshListener,
			DocumentChangeListener3 listener, ReportPanel panel) {
		super(refreshListener, listener, panel);
	}

	@Override
	public String getReportName(){
		return title5;
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	@Override
	protected Comparator getRowComparator() {
		return comparator;
	}

	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	}

	@Override
	protected String getReportFileName() {
		return "CashflowByAccount.xml";
	}

	@Override
	public boolean isChartEnabled(){
		return false;
	}

	@Override
	protected ReportTableModel loadReportData() throws ReportException2 {
		// The date range is read from the inherited start and end date fields each time the data
		// loads.
		return (ReportTableModel) ReportTableFactory2.createPaymentTable(startDateField.getDate(), endDateField.getDate());
	}

}

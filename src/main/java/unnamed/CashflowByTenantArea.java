/*
 * Cashflow report grouped by tenant. It gives CashflowChartReport its name, renderer, row
 * comparator, empty model and report definition file. It is a chart-only report, since
 * isTableReport returns false, and its data comes from ReportTableFactory2.createExpenseTable over
 * the inherited start and end date fields.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class CashflowByTenantArea extends CashflowChartReport {

	/**
	 * Public and non-final, so any code can change the name this report returns.
	 */
	public static String title8 = "Cashflow grouped by tenant";

	private final PaymentHistoryTable emptyTableModel = new PaymentHistoryTable(new String[][] {});

	private RowComparator4 comparator = new RowComparator4(0, 1, 2);
	private HighlightCellRenderer renderer = new HighlightCellRenderer(3);

	public CashflowByTenantArea(RefreshListener refreshListener, DocumentChangeListener3 changeListener,
			ReportPanel panel) {
		super(refreshListener, changeListener, panel);
	}

	public String getReportName() {
		return CashflowByTenantArea.title8;
	}

	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	protected Comparator graphTypeKey() {
		return comparator;
	}

	public TableModel createEmptyModel() {
		return emptyTableModel;
	}

	protected String getReportFileName() {
		return "CashflowByTenant.xml";
	}

	public boolean isTableReport() {
		return false;
	}

	protected ReportTableModel loadReportData() throws ReportException2 {
		// return the table model
		return (ReportTableModel) ReportTableFactory2.createExpenseTable(startDateField.getDate(),
				endDateField.getDate());

	}
}

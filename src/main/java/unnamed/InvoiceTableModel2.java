/*
 * Lists the scheduled invoices from ScheduledInvoiceRepository, one row each, and keeps a static
 * reference to the last instance built so other code can refresh it through installHeaderListener.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.util.Date;
import java.util.Vector;

/**
 * Table of the scheduled invoices: start date, tenant, total and the hidden invoice object.
 */
public class InvoiceTableModel2 extends SortableTablePanel {
	public static final String[] columnNames = { "Start Date", "Tenant", "Amount", "data" };
	private static InvoiceTableModel2 instance;

	public InvoiceTableModel2() {
		super("InvoiceTableModel2");
		// Each new instance replaces the one installHeaderListener refreshes.
		instance = this;
	}

	/**
	 * Reloads the most recently built table, if there is one.
	 */
	public static void installHeaderListener() {
		if (instance != null)
			instance.refresh();
	}

	public Object[][] createRows() throws ReportException2 {
		// Rows are read from the repository on each build; loadData does nothing.
		Vector invoices = ScheduledInvoiceRepository.queryScheduledInvoices();
		Object[][] rows = new Object[invoices.size()][];
		for (int i = 0; i < rows.length; i++) {
			DatePeriod invoice = (DatePeriod) invoices.elementAt(i);
			rows[i] = new Object[] { invoice.getStartDate(),
					invoice.getTenant() == null ? "" : invoice.getTenant().getFullName(),
					MoneyFormat.format(invoice.getTotal()), invoice };
		}
		return rows;
	}

	public Object[] createHeaders() {
		return columnNames;
	}

	public void configureColumns() {
		// Column 3 holds the scheduled invoice object itself.
		hideColumn(3);
	}

	public void configureRenderers() {
		getTable().setDefaultRenderer(Date.class, new DateCellRenderer());
	}

	public SortableTableModel createSortableModel(Object[][] rows, Object[] headers) {
		return new OwnedSortableTableModelL(this, new ObjectTableModel(rows, headers));
	}

	public void loadData() {
	}
}

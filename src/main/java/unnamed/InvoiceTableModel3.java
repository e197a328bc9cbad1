package unnamed;

import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.Vector;

import com.drarara.data.Tenant;

/**
 * One row per invoice for the printed invoice: number, dates, total, the invoice lines (for the
 * payments sub-report), the report logo, the tenant's and the landlord's name and address, and
 * the comments.
 */
public class InvoiceTableModel3 extends ConfigurableTableModel {

	public InvoiceTableModel3(Vector invoices) {
		super(buildRows(invoices));
	}

	public String[] getColumnNames() {
		return new String[] { "Invoice #", "Invoice Date", "Invoice Start Date", "Invoice End Date",
				"Total Invoice Amount", "InvoicePayments", "reportLogo", "Tenant Name", "Tenant Address",
				"Tenant City and State", "Tenant Country", "Tenant Zip", "Landlord Name", "Landlord Address",
				"Landlord City and State", "Landlord Country", "Landlord Zip", "Comments" };
	}

	public void configureColumns() {
	}

	/**
	 * If the tenant or landlord can not be read, the error is reported and those cells stay
	 * empty.
	 */
	private static Object[][] buildRows(Vector invoices) {
		Object[][] rows = new Object[invoices.size()][];
		// The logo is read once and shared by every row.
		BufferedImage logo = ReportFiles.getLogo();
		for (int i = 0; i < invoices.size(); i++) {
			Invoice invoice = (Invoice) invoices.elementAt(i);
			// 18 cells, one per name in getColumnNames.
			Object[] row = new Object[18];
			// An unsaved invoice (id -1) prints with an empty number.
			row[0] = invoice.getId() != -1 ? Integer.toString(invoice.getId()) : "";
			row[1] = shownDate(invoice.getEndDate());
			row[2] = shownDate(invoice.getPaidDate());
			row[3] = shownDate(invoice.getDate());
			// The total is computed from the lines as text and parsed back to a number for the
			// report.
			row[4] = new Double(MoneyFormat.parse(invoice.computeTotal()));
			// The lines themselves feed the InvoicePayments sub-report.
			row[5] = invoice.getLines();
			row[6] = logo;
			// Set before the lookups, so comments still print when they fail.
			row[17] = invoice.getNote();
			try {
				// A tenant id of -1 prints from an empty Tenant.
				Tenant tenant = invoice.getIndex() != -1 ? TenantDao.getTenant(invoice.getIndex()) : new Tenant();
				row[7] = tenant.getFullName();
				row[8] = tenant.getAddress();
				// City and state print as one cell, for example "Springfield, IL".
				row[9] = tenant.getCity() + ", " + tenant.getState();
				row[10] = tenant.getCountry();
				row[11] = tenant.getZip();
				ContactInfo landlord = invoice.getTypeId() != -1
						? LandlordDao.findLandlordById(invoice.getTypeId()) : new ContactInfo();
				row[12] = landlord.getDisplayName();
				row[13] = landlord.getAddress();
				row[14] = landlord.getCity() + ", " + landlord.getState();
				row[15] = landlord.getCountry();
				row[16] = landlord.getZip();
			} catch (ReportException2 e) {
				// The row is still added. If the tenant lookup failed, the landlord cells stay
				// empty as well.
				Logger.logException(e);
				ErrorReporter.reportExceptionWithMessage("Error loading tenant and/or landlord information for invoice #" + row[0], e, false);
			}
			rows[i] = row;
		}
		return rows;
	}

	/**
	 * A date left empty (the minimum date) prints as an empty cell.
	 */
	static Date shownDate(Date date) {
		return DateUtil.isBeforeMinDate(date) ? null : date;
	}
}

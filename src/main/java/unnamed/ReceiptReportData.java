package unnamed;

import com.drarara.data.Tenant;

import java.awt.image.BufferedImage;
import java.util.Vector;

public class ReceiptReportData extends ConfigurableTableModel{

	public ReceiptReportData(Object[][] dataVector){
		super(dataVector);
	}

	public ReceiptReportData(Vector receipts){
		super(buildRows(receipts));
	}

	public String[] getColumnNames(){
		// The order of these names must match the column indexes written in buildRows, fillTenant
		// and fillLandlord.
		return (new String[] {"Receipt #", "Receipt Date", "Receipt Start Date", "Receipt End Date", "Total Receipt Amount", "ReceiptPayments", "reportLogo", "Tenant Name", "Tenant Address", "Tenant City and State", "Tenant Country", "Tenant Zip", "Landlord Name", "Landlord Address", "Landlord City and State", "Landlord Country", "Landlord Zip", "Comments"});
	}

	public void configureColumns(){}

	private static Object[][] buildRows(Vector receipts)
	{
		Object[][] rows = new Object[receipts.size()][];
		// Loaded once and shared by every row.
		BufferedImage logo = ReportFiles.getLogo();
		for(int row = 0; row < receipts.size(); row++)
		{
			rows[row] = new Object[18];
			// The receipts printed are the entry form's and the list's records, whose fields keep
			// the receipt date in dueDate, the start date in endDate, the end date in billDate and
			// the landlord in daysLate.
			ToDoEntry receipt = (ToDoEntry)receipts.elementAt(row);
			rows[row][0] = formatId(receipt.getId());				
			rows[row][1] = receipt.getDueDate();
			rows[row][2] = InvoiceTableModel3.shownDate(receipt.getEndDate());
			rows[row][3] = InvoiceTableModel3.shownDate(receipt.getBillDate());
			// The total text is parsed into a number so the report receives a numeric amount.
			rows[row][4] = new Double(MoneyFormat.parse(receipt.getTotal()));
			rows[row][5] = receipt.getItems();
			rows[row][6] = logo;
			rows[row][17] = receipt.getNote();
			try
			{
				// If fillTenant throws, fillLandlord is skipped for this row, leaving its landlord
				// cells null.
				fillTenant(receipt.getTenantId(), rows[row]);
				fillLandlord(receipt.getDaysLate(), rows[row]);
			}
			catch(DatabaseException d)
			{
				Logger.logException(d);
				ErrorReporter.reportExceptionWithMessage("Error loading tenant and/or landlord information for receipt #" + formatId(receipt.getId()), d, false);
			}
		}

		return rows;
	}

	private static void fillTenant(int tenantId, Object row[])
	throws DatabaseException
	{
		Tenant tenant = new Tenant();
		// An id of -1 means no tenant, so the row takes its fields from a newly constructed Tenant
		// instead of a database lookup.
		if(tenantId != -1)
			tenant = TenantDao.getTenant(tenantId);
		row[7] = tenant.getFullName();
		row[8] = tenant.getAddress();
		// City and state are joined with a comma, so Springfield and IL give "Springfield, IL".
		row[9] = tenant.getCity() + ", " + tenant.getState();
		row[10] = tenant.getCountry();
		row[11] = tenant.getZip();
	}

	private static void fillLandlord(int landlordId, Object row[])
	throws DatabaseException
	{
		ContactInfo landlord = new ContactInfo();
		// As with tenants, an id of -1 skips the lookup and a newly constructed ContactInfo
		// supplies the fields.
		if(landlordId != -1)
			landlord = LandlordDao.findLandlordById(landlordId);
		row[12] = landlord.getDisplayName();
		row[13] = landlord.getAddress();
		row[14] = landlord.getCity() + ", " + landlord.getState();
		row[15] = landlord.getCountry();
		row[16] = landlord.getZip();
	}

	private static String formatId(int id)
	{
		// -1 marks a record without an id and prints as an empty string, so 42 shows as 42 and -1
		// as blank.
		return id != -1 ? Integer.toString(id) : "";
	}
}

/*
 * Table panel listing payment types. createRows loads them through PaymentTypeDao.findAll and
 * builds rows of name, description and the PaymentType object. configureColumns hides that third
 * column, and installHeaderListener and getPaymentTypeAt read the object back from model column 2.
 */
package unnamed;

import java.util.Vector;

public class PaymentTypesPanel extends SelectableListPanel
{

	private static final String[] columnNames = {"Name", "Description", "PaymentType"};
	/**
	 * Holds the last loaded array; after a database error it keeps its earlier value, though
	 * createRows returns null.
	 */
	private PaymentType[] paymentTypes;
	
	public PaymentTypesPanel(AbstractReportPanel reportPanel)
	{
		super(reportPanel,"2603090917pmpm");
	}
	
	public void configureColumns()
	{
		setColumnWidth(0,100);
		setColumnWidth(1,200);
		hideColumn(2);	
	}

	public Object[][] createRows()
	{
		try
		{
			Vector vector = PaymentTypeDao.findAll();
			// toArray with a typed array throws ArrayStoreException if any element is not a
			// PaymentType.
			paymentTypes = (PaymentType[]) vector.toArray(
				new PaymentType[vector.size()]);
		}
		catch (ReportException2 ex)
		{
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage("Error loading payment types information from the database",
												   ex, false);	
			return null;											   
		}

		if (paymentTypes == null) 
			return null;
	
		// An empty list gives null rows rather than an empty array.
		if (paymentTypes.length <= 0)
			return null;		
			
		// Hook with an empty body in this class.
		applyHeaderRenderer();

		Object[][] rowData = new Object[paymentTypes.length][];
		for (int i = 0; i < paymentTypes.length; i++)
		{
			PaymentType pt = paymentTypes[i];

			rowData[i] = new Object[]
			{
				pt.getName3(),
				pt.getDescription(),
				pt};
		}	
		
		return rowData;
	}

	public PaymentType installHeaderListener()
	{
		// getSelectedRow is -1 when nothing is selected.
		return (PaymentType) getTable().getModel().getValueAt(
			getTable().getSelectedRow(), 2);
	}
	
	public PaymentType getPaymentTypeAt(int row)
	{
		return (PaymentType) getTable().getModel().getValueAt(
			row, 2);
	}
	
	
	public Object[] createHeaders()
	{
		return columnNames;
	}
	
	public void applyHeaderRenderer() {
		
	}
}

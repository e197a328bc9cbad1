/*
 * Chart report of cashflow per building for the landlord picked in a combo box, rendered from the
 * CashflowByBuildingForLandlord.xml template. The landlord id and the inherited start and end date
 * fields select the data in loadReportData, and customizeReport copies the landlord's name and
 * address into report properties. With no landlord chosen, createTableModel shows an error and
 * returns the shared empty model instead of querying.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

public class CashflowByBuildingReport extends CashflowChartReport
{
	public static String TITLE = "Cashflow grouped by building for one landlord";
	/** The empty model. */
	private final MonthlyAmountTable emptyModel4 = new MonthlyAmountTable(new String[][] {});
	private RowComparator4 rowComparator = new RowComparator4(0, 1, 2);
	private HighlightCellRenderer cellRenderer14 = new HighlightCellRenderer(3);
	private LandlordComboBox landlordSelector;
			
	/**
	 * landlordSelector must already be set when super() returns, as it is used on the next line;
	 * having no initializer, it keeps a value assigned during the superclass constructor, whereas
	 * the initialized fields above are only set after super() returns.
	 */
	public CashflowByBuildingReport(RefreshListener refreshListener,
			DocumentChangeListener3 documentListener, ReportPanel reportPanel)
	{
		super(refreshListener, documentListener, reportPanel);
		this.landlordSelector.addActionListener(refreshListener);
	}
	
	@Override
	public TableModel createTableModel() throws DatabaseException
	{
		// On an id of -1 the report is marked dirty and the empty model is returned, so no data is
		// loaded for it.
		if (this.landlordSelector.getSelectedId() == -1)
		{
			MessageDialogs.showReportError("A landlord must first be selected");
			this.setDirty(true);
			return createEmptyModel();
		}
	
		return super.createTableModel();
	}
	
	@Override
	public String getReportName()
	{
		return TITLE;
	}
	
	@Override
	public boolean isTableReport()
	{
		return false;
	}
	
	@Override
	public String getFirstLabel()
	{
		return "Landlord";
	}
	
	@Override
	public JComponent createFirstOption()
	{
		this.landlordSelector = new LandlordComboBox();
		return this.landlordSelector;
	}
	
	@Override
	public void onRefresh()
	{
		try
		{
			this.landlordSelector.loadItems();
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
		}
	}
	
	@Override
	protected void customizeReport(JFreeReport report)
	{
		ContactInfo landlord = this.landlordSelector.getSelectedLandlord();
		
		report.setProperty("report.landlord.name", landlord.getDisplayName());
		report.setProperty("report.landlord.address", landlord.getAddress());
		// Joins the two values with a comma, e.g. city "Toronto" and state "ON" give "Toronto,
		// ON".
		report.setProperty("report.landlord.cityAndState", landlord.getCity() + ", " + landlord.getState());
		report.setProperty("report.landlord.country", landlord.getCountry());
		report.setProperty("report.landlord.zip", landlord.getZip());
	}
	
	@Override
	public TableCellRenderer getCellRenderer()
	{
		return cellRenderer14;
	}
	
	@Override
	protected Comparator graphTypeKey()
	{
		return rowComparator;
	}
	
	@Override
	public TableModel createEmptyModel()
	{
		return this.emptyModel4;
	}
	
	@Override
	protected String getReportFileName() {
		return "CashflowByBuildingForLandlord.xml";
		}

	@Override
	protected ReportTableModel loadReportData() throws DatabaseException 
	{
	
		return (ReportTableModel)ReportTableFactory2.createTableForAccount(this.landlordSelector.getSelectedId(), this.startDateField.getDate(), this.endDateField.getDate());
	}
}

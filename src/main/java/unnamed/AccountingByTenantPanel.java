package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Report of accounting entries grouped by tenant, with an optional pie chart.
 */
public class AccountingByTenantPanel extends ReportPanel2
{
	private ReportTableModel tableModel;
	private final TenantTotalsTableModel emptyModel = new TenantTotalsTableModel(new String[0][]);
	private Vector entries;
	private javax.swing.JPanel optionsPanel;
	private DatePickerField startDateField;
	private DatePickerField endDateField;
	/**
	 * The numbers passed here are column indexes of this report's table model.
	 */
	private CategoryCellRenderer cellRenderer = new CategoryCellRenderer(8, 6, 7, 9);

	public AccountingByTenantPanel(RefreshListener refreshListener,
			DocumentChangeListener3 listener, ReportPanel panel)
	{
		super(refreshListener, listener, panel);
		startDateField = new DatePickerField();
		endDateField = new DatePickerField();

		startDateField.getDocument().addDocumentListener(listener);
		endDateField.getDocument().addDocumentListener(listener);

		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addSpannedRow("Start date", startDateField);
		builder.addSpannedRow("End date", endDateField);
		builder.nextLine();
		builder.addNarrowRow("Chart Type",
				createGraphTypeCombo(refreshListener));
		optionsPanel = builder.getBuilder().getPanel();
	}

	/**
	 * Specifies whether the report provides a tabular report.
	 * 
	 * @return true to indicate a standard report, false otherwise.
	 */
	@Override
	public boolean isTableReport()
	{
		return true;
	}

	/**
	 * Provides an empty table model for the report.
	 * 
	 * @return an empty table model.
	 */
	@Override
	public TableModel createEmptyModel()
	{
		return emptyModel;
	}

	public Vector getEntries()
	{
		return entries;
	}

	public void setEntries(Vector entries)
	{
		this.entries = entries;
	}

	/**
	 * Provides a description of the report used to identify same.
	 * 
	 * @return a brief description of the report generated
	 */
	@Override
	public String getReportName()
	{
		return "Accounting entries grouped by tenant";
	}

	protected String graphTypeKey()
	{
		return "AccountingEntriesByTenant.xml";
	}

	/**
	 * Creates a jfreereport definition for the object
	 * 
	 * @return a jfreereport instance
	 */
	@Override
	public JFreeReport createReport()
	{
		// The report layout file is found through the same key the graph type uses.
		File file = ReportFiles.locate(graphTypeKey());
		JFreeReport report = ReportGenerator.getInstance().parseReport(file);
		report.setDataFactory(new TableDataFactory("default",
				withoutLastRow((ConfigurableTableModel) tableModel)));
		report.setQuery("default");

		String startDate = startDateField.formatDate();
		String endDate = endDateField.formatDate();
		report.setProperty("report.startDate", startDate);
		report.setProperty("report.endDate", endDate);
		applyGraphProperty(report);

		ReportFiles.prepare(report);
		applyTitleProperty(report);
		return report;
	}

	/**
	 * Returns the panel holding the report's input controls.
	 * 
	 * @return the jpanel containing UI input controls.
	 */
	@Override
	public javax.swing.JPanel getPanel2()
	{
		return optionsPanel;
	}

	/**
	 * @see javax.swing.table.TableCellRenderer
	 * 
	 * @return the configured table cell renderer
	 */
	@Override
	public TableCellRenderer getCellRendererValue()
	{
		return cellRenderer;
	}

	protected Date getStartDate()
	{
		return startDateField.getDate();
	}

	protected Date getEndDate()
	{
		return endDateField.getDate();
	}

	/**
	 * Also caches the fetched entries, which the pie chart reads later.
	 */
	protected ReportTableModel loadEntries() throws DatabaseException
	{
		setEntries(DataQueries.findTenantEntries(startDateField.getDate(),
				endDateField.getDate()));
		return (ReportTableModel) ReportTableModels.costsByDate(getEntries());
	}

	/**
	 * This method initializes the table model associated with the report.
	 * 
	 * @return the table model associated with the report
	 */
	@Override
	public TableModel createTableModel() throws DatabaseException
	{
		// The model is kept so createReport can use the same rows that are on screen.
		tableModel = loadEntries();
		updateNoRows(tableModel);
		return tableModel;
	}

	/**
	 * Configures the column widths of the table
	 * 
	 * @param table
	 *            the JTable holding the table model
	 */
	@Override
	public void configureTable(JTable table)
	{
		// Widths are given for columns 0 through 9; column 10 stays in the model but is hidden.
		setColumnWidth(table, 0, 100);
		setColumnWidth(table, 1, 75);
		setColumnWidth(table, 2, 75);
		setColumnWidth(table, 3, 50);
		setColumnWidth(table, 4, 50);
		setColumnWidth(table, 5, 150);
		setColumnWidth(table, 6, 100);
		setColumnWidth(table, 7, 75);
		setColumnWidth(table, 8, 75);
		setColumnWidth(table, 9, 75);
		hideColumn(table, 10);
	}

	/**
	 * Return the list of available graph options for this report, if any
	 * 
	 * @return an array of strings indicating the available graph options.
	 */
	@Override
	public String[] graphTypeOptions()
	{
		return new String[] { "None", "Pie Chart" };
	}

	/**
	 * This method provides a default graph type for the UI to apply.
	 * 
	 * @return the name of the graph type
	 */
	@Override
	public String defaultGraphType()
	{
		return "Pie Chart";
	}

	@Override
	public BufferedImage createPieChartImage()
	{
		// Built from the entries of the most recent table load; it is null before the first load.
		return ChartReports.createTenantPairPie(getEntries(), false);
	}

	@Override
	public void onRefresh()
	{
		refreshGraphType();
	}
}

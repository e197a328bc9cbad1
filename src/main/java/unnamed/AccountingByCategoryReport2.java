/*
 * Builds a report of one landlord's accounting entries between a start and an end date, shown as a
 * table with an optional pie chart and exported as a JFreeReport. The constructor wires the
 * landlord, date and chart-type controls into a filter panel. createTableModel runs the query,
 * keeping the raw entries in chartData and the summary table in reportModel. createReport and
 * createPieChartImage only read those two fields. They therefore reflect the most recent
 * successful load and must be called after createTableModel.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class AccountingByCategoryReport2 extends ReportPanel2 {

	/**
	 * Assigned only by createTableModel. createReport casts it to ConfigurableTableModel, so the
	 * model built in loadLandlordData must also be one.
	 */
	private ReportTableModel reportModel;

	/**
	 * Zero-row model returned by createEmptyModel and whenever no landlord is selected.
	 */
	private final AccountingEntryTableModel2 emptyModel =
					new AccountingEntryTableModel2(new String[0][]);

	private CategoryDateComparator2 tableStyle =
					new CategoryDateComparator2();

	private CategoryCellRenderer cellRenderer =
					new CategoryCellRenderer();

	/**
	 * Raw entries from the last query. It stays null until a landlord has been loaded, and the pie
	 * chart is drawn from it.
	 */
	private Vector chartData;

	private JPanel filterPanel;
	private DatePickerField startDatePicker = new DatePickerField();
	private DatePickerField endDatePicker = new DatePickerField();

	private LandlordComboBox landlordSelector = new LandlordComboBox();

	public AccountingByCategoryReport2(RefreshListener refreshListener, DocumentChangeListener3 changeListener,
	                                   ReportPanel reportPanel) {
		super(refreshListener, changeListener, reportPanel);

		// Date edits go to the change listener, while a new landlord choice goes to the refresh
		// listener.
		startDatePicker.getDocument().addDocumentListener(changeListener);
		endDatePicker.getDocument().addDocumentListener(changeListener);
		landlordSelector.addActionListener(refreshListener);

		// Rows appear in call order: the landlord, then both dates on one line, then the chart
		// type combo on a line of its own.
		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addNarrowRow("Landlord", landlordSelector);
		builder.nextLine();
		builder.addSpannedRow("Start date", startDatePicker);
		builder.addSpannedRow("End date", endDatePicker);
    builder.nextLine();
    builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
		filterPanel = builder.getBuilder().getPanel();
	}

	@Override
	public TableModel createEmptyModel()
	{
		return emptyModel;
	}

	@Override
	public boolean isTableReport()
	{
		return true;
	}

	@Override
	public TableCellRenderer getCellRenderer()
	{
		return cellRenderer;
	}

	@Override
	public String getReportName()
	{
		return "Accounting entries grouped by category for one landlord";
	}

	/**
	 * Name of the report definition file that createReport looks up through ReportFiles.
	 */
	protected String graphTypeKey()
	{
		return "AccountingEntriesByCategoryForOneLandlord.xml";
	}

	@Override
	public JFreeReport createReport()
	{
		File file = ReportFiles.findReportFile(graphTypeKey());
		JFreeReport report =
						ReportGenerator.getInstance().parseReport(file);
		// The table passes through withoutLastRow and is registered under the name "default",
		// which setQuery then selects.
		report.setDataFactory(new TableDataFactory("default", withoutLastRow((ConfigurableTableModel) reportModel)));
		report.setQuery("default");
		report.setProperty("report.startDate", startDatePicker.formatDate());
		report.setProperty("report.endDate", endDatePicker.formatDate());
    applyGraphProperty(report);

		// Header values come from the landlord selected at this moment. City and state are joined
		// as "City, State".
		ContactInfo contact = landlordSelector.getSelectedLandlord();
		report.setProperty("report.landlord.name", contact.getDisplayName());
		report.setProperty("report.landlord.address", contact.getAddress());
		report.setProperty("report.landlord.cityAndState", contact.getCity() +
						", " + contact.getState());
		report.setProperty("report.landlord.country", contact.getCountry());
		report.setProperty("report.landlord.zip", contact.getZip());
		ReportFiles.applyLogo(report);
    applyTitleProperty(report);
		return report;
	}

	@Override
	public JPanel getPanel2()
	{
		return filterPanel;
	}

	/**
	 * Queries entries for the selected landlord id between the two picked dates. The raw rows are
	 * kept in chartData for the pie chart, and their summaryByVendor table is returned.
	 */
	protected ReportTableModel loadLandlordData()
					throws ReportException2 {
		chartData = AccountEntryQuery.
						findByLandlordOrdered
						(landlordSelector.getSelectedId(), startDatePicker.getDate(),
										endDatePicker.getDate());
		ReportTableModel model =
						(ReportTableModel) ReportTableModels.summaryByVendor(chartData);
		return model;
	}

	@Override
	public TableModel createTableModel()
					throws ReportException2 {
		// -1 means no landlord is chosen. The user is told, the panel is marked dirty, and the
		// empty model is returned without touching reportModel or chartData.
		if (landlordSelector.getSelectedId() == -1)
		{
			MessageDialogs.showReportError
							("A landlord must first be selected before " +
											"generating this report");
			setDirty(true);
			return createEmptyModel();
		}
		reportModel = loadLandlordData();
		updateNoRows(reportModel);

		// Sorting happens after updateNoRows, on the same model instance that createReport later
		// hands to the report.
		reportModel.sortRows(tableStyle);
		return reportModel;
	}

	@Override
	public void onRefresh()
	{
		// If loadItems throws, refreshGraphType is skipped and the error is only logged.
		try
		{
			landlordSelector.loadItems();
      refreshGraphType();
		}
		catch (ReportException2 ex)
		{
			Logger.logException(ex);
		}
	}

	@Override
	public void configureTable(JTable table)
	{
		// Widths for columns 0 to 6, in order.
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 75);
		setColumnWidth(table, 2, 250);
		setColumnWidth(table, 3, 100);
		setColumnWidth(table, 4, 75);
		setColumnWidth(table, 5, 75);
		setColumnWidth(table, 6, 75);
	}

  @Override
  public String[] graphTypeOptions() {
    // The two choices for the chart type combo. defaultGraphType names "Pie Chart" as the default.
    return new String[]{"None","Pie Chart"};
  }

  @Override
  public String defaultGraphType() {
    return "Pie Chart";
  }

  @Override
  public BufferedImage createPieChartImage() {
    // The pie is built from the entries of the last load, with both flags false.
    return ChartReports.createCategoryPairPie(chartData, false ,false);
  }
}

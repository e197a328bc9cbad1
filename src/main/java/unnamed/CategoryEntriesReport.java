/*
 * Lets the user pick a category, a landlord and a date range, then lists the matching accounting
 * entries, charts them and fills a report template. createTableModel runs the query and keeps the
 * result in entries and tableModel. createReport and the two chart methods read those fields
 * afterwards, so they show the rows of the last table built. Changes to the category combo,
 * landlord box, chart type and both date documents go to the listeners passed in. onRefresh
 * reloads the choice lists while keeping the chosen category.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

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

/**
 * Accounting entries for one category and one landlord, with a bar or line chart.
 */
public class CategoryEntriesReport extends ReportPanel2
{
	/**
	 * Sortable wrapper over the last queried rows; it stays null until createTableModel succeeds
	 * once.
	 */
	private SortableTableModel tableModel;
	private JPanel optionsPanel;
	CategoryPanel categoryChooser;
	private DatePickerField startDateField;
	private DatePickerField endDateField;
	private LandlordComboBox landlordBox;
	CategoryCellRenderer2 chartRenderer = new CategoryCellRenderer2();
	/**
	 * Shared placeholder with no columns or rows, shown while no category or landlord is chosen.
	 */
	private static final TotalsTableModel6 emptyModel = new TotalsTableModel6(new String[0][]);
	/**
	 * Entries from the last query, reused by both the bar and the line chart image.
	 */
	private Vector entries;

	public CategoryEntriesReport(RefreshListener refreshListener,
			DocumentChangeListener3 listener, ReportPanel panel)
	{
		super(refreshListener, listener, panel);
		landlordBox = new LandlordComboBox();
		categoryChooser = new CategoryPanel(false);
		startDateField = new DatePickerField();
		endDateField = new DatePickerField();
		categoryChooser.getComboBox().addActionListener(refreshListener);
		startDateField.getDocument().addDocumentListener(listener);
		endDateField.getDocument().addDocumentListener(listener);
		landlordBox.addActionListener(refreshListener);

		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addNarrowRow("Select Category", categoryChooser);
		builder.nextLine();
		builder.addNarrowRow("Landlord", landlordBox);
		builder.nextLine();
		builder.addSpannedRow("Start date", startDateField);
		builder.addSpannedRow("End date", endDateField);
		builder.nextLine();
		builder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
		optionsPanel = builder.getBuilder().getPanel();

		// The options panel becomes the category panel's parent component, and category changes
		// there also refresh this report.
		categoryChooser.setParentComponent(optionsPanel);
		categoryChooser.addCategoryListener(new ReportRefreshListener(this));
	}

	@Override
	public boolean isTableReport()
	{
		return true;
	}

	@Override
	public String getReportName()
	{
		return "Accounting entries for a category for a landlord";
	}

	@Override
	public String getGraphType()
	{
		// graphTypeOptions offers no pie chart, so a stored "Pie Chart" choice falls back to "Bar
		// Chart".
		String s = super.getGraphType();
		return "Pie Chart".equals(s) ? defaultGraphType() : s;
	}

	private boolean checkSelection()
	{
		// An id of -1 counts the same as no selection. The category is checked before the
		// landlord, and the first failure shows one message and returns false.
		if (categoryChooser.getSelectedCategory() == null
				|| categoryChooser.getSelectedCategory().getId() == -1)
		{
			MessageDialogs.showMessage("A category must first be selected", "Error Printing Report");
			return false;
		}
		if (landlordBox.getSelectedId() == -1)
		{
			MessageDialogs.showMessage("A landlord must first be selected", "Error Printing Report");
			return false;
		}
		return true;
	}

	@Override
	public JFreeReport createReport()
	{
		// A null result means no report is produced; the same happens when the template file
		// cannot be found.
		if (!checkSelection())
			return null;
		File file = ReportFiles.findReportFile("AccountingEntriesListForOneCategoryForOneLandlord.xml");
		if (file == null)
			return null;
		JFreeReport report = ReportGenerator.getInstance().parseReport(file);
		// The data comes from the sortable view built by createTableModel, passed through
		// withoutLastRow, under the query name "default" that the next line selects.
		report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
		report.setQuery("default");

		Category category = categoryChooser.getSelectedCategory();
		report.setProperty("report.category.name", category.getName());
		report.setProperty("report.category.description", category.getDescription());
		report.setProperty("report.category.type", category.getTypeString());

		ContactInfo landlord = landlordBox.getSelectedLandlord();
		report.setProperty("report.landlord.name", landlord.getDisplayName());
		report.setProperty("report.landlord.address", landlord.getAddress());
		// City and state are joined with a comma and space, e.g. city "X" and state "Y" print as
		// "X, Y".
		report.setProperty("report.landlord.cityAndState", landlord.getCity() + ", " + landlord.getState());
		report.setProperty("report.landlord.country", landlord.getCountry());
		report.setProperty("report.landlord.zip", landlord.getZip());
		report.setProperty("report.startDate", startDateField.formatDate());
		report.setProperty("report.endDate", endDateField.formatDate());
		applyGraphProperty(report);
		ReportFiles.applyLogo(report);
		applyTitleProperty(report);
		return report;
	}

	@Override
	public String[] graphTypeOptions()
	{
		return new String[] { "None", "Bar Chart", "Graph" };
	}

	@Override
	public BufferedImage createBarChartImage()
	{
		return ChartReports.createBarChart(entries, false, false);
	}

	@Override
	public String defaultGraphType()
	{
		return "Bar Chart";
	}

	@Override
	public BufferedImage createLineGraphImage()
	{
		return ChartReports.createLineChart(entries, false, false);
	}

	@Override
	public void onRefresh()
	{
		// The selection is saved before reloading, since reloading may replace the combo's items.
		// A database error is reported, but the selection is still restored and the graph type
		// still refreshed.
		Object selectedItem = categoryChooser.getComboBox().getSelectedItem();
		try
		{
			categoryChooser.reloadCategories();
			landlordBox.loadItems();
		}
		catch (ReportException2 e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error connecting to the database", e, false);
		}
		categoryChooser.getComboBox().setSelectedItem(selectedItem);
		refreshGraphType();
	}

	@Override
	public boolean isPreviewable()
	{
		return true;
	}

	@Override
	public JPanel getPanel2()
	{
		return optionsPanel;
	}

	@Override
	public void configureTable(JTable table)
	{
		// Column 2 gets 250 pixels against 75 for each of the other five.
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 75);
		setColumnWidth(table, 2, 250);
		setColumnWidth(table, 3, 75);
		setColumnWidth(table, 4, 75);
		setColumnWidth(table, 5, 75);
	}

	@Override
	public TableModel createTableModel() throws ReportException2
	{
		// Without a full selection the report is marked dirty and the empty placeholder is
		// returned, with no query run.
		if (!checkSelection())
		{
			setDirty(true);
			return emptyModel;
		}
		try
		{
			entries = DataQueries.findByCategoryAndLandlord(categoryChooser.getSelectedCategoryId(),
					landlordBox.getSelectedId(), startDateField.getDate(), endDateField.getDate());
		}
		catch (DatabaseException e)
		{
			// Only the database message is carried over into the report exception.
			throw new ReportException2(e.getMessage());
		}
		// updateNoRows gets the plain model before it is wrapped for sorting.
		ReportTableModel model = (ReportTableModel) ReportTableModels.basicWorkorderModel(entries);
		updateNoRows(model);
		tableModel = new ColumnSortTableModel2(model);
		return tableModel;
	}

	@Override
	public TableCellRenderer getCellRenderer()
	{
		return chartRenderer;
	}

	@Override
	public TableModel createEmptyModel()
	{
		return emptyModel;
	}
}

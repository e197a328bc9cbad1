/*
 * Report panel that lists accounting entries for one chosen category and one chosen tenant between
 * two dates, and can chart them. createTableModel queries the entries and keeps them in entries
 * for the bar and line chart methods. It also wraps the table model in a sortable model stored in
 * tableModel. createReport reads that model, minus its last row, so createTableModel has to run
 * first. Both methods stop until a category and a tenant with an id other than -1 are chosen.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;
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

public class CategoryTenantReportPanel extends ReportPanel2
{
	private SortableTableModel tableModel;

	private javax.swing.JPanel optionsPanel;
	CategoryPanel categoryBox;
	private DatePickerField startDateField;
	private DatePickerField endDateField;
	private TenantComboBox tenantBox;
	CategoryCellRenderer2 cellRenderer = new CategoryCellRenderer2();
	/**
	 * Static, so this one empty, row-less model is shared by every instance of the panel.
	 */
	private static final TotalsTableModel6 emptyModel = new TotalsTableModel6(
			new String[0][]);

	private Vector entries;

	public CategoryTenantReportPanel(RefreshListener refreshListener,
			DocumentChangeListener3 listener,
			ReportPanel panel)
	{
		super(refreshListener, listener, panel);

		tenantBox = new TenantComboBox();
		categoryBox = new CategoryPanel(false);
		startDateField = new DatePickerField();
		endDateField = new DatePickerField();
		// Changing the category or tenant, or editing either date, notifies the listeners passed
		// in; RefreshListener responds by resetting the report panel's buttons.
		categoryBox.getComboBox().addActionListener(refreshListener);
		startDateField.getDocument().addDocumentListener(listener);
		endDateField.getDocument().addDocumentListener(listener);
		tenantBox.addActionListener(refreshListener);

		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addNarrowRow("Select Category", categoryBox);
		builder.nextLine();
		builder.addNarrowRow("Tenant", tenantBox);
		builder.nextLine();
		builder.addSpannedRow("Start date", startDateField);
		builder.addSpannedRow("End date", endDateField);
		builder.nextLine();
		builder.addNarrowRow("Chart Type",
				createGraphTypeCombo(refreshListener));
		builder.nextLine();

		optionsPanel = builder.getBuilder().getPanel();

		// Done only after the options panel is built, so the category box is given the finished
		// panel as its parent component.
		categoryBox.setParentComponent(optionsPanel);
		categoryBox.addCategoryListener(new EndDateListener(this));
	}

	@Override
	public boolean isTableReport()
	{
		return true;
	}

	@Override
	public String getReportName()
	{
		return "Accounting entries for a category for a tenant";
	}

	/**
	 * Reloads the category and tenant lists from the database; a DatabaseException is logged and
	 * shown to the user rather than thrown, so callers never see it.
	 */
	private void reloadOptions()
	{
		try
		{
			categoryBox.reloadCategories();
			tenantBox.loadTenants();
			refreshGraphType();
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
					"Error connecting to the database", e, false);
		}
	}

	/**
    * Returns the selected graph type, using the default graph type in place of a pie chart
    *
    * @return   The graphType value
    */
   @Override
   public String getGraphType()
   {
      // For example, a stored "Pie Chart" comes back as "Bar Chart", the default, while "None" or
      // "Graph" pass through unchanged.
      String s = super.getGraphType();
      return "Pie Chart".equals(s) ? defaultGraphType() : s;
   }

	@Override
	public JFreeReport createReport()
	{
		// Checks the category first and then the tenant; a missing selection, or one whose id is
		// -1, shows a message and yields no report.
		if (categoryBox.getSelectedCategory() == null
				|| categoryBox.getSelectedCategory().getId() == -1)
		{
			MessageDialogs.showMessage(
					"A category must first be selected",
					"Error Printing Report");
			return null;
		}

		if (tenantBox.getSelectedTenant() == null
				|| tenantBox.getSelectedTenant().getId() == -1)
		{
			MessageDialogs.showMessage(
					"A tenant must first be selected",
					"Error Printing Report");
			return null;
		}

		File file = ReportFiles
				.locate("AccountingEntriesListForOneCategoryForOneTenant.xml");
		JFreeReport report = ReportGenerator.getInstance().parseReport(file);
		// Uses tableModel from the latest createTableModel call, with its last row removed.
		report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
		report.setQuery("default");

		Category category = categoryBox.getSelectedCategory();
		report.setProperty("report.category.name", category.getName());
		report.setProperty("report.category.description",
				category.getDescription());
		report.setProperty("report.category.type", category.getTypeString());

		// Tenant details are read from the combo's selected item, cast to Tenant, once the check
		// above on getSelectedTenant has passed.
		Tenant tenant = (Tenant) tenantBox.getSelectedItem();
		report.setProperty("report.tenant.fullname", tenant.getFullName());
		report.setProperty("report.tenant.address", tenant.getAddress());
		// Joins city and state with a comma and a space, so "Austin" and "TX" give "Austin, TX".
		report.setProperty("report.tenant.cityAndState", tenant.getCity() + ", "
				+ tenant.getState());
		report.setProperty("report.tenant.country", tenant.getCountry());
		report.setProperty("report.tenant.zip", tenant.getZip());
		report.setProperty("report.startDate", startDateField.formatDate());
		report.setProperty("report.endDate", endDateField.formatDate());
		applyGraphProperty(report);

		ReportFiles.prepare(report);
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
		// Both chart methods draw from entries as loaded by the latest createTableModel call.
		return ChartReports.createMonthlyChart(entries,
				categoryBox.getSelectedCategory().getType(), false, false);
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
		// The selection is captured before reloadOptions refills the category list and is put back
		// afterwards, so a refresh keeps the chosen category.
		Object selectedItem = categoryBox.getComboBox().getSelectedItem();
		reloadOptions();
		categoryBox.getComboBox().setSelectedItem(selectedItem);
		refreshGraphType();
	}

	@Override
	public boolean isPreviewable()
	{
		return true;
	}

	@Override
	public javax.swing.JPanel getPanel2()
	{
		return optionsPanel;
	}

	@Override
	public void configureTable(JTable table)
	{
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 75);
		setColumnWidth(table, 2, 250);
		setColumnWidth(table, 3, 75);
		setColumnWidth(table, 4, 75);
		setColumnWidth(table, 5, 75);
	}

	@Override
	public TableModel createTableModel() throws DatabaseException
	{
		// Without a category, the panel is marked dirty and the shared empty model is returned;
		// without a tenant, the method returns null instead.
		if (categoryBox.getSelectedCategory() == null
				|| categoryBox.getSelectedCategory().getId() == -1)
		{
			MessageDialogs.showMessage(
					"A category must first be selected",
					"Error Printing Report");
			setDirty(true);
			return emptyModel;
		}

		if (tenantBox.getSelectedTenant() == null
				|| tenantBox.getSelectedTenant().getId() == -1)
		{
			MessageDialogs.showMessage(
					"A tenant must first be selected",
					"Error Printing Report");
			return null;
		}

		// The query result is kept in entries before the table is built, so the charts see the
		// same rows as the table.
		entries = DataQueries.findByCategoryAndTenant(categoryBox
				.getSelectedCategoryId(), tenantBox.getSelectedTenantId(),
				startDateField.getDate(), endDateField.getDate());

		ReportTableModel model = (ReportTableModel) ReportTableModels
				.basicWorkorderModel(entries);
		updateNoRows(model);
		// This sortable wrapper is what createReport later hands to the report.
		tableModel = new SortableRecordModel(model);
		return tableModel;
	}

	@Override
	public TableCellRenderer getCellRendererValue()
	{
		return cellRenderer;
	}

	@Override
	public TableModel createEmptyModel()
	{
		return emptyModel;
	}
}

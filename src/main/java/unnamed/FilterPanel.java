/*
 * Builds the accounting view: a grid with the entries list on top and a tabbed pane of six related
 * panels below, plus a strip of date range, accounting type and category filter combos at the top.
 * loadFilters restores the three filter choices from Settings, applies them to the entries panel,
 * refreshes it and then refreshes every tab's table. saveFilters writes the current choices back
 * under the same three keys. Combo changes reach the listeners created at the end of the
 * constructor, each of which is given this panel.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.drarara.data.accountdata.Category;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableModel;

public class FilterPanel extends JPanel
{
	AccountEntryPanel entriesPanel;

	JTabbedPane tabbedPane = new JTabbedPane();

	private CategoryWorkArea categoryPanel;
	EntryPairPanel scheduledPanel;
	DualPanelView suggestedPanel;
	private ReceiptEditorController colorCodesPanel;
	private ReportSidebarPanel accountsPanel;
	private SummaryController paymentTypesPanel;

	OpaqueComboBox dateRangeCombo = new OpaqueComboBox(FilterOptions.DATE_RANGES);
	OpaqueComboBox accountingTypeCombo = new OpaqueComboBox(FilterOptions.ENTRY_TYPES);
	CategoryComboBox categoryCombo = new CategoryComboBox();

	private ComboSelectionListener6 dateRangeListener;
	FilterSelectionListener accountingTypeListener;
	FilterChangeListener categoryListener;
	private ChangeListener tabChangeListener;
	/**
	 * Set to 1 by loadFilters while it rewrites the combo selections and refreshes the panels, and
	 * back to 0 when it finishes; it is package visible, so other classes in the package can read
	 * it.
	 */
	int refreshing = 0;

	/**
	 * Creates the accounting entries panel with its filters and tabs.
	 */
	public FilterPanel(AccountingWorkArea workArea)
	{
		entriesPanel = new AccountEntryPanel(workArea);

		// initialize other tabs
		accountsPanel = new ReportSidebarPanel(workArea);
		paymentTypesPanel = new SummaryController(workArea);
		colorCodesPanel = new ReceiptEditorController(workArea);
		categoryPanel = new CategoryWorkArea(workArea);
		suggestedPanel = new DualPanelView(workArea);
		scheduledPanel = new EntryPairPanel(workArea);

		// Registered before the first addTab, so it receives the change event fired when the first
		// tab becomes selected; the two tab listeners added later only see changes after all tabs
		// exist.
		tabbedPane.addChangeListener(new TabHighlighter());

		tabbedPane.addTab("Suggested Entries", suggestedPanel);
		tabbedPane.addTab("Scheduled Entries", scheduledPanel);
		tabbedPane.addTab("Categories", categoryPanel);
		tabbedPane.addTab("Accounts", accountsPanel);
		tabbedPane.addTab("Payment Types", paymentTypesPanel);
		tabbedPane.addTab("Accounting Color Codes", colorCodesPanel);

		tabbedPane.addChangeListener(new TabChangeListener2(this));

		if (LookAndFeels.isMac())
			tabbedPane.setBackground(ColorPalette.lightBlue);

		// One column at least 700px wide that grows. The rows are a growing entries area (minimum
		// 40px), a fixed 10px gap and a fixed 250px tabbed pane, which is why the components go
		// into rows 1 and 3.
		FormLayout layout = new FormLayout("700px:grow", "fill:40px:grow, 10px, 250px");
		PanelBuilder builder = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();

		builder.add(entriesPanel, cc.xy(1, 1));
		builder.add(tabbedPane, cc.xy(1, 3));

		setLayout(new BorderLayout(0, 0));
		(builder.getPanel()).setBackground(ColorPalette.lightBlue);
		add(builder.getPanel());

		JPanel filterPanel = new JPanel();
		filterPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

		JLabel filtersLabel = new JLabel("Filters: ");
		filterPanel.add(filtersLabel);

		dateRangeCombo.setSelectedItem("All entries");
		accountingTypeCombo.setSelectedItem("All entries");

		// set the display value so that the size of the window isn't dependent on
		// the item that happens to be selected
		accountingTypeCombo.setPrototypeDisplayValue("mmmmmmmmmmm");
		categoryCombo.setSelectedItem(FilterOptions.ALL_CATEGORY);
		dateRangeCombo.setPrototypeDisplayValue("mmmmmmmmmmm");

		accountingTypeCombo.setMaximumRowCount(15);
		dateRangeCombo.setMaximumRowCount(15);

		JLabel dateLabel = new JLabel("Date range");
		filterPanel.add(dateLabel);
		filterPanel.add(dateRangeCombo);

		JLabel typeLabel = new JLabel("Accounting Type");
		filterPanel.add(typeLabel);
		filterPanel.add(accountingTypeCombo);

		JLabel categoryLabel = new JLabel("Category");
		filterPanel.add(categoryLabel);
		filterPanel.add(createCategoryFilter());
		filterPanel.setBackground(ColorPalette.lightBlue);

		add(filterPanel, BorderLayout.NORTH);

		// set up all the event listeners

		dateRangeListener = new ComboSelectionListener6(this, this);
		accountingTypeListener = new FilterSelectionListener(this, this);
		categoryListener = new FilterChangeListener(this, this);

		// The filter listeners are attached only after the default selections above are made, so
		// building the panel fires no filter events.
		dateRangeCombo.addActionListener(dateRangeListener);
		accountingTypeCombo.addActionListener(accountingTypeListener);
		categoryCombo.addActionListener(categoryListener);

		// trigger refresh of the selected tab when it's selected.
		tabChangeListener = new TabChangeListener3(this);
		tabbedPane.addChangeListener(tabChangeListener);
	}

	private JPanel createCategoryFilter()
	{
		// A fixed 150px column keeps the category combo's width constant, whatever its items.
		FormLayout layout = new FormLayout("150px", "");
		DefaultFormBuilder builder = new DefaultFormBuilder(layout);

		builder.append(categoryCombo);

		JPanel panel = builder.getPanel();
		panel.setBackground(ColorPalette.lightBlue);

		return panel;
	}

	public AccountEntryPanel getEntriesPanel()
	{
		return entriesPanel;
	}

	public void setVisible(boolean b)
	{
		super.setVisible(b);
		// Also sets the entries panel's visibility, so the two stay in step.
		entriesPanel.setVisible(b);
	}

	public void loadFilters()
	{
		refreshing = 1;

		try
		{
			// A failed category reload is reported without stopping the method, so the saved
			// filters are still applied to whatever items the combo holds.
			categoryCombo.reloadItems();
		}
		catch (ReportException2 ex)
		{
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage("Error refreshing filter comboboxes from database", ex, false);
		}

		StringPair dateRange = Settings.getSetting("accountingFilter.dateRange");
		StringPair accountingType = Settings.getSetting("accountingFilter.categoryType");
		StringPair category = Settings.getSetting("accountingFilter.category");

		// Each setting is applied only if stored; otherwise the combo keeps its current selection,
		// at first the defaults from the constructor.
		if (dateRange != null)
			dateRangeCombo.setSelectedItem(dateRange.getSecond());

		if (accountingType != null)
			accountingTypeCombo.setSelectedItem(accountingType.getSecond());

		if (category != null)
		{
			String categoryId = category.getSecond();
			// The id comes back as the decimal string written by saveFilters, which stores -1 when
			// no category was selected.
			categoryCombo.selectCategoryById(Integer.parseInt(categoryId));
		}

		// The entries panel gets all three filters before refresh, so the reloaded list reflects
		// them; the toString calls need the date and type combos to have a selection.
		entriesPanel.setEntryFilter(dateRangeCombo.getSelectedItem().toString());
		entriesPanel.setSearchFilter(accountingTypeCombo.getSelectedItem().toString());
		entriesPanel.setCategoryFilter((Category) categoryCombo.getSelectedItem());
		entriesPanel.refresh();

		// After the entries, each of the six tabs reloads its table, whichever tab is showing.
		categoryPanel.refreshTable();
		scheduledPanel.refreshTable();
		suggestedPanel.refreshTable();
		colorCodesPanel.refreshTable();
		accountsPanel.refreshTable();
		paymentTypesPanel.refreshTable();

		refreshing = 0;
	}

	public void refreshList()
	{
		loadFilters();
	}

	public void printList()
	{
		printReport();
	}

	public void scheduleSelected()
	{
		entriesPanel.scheduleSelected();
	}

	/**
	 * Remembers the filters after the list was filtered again.
	 */
	public void updateTable()
	{
		saveFilters();
	}

	public void refreshEntries()
	{
		entriesPanel.refresh();
	}

	public void printReport()
	{
		// Get report file
		File reportFile = ReportFiles.findReportFile("AccountingEntriesPrint.xml");
		TableModel dataModel = buildReportModel();
		ReportPreviewer.previewReport(this, reportFile, dataModel);
	}

	/**
	 * Column 8 must hold the PaymentEntry objects. The last table row is not copied, so a model
	 * with 5 rows gives 4 report rows.
	 */
	private TableModel buildReportModel()
	{
		// build table model
		TableModel model = entriesPanel.getTableModel();
		PaymentEntry[] rowData = new PaymentEntry[model.getRowCount() - 1];

		for (int i = 0; i < model.getRowCount() - 1; i++)
			rowData[i] = (PaymentEntry) model.getValueAt(i, 8);

		return ReportTableModels.buildArrayModel(rowData);
	}

	/**
	 * Saves the selected values for all the filters
	 */
	final void saveFilters()
	{
		try
		{
			// Values are stored as the combos' display strings, the same form loadFilters passes
			// back to setSelectedItem.
			Settings.setValue("accountingFilter.dateRange", dateRangeCombo.getSelectedItem().toString());
			Settings.setValue("accountingFilter.categoryType", accountingTypeCombo.getSelectedItem().toString());
			// Having no selected category is written as -1, so the stored value always parses as
			// an integer in loadFilters.
			Settings.setValue("accountingFilter.category", Integer.toString((categoryCombo.getSelectedCategory() == null) ? -1 : categoryCombo
					.getSelectedCategoryId()));
		}
		catch (ReportException2 ex)
		{
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage("Unable to save filter preferences", ex, false);
		}
	}
}

/*
 * Shows a read-only list of account entries with three filters, for date range, accounting type
 * and category, whose choices are saved to and restored from Settings under the
 * accountingTabbedPanelFilter keys. createFilterPanel builds the combos and attaches the filter
 * listeners; restoreFilters reloads the categories and reapplies the saved choices, and runs when
 * the model is refreshed or, with AppFlags.enabled false, when the panel is shown. updateView and
 * refreshView save the current choices. Viewing an entry passes the PaymentEntry of the selected
 * row to the ItemListEditor, while the panel has no new or delete buttons and onAdd and onDelete
 * do nothing.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;
import com.drarara.data.accountdata.Category;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class CategoryFilterOwner extends AbstractReportPanel {
	EntryListReport entryTable;
	private ItemListEditor parent;
	private Vector entries;
	OpaqueComboBox dateRangeBox;
	OpaqueComboBox categoryTypeBox;
	CategoryComboBox categoryBox;
	private ComboRefreshListener dateListener;
	EntryTypeFilterListener typeListener;
	/**
	 * The listeners are kept in fields so restoreFilters can detach the category listener while it
	 * reloads the box.
	 */
	CategoryFilterListener categoryListener;
	int rowCount = 0;
	/**
	 * 1 while a category change is being applied.
	 */
	int busy = 0;

	public CategoryFilterOwner(ItemListEditor parent, String title) {
		super(title);
		this.parent = parent;
	}

	private void reloadCategories() {
		try {
			// A failure is only logged and reported, leaving the box as it was.
			categoryBox.reloadItems();
		} catch (ReportException2 e1) {
			Logger.logException(e1);
			ErrorReporter.reportExceptionWithMessage(
					"Error refreshing filter comboboxes from database", e1,
					false);
		}
	}

	public JPanel createFilterPanel() {
		JPanel filterPanel = new JPanel();
		filterPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		filterPanel.add(new JLabel("Filters: "));
		dateRangeBox = new OpaqueComboBox(FilterOptions.DATE_RANGES);
		// The popup lists up to 15 items before it scrolls.
		dateRangeBox.setMaximumRowCount(15);
		categoryTypeBox = new OpaqueComboBox(FilterOptions.ENTRY_TYPES);
		categoryTypeBox.setMaximumRowCount(15);
		categoryBox = new CategoryComboBox();
		// Categories are loaded before the all-categories option is selected below, so that option
		// is present.
		reloadCategories();
		dateRangeBox.setSelectedItem("All entries");
		categoryTypeBox.setSelectedItem("All entries");
		// The prototype value sizes the combo from this text instead of from its longest item.
		categoryTypeBox.setPrototypeDisplayValue("mmmmmmmmmmm");
		categoryBox.setSelectedItem(FilterOptions.ALL_CATEGORY);
		dateRangeBox.setPrototypeDisplayValue("mmmmmmmmmmm");
		filterPanel.add(new JLabel("Date range"));
		filterPanel.add(dateRangeBox);
		filterPanel.add(new JLabel("Accounting Type"));
		filterPanel.add(categoryTypeBox);
		filterPanel.add(new JLabel("Category"));
		filterPanel.add(createCategoryPanel());
		filterPanel.setBackground(getPanelBackground());
		// Listeners are attached only after the default selections above, so setting those
		// defaults does not trigger filtering.
		dateListener = new ComboRefreshListener(this, this);
		typeListener = new EntryTypeFilterListener(this, this);
		categoryListener = new CategoryFilterListener(this, this);
		dateRangeBox.addActionListener(dateListener);
		categoryTypeBox.addActionListener(typeListener);
		categoryBox.addActionListener(categoryListener);
		return filterPanel;
	}

	private JPanel createCategoryPanel() {
		// A single 150px column fixes the category combo's width.
		FormLayout layout = new FormLayout("150px", "");
		DefaultFormBuilder builder = new DefaultFormBuilder(layout);
		builder.append(categoryBox);

		JPanel panel = builder.getPanel();
		panel.setBackground(ColorPalette.mediumBlue);
		return panel;
	}

	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		// Showing the panel restores the saved filters only when AppFlags.enabled is false.
		if (!AppFlags.enabled) {
			if (b) {
				restoreFilters();
			}
		}
	}

	@Override
	public void refreshModel() {
		restoreFilters();
		super.refreshModel();
	}

	@Override
	public void restoreFilters() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Before createFilterPanel has run there are no combos to restore, so only the base
		// restore runs.
		if (categoryBox == null) {
			super.restoreFilters();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return;
		}
		// Detached so that reloading and reselecting the categories does not fire a category
		// filter change; it is attached again after the saved values are applied.
		categoryBox.removeActionListener(categoryListener);
		try {
			// The current choice is read before reloadItems and selected again after it.
			Category category = (Category) categoryBox.getSelectedItem();
			categoryBox.reloadItems();
			categoryBox.setSelectedItem(category);
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
					"Error refreshing filter comboboxes from database", e,
					false);
		}
		StringPair dateRangeSetting = Settings
				.getSetting("accountingTabbedPanelFilter.dateRange");
		StringPair typeSetting = Settings
				.getSetting("accountingTabbedPanelFilter.categoryType");
		StringPair categorySetting = Settings
				.getSetting("accountingTabbedPanelFilter.category");

		// A missing setting leaves that combo on its current choice.
		if (null != dateRangeSetting) {
			dateRangeBox.setSelectedItem(dateRangeSetting.getSecond());
		}
		if (null != typeSetting) {
			categoryTypeBox.setSelectedItem(typeSetting.getSecond());
		}
		if (null != categorySetting) {
			String catid = categorySetting.getSecond();
			// The value is the id written by saveFilters, or -1 when no category was chosen; a
			// saved "12", for example, selects the category with id 12.
			categoryBox.selectCategoryById(Integer.parseInt(catid));
		}
		categoryBox.addActionListener(categoryListener);
		super.restoreFilters();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	@Override
	public SelectableListPanel createTableModel() {
		// The panel title is the list type, which also keys its saved layout.
		entryTable = new EntryListReport(this, getSelectedType());
		entryTable.setBuilding(getBuilding());
		return entryTable;
	}

	public boolean isEditable() {
		return false;
	}

	public boolean isCreateEnabled() {
		return false;
	}

	/**
	 * The list's name, which also keys its saved table layout.
	 */
	public String getSelectedType() {
		return getTitle();
	}

	public void setEntries(Vector entries) {
		this.entries = entries;
		entryTable.setEntries(entries);
	}

	@Override
	public void viewSelected() {
		int selectedRow = entryTable.getSelectedRow();
		if (selectedRow < 0) {
			MessageDialogs.showMessage(
					"You must first select which entry to view",
					"No AccountEntry Selected");

			return;
		} else if (entryTable.valueAt(selectedRow, 0) instanceof TextValue) {
			MessageDialogs.showMessage(
					"You have selected the totals row. This is not a valid account entry.",
					"Invalid AccountEntry Selected");
			return;
		} else {
			// Model column 8 holds the PaymentEntry for the row.
			PaymentEntry entry = (PaymentEntry) entryTable.getTable()
					.getModel().getValueAt(selectedRow, 8);
			parent.showData((Object) entry);
		}
	}

	public void onAdd() {
	}

	@Override
	public void onDelete() {
	}

	/**
	 * Date range and type are stored as their item text, and the category as its id, or -1 with no
	 * category selected. A failure to save is logged and reported without stopping the caller.
	 */
	final void saveFilters() {
		try {
			Settings.setValue("accountingTabbedPanelFilter.dateRange",
					dateRangeBox.getSelectedItem().toString());
			Settings
					.setValue("accountingTabbedPanelFilter.categoryType",
							categoryTypeBox.getSelectedItem().toString());
			Settings
					.setValue(
							"accountingTabbedPanelFilter.category",
							Integer
									.toString(categoryBox.getSelectedCategory() == null ? -1
											: categoryBox.getSelectedCategoryId()));
		} catch (ReportException2 e1) {
			Logger.logException(e1);
			String title = "Unable to save filter preferences";
			ErrorReporter.reportExceptionWithMessage(title, e1, false);
		}
	}

	@Override
	public void newClicked() {
	    onAdd();
	}

	@Override
	public void viewClicked() {
		viewSelected();
	}

	@Override
	public JPanel createNorthPanel() {
	    return createFilterPanel();
	}

	@Override
	public boolean hasDeleteButton() {
	    // No delete button, since isEditable returns false; the same holds for the new button
	    // through isCreateEnabled.
	    return isEditable();
	}

	@Override
	public boolean hasNewButton() {
	    return isCreateEnabled();
	}

	public void setItems(Vector items) {
		setEntries(items);
	}

	/**
	 * Keeps the filter choices after the list was filtered again.
	 */
	public void updateView() {
		saveFilters();
	}

	public void refreshView() {
		saveFilters();
	}
}

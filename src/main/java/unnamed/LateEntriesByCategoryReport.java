/*
 * Reports the late entries of one category instead of one account by overriding each selection
 * hook of LateAccountingReport3. The base class builds the panel and runs the checks, while the
 * category combo supplies the id, the report properties and the rows.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.util.Vector;

import javax.swing.JComponent;

import org.jfree.report.JFreeReport;

/**
 * Late accounting entries of one category, with a chart.
 */
public class LateEntriesByCategoryReport extends LateAccountingReport3 {

	/**
	 * There is no initialiser here because the super constructor sets this field through
	 * createSelector. An initialiser would run afterwards and overwrite the field with null.
	 */
	private CategoryComboBox categoryCombo;

	public LateEntriesByCategoryReport(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel panel) {
		super(refreshListener, documentListener, panel);
	}

	@Override
	protected JComponent createSelector(RefreshListener refreshListener) {
		categoryCombo = new CategoryComboBox();
		categoryCombo.addActionListener(refreshListener);
		return categoryCombo;
	}

	@Override
	protected String getSelectorLabel() {
		return "Select Category";
	}

	@Override
	protected int getSelectedId() {
		Category category = categoryCombo.getSelectedCategory();
		// No selected category gives -1, which the base class checks in createReport and
		// createTableModel.
		return category == null ? -1 : category.getId();
	}

	@Override
	protected String getNoSelectionMessage() {
		return "A category must first be selected";
	}

	@Override
	protected void applySelectionProperties(JFreeReport report) {
		// Assumes a category is selected; createReport checks getSelectedId before going on to the
		// base report.
		Category category = categoryCombo.getSelectedCategory();
		report.setProperty("report.category.name", category.getName());
		report.setProperty("report.category.description", category.getDescription());
		report.setProperty("report.category.type", category.getTypeString());
	}

	@Override
	protected String getReportFile() {
		return "LateAccountingEntriesForOneCategory.xml";
	}

	@Override
	protected void reloadSelection() {
		Object selected = categoryCombo.getSelectedItem();
		try {
			categoryCombo.reloadItems();
		} catch (ReportException2 ex) {
			Logger.logException(ex);
			ErrorReporter.reportExceptionWithMessage(
					"Error connecting to the database to get the category selection list", ex, false);
		}
		// The previous choice is set again even when the reload failed.
		categoryCombo.setSelectedItem(selected);
	}

	@Override
	protected Vector findRows() {
		return AccountEntryQueries.findByCategory(getSelectedId());
	}

	@Override
	public String getReportName() {
		return "Late accounting entries for a category";
	}
}

/*
 * Drives the category list: it builds the category table, sends the chosen category or a new one
 * to the work area's data view, and deletes selected categories after confirmation. Deletion
 * checks every selected row before removing any, so one protected or referenced category stops the
 * whole batch.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;
import com.drarara.data.accountdata.Category;

public class CategoryPanelController extends AbstractReportPanel {
	
	private CategoryTable panel;
	private CategoryWorkArea parent;

	public CategoryPanelController(CategoryWorkArea _parent) {
		super(null);
		parent = _parent;
		// 2 matches Swing's multiple-interval selection value; onDelete walks every selected row.
		getTablePanel().setSelectionMode(2);
	}

	public SelectableListPanel createTableModel() {
		panel = new CategoryTable(this);
		panel.setListModel(getBuilding());
		return panel;
	}

	public FormLayout createFormLayout() {
		// Four columns: a 615-pixel column that grows, a 1-pixel gap, a centered 72-pixel column
		// and an 8-pixel margin, over one top-aligned row that grows.
		return new FormLayout("615px:grow, 1px, center:72px, 8px",
                "top:default:grow");
	}

	public void onView() {
		int n = panel.getSelectedRowIndex();

		if (n < 0) {
			MessageDialogs.showMessage(
							"You must first select which category to view",
							"No Category Selected");
			return;
		}

		Category c = panel.installHeaderListener();

		parent.showData(c);

	}

	public void onAdd() {
		Category c = new Category();
		parent.showData(c);
	}

	public void onDelete() {
		if(panel.getSelectedRowCount() <= 0)
		{
			MessageDialogs.showMessage(
							"You must first select which item to delete", "No Item Selected");
			return;			
		}

		int confirm = DialogOwner.confirmWarning(panel.getSelectedRowCount() == 1 
            ? "Are you sure you want to delete this entry ?" 
            : "Are you sure you want to delete these entries ?");
		// A confirm result of 1 leaves without deleting anything.
		if(confirm == 1)
			return;
		
		try
		{
			int ids[] = panel.getSelectedRows();
			// This first pass only validates: the predefined "Late Fee" category, or one still
			// referenced elsewhere, returns before the second pass removes anything.
			for(int i = 0; i < ids.length; i ++)
			{
				Category category = panel.getCategoryAt(ids[i]);
				if("Late Fee".equals(category.getName()))
				{
					MessageDialogs.showMessage("Cannot delete these entries because the \"Late Fee\"\ncategory is a predefined category.", "Error Deleting Category");
					return;
				}
				
				if(ReferenceChecker.isCategoryInUse(category.getId()))
				{
					MessageDialogs.showMessage("Cannot delete these entries because there is still at least one\ncategory (" + category.getName() + ") referenced by another section of the application.", "Error Deleting Category");
					return;
					
				}
			}			
			
			for(int i = 0; i < ids.length; i ++)
			{
				CategoryDao.remove(panel.getCategoryAt(ids[i]));
			}

		}
		catch (ReportException2 e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
	                "Error deleting category from the database", e, false);
		}
		finally
		{
			// Runs after success, after an early return from the checks and after a database
			// error, so the table is refreshed whatever the outcome.
			panel.refresh();
		}
	}

	@Override
	public void newClicked() {
		onAdd();
	}
}

/*
 * Loads all categories into a four-column table whose hidden last column holds the Category object
 * itself, so that rows can be mapped back to categories. createRows fetches the categories from
 * CategoryDao. configureColumns sets the widths and hides that last column, and configureRenderers
 * installs one colour renderer for every cell.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

public class CategoryTable extends SelectableListPanel {

    private static final String[] columnNames = new String[]{"Name", "Description", "Type", "Category"};

    public CategoryTable(AbstractReportPanel reportPanel) {
        super(reportPanel, "2612051247am");
    }

    public void setColumnWidths() {
        // Name gets 100px, description 200px and type 50px.
        setColumnWidth(0, 100);
        setColumnWidth(1, 200);
        setColumnWidth(2, 50);
        hideColumn(3);
    }

    private Category[] categories;

    @Override
    public Object[][] createRows() {
        try {
            categories = CategoryDao.getAllCategories();
        } catch (ReportException2 e1) {
            Logger.logException(e1);
            ErrorReporter.reportExceptionWithMessage("Error loading categories information from the database", e1, false);
            // A load error is reported and yields null, the same result as having no categories.
            return null;
        }
        if (categories == null) return null;
        // Both a null array and an empty array give null rows rather than an empty array.
        if (categories.length <= 0) return null;
        // A hook that runs only once rows exist and does nothing here.
        applyHeaderRenderer();
        Object[][] result = new Object[categories.length][];
        for (int r = 0; r < categories.length; r++) {
            Category category = categories[r];
            result[r] = new Object[]{category.getName(), category.getDescription(), category.getTypeString(), category};
        }
        return result;
    }

    /**
     * subclass may override
     */
    public void applyHeaderRenderer() {
    }

    /**
     * Created once and reused for every Object-class cell of the table.
     */
    private CategoryColorRenderer renderer = new CategoryColorRenderer(this);

    public void installRenderer() {
        getTable().setDefaultRenderer(Object.class, renderer);
    }

    /**
     * @pre getTable().getSelectedRow() >= 0
     * @return the selected Category
     */
    public Category installHeaderListener() {
        // Returns the object stored in hidden column 3 of the selected row.
        return (Category)getTable().getModel().getValueAt(getTable().getSelectedRow(), 3);
    }

    public Category getCategoryAt(int row) {
        // Same lookup as above, but for any given row.
        return (Category)getTable().getModel().getValueAt(row, 3);
    }

    @Override
    public Object[] createHeaders() {
        return columnNames;
    }

    @Override
    public void configureColumns() {
        setColumnWidths();
    }

    @Override
    public void configureRenderers() {
        installRenderer();
    }
}

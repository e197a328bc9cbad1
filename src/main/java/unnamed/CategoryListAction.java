/*
 * Lists every category as a name, type and description row for a three-column table and the
 * CategoryList.xml template. An empty model with the same headers is shown before any data is
 * loaded.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Report listing every accounting category with its type and description: the account list with
 * the categories' rows and template.
 */
public class CategoryListAction extends AccountListReport
{
    private static final String[] HEADERS = new String[] { "Category", "Type", "Description" };
    /**
     * Zero-row model with the same headers, shared by all instances.
     */
    private static final TableModel EMPTY_DATA = new DefaultTableModel(HEADERS, 0);

    public CategoryListAction(RefreshListener refreshListener, DocumentChangeListener3 documentListener, ReportPanel reportPanel)
    {
        super(refreshListener, documentListener, reportPanel);
    }

    @Override
    public TableModel createEmptyModel()
    {
        return EMPTY_DATA;
    }

    @Override
    public String getReportName()
    {
        return "List all categories";
    }

    @Override
    protected String getTemplateName()
    {
        return "CategoryList.xml";
    }

    @Override
    public void configureTable(JTable table)
    {
        setColumnWidth(table, 0, 150);
        setColumnWidth(table, 1, 75);
        setColumnWidth(table, 2, 250);
    }

    @Override
    protected TableModel buildModel()
    {
        // One row per category, in the order returned; an empty array gives a model with headers
        // and no rows.
        Category[] categories = CategoryDao.getAllCategories();
        String[][] rows = new String[categories.length][];
        for (int i = 0; i < categories.length; i++)
        {
            rows[i] = new String[] { categories[i].getName(), categories[i].getTypeString(),
                    categories[i].getDescription() };
        }
        // The anonymous subclass makes every cell read-only, so the list cannot be edited in
        // place.
        return new DefaultTableModel(rows, HEADERS)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        };
    }
}

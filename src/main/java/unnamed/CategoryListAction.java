package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

import java.io.File;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * Report listing every accounting category with its type and description.
 */
public class CategoryListAction extends ReportPanel2
{
    private static final String[] HEADERS = new String[] { "Category", "Type", "Description" };
    private static final TableModel EMPTY_DATA = new DefaultTableModel(HEADERS, 0);
    private SortableTableModel categoryModel;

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
    public boolean isPreviewable()
    {
        return true;
    }

    @Override
    public JFreeReport createReport()
    {
        File file = ReportFiles.getReportFile("CategoryList.xml");
        JFreeReport report = ReportGenerator.getInstance().parseReport(file);
        // categoryModel is set by createTableModel, which runs first.
        report.setDataFactory(new TableDataFactory("default", wrapModel(categoryModel)));
        report.setQuery("default");
        ReportFiles.configure(report);
        applyTitleProperty(report);
        return report;
    }

    @Override
    public void configureTable(JTable table)
    {
        setColumnWidth(table, 0, 150);
        setColumnWidth(table, 1, 75);
        setColumnWidth(table, 2, 250);
    }

    @Override
    public TableModel createTableModel()
    {
        Category[] categories = CategoryDao.getAllCategories();
        String[][] rows = new String[categories.length][];
        for (int i = 0; i < categories.length; i++)
        {
            rows[i] = new String[] { categories[i].getName(), categories[i].getTypeString(),
                    categories[i].getDescription() };
        }
        categoryModel = new SortableTableModel(new DefaultTableModel(rows, HEADERS)
        {
            public boolean isCellEditable(int row, int column)
            {
                return false;
            }
        });
        updateNoRows(categoryModel);
        return categoryModel;
    }
}

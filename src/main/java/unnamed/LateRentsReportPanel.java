/*
 * Late rents report. buildModel finds the "Rent" category, loads its account entries into
 * rentRecords and turns them into a tenant list model, which is sorted with a comparator over
 * columns 0, 3 and 4. The bar and line charts are drawn from rentRecords, so buildModel must run
 * before either chart is made. The form holds only the chart type choice.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.accountdata.Category;

import java.awt.image.BufferedImage;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class LateRentsReportPanel extends LateAccountingChartReport {

    private JPanel panel;

    private Vector rentRecords;

    /**
     * A model with no rows; every createEmptyModel call returns this same instance.
     */
    private final DueItemsTableModel emptyModel = new DueItemsTableModel(new String[0][]);

    private CategoryCellRenderer cellRenderer = new CategoryCellRenderer(-1, -1, 6, -1, 1);

    /**
     * Built over columns 0, 3 and 4, and handed out by getComparator.
     */
    private MultiColumnComparator comparator = new MultiColumnComparator(0,3,4);

    public LateRentsReportPanel(RefreshListener refreshListener, DocumentChangeListener3 docListener, ReportPanel reportPanel) {
        super(refreshListener, docListener, reportPanel);
          FormPanelBuilder formBuilder = new FormPanelBuilder(0);
          formBuilder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
          this.panel = formBuilder.getBuilder().getPanel();
    }


    @Override
    public boolean isTableReport() {
        return true;
    }

    @Override
    public void onRefresh() {
        // The form has no filters to reload, so a refresh only updates the chart type.
        refreshGraphType();
    }

    @Override
    public JPanel getPanel2() {
        return panel;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer;
    }

    @Override
    public TableModel createEmptyModel() {
        return emptyModel;
    }

    @Override
    protected SortableTableModel createSortableModel(ReportTableModel tableModel) {
        return new SortableDataTableModel(tableModel);
    }

    @Override
    protected String getReportFile() {
        return "LateRents.xml";
    }

    @Override
    protected ReportTableModel buildModel() throws ReportException2 {
        // The category is looked up by the name "Rent"; -1 means none was found, and the report
        // fails with a message naming it.
        int categoryId = CategoryDao.findIdByName("Rent");
        if(categoryId == -1){
          throw new ReportException2("Could not find \"Rent\" category");
        }
        // Kept so that the charts use the same entries as the table.
        rentRecords = AccountEntryQueries.findByCategory(categoryId);
        return (ReportTableModel)TableModelFactory.createTenantListModel (rentRecords);
    }

    @Override
    protected Comparator getComparator() {
        return comparator;
    }

    @Override
    public String getReportName() {
        return "Late rents";
    }

    @Override
    public BufferedImage createBarChartImage() {
        return ChartReports.createMonthlyChart(this.rentRecords, 1, true, false);
    }

    @Override
    public BufferedImage createLineGraphImage() {
        return ChartReports.createExpenseLineChart(this.rentRecords, Category.DEFAULT_TYPE, true, false);
    }

    @Override
    public String[] graphTypeOptions() {
        // Three choices, with "Bar Chart" preselected by defaultGraphType.
        return new String[]{"None", "Bar Chart", "Graph"};
    }

    @Override
    public String defaultGraphType() {
        return "Bar Chart";
    }

}

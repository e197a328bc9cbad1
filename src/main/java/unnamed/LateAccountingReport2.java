/*
 * A table report of account entries with their building, grouped by category, with an optional pie
 * chart. createTableModel gets the entries through graphTypeKey, which keeps the raw Vector in
 * chartImage and wraps it in a table model. That model is stored in panelController for
 * createReport. createReport and createPieChartImage therefore read whatever the last
 * createTableModel call loaded. The options panel holds only a chart type combo, with "None" and
 * "Pie Chart" offered and the pie chart as default.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class LateAccountingReport2 extends LateAccountingChartReport
{
    public static String REPORT_NAME = "Late accounting entries grouped by category";

    private ReportTableModel panelController;
    /**
     * A model with no rows, returned by createEmptyModel.
     */
    private final CategoryTotalsTableModel emptyModel = new CategoryTotalsTableModel(new String[0][]);
    private CategoryDateComparator2 sorter = new CategoryDateComparator2(2, 0);
    private JPanel panel13;
    private CategoryCellRenderer cellRenderer = new CategoryCellRenderer(-1, 2, 6, -1);
    private Vector chartImage;
    
    public LateAccountingReport2(RefreshListener refreshListener, DocumentChangeListener3 documentChangeListener, ReportPanel tablePanel)
    {
        super(refreshListener, documentChangeListener, tablePanel);
        FormPanelBuilder panel = new FormPanelBuilder(0);
        panel.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
        panel13 = panel.getBuilder().getPanel();
    }

    @Override
    public boolean isTableReport()
    {
        return true;
    }

    @Override
    public JPanel getPanel2()
    {
        return panel13;
    }

    @Override
    protected ReportTableModel graphTypeKey() throws ReportException2
    {
        // The raw entries are kept so the pie chart is drawn from the same data the table shows.
        chartImage = AccountEntryQueries.findAllWithBuilding();
        return (ReportTableModel)TableModelFactory.createAccountModel(chartImage);
    }

    @Override
    public boolean isPreviewable()
    {
        return false;
    }

    @Override
    public void onRefresh()
    {
        refreshReport();
    }

    @Override
    protected String getReportFile()
    {
        return "LateAccountingEntriesByCategory.xml";
    }

    @Override
    public String getReportName()
    {
        return REPORT_NAME;
    }

    @Override
    public JFreeReport createReport()
    {
        File temporaryFile = ReportFiles.locate(getReportFile());
        JFreeReport report = ReportGenerator.getInstance().parseReport(temporaryFile);
        // The data factory is registered under the name "default" and setQuery selects that same
        // name, so the two strings must match.
        report.setDataFactory(new TableDataFactory("default", createTableDataSource(panelController)));
        report.setQuery("default");
        ReportFiles.apply(report);
        applyTitleProperty(report);
        applyGraphProperty(report);
        return report;
    }

    @Override
    public TableCellRenderer getCellRenderer()
    {
        return cellRenderer;
    }

    @Override
    public TableModel createTableModel() throws ReportException2
    {
        // The options panel shows the wait cursor (3) while entries are queried and goes back to
        // the default cursor (0) once the model is set up.
        panel13.setCursor(Cursor.getPredefinedCursor(3));
        ReportTableModel applicantEntryModel = graphTypeKey();
        setTableModel(applicantEntryModel);
        applicantEntryModel.setComparator(getComparator());
        panelController = applicantEntryModel;
        panel13.setCursor(Cursor.getPredefinedCursor(0));
        return applicantEntryModel;
    }

    @Override
    protected Comparator getComparator()
    {
        return sorter;
    }

    @Override
    public TableModel createEmptyModel()
    {
        return emptyModel;
    }

    @Override
    public void configureTable(JTable table)
    {
        // Sets the width of each of the seven columns, 0 to 6, one call per column.
        setColumnWidth(table, 2, 100);
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 1, 150);
        setColumnWidth(table, 3, 150);
        setColumnWidth(table, 4, 150);
        setColumnWidth(table, 5, 50);
        setColumnWidth(table, 6, 75);
    }

    @Override
    public BufferedImage createPieChartImage()
    {
        return ChartReports.createCategoryPie(chartImage, "", true, false);
    }

    @Override
    public String[] graphTypeOptions()
    {
        return (new String[] {
            "None", "Pie Chart"
        });
    }

    @Override
    public String defaultGraphType()
    {
        return "Pie Chart";
    }
}

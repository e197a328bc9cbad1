/*
 * Report of late accounting entries grouped by building, shown as a sortable table with an
 * optional pie chart and exported through a JFreeReport XML definition. createTableModel loads the
 * rows and keeps them in rows for the pie chart, and keeps the built model in model2, which
 * createReport feeds to the report as its "default" query. createTableModel must therefore run
 * before createReport or createPieChartImage. The chart type combo sits in panel8, and its choices
 * come from graphTypeOptions.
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

public class LateAccountingReport extends LateAccountingChartReport
{
    public static String title3="Late accounting entries grouped by building";
    public static String REPORT_NAME = title3;
    private ReportTableModel model2;
    private JPanel panel8;
    private Vector rows;
    /**
     * Shared empty model, returned by createEmptyModel whenever the report has no data.
     */
    private final GroupedDueTableModel emptyModel3 = new GroupedDueTableModel( new String[][]{ });
    private NameDateComparator sorter=new NameDateComparator();
    private CategoryCellRenderer renderer=new CategoryCellRenderer(-1,3,6,-1);

    public LateAccountingReport(RefreshListener listener, DocumentChangeListener3 documentListener, ReportPanel panel)
    {
        super(listener, documentListener, panel);
        FormPanelBuilder builder=new FormPanelBuilder(0);
        builder.addNarrowRow("Chart Type",createGraphTypeCombo(listener));
        panel8=builder.getBuilder().getPanel();
    }

    @Override
    public boolean isTableReport()
    {
        return true;
    }

    /**
     * Loads every accounting entry with its unit, stores the rows for the pie chart, and wraps
     * them in the landlord table model.
     */
    @Override
    protected ReportTableModel graphTypeKey() throws ReportException2
    {
        rows= AccountEntryQueries.findAllWithUnit();
        return (ReportTableModel) TableModelFactory.createLandlordModel(rows);
    }

    @Override
    protected String getReportFile()
    {
        return "LateAccountingEntriesByBuilding.xml";
    }

    @Override
    public void onRefresh()
    {
        refreshChart();
    }

    @Override
    public boolean isPreviewable()
    {
        return false;
    }

    @Override
    public String getReportName() { return title3; }

    @Override
    public JFreeReport createReport()
    {
        File file= ReportFiles.locate(getReportFile());
        JFreeReport report= ReportGenerator.getInstance().parseReport(file);

        // The data factory and the query both use the name "default", which links the report to
        // this table data.
        TableDataFactory dataFactory=new TableDataFactory("default",withoutLastRow(model2));
        report.setDataFactory(dataFactory);
        report.setQuery("default");
        ReportFiles.configure(report);
        applyTitleProperty(report);
		applyGraphProperty(report);
        return report;
    }

    @Override
    public TableCellRenderer getCellRenderer() { return renderer;}

    @Override
    public JPanel getPanel2()
    {
        return panel8;
    }

    @Override
    public TableModel createTableModel() throws ReportException2
    {
        // The wait cursor stays on panel8 while the rows load from the database.
        panel8.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        final ReportTableModel model= graphTypeKey();
        setTableModel(model);
        // Rows are ordered by NameDateComparator: column 5 as text first, then column 0 as a date.
        model.setComparator(getComparator());
        model2=model;
        panel8.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return model;
    }

    @Override
    protected Comparator getComparator() { return sorter; }

    @Override
    public TableModel createEmptyModel()
    {
        return emptyModel3;
    }

    /**
     * Sets widths for columns 0, 1, 2, 3, 4 and 6; column 5 keeps its default width.
     */
    @Override
    public void configureTable(JTable table)
    {

        setColumnWidth(table, 3, 100);
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 2, 150);
        setColumnWidth(table, 4, 150);

        setColumnWidth(table, 1, 50);
        setColumnWidth(table, 6, 75);

    }

    @Override
    public BufferedImage createPieChartImage()
    {
        // Builds the pie from the rows loaded by the last createTableModel call.
        return ChartReports.createBuildingPairPie(rows,true,false);
    }

    @Override
    public String[] graphTypeOptions()
    {
        return new String[]{"None","Pie Chart"};
    }

    @Override
    public String defaultGraphType()
    {
        return "Pie Chart";
    }
}

/*
 * Supplies a report panel listing buildings from BuildingTableFactory.allBuildingsTableModel.
 * createTableModel wraps that model in a sortable model and keeps it in a field. createReport
 * later parses the BuildingList.xml layout and feeds it that same stored model. createReport
 * therefore relies on createTableModel having run first, because before that the stored model is
 * still null.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class BuildingListReport extends ReportPanel2{

    /**
     * Set by createTableModel and read by createReport, so the printed report uses the same
     * sortable model as the on-screen table.
     */
    private TableModel model;
    /**
     * One zero-row model shared by every instance, returned by createEmptyModel while no data is
     * loaded.
     */
    private static final ReportTableModel2 EMPTY_MODEL = new ReportTableModel2(new String[0][]);

    public BuildingListReport(RefreshListener session, DocumentChangeListener3 settings, ReportPanel parent)
    {
        super(session, settings, parent);
    }

    public String getReportName()
    {
        return "List all buildings";
    }

    public TableModel createEmptyModel()
    {
        return EMPTY_MODEL;
    }

    public JFreeReport createReport()
    {
        File reportFile = ReportFiles.getFile("BuildingList.xml");
        JFreeReport report = ReportGenerator.getInstance().parseReport(reportFile);
        // The data factory is registered under the name default, and the query set on the next
        // line must use that same name or the report finds no data.
        report.setDataFactory(new TableDataFactory("default", wrapModel(model)));
        report.setQuery("default");
        ReportFiles.applyDefaults(report);
        applyTitleProperty(report);
        return report;
    }

    public boolean isPreviewable()
    {
        return true;
    }

    public void configureTable(JTable table)
    {
        setColumnWidth(table, 0, 100);
        setColumnWidth(table, 1, 100);
        setColumnWidth(table, 2, 50);
        setColumnWidth(table, 3, 50);
        // Column 4 is not given a width here and keeps the table's default.
        setColumnWidth(table, 5, 100);
    }

    public TableModel createTableModel()
    {
        model = new SortableTableModel(BuildingTableFactory.allBuildingsTableModel());
        updateNoRows(model);
        return model;
    }
}

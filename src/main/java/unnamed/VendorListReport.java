/*
 * Report panel for the vendor list. createTableModel builds a sortable model of all vendors and
 * keeps it in a field. createReport later parses the VendorList.xml layout and binds that stored
 * model as the "default" query. createTableModel must therefore run before createReport, or the
 * field is still null when it is wrapped. createEmptyModel returns one shared zero-row
 * ContactTable.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;

import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class VendorListReport extends ReportPanel2
{
    private TableModel model;

    public VendorListReport(RefreshListener refreshListener, DocumentChangeListener3 documentChangeListener,
                            ReportPanel reportPanel)
    {
        super(refreshListener, documentChangeListener, reportPanel);
    }

    @Override
    public String getReportName()
    {
        return "List all vendors";
    }


    private static final ContactTable emptyModel = new ContactTable(new String[0][]);

    @Override
    public TableModel createEmptyModel()
    {
        return emptyModel;
    }

    @Override
    public boolean isPreviewable()
    {
        return true;
    }

    @Override
    public JFreeReport createReport()
    {
        File f = ReportFiles.findReportFile("VendorList.xml");
        JFreeReport report = ReportGenerator.getInstance().parseReport(f);
        report.setDataFactory(new TableDataFactory("default", wrapModel(model)));
        // The query name must match the name registered with the TableDataFactory on the line
        // above.
        report.setQuery("default");
        ReportFiles.applyLogo(report);
        applyTitleProperty(report);
        return report;
    }

    @Override
    public TableModel createTableModel()
    {
        model = new SortableTableModel(VendorTableModels.createAllVendorsTableModel());
        // updateNoRows receives the freshly built model each time this runs.
        updateNoRows(model);
        return model;
    }

}

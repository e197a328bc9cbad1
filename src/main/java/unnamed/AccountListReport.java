/*
 * Report panel that lists accounts. createTableModel wraps the model from
 * ReportTableModels.buildCategoryModel in a JIDE SortableTableModel and keeps it. createReport
 * later parses the AccountList.xml template and feeds that same model to JFreeReport as its data.
 * accountModel is assigned only in createTableModel, so the table must be built before a report is
 * created.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class AccountListReport extends ReportPanel2
{

    public AccountListReport(RefreshListener refreshlistener, DocumentChangeListener3 documentchangelistener, ReportPanel reportpanel)
    {
        super(refreshlistener, documentchangelistener, reportpanel);
    }

    @Override
    public TableModel createEmptyModel()
    {
        return EMPTY_DATA;
    }

    @Override
    public String getReportName()
    {
        return "List all accounts";
    }

    @Override
    public boolean isPreviewable()
    {
        return true;
    }

    @Override
    public JFreeReport createReport()
    {
        File file = ReportFiles.getReportFile(getTemplateName());
        JFreeReport jfreereport = ReportGenerator.getInstance().parseReport(file);
        // The report finds its data by query name, so the name given to TableDataFactory and the
        // value passed to setQuery must stay identical.
        jfreereport.setDataFactory(new TableDataFactory("default", wrapModel(accountModel)));
        jfreereport.setQuery("default");
        ReportFiles.configure(jfreereport);
        applyTitleProperty(jfreereport);
        return jfreereport;
    }

    protected String getTemplateName()
    {
        return "AccountList.xml";
    }

    protected TableModel buildModel()
    {
        return ReportTableModels.buildCategoryModel();
    }

    @Override
    public void configureTable(JTable jtable)
    {
        setColumnWidth(jtable, 0, 100);
        setColumnWidth(jtable, 1, 250);
        setColumnWidth(jtable, 2, 75);
        setColumnWidth(jtable, 3, 100);
    }

    @Override
    public TableModel createTableModel()
    {
        // This replaces any earlier model, so a report created afterwards uses the rebuilt rows.
        // updateNoRows receives the sorting wrapper rather than the raw model.
        accountModel = new SortableTableModel(buildModel());
        updateNoRows(accountModel);
        return accountModel;
    }

    private SortableTableModel accountModel;
    private static final AccountTableModel2 EMPTY_DATA = new AccountTableModel2(new String[0][]);

}

/*
 * Report panel that lists rows for a start and end date and can print them through a JFreeReport
 * template. The constructor builds a small form with the two date pickers and hooks their
 * documents to the shared change listener. createTableModel queries by the two dates, wraps the
 * result and keeps it in tableModel, and createReport later feeds that stored model to the
 * template, so the table must be generated before a report is built.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class LeaseExpirationReport3 extends ReportPanel2
{

    private SortableTableModel tableModel;
    /**
     * Shared by every instance and shown before any query has run.
     */
    private static final LeaseDepositTableModel EMPTY_MODEL = new LeaseDepositTableModel(new String[0][]);
    private MultiColumnComparator columnFormatter;
    private AlignedCellRenderer2 cellRenderer24;
    private JPanel panel24;
    private DatePickerField startDateField;
    private DatePickerField endDateField;

    public LeaseExpirationReport3(RefreshListener refreshListener, DocumentChangeListener3 documentChangeListener, ReportPanel reportPanel)
    {
        super(refreshListener, documentChangeListener, reportPanel);
        columnFormatter = new MultiColumnComparator(1, 3, 4);
        cellRenderer24 = new AlignedCellRenderer2(5, 6);
        startDateField = new DatePickerField();
        endDateField = new DatePickerField();
        // Typing in either date notifies the listener passed in by the caller, so date edits reach
        // the owning panel.
        startDateField.getDocument().addDocumentListener(documentChangeListener);
        endDateField.getDocument().addDocumentListener(documentChangeListener);
        FormPanelBuilder formpanelbuilder2 = new FormPanelBuilder(0);
        formpanelbuilder2.addSpannedRow("Start date", startDateField);
        formpanelbuilder2.addSpannedRow("End date", endDateField);
        panel24 = formpanelbuilder2.getBuilder().getPanel();
    }

    @Override
    public TableCellRenderer getCellRenderer()
    {
        return cellRenderer24;
    }

    @Override
    public String getReportName()
    {
        return "List of expiring leases";
    }

    @Override
    public TableModel createEmptyModel()
    {
        return EMPTY_MODEL;
    }

    @Override
    public JPanel getPanel2()
    {
        return panel24;
    }

    @Override
    public JFreeReport createReport()
    {
        File file = ReportFiles.getFile(getTemplateName());
        JFreeReport jfreereport = ReportGenerator.getInstance().parseReport(file);
        // The template reads its rows from the query named "default", which is why the same name
        // is set on the next line.
        jfreereport.setDataFactory(new TableDataFactory("default", wrapModel(tableModel)));
        jfreereport.setQuery("default");
        // Both dates go to the template as formatted text under the report.startDate and
        // report.endDate keys.
        jfreereport.setProperty("report.startDate", startDateField.formatDate());
        jfreereport.setProperty("report.endDate", endDateField.formatDate());
        ReportFiles.applyDefaults(jfreereport);
        applyTitleProperty(jfreereport);
        return jfreereport;
    }

    /**
     * createReport and createTableModel call these protected hooks, so a subclass can swap the
     * template or sort order without touching either method.
     */
    protected String getTemplateName()
    {
        return "LeaseExpirationList.xml";
    }

    protected Comparator getComparator()
    {
        return columnFormatter;
    }

    protected Date getStartDate()
    {
        return startDateField.getDate();
    }

    protected Date getEndDate()
    {
        return endDateField.getDate();
    }

    @Override
    public boolean isPreviewable()
    {
        return true;
    }

    @Override
    public TableModel createTableModel() throws DatabaseException
    {
        ReportTableModel reporttablemodel = (ReportTableModel) ReportTables.paymentsModel(getStartDate(), getEndDate());
        updateNoRows(reporttablemodel);
        reporttablemodel.setComparator(getComparator());
        // Kept in the field so a later createReport prints exactly the rows shown.
        tableModel = new ColumnComparatorTableModel4(reporttablemodel);
        return tableModel;
    }
}

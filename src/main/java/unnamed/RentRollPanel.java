/*
 * Report panel for the "Rent roll", filtered by a start and an end date. createTableModel fetches
 * rows for the two dates from ReportTables.expiringLeasesModel, applies the fixed sort state and
 * wraps the result in a SortableModel. That wrapper is kept for createReport, which fills the
 * RentRoll.xml template with what withoutLastRow returns for it, plus the two formatted dates. A
 * table must therefore be created before a report is built.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class RentRollPanel extends ReportPanel2
{
    private static final int[] displayColumns = new int[]{6, 7, 5};
    private SortableTableModel sortableModel;
    /**
     * Static, so every panel instance shares this single model, which holds no rows.
     */
    private static final TotalsTableModel emptyModel = new TotalsTableModel(new String[][]{});
    private MultiColumnComparator sortState = new MultiColumnComparator( 4, 0, 1);
    private HighlightedCellRenderer tableRenderer = new HighlightedCellRenderer( displayColumns, 7);
    private JPanel filterPanel;
    private DatePickerField startDateField = new DatePickerField();
    private DatePickerField endDateField = new DatePickerField();

    public RentRollPanel(RefreshListener refreshListener, DocumentChangeListener3 changeListener, ReportPanel reportPanel)
    {
        super(refreshListener, changeListener, reportPanel);
        // Edits typed into either date field are reported to changeListener.
        startDateField.getDocument().addDocumentListener( changeListener );
        endDateField.getDocument().addDocumentListener( changeListener );
        // The two date rows are built into a separate panel, which getPanel2 returns.
        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addSpannedRow("Start date", startDateField);
        builder.addSpannedRow("End date", endDateField);
        this.filterPanel = builder.getBuilder().getPanel();
    }

    public String getReportName()
    {
        return "Rent roll";
    }

    public JPanel getPanel2()
    {
        return this.filterPanel;
    }

    public TableCellRenderer getCellRenderer()
    {
        return tableRenderer;
    }

    public TableModel createEmptyModel()
    {
        return emptyModel;
    }

    public JFreeReport createReport()
    {
        File file = ReportFiles.locate( "RentRoll.xml" );
        JFreeReport report = ReportGenerator.getInstance().parseReport( file );
        // sortableModel is null until createTableModel has run.
        report.setDataFactory( new TableDataFactory("default", withoutLastRow(this.sortableModel) ));
        //this following step is needed to make the default factory default in the report
        report.setQuery("default");


        report.setProperty( "report.startDate", this.startDateField.formatDate() );
        report.setProperty( "report.endDate", this.endDateField.formatDate() );
        ReportFiles.prepare( report );
        applyTitleProperty( report );
        return report;
    }

    protected Date getStartDate()
    {
        return startDateField.getDate();
    }

    protected Date getEndDate()
    {
        return endDateField.getDate();
    }

    public boolean isPreviewable()
    {
        return true;
    }

    public TableModel createTableModel() throws DatabaseException
    {
        // The cast requires ReportTables to return a ReportTableModel. updateNoRows receives that
        // model before the sort state is set and before it is wrapped for sorting.
        ReportTableModel tableModel = (ReportTableModel)ReportTables.expiringLeasesModel( getStartDate(), getEndDate() );
        super.updateNoRows( tableModel );
        tableModel.setSortState( sortState );
        this.sortableModel = new SortableModel(tableModel);
        return this.sortableModel;
    }
}

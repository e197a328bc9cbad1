/*
 * Lists receipts between a start date and an end date. Its filter panel holds two date pickers
 * whose edits go to the supplied document listener. createTableModel loads rows for the chosen
 * range and keeps the sortable wrapper in tableModel. createReport reads that field, so
 * createTableModel must have run first. The printed report gets the table without its last row,
 * plus both dates as properties.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class ReceiptListReport extends ReportPanel2 {

    private SortableTableModel tableModel;
    /**
     * A single static model with no rows, shared by every instance and returned by
     * createEmptyModel.
     */
    private final static ReceiptTableModel EMPTY_MODEL =
            new ReceiptTableModel(new String[][]{});
    private TotalRowRenderer2 renderer = new TotalRowRenderer2();
    private JPanel filterPanel;
    private DatePickerField startDate;
    private DatePickerField endDate;
    private VectorIdComparator filterList = new VectorIdComparator();

    public ReceiptListReport(RefreshListener refreshListener,
            DocumentChangeListener3 docListener, ReportPanel reportPanel) {
        super(refreshListener, docListener, reportPanel);
        startDate = new DatePickerField();
        endDate = new DatePickerField();
        startDate.getDocument().addDocumentListener(docListener);
        endDate.getDocument().addDocumentListener(docListener);
        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addSpannedRow("Start date", startDate);
        builder.addSpannedRow("End date", endDate);
        filterPanel = builder.getBuilder().getPanel();
        // Column 3 is the one the renderer formats as currency.
        renderer.setCurrencyColumn(3);
    }

    @Override
    public TableModel createEmptyModel() {
        return EMPTY_MODEL;
    }

    @Override
    public String getReportName() {
        return "List all receipts";
    }

    @Override
    public JPanel getPanel2() {
        return filterPanel;
    }

    @Override
    public JFreeReport createReport() {
        File reportFile = ReportFiles.getFile("ReceiptList.xml");
        JFreeReport report = ReportGenerator.getInstance().parseReport(reportFile);
        // The report's data is the table minus its last row, registered under the query name
        // "default", which setQuery selects next.
        report.setDataFactory(new TableDataFactory("default",
                withoutLastRow(tableModel)));
        report.setQuery("default");
        report.setProperty("report.startDate", startDate.formatDate());
        report.setProperty("report.endDate", endDate.formatDate());
        ReportFiles.configureReport(report);
        applyTitleProperty(report);
        return report;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return renderer;
    }

    @Override
    public boolean isPreviewable() {
        return true;
    }

    @Override
    public TableModel createTableModel()
            throws ReportException2 {
        ReportTableModel tm =
                (ReportTableModel) ReportTableFactory.buildingTableForDates(startDate.getDate(), endDate.getDate());
        updateNoRows(tm);
        tm.setComparator(filterList);
        tableModel = new ColumnSortedTableModel(tm);
        return tableModel;
    }

}

/*
 * Report panel with start and end date fields that loads a table through
 * ReportTables.ownerAddressModel, sorts it with a BuildingVectorComparator, and turns it into a
 * JFreeReport from SecurityDepositListByBuilding.xml. createTableModel must run before
 * createReport, because the report reads the model it stores. Edits to either date are reported to
 * the shared DocumentChangeListener3.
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

public class SecurityDepositByBuildingPanel extends ReportPanel2 {
    private SortableTableModel tableModel;
    private JPanel panel;
    private DatePickerField startDateField;
    private DatePickerField endDateField;
    /**
     * A single empty model shared by all instances.
     */
    private final static BuildingSubtotalModel EMPTY_MODEL =
            new BuildingSubtotalModel(new String[0][]);

    private BuildingVectorComparator columnSettings = new BuildingVectorComparator();
    private TotalRowRenderer cellRenderer = new TotalRowRenderer(7);

    public SecurityDepositByBuildingPanel(RefreshListener session, DocumentChangeListener3 documentChangeListener3, ReportPanel reportPanel) {
        super(session, documentChangeListener3, reportPanel);
        FormPanelBuilder builder;

        builder = new FormPanelBuilder(0);
        startDateField = new DatePickerField();
        endDateField = new DatePickerField();
        startDateField.getDocument().addDocumentListener(documentChangeListener3);
        endDateField.getDocument().addDocumentListener(documentChangeListener3);
        builder.addSpannedRow("Start date", startDateField);
        builder.addSpannedRow("End date", endDateField);
        panel = builder.getBuilder().getPanel();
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
    public java.lang.String getReportName() {
        return "List of security deposits grouped by building";
    }

    @Override
    public TableModel createEmptyModel() {
        return EMPTY_MODEL;
    }

    @Override
    public JFreeReport createReport() {
        File file = ReportFiles.getReportFile("SecurityDepositListByBuilding.xml");
        JFreeReport report = ReportGenerator.getInstance().parseReport(file);
        // The report reads the stored sortable wrapper passed through withoutLastRow, not the raw
        // ReportTableModel.
        TableModel tableModel = withoutLastRow(SecurityDepositByBuildingPanel.this.tableModel);
        report.setDataFactory(new TableDataFactory("default", tableModel));
        report.setQuery("default");
        // The date properties use each field's own formatDate text.
        report.setProperty("report.startDate", startDateField.formatDate());
        report.setProperty("report.endDate", endDateField.formatDate());
        ReportFiles.configureReport(report);
        applyTitleProperty(report);
        return report;
    }

    @Override
    public boolean isPreviewable() {
        return false;
    }

    @Override
    public TableModel createTableModel() throws ReportException2 {
        // The cast requires ownerAddressModel to return a ReportTableModel.
        ReportTableModel model = (ReportTableModel) ReportTables.ownerAddressModel(startDateField.getDate(),
                endDateField.getDate());
        updateNoRows(model);
        model.setComparator(columnSettings);
        // The comparator is set on the inner model before wrapping; this wrapper is what
        // createReport later reads.
        tableModel = new ColumnComparatorTableModel3(model);
        return tableModel;
    }

}

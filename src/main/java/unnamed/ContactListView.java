/*
 * Shows contacts in a table and a printable report, filtered by a contact type chosen in a combo
 * box. createTableModel loads rows for the selected type, wraps them in a sortable model and keeps
 * them in model. createReport then feeds that same model to the ContactList.xml layout, so a table
 * load must happen before any report. onRefresh reloads the type list and keeps the current
 * choice.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

/**
 * This report returns a list of contacts that a landlord might have.
 */
public class ContactListView extends ReportPanel2 {
    private TableModel model;

    /**
     * One empty model built from a zero-row array, shared by every instance and returned by
     * createEmptyModel.
     */
    private static final ArrayTableModel EMPTY_MODEL = new ArrayTableModel(new
            String[][] {});

    public ContactListView(RefreshListener refresher, DocumentChangeListener3 changeListener,
                           ReportPanel reportPanel) {
        super(refresher, changeListener, reportPanel);

        FormPanelBuilder builder = new FormPanelBuilder(0);

        typeCombo = new SelectionComboBox();
        typeCombo.selectItem("All");
        typeCombo.addActionListener(refresher);
        builder.addNarrowRow("Type", typeCombo);

        panel6 = builder.getBuilder().getPanel();
    }

    private SelectionComboBox typeCombo;
    private JPanel panel6;

    @Override
    public TableModel createEmptyModel() {
        return EMPTY_MODEL;
    }

    @Override
    public boolean isPreviewable() {
        return true;
    }

    @Override
    public String getReportName() {
        return "List all contacts";
    }

    @Override
    public void onRefresh() {
        // The choice is read before loadItems rebuilds the combo's items, then restored
        // afterwards, even when loading fails.
        String selectedType = typeCombo.getSelectedOrAll();

        try {
            typeCombo.loadItems();
        }
        catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database to get the Contact Type list"
                    , ex, false);
        }

        typeCombo.selectItem(selectedType);
    }

    @Override
    public JFreeReport createReport() {
        File reportFile = ReportFiles.getFile("ContactList.xml");

        JFreeReport report = ReportGenerator.getInstance().parseReport(
                reportFile);

        // Rows come from the model field that createTableModel sets, registered under the query
        // name "default", which setQuery must match; before any table load, model is still null
        // here.
        report.setDataFactory(new TableDataFactory("default", wrapModel(
                model)));
        report.setQuery("default");

        ReportFiles.configure(report);

        applyTitleProperty(report);

        return report;
    }

    @Override
    public void configureTable(JTable table) {
    }

    @Override
    public TableModel createTableModel() {
        // The selected item is cast to String and used as the filter; the result is stored in
        // model for later createReport calls.
        this.model = new SortableTableModel(TableModelFactory3.loadTableModel(
                (String) this.typeCombo.getSelectedItem()));

        updateNoRows(model);

        return this.model;
    }

    @Override
    public JPanel getPanel2() {
        return panel6;
    }
}

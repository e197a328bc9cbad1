/*
 * Report panel listing tenants filtered by a status chosen from a combo box, printable through the
 * TenantList.xml template. Changing the status fires the refresh listener; createTableModel builds
 * a sortable model for the chosen status and stores it, and createReport prints that stored model,
 * so the table must be generated first.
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

public class TenantListReport extends ReportPanel2 {

    private TableModel tableModel;
    /**
     * Shared by every instance as the model before any query.
     */
    private static final ContactTableModel EMPTY_MODEL = new ContactTableModel(new String[0][]);
    private OpaqueComboBox statusComboBox;
    private JPanel panel22;

    public TenantListReport(RefreshListener refreshListener, DocumentChangeListener3 documentChangeListener, ReportPanel reportPanel) {
        super(refreshListener, documentChangeListener, reportPanel);
        FormPanelBuilder formpanelbuilder2 = new FormPanelBuilder(0);
        statusComboBox = new OpaqueComboBox(FilterOptions2.options);
        // Up to 15 entries are shown in the drop-down before it scrolls.
        statusComboBox.setMaximumRowCount(15);
        statusComboBox.addActionListener(refreshListener);
        statusComboBox.setRenderer(new ComboRenderer());
        ComboBoxHelper.setShortPrototype(statusComboBox);
        formpanelbuilder2.addNarrowRow("Tenant Status", statusComboBox);
        panel22 = formpanelbuilder2.getBuilder().getPanel();
    }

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
        return "List all tenants";
    }

    @Override
    public JFreeReport createReport() {
        File file = ReportFiles.getFile("TenantList.xml");
        JFreeReport jfreereport = ReportGenerator.getInstance().parseReport(file);
        jfreereport.setDataFactory(new TableDataFactory("default", wrapModel(tableModel)));
        jfreereport.setQuery("default");
        ReportFiles.applyDefaults(jfreereport);
        applyTitleProperty(jfreereport);
        return jfreereport;
    }

    @Override
    public void configureTable(JTable jtable) {
        // Widths are set for columns 0 to 5 only; other columns are left as they are.
        setColumnWidth(jtable, 0, 100);
        setColumnWidth(jtable, 1, 100);
        setColumnWidth(jtable, 2, 50);
        setColumnWidth(jtable, 3, 50);
        setColumnWidth(jtable, 4, 75);
        setColumnWidth(jtable, 5, 100);
    }

    @Override
    public TableModel createTableModel() {
        // The combo index is shifted down by one before being passed on: the first option passes
        // -1, the third passes 1.
        tableModel = new SortableTableModel(TenantTableModels.createTenantDetailTable(statusComboBox.getSelectedIndex() - 1));
        updateNoRows(tableModel);
        return tableModel;
    }

    @Override
    public JPanel getPanel2() {
        return panel22;
    }
}

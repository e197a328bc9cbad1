/*
 * Report listing the tenants of one landlord grouped by building, filtered by tenant status. The
 * filter panel holds a status combo and a landlord combo, and a change in either notifies the
 * refresh listener. createTableModel builds the rows and keeps them, and createReport parses the
 * XML report definition over those stored rows and adds the selected landlord's contact details as
 * report properties. onRefresh reloads the landlord list.
 */
package unnamed;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class TenantsByBuildingReport extends ReportPanel2 {
    private TableModel tableModel;
    private LandlordComboBox box;
    private OpaqueComboBox status;
    private JPanel panel;
    /**
     * Shared by every instance and returned whenever no landlord is selected.
     */
    private static final ColumnNamedTableModel emptyModel = new ColumnNamedTableModel(new String[][]{});

    public TenantsByBuildingReport(RefreshListener refreshListener, DocumentChangeListener3 docChangeListener, ReportPanel reportPanel) {
        super(refreshListener, docChangeListener, reportPanel);
        FormPanelBuilder b = new FormPanelBuilder(0);
        box = new LandlordComboBox();
        box.addActionListener(refreshListener);
        status = new OpaqueComboBox(FilterOptions2.options);
        status.setMaximumRowCount(15);
        status.addActionListener(refreshListener);
        status.setRenderer(new StateListCellRenderer());
        ComboBoxHelper.setShortPrototype(status);
        // Status goes on the first line, and the landlord on the next.
        b.addNarrowRow("Tenant Status", status);
        b.nextLine();
        b.addNarrowRow("Landlord", box);
        panel = b.getBuilder().getPanel();
    }

    @Override
    public TableModel createEmptyModel() {
        return emptyModel;
    }

    @Override
    public String getReportName() {
        return "List all tenants grouped by building for one landlord";
    }

    @Override
    public boolean isPreviewable() {
        return false;
    }

    @Override
    public JFreeReport createReport() {
        File reportFile = ReportFiles.getReportFile("TenantListByBuildingForOneLandlord.xml");
        JFreeReport report = ReportGenerator.getInstance().parseReport(reportFile);
        // Uses the rows from the last createTableModel call, so the table must be generated before
        // the report.
        report.setDataFactory(new TableDataFactory("default", wrapModel(tableModel)));
        report.setQuery("default");
        ContactInfo data = box.getSelectedLandlord();
        report.setProperty("report.landlord.name", data.getDisplayName());
        report.setProperty("report.landlord.address", data.getAddress());
        report.setProperty("report.landlord.cityAndState", data.getCity() + ", " + data.getState());
        report.setProperty("report.landlord.country", data.getCountry());
        report.setProperty("report.landlord.zip", data.getZip());
        ReportFiles.configure(report);
        applyTitleProperty(report);
        return report;
    }

    @Override
    public TableModel createTableModel() throws ReportException2 {
        // With no landlord selected an error is shown, the panel is marked dirty and the empty
        // model is returned.
        if (box.getSelectedId() == -1) {
            MessageDialogs.showReportError("A landlord must first be selected before generating this report");
            setDirty(true);
            return createEmptyModel();
        }
        // The status index is shifted down by one, so the first option passes -1 and the second
        // passes 0.
        tableModel = TenantTableModels.createTenantTable(box.getSelectedId(), status.getSelectedIndex() - 1);
        updateNoRows(tableModel);
        return tableModel;
    }

    @Override
    public void onRefresh() {
        // A load failure is only logged, and the combo keeps its previous items.
        try {
            box.loadItems();
        } catch (ReportException2 e) {
            Logger.logException(e);
        }
    }

    @Override
    public void configureTable(JTable table) {
        setColumnWidth(table, 0, 100);
        setColumnWidth(table, 2, 10);
        setColumnWidth(table, 3, 50);
        setColumnWidth(table, 4, 150);
        setColumnWidth(table, 1, 150);
    }

    @Override
    public JPanel getPanel2() {
        return panel;
    }
}

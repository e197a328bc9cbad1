/*
 * Report of late accounting entries for one landlord, shown as a sortable table or as pie, bar or
 * line charts. createTableModel loads the landlord's entries, keeps them in entries for the chart
 * methods and wraps the model in ColumnSortableTableModel5. createReport then feeds that sortable
 * model to a JFreeReport parsed from an XML file and adds the landlord's contact details as report
 * properties. Both stop with a message while no landlord is selected.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class LateAccountingEntriesPanel extends LateAccountingChartReport {

    private LandlordComboBox landlordSelector;
    private JPanel panel15;
    private SortableTableModel sortableModel;
    /**
     * Due and remaining columns are -1, so in total rows only column 6 shows an amount and column
     * 5 gets the "Total:" label.
     */
    private CategoryCellRenderer renderer = new CategoryCellRenderer(-1, 2, 6, -1);
    private Vector entries;

    public LateAccountingEntriesPanel(RefreshListener session, DocumentChangeListener3 settings, ReportPanel options) {
        super(session, settings, options);
        landlordSelector = new LandlordComboBox();
        landlordSelector.addActionListener(session);
        FormPanelBuilder builder = new FormPanelBuilder(0);
        builder.addNarrowRow("Select Landlord", landlordSelector);
        builder.nextLine();
        builder.addNarrowRow("Chart Type", createGraphTypeCombo(session));
        // The options panel holds the landlord row and the chart type row; the landlord combo
        // fires the session listener on change.
        this.panel15 = builder.getBuilder().getPanel();
    }

    public boolean isTableReport() {
        return true;
    }

    public TableCellRenderer getCellRenderer() {
        return renderer;
    }

    private void loadLandlords() {
        try {
            landlordSelector.loadItems();
            refreshTable();
        }
        catch (ReportException2 e) {
            // A load failure is logged and reported to the user, and the table is not refreshed.
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database to get the landlord selection list", e, false);
        }

    }

    public JFreeReport createReport() {
                JFreeReport report;
        if (landlordSelector.getSelectedId() == -1) {
            MessageDialogs.showMessage("A landlord must first be selected", "Error Printing Report");
            return null;
        }
        File reportFile = ReportFiles.findReportFile(getReportFile());
        report = ReportGenerator.getInstance().parseReport(reportFile);
        // sortableModel is only set by createTableModel, so the table must have been built before
        // a report is created.
        report.setDataFactory(new TableDataFactory("default", toDataModel(sortableModel)));
        report.setQuery("default");
        ContactInfo contact = landlordSelector.getSelectedLandlord();
        report.setProperty("report.landlord.name", contact.getDisplayName());
        report.setProperty("report.landlord.address", contact.getAddress());
        report.setProperty("report.landlord.cityAndState", contact.getCity() + ", " + contact.getState());
        report.setProperty("report.landlord.country", contact.getCountry());
        report.setProperty("report.landlord.zip", contact.getZip());
        ReportFiles.applyLogo(report);
        customizeReport(report);
        setReportProperties(report);
        return report;

    }

    protected String getReportFile() {
        return "LateAccountingEntriesForOneLandlord.xml";
    }

    public void onRefresh() {
        Object selectedItem = landlordSelector.getSelectedItem();
        // The selection is saved before reloading and restored after, so a refresh keeps the
        // user's landlord; loadLandlords refreshes the table once, and the next lines refresh it
        // again with the restored choice.
        loadLandlords();
        landlordSelector.setSelectedItem(selectedItem);
        refreshTable();
    }

    protected ReportTableModel loadTableModel() throws ReportException2 {
        // entries is kept so the chart methods draw the same rows the table shows; before the
        // first load it is null.
        entries = AccountEntryQueries.findByLandlord2(landlordSelector.getSelectedId());
        return (ReportTableModel) TableModelFactory.createUnitModel(entries);
    }

    public boolean isPreviewable() {
        return true;
    }

    public TableModel createTableModel() throws ReportException2 {
        if (landlordSelector.getSelectedId() == -1) {
            MessageDialogs.showMessage("A landlord must first be selected", "Error Printing Report");
            setReportReady(true);
            return createEmptyModel();
        }
        // The wait cursor covers the options panel while the query runs and the model is set up.
        panel15.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ReportTableModel model = loadTableModel();
        setTableModel(model);
        // The comparator goes on the underlying model, which is then wrapped for column sorting.
        model.setComparator(getComparator());
        sortableModel = new ColumnSortableTableModel5(model);
        panel15.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return sortableModel;
    }

    public JPanel getPanel2() {
        return panel15;
    }

    public String getReportName() {
        return "Late accounting entries for a landlord";
    }

    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPairPie(entries, true, false);
    }

    public BufferedImage createBarChartImage() {
        return ChartReports.createBarChart(entries, true, false);
    }

    public BufferedImage createLineGraphImage() {
        return ChartReports.createLineChart(entries, true, false);
    }
}

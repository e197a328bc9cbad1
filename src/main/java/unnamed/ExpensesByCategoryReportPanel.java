/*
 * Report panel for one landlord's expenses grouped by category over a date range, with an optional
 * pie chart. createTableModel first checks that a landlord is chosen; it then calls fetchData,
 * which queries the expenses and keeps the raw rows. createReport and createPieChartImage read the
 * data and rows this leaves behind, so createTableModel must run before them. The filter form
 * built in the constructor wires its fields to the given listeners so that edits reach the report.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class ExpensesByCategoryReportPanel extends ReportPanel2 {

    /**
     * Set by createTableModel; createReport builds the printed report from it.
     */
    private ReportTableModel data;

    /**
     * A single shared model with no rows, returned whenever no landlord is chosen.
     */
    private final AccountingEntryTableModel2 emptyModel
        = new AccountingEntryTableModel2(new String[0][]);

    private CategoryDateComparator2 summary = new CategoryDateComparator2();


    private CategoryCellRenderer cellRenderer = new CategoryCellRenderer(0);

    private JPanel panel;

    private DatePickerField startDateField = new DatePickerField();

    private DatePickerField endDateField = new DatePickerField();

    private LandlordComboBox landlordSelector = new LandlordComboBox();

    private Vector reportRows;

    public ExpensesByCategoryReportPanel(RefreshListener refreshListener, DocumentChangeListener3 docListener, ReportPanel reportPanel) {
        super(refreshListener, docListener, reportPanel);
        // Typing in either date field notifies docListener, and choosing a new landlord notifies
        // refreshListener.
        startDateField .getDocument().addDocumentListener(docListener);
        endDateField .getDocument().addDocumentListener(docListener);
        landlordSelector.addActionListener(refreshListener);
        // Layout: landlord on the first line, the two dates together on the second and the chart
        // type on the third.
        FormPanelBuilder formBuilder = new FormPanelBuilder(0);
        formBuilder.addNarrowRow("Landlord", this.landlordSelector);
        formBuilder.nextLine();
        formBuilder.addSpannedRow("Start date", startDateField);
        formBuilder.addSpannedRow("End date", endDateField);
        formBuilder.nextLine();
        formBuilder.addNarrowRow("Chart Type", createGraphTypeCombo(refreshListener));
        this.panel = formBuilder.getBuilder().getPanel();
    }


    @Override
    public TableModel createEmptyModel() {
        return emptyModel;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer;
    }

    @Override
    public String getReportName() {
        return "Expenses grouped by category for one landlord";
    }

    @Override
    public boolean isTableReport() {
        return true;
    }
    protected String graphTypeKey(){
        return "AccountingExpensesByCategoryForOneLandlord.xml";
    }

    @Override
    public JFreeReport createReport() {
        File mainFile = ReportFiles.locate(this.graphTypeKey());
        ReportGenerator rg = ReportGenerator.getInstance();
        JFreeReport report = rg.parseReport(mainFile);
        // The report's "default" query reads the table as returned by withoutLastRow, and the
        // properties set below fill in the template's dates, landlord details and chart choice.
        TableDataFactory factory = new TableDataFactory("default",
                                                        withoutLastRow(this.data));
        report.setDataFactory(factory);
        report.setQuery("default");
        report.setProperty("report.startDate", this.startDateField.formatDate());
        report.setProperty("report.endDate", this.endDateField.formatDate());
        this.applyGraphProperty(report);
        ContactInfo landlord = this.landlordSelector.getSelectedLandlord();
        report.setProperty("report.landlord.name", landlord.getDisplayName());
        report.setProperty("report.landlord.address", landlord.getAddress());
        // City and state are joined with a comma, so "Ames" and "IA" print as "Ames, IA".
        report.setProperty("report.landlord.cityAndState", landlord.getCity() + ", " + landlord.getState());
        report.setProperty("report.landlord.country", landlord.getCountry());
        report.setProperty("report.landlord.zip", landlord.getZip());
        ReportFiles.applyCommonProperties(report);
        applyTitleProperty(report);
        return report;
    }

    @Override
    public JPanel getPanel2() {
        return this.panel;
    }

    protected ReportTableModel fetchData()
            throws ReportException2 {
        // The rows are also kept in reportRows, because the pie chart is drawn from them rather
        // than from the table model.
        this.reportRows = DataQueries.findExpensesByLandlordOrdered(
                this.landlordSelector.getSelectedId(), this.startDateField.getDate(),
                this.endDateField.getDate());
        return (ReportTableModel)ReportTableModels.summaryByDate(reportRows);
    }

    @Override
    public TableModel createTableModel()
            throws ReportException2 {
        // An id of -1 means no landlord is selected; the user is told, the panel is marked dirty
        // and the empty model is shown instead of running the query.
        if (this.landlordSelector.getSelectedId() == -1) {
            MessageDialogs.showReportError(
                    "A landlord must first be selected before generating this report");
            setDirty(true);
            return createEmptyModel();
        }
        data = fetchData();
        updateNoRows(data);
        // Each freshly fetched model is given the summary comparator.
        data.setComparator(this.summary);
        return data;
    }

    @Override
    public String[] graphTypeOptions() {
        return new String[]{"None", "Pie Chart"};
    }

    @Override
    public String defaultGraphType() {
        return "Pie Chart";
    }
    @Override
    public void onRefresh() {
        try {
           this.landlordSelector.loadItems();
           this.refreshGraphType();
         }
         catch (ReportException2 ex) {
           // A failure to load landlords is only logged, and refreshGraphType is skipped in that
           // case.
           Logger.logException(ex);
         }
    }

    @Override
    public void configureTable(JTable table) {
        // Column 2 gets 250 pixels, the widest; column 3 gets 100 and the others get 75.
        setColumnWidth(table, 0, 75);
        setColumnWidth(table, 1, 75);
        setColumnWidth(table, 2, 250);
        setColumnWidth(table, 3, 100);
        setColumnWidth(table, 4, 75);
        setColumnWidth(table, 5, 75);
        setColumnWidth(table, 6, 75);
    }

    @Override
    public BufferedImage createPieChartImage() {
        return ChartReports.createCategoryPie(this.reportRows, "Expenses", false, false);
    }




}

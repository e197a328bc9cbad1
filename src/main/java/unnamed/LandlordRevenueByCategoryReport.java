/*
 * Reports one landlord's revenue entries over a date range. A form panel holds a landlord
 * selector, start and end date pickers and a chart type combo. createTableModel refuses to run
 * until a landlord is chosen; loadData then queries income entries for that landlord and period,
 * keeping the raw records for the pie chart and the table model for printing. createReport parses
 * the layout file, feeds it the table rows minus the last one, and sets the dates and the selected
 * landlord's contact details as report properties. Field edits notify the shared change and
 * refresh listeners passed to the constructor.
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

public class LandlordRevenueByCategoryReport extends ReportPanel2 {

    /**
     * Last model built by createTableModel; createReport reads it, so a table must be generated
     * before a report is created.
     */
    private ReportTableModel reportData;
    private final AccountingEntryTableModel2 emptyTableModel = new AccountingEntryTableModel2( new String[0][] );
    /**
     * Comparator attached to each freshly loaded table model.
     */
    private CategoryDateComparator2 listener = new CategoryDateComparator2();
    private CategoryCellRenderer cellRenderer12 = new CategoryCellRenderer();

    private JPanel panel11;
    private DatePickerField startDateField = new DatePickerField();
    private DatePickerField endDateField = new DatePickerField();
    private LandlordComboBox landlordSelector = new LandlordComboBox();
    /**
     * Raw query results from the last loadData call, drawn by createPieChartImage.
     */
    private Vector records;

    public LandlordRevenueByCategoryReport( RefreshListener listener, DocumentChangeListener3 changeListener,
            ReportPanel panel ) {
        super( listener, changeListener, panel );

        // Date edits report through the document listener and landlord choices through the action
        // listener, so either kind of input change reaches the shared listeners.
        startDateField.getDocument().addDocumentListener( changeListener );
        endDateField.getDocument().addDocumentListener( changeListener );
        landlordSelector.addActionListener( listener );

        // Landlord sits on the first row, both dates on the second, chart type on the third; the
        // panel is built once here and returned by getPanel2.
        FormPanelBuilder formBuilder = new FormPanelBuilder( 0 );
        formBuilder.addNarrowRow( "Landlord", landlordSelector );
        formBuilder.nextLine();
        formBuilder.addSpannedRow( "Start date", startDateField );
        formBuilder.addSpannedRow( "End date", endDateField );
        formBuilder.nextLine();
        formBuilder.addNarrowRow("Chart Type", createGraphTypeCombo(listener));
        panel11 = formBuilder.getBuilder().getPanel();
    }

    @Override
    public TableModel createEmptyModel() {
        return emptyTableModel;
    }

    @Override
    public TableCellRenderer getCellRenderer() {
        return cellRenderer12;
    }

    @Override
    public String getReportName() {
        return "Revenues grouped by category for one landlord";
    }

    @Override
    public boolean isTableReport() {
		return true;
	}

	protected String graphTypeKey() {
        return "AccountingRevenuesByCategoryForOneLandlord.xml";
    }

    @Override
    public JFreeReport createReport() {
        File report = ReportFiles.getReportFile( graphTypeKey() );
        JFreeReport jfreeReport = ReportGenerator.getInstance().parseReport( report );
        // Every row except the last is passed under the query name "default", which setQuery then
        // selects.
        TableDataFactory pdf = new TableDataFactory( "default", withoutLastRow(reportData) );
        jfreeReport.setDataFactory( pdf );
        jfreeReport.setQuery( "default" );
        jfreeReport.setProperty( "report.startDate", startDateField.formatDate() );
        jfreeReport.setProperty( "report.endDate", endDateField.formatDate() );
        ContactInfo landlord = landlordSelector.getSelectedLandlord();
        jfreeReport.setProperty( "report.landlord.name", landlord.getDisplayName() );
        jfreeReport.setProperty( "report.landlord.address", landlord.getAddress() );
        // City and state become one property, joined by a comma and a space.
        jfreeReport.setProperty( "report.landlord.cityAndState", landlord.getCity() + ", "
                + landlord.getState() );
        jfreeReport.setProperty( "report.landlord.country", landlord.getCountry() );
        jfreeReport.setProperty( "report.landlord.zip", landlord.getZip() );

        ReportFiles.configure( jfreeReport );
        applyTitleProperty( jfreeReport );
        applyGraphProperty( jfreeReport );
        return jfreeReport;
    }

    @Override
    public JPanel getPanel2() {
        return panel11;
    }

    protected ReportTableModel loadData() throws ReportException2 {
        records =
            AccountEntryQuery.findIncomeWithBuildingByLandlord( landlordSelector.getSelectedId(),
                startDateField.getDate(), endDateField.getDate() );
        return (ReportTableModel) ReportTableModels.summaryByStatus( records );
    }

    @Override
    public TableModel createTableModel() throws ReportException2 {
        // Id -1 means no landlord is chosen; the report is marked dirty and the shared empty model
        // is returned without querying.
        if ( landlordSelector.getSelectedId() == -1 ) {
            MessageDialogs.showReportError( "A landlord must first be selected before generating this report" );
            setDirty( true );
            return createEmptyModel();
        }

        // Replaces reportData, which a later createReport reads.
        reportData = loadData();
        updateNoRows( reportData );
        reportData.setComparator( listener );
        return reportData;
    }

    @Override
    public void onRefresh() {
        try {
            // A failure while reloading landlords or the chart type is only logged, so onRefresh
            // never throws ReportException2.
            landlordSelector.loadItems();
            refreshGraphType();
        } catch (ReportException2 e) {
            Logger.logException(e);
        }
    }

    @Override
    public void configureTable( JTable table ) {
        // Fixed widths for the seven columns 0 through 6; column 2 is widest at 250.
        setColumnWidth( table, 0, 75 );
        setColumnWidth( table, 1, 75 );
        setColumnWidth( table, 2, 250 );
        setColumnWidth( table, 3, 100 );
        setColumnWidth( table, 4, 75 );
        setColumnWidth( table, 5, 75 );
        setColumnWidth( table, 6, 75 );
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
    public BufferedImage createPieChartImage() {
        // Uses the records from the last loadData call, with the label "Revenues".
        return ChartReports.createCategoryPie(records, "Revenues", false, false);
    }

}

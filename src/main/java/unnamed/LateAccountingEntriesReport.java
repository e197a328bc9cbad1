/*
 * Shows account entries joined with their accounts as a table report, with an optional pie chart
 * chosen from a small chart-type panel. createTableModel loads the data through buildReportModel,
 * attaches the date comparator, and stores the model in lastResult; buildReportModel also keeps
 * the raw rows in reportData. createReport reads lastResult and createPieChartImage reads
 * reportData. Both fields stay null until createTableModel has run, so that call must come first.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class LateAccountingEntriesReport extends LateAccountingChartReport {
	
	/**
	 * Public, static and not final; getReportName returns whatever value it holds at call time.
	 */
	public static String title2 = "Late accounting entries grouped by account";
	private DataTableModel lastResult;
	private JPanel chartPanel2;
	private Vector reportData;
	/**
	 * One shared model built from zero rows, returned by every createEmptyModel call.
	 */
	private final AccountGroupTableModel emptyModel2 = new AccountGroupTableModel(new String[0][]);
	/**
	 * Installed on each freshly built model through getComparator in createTableModel.
	 */
	private ColumnDateComparator sortComparator2 = new ColumnDateComparator(3, 0);
	private CategoryCellRenderer cellRenderer7 = new CategoryCellRenderer(-1, 2, 6, -1);
	
	public LateAccountingEntriesReport(RefreshListener session, DocumentChangeListener3 settings, ReportPanel locationFilter) {
		super(session, settings,locationFilter);

		// The single "Chart Type" row becomes the panel that getPanel2 returns.
		FormPanelBuilder fp = new FormPanelBuilder( 0 );
		fp.addNarrowRow( "Chart Type", createGraphTypeCombo( session  ) );
		chartPanel2 = fp.getBuilder().getPanel();
	}
	
	@Override
	public boolean isTableReport() {
		return true;
	}
	
	@Override
	public void onRefresh() {
		// A refresh only re-applies the chart type; the table data is reloaded only by
		// createTableModel.
		refreshGraphType();
	}	
	
	@Override
	public boolean isPreviewable() {
		return false;
	}
	
	@Override
	public JPanel getPanel2() {
		return chartPanel2;
	}
	
	@Override
	protected DataTableModel buildReportModel() throws DatabaseException {

		// The raw rows are kept so createPieChartImage can chart the same data the table shows.
		reportData = AccountEntryQueries.findAllWithAccount();
		DataTableModel model = (DataTableModel) TableModelFactory.createVendorModel( reportData );		
		return model;
	}

	@Override
	protected String getReportFile() {
		return "LateAccountingEntriesByAccount.xml";
	}
	
	@Override
	public String getReportName() {
		return title2;
	}
	
	@Override
	public JFreeReport createReport() {

		File parse = ReportFiles.findReportFile(getReportFile() );
		JFreeReport report = ReportGenerator.getInstance().parseReport( parse );
		// The report is parsed from its XML file on every call. It is fed from the model of the
		// last createTableModel call, not from a new query.
		report.setDataFactory(new TableDataFactory("default", wrapModel(lastResult)));
		report.setQuery("default");
		ReportFiles.applyLogo(report);
		applyTitleProperty( report );
		applyGraphProperty( report );

		return report;
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		return cellRenderer7;
	}
	
	@Override
	public TableModel createTableModel() throws DatabaseException {
		//		Show the 'hour glass'.
		chartPanel2.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );

		DataTableModel model = buildReportModel();		
		// The model is registered first, then given its comparator, and only then remembered for
		// createReport.
		setTableModel( (TableModel) model );
		model.setComparator( getComparator() );
		this.lastResult = model;				

		chartPanel2.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );

		return model;
	}
	
	@Override
	protected Comparator getComparator() {
		return sortComparator2;
	}
	
	@Override
	public TableModel createEmptyModel() {
		return emptyModel2;
	}
	
	@Override
	public void configureTable(JTable table) {

		// Widths are set by column index; column 3 keeps its default width.
		setColumnWidth( table, 2, 100 );
		setColumnWidth( table, 0, 75 );
		setColumnWidth( table, 1, 150 );

		setColumnWidth( table, 4, 150 );
		setColumnWidth( table, 5, 150);
		setColumnWidth( table, 6, 50 );
		setColumnWidth( table, 7, 75 );
		
	}
	
	@Override
	public BufferedImage createPieChartImage() {	
		return ChartReports.createAccountPairPie( reportData, true );
	}
	
	@Override
	public String[] graphTypeOptions() {
		// defaultGraphType must return one of these exact strings; "Pie Chart" appears here.
		return new String[] { "None", "Pie Chart" };
	}
	
	@Override
	public String defaultGraphType() {
		return "Pie Chart";
	}

}

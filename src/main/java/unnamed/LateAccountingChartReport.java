/*
 * Reports late accounting entries as a sortable table, a printable report, and bar, pie or line
 * charts. buildModel runs the query, keeps the raw rows in items for the charts and builds the
 * table model. createTableModel wraps that model in a sortable model kept in a field, which
 * createReport later prints without its last row. createReport therefore depends on
 * createTableModel having run, and the charts show whatever rows the most recent buildModel
 * loaded.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;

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

public class LateAccountingChartReport extends ReportPanel2 {

	public static String title = "Late accounting entries";

	/**
	 * Set from title once, when the class loads; a later change to title does not change it.
	 */
	public static String REPORT_NAME = title;

	private JPanel chartPanel;

	private final AmountDueTableModel emptyModel = new AmountDueTableModel(new String[0][]);

	private SortableTableModel model;

	private MultiColumnComparator sortComparator = new MultiColumnComparator(0, 4, 5);

	private CategoryCellRenderer cellRenderer6 = new CategoryCellRenderer(-1, 2, 6, -1);

	private Vector items;

	public LateAccountingChartReport(RefreshListener session, DocumentChangeListener3 s, ReportPanel _parent)
	{
		super(session, s, _parent);
		FormPanelBuilder builder = new FormPanelBuilder(0);
		builder.addNarrowRow("Chart Type", createGraphTypeCombo(session));
		chartPanel = builder.getBuilder().getPanel();
	}

	/**
	 * Every call runs the query again and replaces items, so graphTypeKey and buildReportModel
	 * also refresh the chart data.
	 */
	protected ReportTableModel buildModel() throws ReportException2
	{

		setItems(AccountEntryQueries.selectColumns());
		return (ReportTableModel) TableModelFactory.createBuildingModel(getItems());
	}

	/**
	 * The table model of the report, under the name the subclasses override.
	 */
	protected ReportTableModel graphTypeKey() throws ReportException2
	{
		return buildModel();
	}

	protected ReportTableModel buildReportModel() throws ReportException2
	{
		return buildModel();
	}

	/**
	 * The rows the printed report shows: all but the total row.
	 */
	protected TableModel toDataModel(TableModel model)
	{
		return withoutLastRow(model);
	}

	protected void customizeReport(JFreeReport report)
	{
		applyTitleProperty(report);
	}

	protected void setReportProperties(JFreeReport report)
	{
		applyGraphProperty(report);
	}

	public JPanel getPanel2() 
	{
		return chartPanel;
	}

	public boolean isTableReport() {
		return true;
	}

	public Vector getItems() {
		return items;
	}

	public void setItems(Vector items) {
		this.items = items;
	}

	protected String getReportFile() {
		return "LateAccountingEntries.xml";
	}

	public String getReportName() {
		return title;
	}

	public JFreeReport createReport() {
		File templateFile = ReportFiles.getTemplateFile(getReportFile());
		JFreeReport report = ReportFiles.loadReport(templateFile);
		report.setDataFactory(new TableDataFactory("default",
				withoutLastRow(model)));
		report.setQuery("default");
		ReportFiles.applyDefaults(report);
        applyTitleProperty(report);
        setReportProperties(report);
		return report;
	}

	public boolean isPreviewable() {
		return true;
	}

	public TableCellRenderer getCellRenderer() {
		return cellRenderer6;
	}

	public TableModel createTableModel()
	throws ReportException2 
		{
		// The wait cursor shows on the chart-type panel while the query runs and is reset once the
		// sortable model is built.
		chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ReportTableModel rawModel = buildModel();
		updateNoRows(rawModel);
		// The comparator is set on the raw model before wrapping, so the sortable model is built
		// over a model that already has it.
		rawModel.setComparator(getComparator());
		model = createSortableModel(rawModel);
		chartPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return model;
	}

	/**
	 * Subclasses can swap the sortable wrapper; this one puts a ColumnSortableTableModel5 around
	 * the raw model.
	 */
	protected SortableTableModel createSortableModel(ReportTableModel rawModel) {
		return new ColumnSortableTableModel5(rawModel);
	}

	protected Comparator getComparator() {
		return sortComparator;
	}

	public TableModel createEmptyModel() {
		return emptyModel;
	}

	/**
	 * Widths for the six displayed columns, indexed 0 to 5.
	 */
	public void configureTable(JTable table) {
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 100);
		setColumnWidth(table, 2, 100);
		setColumnWidth(table, 3, 100);
		setColumnWidth(table, 4, 50);
		setColumnWidth(table, 5, 75);
	}

	public String defaultGraphType() {
		return "Bar Chart";
	}

	public BufferedImage createPieChartImage() {
		return ChartReports.createCategoryPairPie(items, true, false);
	}

	public BufferedImage createBarChartImage() {
		return ChartReports.createBarChart(items, true, false);
	}

	public BufferedImage createLineGraphImage() {
		return ChartReports.createLineChart(items, true, false);
	}

	public void onRefresh() {
		refreshGraphType();
	}
}

/*
 * Report panel for one vendor's accounting entries in a date range, with amounts grouped by
 * category. The options panel holds a vendor combo, two date pickers and a chart type combo.
 * createTableModel loads the raw entries and keeps them, and also keeps a sortable model built
 * from them. createReport and the three chart methods read those kept values, so they depend on
 * createTableModel having run first.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Vendor;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class VendorAccountingEntriesPanel extends ReportPanel2 {
	private SortableTableModel tableModel;
	/**
	 * Raw entries from the last load, used by the chart methods.
	 */
	private Vector entries;
	private final AccountingEntryTableModel2 emptyModel = new AccountingEntryTableModel2(new String[0][]);
	/**
	 * Despite its name, this field is used as the row comparator in createTableModel, not as a
	 * cell renderer.
	 */
	private DateVectorComparator3 renderer = new DateVectorComparator3();
	
	private JPanel optionsPanel;
	private DatePickerField startDateField;
	private DatePickerField endDateField;
	private VendorComboBox vendorCombo;
	/**
	 * This is the renderer getCellRenderer hands out.
	 */
	private CategoryCellRenderer chartRenderer = new CategoryCellRenderer();
	public VendorAccountingEntriesPanel(RefreshListener listener, DocumentChangeListener3 settings, ReportPanel reportPanel) {
		super(listener, settings, reportPanel);
		this.vendorCombo=new VendorComboBox();
		this.startDateField=new DatePickerField();
		this.endDateField=new DatePickerField();
		startDateField.getDocument().addDocumentListener(settings);
		endDateField.getDocument().addDocumentListener(settings);
		vendorCombo.addActionListener(listener);
		
		FormPanelBuilder b = new FormPanelBuilder(0);
		b.addNarrowRow("Vendor",vendorCombo);
		b.nextLine();
		b.addSpannedRow("Start date",startDateField);
		b.addSpannedRow("End date",endDateField);
		b.nextLine();
		// Chart type selection; onRefresh calls refreshGraphType again.
		b.addNarrowRow("Chart Type",createGraphTypeCombo(listener));
		this.optionsPanel = b.getBuilder().getPanel();
	}
	@Override
	public TableModel createEmptyModel() {	
		return emptyModel;
	}
	@Override
	public String getReportName() {
		return "Accounting entries for a vendor";
	}
	/**
	 * Returns the report template file name; subclasses can return another.
	 */
	protected String graphTypeKey() {
		return "AccountingEntriesForOneVendor.xml";
	}
	
	@Override
	public JFreeReport createReport()  {
		File reportFile=ReportFiles.locate(graphTypeKey());
		JFreeReport report= ReportGenerator.getInstance().parseReport(reportFile);
		// The report gets the kept table model without its final row.
		report.setDataFactory(new TableDataFactory("default",withoutLastRow(this.tableModel)));
		report.setQuery("default");
								
		Vendor v=vendorCombo.getSelectedVendor();
		report.setProperty("report.vendor.name",v.getName());		
		report.setProperty("report.vendor.contact",v.getContactName());
		report.setProperty("report.vendor.phone",v.getPhone());
		report.setProperty("report.vendor.address",v.getAddress());		
		// City and state are joined with a comma, for example "Springfield, IL".
		report.setProperty("report.vendor.cityAndState",v.getCity()+", "+v.getState());
		report.setProperty("report.vendor.country",v.getCountry());
		report.setProperty("report.vendor.zip",v.getZip());
		report.setProperty("report.startDate",startDateField.formatDate());
		report.setProperty("report.endDate",endDateField.formatDate());
		applyGraphProperty(report);
		ReportFiles.configure(report);
		applyTitleProperty(report);
		return report;		
	}
	@Override
	public boolean isTableReport() {
		return true;
	}
	@Override
	public JPanel getPanel2() {
		return this.optionsPanel;
	}
	@Override
	public TableCellRenderer getCellRenderer() {
		return this.chartRenderer;
	}
	protected ReportTableModel loadEntries(int vendorId, java.util.Date startDate, java.util.Date endDate) throws ReportException2 {
		// The entries are stored before the model is built, so the charts and the table come from
		// the same rows.
		entries=AccountEntryQuery.findByVendorInRange(vendorId,startDate,endDate);
		ReportTableModel model = (ReportTableModel) ReportTableModels.amountsByCategory(entries);
		return model;
	}
	@Override
	public boolean isPreviewable() {
		return true;
	}
	@Override
	public TableModel createTableModel()  throws ReportException2{
		// -1 means no vendor is chosen. The panel is marked dirty and the empty model is returned.
		if(vendorCombo.getSelectedVendorId()== -1) {
			MessageDialogs.showReportError("A vendor must first be selected before generating this report");
			super.setDirty(true);
			return emptyModel;
		}
		ReportTableModel model = loadEntries(vendorCombo.getSelectedVendorId(),startDateField.getDate(),endDateField.getDate());
		updateNoRows(model);
		model.setRowComparator(this.renderer);	
		tableModel=new ConfigurableSortableTableModel(model);
		return tableModel;
	}
	@Override
	public void onRefresh() {
		try {
			// never runs; lets the catch below handle an undeclared ReportException2
			if (false) {
				throw (ReportException2) null;
			}
			vendorCombo.reloadVendors();
			refreshGraphType();
		}
		catch (ReportException2 ex1) {
			// Reload failures are only logged; nothing is shown to the user.
			Logger.logException(ex1);
		}
	}
	@Override
	public void configureTable(JTable table) {
		// Seven columns are sized, with column 2 the widest.
		setColumnWidth(table, 1, 75);
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 2, 250);
		setColumnWidth(table, 3, 100);
		setColumnWidth(table, 4, 75);
		setColumnWidth(table, 5, 75);
		setColumnWidth(table, 6, 75);
	}
	@Override
	public BufferedImage createPieChartImage() {		
		// Uses the entries from the last createTableModel call; they are null before that.
		return ChartReports.createCategoryPairPie(entries,false,false);
	}
	@Override
	public BufferedImage createBarChartImage() {
		return ChartReports.createBarChart(entries,false,false);
	}
	@Override
	public BufferedImage createLineGraphImage() {
		return ChartReports.createLineChart(entries,false,false);
	}
}

/*
 * Report of accounting entries for one tenant chosen from a combo box, shown as a sortable table
 * with an optional pie, bar or line chart. createTableModel checks that a tenant is selected. It
 * then loads that tenant's entries through graphTypeKey, which also keeps the raw rows for the
 * charts. Finally it attaches the comparator and wraps the result in a sorted model. createReport
 * reuses that sorted model and copies the selected tenant's name and address into template
 * properties. onRefresh reloads the tenant list and restores the previous selection.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Tenant;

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

public class LateEntriesTenantReport extends LateAccountingChartReport {

	private TenantComboBox tenantCombo;
	private JPanel optionsPanel;
	private SortableTableModel tableModel;
	private ColumnComparator comparator = new ColumnComparator(0);
	private CategoryCellRenderer renderer = new CategoryCellRenderer(-1, 2, 5, -1);
	private final DueTotalsModel emptyModel = new DueTotalsModel(new String[0][]);
	/**
	 * Raw entries from the last tenant load. All three chart images read these rows, and only
	 * graphTypeKey sets them.
	 */
	private Vector rows;

	public LateEntriesTenantReport(RefreshListener session, DocumentChangeListener3 settings, ReportPanel panel) {

		super(session, settings, panel);
		tenantCombo = new TenantComboBox();

		// Picking a tenant fires the session's action listener.
		tenantCombo.addActionListener(session);

		FormPanelBuilder p = new FormPanelBuilder(0);
		p.addNarrowRow("Select Tenant", tenantCombo);
		p.nextLine();
		p.addNarrowRow("Chart Type", createGraphTypeCombo(session));
		optionsPanel = p.getBuilder().getPanel();
	}

	@Override
	public boolean isTableReport() {
		return true;
	}

	@Override
	protected Comparator getComparator() {
		return comparator;
	}

	@Override
	public TableCellRenderer getCellRenderer() {
		return renderer;
	}

	@Override
	public TableModel createEmptyModel() {
		return emptyModel;
	}

	private void loadTenants() {

		try {
			tenantCombo.loadTenants();
		} catch (ReportException2 ex) {
			// A load failure is logged and shown to the user with a message, and is not rethrown.
			Logger.logException(ex);

			ErrorReporter.reportExceptionWithMessage(
					"Error connecting to the database to get the tenant selection list", ex, false);
		}
	}

	@Override
	public JFreeReport createReport() {
		// -1 means no tenant is selected. In that case a message is shown and null is returned in
		// place of a report.
		if (tenantCombo.getSelectedTenantId() == -1) {
			MessageDialogs.showMessage("A tenant must first be selected", "Error Printing Report");
			return null;
		}

		File f = ReportFiles.locate(getReportFile());

		JFreeReport report = ReportGenerator.getInstance().parseReport(f);
		// tableModel is set only by createTableModel, so the table must have been built for the
		// current tenant before printing.
		report.setDataFactory(new TableDataFactory("default", withoutLastRow(tableModel)));
		report.setQuery("default");

		// The selected combo item is cast to Tenant to fill the address properties.
		Tenant dsp = (Tenant) tenantCombo.getSelectedItem();

		report.setProperty("report.tenant.fullname", dsp.getFullName());
		report.setProperty("report.tenant.address", dsp.getAddress());
		// City and state are joined with a comma, so Springfield and IL become "Springfield, IL".
		report.setProperty("report.tenant.cityAndState", dsp.getCity() + ", " + dsp.getState());
		report.setProperty("report.tenant.country", dsp.getCountry());
		report.setProperty("report.tenant.zip", dsp.getZip());

		ReportFiles.prepare(report);

		applyTitleProperty(report);
		applyGraphProperty(report);

		return report;
	}

	@Override
	protected String getReportFile() {
		return "LateAccountingEntriesForOneTenant.xml";
	}

	@Override
	public void onRefresh() {
		// The selection is captured before the reload and set again afterwards, so a refresh keeps
		// the chosen tenant selected.
		Object tenant = tenantCombo.getSelectedItem();
		loadTenants();

		tenantCombo.setSelectedItem(tenant);

		refreshGraphType();
	}

	@Override
	public boolean isPreviewable() {
		return true;
	}

	@Override
	protected ReportTableModel graphTypeKey() throws ReportException2 {
		// The raw rows are stored in the field first, then turned into the receipt table model, so
		// the charts and the table share one load.
		rows = AccountEntryQueries.findByTenant2(tenantCombo.getSelectedTenantId());
		return (ReportTableModel) TableModelFactory.createReceiptModel(rows);
	}

	@Override
	public TableModel createTableModel() throws ReportException2 {

		if (tenantCombo.getSelectedTenantId() == -1) {
			MessageDialogs.showMessage("A tenant must first be selected", "Error Printing Report");
			this.setDirty(true);
			return createEmptyModel();
		}

		
		// The wait cursor covers the database load and the model building that follows it.
		optionsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ReportTableModel roster = graphTypeKey();
		updateNoRows(roster);

		// The comparator is set on the underlying model before it is wrapped; the wrapper is what
		// the table and createReport use.
		roster.setComparator(getComparator());

		tableModel = new SortedReportModel(roster);

		optionsPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return tableModel;
	}

	@Override
	public JPanel getPanel2() {
		return optionsPanel;
	}

	@Override
	public String getReportName() {
		return "Late accounting entries for a tenant";
	}

	@Override
	public void configureTable(JTable table) {
		setColumnWidth(table, 0, 75);
		setColumnWidth(table, 1, 200);
		setColumnWidth(table, 2, 150);
		setColumnWidth(table, 3, 150);
		setColumnWidth(table, 4, 50);
		setColumnWidth(table, 5, 75);
	}

	@Override
	public BufferedImage createPieChartImage() {
		return ChartReports.createCategoryPairPie(rows, true, false);
	}

	@Override
	public BufferedImage createBarChartImage() {
		return ChartReports.createBarChart(rows, true, false);
	}

	@Override
	public BufferedImage createLineGraphImage() {
		return ChartReports.createLineChart(rows, true, false);
	}

}

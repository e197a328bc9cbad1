/*
 * A report panel listing tenants grouped by building, filtered by a tenant-status combo box in its
 * footer panel. createTableModel builds the model from the combo's selection and keeps it.
 * createReport later prints that model with the TenantListByBuilding.xml layout, so the table must
 * be built first.
 */
package unnamed;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class TenantListByBuildingReport extends ReportPanel2 {

	public TenantListByBuildingReport(RefreshListener listener,
			DocumentChangeListener3 documentListener, ReportPanel owner) {
		super(listener, documentListener, owner);
		FormPanelBuilder builder = new FormPanelBuilder(0);
		buildingSelector = new OpaqueComboBox(FilterOptions2.options);
		// Up to 15 options show before the list scrolls.
		buildingSelector.setMaximumRowCount(15);
		// Changing the selection notifies the refresh listener.
		buildingSelector.addActionListener(listener);
		buildingSelector.setRenderer(new StateListCellRenderer());
		ComboBoxHelper.setShortPrototype(buildingSelector);
		builder.addNarrowRow("Tenant Status", buildingSelector);		
		tenantFormPanel = builder.getBuilder().getPanel();
		
	
	}
	/**
	 * One static empty model is shared by every instance.
	 */
	private static final ColumnNamedTableModel EMPTY_MODEL = new ColumnNamedTableModel(new String[0][]);
	@Override
	public TableModel createEmptyModel() {
		return EMPTY_MODEL;
	}

	private TableModel tableModel;
	private OpaqueComboBox buildingSelector;
	private JPanel tenantFormPanel;
	@Override
	public String getReportName() {
		return "List all tenants grouped by building";
	}

	@Override
	public boolean isPreviewable() {
		return false;
	}


	@Override
	public JFreeReport createReport() {
		File reportPath = ReportFiles.getReportFile("TenantListByBuilding.xml");
		JFreeReport report = ReportGenerator.getInstance().parseReport(reportPath);
		report.setDataFactory(new TableDataFactory("default",
				wrapModel(tableModel))); 
		report.setQuery("default");
		
		ReportFiles.applyDefaults(report);
		applyTitleProperty(report);
		return report;
	}


	@Override
	public TableModel createTableModel() throws ReportException2 {
		// The selected index is shifted down by one, so the first option passes -1 and the second
		// passes 0.
		tableModel = TenantTableModels.createTenantTableFor(buildingSelector.getSelectedIndex() -1);
		updateNoRows(tableModel);
		return tableModel;
	}
	@Override
	public void configureTable(JTable table) {
		setColumnWidth(table, 0, 100);
		setColumnWidth(table, 2, 10);
		setColumnWidth(table,3,50);
		setColumnWidth(table,4,150);
		setColumnWidth(table,1,150);
	}
	@Override
	public JPanel getPanel2() {
		return tenantFormPanel;
	}



}

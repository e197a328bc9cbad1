/*
 * Report panel listing the tenants of one building, filtered by tenant status. The constructor
 * builds the filter form from the status and building combos, both wired to the session listener.
 * onRefresh reloads the building list while keeping the current choice. createTableModel queries
 * the tenant summary for the selected building and keeps it in tableModel. createReport wraps that
 * model as the report's data source and adds the selected building's name and address properties,
 * so createTableModel must run before createReport.
 */
package unnamed;

import com.drarara.data.Building;

import java.io.File;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.TableDataFactory;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class TenantListPanel3 extends ReportPanel2 {

	private TableModel tableModel;

	private OpaqueComboBox buildingBox;

	private JPanel panel20;

	private OpaqueComboBox statusBox;

	
	/**
	 * Shared by every instance as the model shown before any report is run.
	 */
	private static final TenantContactTableModel emptyModel = new TenantContactTableModel(
			new String[][] {});

	public TenantListPanel3(RefreshListener session, DocumentChangeListener3 settings,
			ReportPanel parentPanel) {
		super(session, settings, parentPanel);

		FormPanelBuilder formBuilder = new FormPanelBuilder(0);

		statusBox = new OpaqueComboBox(FilterOptions2.options);
		statusBox.setMaximumRowCount(15);
		statusBox.addActionListener(session);
		statusBox.setRenderer(new StateListCellRenderer());
		ComboBoxHelper.setShortPrototype(statusBox);

		buildingBox = new OpaqueComboBox();
		buildingBox.setMaximumRowCount(15);
		buildingBox.addActionListener(session);
		ComboBoxHelper.setLongPrototype(buildingBox);

		formBuilder.addNarrowRow("Tenant Status", statusBox);
		formBuilder.nextLine();
		formBuilder.addNarrowRow("Select Building", buildingBox);
		panel20 = formBuilder.getBuilder().getPanel();
	}

	public TableModel createEmptyModel() {
		return emptyModel;
	}

	public String getReportName() {
		return "List all tenants for one building";
	}

	public boolean isPreviewable() {
		return true;
	}

	public JFreeReport createReport() {
		File reportDefinitionFile = ReportFiles
				.locate("TenantListForOneBuilding.xml");
		JFreeReport report = ReportGenerator.getInstance().parseReport(
				reportDefinitionFile);
		report.setDataFactory(new TableDataFactory("default",
				wrapModel(tableModel)));
		report.setQuery("default");

		// Read from the combo again, so the printed address is for the building selected now,
		// which can differ from the one the table was built for.
		Building selectedBuilding = (Building) buildingBox.getSelectedItem();

		// add building information to report
		report.setProperty("report.building.name", selectedBuilding.getName());
		report.setProperty("report.building.address", selectedBuilding
				.getAddress());
		// City and state are joined with ", " into one property.
		report.setProperty("report.building.cityAndState", selectedBuilding
				.getCity()
				+ ", " + selectedBuilding.getState());
		report.setProperty("report.building.country", selectedBuilding
				.getCountry());
		report.setProperty("report.building.zip", selectedBuilding.getZip());

		ReportFiles.configure(report);
		applyTitleProperty(report);
		return report;
	}

	/**
	 * Loads every building into the combo. If listBuildings throws, setItems is never called, so
	 * the combo keeps its old items, and the error is logged and reported.
	 */
	private void graphTypeKey() {
		try {
			ComboBoxHelper.setItems(buildingBox, BuildingRepository
					.listBuildings());

		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter
					.reportExceptionWithMessage(
							"Error loading building list from database", e,
							false);
		}
	}

	/**
	 * Without a selected building, it shows an error, marks the panel dirty and returns null.
	 */
	public TableModel createTableModel() throws ReportException2 {
		Building building = (Building) buildingBox.getSelectedItem();
		if (building == null) {
			MessageDialogs.showReportError("No building has been selected");
			setDirty(true);
			return null;
		}
		int buildingId = building.getId();

		tableModel = new ColumnClassSortableModel(TenantTableModels
				.createTenantSummaryTable(buildingId,
						statusBox.getSelectedIndex() - 1));
		updateNoRows(tableModel);
		return tableModel;
	}

	public void onRefresh() {
		// The current selection is saved before the list is replaced and selected again
		// afterwards.
		Object selection = buildingBox.getSelectedItem();
		graphTypeKey();
		buildingBox.setSelectedItem(selection);
	}

	public void configureTable(JTable table) {
		setColumnWidth(table, 0, 100);
		setColumnWidth(table, 1, 10);
		setColumnWidth(table, 2, 50);
		setColumnWidth(table, 3, 150);
	}

	public JPanel getPanel2() {
		return panel20;
	}


}

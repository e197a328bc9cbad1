/*
 * Report listing the units of one building chosen in a BuildingComboBox shown above the table.
 * createTableModel builds a sortable model from BuildingUnitTableModels for the selected building
 * id and stores it. createReport feeds that stored model to the UnitList.xml JFreeReport template,
 * together with the building's name and address as report properties. Changing the building fires
 * the refresh listener, and onRefresh reloads the combo's building list.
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

public class ContactLedgerReport extends ReportPanel2 {
  private TableModel tableModel;
  /**
   * Zero-row model returned both before any load and whenever no building is selected.
   */
  private static final UnitDescriptionTableModel emptyModel =
      new UnitDescriptionTableModel(new String[0][]);
  private JPanel panel52;
  private BuildingComboBox buildingSelector = new BuildingComboBox(1);

  public ContactLedgerReport(RefreshListener refreshListener,
      DocumentChangeListener3 settings, ReportPanel controller) {
    super(refreshListener, settings, controller);
    this.buildingSelector.addActionListener(refreshListener);
    FormPanelBuilder builder = new FormPanelBuilder(0);
    builder.addNarrowRow("Building", this.buildingSelector);
    this.panel52 = builder.getBuilder().getPanel();
  }

  @Override
  public String getReportName() {
    return "List all units for a building";
  }

  @Override
  public TableModel createEmptyModel() {
    return emptyModel;
  }

  @Override
  public boolean isPreviewable() {
    return true;
  }

  @Override
  public JFreeReport createReport() {
    File file = ReportFiles.findReportFile("UnitList.xml");
    JFreeReport jFReport = ReportGenerator.getInstance().parseReport(file);
    // Uses the model stored by the last createTableModel call, so that call must have run first;
    // the data is registered under the query name "default", which setQuery below selects.
    jFReport.setDataFactory(new TableDataFactory("default",
        wrapModel(this.tableModel)));
    jFReport.setQuery("default");
    Building building = this.buildingSelector.getSelectedBuilding();
    jFReport.setProperty("report.building.name", building.getName());
    jFReport.setProperty("report.building.address",
        building.getAddress());
    jFReport.setProperty("report.building.cityAndState",
        building.getCity() + ", " + building.getState());
    jFReport.setProperty("report.building.country", building.getCountry());
    jFReport.setProperty("report.building.zip", building.getZip());
    ReportFiles.applyLogo(jFReport);
    applyTitleProperty(jFReport);
    return jFReport;
  }

  @Override
  public void configureTable(JTable table) {
    setColumnWidth(table, 0, 20);
    setColumnWidth(table, 2, 300);
    setColumnWidth(table, 1, 150);
  }

  @Override
  public JPanel getPanel2() {
    return this.panel52;
  }

  @Override
  public void onRefresh() {
    try {
      this.buildingSelector.loadBuildings();
    } catch (DatabaseException e) {
      // A failed reload is only logged, with no dialog shown.
      Logger.logException(e);
    }
  }

  @Override
  public TableModel createTableModel() throws DatabaseException {
    // Either a missing building or the -1 id counts as no selection: an error is shown, the report
    // is marked dirty and the empty model is returned without querying.
    if ((this.buildingSelector.getSelectedBuilding() == null)
        || (this.buildingSelector.getSelectedBuildingId() == -1)) {
      MessageDialogs.showReportError("A building must first be selected");
      this.setDirty(true);
      return emptyModel;
    }
    this.tableModel =
        new StringColumnSortableModel(
        BuildingUnitTableModels
        .tableModelForBuilding(this.buildingSelector
              .getSelectedBuildingId()));
    this.updateNoRows(this.tableModel);
    return this.tableModel;
  }
}

/*
 * Lists buildings in a sortable table of name, address and unit label, with the Building object
 * itself kept in a hidden fourth column so a row can be mapped back to its record. createRows
 * queries BuildingRepository with the filter id and filter type, which setFilterId and
 * loadPreference set beforehand. loadData hands control to the owning BuildingListPanel's
 * viewSelected. Row lookups read column 3, so the object column must stay fourth in columnNames.
 */
package unnamed;

import com.jidesoft.grid.SortableTableModel;
import com.drarara.data.Building;

import java.awt.Component;
import java.util.Iterator;
import java.util.Vector;

public class BuildingListPanel2 extends SortableTablePanel {
  private static final String[] columnNames = { "Name", "Address",
      "Number of Units", "data" };
  private Vector buildings;
  private BuildingListPanel listener;
  private String filterType = "All";

  /**
   * Stays -1 until setFilterId is called, and is passed unchanged as the first findBuildings
   * argument.
   */
  private int filterId = -1;

  public BuildingListPanel2(BuildingListPanel listener) {
    super("2612051239am");
    this.listener = listener;
  }

  public void loadPreference(String filterType) {
    this.filterType = filterType;
  }

  public void setFilterId(int filterId) {
    this.filterId = filterId;
  }

  @Override
  public void configureColumns() {
    setColumnWidth(0, 100);
    setColumnWidth(1, 200);
    setColumnWidth(2, 50);
    // Column 3 holds the Building object used for lookups, so it is hidden rather than shown.
    hideColumn(3);
  }

  @Override
  public void loadData() {
    this.listener.viewSelected();
  }

  @Override
  public Object[][] createRows() {
    try {
      this.buildings =
          BuildingRepository.findBuildings(
          this.filterId, this.filterType);
    } catch (DatabaseException e) {
      Logger.logException(e);
      // On failure any previously loaded list is kept; only when none was ever loaded does an
      // empty Vector stand in, so the row loop below never meets null.
      if (this.buildings == null) {
        this.buildings = new Vector();
      }
      MessageDialogs.showMessageOn((Component) null,
          "Error loading building information from the database",
          "Error loading information from the database");
    }

    Object[][] rows = new Object[this.buildings.size()][];

    int rowIndex = 0;
    for (Iterator localIterator = this.buildings.iterator(); localIterator
        .hasNext();) {
      Building b = (Building) localIterator.next();

      rows[(rowIndex++)] =
          new Object[] {
          b.getName(),
          b.getAddress(),
          b.getUnitLabel(), b };
    }
    return rows;
  }

  @Override
  public SortableTableModel createSortableModel(Object[][] rows,
      Object[] headers) {
    return new SortableWorkorderModel(this, new ObjectTableModel(
        rows, headers));
  }

  /**
   * Reads the Building from hidden column 3 of the selected row, loads its relations through
   * BuildingRepository and returns it; a DatabaseException from that load passes to the caller.
   */
  public Building installHeaderListener() throws DatabaseException {
    Building building =
        (Building) getTable().getModel().getValueAt(
        getTable().getSelectedRow(), 3);

    BuildingRepository.loadBuildingRelations(building);
    return building;
  }

  public Building getBuildingAt(int row) {
    return (Building) getTable().getModel().getValueAt(row, 3);
  }

  @Override
  public Object[] createHeaders() {
    return columnNames;
  }

}

/*
 * Dialog for picking a building and entering the percentage of it owned. createContent supplies
 * the building list. onSave runs three checks in order: a building is selected, a percentage is
 * entered, and the building's total stays within 100. It calls the superclass save only when all
 * three pass, and each failing check shows its own message.
 */
package unnamed;

import com.drarara.data.Building;

import java.awt.event.ActionEvent;
import java.util.Vector;

public class BuildingAssociationPanel extends PercentageOwnedDialog {

  /**
   * Created in createContent; getSelectedBuilding and the building check read from it, so they
   * need that call first.
   */
  private BuildingListModel buildingPanel;

  int buildingIndex = -1;

  Vector buildings = new Vector();

  public static final String[] columnNames =  new String[]{
   "Name", "Address", "# Units"
  };

  @Override
  public SortableTablePanel createContent() {
    this.buildingPanel = new BuildingListModel(this);
    return this.buildingPanel;
  }

  public void setBuildings(Vector buildings) {
   this.buildings = buildings;
  }

  @Override
  public String getTitle2() {
    return "Building Association";
  }

  public void setBuildingIndex(int index) {
   this.buildingIndex = index;
  }

  public Building getSelectedBuilding() {
    // The selected building is whatever installHeaderListener on the list returns.
    return buildingPanel.installHeaderListener();
  }

  private boolean validateBuildingSelected() {
    // A count of zero or less means there is no building to use, and saving stops with a message.
    if(this.buildingPanel.getBuildingCount() <= 0) {
       MessageDialogs.showMessage("Please select a building", "No Building Selected");
       return false;
    }
    return true;
  }

  private boolean validatePercentage(){
    // This runs before the numeric check so that an empty field gets its own message rather than
    // the "must be a number" one.
    if(StringUtil.isBlank(this.getPercentage())){
       MessageDialogs.showMessage("You must enter a percentage owned.",
                                  "Missing percentage owned");
       return false;
    }
    return true;
  }

  @Override
  public void onSave(ActionEvent evt) {

    if(!this.validateBuildingSelected()) {
       return;
    }

    if(!this.validatePercentage()) {
       return;
    }

    if(!this.validateTotalPercentage()) {
      return;
    }

    super.onSave(evt);
  }

  /**
   * The total for the building plus the new share may be at most 100. Example: 60 already owned +
   * 40 = 100 passes; + 41 fails. A percentage that is not a number is reported to the user and
   * fails the check.
   */
  private boolean validateTotalPercentage() {
    try {
      Building building = this.getSelectedBuilding();
      // The percentage already recorded for the building, summed by CashflowTotals for its id.
      double totalOwnedForBuilding = CashflowTotals.sum(building.getId());
      double percentage = Double.parseDouble(this.getPercentage());
      if(totalOwnedForBuilding + percentage <= 100) {
        return true;
      }
      MessageDialogs.showMessage("Total percentage owned for this building exceeds 100%",
                                "Percentage Owned exceeds 100%");
      return false;
    }
    catch(NumberFormatException e) {
      MessageDialogs.showMessage("Percentage owned must be a number.",
                                 "Invalid percentage owned");
      return false;
    }
    catch(ReportException2 e) {
      // A lookup failure is logged and shown to the user, and saving is refused.
      Logger.logException(e);
      MessageDialogs.showMessage("Error validating percentage owned for this building",
                                 "Validation Error");
      return false;
    }
  }

}

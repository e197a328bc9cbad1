/*
 * Shows one building in either a single-unit or a multi-unit view, switching cards in a CardLayout
 * by the building's isMultiUnit flag. The building field decides which view each call is routed
 * to, and updateCard keeps the visible card in step after every change. Most methods need a
 * building set through setBuilding or setMultiMode first.
 */
package unnamed;

import com.drarara.data.Building;

import java.awt.CardLayout;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JPanel;

public class BuildingCardPanel extends JPanel {
   private TenantAssignmentPanel singleView;
   private TenantListPanel4 multiView;
   private CardLayout cards = new CardLayout();
   private Building building;

   public BuildingCardPanel(BuildingWorkArea buildingWorkArea) {

      this.singleView = new TenantAssignmentPanel(buildingWorkArea);
      this.multiView = new TenantListPanel4(buildingWorkArea);
      setLayout(cards);
      add(singleView, "single");
      add(multiView, "multi");
      // Starts on the single-unit card before any building is set.
      cards.show(this, "single");
   }

   public void save() {
      if (building == null) return;
      // An id of -1 marks a building that was never stored, so nothing is saved and it is replaced
      // by a fresh building of the same kind.
      if (building.getId() == -1) {
			setMultiMode(building.isMultiUnit());
			return;
		}
      if (building.isMultiUnit())
         multiView.saveIfVisible();
      else
         singleView.saveIfVisible();
      // Keeps the shown card matching the building's mode after saving.
      updateCard();
   }

  /**
   * Saves the building through the view that shows it; a building must be set first.
   */
  public boolean saveBuilding() throws ReportException2 {
    if(building.isMultiUnit()) return multiView.save();
    else return singleView.save();

  }
  
   public void setMultiMode(boolean multi) {
      // Replaces the current building with a new one from the view for the chosen mode, so any
      // unsaved building held here is dropped.
      if (multi)
			building = multiView.newBuilding(multi);
		else
			building = singleView.newBuilding(multi);
      updateCard();
   }

   private void updateCard() {
      if (building.isMultiUnit())
         cards.show(this, "multi");
      else
         cards.show(this, "single");
   }

   public void setBuilding(Building building) {
      this.building = building;
      if (building.isMultiUnit())
         multiView.setBuilding(building);
      else
         singleView.setBuilding(building);
      updateCard();
   }

   public boolean canClose() {
      if (building.isMultiUnit())
         return multiView.canClose();
      else
         return singleView.canClose();
   }

   public Building getBuilding() {
      // Reads the building back from the active view rather than returning the field directly.
      if (building.isMultiUnit())
         return multiView.getBuilding();
      else
         return singleView.getBuilding();
   }

   public void printReport() {
      File reportFile = ReportFiles.getFile("Building.xml");
      // The report gets an empty data table, so all of its content comes from the parameters built
      // below.
      ReportTableModel2 dataModel = new ReportTableModel2(new String[0][]);
      try {
			ReportPreviewer.preview(this, reportFile, dataModel, buildReportParams());
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error retrieving the data from the database", e, false);
		}
   }

   private Hashtable buildReportParams() {
      Hashtable map = new Hashtable();
      map.put("report.building.name", getBuilding().getName());
      map.put("report.building.address", getBuilding().getAddress());
      // City and state are joined as "City, State".
      map.put("report.building.cityAndState", getBuilding().getCity() + ", " + getBuilding().getState());
      map.put("report.building.zip", getBuilding().getZip());
      map.put("report.building.country", getBuilding().getCountry());
      map.put("report.building.buildingType", getBuilding().getUnitType());
      map.put("report.building.purchasePrice", getBuilding().getCounty());
      return map;
   }
}

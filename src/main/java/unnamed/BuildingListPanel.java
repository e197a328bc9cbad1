/*
 * Shows a building table with a filter bar (building type and landlord) above it and view, new and
 * delete buttons to its right, and acts on the selected rows. Button clicks go through a
 * ButtonGroupListener and filter changes through a BuildingFilterListener, both bound to this
 * panel. refresh reloads the landlords, restores the saved filter choices from Settings and
 * reloads the table, but only while the panel is visible and AppFlags.enabled is false. Deleting
 * checks every selected building for references before removing any. Viewing hands the selected
 * building to the controller's "buildingEntry" card.
 */
package unnamed;

import com.drarara.data.Building;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class BuildingListPanel extends JPanel {

	BuildingTable buildingTable = new BuildingTable(this);
    JButton viewButton = new JButton();
    JButton newButton = new JButton();
    JButton deleteButton = new JButton();
    BuildingWorkArea controller;
    LandlordComboBox landlordFilter = new LandlordComboBox(0);
    OpaqueComboBox buildingTypeFilter = new OpaqueComboBox(PropertyTypes.TYPES);
    private BuildingFilterListener filterListener;

	public BuildingListPanel(BuildingWorkArea controller){
		this.controller = controller;
		setLayout(new BorderLayout());
		add(buildingTable);
		// Multiple selection is what lets deleteSelected remove several buildings in one action.
		buildingTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		JPanel filter = new JPanel();
		filter.setLayout(new FlowLayout(FlowLayout.LEFT));
                filter.add(new JLabel("Filters: "));
                filter.add(new JLabel("Building Type"));
                filter.add(buildingTypeFilter);
                filter.add(new JLabel("Landlord"));
                filter.add(landlordFilter);
                filter.setBackground(ColorPalette.lightBlue);
		add(filter, BorderLayout.NORTH);
                ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
		ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
		ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");
		Vector buttons = new Vector();
		buttons.add(viewButton);
		buttons.add(newButton);
		buttons.add(deleteButton);
		add(PanelFactory.createButtonPanel(buttons),BorderLayout.EAST);
		ButtonGroupListener listener = new ButtonGroupListener(this);
		viewButton.addActionListener(listener);
		newButton.addActionListener(listener);
		deleteButton.addActionListener(listener);
                // Both filter combos share one listener, which is built with this panel (passed
                // twice) and the table.
                filterListener = new BuildingFilterListener(this, buildingTable, this);
                buildingTypeFilter.addActionListener(filterListener);
                landlordFilter.addActionListener(filterListener);
	}
      
        @Override
    public void setVisible(boolean visible) {
    	// super runs first so that isVisible() is already true when refresh checks it; hiding the
    	// panel never triggers a refresh.
    	super.setVisible(visible);
    if(!AppFlags.enabled && visible) refresh();
    }
    
    public void refresh(){
    	if(isVisible() && !AppFlags.enabled){
     // Landlords are reloaded before the saved landlord id is selected, so the id is looked up
     // among the current entries.
     try {landlordFilter.loadItems();
     StringPair landLord = Settings.getSetting("buildingFilter.landlord");
     StringPair type = Settings.getSetting("buildingFilter.buildingType");
     // The saved landlord setting holds the id as text in its second part; a non-numeric value
     // makes parseInt throw NumberFormatException, which the catch below does not cover.
     if(landLord != null)
    landlordFilter.selectById(Integer.parseInt(landLord.getSecond()));    
     if(type != null)
    buildingTypeFilter.setSelectedItem(type.getSecond());
    // The table reloads last, after both filter combos hold their restored values.
    buildingTable.refresh();
     } catch (ReportException2 e) {
        Logger.logException(e);
        ErrorReporter.reportExceptionWithMessage("Error displaying building list",e);
    }
    }
    }

    void newBuilding() {
    	controller.getToolbar().onNewClicked((ActionEvent)null);
    }

    void deleteSelected() {
    	if (buildingTable.getSelectedRowCount() <= 0) {
    		MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
    		return;
    	}

    	// The wording follows the count: exactly one selected row gives the singular message.
    	String confirmMsg = buildingTable.getSelectedRowCount() == 1 ?
    			"Are you sure you want to delete this entry ?" : "Are you sure you want to delete these entries ?";
    	// Only a NO_OPTION answer stops here; any other return value goes on with the delete.
    	if (DialogOwner.confirmWarning(confirmMsg) == JOptionPane.NO_OPTION) return;

    	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    	try {
    		int [] rows = buildingTable.getSelectedRows();

    		// All selected buildings are checked before any is deleted, so one building still in
    		// use stops the whole batch and none are removed; the return still runs the finally
    		// block.
    		for (int i = 0; i < rows.length; i++) {
    			Building building = buildingTable.getBuildingAt(rows[i]);
    			if (ReferenceChecker.isBuildingInUse(building.getId())) {
    				MessageDialogs.showMessage("Cannot delete these entries because at one\n" +
    						"building (" + building.getName() + ") is still\n" +
    						"referenced by another workarea.",
    						"Error Deleting Vendor") ;
    				return;
    			}
    		}

    		// Row indexes come from the selection taken above; the table is refreshed only in
    		// finally, after this loop.
    		for (int i = 0; i < rows.length; i++)
    			BuildingRepository.deleteBuildingById(buildingTable.getBuildingAt(rows[i]).getId());
    	} catch (ReportException2 e){
    		Logger.logException(e);
    		MessageDialogs.showDatabaseError("Error could not delete item from the database");
    	} finally {
    		// Runs on success, on failure and on the early return alike, so the list and the
    		// cursor are always restored.
    		refresh();
    		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    	}
    }

    public boolean viewSelected(){
    	if (buildingTable.getSelectedRow() < 0) {
    		MessageDialogs.showMessage("You must first select which building to view", "No Building Selected");
    		return false;
    	}
    	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    	// Fetched before the try, so the card is looked up even if loading the building fails.
    	BuildingCardPanel nextCard = controller.getEntryPanel("buildingEntry");
    	try {
    		Building building = buildingTable.getSelectedBuilding();
    		// The building is set on the card before the card is selected and shown, so the card
    		// appears already filled.
    		nextCard.setBuilding(building);
    		controller.selectCard("buildingEntry");
    		controller.reset();
    		controller.showEntry();
    		return true;
    	} catch (ReportException2 e) {
    		Logger.logException(e);
    		MessageDialogs.showDatabaseError("Error loading information for building from the database");
    		return false;
    	} finally {
    		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    	}
    }

    public void printList(){
        java.io.File path = ReportFiles.locate("BuildingListPrint.xml");
	TableModel rowsModel = buildingTable.getTableModel();
  	// Collects the values of the model's fourth column (index 3) and turns them into a report
  	// model for BuildingListPrint.xml.
  	Vector rows = TableModelUtils.getColumnValues(rowsModel, 3);
  	ReportPreviewer.print(this, path , BuildingTableFactory.tableModelFromBuildings(rows));
    }
    
}

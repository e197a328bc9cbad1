/*
 * Abstract tabbed form that holds one Building and spreads its parts across a details header and
 * eight tab components, all built from the host work area in the constructor. Subclasses choose
 * which tabs appear by implementing buildTabs with the add…Tab helpers. setBuilding and
 * newBuilding store the building, give it to the details panel and push its collections into the
 * tabs. save runs the other way: the header and tabs commit their edits, the ownership total is
 * checked, the record is written and reloaded, and each tab is then refilled from the reloaded
 * building.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * Entry and edit screen for buildings.
 */
public abstract class BuildingPanel3 extends TabbedFormPanel
{
	/**
	 * Field initializers run after super() returns, so this assignment replaces any building that
	 * createHeaderPanel set during the superclass constructor.
	 */
	private Building building = new Building("Single unit");
	/**
	 * Assigned only by createHeaderPanel; the constructor dereferences it right after super(), so
	 * it must already be set by then.
	 */
	protected PropertyPanel detailsPanel;
	private VendorEditor vendorsTab;
	private ItemListWorkArea landlordsTab;
	private ScheduledReceiptDetailPanel mortgagesTab;
	private ListWorkarea notesTab;
	private WorkOrderWorkArea workordersTab;
	private InsurancesTab insurancesTab;
	private ItemListEditor accountingTab;
	private ItemListPanel picturesTab;
	private BuildingWorkArea host;

	/**
	 * Called as the last step of the constructor, when every tab field is set, so implementations
	 * can call any of the add…Tab helpers.
	 */
	protected abstract void buildTabs();
	
	public BuildingPanel3(BuildingWorkArea host)
	{
		super();
		this.host = host;
		
		// Throws NullPointerException unless createHeaderPanel has already run and created the
		// details panel.
		detailsPanel.setProperty(host);
		vendorsTab= new VendorEditor(host);
		landlordsTab=new ItemListWorkArea(host);
		mortgagesTab=new ScheduledReceiptDetailPanel(host);
		notesTab=new ListWorkarea(host);
		workordersTab=new WorkOrderWorkArea(host);
		insurancesTab=new InsurancesTab(host);
		accountingTab=new ItemListEditor(host);
		picturesTab =new ItemListPanel(host,0);
		buildTabs();
	}
	
	protected BuildingWorkArea getHost() {
		return host;
	}
	protected void addPicturesTab()
	{
		addTab("Pictures", picturesTab);
	}
	protected void addAccountingTab()
	{
		addTab("Accounting",accountingTab);
	}
	protected void addInsurancesTab()
	{
		addTab("Insurances", insurancesTab);
	}
	protected void addWorkordersTab()
	{
		addTab("Workorders",workordersTab);
	}
	protected void addVendorsTab()
	{
		addTab("Vendors",vendorsTab);
	}
	protected void addLandlordsTab()
	{
		addTab("Landlords", landlordsTab);
	}
	protected void addMortgagesTab()
	{
		addTab("Mortgages",mortgagesTab);
	}
	protected void addNotesTab()
	{
		addTab("Notes",notesTab);
	}
	/**
	 * Copies the building's collections into the tabs: tasks to landlords, photos to mortgages,
	 * attachments to vendors, features to workorders, contacts to insurances, reports to
	 * accounting and leases to pictures. The mortgages tab is pointed at the building id before it
	 * receives the photos.
	 */
	protected void pushBuildingToTabs()
	{
		this.landlordsTab.showItems(building.getTasks(),building.getId());
		this.mortgagesTab.selectIndex(building.getId());
		this.mortgagesTab.setItems(building.getPhotos());
		this.vendorsTab.setVendors(building.getAttachments());
		this.workordersTab.setItems(building.getFeatures());
		this.notesTab.showData(building);
		this.insurancesTab.setItems(building.getContacts());
		this.accountingTab.setItems(building.getReports());
		this.picturesTab.setItems(building.getLeases(),building);
	}

	/**
	 * Reloads the building shown if the panel is visible.
	 */
	public void saveIfVisible()
	{
		// A hidden panel does no database work.
		if (!this.isVisible()) return;
		try
		{
			// Reloads the related collections into the same building and then passes it through
			// setBuilding, so the header and every tab show the fresh data. A ReportException2 is
			// logged and reported, and the panel keeps showing what it had.
			BuildingRepository.loadBuildingRelations(
				getBuilding());
			setBuilding(getBuilding());
		}
		catch (ReportException2 e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
				"Error connecting to database to update the building information",
				e, false);
		}
	}
	
	/**
	 * Creates the building header panel.
	 * 
	 * @return the building property panel header.
	 */
	public JPanel createHeaderPanel()
	{
		// Starts the header with a blank building and a fresh details panel from the overridable
		// createDetailsPanel.
		building = new Building("Single unit");
		detailsPanel = createDetailsPanel(); 
		return detailsPanel;
	}
	
	public PropertyPanel createDetailsPanel()
	{
		return new PropertyPanel();
	}
	
	/**
	 * Save changes to an existing building.
	 * 
	 * @return true if the change was successful false if it failed.
	 */
	public boolean save() throws ReportException2
	{
		// Inform all building panel components save themselves.
		detailsPanel.saveFieldsToBuilding();
		// All tabs commit before validation, so the building's collections hold the edits that
		// validateOwnership checks, even when the save is then refused.
		vendorsTab.commitChanges();
		landlordsTab.commitChanges();
		notesTab.commitChanges();
		workordersTab.commitChanges();
		insurancesTab.commitChanges();
		accountingTab.commitChanges();
		mortgagesTab.selectIndex(building.getId());
		mortgagesTab.commitChanges();
		picturesTab.deselectAll();
		
		// Refused saves return false before anything is written; validateOwnership has already
		// shown the message.
		if (!validateOwnership()) return false;
		
		// Writes the record and then reloads its relations, so the tabs below are refilled with
		// the stored state rather than the edited copies.
		BuildingRepository.saveBuildingRecord(building);
		BuildingRepository.loadBuildingRelations(building);

		notesTab.loadData(building, false);
		notesTab.refreshTable();

		mortgagesTab.selectIndex(building.getId());
		mortgagesTab.updateItems(building.getPhotos());
		mortgagesTab.refreshTable();
		
		insurancesTab.updateItems(building.getContacts());
		insurancesTab.refreshTable();
		mortgagesTab.setItems(building.getPhotos());
		
		// Landlord rows marked "delete" are dropped from the reloaded list before it goes back to
		// the landlords tab.
		removeDeletedOwnerships(building.getTasks());
		landlordsTab.setItems(building.getTasks(),building.getId(),false);
		
		landlordsTab.refreshTable();
		vendorsTab.setVendorList(building.getAttachments(),false);
		workordersTab.setItemsAndRefresh(building.getFeatures(),false);
		accountingTab.setItemsAndRefresh(building.getReports(),false);
		vendorsTab.refreshTable();
		workordersTab.refreshTable();
		accountingTab.refreshTable();
		picturesTab.setItems(building.getLeases(),building);
		picturesTab.reset();
		
		return true;
	}

	private void removeDeletedOwnerships(Vector landlords)
	{
		// Removes in place from the given vector. Example: for [A, B marked delete, C], at i = 1 B
		// is removed, C moves to index 1, i goes back to 0, and the loop's i++ checks index 1
		// again, so C is not skipped.
		for (int i = 0; i < landlords.size(); i++)
		{
			BuildingInfo info = (BuildingInfo)landlords.elementAt(i);
			if ("delete".equals(info.getStatus()))
			{
				landlords.remove(info);
				// stay on this index, the next entry moved into it
				i--;
			}
		}
	}

	/**
	 * Checks that the total percentage owned does not exceed 100%.
	 */
	private boolean validateOwnership()
	{
		Vector landlords = building.getTasks();
		// Adds up getAmountValue over the landlord entries that are not marked "delete". Example:
		// 60 and 40 give 100, which passes; 60 and 50 give 110, which shows the error and returns
		// false.
		double total = 0;
		for (int i = 0; i < landlords.size(); i++)
		{
			BuildingInfo info = (BuildingInfo)landlords.elementAt(i);
			if ("delete".equals(info.getStatus())) continue;
			total = total + info.getAmountValue();
		}
		if (total > 100)
		{
			MessageDialogs.showValidationError(
				"This building has a total percentage owned greated than 100%.\n" +
				"This must reduced to 100% or lower before saving.");
			return false;
		}
		return true;
	}

	/**
	 * Creates a new building and sets it into the panel.
	 */
	public Building newBuilding(boolean freezeTemplate)
	{	
		// setBuilding already pushes the building to the tabs, so the call after it pushes the
		// same data a second time.
		building = new Building(freezeTemplate);
		setBuilding(building);
		pushBuildingToTabs();
		return building;
	}
	public void setBuilding(Building building)
	{
		this.building = building;
		this.detailsPanel.setBuilding(building);
		pushBuildingToTabs();
		
	}
	/**
	 * Never blocks closing.
	 */
	public boolean canClose()
	{
		return true;
	}
	/**
	 * Returns building.
	 * @return Building
	 */
	public Building getBuilding()
	{
		return building;
	}

}

/*
 * Edits a landlord. A header card switches between an individual and a company contact form, and
 * seven tabs show the landlord's related lists. Loading gives the contact to the matching form and
 * fills each tab from one of the landlord's vectors. Saving pulls edits back from the form and
 * tabs, checks ownership percentages, writes through LandlordDao, then refills and refreshes the
 * tabs. Mode 1 on the ContactInfo selects the company form; any other mode selects the individual
 * form.
 */
package unnamed;

import com.drarara.data.Building;

import java.awt.CardLayout;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

public class LandlordWorkArea extends TabbedFormPanel {
	private ContactInfo landlord;
	private CardLayout cardLayout;
	private JPanel cardPanel;
	private ContactFormPanel individualPanel;
	private CompanyContactPanel companyPanel;
	private EntryWorkArea buildingsPanel;
	private TenantList tenantsPanel;
	private ListWorkarea notesPanel;
	private WorkOrderWorkArea workordersPanel;
	private ItemListEditor accountingPanel;
	private WorkareaPanelZ invoicesPanel;
	private ListDetailViewFactory receiptsPanel;

	/**
	 * companyPanel and individualPanel are assigned only in createHeaderPanel, so the superclass
	 * must call it before this body runs; otherwise these calls fail on null.
	 */
	public LandlordWorkArea(LandlordWorkArea2 landlordSelectionPanel) {
		landlord = new ContactInfo();
		companyPanel.setSelectionPanel(landlordSelectionPanel);
		individualPanel.setSelectionPanel(landlordSelectionPanel);
		buildingsPanel = new EntryWorkArea(landlordSelectionPanel);
		tenantsPanel = new TenantList(landlordSelectionPanel);
		workordersPanel = new WorkOrderWorkArea(landlordSelectionPanel);
		notesPanel = new ListWorkarea(landlordSelectionPanel);
		accountingPanel = new ItemListEditor(landlordSelectionPanel);
		invoicesPanel = new WorkareaPanelZ(landlordSelectionPanel);
		receiptsPanel = new ListDetailViewFactory(landlordSelectionPanel);

		addTab("Accounting", accountingPanel);
		addTab("Buildings", buildingsPanel);
		addTab("Invoices", invoicesPanel);
		addTab("Notes", notesPanel);
		addTab("Receipts", receiptsPanel);
		addTab("Tenants", tenantsPanel);
		addTab("Workorders", workordersPanel);
	}

	/**
	 * Passes each of the landlord's vectors to its own tab. The buildings tab also receives the
	 * landlord ID.
	 */
	private void loadFromDatabase() {
		buildingsPanel.setEntries(landlord.getHistory(), landlord.getId());
		tenantsPanel.setTenants(landlord.getPayments());
		notesPanel.showData(landlord);
		workordersPanel.setItems(landlord.getAttachments());
		accountingPanel.setItems(landlord.getLineItems());
		invoicesPanel.setItems(landlord.getNotes());
		receiptsPanel.setItems(landlord.getCredits());
	}

	@Override
	public JPanel createHeaderPanel() {
		landlord = new ContactInfo();
		individualPanel = new ContactFormPanel();
		companyPanel = new CompanyContactPanel();
		cardLayout = new CardLayout();
		cardPanel = new JPanel();
		cardPanel.setLayout(cardLayout);
		cardPanel.add(individualPanel, "individual");
		cardPanel.add(companyPanel, "company");
		cardLayout.show(cardPanel, "individual");
		companyPanel.setContact(landlord);
		individualPanel.setContact(landlord);
		return cardPanel;
	}

	/**
	 * The contact form and all seven tabs must commit their edits into the landlord before
	 * validation and the DAO write, or those edits would not be saved. If validatePercentages
	 * fails, the method returns false and writes nothing. After the write, each tab is given its
	 * list again with a false flag and then refreshed.
	 */
	public boolean save() throws ReportException2 {
		if (landlord.getMode() == 1)
			companyPanel.syncContact();
		else
			individualPanel.syncContact();
		tenantsPanel.commitEdits();
		buildingsPanel.commitEdits();
		notesPanel.commitEdits();
		workordersPanel.commitEdits();
		accountingPanel.commitEdits();
		invoicesPanel.commitEdits();
		receiptsPanel.commitEdits();
		if (!validatePercentages())
			return false;
		LandlordDao.saveLandlord(landlord);
		if (landlord.getMode() == 1)
			companyPanel.markSaved();
		else
			individualPanel.markSaved();
		// Buildings marked delete are removed only after saveLandlord, so they are still in the
		// history while it runs.
		removeDeletedItems(landlord.getHistory());
		buildingsPanel.setEntriesWithFlag(landlord.getHistory(),
				landlord.getId(), false);
		tenantsPanel.setTenantsAndRefresh(landlord.getPayments(), false);
		notesPanel.showData(landlord, false);
		workordersPanel.setItemsAndRefresh(landlord.getAttachments(), false);
		accountingPanel.setItemsAndRefresh(landlord.getLineItems(), false);
		invoicesPanel.setItemsAndRefresh(landlord.getNotes(), false);
		receiptsPanel.setItemsAndRefresh(landlord.getCredits(), false);

		accountingPanel.refreshView();
		tenantsPanel.refreshView();
		buildingsPanel.refreshView();
		notesPanel.refreshView();
		workordersPanel.refreshView();
		invoicesPanel.refreshView();
		receiptsPanel.refreshView();
		return true;
	}

	/**
	 * After a removal, i is decremented so the element that shifted into slot i is checked next.
	 * For example, with deleted entries at positions 0 and 1, both are removed; without the
	 * decrement the second would be skipped.
	 */
	private void removeDeletedItems(Vector history) {
		for (int i = 0; i < history.size(); i++) {
			BuildingInfo prop = (BuildingInfo) history.elementAt(i);
			if ("delete".equals(prop.getStatus())) {
				history.remove(prop);
				i--;
			}
		}
	}

	/**
	 * For each building share, adds the share's own amount to the value CashflowTotals.sumRange
	 * returns for that building and unit, skipping the amount when the share is marked delete. A
	 * total over 100 is rejected: 60 plus 45 gives 105 and shows an error naming the building,
	 * while exactly 100 passes. The first failing building ends the check. A ReportException2 is
	 * logged, shown and treated as a failure.
	 */
	private boolean validatePercentages() {
		try {
			Vector equities = landlord.getHistory();
			for (int i = 0; i < equities.size(); i++) {
				BuildingInfo equity = (BuildingInfo) equities.elementAt(i);
				double percentage = CashflowTotals.sumRange(equity
						.getBuildingId(), equity.getUnitId());
				if (!"delete".equals(equity.getStatus()))
					percentage += equity.getAmountValue();
				if (percentage > 100) {
					StringBuffer sb = new StringBuffer(256);
					Building building = BuildingRepository.getBuilding(equity
							.getBuildingId());
					sb.append("The building: ");
					sb.append(building.getName());
					sb.append("\n");
					sb
							.append("has a total percentage owned greated than 100%.\n");
					sb.append("This must reduced to 100% or lower before saving.");
					MessageDialogs.showValidationError(sb.toString());
					return false;
				}
			}
			return true;
		} catch (ReportException2 e) {
			Logger.logException(e);
			MessageDialogs.showValidationError("Error validating data with database");
			return false;
		}

	}

	private void showSelectedCard() {
		if (landlord.getMode() == 1)
			cardLayout.show(cardPanel, "company");
		else
			cardLayout.show(cardPanel, "individual");
	}

	/**
	 * The flag is passed to the ContactInfo constructor, and the card shown then follows the new
	 * record's mode.
	 */
	public void newLandlord(boolean type) {
		landlord = new ContactInfo(type);
		loadLandlord(landlord);
		showSelectedCard();
	}

	public ContactInfo getLandlord() {
		return landlord;
	}

	/**
	 * Does nothing while the area is hidden. A landlord that is null or has ID -1 is replaced by a
	 * blank one. Otherwise the record is read again by ID, its details are loaded and it is shown
	 * again. After a database error the form is still synced, four of the tabs are refreshed and
	 * the card is reselected.
	 */
	public void reloadFromDatabase() {
		if (!isVisible())
			return;
		if (getLandlord() == null || getLandlord().getId() == -1) {
			landlord = new ContactInfo();
			loadLandlord(landlord);
		} else {
			try {
				// The first loadLandlord makes the fetched record current, so loadDetails fills
				// that record; the second call then shows the filled lists.
				loadLandlord(LandlordDao.findLandlordById(getLandlord().getId()));
				LandlordDao.loadDetails(getLandlord());
				loadLandlord(getLandlord());
			} catch (ReportException2 e) {
				Logger.logException(e);
				ErrorReporter
						.reportExceptionWithMessage(
								"Error connecting to database to update the vendor information",
								e, false);
			}
			if (getLandlord().getMode() == 1)
				companyPanel.syncContact();
			else
				individualPanel.syncContact();
			buildingsPanel.refreshView();
			accountingPanel.refreshView();
			invoicesPanel.refreshView();
			receiptsPanel.refreshView();
			showSelectedCard();
		}
	}

	/**
	 * Previews the Landlord.xml layout with an empty table model, so the landlord's fields reach
	 * the report only through the parameters built below.
	 */
	public void printLandlordReport() {
		File file = ReportFiles.getReportFile("Landlord.xml");
		ContactAddressTable model = new ContactAddressTable(new String[0][]);
		try {
			if (false)
				throw (ReportException2) null;
			ReportPreviewer.preview(this, file, model, buildReportParameters());
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
					"Error retrieving the data from the database", e, false);
		}
	}

	private Hashtable buildReportParameters() {
		Hashtable params = new Hashtable();
		params.put("report.landlord.displayName", landlord.getDisplayName());
		params.put("report.landlord.phone", landlord.getFax());
		params.put("report.landlord.address", landlord.getAddress());
		// City and state are joined with a comma and a space, so Springfield and IL give
		// 'Springfield, IL'.
		params.put("report.landlord.cityAndState", landlord.getCity() + ", "
				+ landlord.getState());
		params.put("report.landlord.zip", landlord.getZip());
		params.put("report.landlord.country", landlord.getCountry());
		params.put("report.landlord.email", landlord.getEmail());
		return params;
	}

	/**
	 * Shows the landlord with its related lists read from the database.
	 */
	public void setLandlord(ContactInfo landlord) throws ReportException2 {
		LandlordDao.loadDetails(landlord);
		loadLandlord(landlord);
	}

	/**
	 * Makes the given landlord current, gives it to the form that matches its mode, fills the tabs
	 * and shows that form's card. Unlike setLandlord, it does not read details from the database
	 * first.
	 */
	public void loadLandlord(ContactInfo landlord) {
		this.landlord = landlord;
		if (landlord.getMode() == 1)
			companyPanel.setContact(landlord);
		else
			individualPanel.setContact(landlord);
		try {
			if (false)
				throw (ReportException2) null;
			loadFromDatabase();
		} catch (ReportException2 e) {
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage(
					"Error loading database information", e);
		}
		showSelectedCard();
	}

	/**
	 * Takes the address from the form that matches the landlord's mode. A blank address shows a
	 * message and sends nothing.
	 */
	public void emailLandlord() {
		String emailAddress;
		if (landlord.getMode() == 1)
			emailAddress = companyPanel.getEmail();
		else
			emailAddress = individualPanel.getEmail();
		if (StringUtil.isBlank(emailAddress)) {
			String msg = "The landlord has no email address.";
			String title = "No Email";
			MessageDialogs.showParentMessage(msg, title);
			return;
		}
		EmailSender.sendToAddress(emailAddress);
	}

}

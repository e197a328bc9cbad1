/*
 * Switches between a landlord entry card and a landlord list card, with a header panel from
 * createHeader that most commands go through. The constructor adds both cards, opens the list card
 * and then initializes the header, so createHeader must have run by then. canActivate offers to
 * save unsaved header changes before leaving, and printEntryOrList and emailEntryOrList act on
 * whichever card is showing.
 */
package unnamed;

import javax.swing.JPanel;

/**
 * Card panel that switches between the landlord entry and the landlord list.
 */
public class LandlordWorkArea2 extends CardPanel {

    private LandlordWorkArea entryPanel;

    private LandlordListPanel2 listPanel;

    /**
     * Header panel; the only place that assigns it is createHeader.
     */
    private LandlordListPanel landlordPanel;

    /**
     * Initializes this object
     */
    public LandlordWorkArea2() {
        super("landlords");
        entryPanel = new LandlordWorkArea(this);
        listPanel = new LandlordListPanel2(this);
        addCard(entryPanel, "LandlordEntry");
        addCard(listPanel, "LandlordList");
        showCard("LandlordList");
        landlordPanel.initialize();
    }

    public LandlordWorkArea getEntryPanel(String tenantName) {
        return entryPanel;
    }

    @Override
    public JPanel createHeader() {
        landlordPanel = new LandlordListPanel(this);
        return landlordPanel;
    }

    public LandlordListPanel getLandlordPanel() {
        return landlordPanel;
    }

    public void setEntryMode(boolean newEntry) {
        entryPanel.newLandlord(newEntry);
        landlordPanel.setTitle("Landlord Entry");
    }

    /**
     * Returns false while the entry card is showing; otherwise it sets the header title and
     * returns listPanel.viewSelected().
     */
    public boolean isEntryVisible() {
        if (getCurrentPanel() instanceof LandlordWorkArea) {
            return false;
        }
        landlordPanel.setTitle("Landlord Entry");
        return listPanel.viewSelected();
    }

    @Override
    public void refresh() {
        landlordPanel.refresh();
    }

    /**
     * Blocks leaving only when "Save" is chosen and the save fails. Choice 0 is the "Save" button;
     * any other answer, including closing the dialog, leaves without saving.
     */
    @Override
    public boolean canActivate() {
        if (LandlordWorkArea2.this.getLandlordPanel().hasUnsavedChanges()) {
            int choice = MessageDialogs.showConfirmWithLabels("Would you like to save before leaving this workarea ? If you do not save this data will be lost",
                    "Do you wish to save?", "Save", "Do Not Save");
            if (choice == 0) {
                return LandlordWorkArea2.this.saveEntry();
            }
        }
        return true;
    }

    public void newLandlord() {
        landlordPanel.newEntry();
        landlordPanel.setTitle("Landlord Entry");
    }

    public void exportLandlords() {
        landlordPanel.exportList();
    }

    @Override
    public void init() {
        // Reloads only while AppFlags.enabled is false: the entry card reloads from the database
        // and the list card refreshes. Any other card is left as it is.
        if (!AppFlags.enabled) {
            JPanel currentPanel = getCurrentPanel();
            if (currentPanel instanceof LandlordWorkArea) {
                entryPanel.reloadFromDatabase();
            } else if (currentPanel instanceof LandlordListPanel2) {
                listPanel.refresh();
            }
        }
    }

    public void refreshList() {
        init();
    }

    @Override
    public void selectCard(String cardConstraints) {
        showCard(cardConstraints);
    }

    /**
     * Saves the landlord information to the database
     */
    public boolean saveEntry() {
        // Passes on the result of entryPanel.save(); a database error is logged and reported and
        // gives false, which makes canActivate keep the user here.
        try {
            return entryPanel.save();
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error saving Landlord information to the database", ex, false);
        }
        return false;
    }

    public void printEntryOrList() {
        // Prints the entry report or the list, depending on the card that is showing; any other
        // card throws AppException.
        JPanel currentPanel = getCurrentPanel();
        if (currentPanel instanceof LandlordWorkArea) {
            entryPanel.printLandlordReport();
        } else if (currentPanel instanceof LandlordListPanel2) {
            listPanel.printList();
        } else {
            throw new AppException("1811030248pm");
        }
    }

    /**
     * Same dispatch as printEntryOrList: entry card, list card, or an exception for anything else.
     */
    public void emailEntryOrList() {
        JPanel currentPanel = getCurrentPanel();
        if (currentPanel instanceof LandlordWorkArea) {
            entryPanel.emailLandlord();
        } else if (currentPanel instanceof LandlordListPanel2) {
            listPanel.emailSelected();
        } else {
            throw new AppException("2201091151am");
        }
    }

}

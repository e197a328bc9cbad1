package unnamed;

import com.drarara.data.Building;

import java.util.Vector;

import javax.swing.JPanel;

/**
 The BuildingWorkArea class is used to manage the building information, either loading a list of buildings in a table, or
 showing a single building for entry or edit.
 */
public class BuildingWorkArea extends CardPanel {

    private BuildingCardPanel entryPanel;
    private BuildingPanel2 toolbar;
    private BuildingListPanel listPanel;

    static private final String ENTRY_MODE = "buildingEntry";
    static private final String LIST_MODE = "buildingList";

    /**
     Creates a new instance of the BuildingWorkArea class, showing the building list.
     */
    public BuildingWorkArea(MainPanel mainPanel) {
        super("buildings");
        // toolbar is assigned in createHeader, which must have run during the super constructor,
        // or this line throws a NullPointerException.
        toolbar.setListener(mainPanel);
        entryPanel = new BuildingCardPanel(this);
        listPanel = new BuildingListPanel(this);
        addCard(entryPanel, ENTRY_MODE);
        addCard(listPanel, LIST_MODE);
        // The list card is shown first, so a new work area opens on the building list.
        showCard(LIST_MODE);
        toolbar.initButtons();
    }

    /*
      @return true if the save was processed successfully, or the user did not want to save
    */
    @Override
    public boolean canActivate() {
        // Only an active edit prompts; otherwise leaving is always allowed.
        if (toolbar.isEditing()) {
            int nOption = MessageDialogs.showConfirmWithLabels(
                "Would you like to save before leaving this workarea ? If you do not save this data will be lost",
                "Do you wish to save?", "Save", "Do Not Save");
            // Option 1 is "Do Not Save"; any other result, including closing the dialog, counts as
            // save.
            boolean saveEntry = (nOption != 1);

            Vector images = entryPanel.getBuilding().getLeases();
            // The lease vector is walked as Photo items below; a non-Photo element fails the cast.
            if (saveEntry) setAllEnabled(images, false);

            try {
                for (Photo img : ((Vector<Photo>)images)) {
                    if (img.isActive()) {
                        // saveAll gets the whole vector on each active item, so it can run
                        // several times for one call.
                        if (!ImageDao.saveAll(images, 0)) ErrorReporter.reportMessage(
                                "1203060532pm - Error Removing images");
                    }
                }
            } catch (ReportException2 e) {
                Logger.logException(e);
                ErrorReporter.reportExceptionWithMessage("2303061202am - Error Updating images", e);
            }
            // Declining to save lets the user leave without validation.
            if (!saveEntry) return true;
            // A failed validation keeps the user in this work area.
            if (!validateEntry()) return false;
            saveEntry();
        }
        return true;
    }

    @Override
    public void refresh() {
        toolbar.beginEdit();
    }

    public void reset() {
        toolbar.endEdit();
    }

    public BuildingPanel2 getToolbar() {
        return toolbar;
    }

    @Override
    public JPanel createHeader() {
        toolbar = new BuildingPanel2(this);
        return toolbar;
    }

    public Building getBuilding() {
        return entryPanel.getBuilding();
    }

    public BuildingCardPanel getEntryPanel(String s) {
        return entryPanel;
    }

    public void setEntryMode(boolean multi) {
        entryPanel.setMultiMode(multi);
        toolbar.setStatus("Building Entry");
    }

    public void setToolbarEnabled(boolean b) {
        toolbar.setUnitsVisible(b);
    }

    /**
     @param building the building to show
     @post that the building is shown in the information panel, and the panel is set to the building-information position.
     */
    public void showBuilding(Building building) {
        entryPanel.setBuilding(building);
        showCard(ENTRY_MODE);
    }

    public void showEntry() {
        toolbar.showViewMode();
        toolbar.setStatus("Building Entry");
    }

    @Override
    public void selectCard(String cardName) {
        showCard(cardName);
    }

    @Override
    public void init() {
        if (!AppFlags.enabled) {
            setToolbarEnabled(false);
            JPanel panel = getCurrentPanel();
            if (panel instanceof BuildingCardPanel) {
                // When the flag is off, the entry card is saved and the list card refreshed,
                // depending on which card is visible.
                entryPanel.save();
            } else if (panel instanceof BuildingListPanel) {
                listPanel.refresh();
            }
        }
    }

    public boolean validateEntry() {
        return entryPanel.canClose();
    }

    public boolean showList() {
        JPanel panel = getCurrentPanel();
        // Returns false without changing anything while the entry card is showing.
        if (panel instanceof BuildingCardPanel) return false;
        toolbar.setStatus("Building Entry");
        return listPanel.viewSelected();
    }

    public void printEntryOrList() {
        JPanel panel = getCurrentPanel();
        if (panel instanceof BuildingCardPanel) {
            entryPanel.printReport();
        } else if (panel instanceof BuildingListPanel) {
            listPanel.printList();
        } else {
            // Any other card is an unexpected state and raises a reported error.
            throw new AppException2("1107031041pm");
        }
    }

    public boolean saveEntry() {
        try {
            // A database failure is logged and shown to the user and yields false rather than
            // propagating.
            return entryPanel.saveBuilding();
        } catch (ReportException2 e) {
            Logger.logException(e);
            MessageDialogs.showDatabaseError("Error saving building information to the database");
            return false;
        }
    }
}

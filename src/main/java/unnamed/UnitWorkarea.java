/*
 * Switches between a list of a building's units and the entry form of one unit inside one card
 * panel, with a toolbar in the header that tracks the mode and the status text. showBuilding
 * returns to the list for a building. The toolbar's actions move between the cards, save the entry
 * card through saveUnit, and print whichever card is shown. Before the section is left,
 * canActivate offers to save while the toolbar is editing.
 */
package unnamed;

import com.drarara.data.Building;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The Units section: a list of the units of one building and the entry form of one unit.
 */
public class UnitWorkarea extends CardPanel {

    /**
     * Has no initializer, so the toolbar created in createHeader is not overwritten when the
     * constructor body runs; the constructor's setSaveEnabled call already uses it.
     */
    private UnitToolbar toolbar;
    private BuildingUnitPanel listPanel;
    private BuildingUnitWorkArea entryPanel;
    private boolean editable = false;

    public UnitWorkarea() {
        super("unit");
        listPanel = new BuildingUnitPanel(this);
        entryPanel = new BuildingUnitWorkArea(this);
        addCard(listPanel, "unitList");
        addCard(entryPanel, "unitEntry");
        showCard("unitList");
        setSaveEnabled(false);
    }

    @Override
    public JPanel createHeader() {
        toolbar = new UnitToolbar();
        return toolbar;
    }

    /**
     * The name is ignored; the one entry panel is always returned.
     */
    public BuildingUnitWorkArea getUnitEntryPanel(String name) {
        return entryPanel;
    }

    /**
     * False while no multi-unit building exists, so no unit can be made.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The shown unit was just loaded: nothing is left to save.
     */
    public void deleteUnit() {
        toolbar.endEdit();
    }

    public void newUnit() {
        toolbar.showViewMode();
        toolbar.setStatus("Unit Entry");
    }

    /**
     * True on the entry card, false back on the list.
     */
    public void setSaveEnabled(boolean enabled) {
        if (enabled) {
            toolbar.setStatus("Unit Entry");
        } else {
            toolbar.showBrowseMode();
            toolbar.setStatus("Unit List");
        }
        // The save button follows the flag in both branches; only disabling also switches the
        // toolbar to browse mode.
        toolbar.saveButton.setEnabled(enabled);
    }

    /**
     * Shows the list of units of the given building.
     */
    public void showBuilding(Building building) {
        // The list card and the browse state come first, then the list is refreshed before the
        // building's units are shown.
        selectCard("unitList");
        setSaveEnabled(false);
        toolbar.endEdit();
        listPanel.refresh();
        listPanel.showBuilding(building);
    }

    @Override
    public void refresh() {
        toolbar.beginEdit();
    }

    @Override
    public void init() {
        if (AppFlags.enabled)
            return;
        if (getCurrentPanel() == entryPanel) {
            entryPanel.saveUnit();
        } else {
            listPanel.refresh();
        }
    }

    @Override
    public boolean canActivate() {
        if (toolbar.isEditing()) {
            int option = MessageDialogs.showConfirmWithLabels(
                    "Would you like to save before leaving this workarea ? If you do not save this data will be lost",
                    "Do you wish to save?", "Save", "Do Not Save");
            // Only a Yes answer saves, and a failed save returns false so the section stays open;
            // any other answer leaves without saving.
            if (option == JOptionPane.YES_OPTION)
                return saveUnit();
        }
        return true;
    }

    @Override
    public void selectCard(String key) {
        showCard(key);
    }

    boolean saveUnit() {
        // An invalid unit stops here, before anything is written.
        if (!entryPanel.validateUnit())
            return false;
        try {
            entryPanel.saveUnitDetails();
            return true;
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error saving unit information to the database", ex, false);
            return false;
        }
    }

    /**
     * New, edit, save, list and print for the Units section.
     */
    class UnitToolbar extends RecordEditPanel {

        UnitToolbar() {
            setStatus("Unit List");
        }

        /**
         * Saving is offered only while the entry card is shown.
         */
        @Override
        public boolean canSave() {
            return getCurrentPanel() == entryPanel;
        }

        @Override
        public boolean checkValid() {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            boolean saved = saveUnit();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return saved;
        }

        @Override
        public void onNew(ActionEvent e) {
            super.onNew(e);
            listPanel.newUnit(e);
        }

        @Override
        public void reset() {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            if (getCurrentPanel() == listPanel && listPanel.viewUnit())
                super.reset();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        @Override
        public void onList() {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            super.onList();
            selectCard("unitList");
            setSaveEnabled(false);
            endEdit();
            // init runs last, after the switch to the list card and the end of editing.
            init();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        @Override
        public void onPrint(ActionEvent e) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            super.onPrint(e);
            if (getCurrentPanel() == entryPanel)
                entryPanel.printUnitReport();
            else
                listPanel.printUnitList();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
}

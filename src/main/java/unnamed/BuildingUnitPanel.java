package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.TableModel;

/**
 * default usage will display units for one building, it is designed to be a sub panel of
 * UnitWorkarea
 * 
 */
public class BuildingUnitPanel extends JPanel implements ActionListener, UnitsTableOwner
{
    private BuildingUnitsTable unitTablePanel;

    private OpaqueComboBox buildingCombo = new OpaqueComboBox();

    // buttons on the toolbar panel
    JButton viewButton = new JButton();
    JButton newButton = new JButton();
    JButton deleteButton = new JButton();

    /** Reference to controller */
    private UnitWorkarea unitController;

    /** Reference to currently selected building */
    private Building selectedBuilding;

    /** The list of available buildings */
    private Vector buildings;

    public BuildingUnitPanel(UnitWorkarea controller)
    {
        super();

        // save for callback to the controller
        this.unitController = controller;

        // setups the initial panel layout
        unitTablePanel = new BuildingUnitsTable();
        unitTablePanel.setOwner(this);

        this.setLayout(new BorderLayout());
        this.add(unitTablePanel);
        unitTablePanel.setDisplayMode(2);

        // create the toolbar panel
        Vector buttons = new Vector();
        buttons.add(viewButton);
        buttons.add(newButton);
        buttons.add(deleteButton);

        ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
        ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
        ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");

        this.add(PanelFactory.createButtonPanel(buttons), BorderLayout.EAST);

        buildingCombo.addActionListener(this);
        // The prototype fixes the combo width, so long or short building names do not resize the
        // panel.
        buildingCombo.setPrototypeDisplayValue("mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm");
        buildingCombo.setMaximumRowCount(15);

        JPanel selectionPanel = new JPanel();
        selectionPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

        JLabel selectLabel = new JLabel("Select building");
        selectionPanel.add(selectLabel);
        selectionPanel.add(buildingCombo);
        selectionPanel.setBackground(ColorPalette.lightBlue);

        this.add(selectionPanel, BorderLayout.NORTH);

        // enlist for events
        ButtonActionListener17 listener = new ButtonActionListener17(this);
        viewButton.addActionListener(listener);
        newButton.addActionListener(listener);
        deleteButton.addActionListener(listener);
    }

    public void setVisible(boolean b)
    {
        super.setVisible(b);
    }

    /**
     * Refreshes the panel, displaying the units for the selected building.
     */
    public void refresh()
    {
        if (!isVisible())
            return;

        // Read before loadBuildings, because loading replaces the model and loses the current
        // selection.
        Building selection = getSelectedBuilding();
        this.loadBuildings();
        this.showBuilding(selection);

        // if the list of buildings is empty then don't display any building
        // otherwise set the selected index in the combobox to match our
        // selectedBuilding
        if (selectedBuilding != null && buildings.size() > 0)
            buildingCombo.setSelectedItem(selectedBuilding);
    }

    /**
     * Points the unit table at the building selected in the combo box before it loads its rows.
     */
    public void loadUnits()
    {
        unitTablePanel.setBuilding((Building)buildingCombo.getSelectedItem());
    }

    public void setSelectedBuilding(Building building)
    {
        this.selectedBuilding = building;
    }

    /**
     * Listens for events from the combo box (the dropdown list of building names) and applies the
     * new building selection.
     */
    void applyBuildingSelection()
    {
        unitTablePanel.setBuilding((Building)buildingCombo.getSelectedItem());
        unitTablePanel.reload();
    }

    /**
     * Returns the currently selected building in the combo box.
     * 
     * @return the currently selected building, or null if no building is selected
     */
    public Building getSelectedBuilding()
    {
        return (Building)buildingCombo.getSelectedItem();
    }

    /**
     * Sets the given building selected in the combobox
     * 
     * @param building
     *            is the building to set as current selection
     */
    public void showBuilding(Building building)
    {
        setSelectedBuilding(building);
        buildingCombo.setSelectedItem(building);
    }

    /**
     * Loads the buildings from the database into the combobox
     */
    private void loadBuildings()
    {
        // clear the combobox (just in case the database call fails)
        buildingCombo.setModel(new DefaultComboBoxModel());

        try
        {
            // get all the buildings from the database
            buildings = BuildingRepository.loadMultiUnitBuildings();

            // if there are any buildings found then allow editing else disallow them
            unitController.setEditable(buildings.size() > 0);

            // put the buildings into the combobox
            buildingCombo.setModel(new DefaultComboBoxModel(buildings));
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage(
                    "Error loading building list from database", ex, false);
        }
    }

    /**
     * Shows the unit entry panel
     */
    private void resetUnitEntry()
    {
        unitController.selectCard("unitEntry");
        unitController.deleteUnit();
        unitController.newUnit();
        unitController.showCard("unitEntry");
        unitController.setSaveEnabled(true);
    }

    /**
     * View the selected unit, display it in the Unit entry section of the application.
     * 
     * @return true if a unit is selected, the entry panel managed by the work area manipulated
     */
    public boolean viewUnit()
    {
        // Get the index of the row containing the selected unit
        int row = unitTablePanel.getSelectedRow();

        // tell the user already if there is no item selected
        if (row < 0)
        {
            MessageDialogs.showMessage("You must first select which unit to view",
                    "No Unit Selected");
            return false;
        }

        // set the hourglass cursor until the unit is displayed
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try
        {
            // get the unit from the selected row in the table
            BuildingUnit unit = unitTablePanel.getSelectedUnit();
            BuildingUnitWorkArea unitEntryPanel = unitController
                    .getUnitEntryPanel("unitEntry");

            // Child data is loaded before the unit is handed to the entry panel.
            BuildingUnitDao.loadChildren(unit);

            // load the unit info into the unitEntryPanel
            unitEntryPanel.setUnit(unit);
            resetUnitEntry();
            return true;
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error loading information for unit",
                    ex, false);
        }
        finally
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        return false;
    }

    /**
     * Creates a new unit by clearing any previous information
     */
    void newUnit(ActionEvent e)
    {
        // set the hourglass cursor until complete
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        if (!unitController.isEditable())
        {
            MessageDialogs
                    .showMessage(
                            "Before you can create a new unit at least one multi-unit building must exist",
                            "Error creating new unit");
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        // create a new unit for the selected building
        unitController.getUnitEntryPanel("unitEntry").newUnit(getSelectedBuilding());
        resetUnitEntry();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Deletes the selected unit from the database
     */
    void deleteUnits()
    {
        if (unitTablePanel.getSelectedRowCount() <= 0)
        {
            MessageDialogs.showMessage("You must first select which item to delete",
                    "No Item Selected");
            return;
        }

        // ask user to confirm delete
        String message = "";

        if (unitTablePanel.getSelectedRowCount() == 1)
            message = "Are you sure you want to delete this entry ?";
        else
            message = "Are you sure you want to delete these entries ?";

        if (DialogOwner.confirmWarning(message) == JOptionPane.NO_OPTION)
            return;

        // set the hourglass cursor until complete
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try
        {
            // selected rows
            int[] selection = unitTablePanel.getSelectedRows();

            /*
             * Check that none of the units is still referenced
             */
            for (int i = 0; i < selection.length; i++)
            {
                BuildingUnit unit = unitTablePanel.getUnitAt(selection[i]);
                if (ReferenceChecker.isUnitInUse(unit.getUnitId()))
                {
                    String msg = "Cannot delete these entries because at least one\n";
                    msg += "unit (" + unit.getName() + ") is still\n";
                    msg += "referenced by another section of the application.";
                    MessageDialogs.showMessage(msg, "Error Deleting Unit");
                    return;
                }
            }

            for (int i = 0; i < selection.length; i++)
            {
                // do the database work
                BuildingUnitDao.deleteUnit(unitTablePanel
                        .getUnitAt(selection[i]).getUnitId());
            }
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage(
                    "Error could not delete item from the database", ex, false);
        }
        finally
        {
            unitTablePanel.reload();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Implementation of ActionListener interface
     */
    public void actionPerformed(ActionEvent e)
    {
        // Every combo action, including choosing the same building again, reloads the table.
        applyBuildingSelection();
    }

    /**
     * Generate and print a report listing all units in the table.
     */
    public void printUnitList()
    {
        try
        {
            // locate the report template
            final File reportFile = ReportFiles.findReportFile("UnitListPrint.xml");
            final Building building = (Building)buildingCombo.getSelectedItem();
            // Column 3 must hold BuildingUnit objects, because the array store would fail on
            // anything else.
            final Vector units = TableModelUtils
                    .getColumnValues(unitTablePanel.getTableModel(), 3);

            final BuildingUnit[] unitsArray = (BuildingUnit[])units
                    .toArray(new BuildingUnit[units.size()]);

            TableModel reportModel = BuildingUnitTableModels
                    .tableModelForUnits(unitsArray);

            // add the report properties
            Hashtable reportProperties = new Hashtable();
            // The building details come from the combo's current item, not from selectedBuilding.
            reportProperties.put("report.building.name", building.getName());
            reportProperties.put("report.building.address", building
                    .getAddress());
            reportProperties.put("report.building.cityAndState", building
                    .getCity()
                    + ", " + building.getState());
            reportProperties.put("report.building.country", building
                    .getCountry());
            reportProperties.put("report.building.zip", building.getZip());

            ReportPreviewer.previewReport(this, reportFile, reportModel,
                    reportProperties);
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage(
                    "Error loading information from the database", ex, false);
        }
    }
}

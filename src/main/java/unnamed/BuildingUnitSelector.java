/*
 * Keeps a building combo box and a unit combo box in step. The building list comes from
 * BuildingCache according to mode 0 or 1. Picking a building loads that building's units from
 * BuildingUnitDao into the unit combo, with a blank BuildingUnit first. ignoreEvents starts as
 * true, so picks are ignored until selectBuildingAndUnit has run and cleared it. That method sets
 * it to true again while it changes the selection, so its own setSelectedIndex calls do not come
 * back through actionPerformed.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class BuildingUnitSelector implements ActionListener
{
    private JLabel buildingLabel;
    private JLabel unitLabel;
    private JComboBox buildingCombo;
    private JComboBox unitCombo;
    private Building buildings[];
    private BuildingUnit units[];
    private boolean ignoreEvents;
    private int mode;

    public BuildingUnitSelector(int i)
    {
        this();
        mode = i;
    }

    public BuildingUnitSelector()
    {
        buildingLabel = new JLabel("Building");
        unitLabel = new JLabel("Unit");
        buildingCombo = new JComboBox();
        unitCombo = new JComboBox();
        ignoreEvents = true;
        mode = 0;
        buildingCombo.addActionListener(this);
        buildingCombo.setEditable(false);
        unitCombo.setEditable(false);
        buildingCombo.setMaximumRowCount(15);
        unitCombo.setMaximumRowCount(15);
    }

    /**
     * A user pick reloads the units for the chosen building. Database errors are logged and
     * reported here and are not rethrown.
     */
    public void actionPerformed(ActionEvent actionevent)
    {
        if(ignoreEvents)
            return;
        Object obj = ((JComboBox)actionevent.getSource()).getSelectedItem();
        if(obj == null)
            return;
        try
        {
            selectBuildingById(((Building)obj).getId());
        }
        catch(ReportException2 reportexception)
        {
            Logger.logException(reportexception);
            ErrorReporter.reportExceptionWithMessage("Error loading building and\\or unit information from the database", reportexception, false);
        }
    }

    public Building getSelectedBuilding()
    {
        return (Building)getBuildingCombo().getSelectedItem();
    }

    /**
     * For a multi-unit building the answer is whatever the unit combo holds. Otherwise an unsaved
     * building with id -1 gets a new empty BuildingUnit, and a stored one gets its active unit
     * from the DAO. If the DAO fails, the error is logged and null is returned.
     */
    public BuildingUnit getSelectedUnit()
    {
        Building building = (Building)getBuildingCombo().getSelectedItem();
        if(building.isMultiUnit())
            return (BuildingUnit)getUnitCombo().getSelectedItem();
        try
        {
            return building.getId() != -1
                ? BuildingUnitDao.findActiveUnitOf(building)
                : (new BuildingUnit());
        }
        catch(ReportException2 reportexception)
        {
            Logger.logException(reportexception);
        }
        return null;
    }

    private Building[] getBuildingsForMode()
    {
        // The vector starts empty, so a mode other than 0 or 1 yields an empty building array.
        Vector vector = new Vector(1);
        if(mode == 0)
            vector = BuildingCache.getInstance().getBuildings(0);
        else
            if(mode == 1)
                vector = BuildingCache.getInstance().getBuildings(1);
        return (Building[])(Building[])vector.toArray(new Building[vector.size()]);
    }

    public void loadBuildings()
    {
        buildings = getBuildingsForMode();
        buildingCombo.setModel(new DefaultComboBoxModel(buildings));
        // Clears the unit combo so the units of the previously chosen building do not stay listed.
        unitCombo.setModel(new DefaultComboBoxModel());
    }

    public int getSelectedBuildingId()
    {
        return ((Building)buildingCombo.getSelectedItem()).getId();
    }

    public int getSelectedId()
    {
        return getSelectedBuildingId();
    }

    public void selectById(int buildingId)
        throws ReportException2
    {
        selectBuilding(buildingId);
    }

    /**
     * Loads the buildings again and selects the given one.
     */
    public void reload(int buildingId)
        throws DatabaseException
    {
        // A DatabaseException passes through unchanged; any other ReportException2 is turned into
        // a DatabaseException that keeps only its message.
        try
        {
            selectBuilding(buildingId);
        }
        catch(DatabaseException e)
        {
            throw e;
        }
        catch(ReportException2 e)
        {
            throw new DatabaseException(e.getMessage());
        }
    }

    public void select(int buildingId, int unitId)
        throws ReportException2
    {
        selectBuildingAndUnit(buildingId, unitId);
    }

    public void selectBuilding(int i)
        throws ReportException2
    {
        selectBuildingAndUnit(i, -1);
    }

    /**
     * Unlike selectBuildingAndUnit, this neither reloads the building list nor touches
     * ignoreEvents or the unit selection. A building whose unit type is "Single unit" gets a
     * disabled unit combo.
     */
    public synchronized void selectBuildingById(int buildingId)
        throws ReportException2
    {
        for(int i = 0; i < buildings.length; i++)
            if(buildings[i].getId() == buildingId)
            {
                buildingCombo.setSelectedIndex(i);
                loadUnits(buildingId);
                if("Single unit".equals(buildings[i].getUnitType()))
                {
                    unitCombo.setEnabled(false);
                    return;
                }
                unitCombo.setEnabled(true);
            }
    }

    public synchronized void selectBuildingAndUnit(int buildingId, int unitId)
        throws ReportException2
    {
        // While AppFlags.enabled is set, nothing is reloaded or selected.
        if(AppFlags.enabled)
            return;
        ignoreEvents = true;
        loadBuildings();
        for(int i = 0; i < buildings.length; i++)
            if(buildings[i].getId() == buildingId)
            {
                buildingCombo.setSelectedIndex(i);
                loadUnits(buildingId);
                if("Single unit".equals(buildings[i].getUnitType()))
                {
                    unitCombo.setEnabled(false);
                    // ignoreEvents must be cleared before this early return as well, or the
                    // selector would go on ignoring user picks.
                    ignoreEvents = false;
                    return;
                }
                unitCombo.setEnabled(true);
                // If no unit has the given id, selectUnit leaves the selection the new model
                // starts with.
                selectUnit(unitId);
            }

        ignoreEvents = false;
    }

    private void selectUnit(int i)
    {
        for(int j = 0; j < units.length; j++)
            if(units[j].getId() == i)
            {
                unitCombo.setSelectedIndex(j);
                return;
            }

    }

    private void loadUnits(int buildingId)
            throws ReportException2
    {
        populateUnits(buildingId);
        // The unit combo's action listeners are detached while the model is swapped and then
        // re-added in the same order, so the swap itself does not reach them.
        ActionListener actionlistener[] = unitCombo.getActionListeners();
        for(int i = 0; i < actionlistener.length; i++)
            unitCombo.removeActionListener(actionlistener[i]);

        unitCombo.setModel(new DefaultComboBoxModel(units));
        for(int j = 0; j < actionlistener.length; j++)
            unitCombo.addActionListener(actionlistener[j]);

    }

    private void populateUnits(int buildingId)
        throws ReportException2
    {
        Vector vector = new Vector();
        // Index 0 is always a blank BuildingUnit, so the DAO's units sit one place later. For
        // example, two stored units give an array of length 3.
        vector.add(new BuildingUnit());
        vector.addAll(BuildingUnitDao.findUnitsByBuilding(buildingId));
        units = (BuildingUnit[])(BuildingUnit[])vector.toArray(new BuildingUnit[vector.size()]);
    }

    public JComboBox getBuildingCombo()
    {
        return buildingCombo;
    }

    public JComboBox getUnitCombo()
    {
        return unitCombo;
    }
}

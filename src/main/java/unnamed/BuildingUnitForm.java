package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.event.DocumentListener;

/**
 * Form for entering the details of a building unit.
 */
public class BuildingUnitForm extends FormPanelBuilder {

    // The reference to the unit workarea.
    private UnitWorkarea changeListener;

    // Document listener that notifies the work area.
    private DocumentChangeListener6 buildingBinder =
            new DocumentChangeListener6(changeListener);

    // Tenant watcher.
    private SelectionListener tenantBinder;

    // Detail text change watcher.
    private DocumentChangeListener unitBinder;

    // Watcher for all the details.
    private ComboSelectionListener2 detailsBinder;

    // Unit detail fields.
    private UnitNumberField unitNumberField =
            new UnitNumberField();
    private TextAreaPanel descriptionField = new TextAreaPanel(3);

    private TextAreaPanel adField = new TextAreaPanel();

    /**
     * This is the building combo box.
     */
    private BuildingComboBox buildingCombo = new BuildingComboBox(1);

    /**
     * This is the tenant combo box.
     */
    private TenantComboBox tenantCombo = new TenantComboBox();

    /**
     * This is the unit being edited.
     */
    private BuildingUnit unit = new BuildingUnit();

    /**
     * Create the form.
     */
    public BuildingUnitForm() {
        buildForm();
    }

    private void buildForm() {
        // First row contains the building dropdown
        addNarrowRow("Building", buildingCombo);
        nextLine();
        addNarrowRow("Unit Number", unitNumberField);
        nextLine();
        addNarrowRow("Tenant", tenantCombo);
        nextLine();

        addRowAndBreak("Unit Description", descriptionField);
        addCommentRow("Classified Ad", adField);
        buildPanel();

        // Initialize the document binders for all of the fields.
        tenantBinder = new SelectionListener(changeListener);
        detailsBinder = new ComboSelectionListener2(
                unit);
        unitBinder = new DocumentChangeListener(
                unit);

        // Both listener pairs are registered on the same fields, so every edit notifies both the
        // work area and the unit.
        bindListeners(buildingBinder, tenantBinder);
        bindListeners(unitBinder, detailsBinder);
    }

    /**
     * Register the listeners on the text fields and combo boxes.
     */
    private void bindListeners(DocumentListener docBinder,
            ActionListener actionListener) {
        // Register input field listeners.
        unitNumberField.getDocument().addDocumentListener(docBinder);
        descriptionField.getDocument().addDocumentListener(docBinder);
        adField.getDocument().addDocumentListener(
                docBinder);

        // Register detail field lookups binders.
        buildingCombo.addActionListener(actionListener);
        tenantCombo.addActionListener(actionListener);
    }

    /**
     * Copy the form values into the unit.
     */
    public void initLayout() {
        // These setters take what the form fields hold: the building id goes into the bedroom
        // count and the tenant id into the current rent.
        unit.setBedroomCount(buildingCombo.getSelectedBuildingId());
        unit.setName(unitNumberField.getText());
        unit.setDescription(descriptionField.getText());
        unit.setUnitCode(adField.getText());
        // The tenant id is stored with setCurrentRent, and loadFromUnit reads it back with
        // getCurrentRent.
        unit.setCurrentRent(tenantCombo.getSelectedTenantId());
    }

    /**
     * Return true if a building is correctly selected.  False otherwise.
     *
     * @return true if building is selected.
     */
    public boolean isBuildingSelected() {
        return buildingCombo.getSelectedBuildingId() > -1;
    }

    /**
     * Get the tenant that is selected from the tenant combo.
     *
     * @return the selected tenant.
     */
    public Tenant getSelectedTenant() {
        return tenantCombo.getSelectedTenant();
    }

    /**
     * Load the form fields from the unit.
     */
    public void loadFromUnit() {
        try {
            // Suppress the update actions and bindings.
            buildingBinder.setMode(1);
            tenantBinder.setSuppressed(1);
            unitBinder.setIgnoreMode(1);
            detailsBinder.setMode(1);
            // The buildings are loaded before one is selected by id.
            updateTenantState();
            //select the building
            buildingCombo.selectBuildingById(unit.getBedroomCount());
            // Load all the details.
            tenantCombo.loadTenants();
            tenantCombo.selectTenantById(unit.getCurrentRent());
            unitNumberField.setText(unit.getName());
            descriptionField.setText(unit.getDescription());
            adField.setText(unit.getUnitCode());
        }
        catch (DatabaseException ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage(
                    "Error loading the building list from the database", ex,
                    false
            );
        }
        finally {
            // Restore the update actions.
            unitBinder.attach(unit);

            // Set all the detail binders to point to the unit.
            detailsBinder.setTarget(unit);
            buildingBinder.setMode(0);
            tenantBinder.setSuppressed(0);
            unitBinder.setIgnoreMode(0);
            detailsBinder.setMode(0);
        }
    }

    /**
     * Load the buildings and tell the work area whether any exist.
     */
    private void updateTenantState() {
        //load the buildings
        Vector buildings = buildingCombo.loadBuildings();

        //set the state
        if (changeListener != null)
            changeListener.setEditable(buildings.size() > 0);
    }

    /**
     * Set the work area that is notified of changes.
     */
    public void setChangeListener(UnitWorkarea aChangeListener) {
        changeListener = aChangeListener;
        // The building binder is retargeted here, because when it was created the work area was
        // still null.
        buildingBinder.setTarget(aChangeListener);
        tenantBinder.setListener(changeListener);
    }

    /**
     * Set the unit details.
     *
     * @param aRent the unit to show in the form.
     */
    public void setUnit(BuildingUnit aRent) {
        // Setting a new unit refills the form immediately.
        unit = aRent;
        loadFromUnit();
    }

    public void selectBuilding(Building aB) {
        buildingCombo.setSelectedItem(aB);
    }

    public Building getSelectedBuilding() {
        return (Building) buildingCombo.getSelectedItem();
    }
}

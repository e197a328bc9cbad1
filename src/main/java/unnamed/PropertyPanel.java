/*
 * Form for one building's name, address, tax areas and comments. Each field reports edits to two
 * document listeners: propertyListener, aimed at the BuildingWorkArea given to setProperty, and
 * buildingDbListener, attached to the building in refreshFields. setBuilding fills the fields with
 * both listeners held back, and saveFieldsToBuilding copies the texts back onto the building. A
 * building must be set before refresh, since refreshFields reads it directly.
 */
package unnamed;

import com.drarara.data.Building;

import javax.swing.event.DocumentListener;

/**
 * The fields of one building, shown above the building's tabs. Each edit marks the building
 * changed and tells the building work area that there is something to save.
 */
public class PropertyPanel extends FormPanelBuilder {

    private BuildingWorkArea property;
    private Building building;
    private ContextMenuTextField nameField;
    private ContextMenuTextField addressField;
    private ContextMenuTextField cityField;
    private ContextMenuTextField stateField;
    private ContextMenuTextField zipField;
    private ContextMenuTextField countryField;
    private ContextMenuTextField countyField;
    private ContextMenuTextField districtField;
    private TextAreaPanel commentsField;
    private DocumentChangeListener6 propertyListener;
    private DocumentChangeListener buildingDbListener;

    public PropertyPanel() {
        super(true);
        // No work area is known yet, so this listener starts with no target and in mode 1, the
        // mode refreshFields also uses while loading; setProperty switches it to 0.
        propertyListener = new DocumentChangeListener6(null);
        propertyListener.setMode(1);
        buildingDbListener = new DocumentChangeListener(null);
        // initLayout can be overridden, and a subclass's override runs here, before that
        // subclass's own field initializers.
        initLayout();
        buildPanel();
    }

    /**
     * Lays out the form; subclasses add their own rows between the shared ones.
     */
    protected void initLayout() {
        addFields();
        addTaxRow();
        addSpacer();
        addBottomRow();
    }

    private ContextMenuTextField newField() {
        ContextMenuTextField field = new ContextMenuTextField();
        // Both listeners go on every text field, so each edit is seen by both.
        field.getDocument().addDocumentListener(propertyListener);
        field.getDocument().addDocumentListener(buildingDbListener);
        return field;
    }

    /**
     * Name and address rows.
     */
    protected void addFields() {
        nameField = newField();
        addressField = newField();
        cityField = newField();
        stateField = newField();
        zipField = newField();
        countryField = newField();
        addRowAndBreak("Name", nameField);
        addRowAndBreak("Address", addressField);
        // City and province share one line, and nextLine starts the next pair.
        addNarrowRow("City", cityField);
        addNarrowRow("Province/State", stateField);
        nextLine();
        addNarrowRow("Postal code/Zip", zipField);
        addNarrowRow("Country", countryField);
        nextLine();
    }

    /**
     * County and district, the areas that tax the building.
     */
    protected void addTaxRow() {
        // A row added before (e.g. the tenant) leaves the cursor mid-line.
        if (getBuilder().getColumn() > 1)
            nextLine();
        countyField = newField();
        districtField = newField();
        addNarrowRow("County", countyField);
        addNarrowRow("District", districtField);
        nextLine();
    }

    protected void addSpacer() {
        addBlankLine();
    }

    protected void addBottomRow() {
        commentsField = new TextAreaPanel();
        // The comments area gets the same two listeners as the text fields.
        commentsField.getDocument().addDocumentListener(propertyListener);
        commentsField.getDocument().addDocumentListener(buildingDbListener);
        addComments(commentsField);
    }

    public DocumentListener getPropertyListener() {
        return propertyListener;
    }

    public DocumentListener getBuildingDbListener() {
        return buildingDbListener;
    }

    public BuildingWorkArea getProperty() {
        return property;
    }

    public void setProperty(BuildingWorkArea property) {
        this.property = property;
        // From here on, edits are sent to this work area; mode 0 is the mode refreshFields
        // restores when a work area is set.
        propertyListener.setTarget(property);
        propertyListener.setMode(0);
    }

    public void setBuilding(Building building) {
        this.building = building;
        refreshFields();
    }

    public Building getBuilding() {
        return building;
    }

    public void refresh() {
        refreshFields();
    }

    /**
     * Shows the building's values; loading them is not taken as an edit.
     */
    public void refreshFields() {
        Building b = getBuilding();
        propertyListener.setMode(1);
        // Set before the setText calls below, each of which fires document events to both
        // listeners.
        buildingDbListener.setIgnoreMode(1);
        nameField.setText(b.getName());
        addressField.setText(b.getAddress());
        cityField.setText(b.getCity());
        stateField.setText(b.getState());
        zipField.setText(b.getZip());
        countryField.setText(b.getCountry());
        countyField.setText(b.getCounty());
        districtField.setText(b.getDistrict());
        commentsField.setText(b.getComments());
        // Attached only after all fields hold this building's values.
        buildingDbListener.attach(b);
        buildingDbListener.setIgnoreMode(0);
        // Without a work area the listener stays in mode 1, as the constructor left it.
        propertyListener.setMode(property == null ? 1 : 0);
    }

    public void saveFieldsToBuilding() {
        Building b = getBuilding();
        // Every field is written back, whether it changed or not.
        b.setName(nameField.getText());
        b.setAddress(addressField.getText());
        b.setCity(cityField.getText());
        b.setState(stateField.getText());
        b.setZip(zipField.getText());
        b.setCountry(countryField.getText());
        b.setCounty(countyField.getText());
        b.setDistrict(districtField.getText());
        b.setComments(commentsField.getText());
    }
}

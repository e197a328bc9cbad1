/*
 * A Swing form that edits the name, address and city of one Building and writes the edited text
 * back into that same Building object. The constructor lays out four text fields and attaches two
 * listeners to the documents of the three editable fields: one bound to a card panel and one
 * validator. The building type field has no listener. setBuilding must run before getBuilding or
 * readBuilding, because those write into the held building.
 */
package unnamed;

import com.drarara.data.Building;

public class BuildingForm extends FormPanelBuilder
{
    private ContextMenuTextField nameField;
    private ContextMenuTextField addressField;
    private ContextMenuTextField cityField;
    private ContextMenuTextField typeField;
    private Building building;
    private DocumentChangeListener6 changeListener;
    private DocumentChangeListener validator;

    public BuildingForm(CardPanel cardPanel)
    {
        super(true);
        nameField = new ContextMenuTextField();
        addressField = new ContextMenuTextField();
        cityField = new ContextMenuTextField();
        // The type field gets four false flags, is disabled and is not editable, so it only
        // displays a value.
        typeField = new ContextMenuTextField(false, false, false, false);
        typeField.setEnabled(false);
        typeField.setEditable(false);
        addRowAndBreak("Name", nameField);
        addRowAndBreak("Address", addressField);
        addNarrowRow("City", cityField);
        nextLine();
        addNarrowRow("Building Type", typeField);
        buildPanel();
        changeListener = new DocumentChangeListener6(cardPanel);
        nameField.getDocument().addDocumentListener(changeListener);
        addressField.getDocument().addDocumentListener(changeListener);
        cityField.getDocument().addDocumentListener(changeListener);
        validator = new DocumentChangeListener(building);
        nameField.getDocument().addDocumentListener(validator);
        addressField.getDocument().addDocumentListener(validator);
        cityField.getDocument().addDocumentListener(validator);
    }

    public void setController(CardPanel cardPanel)
    {
        // Only the change listener is retargeted; the validator keeps its own state.
        changeListener.setTarget(cardPanel);
    }

    public Building getBuilding()
    {
        return readBuilding();
    }

    /**
     * Copies the current field text into the held Building and returns that same instance, so
     * callers share it with the form.
     */
    public Building readBuilding()
    {
        building.setName(nameField.getText());
        building.setAddress(addressField.getText());
        building.setCity(cityField.getText());
        return building;
    }

    /**
     * Both listeners are put in mode 1 only while the fields are filled from the building, and set
     * back to 0 afterwards. Whatever mode 1 does therefore applies to this programmatic load and
     * not to later typing. The validator is attached to the new building once the fields already
     * hold its values.
     */
    public void setBuilding(Building buildmanager)
    {
        building = buildmanager;
        changeListener.setMode(1);
        validator.setIgnoreMode(1);
        nameField.setText(buildmanager.getName());
        addressField.setText(buildmanager.getAddress());
        cityField.setText(buildmanager.getCity());
        validator.attach(buildmanager);
        changeListener.setMode(0);
        validator.setIgnoreMode(0);
    }
}

/*
 * Form for editing one building's name, address, city and ownership percentage, with the building
 * type shown read-only. The constructor lays out the rows and then attaches two document listeners
 * to the four editable fields. setBuilding must run before collectBuilding or initLayout, because
 * those write the field text into the building it stored. setBuilding fills the fields and
 * attaches the building to the owners listener.
 */
package unnamed;

import javax.swing.event.DocumentListener;

public class BuildingPanel extends FormPanelBuilder {
	private ContextMenuTextField nameField = new ContextMenuTextField();
	private ContextMenuTextField addressField = new ContextMenuTextField();
	private ContextMenuTextField cityField = new ContextMenuTextField();
	private ContextMenuTextField buildingTypeField = new ContextMenuTextField(false,false,false,false);
	private PercentRangeModel percentOwnedField = new PercentRangeModel();
	private BuildingInfo building;
	private DocumentChangeListener6 ownersTab;
	private DocumentChangeListener ownersModel;
	
	public BuildingPanel(CardPanel x) {
		super(true);		
		
		// The type is shown but never written back by collectBuilding.
		buildingTypeField.setEnabled(false);
		buildingTypeField.setEditable(false);
		
		addRowAndBreak("Name", nameField);
		addRowAndBreak("Address", addressField);
		addNarrowRow("City", cityField);
		nextLine();
		addNarrowRow("Building Type", buildingTypeField);
		nextLine();
		addLabeledRow("Percentage Owned (%)", percentOwnedField);
		buildPanel();	
		
		ownersTab=new DocumentChangeListener6(x);
		ownersModel=new DocumentChangeListener(this.building);
		addDocumentListener2(ownersTab);
		addDocumentListener2(ownersModel);
	}
	/**
	 * Registers a listener on the four editable fields only; the read-only type field is left out.
	 */
	private void addDocumentListener2(DocumentListener l) {
		nameField.getDocument().addDocumentListener(l);
		addressField.getDocument().addDocumentListener(l);
		cityField.getDocument().addDocumentListener(l);
		percentOwnedField.getDocument().addDocumentListener(l);
	}
	public void setOwnerData(CardPanel x) {
		this.ownersTab.setTarget(x);
	}
	public BuildingInfo initLayout() {		
		return collectBuilding();
	}

	public BuildingInfo collectBuilding() {
		this.building.setBuildingName(nameField.getText());
		this.building.setAddress(addressField.getText());
		this.building.setCity(cityField.getText());
		this.building.setAmount(percentOwnedField.getText());
		return this.building;
	}
	
	/**
	 * Both listeners are put in mode 1 before the setText calls, which fire document events on the
	 * fields they watch, and back to 0 only after attach. Keep any new field assignments inside
	 * that bracket.
	 */
	public void setBuilding(BuildingInfo f) {
		this.building=f;
		ownersTab.setMode(1);
		ownersModel.setIgnoreMode(1);
		nameField.setText(f.getBuildingName());
		addressField.setText(f.getAddress());
		cityField.setText(f.getCity());
		percentOwnedField.setText(f.getAmount());
		buildingTypeField.setText(f.getType());		
		ownersModel.attach(f);		
		ownersModel.setIgnoreMode(0);
		ownersTab.setMode(0);
	}
}

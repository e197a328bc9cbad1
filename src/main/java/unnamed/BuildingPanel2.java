/*
 * Runs the building screen, switching the BuildingWorkArea between its "buildingList" and
 * "buildingEntry" cards. The base RecordEditPanel calls the overridden hooks, and each one passes
 * its work to the model. onNew asks for the building type and opens the entry card, and onList
 * returns to the list and reinitialises the model. canSave, checkValid, reset and onPrint hand
 * validation, saving, reloading and printing to the model, under a wait cursor where the model
 * works.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;

public class BuildingPanel2 extends RecordEditPanel
{
	private BuildingWorkArea model;
	private MainPanel listener;
	JButton unitsButton;

	public BuildingPanel2( BuildingWorkArea workArea )
	{
		super();
		model = workArea;
		setHeading( "Building List" );
		
	}

	@Override
	public void onButtonsChanged( Vector toolbarButtons )
	{

		// Adds the units button to the toolbar
		unitsButton = new JButton("units");
		toolbarButtons.add(unitsButton);
		
		// Wires the button to a UnitsButtonListener for this panel; setUnitsVisible relies on this
		// method having run, since unitsButton is assigned here.
		UnitsButtonListener unitsAction = new UnitsButtonListener(this);
		unitsButton.addActionListener(unitsAction);
		
	}


	public void setUnitsVisible(boolean val) {
		unitsButton.setVisible(val);	
	}
	
	public void setListener(MainPanel listener) {
		this.listener = listener;	
	}
	
	@Override
	public boolean canSave()
	{
		return model.validateEntry();
	}

	void enableAllButtons() {
		// Needs setListener to have been called first, or listener is still null.
		listener.showUnits(model.getBuilding());
	}
	@Override
	public boolean checkValid()
	{
		boolean bVal;

		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) ) ;
		bVal = model.saveEntry();
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) ) ;
		return bVal;
	}

	@Override
	public void reset()
	{
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) ) ;
		if( model.showList() )
			super.reset();
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) ) ;
	}

	@Override
	public void onNew( ActionEvent ae )
	{
		BuildingTypeDialog dlg;
		boolean willIncludeUnits;
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) ) ;
		dlg = new BuildingTypeDialog();
		dlg.setVisible( true );
		// On cancel the dialog is disposed, the default cursor is restored and the panel stays as
		// it was.
		if (dlg.getResult() == JOptionPane.CANCEL_OPTION){
			setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) ) ;
			dlg.dispose();
			return ;
		}
		// Read before dispose so the choice survives; it sets the model's entry mode only after
		// the base class has set up the new record.
		willIncludeUnits = dlg.isMultiUnit();
		dlg.dispose();
		super.onNew(null);
		model.selectCard( "buildingEntry" );
		model.setEntryMode( willIncludeUnits );
		refreshButtons();
		setHeading("Building Entry"); 
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) ) ;
	}

	@Override
	public void onList()
	{
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) ) ;
		super.onList();
		model.selectCard( "buildingList" );
		setUnitsVisible(false);
		refreshButtons();
		resetListState();
		setHeading( "Building List" );
		// The model is reinitialised last, after the card, buttons and heading have switched back
		// to the list.
		model.init();
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) ) ;
	}

	@Override
	public void onPrint( ActionEvent ae )
	{
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) ) ;
		super.onPrint( ae );
		model.printEntryOrList();
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) ) ;
	}
}

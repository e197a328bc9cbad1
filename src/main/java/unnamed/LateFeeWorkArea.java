/*
 * Button bar and edit controller for the accounting work area. It adds schedule and late fee
 * buttons that dispatch through ActionDispatcher. Each handler switches the work area between its
 * list card and its entry card, toggles edit and view modes and sets the status text, showing a
 * wait cursor while it runs. generateLateFee turns a copy of the current entry into a late fee
 * entry built from the tenant's lease.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;

public class LateFeeWorkArea extends RecordEditPanel {
	private AccountingWorkArea workArea;
	/**
	 * Both buttons stay null until onButtonsChanged runs, and setLateFeeVisible depends on that
	 * having happened.
	 */
	JButton lateFeeButton;
	JButton scheduleButton;

	public LateFeeWorkArea( AccountingWorkArea workArea ) {
		this.workArea = workArea;
		setStatus( "Accounting List" );
	}

	@Override
	public void onButtonsChanged( Vector buttons ) {
		// schedule
		scheduleButton = new JButton( "schedule" );
		buttons.add( scheduleButton );
		// lateFee
		lateFeeButton = new JButton( "lateFee" );
		buttons.add( lateFeeButton );

		// add listeners
		ActionDispatcher actions = new ActionDispatcher( this );
		lateFeeButton.addActionListener( actions );
		scheduleButton.addActionListener( actions );
	}

	public void setLateFeeVisible( boolean visible ) {
		lateFeeButton.setVisible( visible );
	}

	/* @see #onNew( ActionEvent )
	 */
	void generateLateFee( ActionEvent e ) {
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
		// The base new-entry handling runs before the current entry is read, and the edits below
		// go to copy, not to model.
		super.onNew( e );
		workArea.selectCard( "AccountEntryEntry" );
		PaymentEntry model = workArea.getCurrentEntry();
		PaymentEntry copy = model.copy();
		try {
			Category lateFee = LateFeeSection.getLateFeeCategory();
			copy.setCategoryId( lateFee.getId() );
			copy.setCategory( CategoryDao.getById( copy.getCategoryId()));
			// Amount due and amount paid are both set from the notes of the lease that matches the
			// entry's building and unit, or to an empty string when no lease matches.
			String lease = findDescription( model );
			copy.setAmountDue( lease );
			copy.setAmountPaid( lease );
			copy.setDescription( "Late Fee: " + copy.getDescription());
		} catch( ReportException2 e1 ) {
			Logger.logException( e1 );
			setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
			ErrorReporter.reportExceptionWithMessage( "Error generating \"Late Fee\" account entry for this item", e1, false );
			return;
		}
		copy.setStatus( 1 );
		workArea.setEntry( copy );
		setStatus( "Accounting Entry" );
		// The edit state is ended, view mode is shown and editing begins again, so the panel ends
		// in edit state on the new copy.
		endEdit();
		showViewMode();
		beginEdit();
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
	}


	/**
	 * Returns the notes of the first tenant lease whose priority equals the entry's building id
	 * and whose sequence equals its unit id. Example: building 4 and unit 12 match the lease with
	 * priority 4 and sequence 12. A tenant id of -1, no leases or no match gives an empty string.
	 */
	private String findDescription( PaymentEntry model ) throws ReportException2 {
		if( model.getTenantId() == -1 ) {
			return ( "" );
		}

		WorkOrder[] leases = LeaseDao.getTenantLeases( model.getTenantId());

		if( leases == null || leases.length == 0 ) {
			return( "" );
		}
		for( int i = 0; i < leases.length; i++ ) {
			if( leases[i].getPriority() == model.getBuildingId()) {
				if( leases[i].getSequence() == model.getUnitId()) {
					return( leases[i].getNotes());
				}
			}
		}

		return "";
	}


	@Override
	public void initButtons() {
		super.initButtons();
	}

	@Override
	public boolean canSave() {
		return workArea.isEntryValid();
	}

	/**
	 * Saves the entry as a side effect and returns true whatever the save outcome.
	 */
	@Override
	public boolean checkValid() {
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
		workArea.saveEntry();
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
		return true;
	}

	@Override
	public void onNew( ActionEvent e ) {
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
		super.onNew( e );
		workArea.selectCard( "AccountEntryEntry" );
		workArea.resetEntry();
		setStatus( "Accounting Entry" );
		endEdit();
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
	}

	@Override
	public void reset() {
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
		// The base reset runs only when the work area reports its list as dirty.
		if( workArea.isListDirty()) {
			super.reset();
		}
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
	}

	@Override
	public void onList() {
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
		super.onList();
		workArea.selectCard( "AccountEntryList" );
		endEdit();
		showBrowseMode();
		setStatus( "Accounting List" );
		workArea.refreshList();
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
	}

	@Override
	public void onPrint( ActionEvent actionEvent ) {
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
		super.onPrint( actionEvent );
		// Printing is delegated to the work area only outside edit mode.
		if( !isEditMode() ) {
			workArea.printEntryOrList();
		}
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
	}

	public void scheduleEntry( ActionEvent actionEvent ) {
		setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
		workArea.copyEntry();
		setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
	}

}

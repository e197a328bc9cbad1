/*
 * Card container for the tenant work area. It switches between a tenant list card and a tenant
 * editor card under a header panel that controls browse, view and edit modes. The print and email
 * actions go to whichever card is current and throw AppException2 for any other panel. canActivate
 * guards leaving the work area when the header reports unsaved changes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TenantWorkArea extends CardPanel {
	private TenantPanel tenantForm;
	private TenantEditor2 tenantPanel = new TenantEditor2( this );
	private TenantListPanel tenantListPanel = new TenantListPanel( this );

	public TenantWorkArea() {
		super( "tenants" );
		addCard( tenantListPanel, "tenantList" );
		addCard( tenantPanel, "tenantPanel" );
		showCard( "tenantList" );
		// tenantForm is assigned only in createHeader, so this line relies on createHeader having
		// run before it.
		tenantForm.showBrowseMode();
	}

	@Override
	public JPanel createHeader() {
		tenantForm = new TenantPanel( this );
		return tenantForm;
	}

	@Override
	public boolean canActivate() {
		boolean doSave = false;
		if( tenantForm.hasUnsavedChanges() ) {
			int control = MessageDialogs.showConfirmWithLabels( "Would you like to save before leaving this workarea ? If you do not save this data will be lost", "Do you wish to save?", "Save", "Do Not Save" );
			// Any answer other than NO, including closing the dialog, counts as a choice to save.
			if( control != JOptionPane.NO_OPTION ) {
				doSave = true;
			}
			// Image links for active photos in the tenant's previous-addresses vector are saved
			// with 1 whether or not the user chose to save; when saving, every entry is first
			// passed to setAllEnabled with false.
			Vector images = tenantPanel.getTenant().getPreviousAddresses();
			if( doSave ) {
				setAllEnabled( images, false );
			}
			try {
				Iterator iter = images.iterator();
				while( iter.hasNext() ) {
					Photo ref = (Photo) iter.next();
					if( ref.isActive() ) {
						boolean ok = ImageDao.saveImageLink( ref, 1 );
						if( !ok )
							ErrorReporter.reportMessage( "1203060533pm - Error Removing images" );
					}
				}
			} catch( ReportException2 e ) {
				Logger.logException( e );
				ErrorReporter.reportExceptionWithMessage( "2303061203am - Error Updating images", e );
			}

			// If the user chose not to save, leaving is allowed; otherwise leaving requires both
			// validation and a successful save.
			if( !doSave ) {
				return true;
			}
			if( !validateTenant() ) {
				return false;
			}
			return this.saveTenants();
		}
		return true;
	}

	public boolean validateTenant() {
		return tenantPanel.isInputValid();
	}

	@Override
	public void refresh() {
		tenantForm.beginEdit();
	}

	public boolean isDirty() {
		return tenantForm.isEditMode();
	}

	public void clearEntry() {
		tenantForm.endEdit();
	}

	@Override
	public void init() {
		// Panels refresh only when AppFlags.enabled is false: the editor refreshes itself, and
		// otherwise the list refreshes its filters.
		if( !AppFlags.enabled ) {
			if( getCurrentPanel() instanceof TenantEditor2 ) {
				tenantPanel.refresh();
			} else {
				tenantListPanel.refreshFilters();
			}
		}
	}

	public boolean saveTenants() {
		try {
			tenantPanel.save();
		} catch( Exception e ) {
			Logger.logException( e );
			ErrorReporter.reportExceptionWithMessage( "Error saving Tenant information to the database", e, false );
			return false;
		}
		return true;
	}

	public void startNewTenant() {
		tenantForm.showViewMode();
		tenantForm.setStatus( "Tenant Entry" );
	}

	public void editTenant() {
		tenantPanel.newTenant();
		tenantForm.setStatus( "Tenant Entry" );
	}

	public boolean isListEditable() {
		if( getCurrentPanel() instanceof TenantEditor2 ) {
			return false;
		}
		tenantForm.setStatus( "Tenant Entry" );
		return tenantListPanel.viewSelectedTenant();
	}

	public void emailEntryOrList() {
		JPanel current = getCurrentPanel();
		if( current instanceof TenantEditor2 ) {
			tenantPanel.emailTenant();
		} else if( current instanceof TenantListPanel ) {
			tenantListPanel.emailSelectedTenants();
		} else {
			throw new AppException2( "2101090854pm" );
		}
	}

	public void printEntryOrList() {
		JPanel current = getCurrentPanel();
		if( current instanceof TenantEditor2 ) {
			tenantPanel.printReport();
		} else if( current instanceof TenantListPanel ) {
			tenantListPanel.printTenantList();
		} else {
			throw new AppException2( "2906030934pm" );
		}
	}

	public TenantEditor2 getTenantPanel( String action ) {
		return tenantPanel;
	}

}

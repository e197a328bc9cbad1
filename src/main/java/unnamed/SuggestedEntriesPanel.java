/*
 * Lists suggested accounting entries with accept, delete, view and convert-to-late actions. The
 * accept, delete and late actions each check for a selection, then open a progress dialog running
 * the matching task. Each waits until the dialog reports completion, asks the refresher to reload
 * the list, and restores the default cursor. View passes the selected row's data to the owning
 * view. The new button is remapped to accept, and one extra button carries the late action command
 * through a RefreshActionListener.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.Cursor;

import javax.swing.JButton;
import javax.swing.ListSelectionModel;

public class SuggestedEntriesPanel extends AbstractReportPanel {

    AccountingEntriesTablePanel table3;
    private DualPanelView owner;
    /**
     * Must be set through setRefresher before any accept, delete or late action, since each ends
     * by calling refreshList on it.
     */
    private AccountingWorkArea refresher;
    private JButton lateButton;

    public SuggestedEntriesPanel( DualPanelView owner ) {
        super( null );
        this.owner = owner;
        // Multiple-interval selection lets one action apply to several entries at once.
        getTablePanel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    @Override
    public String getDeleteButtonCommand() {
    	return "tabbedPanel/deleteTabbedButton";
    }

    @Override
    public String getNewButtonCommand() {
        return "tabbedPanel/acceptTabbedButton";
    }

    @Override
    public String getViewButtonCommand() {
    	return "tabbedPanel/viewTabbedButton";
    }

    @Override
    public FormLayout createFormLayout() {
        // The table column grows from 615px, and a centered 72px button column sits between 1px
        // and 8px gaps.
        return new FormLayout( "615px:grow, 1px, center:72px, 8px", "top:default:grow" );
    }

    public void setRefresher( AccountingWorkArea refresher ) {
		this.refresher = refresher;
	}

	@Override
	public JButton[] createExtraButtons() {
        JButton[] buttons = new JButton[1];
        lateButton = new JButton();
        lateButton.setActionCommand( "tabbedPanel/lateTabbedButton" );
        RefreshActionListener listener = new RefreshActionListener( this );
        lateButton.addActionListener(listener );
        buttons[0] = lateButton;
        return buttons;
    }

    @Override
    public boolean hasExtraButtons() {
        return true;
    }

    @Override
    public SelectableListPanel createTableModel() {
        // table3 is assigned only here, and every action below reads it.
        table3 = new AccountingEntriesTablePanel( this );
        table3.setBuilding( getBuilding() );
        return table3;
    }

    public void deleteSelected() {
        if ( table3.getSelectedRowCount() <= 0 ) {
            MessageDialogs.showMessage( "You must first select which item to delete",
                    "No Item Selected" );
            return;
        }
        ProgressDialog progressDialog =
        	new DeleteSuggestedEntriesTask( this,
                "Deleting Suggested Accounting Entries",
                "Deleting Suggested Accounting Entries",
                SortConstants.sortColumn );
        progressDialog.setVisible( true );
        // Yields the thread until the task reports completion, so the list refresh below sees the
        // finished deletions.
        while ( !progressDialog.isComplete() ) {
            Thread.yield();
        }

        refresher.refreshList();
        this.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
    }

    public void acceptSelected() {
        if ( table3.getSelectedRowCount() <= 0 ) {
            MessageDialogs.showMessage(
                    "You must first select which suggested accounting entry to accept",
                    "No Scheduled Accounting Entry Selected" );
            return;
        }
        // The wait cursor stays on until the refresh below completes.
        this.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        ProgressDialog progressDialog =
        	new AcceptSuggestedEntriesTask( this,
                "Accepting Suggested Accounting Entries",
                "Accepting Suggested Accounting Entries",
                SortConstants.sortColumn );
        progressDialog.setVisible( true );
        while ( !progressDialog.isComplete() ) {
            Thread.yield();
        }

        refresher.refreshList();
        this.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
    }

    @Override
    public void viewSelected() {
    	// A negative row index means nothing is selected.
    	if(table3.getSelectedRow2() < 0){
    		MessageDialogs.showMessage("You must first select which suggested accounting entry to view", "No Suggested Accounting Entry Selected");
    		return;
    	}
    	// The IndexRange from installHeaderListener is what the owner is asked to show.
    	IndexRange data = table3.installHeaderListener();
        owner.showData((Object) data);
    }

    void convertToLateEntries() {
        if ( table3.getSelectedRowCount() <= 0 ) {
            MessageDialogs.showMessage( "You must first select which suggested accounting entries to convert to late entries",
                    "No Scheduled Accounting Entry Selected" );
            return;
        }
        this.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        ProgressDialog progressDialog = new LateEntryProcessingTask( this,
                "Processing Late Entries", "Processing Late Entries", SortConstants.sortColumn );
        progressDialog.setVisible( true );
        while ( !progressDialog.isComplete() ) {
            Thread.yield();
        }

        refresher.refreshList();
        this.setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
    }

    @Override
    public void newClicked() {
        // The new button accepts the selected suggestions rather than creating an entry.
        acceptSelected();
    }

    @Override
    public void deleteClicked() {
        deleteSelected();
    }

	@Override
	public void viewClicked() {
		viewSelected();
	}

    public void refreshList() {
        refreshModel();
    }
}

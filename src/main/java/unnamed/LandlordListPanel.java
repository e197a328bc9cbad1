/*
 * Edit panel that switches a LandlordWorkArea2 between its landlord list and entry cards and hands
 * saving, listing and printing to it. Each handler shows the wait cursor while it runs and the
 * default cursor when done. onNew first asks through a dialog which kind of landlord to add and
 * passes that choice to the service as its entry mode.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * This searches and saves landlord data
 */
public class LandlordListPanel extends RecordEditPanel
{    
    LandlordWorkArea2 service;
    private JButton emailButton;
        
    public LandlordListPanel( LandlordWorkArea2 service )
    {
        this.service = service;
        setStatus( "Landlord List" );
    }
    
    /**
     * Each call creates a new email button and adds it to the given vector.
     */
    public void onButtonsChanged( Vector parent )
    {
        this.emailButton = new JButton ( "email" );
        
        parent.add( emailButton );
        emailButton.addActionListener( new OwnerRefreshListener( this ) );
    }
    
    public boolean checkValid()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            
        // The outcome of the service's save is returned as this panel's validity result.
        boolean doIt = service.saveEntry();
        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        return doIt;
    }
    
    public void onNew( ActionEvent e )
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        NewLandlordTypeDialog entDialog = new NewLandlordTypeDialog();        
        entDialog.setVisible( true );
        
        // On cancel the cursor is restored and the dialog released, with nothing else changed.
        if ( entDialog.getResult() == JOptionPane.CANCEL_OPTION )
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            entDialog.dispose();
            return;
        }
        
        // The company choice is read before dispose, since the dialog is released right after.
        boolean useWizard = entDialog.isCompany();
        
        entDialog.dispose();
        
        super.onNew ( (java.awt.event.ActionEvent) null );
    
        service.selectCard( "LandlordEntry" );
        service.setEntryMode( useWizard );

        endEdit(); //don't let them hit save
        setStatus( "Landlord Entry" );
        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    public void reset()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        if ( service.isEntryVisible() )
        {
            // The superclass reset runs only while the entry card is visible; otherwise only the
            // cursor changes.
            super.reset();
        }
                
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    /**
     * The landlord shown was just loaded: nothing is left to save.
     */
    public void exportList()
    {
        endEdit();
    }

    public void newEntry()
    {
        showViewMode();
    }

    public void onList()
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // Order: superclass list handling, the list card, save disabled, browse mode, status text,
        // and finally the service reloads the list.
        super.onList();
        service.selectCard( "LandlordList" );
        endEdit();//disable save button
        showBrowseMode();
        setStatus( "Landlord List" );
        service.refreshList();
    
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    public void onPrint( ActionEvent a )
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // Superclass print handling runs before the service's printEntryOrList.
        super.onPrint( a );
        
        service.printEntryOrList();
        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}

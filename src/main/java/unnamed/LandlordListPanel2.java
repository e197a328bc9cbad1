/*
 * Shows a table of landlords with view, new and delete buttons down its east side, all handled by
 * one shared listener. Viewing hands the selected landlord to the work area's entry panel and then
 * switches to the entry card. Deleting first checks every selected landlord for references and
 * deletes none if any is in use, then reloads the table. The panel can also preview a printed
 * report of every listed landlord, and send email to the selected landlords that have an address.
 * The table reloads only while the panel is visible or as it becomes visible.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

public class LandlordListPanel2 extends JPanel 
{
    /**
     * Holds the landlord rows and the user's selection, which every action below reads.
     */
    private LandlordListPanel3 listPanel;   
    JButton viewButton=new JButton();
    JButton newButton=new JButton();
    JButton deleteButton=new JButton();
    private LandlordWorkArea2 workArea;
    
    public LandlordListPanel2( LandlordWorkArea2 workArea ) 
    {
        this.workArea = workArea;  
        listPanel = new LandlordListPanel3();
        listPanel.setParentPanel(this);
        
        this.setLayout( new BorderLayout() );
        this.add( listPanel);
          // Multiple-interval selection lets delete and email act on several landlords at once.
          listPanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
         
            Vector buttons=new Vector();
            buttons.add(viewButton); buttons.add(newButton); buttons.add(deleteButton);
          
            ButtonIcons.initButton(viewButton   ,"tabbedPanel/viewTabbedButton");
         ButtonIcons.initButton(newButton    ,"tabbedPanel/newTabbedButton");
         ButtonIcons.initButton(deleteButton ,"tabbedPanel/deleteTabbedButton");
             this.add( PanelFactory.createButtonPanel(buttons), BorderLayout.EAST );
   // A single listener object serves all three buttons and is given this panel.
   ToolbarActionListener4 listener=new ToolbarActionListener4(this);
        viewButton.addActionListener(listener); newButton.addActionListener(listener);deleteButton.addActionListener(listener);
    }
    
    @Override
    public void setVisible( boolean visible ) {
        super.setVisible( visible );
        
        // The table reloads only when the panel is being shown and AppFlags.enabled is false.
        // Hiding the panel never reloads it.
        if( !AppFlags.enabled && visible == true )
            listPanel.refreshTable();
    }
    
    public void refresh()
    {
        // A hidden panel is left alone here, so callers can call this method at any time.
        if( this.isVisible() )
            listPanel.refreshTable();
    }
    
    
    /**
     * In the shown code this runs only after viewSelected has given the entry panel the landlord
     * to display.
     */
    private void openEntry()
    {
        workArea.selectCard( "LandlordEntry" );
        workArea.exportLandlords();
        workArea.newLandlord();
        workArea.showCard( "LandlordEntry" );
    }
    
  void deleteSelected()
  {
    
    
         //nothing selected, nothing to delete
               if(listPanel.getSelectedRowCount()<=0)
               {
               
     MessageDialogs.showMessage( "You must first select which item to delete", "No Item Selected" );
         return;
             }
               
               // The question depends on the count: one row asks about "this entry", two or more
               // ask about "these entries".
               String confirmString=listPanel.getSelectedRowCount()==1?"Are you sure you want to delete this entry ?":"Are you sure you want to delete these entries ?";
               // An answer of 1 returns before the cursor changes, so nothing is deleted and the
               // table is not reloaded.
               if( DialogOwner.confirmWarning( confirmString) == 1 )
			return;

     setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );

        try
        {
  
            // All reference checks finish before any deletion. With three selected landlords where
            // the second is in use, none are deleted, and the return still passes through finally.
            int selected[]= listPanel.getSelectedRows2();
         //first check if they are in use
     for(int i=0;i<selected.length;i++)
     {
     ContactInfo m=listPanel.getLandlordAt(selected[i]);
   if(ReferenceChecker.isLandlordInUse(m.getId()))
     {
          MessageDialogs.showMessage( "Cannot delete these entries because one \nlandlord (" +m.getDisplayName()+") is still\nreferenced by another section of the application.", "Error Deleting Landlord" );
          return;
     }
     }
     for(int i=0;i<selected.length;i++)
     {
         // Rows are looked up by their index while deleting. The table reloads only in finally, so
         // the indexes stay valid for the whole loop.
         LandlordDao.deleteLandlord( listPanel.getLandlordAt(selected[i]).getId() );
     }
        }
        catch( ReportException2 e )
        {
        // If a delete fails partway, the earlier rows stay deleted. The error is logged and
        // reported, and the finally block still reloads the table.
        Logger.logException( e );
          ErrorReporter.reportExceptionWithMessage( "Error could not delete item from the database", e, false );
        }
        finally
        {
      // This runs on success, on the in-use early return and on failure, so the list always
      // matches the database and the cursor is restored.
      refresh();
      setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
        }
  }  
    
    public boolean viewSelected()
    {
        // A negative index means no row is selected.
        if( listPanel.getSelectedRow2() < 0 )
        {
       MessageDialogs.showMessage( "You must first select which landlord to view", "No Landlord Selected" );
            return false;
        }
      
            setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        try 
        {
            ContactInfo m = listPanel.getSelectedLandlord();
            // The entry panel gets the landlord before openEntry switches the cards.
            workArea.getEntryPanel( "LandlordEntry" ).setLandlord( m );
            openEntry();
            return true;
        }
        catch( ReportException2 e ) 
        {
            Logger.logException( e );
            ErrorReporter.reportExceptionWithMessage( "Error loading information for landlord", e, false );
        }
        finally
        {
            setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
        }
        // This is reached only when loading the landlord threw ReportException2.
        return false;
    }
    
    void onNew(ActionEvent evt) { 
        // The event is dropped, and null is passed to the work area's landlord panel.
        workArea.getLandlordPanel().onNew(null);
    }
    

  public void printList()
  {     
            File reportFile = ReportFiles.resolve( "LandlordListPrint.xml" );
                 // Column 4 of the model must hold ContactInfo objects for the array cast below.
                 // Every row is printed, not only the selected ones.
                 Vector landlords=TableModelUtils.getColumnValues( listPanel.getTableModel(), 4 );
                 ContactInfo array[]=(ContactInfo[])landlords.toArray( new ContactInfo[landlords.size()] );
	       ReportPreviewer.preview( this, reportFile, TableModelBuilder.build(array) );
  }
  
  public void emailSelected()
  {
      Vector landlords=listPanel.getSelectedLandlords();
      if(landlords.size()<=0)
      {
    MessageDialogs.showMessage( "You must first select which landlord to email", "No Landlord Selected" );
    return;
      }
      
      //create vector with valid emails
      Vector emailVector=new Vector();
      for(Iterator i=landlords.iterator();i.hasNext();)
      {
          ContactInfo m=(ContactInfo)i.next();
          // Landlords without an email are skipped, not reported one by one.
          if(m.hasEmail())
              emailVector.add(m.getEmail());
      }
      if(emailVector.size()==0)
      {
          MessageDialogs.showMessage( "None of the selected landlords have an email address.", "No Valid Emails" );
          return;
      }
      // A partial match warns and then still sends. For example, with 3 selected and 2 addresses,
      // the user sees the warning and 2 addresses are sent.
      if(emailVector.size()!=landlords.size())
      {
         MessageDialogs.showParentMessage( "Some of the selected landlords have no email.", "Missing Emails" );
      }
      EmailSender.sendToList(emailVector);
  }
    
}

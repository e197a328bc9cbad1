package unnamed;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

public class ToDoListPanel2 extends RecordEditPanel 
{
    private ToDoWorkArea toDoController;
    
    public ToDoListPanel2( ToDoWorkArea toDoController ) {
        this.toDoController = toDoController;
        setStatus( "To Do List" );
    }
    
    @Override
    public boolean checkValid() {
        setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        toDoController.saveEntry();
        setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
        // This always reports valid once saveEntry returns.
        return true;
    }
    
    @Override
    public void onNew(ActionEvent evt) {
        setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        
        // The superclass handling runs first, then the card switch and the new entry.
        super.onNew(evt);
        toDoController.selectCard( "ToDoEntry" );
        toDoController.addEntry();
        endEdit();
        setStatus( "To Do Entry" );
        setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
    }
    
    @Override
    public void onList() {
        setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        
        super.onList();
        toDoController.selectCard( "ToDoList" );
        endEdit();
        setStatus( "To Do List" );
        
        showBrowseMode();
        // The work area is reinitialized last, after the list card and browse mode are in place.
        toDoController.init();
        setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
    }
    
    @Override
    public void reset() {
        setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        // If the list cannot be saved, the reset is skipped, but the cursor is still restored.
        if( toDoController.canSaveList() ) {
            super.reset();
        }
        setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
    }
    
    @Override
    public void onPrint(ActionEvent evt) {
        setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
        
        super.onPrint(evt);
        // The work area's print runs after the superclass print handling.
        toDoController.printEntryOrList();
        
        setCursor( Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ) );
    }
}

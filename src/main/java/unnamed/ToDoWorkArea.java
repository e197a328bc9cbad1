package unnamed;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ToDoWorkArea extends CardPanel {

    private ToDoListPanel2 workPanel;

    private ToDoPanel entryPanel = new ToDoPanel(this);

    private ToDoListPanel listPanel = new ToDoListPanel(this);

    public ToDoWorkArea() {
        super("todo");
        addCard(entryPanel, "ToDoEntry");
        addCard(listPanel, "ToDoList");
        showCard("ToDoList");
        // workPanel is assigned only in createHeader, so createHeader must already have run during
        // super.
        workPanel.initialize();
    }

    /**
     * The name argument is ignored, and the single entry panel is returned.
     */
    public ToDoPanel getEntryPanel(String name) {
        return entryPanel;
    }

    /**
     * This blocks leaving only when a chosen save fails; choosing not to save discards the
     * edits.
     */
    @Override
    public boolean canActivate(){
        if(workPanel.hasUnsavedChanges()){
            // Only "Save" is acted on; choosing "Do Not Save" or closing the dialog lets the user
            // leave the work area.
            int result =  MessageDialogs.showConfirmWithLabels("Would you like to save before leaving this workarea ? If you do not save this data will be lost", "Do you wish to save?","Save", "Do Not Save");
            if(result == JOptionPane.YES_OPTION){
              return saveEntry();
            }
        }
        return true;
    }

    @Override
    public JPanel createHeader() {
        workPanel = new ToDoListPanel2(this);
        return workPanel;
    }

    @Override
    public void init() {
        // With AppFlags.enabled nothing is refreshed.
        if(AppFlags.enabled) {
            return;
        }
        if(getCurrentPanel() instanceof ToDoPanel){
          entryPanel.refreshModel();
        }
        else{
          listPanel.refresh();
        }
    }

    public void addEntry() {
        entryPanel.resetModel();
        workPanel.setTitle("To Do Entry");
    }

    public boolean canSaveList(){
        // From the entry card the list cannot be saved; from the list card the result is whatever
        // viewSelected returns.
        if(this.getCurrentPanel() instanceof ToDoPanel){
            return false;
        }
        workPanel.setTitle("To Do Entry");
        return listPanel.viewSelected();
    }

    @Override
    public void refresh() {
        workPanel.refresh();
    }
    public void clearEntries() {
        workPanel.reset();
        workPanel.setTitle("To Do Entry");
    }

    public void refreshList(){
        workPanel.refreshTable();
    }

    @Override
    public void selectCard(String name) {
        showCard(name);
    }

    /**
     * A failed save is logged and shown, and returns false.
     */
    public boolean saveEntry() {
        try {
            entryPanel.save();
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            JOptionPane.showMessageDialog(null, "The data could not be saved.", "Save failed", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    public void printEntryOrList () {
        JPanel activePanel = getCurrentPanel ();
        if (activePanel instanceof ToDoPanel){
        	entryPanel.printToDo();
        }
        else if(activePanel instanceof ToDoListPanel){
        	listPanel.printList();
        }
        else{
        	// Any card other than the entry or list panel throws.
        	throw new AppException2("1107031007pm"); //$NON-NLS-1$
        }
    }
}

/*
 * A tab that edits one ReportCriteria through a ReportFilterPanel and registers new criteria as
 * children of the base panel's controller. Leaving a blank criteria through New or List first
 * removes it from the controller. Delete asks for confirmation and marks the criteria "delete"
 * before the base class refreshes the filter and shows the table.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class EntryTabPanel extends TabbedEntryPanel {
	
	
	
	public EntryTabPanel(ListWorkarea parent, CardPanel search) {
		super(parent, search);
	}

	/**
	 * Assigned by createMainPanel while the superclass constructor runs. Because this declaration
	 * has no initializer, that value is not overwritten when this class's own fields are
	 * initialized.
	 */
	ReportFilterPanel filterPanel ;

	public void onSelect(Object domainRecord){
		
	}
	
	public void setCriteria(ReportCriteria criteria){
		this.filterPanel.setCriteria(criteria);
	}
	
	public void onRefresh(){
		this.filterPanel.initLayout() ;
	}
	
	public void setFilter(CardPanel filter){
		super.setFilter(filter) ;
		// createMainPanel runs inside the superclass constructor before the filter field is
		// assigned, so the panel receives the filter here as its context.
		this.filterPanel.setContext(filter) ;
	}

	public JPanel createMainPanel() {
		filterPanel = new ReportFilterPanel(getFilter()) ;
		return filterPanel ;
	}
	
	/**
	 * The current criteria is removed from the controller if isBlank is true, then a fresh one
	 * linked by the controller's id is added and shown.
	 */
	public void onNewClicked(ActionEvent e){
    	ReportCriteria criteria = filterPanel.getCriteria() ;
    	if(criteria.isBlank()){
    		getController().removeChild(criteria) ;
    	}
    	criteria = new ReportCriteria() ;
    	criteria.setIndex(getController().getId());
    	getController().addChild(criteria);
    	filterPanel.setCriteria(criteria);
    }
	
	public void onListClicked(ActionEvent event){
		ReportCriteria criteria = filterPanel.getCriteria() ;
		if(criteria.isBlank()){
			this.getController().removeChild(criteria) ;
		}
		super.onListClicked(event);
	}
	
	 public void onDeleteClicked(ActionEvent e)
     {
            // Only a NO_OPTION answer cancels; any other return value goes on to mark the criteria
            // and run the base delete.
            if(DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == JOptionPane.NO_OPTION) {
                return ;
            }
            filterPanel.getCriteria().setStatus("delete");
            super.onDeleteClicked(e);
     }
}

/*
 * Base for a tab that puts a subclass's main panel beside a column of large buttons and sends all
 * their clicks to one SelectionActionListener. The constructor calls overridable hooks
 * (createLayout, createMainPanel, the show and key methods, createButtons) before any subclass
 * field initializer or constructor body runs, so those hooks cannot rely on subclass state. It
 * keeps a CardTablePanel whose showTable the List and Delete handlers call. It also keeps a
 * CardPanel filter, which the many set* aliases fill, and a separate DatabaseRecord controller,
 * which only its own overload sets.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public abstract class TabbedEntryPanel extends JPanel {
	private DatabaseRecord controller ;
	private CardTablePanel parentPanel ;
	private JPanel mainPanel ;
	JButton listButton = new JButton() ;
	JButton newButton = new JButton() ;
	JButton deleteButton = new JButton() ;
	private CardPanel filter;
	
	
	public abstract JPanel createMainPanel() ;
	
	public abstract void onSelect(Object domainRecord) ;
	
	public abstract void onRefresh() ;
	
	
	public TabbedEntryPanel(CardTablePanel parent){
		Vector buttons = new Vector() ;
		parentPanel = parent ;
		FormLayout layout = this.createLayout() ;
		PanelBuilder builder = new PanelBuilder(layout);
		
		CellConstraints cc = new CellConstraints();
		// Runs before the subclass is initialized; EntryTabPanel creates and stores its filter
		// panel here.
		mainPanel = this.createMainPanel() ;
		builder.add(mainPanel,cc.xy(1,1)) ;
		// Buttons appear in this order: New, List, Delete, then any extras.
		if(showNewButton()){
			ButtonIcons.initButton(newButton,newButtonKey()) ;
			buttons.add(newButton) ;
		}
		if(showListButton()){
			ButtonIcons.initButton(listButton,listButtonKey()) ;
			buttons.add(listButton) ;
		}
		if(showDeleteButton()){
			ButtonIcons.initButton(deleteButton,deleteButtonKey()) ;
			buttons.add(deleteButton) ;
		}
		if(this.hasExtraButtons()){
			// createButtons must return a non-null array whenever hasExtraButtons is true, and
			// each extra button's action command doubles as its icon key.
			JButton[] customButtons = this.createButtons() ;
			for(int i=0;i<customButtons.length;i++){
				JButton button =customButtons[i];
				ButtonIcons.initButton(button,button.getActionCommand());
				buttons.add(button);
			}
		}
		// The main panel sits in column 1 and the buttons in column 3, so an overriding
		// createLayout must provide at least three columns.
		builder.add(PanelFactory.createLargeButtonPanel(buttons),cc.xy(3,1));
		this.setLayout(new BorderLayout());
		JPanel panel = builder.getPanel();
		panel.setBackground(ColorPalette.mediumBlue) ;
		add(panel);
		this.addButtonListeners(buttons,new SelectionActionListener(this));
	}
	
	
	public String newButtonKey(){
		return "tabbedPanel/newTabbedButton" ;
		
	}
	public String listButtonKey(){
		return "tabbedPanel/listTabbedButton" ;
	}
	
	public String deleteButtonKey(){
		return "tabbedPanel/deleteTabbedButton" ;
	}
	
	public TabbedEntryPanel(CardTablePanel parent, CardPanel search){
		// filter is assigned only after this(parent) returns, so getFilter is still null inside
		// createMainPanel.
		this(parent);
		this.filter = search ;
	}
	
	public FormLayout createLayout(){
		// 615px for the main panel, a 1px gap, a centered 72px button column and an 8px margin, in
		// one growing row with content aligned to the top.
		return new FormLayout("615px, 1px, center:72px, 8px","top:default:grow") ;
	}
	
	public void setFilter(CardPanel search){
		this.filter = search ;
	}
	
	public JButton[] createButtons(){
		return null ;
	}
	
	public boolean hasExtraButtons(){
		return false ;
	}
	
	public boolean showNewButton(){
		return true ;
	}
	
	public boolean showListButton(){
		return true ;
	}
	
	public boolean showDeleteButton(){
		return true ;
	}
	
	public CardPanel getFilter(){
		return filter ;
	}

	/**
	 * The work area this panel reports to, under the names its callers use; each goes through
	 * setController so that a subclass's override is applied.
	 */
	public void setRecord(CardPanel workArea){
		setController(workArea);
	}

	/**
	 * Each alias above passes a CardPanel, so overload resolution picks this version; the aliases
	 * set the filter through the overridable setFilter and leave the controller field alone.
	 */
	public void setController(CardPanel workArea){
		setFilter(workArea);
	}

	public void setDataSource(CardPanel workArea){
		setController(workArea);
	}

	public CardPanel getDataSource(){
		return getFilter();
	}

	public void setCardPanel(CardPanel workArea){
		setController(workArea);
	}

	public void setParent(CardPanel workArea){
		setController(workArea);
	}

	public void setWorkArea(CardPanel workArea){
		setController(workArea);
	}

	public void bindContext(CardPanel workArea){
		setController(workArea);
	}

	public void setData(CardPanel workArea){
		setController(workArea);
	}
	
	public void setController(DatabaseRecord record){
		controller = record ;
	}
	
	public CardTablePanel getModel(){
		return this.parentPanel ;
	}
	
	private void addButtonListeners(Vector buttons,SelectionActionListener listener){
		for(int i=0;i<buttons.size();i++){
			((JButton)(buttons.elementAt(i))).addActionListener(listener);
		}
	}
	
	public DatabaseRecord getController(){
		return controller ;
	}
	
	public void onNewClicked(ActionEvent e){
		// Subclasses that keep the New button shown must override this.
		throw new RuntimeException("Please contact support,the new button is not functioning correctly") ;
	}
	
	public void onListClicked(ActionEvent event){
		this.parentPanel.showTable();
	}
	
	public void onDeleteClicked(ActionEvent event){
		// The filter must be set before Delete is clicked, or this call fails on null.
		this.getFilter().refresh() ;
		this.parentPanel.showTable() ;
	}
}

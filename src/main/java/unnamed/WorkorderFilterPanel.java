package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * Panel containing a list of workorders filtered by a date range and status type.
 *
 */
public class WorkorderFilterPanel extends JPanel {
  private WorkorderTablePanel table;
  
  JButton viewButton = new JButton();
  JButton newButton = new JButton();
  JButton deleteButton = new JButton();
  private WorkorderWorkarea navigator;
  
  /**
   * The date box lists the date ranges, and the status box "All" and the completion statuses.
   */
  OpaqueComboBox dateFilter = new OpaqueComboBox(FilterOptions.DATE_RANGES);
  OpaqueComboBox statusFilter = new OpaqueComboBox(DateRangeOptions.options);
  private FilterApplyListener filterListener;
  
  public WorkorderFilterPanel(WorkorderWorkarea navigator) {
    this.navigator = navigator;
    table = new WorkorderTablePanel();
    // The table calls back into this panel for refreshes.
    table.setRefresher(this);
    
    setLayout(new BorderLayout());

    JPanel p = new JPanel(); p.setLayout(new FlowLayout(FlowLayout.LEFT));
    p.add(new JLabel("Filters: "));
    
    // These default selections are set before the filter listener is attached, so they trigger no
    // reload.
    dateFilter.setSelectedItem("All entries");
    statusFilter.setSelectedItem("All");
    
    p.add(new JLabel("Date range"));
    p.add(dateFilter);
    p.add(new JLabel("Status Type"));
    p.add(statusFilter);
    p.setBackground(ColorPalette.lightBlue);
    add(p, BorderLayout.NORTH);
    
    add(table);
    
    table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    
    // create and initialize the buttons to appear on the right hand side of the panel
    Vector buttons = new Vector();
    buttons.add(viewButton);
    buttons.add(newButton);
    buttons.add(deleteButton);
    
    ButtonIcons.initButton(viewButton, "tabbedPanel/viewTabbedButton");
    ButtonIcons.initButton(newButton, "tabbedPanel/newTabbedButton");
    ButtonIcons.initButton(deleteButton, "tabbedPanel/deleteTabbedButton");
    
    JPanel buttonPanel = PanelFactory.createButtonPanel(buttons);
    add(buttonPanel, BorderLayout.EAST);
    
    // attach listeners for the buttons
    ToolbarActionListener6 listener = new ToolbarActionListener6(this);
    viewButton.addActionListener(listener);
    newButton.addActionListener(listener);
    deleteButton.addActionListener(listener);
    
    filterListener = new FilterApplyListener(this, table, this);

    dateFilter.addActionListener(filterListener);
    statusFilter.addActionListener(filterListener);
  }
  
  public void setVisible(boolean b) {
    super.setVisible(b);
    
    // Determine whether we want to refresh the data table based on whether we 
    // are making the panel visible and whether we are requiring that it is
    // refreshed
    if (!AppFlags.enabled && b)   
      table.refreshData();
  }
  
  /**
   * Reloads the saved filter preferences into the combo boxes and the table.
   */
  public void refreshFilters() {
    // The listeners are detached while the selections change, so setSelectedItem does not fire a
    // filter pass for each change.
    dateFilter.removeActionListener(filterListener);
    statusFilter.removeActionListener(filterListener);
    
    // get the users date filter preference and mark any default selection
    StringPair type = Settings.getSetting("workorderFilter.dateRange");
    StringPair type2 = Settings.getSetting("workorderTypeFilter.statusType");
    if (type != null)
      dateFilter.setSelectedItem(type.getSecond());
    
    if (type2 != null)
      statusFilter.setSelectedItem(type2.getSecond());
    
    // Either selection may be null if nothing is selected, and toString would then throw.
    table.loadPreference(dateFilter.getSelectedItem().toString());
    
    table.setStatusFilter(statusFilter.getSelectedItem().toString());
    
    // only refresh the data table while the panel is visible
    if ( isVisible() ) 
      table.refreshData();
    
    // The listeners are reattached only on normal completion; an exception above leaves the
    // filters without listeners.
    dateFilter.addActionListener(filterListener);
    statusFilter.addActionListener(filterListener);
  }
  
  private void openEntryTab() {
    navigator.selectCard("WorkorderEntry");
    navigator.updateView();
    navigator.resetWorkarea();
    navigator.showCard("WorkorderEntry");
  }
  
  void deleteSelected() {
    if (table.getSelectedRowCount() <= 0) {
      MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
      return;
    }
    
    // The dialog returns 1 for the declining choice, so the method returns early on that value.
    int result = DialogOwner.confirmWarning(table.getSelectedRowCount() == 1 ? "Are you sure you want to delete this entry ?" : "Are you sure you want to delete these entries ?");
    
    if (result == 1)
      return;
    
    // show that we're doing somethin
    setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
    
    try {
      // Rows are deleted one by one; a failure stops the loop, and earlier deletions stay in
      // place.
      int [] rows = table.getSelectedRows();
      
      for (int i = 0; i < rows.length; ++i)
        WorkorderRepository.deleteWorkorder(table.getWorkorderAt(rows[i]).getId());
    }
    catch (ReportException2 x) {
      Logger.logException(x);
      ErrorReporter.reportExceptionWithMessage("Error could not delete item from the database", x, false);
    }
    finally {
      // Runs even after a failure, so the table shows what was actually deleted.
      refreshFilters();
      setCursor(Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
    }
  }
  
  public boolean viewSelected() {
    if (table.getSelectedRow() < 0) {
      MessageDialogs.showMessage("You must first select which workorder to view", "No Workorder Selected");
      return false;
    }
    
     // show that we're doing something
      setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
    
    try {
      ReceiptRecord item = table.getSelectedWorkorder();
      // The entry panel is loaded before the tab is opened, so the tab opens showing this
      // workorder.
      navigator.getEntryPanel("WorkorderEntry").setWorkorder(item);
      openEntryTab();
      return true;
      
    }
    catch (ReportException2 x) {
      Logger.logException(x);
      ErrorReporter.reportExceptionWithMessage("Error loading information for workorder", x, false);
      return false;
    }
    finally {
      setCursor(Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
    }
  }
  
  void onNew(ActionEvent e) {
    setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR )); 
    
    navigator.getEntryPanel("WorkorderEntry").newWorkorder();
    openEntryTab();
    
    setCursor(Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR )); 
  }
  
  
  private TableModel createPrintModel() {
    // Only column 5 of the current table model is summarised; this depends on the column order.
    return TableModelFactory2.buildSummaryModel(TableModelUtils.getColumnValues(table.getTable().getModel(), 5));
  }
  
  /**
  * Function to print the workorders that are currently selected.  If 
  * no workorders are selected, a listing of all workorders is printed. 
  */
  public void printReceipts() {
      try {
        setCursor(Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ));
        
        // With no selection the whole list is printed instead of the chosen workorders.
        if (table.getSelectedWorkorders().size() == 0)
          printWorkorderListReport();
        else
          printWorkorderReport();
      }
      catch (AppException x) {
          Logger.logException(x);
          ErrorReporter.reportExceptionWithMessage("Error loading and/or printing the receipts", x, false);
      }
      finally {
          setCursor(Cursor.getPredefinedCursor( Cursor.DEFAULT_CURSOR ));
      }
  }
  
  /**
  * Displays the print preview for the given workorders.
  */
  private void printWorkorderReport() {
      try {
        ReportPreviewer.preview(this, ReportFiles.getReportFile("Workorders.xml"), new WorkorderTableModel2(table.getSelectedWorkorders(),
          Settings.getBooleanOrTrue("Printing.workorder.comments")));
      }
      catch (Exception x) {
        Logger.logException(x);
        ErrorReporter.reportException(x, false);
      }
  }
  
  /**
  * Displays the print preview for the workorder list.  
  */
  private void printWorkorderListReport() {
      try {
        ReportPreviewer.preview(this, ReportFiles.getReportFile("WorkorderListPrint.xml"), createPrintModel());
      }
      catch (Exception x) {
        Logger.logException(x);
        ErrorReporter.reportException(x, false);
      }
  }
}

package unnamed;

/**
 * Card-switch page pairing an entry list as its data panel with an employer handler as its table
 * panel. Both are created in the factory overrides, and reloadTable refreshes them in turn.
 */
public class ControllerPage extends CardSwitchPanel {
  private EntryListPanel4 detailsPanel;
  private EmployerActionHandler listPanel;

  public ControllerPage(TenantWorkArea workArea) {
    super(workArea);
  }

  @Override
  public TabbedPanel createDataPanel() {
    detailsPanel = new EntryListPanel4(this, getOwner());
    return detailsPanel;
  }

  @Override
  public void reloadTable() throws ReportException2 {
    // Both fields exist only after createDataPanel and createTablePanel have run.
    detailsPanel.reloadEntries();
    listPanel.refreshModel();
  }


  /**
   * The tenant area, told when the list of employers changed.
   */
  public TenantWorkArea getListPanel() {
    return getOwner();
  }

  @Override
  public TenantFormPanel createTablePanel() {
    listPanel = new EmployerActionHandler(this);
    return listPanel;
  }

}

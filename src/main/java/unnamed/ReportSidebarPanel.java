/*
 * Card panel that pairs an account table panel with a tabbed summary panel. The two factory
 * methods create and keep both panels, and refreshTable reloads only the ones that are visible.
 */
package unnamed;

public class ReportSidebarPanel extends CardTablePanel {
  private AccountTabPanel summaryPanel;
  private AccountPanel accountPanel;

  public ReportSidebarPanel(CardPanel parent) {
    super(parent);
    // Needs createDataPanel to have already assigned summaryPanel before this line runs.
    summaryPanel.setCardPanel(parent);
  }

  @Override
  public void setData(DatabaseRecord value) {
    // setData is not supported here and always throws.
    throw new AppException2("2105070334pm");
  }

  @Override
  public void showData(Object value) {
    summaryPanel.setAddressInfo((AddressInfo)value);
    super.showData(value);
  }

  @Override
  public void refreshTable() {
    // Each panel reloads only while it is visible.
    if (accountPanel.isVisible()) accountPanel.reload();
    if (summaryPanel.isVisible()) summaryPanel.refresh();
  }

  @Override
  public TabbedEntryPanel createDataPanel() {
    summaryPanel = new AccountTabPanel(this, getContext());
    return summaryPanel;
  }

  @Override
  public AbstractReportPanel createTablePanel() {
    accountPanel = new AccountPanel(this);
    return accountPanel;
  }
}

/*
 * Card panel that pairs an InsuranceListPanel table with an EntryListPanel detail view, both fed
 * the same Vector of policies. itemView is assigned only in createDataPanel, so the constructor's
 * setController call depends on the superclass having called it first. setItems updates both views
 * and switches to the table, while setItemsQuietly and updateItems leave the view unchanged.
 */
package unnamed;

import java.util.Vector;

public class InsurancesTab extends CardTablePanel {
  private EntryListPanel itemView;
  private InsuranceListPanel itemForm;
  private Vector items;

  public InsurancesTab(CardPanel context) {
    super(context);
    this.itemView.setController(context);
  }

  @Override
  public void setData(DatabaseRecord owner) {
    // Always throws AppException2, whatever record is passed.
    throw new AppException2("1207030521pm");
  }

  @Override
  public void showData(Object data) {
    super.showData(data);
    // The data passed in must be an InsurancePolicy, or the cast fails.
    this.itemView.showEntry((InsurancePolicy) data);
  }

  public void setItems(Vector items) {
    this.items = items;
    this.itemForm.setItems(items);
    this.itemView.setEntries(items);
    showTable();
  }

  /**
   * Same as setItems but without calling showTable; updateItems goes through this path.
   */
  public void setItemsQuietly(Vector items) {
    this.items = items;
    this.itemForm.setItems(items);
    this.itemView.setEntries(items);
  }

  @Override
  public TabbedEntryPanel createDataPanel() {
    this.itemView = new EntryListPanel(this, getContext());return this.itemView;
  }

  @Override
  public AbstractReportPanel createTablePanel() {
    this.itemForm = new InsuranceListPanel(this, getContext().getName());return this.itemForm;
  }

  /**
   * Copies the policy being edited into its list before the building is saved.
   */
  public void commitChanges() {
    if (isShowingData())
      this.itemView.onRefresh();
  }

  public void updateItems(Vector items) {
    setItemsQuietly(items);
  }

  public CardTablePanel getParentPanel() {
    return this;
  }
}

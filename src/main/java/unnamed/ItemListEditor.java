/*
 * Card panel editor that pairs an EntryListPanel3 data panel with a CategoryFilterOwner table
 * panel. The constructor uses model right after super(p), so it relies on createDataPanel having
 * set it by then. setItemsAndRefresh gives both panels the same Vector and switches to the table
 * when b is true. setData always throws.
 */
package unnamed;

import java.util.Vector;

public class ItemListEditor extends CardTablePanel {
  private EntryListPanel3 model;
  private CategoryFilterOwner view;
  private Vector items;

  public ItemListEditor(CardPanel p) {
    super(p);
    model.setCardPanel(p);
  }

  @Override
  public void setData(DatabaseRecord rec) {
    throw new AppException2("2207030557pm");
  }

  @Override
  public void showData(Object obj) {
    super.showData(obj);
    model.showEntry( (PaymentEntry) obj);
  }

  public void setItems(Vector items) {
    setItemsAndRefresh(items, true);
  }

  public void setItemsAndRefresh(Vector items, boolean b) {
    this.items = items;
    view.setItems(items);
    model.setItems(items);
    if (b)
      showTable();
  }

  @Override
  public TabbedEntryPanel createDataPanel() {
    model = new EntryListPanel3(this, getContext());
    return model;
  }

  @Override
  public AbstractReportPanel createTablePanel() {
    view = new CategoryFilterOwner(this, getContext().getName());
    return view;
  }
}

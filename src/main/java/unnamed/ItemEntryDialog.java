/*
 * Centred dialog around one InvoiceTableModel4 panel. createContentPanel creates itemPanel, which
 * selectItem, setVisible and getSelectedItems all use, so they rely on it having run first. Each
 * time the dialog is shown, the panel is prepared under a wait cursor.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Dialog for selecting item entries.
 */
public class ItemEntryDialog extends SaveCancelDialog {
  public static final String[] COLUMN_NAMES = new String[] {
    "Date", "Description", "Amount", "Account Entry"
  };
  private InvoiceTableModel4 itemPanel;

  @Override
  public String getSaveButtonKey() { return "dialogs/select"; }

  public ItemEntryDialog() {
    super(null);
    setSize(450, 225);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the 450x225 window; on a 1920x1080 screen this gives x = 960 - 225 = 735 and y = 540
    // - 112 = 428.
    setLocation((screenSize.width / 2) - (getWidth() / 2),
                (screenSize.height / 2) - (getHeight() / 2));
  }

  public void selectItem(int itemNumber) {
    itemPanel.setSelectedRow(itemNumber);
  }

  @Override
  public String getTitle2() {
    return "Item Entry Selection";
  }

  @Override
  public JPanel createContentPanel() {
    itemPanel = new InvoiceTableModel4(this);
    JPanel contentPane = new JPanel();
    contentPane.setLayout(new BorderLayout(5, 5));
    InvoiceTableModel4 table = itemPanel;
    contentPane.add(table);
    return contentPane;
  }

  @Override
  public void setVisible(boolean b) {
    if (b) {
      // Preparation runs only when the dialog is being shown, before super.setVisible displays it.
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      itemPanel.prepare();
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    super.setVisible(b);
  }

  /**
   * Returns the selected items.
   */
  public Vector getSelectedItems() {
    // The selection is whatever Vector installHeaderListener returns.
    return itemPanel.installHeaderListener();
  }
}

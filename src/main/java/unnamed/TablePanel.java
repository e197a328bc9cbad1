/*
 * Wraps an ImageLoadingPanel in a white BorderLayout panel and passes refreshes, item lists and
 * selection queries on to it.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JPanel;

public class TablePanel extends JPanel {
   private Vector items = new Vector();
   private ImageLoadingPanel table;

   public TablePanel(CardPanel owner) {
      this.table = new ImageLoadingPanel(owner);
      setBackground(Color.white);
      setLayout(new BorderLayout(0, 0));
      add(table);
   }

   public void refreshEntries() {
      table.refreshEntries();
   }

   public void refreshEntry(int row) {
      table.refreshEntry(row);
   }

   /**
    * Keeps the list and hands it to the inner panel; setImages is another name for this method.
    */
   public void setItems(Vector items) {
      this.items = items;
      table.setImages(items);
   }

   public int[] getSelectedRows() {
      return table.getSelectedIndices();
   }

   public int getSelectedCount() {
      return table.getSelectedCount();
   }

   public void setImages(Vector images) {
      setItems(images);
   }
}

/*
 * Marks an accounting entry list dirty whenever text is inserted into or removed from a watched
 * document. Events are skipped while the suppressed flag equals 1.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class DocumentChangeNotifier implements DocumentListener {
   AccountingEntryListArea target;
   private int suppressed = 0;

   public DocumentChangeNotifier(AccountingEntryListArea target) {
      this.target = target;
   }

   public void changedUpdate(DocumentEvent e) {
      throw new RuntimeException("Error, please call support");
   }

   public void insertUpdate(DocumentEvent e) {
      if (suppressed == 1) return;
      if (target != null)
         target.markDirty();
   }

   public void removeUpdate(DocumentEvent e) {
      if (suppressed == 1) return;
      target.markDirty();
   }
}

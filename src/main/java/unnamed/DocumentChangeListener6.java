/*
 * Forwards text insertions and removals in a Swing document to its CardPanel's refresh, unless
 * setMode(1) has switched that off; attribute-only changes throw AppException2 instead.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

  public class DocumentChangeListener6 implements
          DocumentListener {

  public int id = 0;
  public static int instanceCount = 0;
  CardPanel target;
  // mode 1 suppresses refreshes of the target
  private int suppressed = 0;

  public DocumentChangeListener6(CardPanel target) {
   this.setTarget(target);
   // The id is read from the shared counter before it is incremented, so the first listener gets 0
   // and the next gets 1.
   this.id = this.instanceCount++;
  }

  public void setMode(int mode) {
   suppressed = mode;
  }

  public void changedUpdate(DocumentEvent e) {
   throw new AppException2("Error, please call support");
  }

  public void insertUpdate(DocumentEvent e) {
   if (suppressed == 1) {
    return;
   }

   target.refresh();
  }

  public void removeUpdate(DocumentEvent e) {
   if (suppressed == 1) {
    return;
   }
   this.target.refresh();
  }

  public void setTarget(CardPanel target) {
   this.target = target;
  }
 }

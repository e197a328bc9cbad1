package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the web site when the link painted on the trial reminder is clicked.
 */
class DialogMouseListener extends MouseAdapter {
  /**
   * These are the link's bounds in the listened component's coordinates. They must match where the
   * link is painted.
   */
  private static final Rectangle LINK = new Rectangle(70, 168, 162, 16);
  final TrialReminderDialog dialog;

  DialogMouseListener(TrialReminderDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    if (LINK.contains(e.getPoint())) {
      try {
        WebBrowser.openInBrowser("http://www.rentkeeper.example");
      } catch (Exception ex) {
        Logger.logException(ex);
      }
    }
  }
}

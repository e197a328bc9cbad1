package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The main frame and small layout helpers shared by the panels and dialogs.
 */
public class PanelFactory {
  /**
   * This stays null until setMainFrame; getCenteredPoint() then falls back to (100, 100).
   */
  private static JFrame mainFrame;

  public static void setMainFrame(JFrame frame) {
    mainFrame = frame;
  }

  public static JFrame getMainFrame() {
    return mainFrame;
  }

  public static int percentOf(int done, int total) {
    // A zero total counts as done. 3 of 8 gives 37, because the result is truncated, not rounded.
    return total == 0 ? 100 : (int) (done * 100.0 / total);
  }

  /** Puts the component in the middle of the screen. */
  public static void centerComponent(Component c) {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension size = c.getSize();
    // Clamped at 0, so a window larger than the screen keeps its top-left corner visible.
    c.setLocation(Math.max(0, (screen.width - size.width) / 2), Math.max(0, (screen.height - size.height) / 2));
  }

  /** A location for a new dialog inside the main frame. */
  public static Point getCenteredPoint() {
    return getCenteredPoint(mainFrame);
  }

  /** A location for a new dialog inside the window holding the component. */
  public static Point getCenteredPoint(Component c) {
    Window w = c == null ? null : (c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c));
    // With no window, or one not on screen (getLocationOnScreen would throw), the fixed point
    // (100, 100) is used.
    if (w == null || !w.isShowing())
      return new Point(100, 100);
    Point p = w.getLocationOnScreen();
    // An eighth in from the corner: an 800x600 frame at (0,0) gives (100, 75).
    return new Point(p.x + w.getWidth() / 8, p.y + w.getHeight() / 8);
  }

  /** The buttons stacked in a column, each as wide as the widest. */
  public static JPanel createButtonPanel(Vector buttons) {
    // Zero rows means any number of buttons fit in one column, with 4px between them.
    JPanel column = new JPanel(new GridLayout(0, 1, 0, 4));
    column.setOpaque(false);
    for (int i = 0; i < buttons.size(); i++)
      column.add((Component) buttons.get(i));
    JPanel panel = new JPanel(new java.awt.BorderLayout());
    panel.setOpaque(false);
    panel.setBorder(javax.swing.BorderFactory.createEmptyBorder(4, 4, 4, 4));
    // NORTH keeps the buttons at their preferred height instead of stretching them.
    panel.add(column, java.awt.BorderLayout.NORTH);
    return panel;
  }

  /** As createButtonPanel, with taller buttons. */
  public static JPanel createLargeButtonPanel(Vector buttons) {
    for (int i = 0; i < buttons.size(); i++) {
      // Items that are not buttons keep their size.
      if (buttons.get(i) instanceof JButton) {
        JButton b = (JButton) buttons.get(i);
        // The height is fixed at 40 and the width is at least 90.
        b.setPreferredSize(new Dimension(Math.max(b.getPreferredSize().width, 90), 40));
      }
    }
    return createButtonPanel(buttons);
  }
}

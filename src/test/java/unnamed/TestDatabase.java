package unnamed;

import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Starts the program's database once per test run, as the start does, in the tests' working
 * directory (target/test-run), so every test works on a new database there.
 */
public class TestDatabase {
  private static boolean started;

  /** A progress listener that shows nothing, for the program's long tasks. */
  static final ProgressListener QUIET = new ProgressListener() {
    public void updateProgress(int percent, String message) {}
    public void updateProgressFraction(int done, int total, String message) {}
    public void updateSubProgress(int percent, String message) {}
    public void showDetails(String title, String message) {}
  };

  public static synchronized void open() throws Exception {
    if (started)
      return;
    delete(new File(DatabaseUpgrader.databaseLocation));
    new File(FileUtils.dataDirectory).mkdirs();
    DatabaseManager.initialize(QUIET);
    SortedItemList.flushAll();
    Settings.reload();
    started = true;
  }

  private static void delete(File file) {
    File[] children = file.listFiles();
    if (children != null)
      for (File child : children)
        delete(child);
    file.delete();
  }

  /** Presses the first button (OK) of the next dialog that shows, as a user would. */
  static void pressOkOnNextDialog() {
    new Thread() {
      public void run() {
        for (int i = 0; i < 200; i++) {
          for (Window window : Window.getWindows())
            if (window instanceof JDialog && window.isShowing()) {
              final JButton ok = TenantTest.find((JDialog) window, JButton.class);
              try {
                // an option dialog clears its answer when its shown event comes: let it come first
                Thread.sleep(500);
              } catch (InterruptedException e) {
                return;
              }
              SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  ok.doClick();
                }
              });
              return;
            }
          try {
            Thread.sleep(50);
          } catch (InterruptedException e) {
            return;
          }
        }
      }
    }.start();
  }
}

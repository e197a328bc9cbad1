package unnamed;

import java.io.File;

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

  /**
   * Does its work only on the first call. It is synchronized so that two callers cannot build the
   * database at once.
   */
  public static synchronized void open() throws Exception {
    if (started)
      return;
    delete(new File(DatabaseUpgrader.databaseLocation));
    new File(FileUtils.dataDirectory).mkdirs();
    DatabaseManager.initialize(QUIET);
    SortedItemList.flushAll();
    Settings.reload();
    // Set only after every step succeeds, so a failed start is tried again in full on the next
    // call.
    started = true;
  }

  /**
   * Deletes children first, because File.delete fails on a folder that is not empty. A missing
   * file has null children, and a failed delete is ignored.
   */
  private static void delete(File file) {
    File[] children = file.listFiles();
    if (children != null)
      for (File child : children)
        delete(child);
    file.delete();
  }
}

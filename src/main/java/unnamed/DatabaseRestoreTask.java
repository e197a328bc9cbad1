/*
 * Restores the database from a chosen backup file inside a progress dialog. It shuts the database
 * down, restores the files, starts the database again, flushes cached sorted lists and refreshes
 * the main panel's lists, reporting progress at fixed percentages. The finally block resets the
 * wait cursor whatever the outcome.
 */
package unnamed;

import java.awt.Cursor;
import java.io.File;

class DatabaseRestoreTask extends ProgressDialog {

  final File backupFile;
  final DatabaseBackupPanel panel;

  DatabaseRestoreTask(DatabaseBackupPanel panel1, String title, String description, File file2) {
    super(title, description);
    panel = panel1;
    backupFile = file2;
  }

  @Override
  public boolean runTask(ProgressListener progressListener)
  {
    try {
      try {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        progressListener.updateProgress(10, "Closing current database");
        DatabaseManager.shutdown();

        progressListener.updateProgress(25, "Restoring database files");
        // The restore result only decides the return value. Restart, cache flush and list refresh
        // still run when it is false.
        boolean backupStatus = BackupUtil.restoreBackup(backupFile);

        progressListener.updateProgress(50, "Starting database");
        DatabaseManager.initialize(progressListener);

        progressListener.updateProgress(80, "Caching...");
        SortedItemList.flushAll();

        progressListener.updateProgress(90, "Resetting...");
        MainPanel.getInstance().refreshLists();

        progressListener.updateProgress(100, "Database restored");
        if (backupStatus) {
          return true;
        } else {
          return false;
        }
      } catch (Exception ex) {
        Logger.logException(ex);
        // The exception message is stored in the panel's errorDetail field before false is
        // returned.
        panel.errorDetail = ex.getMessage();
        progressListener.updateProgress(100, "Error restoring database");
        return false;
      }
    } finally {
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }

}

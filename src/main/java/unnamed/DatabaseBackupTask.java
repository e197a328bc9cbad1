/*
 * Progress dialog task that backs up the database to the given file. It repairs duplicate tenant
 * units, shuts the database down, writes the backup and verifies it, reporting progress along the
 * way. On failure, the exception's message goes into the holder panel's errorDetail and progress
 * shows 100 with an error text. setProgress then gets 1, 2 or 3 depending on which exception kind
 * was caught.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.awt.Cursor;

class DatabaseBackupTask extends ProgressDialog
{
	final DatabaseBackupPanel holder;
	final File backupFile;

	DatabaseBackupTask(DatabaseBackupPanel holder, String title, String message,
			File file)
	{
		super(title, message);
		this.holder = holder;
		backupFile = file;
	}

	@Override
	public boolean runTask(ProgressListener progressListener)
	{
		try
		{
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			progressListener.updateProgress(
					40,
					"Compressing current database (this may take a few moments...)");

			DatabaseManager.fixDuplicateTenantUnits();

			progressListener.updateProgress(40, "Closing current database");
			// The database is shut down before createBackup reads its files, and verification only
			// follows a completed backup.
			DatabaseManager.shutdown();

			progressListener.updateProgress(50, "Saving database files");
			BackupUtil.createBackup(backupFile);

			progressListener.updateProgress(75, "Database backed up");

			progressListener.updateProgress(85,
					"Verifying Backed up Database File");

			BackupUtil.verifyBackup(backupFile);
			progressListener.updateProgress(100,
					"Backed up Database File verified");
			return true;
		}
		catch (IOException e)
		{
			Logger.logException(e);
			holder.errorDetail = e.getMessage();
			progressListener.updateProgress(100, "Error backing up database");
			setProgress(1);
			return false;
		}
		catch (ReportException4 e)
		{
			Logger.logException(e);
			holder.errorDetail = e.getMessage();
			progressListener.updateProgress(100, "Error backing up database");
			setProgress(1);
			return false;
		}
		catch (WrappedException l)
		{
			Logger.logException(l);
			holder.errorDetail = l.getMessage();
			progressListener.updateProgress(100, "Error backing up database");
			setProgress(3);
			return false;
		}
		catch (Exception e)
		{
			Logger.logException(e);
			holder.errorDetail = e.getMessage();
			progressListener.updateProgress(100, "Error backing up database");
			setProgress(2);
			return false;
		}
		finally
		{
			// The wait cursor is restored on success and on every failure path alike.
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
}

/*
 * Shows file choosers for picking a target file for a database backup and a backup file to
 * restore. Each returns the chosen file, or null when the user cancels or closes the dialog.
 */
package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class FileDialogs {
	public static File chooseBackupFile(String defaultDir, Component component) {
		JFileChooser jfc = new JFileChooser(defaultDir);
		jfc.setDialogTitle("Backup Database");
		if (jfc.showSaveDialog(component) == JFileChooser.APPROVE_OPTION) {
			return jfc.getSelectedFile();
		}
		return null;
	}

	public static File chooseRestoreFile(String defaultDir, Component component) {
		JFileChooser dialog = new JFileChooser(defaultDir);
		dialog.setDialogType(javax.swing.JFileChooser.OPEN_DIALOG);
		dialog.setFileSelectionMode(javax.swing.JFileChooser.FILES_ONLY);
		dialog.setDialogTitle("Restore Database");
		// The restore dialog lists only files matching the backup extension filter, and
		// directories cannot be chosen.
		dialog.setFileFilter(new ExtensionFileFilter("ran", "Database Backup File"));
		if (dialog.showDialog(component, "Restore") == JFileChooser.APPROVE_OPTION) {
			return dialog.getSelectedFile();
		}
		return null;
	}
}

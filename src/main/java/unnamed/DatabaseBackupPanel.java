/*
 * Form for backing up the database to a file and restoring it from one. Each side has a path
 * field, a Browse button and an action button, and all four buttons share one
 * DatabaseBackupActionListener. An empty path field makes the action button fall back to the file
 * chooser; a chosen file is written back into its field and used at once. Both operations run a
 * ProgressDialog task and spin, with a wait cursor shown, until it reports completion, then show a
 * result message built from the dialog's state and errorDetail.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;

public class DatabaseBackupPanel extends JPanel {

    /**
     * Text appended to restore and backup failure messages; it starts empty, so those messages
     * show only their generic line until something sets it.
     */
    String errorDetail = "";
    /**
     * Columns are the label, a 500px path field and two 65px buttons, separated by 4dlu gaps; the
     * builder appends rows as fields are added.
     */
    private FormLayout layout = new FormLayout("right:max(75dlu;p), 4dlu, 500px, 4dlu, 65px, 4dlu, 65px, 4dlu", "");
    JButton backupBrowseButton = new JButton("Browse");
    JButton backupSaveButton = new JButton("Save");
    JButton restoreBrowseButton = new JButton("Browse");
    JButton restoreButton = new JButton("Restore");
    private ContextMenuTextField backupPathField = new ContextMenuTextField();
    private ContextMenuTextField restorePathField = new ContextMenuTextField();

    public DatabaseBackupPanel() {
        ButtonIcons.initButton(backupBrowseButton, "extraWorkArea/browse");
        ButtonIcons.initButton(backupSaveButton, "save");
        ButtonIcons.initButton(restoreBrowseButton, "extraWorkArea/browse");
        ButtonIcons.initButton(restoreButton, "extraWorkArea/restore");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.appendSeparator("Backup Database");
        builder.append("Backup to", backupPathField, backupBrowseButton, backupSaveButton);
        builder.appendSeparator("Restore Database Backup");
        builder.append("Restore from", restorePathField, restoreBrowseButton, restoreButton);
        this.setLayout(new BorderLayout(0, 0));
        JPanel panel = builder.getPanel();
        panel.setBackground(ColorPalette.lightBlue);
        add(panel);
        DatabaseBackupActionListener listener = new DatabaseBackupActionListener(this);
        backupBrowseButton.addActionListener(listener);
        backupSaveButton.addActionListener(listener);
        restoreBrowseButton.addActionListener(listener);
        restoreButton.addActionListener(listener);
    }

    void restoreFromField() {
        if (StringUtil.isEmpty(restorePathField.getText())) {
            browseRestoreFile();
            return;
        }
        restoreDatabase(new File(restorePathField.getText()));
    }

    void browseRestoreFile() {
        File selectedFile = FileDialogs.chooseRestoreFile(restorePathField.getText(), this);

        if (selectedFile == null) {
            return;
        }

        // As on the backup side, the chosen path stays in the field so a later Restore click can
        // reuse it.
        restorePathField.setText(selectedFile.getAbsolutePath());
        restoreDatabase(selectedFile);
    }

    public void restoreDatabase(File dbFile) {
        // Both checks stop before the confirmation dialog, so a missing file or a directory never
        // starts the restore task.
        if (!dbFile.exists()) {
            MessageDialogs.showMessage("The file you have selected does not exist.\nThe database restore has been cancel", "Database Restored Error");
            return;
        }
        else if (dbFile.isDirectory()) {
            MessageDialogs.showMessage("The file you have selected is a directory and not a file.\nThe database restore has been cancel", "Database Restored Error");
            return;
        }

        // confirm the restore
        int result = MessageDialogs.showConfirmWithLabels("Are you sure you want to restore your database?\n\n" +
                "Please note that the restored database\nwill overwrite your current database.\n\n", "Confirm Database Restore", "Yes", "No");
        // Only 0, the first label "Yes", proceeds; any other result returns without restoring.
        if (result != 0) {
            return;
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        ProgressDialog progress = new DatabaseRestoreTask(DatabaseBackupPanel.this, "Restore Database Progress", "Restoring Database", dbFile);

        progress.setVisible(true);

        // Wait until the progress view has completed.
        while (!progress.isComplete()) {
            // Thread.yield spins on the calling thread, so the cursor reset and result message
            // below run only once isComplete is true.
            Thread.yield();
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        if (progress.isSuccessful()) {
            MessageDialogs.showCheckmarkMessage("Database successfully restored.", "Database Restored");
        }
        else {
            MessageDialogs.showMessage("Error restoring the backup database file." +
                    "\n" + errorDetail, "Error Restoring Backup Database");
        }
    }

    public void backupDatabase(File selectedFile) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        ProgressDialog progress = new DatabaseBackupTask(DatabaseBackupPanel.this, "Backup Database Progress", "Backing Up Database", selectedFile);

        progress.setVisible(true);

        // Wait until the progress view has completed.
        while (!progress.isComplete()) {
            Thread.yield();
        }

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        if (progress.isSuccessful()) {
            MessageDialogs.showCheckmarkMessage("Database successfully backed up.", "Database Backed Up");
        }
        else if (progress.getProgress() == 1) {
            MessageDialogs.showMessage("RentKeeper was not able to backup your database because the location:\n" + selectedFile +
                    "\n" + "is invalid.", "Error Backing up Database");
        }
        else if (progress.getProgress() == 3) {
            MessageDialogs.showMessage("There was an error verifying your backed up database file.\n" +
                    "The backed up database file is corrupted. Please try again.\n\n" +
                            "If this issue persists contact RentKeeper Support.", "Error Backing up Database");
        }
        else if (progress.getProgress() == 1) {
            MessageDialogs.showMessage("There was an error backing up your backup database file:\n" + errorDetail, "Error Backing up Database");
        }
        else if (progress.getProgress() == 2) {
            ErrorReporter.showErrorDialog("4565546855pm - Error backing up the backup database file.\n" + errorDetail, false);
        }
    }

    /**
     * Adds ".ran" unless the path already ends with it, case-sensitively: "backup" becomes
     * "backup.ran", "backup.ran" stays, and "backup.RAN" becomes "backup.RAN.ran".
     */
    private String appendExtension(String path) {
        if (path.endsWith(".ran")) {
            return path;
        }
        return path + ".ran";
    }

    void backupFromField() {
        if (StringUtil.isEmpty(backupPathField.getText())) {
            browseBackupFile();
            return;
        }
        // The typed path gets the extension before the backup, but the field keeps the text as
        // typed.
        backupDatabase(new File(appendExtension(backupPathField.getText())));
    }

    void browseBackupFile() {
        File selectedFile = FileDialogs.chooseBackupFile(appendExtension(backupPathField.getText()), this);

        if (selectedFile == null) {
            // user cancelled
            return;
        }

        // The chooser may return a name without the extension, so it is added here before the path
        // is shown and used.
        if (!selectedFile.getName().endsWith(".ran")) {
            selectedFile = new File(appendExtension(selectedFile.getAbsolutePath()));
        }

        // Writing the final path back lets a later Save click reuse it through backupFromField
        // without browsing again.
        backupPathField.setText(selectedFile.getAbsolutePath());

        backupDatabase(selectedFile);
    }

}

/*
 * Routes clicks from the four backup and restore buttons of a DatabaseBackupPanel to the matching
 * panel method, comparing the event source by identity with the panel's button fields.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the backup and restore buttons' clicks to the database panel.
 */
class DatabaseBackupActionListener implements ActionListener {
    final DatabaseBackupPanel owner;

    DatabaseBackupActionListener(DatabaseBackupPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        // Events from any other source fall through every branch and do nothing.
        Object source = e.getSource();
        if (source == owner.backupBrowseButton) {
            owner.browseBackupFile();
        } else if (source == owner.backupSaveButton) {
            owner.backupFromField();
        } else if (source == owner.restoreBrowseButton) {
            owner.browseRestoreFile();
        } else if (source == owner.restoreButton) {
            owner.restoreFromField();
        }
    }
}

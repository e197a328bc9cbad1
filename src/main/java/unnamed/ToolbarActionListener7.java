/*
 * Routes button clicks from a database backup panel to its handlers by comparing the event source
 * with the owner's backup browse, backup save, restore browse and restore buttons; clicks from any
 * other source are ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener7 implements ActionListener
{
    final DatabaseBackupPanel owner;

    ToolbarActionListener7(DatabaseBackupPanel dbpanel)
    {
        owner = dbpanel;
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        if (source == owner.backupBrowseButton)
            owner.browseBackupFile();
        else if (source == owner.backupSaveButton)
            owner.backupFromField();
        else if (source == owner.restoreBrowseButton)
            owner.browseRestoreFile();
        else if (source == owner.restoreButton)
            owner.restoreFromField();
    }
}

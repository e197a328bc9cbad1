/*
 * Opens Swing file choosers for choosing a QIF file to export to or import from. Each chooser
 * starts in the given directory path. Each method returns the selected File, or null when the
 * dialog ends with anything other than approval.
 */
package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class QifFileChooser
{

    public static File chooseExportFile(String filePath, Component component)
    {
        JFileChooser chooser = new JFileChooser(filePath);
        chooser.setDialogTitle("Export To QIF File");
        // This is a save dialog, so the returned file may not exist yet. No extension filter is
        // set for export.
        int choiceMade = chooser.showSaveDialog(component);
        if (choiceMade == JFileChooser.APPROVE_OPTION)
        {
            return chooser.getSelectedFile();
        }
        return null;
    }

    /**
     * Asks which QIF file to import from.
     *
     * @return a file object if selected, null otherwise.
     */
    public static File chooseImportFile(String filePath, Component component)
    {
        JFileChooser chooser = new JFileChooser(filePath);
        chooser.setDialogType(JFileChooser.OPEN_DIALOG);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setDialogTitle("Import From QIF File");
        // Only files with the qif extension are listed, and FILES_ONLY above keeps directories
        // from being returned.
        chooser.setFileFilter(new ExtensionFileFilter("qif", "QIF File Format"));
        int choiceMade = chooser.showDialog(component, "Import");
        if (choiceMade == JFileChooser.APPROVE_OPTION)
        {
            return chooser.getSelectedFile();
        }
        return null;
    }
}

/*
 * Shows an ImageFileChooser2 dialog titled Find Image File with an Add button and returns the
 * chosen files. It returns null when the dialog ends without approval, so callers must check for
 * null. The one-argument form passes a null action key.
 */
package unnamed;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class ImageFileChooser {

    public ImageFileChooser() {
    }

    public static File[] chooseImageFiles(Component invoker) {
        return chooseImageFiles(null, invoker);
    }

    public static File[] chooseImageFiles(String actionKey, Component invoker) {
        ImageFileChooser2 ifc = new ImageFileChooser2(actionKey);
        ifc.setDialogTitle("Find Image File");
        int displayMode = ifc.showDialog(invoker, "Add");

        if (JFileChooser.APPROVE_OPTION == displayMode) {
            return ifc.getSelectedFiles();
        }

        return null;
    }

}

/*
 * Opens a multi-select file dialog filtered to the listed image extensions. Its preview panel is
 * both the accessory and a property listener, so it receives the chooser's property change events.
 */
package unnamed;

import javax.swing.JFileChooser;

public class ImageFileChooser2 extends JFileChooser {

    public static final String[] IMAGE_EXTENSIONS = new String[] {
        ".jpg", ".jpeg", ".gif", ".JPG", ".JPEG", "GIF"
    };

    public ImageFileChooser2(String dir) {
        super(dir);

        setFileSelectionMode(JFileChooser.FILES_ONLY);
        setDialogType(JFileChooser.OPEN_DIALOG);
        setMultiSelectionEnabled(true);
        setFileFilter(new ExtensionFileFilter(IMAGE_EXTENSIONS, "Image File"));
        
        ImagePreviewPanel preview = new ImagePreviewPanel(this);
        setAccessory(preview);
        addPropertyChangeListener(preview);
    }
}

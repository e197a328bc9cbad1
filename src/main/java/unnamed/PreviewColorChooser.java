package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A color chooser showing only its first panel, with a plain panel whose background follows the
 * selected color.
 */
public class PreviewColorChooser extends JColorChooser 
    implements ChangeListener
{
    private JPanel previewPanel;
    
    // Stores the original panels
    AbstractColorChooserPanel [] chooserPanels = getChooserPanels();

    public PreviewColorChooser ()
    {

        // Remove all chooser panels except the first one
        for (int i=chooserPanels.length-1; i>0; i--)
           removeChooserPanel(chooserPanels[i]);

        // Create the Preview Panel
        previewPanel = new JPanel ();
        previewPanel.setSize(249,53);
        previewPanel.setPreferredSize(new Dimension(249,53));

        // Add listener to the selectionModel
        this.getSelectionModel().addChangeListener(this);

        // Add the Preview Panel to our JColorChooser
        this.setPreviewPanel(previewPanel);

        // Add a new title
        this.setBorder(BorderFactory.createTitledBorder("Choose Color"));
    }

    public void stateChanged(ChangeEvent ce)
    {
        // Change the preview panel's color
        Color selectedColor = getColor();

        previewPanel.setBackground(selectedColor);
    }
}

package unnamed;

import javax.swing.JComboBox;

/**
 * JComboBox subclass with a transparent background.
 */
public class OpaqueComboBox extends JComboBox
{
    /**
     * Creates an array-based combo box with transparent background.
     * @param items the items
     */
    public OpaqueComboBox(Object[] items)
    {
        super(items);
        // Not opaque, so the parent's background shows through behind the combo box.
        setOpaque(false);
    }
    
    /**
     * Creates a combo box with transparent background.
     */
    public OpaqueComboBox()
    {
        setOpaque(false);
    }

}

package unnamed;

import javax.swing.JComboBox;

/**
 * Displays a choice box of payment frequencies.
 */
public class ItemComboBox extends JComboBox
{

    public ItemComboBox()
    {
        this(false);
    }

    /**
     * Creates the item selector.
     */
    public ItemComboBox(boolean selectFirst)
    {
        super(PaymentFrequencies.getFrequencyNames());
        this.setEditable(false);
        this.setMaximumRowCount(15);
        setSelectedIndex(4);
    }

    public String getSelectedValue()
    {
        return getSelectedItem().toString();
    }
}

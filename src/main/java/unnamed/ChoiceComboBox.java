package unnamed;

import javax.swing.JComboBox;

public class ChoiceComboBox extends JComboBox {

  /**
   * Creates a new <code>ChoiceComboBox</code> instance.
   * 
   */
  public ChoiceComboBox() {
    super(ChoiceList.getChoices());
    setMaximumRowCount(15);
    setEditable(false);
    // Starts on the ninth choice, so ChoiceList must supply at least nine entries or this throws.
    setSelectedIndex(8);
  }

  /**
   * Gets the chosenIndex attribute of the ChoiceComboBox object
   * 
   * @return The chosenIndex value
   */
  public int getChosenIndex() {
    return getSelectedIndex();
  }

}

package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Responds to combo selection changes on the date format
 * combo box by updating the example label.
 */
class ComboSelectionListener8 implements ActionListener {

    // The date format panel this listener applies to.
    final DateFormatPanel owner;

    /**
     * Create combo selection listener.
     */
    ComboSelectionListener8(DateFormatPanel owner) {
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        // Parse the pattern and display the example in the label.
        final String pattern = owner.dateFormatBox.getSelectedItem().toString();
        // getSelectedItem returns null when nothing is selected, and the toString above would then
        // throw.
        owner.exampleLabel.setText(
                DateUtils.parsePatternExample(pattern));
    }
}

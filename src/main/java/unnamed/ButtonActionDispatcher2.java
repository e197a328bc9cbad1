package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Main button handler.
 */
class ButtonActionDispatcher2 implements ActionListener {
    // the panel this action listener belongs to
    final ListEditPanel owner;

    /**
     * Create the button handler for this owner.
     *
     * @param owner the panel whose buttons are handled.
     */
    ButtonActionDispatcher2(ListEditPanel owner) {
        this.owner = owner;
    }

    /**
     * Handle button actions.
     *
     * @param e the action event.
     */
    public void actionPerformed(ActionEvent e) {
        final Object source = e.getSource();
        //load button
        if (source == owner.loadButton) {
            // Each button calls the owner method that the code lists for it, whatever the method
            // names suggest: load calls editItem and edit calls removeItem.
            owner.editItem();
        }
        //remove button
        else if (source == owner.removeButton) {
            owner.deleteItems();
        }
        //edit button
        else if (source == owner.editButton) {
            owner.removeItem();
        }
        //new button
        else if (source == owner.newButton) {
            owner.addItem();
        }
    }
}

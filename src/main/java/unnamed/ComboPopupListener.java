package unnamed;

/**
 * Shows the cut/copy/paste menu of an editable combo box on the popup trigger.
 */
class ComboPopupListener extends PopupMouseAdapter {

    ComboPopupListener(EditableComboBox owner) {
        // Reads the owner's popup menu at construction, so that menu must already exist.
        super(owner.popupMenu);
    }
}

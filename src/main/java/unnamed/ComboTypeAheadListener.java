/*
 * Gives an editable combo box type-ahead. After a letter, digit or space key is released, it reads
 * the editor text up to the caret and selects the first item whose text starts with it, ignoring
 * case.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ComboTypeAheadListener extends KeyAdapter {

    final EditableComboBox owner;

    ComboTypeAheadListener(EditableComboBox owner) {
        this.owner = owner;
    }

    @Override
    public void keyReleased(KeyEvent ev) {
        char ch = ev.getKeyChar();
        // Backspace, arrows and other non-character keys leave the selection alone.
        if (!(Character.isLetterOrDigit(ch) || Character.isSpaceChar(ch))) {
            return;
        }
        owner.caretPosition = owner.editorField.getCaretPosition();
        String text = "";
        try {
            // If reading the text fails, it stays empty; every string starts with "", so item 0
            // gets selected.
            text = owner.editorField.getText(0, owner.caretPosition);
        }
        catch (Exception ex) {
            ErrorLog.logException(ex);
        }
        int count = owner.getItemCount();
        // Items are scanned in order, so with "Main St" and "Maple Ave" the prefix "ma" picks
        // whichever of the two is listed first.
        for (int i = 0; i < count; i++) {
            Object item = owner.getItemAt(i);
            String itemText = item.toString().toLowerCase();
            if (itemText.startsWith(text.toLowerCase())) {
                owner.setSelectedIndexAndText(i);
                return;
            }
        }
    }
}

/*
 * Routes the clipboard commands from an edit menu to the owning EditableComboBox's editor field.
 * The action command text picks the operation ("Copy", "Cut", "Paste", "Select All"), and any
 * other command is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditActionListener
        implements ActionListener {
    final EditableComboBox owner;

    EditActionListener(EditableComboBox comboBox) {
        super();
        owner = comboBox;
    }

    public void actionPerformed(ActionEvent e) {
        if ("Copy".equals(e.getActionCommand())) {
            owner.editorField.copy();
        } else if ("Cut".equals(e.getActionCommand())) {
            owner.editorField.cut();
        } else if ("Paste".equals(e.getActionCommand())) {
            owner.editorField.paste();
        } else if ("Select All".equals(e.getActionCommand())) {
            owner.editorField.selectAll();
        }
    }
}

/*
 * Appends addresses picked in an EmailSelectDialog to a text field, separating them from any text
 * already there with a comma; a cancelled dialog leaves the field unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JComponent;

class AppendSelectionListener implements ActionListener {
    private JComponent parent;
    private ContextMenuTextField textField;
    final SendEmailDialog owner;

    public AppendSelectionListener(SendEmailDialog owner, JComponent parent, ContextMenuTextField textField) {
        this.owner = owner;
        this.parent = parent;
        this.textField = textField;
    }

    public void actionPerformed(ActionEvent event) {
        // The dialog is placed at the centre point computed for the parent component.
        EmailSelectDialog dialog = new EmailSelectDialog(PanelFactory.getCenteredPoint(parent));
        dialog.setVisible(true);
        if (!dialog.isCanceled()) {
            ArrayList addressList = dialog.getSelectedAddresses();
            String foundAddresses = textField.getText();
            String emailString = (! StringUtil.isEmpty(textField.getText())) && (addressList.size() > 0) ? ", " : "";
            foundAddresses += emailString;
            foundAddresses += EmailSender.joinList(addressList);
            textField.setText(foundAddresses);
        }
        // Disposed whether or not the dialog was cancelled.
        dialog.dispose();
    }
}

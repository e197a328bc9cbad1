/*
 * Builds a form with user name, current, new and confirm password fields plus Save and Cancel
 * buttons, and stores the credentials through UsernamePasswordDao. initLayout loads the stored
 * user name and clears every password field. Both reset and a successful save call it. Save and
 * Cancel share one DualButtonListener built with this panel.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Preferences card that sets the user name and password asked for at start-up. An empty user
 * name and password turn the login off.
 */
public class ChangePasswordPanel extends JPanel
{
    JButton saveButton = new JButton("Save");
    JButton cancelButton = new JButton("Cancel");
    private ContextMenuTextField usernameField = new ContextMenuTextField();
    private ContextMenuPasswordField currentPasswordField = new ContextMenuPasswordField();
    private ContextMenuPasswordField newPasswordField = new ContextMenuPasswordField();
    private ContextMenuPasswordField confirmPasswordField = new ContextMenuPasswordField();

    public ChangePasswordPanel()
    {
        // The columns are right-aligned labels at least 120 pixels wide, a 4 pixel gap, 180 pixel
        // fields and a growing filler. Rows are added by append.
        FormLayout layout = new FormLayout("right:max(120px;p), 4px, 180px, 10px:grow", "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.append("User name", usernameField);
        builder.nextLine();
        builder.append("Current password", currentPasswordField);
        builder.nextLine();
        builder.append("New password", newPasswordField);
        builder.nextLine();
        builder.append("Confirm password", confirmPasswordField);
        builder.nextLine();
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        buttons.setBackground(ColorPalette.lightBlue);
        buttons.add(saveButton);
        buttons.add(cancelButton);
        // The empty label places the buttons in the field column under the password fields.
        builder.append("", buttons);
        JPanel form = builder.getPanel();
        form.setBackground(ColorPalette.lightBlue);
        setLayout(new BorderLayout());
        setBackground(ColorPalette.lightBlue);
        add(form, BorderLayout.NORTH);

        DualButtonListener listener = new DualButtonListener(this);
        saveButton.addActionListener(listener);
        cancelButton.addActionListener(listener);
    }

    /**
     * Shows the stored user name with empty password fields.
     */
    public void initLayout()
    {
        try
        {
            String username = UsernamePasswordDao.getUsername();
            // A null name shows as an empty field. After a load error, the password fields are
            // still cleared.
            usernameField.setText(username == null ? "" : username);
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error loading the user name from the database", e, false);
        }
        currentPasswordField.setText("");
        newPasswordField.setText("");
        confirmPasswordField.setText("");
    }

    public void reset()
    {
        initLayout();
    }

    public void save()
    {
        // The checks run in order: new and confirm must match, then the current password if one is
        // stored, and only then the save. Two empty new fields match, so an empty password is
        // saved.
        String newPassword = new String(newPasswordField.getPassword());
        if (!newPassword.equals(new String(confirmPasswordField.getPassword())))
        {
            MessageDialogs.showMessage("The new password and its confirmation do not match.",
                    "Password not changed");
            return;
        }
        try
        {
            String stored = UsernamePasswordDao.getPassword();
            // When no password is stored, the current password field is not checked at all, e.g.
            // on first use anything typed there is ignored.
            if (StringUtil.hasText(stored)
                    && !stored.equals(new String(currentPasswordField.getPassword())))
            {
                MessageDialogs.showMessage("The current password is not correct.",
                        "Password not changed");
                return;
            }
            // The user name is trimmed, but the new password is saved exactly as typed.
            UsernamePasswordDao.updateCredentials(usernameField.getText().trim(), newPassword);
            MessageDialogs.showCheckmarkMessage("The user name and password have been saved.",
                    "Password changed");
            // Reloading after the save clears all password fields and shows the stored name.
            initLayout();
        }
        catch (ReportException2 e)
        {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error saving the password to the database", e, false);
        }
    }
}

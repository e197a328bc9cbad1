/*
 * Shows a prompt over the given frame asking whether to back up the database now, with a checkbox
 * for not showing the prompt again. The SaveCancelDialog superclass builds the dialog from the
 * hooks overridden here. createContentPanel must run before isDontShowAgainSelected is read,
 * because it creates the checkbox.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Displays a simple dialog asking whether user would like to backup the database now.
 */
public class BackupDatabaseDialog extends SaveCancelDialog
{
    /**
     * Created in createContentPanel and null until then. Each call to that method replaces it.
     */
    private JCheckBox dontShowAgain;

    public BackupDatabaseDialog(Frame frame)
    {
        super(frame);
        PanelFactory.centerComponent(this);
    }

    @Override
    public String getSaveButtonKey()
    {
        return "dialogs/ok";
    }

    @Override
    public String getTitle2()
    {
        return "Backup Database";
    }

    @Override
    public JPanel createContentPanel()
    {
        JPanel panel = new JPanel(new BorderLayout(0, 0));
        JLabel label = new JLabel("Would you like to backup your database now ?");
        JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        panel2.add(label);
        panel.add(panel2);

        dontShowAgain = new JCheckBox("Don't show me this again");
        JPanel checkBoxPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        checkBoxPanel.add(dontShowAgain);
        panel.add(checkBoxPanel, BorderLayout.SOUTH);
        return panel;
    }

    public boolean isDontShowAgainSelected()
    {
        return dontShowAgain.isSelected();
    }
}

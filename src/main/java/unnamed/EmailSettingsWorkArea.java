/*
 * Edits the email settings. A combo chooses the sending type, and a CardLayout shows the matching
 * card: Mailserver, Outlook or Gmail. initLayout builds every field, and it must run before
 * populate, saveData or the listener methods, which all use those fields. populate reads each
 * field from a settings key, and saveData writes the trimmed values back under the same keys.
 * canSave blocks saving when the selected type lacks its required fields, and the test button
 * opens a send dialog only for a configuration that is saved and valid.
 */
package unnamed;

import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Implements a panel for displaying and editing of the email settings.
 */
public class EmailSettingsWorkArea extends ButtonBarForm {

    /**
     * The combo entries are the same strings the cards are registered under; Outlook appears only
     * in the Windows list, matching the card that is added only there.
     */
    private static final String[] emailTypes = {"Mailserver", "Outlook", "Gmail"};
    private static final String[] gmailTypes = {"Mailserver", "Gmail"};
    private ContextMenuTextField mailserverField;
    private ContextMenuTextField usernameField;
    private ContextMenuPasswordField passwordField;
    private ContextMenuTextField fromEmailField;
    private ContextMenuTextField displayNameField;
    /**
     * Built with the bounds 0 and 65536; an absent setting loads as 25.
     */
    private IntegerRangeVerifier portField;
    private JCheckBox authRequiredBox;
    private JCheckBox sslRequiredBox;
    private ContextMenuTextField gmailUsernameField;
    private JPasswordField gmailPasswordField;
    private JPanel mailserverPanel;
    private JPanel outlookPanel;
    private JPanel gmailPanel;
    /**
     * These three fields are package-visible; CardSwitchListener receives this object when it is
     * bound.
     */
    JPanel cardPanel;
    CardLayout cardLayout;
    JComboBox typeCombo;
    private JButton testButton;

    //--------------------------------------------------------------------
    public EmailSettingsWorkArea(PreferenceGroupPanel host) {
        super(host);
    }

    @Override
    public void initLayout() {

        testButton = new JButton("Send Test Email");
        ButtonIcons.setButtonIcons(testButton, "preferenceWorkArea/sendTestEmail");
        buildMailserverPanel();
        // The Outlook card and combo entry exist only with a Windows look and feel; otherwise
        // outlookPanel stays null and is never added.
        if (LookAndFeels.isWindows()) {
            buildOutlookPanel();
        }
        buildButtonPanel();
        if (LookAndFeels.isWindows()) {
            typeCombo = new JComboBox(emailTypes);
        } else {
            typeCombo = new JComboBox(gmailTypes);
        }
        JPanel pane = new JPanel(new BorderLayout(0, 0));
        pane.add(testButton, BorderLayout.WEST);
        pane.setBackground(ColorPalette.lightBlue);
        addBlankLine();
        addNarrowRow("                   Select Email Type", typeCombo);
        getBuilder().append(pane);
        nextLine();
        cardPanel = new JPanel();
        cardLayout = new CardLayout();
        cardPanel.setLayout(cardLayout);
        // Cards are registered under the same strings the combo lists, one card per combo entry.
        cardPanel.add(mailserverPanel, "Mailserver");
        if (LookAndFeels.isWindows()) {
            cardPanel.add(outlookPanel, "Outlook");
        }
        cardPanel.add(gmailPanel, "Gmail");
        addWideRow(cardPanel);
        nextLine();
        nextLine();
        // The switch listener is bound only after the combo and the cards exist;
        // addValidationListener can later add more listeners to the same combo.
        bindCardSwitch();
        addBlankLine();
        bindTestButton();
    }

    /**
     * Builds the Gmail card from a username field and a password field, using the shared
     * credentials layout.
     */
    private void buildButtonPanel() {
        gmailUsernameField = new ContextMenuTextField();
        gmailPasswordField = new JPasswordField();
        gmailPanel = buildCredentialsPanel(gmailUsernameField, gmailPasswordField);
        gmailUsernameField.setName("gmailUsernameJTextField");
    }

    //--------------------------------------------------------------------
    private void bindCardSwitch() {
        typeCombo.addActionListener(new CardSwitchListener(this));
    }

    /**
     * Every card shares this 24-column spec with an empty row spec; rows come from the builder
     * calls as fields are appended.
     */
    private FormLayout createLayout() {
        String layoutSpec = "right:130px, 4dlu, 45dlu, 4dlu, 16px, 7dlu, right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu,"
                + "right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu,right:pref, 4dlu, 45dlu, 4dlu, 16px, 7dlu";
        String rowSpec = "";
        return new FormLayout(layoutSpec, rowSpec);
    }

    //--------------------------------------------------------------------
    private void buildOutlookPanel() {
        JPanel panel = new JPanel();
        panel.setBackground(ColorPalette.lightBlue);
        outlookPanel = panel;
    }

    /**
     * Builds a two-row username/password card with a dialog border; only the Gmail card is built
     * with it here.
     */
    private JPanel buildCredentialsPanel(ContextMenuTextField usernameField, JPasswordField passwordField) {
        FormPanelBuilder builder = new FormPanelBuilder(createLayout());
        builder.getBuilder().setDefaultDialogBorder();
        builder.addNarrowRow("Username", usernameField);
        builder.nextLine();
        builder.addNarrowRow("Password", passwordField);
        builder.nextLine();
        JPanel panel = builder.getBuilder().getPanel();
        panel.setBackground(ColorPalette.lightBlue);
        return panel;
    }

    //--------------------------------------------------------------------
    private void buildMailserverPanel() {
        mailserverField = new ContextMenuTextField();
        usernameField = new ContextMenuTextField();
        passwordField = new ContextMenuPasswordField();
        fromEmailField = new ContextMenuTextField();
        displayNameField = new ContextMenuTextField();
        portField = new IntegerRangeVerifier(0L, 65536L);
        authRequiredBox = new JCheckBox();
        authRequiredBox.setBackground(ColorPalette.lightBlue);
        sslRequiredBox = new JCheckBox();
        sslRequiredBox.setBackground(ColorPalette.lightBlue);
        FormPanelBuilder builder = new FormPanelBuilder(createLayout());
        builder.addNarrowRow("From Email Address", fromEmailField);
        builder.nextLine();
        builder.addNarrowRow("Display Name", displayNameField);
        builder.nextLine();
        builder.addNarrowRow("Mailserver", mailserverField);
        builder.nextLine();
        builder.addNarrowRow("Authentication Required", authRequiredBox);
        builder.nextLine();
        builder.addNarrowRow("SSL Required", sslRequiredBox);
        builder.nextLine();
        builder.addNarrowRow("Port Number", portField);
        builder.nextLine();
        builder.addNarrowRow("Username", usernameField);
        builder.nextLine();
        builder.addNarrowRow("Password", passwordField);
        builder.nextLine();
        JPanel panel = builder.getBuilder().getPanel();
        panel.setBackground(ColorPalette.lightBlue);
        mailserverPanel = panel;
    }

    //--------------------------------------------------------------------
    private void bindTestButton() {
        testButton.addActionListener(new RefreshActionListener3(this));
    }

    //--------------------------------------------------------------------
    final void sendTestEmail() {
        if (!hasUnsavedChanges() && isSelectedTypeValid(false)) {
            Point p = PanelFactory.getCenteredPoint(this);
            SendEmailDialog test = new SendEmailDialog(p);
            test.setReportResult(false);
            test.setVisible(true);
        } else {
            MessageDialogs.showMessage("You must first save your email configuration before you can test it.", "Email Configuratin Needs Saving");
        }
    }

    //--------------------------------------------------------------------
    @Override
    public void populate() {
        // The keys match the ones saveData writes, so a save followed by populate restores every
        // field; the port falls back to "25".
        loadComboBox("Email.type", typeCombo);
        loadText("Email.mailserver.name", mailserverField);
        loadText("Email.mailserver.username", usernameField);
        loadText("Email.mailserver.password", passwordField);
        loadText("Email.fromEmail", fromEmailField);
        loadText("Email.mailserver.displayName", displayNameField);
        loadTextWithDefault("Email.mailserver.port", portField, "25");
        loadCheckBox("Email.mailserver.authorizationRequired", authRequiredBox);
        loadCheckBox("Email.mailserver.sslRequired", sslRequiredBox);
        loadText("Email.gmail.username", gmailUsernameField);
        loadText("Email.gmail.password", gmailPasswordField);
    }

    //--------------------------------------------------------------------
    @Override
    public boolean canSave() {
        return isSelectedTypeValid(true);
    }

    //--------------------------------------------------------------------
    public boolean isSelectedTypeValid(boolean alert) {
        // Outlook, or any other value, needs no fields and counts as valid.
        String type = (String) typeCombo.getSelectedItem();
        if ("Gmail".equals(type)) {
            return isGmailValid(alert);
        } else if ("Mailserver".equals(type)) {
            return isMailserverValid(alert);
        }
        return true;
    }

    //--------------------------------------------------------------------
    private boolean isMailserverValid(boolean alert) {

        // Only the mailserver name and the from address must be non-blank after trimming; the
        // other mailserver fields are not checked.
        String mailserver = mailserverField.getText().trim();
        String toEmail = fromEmailField.getText().trim();
        if (StringUtil.isBlank(mailserver) || StringUtil.isBlank(toEmail)) {
            if (alert) {
                MessageDialogs.showMessage("A minimum of the \"Mailserver\" and \"From Email Address\" need to be configured.", "Invalid Email Configuration");
            }
            return false;
        }
        return true;
    }

    //--------------------------------------------------------------------
    private boolean isGmailValid(boolean alert) {
        // Both the Gmail username and the password must be non-blank after trimming; the password
        // characters are copied into a String for the check.
        String gmailUsername = gmailUsernameField.getText().trim();
        String gmailPassword = String.copyValueOf(gmailPasswordField.getPassword()).trim();
        if (StringUtil.isBlank(gmailUsername) || StringUtil.isBlank(gmailPassword)) {
            if (alert) {
                MessageDialogs.showMessage("Some fields are missing values in your email configuration", "Invalid Email Configuration");
            }
            return false;
        }
        return true;
    }

    //--------------------------------------------------------------------
    @Override
    public void saveData() throws ReportException2 {
        // Every type's fields are written, not only the selected type's, so switching the combo
        // and saving keeps the other settings. Text values are trimmed, and the checkboxes are
        // stored as booleans.
        Settings.setValue("Email.type", (String) typeCombo.getSelectedItem());
        Settings.setValue("Email.mailserver.name", mailserverField.getText().trim());
        Settings.setValue("Email.mailserver.username", usernameField.getText().trim());
        Settings.setValue("Email.mailserver.password", passwordField.getText().trim());
        Settings.setValue("Email.fromEmail", fromEmailField.getText().trim());
        Settings.setValue("Email.mailserver.displayName", displayNameField.getText().trim());
        Settings.setValue("Email.mailserver.port", portField.getText().trim());
        Settings.setBoolean("Email.mailserver.authorizationRequired", authRequiredBox.isSelected());
        Settings.setBoolean("Email.mailserver.sslRequired", sslRequiredBox.isSelected());
        Settings.setValue("Email.gmail.username", gmailUsernameField.getText().trim());
        Settings.setValue("Email.gmail.password", String.valueOf(gmailPasswordField.getPassword()).trim());
    }

    //--------------------------------------------------------------------
    @Override
    public void addValidationListener(DelegatingActionListener3 newListener) {
        // Validation listeners fire on combo and checkbox actions; text edits reach listeners
        // through addChangeListener instead.
        typeCombo.addActionListener(newListener);
        authRequiredBox.addActionListener(newListener);
        sslRequiredBox.addActionListener(newListener);
    }

    //--------------------------------------------------------------------
    @Override
    public void addChangeListener(DocumentChangeListener2 newListener) {
        // Every text and password field, including the port and both Gmail fields, reports edits
        // to the change listener.
        mailserverField.getDocument().addDocumentListener(newListener);
        usernameField.getDocument().addDocumentListener(newListener);
        passwordField.getDocument().addDocumentListener(newListener);
        fromEmailField.getDocument().addDocumentListener(newListener);
        displayNameField.getDocument().addDocumentListener(newListener);
        portField.getDocument().addDocumentListener(newListener);
        gmailUsernameField.getDocument().addDocumentListener(newListener);
        gmailPasswordField.getDocument().addDocumentListener(newListener);
    }
}

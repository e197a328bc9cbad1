/*
 * Lets the user compose and send one email. It has To, Cc and Bcc fields with "Get" buttons, a
 * subject, a spell-checked body prefilled from settings, and an optional attachment label. The
 * form is built in createContentPanel, which acquires a spelling session from SpellcheckerPool.
 * dispose returns that session, and save, cancel and window closing all end in dispose. onSave
 * checks the addresses, sends either on a RefreshThread or on the calling thread depending on
 * reportResult, and then closes the dialog.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;
import com.wintertree.ssce.PropSpellingSession;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SendEmailDialog extends SaveCancelDialog {

    private static final ImageIcon PDF_ICON = ImageCache.getIcon(
            "icons/pdfIconSmall.gif");
    private ContextMenuTextField toField;
    private ContextMenuTextField ccField;
    private ContextMenuTextField bccField;
    private ContextMenuTextField subjectField;
    private JLabel attachmentsLabel;
    private TextAreaPanel templateEditor;
    private JButton toButton;
    private JButton ccButton;
    private JButton bccButton;
    private URL attachmentUrl;
    /**
     * True sends on a RefreshThread; false sends synchronously under a wait cursor and shows a
     * success message.
     */
    private boolean reportResult = true;
    private PropSpellingSession spellingSession;

    public SendEmailDialog() {
        this(PanelFactory.getMainFrame().getLocation(), null, null);
    }

    public SendEmailDialog(final String[] to) {
        this(PanelFactory.getMainFrame().getLocation(), to, null);
    }

    public SendEmailDialog(final String to, final URL attachment) {
        this(PanelFactory.getMainFrame().getLocation(), new String[]{to}, attachment);
    }

    public SendEmailDialog(final Point location) {
        this(location, null, null);
    }

    /**
     * The fields used below are created only in createContentPanel, so they must already exist
     * once super(null) returns.
     */
    public SendEmailDialog(final Point location, final String[] to, URL attachment) {
        super(null);
        setSize(800, 600);
        setLocation(location);
        setModal(false);
        // A null or empty array leaves the To field blank; several addresses are joined into one
        // string.
        if (to != null && to.length > 0) {
            toField.setText(EmailSender.joinAddresses(to));
        }
        attachmentUrl = attachment;
        // Only a dialog with an attachment gets the file name, the PDF icon and the mouse listener
        // on the label.
        if (attachment != null) {
            attachmentsLabel.setText(FileUtils.getFileName(attachment));
            attachmentsLabel.setIcon(PDF_ICON);
            attachmentsLabel.addMouseListener(new DoubleClickAdapter(this));
        }
    }

    public void setReportResult(boolean reportResult) {
        this.reportResult = reportResult;
    }

    final void openAttachment() {
        try {
            // A failure to open the file with its default application gets a user message; any
            // other exception is logged and reported.
            FileUtils.openUrl(attachmentUrl);
        }
        catch (AppException5 ex) {
            MessageDialogs.showMessage(
                    "Could not open email attachment with default application",
                    "Error opening email file attachment");
            ErrorLog.logException(ex);
        }
        catch (Exception ex) {
            ErrorLog.logException(ex);
            ErrorReporter.reportExceptionWithMessage("1304091121pm", ex);
        }
    }

    @Override
    public void dispose() {
        // Hands the spelling session back before the window is torn down; every close path of this
        // dialog reaches this point.
        SpellcheckerPool.releaseSession(spellingSession);
        super.dispose();
    }

    @Override
    public String getTitle2() {
        return "Send Email";
    }

    @Override
    public JPanel createContentPanel() {
        // One session serves both the text area and the spell-check binding below, and dispose
        // releases it.
        spellingSession = SpellcheckerPool.acquireSession();
        toField = new ContextMenuTextField();
        ccField = new ContextMenuTextField();
        bccField = new ContextMenuTextField();
        subjectField = new ContextMenuTextField();
        attachmentsLabel = new JLabel();
        templateEditor = new TextAreaPanel(20, spellingSession);
        Font font = templateEditor.getTextComponent().getFont();
        templateEditor.getTextComponent().setFont(FontUtil.enlargeFont(font, 1));
        toButton = new JButton("Get");
        ccButton = new JButton("Get");
        bccButton = new JButton("Get");

        SpellcheckerBinder.attach(templateEditor.getTextComponent(), spellingSession);
        ButtonIcons.initButton(toButton, "dialogs/get");
        ButtonIcons.initButton(ccButton, "dialogs/get");
        ButtonIcons.initButton(bccButton, "dialogs/get");

        sizeButtons();

        // The label column is right-aligned and at least 50dlu wide, the fields get a growing
        // 500px column, and the last 67px column holds the 65px-wide Get buttons.
        FormLayout layout = new FormLayout(
                "right:max(50dlu;p), 4dlu, fill:500px:grow, 4dlu, 67px",
                "");
        DefaultFormBuilder builder = new DefaultFormBuilder(layout);
        builder.setDefaultDialogBorder();
        builder.append("To", toField);
        builder.append(toButton);
        builder.append("Cc", ccField);
        builder.append(ccButton);
        builder.append("Bcc", bccField);
        builder.append(bccButton);
        // A span of 3 covers the field, gap and button columns, because these rows have no button.
        builder.append("Subject", subjectField, 3);
        builder.append("Attachments", attachmentsLabel, 3);

        JPanel formPanel = builder.getPanel();

        JPanel panel = new JPanel(new BorderLayout(5, 5));
        panel.add(formPanel, BorderLayout.NORTH);
        panel.add(templateEditor);

        // The setting's stored text is read from the second part of the returned object.
        if (Settings.getSetting("Email.template") != null) {
            templateEditor.setText(Settings.getSetting("Email.template").getSecond());
        }
        // Bcc is prefilled only when Email.bcc.enable is true, and that flag defaults to false
        // when unset.
        if (Settings.getBooleanOrDefault("Email.bcc.enable", false)) {
            bccField.setText(Settings.getSetting("Email.bcc").getSecond());
        }


        // Each Get button gets its own listener, bound to the field beside it.
        toButton.addActionListener(new AppendSelectionListener(this, panel, toField));
        ccButton.addActionListener(new AppendSelectionListener(this, panel, ccField));
        bccButton.addActionListener(new AppendSelectionListener(this, panel, bccField));
        return panel;
    }

    private void sizeButtons() {
        // Size, maximum size and preferred size are all pinned to 65x23 so the layout cannot
        // stretch the buttons.
        toButton.setSize(65, 23);
        ccButton.setSize(65, 23);
        bccButton.setSize(65, 23);
        toButton.setMaximumSize(new Dimension(65, 23));
        ccButton.setMaximumSize(new Dimension(65, 23));
        bccButton.setMaximumSize(new Dimension(65, 23));
        toButton.setPreferredSize(new Dimension(65, 23));
        ccButton.setPreferredSize(new Dimension(65, 23));
        bccButton.setPreferredSize(new Dimension(65, 23));
    }

    @Override
    public String getSaveButtonKey() {
        return "dialogs/send";
    }

    private boolean validateAddresses(final String field, final String fieldName) {
        String value = field.trim();
        // A blank list passes, since Cc and Bcc may be empty; onSave rejects an empty To on its
        // own before calling this.
        if (StringUtil.isBlank(value)) {
            return true;
        }
        if (!EmailSender.isValidAddressList(value)) {
            // Lists only the addresses EmailSender reports as invalid and returns false, which
            // stops onSave.
            MessageDialogs.showMessage("The " + fieldName+ " email address(es) : " + EmailSender.joinList(EmailSender.getInvalidAddresses(value)) + " are invalid.", "Invalid Emails");
            return false;
        }
        return true;
    }

    @Override
    public void onSave(ActionEvent ev) {
        if (StringUtil.isBlank(toField.getText().trim())) {
            MessageDialogs.showMessage("The \"to\" email field cannot be empty", "Invalid Email");
            return;
        }
        if (!validateAddresses(toField.getText(), "To")) {
            return;
        }

        if (!validateAddresses(ccField.getText(), "CC")) {
            return;
        }
        if (!validateAddresses(bccField.getText(), "BCC")) {
            return;
        }
        if (reportResult) {
            // In this mode, the dialog is disposed below without waiting for the thread to finish.
            new RefreshThread(this).start();
        }
        else {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            sendEmail();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        // Reached only when every address check has passed.
        super.onSave(ev);
        dispose();
    }

    final void sendEmail() {
        try {
            // ApplicationException means the mail server settings are incomplete, and
            // DetailedMessageException covers sending errors; exceptions of other types propagate.
            EmailSender.sendEmail(toField.getText(), ccField.getText(), bccField.getText(),
                    subjectField.getText(), templateEditor.getText(), attachmentUrl);
            // The success message appears only in synchronous mode; failures are shown in both
            // modes.
            if (!reportResult) {
                MessageDialogs.showCheckmarkMessage("Email successfully sent.", "Success");
            }
        }
        catch (ApplicationException ex) {
            ErrorLog.logException(ex);
            MessageDialogs.showMessage("Email server is not fully configured, please check your email configuration.\n\n" +
                    ex.getMessage(), "Invalid Email Configuration");

        }
        catch (DetailedMessageException ex) {
            ErrorLog.logException(ex);
            MessageDialogs.showMessage("There was an error sending your email:\n" +
                    ex.getMessage(), "Email Error");
        }
    }

    @Override
    public void onCancel(ActionEvent ev) {
        super.onCancel(ev);
        dispose();
    }

    @Override
    public void onWindowClosing(WindowEvent ev) {
        super.onWindowClosing(ev);
        dispose();
    }
}

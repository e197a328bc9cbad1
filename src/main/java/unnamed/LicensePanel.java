/*
 * Shows and edits the stored software license. At the top is a scrollable HTML pane whose content
 * depends on displayMode; below it are version and status labels, username and license key fields,
 * and Cancel and Save buttons that share one LicenseActionListener. The constructor only builds
 * the layout, so the fields and labels stay empty until refresh or clearAndRefresh runs
 * updateLicenseInfo. That method loads the stored username and key from LicenseDao and builds a
 * status line through LicenseManager. saveLicense writes the trimmed field values back and then
 * reloads everything the same way; database and license errors are logged and reported, or turned
 * into status text, rather than thrown.
 */
package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class LicensePanel extends JPanel
{
    private InputField username = new InputField();
    private InputField licenseKey = new InputField();
    JButton cancelButton = new JButton("Cancel");
    JButton saveButton = new JButton("Save");
    private JLabel versionLabel = new JLabel();
    private JLabel statusLabel = new JLabel();

    public LicensePanel()
    {
        // Mode 0 shows the license text page.
        this(0);
    }

    public LicensePanel(int displayMode)
    {
        // There are six columns: label, gap, a growing field column, gap, a 132dlu right-aligned
        // column that holds the buttons, and a trailing gap. Row 1 holds the HTML pane at 234px
        // and takes any extra height; the odd rows from 3 to 17 hold the content, with 4dlu gaps
        // between them.
        FormLayout layout =
                new FormLayout(
                        "right:max(20dlu;p), 4dlu, 100dlu:grow, 4dlu, right:132dlu, 4dlu",
                        "top:234px:grow, 4dlu, p, 4dlu, p, 4dlu, p," +
                                " 4dlu, p, 4dlu, p, 4dlu, p, 4dlu, p, 4dlu, top:p, 4dlu");
        {
            PanelBuilder builder = new PanelBuilder(layout);
            builder.setDefaultDialogBorder();
            CellConstraints cc = new CellConstraints();

            builder.addLabel("License", cc.xy(1, 1));
            // xywh(3, 1, 3, 1) spans columns 3 to 5, so the pane lines up with the fields below
            // it.
            builder.add(createLicensePane(displayMode), cc.xywh(3, 1, 3, 1));
            builder.addSeparator("", cc.xywh(1, 3, 5, 1));
            builder.add(versionLabel, cc.xy(3, 5));
            builder.add(statusLabel, cc.xy(3, 7));
            builder.addSeparator("", cc.xywh(1, 9, 5, 1));

            builder.addLabel("Username", cc.xy(1, 11));
            builder.add(username, cc.xywh(3, 11, 3, 1));

            builder.addLabel("License", cc.xy(1, 13));
            builder.add(licenseKey, cc.xywh(3, 13, 3, 1));

            builder.addSeparator("", cc.xywh(1, 15, 5, 1));

            builder.add(createButtonPanel(), cc.xywh(5, 17, 1, 1));

            this.setLayout(new BorderLayout(0, 0));
            JPanel panel = builder.getPanel();
            panel.setBackground(ColorPalette.lightBlue);
            add(panel);
        }
        LicenseActionListener listener = new LicenseActionListener(this);
        cancelButton.addActionListener(listener);
        saveButton.addActionListener(listener);
    }

    // displayMode: 0 = license text, 1 = trial expired, 2 = upgrade not covered, 3 = invalid license
    private JScrollPane createLicensePane(int displayMode)
    {
        JEditorPane editor;
        // Mode 0 loads license.html through the system class loader, and modes 1 to 3 render fixed
        // HTML from the message methods. An IOException while loading is logged and reported, and
        // an empty scroll pane is returned so the panel still builds.
        try
        {
            editor = null;

            if (displayMode == 0)
            {
                editor =
                        new JEditorPane(ClassLoader.getSystemClassLoader().getResource(
                                "text/license.html"));
            }

            else if (displayMode == 1)
            {
                editor = new JEditorPane("text/html", trialExpiredMessage());
            }

            else if (displayMode == 2)
            {
                editor = new JEditorPane("text/html", upgradeMessage());
            }

            else if (displayMode == 3)
            {
                editor = new JEditorPane("text/html", invalidLicenseMessage());
            }

            // Read-only, with HyperlinkOpener registered for link events in the shown HTML. Both
            // scroll bars appear only when needed.
            editor.setDoubleBuffered(true);
            editor.setEditable(false);
            editor.addHyperlinkListener(new HyperlinkOpener());
            return new JScrollPane(editor,
                    javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }

        catch (IOException e)
        {
            ErrorLogger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error loading...", e, false);
            return new JScrollPane(new JPanel());
        }
    }

    /**
     * Fixed HTML for mode 1. The trailing line breaks add blank space below the text, and the same
     * pattern is used for modes 2 and 3.
     */
    private String trialExpiredMessage()
    {
        return "<html><body><h1>30-Day Trial License Has Expired</h1>" +
                "<p>The data you have already entered is <b>not</b> lost," +
                " but to continue using this software application a valid user license" +
                " must be <a href=\"https://www.rentaldesk.example/shoppingCart.html\">" +
                "purchased from RentalDesk Corp.</a></p>" +
                "<br><br><br><br><br><br><br><br><br><br><br><br></body></html>";
    }

    private String upgradeMessage()
    {
        return "<html><body><h1>This license is no longer valid for upgraded versions</h1>" +
                "<p>The data you have already entered is <b>not</b> lost," +
                " but you are attempting to upgrade to a version beyond your license agreement" +
                " (<a href=\"http://www.rentaldesk.example/support/index.php?pg=kb.page&id=48\">" +
                "please visit our website here for details on which versions you're entitled to" +
                " according to your license</a>).</p><p>To continue using this version of " +
                "RentalDesk, <a href=\"https://www.rentaldesk.example/shoppingCart.html\">" +
                "a valid user license must be purchased from RentalDesk Corp.</a></p>" +
                "<br><br><br><br><br><br><br><br></body></html>";
    }

    private String invalidLicenseMessage()
    {
        return "<html><body><h1>This license is not a valid license</h1>" +
                "<p>The data you have already entered is <b>not</b> lost," +
                " but you are attempting to use an invalid license code." +
                " Please re-copy/paste the license code you were given when you purchased" +                
                " RentalDesk.</p><p><b>If you're unsure how to copy/paste your license code an animated tutorial is available at: " +
                "<a href=\"http://www.rentaldesk.example/copyPasteLicenseCode.html\">http://www.rentaldesk.example/copyPasteLicenseCode.html</a></b></p>"+
                "<p>If you are still encountering problems, please visit our website at: http://www.rentaldesk.example/support for technical support.</p>" +
                "<p>To continue using this version of " +
                "RentalDesk, a valid user license must be entered.</p>" +
                "<br><br><br><br><br><br><br><br></body></html>";
    }

    /**
     * Reads the derived code from LicenseKeyStore and chooses between the shareware and
     * full-license wording. Both message helpers catch MessageException themselves, so a
     * MessageException that reaches the caller can only come from getDerivedCode or isShareware.
     */
    private String getLicenseStatus() throws MessageException,
            MessageException2,
            DatabaseException
    {
        String licenseKey = LicenseKeyStore.getDerivedCode();
        
        if (LicenseManager.isShareware(licenseKey))
        {
            return sharewareLicenseMessage(licenseKey);
        }
        else            
        {
            return validLicenseMessage(licenseKey);
        }
    }

    private String validLicenseMessage(String licenseKey)
    {
        try
        {
            // The text is built from whatever LicenseManager.getLicensePrice returns for the key.
            // On a MessageException the user sees a dialog and the status reads Invalid license.
            return "License valid until version v" + LicenseManager.getLicensePrice(licenseKey);
        }

        catch (MessageException e)
        {
            ErrorLogger.logException(e);
            MessageDialogs.showMessage("Error validating the software license",
                            "Error Validating License");
            return "Invalid license";
        }
    }

    private String sharewareLicenseMessage(String licenseKey)
    {
        try
        {
            // Appends the trial expiry returned by LicenseManager, and handles failures the same
            // way as validLicenseMessage.
            return "Shareware license valid until " + LicenseManager.getTrialExpiry(licenseKey);
        }

        catch (MessageException e)
        {
            ErrorLogger.logException(e);
            MessageDialogs.showMessage("Error validating the software license",
                            "Error Validating License");
            return "Invalid license";
        }
    }

    public void refresh()
    {
        updateLicenseInfo();
    }

    private void updateLicenseInfo()
    {
        // There are two separate try blocks, so a database failure while loading the username and
        // key still lets the status label be computed afterwards.
        try
        {
            // Element 0 fills the username and element 1 fills the key, so the array needs at
            // least two entries.
            String[] data = LicenseDao.getLicense();
            username.setText(data[0]);
            licenseKey.setText(data[1]);
            // The version text is fixed and is not read from the stored license.
            versionLabel.setText("RentalDesk version v" + "6.05c");
        }

        catch (DatabaseException e)
        {
            ErrorLogger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error retrieving license information from the database",
                    e,
                    false);
        }

        try
        {
            statusLabel.setText(getLicenseStatus());
        }

        catch (DatabaseException e)
        {
            ErrorLogger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error retrieving license information",
                    e,
                    false);
        }

        catch (MessageException e)
        {
            ErrorLogger.logException(e);
            // This branch catches exceptions from reading or classifying the derived code, not
            // from building the message.
            statusLabel.setText("Invalid License Code");
        }

        catch (MessageException2 e)
        {
            // Unlike the other branches this one is not logged; only the status text changes.
            statusLabel.setText("License Code format is no longer valid");
        }
    }

    /**
     * The key field is cleared first, but updateLicenseInfo refills it from the stored license
     * when the load succeeds. It stays empty only when LicenseDao.getLicense throws.
     */
    public void clearAndRefresh()
    {
        licenseKey.setText("");
        updateLicenseInfo();
    }

    public void saveLicense()
    {
        try
        {
            // Rejects the username "trial", compared after trimming and case-sensitively, and
            // saves nothing in that case.
            if ("trial".equals(username.getText().trim()))
            {
                MessageDialogs.showMessage("To change your user license, please use the username sent to you\n" +
                                "when you purchased the software.",
                                "Error Saving License");
                return;
            }

            // Both values are saved trimmed and then reloaded, so the status label reflects the
            // new key. A DatabaseException skips the confirmation and the reload and leaves the
            // typed values in the fields.
            LicenseDao.saveLicense(username.getText().trim(), 
					licenseKey.getText().trim());
            MessageDialogs.showCheckmarkMessage("License information saved", "Saved License");
            updateLicenseInfo();
        }

        catch (DatabaseException e)
        {
            ErrorLogger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error saving license information",
                    e,
                    false);
        }
    }

    private JPanel createButtonPanel()
    {
        // Two fixed 65px columns with a 4px gap. append fills them in order, so Cancel sits to the
        // left of Save.
        FormLayout layout =
                new FormLayout("right:65px, 4px, right:65px", "");
        DefaultFormBuilder formBuilder = new DefaultFormBuilder(layout);
        ButtonIcons.initButton(cancelButton, "extraWorkArea/cancel");
        ButtonIcons.initButton(saveButton, "save");

        formBuilder.append(cancelButton, saveButton);
        JPanel panel = formBuilder.getPanel();
        panel.setBackground(ColorPalette.lightBlue);
        return panel;
    }
}

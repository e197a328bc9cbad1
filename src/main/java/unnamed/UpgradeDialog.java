/*
 * Modal dialog that announces a new version, with body text that depends on the license: trial
 * users, users for whom LicenseKeyStore.isBelowThreshold holds for the version, and all others
 * each get their own wording. The constructor builds the OK button strip, asks buildUpgradeContent
 * for the body, then sizes, centers and shows the dialog. The three builders share one layout of
 * intro text, a features link, a backup warning and a full-version link. The link labels carry
 * mouse listeners built with this dialog, and openBrowser launches the system browser for a given
 * link and reports launch failures.
 */
package unnamed;

import edu.stanford.ejalbert.BrowserLauncher;
import edu.stanford.ejalbert.exception.BrowserLaunchingInitializingException;
import edu.stanford.ejalbert.exception.UnsupportedOperatingSystemException;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class UpgradeDialog extends BaseDialog {
    /**
     * Created at field initialization so createButtonPanel, run early in the constructor, can
     * style it before the listener is attached.
     */
    JButton okButton = new JButton("ok");

    /**
     * @EFFECTS: creates dialog box
     */
    public UpgradeDialog(String versionString) {
        super(null);
        setTitle("LandlordMax Upgrade Available");
        setResizable(false);
        getContentPane().setLayout(new BorderLayout(0, 0));
        getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
        getContentPane().setBackground(ColorPalette.lightBlue);
        // The button strip is already in the south region before the body is built.
        JComponent content =  buildUpgradeContent(versionString);
        
        
        // A null body means building failed; the constructor stops before sizing, listeners and
        // setVisible, so the dialog is never shown.
        if (content == null) return;
        
        getContentPane().add(content);
        setSize(500, 425);
        PanelFactory.centerComponent(this);
        // Modal is set before setVisible(true), which then blocks this constructor until the
        // dialog is hidden or disposed.
        setModal(true);
        addWindowListener(new WindowCloseAdapter4(this));

        ButtonActionListener7 listener = new ButtonActionListener7(this);
        okButton.addActionListener(listener);
        setVisible(true);
    }
    
    /**
     * @MODIFIES: nothing
     * @EFFECTS: builds the upgrade dialog's content based on the type of user;
     *      returns null if the content could not be built
     */
    private JComponent buildUpgradeContent(String versionString) {
	try {
	    // Checks run in order: a shareware license wins over the threshold test, and only when
	    // neither holds is the standard text built; for example, a trial user who is also below
	    // the threshold still sees the trial text.
	    if (LicenseManager.isShareware(LicenseKeyStore.getDerivedCode())) return buildTrialContent(versionString);
	    if(LicenseKeyStore.isBelowThreshold(versionString)) return buildFreeContent(versionString);
	    return buildStandardContent(versionString);
	} catch (Exception e) {
	    // Any failure in the license lookups or in building a body is logged and turns into a null
	    // body rather than an exception.
	    Logger.logException(e);
	}
	return null;
    }

    /**
     * @EFFECTS: builds the standard "Special Upgrade" content for the dialog box
     */
    private JComponent buildStandardContent(String versionString) {
	JLabel introLabel = new AntialiasedLabel(this);
	introLabel.setFont(new Font("Arial", Font.PLAIN, 14));
	introLabel.setBackground(ColorPalette.lightBlue);
	introLabel.setHorizontalAlignment(SwingConstants.CENTER);
	introLabel.setText(
		"<html>" +
		"	<div align=\"center\">" +
		"		<p><b><font size=\"+1\" color=\"#" + Integer.toHexString(0xCC6633) + "\">A new and improved version of LandlordMax<br>is NOW available!</font></b></p>" +
		"<br>" + "		Upgrade from any previous version of LandlordMax<br>and<br>" +
		"<b>SAVE 50% OFF the regular list price</b></p>" +
		"<br>" +
		"	</div>" +
		"	<br>" +
		"</html>");
	
	JLabel backupLabel = new AntialiasedLabel(this);
	backupLabel.setFont(new Font("Arial", Font.PLAIN, 14));
	backupLabel.setBackground(ColorPalette.lightBlue);
	backupLabel.setHorizontalAlignment(SwingConstants.CENTER);
	backupLabel.setText(
		"<html>" +
		"	<br>" +
		"	<div align=\"center\">" +
		"		<p>LandlordMax version " + versionString + " will work immediately! Your database and license information will automatically be updated.</p>" +
		"<br>" +
		"		<p>A quick safety warning before you do anything, do backup your database before any upgrades.</p>" +
		"	</div>" +
		"</html>"
	);
	
	Box vbox = Box.createVerticalBox();
	// Empty border of 50 top, 30 left, 30 bottom and 20 right pixels; the same values are used in
	// all three builders so the variants line up.
	vbox.setBorder(BorderFactory.createEmptyBorder(50, 30, 30, 20));
	vbox.add(introLabel);
	// The features link goes between the intro and the warning and the full-version link goes
	// last; the other two builders keep this order.
	vbox.add(createViewFeaturesLink());
	vbox.add(backupLabel);
	vbox.add(createFullVersionLink());
	return vbox;
    }
    
    /**
     * @EFFECTS: Builds the "Upgrade is FREE" content for the upgrade dialog box,
     *      based on the date of purchase
     */
    private JComponent buildFreeContent(String versionString) {
	JLabel introLabel = new AntialiasedLabel(this);
	introLabel.setFont(new Font("Arial", Font.PLAIN, 14));
	introLabel.setBackground(ColorPalette.lightBlue);
	introLabel.setHorizontalAlignment(SwingConstants.CENTER);
	introLabel.setText(
		"<html>" +
		"	<div align=\"center\">" +
		"		<p><b><font size=\"+1\" color=\"#" + Integer.toHexString(0xCC6633) + "\">A new and improved version of LandlordMax<br>is NOW available!</font></b></p>" +
		"<br>" +
		"		<p>LandlordMax version " + versionString + " is a FREE upgrade for you based on your date of purchase</p>" +
		"<br>" +
		"	</div>" +
		"</html>"
	);
	
	// Same backup warning as the standard text but without the version number, which this variant
	// already gives in the intro.
	JLabel backupLabel = new AntialiasedLabel(this);
	backupLabel.setFont(new Font("Arial", Font.PLAIN, 14));
	backupLabel.setBackground(ColorPalette.lightBlue);
	backupLabel.setHorizontalAlignment(SwingConstants.CENTER);
	backupLabel.setText(
		"<html>" +
		"	<br>" +
		"	<div align=\"center\">" +
		"		<p>This new version will work immediately! Your database and license information will automatically be updated.</p>" +
		"<br>" +
		"		<p>A quick safety warning before you do anything, do backup your database before any upgrades.</p>" +
		"	</div>" +
		"</html>"
	);
	
	Box vbox = Box.createVerticalBox();
	vbox.setBorder(BorderFactory.createEmptyBorder(50, 30, 30, 20));
	vbox.add(introLabel);
	vbox.add(createViewFeaturesLink());
	vbox.add(backupLabel);
	vbox.add(createFullVersionLink());
	
	return vbox;
    }
    
    /**
     * @EFFECTS: Builds the upgrade dialog content for shareware (trial) users,
     *      for whom the upgrade is free based on the trial download date
     */
    private JComponent buildTrialContent(String versionString) {
	JLabel introLabel = new AntialiasedLabel(this);
	introLabel.setFont(new Font("Arial", Font.PLAIN, 14));
	introLabel.setBackground(ColorPalette.lightBlue);
	introLabel.setHorizontalAlignment(SwingConstants.CENTER);
	// Only the middle sentence differs from the free variant, citing the trial download date
	// instead of the purchase date.
	introLabel.setText(
		"<html>" +
		"	<div align=\"center\">" +
		"		<p><b><font size=\"+1\" color=\"#" + Integer.toHexString(0xCC6633) + "\">A new and improved version of LandlordMax<br>is NOW available!</font></b></p>" +
		"<br>" +
		"		LandlordMax version " + versionString +  " is a FREE for you  based on your trial version download date.</p>" +
		"<br>" +
		"	</div>" +
		"	<br>" +
		"</html>");

		JLabel backupLabel = new AntialiasedLabel(this);
		backupLabel.setFont(new Font("Arial", Font.PLAIN, 14));
		backupLabel.setBackground(ColorPalette.lightBlue);
		backupLabel.setHorizontalAlignment(SwingConstants.CENTER);
		backupLabel.setText(
			"<html>" +
			"	<br>" +
			"	<div align=\"center\">" +
			"		<p>This new version will work immediately! Your database and license information will automatically be updated.</p>" +
			"<br>" +
			"		<p>A quick safety warning before you do anything, do backup your database before any upgrades.</p>" +
			"	</div>" +
			"</html>"
		);
		
		Box vbox = Box.createVerticalBox();
		vbox.setBorder(BorderFactory.createEmptyBorder(50, 30, 30, 20));
		vbox.add(introLabel);
		vbox.add(createViewFeaturesLink());
		vbox.add(backupLabel);
		vbox.add(createFullVersionLink());
		return vbox;
    }

    /**
     * @EFFECTS: creates the dialog link to view the latest features
     */
    private JLabel createViewFeaturesLink() {
	JLabel link = new AntialiasedLabel(this);
	link.setBackground(ColorPalette.lightBlue);
	link.setFont(new Font("Arial", Font.PLAIN, 14));
	link.setHorizontalAlignment(SwingConstants.CENTER);
	link.setText(
		"<html>"+
		"<div align=\"center\">" +
		"<p><font color=\"#" + Integer.toHexString(0xB4) + "\"><u>Click here to view the latest features</u></font></p>" +
		"</div>" +
		"</html>");
	// The listener is given this dialog, not a URL, so the link label itself holds no address.
	link.addMouseListener(new ViewFeaturesListener(this));
	return link;
    }

    /** creates the dialog link to the new version */
    private JLabel createFullVersionLink() {
	JLabel link = new AntialiasedLabel(this);
	link.setBackground(ColorPalette.lightBlue);
	link.setFont(new Font("Arial", Font.PLAIN, 14));
	link.setHorizontalAlignment(SwingConstants.CENTER);
	link.setText(
		"<html><br><br>" +
		"<div align=\"center\">" +
		"<p><font color=\"#" + Integer.toHexString(0xB4) + "\"><b><u>Click here to fully experience the new version!</b></u></font></p>" +
		"</div>" +
		"</html>");
	// Built like the features link but with an extra leading gap and bold text; its listener also
	// receives this dialog.
	link.addMouseListener(new WebsiteLinkListener(this));
	return link;
    }

    /** opens the link in a web browser on a separate thread */
    final void openBrowser(String link) {
	try {
	    // A new launcher is built on each call; an initialization failure goes to the error
	    // reporter with a fixed code, while an unsupported operating system gets a plain message
	    // dialog.
	    BrowserLauncher launcher = new BrowserLauncher(null);
	    launcher.openURLinBrowser(link);
	} catch (BrowserLaunchingInitializingException e) {
	    Logger.logException(e);
	    ErrorReporter.reportExceptionWithMessage("022320060922pm - Error Launching Browser", e);
	} catch (UnsupportedOperatingSystemException e) {
	    Logger.logException(e);
	    MessageDialogs.showMessage(
		    "Internet browser could not be launched\n" +
		    "because this operating system is not supported",
		    "Error Launching Web Browser");
	}
    }

    /** create form to hold the button */
    private JPanel createButtonPanel() {
	// The button gets its icon under the ok key and is centered in a flow layout on the shared
	// background color.
	ButtonIcons.initButton(okButton, "ok");
	JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	panel.add(okButton);
	panel.setBackground(ColorPalette.lightBlue);
	return panel;
    }

    /** closes dialog */
    void closeDialog() {
	// Hides and then disposes, releasing the window's native resources; hideDialog below only
	// hides, so the dialog can be shown again.
	setVisible(false);
	dispose();
    }

    /** hides dialog without disposing it */
    void hideDialog() {
	setVisible(false);
    }
}

/*
 * Groups the email preferences into three titled panels, each given this panel as its owner. The
 * Hashtable key is the title that selectGroup looks up, so initialize opens on the server
 * configuration group.
 */
package unnamed;

import java.util.Hashtable;

public class EmailSettingsPanel extends PreferenceGroupPanel {

    @Override
    public Hashtable createGroups() {
        Hashtable hashtable = new Hashtable();
        hashtable.put("Email Server Configuration", new EmailSettingsWorkArea(this));
        hashtable.put("Email Signature", new EmailTemplatePanel(this));
        hashtable.put("Email Bcc Preferences", new BccSettingsPanel(this));
        return hashtable;
    }

    @Override
    public void initialize() {
        selectGroup("Email Server Configuration");
    }

    public EmailSettingsPanel() {
    }
}

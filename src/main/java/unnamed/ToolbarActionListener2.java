package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener for the version button of the VersionLicensePanel.
 */
class ToolbarActionListener2 implements ActionListener
{
    final VersionLicensePanel target;
    
    ToolbarActionListener2(VersionLicensePanel owner)
    {
        target = owner;
    }
    
    /**
     * Resets the button icon, shows the version info when the version
     * button was the source, and repaints the panel.
     *
     * @param ae the action event
     */
    public void actionPerformed(ActionEvent ae)
    {
        
        // The icon is reset for every action, whatever its source.
        ButtonIcons.setNormalIcon(target.versionButton);
        if (ae.getSource()==target.versionButton) 
            target.showVersionInfo();
        target.repaint();
        
    }

}

/*
 * Card panel with a single version-information card, shown from construction. createHeader builds
 * the version and license header and keeps it. init refreshes that card only while
 * AppFlags.enabled is false and a ContainerPanel is the current panel.
 */
package unnamed;

import javax.swing.JPanel;

public class AboutPage extends CardPanel
{        
    private VersionLicensePanel aboutPanel;
    private ContainerPanel versionInfoPanel = new ContainerPanel();
        
    public AboutPage()
    {
        super( "about" );
        this.addCard( versionInfoPanel, "versionInfo" );
        this.showCard( "versionInfo" );
    }
    
    public JPanel createHeader()
    {
        aboutPanel = new VersionLicensePanel( this );
        return aboutPanel;
    }
    
    public void init()
    {
        if ( AppFlags.enabled || ! ( getCurrentPanel() instanceof ContainerPanel ) )
            return;
                  
        versionInfoPanel.refresh();
    }
    
    public void refresh()
    {
    }
            
    public void selectCard( String val )
    {
        showCard( val );
    }

}

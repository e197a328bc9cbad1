/*
 * Listens for mouse clicks and, on any click, asks its UpgradeDialog to open the release notes
 * page in a browser.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ViewFeaturesListener extends MouseAdapter {
    final UpgradeDialog owner;

    ViewFeaturesListener(UpgradeDialog upgradeDialog) {
        super();
        this.owner = upgradeDialog;
    }

    @Override
	public void mouseClicked(MouseEvent mouseEvent) {
        this.owner.openBrowser("http://www.vendor.example/releaseNotes.html");
    }
}

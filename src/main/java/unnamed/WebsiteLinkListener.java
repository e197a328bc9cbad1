/*
 * On every mouse click, asks the owning upgrade dialog to open the downloads page in a browser.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class WebsiteLinkListener extends MouseAdapter {

	final UpgradeDialog owner;

	WebsiteLinkListener(UpgradeDialog owner) {
		this.owner = owner;
	}

	public void mouseClicked(MouseEvent e) {
		this.owner.openBrowser("http://www.propertyapp.example/downloads.html");
	}

}

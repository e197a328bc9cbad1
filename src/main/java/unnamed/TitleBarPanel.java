/*
 * Paints a title tab for a VersionLicensePanel: a warm gray block 184 wide and 25 tall, plus a
 * triangle that slants its right edge out to x 199. It then draws the panel's title in bold 13
 * point Arial at baseline 17, with antialiased text.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class TitleBarPanel extends JPanel {

    final VersionLicensePanel source;

    TitleBarPanel(VersionLicensePanel versionlicensepanel) {
        super();
        source = versionlicensepanel;
    }

    @Override
    public void paint(Graphics graphics) {
        graphics.setColor(ColorPalette.warmGray);
        graphics.fillRect(0, 0, 184, 25);
        graphics.fillPolygon(new int[]{184, 199, 184}, new int[]{0, 0, 25}, 3);
        ((Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setFont(new Font("Arial", 1, 13));
        graphics.setColor(ColorPalette.darkGray);
        graphics.drawString(source.title, 0, 17);
    }
}

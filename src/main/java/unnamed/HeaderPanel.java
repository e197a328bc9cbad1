/*
 * Paints a header tab: a 184 by 25 warm gray rectangle with a triangle tapering out to x 199. The
 * owner's title goes on top in bold 13 point Arial at baseline 17.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class HeaderPanel extends JPanel {

    final PreferencesPanel owner;

    HeaderPanel(PreferencesPanel preferencesPanel) {
        owner = preferencesPanel;
    }

    @Override
    public void paint(Graphics g) {
        // super.paint is not called, so this method paints no border or child components.
        g.setColor(ColorPalette.warmGray);
        g.fillRect(0, 0, 184, 25);
        g.fillPolygon(new int[]{
                184, 199, 184
        }, new int[]{
                0, 0, 25
        }, 3);
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font("Arial", Font.BOLD, 13));
        g.setColor(ColorPalette.darkGray);
        g.drawString(owner.title, 0, 17);
    }

}

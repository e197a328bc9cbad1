/*
 * Paints the "Reports" header strip: a 184 by 25 pixel block with a 15-pixel slanted right edge,
 * and bold 13-point text at baseline 17.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

class ReportsHeaderPanel extends JPanel {
    final FilterPanel2 owner;

    ReportsHeaderPanel(FilterPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(ColorPalette.warmGray);
        g.fillRect(0,0,184,25);
        int[] x = {184, 184 + 15, 184};
        int[] y = {0, 0, 25};
        g.fillPolygon(x, y, 3);
        g.setFont(new Font("Arial", Font.BOLD, 13));
        g.setColor(ColorPalette.darkGray);
        g.drawString("Reports", 0, 17);
    }
}

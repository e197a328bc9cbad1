/*
 * Paints a fixed-size header strip: a 184 by 25 pixel block whose right edge slants off through a
 * filled triangle, labelled "Analysis" in bold anti-aliased text.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class AnalysisHeaderPanel extends JPanel {
    final AmortizationPanel2 owner;

    AnalysisHeaderPanel(AmortizationPanel2 owner) {
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(ColorPalette.warmGray);
        g.fillRect(0,0,184,25);
        // The triangle's corners (184,0), (199,0) and (184,25) widen the top of the block by 15
        // pixels, which gives the slanted edge.
        int[] x = {184, 184 + 15, 184};
        int[] y = {0, 0, 25};
        g.fillPolygon(x, y, 3);

        ((Graphics2D)g).setRenderingHint(RenderingHints.
                                 KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font("Arial", Font.BOLD, 13));
        g.setColor(ColorPalette.darkGray);
        // Baseline 17 places the 13-point text inside the 25-pixel strip.
        g.drawString("Analysis", 0, 17);
    }
}

/*
 * Paints the header itself without calling the superclass paint, so only this tab shape and the
 * owner's title appear.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Tab-shaped title of the import/export header showing the section now open.
 */
class TabHeaderPanel extends JPanel {
    final ImportExportPanel owner;

    TabHeaderPanel(ImportExportPanel owner) {
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(ColorPalette.warmGray);
        g.fillRect(0, 0, 184, 25);
        // The triangle from x 184 to 199 extends the 184-pixel rectangle into a slanted right
        // edge, 25 pixels high.
        g.fillPolygon(new int[] {184, 199, 184}, new int[] {0, 0, 25}, 3);
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font("Arial", Font.BOLD, 13));
        g.setColor(ColorPalette.darkGray);
        // The title is read on each paint, so a changed owner title shows after the next repaint.
        g.drawString(owner.title, 0, 17);
    }
}

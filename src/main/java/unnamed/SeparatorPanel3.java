/*
 * Paints only a two-pixel etched rule across the bottom edge, a white line above a warm gray one;
 * paint does not call super, so no background or children are drawn.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class SeparatorPanel3 extends JPanel {
        final FilterPanel2 owner;
    SeparatorPanel3(FilterPanel2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(Color.white);
        g.drawLine(0, getHeight() - 2, getWidth() - 1, getHeight() - 2);
        g.setColor(ColorPalette.warmGray);
        g.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
    }
}

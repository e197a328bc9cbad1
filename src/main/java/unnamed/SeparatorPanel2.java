/*
 * Panel painted as a two-pixel rule along its bottom edge.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class SeparatorPanel2 extends JPanel {
    final AmortizationPanel2 owner;

    /**
     * Constructor that just sets owner.
     */
    SeparatorPanel2(AmortizationPanel2 panel) {
        super();
        owner = panel;
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(Color.white);
        // White line one pixel above the bottom, warm gray on the last row; paint does not call
        // super, so nothing else is drawn.
        g.drawLine(0, getHeight() - 2, getWidth() - 1, getHeight() - 2);
        g.setColor(ColorPalette.warmGray);
        g.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
    }
}

/*
 * Panel painted only as a two-line rule along its bottom edge: a white line on the second-to-last
 * row above a warm gray line on the last row. paint is overridden without calling super, so no
 * background or children are drawn, and owner is not used in painting.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class SeparatorPanel extends JPanel {
    final PreferencesPanel owner;

    SeparatorPanel(PreferencesPanel preferencespanel) {
        super();
        owner = preferencespanel;
    }

    @Override
    public void paint(Graphics g) {
        g.setColor(Color.white);
        g.drawLine(0, getHeight() - 2, getWidth() - 1, getHeight() - 2);
        g.setColor(ColorPalette.warmGray);
        g.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
    }
}

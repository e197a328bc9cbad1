/*
 * Draws a two-pixel horizontal separator along the bottom of the panel: a white line one row above
 * a warm gray line.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class SeparatorLinePanel extends JPanel {
// Ancestor Pointer
    final RecordEditPanel owner;

    SeparatorLinePanel(final RecordEditPanel owner) {
        super();
        this.owner = owner;
    }

    /**
     * Overriding paint without calling super means no background, border or children are drawn;
     * for a 10-pixel-high panel the lines fall on rows 8 and 9.
     */
    @Override
    public void paint(final Graphics g) {
        g.setColor(Color.white);
        g.drawLine(0, getHeight() - 2, getWidth() - 1, getHeight() - 2);
        g.setColor(ColorPalette.warmGray);
        g.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
    }
}

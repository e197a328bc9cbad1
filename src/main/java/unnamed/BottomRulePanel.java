package unnamed;

import java.awt.Graphics;

import javax.swing.JPanel;

/*
 * Panel which draws a line along its bottom edge in the accent color
 */

class BottomRulePanel extends JPanel {

    final MainPanel owner;

    BottomRulePanel(MainPanel owner) {
        super();
        this.owner = owner;
    }

    public void paint(Graphics g) {
        super.paint(g);
        // The line is drawn after the children paint, so it sits on top of them.
        g.setColor(MainPanel.accentColor);
        // draw a line at the bottom of the panel
        g.drawLine(1, getHeight() - 1, getWidth() - 1, getHeight() - 1);
    }
}

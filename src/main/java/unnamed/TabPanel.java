/*
 * Paints a warm-gray tab shape, a 184-by-25 rectangle that ends in a point at x 199, and draws the
 * owner's status text on it in bold anti-aliased Arial; super.paint is not called, so nothing else
 * is drawn.
 */
package unnamed;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

class TabPanel
       extends JPanel {
  final RecordEditPanel owner;

  TabPanel(final RecordEditPanel owner) {
     super();
     this.owner = owner;
  }

  @Override
  public void paint(Graphics g) {
     g.setColor(ColorPalette.warmGray);
     g.fillRect(0,0,184,25);
     g.fillPolygon(new int[]{184,199,184},new int[]{0,0,25},3);
     ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                      RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
     g.setFont(new Font("Arial", Font.BOLD, 13));
     g.setColor(ColorPalette.darkGray);
     g.drawString(owner.status,0,17);
  }
}

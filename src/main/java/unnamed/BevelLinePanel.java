/*
 * Panel that paints a two-pixel bottom edge across its full width: a white line directly above a
 * warm-gray line.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class BevelLinePanel extends JPanel
{

    BevelLinePanel(VersionLicensePanel panel)
    {
        super();
        owner = panel;
    }

    @Override
    public void paint(Graphics g)
    {
        g.setColor(Color.white);
        g.drawLine(0, getHeight() - 2, getWidth() - 1, getHeight() - 2);
        g.setColor(ColorPalette.warmGray);
        g.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
    }

    final VersionLicensePanel owner;
}

/*
 * Panel whose paint draws only a two-pixel bottom edge, a white line above a warm gray one. It
 * does not call super, so no background or children are painted here.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class BottomBorderPanel extends JPanel
{
    final ImportExportPanel owner;

    BottomBorderPanel(ImportExportPanel owner)
    {
        super();
        this.owner = owner;
    }

    public void paint(Graphics g)
    {
        g.setColor( Color.white );
        g.drawLine( 0, getHeight() - 2, getWidth() - 1, getHeight() - 2 );

        g.setColor( ColorPalette.warmGray );
        g.drawLine( 0, getHeight() - 1, getWidth() - 1, getHeight() - 1 );
    }
}

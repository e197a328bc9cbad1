/*
 * A Swing label that draws its text antialiased and keeps a reference to its owning upgrade
 * dialog.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class AntialiasedLabel extends JLabel 
{
 	final UpgradeDialog owner;
 	
 	AntialiasedLabel(UpgradeDialog owner) 
 	{
 		super();
        this.owner = owner; 
    }
    
    public void paintComponent(Graphics g) 
    {
        Graphics2D g2 = (Graphics2D) g;
        // The hint is set before the superclass paints so that the label text is drawn with it.
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, 
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paintComponent(g);
    }
};

/*
 * Shows Previous and Next buttons for a PictureViewer. Each button is tagged with the action
 * command previousImage or nextImage and wired to its own listener object, which receives this
 * panel and the viewer.
 */
package unnamed;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ImageNavigationPanel extends JPanel
{
    private JButton previousButton = new JButton("Previous");
    private JButton nextButton = new JButton("Next");

    public ImageNavigationPanel(PictureViewer viewer)
    {
        setBackground( ColorPalette.lightBlue );
        setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));

        ButtonIcons.initButton( this.previousButton, "previous");
        ButtonIcons.initButton( this.nextButton, "next");

        this.nextButton.setActionCommand("nextImage");
        this.nextButton.addActionListener(new ButtonActionListener11( this, viewer ));
        this.previousButton.setActionCommand("previousImage");
        this.previousButton.addActionListener(new DelegatingActionListener2( this, viewer ));

        add( this.previousButton );
        add( this.nextButton );
    }

    public void paint(Graphics g)
    {
        // The line is drawn after super.paint so it lies on top of the child buttons. It runs
        // along the bottom pixel row from x=1 to width-1 in the gray RGB 131, 127, 118.
        super.paint(g);

        g.setColor(new Color(131, 127, 118));
        g.drawLine( 1, getHeight()-1, getWidth()-1, getHeight()-1 );
    }
}

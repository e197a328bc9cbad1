/*
 * Wraps an ImagePanel2 in a border layout so that it fills the panel, and makes the panel
 * Scrollable for use in a scroll pane. Its viewport size is its preferred size, and it scrolls 32
 * pixels per unit step or block step in either direction.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;
import javax.swing.Scrollable;

public class ImagePanel extends JPanel implements
        Scrollable {

    private ImagePanel2 image = new ImagePanel2();

    public ImagePanel() {
        setLayout(new BorderLayout(0, 0));
        add(image);
    }


    public void setImage(BufferedImage img) {
        image.setImage(img);
    }

    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect,
                                          int orientation,
                                          int direction) {
        return 32;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect,
                                           int orientation,
                                           int direction) {
        return 32;
    }

    /**
     * Returning false on both axes keeps the panel at its preferred size, so a larger image is
     * scrolled rather than squeezed.
     */
    public boolean getScrollableTracksViewportWidth() {
        return false;
    }

    public boolean getScrollableTracksViewportHeight() {
        return false;
    }
}

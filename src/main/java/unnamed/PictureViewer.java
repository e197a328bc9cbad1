/*
 * Modal dialog showing one photo from a list at a time, shrunk to fit 800 by 600 and centred on
 * the screen. The navigation panel calls showNext and showPrevious, which move index around the
 * list and reload the photo found there. open builds the viewer and shows the given photo, but
 * does not make the dialog visible.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Window showing one picture at full size (scaled down to fit the screen) with Previous and Next
 * buttons to walk through the pictures of the same record.
 */
public class PictureViewer extends JDialog
{
    private static final int MAX_WIDTH = 800;
    private static final int MAX_HEIGHT = 600;

    CardPanel parentWindow;
    private Vector images;
    private int index;
    private JLabel imageLabel = new JLabel();

    private PictureViewer(Vector images, int index, CardPanel parentWindow)
    {
        super();
        setModal(true);
        this.images = images;
        // index should be the photo's position in images, since stepping starts from it.
        this.index = index;
        this.parentWindow = parentWindow;
        imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        imageLabel.setBackground(ColorPalette.lightBlue);
        imageLabel.setOpaque(true);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(imageLabel));
        getContentPane().add(new ImageNavigationPanel(this), BorderLayout.SOUTH);
        // The window's close button does nothing by itself; the DialogCloseListener added next
        // handles closing.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new DialogCloseListener(this));
    }

    /**
     * Builds a viewer showing photo, which is at position index of images.
     */
    public static PictureViewer open(Photo photo, int index, Vector images, CardPanel parentWindow)
    {
        PictureViewer viewer = new PictureViewer(images, index, parentWindow);
        viewer.showPhoto(photo);
        return viewer;
    }

    private void showPhoto(Photo photo)
    {
        setTitle(photo.getName2() == null ? "" : photo.getName2());
        try
        {
            BufferedImage image = photo.loadFullImage();
            imageLabel.setText(null);
            imageLabel.setIcon(new ImageIcon(scaleToFit(image)));
        }
        catch (Exception e)
        {
            Logger.logException(e);
            imageLabel.setIcon(null);
            imageLabel.setText("The picture could not be read.");
        }
        // pack sizes the dialog to this picture, so it is recentred after every change of photo.
        pack();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((screen.width - getWidth()) / 2, (screen.height - getHeight()) / 2);
    }

    private Image scaleToFit(BufferedImage image)
    {
        int width = image.getWidth();
        int height = image.getHeight();
        // Example: 1600 by 900 gives min(0.5, 0.67) = 0.5 and a size of 800 by 450; 400 by 300
        // gives 1.0 and is shown as is.
        double scale = Math.min(1.0, Math.min((double) MAX_WIDTH / width, (double) MAX_HEIGHT / height));
        if (scale >= 1.0)
            return image;
        return image.getScaledInstance((int) (width * scale), (int) (height * scale), Image.SCALE_SMOOTH);
    }

    /**
     * Wraps around at the ends.
     */
    private void step(int direction)
    {
        int count = images.size();
        // An empty list leaves the viewer as it is.
        if (count == 0)
            return;
        // Java's % keeps the sign of the left side, so count is added before the second %: index 0
        // with direction -1 and 5 photos gives (-1 + 5) % 5 = 4.
        index = ((index + direction) % count + count) % count;
        showPhoto((Photo) images.elementAt(index));
    }

    public void showNext()
    {
        step(1);
    }

    public void showPrevious()
    {
        step(-1);
    }
}

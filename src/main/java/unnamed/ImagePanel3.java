/*
 * Paints a BufferedImage scaled by separate horizontal and vertical factors and centred in the
 * panel on a white background; with no image only the superclass painting is done. The setters do
 * not trigger a repaint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class ImagePanel3 extends JPanel {

    public void setImage(BufferedImage image1) {
        image = image1;
    }

    public void setScale(double d, double d1) {
        scaleX = d;
        scaleY = d1;
    }

    public BufferedImage getImage() {
        return image;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (image == null) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g;
        double width = scaleX * (double) image.getWidth();
        double height = scaleY * (double) image.getHeight();
        Dimension dim = getSize();
        double offsetX = 0.0D;
        double offsetY = 0.0D;
        // A scaled image smaller than the panel is centred, e.g. panel width 400 and image width
        // 100 at scale 2 give width 200 and offset 100; a larger one keeps offset 0 and is cut off
        // at the right or bottom.
        if (dim.getWidth() > width) {
            offsetX = (dim.getWidth() - width) / 2D;
        }
        if (dim.getHeight() > height) {
            offsetY = (dim.getHeight() - height) / 2D;
        }
        g2.setColor(Color.WHITE);
        g2.fill3DRect(0, 0, getWidth(), getHeight(), true);
        // Offsets and sizes are truncated to int.
        g2.drawImage(image, (int) offsetX, (int) offsetY, (int) width, (int) height, this);
    }

    private BufferedImage image;
    private double scaleX = 1.0D;
    private double scaleY = 1.0D;
}

/*
 * White panel that draws a buffered image scaled down to fit and centred; setImage swaps the image
 * and repaints.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class ImagePanel2 extends JPanel {
	private BufferedImage image;

	public ImagePanel2() {
		setBackground(Color.white);
	}

	@Override
	public void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D graphics2d = (Graphics2D)graphics;
		if(image != null) {
			// Example: a 400x300 panel and an 800x400 image give zoom min(0.5, 0.75) = 0.5, with
			// offsets 0 and 50. The offsets are divided by zoom because the graphics are scaled
			// first, so 50 becomes 100 in image units. Zoom is capped at 1, so small images are
			// never enlarged.
			double zoom = Math.min((double)getWidth() / (double)image.getWidth(), (double)getHeight() / (double)image.getHeight());
			if(zoom > 1.0D)
				zoom = 1.0D;
			double offsetX = ((double)getWidth() - (double)image.getWidth() * zoom) / 2D;
			double offsetY = ((double)getHeight() - (double)image.getHeight() * zoom) / 2D;
			if(image != null) {
				graphics2d.scale(zoom, zoom);
				graphics2d.drawImage(image, null, (int)((offsetX * 1.0D) / zoom), (int)((offsetY * 1.0D) / zoom));
			}
		}
	}

	public void setImage(BufferedImage bufferedImage) {
		image = bufferedImage;
		repaint();
	}
}

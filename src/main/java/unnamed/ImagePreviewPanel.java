/*
 * Draws a scaled preview of the image file selected in a file chooser. propertyChange reacts to
 * selected-file changes, loads .jpg, .jpeg or .gif files and scales them through scaleImage, and
 * paintComponent centres the result on a cleared area.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class ImagePreviewPanel extends JPanel implements PropertyChangeListener {
	private int imageWidth;
	private int imageHeight;
	private ImageIcon icon;
	private Image image;
	private Color background;
	final ImageFileChooser2 owner;
	
	public ImagePreviewPanel(ImageFileChooser2 owner) {
		super();
		this.owner = owner;
		// Only the width is fixed at 155; the height of -1 leaves height to the layout.
		setPreferredSize(new Dimension(155, -1));
		this.background = getBackground();
	}

	public void propertyChange(PropertyChangeEvent e) {
		String property = e.getPropertyName();
		if (property.equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY)) {
			File f = (File) e.getNewValue();
			if (f == null) {
				return;
			}
			String fullPath = f.getAbsolutePath();
			// The extension test ignores case; files with any other extension keep the previous
			// preview.
			if (fullPath != null
					&& (fullPath.toLowerCase().endsWith(".jpg")
							|| fullPath.toLowerCase().endsWith(".jpeg") || fullPath
							.toLowerCase().endsWith(".gif"))) {
				this.icon = new ImageIcon(fullPath);
				this.image = icon.getImage();
				scaleImage();
				repaint();
			}
		}
	}

	private void scaleImage() {
		imageWidth = image.getWidth(this);
		imageHeight = image.getHeight(this);
		double ratio = 1.0;
		// adjust image size according to its width and height
		if (imageWidth >= imageHeight) {
			ratio = (double) 150 / imageWidth;
			this.imageWidth = 150;
			this.imageHeight = (int) (imageHeight * ratio);
		} else {
			// A tall image is fitted to height 150 when the panel is taller than that, e.g. 200 by
			// 400 gives 75 by 150; otherwise it fills the panel height.
			if (getHeight() > 150) {
				// the panel is higher than 150 so limit the image height
				// to 150
				ratio = (double) 150 / imageHeight;
				this.imageHeight = 150;
				this.imageWidth = (int) (imageWidth * ratio);
			}
			else {
				ratio = (double) getHeight() / imageHeight;
				this.imageHeight = getHeight();
				this.imageWidth = (int) (imageWidth * ratio);
			}
		}
		
		image = image.getScaledInstance(imageWidth, imageHeight,
				Image.SCALE_DEFAULT);
	}

	@Override
	public void paintComponent(Graphics g) {
		g.setColor(background);
		// clear the previous image
		g.fillRect(0, 0, 155, getHeight());
		// Draw the image
		if (image != null) {
			// The image is centred in the panel and then shifted 5 pixels to the right.
			int x = (getWidth() / 2) - (imageWidth / 2) + 5;
			int y = (getHeight() / 2) - (imageHeight / 2);
			g.drawImage(image, x, y, this);
		}
	}
	
}

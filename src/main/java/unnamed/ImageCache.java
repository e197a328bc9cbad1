package unnamed;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Loads images by name from the class path and keeps them; a missing image is a blank placeholder.
 */
public class ImageCache {
  private static final Map icons = new HashMap();

  public static synchronized ImageIcon getIcon(String name) {
    ImageIcon icon = (ImageIcon) icons.get(name);
    if (icon == null) {
      // The leading slash looks the name up from the class path root, not from this package.
      URL url = ImageCache.class.getResource("/" + name);
      // A missing image gets a transparent 16x16 icon. It is cached like a found one, so the
      // lookup runs only once per name.
      icon = url != null ? new ImageIcon(url) : new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
      icons.put(name, icon);
    }
    return icon;
  }

  public static Image getImage2(String name) {
    return getIcon(name).getImage();
  }
}

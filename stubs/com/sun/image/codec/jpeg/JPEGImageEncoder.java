// Stand-in for the old com.sun.image.codec.jpeg API (removed from the JDK): writes an image as
// JPEG through javax.imageio.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public class JPEGImageEncoder {
  private final OutputStream out;

  JPEGImageEncoder(OutputStream out) {
    this.out = out;
  }

  public void encode(BufferedImage image) {
    BufferedImage rgb = image;
    if (image.getType() != BufferedImage.TYPE_INT_RGB) {
      // JPEG holds no alpha channel
      rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
      rgb.createGraphics().drawImage(image, 0, 0, java.awt.Color.white, null);
    }
    try {
      ImageIO.write(rgb, "jpeg", out);
    } catch (IOException ex) {
      // Unchecked here, where the JDK encoder declared IOException.
      throw new UncheckedIOException(ex);
    }
  }
}

package unnamed;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.IIOException;
import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JLabel;

public class ImageUtil
{
   /**
    * Creates a new scaled image
    * @param image The image to be scaled
    * @param scaleFactor The factor to scale by
    * @return A new local BufferedImage that represents the scale image (large or small)
    */
   public static BufferedImage scaleImage(BufferedImage image, float scaleFactor)
   {
      AffineTransformOp scalar = new AffineTransformOp(AffineTransform.getScaleInstance(scaleFactor, scaleFactor), null);
      return scalar.filter(image, null);
   }

   /**
    * Calculates a factor needed to scale the given dimension to fit in the
    * desired bounds. Care is taken that scaling the larger side does not
    * push the other side over the bounds.
    * @param dim The actual dimension of an image that needs to be scaled.
    * @param bounds The desired bounds for the image (width X height)
    * @return The factor by which to scale in order to not be bigger than the bounds.
    * This is a number between 0 and 1 if the dimension is bigger than the bounds,
    * otherwise 1.
    */
   public static double fitScaleFactor(Dimension dim, Dimension bounds)
   {
      double adjustedWidth = dim.getWidth();
      double adjustedHeight = dim.getHeight();
      double maxWidth = bounds.getWidth();
      double maxHeight = bounds.getHeight();
      double scaleFactor = 1.0;

      // When width equals height the else branch runs and the height is fitted first.
      if (adjustedWidth > adjustedHeight)
      {
         if (adjustedWidth > maxWidth)
         {
            // scale the width down to a size that will fit exactly
            scaleFactor = maxWidth / adjustedWidth;
         }
         // make sure the height doesn't go over the bounds
         if ((adjustedHeight * scaleFactor) > maxHeight)
         {
            // Multiplying by the ratio makes the scaled height land exactly on maxHeight, which
            // also keeps the width inside its bound.
            scaleFactor = scaleFactor * (maxHeight / (adjustedHeight * scaleFactor));
         }
      }
      else
      {
         if (adjustedHeight > maxHeight)
         {
            // scale the height down to a size that will fit exactly
            scaleFactor = maxHeight / adjustedHeight;
         }
         // make sure the width doesn't go over the bounds
         if ((adjustedWidth * scaleFactor) > maxWidth)
         {
            // Same correction as the width-first branch: the scaled width is brought exactly to
            // maxWidth.
            scaleFactor = scaleFactor * (maxWidth / (adjustedWidth * scaleFactor));
         }
      }
      // Stays 1.0 when the image already fits, so small images are never enlarged.
      return scaleFactor;
   }


   /**
    * Converts a BufferedImage into JPG formatted byte array
    * @param image The image to convert
    * @return The JPG formatted byte array
    */
   public static byte[] toJpegBytes(BufferedImage image)
   {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(baos);
      encoder.encode(image);
      return baos.toByteArray();
   }

   /**
    * Converts an array of bytes (in any format ImageIO can read) into a BufferedImage
    * @param data The image data in byte form
    * @return An image converted from the data
    */
   public static BufferedImage readImage(byte data[]) throws IOException, NamedValue
   {
      try
      {
         return ImageIO.read(new ByteArrayInputStream(data));
      }
      catch (IIOException e)
      {
         Logger.logException(e);
         throw new NamedValue("1711060124pm", e.getMessage());
      }
   }

   /**
    * The icon must have a positive width and height, since BufferedImage rejects zero or negative
    * sizes.
    */
   public static BufferedImage iconToImage(Icon icon)
   {
      int w = icon.getIconWidth();
      int h = icon.getIconHeight();
      BufferedImage image = new BufferedImage(w, h,
          BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      // A throwaway JLabel is passed only because paintIcon requires a component.
      icon.paintIcon(new JLabel(), g, 0, 0);
      g.dispose();
      return image;
   }

   public static boolean isImageFormat(String format)
   {
      if ("jpg".equalsIgnoreCase(format) || "jpeg".equalsIgnoreCase(format))
      {
         return true;
      }
      if ("gif".equalsIgnoreCase(format))
      {
         return true;
      }
      return false;
   }

   public static BufferedImage invalidImage()
   {
      return iconToImage(ImageCache.getIcon("invalidImage.jpg"));
   }

   /**
    * Both images must share a height; the result is their widths added together, with chart2 drawn
    * starting at chart1's width. Alpha is dropped because the result is TYPE_INT_RGB.
    */
   public static BufferedImage sideBySide(BufferedImage chart1, BufferedImage chart2)
   {
      if (chart1.getHeight() != chart2.getHeight())
         throw new AppRuntimeException("1703081050pm", "Charts cannot be displayed side by side as they aren't the same height");
      
      int width  = chart1.getWidth() + chart2.getWidth();
      int height = chart1.getHeight();
      BufferedImage combined = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

      // paint both images next to each other
      Graphics2D g = combined.createGraphics();
      g.drawImage(chart1, 0, 0, null);
      g.drawImage(chart2, chart1.getWidth(), 0, null);
      g.dispose();

      return combined;
   }
}

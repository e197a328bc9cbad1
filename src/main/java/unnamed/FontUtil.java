/*
 * Builds a font with the given font's name and style, one point larger.
 */
package unnamed;

import java.awt.Font;

public class FontUtil {
   public static Font enlargeFont(Font font, int size) {
      return new Font(font.getName(), font.getStyle(), font.getSize() + 1);
   }
}

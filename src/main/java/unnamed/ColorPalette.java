/*
 * Named RGB colours shared as static constants across the user interface.
 */
package unnamed;

import java.awt.Color;

public class ColorPalette {
    public static final Color lightBlue = new Color(153, 204, 255);
    public static final Color mediumBlue = new Color(102, 153, 204);
    /**
     * Used by SeparatorLinePanel for the bottom line of its separator.
     */
    public static final Color warmGray = new Color(191, 183, 177);
    public static final Color burntOrange = new Color(204, 102, 51);
    public static final Color darkGray = new Color(102, 102, 102);

    /**
     * Fill colour EditableItemPanel paints behind items that are selected or being edited.
     */
    public static final Color selectionBackground = new Color(10, 36, 106);

    public static final Color peach = new Color(255, 204, 153);
    public static final Color gray = new Color(114, 114, 114);
    public static final Color orange = new Color(255, 153, 51);
    public static final Color skinTone = new Color(247, 192, 165);
    public static final Color paleGreen = new Color(179, 248, 173);
    public static final Color paleYellow = new Color(252, 232, 141);
    public static final Color steelBlue = new Color(50, 102, 152);
    public static final Color darkSteelBlue = new Color(47, 90, 131);
    public static final Color blue = new Color(0, 0, 180);
    public static final Color green = new Color(59, 133, 39);
    public static final Color darkRed = new Color(105, 0, 0);
    public static final Color lightGray = new Color(240, 240, 240);
}

/*
 * Highlight painter that draws a zig-zag line near the bottom of the highlighted text. paint maps
 * the start and end offsets to view rectangles and splits the range into first, middle and last
 * lines. drawWave draws each line's wave.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.plaf.TextUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

/**
 * A painter to paint squiggly lines below text up to 
 * its baseline.
 * 
 */
public class SquigglePainter implements Highlighter.HighlightPainter {
    protected Color color; 

    public SquigglePainter(Color color) {
        super();
        this.color = color;
    }

    public SquigglePainter() {
        this(Color.red);
    }

    public void paint(Graphics g, int offs0, int offs1,
        Shape bounds, JTextComponent c) {

        TextUI mapper = c.getUI();
        try {
            // The offsets are turned into on-screen rectangles. If either offset is invalid, the
            // BadLocationException skips painting the whole highlight.
            Rectangle p0r = mapper.modelToView (c, offs0);
            Rectangle p1r = mapper.modelToView (c, offs1);
            Rectangle bounds2 = bounds.getBounds();
            int left = p0r.x;
            int right = p1r.x;
            int top = p0r.y;
            int bottom = p1r.y;
            int fontheight = p0r.height;
            // The wave starts 3 pixels above the line's bottom and spans 2 pixels down from there.
            int y = top + fontheight - 3;
            int y2 = bottom + p1r.height - 3;

            g.setColor(color);
            if (top == bottom) { //All on same line
                    drawWave (g, left, right, y);
            }
            else { //More than one line
                    // On several lines, the first wave runs to the right edge of the highlight
                    // bounds. Middle lines span the full bounds width, and the last runs from the
                    // left edge to the end offset.
                    drawWave (g, left, bounds2.x+bounds2.width, y);
                    // Middle lines step by one font height, starting one pixel lower, and each is
                    // drawn at y - 1.
                    y += fontheight + 1;
                    while (y < bottom)
                    {
                            drawWave (g, bounds2.x, bounds2.x+bounds2.width, y - 1);

                            y += fontheight;
                    }
                    drawWave (g, bounds2.x, right, y2); //Last line to mark location
            }
        } catch (BadLocationException e) {
          // nothing to do
        }
    }

    /**
     * Each pass draws a down stroke then an up stroke, each 2 pixels wide, so a full peak is 4
     * pixels. For example, left=10, right=16, y=20 draws (10,20)-(12,22), (12,22)-(14,20),
     * (14,20)-(16,22), then (16,22)-(16,20), where min() clips the last stroke at right.
     */
    protected void drawWave (Graphics g, int left, int right, int y)
    {
        final int SQUIGGLE_SIZE = 3;

        for (int i = left; i < right; i+= SQUIGGLE_SIZE - 1)
        {
            g.drawLine (i, y, Math.min (i + SQUIGGLE_SIZE - 1 , right),
                y + SQUIGGLE_SIZE - 1);
            // Together with the loop step, this moves i forward 4 pixels per pass.
            i += SQUIGGLE_SIZE - 1;
            g.drawLine (i, y + SQUIGGLE_SIZE - 1,
                Math.min (i + SQUIGGLE_SIZE - 1 , right), y);
        }
    }
}

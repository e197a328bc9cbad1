/*
 * Flat JButton that paints itself as a filled 79 by 24 rectangle with a centred bold label, in
 * normal, rollover or pressed colours. The look-and-feel border, fill and focus ring are turned
 * off so only this painting shows. select and deselect set a flag that keeps the pressed look when
 * no rollover or press is active.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ButtonModel;
import javax.swing.JButton;

public class StyledButton extends JButton {

    private static final Dimension PREFERRED_SIZE = new Dimension(79, 24);
    private static final Color NORMAL_BACKGROUND = new Color(192, 183, 178);
    private static final Color NORMAL_FOREGROUND = new Color(0, 51, 102);
    private static final Color ROLLOVER_BACKGROUND = new Color(153, 153, 153);
    private static final Color ROLLOVER_FOREGROUND = Color.WHITE;
    private static final Color PRESSED_BACKGROUND = new Color(204, 102, 51);
    private static final Color PRESSED_FOREGROUND = Color.WHITE;
    private static final Font LABEL_FONT = new Font("Arial", Font.BOLD, 12);
    /**
     * Separate from the ButtonModel selection; set only by select and deselect.
     */
    private boolean selected = false;

    public StyledButton(String s) {
        super(s);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setRolloverEnabled(true);
    }

    public void select() {
        selected = true;
    }

    public void deselect() {
        selected = false;
    }

    @Override
    public Dimension getPreferredSize() {
        return PREFERRED_SIZE;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        ButtonModel buttonModel = getModel();
        // Priority: an armed press, then rollover (a model-selected button keeps the pressed
        // colours while hovered), then the select flag, then normal.
        if (buttonModel.isPressed() && buttonModel.isArmed()) {
            paintPressed(g);
        } else if (isRolloverEnabled() && buttonModel.isRollover()) {
            if (buttonModel.isSelected())
                paintPressed(g);
            else
                paintRollover(g);
        } else if (selected) {
            paintPressed(g);
        } else {
            paintNormal(g);
        }
    }

    private void paintNormal(Graphics g) {
        paintButton(g, NORMAL_BACKGROUND, NORMAL_FOREGROUND);
    }

    private void paintPressed(Graphics g) {
        paintButton(g, PRESSED_BACKGROUND, PRESSED_FOREGROUND);
    }

    private void paintRollover(Graphics g) {
        paintButton(g, ROLLOVER_BACKGROUND, ROLLOVER_FOREGROUND);
    }

    private void paintButton(Graphics g, Color color, Color color1) {
        g.setColor(color);
        // Fills the fixed preferred size rather than the current bounds.
        g.fillRect(0, 0, 79, 24);
        g.setColor(color1);
        g.setFont(LABEL_FONT);
        int i = getFontMetrics(LABEL_FONT).stringWidth(getText());
        // x centres the text on column 39, so a label 40 pixels wide starts at 39 - 20 = 19; 17 is
        // the baseline y.
        g.drawString(getText(), 39 - i / 2, 17);
    }
}

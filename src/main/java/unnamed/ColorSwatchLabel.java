/*
 * Shows a clickable colour swatch: the label paints a block 25 pixels wide in its current colour,
 * and a click opens a modal colour chooser dialog. The chosen colour and the linked panel are
 * handled through the listeners given to that dialog, using the fields held here.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JColorChooser;
import javax.swing.JLabel;

public class ColorSwatchLabel extends JLabel implements MouseListener {
	Color color;
	PreviewColorChooser chooserModel;
	AccountingColorCodePanel changeListener;

	public ColorSwatchLabel() {
		// The two-space text gives the label a non-zero preferred height, because paint never
		// draws the text.
		super("  ");
		chooserModel = new PreviewColorChooser();
		color = Color.black;
		addMouseListener(this);
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(color);
		g.fillRect(0, 0, 25, getHeight());
	}
	public void setChangeListener(AccountingColorCodePanel codePanel) {
		changeListener = codePanel;
	}
	public void setColor(Color newColor) {
		color = newColor;
	}

	public Color getColor() {
		return color;
	}

	public void mouseClicked(MouseEvent mouseEvent) {
		javax.swing.JDialog chooserDialog = JColorChooser.createDialog(this, "Accounting Color Code", true, chooserModel, new ColorChooserListener(this), new EmptyActionListener(this));
		chooserDialog.setVisible(true);
	}

	public void mousePressed(MouseEvent mouseevent) {
	}

	public void mouseReleased(MouseEvent mouseevent) {
	}

	public void mouseEntered(MouseEvent mouseevent) {
	}

	public void mouseExited(MouseEvent mouseevent) {
	}
}

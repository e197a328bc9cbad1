/*
 * Copies the chooser model's colour into the owning swatch on each action, then calls the swatch's
 * change listener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorChooserListener implements ActionListener {

	final ColorSwatchLabel owner;

	ColorChooserListener(ColorSwatchLabel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		owner.color = this.owner.chooserModel.getColor();

		// notify any listeners that colour has changed

		this.owner.changeListener.colorChanged();
	}

}

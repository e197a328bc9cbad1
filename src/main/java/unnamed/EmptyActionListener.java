/*
 * Listener for a color swatch label that does nothing on any event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EmptyActionListener implements ActionListener {
  final ColorSwatchLabel label;

  EmptyActionListener(ColorSwatchLabel label) {
    this.label = label;
  }

  public void actionPerformed(ActionEvent actionEvent) {
  }
}

/*
 * Routes a window-closing event to the property manager's handleClose, but only when the window
 * closing is that same manager.
 */
package unnamed;

import com.drarara.PropertyManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class PropertyManagerCloseListener extends WindowAdapter {
  final PropertyManager manager;

  public PropertyManagerCloseListener(PropertyManager manager) {
    this.manager = manager;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    if (e.getSource() == manager) manager.handleClose();
  }
}

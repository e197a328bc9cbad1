package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on a row of the table runs the panel's row action (loadData).
 */
public class DoubleClickListener extends MouseAdapter {
	private final SortableTablePanel owner;

	public DoubleClickListener(SortableTablePanel owner) {
		this.owner = owner;
	}

	public void mouseClicked(MouseEvent e) {
		// rowAtPoint gives -1 off the rows, so a double click on empty space does nothing.
		if (e.getClickCount() == 2 && owner.getTable().rowAtPoint(e.getPoint()) >= 0)
			owner.loadData();
	}
}

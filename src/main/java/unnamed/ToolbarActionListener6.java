/*
 * Routes toolbar clicks by comparing the event source with the target's view, new and delete
 * buttons. Only onNew receives the event, and any other source is ignored.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToolbarActionListener6 implements ActionListener {
    ToolbarActionListener6(WorkorderFilterPanel w) {
        target = w;
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == target.viewButton)
            target.viewSelected();
        else if (source == target.newButton)
            target.onNew(e);
        else if (source == target.deleteButton)
            target.deleteSelected();
    }

    final WorkorderFilterPanel target;
}

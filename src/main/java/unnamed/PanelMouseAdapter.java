/*
 * Mouse handling for an EditableItemPanel. A press selects the panel and tells its rename handler
 * the index. A double click opens a picture viewer over the handler's items, and other presses and
 * all releases go to the panel's popup logic.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PanelMouseAdapter extends MouseAdapter {

    final EditableItemPanel panel;

    PanelMouseAdapter(EditableItemPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        panel.selected = true;
        panel.repaint();
        panel.renameHandler.setSelectedIndex(panel.index);
        if (e.getClickCount() == 2) {
            // The wait cursor covers only the opening of the viewer and is reset before the viewer
            // is shown.
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            PictureViewer viewer = PictureViewer.open(panel.item, panel.index, panel.renameHandler.getItems(), panel.context);
            panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            viewer.setVisible(true);
        } else {
            panel.showPopup(e);
        }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        panel.showPopup(e);
    }
}

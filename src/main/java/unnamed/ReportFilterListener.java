/*
 * Keeps a category report's renderer in step with its category box: each action passes the box's
 * selected category to the renderer.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportFilterListener implements ActionListener {
    ReportFilterListener(CategoryEntriesReport2 report) {
        owner = report;
    }

    public void actionPerformed(ActionEvent e) {
        owner.cellRenderer3.setCategory(owner.categoryBox.getSelectedCategory());
    }

    final CategoryEntriesReport2 owner;
}

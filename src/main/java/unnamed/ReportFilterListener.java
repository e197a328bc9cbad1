package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportFilterListener implements ActionListener {
    ReportFilterListener(CategoryEntriesReport2 report) {
        owner = report;
    }

    /**
     * Passes the chosen category to the renderer whenever the selection changes.
     */
    public void actionPerformed(ActionEvent e) {
        Object selected = owner.categoryBox.getSelected();
        owner.categoryRenderer.setCategory(selected);
    }

    final CategoryEntriesReport2 owner;
}

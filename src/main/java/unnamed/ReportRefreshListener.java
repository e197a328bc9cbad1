/*
 * On each action, passes the category chosen in the report's category chooser to the report's
 * chart renderer, keeping the chart in step with that choice.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReportRefreshListener implements ActionListener
{
    final CategoryEntriesReport owner;

    ReportRefreshListener(CategoryEntriesReport report) {
        owner=report;
    }

    public void actionPerformed(ActionEvent event) {
        owner.chartRenderer.setCategory(owner.categoryChooser.getSelectedCategory());
    }
}

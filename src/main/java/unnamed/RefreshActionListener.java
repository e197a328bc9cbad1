/*
 * Action listener that ignores the event and asks its SuggestedEntriesPanel to convert to late
 * entries.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener
{
    final SuggestedEntriesPanel target;

    RefreshActionListener(SuggestedEntriesPanel target)
    {
        this.target = target;
    }

    public void actionPerformed(ActionEvent e)
    {
        target.convertToLateEntries();
    }
}

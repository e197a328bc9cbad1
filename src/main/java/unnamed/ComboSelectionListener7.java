/*
 * When the chart-type combo changes, applies the selected type to the owning report panel and then
 * saves it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboSelectionListener7 implements ActionListener 
{
    final ReportPanel2 owner;

    ComboSelectionListener7(ReportPanel2 owner) 
    {
        this.owner = owner;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) 
    {
        String selection = (String) owner.graphTypeCombo.getSelectedItem();
        owner.setGraphType( selection);
        owner.saveGraphType(selection);
    }
}

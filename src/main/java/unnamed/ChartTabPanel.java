/*
 * Receipt entry panel whose main panel is a ReceiptPanel3 built from the current filter and stored
 * in the inherited receiptPanel field.
 */
package unnamed;

import javax.swing.JPanel;

class ChartTabPanel extends ReceiptEntryPanel {

    final ListDetailViewFactory owner;

    public ChartTabPanel(ListDetailViewFactory owner, ReceiptPanel view, CardPanel cards) {
        super(view, cards);
        this.owner = owner;
    }

    public JPanel createMainPanel() {
        receiptPanel = new ReceiptPanel3(getFilter(), true, false);
        return receiptPanel;
    }

}

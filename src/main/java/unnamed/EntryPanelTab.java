/*
 * Supplies a transaction panel whose main panel is an InvoicePanel7 built on the inherited data
 * source and kept in listView.
 */
package unnamed;

import javax.swing.JPanel;

class EntryPanelTab extends TransactionPanel {
    final WorkareaPanelZ owner;
    
    public EntryPanelTab(WorkareaPanelZ owner, InvoicePanel invoicePanel, CardPanel cardPanel) {
        super(invoicePanel, cardPanel);
        this.owner = owner;
    }
    
    @Override
    public JPanel createMainPanel() {
        listView = new InvoicePanel7(getDataSource(), true, false);
        return listView;
    }
}

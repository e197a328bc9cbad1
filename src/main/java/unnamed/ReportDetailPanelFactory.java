/*
 * Transaction panel whose main panel is an InvoicePanel7 built on the current filter; the panel is
 * stored in the inherited listView field as well as returned.
 */
package unnamed;

import javax.swing.JPanel;

class ReportDetailPanelFactory extends TransactionPanel {
    final DualModelWorkArea owner;

    public ReportDetailPanelFactory(DualModelWorkArea dualModelWorkArea, InvoicePanel invoicePanel, CardPanel cardPanel) {
        super(invoicePanel, cardPanel);
        this.owner = dualModelWorkArea;
    }
    @Override
    public JPanel createMainPanel() {
        this.listView = new InvoicePanel7(this.getFilter(), false, true);
        return this.listView;
    }
}

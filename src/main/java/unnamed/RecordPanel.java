/*
 * Supplies ReceiptPanel with a DetailsPanelFactory data card and a ReportSubPanel table card. It
 * stores each one in the inherited receiptView or receiptTable field as it creates it.
 */
package unnamed;

public class RecordPanel extends ReceiptPanel {

    public RecordPanel(CardPanel panel) {
        super(panel);
    }

    @Override
    public TabbedEntryPanel createDataPanel() {
        receiptView = new DetailsPanelFactory(this, this, getContext());
        return receiptView;
    }

    @Override
    public AbstractReportPanel createTablePanel() {
        receiptTable = new ReportSubPanel(this, this, getContext().getName());
        return receiptTable;
    }
}

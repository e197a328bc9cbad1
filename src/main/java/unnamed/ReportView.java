package unnamed;

/**
 * The suggested receipts: a list of suggested receipts with a receipt editor card behind it.
 */
public class ReportView extends CardTablePanel {
    private ReceiptListTab listTab;
    private ReceiptTabPanel receiptTab;

    public ReportView(ReceiptWorkarea workArea) {
        // listTab and receiptTab are made by createTablePanel and createDataPanel during the
        // super call.
        super(null);
        // These fields have no initializers, so they keep what createTablePanel and
        // createDataPanel set during super; adding "= null" would wipe them before this line.
        listTab.setListPanel(workArea);
        receiptTab.setListener(workArea);
    }

    @Override
    public void refreshTable() {
        // While the receipt card is showing, only the editor reloads; otherwise the list
        // refreshes.
        if (isShowingData())
            receiptTab.onRefresh();
        else
            super.refreshTable();
    }

    @Override
    public void showData(Object obj) {
        // obj must be a SelectionState.
        receiptTab.loadReceipt((SelectionState) obj);
        super.showData(obj);
    }

    @Override
    public TabbedEntryPanel createDataPanel() {
        receiptTab = new ReceiptTabPanel(this);
        return receiptTab;
    }

    @Override
    public AbstractReportPanel createTablePanel() {
        listTab = new ReceiptListTab(this);
        return listTab;
    }
}

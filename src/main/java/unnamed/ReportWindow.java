/*
 * Card panel that pairs an invoice list with a tabbed invoice form, both given the same
 * InvoiceWorkArea. refreshTable updates the form tabs and, only while the list is visible, the
 * invoice list. showData hands the chosen row to the list panel before the superclass shows it.
 */
package unnamed;

public class ReportWindow extends CardTablePanel {

    private InvoicePanel2 listPanel;
    private TabbedInvoicePanel formPanel;

    public ReportWindow(InvoiceWorkArea workArea) {
        super(null);
        // formPanel and listPanel are assigned only in createTablePanel and createDataPanel, and
        // they are dereferenced here right after super(null).
        formPanel.setTabs(workArea);
        listPanel.setWorkArea(workArea);
    }

    @Override
    public void setData(DatabaseRecord databaserecord) {
        // Always throws, so callers must not pass records through setData.
        throw new AppException2("2711031103pm");
    }

    public void refreshView() {
        refreshTable();
    }

    @Override
    public void refreshTable() {
        formPanel.refreshTabs();
        if (listPanel.isVisible())
            listPanel.refreshInvoiceList();
    }

    @Override
    public void showData(Object obj) {
        listPanel.setRow((IndexedRow) obj);
        super.showData(obj);
    }

    @Override
    public TabbedEntryPanel createDataPanel() {
        listPanel = new InvoicePanel2(this);
        return listPanel;
    }

    @Override
    public AbstractReportPanel createTablePanel() {
        formPanel = new TabbedInvoicePanel(this);
        return formPanel;
    }

}

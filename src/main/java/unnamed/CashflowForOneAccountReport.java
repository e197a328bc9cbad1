/*
 * Cashflow report limited to the one account picked in a PaymentTypeSelector, with the account
 * name added to the report. Its selector is built through the createFirstOption hook and is
 * afterwards wired to the refresh listener. createTableModel cancels and returns the empty model
 * when no account is chosen. Otherwise it defers to the superclass, while loadReportData queries
 * entries for the chosen account and dates.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

import org.jfree.report.JFreeReport;

/**
 * Cashflow of one account in a date range.
 */
public class CashflowForOneAccountReport extends CashflowChartReport {
    public static String title7 = "Cashflow for one account";
    /**
     * No initialiser: one would run after the superclass constructor and overwrite the selector
     * that createFirstOption made.
     */
    private PaymentTypeSelector accountSelector;

    public CashflowForOneAccountReport(RefreshListener refreshable, DocumentChangeListener3 listener,
                                       ReportPanel panel) {
        super(refreshable, listener, panel);
        // accountSelector is made by createFirstOption, which the superclass constructor calls.
        accountSelector.addActionListener(refreshable);
    }

    @Override
    public TableModel createTableModel() throws ReportException2 {
        // -1 is the selector's id when no account is chosen.
        if (accountSelector.getSelectedId() == -1) {
            MessageDialogs.showReportError("An account must first be selected");
            setCancelled(true);
            return createEmptyModel();
        }
        return super.createTableModel();
    }

    @Override
    public String getReportName() {
        return title7;
    }

    @Override
    protected String getReportFileName() {
        return "CashflowForOneAccount.xml";
    }

    @Override
    public String getFirstLabel() {
        return "Account";
    }

    @Override
    public JComponent createFirstOption() {
        accountSelector = new PaymentTypeSelector();
        return accountSelector.getCombo();
    }

    @Override
    public void onRefresh() {
        // The current choice is saved before the list is reloaded and put back afterwards, so a
        // refresh keeps the account selected when it is still listed.
        Object selected = accountSelector.getCombo().getSelectedItem();
        accountSelector.reloadPaymentTypes();
        accountSelector.getCombo().setSelectedItem(selected);
        refreshReport();
    }

    @Override
    protected ReportTableModel loadReportData() throws ReportException2 {
        // The results are kept with setItems, and the table is built from those same items.
        setItems(AccountEntryQuery.findByAccountInRange(accountSelector.getSelectedId(),
                startDateField.getDate(), endDateField.getDate()));
        return (ReportTableModel) ReportTableFactory2.createTable(getItems());
    }

    @Override
    protected void customizeReport(JFreeReport report) {
        report.setProperty("report.account.name", accountSelector.getSelectedAccount().getName());
    }
}

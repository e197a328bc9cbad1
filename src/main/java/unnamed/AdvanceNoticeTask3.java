package unnamed;

/**
 * Gives every scheduled invoice the new advance notice, moving its last suggested date forward
 * by the same number of days.
 */
class AdvanceNoticeTask3 extends AdvanceNoticeTask2 {

    AdvanceNoticeTask3(UpgradeNoticeDialog outer, String title, String description, int maxValue, int advanceNoticeDays) {
        super(outer, title, description, maxValue, advanceNoticeDays);
    }

    /**
     * This name appears in the error and completion messages of runTask.
     */
    @Override
    protected String getItemName() {
        return "Invoices";
    }

    @Override
    protected void updateAll(ProgressListener listener) throws Exception {
        // These are the same steps as for receipts. setCount2 takes the notice and setEndDate3
        // takes the shifted date.
        DatePeriod[] invoices = ScheduledInvoiceRepository.loadScheduledInvoices();
        for (int i = 0; i < invoices.length; i++) {
            // The payees are loaded so that saving writes them back unchanged.
            ScheduledInvoiceRepository.loadScheduledInvoiceDetails(invoices[i]);
            invoices[i].setCount2(advanceNoticeDays);
            invoices[i].setEndDate3(DateMath.addDays(invoices[i].getEndDate3(), advanceNoticeDays));
            // A failure stops the loop; invoices already saved keep the change.
            ScheduledInvoiceRepository.saveScheduledInvoice(invoices[i]);
            listener.updateProgressFraction(i, invoices.length, "Adding Advance Notice to Scheduled Invoices");
        }
    }
}

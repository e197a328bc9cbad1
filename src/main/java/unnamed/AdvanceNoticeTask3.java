package unnamed;

import java.awt.Cursor;

/**
 * Gives every scheduled invoice the new advance notice, moving its last suggested date forward
 * by the same number of days.
 */
class AdvanceNoticeTask3 extends ProgressDialog {
    final int advanceNoticeDays;
    final UpgradeNoticeDialog outer;

    AdvanceNoticeTask3(UpgradeNoticeDialog outer, String title, String description, int maxValue, int advanceNoticeDays) {
        super(title, description, maxValue);
        this.outer = outer;
        this.advanceNoticeDays = advanceNoticeDays;
    }

    @Override
    public boolean runTask(ProgressListener listener) {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            DatePeriod[] invoices = ScheduledInvoiceRepository.loadScheduledInvoices();
            for (int i = 0; i < invoices.length; i++) {
                // The payees are loaded so that saving writes them back unchanged.
                ScheduledInvoiceRepository.loadScheduledInvoiceDetails(invoices[i]);
                invoices[i].setCount2(advanceNoticeDays);
                invoices[i].setEndDate3(DateMath.addDays(invoices[i].getEndDate3(), advanceNoticeDays));
                ScheduledInvoiceRepository.saveScheduledInvoice(invoices[i]);
                listener.updateProgressFraction(i, invoices.length, "Adding Advance Notice to Scheduled Invoices");
            }
        }
        catch (Exception ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error updating Scheduled Invoices", ex, true);
            return false;
        }
        finally {
            listener.updateProgress(100, "Finished adding Advance Notice to Scheduled Invoices");
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        return true;
    }
}

/*
 * Runs as a progress dialog task. It walks the suggestion ids held by the panel's table, fetches
 * each matching transaction and hands it to InvoiceScheduler.persistInvoice, reporting percentage
 * progress as it goes.
 */
package unnamed;

import java.awt.Cursor;

class DeleteSuggestedInvoicesTask extends ProgressDialog
{
   final TabbedInvoicePanel invoiceStore;


   DeleteSuggestedInvoicesTask(TabbedInvoicePanel invoiceStore, String title, String windowTitle, int delay)
   {
      super(title, windowTitle, delay);
      this.invoiceStore = invoiceStore;
   }


   @Override
   public boolean runTask(ProgressListener progressListener)
   {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      try
      {
         int[] suggestionIds = invoiceStore.table11.getSuggestionIds();

         for (int i = 0; i < suggestionIds.length; ++i)
         {
            // Progress is computed before the i-th item is handled, so the last loop pass reports
            // less than 100, and the final 100 comes after the loop.
            int percent = PanelFactory.percentOf(i, suggestionIds.length);
            progressListener.updateProgress(percent, "Deleting Invoices: " + percent + "%");
            IndexedRow transaction = invoiceStore.table11.getTransaction(suggestionIds[i]);
            InvoiceScheduler.persistInvoice(transaction);
         }

         progressListener.updateProgress(100, "Updating List of Suggested Invoices");
         return true;
      }
      catch (ReportException2 ex)
      {
         // A failure stops the loop at the failing id, and false is returned. Transactions for
         // earlier ids have already been persisted.
         Logger.logException(ex);
         setError(ex);
         ErrorReporter.reportExceptionWithMessage("Error deleting suggested invoice", ex, false);
      }
      return false;
   }
}

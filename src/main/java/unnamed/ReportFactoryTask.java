/*
 * Specialises InvoicePanel5 so its list table is an InvoiceReportTable titled with this task's own
 * title, and keeps the owner work area in owner2.
 */
package unnamed;

class ReportFactoryTask extends InvoicePanel5
{

   public ReportFactoryTask(DualModelWorkArea owner, TransactionPanel barrier, InvoicePanel target, String toBeCreated)
   {
      super(target, toBeCreated);
      owner2 = owner;
   }


   final DualModelWorkArea owner2;

   public String getListTitle()
   {
      return getTitle();
   }


   @Override
   public InvoiceReportTable createListTable()
   {
      return new InvoiceReportTable(this, 1, getListTitle());
   }

}

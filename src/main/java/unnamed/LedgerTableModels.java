/*
 * Turns a Vector of Invoice objects into four-column table models (id, end date text, name,
 * amount) and loads invoices from InvoiceDao by dates, landlord or tenant.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

import javax.swing.table.TableModel;

public class LedgerTableModels {
  /**
   * The name column holds the invoice owner's name, and the rows go into an AmountTotalTableModel.
   */
  public static TableModel createLedgerModel(Vector invoices) {
      Object[][] data2 = new Object[invoices.size()][];
    for (int i = 0; i < data2.length; i++) {
        data2[i] = new Object[4];

        Invoice p = (Invoice)invoices.elementAt(i);

        data2[i][0] = Integer.toString(p.getId());
        data2[i][1] = p.getEndDateText();
        data2[i][2] = p.getOwner().getName();
        // The amount is boxed as Double while the id is stored as a String.
        data2[i][3] = new Double(p.getAmount());
    }


    TableModel tmodel = new AmountTotalTableModel(data2);
    return tmodel;
  }

  /**
   * Same columns as createLedgerModel, but the name is the tenant's full name and the rows go into
   * a SubtotalTableModel.
   */
  public static TableModel createPersonLedgerModel(Vector invoices) {
      Object[][] data2 = new Object[invoices.size()][];
    for (int i = 0; i < data2.length; i++) {
        data2[i] = new Object[4];

        Invoice p = (Invoice)invoices.elementAt(i);

        data2[i][0] = Integer.toString(p.getId());
        data2[i][1] = p.getEndDateText();
        data2[i][2] = p.getTenant().getFullName();
        data2[i][3] = new Double(p.getAmount());
    }


    TableModel tmodel = new SubtotalTableModel(data2);
    return tmodel;
  }


  public static TableModel ledgerModelByDate(Date start, Date end) throws ReportException2 {
      Vector invoices = InvoiceDao.findByDateRange(start, end);

      return createPersonLedgerModel(invoices);
  }

  /**
   * Invoices are selected by landlord id, and each row shows the tenant's name.
   */
  public static TableModel ledgerModelForAccount(int accountId, Date start, Date end) throws ReportException2 {
      Vector invoices = InvoiceDao.findByLandlordAndDates(accountId, start, end);

      return createPersonLedgerModel(invoices);
  }

  /**
   * Invoices are selected by tenant id through findByTenantAndDates, and each row shows the
   * owner's name.
   */
  public static TableModel ledgerModelForAccountType(int accountId, Date start, Date end) throws ReportException2 {
      Vector invoices = InvoiceDao.findByTenantAndDates(accountId, start, end);

      return createLedgerModel(invoices);
  }
}

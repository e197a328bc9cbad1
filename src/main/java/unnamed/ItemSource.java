/*
 * Holds one receipt record's fields in memory. Several accessor pairs reach the same field under
 * two names: date and receiptDate, note and comments, type and category, and the record id as
 * receipt id and receipt number. Dates start at DateUtil.getMinDate() rather than null, and the
 * landlord and tenant ids start at -1. The payment lines feed both getItems, which builds the item
 * list from them on first read, and getTotal, which sums them.
 */
package unnamed;

import java.util.Date;
import java.util.Vector;

import com.drarara.data.Tenant;

/**
 * A receipt as listed and edited: its dates, tenant, landlord and payment lines.
 */
public class ItemSource extends DatabaseRecord {

  private Date date = DateUtil.getMinDate();
  private Date startDate = DateUtil.getMinDate();
  private Date endDate = DateUtil.getMinDate();
  private Date billDate = DateUtil.getMinDate();
  private Date dueDate = DateUtil.getMinDate();
  private int type = 0;
  private int landlordId = -1;
  private int tenantId = -1;
  private String note = "";
  private Vector payments = new Vector();
  private Vector items = new Vector();
  private double paymentsTotal = 0.0;
  private Tenant tenant;

  public int getReceiptId() {
    return getId();
  }

  public void setReceiptId(int id) {
    setId(id);
  }

  public int getReceiptNumber() {
    return getId();
  }

  /**
   * Hands the date out as java.sql.Date through DateUtil.toSqlDate, whereas getReceiptDate returns
   * the stored java.util.Date itself.
   */
  public java.sql.Date getDate() {
    return DateUtil.toSqlDate(date);
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public Date getReceiptDate() {
    return date;
  }

  public void setReceiptDate(Date date) {
    this.date = date;
  }

  public java.sql.Date getStartDate() {
    return DateUtil.toSqlDate(startDate);
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  public java.sql.Date getEndDate() {
    return DateUtil.toSqlDate(endDate);
  }

  public void setEndDate(Date endDate) {
    this.endDate = endDate;
  }

  public Date getBillDate() {
    return billDate;
  }

  public void setBillDate(Date billDate) {
    this.billDate = billDate;
  }

  public Date getDueDate() {
    return dueDate;
  }

  public void setDueDate(Date dueDate) {
    this.dueDate = dueDate;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setCategory(int type) {
    setType(type);
  }

  public int getLandlordId() {
    return landlordId;
  }

  public void setLandlordId(int landlordId) {
    this.landlordId = landlordId;
  }

  public int getTenantId() {
    return tenantId;
  }

  public void setTenantId(int tenantId) {
    this.tenantId = tenantId;
  }

  public Tenant getTenant() {
    return tenant;
  }

  public void setTenant(Tenant tenant) {
    this.tenant = tenant;
  }

  /**
   * The landlord id, as the receipt record names it.
   */
  public int getDaysLate() {
    return landlordId;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public String getComments() {
    return note;
  }

  public Vector getPayments() {
    return payments;
  }

  public void setPayments(Vector payments) {
    this.payments = payments;
  }

  /**
   * The lines as receipt lines; when none were set, copies of the payment lines.
   */
  public Vector getItems() {
    // The fill runs only while items is empty, and its lines go into the field itself. Once a line
    // has been built, later changes to payments are not reflected unless items is replaced through
    // setItems. Payments that are not SelectedIdHolder are skipped.
    if (items.isEmpty() && payments != null) {
      for (int i = 0; i < payments.size(); i++) {
        Object p = payments.elementAt(i);
        if (p instanceof SelectedIdHolder) {
          SelectedIdHolder payment = (SelectedIdHolder) p;
          LedgerEntry line = new LedgerEntry();
          line.setDate(payment.getDate());
          line.setDescription(payment.getDescription());
          line.setReference(payment.getAmount());
          items.add(line);
        }
      }
    }
    // Returns the live field, so a caller that adds to this vector changes the record.
    return items;
  }

  public void setItems(Vector items) {
    this.items = items;
  }

  public double getPaymentsTotal() {
    return paymentsTotal;
  }

  public void setPaymentsTotal(double paymentsTotal) {
    this.paymentsTotal = paymentsTotal;
  }

  /**
   * The sum of the payment lines, or the total read with the list when the lines are not loaded.
   */
  public double getTotal() {
    // Falls back to paymentsTotal when payments is null or empty.
    if (payments == null || payments.isEmpty()) {
      return paymentsTotal;
    }
    // For example, two SelectedIdHolder lines whose amounts MoneyFormat.parse reads as 12.5 and
    // 7.5 give 20.0. Lines of any other type add nothing.
    double total = 0.0;
    for (int i = 0; i < payments.size(); i++) {
      Object line = payments.elementAt(i);
      if (line instanceof SelectedIdHolder) {
        total += MoneyFormat.parse(((SelectedIdHolder) line).getAmount());
      } else if (line instanceof LedgerEntry) {
        total += MoneyFormat.parse(((LedgerEntry) line).getFormattedReference());
      }
    }
    return total;
  }

  public double getTotalAmount() {
    return getTotal();
  }

  public String getAction() {
    return getStatus();
  }
}

/*
 * Holds one invoice: its dates, type, index, note and line entries, plus links to owner, tenant,
 * building and unit. Dates start at DateUtil.getMinDate, and type and index start at -1, which
 * isBlank treats as unset. The line entries live in a Vector that getLines and getLineItems hand
 * out directly, so callers change the invoice's own list. computeTotal sums the amount text of
 * those entries.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

import java.util.Date;
import java.util.Vector;

public class Invoice extends DatabaseRecord {
   private Date date = DateUtil.getMinDate();
   /**
    * Holds AccountEntry objects; computeTotal casts each element to that type.
    */
   private Vector lines = new Vector();
   private Date endDate = DateUtil.getMinDate();
   private int count = 0;
   private int typeId = -1;
   private Date paidDate = DateUtil.getMinDate();
   private int index = -1;
   private String note = "";

   private ContactInfo owner;
   private Tenant tenant;
   private Building building;
   private BuildingUnit unit;
   private double amount = 0;


   public Date getDate() {
      return date;
   }

   public String getDateText() {
      return DateUtil.formatDate(date);
   }

   public String getEndDateText() {
      return DateUtil.formatDate(endDate);
   }

   public String getPaidDateText() {
      return DateUtil.formatDate(paidDate);
   }

   public Date getEndDate() {
      return endDate;
   }

   public int getCount() {
      return count;
   }

   public int getTypeId() {
      return typeId;
   }

   public Vector getLines() {
      return lines;
   }

   public java.sql.Date getSqlDate() {
      return DateUtil.toSqlDate(date);
   }

   public java.sql.Date getSqlEndDate() {
      return DateUtil.toSqlDate(endDate);
   }

   public java.sql.Date getSqlPaidDate() {
      return DateUtil.toSqlDate(paidDate);
   }

   public Date getPaidDate() {
      return paidDate;
   }

   public int getIndex() {
      return index;
   }

   /**
    * Parses each line's amount text with MoneyFormat, skips empty ones, and formats the sum. For
    * example, lines of 10.00, empty and 5.50 give the formatted value of 15.5, and an empty list
    * gives the formatted zero.
    */
   public String computeTotal() {
      double total = 0;
      for (int i = 0; i < lines.size(); i++) {
         AccountEntry entry = ((AccountEntry) lines.elementAt(i));
         if(!StringUtil.isEmpty(entry.getAmountText())) {
            total += MoneyFormat.parse(entry.getAmountText());
         }
      }
      return MoneyFormat.format(total);
   }

   /**
    * Only endDate, typeId, index, paidDate, date, note and lines are checked; owner, tenant,
    * building, unit, count and amount do not affect the result.
    */
   public boolean isBlank() {
      if (!DateUtil.isBeforeMinDate(endDate)) return false;
      if (typeId != -1) return false;
      if (index != -1) return false;
      if (!DateUtil.isBeforeMinDate(paidDate)) return false;
      if (!DateUtil.isBeforeMinDate(date)) return false;
      if (!StringUtil.isEmpty(note)) return false;
      if (lines.size() > 0) return false;
      return true;
   }

   public String getNote() {
      return note;
   }

   public void setNote(String note) {
      this.note = note;
   }

   public void setDate(Date date) {
      this.date = date;
   }

   public void addLine(AccountEntry line) {
      // The Vector can be null after setLinesVector(null), so it is recreated before the line is
      // added.
      if (lines == null) lines = new Vector();
      lines.add(line);
   }

   /**
    * Copies the array's elements into a new Vector, so later changes to the array do not reach the
    * invoice.
    */
   public void setLines(AccountEntry[] newLines) {
      lines = new Vector();
      for (int i = 0; i < newLines.length; i++) {
         lines.add(newLines[i]);
      }
   }

   public void setEndDate(Date endDate) {
      this.endDate = endDate;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public void setTypeId(int typeId) {
      this.typeId = typeId;
   }

   public void replaceLines(AccountEntry[] lines) {
      this.lines = new Vector();
      for (int i = 0; i < lines.length; i++) {
         this.lines.add(lines[i]);
      }
   }

   /**
    * Keeps the given Vector itself, so the caller and the invoice share one list.
    */
   public void setLinesVector(Vector lines) {
      this.lines = lines;
   }

   public void setPaidDate(Date paidDate) {
      this.paidDate = paidDate;
   }

   public void setIndex(int index) {
      this.index = index;
   }

   public ContactInfo getOwner() {
      return owner;
   }

   public void setOwner(ContactInfo owner) {
      this.owner = owner;
   }

   public Tenant getTenant() {
      return tenant;
   }

   public void setTenant(Tenant tenant) {
      this.tenant = tenant;
   }

   public double getAmount() {
      return amount;
   }

   public void setAmount(double amount) {
      this.amount = amount;
   }

   /**
    * The invoice date is kept in endDate and the rent period start in paidDate, as the invoice
    * form shows them.
    */
   public void setInvoiceDate(Date invoiceDate) {
      setEndDate(invoiceDate);
   }

   public void setStartDate(Date startDate) {
      setPaidDate(startDate);
   }

   public Building getBuilding() {
      return building;
   }

   public void setBuilding(Building building) {
      this.building = building;
   }

   public BuildingUnit getUnit() {
      return unit;
   }

   public void setUnit(BuildingUnit unit) {
      this.unit = unit;
   }

   public Vector getLineItems() {
      return getLines();
   }
}

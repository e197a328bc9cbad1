/*
 * Invoice subclass that carries the extra fields of a suggested invoice: type, landlord and tenant
 * ids, start date, building, unit, and a vector of payments with a stored total. Several accessors
 * alias one another. Both landlord getter and setter pairs share one field, the invoice date maps
 * to the inherited date, the schedule id is stored as index2, and the line items are the payments
 * vector itself.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;

import java.util.Date;
import java.util.Vector;

public class IndexedRow extends Invoice {
    /**
     * -1 means unset. setScheduleId writes to this field.
     */
    private int index2 = -1;

    public int getIndex2() {
          return index2;
    }

    public void setIndex2(int i) {
          index2 = i;
    }

    private int type = -1;
    private int landlordId = -1;
    /**
     * -1 means unset, and in that case getTenantId falls back to the inherited tenant object.
     */
    private int tenantId = -1;
    /**
     * The start date defaults to DateUtil's minimum date rather than null.
     */
    private Date startDate = DateUtil.getMinDate();
    private Vector payments = new Vector();
    private double paymentsTotal = 0;
    private Building building;
    private BuildingUnit unit;

    public int getType() {
          return type;
    }

    public void setType(int type) {
          this.type = type;
    }

    public int getLandlord() {
          return landlordId;
    }

    public void setLandlord(int landlordId) {
          this.landlordId = landlordId;
    }

    public int getLandlordId() {
          return landlordId;
    }

    public void setLandlordId(int landlordId) {
          this.landlordId = landlordId;
    }

    /**
     * The id set with setTenantId, else the id of the tenant object.
     */
    public int getTenantId() {
          if (tenantId == -1 && getTenant() != null)
                return getTenant().getId();
          return tenantId;
    }

    public void setTenantId(int tenantId) {
          this.tenantId = tenantId;
    }

    public Date getInvoiceDate() {
          return getDate();
    }

    public void setInvoiceDate(Date date) {
          setDate(date);
    }

    public java.sql.Date getStartDate() {
          // Builds a new java.sql.Date on each call from the stored time, so the caller never gets
          // the stored object.
          return new java.sql.Date(startDate.getTime());
    }

    public void setStartDate(Date startDate) {
          this.startDate = startDate;
    }

    /**
     * The id of the schedule that suggested this invoice.
     */
    public void setScheduleId(int scheduleId) {
          setIndex2(scheduleId);
    }

    /**
     * The lines of a suggested invoice are its payments.
     */
    public Vector getLineItems() {
          // Returns the same vector object as getPayments, so a change through either one shows in
          // both.
          return getPayments();
    }

    public Vector getPayments() {
          return payments;
    }

    public void setPayments(Vector newPayments) {
          payments = newPayments;
    }

    public void setPayments(SelectedIndexHolder[] newPayments) {
          // Replaces the payments instead of appending to them: the old vector is dropped and the
          // array elements are added in order.
          payments = new Vector();
          for (int i = 0; i < newPayments.length; i++)
                payments.add(newPayments[i]);
    }

    public double getPaymentsTotal() {
          return paymentsTotal;
    }

    public void setPaymentsTotal(double total) {
          paymentsTotal = total;
    }

    public double getTotal() {
          // Returns the stored paymentsTotal. Nothing recomputes it from the payments vector.
          return paymentsTotal;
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
}


package unnamed;

import java.util.Date;

public class AccountingReportOptions extends ToDoEntry {

    private String name = "";
    private Date startDate = DateUtil.getMinDate();
    /**
     * Starts at the minimum date, the same marker isEmpty checks on startDate to tell that no date
     * was set.
     */
    private Date endDate2 = DateUtil.getMinDate();
    private int maxRows = 8;
    private int tenantId = -1;
    private int landlordId = -1;
    private int entityType;


    public AccountingReportOptions() {
        // default ctor
    }


    @Override
    public boolean isEmpty() {
        // The options count as empty only when the inherited part is empty, startDate is still
        // before the minimum date and name is empty; endDate2, maxRows and the ids are not
        // consulted, so setting only maxRows to 30 still leaves isEmpty true.
        if(!super.isEmpty())
            return false;
        else if(!DateUtil.isBeforeMinDate(startDate))
            return false;
        else if(!StringUtil.isEmpty(name))
            return false;

        return true;
    }


    public String getName6() { return name; }

    public void setName(String name) {
            this.name = name;
    }

    /**
     * The stored startDate is returned converted to a java.sql.Date for query parameters.
     */
    public java.sql.Date getStartDate() { return DateUtil.toSqlDate(startDate); }

    @Override
    public java.sql.Date getEndSqlDate() {
        return DateUtil.toSqlDate(startDate);
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate2() { return endDate2; }

    public void setEndDate2(Date endDate2) {
        this.endDate2 = endDate2;
    }

    public java.sql.Date getSqlEndDate() {
        // This is the converter for endDate2; getLastSuggestedDate goes through it.
        return DateUtil.toSqlDate(endDate2);
    }


    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    // The names below are the ones the scheduled receipt code calls: the name is the frequency,
    // maxRows the advance notice in days, endDate2 the last suggested date, the bill date the
    // receipt date and the items the payments.

    public String getFrequency() { return name; }

    public void setFrequency(String frequency) {
        setName(frequency);
    }

    public int getAdvanceNotice() { return maxRows; }

    public void setAdvanceNotice(int days) {
        setMaxRows(days);
    }

    public java.sql.Date getLastSuggestedDate() { return getSqlEndDate(); }

    public void setLastSuggestedDate(Date date) {
        setEndDate2(date);
    }

    public java.sql.Date getDate() { return getBillSqlDate(); }

    public void setDate(Date date) {
        setBillDate(date);
    }

    public int getTenantId() { return tenantId; }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getLandlordId() { return landlordId; }

    public void setLandlordId(int landlordId) {
        this.landlordId = landlordId;
    }

    /**
     * Returns whatever setEntityType stored in entityType.
     */
    public int getCategory() { return entityType; }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public java.util.Vector getPayments() { return getItems(); }

    public void setPayments(IntHolder[] payments) {
        setItems(payments);
    }

    public void addLine(IntHolder line) {
        // Each call appends through the inherited addItem.
        addItem(line);
    }

    public void setItem(IntHolder line) {
        // Also appends rather than replacing, so calling setItem twice leaves two items in the
        // list.
        addItem(line);
    }

    public double getPaymentsTotal() { return getAmount(); }

    public void setPaymentsTotal(double paymentsTotal) {
        // The total is kept in the inherited amount field, so getAmount and getPaymentsTotal
        // always agree.
        setAmount(paymentsTotal);
    }

}

package unnamed;

import java.util.Vector;

import java.util.Date;

/**
 * Blank only when the inherited fields are blank, the start date is before the minimum date and
 * the name is blank.
 */
public class DatePeriod extends Invoice {

    private String name = "";

    private Date startDate = DateUtil.getMinDate();

    private Date endDate = DateUtil.getMinDate();

    /**
     * Defaults to 8 until setCount2 is called.
     */
    private int count = 8;

    public DatePeriod() {
    }

    @Override
    public boolean isBlank() {
        if (!super.isBlank()) {
            return false;
        }
        // The end date and count are not part of the blank test.
        if (!DateUtil.isBeforeMinDate(startDate)) {
            return false;
        }
        if (!StringUtil.isBlank(name)) {
            return false;
        }
        return true;
    }

    /**
     * @return Returns the name.
     */
    public String getName8() {
        return name;
    }

    /**
     * @param name
     *            The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return Returns the startDate.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * The start date is what gets reported as the paid date.
     */
    @Override
    public java.sql.Date getSqlPaidDate() {
        return DateUtil.toSqlDate(startDate);
    }

    /**
     * @param startDate
     *            The startDate to set.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * @return Returns the endDate.
     */
    public Date getEndDate3() {
        return endDate;
    }

    /**
     * @param endDate
     *            The endDate to set.
     */
    public void setEndDate3(Date endDate) {
        this.endDate = endDate;
    }

    public java.sql.Date getSqlEndDate2() {
        return DateUtil.toSqlDate(endDate);
    }

    /**
     * @return Returns the count.
     */
    public int getCount2() {
        return count;
    }

    /**
     * @param count
     *            The count to set.
     */
    public void setCount2(int count) {
        this.count = count;
    }

    /** The frequency name, e.g. "Monthly". */
    public String getFrequency() {
        return name;
    }

    public String getRepeatName() {
        return name;
    }

    /** The advance notice (an offset index of DateShift). */
    public int getNoticeIndex() {
        return count;
    }

    public void setNoticeIndex(int index) {
        this.count = index;
    }

    /** The schedule's type, kept in the invoice type. */
    public void setType(int type) {
        setCount(type);
    }

    public void setFrequency(int type) {
        setCount(type);
    }

    public int getTenantId() {
        return getIndex();
    }

    public void setTenantId(int tenantId) {
        setIndex(tenantId);
    }

    public int getLandlordId() {
        return getTypeId();
    }

    public void setLandlordId(int landlordId) {
        setTypeId(landlordId);
    }

    public double getTotal() {
        return getAmount();
    }

    public void setTotal(double total) {
        setAmount(total);
    }

    public boolean isEmpty() {
        return isBlank();
    }

    /** The scheduled items (payees) are the invoice lines. */
    public Vector getPayees() {
        return getLines();
    }

    public void setPayees(SelectedIndexModel[] payees) {
        setLines(payees);
    }

    public Vector getItems() {
        return getLines();
    }

    public void setItems(Vector items) {
        setLinesVector(items);
    }

    public void addItem(SelectedIndexModel item) {
        addLine(item);
    }

    public void setItem(SelectedIndexModel item) {
        addLine(item);
    }

}

package unnamed;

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

}

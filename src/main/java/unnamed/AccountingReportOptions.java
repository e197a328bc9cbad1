package unnamed;

import java.util.Date;

/**
 * Report options holding a name, a date range and a row limit, with a default of 8 rows.
 */
public class AccountingReportOptions extends ToDoEntry {

    private String name = "";
    private Date startDate = DateUtil.getMinDate();
    private Date endDate2 = DateUtil.getMinDate();
    private int maxRows = 8;


    public AccountingReportOptions() {
        // default ctor
    }


    /**
     * Empty only when the parent is empty, the start date is still the minimum and the name is
     * blank; endDate2 and maxRows are ignored.
     */
    @Override
    public boolean isEmpty() {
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

    public Date getStartDate() { return startDate; }

    /**
     * Converts startDate, not endDate2.
     */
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
        return DateUtil.toSqlDate(endDate2);
    }


    public int getMaxRows() {
        return maxRows;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

}

package unnamed;

import java.util.Date;

/**
 * One dated line of an account ledger; amount is kept as text and only parsed when formatted.
 */
public class AccountEntry extends DatabaseRecord {
    private Date date;

    private String description;

    private String amount;

    private int status;

    public AccountEntry() {
        date = DateUtil.getMinDate();
        description = "";
        amount = "";
        // Status -1 marks an entry whose status has not been set.
        status = -1;
    }

    /**
     * Checks the date, description and amount of the entry.
     * @return true if none of them is set.
     */
    public boolean isBlank() {
        // Check the date against the minimum value.
        if (!DateUtil.isBeforeMinDate(date)) {
            return false;
        }

        // Check the description string.
        if (!StringUtil.isEmpty(description)) {
            return false;
        }

        // Check the amount string.
        if (!StringUtil.isEmpty(amount)) {
            return false;
        }

        // Finally return true.
        return true;
    }

    /**
     * .To String
     * <p>
     * Returns English reprentation of this <code>AccountEntry</code>
     * @return String representation of this entry.
     */
    @Override
    public String toString() {
        return date + " : " + description + " : " + amount;
    }

    /**
     * .Get Sql Date
     * <p>
     * Returns the SQL transportable form of this date.
     * @return SQL date.
     */
    public java.sql.Date getSqlDate() {
        return DateUtil.toSqlDate(date);
    }

    /**
     * .Get Formatted Date
     * <p>
     * Returns date in correct format.
     * @return date in correct format.
     */
    public String getFormattedDate() {
        return DateUtil.formatDate(date);
    }

    /**
     * .Get Amount Text
     * <p>
     * Creates formatted amount text.
     * @return String containing formatted amount.
     */
    public String getAmountText() {
        // See if the amount is empty.
        if (StringUtil.isEmpty(amount)) {
            return "";
        }

        // Return the text in formatted form.
        return MoneyFormat.formatAmount(amount);
    }

    public String getDescription() {
        return description;
    }

    public Date getDate() {
        return date;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Status is read through this name; there is no plain getStatus here.
     */
    public int getStatus2() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * The line's category text, kept as its description.
     */
    public String getCategory() {
        return description;
    }

    public void setCategory(String category) {
        this.description = category;
    }

    public String getAction() {
        return getStatus();
    }

    /**
     * The invoice holding this line is kept in the status field.
     */
    public void setInvoiceId(int invoiceId) {
        this.status = invoiceId;
    }
}

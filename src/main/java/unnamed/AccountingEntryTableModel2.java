/*
 * Describes a seven-column table of due and paid amounts. The name list and the index getters must
 * stay in step: AmountDue, AmountPaid and AmountRemaining sit at positions 4, 5 and 6 of
 * getColumnNames.
 */
package unnamed;

public class AccountingEntryTableModel2 extends ConfigurableTableModel {

    public AccountingEntryTableModel2(
        Object[][] initialValues)
    {
        super(initialValues);
    }

    public String[] getColumnNames() {
        return new String[] {
            "DateDue",
            "DatePaid",
            "Description",
            "Category",
            "AmountDue",
            "AmountPaid",
            "AmountRemaining"
        };
    }

    /**
     * Empty, so the columns keep whatever setup the superclass gives them.
     */
    public void configureColumns() {
    }

    public int getColumnCount() {
        return 7;
    }

    public int getAmountDueColumn() {
        return 4;
    }

    public int getAmountPaidColumn() {
        return 5;
    }

    public int getAmountRemainingColumn() {
        return 6;
    }
}

/*
 * Table of payment types. Viewing and adding pass a PaymentType to the owner's showData, and
 * deleting goes through PaymentTypeDao, with a message when the type is not removed.
 */
package unnamed;

/**
 * List of payment types; viewing or adding one opens it in the owner's editor.
 */
public class PaymentTypePanel extends EditableListPanel
{
    private PaymentTypesPanel table;
    private SummaryController owner;

    public PaymentTypePanel(SummaryController owner)
    {
        this.owner = owner;
    }

    @Override
    public SelectableListPanel createTableModel()
    {
        // The table is kept so that getListTable and the view and delete actions can reach it;
        // before this runs they see null.
        table = new PaymentTypesPanel(this);
        return table;
    }

    @Override
    protected SortableTablePanel getListTable()
    {
        return table;
    }

    public void viewSelected()
    {
        // Stops here unless isRowSelected reports a selected row.
        if (!isRowSelected("You must first select which payment type to view", "No Payment Type Selected"))
            return;
        owner.showData(table.installHeaderListener());
    }

    @Override
    public void newClicked()
    {
        // A blank type, for the editor to fill in.
        owner.showData(new PaymentType());
    }

    @Override
    protected String getDeleteQuestion()
    {
        return "Are you sure you want to delete this entry ?";
    }

    @Override
    protected void deleteSelected()
    {
        try
        {
            // A false result means the type stayed, and the message gives other records still
            // using it as the cause.
            if (!PaymentTypeDao.delete(table.installHeaderListener()))
                MessageDialogs.showMessage("Cannot delete this payment type because it is still referenced"
                        + "\nby another section of the application.", "Error Deleting Payment Type");
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error deleting payment type from the database", ex, false);
        }
    }
}

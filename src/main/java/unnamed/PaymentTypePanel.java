package unnamed;

import com.jgoodies.forms.layout.FormLayout;

/**
 * List of payment types; viewing or adding one opens it in the owner's editor.
 */
public class PaymentTypePanel extends AbstractReportPanel
{
    private PaymentTypesPanel table;
    private SummaryController owner;

    public PaymentTypePanel(SummaryController owner)
    {
        super(null);
        this.owner = owner;
    }

    @Override
    public FormLayout createFormLayout()
    {
        return new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
    }

    @Override
    public SelectableListPanel createTableModel()
    {
        table = new PaymentTypesPanel(this);
        return table;
    }

    public void viewSelected()
    {
        if (table.getSelectedRow2() < 0)
        {
            MessageDialogs.showMessage("You must first select which payment type to view",
                    "No Payment Type Selected");
            return;
        }
        owner.showData(table.installHeaderListener());
    }

    @Override
    public void viewClicked()
    {
        viewSelected();
    }

    @Override
    public void newClicked()
    {
        owner.showData(new PaymentType());
    }

    @Override
    public void deleteClicked()
    {
        if (table.getSelectedRow2() < 0)
        {
            MessageDialogs.showMessage("You must first select which item to delete", "No Item Selected");
            return;
        }
        // 1 means the user declined.
        if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == 1)
            return;
        try
        {
            if (!PaymentTypeDao.delete(table.installHeaderListener()))
                MessageDialogs.showMessage("Cannot delete this payment type because it is still referenced"
                        + "\nby another section of the application.", "Error Deleting Payment Type");
        }
        catch (ReportException2 ex)
        {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error deleting payment type from the database", ex, false);
        }
        refreshModel();
    }
}

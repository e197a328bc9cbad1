package unnamed;

import com.jgoodies.forms.layout.FormLayout;

/**
 * A list with view, new and delete buttons; viewing or adding a row opens it in the owner's editor.
 */
public abstract class EditableListPanel extends AbstractReportPanel
{
    public EditableListPanel()
    {
        super(null);
    }

    @Override
    public FormLayout createFormLayout()
    {
        // The table column grows from 615px. It is followed by a 1px gap, the 72px button column
        // with centred buttons, and an 8px margin.
        return new FormLayout("615px:grow, 1px, center:72px, 8px", "top:default:grow");
    }

    protected abstract SortableTablePanel getListTable();

    protected abstract String getDeleteQuestion();

    /**
     * Deletes the selected row's record, reporting its own errors.
     */
    protected abstract void deleteSelected();

    /**
     * False, after telling the user, when no row is selected.
     */
    protected boolean isRowSelected(String message, String title)
    {
        // A negative index means no row is selected.
        if (getListTable().getSelectedRow2() < 0)
        {
            MessageDialogs.showMessage(message, title);
            return false;
        }
        return true;
    }

    @Override
    public void viewClicked()
    {
        viewSelected();
    }

    @Override
    public void deleteClicked()
    {
        if (!isRowSelected("You must first select which item to delete", "No Item Selected"))
            return;
        // 1 means the user declined.
        if (DialogOwner.confirmWarning(getDeleteQuestion()) == 1)
            return;
        deleteSelected();
        // The list is refreshed even when deleteSelected failed, since it reports its own errors
        // rather than throwing.
        refreshModel();
    }
}

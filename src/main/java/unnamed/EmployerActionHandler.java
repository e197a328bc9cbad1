package unnamed;

/**
 * Action class that displays the Employer form.
 */
public class EmployerActionHandler extends TenantFormPanel {

    // The table of employers.
    private TenantTablePanel employerTable;

    /** The controller for this action handler. */
    private ControllerPage controller;

    /**
     * Constructor.
     *
     * @param aController        the object that is to update the controller screen.
     */
    public EmployerActionHandler(ControllerPage aController) {
        controller = aController;
        // The mode is set to 2 for this handler.
        getModel().setMode(2);
    }

    /**
     * Create the employer table.
     *
     * @return the employer table for this handler.
     */
    @Override
    public TenantSelectableTable createModel() {
        employerTable = new TenantTablePanel(this);
        employerTable.setTenant(getTenant());
        return employerTable;
    }

    /**
     * Load an existing employer and display in the right panel.
     */
    @Override
    public void onViewSelected() {
        // A selected row index below 0 means no row is selected.
        if (employerTable.getSelectedRow() < 0) {
            MessageDialogs.showMessage(
                    "You must first select which employer to view",
                    "No Employer Selected");
            return;
        }
        // Column 7 holds the PropertyDetails object for the row.
        PropertyDetails detail = (PropertyDetails)
                employerTable.getSelectedValue(7);

        controller.showData(detail);
    }

    /**
     * Create a new employer and display in the right panel.
     */
    @Override
    public void onNewItem() {
        PropertyDetails detail = new PropertyDetails();
        detail.setTenantId(getTenant().getId());
        // The new employer is added to the tenant's list first, so it is stored when the tenant is
        // saved.
        getTenant().getLetters().add(detail);

        controller.showData(detail);
    }

    /**
     * Delete the selected employers.
     */
    @Override
    public void onDeleteSelected() {
        if (employerTable.getSelectedRowCount() <= 0) {
            MessageDialogs.showMessage(
                    "You must first select which item to delete",
                    "No Item Selected");
            return;
        }
        // Confirm delete.
        final String message = employerTable.getSelectedRowCount() == 1 ?
                "Are you sure you want to delete this entry ?" :
                "Are you sure you want to delete these entries ?";
        int result = DialogOwner.confirmWarning(message);
        // A result of 1 from the confirmation dialog is treated as declining the delete.
        if (result == 1)
            return;

        // Mark all the selected entries in the table.
        int[] selectedRows = employerTable.getSelectedRows();
        for (int i = 0; i < selectedRows.length; i++) {
            // The rows are only marked with the "delete" status here; the database delete happens
            // later, when EmployerDao.save runs.
            PropertyDetails detail = (PropertyDetails)
                    employerTable.getValueAt(
                            selectedRows[i], 7);
            // Mark this detail for deletion.
            detail.setStatus("delete");
            // Reload the table from the tenant.
            employerTable.setTenant(getTenant());
        }
        employerTable.refresh();
        controller.getListPanel().refresh();
    }
}

package unnamed;

import java.awt.Cursor;

/**
 * Used to import contacts while showing the progress of the import to the user.
 */
class ImportContactsTask extends ProgressDialog {
    final OutlookImportPanel owner;

    /**
     * Constructor that builds this task.
     */
    ImportContactsTask(OutlookImportPanel panel, String title, String message, int totalTime) {
        super(title, message, totalTime);
        owner = panel;
    }

    @Override
    public boolean runTask(ProgressListener listener) {
        // Show the wait cursor while importing.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try {
            // Show the following processing/progress message to user.
            listener.updateProgress(0, "Importing contacts from Outlook...");

            // The import type must match one of these exact strings; any other value imports
            // nothing yet still reports success.
            if ("Contacts".equals(owner.getImportType())) {
                owner.importContacts(listener);
            }
            else if ("Tenants".equals(owner.getImportType())) {
                owner.importTenants(listener);
            }
            else if ("Vendors".equals(owner.getImportType())) {
                owner.importVendors(listener);
            }
            else if ("Landlords".equals(owner.getImportType())) {
                owner.importLandlords(listener);
            }
        } catch (ReportException2 e) {
            // Log the exception.
            Logger.logException(e);

            // Set error that occurred while running this task.
            setError(e);

            // Tell user of error.
            ErrorReporter.reportExceptionWithMessage("Error importing contact(s)", e, false);
            return false;
        }
        finally {
            // Restore the default cursor.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        // Return true to indicate that the task was completed fully.
        return true;
    }
}

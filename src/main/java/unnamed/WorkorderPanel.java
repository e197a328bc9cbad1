/*
 * Holds one work order and its edit form, and offers email, print, save, new and refresh actions
 * on it. The workorder field and the form are kept in step through setWorkorder, which every later
 * replacement of the record goes through. Saving asks the form to update, stores the record, then
 * reloads it; refreshing runs only while the panel is visible.
 */
package unnamed;

import com.drarara.data.Vendor;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.JPanel;

import org.jfree.report.JFreeReport;

public class WorkorderPanel extends JPanel {
    private ReceiptRecord workorder = new ReceiptRecord();
    private WorkOrderPanel2 workorderForm;
    private WorkorderWorkarea owner;

    public WorkorderPanel(WorkorderWorkarea owner) {
        this.owner = owner;
        setLayout(new BorderLayout(0, 0));
        // createForm sets both the workorder and the form fields, so it must run before setContext
        // and setWorkorder use the form.
        add(createForm());
        this.workorderForm.setContext(owner);
        // Loads the record into the form a second time, now after the form's context is set.
        setWorkorder(workorder);
    }

    public JPanel createForm() {
        this.workorder = new ReceiptRecord();
        workorderForm = new WorkOrderPanel2();
        try {
            workorderForm.setWorkOrder(workorder);
        } catch (DatabaseException ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database", ex, false);
            Logger.logMessage("Does not need to proceed further");
        }
        return workorderForm;
    }

    public void emailWorkorder() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            Vendor vendor = VendorDao.getVendorById(workorder.getVendorId());
            // With no vendor the recipient is blank, and with an empty vendor email the recipient
            // is that email; each case first shows a warning, and emailing still goes ahead.
            if (vendor == null) {
                MessageDialogs.showParentMessage(
                    "Warning: Please note that no vendor is selected for this workorder.\n" +
                    "The \"To\" email address will be blank by default.",
                    "Warning: Invalid Email Address");
            }
            else if (StringUtil.isEmpty(vendor.getEmail(), true)) {
                MessageDialogs.showParentMessage(
                    "Warning: Please note the vendor has no email.", "Warning: Invalid Email Address");
            }

            String defaultRecipient = vendor == null ? "" : vendor.getEmail();
            // The subject is "Workorder " plus the id, e.g. id 42 gives "Workorder 42".
            EmailSender.emailReport(buildReport(), "Workorder " + workorder.getId(), defaultRecipient);
        } catch (Exception ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("2805090928pm", ex, false);
        } finally {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    private JFreeReport buildReport() {
        // The comments setting is read twice, once for the table model and once for the report
        // flag; a missing setting counts as true.
        return ReportFiles.createReport(ReportFiles.load("Workorders.xml"), new WorkorderTableModel2(workorder, includeComments()), null, includeComments(), true, null);
    }

    public void printReport() {
        try {
            ReportPreviewer.preview(this, buildReport());
        } catch (Exception ex) {
            Logger.logException(ex);
            ErrorReporter.reportException(ex, false);
        }
    }

    private boolean includeComments() {
        return Settings.getBooleanOrTrue("Printing.workorder.comments");
    }

    public void saveWorkorder() throws DatabaseException{
        // The form is updated before saving; if saving throws, the reload is skipped and the
        // exception reaches the caller.
        workorderForm.updateWorkOrder();
            WorkorderRepository.saveWorkorder(workorder);
        refreshWorkorder();
    }

    public void newWorkorder() {
        workorder = new ReceiptRecord();
        setWorkorder(workorder);
    }

    public boolean isFormValid() {
        if (workorderForm.checkAvailability() == false) {
            return false;
        }
        return true;
    }

    public void refreshWorkorder() {
        // A hidden panel skips both the view switch and the reload.
        if (isVisible()) {
            owner.setEntryView(true);
            // if it is just entered don't bother with reloading
            if (getWorkorder().getId() == -1) {
                newWorkorder();
                return;
            }

            // reload from the database
            try {
                setWorkorder(WorkorderRepository.loadWorkorder(getWorkorder().getId()));
            } catch (DatabaseException ex) {
                Logger.logException(ex);
                ErrorReporter.reportExceptionWithMessage(
                    "Error connecting to database to update the workorder information", ex, false);
            }
        }
    }

    public ReceiptRecord getWorkorder() {
        return workorder;
    }

    public void setWorkorder(ReceiptRecord workorder1) {
        // The field is replaced before the form load, so it holds the new record even if loading
        // it into the form fails.
        this.workorder = workorder1;
        try {
            workorderForm.setWorkOrder(workorder);
        } catch (DatabaseException ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database", ex, false);
            Logger.logMessage("Does not need to proceed further");
        }
    }
}

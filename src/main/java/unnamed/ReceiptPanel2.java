package unnamed;

import com.drarara.data.Tenant;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.JPanel;

/**
 * Panel holding the fields of the receipt, with logic for saving, printing,
 * scheduling and emailing the receipt.
 */
public class ReceiptPanel2 extends JPanel {
    /**
     * This entry is replaced in createReceiptPanel, which runs from the constructor.
     */
    private ToDoEntry receipt = new ToDoEntry();
    private ReceiptPanel4 receiptPanel;

    public ReceiptPanel2(ReceiptWorkarea workarea) {
        setLayout(new BorderLayout(0, 0));
        // createReceiptPanel assigns receiptPanel, so it must run before receiptPanel is used on
        // the next line.
        add(createReceiptPanel());
        receiptPanel.setParentPanel(workarea);
        setReceipt(receipt);
    }

    public JPanel createReceiptPanel() {
        receipt = new ToDoEntry();
        receiptPanel = new ReceiptPanel4();
        try {
            receiptPanel.setReceipt(receipt);
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database", ex);
            Logger.logMessage("Does not need to proceed further");
        }
        return receiptPanel;
    }

    /**
     * Emails the receipt, using the tenant's e-mail as the "To" address.
     * Warns when there is no tenant or the tenant has no e-mail.
     */
    public void emailReceipt() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            // The tenant's e-mail address is used in both the check and the "To" field.
            Tenant tenant = TenantDao.getTenant(receipt.getTenantId());
            if (tenant == null) {
                MessageDialogs.showParentMessage(
                        "Warning: Please note that no tenant is selected for this invoice.\n"
                                + "The \"To\" email address will be blank by default.",
                        "Warning: Invalid Email Address");
            } else {
                // The warning does not stop sending. The e-mail still goes out with an empty or
                // missing address.
                if (StringUtil.isNullOrEmpty(tenant.getEmailAddress(), true)) {
                    MessageDialogs.showParentMessage(
                            "Warning: Please note the tenant has no email.",
                            "Warning: Invalid Email Address");
                }
            }
            // With no tenant, the "To" address is an empty string, matching the warning above.
            String sendTo = tenant == null ? "" : tenant.getEmailAddress();
            EmailSender.emailReport(ReceiptPrinter.buildReport(receipt), "Receipt " + receipt.getId(), sendTo);
        } catch (Exception ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("2805090929pm", ex, false);
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Print the currently viewed receipt.
     */
    public void printReceipt() {
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            ReceiptPrinter.printReceipt(receipt);
        } catch (AppException4 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error loading and/or printing the receipt", ex, false);
        } finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Launch the receipt scheduler for the currently viewed receipt.
     */
    public void scheduleReceipt() {
        ScheduleDialog dialog = new ScheduleDialog("Scheduled Receipt", false);
        dialog.setVisible(true);
        // Close option 2 means the dialog was cancelled, so nothing is scheduled.
        if (dialog.getResult() == 2) {
            return;
        }
        // The form's fields are copied into the receipt before it is turned into a schedule.
        receiptPanel.initLayout();
        AccountingReportOptions report = ReceiptRepository.toReceipt(receipt);
        report.setStartDate(dialog.getStartDate());
        report.setName(dialog.getScheduleName());
        report.setEndDate2(dialog.getEndDate());
        // The dialog is disposed only after all of its values have been read into the report.
        dialog.dispose();

        if (report.isEmpty()) {
            MessageDialogs.showMessage("There is no information to be saved. Scheduled Receipt will not be saved.",
                    "Schedule Receipt will not be saved");
            return;
        }
        try {
            // The entity type is set just before saving, after the empty check has passed.
            report.setEntityType(1);
            ScheduledReceiptDao.validateAndSave(report);
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error saving Scheduled Receipt to the database", ex);
        }
    }

    /**
     * Saves the receipt to the database and refreshes it.
     *
     * @throws ReportException2
     */
    public void saveReceipt() throws ReportException2 {
        // The panel's fields are copied into the receipt before it is saved.
        receiptPanel.initLayout();
        ReceiptDao.save(receipt);
        refreshReceipt();
    }


    /**
     * Creates a new receipt and sets the receipt panel with
     * the blank entry
     */
    public void newReceipt() {
        receipt = new ToDoEntry();
        setReceipt(receipt);
    }

    /**
     * Reloads the receipt from the database
     */
    public void refreshReceipt() {
        // Hidden panels skip the reload. A later refresh while visible picks up the changes.
        if (!this.isVisible()) {
            return;
        }
        // An id of -1 means the receipt was never saved, so there is nothing to reload and a blank
        // receipt is shown instead.
        if (getReceipt().getId() == -1) {
            newReceipt();
            return;
        }

        try {
            setReceipt(ReceiptDao.findById(getReceipt().getId()));
            // The charges are applied to the reloaded receipt, then setReceipt is called again so
            // the panel shows them.
            ReceiptDao.applyCharges(getReceipt());
            setReceipt(getReceipt());
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to database to update the receipt information",
                    ex);
        }
    }

    public ToDoEntry getReceipt() {
        return this.receipt;
    }

    public void setReceipt(ToDoEntry receipt) {
        this.receipt = receipt;
        try {
            receiptPanel.setReceipt(receipt);
        } catch (ReportException2 ex) {
            Logger.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database", ex);
            Logger.logMessage("Does not need to proceed further");
        }
    }
}

/*
 * Wraps an InvoiceFormPanel editor around one current Invoice and acts on it: load, reset, refresh
 * from the database, save, print, email, and save as a recurring schedule. The invoice field and
 * the editor are kept in step through setInvoice, which every reload goes through. Saving runs
 * editorPanel.initLayout, writes with InvoiceDao, and then refreshInvoice reloads the stored copy.
 * Database errors while showing an invoice are logged and reported rather than thrown.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.awt.BorderLayout;
import java.awt.Cursor;

import javax.swing.JPanel;

public class InvoicePanel6 extends JPanel {


    /**
     * createEditorPanel replaces this object during construction, so the initializer's invoice is
     * never the one shown.
     */
    private Invoice invoice = new Invoice();

    private InvoiceFormPanel editorPanel;


    public InvoicePanel6(InvoiceWorkArea owner) {

        setLayout(new BorderLayout(0, 0));
        add(createEditorPanel());
        editorPanel.setInvoice(owner);
        // createEditorPanel already pushed this invoice into the editor; this call repeats it
        // after the owner has been set.
        setInvoice(invoice);
    }

    public JPanel createEditorPanel() {
        invoice = new Invoice();
        editorPanel = new InvoiceFormPanel();

        try {
            editorPanel.setInvoiceData(invoice);
        }
        catch (ReportException2 ex) {
            ErrorLog.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database", ex);
            ErrorLog.logMessage("Does not need to proceed further");
        }

        return editorPanel;
    }
    
    public void emailInvoice() {  
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {
            Tenant tenant = TenantDao.getTenant(invoice.getIndex());
            if (tenant == null) {
                // A missing tenant or an empty address only produces a warning. The email is still
                // prepared, with an empty "To" when there is no tenant.
                MessageDialogs.showParentMessage("Warning: Please note that no tenant is selected for this invoice.\nThe \"To\" email address will be blank by default.",
                        "Warning: Invalid Email Address");
            }
            else if (StringUtil.isEmpty(tenant.getEmailAddress(), true)) {
                MessageDialogs.showParentMessage("Warning: Please note the tenant has no email.",
                        "Warning: Invalid Email Address");
            }
            String email = tenant == null ? "" : tenant.getEmailAddress();
            EmailSender.emailReport(InvoicePrinter.createInvoiceReport(invoice),
                    "Invoice " + invoice.getId(), email);
        }
        catch (Exception ex) {
            ErrorLog.logException(ex);
            // Any failure, including report creation, is logged and reported without rethrowing;
            // the finally block restores the cursor either way.
            ErrorReporter.reportExceptionWithMessage("2805090929pm", ex, false);
        }
        finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void printInvoice() {
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            InvoicePrinter.printInvoice(invoice);
        }
        catch (AppException4 ex) {
            ErrorLog.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error loading and/or printing the invoice",
                    ex, false);
        }
        finally {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void saveInvoice() throws ReportException2 {
        editorPanel.initLayout();
        InvoiceDao.save(invoice);
        refreshInvoice();
    }

    public void resetInvoice() {
        invoice = new Invoice();
        setInvoice(invoice);
    }

    public void refreshInvoice() {
        if (!isVisible()) {
            return;
        }
        
        // An id of -1 has no stored row to reload, so a new blank invoice is shown instead.
        if (getInvoice().getId() == -1) {
            resetInvoice();
            return;
        }
        Invoice newInvoice;
        try {
            newInvoice = InvoiceDao.findById(getInvoice().getId());
            setInvoice(newInvoice);
            // Items are attached after the lookup, and setInvoice runs again so the editor
            // receives the invoice together with its items.
            InvoiceDao.attachItems(getInvoice());
            setInvoice(getInvoice());
        }
        catch (ReportException2 ex) {
            ErrorLog.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to database to update the invoice information", ex);
        }
        
    }

    public Invoice getInvoice() {
        return invoice;
    }


    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
        try {
            editorPanel.setInvoiceData(invoice);
        }
        catch (ReportException2 ex) {
            ErrorLog.logException(ex);
            ErrorReporter.reportExceptionWithMessage("Error connecting to the database", ex);
            ErrorLog.logMessage("Does not need to proceed further");
        }

    }
    
    public void saveAsScheduled() {
        ScheduleDialog dialog = new ScheduleDialog("Scheduled Invoice", false);
        dialog.setVisible(true);
        // A dialog result of 2 leaves without building or saving a schedule.
        if (dialog.getResult() == 2) {
            return;
        }
        DatePeriod schedule = InvoiceScheduler.convertToSchedule(invoice);
        schedule.setStartDate(dialog.getStartDate());
        schedule.setName(dialog.getScheduleName());
        schedule.setCount2(dialog.getCount());
        dialog.dispose();
        // A schedule with nothing in it is reported to the user and not written.
        if (schedule.isEmpty()) {
            MessageDialogs.showMessage("There is no information to be saved. Scheduled Invoice will not be saved.",
                    "Schedule Invoice will not be saved");
        }
        else {
            try {
                // Every schedule saved from here gets frequency 1.
                schedule.setFrequency(1);
                ScheduledInvoiceRepository.saveScheduledInvoice(schedule);
            }
            catch (ReportException2 ex) {
                ErrorLog.logException(ex);
                ErrorReporter.reportExceptionWithMessage("Error saving Scheduled Invoice to the database", ex);
            }
        }
    }
    
   

    public void showTotal() {
        editorPanel.showTotal();
    }

    public void loadInvoice(Invoice invoice) {
        setInvoice(invoice);
    }

    public void clearEntry() {
        resetInvoice();
    }
}

/*
 * Shows one PaymentEntry in a PaymentEntryForm and acts on it: saving it, reloading it from the
 * database, printing it as a report and turning it into a scheduled entry. The entry field is the
 * state that every action reads. showEntry, setEntry and clearEntry replace it and keep the form
 * in step. The form is created by createHeaderPanel during construction, so every later call on
 * entryForm depends on that having run. Only setEntry also sets the work area's save button, based
 * on the entry's category.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JPanel;

public class AccountingEntryPanel2 extends TabbedFormPanel
{
    /**
     * Replaced by createHeaderPanel and again by showEntry during construction, so this initial
     * object never reaches the form.
     */
    private PaymentEntry entry = new PaymentEntry();
    private PaymentEntryForm entryForm;
    private AccountingWorkArea workArea;


    public AccountingEntryPanel2(AccountingWorkArea area)
    {
        super();
        FormLayout layout = new FormLayout(
                "454dlu",   // columns
                "pref"); // rows


        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();


        // createHeaderPanel is what assigns entryForm, so it has to run before setDataSource is
        // called on the form below.
        builder.add(createHeaderPanel(), cc.xy(1, 1));
        setLayout(new BorderLayout());
        JPanel panel = builder.getPanel();
        panel.setBackground(ColorPalette.lightBlue);
        add(panel);
        setBackground(ColorPalette.lightBlue);
        // showEntry below does not consult workArea, so the save button is left as it is during
        // construction.
        entryForm.setDataSource(area);
        this.workArea = area;
        showEntry(entry);
    }

    public JPanel createHeaderPanel()
    {
        entry = new PaymentEntry();
        entryForm = new PaymentEntryForm();
        entryForm.loadRecord(entry);
        return entryForm;
    }

    public boolean isEditable()
    {
        return entryForm.canSave();
    }

    public void saveEntries() throws ReportException2
    {
        // The same entry object is reloaded into the form after the save, so the form shows
        // whatever the save changed on it. An exception from the save passes to the caller, and
        // the form is then not reloaded.
        entryForm.initLayout();
        AccountEntryQuery.save(entry);
        entryForm.loadRecord(entry);
    }

    public void clearEntry()
    {
        // Later saves, prints and schedules act on this blank entry; the work area's save state is
        // not changed.
        entry = new PaymentEntry();
        showEntry(entry);
    }

    /**
     * Shows the entry in the form; it becomes the entry that is saved.
     */
    public void showEntry(PaymentEntry paymentEntry)
    {
        this.entry = paymentEntry;
        entryForm.loadRecord(paymentEntry);
    }

    public void setEntry(PaymentEntry paymentEntry)
    {
        this.entry = paymentEntry;
        this.showEntry(this.entry) ;
        // Only setEntry updates the save button; showEntry and clearEntry leave it as it was.
        updateFilterState(paymentEntry);
    }

    private void updateFilterState(PaymentEntry paymentEntry) {
        // With no work area there is nothing to enable or disable. Saving is turned off when the
        // entry's category is named exactly "Late Fee" (case-sensitive equals) and on otherwise,
        // so a category named "Rent" enables it. If the category lookup fails, the error is logged
        // and saving is disabled rather than left as it was.
        if(workArea != null){
            try{
                workArea.setSaveEnabled(
                    !("Late Fee".equals(
                        CategoryDao.getById(paymentEntry.getCategoryId()).getName())));
            }catch(ReportException2 ex){
                ErrorLogger.logException(ex);
                workArea.setSaveEnabled(false);
            }
        }
    }

    public PaymentEntry getEntry()
    {
        return this.entry;
    }

    public void refreshAccountingInfo()
    {
        // Nothing is reloaded while the panel is hidden.
        if (this.isVisible())
        {
            // An id of -1 has no row to reload, so the panel is cleared to a fresh entry instead
            // of querying.
            if (this.getEntry().getId() == -1)
            {
                this.clearEntry();
                return;
            }

            try
            {
                // On failure the error is logged and reported to the user, and the previously
                // shown entry stays in place.
                this.showEntry(AccountEntryQuery.findById(this.getEntry().getId()));
            } catch(ReportException2 ex)
            {
                ErrorLogger.logException(ex);
                ErrorReporter.reportExceptionWithMessage(
                       "Error connecting to database to update the accounting information", ex);
            }
        }
    }
    
    public void printEntries(){
		// The table model gets no rows; the report's content comes from the parameters built from
		// the current entry, plus the comment flag.
		File reportFile = ReportFiles.getFile("AccountingEntry.xml");
		AccountingEntryTableModel2 model = new AccountingEntryTableModel2(new String[0][]);
		try
		{
			// buildReportParams runs before print and can itself throw ReportException2 from its
			// lookups; both cases land in the catch below.
			ReportPreviewer.print(this,reportFile,model,buildReportParams(),shouldPrintComments());
		}
		catch(ReportException2 ex)
		{
			ErrorLogger.logException(ex);
			ErrorReporter.reportExceptionWithMessage("Error retrieving the data from the database",ex,false);
		}
    }
    
   
    public void scheduleEntry() {
    	
    	final ScheduleDialog dlg = new ScheduleDialog("Scheduled Accounting Entries", 
    			this.entry.getDescription());      	
        dlg.setVisible(true);
		// A dialog result of 2 ends here, and nothing is converted or saved.
		if(dlg.getResult() == 2){
			return ;
		}
    	// The schedule starts from the current entry. The dialog's values then overwrite its start
    	// date, description, notes, frequency and count.
    	ScheduledAccountEntry scheduled = 
    		ScheduledEntryProcessor.convertToSchedule(this.entry);
    	scheduled.setStartDate(dlg.getStartDate());
    	scheduled.setDescription(dlg.getDescription());
		scheduled.setNotes2(dlg.getNotes());
		scheduled.setFrequency(dlg.getFrequency());
		scheduled.setCount(dlg.getCount());
		dlg.dispose() ;
		// The blank check runs after the dialog values are applied, so it judges what the user
		// entered; a blank schedule is reported and not saved.
		if(scheduled.isBlank()){
        	MessageDialogs.showMessage(
					"There is no information to be saved. Scheduled Account Entry will not be saved." ,
					"Schedule Account Entry will not be saved");
			return ;
        }
		try{
			scheduled.setState(1);
			ScheduledAccountEntryDao.save(scheduled);
			MessageDialogs.showCheckmarkMessage("Scheduled entry successfully created.",
					"Scheduled entry created");
		}catch(ReportException2 e2){
			ErrorLogger.logException(e2) ;
			ErrorReporter.reportExceptionWithMessage(
					"Error saving Scheduled Account Entry to the database",e2);
		}
	}
 

    private boolean shouldPrintComments(){
		StringPair pair = Settings.getSetting("Printing.accounting.comments");
		// A missing setting means comments are printed. Otherwise Boolean.parseBoolean decides, so
		// only "true" in any letter case enables them, and "yes" gives false.
		return pair == null ? true : Boolean.parseBoolean(pair.getSecond());
	}

	private Hashtable buildReportParams() throws ReportException2 {
		final Hashtable ht = new Hashtable() ;
		ht.put("report.entry.dateDue",this.entry.getDueDateFormatted()) ;
		ht.put("report.entry.date",this.entry.getDatePaidFormatted()) ; 
		// Days late goes into the report as a decimal string, e.g. 3 becomes "3".
		ht.put("report.entry.dateDiscrepency",Integer.toString(this.entry.getDaysLate())) ;
		ht.put("report.entry.description",this.entry.getDescription()) ;
		ht.put("report.entry.amountDue",this.entry.getAmountDueFormatted());
		ht.put("report.entry.amount", this.entry.getAmountPaidFormatted());
		ht.put("report.entry.notes",this.entry.getComment()) ;
		ht.put("report.entry.amountRemaining",this.entry.getBalance()) ;
		// A negative payment type id maps to an empty string without a lookup. The account and
		// category lookups below run unconditionally, and a ReportException2 from any lookup
		// aborts the print and is reported by printEntries.
		ht.put("report.entry.typeOfPayment", 
				this.entry.getPaymentTypeId() < 0? "" : PaymentTypeDao.findById(this.entry.getPaymentTypeId()).getName()) ;
		ht.put("report.entry.account",AccountDao.loadAccount(this.entry.getAccountId()).getAccountName()) ;
		ht.put("report.entry.category",CategoryDao.getById(this.entry.getCategoryId()).getName()) ;
		ht.put("report.entry.vendor",DisplayNames.vendorName(this.entry.getVendorId())) ;
		ht.put("report.entry.tenant",DisplayNames.tenantName(this.entry.getTenantId())) ;
		ht.put("report.entry.building",DisplayNames.buildingName(this.entry.getBuildingId())) ;
		ht.put("report.entry.unit", DisplayNames.unitName(this.entry.getUnitId())) ;
		return ht ;
	}


}

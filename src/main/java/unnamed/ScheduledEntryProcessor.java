package unnamed;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * Turns scheduled account entries into suggested entries for each payment date that is due.
 */
public class ScheduledEntryProcessor {

    /**
     * Processes the scheduled entries while a progress dialog is shown.
     * @return an array
     * @throws ReportException2
     */
    public static IndexRange[] loadEntries()  throws ReportException2 {

        ProgressDialog dlg = new SuggestedEntriesUpdateTask(
                "Processing Scheduled Accounting Entries",
                "Processing Scheduled Accounting Entries", SortConstants.sortColumn);

        dlg.setVisible(true);

        // Busy-waits with yield until the dialog's task finishes.
        while(!dlg.isComplete())
            Thread.yield();

        // Suggested entries are returned only when the task succeeded; otherwise the dialog's
        // error is rethrown.
        if (dlg.isSuccessful()) {
            return SuggestedAccountEntryDao.getAll();
        }
        else {
            throw (ReportException2) dlg.getError();
        }
    }


    public static void archiveEntry(IndexRange entry)  throws ReportException2 {
        // The record is saved before the suggested entry is deleted, so a failed save leaves the
        // suggestion in place.
        convertEntryToRecord(entry);
        SuggestedAccountEntryDao.delete(entry.getId());

    }

    public static void deleteEntry(IndexRange entry)  throws ReportException2 {
        SuggestedAccountEntryDao.delete(entry.getId());
    }

    /**
     * Adds the due payments of every scheduled entry to the suggested entries table.
     * @param ae1 object to mediate two progress bars
     * @throws ReportException2
     */
    static void processScheduledEntries(ProgressListener ae1)
                                                   throws ReportException2 {

        Date dueDate;

        ScheduledAccountEntry entry[] = ScheduledAccountEntryDao.getAllEntries();

                            // for each Scheduled Account Entry stored in the database
        for(int i = 0; i < entry.length; i++) {

            int percentDone = PanelFactory.percentOf(i, entry.length);
            ae1.updateProgress(percentDone,
                               "Processing Scheduled Accounting Entries: " + percentDone + "%");

            // A schedule with no start date is deleted rather than processed.
            if(entry[i].getStartDate() == null) {
                deleteSchedule(entry[i].getId());
                EntriesPanel.installHeaderListener();
                continue;
            }
                              // minDueDate is the first payment date for an entry.
            Date minDueDate = DateShift.shiftDate(
                          entry[i].getStartDate(),
                          entry[i].getFrequency());

                        // if the first due date is in the future, the entry can not be processed yet
            if (DateUtils.isAfterToday(minDueDate)) {
                continue;                  // process next entry
            }

        // If the EndDate is empty, no payment on this entry has been processed
        // yet and the first due date is used. Otherwise, the dueDate is calculated
        // by adding the payment interval to the EndDate.
            Date dueDate2 = entry[i].getEndDate();

            // A min-date end date means no payment has been recorded yet, so the first due date is
            // used.
            if (DateUtil.isBeforeMinDate(dueDate2)) {
                dueDate = minDueDate;
            }
            else {
               Date date = DateShift.shiftDate(dueDate2,entry[i].getFrequency(),true);
                dueDate = DateShift.shiftDate(addInterval(entry[i], date),
                        entry[i].getFrequency(), false);
            }

                // fall back to today when no valid due date was calculated
            if (DateUtil.isBeforeMinDate(dueDate)) {
                dueDate = DateUtils.now();
            }

             Vector schedEntries = new Vector();

                if (isDue(dueDate)) {

                // Creates one suggested entry for each missed interval up to today, advancing
                // dueDate each time; endDate ends at the last date processed.
                while (isDue(dueDate)) {
                    Date dueDate2b = DateShift.shiftDate(dueDate,entry[i].getFrequency(),true);
                    // create new entry on suggested accounting entries table

                    schedEntries.add(createEntry(entry[i], dueDate2b));

                    // keep track of the last date the original ScheduledEntry was processed.
                    entry[i].setEndDate(dueDate);

                    // Calculate next date due
                    dueDate2 = DateShift.shiftDate(dueDate, entry[i].getFrequency(),
                                            true);
                    dueDate = DateShift.shiftDate(addInterval(entry[i], dueDate2),
                                         entry[i].getFrequency(), false);

                } // while


        // The detail progress bar is shown only for more than 20 generated entries.
        if (schedEntries.size() > 20) {
            ae1.showDetails(
                    "Processing: " + entry[i].getDescription(),
                    "Percentage Done: 0%");
        }

        int idx2 = 0;

      Iterator iter = schedEntries.iterator();

      while (iter.hasNext()) {

          if(schedEntries.size() > 20) {
              int percentDone2 = PanelFactory.percentOf(idx2++, schedEntries.size());
              ae1.updateSubProgress(percentDone2, "Percentage Done: " + percentDone2 + "%");
          }

          SuggestedAccountEntryDao.save((IndexRange)iter.next());
      }

        // update the original entry on the scheduled entries table
        ScheduledAccountEntryDao.save(entry[i]);

        if(schedEntries.size() > 20)
            ae1.updateSubProgress(100, "Done...");

                }   // if due
        }
    }


    private static void deleteSchedule(int id) {
        try {
            ScheduledAccountEntryDao.delete(id);
        } catch (ReportException2 e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("0706090142pm - Please contact ExampleApp Support", e, false);
        }
    }


    /**
     *
     * @param date1 a Date object.
     * @return true if date1 is either today or a date before today and false otherwise.
     */
    private static boolean isDue(java.util.Date date1) {
        // As the Javadoc states, a date is due when it is today or earlier.
        return  DateUtils.isToday(date1) ||
                DateUtils.isBeforeToday(date1);
    }


    public static ScheduledAccountEntry convertToSchedule(PaymentEntry entry) {
        ScheduledAccountEntry sa = new ScheduledAccountEntry();
        sa.setCategoryId(entry.getCategoryId());
        sa.setComment(entry.getComment());
        sa.setTenantId(entry.getTenantId());
        sa.setBuildingId(entry.getBuildingId());
        sa.setUnitId(entry.getUnitId());
        sa.setVendorId(entry.getVendorId());
        sa.setAccountId(entry.getAccountId());
        sa.setPaymentTypeId(entry.getPaymentTypeId());
        sa.setAmountDue(entry.getAmountDueFormatted());

        return sa;
    }


    // Copies a suggested entry into a new record and saves it
    private static PaymentEntry convertEntryToRecord(IndexRange entry)
                                                    throws ReportException2  {
        PaymentEntry record = new PaymentEntry();

        record.setDatePaid(entry.getDatePaid());
        record.setDueDate(entry.getDueDate());
        record.setDescription(entry.getDescription());
        record.setCategoryId(entry.getCategoryId());
        record.setAmountPaid(entry.getAmountPaidFormatted());
        record.setAmountDue(entry.getAmountDueFormatted());
        record.setComment(entry.getComment());
        record.setTenantId(entry.getTenantId());
        record.setBuildingId(entry.getBuildingId());
        record.setUnitId(entry.getUnitId());
        record.setVendorId(entry.getVendorId());
        record.setAccountId(entry.getAccountId());
        record.setPaymentTypeId(entry.getPaymentTypeId());
        record.setUnitIndex(entry.getId());
        record.setStatus(1);
        AccountEntryQuery.save(record);
        return record;
    }


    private static IndexRange createEntry(ScheduledAccountEntry sa, java.util.Date date) {
        IndexRange entry = new IndexRange();

        entry.setDatePaid(date);
        entry.setDescription(sa.getDescription());
        entry.setCategoryId(sa.getCategoryId());
        entry.setAmountPaid(sa.getAmountPaid());
        entry.setComment(sa.getComment());
        entry.setTenantId(sa.getTenantId());
        entry.setBuildingId(sa.getBuildingId());
        entry.setUnitId(sa.getUnitId());
        entry.setVendorId(sa.getVendorId());
        entry.setAccountId(sa.getAccountId());
        entry.setPaymentTypeId(sa.getPaymentTypeId());
        entry.setEndIndex(sa.getId());
        entry.setStatus(1);

        return entry;
    }


    /**
     * Advances by the period stored in the entry's notes field.
     */
    private static java.util.Date addInterval(ScheduledAccountEntry entry,
                                              java.util.Date date) {
        java.util.Date newDate = PaymentFrequencies.advanceDate(
                date, entry.getNotes());
        return newDate;
    }
}

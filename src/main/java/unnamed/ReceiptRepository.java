package unnamed;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class ReceiptRepository {
  public static SelectionState[] processScheduledReceipts()
      throws DatabaseException {
    ProgressDialog dialog =
        new SuggestedReceiptsTask(
        "Processing Scheduled Receipts",
        "Processing Scheduled Receipts", SortConstants.sortColumn);
    dialog.setVisible(true);
    // Busy-waits, yielding the thread, until the dialog reports completion.
    while (!dialog.isComplete()) {
      Thread.yield();
    }
    // A successful task returns all suggested receipts. Otherwise the dialog's stored error is
    // thrown as a DatabaseException.
    if (dialog.isSuccessful()) {
      return SuggestedReceiptDao.loadAll();
    }
    throw ((DatabaseException) dialog.getError());
  }

  public static void commitReceipt(SelectionState receipt)
      throws DatabaseException {
    // Conversion runs before the deletes, so if it throws, the suggestion and its payment lines
    // stay in place.
    convertToRecord(receipt);
    SuggestedReceiptPaymentDao.deleteByReceiptId(receipt.getId());
    SuggestedReceiptDao.delete(receipt.getId());
  }

  public static void removeReceipt(SelectionState selection)
      throws DatabaseException {
    SuggestedReceiptPaymentDao.deleteByReceiptId(selection.getId());
    SuggestedReceiptDao.delete(selection.getId());
  }

  static void processAll(ProgressListener listener)
      throws DatabaseException {
    AccountingReportOptions[] receipts = ScheduledReceiptDao.loadAll();
    int n = 0;
    int i = 0;
    for (int length = receipts.length; i < length; i++) {
      // Progress is the share of receipts handled before this one, e.g. the receipt at index 2 of
      // 4 reports percentOf(2, 4).
      int p = PanelFactory.percentOf(i, length);
      listener.updateProgress(p, "Processing Scheduled Receipts: "
          + p + "%");
      // A schedule without a start date is deleted, then ReceiptsTablePanel.installHeaderListener
      // is called; deleteScheduled reports its own failures, so the loop carries on.
      if (receipts[i].getStartDate() == null) {
        deleteScheduled(receipts[i].getId());
        ReceiptsTablePanel.installHeaderListener();
      } else {
        // The start date is shifted by the schedule's getMaxRows value; a schedule whose shifted
        // start is still in the future produces nothing this pass.
        Date startDate =
            DateShift.shiftDate(receipts[i].getStartDate(),
            receipts[i].getMaxRows());
        if (!DateUtils.isFutureDate(startDate)) {
          Date endDate = receipts[i].getEndDate2();
          Date date;
          // With an end date before the minimum date, the first candidate is the shifted start;
          // otherwise it is one frequency step after the recorded end date, shifted forward and
          // back by getMaxRows.
          if (DateUtil.isBeforeMinDate(endDate)) {
            date = startDate;
          } else {
            Date shiftedEnd =
                DateShift.shiftDate(endDate, receipts[i].getMaxRows(), true);
            date =
                DateShift.shiftDate(nextOccurrence(receipts[i], shiftedEnd),
                receipts[i].getMaxRows(), false);
          }
          // A candidate still before the minimum date falls back to now.
          if (DateUtil.isBeforeMinDate(date)) {
            date = DateUtils.now();
          }
          // create every occurrence that has come due since the last one
          Date lastDate;
          // endDate2 is set to each created occurrence's date and saved on every pass, so the next
          // run starts after the last occurrence made; the loop stops at the first date after
          // today.
          for (; isDue(date); date =
              DateShift.shiftDate(nextOccurrence(receipts[i], lastDate),
              receipts[i].getMaxRows(), false)) {
            ScheduledReceiptDao.loadPayments(receipts[i]);
            createOccurrence(receipts[i], DateShift.shiftDate(
                date, receipts[i].getMaxRows(), true));
            receipts[i].setEndDate2(date);
            ScheduledReceiptDao.validateAndSave(receipts[i]);
            lastDate =
                DateShift.shiftDate(date, receipts[i].getMaxRows(), true);
          }
        }
      }
    }
  }

  /**
   * Failures are logged and reported without a rethrow, so processAll continues with the next
   * schedule.
   */
  private static void deleteScheduled(int id) {
    try {
      ScheduledReceiptDao.deleteReceipt(id);
    } catch (DatabaseException e) {
      Logger.logException(e);
      ErrorReporter
          .reportExceptionWithMessage(
          "0706090140pm - Please contact ExampleApp Support",
          e, false);
    }
  }

  private static boolean isDue(Date date) {
    // Today counts as due, so an occurrence dated today is created in this run.
    return DateUtils.isToday(date) || DateUtils.isBeforeToday(date);
  }

  private static ToDoEntry convertToRecord(SelectionState note)
      throws DatabaseException {
    ToDoEntry rec = new ToDoEntry();
    rec.setDueDate(note.getDueDate());
    rec.setNote(note.getNote());
    rec.setBillDate(note.getEndDate());
    rec.setDueDate(note.getDate());
    rec.setEndDate(note.getStartDate());
    rec.setDaysLate(note.getDaysLate());
    rec.setDaysVacant(note.getTenantId());
    rec.setKind(1);
    ReceiptDao.save(rec);
    SuggestedReceiptDao.reloadReceipt(note);

    copyLineItems(note, rec);
    return rec;
  }

  private static boolean copyLineItems(SelectionState note, ToDoEntry rec)
      throws DatabaseException {
    Vector items = note.getItems();

    Vector records = new Vector();
    for (int i = 0; i < items.size(); i++) {
      LedgerEntry item = (LedgerEntry) items.elementAt(i);

      // The suggestion's own LedgerEntry objects are changed in place, with id -1, the new
      // record's id passed to setAmount and status 1, and then all are saved in one saveAll call.
      item.setId(-1);
      item.setAmount(rec.getId());
      item.setStatus(1);
      records.add(item);
    }
    return ReceiptPaymentDao.saveAll(records);
  }

  private static SelectionState createOccurrence(AccountingReportOptions option, Date date)
      throws DatabaseException {
    SelectionState note = new SelectionState();
    note.setDate(date);
    note.setNote(option.getNote());
    note.setTenantId(option.getTenantId());
    note.setLandlordId(option.getLandlordId());
    note.setCategory(option.getCategory());
    note.setDueDate(option.getDueDate());
    note.setStartDate(date);
    // The bill date comes from the next occurrence after date, adjusted by -1 through addToDate2.
    Date billDate = DateUtils.addToDate2(nextOccurrence(option,
        date), 5, -1);

    note.setEndDate(billDate);
    // The suggestion keeps the schedule's id through setSelectedIndex, and it is saved before
    // copyDetailsTo so note.getId() is available for the payment lines.
    note.setSelectedIndex(option.getId());
    SuggestedReceiptDao.save(note);
    copyDetailsTo(option, note, date);
    return note;
  }

  private static void copyDetailsTo(AccountingReportOptions option, SelectionState note, Date billDate)
      throws DatabaseException {
    Vector items = option.getItems();

    Vector records = new Vector();
    for (int i = 0; i < items.size(); i++) {
      LedgerEntry line = (LedgerEntry) items.elementAt(i);

      SelectedIdHolder paymentLine = new SelectedIdHolder();
      paymentLine.setDescription(line.getDescription());
      paymentLine.setReference(line.getFormattedReference());
      // Each payment line gets the occurrence date and the saved suggestion's id.
      paymentLine.setDate(billDate);
      paymentLine.setSelectedId(note.getId());
      records.add(paymentLine);
    }
    SuggestedReceiptPaymentDao.saveAll(records);
  }

  private static Date nextOccurrence(AccountingReportOptions option, Date date) {
    return PaymentFrequencies.advanceDate(date, option.getFrequency());
  }

  /**
   * Builds an unsaved schedule holding only the tenant id, getDaysLate as the landlord id, and
   * each line's description and reference; dates, frequency and note are not copied.
   */
  public static AccountingReportOptions toReceipt(ToDoEntry record) {
    AccountingReportOptions option = new AccountingReportOptions();
    option.setTenantId(record.getTenantId());
    option.setLandlordId(record.getDaysLate());

    copyLines(record, option);
    return option;
  }

  private static void copyLines(ToDoEntry record, AccountingReportOptions option) {
    Iterator localIterator = record.getItems().iterator();
    while (localIterator.hasNext()) {
      LedgerEntry line = (LedgerEntry) localIterator.next();

      IntHolder reocurringLine = new IntHolder();
      reocurringLine.setDescription(line.getDescription());
      reocurringLine.setReference(line.getFormattedReference());
      option.addLine(reocurringLine);
    }
  }
}

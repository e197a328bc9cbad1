package unnamed;

import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * Turns scheduled invoices into suggested invoices, and turns suggested invoices into real
 * invoices.
 */
public class InvoiceScheduler
{
	/**
	 * This method loads the process scheduled invoices window and processes the invoices.
	 *
	 * @return the array of suggested invoices.
	 * @throws DatabaseException if an error occurs while processing the scheduled invoices.
	 */
	public static IndexedRow[] runScheduledInvoices() throws DatabaseException
	{
		// The task runs behind a progress dialog; this method blocks until that task reports
		// completion.
		ProgressDialog dlg = new SuggestedInvoicesTask("Processing Scheduled Invoices",
				"Processing Scheduled Invoices",
				SortConstants.sortColumn);
		dlg.setVisible(true);
		// Busy-waits with Thread.yield rather than sleeping, so this thread keeps the CPU until
		// the dialog marks itself complete.
		while (!dlg.isComplete())
		{
			Thread.yield();
		}

		if (!dlg.isSuccessful())
		{
			throw (DatabaseException) dlg.getError();
		}
		// The result is every suggested invoice in the database, not only those created by this
		// run.
		return SuggestedInvoiceDao.findAllInvoices();
	}


	/**
	 * This method saves the suggested invoice as an invoice with its line items and
	 * removes the suggested values from the database.
	 *
	 * @param suggested the invoice to be processed
	 * @throws DatabaseException if any error occurs saving the inforamtooin to the database.
	 */
	public static void finishInvoice(IndexedRow suggested) throws DatabaseException
	{
		// The invoice and its line items are written first, so the suggested rows still exist
		// while they are being copied.
		buildRecord(suggested);
		// Suggested payments are removed before the suggested invoice that owns them.
		SuggestedPaymentDao.deleteByInvoice(suggested.getId());
		SuggestedInvoiceDao.deleteInvoice(suggested.getId());
	}

	public static void persistInvoice(IndexedRow suggested) throws DatabaseException
	{
		SuggestedPaymentDao.deleteByInvoice(suggested.getId());
		SuggestedInvoiceDao.deleteInvoice(suggested.getId());
	}

	/**
	 * Walks every schedule and creates one suggested invoice for each period that is due today or
	 * earlier, catching up on any missed periods.
	 */
	static void processAllInvoices(ProgressListener progressListener) throws DatabaseException
	{
		DatePeriod[] schedules = ScheduledInvoiceRepository.loadScheduledInvoices();

		int percent;
		Date date;

		for (int k = 0; k < schedules.length; k++)
		{
			// Percent is based on the index before processing, so progress never reaches 100
			// inside this loop.
			percent = PanelFactory.percentOf(k, schedules.length);
			progressListener.updateProgress(percent, "Processing Scheduled Invoices: " + percent + "%");

			// A schedule without a start date cannot produce periods, so it is deleted and
			// skipped.
			if (schedules[k].getStartDate() == null)
			{
				updateScheduleStatus(schedules[k].getId());
				InvoiceTableModel2.installHeaderListener();
				continue;
			}

			// This is the first due date; if it is still in the future, the schedule has nothing
			// to generate yet.
			date = DateShift.shiftDate(schedules[k].getStartDate(), schedules[k].getCount2());
			if (DateUtils.isAfterToday(date))
			{
				continue;
			}

			// The end date stores the last period already invoiced. It is ignored while it is
			// before the minimum date.
			Date endDate = schedules[k].getEndDate3();
			if (!DateUtil.isBeforeMinDate(endDate))
			{
				// invoices have already been created, so continue with the period after the last one
				Date startDate = DateShift.shiftDate(endDate, schedules[k].getCount2(), true);
				date = DateShift.shiftDate(computeNextDate(schedules[k], startDate), schedules[k].getCount2(), false);
			}

			// If no usable date was derived, generation starts from today.
			if (DateUtil.isBeforeMinDate(date))
			{
				date = DateUtils.now();
			}

			// Each pass creates one period's invoice and then moves the date forward by one
			// frequency step, until the date passes today.
			while (isDateDue(date))
			{
				ScheduledInvoiceRepository.loadScheduledInvoiceDetails(schedules[k]);
				Date startActual = DateShift.shiftDate(date, schedules[k].getCount2(), true);
				createInvoiceForDate(schedules[k], startActual);

				// The end date is saved after every invoice, so a failure partway through resumes
				// after the last period created.
				schedules[k].setEndDate3(date);
				ScheduledInvoiceRepository.saveScheduledInvoice(schedules[k]);

				Date effectiveStartDate = DateShift.shiftDate(date, schedules[k].getCount2(), true);

				date = DateShift.shiftDate(computeNextDate(schedules[k], effectiveStartDate), schedules[k].getCount2(), false);
			}
		}
	}


	/**
	 * Deletes the schedule. Database failures are logged and reported here instead of stopping the
	 * whole run.
	 */
	private static void updateScheduleStatus(int id)
	{
		try
		{
			ScheduledInvoiceRepository.deleteScheduledInvoice(id);
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("0706090141pm - Please contact LandlordMax Support", e,
					false);
		}
	}


	/**
	 * True when the date is today or an earlier day.
	 */
	private static boolean isDateDue(Date date)
	{
		return DateUtils.isToday(date) || DateUtils.isBeforeToday(date);
	}


	/**
	 * This method creates an invoice from the suggested invoice, saves it and its line items
	 * to the database and updates the suggested invoice.
	 *
	 * @return the saved invoice.
	 * @throws DatabaseException if any exception occurs while saving the data.
	 */
	private static Invoice buildRecord(IndexedRow suggested) throws DatabaseException
	{
		Invoice invoice = new Invoice();
		invoice.setInvoiceDate(suggested.getInvoiceDate());
		invoice.setTenant(suggested.getTenant());
		invoice.setIndex(suggested.getTenantId());
		invoice.setTypeId(suggested.getLandlordId());
		invoice.setBuilding(suggested.getBuilding());
		invoice.setUnit(suggested.getUnit());
		invoice.setStartDate(suggested.getStartDate());
		invoice.setDate(suggested.getEndDate());
		invoice.setState(1);

		InvoiceDao.insertNew(invoice);
		SuggestedInvoiceDao.saveInvoice(suggested);

		saveLineItems(suggested, invoice);
		return invoice;
	}


	/**
	 * Updates the associated line items for the invoice.
	 *
	 * @return true if all the line items were successfully saved, false otherwise.
	 * @throws DatabaseException if any exception occurs while saving line items.
	 */
	private static boolean saveLineItems(IndexedRow suggested, Invoice invoice) throws DatabaseException
	{
		Vector items = suggested.getLineItems();
		Vector entries = new Vector();
		for (int i = 0; i < items.size(); i++)
		{
			AccountEntry entry = (AccountEntry) items.elementAt(i);
			// An id of -1 makes each entry save as a new row instead of overwriting the suggested
			// entry.
			entry.setId(-1);
			entry.setInvoiceId(invoice.getId());
			entry.setState(1);
			entries.add(entry);
		}

		return PaymentRecordDao.saveAll(entries);
	}


	/**
	 * This method converts the invoice information into a scheduled invice. This will cause
	 * invoices to be automatically generated on the specified frequency.
	 *
	 * @param invoice the invoice to convert
	 */
	public static DatePeriod convertToSchedule(Invoice invoice)
	{
		DatePeriod schedule = new DatePeriod();
		schedule.setTenant(invoice.getTenant());
		schedule.setTenantId(invoice.getIndex());
		schedule.setLandlordId(invoice.getTypeId());
		schedule.setBuilding(invoice.getBuilding());
		schedule.setUnit(invoice.getUnit());

		copyDetailsTo(invoice, schedule);
		return schedule;
	}

	/**
	 * Saves the suggested invoice first so its id exists when the payments point to it.
	 */
	private static IndexedRow createInvoiceForDate(DatePeriod schedule, Date date) throws DatabaseException
	{
		IndexedRow suggested = new IndexedRow();
		suggested.setInvoiceDate(date);
		suggested.setTenant(schedule.getTenant());
		suggested.setLandlordId(schedule.getLandlordId());
		suggested.setBuilding(schedule.getBuilding());
		suggested.setUnit(schedule.getUnit());
		suggested.setStartDate(date);
		// the period ends one day before the next one begins
		suggested.setEndDate(DateUtils.addToDate(computeNextDate(schedule, date), 5, -1));
		suggested.setScheduleId(schedule.getId());
		SuggestedInvoiceDao.saveInvoice(suggested);

		saveDetailsForDate(schedule, suggested, date);
		return suggested;
	}


	/**
	 * This method saves the line items of the scheduled invoice as suggested payments
	 * of the suggested invoice for the given date.
	 */
	private static void saveDetailsForDate(DatePeriod schedule, IndexedRow suggested, Date date)
			throws DatabaseException
	{
		Vector items = schedule.getLineItems();
		Vector payments = new Vector();

		for (int i = 0; i < items.size(); i++)
		{
			AccountEntry entry = (AccountEntry) items.elementAt(i);
			SelectedIndexHolder payment = new SelectedIndexHolder();
			payment.setCategory(entry.getCategory());
			payment.setAmount(entry.getAmount());
			payment.setDate(date);
			payment.setSelectedIndex(suggested.getId());
			payments.add(payment);
		}

		SuggestedPaymentDao.saveAll(payments);
	}

	/**
	 * Only category and amount are carried over to each schedule item.
	 */
	private static void copyDetailsTo(Invoice invoice, DatePeriod schedule)
	{
		Iterator iterator = invoice.getLineItems().iterator();
		while (iterator.hasNext())
		{
			AccountEntry entry = (AccountEntry) iterator.next();
			SelectedIndexModel item = new SelectedIndexModel();
			item.setCategory(entry.getCategory());
			item.setAmount(entry.getAmount());
			schedule.addItem(item);
		}
	}

	/**
	 * Advances the date by exactly one step of the schedule's frequency.
	 */
	private static Date computeNextDate(DatePeriod schedule, Date date)
	{
		return PaymentFrequencies.advanceDate(date, schedule.getFrequency());
	}
}

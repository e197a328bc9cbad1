package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;
import com.drarara.data.accountdata.Category;

import java.util.Calendar;
import java.util.Date;

/**
 * A payment or due entry. Dates start at DateUtil.getMinDate() and ids and indexes at -1, and
 * both mean "not set".
 */
public class PaymentEntry extends DatabaseRecord
{
	private Date datePaid = DateUtil.getMinDate();
	private String description = "";
	private int categoryId = -1;
	private String amountPaid = "";
	private String comment = "";
	private int tenantId = -1;
	private int buildingId = -1;
	private int unitId = -1;
	private int vendorId = -1;
	private int unitIndex = -1;
	private int paymentTypeId = -1;

	private String amountDue = "";
	private Date dueDate = DateUtil.getMinDate();
	private String payee = "";
	private String notes = "";
	private String reference = "";
	private String invoiceNumber = "";

	// AccountingData
	private Category category;
	private Building building;
	private BuildingUnit buildingUnit;
	private Tenant tenant;
	private AddressInfo account;
	private String percentage = "";
	private int accountId = -1;

	public PaymentEntry copy()
	{
		PaymentEntry copy = new PaymentEntry();

		copy.setDatePaid(datePaid);
		copy.setDescription(description);
		copy.setCategoryId(categoryId);
		copy.setAmountPaid(amountPaid);
		copy.setComment(comment);
		copy.setTenantId(tenantId);
		copy.setBuildingId(buildingId);
		copy.setAccountId(accountId);
		copy.setUnitId(unitId);
		copy.setVendorId(vendorId);
		copy.setUnitIndex(unitIndex);
		copy.setCategory(category);
		copy.setAccount(account);
		copy.setAmountDue(amountDue);
		copy.setDueDate(dueDate);
		copy.setBuilding(building);
		copy.setPayee(payee);
		copy.setNotes(notes);
		copy.setReference(reference);
		copy.setInvoiceNumber(invoiceNumber);
		copy.setPaymentTypeId(paymentTypeId);

		return copy;
	}


	public Building getBuilding() {
		return building;
	}

	public void setBuilding(Building building) {
		this.building = building;
	}

	/**
	 * @see java.lang.Object#equals(Object)
	 */
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		if (!(obj instanceof PaymentEntry))
			return false;
		// Two entries are equal when their ids match; no other field is compared.
		return ((PaymentEntry) obj).getId() == getId();
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		// category must be set. Type 0 is shown as Expense, 1 as Income and any other type as All.
		if (category.getType() == 0)
		{
			return (this.getId()
				+ ": Expense : "
				+ amountPaid
				+ " : DatePaid : "
				+ datePaid
				+ " : Description : "
				+ description
				+ "\n");
		}
		else if (category.getType() == 1)
		{
			return (this.getId()
				+ ": Income : "
				+ amountPaid
				+ " : DatePaid : "
				+ datePaid
				+ " : Description : "
				+ description
				+ "\n");
		}
		else
		{
			return (this.getId()
				+ ": All : "
				+ amountPaid
				+ " : DatePaid : "
				+ datePaid
				+ " : Description : "
				+ description
				+ "\n");
		}
	}

	/**
	 * True only when every field checked still holds its default: unset dates, empty amounts and
	 * texts, and -1 ids.
	 */
	public boolean isBlank()
	{
		if (!DateUtil.isBeforeMinDate(datePaid))
			return false;
		if (!StringUtil.isEmpty(amountPaid))
			return false;
		if (!StringUtil.isEmpty(description))
			return false;
		if (!StringUtil.isEmpty(comment))
			return false;
		if (tenantId != -1)
			return false;
		if (accountId != -1)
			return false;
		if (buildingId != -1)
			return false;
		if (unitId != -1)
			return false;
		if (vendorId != -1)
			return false;
		if (!StringUtil.isEmpty(amountDue))
			return false;
		if (!DateUtil.isBeforeMinDate( dueDate))
			return false;
       if (paymentTypeId > -1)
           return false;
		return true;
	}

	/**
	 * "NSF" in amountPaid is returned as is. Otherwise the result is due minus paid, e.g. due
	 * "100.00" and paid "40.00" give "60.00".
	 */
	public static String calculateBalance(
		String amountPaid,
		String amountDue)
	{
		if ("NSF".equals(amountPaid))
		{
			return "NSF";
		}

		double balance =
			MoneyFormat.parse(amountDue)
				- MoneyFormat.parse(amountPaid);
		return MoneyFormat.format(balance);
	}

	public String getBalance()
	{
		return calculateBalance(amountPaid, amountDue);
	}

	/**
	 * Calculates the number of days between the date due and 
	 * the date paid or todays date if paid is not set.
	 * 
	 * @param isPaid indicates if the payment has been made.
	 * @return the number of days between the date due and date 
	 * paid or todays date if paid is not set.
	 */
	public String getDaysOutstanding(boolean isPaid)
	{
		return formatDaysBetween(isPaid, dueDate, datePaid);
	}

	/**
	 * Calculates the number of days between the date due and 
	 * the date paid or todays date if paid is not set.
	 * 
	 * @param isPaid indicates if the payment has been made.
	 * @return the number of days between the date due and date 
	 * paid or todays date if paid is not set.
	 */
	public static String formatDaysBetween(
		boolean isPaid,
		Date dateDue,
		Date datePaid)
	{
		// When the entry counts as paid but has no paid date, the count runs to today instead.
		if (isPaid && DateUtil.isBeforeMinDate(datePaid))
		{
			return Integer.toString(
				daysBetween(dateDue, Calendar.getInstance().getTime()));
		}
		else
		{
			return Integer.toString(daysBetween(dateDue, datePaid));
		}
	}

	/**
	 * Calculates the number of days between the date due
	 * and the date paid.
	 * 
	 * @return the number of days between the date due and the date paid.
	 */
	public String getDaysOutstandingNow()
	{
		return getDaysOutstanding(false);
	}

	/**
	 * Calculates the number of days between two dates.
	 */
	public static int daysBetween(Date later, Date earlier)
	{
		// An unset date on either side gives 0 days.
		if (DateUtil.isBeforeMinDate(later))
			return 0;
		if (DateUtil.isBeforeMinDate(earlier))
			return 0;
		
		Calendar later_ = Calendar.getInstance();
		Calendar earlier_ = Calendar.getInstance();
		later_.setTime(later);
		earlier_.setTime(earlier);
		return DateUtils.daysBetween(later_, earlier_);
	}

	/**
	 * Calculates the number of days late.
	 * 
	 * @return the number of days late.
	 */
	public int getDaysLate()
	{
		return daysLateBetween(false, datePaid, dueDate);
	}

	public static int daysLateBetween(
		boolean isPaid,
		Date datePaid,
		Date dateDue)
	{
		// Counts to today only when isPaid is true and datePaid is unset.
		if (isPaid)
		{
			if (DateUtil.isBeforeMinDate(datePaid))
				return daysBetween(dateDue, Calendar.getInstance().getTime());
		}
		return daysBetween(dateDue, datePaid);
	}


	/**
	 * Returns the date paid.
	 * 
	 * @return the date paid.
	 */
	public Date getDatePaid()
	{
		return datePaid;
	}

	/**
	 * Returns the date paid in string format.
	 * 
	 * @return the date paid in string format.
	 */
	public String getDatePaidFormatted()
	{
		return DateUtil.formatDate(datePaid);
	}
	/**
	 * Returns the description.
	 * 
	 * @return String
	 */
	public String getDescription()
	{
		return description;
	}


	/**
	 * Returns the id of the vendor of this entry.
	 * 
	 * @return int
	 */
	public int getVendorId()
	{
		return vendorId;
	}


	/**
	 * Sets the date this entry was paid.
	 * @param datePaid the date paid
	 */
	public void setDatePaid(Date datePaid)
	{
		this.datePaid = datePaid;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}


	/**
	 * Sets the id of the vendor to assign the 
	 * payment entry.
	 * @param vendorId id of the vendor to 
	 * assign the payment entry.
	 */
	public void setVendorId(int vendorId)
	{
		this.vendorId = vendorId;
	}


	/**
	 * Returns the amount paid formatted.
	 * 
	 * @return amount paid formatted.
	 */
	public String getAmountPaidFormatted()
	{
		if ("NSF".equals(amountPaid))
		{
			return "NSF";
		}

		return (
			StringUtil.isEmpty(amountPaid) ? ""
				: MoneyFormat.formatAmount(amountPaid));
	}

	/**
	 * Sets the amount paid.
	 * 
	 * @param amountPaid the amount paid
	 */
	public void setAmountPaid(String amountPaid)
	{
		this.amountPaid = amountPaid;
	}

	/**
	 * Returns the unit index. Used to return the 
	 * numeric unit this entry belongs to.
	 * 
	 * @return the unit index
	 */
	public int getUnitIndex()
	{
		return unitIndex;
	}

	/**
	 * Sets the unit index. Used to indicate which 
	 * numeric unit this entry belongs to.
	 * 
	 * @param unitIndex the unit index
	 */
	public void setUnitIndex(int unitIndex)
	{
		this.unitIndex = unitIndex;
	}

	public static boolean isDateEmpty(Date datePaid)
	{
		if (DateUtil.isBeforeMinDate(datePaid))
		{
			return true;
		}
		return false;
	}

	/**
	 * True when a paid date is set and the balance is neither "NSF" nor "0.00".
	 */
	public static boolean isPaidPositive(
		Date datePaid,
		String amountPaid,
		String amountDue)
	{
		if (!DateUtil.isBeforeMinDate(datePaid)
			&& !("NSF".equals(
				calculateBalance(amountPaid, amountDue)))
			&& !("0.00".equals(calculateBalance(amountPaid, amountDue))))
		{
			return true;
		}
		return false;
	}

	public static boolean isOverdue(Date datePaid, Date dateDue)
	{
		// Overdue means no paid date and a due date already in the past.
		if (DateUtil.isBeforeMinDate(datePaid) && dateDue.before(Calendar.getInstance().getTime()))
		{
			return true;
		}
		return false;
	}

	public String getAmountDueFormatted()
	{
		return (
			StringUtil.isEmpty(amountDue) ? ""
				: MoneyFormat.formatAmount(amountDue));
	}

	/**
	 * Returns the date due formatted into a string.
	 * 
	 * @return date due formatted into a string.
	 */
	public String getDueDateFormatted()
	{
		return DateUtil.formatDate( dueDate);
	}

	/**
	 * Returns the date due
	 * 
	 * @return date due
	 */
	public Date getDueDate()
	{
		return dueDate;
	}

	/**
	 * Sets the amount due.
	 * 
	 * @param amountDue the amount due 
	 */
	public void setAmountDue(String amountDue)
	{
		this.amountDue = amountDue;
	}

	/**
	 * Sets the date due
	 * 
	 * @param dueDate the date due 
	 */
	public void setDueDate(Date dueDate)
	{
		this.dueDate = dueDate;
	}

	/**
	 * Sets notes.
	 * 
	 * @param notes The notes to set
	 */
	public void setNotes(String notes)
	{
		// null is stored as "", so the getters never return null for these texts.
		if (notes == null)
		{
			this.notes = "";
		}
		else
		{
			this.notes = notes;
		}
	}


	/**
	 * Sets reference.
	 * 
	 * @param reference The reference to set
	 */
	public void setReference(String reference)
	{
		if (reference == null)
		{
			this.reference = "";
		}
		else
		{
			this.reference = reference;
		}
	}


	/**
	 * Returns Payee.
	 * 
	 * @return String
	 */
	public String getPayee()
	{
		return payee;
	}


	/**
	 * Sets Payee.
	 * 
	 * @param payee The payee to set
	 */
	public void setPayee(String payee)
	{
		if (payee == null)
		{
			this.payee = "";
		}
		else
		{
			this.payee = payee;
		}
	}


	/**
	 * Sets invoiceNumber.
	 * 
	 * @param invoiceNumber The invoiceNumber to set
	 */
	public void setInvoiceNumber(String invoiceNumber)
	{
		if (invoiceNumber == null)
		{
			this.invoiceNumber = "";
		}
		else
		{
			this.invoiceNumber = invoiceNumber;
		}
	}


	/**
	 * Returns account.
	 * 
	 * @return AddressInfo
	 */
	public AddressInfo getAccount()
	{
		return account;
	}


	/**
	 * Sets account.
	 * 
	 * @param account The account to set
	 */
	public void setAccount(AddressInfo account)
	{
		this.account = account;
	}


	/**
	 * Returns category.
	 * 
	 * @return Category
	 */
	public Category getCategory()
	{
		return category;
	}


	/**
	 * Sets category.
	 * 
	 * @param category The category to set
	 */
	public void setCategory(Category category)
	{
		this.category = category;
	}


	/**
	 * Returns the building unit.
	 * 
	 * @return BuildingUnit
	 */
	public BuildingUnit getBuildingUnit()
	{
		return buildingUnit;
	}


	/**
	 * Sets the building unit.
	 * 
	 * @param buildingUnit The building unit to set
	 */
	public void setBuildingUnit(BuildingUnit buildingUnit)
	{
		this.buildingUnit = buildingUnit;
	}


		/**
		 * Returns the percentage.
		 * 
		 * @return String
		 */
		public String getPercentage()
		{
			return percentage;
		}
	
		/**
		 * Sets the percentage.
		 *
		 * @param percentage The percentage to set
		 */
		public void setPercentage(String percentage)
		{
			this.percentage = percentage;
		}
		
		/**
		 * Calculates the percentage of the payment entry amount.
		 */
		public String getPercentageAmount()
		{
			// Parses the formatted amount, so an "NSF" or empty amount goes through
			// MoneyFormat.parse. percentage must parse as a number; the default "" throws
			// NumberFormatException. Example: 200.00 at "25" gives 50.00.
			double p = MoneyFormat.parse(getAmountPaidFormatted());
			return MoneyFormat.format(p*(Double.parseDouble(percentage)/100));
		}
	
		/**
		 * Calculates the percentage of the amount due.
		 */
		public String getPercentageOfDue()
		{
			double p = MoneyFormat.parse(getAmountDueFormatted());
			return MoneyFormat.format(p*(Double.parseDouble(percentage)/100));
		}
	

	/**
	 * Returns Tenant.
	 * 
	 * @return Tenant
	 */
	public Tenant getTenant()
	{
		return tenant;
	}

	/**
	 * Sets Tenant.
	 * 
	 * @param tenant The tenant to set
	 */
	public void setTenant(Tenant tenant)
	{
		this.tenant = tenant;
	}


	// The accountEntry columns under their column names; suggestedAccountEntryID is unitIndex.
	public Date getDate()
	{
		return datePaid;
	}

	public void setDate(Date date)
	{
		this.datePaid = date;
	}

	public String getAmount()
	{
		return amountPaid;
	}

	public void setAmount(String amount)
	{
		this.amountPaid = amount;
	}

	public String getPaymentDue()
	{
		return amountDue;
	}

	public void setPaymentDue(String paymentDue)
	{
		this.amountDue = paymentDue;
	}

	public Date getPaymentDueDate()
	{
		return dueDate;
	}

	public void setPaymentDueDate(Date paymentDueDate)
	{
		this.dueDate = paymentDueDate;
	}

	public int getCategoryId()
	{
		return categoryId;
	}

	public void setCategoryId(int categoryId)
	{
		this.categoryId = categoryId;
	}

	public int getTenantId()
	{
		return tenantId;
	}

	public void setTenantId(int tenantId)
	{
		this.tenantId = tenantId;
	}

	public int getBuildingId()
	{
		return buildingId;
	}

	public void setBuildingId(int buildingId)
	{
		this.buildingId = buildingId;
	}

	public int getUnitId()
	{
		return unitId;
	}

	public void setUnitId(int unitId)
	{
		this.unitId = unitId;
	}

	public void setUnit(BuildingUnit unit)
	{
		setBuildingUnit(unit);
	}

	public int getAccountId()
	{
		return accountId;
	}

	public void setAccountId(int accountId)
	{
		this.accountId = accountId;
	}

	public int getPaymentTypeId()
	{
		return paymentTypeId;
	}

	public void setPaymentTypeId(int paymentTypeId)
	{
		this.paymentTypeId = paymentTypeId;
	}

	public int getSuggestedAccountEntryId()
	{
		return unitIndex;
	}

	public void setSuggestedAccountEntryId(int suggestedAccountEntryId)
	{
		this.unitIndex = suggestedAccountEntryId;
	}

	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public void setStatus(int state)
	{
		setState(state);
	}

	public int getModified()
	{
		return getState2();
	}

	public String getAction()
	{
		return getStatus();
	}
}

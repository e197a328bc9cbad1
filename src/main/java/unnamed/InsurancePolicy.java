/*
 * Holds one lease-style record as string and date fields with plain getters and setters, and can
 * report whether every field still has its unset value. Strings start empty, the two lease dates
 * start at DateUtil.getMinDate(), and id2 starts at -1. setBuildingId writes into id2, and
 * setAction writes into the inherited status. The java.sql.Date getters convert the lease dates
 * through DateUtil.toSqlDate for JDBC use.
 */
package unnamed;

import java.util.Date;

public class InsurancePolicy extends DocumentOwner {

	/**
	 * Returns true only when the inherited id and id2 are both -1, every string field is blank by
	 * StringUtil.isBlank, and DateUtil.isBeforeMinDate holds for both lease dates. The first field
	 * that holds a value returns false at once. A new field counts toward blankness only if a
	 * check for it is added here.
	 */
	public boolean isBlank() {
		if ( getId() != -1 )
			return false;
		if ( ! StringUtil.isBlank(frequency) )
			return false;
		if ( ! StringUtil.isBlank(lateFee) )
			return false;
		if ( ! StringUtil.isBlank(lastName) )
			return false;
		if ( ! StringUtil.isBlank(unitNumber) )
			return false;
		if ( ! StringUtil.isBlank(amount) )
			return false;
		if ( ! StringUtil.isBlank(securityDeposit) )
			return false;
		if ( ! DateUtil.isBeforeMinDate(leaseEndDate) )
			return false;
		if ( ! DateUtil.isBeforeMinDate(leaseBeginDate) )
			return false;
		if ( ! StringUtil.isBlank(comments) )
			return false;
		if ( ! StringUtil.isBlank(securityDepositInterestRate) )
			return false;
		if ( ! StringUtil.isBlank(firstName) )
			return false;
		if ( id2 != -1)
			return false;
		return true;
	}
	
	private String frequency = "";
	private String lateFee = "";
	private String lastName = "";
	/**
	 * -1 marks "no building"; isBlank tests for exactly this value, so any other number, including
	 * 0, makes the record non-blank.
	 */
	private int id2 = -1;
	private String unitNumber = "";
	private String amount = "";
	private String securityDeposit = "";
	/**
	 * The unset marker for dates is DateUtil.getMinDate() rather than null, and isBlank tests both
	 * dates through DateUtil.isBeforeMinDate.
	 */
	private Date leaseEndDate = DateUtil.getMinDate();
	private Date leaseBeginDate = DateUtil.getMinDate();
	private String comments = "";
	private String securityDepositInterestRate = "";
	private String firstName = "";

	public void setId2(int id2) {
		this.id2 = id2;
	}
	public int getId2() {
		return id2;
	}
	public String getLastName()
	{
		return lastName;
	}
	public String getFirstName()
	{
		return firstName;
	}
	public String getUnitNumber()
	{
		return unitNumber;
	}
	public String getComments()
	{
		return comments;
	}
	public String getSecurityDeposit()
	{
		return securityDeposit;
	}
	public String getFrequency()
	{
		return frequency;
	}
	/**
	 * Converts on every call; the stored java.util.Date field is not replaced.
	 */
	public java.sql.Date getLeaseBeginDateSql()
	{
		return DateUtil.toSqlDate(this.leaseBeginDate);
	}
	public java.sql.Date getLeaseEndDateSql()
	{
		return DateUtil.toSqlDate(this.leaseEndDate);
	}
	public Date getLeaseBeginDate()
	{
		return leaseBeginDate;
	}
	public String getSecurityDepositInterestRate()
	{
		return securityDepositInterestRate;
	}
	
	public String getAmount()
	{
		return amount;
	}
	public Date getLeaseEndDate()
	{
		return leaseEndDate;
	}
	public String getLateFee()
	{
		return lateFee;
	}

	public void setFrequency( String frequency )
	{
		this.frequency = frequency;
	}
	public void setLastName( String lastName )
	{
		this.lastName = lastName;
	}
	public void setUnitNumber( String unitNumber )
	{
		this.unitNumber = unitNumber;
	}
	public void setComments( String comments )
	{
		this.comments = comments;
	}
	public void setSecurityDeposit( String securityDeposit )
	{
		this.securityDeposit = securityDeposit;
	}
	public void setSecurityDepositInterestRate( String securityDepositInterestRate )
	{
		this.securityDepositInterestRate = securityDepositInterestRate;
	}
	public void setLeaseBeginDate( Date leaseBeginDate )
	{
		this.leaseBeginDate = leaseBeginDate;
	}
	public void setLeaseEndDate( Date leaseEndDate )
	{
		this.leaseEndDate = leaseEndDate;
	}
	public void setFirstName( String firstName )
	{
		this.firstName = firstName;
	}
	public void setAmount( String amount )
	{
		this.amount = amount;
	}
	public void setLateFee( String lateFee )
	{
		this.lateFee = lateFee;
	}
	

	/**
	 * The building the policy belongs to is kept in id2.
	 */
	public void setBuildingId(int buildingId) {
		setId2(buildingId);
	}

	/**
	 * Action and status share one inherited value, so a later setStatus call overwrites the
	 * action.
	 */
	public void setAction(String action) {
		setStatus(action);
	}
}

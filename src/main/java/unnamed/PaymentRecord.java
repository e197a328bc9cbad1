/*
 * Holds one payment-like record as string fields, a date and an int number, with getters, setters
 * and an isBlank test. Every string starts empty and the number starts at -1. setBuildingId stores
 * a building id in the same number field.
 */
package unnamed;

import java.util.Date;

public class PaymentRecord extends DatabaseRecord {

	private String code = "";
	private String title = "";
	/**
	 * Starts at the minimum date so isBlank can detect an unset date.
	 */
	private Date date = DateUtil.getMinDate();
	private String notes = "";
	private String reference = "";
	private String category = "";
	private String payee = "";
	private String memo  = "";
	private String account = "";
	private String source = "";

	/**
	 * -1 means no number has been set. setBuildingId also writes here.
	 */
	private int number = -1;

	private String kind = "";
	private String method = "";
	private String status = "";

	public void setNumber(int edit)
	{
		number = edit;
	}

	public int getNumber()
	{
		return number;
	}

	/**
	 * Returns false at the first string field that StringUtil.isEmpty reports as non-empty, or at
	 * a date that is not before DateUtil's minimum date. The number is never checked, so a record
	 * with only a number or building id set still counts as blank.
	 */
	public boolean isBlank()
	{
	  if (!StringUtil.isEmpty(code))
	  {
	    return false;
	  }

	  if (!StringUtil.isEmpty(title))
	  {
	    return false;
	  }

	  if (!DateUtil.isBeforeMinDate(date))
	  {
	    return false;
	  }
	  if (!StringUtil.isEmpty(notes))
	  {
	    return false;
	  }

	  if (!StringUtil.isEmpty(reference))
	  {
	    return false;
	  }

	  if (!StringUtil.isEmpty(category))
	  {
	    return false;
	  }

	  if (!StringUtil.isEmpty(payee))
	  {
	    return false;
	  }

	  if (!StringUtil.isEmpty(memo))
	  {
	    return false;
	  }

	  if (!StringUtil.isEmpty(account))
	  {
	    return false;
	  }

	  if (!StringUtil.isEmpty(source))
	  {
	    return false;
	  }

	  if (!StringUtil.isEmpty(kind))
	  {
	    return false;
	  }

	  if (!StringUtil.isEmpty(method))
	  {
	    return false;
	  }

	  if (!StringUtil.isEmpty(status))
	  {
	    return false;
	  }

		return true;
	}

	public String getTitle()
	{
		return title;
	}

	public String getCategory()
	{
		return category;
	}

	public Date getDate()
	{
		return date;
	}

	public String getNotes()
	{
		return notes;
	}

	public String getReference()
	{
		return reference;
	}

	public String getPayee()
	{
		return payee;
	}

	public void setTitle(String edit)
	{
		title = edit;
	}

	public void setCategory(String edit)
	{
		category = edit;
	}

	/**
	 * Converts the stored date through DateUtil.toSqlDate for use with java.sql.
	 */
	public java.sql.Date getSqlDate()
	{
		return DateUtil.toSqlDate(date);
	}

	public void setDate(Date edit)
	{
		date = edit;
	}

	public void setNotes(String edit)
	{
		notes = edit;
	}

	public void setReference(String edit)
	{
		reference = edit;
	}

	public void setPayee(String edit)
	{
		payee = edit;
	}

	public String getMemo()
	{
		return memo;
	}

	public void setMemo(String edit)
	{
		memo = edit;
	}

	public String getAccount()
	{
		return account;
	}

	public void setAccount(String edit)
	{
		account = edit;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode(String edit)
	{
		code = edit;
	}

	public String getSource()
	{
		return source;
	}

	public void setSource(String edit)
	{
		source = edit;
	}

	public String getKind()
	{
		return kind;
	}

	public void setKind(String edit)
	{
		kind = edit;
	}

	/**
	 * Reads the status field, which setStatus3 writes.
	 */
	public String getStatus3()
	{
		return status;
	}

	public void setStatus3(String edit)
	{
		status = edit;
	}

	public String getMethod()
	{
		return method;
	}

	public void setMethod(String edit)
	{
		method = edit;
	}

    /**
     * The building of the mortgage is kept as its number.
     */
    public void setBuildingId(int buildingId) {
        setNumber(buildingId);
    }
}

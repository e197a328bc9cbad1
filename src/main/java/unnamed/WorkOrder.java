/*
 * Holds one work order's dates, contact details, priority, sequence, building and free-text
 * fields, with an isBlank test. isBlank looks only at the id, priority, sequence, four dates and a
 * few strings. A work order with only, for example, a vendor or summary set still counts as blank.
 */
package unnamed;

import com.drarara.data.Building;

import java.util.Date;

public class WorkOrder extends SelectedRowModel {

	/**
	 * Dates start at the minimum date and ints at -1 so isBlank can tell which fields were
	 * never set.
	 */
	private Date startDate = DateUtil.getMinDate();
	private Date endDate = DateUtil.getMinDate();
	private Date issueDate = DateUtil.getMinDate();
  private Date dueDate = DateUtil.getMinDate();
	private String phone = "";
	private String email = "";
	private String unitNumber = "";
  private int priority = -1;
  private int sequence = -1;
  private String reportedBy = "";
	private String assignee = "";
	private String notes = "";
  private String vendor = "";
	private String contact = "";
  private String alternate = "";

  private String note = "";
  /**
   * Starts null, unlike the other dates, and isBlank ignores it.
   */
  private java.util.Date completedDate;

  private Building building;
  private String summary = "";

	/**
	 * Prefers the building's name and falls back to its address. It returns "" when there is no
	 * building or StringUtil.isEmpty finds both empty.
	 */
	public String getLocationLabel()
	{
		if(building == null)
		{
			return "";
		}
		if(!StringUtil.isEmpty(building.getName()))
		{
			return building.getName();
		}
		if(!StringUtil.isEmpty(building.getAddress()))
		{
			return building.getAddress();
		}

		return "";

	}

  public String getSummary() {
    return summary;
  }

  public Building getBuilding() {
    return building;
  }

  public void setBuilding(Building building) {
    this.building = building;
  }

  public String getVendor()
	{
		return vendor;
	}

  public void setVendor(String edit)
	{
		vendor = edit;
	}

  public void setContact(String edit)
	{
		contact = edit;
	}

	public void setIssueDate(Date date)
	{
		issueDate = date;
	}

	public String getUnitNumber()
	{
		return unitNumber;
	}

	public void setUnitNumber(String edit)
	{
		unitNumber = edit;
	}

  public void setEndDate(Date date)
	{
		endDate = date;
	}

	public void setDueDate(Date date)
	{
			dueDate = date;
	}

  public void setPriority(int i)
  {
          priority = i;
  }

	public void setAlternate(String edit)
	{
		alternate = edit;
	}

  public void setStartDate(Date date)
	{
		startDate = date;
	}

  public void setSequence(int i)
  {
          sequence = i;
  }

  /**
   * Returns the stored value only when StringUtil.isEmpty finds content in it, otherwise "".
   */
  public String getAlternate()
	{
		if(!StringUtil.isEmpty(alternate))
		{
			return alternate;
		}
		return "";
	}

  public void setEmail(String edit)
	{
		email = edit;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String edit)
	{
		phone = edit;
	}

  public void setCompletedDate(Date date)
  {
    completedDate = date;
  }

  public String getContact()
	{
		return contact;
	}

	/**
	 * The checks run in order: an id other than -1; a priority or sequence other than -1; any of
	 * the four dates not before DateUtil's minimum date; a non-empty phone, email, reportedBy or
	 * notes. The first one that matches returns false. Vendor, contact, alternate, assignee,
	 * unitNumber, note, summary, building and completedDate are never consulted.
	 */
	public boolean isBlank()
	{
		if(getId() != -1)
		{
				return false;
		}

    if (priority != -1) {
      return false;
    }

    if (sequence != -1) {
      return false;
    }

		if(!DateUtil.isBeforeMinDate(startDate))
		{
			return false;
		}

		 if(!DateUtil.isBeforeMinDate(endDate))
		{
			return false;
		}

		if(!DateUtil.isBeforeMinDate(issueDate))
		{
			return false;
		}

    if (!DateUtil.isBeforeMinDate(dueDate)) {
      return false;
    }

		if (!StringUtil.isEmpty(phone)) {
			return false;
		}

		if (!StringUtil.isEmpty(email)) {
			return false;
		}

		if (!StringUtil.isEmpty(reportedBy)) {
			return false;
		}

		if (!StringUtil.isEmpty(notes)) {
			return false;
		}


		return true;
	}

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public Date getIssueDate()
	{
		return issueDate;
	}

	public Date getDueDate()
	{
		return dueDate;
	}

	public Date getStartDate()
  {
    return startDate;
  }

  public Date getEndDate()
  {
    return endDate;
  }

  public void setAssignee(String edit)
	{
		assignee = edit;
	}

	public String getEmail()
	{
		return email;
	}

	public String getAssignee()
	{
		return assignee;
	}

	public String getReportedBy()
	{
		return reportedBy;
	}

	public void setReportedBy(String edit)
	{
		reportedBy = edit;
	}

  public int getPriority()
  {
          return priority;
  }

	public int getSequence()
	{
		return sequence;
	}

	public String getNotes()
	{
		return notes;
	}

	public void setNotes(String edit)
	{
		notes = edit;
	}

	public String getNote()
	{
		return note;
	}

	public void setNote(String edit)
	{
		note = edit;
	}

  public Date getCompletedDate()
  {
      return completedDate;
  }
}

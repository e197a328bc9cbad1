/*
 * Holds one account's name, description, account type and financial institution as a database
 * record, each defaulting to the empty string. isComplete reports whether all four have text.
 * toString and the several name getters all return the name, so the name is what lists display,
 * and getSortName sorts by it.
 */
package unnamed;

public class AddressInfo extends DatabaseRecord
{
	private String name = "";
	private String description = "";
	private String accountType = "";
	private String financialInstitution = "";
	
	public AddressInfo()
	{
	}
	
	/**
	 * Chains to the no-argument constructor and then sets the dirty flag, which isPrimary later
	 * reads back.
	 */
	public AddressInfo(boolean dirty)
	{
	    this();
	    setDirty(dirty);
	}
	
	public AddressInfo(String name)
	{
		this.name = name;
	}

	public AddressInfo(String name, String description, String accountType, String financialInstitution)
	{
		this.name = name;
		this.description = description;
		this.accountType = accountType;
		this.financialInstitution = financialInstitution;
	}
	
	/**
	 * Any one field lacking text makes the record incomplete; for example, a name and description
	 * with an empty institution returns false.
	 */
	public boolean isComplete()
	{
		if(!StringUtil.hasText(name))
			return false;

		if(!StringUtil.hasText(description))
			return false;
		
		if(!StringUtil.hasText(accountType))
			return false;
		
		if(!StringUtil.hasText(financialInstitution))
			return false;

		return true;
	}
	
	public String toString()
	{
		return name;
	}
	
	public String getDescription() 
	{
		return description;
	}

	public void setDescription(String description) 
	{
		this.description = description;
	}

	public String getName7() 
	{
		return name;
	}

	public void setName(String name) 
	{
		this.name = name;
	}

	public String getName() 
	{
		return name;
	}

	public String getAccountName() 
	{
		return name;
	}

	/**
	 * Accounts sort by name, ignoring case.
	 */
	public String getSortName() 
	{
		return name.toLowerCase();
	}

	/**
	 * True for the placeholder entry made with the boolean constructor, which lists first.
	 */
	public boolean isPrimary() 
	{
		return isDirty();
	}

	public String getAccountType() 
	{
		return accountType;
	}

	public void setAccountType(String accountType) 
	{
		this.accountType = accountType;
	}

	public String getFinancialInstitution() 
	{
		return financialInstitution;
	}

	public void setFinancialInstitution(String financialInstitution) 
	{
		this.financialInstitution = financialInstitution;
	}

	
}

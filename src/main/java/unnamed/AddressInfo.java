package unnamed;

public class AddressInfo extends DatabaseRecord
{
	private String name = "";
	private String street = "";
	private String city = "";
	private String zip = "";
	
	public AddressInfo()
	{
	}
	
	public AddressInfo(boolean dirty)
	{
	    this();
	    setDirty(dirty);
	}
	
	public AddressInfo(String name)
	{
		this.name = name;
	}

	public AddressInfo(String name, String address, String city, String zip)
	{
		this.name = name;
		this.street = address;
		this.city = city;
		this.zip = zip;
	}
	
	/**
	 * A record is complete only when all four fields have text. Every field starts as "", so a new
	 * record is incomplete.
	 */
	public boolean isComplete()
	{
		if(!StringUtil.hasText(name))
			return false;

		if(!StringUtil.hasText(street))
			return false;
		
		if(!StringUtil.hasText(city))
			return false;
		
		if(!StringUtil.hasText(zip))
			return false;

		return true;
	}
	
	/**
	 * The name alone is used as the display text, for example in lists and combo boxes.
	 */
	public String toString()
	{
		return name;
	}
	
	public String getStreet() 
	{
		return street;
	}

	public void setStreet(String address) 
	{
		this.street = address;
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
	 * The financial institution, which is kept in the zip field.
	 */
	public String getState() 
	{
		return zip;
	}

	/**
	 * True for the placeholder entry made with the boolean constructor, which lists first.
	 */
	public boolean isPrimary() 
	{
		return isDirty();
	}

	public String getCity() 
	{
		return city;
	}

	public void setCity(String city) 
	{
		this.city = city;
	}

	public String getZip() 
	{
		return zip;
	}

	public void setZip(String zip) 
	{
		this.zip = zip;
	}

	
}

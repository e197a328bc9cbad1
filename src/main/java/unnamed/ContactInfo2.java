/*
 * Contact record that holds names, phone numbers, email, fax, website, postal address and notes as
 * plain strings with getters and setters. Its display name, which toString also returns, is the
 * company name when one is set and otherwise the first and last names joined by AddressFormatter.
 * chooseName applies the same rule to loose values without needing a record.
 */
package unnamed;

public class ContactInfo2 extends DatabaseRecord
{
    /**
     * Every field starts as the empty string, so a new record returns "" rather than null from
     * each getter. Setters store their argument as given, null included.
     */
    private String firstName = "";
    private String lastName = "";
    private String companyName = "";
    private String phone ="";
    private String email = "";
    private String fax = "";
    private String website = "";
    private String street = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String country = "";
    private String notes = "";
    private String mobile = "";
    private String pager = "";
    private String nickname = "";

    public ContactInfo2() { }

    /**
     * Swing lists and combo boxes that render records through toString therefore show the display
     * name.
     */
    public String toString()
    {
        return displayName();
    }
    
    /**
     * An empty company name falls through to AddressFormatter with the two name parts. Any
     * non-empty company name is returned even when both names are set.
     */
    public static String chooseName(String companyName, String firstName, String lastName )
    {
        if ( ! StringUtil.isEmpty( companyName ) )
            return companyName;

        return AddressFormatter.formatAddress( firstName, lastName );
        
    }
    
    /**
     * Same rule as chooseName, applied to this record's fields; keep the two in step if the rule
     * changes.
     */
    public String displayName()
    {
        if ( ! StringUtil.isEmpty( companyName ) )
            return companyName;

        return AddressFormatter.formatAddress( firstName, lastName );
    }

    /**
     * True only when StringUtil.isEmpty judges the notes non-empty.
     */
    public boolean hasNotes()
    {
        return ! StringUtil.isEmpty( notes );
    }

    public String getFirstName()
    {
        return firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setFirstName( String string )
    {
        firstName = string;
    }

    public void setLastName( String string )
    {
        lastName = string;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public void setCompanyName( String string )
    {
        companyName = string;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone( String string )
    {
        phone = string;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail( String string )
    {
        email = string;
    }

    public String getWebsite()
    {
        return website;
    }

    public void setWebsite( String string )
    {
        website = string;
    }

    public String getStreet()
    {
        return street;
    }

    public void setStreet( String string )
    {
        street = string;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity( String string )
    {
        city = string;
    }

    public String getState()
    {
        return state;
    }

    public void setState( String string )
    {
        state = string;
    }

    public String getZip()
    {
        return zip;
    }

    public void setZip( String string )
    {
        zip = string;
    }

    public String getCountry()
    {
        return country;
    }

    public void setCountry( String string )
    {
        country = string;
    }

    public String getNotes()
    {
        return notes;
    }

    public void setNotes( String string )
    {
        notes = string;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile( String string )
    {
        mobile = string;
    }

    public String getPager()
    {
        return pager;
    }

    public void setPager( String string )
    {
        pager = string;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname( String string )
    {
        nickname = string;
    }

    public String getFax()
    {
        return fax;
    }
    
    public void setFax( String string )
    {
        fax = string;
    }
}

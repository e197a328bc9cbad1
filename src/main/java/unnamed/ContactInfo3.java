/*
 * Contact record holding address and phone fields, a name and comments, with plain getters and
 * setters. isBlank combines the inherited id with the address fields to tell an untouched new
 * record from one that holds data.
 */
package unnamed;

public class ContactInfo3 extends SelectedRowModel {

    /**
     * Each field starts as an empty string, so its getter returns "" rather than null until a
     * setter stores something else.
     */
    private String country = "";
    private String address = "";
    private String zipCode = "";
    private String phone = "";
    private String city = "";
    private String fax = "";
    private String state = "";

    public ContactInfo3() {}

    /**
     * True only when the record is unsaved (id -1) and every address field is blank. The name is
     * not checked.
     */
    public boolean isBlank() {
        // A saved record is never blank, whatever its fields hold.
        if(this.getId() != -1){
            return false;
        }
        // Each field is tested in turn, and the first one with content ends the check; a new
        // record with only a city set, for example, is not blank.
        if(!StringUtil.isBlank(country)){
            return false;
        }
        if(!StringUtil.isBlank(address)){
            return false;
        }
        if(!StringUtil.isBlank(zipCode)){
            return false;
        }
        if(!StringUtil.isBlank(phone)){
            return false;
        }
        if(!StringUtil.isBlank(city)){
            return false;
        }
        if(!StringUtil.isBlank(fax)){
            return false;
        }
        if(!StringUtil.isBlank(state)){
            return false;
        }
        return true;
    }

    public String getName() {
       return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name field; contacts keep their phone number in it.
     */
    public String getName4() {
        return name;
    }

    public String getPhoneNumber() {
        return name;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * The row marker shown in the first table column: the record's status.
     */
    public String getMarker() {
        return getStatus();
    }

    /**
     * 0 while unchanged since loaded, 1 once changed.
     */
    public int getModified() {
        return getState2();
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public void setAddress(String s) {
        this.address = s;
    }

    public void setZipCode(String s) {
        this.zipCode = s;
    }

    public void setState(String s) {
        this.state = s;
    }

    public void setCity(String s) {
        this.city = s;
    }

    public void setCountry(String s) {
        this.country = s;
    }

    public void setPhone(String s) {
        this.phone = s;
    }

    public void setFax(String s) {
        this.fax = s;
    }

    /**
     * These are declared after the accessors but, like the address fields, start as "".
     */
    private String name = "";
    private String comments = "";
}

/*
 * Holds one imported contact as strings that are never null: each field starts empty, and each
 * setter turns null into an empty string. getName derives the display name from the person's names
 * and falls back to the company.
 */
package unnamed;

/**
 * A contact read from an address book, before it becomes a tenant, landlord, vendor or contact.
 */
public class ContactData {

  /**
   * The empty defaults mean no getter returns null, even for fields that were never set.
   */
  private String firstName = "";
  private String lastName = "";
  private String company = "";
  private String address = "";
  private String city = "";
  private String state = "";
  private String zip = "";
  private String country = "";
  private String phone = "";
  private String workPhone = "";
  private String mobile = "";
  private String fax = "";
  private String email = "";
  private String website = "";
  private String notes = "";

  /**
   * The person's name, or the company when no person is named.
   */
  public String getName() {
    // trim removes the joining space when one part is empty, e.g. first "A" and last "" give "A".
    // If both are empty the result is "", so the company is returned, which may itself be empty.
    String name = (firstName + " " + lastName).trim();
    return name.length() > 0 ? name : company;
  }

  public String getFirstName() { return firstName; }
  public void setFirstName(String firstName) { this.firstName = nz(firstName); }
  public String getLastName() { return lastName; }
  public void setLastName(String lastName) { this.lastName = nz(lastName); }
  public String getCompany() { return company; }
  public void setCompany(String company) { this.company = nz(company); }
  public String getAddress() { return address; }
  public void setAddress(String address) { this.address = nz(address); }
  public String getCity() { return city; }
  public void setCity(String city) { this.city = nz(city); }
  public String getState() { return state; }
  public void setState(String state) { this.state = nz(state); }
  public String getZip() { return zip; }
  public void setZip(String zip) { this.zip = nz(zip); }
  public String getCountry() { return country; }
  public void setCountry(String country) { this.country = nz(country); }
  public String getPhone() { return phone; }
  public void setPhone(String phone) { this.phone = nz(phone); }
  public String getWorkPhone() { return workPhone; }
  public void setWorkPhone(String workPhone) { this.workPhone = nz(workPhone); }
  public String getMobile() { return mobile; }
  public void setMobile(String mobile) { this.mobile = nz(mobile); }
  public String getFax() { return fax; }
  public void setFax(String fax) { this.fax = nz(fax); }
  public String getEmail() { return email; }
  public void setEmail(String email) { this.email = nz(email); }
  public String getWebsite() { return website; }
  public void setWebsite(String website) { this.website = nz(website); }
  public String getNotes() { return notes; }
  public void setNotes(String notes) { this.notes = nz(notes); }

  /**
   * Every setter goes through this, which keeps the non-null rule.
   */
  private static String nz(String s) {
    return s == null ? "" : s;
  }
}

/*
 * Builds application records from one imported address book entry (ContactData): a ContactInfo2, a
 * Tenant, a Vendor or a ContactInfo. Each method fills a fresh object by copying fields, and no
 * state is shared between calls. ContactMapper reads the ContactInfo2 and ContactInfo results back
 * from the same fields these methods fill, so both sides must change together.
 */
package unnamed;

import com.drarara.data.Tenant;
import com.drarara.data.Vendor;

/**
 * Turns an imported address book entry into a contact, tenant, vendor or landlord record.
 */
public class ContactConverter {

  /**
   * A contact of the contact list.
   */
  public static ContactInfo2 toLandlord(ContactData data) {
    // Several values go into fields named for something else: mobile into email, email into notes,
    // website into mobile, notes into nickname and work phone into fax. copyLandlordToContact
    // reads them from exactly these fields.
    ContactInfo2 contact = new ContactInfo2();
    contact.setFirstName(data.getFirstName());
    contact.setLastName(data.getLastName());
    contact.setCompanyName(data.getCompany());
    contact.setPhone(data.getPhone());
    contact.setFax(data.getWorkPhone());
    contact.setEmail(data.getMobile());
    contact.setNotes(data.getEmail());
    contact.setMobile(data.getWebsite());
    contact.setStreet(data.getAddress());
    contact.setCity(data.getCity());
    contact.setState(data.getState());
    contact.setZip(data.getZip());
    contact.setCountry(data.getCountry());
    contact.setNickname(data.getNotes());
    return contact;
  }

  public static Tenant toTenant(ContactData data) {
    Tenant tenant = new Tenant(data.getFirstName(), data.getLastName());
    tenant.setAddress(data.getAddress());
    tenant.setCity(data.getCity());
    tenant.setState(data.getState());
    tenant.setZip(data.getZip());
    tenant.setCountry(data.getCountry());
    tenant.setHomePhone(data.getPhone());
    tenant.setBusinessPhone(data.getWorkPhone());
    tenant.setCellPhone(data.getMobile());
    tenant.setEmailAddress(data.getEmail());
    return tenant;
  }

  /**
   * A vendor is named by its company, or by the person when there is no company.
   */
  public static Vendor toVendor(ContactData data) {
    String company = data.getCompany();
    // With a blank company the vendor takes the person's name and no contact name is set.
    // Otherwise the company names the vendor and the person becomes the contact; for example,
    // first "Ann" and last "" trim to "Ann".
    Vendor vendor = new Vendor(StringUtil.isBlank(company) ? data.getName() : company);
    if (!StringUtil.isBlank(company)) {
      vendor.setContactName((data.getFirstName() + " " + data.getLastName()).trim());
    }
    vendor.setAddress(data.getAddress());
    vendor.setCity(data.getCity());
    vendor.setState(data.getState());
    vendor.setZip(data.getZip());
    vendor.setCountry(data.getCountry());
    // The work phone wins; the general phone is used only when the work phone is blank.
    vendor.setPhone(StringUtil.isBlank(data.getWorkPhone()) ? data.getPhone() : data.getWorkPhone());
    vendor.setEmail(data.getEmail());
    return vendor;
  }

  /**
   * A landlord: a company landlord when there is a company, a person otherwise.
   */
  public static ContactInfo toContact(ContactData data) {
    // Only this flag depends on the company; the business name is copied even when it is blank.
    boolean company = !StringUtil.isBlank(data.getCompany());
    ContactInfo landlord = new ContactInfo(company);
    landlord.setBusinessName(data.getCompany());
    landlord.setFirstName(data.getFirstName());
    landlord.setLastName(data.getLastName());
    landlord.setAddress(data.getAddress());
    landlord.setCity(data.getCity());
    landlord.setState(data.getState());
    landlord.setZip(data.getZip());
    landlord.setCountry(data.getCountry());
    // Home phone goes to fax, work phone to phone and mobile to address2, the fields
    // copyContactToOutlook reads for the home, business and mobile numbers.
    landlord.setFax(data.getPhone());
    landlord.setPhone(data.getWorkPhone());
    landlord.setAddress2(data.getMobile());
    landlord.setEmail(data.getEmail());
    return landlord;
  }
}

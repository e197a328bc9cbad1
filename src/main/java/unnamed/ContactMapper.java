/*
 * Writes application records into an existing Outlook contact by setting fields in place, so any
 * field a method does not set keeps what the contact already held. copyLandlordToContact and
 * copyContactToOutlook read the fields that ContactConverter.toLandlord and toContact filled,
 * which puts each imported value back into a matching Outlook slot.
 */
package unnamed;

import com.drarara.data.Tenant;
import com.drarara.data.Vendor;
import com.moyosoft.connector.ms.outlook.contact.OutlookContact;

/**
 * Copies tenants, vendors, landlords and contacts into Outlook contacts.
 */
public class ContactMapper {

  /**
   * A contact of the contact list.
   */
  public static void copyLandlordToContact(ContactInfo2 c, OutlookContact o) {
    o.setFirstName(c.getFirstName());
    o.setLastName(c.getLastName());
    o.setCompanyName(c.getCompanyName());
    // Phone goes to the home number and fax to the business number, the fields where toLandlord
    // stored the imported home and work phones.
    o.setHomeTelephoneNumber(c.getPhone());
    o.setBusinessTelephoneNumber(c.getFax());
    o.setMobileTelephoneNumber(c.getEmail());
    o.setEmail1Address(c.getNotes());
    o.setWebPage(c.getMobile());
    o.setHomeAddressStreet(c.getStreet());
    o.setHomeAddressCity(c.getCity());
    o.setHomeAddressState(c.getState());
    o.setHomeAddressPostalCode(c.getZip());
    o.setHomeAddressCountry(c.getCountry());
    o.setBody(c.getNickname());
  }

  public static void copyTenantToContact(Tenant t, OutlookContact o) {
    o.setFirstName(t.getFirstName());
    o.setLastName(t.getLastName());
    o.setHomeTelephoneNumber(t.getHomePhone());
    o.setBusinessTelephoneNumber(t.getBusinessPhone());
    o.setMobileTelephoneNumber(t.getCellPhone());
    o.setEmail1Address(t.getEmailAddress());
    o.setHomeAddressStreet(t.getAddress());
    o.setHomeAddressCity(t.getCity());
    o.setHomeAddressState(t.getState());
    o.setHomeAddressPostalCode(t.getZip());
    o.setHomeAddressCountry(t.getCountry());
  }

  public static void copyVendorToContact(Vendor v, OutlookContact o) {
    // The vendor's name becomes the company and its contact name becomes the last name; no first
    // name is set.
    o.setCompanyName(v.getName());
    o.setLastName(v.getContactName());
    o.setBusinessTelephoneNumber(v.getPhone());
    o.setEmail1Address(v.getEmail());
    o.setHomeAddressStreet(v.getAddress());
    o.setHomeAddressCity(v.getCity());
    o.setHomeAddressState(v.getState());
    o.setHomeAddressPostalCode(v.getZip());
    o.setHomeAddressCountry(v.getCountry());
  }

  /**
   * A landlord.
   */
  public static void copyContactToOutlook(ContactInfo c, OutlookContact o) {
    o.setFirstName(c.getFirstName());
    o.setLastName(c.getLastName());
    o.setCompanyName(c.getBusinessName());
    // Fax carries the home number and address2 the mobile, matching where toContact put them.
    o.setHomeTelephoneNumber(c.getFax());
    o.setBusinessTelephoneNumber(c.getPhone());
    o.setMobileTelephoneNumber(c.getAddress2());
    o.setEmail1Address(c.getEmail());
    o.setHomeAddressStreet(c.getAddress());
    o.setHomeAddressCity(c.getCity());
    o.setHomeAddressState(c.getState());
    o.setHomeAddressPostalCode(c.getZip());
    o.setHomeAddressCountry(c.getCountry());
  }
}

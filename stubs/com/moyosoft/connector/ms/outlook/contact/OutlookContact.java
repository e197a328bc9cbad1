// Stand-in for Moyosoft Java Outlook Connector (commercial, Windows only, not served by any
// registry): an Outlook contact item; its fields are kept here until saved.
package com.moyosoft.connector.ms.outlook.contact;

import java.util.HashMap;
import java.util.Map;

public class OutlookContact {
  private final Map<String, String> fields = new HashMap<String, String>();

  public void setBody(String value) {
    fields.put("Body", value);
  }

  public void setBusinessTelephoneNumber(String value) {
    fields.put("BusinessTelephoneNumber", value);
  }

  public void setCompanyName(String value) {
    fields.put("CompanyName", value);
  }

  public void setEmail1Address(String value) {
    fields.put("Email1Address", value);
  }

  public void setFirstName(String value) {
    fields.put("FirstName", value);
  }

  public void setHomeAddressCity(String value) {
    fields.put("HomeAddressCity", value);
  }

  public void setHomeAddressCountry(String value) {
    fields.put("HomeAddressCountry", value);
  }

  public void setHomeAddressPostalCode(String value) {
    fields.put("HomeAddressPostalCode", value);
  }

  public void setHomeAddressState(String value) {
    fields.put("HomeAddressState", value);
  }

  public void setHomeAddressStreet(String value) {
    fields.put("HomeAddressStreet", value);
  }

  public void setHomeTelephoneNumber(String value) {
    fields.put("HomeTelephoneNumber", value);
  }

  public void setLastName(String value) {
    fields.put("LastName", value);
  }

  public void setMobileTelephoneNumber(String value) {
    fields.put("MobileTelephoneNumber", value);
  }

  public void setWebPage(String value) {
    fields.put("WebPage", value);
  }

  /**
   * This stub always throws, so the fields set above are never written anywhere, whereas the real
   * connector saves the contact item into Outlook.
   */
  public void save() {
    throw new IllegalStateException("Outlook is not available");
  }
}

// Stand-in for Moyosoft Java Outlook Connector (commercial, Windows only, not served by any
// registry): an Outlook folder.
package com.moyosoft.connector.ms.outlook.folder;

import com.moyosoft.connector.ms.outlook.contact.OutlookContact;
import com.moyosoft.connector.ms.outlook.item.ItemType;

public class OutlookFolder {
  public Object createItem(ItemType type) {
    // Ignores the type and always gives a contact.
    return new OutlookContact();
  }
}

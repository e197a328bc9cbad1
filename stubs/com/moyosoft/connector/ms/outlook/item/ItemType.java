// Stand-in for Moyosoft Java Outlook Connector (commercial, Windows only, not served by any
// registry): Outlook's item kinds.
package com.moyosoft.connector.ms.outlook.item;

public enum ItemType {
  CONTACT
}

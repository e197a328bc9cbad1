// Stand-in for Moyosoft Java Outlook Connector (commercial, Windows only, not served by any
// registry): Outlook's default folder kinds.
package com.moyosoft.connector.ms.outlook.folder;

public enum FolderType {
  CONTACTS
}

// Stand-in for Moyosoft Java Outlook Connector (commercial, Windows only, not served by any
// registry): the connection to a running Outlook, which this build cannot reach.
package com.moyosoft.connector.ms.outlook;

import com.moyosoft.connector.com.ComponentObjectModelException;
import com.moyosoft.connector.ms.outlook.folder.FolderType;
import com.moyosoft.connector.ms.outlook.folder.OutlookFolder;

public class Outlook {
  /** Fails: no COM bridge to an Outlook program is available. */
  public Outlook(String profile, String password, boolean showDialog, boolean newSession)
      throws ComponentObjectModelException {
    // Always throws. The connector itself opens an Outlook session.
    throw new ComponentObjectModelException("Outlook is not available");
  }

  public OutlookFolder getDefaultFolder(FolderType type) {
    throw new IllegalStateException("Outlook is not available");
  }

  public void dispose() {
  }
}

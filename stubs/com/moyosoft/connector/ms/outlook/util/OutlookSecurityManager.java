// Stand-in for Moyosoft Java Outlook Connector (commercial, Windows only, not served by any
// registry): switches Outlook's security prompts.
package com.moyosoft.connector.ms.outlook.util;

import com.moyosoft.connector.ms.outlook.Outlook;

public class OutlookSecurityManager {
  private final Outlook outlook;
  private boolean warningsEnabled = true;

  public OutlookSecurityManager(Outlook outlook) {
    this.outlook = outlook;
  }

  public void setSecurityWarningsEnabled(boolean enabled) {
    // Stored only; Outlook's prompts do not change.
    warningsEnabled = enabled;
  }
}

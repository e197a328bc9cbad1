// Stand-in for Moyosoft Java Outlook Connector (commercial, Windows only, not served by any
// registry): the failure to reach Outlook through COM.
package com.moyosoft.connector.com;

public class ComponentObjectModelException extends Exception {
  public ComponentObjectModelException(String message) {
    super(message);
  }
}

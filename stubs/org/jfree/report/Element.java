// Stand-in for JFreeReport 0.8.9's Element (library not served by any registry):
// a named report element that can be hidden; a field element names the value it shows.
package org.jfree.report;

public class Element {
  private String name;
  private String fieldName;
  private boolean visible = true;

  public Element(String name, String fieldName) {
    this.name = name;
    this.fieldName = fieldName;
  }

  public String getName() {
    return name;
  }

  public String getFieldName() {
    return fieldName;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}

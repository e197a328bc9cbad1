// Stand-in for JFreeReport 0.8.9's Band (library not served by any registry):
// a group of report elements, which may hold sub-reports.
package org.jfree.report;

import java.util.ArrayList;
import java.util.List;

public class Band extends Element {
  private final List<Element> elements = new ArrayList<Element>();
  private final List<SubReport> subReports = new ArrayList<SubReport>();

  public Band(String name) {
    super(name, null);
  }

  public void addElement(Element element) {
    elements.add(element);
  }

  public Element getElement(int index) {
    return elements.get(index);
  }

  /** The first element with this name, searching nested bands too; null when there is none. */
  public Element getElement(String name) {
    for (Element e : elements) {
      if (name.equals(e.getName()))
        return e;
    }
    for (Element e : elements) {
      if (e instanceof Band) {
        Element found = ((Band) e).getElement(name);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** Field names of the elements in this band, nested ones included, that are hidden. */
  public List<String> getHiddenFieldNames() {
    List<String> hidden = new ArrayList<String>();
    for (Element e : elements) {
      if (e instanceof Band)
        hidden.addAll(((Band) e).getHiddenFieldNames());
      if ((!e.isVisible() || !isVisible()) && e.getFieldName() != null)
        hidden.add(e.getFieldName());
    }
    return hidden;
  }

  public void addSubReport(SubReport report) {
    subReports.add(report);
  }

  public List<SubReport> getSubReports() {
    return subReports;
  }
}

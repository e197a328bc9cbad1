// Stand-in for JFreeReport 0.8.9's ReportGenerator (library not served by any registry):
// reads a report template: the root's name attribute and the named elements of its bands.
package org.jfree.report.modules.parser.base;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jfree.report.AbstractReportDefinition;
import org.jfree.report.Band;
import org.jfree.report.JFreeReport;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads a template with the JDK DOM parser, keeping only the root name and the name, fieldname and
 * visible attributes under reportheader, reportfooter and items, with band elements nested
 * recursively; read failures become IllegalArgumentException.
 */
public class ReportGenerator {
  private static final ReportGenerator INSTANCE = new ReportGenerator();

  public static ReportGenerator getInstance() {
    return INSTANCE;
  }

  public JFreeReport parseReport(File file) {
    JFreeReport report = new JFreeReport();
    parseInto(file, report);
    return report;
  }

  /** Fills the report or sub-report from the template file. */
  public void parseInto(File file, AbstractReportDefinition report) {
    Document doc;
    try {
      doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    } catch (Exception ex) {
      throw new IllegalArgumentException("Cannot read report template " + file, ex);
    }
    org.w3c.dom.Element root = doc.getDocumentElement();
    report.setName(root.getAttribute("name"));
    NodeList children = root.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      Node node = children.item(i);
      if (node.getNodeType() != Node.ELEMENT_NODE)
        continue;
      String tag = node.getNodeName();
      if ("reportheader".equals(tag))
        readBand((org.w3c.dom.Element) node, report.getReportHeader());
      else if ("reportfooter".equals(tag))
        readBand((org.w3c.dom.Element) node, report.getReportFooter());
      else if ("items".equals(tag))
        readBand((org.w3c.dom.Element) node, report.getItemBand());
    }
  }

  private void readBand(org.w3c.dom.Element xml, Band band) {
    NodeList children = xml.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      Node node = children.item(i);
      if (node.getNodeType() != Node.ELEMENT_NODE)
        continue;
      org.w3c.dom.Element child = (org.w3c.dom.Element) node;
      org.jfree.report.Element element;
      if ("band".equals(child.getNodeName())) {
        Band nested = new Band(child.getAttribute("name"));
        readBand(child, nested);
        element = nested;
      } else {
        String field = child.getAttribute("fieldname");
        // DOM gives an empty string for a missing attribute, so a missing fieldname is stored as
        // null.
        element = new org.jfree.report.Element(child.getAttribute("name"), field.isEmpty() ? null : field);
      }
      element.setVisible(!"false".equals(child.getAttribute("visible")));
      band.addElement(element);
    }
  }
}

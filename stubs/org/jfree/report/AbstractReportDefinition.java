// Stand-in for JFreeReport 0.8.9's AbstractReportDefinition (library not served by any registry):
// what a report and a sub-report share: name, bands and query.
package org.jfree.report;

public abstract class AbstractReportDefinition {
  private String name = "";
  private String query = "default";
  private final Band reportHeader = new Band("reportheader");
  private final Band reportFooter = new Band("reportfooter");
  private final Band itemBand = new Band("items");

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public Band getReportHeader() {
    return reportHeader;
  }

  public Band getReportFooter() {
    return reportFooter;
  }

  public Band getItemBand() {
    return itemBand;
  }
}

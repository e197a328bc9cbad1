// Stand-in for LibLoader's ResourceManager (part of JFreeReport 0.8.9, not served by any registry):
// loads a report or sub-report from a template file.
package org.jfree.resourceloader;

import java.io.File;

import org.jfree.report.AbstractReportDefinition;
import org.jfree.report.JFreeReport;
import org.jfree.report.SubReport;
import org.jfree.report.modules.parser.base.ReportGenerator;

public class ResourceManager {
  public void registerDefaults() {
    // the template parser, this stand-in's only loader, needs no registration
  }

  /** Reads the template file as a JFreeReport or a SubReport, as type asks. */
  public Resource createDirectly(Object key, Class type) {
    final AbstractReportDefinition report = type == SubReport.class ? new SubReport() : new JFreeReport();
    ReportGenerator.getInstance().parseInto((File) key, report);
    return new Resource() {
      public Object getResource() {
        return report;
      }
    };
  }
}

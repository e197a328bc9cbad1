// Stand-in for JFreeReport 0.8.9's PageableReportProcessor (library not served by any registry):
// runs a report into its output processor.
package org.jfree.report.modules.output.pageable.base;

import org.jfree.report.JFreeReport;
import org.jfree.report.ReportContent;
import org.jfree.report.modules.output.pageable.pdf.PdfOutputProcessor;

public class PageableReportProcessor {
  private final JFreeReport report;
  private final PdfOutputProcessor output;

  public PageableReportProcessor(JFreeReport report, PdfOutputProcessor output) {
    this.report = report;
    this.output = output;
  }

  public void processReport() throws Exception {
    output.write(new ReportContent(report));
  }
}

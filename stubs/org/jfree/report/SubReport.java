// Stand-in for JFreeReport 0.8.9's SubReport (library not served by any registry):
// a report run once per master row, its parameters taken from that row.
package org.jfree.report;

import java.util.LinkedHashMap;
import java.util.Map;

public class SubReport extends AbstractReportDefinition {
  private final Map<String, String> inputParameters = new LinkedHashMap<String, String>();

  /** Passes the master row's column outerName to this report as innerName. */
  public void addInputParameter(String outerName, String innerName) {
    inputParameters.put(outerName, innerName);
  }

  public Map<String, String> getInputParameters() {
    return inputParameters;
  }
}

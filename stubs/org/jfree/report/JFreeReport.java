// Stand-in for JFreeReport 0.8.9's JFreeReport (library not served by any registry):
// a report template with its properties, data factory and query.
package org.jfree.report;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jfree.base.config.HierarchicalConfiguration;
import org.jfree.base.config.ModifiableConfiguration;

public class JFreeReport extends AbstractReportDefinition {
  private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
  private final ModifiableConfiguration configuration = new HierarchicalConfiguration();
  private DataFactory dataFactory = new TableDataFactory();

  public void setProperty(String key, Object value) {
    if (value == null)
      properties.remove(key);
    else
      properties.put(key, value);
  }

  public Object getProperty(String key) {
    return properties.get(key);
  }

  /** The properties in the order they were set. */
  public Map<String, Object> getProperties() {
    return properties;
  }

  public ModifiableConfiguration getConfiguration() {
    return configuration;
  }

  public DataFactory getDataFactory() {
    return dataFactory;
  }

  public void setDataFactory(DataFactory dataFactory) {
    this.dataFactory = dataFactory;
  }
}

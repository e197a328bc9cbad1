// Stand-in for JFreeReport 0.8.9's TableDataFactory (library not served by any registry):
// serves table models by query name.
package org.jfree.report;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;

public class TableDataFactory implements DataFactory {
  private final Map<String, TableModel> tables = new HashMap<String, TableModel>();

  public TableDataFactory() {
  }

  public TableDataFactory(String name, TableModel table) {
    tables.put(name, table);
  }

  public TableModel queryData(String query, DataRow parameters) {
    TableModel table = tables.get(query);
    if (table == null)
      throw new IllegalArgumentException("No table for query " + query);
    return table;
  }
}

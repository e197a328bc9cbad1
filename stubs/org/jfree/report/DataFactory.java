// Stand-in for JFreeReport 0.8.9's DataFactory (library not served by any registry):
// returns the table for a named query.
package org.jfree.report;

import javax.swing.table.TableModel;

public interface DataFactory {
  TableModel queryData(String query, DataRow parameters);
}

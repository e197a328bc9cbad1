// Stand-in for JFreeReport 0.8.9's DataRow (library not served by any registry):
// named values handed to a data factory query.
package org.jfree.report;

public interface DataRow {
  Object get(String name);
}

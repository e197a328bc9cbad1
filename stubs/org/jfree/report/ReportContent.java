// Part of the JFreeReport 0.8.9 stand-in (library not served by any registry): what a report shows,
// i.e. title, images, "report.*" properties and the tables its queries return, for preview and PDF.
package org.jfree.report;

import java.awt.Image;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

public class ReportContent {
  /** One table: column headers and rows of display text; level 1 for a sub-report's rows. */
  public static class Block {
    public final String[] headers;
    public final List<String[]> rows = new ArrayList<String[]>();
    public final int level;

    Block(String[] headers, int level) {
      this.headers = headers;
      this.level = level;
    }
  }

  public final String title;
  public final Image logo;
  public final Image graph;
  public final List<String[]> fields = new ArrayList<String[]>();
  public final List<Block> blocks = new ArrayList<Block>();

  /**
   * This stub builds the content from the report's properties and query tables, not by laying out
   * its bands' elements as JFreeReport does. Elements only matter through their visibility, which
   * hides the "report." properties named by hidden fields.
   */
  public ReportContent(JFreeReport report) {
    Object t = report.getProperty("reportTitle");
    title = t instanceof String && ((String) t).trim().length() > 0 ? (String) t : report.getName();
    logo = image(report.getProperty("reportLogo"));
    Image g = image(report.getProperty("report.graph"));
    graph = g != null ? g : image(report.getProperty("reportGraph"));

    List<String> hidden = new ArrayList<String>();
    hidden.addAll(report.getReportHeader().getHiddenFieldNames());
    hidden.addAll(report.getReportFooter().getHiddenFieldNames());
    hidden.addAll(report.getItemBand().getHiddenFieldNames());
    for (Map.Entry<String, Object> e : report.getProperties().entrySet()) {
      if (e.getKey().startsWith("report.") && e.getValue() instanceof String && !hidden.contains(e.getKey()))
        fields.add(new String[] {label(e.getKey().substring(7)), (String) e.getValue()});
    }

    if (report.getQuery() == null)
      return;
    TableModel master = report.getDataFactory().queryData(report.getQuery(), null);
    List<SubReport> subReports = report.getItemBand().getSubReports();
    List<String> parameterColumns = new ArrayList<String>();
    for (SubReport sub : subReports)
      parameterColumns.addAll(sub.getInputParameters().keySet());
    List<Integer> columns = new ArrayList<Integer>();
    for (int c = 0; c < master.getColumnCount(); c++) {
      if (!parameterColumns.contains(master.getColumnName(c)))
        columns.add(c);
    }
    Block block = null;
    for (int r = 0; r < master.getRowCount(); r++) {
      if (block == null || !subReports.isEmpty()) {
        block = new Block(headers(master, columns), 0);
        blocks.add(block);
      }
      block.rows.add(row(master, r, columns));
      for (SubReport sub : subReports)
        addSubReport(report.getDataFactory(), sub, master, r);
    }
    if (block == null)
      blocks.add(new Block(headers(master, columns), 0));
  }

  private void addSubReport(DataFactory factory, SubReport sub, TableModel master, int masterRow) {
    final Map<String, Object> values = new HashMap<String, Object>();
    for (Map.Entry<String, String> p : sub.getInputParameters().entrySet()) {
      for (int c = 0; c < master.getColumnCount(); c++) {
        if (p.getKey().equals(master.getColumnName(c)))
          values.put(p.getValue(), master.getValueAt(masterRow, c));
      }
    }
    TableModel table = factory.queryData(sub.getQuery(), new DataRow() {
      public Object get(String name) {
        return values.get(name);
      }
    });
    List<Integer> columns = new ArrayList<Integer>();
    for (int c = 0; c < table.getColumnCount(); c++)
      columns.add(c);
    Block block = new Block(headers(table, columns), 1);
    for (int r = 0; r < table.getRowCount(); r++)
      block.rows.add(row(table, r, columns));
    blocks.add(block);
  }

  private static String[] headers(TableModel table, List<Integer> columns) {
    String[] headers = new String[columns.size()];
    for (int i = 0; i < headers.length; i++)
      headers[i] = table.getColumnName(columns.get(i));
    return headers;
  }

  private static String[] row(TableModel table, int r, List<Integer> columns) {
    String[] row = new String[columns.size()];
    for (int i = 0; i < row.length; i++)
      row[i] = text(table.getValueAt(r, columns.get(i)));
    return row;
  }

  private static String text(Object value) {
    if (value == null)
      return "";
    if (value instanceof Date)
      return DateFormat.getDateInstance(DateFormat.MEDIUM).format((Date) value);
    return value.toString();
  }

  private static Image image(Object value) {
    return value instanceof Image ? (Image) value : null;
  }

  // "tenant.cityAndState" -> "Tenant city and state"
  private static String label(String key) {
    StringBuilder sb = new StringBuilder();
    for (char ch : key.toCharArray()) {
      if (ch == '.' || ch == '_')
        sb.append(' ');
      else if (Character.isUpperCase(ch))
        sb.append(' ').append(Character.toLowerCase(ch));
      else
        sb.append(ch);
    }
    String s = sb.toString().trim();
    return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
  }
}

/*
 * Drives the loan chart panel as a user would: it fills the amount, rate and years fields, presses
 * Calculate, and reads back the chart image and the monthly schedule rows. One test checks that a
 * second calculation replaces both the table and the image. The other checks each year's chart
 * values against the row of that year's last month. The test database is opened once before all
 * tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

import org.jfree.data.time.Year;
import org.junit.BeforeClass;
import org.junit.Test;

public class AmortizationTest {

  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  /**
   * Walks the tree depth first and adds every descendant of the given type in getComponents order,
   * so the indexes used by calculate depend on the panel's layout order.
   */
  private static void collect(Container parent, Class type, List found) {
    Component[] children = parent.getComponents();
    for (int i = 0; i < children.length; i++) {
      if (type.isInstance(children[i]))
        found.add(children[i]);
      if (children[i] instanceof Container)
        collect((Container) children[i], type, found);
    }
  }

  private static BufferedImage calculate(LoanChartPanel loan, String amount, String rate, String years) {
    Vector fields = new Vector();
    // Field 0 is left alone; the next three text fields get the amount, the rate and the years.
    collect(loan, ContextMenuTextField.class, fields);
    ((ContextMenuTextField) fields.get(1)).setText(amount);
    ((ContextMenuTextField) fields.get(2)).setText(rate);
    ((ContextMenuTextField) fields.get(3)).setText(years);
    Vector forms = new Vector();
    collect(loan, AmortizationPanel3.class, forms);
    ((AmortizationPanel3) forms.get(0)).calculateButton.doClick();
    Vector charts = new Vector();
    collect(loan, ImagePanel3.class, charts);
    return ((ImagePanel3) charts.get(0)).getImage();
  }

  @Test
  public void twoLoansInTurnEachGetTheirTableAndYearlyChart() {
    LoanChartPanel loan = new LoanChartPanel();
    BufferedImage first = calculate(loan, "200000", "6", "25");
    assertNotNull(first);
    // 25 years of monthly rows: 25 × 12 = 300.
    assertEquals(300, loan.getTableModel().getRowCount());

    BufferedImage second = calculate(loan, "50000", "4.5", "10");
    assertNotNull(second);
    // A fresh image object is expected, not the first one drawn over.
    assertNotSame(first, second);
    // 10 × 12 = 120 rows replace the earlier 300.
    assertEquals(120, loan.getTableModel().getRowCount());
  }

  @Test
  public void eachYearOnTheChartTotalsItsMonthsUpToItsLastOne() {
    LoanChartPanel loan = new LoanChartPanel();
    calculate(loan, "100000", "6", "5");
    Vector tables = new Vector();
    collect(loan, LoanAmortizationTableModel.class, tables);
    LoanAmortizationTableModel schedule = (LoanAmortizationTableModel) tables.get(0);
    TableModel rows = loan.getTableModel();
    int years = 0;
    for (int i = 0; i < rows.getRowCount(); i++) {
      // Column 1 holds the year as text.
      String year = (String) rows.getValueAt(i, 1);
      // Skips a row whose next row has the same year, leaving only each year's last row; the
      // table's final row always stays.
      if (i + 1 < rows.getRowCount() && year.equals(rows.getValueAt(i + 1, 1)))
        continue;
      // the last month of a year: the chart's bars for that year show its row's amounts
      Year y = new Year(Integer.parseInt(year));
      assertEquals("principal paid by the end of " + year, MoneyFormat.parse((String) rows.getValueAt(i, 5)),
          ((AmountHolder) schedule.applyHeaderRenderer().get(y)).amount, 0.01);
      assertEquals("loan balance at the end of " + year, MoneyFormat.parse((String) rows.getValueAt(i, 6)),
          ((AmountHolder) schedule.getYearlyInterest().get(y)).amount, 0.01);
      years++;
    }
    // Each distinct table year was checked once, so an equal count means the chart holds no year
    // missing from the table.
    assertEquals(schedule.applyHeaderRenderer().size(), years);
  }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class AmortizationTest {

  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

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
    assertEquals(300, loan.getTableModel().getRowCount());

    BufferedImage second = calculate(loan, "50000", "4.5", "10");
    assertNotNull(second);
    assertNotSame(first, second);
    assertEquals(120, loan.getTableModel().getRowCount());
  }
}

/*
 * Saves an income category and an unpaid payment entry that fell due five days ago. It then checks
 * that the landlord report registry offers 30 report views, including the per-landlord invoice
 * list, and that the late-entries-by-tenant report lists the new entry. That report's rows mix
 * plain amounts with TextValue subtotal cells in column 6. The test sums each kind separately and
 * requires the two totals to agree, so the subtotals must cover every listed amount exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drarara.data.accountdata.Category;
import com.jidesoft.grid.SortableTableModel;

import java.util.Calendar;

import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reports that share their logic with the class they extend: the landlord reports card and the
 * late entries grouped by tenant.
 */
public class SharedReportsTest {

  @BeforeClass
  public static void start() throws Exception {
    TestDatabase.open();
  }

  @Test
  public void landlordCardListsItsReportsAndLateEntriesAreSubtotalledByTenant() throws Exception {
    Category category = new Category();
    category.setName("shared-test rent");
    category.setDescription("shared-test rent");
    category.setType(Category.INCOME_TYPE);
    CategoryDao.save(category);
    Calendar due = Calendar.getInstance();
    // The due date is five days back, the paid date is the minimum date and nothing is paid, which
    // makes the entry late at the moment the report runs.
    due.add(Calendar.DATE, -5);
    PaymentEntry late = new PaymentEntry();
    late.setDueDate(due.getTime());
    late.setDatePaid(DateUtil.getMinDate());
    late.setDescription("shared-test late rent");
    late.setCategoryId(category.getId());
    late.setAmountDue("40.00");
    late.setAmountPaid("0.00");
    late.setStatus(1);
    AccountEntryQuery.save(late);

    ReportRegistry landlordReports = new ReportRegistry();
    // The view count is fixed at 30, so adding or removing a landlord report changes this number.
    assertEquals(30, landlordReports.getReportViews().length);
    assertTrue(landlordReports.getReportPanels().containsKey("List all invoices for one landlord"));

    LateAccountingEntriesReport2 byTenant = new LateAccountingEntriesReport2(
        new RefreshListener(landlordReports), new DocumentChangeListener3(landlordReports), landlordReports);
    TableModel model = byTenant.createTableModel();
    // createTableModel returns a SortableTableModel wrapper, so the configurable model underneath
    // is unwrapped before its rows are read.
    ConfigurableTableModel rows = (ConfigurableTableModel) ((SortableTableModel) model).getActualModel();
    // Columns are configured before any value is read, so that column 1 holds the description and
    // column 6 the amount.
    rows.configureColumns();
    double sum = 0;
    boolean found = false;
    for (int i = 0; i < rows.getRowCount(); i++) {
      if ("shared-test late rent".equals(rows.getValueAt(i, 1)))
        found = true;
      // TextValue cells are subtotal rows, and only the other rows count toward the detail sum;
      // for example, entries of 40.00 and 10.00 under one tenant give a sum of 50.00 and a
      // subtotal cell holding 50.00.
      if (!(rows.getValueAt(i, 6) instanceof TextValue))
        sum += MoneyFormat.parseAmount(String.valueOf(rows.getValueAt(i, 6)));
    }
    assertTrue(found);
    double subtotals = 0;
    for (int i = 0; i < rows.getRowCount(); i++)
      if (rows.getValueAt(i, 6) instanceof TextValue)
        subtotals += MoneyFormat.parseAmount(((TextValue) rows.getValueAt(i, 6)).getValue());
    // The 0.001 tolerance absorbs rounding error from adding parsed doubles.
    assertEquals(sum, subtotals, 0.001);
  }
}

package unnamed;

import java.util.Vector;

import javax.swing.table.TableModel;

import com.drarara.data.Tenant;

/**
 * Builds the table models of the late accounting entry reports from lists of PaymentEntry.
 * Each model names its own columns; the cells are filled in the same order here.
 */
public class TableModelFactory {

  private static String text(Object value) {
    // Missing values become empty text, so no cell shows "null".
    return value == null ? "" : value.toString();
  }

  private static String tenantName(PaymentEntry entry) {
    Tenant tenant = entry.getTenant();
    return tenant == null ? "" : text(tenant.getFullName());
  }

  private static String buildingName(PaymentEntry entry) {
    return entry.getBuilding() == null ? "" : text(entry.getBuilding().getName());
  }

  private static String unitName(PaymentEntry entry) {
    // The unit is shown through its toString.
    return text(entry.getBuildingUnit());
  }

  private static String categoryName(PaymentEntry entry) {
    return entry.getCategory() == null ? "" : text(entry.getCategory().getName());
  }

  private static PaymentEntry entryAt(Vector entries, int i) {
    // Every element must be a PaymentEntry, or the cast fails.
    return (PaymentEntry) entries.elementAt(i);
  }

  /** DateDue, Unit, Description, Category, Tenant, AmountDue */
  private static Object[][] unitRows(Vector entries) {
    // An empty vector gives a model with no rows.
    Object[][] rows = new Object[entries.size()][];
    for (int i = 0; i < rows.length; i++) {
      PaymentEntry e = entryAt(entries, i);
      // Cell order must match the column names of the model that receives these rows.
      rows[i] = new Object[] {e.getDueDateFormatted(), unitName(e), e.getDescription(),
          categoryName(e), tenantName(e), e.getAmountDueFormatted()};
    }
    return rows;
  }

  /** DateDue, Description, Category, Tenant, Building, Unit, AmountDue */
  private static Object[][] buildingRows(Vector entries) {
    Object[][] rows = new Object[entries.size()][];
    for (int i = 0; i < rows.length; i++) {
      PaymentEntry e = entryAt(entries, i);
      rows[i] = new Object[] {e.getDueDateFormatted(), e.getDescription(), categoryName(e),
          tenantName(e), buildingName(e), unitName(e), e.getAmountDueFormatted()};
    }
    return rows;
  }

  /** Late entries of one building. */
  public static TableModel createReportModel(Vector entries) {
    // Uses the same rows as createContactModel. Only the model differs: no subtotals here.
    return new SummaryTableModel(unitRows(entries));
  }

  /** Late entries of one building, with a subtotal for each unit. */
  public static TableModel createContactModel(Vector entries) {
    // The unit column is second; SubtotalTableModel2 totals its rows per unit.
    return new SubtotalTableModel2(unitRows(entries));
  }

  /** All late entries. */
  public static TableModel createBuildingModel(Vector entries) {
    // The same rows and model as createUnitModel. The two differ only in the entries passed.
    return new AmountDueTableModel(buildingRows(entries));
  }

  /** Late entries of one landlord. */
  public static TableModel createUnitModel(Vector entries) {
    // Identical to createBuildingModel. Which landlord is shown depends only on the entries passed
    // in.
    return new AmountDueTableModel(buildingRows(entries));
  }

  /** Late entries by building for one landlord: DateDue, Unit, Building, Description, Category, Tenant, AmountDue */
  public static TableModel createTodoModel(Vector entries) {
    Object[][] rows = new Object[entries.size()][];
    for (int i = 0; i < rows.length; i++) {
      PaymentEntry e = entryAt(entries, i);
      // Unit comes before Building here, unlike buildingRows.
      rows[i] = new Object[] {e.getDueDateFormatted(), unitName(e), buildingName(e),
          e.getDescription(), categoryName(e), tenantName(e), e.getAmountDueFormatted()};
    }
    return new BuildingTotalsModel(rows);
  }

  /** Late entries of one tenant: DateDue, Description, Category, Building, Unit, AmountDue */
  public static TableModel createReceiptModel(Vector entries) {
    Object[][] rows = new Object[entries.size()][];
    for (int i = 0; i < rows.length; i++) {
      PaymentEntry e = entryAt(entries, i);
      rows[i] = new Object[] {e.getDueDateFormatted(), e.getDescription(), categoryName(e),
          buildingName(e), unitName(e), e.getAmountDueFormatted()};
    }
    return new DueTotalsModel(rows);
  }

  /** Late rents: DateDue, Description, Tenant, Building, Unit, Phone, AmountDue */
  public static TableModel createTenantListModel(Vector entries) {
    Object[][] rows = new Object[entries.size()][];
    for (int i = 0; i < rows.length; i++) {
      PaymentEntry e = entryAt(entries, i);
      Tenant tenant = e.getTenant();
      rows[i] = new Object[] {e.getDueDateFormatted(), e.getDescription(), tenantName(e),
          buildingName(e), unitName(e), tenant == null ? "" : text(tenant.getHomePhone()),
          e.getAmountDueFormatted()};
    }
    return new DueItemsTableModel(rows);
  }

  /** Late entries by category: DateDue, Description, Category (object), TenantName, BuildingName, Unit, AmountDue */
  public static TableModel createAccountModel(Vector entries) {
    Object[][] rows = new Object[entries.size()][];
    for (int i = 0; i < rows.length; i++) {
      PaymentEntry e = entryAt(entries, i);
      // The Category object itself, not its name. Unlike the other cells it may be null.
      rows[i] = new Object[] {e.getDueDateFormatted(), e.getDescription(), e.getCategory(),
          tenantName(e), buildingName(e), unitName(e), e.getAmountDueFormatted()};
    }
    return new CategoryTotalsTableModel(rows);
  }

  /** Late entries by building: DateDue, Description, Category, TenantName, Unit, BuildingName, AmountDue */
  public static TableModel createLandlordModel(Vector entries) {
    Object[][] rows = new Object[entries.size()][];
    for (int i = 0; i < rows.length; i++) {
      PaymentEntry e = entryAt(entries, i);
      rows[i] = new Object[] {e.getDueDateFormatted(), e.getDescription(), categoryName(e),
          tenantName(e), unitName(e), buildingName(e), e.getAmountDueFormatted()};
    }
    return new GroupedDueTableModel(rows);
  }

  /** Late entries by account: DateDue, Description, Category, Account, TenantName, BuildingName, Unit, AmountDue */
  public static TableModel createVendorModel(Vector entries) {
    Object[][] rows = new Object[entries.size()][];
    for (int i = 0; i < rows.length; i++) {
      PaymentEntry e = entryAt(entries, i);
      rows[i] = new Object[] {e.getDueDateFormatted(), e.getDescription(), categoryName(e),
          text(e.getAccount()), tenantName(e), buildingName(e), unitName(e),
          e.getAmountDueFormatted()};
    }
    return new AccountRowsModel(rows);
  }

  /**
   * Rows grouped by account (column 3) with a subtotal of the amount (column 7) after each
   * account.
   */
  static class AccountRowsModel extends GroupedDueTableModel {
    AccountRowsModel(Object[][] rows) {
      super(rows);
    }

    public String[] getColumnNames() {
      return new String[] {"DateDue", "Description", "Category", "Account", "TenantName",
          "BuildingName", "Unit", "AmountDue"};
    }

    /**
     * Index of "Account" in getColumnNames; it must move if the column order changes.
     */
    protected int getGroupColumn() {
      return 3;
    }

    /**
     * Index of "AmountDue", the last of the eight columns.
     */
    protected int getAmountColumn() {
      return 7;
    }
  }
}

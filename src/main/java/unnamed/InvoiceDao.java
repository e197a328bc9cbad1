/*
 * Reads and writes invoices and their payment lines through JDBC, mapping each invoice row onto an
 * Invoice with mapRow and binding it back with bindFields. The list finders build one SQL string
 * from WITH_TOTALS plus conditions on isDeleted and on an optional tenant, landlord or date range,
 * and hand it to queryWithTotals. queryWithTotals folds the joined payment rows into one Invoice
 * each and attaches its tenant and landlord. save routes an invoice to delete, update or
 * insertNew, then saveLines writes its lines with the invoice id, so a new invoice must be
 * inserted before its lines are saved. Errors from PaymentDao are rethrown as DatabaseException.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

import com.drarara.data.Tenant;

/**
 * Data access for the invoice table and its payment lines (payment table). An Invoice keeps the
 * invoice date in endDate, the rent period in paidDate (start) and date (end), the tenant id in
 * index, the landlord id in typeId, the type in count and the comment in note.
 */
public class InvoiceDao extends DatabaseHelper {

  /**
   * Joins each invoice to every payment line, so an invoice with n payments yields n rows and one
   * with none still yields one row; paymentsTotal is a single line's amount, which queryWithTotals
   * sums. The tenant columns are the ones TenantDao.mapTenantSummaryRow reads.
   */
  private static final String WITH_TOTALS = "SELECT invoice.*, payment.amount AS paymentsTotal, "
      + TenantDao.getTenantNameColumns()
      + " FROM invoice LEFT JOIN payment ON invoice.id=payment.invoiceID"
      + " LEFT JOIN tenant ON invoice.tenant=tenant.id";

  /**
   * When no row has the id, the result is a new Invoice rather than null.
   */
  public static Invoice findById(int id) throws DatabaseException {
    Connection conn = DatabaseManager.getConnection();
    try {
      PreparedStatement ps = conn.prepareStatement("SELECT * FROM invoice WHERE id=?");
      ps.setInt(1, id);
      ResultSet rs = ps.executeQuery();
      Invoice invoice = new Invoice();
      if (rs.next()) {
        invoice = mapRow(rs);
      }
      rs.close();
      ps.close();
      return invoice;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new DatabaseException(e.getMessage());
    }
  }

  /**
   * Loads the payment lines of the invoice into it.
   */
  public static void attachItems(Invoice invoice) throws DatabaseException {
    try {
      invoice.setLines(PaymentDao.findByInvoice(invoice.getId()));
    } catch (ReportException2 e) {
      // PaymentDao failures surface as DatabaseException, so callers handle one checked type.
      throw asDatabaseException(e);
    }
  }

  /**
   * Invoices matching a preset date filter, for one tenant or for all when tenantId is -1.
   */
  public static Vector findByFilterAndTenant(String dateFilter, int tenantId) throws DatabaseException {
    // The preset filter names a bare date column, which is qualified as invoice.date because the
    // joined tables are in the same query. A non-blank filter is written straight after the FROM
    // part and followed by AND, so it has to bring its own WHERE.
    String filter = presetDateFilter(dateFilter).replaceAll("date", "invoice.date");
    StringBuilder sql = new StringBuilder(WITH_TOTALS).append(" ");
    if (StringUtil.isBlank(filter)) {
      sql.append("WHERE invoice.isDeleted=0");
    } else {
      sql.append(filter).append(" AND invoice.isDeleted=0");
    }
    // -1 adds no tenant condition; for tenant 12 the query ends with AND invoice.tenant=12.
    if (tenantId != -1) {
      sql.append(" AND invoice.tenant=").append(tenantId);
    }
    return queryWithTotals(sql.toString());
  }

  public static Vector findByDateRange(Date start, Date end) throws DatabaseException {
    return queryWithTotals(WITH_TOTALS + " WHERE invoice.isDeleted=0" + datesAnd(start, end));
  }

  public static Vector findByTenant(int tenantId) throws DatabaseException {
    return queryWithTotals(WITH_TOTALS + " WHERE invoice.isDeleted=0 AND invoice.tenant=" + tenantId);
  }

  public static Vector findByTenantAndDates(int tenantId, Date start, Date end) throws DatabaseException {
    return queryWithTotals(WITH_TOTALS + " WHERE invoice.isDeleted=0 AND invoice.tenant=" + tenantId
        + datesAnd(start, end));
  }

  public static Vector findByLandlord(int landlordId) throws DatabaseException {
    return queryWithTotals(WITH_TOTALS + " WHERE invoice.isDeleted=0 AND invoice.landlord=" + landlordId);
  }

  public static Vector findByLandlordAndDates(int landlordId, Date start, Date end) throws DatabaseException {
    return queryWithTotals(WITH_TOTALS + " WHERE invoice.isDeleted=0 AND invoice.landlord=" + landlordId
        + datesAnd(start, end));
  }

  /**
   * The invoices with the given ids, each with its lines; null for no ids.
   */
  public static Vector findByIds(int[] ids) throws DatabaseException {
    // Null or empty input returns null rather than an empty Vector, before any connection is
    // taken.
    if (ids == null || ids.length == 0) {
      return null;
    }
    Connection conn = DatabaseManager.getConnection();
    try {
      Statement st = conn.createStatement();
      ResultSet rs = st.executeQuery("SELECT * FROM invoice WHERE id IN (" + joinIds(ids) + ")");
      Vector invoices = new Vector();
      while (rs.next()) {
        invoices.add(mapRow(rs));
      }
      rs.close();
      st.close();
      // Lines are loaded only after the invoice result set and statement are closed; attachItems
      // runs its own query per invoice.
      for (int i = 0; i < invoices.size(); i++) {
        attachItems((Invoice) invoices.elementAt(i));
      }
      return invoices;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new DatabaseException(e.getMessage());
    }
  }

  /**
   * removeDeletedItems runs once, after every invoice in the list has gone through save, including
   * those marked delete.
   */
  public static boolean saveAll(Vector invoices) throws DatabaseException {
    for (int i = 0; i < invoices.size(); i++) {
      save((Invoice) invoices.elementAt(i));
    }
    removeDeletedItems(invoices);
    return true;
  }

  /**
   * Saves the invoice row, then its lines. An invoice marked "delete" is removed with its lines.
   */
  public static boolean save(Invoice invoice) throws DatabaseException {
    // A "delete" invoice with id -1 was never stored, so nothing is written; in both delete cases
    // its lines are not saved.
    if ("delete".equals(invoice.getStatus())) {
      if (invoice.getId() > -1) {
        delete(invoice.getId());
      }
      return true;
    }
    // An id above -1 means the row exists and is updated; -1 means a new row is inserted.
    if (invoice.getId() > -1) {
      update(invoice);
    } else {
      insertNew(invoice);
    }
    return saveLines(invoice);
  }

  /**
   * Inserts the invoice row with a new id.
   */
  public static boolean insertNew(Invoice invoice) throws DatabaseException {
    int id = IdGenerator.nextId();
    Connection conn = DatabaseManager.getConnection();
    try {
      // Nine placeholders: the id first, then the eight fields bindFields writes from position 2.
      PreparedStatement ps = conn.prepareStatement("INSERT INTO invoice VALUES(?,?,?,?,?,?,?,?,?)");
      ps.setInt(1, id);
      bindFields(ps, invoice, 2);
      ps.execute();
      ps.close();
      // The id and state are set only after the insert succeeds, so a failed insert leaves the
      // invoice's id as it was.
      invoice.setId(id);
      invoice.setState(0);
      return true;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new DatabaseException(e.getMessage());
    }
  }

  public static boolean delete(int id) throws DatabaseException {
    try {
      // Payment lines are removed before the invoice row they refer to.
      PaymentDao.deleteByInvoice(id);
      deleteById(id, "invoice");
      return true;
    } catch (ReportException2 e) {
      throw asDatabaseException(e);
    }
  }

  private static void update(Invoice invoice) throws DatabaseException {
    Connection conn = DatabaseManager.getConnection();
    try {
      PreparedStatement ps = conn.prepareStatement("UPDATE invoice SET date=?, type=?, landlord=?, tenant=?, startDate=?, endDate=?, isDeleted=?, comment=? WHERE id=?");
      // bindFields fills positions 1 to 8 in the SET order, leaving 9 for the id in the WHERE.
      bindFields(ps, invoice, 1);
      ps.setInt(9, invoice.getId());
      ps.execute();
      ps.close();
      invoice.setState(0);
    } catch (SQLException e) {
      Logger.logException(e);
      throw new DatabaseException(e.getMessage());
    }
  }

  private static boolean saveLines(Invoice invoice) throws DatabaseException {
    Vector lines = invoice.getLines();
    // An invoice with no loaded lines leaves its payment rows untouched.
    if (lines == null) {
      return true;
    }
    // Each line gets the invoice id, which for a new invoice is the one insertNew just assigned,
    // and is marked changed so PaymentDao.saveAll writes it.
    for (int i = 0; i < lines.size(); i++) {
      AccountEntry line = (AccountEntry) lines.elementAt(i);
      line.setInvoiceId(invoice.getId());
      line.markChanged();
    }
    try {
      PaymentDao.saveAll(lines);
    } catch (ReportException2 e) {
      throw asDatabaseException(e);
    }
    removeDeletedItems(lines);
    return true;
  }

  /**
   * The order must match both the INSERT column order after id and the UPDATE SET list: date,
   * type, landlord, tenant, startDate, endDate, isDeleted, comment. isDeleted is always written as
   * false.
   */
  private static void bindFields(PreparedStatement ps, Invoice invoice, int i) throws SQLException {
    ps.setDate(i++, invoice.getSqlEndDate());
    ps.setInt(i++, invoice.getCount());
    ps.setInt(i++, invoice.getTypeId());
    ps.setInt(i++, invoice.getIndex());
    ps.setDate(i++, invoice.getSqlPaidDate());
    ps.setDate(i++, invoice.getSqlDate());
    ps.setBoolean(i++, false);
    ps.setString(i++, invoice.getNote());
  }

  /**
   * The reverse of bindFields: date goes to endDate, type to count, startDate to paidDate and
   * endDate to date. Landlord and tenant are read through getIntOrMinusOne, and other code treats
   * -1 as none. State 0 is the same state insertNew and update set after a write.
   */
  private static Invoice mapRow(ResultSet rs) throws SQLException {
    Invoice invoice = new Invoice();
    invoice.setId(rs.getInt("id"));
    invoice.setEndDate(rs.getDate("date"));
    invoice.setCount(rs.getInt("type"));
    invoice.setTypeId(DateUtil.getIntOrMinusOne(rs, "landlord"));
    invoice.setIndex(DateUtil.getIntOrMinusOne(rs, "tenant"));
    invoice.setPaidDate(rs.getDate("startDate"));
    invoice.setDate(rs.getDate("endDate"));
    invoice.setNote(DateUtil.getStringOrEmpty(rs, "comment"));
    invoice.setState(0);
    return invoice;
  }

  /**
   * One row per payment line: rows of the same invoice are merged and their amounts added up.
   */
  private static Vector queryWithTotals(String sql) throws DatabaseException {
    Connection conn = DatabaseManager.getConnection();
    try {
      Statement st = conn.createStatement();
      // Ordering by id keeps all rows of one invoice together, which the merge relies on: a new
      // Invoice starts only when the id differs from the previous row.
      ResultSet rs = st.executeQuery(sql + " ORDER BY invoice.id ASC");
      Vector invoices = new Vector();
      Invoice current = null;
      while (rs.next()) {
        int id = rs.getInt("id");
        // For rows with ids 7, 7, 9 carrying 10.00, 5.50 and 3.00, invoice 7 is built once and its
        // amount grows by 15.50, then invoice 9 starts. Tenant and landlord are looked up only on
        // the first row of each invoice.
        if (current == null || current.getId() != id) {
          current = mapRow(rs);
          Tenant tenant = TenantDao.mapTenantSummaryRow(rs);
          current.setTenant(tenant);
          current.setOwner(LandlordDao.findLandlordById(current.getTypeId()));
          invoices.add(current);
        }
        current.setAmount(current.getAmount()
            + MoneyFormat.parse(DateUtil.getStringOrEmpty(rs, "paymentsTotal")));
      }
      rs.close();
      st.close();
      return invoices;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new DatabaseException("Error loading invoices from the database: " + e.getMessage());
    }
  }

  /**
   * An empty date clause yields an empty string, so no dangling AND is added.
   */
  private static String datesAnd(Date start, Date end) {
    String clause = buildDateClause(start, end, "invoice.date", false);
    return StringUtil.isBlank(clause) ? "" : " AND " + clause;
  }

  private static DatabaseException asDatabaseException(ReportException2 e) {
    // An exception that already is a DatabaseException is passed through unchanged; others are
    // rewrapped with only their message.
    if (e instanceof DatabaseException) {
      return (DatabaseException) e;
    }
    return new DatabaseException(e.getMessage());
  }
}

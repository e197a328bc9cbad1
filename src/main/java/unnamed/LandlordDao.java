/*
 * Reads and writes landlord rows through JDBC and maps each row to a ContactInfo. readLandlord
 * turns a row into a contact, taking a column prefix for queries built from getSelectColumns.
 * bindFields sets the fifteen editable columns from a chosen parameter index, so the UPDATE and
 * the INSERT share one binding order. saveLandlord runs persistLandlord first, then stamps the
 * landlord id on the building links and receipts before saving them. Each SQLException caught here
 * is logged and rethrown as DatabaseException.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Data access for the landlord table. A landlord is a ContactInfo: mode is the type column (1 for
 * a company), fax holds the home phone, phone the work phone and address2 the cell phone.
 */
public class LandlordDao extends DatabaseHelper {

  // Notes of a landlord are stored in the comment table under this data type.
  private static final int COMMENT_TYPE = 3;

  private static final Comparator NAME_ORDER = new Comparator() {
    public int compare(Object a, Object b) {
      // Compares display names ignoring case, so "smith" and "Smith" tie; because Collections.sort
      // is stable, tied names keep their query order.
      return ((ContactInfo) a).getDisplayName().compareToIgnoreCase(((ContactInfo) b).getDisplayName());
    }
  };

  public static ContactInfo[] getAllLandlords() throws DatabaseException {
    Vector v = queryAllLandlords();
    return (ContactInfo[]) v.toArray(new ContactInfo[v.size()]);
  }

  /**
   * All landlords not marked deleted, ordered by display name.
   */
  public static Vector queryAllLandlords() throws DatabaseException {
    Connection conn = DatabaseManager.getConnection();
    try {
      // Deleted rows are filtered out in SQL, but the name order comes from sorting in memory
      // afterwards, not from the query.
      PreparedStatement ps = conn.prepareStatement("SELECT * FROM landlord WHERE isDeleted=0");
      ResultSet rs = ps.executeQuery();
      Vector landlords = new Vector();
      while (rs.next()) {
        landlords.add(readLandlord(rs, ""));
      }
      rs.close();
      ps.close();
      Collections.sort(landlords, NAME_ORDER);
      return landlords;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new DatabaseException("Error loading landlords from the database");
    }
  }

  /**
   * An unknown id gives an empty landlord.
   */
  public static ContactInfo findLandlordById(int id) throws DatabaseException {
    ContactInfo landlord = new ContactInfo();
    // Negative ids, such as the -1 of an unsaved landlord, return the empty contact without a
    // query. An id with no matching row returns it too.
    if (id < 0) {
      return landlord;
    }
    Connection conn = DatabaseManager.getConnection();
    try {
      PreparedStatement ps = conn.prepareStatement("SELECT * FROM landlord WHERE id=?");
      ps.setInt(1, id);
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
        landlord = readLandlord(rs, "");
      }
      rs.close();
      ps.close();
      return landlord;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new DatabaseException(e.getMessage());
    }
  }

  /**
   * Reads the landlord's fields from the database again into the same object.
   */
  public static void refreshLandlord(ContactInfo landlord) throws DatabaseException {
    ContactInfo stored = findLandlordById(landlord.getId());
    // Copies the type and the contact fields but not the id or the detail lists, so lists set by
    // loadDetails stay in place.
    copyFields(stored, landlord);
    landlord.setState(0);
  }

  /**
   * Loads what the landlord's tabs show: buildings, notes, tenants, workorders, accounting
   * entries, invoices and receipts.
   */
  public static void loadDetails(ContactInfo landlord) throws ReportException2 {
    int id = landlord.getId();
    // The lists go into ContactInfo slots under other names: history holds the building links,
    // children the comments, payments the tenants, attachments the workorders, lineItems the
    // accounting entries, notes the invoices and credits the receipts.
    landlord.setHistory(LandlordBuildingQuery.loadForLandlord(id));
    landlord.setChildren(CommentDao.loadComments(COMMENT_TYPE, id));
    landlord.setPayments(TenantDao.loadLandlordTenants(id));
    landlord.setAttachments(WorkorderRepository.loadWorkordersByLandlord(id));
    landlord.setLineItems(AccountEntryQuery.findByLandlord(id));
    landlord.setNotes(InvoiceDao.findByLandlord(id));
    landlord.setCredits(ReceiptDao.findByLandlord(id));
  }

  /**
   * Saves the landlord row, then its building links, receipts and notes.
   */
  public static boolean saveLandlord(ContactInfo landlord) throws ReportException2 {
    // This must run first, because an unsaved landlord still has id -1 here and gets its real id
    // inside persistLandlord.
    persistLandlord(landlord);
    // getHistory must not return null, as the loop reads its size unchecked; the receipts loop
    // below does allow null.
    Vector links = landlord.getHistory();
    // Sets each building link's unitId to the landlord id, so the links of a new landlord point to
    // the id just assigned.
    for (int i = 0; i < links.size(); i++) {
      ((BuildingInfo) links.elementAt(i)).setUnitId(landlord.getId());
    }
    LandlordBuildingQuery.saveAll(links, 1);
    Vector receipts = landlord.getCredits();
    // A null receipts vector skips the loop. Otherwise each receipt gets the landlord id through
    // setDaysLate.
    for (int i = 0; receipts != null && i < receipts.size(); i++) {
      ((ToDoEntry) receipts.elementAt(i)).setDaysLate(landlord.getId());
    }
    ReceiptDao.saveAll(receipts);
    hasUnmatched(landlord, landlord.getId());
    return true;
  }

  /**
   * Saves the landlord row only. Unchanged landlords are skipped; a landlord marked "delete" is
   * flagged deleted.
   */
  public static boolean persistLandlord(ContactInfo landlord) throws DatabaseException {
    // A landlord marked "delete" is still written, so that its isDeleted column gets set.
    if (landlord.getState2() == 0 && !"delete".equals(landlord.getStatus())) {
      return true;
    }
    Connection conn = DatabaseManager.getConnection();
    try {
      PreparedStatement ps;
      int id = landlord.getId();
      // Any id from 0 up counts as stored and is updated, with the id bound at parameter 16 after
      // the fifteen fields.
      if (id > -1) {
        ps = conn.prepareStatement("UPDATE landlord SET firstname=?, lastname=?, company=?, contactName=?, address=?, city=?, state=?, country=?, zip=?, phoneNumber=?, workPhoneNumber=?, cellPhoneNumber=?, type=?, email=?, isDeleted=? WHERE id=?");
        bindFields(ps, landlord, 1);
        ps.setInt(16, id);
      } else {
        // A landlord deleted before it was ever stored is simply not written.
        if ("delete".equals(landlord.getStatus())) {
          return true;
        }
        id = IdGenerator.nextId();
        // The INSERT names no columns, so the table must list id first and then the columns in
        // bindFields order. The id takes parameter 1 and the fields take 2 to 16.
        ps = conn.prepareStatement("INSERT INTO landlord VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        ps.setInt(1, id);
        bindFields(ps, landlord, 2);
      }
      ps.execute();
      ps.close();
      // Writing the new id back marks the landlord as stored, so a second save updates instead of
      // inserting.
      landlord.setId(id);
      landlord.setState(0);
      return true;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new DatabaseException(e.getMessage());
    }
  }

  /**
   * Marks the landlord deleted and removes its building links.
   */
  public static boolean deleteLandlord(int id) throws DatabaseException {
    Connection conn = DatabaseManager.getConnection();
    try {
      // The row is only flagged, so findLandlordById still finds it, whereas the landlordBuilding
      // link rows are removed outright.
      PreparedStatement ps = conn.prepareStatement("UPDATE landlord SET isDeleted=1 WHERE id=?");
      ps.setInt(1, id);
      ps.execute();
      ps.close();
      ps = conn.prepareStatement("DELETE FROM landlordBuilding WHERE landlordID=?");
      ps.setInt(1, id);
      ps.execute();
      ps.close();
      return true;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new DatabaseException(e.getMessage());
    }
  }

  /**
   * The landlord owning the largest share of the building, or -1 when it has none.
   */
  public static int findHighestScoreId(int buildingId) throws DatabaseException {
    Connection conn = DatabaseManager.getConnection();
    try {
      PreparedStatement ps = conn.prepareStatement("SELECT landlordID, percentage FROM landlordBuilding WHERE buildingID=? AND isDeleted=0");
      ps.setInt(1, buildingId);
      ResultSet rs = ps.executeQuery();
      int best = -1;
      // Because bestShare starts at -1, even a share of 0 beats having no landlord. The strict
      // comparison keeps the first of tied rows: landlords 7 and 9 both parsed as 50 give 7 if its
      // row comes first.
      double bestShare = -1.0;
      while (rs.next()) {
        double share = MoneyFormat.parse(DateUtil.getStringOrEmpty(rs, "percentage"));
        if (share > bestShare) {
          bestShare = share;
          best = rs.getInt("landlordID");
        }
      }
      rs.close();
      ps.close();
      return best;
    } catch (SQLException e) {
      Logger.logException(e);
      throw new DatabaseException(e.getMessage());
    }
  }

  /**
   * The landlord columns under "landlord"-prefixed aliases, for joins.
   */
  public static String getSelectColumns() {
    String[] cols = { "id", "firstname", "lastname", "company", "contactName", "address", "city",
        "state", "country", "zip", "phoneNumber", "workPhoneNumber", "cellPhoneNumber", "type",
        "email", "isDeleted" };
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < cols.length; i++) {
      if (i > 0) {
        sb.append(", ");
      }
      // Each column becomes, for example, "landlord.firstname AS landlordfirstname", the alias
      // that readLandlordSummary reads back with its "landlord" prefix.
      sb.append("landlord.").append(cols[i]).append(" AS landlord").append(cols[i]);
    }
    return sb.toString();
  }

  /**
   * Reads a landlord from the columns named by getSelectColumns.
   */
  public static ContactInfo readLandlordSummary(ResultSet rs) throws SQLException {
    return readLandlord(rs, "landlord");
  }

  private static ContactInfo readLandlord(ResultSet rs, String p) throws SQLException {
    // The type column is read first and passed to the constructor. The prefix is empty for plain
    // landlord queries.
    ContactInfo c = new ContactInfo(rs.getInt(p + "type"));
    c.setId(rs.getInt(p + "id"));
    // getInt returns 0 for SQL NULL, so wasNull is needed to turn a NULL id into -1 rather than 0.
    if (rs.wasNull()) {
      c.setId(-1);
    }
    c.setFirstName(DateUtil.getStringOrEmpty(rs, p + "firstname"));
    c.setLastName(DateUtil.getStringOrEmpty(rs, p + "lastname"));
    c.setBusinessName(DateUtil.getStringOrEmpty(rs, p + "company"));
    c.setTitle(DateUtil.getStringOrEmpty(rs, p + "contactName"));
    c.setAddress(DateUtil.getStringOrEmpty(rs, p + "address"));
    c.setCity(DateUtil.getStringOrEmpty(rs, p + "city"));
    c.setState(DateUtil.getStringOrEmpty(rs, p + "state"));
    c.setCountry(DateUtil.getStringOrEmpty(rs, p + "country"));
    c.setZip(DateUtil.getStringOrEmpty(rs, p + "zip"));
    c.setFax(DateUtil.getStringOrEmpty(rs, p + "phoneNumber"));
    c.setPhone(DateUtil.getStringOrEmpty(rs, p + "workPhoneNumber"));
    c.setAddress2(DateUtil.getStringOrEmpty(rs, p + "cellPhoneNumber"));
    c.setEmail(DateUtil.getStringOrEmpty(rs, p + "email"));
    return c;
  }

  /**
   * Parameters run from i to i+14 in the UPDATE's column order. The last one, isDeleted, is true
   * only for the status "delete".
   */
  private static void bindFields(PreparedStatement ps, ContactInfo c, int i) throws SQLException {
    ps.setString(i++, c.getFirstName());
    ps.setString(i++, c.getLastName());
    ps.setString(i++, c.getBusinessName());
    ps.setString(i++, c.getTitle());
    ps.setString(i++, c.getAddress());
    ps.setString(i++, c.getCity());
    ps.setString(i++, c.getState());
    ps.setString(i++, c.getCountry());
    ps.setString(i++, c.getZip());
    ps.setString(i++, c.getFax());
    ps.setString(i++, c.getPhone());
    ps.setString(i++, c.getAddress2());
    ps.setInt(i++, c.getMode());
    ps.setString(i++, c.getEmail());
    ps.setBoolean(i++, "delete".equals(c.getStatus()));
  }

  private static void copyFields(ContactInfo from, ContactInfo to) {
    to.setMode(from.getMode());
    to.setFirstName(from.getFirstName());
    to.setLastName(from.getLastName());
    to.setBusinessName(from.getBusinessName());
    to.setTitle(from.getTitle());
    to.setAddress(from.getAddress());
    to.setCity(from.getCity());
    to.setState(from.getState());
    to.setCountry(from.getCountry());
    to.setZip(from.getZip());
    to.setFax(from.getFax());
    to.setPhone(from.getPhone());
    to.setAddress2(from.getAddress2());
    to.setEmail(from.getEmail());
  }
}

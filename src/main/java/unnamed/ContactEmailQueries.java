/*
 * Reads names and e-mail addresses from the tenant, landlord, vendor and mainContacts tables and
 * merges them into one list of {name, email, type} arrays. Every query selects the same four
 * aliases, firstname, lastname, company and email, using empty literals where a table lacks a
 * column. That lets the shared query method build names the same way for each table.
 * getEmailContacts concatenates the four lists in that order and can drop rows whose address is
 * blank.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * E-mail address lists for the recipient chooser: each row is {name, email, type}.
 */
public class ContactEmailQueries extends DatabaseHelper {

  /**
   * The tenant query selects an empty literal as company, so a tenant with no names gets an empty
   * name.
   */
  public static Vector getAllTenantEmails() throws ReportException2 {
    return query("SELECT firstname, lastname, '' AS company, email FROM tenant WHERE isDeleted=0",
        "Tenant", false);
  }

  public static Vector getAllLandlordEmails() throws ReportException2 {
    return query("SELECT firstname, lastname, company, email FROM landlord WHERE isDeleted=0",
        "Landlord", false);
  }

  public static Vector getAllVendorEmails() throws ReportException2 {
    // Vendors have only a name column, selected as company, so it becomes the row name.
    return query("SELECT '' AS firstname, '' AS lastname, name AS company, email FROM vendor WHERE isDeleted=0",
        "Vendor", false);
  }

  public static Vector getAllContactEmails() throws ReportException2 {
    return query("SELECT firstname, lastname, company, email FROM mainContacts", "Contact", false);
  }

  /**
   * Tenants, landlords, vendors and contacts together; with withEmailOnly set, only those that
   * have an address.
   */
  public static Vector getEmailContacts(boolean withEmailOnly) throws ReportException2 {
    Vector rows = new Vector();
    rows.addAll(filter(getAllTenantEmails(), withEmailOnly));
    rows.addAll(filter(getAllLandlordEmails(), withEmailOnly));
    rows.addAll(filter(getAllVendorEmails(), withEmailOnly));
    rows.addAll(filter(getAllContactEmails(), withEmailOnly));
    return rows;
  }

  /**
   * Index 1 is the e-mail address in each row; rows where it is blank are dropped.
   */
  private static Vector filter(Vector rows, boolean withEmailOnly) {
    if (!withEmailOnly) {
      return rows;
    }
    Vector result = new Vector();
    for (int i = 0; i < rows.size(); i++) {
      String[] row = (String[]) rows.elementAt(i);
      if (!StringUtil.isBlank(row[1])) {
        result.add(row);
      }
    }
    return result;
  }

  private static Vector query(String sql, String type, boolean withEmailOnly) throws ReportException2 {
    Statement st = null;
    ResultSet rs = null;
    try {
      st = DatabaseManager.getConnection().createStatement();
      rs = st.executeQuery(sql);
      Vector rows = new Vector();
      while (rs.next()) {
        String first = DateUtil.getStringOrEmpty(rs, "firstname").trim();
        String last = DateUtil.getStringOrEmpty(rs, "lastname").trim();
        String company = DateUtil.getStringOrEmpty(rs, "company").trim();
        String name;
        // The name is "last, first" when both exist, the one present when only one does, and
        // otherwise the company. E.g. last "B" with first "A" gives "B, A"; first "A" alone gives
        // "A".
        if (last.length() > 0 && first.length() > 0) {
          name = last + ", " + first;
        } else if (last.length() + first.length() > 0) {
          name = last + first;
        } else {
          name = company;
        }
        rows.add(new String[] { name, DateUtil.getStringOrEmpty(rs, "email"), type });
      }
      return filter(rows, withEmailOnly);
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2("Error loading e-mail addresses from the database");
    } finally {
      closeQuietly(rs, st);
    }
  }
}

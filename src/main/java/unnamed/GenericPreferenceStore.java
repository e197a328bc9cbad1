/*
 * Reads and writes name/value preferences in the genericPreferences table as StringPair objects.
 * loadAll returns every row keyed by name. save chooses update or insert by the pair's id; an
 * insert takes a fresh id from IdGenerator and sets it on the pair, so saving the same pair again
 * updates its row.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

public class GenericPreferenceStore
        extends DatabaseHelper {

    /**
     * Returns a raw map from name to StringPair; an empty table gives an empty map. When two rows
     * share a name, the one read later replaces the earlier, and no ORDER BY fixes which one that
     * is.
     */
    public synchronized static HashMap loadAll() throws ReportException2 {

        Connection con = DatabaseManager.addAccountingReports();
        try {
            String sql = "SELECT * FROM genericPreferences";
            Statement st = con.createStatement();
            ResultSet rs = st.executeQuery(sql);
            HashMap h = new HashMap();
            while (rs.next()) {
                String name = rs.getString("name");
                String value = rs.getString("value");
                int id = rs.getInt("id");
                StringPair sp = new StringPair(name, value);
                sp.setId(id);
                h.put(name, sp);
            }
            rs.close();
            st.close();
            return h;
        } catch (SQLException e) {
            Logger.logException(e);
            throw new ReportException2(e.getMessage());
        }
    }

    public static boolean save(StringPair sp) throws ReportException2 {
        // Any id of 0 or above counts as stored: id -1 inserts, while id 42 updates row 42. update
        // returns false when no row has that id, and it does not insert in that case.
        if (sp.getId() > -1)
            return update(sp);
        else
            return insert(sp);
    }

    private static boolean update(StringPair p) throws ReportException2 {
        Connection con = DatabaseManager.addAccountingReports();
        try {
            String cmd = "UPDATE " + "genericPreferences" + " SET " +
                    "name" + "=?," +
                    "value" + "=?" +
                    " WHERE " + "id" + "=?";

            PreparedStatement ptat = con.prepareStatement(cmd);
            ptat.setString(1, p.getFirst());
            ptat.setString(2, p.getSecond());
            ptat.setInt(3, p.getId());
            // executeUpdate returns the number of rows changed, so the result reports whether a
            // row actually changed.
            boolean result = ptat.executeUpdate() > 0;
            ptat.close();
            return result;
        } catch (SQLException e) {
            throw new ReportException2(e.getMessage());
        }
    }

    private static boolean insert(StringPair p) throws ReportException2 {
        return insertWithId(p, IdGenerator.nextId());
    }

    private static boolean insertWithId(StringPair p, int id) throws
            ReportException2 {
        Connection con = DatabaseManager.addAccountingReports();
        try {
            // Positional VALUES follow the table's column order of id, name, value. The id is set
            // on the pair only after the insert succeeds, so a failed insert leaves the pair's id
            // unchanged.
            String cmd = "INSERT INTO " + "genericPreferences" + " VALUES(?,?,?)";

            PreparedStatement ptat = con.prepareStatement(cmd);
            ptat.setInt(1, id);
            ptat.setString(2, p.getFirst());
            ptat.setString(3, p.getSecond());
            boolean result = ptat.executeUpdate() > 0;
            ptat.close();
            p.setId(id);
            return result;
        } catch (SQLException e) {
            throw new ReportException2(e.getMessage());
        }
    }
}

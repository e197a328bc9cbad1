/*
 * Reads and writes the title stored for a named report in the reports table.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ReportTitleDao {

    /**
     * Both methods are static synchronized, so they share the class lock and never run at the same
     * time. Only the first matching row's title is read.
     */
    public synchronized static String getReportTitle(String reportName) throws ReportException2 {
        Connection con = DatabaseManager.getConnection();
        try {
            PreparedStatement st = con.prepareStatement("SELECT title FROM reports WHERE name=?");
            st.setString(1, reportName);
            ResultSet rs = st.executeQuery();
            rs.next();
            String title = DateUtil.getStringOrEmpty(rs, "title");
            rs.close();
            st.close();
            return title;
        } catch (SQLException ex) {
            Logger.logException(ex);
            throw new ReportException2(ex.getMessage());
        }

    }

    /**
     * A SQLException here is wrapped without being logged, unlike in getReportTitle.
     */
    public synchronized static boolean setReportTitle(String name, String title) throws ReportException2 {
        Connection con = DatabaseManager.getConnection();
        try {
            PreparedStatement ps =
                    con.prepareStatement("UPDATE reports SET title=?  WHERE name=?");

            ps.setString(1, title);
            ps.setString(2, name);
            // executeUpdate returns the number of rows changed, so value is true when the title
            // was updated.
            boolean value = ps.executeUpdate() > 0;
            ps.close();
            return value;
        } catch (SQLException ex) {
            throw new ReportException2(ex.getMessage());
        }
    }
}

package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes named rows in the preference table; the methods are synchronized on the class
 * so logo changes do not interleave.
 */
public class PreferenceDao extends DatabaseHelper {
    /**
     * Used to retreive preference.
     */
    public synchronized static String getPreference(String name) throws ReportException2 {
        // First load database connection.
        Connection conn = DatabaseManager.getConnection();

        try {
            PreparedStatement stmt = conn.prepareStatement("SELECT value FROM preference WHERE name=?");
            stmt.setString(1, name);

            ResultSet rset = stmt.executeQuery();

            // Only need first result.
            rset.next();
            String value = rset.getString("value");

            // Close the result and statement that were loaded.
            rset.close();
            // On an exception the statement and result set are not closed here.
            stmt.close();

            // Return result to user.
            return value;
        } catch (SQLException e) {
            Logger.logException(e);
            throw new ReportException2(e.getMessage());
        }
    }

    public synchronized static boolean clearReportLogo() throws ReportException2 {

        String imageId = getPreference("reportLogo");

        // The reportLogo value must be an integer image id; -1 means no logo is stored.
        int id = Integer.parseInt(imageId);

        if (id > -1) {
            ImageDao.deleteImageById(id);
        }

        setPreference("reportLogo", "-1");
        return true;
    }

    /**
     * Saves a new report logo.
     */
    public synchronized static boolean saveReportLogo(Photo logo) throws ReportException2 {
        // Get old logo and delete it before the new one is saved in its
        // place.
        String imageId = getPreference("reportLogo");

        int id = Integer.parseInt(imageId);

        // The old image is deleted before the new one is saved, so a failed save leaves no logo
        // while the preference still holds the old id.
        if (id > -1) {
            ImageDao.deleteImageById(id);
        }

        // Save the new image given.
        ImageDao.saveImage(logo);

        setPreference("reportLogo", Integer.toString(logo.getId()));
        return true;
    }

    /**
     * Set a new preferences.
     */
    public synchronized static boolean setPreference(String name, String value)
            throws ReportException2 {
        // First load database connection.
        Connection conn = DatabaseManager.getConnection();

        try {
            PreparedStatement pstmt = conn
                    .prepareStatement("UPDATE preference SET value=?  WHERE name=?");

            pstmt.setString(1, value);
            pstmt.setString(2, name);

            // executeUpdate returns the number of rows changed, so the value returned indicates
            // success, and a missing name updates nothing and returns false.
            boolean result = pstmt.executeUpdate() > 0;
            pstmt.close();

            return result;
        } catch (SQLException e) {
            throw new ReportException2(e.getMessage());
        }
    }
}

/*
 * Reads and updates the single stored login in the usernamePassword table and checks entered
 * credentials against it. Each getter runs its own query on the first row, and checkCredentials
 * lets anyone through while needsSetup reports that either stored value lacks text.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class UsernamePasswordDao extends DatabaseHelper {

    public static String getUsername()  throws ReportException2 {
        return readColumn("username");
    }

    public static String getPassword()  throws ReportException2 {
        return readColumn("password");
    }

     /**
      * Only the row with id 1 is updated; if it does not exist, nothing is inserted and false is
      * returned.
      */
     public static boolean updateCredentials(String username, String password) throws ReportException2 {
         Connection conn = DatabaseManager.getConnection();
         try {
             PreparedStatement ps = conn.prepareStatement(
                     "UPDATE usernamePassword SET username=?, password=? WHERE id= ?");
             ps.setString(1, username);
             ps.setString(2, password);
             ps.setInt(3, 1);
             boolean result = ps.executeUpdate() > 0;
             ps.close();
             return result;
         } catch (SQLException e) {
             throw new ReportException2(e.getMessage());
         }
     }

    public static boolean checkCredentials(String username, String password) throws ReportException2 {
        // While no username or password has been stored, every credential check passes.
        if (needsSetup())
            return true;

        String storedUsername = getUsername();
        String storedPassword =  getPassword();

        // Both comparisons are exact, case-sensitive string equality with String.equals.
        if (!storedUsername.equals(username)) 
            return false;
        if (!storedPassword.equals(password)) 
            return false;

        return true;
    }

    public static boolean needsSetup() throws ReportException2 {
        String storedUsername = getUsername();
        String storedPassword =  getPassword();
        
        if (!StringUtil.hasText(storedUsername)) 
            return true;
        if (!StringUtil.hasText(storedPassword)) 
            return true;

        return false;
    }


    /**
     * Reads the named column from the first row of the table; an empty table makes getString fail
     * with no current row, and that is rethrown as ReportException2.
     */
    private static String readColumn(String column) throws ReportException2 {
        Connection conn = DatabaseManager.getConnection();
        ResultSet rs=null;
        try {
            Statement stmt = conn.createStatement();
            rs = stmt.executeQuery("SELECT * FROM usernamePassword");
            rs.next();
            return rs.getString(column);
        } catch (SQLException e) {
            Logger.logException(e);
            throw new ReportException2(e.getMessage());
        } finally {
            // The result set and statement are closed in finally, on success and on failure alike.
            closeResultSetStatement(rs);
        }
    }

}

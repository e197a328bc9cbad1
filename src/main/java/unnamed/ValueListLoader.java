/*
 * Collects the distinct non-blank values of one address column (country, state or city) with a
 * single UNION query. The query covers the tenant, building, vendor, employer, contact, reference
 * and landlord tables. The methods are static and synchronized, so all calls share the class lock
 * and run one at a time.
 */
package unnamed;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class ValueListLoader {
 
    private synchronized static Vector loadDistinct(final String column)
            throws ReportException2 {
        Connection conn = DatabaseManager.getConnection();
        try {
            Statement statement = conn.createStatement();
            // The column name is joined into the SQL text, and only the three fixed names reach
            // this point from the public methods.
            String select = "SELECT " + column + " from tenant ";
            select += "UNION SELECT " + column + " FROM building ";
            select += "UNION SELECT " + column + " FROM vendor ";
            select += "UNION SELECT " + column + " FROM employer ";
            select += "UNION SELECT " + column + " FROM contact ";
            select += "UNION SELECT " + column + " FROM reference ";
            select += "UNION SELECT " + column + " FROM landlord";
            ResultSet results = statement.executeQuery(select);
            Vector values = new Vector();
            // UNION removes duplicates before trimming, so "Paris" and "Paris " both come back and
            // both appear as "Paris". No ORDER BY is given, so the order is whatever the database
            // returns.
            while (results.next()) {
                String value = results.getString(column);
                if (StringUtil.isBlank(value)) {
                    continue;
                }
                values.add(value.trim());
            }
            results.close();
            statement.close();
            return values;
        }
        catch (SQLException ex) {
            ErrorLog.logException(ex);
            throw new ReportException2("Error loading " + column + " from the database");
        }
    }

    public synchronized static Vector loadCountries() throws ReportException2 {
        return loadDistinct("country");
    }

    public synchronized static Vector loadStates() throws ReportException2 {
        return loadDistinct("state");
    }

    public synchronized static Vector loadCities() throws ReportException2 {
        return loadDistinct("city");
    }

}

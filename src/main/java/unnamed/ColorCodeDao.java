/*
 * Reads and writes AccountCategory records in the colorCode table through JDBC. Each column maps
 * to a property: description to name, startDate to description, color to rgb and editable to
 * enabled, and fromResultSet, update and insertWithId all keep this mapping. save chooses update
 * or insert by id, new records get their id from IdGenerator, and SQL errors are raised as
 * ReportException2.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

public class ColorCodeDao extends DatabaseHelper
{

    /**
     * Loads every row and returns the rows as an array ordered by ReceiptNumberComparator.
     */
    public static AccountCategory[] loadColorCodes() throws ReportException2
	{
        Vector list=queryColorCodes();
        AccountCategory[] entries=(AccountCategory[]) list.toArray( new AccountCategory[list.size() ]);
        Arrays.sort(entries,new ReceiptNumberComparator());
        return entries;
    }


    private static Vector queryColorCodes() throws ReportException2 {
        Vector list=new Vector();
		ResultSet rs=null;
        try {
            rs=executeQuery2("SELECT * FROM colorCode");
            while (rs.next()) {
                list.add(fromResultSet(rs));
            }
            return list;
        } catch (SQLException e) {
            Logger.logException(e);
            throw new ReportException2("Error loading to Accounting Color Codes from the database");
        }
        finally
        {
            // The finally block runs after the list is returned as well as on error, so the result
            // set and its statement are closed in both cases.
            closeResultSetStatement(rs);
        }
    }

    /**
     * Reports whether another row shares this record's startDate, which is carried in the
     * description property; the id!=? term stops a saved record from matching its own row.
     */
    public static boolean existsWithSameDate(AccountCategory colorCode) throws ReportException2
	{
        try {
            Connection connection = ConnectionManager.getConnection();
            PreparedStatement statement = connection.prepareStatement("SELECT * FROM colorCode WHERE startDate=? AND id!=?");
            statement.setString(1, colorCode.getDescription());
            statement.setInt(2, colorCode.getId());
            ResultSet resultSet=statement.executeQuery();
            boolean exists=resultSet.next();
            resultSet.close();
            statement.close();
            return exists;
        } catch (SQLException e) {
            Logger.logException(e);
            throw new ReportException2("Error loading to Accounting Color Codes from the database");

        }
    }

    /**
     * Ids above -1 count as saved and are updated, so id 0 updates, while -1 or lower inserts a
     * new row.
     */
    public static boolean save(AccountCategory colorCode) throws ReportException2 {
       if (colorCode.getId() > -1)
            return update(colorCode);
       else
            return insert(colorCode);
    }

    private static boolean update(AccountCategory colorCode) throws ReportException2 {
        Connection connection = ConnectionManager.getConnection();
       try {
           PreparedStatement statement=connection.prepareStatement(
                   "UPDATE colorCode SET description=?, startDate=?, color=?, editable=?  WHERE id= ?");
           statement.setString(1,colorCode.getName5());
           statement.setString(2, colorCode.getDescription());
            statement.setInt(3,colorCode.getRgb());
            statement.setBoolean(4,colorCode.isEnabled());
           statement.setInt(5,colorCode.getId());
           // executeUpdate returns the number of rows changed, so the boolean returned here is
           // the success flag.
           boolean status=statement.executeUpdate() > 0;
           statement.close();
           return status;
       }catch(SQLException e){
           throw new ReportException2(e.getMessage());
       }

    }

	private static boolean insert(AccountCategory colorCode) throws ReportException2 {
       return insertWithId(colorCode, IdGenerator.nextId());
   }


    /**
     * Values are bound by position, so their order must match the table's column order of id,
     * description, startDate, color and editable. The id is set on the object only after the
     * insert runs without an SQLException.
     */
    private static boolean insertWithId(AccountCategory accountCategory, int id) throws ReportException2 {
       Connection connection = ConnectionManager.getConnection();
       try {
           PreparedStatement statement=connection.prepareStatement("INSERT INTO colorCode VALUES(?,?,?,?,?)");
           statement.setInt(1,id);
           statement.setString(2,accountCategory.getName5());
            statement.setString(3,accountCategory.getDescription());
            statement.setInt(4,accountCategory.getRgb());
            statement.setBoolean(5,accountCategory.isEnabled());
           boolean status=statement.executeUpdate() > 0;
           statement.close();
           accountCategory.setId(id);
           return status;
       }catch(SQLException e)
       {
           throw new ReportException2(e.getMessage());
       }
   }

	/**
	 * Removal goes through the shared deleteById helper, which is given the table name.
	 */
	public static boolean delete(int id) throws ReportException2 {
        return deleteById(id, "colorCode");
    }

    private static AccountCategory fromResultSet(ResultSet resultSet) throws SQLException {
        AccountCategory AccountCategory = new AccountCategory();
        AccountCategory.setId(resultSet.getInt("id"));
        AccountCategory.setName(DateUtil.getStringOrEmpty(resultSet, "description"));
        AccountCategory.setDescription(DateUtil.getStringOrEmpty(resultSet, "startDate"));
		AccountCategory.setRgb(resultSet.getInt("color"));
        AccountCategory.setEnabled(resultSet.getBoolean("editable"));
        return AccountCategory;
    }
}

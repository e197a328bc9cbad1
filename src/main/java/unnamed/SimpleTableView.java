package unnamed;

/**
 * This adds nothing to DatabaseHelper.
 */
public class SimpleTableView extends DatabaseHelper {

    /**
     * Deletes the row with the given id from the table.
     */
    protected static boolean deleteFromTable(int id, String table) throws DatabaseException {
        try {
            return deleteRecord(id, table);
        } catch (DatabaseException e) {
            throw e;
        } catch (ReportException2 e) {
            throw new DatabaseException(e.getMessage());
        }
    }

    /**
     * Closes the result set and its statement, ignoring failures.
     */
    protected static void close(java.sql.ResultSet rs) {
        try {
            closeResultSetStatement(rs);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}

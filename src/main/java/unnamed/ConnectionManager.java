package unnamed;

import java.sql.Connection;

/**
 * Hands out the shared database connection that DatabaseManager keeps open.
 */
public class ConnectionManager {

  public static Connection getConnection() {
    try {
      return DatabaseManager.addAccountingReports();
    } catch (ReportException2 e) {
      // rethrow never returns. The throw only ends this branch of the method.
      throw ConnectionManager.<RuntimeException>rethrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> T rethrow(Throwable t) throws T {
    throw (T) t;
  }
}

package unnamed;

import java.util.Vector;

/**
 * Saves invoice payment lines (AccountEntry rows of the payment table) for callers that report
 * failures as DatabaseException.
 */
public class PaymentRecordDao {

  public static boolean saveAll(Vector lines) throws DatabaseException {
    try {
      return PaymentDao.saveAll(lines);
    } catch (DatabaseException e) {
      // Rethrown as is, so it is not wrapped twice.
      throw e;
    } catch (ReportException2 e) {
      // Only the message is carried into the DatabaseException.
      throw new DatabaseException(e.getMessage());
    }
  }
}

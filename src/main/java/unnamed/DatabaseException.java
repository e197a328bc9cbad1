package unnamed;

/**
 * Raised when reading or writing the database fails.
 */
public class DatabaseException extends ReportException2 {

  /**
   * A subclass of ReportException2, so code catching ReportException2 also catches this.
   */
  public DatabaseException(String message) {
    super(message);
  }
}

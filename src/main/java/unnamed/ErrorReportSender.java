/*
 * A background thread that submits the message, comments and sender through BugReporter. When
 * exitAfterSending is set, it then logs and ends the program with status -1.
 */
package unnamed;

/**
 * Sends an error report in the background, then exits when asked to.
 */
class ErrorReportSender extends Thread {
  private final String message;
  private final String comments;
  private final String sender;
  private final boolean exitAfterSending;

  ErrorReportSender(String message, String comments, String sender, boolean exitAfterSending) {
    this.message = message;
    this.comments = comments;
    this.sender = sender;
    this.exitAfterSending = exitAfterSending;
  }

  @Override
  public void run() {
    BugReporter.submitBugReport(message, comments, sender);
    if (exitAfterSending) {
      Logger.log("System exit");
      // The exit comes only after the submit call has returned.
      System.exit(-1);
    }
  }
}

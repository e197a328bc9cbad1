/*
 * Checks that pressing Send on the error report dialog makes one submission attempt and Don't Send
 * makes none. Attempts are counted as occurrences of "BugReporter.submitBugReport" in standard
 * error, which is captured in memory for the test. For each report, a background thread started
 * just before the dialog is shown finds the showing dialog and clicks the chosen button on the
 * event thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ErrorReportTest {
  /** Shows an error report as the reporter does and presses one of its buttons. */
  private static void reportAndPress(final boolean send) {
    Thread presser = new Thread() {
      public void run() {
        // Up to 200 polls 50 ms apart, about 10 seconds; if no dialog appears in that time, the
        // thread gives up without clicking.
        for (int i = 0; i < 200; i++) {
          for (Window window : Window.getWindows())
            if (window instanceof ErrorReportDialog && window.isShowing()) {
              ErrorReportDialog dialog = (ErrorReportDialog) window;
              final JButton button = send ? dialog.sendButton : dialog.dontSendButton;
              // The click is queued on the event dispatch thread, where Swing components must be
              // handled.
              SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                  button.doClick();
                }
              });
              return;
            }
          try {
            Thread.sleep(50);
          } catch (InterruptedException e) {
            return;
          }
        }
      }
    };
    presser.start();
    ErrorReporter.showErrorDialog("error report test", false);
  }

  /** A sent report fails at the host that the code names, and the failure is logged with its trace. */
  private static int sendAttempts(ByteArrayOutputStream err) {
    // With limit -1, trailing empty pieces are kept, so pieces minus one equals the occurrences
    // even at the very end: "aXbX" split on "X" gives "a", "b", "" and 3 - 1 = 2.
    return err.toString().split("BugReporter.submitBugReport", -1).length - 1;
  }

  @Test
  public void sendSendsTheReportAndDontSendSendsNothing() throws Exception {
    PrintStream stderr = System.err;
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    // Autoflush pushes each printed trace into the buffer right away, where the polling can see
    // it.
    System.setErr(new PrintStream(err, true));
    try {
      reportAndPress(true);
      waitForSendAttempts(err, 1);
      assertEquals(1, sendAttempts(err));
      // A Don't Send followed by another Send must bring the total only to 2.
      reportAndPress(false);
      reportAndPress(true);
      waitForSendAttempts(err, 2);
    } finally {
      // Standard error is restored in finally, even when a wait or an assertion fails.
      System.setErr(stderr);
    }
    assertEquals(2, sendAttempts(err));
  }

  private static void waitForSendAttempts(ByteArrayOutputStream err, int count) throws InterruptedException {
    // Returns once the count is reached or after about 10 seconds; the caller's assertions decide
    // the result.
    for (int i = 0; i < 200 && sendAttempts(err) < count; i++)
      Thread.sleep(50);
  }
}

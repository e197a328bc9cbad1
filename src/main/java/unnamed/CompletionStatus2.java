package unnamed;

/**
 * The status of a to-do item; the code is the index into the status labels.
 */
public class CompletionStatus2 {

  private static final String[] LABELS = {
    "Not started", "In progress", "Completed", "Waiting on someone else", "Deferred"
  };

  private int status = 0;

  public static String[] getStatusLabels() {
    // Returns a copy, so callers cannot change the shared labels.
    return (String[]) LABELS.clone();
  }

  public static String getStatusLabel(int status) {
    // Codes outside 0 to 4 give an empty label instead of an exception.
    if (status < 0 || status >= LABELS.length) {
      return "";
    }
    return LABELS[status];
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    // Any int is stored without a check. Out-of-range codes show as empty text.
    this.status = status;
  }

  public String getStatusText() {
    return getStatusLabel(status);
  }
}

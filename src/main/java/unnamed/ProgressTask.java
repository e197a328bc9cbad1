package unnamed;

/**
 * A ProgressDialog for tasks that report through a ProgressReporter.
 */
public abstract class ProgressTask extends ProgressDialog {

  public ProgressTask(String title, String description) {
    super(title, description);
  }

  /**
   * The delay is passed on to ProgressDialog unchanged.
   */
  public ProgressTask(String title, String description, int delay) {
    super(title, description, delay);
  }
}

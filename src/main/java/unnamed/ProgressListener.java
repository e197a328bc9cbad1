package unnamed;

/**
 * Progress of a task with a main step and a sub-step.
 */
public interface ProgressListener extends ProgressReporter {

  /**
   * Reports the main step as done out of total, with a message.
   */
  void updateProgressFraction(int done, int total, String message);

  /**
   * Reports the sub-step as a percentage, separate from the main step.
   */
  void updateSubProgress(int percent, String message);

  void showDetails(String title, String message);
}

package unnamed;

/**
 * Receives the progress of a running task as a percentage and a message.
 */
public interface ProgressReporter {

  /**
   * The only method; ProgressListener adds the step and detail calls.
   */
  void updateProgress(int percent, String message);
}

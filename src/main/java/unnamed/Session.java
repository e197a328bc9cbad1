package unnamed;

/**
 * The refresh listener that a report group hands to all of its reports.
 */
public class Session extends RefreshListener {

  /**
   * Adds nothing to RefreshListener; the controller is passed straight to it.
   */
  public Session(ReportPanel controller) {
    super(controller);
  }
}

package unnamed;

/**
 * Document listener shared by the reports of one report panel: an edit to a report's fields
 * resets the panel's buttons.
 */
public class ReportSettings extends DocumentChangeListener3 {

  /**
   * Adds nothing to DocumentChangeListener3; it only names its use.
   */
  public ReportSettings(ReportPanel panel) {
    super(panel);
  }
}

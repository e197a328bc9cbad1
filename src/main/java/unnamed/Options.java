package unnamed;

/**
 * A report panel that holds every report for choosing by name.
 */
public abstract class Options extends ReportPanel {
}

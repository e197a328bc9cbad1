package unnamed;

/**
 * This adds nothing to DatabaseHelper.
 */
public class SimpleTableView extends DatabaseHelper {
}

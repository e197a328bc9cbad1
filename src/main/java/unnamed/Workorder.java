package unnamed;

/**
 * A workorder record; the priority names are offered by priority combo boxes.
 */
public class Workorder extends ReceiptRecord {

  /**
   * This is the same array as PRIORITIES, not a copy, so changing an element changes both.
   */
  public static final String[] options = PRIORITIES;
}

package unnamed;

/**
 * A receipt list whose table model is supplied by the subclass; the list's title names the
 * report the model is built for.
 */
public abstract class TreeNodeBase extends ReceiptListPanel3 {

  public TreeNodeBase(ReceiptPanel parentArea, String title) {
    super(parentArea, title);
  }

  /**
   * The report takes the list's title.
   */
  public String getReportTitle() {
    return getTitle();
  }
}

package unnamed;

/**
 * A VendorPanel built with true and owned by the given card panel.
 */
public class SimpleDialogPanel extends VendorPanel {

  public SimpleDialogPanel(CardPanel window) {
    super(true);
    this.setOwner(window);
  }

}

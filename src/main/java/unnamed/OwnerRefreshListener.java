package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Resets the landlord list panel it belongs to when its button is pressed.
 */
public class OwnerRefreshListener implements ActionListener {

  private final LandlordListPanel owner;

  public OwnerRefreshListener(LandlordListPanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.reset();
  }
}

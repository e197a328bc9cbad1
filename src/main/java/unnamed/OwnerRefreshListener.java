package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the email button of the landlord toolbar to its work area, which emails the landlord
 * shown or the landlords selected.
 */
public class OwnerRefreshListener implements ActionListener {

  private final LandlordListPanel owner;

  public OwnerRefreshListener(LandlordListPanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    // The service is read when the button is clicked, not captured at construction.
    owner.service.emailEntryOrList();
  }
}

/*
 * Forwards every action event unchanged to the vendor panel's deleteVendor.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener4 implements ActionListener {
  final VendorListPanel3 target;

  DelegatingActionListener4(VendorListPanel3 target) {
    this.target = target;
  }

  public void actionPerformed(ActionEvent e) {
    target.deleteVendor(e);
  }
}

/*
 * Sends clicks from a tenant list panel's view, new and delete buttons to the matching panel
 * action. It matches the event source against each button reference, and a source that matches
 * none does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonActionListener4 implements ActionListener {

    final TenantListPanel target;
    ButtonActionListener4( TenantListPanel target ) {
        this.target = target;
    }

    public void actionPerformed( ActionEvent evt ) {
        Object obj = evt.getSource();
        if ( obj == target.viewButton ) {
            target.viewSelectedTenant();
        } else if ( obj == target.newButton ) {
            target.addTenant( evt );
        } else if ( obj == target.deleteButton ) {
            target.deleteSelectedTenants();
        }
    }
}

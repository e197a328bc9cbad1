/*
 * Handles selection events from a combo box that picks a tenant for a WorkOrderPanel2. It records
 * the selected item in the panel's pendingValueA and, when no building has been chosen yet, asks
 * the panel to select the tenant's building and unit. The listener holds the panel it updates and
 * reads the panel's locationSelector on each event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

         /**
         * If we select a tenant name as the pending value, automatically select the building and unit
         */
        class AutoFillListener2 implements ActionListener
        {
            final WorkOrderPanel2 owner;

            AutoFillListener2(WorkOrderPanel2 owner)
            {
                this.owner=owner;
            }

            public void actionPerformed(ActionEvent event)
            {
                Object value= ((JComboBox)event.getSource()).getSelectedItem();
                if (value==null) return;
                boolean changed=value.equals((Object)owner.pendingValueA) ;
                owner.pendingValueA=value;

                // Autofill runs only for a different item from last time, when a location selector
                // exists and its selected building id is -1, so a building that is already chosen
                // is left alone.
                if (!changed && owner.locationSelector!=null && owner.locationSelector.getSelectedBuildingId()==-1)
                {
                        try {
                            owner.selectUnitForTenant();
                        } catch (ReportException2 e) {
                            Logger.logException(e);
                            ErrorReporter.reportExceptionWithMessage("Error connecting to the database to autofill the building and/or unit information",e,false);
                            return;
                        }

                }
            }
        }

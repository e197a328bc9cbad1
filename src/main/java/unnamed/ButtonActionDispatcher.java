/*
 * Routes clicks from a QifPanel's four import and export buttons to the matching panel method, by
 * comparing the event source against the owner's button fields.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

    class ButtonActionDispatcher implements ActionListener {

        final QifPanel owner;
        ButtonActionDispatcher(QifPanel panel)
        {
            this.owner = panel;
        }

		/**
		 * Every time a button is clicked, this method gets called.
		 */
        public void actionPerformed(ActionEvent evt)
		{
            Object source = evt.getSource();

            // Sources are matched by reference, so an event from any other component falls through
            // every branch and does nothing.
            if (source == owner.exportButton) {
                owner.exportToField();
            }
			else if (source == owner.exportBrowseButton) {
                owner.browseAndExport();
            }
			else if (source == owner.importButton) {
                owner.importFromField();
			}
			else if (source == owner.importBrowseButton) {
                owner.browseAndImport();
            }
        }
    }

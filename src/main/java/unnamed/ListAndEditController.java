/*
 * Switches a tenant's events between a list card and an edit card. The list is a
 * TenantEventPanelController and the editor an EventEditor, and both are given this controller.
 * Events reach the editor through showData, and the editor adds, drops and marks events on the
 * owner's tenant.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JPanel;

/**
 * Events tab of a tenant: the list of tenant events and a card to edit one event.
 */
public class ListAndEditController extends CardSwitchPanel {

    private EventEditor editor;
    private TenantEventPanelController listPanel;

    public ListAndEditController(TenantWorkArea owner) {
        super(owner);
    }

    @Override
    public TabbedPanel createDataPanel() {
        editor = new EventEditor(this, getOwner());
        return editor;
    }

    @Override
    public TenantFormPanel createTablePanel() {
        listPanel = new TenantEventPanelController(this);
        return listPanel;
    }

    public void showEvent(TenantEvent event) {
        showData(event);
    }

    public CardPanel getCardPanel() {
        return getOwner();
    }

    /**
     * Edits one tenant event; leaving it drops an event with nothing entered.
     */
    static class EventEditor extends TabbedPanel {
        EntryEditPanel entryPanel;

        EventEditor(ListAndEditController panel, TenantWorkArea workArea) {
            super(panel, workArea);
        }

        @Override
        public JPanel createContent() {
            entryPanel = new EntryEditPanel(getController());
            return entryPanel;
        }

        @Override
        public void showItem(Object item) {
            entryPanel.setEntry((TenantEvent) item);
        }

        /**
         * An event built from the fields that is not valid is removed from the tenant, so leaving
         * a new event untouched does not keep a blank one.
         */
        private void dropIfEmpty() {
            TenantEvent event = entryPanel.buildEntry();
            if (!event.isValid()) {
                getTenant().removePayment(event);
            }
        }

        @Override
        public void onNew(ActionEvent ev) {
            // Runs before the new event is added, so only the event being left can be dropped.
            dropIfEmpty();
            TenantEvent event = new TenantEvent();
            event.setTenantId(getTenant().getId());
            getTenant().addPayment(event);
            entryPanel.setEntry(event);
        }

        @Override
        public void onList(ActionEvent ev) {
            dropIfEmpty();
            super.onList(ev);
        }

        @Override
        public void onDelete(ActionEvent ev) {
            // A reply of 1 returns with nothing changed.
            if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == 1) {
                return;
            }
            // The event is marked with the status delete before the inherited delete runs.
            entryPanel.buildEntry().setStatus("delete");
            super.onDelete(ev);
        }
    }
}

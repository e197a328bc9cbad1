package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Insurance policy editor on a building's insurance tab.
 */
public class EntryListPanel extends TabbedEntryPanel
{
    private InsuranceForm form;
    private Vector entries = new Vector();

    public EntryListPanel(InsurancesTab parent, CardPanel context)
    {
        super(parent, context);
    }

    @Override
    public JPanel createMainPanel()
    {
        // getFilter() is still null here; setController points the form at the work area.
        form = new InsuranceForm(getFilter());
        return form;
    }

    public void setController(CardPanel controller)
    {
        // Call this only after createMainPanel has run, since form is created there.
        setFilter(controller);
        form.setParent(controller);
    }

    public void setEntries(Vector entries)
    {
        this.entries = entries;
    }

    public Vector getEntries()
    {
        return entries;
    }

    public void showEntry(InsurancePolicy policy)
    {
        form.setRecord(policy);
    }

    @Override
    public void onSelect(Object item)
    {
    }

    @Override
    public void onRefresh()
    {
        // Copies the form's fields back into the policy it shows.
        form.collectRecord();
    }

    /**
     * Keeps the policy being edited and starts a new one in the same list.
     */
    @Override
    public void onNewClicked(ActionEvent e)
    {
        InsurancePolicy policy = form.collectRecord();
        // Removes the shown policy if the user left it empty, so blank policies don't stay in the
        // list.
        if (policy.isBlank())
            entries.remove(policy);
        policy = new InsurancePolicy();
        // The new policy joins the list at once. It is dropped later only if it is still blank
        // when the user moves on.
        entries.add(policy);
        form.setRecord(policy);
    }

    /**
     * A policy left blank is dropped from the list.
     */
    @Override
    public void onListClicked(ActionEvent e)
    {
        InsurancePolicy policy = form.collectRecord();
        if (policy.isBlank())
            entries.remove(policy);
        super.onListClicked(e);
    }

    /**
     * The policy is marked "delete"; it goes when the building is saved.
     */
    @Override
    public void onDeleteClicked(ActionEvent e)
    {
        // 1 means the user declined.
        if (DialogOwner.confirmWarning("Are you sure you want to delete this entry ?") == 1)
            return;
        // The policy stays in entries with its action set, so the building save can act on it.
        form.collectRecord().setAction("delete");
        super.onDeleteClicked(e);
    }
}

/*
 * Tabbed entry panel that edits FormData records in a VehicleFormPanel and keeps them in an
 * entries vector. createMainPanel creates the view that every other method uses, so it must run
 * before them. New and List clicks first read the current fields and take a complete record out of
 * the vector. Delete asks for confirmation and marks the record with status delete before handing
 * on to the base class.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

public class EntryPanel extends TabbedEntryPanel
{
    private VehicleFormPanel entryView;
    private Vector entries;

    public EntryPanel(DataSelectionTab parent, CardPanel dataSource)
    {
    	super(parent, dataSource);
        entries = new Vector();
    }

    public void setRecord(CardPanel dataSource)
    {
        super.setRecord(dataSource);
        // The view gets the same data source as the base panel so both read from one record.
        entryView.setDataSource(dataSource);
    }

	public void onSelect(Object selection){}

    public void setEntry(FormData formData)
    {
        entryView.setVehicle(formData);
    }

    public void onRefresh()
    {
        entryView.readFields();
    }

    public JPanel createMainPanel()
    {
        entryView = new VehicleFormPanel(getFilter());
        return entryView;
    }

    public void onNewClicked(ActionEvent actionEvent)
    {
        FormData formData = entryView.readFields();
        if(formData.isComplete())
            getEntries().remove(formData);
        // A fresh FormData is added to the vector and shown, so the user edits a new blank record.
        formData = new FormData();
        getEntries().add(formData);
        entryView.setVehicle(formData);
    }

    public void onListClicked(ActionEvent e)
    {
        FormData formData = entryView.readFields();
        if(formData.isComplete())
            getEntries().remove(formData);
        super.onListClicked(e);
    }

    public void setEntries(Vector entries)
    {
        this.entries = entries;
    }

    public Vector getEntries()
    {
        return entries;
    }

    public void onDeleteClicked(ActionEvent e)
    {
        int choice = DialogOwner.confirmWarning("Are you sure you want to delete this entry ?");
        // A choice of 1 returns without deleting; any other answer marks the record and proceeds.
        if(choice == 1)
        {
            return;
        } else
        {
            // The status is set on the record read back from the view, so the fields typed so far
            // are kept with it.
            entryView.readFields().setStatus("delete");
            super.onDeleteClicked(e);
            return;
        }
    }
}

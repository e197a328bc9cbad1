/*
 * A tabbed entry panel that shows one payment entry in a PaymentPanel2 built over the panel's
 * filter, and keeps a vector of entries. The new and delete buttons are hidden, and their handlers
 * throw AppException2. listView exists only after createMainPanel has run, so setController,
 * onRefresh and setEntry depend on that.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JPanel;

public class EntryListPanel3 extends TabbedEntryPanel
{
    private PaymentPanel2 listView;
    private Vector items = new Vector();

    public EntryListPanel3(ItemListEditor itemEditor, CardPanel cardPanel)
    {
        super(itemEditor, cardPanel);
    }

    @Override
    public void onSelect(Object obj)
    {
    }

    @Override
    public void setController(CardPanel cPanel)
    {
        super.setController(cPanel);
        listView.setController(cPanel);
    }

    @Override
    public boolean showNewButton()
    {
        return false;
    }

    @Override
    public void onRefresh()
    {
        listView.initLayout();
    }

    @Override
    public boolean showDeleteButton()
    {
        return false;
    }

    public void setEntry(PaymentEntry payment)
    {
        listView.setLandlord(payment);
    }

    @Override
    public JPanel createMainPanel()
    {
        listView = new PaymentPanel2(getFilter());
        return listView;
    }

    @Override
    public void onNewClicked(ActionEvent actionEvent)
    {
        throw new AppException2("2207030600pm");
    }

    @Override
    public void onListClicked(ActionEvent actionEvent)
    {
        // A payment is removed from items when isBlank() returns true.
        PaymentEntry payment = listView.collectLandlord();
        if(payment.isBlank())
            getItems().remove(payment);
        // The blank entry is dropped before the superclass does its list handling.
        super.onListClicked(actionEvent);
    }

    public void setItems(Vector vector)
    {
        // The caller's vector is stored by reference, so the removals in onListClicked change that
        // vector.
        items = vector;
    }

    public Vector getItems()
    {
        return items;
    }

    @Override
    public void onDeleteClicked(ActionEvent actionEvent)
    {
        throw new AppException2("2207030601pm");
    }

    public void showEntry(PaymentEntry payment)
    {
        setEntry(payment);
    }
}

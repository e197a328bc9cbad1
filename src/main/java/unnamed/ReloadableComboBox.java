/*
 * A combo box showing 15 rows. reload replaces its items with an empty string followed by the
 * account types from AccountDao. When AppFlags.enabled is set, reload only resets the caret and
 * keeps the current items.
 */
package unnamed;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class ReloadableComboBox extends EditableComboBox
{
    public ReloadableComboBox()
    {
        setMaximumRowCount(15);
    }

    public ReloadableComboBox(Object items[])
    {
        super(items);
        setMaximumRowCount(15);
    }

    public void reload()
            throws ReportException2
    {
        super.resetCaretPosition();
        if(AppFlags.enabled)
            return;
        Vector<Object> accounts = new Vector<Object>();
        // Index 0 is always the empty string, ahead of the account types.
        accounts.add("");
        accounts.addAll(AccountDao.getAccountTypes());
        setModel(new DefaultComboBoxModel(accounts));
    }
}

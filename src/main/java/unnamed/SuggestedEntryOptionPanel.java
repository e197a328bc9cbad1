/*
 * Preference form row with one checkbox bound to the Workorder.create.suggestedAccountingEntry
 * setting. initLayout must run before populate, saveData or addValidationListener, since they all
 * use the checkbox it creates. populate treats a missing setting as true. saveData writes the box
 * state back as "true" or "false".
 */
package unnamed;

import javax.swing.JCheckBox;

/**
 * Option for creating a suggested accounting entry with each new workorder.
 */
public class SuggestedEntryOptionPanel extends ButtonBarForm
{
    private JCheckBox accountingEntryBox;

    public SuggestedEntryOptionPanel(PreferenceGroupPanel parent)
    {
        super(parent);
    }

    @Override
    public void initLayout()
    {
        accountingEntryBox = new JCheckBox("Create a Suggested Accounting Entry when creating a new Workorder");
        accountingEntryBox.setBackground(ColorPalette.lightBlue);
        this.addFullRow(accountingEntryBox);
    }

    @Override
    public void populate()
    {
        accountingEntryBox.setSelected(Settings.getBooleanOrTrue("Workorder.create.suggestedAccountingEntry"));
    }

    @Override
    public void saveData() throws ReportException2
    {
        Settings.setValue("Workorder.create.suggestedAccountingEntry", Boolean.toString(accountingEntryBox.isSelected()));
    }

    @Override
    public void addValidationListener(DelegatingActionListener3 val)
    {
        accountingEntryBox.addActionListener(val);
    }

}

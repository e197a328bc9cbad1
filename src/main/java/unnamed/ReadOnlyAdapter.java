/*
 * An ItemEntryDialog2 tied to a ListEditPanel whose only change is to report the date as shown.
 */
package unnamed;

class ReadOnlyAdapter extends ItemEntryDialog2
{
    final ListEditPanel owner;

    ReadOnlyAdapter(ListEditPanel listtabledialog)
    {
        super();
        owner = listtabledialog;
    }

    @Override
    public boolean isDateShown()
    {
        return true;
    }
}

package unnamed;

/**
 * The item entry dialog; a variant that returns true from isReadOnly also edits the item's date.
 */
public class ItemDialog extends ItemEntryDialog3 {

    /**
     * Always false here, so this dialog keeps the date field hidden.
     */
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isDateVisible() {
        return isReadOnly();
    }
}

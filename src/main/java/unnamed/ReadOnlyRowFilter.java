/*
 * Keeps a reference to its ItemButtonsPanel and always reports itself as read-only.
 */
package unnamed;

class ReadOnlyRowFilter extends ItemDialog {
    final ItemButtonsPanel owner;

    ReadOnlyRowFilter(ItemButtonsPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }
}

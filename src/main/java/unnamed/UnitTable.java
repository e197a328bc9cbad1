/*
 * Sortable table of building and unit pairs for a list dialog. It shows the rows passed to its
 * constructor, loadData does nothing, and initTable only restores the saved table preferences.
 */
package unnamed;

class UnitTable extends SortableTablePanel {
    private Object[][] rows;
    final ListDialog owner;

    public UnitTable(ListDialog owner, Object[][] rows) {
        super("1408060913pm");
        this.owner = owner;
        this.rows = rows;
    }

    @Override
    public Object[] createHeaders() {
        return new String[]{ "Building", "Unit" };
    }

    @Override
    public Object[][] createRows() {
        return rows;
    }

    @Override
    public void loadData() {

    }

    /**
     * Fills the table; it must already be shown in its dialog.
     */
    public void initTable() {
        restorePreferences();
    }
}

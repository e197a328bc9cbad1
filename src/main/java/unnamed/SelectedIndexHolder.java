package unnamed;

/**
 * Account entry that also carries a selected index, -1 meaning none until it is set.
 */
public class SelectedIndexHolder extends AccountEntry {
    private int selectedIndex;

    public SelectedIndexHolder() {
        selectedIndex = -1;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
}

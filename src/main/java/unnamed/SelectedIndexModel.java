/*
 * Account entry that also carries a selected index, which starts at -1 until one is set.
 */
package unnamed;

public class SelectedIndexModel extends AccountEntry {
	private int selectedIndex;

	public SelectedIndexModel() {
		selectedIndex = -1;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int i) {
		selectedIndex = i;
	}
}

/*
 * Single shared, sorted list of account entries used as filter choices, loaded from AccountDao
 * with a placeholder entry at index 0. Callers see that slot filled with a blank entry through
 * getItems, or with an "All" entry through getFilterChoices with a nonzero type. The public static
 * loaded flag is false while reload runs and true once the new items are set.
 */
package unnamed;

import java.util.Comparator;
import java.util.Vector;

public class FilterChoices extends SortedItemList {
	public static boolean loaded = false;
	
	private static FilterChoices filterChoices = new FilterChoices();
	
	private FilterChoices() {
		//prevent instantiation
	}
	
	public static FilterChoices getInstance() {
		return filterChoices;
	}
	
	public  void reload() {
		loaded = false;
		Vector items =  AccountDao.loadAllAccounts();
		// Index 0 is reserved for the placeholder that getItems and getFilterChoices overwrite, so
		// the loaded accounts start at index 1.
		items.add(0, new AddressInfo(true));
		setItems(items);
		loaded = true;
	}
	
	/**
	 * Type 0 gives the blank first entry through getItems; any other type gives "All" in that slot
	 * instead.
	 */
	public Vector getFilterChoices(int type) {
		Vector items = null;
		if (type == 0) {
			items = getItems();
		} else {
			items = super.getItems();
			items.set(0, new AddressInfo("All"));
		}
		return items;
	}
	
	@Override
	public Vector getItems() {
		Vector items = super.getItems();
		items.set(0, new AddressInfo(" "));
		return items;
	}

	public void add(AddressInfo account) {
		addItem(account);
	}

	public void update(AddressInfo account) {
		updateItem(account);
	}

	public void remove(AddressInfo account) {
		removeItem(account);
	}

	@Override
	public Comparator getComparator() {
		return new EntryComparator2();
	}
	
	
}

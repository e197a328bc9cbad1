/*
 * Singleton sorted list of contacts, ordered by a new ContactComparator each time one is
 * requested. reload replaces its items with every contact from the repository plus a blank
 * ContactInfo2 added at index 0 before setItems. The static loading flag is false while the items
 * are being swapped and becomes true once they are set.
 */
package unnamed;

import java.util.Comparator;
import java.util.Vector;

public class ReportTemplateRegistry extends SortedItemList {

	public static boolean loading = false;

	private static ReportTemplateRegistry INSTANCE = new ReportTemplateRegistry();

	private ReportTemplateRegistry() {
	}

	public static ReportTemplateRegistry getInstance() {
		return INSTANCE;
	}

	public void add(ContactInfo2 contact) {
		addItem(contact);
	}

	public void remove(ContactInfo2 contact) {
		removeItem(contact);
	}

	public void update(ContactInfo2 contact) {
		updateItem(contact);
	}

	public void reload() {

		ReportTemplateRegistry.loading = false;

		Vector v = ContactRepository.getAllContacts();

		v.add(0, new ContactInfo2());

		setItems(v);

		ReportTemplateRegistry.loading = true;

	}

	@Override
	public Comparator getComparator() {
		
		return new ContactComparator();
	}
}

package unnamed;

import java.util.Comparator;

import com.drarara.data.Tenant;

/**
 * Orders tenants by full name, ignoring case; the blank placeholder entry comes first.
 */
public class TenantComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		Tenant t1 = (Tenant) o1;
		Tenant t2 = (Tenant) o2;
		if (t1 == null || t2 == null)
			return t1 == null ? (t2 == null ? 0 : -1) : 1;
		if (t1.isPlaceholder() != t2.isPlaceholder())
			return t1.isPlaceholder() ? -1 : 1;
		return String.valueOf(t1.getFullName()).compareToIgnoreCase(String.valueOf(t2.getFullName()));
	}
}

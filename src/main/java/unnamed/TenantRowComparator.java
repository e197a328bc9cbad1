package unnamed;

import com.drarara.data.Tenant;

import java.util.Comparator;
import java.util.Vector;

/**
 *
 * Sorts table rows by tenant name and then by the number in the second column.
 *
 */
public class TenantRowComparator implements Comparator {

	/**
	 * Creates a new row sorter.
	 */
	public TenantRowComparator() {
	}

	/**
	 * Compares two rows
	 * @param row1
	 * @param row2
	 * @return the comparison of the tenant names, or of the numbers in the
	 * second column when the names are equal; rows without a tenant sort last
	 */
	public int compareRows(Vector row1, Vector row2) {
		// Column 0 must hold a Tenant or null; anything else throws ClassCastException.
		Tenant tenant1 = (Tenant )row1.elementAt(0);
		Tenant tenant2 = (Tenant )row2.elementAt(0);
		// If both tenants are null this returns 1 in either order, so the ordering is not
		// symmetric for such pairs.
		if (tenant1 == null)
			return 1;
		if (tenant2 == null)
			return -1;
		String lastname1 = tenant1.getFullName();
		String lastname2 = tenant2.getFullName();
		// Rows whose names tie are ordered by the number in column 1, so "10" sorts after "9".
		if (lastname1.compareTo(lastname2) == 0) {
			try {
				Integer id1 = new Integer(row1.elementAt(1).toString());
				Integer id2 = new Integer(row2.elementAt(1).toString());
				return id1.compareTo(id2);
			}
			catch (NumberFormatException nfe) {
				Logger.logException(nfe);
				return 0;
			}
		}
		return lastname1.compareTo(lastname2);
	}

	/**
	 * Compares two table rows.
	 * @param obj1
	 * @param obj2
	 * @return the result of comparing the rows
	 */
	public int compare(Object obj1, Object obj2) 
	{
		return compareRows((Vector )obj1, (Vector )obj2);
	}
}

/*
 * Orders tenants by building name, then by unit name, comparing unit names as numbers when both
 * parse and as strings otherwise.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.util.Comparator;

class TenantNameComparator implements Comparator {
	public int compareTenants(Tenant t1, Tenant t2) {

		int info = t1.getBuilding().getName().compareTo(
				t2.getBuilding().getName());
		if (info != 0)
			return info;
		Double d1 = null;
		Double d2 = null;
		try {
			// Units "2" and "10" sort 2 before 10, while "2A" and "10" fall back to string order,
			// which puts "10" first.
			return new Double(t1.getBuildingUnit().getName()).compareTo(new Double(t2.getBuildingUnit().getName()));
		} catch (NumberFormatException e) {
			return t1.getBuildingUnit().getName().compareTo(t2.getBuildingUnit().getName());
		}

	}

	public int compare(Object t1, Object t2) {
		return compareTenants((Tenant) t1, (Tenant) t2);
	}
}

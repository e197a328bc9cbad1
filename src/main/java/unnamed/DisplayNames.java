/*
 * Turns record ids into display text for reports: it loads the category, vendor, tenant, building
 * or unit and returns its name, or an empty string when there is nothing to show.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;
import com.drarara.data.Vendor;
import com.drarara.data.accountdata.Category;

public class DisplayNames {
    
	/**
	 * An id of -1 returns "" without any lookup. A missing record, or one whose own id is -1, also
	 * gives "", and lookup errors pass to the caller as ReportException2. The other four methods
	 * follow the same pattern.
	 */
	public static String categoryName(int id) throws ReportException2 {
        if (id == -1) {
            return "";
        }
        Category bean = CategoryDao.getById(id);
        return ((bean == null) || (bean.getId() == -1)) ? "" : bean.getName();
    }

    public static String vendorName(int id) throws ReportException2 {
        if (id == -1) {
            return "";
        }
        Vendor bean = VendorDao.getVendorById(id);
        return ((bean == null) || (bean.getId() == -1)) ? "" : bean.getName();
    }

    public static String tenantName(int tenantId) throws ReportException2 {
        if (tenantId == -1) {
            return "";
        }
        Tenant tenant = TenantDao.getTenant(tenantId);
        return ((tenant == null) || (tenant.getId() == -1)) ? "" : tenant.getFullName();
    }

    public static String buildingName(int buildingId) throws ReportException2 {
        if (buildingId == -1) {
            return "";
        }
        Building building = BuildingRepository.getBuilding(buildingId);
        // Buildings are shown through describe() rather than a plain name.
        return ((building == null) || (building.getId() == -1)) ? "" : building.describe();
    }

    public static String unitName(int unitId) throws ReportException2 {
        if (unitId == -1) {
            return "";
        }
        BuildingUnit unit = BuildingUnitDao.findById(unitId);
        return ((unit == null) || (unit.getId() == -1)) ? "" : unit.getName();
    }
}

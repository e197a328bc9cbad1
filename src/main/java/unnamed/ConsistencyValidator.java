/*
 * Checks a tenant, building and unit chosen together and asks the user to confirm each mismatch;
 * -1 means nothing is selected. validateSelection runs three checks in order and returns false at
 * the first one the user declines. A database error in the last check is logged and reported, and
 * also gives false.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;

public class ConsistencyValidator
{
	/**
	 * building must not be null, since every check reads its id without testing it.
	 */
	public static boolean validateSelection(int tenantId, Building building, BuildingUnit unit)
	{
		if (!confirmTenantlessBuilding(tenantId, building))
		{
			return false;
		}
		if (!confirmBuildinglessTenant(tenantId, building))
		{
			return false;
		}
		try
		{
			if (!confirmTenantAssociation(tenantId, building, unit))
			{
				return false;
			}
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("Error validating information with database", e, false);
			return false;
		}

		return true;
	}

	private static boolean confirmTenantlessBuilding(int tenantId, Building building)
	{
		if (tenantId != -1)
		{
			return true;
		}

		// Asks only when a building is chosen without a tenant; any dialog result other than 0
		// counts as declining.
		if (building.getId() != -1)
		{
			if (MessageDialogs.showConfirmWithLabels("You have selected a building and/or unit without selecting an associated tenant.\nDo you wish to continue or select a tenant ?",
					"Inconsistent Data Confirmation", "Continue", "Select Tenant") != 0)
			{
				return false;
			}
		}

		return true;
	}

	private static boolean confirmBuildinglessTenant(int tenantId, Building building)
	{
		if (building.getId() != -1)
		{
			return true;
		}

		if (tenantId != -1)
		{
			if (MessageDialogs.showConfirmWithLabels("You have selected a tenant without selecting an associated building and/or unit.\nDo you wish to continue or select a building and/or unit ?",
					"Inconsistent Data Confirmation", "Continue", "Select Building") != 0)
			{
				return false;
			}
		}
		return true;
	}


	private static boolean confirmTenantAssociation(int tenantId, Building building, BuildingUnit unit) throws DatabaseException
	{
		if (tenantId == -1)
		{
			return true;
		}

		if (building.getId() == -1)
		{
			return true;
		}

		// A chosen unit is compared with the tenant the database holds for it. For example,
		// tenantId 5 with a unit whose tenant has id 7, or with no tenant, prompts the user.
		// Without a unit, only the building's tenants are checked.
		if (unit != null && unit.getId() != -1)
		{
			Tenant tenant = TenantDao.getTenantByUnit(unit.getId());
			if (tenant == null || tenant.getId() != tenantId)
			{
				if (MessageDialogs.showConfirmWithLabels(
						"The tenant you have selected is not currently associated with this building and unit.\nDo you wish to continue ?",
						"Inconsistent Data Confirmation", "Yes", "No") != 0)
				{
					return false;
				}
			}
		}
		else
		{
			if (!TenantDao.containsTenant(tenantId, building))
			{
				if (MessageDialogs.showConfirmWithLabels("The tenant you have selected is not currently associated with this building.\nDo you wish to continue ?",
						"Inconsistent Data Confirmation", "Yes", "No") != 0)
				{
					return false;
				}
			}
		}

		return true;
	}
}

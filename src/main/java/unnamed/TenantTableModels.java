/*
 * Static builders that turn tenants loaded through TenantDao into String[][] tables of contact
 * details, with each row starting with the tenant label. Three layouts exist: a five-column list,
 * a four-column summary for one building and a six-column address list.
 */
package unnamed;

import com.drarara.data.Tenant;

import java.util.Collections;
import java.util.Vector;

import javax.swing.table.TableModel;

public class TenantTableModels
{
	public static TableModel createTenantTable(int landlordId, int tenantStatus) throws ReportException2
	{
		Vector list = TenantDao.loadLandlordTenantsByStatus(landlordId, tenantStatus);
		return createTenantTableFrom(list);
	}

	public static TableModel createTenantTableFor(int tenantStatus) throws ReportException2
	{
		Vector list = TenantDao.loadTenantsByStatus(tenantStatus);
		return createTenantTableFrom(list);
	}

	public static TableModel createTenantTableFrom(Vector list)
	{
		// Sorts the given Vector in place with TenantNameComparator, so the caller's list is
		// reordered as well, and then builds one row per tenant in that order.
		Collections.sort(list, new TenantNameComparator());
		Tenant[] tenants = (Tenant[]) (Tenant[]) list.toArray(new Tenant[list.size()]);
		String content[][] = new String[tenants.length][];
		for (int i = 0; i < tenants.length; i++)
		{
			// Column order is label, building, unit, phone, email.
			content[i] = new String[5];
			content[i][0] = TenantLabelFormatter.getTenantLabel(tenants[i]);
			content[i][1] = tenants[i].getBuilding().getName();
			content[i][2] = tenants[i].getBuildingUnit().getName();
			content[i][3] = tenants[i].getHomePhone();
			content[i][4] = tenants[i].getEmailAddress();
		}
		return new ColumnNamedTableModel(content);
	}

	/**
	 * Omits the building column, because the tenants are fetched for a single building id; the
	 * columns are label, unit, phone and email, and rows keep the order TenantDao returns.
	 */
	public static TableModel createTenantSummaryTable(int buildingId, int criteria) throws ReportException2 {
		Tenant[] tenants = TenantDao.getTenantsForBuildingByStatus(buildingId, criteria);

		String[][] data = new String[tenants.length][];
		for (int i = 0; i < tenants.length; i++)
		{
			data[i] = new String[4];
			data[i][0] = TenantLabelFormatter.getTenantLabel(tenants[i]);
			data[i][1] = tenants[i].getBuildingUnit().getName();
			data[i][2] = tenants[i].getHomePhone();
			data[i][3] = tenants[i].getEmailAddress();
		}
		return new TenantContactTableModel(data);
	}

	/**
	 * Six columns: label, address, city, state, phone and email. Unlike the other builders, this
	 * one declares no ReportException2.
	 */
	public static TableModel createTenantDetailTable(int criteria)
	{
		Tenant[] tenants = TenantDao.getTenantsByStatus(criteria);
		String[][] data = new String[tenants.length][];
		for (int i = 0; i < tenants.length; i++)
		{
			data[i] = new String[6];
			data[i][0] = TenantLabelFormatter.getTenantLabel(tenants[i]);
			data[i][1] = tenants[i].getAddress();
			data[i][2] = tenants[i].getCity();
			data[i][3] = tenants[i].getState();
			data[i][4] = tenants[i].getHomePhone();
			data[i][5] = tenants[i].getEmailAddress();
		}
		return new ContactTableModel(data);
	}


}

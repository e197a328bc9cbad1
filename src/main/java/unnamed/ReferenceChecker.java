/*
 * Decides whether a record is still needed by counting rows that point to its id. Each isXInUse
 * method runs a fixed series of checks and returns true at the first match, skipping the rest.
 * Most checks are count(*) queries, built by concatenating a column name and the id, that hasRows
 * runs over DatabaseManager's shared connection. Unit and building checks also go through
 * LeaseDao, TenantDao and BuildingRepository. A query failure surfaces as ReportException2.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.Tenant;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 
 * A utility class for checking whether a record is still referenced by
 * other tables
 */
public class ReferenceChecker {
  public static boolean isVendorInUse(int id) throws ReportException2 {
    // A vendor is in use when a work order, or a row in any of the three account entry tables, has
    // its vendorID.
    if (isUsedInWorkorder(id, "vendorID"))
      return true;
    if (isUsedInAccountEntries(id, "vendorID"))
      return true;
    return false;
  }

  public static boolean isLandlordInUse(int id) throws ReportException2 {
    // Landlords are matched on the landlord column of invoices and receipts, and then on any
    // landlordBuilding assignment.
    if (isUsedInInvoice(id, "landlord"))
      return true;
    if (isUsedInReceipt(id, "landlord"))
      return true;
    if (isLandlordAssigned(id))
      return true;
    return false;
  }

  public static boolean isCategoryInUse(int id) throws ReportException2 {
    if (isUsedInWorkorder(id, "categoryID"))
      return true;
    if (isUsedInAccountEntries(id, "categoryID"))
      return true;
    return false;
  }

  public static boolean isAccountInUse(int id) throws ReportException2 {
    if (isUsedInAccountEntries(id, "accountID"))
      return true;
    return false;
  }

  public static boolean isPaymentTypeInUse(int id) throws ReportException2 {
    if (isUsedInAccountEntries(id, "paymentTypeID"))
      return true;
    return false;
  }

  /**
   * Tenants are matched on tenantID in work orders and account entries, but on the tenant column
   * in invoices and receipts.
   */
  public static boolean isTenantInUse(int id) throws ReportException2 {
    if (isUsedInWorkorder(id, "tenantID"))
      return true;
    if (isUsedInAccountEntries(id, "tenantID"))
      return true;
    if (isUsedInInvoice(id, "tenant"))
      return true;
    if (isUsedInReceipt(id, "tenant"))
      return true;
    return false;
  }

  /**
   * Beyond direct references, a unit is in use when TenantDao returns a tenant with a real id for
   * it, or when LeaseDao lists any lease for it.
   */
  public static boolean isUnitInUse(int id) throws ReportException2 {
    if (isUsedInWorkorder(id, "unitID"))
      return true;
    if (isUsedInAccountEntries(id, "unitID"))
      return true;
    if (hasActiveTenant(id))
      return true;
    if (hasUnitDependents(id))
      return true;
    return false;
  }

  private static boolean hasUnitDependents(int id) throws ReportException2 {
    // Only the array length matters; an empty array means no leases.
    WorkOrder[] leases = LeaseDao.getUnitLeases(id);
    if (leases.length > 0)
      return true;
    return false;
  }

  private static boolean hasUnitChildren(int id) throws ReportException2 {
    // The same test as hasUnitDependents, applied to a building's leases; only isBuildingInUse
    // calls it.
    WorkOrder[] leases = LeaseDao.getBuildingLeases(id);
    if (leases.length > 0)
      return true;
    return false;
  }

  public static boolean isBuildingInUse(int id) throws ReportException2 {
    if (isUsedInWorkorder(id, "buildingID"))
      return true;
    if (isUsedInAccountEntries(id, "buildingID"))
      return true;
    // The building is loaded so isBuildingOccupied can tell single-unit buildings from multi-unit
    // ones.
    Building building = BuildingRepository.getBuilding(id);
    if (isBuildingOccupied(building))
      return true;
    if (isBuildingAssigned(id))
      return true;
    if (hasUnitChildren(id))
      return true;
    return false;
  }

  private static boolean hasActiveTenant(int id) throws ReportException2 {
    Tenant t = TenantDao.getTenantByUnit(id);
    // A null tenant and a tenant with id -1 both mean no tenant.
    return t != null && t.getId() != -1;
  }

  private static boolean isBuildingOccupied(Building building) throws ReportException2 {
    // a single-unit building is occupied when it has a tenant
    if (building.isSingleUnit()) {
      Tenant t = TenantDao.getTenantOfBuilding(building);
      return t != null && t.getId() != -1;
    }
    // for multi-unit buildings
    Tenant[] tenants = TenantDao.getTenantsForBuilding(building.getId());
    return tenants != null && tenants.length > 0;
  }

  private static boolean isUsedInWorkorder(int id, String column) throws ReportException2 {
    // The column name is inserted as given. For example, (7, "unitID") builds SELECT count(*) FROM
    // workorder WHERE unitID=7.
    String SQL = "SELECT count(*) FROM workorder" + " WHERE " + column + "=" + id;
    return hasRows(SQL);
  }

  private static boolean isUsedInInvoice(int id, String column) throws ReportException2 {
    String SQL = "SELECT count(*) FROM invoice" + " WHERE " + column + "=" + id;
    return hasRows(SQL);
  }

  private static boolean isUsedInReceipt(int id, String column) throws ReportException2 {
    String SQL = "SELECT count(*) FROM receipt" + " WHERE " + column + "=" + id;
    return hasRows(SQL);
  }

  private static boolean isLandlordAssigned(int landlordId) throws ReportException2 {
    String SQL = "SELECT count(*) FROM landlordBuilding" + " WHERE landlordID=" + landlordId;
    return hasRows(SQL);
  }

  private static boolean isBuildingAssigned(int buildingId) throws ReportException2 {
    String SQL = "SELECT count(*) FROM landlordBuilding" + " WHERE buildingID=" + buildingId;
    return hasRows(SQL);
  }

  private static boolean isUsedInAccountEntries(int id, String column) throws ReportException2 {
    // Queries accountEntry, then scheduledAccountEntry, then suggestedAccountEntry, stopping at
    // the first table with a match.
    String SQL = "SELECT count(*) FROM accountEntry" + " WHERE " + column + "=" + id;
    if (hasRows(SQL))
      return true;
    SQL = "SELECT count(*) FROM scheduledAccountEntry" + " WHERE " + column + "=" + id;
    if (hasRows(SQL))
      return true;
    SQL = "SELECT count(*) FROM suggestedAccountEntry" + " WHERE " + column + "=" + id;
    if (hasRows(SQL))
      return true;
    return false;
  }

  private static boolean hasRows(String SQL) throws ReportException2 {
    // Uses the cached shared connection, opened with create=true. Only the statement and result
    // set are closed here; the connection stays open for other callers.
    Connection dbConnection = DatabaseManager.addAccountingReports();
    try {
      Statement selectStatement = dbConnection.createStatement();
      ResultSet res = selectStatement.executeQuery(SQL);
      // count(*) returns exactly one row, so next() is not checked. A count of 0 gives false.
      res.next();
      int count = res.getInt(1);
      res.close();
      selectStatement.close();
      return count > 0;
    } catch (SQLException e) {
      ErrorLogger.logException(e);
      // Every query failure gets the same message, whichever table was queried.
      throw new ReportException2("Error loading workorders from the database");
    }
  }
}

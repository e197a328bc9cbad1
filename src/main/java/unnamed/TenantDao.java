/*
 * Reads and writes tenant rows over JDBC: each query method builds its SQL text, runs it on the
 * connection from DatabaseManager, and turns every row into a Tenant through mapTenantRow, which
 * reads either bare column names or the "tenant"-prefixed aliases from getTenantColumnList.
 * queryTenants takes an int flag array: 0 attaches a building, 1 attaches a unit name, and 2 skips
 * reading buildingID. saveTenant writes only the tenant row, while persistTenant writes the row
 * and then every child collection through saveTenantChildRecords. Inserts, updates and deletes
 * also keep the TenantList2 singleton in step, and many lookups treat an id of -1 as "none" and
 * return without querying.
 */
package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;
import com.drarara.data.Vendor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

/**
 * Tenant data access operations
 */
public class TenantDao extends DatabaseHelper
{
  /**
   * Returns all of the tenants.
   *
   * @return all of the tenants
   */
  public static Tenant[] getAllTenants()
  {
    // loadAllTenants has already sorted the Vector with TenantComparator, and toArray keeps that
    // order.
    Vector tenants = loadAllTenants();
    return (Tenant[]) tenants.toArray(new Tenant[tenants.size()]);
  }
  
  /**
   * Returns the tenant for the specified single-unit building.
   *
   * @param building the single-unit building
   * @return the tenant for the single-unit building
   * @exception AppException2 if the specified building is a multi-unit
   *    building, or if it has more than one matching tenant
   */
  public static Tenant getTenantOfBuilding(Building building)
    throws ReportException2
  {
    
    // Only single-unit buildings are allowed; a multi-unit building raises AppException2 before
    // any query runs.
    if (building.isMultiUnit())
    {
      throw new AppException2("1906030155pm");
    }
    

    // The query selects only tenant columns and filters on status 0. Flag 2 makes
    // mapTenantRowWithOptions pass noBuilding, so the absent buildingID column is never read, and
    // no building or unit object is attached.
    Vector tenants = queryTenants("SELECT tenant.* FROM tenant LEFT JOIN unit ON unit.ID=tenant.unitID " + "LEFT JOIN building ON building.ID=unit.buildingID WHERE building.ID=" + building.getId() + " AND tenant.status=" + 0, new int[]{2});
    

    // A building with no status-0 tenant yields null; containsTenant checks for this.
    if (tenants.size() == 0)
    {
      return null;
    }
    


    // More than one status-0 tenant in a single-unit building is treated as an error rather than
    // picking one.
    if (tenants.size() > 1)
    {
      throw new AppException2("3007060958pm");
    }
    

    return (Tenant)tenants.elementAt(0);
  }
  
  /**
   * Returns all of the landlord's tenants with a specified status.
   *
   * @param landlordId the landlord id
   * @param type the status
   * @return the tenants that match the criteria
   */
  public static Vector loadLandlordTenantsByStatus(int landlordId, int type)
    throws ReportException2
  {
    // An id of -1 returns an empty Vector without touching the database.
    if (landlordId == -1)
    {
      return new Vector();
    }
    String sQuery;
    // A type of -1 means any status, so the status condition is left out of the WHERE clause.
    if (type == -1)
    {
        // The left joins run from landlordBuilding down to tenant. The condition tenant.id>-1
        // drops rows where no tenant matched, because a NULL id fails the comparison.
        sQuery = 
          "SELECT tenant.*, " + BuildingRepository.getFullColumns() + ", " + BuildingUnitDao.selectColumns() + " " + "FROM landlordBuilding " + "LEFT JOIN building ON landlordbuilding.buildingID=building.ID " + "LEFT JOIN unit ON building.ID=unit.buildingID " + "LEFT JOIN tenant ON unit.id=tenant.unitID " + "WHERE landlordbuilding.landlordID=" + landlordId + " AND " + "tenant.id>" + -1;
    }
    else
    {
      sQuery = 
        "SELECT tenant.*, " + BuildingRepository.getFullColumns() + ", " + BuildingUnitDao.selectColumns() + " " + "FROM landlordBuilding " + "LEFT JOIN building ON landlordbuilding.buildingID=building.ID " + "LEFT JOIN unit ON building.ID=unit.buildingID " + "LEFT JOIN tenant ON unit.id=tenant.unitID " + "WHERE landlordbuilding.landlordID=" + landlordId + " AND " + "tenant.id>" + -1 + " AND " + "tenant.status" + "=" + type;
    }
    

    // Flags 0 and 1 attach both the building and the unit name. Flag 2 is absent, so mapTenantRow
    // also reads buildingID into lease months.
    Vector tenants = queryTenants(sQuery, new int[] { 0, 1 });
    

    return tenants;
  }
  
  /**
   * Returns all of the tenants with a specified status.
   *
   * @param type the status
   * @return the tenants that match the criteria
   */
  public static Vector loadTenantsByStatus(int type)
    throws ReportException2
  {
    String sQuery;
    // As in loadLandlordTenantsByStatus, -1 means any status. There is no landlord filter, so
    // every building is scanned.
    if (type == -1)
    {
          sQuery = 
            "SELECT tenant.*, " + BuildingRepository.getFullColumns() + ", " + BuildingUnitDao.selectColumns() + " " + "FROM building " + "LEFT JOIN unit ON building.ID=unit.buildingID " + "LEFT JOIN tenant ON unit.id=tenant.unitID " + "WHERE tenant.id>" + -1;
    }
    else
    {
      sQuery = 
        "SELECT tenant.*, " + BuildingRepository.getFullColumns() + ", " + BuildingUnitDao.selectColumns() + " " + "FROM building " + "LEFT JOIN unit ON building.ID=unit.buildingID " + "LEFT JOIN tenant ON unit.id=tenant.unitID " + "WHERE tenant.id>" + -1 + " AND " + "tenant.status" + "=" + type;
    }
    

    // Same flags as the landlord variant: the building and unit name are attached to each tenant.
    Vector tenants = queryTenants(sQuery, new int[] { 0, 1 });
    

    return tenants;
  }
  
  /**
   * Shared row loop for the flag-driven queries: each row goes through mapTenant with the caller's
   * flags. Any SQLException becomes a ReportException2 carrying only its message.
   */
  private static Vector queryTenants(String sQuery, int[] columns)
    throws ReportException2
  {
    Connection conn = DatabaseManager.getConnection();
    Vector tenants = new Vector();
    try
    {
      Statement statement = conn.createStatement();
      ResultSet results = statement.executeQuery(sQuery);
      while (results.next())
      {
        tenants.add(mapTenant(results, columns));
      }
      results.close();
      statement.close();
    }
    catch (SQLException exception)
    {
      throw new ReportException2(exception.getMessage());
    }
    return tenants;
  }
  
  /**
   * Adds optional relations to a mapped tenant according to the flags. For example, {0,1} attaches
   * a building and a unit, {1,2} attaches only the unit and skips buildingID, and {2} returns the
   * bare tenant.
   */
  private static Tenant mapTenant(ResultSet results, int[] columns)
    throws SQLException
  {
    Tenant tenant = mapTenantRowWithOptions(results, columns);
    if (containsValue(columns, 1))
    {
      BuildingUnit unit = new BuildingUnit();
      // Only the unit name is filled, read from the unitunitNumber column, so the query must
      // select that column whenever flag 1 is passed.
      unit.setName(DateUtil.getStringOrEmpty(results, "unitunitNumber"));
      tenant.setBuildingUnit(unit);
    }
    if (containsValue(columns, 0))
    {
      // BuildingRepository.readBuilding reads its columns from the same row, which is why flag-0
      // queries include BuildingRepository.getFullColumns().
      tenant.setBuilding(BuildingRepository.readBuilding(results));
    }
    return tenant;
  }
  
  /**
   * Loads all of the tenants of the landlord.
   *
   * @param landlordId the landlord id
   * @return all of the landlord's tenants
   * @exception ReportException2 if there is a sql exception, let it go!
   */
  public static Vector loadLandlordTenants(int landlordId)
    throws ReportException2
  {
    // An id of -1 returns an empty Vector without querying.
    if (landlordId == -1)
    {
      return new Vector();
    }
    Vector tenants = new Vector();
    Connection conn = DatabaseManager.getConnection();
    try
    {
      Statement statement = conn.createStatement();
      // Tenant columns come in through the prefixed aliases of getTenantColumnList, which is what
      // mapPrefixedTenant expects. The tenant.id > -1 condition drops buildings or units that have
      // no tenant row.
      ResultSet results = 
        statement.executeQuery("SELECT landlordbuilding.*, " + 
                getTenantColumnList() + " FROM landlordBuilding " + 
                "LEFT JOIN building ON landlordBuilding.buildingID=building.id " + 
                "LEFT JOIN unit ON unit.buildingID=building.id " + 
                "LEFT JOIN tenant ON tenant.unitID=unit.id " + 
                "WHERE " + 
                  "landlordID" + 
                  "=" + landlordId + " AND " + 
                  "tenant.id > " + -1);
      while (results.next())
      {
        tenants.add(mapPrefixedTenant(results));
      }
      results.close();
      statement.close();
    }
    catch (SQLException exception)
    {
      throw new ReportException2(exception.getMessage());
    }
    return tenants;
  }
  
  /**
   * Does the specified building contain the tenant?
   *
   * @param id the tenant id
   * @param building the building
   * @exception ReportException2 if there is a sql exception, let it go!
   */
  public static boolean containsTenant(int id, Building building)
    throws ReportException2
  {
    // For single-unit buildings this defers to getTenantOfBuilding, so only a status-0 tenant can
    // match there. It also inherits that method's exception for duplicates.
    if (building.isSingleUnit())
    {
      Tenant tenant = getTenantOfBuilding(building);
      return tenant != null && tenant.getId() == id;
    }
    

    // For other buildings, tenants of any status are scanned linearly and compared by id.
    Tenant[] tenants = getTenantsForBuilding(building.getId());
    for (int i = 0; i < tenants.length; i++)
    {
      if (tenants[i].getId() == id)
      {
        return true;
      }
    }
    

    return false;
  }
  
  /**
   * Returns the non-deleted tenant for a specified unit.
   *
   * @param unitId the unit id
   * @return the tenant, or null, if there isn't one
   */
  public static Tenant getTenantByUnit(int unitId)
    throws ReportException2
  {
    // An id of -1 returns null without querying.
    if (unitId == -1)
    {
      return null;
    }
    Tenant tenant = null;
    Connection conn = DatabaseManager.getConnection();
    try
    {
      Statement statement = conn.createStatement();
      // Only tenants that are not deleted and have status 0 match. buildingID is selected so that
      // mapTenantBasic can fill lease months.
      ResultSet results = statement.executeQuery("SELECT tenant.*, buildingID FROM tenant " + "LEFT JOIN unit ON tenant.unitID=unit.id " + "WHERE unitID=" + unitId + " AND tenant." + "isDeleted" + "=0 AND status=" + 0);
      // No matching row means null. The result set and statement are closed before the early
      // return.
      if (!results.next())
      {
        results.close();
        statement.close();
        return null;
      }
      

      // Only the first row is mapped; any further matches for the same unit are ignored.
      tenant = mapTenantBasic(results);
      results.close();
      statement.close();
    }
    catch (SQLException e)
    {
      // Logged before rethrowing, because the rethrown ReportException2 carries only the message.
      ErrorLogger.logException(e);
      throw new ReportException2(e.getMessage());
    }
    return tenant;
  }
  
  /**
   * Returns the tenants for a specified building.
   *
   * @param buildingId the building id
   * @return the building's tenants
   */
  public static Tenant[] getTenantsForBuilding(int buildingId)
    throws ReportException2
  {
    // A status of -1 means every status.
    return getTenantsForBuildingByStatus(buildingId, -1);
  }
  
  /**
   * Returns the tenants of a specified building and status.
   *
   * @param buildingId the building id
   * @param type the status
   * @return the tenants of the building and status
   */
  public static Tenant[] getTenantsForBuildingByStatus(int buildingId, int type)
    throws ReportException2
  {
    // An id of -1 returns null rather than an empty array.
    if (buildingId == -1)
    {
      return null;
    }
    String sQuery;
    if (type == -1)
    {
        sQuery = 
          "SELECT tenant.*, " + BuildingUnitDao.selectColumns() + " FROM tenant LEFT JOIN unit ON tenant.unitID=unit.ID WHERE unit.buildingID=" + buildingId + " AND tenant.id>" + -1;
    }
    else
    {
      sQuery = 
        "SELECT tenant.*, " + BuildingUnitDao.selectColumns() + " FROM tenant LEFT JOIN unit ON tenant.unitID=unit.ID WHERE unit.buildingID=" + buildingId + " AND tenant.id>" + -1 + " AND tenant.status=" + type;
    }
    // Flag 1 attaches the unit name, and flag 2 skips buildingID, which this query does not
    // select.
    Vector tenants = queryTenants(sQuery, new int[] { 1, 2 });
    // Tenants are sorted with TenantComparator before being copied into the array.
    Collections.sort(tenants, new TenantComparator());
    return (Tenant[]) tenants.toArray(new Tenant[tenants.size()]);
  }
  
  /**
   * Returns the tenants with a specified status.
   *
   * @param type the status
   * @return the tenants with a specified status
   */
  public static Tenant[] getTenantsByStatus(int type)
  {
    // A type of -1 means any status and delegates to getAllTenants.
    if (type == -1)
    {
      return getAllTenants();
    }
    // executeQuery2 and readTenants handle closing, logging and sorting. Tenants with no unit get
    // lease months -1 through the left join.
    Vector tenants = readTenants(executeQuery2("SELECT tenant.*, unit.buildingID FROM tenant LEFT JOIN unit ON tenant.unitID=unit.id WHERE tenant.status=" + type));
    
    return (Tenant[]) tenants.toArray(new Tenant[tenants.size()]);
  }
  
  /**
   * Returns the tenants for the vendor.  These are the tenants who have/or
   * had non-deleted workorders to be performed by that vendor.
   *
   * @param vendorId the vendor id
   * @return the tenants that match the criteria
   */
  public static Tenant[] getTenantsForVendor(int vendorId)
    throws ReportException2
  {
    // An id of -1 returns null without querying.
    if (vendorId == -1)
    {
      return null;
    }
    Connection conn = DatabaseManager.getConnection();
    Vector temp = new Vector();
    try
    {
      Statement statement = conn.createStatement();
      // DISTINCT gives each tenant id once, however many non-deleted workorders it has with this
      // vendor.
      ResultSet results = statement.executeQuery("SELECT DISTINCT tenantID FROM workorder WHERE vendorID=" + vendorId + " AND " + "isDeleted" + "=0");
      while (results.next())
      {
        // getInt returns 0 for a NULL tenantID, so such a row yields 0, not -1.
        temp.add(new Integer(results.getInt("tenantID")));
      }
      results.close();
      statement.close();
    }
    catch (SQLException e)
    {
      ErrorLogger.logException(e);
      // The full exception is logged first; callers see only a generic message.
      throw new ReportException2("Error loading data from the database");
    }
    Vector tenants = new Vector();
    // Each id is loaded with a separate getTenant query. getTenant returns null when no row
    // matches or when its query fails.
    for (int i = 0; i < temp.size(); i++)
    {
      int tenantId = ((Integer)temp.elementAt(i)).intValue();
      if (tenantId != -1)
      {
        tenants.add(getTenant(tenantId));
      }
    }
    // The result is sorted with TenantComparator, as the other array-returning lookups are.
    Collections.sort(tenants, new TenantComparator());
    return (Tenant[]) tenants.toArray(new Tenant[tenants.size()]);
  }
  
  /**
   * Returns all of the tenants.
   *
   * @return all of the tenants
   */
  public static synchronized Vector loadAllTenants()
  {
    // Synchronized on the class, as searchTenants is, and has no filter. Tenants without a
    // matching unit get lease months -1 from the NULL buildingID.
    return readTenants(executeQuery2("SELECT tenant.*, unit.buildingID FROM tenant LEFT JOIN unit ON tenant.unitID=unit.id"));
  }
  
  /**
   * Maps every row with mapTenantBasic, so the query must select the bare tenant columns plus
   * buildingID. The finally block closes the result set and statement through
   * closeResultSetStatement whether mapping succeeds or fails.
   */
  private static Vector readTenants(ResultSet results)
  {
    Vector tenants = new Vector();
    try
    {
      while (results.next())
      {
        tenants.add(mapTenantBasic(results));
      }
    }
    catch (SQLException e)
    {
      // The full exception is logged before it is replaced with a generic message.
      ErrorLogger.logException(e);
      // ReportException2 is checked, but this method does not declare it
      throw sneakyThrow(new ReportException2("Error loading tenants from the database"));
    }
    finally
    {
      closeResultSetStatement(results);
    }
    // Sorting happens only after the loop completes, so the returned Vector is always in
    // TenantComparator order.
    Collections.sort(tenants, new TenantComparator());
    return tenants;
  }
  
  /**
   * Throws the exception without it having to be declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    // The cast to T is unchecked and erased, so the original checked exception is thrown
    // unchanged. At call sites T is inferred as RuntimeException, so no throws clause is needed.
    // The RuntimeException return type lets callers write "throw sneakyThrow(...)"; the method
    // itself never returns.
    throw (T) thrown;
  }
  
  /**
   * Returns the tenants matching the specified status and building.
   *
   * @param type the status, if "All", any value
   * @param buildingId the building id, if -1, any value
   * @return the tenants that match the criteria
   */
  public static synchronized Vector searchTenants(String type, int buildingId)
  {
    String sql = "";
    // Four cases: "All" with -1 gives no filter, and a status with -1 gives a status filter. "All"
    // with an id gives a building filter, such as " WHERE unit.buildingID=7" for id 7. A status
    // with an id gives both conditions.
    if (("All".equals(type)) || (buildingId == -1))
    {
      if (!"All".equals(type))
      {
        // The status number stored in the table comes from FilterOptions2.indexOf on the given
        // name.
        sql = " WHERE tenant.status=" + FilterOptions2.indexOf(type);
      }
      else
      {
      if (buildingId != -1)
      {
        sql = " WHERE unit.buildingID=" + buildingId;

      }
      }
    }
    else
    {
      sql = " WHERE tenant.status=" + FilterOptions2.indexOf(type) + " AND " + "unit" + ".buildingID=" + buildingId;
    }
    

    // The WHERE clause, or an empty string, is appended straight after the join. Mapping and
    // sorting happen in readTenants.
    return readTenants(executeQuery2("SELECT tenant.*, unit.buildingID FROM tenant LEFT JOIN unit ON tenant.unitID=unit.id" + sql));
  }
  
  /**
   * Loads the tenant's relations.
   *
   * @param tenant the tenant whose relations are to be loaded
   * @exception ReportException2 if there is a sql exception, let it go!
   */
  public static void loadTenantRelations(Tenant tenant)
    throws ReportException2
  {

    // Each collection is loaded from a separate DAO keyed by the tenant id. The same getter is
    // read back by one saveTenant* helper: payments go to saveTenantReferences, and charges go to
    // saveTenantIncomes.
    tenant.setPayments(TenantEventDao.loadEvents(tenant.getId()));
    tenant.setCharges(LeaseDao.getTenantLeases(tenant.getId()));
    tenant.setInvoices(VehicleDao.getVehiclesByTenant(tenant.getId()));
    tenant.setLetters(EmployerDao.getEmployersByTenant(tenant.getId()));
    tenant.setTransactions(OccupantDao.findByTenant(tenant.getId()));
    tenant.setReferences(ReferenceDao.findByTenant(tenant.getId()));
    // The first argument 1 is the same value deleteTenant passes to CommentDao.deleteComments. The
    // loaded list is what saveTenantLinks stamps with the tenant id.
    tenant.setChildren(CommentDao.loadComments(1, tenant.getId()));
    tenant.setDeposits(VendorDao.getVendorsForTenant(tenant.getId()));
    // The cast to Workorder[] applies to what loadWorkordersByTenantId returns, and that result is
    // stored as attachments.
    tenant.setAttachments((Workorder[]) WorkorderRepository.loadWorkordersByTenantId(tenant.getId()));
    tenant.setEmergencyContacts(ContactDao.getContacts(tenant.getId()));
    tenant.setRoommates(AccountEntryQuery.findByTenant(tenant.getId()));
    tenant.setVehicles(InvoiceDao.findByTenant(tenant.getId()));
    tenant.setPets(ReceiptDao.findByTenant(tenant.getId()));
    // The image list is read back by saveTenantDocuments and saved through ImageDao.saveImageLink.
    tenant.setPreviousAddresses(
      ImageDao.loadTenantImages(
        tenant.getId()));
  }
  
  /**
   * Saves each of the tenants.
   *
   * @param tenants the tenants to be saved
   * @return true
   * @exception ReportException2 if there is a sql exception, let it go!
   */
  public static boolean saveTenants(Vector tenants)
    throws ReportException2
  {
    // Each result of saveTenant is ignored. An exception stops the loop, and tenants already
    // written stay saved.
    for (int i = 0; i < tenants.size(); i++)
    {
      saveTenant((Tenant)tenants.elementAt(i));
    }
    return true;
  }
  
  /**
   * Deletes the tenant.
   *
   * @param tenant the tenant to be deleted
   * @return true if successful, false if not
   * @exception ReportException2 if there is a sql exception, let it go!
   */
  public static boolean deleteTenant(Tenant tenant)
    throws ReportException2
  {
    // Child rows are removed first and the tenant row last; each call runs on its own, so if one
    // throws, the deletes before it stay done.
    int tenantId = tenant.getId();
    CommentDao.deleteComments(1, tenantId);
    TenantEventDao.deleteEventsForTenant(tenantId);
    LeaseDao.deleteLeasesForTenant(tenantId);
    VehicleDao.deleteByTenant(tenantId);
    EmployerDao.deleteForTenant(tenantId);
    OccupantDao.deleteByTenant(tenantId);
    ReferenceDao.deleteByTenant(tenantId);
    ContactDao.deleteForTenant(tenantId);
    ImageDao.deleteTenantImages(tenantId);
    // deleteById is inherited and removes the row from the "tenant" table by id.
    boolean deleted = deleteById(tenantId, "tenant");
    // The cache entry is removed whatever deleteById returned.
    TenantList2.getInstance().removeItem(tenant);
    return deleted;
  }
  
  /**
   * Saves the tenant's own row, without its relations.  Nothing is saved
   * when the tenant's state is 0 and it is not marked for deletion.
   *
   * @param tenant the tenant to be saved
   * @return true if nothing was saved, otherwise the statement's result
   * @exception ReportException2 if there is a sql exception, let it go!
   */
  public static boolean saveTenant(Tenant tenant)
    throws ReportException2
  {
    // A state of 0 means nothing is written, unless the status is "delete". A tenant with status
    // "delete" falls through to the update or insert below.
    if ((tenant.getState2() == 0) && (!"delete".equals(tenant.getStatus())))
    {
      
      return true;
    }
    // An id above -1 means the row already exists. Otherwise insertTenant assigns a fresh id and
    // sets it on the tenant.
    if (tenant.getId() > -1)
    {
      return updateTenantRow(tenant);
    }
    
    return insertTenant(tenant);
  }
  
  /**
   * Inserts or updates the tenant object and its relations.
   *
   * @param tenant the tenant to be saved
   * @return true
   * @exception ReportException2 if there is a sql exception, let it go!
   */
  public static boolean persistTenant(Tenant tenant)
    throws ReportException2
  {
    // Same split on the id as saveTenant, but there is no state check here, and child collections
    // are written as well.
    if (tenant.getId() > -1)
    {
      return updateTenant(tenant);
    }
    

    return addNewTenant(tenant);
  }
  
  private static boolean addNewTenant(Tenant tenant)
    throws ReportException2
  {
    // The insert must come first, because insertTenantRow sets the new id on the tenant, and the
    // child saves copy that id into each record.
    insertTenant(tenant);
    saveTenantChildRecords(tenant);
    

    return true;
  }
  
  private static boolean saveTenantChildRecords(Tenant tenant)
    throws ReportException2
  {
    // Every helper's return value is ignored, so this method returns true unless one of them
    // throws.
    saveTenantReferences(tenant);
    saveTenantIncomes(tenant);
    saveTenantPets(tenant);
    saveTenantVehicles(tenant);
    saveTenantNotes(tenant);
    savePaymentRecords(tenant);
    saveTenantContacts(tenant);
    saveTenantLinks(tenant);
    saveTenantVendors(tenant);
    saveTenantAccounts(tenant);
    saveTenantAlerts(tenant);
    saveTenantBilling(tenant);
    saveTenantSchedules(tenant);
    saveTenantDocuments(tenant);
    return true;
  }
  
  private static boolean saveTenantDocuments(Tenant tenant)
    throws ReportException2
  {
    // errorOccurred is true when any item failed to save, so false means success. A null list
    // returns false.
    boolean errorOccurred = false;
    Vector previousAddresses = tenant.getPreviousAddresses();
    if (previousAddresses == null)
    {
      return errorOccurred;
    }
    for (int i = 0; i < previousAddresses.size(); i++)
    {
      Photo document = (Photo)previousAddresses.elementAt(i);
      // No tenant id is set on the document here. The second argument 1 matches the value passed
      // to ImageDao-related calls elsewhere in this class.
      if (!ImageDao.saveImageLink(document, 1))
      {
        errorOccurred = true;
      }
    }
    return errorOccurred;
  }
  
  private static boolean saveTenantBilling(Tenant tenant)
    throws ReportException2
  {
    // The list is passed straight to InvoiceDao.saveAll without a null check or tenant id
    // stamping.
    Vector bills = tenant.getVehicles();
    return InvoiceDao.saveAll(bills);
  }
  
  private static boolean saveTenantSchedules(Tenant tenant)
    throws ReportException2
  {
    Vector schedules = tenant.getPets();
    // The loop guard allows a null list. Each entry's days-vacant field receives the tenant id
    // before saving.
    for (int i = 0; schedules != null && i < schedules.size(); i++)
    {
      ((ToDoEntry)schedules.elementAt(i)).setDaysVacant(tenant.getId());
    }
    return ReceiptDao.saveAll(schedules);
  }
  
  private static boolean updateTenant(Tenant tenant)
    throws ReportException2
  {
    // The row update's result is ignored; child records are saved next.
    updateTenantRow(tenant);
    saveTenantChildRecords(tenant);
    return true;
  }
  
  private static boolean saveTenantLinks(Tenant tenant)
    throws ReportException2
  {
    // Every child record's index is set to the tenant id first. The result is whatever
    // hasUnmatched reports for this tenant with the argument 1.
    propagateTenantId(tenant);
    return hasUnmatched(tenant, 1);
  }
  
  private static void propagateTenantId(Tenant tenant)
  {
    // getChildren must not be null, because the enhanced for loop throws NullPointerException on a
    // null Vector.
    Vector<ReportCriteria> relations = tenant.getChildren();
    for (ReportCriteria crit : relations)
    {
      crit.setIndex(tenant.getId());
    }
  }
  
  private static boolean saveTenantAccounts(Tenant tenant)
    throws ReportException2
  {
    // errorOccurred is true on any failed save. A null list returns false.
    boolean errorOccurred = false;
    Vector accounts = tenant.getAttachments();
    if (accounts == null)
    {
      return errorOccurred;
    }
    for (int i = 0; i < accounts.size(); i++)
    {
      // Each element is cast to ReceiptRecord, so a different type in the list throws
      // ClassCastException.
      ReceiptRecord account = (ReceiptRecord)accounts.elementAt(i);
      if (!WorkorderRepository.saveWorkorder(account))
      {
        errorOccurred = true;
      }
    }
    return errorOccurred;
  }
  
  private static boolean saveTenantAlerts(Tenant tenant)
    throws ReportException2
  {
    boolean errorOccurred = false;
    // There is no null check, so a tenant whose roommates list is null throws NullPointerException
    // here.
    Vector alerts = tenant.getRoommates();
    for (int i = 0; i < alerts.size(); i++)
    {
      PaymentEntry alert = (PaymentEntry)alerts.elementAt(i);
      if (!AccountEntryQuery.save(alert))
      {
        errorOccurred = true;
      }
    }
    return errorOccurred;
  }
  
  private static boolean saveTenantVendors(Tenant tenant)
    throws ReportException2
  {
    // Vendors are saved as they are; the tenant id is not stamped on them. A null list returns
    // false.
    boolean errorOccurred = false;
    Vector vendors = tenant.getDeposits();
    if (vendors == null)
    {
      return errorOccurred;
    }
    for (int i = 0; i < vendors.size(); i++)
    {
      Vendor vendor = (Vendor)vendors.elementAt(i);
      if (!VendorDao.saveVendor(vendor))
      {
        errorOccurred = true;
      }
    }
    return errorOccurred;
  }
  
  private static boolean savePaymentRecords(Tenant tenant)
    throws ReportException2
  {
    boolean errorOccurred = false;
    Vector paymentRecords = tenant.getReferences();
    if (paymentRecords == null)
    {
      return errorOccurred;
    }
    for (int i = 0; i < paymentRecords.size(); i++)
    {
      ContactInfo3 paymentRecord = (ContactInfo3)paymentRecords.elementAt(i);
      // The tenant id is stamped before saving, so records on a newly inserted tenant get the id
      // assigned by insertTenantRow.
      paymentRecord.setTenantId(tenant.getId());
      if (!ReferenceDao.saveReference(paymentRecord))
      {
        errorOccurred = true;
      }
    }
    // removeDeletedItems is called only after the loop has saved every record.
    removeDeletedItems(paymentRecords);
    return errorOccurred;
  }
  
  private static boolean saveTenantContacts(Tenant tenant)
    throws ReportException2
  {
    boolean errorOccurred = false;
    Vector contacts = tenant.getEmergencyContacts();
    if (contacts == null)
    {
      return errorOccurred;
    }
    for (int i = 0; i < contacts.size(); i++)
    {
      ContactInfo3 contact = (ContactInfo3)contacts.elementAt(i);
      // Same pattern as savePaymentRecords: stamp the tenant id, save, and note any failure.
      contact.setTenantId(tenant.getId());
      if (!ContactDao.save(contact))
      {
        errorOccurred = true;
      }
    }
    // removeDeletedItems runs after all contacts have been saved.
    removeDeletedItems(contacts);
    return errorOccurred;
  }
  
  private static boolean saveTenantNotes(Tenant tenant)
    throws ReportException2
  {
    boolean errorOccurred = false;
    Vector notes = tenant.getTransactions();
    if (notes == null)
    {
      return errorOccurred;
    }
    for (int i = 0; i < notes.size(); i++)
    {
      PersonName note = (PersonName)notes.elementAt(i);
      // The tenant id is set before OccupantDao.save, so new tenants link correctly.
      note.setTenantId(tenant.getId());
      if (!OccupantDao.save(note))
      {
        errorOccurred = true;
      }
    }
    // removeDeletedItems runs after the save loop, as in the other child helpers.
    removeDeletedItems(notes);
    return errorOccurred;
  }
  
  private static boolean saveTenantVehicles(Tenant tenant)
    throws ReportException2
  {
    boolean errorOccurred = false;
    Vector vehicles = tenant.getLetters();
    if (vehicles == null)
    {
      return errorOccurred;
    }
    for (int i = 0; i < vehicles.size(); i++)
    {
      PropertyDetails vehicle = (PropertyDetails)vehicles.elementAt(i);
      // Each record is cast to PropertyDetails and saved through EmployerDao.
      vehicle.setTenantId(tenant.getId());
      if (!EmployerDao.save(vehicle))
      {
        errorOccurred = true;
      }
    }
    // removeDeletedItems runs only after the whole list has been saved.
    removeDeletedItems(vehicles);
    return errorOccurred;
  }
  
  private static boolean saveTenantPets(Tenant tenant)
    throws ReportException2
  {
    boolean errorOccurred = false;
    Vector pets = tenant.getInvoices();
    if (pets == null)
    {
      return errorOccurred;
    }
    for (int i = 0; i < pets.size(); i++)
    {
      LineItem pet = (LineItem)pets.elementAt(i);
      // Each record is cast to LineItem, stamped with the tenant id, and saved through VehicleDao.
      pet.setTenantId(tenant.getId());
      if (!VehicleDao.save(pet))
      {
        errorOccurred = true;
      }
    }
    // removeDeletedItems runs once the loop finishes.
    removeDeletedItems(pets);
    return errorOccurred;
  }
  
  private static boolean saveTenantIncomes(Tenant tenant)
    throws ReportException2
  {
    boolean errorOccurred = false;
    Vector incomes = tenant.getCharges();
    if (incomes == null)
    {
      return errorOccurred;
    }
    for (int i = 0; i < incomes.size(); i++)
    {
      WorkOrder income = (WorkOrder)incomes.elementAt(i);
      // Each record is cast to WorkOrder, stamped with the tenant id, and saved through
      // LeaseDao.saveLease.
      income.setTenantId(tenant.getId());
      if (!LeaseDao.saveLease(income))
      {
        errorOccurred = true;
      }
    }
    // removeDeletedItems runs after every record has been saved.
    removeDeletedItems(incomes);
    return errorOccurred;
  }
  
  private static boolean saveTenantReferences(Tenant tenant)
    throws ReportException2
  {
    boolean errorOccurred = false;
    Vector references = tenant.getPayments();
    if (references == null)
    {
      return errorOccurred;
    }
    for (int i = 0; i < references.size(); i++)
    {
      TenantEvent reference = (TenantEvent)references.elementAt(i);
      // Each record is cast to TenantEvent, stamped with the tenant id, and saved through
      // TenantEventDao.
      reference.setTenantId(tenant.getId());
      if (!TenantEventDao.saveEvent(reference))
      {
        errorOccurred = true;
      }
    }
    // removeDeletedItems runs after the save loop, as in the sibling helpers.
    removeDeletedItems(references);
    return errorOccurred;
  }
  
  private static boolean updateTenantRow(Tenant tenant)
    throws ReportException2
  {
    return executeTenantUpdate(tenant);
  }
  
  private static boolean executeTenantUpdate(Tenant tenant)
    throws ReportException2
  {
    boolean success = false;
    Connection conn = DatabaseManager.getConnection();
    try
    {
      // Parameters mirror what mapTenantRow reads. status comes from getLedgerTotal, unitID from
      // getGraceDays, and dateOfBirth from getMoveInDate. isDeleted is always written as false,
      // and the id in parameter 16 selects the row.
      PreparedStatement statement = 

        conn.prepareStatement("UPDATE tenant SET firstname=?, lastname=?, address=?, city=?, state=?, zip=?, country=?, phoneNumber=?, cellPhoneNumber=?, workPhoneNumber=?, status=?, email=?, unitID=?, isDeleted=?,dateOfBirth=? WHERE id=?");
      statement.setString(1, tenant.getFirstName());
      statement.setString(2, tenant.getLastName());
      statement.setString(3, tenant.getAddress());
      statement.setString(4, tenant.getCity());
      statement.setString(5, tenant.getState());
      statement.setString(6, tenant.getZip());
      statement.setString(7, tenant.getCountry());
      statement.setString(8, tenant.getHomePhone());
      statement.setString(9, tenant.getCellPhone());
      statement.setString(10, tenant.getBusinessPhone());
      statement.setInt(11, tenant.getLedgerTotal());
      statement.setString(12, tenant.getEmailAddress());
      statement.setInt(13, tenant.getGraceDays());
      statement.setBoolean(14, false);
      statement.setDate(15, DateUtil.toSqlDate(tenant.getMoveInDate()));
      statement.setInt(16, tenant.getId());
      // executeUpdate() returns the number of rows changed, so success is true when the tenant
      // row was updated.
      success = statement.executeUpdate() > 0;
      statement.close();
      // The cache is updated whenever executeUpdate did not throw, even when no row matched the
      // id.
      TenantList2.getInstance().updateItem(tenant);
    }
    catch (SQLException exception)
    {
      throw new ReportException2(exception.getMessage());
    }
    return success;
  }
  
  private static boolean insertTenant(Tenant tenant)
    throws ReportException2
  {
    // Delegates so that every insert draws its id from IdGenerator.
    return insertTenantWithId(tenant);
  }
  
  private static boolean insertTenantWithId(Tenant tenant)
    throws ReportException2
  {
    // An id is drawn from IdGenerator before the insert runs.
    return insertTenantRow(tenant, IdGenerator.nextId());
  }
  
  private static boolean insertTenantRow(Tenant tenant, int id)
    throws ReportException2
  {
    boolean success = false;
    Connection conn = DatabaseManager.getConnection();
    try
    {
      PreparedStatement statement = 
        conn.prepareStatement("INSERT INTO tenant VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      statement.setInt(1, id);
      statement.setString(2, tenant.getFirstName());
      statement.setString(3, tenant.getLastName());
      statement.setString(4, tenant.getAddress());
      statement.setString(5, tenant.getCity());
      statement.setString(6, tenant.getState());
      statement.setString(7, tenant.getZip());
      statement.setString(8, tenant.getCountry());
      statement.setString(9, tenant.getHomePhone());
      statement.setString(10, tenant.getCellPhone());
      statement.setString(11, tenant.getBusinessPhone());
      statement.setInt(12, tenant.getLedgerTotal());
      statement.setString(13, tenant.getEmailAddress());
      statement.setInt(14, tenant.getGraceDays());
      statement.setBoolean(15, false);
      statement.setDate(16, DateUtil.toSqlDate(tenant.getMoveInDate()));
      // executeUpdate() returns the number of rows inserted, so success is true when the row
      // was written.
      success = statement.executeUpdate() > 0;
      statement.close();
      // The new id is set only after executeUpdate returns. Callers such as addNewTenant rely on
      // it for the child records.
      tenant.setId(id);
      // The tenant joins the cache whenever no exception was thrown, whatever success holds.
      TenantList2.getInstance().addItem(tenant);
    }
    catch (SQLException e)
    {
      ErrorLogger.logException(e);
      throw new ReportException2(e.getMessage());
    }
    return success;
  }
  
  /**
   * Returns the tenant with the id.
   *
   * @param tenantId the tenant id
   * @return the tenant
   */
  public static Tenant getTenant(int tenantId)
    throws ReportException2
  {
    // Thin alias, used by getTenantsForVendor.
    return findTenantById(tenantId);
  }
  
  /**
   * Finds the tenant with the specified id.
   *
   * @param tenantId the tenant id
   * @return the tenant who matches the specified id, or null, if there isn't one
   */
  public static Tenant findTenantById(int tenantId)
    throws ReportException2
  {
    Tenant tenant = null;
    Connection conn = DatabaseManager.getConnection();
    Statement statement = null;
    ResultSet results = null;
    try
    {
      statement = conn.createStatement();
      // There is no -1 guard; an unmatched id just yields no row and a null result.
      results = statement.executeQuery("SELECT tenant.*, buildingID FROM tenant LEFT JOIN unit ON tenant.unitID=unit.id WHERE tenant.id=" + tenantId);
      if (results.next())
      {
        tenant = mapTenantBasic(results);
      }
    }
    catch (SQLException e)
    {
      // The exception is logged and reported but not rethrown, so a failed query also returns
      // null, the same as "not found".
      ErrorLogger.logException(e);
      ErrorReporter.reportException(e);
    }
    finally
    {
      // Both objects are closed in the finally block whether the query succeeded or not. Close
      // failures are logged and reported too.
      try
      {
        if (results != null) results.close();
        if (statement != null) statement.close();
      }
      catch (SQLException e)
      {
        ErrorLogger.logException(e);
        ErrorReporter.reportException(e);
      }
    }
    return tenant;
  }
  
  public static String getTenantColumnList()
  {
    
    // Every column is aliased with the "tenant" prefix, so mapTenantRow with prefixed true finds
    // names such as "tenantid". JDBC column labels match case-insensitively, so
    // "tenantDateOfBirth" is found when the mapper asks for "tenantdateOfBirth".
    return 
      "tenant.id AS tenantid, tenant.firstname AS tenantfirstname, tenant.lastname AS tenantlastname, tenant.address AS tenantaddress, tenant.city AS tenantcity, tenant.state AS tenantstate, tenant.zip AS tenantzip, tenant.country AS tenantcountry, tenant.phoneNumber AS tenantphoneNumber, tenant.cellPhoneNumber AS tenantcellPhoneNumber, tenant.workPhoneNumber AS tenantworkPhoneNumber, tenant.status AS tenantstatus, tenant.email AS tenantemail, tenant.unitID AS tenantunitID, tenant.isDeleted AS tenantisDeleted, tenant.dateOfBirth AS tenantDateOfBirth";
  }
  
  public static String getTenantNameColumns()
  {
    // The aliases match what mapTenantSummary reads: "tenantid", "tenantfirstname" and
    // "tenantlastname".
    return 
      "tenant.id AS tenantid, tenant.firstname AS tenantfirstname, tenant.lastname AS tenantlastname";
  }
  
  private static Tenant mapTenantRowWithOptions(ResultSet results, int[] columns)
    throws SQLException
  {
    // Flag 2 maps to noBuilding, so buildingID is read only when the query was built without flag
    // 2.
    Tenant tenant = mapTenantRow(results, false, containsValue(columns, 2));
    return tenant;
  }
  
  private static Tenant mapTenantBasic(ResultSet results)
    throws SQLException
  {
    // Reads bare column names plus buildingID, so the query must select "buildingID" as
    // readTenants' queries do.
    Tenant tenant = mapTenantRow(results, false, false);
    return tenant;
  }
  
  public static Tenant mapPrefixedTenant(ResultSet results)
    throws SQLException
  {
    // Prefixed aliases are read, and buildingID is skipped; this pairs with the
    // getTenantColumnList queries.
    Tenant tenant = mapTenantRow(results, true, true);
    return tenant;
  }
  
  public static Tenant mapTenantSummaryRow(ResultSet results)
    throws SQLException
  {
    // With prefixed false, only the id and names are read; the phone is skipped.
    Tenant tenant = mapTenantSummary(results, false);
    return tenant;
  }
  
  public static Tenant mapTenantSummary(ResultSet results, boolean prefixed)
    throws SQLException
  {
    // Always reads the "tenant"-prefixed aliases. The flag only decides whether
    // "tenantphoneNumber" is also read.
    Tenant tenant = new Tenant();
    tenant.setId(results.getInt("tenantid"));
    // A NULL id, as from a left join with no tenant, becomes -1 instead of the 0 that getInt
    // returns.
    if (results.wasNull())
    {
      tenant.setId(-1);
    }
    tenant.setFirstName(DateUtil.getStringOrEmpty(results, "tenantfirstname"));
    tenant.setLastName(DateUtil.getStringOrEmpty(results, "tenantlastname"));
    if (prefixed)
    {
      tenant.setHomePhone(DateUtil.getStringOrEmpty(results, "tenantphoneNumber"));
    }
    return tenant;
  }
  
  private static Tenant mapTenantRow(ResultSet results, boolean prefixed, boolean noBuilding)
    throws SQLException
  {
    // The prefix turns "id" into "tenantid" for aliased queries and leaves it as "id" otherwise.
    String prefix = "";
    if (prefixed)
    {
        prefix = "tenant";
    }
    Tenant tenant = new Tenant();
    tenant.setId(results.getInt(prefix + "id"));
    // wasNull refers to the id just read, so a missing tenant gets -1.
    if (results.wasNull())
    {
      tenant.setId(-1);
    }
    tenant.setFirstName(DateUtil.getStringOrEmpty(results, prefix + "firstname"));
    tenant.setLastName(DateUtil.getStringOrEmpty(results, prefix + "lastname"));
    tenant.setAddress(DateUtil.getStringOrEmpty(results, prefix + "address"));
    tenant.setCity(DateUtil.getStringOrEmpty(results, prefix + "city"));
    tenant.setState(DateUtil.getStringOrEmpty(results, prefix + "state"));
    tenant.setZip(DateUtil.getStringOrEmpty(results, prefix + "zip"));
    tenant.setCountry(DateUtil.getStringOrEmpty(results, prefix + "country"));
    tenant.setHomePhone(DateUtil.getStringOrEmpty(results, prefix + "phoneNumber"));
    tenant.setCellPhone(DateUtil.getStringOrEmpty(results, prefix + "cellPhoneNumber"));
    tenant.setBusinessPhone(DateUtil.getStringOrEmpty(results, prefix + "workPhoneNumber"));
    // The status column is stored through setLedgerTotal, matching the way executeTenantUpdate
    // writes status from getLedgerTotal.
    tenant.setLedgerTotal(results.getInt(prefix + "status"));
    // The unitID column is stored through setGraceDays. A NULL unit becomes -1 in the check that
    // follows.
    tenant.setGraceDays(results.getInt(prefix + "unitID"));
    if (results.wasNull())
    {
      tenant.setGraceDays(-1);
    }
    tenant.setEmailAddress(DateUtil.getStringOrEmpty(results, prefix + "email"));
    tenant.setMoveInDate(results.getDate(prefix + "dateOfBirth"));
    // Callers that pass noBuilding stop here, because their queries do not select buildingID.
    if (noBuilding)
    {
      return tenant;
    }
    // The only shown caller with prefixed true also passes noBuilding true, so in every shown path
    // that reaches this point buildingID is read.
    if (!prefixed)
    {
        tenant.setLeaseMonths(results.getInt(prefix + "buildingID"));
    }
    // For a tenant with no unit row, the left join gives a NULL buildingID. getInt returns 0,
    // wasNull is true, and lease months becomes -1.
    if (results.wasNull())
    {
      tenant.setLeaseMonths(-1);
    }
    return tenant;
  }
}

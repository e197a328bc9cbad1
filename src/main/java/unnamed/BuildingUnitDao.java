/*
 * Loads, saves and deletes rows of the unit table and maps them onto BuildingUnit objects. Each
 * query gets its connection from DatabaseManager, and SQLException is turned into
 * ReportException2. Every row goes through fillUnit, which reads columns either bare or with a
 * "unit" prefix that matches the aliases from selectColumns. loadChildren fills a unit's related
 * collections from other DAOs. saveWithRelations writes the unit row first and then hands those
 * collections back to the same DAOs, so the new unit id is known when the related records are
 * stamped.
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
import java.util.Iterator;
import java.util.Vector;

public class BuildingUnitDao extends DatabaseHelper {

    /**
     * Returns the building's non-deleted units, sorted, each with the tenant that joined to it,
     * for callers such as the unit table model that read getTenant().
     */
    public static Vector findUnitsWithTenantsByBuilding(int buildingId) throws ReportException2 {
        // The LEFT JOIN keeps units that have no tenant with status 0, and their tenant columns
        // come back null; tenant columns follow TenantDao's list so that mapPrefixedTenant can
        // read them.
        String sql = "SELECT unit.*, " + TenantDao.getTenantColumnList() + " FROM unit LEFT JOIN tenant ON (unit.id=tenant.unitID " +
                "AND tenant." + "status" + "=" + 0 + ") " +
                "WHERE " + "buildingID" + "=" + buildingId +
                " AND unit." + "isDeleted" + "=0";
                return queryUnits(buildingId, sql, true);

    }

    /**
     * Same filter as the tenant variant but reads unit columns only, so getTenant() is not filled.
     */
    public static Vector findUnitsByBuilding(int buildingId) throws ReportException2 {
        String sql = "SELECT * FROM unit WHERE " + "buildingID" + "=" + buildingId
                + " AND " + "isDeleted" + "=0";
        return queryUnits(buildingId, sql,false);
    }


    /**
     * Runs the given SQL and maps every row with one of two readers; the buildingId argument plays
     * no part in the query, which must already hold its own filter.
     */
    public static Vector queryUnits(int buildingId, String sql, boolean isWithTenant) throws ReportException2 {

        Connection conn = DatabaseManager.getConnection();
        Statement stmt=null;
        ResultSet rs=null;
        try {
           stmt = conn.createStatement();
           rs = stmt.executeQuery(sql);
           Vector units = new Vector();
           while (rs.next()) {
               // isWithTenant must match the SQL: the tenant reader expects the joined tenant
               // columns to be present.
               units.add(isWithTenant?readUnitWithTenant(rs):readUnitPlain(rs));
           }
            rs.close();
           stmt.close();
           // Units come back ordered by NaturalOrderComparator rather than in database order.
           Collections.sort(units, new NaturalOrderComparator());
           return units;
        } catch (SQLException e) {
            // Only the message of the SQLException is kept.
            throw new ReportException2(e.getMessage());
        }

    }

    /**
     * Fills a unit's related collections from their DAOs. A null unit or one with id -1 (not yet
     * saved) returns at once with nothing loaded.
     */
    public static void loadChildren(BuildingUnit unit) throws ReportException2 {
        if (unit == null || unit.getId() == -1) return;

        // Reloads the unit's own columns first, so the unit reflects the stored row before its
        // children are attached.
        loadInto(unit);

        //load children
        unit.setCharges(ApplianceDao.loadAppliances(unit.getId()));

        unit.setDocuments((Workorder[]) WorkorderRepository.loadWorkordersByUnitId(unit.getId()));

        unit.setChildren(CommentDao.loadComments(5, unit.getId()));

        unit.setHistory(VendorDao.getVendorsForUnit(unit.getId()));

        unit.setNotices(DataQueries.findByUnit( unit.getId()));

        // The unit's listed rent becomes the id of the tenant found for this unit; when none is
        // found, or the tenant's id is -1, the previous value stays. linkTenants later reads this
        // value to detach that tenant.
        Tenant currentRent = TenantDao.getTenantByUnit(unit.getId());
        if (currentRent != null && currentRent.getId() != -1) {
            unit.setListedRent(TenantDao.getTenantByUnit(unit.getId()).getId());
        }

        unit.setPhotos(ImageDao.loadUnitImages(unit.getId()));

    }

    /**
     * Writes only the unit row; related records are left alone, unlike saveWithRelations. A unit
     * with getState2() of 0 and any status other than "delete" returns true without touching the
     * database.
     */
    public static boolean save(BuildingUnit unit) throws ReportException2 {
        if (unit.getState2() == 0 && !"delete".equals(unit.getStatus()))
            return true;

        // An id of -1 or less means the unit was never stored, so it is inserted with a new id;
        // otherwise its row is updated.
        if (unit.getId() > -1) {
            return updateRow(unit);
        } else {
            return insertNew(unit);
        }
    }

    public static boolean deleteUnit(int id) throws ReportException2 {
        return deleteUnitRecords(id, false);
    }


    /**
     * When delRefs is true and ReferenceChecker finds the unit in use, returns false before
     * deleting anything. Otherwise comments, appliances and images go first, then the unit row.
     */
    public static boolean deleteUnitRecords(int id, boolean delRefs) throws ReportException2 {

        //checks for possible referencing records in other tables
        if (delRefs && ReferenceChecker.isUnitInUse(id))
            return false;

        // The 5 is the same comment kind that loadChildren uses when it loads this unit's
        // comments.
        CommentDao.deleteComments(5, id);

        //delete charges
        ApplianceDao.deleteForUnit(id);
        //delete images
        ImageDao.deleteUnitImages(id);

        // The result comes from the unit-row deletion only; the earlier deletions return nothing
        // that is checked.
        return deleteById(id, "unit");
    }

     /**
      * Picks insert or update by the same id rule as save, but also saves every related collection
      * and always returns true.
      */
     public static boolean saveWithRelations(BuildingUnit unit) throws ReportException2 {
        if (unit.getId() > -1) {
            return updateWithRelations(unit);
        } else {
            return insertWithRelations(unit);
        }

    }
    protected static  boolean insertWithRelations(BuildingUnit unit) throws ReportException2 {
        // The insert runs first because it assigns unit.setId, and saveRelations stamps that id
        // onto expenses, child records and the linked tenant.
        insertNew(unit);
        saveRelations(unit);

        return true;
    }

    /**
     * The per-collection results (true meaning some item failed) are not combined, so this always
     * returns true unless an exception propagates.
     */
    protected static boolean saveRelations(BuildingUnit unit) throws ReportException2 {
        saveCharges(unit);
        saveExpenses(unit);

        // Children get the unit id here; hasUnmatched then runs with the same kind 5 used for
        // comments.
        linkUnitToItems(unit);
        hasUnmatched(unit, 5);

        saveVendors(unit);

        // Tenant linking runs after the unit row is saved, so a newly inserted unit already has
        // its real id.
        linkTenants(unit);

        saveLeases(unit);

        saveAttachments(unit);


        return true;
    }

    /**
     * Every element of getChildren() must be a ReportCriteria, or the cast throws
     * ClassCastException.
     */
    private static void linkUnitToItems(BuildingUnit unit) {
        Vector children = unit.getChildren();

        for (Iterator iterator = children.iterator(); iterator.hasNext();) {
            ReportCriteria record = (ReportCriteria) iterator.next();
            record.setIndex(unit.getId());
        }
    }

    /**
     * Saves the unit's images.
     * @return true if any image could not be saved
     */
    private static boolean saveAttachments(BuildingUnit unit) throws ReportException2 {
        boolean err = false;
        Vector images = unit.getPhotos();


        // Each photo is saved as a link of kind 2; a failure sets the flag and the loop goes on
        // with the rest.
        for (int i = 0; i < images.size(); i++) {
            if (!ImageDao.saveImageLink((Photo)images.elementAt(i), 2))
                err = true;
        }
        return err;
    }

    /**
     * Detaches the previously linked tenant and links the current tenant to this unit.
     */
    protected static boolean linkTenants(BuildingUnit unit) throws ReportException2 {
        // Detaching comes before linking: if listed and current rent both name tenant 7, tenant 7
        // first gets -1 and then the unit id, so it ends up linked.
        if (unit.getListedRent() != -1) {
            Tenant t = TenantDao.getTenant(unit.getListedRent());
            t.setGraceDays(-1);
            TenantDao.saveTenant(t);
        }
        if (unit.getCurrentRent() != -1) {
            Tenant t = TenantDao.getTenant(unit.getCurrentRent());
            t.setGraceDays( unit.getId());
            TenantDao.saveTenant(t);
        }

        return true;
    }

    protected static boolean updateWithRelations(BuildingUnit unit) throws ReportException2 {
        updateRow(unit);
        saveRelations(unit);

        return true;
    }

    /**
     * Returns true when at least one work order failed to save, the reverse of the DAO methods
     * that return true on success.
     */
    private static boolean saveCharges(BuildingUnit unit) throws ReportException2 {
        boolean err = false;
        Vector children = unit.getDocuments();

        for (int i = 0; i < children.size(); i++) {
            // Every element of getDocuments() must be a ReceiptRecord, or the cast throws.
            if (!WorkorderRepository.saveWorkorder((ReceiptRecord)children.elementAt(i)))
                err = true;
        }
        return err;
    }


    /**
     * Returns true when any vendor failed to save; each vendor is saved whatever its state.
     */
    private static boolean saveVendors(BuildingUnit unit) throws ReportException2 {
        boolean err = false;
        Vector vendors = unit.getHistory();

        for (int i = 0; i < vendors.size(); i++) {
            if (!VendorDao.saveVendor((Vendor)vendors.elementAt(i)))
                err = true;
        }
        return err;
    }


    /**
     * Returns true when any PaymentEntry from getNotices() failed to save.
     */
    private static boolean saveLeases(BuildingUnit unit) throws ReportException2 {
        boolean err = false;
        Vector leases = unit.getNotices();

        for (int i = 0; i < leases.size(); i++) {
            if (!DataQueries.save((PaymentEntry)leases.elementAt(i)))
                err = true;
        }
        return err;
    }


    /**
     * Each expense is stamped with the unit id before it is saved, so new expenses belong to this
     * unit. Returns true when any save failed.
     */
    private static boolean saveExpenses(BuildingUnit unit) throws ReportException2 {
        boolean err = false;
        Vector expenses = unit.getCharges();

        for (int i = 0; i < expenses.size(); i++) {
            FormData expense = (FormData)expenses.elementAt(i);
            expense.setRowId(unit.getId());
            if (!ApplianceDao.saveAppliance(expense))
                err = true;
        }

        // Cleanup runs only after every item has been passed to saveAppliance, so items marked for
        // deletion are saved before removeDeletedItems handles them.
        removeDeletedItems(expenses);
        return err;
    }

    /**
     * Expects that the id is already in the unit object
     */
    protected static boolean updateRow(BuildingUnit unit) throws ReportException2 {
          // The buildingID column is bound from getBedroomCount, the same field fillUnit fills
          // from buildingID, so a load followed by an update writes the value back unchanged.
          Connection conn = DatabaseManager.getConnection();
          try {
              PreparedStatement ps = conn.prepareStatement(
                    "UPDATE unit SET unitNumber=?, description=?, classifiedAd=?, buildingID=?,isDeleted=? " +
                      "WHERE id= ?");
              ps.setString(1, unit.getName());
              ps.setString(2, unit.getDescription());
              ps.setString(3, unit.getUnitCode());
              ps.setInt(4, unit.getBedroomCount());
              // Every update writes isDeleted as false.
              ps.setBoolean(5, false);
              ps.setInt(6, unit.getId());
              // False when no row has this id; the update creates nothing.
              boolean result = ps.executeUpdate() > 0;
              ps.close();
              return result;
          } catch (SQLException e) {
              throw new ReportException2(e.getMessage());
          }
      }


    protected static  boolean insertNew(BuildingUnit unit) throws ReportException2 {
        // Each insert takes a fresh id from IdGenerator rather than letting the database assign
        // one.
        return insertRow(unit, IdGenerator.nextId());
    }

    /**
     * Inserts the unit with the given id; does not check whether the id already exists.
     */
    protected static boolean insertRow(BuildingUnit unit, int id) throws ReportException2 {
        Connection conn = DatabaseManager.getConnection();
        try {
            PreparedStatement ps = conn.prepareStatement(
                    "INSERT INTO unit VALUES(?,?,?,?,?,?)");
            ps.setInt(1, id);
            ps.setString(2, unit.getName());
            ps.setString(3, unit.getDescription());
            ps.setString(4, unit.getUnitCode());
            ps.setInt(5, unit.getBedroomCount());
            ps.setBoolean(6, false);
            boolean result = ps.executeUpdate() > 0;
            ps.close();
            // The id is set on the unit only after the insert runs, so callers and saveRelations
            // see the stored id.
            unit.setId(id);
            return result;
        } catch (SQLException e) {
            throw new ReportException2(e.getMessage());
        }
    }


    /**
     * Reads one unit by id without its related collections and without the isDeleted filter.
     */
    public static BuildingUnit findById(int id) throws ReportException2 {
        String query = "SELECT * FROM unit WHERE id=" + id;

        return queryOne(query);
       
    }

    private static BuildingUnit queryOne(String query) throws ReportException2 {
         Connection conn = DatabaseManager.getConnection();
           try {
               Statement stmt = conn.createStatement();
               ResultSet rs = stmt.executeQuery(query);
               // The first row is read without checking rs.next(); with no match, JDBC raises
               // SQLException for reading without a current row, and that surfaces as
               // ReportException2.
               rs.next();
               BuildingUnit item = readUnitPlain(rs);
               rs.close();
               stmt.close();
               return item;
           } catch (SQLException e) {
               throw new ReportException2(e.getMessage());
           }
    }

    /**
     * Refreshes an existing object in place instead of creating one, so callers keep their
     * reference; no matching row fails as in queryOne.
     */
    private static void loadInto(BuildingUnit unit) throws ReportException2 {
        Connection conn = DatabaseManager.getConnection();
           try {
               Statement stmt = conn.createStatement();
               ResultSet rs = stmt.executeQuery("SELECT * FROM unit WHERE id=" + unit.getId());
               rs.next();
               fillUnit(rs, unit, false);
               rs.close();
               stmt.close();
           } catch (SQLException e) {
               throw new ReportException2(e.getMessage());
           }
    }

    /**
     * Only for single-unit buildings; a multi-unit building throws AppException2. Returns the
     * first non-deleted unit row.
     */
    public static BuildingUnit findActiveUnitOf(Building b) throws ReportException2 {
        if (b.isMultiUnit())
            throw new AppException2("1106030919pm");
        String query = "SELECT * FROM unit WHERE " + "buildingID" + "=" + b.getId() + " AND " + "isDeleted" + "=0";

        return queryOne(query);
    }

     /**
      * With withPrefix the column names become aliases, e.g. "id" becomes "unitid" and
      * "unitNumber" becomes "unitunitNumber", matching selectColumns.
      */
     protected static void fillUnit(ResultSet rs, BuildingUnit unit, boolean withPrefix) throws SQLException {
        String prefix = withPrefix ? "unit" : "";
        
        unit.setId(rs.getInt(prefix + "id"));
        // A NULL id, as when a join finds no unit, maps to -1, the value the rest of this class
        // treats as unsaved.
        if (rs.wasNull()) unit.setId(-1);

        unit.setName(DateUtil.getStringOrEmpty(rs, prefix + "unitNumber"));

        unit.setDescription(DateUtil.getStringOrEmpty(rs, prefix + "description"));

        unit.setUnitCode(DateUtil.getStringOrEmpty(rs, prefix + "classifiedAd"));

        // A NULL buildingID maps to -1.
        unit.setBedroomCount(rs.getInt(prefix + "buildingID"));
        if (rs.wasNull()) unit.setBedroomCount(-1);

        unit.setDeleted(rs.getBoolean(prefix + "isDeleted"));

    }

    /**
     * Unit columns are read bare, while TenantDao reads its own columns from the same row, so the
     * query must carry both, as findUnitsWithTenantsByBuilding's does.
     */
    protected static BuildingUnit readUnitWithTenant(ResultSet rs) throws SQLException {
        BuildingUnit unit = new BuildingUnit();
        fillUnit(rs, unit, false);
        unit.setTenant(TenantDao.mapPrefixedTenant(rs));
        return unit;
    }

    /**
     * For joined queries that select unit columns through selectColumns.
     */
    public static BuildingUnit readUnitPrefixed(ResultSet rs) throws SQLException {
        return readUnit(rs, true);
    }

     private static BuildingUnit readUnitPlain(ResultSet rs) throws SQLException {
         return readUnit(rs, false);
    }
     protected static BuildingUnit readUnit(ResultSet rs, boolean withPrefix) throws SQLException {
         BuildingUnit unit = new BuildingUnit();
         fillUnit(rs, unit, withPrefix);
         return unit;
     }

    /**
     * Not valid for multi-unit buildings.
     */
    public static BuildingUnit findUnitOfBuilding(Building b) throws ReportException2 {
        // Multi-unit buildings are rejected with AppException2 before any query.
        if (b.isMultiUnit())
            throw new AppException2("0306030814pm");

        // An unsaved building gets a blank unit whose building field is -1, with no database
        // access.
        if (b.getId() == -1) {
            BuildingUnit bu = new BuildingUnit();
            bu.setBedroomCount(b.getId());
            return bu;
        }

        Connection conn = DatabaseManager.getConnection();
        try {
            Statement stmt = conn.createStatement();
            // Unlike findActiveUnitOf, this does not filter out deleted units and takes whichever
            // row comes first.
            ResultSet rs = stmt.executeQuery("SELECT * FROM unit WHERE buildingID=" + b.getId());
            rs.next();
            // The first row only supplies the id; the unit is then read again through findById, a
            // second query.
            BuildingUnit bu = BuildingUnitDao.findById(rs.getInt("id"));
            rs.close();
            stmt.close();
            return bu;
        } catch (SQLException e) {
            Logger.logException(e);
            // The SQLException is logged, and callers get a fixed message instead of the driver's.
            throw new ReportException2("Error loading buildingUnit from the database");
        }
    }


     /**
      * Same query and ordering as findUnitsByBuilding, returned as an array; a failure is logged
      * and reported with a fixed message.
      */
     public static BuildingUnit[] findUnitArrayByBuilding(int buildingId) throws ReportException2 {
         Connection conn = DatabaseManager.getConnection();
         try {
             Statement stmt = conn.createStatement();
             ResultSet rs = stmt.executeQuery("SELECT * FROM unit WHERE " + "buildingID" + "=" + buildingId + 
                     " AND " + "isDeleted" + "=0");
             Vector units = new Vector();
             while (rs.next()) {
                 units.add(readUnitPlain(rs));
             }
             rs.close();
             stmt.close();
             Collections.sort(units, new NaturalOrderComparator());
             return (BuildingUnit[])units.toArray(new BuildingUnit[units.size()]);
         } catch (SQLException e) {
             Logger.logException(e);
             throw new ReportException2("Error loading buildingUnits from the database");
         }
     }

     /**
      * Every alias is the column name prefixed with "unit", which is how fillUnit reads it when
      * withPrefix is true.
      */
     public static String selectColumns() {
         return "unit.id AS unitid, unit.unitNumber AS unitunitNumber, unit.description AS unitdescription, unit.classifiedAd AS unitclassifiedAd, unit.buildingID AS unitbuildingID, unit.isDeleted AS unitisDeleted";
     }

}

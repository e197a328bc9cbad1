/*
 * Reads and writes work orders, creating each as a Workorder and handing it out as a
 * ReceiptRecord. Loading goes one of three ways: loadWorkorders passes a condition fragment to the
 * inherited query helper, buildWorkorderQuery builds such fragments from a date range and one
 * field test, and loadWorkordersByQuery runs a complete SELECT. With that last path, join codes
 * decide which joined vendor, tenant, unit or building columns are read from the same row.
 * readWorkorder reads columns by position in the order insertWorkorderRow writes them, so both
 * depend on the table's column order. saveWorkorder skips records whose state is 0 unless they are
 * marked delete, updates stored ones and inserts new ones, optionally recording a suggested
 * accounting entry for each insert.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

public class WorkorderRepository extends DatabaseHelper
{
    public static Vector loadWorkorders(String dateFilter) throws ReportException2
    {
        // The fragment goes to the inherited query helper as is; buildWorkorderQuery passes
        // fragments that are empty or start with "AND".
        ResultSet result = query("workorder", dateFilter);
        Vector records = new Vector();
        try
        {
            while (result.next())
            {
                records.add(readWorkorder(result));
            }
            // Rows are sorted with IdComparator before returning, and the result set is closed in
            // the finally block on both the normal and the error path.
            Collections.sort(records, new IdComparator());

            return records;
        } catch (SQLException e)
        {
            // The SQL error is logged and replaced by a generic message.
            ErrorLogger.logException(e);
            throw new ReportException2("Error loading workorders from the database");
        } finally
        {
            closeResultSetStatement(result);
        }
    }

    /**
     * Load the workorders that have a tenant within the given start and end dates, and also load
     * the associated tenant for each work order from the database.
     */
    public static Vector loadWorkordersByDates(Date start, Date end) throws ReportException2
    {
        // Only work orders with a tenant id other than -1 are selected, and dateRangeAnd adds the
        // date limits. workorder.* comes first, so readWorkorder's positions still hold.
        String sql = "SELECT workorder.*, " +
        TenantDao.getTenantColumnList() +
        " FROM workorder LEFT JOIN tenant ON " +
        "workorder.tenantID=tenant.id" +
        " WHERE " +
        "tenantID" + "<>" + -1 + " " +
        dateRangeAnd(start, end)  ;
            // Join code 1 makes readWorkorderWithJoins read the tenant columns selected above.
            int[] joins = new int[]{1};
            return loadWorkordersByQuery(sql, joins);
    }

    public static Vector loadWorkordersByBuildingDates(int buildingId, Date start, Date end) throws ReportException2 {
    	
    	 // buildingId is placed into the SQL text directly, and work orders whose unit id is -1
    	 // are left out.
    	 String sql =  "SELECT workorder.*, " +
         BuildingUnitDao.selectColumns() +
         " FROM workorder LEFT JOIN unit ON " +
         "workorder.unitID=unit.id" +
         " WHERE " +
         "workorder.buildingID="+buildingId+
         " AND workorder.unitID<>" + -1 + " " +
         dateRangeAnd(start, end);
         // Code 2 reads the unit columns supplied by BuildingUnitDao.selectColumns.
         int[] joins = new int[]{2};
         return loadWorkordersByQuery(sql, joins);
    	
    	
    }
    
    
    public static Vector loadWorkordersByVendorDates(Date start, Date end) throws ReportException2
    {
        String sql = "SELECT workorder.*, " +
        VendorDao.getVendorColumnList() +
        " FROM workorder LEFT JOIN vendor ON " +
        "workorder.vendorID=vendor.id" +
        " WHERE " +
        "vendorID" + "<>" + -1 + " " +
        dateRangeAnd(start, end)  ;
         // Code 0 reads the joined vendor; tenant and unit are then fetched per work order, so 3
         // work orders with units cost 6 extra lookups.
         int[] joins = new int[]{0};
         return withTenantAndUnit(loadWorkordersByQuery(sql, joins));

    }

    /** Attaches each work order's tenant and unit, which the vendor lists show. */
    private static Vector withTenantAndUnit(Vector workorders) throws ReportException2
    {
        for (int i = 0; i < workorders.size(); i++)
        {
            ReceiptRecord workorder = (ReceiptRecord) workorders.elementAt(i);
            // The tenant lookup runs for every work order, including those whose tenant id is -1.
            workorder.setTenant(TenantDao.getTenant(workorder.getTenantId()));
            // A work order need not name a unit (-1), and findById reads the row it asks for.
            if (workorder.getUnitId() > -1)
                workorder.setBuildingUnit(BuildingUnitDao.findById(workorder.getUnitId()));
        }
        return workorders;
    }

    /**
     * Reads each row with the given join codes. Unlike loadWorkorders it does not sort, so callers
     * that need id order sort the result themselves.
     */
    private static Vector loadWorkordersByQuery(String sql, int[] joins) throws ReportException2
    {
        Connection con = DatabaseManager.getConnection();
        java.sql.Statement s;
        ResultSet result;
        Vector v = new Vector();
        try
        {
            s = con.createStatement();
            result = s.executeQuery(sql);

            while (result.next())
            {
                v.add(readWorkorderWithJoins(result, joins));
            }

            result.close();
            s.close();
        } catch (SQLException e)
        {
            // Only the SQL error's message survives.
            throw new ReportException2(e.getMessage());
        }
        return v;
    }

    public static Vector loadWorkordersByBuilding(int buildingId, Date start, Date end) throws ReportException2
    {
        // Matches rows by building id within the dates; no related records are attached, unlike
        // loadWorkordersByVendor.
        String building = "buildingID=" + buildingId;
        return buildWorkorderQuery(start, end, building);
    }

    public static Vector loadWorkordersByVendor(int vendorId, Date start, Date end) throws ReportException2
    {
        // (date between start and end) AND vendorID=vendorId
        String vendor = "vendorID=" + vendorId;
        // Of the by-field date loaders, only this one attaches tenant and unit records.
        return withTenantAndUnit(buildWorkorderQuery(start, end, vendor));
    }


    public static Vector loadWorkordersByUnit(int unitId, Date start, Date end) throws ReportException2
    {
        // (date between start and end) AND unitID=unitId
        String unit = "unitID=" + unitId;
        return buildWorkorderQuery(start, end, unit);
    }

    public static Vector loadWorkordersByTenant(int nameId, Date start, Date end) throws ReportException2
    {
        // (date between start and end) AND tenantID=nameId
        String name = "tenantID=" + nameId;
        return buildWorkorderQuery(start, end, name);
    }

    public static Vector loadWorkordersByBuildingDateRange(Date start, Date end) throws ReportException2
    {

        // Code 3 reads the building columns supplied by BuildingRepository.getFullColumns; work
        // orders whose building id is -1 are excluded.
        String sql = "SELECT workorder.*, " +
        BuildingRepository.getFullColumns() +
        " FROM workorder LEFT JOIN building ON " +
        "workorder.buildingID=building.id" +
        " WHERE workorder.buildingID<>" + -1 + " " +
        dateRangeAnd(start, end) ;

        int[] joins = new int[]{3};
        return loadWorkordersByQuery(sql, joins);
    }

    public static Vector loadWorkordersByDateRange(Date start, Date end) throws ReportException2
    {
        // An empty field means only the date conditions apply.
        return buildWorkorderQuery(start, end, "");
    }


    public static Vector loadWorkordersByStatus(String filter, String status) throws ReportException2
    {


        String date = presetDateFilter(filter);
        // "All" adds no status test; any other name becomes a status number through
        // DateRangeOptions.indexOfRange.
        String state = "All".equals(status) ? "" : "AND status=" + DateRangeOptions.indexOfRange(status);
        String filterField = date + state;
        // A fragment starting with WHERE is rewritten to start with AND and the rest is kept, so
        // "WHERE x=1" becomes "AND  x=1" with two spaces, matching the AND-prefixed fragments that
        // loadWorkorders receives elsewhere.
        String query = filterField.startsWith("WHERE") ? "AND " + filterField.substring("WHERE".length()) : filterField;

        Vector recs = loadWorkorders(query);
        Collections.sort(recs, new IdComparator());
        return recs;
    }


    public static Vector buildWorkorderQuery(Date start, Date end, String field) throws ReportException2
    {
        // Dates before DateUtil's minimum count as absent. With start S and end E the fragment is
        // "AND date>='S' AND date<='E'", with only S it is "AND date>='S' ", and with neither it
        // is empty.
        StringBuffer sb = new StringBuffer();

        if (!DateUtil.isBeforeMinDate(start) || !DateUtil.isBeforeMinDate(end))
        {
            sb.append("AND ");
        }
        if (!DateUtil.isBeforeMinDate(start))
        {
            sb.append("date>='" + DateUtil.toSqlDate(start) + "' ");
        }
        // The joining AND is added only when both ends of the range are present.
        if (!DateUtil.isBeforeMinDate(start) && !DateUtil.isBeforeMinDate(end))
        {
            sb.append("AND ");
        }
        if (!DateUtil.isBeforeMinDate(end))
        {
            sb.append("date<='" + DateUtil.toSqlDate(end) + "'");
        }
        if (StringUtil.isBlank(field))//get all work orders
        {
            return loadWorkorders(sb.toString());
        } else//get all work orders matching the given field
        {
            // The field test brings its own AND, e.g. "AND vendorID=3" when no dates are given.
            return loadWorkorders(sb.toString() + "AND " + field);
        }

    }

    public static ReceiptRecord[] loadWorkordersByVendorId(int id) throws ReportException2
    {
        // The four by-id loaders share queryWorkordersByField and return only rows whose isDeleted
        // is 0, sorted by id.
        return queryWorkordersByField("vendorID", id);
    }

    public static ReceiptRecord[] loadWorkordersByTenantId(int id) throws ReportException2
    {
        return queryWorkordersByField("tenantID", id);
    }

    public static ReceiptRecord[] loadWorkordersByBuildingId(int id) throws ReportException2
    {
        return queryWorkordersByField("buildingID", id);
    }

    public static ReceiptRecord[] loadWorkordersByUnitId(int id) throws ReportException2
    {
        return queryWorkordersByField("unitID", id);
    }

    private static ReceiptRecord[] queryWorkordersByField(String field, int id) throws ReportException2
    {

        Connection con = DatabaseManager.getConnection();
        java.sql.Statement s;
        ResultSet result;
        // field is concatenated as a column name, so it must be one of the fixed names the by-id
        // loaders pass.
        String q = "SELECT * FROM workorder" +
                " WHERE " + field + "=" + id + " AND " + "isDeleted" + "=0";
        try
        {
            s = con.createStatement();
            result = s.executeQuery(q);
            Vector v = new Vector();
            while (result.next())
            {
                // Each matching id is loaded again through loadWorkorder, one extra query per row,
                // while this result set stays open.
                v.add(WorkorderRepository.loadWorkorder(result.getInt("id")));
            }
            result.close();
            s.close();
            Collections.sort(v, new IdComparator());
	        // The array is a Workorder[], which holds because readWorkorder creates every record
	        // as a Workorder.
	        return (ReceiptRecord[]) v.toArray(new Workorder[v.size()]) ;
        } catch (SQLException e)
        {
            ErrorLogger.logException(e);
            throw new ReportException2("Error loading workorders from the database");
        }
    }

    public static void unusedWorkorderHook(ReceiptRecord wo)
    {
    }

    public static boolean saveWorkorders(Vector workorders) throws ReportException2
    {
        // Saves in list order; an exception stops the loop, leaving earlier work orders saved and
        // later ones not.
        for (int i = 0; i < workorders.size(); i++)
        {
            saveWorkorder((ReceiptRecord) workorders.elementAt(i));
        }
        return true;
    }

    public static Vector loadWorkordersByLandlord(int id) throws ReportException2//load workorders for the specific landlord
    {
        // An id of -1 returns an empty list without a query.
        if (id == -1)
            return new Vector();

        // Only workorder columns are selected, so an empty join list is passed and readWorkorder's
        // positions apply.
        String sql = "SELECT workorder.* from workorder LEFT JOIN landlordBuilding" +
        " ON workorder.buildingID=landlordBuilding.buildingID" +
        " where landlordBuilding.landlordID="+id;
        Vector v = loadWorkordersByQuery(sql, new int[]{});
        Collections.sort(v, new IdComparator());
        return v;
    }

    public static boolean saveWorkorder(ReceiptRecord workorder) throws ReportException2
    {
        // Skip excess work and possible exceptions
        if (workorder.getState2() == 0 && !"delete".equals(workorder.getStatus()))
        {
            return true;
        }

        boolean success;

        // An id above -1 means a stored row to update; otherwise the record is inserted under a
        // new id.
        if (workorder.getId() > -1)
        {
            success = updateWorkorder(workorder);
        }
        else
        {
            insertWorkorder(workorder);
            // The suggested accounting entry is written only on insert, after the row exists, and
            // only when the setting check passes.
            if(Settings.getBooleanOrTrue("Workorder.create.suggestedAccountingEntry"))
            {
                createAccountingEntry(workorder);
            }
            // The insert's result is not checked; an insert failure surfaces as ReportException2
            // instead.
            success = true;
            
        }

        return success;
    }

    private static void createAccountingEntry(ReceiptRecord workorder) throws ReportException2 {
        IndexRange entry = toAccountingEntry(workorder);
        SuggestedAccountEntryDao.save(entry);
    }

    private static IndexRange toAccountingEntry(ReceiptRecord workorder) {
        IndexRange entry = new IndexRange();
        // The suggested entry's start index comes from the work order's source id and its amount
        // from the cost string; ids of -1 are copied unchanged.
        entry.setStartIndex(workorder.getSourceId());
        entry.setDescription(workorder.getDescription());
        entry.setCategoryId(workorder.getCategoryId());
        entry.setAmount(workorder.getCost());
        entry.setComment(workorder.getComment());
        entry.setTenantId(workorder.getTenantId());
        entry.setBuildingId(workorder.getBuildingId());
        entry.setUnitId(workorder.getUnitId());
        entry.setVendorId(workorder.getVendorId());
        return entry;
    }

    private static boolean updateWorkorder(ReceiptRecord workorder) throws ReportException2
    {
        Connection con = DatabaseManager.getConnection();
        try
        {
            // isDeleted is written as false on every update, so updating a row also clears its
            // isDeleted flag.
            PreparedStatement prep = con.prepareStatement("UPDATE workorder" +
                " SET date=?, description=?, " +
                "status=?, cost=?, comment=?, categoryID=?, paymentDueDate=?, tenantID=?, " +
                 "vendorID=?, buildingID=?, unitID=?,isDeleted=?," + "priority" +"=? " +
                 "WHERE id= ?");
        
            prep.setDate  (1, workorder.getSqlDate());
            prep.setString(2, workorder.getDescription());
            prep.setInt   (3, workorder.getStatusId());
            prep.setString(4, workorder.getCost());
            prep.setString(5, workorder.getComment());
            prep.setInt   (6, workorder.getCategoryId());
            prep.setDate  (7, workorder.getPaymentDueDate());
            prep.setInt   (8, workorder.getTenantId());
            prep.setInt   (9, workorder.getVendorId());
            prep.setInt   (10, workorder.getBuildingId());
            prep.setInt   (11, workorder.getUnitId());
            prep.setBoolean   (12, false);
            prep.setInt(13,workorder.getPriority());
            prep.setInt   (14, workorder.getId());

            // executeUpdate returns the number of rows changed, so success means the row was
            // found and updated.
            boolean success = prep.executeUpdate() > 0;
            prep.close();
            return success;
        } catch (SQLException e)
        {
            throw new ReportException2(e.getMessage());
        }
    }

    private static boolean insertWorkorder(ReceiptRecord workorder) throws ReportException2
    {

        // The id comes from IdGenerator.nextId before the row is written.
        return insertWorkorderRow(workorder, IdGenerator.nextId());
    }

    private static boolean insertWorkorderRow(ReceiptRecord workorder, int index) throws ReportException2
    {
        Connection con = DatabaseManager.getConnection();
        try
        {
            // Positional VALUES: id, date, description, status, cost, comment, category, payment
            // due date, tenant, vendor, building, unit, isDeleted, priority, which is the order
            // readWorkorder reads.
            PreparedStatement prep = con.prepareStatement("INSERT INTO workorder" +
                    " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            prep.setInt   (1, index);
	        prep.setDate(2, workorder.getSqlDate());
            prep.setString(3, workorder.getDescription());
            prep.setInt   (4, workorder.getStatusId());
            prep.setString(5, workorder.getCost());
            prep.setString(6, workorder.getComment());
            prep.setInt   (7, workorder.getCategoryId());
            prep.setDate  (8, workorder.getPaymentDueDate());
            prep.setInt   (9, workorder.getTenantId());
            prep.setInt   (10, workorder.getVendorId());
            prep.setInt   (11, workorder.getBuildingId());
            prep.setInt   (12, workorder.getUnitId());
            prep.setBoolean   (13, false);
            prep.setInt(14,workorder.getPriority());

            boolean status = prep.executeUpdate() > 0;
            prep.close();
            // The id is set on the record only once the insert has succeeded.
            workorder.setId(index);
            return status;
        } catch (SQLException e)
        {
            throw new ReportException2(e.getMessage());
        }
    }
    
    public static boolean deleteWorkorder(int id) throws ReportException2
    {
    	return deleteById(id,"workorder");
    }

    public static ReceiptRecord loadWorkorder(int id) throws ReportException2
    {
        Connection con = DatabaseManager.getConnection();
        java.sql.Statement s;
        ResultSet result;
        ReceiptRecord workorder;
        try
        {
            s = con.createStatement();
            result = s.executeQuery("SELECT * FROM workorder WHERE id=" + id);
            // The result of next() is not checked, so the id must exist.
            result.next();
            workorder = readWorkorder(result);
            result.close();
            s.close();
            return workorder;
        } catch(SQLException ex)
        {
        	ErrorLogger.logException(ex);
            throw new ReportException2(ex.getMessage());
        }
    }

    private static ReceiptRecord readWorkorder(ResultSet result) throws SQLException
    {
        ReceiptRecord w = new Workorder();
        // Columns are read by position in the order insertWorkorderRow writes them. This also
        // holds for the joined queries, because workorder.* comes first there.
        int i = 1;
        w.setId(DateUtil.getIntOrMinusOne(result, i++));
        w.setDate(result.getDate(i++));
        w.setDescription(DateUtil.getStringOrEmpty(result, i++));
        w.setStatusId(result.getInt(i++));
        w.setCost(DateUtil.getStringOrEmpty(result, i++));
        w.setComment(DateUtil.getStringOrEmpty(result, i++));
        w.setCategoryId(DateUtil.getIntOrMinusOne(result, i++));
        w.setPaymentDueDate(result.getDate(i++));
        w.setTenantId(DateUtil.getIntOrMinusOne(result, i++));
        w.setVendorId(DateUtil.getIntOrMinusOne(result, i++));
        w.setBuildingId(DateUtil.getIntOrMinusOne(result, i++));
        w.setUnitId(DateUtil.getIntOrMinusOne(result, i++));
        // skip the isDeleted column
        i++;
        w.setPriority(result.getInt(i++));
        return w;
    }

    // join codes: 0 vendor, 1 tenant, 2 unit, 3 building
    private static ReceiptRecord readWorkorderWithJoins(ResultSet result, int[] joins) throws SQLException
    {
        ReceiptRecord workorder = readWorkorder(result);
        // Each code is checked on its own, so several can be combined, and each reader expects its
        // columns to be present in the SELECT.
        if (containsValue(joins, 0))
        {
        	workorder.setVendor(VendorDao.readPrefixedVendor(result));
        }
        if (containsValue(joins, 1))
        {
        	workorder.setTenant(TenantDao.mapPrefixedTenant(result));
        }
        if (containsValue(joins, 2))
        {
        	workorder.setBuildingUnit(BuildingUnitDao.readUnitPrefixed(result));
        }
        if (containsValue(joins, 3))
        {
        	workorder.setBuilding(BuildingRepository.readBuilding(result));
        }
        return workorder;
    }
}

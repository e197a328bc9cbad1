/*
 * Reads, saves and deletes tenants' vehicle rows over JDBC, mapping each row into a LineItem whose
 * six segment fields carry make, model, year, color, license and comment. save uses the item's
 * state, id and status to decide whether to skip, update, delete or insert. A new row gets its id
 * from IdGenerator, and that id is written back to the item. SQL errors are rethrown as
 * ReportException2.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class VehicleDao extends SimpleTableView {

    /**
     * Drains the result set and sorts the items with TenantComparator3. The finally block closes
     * the result set on success and on error.
     */
    private static LineItem[] readVehicles(ResultSet rs)
            throws ReportException2 {
        Vector vehicles = new Vector();
        try {
            while(rs.next()) {
                vehicles.add( mapVehicle(rs));
            }
            Collections.sort(vehicles, new TenantComparator3());
            // An empty result gives an empty array, not null.
            return (LineItem[])vehicles.toArray(new LineItem[vehicles.size()]);
        } catch (SQLException e) {
            Logger.logThrowable(e);
            throw new ReportException2("Error loading vehicles from the database");
        } finally {
            close(rs);
        }
    }

    public static LineItem[] getVehiclesByTenant(int id) throws
            ReportException2 {
        Connection conn = DatabaseManager.addAccountingReports();
        try {
            Statement stmt = conn.createStatement();
            // The int id is concatenated into the SQL. Because of the join with tenant, nothing is
            // returned unless a tenant row with that id exists.
            ResultSet rs = stmt.executeQuery(
                    "SELECT vehicle.* FROM vehicle, tenant WHERE vehicle.tenantID=" +
                    id + " AND tenant.id=" + id);
            LineItem[] vehicles = readVehicles(rs);
            rs.close();
            stmt.close();
            return vehicles;
        } catch (SQLException ex) {
            throw new ReportException2(ex.getMessage());
        }
    }

    public static boolean save(LineItem vehicle) throws ReportException2 {
        // State 0 with any status other than delete means there is nothing to write, and that is
        // reported as success.
        if (vehicle.getState2() == 0 &&
                !"delete".equals(vehicle.getStatus())) {
            return true;
        }
        // Ids above -1 are treated as stored rows. An id of -1 or less goes to insert.
        if (vehicle.getId() > -1) {
            return update(vehicle);
        }
        return insert(vehicle);
    }

    private static boolean update(LineItem vehicle) throws ReportException2 {
        // A stored item marked delete is removed instead of updated.
        if ("delete".equals(vehicle.getStatus())) {
            return deleteById(vehicle.getId());
        }
        Connection conn = DatabaseManager.addAccountingReports();
        try {
            // Placeholders 1 to 6 take segments one to six, 7 takes the tenant id and 8 takes the
            // row id.
            String sql =
                    "UPDATE vehicle SET make=?, model=?, kyear=?, color=?, license=?," +
                    " comment=?, tenantID=?  WHERE id= ?";
            PreparedStatement preparedStatement = conn.prepareStatement(sql);
            preparedStatement.setString(1, vehicle.getSegmentOne());
            preparedStatement.setString(2, vehicle.getSegmentTwo());
            preparedStatement.setString(3, vehicle.getSegmentThree());
            preparedStatement.setString(4, vehicle.getSegmentFour());
            preparedStatement.setString(5, vehicle.getSegmentFive());
            preparedStatement.setString(6, vehicle.getSegmentSix());
            preparedStatement.setInt(7, vehicle.getTenantId());
            preparedStatement.setInt(8, vehicle.getId());
            // executeUpdate returns the number of rows changed, so this method returns true when
            // it succeeds.
            boolean success = preparedStatement.executeUpdate() > 0;
            preparedStatement.close();
            return success;
        } catch (SQLException ex) {
            throw new ReportException2(ex.getMessage());
        }
    }

    private static boolean insert(LineItem vehicle) throws ReportException2 {
        // The next id is drawn before the status is checked, so an id is used up even for a
        // delete-marked item that inserts nothing.
        return insert(vehicle, IdGenerator.nextId());
    }

    private static boolean insert(LineItem vehicle, int id) throws
            ReportException2 {
        // A new item already marked delete has no row to remove, so it counts as success.
        if ("delete".equals(vehicle.getStatus())) {
            return true;
        }
        Connection conn = DatabaseManager.addAccountingReports();
        try {
            // This insert has no column list, so the eight values must follow the vehicle table's
            // column order: id, the six segments, then the tenant id.
            String sql = "INSERT INTO vehicle VALUES(?,?,?,?,?,?,?,?)";
            PreparedStatement preparedStatement = conn.prepareStatement(sql);
            preparedStatement.setInt(1, id);
            preparedStatement.setString(2, vehicle.getSegmentOne());
            preparedStatement.setString(3, vehicle.getSegmentTwo());
            preparedStatement.setString(4, vehicle.getSegmentThree());
            preparedStatement.setString(5, vehicle.getSegmentFour());
            preparedStatement.setString(6, vehicle.getSegmentFive());
            preparedStatement.setString(7, vehicle.getSegmentSix());
            preparedStatement.setInt(8, vehicle.getTenantId());
            boolean success = preparedStatement.executeUpdate() > 0;
            preparedStatement.close();
            // The new id is written to the item whenever executeUpdate returns without throwing,
            // whatever row count it reports.
            vehicle.setId(id );
            return success;
        } catch (SQLException ex) {
            throw new ReportException2(ex.getMessage());
        }
    }

    public static boolean deleteById(int id) throws ReportException2 {
        return deleteRecord(id, "vehicle");
    }

    public static void deleteByTenant(int id) throws ReportException2 {
        // Loads the tenant's vehicles first, then deletes each one by id, one statement per
        // vehicle.
        LineItem[] vehicles = getVehiclesByTenant(id);
        for (int i = 0; i < vehicles.length; i++) {
            deleteById(vehicles[i].getId());
        }
    }

    private static LineItem mapVehicle(ResultSet rs) throws SQLException {
        LineItem vehicle = new LineItem();
        // Columns map to segments by name: make to one, model to two, kyear to three, color to
        // four, license to five, comment to six.
        vehicle.setId(rs.getInt("id"));
        vehicle.setSegmentOne(DateUtil.getStringOrEmpty(rs, "make"));
        vehicle.setSegmentTwo(DateUtil.getStringOrEmpty(rs, "model"));
        vehicle.setSegmentThree(DateUtil.getStringOrEmpty(rs, "kyear"));
        vehicle.setSegmentFour(DateUtil.getStringOrEmpty(rs, "color"));
        vehicle.setSegmentFive(DateUtil.getStringOrEmpty(rs, "license"));
        vehicle.setTenantId(rs.getInt("tenantID"));
        vehicle.setSegmentSix(DateUtil.getStringOrEmpty(rs, "comment"));
        return vehicle;
    }
}

/*
 * Reads and writes occupant rows. findByTenant runs a query, and readAll turns each row into a
 * PersonName through readOccupant and sorts the results with KeyComparator2. save uses the
 * object's state and status to choose between skipping, updating, deleting and inserting;
 * insertNew takes a fresh id from IdGenerator. deleteByTenant loads a tenant's occupants and
 * deletes each one by id.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class OccupantDao extends SimpleTableView {

	/**
	 * The result set is closed in finally on every path, and SQL errors are logged and rethrown as
	 * ReportException2 with a fixed message.
	 */
	private static PersonName[] readAll(ResultSet rs) throws ReportException2 {
		Vector collected = new Vector();

		PersonName o;
		try {
			while (rs.next()) {
				o = readOccupant(rs);
				collected.add(o);
			}
			Collections.sort(collected, new KeyComparator2());
			PersonName[] ret = new PersonName[collected.size()];
			ret = (PersonName[]) collected.toArray(ret);
			return ret;
		} catch (SQLException e) {
			Logger.logException(e);
			throw new ReportException2("Error loading occupants from the database");
		} finally {
			closeResultSet(rs);
		}
	}

	public static PersonName[] findByTenant(int tenantId) throws ReportException2 {
		Connection con = ConnectionManager.getConnection();
		try {
			Statement stmt = con.createStatement();
			// The condition also requires a tenant row with the same id, so occupants of a tenant
			// with no tenant row are not returned.
			String sql = "SELECT occupant.* FROM occupant, tenant WHERE occupant.tenantID=" + tenantId + " AND tenant.id=" + tenantId;
			ResultSet rs = stmt.executeQuery(sql);
			PersonName[] ret = OccupantDao.readAll(rs);
			rs.close();
			stmt.close();
			return ret;
		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}

	public static boolean save(PersonName o) throws ReportException2 {
		// An object with state 0 and no delete status counts as unchanged, and it is reported as
		// saved without touching the database.
		if (o.getState2() == 0 && !"delete".equals(o.getStatus())) {
			return true;
		}
		// An id above -1 means an existing row. A delete on an existing row also goes through
		// update, which deletes the row instead of updating it.
		if (o.getId() > -1) {
			return update(o);
		} else {
			return insertNew(o);
		}
	}

	private static boolean update(PersonName o) throws ReportException2 {
		if ("delete".equals(o.getStatus())) {
			return deleteOccupants(o.getId());
		}
		Connection con = ConnectionManager.getConnection();
		try {
			// The age column stores middleName, relation stores suffix and comments stores title,
			// the same mapping readOccupant and insert use, so values round-trip.
			PreparedStatement ps = con.prepareStatement("UPDATE occupant SET firstName=?, lastName=?, age=?, relation=?, comments=?, tenantID=? WHERE id= ?");
			ps.setString(1, o.getFirstName());
			ps.setString(2, o.getLastName());
			ps.setString(3, o.getMiddleName());
			ps.setString(4, o.getSuffix());
			ps.setString(5, o.getTitle());
			ps.setInt(6, o.getTenantId());
			ps.setInt(7, o.getId());
			// The update succeeds when at least one row was changed.
			boolean success = ps.executeUpdate() > 0;
			ps.close();
			return success;
		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}

	private static boolean insertNew(PersonName o) throws ReportException2 {
		int id = IdGenerator.nextId();
		return insert(o, id);
	}

	private static boolean insert(PersonName model, int id) throws ReportException2 {
		// A new object marked for deletion is never written and counts as success, and no id is
		// assigned to it.
		if ("delete".equals(model.getStatus())) {
			return true;
		}
		Connection con = ConnectionManager.getConnection();
		try {
			// The insert depends on the table's column order: id, then the five text fields, then
			// tenantID.
			PreparedStatement ps = con.prepareStatement("INSERT INTO Occupant VALUES(?,?,?,?,?,?,?)");
			ps.setInt(1, id);
			ps.setString(2, model.getFirstName());
			ps.setString(3, model.getLastName());
			ps.setString(4, model.getMiddleName());
			ps.setString(5, model.getSuffix());
			ps.setString(6, model.getTitle());
			ps.setInt(7, model.getTenantId());
			boolean success = ps.executeUpdate() > 0;
			ps.close();
			// The new id is set on the object only after the insert runs, so a later save of the
			// same object updates the row instead of inserting another.
			model.setId(id);
			return success;
		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}

	public static boolean deleteOccupants(int id) throws ReportException2 {
		return deleteById(id, "occupant");
	}

	public static void deleteByTenant(int tenantId) throws ReportException2 {
		PersonName[] deleteList = OccupantDao.findByTenant(tenantId);
		for (int i = 0; i < deleteList.length; i++) {
			deleteOccupants(deleteList[i].getId());
		}
	}

	private static PersonName readOccupant(ResultSet rs) throws SQLException {
		PersonName collected = new PersonName();
		collected.setId(rs.getInt("id"));
		collected.setFirstName(DateUtil.getStringOrEmpty(rs, "firstName"));
		collected.setLastName(DateUtil.getStringOrEmpty(rs, "lastName"));
		collected.setMiddleName(DateUtil.getStringOrEmpty(rs, "age"));
		collected.setSuffix(DateUtil.getStringOrEmpty(rs, "relation"));
		collected.setTitle(DateUtil.getStringOrEmpty(rs, "comments"));
		collected.setTenantId(rs.getInt("tenantID"));
		return collected;
	}

}

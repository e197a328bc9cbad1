/*
 * Reads and writes appliance rows, carrying each one in a FormData whose generic fields hold the
 * appliance columns. saveAppliance skips unchanged records and routes the rest by id to
 * updateAppliance or insertAppliance. loadAppliances with mapRow does the reverse mapping, and
 * deleteForUnit loads a unit's rows and deletes them one by one. SQLExceptions from queries and
 * updates are rethrown as ReportException2 carrying only their message.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class ApplianceDao extends DatabaseHelper {

	public static Vector loadAppliances(int unitId) throws ReportException2 {
		Connection connection = DatabaseManager.getConnection();
		ResultSet rs = null;
		Statement statement = null;
		Vector appliances = new Vector();
		try {
			statement = connection.createStatement();
			String query = "SELECT * FROM appliance WHERE unitID=" + unitId;
			rs = statement.executeQuery(query);
			while (rs.next()) {
				appliances.add(mapRow(rs));
			}
			Collections.sort(appliances, new KeyComparator());
			return appliances;
		}

		catch (SQLException e) {
			Logger.logException(e);
			throw new ReportException2(e.getMessage());
		} finally {
			// The result set and the statement are closed here.
			closeResultSet(rs);
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					Logger.logException(e);
				}
			}
		}
	}

	public static boolean saveAppliance(FormData w) throws ReportException2 {
		// State 0 marks an unchanged record, so unless it is flagged "delete" nothing is written
		// and the call reports success.
		if (w.getState2() == 0  && !"delete".equals(w.getStatus()) )
			return true;
		// An id above -1 means an existing row: id 12 is updated, while -1 gets a fresh id and is
		// inserted.
		if (w.getId() > -1)
			return updateAppliance(w);
		return insertAppliance(w);
	}

	private static boolean updateAppliance(FormData appliance) throws ReportException2 {
		// A stored record flagged "delete" is removed by its id instead of being updated.
		if ("delete".equals(appliance.getStatus()))
			return deleteRecord(appliance.getId());
		Connection conn = DatabaseManager.getConnection();
		try {
			PreparedStatement stat = conn
					.prepareStatement("UPDATE appliance SET type=?, make=?, model=?, kyear=?, cost=?, comments=?, unitID=? "
							+ " WHERE id= ?");

			// FormData fields map to columns: title to type, firstName to make, lastName to model,
			// email to kyear, phone to cost, notes to comments and rowId to unitID; the insert and
			// mapRow use the same mapping, so all three must change together.
			stat.setString(1, appliance.getTitle());
			stat.setString(2, appliance.getFirstName());
			stat.setString(3, appliance.getLastName());
			stat.setString(4, appliance.getEmail());
			stat.setString(5, appliance.getPhone());
			stat.setString(6, appliance.getNotes());
			stat.setInt(7, appliance.getRowId());
			stat.setInt(8, appliance.getId());
			boolean rv = stat.executeUpdate() > 0;
			stat.close();
			return rv;
		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}

	private static boolean insertAppliance(FormData appliance) throws ReportException2 {
		int id = IdGenerator.nextId();
		return insertWithUnitId(appliance, id);
	}

	private static boolean insertWithUnitId(FormData appliance, int id) throws ReportException2 {
		// A record that was never stored but is already flagged "delete" has nothing to remove, so
		// it reports success without touching the database.
		if ("delete".equals(appliance.getStatus()))
			return true;
		Connection conn = DatabaseManager.getConnection();
		try {
			// VALUES is positional, so these eight parameters must follow the table's column
			// order.
			PreparedStatement stat = conn
					.prepareCall("INSERT INTO appliance VALUES(?,?,?,?,?,?,?,?)");
			stat.setInt(1, id);
			stat.setString(2, appliance.getTitle());
			stat.setString(3, appliance.getFirstName());
			stat.setString(4, appliance.getLastName());
			stat.setString(5, appliance.getEmail());
			stat.setString(6, appliance.getPhone());
			stat.setString(7, appliance.getNotes());
			stat.setInt(8, appliance.getRowId());

			boolean rv = stat.executeUpdate() > 0;
			stat.close();
			// The new id is given to the record only after the insert succeeds; on an SQLException
			// the record keeps its old id.
			appliance.setId(id);
			return rv;
		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}

	public static boolean deleteRecord(int id) throws ReportException2 {
		return deleteRecord(id, "appliance");
	}

	public static void deleteForUnit(int buildingUnitId) throws ReportException2 {
		Vector appliances = loadAppliances(buildingUnitId);
		for (int i = 0; i < appliances.size(); i++) {
			FormData appliance = (FormData) appliances.elementAt(i);
			deleteRecord(appliance.getId());
		}		
	}

	private static FormData mapRow(ResultSet rs) throws SQLException {
		FormData data = new FormData();
		data.setId(rs.getInt("id"));
		data.setTitle(DateUtil.getStringOrEmpty(rs, "type"));
		data.setFirstName(DateUtil.getStringOrEmpty(rs, "make"));
		data.setLastName(DateUtil.getStringOrEmpty(rs, "model"));
		data.setEmail(DateUtil.getStringOrEmpty(rs, "kyear"));
		data.setPhone(DateUtil.getStringOrEmpty(rs, "cost"));
		data.setNotes(DateUtil.getStringOrEmpty(rs, "comments"));
		data.setRowId(rs.getInt("unitID"));		
		return data;
	}

}

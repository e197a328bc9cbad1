/*
 * Finds units that have no active tenant and returns them as ReportParameter rows, for all
 * buildings, for one landlord or for one building. Each public method builds its SQL and a
 * RowComparator. queryUnits then runs the query, maps every row with mapVacantUnit, sorts the
 * results and returns them as an array.
 */
package unnamed;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class VacantUnitRepository extends DatabaseHelper {
	public static ReportParameter[] getVacantUnitsByLandlord(int landlordid) {
		// The tenant join matches only rows with status 0, so tenant.status IS NULL keeps units
		// with no such tenant. A unit whose only tenant has status 1 still counts as vacant, while
		// a unit with a status-0 tenant does not. The landlordBuilding join limits the result to
		// the given landlord's buildings.
		String query = "SELECT building.*, unit.unitNumber FROM unit LEFT JOIN tenant ON (unit.id=tenant.unitID AND tenant.status=0) LEFT JOIN building ON unit.buildingID=building.id LEFT JOIN landlordBuilding ON building.id=landlordBuilding.buildingID WHERE unit.isDeleted=0 AND " + "tenant.status is NULL" + " AND landlordBuilding.landlordID=" + landlordid;
		Comparator comparator = new RowComparator(2);
		return queryUnits(query, comparator);
	}

	public static ReportParameter[] getVacantUnitsByBuilding(int buildingId) {
		String query = "SELECT building.*, unit.unitNumber FROM unit LEFT JOIN tenant ON (unit.id=tenant.unitID AND tenant.status=0) LEFT JOIN building ON unit.buildingID=building.id WHERE unit.isDeleted=0 AND " + "tenant.status is NULL" + " AND building.id" + " = " + buildingId;
		Comparator comparator = new RowComparator(1);
		return queryUnits(query, comparator);
	}

	public static ReportParameter[] getAllVacantUnits() {
		String query = "SELECT building.*, unit.unitNumber FROM unit LEFT JOIN tenant ON (unit.id=tenant.unitID AND tenant.status=0) LEFT JOIN building ON unit.buildingID=building.id WHERE unit.isDeleted=0 AND " + "tenant.status is NULL";
		Comparator comparator = new RowComparator(2);
		return queryUnits(query, comparator);
	}

	public static ReportParameter[] queryUnits(String query, Comparator comparator) {
		try {
			Connection connection = ConnectionManager.getConnection();
			ResultSet rows = null;
			try {
				rows = connection.createStatement().executeQuery(query);
				Vector collected = new Vector();
				while (rows.next()) collected.add(mapVacantUnit(rows));
				Collections.sort(collected, comparator);
				return (ReportParameter[]) collected.toArray(new ReportParameter[collected.size()]);
			} catch (SQLException sqlexception) {
				throw new DatabaseException(sqlexception.getMessage());
			} finally {
				// Closes the result set both on success and after an SQL failure.
				closeResultSetStatement(rows);
			}
		} catch (Throwable thrown) {
			// Rethrows any failure unchanged without a throws clause, including the
			// DatabaseException above, so callers can receive checked exceptions they did not
			// declare.
			throw sneakyThrow(thrown);
		}
	}

	private static ReportParameter mapVacantUnit(ResultSet resultset) throws SQLException {
		// Building columns land in differently named fields: address goes to type, unitNumber to
		// value, city to format, state to unit, country to label and zip to description.
		ReportParameter reportparameter = new ReportParameter();
		reportparameter.setName(DateUtil.getStringOrEmpty(resultset, "name"));
		reportparameter.setType(DateUtil.getStringOrEmpty(resultset, "address"));
		reportparameter.setValue(DateUtil.getStringOrEmpty(resultset, "unitNumber"));
		reportparameter.setFormat(DateUtil.getStringOrEmpty(resultset, "city"));
		reportparameter.setUnit(DateUtil.getStringOrEmpty(resultset, "state"));
		reportparameter.setLabel(DateUtil.getStringOrEmpty(resultset, "country"));
		reportparameter.setDescription(DateUtil.getStringOrEmpty(resultset, "zip"));
		return reportparameter;
	}

	/** 不声明受检异常地重新抛出 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

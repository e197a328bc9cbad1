/*
 * Loads and saves scheduled accounting entries over JDBC. loadEntries joins each entry with its
 * category, maps rows through mapEntry with the category read, and sorts them with
 * EntryComparator. getEntry reads one row by id without the join, so its entry has no category
 * set. save rejects an entry with no start date or one before DateUtil's minimum. It then updates
 * an existing id, deletes it when the status is "delete", or inserts a new entry under a freshly
 * generated id. SQL errors surface as DatabaseException.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class ScheduledAccountEntryDao extends DatabaseHelper {

	public ScheduledAccountEntryDao() {
	}

	public static ScheduledAccountEntry[] getAllEntries() throws DatabaseException {
		Vector v = loadEntries();
		// Copies loadEntries' result into an array, keeping the sorted order.
		return (ScheduledAccountEntry[]) v.toArray(new ScheduledAccountEntry[v.size()]);
	}

	public static Vector loadEntries() throws DatabaseException {
		// The select list adds CategoryDao's columns so readJoined can build the category from the
		// same row. The LEFT JOIN keeps entries that have no matching category.
		ResultSet rs = executeQuery2("SELECT scheduledAccountEntry.*, " + CategoryDao.getSelectColumns() + " FROM scheduledAccountEntry LEFT JOIN category ON scheduledAccountEntry.categoryID=category.id");
		Vector v = new Vector();
		try {
			while (rs.next()) {
				ScheduledAccountEntry note = readEntry(rs);
				v.addElement(note);
			}
			Collections.sort(v, new EntryComparator());
		} catch (SQLException e) {
			Logger.logException(e);
			throw new DatabaseException("Error loading to scheduled accounting entries from the database");
		} finally {
			// Runs whether mapping succeeds or throws, so the result set and its statement are
			// always released.
			closeResultSetStatement(rs);
		}
		return v;
	}

	public static boolean save(ScheduledAccountEntry note) throws DatabaseException {
		// The null check comes first, so isBeforeMinDate is never given null.
		if (note.getStartDateSql() == null || DateUtil.isBeforeMinDate(note.getStartDateSql())) {
			throw new DatabaseException("Error Code: 2705090517pm - Scheduled Accounting Entry Start Date is empty");
		} else {
			// An id above -1 means the entry already has a row.
			if (note.getId() > -1) {
				return update(note);
			}
			return insert(note);
		}
	}

	private static boolean update(ScheduledAccountEntry note) throws DatabaseException {
		// An entry marked "delete" has its row removed instead of updated.
		if ("delete".equals(note.getStatus())) {
			return delete(note.getId());
		}
		Connection conn = DatabaseManager.getConnection();
		try {
			PreparedStatement stmt = conn.prepareStatement(
					"UPDATE scheduledAccountEntry SET " +
					"date=?, description=?, categoryID=?," +
					"amount=?,tenantID=?,buildingID=?," +
					"unitID=?,vendorID=?,comment=?," +
					"frequency=?,startDate=?,lastSuggestedDate=?," +
					"accountID=?,advanceNotice=?,paymentTypeID=?" +
					" WHERE id= ?");

			// The entry's date goes through DateUtil.toSqlDate, while the start and end dates are
			// already SQL dates.
			stmt.setDate(1, DateUtil.toSqlDate(note.getDate()));
			stmt.setString(2, note.getDescription());
			stmt.setInt(3, note.getCategoryId());
			stmt.setString(4, note.getAmount());
			stmt.setInt(5, note.getTenantId());
			stmt.setInt(6, note.getBuildingId());
			stmt.setInt(7, note.getUnitId());
			stmt.setInt(8, note.getVendorId());
			stmt.setString(9, note.getComment());
			stmt.setString(10, note.getNotes());
			stmt.setDate(11, note.getStartDateSql());
			stmt.setDate(12, note.getEndDateSql());
			stmt.setInt(13, note.getAccountId());
			stmt.setInt(14, note.getFrequency());
			stmt.setInt(15, note.getPaymentTypeId());
			stmt.setInt(16, note.getId());

			// executeUpdate returns the number of rows changed, so a successful update yields
			// true.
			boolean result = stmt.executeUpdate() > 0;
			stmt.close();
			return result;
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		}
	}

	private static boolean insert(ScheduledAccountEntry note) throws DatabaseException {
		// The id is generated before the insert, and setId runs only after executeUpdate succeeds.
		int id = IdGenerator.nextScheduledEntryId();
		return insertWithId(note, id);
	}

	private static boolean insertWithId(ScheduledAccountEntry note, int id) throws DatabaseException {
		// A new entry that is already marked "delete" reports success without being written.
		if ("delete".equals(note.getStatus())) {
			return true;
		}
		Connection conn = DatabaseManager.getConnection();
		try {
			// The sixteen positional values must match the table's column order, with the id
			// first.
			PreparedStatement stmt = conn.prepareStatement(
					"INSERT INTO scheduledAccountEntry VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

			stmt.setInt(1, id);
			stmt.setDate(2, DateUtil.toSqlDate(note.getDate()));
			stmt.setString(3, note.getDescription());
			stmt.setInt(4, note.getCategoryId());
			stmt.setString(5, note.getAmount());

			stmt.setInt(6, note.getTenantId());
			stmt.setInt(7, note.getBuildingId());
			stmt.setInt(8, note.getUnitId());
			stmt.setInt(9, note.getVendorId());
			stmt.setString(10, note.getComment());

			stmt.setString(11, note.getNotes());
			stmt.setDate(12, note.getStartDateSql());
			stmt.setDate(13, note.getEndDateSql());
			stmt.setInt(14, note.getAccountId());
			stmt.setInt(15, note.getFrequency());
			stmt.setInt(16, note.getPaymentTypeId());

			boolean result = stmt.executeUpdate() > 0;
			stmt.close();
			note.setId(id);
			return result;
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		}
	}

	public static boolean delete(int id) throws DatabaseException {
		return deleteRecord(id, "scheduledAccountEntry");
	}

	public static ScheduledAccountEntry getEntry(int id) throws DatabaseException {
		Connection conn = DatabaseManager.getConnection();
		try {
			Statement stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery("SELECT * FROM scheduledAccountEntry WHERE id=" + id);
			rs.next();
			// prefetch is false because this query carries no category columns for readJoined.
			ScheduledAccountEntry note = mapEntry(rs, false);
			rs.close();
			stmt.close();
			return note;
		} catch (SQLException e) {
			Logger.logException(e);
			throw new DatabaseException(e.getMessage());
		}
	}

	private static ScheduledAccountEntry readEntry(ResultSet rs) throws SQLException {
		return mapEntry(rs, true);
	}

	private static ScheduledAccountEntry mapEntry(ResultSet rs, boolean prefetch) throws SQLException {
		ScheduledAccountEntry entry = new ScheduledAccountEntry();

		entry.setId(rs.getInt("id"));
		entry.setDate(rs.getDate("date"));
		entry.setDescription(DateUtil.getStringOrEmpty(rs, "description"));
		entry.setCategoryId(rs.getInt("categoryID"));
		entry.setAmount(DateUtil.getStringOrEmpty(rs, "amount"));
		entry.setTenantId(rs.getInt("tenantID"));
		entry.setAccountId(rs.getInt("accountID"));
		entry.setBuildingId(rs.getInt("buildingID"));
		entry.setUnitId(rs.getInt("unitID"));
		entry.setVendorId(rs.getInt("vendorID"));
		entry.setComment(DateUtil.getStringOrEmpty(rs, "comment"));
		entry.setNotes2(DateUtil.getStringOrEmpty(rs, "frequency"));
		entry.setStartDate(rs.getDate("startDate"));
		entry.setEndDate(rs.getDate("lastSuggestedDate"));
		entry.setFrequency(rs.getInt("advanceNotice"));
		entry.setPaymentTypeId(rs.getInt("paymentTypeID"));

		// Only rows from loadEntries' joined query carry the category columns.
		if (prefetch) {
			entry.setCategory(CategoryDao.readJoined(rs));
		}
		return entry;
	}
}

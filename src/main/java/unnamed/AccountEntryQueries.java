/*
 * Runs the account-entry report queries. Each public method builds a SELECT over accountEntry by
 * string concatenation, with LEFT JOINs to category, unit, tenant and building, and sometimes
 * landlordbuilding or account, plus an optional id filter. Every query keeps only rows whose date
 * equals DateUtil.getMinDate() and whose paymentDueDate is earlier than now, both written as
 * quoted SQL date literals. Rows become PaymentEntry objects through fillEntry and one of the read
 * helpers, which add only the related objects whose columns that query selected. queryWithColumns
 * is the shared runner: readEntryWithExtras tests its int code array to decide which extras to
 * read, and every runner sorts the result with EntryComparator.
 */
package unnamed;

import com.drarara.data.BuildingUnit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

/**
 * Queries for account entries
 */
public class AccountEntryQueries extends AccountEntryQuery {
	/**
	 * Filters by categoryID and also selects tenant.phoneNumber under the alias tenantphoneNumber.
	 * It is the only query here that passes code 5.
	 */
	public static Vector findByCategory(int id) throws ReportException2 {
		String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
				+ TenantDao.getTenantNameColumns() + ", tenant."
				+ "phoneNumber" + " AS tenant" + "phoneNumber" + ", "
				+ BuildingRepository.getShortColumns() + " FROM accountEntry"
				+ " LEFT JOIN category ON accountEntry.categoryID=category.id"
				+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
				+ " LEFT JOIN tenant ON accountEntry.tenantID=tenant.id"
				+ " LEFT JOIN building ON accountEntry.buildingID=building.id" + " WHERE categoryID="
				+ id + " AND accountentry.date='" + DateUtil.toSqlDate(DateUtil.getMinDate())
				+ "' AND accountentry.paymentDueDate<'" + DateUtil.toSqlDate(DateUtils.now()) + "'";

		// Codes 5, 2 and 3 make readEntryWithExtras read the tenant through mapTenantSummary(rs,
		// true), the unit number and the building; code 1 matches none of its branches.
		return queryWithColumns(sql, new int[]{5, 2, 1, 3});
	}

	/**
	 * Same joins and filters as findByCategory without the phone column; queryEntries2 reads the
	 * tenant summary, unit and building.
	 */
	public static Vector findByCategoryWithTenant(int id) throws ReportException2 {
		String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
				+ TenantDao.getTenantNameColumns() + ", "
				+ BuildingRepository.getShortColumns() + " FROM accountEntry"
				+ " LEFT JOIN category ON accountEntry.categoryID=category.id"
				+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
				+ " LEFT JOIN tenant ON accountEntry.tenantID=tenant.id"
				+ " LEFT JOIN building ON accountEntry.buildingID=building.id" + " WHERE categoryID="
				+ id + " AND accountentry.date='" + DateUtil.toSqlDate(DateUtil.getMinDate())
				+ "' AND accountentry.paymentDueDate<'" + DateUtil.toSqlDate(DateUtils.now()) + "'";

		return queryEntries2(sql);
	}

	/**
	 * The SQL text is the same as findAllWithBuilding, with no id filter, so every entry that
	 * passes the two date tests comes back.
	 */
	public static Vector selectColumns() throws ReportException2 {
		String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
				+ TenantDao.getTenantNameColumns() + ", "
				+ BuildingRepository.getShortColumns() + " FROM accountEntry"
				+ " LEFT JOIN category ON accountEntry.categoryID=category.id"
				+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
				+ " LEFT JOIN tenant ON accountEntry.tenantID=tenant.id"
				+ " LEFT JOIN building ON accountEntry.buildingID=building.id" + " WHERE accountentry.date='"
				+ DateUtil.toSqlDate(DateUtil.getMinDate()) + "' AND accountentry.paymentDueDate<'"
				+ DateUtil.toSqlDate(DateUtils.now()) + "'";
		return queryEntries2(sql);
	}

	/**
	 * Filtering on the left-joined landlordbuilding.landlordID drops entries whose building has no
	 * landlordbuilding row, because those columns are NULL and NULL never equals a number. An
	 * entry appears once for each matching landlordbuilding row.
	 */
	public static Vector findByLandlord2(int landlordID) throws ReportException2 {
		String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
				+ TenantDao.getTenantNameColumns() + ", "
				+ BuildingRepository.getShortColumns() + " FROM accountEntry"
				+ " LEFT JOIN category ON accountEntry.categoryID=category.id"
				+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
				+ " LEFT JOIN tenant ON accountEntry.tenantID=tenant.id"
				+ " LEFT JOIN building ON accountEntry.buildingID=building.id"
				+ " LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordbuilding.buildingID"
				+ " WHERE accountentry.date='" + DateUtil.toSqlDate(DateUtil.getMinDate())
				+ "' AND landlordbuilding.landlordID=" + landlordID + " AND accountentry.paymentDueDate<'"
				+ DateUtil.toSqlDate(DateUtils.now()) + "'";

		return queryWithColumns(sql, new int[]{0, 2, 1, 3});
	}

	/**
	 * Has no building join, so the codes passed to readEntryWithExtras leave out 3 and only the
	 * tenant and unit are read.
	 */
	public static Vector findByBuilding2(int buildingID) throws ReportException2 {
		Connection con = DatabaseManager.addAccountingReports();
		Vector v = new Vector();

		try {
			Statement statement = con.createStatement();

			String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
					+ TenantDao.getTenantNameColumns()
					+ " FROM accountEntry" + " LEFT JOIN category ON accountEntry.categoryID=category.id"
					+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
					+ " LEFT JOIN tenant ON accountEntry.tenantID=tenant.id" + " WHERE accountEntry."
					+ "buildingID" + "=" + buildingID + " AND accountentry.date='"
					+ DateUtil.toSqlDate(DateUtil.getMinDate()) + "' AND accountentry.paymentDueDate<'"
					+ DateUtil.toSqlDate(DateUtils.now()) + "'";

			ResultSet rs = statement.executeQuery(sql);

			while (rs.next()) {
				v.add(readEntryWithExtras(rs, new int[]{1, 2, 0}));
			}

			rs.close();
			statement.close();
			// The SQL has no ORDER BY, so the order the caller sees comes from EntryComparator
			// alone.
			Collections.sort(v, new EntryComparator());
			return v;
		} catch (SQLException e) {
			// Only the SQLException's message is carried into ReportException2.
			throw new ReportException2(e.getMessage());
		}
	}

	/**
	 * Has no tenant join, and readEntry sets no tenant; only unit, building and category are
	 * filled.
	 */
	public static Vector findByTenant2(int tenantID) throws ReportException2 {
		Connection con = DatabaseManager.addAccountingReports();
		Vector v = new Vector();

		try {
			Statement statement = con.createStatement();

			String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
					+ BuildingRepository.getShortColumns()
					+ " FROM accountEntry" + " LEFT JOIN category ON accountEntry.categoryID=category.id"
					+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
					+ " LEFT JOIN building ON accountEntry.buildingID=building.id" + " WHERE " + "tenantID"
					+ "=" + tenantID + " AND accountentry.date='"
					+ DateUtil.toSqlDate(DateUtil.getMinDate()) + "' AND accountentry.paymentDueDate<'"
					+ DateUtil.toSqlDate(DateUtils.now()) + "'";

			ResultSet rs = statement.executeQuery(sql);

			while (rs.next()) {
				v.add(readEntry(rs));
			}

			rs.close();
			statement.close();
			Collections.sort(v, new EntryComparator());
			return v;
		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}

	/**
	 * The only query that selects category, unit, building, tenant and account columns together,
	 * which readEntryWithCategory needs.
	 */
	public static Vector findByAccount(int accountID) throws ReportException2 {
		Connection con = DatabaseManager.addAccountingReports();
		Vector v = new Vector();

		try {
			Statement statement = con.createStatement();

			String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
					+ BuildingRepository.getShortColumns()
					+ ", "+TenantDao.getTenantNameColumns() +", "+AccountDao.getJoinedColumns()+" FROM accountEntry"
					+ " LEFT JOIN category ON accountEntry.categoryID=category.id"
					+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
					+ " LEFT JOIN building ON accountEntry.buildingID=building.id"
					+ " LEFT JOIN tenant ON accountEntry.tenantID=tenant.id"
					+ " LEFT JOIN account ON accountEntry.accountID=account.id"
+ " WHERE " + "accountID" + "=" + accountID + " AND accountentry." + "date"
					+ "='" + DateUtil.toSqlDate(DateUtil.getMinDate()) + "' AND accountentry." + "paymentDueDate"
					+ "<'" + DateUtil.toSqlDate(DateUtils.now()) + "'";

			ResultSet rs = statement.executeQuery(sql);

			while (rs.next()) {
				v.add(readEntryWithCategory(rs));
			}

			rs.close();
			statement.close();
			Collections.sort(v, new EntryComparator());
			return v;
		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}

	/**
	 * Fills the base fields, then the unit number, building and category from the joined columns.
	 */
	private static PaymentEntry readEntry(ResultSet rs) throws SQLException {
		PaymentEntry e = new PaymentEntry();
		fillEntry(e, rs);

		e.setBuildingUnit(new BuildingUnit(DateUtil.getStringOrEmpty(rs, "unitNumber")));
		e.setBuilding(BuildingRepository.readAliasedBuilding(rs));
		e.setCategory(CategoryDao.readJoined(rs));
		// A null category name is replaced with an empty string, so callers always get a non-null
		// name.
		if (e.getCategory().getName() == null) {
			e.getCategory().setName("");
		}
		return e;
	}

	/**
	 * Reads the tenant summary, account, unit, building and category, so the result set must
	 * contain all of their joined columns.
	 */
	private static PaymentEntry readEntryWithCategory(ResultSet rs) throws SQLException {
		PaymentEntry e = new PaymentEntry();
		fillEntry(e, rs);

		e.setBuildingUnit(new BuildingUnit(DateUtil.getStringOrEmpty(rs, "unitNumber")));

		e.setBuilding(BuildingRepository.readAliasedBuilding(rs));
		e.setTenant(TenantDao.mapTenantSummaryRow(rs));
		e.setAccount(AccountDao.readJoinedAccount(rs));
		e.setCategory(CategoryDao.readJoined(rs));
		if (e.getCategory().getName() == null) {
			e.getCategory().setName("");
		}
		return e;
	}

	/**
	 * Base reader for readEntryWithExtras. It sets only the entry's own columns and the category,
	 * and leaves unit, tenant, building and account to the caller's codes.
	 */
	private static PaymentEntry readEntryFull(ResultSet rs) throws SQLException {
		PaymentEntry e = new PaymentEntry();
		fillEntry(e, rs);

		e.setCategory(CategoryDao.readJoined(rs));
		if (e.getCategory().getName() == null) {
			e.getCategory().setName("");
		}
		return e;
	}

	/**
	 * The SQL has no id filter. Codes 0, 2 and 3 read the tenant summary row, the unit number and
	 * the building.
	 */
	public static Vector findAllWithBuilding() throws ReportException2 {
		String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
				+ TenantDao.getTenantNameColumns() + ", "
				+ BuildingRepository.getShortColumns() + " FROM accountEntry"
				+ " LEFT JOIN category ON accountEntry.categoryID=category.id"
				+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
				+ " LEFT JOIN tenant ON accountEntry.tenantID=tenant.id"
				+ " LEFT JOIN building ON accountEntry.buildingID=building.id" + " WHERE accountentry."
				+ "date" + "='" + DateUtil.toSqlDate(DateUtil.getMinDate())
				+ "' AND accountentry.paymentDueDate<'" + DateUtil.toSqlDate(DateUtils.now()) + "'";

		return queryWithColumns(sql, new int[]{0, 2, 1, 3});
	}

	/**
	 * SQL and codes are identical to findAllWithBuilding.
	 */
	public static Vector findAllWithTenant() throws ReportException2 {
		String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
				+ TenantDao.getTenantNameColumns() + ", "
				+ BuildingRepository.getShortColumns() + " FROM accountEntry"
				+ " LEFT JOIN category ON accountEntry.categoryID=category.id"
				+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
				+ " LEFT JOIN tenant ON accountEntry.tenantID=tenant.id"
				+ " LEFT JOIN building ON accountEntry.buildingID=building.id" + " WHERE accountentry."
				+ "date" + "='" + DateUtil.toSqlDate(DateUtil.getMinDate())
				+ "' AND accountentry.paymentDueDate<'" + DateUtil.toSqlDate(DateUtils.now()) + "'";

		return queryWithColumns(sql, new int[]{0, 2, 1, 3});
	}

	/**
	 * Adds the account join and code 4, so readEntryWithExtras also reads the joined account.
	 */
	public static Vector findAllWithAccount() throws ReportException2 {
		String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
				+ TenantDao.getTenantNameColumns() + ", "
				+ BuildingRepository.getShortColumns() + ", "+AccountDao.getJoinedColumns()+" FROM accountEntry"
				+ " LEFT JOIN category ON accountEntry.categoryID=category.id"
				+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
				+ " LEFT JOIN tenant ON accountEntry.tenantID=tenant.id"
				+ " LEFT JOIN building ON accountEntry.buildingID=building.id"
				+ " LEFT JOIN account ON accountEntry.accountID=account.id"
				+ " WHERE accountentry."
				+ "date" + "='" + DateUtil.toSqlDate(DateUtil.getMinDate()) + "' AND accountentry."+"paymentDueDate"
				+ "<'" + DateUtil.toSqlDate(DateUtils.now()) + "'";

		return queryWithColumns(sql, new int[]{0, 2, 1, 3, 4});
	}

	/**
	 * Runner for SQL built by the caller. Codes 1, 2, 0 and 3 read the tenant summary, unit and
	 * building, so the SQL must select the columns those readers use.
	 */
	public static Vector queryEntries2(String sql) throws ReportException2 {
		return queryWithColumns(sql, new int[]{1, 2, 0, 3});
	}

	/**
	 * Each row is read with the same code array. An empty result set yields an empty Vector.
	 */
	private static Vector queryWithColumns(String sql, int[] order) throws ReportException2 {
		Connection con = DatabaseManager.addAccountingReports();
		Vector v = new Vector();

		try {
			Statement statement = con.createStatement();
			ResultSet rs = statement.executeQuery(sql);
			while (rs.next()) {
				v.add(readEntryWithExtras(rs, order));
			}

			rs.close();
			statement.close();
			Collections.sort(v, new EntryComparator());
			return v;
		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}

	/**
	 * The branches below run in this fixed order, whatever order the array lists its codes in. If
	 * both 0 and 5 are present, the tenant read for 5 replaces the one read for 0. Codes other
	 * than 0, 2, 3, 4 and 5 add nothing.
	 */
	private static PaymentEntry readEntryWithExtras(ResultSet rs, int[] order) throws SQLException {
		PaymentEntry pe = readEntryFull(rs);
		if (containsValue(order, 0)) {
			pe.setTenant(TenantDao.mapTenantSummaryRow(rs));
		}
		if (containsValue(order, 5)) {
			pe.setTenant(TenantDao.mapTenantSummary(rs, true));
		}
		if (containsValue(order, 2)) {
			pe.setBuildingUnit(new BuildingUnit(DateUtil.getStringOrEmpty(rs, "unitNumber")));
		}
		if (containsValue(order, 3)) {
			pe.setBuilding(BuildingRepository.readAliasedBuilding(rs));
		}
		if (containsValue(order, 4)) {
			pe.setAccount(AccountDao.readJoinedAccount(rs));
		}
		return pe;
	}

	/**
	 * SQL and codes are identical to findAllWithBuilding.
	 */
	public static Vector findAllWithUnit() throws ReportException2 {
		String sql = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() + ", unit.unitnumber, "
				+ TenantDao.getTenantNameColumns() + ", "
				+ BuildingRepository.getShortColumns() + " FROM accountEntry"
				+ " LEFT JOIN category ON accountEntry.categoryID=category.id"
				+ " LEFT JOIN unit ON accountEntry.unitID=unit.id"
				+ " LEFT JOIN tenant ON accountEntry.tenantID=tenant.id"
				+ " LEFT JOIN building ON accountEntry.buildingID=building.id" + " WHERE accountentry."
				+ "date" + "='" + DateUtil.toSqlDate(DateUtil.getMinDate())
				+ "' AND accountentry.paymentDueDate<'" + DateUtil.toSqlDate(DateUtils.now()) + "'";

		return queryWithColumns(sql, new int[]{0, 2, 1, 3});
	}
}

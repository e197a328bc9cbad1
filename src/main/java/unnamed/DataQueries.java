/*
 * Loads and stores ledger entries from the accountEntry table, each mapped onto a PaymentEntry.
 * Most finders build a SELECT as text by joining ids, a category type of 0 or 1 and a date
 * fragment from the inherited range helpers. They join category and, where needed, building, unit,
 * tenant, account or landlordbuilding, then pass the text to one of the runner methods further
 * down. The runners take a connection from ConnectionManager and map each row with fillEntry or a
 * positional reader, attaching any joined parts. Where a runner or caller then sorts with a
 * comparator, that comparator decides the order and an SQL ORDER BY only settles ties, because
 * Collections.sort is stable. Writes go through save, which picks update, insert or delete from
 * the entry's modified flag, action and id, and -1 marks an absent id throughout.
 */
package unnamed;

import com.drarara.data.BuildingUnit;
import com.drarara.data.accountdata.Category;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

/**
 * All members are static and the class keeps no fields of its own. Each method here that opens a
 * connection gets it from ConnectionManager and turns an SQLException into a DatabaseException
 * that carries only the message.
 */
public class DataQueries extends DatabaseHelper {

	/**
	 * Builds the WHERE part from three optional filters, joining each non-blank one with AND, and
	 * returns an array sorted by EntryComparator. Example: with a blank date filter, type "Income"
	 * and a category of id 4, the clause becomes "WHERE category.type=1 AND
	 * accountEntry.categoryID=4".
	 */
	public static PaymentEntry[] findEntries(String date, String type, Category category) throws DatabaseException {
		String dateStr = presetDateFilter(date);
		String categoryStr = FilterOptions.ALL_CATEGORY.equals(category) ? "": "accountEntry.categoryID=" + category.getId() +"";
		// "All entries" means no type condition and "Expense" means type 0. Any other string, null
		// included, means type 1.
		String typeStr = "All entries".equals(type) ? "" : "category.type=" + ("Expense".equals(type)?0:1);
		String whereClause = "";
		if (!StringUtil.isEmpty(categoryStr)
				|| !StringUtil.isEmpty(typeStr)
				|| !StringUtil.isEmpty(dateStr)) {
			whereClause = dateStr;
			if (!StringUtil.isEmpty(typeStr)) {
				whereClause += StringUtil.isEmpty(whereClause)?typeStr : " AND " + typeStr;
			}

			if (!StringUtil.isEmpty(categoryStr)) {
				whereClause += StringUtil.isEmpty(whereClause) ? categoryStr : " AND " + categoryStr;
			}
			// The date filter may already start with its own WHERE keyword, so the keyword is
			// added only when the combined text lacks it. When the filter does start with WHERE,
			// the type and category parts follow it after " AND ".
			if (!whereClause.startsWith("WHERE") && !StringUtil.isEmpty(whereClause)) {
				whereClause = "WHERE " + whereClause;
			}
		}

		// The six entry columns come first and the category columns start at position 7.
		// queryEntries reads exactly this layout by index, so adding or reordering columns in
		// either list shifts the indexes it uses.
		String stmt = "SELECT " + selectColumns() + ", " + CategoryDao.getSelectColumns() +
					"" +
				" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.ID " +
				"" + 
				whereClause;
		Vector ledgerEntries = queryEntries(stmt);
		Collections.sort(ledgerEntries, new EntryComparator()); 
		// queryEntries returns a raw Vector, so its PaymentEntry elements are copied into a typed
		// array of the same size.
		return (PaymentEntry[])ledgerEntries.toArray(new PaymentEntry[ledgerEntries.size()]);
	}

	/**
	 * The order here is fixed: id, date, description, amount, paymentDueDate, paymentDue.
	 * queryEntries reads these by position 1 to 6, not by name.
	 */
	private static String selectColumns() {
		return "accountEntry.id, accountEntry.date, accountEntry.description, " +
			"accountEntry.amount, accountEntry.paymentDueDate, " +
			"accountEntry.paymentDue";
	}

	/**
	 * Reads each row by column position, to match selectColumns followed by the category columns.
	 * The counter goes back to 1 for every row. Failures are logged and then rethrown as
	 * DatabaseException.
	 */
	private static Vector queryEntries(String stmt) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		Vector ledger = new Vector();
		try {
			PreparedStatement ps = conn.prepareStatement(stmt);
			ResultSet rs = ps.executeQuery();
			int column = 1;
			while (rs.next()) {
				column = 1;
				PaymentEntry ledgerEntry = new PaymentEntry();
				// A null id becomes -1, the same marker save uses to choose insert over update.
				ledgerEntry.setId(rs.getInt(column++));
				if (rs.wasNull()) {
					ledgerEntry.setId(-1);
				}
				// The category id is taken out of sequence from position 7, the first category
				// column. The counter therefore still reaches 4 for amount, then 5 for
				// paymentDueDate and 6 for paymentDue.
				ledgerEntry.setDate(rs.getDate(column++));
				ledgerEntry.setDescription(DateUtil.getStringOrEmpty(rs, column++));
				// the category columns follow the six entry columns
				ledgerEntry.setCategoryId(rs.getInt(7));
				if (rs.wasNull()) {
					ledgerEntry.setCategoryId(-1);
				}
				ledgerEntry.setAmount(DateUtil.getStringOrEmpty(rs, column++));
				ledgerEntry.setPaymentDueDate(rs.getDate(column++));
				ledgerEntry.setPaymentDue(DateUtil.getStringOrEmpty(rs, column++));

				// The Category is built from the text at position 8, and its type comes from
				// position 10. A null type falls back to 0, the value findEntries uses for
				// "Expense".
				Category category = new Category(DateUtil.getStringOrEmpty(rs, 8));
				category.setType(rs.getInt(10));
				if (rs.wasNull()) {
					category.setType(0);
				}
				ledgerEntry.setCategory(category);
				ledger.add(ledgerEntry);
			}
			rs.close();
			ps.close();
		} catch (SQLException se) {
			Logger.log(se);
			throw new DatabaseException(se.getMessage());
		}
		return ledger;
	}

	/**
	 * Passes null for both dates, so the range condition is whatever dateRangeAnd yields for null
	 * bounds. The rows come from the positional full read, sorted by EntryComparator.
	 */
	public static Vector findByLandlord(int i) throws DatabaseException {
		return findLandlordEntriesSorted(i, null, null);
	}

	/**
	 * The plain by-column finders pass a blank extra condition, so they match on the id alone with
	 * no date range. queryStatement returns their rows sorted by EntryComparator.
	 */
	public static Vector findByVendor(int id) throws DatabaseException {
		return queryByColumnId("vendorID", id);
	}

	public static Vector findByTenant(int id) throws DatabaseException {
		return queryByColumnId("tenantID", id);
	}

	public static Vector findByBuilding(int id) throws DatabaseException {
		return queryByColumnId("buildingID", id);
	}

	public static Vector findByUnit(int id) throws DatabaseException {
		return queryByColumnId("unitID", id);
	}

	/**
	 * The range fragment is appended straight after the categoryID condition, and the rows come
	 * back sorted by EntryComparator.
	 */
	public static Vector findByCategoryInRange(int id, Date from, Date to)
			throws DatabaseException {
		return queryByColumn("categoryID", id, dateRangeAnd(from, to));
	}

	public static Vector findByCategoryAndTenant(int categoryId, int tenantId, Date from, Date to)
			throws DatabaseException {
		// The range fragment follows the last condition after one space. When it is not blank, it
		// must start with its own AND for the statement to parse.
		String stmt = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() +
				" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id WHERE accountEntry.categoryID=" +
				categoryId + " AND accountEntry.tenantID=" + tenantId + " " + dateRangeAnd(from, to); 
		return queryStatement(stmt);
	}

	public static Vector findByCategoryAndLandlord(int categoryId, int landlordId, Date from, Date to)
			throws DatabaseException {
		// An entry reaches a landlord only through its building: it passes when its building has a
		// landlordbuilding row for this landlord. It is returned once for each such matching row.
		String stmt = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns() +
				" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id " +
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID " +
				"WHERE accountEntry.categoryID=" +
				categoryId + " AND landlordBuilding.landlordID=" + landlordId + " " + dateRangeAnd(from, to); 
		return queryStatement(stmt);
	}

	public static Vector findInRange(Date from, Date to)
			throws DatabaseException {
		return findInRangeWithClause(from, to, "");
	}

	/**
	 * dateRange output goes directly after the join, and no WHERE is added here. The clause, for
	 * example an ORDER BY, follows after a space, but queryWithCondition sorts by EntryComparator,
	 * so such an ORDER BY only settles ties.
	 */
	public static Vector findInRangeWithClause(Date from, Date to, String clause) throws DatabaseException {
		return queryWithCondition(dateRange(from, to), clause);
	}

	public static Vector findExpensesByName(Date from, Date to) throws DatabaseException {
		// Type 0 is the value findEntries maps from "Expense". The database orders by category
		// name, but queryStatement re-sorts by EntryComparator, so the name order survives only
		// among entries the comparator treats as equal.
		String where = "WHERE category.type=" + 0 + " " + dateRangeAnd(from, to);

		String columns = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns();
		String stmt = columns + " FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id " + where + " ORDER BY category.name ASC"; 
		return queryStatement(stmt);
	}

	public static Vector findAllByName(Date from, Date to) throws DatabaseException {
		// The whole WHERE part comes from dateRangeWhere. Again, the ORDER BY only breaks ties
		// after queryStatement's sort.
		String where = dateRangeWhere(from, to);
		String stmt = "SELECT accountEntry.*, " + CategoryDao.getSelectColumns();
		stmt += " FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id " + where + " ORDER BY category.name ASC";
		return queryStatement(stmt);
	}

	/**
	 * queryWithColumns does not sort, so the SQL order (category name, then date) is the order
	 * returned. Flag 3 attaches the joined category.
	 */
	public static Vector findExpensesByUnit(int unitId, Date from, Date to) throws DatabaseException {
		String condition = "accountEntry.unitID=" + unitId + " " + dateRangeAnd(from,to);
		String stmt = "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id WHERE category.type="
				+ 0 + " AND " + condition + " ORDER BY category.NAME ASC, accountEntry.date ASC"; 
		return queryWithColumns(stmt, new int[]{3});
	}

	public static Vector findIncomeByUnit(int unitId, Date from, Date to) throws DatabaseException {
		String condition = "accountEntry.unitID=" + unitId + " " + dateRangeAnd(from,to);
		String stmt = "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id WHERE category.type="
				+ 1 + " AND " + condition + " ORDER BY category.NAME ASC, accountEntry.date ASC"; 
		return queryWithColumns(stmt, new int[]{3});
	}

	/**
	 * Flag 1 builds a unit from the selected unitNumber and the entry's unitID, and flag 3
	 * attaches the category. Nothing re-sorts, so the SQL date order stands.
	 */
	public static Vector findExpensesByBuilding(int buildingId, Date from, Date to) throws DatabaseException {
		String condition = "accountEntry.buildingID=" + buildingId + " AND category.type="+0+" " + dateRangeAnd(from,to);

		String stmt = "SELECT accountEntry.*, unit.unitNumber, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id LEFT JOIN unit ON accountEntry.unitID=unit.id WHERE " + condition + " ORDER BY accountEntry.date ASC"; 
		return queryWithColumns(stmt, new int[]{1, 3});
	}

	/**
	 * Uses the same landlord-through-building join as the other landlord queries, limited to type
	 * 1. The EntryComparator sort after queryWithColumns decides the final order.
	 */
	public static Vector findIncomeByLandlordSorted(int landlordId, Date from,
			Date to) throws DatabaseException {
		String condition = "landlordBuilding.landlordID=" + landlordId + " AND category.type="+1+" " + dateRangeAnd(from,to);
		String stmt = "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID WHERE " + condition; 
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{3});
		Collections.sort(ledgerEntries, new EntryComparator());
		return ledgerEntries;
	}


	/**
	 * Type 0 counterpart of findIncomeByLandlordSorted, with the same join and the same
	 * EntryComparator sort.
	 */
	public static Vector findExpensesByLandlordSorted(int landlordId, Date from,
			Date to) throws DatabaseException {
		String condition = "landlordBuilding.landlordID=" + landlordId + " AND category.type="+0+" " + dateRangeAnd(from,to);
		String stmt = "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID WHERE " + condition; 
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{3});
		Collections.sort(ledgerEntries, new EntryComparator());
		return ledgerEntries;
	}

	/**
	 * Both of these go through findByLandlordTypeCompared with EntryComparator. Their rows
	 * therefore also carry the building and the landlordbuilding percentage.
	 */
	public static Vector findIncomeForLandlord(int landlordId, Date from,
			Date to) throws DatabaseException {
		return findByLandlordType(landlordId, from, to, 1);
	}

	public static Vector findExpenseForLandlord(int landlordId, Date from,
			Date to) throws DatabaseException {
		return findByLandlordType(landlordId, from, to, 0);
	}

	/**
	 * Matches vendorID and appends the date range; the rows return sorted by EntryComparator from
	 * queryStatement.
	 */
	public static Vector findByVendorInRange(int vendorId, Date from,
			Date to) throws DatabaseException {
		return queryByColumnInRange("vendorID", vendorId, from, to);
	}


	/**
	 * The wrappers from here to findByLandlordSorted differ only in comparator and type. The
	 * untyped ones read through findLandlordEntriesDirect and the typed ones through
	 * findByLandlordTypeCompared, and each sorts with the comparator it passes along.
	 */
	public static Vector findByLandlordWithComparator(int landlordId, Date from, Date to) throws DatabaseException {
		return findByLandlordCompared(landlordId, from, to, new LedgerEntryComparator());
	}

	public static Vector findByLandlordIncome(int landlordId, Date from, Date to) throws DatabaseException {
		return findByLandlordTypeCompared(landlordId, from, to, new LedgerEntryComparator(), 1);
	}

	public static Vector findByLandlordExpense(int landlordId, Date from, Date to) throws DatabaseException {
		return findByLandlordTypeCompared(landlordId, from, to, new LedgerEntryComparator(), 0);
	}

	public static Vector findByLandlordSortedByCategory(int landlordId, Date from, Date to) throws DatabaseException {
		return findByLandlordCompared(landlordId, from, to, new AccountEntryComparator());
	}

	public static Vector findByLandlordIncomeSorted(int landlordId, Date from, Date to) throws DatabaseException {
		return findByLandlordTypeCompared(landlordId, from, to, new AccountEntryComparator(), 1);
	}

	public static Vector findByLandlordExpenseSorted(int landlordId, Date from, Date to) throws DatabaseException {
		return findByLandlordTypeCompared(landlordId, from, to, new AccountEntryComparator(), 0);
	}

	public static Vector findByLandlordSorted(int landlordId, Date from, Date to) throws DatabaseException {
		return findByLandlordCompared(landlordId, from, to, new EntryComparator());
	}

	/**
	 * Sorts by EntryComparator. The type number goes into the SQL as given, where 0 is what
	 * findEntries uses for "Expense".
	 */
	public static Vector findByLandlordType(int landlordId, Date from,
			Date to, int type) throws DatabaseException {
		return findByLandlordTypeCompared(landlordId, from, to,
				new EntryComparator(), type);
	}

	/**
	 * The ORDER BY on category name, then date, only settles ties after queryStatement's
	 * EntryComparator sort.
	 */
	public static Vector findExpensesByLandlordOrdered(int landlordId, Date from, Date to) throws DatabaseException {
		String stmt = "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID WHERE landlordBuilding.landlordID=" + landlordId +
				" AND category.type="+0+" " + dateRangeAnd(from, to) + " ORDER BY category.NAME ASC, accountEntry.date ASC";
		return queryStatement(stmt);
	}

	/**
	 * No space is put between the landlord id and the range fragment, so a non-blank fragment must
	 * begin with a space of its own. The same holds wherever dateRangeAnd is appended directly
	 * after an id.
	 */
	public static Vector findByLandlordOrdered(int landlordId, Date from, Date to) throws DatabaseException {
		String stmt = "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID WHERE landlordBuilding.landlordID=" + landlordId +
				dateRangeAnd(from, to) + " ORDER BY category.NAME ASC, accountEntry.date ASC";
		return queryStatement(stmt);
	}

	/**
	 * Flags 2 and 3 read the joined building and category, and EntryComparator sets the final
	 * order.
	 */
	public static Vector findIncomeWithBuildingByLandlord(int landlordId, Date from, Date to) throws DatabaseException {
		Vector ledgerEntries = queryWithColumns("SELECT accountEntry.*, " + BuildingRepository.getSelectColumns()+", "+CategoryDao.getSelectColumns()+
				" FROM accountEntry LEFT JOIN building ON accountEntry.buildingID=building.id LEFT JOIN category ON accountEntry.categoryID=category.id " +
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID WHERE landlordBuilding.landlordID=" + landlordId +
				" AND category.type="+1+" " + dateRangeAnd(from, to),
				new int[]{2, 3});
		Collections.sort(ledgerEntries, new EntryComparator());
		return ledgerEntries;
	}

	/**
	 * Income entries in the range, in date order.
	 */
	public static Vector findIncomeByDate(Date from, Date to) throws DatabaseException {
		// findIncomeInRange returns rows in database order, so this sort is what gives the result
		// its order.
		Vector ledgerEntries = findIncomeInRange(from, to);
		Collections.sort(ledgerEntries, new EntryComparator());
		return ledgerEntries;
	}

	/**
	 * All entries in the range with their building and category, in date order.
	 */
	public static Vector findWithBuildingByDate(Date from, Date to) throws DatabaseException {
		// The condition part comes from dateRangeWhere; flags 2 and 3 attach the building and
		// category before the EntryComparator sort.
		Vector ledgerEntries = queryWithColumns("SELECT accountEntry.*, " + BuildingRepository.getSelectColumns() + ", " + CategoryDao.getSelectColumns() +
				" FROM accountEntry LEFT JOIN building ON accountEntry.buildingID=building.id LEFT JOIN category ON accountEntry.categoryID=category.id " +
				dateRangeWhere(from, to),
				new int[]{2, 3});
		Collections.sort(ledgerEntries, new EntryComparator());
		return ledgerEntries;
	}

	/**
	 * All entries of a tenant in the range, with building, unit, category and tenant.
	 */
	public static Vector findTenantEntries(Date from, Date to) throws DatabaseException {
		// The test tenant.ID>-1 is not true when the tenant join finds nothing, because a NULL
		// comparison fails. Only entries with a matching tenant row of id 0 or more are kept.
		// Flags 2, 1, 3 and 5 add building, unit, category and tenant, and flag 5 makes one
		// TenantDao.getTenant call per row.
		String stmt = "SELECT accountEntry.*, "+BuildingRepository.getSelectColumns()+", "+CategoryDao.getSelectColumns()+
				", unit.unitNumber, "+TenantDao.getTenantNameColumns() +
				" FROM accountEntry LEFT JOIN building ON accountEntry.buildingID=building.id LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN unit ON accountEntry.unitID=unit.ID LEFT JOIN tenant ON accountEntry.tenantID=tenant.ID WHERE tenant.ID>-1 "+dateRangeAnd(from, to);
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{2, 1, 3, 5});
		Collections.sort(ledgerEntries, new AccountEntryTenantComparator());
		return ledgerEntries;
	}

	/**
	 * Returns rows in database order; callers such as findIncomeByDate sort them themselves.
	 */
	public static Vector findIncomeInRange(Date from, Date to) throws DatabaseException {
		String stmt = "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id WHERE category.type="
				+ 1 + " " + dateRangeAnd(from, to);
		return queryWithColumns(stmt, new int[]{3});
	}

	/**
	 * landlordbuilding is joined without any test on it, so an entry whose building has several
	 * landlordbuilding rows is returned once per row. AccountEntryComparator2 then sets the order.
	 */
	public static Vector findAccountEntries(Date from, Date to) throws DatabaseException {
		String where  = dateRangeWhere(from,to);

		Vector ledgerEntries = queryWithColumns("SELECT accountEntry.*, " + BuildingRepository.getSelectColumns() +", "+CategoryDao.getSelectColumns()+
				" FROM accountEntry LEFT JOIN building ON accountEntry.buildingID=building.id LEFT JOIN category ON accountEntry.categoryID=category.id " +
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID " + where,
				new int[]{2, 3});
		Collections.sort(ledgerEntries, new AccountEntryComparator2()); 
		return ledgerEntries;	
	}

	/**
	 * The landlord rows already carry category, building and percentage; they are sorted only by
	 * the comparator the caller passes.
	 */
	public static Vector findByLandlordCompared(int id, Date from, Date to, Comparator comparator) throws DatabaseException {
		Vector ledgerEntries = findLandlordEntriesDirect(id, from, to);
		Collections.sort(ledgerEntries, comparator); 
		return ledgerEntries;
	}

	/**
	 * Flag 4 reads the percentage from the matching landlordbuilding row, so each entry holds the
	 * value for this landlord and the entry's building. The type and landlord conditions come
	 * before the range fragment.
	 */
	public static Vector findByLandlordTypeCompared(int landlordId, Date from, Date to, Comparator comparator, int type) throws DatabaseException {
		Vector ledgerEntries = queryWithColumns("SELECT accountEntry.*, " + BuildingRepository.getSelectColumns() +", "+CategoryDao.getSelectColumns() +", landlordBuilding.percentage "+ 
				" FROM accountEntry LEFT JOIN building ON accountEntry.buildingID=building.id LEFT JOIN category ON accountEntry.categoryID=category.id " +
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID WHERE category.type="+type+" AND landlordBuilding.landlordID=" + landlordId + " " +
				dateRangeAnd(from, to), 
				new int[]{2, 3, 4});
		Collections.sort(ledgerEntries, comparator); 
		return ledgerEntries;
	}

	public static Vector findExpenseTenantEntries(Date from, Date to) throws DatabaseException {
		// Reads with the same tenant condition and flags as findTenantEntries, then sorts by
		// AccountEntryTenantComparator.
		String stmt = "SELECT accountEntry.*, " + BuildingRepository.getSelectColumns() +", "+CategoryDao.getSelectColumns()+", unit.unitNumber, "+TenantDao.getTenantNameColumns() + 
				" FROM accountEntry LEFT JOIN building ON accountEntry.buildingID=building.id LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN unit ON accountEntry.unitID=unit.ID LEFT JOIN tenant ON accountEntry.tenantID=tenant.ID WHERE tenant.ID>-1 "+dateRangeAnd(from, to);
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{2, 1, 3, 5});
		Collections.sort(ledgerEntries, new AccountEntryTenantComparator()); 
		return ledgerEntries;
	}

	/**
	 * accountID>-1 keeps only entries whose stored account id is 0 or more. Flags 6 and 3 attach
	 * the joined account and category, and ItemNameComparator sets the order.
	 */
	public static Vector findEntriesWithAccount(Date from, Date to) throws DatabaseException {
		String stmt = "SELECT accountEntry.*, "+AccountDao.getJoinedColumns()+", "+CategoryDao.getSelectColumns()+
				" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN account ON accountEntry.accountID=account.ID WHERE accountEntry.accountID>-1 "+dateRangeAnd(from, to);
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{6, 3});
		Collections.sort(ledgerEntries, new ItemNameComparator());
		return ledgerEntries;
	}

	public static Vector findExpensesWithTenant(Date from, Date to) throws DatabaseException {
		String stmt = "SELECT accountEntry.*, "+BuildingRepository.getSelectColumns()+", "+CategoryDao.getSelectColumns()+
				", unit.unitNumber, "+TenantDao.getTenantNameColumns() +
				" FROM accountEntry LEFT JOIN building ON accountEntry.buildingID=building.id LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN unit ON accountEntry.unitID=unit.ID LEFT JOIN tenant ON accountEntry.tenantID=tenant.ID WHERE category.type="+0+
				" AND tenant.ID>-1 "+dateRangeAnd(from, to);
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{2, 1, 3, 5});
		Collections.sort(ledgerEntries, new AccountEntryTenantComparator());
		return ledgerEntries;
	}

	public static Vector findExpenseAccountEntries(Date from, Date to) throws DatabaseException {
		// The test is on the joined account.ID, so an entry is kept only when an account row with
		// id 0 or more matches it.
		String stmt = "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+", "+AccountDao.getJoinedColumns()+
				" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN account ON accountEntry.accountID=account.ID WHERE category.type="+0+" AND account.ID>-1 "+dateRangeAnd(from, to);
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{6, 3});	
		Collections.sort(ledgerEntries, new ItemNameComparator()); 
		return ledgerEntries;
	}

	public static Vector findIncomeTenantEntries(Date from, Date to) throws DatabaseException {
		// Type 1 tenant entries, using the same joins, flags and comparator as the other tenant
		// queries.
		String stmt = "SELECT accountEntry.*, "+BuildingRepository.getSelectColumns()+", "+CategoryDao.getSelectColumns()+
				", unit.unitNumber, "+TenantDao.getTenantNameColumns() + 
				" FROM accountEntry LEFT JOIN building ON accountEntry.buildingID=building.id LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN unit ON accountEntry.unitID=unit.ID LEFT JOIN tenant ON accountEntry.tenantID=tenant.ID WHERE category.type="+1+
				" AND tenant.ID>-1 "+dateRangeAnd(from, to);
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{2, 1, 3, 5});	
		Collections.sort(ledgerEntries, new AccountEntryTenantComparator()); 
		return ledgerEntries;
	}

	public static Vector findIncomeAccountEntries(Date from, Date to) throws DatabaseException {
		// The joins are listed in a different order from findExpenseAccountEntries, but the
		// selected columns and the flags 6 and 3 are the same.
		String stmt = "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+", "+AccountDao.getJoinedColumns()+
						" FROM accountEntry LEFT JOIN account ON accountEntry.accountID=account.id "+
						"LEFT JOIN category ON accountEntry.categoryID=category.id "+
						"WHERE category.type="+1+" AND account.ID>-1 "+dateRangeAnd(from, to);
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{6, 3});	
		Collections.sort(ledgerEntries, new ItemNameComparator()); 
		return ledgerEntries;
	}

	/**
	 * Uses a plain Statement and passes the result set to closeResultSetStatement in a finally
	 * block, which runs whether reading succeeds or fails. Errors here are rethrown without being
	 * logged.
	 */
	public static Vector findLandlordEntriesDirect(int id, Date from, Date to) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		Vector results = new Vector();
		ResultSet rs = null;
		try {
			Statement statement = conn.createStatement();
			String stmt =  "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+", "+BuildingRepository.getSelectColumns() +", landlordBuilding.percentage "+
					"FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
					"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID LEFT JOIN building ON accountEntry.buildingID=building.ID "+
					"WHERE landlordBuilding.landlordID="+id+dateRangeAnd(from, to);
			rs = statement.executeQuery( stmt);
			while (rs.next()) {
				PaymentEntry entry = readEntryWithPercentage(rs);
				results.add(entry);
			}
			return results;
		} catch (SQLException se) {
			throw new DatabaseException(se.getMessage());
		} finally {
			closeResultSetStatement(rs);
		}
	}

	public static Vector findLandlordEntriesSorted(int id, Date from, Date to) throws DatabaseException {
		// queryFullEntries reads by position, so accountEntry.* must keep the table's
		// sixteen-column order with the category columns right after it. The sort here repeats the
		// one queryFullEntries already applied.
		String condition = "landlordBuilding.landlordID=" + id + dateRangeAnd(from,to);
		Vector ledgerEntries = queryFullEntries("SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+
				" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID WHERE " + condition); 
		Collections.sort(ledgerEntries, new EntryComparator());
		return ledgerEntries;
	}

	/**
	 * Building is joined through landlordBuilding.buildingID, which equals accountEntry.buildingID
	 * for every row that passes the landlord condition. The building read is therefore the entry's
	 * own. Rows get category and building, then are sorted by AccountEntryComparator2.
	 */
	public static Vector findLandlordEntriesWithBuilding(int landlordId, Date from, Date to)
			throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		Vector results = new Vector();
		try {
			Statement statement = conn.createStatement();
			ResultSet rs = statement.executeQuery("SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+", "+BuildingRepository.getSelectColumns() +
					" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id " +
					"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID "+
					"LEFT JOIN building ON building.ID=landlordBuilding.buildingID WHERE landlordBuilding.landlordID=" + landlordId + dateRangeAnd(from, to));
			while (rs.next()) {
				PaymentEntry entry = readEntryWithCategory(rs);
				entry.setBuilding(BuildingRepository.readBuilding(rs));
				results.add(entry);
			}
			rs.close();
			statement.close();
			Collections.sort(results, new AccountEntryComparator2()); 
			return results;
		} catch (SQLException se) {
			throw new DatabaseException(se.getMessage());
		}
	}


	/**
	 * Type 1 landlord entries with building and category, sorted by AccountEntryComparator2; the
	 * type 0 version follows.
	 */
	public static Vector findIncomeWithBuildingSorted(int id, Date from, Date to)
			throws DatabaseException {
		Vector ledgerEntries = queryWithColumns("SELECT accountEntry.*, " + BuildingRepository.getSelectColumns()+", "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN building ON accountEntry.buildingID=building.id LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID " +
				"WHERE category.type="+1+" AND landlordBuilding.landlordID=" + id + " " + dateRangeAnd(from, to), 
				new int[]{2, 3});
		Collections.sort(ledgerEntries, new AccountEntryComparator2()); 
		return ledgerEntries;
	}

	public static Vector findExpenseWithBuildingSorted(int id, Date from, Date to)
			throws DatabaseException {
		Vector ledgerEntries = queryWithColumns("SELECT accountEntry.*, " + BuildingRepository.getSelectColumns()+", "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN building ON accountEntry.buildingID=building.id LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN landlordbuilding ON accountEntry.buildingID=landlordBuilding.buildingID " +
				"WHERE category.type="+0+" AND landlordBuilding.landlordID=" + id + " " + dateRangeAnd(from, to), 
				new int[]{2, 3});
		Collections.sort(ledgerEntries, new AccountEntryComparator2()); 
		return ledgerEntries;
	}


	/**
	 * Adds the date range to a single-column match. The by-vendor, building, tenant, account and
	 * unit range finders all use it.
	 */
	private static Vector queryByColumnInRange(String column, int id, Date from, Date to)
			throws DatabaseException {
		return queryByColumn(column, id, dateRangeAnd(from, to));
	}

	public static Vector findByBuildingInRange(int buildingId, Date from,
			Date to) throws DatabaseException {
		return queryByColumnInRange("buildingID", buildingId, from, to);
	}

	public static Vector findByTenantInRange(int tenantId, Date from, Date to) throws DatabaseException {
		return queryByColumnInRange("tenantID", tenantId, from, to);
	}

	public static Vector findByAccountInRange(int accountId, Date from,
			Date to) throws DatabaseException {
		return queryByColumnInRange("accountID", accountId, from, to);
	}

	/**
	 * The by-tenant and by-account typed finders here return rows in database order, with only the
	 * category attached.
	 */
	public static Vector findIncomeByTenant(int tenantId, Date from, Date to)
			throws DatabaseException {
		String condition = "accountEntry.tenantID=" + tenantId + " AND category.type="+1+" " + dateRangeAnd(from,to);
		return queryWithColumns("SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id WHERE " + condition, new int[]{3}); 
	}

	public static Vector findIncomeByAccount(int accountId, Date from, Date to)
			throws DatabaseException {
		String condition = "accountEntry.accountID=" + accountId + " AND category.type="+1+ " " + dateRangeAnd(from,to);
		return queryWithColumns("SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id WHERE " + condition, new int[]{3}); 
	}

	public static Vector findExpenseByTenant(int tenantId, Date from, Date to)
			throws DatabaseException {
		String condition = "accountEntry.tenantID=" + tenantId + " AND category.type="+0+ " " + dateRangeAnd(from,to);
		return queryWithColumns("SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id WHERE " + condition, new int[]{3}); 
	}

	public static Vector findExpenseByAccount(int accountId, Date from, Date to)
			throws DatabaseException {
		String condition = "accountEntry.accountID=" + accountId + " AND category.type="+0+ " " + dateRangeAnd(from,to);
		return queryWithColumns("SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id WHERE " + condition, new int[]{3}); 
	}

	public static Vector findByUnitInRange(int unitId, Date from, Date to) throws DatabaseException {
		return queryByColumnInRange("unitID", unitId, from, to);
	}

	/**
	 * The order is the SQL date order, since queryWithColumns does not sort. Flag 1 adds the unit
	 * number.
	 */
	public static Vector findIncomeByBuildingSorted(int buildingId, Date from,
			Date to) throws DatabaseException {
		String condition = "accountEntry.buildingID=" + buildingId + 
				" AND category.type="+1+" " + dateRangeAnd(from,to);
		String stmt = "SELECT accountEntry.*, unit.unitNumber, "+CategoryDao.getSelectColumns()+" " +
						"FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
						"LEFT JOIN unit ON accountEntry.unitID=unit.id WHERE " + condition + " ORDER BY accountEntry.date ASC";
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{1, 3});
		return ledgerEntries; 
	}

	/**
	 * Shared runner for the flagged reads. It prepares the text as given, maps every row with
	 * readEntryWithExtras and returns the rows unsorted, so any order comes from the SQL or the
	 * caller.
	 */
	private static Vector queryWithColumns(String stmt, int[] columns) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		Vector results = new Vector();
		try {
			PreparedStatement ps = conn.prepareStatement(stmt);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				results.add(readEntryWithExtras(rs, columns));
			}
			rs.close();
			ps.close();
			return results;
		} catch (SQLException se) {
			throw new DatabaseException(se.getMessage());
		}
	}

	/**
	 * TransactionComparator re-sorts the rows, so the SQL date order only settles its ties.
	 */
	public static Vector findExpenseByBuildingSorted(int buildingId, Date from,
			Date to) throws DatabaseException {
		String condition = "accountEntry.buildingID=" + buildingId  + " " + dateRangeAnd(from,to);
		String stmt = "SELECT accountEntry.*, unit.unitNumber, "+CategoryDao.getSelectColumns()+" " +
				"FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"LEFT JOIN unit ON accountEntry.unitID=unit.id WHERE " + condition + " ORDER BY accountEntry.date ASC";
		Vector ledgerEntries = queryWithColumns(stmt, new int[]{1, 3});
		Collections.sort(ledgerEntries, new TransactionComparator());
		return ledgerEntries;
	}


	/**
	 * The column name goes into the WHERE unqualified. For example, ("unitID", 7, "") gives "...
	 * WHERE unitID=7 ", with any extra text placed after that space.
	 */
	private static Vector queryByColumn(String column, int id, String where)
			throws DatabaseException {
		String stmt =  "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" " +
				"FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
				"WHERE "+column+"=" + id + " " + where;
		return queryStatement(stmt);
	}


	/**
	 * Plain-Statement runner that attaches the category to each row and always sorts by
	 * EntryComparator. Any ORDER BY in a caller's text therefore only breaks ties.
	 */
	private static Vector queryStatement(String stmt) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		Vector results = new Vector();
		Statement statement;
		try {
			statement = conn.createStatement();
			ResultSet rs = statement.executeQuery( stmt);
			while (rs.next()) {
				PaymentEntry ledgerEntry = readEntryWithCategory(rs);
				results.add(ledgerEntry);
			}
			rs.close();
			statement.close();
			Collections.sort(results, new EntryComparator()); 
			return results;
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		}
	}

	/**
	 * Works like queryStatement but maps rows by position with readEntryFull, and logs the error
	 * before rethrowing.
	 */
	private static Vector queryFullEntries(String stmt) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		Vector results = new Vector();
		Statement statement;
		try {
			statement = conn.createStatement();
			ResultSet rs = statement.executeQuery( stmt);
			while (rs.next()) {
				PaymentEntry ledgerEntry = readEntryFull(rs);
				results.add(ledgerEntry);
			}
			rs.close();
			statement.close();
			Collections.sort(results, new EntryComparator()); 
			return results;
		} catch (SQLException e) {
			Logger.log(e);
			throw new DatabaseException(e.getMessage());
		}
	}

	private static Vector queryByColumnId(String column, int id)
			throws DatabaseException {
		return queryByColumn(column, id, "");
	}

	/**
	 * The condition goes right after the join and no WHERE is added, so a non-blank condition must
	 * bring its own. Rows get their category and are sorted by EntryComparator.
	 */
	public static Vector queryWithCondition(String condition, String clause) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		try {
			Vector results = new Vector();
			String stmt = "SELECT accountEntry.*, "+CategoryDao.getSelectColumns()+" " +
					"FROM accountEntry LEFT JOIN category ON accountEntry.categoryID=category.id "+
					condition + " " + clause;
			PreparedStatement ps;
			ps = conn.prepareStatement(stmt);

			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				results.add(readEntryWithCategory(rs));
			}
			rs.close();
			ps.close();
			Collections.sort(results, new EntryComparator()); 
			return results;
		} catch (SQLException se) {
			Logger.log(se);
			throw new DatabaseException(se.getMessage());
		}
	}

	/**
	 * Saves in list order and returns true whatever each save returned. An exception stops the
	 * loop, and earlier entries stay written.
	 */
	public static boolean saveAll(Vector entries) throws DatabaseException {
		for (int i=0; i<entries.size(); i++) {
			save((PaymentEntry)entries.elementAt(i));
		}
		return true;
	}

	public static boolean save(PaymentEntry entry) throws DatabaseException {
		// An unmodified entry is skipped unless it is marked for deletion.
		if (entry.getModified() == 0 && !"delete".equals(entry.getAction())) {
			return true;
		}
		// An id of 0 or more means the row exists, so update handles both changes and deletions.
		// An entry still at -1 goes to insert. Example: a new entry with id -1 and action "delete"
		// gets true back from insertWithId and no row is written.
		if (entry.getId() > -1) {
			return update(entry);
		} else {
			return insert(entry);
		}
	}

	private static boolean update(PaymentEntry entry) throws DatabaseException {
		if ("delete".equals(entry.getAction())) {
			return deleteById(entry.getId());
		}
		Connection conn = ConnectionManager.getConnection();
		try {
			// The sixteen placeholders are bound in the order of this SET list, with the id last.
			// Here accountID comes before paymentType, unlike the table order the INSERT follows.
			PreparedStatement ps = conn.prepareStatement("UPDATE accountEntry SET date=?, description=?, categoryID=?,amount=?,tenantID=?,buildingID=?,unitID=?,vendorID=?,suggestedAccountEntryID=?,comment=?,paymentDue=?,paymentDueDate=?,accountID=?,paymentType=?,paymentTypeID=? WHERE id= ?");
			ps.setDate(1, DateUtil.toSqlDate(entry.getDate()));
			ps.setString(2, entry.getDescription());
			ps.setInt(3, entry.getCategoryId());
			ps.setString(4, entry.getAmount());
			ps.setInt(5, entry.getTenantId());
			ps.setInt(6, entry.getBuildingId());
			ps.setInt(7, entry.getUnitId());
			ps.setInt(8, entry.getVendorId());
			ps.setInt(9, entry.getSuggestedAccountEntryId());
			ps.setString(10, entry.getComment());
			ps.setString(11, entry.getPaymentDue());
			ps.setDate(12, DateUtil.toSqlDate(entry.getPaymentDueDate()));
			ps.setInt(13, entry.getAccountId());
			// paymentType always gets a fixed blank value; the type itself travels in
			// paymentTypeID.
			ps.setString(14, "");
			ps.setInt(15, entry.getPaymentTypeId());
			ps.setInt(16, entry.getId());
			// executeUpdate returns the number of rows changed, so this method returns true when
			// the update succeeds.
			boolean result = ps.executeUpdate() > 0;
			ps.close();
			return result;
		} catch (SQLException se) {
			Logger.logSevere(se);
			throw new DatabaseException(se.getMessage());
		}
	}

	private static boolean insert(PaymentEntry entry) throws DatabaseException {
		return insertWithId(entry, IdGenerator.nextId());
	}

	private static boolean insertWithId(PaymentEntry entry, int i) throws DatabaseException {
		if ("delete".equals(entry.getAction())) {
			return true;
		}
		Connection conn = ConnectionManager.getConnection();
		try {
			// With no column list, the values bind in table column order, taken here as: id, date,
			// description, categoryID, amount, tenantID, buildingID, unitID, vendorID,
			// suggestedAccountEntryID, comment, paymentDue, paymentDueDate, paymentType,
			// accountID, paymentTypeID. readEntryFull reads the same sixteen positions, so the two
			// must change together.
			PreparedStatement ps = conn.prepareStatement("INSERT INTO accountEntry VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			ps.setInt(1, i);
			ps.setDate(2, DateUtil.toSqlDate(entry.getDate()));
			ps.setString(3, entry.getDescription());
			ps.setInt(4, entry.getCategoryId());
			ps.setString(5, entry.getAmount());
			ps.setInt(6, entry.getTenantId());
			ps.setInt(7, entry.getBuildingId());
			ps.setInt(8, entry.getUnitId());
			ps.setInt(9, entry.getVendorId());
			ps.setInt(10, entry.getSuggestedAccountEntryId());
			ps.setString(11, entry.getComment());
			ps.setString(12, entry.getPaymentDue());
			ps.setDate(13, DateUtil.toSqlDate(entry.getPaymentDueDate()));
			ps.setString(14, "");
			ps.setInt(15, entry.getAccountId());
			ps.setInt(16, entry.getPaymentTypeId());
			// As with update, the result is true when a row was written. The id is assigned to the
			// entry only after the row is written, so a failed insert leaves it at -1.
			boolean result = ps.executeUpdate() > 0;
			ps.close();
			entry.setId(i);
			return result;
		} catch (SQLException se) {
			throw new DatabaseException(se.getMessage());
		}
	}

	/**
	 * Delegates to the inherited deleteRecord with the table name and the id.
	 */
	public static boolean deleteById(int id) throws DatabaseException {
		return deleteRecord(id, "accountEntry");
	}

	/**
	 * Reads accountEntry alone, and fillEntry sets only the entry's own fields, so no category is
	 * read here.
	 */
	public static PaymentEntry findById(int id) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		try {
			PaymentEntry entry;
			Statement statement = conn.createStatement();
			ResultSet rs= statement.executeQuery("SELECT * FROM accountEntry WHERE id="+id);
			// The result of next() is not checked, so an id with no row makes readEntry throw an
			// SQLException. That exception is reported as a DatabaseException.
			rs.next();
			entry = readEntry(rs);
			rs.close();
			statement.close();
			return entry;
		} catch (SQLException se) {
			Logger.log(se);
			throw new DatabaseException(se.getMessage());
		}
	}

	private static PaymentEntry readEntry(ResultSet rs) throws SQLException {
		PaymentEntry entry;
		entry = new PaymentEntry();
		fillEntry(entry, rs);
		return entry;
	}

	// columns flags: 1 unit, 2 building, 3 category, 4 percentage, 5 tenant, 6 account
	private static PaymentEntry readEntryWithExtras(ResultSet rs, int[] columns)
			throws SQLException {
		// fillEntry reads the base fields by name first. The flags are then tested in the fixed
		// order 3, 6, 1, 5, 2, 4, whatever order the caller lists them in. Each flag needs its
		// columns in the SELECT; for example, flag 4 needs landlordBuilding.percentage.
		PaymentEntry entry = new PaymentEntry();
		fillEntry(entry, rs);

		if (containsValue(columns, 3)) {
			entry.setCategory(CategoryDao.readJoined(rs));
		}
		if (containsValue(columns, 6)) {
			entry.setAccount(AccountDao.readJoinedAccount(rs));
		}
		if (containsValue(columns, 1)) {//from unit relation
			BuildingUnit unit = new BuildingUnit();
			// The unit keeps its id, so that one unit's entries fall into one group.
			unit.setId(entry.getUnitId());
			// unitNumber is read by name, so the query must select unit.unitNumber. Without flag
			// 1, no unit is set here.
			unit.setUnitNumber(DateUtil.getStringOrEmpty(rs,"unitNumber"));
			entry.setUnit(unit);
		}
		if (containsValue(columns, 5)) {
			// The query joins only the tenant's name; the tenant lists also show the address.
			entry.setTenant(TenantDao.getTenant(entry.getTenantId()));
		}
		// readBuilding reads the building columns from the same row, which the query adds with
		// BuildingRepository.getSelectColumns.
		if (containsValue(columns, 2)) {
			entry.setBuilding(BuildingRepository.readBuilding(rs));
		}
		// The percentage is kept as text and read by column name.
		if (containsValue(columns, 4)) {//from landlordbuilding relation
			entry.setPercentage(DateUtil.getStringOrEmpty(rs,"percentage"));
		}
		return entry;
	}

	/**
	 * Every SELECT that reaches this reader includes CategoryDao.getSelectColumns, which
	 * readJoined needs to find the category in the same row.
	 */
	private static PaymentEntry readEntryWithCategory(ResultSet rs) throws SQLException {
		PaymentEntry entry = new PaymentEntry();
		fillEntry(entry, rs);
		entry.setCategory(CategoryDao.readJoined(rs));
		return entry;
	}

	/**
	 * Reads by position in the table's column order, the same order the INSERT binds. Positions 1
	 * to 16 are the entry, and the category starts at 17. Null ids become -1.
	 */
	private static PaymentEntry readEntryFull(ResultSet rs) throws SQLException {
		PaymentEntry entry = new PaymentEntry();

		int column = 1;
		entry.setId(rs.getInt(column++));
		if (rs.wasNull()) {
			entry.setId(-1);
		}
		entry.setDate(rs.getDate(column++));
		entry.setDescription(DateUtil.getStringOrEmpty(rs, column++));
		entry.setCategoryId(rs.getInt(column++));
		if (rs.wasNull()) {
			entry.setCategoryId(-1);
		}
		entry.setAmount(DateUtil.getStringOrEmpty(rs, column++));
		entry.setTenantId(rs.getInt(column++));
		if (rs.wasNull()) {
			entry.setTenantId(-1);
		}
			entry.setBuildingId(rs.getInt(column++));
			if (rs.wasNull()) {
				entry.setBuildingId(-1);
			}
			entry.setUnitId(rs.getInt(column++));
			if (rs.wasNull()) {
				entry.setUnitId(-1);
			}
			entry.setVendorId(rs.getInt(column++));
			if (rs.wasNull()) {
				entry.setVendorId(-1);
			}
			entry.setSuggestedAccountEntryId(rs.getInt(column++));
			if (rs.wasNull()) {
				entry.setSuggestedAccountEntryId(-1);
			}
			entry.setComment(DateUtil.getStringOrEmpty(rs, column++));
			entry.setPaymentDue(DateUtil.getStringOrEmpty(rs, column++));
			entry.setPaymentDueDate(rs.getDate(column++));
			// The paymentType text at position 14 is read and dropped. The increment still moves
			// the counter, so accountID is read from 15 and paymentTypeID from 16.
			DateUtil.getStringOrEmpty(rs, column++);
			entry.setAccountId(rs.getInt(column++));
			if (rs.wasNull()) {
				entry.setAccountId(-1);
			}
			entry.setPaymentTypeId(DateUtil.getIntOrMinusOne(rs, column++));
			if (rs.wasNull()) {
				entry.setPaymentTypeId(-1);
			}
			// The counter is 17 here, the first column after accountEntry.*, where the category
			// columns begin.
			entry.setCategory(CategoryDao.readRowAt(rs, column++));
			return entry;
	}

	/**
	 * Reads by column name, so it works with accountEntry.* plus any joined columns. If a joined
	 * table also has a column called id, JDBC returns the first match, and each query here lists
	 * accountEntry.* first. Every null integer id becomes -1, and the paymentType text is read but
	 * not stored.
	 */
	public static void fillEntry(PaymentEntry entry, ResultSet rs) throws SQLException {
		entry.setId(rs.getInt("id"));
		if (rs.wasNull()) {
			entry.setId(-1);
		}
		entry.setDate(rs.getDate("date"));
		entry.setDescription(DateUtil.getStringOrEmpty(rs, "description"));
		entry.setCategoryId(rs.getInt("categoryID"));
		if (rs.wasNull()) {
			entry.setCategoryId(-1);
		}
		entry.setAmount(DateUtil.getStringOrEmpty(rs, "amount"));
		entry.setTenantId(rs.getInt("tenantID"));
		if (rs.wasNull()) {
			entry.setTenantId(-1);
		}
		entry.setBuildingId(rs.getInt("buildingID"));
		if (rs.wasNull()) {
			entry.setBuildingId(-1);
		}
		entry.setUnitId(rs.getInt("unitID"));
		if (rs.wasNull()) {
			entry.setUnitId(-1);
		}
		entry.setVendorId(rs.getInt("vendorID"));
		if (rs.wasNull()) {
			entry.setVendorId(-1);
		}
		entry.setAccountId(rs.getInt("accountID"));
		if (rs.wasNull()) {
			entry.setAccountId(-1);
		}
		entry.setSuggestedAccountEntryId(rs.getInt("suggestedAccountEntryID"));
		if (rs.wasNull()) {
			entry.setSuggestedAccountEntryId(-1);
		}
		entry.setComment(DateUtil.getStringOrEmpty(rs, "comment"));
		entry.setPaymentDueDate(rs.getDate("paymentDueDate"));
		entry.setPaymentDue(DateUtil.getStringOrEmpty(rs, "paymentDue"));
		DateUtil.getStringOrEmpty(rs, "paymentType");
		entry.setPaymentTypeId(DateUtil.getIntOrMinusOne(rs, "paymentTypeID"));
		if (rs.wasNull()) {
			entry.setPaymentTypeId(-1);
		}
	}

	/**
	 * Mapper for findLandlordEntriesDirect, whose SELECT carries the category, building and
	 * percentage columns that the three extra reads need.
	 */
	private static PaymentEntry readEntryWithPercentage(ResultSet rs) throws SQLException {
		PaymentEntry entry = new PaymentEntry();
		fillEntry(entry, rs);
		entry.setCategory(CategoryDao.readJoined(rs));
		entry.setPercentage(DateUtil.getStringOrEmpty(rs, "percentage"));
		entry.setBuilding(BuildingRepository.readBuilding(rs));
		return entry;
	}


}

/*
 * Reads and writes lease rows over JDBC and maps each row onto a WorkOrder, whose general-purpose
 * fields carry the lease columns as readLease lays out. Most query methods build a SELECT by
 * string concatenation: LEFT JOINs to tenant, building, unit or landlordBuilding, plus a date
 * clause from dateFilter or the inherited date helpers. They then read every row through one of
 * the readLease* variants, all of which start from readLease. saveLease chooses between update,
 * delete and insert. After an insert it fills in the building and unit name and, depending on
 * three Settings flags, creates a scheduled accounting entry, invoice and receipt. Connections
 * come from ConnectionManager, and result sets are closed in finally blocks through
 * closeResultSet.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

public class LeaseDao extends SimpleTableView {

	/**
	 * Reads every remaining row through readLease. On SQLException it logs the cause and throws a
	 * DatabaseException with a fixed message. The finally block closes the set, and queryLeasesBy
	 * depends on this because it does not close the set itself.
	 */
	private static WorkOrder[] readLeases(ResultSet set) throws DatabaseException {
		Vector out = new Vector();
		try {
			while (set.next())
				out.add(readLease(set));

			return (WorkOrder[]) out.toArray(new WorkOrder[out.size()]);
		} catch (SQLException e) {
			ErrorLogger.logException(e);
			throw new DatabaseException("Error loading leases from the database");
		} finally {
			closeResultSet(set);
		}
	}

	/**
	 * The join also requires a tenant row with id tenantId, so a lease pointing at a missing
	 * tenant is not returned.
	 */
	public static WorkOrder[] getTenantLeases(int tenantId)
			throws DatabaseException {
		return queryLeasesBy(tenantId, "tenant", "tenantID");
	}

	public static WorkOrder[] getBuildingLeases(int buildingId)
			throws DatabaseException {
		return queryLeasesBy(buildingId, "building", "buildingID");
	}

	public static WorkOrder[] getUnitLeases(int unitId)
			throws DatabaseException {
		return queryLeasesBy(unitId, "unit", "unitID");
	}

	/**
	 * The table and column names go straight into the SQL text; the three public callers pass only
	 * fixed names. Only lease.* columns are read back, so the joined table serves only to require
	 * that its row exists. Exactly one row matches table.id, so leases are not repeated.
	 */
	private static WorkOrder[] queryLeasesBy(int pId, String table,
			String idColumn) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		ResultSet set = null;

		try {
			Statement stat = conn.createStatement();
			// The id is followed by a space before "AND", e.g. tenant 7 yields
			// "tenantID=7 AND tenant.id=7".
			set = stat.executeQuery("SELECT lease.* FROM lease, " + table
					+ " WHERE lease." + idColumn + "=" + pId + " AND " + table
					+ ".id=" + pId);
			return readLeases(set);
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		}
	}

	/**
	 * andDateFilter appends its clause after the building test. With no dates the clause is empty
	 * and the query ends "WHERE lease.buildingID=5 ". Each row carries the tenant's first and last
	 * name and the joined building.
	 */
	public static Vector getBuildingLeaseRows(int buildingId, Date begin,
			Date end) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		ResultSet set = null;
		Vector leases = new Vector();
		try {
			Statement stat = conn.createStatement();
			set = stat
					.executeQuery("SELECT lease.*, tenant.firstname, tenant.lastname, "
							+ BuildingRepository.getFullColumns()
							+ " FROM lease LEFT JOIN tenant ON lease.tenantID=tenant.id LEFT JOIN building ON lease.buildingID=building.id WHERE lease.buildingID="
							+ buildingId
							+ " "
							+ andDateFilter(begin, end)
					);
			while (set.next()) {
				leases.add(readLeaseWithRent(set));
			}
			return leases;
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			closeResultSet(set);
		}
	}

	/**
	 * This query has no other condition, so it uses the WHERE form of the date filter; with no
	 * dates every lease is returned.
	 */
	public static Vector getAllLeaseRows(Date begin, Date end)
			throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		ResultSet set = null;
		try {
			Statement stat = conn.createStatement();
			set = stat
					.executeQuery("SELECT lease.*, tenant.firstname, tenant.lastname, "
							+ BuildingRepository.getFullColumns()
							+ " FROM lease LEFT JOIN tenant ON lease.tenantID=tenant.id LEFT JOIN building ON lease.buildingID=building.id " + whereDateFilter(begin, end) );

			Vector v = new Vector();
			while (set.next())
				v.add(readLeaseWithRentAndName(set));
			return v;
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			closeResultSet(set);
		}
	}

	/**
	 * The landlord test supplies the WHERE, so the date clause is added with AND. A lease whose
	 * building has no landlordBuilding row gets a null landlordID and drops out.
	 */
	public static Vector getLandlordLeaseRows(int landlordID, Date begin,
			Date end) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		ResultSet set = null;
		try {
			Statement stat = conn.createStatement();
			set = stat
					.executeQuery("SELECT lease.*, tenant.firstname, tenant.lastname, "
							+ BuildingRepository.getFullColumns()
							+ " FROM lease LEFT JOIN tenant ON lease.tenantID=tenant.id LEFT JOIN building ON lease.buildingID=building.id LEFT JOIN landlordBuilding ON building.id=landlordBuilding.buildingID "
							+ "WHERE landlordBuilding.landlordID="
							+ landlordID + " " + andDateFilter(begin, end));

			Vector v = new Vector();
			while (set.next())
				v.add(readLeaseWithRentAndName(set));
			return v;
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			closeResultSet(set);
		}
	}

	/**
	 * Same SQL as getAllLeaseRows; only the row reader differs, and the two readers set the same
	 * fields.
	 */
	public static Vector getLeaseRowsByDate(Date begin, Date end)
			throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		ResultSet set = null;
		try {
			Statement stat = conn.createStatement();
			set = stat
					.executeQuery("SELECT lease.*, tenant.firstname, tenant.lastname, "
							+ BuildingRepository.getFullColumns()
							+ " FROM lease LEFT JOIN tenant ON lease.tenantID=tenant.id LEFT JOIN building ON lease.buildingID=building.id "
							+ whereDateFilter(begin, end));

			Vector v = new Vector();
			while (set.next())
				v.add(readLeaseWithRent(set));
			return v;
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			closeResultSet(set);
		}
	}
	
	/**
	 * Filters on leaseEndDate through the inherited dateRangeOn. The building test is prefixed
	 * with "WHERE " when that filter is blank and with " AND " otherwise. With no dates the SQL
	 * ends "unit.id WHERE lease.buildingID=3".
	 */
	public static WorkOrder[] getBuildingLeasesInRange(int buildingId, Date begin,
			Date end) throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
		ResultSet set = null;

		try {
			Statement stat = conn.createStatement();
			
			String filter = dateRangeOn(begin, end, "leaseEndDate");
			filter += ( StringUtil.isBlank(filter) ? "WHERE " : " AND " ) + "lease.buildingID=" + buildingId;
			set = stat.executeQuery( "SELECT lease.*, tenant.firstname, tenant.lastname, "
											+ BuildingRepository.getFullColumns()
											+ ", unit.unitNumber FROM lease "
											+ "LEFT JOIN tenant ON lease.tenantID=tenant.id "
											+ "LEFT JOIN building ON lease.buildingID=building.id "
											+ "LEFT JOIN unit ON lease.unitID=unit.id " + filter );

			Vector v = new Vector();
			while (set.next())
				v.add(readLeaseWithUnit(set));
			return (WorkOrder[]) v.toArray(new WorkOrder[v
					.size()]);
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		} finally {
			closeResultSet(set);
		}
	}

	/**
	 * whereDateFilter already begins with " WHERE" when it is non-empty, so the building test is
	 * joined with AND. With no dates the result is " WHERE lease.buildingID=3".
	 */
	private static String buildLeaseFilter(int buildingId, Date begin, Date end) {
		String filter = whereDateFilter(begin, end);
		filter += ( StringUtil.isBlank(filter) ? " WHERE " : " AND " ) + "lease.buildingID=" + buildingId;
		return filter;
	}
	
	private static String andDateFilter(Date begin, Date end) {
		return dateFilter("AND",begin, end);
	}

	private static String whereDateFilter(Date begin, Date end) {
		return dateFilter("WHERE",begin, end);
	}

	/**
	 * A date counts as unset when DateUtil.isBeforeMinDate is true for it, which gives four cases.
	 * Each non-empty result begins with a space, so callers append it directly. Every comparison
	 * also accepts a stored date equal to DateUtil.getMinDate(), which is treated as "no date", so
	 * leases with an open end or start are never excluded by that bound. Example, begin set and
	 * end unset with "WHERE": " WHERE ('<begin>'<=leaseEndDate OR '<min>'=leaseEndDate)".
	 */
	private static String dateFilter(String optionalWhere, Date begin, Date end) {
		
		String filter = "";
		
		// Neither date selected: no filter.
		if ( DateUtil.isBeforeMinDate(begin) && DateUtil.isBeforeMinDate(end) )
			filter = "";

		// Selected a starting date.  Essentially even includes all active leases.
		else if ( !DateUtil.isBeforeMinDate(begin) && DateUtil.isBeforeMinDate(end) )		
		{
			filter += " " + optionalWhere + " ('" +DateUtil.toSqlDate(begin) + "'<=leaseEndDate OR "
					+ "'" + DateUtil.toSqlDate(DateUtil.getMinDate()) + "'=leaseEndDate)";
		}
		
		// Selected ending date.  Should include all leases from beginning of time until end.
		else if ( DateUtil.isBeforeMinDate(begin) && !DateUtil.isBeforeMinDate(end) )		
		{
			filter += " " + optionalWhere + " ('" +DateUtil.toSqlDate(end) + "'" + ">="
						+ " leaseBeginDate OR " + "'"
						+ DateUtil.toSqlDate(DateUtil.getMinDate()) + "'=leaseBeginDate)";
		}
		else		// Selected beginning and end date.  
		{
			// Both dates set is an overlap test: the lease begins on or before end and ends on or
			// after begin. For a March–April range, a lease running January to mid-March matches.
			// The .concat call binds to the string literal before it, so the result equals plain
			// concatenation.
			filter += " " + optionalWhere + " (leaseBeginDate<='" +DateUtil.toSqlDate(end) + "'" + " OR "
						+ "'" + DateUtil.toSqlDate(DateUtil.getMinDate()) + "'=leaseBeginDate) AND ".concat(
						"(leaseEndDate>='" + DateUtil.toSqlDate(begin) + "' OR '" + DateUtil.toSqlDate(DateUtil.getMinDate()) + "'=leaseEndDate)" );
		}

		return filter;
	}

	/**
	 * "unit.id" is followed directly by the filter, which relies on the leading space
	 * whereDateFilter adds. This query selects BuildingRepository.getShortColumns rather than the
	 * full building columns.
	 */
	public static WorkOrder[] getLeasesInRange(Date begin, Date end)
			throws DatabaseException {
		String filter = whereDateFilter(begin, end);

		return runLeaseQuery("SELECT lease.*, tenant.firstname, tenant.lastname, tenant.phoneNumber, "
						+ BuildingRepository.getShortColumns()
						+ ", unit.unitNumber"
						+ " FROM lease LEFT JOIN tenant ON lease.tenantID=tenant.id "
						+ "LEFT JOIN building ON lease.buildingID=building.id "
						+ "LEFT JOIN unit ON lease.unitID=unit.id"							
						+ filter);
	}
	
	/**
	 * The landlord test always supplies the WHERE, so the date clause uses the AND form.
	 */
	public static WorkOrder[] getLandlordLeasesInRange(int landlordID, Date begin, Date end)
			throws DatabaseException {
		String filter = "WHERE landlordBuilding.landlordID=" + landlordID + " " + andDateFilter( begin, end);

		return runLeaseQuery(
				  "SELECT lease.*, tenant.firstname, tenant.lastname, tenant.phoneNumber, "
				+ BuildingRepository.getFullColumns()
				+ ", unit.unitNumber"
						+ " FROM lease LEFT JOIN tenant ON lease.tenantID=tenant.id "
						+ "LEFT JOIN building ON lease.buildingID=building.id "
						+ "LEFT JOIN unit ON lease.unitID=unit.id " 
						+ "LEFT JOIN landlordbuilding ON landlordbuilding.buildingID=lease.buildingID "
				+ filter);
	}

	public static WorkOrder[] getLeasesByDateRange(Date begin, Date end)
	throws DatabaseException {
		String filter = whereDateFilter(begin, end);
		return runLeaseQuery("SELECT lease.*, tenant.firstname, tenant.lastname, tenant.phoneNumber, "
						+ BuildingRepository.getFullColumns()
						+ ", unit.unitNumber"
						+ " FROM lease LEFT JOIN tenant ON lease.tenantID=tenant.id "
						+ "LEFT JOIN building ON lease.buildingID=building.id "
						+ "LEFT JOIN unit ON lease.unitID=unit.id "
						+ filter		
						);
	}
	
	/**
	 * buildLeaseFilter supplies both the date clause and the building test.
	 */
	public static WorkOrder[] getBuildingLeasesDetailed(int buildingId, Date begin, Date end)
	throws DatabaseException {
		String filter = buildLeaseFilter(buildingId, begin, end);
		return runLeaseQuery(	"SELECT lease.*, tenant.firstname, tenant.lastname, tenant.phoneNumber, "
				+ BuildingRepository.getFullColumns()
				+ ", unit.unitNumber"
				+ " FROM lease LEFT JOIN tenant ON lease.tenantID=tenant.id "
				+ "LEFT JOIN building ON lease.buildingID=building.id "
				+ "LEFT JOIN unit ON lease.unitID=unit.id "
				+ filter 
				);
	}
	
  /**
   * Only the end date is filtered, through the inherited dateRangeOn on leaseEndDate.
   */
  public static WorkOrder[] getLeasesByEndDate(Date begin, Date end)
      throws DatabaseException
  {
    return runLeaseQuery("SELECT lease.*, tenant.firstname, tenant.lastname, tenant.phoneNumber, " + 
      BuildingRepository.getFullColumns() + 
      ", unit.unitNumber" + 
      " FROM lease LEFT JOIN tenant ON lease.tenantID=tenant.id " + 
      "LEFT JOIN building ON lease.buildingID=building.id " + 
      "LEFT JOIN unit ON lease.unitID=unit.id " + 
      dateRangeOn(begin, end, "leaseEndDate"));
  }
  
  /**
   * The date clause from buildDateClause is appended with " AND " only when its trimmed text is
   * non-blank; otherwise the landlord test stands alone.
   */
  public static WorkOrder[] getLandlordLeasesDetailed(int landlordId, Date begin, Date end)
      throws DatabaseException
  {
    String filter = buildDateClause(begin, end, "leaseEndDate", false);
    return runLeaseQuery("SELECT lease.*, tenant.firstname, tenant.lastname, tenant.phoneNumber, " + 
      BuildingRepository.getFullColumns() + 
      ", unit.unitNumber" + 
      " FROM lease LEFT JOIN tenant ON lease.tenantID=tenant.id " + 
      "LEFT JOIN building ON lease.buildingID=building.id " + 
      "LEFT JOIN unit ON lease.unitID=unit.id " + 
      "LEFT JOIN landlordBuilding ON building.id=landlordBuilding.buildingID WHERE landlordBuilding.landlordID=" + landlordId
      + (StringUtil.isBlank(filter.trim()) ? "" : " AND " + filter));
  }
  
  
	/**
	 * Runs any SELECT and reads each row with readLeaseWithTenant. That reader looks up
	 * unitNumber, phoneNumber, buildingname and buildingaddress, which is why callers select
	 * tenant.phoneNumber and unit.unitNumber. The exception is logged before it is rethrown.
	 */
	public static WorkOrder[] runLeaseQuery(String sql)
	throws DatabaseException {
		Connection conn = ConnectionManager.getConnection();
				
		ResultSet set = null;
		try {
			Statement stat = conn.createStatement();
			set = stat.executeQuery(sql);

			Vector v = new Vector();
			while (set.next())
				v.add(readLeaseWithTenant(set));
			return (WorkOrder[]) v
					.toArray(new WorkOrder[v.size()]);
		} catch (SQLException e) {
			ErrorLogger.logException(e);
			throw new DatabaseException(e.getMessage());
		} finally {
			closeResultSet(set);
		}

	}

	/**
	 * The checks run in order. An unflagged record (state2 0) that is not marked delete is skipped
	 * with true. An existing id goes to updateLease, which also handles delete. A new record
	 * marked delete is ignored with true. Otherwise the row is inserted. The return value is the
	 * insert result only; an exception from a follow-up record is thrown after the lease row
	 * already exists.
	 */
	public static boolean saveLease(WorkOrder f)
			throws DatabaseException {
		// The status is compared by value, so any String equal to "delete" matches.
		if ((f.getState2() == 0) && !"delete".equals(f.getStatus()))
			return true;

		if (f.getId() > -1)
			return updateLease(f);

		if ("delete".equals(f.getStatus()))
			return true;

		boolean out = insertLease(f);
		// priority holds the building id. The unit name goes into alternate only when the building
		// is found and saved and a unit id (sequence) is set, and the three builders use it as the
		// " #" suffix.
		f.setBuilding(BuildingRepository.getBuilding(f.getPriority()));
		if ( f.getBuilding() != null && f.getBuilding().isSaved() && f.getSequence() != -1 )
			f.setAlternate( BuildingUnitDao.findById(f.getSequence()).getName() ); 

		// Each of the three follow-up records is controlled by its own setting.
		boolean invoiceFlag = Settings.getBooleanOrTrue("Lease.create.scheduledInvoice");
		boolean receiptFlag = Settings.getBooleanOrTrue("Lease.create.scheduledReceipt");

		int vendorId = -1;
		
	  	// Only bother to find the default landlord, if it will be needed.
		if ( invoiceFlag || receiptFlag )
			vendorId = LandlordDao.findHighestScoreId(f.getPriority());

		// Create a ledger entry
		if ( Settings.getBooleanOrTrue("Lease.create.scheduledAccountingEntry") )
			postAccountingEntry(f);

		// Create a scheduled invoice
		if (invoiceFlag)
			postInvoice(f, vendorId);

		// Create a scheduled receipt
		if (receiptFlag)
			postReceipt(f, vendorId);

		return out;
	}

	private static void postAccountingEntry(WorkOrder f)
			throws DatabaseException {
		ScheduledAccountEntry rec = buildRentLedgerEntry(f);
		ScheduledAccountEntryDao.save(rec);
	}

	private static void postInvoice(WorkOrder f, int vendorId) throws DatabaseException {
		DatePeriod rec = buildInvoice(f, vendorId);
		ScheduledInvoiceRepository.saveScheduledInvoice(rec);
	}

	private static void postReceipt(WorkOrder f, int vendorID) throws DatabaseException {
		AccountingReportOptions rec = buildInvoiceItem(f, vendorID);
		ScheduledReceiptDao.validateAndSave(rec);
	}

	/**
	 * All three builders use the same defaults. The suffix is " #" plus alternate, or nothing. The
	 * frequency is the stored one, or PaymentFrequencies.getFrequencyName(4) when blank. The
	 * amount is "0.00" when blank, otherwise MoneyFormat.format of it. The start date is the lease
	 * begin date, or the current time when that date is unset. Example: location "Main St" and
	 * alternate "12" give "Rent for Main St #12".
	 */
	private static DatePeriod buildInvoice(WorkOrder f,
			int landlordId) {
		DatePeriod rec = new DatePeriod();
		String aptno = StringUtil.isBlank(f.getAlternate()) ? "" :  " #" + f.getAlternate();
		String frequency = StringUtil.isBlank(f.getAssignee()) ? PaymentFrequencies.getFrequencyName(4) : f.getAssignee();
		String amount = StringUtil.isBlank(f.getReportedBy()) ? "0.00" : MoneyFormat.format(f.getReportedBy());

		rec.setTenantId(f.getTenantId());
		rec.setLandlordId(landlordId);
		rec.setStartDate( DateUtil.isBeforeMinDate(f.getIssueDate()) ? DateUtils.now() :  f.getIssueDate());
		rec.setName( frequency );
		// The advance-notice day count is stored in count2.
		rec.setCount2( LeaseNoticeSettings.getAdvanceNoticeDays() );

		SelectedIndexModel item = new SelectedIndexModel();
		item
				.setDescription("Rent for " + f.getLocationLabel() + aptno);
		item.setAmount(amount);
		rec.setItem(item);

		return rec;
	}

	/**
	 * Mirrors buildInvoice for a scheduled receipt; the notice days go into maxRows and the line
	 * item is an IntHolder.
	 */
	private static AccountingReportOptions buildInvoiceItem(WorkOrder f,
			int landlordId)  {

		AccountingReportOptions rec = new AccountingReportOptions();
		String aptno = StringUtil.isBlank(f.getAlternate()) ? "" :  " #" + f.getAlternate();
		String frequency = StringUtil.isBlank(f.getAssignee()) ? PaymentFrequencies.getFrequencyName(4) : f.getAssignee();
		String amount = StringUtil.isBlank(f.getReportedBy()) ? "0.00" : MoneyFormat.format(f.getReportedBy());

		rec.setTenantId(f.getTenantId());
		rec.setLandlordId(landlordId);
		rec.setStartDate( DateUtil.isBeforeMinDate(f.getIssueDate()) ? DateUtils.now() :  f.getIssueDate());
		rec.setName( frequency );
		rec.setMaxRows( LeaseNoticeSettings.getAdvanceNoticeDays() );

		IntHolder item = new IntHolder();
		item
				.setDescription("Rent for " + f.getLocationLabel() + aptno);
		item.setAmount(amount);
		rec.setItem(item);

		return rec;

	}

	/**
	 * The description also carries the amount and frequency: with amount A and frequency F it
	 * reads "Rent for Main St #12 for A/F". Looking up the rent category can throw
	 * DatabaseException, which is why this builder declares it.
	 */
	private static ScheduledAccountEntry buildRentLedgerEntry(
			WorkOrder f) throws DatabaseException {
		ScheduledAccountEntry rec = new ScheduledAccountEntry();
		String aptno = StringUtil.isBlank(f.getAlternate()) ? "" :  " #" + f.getAlternate();
		String frequency = StringUtil.isBlank(f.getAssignee()) ? PaymentFrequencies.getFrequencyName(4) : f.getAssignee();
		String amount = StringUtil.isBlank(f.getReportedBy()) ? "0.00" : MoneyFormat.format(f.getReportedBy());

		rec.setDescription("Rent for " + f.getLocationLabel()  + aptno + " for " + amount +"/"+frequency);

		rec.setCategoryId(CategoryDao.getRentCategory().getId());
		rec.setAmount(amount);
		rec.setTenantId(f.getTenantId());
		rec.setBuildingId(f.getPriority());
		rec.setUnitId(f.getSequence());
		// Unlike the invoice and receipt, the start date falls back from the lease begin date to
		// the move-in date, and only then to the current time.
		rec.setStartDate( DateUtil.isBeforeMinDate(f.getIssueDate()) ? 
				(DateUtil.isBeforeMinDate(f.getStartDate()) ?  DateUtils.now() : f.getStartDate() ) : f.getIssueDate());
		rec.setNotes2( frequency );
		rec.setFrequency( LeaseNoticeSettings.getAdvanceNoticeDays() );
		return rec;
	}

	private static boolean updateLease(WorkOrder f)
			throws DatabaseException {
		// Deletion of a saved lease is routed here by saveLease, so a delete never reaches the
		// UPDATE.
		if ("delete".equals(f.getStatus()))
			return deleteLease(f.getId());
		Connection conn = ConnectionManager.getConnection();
		try {
			PreparedStatement update = conn
					.prepareStatement("UPDATE lease SET moveInDate=?, moveOutDate=?, leaseBeginDate=?, leaseEndDate=?, securityDeposit=?, amount=?, frequency=?, comments=?, tenantID=?,buildingID=?,unitID=?, securityDepositInterestRate=?, lateFee=? "
							+ "WHERE id= ?");
			// Parameters follow the column order in the SQL, using the same field mapping as
			// readLease; the id comes last for the WHERE clause.
			int i = 1;
			update.setDate(i++, DateUtil.toSqlDate(f.getStartDate()));
			update.setDate(i++, DateUtil.toSqlDate(f.getEndDate()));
			update.setDate(i++, DateUtil.toSqlDate(f.getIssueDate()));
			update.setDate(i++, DateUtil.toSqlDate(f.getDueDate()));
			update.setString(i++, f.getPhone());
			update.setString(i++, f.getReportedBy());
			update.setString(i++, f.getAssignee());
			update.setString(i++, f.getUnitNumber());
			update.setInt(i++, f.getTenantId());
			update.setInt(i++, f.getPriority());
			update.setInt(i++, f.getSequence());
			update.setString(i++, f.getEmail());
			update.setString(i++, f.getNotes());
			update.setInt(i++, f.getId());
			// True when at least one row changed.
			boolean out = update.executeUpdate() > 0;
			update.close();
			return out;
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		}
	}

	/**
	 * The new id comes from IdGenerator.nextId before the INSERT runs.
	 */
	private static boolean insertLease(WorkOrder f)
			throws DatabaseException {
		return insertLeaseRow(f, IdGenerator.nextId());
	}

	/**
	 * The INSERT gives no column names, so its 14 values depend on the lease table's column order:
	 * id first, then the same order as the UPDATE list. f receives the new id after executeUpdate
	 * returns, whether or not a row was counted.
	 */
	private static boolean insertLeaseRow(WorkOrder f, int id)
			throws DatabaseException {
		if ("delete".equals(f.getStatus()))
			return true;
		Connection conn = ConnectionManager.getConnection();
		try {
			PreparedStatement insert = conn
					.prepareStatement("INSERT INTO Lease VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			int i = 1;
			insert.setInt(i++, id);
			insert.setDate(i++, DateUtil.toSqlDate(f.getStartDate()));
			insert.setDate(i++, DateUtil.toSqlDate(f.getEndDate()));
			insert.setDate(i++, DateUtil.toSqlDate(f.getIssueDate()));
			insert.setDate(i++, DateUtil.toSqlDate(f.getDueDate()));
			insert.setString(i++, f.getPhone());
			insert.setString(i++, f.getReportedBy());
			insert.setString(i++, f.getAssignee());
			insert.setString(i++, f.getUnitNumber());
			insert.setInt(i++, f.getTenantId());
			insert.setInt(i++, f.getPriority());
			insert.setInt(i++, f.getSequence());
			insert.setString(i++, f.getEmail());
			insert.setString(i++, f.getNotes());

			boolean out = insert.executeUpdate() > 0;
			insert.close();
			f.setId(id);

			return out;
		} catch (SQLException e) {
			throw new DatabaseException(e.getMessage());
		}

	}

	/**
	 * Removal goes through the inherited deleteRecord with the table name "lease".
	 */
	public static boolean deleteLease(int id)
			throws DatabaseException {
		return deleteRecord(id, "lease");
	}

	/**
	 * Fetches the tenant's leases once, then deletes them one by one. An exception stops the loop
	 * and leaves the earlier deletions in place.
	 */
	public static void deleteLeasesForTenant(int tenantId)
			throws DatabaseException {
		WorkOrder[] leases = getTenantLeases(tenantId);
		for (int i = 0; i < leases.length; ++i)
			deleteLease(leases[i].getId());
	}

	// Get lease has several flavors.
	private static WorkOrder readLeaseWithTenant(ResultSet set)
			throws SQLException {
		WorkOrder lease = readLease(set);
		lease.setVendor(DateUtil.getStringOrEmpty(set, "firstname"));
		lease.setContact(DateUtil.getStringOrEmpty(set, "lastname"));
		lease.setAlternate(DateUtil.getStringOrEmpty(set, "unitNumber"));
		lease.setNote(DateUtil.getStringOrEmpty(set, "phoneNumber"));
		lease.setSummary( BuildingDisplay.firstNonBlank( DateUtil.getStringOrEmpty(set, "buildingname"), DateUtil.getStringOrEmpty(set, "buildingaddress")) );
		return lease;
	}

	/**
	 * Sets the same fields as readLeaseWithRentAndName. The building is read from the columns that
	 * BuildingRepository.getFullColumns added to the SELECT.
	 */
	private static WorkOrder readLeaseWithRent(ResultSet set)
			throws SQLException {
		WorkOrder l = readLease(set);
		l.setVendor(DateUtil.getStringOrEmpty(set, "firstname"));
		l.setContact(DateUtil.getStringOrEmpty(set, "lastname"));
		l.setBuilding(BuildingRepository.readBuilding(set));
		return l;
	}

	private static WorkOrder readLeaseWithRentAndName(
			ResultSet set) throws SQLException {
		WorkOrder lease = readLease(set);
		lease.setVendor(DateUtil.getStringOrEmpty(set, "firstname"));
		lease.setContact(DateUtil.getStringOrEmpty(set, "lastname"));
		lease.setBuilding(BuildingRepository.readBuilding(set));
		return lease;
	}

	private static WorkOrder readLeaseWithUnit(ResultSet set)
			throws SQLException {
		WorkOrder lease = readLease(set);
		lease.setVendor(DateUtil.getStringOrEmpty(set, "firstname"));
		lease.setContact(DateUtil.getStringOrEmpty(set, "lastname"));
		lease.setAlternate(DateUtil.getStringOrEmpty(set, "unitNumber"));
		return lease;
	}

	/**
	 * JDBC getInt returns 0 for SQL NULL, so each id is checked with wasNull and set to -1.
	 * Without this check a missing tenant, building or unit would read as id 0.
	 */
	private static WorkOrder readLease(ResultSet set)
			throws SQLException {

		WorkOrder lease = new WorkOrder();
		lease.setId(set.getInt("id"));
		if (set.wasNull())
			lease.setId(-1);

		// JDBC getDate returns null for NULL columns, so these dates can be null, unlike the
		// min-date markers used elsewhere.
		lease.setStartDate(set.getDate("moveInDate"));
		lease.setEndDate(set.getDate("moveOutDate"));
		lease.setIssueDate(set.getDate("leaseBeginDate"));
		lease.setDueDate(set.getDate("leaseEndDate"));
		lease.setPhone(DateUtil.getStringOrEmpty(set, "securityDeposit"));
		lease.setReportedBy(DateUtil.getStringOrEmpty(set, "amount"));
		// Frequency is kept in the assignee field.
		lease.setAssignee(DateUtil.getStringOrEmpty(set, "frequency"));

		lease.setTenantId(set.getInt("tenantID"));
		if (set.wasNull())
			lease.setTenantId(-1);

		lease.setPriority(set.getInt("buildingID"));
		if (set.wasNull())
			lease.setPriority(-1);

		lease.setSequence(set.getInt("unitID"));
		if (set.wasNull())
			lease.setSequence(-1);

		// comments, the interest rate and lateFee are kept in unitNumber, email and notes;
		// updateLease and insertLeaseRow read them back from the same getters.
		lease.setUnitNumber(DateUtil.getStringOrEmpty(set, "comments"));
		lease.setEmail(DateUtil.getStringOrEmpty(set, "securityDepositInterestRate"));
		lease.setNotes(DateUtil.getStringOrEmpty(set, "lateFee"));

		return lease;
	}
}

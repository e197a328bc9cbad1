package unnamed;

import com.drarara.data.Tenant;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

public class ReceiptDao extends DatabaseHelper
{
	/**
	 * Returns all receipts dated between start and end,
	 * each with its tenant
	 */
	public static Vector findByDateRange( Date start, Date end ) throws ReportException2
	{
		StringBuilder sql;

		// The tenant columns follow the receipt columns and paymentsTotal, and include {1} makes
		// queryWithPayments read them into each entry's tenant.
		sql = new StringBuilder("SELECT receipt.*, receiptPayment.amount AS paymentsTotal, ").append( TenantDao.getTenantColumnList() );
		sql.append(" FROM receipt LEFT JOIN receiptPayment ON receipt.ID=receiptPayment.receiptID");
		sql.append(" LEFT JOIN tenant ON receipt.tenant=tenant.ID ");
		// dateRangeOn turns start and end into the filter text on receipt.date.
		sql.append(dateRangeOn(start, end, "receipt.date"));
		sql.append( " ORDER BY receipt.id ASC" );
		return queryWithPayments(sql.toString(), new int [] { 1 });
	}

	/**
	 * Allows search by date filter and tenant
	 * Will include tenant information
	 */
	public static Vector findByFilter( String dateFilter, int tenantId ) throws ReportException2
	{
		StringBuilder sql;
		String filter;

		// Every occurrence of "date" in the preset filter is rewritten to receipt.date, so the
		// filter refers to the receipt table in this join.
		filter = presetDateFilter( dateFilter ).replaceAll( "date", "receipt.date") ;
		// This select list fixes the positions queryWithTenants reads: id, date, tenant,
		// paymentsTotal, firstname, lastname.
		sql = new StringBuilder("SELECT receipt.id, receipt.date, receipt.tenant, receiptPayment.amount AS paymentsTotal, tenant.firstname, tenant.lastname FROM receipt");
		sql.append(" LEFT JOIN receiptPayment ON receipt.ID=receiptPayment.receiptID");
		sql.append(" LEFT JOIN tenant ON receipt.tenant=tenant.ID ");
		// A tenantId of -1 means all tenants, so only the date filter applies.
		if( tenantId == -1 ){
			sql.append( filter );
		}
		else{
			// With no date filter the tenant condition starts the WHERE clause; otherwise it is
			// joined to the filter's condition with AND.
			if( StringUtil.isEmpty(filter) )
				sql.append(" WHERE receipt.tenant=").append(tenantId);
			else
				sql.append( filter ).append(" AND receipt.tenant=").append(tenantId);
		}
		sql.append(" ORDER BY receipt.id ASC");
		return queryWithTenants(sql.toString());
	}

	/**
	 * Returns all receipts for passed tenant
	 */
	public static Vector findByTenant( int tenantId ) throws ReportException2
	{
		StringBuilder sql;
		Connection conn;
		PreparedStatement stat;
		Vector<ToDoEntry> vec;
		ResultSet rs;
		ContactInfo landlord;
		ToDoEntry record,
			stored;

		conn = DatabaseManager.getConnection();
		vec = new Vector<ToDoEntry>();
		// stored starts as a blank entry for the first row's id to be compared against; after that
		// each row is compared with the last receipt added.
		stored = new ToDoEntry();
		sql = new StringBuilder("SELECT receipt.*, receiptpayment.amount AS paymentsTotal, landlord.company, landlord.firstname, landlord.lastname, landlord.type FROM receipt");
		sql.append(" LEFT JOIN receiptpayment ON receipt.ID=receiptpayment.receiptID");
		sql.append(" LEFT JOIN landlord ON receipt.landlord=landlord.ID");
		sql.append(" WHERE receipt.tenant=").append(tenantId);
		sql.append(" ORDER BY receipt.id ASC");
		try{
			stat = conn.prepareStatement(sql.toString());
			rs = stat.executeQuery();
			while( rs.next() ){
				record = new ToDoEntry();
				record.setId( rs.getInt(1) );
				// Rows arrive grouped by receipt id, so only the first row of each receipt builds
				// an entry, and later rows of that receipt only add their payment. For example,
				// receipt 7 with payments 20 and 30 comes as two rows and yields one entry whose
				// amount grows by 20 and then by 30.
				if( record.getId() != stored.getId() ){
					// Columns 11 to 14 follow paymentsTotal at 10: landlord company, first name,
					// last name and type, the type being passed to the ContactInfo constructor.
					landlord = new ContactInfo( rs.getBoolean(14) );
					landlord.setBusinessName(DateUtil.getStringOrEmpty(rs, 11 ));
					landlord.setFirstName(DateUtil.getStringOrEmpty(rs, 12 ));
					landlord.setLastName(DateUtil.getStringOrEmpty(rs, 13 ));
					record.setLandlord( landlord );
					record.setDueDate( rs.getDate(2) );
					// The entry keeps the receipt's type in count, landlord id in daysLate, tenant
					// id in daysVacant, startDate in endDate and endDate in billDate, the same
					// mapping mapRow, update and insertWithId use.
					record.setCount(  rs.getInt(3) );
					record.setDaysLate(  rs.getInt(4) );
					record.setDaysVacant(  rs.getInt(5) );
					record.setEndDate(  rs.getDate(6) );
					record.setBillDate(  rs.getDate(7 ));
					record.setNote( rs.getString( "comment" ) );
					record.setState( 0 ) ;
					vec.add( record );
					stored = record;
				}
				// each joined payment row adds its amount to the receipt
				stored.setAmount( stored.getAmount() + MoneyFormat.parse(DateUtil.getStringOrEmpty(rs, 10)));
			}
			rs.close();
			stat.close();
			return vec;
		}
		catch( SQLException e ){ throw new ReportException2( e.getMessage() ) ; }
	}

	/**
	 * Returns the ToDoEntry Vector stored by passed ID List
	 * Involves no tenant data
	 * If array is null or empty, will return null
	 * If array contains values return associated ToDoEntrys
	 */
	public static Vector findByIds(final int[] ids ) throws ReportException2
	{
		Vector<ToDoEntry> vec;
		ResultSet rs;
		Statement stat;
		Connection conn;
		ToDoEntry record;

		// A null or empty id array gives null rather than an empty Vector.
		if( ids == null ){
			return null ;
		}
		if( ids.length <= 0 ){
			return null ;
		}
		vec = new Vector<ToDoEntry>();
		conn = DatabaseManager.getConnection();
		rs = null;
		stat = null;
		try{
			stat = conn.createStatement();
			// Reads receipt rows only, with no join, then loads each receipt's payment items with
			// one more query per receipt through applyCharges.
			rs = stat.executeQuery("SELECT * FROM receipt WHERE id IN (" + joinIds(ids) + ")");
			while (rs.next()) {
				record = ReceiptDao.mapRow( rs );
				ReceiptDao.applyCharges( record );
				vec.add( record );
			}
			return vec;
		}
		catch( SQLException e ){
			Logger.logException( e );
			throw new ReportException2( e.getMessage() );
		}
		finally{
			// Result set and statement are closed on success and on failure.
			closeQuietly(rs, stat);
		}
	}

	/**
	 * Returns all receipts for passed landlord
	 */
	public static Vector findByLandlord( int landlordId ) throws ReportException2
	{
		Connection conn;
		PreparedStatement stat;
		Vector vec;
		ResultSet rs;
		ToDoEntry record,
			stored;
		StringBuilder sql;

		conn = DatabaseManager.getConnection();
		vec = new Vector();
		stored = new ToDoEntry();
		sql = new StringBuilder("SELECT receipt.*, receiptpayment.amount AS paymentsTotal, tenant.firstname, tenant.lastname FROM receipt");
		sql.append(" LEFT JOIN receiptpayment ON receipt.ID=receiptpayment.receiptID");
		sql.append(" LEFT JOIN tenant ON receipt.tenant=tenant.ID");
		sql.append(" WHERE receipt.landlord=").append(landlordId);
		sql.append(" ORDER BY receipt.id ASC");
		try{
			stat = conn.prepareStatement(sql.toString());
			rs = stat.executeQuery();
			while( rs.next() ){
				record = new ToDoEntry();
				record.setId( rs.getInt(1) );
				if( record.getId() != stored.getId() ){
					record.setTenant( new Tenant( DateUtil.getStringOrEmpty(rs, 5 ), DateUtil.getStringOrEmpty(rs, 6 ) ) );
					record.setDueDate( rs.getDate(2));
					record.setCount(  rs.getInt(3) );
					record.setDaysLate(  rs.getInt(4 ));
					record.setDaysVacant(  rs.getInt(5) );
					record.setEndDate(  rs.getDate(6) );
					record.setBillDate(  rs.getDate(7) );
					// This tenant, built from the joined first and last name in columns 11 and 12,
					// replaces the one set above and is the one the entry keeps.
					record.setTenant( new Tenant( DateUtil.getStringOrEmpty(rs, 11), DateUtil.getStringOrEmpty(rs, 12) ) );
					record.setNote( rs.getString( "comment" ) );
					record.setState( 0 );
					vec.add( record );
					stored = record;
				}
				// each joined payment row adds its amount to the receipt
				stored.setAmount( stored.getAmount() + MoneyFormat.parse(DateUtil.getStringOrEmpty(rs, 10)));
			}
			rs.close();
			stat.close();
			return vec;
		}
		catch( SQLException e ){
			throw new ReportException2( e.getMessage() );
		}
	}

	private static Vector<ToDoEntry> queryWithTenants( String sql ) throws ReportException2
	{
		Connection conn;
		PreparedStatement stat;
		Vector vec;
		ResultSet rs;
		ToDoEntry traveler,
			stored;

		conn = DatabaseManager.getConnection();
		vec = new Vector();
		stored = new ToDoEntry();
		try{
			stat = conn.prepareStatement( sql );
			rs = stat.executeQuery();
			while( rs.next() ){
				traveler = new ToDoEntry();
				traveler.setId( rs.getInt(1)) ;
				// Same grouping as findByTenant: only the first row of each receipt id creates an
				// entry, and every row adds its paymentsTotal from column 4.
				if( traveler.getId() != stored.getId() ){
					traveler.setDueDate( rs.getDate(2) );
					// Column 3 is the receipt's tenant id, kept in daysVacant as in mapRow.
					traveler.setDaysVacant(  rs.getInt(3) );
					traveler.setTenant( new Tenant( DateUtil.getStringOrEmpty(rs, 5 ) , DateUtil.getStringOrEmpty(rs, 6 ) ) );
					vec.add( traveler );
					stored = traveler;
				}
				stored.setAmount( stored.getAmount() + MoneyFormat.parse(DateUtil.getStringOrEmpty(rs, 4)));
			}
			rs.close();
			stat.close();
			return vec;
		}
		catch( SQLException e ){
			throw new ReportException2( e.getMessage() );
		}
	}

	/**
	 * Returns all receipts associated to the tenantId passed
	 * and within the start and end date
	 */
	public static Vector findByTenantAndDateRange( int tenantId, Date start, Date end ) throws ReportException2
	{
		StringBuilder sql;
		String criteria;

		// An empty date clause leaves only the tenant condition; otherwise the clause is added
		// with AND after the WHERE already built.
		criteria = buildDateClause(start, end, "receipt.date", false );
		if(StringUtil.isEmpty(criteria))
			criteria = " " ;
		else
			criteria = " AND " + criteria;
		sql = new StringBuilder("SELECT receipt.*, receiptPayment.amount AS paymentsTotal, ").append(LandlordDao.getSelectColumns()).append(" ");
		sql.append("FROM receipt LEFT JOIN receiptPayment ON receipt.ID=receiptPayment.receiptID");
		sql.append(" LEFT JOIN landlord ON receipt.landlord=landlord.ID");
		sql.append(" WHERE receipt.tenant=").append(tenantId);
		sql.append( criteria ).append(" ORDER BY receipt.id ASC");
		// include {0} makes queryWithPayments read the landlord columns selected above.
		return queryWithPayments(sql.toString(), new int [] { 0 });
	}

	/**
	 * Runs the passed receipt query, summing the payment amounts of each receipt,
	 * and attaches the landlord (0) and/or tenant (1) data listed in include
	 */
	private static Vector<ToDoEntry> queryWithPayments( String sql, int[] include ) throws ReportException2
	{
		Connection conn;
		Statement stat;
		Vector<ToDoEntry> vec;
		ResultSet rs;
		ToDoEntry traveler,
			stored;

		conn = DatabaseManager.getConnection();
		vec = new Vector();
		traveler = new ToDoEntry();
		stored = new ToDoEntry();
		try{
			stat = conn.createStatement();
			rs = stat.executeQuery( sql );
			while( rs.next() ){
				// Every row is mapped, but an entry is kept only when its id differs from the last
				// one kept; further rows of that receipt only add their payment.
				traveler = ReceiptDao.mapRow( rs );
				if( traveler.getId() != stored.getId() ){
					if( containsValue(include, 0 )){
						traveler.setLandlord(LandlordDao.readLandlordSummary(rs));
					}
					if( containsValue(include, 1 )){
						traveler.setTenant( TenantDao.mapPrefixedTenant( rs ) );
					}
					vec.add( traveler );
					stored = traveler;
				}
				// paymentsTotal is read by name, so the position of the joined landlord or tenant
				// columns does not matter here.
				stored.setAmount( stored.getAmount() + MoneyFormat.parse(DateUtil.getStringOrEmpty(rs, "paymentsTotal")));
			}
			rs.close();
			stat.close();
			return vec;
		}
		catch( SQLException e ){
			throw new ReportException2( e.getMessage() );
		}
	}

	/**
	 * Returns all receipts associated to passed landlordId
	 * and within the date range
	 */
	public static Vector findByLandlordAndDateRange( int landlordId, Date start, Date end ) throws ReportException2
	{
		StringBuilder sql;
		String criteria;

		criteria = buildDateClause( start, end, "receipt.date", false );
		if(StringUtil.isEmpty(criteria))
			criteria = " " ;
		else
			criteria = " AND " + criteria;
		sql = new StringBuilder("SELECT receipt.*, receiptPayment.amount AS paymentsTotal, ").append(TenantDao.getTenantColumnList()).append(" ");
		sql.append("FROM receipt LEFT JOIN receiptPayment ON receipt.ID=receiptPayment.receiptID");
		sql.append(" LEFT JOIN tenant ON receipt.tenant=tenant.ID");
		sql.append(" WHERE receipt.landlord=").append(landlordId);
		sql.append( criteria ).append(" ORDER BY receipt.id ASC");
		return queryWithPayments(sql.toString(), new int [] { 1 });
	}

	/**
	 * Populates the ToDoEntry with it's payment records
	 */
	public static void applyCharges( final ToDoEntry hostRecord ) throws ReportException2
	{
		// Replaces the entry's items with the payment records stored under its id.
		hostRecord.setItems( ReceiptPaymentDao.findByReceiptId( hostRecord.getId() ) );
	}

	/**
	 * Saves each ToDoEntry of the passed Vector
	 */
	public static boolean saveAll( final Vector vec ) throws ReportException2
	{
		ToDoEntry record;

		// A null Vector saves nothing and still returns true; entries are saved in turn, and an
		// exception stops the loop with earlier entries already written.
		if( vec == null ){
			return true;
		}
		for( int i = 0 ; i < vec.size() ; i++ ){
			record = (ToDoEntry) vec.elementAt( i );
			ReceiptDao.save( record );
		}
		return true;
	}

	/**
	 * Creates a new or updates the ToDoEntry
	 * Then saves the associated ReceiptPayment records
	 */
	public static boolean save( final ToDoEntry hostRecord ) throws ReportException2
	{
		// An entry whose state2 is 0 is skipped unless its status is "delete". The status is
		// compared by value.
		if( hostRecord.getState2() == 0 ){
			if( !"delete".equals( hostRecord.getStatus() ) ){
				return true ;
			}
		}
		// A receipt marked "delete" (tenant's Receipts tab) is deleted with its payments.
		if( "delete".equals( hostRecord.getStatus() ) )
			return ReceiptDao.delete( hostRecord.getId() );
		// An id above -1 marks a stored receipt to update; -1 or less means a new one, which
		// insertNew gives an id.
		if( hostRecord.getId() > -1 )
			ReceiptDao.update( hostRecord );
		else
			ReceiptDao.insertNew( hostRecord );
		// Items are saved after the receipt so a new receipt already carries the id insertWithId
		// assigned; save returns true whatever update returns.
		ReceiptDao.saveCharges( hostRecord );
		return true;
	}

	/**
	 * Stores the ToDoEntry's itemized payment records
	 */
	private static boolean saveCharges( final ToDoEntry receipt ) throws ReportException2
	{
		LedgerEntry charge;
		Vector vec;

		vec = receipt.getItems();
		for( int i = 0 ; i < vec.size() ; i++ ){
			charge = (LedgerEntry) vec.elementAt( i );
			// Each item is given the receipt's id through setAmount before
			// ReceiptPaymentDao.saveAll writes them.
			charge.setAmount( receipt.getId() );
		}
		return ReceiptPaymentDao.saveAll( vec );
	}

	/**
	 * Submits the changes for the ToDoEntry to
	 * the database
	 */
	private static boolean update( final ToDoEntry hostRecord ) throws ReportException2
	{
		Connection conn;
		PreparedStatement stat;

		conn = DatabaseManager.getConnection();
		try{

			// The parameters mirror mapRow: count goes to type, daysLate to landlord, daysVacant
			// to tenant, endDate to startDate and billDate to endDate.
			stat = conn.prepareStatement("UPDATE receipt SET date=?, type=?, landlord=?, tenant=?, startDate=?, endDate=?, isDeleted=?, comment=? WHERE id= ?");
			stat.setDate(1, hostRecord.getDueSqlDate());
			stat.setInt(2, hostRecord.getCount());
			stat.setInt(3, hostRecord.getDaysLate());
			stat.setInt(4, hostRecord.getDaysVacant());
			stat.setDate(5, hostRecord.getEndSqlDate());
			stat.setDate(6, hostRecord.getBillSqlDate());
			// isDeleted is always written as false.
			stat.setBoolean(7, false);
			stat.setString(8, hostRecord.getNote() );
			stat.setInt(9, hostRecord.getId());
			// True only if a row with this id was changed.
			boolean bVal = stat.executeUpdate() > 0;
			stat.close();
			return bVal;
		}
		catch( SQLException e ){
			throw new ReportException2( e.getMessage() );
		}
	}

	/**
	 * Sends an autogenerated ID to the database
	 */
	private static boolean insertNew( final ToDoEntry hostRecord ) throws ReportException2
	{
		// The new id comes from IdGenerator, not from the database.
		return ReceiptDao.insertWithId( hostRecord, IdGenerator.nextReceiptId() );
	}

	/**
	 * Inserts a new ToDoEntry into the database
	 */
	private static boolean insertWithId( final ToDoEntry traveler, int id ) throws ReportException2
	{
		Connection conn;
		PreparedStatement stat;

		conn = DatabaseManager.getConnection();
		try{
			// The positional bindings below must match the receipt table's column order, nine
			// columns in all.
			stat = conn.prepareStatement( "INSERT INTO receipt VALUES(?,?,?,?,?,?,?,?,?)" );
			stat.setInt( 1, id );
			stat.setDate( 2, traveler.getDueSqlDate() );
			stat.setInt( 3, traveler.getCount() );
			stat.setInt( 4, traveler.getDaysLate() );
			stat.setInt( 5, traveler.getDaysVacant() );
			stat.setDate( 6, traveler.getEndSqlDate() );
			stat.setDate( 7, traveler.getBillSqlDate() );
			stat.setBoolean( 8,false);
			stat.setString( 9, traveler.getNote() );
			boolean bVal = stat.executeUpdate() > 0;
			stat.close();
			// The entry takes the new id only after the insert ran without exception, so
			// saveCharges can use it.
			traveler.setId( id );
			return bVal;
		}
		catch( SQLException e ){
			throw new ReportException2( e.getMessage() );
		}
	}

	/**
	 * Deletes the payments of the receipt with the passed id,
	 * then the receipt itself
	 */
	public static boolean delete( int id ) throws ReportException2
	{
		// Payments are deleted before the receipt they belong to.
		ReceiptPaymentDao.deleteByReceiptId( id );
		return deleteById( id, "receipt" );
	}

	/**
	 * returns the receipt with the PK passed
	 */
	public static ToDoEntry findById( int id ) throws ReportException2
	{
		Connection conn;
		Statement stat;
		ToDoEntry record;
		ResultSet rs;

		// -1 is the id of an unsaved receipt, so it gives null without a query.
		if( id == -1 ){
			return null ;
		}
		conn = DatabaseManager.getConnection();
		try{
			stat = conn.createStatement();
			rs = stat.executeQuery("SELECT * FROM receipt WHERE id=" + id);
			rs.next();
			record = ReceiptDao.mapRow( rs );
			rs.close();
			stat.close();
			return record;
		}
		catch( SQLException e ){
			Logger.logException( e );
			throw new ReportException2( e.getMessage() );
		}
	}

	/**
	 * Transfers the row's columns to the return object
	 */
	private static ToDoEntry mapRow( ResultSet rs ) throws SQLException
	{
		ToDoEntry traveler;

		traveler = new ToDoEntry();
		// Columns are read by name; see update for which field holds which column.
		traveler.setId( rs.getInt("id"));
		traveler.setDueDate( rs.getDate("date"));
		traveler.setCount(rs.getInt("type"));
		traveler.setDaysLate(rs.getInt("landlord"));
		traveler.setDaysVacant(rs.getInt("tenant"));
		traveler.setEndDate(rs.getDate("startDate"));
		traveler.setBillDate( rs.getDate("endDate") );
		traveler.setNote( rs.getString("comment"));
		return traveler;
	}
}

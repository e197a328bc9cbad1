/*
 * Static data access for the suggestedAccountEntry table, each row mapped to an IndexRange that
 * carries its joined Category. loadAll runs a left join, reads each row by column position and
 * sorts the list. save picks update or insert by id. The status "delete" makes update delete the
 * row and makes insert skip the write.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

public class SuggestedAccountEntryDao extends DatabaseHelper {
	//data access methods
	public static IndexRange[] getAll() throws ReportException2 {
		Vector x = loadAll();
		return (IndexRange[]) x.toArray(new IndexRange[x.size()]);
	}
	public static Vector loadAll() throws ReportException2 {
		// The selection is every entry column, then the five aliased category columns. read relies
		// on that: 14 entry columns followed by 5 category columns.
		String q = "SELECT suggestedAccountEntry.*, "+CategoryDao.getSelectColumns()+
				" FROM suggestedAccountEntry LEFT JOIN category ON suggestedAccountEntry.categoryID=category.id";
		ResultSet rs=executeQuery2(q);
		Vector x=new Vector();
		try {
			while(rs.next()) {
				IndexRange c=read(rs);
				x.add(c);
			}
			// Ordering comes from EntryComparator.
			Collections.sort(x,new EntryComparator());
			return x;
		}
		catch(SQLException sx) {
			Logger.logException(sx);
			throw new ReportException2("Error loading to suggested accounting entries from the database");
		}
		finally {
			closeResultSetStatement(rs);
		}
	}
	/**
	 * Entries are saved one by one. An exception stops the loop, leaving earlier entries already
	 * written.
	 */
	public static void saveAll(IndexRange[] entries) throws ReportException2 {
		for(int i=0;i<entries.length;i++) {
			save(entries[i]);
		}
	}
	public static boolean save(IndexRange se) throws ReportException2 {
		boolean b;
		// Ids of 0 or above update an existing row. Negative ids insert.
		if(se.getId()>-1) {
			b=update(se);
		}
		else {
			b=insert(se);
		}
		return b;
	}
	private static boolean update(IndexRange se) throws ReportException2 {
		// An existing entry marked "delete" is removed through deleteRecord instead of updated.
		if("delete".equals(se.getStatus())) {
			return delete(se.getId());
		}
		Connection c = DatabaseManager.getConnection();
		try {
			PreparedStatement p= c.prepareStatement("UPDATE suggestedAccountEntry "+
				"SET date=?, description=?, categoryID=?,amount=?,tenantID=?,buildingID=?,"+
					"unitID=?,vendorID=?,comment=?,workorderID=?,scheduledAccountEntryID=?,accountID=?,paymentTypeID=?"+
				" WHERE id= ?");
			p.setDate(1,DateUtil.toSqlDate(se.getDate()));
			p.setString(2,se.getDescription());
			p.setInt(3,se.getCategoryId());
			p.setString(4,se.getAmount());
			p.setInt(5,se.getTenantId());
			p.setInt(6,se.getBuildingId());
			p.setInt(7,se.getUnitId());
			p.setInt(8,se.getVendorId());
			p.setString(9,se.getComment());
			// getStartIndex goes into workorderID and getEndIndex into scheduledAccountEntryID.
			// read maps those columns back to the same properties, so both sides must change
			// together.
			p.setInt(10,se.getStartIndex());
			p.setInt(11,se.getEndIndex());
			p.setInt(12,se.getAccountId());
			p.setInt(13,se.getPaymentTypeId());
			p.setInt(14,se.getId());
			boolean b=p.executeUpdate() > 0;
			p.close();
			return b;
		}
		catch(SQLException sx) {
			throw new ReportException2(sx.getMessage());
		}
		
	}
	private static boolean insert(IndexRange se) throws ReportException2 {		
		return insertWithId(se,IdGenerator.nextSuggestedId());
	}	
	private static boolean insertWithId(IndexRange se,int nextIdValue) throws ReportException2 {
		// A new entry already marked "delete" is never written. It reports success and keeps its
		// old id.
		if("delete".equals(se.getStatus())) {
			return true;
		}
		Connection c = DatabaseManager.getConnection();
		try {
			PreparedStatement p= c.prepareStatement("INSERT INTO suggestedAccountEntry VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			p.setInt(1,nextIdValue);
			p.setDate(2,DateUtil.toSqlDate(se.getDate()));
			p.setString(3,se.getDescription());
			p.setInt(4,se.getCategoryId());
			p.setString(5,se.getAmount());
			p.setInt(6,se.getTenantId());
			p.setInt(7,se.getBuildingId());
			p.setInt(8,se.getUnitId());
			p.setInt(9,se.getVendorId());
			p.setString(10,se.getComment());
			p.setInt(11,se.getStartIndex());
			p.setInt(12,se.getEndIndex());
			p.setInt(13,se.getAccountId());
			p.setInt(14,se.getPaymentTypeId());		
			boolean b=p.executeUpdate() > 0;
			p.close();
			// The generated id is copied into the object only after the insert, so a second save
			// updates.
			se.setId(nextIdValue);
			return b;
		}
		catch(SQLException se2) {
			throw new ReportException2(se2.getMessage());
		}
		
	}
	public static boolean delete(int id) throws ReportException2 {
		return deleteRecord(id, "suggestedAccountEntry");
	}
	private static IndexRange read(ResultSet rs) throws SQLException {
		IndexRange x=new IndexRange();
		// JDBC columns are 1-based. The order below must match the table's column order.
		int i=1;
		x.setId(rs.getInt(i++));
		x.setDate(rs.getDate(i++));
		// The due date starts as a copy of the date, so later changes to one do not alter the
		// other.
		x.setDueDate((Date)x.getDate().clone());
		x.setDescription(DateUtil.getStringOrEmpty(rs,i++));
		x.setCategoryId(DateUtil.getIntOrMinusOne(rs,i++));
		x.setAmount(DateUtil.getStringOrEmpty(rs,i++));
		// Keeps the loaded amount alongside any later edits to the amount.
		x.setOriginalAmount(x.getAmount());
		x.setTenantId(DateUtil.getIntOrMinusOne(rs,i++));
		x.setBuildingId(DateUtil.getIntOrMinusOne(rs,i++));
		x.setUnitId(DateUtil.getIntOrMinusOne(rs,i++));
		x.setVendorId(DateUtil.getIntOrMinusOne(rs,i++));
		x.setComment(DateUtil.getStringOrEmpty(rs,i++));
		x.setStartIndex(DateUtil.getIntOrMinusOne(rs,i++));
		x.setEndIndex(DateUtil.getIntOrMinusOne(rs,i++));		
		x.setAccountId(DateUtil.getIntOrMinusOne(rs,i++));
		x.setPaymentTypeId(DateUtil.getIntOrMinusOne(rs,i++));
		// The last five columns come from the LEFT JOIN, so an entry with no matching category
		// still gets a Category object.
		Category c=new Category();
		c.setId(DateUtil.getIntOrMinusOne(rs, i++));
		c.setName(DateUtil.getStringOrEmpty(rs, i++));
		c.setDescription(DateUtil.getStringOrEmpty(rs, i++));
		c.setType(DateUtil.getIntOrMinusOne(rs, i++));
		c.setDeleted(rs.getBoolean(i++));
		x.setCategory(c);
		return x;
	}
}

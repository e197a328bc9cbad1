/*
 * Static data access for the category table. Each row read becomes a Category object, for both
 * plain queries and joins that use the prefixed aliases from getSelectColumns. save picks update
 * or insert by id. Updates, inserts and deletes then notify the LateFeeSection singleton. The
 * category named "Rent" is looked up once and cached for the life of the class.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

/**
 * data access object for category table.
 */
public class CategoryDao extends DatabaseHelper {
	/**
	 * Filled on first call of getRentCategory. If no row is named "Rent", findIdByName gives -1
	 * and the empty Category from getById is what gets cached.
	 */
	private static Category rentCategory = null;
	/**
	 * Synchronized so concurrent first calls run the lookup only once.
	 */
	public static synchronized Category getRentCategory() throws ReportException2 {
		if(rentCategory==null) {
			rentCategory = getById(findIdByName("Rent"));
		}
		return rentCategory;
		
	}
	
	/**
	 * Same rows and order as getSortedCategories. Its database errors escape unchecked, because
	 * that method rethrows them through sneakyThrow.
	 */
	public static Category[] getAllCategories() {
		Vector x=getSortedCategories();
		return (Category[]) x.toArray(new Category[x.size()]);
	}
	/**
	 * get all rows of a table from the database. Does NOT return
	 * deleted items
	 */
	protected static ResultSet queryAll(String table) throws ReportException2 {
		Connection c = DatabaseManager.getConnection();
		try {
			// The isDeleted=0 filter keeps soft-deleted rows out of every caller's results.
			ResultSet rs = c.createStatement().executeQuery("SELECT * FROM " + table+" WHERE "+"isDeleted"+"=0");
			return rs;
		} catch (SQLException ex) {
			throw new ReportException2(ex.getMessage());
		}
	}
	/**
	 * get all categories of type 1 from the database.
	 */
	public static Vector getTypeOneCategories() throws ReportException2 {
		return loadByType(1);
	}
	/**
	 * get all categories of type 0 from the database.
	 */
	public static Vector getTypeZeroCategories() throws ReportException2 {
		return loadByType(0);
	}
	/**
	 * Unlike queryAll, this query has no isDeleted filter, so it returns every row of the given
	 * type.
	 */
	private static Vector loadByType(int type) throws ReportException2 {
		Vector cats=new Vector();
		ResultSet rs = null;
		try {
			String query = "SELECT * FROM category WHERE type=" + type;
			rs = DatabaseHelper.executeQuery2(query);

			while (rs.next()) {
				Category cc = readRow(rs);
				cats.add(cc);
			}
			return cats;
		} catch (SQLException sx) {
			Logger.logException(sx);
			throw new ReportException2("Error loading to categories from the database");
		} finally {
			closeResultSetStatement(rs);
		}
	}
	/**
	 * get all non-deleted categories from the database in ascending sort order.
	 */
	public static Vector getSortedCategories() {
		// The outer catch of Throwable rethrows the checked ReportException2 undeclared, so this
		// method needs no throws clause.
		try {
			ResultSet rs=CategoryDao.queryAll("category");
			Vector cats = new Vector();
			try {
				while (rs.next()) {
					Category aCat = CategoryDao.readRow(rs);
					cats.add(aCat);
				}
				// Ordering comes entirely from CategoryComparator.
				Collections.sort(cats, new CategoryComparator());

				return cats;
			} catch (SQLException ex) {
				Logger.logException(ex);
				throw new ReportException2("Error loading to categories from the database");
			} finally {
				closeResultSetStatement(rs);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}

	}
	/**
	 * Returns the id of the first row whose name equals the argument exactly, or -1 when there is
	 * none. Deleted rows are not excluded.
	 */
	public static int findIdByName(String name) throws ReportException2 {
		Connection c=DatabaseManager.getConnection();
		ResultSet rs = null;
		try {
			PreparedStatement stmt = c.prepareStatement("SELECT * FROM category WHERE CAST(name AS VARCHAR(32672))=?");
			stmt.setString(1,name);
			rs=stmt.executeQuery();
			if (!rs.next()) {
				return -1;
			}
			return rs.getInt("id");
		} catch (SQLException ex) {
			Logger.logException(ex);
			throw new ReportException2(ex.getMessage());
		}
		finally {
			closeResultSetStatement(rs);
		}
	}
	
	/**
	 * returns true if a category with <code>name</code> exists
	 */
	public static boolean existsByName(String name) throws ReportException2 {
		Connection c=DatabaseManager.getConnection();
		ResultSet rs = null;
		try {
			// LIKE treats % and _ in the argument as wildcards, so "R%" would report true when a
			// row named "Rent" exists.
			PreparedStatement stmt = c.prepareStatement("SELECT * FROM category WHERE name LIKE ?");
			stmt.setString(1,name);
			rs=stmt.executeQuery();
			if (rs.next()) {
				return true;
			} else {
				return false;
			}
		} catch (SQLException ex) {
			Logger.logException(ex);
			throw new ReportException2(ex.getMessage());
		}
		finally {
			closeResultSetStatement(rs);
		}
	}
	
	/**
	 * An id of -1 skips the query. An id with no matching row also yields a fresh empty Category.
	 */
	public static Category getById(int id) throws ReportException2 {
		if (id == -1) {
			return new Category();
		}
		Connection c = DatabaseManager.getConnection();
		try {
			Statement st = c.createStatement();
			ResultSet rs = st.executeQuery("SELECT * FROM category WHERE id=" + id);
			Category cc = new Category();
			if (rs.next()) {
				cc = readRow(rs);
			}
			rs.close();
			st.close();
			return cc;
		} catch (SQLException ex) {
			Logger.logException(ex);
			throw new ReportException2(ex.getMessage());
		}
	}
	/**
	 * persist a category to the database with the category name and type.
	 */
	public static boolean save(Category cc) throws ReportException2 {
		// Any id of 0 or above is treated as an existing row, so an id of 0 updates. A negative id
		// inserts.
		return cc.getId()> -1 ? update(cc) : insert(cc);
	}
	private static boolean update(Category cc) throws ReportException2 {
		Connection c = DatabaseManager.getConnection();
		try {
			PreparedStatement p = c.prepareStatement("UPDATE category " + "SET name=?, description=?, type=?, isDeleted=? WHERE id= ?");
			p.setString(1, cc.getName());
			p.setString(2, cc.getDescription());
			p.setInt(3, cc.getType());
			p.setBoolean(4, cc.isDeleted());
			p.setInt(5, cc.getId());
			boolean b = p.executeUpdate() > 0;
			p.close();
			
			// The listener is notified whether or not any row changed.
			LateFeeSection.getInstance().notifyUpdated(cc);
			return b;
		} catch (SQLException ex) {
			throw new ReportException2(ex.getMessage());
		}

	}
	private static boolean insert(Category cc) throws ReportException2 {
		return insertWithId(cc, IdGenerator.nextCategoryId());
	}
	private static boolean insertWithId(Category cc, int nextCategoryIdValue) throws ReportException2 {
		Connection c = DatabaseManager.getConnection();
		try {
			// Positional VALUES depend on the table's column order being id, name, description,
			// type, isDeleted.
			PreparedStatement p = c.prepareStatement("INSERT INTO category VALUES(?,?,?,?,?)");
			p.setInt(1, nextCategoryIdValue);
			p.setString(2, cc.getName());
			p.setString(3, cc.getDescription());
			p.setInt(4, cc.getType());
			p.setBoolean(5,false);
			boolean b = p.executeUpdate() > 0;
			p.close();
			// The generated id is copied into the object only after the insert runs, so a later
			// save of the same object takes the update path.
			cc.setId(nextCategoryIdValue);
			
			LateFeeSection.getInstance().notifyInserted(cc);
			return b;
		} catch (SQLException ex) {
			throw new ReportException2(ex.getMessage());
		}
	}
	
	/**
	 * Returns false without deleting or notifying when ReferenceChecker reports the id in use.
	 * remove skips that check.
	 */
	public static boolean delete(Category cc) throws ReportException2 {
		if(ReferenceChecker.isCategoryInUse(cc.getId())) {
			return false;
		}
		boolean b = deleteById(cc.getId(),"category");
		LateFeeSection.getInstance().notifyDeleted(cc);
		return b;
	}
	public static boolean remove(Category cc) throws ReportException2 {
		boolean b = deleteById(cc.getId(),"category");
		LateFeeSection.getInstance().notifyDeleted(cc);
		return b;
	}
	private static Category readRow(ResultSet rs) throws SQLException {
		return readRowWithPrefix(rs, false);
	}
	public static Category readJoined(ResultSet rs) throws SQLException {
		return readRowWithPrefix(rs, true);
	}
	private static Category readRowWithPrefix(ResultSet rs, boolean prefix) throws SQLException {
		// With the prefix, column names become the aliases from getSelectColumns, for example
		// "categoryname" instead of "name".
		String p = prefix ? "category" : "";
		Category cc = new Category();
		cc.setId(rs.getInt(p + "id"));
		if (rs.wasNull()) { //null means 0, so use -1
			cc.setId(-1);
		}
		cc.setName(DateUtil.getStringOrEmpty(rs,p+"name"));
		
		if (rs.wasNull()) {
			cc.setName("");
		}
		cc.setDescription(DateUtil.getStringOrEmpty(rs,p+ "description"));
		if (rs.wasNull()) {
			cc.setDescription("");
		}
		// A null type is stored as 0.
		cc.setType(rs.getInt(p+"type"));
		if (rs.wasNull()) {
			cc.setType(0);
		}
		cc.setDeleted(rs.getBoolean(p+ "isDeleted"));
		return cc;
	}
	/**
	 * Alias names here must stay in step with readRowWithPrefix when it runs with the prefix.
	 */
	public static String getSelectColumns() {
		return "category.id AS categoryid, "+
			"category.name AS categoryname, "+
			"category.description AS categorydescription, "+
			"category.type AS categorytype, "+
			"category.isDeleted AS categoryisDeleted";
	}
	/**
	 * Reads five consecutive columns in the order of getSelectColumns: id, name, description,
	 * type, isDeleted. With i=15 it reads columns 15 through 19.
	 */
	public static Category readRowAt(ResultSet rs,int i) throws SQLException {
		Category c = new Category();
		c.setId(rs.getInt(i++));
		if(rs.wasNull()) {
			c.setId(-1);
		}
		c.setName(DateUtil.getStringOrEmpty(rs, i++));
		c.setDescription(DateUtil.getStringOrEmpty(rs, i++));
		c.setType(rs.getInt(i++));
		if(rs.wasNull()) {
			c.setType(0);
		}
		c.setDeleted(rs.getBoolean(i++));
		return c;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so this cast does no runtime check and the original throwable propagates
		// unchanged. The RuntimeException return type only lets callers write "throw
		// sneakyThrow(t)".
		throw (T) thrown;
	}
}

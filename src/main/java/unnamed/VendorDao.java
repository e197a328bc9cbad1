package unnamed;

import com.drarara.data.Building;
import com.drarara.data.Tenant;
import com.drarara.data.Vendor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

public class VendorDao extends DatabaseHelper {

    public static Vendor[] getAllVendors() {
	Vector vvendors = loadVendors();

	// The array is sized to the Vector, so it holds exactly the loaded vendors in their sorted
	// order.
	Vendor[] vendors = (Vendor[]) vvendors.toArray(new Vendor[vvendors.size()]);
	return vendors;
    }

    /** returns a Vector of all vendors, sorted */
    public static Vector loadVendors() {
	try {
	    ResultSet vendors = queryAll("vendor");
	    Vector vvendors = new Vector();
	    try {
		while (vendors.next()) {
		    Vendor vendor = readVendor(vendors);
		    vvendors.add(vendor);
		}
		// Sorting happens inside the try block, so the result set is closed even if the comparator
		// throws.
		Collections.sort(vvendors, new VendorComparator());
	    } catch (SQLException e) {
		Logger.logException(e);
		throw new ReportException2("Error loading vendors from the database");
	    } finally {
		closeResultSetStatement(vendors);
	    }
	    return vvendors;
	} catch (Throwable t) {
	    throw rethrowUnchecked(t);
	}
    }

    /**
     * @EFFECTS: gets the non-deleted vendors that have work orders for the unit
     */
    public static Vector getVendorsForUnit(int unitId) throws ReportException2 {
	// An id of -1 means no record, so these lookups return null rather than an empty Vector;
	// callers must check for null.
	if (unitId == -1) {
	    return null;
	}
	// The id is an int concatenated into the SQL, so only numbers can enter the query. vendorID>-1
	// skips work orders that have no vendor.
	String sql = "SELECT vendor.* from vendor " +
	"INNER JOIN (SELECT DISTINCT workorder.vendorID FROM workorder WHERE workorder.vendorID>-1 " +
	"AND workorder.unitID=" + unitId + ") AS temp ON vendor.ID=temp.vendorID " +
	"AND " + "isDeleted" + "=0";
	Vector vendors = queryVendors(sql);
	Collections.sort(vendors, new VendorComparator());
	return vendors;
    }

    /**
     * @EFFECTS: gets the non-deleted vendors that have work orders for the building
     */
    public static Vector getVendorsForBuilding(int buildingId) throws ReportException2 {
	if (buildingId == -1) {
	    return null;
	}
	String sql = "SELECT vendor.* from vendor " + "INNER JOIN (SELECT DISTINCT workorder.vendorID FROM workorder WHERE workorder.vendorID>-1 "
	+ "AND workorder.buildingID=" + buildingId + ") AS temp ON vendor.ID=temp.vendorID " + "AND "
	+ "isDeleted" + "=0";
	Vector vendors = queryVendors(sql);
	Collections.sort(vendors, new VendorComparator());
	return vendors;
    }

    /**
     * @EFFECTS: gets the non-deleted vendors that have work orders for the tenant
     */
    public static Vector getVendorsForTenant(int tenantId) throws ReportException2 {
	if (tenantId == -1) {
	    return null;
	}
	String sql = "SELECT vendor.* from vendor " + "INNER JOIN (SELECT DISTINCT workorder.vendorID FROM workorder WHERE workorder.vendorID>-1 "
	+ "AND workorder.tenantID=" + tenantId + ") AS temp ON vendor.ID=temp.vendorID " + "AND "
	+ "isDeleted" + "=0";
	Vector vendors = queryVendors(sql);
	Collections.sort(vendors, new VendorComparator());
	return vendors;
    }

    /** for all the methods that have same filler code except different SQL */
    private static Vector queryVendors(String sql) throws ReportException2 {
	Connection con = DatabaseManager.getConnection();
	Vector vec = new Vector();
	try {
	    Statement statement = con.createStatement();
	    ResultSet vendors = statement.executeQuery(sql);
	    while (vendors.next()) {
		Vendor vendor = readVendor(vendors);
		vec.add(vendor);
	    }
	    vendors.close();
	    statement.close();
	} catch (SQLException e) {
	    Logger.logException(e);
	    throw new ReportException2("Error loading vendors from the database");
	}
	return vec;
    }

    /**
     * @MODIFIES: vendor
     * @EFFECTS: loads the rest of the vendor attributes (all related vectors) from the database
     */
    public static void loadVendorRelations(Vendor vendor) throws ReportException2 {

	ReportCriteria[] vcomment = CommentDao.loadComments(2, vendor.getId());
	vendor.setChildren(vcomment);

	// load the vendor's tenants
	Tenant[] vtenKey = TenantDao.getTenantsForVendor(vendor.getId());
	vendor.setTenantArray(vtenKey);

	// load the vendor's Buildings
	Building[] vBuilding = BuildingRepository.loadVendorBuildings(vendor.getId());
	vendor.setBuildings(vBuilding);
	// load the vendor's work orders
	Workorder[] vWorkOr = (Workorder[]) WorkorderRepository.loadWorkordersByVendorId(vendor.getId());
	vendor.setDocuments(vWorkOr);
	Vector vLease = AccountEntryQuery.findByVendor(vendor.getId());
	vendor.setNotes(vLease);

    }

    /**
     * @EFFECTS: saves the vendor depending on its status
     */
    public static boolean saveVendor(Vendor vendor) throws ReportException2 {

	// Nothing is written when state2 is 0 and the status is not "delete".
	if (vendor.getState2() == 0 && !"delete".equals(vendor.getStatus()))
	    return true;
	boolean vendorSave = false;
	// A negative id means the vendor is not yet in the database, so it is inserted; otherwise it
	// is updated.
	if (vendor.getId() > -1) {
	    vendorSave = updateVendor(vendor);
	} else
	    vendorSave = insertVendor(vendor);
	return vendorSave;
    }

    /**
     * @EFFECTS: saves the vendor together with its related records
     */
    public static boolean persistVendor(Vendor vendor) throws ReportException2 {
	boolean vendorSave = false;
	if (vendor.getId() > -1) {
	    vendorSave = updateVendorWithChildren(vendor);
	} else {
	    vendorSave = insertVendorWithChildren(vendor);
	}
	return vendorSave;
    }

    /**
     * @EFFECTS: uses insertVendor to insert the vendor, then finishes by sending the
     *      children off to saveVendorChildren
     */
    private static boolean insertVendorWithChildren(Vendor vendor) throws ReportException2 {
	// The insert must come first, because it gives the vendor its real id, which the children then
	// copy.
	insertVendor(vendor);
	saveVendorChildren(vendor);
	return true;
    }

    /**
     * @EFFECTS: sends all the children off to be saved as necessary
     */
    private static boolean saveVendorChildren(Vendor vendor) throws ReportException2 {

	// Comments are saved before the other children; the per-child results are ignored and true is
	// always returned.
	saveVendorLinks(vendor);
	// save the vendor's tenants (children)
	checkTenantsSaved(vendor);
	// save the vendor's buildings (children)
	checkBuildingsSaved(vendor);
	// save the vendor's work orders (children)
	checkAccountsSaved(vendor);
	// save the vendor's leases (children)
	checkLeasesSaved(vendor);
	return true;
    }

    /**
     * @EFFECTS: uses updateVendor to update the vendor, then finishes by sending the
     *      children off to saveVendorChildren
     */
    private static boolean updateVendorWithChildren(Vendor vendor) throws ReportException2 {
	updateVendor(vendor);
	saveVendorChildren(vendor);
	return true;
    }

    /**
     * @EFFECTS: save the vendor's comments
     */
    private static boolean saveVendorLinks(Vendor vendor) throws ReportException2 {
	// the comments need the vendor id before they are saved
	assignVendorIdToItems(vendor);
	return hasUnmatched(vendor, 2);
    }

    private static void assignVendorIdToItems(Vendor vendor) {
	Iterator barIterator = vendor.getChildren().iterator();
	while (barIterator.hasNext()) {
	    ReportCriteria comment = (ReportCriteria) barIterator.next();
	    comment.setIndex(vendor.getId());
	}
    }

    /**
     * @EFFECTS: update/insert the work orders related to the vendor
     */
    private static boolean checkAccountsSaved(Vendor vendor) throws ReportException2 {
	Vector vWorkOrder = vendor.getDocuments();
	boolean needToSave = false;
	// The result is true if any save returned false; the loop still tries every item.
	for (int i = 0; i < vWorkOrder.size(); i++) {
	    if (!WorkorderRepository.saveWorkorder((ReceiptRecord) vWorkOrder.elementAt(i)))
		needToSave = true;
	}
	return needToSave;
    }

    /**
     * @EFFECTS: update/insert the leases related to the vendor
     */
    private static boolean checkLeasesSaved(Vendor vendor) throws ReportException2 {
	Vector vlease = vendor.getNotes();
	boolean needToSave = false;
	for (int i = 0; i < vlease.size(); i++) {
	    if (!AccountEntryQuery.save((PaymentEntry) vlease.elementAt(i)))
		needToSave = true;
	}
	return needToSave;
    }

    /**
     * @EFFECTS: update/insert the tenants related to the vendor
     */
    private static boolean checkTenantsSaved(Vendor vendor) throws ReportException2 {
	Vector vtenants = vendor.getTenants();
	boolean needToSave = false;
	for (int i = 0; i < vtenants.size(); i++) {
	    if (!TenantDao.saveTenant((Tenant) vtenants.elementAt(i)))
		needToSave = true;
	}
	return needToSave;
    }

    /**
     * @EFFECTS: update the buildings related to the vendor
     */
    private static boolean checkBuildingsSaved(Vendor vendor) throws ReportException2 {
	Vector vbuildings = vendor.getBuildings();
	boolean needToSave = false;
	for (int i = 0; i < vbuildings.size(); i++) {
	    if (!BuildingRepository.saveBuilding((Building) vbuildings.elementAt(i))) {
		needToSave = true;
	    }
	}

	return needToSave;
    }

    /**
     * @MODIFIES: vendor in data files
     * @EFFECTS: update vendor's fields
     */
    private static boolean updateVendor(Vendor vendor) throws ReportException2 {
	Connection con = DatabaseManager.getConnection();
	try {

	    PreparedStatement statement = con.prepareStatement("UPDATE vendor SET name=?, contact=?, address=?, city=?, "
	    + "state=?, country=?, zip=?, phoneNumber=?,isDeleted=?,email=? " + "WHERE id= ?");
	    statement.setString(1, vendor.getName());
	    statement.setString(2, vendor.getContactName());
	    statement.setString(3, vendor.getAddress());
	    statement.setString(4, vendor.getCity());
	    statement.setString(5, vendor.getState());
	    statement.setString(6, vendor.getCountry());
	    statement.setString(7, vendor.getZip());
	    statement.setString(8, vendor.getPhone());
	    // A vendor marked "delete" is kept with isDeleted set, so the vendor lists leave it out.
	    statement.setBoolean(9, "delete".equals(vendor.getStatus()));
	    statement.setString(10, vendor.getEmail());
	    statement.setInt(11, vendor.getId());
	    // executeUpdate() returns the number of rows written, so the update counts as done when a
	    // row changed.
	    boolean done = statement.executeUpdate() > 0;
	    statement.close();
	    VendorList.getInstance().updateItem(vendor);

	    return done;

	} catch (SQLException e) {
	    throw new ReportException2(e.getMessage());
	}
    }

    /**
     * @MODIFIES: vendor in data files
     * @EFFECTS: insert all record into vendor
     */
    private static boolean insertVendor(Vendor vendor) throws ReportException2 {
	int nextID = IdGenerator.nextId();
	return insertVendorRow(vendor, nextID);
    }

    /**
     * @MODIFIES: vendor in data files
     * @EFFECTS: insert all record into vendor with ID nextID
     */
    private static boolean insertVendorRow(Vendor vendor, int nextID) throws ReportException2 {
	Connection con = DatabaseManager.getConnection();
	try {
	    // The eleven parameters must match the vendor table's column order exactly, because no
	    // column names are given.
	    PreparedStatement statement = con.prepareStatement("INSERT INTO vendor VALUES(?,?,?,?,?,?,?,?,?,?,?)");
	    statement.setInt(1, nextID);
	    statement.setString(2, vendor.getName());
	    statement.setString(3, vendor.getContactName());
	    statement.setString(4, vendor.getAddress());
	    statement.setString(5, vendor.getCity());
	    statement.setString(6, vendor.getState());
	    statement.setString(7, vendor.getCountry());
	    statement.setString(8, vendor.getZip());
	    statement.setString(9, vendor.getPhone());
	    statement.setBoolean(10, false);
	    statement.setString(11, vendor.getEmail());
	    boolean done = statement.executeUpdate() > 0;
	    statement.close();
	    // The id is assigned only after a successful execute, so a failed insert leaves the vendor
	    // at its old id.
	    vendor.setId(nextID);
	    VendorList.getInstance().addItem(vendor);

	    return done;
	} catch (SQLException e) {
	    throw new ReportException2(e.getMessage());
	}
    }

    /**
     * @EFFECTS: deletes the vendor's comments and the vendor from the database
     */
    public static boolean deleteVendor(Vendor vendor) throws ReportException2 {

	// Comments are deleted first, then the row, then the in-memory list is told.
	CommentDao.deleteComments(2, vendor.getId());
	boolean deleted = deleteById(vendor.getId(), "vendor");
	VendorList.getInstance().removeItem(vendor);

	return deleted;
    }

    public static Vendor getVendorById(int vendorId) throws ReportException2 {
	if (vendorId == -1) {
	    return null;
	}
	String where = "id" + "=" + vendorId;
	return findVendor(where);
    }

    /** where is the SQL condition of the query; returns the first matching vendor or null */
    public static Vendor findVendor(String where) throws ReportException2 {
	Connection con = DatabaseManager.getConnection();
	try {
	    Statement statement = con.createStatement();
	    ResultSet vendors = statement.executeQuery("SELECT * FROM vendor " + "WHERE " + where);

	    Vendor vendor = null;
	    if (vendors.next()) {
		vendor = readVendor(vendors);
	    }

	    vendors.close();
	    statement.close();

	    return vendor;
	} catch (SQLException e) {
	    Logger.logException(e);
	    throw new ReportException2(e.getMessage());
	}
    }

    private static Vendor readVendor(ResultSet result) throws SQLException {
	return mapVendorColumns(result, false);
    }

    public static Vendor readPrefixedVendor(ResultSet vendors) throws SQLException {
	return mapVendorColumns(vendors, true);
    }

    private static Vendor mapVendorColumns(ResultSet vendors, boolean usePrefix) throws SQLException {
	// With the prefix, columns are read by their aliases from getVendorColumnList, e.g.
	// "vendorname".
	String prefix = usePrefix ? "vendor" : "";

	Vendor vendor = new Vendor();
	vendor.setId(vendors.getInt(prefix + "id"));
	// A SQL NULL id would read as 0, so it is mapped to -1, meaning "no vendor".
	if (vendors.wasNull()) {
	    vendor.setId(-1);
	}
	vendor.setName(DateUtil.getStringOrEmpty(vendors, prefix + "name"));
	vendor.setContactName(DateUtil.getStringOrEmpty(vendors, prefix + "contact"));
	vendor.setAddress(DateUtil.getStringOrEmpty(vendors, prefix + "address"));
	vendor.setCity(DateUtil.getStringOrEmpty(vendors, prefix + "city"));
	vendor.setState(DateUtil.getStringOrEmpty(vendors, prefix + "state"));
	vendor.setZip(DateUtil.getStringOrEmpty(vendors, prefix + "zip"));
	vendor.setCountry(DateUtil.getStringOrEmpty(vendors, prefix + "country"));
	vendor.setPhone(DateUtil.getStringOrEmpty(vendors, prefix + "phoneNumber"));
	vendor.setEmail(DateUtil.getStringOrEmpty(vendors, prefix + "email"));
	return vendor;
    }

    public static String getVendorColumnList() {
	return "vendor.id AS vendorid, vendor.name AS vendorname, vendor.contact AS vendorcontact, vendor.address AS vendoraddress, "
	+ "vendor.city AS vendorcity, vendor.state AS vendorstate, vendor.zip AS vendorzip, vendor.country AS vendorcountry, "
	+ "vendor.phoneNumber AS vendorphoneNumber, vendor.email AS vendorEmail";

    }

    /** rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
	// Generic cast lets a checked exception escape unchecked; the return type only lets callers
	// write "throw".
	throw (T) thrown;
    }

}

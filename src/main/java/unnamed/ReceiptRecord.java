package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Tenant;
import com.drarara.data.Vendor;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fields start at sentinels: the minimum date, "", -1 ids and status, and priority 1 ("Normal").
 */
public class ReceiptRecord extends DatabaseRecord {

	/**
	 * Indexed by priority: 0 Low, 1 Normal, 2 High.
	 */
	public static final String[] PRIORITIES = new String[] { "Low", "Normal",
	"High" };

	private Date date = DateUtil.getMinDate();

	private String vendorName = "";

	private String description = "";

	private String reference = "";

	private int status = -1;

	private Date dueDate = DateUtil.getMinDate();

	private CompletionStatus priorityHolder = new CompletionStatus();

	private int priority = 1;

	private int vendorId = -1;

	private int tenantId = -1;

	private int unitId = -1;

	private int buildingId = -1;

	/**
	 * The format is read from Settings once, when the class loads; later changes to the setting
	 * are not applied. SimpleDateFormat is shared and not thread-safe.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			Settings.getDateFormat());

	private Vendor vendor;

	private Tenant tenant;

	private BuildingUnit buildingUnit;

	private Building building;

	public ReceiptRecord() {
	}

	/**
	 * True only when every field still holds its initial sentinel, that is, for an untouched
	 * record. A non-null date passes, whatever its value.
	 */
	public boolean isBlank() {
		if (this.date == null) {
			return false;
		}
		if (!StringUtil.isBlank(this.vendorName)) {
			return false;
		}
		if (!StringUtil.isBlank(this.description)) {
			return false;
		}
		if (!StringUtil.isBlank(this.reference)) {
			return false;
		}
		if (this.status != -1) {
			return false;
		}
		if (!DateUtil.isBeforeMinDate(this.dueDate)) {
			return false;
		}
		if (this.vendorId != -1) {
			return false;
		}
		if (this.tenantId != -1) {
			return false;
		}
		if (this.unitId != -1) {
			return false;
		}
		if (this.buildingId != -1) {
			return false;
		}
		return true;
	}

	/**
	 * @param date
	 *            The date to set.
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * @return Returns the date.
	 */
	public Date getDate() {
		return date;
	}

	public java.sql.Date getSqlDate() {
		// Null in, null out; getSqlDueDate has no such guard and throws on a null due date.
		if (this.date == null) {
			return null;
		}
		return new java.sql.Date(this.date.getTime());
	}

	public java.sql.Date getSqlDueDate() {
		return new java.sql.Date(this.dueDate.getTime());
	}

	/**
	 * @return Returns the formatted date.
	 */
	public String getDateText() {
		return formatDate(this.date);

	}

	private String formatDate(Date date) {
		// Dates before the minimum date print as empty text.
		if (DateUtil.isBeforeMinDate(date)) {
			return "";
		}
		return dateFormat.format(date);
	}

	public String getDueDateText() {
		return formatDate(this.dueDate);
	}

	/**
	 * @param vendorName
	 *            The vendorName to set.
	 */
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	/**
	 * @return Returns the vendorName.
	 */
	public String getVendorName() {
		return vendorName;
	}

	/**
	 * @param description
	 *            The description to set.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return Returns the status.
	 */
	public int getStatusValue() {
		return status;
	}

	/**
	 * @return Returns the unitId.
	 */
	public int getUnitId() {
		return unitId;
	}

	/**
	 * @return Returns the reference.
	 */
	public String getReference() {
		return reference;
	}

	/**
	 * @return Returns the dueDate.
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * @return Returns the vendorId.
	 */
	public int getVendorId() {
		return vendorId;
	}

	/**
	 * @return Returns the buildingId.
	 */
	public int getBuildingId() {
		return buildingId;
	}

	/**
	 * @return Returns the tenantId.
	 */
	public int getTenantId() {
		return tenantId;
	}

	/**
	 * @param status
	 *            The status to set.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @param unitId
	 *            The unitId to set.
	 */
	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

	/**
	 * @param reference
	 *            The reference to set.
	 */
	public void setReference(String reference) {
		this.reference = reference;
	}

	/**
	 * @param dueDate
	 *            The dueDate to set.
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * @param vendorId
	 *            The vendorId to set.
	 */
	public void setVendorId(int vendorId) {
		this.vendorId = vendorId;
	}

	/**
	 * @param buildingId
	 *            The buildingId to set.
	 */
	public void setBuildingId(int buildingId) {
		this.buildingId = buildingId;
	}

	/**
	 * @param tenantId
	 *            The tenantId to set.
	 */
	public void setTenantId(int tenantId) {
		this.tenantId = tenantId;
	}

	/**
	 * The priority status is kept on a separate holder and is independent of the priority field.
	 */
	public int getPriorityStatus() {
		return this.priorityHolder.getStatus();
	}

	public void setPriorityStatus(int i) {
		this.priorityHolder.setStatus(i);

	}

	public String getPriorityName() {
		return this.priorityHolder.getName();

	}

	public String getPriorityLabel() {
		// A priority outside 0 to 2 throws ArrayIndexOutOfBoundsException; setPriority does not
		// check the range.
		return PRIORITIES[this.priority];

	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * @return Returns the vendor.
	 */
	public Vendor getVendor() {
		return vendor;
	}

	/**
	 * @param vendor
	 *            The vendor to set.
	 */
	public void setVendor(Vendor vendor) {
		this.vendor = vendor;
	}

	/**
	 * @return Returns the tenant.
	 */
	public Tenant getTenant() {
		return tenant;
	}

	/**
	 * @param tenant
	 *            The tenant to set.
	 */
	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	/**
	 * @return Returns the unit.
	 */
	public BuildingUnit getBuildingUnit() {
		return buildingUnit;
	}

	/**
	 * @param unit
	 *            The unit to set.
	 */
	public void setBuildingUnit(BuildingUnit unit) {
		this.buildingUnit = unit;
	}

	/**
	 * @return Returns the building.
	 */
	public Building getBuilding() {
		return building;
	}

	/**
	 * @param building
	 *            The building to set.
	 */
	public void setBuilding(Building building) {
		this.building = building;
	}

	/**
	 * Same names as PRIORITIES, indexed by priority.
	 */
	public static final String[] priorityNames = PRIORITIES;

	private int categoryId = -1;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * The cost text is kept in reference.
	 */
	public String getCost() {
		return reference;
	}

	public void setCost(String cost) {
		this.reference = cost;
	}

	/**
	 * The comment text is kept in vendorName.
	 */
	public String getComment() {
		return vendorName;
	}

	public void setComment(String comment) {
		this.vendorName = comment;
	}

	public String getComments() {
		return vendorName;
	}

	public String getNotes() {
		return vendorName;
	}

	public void setNotes(String notes) {
		this.vendorName = notes;
	}

	public int getStatusId() {
		return status;
	}

	public void setStatusId(int status) {
		this.status = status;
	}

	public int getStatusIndex() {
		return status;
	}

	/**
	 * The completion status name; empty while no status is chosen.
	 */
	public String getStatusName() {
		return status == -1 ? "" : CompletionStatus.getNames()[status];
	}

	public int getPriorityIndex() {
		return priority;
	}

	public java.sql.Date getPaymentDueDate() {
		return DateUtil.toSqlDate(dueDate);
	}

	public void setPaymentDueDate(Date paymentDueDate) {
		this.dueDate = paymentDueDate;
	}

	/**
	 * The workorder a suggested accounting entry is made from.
	 */
	public int getSourceId() {
		return getId();
	}

	public int getNumber() {
		return getId();
	}

	public Building getCode() {
		return building;
	}

	public Tenant getOwner() {
		return tenant;
	}
}

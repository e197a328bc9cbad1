package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;
import com.drarara.data.Vendor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

/**
 * 建筑数据的持久化：building 表的增删改查，以及建筑关联数据（单元、工程、图片等）的加载与保存。
 */
public class BuildingRepository extends DatabaseHelper {

	/**
	 * 业务：获取全部建筑列表。
	 * 数据流：加载已排序的建筑列表，再转换为 Building 数组返回。
	 */
	public static Building[] listBuildings() throws DatabaseException {
		// loadAllBuildings already sorts with BuildingComparator, so the array comes back in that
		// order.
		Vector buildings = loadAllBuildings();
		return (Building[]) buildings.toArray(new Building[buildings.size()]);
	}

	/**
	 * 业务：获取除指定房东已有建筑之外的候选建筑列表。
	 * 数据流：
	 * - ownerId != -1 时先查询该房东已有建筑，
	 * - 再查询全部建筑并移除已有项。
	 */
	public static Building[] listBuildingsExcludingLandlord(int ownerId) throws DatabaseException {
		// Starts empty so that ownerId -1 removes nothing and every building is returned.
		Vector landlordBuildings = new Vector();
		if (ownerId != -1) {
			landlordBuildings = loadLandlordBuildings(ownerId);
		}
		Vector buildings = loadAllBuildings();

		// contains and remove match by Building equality, and each remove takes out only the first
		// equal element.
		for (int i = 0; i < landlordBuildings.size(); i++) {
			if (buildings.contains(landlordBuildings.elementAt(i))) {
				buildings.remove(landlordBuildings.elementAt(i));
			}
		}

		return (Building[]) buildings.toArray(new Building[buildings.size()]);
	}

	/**
	 * 加载房东关联的建筑列表
	 *
	 * 业务逻辑：
	 * 1. 通过 landlordBuilding 表查询房东关联的建筑
	 * 2. 统计每栋建筑下的单元数量
	 *
	 * @param ownerId 房东ID，-1 时返回 null
	 * @return 该房东关联的建筑列表，按 BuildingComparator 排序
	 */
	public static Vector loadLandlordBuildings(int ownerId) {
		// -1 means no landlord. This returns null, not an empty Vector, so callers must check for
		// null.
		if (ownerId == -1) {
			return null;
		}

		// The {0} marker makes mapBuilding read the unitCount column. The WHERE on
		// landlordBuilding.landlordID keeps only that landlord's buildings.
		Vector buildings = queryBuildings(
			"SELECT building.*, "
			+ "(SELECT COUNT(*) FROM unit "
			+ "WHERE unit.buildingID=landlordBuilding.buildingID) AS unitCount "
			+ "FROM building "
			+ "LEFT JOIN landlordBuilding ON landlordBuilding.buildingID=building.ID "
			+ "WHERE landlordBuilding.landlordID=" + ownerId,
			new int[] {0});

		Collections.sort(buildings, new BuildingComparator());
		return buildings;
	}

	/**
	 * 业务：加载全部建筑并统计单位数量。
	 * 数据流：执行统计版 SQL，映射结果并排序。
	 */
	public static Vector loadBuildingsWithUnitCounts() {
		Vector buildings = queryBuildings(
			"SELECT building.*, "
			+ "(SELECT COUNT(*) FROM unit "
			+ "WHERE unit.buildingID=building.ID) AS unitCount "
			+ "FROM building",
			new int[] {0});

		Collections.sort(buildings, new BuildingComparator());
		return buildings;
	}

	/**
	 * 按房东和建筑类型搜索建筑列表
	 *
	 * 业务逻辑：
	 * 1. 根据房东ID和建筑类型筛选建筑
	 * 2. ownerId 为 -1 表示不限房东，"All" 表示不限类型
	 *
	 * @param ownerId 房东ID
	 * @param propertyType 建筑类型，"All" 表示不限
	 * @return 建筑列表
	 */
	public static Vector findBuildings(int ownerId, String propertyType) {

		// Used unfiltered when ownerId is -1 and propertyType is "All".
		String query = "SELECT building.*, "
			+ "(SELECT COUNT(*) FROM unit "
			+ "WHERE unit.buildingID=building.ID) AS unitCount "
			+ "FROM building";
		// There are four cases: owner and type, owner only, type only, or none. The type filter
		// compares against the label from PropertyTypes, not the raw argument.
		if (ownerId != -1 && !"All".equals(propertyType)) {
			query = "SELECT building.*, "
				+ "(SELECT COUNT(*) FROM unit "
				+ "WHERE unit.buildingID=building.ID) AS unitCount "
				+ "FROM building "
				+ "LEFT JOIN landlordbuilding ON landlordbuilding.buildingID=building.ID "
				+ "WHERE landlordBuilding.landlordID=" + ownerId
				+ " AND building.buildingType='" + PropertyTypes.getPropertyTypeLabel(propertyType)
				+ "'";
		} else if (ownerId != -1) {
			query = "SELECT building.*, "
				+ "(SELECT COUNT(*) FROM unit "
				+ "WHERE unit.buildingID=building.ID) AS unitCount "
				+ "FROM building "
				+ "LEFT JOIN landlordbuilding ON landlordbuilding.buildingID=building.ID "
				+ "WHERE landlordBuilding.landlordID=" + ownerId;
		} else if (!"All".equals(propertyType)) {
			query = "SELECT building.*, "
				+ "(SELECT COUNT(*) FROM unit "
				+ "WHERE unit.buildingID=building.ID) AS unitCount "
				+ "FROM building WHERE building.buildingType='"
				+ PropertyTypes.getPropertyTypeLabel(propertyType)
				+ "'";
		}

		Vector buildings = queryBuildings(query, new int[] {0});

		Collections.sort(buildings, new BuildingComparator());
		return buildings;
	}

	/**
	 * 查询建筑实体列表
	 *
	 * @param sql SQL查询语句
	 * @param selectedColumns 需要额外读取的列标记
	 * @return 建筑对象集合
	 */
	private static Vector queryBuildings(String sql, int[] selectedColumns) {
		// The outer catch rethrows DatabaseException through sneakyThrow, so it leaves this method
		// without a throws clause.
		try {
			Connection connection = ConnectionManager.getConnection();
			Vector buildings = new Vector();

			try {
				Statement statement = connection.createStatement();
				ResultSet rows = statement.executeQuery(sql);

				while (rows.next()) {
					buildings.add(mapBuilding(rows, selectedColumns));
				}

				rows.close();
				statement.close();
				return buildings;
			} catch (SQLException exception) {
				throw new DatabaseException(exception.getMessage());
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * 从结果集映射建筑实体
	 *
	 * 业务逻辑：
	 * 1. 调用 readBuildingFromRow 读取基础字段
	 * 2. 如果标记中包含 0，则读取并设置单元数量
	 */
	private static Building mapBuilding(ResultSet row, int[] selectedColumns) throws SQLException {
		Building entity = readBuildingFromRow(row);
		// unitCount is read only when marker 0 is present. A query that lacks that column must not
		// pass 0, or getInt fails.
		if (containsValue(selectedColumns, 0)) {
			entity.setUnitCount(row.getInt("unitCount"));
		}
		return entity;
	}

	/**
	 * 加载全部建筑列表
	 *
	 * 业务逻辑：
	 * 1. 查询 building 表全部记录
	 * 2. 转换为 Building 对象列表
	 * 3. 排序
	 *
	 * @return 建筑列表
	 * @throws DatabaseException 查询失败时抛出
	 */
	public static Vector loadAllBuildings() throws DatabaseException {
		// The finally block closes the result set and its statement on both success and failure.
		ResultSet rows = queryAll("building");
		Vector buildings = new Vector();

		try {
			while (rows.next()) {
				buildings.add(readBuildingFromRow(rows));
			}

			Collections.sort(buildings, new BuildingComparator());
		} catch (SQLException exception) {
			ErrorLogger.logException(exception);
			throw new DatabaseException("Error loading buildings from the database");
		} finally {
			closeResultSetStatement(rows);
		}

		return buildings;
	}

	/**
	 * 加载供应商相关的建筑
	 *
	 * 业务逻辑：
	 * 1. 如果供应商ID为 -1，返回 null
	 * 2. 从 workorder 表查询该供应商未删除工单关联的建筑ID
	 * 3. 逐个加载对应的建筑对象（跳过 -1）
	 *
	 * @param vendorId 供应商ID
	 * @return 建筑数组
	 * @throws DatabaseException 查询失败时抛出
	 */
	public static Building[] loadVendorBuildings(int vendorId) throws DatabaseException {
		// -1 returns null, not an empty array.
		if (vendorId == -1) {
			return null;
		}

		Connection connection = ConnectionManager.getConnection();
		Vector buildingIds = new Vector();

		try {
			Statement statement = connection.createStatement();
			// DISTINCT loads each building once, even when a vendor has many work orders on it.
			ResultSet rows = statement.executeQuery(
				"SELECT DISTINCT buildingID FROM workorder "
				+ "WHERE vendorID=" + vendorId + " AND "
				+ "isDeleted" + "=0"
			);

			while (rows.next()) {
				buildingIds.add(new Integer(rows.getInt("buildingID")));
			}

			rows.close();
			statement.close();
		} catch (SQLException exception) {
			ErrorLogger.logException(exception);
			throw new DatabaseException("Error loading data from the database");
		}

		Vector buildings = new Vector();

		for (int i = 0; i < buildingIds.size(); i++) {
			int buildingId = ((Integer) buildingIds.elementAt(i)).intValue();
			// A -1 buildingID is skipped, so getBuilding never returns a null into the array.
			if (buildingId == -1) {
				continue;
			}
			// Each building is fetched with its own query.
			buildings.add(getBuilding(buildingId));
		}

		return (Building[]) buildings.toArray(new Building[buildings.size()]);
	}

	/**
	 * 加载多单元建筑列表
	 *
	 * 业务逻辑：
	 * 1. 查询 building 表中 buildingType='Multi-unit' 且未删除的建筑
	 * 2. 转换为 Building 对象列表
	 * 3. 排序
	 *
	 * @return 多单元建筑列表
	 * @throws DatabaseException 查询失败时抛出
	 */
	public static Vector loadMultiUnitBuildings() throws DatabaseException {
		Connection connection = ConnectionManager.getConnection();

		try {
			Statement statement = connection.createStatement();
			// Only multi-unit rows with isDeleted=0 are returned.
			ResultSet rows = statement.executeQuery(
				"SELECT * FROM building "
				+ "WHERE buildingType='Multi-unit' AND " + "isDeleted" + "=0"
			);
			Vector buildings = new Vector();

			while (rows.next()) {
				buildings.add(readBuildingFromRow(rows));
			}

			rows.close();
			statement.close();
			Collections.sort(buildings, new BuildingComparator());
			return buildings;
		} catch (SQLException exception) {
			ErrorLogger.logException(exception);
			throw new DatabaseException("Error loading buildings from the database");
		}
	}

	/**
	 * 批量保存建筑列表
	 *
	 * 业务逻辑：
	 * 1. 遍历建筑对象列表
	 * 2. 逐个调用 saveBuilding 保存
	 *
	 * @param buildings 建筑列表
	 * @return 总是返回 true
	 */
	public static boolean saveBuildings(Vector buildings) throws DatabaseException {
		// The first exception stops the loop, and buildings saved before it stay saved.
		for (int i = 0; i < buildings.size(); i++) {
			saveBuilding((Building) buildings.elementAt(i));
		}
		return true;
	}

	/**
	 * 保存建筑基础记录
	 *
	 * 业务逻辑：
	 * 1. 如果状态为 0 且不是删除状态，不保存
	 * 2. 如果 ID 大于 -1，执行更新操作
	 * 3. 否则执行插入操作
	 *
	 * @param entity 建筑对象
	 * @return 保存成功返回 true
	 * @throws DatabaseException 操作失败时抛出
	 */
	public static boolean saveBuilding(Building entity) throws DatabaseException {
		// A building with state2 0 is skipped unless its status is "delete".
		if (entity.getState2() == 0 && !"delete".equals(entity.getStatus())) {
			return true;
		}

		// An id above -1 means the row already exists.
		if (entity.getId() > -1) {
			return updateBuildingRow(entity);
		}

		return insertNewBuilding(entity);
	}

	/**
	 * 为建筑加载单元列表
	 *
	 * 业务逻辑：
	 * 1. 单单元建筑抛出 SupportException
	 * 2. 否则加载该建筑的全部单元并设置到建筑对象
	 *
	 * @param entity 建筑对象
	 * @throws DatabaseException 操作失败时抛出
	 */
	public static void deleteBuilding(Building entity) throws DatabaseException {
		// Single-unit buildings throw here. Multi-unit buildings only get their unit list loaded.
		if (entity.isSingleUnit()) {
			throw new SupportException("0708030305pm");
		}
		entity.setUnits(UnitDao.getUnits(entity.getId()));
	}

	/**
	 * 加载建筑关联数据
	 *
	 * 业务逻辑：
	 * 1. 调用 loadBuilding 重新读取基础字段
	 * 2. 多单元建筑加载单元列表，否则加载单个单元及其详情
	 * 3. 加载供应商、评论、工单、租赁、付款、账户记录、建筑信息和图片等关联数据
	 *
	 * @param entity 建筑对象
	 * @throws DatabaseException 操作失败时抛出
	 */
	public static void loadBuildingRelations(Building entity) throws DatabaseException {
		// Base fields are reloaded into the same object first, so isMultiUnit below reflects the
		// stored type.
		loadBuilding(entity.getId(), entity);
		if (entity.isMultiUnit()) {
			entity.setUnits(UnitDao.getUnits(entity.getId()));
		} else {
			entity.setUnit(UnitDao.loadUnit(entity));
			UnitDao.loadUnitDetails(entity.getUnit());
		}
		entity.setVendors(VendorDao.getVendorsForBuilding(entity.getId()));
		// Uses the same type value 4 as deleteComments in deleteBuildingRelations and hasUnmatched
		// in saveBuildingRelations.
		entity.setChildren(CommentDao.loadComments(4, entity.getId()));
		entity.setWorkorders(WorkorderRepository.loadWorkordersByBuilding(entity.getId(), DateUtil.getMinDate(), DateUtil.getMinDate()));
		entity.setLeaseRecords(InsuranceDao.loadInsurances(entity.getId()));
		entity.setPaymentRecords(MortgageDao.loadByBuilding(entity.getId()));
		entity.setPaymentEntries(AccountEntryQuery.loadForBuilding(entity.getId()));
		entity.setBuildingInfos(LandlordBuildingQuery.loadForBuilding(entity.getId()));
		entity.setLeases(ImageDao.loadBuildingImages(entity.getId()));
	}

	/**
	 * 保存建筑记录及其关联数据
	 *
	 * 业务逻辑：
	 * 1. 如果 ID 大于 -1，执行更新操作
	 * 2. 否则执行插入操作
	 *
	 * @param entity 建筑对象
	 * @return 保存成功返回 true
	 * @throws DatabaseException 操作失败时抛出
	 */
	public static boolean saveBuildingRecord(Building entity) throws DatabaseException {
		if (entity.getId() > -1) {
			return updateBuildingRecord(entity);
		} else {
			return insertBuilding(entity);
		}
	}

	/**
	 * 插入新建筑记录
	 *
	 * 业务逻辑：
	 * 1. 调用 insertNewBuilding 插入新行
	 * 2. 调用 saveBuildingRelations 保存关联数据
	 *
	 * @param entity 建筑对象
	 * @return 保存成功返回 true
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean insertBuilding(Building entity) throws DatabaseException {
		// The insert runs first so the entity has its new id before the relations copy it.
		insertNewBuilding(entity);
		saveBuildingRelations(entity);
		return true;
	}

	/**
	 * 保存建筑关联数据
	 *
	 * 业务逻辑：
	 * 1. 保存单元信息
	 * 2. 保存供应商列表
	 * 3. 更新关联项的建筑 ID 并保存类型 4 的关联记录
	 * 4. 保存工单
	 * 5. 保存租赁记录
	 * 6. 保存付款记录
	 * 7. 保存账户记录
	 * 8. 保存建筑信息
	 * 9. 保存图片
	 *
	 * @param entity 建筑对象
	 * @return 保存成功返回 true
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean saveBuildingRelations(Building entity) throws DatabaseException {
		// Child records are written after the building row, because each one takes the building
		// id.
		saveBuildingUnit(entity);
		saveVendors(entity);
		saveLinks(entity);
		hasUnmatched((DatabaseRecord) entity, 4);
		saveOwners(entity);
		saveDetails(entity);
		saveItems(entity);
		saveRecords(entity);
		saveNotes(entity);
		saveDocuments(entity);
		return true;
	}

	/**
	 * 更新建筑关联项
	 *
	 * 业务逻辑：
	 * 1. 遍历关联项列表
	 * 2. 设置关联项的 ID 为当前建筑 ID
	 *
	 * @param entity 建筑对象
	 */
	private static void saveLinks(Building entity) {
		// The children are cast unchecked to ReportCriteria, and each gets the building id as its
		// index.
		for (ReportCriteria link : (Vector<ReportCriteria>) entity.getChildren()) {
			link.setIndex(entity.getId());
		}
	}

	/**
	 * 保存建筑信息
	 *
	 * 业务逻辑：
	 * 1. 遍历信息列表
	 * 2. 设置每条信息的建筑 ID 为当前建筑 ID
	 * 3. 批量保存到数据库
	 * 4. 将标记为 "delete" 的信息从列表移除
	 *
	 * @param entity 建筑对象
	 * @return 总是返回 true
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean saveNotes(Building entity) throws DatabaseException {
		Vector notes = entity.getBuildingInfos();

		for (int i = 0; i < notes.size(); i++) {
			((BuildingInfo) notes.elementAt(i)).setBuildingId(entity.getId());
		}

		// Saved before removal, so entries marked "delete" reach the database before they leave
		// the list.
		LandlordBuildingQuery.saveAll(notes, 0);

		// 倒序遍历，移除元素时不会跳过后续项
		for (int i = notes.size() - 1; i >= 0; i--) {
			BuildingInfo note = (BuildingInfo) notes.elementAt(i);
			if ("delete".equals(note.getStatus())) {
				notes.remove(note);
			}
		}
		return true;
	}

	/**
	 * 保存供应商列表
	 *
	 * 业务逻辑：
	 * 1. 遍历供应商列表
	 * 2. 逐个保存供应商对象
	 * 3. 记录是否有保存失败
	 *
	 * 注意：即使部分供应商保存失败，也会继续保存其他供应商
	 *
	 * @param entity 建筑对象
	 * @return 有保存失败时返回 true，否则返回 false
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean saveVendors(Building entity) throws DatabaseException {
		Vector vendors = entity.getVendors();
		boolean anyFailed = false;

		for (int i = 0; i < vendors.size(); i++) {
			// The loop keeps going after a failure. Here true means at least one save failed.
			if (!VendorDao.saveVendor((Vendor) vendors.elementAt(i))) {
				anyFailed = true;
			}
		}

		return anyFailed;
	}

	/**
	 * 保存图片列表
	 *
	 * 业务逻辑：
	 * 1. 遍历图片列表
	 * 2. 逐个保存图片
	 * 3. 记录是否有保存失败
	 *
	 * @param entity 建筑对象
	 * @return 有保存失败时返回 true，否则返回 false
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean saveDocuments(Building entity) throws DatabaseException {
		Vector images = entity.getLeases();
		boolean anyFailed = false;

		for (int i = 0; i < images.size(); i++) {
			if (!ImageDao.saveImageLink((Photo) images.elementAt(i), 0)) {
				anyFailed = true;
			}
		}

		return anyFailed;
	}

	/**
	 * 保存账户记录
	 *
	 * 业务逻辑：
	 * 1. 遍历账户记录列表
	 * 2. 逐个保存账户对象
	 * 3. 记录是否有保存失败
	 *
	 * @param entity 建筑对象
	 * @return 有保存失败时返回 true，否则返回 false
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean saveRecords(Building entity) throws DatabaseException {
		Vector records = entity.getPaymentEntries();
		boolean anyFailed = false;

		for (int i = 0; i < records.size(); i++) {
			if (!AccountEntryQuery.save((PaymentEntry) records.elementAt(i))) {
				anyFailed = true;
			}
		}

		return anyFailed;
	}

	/**
	 * 保存单元信息
	 *
	 * 业务逻辑：
	 * 1. 多单元建筑调用 saveUnitRecord 保存单元列表
	 * 2. 否则设置单个单元的建筑 ID 为当前建筑 ID 并保存
	 *
	 * @param entity 建筑对象
	 * @return 保存结果
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean saveBuildingUnit(Building entity) throws DatabaseException {
		if (entity.isMultiUnit()) {
			return saveUnitRecord(entity);
		}

		// A single-unit building's one unit is tied to the building id before it is saved.
		entity.getUnit().setBuildingId(entity.getId());
		return UnitDao.saveUnit(entity.getUnit());
	}

	/**
	 * 更新建筑记录
	 *
	 * 业务逻辑：
	 * 1. 更新 building 表中的基础字段
	 * 2. 调用 saveBuildingRelations 保存关联数据
	 *
	 * @param entity 建筑对象
	 * @return 保存成功返回 true
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean updateBuildingRecord(Building entity) throws DatabaseException {
		updateBuildingRow(entity);
		saveBuildingRelations(entity);
		return true;
	}

	/**
	 * 保存租赁记录
	 *
	 * 业务逻辑：
	 * 1. 遍历租赁记录列表
	 * 2. 设置每条记录的建筑 ID 为当前建筑 ID
	 * 3. 调用 InsuranceDao.save 保存记录
	 * 4. 移除标记为删除的项
	 *
	 * @param entity 建筑对象
	 * @return 是否有保存失败的情况
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean saveDetails(Building entity) throws DatabaseException {
		Vector jobs = entity.getLeaseRecords();
		boolean anyFailed = false;

		for (int i = 0; i < jobs.size(); i++) {
			InsurancePolicy detail = (InsurancePolicy) jobs.elementAt(i);
			detail.setBuildingId(entity.getId());
			if (!InsuranceDao.save(detail)) {
				anyFailed = true;
			}
		}

		// Deleted lease records are removed from the list only after they have been saved.
		DatabaseHelper.removeDeletedItems(jobs);
		return anyFailed;
	}

	/**
	 * 保存工单列表
	 *
	 * 业务逻辑：
	 * 1. 遍历工单对象列表
	 * 2. 设置每个工单的建筑 ID 为当前建筑 ID
	 * 3. 调用 WorkorderRepository.saveWorkorder 保存
	 *
	 * @param entity 建筑对象
	 * @return 是否有保存失败的情况
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean saveOwners(Building entity) throws DatabaseException {
		Vector owners = entity.getWorkorders();
		boolean anyFailed = false;

		for (int i = 0; i < owners.size(); i++) {
			Workorder owner = (Workorder) owners.elementAt(i);
			owner.setBuildingId(entity.getId());
			if (!WorkorderRepository.saveWorkorder(owner)) {
				anyFailed = true;
			}
		}

		return anyFailed;
	}

	/**
	 * 保存付款记录
	 *
	 * 业务逻辑：
	 * 1. 遍历 PaymentRecord 对象列表
	 * 2. 设置每个 PaymentRecord 的建筑 ID 为当前建筑 ID
	 * 3. 调用 MortgageDao.save 保存
	 *
	 * @param entity 建筑对象
	 * @return 是否有保存失败的情况
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean saveItems(Building entity) throws DatabaseException {
		Vector items = entity.getPaymentRecords();
		boolean anyFailed = false;

		for (int i = 0; i < items.size(); i++) {
			PaymentRecord item = (PaymentRecord) items.elementAt(i);
			item.setBuildingId(entity.getId());
			if (!MortgageDao.save(item)) {
				anyFailed = true;
			}
		}

		return anyFailed;
	}

	/**
	 * 保存单元列表
	 *
	 * 业务逻辑：
	 * 1. 遍历单元对象列表
	 * 2. 设置每个单元的建筑 ID 为当前建筑 ID
	 * 3. 调用 UnitDao.saveUnitChanges 保存
	 *
	 * @param entity 建筑对象
	 * @return 是否有保存失败的情况
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean saveUnitRecord(Building entity) throws DatabaseException {
		Vector units = entity.getUnits();
		boolean anyFailed = false;

		for (int i = 0; i < units.size(); i++) {
			BuildingUnit unit = (BuildingUnit) units.elementAt(i);
			unit.setBuildingId(entity.getId());
			if (!UnitDao.saveUnitChanges(unit)) {
				anyFailed = true;
			}
		}

		return anyFailed;
	}

	/**
	 * 更新建筑表中的基础字段
	 *
	 * 业务逻辑：
	 * 1. 构造 UPDATE 语句
	 * 2. 设置参数：名称、地址、城市、州、邮编、国家、类型、购买价格、当前价格、isDeleted、房产税、ID
	 * 3. 执行更新并更新缓存
	 * 4. 非多单元建筑且单元已存在时，保存对应的单元记录
	 *
	 * @param entity 建筑对象
	 * @return 更新成功返回 true
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean updateBuildingRow(Building entity) throws DatabaseException {
		Connection connection = ConnectionManager.getConnection();
		String sql = null;

		try {
			sql = "UPDATE building SET name=?, address=?, city=?, state=?, "
				+ "zip=?, country=?, buildingType=?, purchasePrice=?, "
				+ "currentPrice=?,"
				+ "isDeleted=?,"
				+ "propertyTax=?"
				+ " WHERE id= ?";
			PreparedStatement statement = connection.prepareStatement(sql);

			statement.setString(1, entity.getName());
			statement.setString(2, entity.getAddress());
			statement.setString(3, entity.getCity());
			statement.setString(4, entity.getState());
			statement.setString(5, entity.getZip());
			statement.setString(6, entity.getCountry());
			statement.setString(7, entity.getBuildingType());
			statement.setString(8, entity.getPurchasePrice());
			statement.setString(9, entity.getCurrentPrice());
			// isDeleted is written as true only when the status is "delete".
			statement.setBoolean(10, "delete".equals(entity.getStatus()));
			statement.setString(11, entity.getPropertyTax());
			statement.setInt(12, entity.getId());
			statement.execute();
			statement.close();
			// The cache is updated only after the UPDATE has run without error.
			BuildingCache.getInstance().update(entity);
		} catch (SQLException exception) {
			ErrorLogger.logException(exception);
			throw new DatabaseException(exception.getMessage());
		}

		// Multi-unit buildings save their units through saveBuildingRelations instead.
		if (entity.isMultiUnit()) {
			return true;
		}
		BuildingUnit propertyNumberUnit = entity.getUnit();
		// A unit still at id -1 is not saved here.
		if (propertyNumberUnit.getId() == -1) {
			return true;
		}
		propertyNumberUnit.setBuildingId(entity.getId());
		UnitDao.saveUnit(propertyNumberUnit);

		return true;
	}

	/**
	 * 插入新建筑记录
	 *
	 * 业务逻辑：
	 * 1. 生成新 ID
	 * 2. 调用 insertBuildingRow 插入行
	 *
	 * @param entity 建筑对象
	 * @return 插入成功返回 true
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean insertNewBuilding(Building entity) throws DatabaseException {
		// The id comes from IdGenerator, not from the database.
		int id = IdGenerator.nextId();
		return insertBuildingRow(entity, id);
	}

	/**
	 * 插入建筑行到数据库
	 *
	 * 业务逻辑：
	 * 1. 构造 INSERT 语句
	 * 2. 设置参数：ID、名称、地址、城市、州、邮编、国家、类型、购买价格、当前价格、isDeleted、房产税
	 * 3. 执行插入，设置对象 ID 并加入缓存
	 * 4. 非多单元建筑时，保存对应的单元记录
	 *
	 * @param entity 建筑对象
	 * @param id 新生成的 ID
	 * @return 插入成功返回 true
	 * @throws DatabaseException 操作失败时抛出
	 */
	private static boolean insertBuildingRow(Building entity, int id) throws DatabaseException {
		Connection connection = ConnectionManager.getConnection();
		String sql = null;

		try {
			// Positional VALUES depends on the building table's column order matching these 12
			// parameters.
			sql = "INSERT INTO building VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement statement = connection.prepareStatement(sql);

			statement.setInt(1, id);
			statement.setString(2, entity.getName());
			statement.setString(3, entity.getAddress());
			statement.setString(4, entity.getCity());
			statement.setString(5, entity.getState());
			statement.setString(6, entity.getZip());
			statement.setString(7, entity.getCountry());
			statement.setString(8, entity.getBuildingType());
			statement.setString(9, entity.getPurchasePrice());
			statement.setString(10, entity.getCurrentPrice());
			statement.setBoolean(11, false);
			statement.setString(12, entity.getPropertyTax());
			statement.execute();
			statement.close();
			// The id is set only after a successful insert; on failure the entity keeps its old
			// id.
			entity.setId(id);
			BuildingCache.getInstance().add(entity);
		} catch (SQLException exception) {
			ErrorLogger.logException(exception);
			throw new DatabaseException(exception.getMessage());
		}
		if (entity.isMultiUnit()) {
			return true;
		}
		BuildingUnit propertyNumberUnit = entity.getUnit();
		propertyNumberUnit.setBuildingId(entity.getId());
		// On insert, the single unit is always saved, whatever its id.
		UnitDao.saveUnit(propertyNumberUnit);

		return true;
	}

	/**
	 * 根据建筑 ID 删除建筑
	 *
	 * 业务逻辑：
	 * 1. 加载建筑对象
	 * 2. 删除 building 表记录
	 * 3. 删除相关的评论、租赁记录、付款记录、图片
	 * 4. 单单元：删除单元记录并返回其结果
	 * 5. 多单元：删除所有单元记录并从缓存中移除
	 *
	 * @param buildingId 建筑 ID
	 * @return 删除成功返回 true
	 * @throws DatabaseException 操作失败时抛出
	 */
	public static boolean deleteBuildingById(int buildingId) throws DatabaseException {
		// The building is loaded before its row is deleted, because its unit type is needed
		// afterwards.
		Building building = getBuilding(buildingId);
		deleteRecord(buildingId, "building");
		deleteBuildingRelations(buildingId);
		if (building.isSingleUnit()) {
			BuildingUnit propertyNumberUnit = UnitDao.findUnit(building);
			// The single-unit path removes the building from BuildingCache, then returns here.
			BuildingCache.getInstance().remove((Object) building);
			return UnitDao.deleteUnit(propertyNumberUnit.getId(), false);
		}
		BuildingUnit[] units = UnitDao.getUnits(buildingId);
		for (int i = 0; i < units.length; i++) {
			UnitDao.deleteUnit(units[i].getId(), false);
		}
		BuildingCache.getInstance().remove((Object) building);
		return true;
	}

	/**
	 * 删除建筑关联数据
	 *
	 * 业务逻辑：
	 * 1. 删除评论
	 * 2. 删除租赁记录
	 * 3. 删除 PaymentRecord 记录
	 * 4. 删除图片
	 *
	 * @param buildingId 建筑 ID
	 */
	private static void deleteBuildingRelations(int buildingId) throws DatabaseException {
		CommentDao.deleteComments(4, buildingId);
		InsuranceDao.deleteForBuilding(buildingId);
		MortgageDao.deleteByBuilding(buildingId);
		ImageDao.deleteBuildingImages(buildingId);
	}

	/**
	 * 根据 ID 加载建筑对象
	 *
	 * @param id 建筑 ID
	 * @return 建筑对象
	 * @throws DatabaseException 操作失败时抛出
	 */
	public static Building getBuilding(int id) throws DatabaseException {
		return loadBuilding(id, (Building) null);
	}

	/**
	 * 加载建筑对象
	 *
	 * 业务逻辑：
	 * 1. 如果 ID 为 -1，返回 null
	 * 2. 执行 SELECT 查询
	 * 3. 填充字段
	 * 4. 关闭结果集和语句
	 *
	 * @param id 建筑 ID
	 * @param existing 已存在的建筑对象（用于填充），null 则创建新对象
	 * @return 建筑对象
	 * @throws DatabaseException 操作失败时抛出
	 */
	public static Building loadBuilding(int id, Building existing) throws DatabaseException {
		// -1 returns null without touching the database.
		if (id == -1) {
			return null;
		}
		Connection connection = ConnectionManager.getConnection();

		try {
			Statement statement = connection.createStatement();
			String sql = "SELECT * FROM building WHERE id=" + id;
			ResultSet rows = statement.executeQuery(sql);
			rows.next();
			Building entity = readBuildingInto(rows, existing);
			rows.close();
			statement.close();
			return entity;
		} catch (SQLException exception) {
			ErrorLogger.logException(exception);
			throw new DatabaseException(exception.getMessage());
		}
	}

	/**
	 * 从带 "building" 别名前缀的结果集读取建筑对象
	 *
	 * @param rows 数据库结果集
	 * @return 建筑对象
	 * @throws SQLException 数据库操作失败时抛出
	 */
	public static Building readBuilding(ResultSet rows) throws SQLException {
		// Reads columns aliased with the "building" prefix, as produced by getShortColumns or
		// getFullColumns.
		return fillBuilding(rows, new Building(DateUtil.getStringOrEmpty(rows,"buildingbuildingType")), true);
	}

	private static Building readBuildingFromRow(ResultSet rows) throws SQLException {
		return fillBuilding(rows, new Building(DateUtil.getStringOrEmpty(rows, "buildingType")), false);
	}

	private static Building readBuildingInto(ResultSet rows, Building entity) throws SQLException {
		return fillBuilding(rows, entity, false);
	}

	/**
	 * 获取短列列表
	 *
	 * 返回包含 ID、名称、地址、buildingType 的带别名列字符串
	 *
	 * @return 短列列表字符串
	 */
	public static String getShortColumns() {
		return "building.id AS buildingid, "
			+ "building.name AS buildingname, "
			+ "building.address AS buildingaddress, "
			+ "building.buildingType AS buildingbuildingType";
	}

	/**
	 * The aliased building columns that readBuilding reads.
	 */
	public static String getSelectColumns() {
		return getFullColumns();
	}

	/**
	 * 获取全列列表
	 *
	 * @return 全部列列表字符串
	 */
	public static String getFullColumns() {
		return "building.id AS buildingid, "
			+ "building.name AS buildingname, "
			+ "building.address AS buildingaddress, "
			+ "building.city AS buildingcity, "
			+ "building.state AS buildingstate, "
			+ "building.zip AS buildingzip, "
			+ "building.country AS buildingcountry, "
			+ "building.buildingType AS buildingbuildingType, "
			+ "building.purchasePrice AS buildingpurchasePrice, "
			+ "building.currentPrice AS buildingcurrentPrice, "
			+ "building.buildingType AS buildingbuildingType, "
			+ "building.propertyTax AS buildingpropertyTax";
	}

	/**
	 * 从结果集读取带别名的建筑对象
	 *
	 * 只读取 ID、名称、地址（对应 getShortColumns 的列）
	 *
	 * @param rows 数据库结果集
	 * @return 建筑对象
	 * @throws SQLException 数据库操作失败时抛出
	 */
	public static Building readAliasedBuilding(ResultSet rows) throws SQLException {
		Building entity = new Building(DateUtil.getStringOrEmpty(rows, "buildingbuildingType"));
		entity.setId(rows.getInt("buildingid"));
		// A NULL id maps to -1, and a NULL name or address maps to "".
		if (rows.wasNull()) {
			entity.setId(-1);
		}
		entity.setName(rows.getString("buildingname"));
		if (rows.wasNull()) {
			entity.setName("");
		}
		entity.setAddress(rows.getString("buildingaddress"));
		if (rows.wasNull()) {
			entity.setAddress("");
		}
		return entity;
	}

	/**
	 * 填充建筑对象的字段
	 *
	 * 业务逻辑：
	 * 1. 为每个列名添加 prefix
	 * 2. 如果 existing 为 null 则创建新对象
	 * 3. 读取 ID、名称、地址、城市、州、邮编、国家、购买价格、当前价格、房产税、buildingType
	 * 4. 除房产税和类型外，NULL 值替换为默认值
	 *
	 * 注意：prefix 使用 "building" 表示从别名查询读取
	 *
	 * @param rows 数据库结果集
	 * @param existing 已存在的建筑对象
	 * @param useAlias 是否使用别名
	 * @return 建筑对象
	 * @throws SQLException 数据库操作失败时抛出
	 */
	private static Building fillBuilding(ResultSet rows, Building existing, boolean useAlias) throws SQLException {
		// The prefix is joined to each column name, e.g. "building" + "name" gives "buildingname".
		String prefix = useAlias ? "building" : "";
		Building entity = existing;
		if (entity == null) {
			entity = new Building(DateUtil.getStringOrEmpty(rows, prefix + "buildingType"));
		}
		entity.setId(rows.getInt(prefix + "id"));
		if (rows.wasNull()) {
			entity.setId(-1);
		}
		entity.setName(rows.getString(prefix + "name"));
		if (rows.wasNull()) {
			entity.setName("");
		}
		entity.setAddress(rows.getString(prefix + "address"));
		if (rows.wasNull()) {
			entity.setAddress("");
		}
		entity.setCity(rows.getString(prefix + "city"));
		if (rows.wasNull()) {
			entity.setCity("");
		}
		entity.setState(rows.getString(prefix + "state"));
		if (rows.wasNull()) {
			entity.setState("");
		}
		entity.setZip(rows.getString(prefix + "zip"));
		if (rows.wasNull()) {
			entity.setZip("");
		}
		entity.setCountry(rows.getString(prefix + "country"));
		if (rows.wasNull()) {
			entity.setCountry("");
		}
		entity.setPurchasePrice(rows.getString(prefix + "purchasePrice"));
		if (rows.wasNull()) {
			entity.setPurchasePrice("");
		}
		entity.setCurrentPrice(rows.getString(prefix + "currentPrice"));
		if (rows.wasNull()) {
			entity.setCurrentPrice("");
		}
		// Unlike the fields above, propertyTax and buildingType keep null when the column is NULL.
		entity.setPropertyTax(rows.getString(prefix + "propertyTax"));
		entity.setBuildingType(rows.getString(prefix + "buildingType"));
		return entity;
	}

	/** 不声明受检异常地重新抛出 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic erasure lets a checked Throwable be thrown without declaring it.
		throw (T) thrown;
	}
}

/*
 * Database access for the landlordBuilding table, whose rows link a landlord id to a building id
 * with a percentage. Loaders read rows with readRow, add the linked landlord's or building's
 * details through fillDetails, and sort the result with PrimaryComparator. saveRow updates rows
 * that have an id, inserts the rest under a new id and deletes rows whose status is "delete".
 * Otherwise it also saves the linked landlord or building, chosen by idType. In BuildingInfo the
 * landlord id travels in the unitId field, and SQL errors become ReportException2.
 */
package unnamed;

import com.drarara.data.Building;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class LandlordBuildingQuery extends DatabaseHelper {
  /**
   * excludedId is used as the building id. The result holds that building's links to every
   * landlord except landlordId, with building details, since fillDetails gets 0.
   */
  public static Vector loadOtherLandlords(int excludedId, int landlordId) throws ReportException2 {
    Connection conn = ConnectionManager.getConnection();
    Vector items = null;
    try {
      Statement st = conn.createStatement();
      // For excludedId 7 and landlordId 3 this builds SELECT * FROM landlordBuilding WHERE
      // buildingID=7 AND landlordID<>3.
      String query = "SELECT * FROM landlordBuilding WHERE buildingID=" + excludedId + " AND " + "landlordID" + "<>" + landlordId;

      ResultSet rs = st.executeQuery(query);

      items = new Vector();
      while (rs.next()) {
        BuildingInfo item = readRow(rs);
        items.add(item);
      }
      fillDetails(items, 0);
      rs.close();
      st.close();
      Collections.sort(items, new PrimaryComparator());
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
    return items;
  }

  /**
   * Shared by loadForLandlord and loadForBuilding: fieldName names the column to match, landlordId
   * is the value for whichever column that is, and idType picks which details fillDetails adds.
   */
  private static Vector loadBy(String fieldName, int landlordId, int idType) throws ReportException2 {
    Connection conn = ConnectionManager.getConnection();
    Vector items = null;
    try {
      Statement st = conn.createStatement();
      ResultSet rs = st.executeQuery("SELECT * FROM landlordBuilding WHERE " + fieldName + "=" + landlordId);
      items = new Vector();

      while (rs.next()) {
        BuildingInfo item = readRow(rs);
        items.add(item);
      }
      fillDetails(items, idType);
      rs.close();
      st.close();
      Collections.sort(items, new PrimaryComparator());
    } catch (SQLException e) {
      Logger.logException(e);
      throw new ReportException2(e.getMessage());
    }
    return items;
  }

  public static Vector loadForLandlord(int landlordId) throws ReportException2 {
    // Each row gets building details, since idType is 0.
    return loadBy("landlordID", landlordId, 0);
  }

  public static Vector loadForBuilding(int buildingId) throws ReportException2 {
    // Each row gets landlord details, since idType is 1.
    return loadBy("buildingID", buildingId, 1);
  }

  /**
   * Saves each element in order and returns true; an exception from one row leaves later rows
   * unsaved.
   */
  public static boolean saveAll(Vector photos, int idType) throws ReportException2 {
    for (int i = 0; i < photos.size(); i++) {
      saveRow((BuildingInfo) photos.elementAt(i), idType);
    }
    return true;
  }

  public static boolean saveRow(BuildingInfo buildingInfo, int idType) throws ReportException2 {
    // Ids of -1 or below mean the row is not stored yet.
    if (buildingInfo.getId() > -1) {
      updateRow(buildingInfo);
    } else {
      insertRow(buildingInfo);
    }

    // A row marked "delete" skips saving the linked record.
    if ("delete".equals(buildingInfo.getStatus())) {
      return true;
    }

    // idType 1 saves the linked building record; any other value saves the linked landlord record.
    // The results of these saves are not returned.
    if (idType == 1) {
      saveBuildingItem(buildingInfo);
    } else {
      saveLandlordItem(buildingInfo);
    }

    return true;
  }

  private static boolean saveLandlordItem(BuildingInfo buildingInfo) throws ReportException2 {
    ContactInfo landlord = buildingInfo.toRecord();
    return LandlordDao.persistLandlord(landlord);
  }

  private static boolean saveBuildingItem(BuildingInfo buildingInfo) throws ReportException2 {
    Building building = buildingInfo.toBuilding();
    return BuildingRepository.saveBuilding(building);
  }

  private static boolean updateRow(BuildingInfo buildingInfo) throws ReportException2 {
    if ("delete".equals(buildingInfo.getStatus())) {
      return deleteById(buildingInfo.getId());
    }
    boolean updated = false;

    Connection conn = ConnectionManager.getConnection();
    try {
      // The landlord id comes from unitId, the percentage is bound as text, and isDeleted is
      // written false.
      PreparedStatement statement = conn.prepareStatement("UPDATE landlordBuilding SET landlordID=?, buildingID=?, percentage=?, isDeleted=?  WHERE id= ?");
      statement.setInt(1, buildingInfo.getUnitId());
      statement.setInt(2, buildingInfo.getBuildingId());
      statement.setString(3, buildingInfo.getAmount());
      statement.setBoolean(4, false);
      statement.setInt(5, buildingInfo.getId());

      // executeUpdate() returns the number of rows changed, so this result is true when the
      // update succeeds.
      updated = statement.executeUpdate() > 0;
      statement.close();
    } catch (SQLException e) {
      throw new ReportException2(e.getMessage());
    }
    return updated;
  }

  private static boolean insertRow(BuildingInfo buildingInfo) throws ReportException2 {
    return insertRowWithId(buildingInfo, IdGenerator.nextId());
  }

  private static boolean insertRowWithId(BuildingInfo buildingInfo, int id) throws ReportException2 {
    if ("delete".equals(buildingInfo.getStatus())) {
      return deleteById(buildingInfo.getId());
    }
    
    boolean inserted = false;
    Connection conn = ConnectionManager.getConnection();

    try {
      // This positional insert needs the table's columns in the order id, landlordID, buildingID,
      // percentage, isDeleted.
      PreparedStatement statement = conn.prepareStatement("INSERT INTO landlordBuilding VALUES(?,?,?,?,?)");
      statement.setInt(1, id);
      statement.setInt(2, buildingInfo.getUnitId());
      statement.setInt(3, buildingInfo.getBuildingId());
      statement.setString(4, buildingInfo.getAmount());
      statement.setBoolean(5, false);

      inserted = statement.executeUpdate() > 0;
      statement.close();
      // The id is stored only after executeUpdate returns, so a failed insert leaves the old id
      // and a later save inserts again.
      buildingInfo.setId(id);
    } catch (SQLException e) {
      throw new ReportException2(e.getMessage());
    }
    return inserted;
  }

  // idType 1 fills in landlord details, any other value fills in building details
  private static void fillDetails(Vector items, int idType) throws ReportException2 {
    for (int i = 0; i < items.size(); i++) {
      BuildingInfo buildingInfo = (BuildingInfo) items.elementAt(i);

      if (idType == 1) {
            fillLandlordDetails( buildingInfo);
      } else {
        fillBuildingDetails( buildingInfo);
      }
    }
  }



  private static void fillBuildingDetails(BuildingInfo buildingInfo) throws ReportException2 {
    // Some values land in differently named setters: unit type goes to setType, county to setZone
    // and district to setStatus2.
    Building building = BuildingRepository.getBuilding(buildingInfo.getBuildingId());
    buildingInfo.setBuildingName(building.getName());
    buildingInfo.setAddress(building.getAddress());
    buildingInfo.setCity(building.getCity());
    buildingInfo.setType(building.getUnitType());
    buildingInfo.setState(building.getState());
    buildingInfo.setCountry(building.getCountry());
    buildingInfo.setZip(building.getZip());
    buildingInfo.setZone(building.getCounty());
    buildingInfo.setStatus2(building.getDistrict());
  }

  private static void fillLandlordDetails(BuildingInfo buildingInfo) throws ReportException2 {
    ContactInfo landlord = LandlordDao.findLandlordById(buildingInfo.getUnitId());
    // Mode 1 landlords give business name and title, which go to description and notes; others
    // give first and last name, which go to start and end. The fields after this are copied for
    // every mode, with fax going to county and the second address to email.
    if (landlord.getMode() == 1) {
      buildingInfo.setDescription(landlord.getBusinessName());
      buildingInfo.setNotes(landlord.getTitle());
    } else {
      buildingInfo.setStart(landlord.getFirstName());
      buildingInfo.setEnd(landlord.getLastName());
    }
    buildingInfo.setAddress(landlord.getAddress());
    buildingInfo.setCity(landlord.getCity());
    buildingInfo.setState(landlord.getState());
    buildingInfo.setCountry(landlord.getCountry());
    buildingInfo.setZip(landlord.getZip());
    buildingInfo.setCounty(landlord.getFax());
    buildingInfo.setPhone(landlord.getPhone());
    buildingInfo.setEmail(landlord.getAddress2());
    buildingInfo.setKind(landlord.getMode());
    buildingInfo.setCode(landlord.getEmail());
  }

  public static boolean deleteById(int id) throws ReportException2 {
    // Removes one link row by id through deleteRecord with this table's name.
    return deleteRecord(id, "landlordBuilding");
  }


  private static BuildingInfo readRow(ResultSet rs) throws SQLException {
    BuildingInfo building = new BuildingInfo();
    building.setId(rs.getInt("id"));
    // getInt returns 0 for SQL NULL, so wasNull is checked after each id and NULL becomes -1. A
    // NULL id therefore makes saveRow insert rather than update.
    if (rs.wasNull()) {
      building.setId(-1);
    }
    building.setUnitId(rs.getInt("landlordID"));
    if (rs.wasNull()) {
      building.setUnitId(-1);
    }
    building.setBuildingId(rs.getInt("buildingID"));
    if (rs.wasNull()) {
      building.setBuildingId(-1);
    }

    building.setAmount(DateUtil.getStringOrEmpty(rs, "percentage"));
    return building;
  }
}

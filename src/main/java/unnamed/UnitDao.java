package unnamed;

import com.drarara.data.Building;
import com.drarara.data.BuildingUnit;

/**
 * The unit operations that building storage needs, reporting failures as DatabaseException.
 * The work is done by BuildingUnitDao.
 */
public class UnitDao {

  /**
   * Every method delegates to BuildingUnitDao and turns its ReportException2 into a
   * DatabaseException through wrap.
   */
  public static BuildingUnit[] getUnits(int buildingId) throws DatabaseException {
    try {
      return BuildingUnitDao.findUnitArrayByBuilding(buildingId);
    } catch (ReportException2 e) {
      throw wrap(e);
    }
  }

  /**
   * The one unit of a single-unit building.
   */
  public static BuildingUnit loadUnit(Building building) throws DatabaseException {
    try {
      return BuildingUnitDao.findUnitOfBuilding(building);
    } catch (ReportException2 e) {
      throw wrap(e);
    }
  }

  public static BuildingUnit findUnit(Building building) throws DatabaseException {
    try {
      // Returns the building's active unit, as BuildingUnitDao.findActiveUnitOf gives it.
      return BuildingUnitDao.findActiveUnitOf(building);
    } catch (ReportException2 e) {
      throw wrap(e);
    }
  }

  public static void loadUnitDetails(BuildingUnit unit) throws DatabaseException {
    try {
      BuildingUnitDao.loadChildren(unit);
    } catch (ReportException2 e) {
      throw wrap(e);
    }
  }

  /**
   * Saves the unit with its appliances, comments and images.
   */
  public static boolean saveUnit(BuildingUnit unit) throws DatabaseException {
    try {
      return BuildingUnitDao.saveWithRelations(unit);
    } catch (ReportException2 e) {
      throw wrap(e);
    }
  }

  /**
   * Saves the unit row when it changed.
   */
  public static boolean saveUnitChanges(BuildingUnit unit) throws DatabaseException {
    try {
      return BuildingUnitDao.save(unit);
    } catch (ReportException2 e) {
      throw wrap(e);
    }
  }

  public static boolean deleteUnit(int id, boolean checkReferences) throws DatabaseException {
    try {
      return BuildingUnitDao.deleteUnitRecords(id, checkReferences);
    } catch (ReportException2 e) {
      throw wrap(e);
    }
  }

  /**
   * A DatabaseException is rethrown unchanged. Any other ReportException2 becomes a new
   * DatabaseException that carries only its message, without the original as cause.
   */
  private static DatabaseException wrap(ReportException2 e) {
    if (e instanceof DatabaseException) {
      return (DatabaseException) e;
    }
    return new DatabaseException(e.getMessage());
  }
}

package unnamed;

import java.util.Vector;

/**
 * The accounting entry queries of DataQueries, under the name most callers use.
 */
public class AccountEntryQuery extends DataQueries {

  /**
   * Same result as findByBuilding; database errors pass through to the caller.
   */
  public static Vector loadForBuilding(int buildingId) throws DatabaseException {
    return findByBuilding(buildingId);
  }
}

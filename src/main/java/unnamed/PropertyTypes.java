package unnamed;

/**
 * The building type filter choices and the type each stands for in the building table.
 */
public class PropertyTypes {

  /**
   * Index 0 means no filter; it has no stored type.
   */
  public static final String[] TYPES = { "All", "Single Residence Home", "Multi-unit Building" };

  /**
   * The stored building type for a filter choice; other text is returned as it is.
   */
  public static String getPropertyTypeLabel(String type) {
    // "All", null or any other text comes back unchanged.
    if (TYPES[1].equals(type)) {
      return "Single unit";
    }
    if (TYPES[2].equals(type)) {
      return "Multi-unit";
    }
    return type;
  }
}

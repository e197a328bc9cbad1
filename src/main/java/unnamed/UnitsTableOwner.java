package unnamed;

/**
 * Owner of a building's unit table; it sets up what the table loads.
 */
public interface UnitsTableOwner {

  /**
   * Implementations decide what the unit table loads.
   */
  void loadUnits();
}

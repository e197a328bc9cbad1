package unnamed;

import java.awt.Color;

/**
 * A status can either be <code>Current</code>, <code>Evicted</code>,
 * <code>Non-potential</code>, <code>Past</code>, or <code>Potential</code>.
 * The default status is <code>Potential</code>.
 */
public class StatusType {
  /**
   * Index 3 in statusNames is "Potential", the default.
   */
  private int status = 3;
  private final static String[] statusNames = {
          "Current", "Evicted", "Non-potential", "Potential", "Past"
  };

  /**
   * Colors are indexed in the same order as statusNames; index 2 is orange.
   */
  public final static Color[] statusColors = new Color[5];
  static {
    statusColors[0] = Color.BLACK;
    statusColors[3] = ColorPalette.green;
    statusColors[4] = Color.GRAY;
    statusColors[2] = new Color(255, 140, 0);
    statusColors[1] = ColorPalette.darkRed; 
  }

  /**
   * Default constructor.
   */
  public StatusType() {
    status = 3;
  }

  public static int indexOfStatus(String status) {
    for (int i = 0; i < statusNames.length; i++) {
      if (statusNames[i].equals(status)) return i;
    }
    // Returns -1 for an unknown or null name, which is not a valid index for setStatus.
    return -1;
  }


  /**
   * @return The string representations of the possible statuses
   */
  public static String[] getStatusNames() {
    return statusNames;
  }

  /**
   * @param status An integer representation of the status
   */
  public void setStatus(int status) {
    // Not range-checked; a value outside 0 to 4 makes getStatusName and toString throw.
    this.status = status;
  }

  /**
   * @return An integer representation of this status
   */
  public int getStatus() {
    return status;
  }

  /**
   * @return A string representation of this status
   */
  public String getStatusName() {
    return statusNames[status];
  }

  /**
   * @return A string representation of this status
   */
  public String toString() {
    return statusNames[status];
  }
}

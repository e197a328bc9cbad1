package unnamed;

import java.io.File;

import javax.swing.UIManager;

/**
 * Platform checks, the program's folders and the look and feel.
 */
public class LookAndFeels {
  private static final String OS = System.getProperty("os.name", "").toLowerCase();

  public static boolean isMac() {
    return OS.startsWith("mac");
  }

  public static boolean isWindows() {
    return OS.startsWith("windows");
  }

  public static boolean isWindows9x() {
    return OS.indexOf("95") >= 0 || OS.indexOf("98") >= 0 || OS.equals("windows me");
  }

  /** The install directory is the working directory. */
  public static String getInstallDir() {
    return System.getProperty("user.dir");
  }

  public static String getAppDataDir() {
    String home = System.getProperty("user.home");
    return isMac() ? home + File.separator + "Library" + File.separator + "Application Support"
        + File.separator + "PropertyManager" : home + File.separator + ".propertymanager";
  }

  public static void setupLookAndFeel() {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch (Exception e) {
      Logger.logException(e);
    }
  }
}

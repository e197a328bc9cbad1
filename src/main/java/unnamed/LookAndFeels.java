package unnamed;

import java.io.File;
import java.util.Collections;

import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Platform checks, the program's folders and the look and feel.
 */
public class LookAndFeels {
  /**
   * Read once; a missing property gives "", so every check is false.
   */
  private static final String OS = System.getProperty("os.name", "").toLowerCase();

  public static boolean isMac() {
    return OS.startsWith("mac");
  }

  public static boolean isWindows() {
    return OS.startsWith("windows");
  }

  public static boolean isWindows9x() {
    // Any name containing 95 or 98 matches, plus exactly "windows me".
    return OS.indexOf("95") >= 0 || OS.indexOf("98") >= 0 || OS.equals("windows me");
  }

  /** The install directory is the working directory. */
  public static String getInstallDir() {
    return System.getProperty("user.dir");
  }

  public static String getAppDataDir() {
    String home = System.getProperty("user.home");
    // On a Mac the folder is under Library/Application Support in the home directory; elsewhere it
    // is a hidden folder in the home directory.
    return isMac() ? home + File.separator + "Library" + File.separator + "Application Support"
        + File.separator + "PropertyManager" : home + File.separator + ".propertymanager";
  }

  public static void setupLookAndFeel() {
    try {
      // Metal's bold 12-point font is much wider than the one that the forms' dialog units and
      // fixed pixel columns were laid out for; its plain face at 10 points fits them.
      UIManager.put("swing.boldMetal", Boolean.FALSE);
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      if (UIManager.getLookAndFeel() instanceof MetalLookAndFeel) {
        // Collections.list copies the keys first, so the puts below do not change what is being
        // iterated.
        for (Object key : Collections.list(UIManager.getDefaults().keys())) {
          if (UIManager.get(key) instanceof FontUIResource)
            UIManager.put(key, new FontUIResource(UIManager.getFont(key).deriveFont(10f)));
        }
      }
    } catch (Exception e) {
      // On failure, the look and feel already in place stays.
      Logger.logException(e);
    }
  }
}

package unnamed;

import java.io.File;

/**
 * Checks on text values for null and blank input.
 */
public class StringUtil {

  /**
   * Null and text of spaces only both count as empty, the same as isBlank.
   */
  public static boolean isEmpty(String s) {
    return s == null || s.trim().length() == 0;
  }

  /** With trim set, text of spaces only counts as empty. */
  public static boolean isEmpty(String s, boolean trim) {
    return isNullOrEmpty(s, trim);
  }

  public static boolean isBlank(String s) {
    return s == null || s.trim().length() == 0;
  }

  public static boolean isNotBlank(String s) {
    return !isBlank(s);
  }

  public static boolean hasText(String s) {
    return !isBlank(s);
  }

  public static boolean isNullOrEmpty(String s, boolean trim) {
    if (s == null) {
      return true;
    }
    // Without trim, a string of spaces is not empty: " " has length 1.
    return (trim ? s.trim() : s).length() == 0;
  }

  /**
   * Trims the path and drops any trailing separators.
   */
  public static String normalizePath(String path) {
    if (path == null) {
      return null;
    }
    String result = path.trim();
    // Stops at one character so a bare root "/" is kept; "/data//" becomes "/data".
    while (result.length() > 1 && (result.endsWith(File.separator) || result.endsWith("/"))) {
      result = result.substring(0, result.length() - 1);
    }
    return result;
  }
}

package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Reads the number of the latest released version from the product's web site.
 */
class VersionChecker {
  private static final String VERSION_URL = "http://www.propertyapp.example/currentVersion.txt";

  /** The latest version, e.g. "6.05c", or null when the site cannot be reached. */
  static String fetchLatestVersion() {
    try {
      URLConnection con = new URL(VERSION_URL).openConnection();
      // Each limit is 10 seconds, so an unreachable site makes the check give up instead of
      // blocking its caller.
      con.setConnectTimeout(10000);
      con.setReadTimeout(10000);
      BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
      try {
        String line = in.readLine();
        // Only the first line counts. A missing or blank line is reported as null, the same as an
        // unreachable site.
        return line == null || line.trim().length() == 0 ? null : line.trim();
      } finally {
        in.close();
      }
    } catch (Exception e) {
      // Any failure is logged and turned into null; nothing is thrown to the caller.
      Logger.logException(e);
      return null;
    }
  }
}

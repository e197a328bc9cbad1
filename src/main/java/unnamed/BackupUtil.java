/*
 * Zips the data directory into a .ran backup and unpacks such a backup back over it. createBackup
 * walks the directory tree through addDirectory and addFile, naming each entry by the part of its
 * path that starts at the db folder. restoreBackup first has checkBackupVersion read the
 * db.version entry and refuse a backup that is newer or unsupported. Only after that does it
 * delete the current data and let extractEntry write each entry, aborting on any entry that
 * resolves outside the data directory. verifyBackup only steps through the entries to show that
 * the archive can be read without error.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Util to backup and restore the data to and from the backup format (.ran)
 */
public class BackupUtil {
   /**
    * Returns false, with nothing on disk changed, when the name lacks the .ran suffix or
    * checkBackupVersion refuses the backup, and returns true once every entry is extracted. An
    * IOException after the wipe leaves the data directory holding only the entries written so far.
    */
   public static boolean restoreBackup(File file) throws IOException {
      if(!file.getName().endsWith(".ran")) {
         MessageDialogs.showMessage("Invalid database backup file", "Invalid database backup file");
         return false;
      }
      // The version check must come before any deletion so that a refused backup leaves the
      // current database untouched.
      boolean different = checkBackupVersion(file);
      if (different) {
         return false;
      }
      // The .version file next to dbPath is removed together with the old data.
      File versionFile = new File(DatabaseManager.dbPath + ".version");
      if (versionFile.exists()) {
         versionFile.delete();
      }
      File directory = new File(DatabaseManager.dataDirectory);
      // The whole data directory is wiped and recreated empty, so files that are not in the backup
      // do not survive the restore.
      FileUtils.deleteRecursively(directory);
      directory.mkdir();
      InputStream is = new BufferedInputStream(new FileInputStream(file));
      ZipInputStream zis = new ZipInputStream(is);
      ZipEntry entry;

      while ((entry = zis.getNextEntry()) != null) {
         String name = entry.getName();
         // On macOS, backslashes in entry names become forward slashes, so a name such as
         // db\tables\a.dat lands in nested folders instead of one file whose name contains
         // backslashes.
         if (LookAndFeels.isMac()) {
            name = name.replace('\\', '/');
         }
         extractEntry(zis, name);
      }

      zis.close();
      is.close();
      return true;
   }


   /**
    * Adds .ran when it is missing, then steps through every entry and reads one byte of each to
    * prove the archive parses. It returns true on reaching the end; otherwise the cause is logged
    * and rethrown inside a WrappedException.
    */
   public static boolean verifyBackup(File file) throws WrappedException {
      try {
         String path = file.getAbsolutePath();
         if (!path.endsWith(".ran")) {
            path += ".ran";
         }
         InputStream is = new BufferedInputStream(new FileInputStream(path));
         ZipInputStream zis = new ZipInputStream(is);
         ZipEntry entry;

         while ((entry = zis.getNextEntry()) != null) {
            zis.read();
         }

         zis.close();
         is.close();
         return true;
      } catch (Exception ex) {
         Logger.logException(ex);
         throw new WrappedException("3103071242pm", ex);
      }
   }

   /**
    * Returns true when the restore must stop, after showing the reason: either the backup's
    * version is newer than the base version, or DatabaseManager.isSupported, which is called
    * without the backup's version, reports false. At most 10 bytes of the db.version entry are
    * read into the buffer, and the whole archive is scanned.
    */
   private static boolean checkBackupVersion(File file) throws IOException {
      InputStream is = new BufferedInputStream(new FileInputStream(file));
      ZipInputStream zis = new ZipInputStream(is);
      // read version from the backup
      ZipEntry entry;
      byte[] buffer = new byte[10];
      while ((entry = zis.getNextEntry()) != null) {
         if ("db.version".equals(entry.getName())) {
            zis.read(buffer);
         }
      }
      zis.close();
      is.close();

      try {
         if (DatabaseManager.isNewerThanBaseVersion(new String(buffer))) {
            MessageDialogs.showMessage("The database you're trying to load with PropertyDesk is newer than the current version.\nThe process has been stopped as its not backward compatible.",
                  "Cannot convert newer database");
            return true;
         } else if (!DatabaseManager.isSupported()) {
            MessageDialogs.showMessage("The database version your trying to restore is no longer supported by PropertyDesk. To upgrade your database to the latest version please contact PropertyDesk at: support@propertydesk.example.",
                  "Cannot upgrade database");
            return true;
         }
         return false;   // database is not newer and is supported
      } catch (Exception ex) {
         Logger.logException(ex);
         ErrorReporter.reportExceptionWithMessage("Database Error", ex);

         return false;
      }
   }

   /**
    * Writes one entry under the data directory. The ZipInputStream must already be positioned at
    * that entry, and -1 from read marks the end of the current entry, not of the archive.
    */
   private static void extractEntry(ZipInputStream zis, String name) throws IOException {
      String all = DatabaseManager.dataDirectory + File.separator + name;
      // Canonical paths are compared, so a name with .. segments that leaves the data directory
      // aborts the whole restore with an IOException.
      if (!isInsideDirectory(new File(DatabaseManager.dataDirectory), new File(all))) {
         throw new IOException("Backup entry is outside the data directory: " + name);
      }
      // The parent folder is everything before the last separator, e.g. data/db/tables for
      // data/db/tables/a.dat.
      File file = new File(all.substring(0, all.lastIndexOf(File.separator)));
      if (!file.exists()) {
         FileUtils.createDirectories(file);
      }
      try {
         // wait up to six seconds for the directory to become available
         for (int i = 0; i < 6; i++) {
            if (!file.exists()) {
               Thread.sleep(1000);
            } else {
               break;
            }
         }
      } catch (InterruptedException ex) {
         Logger.logException(ex);
      }
      // A name ending with a separator is treated as a folder.
      boolean isFolder = name.endsWith("/") || name.endsWith("\\");
      // From here on the path uses forward slashes, which java.io.File also accepts on Windows, so
      // the parent can be cut at the last '/'.
      all = all.replace(File.separatorChar, '/');
      File f = new File(all);
      if (isFolder) {
         f.mkdirs();
         return;
      } else {
         String direct = all.substring(0, all.lastIndexOf('/'));
         FileUtils.createDirectories(direct);
         f.createNewFile();
      }
      FileOutputStream fos = new FileOutputStream(f);
      byte[] buffer = new byte[512];
      int read;
      int offset = 0;
      // Copies the entry in 512-byte chunks until it is exhausted.
      while ((read = zis.read(buffer)) != -1) {
         fos.write(buffer, 0, read);
      }
      fos.close();
   }

   /**
    * A separator is appended before the prefix test so that a sibling such as /app/data2 is not
    * taken as inside /app/data; the base directory itself also counts as inside.
    */
   private static boolean isInsideDirectory(File base, File target) throws IOException {
      String basePath = base.getCanonicalPath();
      String targetPath = target.getCanonicalPath();
      String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      return targetPath.equals(basePath) || targetPath.startsWith(prefix);
   }

   /**
    * Adds .ran when it is missing and zips the whole data directory into that file. A
    * FileNotFoundException on opening the target is wrapped in ReportException4; other I/O errors
    * propagate.
    */
   public static void createBackup(File backupFile) throws IOException, ReportException4 {
      File directory = new File(DatabaseManager.dataDirectory);
      String path = backupFile.getAbsolutePath();

      if (!path.endsWith(".ran")) {
         path += ".ran";
      }
      try {
         FileOutputStream fos = new FileOutputStream(path);
         ZipOutputStream zos = new ZipOutputStream(fos);

         addDirectory(zos, directory);

         //Close this ZipOutputStream
         zos.flush();
         zos.close();
         fos.close();
      } catch (FileNotFoundException ex) {
         throw new ReportException4("2603071239pm", ex);
      }
   }

   /**
    * Adds a directory to backup, to include all subfiles/subfolders too.
    */
   private static void addDirectory(ZipOutputStream zos, File folder) throws IOException {
      // Only regular files become entries, so an empty folder leaves no trace in the backup;
      // anything that is not a regular file is descended into.
      File[] files = folder.listFiles();
      for (int i = 0; i < files.length; i++) {
         if (!files[i].isFile()) {
            addDirectory(zos, files[i]);
         } else {
            addFile(zos, files[i]);
         }
      }
   }

   /**
    * Makes sure the file added is correct path before adding it to the backup.
    */
   private static void addFile(ZipOutputStream zos, File aFile) throws IOException {
      FileInputStream fis = new FileInputStream(aFile);
      String temp = aFile.getPath();
      // The entry name starts just after database plus the separator, e.g.
      // /home/u/app/database/db/tables/a.dat gives db/tables/a.dat, and separators then become '/'
      // as zip names use.
      temp = temp.substring(temp.indexOf("database" + File.separator + "db") + ("database" + File.separator).length());
      temp = temp.replace(File.separatorChar, '/');
      ZipEntry anEntry = new ZipEntry(temp);
      zos.putNextEntry(anEntry);     //place the zip entry in the ZipOutputStream object
      byte[] readBuffer = new byte[1024];
      int bytesIn;
      // Copies the file in 1024-byte chunks until read returns no more bytes.
      while ((bytesIn = fis.read(readBuffer)) > 0) { //Now write the content of the file to the ZipOutputStream
         zos.write(readBuffer, 0, bytesIn);
      }
      zos.closeEntry();   //Close the current entry
      fis.close();   //Close the InputStream
   }
}

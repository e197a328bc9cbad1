/*
 * Static file helpers for application directories, copying, deleting, reading and writing files,
 * and turning URLs into files or opening them. The directory constants are fixed once at class
 * load from LookAndFeels: on Mac the data directory is the application data directory, otherwise
 * it is the install directory. The copy and delete helpers recurse through directory trees, and
 * the read and write helpers use whole-file or line-based streams. Checked failures come out as
 * IOException or the application's own exceptions, depending on the helper.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;

public class FileUtils {
    /**
     * Fixed at class initialization; later changes to the environment do not affect these values.
     */
    public static final String appDirectory = LookAndFeels.getAppDataDir();
    public static final File appDirectoryFile = new File(appDirectory);

    public static final String dataDirectory;
    public static final String propertiesDirectory;


    static {
        dataDirectory = LookAndFeels.isMac() ? FileUtils.appDirectory : LookAndFeels
            .getInstallDir();
        // For example, a data directory "/opt/app" gives "/opt/app/properties" on a system whose
        // separator is "/".
        propertiesDirectory = dataDirectory + File.separator + "properties";

    }

    /**
     * "Temp" is relative to the process's working directory, not to appDirectory, and a failed
     * mkdir goes unreported.
     */
    public static final void createTempDirectory() {
        final File tempDirectory = new File("Temp");
        if (!tempDirectory.exists()) {
            tempDirectory.mkdir();
        }
    }

    public static void createDirectories(final String s) {
        createDirectories(new File(s));
    }


    public static void createDirectories(final File file) {
        final String absolutePath = file.getAbsolutePath();
        final StringTokenizer tokens = new StringTokenizer(absolutePath,
            File.separator);
        // Tokenizing drops the leading separator, so it is put back to keep the path
        // absolute; on Windows the first token is the drive.
        StringBuffer buffer = new StringBuffer(absolutePath.startsWith(File.separator) ? File.separator : "");
        // Creates each prefix in turn: "/home/u/data" creates "/home", then "/home/u", then
        // "/home/u/data", skipping any that already exist.
        while (tokens.hasMoreTokens()) {
            buffer.append(tokens.nextToken());
            File currFolderFile = new File(buffer.toString());
            Logger.logDebug("--> Unzipped folder : " +  currFolderFile.getAbsolutePath());
            Logger.logDebug("--> Unzipped exists : " +  currFolderFile.exists());
            if (!currFolderFile.exists()) {
                currFolderFile.mkdir();
            }
            // The separator is appended after each part so the next token forms a deeper path.
            buffer.append(File.separator);
        }
    }

    /**
     * Returns false for a path that does not exist; directories are emptied depth-first, and the
     * walk stops at the first child that fails to delete.
     */
    public static boolean deleteRecursively(final File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return file.delete();
        }
        final File[] list = file.listFiles();
        for (int i = 0; i < list.length; i++) {
            if (!deleteRecursively(list[i])) {
                return false;
            }
        }

        if (file.delete()) {
            return true;
        }
        if (file.isDirectory()) {
            return true;
        }
        return false;
    }

    /**
     * Creates target directories as needed and matches children by name; each IOException becomes
     * a ReportException whose message carries the original text.
     */
    public static void copyRecursively(final File source, final File target)
        throws ReportException {
        try {

            Logger.log("Copying " + source.getAbsoluteFile() + " directory to : " + target.getAbsoluteFile());
            if (source.isDirectory()) {
                if (!target.exists()) {
                    target.mkdir();
                }
                final String[] listing = source.list();
                for (int i = 0; i < listing.length; i++) {
                    copyRecursively(new File(source, listing[i]),
                        new File(target, listing[i]));
                }
            } else {
                copyFile(source, target);
            }
        } catch (final IOException e) {
            throw new ReportException("200510020828pm: " + e.getMessage());
        }
    }

    /**
     * Copies in 256-byte chunks until read returns -1, writing only the n bytes read each time so
     * the last partial chunk is copied exactly.
     */
    public static void copyFile(final File sourceFile, final File destinationFile)
        throws IOException {
        final InputStream inputStream = new FileInputStream(sourceFile);
        final OutputStream outputStream = new FileOutputStream(destinationFile);
        synchronized (inputStream) {
            synchronized (outputStream) {
                final byte[] buff = new byte[256];
                while (true) {
                    final int n = inputStream.read(buff);
                    if (n == -1) {
                        break;
                    }
                    outputStream.write(buff, 0, n);
                }
                outputStream.flush();
                outputStream.close();
            }
            inputStream.close();
        }
    }

    /**
     * FileWriter overwrites the file and uses the platform's default character encoding.
     */
    public static void writeFile(final String content, final File file)
        throws IOException {
        final FileWriter writer = new FileWriter(file);
        writer.write(content);
        writer.flush();
        writer.close();
    }

    /**
     * Opens in append mode and adds the platform line separator; a failure while closing is
     * ignored so the write's own exception, if any, is the one propagated.
     */
    public static void appendLine(final String line, final File outFile)
        throws IOException {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(outFile, true));
            out.write(line);
            out.newLine();
            out.flush();

        } catch (final IOException e) {
            throw e;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (final IOException e) {
                    // nothing left to do if closing fails
                }
            }
        }
    }

    public static String readFile(final File inputFile) throws IOException {
        return readFile(inputFile, 0);
    }

    /**
     * Skips the first offset lines, then ends every remaining line with "\n": "a\r\nb" becomes
     * "a\nb\n", and a file shorter than offset lines yields "".
     */
    public static String readFile(final File inputFile, final int offset)
        throws IOException {
        final BufferedReader reader = new BufferedReader(new FileReader(inputFile));
        for (int i = 0; i < offset; i++) {
            reader.readLine();
        }
        String line = null;
        final StringBuffer s = new StringBuffer();
        while ((line = reader.readLine()) != null) {
            s.append(line + "\n");
        }
        reader.close();
        return s.toString();
    }

    /**
     * Cuts at the first dot, so "report.final.pdf" gives "report"; a name with no dot makes
     * indexOf return -1 and substring throws StringIndexOutOfBoundsException.
     */
    public static String getBaseName(final File file) {
        return file.getName().substring(0, file.getName().indexOf("."));
    }


    public static byte[] readAllBytes(final File file) throws IOException, AppException5 {
        final InputStream inputStream = new FileInputStream(file);

        // Get the length of the file
        final long length = file.length();

        // The limit is 104,857,600 bytes, which also keeps the cast to int below within range.
        if (length > (long) 100 * 1024 * 1024) {
            // File is too large
            throw new AppException5("Could not completely read file " + file.getName());
        }

        // Create the byte array to hold the data
        final byte[] bytes = new byte[(int) length];

        // Read in the bytes
        int offset = 0;
        int count = 0;
        // read may return fewer bytes than asked, so the loop continues from offset until the
        // array is full or read returns -1.
        while (offset < bytes.length
            && (count = inputStream.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += count;
        }

        // Ensure all the bytes have been read in
        if (offset < bytes.length) {
            throw new AppException5("Could not completely read file " + file.getName());
        }
        // Close the input stream and return bytes
        inputStream.close();
        return bytes;
    }

    /**
     * With trimPath false the path is returned unchanged.
     */
    public static String formatPath(final String path, final boolean trimPath) {
        if (trimPath) {
            return StringUtil.normalizePath(path);
        } else {
            return path;
        }
    }

    public static File toFile(final URL url) {
        // A null URL and a blank path each raise AppException2 carrying their own error code.
        if (url == null) {
            throw new AppException2("1504090448pm",
                "Please contact support@vendor.example with the following error code: 1504090448pm");
        }

        final String path = url.getFile();
        if (StringUtil.isBlank(path)) {
            throw new AppException2("2304090845pm",
                "Please contact support@vendor.example with the following error code: 2304090845pm");
        }
        // Decodes all percent escapes of the URL path, keeping '+' as is; the leading slash is
        // dropped only before a drive letter such as "/C:".
        final String decoded;
        try {
            decoded = URLDecoder.decode(StringUtils.replace(path, "+", "%2B"), "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // For example, "/C:/My%20Docs/a+b.txt" decodes to "/C:/My Docs/a+b.txt", and the colon at
        // index 2 drops the slash, giving "C:/My Docs/a+b.txt".
        return new File(decoded.length() > 2 && decoded.charAt(2) == ':' ? decoded.substring(1) : decoded);
    }

    /**
     * Returns the text after the last '/', or the whole path when it has no slash.
     */
    public static String getFileName(final URL url) {
        return url.getFile().substring(url.getFile().lastIndexOf('/') + 1);
    }

    /**
     * Both Windows branches run the same rundll32 command on the path without its first character;
     * Mac runs "open" with the slash put back; other platforms run nothing.
     */
    public static void openUrl(final URL attachmentUrl) throws AppException5 {
        try {
            if (LookAndFeels.isWindows() && LookAndFeels.isWindows9x()) {
                Runtime.getRuntime().exec(
                    new String[] {"rundll32", "url.dll,FileProtocolHandler",
                        attachmentUrl.getFile().substring(1)});
            } else if (LookAndFeels.isWindows()) {
                Runtime.getRuntime().exec(
                    new String[] {"rundll32", "url.dll,FileProtocolHandler",
                        attachmentUrl.getFile().substring(1)});
            } else if (LookAndFeels.isMac()) {
                Runtime.getRuntime().exec(
                    new String[] {"open", "/" + attachmentUrl.getFile().substring(1)});
            }
        } catch (IOException e) {
            throw new AppException5("1304091116pm", e);

        }
    }

    /**
     * Gives the same result as getFileName.
     */
    public static String getFileNameFromPath(final URL url) {
        return url.getFile().substring(url.getFile().lastIndexOf("/") + 1);
    }
}

package unnamed;

import java.io.File;

/**
 * Simple wrapper class used for logging messages to an application log file.
 * 
 */
public class Logger {
    /**
     * On a Mac the log goes in the app data directory, elsewhere in the install directory.
     */
    private static final File logFile = new File(
        ((LookAndFeels.isMac() ? LookAndFeels.getAppDataDir() : LookAndFeels.getInstallDir()) + 
            File.separator + "llmax.log"));
    
    /**
     * Logging is disabled; the object is discarded.
     * @param object the object to log
     */
    public static void log(Object object) {
    }
    
    /**
     * @param object the object to log
     */
    public static void logDebug(Object object) {        
        log(object);
    }
    
    /**
     * @param object the object to log
     */
    public static void logToConsole(Object object) {
        // Only logToConsole reaches the file; the other methods go through the empty log.
        appendToFile(object);
        
        System.out.println(object);
    }
    
    /**
     * @param msg the message to have logged
     */
    public static void logMessage(String msg) {
        log((Object) msg);
    }
    
    /**
     * The stack trace always reaches stderr, even though log discards the formatted copy.
     */
    public static void logException(Exception x) {
        x.printStackTrace();
        
        log((Object) "------------------------------------------------------------------------------");
        // getMessage may be null; log receives it as is.
        log((Object) x.getMessage());
        StackTraceElement [] elements = x.getStackTrace();
        
        for (int i = 0; i < elements.length; ++i) 
            log((Object) "\t  at " + elements[i].getClassName() + "." + elements[i].getMethodName() + "("
                + elements[i].getFileName() + ":" + elements[i].getLineNumber() + ")");
        log((Object) "------------------------------------------------------------------------------");
    }
    
    /**
     * Logs a database failure the same way as any other exception.
     */
    public static void logSevere(java.sql.SQLException x) {
        logException(x);
    }

    public static void logThrowable(Throwable x) {
        x.printStackTrace();
        
        log((Object) "------------------------------------------------------------------------------");
        log((Object) x.getMessage());
        StackTraceElement [] elements = x.getStackTrace();
        
        for (int i = 0; i < elements.length; ++i) 
            log(elements[i]);
        log((Object) "------------------------------------------------------------------------------");
    }
    
    /**
     * Function to dump the object to the log file.
     * @param object 
     */
    private static void appendToFile(Object object) {
        try {
            if (Logger.logFile.exists())
                FileUtils.appendLine(object.toString(), Logger.logFile);
            else
                FileUtils.writeFile(object.toString(), Logger.logFile);
        }
        catch (Exception x) {
            x.printStackTrace();
        }
    }
}

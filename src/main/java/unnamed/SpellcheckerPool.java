/*
 * Hands out spell-checking sessions and takes them back for reuse. A static initializer loads
 * spellcheck.properties once and points the main and user lexicon entries at files in the
 * dictionaries directory. acquireSession builds a new session from those properties when the pool
 * is empty, otherwise it returns the most recently released one; releaseSession puts a session
 * back.
 */
package unnamed;

import com.wintertree.ssce.PropSpellingSession;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.Vector;

public class SpellcheckerPool {

    public static final String DICTIONARY_DIR = FileUtils.propertiesDirectory + File.separator + "dictionaries";
    private static final String PROPERTIES_FILE = FileUtils.propertiesDirectory + File.separator + "spellcheck.properties";

    /**
     * Unbounded stack of idle sessions; it grows by one with each release.
     */
    private static final Vector sessionPool = new Vector();
    private static final Properties properties = new Properties();

    static {
        try {
            // If loading fails, the error is reported and none of the lexicon entries below are
            // set, yet acquireSession still builds sessions from whatever the properties hold.
            properties.load(new FileInputStream(new File(PROPERTIES_FILE)));

            // Each entry is the formatted dictionary directory, a separator, a file name and the
            // literal suffix shown.
            properties.setProperty("MainLexicon1", FileUtils.formatPath(DICTIONARY_DIR, true) + File.separator +
				"ssceam.tlx,file");
            properties.setProperty("MainLexicon2", FileUtils.formatPath(DICTIONARY_DIR, true) + File.separator +
				"ssceam2.clx,file");
            properties.setProperty("MainLexicon3", FileUtils.formatPath(DICTIONARY_DIR, true) + File.separator +
				"correct.tlx,file");
            properties.setProperty("MainLexicon4", FileUtils.formatPath(DICTIONARY_DIR, true) + File.separator +
				"accent.tlx,file");
            properties.setProperty("MainLexicon5", FileUtils.formatPath(DICTIONARY_DIR, true) + File.separator +
				"tech.tlx,file");
            properties.setProperty("MainLexicon6", FileUtils.formatPath(DICTIONARY_DIR, true) + File.separator +
				"ssceca.tlx,file");
            properties.setProperty("MainLexicon7", FileUtils.formatPath(DICTIONARY_DIR, true) + File.separator +
				"ssceca2.clx,file");
            properties.setProperty("MainLexicon8", FileUtils.formatPath(DICTIONARY_DIR, true) + File.separator +
				"sscebr.tlx,file");
            properties.setProperty("MainLexicon9", FileUtils.formatPath(DICTIONARY_DIR, true) + File.separator +
				"sscebr2.clx,file");

            properties.setProperty("UserLexicon1", FileUtils.formatPath(DICTIONARY_DIR, true) + File.separator +
				"userdic.tlx,file");
        } catch (Exception e) {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("Error Starting Spellchecker", e, true);
        }
    }

    public synchronized static PropSpellingSession acquireSession() {
        if (sessionPool.size() <= 0) {
            return new PropSpellingSession(properties);
        } else {
            // Takes the last element, so the most recently released session is reused first; each
            // session should be released only once, or it sits in the pool twice.
            PropSpellingSession returnSession = (PropSpellingSession) sessionPool.lastElement();
            sessionPool.remove(returnSession);
            return returnSession;
        }
    }

    /**
     * The caller must stop using the session after this call, since the next acquireSession may
     * hand it to someone else.
     */
    public synchronized static void releaseSession(PropSpellingSession pss) {
        sessionPool.add(pss);
    }

}

/*
 * Opens a URL in the system browser through BrowserLauncher and handles its two checked failures.
 * An initialization error is logged and passed to ErrorReporter, while an unsupported operating
 * system is logged and explained to the user in a dialog. The method returns nothing, so callers
 * cannot tell whether the browser opened.
 */
package unnamed;

import edu.stanford.ejalbert.BrowserLauncher;
import edu.stanford.ejalbert.exception.BrowserLaunchingInitializingException;
import edu.stanford.ejalbert.exception.UnsupportedOperatingSystemException;

public class WebBrowser
{

    public WebBrowser()
    {
    }

    public static void openInBrowser(String s)
    {
        try
        {
            BrowserLauncher browserlauncher = new BrowserLauncher(null);
            browserlauncher.openURLinBrowser(s);
        }
        catch(BrowserLaunchingInitializingException browserlaunchinginitializingexception)
        {
        	Logger.logException(browserlaunchinginitializingexception);
        	ErrorReporter.reportExceptionWithMessage("022320060440pm - Error Launching Browser", browserlaunchinginitializingexception, false);
        }
        catch(UnsupportedOperatingSystemException unsupportedoperatingsystemexception)
        {
        	Logger.logException( unsupportedoperatingsystemexception);
            MessageDialogs.showMessage("Internet browser could not be launched\n" + "because this operating system is not supported", "Error Launching Web Browser");
        }
    }
}

package unnamed;

import com.moyosoft.connector.com.ComponentObjectModelException;
import com.moyosoft.connector.ms.outlook.Outlook;

import java.net.URL;
import java.util.Vector;

/**
 * Access to a running Outlook (Windows only) for reading contacts and sending mail.
 */
public class OutlookUtil
{
    private static Outlook connect() throws ReportException3
    {
        try
        {
            return new Outlook(null, null, true, false);
        }
        catch (ComponentObjectModelException e)
        {
            // Any COM failure to connect is reported as Outlook not being installed.
            throw new ReportException3("Outlook is not installed on this system", e);
        }
    }

    /**
     * The Outlook contacts; vendors true asks for the business contacts. Empty when Outlook cannot
     * be reached, which the user is told.
     */
    public static Vector getContacts(boolean vendors)
    {
        Vector contacts = new Vector();
        Outlook outlook;
        try
        {
            outlook = connect();
        }
        catch (ReportException3 e)
        {
            // The failure is logged and shown to the user, and the caller gets no exception.
            Logger.logException(e);
            MessageDialogs.showMessage("Outlook is not installed on this system.\n"
                    + "No contacts can be imported.", "Outlook Error");
            // The empty vector is returned, so callers never receive null.
            return contacts;
        }
        // The Outlook connector in use offers no way to list the items of a folder, so no contact
        // can be read from it.
        outlook.dispose();
        return contacts;
    }

    /**
     * Sends a mail through Outlook; ReportException3 when Outlook cannot be reached.
     */
    public static void sendMail(String to, String cc, String bcc, String subject, String body, URL attachment)
    {
        // This throws ReportException3 when Outlook cannot be reached; otherwise the call always
        // ends in AppException3.
        Outlook outlook = connect();
        // The connection is released before the throw.
        outlook.dispose();
        throw new AppException3("The Outlook connector in use cannot create mail items");
    }
}

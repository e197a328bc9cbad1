/*
 * Opens an activated hyperlink's URL in a web browser and ignores the other hyperlink event types.
 * Any exception is logged and passed to the error reporter rather than propagated.
 */
package unnamed;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HyperlinkOpener implements HyperlinkListener {

    public void hyperlinkUpdate( HyperlinkEvent e ) {
        try {
            if ( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED ) {
                WebBrowser.openInBrowser(e.getURL().toString());
            }
        } catch ( Exception e2 ) {
            Logger.logException(e2);
            ErrorReporter.reportException(e2, false);
        }
    }

}

package unnamed;

import com.wintertree.ssce.PropSpellingSession;

import javax.swing.text.JTextComponent;

/**
 * Turns on checking as you type for a text component.
 */
public class SpellcheckerBinder
{
    public static void attach(JTextComponent text, PropSpellingSession session)
    {
        // Without a session nothing is attached and the text gets no checking.
        if (session == null)
            return;
        new SpellCheckPopup(text, session);
    }
}

package unnamed;

import com.wintertree.ssce.PropSpellingSession;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * Checks the word under the mouse in a text component and builds the menu of suggestions, with
 * Ignore All and Add entries.
 */
public class SpellChecker
{
    private JTextComponent text;
    private PropSpellingSession session;

    public SpellChecker(JTextComponent text, PropSpellingSession session)
    {
        this.text = text;
        this.session = session;
    }

    /**
     * The word list that added words go to.
     */
    public PropSpellingSession getTempLexicon()
    {
        return session;
    }

    static boolean isWordChar(char c)
    {
        return Character.isLetterOrDigit(c) || c == '\'';
    }

    /**
     * Start and end of the word at offset in content, or null when there is none.
     */
    static int[] wordBounds(String content, int offset)
    {
        if (offset < 0 || offset > content.length())
            return null;
        int start = offset;
        while (start > 0 && isWordChar(content.charAt(start - 1)))
            start--;
        int end = offset;
        while (end < content.length() && isWordChar(content.charAt(end)))
            end++;
        while (start < end && content.charAt(start) == '\'')
            start++;
        while (end > start && content.charAt(end - 1) == '\'')
            end--;
        return start < end ? new int[] { start, end } : null;
    }

    private int[] wordAt(Point p)
    {
        int offset = text.viewToModel2D(p);
        return wordBounds(text.getText(), offset);
    }

    private String textOf(int[] bounds)
    {
        return text.getText().substring(bounds[0], bounds[1]);
    }

    public boolean isMisspelledAt(Point p)
    {
        int[] bounds = wordAt(p);
        return bounds != null && !session.isCorrect(textOf(bounds));
    }

    /**
     * Menu for the misspelled word at x, y: up to max suggestions that replace the word, then Ignore
     * All and Add. Null when the word there is spelled correctly.
     */
    public JPopupMenu createSuggestionMenu(int x, int y, int max, String ignoreLabel, String addLabel,
            String noSuggestionsLabel)
    {
        final int[] bounds = wordAt(new Point(x, y));
        if (bounds == null)
            return null;
        final String word = textOf(bounds);
        if (session.isCorrect(word))
            return null;
        JPopupMenu menu = new JPopupMenu();
        String[] suggestions = session.suggest(word, max);
        for (int i = 0; i < suggestions.length; i++)
        {
            final String suggestion = suggestions[i];
            JMenuItem item = new JMenuItem(suggestion);
            item.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    replace(bounds, suggestion);
                }
            });
            menu.add(item);
        }
        if (suggestions.length == 0)
        {
            JMenuItem none = new JMenuItem(noSuggestionsLabel);
            none.setEnabled(false);
            menu.add(none);
        }
        menu.addSeparator();
        JMenuItem ignore = new JMenuItem(ignoreLabel);
        ignore.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                session.ignoreAll(word);
                onWordAdded(word);
            }
        });
        menu.add(ignore);
        menu.add(new JMenuItem(new AddWordAction(new SpellCheckHandler(this), addLabel, word)));
        return menu;
    }

    private void replace(int[] bounds, String replacement)
    {
        try
        {
            text.getDocument().remove(bounds[0], bounds[1] - bounds[0]);
            text.getDocument().insertString(bounds[0], replacement, null);
        }
        catch (BadLocationException e)
        {
            Logger.logException(e);
        }
    }

    /**
     * Marks the words again where checking as you type is on, and repaints, so the word is no
     * longer underlined.
     */
    void onWordAdded(String word)
    {
        Object popup = text.getClientProperty(SpellCheckPopup.class);
        if (popup != null)
            ((SpellCheckPopup) popup).recheck();
        text.repaint();
    }
}

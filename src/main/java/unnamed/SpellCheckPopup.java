/*
 * Keeps red wavy underlines under the misspelled words of one text component. As a document
 * listener it queues a recheck on every insert or removal, and the pending flag folds a burst of
 * edits into one queued markWords pass. That pass clears the underlines this object drew, scans
 * the whole text word by word using SpellChecker.wordBounds, and asks the spelling session about
 * each word. The object stores itself as a client property of the component under its class, where
 * SpellChecker.onWordAdded finds it and rechecks after Ignore All.
 */
package unnamed;

import com.wintertree.ssce.PropSpellingSession;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.LayeredHighlighter;
import javax.swing.text.Position;
import javax.swing.text.View;

/**
 * Underlines the misspelled words of a text component with a red wavy line while the user types.
 */
class SpellCheckPopup implements DocumentListener
{
    /**
     * The word list added words go to.
     */
    static class UserDictionary
    {
        private final PropSpellingSession session;

        UserDictionary(PropSpellingSession session)
        {
            this.session = session;
        }

        /**
         * The action and other word of a lexicon entry are not kept: every added word counts as
         * correctly spelled.
         */
        void addWord(String word, int action, String otherWord)
        {
            session.addWord(word);
        }
    }

    /**
     * Null when there is no session.
     */
    final UserDictionary dictionary;
    private final PropSpellingSession session;
    private final JTextComponent text;
    private final Highlighter.HighlightPainter painter = new WavyUnderlinePainter();
    /**
     * True from the moment a run is queued until that run starts.
     */
    private boolean pending = false;

    SpellCheckPopup(JTextComponent text, PropSpellingSession session)
    {
        this.text = text;
        this.session = session;
        this.dictionary = session == null ? null : new UserDictionary(session);
        text.getDocument().addDocumentListener(this);
        text.putClientProperty(SpellCheckPopup.class, this);
        recheck();
    }

    void onWordAdded(String word)
    {
        recheck();
    }

    /**
     * Marks every misspelled word again; runs once after a burst of edits.
     */
    void recheck()
    {
        if (pending)
            return;
        pending = true;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                // Cleared before marking, so edits made from here on queue a fresh run.
                pending = false;
                markWords();
            }
        });
    }

    private void markWords()
    {
        Highlighter highlighter = text.getHighlighter();
        Highlighter.Highlight[] highlights = highlighter.getHighlights();
        for (int i = 0; i < highlights.length; i++)
        {
            // Matched by painter identity, so only underlines drawn by this object are removed.
            if (highlights[i].getPainter() == painter)
                highlighter.removeHighlight(highlights[i]);
        }
        // With no session the old underlines are still cleared, but nothing new is marked.
        if (session == null)
            return;
        String content = text.getText();
        int i = 0;
        while (i < content.length())
        {
            if (!SpellChecker.isWordChar(content.charAt(i)))
            {
                i++;
                continue;
            }
            int[] bounds = SpellChecker.wordBounds(content, i);
            // Null comes back for a run made only of apostrophes: in "'' ok" at offsets 0 and 1
            // the trimmed range is empty, so the scan steps on by one character.
            if (bounds == null)
            {
                i++;
                continue;
            }
            if (!session.isCorrect(content.substring(bounds[0], bounds[1])))
            {
                try
                {
                    highlighter.addHighlight(bounds[0], bounds[1], painter);
                }
                catch (BadLocationException e)
                {
                    Logger.logException(e);
                }
            }
            // Guarantees progress: in "abc'" the apostrophe at 3 yields [0, 3] again, and max
            // moves i to 4 instead of looping.
            i = Math.max(bounds[1], i + 1);
        }
    }

    public void insertUpdate(DocumentEvent e)
    {
        recheck();
    }

    public void removeUpdate(DocumentEvent e)
    {
        recheck();
    }

    /**
     * Attribute changes leave the text unchanged, so nothing is rechecked.
     */
    public void changedUpdate(DocumentEvent e)
    {
    }

    private static class WavyUnderlinePainter extends LayeredHighlighter.LayerPainter
    {
        /**
         * Drawing is done in paintLayer, so this method is left empty.
         */
        public void paint(Graphics g, int p0, int p1, Shape bounds, JTextComponent c)
        {
        }

        public Shape paintLayer(Graphics g, int offs0, int offs1, Shape bounds, JTextComponent c, View view)
        {
            Rectangle r;
            try
            {
                // The shape covers the range within this view fragment, and its bounding rectangle
                // is used.
                Shape shape = view.modelToView(offs0, Position.Bias.Forward, offs1, Position.Bias.Backward, bounds);
                r = shape instanceof Rectangle ? (Rectangle) shape : shape.getBounds();
            }
            catch (BadLocationException e)
            {
                return null;
            }
            g.setColor(Color.red);
            // The zigzag sits 2 pixels above the bottom, and each 4-pixel step rises 2 and falls
            // 2. For x 10 and width 20, the steps start at 10, 14, 18, 22 and 26, and the last one
            // ends at 30, the right edge.
            int y = r.y + r.height - 2;
            for (int x = r.x; x < r.x + r.width - 2; x += 4)
            {
                g.drawLine(x, y, x + 2, y - 2);
                g.drawLine(x + 2, y - 2, x + 4, y);
            }
            return r;
        }
    }
}

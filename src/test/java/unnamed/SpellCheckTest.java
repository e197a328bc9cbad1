/*
 * Checks that spelling checking on a text area highlights only the misspelled word, and that the
 * suggestion popup acts on that word: picking the first suggestion replaces it, and Ignore All
 * removes its highlight straight away. Each test borrows a session from SpellcheckerPool and hands
 * it back in a finally block, so it is returned even when an assertion fails. Before any test
 * runs, the static setup copies the settings file into the properties directory. Highlights are
 * read only after runPendingEvents, so work already queued on the event dispatch thread has
 * finished.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.wintertree.ssce.PropSpellingSession;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpellCheckTest {
  /** The spell checker's settings file, in the tests' install directory as in the program's. */
  @BeforeClass
  public static void installSettings() throws Exception {
    // mkdirs creates the directory so the copy has a target, and REPLACE_EXISTING lets a second
    // run overwrite the copy left by the first; the source path is resolved against the working
    // directory.
    File dir = new File(FileUtils.propertiesDirectory);
    dir.mkdirs();
    Files.copy(Paths.get("../../properties/spellcheck.properties"), new File(dir, "spellcheck.properties").toPath(),
        StandardCopyOption.REPLACE_EXISTING);
  }

  /** The e-mail body as SendEmailDialog builds it: a text area panel with checking as you type. */
  @Test
  public void onlyTheMisspelledWordIsFlaggedAndItsSuggestionReplacesIt() throws Exception {
    PropSpellingSession session = SpellcheckerPool.acquireSession();
    try {
      JTextComponent text = new TextAreaPanel(20, session).getTextComponent();
      SpellcheckerBinder.attach(text, session);
      text.setText("Hello, the tenant will recieve the lease. Regards");
      runPendingEvents();
      List<String> flagged = new ArrayList<String>();
      // Each highlight is turned back into the text it covers, so the assertion compares words
      // rather than offsets and also proves that Hello, tenant and Regards carry no highlight.
      for (Highlighter.Highlight h : text.getHighlighter().getHighlights())
        flagged.add(text.getText(h.getStartOffset(), h.getEndOffset() - h.getStartOffset()));
      assertEquals(Arrays.asList("recieve"), flagged);

      // The component gets a nonzero size so its text is laid out and modelToView2D can map an
      // offset to a screen rectangle.
      text.setSize(600, 200);
      // Adding 2 to the word's start points inside the word rather than at its first edge, so the
      // centre of that character's rectangle is a point on the word.
      Rectangle2D word = text.modelToView2D(text.getText().indexOf("recieve") + 2);
      JPopupMenu menu = new SpellChecker(text, session).createSuggestionMenu((int) word.getCenterX(),
          (int) word.getCenterY(), 8, "Ignore All", "Add", "No Suggestions");
      // The first suggestion sits at index 0 of the popup.
      JMenuItem first = (JMenuItem) menu.getComponent(0);
      assertEquals("receive", first.getText());
      first.doClick();
      assertEquals("Hello, the tenant will receive the lease. Regards", text.getText());
    } finally {
      SpellcheckerPool.releaseSession(session);
    }
  }

  /** Ignore All takes the underline off the word at once, not only at the next edit. */
  @Test
  public void ignoreAllTakesTheUnderlineOff() throws Exception {
    PropSpellingSession session = SpellcheckerPool.acquireSession();
    try {
      JTextComponent text = new TextAreaPanel(20, session).getTextComponent();
      SpellcheckerBinder.attach(text, session);
      text.setText("Please sign the leese");
      runPendingEvents();
      assertEquals(1, text.getHighlighter().getHighlights().length);

      text.setSize(600, 200);
      Rectangle2D word = text.modelToView2D(text.getText().indexOf("leese") + 2);
      JPopupMenu menu = new SpellChecker(text, session).createSuggestionMenu((int) word.getCenterX(),
          (int) word.getCenterY(), 8, "Ignore All", "Add", "No Suggestions");
      // Ignore All is second from the end of the popup; the next assertion checks the label in
      // case the item order changes.
      JMenuItem ignoreAll = (JMenuItem) menu.getComponent(menu.getComponentCount() - 2);
      assertEquals("Ignore All", ignoreAll.getText());
      ignoreAll.doClick();
      // The highlight removal may be queued on the event thread, so pending events are run before
      // the count is checked.
      runPendingEvents();
      assertEquals(0, text.getHighlighter().getHighlights().length);
    } finally {
      SpellcheckerPool.releaseSession(session);
    }
  }

  private static void runPendingEvents() throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
      }
    });
  }
}

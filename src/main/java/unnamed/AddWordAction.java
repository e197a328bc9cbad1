/*
 * Swing action labelled with the given text that, when fired, adds its stored word to the owner's
 * spell checker temporary lexicon and then tells the owner which word was added.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AddWordAction extends AbstractAction {
    private String word;

    final SpellCheckHandler owner;

    public AddWordAction(SpellCheckHandler listener, String text, String word) {
        super(text);
        owner = listener;

        this.word = word;
    }

    public void actionPerformed(ActionEvent ev) {
        // Attempt to add the word to the spell checker's temporary lexicon.
        try {
            owner.spellChecker.getTempLexicon().addWord(word);
        } catch (Exception e) {
            ErrorReporter.reportException(e, false);
        }
        // Runs even when adding the word failed, since the exception above is only reported.
        owner.onWordAdded(word);
    }
}

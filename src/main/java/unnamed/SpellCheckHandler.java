package unnamed;

/**
 * Receives the words the user adds from a suggestion menu.
 */
class SpellCheckHandler
{
    final SpellChecker spellChecker;

    SpellCheckHandler(SpellChecker spellChecker)
    {
        this.spellChecker = spellChecker;
    }

    void onWordAdded(String word)
    {
        // Only forwards the word; the checker then repaints the text component.
        spellChecker.onWordAdded(word);
    }
}

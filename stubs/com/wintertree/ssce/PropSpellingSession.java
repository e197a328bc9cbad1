// Stand-in for Wintertree SSCE's PropSpellingSession (commercial, not served by any registry):
// hands the checking to Morfologik's speller with the English (US) dictionary that
// org.languagetool:english-pos-dict ships on the classpath.
package com.wintertree.ssce;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import morfologik.speller.Speller;
import morfologik.stemming.Dictionary;

public class PropSpellingSession {
  private static final String DICTIONARY = "/org/languagetool/resource/en/hunspell/en_US.dict";
  private static Dictionary dictionary;

  private final Speller speller;
  private final Set<String> accepted = new HashSet<String>();

  /** The lexicons that the properties name are the product's own; the dictionary replaces them. */
  public PropSpellingSession(Properties properties) {
    speller = new Speller(dictionary());
  }

  private static synchronized Dictionary dictionary() {
    if (dictionary == null) {
      try {
        dictionary = Dictionary.read(PropSpellingSession.class.getResource(DICTIONARY));
      } catch (IOException ex) {
        throw new UncheckedIOException(ex);
      }
    }
    return dictionary;
  }

  /** True for dictionary, ignored or added words, and for a known word followed by 's. */
  public boolean isCorrect(String word) {
    if (accepted.contains(word.toLowerCase()) || !speller.isMisspelled(word))
      return true;
    return word.toLowerCase().endsWith("'s") && isCorrect(word.substring(0, word.length() - 2));
  }

  /** At most max dictionary words near the word, best first. */
  public String[] suggest(String word, int max) {
    List<String> replacements = speller.findReplacements(word);
    return replacements.subList(0, Math.min(max, replacements.size())).toArray(new String[0]);
  }

  /** Accepts the word for the rest of this session. */
  public void ignoreAll(String word) {
    accepted.add(word.toLowerCase());
  }

  /** Accepts the word for the rest of this session. */
  public void addWord(String word) {
    accepted.add(word.toLowerCase());
  }
}

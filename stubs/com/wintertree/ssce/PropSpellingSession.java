// Stand-in for Wintertree SSCE's PropSpellingSession (commercial, not served by any registry):
// checks words against the plain word lists (one word a line) that its properties name.
package com.wintertree.ssce;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class PropSpellingSession {
  private final Set<String> words = new HashSet<String>();
  private final Set<String> ignored = new HashSet<String>();

  /** Reads every lexicon the properties name as "path,file" (MainLexicon1.., UserLexicon1). */
  public PropSpellingSession(Properties properties) {
    for (String key : properties.stringPropertyNames()) {
      if (!key.startsWith("MainLexicon") && !key.startsWith("UserLexicon"))
        continue;
      String value = properties.getProperty(key);
      File file = new File(value.endsWith(",file") ? value.substring(0, value.length() - 5) : value);
      load(file);
    }
  }

  private void load(File file) {
    if (!file.isFile())
      return;
    try (BufferedReader in = new BufferedReader(new FileReader(file))) {
      String line;
      while ((line = in.readLine()) != null) {
        line = line.trim();
        if (line.length() > 0)
          words.add(line.toLowerCase());
      }
    } catch (IOException ex) {
      // an unreadable list adds no words
    }
  }

  /** True for known, ignored or added words and for words holding no letters. */
  public boolean isCorrect(String word) {
    String w = word.toLowerCase();
    if (words.contains(w) || ignored.contains(w))
      return true;
    if (w.endsWith("'s") && words.contains(w.substring(0, w.length() - 2)))
      return true;
    for (char ch : w.toCharArray()) {
      if (Character.isLetter(ch))
        return false;
    }
    return true;
  }

  /** Known words nearest to the word (at most two edits), nearest first. */
  public String[] suggest(String word, int max) {
    String w = word.toLowerCase();
    List<List<String>> byDistance = new ArrayList<List<String>>();
    for (int d = 0; d <= 2; d++)
      byDistance.add(new ArrayList<String>());
    for (String candidate : words) {
      if (Math.abs(candidate.length() - w.length()) > 2)
        continue;
      int d = distance(w, candidate);
      if (d <= 2)
        byDistance.get(d).add(candidate);
    }
    List<String> result = new ArrayList<String>();
    for (List<String> group : byDistance) {
      java.util.Collections.sort(group);
      for (String s : group) {
        if (result.size() < max)
          result.add(Character.isUpperCase(word.charAt(0)) ? Character.toUpperCase(s.charAt(0)) + s.substring(1) : s);
      }
    }
    return result.toArray(new String[0]);
  }

  /** Accepts the word for the rest of this session. */
  public void ignoreAll(String word) {
    ignored.add(word.toLowerCase());
  }

  /** Adds the word for the rest of this session; the word lists on disk stay as they are. */
  public void addWord(String word) {
    words.add(word.toLowerCase());
  }

  private static int distance(String a, String b) {
    int[] prev = new int[b.length() + 1];
    int[] cur = new int[b.length() + 1];
    for (int j = 0; j <= b.length(); j++)
      prev[j] = j;
    for (int i = 1; i <= a.length(); i++) {
      cur[0] = i;
      for (int j = 1; j <= b.length(); j++) {
        int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
        cur[j] = Math.min(Math.min(cur[j - 1] + 1, prev[j] + 1), prev[j - 1] + cost);
      }
      int[] t = prev;
      prev = cur;
      cur = t;
    }
    return prev[b.length()];
  }
}

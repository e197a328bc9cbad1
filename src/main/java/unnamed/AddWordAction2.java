/*
 * Popup menu action that adds its stored word to the owner's dictionary and then notifies the
 * owner. With no dictionary it does nothing at all.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AddWordAction2 extends AbstractAction {
  private String dictWord;
  final SpellCheckPopup owner;

  public AddWordAction2(SpellCheckPopup owner, String actionName, String dictWord) {
    super(actionName);
    this.owner = owner;
    this.dictWord = dictWord;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    if (owner.dictionary == null) {
      return;
    }
    try {
      owner.dictionary.addWord(dictWord, 105, null);
    } catch (Exception ex) {
      ErrorReporter.reportException(ex, false);
    }
    // Reached even when addWord failed, since the exception is only reported.
    owner.onWordAdded(dictWord);
  }
}

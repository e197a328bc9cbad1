/*
 * Plain text document that silently drops any insertion its ValidatingTextField rejects, with no
 * exception raised.
 */
package unnamed;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class ValidatingPlainDocument extends PlainDocument {

  final ValidatingTextField validator;

  ValidatingPlainDocument(ValidatingTextField field)
  {
    validator = field;
  }

  @Override
  public void insertString(int offset, String text, AttributeSet attributes)
                  throws BadLocationException
  {
    // The inserted fragment alone is checked first with accepts. The full result is then checked
    // with isValid.
    if(!validator.accepts(text))
    {
      return;
    }

    // validate the text as it would look after the insertion
    StringBuffer buf = new StringBuffer(getText(0, getLength()));
    // Example: for the text "12" with "3" inserted at offset 1, isValid sees "132".
    buf.insert(offset, text);
    if(!validator.isValid(buf.toString()))
    {
      return;
    }

    super.insertString(offset, text, attributes);
  }
}

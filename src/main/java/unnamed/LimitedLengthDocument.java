/*
 * Plain text document that refuses any insert that would make its text longer than 20 characters,
 * beeping instead.
 */
package unnamed;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class LimitedLengthDocument extends PlainDocument {

    LimitedLengthDocument(EditableItemPanel eisp) {
        super();
        this.owner = eisp;
    }

    @Override
    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        StringBuffer sb = new StringBuffer(getText(0, getLength()));
        sb.insert(offset, str);

        // The whole insert is rejected, not cut short: with 18 characters present, pasting 3 more
        // gives 21 and nothing is inserted.
        if (sb.length() > 20) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }

        super.insertString( offset, str, attr );
    }

    final EditableItemPanel owner;

}

/*
 * Re-parses a date picker field's text when the field loses focus. The field's text listener is
 * removed during parseText and added again afterward, so text events raised while parsing do not
 * reach it.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class FieldFocusListener implements FocusListener {

    final DatePickerField field;

    FieldFocusListener( DatePickerField field ) {
        this.field = field;
    }

    public void focusGained( final FocusEvent evt ) {
    }

    public void focusLost( final FocusEvent evt ) {
        field.removeTextListener();
        field.parseText();
        field.addTextListener();
    }

}

package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Focus listener for the field.
 */
class FocusTextRefresher implements FocusListener {

    // The field this focus listener applies to.
    final NullableTextField target;

    /**
     * Create the focus listener for the field.
     */
    FocusTextRefresher(NullableTextField target) {
        this.target = target;
    }

    /**
     * {@inheritDoc}
     */
    public void focusGained(FocusEvent fe) {
        // Ignore focus gained event.
    }

    /**
     * {@inheritDoc}
     */
    public void focusLost(FocusEvent fe) {
        // Writing the text back on focus loss lets setText normalize whatever was typed.
        target.setText(target.getText());
    }
}

/*
 * Pairs a text component with one highlight painter so that matches in it can be marked in a
 * single colour.
 */
package unnamed;

import java.awt.Color;

import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

/**
 * A text component whose matches are marked with one highlight colour.
 */
class EditorPanel {
	final JTextComponent textComponent;
	final Highlighter.HighlightPainter highlightPainter;

	EditorPanel(JTextComponent textComponent) {
		// The one-argument form uses light red, (255, 204, 204).
		this(textComponent, new Color(255, 204, 204));
	}

	EditorPanel(JTextComponent textComponent, Color color) {
		this.textComponent = textComponent;
		this.highlightPainter = new DefaultHighlighter.DefaultHighlightPainter(color);
	}
}

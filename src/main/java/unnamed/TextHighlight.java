/*
 * Tracks one highlighted match in the editor's text component. The start is a Document Position,
 * so it moves with edits made before it. The length is kept separately, and the highlight tag is
 * used to resize or remove the painted range.
 */
package unnamed;

import javax.swing.text.BadLocationException;
import javax.swing.text.Position;

class TextHighlight {	
	final EditorPanel editor;
		protected int length;
		protected Position startPosition;
		protected Object highlight;
		
		public int getLength() {
			return length;
		}
		public int getOffset() {
			return startPosition.getOffset();
		}
		public void clearHighlight() {
			editor.textComponent.getHighlighter().removeHighlight(highlight);
			// The tag itself is kept; only the painted range is removed.
			length=0;
		}
		public void updateLength(int newLength) throws BadLocationException {		
			length=newLength;
			int startPositionOffset= getOffset();
			// The end is recomputed from the current start. A start at 10 with newLength 4 paints
			// 10 to 14.
			editor.textComponent.getHighlighter().changeHighlight(highlight,startPositionOffset,startPositionOffset+newLength);
		}
		public void setStartPosition(int offset) throws BadLocationException {
			// Moves only the tracked start. The painted range changes at the next updateLength.
			startPosition = editor.textComponent.getDocument().createPosition(offset);			
		}
		
		public TextHighlight(final EditorPanel editorPanel, final String match, final int offset) throws BadLocationException {
			this.editor = editorPanel;
			startPosition = editorPanel.textComponent.getDocument().createPosition(offset);
			highlight = editorPanel.textComponent.getHighlighter().addHighlight(offset, offset+ match.length(), editorPanel.highlightPainter);
			length = match.length();
		}
	}

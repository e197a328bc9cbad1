/*
 * Wraps a NotesTextArea in a scroll pane inside a BorderLayout panel and passes text and document
 * access straight through to it.
 */
package unnamed;

import com.wintertree.ssce.PropSpellingSession;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * A panel containing a multi-line text area.
 *
 */
public class TextAreaPanel extends JPanel {
    JScrollPane scrollPane = new JScrollPane();
    NotesTextArea textArea;
    
    public TextAreaPanel() {
        // Defaults to four visible rows and no spelling session.
        this(4);
    }
    
    public TextAreaPanel(final int rows) {
    	this(rows, null);
    }
    
    public TextAreaPanel(final int rows, final PropSpellingSession spell) {
    	setLayout(new BorderLayout(0, 0));
        textArea = new NotesTextArea(spell);
        // rows sets the area's preferred height in lines; the scroll pane handles anything longer.
        textArea.setRows(rows);
        scrollPane.setOpaque(true);
        scrollPane.getViewport().add(textArea);
        // Only vertical scrolling is offered.
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        add(scrollPane);
    }
    
    public void setText(String text) {
        textArea.setText(text);
    }
    
    public String getText() {
        return textArea.getText();
    }
    
    public Document getDocument() {
        return textArea.getDocument();
    }
    
    /**
     * Exposes the text area itself, so callers can use it beyond these pass-through methods.
     */
    public JTextComponent getTextComponent() {
        return textArea;
    }
}

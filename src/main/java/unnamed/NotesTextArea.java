/*
 * Text area for notes that wraps lines at word boundaries, trims its text when read, and offers a
 * right-click menu with cut, copy, paste and select all. When a spelling session is supplied and
 * the click lands on a misspelled word, the spell checker's suggestion menu comes first, followed
 * by those four items. In every other case only the four items appear.
 */
package unnamed;

import com.wintertree.ssce.PropSpellingSession;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

public class NotesTextArea extends JTextArea implements ActionListener,
        MouseListener {
    private JMenuItem cutItem = new JMenuItem("Cut");
    private JMenuItem copyItem = new JMenuItem("Copy");
    private JMenuItem pasteItem = new JMenuItem("Paste");
    private JMenuItem selectAllItem = new JMenuItem("Select All");
    /**
     * Null when the area was built without a spelling session; showPopup checks for that before
     * asking about misspellings.
     */
    private SpellChecker spellChecker;

    public NotesTextArea() {
        this(null);
    }

    public NotesTextArea(PropSpellingSession spellingSession) {
        super();
        if (spellingSession != null) {
            this.spellChecker = new SpellChecker(this, spellingSession);
        }
        setLineWrap(true);
        setWrapStyleWord(true);
        cutItem.addActionListener(this);
        copyItem.addActionListener(this);
        pasteItem.addActionListener(this);
        selectAllItem.addActionListener(this);
        addMouseListener(this);
    }

    @Override
    public String getText() {
        // Leading and trailing spaces and blank lines are dropped, so every caller of getText
        // receives trimmed text.
        return super.getText().trim();
    }

    public void actionPerformed(ActionEvent ae) {
        // A JMenuItem's default action command is its label, so these strings must match the item
        // texts above.
        if ("Copy".equals(ae.getActionCommand())) {
            copy();
        } else if ("Cut".equals(ae.getActionCommand())) {
            cut();
        } else if ("Paste".equals(ae.getActionCommand())) {
            paste();
        } else if ("Select All".equals(ae.getActionCommand())) {
            selectAll();
        }
    }

    private void addMenuItems(JPopupMenu menu) {
        menu.add(cutItem);
        menu.add(copyItem);
        menu.add(pasteItem);
        menu.add(selectAllItem);
        menu.setInvoker(this);
    }

    void showPopup(MouseEvent e) {
        // The popup trigger comes with the press on some platforms and with the release on others,
        // so every mouse callback below forwards here and lets this check decide.
        if (e.isPopupTrigger()) {
            Point p = new Point(e.getX(), e.getY());
            if (spellChecker == null || !spellChecker.isMisspelledAt(p)) {
                JPopupMenu menu = new JPopupMenu();
                addMenuItems(menu);
                menu.show(this, e.getX(), e.getY());
            } else {
                JPopupMenu menu = spellChecker.createSuggestionMenu(e.getX(), e.getY(), 8, "Ignore All", "Add",
                        "(No suggestions)");
                // If the checker returns no menu, the plain edit menu is shown. Otherwise a
                // separator divides the suggestions from the edit items.
                if (menu == null) {
                    menu = new JPopupMenu();
                    addMenuItems(menu);
                } else {
                    menu.addSeparator();
                    addMenuItems(menu);
                }
                menu.show(this, e.getX(), e.getY());
            }
        }
    }

    public void mouseClicked(MouseEvent e) {
        showPopup(e);
    }

    public void mouseEntered(MouseEvent e) {
        showPopup(e);
    }

    public void mouseExited(MouseEvent e) {
        showPopup(e);
    }

    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }
}

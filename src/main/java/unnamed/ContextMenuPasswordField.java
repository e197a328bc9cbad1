/*
 * Password field with a right-click menu holding any chosen mix of Cut, Copy, Paste and Select
 * All. Each menu item reports to this field's own actionPerformed, which runs the matching editing
 * action by the item's label. getText returns the typed text with leading and trailing whitespace
 * trimmed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;

/**
 * A {@code JPasswordField} that has a copy, paste, etc menu.
 */
public class ContextMenuPasswordField extends JPasswordField implements ActionListener {
    
    /**
     * Built once per field; the constructor fills it with only the items whose flags are true.
     */
    JPopupMenu popupMenu = new JPopupMenu();

    public ContextMenuPasswordField() {
        // Default form: all four menu items.
        this(true, true, true, true);
    }

    public ContextMenuPasswordField(
        boolean includeCutFlag, 
        boolean includeCopyFlag, 
        boolean includePasteFlag, 
        boolean includeSelectAllFlag) {
          
          if (includeCutFlag == true) {
            JMenuItem cutMenuItem = new JMenuItem("Cut");
            this.popupMenu.add(cutMenuItem);
            cutMenuItem.addActionListener(this);
          }
          
          if (includeCopyFlag == true) {
            JMenuItem copyMenuItem = new JMenuItem("Copy");
            this.popupMenu.add(copyMenuItem);
            copyMenuItem.addActionListener(this);
          }

          if (includePasteFlag == true) {
            JMenuItem pasteMenuItem = new JMenuItem("Paste");
            this.popupMenu.add(pasteMenuItem);
            pasteMenuItem.addActionListener(this);
          }

          if (includeSelectAllFlag == true) {
            // The separator is added only together with Select All, so a menu without Select All
            // has no separator.
            this.popupMenu.addSeparator();
            JMenuItem selectAllMenuItem = new JMenuItem("Select All");
            this.popupMenu.add(selectAllMenuItem);
            selectAllMenuItem.addActionListener(this);
          }
          
          // With all four flags false the menu is empty, and no invoker or mouse listener is
          // attached, so right-click shows nothing.
          if (includeCutFlag || includePasteFlag || includeCopyFlag || includeSelectAllFlag) {
            this.popupMenu.setInvoker(this);
            this.addMouseListener(new PopupMouseAdapter(this));
          }
    }

    @Override
    public String getText() {
        // Trimming means a value typed as " abc " comes back as "abc"; spaces at either end can
        // never be part of the returned password.
        return super.getText().trim();
    }
    
  public void actionPerformed(ActionEvent event) {
    // Dispatch relies on each item's action command, which defaults to its label text, so these
    // strings must match the labels given in the constructor.
    if ("Copy".equals(event.getActionCommand())) {
      super.copy();
    } else if ("Cut".equals(event.getActionCommand())) {
      super.cut();
    } else if ("Paste".equals(event.getActionCommand())) {
      super.paste();
    } else if ("Select All".equals(event.getActionCommand())) {
      super.selectAll();
    }
  }

}

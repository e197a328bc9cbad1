/*
 * Shows one photo as a 128-pixel thumbnail tile with its name underneath, and lets the name be
 * edited in place. startEditing swaps the label panel for a text editor; commitEditing writes the
 * text back to the photo and refreshes the surrounding CardPanel, while cancelEditing keeps the
 * photo's name. paintComponent draws one of three backgrounds from the editing and selected flags,
 * and refreshLabel rebuilds the label and thumbnail from the photo. finishSelection clears
 * selection and commits any edit left open. Mouse and key handling is delegated to listener
 * classes that receive this panel.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class EditableItemPanel extends JPanel {
    /**
     * Loaded once for the class and shared by every tile that shows an item marked "delete".
     */
    private static final ImageIcon deleteIcon =
        ImageCache.getIcon("icons/deleteItemFromDatabase.gif");
    private JLabel nameLabel = new JLabel();
    private JPanel labelPanel = new JPanel();
    private ImagePanel3 imagePanel = new ImagePanel3();
    private JTextArea editor = new JTextArea();
    private JPopupMenu popupMenu;
    /**
     * Read by paintComponent and cleared by finishSelection; this class never sets it to true
     * itself.
     */
    boolean selected = false;
    /**
     * True between startEditing and commitEditing or cancelEditing; while true, the editor
     * replaces labelPanel in the SOUTH slot.
     */
    private boolean editing = false;

// Instance Fields
    int index;
    Photo item;
    CardPanel context;
    EntryGridPanel renameHandler;

    public EditableItemPanel(int index, CardPanel context, Photo item,
        EntryGridPanel renameHandler) {
        this.index = index;
        this.context = context;
        this.item = item;
        this.renameHandler = renameHandler;

        // The thumbnail area is 128 by 128, the same width as the label and editor, so the tile
        // keeps one width in both states.
        imagePanel.setPreferredSize(new Dimension(128, 128));
        imagePanel.setBorder(BorderFactory.createEtchedBorder());
        imagePanel.setOpaque(false);

        nameLabel.setPreferredSize(new Dimension(128, 20));
        nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        nameLabel.setVerticalAlignment(SwingConstants.TOP);
        nameLabel.setLabelFor(imagePanel);
        nameLabel.setBackground(new Color(44, 136, 44));
        nameLabel.setOpaque(false);

        setLayout(new BorderLayout());
        add(imagePanel);
        labelPanel.setPreferredSize(new Dimension(128, 14));
        labelPanel.setBackground(Color.white);
        labelPanel.setLayout(new BorderLayout(0, 0));
        labelPanel.add(nameLabel);
        labelPanel.setOpaque(false);
        add(labelPanel, BorderLayout.SOUTH);
        // The mouse adapter and the rename menu item both receive this panel so they can call back
        // into its editing and popup methods.
        addMouseListener(new PanelMouseAdapter(this));

        popupMenu = new JPopupMenu();
        JMenuItem jmenuItem = new JMenuItem("rename");
        jmenuItem.setActionCommand("rename");
        popupMenu.add(jmenuItem);
        jmenuItem.addActionListener(new RenameActionListener(this));

        editor.setPreferredSize(new Dimension(128, 14));
        editor.addKeyListener(new KeyNavigationAdapter(this));
        // Replacing the editor's document also replaces its default one, so the key listener and
        // LimitedLengthDocument both act on all typed text.
        editor.setDocument(new LimitedLengthDocument(this));
    }

// Swaps the label for the text editor, with the current name selected
    final void startEditing() {
        // The whole current name is selected so typing replaces it, and focus is requested so
        // typing goes to the editor straight away.
        editing = true;
        remove(labelPanel);
        add(editor, BorderLayout.SOUTH);
        editor.setText(item.getName2());
        editor.setCaretPosition(item.getName2().length());
        editor.select(0, item.getName2().length());
        editor.requestFocusInWindow();
        // Swapping children in the SOUTH slot needs revalidate for layout and repaint for the new
        // background.
        revalidate();
        repaint();
    }

// Leaves editing without saving, just
// revert back to label
    public void cancelEditing() {
        // The photo's name is written back to the label, so editor text is dropped and the photo
        // stays unchanged.
        editing = false;
        if (editor != null) {
            nameLabel.setText(item.getName2());
            remove(editor);
        }

        add(labelPanel, BorderLayout.SOUTH);
        revalidate();
        repaint();
    }

// Leaves editing with saving the editor text
// back to the item and the label
    public void commitEditing() {
        // Order matters: the photo is renamed and set to state 1 before context.refresh, so the
        // refresh sees the new name.
        editing = false;
        if (editor != null) {
            String name2 = editor.getText();
            item.setName(name2);
            nameLabel.setText(name2);
            item.setState(1);
            context.refresh();
            remove(editor);
        }

        add(labelPanel, BorderLayout.SOUTH);
        revalidate();
        repaint();
    }

    public int getIndex() {
        return index;
    }

    /**
     * Fills the area inside the insets; for a 140 by 160 tile with 2-pixel insets on every side,
     * the fill covers 136 by 156 starting at (2, 2).
     */
    public void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Insets insets = getInsets();
        int x = insets.left;
        int y = insets.top;
        int width = (getWidth() - insets.left) - insets.right;
        int height = (getHeight() - insets.top) - insets.bottom;

        // Editing is checked first, so an item that is both editing and selected gets the flat
        // editing fill, not the raised 3D fill.
        if (editing) {
            nameLabel.setForeground(Color.black);
            labelPanel.setForeground(Color.black);
            graphics.setColor(ColorPalette.selectionBackground);
            graphics.fillRect(x, y, width, height);
        } else if (selected) {
            nameLabel.setForeground(Color.white);
            labelPanel.setForeground(Color.white);
            graphics.setColor(ColorPalette.selectionBackground);
            graphics.fill3DRect(x, y, width, height, true);
            imagePanel.setBackground(ColorPalette.selectionBackground);
        } else {
            nameLabel.setForeground(Color.BLACK);
            nameLabel.setBackground(Color.WHITE);
            labelPanel.setForeground(Color.BLACK);
            labelPanel.setBackground(Color.WHITE);
            graphics.setColor(Color.WHITE);
            graphics.fillRect(x, y, width, height);
            imagePanel.setBackground(Color.WHITE);
        }
    }

    public void refreshLabel() {
        // Builds a new label rather than updating the old one because the icon choice depends on
        // the item's status.
        labelPanel.remove(nameLabel);

        // An item marked "delete" gets the delete icon.
        if ("delete".equals(item.getStatus())) {
            nameLabel = new JLabel(item.getName2(), deleteIcon,
                SwingConstants.CENTER);
        } else {
            nameLabel = new JLabel(item.getName2(), SwingConstants.CENTER);
        }

        nameLabel.setVerticalTextPosition(SwingConstants.CENTER);
        nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        labelPanel.add(nameLabel);

        // An IOException is logged and reported while the previous thumbnail stays; the other two
        // failures replace the thumbnail with the invalid-image placeholder.
        try {
            imagePanel.setImage(item.loadThumbnailImage());
        } catch (IOException ioexception2) {
            Logger.logException(ioexception2);
            ErrorReporter.reportExceptionWithMessage(
                "2303060301pm - error displaying pictures", ioexception2);
        } catch (NamedValue exception) {
            Logger.logThrowable(exception);
            imagePanel.setImage(ImageUtil.invalidImage());
        } catch (IllegalArgumentException illegalArgumentException2) {
            Logger.logException(illegalArgumentException2);
            imagePanel.setImage(ImageUtil.invalidImage());
        }
    }

// Clears the selection and commits any pending edit
    public void finishSelection() {
        // The old flags are captured first so a repaint happens only when the tile was selected or
        // editing; an idle tile is not repainted.
        final boolean selection2 = selected;
        final boolean editing2 = editing;
        selected = false;
        if (editing) {
            commitEditing();
        }
        if (selection2 || editing2) {
            repaint();
        }
    }

    public boolean isSelected() {
        return selected;
    }

    final void showPopup(MouseEvent e) {
        // Only events the platform flags as popup triggers open the menu, at the click point.
        if (e.isPopupTrigger()) {
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }
}

/*
 * Panel that wraps an image list for a card panel. setItems hands the items and their record to
 * the list, and deselectAll clears the active flag on each stored item.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;

public class ItemListPanel extends JPanel {
    private CardPanel owner;
    private Vector items;
    private ImageListPanel list;

    public ItemListPanel(CardPanel owner, int actionType) {
        this.owner = owner;
        list = new ImageListPanel(this, owner, actionType);
        setLayout(new BorderLayout(5, 5));
        add(list);
    }

    public CardPanel getOwner() {
        return owner;
    }

    /**
     * The area whose record holds the pictures.
     */
    public CardPanel getContent() {
        return owner;
    }

    public void setItems(Vector items, DatabaseRecord reference) {
        this.items = items;
        list.setImageListener(reference);
        list.setImages(items);
    }

    public void reset() {
    }

    public void deselectAll() {
        // Before the first setItems call there are no items to clear.
        if (items == null) {
            return;
        }
        // Every element must be a Photo, or this cast fails.
        for (Photo photo : (Vector<Photo>) items)
            photo.setActive(false);
    }
}

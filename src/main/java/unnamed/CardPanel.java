/*
 * Base panel that puts a subclass-built header above a CardLayout area of keyed cards. addCard
 * registers a card under a key in both the layout and a table, showCard or selectCard shows it and
 * records the key, and getCurrentPanel looks that key up.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

public abstract class CardPanel extends JPanel {

  private JPanel           panel = new JPanel();
  private CardLayout       cardLayout = new CardLayout();
  private Hashtable panels = new Hashtable();
  private String    currentKey = null;
  private String    name;

  public abstract JPanel createHeader();
  public abstract void refresh();
  public abstract void init();

  public CardPanel(String name) {
    this.name = name;
    setLayout(new BorderLayout(0, 0));
    panel.setLayout(cardLayout);
    add(panel);
    // createHeader is abstract and runs inside this constructor, before any subclass field
    // initialisers have run.
    add(createHeader(), BorderLayout.NORTH);
    setBackground(ColorPalette.lightBlue);
  }

  @Override
  public String getName() {
    return name;
  }

  /**
   * Each element must be a Photo, or the cast throws.
   */
  public void setAllEnabled(Vector photos, boolean value) {
    for (Iterator iterator = photos.iterator(); iterator.hasNext();) {
      Photo photo = (Photo) iterator.next();
      photo.setActive(value);
    }
  }

  /**
   * Reloads what the area shows.
   */
  public void refreshView() {
    init();
  }

  public boolean canActivate() {
    return true;
  }

  @Override
  public String toString() {
    return getClass().getName();
  }

  public void addCard(JPanel card, String key) {
    panels.put(key, card);
    panel.add(card, key);
  }

  public void selectCard(String key) {
    showCard(key);
  }

  public void showCard(String entryPanel) {
    currentKey = entryPanel;
    cardLayout.show(panel, entryPanel);
  }

  public JPanel getCurrentPanel() {
    if (currentKey == null) {
      // No card has been shown yet; a shown key that was never passed to addCard gives null
      // instead.
      throw new AppException2("2906030932pm");
    }
    return (JPanel) panels.get(currentKey);
  }
}

/*
 * Static helpers that tag a button with a key in a client property, derive its text from that key
 * and set its icons from images on the classpath. setNormalIcon, setSelectedIcon and
 * setNeedsSavingIcon later read the key back to swap the image and switch the font between plain
 * and bold. On a button never passed to initButton, they change only the font.
 */
package unnamed;

import javax.swing.AbstractButton;

/**
 * Gives buttons their label and images by key: "buttons/KEY.jpg" normal, "buttons/KEYSelected.jpg"
 * selected and "buttons/KEYNeedsSaving.jpg" for a save button with unsaved changes.
 */
public class ButtonIcons {
  private static final String KEY = "buttonIconKey";

  public static void initButton(AbstractButton button, String key) {
    button.putClientProperty(KEY, key);
    button.setText(labelFor(key));
    button.setMargin(new java.awt.Insets(0, 2, 0, 2));
    button.setIcon(icon(key, ""));
    button.setRolloverIcon(icon(key, "Selected"));
    button.setPressedIcon(icon(key, "Selected"));
  }

  /** The button image, or none when there is no art for it (the label alone shows). */
  private static javax.swing.Icon icon(String key, String state) {
    String name = "buttons/" + key + state + ".jpg";
    // Checks the classpath first, so a missing image gives a null icon instead of an ImageCache
    // lookup.
    return ButtonIcons.class.getResource("/" + name) != null ? ImageCache.getIcon(name) : null;
  }

  public static void setButtonIcons(AbstractButton button, String key) {
    initButton(button, key);
  }

  public static void setNormalIcon(AbstractButton button) {
    String key = (String) button.getClientProperty(KEY);
    if (key != null)
      button.setIcon(icon(key, ""));
    button.setFont(button.getFont().deriveFont(java.awt.Font.PLAIN));
  }

  public static void setSelectedIcon(AbstractButton button) {
    String key = (String) button.getClientProperty(KEY);
    if (key != null)
      button.setIcon(icon(key, "Selected"));
    button.setFont(button.getFont().deriveFont(java.awt.Font.BOLD));
  }

  public static void setNeedsSavingIcon(AbstractButton button) {
    String key = (String) button.getClientProperty(KEY);
    if (key != null)
      button.setIcon(icon(key, "NeedsSaving"));
    button.setFont(button.getFont().deriveFont(java.awt.Font.BOLD));
  }

  /** "tabbedPanel/viewTabbedButton" gives "View", "preferenceWorkArea/sendTestEmail" "Send Test Email". */
  static String labelFor(String key) {
    // Keeps the part after the last slash; with no slash, lastIndexOf gives -1 and the whole key
    // is used.
    String name = key.substring(key.lastIndexOf('/') + 1);
    if (name.endsWith("TabbedButton"))
      name = name.substring(0, name.length() - "TabbedButton".length());
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      // The first character is upper-cased, and every later capital gets a space before it, so
      // "newButton" gives "New Button"; an empty name gives an empty label.
      if (i == 0)
        sb.append(Character.toUpperCase(c));
      else {
        if (Character.isUpperCase(c))
          sb.append(' ');
        sb.append(c);
      }
    }
    return sb.toString();
  }
}

package unnamed;

import java.awt.Color;

public class AccountCategory extends DatabaseRecord {

    /**
     * Text forms of the int range limits: "-2147483648" and "2147483647".
     */
    public static final String MIN_VALUE_TEXT = Integer.toString(Integer.MIN_VALUE);

    public static final String MAX_VALUE_TEXT = Integer.toString(Integer.MAX_VALUE);

    private String name = "";
    private String description = "";
    private Color color = Color.black;
    private boolean enabled = true;

    public AccountCategory() {
    }
    /**
     * Initializes this object.
     *
     * @param name The name of the category
     * @param description The description of the category
     * @param color The color of the category
     * @param enabled Denotes if the category is enabled
     */
    public AccountCategory(String name, String description, Color color, boolean enabled) {
        this.name = name;
        this.description = description;
        this.color = color;
        this.enabled = enabled;
    }

    /**
     * Returns the description.
     */
    @Override
    public String toString() {
        return description;
    }

    /**
     * Returns true if both the name and the description are blank.
     */
    public boolean isBlank() {
        if (!StringUtil.isBlank(name)) {
            return false;
        }
        if (!StringUtil.isBlank(description)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the color for the account category.
     */
    public Color getColor() {
        return color;
    }

    /**
     * Returns the rgb for this category.
     */
    public int getRgb() {
        // Throws if the colour was set to null through setColor.
        return color.getRGB();
    }

    /**
     * Set the rgb for the color for this category.
     */
    public void setRgb(int rgb) {
        // Color(int) ignores the top byte, so a stored value always gives an opaque colour.
        this.color = new Color(rgb);
    }

    /**
     * Returns the name of the account category.
     */
    public String getName5() {
        return name;
    }

    /**
     * Returns the description of the account category.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the color for the account category.
     */
    public void setColor(Color newColor) {
        color = newColor;
    }

    /**
     * Sets the name of the account category.
     */
    public void setName(String rhs) {
        this.name = rhs;
    }

    /**
     * Sets the description of the account category.
     */
    public void setDescription(String rhs) {
        this.description = rhs;
    }

    /**
     * Returns the enabled flag for the account category.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the enabled flag for the account category.
     */
    public void setEnabled(boolean rhs) {
        enabled = rhs;
    }


}

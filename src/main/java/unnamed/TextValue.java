package unnamed;

/**
 * Text holder whose toString returns the stored string, so a list or combo box shows that text, or
 * null when null was given.
 */
public class TextValue {
    private String value;

    public TextValue() {
        value = "";
    }

    public TextValue(String value) {
        this.value = "";
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}

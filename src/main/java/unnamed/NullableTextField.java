package unnamed;

/**
 * Remembers the last real value entered, so that when the field holds one
 * of the special codes N or NS, getText returns that remembered value.
 */
public class NullableTextField extends CurrencyField {
  private String lastValue = "";

  public NullableTextField() {
    addFocusListener(new FocusTextRefresher(this));
  }

  @Override
  public void setText(String s) {
    super.setText(s);
    if (!"N".equals(s) && !"NS".equals(s)) {
      lastValue = s;
    }
  }

  @Override
  public String getText() {
    String s = super.getText();
    // For N or NS, the last real value entered is returned instead.
    if ("N".equals(s) || "NS".equals(s)) {
      return lastValue;
    }
    return s;
  }

  /**
   * Accept the special codes N, NS and NSF as valid
   */
  @Override
  public boolean isValid(String text) {
    // NSF is accepted here, but setText and getText do not treat it as a special code.
    if ("N".equals(text) || "NS".equals(text) || "NSF".equals(text)) return true;
    return super.isValid(text);
  }
}

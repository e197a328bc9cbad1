/*
 * A payment type's name and description, each starting as an empty string; lists and combo boxes
 * show it by its name alone.
 */
package unnamed;

/**
 * A way of paying (check, cash, credit card ...), kept in the paymentType table.
 */
public class PaymentType extends DatabaseRecord {

  private String name = "";
  private String description = "";

  public PaymentType() {
  }

  public PaymentType(String name, String description) {
    this.name = name;
    this.description = description;
  }

  public String getName() {
    return name;
  }

  public String getName3() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Blank in both fields counts as empty, and the combo panel refuses to save such a type.
   */
  public boolean isEmpty() {
    return StringUtil.isBlank(name) && StringUtil.isBlank(description);
  }

  public String toString() {
    return name;
  }
}

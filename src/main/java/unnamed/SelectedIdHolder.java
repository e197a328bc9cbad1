package unnamed;

import java.util.Date;

/**
 * One payment line of a suggested receipt, tied to that receipt by its id.
 */
public class SelectedIdHolder extends DatabaseRecord {

  private Date date = DateUtil.getMinDate();
  private String description = "";
  private String amount = "";
  /**
   * Starts at -1 until a receipt id is set.
   */
  private int selectedId = -1;

  public java.sql.Date getDate() {
    // Returned as a java.sql.Date, while setDate takes a java.util.Date.
    return DateUtil.toSqlDate(date);
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  /**
   * Writes the amount, not a separate field.
   */
  public void setReference(String amount) {
    setAmount(amount);
  }

  /**
   * The id of the suggested receipt holding this line.
   */
  public int getSelectedId() {
    return selectedId;
  }

  public void setSelectedId(int selectedId) {
    this.selectedId = selectedId;
  }
}

package unnamed;

import java.util.Date;

/**
 * One line of a receipt: a date, a description and an amount text, tied to its receipt by id.
 */
public class LedgerEntry extends DatabaseRecord {

  /**
   * Starts at DateUtil.getMinDate() rather than null, so the date getters have a value to convert.
   */
  private Date date = DateUtil.getMinDate();
  private String description = "";
  /**
   * Holds the amount text: setAmount(String) writes it and getFormattedReference returns it.
   */
  private String reference = "";
  // id of the receipt that holds this line, -1 while unassigned
  private int amount = -1;

  public Date getDate() {
    return date;
  }

  public void setDate(Date date) {
    this.date = date;
  }

  public java.sql.Date getSqlDate() {
    return DateUtil.toSqlDate(date);
  }

  public String getFormattedDate() {
    return DateUtil.formatDate(date);
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * The amount text of the line.
   */
  public String getFormattedReference() {
    return reference;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  /**
   * Writes the amount text, not the int amount field, which holds the receipt id.
   */
  public void setAmount(String amount) {
    this.reference = amount;
  }

  public int getAmount() {
    return amount;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }

  /**
   * setStatus(int) goes to setState, while setAction uses the String setStatus.
   */
  public void setStatus(int state) {
    setState(state);
  }

  public void setAction(String action) {
    setStatus(action);
  }

  public String getAction() {
    return getStatus();
  }

  /**
   * The status shown in the marker column of payment tables.
   */
  public String getRowId() {
    return getStatus();
  }

  public String getIndex() {
    return getStatus();
  }

  /**
   * True when neither a description nor an amount was entered.
   */
  public boolean isBlank() {
    // The date and the receipt id are not considered.
    return StringUtil.isBlank(description) && StringUtil.isBlank(reference);
  }
}

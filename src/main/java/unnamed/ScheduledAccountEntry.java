package unnamed;

import java.util.Date;

/**
 * An accounting entry that repeats: from its start date it is suggested again at every period of
 * its frequency; the end date is the last date it was suggested for.
 */
public class ScheduledAccountEntry extends PaymentEntry {

  /**
   * Both dates default to the minimum date rather than null.
   */
  private Date startDate = DateUtil.getMinDate();
  private Date endDate = DateUtil.getMinDate();
  private String frequencyText = "";
  private int frequency = 0;

  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  public java.sql.Date getStartDateSql() {
    return DateUtil.toSqlDate(startDate);
  }

  public Date getEndDate() {
    return endDate;
  }

  public void setEndDate(Date endDate) {
    this.endDate = endDate;
  }

  public java.sql.Date getEndDateSql() {
    return DateUtil.toSqlDate(endDate);
  }

  /**
   * The frequency name, e.g. "Monthly".
   */
  public String getNotes() {
    return frequencyText;
  }

  public void setNotes2(String frequencyText) {
    // Null becomes empty, so getNotes never returns null.
    this.frequencyText = frequencyText == null ? "" : frequencyText;
  }

  /**
   * Days of advance notice.
   */
  public int getFrequency() {
    return frequency;
  }

  public void setFrequency(int frequency) {
    this.frequency = frequency;
  }

  /**
   * Sets the frequency name, like setNotes2.
   */
  public void setFrequency(String frequencyName) {
    setNotes2(frequencyName);
  }

  /**
   * Sets the days of advance notice, like setFrequency(int).
   */
  public void setCount(int days) {
    setFrequency(days);
  }

  public int getTypeId() {
    // The type id is stored as the payment type id; both names read the same value.
    return getPaymentTypeId();
  }

  public void setTypeId(int typeId) {
    setPaymentTypeId(typeId);
  }

  /**
   * A scheduled entry has one amount: the amount due given to it becomes that amount.
   */
  public void setAmountDue(String amount) {
    // Both the parent's amount due and the amount get the value, so getAmountPaid below returns it
    // too.
    super.setAmountDue(amount);
    setAmount(amount);
  }

  public String getAmountPaid() {
    return getAmount();
  }
}

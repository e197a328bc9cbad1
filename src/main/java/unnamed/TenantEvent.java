package unnamed;

import java.util.Date;

/**
 * A dated note in a tenant's history, kept in the tenantEvent table.
 */
public class TenantEvent extends DatabaseRecord {

  /**
   * The min date stands for "no date", and readEvent uses the same value for a null column.
   */
  private Date date = DateUtil.getMinDate();
  private String description = "";
  private String comments = "";
  /**
   * -1 means the event is not yet tied to a tenant.
   */
  private int tenantId = -1;

  public Date getDate() {
    return date;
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

  public String getComments() {
    return comments;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  public int getTenantId() {
    return tenantId;
  }

  public void setTenantId(int tenantId) {
    this.tenantId = tenantId;
  }

  /**
   * True once a date, a description or comments were entered.
   */
  public boolean isValid() {
    // Blank means null or spaces only, so a description of spaces alone does not count.
    return !DateUtil.isBeforeMinDate(date) || !StringUtil.isBlank(description)
        || !StringUtil.isBlank(comments);
  }
}

/*
 * Database record for a dated note with a title, body text, priority and recurrence; the
 * recurrence count is held as the status of a CompletionStatus2.
 */
package unnamed;

import java.util.Date;

public class PriorityNote extends DatabaseRecord {

    private Date date = DateUtil.getMinDate();
    private String title = "";
    private CompletionStatus2 recurrence = new CompletionStatus2();
    private String note = "";
    /**
     * Index into PRIORITIES, so the default 1 is "Normal".
     */
    private int priority = 1;

    public static final String[] PRIORITIES = {"Low", "Normal", "High"};

    public String getNote() {
        return note;
    }

    public void setNote(String text) {
        this.note = text;
    }

    public java.sql.Date getSqlDate() {
        // Builds a new java.sql.Date from the same milliseconds on each call; date must not be
        // null.
        return new java.sql.Date(date.getTime());
    }

    public Date getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public int getRecurrenceDays() {
        return recurrence.getStatus();
    }

    public String getRecurrenceUnit() {
        return recurrence.getStatusText();
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getFormattedDate() {
        return DateUtil.formatDate(date);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecurrenceDays(int days) {
        this.recurrence.setStatus(days);
    }

    public static String priorityName(int index) {
        // Valid indexes are 0 to 2; anything else throws ArrayIndexOutOfBoundsException.
        return PRIORITIES[index];
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}

/*
 * Record holding a date, a text and two integer slots. Its defaults mean "unset": the minimum
 * date, empty text, and -1 for both integers. isBlank uses the date and text defaults to tell an
 * untouched record from a filled one. getSqlDate converts the date for database use.
 */
package unnamed;

import java.util.Date;

public class ReportCriteria extends DatabaseRecord {

	private Date date;
	private String text;
	private int index;
	private int position;

	public ReportCriteria() {
		
		date = DateUtil.getMinDate();
		text = "";

		index = -1;
		position = -1;
	}

	public void setPosition(int i) {
		this.position = i;
	}

	public void setIndex(int i) {
		this.index = i;
	}
	
	public int getIndex() {
		return this.index;
	}

	public String getText() {
		return text;
	}

	public Date getDate() {
		return date;
	}

	public void setText(String t) {

		this.text = t;
	}

	public java.sql.Date getSqlDate() {
		return DateUtil.toSqlDate(date);
	}

	public void setDate(Date d) {
		this.date = d;
	}

	public boolean isBlank() {

		// True only for a blank note: no date (at or before the minimum date) and no text.
		if (!DateUtil.isBeforeMinDate(date)) {
			return false;
		}
		if (!StringUtil.isEmpty(text)) {
			return false;
		}

		return true;
	}

	@Override
	public String toString() {

		// Prints as the date, " : ", then the text, so an untouched record shows the minimum date
		// followed by nothing.
		return date + " : " + text;

	}

}

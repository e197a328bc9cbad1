/*
 * Base for persisted records, keeping an id, a status string, a changed state, a separate dirty
 * flag, a placeholder flag and a list of ReportCriteria children. Equality and hashing go by id.
 */
package unnamed;

import java.io.Serializable;
import java.util.Vector;

public abstract class DatabaseRecord implements Serializable {
	/**
	 * -1 is the value before setId is called, and hashCode treats it as having no id.
	 */
	private int id = -1;

	public int getId() {
		return id;
	}

	public int getState2() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	private Vector children = new Vector();

	private String status = "normal";

	// 0 = unchanged, 1 = changed
	private int state = 0;

	public  String getStatus() {
		return status;
	}

	public void markChanged() {
		setState(1);
	}

	public boolean isDeleted() {
		// Compares the string by value, so the "delete" constant set by setDeleted matches, and so
		// does an equal string built elsewhere.
		return "delete".equals(status);
	}

	public void setDeleted(boolean value) {
		// Either branch replaces whatever status was there, including one set through setStatus or
		// setAction.
		if (value == true)
			status = "delete";
		else
			status = "normal";
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setAction(String action) {
		setStatus(action);
	}
	public String getAction() {
		return getStatus();
	}

	// An "All"/blank entry heading a selection list, not a stored row.
	private boolean placeholder = false;

	public void setPlaceholder(boolean placeholder) {
		this.placeholder = placeholder;
	}

	public boolean isPlaceholder() {
		return placeholder;
	}
	/**
	 * Two records are equal when their runtime class names and ids match, so two records of the
	 * same class that are both at id -1 compare equal.
	 */
	public boolean equals(Object o) {
		if (o == null)
			return false;
		if (!(o instanceof DatabaseRecord))
			return false;
		if (!o.getClass().getName().equals(this.getClass().getName()))
			return false;
		if (getId() != ((DatabaseRecord) o).getId())
			return false;
		return true;

	}

	public void setId(int newId) {
		id = newId;
	}

	public Vector getChildren() {
		return children;
	}

	public void removeChild(ReportCriteria child) {
		children.remove(child);
	}

	public void addChild(ReportCriteria child) {
		children.add(child);
	}

	public void setChildren(ReportCriteria[] newChildren) {
		// A new Vector replaces the old one, so a Vector obtained earlier from getChildren no
		// longer reflects this record's children.
		children = new Vector();
		for (int i = 0; i < newChildren.length; i++) 
			children.add(newChildren[i]);
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	private boolean dirty = false;

	public int hashCode() {
		// A set id is used directly as the hash; at -1 the identity hash is used.
		if (getId() != -1)
			return getId();
		return super.hashCode();
	}
}

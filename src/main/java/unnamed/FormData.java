package unnamed;

/**
 * Form values that default to empty strings, so isComplete never has to deal with nulls unless a
 * setter stores one.
 */
public class FormData extends DatabaseRecord {
    private String title = "";
    private String firstName = "";
    private String lastName = "";
    private String phone = "";
    private String email = "";
    private String notes = "";
    /**
     * -1 until setRowId is called.
     */
    private int rowId = -1;
    
    /**
     * True only when all six text fields have text; a null set through a setter goes straight to
     * StringUtil.hasText.
     */
    public boolean isComplete() {
        if (!StringUtil.hasText(title)) {
            return false;
        }

        if (!StringUtil.hasText(firstName)) {
            return false;
        }
        
        if (!StringUtil.hasText(lastName)) {
            return false;
        }
        
        if (!StringUtil.hasText(phone)) {
            return false;
        }
        
        if (!StringUtil.hasText(email)) {
            return false;
        }
        
        if (!StringUtil.hasText(notes)) {
            return false;
        }
        
        return true;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * @return Returns the firstName.
     */
    public String getFirstName() {
        return firstName;
    }
    /**
     * @return Returns the lastName.
     */
    public String getLastName() {
        return lastName;
    }
    /**
     * @return Returns the title.
     */
    public String getTitle() {
        return title;
    }
    /**
     * @param firstName The firstName to set.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    /**
     * @param lastName The lastName to set.
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    /**
     * @param title The title to set.
     */
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * @return Returns the notes.
     */
    public String getNotes() {
        return notes;
    }
    /**
     * @return Returns the phone.
     */
    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @param notes The notes to set.
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Marks the record, e.g. "delete".
     */
    public void setAction(String action) {
        setStatus(action);
    }
}

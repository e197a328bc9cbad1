/*
 * Holds a person's name parts, each starting as an empty string, alongside the id inherited from
 * SelectedRowModel.
 */
package unnamed;

public class PersonName extends SelectedRowModel {
    private String firstName = "";
    private String lastName = "";
    private String middleName = "";
    private String suffix = "";
    private String title = "";

    public boolean isEmpty() {
        // Empty only when the id is -1 and all five name strings are empty; a stored id makes it
        // non-empty even with blank names.
        if (getId() != -1) return false;
        if (! StringUtil.isEmpty(firstName)) return false;
        if (! StringUtil.isEmpty(lastName)) return false;
        if (! StringUtil.isEmpty(middleName)) return false;
        if (! StringUtil.isEmpty(suffix)) return false;
        if (! StringUtil.isEmpty(title)) return false;
        return true;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFullName() {
        // Middle name, suffix and title are left out of the formatted full name.
        return AddressFormatter.formatAddress(getFirstName(), getLastName());
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String string) {
        this.firstName = string;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String string) {
        this.lastName = string;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

}

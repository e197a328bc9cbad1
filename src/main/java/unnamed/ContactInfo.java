/*
 * Holds one contact record: name, business name, address, phone and email strings, plus lazily
 * created lists of charges, payments, line items, attachments, notes, credits and history. The
 * mode field chooses the displayed name: mode 1 shows the business name, and any other value shows
 * a name built from first and last names through AddressFormatter. Every string field starts as ""
 * so its getter returns an empty string until a setter stores something else. Each list getter
 * creates an empty Vector on first use, so callers receive a list they can add to.
 */
package unnamed;

import java.util.Vector;

public class ContactInfo extends DatabaseRecord {

    /**
     * Mirrors getDisplayName for callers that hold raw values: n equal to 1 returns s unchanged,
     * and any other n formats s2 and s3 through AddressFormatter.
     */
    public static String selectName(final int n, final String s, final String s2, final String s3) {
        if (n == 1) {
            return s;
        }
        return AddressFormatter.formatAddress(s2, s3);
    }

    /**
     * 1 selects the business name for display; 0 and every other value select the person name.
     */
    private int mode = 0;
    private String firstName = "";
    private String lastName = "";
    private String businessName = "";
    private String title = "";
    private String address = "";
    private String city = "";
    private String state = "";
    private String country = "";
    private String zip = "";
    private String fax = "";
    private String phone = "";
    private String address2 = "";
    private String email = "";
    /**
     * The list fields stay null until their getter or setter runs; a setter may store null, and
     * the next getter call then replaces it with a new empty Vector.
     */
    private Vector charges;
    private Vector payments;
    private Vector lineItems;
    private Vector attachments;
    private Vector notes;
    private Vector credits;
    private Vector history;

    public ContactInfo() {
    }

    @Override
    public String toString() {
        // Always uses "last, first" and ignores mode, so "Jane" "Smith" gives "Smith, Jane" even
        // for a business contact.
        return this.lastName + ", " + this.firstName;
    }

    public boolean hasEmail() {
        return !StringUtil.isBlank(this.email);
    }

    /**
     * Stores any int unchecked; only the value 1 counts as business mode.
     */
    public ContactInfo(final int mode) {
        this.mode = mode;
    }

    /**
     * Sets business mode so the given name is what getDisplayName returns.
     */
    public ContactInfo(final String businessName) {
        this.mode = 1;
        this.businessName = businessName;
    }

    /**
     * true maps to mode 1 (business) and false to mode 0 (person).
     */
    public ContactInfo(final boolean b) {
        if (b) {
            this.mode = 1;
        } else {
            this.mode = 0;
        }
    }

    /**
     * Creates the list on first access and returns the same instance afterwards, so changes made
     * through the returned Vector stay on this record.
     */
    public Vector getLineItems() {
        if (this.lineItems == null) {
            this.lineItems = new Vector();
        }
        return this.lineItems;
    }

    public String getAddress() {
        return this.address;
    }

    public Vector getCharges() {
        if (this.charges == null) {
            this.charges = new Vector();
        }
        return this.charges;
    }

    public String getAddress2() {
        return this.address2;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getFax() {
        return this.fax;
    }

    public String getState() {
        return this.state;
    }

    public Vector getPayments() {
        if (this.payments == null) {
            this.payments = new Vector();
        }
        return this.payments;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getZip() {
        return this.zip;
    }

    public String getPersonName() {
        return AddressFormatter.formatAddress(this.firstName, this.lastName);
    }

    /**
     * Mode 1 returns businessName even when it is empty; every other mode formats firstName and
     * lastName.
     */
    public String getDisplayName() {
        if (this.mode == 1) {
            return this.getBusinessName();
        }
        return this.getPersonName();
    }

    /**
     * Delegates to getDisplayName, so both follow the same mode rule.
     */
    public String getName() {
        return this.getDisplayName();
    }

    public String getBusinessName() {
        return this.businessName;
    }

    public String getTitle() {
        return this.title;
    }

    public int getMode() {
        return this.mode;
    }

    public boolean usesBusinessName() {
        return this.mode == 1;
    }

    public Vector getAttachments() {
        if (this.attachments == null) {
            this.attachments = new Vector();
        }
        return this.attachments;
    }

    public Vector getNotes() {
        if (this.notes == null) {
            this.notes = new Vector();
        }
        return this.notes;
    }

    public Vector getCredits() {
        if (this.credits == null) {
            this.credits = new Vector();
        }
        return this.credits;
    }

    public Vector getHistory() {
        if (this.history == null) {
            this.history = new Vector();
        }
        return this.history;
    }

    public void setLineItems(final Vector lineItems) {
        this.lineItems = lineItems;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setCharges(final Vector charges) {
        this.charges = charges;
    }

    public void setAddress2(final String address2) {
        this.address2 = address2;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setPayments(final Vector payments) {
        this.payments = payments;
    }

    public void setCountry(final String country) {
        this.country = country;
    }

    public void setAttachments(final Vector attachments) {
        this.attachments = attachments;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setNotes(final Vector notes) {
        this.notes = notes;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setCredits(final Vector credits) {
        this.credits = credits;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setHistory(final Vector history) {
        this.history = history;
    }

    public void setFax(final String fax) {
        this.fax = fax;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setZip(final String zip) {
        this.zip = zip;
    }

    public void setBusinessName(final String businessName) {
        this.businessName = businessName;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setMode(final int mode) {
        this.mode = mode;
    }
}

/*
 * Holds one tenant's name, contact details, address, lease terms, ledger and many lists of related
 * records, plus links to a building and unit. Most lists start null and are created on the first
 * get or add, and each remove method does nothing while its list is still null. Array setters
 * replace a list with a fresh Vector copied from the array, while Vector setters store the
 * caller's Vector as is. updateWorkOrder, setPersonName and updateLineItem share keepEdited, which
 * appends an item only if that exact object is not already listed.
 */
package com.drarara.data;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

import unnamed.AddressFormatter;
import unnamed.ContactInfo3;
import unnamed.DateUtil;
import unnamed.DatabaseRecord;
import unnamed.LineItem;
import unnamed.PersonName;
import unnamed.PropertyDetails;
import unnamed.StatusType;
import unnamed.StringUtil;
import unnamed.TenantEvent;
import unnamed.WorkOrder;
import unnamed.Workorder;

public class Tenant extends DatabaseRecord implements Serializable {
    
    private String firstName = "";
    private String lastName = "";
    private String address = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String country = "";
    private String homePhone = "";
    private String cellPhone = "";
    private String businessPhone = "";
    private String emailAddress = "";
    /**
     * The value -1 marks lease months and grace days as unset, and isEmpty treats any other value
     * as data.
     */
    private int leaseMonths = -1;
    private int graceDays = -1;
    /**
     * The ledger total is kept as this StatusType's status value, and getLedgerStatus reads the
     * status name from the same object.
     */
    private StatusType ledger = new StatusType();
    private Date moveInDate;
    private String preferredName = "";
    private String nickname = "";
    private Vector references;
    private Vector emergencyContacts;
    private Vector letters;
    private Vector invoices;
    private Vector payments;
    private Vector charges;
    private Vector transactions;
    private Vector deposits;
    private Vector attachments;
    /**
     * Unlike the other lists this starts as an empty Vector, and isEmpty does not look at it.
     */
    private Vector roommates = new Vector();
    private Vector vehicles;
    private Vector pets;
    private Vector previousAddresses;
    private Building building;
    private BuildingUnit buildingUnit;
    
    
    
    public Tenant(){
    }
    
    /**
     * Delegates to the no-argument constructor and then sets the placeholder flag.
     */
    public Tenant(boolean placeholder){
        this();
        setPlaceholder(placeholder);
    }
    
    
    /**
     * The last name comes first, as lists show it: the "All" entry and the combo boxes' width
     * prototype are made with it.
     */
    public Tenant(final String lastName, final String firstName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }
    
    public Tenant(final String lastName, final String firstName, boolean placeholder){
        this(lastName, firstName);
        setPlaceholder(placeholder);
    }
    
    public String getAddress() {
        return this.address;
    }
    
    public boolean equals(Object o) {
        
        
        if(o == null){ return false; }
        
        if(!( o instanceof Tenant )) {
            return false;
        }
        
        
        // Equality is by record id only, regardless of names or other fields.
        return ((Tenant) o).getId() == getId();
        
    }
    
    
    public static String[] listDefaults(){
        // Static, so it reads the names from StatusType rather than from any tenant.
        return StatusType.getStatusNames();
    }
    
    
    /**
     * convenience method for determining e-mail address existence
     * @return boolean true if the e-mail address is not empty, false if empty
     */ 
    public boolean hasEmailAddress(){
        return ! StringUtil.isBlank(this.emailAddress);
    }
    
    public String getEmailAddress() {
        return emailAddress;
    }
    
    
    
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }
    
    
    /**
     *  populate address fields from input building
     */
    public void setAddressFromBuilding(final Building building) {
        
        // Copies only address, city, zip, state and country; the building's name, county and
        // district are not copied. The strings are taken once, so later setters on the building do
        // not reach the tenant.
        setAddress(building.getAddress());
        setCity(building.getCity());
        setZip(building.getZip());
        setState(building.getState());
        setCountry(building.getCountry());
        
    }
    
    
    public int getLeaseMonths() {
        return leaseMonths;
    }
    
    
    public void removeLetter(final PropertyDetails letter) {
    
        if(letters != null) {
            // Vector.remove drops only the first element equal to the argument, by that type's
            // equals, and does nothing if none matches.
            letters.remove(letter);
        }
    }
    
    
    public void removeInvoice(final LineItem invoice) {
    
        if(invoices != null) {
            invoices.remove(invoice);
        }
    }
    
    
    public void removeTransaction(final PersonName transaction) {
    
        if(transactions != null) {
            transactions.remove(transaction);
        }
    }
    
    public boolean isEmpty(){
        
        // Blank strings, -1 counters and empty or null lists count as unset. Roommates, the
        // ledger, preferred name, nickname and the building and unit links are not examined.
        if ( !StringUtil.isBlank(firstName) )
            return false;
        if ( ! StringUtil.isBlank(lastName) )
            return false;
        if ( ! StringUtil.isBlank(address))
            return false;
        if ( ! StringUtil.isBlank(city))
            return false;
        if ( ! StringUtil.isBlank(state) )
            return false;
        if ( ! StringUtil.isBlank(zip) )
            return false;
        if ( ! StringUtil.isBlank(country) )
            return false;
        if ( ! StringUtil.isBlank(homePhone) )
            return false;
        if ( ! StringUtil.isBlank(cellPhone) )
            return false;
        if ( ! StringUtil.isBlank(businessPhone) )
            return false;
        if ( ! StringUtil.isBlank(emailAddress) )
            return false;
            
        if ( leaseMonths != -1 )
            return false;
        if ( graceDays != -1 )
            return false;
            
        // The move-in date counts as unset only when DateUtil.isBeforeMinDate reports it so.
        if ( !DateUtil.isBeforeMinDate(moveInDate) )
            return false;
     
        if ( references != null && references.size() >0 )
            return false;
        if ( emergencyContacts != null && emergencyContacts.size() > 0 )
            return false;
        if ( letters != null && letters.size() > 0 )
            return false;
        if ( invoices != null && invoices.size() > 0 )
            return false;
        if ( payments != null && payments.size() > 0 )
            return false;
        if ( charges != null && charges.size() > 0)
            return false;
        if ( transactions != null && transactions.size() > 0 )
            return false;
        if ( deposits != null && deposits.size() > 0 )
            return false;
        if ( attachments != null && attachments.size() > 0 )
            return false;
        // getChildren comes from DatabaseRecord; any child record makes the tenant non-empty.
        if ( getChildren().size() > 0)
            return false;
            
        // getVehicles and getPets create their lists, so calling isEmpty leaves those two fields
        // non-null.
        if ( getVehicles() != null && getVehicles().size() > 0 )
            return false;
        if ( getPets() != null && getPets().size() > 0 )
            return false;
        if ( previousAddresses != null && previousAddresses.size() > 0 )
            return false;
        
        return true;
            
    }
    
    
    public void removeCharge(final WorkOrder charge) {
    
        if(charges != null) {
            charges.remove(charge);
        }
    }
    
    
    public void removePayment(final TenantEvent payment) {
    
        if(payments != null) {
            payments.remove(payment);
        }
    }
    
    
    public Vector getCharges() {
    
        // Returns the stored Vector itself, so changes a caller makes to it change the tenant.
        if (charges == null) {
            charges = new Vector();
        }
        
        return charges;
    }
    
    
    public Vector getInvoices() {
        if(invoices == null) { invoices = new Vector(); }
        return invoices;
    }
    
    public Vector getTransactions() {
        if(transactions == null) { transactions = new Vector(); }
        return transactions;
    }
    
    public Vector getAttachments() {
        if(attachments == null) { attachments = new Vector(); }
        return attachments;
    }
    
    public Vector getDeposits() {
        if(deposits == null) { deposits = new Vector(); }
        return deposits;
    }
    
    
    public java.lang.String getFullName() {
        // The text comes from AddressFormatter.formatAddress, given the first name before the last
        // name; toString returns the same text.
        return AddressFormatter.formatAddress(firstName, lastName);
    }
    
    public Vector getPayments() {
        if (payments == null) { payments = new Vector(); }
        return payments;
    }
    
    public Vector getLetters() {
        if (letters == null) { letters = new Vector(); }
        return letters;
    }
    
    
    public Vector getEmergencyContacts() {
        
        if (emergencyContacts == null) {
            emergencyContacts = new Vector();
        }
        
        return emergencyContacts;
    }
    
    
    public String getLastName() {
        return lastName;
    }
    
    
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    
    public String getFirstName() {
        return firstName;
    }
    
    public Vector getReferences() {
        if (references == null) {
            references = new Vector();
        }
        
        return references;
    }
    
    
    public void addLetter(final PropertyDetails letter) {
        
        // Creating the list on the first add lets a tenant loaded without letters still accept
        // them; the other add methods follow the same pattern.
        if(letters == null) {
            letters = new Vector();
        }
        
        letters.add(letter);
    }
    
    
    public void addInvoice(final LineItem invoice) {
    
        if(invoices == null) {
            invoices = new Vector();
        }
        
        invoices.add(invoice);
    }
    
    
    public void addTransaction(final PersonName transaction) {
    
        if(transactions == null) {
            transactions = new Vector();
        }
        
        transactions.add(transaction);
    }
    
    
    public void addCharge(final WorkOrder charge) {
    
        if(charges == null) {
            charges = new Vector();
        }
        
        charges.add(charge);
    }
    
    
    /**
     * An edited item stays in its list (added if it is not there yet); its edit panel has already
     * marked it changed.
     */
    public void updateWorkOrder(final WorkOrder charge) {
        // Goes through getCharges, so the list exists before keepEdited scans it.
        keepEdited(getCharges(), charge);
    }

    public void setPersonName(final PersonName transaction) {
        keepEdited(getTransactions(), transaction);
    }

    public void updateLineItem(final LineItem invoice) {
        keepEdited(getInvoices(), invoice);
    }

    /**
     * Compares by reference, not equals, so a separately loaded copy of a listed record is
     * appended as another entry. Example: with items [a, b], passing b changes nothing, while
     * passing a new object with b's id gives three entries. The scan always covers the whole list.
     */
    private static void keepEdited(Vector items, DatabaseRecord item) {
        boolean listed = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.elementAt(i) == item) listed = true;
        }
        if (!listed) items.add(item);
    }


    public void addPayment(final TenantEvent payment) {
    
        if(payments == null) {
            payments = new Vector();
        }
        
        payments.add(payment);
    }
    
    
    
    public int getLedgerTotal() {
        
        // Reads the status value held by the ledger; setLedgerTotal writes that same value.
        return ledger.getStatus();
    }
    
    
    
    public String getLedgerStatus() {
        
        return ledger.getStatusName();
    }
    
    
    public int getGraceDays() {
        return graceDays;
    }
    
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    
    
    public void setLeaseMonths(int months) {
        
        this.leaseMonths = months;
    }
    
    
    
    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }
    
    
    public void setLedgerTotal(int total) {
        ledger.setStatus(total);
    }
    
    
    public void setGraceDays(int days) {
        this.graceDays = days;
    }
    
    
    public String getCity() {
        return city;
    }
    
    
    public String getCountry() {
        return country;
    }
    
    
    public String getState() {
        return state;
    }
    
    
    public String getZip() {
        return zip;
    }
    
    
    
    public void setCity(String city) {
        this.city = city;
    }
    
    
    public void setCountry(String country) {
        this.country = country;
    }
    
    
    public void setState(String state) {    
        this.state = state;
    }
    
    
    public void setDeposits(final Vector deposits) {
        this.deposits = deposits;
    }
    
    
    public void setAttachments(Workorder attachments[]) {
    
        // attachments must not be null, because its length is read before anything else. The
        // previous list is discarded.
        this.attachments = new Vector();
        for(int i=0; i<attachments.length; i++) {
            this.attachments.add(attachments[i]);
        }
    }
    
    
    public void setEmergencyContacts(ContactInfo3 ec[]) {
    
        // As with setAttachments, the array must not be null and the old list is replaced. The
        // setters for references, invoices, letters, transactions, charges and payments work the
        // same way.
        this.emergencyContacts = new Vector();
        for(int i=0; i<ec.length; i++) {
        
            this.emergencyContacts.add(ec[i]);
        }
    }
    
    
    public void setReferences(ContactInfo3 rc[]) {
    
        this.references = new Vector();
        for(int i=0; i<rc.length; i++) {
        
            this.references.add(rc[i]);
        }
    }
    
    
    public void setInvoices(LineItem invoices[]) {
    
        this.invoices = new Vector();
        for(int i=0; i<invoices.length; i++) {
        
            this.invoices.add(invoices[i]);
        }
    }
    
    
    public void setLetters(PropertyDetails letters[]) {
    
        this.letters = new Vector();
        for(int i=0; i<letters.length; i++) {
        
            this.letters.add(letters[i]);
        }
    }
    
    
    public void setTransactions(PersonName transactions[]) {
    
        this.transactions = new Vector();
        for(int i=0; i<transactions.length; i++) {
        
            this.transactions.add(transactions[i]);
        }
    }
    
    
    public void setCharges(WorkOrder charges[]) {
    
        this.charges = new Vector();
        for(int i=0; i<charges.length; i++) {
        
            this.charges.add(charges[i]);
        }
    }
    
    
    public void setPayments(TenantEvent payments[]) {
    
        this.payments = new Vector();
        for(int i=0; i<payments.length; i++) {
        
            this.payments.add(payments[i]);
        }
    }
    
    
    
    public void setZip(String zip) {
        this.zip = zip;
    }
    
    public String toString(){
        return getFullName();
    }
    
    public String getHomePhone() {
        return homePhone;
    }
    
    public void setHomePhone(String p) {
        homePhone = p;
    }
    
    
    public String getCellPhone() {
        return cellPhone;
    }
    
    public void setCellPhone(String p) {
        cellPhone = p;
    }
    
    public String getBusinessPhone() {
        return businessPhone;
    }
    
    public void setBusinessPhone(String e) {
        businessPhone = e;
    }
    
    public Vector getRoommates() {
        // setRoommates may store null, so the list is recreated here.
        if (roommates == null) { roommates = new Vector(); }
        return roommates;
    }
    
    public void setRoommates(final Vector roommates) {
        this.roommates = roommates;
    }
    
    public Vector getVehicles() {
        if(vehicles == null) { vehicles = new Vector(); }
        return vehicles;
    }
    
    public void setVehicles(final Vector vehicles) {
        this.vehicles = vehicles;
    }
    
    
    public Vector getPets() {
        if (pets == null) { pets = new Vector(); }
        return pets;
    }
    
    
    public void setPets(final Vector pets) {
        this.pets = pets;
    }
    
    public Vector getPreviousAddresses() {
        if (previousAddresses == null) { previousAddresses = new Vector(); }
        return previousAddresses;
    }
    
    
    public void setPreviousAddresses(Vector previousAddresses) {
        this.previousAddresses = previousAddresses;
    }
    
    public Building getBuilding(){
        // Null until setBuilding is called; setAddressFromBuilding copies fields but does not set
        // this link.
        return this.building;
    }
    
    public void setBuilding(final Building building){
        this.building = building;
    }
    
    
    public BuildingUnit getBuildingUnit(){
        // Null until setBuildingUnit is called; it is not derived from the building link.
        return this.buildingUnit;
    }
    
    
    public void setBuildingUnit(BuildingUnit buildingUnit){
        this.buildingUnit = buildingUnit;
    }
    
    
    public Date getMoveInDate(){
        // Null until setMoveInDate is called.
        return this.moveInDate;
    }
    
    public void setMoveInDate(final Date moveInDate){
        this.moveInDate = moveInDate;
    }
    
}

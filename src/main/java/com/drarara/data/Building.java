/*
 * Holds one building's descriptive fields, its units and several lazily created lists of related
 * records. The unit type string decides which unit accessors may be used. A type of exactly
 * "Multi-unit" makes the building multi-unit, and isSingleUnit is true for every other value. Each
 * constructor gives a single-unit building one BuildingUnit at index 0. The single-unit accessors
 * throw AppException2 on a "Multi-unit" building, and getUnits, setUnits and setUnitArray throw
 * when the type is exactly "Single unit". The accessors at the end store other data under existing
 * fields, so each such pair shares storage with the original getter and setter.
 */
package com.drarara.data;

import java.io.Serializable;
import java.util.Vector;

import unnamed.AppException2;
import unnamed.BuildingDisplay;
import unnamed.DatabaseRecord;
import unnamed.InsurancePolicy;
import unnamed.StringUtil;
import unnamed.Workorder;

public class Building extends DatabaseRecord implements Serializable {
    
    private String name = "";
    private String owner = "";
    private String address = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String country = "";
    /**
     * The default matches the exact string the "Single unit" guards compare against. Any text
     * other than "Multi-unit" still counts as single for isSingleUnit, but it passes the guards
     * that test for "Single unit".
     */
    private String unitType = "Single unit";
    private String county = "";
    private String district = "";
    private String comments = "";
    private BuildingUnit defaultUnit = new BuildingUnit();
  
    /**
     * Starts as an empty Vector so the constructors can add the single unit to it. For a
     * single-unit building that unit lives at index 0, which getSingleUnit reads.
     */
    private Vector units = new Vector();
    /**
     * features, attachments, contacts, photos, reports, tasks and leases start null and are
     * created on the first get. Code inside this class therefore checks them for null, while
     * callers of the getters always receive a non-null Vector.
     */
    private Vector features;
    private Vector attachments = null;
    private Vector contacts = null;
    private Vector photos = null;
    private Vector reports; 
    private Vector tasks;
    private Vector leases;
    /**
     * Shown by getUnitLabel for multi-unit buildings; setUnitCount writes it as well as
     * setCapacity.
     */
    private int capacity = 0;
  
    
    public Building(boolean multiUnit) {
        
        // Field initializers have already run, so units exists before the single unit is added.
        // For example, passing false sets "Single unit" and leaves one unit in the list.
        setMultiUnit(multiUnit);
        if(isSingleUnit()){
            // automatically populate the units vector
            units.add( new BuildingUnit() );
        }
    }
    
    
    public Building(String unitType) {
        // Any type other than exactly "Multi-unit", null included, is treated as single and gets
        // one unit here.
        this.unitType = unitType;
        if(isSingleUnit()){
            // automatically populate the units vector
            units.add( new BuildingUnit() ); 
        }
    }
    
    /**
     * The placeholder argument is ignored and the flag is always set to true, unlike the
     * three-argument constructor, which passes its argument through.
     */
    public Building (String unitType, boolean placeholder) {
        this(unitType);
        setPlaceholder(true);     
    }
    
    public Building(String unitType, String name) {
        // Runs the unit-type constructor first, so the single unit already exists before the name
        // is set.
        this(unitType);
        this.name = name;
    }
    
    public Building(String unitType, String name, boolean placeholder){
        this(unitType, name);
        setPlaceholder(placeholder);
    }
    
    
    public String describe() {
    
        return BuildingDisplay.buildingDisplayName(this);
    }
    
    
    public boolean equals(Object o) {
    
        // Equality is by record id alone, so two Building objects with the same id are equal
        // whatever their other fields hold.
        if (o == null) { return false; }
        
        if ( !(o instanceof Building) ) {
            return false;
        }
        
        return this.getId() == ( (Building) o).getId();
    }
    
    
    public String getAddress() {
    
        return address;
    }
    
    
    public String toString() {
    
        // Falls back to the address when the name is blank, so an unnamed building is shown by its
        // address.
        if ( StringUtil.isBlank(name) ) {
            return address;
        }
        else {
            return name;
        }
    }
    
    
    
    /**
     * getUnitItems
     * 
     * @return java.util.Vector
     */
    public Vector getUnitItems() {
    
        // Only the exact "Multi-unit" type is refused here. Otherwise the result is the first
        // unit's own lazily created charges Vector, so anything a caller adds to it changes that
        // unit.
        if ("Multi-unit".equals(unitType) ) {
          throw new AppException2("0306030416pm");
        }
        
        if (units.size() <= 0) { 
            // With no units, a fresh empty Vector is returned and nothing is stored, so items
            // added to it are not kept by the building.
            return new Vector();  
        }
        
        return ( (BuildingUnit) units.elementAt(0) ).getCharges();
    }
    
    
    
    /**
     * getUnitType
     * 
     * @return java.lang.String
     */
    public String getUnitType() {
    
        return unitType;
    }
    
    
    /**
     * isEmpty - checks all member variables to see if are null or not set,
     *           returns true if all vars are in default setup, false if anything has been populated
     * @return boolean  
     */
    public boolean isEmpty() {
        
        // Blank tests go through StringUtil.isBlank. The unit type, capacity, reports and tasks
        // are not examined, so a building with only those set still counts as empty.
        if ( !StringUtil.isBlank(name) ) 
            return false;
        if ( !StringUtil.isBlank(owner) ) 
            return false;
        if ( !StringUtil.isBlank(address) ) 
            return false;
        if ( !StringUtil.isBlank(city) ) 
            return false;
        if ( !StringUtil.isBlank(state) ) 
            return false;
        if ( !StringUtil.isBlank(zip) ) 
            return false;
        if ( !StringUtil.isBlank(country) ) 
            return false;
        if ( !StringUtil.isBlank(county) ) 
            return false;
        if ( !StringUtil.isBlank(comments) )
            return false;
        if ( !StringUtil.isBlank(district) )
            return false;
        
        // a single-unit building starts with its one unit
        if ( units.size() > (isSingleUnit() ? 1 : 0) )
            return false;
        // The lists are read through the fields, not the getters, so this check never creates a
        // list that is still null.
        if ( features != null && features.size() > 0 )
            return false;
        if ( photos != null && photos.size() > 0 )
            return false;
        if ( attachments != null && attachments.size() > 0 )
            return false;
        // getChildren comes from DatabaseRecord; any child record makes the building non-empty.
        if ( getChildren().size() > 0 )
            return false;
        if ( contacts != null && contacts.size() > 0 )
            return false;
        if ( leases != null && leases.size() > 0 )
            return false;
            
        return true;
    }
    
    
    public String getCity() {
        return city;
    }
    
    
    public String getCountry() {
        return country;
    }
    
    
    public String getDistrict() {
        return district;
    }
    
    
    public java.lang.String getName() {
        return name;
    }
    
    
    public String getCounty() {
        return county;
    }
    
    
    public String getState() {
        return state;
    }
    
    
    public Vector getAttachments() {
        // Returns the stored Vector itself and creates it on the first call. Additions made by the
        // caller therefore change the building; getPhotos and getFeatures behave the same way.
        if(attachments == null)  { attachments = new Vector(); }
        return attachments;
    }
    
    public Vector getPhotos() {
        if(photos == null) { photos = new Vector(); }
        return photos;
    }
    
    public Vector getFeatures() {
        if(features == null) { features = new Vector(); }
        return features;
    }
    
    
    
    /**
     * setAttachments
     * 
     * @param newAttachments Vector
     */
    public void setAttachments(Vector newAttachments) {
    
        attachments = newAttachments;
    }
    
    
    /**
     * setPhotos
     * 
     * @param newPhotos Vector
     */
    public void setPhotos(Vector newPhotos) {
        photos = newPhotos;
    }
    
    
    
    public void setFeatures(Workorder features[]) {
        // The list is replaced before the null test, so a null array leaves an empty, non-null
        // list rather than keeping the old entries.
        this.features = new Vector();
        if(features == null) return;
        for(int i=0; i<features.length; i++) {
            this.features.add(features[i]);
        }
    }
    
    
    public void setContacts(InsurancePolicy contacts[]) {
    
        // As with setFeatures, the old list is always discarded, and a null array leaves it empty.
        this.contacts = new Vector();
        if(contacts == null) return;
        for(int i=0; i<contacts.length; i++) {
            this.contacts.add(contacts[i]);
        }
    }
    
    
    
    public Vector getContacts() {
        
        if(contacts == null) { contacts = new Vector(); }
        return contacts;
    }
    
    
    public int getUnitCount() {
    
        // A building whose type is exactly "Single unit" reports 1, whatever the units list holds.
        if ("Single unit".equals(unitType) ) {
            return 1;
        }
        
        // A building read for a list carries only the count of its units.
        if (units.isEmpty() && listedUnitCount > -1) {
            // Example: a multi-unit building read with setUnitCount(12) and no units loaded
            // reports 12. Once setUnits stores three units it reports 3, and with neither set it
            // reports 0.
            return listedUnitCount;
        }
        return units.size();    
    }
    
    
    
    /**
     * getUnits
     * 
     * @return java.util.Vector
     */
    public Vector getUnits() {
    
        // Only the exact "Single unit" type is refused, so a building of some other non-multi type
        // can still read the list.
        if ("Single unit".equals(this.unitType) ) {
          throw new AppException2("0306030411pm");
        }
        
        // Recreated here because setUnits may have stored null.
        if (units == null)  { units  = new Vector(); }
        
        return units;
    }
    
    
    public String getZip() {
        return zip;
    }
    
    
    /**
     * setAddress
     * 
     * @param newAddress java.lang.String
     */
    public void setAddress(String newAddress) {
        address = newAddress;
    }
    
    
    public void setUnitType(String aUnitType) {
        this.unitType = aUnitType;
    }
    
    
    public void setCity(String newCity) {
        city = newCity;
    }
    
    
    public void setCountry(String newCountry) {
        country = newCountry;
    }
    
    
    public void setDistrict(String newDistrict) {
        district = newDistrict;
    }
    
    
    public void setName(java.lang.String newName) {
        name = newName;
    }
    
    
    /**
     * setCounty
     * 
     * @param newCounty java.lang.String
     */
    public void setCounty(String newCounty) {
        county = newCounty;
    }
    
    
    public void setState(String newState) {
        state = newState;
    }
    
        
    
    
    public void setUnits(Vector units) {
    
        if ("Single unit".equals(this.unitType) ) {
          throw new AppException2("0306030410pm");
        }
        
        // Stores the caller's Vector as is, so later changes to that Vector show up in the
        // building.
        this.units = units;
    }
    
    
    
    
    public void setSingleUnit(final BuildingUnit unit) {
    
        if ("Multi-unit".equals(this.unitType) ) {
            throw new AppException2("0306030817pm");
        }
        
        // Replaces all existing units with a new one-element Vector. This is allowed for every
        // type except exactly "Multi-unit".
        Vector units = new Vector();
        units.add(unit);
        this.units = units;
    }
    
    
    
    public void setUnitCode(String aUnitCode) {
    
        if ("Multi-unit".equals(unitType) ) {
            throw new AppException2("1806031026pm");
        }
        
        // Delegates to the unit at index 0, so units must hold at least one element; otherwise
        // Vector.elementAt throws ArrayIndexOutOfBoundsException.
        getSingleUnit().setUnitCode(aUnitCode);
    }
    
    
    /**
     * @return java.lang.String
     */
    public String getUnitCode() {
    
        if ("Multi-unit".equals(this.unitType) ) {
            throw new AppException2("1906031210am");
        }
        
        return getSingleUnit().getUnitCode();
    }
     
    
    
    public void setUnitArray(final BuildingUnit unitArray[]) {
    
        if ("Single unit".equals(this.unitType) ) {
            throw new AppException2("0306030409pm");
            
        }
        
        // unitArray must not be null. Its elements are copied in order into a new Vector, and
        // setUnits checks the type again before storing it.
        Vector units = new Vector();
        
        for(int i=0; i<unitArray.length; i++) {
            units.add(unitArray[i]);
        }
        
        setUnits(units);
    }
    
    
    
    public BuildingUnit getSingleUnit() {
    
        if ("Multi-unit".equals(this.unitType) ) {
          throw new AppException2("0306030448pm");
          
        }
        
        // Reads index 0 without a size check. A building switched to single by setMultiUnit(false)
        // keeps whatever units it had and returns the first of them.
        return (BuildingUnit) units.elementAt(0);
    }
    
    
    
    /**
     * setZip
     * 
     * @param newZip java.lang.String
     */
    public void setZip(String newZip) {
        zip = newZip;
    }
    
    
    
    public void setMultiUnit(boolean b) {
        
        // Only rewrites the type string; the units Vector is left as it is, so switching type
        // neither adds nor removes units.
        if(b) {
            unitType = "Multi-unit";
        }
        else {
            unitType = "Single unit";
        }
        
    }
    
    
    
    /**
     * isSingleUnit
     * 
     * @return boolean
     */
    public boolean isSingleUnit() {
    
        return ! isMultiUnit();
    }
    
    
    
    /** 
     * isMultiUnit
     * 
     * @return boolean
     */
    public boolean isMultiUnit() {
        return "Multi-unit".equals(unitType);
    }
    
    
    
    /**
     * getReports
     * 
     * @return java.util.Vector
     */
    public Vector getReports() {
        
        if (reports == null) { 
            reports = new Vector();
        }
      
        return reports;
    }
    
    
    
    
    public void setReports(Vector r) {
    
        reports = r;
    }
    
    
    
    /**
     * getTasks
     * 
     * @return java.util.Vector
     */
    public Vector getTasks() {
        if (tasks == null) {
            tasks = new Vector();
        }
        
        return tasks;
    }
    
    
    
    public void setTasks(Vector t) {
        tasks = t;
    }
    
    
    public String getComments() {
        return comments;
    }
    
    
    /**
     * setComments
     * 
     * @param newComments java.lang.String
     */
    public void setComments(String newComments) {
        comments = newComments;
    }
    
    
    public Vector getLeases() {
    
        if(leases == null) {
            leases = new Vector();
        }
        
        return leases;
    }
    
    
    public void setLeases(final Vector leases) {
        this.leases = leases;
    }
    
    
    public int getCapacity() {
        return capacity;
    }
    
    
    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
    
    
    /**
	 * convenience method for unit label
	 * 
	 * @return String label description of unit 
	 */
	public String getUnitLabel(){
		if( isSingleUnit() ){
			return "Single-Residence Home";
		}
		// Example: after setUnitCount(8) a multi-unit building shows "8", and a capacity never set
		// shows "0".
		return Integer.toString( getCapacity() );  // if multi unit, this will display capacity
	}

	 
	
    

    // number of units read with a building list, -1 when not read
    private int listedUnitCount = -1;

    public void setUnitCount(int count) {
        // getUnitCount uses this count only when the type is not exactly "Single unit" and no
        // units are loaded.
        this.listedUnitCount = count;
        // The unit label of a multi-unit building shows this count.
        setCapacity(count);
    }

    public boolean isSaved() {
        // Ids above -1 count as saved, so id 0 is saved and -1 is not.
        return getId() > -1;
    }

    public String getDisplayName() {
        // Gives the same text as describe, which BuildingDisplay produces.
        return describe();
    }

    public String getBuildingType() {
        return getUnitType();
    }

    public void setBuildingType(String type) {
        // Changes only the type string, with the same effects as setUnitType, including no change
        // to the units list.
        setUnitType(type);
    }

    /**
     * The purchase price is kept in county.
     */
    public String getPurchasePrice() {
        return getCounty();
    }

    public void setPurchasePrice(String price) {
        // Writing a price overwrites the county, and the reverse also holds. A non-blank value
        // also makes isEmpty return false.
        setCounty(price);
    }

    /**
     * The current price is kept in district.
     */
    public String getCurrentPrice() {
        return getDistrict();
    }

    public void setCurrentPrice(String price) {
        // Shares district storage, so setDistrict and setCurrentPrice overwrite each other.
        setDistrict(price);
    }

    /**
     * The property tax text is kept in comments.
     */
    public String getPropertyTax() {
        return getComments();
    }

    public void setPropertyTax(String tax) {
        // Shares comments storage, so setComments and setPropertyTax overwrite each other.
        setComments(tax);
    }

    public BuildingUnit getUnit() {
        // Applies the same "Multi-unit" check and index-0 read as getSingleUnit.
        return getSingleUnit();
    }

    public void setUnit(BuildingUnit unit) {
        setSingleUnit(unit);
    }

    public void setUnits(BuildingUnit[] unitArray) {
        // Goes through setUnitArray, so the array must not be null and the type must not be
        // exactly "Single unit".
        setUnitArray(unitArray);
    }

    /**
     * Landlord ownership links (BuildingInfo), kept in tasks.
     */
    public Vector getBuildingInfos() {
        // Returns the tasks Vector, so building infos and tasks are one list.
        return getTasks();
    }

    public void setBuildingInfos(Vector infos) {
        setTasks(infos);
    }

    /**
     * Vendors, kept in attachments.
     */
    public Vector getVendors() {
        // Returns the attachments Vector, so vendors and attachments are one list.
        return getAttachments();
    }

    public void setVendors(Vector vendors) {
        setAttachments(vendors);
    }

    /**
     * Workorders, kept in features.
     */
    public Vector getWorkorders() {
        return getFeatures();
    }

    public void setWorkorders(Vector workorders) {
        // Assigns the field directly because setFeatures takes an array. The caller's Vector is
        // stored as is and may be null until getFeatures recreates it.
        this.features = workorders;
    }

    /**
     * Insurance policies, kept in contacts.
     */
    public Vector getLeaseRecords() {
        return getContacts();
    }

    public void setLeaseRecords(InsurancePolicy[] policies) {
        // setContacts replaces the list with a new Vector, and a null array leaves it empty.
        setContacts(policies);
    }

    /**
     * Mortgages, kept in photos.
     */
    public Vector getPaymentRecords() {
        // Returns the photos Vector, so mortgages and photos are one list.
        return getPhotos();
    }

    public void setPaymentRecords(Vector records) {
        setPhotos(records);
    }

    /**
     * Accounting entries, kept in reports.
     */
    public Vector getPaymentEntries() {
        // Returns the reports Vector, so accounting entries and reports are one list.
        return getReports();
    }

    public void setPaymentEntries(Vector entries) {
        setReports(entries);
    }
}

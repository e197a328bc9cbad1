/*
 * Holds one rentable unit: its name, code, description, bedroom count, listed and current rent,
 * and lazily created lists of charges, documents, notices and photos. It also keeps a history list
 * and an optional tenant. The integer fields start at -1 to mean unset. Equality and hashing both
 * use the record id, so units with the same id group together as keys. setListedRent also resets
 * the current rent, so a different current rent must be set after the listed rent.
 */
package com.drarara.data;

import java.util.Hashtable;
import java.util.Vector;

import unnamed.DatabaseRecord;
import unnamed.Workorder;

public class BuildingUnit extends DatabaseRecord {
    
    private String name = "";
    private String description = "";
    private String unitCode = "";
    /**
     * The value -1 means unset. setBuildingId also writes here, so whichever of setBedroomCount
     * and setBuildingId runs last wins.
     */
    private int bedroomCount = -1;
    private int listedRent = -1;
    private int currentRent = -1;
  
    private Vector charges;
    private Hashtable attributes = new Hashtable();
    private Vector documents;
    private Vector history = new Vector();
    private Vector notices;
    private Vector photos;

    private Tenant tenant;  
    
    
    public BuildingUnit(){
        super();
    }

    public BuildingUnit(String name) {
        this.name = name;
    }
    
    
    public boolean equals(Object o) {
    
        if (o == null) { 
            return false; 
        }
        if (! (o instanceof BuildingUnit) ) { 
            return false; }
            
        // Equality is by record id only, matching hashCode.
        return this.getId() == ((BuildingUnit) o).getId();
    }

    /**
     * The hash follows equals, so that units with the same id, and entries with no unit (-1),
     * fall into one group.
     */
    public int hashCode() {
        return getId();
    }
    
    
    public String toString(){ return name; }
    
    public int getListedRent() {
        return listedRent;
    }
    
    
    public void setListedRent(final int listedRent) {
    
        this.listedRent = listedRent;
        // Example: setCurrentRent(900) followed by setListedRent(1000) leaves both at 1000, while
        // the reverse order gives 1000 listed and 900 current.
        this.currentRent = listedRent;
    }
    
    
    public int getCurrentRent() {
        return currentRent;
    }
    
    
    public void setCurrentRent(final int currentRent) {
        this.currentRent = currentRent;
    }
    
    
    // number of bedrooms
    public int getBedroomCount() {
        return bedroomCount;
    }
    
    
    
    public void setBedroomCount(int bedroomCount){
        this.bedroomCount = bedroomCount;
    }
    
    
    
    public int getUnitId() {
        return getId();
    }

    /**
     * The building id is kept in the bedroom count field.
     */
    public void setBuildingId(int buildingId) {
        // After this call, getBedroomCount returns the building id in place of any bedroom count.
        setBedroomCount(buildingId);
    }

    public void setUnitNumber(String number) {
        setName(number);
    }

    public Vector getHistory() {
        // setHistory may store null, so the list is recreated on demand.
        if(history == null) { history = new Vector(); }
        return history;
    }
    
    
    public void setHistory(Vector events) {
        this.history = events;
    }
    
    
    
    
    public String getName() {
        return name;
    }
    
    
    
    public Vector getCharges() {
        // Returns the stored Vector itself. Building.getUnitItems hands out this same list for
        // single-unit buildings.
        if (charges == null) { charges = new Vector(); }
        return charges;
    }
    
    
    
    public Vector getDocuments() {
        if(documents == null) { documents = new Vector(); }
        return documents;
    }
    
    
    public void setCharges(final Vector charges) {
        this.charges = charges;
    }
    
    
    
    public void setDocuments(Workorder documents[]) {
    
        // documents must not be null. The previous list is always replaced, never merged.
        this.documents = new Vector();
        
        for(int i=0; i<documents.length; i++) {
            this.documents.add(documents[i]);
        }
    }
    
    
    public void setName(final String name) {
        this.name = name;
    }
    
    
    /**
     * getUnitCode
     * 
     * @return java.lang.String
     */
    public String getUnitCode() {
        return unitCode;
    }
    
    
    public String getDescription() {
        return description;
    }
    
    
    public void setUnitCode(String code) {
        unitCode = code;
    }
    
    
    public void setDescription(String desc) {
        description = desc;
    }
    
    
    public Vector getNotices() {
        if(notices == null) { notices = new Vector(); }
        return notices;
    }
    
    
    public void setNotices(final Vector notices) {
        this.notices = notices;
    }
    
    
    public Vector getPhotos() {
        if(photos == null) { photos = new Vector(); }
        return photos;
    }
    
    
    public void setPhotos(Vector photos) {
        this.photos = photos;
    }
    
    
    public Tenant getTenant() {
        // Null until setTenant is called.
        return tenant;
    }
    
    
    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

} // end of class BuildingUnit

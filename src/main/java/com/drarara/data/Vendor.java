/*
 * Holds one vendor's name, contact person, address, phone and email, plus lists of buildings,
 * tenants, documents and notes. Lists start null, and the getters create them on first use and
 * return the stored Vector, so callers can add to it directly. Array setters replace a list with a
 * new Vector copied from the array and leave an empty list for a null array, while Vector setters
 * store the caller's Vector as is. isEmpty reports whether any of the fields or lists it examines
 * holds data.
 */
package com.drarara.data;

import java.util.Vector;

import unnamed.DatabaseRecord;
import unnamed.StringUtil;
import unnamed.Workorder;

public class Vendor extends DatabaseRecord  {
    
    private String name = "";
    private String contactName = "";
    private String address = "";
    private String city = "";
    private String state = "";
    private String country = "";
    private String zip = "";
    private String phone = "";
    private String email = "";
    private Vector buildings;
    private Vector tenants;
    private Vector contracts;
    private Vector documents;
    private Vector notes;
    
    
    public Vendor()
    {
    }
    
    
    public Vendor(boolean placeholder){
        this();
        // Delegates to the empty constructor and then sets the placeholder flag from the argument.
        setPlaceholder(placeholder);
    }
    
    
    public Vendor(final String name)
    {
        // Runs the empty constructor first and then sets only the name.
        this();
       
        this.name = name;
    }
    
    
    /**
     * isEmpty - checks all member variables
     * @return boolean - true if all are not set
     */
    public boolean isEmpty(){
        // Notes are not examined, so a vendor with only notes still counts as empty.
        if ( !StringUtil.isBlank(name) ) 
            return false;
        if ( !StringUtil.isBlank(contactName) )
            return false;
        if ( !StringUtil.isBlank(address) )
            return false;
        if ( !StringUtil.isBlank(city) )
            return false;
        if ( !StringUtil.isBlank(state) )
            return false;
        if ( !StringUtil.isBlank(country) )
            return false;
        if ( !StringUtil.isBlank(zip) )
            return false;
        if ( !StringUtil.isBlank(phone) )
            return false;
        if ( !StringUtil.isBlank(email) )
            return false;
            
        // The lists are read through the fields, so this check never creates a list that is still
        // null.
        if ( buildings !=null && buildings.size() > 0 )
            return false;
        if ( tenants != null && tenants.size() > 0 )
            return false;
        if ( contracts != null && contracts.size() > 0 )
            return false;
        if ( documents != null && documents.size() > 0 )
            return false;
        // getChildren comes from DatabaseRecord; any child record makes the vendor non-empty.
        if ( getChildren().size() > 0 )
            return false;
        
        return true;
    }
    
    
    /**
     * check if vendor has an email address
     * @return boolean - false if no email, true if email exists
     */ 
    public boolean hasEmail(){
        return  ! StringUtil.isBlank(this.email);
    }
    
    
    
    public Vector getBuildings()
    {
        if (buildings == null)
        {
            buildings = new Vector();
        }
        
        return buildings;
    }
    
    
    public Vector getDocuments()
    {
        if (documents == null)
        {
            documents = new Vector();
        }
        
        return documents;
    }
    
    
    public void setDocuments(final Workorder[] documents)
    {
        // The list is replaced before the null test, so a null array clears the documents instead
        // of keeping them.
        this.documents = new Vector();
        if(documents == null) return;
        
        for (int x = 0; x < documents.length; x++)
        {
            this.documents.add(documents[x]);
        }
    }
    
    
    public String toString()
    {
        // Returns the name with no fallback, unlike Building.toString, which falls back to the
        // address.
        return this.name;
    }
    
    
    public void setBuildings(final Building[] buildings)
    {
        
        // As with setDocuments, a null array leaves an empty list and any earlier buildings are
        // dropped.
        this.buildings = new Vector();
        if(buildings == null) return;
        for (int x = 0; x < buildings.length; x++)
        {
            this.buildings.add(buildings[x]);
        }
    }
    
    
    public Vector getTenants()
    {
        if (tenants == null)
        {
            tenants  = new Vector();
        }
        
        return tenants;
    }
    
    
    public void setTenants(final Vector tenants)
    {
        // Stores the caller's Vector as is, which may be null; getTenants then creates a new one.
        this.tenants = tenants;
    }
    
    
    public void setTenantArray(final Tenant[] ta)
    {
        // A null array stores a new empty Vector directly. Otherwise the copy goes through
        // setTenants, so both paths leave a non-null list.
        if (ta == null)
        {
            tenants = new Vector();
            return;
        }
        Vector tenants = new Vector();
        
        for (int x = 0; x < ta.length; x++)
        {
            tenants.add(ta[x]);
        }
        
        setTenants(tenants);
    }
    
    public String getContactName() {
        return contactName;
    }
    
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
    
    public String getAddress() {
        return address;
    }
    
    public String getCity() {
        return city;
    }
    
    public String getCountry() {
        return country;
    }
    
    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
    
    public String getState() {
        return state;
    }
    
    public String getZip() {
        return zip;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public void setCity(String city) {
        this.city = city;
    }
    
    public void setCountry(String country) {
        this.country = country;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    
    public void setPhone(String phone) {
        this.phone = phone;
    }
    
    public void setState(String state) {
        this.state = state;
    }
    
    public void setZip(String zip) {
        this.zip = zip;
    }
    
    public Vector getNotes(){
        // setNotes may store null, so the list is recreated here.
        if(notes == null) { notes = new Vector(); }
        return notes;
    }
    
    public void setNotes(final Vector notes){
        this.notes = notes;
    }

   public String getEmail() {
       return email;
   }
   
   public void setEmail(String email) {
       this.email = email;
   }
}

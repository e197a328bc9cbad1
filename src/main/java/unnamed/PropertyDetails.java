/*
 * Holds a tenant, landlord, address, phone, notes, comment and start and end dates for one record,
 * with getters, setters and java.sql.Date views of the two dates. Strings start empty and both
 * dates start at DateUtil's minimum date. isBlank reports whether the record is untouched: no id
 * assigned and every field still at its empty or minimum value.
 */
package unnamed;

import java.util.Date;

public class PropertyDetails extends SelectedRowModel {

    private String tenant = "";
    private String landlord = "";
    private String street = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String country = "";
    private String notes = "";
    private String phone = "";
    /**
     * isBlank tests both dates with DateUtil.isBeforeMinDate rather than comparing them with null.
     */
    private Date startDate = DateUtil.getMinDate();
    private Date endDate = DateUtil.getMinDate();
    private String comment = "";

    /**
     * Returns false at the first field found holding data, starting with the id, where -1 marks a
     * record with no id yet. A record whose only change is a start date, for example, is not
     * blank.
     */
    public boolean isBlank() {
        if ( getId() != -1 ) {
            return false;
        }
        if ( !StringUtil.isEmpty( tenant ) ) {
            return false;
        }
        if ( !StringUtil.isEmpty( landlord ) ) {
            return false;
        }
        if ( !StringUtil.isEmpty( street ) ) {
            return false;
        }
        if ( !StringUtil.isEmpty( city ) ) {
            return false;
        }
        if ( !StringUtil.isEmpty( state ) ) {
            return false;
        }
        if ( !StringUtil.isEmpty( zip ) ) {
            return false;
        }
        if ( !StringUtil.isEmpty( country ) ) {
            return false;
        }
        if ( !StringUtil.isEmpty( notes ) ) {
            return false;
        }
        if ( !StringUtil.isEmpty( phone ) ) {
            return false;
        }
        // A date counts as unset only when isBeforeMinDate holds for it.
        if ( !DateUtil.isBeforeMinDate( startDate ) ) {
            return false;
        }
        if ( !DateUtil.isBeforeMinDate( endDate ) ) {
            return false;
        }
        if ( !StringUtil.isEmpty( comment ) ) {
            return false;
        }
        return true;
    }

    public String getComment() {
        return comment;
    }

    public void setComment( String comment ) {
        this.comment = comment;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getTenant() {
        return tenant;
    }

    public String getLandlord() {
        return landlord;
    }

    public String getCountry() {
        return country;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Builds a new java.sql.Date from endDate's milliseconds on every call, so endDate must not be
     * null here.
     */
    public java.sql.Date getEndDateSql() {
        return new java.sql.Date( endDate.getTime() );
    }

    public String getPhone() {
        return phone;
    }

    public String getStreet() {
        return street;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Same conversion for startDate, which likewise must not be null.
     */
    public java.sql.Date getStartDateSql() {
        return new java.sql.Date( startDate.getTime() );
    }

    public String getZip() {
        return zip;
    }

    public String getNotes() {
        return notes;
    }

    public void setCity( String city ) {
        this.city = city;
    }

    public void setState( String state ) {
        this.state = state;
    }

    public void setTenant( String tenant ) {
        this.tenant = tenant;
    }

    public void setLandlord( String landlord ) {
        this.landlord = landlord;
    }

    public void setCountry( String country ) {
        this.country = country;
    }

    public void setEndDate( Date endDate ) {
        this.endDate = endDate;
    }

    public void setPhone( String phone ) {
        this.phone = phone;
    }

    public void setStartDate( Date startDate ) {
        this.startDate = startDate;
    }

    public void setStreet( String street ) {
        this.street = street;
    }

    public void setZip( String zip ) {
        this.zip = zip;
    }

    public void setNotes( String notes ) {
        this.notes = notes;
    }
}

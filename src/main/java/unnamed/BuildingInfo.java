/*
 * A flat record that can be filled from either a Building or a ContactInfo and turned back into
 * either one. The two constructors store the values in a shared set of fields under different
 * names, and toBuilding and toRecord read them back with the same mapping. Any field a constructor
 * does not set keeps its default: ids of -1, empty strings, and a kind of 1.
 */
package unnamed;

import com.drarara.data.Building;

public class BuildingInfo extends DatabaseRecord
{
    /**
     * An id of -1 means no id; isEmpty tests both ids against this value.
     */
    private int unitId = -1, buildingId = -1;
    private String amount = "";
    private String buildingName = "";
    private String address = "";
    private String city = "";
    private String type = "";
    private String zone ="";
    private String status2 ="";
    private String start = "";
    private String end = "";
    private String description = "";
    private String notes = "";
    private String code = "";
    /**
     * With the default kind of 1, getDescription returns the description field rather than a
     * formatted name.
     */
    private int kind = 1;
    private String state7 = "";
    private String country = "";
    private String zip = "";
    private String county = "";
    private String phone = "";
    private String email = "";

    public BuildingInfo()
    { }

    /**
     * Stores the building's county in zone and its district in status2. For example, a Building
     * whose county is "North" gives zone "North", and toBuilding hands it back through setCounty.
     * Contact-only fields keep their defaults.
     */
    public BuildingInfo(Building building)
    {
        buildingId = building.getId();
        address = building.getAddress();
        city = building.getCity();
        type = building.getUnitType();
        buildingName = building.getName();
        state7 = building.getState();
        country = building.getCountry();
        zip = building.getZip();
        zone = building.getCounty();
        status2 = building.getDistrict();
    }

    /**
     * Contact values go into fields with unrelated names: first and last name into start and end,
     * business name into description, title into notes, fax into county, email into code and
     * address2 into email. toRecord applies the reverse mapping.
     */
    public BuildingInfo(ContactInfo contact)
    {
        unitId = contact.getId();
        address = contact.getAddress();
        start = contact.getFirstName();
        end = contact.getLastName();
        description = contact.getBusinessName();
        notes = contact.getTitle();
        city = contact.getCity();
        state7 = contact.getState();
        country = contact.getCountry();
        zip = contact.getZip();
        kind = contact.getMode();
        county = contact.getFax();
        code = contact.getEmail();
        phone = contact.getPhone();
        email = contact.getAddress2();
    }

    public Building toBuilding()
    {
        // Rebuilds the building from the stored type and building-side fields. Notes becomes the
        // comments, so a record built from a Building passes an empty string there.
        Building building = new Building(type);
        building.setId(buildingId);
        building.setName(buildingName);
        building.setAddress(address);
        building.setCity(city);
        building.setCounty(zone);
        building.setDistrict(status2);
        building.setState(state7);
        building.setCountry(country);
        building.setZip(zip);
        building.setComments(notes);
        return building;
    }

    public ContactInfo toRecord()
    {
        ContactInfo contact = new ContactInfo(kind);
        contact.setId(unitId);
        contact.setFirstName(start);
        contact.setLastName(end);
        contact.setBusinessName(description);
        contact.setTitle(notes);
        contact.setAddress(address);
        contact.setCity(city);
        contact.setCountry(country);
        contact.setState(state7);
        contact.setZip(zip);
        contact.setFax(county);
        contact.setPhone(phone);
        contact.setAddress2(email);
        contact.setEmail(code);
        contact.setZip(zip);
        return contact;
    }

    /**
     * True only when both ids are -1 and the amount is blank; the other fields are not checked.
     */
    public boolean isEmpty()
    {
        if(unitId != -1)
            return false;
        if(buildingId != -1)
            return false;
        if(!StringUtil.isBlank(amount))
            return false;
        return true;
    }

    public String getDescription()
    {
        // Kind 1 returns the stored description, which is the business name when built from a
        // contact. Any other kind returns start and end formatted as a name.
        if(kind == 1)
            return description;
        return AddressFormatter.formatAddress(start, end);
    }

    public int getBuildingId() {
        return buildingId;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getAmount() {
        return amount;
    }

    public double getAmountValue()
    {
        // Double.parseDouble throws NumberFormatException for the default empty amount, so only
        // call this once a numeric amount has been set.
        return Double.parseDouble(amount);
    }

    public void setBuildingId(int i) {
        buildingId = i;
    }

    public void setUnitId(int i) {
        unitId = i;
    }

    public void setAmount(String s) {
        amount = s;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String s) {
        buildingName = s;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getCity() {
        return city;
    }

    public void setAddress(String s) {
        address = s;
    }

    public void setType(String s) {
        type = s;
    }

    public void setCity(String s) {
        city = s;
    }

    public String getDescriptionField() {
        return description;
    }

    public String getNotes() {
        return notes;
    }

    public String getCode() {
        return code;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStart(String s) {
        this.start = s;
    }

    public void setEnd(String s) {
        this.end = s;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int i) {
        this.kind = i;
    }

    public String getCountry() {
        return country;
    }

    public String getState()
    {
        return state7;
    }

    public String getZip() {
        return zip;
    }

    public void setCountry(String s) {
        this.country = s;
    }

    public void setState(String state7)
    {
        this.state7 = state7;
    }

    public void setZip(String s) {
        this.zip = s;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The row marker shown in the first table column: the record's status.
     */
    public String getIndicator() {
        return getStatus();
    }

    public void setStatus2(String status)
    {
        status2 = status;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setZone(String s) {
        this.zone = s;
    }
}

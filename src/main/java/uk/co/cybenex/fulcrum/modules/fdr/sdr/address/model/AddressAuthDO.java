package uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model;

/**
 * 
 * A Value object that contains an authorisation address
 */
public class AddressAuthDO {
	/**
     * Id of address
     */
    private String addressId;
    
    /**
     * Client IRIS code
     */
    private String addressClicode;
    
    //Column names as described in the SDR schema
    
    /**
     * Old AddressTypeId
     */
    private String oldAddressTypeId;
    
    /**
     * New AddressTypeId
     */
    private String newAddressTypeId;    
    
    /**
     * Old AddressLine1
     */
    private String oldAddressLine1;
    
    /**
     * New AddressLine1
     */
    private String newAddressLine1;    

    /**
     * Old AddressLine2
     */
    private String oldAddressLine2;
    
    /**
     * New AddressLine2
     */
    private String newAddressLine2;
    
    /**
     * Old AddressLine3
     */
    private String oldAddressLine3;
    
    /**
     * New AddressLine3
     */
    private String newAddressLine3;
    
    /**
     * Old AddressLine4
     */
    private String oldAddressLine4;
    
    /**
     * New AddressLine4
     */
    private String newAddressLine4;
    
    /**
     * Old AddressLine5
     */
    private String oldAddressLine5;
    
    /**
     * New AddressLine5
     */
    private String newAddressLine5;
    
    /**
     * Old Postcode
     */
    private String oldPostcode;
    
    /**
     * New Postcode
     */
    private String newPostcode;
    
    /**
     * Old CityId
     */
    private String oldCityId;
    
    /**
     * New CityId
     */
    private String newCityId;
    
    /**
     * Old MainPhone
     */
    private String oldMainPhone;
    
    /**
     * New MainPhone
     */
    private String newMainPhone;
    
    /**
     * Old MainFax
     */
    private String oldMainFax;
    
    /**
     * New MainFax
     */
    private String newMainFax;
    
    /**
     * Old MainEmail
     */
    private String oldMainEmail;
    
    /**
     * New MainEmail
     */
    private String newMainEmail;
    
    /**
     * Old WwwUrl
     */
    private String oldWwwUrl;
    
    /**
     * New WwwUrl
     */
    private String newWwwUrl;
    
    /**
     * Old NotesText
     */
    private String oldNotesText;
    
    /**
     * New NotesText
     */
    private String newNotesText;

    /**
     * Old ActiveStatus
     */
    private String oldActive;
    
    /**
     * New ActiveStatus
     */
    private String newActive;
    
    /**
     *  Action code
     */
    private String action;

    /**
     * @return the addressId
     */
    public String getAddressId() {
        // Every field is a plain String with no validation or default, so any of them may be null
        // until set. equals is not overridden, so two instances with the same values are still
        // different objects.
        return addressId;
    }

    /**
     * @param addressId the addressId to set
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * @return the oldAddressTypeId
     */
    public String getOldAddressTypeId() {
        // When filled from SELECT_ADDRESS_CHANGES, this is the one old value not wrapped in
        // coalesce. For a pending insert the LEFT OUTER JOIN finds no FR_ADDRESS row, so it
        // arrives as null rather than an empty string.
        return oldAddressTypeId;
    }

    /**
     * @param oldAddressTypeId the oldAddressTypeId to set
     */
    public void setOldAddressTypeId(String oldAddressTypeId) {
        this.oldAddressTypeId = oldAddressTypeId;
    }

    /**
     * @return the newAddressTypeId
     */
    public String getNewAddressTypeId() {
        // NEW_ADDRESS_TYPE_ID is read from ADA_AT_ADDRESS_TYPE_ID without coalesce, so it carries
        // whatever the pending row holds, null included.
        return newAddressTypeId;
    }

    /**
     * @param newAddressTypeId the newAddressTypeId to set
     */
    public void setNewAddressTypeId(String newAddressTypeId) {
        this.newAddressTypeId = newAddressTypeId;
    }

    /**
     * @return the oldAddressLine1
     */
    public String getOldAddressLine1() {
        // The change query coalesces the old address columns to an empty string. An empty old
        // value can therefore mean either that no current address row exists or that the column
        // was blank, and nothing here tells the two apart.
        return oldAddressLine1;
    }

    /**
     * @param oldAddressLine1 the oldAddressLine1 to set
     */
    public void setOldAddressLine1(String oldAddressLine1) {
        this.oldAddressLine1 = oldAddressLine1;
    }

    /**
     * @return the newAddressLine1
     */
    public String getNewAddressLine1() {
        // New address lines are also coalesced to an empty string, so a cleared line compares as
        // "" rather than null against its old value.
        return newAddressLine1;
    }

    /**
     * @param newAddressLine1 the newAddressLine1 to set
     */
    public void setNewAddressLine1(String newAddressLine1) {
        this.newAddressLine1 = newAddressLine1;
    }

    /**
     * @return the oldAddressLine2
     */
    public String getOldAddressLine2() {
        return oldAddressLine2;
    }

    /**
     * @param oldAddressLine2 the oldAddressLine2 to set
     */
    public void setOldAddressLine2(String oldAddressLine2) {
        this.oldAddressLine2 = oldAddressLine2;
    }

    /**
     * @return the newAddressLine2
     */
    public String getNewAddressLine2() {
        return newAddressLine2;
    }

    /**
     * @param newAddressLine2 the newAddressLine2 to set
     */
    public void setNewAddressLine2(String newAddressLine2) {
        this.newAddressLine2 = newAddressLine2;
    }

    /**
     * @return the oldAddressLine3
     */
    public String getOldAddressLine3() {
        return oldAddressLine3;
    }

    /**
     * @param oldAddressLine3 the oldAddressLine3 to set
     */
    public void setOldAddressLine3(String oldAddressLine3) {
        this.oldAddressLine3 = oldAddressLine3;
    }

    /**
     * @return the newAddressLine3
     */
    public String getNewAddressLine3() {
        return newAddressLine3;
    }

    /**
     * @param newAddressLine3 the newAddressLine3 to set
     */
    public void setNewAddressLine3(String newAddressLine3) {
        this.newAddressLine3 = newAddressLine3;
    }

    /**
     * @return the oldAddressLine4
     */
    public String getOldAddressLine4() {
        return oldAddressLine4;
    }

    /**
     * @param oldAddressLine4 the oldAddressLine4 to set
     */
    public void setOldAddressLine4(String oldAddressLine4) {
        this.oldAddressLine4 = oldAddressLine4;
    }

    /**
     * @return the newAddressLine4
     */
    public String getNewAddressLine4() {
        return newAddressLine4;
    }

    /**
     * @param newAddressLine4 the newAddressLine4 to set
     */
    public void setNewAddressLine4(String newAddressLine4) {
        this.newAddressLine4 = newAddressLine4;
    }

    /**
     * @return the oldAddressLine5
     */
    public String getOldAddressLine5() {
        return oldAddressLine5;
    }

    /**
     * @param oldAddressLine5 the oldAddressLine5 to set
     */
    public void setOldAddressLine5(String oldAddressLine5) {
        this.oldAddressLine5 = oldAddressLine5;
    }

    /**
     * @return the newAddressLine5
     */
    public String getNewAddressLine5() {
        return newAddressLine5;
    }

    /**
     * @param newAddressLine5 the newAddressLine5 to set
     */
    public void setNewAddressLine5(String newAddressLine5) {
        this.newAddressLine5 = newAddressLine5;
    }

    /**
     * @return the oldPostcode
     */
    public String getOldPostcode() {
        return oldPostcode;
    }

    /**
     * @param oldPostcode the oldPostcode to set
     */
    public void setOldPostcode(String oldPostcode) {
        this.oldPostcode = oldPostcode;
    }

    /**
     * @return the newPostcode
     */
    public String getNewPostcode() {
        return newPostcode;
    }

    /**
     * @param newPostcode the newPostcode to set
     */
    public void setNewPostcode(String newPostcode) {
        this.newPostcode = newPostcode;
    }

    /**
     * @return the oldCityId
     */
    public String getOldCityId() {
        // NEW_CITY_ID comes straight from ADA_CI_CITY_ID. OLD_CITY_ID is coalesced to an empty
        // string, so only the old side is guaranteed non-null after that query.
        return oldCityId;
    }

    /**
     * @param oldCityId the oldCityId to set
     */
    public void setOldCityId(String oldCityId) {
        this.oldCityId = oldCityId;
    }

    /**
     * @return the newCityId
     */
    public String getNewCityId() {
        return newCityId;
    }

    /**
     * @param newCityId the newCityId to set
     */
    public void setNewCityId(String newCityId) {
        this.newCityId = newCityId;
    }

    /**
     * @return the oldMainPhone
     */
    public String getOldMainPhone() {
        return oldMainPhone;
    }

    /**
     * @param oldMainPhone the oldMainPhone to set
     */
    public void setOldMainPhone(String oldMainPhone) {
        this.oldMainPhone = oldMainPhone;
    }

    /**
     * @return the newMainPhone
     */
    public String getNewMainPhone() {
        return newMainPhone;
    }

    /**
     * @param newMainPhone the newMainPhone to set
     */
    public void setNewMainPhone(String newMainPhone) {
        this.newMainPhone = newMainPhone;
    }

    /**
     * @return the oldMainFax
     */
    public String getOldMainFax() {
        return oldMainFax;
    }

    /**
     * @param oldMainFax the oldMainFax to set
     */
    public void setOldMainFax(String oldMainFax) {
        this.oldMainFax = oldMainFax;
    }

    /**
     * @return the newMainFax
     */
    public String getNewMainFax() {
        return newMainFax;
    }

    /**
     * @param newMainFax the newMainFax to set
     */
    public void setNewMainFax(String newMainFax) {
        this.newMainFax = newMainFax;
    }

    /**
     * @return the oldMainEmail
     */
    public String getOldMainEmail() {
        return oldMainEmail;
    }

    /**
     * @param oldMainEmail the oldMainEmail to set
     */
    public void setOldMainEmail(String oldMainEmail) {
        this.oldMainEmail = oldMainEmail;
    }

    /**
     * @return the newMainEmail
     */
    public String getNewMainEmail() {
        return newMainEmail;
    }

    /**
     * @param newMainEmail the newMainEmail to set
     */
    public void setNewMainEmail(String newMainEmail) {
        this.newMainEmail = newMainEmail;
    }

    /**
     * @return the oldWwwUrl
     */
    public String getOldWwwUrl() {
        return oldWwwUrl;
    }

    /**
     * @param oldWwwUrl the oldWwwUrl to set
     */
    public void setOldWwwUrl(String oldWwwUrl) {
        this.oldWwwUrl = oldWwwUrl;
    }

    /**
     * @return the newWwwUrl
     */
    public String getNewWwwUrl() {
        return newWwwUrl;
    }

    /**
     * @param newWwwUrl the newWwwUrl to set
     */
    public void setNewWwwUrl(String newWwwUrl) {
        this.newWwwUrl = newWwwUrl;
    }

    /**
     * @return the oldNotesText
     */
    public String getOldNotesText() {
        return oldNotesText;
    }

    /**
     * @param oldNotesText the oldNotesText to set
     */
    public void setOldNotesText(String oldNotesText) {
        this.oldNotesText = oldNotesText;
    }

    /**
     * @return the newNotesText
     */
    public String getNewNotesText() {
        return newNotesText;
    }

    /**
     * @param newNotesText the newNotesText to set
     */
    public void setNewNotesText(String newNotesText) {
        this.newNotesText = newNotesText;
    }

    /**
     * @return the oldActive
     */
    public String getOldActive() {
        // The active flag is kept as raw text, not a boolean. Both old and new come from the
        // change query coalesced to an empty string, so an insert shows "" here.
        return oldActive;
    }

    /**
     * @param oldActive the oldActive to set
     */
    public void setOldActive(String oldActive) {
        this.oldActive = oldActive;
    }

    /**
     * @return the newActive
     */
    public String getNewActive() {
        return newActive;
    }

    /**
     * @param newActive the newActive to set
     */
    public void setNewActive(String newActive) {
        this.newActive = newActive;
    }

    /**
     * @return the action
     */
    public String getAction() {
        // The change query maps ADA_INS_UPD_DEL_FLAG 'I' to "Insert" and 'U' to "Update". Any
        // other flag, null included, becomes "Delete". This holds the label, not the one-letter
        // flag written by INSERT_AUTH_ADDRESS.
        return action;
    }

    /**
     * @param action the action to set
     */
    public void setAction(String action) {
        this.action = action;
    }
    
 
	/**
	 * @return Returns the addressClicode.
	 */
	public String getAddressClicode() {
		// There is one clicode with no old/new pair, because the change query reads only
		// ADA_ADDRESS_CLICODE. It is therefore the pending value, not the value currently stored
		// in FR_ADDRESS.
		return addressClicode;
	}

	/**
	 * @param addressClicode The addressClicode to set.
	 */
	public void setAddressClicode(String addressClicode) {
		this.addressClicode = addressClicode;
	}
}

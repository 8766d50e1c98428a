package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.util.LabelValueBean;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.role.view.RoleBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * FormBean for the Person application.  These beans are populated in the
 * controller when a request comes in and are passed to the JSP for
 * rendering.  They can also perform validation.
 */
public class PersonForm extends FDRBaseActionForm {
    /**
     * The serial version UID of this class. Needed for serialization.
     */
    private static final long serialVersionUID = 100054002L;

    /**
     * Logger for this class
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PersonForm.class);
    private String id = null;
    private String roleId;
	private String partyLegalEntityId = null;
    //  logical fields (Auxiliary)
    private String partyLegalEntityClientCode;
	private String title = null;
	private String clientCode = null;
	private String firstName = null;
	private String middleName = null;
	private String initial = null;
	private String lastName = null;
    private String personalMobile = null;
	private String personnelSystemKey = null;
	private String personalBleeper = null;
	private String deskId = null;
	private String interests = null;
	private String locationId = null;
	private String cityId = null;
	private String active = null;
	
	/**
	 * The active flag as it stood before the edit. validate compares it with active and refuses
	 * the form when both equal "I".
	 */
	private String oryginalActive = null;
    private String inputBy = null;
    private String authBy = null;
    private String authStatus = null;
    private Date inputTime;
    private Date validFrom;
    private Date deleteTime;
    private Date validTo;

    /**
     * Both lists stay null until they are set. validate never reads them.
     */
    private List<RoleBean> roles = null;
    private List<CityDO> cities = null;

    /**
     * The type of the current action. Used to determine what action the user
     * performed (e.g. save, change, retrieve, etc.)
     */
    private int actionType = 0;

    /**
     * A value used to identify the numer of changes waiting for authorisation
     * for this person. This will be used to enable or disable the authorise buttons
     */
    private int outstandingChanges;

    /**
     * An integer which indicates the number of aliases
     * associated with this person. Again this is used to enable or disable buttons.
     */
    private int aliasesCount = 0;
    /**
     * @uml.property  name="auditsCount"
     */
    private int auditsCount = 0;
    /**
     * Starts as an empty array, so the getter returns a zero-length array rather than null until
     * setSelectedItems is called. Passing null to the setter still stores null.
     */
    private String[] selectedItems = new String[] {};
    private List<PersonAliasBean> personAliasList = null;
	/**
	 * @uml.property  name="personAuditList"
	 */
	private List<PersonAuditBean> personAuditList = null;

     //  start of pageable list attributes
	private String lookupKey = null;
	/**
	 * lookupKey and this field are checked only by validateCrossRef, with size 20 each. validate
	 * never looks at them.
	 */
	private String crossRefClientCode = null;
	private List<LabelValueBean> sourceSystems = null;
    //  end of pageable list attributes


    /**
     * Gets the Id
     *
     * @return The Id
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the Id
     *
     * @param id
     *          The Id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return  the roleId
     */
    public String getRoleId() {
        return roleId;
    }

    /**
     * @param roleId
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * Gets the PartyLegalEntityId
     *
     * @return The PartyLegalEntityId
     */
    public String getPartyLegalEntityId() {
        return partyLegalEntityId;
    }

    /**
     * Sets the PartyLegalEntityId
     *
     * @param partyLegalEntityId
     *          The PartyLegalEntityId to set
     */
    public void setPartyLegalEntityId(String partyLegalEntityId) {
        this.partyLegalEntityId = partyLegalEntityId;
    }

    /**
     * Gets the Title
     *
     * @return The Title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the Title
     *
     * @param title
     *          The Title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gets the ClientCode
     *
     * @return The ClientCode
     */
    public String getClientCode() {
        return clientCode;
    }

    /**
     * Sets the ClientCode
     *
     * @param clientCode
     *          The ClientCode to set
     */
    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * Gets the FirstName
     *
     * @return The FirstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the FirstName
     *
     * @param firstName
     *          The FirstName to set
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Gets the MiddleName
     *
     * @return The MiddleName
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * Sets the MiddleName
     *
     * @param middleName
     *          The MiddleName to set
     */
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Gets the LastName
     *
     * @return The LastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the LastName
     *
     * @param lastName
     *          The LastName to set
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Gets the PersonalMobile
     *
     * @return The PersonalMobile
     */
    public String getPersonalMobile() {
        return personalMobile;
    }

    /**
     * Sets the PersonalMobile
     *
     * @param personalMobile
     *          The PersonalMobile to set
     */
    public void setPersonalMobile(String personalMobile) {
        this.personalMobile = personalMobile;
    }

    /**
     * Gets the PersonnelSystemKey
     *
     * @return The PersonnelSystemKey
     */
    public String getPersonnelSystemKey() {
        return personnelSystemKey;
    }

    /**
     * Sets the PersonnelSystemKey
     *
     * @param personnelSystemKey
     *          The PersonnelSystemKey to set
     */
    public void setPersonnelSystemKey(String personnelSystemKey) {
        this.personnelSystemKey = personnelSystemKey;
    }

    /**
     * Gets the PersonalBleeper
     *
     * @return The PersonalBleeper
     */
    public String getPersonalBleeper() {
        return personalBleeper;
    }

    /**
     * Sets the PersonalBleeper
     *
     * @param personalBleeper
     *          The PersonalBleeper to set
     */
    public void setPersonalBleeper(String personalBleeper) {
        this.personalBleeper = personalBleeper;
    }

    /**
     * Gets the DeskId
     *
     * @return The DeskId
     */
    public String getDeskId() {
        return deskId;
    }

    /**
     * Sets the DeskId
     *
     * @param deskId
     *          The DeskId to set
     */
    public void setDeskId(String deskId) {
        this.deskId = deskId;
    }

    /**
     * Gets the Interests
     *
     * @return The Interests
     */
    public String getInterests() {
        return interests;
    }

    /**
     * Sets the Interests
     *
     * @param insterests
     *          The Interests to set
     */
    public void setInterests(String insterests) {
        this.interests = insterests;
    }

    /**
     * Gets the LocationId
     *
     * @return The LocationId
     */
    public String getLocationId() {
        return locationId;
    }

    /**
     * Sets the LocationId
     *
     * @param locationId
     *          The LocationId to set
     */
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * Gets the CityId
     *
     * @return The CityId
     */
    public String getCityId() {
        return cityId;
    }

    /**
     * Sets the CityId
     *
     * @param cityId
     *          The CityId to set
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * Gets the Active
     *
     * @return The Active
     */
    public String getActive() {
        return active;
    }

    /**
     * Sets the Active
     *
     * @param active
     *          The Active to set
     */
    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Gets the InputBy
     *
     * @return The InputBy
     */
    public String getInputBy() {
        return inputBy;
    }

    /**
     * Sets the InputBy
     *
     * @param inputBy
     *          The InputBy to set
     */
    public void setInputBy(String inputBy) {
        this.inputBy = inputBy;
    }

    /**
     * Gets the AuthBy
     *
     * @return The AuthBy
     */
    public String getAuthBy() {
        return authBy;
    }

    /**
     * Sets the AuthBy
     *
     * @param authBy
     *          The AuthBy to set
     */
    public void setAuthBy(String authBy) {
        this.authBy = authBy;
    }

    /**
     * Gets the AuthStatus
     *
     * @return The AuthStatus
     */
    public String getAuthStatus() {
        return authStatus;
    }

    /**
     * Sets the AuthStatus
     *
     * @param authStatus
     *          The AuthStatus to set
     */
    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Gets the InputTime
     *
     * @return The InputTime
     */
    public Date getInputTime() {
        return inputTime;
    }

    /**
     * Sets the InputTime
     *
     * @param inputTime
     *          The InputTime to set
     */
    public void setInputTime(Date inputTime) {
        this.inputTime = inputTime;
    }

    /**
     * Gets the ValidFrom
     *
     * @return The ValidFrom
     */
    public Date getValidFrom() {
        return validFrom;
    }

    /**
     * Sets the ValidFrom
     *
     * @param validFrom
     *          The ValidFrom to set
     */
    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Gets the ValidTo
     *
     * @return The ValidTo
     */
    public Date getValidTo() {
        return validTo;
    }

    /**
     * Sets the ValidTo
     *
     * @param validTo
     *          The ValidTo to set
     */
    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }


    /**
     * Used to enable or disable the authorise buttons
     * @return int which equals the number of outstanding change requests.
     */
    public int getOutstandingChanges() {
        return outstandingChanges;
    }
  
    /**
     * Used to enable or disable the authorise buttons
     * @param count
     *          int which equals the number of outstanding change requests.
     */
    public void setOutstandingChanges(int count) {
        this.outstandingChanges = count;
    }

    /**
     * @return  the initial
     */
    public String getInitial() {
        return initial;
    }

    /**
     * @param initial
     */
    public void setInitial(String initial) {
        this.initial = initial;
    }

    /**
     * @return  the deleteTime
     */
    public Date getDeleteTime() {
        return deleteTime;
    }

    /**
     * @param deleteTime
     */
    public void setDeleteTime(Date deleteTime) {
        this.deleteTime = deleteTime;
    }

    //  start of update or delete methods

    /**
     * Gets the actionType
     *
     * @return The actionType
     */
    public int getActionType() {
        return actionType;
    }

    /**
     * Sets the actionType
     *
     * @param actionType
     *          The value to set
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    //  end of update or delete methods

    //  start of get associations methods

    /**
     * Get the list of PersonAliasList for the current form.
     *
     * @return  Value of property Collection of personAliasList.
     */
    public List getPersonAliasList() {
        return personAliasList;
    }

    /**
     * Set the list of PersonAliasList for the current form.
     *
     * @param personAliasList  Collection of personAliasList beans to set.
     */
    public void setPersonAliasList(List<PersonAliasBean> personAliasList) {
        this.personAliasList = personAliasList;
    }

    /**
     * @return PersonAuditList
     */
    public List<PersonAuditBean> getPersonAuditList() {
        return personAuditList;
    }

    /**
     * @param personAuditList to set
     */
    public void setPersonAuditList(List<PersonAuditBean> personAuditList) {
        this.personAuditList = personAuditList;
    }

    /**
     *
     * @return RoleDescList
     */
    public List<RoleBean> getRoles() {
        return roles;
    }

    /**
     *
     * @param roles to set
     */
    public void setRoles(List<RoleBean> roles) {
        this.roles = roles;
    }

    /**
     *
     * @return CityDescList
     */
    public List<CityDO> getCities() {
        return cities;
    }

    /**
     *
     * @param cities to set
     */
    public void setCities(List<CityDO> cities) {
        this.cities = cities;
    }

    /**
     * Gets the aliasesCount
     *
     * @return The aliasesCount
     */
    public int getAliasesCount() {
        return aliasesCount;
    }

    /**
     * Sets the aliasesCount
     *
     * @param aliasesCount
     *          The value to set
     */
    public void setAliasesCount(int aliasesCount) {
        this.aliasesCount = aliasesCount;
    }

    /**
     * Gets the selectedItems
     *
     * @return The selectedItems
     */
    public String[] getSelectedItems() {
        return this.selectedItems;
    }

    /**
     * Sets the selectedItems
     *
     * @param selectedItems
     *          The value to set
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    //  start of pageable list methods
    /**
     * Gets the lookupKey
     *
     * @return The lookupKey
     */
    public String getLookupKey() {
        return this.lookupKey;
    }

    /**
     * Sets the lookupKey
     *
     * @param lookupKey
     *          The value to set
     */
    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    /**
     * Gets the crossRefClientCode
     *
     * @return The crossRefClientCode
     */
    public String getCrossRefClientCode() {
        return this.crossRefClientCode;
    }

    /**
     * Sets the crossRefClientCode
     *
     * @param crossRefClientCode
     *          The value to set
     */
    public void setCrossRefClientCode(String crossRefClientCode) {
        this.crossRefClientCode = crossRefClientCode;
    }

    /**
     * @return the sourceSystems
     */
    public List<LabelValueBean> getSourceSystems() {
        return sourceSystems;
    }

    /**
     * @param sourceSystems the sourceSystems to set
     */
    public void setSourceSystems(List<LabelValueBean> sourceSystems) {
        this.sourceSystems = sourceSystems;
    }

    /**
     * @return the oryginalActive
     */
    public String getOryginalActive() {
        return oryginalActive;
    }

    /**
     * @param oryginalActive the oryginalActive to set
     */
    public void setOryginalActive(String oryginalActive) {
        this.oryginalActive = oryginalActive;
    }


        /**
         * Struts calls this after populating the form. Three stages run in order. First the
         * active-flag check, which can return at once. Then every field check, each run so that
         * all field errors are reported together. Last, a party legal entity lookup that runs only
         * when no field error was found.
         */
        @Override
        public ActionErrors validate(ActionMapping actionMapping,
            HttpServletRequest httpServletRequest) {
        logger.debug("validate <entry>");
        ActionErrors returnErrors = new ActionErrors();
        // The check needs both flags to be non-null; if either is null, the field checks run as
        // normal. When both equal "I", only the two messages below are returned: a global
        // "error.not.active" and a field error against person.edit.active. No field is checked and
        // no lookup is done.
        if ((active != null) && (oryginalActive != null)) {
            if ((active.equals("I")) && (oryginalActive.equals("I"))) {
                returnErrors.add(
                    "org.apache.struts.action.ACTION_MESSAGE",
                    new ActionMessage("error.not.active"));
                returnErrors.add(
                    "person.edit.active",
                    new ActionMessage("error.value.requires.attention"));
                return returnErrors;
            }
        }
        logger.debug("validate person Id=" + this.id);
        
        // The size passed differs by field. It is 80 for last name and interests, 3 for initial,
        // 12 for the role id (checked as an integer) and 20 for the rest. Desk id and city id use
        // the alphanumeric code type instead of plain string.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.id", this.id, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.client.code", this.clientCode, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.integer",
                    "person.edit.role.id", this.roleId, 12));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.ipe", this.partyLegalEntityId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.title", this.title, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.first.name", this.firstName, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.middle.name", this.middleName, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.last.name", this.lastName, 80));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.initial", this.initial, 3));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.code.alphanumeric",
                    "person.edit.desk.id", this.deskId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.location.id", this.locationId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.code.alphanumeric",
                    "person.edit.city.id", this.cityId, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.personnel.system.key", this.personnelSystemKey, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.personal.bleeper", this.personalBleeper, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.personal.mobile", this.personalMobile, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.edit.interests", this.interests, 80));
        // check if IPE id exists
        if (returnErrors.isEmpty()) {
            try {
                PartyLegalDAO pdao = new PartyLegalDAO();
                // A null or empty id skips the lookup and sets partyLegalEntityClientCode to "".
                // This overwrites any value left from an earlier validation of this form.
                if (!StringUtils.isEmpty(this.partyLegalEntityId)) {
                    // The check depends on the database dialect. ORACLE looks the value up as an
                    // entity id and rejects it when nothing is found. TERADATA treats the entered
                    // value as a client code. Any other dialect performs no check and leaves
                    // partyLegalEntityClientCode unchanged. Oracle also leaves it unchanged.
                    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                        if (pdao.getPartyLegalEntity(this.partyLegalEntityId) == null) {
                            // The error is keyed to person.edit.ipe so that it shows against the
                            // entity id field.
                            ActionErrors errors1 = new ActionErrors();
                            errors1.add("person.edit.ipe", new ActionMessage("error.invalid"));
                            ApplicationUtils.appendErrors(returnErrors, errors1);
                        }
                    } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                        // The entered value is set as the client code of a probe object. On
                        // success, partyLegalEntityClientCode receives getPartyLegalId() read back
                        // from that same object, not the text the user entered.
                        PartyLegalDO partyLegalDO = new PartyLegalDO();
                        partyLegalDO.setPartyLegalClientCode(this.partyLegalEntityId);
                        if (!pdao.validateClientCode(partyLegalDO)) {
                            ActionErrors errors1 = new ActionErrors();
                            errors1.add("person.edit.ipe", new ActionMessage("error.invalid"));
                            ApplicationUtils.appendErrors(returnErrors, errors1);
                        } else {
                            this.setPartyLegalEntityClientCode(partyLegalDO.getPartyLegalId());
                        }
                    }
                } else {
                    this.setPartyLegalEntityClientCode("");
                }

                // The exit message is logged only on this path. The early return above and the
                // exception branches below log no exit.
                logger.debug("validate <exit>");
            } catch( IllegalAccessException e ) {
                // Lookup exceptions are logged at debug level and add an error against the entity
                // id field, so a failed lookup does not let the form pass validation.
                logger.debug(e);
                returnErrors.add("person.edit.ipe", new ActionMessage("error.invalid"));
            } catch( InvocationTargetException e ) {
                logger.debug(e);
                returnErrors.add("person.edit.ipe", new ActionMessage("error.invalid"));
            } catch( SDRException e ) {
                logger.debug(e);
                returnErrors.add("person.edit.ipe", new ActionMessage("error.invalid"));
            }
        }
        return returnErrors;
    }

    /**
     * Checks only the cross reference fields, lookupKey and crossRefClientCode, both with size 20.
     * Struts calls only validate, so this runs only where it is called explicitly. Its result does
     * not depend on the person fields.
     */
    public ActionErrors validateCrossRef(ActionMapping actionMapping,
            HttpServletRequest httpServletRequest) {
        logger.debug("validateCrossRef <entry>");
        ActionErrors returnErrors = new ActionErrors();
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.xref.lookup.key", this.lookupKey, 20));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.xref.source.system", this.crossRefClientCode, 20));

        // Adds a single global "error.static.add" summary after the field errors, and only when at
        // least one field check failed.
        if (!returnErrors.isEmpty()) {
            // This local title shadows the person's title field. The message argument is the
            // resource text for term.person.xref, not the person's title.
            String title = MessageResourcesHelper.getMessage("term.person.xref");
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE",
                             new ActionMessage("error.static.add", title));
        }
        logger.debug("validateCrossRef <exit>");
        return returnErrors;
    }

	/**
	 * @return the auditsCount
	 * @uml.property  name="auditsCount"
	 */
	public int getAuditsCount() {
		return auditsCount;
	}

	/**
	 * @param auditsCount
	 * @uml.property  name="auditsCount"
	 */
	public void setAuditsCount(int auditsCount) {
		this.auditsCount = auditsCount;
	}

    /**
     * @return the partyLegalEntityClientCode
     */
    public String getPartyLegalEntityClientCode() {
        // Holds whatever validate last wrote here. That is "" when no party legal entity id was
        // entered, or the id read back from the Teradata client-code check. Under Oracle or any
        // other dialect, validate leaves it as it was.
        return partyLegalEntityClientCode;
    }

    /**
     * @param partyLegalEntityClientCode the partyLegalEntityClientCode to set
     */
    public void setPartyLegalEntityClientCode(String partyLegalEntityClientCode) {
        this.partyLegalEntityClientCode = partyLegalEntityClientCode;
    }

    //  end of pageable list methods
}

package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * FormBean for the PersonsList application.  These beans are populated in the
 * controller when a request comes in and are passed to the JSP for
 * rendering.  They can also perform validation.
 *
 */
public class PersonsListForm extends FDRBaseActionForm {
    /**
     * The serial version UID of this class. Needed for serialization.
     */
    private static final long serialVersionUID = 10123003242345L;

    
    private String id = null;
    private String partyLegalEntityId = null;
	private String clientCode = null;
	private String firstName = null;
	private String lastName = null;
    /**
     * Null until a result list is set. getListCount reports 0 in that state.
     */
    private List<PersonBean> personsBeansList = null;
	/**
	 * Starts as an empty array, so the getter returns a zero-length array rather than null until
	 * setSelectedItems is called.
	 */
	private String[] selectedItems = new String[] {};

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
     * @param ClientCode
     *          The ClientCode to set
     */
    public void setClientCode(String ClientCode) {
        this.clientCode = ClientCode;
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

    //  start of get associations methods

    /**
     * Get the list of personsBeansList for the current form.
     *
     * @return  Value of property Collection of personsBeansList.
     */
    public List<PersonBean> getPersonsBeansList() {
        return personsBeansList;
    }

    /**
     * Set the list of personsBeansList for the current form.
     *
     * @param personsBeansList  Collection of personsBeansList beans to set.
     */
    public void setPersonsBeansList(List<PersonBean> personsBeansList) {
        this.personsBeansList = personsBeansList;
    }
    //  end of get associations methods

    /**
     * Validate the properties that have been sent from the HTTP request,
     * and return an <code>ActionErrors</code> object that encapsulates any
     * validation errors that have been found.  If no errors are found, an
     * <code>ActionErrors</code> object with no recorded error messages is
     * returned.
     *
     * @return ActionErrors instance
     * @param httpServletRequest request
     * @param actionMapping mapping used to select this instance
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping,
            HttpServletRequest httpServletRequest) {
        // Every criterion is checked with an extra true argument that the edit form's checks do
        // not pass. The sizes match the edit form: 20 for each field and 80 for last name. All
        // checks run, so every error comes back together. Unlike PersonForm.validate, there is no
        // early return and no database lookup here.
        ActionErrors returnErrors = new ActionErrors();
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.search.ipe", this.partyLegalEntityId, 20,
                    true));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.search.id", this.id, 20,
                    true));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.search.code", this.clientCode, 20,
                    true));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.search.first.name", this.firstName, 20,
                    true));
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate(
                    "type.string",
                    "person.search.last.name", this.lastName, 80,
                    true));
        return returnErrors;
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
     * Gets the current count of items in the list
     * 
     * @return The count
     */
    public int getListCount() {
        // A null list counts as 0, so callers can read the count before any list has been set
        // without a null check of their own.
        if (this.personsBeansList != null){
            return this.personsBeansList.size();
        }
        else {
            return 0;
        }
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

}

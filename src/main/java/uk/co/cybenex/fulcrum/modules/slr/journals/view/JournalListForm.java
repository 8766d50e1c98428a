package uk.co.cybenex.fulcrum.modules.slr.journals.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Struts form for the journal list. It carries the search criteria, the journals found and the
 * selected items, and derives which actions are available from the status and the row count.
 */
public class JournalListForm extends FDRBaseActionForm implements Serializable {
    private static final long serialVersionUID = 100000041L;
    private Calendar calendar = Calendar.getInstance();
    private boolean isAuthorisor = false;
    private String sessionId = null;

    private String currentUser = null;

    /* search values */
    private long journalId;
    private String entity;
    private String sourceSystem;
    /**
     * This is the default source type. validateAdd accepts at most 20 alphanumeric characters
     * here.
     */
    private String journalSourceType = "Client Static";
    
    private Date effectiveDate;
    private String journalType;
    /**
     * The default status is "M". validate requires a single alphabetic character here.
     */
    private String status = "M";
    private String createdBy;
    private Date createdOn;
    private String updatedBy;
    private Date updatedOn;
    private String effectiveDateStr;
    private String createdOnStr;
    private String updatedOnStr;
    private String failureReason;
    private String[] selectedItems = new String[0];
    private String authorisedBy;
    private List errors = new ArrayList();

    private List journals;

    /**
     * @return Returns the number of journals, or 0 if there are none.
     */
    public int getRowCount() {
        // A null list counts as zero rows, so all the can flags are false before a list is set.
        if (journals != null)
            return journals.size();
        else
            return 0;
    }

    /**
     * Method to return whether items are able to be authorised
     * @return true if the user can authorise the selected items
     */
    public boolean getCanAuthorise() {
        // Authorise is offered only for status "R" with at least one row. Comparing from the
        // literal makes a null status give false rather than throw.
        if ("R".equals(status) && getRowCount() > 0)
            return true;
        else
            return false;
    }

    /**
     * Method to return whether items are able to be deleted
     * @return true if the user can delete the selected items
     */
    public boolean getCanDelete() {
        // Delete is offered for status "E" or "M" with at least one row. With the default status
        // "M" this is true as soon as rows exist.
        if (("E".equals(status)
            || "M".equals(status))
            && getRowCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method to return whether items are able to be posted
     * @return true if the user can post the selected items
     */
    public boolean getCanPost() {
        // Post is offered only for status "M" with rows, so it is never true when delete is false.
        if ("M".equals(status)
            && getRowCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the sessionId.
     * @return String
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets the sessionId.
     * @param sessionId The sessionId to set
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns the authorisedBy.
     * @return String
     */
    public String getAuthorisedBy() {
        return authorisedBy;
    }

    /**
     * Sets the authorisedBy.
     * @param authorisedBy The authorisedBy to set
     */
    public void setAuthorisedBy(String authorisedBy) {
        this.authorisedBy = authorisedBy;
    }

    /**
     * @return errors
     */
    public List getErrors() {
        return errors;
    }

    /**
     * @param errors The errors to set.
     */
    public void setErrors(List errors) {
        this.errors = errors;
    }

    /**
     * Returns the isAuthorisor.
     * @return boolean
     */
    public boolean getAuthorisor() {
        return isAuthorisor;
    }

    /**
     * Sets the isAuthorisor.
     * @param isAuthorisor The isAuthorisor to set
     */
    public void setAuthorisor(boolean isAuthorisor) {
        this.isAuthorisor = isAuthorisor;
    }

    /**
     * Returns the failureReason.
     * @return String
     */
    public String getFailureReason() {
        return failureReason;
    }

    /**
     * Sets the failureReason.
     * @param failureReason The failureReason to set
     */
    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    /**
     * @return Returns the effectiveDate.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * @param effectiveDate The effectiveDate to set.
     */
    public void setEffectiveDate(Date effectiveDate) {
        // The string form is refreshed only for a non-null date. Passing null keeps the previous
        // effectiveDateStr, which validate still checks.
        this.effectiveDate = effectiveDate;
        if (effectiveDate != null)
            effectiveDateStr =
                ApplicationUtils.dateToStringWithStandardFormatNew(
                    this.effectiveDate);
    }

    /**
     * @return Returns the entity.
     */
    public String getEntity() {
        return entity;
    }

    /**
     * @param entity The entity to set.
     */
    public void setEntity(String entity) {
        this.entity = entity;
    }

    /**
     * @return Returns the journalId.
     */
    public long getJournalId() {
        return journalId;
    }

    /**
     * @param journalId The journalId to set.
     */
    public void setJournalId(long journalId) {
        this.journalId = journalId;
    }

    /**
     * @return Returns the journals.
     */
    public List getJournals() {
        return journals;
    }

    /**
     * @param journals The journals to set.
     */
    public void setJournals(ArrayList journals) {
        this.journals = journals;
    }

    /**
     * @return Returns the journalType.
     */
    public String getJournalType() {
        return journalType;
    }

    /**
     * @param journalType The journalType to set.
     */
    public void setJournalType(String journalType) {
        this.journalType = journalType;
    }

    /**
     * @return Returns the sourceSystem.
     */
    public String getSourceSystem() {
        return sourceSystem;
    }

    /**
     * @param sourceSystem The sourceSystem to set.
     */
    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }
    /**
     * @return Returns the journalSourceType.
     */
    public String getJournalSourceType() {
        return journalSourceType;
    }
    /**
     * @param journalSourceType The journalSourceType to set.
     */
    public void setJournalSourceType(String journalSourceType) {
        this.journalSourceType = journalSourceType;
    }

    /**
     * @return Returns the status.
     */
    public String getStatus() {
        return status;
    }
    /**
     * @param status The status to set.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return Returns the createdBy.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @param createdBy The createdBy to set.
     */
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @return Returns the createdOn.
     */
    public Date getCreatedOn() {
        return createdOn;
    }

    /**
     * @param createdOn The createdOn to set.
     */
    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
        // As with the effective date, a null leaves the previous createdOnStr unchanged.
        if (createdOn != null)
            createdOnStr =
                ApplicationUtils.dateToStringWithStandardFormatNew(
                    this.createdOn);
    }

    /**
     * @return Returns the updatedBy.
     */
    public String getUpdatedBy() {
        return updatedBy;
    }

    /**
     * @param updatedBy The updatedBy to set.
     */
    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * @return Returns the updatedOn.
     */
    public Date getUpdatedOn() {
        return updatedOn;
    }

    /**
     * @param updatedOn The updatedOn to set.
     */
    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
        // As with the effective date, a null leaves the previous updatedOnStr unchanged.
        if (updatedOn != null)
            updatedOnStr =
                ApplicationUtils.dateToStringWithStandardFormatNew(
                    this.updatedOn);
    }

    /**
     * @return Returns the selectedItems.
     */
    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * @param selectedItems The selectedItems to set.
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    /**
     * @param journals The journals to set.
     */
    public void setJournals(List journals) {
        this.journals = journals;
    }

    /**
     * Returns the currentUser.
     * @return String
     */
    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Sets the currentUser.
     * @param currentUser The currentUser to set
     */
    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Builds a one-line dump of the search fields, each followed by " | ". The journal list,
     * errors, session and user fields are left out.
     */
    public String print() {
        StringBuffer sb = new StringBuffer();
        sb.append("journalId:" + journalId + " | ");
        sb.append("entity:" + entity + " | ");
        sb.append("sourceSystem:" + sourceSystem + " | ");
        sb.append("journalSourceType:" + journalSourceType + " | ");
        sb.append("effectiveDate:" + effectiveDate + " | ");
        sb.append("journalType:" + journalType + " | ");
        sb.append("status:" + status + " | ");
        sb.append("createdBy:" + createdBy + " | ");
        sb.append("createdOn:" + createdOn + " | ");
        sb.append("updatedBy:" + updatedBy + " | ");
        sb.append("updatedOn:" + updatedOn + " | ");
        sb.append("createdOnStr:" + createdOnStr + " | ");
        sb.append("updatedOnStr:" + updatedOnStr + " | ");
        sb.append("effectiveDateStr:" + effectiveDateStr + " | ");
        sb.append("failureReason:" + failureReason + " | ");

        // This reads selectedItems.length, so selectedItems must not be set to null. The empty
        // default gives no entries.
        for (int i = 0; i < selectedItems.length; i++) {
            sb.append("selectedItem " + i + ":" + selectedItems[i] + " | ");
        }

        return sb.toString();
    }

    /**
     * For an add, only the source type is validated; the search fields are not checked here.
     */
    public ActionErrors validateAdd(
        ActionMapping actionMapping,
        HttpServletRequest httpServletRequest) {

        ActionErrors returnErrors = new ActionErrors();
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                "type.code.alphanumeric",
                "jrnls.add.source.type",
                journalSourceType,
                20));
        return returnErrors;
    }

    /**
     * @param mapping
     * @param request
     * @return returnErrors
     */
    @Override
    public ActionErrors validate(
        ActionMapping mapping,
        HttpServletRequest request) {

        // Every check runs and appends to the same ActionErrors, so all field errors are reported
        // together, each under the message key of its field.
        ActionErrors returnErrors = new ActionErrors();

        // journalId is a primitive, so it is boxed for the check and defaults to 0.
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                "type.integer",
                "jrnls.search.journal.id",
                Long.valueOf(journalId),
                20));

        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                "type.code.alphanumeric",
                "jrnls.search.entity",
                entity,
                20));

        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                "type.code.alphanumeric",
                "jrnls.search.journal.type",
                journalType,
                20));

        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                "type.code.alphanumeric",
                "jrnls.search.source.system",
                sourceSystem,
                20));

        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                "type.code.alphabetic",
                "jrnls.search.status",
                status,
                1));

        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                "type.string.search",
                "jrnls.search.updated.by",
                updatedBy,
                20));

        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                "type.string.search",
                "jrnls.search.created.by",
                createdBy,
                20));

        // The failure reason allows up to 100 characters, the other text fields 20.
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validate(
                "type.string",
                "jrnls.reject.failure.reason",
                failureReason,
                100));

        // The dates are validated through their string forms, not the Date fields. The Date
        // setters fill these strings, but the Str setters can set them directly, and a later null
        // Date leaves an earlier string in place.
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validateStringDate(
                "jrnls.search.effective.date",
                effectiveDateStr));

        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validateStringDate(
                "jrnls.search.created.on",
                createdOnStr));

        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validateStringDate(
                "jrnls.search.updated.on",
                updatedOnStr));

        // The entity is checked against the entities of the user in session only when one was
        // entered. A null or empty entity skips the check.
        if (entity != null && entity.length() > 0) {
	        try {
	            // A failure to read the user from the session is reported as an invalid entity
	            // rather than thrown, so the form still returns all its other errors.
	            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
	            List entities = user.getEntities();
	            
	            Iterator iterator = entities.iterator();
	            boolean found = false;
	            while (iterator.hasNext()) {
	                EntityDO entityDo = (EntityDO) iterator.next();
	                // Matching is by exact, case-sensitive entity code. If the user has no
	                // entities, found stays false and the error is added.
	                if (entity.equals(entityDo.getEntityCode())) {
	                    found = true;
	                    break;
	                } 
	            }
	            if (!found) {
                    returnErrors.add(
                        "jrnls.search.entity",
                        new ActionMessage("error.journal.invalid.entity"));
	            }
	        } catch (FDRSystemException e) {
                returnErrors.add(
                    "jrnls.search.entity",
                    new ActionMessage("error.journal.invalid.entity"));
	        }
        }
        return returnErrors;
    }

    /**
     * @return Returns the effectiveDateStr.
     */
    public String getEffectiveDateStr() {
        return effectiveDateStr;
    }
    /**
     * @param effectiveDateStr The effectiveDateStr to set.
     */
    public void setEffectiveDateStr(String effectiveDateStr) {
        this.effectiveDateStr = effectiveDateStr;
    }
    /**
     * @return Returns the createdOnStr.
     */
    public String getCreatedOnStr() {
        return createdOnStr;
    }
    /**
     * @param createdOnStr The createdOnStr to set.
     */
    public void setCreatedOnStr(String createdOnStr) {
        this.createdOnStr = createdOnStr;
    }
    /**
     * @return Returns the updatedOnStr.
     */
    public String getUpdatedOnStr() {
        return updatedOnStr;
    }
    /**
     * @param updatedOnStr The updatedOnStr to set.
     */
    public void setUpdatedOnStr(String updatedOnStr) {
        this.updatedOnStr = updatedOnStr;
    }
}

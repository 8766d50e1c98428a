/*
 * Carries a hierarchy type's editable fields from a Struts request and checks them. validate first
 * rejects a save that leaves a non-active flag unchanged, returning early, and otherwise runs type
 * and length checks on class, name and code. validateNew adds a database check that the name is
 * not already used. The active-flag rule needs both activeFlag and originalActive to be set, and
 * viewType must be present because validate dereferences it unconditionally.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao.HierarchyTypeDAO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class HierarchyTypeForm extends FDRBaseActionForm implements MessageKeys
{
    private String[] selectedItems;
    private String viewType;
    private String id;
    private String name;
    private String code;
    private String hierarchyClass;
    private String activeFlag;

    /**
     * The active flag supplied alongside the edited one; validate compares the two to detect an
     * unchanged non-active value.
     */
    private String originalActive;
    public List audit ;
    
    private int unauthorizedChanges;
    
    public HierarchyTypeForm() {
		super();
		// Starts as an empty array so a form with no selections returns an empty array rather than
		// null.
		selectedItems = new String[] {};
	}

	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getHierarchyClass() {
		return hierarchyClass;
	}

	public void setHierarchyClass(String hierarchyClass) {
		this.hierarchyClass = hierarchyClass;
	}

	public String getActiveFlag() {
		return activeFlag;
	}

	public void setActiveFlag(String activeFlag) {
		this.activeFlag = activeFlag;
	}

	public int getUnauthorizedChanges() {
		return unauthorizedChanges;
	}

	public void setUnauthorizedChanges(int unauthorizedChanges) {
		this.unauthorizedChanges = unauthorizedChanges;
	}

	public List getAudit() {
		return audit;
	}

	public void setAudit(List audit) {
		this.audit = audit;
	}

	@Override
	public ActionErrors validate(ActionMapping actionMapping,
            HttpServletRequest httpServletRequest)
    {
        ActionErrors returnErrors = new ActionErrors();
        // viewType must be non-null or this throws NullPointerException; the rule is skipped for
        // "create" and whenever either flag is missing.
        if (!viewType.equals("create") && activeFlag!=null && originalActive!=null){
            // For example, originalActive "I" with activeFlag "I" fails here, while activeFlag
            // "A", or "I" with originalActive "A", falls through to the field checks.
            if ((!activeFlag.equals("A")) && originalActive.equals(activeFlag)){
                returnErrors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.not.active"));
                returnErrors.add("hierarchytype.active",new ActionMessage("error.value.requires.attention"));
                // Returns only the two active-flag messages, so field length errors are not
                // reported until the flag is changed.
                return returnErrors;
            }
        }
        // Each field is checked as a string against a maximum length (class 20, name 40, code 20),
        // and any results are merged into returnErrors.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string","hierarchytype.class",hierarchyClass, 20));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string","hierarchytype.name",name, 40));
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string","hierarchytype.client.code",code, 20));
     	return returnErrors;
    }
    
    /**
     * validation checks for creating a new HierarchyType
     * 
     * @param actionMapping org.apache.struts.action.ActionMapping
     * @param httpServletRequest current request
     * @return ActionErrors to display any errors found during validation
     */
    public ActionErrors validateNew(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
    {
        // Runs the full edit validation first, so creation also gets the field checks, and with
        // viewType "create" the active-flag rule is skipped; any name clash is then appended.
        ActionErrors returnErrors = validate(actionMapping,httpServletRequest);
        ApplicationUtils.appendErrors(returnErrors,this.validateNameUniqueness("hierarchytype.name", name));
        return returnErrors;
    }

    /**
     * Checks is name is unique
     * @param fieldId the id of the field to be checked
     * @param name the name to be checked
     * @return ActionErrors
     */    
    private ActionErrors validateNameUniqueness(String fieldId, String name)
    {
        // Opens a fresh DAO per call; returns an error keyed by fieldId when a hierarchy type with
        // this name exists, and null when the name is free.
        HierarchyTypeDAO dao = new HierarchyTypeDAO();
        if (dao.isHierarchyTypeByName(name)) {
            ActionErrors errors = new ActionErrors();
            errors.add(fieldId, new ActionMessage("error.must.be.unique"));          
            return errors;
        }
        return null;
    }

    /**
     * Checks is code is unique
     * @param fieldId the id of the field to be checked
     * @param code the code to be checked
     * @return ActionErrors
     */    
    private ActionErrors validateCodeUniqueness(String fieldId, String code)
    {
        // Same pattern as the name check, but looks the value up by code.
        HierarchyTypeDAO dao = new HierarchyTypeDAO();
        if (dao.isHierarchyTypeByCode(code)) {
            ActionErrors errors = new ActionErrors();
            errors.add(fieldId, new ActionMessage("error.must.be.unique"));          
            return errors;
        }
        return null;
    }
    /**
     * @return Returns the originalActive.
     */
    public String getOriginalActive() {
        return originalActive;
    }
    /**
     * @param originalActive The originalActive to set.
     */
    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }
}

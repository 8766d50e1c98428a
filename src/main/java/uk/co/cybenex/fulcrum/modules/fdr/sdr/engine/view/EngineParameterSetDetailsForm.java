/*
 * Backs the Struts page that creates or edits one engine parameter set. It extends the set-level
 * form with a list of EngineParameterBean rows, plus entry fields for one new parameter and one
 * engine. Rows reach the list in two ways. populateEngineParameterBean adds a row only when
 * ifExist, through findEngineParameterType, finds no row for that type. Struts indexed access goes
 * through getParamIterator and setParamIterator. setViewType picks the form action, and validate,
 * validateParameter and validateEngine each check a separate part of the input.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineParameterTypeDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class EngineParameterSetDetailsForm extends EngineParameterSetsForm
{
    private transient FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineParameterSetDetailsForm.class);
    private static final long serialVersionUID = 1000000026L;

    private String viewType;
    private String actionType;
    private String action;

    /**
     * Starts empty rather than null, and validate and the indexed accessors read its size without
     * a null check, so it must not be set to null while they run.
     */
    private List<EngineParameterBean> parameterBeansList = new LinkedList<EngineParameterBean>();
    private List engines = null;
    private List parameterValueTypes = null;

    private String engineID;
    private String parameterTypeID;
    private String parameterValue;
    private String parameterValueType;
    private String parameterValueTypeDesc;
    private String locked;
    private Boolean newParameter = false;
    private String active;
    /**
     * The active flag as it was before editing; validate reports an error when both this and
     * active are "I" on an existing set.
     */
    private String originalActive;
    private Integer outstandingChanges;
    
    /**
     * Starts as an empty array, so reading it before a submit gives no selections instead of null.
     */
    private String[] selectedParameters = new String[0];

    private int auditsCount = 0;

    /**
     * Recreates the list if it was set to null, then appends. Duplicates are not checked here;
     * populateEngineParameterBean does that.
     */
    public void addToParameterBeansList(EngineParameterBean item) {
        if (parameterBeansList != null)
            parameterBeansList.add(item);
        else {
            parameterBeansList = new LinkedList<EngineParameterBean>();
            parameterBeansList.add(item);
        }
    }

    /**
     * Removes the first element equal to the argument. EngineParameterBean does not override
     * equals, so only that same object is removed. A null list makes this a no-op.
     */
    public void deleteFromParameterBeansList(EngineParameterBean item) {
        if (parameterBeansList != null)
            parameterBeansList.remove(item);
    }

    public EngineParameterBean getParamIterator(int index) {
        // if the index is greater than the number of entries
        // in the list, create empty ones until the right
        // number is reached, within the larger of the size and maxRows
        FDRBaseActionForm.checkRowIndex(index, parameterBeansList.size());
        // Pads with empty beans so indexed request parameters can reach rows beyond the current
        // size; e.g. size 2 and index 4 adds three beans, at positions 2, 3 and 4.
        while (index >= parameterBeansList.size()) {
            parameterBeansList.add(new EngineParameterBean());
        }

        return parameterBeansList.get(index);
    }

    public void setParamIterator(int index, EngineParameterBean item ) {
        // Unlike the getter, this does not pad, so the index must already be below the list size
        // or List.set throws IndexOutOfBoundsException.
        parameterBeansList.set(index, item);
    }
    
    public boolean populateEngineParameterBean(EngineParameterTypeDO paramType) {
        boolean resoult = false;
        
        // A null type counts as success with nothing added. A type already in the list returns
        // false, and a new type returns what addParameterType returns.
        if (paramType == null) return true;
        
        if (!ifExist(paramType.getParameterTypeID())) {
            resoult = addParameterType(paramType);
        }
        
        return resoult;
    }

    /**
     * Adds a row without looking for an existing one, so calling this directly can create
     * duplicate type rows.
     */
    public boolean addParameterType(EngineParameterTypeDO paramType) {
        if (paramType == null) return true;
        
        if (parameterBeansList == null)
            parameterBeansList = new LinkedList<EngineParameterBean>();
            
        EngineParameterBean newBean = createEngineParameterBean(paramType);
        if (newBean != null) {
            addToParameterBeansList(newBean);
            return true;
        } else {
            return false;
        }
    }
    
    private EngineParameterBean createEngineParameterBean(EngineParameterTypeDO paramType) {
        if (paramType == null) return null;
        
        // The row takes the set id from this form and the type id from the argument and is flagged
        // new. Its value, value type, input-by and lock stay null for the page to fill.
        EngineParameterBean resoult = new EngineParameterBean();
        resoult.setParameterSetID(getParameterSetID());
        resoult.setParameterTypeID(paramType.getParameterTypeID());
        resoult.setNewParameter(true);
        
        return resoult;
    }
    
    public EngineParameterBean findEngineParameterType(String paramType) {
        EngineParameterBean resoult = null;

        // A null or empty type, or a null list, gives null without scanning.
        if (paramType == null || paramType.equals("")) return null;
        if (parameterBeansList == null) return null;
        
        // A linear scan that returns the first row whose type id matches exactly. Because i stays
        // below the size, getParamIterator never pads here.
        for (int i =0; i<parameterBeansList.size(); i++) {
            EngineParameterBean eBean = getParamIterator(i);
            if (eBean != null) {
                if (eBean.getParameterTypeID().equals(paramType)) {
                    resoult = eBean;
                    break;
                }
            }
        }
        
        return resoult;
    }

    public boolean ifExist(String paramType) {
        if (paramType == null || paramType.equals("")) return false;
               
        EngineParameterBean resoult = findEngineParameterType(paramType);
        if (resoult != null)
            return true;
        else
            return false;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
        // viewType must not be null, and anything other than "create" selects the details action.
        // Any actionType set before this call is overwritten, so setActionType has to come
        // afterwards to take effect.
        if (viewType.equals("create")) {
            actionType = "addEngineParameterSet.do";
        } else {
            actionType = "viewEngineParameterSetDetails.do";
        }
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getParameterTypeID() {
        return parameterTypeID;
    }

    public void setParameterTypeID(String parameterTypeID) {
        this.parameterTypeID = parameterTypeID;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public String getParameterValueType() {
        return parameterValueType;
    }

    public void setParameterValueType(String parameterValueType) {
        this.parameterValueType = parameterValueType;
    }

    public List getParameterValueTypes() {
        return parameterValueTypes;
    }

    public void setParameterValueTypes(List parameterValueTypes) {
        this.parameterValueTypes = parameterValueTypes;
    }

    public String getEngineID() {
        return engineID;
    }

    public void setEngineID(String engineID) {
        this.engineID = engineID;
    }

    public List getEngines() {
        return engines;
    }

    public void setEngines(List engines) {
        this.engines = engines;
    }

    public List<EngineParameterBean> getParameterBeansList()
    {
        return parameterBeansList;
    }

    public void setParameterBeansList(List<EngineParameterBean> parameterBeansList)
    {
        this.parameterBeansList = parameterBeansList;
    }

    public Integer getOutstandingChanges()
    {
    	return outstandingChanges;
    }
    
    public void setOutstandingChanges(Integer outstandingChanges)
    {
    	this.outstandingChanges = outstandingChanges;
    }

    public String[] getSelectedParameters() {
        return selectedParameters;
    }

    public void setSelectedParameters(String[] selectedParameters) {
        this.selectedParameters = selectedParameters;
    }

    public int getAuditsCount() {
        return auditsCount;
    }

    public void setAuditsCount(int auditsCount) {
        this.auditsCount = auditsCount;
    }
    
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getOriginalActive() {
        return originalActive;
    }

    public void setOriginalActive(String originalActive) {
        this.originalActive = originalActive;
    }

    public EngineParameterSetDetailsForm() { }

    public ActionErrors validate(ActionMapping actionMapping,
                                 HttpServletRequest httpServletRequest) {
        logger.debug("validate <entry>");
        ActionErrors returnErrors = new ActionErrors();

        // On an existing set, a set that was inactive and stays inactive yields only these two
        // errors, and the early return skips the remaining checks. E.g. active "I" with original
        // "I" stops here, while active "A" with original "I" goes on. viewType must be set before
        // this runs.
        if (!viewType.equals("create") && active != null && originalActive != null) {
        	if(active.equals("I") && originalActive.equals("I")){
    		    // This key is the value of Struts' global message key, so the message shows at
    		    // page level rather than against a field.
    		    returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
	            returnErrors.add("engine.parameter.set.details.parameter.set.active",
	                            new ActionMessage("error.value.requires.attention"));
        		return returnErrors;
        	}
        }

        if (active == null || active.equals("") ) {
            returnErrors.add("engine.parameter.set.details.parameter.set.active",
                             new ActionMessage("error.required"));

        }
        // parameterSetName comes from the parent form. A non-empty name is checked as a string of
        // at most 80 characters, and a null or empty one is reported as required.
        if (parameterSetName != null && !parameterSetName.equals("") ) {
            ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string",
                                          "engine.parameter.set.details.parameter.set.name",
                                          parameterSetName,
                                          80));
        }
        else {
            returnErrors.add("engine.parameter.set.details.parameter.set.name",
                             new ActionMessage("error.required"));
        }
        // A set with no parameter rows is rejected. All these checks add to one collection, so
        // every remaining problem is reported at once.
        if (parameterBeansList.size() == 0) {
            returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.engine.parameter.set.empty"));
        }

        logger.debug("validate <exit>");
        return returnErrors;
    }

    public ActionErrors validateParameter(ActionMapping actionMapping,
                                 HttpServletRequest httpServletRequest) {
        logger.debug("validateParameter <entry>");
        ActionErrors returnErrors = new ActionErrors();
        // Checks the entry fields for a single parameter, separately from validate; all three
        // checks run and add to the same result.
        if (StringUtils.isEmpty(this.parameterTypeID)) {
             returnErrors.add("engine.parameter.type.id", new ActionMessage("error.required"));
        }
        // The value always goes through the string check with a 255-character limit; whether an
        // empty value passes is up to ValidationHelper.
        ApplicationUtils.appendErrors(returnErrors,
                ValidationHelper.validate("type.string",
                                          "engine.parameter.value",
                                          getParameterValue(),
                                          255));
        if (getParameterValueType() == null || getParameterValueType().equals("")) {
            returnErrors.add("engine.parameter.value.type", new ActionMessage("error.required"));
        }
        logger.debug("validateParameter <exit>");
        return returnErrors;
    }


    public ActionErrors validateEngine(ActionMapping actionMapping,
                                 HttpServletRequest httpServletRequest) {
        logger.debug("validateEngine <entry>");
        ActionErrors returnErrors = new ActionErrors();
        // StringUtils.isEmpty treats null and "" as missing, but a string of spaces as present.
        if (StringUtils.isEmpty(engineID)) {
             returnErrors.add("engine.parameter.set.engines", new ActionMessage("error.required"));

        }

        logger.debug("validateEngine <exit>");
        return returnErrors;
    }

    public String getLocked()
    {
        return locked;
    }

    public void setLocked(String locked)
    {
        this.locked = locked;
    }

    public void setParameterValueTypeDesc(String parameterValueTypeDesc) {
        this.parameterValueTypeDesc = parameterValueTypeDesc;
    }

    public String getParameterValueTypeDesc() {
        return parameterValueTypeDesc;
    }

    public Boolean getNewParameter() {
        return newParameter;
    }

    public void setNewParameter(Boolean newParameter) {
        this.newParameter = newParameter;
    }
}

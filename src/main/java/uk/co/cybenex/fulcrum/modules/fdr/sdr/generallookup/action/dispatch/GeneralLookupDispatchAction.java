/*
 * Struts dispatch handlers for one general lookup record: showing an empty add form, adding,
 * viewing and updating it. Each handler first loads the edit-section metadata for the form's
 * lookup type and user, and that list drives everything else: validation, which fields are
 * dropdowns ("D"), pick lists ("P") or dates ("A"), and how their options are filled. Dropdowns
 * form a parent/child tree. reloadDropDownHierarchy starts from the root fields that trigger a
 * refresh and recurses through repopulateDropdowns, which narrows each child's options by the
 * parent's current selection. If that reload throws SDRException, populateDropdowns resets every
 * dropdown to its default lists. Add and update copy the form into a GeneralLookupDO, delete any
 * temporary row, call the DAO, and reshow the form with the DAO's error rows when it reports
 * errors.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model.GeneralLookupMetadataDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.view.GeneralLookupForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * General Lookup dispatch action class.
 *
 * A dispatch action to dispatch general lookup related calls.
 */
public class GeneralLookupDispatchAction extends SDRBaseDispatchAction {

    /* Logger reference */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(GeneralLookupDispatchAction.class);

    /**
     * Request attribute key under which every handler puts the form before forwarding, on success
     * and on validation or metadata failure alike.
     */
    public static final String REQUEST_KEY_GENERAL_LOOKUP 		        = "general.lookup.form";
    public static final String REQUEST_KEY_STATUSES 		                = "statuses";

    // Response codes
    private static final String ADD_SUCCESS 		   		= "add_success";
    /**
     * Forward names resolved by mapping.findForward. Add, view and update each return one of
     * these, or the literal "error" when an exception is caught.
     */
    private static final String READ_SUCCESS 		   		= "read_success";
    private static final String UPDATE_SUCCESS 		   		= "update_success";
    /**
     * Returned by add and update when form, pick-list or DAO validation fails, after the form has
     * been re-prepared for redisplay.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
    /**
     * Returned by getEmptyGeneralLookup and viewGeneralLookup when the lookup type has no
     * edit-section metadata, so there are no fields to render.
     */
    public static final String METADATA_FAILURE = "metadata_failure";

    public static final String STATUS_INPUT_FIELD_CATEGORY = "Status";

    /**
     * Screen name passed with a section name to getGeneralLookupMetadata. The edit and audit
     * sections both live on this screen.
     */
    public static final String SCREEN_NAME_GENERAL_LOOKUP 		= "general.lookup";

    /**
     * The edit section supplies the field list for every handler. The audit section is only loaded
     * when an existing record is shown in the edit view.
     */
    public static final String SECTION_NAME_GENERAL_LOOKUP_EDIT        = "general.lookup";
    public static final String SECTION_NAME_GENERAL_LOOKUP_AUDIT       = "general.lookup.audit.list";

    /**
     * Task keys handed to the base class constructor, so every instance of this action is built
     * with these four tasks.
     */
    private static String[] fullAccessTasks = new String[] {
            "task.static.data.general.lookups.view",
            "task.static.data.general.lookups.add",
            "task.static.data.general.lookups.delete",
            "task.static.data.general.lookups.update"
    };

    /**
     * Takes no arguments, so Struts can instantiate it reflectively, and passes the fixed task
     * list to SDRBaseDispatchAction.
     */
    public GeneralLookupDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Handles the process of get empty general lookup in Add view
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    public ActionForward getEmptyGeneralLookup(ActionMapping mapping, ActionForm incomingForm,
                                      HttpServletRequest request, HttpServletResponse response) 
	        throws Exception {
        // Prepares the add screen: it marks the form as a create view, loads the field metadata,
        // fills dropdown options (from scratch, or by rebuilding the hierarchy after a dropdown
        // change), and returns READ_SUCCESS.
        logger.debug("getEmptyGeneralLookup <entry>");
        GeneralLookupDAO generalLookupDAO = null;
        try {
            GeneralLookupForm form = (GeneralLookupForm) incomingForm;
            generalLookupDAO = new GeneralLookupDAO();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // A view type of "create" also matters later. copyDatePropertiesToDO reads dates from
            // their part values when the view is "create", rather than from the "Str" property.
            form.setViewType("create");

            List<GeneralLookupMetadataDO> generalLookupEditMetaList = generalLookupDAO.getGeneralLookupMetadata(form
                    .getLookupTypeCode(), SECTION_NAME_GENERAL_LOOKUP_EDIT, SCREEN_NAME_GENERAL_LOOKUP, user);

            // With no edit metadata there is nothing to show. The lookup type name goes into the
            // error message, and the form is still put in the request so the failure page can use
            // it.
            if(generalLookupEditMetaList.size() <= 0) {
                ActionMessages messages = super.getActionMessages(request);
                messages.add("org.apache.struts.action.ERROR", new ActionMessage(
                        "error.general.lookup.no.edit.section.metadata",form.getLookupTypeName()));
                super.populateActionMessages(request, messages);
                request.setAttribute(REQUEST_KEY_GENERAL_LOOKUP, form);
                return mapping.findForward(METADATA_FAILURE);
            }

            // An empty refreshedFieldId means a first load, so top-level dropdowns get full lists
            // and children get empty lists. A non-empty value means a dropdown change resubmitted
            // the form, so child lists are rebuilt from the user's current selections.
            if(StringUtils.isEmpty(form.getRefreshedFieldId())){
                populateDropdowns(generalLookupEditMetaList, generalLookupDAO);
            }else{
                try {
                    reloadDropDownHierarchy(generalLookupEditMetaList, generalLookupDAO, form);
                } catch (SDRException ex) {
                    ActionMessages messages = super.getActionMessages(request);
                    messages.add("org.apache.struts.action.ERROR", new ActionMessage(
                            "error.general.lookup.metadata.components",ex.getMessage()));
                    super.populateActionMessages(request, messages);
                    // Cancel affect of Repopulate dropdowns
                    populateDropdowns(generalLookupEditMetaList, generalLookupDAO);      
                }
            }

            // Defaults are applied only when the parameter is exactly "true". A missing parameter
            // or any other value leaves the form's applyDefaults setting untouched.
            if (request.getParameter("applyDefaults") != null
                    && request.getParameter("applyDefaults").equals("true")) {
                form.setApplyDefaults(true);
            }
            // The metadata objects now carry their compCollection option lists, so attaching the
            // list hands both field definitions and dropdown options to the view.
            form.setGeneralLookupMetadataList(generalLookupEditMetaList);
            request.setAttribute(REQUEST_KEY_GENERAL_LOOKUP, form);
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }

        logger.debug("getEmptyGeneralLookup <exit>");
		return mapping.findForward(READ_SUCCESS);
	}

    /**
     * Reloads the dropdown fields below their top level parents
     * @param generalLookupEditMetaList
     * @param generalLookupDAO
     * @param form
     * @throws SDRException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    private void reloadDropDownHierarchy(List<GeneralLookupMetadataDO> generalLookupEditMetaList, GeneralLookupDAO generalLookupDAO,GeneralLookupForm form) throws SDRException, IllegalAccessException, InvocationTargetException, NoSuchMethodException{

        // Maps each metadata mapped column name to a form property name. BeanUtils uses that name
        // to read the value currently selected in the form.
        HashMap<String, String> colPropMap = form.getColumnPropertyMapping();

        String propName ="";
        // dropDownsMap holds every "D" field by field id, and repopulateDropdowns removes each
        // child it fills. parents records field ids already expanded as parents, and is shared
        // across all roots in this reload so a repeated field can be detected.
        HashMap<String, GeneralLookupMetadataDO> dropDownsMap = new HashMap<String, GeneralLookupMetadataDO>();
        HashMap<String, Integer> parents = new HashMap<String, Integer>();

        //Collect all dropdowns to repopulate
        for(GeneralLookupMetadataDO generalLookupMetadataDO : generalLookupEditMetaList){            
            if(generalLookupMetadataDO.getColumnType().equals("D")){
                dropDownsMap.put(generalLookupMetadataDO.getFieldId(),generalLookupMetadataDO);
            }
        }
        for(GeneralLookupMetadataDO generalLookupMetadataDO : generalLookupEditMetaList){
           if(generalLookupMetadataDO.getColumnType().equals("D")){
               // Roots are dropdowns that trigger a refresh and have no parent field id. Example:
               // country (root) → region → city, where only country and region trigger refreshes.
               if(generalLookupMetadataDO.isChangeCausesRefresh() && generalLookupMetadataDO.getParentFieldId() == null){

                   propName = colPropMap.get(generalLookupMetadataDO.getMappedColName());
                   String propValue = BeanUtils.getProperty(form,propName);

                   // The selected code is wrapped as a one-element list, which serves as the
                   // filter value for loading the children's options.
                   List<GeneralCodesDO> valueList = new LinkedList<GeneralCodesDO>();
                   GeneralCodesDO value = new GeneralCodesDO();
                   value.setGeneralCodeId(propValue);
                   valueList.add(value);

                   // Populate child fields Dropdowns if any
                   if(!StringUtils.isEmpty(propValue)){
                       repopulateDropdowns(generalLookupEditMetaList,generalLookupDAO,dropDownsMap,generalLookupMetadataDO.getFieldId(),
                                valueList,form, colPropMap,parents);
                   }
               }
           }
        }

        // Populate remaining dropdowns
        if(dropDownsMap.size() > 0){
            for(GeneralLookupMetadataDO generalLookupMetadataDO : generalLookupEditMetaList){
               // Once every pending dropdown has been filled, the rest of the metadata list is not
               // scanned.
               if(dropDownsMap.size() > 0){
                   if(dropDownsMap.containsKey(generalLookupMetadataDO.getFieldId())){
                       List<GeneralCodesDO> compCollection;
                        if(StringUtils.isEmpty(generalLookupMetadataDO.getParentFieldId())) {
                            compCollection = generalLookupDAO.getComponentCollection(generalLookupMetadataDO,null);
                        } else {
                            compCollection = new LinkedList<GeneralCodesDO>();
                        }
                        generalLookupMetadataDO.setCompCollection(compCollection);
                        dropDownsMap.remove(generalLookupMetadataDO.getFieldId());
                    }
               }else{
                   break;
               }
            }
        }
    }


    /**
     * Recursive method to Get TOP Level Parent field Id
     * @param dropDownsMap
     * @param refFieldId
     * @return
     */
    private String getTopLevelParentId(HashMap<String, GeneralLookupMetadataDO> dropDownsMap, String refFieldId){
        // Follows parent field ids through dropDownsMap until it reaches a field with a null
        // parent, and returns that field's id. Example: city's parent is region, region's parent
        // is country, country has no parent, so the result is "country".
        String topLevelParentId = "";
        if(dropDownsMap.get(refFieldId).getParentFieldId() != null){
            topLevelParentId = getTopLevelParentId(dropDownsMap,dropDownsMap.get(refFieldId).getParentFieldId());
        }else{
            topLevelParentId = refFieldId;
        }
        return topLevelParentId;
    }

    /**
     * Populates initial Dropdown boxes containing hierarchy
     * @param generalLookupEditMetaList
     * @param generalLookupDAO
     */
    private void populateDropdowns(List<GeneralLookupMetadataDO> generalLookupEditMetaList, GeneralLookupDAO generalLookupDAO){
        // Default dropdown state with no dependence on selections: each "D" field without a parent
        // gets its full option list from the DAO, and each child gets an empty list.
        logger.debug("getEmptyGeneralLookup <entry>");

        for (GeneralLookupMetadataDO glml : generalLookupEditMetaList) {
            if (glml.getColumnType().equals("D")) {
                List<GeneralCodesDO> compCollection;
                if(StringUtils.isEmpty(glml.getParentFieldId())) {
                    compCollection = generalLookupDAO.getComponentCollection(glml,null);
                } else {
                    compCollection = new LinkedList<GeneralCodesDO>();
                }
                glml.setCompCollection(compCollection);
            }
        }

        logger.debug("getEmptyGeneralLookup <exit>");
    }

    /**
     * Repopulates the dropdown boxes below the given parent field and recurses
     * into children whose selected value is among the reloaded values.
     *
     * @param generalLookupEditMetaList
     * @param generalLookupDAO
     * @param dropDownsMap
     * @param parentFieldId
     * @param valueList
     * @param form
     * @param colPropMap 
     * @param parents
     * @throws SDRException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    private void repopulateDropdowns(List<GeneralLookupMetadataDO> generalLookupEditMetaList,
            GeneralLookupDAO generalLookupDAO, HashMap<String, GeneralLookupMetadataDO> dropDownsMap,
            String parentFieldId,List<GeneralCodesDO> valueList, GeneralLookupForm form, 
            HashMap<String, String> colPropMap, HashMap<String, Integer> parents)
        throws SDRException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {

        // Loads options for every direct child of parentFieldId, filtered by valueList. Where a
        // child also triggers refreshes and the form's current value for it is among its new
        // options, it recurses depth-first with that value.
        logger.debug("repopulateDropdowns <entry>");

        //Find child fields for parent element
        List<GeneralLookupMetadataDO> childComponentsMetaList = new LinkedList<GeneralLookupMetadataDO>();
        // Collects direct dropdown children only. Non-dropdown fields that name this parent are
        // ignored.
        for (GeneralLookupMetadataDO glml : generalLookupEditMetaList) {
            if (glml.getColumnType().equals("D")
                    && glml.getParentFieldId() != null && glml.getParentFieldId().equals(parentFieldId)) {
                // A child already recorded in parents has been expanded earlier in this same
                // reload. The hierarchy would repeat, so the whole reload is abandoned with
                // SDRException.
                if(!parents.containsKey(glml.getFieldId())){
                    childComponentsMetaList.add(glml);
                }
                else {
                    throw new SDRException("Metadata component loops detected.");
                }
            }
        }

        // The parent is recorded only once it is known to have children, and before any recursion,
        // so deeper levels can detect it if it reappears.
        if(childComponentsMetaList.size() > 0){
            parents.put(parentFieldId, 1);

            for (GeneralLookupMetadataDO childGlmDO : childComponentsMetaList) {
                List<GeneralCodesDO> repCompCollection;
                // A non-empty valueList makes the DAO filter the child's options by the parent's
                // metadata and the selected code. An empty valueList gives the child no options.
                if(valueList.size() > 0 ) {
                    repCompCollection = generalLookupDAO.getComponentCollection(childGlmDO,dropDownsMap.get(parentFieldId),valueList);
                } else {
                    repCompCollection = new LinkedList<GeneralCodesDO>();
                }

                // Sets the options on the first metadata entry with the child's field id, which is
                // the entry the view renders.
                for (GeneralLookupMetadataDO glml : generalLookupEditMetaList) {
                    if (glml.getFieldId().equals(childGlmDO.getFieldId())) {
                        glml.setCompCollection(repCompCollection);
                        break;
                    }
                }

                // Recursion happens only when the child triggers refreshes, has options, and the
                // form's current value appears among them. Example: region options ["N","S"] with
                // form value "S" recurses into city with filter "S". A stale value such as "W"
                // leaves city for the empty default fill.
                if(childGlmDO.isChangeCausesRefresh() && repCompCollection.size() > 0){
                    if(!StringUtils.isEmpty(BeanUtils.getProperty(form,colPropMap.get(childGlmDO.getMappedColName())))) {
                        String propValue = BeanUtils.getProperty(form,colPropMap.get(childGlmDO.getMappedColName()));

                        for(GeneralCodesDO generalCodesDO: repCompCollection){
                            if(generalCodesDO.getGeneralCodeId().equals(propValue)){

                                GeneralCodesDO gc = new GeneralCodesDO();
                                gc.setGeneralCodeId(propValue);

                                List<GeneralCodesDO> tempCompCol = new LinkedList<GeneralCodesDO>();
                                tempCompCol.add(gc);
                                // repCompCollection is reassigned to the one-element filter. The
                                // child's metadata already holds the full option list, so the
                                // dropdown's options are unchanged.
                                repCompCollection = tempCompCol;

                                repopulateDropdowns(generalLookupEditMetaList, generalLookupDAO,dropDownsMap,
                                        childGlmDO.getFieldId(),repCompCollection, form, colPropMap, parents);
                                break;

                            }
                        }

                    }
                }
                // Removing the child from dropDownsMap keeps the final pass in
                // reloadDropDownHierarchy from overwriting the options just loaded.
                dropDownsMap.remove(childGlmDO.getFieldId());
            }
        } else {
            // A parent with no dropdown children is treated as broken metadata. Because
            // reloadDropDownHierarchy only calls this for refreshing roots with a selection, such
            // a root aborts the reload and triggers the caller's populateDropdowns fallback.
            throw new SDRException("Metadata component has no child components.");
        }
        logger.debug("repopulateDropdowns <exit>");
    }

    /**
     * Handles the process of "Next" button action
     * during "Add" operation
     * @return
     * @throws Exception
     */
    public ActionForward addGeneralLookup(ActionMapping mapping, ActionForm incomingForm,
    		HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Saves a new record. Validation runs in two stages, form and then pick list. The form is
        // copied into a DO, any temporary row is removed, and the DAO's add runs. Errors at any
        // stage reshow the create view with rebuilt dropdowns; success stores a message in the
        // session and forwards to ADD_SUCCESS.
        logger.debug("addGeneralLookup <entry>");
        GeneralLookupDAO generalLookupDAO = null;
        try {
            GeneralLookupForm form = (GeneralLookupForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            generalLookupDAO = new GeneralLookupDAO();

            List<GeneralLookupMetadataDO> generalLookupEditMetaList = generalLookupDAO.getGeneralLookupMetadata(form
                    .getLookupTypeCode(), SECTION_NAME_GENERAL_LOOKUP_EDIT, SCREEN_NAME_GENERAL_LOOKUP, user);

            // The metadata is attached before form.validate. Per the comment below, the form's
            // validation is metadata driven.
            form.setGeneralLookupMetadataList(generalLookupEditMetaList);
            ActionErrors errors = super.getActionErrors(request);

            // Validations that comes from metadata
            errors.add(form.validate(mapping,request));

            // Validate the values chosen from pick lists
            if(errors != null && errors.size() == 0) {
                validateValuesFromPickLists(generalLookupEditMetaList, form, generalLookupDAO,errors);
            }

            // The summary "add failed" message is added under ACTION_MESSAGE next to the field
            // errors, and the form is rebuilt as a create view from the values the user submitted.
            if(errors != null && errors.size() > 0) {
                String title = MessageResourcesHelper.getMessage("term.general.lookup");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                super.populateActionErrors(request, errors);

                form.setViewType("create");
               // Repopulate drop downs if required
                try {
                    reloadDropDownHierarchy(generalLookupEditMetaList, generalLookupDAO, form);
                } catch (SDRException ex) {
                    ActionMessages messages = super.getActionMessages(request);
                    messages.add("org.apache.struts.action.ERROR", new ActionMessage(
                            "error.general.lookup.metadata.components",ex.getMessage()));
                    super.populateActionMessages(request, messages);
                    // Cancel affect of Repopulate dropdowns
                    populateDropdowns(generalLookupEditMetaList, generalLookupDAO);
                }

                form.setGeneralLookupMetadataList(generalLookupEditMetaList);
                request.setAttribute(REQUEST_KEY_GENERAL_LOOKUP, form);
                return mapping.findForward(VALIDATION_FAILURE);
            } //if(errors != null && errors.size() > 0)

            // copyProperties copies properties with matching names. Date fields are then set
            // separately from their form representations by copyDatePropertiesToDO.
            GeneralLookupDO generalLookupDO = new GeneralLookupDO();
            BeanUtils.copyProperties(generalLookupDO,form);
            copyDatePropertiesToDO(generalLookupDO,form,generalLookupEditMetaList);
            // A temporary key is left by an earlier failed attempt, and that temporary row is
            // deleted before retrying. A non-numeric key makes Long.parseLong throw, which ends in
            // the "error" forward.
            if(! StringUtils.isEmpty(generalLookupDO.getTempLookupKeyId())){
                generalLookupDAO.deleteTempGeneralLookupRecord(Long.parseLong(generalLookupDO.getTempLookupKeyId()));
            }

            // The screen id is taken from the first metadata entry. With an empty list, get(0)
            // throws and the outer catch sends control to "error".
            String generalLookupScreenId = generalLookupEditMetaList.get(0).getScreenId();
    		generalLookupDAO.addGeneralLookup(generalLookupDO, user, generalLookupScreenId,errors);

            // The DAO reports failures by adding to errors under ACTION_MESSAGE. In that case the
            // stored error rows for this user and mode "A" are fetched, and the temporary key is
            // kept on the form so the next submit can delete that row.
            if(ApplicationUtils.containsError(errors, "org.apache.struts.action.ACTION_MESSAGE")){
                form.setViewType("create");

                List generalLookupErrorList = generalLookupDAO.getGeneralLookupErrors(user, "A");
                form.setTempLookupKeyId(generalLookupDO.getTempLookupKeyId());
                form.setErrorList(generalLookupErrorList);
                // A null error list means no error rows came back. The message then names the
                // custom validation procedure configured for this screen if there is one, and
                // otherwise gives a generic validation failure.
                if(generalLookupErrorList != null) {
                    form.setRowCount("errorsCount", generalLookupErrorList.size());
                } else {
                    String customProcName = generalLookupDAO.getCustomValidationProcName(generalLookupScreenId);
                    if(customProcName != null) {
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
                                "error.general.lookup.core.or.custom.validation.procedure.failure", customProcName));
                    } else {
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
                                "error.general.lookup.validation.procedure.failure"));
                    }
                }
                super.populateActionErrors(request, errors);

               // Repopulate drop downs if required
                try {
                    reloadDropDownHierarchy(generalLookupEditMetaList, generalLookupDAO, form);
                } catch (SDRException ex) {
                    ActionMessages messages = super.getActionMessages(request);
                    messages.add("org.apache.struts.action.ERROR", new ActionMessage(
                            "error.general.lookup.metadata.components",ex.getMessage()));
                    super.populateActionMessages(request, messages);
                    populateDropdowns(generalLookupEditMetaList, generalLookupDAO);
                }

                form.setGeneralLookupMetadataList(generalLookupEditMetaList);
                request.setAttribute(REQUEST_KEY_GENERAL_LOOKUP, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // The success message is stored in the session rather than the request.
            // viewGeneralLookup reads session messages back with getMessagesFromSession.
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.general.lookup");
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            setMessagesInSession(request, messages);
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}

        logger.debug("addGeneralLookup <exit>");
		return mapping.findForward(ADD_SUCCESS);
	}

    /**
     * Validates the pick list values in the form fields against the values known to the database
     * @param generalLookupEditMetaList
     * @param generalLookupForm
     * @param generalLookupDAO
     * @param errors
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    private void validateValuesFromPickLists(List<GeneralLookupMetadataDO> generalLookupEditMetaList,
            GeneralLookupForm generalLookupForm,
            GeneralLookupDAO generalLookupDAO,
            ActionErrors errors) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // For each pick-list ("P") field with a value, the DAO is asked for matching codes. No
        // match adds error.invalid under that field's property key. Example: a value "XYZ" with no
        // matching code adds one error for that field.
        logger.debug("validateValuesFromPickLists <entry>");


        HashMap<String, String> colPropMap = generalLookupForm.getColumnPropertyMapping();

        String propValue ="";
        for (GeneralLookupMetadataDO generalLookupMetadataDO : generalLookupEditMetaList) {
            if(generalLookupMetadataDO.getColumnType().equals("P")){

                propValue = BeanUtils.getProperty(generalLookupForm,colPropMap.get(generalLookupMetadataDO.getMappedColName()));
                // Empty values are skipped, so required-field checks are left to form.validate.
                if(!StringUtils.isEmpty(propValue)) {
                    // Only check if not empty. Not-required cells can be empty

                    List<GeneralCodesDO> validValueList = generalLookupDAO.getComponentCollection(generalLookupMetadataDO,
                            propValue);
                    if(validValueList.isEmpty()){
                        errors.add(generalLookupMetadataDO.getPropertyKey(), new ActionMessage("error.invalid"));
                    }
                }
            }
        }

        logger.debug("validateValuesFromPickLists <exit>");
    }


    /** Copies date fields to DO object
     * @param genLkpDO
     * @param form
     * @param metadata
     * @throws SDRException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
     public void copyDatePropertiesToDO(GeneralLookupDO genLkpDO, GeneralLookupForm  form, List<GeneralLookupMetadataDO> metadata
            ) throws SDRException, IllegalAccessException, InvocationTargetException, NoSuchMethodException{
        // For each date ("A") field, the form's date representation is converted to a Date and set
        // on the DO under the same property name.
        logger.debug("copyDatePropertiesToDO <entry>");
        
        String [] datePropertyValues = {};
        HashMap<String, String> colPropMap = form.getColumnPropertyMapping();
        String propName ="";

        for (GeneralLookupMetadataDO glmDO : metadata) {
            if(glmDO.getColumnType().equals("A")){
                propName = colPropMap.get(glmDO.getMappedColName());
                // Only the first element of the returned array is used, in the create view or for
                // editable fields.
                datePropertyValues = form.getDatePropertyValues(propName);

                Date targetDate;
                // In the edit view a read-only date cannot have been changed, so it is parsed from
                // its "Str" display property with the global date format. Otherwise it is built
                // from the first submitted date value.
                if (!form.getViewType().equals("create") && glmDO.isReadOnly()) {
                    logger.debug("copyOverdueDateToDO before convertion to Date: " +
                            BeanUtils.getProperty(form, propName + "Str"));
                    targetDate = this.convertDateTimeStringToDate(BeanUtils.getProperty(form, propName + "Str"));
                } else {
                    logger.debug("copyDatePropertiesToDO before convertion to Date: " + datePropertyValues[0]);
                    targetDate = ApplicationUtils.getDateNew(datePropertyValues[0]);
                }

                // If the DO property rejects a Date with IllegalArgumentException, the date is set
                // instead as a string in the standard format.
                try {
                    BeanUtils.setProperty(genLkpDO, propName, targetDate);
                }
                catch (IllegalArgumentException e) {
                    BeanUtils.setProperty(genLkpDO, propName, ApplicationUtils.dateToStringWithStandardFormatNew(targetDate));
                }
            }
        }

        logger.debug("copyDatePropertiesToDO <exit>");
     }

     /**
     * Converts date-time string to date
     * @param inputDateTimeString
     * @return
     * @throws SDRException
     */
     private Date convertDateTimeStringToDate(String inputDateTimeString) throws SDRException {
        // Parses with the application's global Java date format. FDRParsingException is wrapped in
        // SDRException, which copyDatePropertiesToDO lets propagate and copyDatePropertiesToForm
        // turns into a field error.
        logger.debug("convertDateTimeStringToDate <entry> ");
		Date dateRet = null;

        try {
            dateRet = ResultsHelper.parseDate(inputDateTimeString, ApplicationUtils.getJavaGlobalDateFormat());
        } catch (FDRParsingException e) {
            throw new SDRException("Function convertDateTimeStringToDate cannot convert inputDateTimeString='" +
                    inputDateTimeString + "' to '" + "dd-MMM-yyyy HH:mm:ss" + "' format.", e);
        }

        logger.debug("convertDateTimeStringToDate <exit>");
		return dateRet;
	} //private Date convertDateTimeStringToDate(String inputDateTimeString) {

    /**
     * Handles the process of "Next" or "View" operation
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return
     * @throws Exception
     */

    public ActionForward viewGeneralLookup(ActionMapping mapping, ActionForm incomingForm,
    		HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Loads a permanent or temporary record into the form, renders it as an edit view if it
        // has a permanent key and as a create view otherwise, and for edit views also loads the
        // audit history.
        logger.debug("viewGeneralLookup <entry>");
        GeneralLookupDAO generalLookupDAO = null;

        try {
            generalLookupDAO = new GeneralLookupDAO();
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

            // Messages stored in the session, such as the success message from add or update, are
            // moved into the request for this page.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages(request, messages);
            ActionErrors errors = super.getActionErrors(request);

            GeneralLookupForm form = (GeneralLookupForm) incomingForm;
            String generalLookupId = "";
            String lookupTypeName = form.getLookupTypeName();

            // Id precedence: the first selected item, then the permanent key unless temporary is
            // "true", else the temporary key. Without the temporary parameter the live row is read.
            if (form.getSelectedItems() != null && form.getSelectedItems().length > 0) {
                generalLookupId = form.getSelectedItems()[0];
            } else if(!"true".equals(request.getParameter("temporary"))){
                generalLookupId = form.getLookupKeyId();
            } else {
                generalLookupId = form.getTempLookupKeyId();
            }

            List<GeneralLookupMetadataDO> generalLookupEditMetaList = generalLookupDAO.getGeneralLookupMetadata(form
                    .getLookupTypeCode(), SECTION_NAME_GENERAL_LOOKUP_EDIT, SCREEN_NAME_GENERAL_LOOKUP, user);

            // As in getEmptyGeneralLookup, missing edit metadata sends control to METADATA_FAILURE
            // with the lookup type name in the message.
            if(generalLookupEditMetaList.size() == 0) {
                messages.add("org.apache.struts.action.ERROR", new ActionMessage(
                        "error.general.lookup.no.edit.section.metadata",form.getLookupTypeName()));
                super.populateActionMessages(request, messages);
                request.setAttribute(REQUEST_KEY_GENERAL_LOOKUP, form);
                return mapping.findForward(METADATA_FAILURE);
            }

            GeneralLookupDO generalLookup = null;
            // The same "temporary" test as the id selection above decides which store the record
            // is read from, so a temporary key is only used against temporary rows.
            if(!"true".equals(request.getParameter("temporary"))){
                generalLookup = generalLookupDAO.getGeneralLookup(generalLookupId);
            } else {
                generalLookup = generalLookupDAO.getTempGeneralLookup(generalLookupId);
            }

            // The stored record is copied over the form only on a first load. On a dropdown
            // refresh the user's submitted values are kept and only the dropdown options are
            // rebuilt.
            if(StringUtils.isEmpty(form.getRefreshedFieldId())) {
                BeanUtils.copyProperties(form,generalLookup);
                copyDatePropertiesToForm(generalLookup,form,generalLookupEditMetaList, errors);

                // Date values that could not be converted are reported as field errors, together
                // with a warning that the metadata has been modified.
                if(errors != null && errors.size() > 0) { //Display Warning if metadata error found
                    super.populateActionErrors(request, errors);
                    messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("warning.general.lookup.metadata.modified"));
                    super.populateActionMessages(request, messages);
                }
            }
            // The name saved before copyProperties is restored, because the copy may overwrite it
            // with the DO's value.
            form.setLookupTypeName(lookupTypeName);
            // Repopulate drop downs if required
            try {
                reloadDropDownHierarchy(generalLookupEditMetaList, generalLookupDAO, form);
            } catch (SDRException ex) {
                messages.add("org.apache.struts.action.ERROR", new ActionMessage(
                        "error.general.lookup.metadata.components",ex.getMessage()));
                populateActionMessages(request, messages);
                populateDropdowns(generalLookupEditMetaList, generalLookupDAO);
            }
            form.setGeneralLookupMetadataList(generalLookupEditMetaList);

            // A record with a permanent key is an existing entry, shown in the edit view with its
            // audits. A record without one (for example a temporary row never saved) is shown in
            // the create view.
            if(!StringUtils.isEmpty(generalLookup.getLookupKeyId())){
                form.setViewType("edit");

                List<GeneralLookupMetadataDO> generalLookupAuditMetaList = generalLookupDAO.getGeneralLookupMetadata(form
                        .getLookupTypeCode(), SECTION_NAME_GENERAL_LOOKUP_AUDIT, SCREEN_NAME_GENERAL_LOOKUP, user);
                form.setGeneralLookupAuditMetadataList(generalLookupAuditMetaList);

                List audits = new LinkedList();
                // Audits are fetched only when audit-section metadata exists. Without it the audit
                // list stays empty and a warning is shown.
                if(generalLookupAuditMetaList.size() > 0) {
                    audits = generalLookupDAO.getGeneralLookupAudits(generalLookup.getLookupKeyId());
                } else {
                    messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("warning.general.lookup.no.audit.metadata"));
                    super.populateActionMessages(request, messages);
                }
                form.setAudits(audits);

                if(audits != null) {
                    form.setRowCount("auditCount", audits.size());
                }
            } else{
                form.setViewType("create");
            }

            request.setAttribute(REQUEST_KEY_GENERAL_LOOKUP, form);

        } catch (FDRSystemException fse) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.error("Failed to get general lookup", e);
            populateActionErrors(e, request, "error.general.lookup.get");
            return mapping.findForward("error");
        }

        logger.debug("viewGeneralLookup <exit>");
		return mapping.findForward(READ_SUCCESS);
	} //public ActionForward viewGeneralLookup(ActionMapping mapping, ActionForm incomingForm,

    /**
     * Copies date properties to form for further population of UI controls
     * @param generalLookupDO
     * @param form
     * @param generalLookupEditMetaList
     * @param errors
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws NoSuchMethodException
     */
    public void copyDatePropertiesToForm(GeneralLookupDO generalLookupDO,
    		GeneralLookupForm form,
    		List<GeneralLookupMetadataDO> generalLookupEditMetaList,
    		ActionErrors errors)
    	throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
    	// Reverse of copyDatePropertiesToDO. Each date field on the DO is read either as a Date or
    	// as a parsable string, then spread into the form's Day, Month, Year and Str properties.
    	// Example: property "startDate" sets "startDateDay", "startDateMonth", "startDateYear" and
    	// "startDateStr".
    	logger.debug("copyDatePropertiesToForm <entry> ");

        HashMap<String, String> colPropMap = form.getColumnPropertyMapping();
        String propName ="";

        for (GeneralLookupMetadataDO glmDO : generalLookupEditMetaList) {
            if (glmDO.getColumnType().equals("A")) {
                propName = colPropMap.get(glmDO.getMappedColName());
                Date sourceDate;
                try {
                    // If the property does not hold a Date, the cast throws ClassCastException,
                    // and the value is then treated as a date-time string and parsed.
                    sourceDate = (Date) PropertyUtils.getProperty(generalLookupDO, propName);
                } catch(ClassCastException e) {
                    try {
                    sourceDate = this.convertDateTimeStringToDate((String) PropertyUtils.getProperty(generalLookupDO, propName));
                    } catch(SDRException e1) {
                        // An unparsable string marks that field as needing attention and skips it,
                        // leaving the form's date parts unchanged. The other date fields are still
                        // processed.
                        errors.add(glmDO.getPropertyKey(), new ActionMessage("error.value.requires.attention"));
                        continue;
                    }
                }

    	        BeanUtils.setProperty(form, propName + "Day", String.valueOf(
                        ApplicationUtils.getDay(sourceDate)));
                BeanUtils.setProperty(form, propName + "Month", String.valueOf(
                        ApplicationUtils.getMonth(sourceDate)));
                BeanUtils.setProperty(form, propName + "Year", String.valueOf(
                        ApplicationUtils.getYear(sourceDate)));

                // The display string is set only when a date exists. A null date leaves the
                // previous Str value on the form.
                if(sourceDate!=null){
                    BeanUtils.setProperty(form, propName + "Str", ApplicationUtils.dateToStringWithStandardFormatNew(
                            sourceDate));
                }
            }
        } //for (GeneralLookupMetadataDO glmDO : generalLookupEditMetaList) {

        logger.debug("copyDatePropertiesToForm <exit>");
    } //public void copyDatePropertiesToForm(GeneralLookupDO generalLookupDO,

 /**
     * Handles the process of "Update" or "Save" operation
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    public ActionForward updateGeneralLookup(ActionMapping mapping, ActionForm incomingForm,
    		HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Saves changes to an existing record. It follows the same stages as addGeneralLookup, but
        // every failure path reshows the edit view and reloads the audit metadata and audit
        // history, and DAO error rows are fetched with mode "U".
        logger.debug("updateGeneralLookup <entry>");
        GeneralLookupDAO generalLookupDAO = null;
        try {
            GeneralLookupForm form = (GeneralLookupForm) incomingForm;
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            generalLookupDAO = new GeneralLookupDAO();
            List<GeneralLookupMetadataDO> generalLookupEditMetaList = generalLookupDAO.getGeneralLookupMetadata(form
                    .getLookupTypeCode(), SECTION_NAME_GENERAL_LOOKUP_EDIT, SCREEN_NAME_GENERAL_LOOKUP, user);
            
            form.setGeneralLookupMetadataList(generalLookupEditMetaList);
            ActionErrors errors = super.getActionErrors(request);

            // Validations that comes from metadata
            errors.add(form.validate(mapping,request));

            // Validate the values chosen from pick lists
            if(errors != null && errors.size() == 0) {
                validateValuesFromPickLists(generalLookupEditMetaList, form, generalLookupDAO,errors);
            }

            if(errors != null && errors.size() > 0) {
                String title = MessageResourcesHelper.getMessage("term.general.lookup");
                errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.update", title));
                super.populateActionErrors(request, errors);

                // The edit view shows audit history, so on validation failure the audit metadata
                // and audits are reloaded for the record's permanent key.
                form.setViewType("edit");

                List<GeneralLookupMetadataDO> generalLookupAuditMetaList = generalLookupDAO.getGeneralLookupMetadata(form
                    .getLookupTypeCode(), SECTION_NAME_GENERAL_LOOKUP_AUDIT, SCREEN_NAME_GENERAL_LOOKUP, user);
                form.setGeneralLookupAuditMetadataList(generalLookupAuditMetaList);
                List audits = generalLookupDAO.getGeneralLookupAudits(form.getLookupKeyId());
                form.setAudits(audits);
                
                if(audits != null) {
                    form.setRowCount("auditCount", audits.size());
                }
                // Repopulate drop downs if required
                try {
                    reloadDropDownHierarchy(generalLookupEditMetaList, generalLookupDAO, form);
                } catch (SDRException ex) {
                    ActionMessages messages = super.getActionMessages(request);
                    messages.add("org.apache.struts.action.ERROR", new ActionMessage(
                            "error.general.lookup.metadata.components",ex.getMessage()));
                    super.populateActionMessages(request, messages);
                    populateDropdowns(generalLookupEditMetaList, generalLookupDAO);
                }
                
                form.setGeneralLookupMetadataList(generalLookupEditMetaList);
                request.setAttribute(REQUEST_KEY_GENERAL_LOOKUP, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            GeneralLookupDO generalLookupDO = new GeneralLookupDO();
            BeanUtils.copyProperties(generalLookupDO,form);
            copyDatePropertiesToDO(generalLookupDO,form,generalLookupEditMetaList);
            if(! StringUtils.isEmpty(generalLookupDO.getTempLookupKeyId())){
                generalLookupDAO.deleteTempGeneralLookupRecord(Long.parseLong(generalLookupDO.getTempLookupKeyId()));
            }

            String generalLookupScreenId = generalLookupEditMetaList.get(0).getScreenId();
    		// Unlike add, the update also passes the metadata list to the DAO, along with the user
    		// and screen id. Failures come back in errors under ACTION_MESSAGE.
    		generalLookupDAO.updateGeneralLookup(generalLookupDO,generalLookupEditMetaList, user, generalLookupScreenId,
                    errors);

            if(ApplicationUtils.containsError(errors, "org.apache.struts.action.ACTION_MESSAGE")){
                form.setViewType("edit");
                // The temporary key is kept on the form so that the next update attempt deletes
                // this temporary row before retrying.
                form.setTempLookupKeyId(generalLookupDO.getTempLookupKeyId());
                
                List<GeneralLookupMetadataDO> generalLookupAuditMetaList = generalLookupDAO.getGeneralLookupMetadata(form
                    .getLookupTypeCode(), SECTION_NAME_GENERAL_LOOKUP_AUDIT, SCREEN_NAME_GENERAL_LOOKUP, user);

                form.setGeneralLookupAuditMetadataList(generalLookupAuditMetaList);
                List audits = generalLookupDAO.getGeneralLookupAudits(form.getLookupKeyId());
                form.setAudits(audits);

                if(audits != null) {
                    form.setRowCount("auditCount", audits.size());
                }

                // Error rows for this user are fetched with mode "U". A null list falls back to a
                // message naming the custom validation procedure, or to a generic failure message
                // when none is configured.
                List generalLookupErrorList = generalLookupDAO.getGeneralLookupErrors(user, "U");
                form.setErrorList(generalLookupErrorList);
                if(generalLookupErrorList != null) {
                    form.setRowCount("errorsCount", generalLookupErrorList.size());
                } else {
                    String customProcName = generalLookupDAO.getCustomValidationProcName(generalLookupScreenId);
                    if(customProcName != null) {
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
                                "error.general.lookup.core.or.custom.validation.procedure.failure", customProcName));
                    } else {
                        errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
                                "error.general.lookup.validation.procedure.failure"));
                    }
                }
                super.populateActionErrors(request, errors);

               // Repopulate drop downs if required
                try {
                    reloadDropDownHierarchy(generalLookupEditMetaList, generalLookupDAO, form);
                } catch (SDRException ex) {
                    ActionMessages messages = super.getActionMessages(request);
                    messages.add("org.apache.struts.action.ERROR", new ActionMessage(
                            "error.general.lookup.metadata.components",ex.getMessage()));
                    super.populateActionMessages(request, messages);
                    populateDropdowns(generalLookupEditMetaList, generalLookupDAO);
                }

                form.setGeneralLookupMetadataList(generalLookupEditMetaList);
                request.setAttribute(REQUEST_KEY_GENERAL_LOOKUP, form);
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // On success the update message is stored in the session, as in addGeneralLookup, and
            // control goes to UPDATE_SUCCESS.
            ActionMessages messages = super.getActionMessages(request);
            String title = MessageResourcesHelper.getMessage("term.general.lookup");
            messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update", title));
            setMessagesInSession(request, messages);
        } catch (Exception e) {
            logger.error(e);
            populateActionErrors(e, request, "error");
            return mapping.findForward("error");
        }

        logger.debug("updateGeneralLookup <exit>");
        return mapping.findForward(UPDATE_SUCCESS);
	}
}

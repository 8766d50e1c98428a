/*
 * Handles the person screens of a Struts web application: viewing a person with their aliases and
 * audits, preparing a blank add form, deleting, adding, updating, and adding or deleting
 * cross-references. Each action copies the submitted PersonForm into a PersonDO with BeanUtils,
 * checks it through the form's validate methods and PersonDAO lookups, and on failure rebuilds the
 * edit page under the request attribute "action.edit.form" before forwarding to
 * "validation_failure". On success the DAO write is given the user name from the session, an info
 * message is queued, and a named forward is returned. The cross-reference actions end by calling
 * viewPerson, which reads its form from that same request attribute, so the attribute must be set
 * first. Checked exceptions are logged at debug level and forwarded to "error".
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.person.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.model.PersonAliasDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.model.PersonAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.model.PersonDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.model.PersonDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view.PersonAliasBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view.PersonAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.person.view.PersonForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.role.model.RoleDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Every public method takes the standard Struts action arguments and returns a forward looked up
 * by name in the ActionMapping; add paths mark the form with action type 1 and edit paths with 2.
 */
public class PersonDispatchAction extends SDRBaseDispatchAction {

    /**
     * Shared by all methods; each caught exception in this class is written only through this
     * logger's debug method.
     */
    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(PersonDispatchAction.class);
    /**
     * Forward names looked up with mapping.findForward; each must be configured as a forward for
     * this action, since Struts returns null for a name it does not know.
     */
    private static final String 
        ADD_SUCCESS = "add_success",
        ADD_SUCCESS_AND_RETURN = "add_success_and_return",
        EDIT_SUCCESS = "edit_success",
        READ_SUCCESS = "read_success",
        UPDATE_SUCCESS = "update_success",
        DELETE_SUCCESS = "delete_success",
        VALIDATION_FAILURE = "validation_failure";

    /**
     * Task keys for viewing, adding, deleting and updating persons, handed to the superclass
     * constructor.
     */
    private static String[] fullAccessTasks = {
        "task.static.data.persons.view",
        "task.static.data.persons.add",
        "task.static.data.persons.delete",
        "task.static.data.persons.update"
        };
    
    /**
     * Passes the four person task keys up to the base dispatch action when an instance is created.
     */
    public PersonDispatchAction() {
        super(fullAccessTasks);
    }
    
    //*****************************
    //  ACTION METHODS
    //*****************************    
   
    public ActionForward viewPerson(ActionMapping mapping, ActionForm incomingForm,
        HttpServletRequest request, HttpServletResponse response) {
    	
        // Reads the form from the "action.edit.form" request attribute, not from incomingForm, so
        // the caller must have stored a PersonForm there with its id set; addCrossRef and
        // deleteCrossRef do this before calling here.
        logger.debug("PersonDispatchAction:viewPerson <entry>");
    	
        PersonDAO pdao = null;
        PersonForm form = null;

        try {
            pdao = new PersonDAO();
            form = (PersonForm)request.getAttribute("action.edit.form");
        
            //get details
            PersonDO filter = new PersonDO();
            // The filter carries only the id, so getPerson looks the person up by id alone.
            filter.setId(form.getId());
            PersonDO person=pdao.getPerson(filter);
            // BeanUtils takes the destination first, so the loaded person's properties overwrite
            // the matching form properties.
            BeanUtils.copyProperties(form,person);

            // get person aliases details
			List<PersonAliasDO> aliases = pdao.getAliasesForPerson(filter);		
           	// A null list leaves the form's earlier alias list and count untouched; an empty list
           	// yields a null alias list from transformAliases and a count of 0.
           	if (aliases != null) {
                form.setPersonAliasList(transformAliases(aliases));
                form.setAliasesCount(aliases.size());
            }           
           
           	// get person audits details
			List<PersonAuditDO> audits = pdao.getAudits(filter);
            // Same handling as aliases: null keeps the previous audit data, an empty list sets a
            // null audit list and a count of 0.
            if (audits != null) {
                form.setPersonAuditList(transformAudits(audits));
                form.setAuditsCount(audits.size());
            }
            
            // Must run after copyProperties, because setViewData copies the form's active value
            // into oryginalActive and should capture the stored status rather than the one
            // submitted.
            setViewData(form,request);
            // Action type 2 marks edit mode, the value each edit path in this class sets; add
            // paths use 1.
            form.setActionType(2);
        
            // place the set form bean to the request scope
            request.setAttribute("action.edit.form", form);

        } catch (IllegalAccessException e) {
            // Only reflection failures from the property copy are caught here; they end at the
            // "error" forward.
            logger.debug(e);
            return mapping.findForward("error");
        } catch (InvocationTargetException e) {
            logger.debug(e);
            return mapping.findForward("error");
        }

        logger.debug("PersonDispatchAction:viewPerson <exit>");
    	
    	return mapping.findForward(READ_SUCCESS);
    }

    /**
     * Converts alias data objects to view beans by copying same-named properties. Returns null,
     * not an empty list, for null or empty input. If a copy fails part way, the exception is
     * logged and the partial list is returned: with three aliases where the second fails, the
     * result holds one bean.
     */
    private List<PersonAliasBean> transformAliases(List<PersonAliasDO> src) {
        List<PersonAliasBean> result = null;
        try {

            // Guards both null and empty input, so callers cannot tell these two cases apart from
            // the result.
            if (src != null && src.size() > 0) {
                result = new LinkedList<PersonAliasBean>();
                PersonAliasBean pab = null;
                for (PersonAliasDO pado : src) {
                    pab = new PersonAliasBean();
                    // Destination first: each alias's properties are copied onto the new bean.
                    BeanUtils.copyProperties(pab, pado);
                    result.add(pab);
                }
            }
        } catch (IllegalAccessException iae) {
            // Swallowed after logging; the loop stops at the failing element and the method still
            // returns what it has built.
            logger.debug(iae);
        } catch (InvocationTargetException e) {
            logger.debug(e);
        }
        return result;

    }

    /**
     * Same pattern as transformAliases for audit records: null for null or empty input, and a
     * partial list if a property copy fails.
     */
    private List<PersonAuditBean> transformAudits(List<PersonAuditDO> src) {
        List<PersonAuditBean> result = null;
        try {

            if (src != null && src.size() > 0) {
                result = new LinkedList<PersonAuditBean>();
                PersonAuditBean pab = null;
                for (PersonAuditDO pado : src) {
                    pab = new PersonAuditBean();
                    // Destination first: the audit record's properties are copied onto the new
                    // view bean.
                    BeanUtils.copyProperties(pab, pado);
                    result.add(pab);
                }
            }
        } catch (IllegalAccessException iae) {
            // Logged and swallowed; the beans built before the failure are still returned.
            logger.debug(iae);
        } catch (InvocationTargetException e) {
            logger.debug(e);
        }
        return result;

    }

    /**
     * Prepares a blank add form. The submitted form instance is reused, so fields other than the
     * six cleared below, such as active, aliases and audits, keep whatever values came in.
     */
    public ActionForward addPerson(ActionMapping mapping, ActionForm incomingForm,
        HttpServletRequest request, HttpServletResponse response) {
        PersonForm form = (incomingForm instanceof PersonForm) ? (PersonForm)incomingForm : null;
        // Runs before the fields are cleared, so oryginalActive receives the submitted active
        // value and the lookup lists are loaded.
        setViewData(form,request);
        // Action type 1 marks add mode, the same value addCommit sets when it shows the form again
        // after a failure.
        form.setActionType(1);
        form.setId("");
        form.setClientCode("");
        form.setFirstName("");
        form.setLastName("");
        form.setPartyLegalEntityId("");
        form.setPartyLegalEntityClientCode("");
        // The edit page reads the form from this attribute, the same one viewPerson uses.
        request.setAttribute("action.edit.form", form);
        return mapping.findForward(EDIT_SUCCESS);
    }
    
    /**
     * Deletes the person built from the submitted form. A form that is not a PersonForm skips the
     * delete and the message but still forwards to "delete_success".
     */
    public ActionForward deletePerson(ActionMapping mapping, ActionForm incomingForm,
        HttpServletRequest request, HttpServletResponse response) {

        PersonForm form = new PersonForm();
        ActionMessages actionMessages =new ActionMessages();
        
        try {
        
            if (incomingForm instanceof PersonForm ) {
            
                PersonDO person = new PersonDO();
                form = (PersonForm)incomingForm;
            
                // Copies form values into the data object; the DAO sees exactly what was
                // submitted, including the id.
                BeanUtils.copyProperties(person,form);
                PersonDAO pdao = new PersonDAO();
                // The session user name is passed to the DAO along with the person.
                pdao.deletePerson(person, ApplicationUtils.getUserDetailsFromSession(request).getUserName());
            
                String title = MessageResourcesHelper.getMessage("term.person");

                // Queues an info message whose argument is the localised term for a person.
                actionMessages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete",title));
                populateActionMessages(request,actionMessages);
            }
        } catch (IllegalAccessException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (InvocationTargetException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (FDRSystemException e) {
            logger.debug(e);
            return mapping.findForward("error");
        }
        catch (SDRException e) {
            logger.debug(e);
            return mapping.findForward("error");
        }
        return mapping.findForward(DELETE_SUCCESS);
    }

    /*
     * Add new person
     */
    
    public ActionForward addCommit(ActionMapping mapping, ActionForm incomingForm,
        HttpServletRequest request, HttpServletResponse response) {

        // Validation runs in stages: form validation, then id uniqueness, then client-code
        // uniqueness, then the pending-authorisation check. Each stage runs only when all earlier
        // ones passed, so at most one of the last three adds messages. Audits are loaded on every
        // path; a failure redisplays the add form, and success inserts the person as active.
        logger.debug("addCommit <entry>");
    
        PersonForm form = new PersonForm();
        ActionMessages actionMessages =new ActionMessages();
    
        try {

            // Any other form type goes straight to "error" before anything is copied or validated.
            if (!(incomingForm instanceof PersonForm )) {
                logger.debug("addCommit <exit> error"); //debug
                return mapping.findForward("error");
            }
        
            PersonDO person = new PersonDO();
            form = (PersonForm)incomingForm;
        
            // The copy happens before validation, so the data object holds the raw submitted
            // values.
            BeanUtils.copyProperties(person,form);
            PersonDAO pdao = new PersonDAO();
        
            // Merges the form's own field validation messages; an empty result lets the database
            // checks below run.
            actionMessages.add(form.validate(mapping, request));

            // Set straight from the form's getter, so this value does not depend on copyProperties
            // finding a matching property.
            person.setPartyLegalEntityClientCode(form.getPartyLegalEntityClientCode());                                         

            // isUnique treats an empty id as unique without a lookup, so a form with no id passes
            // this stage.
            if (actionMessages.isEmpty()) { 
            
                if (!isUnique(person))  {
                    // Two messages: one shown against the id field and one general message under
                    // the Struts global message key.
                    actionMessages.add("person.edit.id",new ActionMessage("error.not.unique"));
                    actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.exists"));
                }             
            }
        
            // Checked only when the id was unique, so a duplicate id reports just the id error.
            if (actionMessages.isEmpty()) { 
            
                // isPersonCodeUnique treats an empty client code as unique and otherwise asks the
                // DAO with both id and code.
                if (!isPersonCodeUnique(person))  {
                    actionMessages.add("person.edit.client.code",new ActionMessage("error.not.unique"));
                    actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.added"));
                }             
            }
        
            if (actionMessages.isEmpty()) { 
                // A pending authorisation for the same id is reported on the id field, with the
                // general "already added" message rather than "already exists".
                if (isWaitingForAuth(person))  {
                    actionMessages.add("person.edit.id",new ActionMessage("error.not.unique"));
                    actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.added"));
                }             
            }
        
            // getting person audits for display
            List<PersonAuditDO> audits = pdao.getAudits(person);
            if (audits != null) {
                form.setPersonAuditList(transformAudits(audits));
                form.setAuditsCount(audits.size());
            }
        
            // actionMessages was created above and is never null here; size greater than 0 means
            // some stage failed.
            if (actionMessages != null && actionMessages.size() > 0) {

                // Error messages are queued and the lookup lists reloaded before the form is
                // returned to the add page.
                populateActionErrors(request, actionMessages);
                setViewData(form,request);
                // Keeps the page in add mode for the retry.
                form.setActionType(1);
                request.setAttribute("action.edit.form", form);
                logger.debug("addCommit <exit> validation failure"); 
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // New persons are always inserted with active "A", the status the cross-reference
            // actions require.
            person.setActive("A");
            // The session user name is passed with the insert.
            pdao.addPerson(person,ApplicationUtils.getUserDetailsFromSession(request).getUserName());
            String title = MessageResourcesHelper.getMessage("term.person");

            // The same messages object, empty on this path, now carries only the success message.
            actionMessages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add",title));
            populateActionMessages(request,actionMessages);

        } catch (IllegalAccessException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (InvocationTargetException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (FDRSystemException e) {
            logger.debug(e);
            return mapping.findForward("error");
        }
        catch (SDRException e) {
            logger.debug(e);
            return mapping.findForward("error");
        }
        logger.debug("addCommit <exit>"); 
    	// Forwards to "add_success"; addCommitAndReturn differs from this method only in
    	// forwarding to "add_success_and_return".
    	return mapping.findForward(ADD_SUCCESS);
    }

    /*
     * Add new person
     */
    
    public ActionForward addCommitAndReturn(ActionMapping mapping, ActionForm incomingForm,
        HttpServletRequest request, HttpServletResponse response) {

        // Same staged validation and insert as addCommit, including setting active to "A"; changes
        // to either method's checks need to be made in both so the two buttons behave alike.
        logger.debug("addCommitAndReturn <entry>");
    
        PersonForm form = new PersonForm();
        ActionMessages actionMessages =new ActionMessages();
    
        try {

            if (!(incomingForm instanceof PersonForm )) {
                logger.debug("addCommitAndReturn <exit> error"); //debug
                return mapping.findForward("error");
            }
        
            PersonDO person = new PersonDO();
            PersonDAO pdao = new PersonDAO();
            form = (PersonForm)incomingForm;
        
            // Form values are copied into the data object before validation, as in addCommit.
            BeanUtils.copyProperties(person,form);
        
            actionMessages.add(form.validate(mapping, request));

            person.setPartyLegalEntityClientCode(form.getPartyLegalEntityClientCode());                                         

            if (actionMessages.isEmpty()) { 
            
                // Empty ids count as unique here, as in addCommit.
                if (!isUnique(person))  {
                    actionMessages.add("person.edit.id",new ActionMessage("error.not.unique"));
                    actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.exists"));
                }             
            }
        
            if (actionMessages.isEmpty()) { 
            
                // Reached only when the id check passed.
                if (!isPersonCodeUnique(person))  {
                    actionMessages.add("person.edit.client.code",new ActionMessage("error.not.unique"));
                    actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.added"));
                }             
            }
        
            if (actionMessages.isEmpty()) { 
                // A pending authorisation for the same id blocks the add.
                if (isWaitingForAuth(person))  {
                    actionMessages.add("person.edit.id",new ActionMessage("error.not.unique"));
                    actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.added"));
                }             
            }
        
            // getting person audits for display
            List<PersonAuditDO> audits = pdao.getAudits(person);
            if (audits != null) {
                form.setPersonAuditList(transformAudits(audits));
                form.setAuditsCount(audits.size());
            }
        
            // Any message from the stages above sends the user back to the add page.
            if (actionMessages != null && actionMessages.size() > 0) {

                populateActionErrors(request, actionMessages);
                setViewData(form,request);
                form.setActionType(1);
                request.setAttribute("action.edit.form", form);
                logger.debug("addCommitAndReturn <exit> validation failure"); 
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // Inserted with active "A", as in addCommit.
            person.setActive("A");        
            pdao.addPerson(person,ApplicationUtils.getUserDetailsFromSession(request).getUserName());
            String title = MessageResourcesHelper.getMessage("term.person");

            actionMessages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add",title));
            populateActionMessages(request,actionMessages);
        
        } catch (IllegalAccessException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (InvocationTargetException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (FDRSystemException e) {
            logger.debug(e);
            return mapping.findForward("error");
        }
        catch (SDRException e) {
            logger.debug(e);
            return mapping.findForward("error");
        }
        logger.debug("addCommitAndReturn <exit>"); 
        // The only difference from addCommit: the success forward name.
        return mapping.findForward(ADD_SUCCESS_AND_RETURN);                           
    }
    
    public ActionForward updateCommit(ActionMapping mapping, ActionForm incomingForm,
        HttpServletRequest request, HttpServletResponse response) {

        // Updates an existing person. Only client-code uniqueness is checked, not id uniqueness,
        // since the record already exists. On failure the aliases are reloaded as well as the
        // audits, because the edit page shows both.
        logger.debug("updateCommit <entry>");
        PersonForm form = null;
        ActionMessages actionMessages = new ActionMessages();

        try {
        
            PersonDAO pdao = new PersonDAO();
            form = (incomingForm instanceof PersonForm) ? (PersonForm)incomingForm : null;
            // Set before validation so the form is in edit mode on every path that reaches a page.
            form.setActionType(2);

            // Form validation messages gate the client-code check below.
            actionMessages.add(form.validate(mapping, request));

            PersonDO person = new PersonDO();
            // The data object is built from the submitted form after validation; the DAO update
            // uses these values.
            BeanUtils.copyProperties(person,form);
            if (actionMessages.isEmpty()) { 
                // The person's own id is passed with the code to the DAO.
                if (!isPersonCodeUnique(person))  {
                    actionMessages.add("person.edit.client.code",new ActionMessage("error.not.unique"));
                    actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.already.added"));
                }             
            }
        
            // getting person audits for display
            List<PersonAuditDO> audits = pdao.getAudits(person);
            if (audits != null) {
                form.setPersonAuditList(transformAudits(audits));
                form.setAuditsCount(audits.size());
            }
        
            if (actionMessages != null && actionMessages.size() > 0) {

                populateActionErrors(request, actionMessages);
                // Reloads lookup lists and refreshes oryginalActive from the submitted active
                // value.
                setViewData(form,request);

                // getting person aliases details
                List<PersonAliasDO> aliases = pdao.getAliasesForPerson(person);       
                // Aliases are reloaded only on failure; null leaves the form's alias data as
                // submitted.
                if (aliases != null) {
                    form.setPersonAliasList(transformAliases(aliases));
                    form.setAliasesCount(aliases.size());
                }
            
                form.setActionType(2);
                request.setAttribute("action.edit.form", form);
                logger.debug("updateCommit <exit> validation failure"); //debug
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // The update is given the session user name.
            pdao.updatePerson(person,ApplicationUtils.getUserDetailsFromSession(request).getUserName());
            // Stored so the success view can read the form under the shared attribute name.
            request.setAttribute("action.edit.form", form);
            String title = MessageResourcesHelper.getMessage("term.person");
            actionMessages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update",title));
            populateActionMessages(request, actionMessages);
                
        } catch (IllegalAccessException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (InvocationTargetException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (FDRSystemException e) {
            logger.debug(e);
            return mapping.findForward("error");
        }
        catch (SDRException e) {
            logger.debug(e);
            return mapping.findForward("error");
        }
        logger.debug("updateCommit <exit>"); 
        return mapping.findForward(UPDATE_SUCCESS);
    }

    //*****************************
    // PRIVATE METHODS
    //*****************************

    private void setViewData(PersonForm form, HttpServletRequest request) {

        // Fills the form's lookup lists for display. Every exception, checked or not, is logged
        // and swallowed, and the steps run in order, so a failure loading cities leaves roles and
        // source systems unset while the page still renders.
        SourceSystemManager sourceSystemManager = null;
        try {
            // Records the current active value so the page has the status as it stood when the
            // view data was built.
            form.setOryginalActive(form.getActive());
            form.setCities(getCityManager(request).getCities());
            // Roles come from a static RoleDAO call, unlike cities and source systems, which are
            // reached through the request.
            form.setRoles(RoleDAO.getRoles());

            sourceSystemManager = getSourceSystemManager(request);
            // Source system beans are converted into label/value pairs for the form.
            form.setSourceSystems(SDRUtils.toLabelValueBeans(SDRUtils.getSourceSystemBeans(sourceSystemManager)));

        } catch (IllegalAccessException e) {
            logger.debug(e);
        } catch (InvocationTargetException e) {
            logger.debug(e);
        } catch (SDRException e) {
            logger.debug(e);
        } catch (FDRSystemException e) {
            logger.debug(e);
        } catch (Exception e) {
            // Catches any remaining exception, so this method never throws to its callers.
            logger.debug(e);
        }
    }

    /*
     * check uniqueness of id; an empty id counts as unique
     */

    private boolean isUnique(PersonDO person) {
        // An empty id returns true with no database call; otherwise the id is unique only when
        // getPerson finds nothing.
        if (person.getId().equals("")) {
            return true;
        }
    
        // A filter holding only the id is looked up, as in viewPerson.
        PersonDAO pdao = new PersonDAO();
        PersonDO filter = new PersonDO();
        filter.setId(person.getId());
    
        if (pdao.getPerson(filter) != null) {
            return false;
        } else {
            return true;
        }
    }

    /*
     * check if the client code is unique; an empty client code counts as unique
     */
    private boolean isPersonCodeUnique(PersonDO person) {

        // An empty client code is treated as unique without a lookup.
        if (person.getClientCode().equals("")) {
            return true;
        }
    
        PersonDAO pdao = new PersonDAO();

        // The DAO's answer is returned unchanged; it receives the person's id along with the code.
        return pdao.isPersoneCodeUnique(person.getId(),person.getClientCode());

    }

    /*
     * check if the person is waiting for authorisation
     */

    private boolean isWaitingForAuth(PersonDO person) {
        // No empty-id shortcut here: the DAO is queried even when the id is empty.
        PersonDAO pdao = new PersonDAO();

        return pdao.isWaitingForAuthorisation(person.getId());
    }

    /*
     * check uniqness cross refs lookup keys & source system in 'active' statii and 'waiting for authorisation' lists
     */
    private boolean isCrossRefUnique(PersonDO person, ActionErrors actionMessages) { 

        // Checks a new cross-reference against four lists in turn: pending client-static aliases,
        // pending aliases, active client-static aliases and all active aliases. The first match
        // adds field messages plus one general "error.static.add" message and returns false, so
        // later lists are not read. Pending matches use "error.already.added" and active ones
        // "error.already.exists".
        PersonDAO pdao = new PersonDAO();
        boolean valid = true;

        // for client static key in waiting for authorisations list
        List<PersonAliasDO> aliasClientStaticWaiting = pdao.getAliasClientStaticWaitingForAuthorisation(person);

        if (aliasClientStaticWaiting != null) { 
            // In this list the client code and lookup key are tested separately, so either one
            // matching fails the check, and both matching adds two field messages.
            for (PersonAliasDO pado : aliasClientStaticWaiting) {

                if (pado.getClientCode().equals(person.getCrossRefClientCode())) {
                    actionMessages.add("person.xref.source.system", new ActionMessage("error.already.added"));
                    valid = false;
                }
                if (pado.getKey().equals(person.getLookupKey())) {
                    actionMessages.add("person.xref.lookup.key", new ActionMessage("error.already.added"));
                    valid = false;
                }
                // The general message is added only when none is present under the global key; for
                // example, after addCrossRef has added "error.not.active", no "error.static.add"
                // follows.
                if (!valid) {
                    if (!ApplicationUtils.containsError(actionMessages, "org.apache.struts.action.ACTION_MESSAGE")) {
                        String title = MessageResourcesHelper.getMessage("term.person.xref");
                        actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                    }
                    return  false;
                }
            }
        }

        // in waiting for authorisation lists
        List<PersonAliasDO> aliasesWaiting = pdao.getAliasesWaitingForAuthorisation(person);
    
        if (aliasesWaiting != null) { 
            for (PersonAliasDO pado : aliasesWaiting) {

                // In the pending list a conflict needs both the client code and the lookup key to
                // match the same alias.
                if (pado.getClientCode().equals(person.getCrossRefClientCode()) && pado.getKey().equals(person.getLookupKey())) {
                    actionMessages.add("person.xref.lookup.key", new ActionMessage("error.already.added"));
                    valid = false;
                }

                if (!valid) {
                    if (!ApplicationUtils.containsError(actionMessages, "org.apache.struts.action.ACTION_MESSAGE")) {
                        String title = MessageResourcesHelper.getMessage("term.person.xref");
                        actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                    }
                    return  false;
                }
            }
        }

        // for client static key in active statii
        List<PersonAliasDO> aliasClientStatic = pdao.getAliasClientStaticForPerson(person);

        if (aliasClientStatic != null) { 
            for (PersonAliasDO pado : aliasClientStatic) {

                // Active client-static aliases conflict on client code alone, reported on the
                // source system field.
                if (pado.getClientCode().equals(person.getCrossRefClientCode())) {
                    actionMessages.add("person.xref.source.system", new ActionMessage("error.already.exists"));
                    valid = false;
                }
                if (!valid) {
                    if (!ApplicationUtils.containsError(actionMessages, "org.apache.struts.action.ACTION_MESSAGE")) {
                        String title = MessageResourcesHelper.getMessage("term.person.xref");
                        actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                    }
                    return  false;
                }
            }
        }

        // for all aliases in active statii
        List<PersonAliasDO> aliases = pdao.getAliasesForAllPersons(person);
        if (aliases != null) { 
            for (PersonAliasDO pado : aliases) {

                // Among all active aliases, a conflict again needs client code and lookup key to
                // match together.
                if (pado.getClientCode().equals(person.getCrossRefClientCode()) && pado.getKey().equals(person.getLookupKey())) {
                    actionMessages.add("person.xref.lookup.key", new ActionMessage("error.already.exists"));
                    valid = false;
                }

                if (!valid) {
                    if (!ApplicationUtils.containsError(actionMessages, "org.apache.struts.action.ACTION_MESSAGE")) {
                        String title = MessageResourcesHelper.getMessage("term.person.xref");
                        actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
                    }
                    return  false;
                }
            }
        }       
        // Every failure returns early, so valid is true whenever this line is reached.
        return valid;
    }



    public ActionForward addCrossRef(ActionMapping mapping, ActionForm incomingForm, 
        HttpServletRequest request, HttpServletResponse response) {

        // Adds a cross-reference to an active person. Form cross-reference validation, the active
        // check and the uniqueness checks all add to one message set; any message redisplays the
        // edit page with audits and aliases, and success writes the cross-reference and shows the
        // person again through viewPerson.
        logger.debug("person dispatch:addCrossRef <entry>"); 

        // Cast directly; a form of another type throws ClassCastException before the try block.
        PersonForm form = (PersonForm)incomingForm;

        try {
        
                                 
            // ActionErrors is used because isCrossRefUnique takes that type.
            ActionErrors actionMessages = new ActionErrors();        
            // Validates only the cross-reference fields, not the whole person form.
            actionMessages.add(form.validateCrossRef(mapping, request));
        
            PersonDAO pdao = new PersonDAO();                                    
            PersonDO person = new PersonDO();                                    
            BeanUtils.copyProperties(person,form);
            // Cross-references can be added only while the form's active value is exactly "A".
            if (!form.getActive().equals("A")) {
                actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            }
            // The boolean result is not used; a conflict is detected through the messages it adds.
            isCrossRefUnique(person, actionMessages);

            // getting person audits for display
            List<PersonAuditDO> audits = pdao.getAudits(person);
            if (audits != null) {
                form.setPersonAuditList(transformAudits(audits));
                form.setAuditsCount(audits.size());
            }
        
            // Any message from validation, the active check or uniqueness leads to the failure
            // page.
            if (actionMessages != null && actionMessages.size() > 0) {

                populateActionErrors(request, actionMessages);
                setViewData(form,request);

                // getting person aliases details
                List<PersonAliasDO> aliases = pdao.getAliasesForPerson(person);             
                if (aliases != null) {
                    form.setPersonAliasList(transformAliases(aliases));
                    form.setAliasesCount(aliases.size());
                }
            
                // The failure page stays in edit mode.
                form.setActionType(2);
                request.setAttribute("action.edit.form", form);
                logger.debug("person dispatch:addCrossRef <exit> validation failure"); //debug
                return mapping.findForward(VALIDATION_FAILURE);
            }

            // The cross-reference fields copied from the form are written with the session user
            // name.
            pdao.addPersonCrossRef(person, ApplicationUtils.getUserDetailsFromSession(request).getUserName());

            String title = MessageResourcesHelper.getMessage("term.person.lookup");
            // The success message uses the localised term for a person lookup.
            actionMessages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.add", title));
            populateActionMessages(request,actionMessages);

            // Must be set before calling viewPerson, which reads the form from this attribute.
            request.setAttribute("action.edit.form", form);

        } catch (IllegalAccessException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (InvocationTargetException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (SDRException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (FDRSystemException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (Exception e) {
            logger.debug(e);
            return mapping.findForward("error");
        }

        logger.debug("person dispatch:addCrossRef <exit>");
                               
        // Every path that does not return early ends here; caught exceptions forward to "error".
        // viewPerson ignores incomingForm and reads the form from the "action.edit.form"
        // request attribute, so the page shows whatever form that attribute holds at this point.
        return viewPerson(mapping,incomingForm,request,response);

    }


    public ActionForward deleteCrossRef(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) {
           

        // Deletes one cross-reference from an active person. There is no cross-reference
        // validation; only the active status is checked before the first selected lookup key is
        // removed.
        logger.debug("person dispatch:deleteCrossRef <entry>");


        // Cast directly, as in addCrossRef; this happens outside the try block.
        PersonForm form = (PersonForm)incomingForm;

        try {
                                 
            ActionMessages actionMessages = new ActionMessages();
            PersonDAO pdao = new PersonDAO();
            PersonDO person =new PersonDO();                                    
            BeanUtils.copyProperties(person,form);

            // getting person audits for display
            List<PersonAuditDO> audits = pdao.getAudits(person);
            if (audits != null) {
                form.setPersonAuditList(transformAudits(audits));
                form.setAuditsCount(audits.size());
            }

            // Deletion, like addition, requires the form's active value to be "A".
            if (!form.getActive().equals("A")) {
                actionMessages.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.not.active"));
            }
        
            // Only the active check can add a message here.
            if (actionMessages != null && actionMessages.size() > 0) {

                populateActionErrors(request, actionMessages);
                setViewData(form,request);

                // getting person aliases details
                List<PersonAliasDO> aliases = pdao.getAliasesForPerson(person);             
                if (aliases != null) {
                    form.setPersonAliasList(transformAliases(aliases));
                    form.setAliasesCount(aliases.size());
                }
            
                // The failure page stays in edit mode.
                form.setActionType(2);
                request.setAttribute("action.edit.form", form);
                logger.debug("person dispatch:addCrossRef <exit> validation failure"); 
                return mapping.findForward(VALIDATION_FAILURE);
            }


            // only the first selected lookup key is deleted
            person.setLookupKey(form.getSelectedItems()[0]);
            // The selection is cleared so the page shown again has nothing ticked.
            form.setSelectedItems(new String[0]);
            // The lookup key set above, with the other copied person fields, is passed to the DAO
            // with the session user name.
            pdao.deletePersonCrossRef(person,ApplicationUtils.getUserDetailsFromSession(request).getUserName());

            String title = MessageResourcesHelper.getMessage("term.person.lookup");

            actionMessages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete",title));
            populateActionMessages(request,actionMessages);
            // Stored before viewPerson reads it back from the request.
            request.setAttribute("action.edit.form", form);

        } catch (IllegalAccessException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (InvocationTargetException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (SDRException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (FDRSystemException e) {
            logger.debug(e);
            return mapping.findForward("error");
        } catch (Exception e) {
            // An unchecked error, such as no lookup key selected, shows the page again.
            logger.debug(e);
        }

        logger.debug("person dispatch:deleteCrossRef <exit>"); 
        // As in addCrossRef, the page is rebuilt by viewPerson from the "action.edit.form" request
        // attribute after success; the checked exceptions above forward to "error".
        return viewPerson(mapping,incomingForm,request,response);

    }

}

/*
 * Handles the web requests for building, viewing and saving one engine filter set and its list of
 * filters. The filters are kept in the EngineFilterSetForm between requests: adding, editing,
 * updating and deleting a filter only change that in-memory list. Only addEngineFilterSet and
 * updateEngineFilterSet pass the whole form to EngineFilterSetDAO to be stored. Most handlers
 * reload the filter attribute choices from the DAO into the form and put the form in the request
 * under REQUEST_KEY_ENGINE_FILTER_SET before forwarding. New filter ids come from the form's
 * attributeListIndex counter, which viewEngineFilterSet seeds from the stored filters.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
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
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFilterSetDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model.EngineFilterSetDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineFilterSetForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineFiltersBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class EngineFilterSetDispatchAction extends SDRBaseDispatchAction
{
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineFilterSetDispatchAction.class);
	/**
	 * Request attribute name under which every handler leaves the form for the page to read.
	 */
	public static final String REQUEST_KEY_ENGINE_FILTER_SET = "engine.filter.set";
	
	// Forward names
	public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION = "invalid_transaction";
	
    private static final String ADD_SUCCESS = "add_success";
    private static final String EDIT_SUCCESS = "edit_success";
    private static final String READ_SUCCESS = "read_success";
    private static final String UPDATE_SUCCESS = "update_success";
	
    // what tasks can this do.
	private static String[] fullAccessTasks =
	{
        "task.static.data.engine.filter.sets.view",
        "task.static.data.engine.filter.sets.add",
        "task.static.data.engine.filter.sets.delete",
        "task.static.data.engine.filter.sets.update"
	} ;
 
    /**
      * Constructor
      *
      *
      */
     public EngineFilterSetDispatchAction()
     {
		// Hands the four task keys to the base dispatch action.
		super( fullAccessTasks );
	} // end of constructor


	/**
	 * Will be used to provide a new(empty) Engine filter set intitiated with the correct attribute data
	 *
	 * @param ActionMapping
	 * @param ActionForm
	 * @param HttpServletRequest
	 * @param HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward getEmptyEngineFilterSet(ActionMapping mapping,
			ActionForm incomingForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{	
		EngineFilterSetDAO engineFilterSetDAO = null;
		logger.debug("getEmptyEngineFilterSet <entry>") ;

		EngineFilterSetForm form = (EngineFilterSetForm) incomingForm;
		
		// A fresh DAO is created on each request, and the attribute list is reloaded every time so
		// the page's attribute choices are always filled.
		engineFilterSetDAO = new EngineFilterSetDAO();	
		List<GeneralCodesDO> filterAttributes = engineFilterSetDAO.getFilterAttributes();
		form.setFilterAttributes(filterAttributes);		
		// Both view types are set to "create": the set page opens in create mode with an empty
		// filter entry area.
		form.setViewType("create");
		form.setFilterViewType("create");
				
		try
		{
			// Set the form into the request for use in subsequent reads.
			request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
		}
		catch ( Exception exception )
		{
			logger.error(exception);
			populateActionErrors( exception, request, "error" );
			return mapping.findForward( "error" );
		}
		request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
		
		logger.debug("getEmptyEngineFilterSet <exit>") ;
		return mapping.findForward(READ_SUCCESS) ;
	}
			
	/**
	 * Will be used to add an Engine filter to the Engine filter set table
	 *
	 * @param ActionMapping
	 * @param ActionForm
	 * @param HttpServletRequest
	 * @param HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */	
	public ActionForward addEngineFilterToFilterSet(ActionMapping mapping,
			ActionForm incomingForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		logger.debug("addEngineFilterToFilterSet <entry>") ;
		EngineFilterSetForm form = (EngineFilterSetForm) incomingForm;
		ActionMessages messages = super.getActionMessages(request) ;
		EngineFilterSetDAO engineFilterSetDAO = null;
		
		engineFilterSetDAO = new EngineFilterSetDAO();
		List<GeneralCodesDO> filterAttributes = engineFilterSetDAO.getFilterAttributes();
		form.setFilterAttributes(filterAttributes);
		
		ActionErrors errors = super.getActionErrors(request) ;
	    // The errors returned by the single-filter check are merged into the request's error
	    // collection from the base class.
	    errors.add( form.validateFilter(mapping, request) );		
	    
	    // The DAO expression check runs only when neither the value nor the attribute already has
	    // an error, because && stops at the first false. A failed check reports
	    // "error.invalid.for.attribute" against the value field.
	    if(!ApplicationUtils.containsError(errors, "engine.filter.set.filter.value") && 
	    		!ApplicationUtils.containsError(errors, "engine.filter.set.filter.attribute.id") &&
	    		!engineFilterSetDAO.validateFilterValueExpression(form)){
	    	errors.add("engine.filter.set.filter.value",
					    new ActionMessage("error.invalid.for.attribute"));
	   }
	   
	   // On any error, a summary "error.static.add" message is added under the Struts global
	   // message key. The form is put back in the request so the entered values are shown again.
	   if( errors != null && errors.size() > 0 )
	   {
			String title = MessageResourcesHelper.getMessage("term.engine.filter.set") ;
			errors.add("org.apache.struts.action.ACTION_MESSAGE",
					new ActionMessage("error.static.add", title));
			super.populateActionErrors( request, errors) ;
			request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
			return mapping.findForward( VALIDATION_FAILURE ) ;
	   }
	   else
	   {
		   // check for duplicate engine filter names in the collection

			if(form.getEngineFiltersList() != null && !form.getEngineFiltersList().isEmpty())
			{
				// The duplicate check compares names with equals, so it is exact and
				// case-sensitive. The first clash adds one warning and stops the loop.
				for(Iterator i= form.getEngineFiltersList().iterator(); i.hasNext();)
				{
					EngineFiltersBean efb = (EngineFiltersBean)i.next() ;
					if(efb.getFilterName().equals(form.getFilterName())) {
						 String title = MessageResourcesHelper.getMessage("term.engine.filter.set");
						 messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("error.digital.media.duplicate", title));
						break; 
					}
				}
			}
			// The filter is added only when the duplicate check above raised no warning.
			if(messages.isEmpty())
			{		
				EngineFiltersBean engineFiltersBean = new EngineFiltersBean();
				// The attribute name is looked up from the chosen id before the copy, so the new
				// bean carries the display name along with the id.
				form.setFilterAttributeName(engineFilterSetDAO.getEngineFilterSetAttributeNameById(form.getFilterAttributeId()));
				// The bean built here replaces the one created just above. It receives every form
				// property whose name matches a bean property.
				engineFiltersBean = transformEngineFilter(form);
				// Ids are taken from a counter that only goes up. For example, a counter of 3
				// gives the new filter id "4" and leaves the counter at 4. Deleting filters never
				// lowers the counter, so a later add does not reuse an id still in the list.
				Integer filterId = form.getAttributeListIndex() + 1;
				form.setAttributeListIndex(filterId);
				engineFiltersBean.setFilterId(Integer.toString(filterId));
				// Marks the bean as added on this page with "Y". Beans loaded by
				// viewEngineFilterSet are copied from stored rows instead.
				engineFiltersBean.setNewFilter("Y");
				form.addToFiltersList(engineFiltersBean);
				// Keeps the form's filter count equal to the list size after the add.
				form.setEngineFiltersCount(form.getEngineFiltersList().size());
				// Clears the entry fields so the page shows an empty filter entry for the next
				// filter. This is skipped when a duplicate was found, so the rejected values stay
				// on screen.
				form.setFilterId(null);
				form.setFilterName(null);
				form.setFilterAttributeId(null);
				form.setFilterValue(null);
			}
	   }
		// Runs on both the duplicate and the success paths, so any duplicate warning reaches the
		// page.
		super.populateActionMessages( request, messages ) ;
			
		try
		{
			// Set the form into the request for use in subsequent reads.
			request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
		}
		catch ( Exception exception )
		{
			logger.error( exception ) ;
			populateActionErrors( exception, request, "error" ) ;
			return mapping.findForward( "error" ) ;
		}
		request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
		
		logger.debug("addEngineFilterToFilterSet <exit>") ;

		return mapping.findForward(READ_SUCCESS) ;
	}
	
	/**
	 * Copies every readable form property into a new EngineFiltersBean with the same property
	 * names through BeanUtils. If reflection fails, the problem is logged at debug level and the
	 * bean is returned only partly filled.
	 */
	private EngineFiltersBean transformEngineFilter( EngineFilterSetForm form ){
		EngineFiltersBean engineFiltersBean = null;
		try {
			engineFiltersBean = new EngineFiltersBean();    
			BeanUtils.copyProperties(engineFiltersBean,form);
        } catch (IllegalAccessException iae) {
            logger.debug(iae);
        }
        catch (InvocationTargetException e) {
            logger.debug(e);
        }					
		return engineFiltersBean;
	}
	
	/**
	 * Will be used to delete Engine filters from the Engine filter set table
	 *
	 * @param ActionMapping
	 * @param ActionForm
	 * @param HttpServletRequest
	 * @param HttpServletResponse
	 * @return ActionForward
	 * @throws Exception
	 */	
	public ActionForward deleteEngineFilterFromFilterSet(ActionMapping mapping,
			ActionForm incomingForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception
	{
		logger.debug("deleteEngineFilterFromFilterSet <entry>") ;
		EngineFilterSetForm form = (EngineFilterSetForm) incomingForm;
		// Each selected entry has the form "id-_SELECTED_SEPARATOR_-name". For example,
		// "4-_SELECTED_SEPARATOR_-Region" splits into id "4" and name "Region".
		String[] engineFilters = form.getSelectedEngineFilters();
		
		for(int i=0;i<engineFilters.length;i++){
			String selected = engineFilters[i] ;
			String[] selectedItem = selected.split("-_SELECTED_SEPARATOR_-") ;
			String selectedItmeId = selectedItem[0];
			String selectedItemName = selectedItem[1];
			// A selection whose id or name matches the filter now loaded in the entry fields is
			// refused with "error.static.delete.one.row". The other selections in the loop are
			// still processed.
			if(form.getFilterId().equals(selectedItmeId) || form.getFilterName().equals(selectedItemName)){
				ActionErrors errors = super.getActionErrors( request ) ; 
				 errors.add("org.apache.struts.action.ACTION_MESSAGE",
	                        new ActionMessage("error.static.delete.one.row", form.getFilterName()));
	            super.populateActionErrors( request, errors ) ;				
			}else{
				// A bean is removed only when both its id and its name match. The break stops
				// after the first match, so at most one bean is removed per selection.
				for(Iterator it= form.getEngineFiltersList().iterator(); it.hasNext();)
				{
					EngineFiltersBean efb = (EngineFiltersBean)it.next() ;
					if(efb.getFilterId().equals(selectedItmeId) && efb.getFilterName().equals(selectedItemName)){
						form.deleteFromFiltersList(efb);
						break;
					}
				}	
			}
		}
		
		EngineFilterSetDAO engineFilterSetDAO = null;		
		engineFilterSetDAO = new EngineFilterSetDAO();
		// The attribute list is reloaded after the deletions, so the page's attribute choices are
		// filled whatever was removed.
		List<GeneralCodesDO> filterAttributes = engineFilterSetDAO.getFilterAttributes();
		form.setFilterAttributes(filterAttributes);
		
		try
		{
			// Set the form into the request for use in subsequent reads.
			request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
		}
		catch ( Exception exception )
		{
			logger.error( exception ) ;
			populateActionErrors( exception, request, "error" ) ;
			return mapping.findForward( "error" ) ;
		}
		request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
		
		logger.debug("deleteEngineFilterFromFilterSet <exit>") ;

		return mapping.findForward(READ_SUCCESS) ;
	}
	
	/**
	 * Method will return engine filter based on engine filter name and id to edit
	 * 
	 * @param ActionMapping
	 * @param ActionForm
	 * @param HttpServletRequest
	 * @param HttpServletResponse
	 * @return
	 * @throws Exception
	 */	
	public ActionForward getEngineFilterToEdit( ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		logger.debug("getEngineFilterToEdit <entry>") ;
		EngineFilterSetForm form = ( EngineFilterSetForm ) incomingForm;
		// Only the first selected entry is used. It is split with the same separator that the
		// delete handler uses.
		String engineFilters = form.getSelectedEngineFilters()[0];
		for(Iterator it= form.getEngineFiltersList().iterator(); it.hasNext();) {
			EngineFiltersBean efb = (EngineFiltersBean)it.next();
			String[] selectedItem = engineFilters.split("-_SELECTED_SEPARATOR_-") ;
			String selectedItmeId = selectedItem[0];
			String selectedItemName = selectedItem[1];
			// Copies the id, name, attribute id and value of the matching filter into the entry
			// fields. The attribute name is not copied; updateEngineFilterInSet looks it up again.
			if(efb.getFilterId().equals(selectedItmeId) && efb.getFilterName().equals(selectedItemName)) {
				form.setFilterId(efb.getFilterId());
				form.setFilterName(efb.getFilterName());				
				form.setFilterAttributeId(efb.getFilterAttributeId());
				form.setFilterValue(efb.getFilterValue());
				break;
			}
		}
		
		// Sets filterViewType to "edit" for this handler. updateEngineFilterInSet sets it back to
		// "create" once the change is stored in the list.
		form.setFilterViewType("edit");
		EngineFilterSetDAO engineFilterSetDAO = null;		
		engineFilterSetDAO = new EngineFilterSetDAO();	
		List<GeneralCodesDO> filterAttributes = engineFilterSetDAO.getFilterAttributes();
		form.setFilterAttributes(filterAttributes);		
		try
		{
			// Set the form into the request for use in subsequent reads.
			request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
		}
		catch ( Exception exception )
		{
			logger.error( exception ) ;
			populateActionErrors( exception, request, "error" ) ;
			return mapping.findForward( "error" ) ;
		}
		request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
		logger.debug("getEngineFilterToEdit <exit>") ;
		
		return mapping.findForward(READ_SUCCESS);
	}
	
	/**
	 * Method will validate the edited engine filter and update it in the filter set
	 * 
	 * @param ActionMapping
	 * @param ActionForm
	 * @param HttpServletRequest
	 * @param HttpServletResponse
	 * @return
	 * @throws Exception
	 */	
	public ActionForward updateEngineFilterInSet( ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		logger.debug("updateEngineFilterInSet <entry>") ;
		EngineFilterSetForm form = ( EngineFilterSetForm ) incomingForm;
		EngineFilterSetDAO engineFilterSetDAO = null;		
		engineFilterSetDAO = new EngineFilterSetDAO();
		List<GeneralCodesDO> filterAttributes = engineFilterSetDAO.getFilterAttributes();
		form.setFilterAttributes(filterAttributes);
			
		ActionErrors errors = super.getActionErrors( request ) ;
		errors.add( form.validateFilter(mapping, request) );
		// Value and attribute errors are tested before the expression check, so the DAO never
		// checks an expression against a missing or invalid attribute or value.
		if(!ApplicationUtils.containsError(errors, "engine.filter.set.filter.value") &&
				!ApplicationUtils.containsError(errors, "engine.filter.set.filter.attribute.id") &&
				!engineFilterSetDAO.validateFilterValueExpression(form)){
	    	// Unlike the add handler, a failed expression check here reports the plain
	    	// "error.invalid" key.
	    	errors.add("engine.filter.set.filter.value",
			    new ActionMessage("error.invalid"));
	   }
		if( errors != null && errors.size() > 0 )
		{
			String title = MessageResourcesHelper.getMessage("term.engine.filter.set") ;
			// The summary message uses "error.static.add" on this path as well.
			errors.add("org.apache.struts.action.ACTION_MESSAGE",
					new ActionMessage("error.static.add", title));
			super.populateActionErrors( request, errors) ;
			request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
			return mapping.findForward( VALIDATION_FAILURE ) ;
	   }
		// The filter is matched by id alone. The id in the form is the one copied in by
		// getEngineFilterToEdit, so rewriting it leaves it unchanged. If no id matches, the list
		// is unchanged, but the entry fields below are still cleared.
		for(Iterator it= form.getEngineFiltersList().iterator(); it.hasNext();) {
			EngineFiltersBean efb = (EngineFiltersBean)it.next();
			if(efb.getFilterId().equals(form.getFilterId())) {
				efb.setFilterId(form.getFilterId());
				efb.setFilterName(form.getFilterName());
				efb.setFilterAttributeId(form.getFilterAttributeId());
				efb.setFilterValue(form.getFilterValue());
				// The attribute name is looked up again because the attribute id may have changed
				// during the edit.
				efb.setFilterAttributeName(engineFilterSetDAO.getEngineFilterSetAttributeNameById(form.getFilterAttributeId()));
				break;
			}
		}
		// Clearing the fields and returning to "create" leaves the entry area ready for a new
		// filter.
		form.setFilterId(null);
		form.setFilterName(null);	
		form.setFilterAttributeId(null);
		form.setFilterValue(null);
		form.setFilterViewType("create");

		try
		{
			// Set the form into the request for use in subsequent reads.
			request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
		}
		catch ( Exception exception )
		{
			logger.error( exception ) ;
			populateActionErrors( exception, request, "error" ) ;
			return mapping.findForward( "error" ) ;

		}
		request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
		logger.debug("updateEngineFilterInSet <exit>") ;
		
		return mapping.findForward(READ_SUCCESS) ;
	}
			
	/**
	  * Will be used to add an Engine filter set
	  *
	  * @param ActionMapping
	  * @param ActionForm
	  * @param HttpServletRequest
	  * @param HttpServletResponse
	  * @return ActionForward
	  * @throws Exception
	  */

	public ActionForward addEngineFilterSet( ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		logger.debug("addEngineFilterSet <entry>") ;
		EngineFilterSetDAO engineFilterSetDAO = null;
		
		try
		{			
			EngineFilterSetForm form = ( EngineFilterSetForm ) incomingForm;
			// The user from the session is passed to the DAO along with the form.
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			ActionErrors errors = super.getActionErrors( request ) ;
			// form.validate checks the whole set, unlike validateFilter, which the per-filter
			// handlers use.
			errors.add( form.validate(mapping, request) );
			logger.debug( "addEngineFilterSet errors.size=" + String.valueOf( errors.size() ) );
		
			// The attribute list is loaded before the error check, so the failure page also has
			// its choices.
			engineFilterSetDAO = new EngineFilterSetDAO();
			List<GeneralCodesDO> filterAttributes = engineFilterSetDAO.getFilterAttributes();
			form.setFilterAttributes(filterAttributes);
			
			if( errors != null && errors.size() > 0 )
			{
				String title = MessageResourcesHelper.getMessage("term.engine.filter.set") ;
				errors.add("org.apache.struts.action.ACTION_MESSAGE",
						new ActionMessage("error.static.add", title));
				super.populateActionErrors( request, errors) ;
				request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
				return mapping.findForward( VALIDATION_FAILURE ) ;
			}

			// A new set is always stored with active "A".
			form.setActive("A");
			engineFilterSetDAO.addEngineFilterSet(form,user);

			ActionMessages messages = super.getActionMessages(request);
			String title = MessageResourcesHelper.getMessage("term.engine.filter.set") ;
			messages.add("GLOBAL_INFO_MESSAGE",
					new ActionMessage("message.static.add", title));
						
			super.populateActionMessages( request, messages );
			// Messages go into both the request and the session here; updateEngineFilterSet puts
			// them only in the session.
			setMessagesInSession( request, messages );
		}
		catch ( Exception exception )
		{
			// Any failure, including one raised by the DAO while storing, leads to the "error"
			// forward.
			logger.error( exception ) ;
			populateActionErrors( exception, request, "error" ) ;
			return mapping.findForward( "error" ) ;
		}

		logger.debug("addEngineFilterSet <exit>") ;

		return mapping.findForward(ADD_SUCCESS);
	}

	/**
	  * Will be used to view a single Engine filter set
	  *
	  * @param ActionMapping
	  * @param ActionForm
	  * @param HttpServletRequest
	  * @param HttpServletResponse
	  * @return ActionForward
	  * @throws Exception
	  */
	
	public ActionForward viewEngineFilterSet( ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		logger.debug("viewEngineFilterSet <entry>") ;
		EngineFilterSetDAO engineFilterSetDAO = null;
		try
		{
			String[] selectedItem;
			engineFilterSetDAO = new EngineFilterSetDAO();

			EngineFilterSetForm form = ( EngineFilterSetForm ) incomingForm;

			// The first selected item is split on "_ENGINE_FILTER_SEPARATOR_", and the part before
			// it is the filter set id passed to the DAO.
			String filterSetId = form.getSelectedItems()[0];
			selectedItem = filterSetId.split( "_ENGINE_FILTER_SEPARATOR_" );
			String filterId = "";
			filterId = selectedItem[0];
			
			List<EngineFilterSetDO> engineFilterSetList = engineFilterSetDAO.getEngineFilterSet(filterId);
			// The set-level fields are read from the first returned row, one row per filter. If
			// the list is empty, get(0) throws, and the catch sends the request to the "error"
			// forward.
			if(engineFilterSetList != null) {
				form.setOriginalActive(engineFilterSetList.get(0).getActive());
				form.setActive(engineFilterSetList.get(0).getActive());
				form.setFilterSetId(engineFilterSetList.get(0).getFilterSetId());
				form.setFilterSetName(engineFilterSetList.get(0).getFilterSetName());
				// Rows without a filter id are dropped when the beans are built, so a set with no
				// filters gives an empty list.
				form.setEngineFiltersList(populateEngineFiltersBean(engineFilterSetList));
				if(form.getEngineFiltersList().size() > 0){
					// Seeds the id counter from the filter id at the last index. For example,
					// three rows with ids "1", "2" and "5" give a counter of 5, so the next added
					// filter gets "6". The count is taken from the row list size.
					form.setAttributeListIndex(Integer.parseInt(form.getEngineFiltersList().get(engineFilterSetList.size()-1).getFilterId()));
					form.setEngineFiltersCount(engineFilterSetList.size());
				} else{
					form.setEngineFiltersCount(0);
				}
			}
			List<GeneralCodesDO> filterAttributes = engineFilterSetDAO.getFilterAttributes();
			form.setFilterAttributes(filterAttributes);
			// viewType "read" shows an existing set, while the filter entry area starts in
			// "create" mode.
			form.setViewType("read");
			form.setFilterViewType("create");
			request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;

		} catch ( Exception exception )
		{
			logger.error( "Failed to get engine filter set", exception ) ;
			populateActionErrors( exception, request, "error" ) ;
			return mapping.findForward( "error" ) ;
		}
		logger.debug("viewEngineFilterSet <exit>") ;

		return mapping.findForward(READ_SUCCESS);
	}

	/**
	 * Builds one EngineFiltersBean per row that has a non-null filter id, copying the matching
	 * properties with BeanUtils. If reflection fails, the error is logged at debug level and the
	 * beans built so far are returned.
	 */
	private List<EngineFiltersBean> populateEngineFiltersBean(List<EngineFilterSetDO> engineFilterSetList) {
		List<EngineFiltersBean> result = null;
		try {
			result = new LinkedList<EngineFiltersBean>() ;
			EngineFiltersBean engineFiltersBean = null;
			for(EngineFilterSetDO efsdo : engineFilterSetList ) {
				if(efsdo.getFilterId() != null){
					engineFiltersBean = new EngineFiltersBean();
					BeanUtils.copyProperties(engineFiltersBean,efsdo);
					result.add(engineFiltersBean);
				}
			}
        } catch (IllegalAccessException iae) {
            logger.debug(iae);
        }
        catch (InvocationTargetException e) {
            logger.debug(e);
        }
		return result;
		
	}
	/**
	  * Will be used to update an Engine filter set
	  *
	  * @param ActionMapping
	  * @param ActionForm
	  * @param HttpServletRequest
	  * @param HttpServletResponse
	  * @return ActionForward
	  * @throws Exception
	  */
	
	public ActionForward updateEngineFilterSet( ActionMapping mapping, ActionForm incomingForm,
			HttpServletRequest request, HttpServletResponse response ) throws Exception
	{
		logger.debug("updateEngineFilterSet <entry>") ;
		EngineFilterSetDAO engineFilterSetDAO = null;

		try
		{
			EngineFilterSetForm form = ( EngineFilterSetForm ) incomingForm;
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			ActionErrors errors = super.getActionErrors( request ) ;
			errors.add( form.validate(mapping, request) );
			// Unlike the add handler, the attribute list here is reloaded only on the validation
			// failure path.
			engineFilterSetDAO = new EngineFilterSetDAO();
			
			if( errors != null && errors.size() > 0 )
			{		
				String title = MessageResourcesHelper.getMessage("term.engine.filter.set") ;
				errors.add("org.apache.struts.action.ACTION_MESSAGE",
						new ActionMessage("error.static.update",title));
				super.populateActionErrors( request, errors) ;
				List<GeneralCodesDO> filterAttributes = engineFilterSetDAO.getFilterAttributes();
				form.setFilterAttributes(filterAttributes);
				request.setAttribute( REQUEST_KEY_ENGINE_FILTER_SET, form ) ;
				return mapping.findForward( VALIDATION_FAILURE ) ;
			}

			// The DAO stores the whole form, including the filters list built up by the per-filter
			// handlers, together with the user.
			engineFilterSetDAO.updateEngineFilterSet(form,user);

			ActionMessages messages = super.getActionMessages(request);
			String title = MessageResourcesHelper.getMessage("term.engine.filter.set") ;
			messages.add("GLOBAL_INFO_MESSAGE",
					new ActionMessage("message.static.update",title));
			
			setMessagesInSession( request, messages );

		} catch ( SDRException se )
		{
			logger.error( "failed to update engine filter set ", se ) ;	
			populateActionErrors( se, request, "error" ) ;
			return mapping.findForward( "error" ) ;
		}
		catch ( Exception exception )
		{
			logger.error(exception) ;
			populateActionErrors( exception, request, "error" ) ;
			return mapping.findForward( "error" ) ;
		}
		
		logger.debug("updateEngineFilterSet <exit>") ;
		return mapping.findForward(UPDATE_SUCCESS);
	}
}

/*
 * Serves the party credit ratings list screen as a Struts dispatch action with four entry points:
 * opening a blank page, running a filtered search, returning to the last search, and deleting the
 * selected ratings. It also has an entry point that refreshes the rate-and-rank choices when the
 * agency filter changes. Each handler builds a PartyCreditRatingsListForm, fills its dropdowns and
 * result list through a fresh PartyCreditRatingDAO, and stores it in the request under
 * REQUEST_KEY_PARTY_CREDIT_RATINGS_LIST_FORM. The filtered search saves its form in the session
 * form history, and getPartyCreditRatingsBack replays that saved form. A delete puts a
 * confirmation message in the session and then forwards to the search.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.action.dispatch;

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
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.CreditRateAndRankDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.CreditRatingAgencyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.PartyCreditRatingDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.model.PartyCreditRatingDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view.PartyCreditRatingBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partycreditrating.view.PartyCreditRatingsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class PartyCreditRatingsDispatchAction extends SDRBaseDispatchAction
{
	// logger initialization
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(PartyCreditRatingsDispatchAction.class);

    /**
     * Request attribute name under which every handler publishes the list form for the page to
     * render; it is also the key used to save and replay the last search form in the form history.
     */
    public static final String REQUEST_KEY_PARTY_CREDIT_RATINGS_LIST_FORM ="partycreditratings.list.form";
    public static final String REQUEST_KEY_CASH_FLOW_TYPES ="cashFlowTypes";

    /**
     * Forward name used when the search filters fail validation, so the page can be redisplayed
     * with errors instead of results.
     */
    public static final String VALIDATION_FAILURE ="validation_failure";
    public static final String INVALID_TRANSACTION ="invalid_transaction";

    /**
     * Task names handed to the base class constructor; all four view, add, delete and update tasks
     * are listed.
     */
    private static String[] fullAccessTasks = {
        "task.static.data.party.credit.ratings.view",
        "task.static.data.party.credit.ratings.add",
        "task.static.data.party.credit.ratings.delete",
        "task.static.data.party.credit.ratings.update"
    };

    public PartyCreditRatingsDispatchAction() {
        super(fullAccessTasks);
    }

    /**
     * Restores the previous search if one was saved by getPartyCreditRatingsByFilteredCriteria,
     * otherwise falls back to a blank page. The saved form's properties are copied onto the
     * incoming form, and the search is then rerun with the saved form itself.
     */
    public ActionForward getPartyCreditRatingsBack(ActionMapping mapping,
                                                 ActionForm incomingForm,
                                                 HttpServletRequest request,
                                                 HttpServletResponse response)
            throws Exception {
        logger.debug("getPartyCreditRatingsBack <entry>");
    	/* check the history in session to see if a search was previously set */
        ActionForm form = (ActionForm)getFormHistory(request,REQUEST_KEY_PARTY_CREDIT_RATINGS_LIST_FORM);

        // No saved search in this session, so show the empty screen with no results rather than
        // failing.
        if( form == null )
        	return getPartyCreditRatings( mapping, incomingForm, request, response );
        logger.debug("getPartyCreditRatingsBack <exit>");
        BeanUtils.copyProperties( incomingForm, form );
        /* make DAO call to retrieve data from previous search criteria*/
        return getPartyCreditRatingsByFilteredCriteria( mapping, form, request, response );
	}

    /**
     * Opens the screen with no results: the result list is left null, the agency dropdown lists
     * all agencies, and the rate-and-rank dropdown is loaded with the same "%" value that is used
     * when no agency filter is chosen.
     */
    public ActionForward getPartyCreditRatings(ActionMapping mapping,
                                             ActionForm incomingForm,
                                             HttpServletRequest request,
                                             HttpServletResponse response)
            throws Exception {
        logger.debug("getPartyCreditRatings <entry>");
        
        PartyCreditRatingDAO partyCreditRatingDAO = null;
        try {
            /* delete history and reset form if this is a new search */
            clearFormHistory(request);
            
            partyCreditRatingDAO = new PartyCreditRatingDAO();
            // Picks up any message left in the session by a previous action, such as the delete
            // confirmation, so it shows on this page.
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages( request, messages );

            List partyCreditRatingBeansList = null;

            PartyCreditRatingsListForm form = new PartyCreditRatingsListForm();
            form.setPartyCreditRatingBeansList( partyCreditRatingBeansList );
            form.setCreditRatingAgencies(
            		SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRatingAgencyBeans())
            );
            form.setCreditRateAndRanks(
            		SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRateAndRankBeans("%"))
            );
            
            request.setAttribute(REQUEST_KEY_PARTY_CREDIT_RATINGS_LIST_FORM, form);
        }
        catch( FDRSystemException fse ) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward("error");
        }
        catch( SDRException se ) {
            logger.error("Failed to get cash coupon events", se);
            populateActionErrors( se, request, "error.party.credit.ratings.get" );
            return mapping.findForward("error");
        }
        catch( Exception e ) {
            logger.error("Failed to get cash coupon events", e);
            populateActionErrors( e, request, "error.party.credit.ratings.get" );
            return mapping.findForward("error");
        }

        logger.debug("getPartyCreditRatings <exit>");
        return mapping.findForward("success");
	}

    /**
     * Runs the filtered search. Base-class errors and the form's own validate result are merged
     * first. Only when there are none is the form saved as history, turned into a
     * PartyCreditRatingDO query and run, and the results converted to beans for display.
     */
    public ActionForward getPartyCreditRatingsByFilteredCriteria(ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
    		throws Exception
    {
        logger.debug("getPartyCreditRatingsByFilteredCriteria <entry>");

        PartyCreditRatingDAO partyCreditRatingDAO = null;
        try {
            partyCreditRatingDAO = new PartyCreditRatingDAO();
            PartyCreditRatingsListForm form = (PartyCreditRatingsListForm) incomingForm;
            ActionMessages messages = getMessagesFromSession(request);
            super.populateActionMessages( request, messages );
            ActionErrors errors = super.getActionErrors(request);
            // The form's validation errors are added to any errors the base class already holds
            // for this request, so either source alone blocks the search.
            errors.add(form.validate( mapping, request ));

            // On failure no query is run; the list is nulled and both dropdowns are reloaded
            // unfiltered, because the page needs its choices again to redisplay.
            if ( errors != null && errors.size() > 0 ) {
                form.setPartyCreditRatingBeansList(null);
	            form.setCreditRatingAgencies(
	            		SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRatingAgencyBeans())
	            );
	            form.setCreditRateAndRanks(
	            		SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRateAndRankBeans("%"))
	            );
	            request.setAttribute(REQUEST_KEY_PARTY_CREDIT_RATINGS_LIST_FORM, form );
	            super.populateActionErrors(request, errors );
	            return mapping.findForward(VALIDATION_FAILURE);
            }
            PartyCreditRatingDO partyCreditRatingDO = new PartyCreditRatingDO();
            // The history is cleared and then this form is stored, so only the latest valid search
            // is replayed by getPartyCreditRatingsBack.
            clearFormHistory(request);
            setFormHistory(request, REQUEST_KEY_PARTY_CREDIT_RATINGS_LIST_FORM, form);
            // copyProperties fills any matching fields first; the five filter fields set next then
            // replace the DO's party, rating, client code, agency and active values, so the query
            // uses the filter inputs and not same-named form fields.
            BeanUtils.copyProperties(partyCreditRatingDO, form);
            partyCreditRatingDO.setPartyLegalId(form.getFiltrPartyLegalId());
            partyCreditRatingDO.setCreditRatingId(form.getFiltrCreditRatingId());
            partyCreditRatingDO.setCreditRatingClientCode(form.getFiltrCreditRatingClientCode());
            partyCreditRatingDO.setCreditAgencyId(form.getFiltrCreditAgencyId());
            partyCreditRatingDO.setActive(form.getFiltrActive());
            List partyCreditRatingsList = partyCreditRatingDAO.getPartyCreditRatingsByFilteredCriteria(partyCreditRatingDO);
            List partyCreditRatingBeansList = populatePartyCreditRatingBeanList(partyCreditRatingsList);
            form.setPartyCreditRatingBeansList( partyCreditRatingBeansList );
            
            // The rate-and-rank dropdown is narrowed to the chosen agency: with filter agency "7"
            // the DAO is asked for getCreditRateAndRankBeans("7"), while a null or empty filter
            // sends "%".
            String chosenCreditAgencyId;
            if(form.getFiltrCreditAgencyId() == null 
            		||form.getFiltrCreditAgencyId().length() == 0)
            	chosenCreditAgencyId = "%";
            else
            	chosenCreditAgencyId = form.getFiltrCreditAgencyId();
            form.setCreditRateAndRanks(
            		SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRateAndRankBeans(chosenCreditAgencyId))
            );
            form.setCreditRatingAgencies(
            		SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRatingAgencyBeans())
            );
	
            // Records the result size under "listCount"; an empty result gives 0.
            if (partyCreditRatingBeansList != null) 
	            form.setRowCount( "listCount", partyCreditRatingBeansList.size() );
            // A page offset already on the form is kept; only when it is null or empty is it taken
            // from the request's "pager.offset" attribute, which may itself be null.
            if (!(form.getPageOffSet() != null && form.getPageOffSet().length() != 0))
                form.setPageOffSet((String) request.getAttribute("pager.offset"));
            request.setAttribute(REQUEST_KEY_PARTY_CREDIT_RATINGS_LIST_FORM, form);
        }
        catch( FDRSystemException fse ) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward("error");
        }
        catch( SDRException se ) {
            logger.error("Failed to get cash coupon events", se);
            populateActionErrors( se, request, "error.party.credit.ratings.get" );
            return mapping.findForward("error");
        }
        catch( Exception e ) {
            logger.error("Failed to get cash coupon events", e);
            populateActionErrors( e, request, "error.party.credit.ratings.get" );
            return mapping.findForward("error");
        }
    	logger.debug("getPartyCreditRatingsByFilteredCriteria <exit>");
    	return mapping.findForward("success");
	}
    
    /**
     * Deletes every selected rating in one DAO call, then puts a confirmation message in the
     * session and forwards to "search_partycreditratings" rather than to a view.
     */
    public ActionForward deletePartyCreditRating( ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response )
		throws Exception
		{
        logger.debug("deletePartyCreditRating <entry>");
        PartyCreditRatingDAO partyCreditRatingDAO = null;
        try {
			PartyCreditRatingsListForm form = (PartyCreditRatingsListForm) incomingForm;
			LinkedList partyCreditRatingList = new LinkedList();

			// Each selected item is a key of the form
			// PARTY_CREDIT_RATING|legalId|CREDIT_AGENCY|agencyId. If nothing is selected and this
			// array is null, the loop throws, and the general Exception handler reports a delete
			// error.
			String[] partycreditratings = form.getSelectedItems();
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);

			for( int i = 0; i < partycreditratings.length; i++ )
			{
			    PartyCreditRatingDO partyCreditRatingDO = new PartyCreditRatingDO();
			    String partyCreditRatingKey = partycreditratings[i];
			    // Worked example: for "PARTY_CREDIT_RATING|P1|CREDIT_AGENCY|A9" the marker is
			    // found at 22. The agency id is then taken from 22 + 15 = 37, giving "A9", and the
			    // legal id from 20 to 22, giving "P1". The prefix is assumed to be there, not
			    // checked.
			    int creditAgencyIdIndex = partyCreditRatingKey.indexOf( "|CREDIT_AGENCY|");
			    if ( creditAgencyIdIndex > -1 )
			    {
			        String partyLegalId = null;
			        String creditAgencyId = null;
			        creditAgencyId = partyCreditRatingKey.substring(creditAgencyIdIndex + "|CREDIT_AGENCY|".length());
			        partyLegalId = partyCreditRatingKey.substring( "PARTY_CREDIT_RATING|".length(), creditAgencyIdIndex);
			        // These request attributes are overwritten on each pass, so after the loop
			        // they hold only the last selected key's ids.
			        request.setAttribute( "partyCreditRatingPartyLegalId", partyLegalId );
			        request.setAttribute( "partyCreditRatingCreditAgencyId", creditAgencyId );
			        partyCreditRatingDO.setPartyLegalId( partyLegalId );
			        partyCreditRatingDO.setCreditAgencyId( creditAgencyId );
			        partyCreditRatingDO.setInputBy(user.getUserName());
			    }
			    // A key without the agency marker still adds a DO, with no ids or user set.
			    partyCreditRatingList.add(partyCreditRatingDO);
			}

			partyCreditRatingDAO = new PartyCreditRatingDAO();

			partyCreditRatingDAO.deletePartyCreditRatings(partyCreditRatingList, user);
		
			// Clears the selection so the redisplayed list starts with nothing ticked.
			form.setSelectedItems( new String[0] );
        }
        catch( FDRSystemException fse ) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward("error");
        }
        catch( SDRException se ) {
            logger.error("Failed to delete cash coupon events", se);
            populateActionErrors( se, request, "error.party.credit.rating.delete" );
            return mapping.findForward("error");
        }
        catch( Exception e ) {
            logger.error("Failed to delete cash coupon events", e);
            populateActionErrors( e, request, "error.party.credit.rating.delete" );
            return mapping.findForward("error");
        }

        // The message goes into the session rather than the request so the search that runs next
        // can read it back through getMessagesFromSession.
        ActionMessages messages = super.getActionMessages(request);
        String title = MessageResourcesHelper.getMessage("term.party.credit.rating");
        messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete", title ));
        setMessagesInSession( request, messages );
        logger.debug("deletePartyCreditRating <exit>");
        return mapping.findForward("search_partycreditratings");
    }

	/**
	 * Converts each PartyCreditRatingDO into a PartyCreditRatingBean, keeping input order. Shared
	 * fields are copied by name. The credit rating and agency id and name come from the nested
	 * rate-and-rank and agency objects, whose property names differ from the bean's. Each DO must
	 * carry both nested objects, or the loop throws a NullPointerException. An empty input gives
	 * an empty list.
	 */
	private List populatePartyCreditRatingBeanList( List partyCreditRatingsList )
        throws IllegalAccessException, InvocationTargetException
    {
        List partyCreditRatingBeansList = new LinkedList();
        for(int i = 0; i < partyCreditRatingsList.size(); i++) {
            PartyCreditRatingDO partyCreditRatingDO = (PartyCreditRatingDO) partyCreditRatingsList.get(i);
            PartyCreditRatingBean partyCreditRatingBean = new PartyCreditRatingBean();
            CreditRateAndRankDO creditRateAndRankDO = partyCreditRatingDO.getCreditRateAndRank();
            CreditRatingAgencyDO creditRatingAgencyDO = partyCreditRatingDO.getCreditRatingAgency();
            // The copy runs before the four explicit setters, so the nested values win over any
            // same-named fields copied here.
            BeanUtils.copyProperties(partyCreditRatingBean, partyCreditRatingDO);
            partyCreditRatingBean.setCreditRatingId(creditRateAndRankDO.getCreditRateAndRankId());
            partyCreditRatingBean.setCreditRatingName(creditRateAndRankDO.getCreditRateAndRankName());
            partyCreditRatingBean.setCreditAgencyId(creditRatingAgencyDO.getCreditRatingAgencyId());
            partyCreditRatingBean.setCreditAgencyName(creditRatingAgencyDO.getCreditRatingAgencyName());
            partyCreditRatingBeansList.add(partyCreditRatingBean);
        }
    	return partyCreditRatingBeansList;
	}

    /**
     * Rebuilds the screen after the agency filter changes, without running a search. The user's
     * entries are copied into a new form, the result list is nulled, all agencies are listed, and
     * the rate-and-rank choices are limited to the chosen agency, or "%" when none is chosen.
     */
    public ActionForward reloadCreditRateAndRanksList(
            ActionMapping mapping,
            ActionForm incomingForm,
            HttpServletRequest request,
            HttpServletResponse response)
            throws Exception {
        logger.debug("reloadCreditRateAndRanksList <entry>");
        
        PartyCreditRatingDAO partyCreditRatingDAO = null;
        try {
            /* delete history and rebuild the form from the incoming one */
            clearFormHistory(request);
            
            partyCreditRatingDAO = new PartyCreditRatingDAO();
            List partyCreditRatingBeansList = null;

            PartyCreditRatingsListForm form = new PartyCreditRatingsListForm();
            // Copying onto a new form keeps the user's filter values while dropping any earlier
            // result list.
            BeanUtils.copyProperties( form, incomingForm );
            
            form.setPartyCreditRatingBeansList( partyCreditRatingBeansList );

            form.setCreditRatingAgencies(
            		SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRatingAgencyBeans())
            );
            
            String chosenCreditAgencyId;
            if(form.getFiltrCreditAgencyId() == null 
            		||form.getFiltrCreditAgencyId().length() == 0)
            	chosenCreditAgencyId = "%";
            else
            	chosenCreditAgencyId = form.getFiltrCreditAgencyId();
            
            form.setCreditRateAndRanks(
            		SDRUtils.toLabelValueBeans(partyCreditRatingDAO.getCreditRateAndRankBeans(chosenCreditAgencyId))
            );
            
            request.setAttribute(REQUEST_KEY_PARTY_CREDIT_RATINGS_LIST_FORM, form);
        }
        catch( FDRSystemException fse ) {
            logger.error("unable to get Error Manager", fse);
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward("error");
        }
        catch( SDRException se ) {
            logger.error("Failed to get cash coupon events", se);
            populateActionErrors( se, request, "error.party.credit.ratings.get" );
            return mapping.findForward("error");
        }
        catch( Exception e ) {
            logger.error("Failed to get cash coupon events", e);
            populateActionErrors( e, request, "error.party.credit.ratings.get" );
            return mapping.findForward("error");
        }

        logger.debug("reloadCreditRateAndRanksList <exit>");
        return mapping.findForward("success");
    }
}

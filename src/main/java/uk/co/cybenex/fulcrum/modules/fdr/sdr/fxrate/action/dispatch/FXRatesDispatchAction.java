package uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.CurrencyUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model.FXRateDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model.FXRateManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.utils.FxRateTypeUtils;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view.FXRateBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.view.FXRatesListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * The Action class which extends the DispatchAction in order to maintain a multi method action to deal
 * with FX rates
 */
public class FXRatesDispatchAction extends SDRBaseDispatchAction
{
    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(FXRatesDispatchAction.class);

    /**
     * This key is used both as the request attribute and as the form history key.
     */
    public static final String REQUEST_KEY_FXRATES_LIST_FORM = "fxrates.list.form";
    public static final String REQUEST_KEY_STATUSES = "statuses";
    public static final String SESSION_KEY_FILTERS_STATE = "fxrates.list.filters";
    public static final String SESSION_KEY_DONT_CLEAR_HISTORY = "fxrates.list.dont.clear.history";

    public static final String VALIDATION_FAILURE = "validation_failure";
    public static final String INVALID_TRANSACTION = "invalid_transaction";

    private static String fullAccessTasks[] = {"task.static.data.fxrates.view", "task.static.data.fxrates.add", "task.static.data.fxrates.update"};


    /**
     * Constructor providing list of task into base class 
     */
    public FXRatesDispatchAction()
    {
        // Hands the view, add and update task names to the base class.
        super( fullAccessTasks );
    }


    /**
     * Back
     *
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return
     * @throws Exception
     */
    public ActionForward getFXRatesBack( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response ) throws Exception
    {
        // local variables
        logger.debug( "getFXRatesBack <entry>" );

        // Check if we have a stored form
        ActionForm form = (ActionForm)getFormHistory( request, REQUEST_KEY_FXRATES_LIST_FORM );
        // With no stored form there is nothing to go back to, so the initial list view is shown.
        if ( form == null )
        {
            // No stored form - fall back to the initial FX rates view
            return getFXRates( mapping, incomingForm, request, response );
        }
        else
        {
            logger.debug( "getFXRatesBack <exit>" );

            // copy form contents
            BeanUtils.copyProperties( incomingForm, form );
            // The stored form is run through the filter again, so Back shows current data for the
            // last accepted criteria. Its values are first copied onto the incoming form.
            return getFXRatesByFilteredCriteria( mapping, form, request, response );
        }
    }

    /**
     * callback method for showing the FX rates list
     * 
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return the next
     * @throws Exception
     */
    public ActionForward getFXRates( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response ) throws Exception
    {
        // local variables
        logger.debug( "getFXRates <entry>" );

        try
        {
            // Messages held in the session are republished on this request before the view is
            // built.
            ActionMessages actionMessages = getMessagesFromSession( request );
            super.populateActionMessages( request, actionMessages );

            // Any value under the session flag keeps history, and only its absence clears it.
            // getSession(true) creates a session if there is none.
            boolean clearHistory = (request.getSession( true ).getAttribute( SESSION_KEY_DONT_CLEAR_HISTORY ) == null);
            logger.debug( "FX_RATES Rate Types: rate ty != null: " + ((((FXRatesListForm)form).getCurrencies() != null)) );
            logger.debug( "FX_RATES Currencies: currencies != null: " + ((((FXRatesListForm)form).getCurrencies() != null)) );

            ((FXRatesListForm)form).setRateTypeList( FxRateTypeUtils.getRateTypeBeans() );
            ((FXRatesListForm)form).setCurrencies( SDRUtils.toLabelValueBeans( CurrencyUtils.getCurrencyBeans() ) );

            logger.debug( "clearHistory: " + clearHistory );
            if ( clearHistory )
            {
                clearFormHistory( request );
                // The new form becomes the only history entry, so a later Back returns to this
                // list page.
                setFormHistory( request, REQUEST_KEY_FXRATES_LIST_FORM, form );
            }
            else
            {
                // Restores the stored list form. This can be null, and then the instanceof check
                // below replaces it with a new empty form.
                form = (FXRatesListForm)getFormHistory( request, REQUEST_KEY_FXRATES_LIST_FORM );
                if ( form != null )
                {
                    logger.debug( "dateFromYears: " + ((FXRatesListForm)form).getDateFromYears() );

                    logger.debug( "benas == null: " + ((((FXRatesListForm)form).getFxRatesBeansList() == null)) );
                    if ( ((FXRatesListForm)form).getFxRatesBeansList() != null )
                    {
                        logger.debug( "beansSize: " + ((FXRatesListForm)form).getFxRatesBeansList().size() );
                    }
                }
            }

            // setup form
            List fxRatesBeans = new ArrayList();

            // A null form fails instanceof too, so this also covers an empty history.
            if ( !(form instanceof FXRatesListForm) )
            {
                form = new FXRatesListForm();
            }

            // A fresh entry shows no list (null, not an empty list), so setViewData leaves the
            // pager row count unset.
            if ( clearHistory )
            {
                fxRatesBeans = null;
            }
            else
            {
                fxRatesBeans = ((FXRatesListForm)form).getFxRatesBeansList();
            }

            setViewData( request, fxRatesBeans, (FXRatesListForm)form );

            // And store in request
            request.setAttribute( REQUEST_KEY_FXRATES_LIST_FORM, form );

            logger.info( "fx rates form in request..." );
        }
        catch ( FDRSystemException fse )
        {
            logger.error( "unable to get Error Manager", fse );

            // add errors
            populateActionErrors( fse, request, "error.manager.creation" );

            // And forward to error page
            return mapping.findForward( "error" );
        }
        catch ( Exception e )
        {
            logger.error( "Failed to get fx rates", e );

            // add errors
            populateActionErrors( e, request, "error.fxrates.get" );

            // And forward to error page
            return mapping.findForward( "error" );
        }

        // finally do one
        logger.debug( "getFXRates <exit>" );
        return mapping.findForward( "success" );
    }


    /**
     * 
     * @param request
     * @param fxRateBeansList
     * @param form
     * @throws Exception
     */
    private void setViewData( HttpServletRequest request, List fxRateBeansList, FXRatesListForm form ) throws Exception
    {
        // set the fx rate beans from the DO
        form.setFxRatesBeansList( fxRateBeansList );

        logger.debug( "form.getDateFromYears() = " + form.getDateFromYears() );
        
        // One Date is taken, so the default from and to strings are always the same day.
        Date date = new Date();

        // only set the date if it hasn't been set
        if ( !StringUtils.isNotEmpty( form.getDateFromStr() ) )
        {
            logger.debug("form.getForwardDateFromYears - date years = -1");
            form.setDateFromStr( ApplicationUtils.dateToStringWithStandardFormatNew( date ) );
        }
        if ( !StringUtils.isNotEmpty( form.getDateToStr() ) )
        {
            form.setDateToStr( ApplicationUtils.dateToStringWithStandardFormatNew( date ) );
        }

        logger.debug( "form.getDateFromYears() = " + form.getDateFromYears() );
        logger.debug( "form.getForwardDateFromYears() = " + form.getDateFromYears() );

        // only set the forward date if it hasn't been set
        if ( !StringUtils.isNotEmpty( form.getForwardDateFromStr() ) )
        {
            logger.debug("form.getForwardDateFromYears - forward date years = -1");
            // default to the widest possible forward date range
            form.setForwardDateFromStr( ApplicationUtils.dateToStringWithStandardFormatNew( ApplicationUtils.earliestDate() ) );
        }
        if ( !StringUtils.isNotEmpty( form.getForwardDateToStr() ) )
        {
            form.setForwardDateToStr( ApplicationUtils.dateToStringWithStandardFormatNew( ApplicationUtils.latestDate() ) );
        }

        logger.debug( "form.getForwardDateFromYears() = " + form.getDateFromYears() );
        
        // now if the list is set up the stick the count item in for pager
        if ( fxRateBeansList != null )
        {
            // The pager reads the count under "listCount". A null list leaves it unset.
            form.setRowCount( "listCount", fxRateBeansList.size() );
        }
    }


    /**
     * callback method for listing FX rates matching the filter criteria
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return the next forward
     * @throws Exception
     */
    public ActionForward getFXRatesByFilteredCriteria( ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response ) throws Exception
    {
        // local variables
        logger.debug( "getFXRatesByFilteredCriteria <entry>" );
        // Starts as null so the finally block can pass it to close even if getting the manager
        // throws.
        FXRateManager fxRateMgr = null;

        try
        {
            logger.debug( "FX_RATES Rate Types: rate ty != null: " + ((((FXRatesListForm)incomingForm).getCurrencies() != null)) );
            logger.debug( "FX_RATES Currencies: currencies != null: " + ((((FXRatesListForm)incomingForm).getCurrencies() != null)) );

            ((FXRatesListForm)incomingForm).setRateTypeList( FxRateTypeUtils.getRateTypeBeans() );
            ((FXRatesListForm)incomingForm).setCurrencies( SDRUtils.toLabelValueBeans( CurrencyUtils.getCurrencyBeans() ) );

            
            // get an FX rate manager to carry out work
            fxRateMgr = getFXRateManager( request );

            FXRatesListForm form = (FXRatesListForm)incomingForm;

            // validate input
            ActionErrors errors = super.getActionErrors( request );

            // obtain validation errors
            errors.add( form.validate( mapping, request ) );

            // On a validation failure the old results are dropped, so they never appear next to
            // the errors. History is left as it was.
            if ( errors != null && errors.size() > 0 )
            {
                // Clear the list if there are any errors
                form.setFxRatesBeansList( null );

                request.setAttribute( REQUEST_KEY_FXRATES_LIST_FORM, form );

                super.populateActionErrors( request, errors );

                return mapping.findForward( VALIDATION_FAILURE );
            }

            // and the do
            FXRateDO fxRateDO = new FXRateDO();

            // again clear the list and set up
            clearFormHistory( request );
            // History is replaced only after validation passes, so Back always restores the last
            // filter that was accepted.
            setFormHistory( request, REQUEST_KEY_FXRATES_LIST_FORM, form );

            // Copies same-named properties from the form into the query object.
            BeanUtils.copyProperties( fxRateDO, form );
            // Runs after copyProperties, so the Date fields come from the four date strings the
            // form holds, whatever copyProperties set.
            copyDatesToo( fxRateDO, form );

            // now ask the manager for the matching FX rates
            List fxRateList = fxRateMgr.getFXRatesByFilteredCriteria( fxRateDO );

            // convert the list of FX rates to FXRateBean
            List fxRateBeansList = populateFXRateBeanList( fxRateList );

            setViewData( request, fxRateBeansList, form );

            // and set the count in
            if ( fxRateBeansList != null )
            {
                form.setRowCount( "listCount", fxRateBeansList.size() );
            }

            // and store the request
            request.setAttribute( REQUEST_KEY_FXRATES_LIST_FORM, form );

            // Reflect this information back into the form - note that
            // mixed between request and session management i.e form uses
            // it for info but purely get set here to reflect that.
            if ( form.getPageOffSet() == null || form.getPageOffSet().length() == 0 )
            {
                form.setPageOffSet( (String)request.getAttribute( "pager.offset" ) );
            }
        }
        catch ( FDRSystemException fse )
        {
            logger.error( "unable to get Error Manager", fse );

            // add errors
            populateActionErrors( fse, request, "error.manager.creation" );

            // And forward to error page
            return mapping.findForward( "error" );
        }
        catch ( SDRException se )
        {
            logger.error( "Failed to get fx rates", se );

            // add errors
            populateActionErrors( se, request, "error.fxrates.get" );

            // And forward to error page
            return mapping.findForward( "error" );
        }
        catch ( Exception e )
        {
            logger.error( "Failed to get fx rates", e );

            // add errors
            populateActionErrors( e, request, "error.fxrates.get" );

            // And forward to error page
            return mapping.findForward( "error" );
        }
        finally
        {
            // release the manager
            FXRateManager.close( fxRateMgr );
        }

        // and finally pass back to same page
        logger.debug( "getFXRateByFilteredCriteria <exit>" );
        return mapping.findForward( "success" );
    }


    /**
     * Parses the four date strings from the form into the query object. The forward dates bound
     * the forward date and the others bound the rate date.
     */
    private void copyDatesToo( FXRateDO fx, FXRatesListForm form )
    {
        fx.setDateFrom( ApplicationUtils.getDateNew( form.getDateFromStr() ) );
        fx.setDateTo( ApplicationUtils.getDateNew( form.getDateToStr() ) );
        fx.setForwardDateFrom( ApplicationUtils.getDateNew( form.getForwardDateFromStr() ) );
        fx.setForwardDateTo( ApplicationUtils.getDateNew( form.getForwardDateToStr() ) );
    }
    
    private Calendar getCalendar( int year, int month, int day )
    {
        Calendar cal = Calendar.getInstance();
        cal.set( Calendar.YEAR, year );
        cal.set( Calendar.MONTH, month - 1 );
        cal.set( Calendar.DAY_OF_MONTH, day );

        return cal;
    }

    /**
     * Convert the FX rate list to an FXRateBean list so that the view can
     * easily work with the data built on
     * 
     * @param fxRateList
     * @return list of FX rate beans
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    private List populateFXRateBeanList( List fxRateList ) throws IllegalAccessException, InvocationTargetException
    {
        // local variables
        List fxRateBeansList = new LinkedList();
        FXRateDO fxRateDO = null;
        FXRateBean fxRateBean = null;

        // For each FX rate build a bean
        for ( int i = 0; i < fxRateList.size(); i++ )
        {
            // set up the bean
            fxRateDO = (FXRateDO)fxRateList.get( i );
            // A new bean for each row keeps list entries from sharing state.
            fxRateBean = new FXRateBean();

            BeanUtils.copyProperties( fxRateBean, fxRateDO );
            
            // Keeps the rate as loaded next to the editable copy, so the value before any edit
            // stays available.
            fxRateBean.setFxRateValueBeforeUpdate(fxRateDO.getFxRate());

            // and add the bean to the list
            fxRateBeansList.add( fxRateBean );
        }

        return fxRateBeansList;
    }

}

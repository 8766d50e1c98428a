/*
 * Struts dispatch actions for sub-ledger periods: reading one period with its audit trail, opening
 * or closing a period, preparing a blank add form and inserting a new period. Each public method
 * takes the mapping, form and request, gets its data through a new SubLedgerPeriodDAO and returns
 * a named forward. The read, create and redisplay paths store the SubLedgerPeriodForm in the
 * request under REQUEST_KEY_SUBLEDGERPERIOD. Where an entity key must be chosen, the database
 * dialect decides: Oracle uses the entity code and Teradata the entity short name. Adding needs a
 * transaction token that saveToken stored earlier in the session, and getEmptySubLedgerPeriod and
 * the add error paths call setViewData to refill the calendar list and the suggested start.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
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
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model.SubLedgerPeriodAuditDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model.SubLedgerPeriodDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model.SubLedgerPeriodDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.view.SubLedgerPeriodAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.view.SubLedgerPeriodForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * The task keys in fullAccessTasks are handed to the base class constructor. The only fields are a
 * static logger and constants, so the methods keep no per-request state in the instance.
 */
public class SubLedgerPeriodDispatchAction extends SDRBaseDispatchAction
{

    /**
     * A wrapper class for the Logger.
     */
    private static FdrLogger logger = ( FdrLogger ) FdrLogger.getLogger( SubLedgerPeriodDispatchAction.class );
    /**
     * Request attribute under which the read, create and redisplay paths store the
     * SubLedgerPeriodForm for the view.
     */
    public static final String REQUEST_KEY_SUBLEDGERPERIOD = "subLedgerPeriod";
    public static final String REQUEST_KEY_STATUSES = "statuses";
    /**
     * Forward names resolved through the mapping: add_success after an add or open/close attempt,
     * read_success after the blank add form is prepared, and disabled_entity when the user's
     * disabled entities include the chosen one.
     */
    private static final String ADD_SUCCESS = "add_success";
    private static final String READ_SUCCESS = "read_success";
    private static final String DISABLED_ENTITY = "disabled_entity";
    /**
     * Forward used by returnToAddView to redisplay the add form after a bad token or failed
     * validation.
     */
    public static final String VALIDATION_FAILURE = "validation_failure";
	public static final String INVALID_TRANSACTION = "invalid_transaction";

    /**
     * Task keys passed to the base constructor, covering view, add and update of sub-ledger
     * periods.
     */
    private static String[] fullAccessTasks = {
        "task.static.data.subledgerperiods.view",
        "task.static.data.subledgerperiods.add",
        "task.static.data.subledgerperiods.update"
    };

    public SubLedgerPeriodDispatchAction()
    {
        super( fullAccessTasks );
    }

    /**
     * Process the specified HTTP request, and create the corresponding HTTP
     * response (or forward to another web component that will create it).
     * Return a default ActionForward.
     *
     * @param mapping      The ActionMapping used to select this instance
     * @param incomingForm The ActionForm bean for this request (if any)
     * @param request      The HTTP request we are processing
     * @param response     The HTTP response we are creating
     * @return The default ActionForward
     */
    public ActionForward viewSubLedgerPeriod(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        logger.debug( "viewSubLedgerPeriod <entry>" );

        SubLedgerPeriodForm form = ( SubLedgerPeriodForm ) incomingForm;
        StringTokenizer sToken = null;
        String entity = null;
        String busYear = null;
        String busPeriod = null;
        String entityShortName = null;

        // The key comes either from the first selected row of a list, as one comma-separated
        // string, or, when nothing is selected, from four separate request parameters.
        if ( form.getSelectedItems().length > 0 )
        {
            sToken = new StringTokenizer( form.getSelectedItems()[0], "," );
            // Only a key with exactly four parts is used. Any other count leaves all four values
            // null, and they are passed on as null to the read.
            if ( sToken.countTokens() == 4 )
            {
                // The token order depends on the dialect. Under Oracle "E1,2024,3,ES" gives entity
                // E1, year 2024, period 3 and short name ES. Under Teradata the first and last
                // tokens swap, so the same string gives short name E1 and entity ES. Under any
                // other dialect no token is read.
                if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
                {
                    entity = sToken.nextToken();
                    busYear = sToken.nextToken();
                    busPeriod = sToken.nextToken();
                    entityShortName = sToken.nextToken();
                }
                else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
                {
                    entityShortName = sToken.nextToken();
                    busYear = sToken.nextToken();
                    busPeriod = sToken.nextToken();
                    entity = sToken.nextToken();
                }
                // The parsed values are also set as request attributes, under the same names that
                // the else branch reads as parameters.
                request.setAttribute( "subLedgerEntity", entity );
                request.setAttribute( "subLedgerBusYear", busYear );
                request.setAttribute( "subLedgerBusPeriod", busPeriod );
                request.setAttribute( "subLedgerEntityShortName", entityShortName );
            }
        }
        else
        {
            entity = ApplicationUtils.getRequestParameter( request, "subLedgerEntity" );
            busYear = ApplicationUtils.getRequestParameter( request, "subLedgerBusYear" );
            busPeriod = ApplicationUtils.getRequestParameter( request, "subLedgerBusPeriod" );
            entityShortName = ApplicationUtils.getRequestParameter( request, "subLedgerEntityShortName" );
        }

        logger.debug( "viewSubLedgerPeriod <exit>" );
        // Passes viewType "read", so a successful load forwards to "read_success". The short name
        // is not passed on; only entity, year and period key the lookup.
        return getSubLedgerPeriod( mapping, incomingForm, request, response, entity, busYear, busPeriod, "read" );
    }

    /**
     * Get a SubLedgerPeriod
     */
    private ActionForward getSubLedgerPeriod(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response,
        String entity,
        String busYear,
        String busPeriod,
        String viewType)
        throws Exception
    {
        logger.debug( "getSubLedgerPeriod <entry>" );
        try
        {

            // Null is stored in the session under each of the four key names before the lookup.
            ApplicationUtils.setRequestParameterInSession( request, "subLedgerEntity", null );
            ApplicationUtils.setRequestParameterInSession( request, "subLedgerBusYear", null );
            ApplicationUtils.setRequestParameterInSession( request, "subLedgerBusPeriod", null );
            ApplicationUtils.setRequestParameterInSession( request, "subLedgerEntityShortName", null );

            SubLedgerPeriodDAO slpdao = new SubLedgerPeriodDAO();
            SubLedgerPeriodDO slpdo = slpdao.getSubLedgerPeriod( entity, busYear, busPeriod );
            SubLedgerPeriodForm form = ( SubLedgerPeriodForm ) incomingForm;

            // For monthly ("M") periods the end date is shown as month and year only. It is set on
            // the DO before the bean copy so that it reaches the form.
            if ( "M".equals( slpdo.getPeriodDuration() ) )
                slpdo.setCalPeriodEndStr( ApplicationUtils.dateToStringWithMonthYearGlobalFormat( slpdo.getCalPeriodEnd() ) );

            // Copies the matching bean properties from the DO onto the form. The audit list, view
            // type and row count are set after this, so the copy cannot overwrite them.
            BeanUtils.copyProperties( form, slpdo );
            form.setAudits( getAudits( entity, busYear, busPeriod ) );
            form.setViewType( viewType );
            // The auditCount row count is the size of the audit list, which is zero when there are
            // no audits because getAudits returns an empty list rather than null.
            form.setRowCount( "auditCount", form.getAudits().size() );

            request.setAttribute( REQUEST_KEY_SUBLEDGERPERIOD, form );
        }
        catch ( FDRSystemException fse )
        {
            // Each catch logs the failure, adds errors under its own message key and forwards to
            // "error". FDRSystemException uses the manager-creation key; the other two use the get
            // key.
            logger.error( "unable to get Error Manager", fse );
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward( "error" );
        }
        catch ( SDRException se )
        {
            logger.error( "Failed to get subLedgerPeriod", se );
            populateActionErrors( se, request, "error.subledgerperiod.get" );
            return mapping.findForward( "error" );
        }
        catch ( Exception e )
        {
            logger.error( "Failed to get subLedgerPeriod", e );
            populateActionErrors( e, request, "error.subledgerperiod.get" );
            return mapping.findForward( "error" );
        }
        logger.debug( "getSubLedgerPeriod <exit>" );
        logger.debug( "getSubLedgerPeriod <exit>::" + viewType + '_' + "success" );
        // The forward name is built from the view type; for example, "read" gives "read_success".
        return mapping.findForward( viewType + '_' + "success" );
    }

    public ActionForward openCloseSubLedgerPeriod(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        logger.debug( "openCloseSubLedgerPeriod <entry>" );

        UserManager userMgr = null;

        try
        {
            // Errors and messages come from the base class for this request, and the
            // disabled-entity check adds to this same errors object.
            ActionErrors errors = super.getActionErrors( request );
            ActionMessages messages = super.getActionMessages( request );

            // The session user is used both for the disabled-entity check and as the user passed
            // to the DAO update.
            FDRUser user = ApplicationUtils.getUserDetailsFromSession( request );

            SubLedgerPeriodDO subLedgerPeriodDO = new SubLedgerPeriodDO();
            SubLedgerPeriodDAO subLedgerPeriodDAO = new SubLedgerPeriodDAO();

            // The period key, the new status and the short name come straight from request
            // parameters, not from the form.
            subLedgerPeriodDO.setEntity( ApplicationUtils.getRequestParameter( request, "subLedgerEntity" ) );
            subLedgerPeriodDO.setBusYear( ApplicationUtils.getRequestParameter( request, "subLedgerBusYear" ) );
            subLedgerPeriodDO.setBusPeriod( ApplicationUtils.getRequestParameter( request, "subLedgerBusPeriod" ) );
            subLedgerPeriodDO.setOpenCloseStatus( ApplicationUtils.getRequestParameter( request,
                "subLedgerStatus" ) );
            subLedgerPeriodDO.setEntityShortName( ApplicationUtils.getRequestParameter( request,
                "subLedgerEntityShortName" ) );

            // The user's entities are reloaded through the UserManager before the check, so
            // getDisabledEntities reflects that reload and not only what the session already held.
            userMgr = new UserManager( user );
            userMgr.reloadEntities( user );

            // The probe EntityDO carries only the entity code; contains matches it against the
            // disabled list through EntityDO's equality.
            EntityDO entityDO = new EntityDO( subLedgerPeriodDO.getEntity(), null );
            if ( user.getDisabledEntities() != null
                &&
                user.getDisabledEntities().size() > 0
                &&
                user.getDisabledEntities().contains( entityDO ) )
            {
                errors.add( "subledgerperiod.edit.entity", new ActionMessage( "error.entity.disabled" ) );
            }

            // Any error in the collection, not only the disabled-entity one, stops the update. The
            // disabled message is then put in the session and the request forwards to
            // disabled_entity.
            if ( errors != null && errors.size() > 0 )
            {
                messages.add( "org.apache.struts.action.ERROR", new ActionMessage( "error.entity.disabled" ) );
                setMessagesInSession( request, messages );
                return mapping.findForward( DISABLED_ENTITY );
            }
            // On success an info message is added and stored through setMessagesInSession rather
            // than left on the request.
            subLedgerPeriodDAO.openCloseSubLedgerPeriod( subLedgerPeriodDO, user );
            String title = MessageResourcesHelper.getMessage( "term.subledgerperiod" );
            messages.add( "GLOBAL_INFO_MESSAGE", new ActionMessage( "message.static.update.no.auth", title ) );
            setMessagesInSession( request, messages );
        }
        catch ( Exception e )
        {
            // Any failure is logged and reported with the get-error key, and control then still
            // reaches the add_success forward below rather than "error".
            logger.error( "Unhandled exception " + e.toString(), e );
            populateActionErrors( e, request, "error.subledgerperiod.get" );
        }
        finally
        {
            // Runs on success, on the early return and on failure. userMgr is still null if
            // anything before its construction threw.
            UserManager.close( userMgr );
        }
        logger.debug( "openCloseSubLedgerPeriod <exit>" );
        return mapping.findForward( ADD_SUCCESS );
    }

    /**
     * Fills the add form's calendar list and the proposed next period from the DAO, keyed by
     * entity code under Oracle and by short name under Teradata. If the key is null or empty, only
     * the calendar list is set and the period fields keep their values.
     */
    private void setViewData( SubLedgerPeriodForm form )
        throws SDRException, IllegalAccessException, InvocationTargetException
    {

        logger.debug( "setViewData <entry>" );
        SubLedgerPeriodDO subLedgerPeriodDO = new SubLedgerPeriodDO();
        SubLedgerPeriodDAO subLedgerPeriodDAO = new SubLedgerPeriodDAO();
        String entity = null;
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
        {
            form.setCalendarNames( subLedgerPeriodDAO.getCalendarBeans( form.getEntity() ) );
            entity = form.getEntity();
        }
        else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
        {
            form.setCalendarNames( subLedgerPeriodDAO.getCalendarBeans( form.getEntityShortName() ) );
            entity = form.getEntityShortName();
        }
        if ( entity != null && !"".equals( entity ) )
        {
            subLedgerPeriodDO = subLedgerPeriodDAO.getNewPeriodStartDate( entity );

            form.setPeriodFound( subLedgerPeriodDO.getPeriodfound() );
            form.setCalPeriodStart( subLedgerPeriodDO.getCalPeriodStart() );

            // The start string format follows the form's posted duration: "O" uses the standard
            // date format, and every other value, including null, uses the month-year format.
            if ( "O".equals( form.getPeriodDuration() ) )
                form.setCalPeriodStartStr( ApplicationUtils.dateToStringWithStandardFormatNew( form
                    .getCalPeriodStart() ) );
            else
                form.setCalPeriodStartStr( ApplicationUtils.dateToStringWithMonthYearGlobalFormat( form
                    .getCalPeriodStart() ) );

            form.setEntityCurrYearFirstBusDate( subLedgerPeriodDO.getEntityCurrYearFirstBusDate() );
            if ( subLedgerPeriodDO.getPeriodType() != null )
            {
                // Period type "2" moves the business year on by one, for example 2023 gives
                // "2024". Otherwise the DAO's business year is used, or, if that is null, the
                // year of the period start (Date.getYear counts from 1900, so 1900 is added).
                if ( subLedgerPeriodDO.getPeriodType().equals( "2" )
                    && subLedgerPeriodDO.getBusinessYear() != null )
                {
                    Long year = new Long( subLedgerPeriodDO.getBusinessYear().longValue() + 1 );
                    form.setBusinessYear( year.toString() );
                }
                else
                {
                    form.setBusinessYear( subLedgerPeriodDO.getBusinessYear() != null ? subLedgerPeriodDO
                        .getBusinessYear().toString() : String.valueOf( subLedgerPeriodDO.getCalPeriodStart()
                        .getYear() + 1900 ) );
                }
            }
            form.setPeriodNo( subLedgerPeriodDO.getPeriodNo().toString() );
            logger.debug( "setViewData CalPeriodStart:" + form.getCalPeriodStart().toString() );
        }
        logger.debug( "setViewData <exit>" );

    }

    /**
     * Reads the audit rows for one period key and copies each DO into a view bean with BeanUtils,
     * keeping the DAO's order. A null or empty result gives an empty LinkedList, so callers can
     * take its size.
     */
    private List<SubLedgerPeriodAuditBean> getAudits( String entity, String busYear, String busPeriod )
        throws SDRException, IllegalAccessException, InvocationTargetException
    {
        logger.debug( "getAudits <entry>" );
        List<SubLedgerPeriodAuditDO> subLedgerPeriodAudits = new SubLedgerPeriodDAO().getSubLedgerPeriodAudit(
            entity,
            busYear,
            busPeriod );

        List<SubLedgerPeriodAuditBean> auditsBeans = new LinkedList<SubLedgerPeriodAuditBean>();

        if ( subLedgerPeriodAudits != null && subLedgerPeriodAudits.size() > 0 )
        {
            for ( SubLedgerPeriodAuditDO slpdo : subLedgerPeriodAudits )
            {
                SubLedgerPeriodAuditBean slab = new SubLedgerPeriodAuditBean();
                BeanUtils.copyProperties( slab, slpdo );
                auditsBeans.add( slab );
            }
        }
        logger.debug( "getAudits <exit>" );
        return auditsBeans;
    }

    /**
     * Add sub ledger period
     */
    public ActionForward addSubLedgerPeriod(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        logger.debug( "addSubLedgerPeriod <entry>" );
        SubLedgerPeriodDAO subLedgerPeriodDAO = new SubLedgerPeriodDAO();
        // Fetched before the try, so each result branch below adds to the same collection before
        // it is stored in the session.
        ActionMessages messages = super.getActionMessages( request );

        try
        {
            SubLedgerPeriodForm form = ( SubLedgerPeriodForm ) incomingForm;
            ActionErrors errors = super.getActionErrors( request );
            // The form's own validation errors are merged into the request errors. They are acted
            // on only after the token check.
            errors.add( form.validate( mapping, request ) );
            // The session user is passed to the DAO insert.
            FDRUser user = ApplicationUtils.getUserDetailsFromSession( request );

            // The token check comes first, so a resubmitted form or one not reached through the
            // show action is rejected before validation. resetToken also makes a further submit
            // with the same token fail; the redisplayed form, its lists reloaded by setViewData,
            // carries a new token.
            if ( !isTokenValid( request ) )
            {
                logger.debug( "Invalid token." );
                resetToken( request );
                saveToken( request );
                setViewData( form );
                return returnToAddView( mapping, request, form, errors );
            }

            // With errors, a generic add-failed message is added, the errors are published through
            // the base class, and the form is redisplayed in create mode with its lists refilled.
            if ( errors != null && errors.size() > 0 )
            {
                logger.debug( "THERE WERE ERRORS" );

                String title = MessageResourcesHelper.getMessage( "term.subledgerperiod" );
                errors.add( "org.apache.struts.action.ACTION_MESSAGE", new ActionMessage( "error.static.add", title ) );
                super.populateActionErrors( request, errors );
                form.setViewType( "create" );
                setViewData( form );
                request.setAttribute( REQUEST_KEY_SUBLEDGERPERIOD, form );
                return returnToAddView( mapping, request, form, errors );
            }

            subLedgerPeriodDAO = new SubLedgerPeriodDAO();
            // Turns the form into a DO, converting the start and end strings into dates according
            // to the period duration.
            SubLedgerPeriodDO subLedgerPeriodDO = copyProperties( form );

            // The first business date of the current year and the entity set are looked up by
            // entity code under Oracle and by short name under Teradata. Under any other dialect
            // neither is set here.
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
                subLedgerPeriodDO.setCurrYearFirstBusDate( subLedgerPeriodDAO.getCurrYearFirstBusDate( subLedgerPeriodDO
                    .getEntity() ) );
                subLedgerPeriodDO.setEntitySet( subLedgerPeriodDAO.getEntitySet( subLedgerPeriodDO.getEntity() ) );

            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
                subLedgerPeriodDO.setCurrYearFirstBusDate( subLedgerPeriodDAO.getCurrYearFirstBusDate( subLedgerPeriodDO
                    .getEntityShortName() ) );
                subLedgerPeriodDO.setEntitySet( subLedgerPeriodDAO.getEntitySet( subLedgerPeriodDO
                    .getEntityShortName() ) );

            }

            // The DAO's integer result chooses the message: 0 gives a success info message, 20001
            // a duplicate entity, year and period key, 20002 too many values for SLR_ENTITY_DAYS,
            // and any other value a generic add error. Every one of these cases then forwards to
            // add_success.
            int result = subLedgerPeriodDAO.addSubLedgerPeriod( subLedgerPeriodDO, user );
            if ( result == 0 )
            {
                String title = MessageResourcesHelper.getMessage( "term.subledgerperiod" );
                messages.add( "GLOBAL_INFO_MESSAGE", new ActionMessage( "message.static.add.no.auth", title ) );
            }
            else if ( result == 20001 )
            {
                String title = " Entity, Business Year, Business Period ";
                messages.add( "org.apache.struts.action.ERROR", new ActionMessage( "error.duplicate.multikey", title ) );
            }
            else if ( result == 20002 )
            {
                String title = " in SLR_ENTITY_DAYS table ";
                messages.add( "org.apache.struts.action.ERROR", new ActionMessage( "error.too.many.values.specified",
                    title ) );
            }
            else
            {
                String title = MessageResourcesHelper.getMessage( "term.subledgerperiod" );
                messages.add( "org.apache.struts.action.ERROR", new ActionMessage( "error.static.add", title ) );
            }
            setMessagesInSession( request, messages );
        }
        catch ( FDRSystemException fse )
        {
            logger.error( "unable to get SubLedgerPeriodManager", fse );
            populateActionErrors( fse, request, "error.manager.creation" );
            return mapping.findForward( "error" );
        }
        catch ( SDRException se )
        {
            logger.error( "failed to add sub ledger period ", se );
            populateActionErrors( se, request, "error.subledgerperiod.add" );
            return mapping.findForward( "error" );
        }
        catch ( Exception e )
        {
            // Exceptions other than the two above are reported under the plain "error" message
            // key.
            logger.error( e );
            populateActionErrors( e, request, "error" );
            return mapping.findForward( "error" );
        }
        logger.debug( "addSubLedgerPeriod <exit>" );
        return mapping.findForward( ADD_SUCCESS );
    }

    /**
     * Switches the form to create mode, stores it in the request and forwards to
     * validation_failure.
     */
    private ActionForward returnToAddView(
        ActionMapping mapping,
        HttpServletRequest request,
        SubLedgerPeriodForm form,
        ActionErrors errors)
        throws Exception
    {
        form.setViewType( "create" );
        request.setAttribute( REQUEST_KEY_SUBLEDGERPERIOD, form );
        return mapping.findForward( VALIDATION_FAILURE );
    }

    /**
     * Builds a DO from the form with BeanUtils, then derives the dates from the form's strings.
     * For "M" the start becomes the first day of the parsed month and the end the last day of its
     * month; a February string in a leap year gives day 1 and day 29. Other durations parse the
     * start as a full date with getDateNew and leave calPeriodEnd as BeanUtils copied it.
     */
    private SubLedgerPeriodDO copyProperties( SubLedgerPeriodForm form )
        throws IllegalAccessException, InvocationTargetException, SDRException
    {
        SubLedgerPeriodDO subLedgerPeriodDO = new SubLedgerPeriodDO();
        BeanUtils.copyProperties( subLedgerPeriodDO, form );

        if ( "M".equals( subLedgerPeriodDO.getPeriodDuration() ) )
        {
            Date tmpDate = ApplicationUtils.getDateFromMonthYear( subLedgerPeriodDO.getCalPeriodStartStr() );
            // Date.getYear counts from 1900 and getMonth from zero, and GregorianCalendar takes
            // the same zero-based month, so only the year needs an offset. The day is fixed at 1.
            GregorianCalendar gc = new GregorianCalendar(
                tmpDate.getYear() + 1900,
                tmpDate.getMonth(),
                Integer.parseInt( "1" ) );

            // getDate is called with day, one-based month and year, hence the +1 on
            // Calendar.MONTH. getActualMinimum of DAY_OF_MONTH is 1.
            subLedgerPeriodDO.setCalPeriodStart( ApplicationUtils.getDate(
                gc.getActualMinimum( Calendar.DAY_OF_MONTH ),
                gc.get( Calendar.MONTH ) + 1,
                gc.get( Calendar.YEAR ) ) );

        }
        else
            subLedgerPeriodDO.setCalPeriodStart( ApplicationUtils.getDateNew( subLedgerPeriodDO
                .getCalPeriodStartStr() ) );
        if ( "M".equals( subLedgerPeriodDO.getPeriodDuration() ) )
        {
            Date tmpDate = ApplicationUtils.getDateFromMonthYear( subLedgerPeriodDO.getCalPeriodEndStr() );
            GregorianCalendar gc = new GregorianCalendar(
                tmpDate.getYear() + 1900,
                tmpDate.getMonth(),
                Integer.parseInt( "1" ) );
            // getActualMaximum gives the length of the month, for example 30 for a thirty-day
            // month, so the end falls on its last day.
            subLedgerPeriodDO
                .setCalPeriodEnd( ApplicationUtils.getDate(
                    gc.getActualMaximum( Calendar.DAY_OF_MONTH ),
                    gc.get( Calendar.MONTH ) + 1,
                    gc.get( Calendar.YEAR ) ) );
        }
        return subLedgerPeriodDO;
    }

    /**
     * Prepares the blank add form. setViewData first loads the calendar list and the suggested
     * start, and then the start and end strings are filled. Duration "O" uses the standard format
     * and any other duration the month-year format.
     */
    public ActionForward getEmptySubLedgerPeriod(
        ActionMapping mapping,
        ActionForm incomingForm,
        HttpServletRequest request,
        HttpServletResponse response)
        throws Exception
    {
        logger.debug( "getEmptySubLedgerPeriod <entry>" );
        SubLedgerPeriodForm form = ( SubLedgerPeriodForm ) incomingForm;
        form.setViewType( "create" );

        try
        {
            setViewData( form );
            String entity = null;
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
                entity = form.getEntity();
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
                entity = form.getEntityShortName();
            //setup the calPeriodStartStr and dates
            GregorianCalendar gc = new GregorianCalendar();
            // With no entity key, both strings come from the current month of the server clock; a
            // thirty-one-day month gives days 1 and 31 of it.
            if ( StringUtils.isBlank( entity ) )
            {
                if ( "O".equals( form.getPeriodDuration() ) )
                {
                    form.setCalPeriodStartStr( ApplicationUtils.dateToStringWithStandardFormatNew( ApplicationUtils
                        .getDate(
                            gc.getActualMinimum( Calendar.DAY_OF_MONTH ),
                            gc.get( Calendar.MONTH ) + 1,
                            gc.get( Calendar.YEAR ) ) ) );
                    form.setCalPeriodEndStr( ApplicationUtils.dateToStringWithStandardFormatNew( ApplicationUtils
                        .getDate(
                            gc.getActualMaximum( Calendar.DAY_OF_MONTH ),
                            gc.get( Calendar.MONTH ) + 1,
                            gc.get( Calendar.YEAR ) ) ) );
                }
                else
                {
                    form.setCalPeriodStartStr( ApplicationUtils.dateToStringWithMonthYearGlobalFormat( ApplicationUtils
                        .getDate(
                            gc.getActualMinimum( Calendar.DAY_OF_MONTH ),
                            gc.get( Calendar.MONTH ) + 1,
                            gc.get( Calendar.YEAR ) ) ) );
                    form.setCalPeriodEndStr( ApplicationUtils.dateToStringWithMonthYearGlobalFormat( ApplicationUtils
                        .getDate(
                            gc.getActualMaximum( Calendar.DAY_OF_MONTH ),
                            gc.get( Calendar.MONTH ) + 1,
                            gc.get( Calendar.YEAR ) ) ) );
                }
            }
            else if ( "O".equals( form.getPeriodDuration() ) )
            {
                // For a non-empty entity, setViewData has already set calPeriodStart, so it is
                // formatted as the suggested start. The end is still the last day of the current
                // month.
                form.setCalPeriodStartStr( ApplicationUtils.dateToStringWithStandardFormatNew( form
                    .getCalPeriodStart() ) );
                form.setCalPeriodEndStr( ApplicationUtils.dateToStringWithStandardFormatNew( ApplicationUtils.getDate(
                    gc.getActualMaximum( Calendar.DAY_OF_MONTH ),
                    gc.get( Calendar.MONTH ) + 1,
                    gc.get( Calendar.YEAR ) ) ) );
            }
            else
            {
                form.setCalPeriodStartStr( ApplicationUtils.dateToStringWithMonthYearGlobalFormat( form
                    .getCalPeriodStart() ) );
                form.setCalPeriodEndStr( ApplicationUtils.dateToStringWithMonthYearGlobalFormat( ApplicationUtils
                    .getDate(
                        gc.getActualMaximum( Calendar.DAY_OF_MONTH ),
                        gc.get( Calendar.MONTH ) + 1,
                        gc.get( Calendar.YEAR ) ) ) );
            }

        }
        catch ( Exception e )
        {
            // Any failure, including one from setViewData, forwards to "error" without storing the
            // form in the request.
            logger.error( e );
            populateActionErrors( e, request, "error" );
            return mapping.findForward( "error" );
        }
        request.setAttribute( REQUEST_KEY_SUBLEDGERPERIOD, form );
        logger.debug( "getEmptySubLedgerPeriod <exit>" );
        return mapping.findForward( READ_SUCCESS );
    }

}

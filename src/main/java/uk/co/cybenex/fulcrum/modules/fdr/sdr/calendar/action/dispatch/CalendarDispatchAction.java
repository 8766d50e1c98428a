/*
 * Drives the calendar maintenance screens as a Struts dispatch action: creating, viewing, editing
 * and logically deleting a calendar, and switching single days of the shown month between holiday
 * and working day. Each handler gets a CalendarManager and copies form fields into a CalendarDO
 * with BeanUtils. It then calls the manager or a CalendarDAO, copies results back, rebuilds the
 * month grid through populateReferenceData, and stores the form under the request attribute
 * action.edit.form before picking a named forward. Every manager a handler opens is closed in a
 * finally block. A Struts transaction token is saved when an edit page is shown and checked before
 * remove and calendar writes, so a repeated submission writes nothing.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.action.dispatch;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.actions.dispatch.IFDREditDispatchAction;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.core.forms.SaveChangesForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model.CalendarDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model.CalendarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model.CalendarManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model.HolidayDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view.CalendarDateBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view.CalendarForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Implements dispatch actions for the Calendar presentation layer.
 */
public class CalendarDispatchAction extends SDRBaseDispatchAction implements IFDREditDispatchAction
{

    /**
     * the logger
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(CalendarDispatchAction.class);

    /**
     * Passed to the base class constructor as the list of tasks granted full access; it is empty,
     * so this action names none.
     */
    private static String[] fullAccessTasks =
    {
        // none
    };

    /**
     * CalendarDispatchAction default constructor.
     */
    public CalendarDispatchAction()
    {
        super(fullAccessTasks);
    }

    /**
     * <p>
     * Description: adds a Calendar
     * </p>
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return actionForward
     * @throws Exception
     */
    @Override
    public ActionForward add(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug("add <entry>");

        CalendarManager calendarMgr = null;
        try
        {
            // Nothing is written here; the form is only switched to insert mode and shown through
            // add_success. updateCalendar also calls this method on a blank form after a
            // successful insert and ignores the forward it returns.
            CalendarForm calendarForm = (CalendarForm) incomingForm;
            calendarMgr = getCalendarManager(request);
            // we are adding a Calendar, so set the action type accordingly
            calendarForm.setActionType(IFDRActionForm.MODE_INSERT);
            // The grid is built before the name is cleared, so holiday rows are looked up with
            // whatever name the incoming form carried; clearing it afterwards leaves an empty name
            // field on the page.
            calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
            calendarForm.setCalendarName(null);
            // With newForm set, view takes its insert branch even if a name is present, and then
            // clears the flag.
            calendarForm.setNewForm(true);
            // generate a token to detect multiple submission
            saveToken(request);
            // update the Calendar form with the Calendar data
            request.setAttribute("action.edit.form", calendarForm);

            return mapping.findForward("add_success");
        }
        catch (FDRSystemException fse)
        {
            // Manager creation failures get their own message key; any other exception falls
            // through to the general static data message.
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            populateActionErrors(e, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        finally
        {
            // Runs on every exit, including the returns inside the try; calendarMgr is still null
            // here when getCalendarManager itself threw.
            CalendarManager.close(calendarMgr);
            logger.debug("add <exit>");
        }
    }
    
    /**
     * <p>
     * Description: add holiday detail
     * </p>
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return actionForward
     * @throws Exception
     */
    @Override
    public ActionForward addDetail(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug("addDetail <entry>");

        CalendarManager calendarMgr = null;
        try
        { 
            CalendarForm calendarForm = (CalendarForm) incomingForm;
            calendarMgr = getCalendarManager(request);
            
            // The session user supplies the audit names and the full name written into each
            // holiday comment.
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            
            // cycle through the selected items
            String calendarName = calendarForm.getCalendarName();
            
            // One HolidayDO is carried through the loop and replaced by whatever insertHoliday or
            // updateHoliday returns; each pass resets only the date and the success flag, so audit
            // fields set on an earlier pass stay on it.
            HolidayDO holiday = new HolidayDO();
            holiday.setCalendarName(calendarName);

            for(int i=0; i<calendarForm.getSelectedItems().length; i++)
            {
                // Each selected item is a timestamp string in yyyyMMddHHmmss form, and each one
                // produces its own info or error message below.
                Date holidayDate = ResultsHelper.parseDate(calendarForm.getSelectedItems()[i],"yyyyMMddHHmmss");
                holiday.setHolidayDate(holidayDate);
                // Cleared before the lookup so the check after the branches reflects only this
                // date's write.
                holiday.setSuccess(false);
                
                String state = calendarMgr.getHolidayState(holiday);
                
                if("N".equals(state))
                {
                    // insert holiday
                    holiday.setInputBy( user.getUserName());
                    holiday.setAuthorisedBy( user.getUserName());
                    holiday.setInputTime(new Date());
                    // Status and active both A make the day a holiday; populateReferenceData shows
                    // an active row as a non-working day.
                    holiday.setStatus("A");
                    holiday.setActive("A");
                    holiday.setComment("Created by "+user.getFullName());
                    
                    holiday = calendarMgr.insertHoliday( holiday);
                }
                else if("I".equals(state))
                {
                    // re-activate holiday
                    holiday.setAuthorisedBy( user.getUserName());
                    holiday.setStatus("A");
                    holiday.setActive("A");
                    // Clearing the delete time undoes the stamp that removeDetail sets when it
                    // deactivates a day.
                    holiday.setDeleteTime(null);
                    holiday.setComment("Re-activated by "+user.getFullName());
	                    
	                holiday = calendarMgr.updateHoliday( holiday);
                }
                else
                {
                    // no action
                    holiday.setSuccess(true);
                }

                // A failed write adds an error for this date but does not stop the loop, so later
                // dates are still processed.
                if (!holiday.isSuccess())
                {
	                // update has failed
	                ActionMessages errors = new ActionMessages();
					errors
					        .add(
					                "org.apache.struts.action.ERROR",
					                new ActionMessage(
					                        "error.static.add",
					                        MessageResourcesHelper
					                                .getMessage("term.holiday")));
					populateActionErrors(request, errors);
                }
                else
                {
	                ActionMessages messages = new ActionMessages();
	                messages.add("GLOBAL_INFO_MESSAGE", 
					        new ActionMessage("message.static.add",
	                                MessageResourcesHelper
									        .getMessage("term.holiday")));
		            populateActionMessages(request, messages);
                }
            }
            // Rebuilt after all writes so the grid shows the new holiday states; the form stays in
            // update mode because the calendar already exists.
            calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
            calendarForm.setActionType(IFDRActionForm.MODE_UPDATE);
            // reset multiple submission detector
            resetToken(request);
            // A fresh token is issued so the redisplayed page can submit again.
            saveToken(request);

            request.setAttribute("action.edit.form", calendarForm);
            return mapping.findForward("detail_add_success");
        }
        catch (FDRSystemException fse)
        {
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException eme)
        {
            populateActionErrors(eme, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            populateActionErrors(e, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        finally
        {
            CalendarManager.close(calendarMgr);
            logger.debug("addDetail <exit>");
        }
    }
    
    /**
     * <p>
     * Description: back to search screen
     * </p>
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return actionForward
     * @throws Exception
     */
    @Override
    public ActionForward back(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
	    logger.debug("back <entry>");

        CalendarManager calendarMgr = null;
	    try
	    {
	        CalendarForm calendarForm = (CalendarForm) incomingForm;
	        
            calendarMgr = getCalendarManager(request);
            
		    // find resource identifier with key of check.for.changes
		    if ("N".equalsIgnoreCase(MessageResourcesHelper.getMessage("check.for.changes", "Y"))) 
		    {
			    // remove action form history for the page
			    removeFormHistory(request, "action.edit.form");
			    // do not check for differences
			    return mapping.findForward("back_success");
		    }
		    else
		    {
                CalendarDO pageCalendarDO = new CalendarDO();
                // The page values go into a CalendarDO so compareTo can weigh them against the
                // stored row.
                BeanUtils.copyProperties(pageCalendarDO, calendarForm);
                CalendarDO dbCalendarDO = null;
                
                // A form with no name, as on an unsaved add, is compared with an empty CalendarDO
                // instead of a database read.
                if(calendarForm.getCalendarName() != null && calendarForm.getCalendarName().length() != 0)
                {
                    dbCalendarDO = calendarMgr.getCalendar(pageCalendarDO);
                }
                else
                {
                    dbCalendarDO = new CalendarDO();
                }
                
                // Only a positive result opens the save-changes prompt; zero or negative goes
                // straight back. The edit form is kept in form history with forceSave set, so
                // saveChanges can recover it when no name is posted, and the prompt gets its
                // cancel and update URLs from this mapping's forwards.
                if(pageCalendarDO.compareTo(dbCalendarDO) > 0)
                {
                    SaveChangesForm saveChangesForm = new SaveChangesForm();
                    saveChangesForm.setItemName("Calendar");
                    calendarForm.setForceSave(true);
                    saveChangesForm.setCancelUrl(mapping.findForward("back_success").getPath());
                    saveChangesForm.setUpdateUrl(mapping.findForward("save_changes_force_save").getPath());
                    setFormHistory(request, "action.edit.form", calendarForm);
                    setFormHistory(request, "read.form", saveChangesForm);

                    return mapping.findForward("save_changes_check");
                }
                else
                {
                    // changes already saved
                    return mapping.findForward("back_success");
                }
		    }
	    }
        catch (FDRSystemException fse)
        {
            logger.error(fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
	    catch (SDRException eme)
	    {
	        logger.error(eme);
	        populateActionErrors(eme, request, "error.static.data.general");
		    return mapping.findForward("error");
	    }
	    catch (Exception e)
	    {
	        logger.error(e);
	        populateActionErrors(e, request, "error.static.data.general");
		    return mapping.findForward("error");
	    }
	    finally
	    {
            CalendarManager.close(calendarMgr);
	        logger.debug("back <exit>");
	    }
    }
    
    /**
     * <p>
     * Description: reads a Calendar object based on a key supplied in the
     * incoming form object and updates the edit form with the data found
     * </p>
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return actionForward
     * @throws Exception
     */
    @Override
    public ActionForward read(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug("read <entry>");

        CalendarManager calendarMgr = null;
        try
        {
            calendarMgr = getCalendarManager(request);

            CalendarForm calendarForm = (CalendarForm) incomingForm;
            // A form found in edit form history supplies the calendar name, replacing the posted
            // one, so the calendar kept by back or an earlier edit page is reopened.
            if(getFormHistory(request, "action.edit.form") != null)
                calendarForm.setCalendarName(((CalendarForm) getFormHistory(request, "action.edit.form")).getCalendarName());
            CalendarDO calendarDO  = new CalendarDO();
            // The _curr fields record the month being shown; updateCalendar copies them back into
            // month and year before it rebuilds and compares the grid.
            calendarForm.setMonth_curr(calendarForm.getMonth());
            calendarForm.setYear_curr(calendarForm.getYear());
            // Form to DO, fetch, then DO back to form: the fetched calendar overwrites form
            // properties that the DO also carries.
            BeanUtils.copyProperties(calendarDO, calendarForm);
            calendarDO = calendarMgr.getCalendar(calendarDO);
            BeanUtils.copyProperties(calendarForm, calendarDO);
            calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
            // The form month is 0-based, so getDate is given month + 1 with day 1, and that
            // first-of-month date is formatted as the month-year label.
            calendarForm.setCalendarMonthYearStr(ApplicationUtils.dateToStringWithMonthYearGlobalFormat(
                    ApplicationUtils.getDate(1, calendarForm.getMonth() + 1, calendarForm.getYear())));
            // Runs after populateReferenceData has set the day list, which it works from.
            calendarForm.prepareToShowWeeks();
            // set the action type action type to EDIT
            calendarForm.setActionType(IFDRActionForm.MODE_UPDATE);
            // add a token to the action form
            saveToken(request);
            // update with Calendar data
            request.setAttribute("action.edit.form", calendarForm);
            return mapping.findForward("view_success");
        }
        catch (FDRSystemException fse)
        {
            logger.error(fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException eme)
        {
            logger.error(eme);
            populateActionErrors(eme, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        finally
        {
            CalendarManager.close(calendarMgr);
            logger.debug("read <exit>");
        }
    }
    
    /**
     * <p>
     * Description: reads a Calendar object based on a key supplied in the
     * incoming form object and updates the edit form with the data found
     * </p>
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return actionForward
     * @throws Exception
     */
    public ActionForward readByMonthYear(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug("read <entry>");

        CalendarManager calendarMgr = null;
        try
        {
            calendarMgr = getCalendarManager(request);

            CalendarForm calendarForm = (CalendarForm) incomingForm;
            if(getFormHistory(request, "action.edit.form") != null)
                calendarForm.setCalendarName(((CalendarForm) getFormHistory(request, "action.edit.form")).getCalendarName());
            CalendarDO calendarDO  = new CalendarDO();
            // The typed month-year string is validated first; it is parsed only when the request
            // then holds no messages at all, otherwise the posted month and year stay and the page
            // redisplays them with the errors.
            populateActionErrors(request, calendarForm.validateCalMontYear());
            if(getActionMessages(request).size() == 0) {
            	Date inputNonthYear = ApplicationUtils.getDateFromMonthYear(calendarForm.getCalendarMonthYearStr());
            	// Date.getYear counts from 1900, so adding 1900 restores the full year number;
            	// getMonth is 0-based like the form's month, so a parsed March gives 2.
            	calendarForm.setYear(inputNonthYear.getYear() + 1900);
            	calendarForm.setMonth(inputNonthYear.getMonth());
            }
            // From here the flow matches read, except the month-year label is not rebuilt because
            // the user supplied it.
            calendarForm.setMonth_curr(calendarForm.getMonth());
            calendarForm.setYear_curr(calendarForm.getYear());
            BeanUtils.copyProperties(calendarDO, calendarForm);
            calendarDO = calendarMgr.getCalendar(calendarDO);
            BeanUtils.copyProperties(calendarForm, calendarDO);
            calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
            calendarForm.prepareToShowWeeks();
            // set the action type action type to EDIT
            calendarForm.setActionType(IFDRActionForm.MODE_UPDATE);
            // add a token to the action form
            saveToken(request);
            // update with Calendar data
            request.setAttribute("action.edit.form", calendarForm);
            return mapping.findForward("view_success");
        }
        catch (FDRSystemException fse)
        {
            logger.error(fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException eme)
        {
            logger.error(eme);
            populateActionErrors(eme, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        finally
        {
            CalendarManager.close(calendarMgr);
            logger.debug("read <exit>");
        }
    }

    /**
     * <p>
     * Description: removes a Calendar from the database
     * </p>
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return actionForward
     * @throws Exception
     */
    @Override
    public ActionForward remove(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug("remove <entry>");

        CalendarManager calendarMgr = null;
        try
        {
            CalendarForm calendarForm = (CalendarForm) incomingForm;
            calendarMgr = getCalendarManager(request);

            // The token is checked before any write; an invalid one returns the edit page with a
            // warning and a new token, and nothing is deleted.
            if (!isTokenValid(request))
            {
		        ActionMessages messages = new ActionMessages();
		        messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("error.mutliple.submission"));
		        populateActionErrors(request, messages);

                calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
                request.setAttribute("action.edit.form", calendarForm);
                // reset multiple submission detector
                resetToken(request);
                saveToken(request);
                return mapping.findForward("validation_failure");
            }
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            // Audit fields are set on the form before the copy so they reach the DO passed to
            // deleteCalendar.
            calendarForm.setInputBy(user.getUserName());
            calendarForm.setInputTime(new Date());
            calendarForm.setAuthorisedBy(user.getUserName());
            calendarForm.setStatus("A");

            CalendarDO calendarDO = new CalendarDO();
            BeanUtils.copyProperties(calendarDO, calendarForm);

            // deleteCalendar receives the logical delete action type and the current time as
            // delete time, and its success flag picks the message shown.
            calendarDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
            calendarDO.setDeleteTime(new Date());

            calendarDO = calendarMgr.deleteCalendar(calendarDO);
            if(!calendarDO.isSuccess()){
                ActionMessages errors = new ActionMessages();
                errors.add("org.apache.struts.action.ERROR", new ActionMessage("error.static.delete",
                        MessageResourcesHelper.getMessage("term.calendar")));
                populateActionErrors(request, errors);
            }
            else
            {
                ActionMessages messages = new ActionMessages();
                messages.add("GLOBAL_INFO_MESSAGE", 
                        new ActionMessage("message.static.delete.no.auth",
                                MessageResourcesHelper
                                        .getMessage("term.calendar")));
                populateActionMessages(request, messages);
            }
            
            // reset multiple submission detector
            resetToken(request);

            // The token was only reset, not saved again, because the flow moves on to the search
            // page. The search form history is placed on the request and then replaced: the
            // deleted calendar's form, with its name set to the wildcard *, becomes both the
            // stored search form and the request attribute.
            request.setAttribute("action.search.form", (ActionForm) getFormHistory(request, "action.search.form"));
            calendarForm.setCalendarName("*");
            setFormHistory(request, "action.search.form", calendarForm);
            request.setAttribute("action.search.form", calendarForm);
            return mapping.findForward("delete_success");
        }
        catch (FDRSystemException fse)
        {
            logger.debug(fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException eme)
        {
            logger.debug(eme);
            populateActionErrors(eme, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            logger.debug(e);
            populateActionErrors(e, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        finally
        {
            CalendarManager.close(calendarMgr);
            logger.debug("remove <exit>");
        }
    }
    
    /**
     * <p>
     * Description: remove holiday detail
     * </p>
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return actionForward
     * @throws Exception
     */
    @Override
    public ActionForward removeDetail(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug("removeDetail <entry>");

        CalendarManager calendarMgr = null;
        try
        { 
            CalendarForm calendarForm = (CalendarForm) incomingForm;
            calendarMgr = getCalendarManager(request);
            
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
            
            // cycle through the selected items
            String calendarName = calendarForm.getCalendarName();
            // As in addDetail, one HolidayDO is carried through the loop with only the date and
            // success flag reset per pass.
            HolidayDO holiday = new HolidayDO();
            holiday.setCalendarName(calendarName);

            for(int i=0; i<calendarForm.getSelectedItems().length; i++)
            {
                Date holidayDate = ResultsHelper.parseDate(calendarForm.getSelectedItems()[i],"yyyyMMddHHmmss");
                holiday.setHolidayDate(holidayDate);
                holiday.setSuccess(false);
                
                String state = calendarMgr.getHolidayState(holiday);
                
                if("A".equals(state))
                {
                    // remove (de-activate) holiday
                    holiday.setAuthorisedBy( user.getUserName());
                    holiday.setDeleteTime(new Date());
                    holiday.setStatus("A");
                    holiday.setActive("I");
                    holiday.setComment("De-activated by "+user.getFullName());
                    
                    holiday = calendarMgr.updateHoliday( holiday);
                }
                else
                {
                    // no action
                    holiday.setSuccess(true);
                }

                if (!holiday.isSuccess())
                {
	                // update has failed
	                ActionMessages errors = new ActionMessages();
					errors
					        .add(
					                "org.apache.struts.action.ERROR",
					                new ActionMessage(
					                        "error.static.delete",
					                        MessageResourcesHelper
					                                .getMessage("term.holiday")));
					populateActionErrors(request, errors);
                }
                else
                {
                    ActionMessages messages = new ActionMessages();
                    messages.add("GLOBAL_INFO_MESSAGE", 
                            new ActionMessage("message.static.delete",
                                    MessageResourcesHelper.getMessage("term.holiday")));
                    populateActionMessages(request, messages);
                }
            }
            calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
            calendarForm.setActionType(IFDRActionForm.MODE_UPDATE);
            // reset multiple submission detector
            resetToken(request);
            saveToken(request);

            request.setAttribute("action.edit.form", calendarForm);
            // Uses the same detail_add_success forward as addDetail.
            return mapping.findForward("detail_add_success");
        }
        catch (FDRSystemException fse)
        {
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException eme)
        {
            populateActionErrors(eme, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            populateActionErrors(e, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        finally
        {
            CalendarManager.close(calendarMgr);
            logger.debug("removeDetail <exit>");
        }
    }

    /**
     * <p>
     * Description: updates the database with a new or edited Calendar
     * </p>
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return actionForward
     * @throws Exception
     */
    @Override
    public ActionForward update(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        CalendarForm calendarForm = (CalendarForm) incomingForm;
        // With returnToSearch false, the calendar is read back and shown after the write, whether
        // it was an insert or an update.
        return updateCalendar(mapping, calendarForm, request, response, false);
    }

    @Override
    public ActionForward updateReturn(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        CalendarForm calendarForm = (CalendarForm) incomingForm;
        // returnToSearch only changes the insert path, which then leaves through
        // add_success_return instead of rereading the calendar; updates behave exactly as in
        // update.
        return updateCalendar(mapping, calendarForm, request, response, true);
    }

    private void UpdateHolidays(
    			FDRUser user, CalendarManager calMgr, LinkedList<Date> days, CalendarDO calendar, boolean weekendNonWorking) throws SDRException 
    {
	    logger.debug("UpdateHolidays <entry>");
	    // A separate CalendarDAO reads existing rows, while every write goes through the supplied
	    // manager.
	    CalendarDAO cDAO = new CalendarDAO();
	    boolean holidaysOk = true;

	    for (Date day : days)
	    {
	    	HolidayDO holiday = cDAO.getHoliday(day, calendar);
	    	if (holiday != null)
	    	{
	    		if (holiday.getActive().equals("A"))
				{
					holiday.setActive("I");
					holiday.setDayType(1);
				}
				else
				{
					holiday.setActive("A");
					holiday.setDayType(0);
				}
				// A failed write only clears holidaysOk; the remaining days are still written.
				if (!calMgr.updateHoliday(holiday).isSuccess())
					holidaysOk = false;
			}
	    	else
	    	{
	            // New rows are audited to the current user and valid from now, with the far-off
	            // validTo set below.
	            HolidayDO newHoliday = new HolidayDO();
	        	newHoliday.setCalendarName(calendar.getCalendarName());
	        	newHoliday.setHolidayDate(day);
	        	newHoliday.setInputBy(user.getUserName());
	        	newHoliday.setAuthorisedBy(user.getUserName());
	        	newHoliday.setInputTime(new Date());
	        	newHoliday.setValidFrom(new Date());
	    		Calendar validTo = Calendar.getInstance();
	    		// The time of day stays at the moment of creation.
	    		validTo.set(2099, Calendar.DECEMBER, 31);
	        	newHoliday.setValidTo(validTo.getTime());

	        	Calendar cal = Calendar.getInstance();
	        	cal.setTime(day);
	        	// A weekend day on a weekends-non-working calendar is stored inactive with day
	        	// type 1; every other new day is stored active with day type 0. Example: a
	        	// Saturday changed on such a calendar becomes an inactive row, which
	        	// populateReferenceData reads back as a working day.
	        	if ((cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
	        			|| cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
	        			&& weekendNonWorking)
	        	{
	        		newHoliday.setActive("I");
	        		newHoliday.setDayType(1);
	        	}
	        	else
	        	{
	        		newHoliday.setActive("A");
	        		newHoliday.setDayType(0);
	        	}
	        	if (!calMgr.insertHoliday(newHoliday).isSuccess())
	        		holidaysOk = false;
	    	}
	    }
	    // Set once every day has been processed. The flag from the calendar insert or update is
	    // kept, and cleared if any holiday write failed; the caller checks it right after this call.
	    calendar.setSuccess(calendar.isSuccess() && holidaysOk);
	    logger.debug("UpdateHolidays <exit>");
    }

    /**
     * Shared body of update and updateReturn. Steps run in a fixed order: detect changes,
     * validate, check the token, write the calendar, write changed days, report the result, then
     * reshow the page through read or a forward.
     */
    private ActionForward updateCalendar(ActionMapping mapping, CalendarForm calendarForm, HttpServletRequest request, HttpServletResponse response, boolean returnToSearch) throws Exception
    {
        logger.debug("updateCalendar <entry>");

        CalendarManager calendarMgr = null;
        // Outside the try: month and year are restored from the values stored at read time and the
        // grid is rebuilt for that month, so an exception here propagates to the caller instead of
        // reaching the error forward.
        if ( calendarForm.getActionType() == IFDRActionForm.MODE_UPDATE ) {
        	calendarForm.setMonth(calendarForm.getMonth_curr());
        	calendarForm.setYear(calendarForm.getYear_curr());
            calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
            calendarForm.prepareToUpdate();
        }
        try
        {
            calendarMgr = getCalendarManager(request);

            LinkedList<Date> diffDays = null;
            // Starts from the posted weekend setting; for an update it is replaced by the stored
            // setting, so UpdateHolidays judges new weekend rows by the calendar as it was.
            boolean isWeekendsNonWorkingDaysBeforeUpdate = calendarForm.isWeekendsNonWorkingDays(); 	
	        if ( calendarForm.getActionType() == IFDRActionForm.MODE_UPDATE )
	        {
	        	// check if there is any change made
	            CalendarDO pageCalendarDO = new CalendarDO();
	            BeanUtils.copyProperties(pageCalendarDO, calendarForm);
	            // The stored calendar is turned into its own form and grid so
	            // CalendarDAO.compareDays can list the dates whose state differs between the page
	            // and the database.
	            CalendarDO DbCalendarDO = calendarMgr.getCalendar(pageCalendarDO);
	            CalendarForm DbCalendarForm = new CalendarForm();
	            BeanUtils.copyProperties(DbCalendarForm, DbCalendarDO);
	            DbCalendarForm = (CalendarForm) populateReferenceData(request, DbCalendarForm, 7);
	            isWeekendsNonWorkingDaysBeforeUpdate = DbCalendarForm.isWeekendsNonWorkingDays(); 	
	            DbCalendarForm.prepareToShowWeeks();
	            diffDays = new CalendarDAO().compareDays(calendarForm, DbCalendarForm);
	            // There is nothing to save only when the calendar fields compare equal and no day
	            // differs; the user gets an error and the update_success forward with no write,
	            // and the token is left as it was.
	            if(pageCalendarDO.compareTo(DbCalendarDO) == 0 && diffDays.size() == 0)
	            {
	                ActionMessages errors = new ActionMessages();
	                errors.add("org.apache.struts.action.ERROR", new ActionMessage("error.no.changes.to.save"));
	                populateActionErrors(request, errors);
	                calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
	                // set the action type action type to EDIT
	                calendarForm.setActionType(IFDRActionForm.MODE_UPDATE);
	                //	update with Calendar data
	                request.setAttribute("action.edit.form", calendarForm);
		            logger.debug("updateCalendar <exit>:no changes");
		            return mapping.findForward("update_success");
	            }
	        }
            // Form validation and reference-code validation both add to the request's messages.
            // The uniqueness check runs only for inserts and only when nothing was found so far.
            populateActionErrors(request, calendarForm.validate(mapping, request));
            populateActionErrors(request, validateReferenceData(request, calendarForm));
            if(getActionMessages(request).size() == 0  &&  (calendarForm.getActionType() == IFDRActionForm.MODE_INSERT) )
            {
            	CalendarDAO caldao = new CalendarDAO();
                if(!caldao.isUnique(calendarForm.getCalendarName()))           	
                {
	                ActionMessages errors = new ActionMessages();
	                errors.add("org.apache.struts.action.ERROR", new ActionMessage("error.static.duplicate",
	                        MessageResourcesHelper.getMessage("term.calendar")));
	                populateActionMessages(request, errors);
                }
            }
            // Any message collected by now sends the user back through validation_failure with a
            // new token and an extra add or update failure message.
            if ( getActionMessages(request).size() > 0)
            {
        	    calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
    		    // reset multiple submission detector
    		    resetToken(request);
    		    saveToken(request);
                ActionMessages errors = new ActionMessages();
				if (calendarForm.getActionType() == IFDRActionForm.MODE_INSERT)
				{
					errors
					        .add(
					                "org.apache.struts.action.ERROR",
					                new ActionMessage(
					                        "error.static.add",
					                        MessageResourcesHelper.getMessage("term.calendar")));
				}
				else if (calendarForm.getActionType() == IFDRActionForm.MODE_UPDATE)
				{
				    errors.add("org.apache.struts.action.ERROR", new ActionMessage("error.static.update", 
                            MessageResourcesHelper.getMessage("term.calendar")));
		        }
				populateActionMessages(request, errors);
    	        // update request with form information
    	        request.setAttribute("action.edit.form", calendarForm);
	            logger.debug("updateCalendar <exit>:form validation failure");
				return mapping.findForward("validation_failure");
			}

            // The token is checked only after validation, so a page rejected for bad input gets a
            // fresh token; a repeated submit lands here and writes nothing.
            if(!isTokenValid(request))
            {
                ActionMessages messages = new ActionMessages();
                messages.add("GLOBAL_WARNING_MESSAGE", new ActionMessage("error.mutliple.submission"));
                populateActionErrors(request, messages);

                calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
    		    // reset multiple submission detector
    		    resetToken(request);
    		    saveToken(request);
    	        // update request with form information
                request.setAttribute("action.edit.form", calendarForm);
	            logger.debug("updateCalendar <exit>:token validation failure");
	            return mapping.findForward("validation_failure");
            }
            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
    		// Audit fields are stamped on the form so the copy below carries them into the DO.
    		calendarForm.setInputBy(user.getUserName());
    		calendarForm.setInputTime(new Date());
    		calendarForm.setAuthorisedBy(user.getUserName());
    		calendarForm.setStatus("A");

            CalendarDO calendarDO = new CalendarDO();
            BeanUtils.copyProperties(calendarDO, calendarForm);

            // Update or insert Calendar
            if (calendarForm.getActionType() == IFDRActionForm.MODE_INSERT)
            {
                 // Inserts go straight to a new CalendarDAO, updates through the manager; both
                 // return the DO whose success flag is checked below.
                 calendarDO = new CalendarDAO().insertCalendar(calendarDO);
            }
            else if (calendarForm.getActionType() == IFDRActionForm.MODE_UPDATE)
            {   
                 calendarDO = calendarMgr.updateCalendar(calendarDO);
            }

            // diffDays is only set in update mode, so holiday rows are written only when editing
            // an existing calendar; UpdateHolidays may clear calendarDO's success flag.
            if ( diffDays != null && diffDays.size() > 0 ) {
                UpdateHolidays(user, calendarMgr, diffDays, calendarDO, isWeekendsNonWorkingDaysBeforeUpdate);
            }

			if (!calendarDO.isSuccess())
			{
				// update has failed
				ActionMessages errors = new ActionMessages();
				if (calendarForm.getActionType() == IFDRActionForm.MODE_INSERT)
				{
					errors
					        .add(
					                "org.apache.struts.action.ERROR",
					                new ActionMessage(
					                        "error.static.add",
					                        MessageResourcesHelper.getMessage("term.calendar")));
				}
				else if (calendarForm.getActionType() == IFDRActionForm.MODE_UPDATE)
				{
				    errors.add("org.apache.struts.action.ERROR", new ActionMessage("error.static.update", 
                            MessageResourcesHelper.getMessage("term.calendar")));
		        }
				populateActionMessages(request, errors);
			}
			else
			{
                ActionMessages messages = new ActionMessages();
                if (calendarForm.getActionType() == IFDRActionForm.MODE_INSERT)
                {
                    messages.add("GLOBAL_INFO_MESSAGE", 
                                 new ActionMessage("message.static.add.no.auth",
                                         MessageResourcesHelper.getMessage("term.calendar")));
                }
                else if (calendarForm.getActionType() == IFDRActionForm.MODE_UPDATE)
                {
                    messages.add("GLOBAL_INFO_MESSAGE", 
                                 new ActionMessage("message.static.update.no.auth",
                                         MessageResourcesHelper.getMessage("term.calendar")));
                }
                populateActionMessages(request, messages);
                
                // On success the outstanding change count is raised by one before the DO is copied
                // back onto the form.
                calendarDO.setOutstandingChanges(calendarDO.getOutstandingChanges()+1);
			}
            BeanUtils.copyProperties(calendarForm, calendarDO);

            // Only an update rebuilds the grid here; an insert is shown through read below, which
            // rebuilds it.
            if (calendarForm.getActionType() == IFDRActionForm.MODE_UPDATE) {
                calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
        		calendarForm.prepareToShowWeeks();
            }
            // reset multiple submission detector
            resetToken(request);
            // A new token is saved so the page shown next can submit again.
            saveToken(request);

            request.setAttribute("action.edit.form", calendarForm);

            // if the action type is ADD then either return to search or
            // prepare a new add form before reading the saved calendar
			if (calendarForm.getActionType() == IFDRActionForm.MODE_INSERT)
			{
			    // After an insert, updateReturn leaves for the search page. Otherwise add runs on
			    // a blank form and its forward is ignored; read then sets action.edit.form again
			    // to the saved calendar and decides the forward. Updates go straight to read.
			    if (returnToSearch)
				    return mapping.findForward("add_success_return");
                CalendarForm newCalendar = new CalendarForm();
				newCalendar.setActionType(IFDRActionForm.MODE_INSERT);
				calendarForm.setNewForm(true);
                add(mapping, newCalendar, request, response);
			}
            return read(mapping,calendarForm,request,response);
        }
        catch (FDRSystemException fse)
        {
            logger.debug(fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (SDRException eme)
        {
            logger.debug(eme);
            populateActionErrors(eme, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            logger.debug(e);
            populateActionErrors(e, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        finally
        {
            CalendarManager.close(calendarMgr);
            logger.debug("updateCalendar <exit>");
        }
    }


    /**
     * <p>
     * Description: provides access to other Calendars functionality on the search Page
     * </p>
     * 
     * @param mapping
     * @param incomingForm
     * @param request
     * @param response
     * @return actionForward
     * @throws Exception
     */
    @Override
    public ActionForward view(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug("view <entry>");

        CalendarManager calendarMgr = null;
        try
        {
            calendarMgr = getCalendarManager(request);

            CalendarForm calendarForm = (CalendarForm) incomingForm;

            // A named form not flagged as new opens in update mode. Otherwise the page opens for
            // an insert and the flag is cleared, so a later view of the same form with a name set
            // opens it for update.
            if(calendarForm != null && (calendarForm.getCalendarName() != null) && !calendarForm.isNewForm()) {
    		    // set the action type action type to EDIT
                calendarForm.setActionType(IFDRActionForm.MODE_UPDATE);
            } else {
                calendarForm.setActionType(IFDRActionForm.MODE_INSERT);
                calendarForm.setNewForm(false);
            }
            calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);

		    // add a token to the action form
		    saveToken(request);

		    // update with Calendar data
		    request.setAttribute("action.edit.form", calendarForm);

		    return mapping.findForward("view_success");
        }
        catch (FDRSystemException fse) 
        {
            logger.error(fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        finally
        {
            CalendarManager.close(calendarMgr);
            logger.debug("view <exit>");
        }
    }
	    
    /**
     * Implementation of method save Changes in Calendar
     */
    public ActionForward saveChanges(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        logger.debug("saveChanges <entry>");

        CalendarManager calendarMgr = null;
        try
        {
            calendarMgr = getCalendarManager(request);

            CalendarForm calendarForm = (CalendarForm) incomingForm;
            // When no name is posted, the edit form that back stored in form history is used
            // instead. The page then reopens in update mode and nothing is written.
            if(calendarForm.getCalendarName() == null)
            	calendarForm = (CalendarForm) getFormHistory(request, "action.edit.form");
            
            calendarForm = (CalendarForm) populateReferenceData(request, calendarForm, 7);
            // set the action type action type to EDIT
            calendarForm.setActionType(IFDRActionForm.MODE_UPDATE);

            // add a token to the action form
            saveToken(request);
            // update with Calendar data
            request.setAttribute("action.edit.form", calendarForm);

            return mapping.findForward("view_success");
        }
        catch (FDRSystemException fse)
        {
            logger.error(fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");
        }
        catch (Exception e)
        {
            logger.error(e);
            populateActionErrors(e, request, "error.static.data.general");
            return mapping.findForward("error");
        }
        finally
        {
            CalendarManager.close(calendarMgr);
            logger.debug("saveChanges <exit>");
        }
    }
    
    /**
     * Returns one Calendar per day of the month that cal is in, each set to midnight. The argument
     * is moved to day 1 and advanced until its month changes, so on return it points at the first
     * day of the next month. Example: for a 30-day month the loop runs 30 times and the list holds
     * days 1 to 30.
     */
    private List<Calendar> prepareDayListForMonth(Calendar cal)
    {
	    logger.debug("prepareDayListForMonth <entry>");
        cal.set(Calendar.DATE, 1);
        List<Calendar> dayList = new LinkedList<Calendar>();
        int month = cal.get(Calendar.MONTH);
        while(cal.get(Calendar.MONTH) == month){
            // A separate instance per day, so advancing cal does not change entries already in the
            // list.
            Calendar newCal = Calendar.getInstance();
            newCal.setTime(cal.getTime());
            newCal.set(Calendar.HOUR_OF_DAY, 0);
            newCal.set(Calendar.MINUTE, 0);
            newCal.set(Calendar.SECOND, 0);
            newCal.set(Calendar.MILLISECOND, 0);
            dayList.add(newCal);
        	cal.add(Calendar.DAY_OF_YEAR,1);
        }
        logger.debug("prepareDayListForMonth <exit>");
        return dayList;
    }

    /**
     * This method populates reference data required by the action form.
     * 
     * @param request
     * @param form
     * @param mode
     * @return ActionForm
     * 
     * @throws FDRSystemException
     */
    @Override
    public ActionForm populateReferenceData(HttpServletRequest request, ActionForm form, int mode) throws FDRSystemException
    {
        logger.debug("populateReferenceData <entry>");
        
        CalendarManager calendarMgr = null;
        HolidayDO holidayDO = null;
        GeneralCodesDAO generalCodesDAO = null;
        
        try
        {
            generalCodesDAO = new GeneralCodesDAO();
            CalendarForm calendarForm = (CalendarForm) form;
            calendarMgr = getCalendarManager(request);

            // populate the holidays
            CalendarDO calendarDO = new CalendarDO();
            // The holiday lookup is keyed by the form's properties as copied into a CalendarDO.
            BeanUtils.copyProperties(calendarDO, calendarForm);
            
            // The day walk below needs this list in ascending date order. The iterator is primed
            // with the first holiday; for an empty list holidayDO stays null and no day matches.
            List<HolidayDO> holidayDates = calendarMgr.getHolidays(calendarDO);
            Iterator<HolidayDO> holidayIter = holidayDates.iterator();
            // take the first element (if exist) as current holiday for iteration
            if(holidayIter.hasNext())
            {
            	holidayDO = holidayIter.next();
            }
            
            List<CalendarDateBean> calendarDates = new ArrayList<CalendarDateBean>();

            Calendar cal = Calendar.getInstance();
            // The form month is 0-based like Calendar.MONTH, so a form month of 0 builds the
            // January grid; prepareDayListForMonth clears each day's time of day.
            cal.set(calendarForm.getYear(), calendarForm.getMonth(), 1);
            Iterator<Calendar> iterator = prepareDayListForMonth(cal).iterator();

            while(iterator.hasNext())
            {
                Calendar day = iterator.next();

                CalendarDateBean bean = new CalendarDateBean();
                // initialise the CalendarDateBean
                bean.setCalendarName(calendarForm.getCalendarName());
                bean.setCalendarDate(day.getTime());
	            // Each day starts as working; a weekend day becomes non-working only when the
	            // calendar's weekend flag is set, and a matching holiday row below overrides both.
	            bean.setWorkingDay(true);

                boolean isWeekend = ((day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) ||
                (day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY));

                if(calendarForm.isWeekendsNonWorkingDays() && isWeekend)
                {
	                bean.setWorkingDay(false);
                }
                
                // go through the holidays and match if possible
                while(holidayDO!=null && holidayDO.getHolidayDate().before(bean.getCalendarDate()) && holidayIter.hasNext())
                	holidayDO = holidayIter.next();
                
                // The while above is a merge walk: the holiday pointer only moves forward past
                // holidays earlier than the current day, so each list is read once. Example: with
                // holidays on the 3rd and 10th, days 1 and 2 leave the 3rd unmatched, day 3
                // matches it, and day 4 advances to the 10th. isSameDay ignores the time of day.
                if(holidayDO != null && DateUtils.isSameDay(bean.getCalendarDate(),holidayDO.getHolidayDate()))
                {
                    bean.setActive(holidayDO.getActive());
                    bean.setAuthorisedBy(holidayDO.getAuthorisedBy());
                    bean.setComment(holidayDO.getComment());
                    bean.setDataState(holidayDO.getDataState());
                    bean.setDayType(holidayDO.getDayType());
                    bean.setDeleteTime(holidayDO.getDeleteTime());
                    bean.setInputBy(holidayDO.getInputBy());
                    bean.setInputTime(holidayDO.getInputTime());
                    bean.setStatus(holidayDO.getStatus());
                    bean.setValidFrom(holidayDO.getValidFrom());
                    bean.setValidTo(holidayDO.getValidTo());
                    // An active holiday row marks a non-working day; an inactive row marks a
                    // working day, even on a weekend.
                    if(holidayDO.getActive().equals("A"))
                    {
                    	bean.setWorkingDay(false);
                    }else 
                    {
                    	bean.setWorkingDay(true);
                    }
                }
                calendarDates.add(bean);
                
                // populate the active flag list
                List<GeneralCodesDO> activeFlagTypeList = generalCodesDAO.getGeneralCodes(GeneralCodesDAO.ACTIVE_FLAG_TYPES);
                calendarForm.setActiveFlagList(activeFlagTypeList);
                if(activeFlagTypeList != null)
                    calendarForm.setRowCount("activeFlag", activeFlagTypeList.size());
            }
            calendarForm.setCalendarDatesList(calendarDates);
            return calendarForm;
        }
        catch (IllegalAccessException iae)
        {
            // Reflection failures from BeanUtils and manager errors are rethrown as
            // FDRSystemException, which callers catching inside their try blocks report under
            // error.manager.creation.
            throw new FDRSystemException(iae);
        }
        catch (InvocationTargetException ite)
        {
            throw new FDRSystemException(ite);
        }
        catch (SDRException se)
        {
            throw new FDRSystemException(se);
        }
        finally
        {
            CalendarManager.close(calendarMgr);
            logger.debug("populateReferenceData <exit>");
        }
    }

    /**
     * This method validates general codes.
     * 
     * @param request
     * @param form
     * @return ActionMessages
     * @throws FDRSystemException
     */
    @Override
    public ActionMessages validateReferenceData(HttpServletRequest request, ActionForm form) throws FDRSystemException
    {
        logger.debug("validateGeneralCodes <entry>");

        GeneralCodesDAO manager = null;
        ActionMessages returnErrors = new ActionMessages();

        try
        {
            CalendarForm calendarForm = (CalendarForm) form;

            GeneralCodesDO gcdo = new GeneralCodesDO();
            manager = new GeneralCodesDAO();
            // The active value is looked up among the active flag general codes. An error is added
            // only when the lookup holds no data and a value was given, so a null or empty active
            // value passes.
            gcdo = manager.getGeneralCode(GeneralCodesDAO.ACTIVE_FLAG_TYPES, calendarForm.getActive());
            if(!gcdo.containsData() && !StringUtils.isEmpty(calendarForm.getActive()))
                returnErrors.add("calendar.edit.active", new ActionMessage("error.invalid"));
            
            return returnErrors;
        }
        finally
        {
            logger.debug("validateGeneralCodes <exit>");
        }
    }
    
}// end_class

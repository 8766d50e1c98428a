/*
 * Struts dispatch action for the calendar list screen: view shows the empty search page, search
 * validates the list form and loads matching calendars, requery repeats the last search, addDetail
 * opens a new-calendar form and removeDetail deletes the selected calendars. Handlers share state
 * through the request attribute "action.search.form" and the form history kept by the base class.
 * The history is cleared and reset on each entry point so that requery can rebuild the list later.
 * Calendar rows come back as CalendarDOs and are copied into CalendarBeans for display. Deletion
 * goes through CalendarManager, which each handler closes in its finally block.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.action.dispatch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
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
import uk.co.cybenex.fulcrum.core.actions.dispatch.IFDRSearchDispatchAction;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model.CalendarDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model.CalendarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model.CalendarManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view.CalendarBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view.CalendarForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.view.CalendarsListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class CalendarsDispatchAction extends SDRBaseDispatchAction implements IFDRSearchDispatchAction {

    /**
     * Static and shared by every request this action serves.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(CalendarDispatchAction.class);

    //Access control for this action
    private static String[] fullAccessTasks = new String[] {"task.static.data.calendar.view",
    														"task.static.data.calendar.add",
    														"task.static.data.calendar.update",
    														"task.static.data.calendar.delete"};

    /**
     * Passes the four view/add/update/delete task keys to the base class as this action's access
     * list.
     */
    public  CalendarsDispatchAction() {
        super(fullAccessTasks);
    }

    @Override
    public ActionForward addDetail(ActionMapping mapping, ActionForm incomingForm, 
            HttpServletRequest request, HttpServletResponse response)
     throws Exception {
		logger.debug("addDetail <entry>");
 
		CalendarsListForm calendarsForm = (CalendarsListForm)incomingForm;
		// History is reset to the current list form, so a later requery returns to this search.
		clearFormHistory(request);
		setFormHistory(request,"action.search.form",calendarsForm);

		CalendarForm calendarForm = new CalendarForm();
		Calendar c = Calendar.getInstance();
		
		calendarForm.setYear(c.get(Calendar.YEAR));
		// Calendar.MONTH counts from zero, so March is stored as 2 in both month and month_curr.
		calendarForm.setMonth(c.get(Calendar.MONTH));
		calendarForm.setCalendarMonthYearStr(ApplicationUtils.dateToStringWithMonthYearGlobalFormat(c.getTime()));
		calendarForm.setYear_curr(c.get(Calendar.YEAR));
		calendarForm.setMonth_curr(c.get(Calendar.MONTH));
		
		// The new form goes on the request only, not into form history.
		request.setAttribute("action.edit.form", calendarForm);
		logger.debug("addDetail <exit>");
		return mapping.findForward("detail_add_success");	
	}
	
	@Override
	public ActionForward removeDetail(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		logger.debug("removeDetail <entry>");
		CalendarManager calendarMgr = null;
		try {
			CalendarsListForm calendarsForm = (CalendarsListForm)incomingForm;

			calendarMgr = getCalendarManager(request);
			// A null selection array throws here; the general catch then sends the user to the
			// "error" forward.
			if (calendarsForm.getSelectedItems().length == 0) {
				populateActionErrors(request, "error.list.empty");
				calendarsForm = (CalendarsListForm)populateReferenceData(request, calendarsForm, 7);
				request.setAttribute("action.search.form", calendarsForm);
				return mapping.findForward("validation_failure");
			}
	
			
			List calendarsList = new ArrayList();
			ApplicationUtils.getUserDetailsFromSession(request);
			// Builds one CalendarDO per selected name, each stamped with its own new Date().
			for (int i=0; i < calendarsForm.getSelectedItems().length; i++) {
				CalendarDO calendarDO = new CalendarDO();
				calendarDO.setCalendarName(calendarsForm.getSelectedItems()[i]);
				calendarDO.setDeleteTime(new Date());
				calendarsList.add(calendarDO);
			}
			// The manager returns a single CalendarDO whose success flag decides which message is
			// shown for the whole batch.
			CalendarDO calendarListDO = calendarMgr.deleteCalendars(calendarsList);
			logger.debug("removeDetail:deleted");
			
			if (!calendarListDO.isSuccess()) {
				logger.debug("removeDetail:deleteNotSuccess");
				ActionErrors errors = new ActionErrors();
				errors.add("org.apache.struts.action.ERROR", new ActionMessage("error.static.delete", 
						MessageResourcesHelper.getMessage("term.calendar")));
				populateActionErrors(request, errors);
				logger.debug("removeDetail:deleteNotSuccessEnd");
			}
			else {
				logger.debug("removeDetail:deleteSuccess");
				ActionMessages messages = new ActionMessages();
				messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.delete.no.auth",
						MessageResourcesHelper.getMessage("term.calendar")));
				populateActionMessages(request, messages);
				// The selection is cleared only on success, so after a failed delete the same
				// items stay selected.
				calendarsForm.setSelectedItems(null);
				logger.debug("removeDetail:deleteSuccessEnd");
			}
			logger.debug("removeDetail:aboutToPopulateRefData");
			// The name filter becomes "*" and is saved to history, so a requery after a delete
			// lists every calendar again.
			calendarsForm.setCalendarName("*");
			request.setAttribute("action.search.form", calendarsForm);
			setFormHistory(request, "action.search.form", calendarsForm);
			logger.debug("removeDetail:Returning");
			// Success and failure both use this forward; they differ only in the errors or
			// messages put on the request.
			return mapping.findForward("detail_delete_success");	
		}
		catch(FDRSystemException fse) {
			logger.error(fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		}
		catch(SDRException eme) {
			logger.error(eme);
			populateActionErrors(eme, request, "error.static.data.general");
			return mapping.findForward("error");
		}
		catch(Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error.static.data.general");
			return mapping.findForward("error");
		}
		finally {
			// Runs on every exit, including the early validation return, so the manager is always
			// handed back.
			CalendarManager.close(calendarMgr);
			logger.debug("removeDetail <exit>");
		}
	}


    @Override
    public ActionForward requery(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, 
            HttpServletResponse response) throws Exception{
        logger.debug("requery <entry>");  
        // With no saved form, requery falls back to the blank search page.
        Object form = getFormHistory(request,"action.search.form");
        if(form == null){
            logger.debug("requery new search<exit>");  
            return view(mapping, incomingForm, request, response);
        }
    
        // A saved list form is searched again as it is; a saved detail form is replaced by a fresh
        // list form with name "*"; any other object leaves the incoming form unchanged.
        if(form instanceof CalendarsListForm)
        	incomingForm =(CalendarsListForm)form;
        if(form instanceof CalendarForm){
			incomingForm = new CalendarsListForm();
			((CalendarsListForm)incomingForm).setCalendarName("*");
        }
        logger.debug("requery execute search<exit>");  
        return search(mapping, incomingForm, request, response);
    }
    
	@Override
	public ActionForward search(ActionMapping mapping, ActionForm incomingForm,HttpServletRequest request, 
	        HttpServletResponse response) throws Exception {
		
	    logger.debug("search <entry>");
	    
		try {
		    CalendarsListForm calendarsForm = (CalendarsListForm)incomingForm;
		    // A null form is recovered from history only when the request already holds a search
		    // form; otherwise an empty form is used.
		    if ((calendarsForm == null)&&(request.getAttribute("action.search.form") != null)) {
		    	calendarsForm = (CalendarsListForm)getFormHistory(request,"action.search.form");
		    } 
		    else if (calendarsForm == null) {
		        calendarsForm = new CalendarsListForm();
		    }
		    // History is set before validation, so even a search that fails validation can be
		    // requeried.
		    clearFormHistory(request);
			setFormHistory(request,"action.search.form",calendarsForm);
			populateActionErrors(request, calendarsForm.validate(mapping, request));
		    boolean errorsBln = false;
			// Every error on the request stops the search, not only those from validate; info
			// messages do not.
			if (getActionErrors(request).size() > 0) {
				errorsBln = true;
			}
			if (errorsBln) {
			    calendarsForm = (CalendarsListForm)populateReferenceData(request, calendarsForm, 7);
			    request.setAttribute("action.search.form", calendarsForm);
			    return mapping.findForward("validation_failure"); 
			}
		    CalendarDO calendar = new CalendarDO(); 
            // Copies properties with matching names from the list form into the DO used as the
            // filter.
            BeanUtils.copyProperties(calendar, calendarsForm);
            List calendarsList = new CalendarDAO().getCalendarsByFilteredCriteria(calendar, true);
            List calendarsBean = new ArrayList();
            // Each returned CalendarDO is copied into a CalendarBean for the page, keeping the
            // DAO's order.
            for (Iterator iterator = calendarsList.iterator(); iterator.hasNext();) {
                CalendarDO calendarDO = (CalendarDO)iterator.next();
                CalendarBean bean = new CalendarBean();
                BeanUtils.copyProperties(bean, calendarDO);
                calendarsBean.add(bean);
            }
            calendarsForm.setCalendarsList(calendarsBean);
            calendarsForm.setRowCount("listCount", calendarsList.size());
        	calendarsForm = (CalendarsListForm)populateReferenceData(request, calendarsForm, 7);
			// Selections are cleared so a new result list starts with nothing ticked.
			calendarsForm.setSelectedItems(null);
			request.setAttribute("action.search.form", calendarsForm);
            return mapping.findForward("search_success");	
		} 
		catch(FDRSystemException fse) {
			logger.error(fse);
			populateActionErrors(fse, request, "error.manager.creation");
			return mapping.findForward("error");
		}
		catch(SDRException eme) {
			logger.error(eme);
			populateActionErrors(eme, request, "error.static.data.general");
			return mapping.findForward("error");
		}
		catch(Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error.static.data.general");
			return mapping.findForward("error");
		}
		finally {
		    logger.debug("search <exit>");
		}	
	}	    	

	@Override
	public ActionForward view(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, 
            HttpServletResponse response) throws Exception {
        logger.debug("view <entry>");
		CalendarManager calendarMgr = null;

       try {
			// The manager is obtained inside the try block, so a creation failure maps to
			// "error.manager.creation".
			calendarMgr = getCalendarManager(request);
            CalendarsListForm calendarsListForm = null;
			// A missing form is replaced by a new, empty list form.
			if (incomingForm != null) {
				calendarsListForm = (CalendarsListForm)incomingForm;
			}
			else {
				calendarsListForm = new CalendarsListForm();
			}
			clearFormHistory(request);
           setFormHistory(request, "action.search.form", calendarsListForm);
			calendarsListForm = (CalendarsListForm)populateReferenceData(request, calendarsListForm, 7);
			request.setAttribute("action.search.form", calendarsListForm);
            return mapping.findForward("view_success");	
        } 
        catch(FDRSystemException fse) {
            logger.error(fse);
            populateActionErrors(fse, request, "error.manager.creation");
            return mapping.findForward("error");	
        } 
        catch(Exception e) {
			logger.error(e);
			populateActionErrors(e, request, "error.static.data.general");
			return mapping.findForward("error");	
		} 
        finally {
			CalendarManager.close(calendarMgr);
            logger.debug("view <exit>");
        }
    }
    
	@Override
	public ActionForward viewDetail(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, 
			HttpServletResponse response) throws Exception {
	    logger.debug("viewDetail <entry>");
	    CalendarForm calendarForm = new CalendarForm();
	    CalendarsListForm calendarsListForm = (CalendarsListForm)incomingForm;
	    // Only the first selected name is used. An empty or null selection shows the list page
	    // again with an error.
	    if (calendarsListForm.getSelectedItems() == null || calendarsListForm.getSelectedItems().length == 0) {
	        populateActionErrors(request, "error.list.empty");
	        calendarsListForm = (CalendarsListForm)populateReferenceData(request, calendarsListForm, 7);
	        request.setAttribute("action.search.form", calendarsListForm);
	        return mapping.findForward("validation_failure");
	    }
	    calendarForm.setCalendarName(calendarsListForm.getSelectedItems()[0]);
	    // The detail form is stored in history under "action.edit.form", not on the request.
	    setFormHistory(request, "action.edit.form", calendarForm);
	    logger.debug("viewDetail <exit>");
	    return mapping.findForward("detail_view_success");	
	}

    @Override
    public ActionForm populateReferenceData(HttpServletRequest request, ActionForm form, int mode) throws FDRSystemException {
		// Returns the form unchanged for every mode, so the calls above with mode 7 pass the form
		// straight through.
		return form;
	}

	@Override
	public ActionMessages validateReferenceData(HttpServletRequest request, ActionForm form) throws FDRSystemException {
		// Always returns null, meaning no reference-data messages.
		return null;
	}	
}

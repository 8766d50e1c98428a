package uk.co.cybenex.fulcrum.core.actions.forward;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.licencing.Licence;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.system.model.SystemDO;
import uk.co.cybenex.fulcrum.core.system.model.SystemManager;
import uk.co.cybenex.fulcrum.core.system.view.SystemForm;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model.ErrorManagementDAO;
import uk.co.cybenex.fulcrum.modules.slr.sdr.calendar.model.CalendarManager;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * HomeAction.java
 * This action is called as the mainframe load in the jsp. 
 */
public class HomeAction extends FDRBaseAction
{

	private FdrLogger logger = (FdrLogger) FdrLogger.getLogger(HomeAction.class);

	/**
	 * Builds the home page form with system status, entity business dates
	 * and licence expiry information.
	 * 
	 * @param mapping			the action mapping
	 * @param form				the action form
	 * @param request			the servlet request
	 * @param response			the servlet response
	 * @return ActionForward	the struts action to forward to
	 * @throws Exception		if an error occurs
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response)
		throws Exception
	{
		logger.debug("execute <entry>");
		SystemForm outputForm = new SystemForm();

		SystemManager sysManager = null;
		CalendarManager calendarManager = null;
		ErrorManagementDAO errDAO = null;
		UserManager userMgr = null;
		
		// Any failure still stores the partly filled form under "home.page" with system status "N"
		// and forwards to "success".
		try
		{
			List entityDates;
			SystemDO systemDO;

			// Create the manager.
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			sysManager = new SystemManager(user);
			
			calendarManager = new CalendarManager(user);

			// Get the latest error management current business date.
			errDAO = new ErrorManagementDAO(user);
			// Refreshes the error management business date before the system status is read.
			errDAO.populateTodaysBusDate();
			// Populate the form and get the data.
			systemDO = sysManager.getSystemStatus();
			userMgr = new UserManager(user);
			
			// Entities are reloaded first so the check below sees the user's current entities.
			userMgr.reloadEntities(user);
			
			entityDates = new ArrayList();
			// A user with no entities gets an empty list, the calendar is never queried, and the
			// calendar count is 0.
			if( user.getEntities() != null && user.getEntities().size() > 0 )
			{
				//set entities for a user
				entityDates = calendarManager.getBusinessDatesForAllEntities();
			}
			
			// Copies the status fields first so the values set afterwards are not overwritten.
			BeanUtils.copyProperties(outputForm, systemDO);
			outputForm.setSlrEntities(entityDates);
			if( entityDates != null )
			{
				outputForm.setRowCount("calendarCount", entityDates.size());
			}
			if( systemDO.getFeedMonitorItems() != null )
			{
				outputForm.setRowCount("feedMonitorCount", systemDO.getFeedMonitorItems().size());
			}
			
			// Entity disabled logic
			if( user.getDisabledEntities() != null && user.getDisabledEntities().size() > 0 )
			{
				outputForm.setEntityDisabled(true);
			}
			
			
			Long daysToExpire = Licence.getAptitudeLicenseExpiryIn();
			logger.info("license check: " + daysToExpire);
			if( daysToExpire != null )
			{
				// A null expiry skips the check. A negative value means the licence has expired. A
				// warning is shown only below the configured threshold, e.g. 10 days left against
				// a threshold of 30 shows "10".
				if( daysToExpire < 0 )
				{
					outputForm.setLicenseAlreadyExpired(true);
				}
				else if( daysToExpire < Long.parseLong(ApplicationUtils.getApplicationProperty("home.license.expiration.days")) )
				{
					outputForm.setLicenseExpirationWarning(true);
					outputForm.setWillExpireIn(daysToExpire.toString());
				}
			}

			// Set the form and forward.
			request.setAttribute("home.page", outputForm);

		}
		catch (Exception e)
		{
			logger.error("Unexpected Error", e);
			outputForm.setSystemStatus("N");
			request.setAttribute("home.page", outputForm);
		}
		finally
		{
			// The managers and the DAO are closed whether or not the page was built.
			SystemManager.close(sysManager);
			CalendarManager.close(calendarManager);
			UserManager.close(userMgr);
			if( errDAO != null )
			{
				errDAO.close();
			}
			
		}
		logger.debug("execute <exit>");
		return mapping.findForward("success");
	}

}

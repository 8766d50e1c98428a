/*
 * Struts form bean that holds the input of one sub-ledger period create or view screen and checks
 * it before the action runs. validate first looks the entered entity up in the session user's
 * disabled entities, then checks the entity text and the calendar start and end strings, and for
 * duration "O" the period number, collecting every error instead of stopping at the first. The
 * period-duration value picks the date format for all date checks: "M" uses month-year validators
 * and any other value uses full-date validators. The Date getters fall back to parsing the
 * matching string fields when no Date was set, and setViewType also sets the form action path. The
 * logger is transient and is rebuilt in readObject after deserialization.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.view;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.core.usermanagement.model.UserManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.counterparty.model.EntityDO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class SubLedgerPeriodForm extends FDRBaseActionForm implements MessageKeys{
    
    /**
     * Transient, so it is not serialized; readObject assigns it again, otherwise a deserialized
     * form would hold a null logger and the error logging in validate would throw.
     */
    private transient FdrLogger logger = (FdrLogger)(FdrLogger.getInstance(SubLedgerPeriodForm.class));
    private static final long serialVersionUID = 1000000015L;
    private long statusId;
    private String viewType;
    private List audits;
    private List calendarNames;
    private List periodTypeList;
    private String calendarName;
    private String entity;
    private String entityShortName;
    private String busYear;
    private String busPeriod;
    private String periodType;
    private String openCloseStatus;
    private Date calPeriodStart;
    private Date calPeriodEnd;
    private String calPeriodStartStr;
    private String calPeriodEndStr;
    
    private String busPeriodStartStr;
    private String busPeriodEndStr;
    
    private String action;
    private int outstandingChanges;
    /**
     * Starts as an empty array rather than null, so the getter has an array to return before any
     * setter call.
     */
    private String[] selectedItems = new String[0];
    private String entitySet;
    private String defaultCalendar;
    private String periodFound;
    private Date entityBusDate;
    private Long daysDifference;
    
    private String periodNo;
    private String businessYear;
    private Date entityCurrYearFirstBusDate;
    private boolean finalPeriod;	
    private String periodDuration;	
    
	/**
	 * Runs the disabled-entity check, the entity text check, the date-format checks, the
	 * date-range check and the period-number check. Every failure adds an ActionMessage under its
	 * field key, and the method returns all of them together.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

			ActionErrors returnErrors = new ActionErrors();

			//Reject an entity that is in the user's Disabled Entities List
			UserManager userMgr = null;
			try {
				FDRUser user = ApplicationUtils.getUserDetailsFromSession(httpServletRequest);
		    	userMgr = new UserManager(user);
		    	userMgr.reloadEntities(user);
		    	// The entity is wrapped with a null second argument, so the contains test depends
		    	// on how EntityDO compares instances.
		    	EntityDO entityDO = new EntityDO(this.entity, null);

		    	// The disabled-entity list is read after reloadEntities, and an empty or null list
		    	// skips the lookup.
		    	if (user.getDisabledEntities() != null && user.getDisabledEntities().size() > 0) {
		    		if (user.getDisabledEntities().contains(entityDO)) {
		    			returnErrors.add("subledgerperiod.edit.entity", new ActionMessage("error.entity.disabled"));
		    		}
		    	}			    	

			} catch (FDRSystemException e) {
				logger.error("Failed to get user from session",e);
				returnErrors.add("user", new ActionMessage("error.system.general"));
			} catch (Exception e) {
				logger.error("Unhandled exception " + e.toString(), e);
				returnErrors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.usermanagement.general"));
			} finally {
				// Runs on success and on both exception paths, so the manager is closed however
				// the user lookup ends.
				UserManager.close(userMgr);
			}

			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", "subledgerperiod.edit.entity", entity, 20));
			
	    	if (StringUtils.equals(("M"), getPeriodDuration())) {
	    		// Format errors go into a separate collection first, so the range check runs only
	    		// when both strings parsed. Example: a valid start and a malformed end give one
	    		// format error for the end and no range error.
	    		ActionErrors dateErrors = new ActionErrors();
	    		// getCalPeriodStartStr returns "" when the entity is blank, so with no entity the
	    		// start check receives an empty string.
	    		ApplicationUtils.appendErrors(dateErrors, ValidationHelper.validateStringMonthYearDate("subledgerperiod.edit.cal.period.start", getCalPeriodStartStr()));
	    		ApplicationUtils.appendErrors(dateErrors, ValidationHelper.validateStringMonthYearDate("subledgerperiod.edit.cal.period.end", getCalPeriodEndStr()));
				ApplicationUtils.appendErrors(returnErrors, dateErrors);
				if (dateErrors.isEmpty()) {
		    		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateDateMonthYearRange("subledgerperiod.edit.cal.period.start", "subledgerperiod.edit.cal.period.end", getCalPeriodStartStr(), getCalPeriodEndStr()));
				}
			} else {
	    		// Any duration other than "M", including null, takes this full-date branch,
	    		// because StringUtils.equals returns false for null.
	    		ActionErrors dateErrors = new ActionErrors();
	    		ApplicationUtils.appendErrors(dateErrors, ValidationHelper.validateStringDate("subledgerperiod.edit.cal.period.start", getCalPeriodStartStr()));
	    		ApplicationUtils.appendErrors(dateErrors, ValidationHelper.validateStringDate("subledgerperiod.edit.cal.period.end", getCalPeriodEndStr()));
				ApplicationUtils.appendErrors(returnErrors, dateErrors);
				if (dateErrors.isEmpty()) {
		    		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateDateRange("subledgerperiod.edit.cal.period.start", "subledgerperiod.edit.cal.period.end", getCalPeriodStartStr(), getCalPeriodEndStr()));
				}
			}
	    	
	    	// This check is independent of the date branch above, so a duration of "O" gets the
	    	// full-date checks as well as the period-number check.
	    	if(StringUtils.equals("O" , getPeriodDuration()) ){
	    		ApplicationUtils.appendErrors(returnErrors, 
	    				  ValidationHelper.validate("type.integer", 
	    						   	"subledgerperiod.edit.period.number", 
									periodNo, 2, true));
	    	}

	    return returnErrors;
	}
	
	/**
	 * Checks only the format of the end string, using the same "M" or full-date rule as validate.
	 * No range check is done and the start string is not read.
	 */
	public ActionErrors validateEndDate() {
		ActionErrors returnErrors = new ActionErrors();
    	if (StringUtils.equals(("M"), getPeriodDuration())) {
    		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringMonthYearDate("subledgerperiod.edit.cal.period.end", getCalPeriodEndStr()));
		} else {
    		ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("subledgerperiod.edit.cal.period.end", getCalPeriodEndStr()));
		}
		return returnErrors;
	}

    /**
     * Returns the Date that was set if there is one. Otherwise it parses calPeriodStartStr, or
     * returns the current time when that string is blank. It reads the field directly, so the
     * blank-entity rule in getCalPeriodStartStr does not apply here.
     */
    public Date getCalPeriodStart() {
    	if (calPeriodStart == null) {
    		logger.debug("getCalPeriodStart <entry>");
    		if (StringUtils.isBlank(calPeriodStartStr)) {
    			return new Date();
    		}
    		else {
    			return ApplicationUtils.getDateNew(calPeriodStartStr);	
    		}
    	} 
    	else {
	   		logger.debug("getCalPeriodStart <exit>");
			return calPeriodStart;
    	}
    }

    /**
     * @param calPeriodStart
     */
    public void setCalPeriodStart(Date calPeriodStart) {
		this.calPeriodStart = calPeriodStart;
    }

    /**
     * Unlike getCalPeriodStart, there is no blank-string fallback: when no Date was set,
     * calPeriodEndStr is passed to getDateNew as it is.
     */
    public Date getCalPeriodEnd() {
    	if (calPeriodEnd == null) {
    		return ApplicationUtils.getDateNew(calPeriodEndStr);
    	}
    	else {
    		logger.debug("getCalPeriodEnd <exit>");
    		return calPeriodEnd;
    	}
    }

    /**
     * @param calPeriodEnd
     */
    public void setCalPeriodEnd(Date calPeriodEnd) {
		this.calPeriodEnd = calPeriodEnd;
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * @param viewType
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;
        if (viewType.equals("create")) {
           	this.action = "addSubLedgerPeriod.do";
        }
        else {
            this.action = "viewSubLedgerPeriod.do";
		}
    }

    public long getStatusId() {
        return statusId;
    }

	public List getCalendarNames() {
		return calendarNames;
	}

	public String getCalendarName() {
		return calendarName;
	}

    public void setCalendarName(String calendarName) {
		this.calendarName = calendarName;
	}

    public void setCalendarNames(List calendarNames) {
		this.calendarNames = calendarNames;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

	public List getAudits() {
		return audits;
	}

	/**
	 * @param audits
	 */
	public void setAudits(List audits) {
		this.audits = audits;
	}

	public String getEntity() {
		return entity;
	}

	/**
	 * @param entity
	 */
	public void setEntity(String entity) {
		this.entity = entity;
	}

	public String getBusYear() {
		return busYear;
	}

	public void setBusYear(String busYear) {
		this.busYear = busYear;
	}

	public String getBusPeriod() {
		return busPeriod;
	}

	public void setBusPeriod(String busPeriod) {
		this.busPeriod = busPeriod;
	}

	public String getPeriodType() {
		return periodType;
	}

	public String getOpenCloseStatus() {
		return openCloseStatus;
	}

	/**
	 * 
	 * @param openCloseStatus
	 */
	public void setOpenCloseStatus(String openCloseStatus) {
		this.openCloseStatus = openCloseStatus;
	}
	
	/**
	 * @param periodType
	 */
	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}

	public int getOutstandingChanges() {
		return outstandingChanges;
	}

	public void setOutstandingChanges(int outstandingChanges) {
		this.outstandingChanges = outstandingChanges;
	}	

    public String[] getSelectedItems() {
        return selectedItems;
    }

    /**
     * @param selectedItems
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String inAction) {
		action = inAction;
	}

	/**
	 * @return Returns the periodTypeList.
	 */
	public List getPeriodTypeList() {
		return periodTypeList;
	}
	/**
	 * @param periodTypeList The periodTypeList to set.
	 */
	public void setPeriodTypeList(List periodTypeList) {
		this.periodTypeList = periodTypeList;
	}	
	
	/**
	 * @return Returns the entitySet.
	 */
	public String getEntitySet() {
		return entitySet;
	}
	/**
	 * @param entitySet The entitySet to set.
	 */
	public void setEntitySet(String entitySet) {
		this.entitySet = entitySet;
	}
	/**
	 * @return Returns the defaultCalendar.
	 */
	public String getDefaultCalendar() {
		return defaultCalendar;
	}
	/**
	 * @param defaultCalendar The defaultCalendar to set.
	 */
	public void setDefaultCalendar(String defaultCalendar) {
		this.defaultCalendar = defaultCalendar;
	}
	/**
	 * @return Returns the periodFound.
	 */
	public String getPeriodFound() {
		// Returns "NOENTITY" for a null or empty entity whatever was stored. A whitespace-only
		// entity still returns the stored value, because this test uses equals("") while
		// getCalPeriodStartStr uses isBlank.
		if(entity==null || entity.equals("")){
			return "NOENTITY";
		}
		return periodFound;
	}
	/**
	 * @param periodFound The periodFound to set.
	 */
	public void setPeriodFound(String periodFound) {
		this.periodFound = periodFound;
	}

	/**
	 * @return Returns the entityBusDate.
	 */
	public Date getEntityBusDate() {
		return entityBusDate;
	}
	/**
	 * @param entityBusDate The entityBusDate to set.
	 */
	public void setEntityBusDate(Date entityBusDate) {
		this.entityBusDate = entityBusDate;
	}
	/**
	 * @return Returns the daysDifference.
	 */
	public Long getDaysDifference() {
		return daysDifference;
	}
	/**
	 * @param daysDifference The daysDifference to set.
	 */
	public void setDaysDifference(Long daysDifference) {
		this.daysDifference = daysDifference;
	}
	
	
	public String getPeriodDuration() {
		return periodDuration;
	}

	public void setPeriodDuration(String periodDuration) {
		this.periodDuration = periodDuration;
	}

	public boolean isFinalPeriod() {
		return finalPeriod;
	}

	public void setFinalPeriod(boolean finalPeriod) {
		this.finalPeriod = finalPeriod;
	}

	public String getPeriodNo() {
		return periodNo;
	}

	public void setPeriodNo(String periodNo) {
		this.periodNo = periodNo;
	}

	public String getBusinessYear() {
		return businessYear;
	}

	public void setBusinessYear(String businessYear) {
		this.businessYear = businessYear;
	}

	public Date getEntityCurrYearFirstBusDate() {
		return entityCurrYearFirstBusDate;
	}

	public void setEntityCurrYearFirstBusDate(Date entityCurrYearFirstBusDate) {
		this.entityCurrYearFirstBusDate = entityCurrYearFirstBusDate;
	}
	
    
    /**
	 * @return Returns the String entityShortName.
	 */
	public String getEntityShortName() {
		return entityShortName;
	}
	/**
	 * @param entityShortName The entityShortName to set.
	 */
	public void setEntityShortName(String entityShortName) {
		this.entityShortName = entityShortName;
	}

	public void setCalPeriodEndStr(String calPeriodEndStr) {
		this.calPeriodEndStr = calPeriodEndStr;
	}

	public String getCalPeriodEndStr() {
		return calPeriodEndStr;
	}

	public String getCalPeriodStartStr() {
		// A null, empty or whitespace-only entity gives "" whatever start string was stored.
		if (StringUtils.isBlank(entity)) {
			return "";
		}
		return calPeriodStartStr;
	}

	public void setCalPeriodStartStr(String calPeriodStartStr) {
		this.calPeriodStartStr = calPeriodStartStr;
	}

	public String getBusPeriodStartStr() {
		return busPeriodStartStr;
	}

	public void setBusPeriodStartStr(String busPeriodStartStr) {
		this.busPeriodStartStr = busPeriodStartStr;
	}

	public String getBusPeriodEndStr() {
		return busPeriodEndStr;
	}

	public void setBusPeriodEndStr(String busPeriodEndStr) {
		this.busPeriodEndStr = busPeriodEndStr;
	}

	/**
	 * Restores the non-serialized fields with defaultReadObject, then creates the transient logger
	 * again.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		logger = (FdrLogger)(FdrLogger.getInstance(SubLedgerPeriodForm.class));
	}
	
}

/*
 * Struts form bean for the sub-ledger period list screen. It carries the search filters (entity,
 * year, period, type, status, calendar dates), the list of period beans to show, the lookup lists
 * for the drop-downs, the selected row keys and a page offset. Every accessor stores or returns
 * its field as it is, with no parsing or fallbacks, and validate adds no errors.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

public class SubLedgerPeriodsListForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 1000000010L;
    
    /**
     * Null until an action supplies the rows; the getter returns null before that.
     */
    private List subLedgerPeriodBeansList = null;
    private List calendarNames;
	private List busYearList;
	
    /**
     * Starts as an empty array rather than null, so the getter has an array to return before any
     * setter call.
     */
    private String[] selectedItems = new String[0];
    private long statusId;
    private String entity;
    private String busYear;
    private String busPeriod;
    private String periodType;
    /**
     * These Date fields and the matching string fields below are set and read separately; nothing
     * here converts one into the other.
     */
    private Date calPeriodStart;
    private Date calPeriodEnd;
    private String openCloseStatus;
    private List statuses;
    
    private String calPeriodStartStr;
    private String calPeriodEndStr;
    /**
     * The page offset is kept as the raw request string; any conversion to a number happens
     * outside this form.
     */
    private String pageOffSet;
    
    private Date entityBusDate;
    /**
     * A boxed Long, so it stays null until set, unlike the primitive statusId, which defaults to
     * 0.
     */
    private Long daysDifference;    

    public List getSubLedgerPeriodBeansList() {
        return subLedgerPeriodBeansList;
    }

    public List getCalendarNames() {
        return calendarNames;
    }

    public List getBusYearList() {
        return busYearList;
    }

    /**
     * @param busYearList
     */
    public void setBusYearList(List busYearList) {
        this.busYearList = busYearList;
    }

    /**
     * @param calendarNames
     */
    public void setCalendarNames(List calendarNames) {
        this.calendarNames = calendarNames;
    }

    /**
     * @param subLedgerPeriodBeanList
     */
    public void setSubLedgerPeriodBeansList(List subLedgerPeriodBeanList) {
        this.subLedgerPeriodBeansList = subLedgerPeriodBeanList;
    }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public String getOpenCloseStatus() {
        return openCloseStatus;
    }

    /**
     * @param openCloseStatus
     */
    public void setOpenCloseStatus(String openCloseStatus) {
        this.openCloseStatus = openCloseStatus;
    }

    /**
     * @param selectedItems
     */
    public void setSelectedItems(String[] selectedItems) {
        this.selectedItems = selectedItems;
    }

    public long getStatusId() {
        return statusId;
    }

    /**
     * @param statusId
     */
    public void setStatusId(long statusId) {
        this.statusId = statusId;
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

    /**
     * @param busYear
     */
    public void setBusYear(String busYear) {
        this.busYear = busYear;
    }
    
    public String getBusPeriod() {
        return busPeriod;
    }
    
    /**
     * @param busPeriod
     */
    public void setBusPeriod(String busPeriod) {
        this.busPeriod = busPeriod;
    }
    
    public String getPeriodType() {
        return periodType;
    }
    
    /**
     * @param periodType
     */
    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public Date getCalPeriodStart() {
        return calPeriodStart;
    }
    
    /**
     * @param calPeriodStart
     */
    public void setCalPeriodStart(Date calPeriodStart) {
        this.calPeriodStart = calPeriodStart;
    }

    public Date getCalPeriodEnd() {
        return calPeriodEnd;
    }
    
    /**
     * @param calPeriodEnd
     */
    public void setCalPeriodEnd(Date calPeriodEnd) {
        this.calPeriodEnd = calPeriodEnd;
    }
    
    public List getStatuses() {
        return statuses;
    }
    
    /**
     * @param statuses
     */
    public void setStatuses(List statuses) {
        this.statuses = statuses;
    }
    
    public String getPageOffSet() {
        return pageOffSet;
    }

    /**
     * 
     * @param pageOffSet
     */
    public void setPageOffSet(String pageOffSet) {
        this.pageOffSet = pageOffSet;
    }    
    
    public static long getSerialVersionUID() {
		return serialVersionUID;
    }

	public Date getEntityBusDate() {
		return entityBusDate;
	}

	/**
	 * @param entityBusDate
	 */
	public void setEntityBusDate(Date entityBusDate) {
		this.entityBusDate = entityBusDate;
	}

	public Long getDaysDifference() {
		return daysDifference;
	}

	/**
	 * @param daysDifference
	 */
	public void setDaysDifference(Long daysDifference) {
		this.daysDifference = daysDifference;
	}

	/**
	 * The local errors variable is null when it is tested, so the add is skipped. An empty
	 * ActionErrors is returned on every call, and Struts validation never rejects a request for
	 * this form.
	 */
	public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

    	ActionErrors returnErrors = new ActionErrors();
    	ActionErrors errors = null;
    	
		if (errors != null && !errors.isEmpty()) {
			returnErrors.add(errors);
		}
		return returnErrors;
    	
    }

	public void setCalPeriodStartStr(String calPeriodStartStr) {
		this.calPeriodStartStr = calPeriodStartStr;
	}

	public String getCalPeriodStartStr() {
		return calPeriodStartStr;
	}

	public void setCalPeriodEndStr(String calPeriodEndStr) {
		this.calPeriodEndStr = calPeriodEndStr;
	}

	public String getCalPeriodEndStr() {
		return calPeriodEndStr;
	}
    
}

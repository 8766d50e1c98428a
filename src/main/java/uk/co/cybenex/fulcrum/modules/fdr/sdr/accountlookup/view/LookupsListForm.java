package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Struts form bean for the lookup search and list page. It holds the filter fields, the status
 * list, the page offset and the current page of lookup beans. Only the date filters are validated.
 */
public class LookupsListForm extends FDRBaseActionForm
{

    /**
     * Differs from the value in LookupForm; each form is serialized on its own.
     */
    private static final long serialVersionUID = 100000007;

    /**
     * <code>lookupBeansList</code> List of lookup beans
     */
    private List lookupBeansList = null;

    /**
     * Empty by default, so the list page can read it without a null check. The setter still
     * accepts null.
     */
    private String[] selectedItems = new String[0];
    private long statusId;

    private String lookupPostingCode;

    private String lookupCurrency;

    private String lookupAccountCode;

    private String lookupID;

    /**
     * Unlike LookupForm, this has no default, so an unset filter stays null.
     */
    private String active;

    /**
     * <code>statuses</code> List of statuses
     */
    private List statuses;

    /**
     * A string representation of the validFrom date
     */
    private String validFromStr;

    /**
     * The day component of the validFrom date
     */
    private String validFromDay;

    /**
     * The month component of the validFrom date
     */
    private String validFromMonth;

    /**
     * The year component of the validFrom date
     */
    private String validFromYear;


    /**
     * A string representation of the validTo date
     */
    private String validToStr;

    /**
     * The day component of the validTo date
     */
    private String validToDay;

    /**
     * The month component of the validTo date
     */
    private String validToMonth;

    /**
     * The year component of the validTo date
     */
    private String validToYear;
    
    /**
     * <code>pageOffSet</code> Page offset of the list being viewed
     */
    private String pageOffSet;
    
    /**
     * @return Returns the lookupBeansList.
     */
    public List getLookupBeansList()
    {
        return lookupBeansList;
    }

    /**
     * @param lookupBeansList The lookupBeansList to set.
     */
    public void setLookupBeansList(List lookupBeansList)
    {
        this.lookupBeansList = lookupBeansList;
    }

    /**
     * @see FDRBaseActionForm#getSelectedItems()
     */
    public String[] getSelectedItems()
    {
        return selectedItems;
    }

    /**
     * @see FDRBaseActionForm#setSelectedItems(String[])
     */
    public void setSelectedItems(String[] selectedItems)
    {
        this.selectedItems = selectedItems;
    }

    /**
     * @return Returns the lookupPostingCode.
     */
    public String getLookupPostingCode()
    {
        return lookupPostingCode;
    }

    /**
     * @param lookupPostingCode The lookupPostingCode to set.
     */
    public void setLookupPostingCode(String lookupPostingCode)
    {
        this.lookupPostingCode = lookupPostingCode;
    }

    /**
     * @return Returns the lookupCurrency.
     */
    public String getLookupCurrency()
    {
        return lookupCurrency;
    }

    /**
     * @param lookupCurrency The lookupCurrency to set.
     */
    public void setLookupCurrency(String lookupCurrency)
    {
        this.lookupCurrency = lookupCurrency;
    }

    /**
     * @return Returns the statusId.
     */
    public long getStatusId()
    {
        return statusId;
    }
    /**
     * @param statusId The statusId to set.
     */
    public void setStatusId(long statusId)
    {
        this.statusId = statusId;
    }

    /**
     * @return Returns the lookupAccountCode.
     */
    public String getLookupAccountCode()
    {
        return lookupAccountCode;
    }
    /**
     * @param lookupAccountCode The lookupAccountCode to set.
     */
    public void setLookupAccountCode(String lookupAccountCode)
    {
        this.lookupAccountCode = lookupAccountCode;
    }

    /**
     * @return Returns the lookupID.
     */
    public String getLookupID()
    {
        return lookupID;
    }
    /**
     * @param lookupId The lookupID to set.
     */
    public void setLookupID(String lookupId)
    {
        this.lookupID = lookupId;
    }

    /**
     * @return Returns the active.
     */
    public String getActive()
    {
        return active;
    }
    /**
     * @param active The active to set.
     */
    public void setActive(String active)
    {
        this.active = active;
    }

    /**
     * @return Returns the statuses.
     */
    public List getStatuses()
    {
        return statuses;
    }
    /**
     * @param statuses The statuses to set.
     */
    public void setStatuses(List statuses)
    {
        this.statuses = statuses;
    }

    /* (non-Javadoc)
     * @see org.apache.struts.action.ActionForm#validate(org.apache.struts.action.ActionMapping, javax.servlet.http.HttpServletRequest)
     */
    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
    {
        // Only the two date strings are checked. Posting code, currency, account code, status and
        // the other filters are never checked here, so a search may leave them blank.
        ActionErrors returnErrors = new ActionErrors();
        // Stays null when either date string failed, because the range check is then skipped.
        ActionErrors errors = null;

        //check to make sure the validFrom date if filled in is valid.
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validateStringDate("lookup.search.valid.from", this.validFromStr)
        );

        //check to make sure the validTo date if filled in is valid.
        ApplicationUtils.appendErrors(
            returnErrors,
            ValidationHelper.validateStringDate("lookup.search.valid.to", this.validToStr)
        );

        //if the two validation checks above failed you dont want to do this one.
        if (returnErrors.isEmpty())
        {
            //now validate the two dates in relation to each other
            errors = ValidationHelper.validateDateRange("lookup.search.valid.from", "lookup.search.valid.to", this.validFromStr, this.validToStr);
        }

        // A null here means the range check did not run. An empty result adds nothing.
        if (errors != null && !errors.isEmpty())
        {
            returnErrors.add(errors);
        }

        return returnErrors;
    }

    /**
     * @return Returns the pageOffSet.
     */
    public String getPageOffSet()
    {
        return pageOffSet;
    }

    /**
     * @param pageOffSet
     */
    public void setPageOffSet(String pageOffSet)
    {
        // Kept as the submitted string; nothing here parses or checks it.
        this.pageOffSet = pageOffSet;
    }

    /**
     * @return the serialversionuid
     */
    public static long getSerialVersionUID()
    {
        // Static, so bean introspection does not treat it as a property of the form.
        return serialVersionUID;
    }

    public String getValidFromDay()
    {
        return validFromDay;
    }
    public void setValidFromDay(String validFromDay)
    {
        this.validFromDay = validFromDay;
    }
    public String getValidFromMonth()
    {
        return validFromMonth;
    }
    public void setValidFromMonth(String validFromMonth)
    {
        this.validFromMonth = validFromMonth;
    }
    public String getValidFromYear()
    {
        return validFromYear;
    }
    public void setValidFromYear(String validFromYear)
    {
        this.validFromYear = validFromYear;
    }
    public String getValidToDay()
    {
        return validToDay;
    }
    public void setValidToDay(String validToDay)
    {
        this.validToDay = validToDay;
    }
    public String getValidToMonth()
    {
        return validToMonth;
    }
    public void setValidToMonth(String validToMonth)
    {
        this.validToMonth = validToMonth;
    }
    public String getValidToYear()
    {
        return validToYear;
    }
    public void setValidToYear(String validToYear)
    {
        this.validToYear = validToYear;
    }
    /**
     * @param validFromStr The validFromStr to set.
     */
    public void setValidFromStr(String validFromStr)
    {
        // validate reads this string, not the day, month and year fields.
        this.validFromStr = validFromStr;
    }
    /**
     * @return Returns the validFromStr.
     */
    public String getValidFromStr()
    {
        return validFromStr;
    }

    /**
     * @param validToStr The validToStr to set.
     */
    public void setValidToStr(String validToStr)
    {
        this.validToStr = validToStr;
    }
    /**
     * @return Returns the validToStr.
     */
    public String getValidToStr()
    {
        return validToStr;
    }
}

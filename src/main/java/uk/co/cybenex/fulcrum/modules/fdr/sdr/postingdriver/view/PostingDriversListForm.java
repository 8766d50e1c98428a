/*
 * Holds the criteria, dropdown options, paging offset, checkbox selections and result beans for a
 * posting driver list page whose search fields Struts fills from request parameters. validate
 * first checks each date string on its own. It compares the two as a range only when neither
 * produced an error, then checks the posting ID, sub event and posting code. The date checks read
 * the string fields validFromStr and validToStr, not the Date fields.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * The form has a bean for each postingdriver attached, and additional information required display or update
 * any selected items in the form.
 */
public class PostingDriversListForm extends FDRBaseActionForm {

    private static final long serialVersionUID = 1209892681188317880L;
    /**
     * Raw list of result beans for the page; no element type is enforced, so callers must agree on
     * what goes in it.
     */
    private List postingdriverBeansList = null;

    // used by search form
    private String postingID;
    private String   schema;
    private String   eventType;
	private String   subEvent;
	private String   amountType;
	private String   postingCode;

    /**
     * Starts as an empty array rather than null, so a caller reading its length before any
     * selection is bound gets 0.
     */
    private String[] selectedItems = new String[]{};
	/**
	 * Kept as the string bound from the request; nothing here parses it.
	 */
	private String pageOffSet;
    private boolean showWideForm;
    /**
     * Raw list of options for the schema dropdown, filled by whoever prepares the page.
     */
    private List postingSchemas;
    private List eventTypes;
    /**
     * The Date pair below is never read by validate, which works only on the string pair.
     */
    private java.util.Date validFrom;
    private java.util.Date validTo;
    private java.lang.String validFromStr;
    private java.lang.String validToStr;

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

    public List getPostingdriverBeansList() {
        return postingdriverBeansList;
    }

  /**
   * Sets the posting driver beans list
   * @param postingdriverBeansList the  postingdriver beans list
   */
    public void setPostingdriverBeansList(List postingdriverBeansList) {
	this.postingdriverBeansList = postingdriverBeansList;
    }


    public String[] getSelectedItems(){
	return selectedItems;
    }

    public void setSelectedItems(String[] selectedItems){
	this.selectedItems = selectedItems;
    }

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getSubEvent() {
		return subEvent;
	}

	public void setSubEvent(String subEvent) {
		this.subEvent = subEvent;
	}

	public String getAmountType() {
		return amountType;
	}

	public void setAmountType(String amountType) {
		this.amountType = amountType;
	}

	public String getPostingCode() {
		return postingCode;
	}

	public void setPostingCode(String postingCode) {
		this.postingCode = postingCode;
	}

    @Override
    public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {

		ActionErrors returnErrors = new ActionErrors();

        // Each date string is checked separately under its own message key, so a bad value is
        // reported against the field it came from.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateStringDate("postingdriver.search.valid.from",this.getValidFromStr()));
        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validateStringDate("postingdriver.search.valid.to",this.getValidToStr()));

        //Valid from date should be less than Valid to date
        if(returnErrors.isEmpty()){
            // This runs only when both strings passed the single-date checks, so two unparseable
            // dates are never compared and each fault is reported once.
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validateDateRange("postingdriver.search.valid.from","postingdriver.search.valid.to",this.getValidFromStr(),this.getValidToStr()));
        }
        // Every check hands ValidationHelper a rule key, a message key, the value and a limit (20,
        // 40 or 80). These errors are added whatever the date checks found, so one submission can
        // report every bad field.
        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.integer","postingdriver.search.posting.id",postingID,20));
        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string.search","postingdriver.search.sub.event",subEvent,40));
        ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string.search","postingdriver.search.posting.code",postingCode,80));

        // An empty ActionErrors means the form passed validation.
        return returnErrors;
    }

	public String getPageOffSet() {
		return pageOffSet;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

    public List getPostingSchemas() {
        return postingSchemas;
    }

    public void setPostingSchemas(List postingSchemas) {
        this.postingSchemas = postingSchemas;
    }

    public List getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(List eventTypes) {
        this.eventTypes = eventTypes;
    }

    public boolean isShowWideForm() {
        return showWideForm;
    }

    public void setShowWideForm(boolean showWideForm) {
        this.showWideForm = showWideForm;
    }

    public String getPostingID() {
        return this.postingID;
    }

    public void setPostingID(String postingID) {
        this.postingID = postingID;
    }

    public void setValidFromStr(java.lang.String validFromStr) {
        this.validFromStr = validFromStr;
    }

    public java.lang.String getValidFromStr() {
        return validFromStr;
    }

    public void setValidToStr(java.lang.String validToStr) {
        this.validToStr = validToStr;
    }

    public java.lang.String getValidToStr() {
        return validToStr;
    }

}

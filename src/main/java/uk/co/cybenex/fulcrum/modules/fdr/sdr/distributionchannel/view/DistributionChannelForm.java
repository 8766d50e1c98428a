/*
 * Struts form behind the create and edit page for a single distribution channel. setViewType picks
 * which action the page submits to. On submit, validate first rejects a status that is left
 * unchanged and not "A", then runs the field checks. The form also carries the channel type
 * options, the channel's audit rows and the selected items for display.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.view;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

public class DistributionChannelForm extends FDRBaseActionForm implements MessageKeys{

    private static final long serialVersionUID = 100000338L;
	/**
	 * One static logger shared by every instance of the form.
	 */
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(DistributionChannelForm.class);
    
	

	private String viewType;
	private String action;
	private String channelId;
	private String channelClicode;
	private String channelTypeId;
	private String channelName;
	private String active;
	/**
	 * Status the channel had before editing; validate compares it with active to detect an
	 * inactive status left unchanged.
	 */
	private String originalActive;

	private String inputBy;
	private String authBy;
	private String authStatus;
	private Date inputTime;
	private Date validFrom;
	private Date validTo;
	private Date deleteTime;
	/**
	 * Channel type options the page can offer for channelTypeId.
	 */
	private List channelTypes;

    private List audits;
    private Integer outstandingChanges;



    /**
     * Starts as an empty array so readers get a non-null value until the setter runs; the setter
     * accepts null.
     */
    private String[] selectedItems = new String[0];
    
    public DistributionChannelForm(){
    	
    }
      public Integer getOutstandingChanges() {
        return outstandingChanges;
      }

      public void setOutstandingChanges(Integer outstandingChanges) {
        this.outstandingChanges = outstandingChanges;
      }

    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String selectedItems[]){
        this.selectedItems = selectedItems;
    }
	
	public String getViewType() {
		return viewType;
	}

	/**
	 * "create" sends the form to addDistributionChannel.do and any other value to
	 * updateDistributionChannel.do. A null viewType throws NullPointerException because equals is
	 * called on it. A later setAction call overrides the choice.
	 */
	public void setViewType(String viewType) {
		this.viewType = viewType;
		if (viewType.equals("create")){
			this.action = "addDistributionChannel.do";
		}else {
			this.action = "updateDistributionChannel.do";			
		}
	}	
	
	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	  * Rejects a channel that stays inactive, otherwise checks the
	  * length of the edited fields.
	  */
     public ActionErrors validate(ActionMapping actionMapping,
                                  HttpServletRequest httpServletRequest) {
    	logger.debug("validate <entry>");
 		ActionErrors returnErrors = new ActionErrors();
	 		// If either status is null, the status rule is skipped and only the field checks run.
	 		if (this.active!=null && this.originalActive!=null){
	 		 // Examples: active "I" with original "I" fails; active "I" with original "A" passes,
	 		 // so a channel can be deactivated; active "A" always passes this rule.
	 		 if (!this.active.equals("A")&&this.originalActive.equals(this.active)){
				// Adds one global message and one message under the active field's key. It returns
				// early, so the field checks do not run while the status is wrong.
				returnErrors.add("org.apache.struts.action.ACTION_MESSAGE",new ActionMessage("error.not.active"));
				returnErrors.add("distribution.channel.edit.active",new ActionMessage("error.value.requires.attention"));
				return returnErrors;
	 		 }
	 		}
		logger.debug("validate channelId="+channelId);
		// Each field is checked with a limit of 20, 20 and 80 in turn, and any errors are merged
		// into returnErrors. channelId is only logged and is not checked.
		ApplicationUtils.appendErrors(returnErrors , ValidationHelper.validate("type.string", "distribution.channel.edit.channel.clicode",channelClicode,20));
		ApplicationUtils.appendErrors(returnErrors , ValidationHelper.validate("type.string", "distribution.channel.edit.channel.type.id",channelTypeId,20));
		ApplicationUtils.appendErrors(returnErrors , ValidationHelper.validate("type.string", "distribution.channel.edit.channel.name",channelName,80));
		logger.debug("validate <exit>");
		
        return returnErrors;
    }
     /**
      * Returns 0 when no audit list has been set, so a page can use this count without a null
      * check.
      */
     public int getAuditRowCount()
     {
        
     	if( this.audits != null)
     		return this.audits.size();
        return 0; 
     }
	public List getAudits() {
		return this.audits;
	}
	public void setAudits(List audits) {
		this.audits = audits;
	}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public String getActive() {
		return active;
	}
	public void setActive(String active) {
		this.active = active;
	}
	public String getInputBy() {
		return inputBy;
	}
	public void setInputBy(String inputBy) {
		this.inputBy = inputBy;
	}
	public String getAuthBy() {
		return authBy;
	}
	public void setAuthBy(String authBy) {
		this.authBy = authBy;
	}
	public String getAuthStatus() {
		return authStatus;
	}
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
	public Date getInputTime() {
		return inputTime;
	}
	public void setInputTime(Date inputTime) {
		this.inputTime = inputTime;
	}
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
	public Date getDeleteTime() {
		return deleteTime;
	}
	public void setDeleteTime(Date deleteTime) {
		this.deleteTime = deleteTime;
	}
	public List getChannelTypes() {
		return channelTypes;
	}
	public void setChannelTypes(List channelTypes) {
		this.channelTypes = channelTypes;
	}
	public String getChannelClicode() {
		return channelClicode;
	}
	public void setChannelClicode(String channelClicode) {
		this.channelClicode = channelClicode;
	}
	public String getChannelTypeId() {
		return channelTypeId;
	}
	public void setChannelTypeId(String channelTypeId) {
		this.channelTypeId = channelTypeId;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getOriginalActive() {
		return originalActive;
	}
	public void setOriginalActive(String originalActive) {
		this.originalActive = originalActive;
	}


}

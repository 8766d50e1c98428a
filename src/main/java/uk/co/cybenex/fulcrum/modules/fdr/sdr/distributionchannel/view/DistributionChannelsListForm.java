/*
 * Struts form for the distribution channel list and search page. It holds the search criteria, the
 * channel type options, the result rows, the selected items and a page offset. Every value is
 * stored as given, and validate always returns an empty error set, so any criteria reach the
 * action unchecked.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;

public class DistributionChannelsListForm extends FDRBaseActionForm {


    private static final long serialVersionUID = 100000339L;
    /**
     * Null until the action supplies the result rows, so readers must allow for a null list.
     */
    private List distributionChannelBeansList = null;         
	/**
	 * Starts as an empty array, so no rows count as selected until the setter runs; the setter
	 * accepts null.
	 */
	private String [] selectedItems = new String[0];

	//The selection criteria to search by
	private String channelClicode;
	/**
	 * Like the other criteria, the type id is a String that stays null when the field is not
	 * submitted.
	 */
	private String channelTypeId;
	private String channelName;
	private String active;

	/**
	 * Options for the channel type criterion, supplied to the page separately from the selected
	 * channelTypeId.
	 */
	private List channelTypes;
	
	/**
	 * Kept as the raw submitted String; it is never parsed here, so any value, including a
	 * non-number, is stored.
	 */
	private String pageOffSet;
	
	
       public List getDistributionChannelBeansList() {
        return distributionChannelBeansList;
    }

    public void setDistributionChannelBeansList(List distributionChannelBeansList) {
        this.distributionChannelBeansList = distributionChannelBeansList;
    }

    
    public String[] getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(String selectedItems[]){
        this.selectedItems = selectedItems;
    }
    
	
	/**
	 * Performs no validation; always returns an empty error set.
	 */
	public ActionErrors validate(ActionMapping actionMapping,
			HttpServletRequest httpServletRequest) {
		return new ActionErrors();
	}

	public String getPageOffSet() {
		return pageOffSet;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}

	public List getChannelTypes() {
		return channelTypes;
	}

	public void setChannelTypes(List channelTypes) {
		this.channelTypes = channelTypes;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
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

	
}

/*
 * Struts form bean for the IPE search screen. It holds the search criteria, a page offset, the
 * entity-type list and a list of IPE beans. validate checks the party legal id on every dialect.
 * On Teradata it also requires the id and the entity type id to be integers. entityCC and
 * pageOffSet are never checked.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * Form used by the IPE search/list screen.
 */
public class IpeListForm extends FDRBaseActionForm {

	private static final long serialVersionUID = -7362914345197296881L;
	
	
    private static final String ID_NAME_SEPARATOR = " - ";
	
	/**
	 * Stays null until a caller sets the list.
	 */
	private List ipeBeansList = null;
	
	private String ipeId;
	private String partyLegalId;
	private String entityTypeId;
	private String entityCC;
	/**
	 * Starts as an empty array, so the getter returns a non-null array until null is set.
	 */
	private String[] selectedItems = new String[0];
	private String pageOffSet;
	
	private List entityTypeList;

	public List getIpeBeansList() {
		return ipeBeansList;
	}

	public void setIpeBeansList(List ipeBeansList) {
		this.ipeBeansList = ipeBeansList;
	}

	
	public String[] getSelectedItems() {
		return selectedItems;
	}

	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	/**
     * Validates the search criteria.
     * 
     * @param actionMapping
     * @param httpServletRequest
     * @return ActionErrors
     */
    @Override
    public ActionErrors validate(
        ActionMapping actionMapping,
        HttpServletRequest httpServletRequest) {

        ActionErrors returnErrors = new ActionErrors();
        // The party legal id is checked as a string of up to 20 characters. These five-argument
        // validate calls pass true as their final flag, unlike the four-argument calls in the edit
        // form.
        ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string","ipe.search.party.legal.id", partyLegalId, 20, true));
        // On Oracle the id and entity type id are searched with no format check, and on any other
        // dialect nothing more is added. On Teradata each must be an integer of up to 12 digits,
        // so an id such as "12a" is rejected before the search runs.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            //nothing more to do here for Oracle
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer","ipe.search.id", ipeId, 12, true));
            ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer","ipe.search.entity.type.id", entityTypeId, 12, true));
        }
       
         
        return returnErrors;
    }
    

    
	/**
	 * The page offset is kept as the submitted String and is not converted to a number here.
	 */
	public String getPageOffSet() {
		return pageOffSet;
	}

	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}



	public String getIpeId() {
		return ipeId;
	}

	public void setIpeId(String ipeId) {
		this.ipeId = ipeId;
	}

	public String getPartyLegalId() {
		return partyLegalId;
	}

	public void setPartyLegalId(String partyLegalId) {
		this.partyLegalId = partyLegalId;
	}

	

	public String getEntityTypeId() {
		return entityTypeId;
	}

	public void setEntityTypeId(String entityTypeId) {
		this.entityTypeId = entityTypeId;
	}

	public String getEntityCC() {
		return entityCC;
	}

    public void setEntityCC(String entityCC) {
        this.entityCC = entityCC;
    }

	public List getEntityTypeList() {
		return entityTypeList;
	}

	public void setEntityTypeList(List entityTypeList) {
		this.entityTypeList = entityTypeList;
	}

}

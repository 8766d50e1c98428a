package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * List based view for Engine Tables.
 */
public class EngineTablesForm extends FDRBaseActionForm {


	// Serial version UID
	private static final long serialVersionUID = 100000337L;

	/**
	 * Stays null until set by the caller.
	 */
	private List engineTablesBeanList = null;
	
	
	// Selected entry support.
	private String[] selectedItems = new String[0];
 	
	// Entity search support.
	private String entityId;
	private String entityName;
	private String entitySchema;
	private String pageOffSet;


	public String[] getSelectedItems() {
		return selectedItems;
	}

	/**
	 * Accepts null, which replaces the empty-array default.
	 */
	public void setSelectedItems(String[] selectedItems) {
		this.selectedItems = selectedItems;
	}

	public ActionErrors validate(ActionMapping actionMap,
			HttpServletRequest request) {

		ActionErrors returnErrors = new ActionErrors();

		// Only entityName and entitySchema are checked, with the type.string.search rule and 32 as
		// the size argument. entityId is not validated.
		ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string.search", 
				"engine.tables.search.entity.name", entityName, 32));
		ApplicationUtils.appendErrors(returnErrors,ValidationHelper.validate("type.string.search", 
				"engine.tables.search.entity.schema", entitySchema, 32));

		return returnErrors;

	}

	/**
	 * @return Returns the pageOffSet.
	 */
	public String getPageOffSet() {
		return pageOffSet;
	}

	
	/**
	 * @param pageOffSet The pageOffSet to set.
	 */
	public void setPageOffSet(String pageOffSet) {
		this.pageOffSet = pageOffSet;
	}
	
	public void setEngineTablesBeanList(List engineTablesBeanList) {
		this.engineTablesBeanList = engineTablesBeanList;
	}

	public List getEngineTablesBeanList() {
		return engineTablesBeanList;
	}

	/**
	 * @return Returns the entityId.
	 */
	public String getEntityId() {
		return entityId;
	}

	
	/**
	 * @param entityId The entityId to set.
	 */
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	
	/**
	 * @return Returns the entityName.
	 */
	public String getEntityName() {
		return entityName;
	}

	
	/**
	 * @param entityName The entityName to set.
	 */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	
	/**
	 * @return Returns the entitySchema.
	 */
	public String getEntitySchema() {
		return entitySchema;
	}

	
	/**
	 * @param entitySchema The entitySchema to set.
	 */
	public void setEntitySchema(String entitySchema) {
		this.entitySchema = entitySchema;
	}


}

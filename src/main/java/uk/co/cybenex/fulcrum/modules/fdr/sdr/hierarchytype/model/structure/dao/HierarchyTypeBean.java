package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * hierarchy bean
 */
public class HierarchyTypeBean  implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * This is the key under which getRequestParameters stores the id.
	 */
	public static final String PARAMETER_ID_HIERARCHYTYPES_ID = "id";
	
	//id
	private BigDecimal id;
	
	//name
	private String name;
	
	//client code
	private String code;	
	
	//The class of the hierarchy
	private String hierarchyClass;
	
	//Indicate if the hierarchy is active	
	private String activeFlag;
	
	/**
	 * Defaults to 0 until it is set.
	 */
	private int unauthorizedChanges;
		
	//object that keeps request parameters
    private HashMap requestParameters;
    
    /**
	 * @return Returns the id.
	 */
	public BigDecimal getId() {
		return id;
	}
	
	/**
	 * @param id The id to set.
	 */
	public void setId(BigDecimal id) {
		this.id 				= id;
	}
	
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @param name The name to set.
	 */
	public void setName(String name) {
		this.name 			= name;
	}

	/**
	 * @return Returns the code.
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code The code to set.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return Returns the hierarchyClass.
	 */
	public String getHierarchyClass() {
		return hierarchyClass;
	}

	/**
	 * @param hierarchyClass The hierarchyClass to set.
	 */
	public void setHierarchyClass(String hierarchyClass) {
		this.hierarchyClass = hierarchyClass;
	}

	/**
	 * @return Returns the activeFlag.
	 */
	public String getActiveFlag() {
		return activeFlag;
	}

	/**
	 * @param activeFlag The activeFlag to set.
	 */
	public void setActiveFlag(String activeFlag) {
		this.activeFlag = activeFlag;
	}

	/**
     * @return Returns the requestParameters.
     */
    public HashMap getRequestParameters() {
    	// A new map is built on every call and holds only the id. Any map given to
    	// setRequestParameters is replaced. A null id is stored as the text "null".
    	requestParameters 	= new HashMap();
    	requestParameters.put(PARAMETER_ID_HIERARCHYTYPES_ID, String.valueOf(id));
		return requestParameters;
	}

	/**
	 * @param requestParameters The requestParameters to set.
	 */
	public void setRequestParameters(HashMap requestParameters) {
		this.requestParameters = requestParameters;
	}
	
	public int getUnauthorizedChanges() {
		return unauthorizedChanges;
	}
	
	public void setUnauthorizedChanges(int unauthorizedChanges) {
		this.unauthorizedChanges = unauthorizedChanges;
	}	
}

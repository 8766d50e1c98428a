/*
 * Looks up active rows of the hierarchy type table by id, by name or by client code. Each method
 * picks its SQL by dialect, passing it through prepareSQL on Teradata. The id lookup maps the
 * first row into a HierarchyTypeBean. The name and code lookups only test whether any row matches.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.structure.dao;

import java.math.BigDecimal;
import java.util.List;

import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Finds hierarchy types by unique keys
 * 
 */
public class HierarchyTypeDAO extends GenericDAO{
	
	private final String sqlById = "select OHT_ORG_HIER_TYPE_ID, OHT_ORG_HIER_TYPE_NAME, OHT_ORG_HIER_CLASS from " 
		+ DatabaseUserName.getFdr() + ".FR_ORG_HIERARCHY_TYPE WHERE OHT_ORG_HIER_TYPE_ID = ? and OHT_ACTIVE ='A' ";

	
	/**
     * Gets hierarchy bean by ID
     * @param id
     * @return hierarchy bean
     */
    public HierarchyTypeBean getHierarchyTypeById(String id){
        
        String statementSQL = "";
    	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
    		statementSQL = sqlById;
    	}else{
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(sqlById);
            }
        }
    	
    	// The string id is turned into a BigDecimal before binding, to match the numeric key
    	// column.
    	List<Row> result = findObjects(statementSQL, new Object[]{convertStringToBigDecimal(id)});
    	
        // No match gives null; when several rows match, only the first is used.
        if (result == null || result.size() == 0) return null;
        
        HierarchyTypeBean bean = new HierarchyTypeBean();
        Row row 			= result.get(0);    	
        // The cast needs the driver to return the id column as a BigDecimal, or it throws
        // ClassCastException.
        bean.setId				((BigDecimal)row.get("OHT_ORG_HIER_TYPE_ID"));
		Object data = null;
		data = row.get("OHT_ORG_HIER_TYPE_NAME"); 
		// A null column becomes an empty string rather than the text "null" that String.valueOf
		// would give.
		bean.setName((data == null) ? "" : String.valueOf(data));
		data = row.get("OHT_ORG_HIER_CLASS");
		bean.setHierarchyClass((data == null) ? "": String.valueOf(data));
        
        return bean;        
	}	
	
	private final String sqlByName = "select OHT_ORG_HIER_TYPE_ID from " 
        + DatabaseUserName.getFdr() + ".FR_ORG_HIERARCHY_TYPE WHERE OHT_ORG_HIER_TYPE_NAME = ? and OHT_ACTIVE ='A' ";

    /**
     * Check if hierarchy with specified name exists in DB
     * @param name
     * @return true if an active hierarchy type has this name
     */
    public boolean isHierarchyTypeByName(String name){

    	String statementSQL = "";
    	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
    		statementSQL = sqlByName;
    	}else{
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(sqlByName);
            }
        }
    	    	
        // Any matching row, however many, counts as a hit; null and empty results both mean no
        // active type has this name.
        List<Row> result = findObjects(statementSQL, new String[]{name});
        
        if (result == null || result.size() == 0) return false;
        
        return true;        
    }
	
	private final String sqlByCode = "select OHT_ORG_HIER_TYPE_ID from " 
        + DatabaseUserName.getFdr() + ".FR_ORG_HIERARCHY_TYPE WHERE OHT_ORG_HIER_CLIENT_CODE = ? and OHT_ACTIVE ='A' ";
	
	/**
     * Check if hierarchy with specified code exists in DB
     * @param code
     * @return true if an active hierarchy type has this code
     */
    public boolean isHierarchyTypeByCode(String code){

    	String statementSQL = "";
    	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
    		statementSQL = sqlByCode;
    	}else{
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                statementSQL = prepareSQL(sqlByCode);
            }
        }
        
        // As with the name check, the result only tells whether an active row has this client
        // code.
        List<Row> result = findObjects(statementSQL, new String[]{code});
        
        if (result == null || result.size() == 0) return false;
        
        return true;        
    }
	
	
}

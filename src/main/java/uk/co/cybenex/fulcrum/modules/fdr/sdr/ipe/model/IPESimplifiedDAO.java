package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model;

import java.util.List;

import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class IPESimplifiedDAO extends GenericDAO {

    /**
     * Only rows with IPE_ACTIVE = 'A' count as existing. The schema name is fixed when the
     * instance is created.
     */
    private final String sqlById = "select IPE_INTERNAL_ENTITY_ID from " + DatabaseUserName.getFdr() + ".FR_INTERNAL_PROC_ENTITY WHERE IPE_INTERNAL_ENTITY_ID = ? and IPE_ACTIVE ='A' ";	

	/**
	 * Description: This method is called in order to see if the supplied 
	 * IPE ID exists as an active entity
	 * <br>
	 * @param id 
	 * @return Boolean indicating whether or not the ID exists
	 * 
	 */
	public boolean isById(String id) {

		List<Row> result = null;
		
    	// Teradata binds the id as a BigDecimal and Oracle binds it as a string. Any other dialect
    	// runs no query and returns false.
    	if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE){
    		
        	result = findObjects (sqlById, new String[] {id});
        	
    	}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
    		
        	result = findObjects (sqlById, new Object[] {convertStringToBigDecimal(id)});    		
    	}	 	        		
		
		if (result != null && result.size() != 0) {
			return (true);
		}	
		return (false);
	}
}

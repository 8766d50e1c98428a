/*
 * Builds the Teradata SQL text for reading mapping rows from FR_MAPPING. The filtered-statement
 * builder adds one condition for each non-empty field of an EngineMappingDO. It also appends each
 * bound value to the caller's list, so the placeholder numbers in the text line up with the list's
 * positions. The caller then runs the returned text with that list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class EngineMappingSQLUtilsTeradata
{
    public static final String SELECT_KEYWORD = "SELECT ";
    public static final String AND_TOKEN = " AND ";
    public static final String WHERE_TOKEN = " WHERE ";
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineMappingSQLUtilsTeradata.class);
    
    public static final String SELECT_ENGINE_MAPPINGS_BASE = ""
        + " MAP_MAPPING_ID, MAP_DATE_FROM, MAP_DATE_TO, MAP_P_PROCESS_ID, MAP_A_FROM_ATTRIBUTE_ID, MAP_A_TO_ATTRIBUTE_ID, MAP_FORMULA, MAP_MAJOR_VERSION, MAP_MINOR_VERSION, MAP_LOCKED, MAP_STATUS, MAP_INPUT_DATE "
        + "FROM FR_MAPPING";
      
    /**
     * The base query followed by " WHERE ", so conditions can be appended directly; the trailing
     * token is trimmed off when no condition applies.
     */
    public static final String SELECT_FILTERED_ENGINE_MAPPINGS = 
        SELECT_ENGINE_MAPPINGS_BASE + WHERE_TOKEN; 
        
    /**
     * Single-row lookup by mapping id, with the id bound to placeholder :1.
     */
    public static final String SELECT_ENGINE_MAPPING = ""
        + "SELECT "
        + " MAP_MAPPING_ID, MAP_DATE_FROM, MAP_DATE_TO, MAP_P_PROCESS_ID, MAP_A_FROM_ATTRIBUTE_ID, MAP_A_TO_ATTRIBUTE_ID, MAP_FORMULA, MAP_MAJOR_VERSION, MAP_MINOR_VERSION, MAP_LOCKED, MAP_STATUS, MAP_INPUT_DATE "
        + "FROM FR_MAPPING WHERE MAP_MAPPING_ID = :1";

    public static final String SELECT_ENGINE_PROCESSES = "SELECT P_PROCESS_ID FROM FR_PROCESS";

    public EngineMappingSQLUtilsTeradata()
    {
    }
    
    
    /**
     * Method changes input filter string to prepare it for use in oracle
     * database. If filter is empty '%' is returned. We also change * to %
     * @param filter
     * @return
     */
    private static String prepareFilterForOracleDB(String filter)
    {
        // Null, empty and all-blank filters become "%" so a LIKE matches everything; for example
        // "AB*" becomes "AB%".
        if (filter == null || "".equals(filter.trim()))
        {
            filter = "%";
        }
        return filter.replace("*", "%");
    }
    
    
    /** SELECT FILTERED ENGINE MAPPINGS  */
    public static String getFilteredEngineMappingsSQLStatement(EngineMappingDO filter, List<Object> parameters)
    {
    	logger.debug("getFilteredEngineMappingsSQLStatement <entry>");
    	StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();
        sqlStatementString.append(SELECT_FILTERED_ENGINE_MAPPINGS);
        
        // The filter must be non-null and parameters must be a mutable list. Each condition takes
        // its number from the list size after its value is added. With an empty list and only the
        // from-attribute and process id set, they get :1 and :2; a list that already holds values
        // continues from its size.
        if (filter.getFromAttributeId() != null  && ! "".equals(filter.getFromAttributeId())  )
        {
        	
        	parameters.add(filter.getFromAttributeId());
        	whereClause.append(" MAP_A_FROM_ATTRIBUTE_ID = :" + parameters.size() + AND_TOKEN); 
        }
        
        if (filter.getToAttributeId() != null  && ! "".equals(filter.getToAttributeId())  )
        {
        	parameters.add(filter.getToAttributeId());
        	whereClause.append(" MAP_A_TO_ATTRIBUTE_ID = :" + parameters.size() + AND_TOKEN); 
        }
        
        if (filter.getDateFrom() != null  && ! "".equals(filter.getDateFrom())  )
        {
        	// Dates are bound as strings and both sides are cast to DATE in yyyy-MM-dd, so the
        	// comparison is made per day.
        	parameters.add(ApplicationUtils.dateToStringWithTeradataFormat(filter.getDateFrom()) ) ;
        	whereClause.append( 
        			" CAST(MAP_DATE_FROM AS DATE FORMAT 'yyyy-MM-dd') >= CAST( :" + parameters.size() 
        			+ " AS DATE FORMAT '" + "yyyy-MM-dd" +"') " + AND_TOKEN		); 
        }
        
        if (filter.getDateTo() != null  && ! "".equals(filter.getDateTo())  )
        {
        	
        	parameters.add(ApplicationUtils.dateToStringWithTeradataFormat(filter.getDateTo()) ) ;
        	whereClause.append( 
        			" CAST(MAP_DATE_TO AS DATE FORMAT 'yyyy-MM-dd') <= CAST( :" + parameters.size() 
        			+ " AS DATE FORMAT '" + "yyyy-MM-dd" +"') " + AND_TOKEN		); 
        }
        
        if (filter.getProcessId() != null  && ! "".equals(filter.getProcessId())  )
        {
        	 parameters.add(filter.getProcessId());
        	 whereClause.append(" MAP_P_PROCESS_ID = :" + parameters.size() + AND_TOKEN); 
        }
        
        // trim trailing "AND"
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN); 

        // At this point the text ends either with the last condition or, when none was added, with
        // " WHERE ", which the next step removes.
        sqlStatementString.append( whereClause.toString()	);
        // trim trailing "WHERE" when no condition was added
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN); 
               
        // The same mapping-id ordering applies whether or not any condition was added.
        sqlStatementString.append(" ORDER BY MAP_MAPPING_ID");
        logger.debug("getFilteredEngineMappingsSQLStatement <exit>");
        return sqlStatementString.toString();
    }
}

/*
 * Reads and writes general lookup records, their per-screen field metadata, drop-down choices,
 * audit history and validation errors on an Oracle or Teradata database. Every call picks its SQL
 * text by dialect from GeneralLookupSQLUtilsOracle or GeneralLookupSQLUtilsTeradata, and list
 * queries are capped at FDRBaseActionForm.maxRows + 1 rows. Query methods map result Rows field by
 * field into GeneralLookupDO, GeneralLookupMetadataDO, GeneralCodesDO and related objects. Adds
 * and updates follow a staging path in one transaction: insert a temp row, run the standard and
 * screen-specific validation procedures on it, and only when both pass write an authorisation row
 * and its control row and drop the temp row. Deletes skip the temp row and go straight to the
 * authorisation tables after the custom check, and a failed add or update commits the temp row and
 * puts its key on the passed GeneralLookupDO.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.generallookup.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Provides data access for General Lookup.
 * 
 */
public class GeneralLookupDAO extends GenericDAO
{
	//=== Member variables	
    /**
    * Logger for this class.
     */
    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(GeneralLookupDAO.class);

    /**
     * @param messages
     * @return List of GeneralCodesDO
     */
    public List<GeneralCodesDO> getGeneralLookupTypes(ActionMessages messages)
	{		
        // Fills the lookup type drop-down: each non-null row becomes a GeneralCodesDO with
        // LKT_LOOKUP_TYPE_CODE as id and LKT_LOOKUP_TYPE_NAME as text. A SQL failure adds an error
        // under the ERROR key and returns an empty list rather than throwing, because the only
        // call that can fail is the query that runs before any row is mapped.
        logger.debug("getGeneralLookupTypes <entry>");
				
		List<GeneralCodesDO> result = new LinkedList<GeneralCodesDO>();
		
        String statementSQL = "";
        // Both dialect branches call the same builder, which picks the dialect's SQL itself; under
        // any other dialect statementSQL stays empty.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	statementSQL = getGeneralLookupTypeDropDownQuery();
        }
        // if teradata... need to apply appropriate behaviour
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	statementSQL = getGeneralLookupTypeDropDownQuery();                         
        }             
        
        // Try fetching the data
        Connection conn = DatabaseUtil.getConnection();
        logger.debug("getGeneralLookupTypes about to execute statement: [" + statementSQL + "]");
        // The connection is owned by this method and closed in finally, and a close failure is
        // only logged, so the list built so far is still returned.
        try
        {
            // Execute the SQL statement
            List<Row> rows = findObjects(conn, statementSQL, null);
            logger.debug("getGeneralLookupTypes statement executed OK");
            
            // Iterate & fetch the result set            
            for (Row generalLookupTypeRow : rows)
            {	
    			if(generalLookupTypeRow != null)
    			{
    				GeneralCodesDO gcdo = new GeneralCodesDO();
    				gcdo.setGeneralCodeId((String) generalLookupTypeRow.get("LKT_LOOKUP_TYPE_CODE"));
    				gcdo.setDescription((String) generalLookupTypeRow.get("LKT_LOOKUP_TYPE_NAME"));
    				result.add(gcdo);
    			} 
            }
        }
        catch (SQLException e)
        {
            logger.error("findObjects: ", e);
            // The error key refers to the component definition, the stored alias and filter from
            // which the query text was assembled.
            messages.add("org.apache.struts.action.ERROR", 
            		new ActionMessage("error.general.lookup.invalid.component.definition"));
        }
        finally
        {
             // Close connection
             if (conn != null)
             {
                 try
				{
					conn.close();
					conn = null;
				}
				catch (SQLException e)
				{
					logger.error("getGeneralLookupTypes: ", e);
				}
             }
        }				
		logger.debug("getGeneralLookupTypes <exit>");
		return result;
	}

    /**
     * Builds the lookup type drop-down query from the component definition.
     *
     * @return the query, ordered by lookup type name
     */
    private String getGeneralLookupTypeDropDownQuery() {
    	// Assembles the query in three pieces: the dialect's SELECT_GENERAL_LOOKUP_TYPES text,
    	// then the object alias and optional filter from the first component-definition row, then
    	// a fixed ORDER BY. For example alias V and filter X='1' give the constant followed by "V
    	// WHERE X='1' ORDER BY LKT_LOOKUP_TYPE_NAME"; with no definition row the result is the
    	// constant plus the ORDER BY alone.
    	String query = "";
    	String statementSQL = "";
    	
    	String orderStmt = " ORDER BY LKT_LOOKUP_TYPE_NAME";

        // Under a dialect other than ORACLE or TERADATA both strings stay empty, so the definition
        // query is empty and the result is just the ORDER BY clause.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	query = GeneralLookupSQLUtilsOracle.SELECT_GENERAL_LOOKUP_TYPES;
        	statementSQL = GeneralLookupSQLUtilsOracle.SELECT_GENERAL_LOOKUP_TYPE_COMPONENT_DEFINITION;
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	query = GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_TYPES;
        	statementSQL = GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_TYPE_COMPONENT_DEFINITION;                       
        }     
        
        logger.debug("getGeneralLookupTypes about to execute statement: [" + statementSQL + "]");
        // This findObjects overload takes no connection and sits outside any try, so it declares
        // no checked SQLException; it is also called before the caller's try, so the caller's
        // catch block does not cover it.
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getGeneralLookupTypes statement executed OK");            
        
        // Only the first definition row is used. The alias is appended straight after the
        // constant's text, so that text must end where an object name belongs.
        if (rows != null && rows.size() > 0) 
		 	{ 
		 		// object alias, followed by the component filter as the where clause
		 		query += (String) rows.get(0).get("UC_OBJECT_ALIAS");
		 		// A null UC_FILTER adds nothing and leaves the query unfiltered; a non-null one
		 		// becomes the WHERE clause verbatim, so it must be valid SQL for the active
		 		// dialect.
		 		query += (rows.get(0).get("UC_FILTER") != null ? " WHERE " + (String) rows.get(0).get("UC_FILTER") : "");		 		
		 	} 		       
		return query + orderStmt;
	}

	/**
	 * Builds a drop-down list from the input field values of the given category
	 *
	 * @param inputFieldCategory
	 * @return List of GeneralCodesDO
	 */
	public List getInputFieldValues(String inputFieldCategory)
	{		
		// Maps the rows of one input field category into GeneralCodesDO entries, with UIF_CODE as
		// id and UIF_TEXT as text, and skips null rows. The category is the only bound parameter
		// on both dialects; on Teradata the statement text first goes through prepareSQL.
		logger.debug("getInputFieldValues <entry>");		
		
	 	List<GeneralCodesDO> result = new LinkedList<GeneralCodesDO>();
	
	    String statementSQL = "";
	    Object[] params = null;
	
	    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
	    {
	    	statementSQL = GeneralLookupSQLUtilsOracle.SELECT_INPUT_FIELD_VALUES;
	    	params = new Object[] {inputFieldCategory};
	    }
	    // if teradata... need to apply appropriate behaviour
	    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	    {
	    	statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_INPUT_FIELD_VALUES);
	    	params = new Object[] {inputFieldCategory};
	    }
	
	    // Try fetching the data
	    logger.debug("getInputFieldValues about to execute statement: [" + statementSQL + "]");
	    // Execute the SQL call/statement
	    List<Row> rows = findObjects(statementSQL, params);
	    logger.debug("getInputFieldValues statement executed OK");
		            
		// Iterate & fetch the result set        
	    for (Row generalLookupTypeRow : rows)
	    {	
			if(generalLookupTypeRow != null)
			{
				GeneralCodesDO gcdo = new GeneralCodesDO();
				gcdo.setGeneralCodeId((String) generalLookupTypeRow.get("UIF_CODE"));
				gcdo.setDescription((String) generalLookupTypeRow.get("UIF_TEXT"));
				result.add(gcdo);
			} 
	    }
	    logger.debug("getInputFieldValues <exit>");
		return result;
	}
		   
    /**
     * @return
     */
    public List<GeneralLookupMetadataDO> getGeneralLookupMetadata(String lookupTypeCode, String sectionName, String screenName, FDRUser user)
	{		
        // Loads the visible field metadata for one lookup type on one screen section, capped at
        // maxRows + 1 rows. A null user is allowed and binds a null user id; the label and
        // value-list methods further down call it that way.
        logger.debug("getGeneralLookupMetadata <entry>");
        
        // The user id is bound as text, e.g. user id 42 binds "42".
        String userId = (user != null ? String.valueOf(user.getUserId()) : null);
				
		List<GeneralLookupMetadataDO> generalLookupMetaList = new LinkedList<GeneralLookupMetadataDO>();
		
        String statementSQL = "";
        
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	// The limit is one above FDRBaseActionForm.maxRows, so with maxRows 100 up to 101 rows
        	// come back, and a 101-row result shows that more than 100 matched.
        	statementSQL = GeneralLookupSQLUtilsOracle.limitRows(GeneralLookupSQLUtilsOracle.SELECT_GENERAL_LOOKUP_METADATA, String.valueOf(FDRBaseActionForm.maxRows + 1));
        }        
        // if teradata... need to apply appropriate behaviour
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
        	// On Teradata the cap is written as "SELECT  TOP n" and the text returned by
        	// prepareSQL is appended after it, so that text must begin at the select list rather
        	// than with its own SELECT keyword.
        	statementSQL = "SELECT  TOP " + maxRowNo;
        	statementSQL += prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_METADATA);                         
        }
        				
		// Try fetching the data
		logger.debug("getGeneralLookupMetadata about to execute statement: [" + statementSQL + " parameter:" + userId + "," + screenName + "," + sectionName + "," + lookupTypeCode + "]");
		// The bind order is user id, screen name, section name, lookup type code, which differs
		// from the order of the method's own arguments; the placeholders in both dialect constants
		// must follow this bind order.
		List<Row> rows = findObjects(statementSQL, new Object[] {userId, screenName, sectionName, lookupTypeCode});
		logger.debug("getGeneralLookupMetadata statement executed OK");
             
        // Iterate & fetch the result set
		if(rows.size() > 0)
		{
			generalLookupMetaList = processGeneralLookupMetaRows(rows);
		}
		
		logger.debug("getGeneralLookupMetadata <exit>");        
        return generalLookupMetaList;
	}	
		
	/**
	 */
	public List getGeneralLookupsByFilteredCriteria(GeneralLookupDO filter, List generalLookupFilterMetaList, ActionMessages messages)
		throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
	{
        // Searches live general lookups with a filter and the filter metadata, mapping results
        // through processGeneralLookupsRows. The dialect builders return the SQL and append each
        // bind value to parameters as they go, so parameters is complete only after the builder
        // call, and its order matches the placeholders the builder wrote.
        logger.debug("getGeneralLookupsByFilteredCriteria <entry>");
		
		List<GeneralLookupDO> generalLookups = new LinkedList<GeneralLookupDO>();
		List<Object> parameters = new LinkedList<Object>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	// The whole built query is wrapped by limitRows with maxRows + 1, e.g. maxRows 50
        	// gives a cap of 51.
        	statementSQL = GeneralLookupSQLUtilsOracle.limitRows(GeneralLookupSQLUtilsOracle.getFilteredGeneralLookupsSQLStatement(filter, parameters, generalLookupFilterMetaList),
        		String.valueOf(FDRBaseActionForm.maxRows + 1));
        }
        // if teradata... need to apply appropriate behaviour
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	// As in the metadata query, the Teradata text follows "SELECT  TOP n" and must start
        	// at its select list; prepareSQL runs after the builder has already filled parameters.
        	String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
        	statementSQL = "SELECT  TOP " + maxRowNo;
        	statementSQL += prepareSQL(GeneralLookupSQLUtilsTeradata.getFilteredGeneralLookupsSQLStatement(filter, parameters, generalLookupFilterMetaList));
		}
        
        // Try fetching the data
        logger.debug("getGeneralLookupsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        // The connection is opened only for this query and closed in finally.
        Connection conn = DatabaseUtil.getConnection();
        try
        {
            // Execute the query
        	List<Row> rows = findObjects(conn, statementSQL, parameters.toArray());
			logger.debug("getGeneralLookupsByFilteredCriteria statement executed OK");
           
            // Iterate & fetch the result set
            if(rows.size() > 0)
            {
            	generalLookups = processGeneralLookupsRows(rows);
            }
        }
        catch (SQLException e)
        {
        	logger.error("findObjects: ", e);
        	// On a SQL failure an error is reported only when the filter carries a search order
        	// expression, and the message key refers to that expression; without one the failure
        	// is only logged and an empty list comes back.
        	if (!StringUtils.isEmpty(filter.getSearchOrderExp()))
        	{
        		messages.add("org.apache.struts.action.ERROR", 
    				new ActionMessage("error.general.lookup.invalid.order.by.expression.search"));
        	}		
        }
        finally
        {
            // Close connection
            if (conn != null)
            {
                try
               {
               	conn.close();
               	conn = null;
			}
			catch (SQLException e)
			{
            	logger.error("getGeneralLookupsByFilteredCriteria: ", e);
			}
            }
        }	
		logger.debug("getGeneralLookupsByFilteredCriteria <exit>");
		return generalLookups;
	}	
	
	/**
	 */
	public List getUserTempGeneralLookupsByFilteredCriteria(GeneralLookupDO filter, List generalLookupFilterMetaList, FDRUser user, ActionMessages messages)
		throws IllegalAccessException, InvocationTargetException, NoSuchMethodException
	{
		// Same search as the live one but over temp rows: the builders also receive the user, and
		// rows go through processTempGeneralLookupsRows so each result carries its temp key.
		logger.debug("getUserTempGeneralLookupsByFilteredCriteria <entry>");
		
		List<GeneralLookupDO> userTempGeneralLookups = new LinkedList<GeneralLookupDO>();
		List<Object> parameters = new LinkedList<Object>();
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	statementSQL = GeneralLookupSQLUtilsOracle.limitRows(GeneralLookupSQLUtilsOracle.getFilteredUserTempGeneralLookupsSQLStatement(filter, user, parameters, generalLookupFilterMetaList),
        		String.valueOf(FDRBaseActionForm.maxRows + 1));
        }
        // if teradata... need to apply appropriate behaviour
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
        	statementSQL = "SELECT  TOP " + maxRowNo;
        	statementSQL += prepareSQL(GeneralLookupSQLUtilsTeradata.getFilteredUserTempGeneralLookupsSQLStatement(filter, user, parameters, generalLookupFilterMetaList));
        }        	
        
        // Try fetching the data
        logger.debug("getUserTempGeneralLookupsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        Connection conn = DatabaseUtil.getConnection();
        try
        {
            // Execute the query
        	List<Row> rows = findObjects(conn, statementSQL, parameters.toArray());
			logger.debug("getUserTempGeneralLookupsByFilteredCriteria statement executed OK");
           
            // Iterate & fetch the result set
            if(rows.size() > 0)
            {
            	userTempGeneralLookups = processTempGeneralLookupsRows(rows);
            }
        }
        catch (SQLException e)
        {
        	logger.error("findObjects: ", e);
        	// Here the check is on the user order expression, the counterpart of the search order
        	// expression used for live rows; with none set, a failure shows only in the log.
        	if (!StringUtils.isEmpty(filter.getUserOrderExp()))
        	{
        		messages.add("org.apache.struts.action.ERROR", 
    				new ActionMessage("error.general.lookup.invalid.order.by.expression.user"));
        	}		
        }
        finally
        {
            // Close connection
            if (conn != null)
            {
                try
                {
                	conn.close();
                	conn = null;
				}
				catch (SQLException e)
				{
					logger.error("getUserTempGeneralLookupsByFilteredCriteria: ", e);
				}
            }
        }
			
		logger.debug("getUserTempGeneralLookupsByFilteredCriteria <exit>");		
		return userTempGeneralLookups;
	}


	/**
	 * @param generalLookupsRows
	 * @return List of GeneralLookupDO
	 */
	private List<GeneralLookupDO> processGeneralLookupsRows(List<Row> generalLookupsRows)
	{
		// Converts each result row into a GeneralLookupDO using the LK_-prefixed column names.
		// Numeric keys arrive as BigDecimal and become strings through getLongString, and date
		// columns are cast to java.util.Date.
		logger.debug("processGeneralLookupsRows <entry>");				
		List<GeneralLookupDO> generalLookupsList = new LinkedList<GeneralLookupDO>();
		GeneralLookupDO generalLookupDO = null;
		
		for (Row glRow : generalLookupsRows)
		{
			generalLookupDO = new GeneralLookupDO();				
			
			generalLookupDO.setLookupKeyId(getLongString((BigDecimal) glRow.get("LK_LOOKUP_KEY_ID")));
			generalLookupDO.setLookupTypeCode((String) glRow.get("LK_LKT_LOOKUP_TYPE_CODE"));
			generalLookupDO.setMatchKey1((String) glRow.get("LK_MATCH_KEY1"));
			generalLookupDO.setMatchKey2((String) glRow.get("LK_MATCH_KEY2"));
			generalLookupDO.setMatchKey3((String) glRow.get("LK_MATCH_KEY3"));
			generalLookupDO.setMatchKey4((String) glRow.get("LK_MATCH_KEY4"));
			generalLookupDO.setMatchKey5((String) glRow.get("LK_MATCH_KEY5"));
			generalLookupDO.setMatchKey6((String) glRow.get("LK_MATCH_KEY6"));
			generalLookupDO.setMatchKey7((String) glRow.get("LK_MATCH_KEY7"));
			generalLookupDO.setMatchKey8((String) glRow.get("LK_MATCH_KEY8"));
			generalLookupDO.setMatchKey9((String) glRow.get("LK_MATCH_KEY9"));
			generalLookupDO.setMatchKey10((String) glRow.get("LK_MATCH_KEY10"));				
			generalLookupDO.setLookupValue1((String) glRow.get("LK_LOOKUP_VALUE1"));
			generalLookupDO.setLookupValue2((String) glRow.get("LK_LOOKUP_VALUE2"));
			generalLookupDO.setLookupValue3((String) glRow.get("LK_LOOKUP_VALUE3"));
			generalLookupDO.setLookupValue4((String) glRow.get("LK_LOOKUP_VALUE4"));
			generalLookupDO.setLookupValue5((String) glRow.get("LK_LOOKUP_VALUE5"));
			generalLookupDO.setLookupValue6((String) glRow.get("LK_LOOKUP_VALUE6"));
			generalLookupDO.setLookupValue7((String) glRow.get("LK_LOOKUP_VALUE7"));
			generalLookupDO.setLookupValue8((String) glRow.get("LK_LOOKUP_VALUE8"));
			generalLookupDO.setLookupValue9((String) glRow.get("LK_LOOKUP_VALUE9"));
			generalLookupDO.setLookupValue10((String) glRow.get("LK_LOOKUP_VALUE10"));				
			generalLookupDO.setValidFrom((Date) glRow.get("LK_VALID_FROM"));
			generalLookupDO.setValidTo((Date) glRow.get("LK_VALID_TO"));				
			generalLookupDO.setEffectiveFrom((Date) glRow.get("LK_EFFECTIVE_FROM"));
			generalLookupDO.setEffectiveTo((Date) glRow.get("LK_EFFECTIVE_TO"));				
			generalLookupDO.setActive((String) glRow.get("LK_ACTIVE"));				
			generalLookupDO.setLpgId(getLongString((BigDecimal) glRow.get("LPG_ID")));
			// AUTH_COUNT may be null, giving 0 outstanding changes; otherwise the BigDecimal is
			// truncated to an int, e.g. 3 gives 3.
			generalLookupDO.setOutstandingChanges((glRow.get("AUTH_COUNT") != null ? ((BigDecimal) glRow.get("AUTH_COUNT")).intValue() : 0));
			generalLookupDO.setAuthBy((String) glRow.get("LK_AUTH_BY"));				
			generalLookupDO.setAuthStatus((String) glRow.get("LK_AUTH_STATUS"));				
			generalLookupDO.setInputBy((String) glRow.get("LK_INPUT_BY"));				
			generalLookupDO.setDeleteTime((Date) glRow.get("LK_DELETE_TIME"));				
			generalLookupDO.setInputTime((Date) glRow.get("LK_INPUT_TIME"));												
			// active and originalActive both start from the same LK_ACTIVE value, so the two
			// differ only after something changes active.
			generalLookupDO.setOriginalActive((String) glRow.get("LK_ACTIVE"));				

			generalLookupsList.add(generalLookupDO);
		}
		
		logger.debug("processGeneralLookupsRows <exit>");
		return generalLookupsList;		
	}		

	/**
	 * @param generalLookupsRows
	 * @return List of User Temp GeneralLookupDO
	 */
	private List<GeneralLookupDO> processTempGeneralLookupsRows(List<Row> generalLookupsRows)
	{
		// Mirrors processGeneralLookupsRows for temp rows: columns carry the UTGL_ prefix,
		// UTGL_TEMP_LOOKUP_KEY_ID is added as the temp key, and no outstanding-change count is
		// read, so that field is not set here. LPG_ID is read unprefixed in both mappers.
		logger.debug("processGeneralLookupsRows <entry>");				
		List<GeneralLookupDO> generalLookupsList = new LinkedList<GeneralLookupDO>();
		GeneralLookupDO generalLookupDO = null;
		
		for (Row glRow : generalLookupsRows)
		{
			generalLookupDO = new GeneralLookupDO();				
			
			// UTGL_LOOKUP_KEY_ID is read as well, so a temp result carries both its own temp key
			// and the lookup key stored on the temp row.
			generalLookupDO.setLookupKeyId(getLongString((BigDecimal) glRow.get("UTGL_LOOKUP_KEY_ID")));
			generalLookupDO.setTempLookupKeyId(getLongString((BigDecimal) glRow.get("UTGL_TEMP_LOOKUP_KEY_ID")));
			generalLookupDO.setLookupTypeCode((String) glRow.get("UTGL_LKT_LOOKUP_TYPE_CODE"));
			generalLookupDO.setMatchKey1((String) glRow.get("UTGL_MATCH_KEY1"));
			generalLookupDO.setMatchKey2((String) glRow.get("UTGL_MATCH_KEY2"));
			generalLookupDO.setMatchKey3((String) glRow.get("UTGL_MATCH_KEY3"));
			generalLookupDO.setMatchKey4((String) glRow.get("UTGL_MATCH_KEY4"));
			generalLookupDO.setMatchKey5((String) glRow.get("UTGL_MATCH_KEY5"));
			generalLookupDO.setMatchKey6((String) glRow.get("UTGL_MATCH_KEY6"));
			generalLookupDO.setMatchKey7((String) glRow.get("UTGL_MATCH_KEY7"));
			generalLookupDO.setMatchKey8((String) glRow.get("UTGL_MATCH_KEY8"));
			generalLookupDO.setMatchKey9((String) glRow.get("UTGL_MATCH_KEY9"));
			generalLookupDO.setMatchKey10((String) glRow.get("UTGL_MATCH_KEY10"));				
			generalLookupDO.setLookupValue1((String) glRow.get("UTGL_LOOKUP_VALUE1"));
			generalLookupDO.setLookupValue2((String) glRow.get("UTGL_LOOKUP_VALUE2"));
			generalLookupDO.setLookupValue3((String) glRow.get("UTGL_LOOKUP_VALUE3"));
			generalLookupDO.setLookupValue4((String) glRow.get("UTGL_LOOKUP_VALUE4"));
			generalLookupDO.setLookupValue5((String) glRow.get("UTGL_LOOKUP_VALUE5"));
			generalLookupDO.setLookupValue6((String) glRow.get("UTGL_LOOKUP_VALUE6"));
			generalLookupDO.setLookupValue7((String) glRow.get("UTGL_LOOKUP_VALUE7"));
			generalLookupDO.setLookupValue8((String) glRow.get("UTGL_LOOKUP_VALUE8"));
			generalLookupDO.setLookupValue9((String) glRow.get("UTGL_LOOKUP_VALUE9"));
			generalLookupDO.setLookupValue10((String) glRow.get("UTGL_LOOKUP_VALUE10"));				
			generalLookupDO.setValidFrom((Date) glRow.get("UTGL_VALID_FROM"));
			generalLookupDO.setValidTo((Date) glRow.get("UTGL_VALID_TO"));				
			generalLookupDO.setEffectiveFrom((Date) glRow.get("UTGL_EFFECTIVE_FROM"));
			generalLookupDO.setEffectiveTo((Date) glRow.get("UTGL_EFFECTIVE_TO"));				
			generalLookupDO.setActive((String) glRow.get("UTGL_ACTIVE"));				
			generalLookupDO.setLpgId(getLongString((BigDecimal) glRow.get("LPG_ID")));
			generalLookupDO.setAuthBy((String) glRow.get("UTGL_AUTH_BY"));				
			generalLookupDO.setAuthStatus((String) glRow.get("UTGL_AUTH_STATUS"));				
			generalLookupDO.setInputBy((String) glRow.get("UTGL_INPUT_BY"));				
			generalLookupDO.setDeleteTime((Date) glRow.get("UTGL_DELETE_TIME"));				
			generalLookupDO.setInputTime((Date) glRow.get("UTGL_INPUT_TIME"));												
			generalLookupDO.setOriginalActive((String) glRow.get("UTGL_ACTIVE"));				

			generalLookupsList.add(generalLookupDO);
		}		
		
		logger.debug("processGeneralLookupsRows <exit>");
		return generalLookupsList;
	}		

	/**
	 * Method constructSQLfromMetadata
	 * 
	 * @param generalLookupRefMetaList
	 * @return String
	 */
	public String constructSQLfromMetadata(List<GeneralLookupMetadataDO> generalLookupRefMetaList)
	{
        // Builds a plain SELECT of each metadata column name, in list order, from the first
        // element's object name, with no WHERE clause; the object names of later elements are
        // ignored. For columns A and B on object T the result is "SELECT A, B FROM T".
        logger.debug("constructSQLfromMetadata <entry>");
     
        String sqlStatement = "";
        StringBuffer sqlStatementString = new StringBuffer();
        // The object name is taken from the first element only, so the list must not be empty.
        // Column names are appended in list order, separated by ", ".
        String objectName = generalLookupRefMetaList.get(0).getObjectName();	// get object name from the first element
		
		sqlStatementString.append("SELECT ");
        // First iterate through field list to get a list of field names
		for (GeneralLookupMetadataDO glkMetadataDO : generalLookupRefMetaList)
		{
			sqlStatementString.append(glkMetadataDO.getColumnName() + ", ");	
        }							

		// Removes the trailing ", " left by the loop; with at least one element this cuts exactly
		// the last separator.
		sqlStatementString.setLength(sqlStatementString.length() - 2);
		sqlStatementString.append(" FROM " + objectName);			
		
		sqlStatement = sqlStatementString.toString();
		logger.debug("constructSQLfromMetadata <exit>");
		return sqlStatement;
	}
	
	/**
	 * @param generalLookupMetaRows
	 * @return
	 */
	private List<GeneralLookupMetadataDO> processGeneralLookupMetaRows(List<Row> generalLookupMetaRows)
	{
		// Turns field metadata rows into GeneralLookupMetadataDO objects, dropping hidden fields
		// and checking format masks. UF_HIDDEN, UF_READONLY, UF_MANDATORY,
		// UF_CHANGE_CAUSES_REFRESH, UF_COLUMN_TYPE and the numeric UF_COLUMN_LENGTH,
		// UF_COLUMN_PRECISION, UF_COLUMN and UF_ORDER are dereferenced without null checks, so
		// each row must carry them.
		logger.debug("processGeneralLookupMetaRows <entry>");		
		
		List<GeneralLookupMetadataDO> generalLookupMetadataList = new LinkedList<GeneralLookupMetadataDO>();
		GeneralLookupMetadataDO generalLookupMetadataDO = null;
				
		for (Row gLMetaRow : generalLookupMetaRows)
		{
			//we should never read hidden fields
			if (((String)gLMetaRow.get("UF_HIDDEN")).equals("N"))
			{			
				// Reaching this point means UF_HIDDEN was exactly "N"; "Y" or any other value
				// drops the row.
				generalLookupMetadataDO = new GeneralLookupMetadataDO();				
					
				// Retrieve the general lookup metadata from the result map
				generalLookupMetadataDO.setFieldId(getLongString((BigDecimal)gLMetaRow.get("UF_ID")));
				generalLookupMetadataDO.setSchemaName((String)gLMetaRow.get("UF_SCHEMA_NAME"));
				generalLookupMetadataDO.setObjectName((String)gLMetaRow.get("UF_OBJECT_NAME"));				
				generalLookupMetadataDO.setObjectAlias((String)gLMetaRow.get("UF_OBJECT_ALIAS"));
				generalLookupMetadataDO.setColumnName((String)gLMetaRow.get("UF_COLUMN_NAME"));
				generalLookupMetadataDO.setLabel((String)gLMetaRow.get("UF_LABEL"));
				generalLookupMetadataDO.setColumnType((String)gLMetaRow.get("UF_COLUMN_TYPE"));
				// Length and precision are truncated from BigDecimal to int.
				generalLookupMetadataDO.setColumnLength(((BigDecimal)gLMetaRow.get("UF_COLUMN_LENGTH")).intValue());
				generalLookupMetadataDO.setColumnPrecision(((BigDecimal)gLMetaRow.get("UF_COLUMN_PRECISION")).intValue());										
				
				//date fields always use the global date format, other fields take the stored format mask
				if (generalLookupMetadataDO.getColumnType().equals("A"))	//if the field is a date field
				{
					generalLookupMetadataDO.setFormatMask(ApplicationUtils.getJavaGlobalDateFormat());
				}
				else
				{
					generalLookupMetadataDO.setFormatMask((String)gLMetaRow.get("UF_FORMAT_MASK"));
				}
								
				//validate the format mask provided
				if (generalLookupMetadataDO.getFormatMask() != null)
				{
					if (generalLookupMetadataDO.getColumnType().equals("A"))		//if the field is a date field
					{
						try
						{
							// Constructing a SimpleDateFormat throws IllegalArgumentException for
							// an invalid pattern; the object is discarded and serves only as that
							// check.
							new SimpleDateFormat(generalLookupMetadataDO.getFormatMask());						
						}
				 		catch (IllegalArgumentException e)
				 		{
				 			logger.warn("Specified format is not a valid date format", e);
				 			generalLookupMetadataDO.setFormatMask(ApplicationUtils.getJavaGlobalDateFormat());
				 		}
					}
					else if (generalLookupMetadataDO.getColumnType().equals("N"))	//if the field is a number field
					{
						try
						{
							// DecimalFormat likewise throws IllegalArgumentException on a bad
							// pattern, for example one with two decimal separators such as
							// "0.0.0".
							new DecimalFormat(generalLookupMetadataDO.getFormatMask());
						}
				 		catch (IllegalArgumentException e)
				 		{				 											 			
				 			logger.warn("Specified format is not a valid number format", e);
				 			generalLookupMetadataDO.setFormatMask(null);
				 		}							
					}
					else
					{
						generalLookupMetadataDO.setFormatMask(null);
					}						
				}
	
				generalLookupMetadataDO.setReadOnly(((String)gLMetaRow.get("UF_READONLY")).equals("Y"));
				// Hidden is always false here, because rows whose UF_HIDDEN is not "N" were
				// skipped above.
				generalLookupMetadataDO.setHidden(false);
				generalLookupMetadataDO.setHelpText((String)gLMetaRow.get("UF_HELP_TEXT"));
				generalLookupMetadataDO.setMandatory(((String)gLMetaRow.get("UF_MANDATORY")).equals("Y"));
				generalLookupMetadataDO.setColumn(((BigDecimal)gLMetaRow.get("UF_COLUMN")).intValue());
				generalLookupMetadataDO.setOrder(((BigDecimal)gLMetaRow.get("UF_ORDER")).intValue());								
				generalLookupMetadataDO.setFilter((String)gLMetaRow.get("UF_UC_FILTER"));
				generalLookupMetadataDO.setChangeCausesRefresh(((String)gLMetaRow.get("UF_CHANGE_CAUSES_REFRESH")).equals("Y"));
	
				// The UC_ columns become the comp properties, which the component SQL builders
				// receive through getComponentCollection.
				generalLookupMetadataDO.setCompSchemaName((String)gLMetaRow.get("UC_SCHEMA_NAME"));
				generalLookupMetadataDO.setCompObjectName((String)gLMetaRow.get("UC_OBJECT_NAME"));
				generalLookupMetadataDO.setCompObjectAlias((String)gLMetaRow.get("UC_OBJECT_ALIAS"));
				generalLookupMetadataDO.setCompColumnName((String)gLMetaRow.get("UC_COLUMN_NAME"));
				generalLookupMetadataDO.setCompDisplColumnName1((String)gLMetaRow.get("UC_DISPLAY_COLUMN_NAME1"));
				generalLookupMetadataDO.setCompDisplColumnName2((String)gLMetaRow.get("UC_DISPLAY_COLUMN_NAME2"));
				generalLookupMetadataDO.setCompDisplColumnName3((String)gLMetaRow.get("UC_DISPLAY_COLUMN_NAME3"));
				generalLookupMetadataDO.setCompFilter((String)gLMetaRow.get("UC_FILTER"));
				
				generalLookupMetadataDO.setScreenId(getLongString((BigDecimal)gLMetaRow.get("USC_ID")));
	
				// Parent id and join condition are carried for the three-argument
				// getComponentCollection, which takes a child and a parent metadata object.
				generalLookupMetadataDO.setParentFieldId(getLongString((BigDecimal)gLMetaRow.get("UF_PARENT_ID")));
				generalLookupMetadataDO.setComponentJoinCondition((String)gLMetaRow.get("UF_UC_JOIN_CONDITION"));
				
				generalLookupMetadataDO.setDefaultValue((String)gLMetaRow.get("UF_DEFAULT_VALUE"));
				
				// The default is expanded into a display string and day, month and year parts only
				// for date fields with a non-empty default; other fields keep the raw default
				// string alone.
				if(!StringUtils.isEmpty(generalLookupMetadataDO.getDefaultValue()) && generalLookupMetadataDO.getColumnType().equals("A"))
				{
					pupulateDateDefaults(generalLookupMetadataDO);
				}	
				
				generalLookupMetadataList.add(generalLookupMetadataDO);
			}
		}
				   		
		logger.debug("processGeneralLookupMetaRows <exit>");
   		return generalLookupMetadataList;		   			
	}
	
	private void pupulateDateDefaults(GeneralLookupMetadataDO generalLookupMetadataDO)
	{
	 	// Resolves a date field's default: "CURRENT_DATE" in any letter case reads today's date
	 	// from the database, and anything else is parsed with the global date format. On a parse
	 	// failure the stack trace is printed and the four default date fields stay unset; a null
	 	// date from the database query leaves them unset too.
	 	logger.debug("pupulateDateDefaults <entry> ");		
	 	
	 	try 
	 	{
			Date defaultDate = null;
			// The comparison ignores case, so "current_date" also selects the database date.
			if (generalLookupMetadataDO.getDefaultValue().equalsIgnoreCase("CURRENT_DATE"))
			 {
				defaultDate = getCurrentDatabaseDate();
			 }
			 else
			 {
				defaultDate = convertDateTimeStringToDate(generalLookupMetadataDO.getDefaultValue());
			 }
			 
			if (defaultDate != null)
			 {
				generalLookupMetadataDO.setDefaultDateStr(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));			
				generalLookupMetadataDO.setDefaultDay(String.valueOf(ApplicationUtils.getDay(defaultDate)));
				generalLookupMetadataDO.setDefaultMonth(String.valueOf(ApplicationUtils.getMonth(defaultDate)));			
				generalLookupMetadataDO.setDefaultYear(String.valueOf(ApplicationUtils.getYear(defaultDate)));				
			 }			
		}
		catch (SDRException e)
		{
			e.printStackTrace();
		}

	 	logger.debug("pupulateDateDefaults <exit> ");
	}
	
	/**
	 * @return Date
	 */	
	private Date getCurrentDatabaseDate()
	{
		// Takes the date from the database, so the default follows the database's date rather than
		// the application server's clock. Both dialects must alias the column DB_CURRENT_DATE;
		// with no row the result is null.
		logger.debug("getCurrentDatabaseDate <entry> ");
		String statementSQL = "";
        List<Row> rows = null;
        
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{			
        	// Teradata accepts CURRENT_DATE without a FROM clause, so this literal query needs no
        	// table.
        	statementSQL = "SELECT CURRENT_DATE AS DB_CURRENT_DATE";
		}
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	statementSQL = GeneralLookupSQLUtilsOracle.SELECT_CURRENT_DATABASE_DATE;
        }        	

        logger.debug("getCurrentDatabaseDate about to execute statement: [" + statementSQL + "]");
		rows = findObjects(statementSQL);
        logger.debug("getCurrentDatabaseDate statement executed OK");
        
        Date currentDBDate = null;
        if (rows != null && rows.size() > 0)
		{
			currentDBDate = (Date) rows.get(0).get("DB_CURRENT_DATE");						
		}
        else
        {
        	logger.debug("Failed to get Current Database Date");
        }
		
	 	logger.debug("getCurrentDatabaseDate <exit> ");
		return currentDBDate;
	}
	
	/**
	 * This method converts string representation of date to java.util.Date
	 * 
	 * @param inputDateTimeString
	 * @return Date, the result of the conversion as java.util.Date
	 * @throws SDRException
	 */
	private Date convertDateTimeStringToDate(String inputDateTimeString) throws SDRException
	{
	 	// Parses with the global date format only; a mismatch becomes an SDRException whose
	 	// message quotes the input and the expected pattern.
	 	logger.debug("convertDateTimeStringToDate <entry> ");
	 	Date dateRet = null;	 	
	 	
		try
		{
			dateRet = ResultsHelper.parseDate(inputDateTimeString, ApplicationUtils.getJavaGlobalDateFormat());
		}
		catch (FDRParsingException e)
		{
			throw new SDRException("Function convertDateTimeStringToDate cannot convert inputDateTimeString='" + inputDateTimeString + "' to '" + ApplicationUtils.getJavaGlobalDateFormat() + "' format.", e);
		}				
		logger.debug("convertDateTimeStringToDate <exit>");
	 	return dateRet;	 		
	}	

	/**
	 * Method getComponentCollection
	 * 
	 * @param glml
	 * @param propValue
	 * @return List
	 */
	public List getComponentCollection(GeneralLookupMetadataDO glml, String propValue)
	{		
		 // Loads the choices for one component field, each as a GeneralCodesDO with COMP_COL_NAME
		 // as id and COMP_COL_DISPL_NAME as text, sorted by display text. The dialect builder must
		 // alias its columns with those two names for both the appended ORDER BY and the mapping
		 // to work.
		 logger.debug("getComponentCollection <entry>");		 
		 
		 List<GeneralCodesDO> result = new LinkedList<GeneralCodesDO>();		
		 
		 String statementSQL = "";
		 Object[] params = null;
		 
		   
		 if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				// On Oracle the builder appends its bind values to parameters while it builds. On
				// Teradata no binds are used, so whatever propValue contributes ends up in the SQL
				// text.
				List<Object> parameters = new LinkedList<Object>();
				statementSQL = GeneralLookupSQLUtilsOracle.constructComponentSQLfromMetadata(glml, propValue, parameters) + " ORDER BY COMP_COL_DISPL_NAME ";
				params = parameters.toArray();
			}
		 else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
			 	statementSQL = GeneralLookupSQLUtilsTeradata.constructComponentSQLfromMetadata(glml, propValue);
			 	statementSQL = statementSQL + " ORDER BY COMP_COL_DISPL_NAME ";	
			 	params = new Object[] {};
			}			 
		 
		 // Execute the SQL call/statement
		 logger.debug("getComponentCollection about to execute statement: [" + statementSQL + ", parameters: " + Arrays.toString(params) + "]");
		 List<Row> rows = findObjects(statementSQL, params);
		 logger.debug("getComponentCollection statement executed OK");
		 
		 // Iterate & fetch the result set
		 if(rows != null && rows.size() > 0)
		 {			 
			 for (Row generalLookupTypeRow : rows)
			 {
				 GeneralCodesDO gcdo = new GeneralCodesDO();
				 // The id depends on the Java type of the column value: a String is used as is, a
				 // BigDecimal goes through getLongString and a Date through its toString. Any
				 // other type leaves the id unset while the description is still taken.
				 if(generalLookupTypeRow.get("COMP_COL_NAME") instanceof String)
				 {
					 gcdo.setGeneralCodeId((String) generalLookupTypeRow.get("COMP_COL_NAME"));
				 }
				 else if(generalLookupTypeRow.get("COMP_COL_NAME") instanceof BigDecimal)
				 {
					 gcdo.setGeneralCodeId(getLongString( (BigDecimal) generalLookupTypeRow.get("COMP_COL_NAME")));
				 }
				 else if(generalLookupTypeRow.get("COMP_COL_NAME") instanceof Date)
				 {
					 gcdo.setGeneralCodeId(String.valueOf(generalLookupTypeRow.get("COMP_COL_NAME")));
				 }
				 gcdo.setDescription((String) generalLookupTypeRow.get("COMP_COL_DISPL_NAME"));
				 result.add(gcdo);
			 }
		 }
		 	 		
		 logger.debug("getComponentCollection <exit>");
		 return result;
	}

	/**
	 * Method getComponentCollection
	 * 
	 * @param childGeneralLookupMetaDO
	 * @param parentGeneralLookupMetaDO
	 * @param parentFieldValue
	 * @return List
	 */
	public List getComponentCollection(GeneralLookupMetadataDO childGeneralLookupMetaDO, GeneralLookupMetadataDO parentGeneralLookupMetaDO, List<GeneralCodesDO> parentFieldValue)
	{
		 // Loads the choices for a dependent field: the builder also receives the parent field's
		 // metadata and its value list. Id conversion and the Teradata no-bind rule match the
		 // single-field overload.
		 logger.debug("getComponentCollection <entry>");		 
		 List<GeneralCodesDO> result = new LinkedList<GeneralCodesDO>();		
		 
		 String statementSQL = "";
		 Object[] params = null;
		 
		   
		 if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				List<Object> parameters = new LinkedList<Object>();
				statementSQL = GeneralLookupSQLUtilsOracle.constructComponentSQLfromMetadata(childGeneralLookupMetaDO, parentGeneralLookupMetaDO, parentFieldValue,
					parameters) + " ORDER BY COMP_COL_DISPL_NAME ";
				params = parameters.toArray();
			}
		 else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
			 	statementSQL = GeneralLookupSQLUtilsTeradata.constructComponentSQLfromMetadata(childGeneralLookupMetaDO, parentGeneralLookupMetaDO, parentFieldValue);
			 	statementSQL = statementSQL + " ORDER BY COMP_COL_DISPL_NAME ";
			 	params = new Object[] {};					
			}
		 
		 // Execute the SQL call/statement
		 logger.debug("getComponentCollection about to execute statement: [" + statementSQL + "]");
		 List<Row> rows = findObjects(statementSQL, params);
		 logger.debug("getComponentCollection statement executed OK");
		 
		 // Iterate & fetch the result set
		 if(rows != null && rows.size() > 0)
		 {			 
			 for (Row generalLookupTypeRow : rows)
			 {
				 GeneralCodesDO gcdo = new GeneralCodesDO();
				 if(generalLookupTypeRow.get("COMP_COL_NAME") instanceof String)
				 {
					 gcdo.setGeneralCodeId((String) generalLookupTypeRow.get("COMP_COL_NAME"));
				 }
				 else if(generalLookupTypeRow.get("COMP_COL_NAME") instanceof BigDecimal)
				 {
					 gcdo.setGeneralCodeId(getLongString( (BigDecimal) generalLookupTypeRow.get("COMP_COL_NAME")));
				 }
				 else if(generalLookupTypeRow.get("COMP_COL_NAME") instanceof Date)
				 {
					 gcdo.setGeneralCodeId(String.valueOf(generalLookupTypeRow.get("COMP_COL_NAME")));
				 }
				 gcdo.setDescription((String) generalLookupTypeRow.get("COMP_COL_DISPL_NAME"));
				 result.add(gcdo);
			 }
		 }
				
		 logger.debug("getComponentCollection <exit>");
		 return result;
	}
	
	/**
	 * Method getGeneralLookupComponentMetadata
	 * @param fieldId
	 * @return GeneralLookupMetadataDO
	 */		
	public GeneralLookupMetadataDO getGeneralLookupComponentMetadata(String fieldId)
	{
        // Looks up the component definition of one field by field id. When no row matches, an
        // empty GeneralLookupMetadataDO is returned rather than null, so callers can read its
        // getters without a null check; when several rows match, only the first is kept.
        logger.debug("getGeneralLookupComponentMetadata <entry>");
        GeneralLookupMetadataDO result = new GeneralLookupMetadataDO();
        
        String statementSQL = "";
        Object[] params = null;
        
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	statementSQL = GeneralLookupSQLUtilsOracle.SELECT_GENERAL_LOOKUP_COMPONENT_METADATA;
        	params = new Object[] {fieldId};
        }        
        // if teradata... need to apply appropriate behaviour
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_COMPONENT_METADATA);
        	params = new Object[] {fieldId};
        }               

		// Execute the SQL call/statement
		logger.debug("getComponentCollection about to execute statement: [" + statementSQL + "] - pramameters:" + fieldId);
		List<Row> rows = findObjects(statementSQL, params);
		logger.debug("getComponentCollection statement executed OK");

		// Iterate & fetch the result set
		if (rows != null && rows.size() > 0)
		{
			result = processGeneralLookupComponentMetaRow(rows).get(0);			
		}
		
        logger.debug("getGeneralLookupComponentMetadata <exit>");        
        return result;
	}

	/**
	 * @param rows
	 * @return
	 */
	private List<GeneralLookupMetadataDO> processGeneralLookupComponentMetaRow(List<Row> rows)
	{
		// Maps only the component-related subset of field metadata: field id, filter, column
		// length and the UC_ columns. Unlike processGeneralLookupMetaRows it keeps every row and
		// checks no format mask.
		logger.debug("processGeneralLookupComponentMetaRow <entry>");		
		
		List<GeneralLookupMetadataDO> glcMetadataList = new LinkedList<GeneralLookupMetadataDO>();		
		GeneralLookupMetadataDO generalLookupMetadataDO = null;	
		
		for (Row glcmRow : rows)
		{
			generalLookupMetadataDO = new GeneralLookupMetadataDO();							
			generalLookupMetadataDO.setFieldId(getLongString((BigDecimal)glcmRow.get("UF_ID")));
 			generalLookupMetadataDO.setFilter((String)glcmRow.get("UF_UC_FILTER"));
 			generalLookupMetadataDO.setColumnLength(((BigDecimal)glcmRow.get("UF_COLUMN_LENGTH")).intValue());
			generalLookupMetadataDO.setCompSchemaName((String)glcmRow.get("UC_SCHEMA_NAME"));
			generalLookupMetadataDO.setCompObjectName((String)glcmRow.get("UC_OBJECT_NAME"));
			generalLookupMetadataDO.setCompObjectAlias((String)glcmRow.get("UC_OBJECT_ALIAS"));
			generalLookupMetadataDO.setCompColumnName((String)glcmRow.get("UC_COLUMN_NAME"));
			generalLookupMetadataDO.setCompDisplColumnName1((String)glcmRow.get("UC_DISPLAY_COLUMN_NAME1"));
			generalLookupMetadataDO.setCompDisplColumnName2((String)glcmRow.get("UC_DISPLAY_COLUMN_NAME2"));
			generalLookupMetadataDO.setCompDisplColumnName3((String)glcmRow.get("UC_DISPLAY_COLUMN_NAME3"));
			generalLookupMetadataDO.setCompFilter((String)glcmRow.get("UC_FILTER"));						
			glcMetadataList.add(generalLookupMetadataDO);
		 }		
		logger.debug("processGeneralLookupComponentMetaRow <exit>");		
		return glcMetadataList;		
	}

	/**
	 * @param generalLookupDO
	 * @param user
	 * @param generalLookupScreenId
	 * @param errors
	 * @throws SDRException
	 */
	public void addGeneralLookup(GeneralLookupDO generalLookupDO, FDRUser user, String generalLookupScreenId, ActionErrors errors)
	    throws SDRException
	{		
		// Stages and submits a new lookup in one transaction on a connection owned by this method.
		// The temp row is inserted first so the validation procedures can be given its id. Only if
		// both checks pass are the authorisation row and its control row written and the temp row
		// removed; either way the transaction commits, so a rejected entry remains as a temp row.
		logger.debug("addGeneralLookup <entry>");
		
		Connection conn = DatabaseUtil.getConnection();				
		try
		{
			// Now open a JDBC transaction...
			conn.setAutoCommit(false);

			// *** Lock the affected tables - Teradata only
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				// On Teradata the five tables are write-locked inside the transaction before any
				// insert; Oracle takes no explicit lock here.
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_GENERAL_LOOKUP FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_GENERAL_LOOKUP FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".UI_TEMP_GENERAL_LOOKUP FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".UI_USER_ERROR FOR WRITE;");
			}
					
			// insert a temp general lookup table row
			long tglId = addTempGeneralLookupRecord(conn, generalLookupDO, user);			
				
			// The && short-circuits, so the screen's custom procedure runs only after
			// PRUI_GL_VALIDATE passes; both receive the temp key with action "A".
			if (validateGeneralLookup(user, tglId, "A", generalLookupScreenId, conn) && validateGeneralLookupCustom(user, tglId, "A", generalLookupScreenId, conn))
			{					
				//insert an FR_AUTH_GENERAL_LOOKUP table row
				long glId = addGeneralLookupRecord(conn, tglId, user, "I");
									
				// The auth row was inserted with action "I" while validation used "A"; its
				// generated id is what the control row points to.
				AuthorisationDO authDO = new AuthorisationDO();
				authDO.setUserId(user.getUserName());
				
				// The table name and key column of the auth row are set per dialect; under a
				// dialect other than ORACLE or TERADATA they stay unset.
				if (DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE)
				{
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
					{
						authDO.setTableName("FR_AUTH_GENERAL_LOOKUP");
						authDO.setPrimaryKeyColumn("AGL_AUTH_ID");
					}
				} else {
					authDO.setTableName(GeneralLookupSQLUtilsOracle.AUTHORISATION_TABLE_NAME);
					authDO.setPrimaryKeyColumn(GeneralLookupSQLUtilsOracle.AUTHORISATION_ROW_ID);
				}

				// The control row points at the auth row through table name, primary key column
				// and id.
				authDO.setTableRowId(String.valueOf(glId));
				// The description embeds the lookup type name from the DO, e.g. type name "Rates"
				// gives "Insert Record for General Lookup. Lookup type name: Rates.".
				authDO.setChangeDescription("Insert Record for General Lookup. Lookup type name: " + generalLookupDO.getLookupTypeName() + ".");
				authDO.setAction("I");
				//insert a T_UI_STATIC_AUTH_CTL table row
				new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);
				
		      	//delete the temp general lookup table so we don't show it anymore in the user temp list
				deleteTempGeneralLookupRecord(conn, tglId);				
			}
			else		//failed validation, for the moment just keep it all so user can fix it
			{
				// The message goes under the ACTION_MESSAGE key of the passed errors, not the
				// ERROR key.
				errors.add("org.apache.struts.action.ACTION_MESSAGE", 
					    new ActionMessage("error.static.add", MessageResourcesHelper.getMessage("term.general.lookup")));
				// The temp key is written back on the caller's DO so the caller can locate the
				// temp row that is kept.
				generalLookupDO.setTempLookupKeyId(String.valueOf(tglId));
			}
			
			// Commit runs on both branches: a successful submit commits the auth rows and the temp
			// deletion, a rejected one commits the temp row.
			conn.commit();
		}
        catch (SQLException e)
        {
            try
			{
				// Rollback undoes the temp insert and any auth rows already written; if the
				// rollback itself fails, that failure is thrown in place of the original one.
				conn.rollback();
			}
			catch (SQLException e1)
			{
				logger.error("addGeneralLookup: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
			}
            logger.error("addGeneralLookup: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        }
        catch(Exception e)
        {
        	// Any non-SQL exception is logged and wrapped as SDRException; this branch issues no
        	// rollback call.
        	logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);  	
        }
		finally
		{
			// Close connection
			if (conn != null)
			{
				try
				{
					conn.close();
				}
				catch (SQLException e1)
				{
					logger.error("addGeneralLookup: ", e1);
					// An exception thrown from finally replaces any exception already propagating
					// from the try or a catch block.
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("addGeneralLookup <exit>");
	}	
	
	/**
	 * @param glId
	 */
	public void deleteTempGeneralLookupRecord(long glId) throws SQLException
	{
		// Deletes one temp row on a connection of its own, closed in finally. No commit or
		// rollback is issued here, and every failure, checked or not, surfaces as a SQLException.
		Connection conn = DatabaseUtil.getConnection();
		
		try
		{
			deleteTempGeneralLookupRecord(conn, glId);
		}
		catch (SQLException e)
		{
			logger.error("deleteTempGeneralLookupRecord: ", e);
           throw new SQLException("deleteTempGeneralLookupRecord", e);
           
		}
        catch(Exception e)
        {
        	logger.error("Unexpected error", e);
            throw new SQLException("Unexpected error", e);  	
        }
		finally
		{
			// close connection
			if (conn != null)
			{
				try
				{
					conn.close();
				}
				catch (SQLException e1)
				{
					logger.error("deleteTempGeneralLookupRecord: ", e1);
					throw new SQLException("deleteTempGeneralLookupRecord", e1);										
				}
			}
		}		
	}
	
	/**
	 * deleteTempGeneralLookupRecord
	 * @param conn
	 * @param glId
	 * @throws SQLException
	 */
	public void deleteTempGeneralLookupRecord(Connection conn, long glId) throws SQLException
	{
		// Runs on the caller's connection and transaction with glId as the only bind; the add and
		// update flows pass the temp key returned by addTempGeneralLookupRecord.
		logger.debug("deleteTempGeneralLookupRecord <enter>");
					
		Object[] parameters = null;
		String statementSQL = "";
		
		 if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		 {
		 	statementSQL = GeneralLookupSQLUtilsOracle.DELETE_TEMP_GENERAL_LOOKUP;
		 	parameters = new Object[] {glId};
		 }
		   // if teradata... need to apply appropriate behaviour
		 else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		 {
			 statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.DELETE_TEMP_GENERAL_LOOKUP);				 			 
			 parameters = new Object[] {glId};
		 }
		   // Try delete the data
			
		 logger.debug("deleteTempGeneralLookupRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		 saveObject(conn, statementSQL, parameters);			        
			
		 logger.debug("deleteTempGeneralLookupRecord <exit>");
	}
	
	/**
	 * @param user
	 * @throws SDRException
	 */
	public void deleteTempGeneralLookups(FDRUser user) throws SDRException
	{
		// Clears the temp rows matching the user id and session id, bound in that order, in a
		// transaction of its own on a connection owned here.
		logger.debug("deleteTempGeneralLookups <enter>");     	
		
		Object[] parameters = null;		
		Connection conn = DatabaseUtil.getConnection();
		
		try
		{
			// Auto-commit is turned off so the Teradata lock and the delete form one transaction,
			// committed below or rolled back in the catch.
			conn.setAutoCommit(false);
			
			String statementSQL = "";
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				statementSQL = GeneralLookupSQLUtilsOracle.DELETE_TEMP_GENERAL_LOOKUPS;
				parameters = new Object[] {user.getUserId(), user.getSessionId()};
			}
			// if teradata... need to apply appropriate behaviour
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				// *** Lock the temp general lookup table - Teradata only
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".UI_TEMP_GENERAL_LOOKUP FOR WRITE;");
								
				statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.DELETE_TEMP_GENERAL_LOOKUPS);				 
				parameters = new Object[] {user.getUserId(), user.getSessionId()};
			}
			
			// Try delete the data			
			logger.debug("deleteTempGeneralLookups about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
            saveObject(conn, statementSQL, parameters);			        
			
			// The explicit commit is required because auto-commit was switched off above.
			conn.commit();	
		}
        catch (SQLException e)
        {
        	try
            {
                conn.rollback();
            }
            catch (SQLException e1)
            {
            	logger.error("deleteTempGeneralLookups: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("deleteTempGeneralLookups: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        }
        catch(Exception e)
        {
        	logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }        
		finally
		{
			// close connection
			if (conn != null)
			{
				try
				{
					conn.close();
				}
				catch (SQLException e1)
				{
					logger.error("deleteTempGeneralLookups: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("deleteTempGeneralLookups <exit>");
	}
	
	private boolean validateGeneralLookup(FDRUser user, long tglId, String action, String screenId, Connection conn)
	throws SQLException
	{
		// Runs the standard procedure PRUI_GL_VALIDATE in the GUI schema on the caller's
		// connection, with screen id, user id, session id, temp key and action as inputs. The
		// entry is valid only when the first output is an Integer equal to 0; an empty output
		// list, another type or any other number means invalid. SQL errors propagate into the
		// caller's transaction handling.
		logger.debug("validateGeneralLookup <entry>");
		
		boolean valid = false;		
		List<Object> procParams = new LinkedList<Object>();
		List<Integer> outParamTypes = new LinkedList<Integer>();
		// screenId goes through convertStringToBigDecimal so it binds as a number; positions 0 to
		// 4 fix the procedure's argument order.
		procParams.add(0, (convertStringToBigDecimal(screenId)));
		procParams.add(1, Long.valueOf(user.getUserId()));
		procParams.add(2, user.getSessionId());
		procParams.add(3, Long.valueOf(tglId));
		procParams.add(4, action);			
		outParamTypes.add(Types.INTEGER);							// MUST DESCRIBE THE TYPE OF OUTPUT PARAMS THAT ARE EXPECTED
         
		List<Object> outParams = callProcGetRets(conn, DatabaseUserName.getGui() + ".PRUI_GL_VALIDATE", procParams, outParamTypes);
				
        if (outParams.size() > 0 && outParams.get(0) instanceof Integer && ((Integer)outParams.get(0)).intValue() == 0)
        {        
        	valid = true;
		}
	        
		logger.debug("validateGeneralLookup <exit>");						
		return valid;		
	}
	
	/**
	 * @param conn
	 * @param generalLookupDO
	 * @param user
	 * @return
	 * @throws SQLException
	 */
	private long addTempGeneralLookupRecord(Connection conn, GeneralLookupDO generalLookupDO, FDRUser user) 
	 throws SQLException
	{
		// Inserts the staging row for a new lookup from the 29 values of
		// getTeradataParametersForInsert and returns its generated temp key. Oracle gets the
		// values as a list through saveObjectGetIDs; Teradata gets them as an array through
		// insertObjectWithRead, which reads back the UTGL_TEMP_LOOKUP_KEY_ID column.
		logger.debug("addTempGeneralLookupRecord <entry>");
					
		Object[] parameters = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			// the Oracle statement takes the same values in the same order
			parameters = getTeradataParametersForInsert(generalLookupDO, user);
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			parameters = getTeradataParametersForInsert(generalLookupDO, user);
		}
				
			
		// Try update the data
		logger.debug("addTempGeneralLookupRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");
		List<Object> params = new LinkedList<Object>();
		// Arrays.asList gives a fixed-size list backed by the parameters array and replaces the
		// empty LinkedList; nothing is added to it afterwards.
		params = Arrays.asList(parameters);
		
				
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = GeneralLookupSQLUtilsOracle.INSERT_TEMP_GENERAL_LOOKUP;
		}
		// if teradata... need to apply appropriate behaviour
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.INSERT_TEMP_GENERAL_LOOKUP);
		}
				
		logger.debug("addTempGeneralLookupRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			
		long ID = 0;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		}		
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{						
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"UTGL_TEMP_LOOKUP_KEY_ID"});			
			// Only the first value read back is used, converted with ObjectFormatter.getLong.
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}		

		logger.debug("addTempGeneralLookupRecord <exit>");
		return ID;				
	}

	/**	
	 * @param glDO
	 * @param user
	 * @return
	 */
	private Object[] getTeradataParametersForInsert(GeneralLookupDO glDO, FDRUser user)
	{
		 // The array order is the bind order of INSERT_TEMP_GENERAL_LOOKUP on both dialects:
		 // session id, user id, type code, ten match keys, ten lookup values, user name, active,
		 // effective from and to, lpg id and lookup key id, 29 values in all. A null or empty lpg
		 // id is sent as "1".
		 Object[] parameters = new Object[] {
		 	user.getSessionId(),
		 	user.getUserId(),
		 	glDO.getLookupTypeCode(),
		 	glDO.getMatchKey1(),
		 	glDO.getMatchKey2(),
		 	glDO.getMatchKey3(), 
		 	glDO.getMatchKey4(),
		 	glDO.getMatchKey5(),
		 	glDO.getMatchKey6(),
		 	glDO.getMatchKey7(),
		 	glDO.getMatchKey8(),
		 	glDO.getMatchKey9(),
		 	glDO.getMatchKey10(),
		 	glDO.getLookupValue1(),
		 	glDO.getLookupValue2(),
		 	glDO.getLookupValue3(),
		 	glDO.getLookupValue4(),
		 	glDO.getLookupValue5(),
		 	glDO.getLookupValue6(),
		 	glDO.getLookupValue7(),
		 	glDO.getLookupValue8(),
		 	glDO.getLookupValue9(),
		 	glDO.getLookupValue10(),
		 	user.getUserName(),
		 	glDO.getActive(),
		 	glDO.getEffectiveFrom(),
		 	glDO.getEffectiveTo(),
		 	(StringUtils.isEmpty(glDO.getLpgId()) ? "1" : glDO.getLpgId()),
		 	glDO.getLookupKeyId() 
		 };
		return parameters;
	}

	/**
	 * @param conn
	 * @param tglId
	 * @param user
	 * @param action
	 * @return
	 * @throws SQLException
	 */
	private long addGeneralLookupRecord(Connection conn, long tglId, FDRUser user, String action) throws SQLException
	{		
		// Inserts an authorisation row from a temp row. Only the action and the temp key are
		// bound, so every other value must come from the statement itself. It returns the
		// generated AGL_AUTH_ID, which Teradata reads back by that column name.
		logger.debug("addGeneralLookupRecord <entry>");
		
		Object[] parameters = null;			
		parameters = new Object[] {action, tglId};			
		// Try update the data
		logger.debug("addGeneralLookupRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");
		List<Object> params = new LinkedList<Object>();
		params = Arrays.asList(parameters);		
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = GeneralLookupSQLUtilsOracle.INSERT_AUTH_GENERAL_LOOKUP;
		}
		// if teradata... need to apply appropriate behaviour
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{			 
			statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.INSERT_AUTH_GENERAL_LOOKUP);
		}
		logger.debug("addGeneralLookupRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		long ID = 0;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		}		
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{						
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"AGL_AUTH_ID"});			
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}		
		logger.debug("addGeneralLookupRecord <exit>");
		return ID;	
	}
	
	/**
	 * DeleteGeneralLookupRecord
	 * @param conn
	 * @param glId
	 * @param user
	 * @param action
	 * @return
	 * @throws SQLException
	 */
	private long deleteGeneralLookupRecord(Connection conn, long glId, FDRUser user, String action)
		throws SQLException
	{		
		// Creates a delete request in the authorisation table with the same shape as
		// addGeneralLookupRecord. It binds the lookup key passed by deleteGeneralLookup rather
		// than a temp key, uses the _FOR_DELETE statement and returns the new AGL_AUTH_ID.
		logger.debug("deleteGeneralLookupRecord <entry>");		
		Object[] parameters = null;			
		parameters = new Object[] {action, glId};			
		// Try update the data
		logger.debug("deleteGeneralLookupRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");
		List<Object> params = new LinkedList<Object>();
		params = Arrays.asList(parameters);		
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = GeneralLookupSQLUtilsOracle.INSERT_AUTH_GENERAL_LOOKUP_FOR_DELETE;
		}
		// if teradata... need to apply appropriate behaviour
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{			 
			statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.INSERT_AUTH_GENERAL_LOOKUP_FOR_DELETE);
		}
		logger.debug("deleteGeneralLookupRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		long ID = 0;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		}		
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{						
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"AGL_AUTH_ID"});			
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}		
		logger.debug("deleteGeneralLookupRecord <exit>");
		return ID;	
	}
	
	/**
	 * @param user
	 * @param action
	 * @return
	 */
	public List getGeneralLookupErrors(FDRUser user, String action)
	{
        // Reads the validation error rows for this user, session and action, with the fixed "L" as
        // third bind, capped at maxRows + 1. Unlike the other list readers it returns null, not an
        // empty list, when nothing matches, so callers must check for null.
        logger.debug("getGeneralLookupErrors <entry>");
        
		List<GeneralLookupErrorDO> generalLookupErrorList = new LinkedList<GeneralLookupErrorDO>();
		
        String statementSQL = "";
        
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	statementSQL = GeneralLookupSQLUtilsOracle.limitRows(GeneralLookupSQLUtilsOracle.SELECT_GENERAL_LOOKUP_ERRORS, String.valueOf(FDRBaseActionForm.maxRows + 1));
        }        
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
        	statementSQL = "SELECT  TOP " + maxRowNo;
        	statementSQL += prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_ERRORS);         	
        }
        				
		// Try fetching the data
		logger.debug("getGeneralLookupErrors about to execute statement: [" + statementSQL + " parameter:" + user.getUserId() + ","+ user.getSessionId() + "," + "L" + action + "]");
		// Here the user id is bound as a Long, and the "L" and action binds follow the session id.
		List<Row> rows = findObjects(statementSQL, new Object[] {Long.valueOf(user.getUserId()), user.getSessionId(), "L", action});
		logger.debug("getGeneralLookupErrors statement executed OK");
             
        // Iterate & fetch the result set
		if(rows.size() > 0)
		{		
			generalLookupErrorList = processGeneralErrorRows(rows);						
		}
		else
		{
			generalLookupErrorList = null;
		}
		
		logger.debug("getGeneralLookupErrors <exit>");        
	    return generalLookupErrorList;
	}	

	/**
	 * @param generalLookupErrorRows
	 * @return
	 */
	private List<GeneralLookupErrorDO> processGeneralErrorRows(List<Row> generalLookupErrorRows)
	{
		// Maps error code, message and the id of the row in error; the id arrives as a BigDecimal
		// and is converted by getLongString.
		logger.debug("processGeneralErrorRows <entry>");		
		List<GeneralLookupErrorDO> generalLookupErrorList = new LinkedList<GeneralLookupErrorDO>();
		GeneralLookupErrorDO generalLookupErrorDO = null;
		
		for (Row gLErrorRow : generalLookupErrorRows)
		{			
			generalLookupErrorDO = new GeneralLookupErrorDO();
			
			// Retrieve the general lookup error from the result map
			generalLookupErrorDO.setErrorCode((String) gLErrorRow.get("UUE_ERROR_CODE"));
			generalLookupErrorDO.setErrorMessage((String) gLErrorRow.get("UUE_ERROR_MESSAGE"));
			generalLookupErrorDO.setRowInErrorId(getLongString((BigDecimal) gLErrorRow.get("UUE_ROW_IN_ERROR_ID")));							
			
			generalLookupErrorList.add(generalLookupErrorDO);
		}
		 
		logger.debug("processGeneralErrorRows <exit>");		
		return generalLookupErrorList;
	}
	
	public GeneralLookupDO getGeneralLookup(String generalLookupId)
	{
		// Fetches one live lookup by key, reusing the list mapper and keeping the first row;
		// returns null when the key matches nothing.
		logger.debug("getGeneralLookup <entry>");
		
		GeneralLookupDO generalLookupDO = null;
		String statementSQL = "";
		List<Row> rows = null;
		
		Object[] params = null;
		
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	statementSQL = GeneralLookupSQLUtilsOracle.SELECT_GENERAL_LOOKUP;
        	params = new Object[] {generalLookupId};
        }        
        // if teradata... need to apply appropriate behaviour
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP);       
        	params = new Object[] {generalLookupId};
        }
        
        // Try fetching the data
      	logger.debug("getGeneralLookup about to execute statement: [" + statementSQL + " parameter:" + String.valueOf(generalLookupId) + "]");               
        
        rows = findObjects(statementSQL, params);
        logger.debug("getGeneralLookup statement executed OK");        
        
        // Iterate & fetch the result set
        if(rows.size() > 0)
        {
	        generalLookupDO = processGeneralLookupsRows(rows).get(0);						
	    }
         	        
     	logger.debug("getGeneralLookup <exit>");
		return generalLookupDO;
	}
	
	public GeneralLookupDO getTempGeneralLookup(String generalLookupId)
	{
		// Same as getGeneralLookup but for a temp row, so the result also carries its temp key and
		// has no outstanding-change count set.
		logger.debug("getTempGeneralLookup <entry>");
		
		GeneralLookupDO generalLookupDO = null;
		String statementSQL = "";
		List<Row> rows = null;
		
		Object[] params = null;
		
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	statementSQL = GeneralLookupSQLUtilsOracle.SELECT_TEMP_GENERAL_LOOKUP;
        	params = new Object[] {generalLookupId};
        }        
        // if teradata... need to apply appropriate behaviour
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_TEMP_GENERAL_LOOKUP);       
        	params = new Object[] {generalLookupId};
        }
        
        // Try fetching the data
      	logger.debug("getTempGeneralLookup about to execute statement: [" + statementSQL + " parameter:" + String.valueOf(generalLookupId) + "]");               
        
        rows = findObjects(statementSQL, params);
        logger.debug("getTempGeneralLookup statement executed OK");           	        
        
        // Iterate & fetch the result set
        if(rows.size() > 0)
        {
	        generalLookupDO = processTempGeneralLookupsRows(rows).get(0);						
	    }         	        
         	        
     	logger.debug("getTempGeneralLookup <exit>");
		return generalLookupDO;
	}
	
	/**
	 * @param lookupKeyId
	 * @return
	 */
	public List getGeneralLookupAudits(String lookupKeyId)
	{
		// Lists the audit history of one lookup key, capped at maxRows + 1 rows, and returns an
		// empty list when there is none.
		logger.debug("getGeneralLookupAudits <entry>");
				
		List<GeneralLookupAuditDO> generalLookupAuditList = new LinkedList<GeneralLookupAuditDO>();
		
        String statementSQL = "";
        
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
        	statementSQL = GeneralLookupSQLUtilsOracle.limitRows(GeneralLookupSQLUtilsOracle.SELECT_GENERAL_LOOKUP_AUDITS, String.valueOf(FDRBaseActionForm.maxRows + 1));
        }        
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
        	String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
        	statementSQL = "SELECT  TOP " + maxRowNo;
        	statementSQL += prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_AUDITS);         	
        }
        				
		// Try fetching the data
		logger.debug("getGeneralLookupAudits about to execute statement: [" + statementSQL + " parameter:" + lookupKeyId + "]");
		List<Row> rows = findObjects(statementSQL, new Object[] {lookupKeyId});
		logger.debug("getGeneralLookupAudits statement executed OK");
             
        // Iterate & fetch the result set
		if(rows.size() > 0)
		{
			generalLookupAuditList = processGeneralLookupAuditRows(rows);
		}           			
		
		logger.debug("getGeneralLookupAudits <exit>");        
        return generalLookupAuditList;
	}

	/**
	 * @param generalLookupAuditRows
	 * @return
	 */
	private List<GeneralLookupAuditDO> processGeneralLookupAuditRows(List<Row> generalLookupAuditRows)
	{
		logger.debug("processGeneralLookupAuditRows <entry>");		
		
		List<GeneralLookupAuditDO> generalLookupAuditList = new LinkedList<GeneralLookupAuditDO>();
		GeneralLookupAuditDO generalLookupAuditDO = null;	
		
		for (Row glaRow : generalLookupAuditRows)
		{			
			// Each audit row carries its own key LK_LOOKUP_KEY_IDA beside the lookup key it
			// records; unlike the live mapper, no originalActive or outstanding count is set.
			generalLookupAuditDO = new GeneralLookupAuditDO();				
							
			// Retrieve the general lookup audit from the result map							
			generalLookupAuditDO.setLookupKeyIda(getLongString((BigDecimal) glaRow.get("LK_LOOKUP_KEY_IDA")));
			generalLookupAuditDO.setLookupKeyId(getLongString((BigDecimal) glaRow.get("LK_LOOKUP_KEY_ID")));
			generalLookupAuditDO.setLookupTypeCode((String) glaRow.get("LK_LKT_LOOKUP_TYPE_CODE"));
			generalLookupAuditDO.setMatchKey1((String) glaRow.get("LK_MATCH_KEY1"));
			generalLookupAuditDO.setMatchKey2((String) glaRow.get("LK_MATCH_KEY2"));
			generalLookupAuditDO.setMatchKey3((String) glaRow.get("LK_MATCH_KEY3"));
			generalLookupAuditDO.setMatchKey4((String) glaRow.get("LK_MATCH_KEY4"));
			generalLookupAuditDO.setMatchKey5((String) glaRow.get("LK_MATCH_KEY5"));
			generalLookupAuditDO.setMatchKey6((String) glaRow.get("LK_MATCH_KEY6"));
			generalLookupAuditDO.setMatchKey7((String) glaRow.get("LK_MATCH_KEY7"));
			generalLookupAuditDO.setMatchKey8((String) glaRow.get("LK_MATCH_KEY8"));
			generalLookupAuditDO.setMatchKey9((String) glaRow.get("LK_MATCH_KEY9"));
			generalLookupAuditDO.setMatchKey10((String) glaRow.get("LK_MATCH_KEY10"));				
			generalLookupAuditDO.setLookupValue1((String) glaRow.get("LK_LOOKUP_VALUE1"));
			generalLookupAuditDO.setLookupValue2((String) glaRow.get("LK_LOOKUP_VALUE2"));
			generalLookupAuditDO.setLookupValue3((String) glaRow.get("LK_LOOKUP_VALUE3"));
			generalLookupAuditDO.setLookupValue4((String) glaRow.get("LK_LOOKUP_VALUE4"));
			generalLookupAuditDO.setLookupValue5((String) glaRow.get("LK_LOOKUP_VALUE5"));
			generalLookupAuditDO.setLookupValue6((String) glaRow.get("LK_LOOKUP_VALUE6"));
			generalLookupAuditDO.setLookupValue7((String) glaRow.get("LK_LOOKUP_VALUE7"));
			generalLookupAuditDO.setLookupValue8((String) glaRow.get("LK_LOOKUP_VALUE8"));
			generalLookupAuditDO.setLookupValue9((String) glaRow.get("LK_LOOKUP_VALUE9"));
			generalLookupAuditDO.setLookupValue10((String) glaRow.get("LK_LOOKUP_VALUE10"));				
			generalLookupAuditDO.setValidFrom((Date) glaRow.get("LK_VALID_FROM"));
			generalLookupAuditDO.setValidTo((Date) glaRow.get("LK_VALID_TO"));				
			generalLookupAuditDO.setEffectiveFrom((Date) glaRow.get("LK_EFFECTIVE_FROM"));
			generalLookupAuditDO.setEffectiveTo((Date) glaRow.get("LK_EFFECTIVE_TO"));				
			generalLookupAuditDO.setActive((String) glaRow.get("LK_ACTIVE"));				
			generalLookupAuditDO.setLpgId(getLongString((BigDecimal) glaRow.get("LPG_ID")));
			generalLookupAuditDO.setAuthBy((String) glaRow.get("LK_AUTH_BY"));				
			generalLookupAuditDO.setAuthStatus((String) glaRow.get("LK_AUTH_STATUS"));				
			generalLookupAuditDO.setInputBy((String) glaRow.get("LK_INPUT_BY"));				
			generalLookupAuditDO.setDeleteTime((Date) glaRow.get("LK_DELETE_TIME"));				
			generalLookupAuditDO.setInputTime((Date) glaRow.get("LK_INPUT_TIME"));					
			
			generalLookupAuditList.add(generalLookupAuditDO);
		}
		
		logger.debug("processGeneralLookupAuditRows <exit>");		
		return generalLookupAuditList;
	}
	
	/**
	 * @param generalLookupDO
	 * @param generalLookupEditMetaList
	 * @param user
	 * @param generalLookupScreenId
	 * @param errors
	 * @throws SDRException
	 */
	public void updateGeneralLookup(GeneralLookupDO generalLookupDO, List<GeneralLookupMetadataDO> generalLookupEditMetaList, 
			FDRUser user, String generalLookupScreenId, ActionErrors errors) throws SDRException
	{		
		// Submits a change to an existing lookup the same way addGeneralLookup submits a new one,
		// using action "U" throughout. The difference lies in the temp insert: the overload taking
		// the edit metadata builds the INSERT from that metadata instead of the fixed 29-value
		// list.
		logger.debug("updateGeneralLookup <entry>");
		
		Connection conn = DatabaseUtil.getConnection();					
		try
		{
			// Now open a JDBC transaction...
			conn.setAutoCommit(false);

			// *** Lock the affected tables - Teradata only
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_GENERAL_LOOKUP FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_GENERAL_LOOKUP FOR WRITE;");
			    executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".UI_TEMP_GENERAL_LOOKUP FOR WRITE;");
			    executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".UI_USER_ERROR FOR WRITE;");				
			}
					
			// insert a temp general lookup table row
			long tglId = addTempGeneralLookupRecord(conn, generalLookupDO, generalLookupEditMetaList, user);
																				
			// Both checks receive action "U"; as in the add flow, the custom check runs only if
			// the standard one passes.
			if (validateGeneralLookup(user, tglId, "U", generalLookupScreenId, conn) && validateGeneralLookupCustom(user, tglId, "U", generalLookupScreenId, conn))
	        {					
		        //insert an FR_AUTH_GENERAL_LOOKUP table row
		        long glId = addGeneralLookupRecord(conn, tglId, user, "U");								
				
				AuthorisationDO authDO = new AuthorisationDO();
				authDO.setUserId(user.getUserName());
				
				if (DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE)
				{			
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
					{
						authDO.setTableName("FR_AUTH_GENERAL_LOOKUP");
						authDO.setPrimaryKeyColumn("AGL_AUTH_ID");
					}
				} else {
					authDO.setTableName(GeneralLookupSQLUtilsOracle.AUTHORISATION_TABLE_NAME);
					authDO.setPrimaryKeyColumn(GeneralLookupSQLUtilsOracle.AUTHORISATION_ROW_ID);
				}
				// The control row points at the new auth row through its generated id.
				authDO.setTableRowId(String.valueOf(glId));
				authDO.setChangeDescription("Update Record for General Lookup. Lookup type name: " + generalLookupDO.getLookupTypeName() + ".");
				authDO.setAction("U");
									
				// insert a T_UI_STATIC_AUTH_CTL table row
				new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);

		      	//delete the temp general lookup table so we don't show it anymore in the user temp list
				deleteTempGeneralLookupRecord(conn, tglId);				
			}
			else	//failed validation, for the moment just keep it all so user can fix it
	        {						
				errors.add("org.apache.struts.action.ACTION_MESSAGE", 
					    new ActionMessage("error.static.update", MessageResourcesHelper.getMessage("term.general.lookup")));
				// On rejection the temp key goes back on the DO, and the commit below keeps the
				// temp row.
				generalLookupDO.setTempLookupKeyId(String.valueOf(tglId));
	        }	
			
			conn.commit();	
		}
        catch (SQLException e)
        {
        	try
            {
                conn.rollback();
            }
            catch (SQLException e1)
            {
            	logger.error("updateGeneralLookup: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("updateGeneralLookup: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        }
        catch(Exception e)
        {
        	logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);  	
        }		
		finally
		{
			// Close connection
			if (conn != null)
			{
				try
				{
					conn.close();
				}
				catch (SQLException e1)
				{
					logger.error("updateGeneralLookup: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("updateGeneralLookup <exit>");		
	}
	
	private long addTempGeneralLookupRecord(Connection conn, GeneralLookupDO generalLookupDO,
		List<GeneralLookupMetadataDO> generalLookupEditMetaList, FDRUser user) 
	 throws SQLException
	{
		// The dialect builder returns the INSERT text and fills params with its bind values in
		// placeholder order, driven by the edit metadata, so params must start empty. Returns the
		// generated temp key.
		logger.debug("addTempGeneralLookupRecord <entry>");
					
		List<Object> params = new LinkedList<Object>();
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = GeneralLookupSQLUtilsOracle.constructTempGeneralLookupInsertSQLStatement(generalLookupDO, generalLookupEditMetaList, user, params);
		}
		// if teradata... need to apply appropriate behaviour
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.constructTempGeneralLookupInsertSQLStatement(generalLookupDO, generalLookupEditMetaList, user, params));
		}
		
		logger.debug("addTempGeneralLookupRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(params.toArray()) + "]");
		
		long ID = 0;
		
		if (DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
		{
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		}
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{ 
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, params.toArray(), new String[]{"UTGL_TEMP_LOOKUP_KEY_ID"});									
            ID = ObjectFormatter.getLong(IDArr.get(0));
		}

		logger.debug("addTempGeneralLookupRecord <exit>");
		return ID;				
	}

	/**
	 * @param generalLookupId
	 * @param lookupTypeCode
	 * @param lookupTypeName
	 * @param user
	 * @param generalLookupScreenId
	 * @param messages
	 * @throws SDRException
	 */
	public void deleteGeneralLookup(String generalLookupId, String lookupTypeCode, String lookupTypeName, FDRUser user,
		String generalLookupScreenId, ActionMessages messages) throws SDRException
	{				
		// Submits a delete request for a live lookup without a temp row and without the standard
		// procedure. Only the screen's custom check runs, with action "D" and the live key. When
		// it passes, a delete auth row and its control row are written and committed; when it
		// fails, nothing is written.
		logger.debug("deleteGeneralLookup <entry>");
		
		Connection conn = DatabaseUtil.getConnection();	
		try
		{
			// A non-numeric id throws NumberFormatException, which the generic catch below turns
			// into an SDRException.
			long glId = Long.parseLong(generalLookupId);
			
			// The custom check runs before auto-commit is switched off and before any lock is
			// taken, so it is not part of the transaction opened below.
			if(validateGeneralLookupCustom(user, glId, "D", generalLookupScreenId, conn))
			{
				conn.setAutoCommit(false);
				
				// *** Lock the auth tables - Teradata only
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
				{
					// Only the two authorisation tables are locked, since a delete writes no temp
					// row.
					executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
					executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_GENERAL_LOOKUP FOR WRITE;");
				}
						        	      	        	        	      	        	
				long aglId = deleteGeneralLookupRecord(conn, glId, user, "D");
												
				AuthorisationDO authDO = new AuthorisationDO();
				authDO.setUserId(user.getUserName());
				
				if (DatabaseDialectUtil.getDialect() != DatabaseDialect.ORACLE)
				{			
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
					{
						authDO.setTableName("FR_AUTH_GENERAL_LOOKUP");
						authDO.setPrimaryKeyColumn("AGL_AUTH_ID");
					}
				} else {
					authDO.setTableName(GeneralLookupSQLUtilsOracle.AUTHORISATION_TABLE_NAME);
					authDO.setPrimaryKeyColumn(GeneralLookupSQLUtilsOracle.AUTHORISATION_ROW_ID);
				}
				
				authDO.setTableRowId(String.valueOf(aglId));
				authDO.setChangeDescription("Delete Record for General Lookup. Lookup type name: " + lookupTypeName + ".");
				authDO.setAction("D");
				
				// insert a T_UI_STATIC_AUTH_CTL table row
				new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);
				
				conn.commit();
			}
			else
			{
				// Add a delete error unless an error is already present
				if (messages.size("org.apache.struts.action.ERROR") == 0)
				{
					// Only messages under the ERROR key are counted; messages under other keys do
					// not stop this generic delete error.
					messages.add("org.apache.struts.action.ERROR", 
						    new ActionMessage("error.static.delete", MessageResourcesHelper.getMessage("term.general.lookup")));	
				}
			}			
		}		
        catch (SQLException e)
        {
        	try
            {
                conn.rollback();
            }
            catch (SQLException e1)
            {
            	logger.error("deleteGeneralLookup: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", e1);
            }
            logger.error("deleteGeneralLookup: ", e);
            throw new SDRException("Unable to execute SQL statement", e);
        }
        catch(Exception e)
        {
        	logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);  	
        }	
		finally
		{
			// Close connection
			if (conn != null)
			{
				try
				{
					conn.close();
				}
				catch (SQLException e1)
				{
					logger.error("deleteGeneralLookup: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
				
		logger.debug("deleteGeneralLookup <exit>");
	}
	
		/**
		 * Runs the screen's own validation procedure if one is configured. With no procedure name
		 * the result is true, and a configured one passes only on an Integer 0 as first output. A
		 * SQLException from the procedure is logged and turned into false instead of propagating,
		 * so the caller's transaction carries on and treats the entry as invalid.
		 */
		private boolean validateGeneralLookupCustom(FDRUser user, long glId, String action, String screenId, Connection conn)
		{
			logger.debug("validateGeneralLookupCustom <entry>");
					
			boolean valid = false;		 				
			// The procedure name is looked up on every call, through a query that does not use the
			// caller's connection.
			String customProcName = getCustomValidationProcName(screenId);
			
	        if (customProcName != null)
			{
		        List<Object> procParams = new LinkedList<Object>();
				List<Integer> outParamTypes = new LinkedList<Integer>(); 
				// The same five inputs in the same order as PRUI_GL_VALIDATE, so a custom
				// procedure must accept that argument list.
				procParams.add(0, (convertStringToBigDecimal(screenId)));
				procParams.add(1, Long.valueOf(user.getUserId()));
				procParams.add(2, user.getSessionId());
				procParams.add(3, Long.valueOf(glId));
				procParams.add(4, action);							
				outParamTypes.add(Types.INTEGER);						// MUST DESCRIBE THE TYPE OF OUTPUT PARAMS THAT ARE EXPECTED
						
				try
				{
					List<Object> outParams = callProcGetRets(conn, customProcName, procParams, outParamTypes);
			        if (outParams.size() > 0 && outParams.get(0) instanceof Integer && ((Integer)outParams.get(0)).intValue() == 0)
			        {        
			        	valid = true;
					}		        
				}
				catch (SQLException e)
				{
					logger.error("validateGeneralLookupCustom: ", e);
					e.printStackTrace();
					valid = false;
				}
			}
	        else // no custom proc, valid is true
	        {
	        	valid = true;
	        }
			logger.debug("validateGeneralLookupCustom <exit>");						
			return valid;		
		}
		
		/**
		 * @param screenId
		 * @return
		 */
		public String getCustomValidationProcName(String screenId)		 
		{
			// Reads USC_VALIDATION_PROC for the screen; no matching row and a null column both
			// give null, which validateGeneralLookupCustom treats as no custom check.
			logger.debug("getCustomValidationProcName <entry>");
			String customProcName = null;
									
			Object[] params = null;
			
		    String statementSQL = "";
	        
	        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
	        {
	        	statementSQL = GeneralLookupSQLUtilsOracle.SELECT_SCREEN_CUSTOM_VALIDATION_PROCEDURE;
	        	params = new Object[] {screenId};
	        }
	        // if teradata... need to apply appropriate behaviour
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	        	statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_SCREEN_CUSTOM_VALIDATION_PROCEDURE);
	        	params = new Object[] {screenId};
	        }
	        
	        // Execute the query
			logger.debug("getCustomValidationProcName about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(params) + "]");
	        List<Row> rows = findObjects(statementSQL, params);
	        logger.debug("getCustomValidationProcName statement executed OK");
			            		
			
			// Iterate & fetch the result set
            if (rows != null && rows.size() > 0)
            {
            	customProcName = (String) rows.get(0).get("USC_VALIDATION_PROC");            	
            }
			
		 	logger.debug("getCustomValidationProcName <exit>");			
			return customProcName;
		}
		
		
		/**
		 * @param change_id
		 * @return
		 */
		public HashMap<String, String> getGetGeneralLookupFieldLabels(String change_id)
		{
			// Builds a column-name to label map for one authorisation change: the change id gives
			// the lookup type, whose "general.lookup" field metadata supplies the labels. Keys are
			// upper-cased, so "lk_match_key1" and "LK_MATCH_KEY1" share an entry and the later
			// field wins.
			logger.debug("getGetGeneralLookupFieldLabels <entry>");
			HashMap<String, String> labels = new HashMap<String, String>();
			String lookupTypeCode = getLookupTypeCodeFromAuth(change_id);
			// No user is passed, so the metadata query binds a null user id; an unknown change id
			// passes an empty type code.
			List<GeneralLookupMetadataDO> glmList = getGeneralLookupMetadata(lookupTypeCode, "general.lookup", "general.lookup", null);
			
			for (GeneralLookupMetadataDO glmDO : glmList)
			{
				labels.put(glmDO.getColumnName().toUpperCase(), glmDO.getLabel());
			}
			
			// LPG_ID gets a fallback label only when no field defined one, while the two UTGL_
			// entries are always set and override any metadata label with the same key.
			if (!labels.containsKey("LPG_ID"))
			{
				labels.put("LPG_ID", "Lpg id");
			}
			labels.put("UTGL_LOOKUP_TYPE_ID", "Lookup type id");
			labels.put("UTGL_LKT_LOOKUP_TYPE_CODE", "Lookup type code");
			
			logger.debug("getGetGeneralLookupFieldLabels <exit>");
			return labels;
		}
		
		/**
		 * @param changeId
		 * @return
		 */
		private String getLookupTypeCodeFromAuth(String changeId)
		{
			// Returns the lookup type code stored on the authorisation row for a change id, or an
			// empty string when no row is found; only the first row is read.
			String lookupTypeCode = "";
			
			logger.debug("getLookupTypeCodeFromAuth <entry>");
											
			Object[] params = null;
			
		    String statementSQL = "";
	        
	        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
	        {
	        	statementSQL = GeneralLookupSQLUtilsOracle.SELECT_AUTH_GENERAL_LOOKUP;
	        	params = new Object[] {changeId};
	        }
	        // if teradata... need to apply appropriate behaviour
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	        	statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_AUTH_GENERAL_LOOKUP);
	        	params = new Object[] {changeId};
	        }

			// Try fetching the data
			logger.debug("getLookupTypeCodeFromAuth about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(params) + "]");
			List<Row> rows = findObjects(statementSQL, params);
			logger.debug("getLookupTypeCodeFromAuth statement executed OK");
			    		
	        
	        // Iterate & fetch the result set
	        if (rows != null && rows.size() > 0)
	        {
	        	lookupTypeCode = (String) rows.get(0).get("AGL_LKT_LOOKUP_TYPE_CODE");            	            	
	        }
	        
			logger.debug("getLookupTypeCodeFromAuth <exit>");			
	        return lookupTypeCode;	
		}
		
		/**
		 * @param lookupTypeCode
		 * @return
		 */
		public GeneralLookupTypePropertiesDO getGeneralLookupTypeProperties(String lookupTypeCode)
		{
			// Reads per-type properties: the search and user order expressions and whether add,
			// edit and delete are disabled. Returns null when the type has no properties row. Each
			// disabled flag is true only for exactly "Y", and none of the three flag columns may
			// be null.
			logger.debug("getGeneralLookupTypeProperties <exit>");
						
			GeneralLookupTypePropertiesDO generalLookupTypePropertiesDO = null;
									
			Object[] params = null;
			
		    String statementSQL = "";
	        
	        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
	        {
	        	statementSQL = GeneralLookupSQLUtilsOracle.SELECT_GENERAL_LOOKUP_TYPE_PROPERTIES;
	        	params = new Object[] {lookupTypeCode};
	        }
	        // if teradata... need to apply appropriate behaviour
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	        	statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_TYPE_PROPERTIES);
	        	params = new Object[] {lookupTypeCode};
	        }

			// Try fetching the data
			logger.debug("getGeneralLookupTypeProperties about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(params) + "]");
			List<Row> rows = findObjects(statementSQL, params);
			logger.debug("getGeneralLookupTypeProperties statement executed OK");			            		
	        
	        // Iterate & fetch the result set
	        if (rows != null && rows.size() > 0)
	        {
	        	generalLookupTypePropertiesDO = new GeneralLookupTypePropertiesDO();
	        	generalLookupTypePropertiesDO.setLookupTypeCode((String) rows.get(0).get("UGLTP_LOOKUP_TYPE_CODE"));
	        	generalLookupTypePropertiesDO.setSearchOrderExp((String) rows.get(0).get("UGLTP_ORDER_EXP_SEARCH"));
	        	generalLookupTypePropertiesDO.setUserOrderExp((String) rows.get(0).get("UGLTP_ORDER_EXP_USER"));
	        	generalLookupTypePropertiesDO.setAddDisabled(((String) rows.get(0).get("UGLTP_ADD_BUTTON_DISABLED")).equals("Y"));	        	
	        	generalLookupTypePropertiesDO.setEditDisabled(((String) rows.get(0).get("UGLTP_EDIT_BUTTON_DISABLED")).equals("Y"));
	        	generalLookupTypePropertiesDO.setDeleteDisabled(((String) rows.get(0).get("UGLTP_DELETE_BUTTON_DISABLED")).equals("Y"));
	        }
	        
			logger.debug("getGeneralLookupTypeProperties <exit>");
			return generalLookupTypePropertiesDO;
		}

		/**
		 * @param changeId
		 * @return
		 */
		public List<GeneralCodesDO> getGeneralLookupColumnValueList(String changeId)
		{
			// Builds label and value pairs for one change's fields. The row is read by change id,
			// and its LK_LKT_LOOKUP_TYPE_CODE selects the metadata of section
			// "general.lookup.list" on screen "general.lookup.search". Each visible field then
			// contributes its label and the row's value for its column, in metadata order.
			logger.debug("getGeneralLookupColumnValueList <entry>");
			
			List<GeneralCodesDO> labelValueList = new LinkedList<GeneralCodesDO>();
						
			String statementSQL = "";
			List<Row> rows = null;
			
			Object[] params = null;
			
	        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
	        {
	        	statementSQL = GeneralLookupSQLUtilsOracle.SELECT_GENERAL_LOOKUP_BY_CHANGE_ID;
	        	params = new Object[] {changeId};
	        }
	        // if teradata... need to apply appropriate behaviour
	        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
	        {
	        	statementSQL = prepareSQL(GeneralLookupSQLUtilsTeradata.SELECT_GENERAL_LOOKUP_BY_CHANGE_ID);
	        	params = new Object[] {changeId};
	        }

	        // Try fetching the data
	      	logger.debug("getGeneralLookupColumnValueList about to execute statement: [" + statementSQL + " parameter:" + String.valueOf(changeId) + "]");
	        rows = findObjects(statementSQL, params);
	        logger.debug("getGeneralLookupColumnValueList statement executed OK");	        
	        
	        // Iterate & fetch the result set
	        if(rows != null && rows.size() > 0)
	        {
	        	String lookupTypeCode = (String)rows.get(0).get("LK_LKT_LOOKUP_TYPE_CODE");
	        	
	        	List<GeneralLookupMetadataDO> glmList = getGeneralLookupMetadata(lookupTypeCode, "general.lookup.list", "general.lookup.search", null);
	        	for (GeneralLookupMetadataDO generalLookupMetadataDO : glmList)
	        	{
	        		GeneralCodesDO labelValue = new GeneralCodesDO();
	        		labelValue.setDescription(generalLookupMetadataDO.getLabel());
	        		
	        		// The metadata column name is upper-cased and trimmed to match the row's keys,
	        		// e.g. " lk_lookup_value1 " becomes "LK_LOOKUP_VALUE1".
	        		String fieldName = generalLookupMetadataDO.getColumnName().toUpperCase().trim();
	        		// Values are converted by type: a BigDecimal through getLongString, a Date
	        		// through the Oracle-style date formatter, and anything else cast to String. A
	        		// null value fails both instanceof tests and becomes a null id, so any other
	        		// value must be a String or null.
	        		if(rows.get(0).get(fieldName) instanceof BigDecimal)
	        		{
	        			labelValue.setGeneralCodeId(getLongString((BigDecimal) rows.get(0).get(fieldName)));
	        		}
	        		else if(rows.get(0).get(fieldName) instanceof Date)
	        		{
	        			labelValue.setGeneralCodeId(ApplicationUtils.dateToStringWithOracleFormat((Date)rows.get(0).get(fieldName)));
	        		}
	        		else
	        		{
	        			labelValue.setGeneralCodeId((String)rows.get(0).get(fieldName));
	        		}	        		
	        		labelValueList.add(labelValue);
	        	}
	        }
	        
			logger.debug("getGeneralLookupColumnValueList <exit>");
			return labelValueList;
		}
}

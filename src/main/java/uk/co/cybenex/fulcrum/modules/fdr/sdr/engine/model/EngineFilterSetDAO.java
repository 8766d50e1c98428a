/*
 * Reads engine filter sets and records requested changes to them, choosing Oracle or Teradata SQL
 * on every call through DatabaseDialectUtil. The three write paths (add, update, delete) insert
 * only into the authorisation tables, all on one connection with auto-commit off. Each first
 * inserts a pending FR_AUTH_ENGINE_FILTER_SET row and gets back its generated EFSA_AUTH_ID. Add
 * and update then insert one FR_AUTH_ENGINE_FILTER row per form filter under that id, and every
 * path finishes with an AuthorisationDAO control record pointing at the auth row before a single
 * commit. The read methods (search, one set with its filters, attribute lookups, the
 * add/modify/remove diff of a pending change) go through findObjects without an explicit
 * connection. validateFilterValueExpression resolves an attribute to its entity table and column
 * and runs a one-row test query against it.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineFilterSetForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.view.EngineFiltersBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Data access for engine filter sets and their filters.
 * Inserts, updates and deletes are written to the authorisation tables
 * together with an authorisation control record.
 */
public class EngineFilterSetDAO extends GenericDAO
{
    /**
     * Class-wide logger used only for entry, exit, statement and error tracing.
     */
    private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(EngineFilterSetDAO.class);

    // The Oracle twins of the Teradata statements of this class: today and 31-12-2099 as Oracle
    // dates, and the new EFSA_AUTH_ID handed back through the block's last (out) parameter.
    private static final String INSERT_AUTH_ENGINE_FILTER = "INSERT INTO FR_AUTH_ENGINE_FILTER (EFA_EFSA_AUTH_ID, EFA_INS_UPD_DEL_FLAG, "
            + "EFA_FILTER_NAME, EFA_EFS_FILTER_SET_ID, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, "
            + "EFA_DELETE_TIME, EFA_AUTH_BY, EFA_AUTH_STATUS, EFA_INPUT_BY, EFA_INPUT_TIME, EFA_FILTER_ID) VALUES (:1, :2, :3, :4, :5, :6, "
            + "SYSDATE, TO_DATE('31-12-2099', 'DD-MM-YYYY'), 'A', NULL, NULL, 'U', :7, SYSDATE, :8)";

    /**
     * Binds five ? inputs in this order: insert/update/delete flag, filter set id, set name,
     * active flag, input user. A sixth ? receives CURRVAL, which is the addEngineFilterSetRecord
     * parameter order followed by the out slot. Valid-from and input time are SYSDATE, and auth
     * status starts as 'U'.
     */
    private static final String INSERT_AUTH_ENGINE_FILTER_SET = "BEGIN INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_FILTER_SET "
            + "(EFSA_AUTH_ID, EFSA_INS_UPD_DEL_FLAG, EFSA_FILTER_SET_ID, EFSA_FILTER_SET_NAME, EFSA_VALID_FROM, EFSA_VALID_TO, EFSA_ACTIVE, "
            + "EFSA_DELETE_TIME, EFSA_AUTH_BY, EFSA_AUTH_STATUS, EFSA_INPUT_BY, EFSA_INPUT_TIME) VALUES ("
            + DatabaseUserName.getFdr() + ".SQFR_AUTH_ENGINE_FILTER_SET.NEXTVAL, ?, ?, ?, SYSDATE, TO_DATE('31-12-2099', 'DD-MM-YYYY'), ?, "
            + "NULL, NULL, 'U', ?, SYSDATE); SELECT " + DatabaseUserName.getFdr() + ".SQFR_AUTH_ENGINE_FILTER_SET.CURRVAL INTO ? FROM DUAL; END;";

    /**
     * Binds three ? inputs (flag, filter set id, active flag), then the out slot for CURRVAL.
     * Valid-to and delete time are both SYSDATE; set name and input user are left unset.
     */
    private static final String INSERT_AUTH_ENGINE_FILTER_SET_TO_DELETE = "BEGIN INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_FILTER_SET "
            + "(EFSA_AUTH_ID, EFSA_INS_UPD_DEL_FLAG, EFSA_FILTER_SET_ID, EFSA_VALID_TO, EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_AUTH_BY, "
            + "EFSA_AUTH_STATUS) VALUES (" + DatabaseUserName.getFdr() + ".SQFR_AUTH_ENGINE_FILTER_SET.NEXTVAL, ?, ?, SYSDATE, ?, SYSDATE, NULL, 'U'); "
            + "SELECT " + DatabaseUserName.getFdr() + ".SQFR_AUTH_ENGINE_FILTER_SET.CURRVAL INTO ? FROM DUAL; END;";

    /**
     * The filters that a pending change (:1 its SAC_CHANGE_ID) adds, modifies and removes, each
     * with its old and new name, attribute and value.
     */
    private static final String SELECT_ENGINE_FILTER_CHANGES = "WITH sa AS (SELECT SAC_AUTH_TABLE_ROW_ID AS auth_id, "
            + "EFA_EFS_FILTER_SET_ID AS set_id FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL INNER JOIN FR_AUTH_ENGINE_FILTER "
            + "ON SAC_AUTH_TABLE_ROW_ID = EFA_EFSA_AUTH_ID WHERE SAC_CHANGE_ID = :1 AND ROWNUM <= 1) "
            + "SELECT CASE WHEN ef.EF_FILTER_NAME IS NULL THEN 'Add' ELSE 'Modify' END AS action, sel1.EFA_FILTER_ID AS filter_id, "
            + "ef.EF_FILTER_NAME AS old_filter_name, sel1.EFA_FILTER_NAME AS new_filter_name, "
            + "TO_CHAR(ef.EF_A_FILTER_ATTRIBUTE_ID) AS old_attribute_id, TO_CHAR(sel1.EFA_A_FILTER_ATTRIBUTE_ID) AS new_attribute_id, "
            + "ef.EF_FILTER_VALUE AS old_filter_value, sel1.EFA_FILTER_VALUE AS new_filter_value "
            + "FROM (SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE "
            + "FROM FR_AUTH_ENGINE_FILTER, sa WHERE EFA_EFSA_AUTH_ID = sa.auth_id "
            + "MINUS SELECT EF_EFS_FILTER_SET_ID, EF_FILTER_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE "
            + "FROM FR_ENGINE_FILTER, sa WHERE EF_EFS_FILTER_SET_ID = sa.set_id) sel1 "
            + "LEFT JOIN FR_ENGINE_FILTER ef ON ef.EF_EFS_FILTER_SET_ID = sel1.EFA_EFS_FILTER_SET_ID AND ef.EF_FILTER_ID = sel1.EFA_FILTER_ID "
            + "UNION ALL SELECT 'Remove', EF_FILTER_ID, EF_FILTER_NAME, NULL, TO_CHAR(EF_A_FILTER_ATTRIBUTE_ID), NULL, EF_FILTER_VALUE, NULL "
            + "FROM FR_ENGINE_FILTER, sa WHERE EF_EFS_FILTER_SET_ID = sa.set_id AND EF_FILTER_ID IN (SELECT EF_FILTER_ID "
            + "FROM FR_ENGINE_FILTER, sa WHERE EF_EFS_FILTER_SET_ID = sa.set_id "
            + "MINUS SELECT EFA_FILTER_ID FROM FR_AUTH_ENGINE_FILTER, sa WHERE EFA_EFSA_AUTH_ID = sa.auth_id) ORDER BY 1";

    /**
     * The Oracle twin of EngineFilterSetSQLUtilsTeradata.checkFilterValueExpression: the first row
     * of the attribute's table whose attribute passes the filter's condition.
     */
    private static String checkFilterValueExpression(String[] entity, String condition) {
        // Schema values FDR and SLR, in any case, are swapped for the configured database user
        // names; any other value is used as written. For example, {"FR_BOOK", "fdr", "BOOK_CODE"}
        // selects from DatabaseUserName.getFdr() + ".FR_BOOK".
        String entitySchema = "FDR".equalsIgnoreCase(entity[1]) ? DatabaseUserName.getFdr()
                : "SLR".equalsIgnoreCase(entity[1]) ? DatabaseUserName.getSlr() : entity[1];
        // Builds "SELECT column FROM schema.table WHERE column <condition>" and limits it to one
        // row. Only whether it runs matters to the caller, not what it returns. The entity array
        // order is table, schema, column.
        return EngineSQLUtilsOracle.firstRows("SELECT " + entity[2] + " FROM " + entitySchema + "." + entity[0]
                + " WHERE " + entity[2] + " " + condition, 1);
    }
      
    public EngineFilterSetDAO()
    {
        super();
    }
    
    /**
     * Builds the search body with EngineFilterSetSQLUtilsTeradata, which fills parameters with the
     * bind values in the order they appear in the SQL. It then caps the result at
     * FDRBaseActionForm.maxRows + 1 rows (for example, 101 when maxRows is 100).
     */
    public List<EngineFilterSetDO> getEngineFilterSetsByFilteredCriteria(EngineFilterSetDO filter)
    {
        logger.debug("getEngineFilterSetsByFilteredCriteria <entry>");
                
        List<EngineFilterSetDO> filterSets = new LinkedList<EngineFilterSetDO>();
                        
        List<Object> parameters = new LinkedList<Object>();
        String statementSQL = "";
        
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // On Oracle the keyword SELECT is prefixed to the shared body, the whole statement is
            // wrapped by firstRows, and prepareSQL runs on the wrapped text.
            statementSQL = prepareSQL(EngineSQLUtilsOracle.firstRows("SELECT"
                    + EngineFilterSetSQLUtilsTeradata.getFilteredEngineFilterSetsSQLStatement(filter, parameters), FDRBaseActionForm.maxRows + 1));
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // On Teradata the row cap is written as "SELECT TOP n" in front of the prepared body
            // instead.
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT  TOP " + maxRowNo;
            statementSQL = statementSQL + prepareSQL(EngineFilterSetSQLUtilsTeradata.getFilteredEngineFilterSetsSQLStatement(filter,parameters));
        }         
       
        logger.debug("getEngineFilterSetsByFilteredCriteria about to execute statement: ["+statementSQL + " parameters:"+ Arrays.toString(parameters.toArray())+"]");
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getEngineFilterSetsByFilteredCriteria statement executed OK");                
        
        // When nothing matches, the empty list created above is returned, never null.
        if (rows.size() > 0)  
        {
            filterSets = processFilterSetsRows(rows);
        }    
        
        logger.debug("getEngineFilterSetsByFilteredCriteria <exit>");
        
        return filterSets;
    }    
    
    /**
     * iterate through the rows of data and generate a 
     * list of JavaBean style transfer objects ready to be set to the request.
     * @param filterSetsRows the rows read for the engine filter sets.
     * @return List 
     */
    private List<EngineFilterSetDO> processFilterSetsRows(List<Row> filterSetsRows)
    {
        logger.debug("processFilterSetsRows <entry>");
                
        List<EngineFilterSetDO> filterSets = new LinkedList<EngineFilterSetDO>();
        EngineFilterSetDO engineFilterSetDO = null;
        
        // One transfer object per row, in query order, with no grouping.
        for (Row filterSetRow : filterSetsRows) {
        	
            engineFilterSetDO = new EngineFilterSetDO();
            
            // Numeric ids arrive as BigDecimal and are stored as strings through getDoubleString.
            engineFilterSetDO.setFilterSetId(getDoubleString((BigDecimal)filterSetRow.get("EFS_FILTER_SET_ID")));
            engineFilterSetDO.setFilterSetName((String)filterSetRow.get("EFS_FILTER_SET_NAME"));
            engineFilterSetDO.setValidFrom((Date)filterSetRow.get("EFS_VALID_FROM"));
            engineFilterSetDO.setValidTo((Date)filterSetRow.get("EFS_VALID_TO"));
            engineFilterSetDO.setActive((String)filterSetRow.get("EFS_ACTIVE"));
            engineFilterSetDO.setDeleteTime((Date)filterSetRow.get("EFS_DELETE_TIME"));
            engineFilterSetDO.setAuthBy((String)filterSetRow.get("EFS_AUTH_BY"));
            engineFilterSetDO.setAuthStatus((String)filterSetRow.get("EFS_AUTH_STATUS"));
            engineFilterSetDO.setInputBy((String)filterSetRow.get("EFS_INPUT_BY"));
            // AUTH_COUNT comes from the search query and can be null, which is treated as 0.
            // Otherwise the BigDecimal is truncated to an int, so 3 gives 3 outstanding changes.
            engineFilterSetDO.setOutstandingChanges(filterSetRow.get("AUTH_COUNT") != null ? (Integer.valueOf(((BigDecimal)filterSetRow.get("AUTH_COUNT")).intValue())).intValue() : 0);
                        
            filterSets.add(engineFilterSetDO);
        }    
        
        logger.debug("processFilterSetsRows <exit>");
                
        return filterSets;
    }    
    
    /**
     * Add a new Engine Filter Set to FDR database..
     * @param form It holds the data input from the page.
     * @throws SDRException
     */
    public void addEngineFilterSet(final EngineFilterSetForm form,
                              final FDRUser user)
    throws SDRException
    {
        logger.debug("addEngineFilterSet <entry>");

        // One connection carries every insert of this request, so they commit or roll back
        // together.
        Connection conn = DatabaseUtil.getConnection();

        try
        {
            // Auto-commit is turned off so the set row, its filter rows and the control record
            // only become visible together at the commit below.
            conn.setAutoCommit(false);
            
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
            {
            	// On Teradata, write locks on the control table and the auth filter-set table are
            	// taken before any insert in this transaction. Oracle takes no explicit lock here.
            	executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
            	executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_FILTER_SET FOR WRITE;");
            }
            
            String filterSetId;
            // An empty id from the form is bound as SQL NULL rather than as an empty string.
            if (StringUtils.isEmpty(form.getFilterSetId()))
            {
            	filterSetId = null;
            } 
            else
            {
            	filterSetId = form.getFilterSetId();
            }
            // Flag "I" marks an insert; the returned auth id links the filter rows and the control
            // record to this auth row.
            long authFilterSetId = addEngineFilterSetRecord(conn, form, user,"I", filterSetId);
            
            // Every filter in the form is written under the same auth id and filter set id.
            for (EngineFiltersBean node : form.getEngineFiltersList())
            {
                addEngineFilterRecord(conn, node, authFilterSetId, user, filterSetId);                
            }
        	
            // The control record identifies the pending row by table name, key column and
            // EFSA_AUTH_ID. For a set named Main with two filters, the description reads "Inserted
            // Record For Engine Filter Set: Main. Filter Set consists of 2 filter(s)."
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());
            authDO.setTableName("FR_AUTH_ENGINE_FILTER_SET");
            authDO.setPrimaryKeyColumn("EFSA_AUTH_ID");
            authDO.setTableRowId(String.valueOf(authFilterSetId));
            authDO.setChangeDescription("Inserted Record For Engine Filter Set: " + form.getFilterSetName() + ". Filter Set consists of " + form.getEngineFiltersList().size()+ " filter(s).");
            authDO.setAction("I");
            new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);
            
            conn.commit();
        }    
        catch (SQLException e)
        {
            // If the rollback itself fails, the rollback error is wrapped and thrown, and the
            // original exception e is not logged.
            try
            {
                conn.rollback();
            }
            catch (SQLException e1)
            {
                logger.error("addEngineFilterSet: ", e1);
                e1.printStackTrace();
                throw new SDRException("Unable to execute SQL statement",e1); 
            }
            logger.error("addEngineFilterSet: ", e);
            throw new SDRException("Unable to execute SQL statement",e); 
        } 
        catch (Exception e) 
        {
            // Any non-SQL failure is rolled back too. A failed rollback here is only logged, and
            // the original error is wrapped as "Unexpected error".
            try
            {
                conn.rollback();
            }
            catch (SQLException e1)
            {
                logger.error("addEngineFilterSet: ", e1);
            }
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);    	        	
        }
        finally
        {
            // A close failure throws from finally, which in Java replaces any exception already
            // leaving the try or catch blocks.
            if (conn != null) 
            {
                try
                {
                    conn.close();
                }    
                catch (SQLException e1)
                {
                    logger.error("addEngineFilterSet: ", e1);
                    throw new SDRException("Unable to execute SQL statement",e1); 
                }
            }
        }
        logger.debug("addEngineFilterSet <exit>");
    }

    /**
     * Inserts one pending filter row on the caller's connection, so it joins the caller's
     * transaction. No generated id is read back.
     */
    private void addEngineFilterRecord(Connection conn, EngineFiltersBean node, long authFilterSetId, final FDRUser user, String filterSetId) throws SQLException
    {
        logger.debug("addEngineFilterRecord <entry>");
            
        // The eight values bind :1 to :8 in order. The flag is always "I", even when called from
        // an update. The last value is the existing filter id when getNewFilter() is empty, and
        // null for a filter marked new, so new filters reach the auth table without an id.
        Object[] parameters = { authFilterSetId,
                                "I",
                                node.getFilterName(),
                                filterSetId,
                                node.getFilterAttributeId(),
                                node.getFilterValue(),
                                user.getUserName(),                                
                                (StringUtils.isEmpty(node.getNewFilter())) ? node.getFilterId() : null};
        
        logger.debug("addEngineFilterRecord parameters before copy to List:["+Arrays.toString(parameters)+"]");
        
        String statementSQL = "";
        // Oracle uses INSERT_AUTH_ENGINE_FILTER. Teradata uses the same column list with
        // current_timestamp and a 31-12-2099 timestamp in place of SYSDATE and TO_DATE.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = prepareSQL(INSERT_AUTH_ENGINE_FILTER);
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL("INSERT INTO FR_AUTH_ENGINE_FILTER (EFA_EFSA_AUTH_ID, EFA_INS_UPD_DEL_FLAG, EFA_FILTER_NAME, EFA_EFS_FILTER_SET_ID, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, EFA_AUTH_BY, EFA_AUTH_STATUS, EFA_INPUT_BY, EFA_INPUT_TIME, EFA_FILTER_ID ) VALUES (:1, :2,:3, :4, :5, :6, current_timestamp, CAST( CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP) AS TIMESTAMP), 'A',null,null,'U',:7,current_timestamp, :8)");
        }        
        logger.debug("addEngineFilterRecord about to execute statement: ["+statementSQL + " parameters:"+ Arrays.toString(parameters)+"]");
        saveObject(conn, statementSQL, parameters);
                        
        logger.debug("addEngineFilterRecord <exit>");
    }
    
    /**
     * Inserts the pending filter-set row and returns its generated EFSA_AUTH_ID. The action
     * argument is the flag, "I" for add and "U" for update.
     */
    private long addEngineFilterSetRecord(Connection conn, final EngineFilterSetForm form, final FDRUser user, final String action, final String filterSetId) throws SQLException
    {
        logger.debug("addEngineFilterSetRecord <entry>");
       
        // The order matches the placeholders of both statements: flag, set id, name, active, input
        // user.
        Object[] parameters = { action,
                filterSetId,
                form.getFilterSetName(),
                form.getActive(),
                user.getUserName()};
        
        logger.debug("addEngineFilterSetRecord parameters before copy to List:["+Arrays.toString(parameters)+"]");
       
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = INSERT_AUTH_ENGINE_FILTER_SET;
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // EFSA_AUTH_ID is not in this column list; its value is read back after the insert
            // below.
            statementSQL = "INSERT INTO FR_AUTH_ENGINE_FILTER_SET (EFSA_INS_UPD_DEL_FLAG, EFSA_FILTER_SET_ID, EFSA_FILTER_SET_NAME, EFSA_VALID_FROM, EFSA_VALID_TO, EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_AUTH_BY, EFSA_AUTH_STATUS, EFSA_INPUT_BY, EFSA_INPUT_TIME) VALUES (:1, :2, :3, current_timestamp, CAST( CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP) AS TIMESTAMP), :4, null, null, 'U', :5, current_timestamp)";
        } 

        
        logger.debug("addEngineFilterSetRecord about to execute statement: [" + statementSQL + " parameters:"+ Arrays.toString(parameters)+"]");
        
        long result = 0;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // the new auth id comes back through the block's last (out) parameter
            result = saveObjectGetIDs(conn, statementSQL, Arrays.asList(parameters), true).longValue();
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // The insert asks for column EFSA_AUTH_ID back, and the first value returned is taken
            // as the new auth id.
            List<Object> IDList = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"EFSA_AUTH_ID"});
            result = (ObjectFormatter.getBigDecimal(IDList).get(0)).longValue();
        }

        logger.debug("addEngineFilterSetRecord <exit>");
        
        return result;
    }
    
    /**
     * Gets the filter attributes from attributes lookup table.
     * @return List
     */
    public List<GeneralCodesDO> getFilterAttributes()
    {
        logger.debug("getFilterAttributes <entry>");
       
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
                       
        String statementSQL = "";
        // Any other dialect leaves statementSQL empty.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // the same plain SQL on both dialects
            statementSQL = prepareSQL("SELECT A_ATTRIBUTE_ID, A_ATTRIBUTE_NAME,A_ATTRIBUTE_TYPE FROM FR_ATTRIBUTE ORDER BY A_ATTRIBUTE_ID ");
        } 
        logger.debug("getFilterAttributes about to execute statement: ["+statementSQL+"]");
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getFilterAttributes statement executed OK");                
        
        // Null rows are skipped, so the result can be shorter than rows.
        for (Row contractStatusRow : rows)
        {
            if (contractStatusRow != null)
            {
                GeneralCodesDO gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId(getLongString((BigDecimal)contractStatusRow.get("A_ATTRIBUTE_ID")));
                // The label joins id, name and type, so id 12, name ACCOUNT and type STRING give
                // "12 - ACCOUNT [STRING]".
                gcdo.setDescription(getLongString((BigDecimal)contractStatusRow.get("A_ATTRIBUTE_ID")) + " - " + (String)contractStatusRow.get("A_ATTRIBUTE_NAME") + " [" + (String)contractStatusRow.get("A_ATTRIBUTE_TYPE") + "]");
                result.add(gcdo);
            }    
        }
                              
        logger.debug("getFilterAttributes <exit>");
        
        return result;
    }
    
    /**
     * Gets an Engine Filter Set based on the filter Set Id provided.
     * @return List
     */
    public List<EngineFilterSetDO> getEngineFilterSet(final String filterSetId)
    {
        logger.debug("getEngineFilterSet <entry>");
       
        // Stays null when no row matches, so callers get null rather than an empty list for an
        // unknown id.
        List<EngineFilterSetDO> result = null;
                       
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // the same plain SQL on both dialects
            statementSQL = prepareSQL("SELECT EFS_FILTER_SET_ID, EFS_FILTER_SET_NAME, EFS_ACTIVE, EF_FILTER_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, A_ATTRIBUTE_NAME, EF_FILTER_VALUE FROM FR_ENGINE_FILTER_SET LEFT JOIN FR_ENGINE_FILTER  ON EFS_FILTER_SET_ID = EF_EFS_FILTER_SET_ID LEFT JOIN FR_ATTRIBUTE  ON A_ATTRIBUTE_ID = EF_A_FILTER_ATTRIBUTE_ID WHERE EFS_FILTER_SET_ID = :1 ORDER BY EF_FILTER_ID");
        } 
        
        logger.debug("getEngineFilterSet about to execute statement: ["+statementSQL + " parameter:"+ String.valueOf(filterSetId)+"]");
        // The id is bound as a string.
        List<Row> rows = findObjects(statementSQL, new String[]{ filterSetId });
        logger.debug("getEngineFilterSet statement executed OK");                
        
        if(rows != null && rows.size() > 0)
        {
            result = new LinkedList<EngineFilterSetDO>();
            for(Row r: rows)
            {
                EngineFilterSetDO engineFilterSetDO = new EngineFilterSetDO();
                engineFilterSetDO.setFilterSetId(getDoubleString((BigDecimal)r.get("EFS_FILTER_SET_ID")));
                engineFilterSetDO.setFilterSetName((String)r.get("EFS_FILTER_SET_NAME"));
                engineFilterSetDO.setActive((String)r.get("EFS_ACTIVE"));
                engineFilterSetDO.setFilterId(getDoubleString((BigDecimal)r.get("EF_FILTER_ID")));
                engineFilterSetDO.setFilterName((String)r.get("EF_FILTER_NAME"));
                engineFilterSetDO.setFilterAttributeId(getDoubleString((BigDecimal)r.get("EF_A_FILTER_ATTRIBUTE_ID")));
                engineFilterSetDO.setFilterAttributeName((String)r.get("A_ATTRIBUTE_NAME"));
                engineFilterSetDO.setFilterValue((String)r.get("EF_FILTER_VALUE"));
                result.add(engineFilterSetDO);
            }
        }
                              
        logger.debug("getEngineFilterSet <exit>");
        
        return result;
    }
    
    /**
     * Update an Engine Filter Set to FDR database..
     * @param form It holds the data input from the page.
     * @throws SDRException
     */
    
    public void updateEngineFilterSet(final EngineFilterSetForm form,
            final FDRUser user)
            throws SDRException
    {
    	logger.debug("updateEngineFilterSet <entry>");

    	Connection conn = DatabaseUtil.getConnection();

    	try
    	{
    		conn.setAutoCommit(false);
    		
    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
    		{
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_FILTER_SET FOR WRITE;");
    		}
    		
    		String filterSetId;
    		if (StringUtils.isEmpty(form.getFilterSetId()))
            {
            	filterSetId = null;
            } 
            else
            {
            	filterSetId = form.getFilterSetId();
            }
    		// Flag "U" marks an update. Every filter currently in the form is written again under
    		// the new auth id, not only changed ones. getFilterChangeList later works out adds,
    		// modifies and removes by comparing these rows with the live filters.
    		long authFilterSetId = addEngineFilterSetRecord(conn, form, user,"U", filterSetId);
    		
    		// A filter dropped from the form gets no auth row, and that absence is what shows it
    		// as removed.
    		for (EngineFiltersBean node : form.getEngineFiltersList())
    		{
    			addEngineFilterRecord(conn, node, authFilterSetId, user, filterSetId);                
    		}
    		
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());
            authDO.setTableName("FR_AUTH_ENGINE_FILTER_SET");
            authDO.setPrimaryKeyColumn("EFSA_AUTH_ID");
            authDO.setTableRowId(String.valueOf(authFilterSetId));
            // Unlike the add path, the description carries only the set name, not the filter
            // count.
            authDO.setChangeDescription("Updated Record For Engine Filter Set: " + form.getFilterSetName() + ".");
            authDO.setAction("U");
            new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);
              		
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
    			logger.error("updateEngineFilterSet: ", e1);
    			e1.printStackTrace();
    			throw new SDRException("Unable to execute SQL statement",e1); 
    		}
    		logger.error("updateEngineFilterSet: ", e);
    		throw new SDRException("Unable to execute SQL statement",e); 
    	} 
    	catch (Exception e) 
    	{
    		try
    		{
    			conn.rollback();
    		}
    		catch (SQLException e1)
    		{
    			logger.error("updateEngineFilterSet: ", e1);
    		}
    		logger.error("Unexpected error", e);
    		throw new SDRException("Unexpected error", e);    	        	
    	}
    	finally
    	{
    		if (conn != null) 
    		{
    			try
    			{
    				conn.close();
    			}    
    			catch (SQLException e1)
    			{
    				logger.error("updateEngineFilterSet: ", e1);
    				throw new SDRException("Unable to execute SQL statement",e1); 
    			}
    		}
    	}
    	logger.debug("updateEngineFilterSet <exit>");
    }
    
    /**
     * Delete Engine Filter Sets and all their filters from FDR database..
     * @param engineFilterSets the selected items, each holding filter set id and name joined by the separator.
     * @throws SDRException
     */
    public void deleteEngineFilterSets(final String[] engineFilterSets, final FDRUser user)
            throws SDRException
    {
    	logger.debug("deleteEngineFilterSets <entry>");

    	Connection conn = DatabaseUtil.getConnection();

    	try
    	{
    		conn.setAutoCommit(false);
    		
    		AuthorisationDO authDO = null;
    		// One AuthorisationDAO serves every selected item.
    		final AuthorisationDAO authDAO = new AuthorisationDAO();
    		
    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) 
    		{
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_FILTER_SET FOR WRITE;");
    		}
    				
    		// Each selected item gets its own auth row and control record, all inside the one
    		// transaction. If any item fails, the commit is never reached and the rollback undoes
    		// the earlier items too.
    		for ( int i = 0; i < engineFilterSets.length; i++ )
    		{
    	    	String selected = engineFilterSets[i];
    	    	// "17_ENGINE_FILTER_SEPARATOR_Main" splits into ["17", "Main"]. An item without
    	    	// the separator yields one element, so reading selectedItem[1] throws; the generic
    	    	// catch then rolls back and wraps the error.
    	    	String[] selectedItem = selected.split("_ENGINE_FILTER_SEPARATOR_");

    	    	EngineFilterSetDO enFilter = new EngineFilterSetDO();
    	    	enFilter.setFilterSetId(selectedItem[0]);
    	    	enFilter.setFilterSetName(selectedItem[1]);
    	        // A delete writes no filter rows, only the set-level auth row.
    	        long authFilterSetId = addEngineFilterSetRecordToDelete(conn, enFilter, user);        
    	        authDO = new AuthorisationDO();
    	        authDO.setUserId(user.getUserName());
    	        authDO.setTableName("FR_AUTH_ENGINE_FILTER_SET");
    	        authDO.setPrimaryKeyColumn("EFSA_AUTH_ID");
    	        authDO.setTableRowId(String.valueOf(authFilterSetId));
    	        authDO.setChangeDescription("Delete Record for Engine Filter Set: " + enFilter.getFilterSetName() + ".");
    	        authDO.setAction("D");
    	        // Each control record points at the auth row just inserted for its own item.
    	        authDAO.insertAuthCtlRecord(conn, authDO);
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
    			logger.error("deleteEngineFilterSets: ", e1);
    			e1.printStackTrace();
    			throw new SDRException("Unable to execute SQL statement",e1); 
    		}
    		logger.error("deleteEngineFilterSets: ", e);
    		throw new SDRException("Unable to execute SQL statement",e); 
    	} 
    	catch (Exception e) 
    	{
    		try
    		{
    			conn.rollback();
    		}
    		catch (SQLException e1)
    		{
    			logger.error("deleteEngineFilterSets: ", e1);
    		}
    		logger.error("Unexpected error", e);
    		throw new SDRException("Unexpected error", e);    	        	
    	}
    	finally
    	{
    		if (conn != null) 
    		{
    			try
    			{
    				conn.close();
    			}    
    			catch (SQLException e1)
    			{
    				logger.error("deleteEngineFilterSets: ", e1);
    				throw new SDRException("Unable to execute SQL statement",e1); 
    			}
    		}
    	}
    	logger.debug("deleteEngineFilterSets <exit>");
    }
    
    private long addEngineFilterSetRecordToDelete(Connection conn, final EngineFilterSetDO engineFilterSet, final FDRUser user) throws SQLException
    {
        logger.debug("addEngineFilterSetRecordToDelete <entry>");
       
        // Binds the flag "D", the set id, and "I" into the EFSA_ACTIVE column, in both dialects.
        Object[] parameters = {"D",
                engineFilterSet.getFilterSetId(),
                "I"};
        
        logger.debug("addEngineFilterSetRecordToDelete parameters before copy to List:["+Arrays.toString(parameters)+"]");
       
        String statementSQL = "";              
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            statementSQL = INSERT_AUTH_ENGINE_FILTER_SET_TO_DELETE;
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // Valid-to and delete time are both set to now; name and input user are not recorded
            // for a delete.
            statementSQL = prepareSQL("INSERT INTO FR_AUTH_ENGINE_FILTER_SET (EFSA_INS_UPD_DEL_FLAG, EFSA_FILTER_SET_ID, EFSA_VALID_TO, EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_AUTH_BY, EFSA_AUTH_STATUS ) VALUES (:1, :2, current_timestamp, :3, current_timestamp, null, 'U')");
        } 
        
        logger.debug("addEngineFilterSetRecordToDelete about to execute statement: ["+statementSQL + " parameters:"+ Arrays.toString(parameters)+"]");
        
        long result = 0;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // the new auth id comes back through the block's last (out) parameter
            result = saveObjectGetIDs(conn, statementSQL, Arrays.asList(parameters), true).longValue();
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
           // As in addEngineFilterSetRecord, the generated EFSA_AUTH_ID is requested back and the
           // first value is used.
           List<Object> IDList = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"EFSA_AUTH_ID"});
           result = (ObjectFormatter.getBigDecimal(IDList).get(0)).longValue();
        }

        logger.debug("addEngineFilterSetRecordToDelete <exit>");
        
        return result;
    }
    
    public boolean validateFilterValueExpression(EngineFilterSetForm filterForm) throws SQLException, SDRException
    {
    	logger.debug("validateFilterValueExpression <entry>");
    	
    	// A separate connection, closed in the finally block, is used only for the test query.
    	Connection conn = DatabaseUtil.getConnection();

    	boolean isValid = true;
    	
        String statementSQL = ""; 
        List<Object> parameters = new ArrayList<Object>();
        
        // An attribute id with no matching row leaves all three entity entries null.
        String[] entity = getEntityAndAttributeName(filterForm.getFilterAttributeId());
        // null when the value is not an operator followed by literals; each literal is a parameter
        String condition = EngineFilterSetSQLUtilsTeradata.filterValueCondition(filterForm.getFilterValue(), parameters);

        // An expression that does not parse as operator plus literals is invalid without any query
        // being run.
        if (condition == null)
        {
            statementSQL = null;
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // The Oracle test query is built here; Teradata uses the matching helper in
            // EngineFilterSetSQLUtilsTeradata.
            statementSQL = checkFilterValueExpression(entity, condition);
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = EngineFilterSetSQLUtilsTeradata.checkFilterValueExpression(entity, condition);
        } 
        
        logger.debug("validateFilterValueExpression about to execute statement: ["+statementSQL + " parameters:"+ Arrays.toString(parameters.toArray())+"]");
        // the expression is valid when it is an operator followed by literals and the test
        // statement runs without an SQL error
        try{
        	if (statementSQL == null)
        	{
        		isValid = false;
        	}
        	else
        	{
        		// The rows are discarded. Zero matching rows still counts as valid; only an SQL
        		// error makes the expression invalid.
        		findObjects(conn, prepareSQL(statementSQL), parameters.toArray());
        		logger.debug("validateFilterValueExpression statement executed OK");
        	}
        }
    	catch (SQLException e)
    	{
    		// Only SQLException marks the expression invalid; any other exception from the query
    		// propagates to the caller.
    		isValid = false;
    		String eMessage = e.getMessage();
    		logger.debug("validateFilterValueExpression statement has errors: " + eMessage);
    	}
        finally
        {
            if (conn != null) 
            {
                try
                {
                    conn.close();
                }    
                catch (SQLException e1)
                {
                    logger.error("updateContract: ", e1);
                    throw new SDRException("Unable to execute SQL statement",e1); 
                }
            }
        }       
        
        logger.debug("validateFilterValueExpression <exit>");

    	return isValid;
    }
    
    /**
     * Looks up the entity table, its schema and the attribute's column name for one attribute id.
     */
    private String[] getEntityAndAttributeName(String filterAttributeId)
    {
    	// The slots are ordered table name, schema, column, which is not the order the query
    	// selects them in.
    	String[] entity = new String[3];
    	
        String statementSQL = ""; 
        Object[] parameters = null;
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // the same plain SQL on both dialects
            statementSQL = prepareSQL("SELECT E_ENTITY_SCHEMA, E_ENTITY_NAME, A_ATTRIBUTE_NAME FROM FR_ENTITY, FR_ATTRIBUTE WHERE A_ATTRIBUTE_ID = :1 AND A_E_ENTITY_ID = E_ENTITY_ID");
            parameters = new Object[]{ filterAttributeId };
        } 
        
        logger.debug("getEntityAndAttributeName about to execute statement: ["+statementSQL + " parameters:"+ Arrays.toString(parameters)+"]");
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getEntityAndAttributeName statement executed OK");                

        // Only the first matching row is used; with no row, all three slots stay null.
        if(rows.size() > 0)
        {
            entity[0] = (String)rows.get(0).get("E_ENTITY_NAME");
            entity[1] = (String)rows.get(0).get("E_ENTITY_SCHEMA");
            entity[2] = (String)rows.get(0).get("A_ATTRIBUTE_NAME");
        }
        
        logger.debug("getEntityAndAttributeName <exit>");    	
    	
       	return entity;
    }    
    

    /**
     * Returns null when the attribute id has no row.
     */
    public String getEngineFilterSetAttributeNameById(String filterAttributeId)
    {
    	logger.debug("getEngineFilterSetAttributeNameById <entry>"); 
    	    	
    	Object[] parameters = null;
    	
    	String result = null;
    	    	
        String statementSQL = "";
        
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
                || DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            // the same plain SQL on both dialects
            statementSQL = statementSQL + prepareSQL("SELECT A_ATTRIBUTE_NAME FROM FR_ATTRIBUTE WHERE A_ATTRIBUTE_ID = :1 ");
        } 
    	
    	parameters = new Object[]{ filterAttributeId };
    	    	        
    	logger.debug("getEngineFilterSetAttributeNameById about to execute statement: ["+statementSQL + " parameters:"+ Arrays.toString(parameters)+"]");
    	List<Row> rows = findObjects(statementSQL, parameters);
    	logger.debug("getEngineFilterSetAttributeNameById statement executed OK");                
    	
        // Only the first row is read if several match.
        if(rows.size() > 0)
        {
            result = (String) rows.get(0).get("A_ATTRIBUTE_NAME");
        }       
        
        logger.debug("getEngineFilterSetAttributeNameById <exit>");    	
        
       	return result;
    }    

     /**
      * Lists the filter-level differences of one pending change, identified by its control-table
      * change id.
      */
     public List<EngineFilterAuthDO> getFilterChangeList(String changeId)
     {
    	logger.debug("getFilterChangeList <entry>"); 
       
    	List<EngineFilterAuthDO> filterChangeList = new LinkedList<EngineFilterAuthDO>();
    	    	    	
        String statementSQL = ""; 
        Object[] parameters = null;
        
        // Both dialects bind the change id as their only parameter.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
        {
            // The sa subquery takes one auth filter row of the change to find its auth id and live
            // set id. Auth rows that differ from live rows (through MINUS) become Modify when a
            // live filter has the same id and Add otherwise. Live ids absent from the auth rows
            // become Remove. For live filters 1 and 2 against auth rows 1 (new value) and a new
            // filter with null id, the result is Add (new filter), Modify 1, Remove 2, in that
            // order by action. A delete has no auth filter rows, so sa is empty and the list is
            // empty.
            statementSQL = prepareSQL(SELECT_ENGINE_FILTER_CHANGES);
            parameters = new Object[]{ changeId };
        }
        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
        {
            statementSQL = prepareSQL(EngineFilterSetSQLUtilsTeradata.SELECT_ENGINE_FILTER_CHANGES);
            parameters = new Object[]{ changeId };
        }         
    	
        logger.debug("getFilterChangeList about to execute statement: ["+statementSQL + " parameters:"+ Arrays.toString(parameters)+"]");
        // The attribute ids arrive as strings because the query converts them with TO_CHAR.
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getFilterChangeList statement executed OK");                
    	
        if(rows.size() > 0)
        {
        	// Rows are copied in the order the query returns them, which is sorted by action.
        	for (Row row: rows)
        	{
        	    	EngineFilterAuthDO efaDO = new EngineFilterAuthDO();
        	    	
        	    	// The keys are upper case because Oracle reports unquoted aliases such as
        	    	// action in upper case.
        	    	efaDO.setAction((String)row.get("ACTION"));
        	    	efaDO.setOldFilterName((String)row.get("OLD_FILTER_NAME"));
        	    	efaDO.setNewFilterName((String)row.get("NEW_FILTER_NAME"));
        	    	efaDO.setOldFilterValue((String)row.get("OLD_FILTER_VALUE"));
        	    	efaDO.setNewFilterValue((String)row.get("NEW_FILTER_VALUE"));
        	    	efaDO.setOldFilterAttribute((String)row.get("OLD_ATTRIBUTE_ID"));
        	    	efaDO.setNewFilterAttribute((String)row.get("NEW_ATTRIBUTE_ID"));
        	        
        			filterChangeList.add(efaDO);
        	}	
        }
        
        logger.debug("getFilterChangeList <exit>");    	
        
    	return filterChangeList;
     }
      
}

package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class EngineParameterSetSQLUtilsOracle extends EngineParameterSetSQLUtils {

    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineParameterSetSQLUtils.class);

    private static String WHERE_TOKEN = " WHERE ";

    private static String AND_TOKEN = " AND ";

    private static String WHERE_EQUALS_DATE_STATEMENT = " TRUNC( {0} ) = TRUNC(TO_DATE(''{1}'')) ";

    private static String WHERE_LIKE_VARCHAR2_STATEMENT = " {0} LIKE ''{1}'' ";

    private static String SELECT_KEYWORD = "SELECT ";

 
    /*
     * ENGINE PARAMETER SETS SEARCH SQL STATEMENT
     */
    public static final String ENGINE_PARAMETER_SET_SERACH = ""
            + "select  "
            + "EPS_PARAMETER_SET_ID  , "
            + "EPS_PARAMETER_SET_NAME  , "
            + "EPS_ACTIVE  , "
            + "auth_count  "
            + "FROM FR_ENGINE_PARAMETER_SET"
            + EngineParameterSetSQLUtilsTeradata.ENGINE_PARAMETER_SET_SERACH.substring(
                    EngineParameterSetSQLUtilsTeradata.ENGINE_PARAMETER_SET_SERACH.indexOf("  LEFT OUTER JOIN"))
            + " WHERE 1 = 1 ";
        
    /*
     * ENGINE PARAMETER SET DETAILS SQL STATEMENT
     */   
    public static final String ENGINE_PARAMETER_SET_DETAILS = ""
        + "select  "
        + "EPS_PARAMETER_SET_ID  , "
        + "EPS_PARAMETER_SET_NAME  , "
        + "EPS_VALID_FROM  , "
        + "EPS_VALID_TO  , "
        + "EPS_ACTIVE  , "
        + "EPS_DELETE_TIME  , "
        + "EPS_INPUT_BY  "
        + "FROM FR_ENGINE_PARAMETER_SET WHERE 1 = 1 ";
            
    /*
     * ENGINE PARAMETER SQL STATEMENT
     */   
    public static final String ENGINE_PARAMETER_DETAILS = ""
        + "select  "
        + "EP_EPS_PARAMETER_SET_ID  ,"
        + "EP_EPT_PARAM_TYPE_ID  ,"
        + "EP_PARAM_VALUE  ,"
        + "EP_PARAM_VALUE_TYPE  ,"
        + "GC_DESCRIPTION  ,"
        + "EP_LOCKED  ,"
        + "EP_INPUT_BY  "
        + "FROM  FR_ENGINE_PARAMETER  "
        + "LEFT JOIN FR_GENERAL_CODES ON EP_PARAM_VALUE_TYPE = GC_GENERAL_CODE_ID "
        + "WHERE (GC_GCT_CODE_TYPE_ID = :1 OR GC_GCT_CODE_TYPE_ID IS NULL) ";
            
    /*
     * ENGINE NAMES SQL STATEMENT
     */   
    public static final String ENGINES = ""
        + "select  "
        + "DISTINCT(EPTU_ENG_ENGINE_ID) ENGINE_ID  ,"
        + "ENG_ENGINE_NAME  "
        + "FROM  FR_ENGINE_PARAM_TYPE_USAGE, FR_ENGINE  "
        + "WHERE TRIM(EPTU_ENG_ENGINE_ID) = TRIM(ENG_ENGINE_ID)";
    
    /*
     * ENGINE PARAMETER TYPES SQL STATEMENT FOR GIVEN ENGINE
     */
    public static final String SELECT_ENGINE_PARAMETER_TYPES_USAGE = ""
        + "select  "
        + "EPTU_ENG_ENGINE_ID  ,"
        + "EPTU_EPT_PARAMETER_TYPE_ID  ,"
        + "EPTU_MANDATORY  ,"
        + "EPT_DATA_TYPE  "
        + "FROM  FR_ENGINE_PARAM_TYPE_USAGE  "
        + "LEFT JOIN  FR_ENGINE_PARAMETER_TYPE  ON  " 
        + "EPTU_EPT_PARAMETER_TYPE_ID = EPT_PARAMETER_TYPE_ID  "
        + "WHERE  EPTU_ENG_ENGINE_ID = :1  "
        + "ORDER BY  "
        + "EPTU_MANDATORY, "
        + "EPTU_EPT_PARAMETER_TYPE_ID ";
    

    /*
     * THE STAGED CHANGES: the Oracle twins of the Teradata inserts, today and 31-12-2099 as
     * Oracle dates; a parameter set's new EPSA_AUTH_ID comes back through the block's last (out)
     * parameter.
     */
    public static final String INSERT_AUTH_ENGINE_PARAMETER_SET = "BEGIN INSERT INTO " + DatabaseUserName.getFdr()
        + ".FR_AUTH_ENGINE_PARAMETER_SET (EPSA_AUTH_ID, EPSA_INS_UPD_DEL_FLAG, EPSA_PARAMETER_SET_ID, EPSA_PARAMETER_SET_NAME, "
        + "EPSA_VALID_FROM, EPSA_VALID_TO, EPSA_ACTIVE, EPSA_DELETE_TIME, EPSA_AUTH_BY, EPSA_AUTH_STATUS, EPSA_INPUT_BY) VALUES ("
        + DatabaseUserName.getFdr() + ".SQFR_AUTH_ENGINE_PARAMETER_SET.NEXTVAL, ?, ?, ?, SYSDATE, TO_DATE('31-12-2099', 'DD-MM-YYYY'), "
        + "?, NULL, NULL, 'U', ?); SELECT " + DatabaseUserName.getFdr() + ".SQFR_AUTH_ENGINE_PARAMETER_SET.CURRVAL INTO ? FROM DUAL; END;";

    public static final String INSERT_AUTH_ENGINE_PARAMETER_SET_TO_DELETE = "BEGIN INSERT INTO " + DatabaseUserName.getFdr()
        + ".FR_AUTH_ENGINE_PARAMETER_SET (EPSA_AUTH_ID, EPSA_INS_UPD_DEL_FLAG, EPSA_PARAMETER_SET_ID, EPSA_VALID_TO, EPSA_ACTIVE, "
        + "EPSA_DELETE_TIME, EPSA_AUTH_BY, EPSA_AUTH_STATUS) VALUES (" + DatabaseUserName.getFdr()
        + ".SQFR_AUTH_ENGINE_PARAMETER_SET.NEXTVAL, ?, ?, SYSDATE, ?, SYSDATE, NULL, 'U'); SELECT " + DatabaseUserName.getFdr()
        + ".SQFR_AUTH_ENGINE_PARAMETER_SET.CURRVAL INTO ? FROM DUAL; END;";

    public static final String INSERT_AUTH_ENGINE_PARAMETER = "INSERT INTO FR_AUTH_ENGINE_PARAMETER (EPA_EPSA_AUTH_ID, "
        + "EPA_INS_UPD_DEL_FLAG, EPA_EPS_PARAMETER_SET_ID, EPA_EPT_PARAM_TYPE_ID, EPA_PARAM_VALUE, EPA_PARAM_VALUE_TYPE, EPA_INPUT_BY, "
        + "EPA_LOCKED, EPA_VALID_FROM, EPA_VALID_TO, EPA_ACTIVE, EPA_DELETE_TIME, EPA_AUTH_BY, EPA_AUTH_STATUS, EPA_INPUT_TIME) "
        + "VALUES (:1, :2, :3, :4, :5, :6, :7, :8, SYSDATE, TO_DATE('31-12-2099', 'DD-MM-YYYY'), 'A', NULL, NULL, 'U', SYSDATE)";

    /** The description of a parameter value type: :1 the general code type, :2 the code. */
    public static final String SELECT_VALUE_TYPE_NAME =
        "SELECT GC_DESCRIPTION FROM FR_GENERAL_CODES WHERE GC_GCT_CODE_TYPE_ID = :1 AND GC_GENERAL_CODE_ID = :2";

    /**
     * The parameters that a pending change (:1 its SAC_CHANGE_ID) adds, modifies and removes, each
     * with its old and new value, value type and lock.
     */
    public static final String SELECT_ENGINE_PARAMETER_CHANGES = "WITH sa AS (SELECT SAC_AUTH_TABLE_ROW_ID AS auth_id, "
        + "EPA_EPS_PARAMETER_SET_ID AS set_id FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL INNER JOIN FR_AUTH_ENGINE_PARAMETER "
        + "ON SAC_AUTH_TABLE_ROW_ID = EPA_EPSA_AUTH_ID WHERE SAC_CHANGE_ID = :1 AND ROWNUM <= 1) "
        + "SELECT CASE WHEN ep.EP_PARAM_VALUE_TYPE IS NULL THEN 'Add' ELSE 'Modify' END AS action, "
        + "sel1.EPA_EPT_PARAM_TYPE_ID AS parameter_type_id, ep.EP_PARAM_VALUE_TYPE AS old_value_type, "
        + "sel1.EPA_PARAM_VALUE_TYPE AS new_value_type, ep.EP_PARAM_VALUE AS old_value, sel1.EPA_PARAM_VALUE AS new_value, "
        + "sel1.EPA_LOCKED AS locked FROM (SELECT EPA_EPS_PARAMETER_SET_ID, EPA_EPT_PARAM_TYPE_ID, EPA_PARAM_VALUE, "
        + "EPA_PARAM_VALUE_TYPE, EPA_LOCKED FROM FR_AUTH_ENGINE_PARAMETER, sa WHERE EPA_EPSA_AUTH_ID = sa.auth_id "
        + "MINUS SELECT EP_EPS_PARAMETER_SET_ID, EP_EPT_PARAM_TYPE_ID, EP_PARAM_VALUE, EP_PARAM_VALUE_TYPE, EP_LOCKED "
        + "FROM FR_ENGINE_PARAMETER, sa WHERE EP_EPS_PARAMETER_SET_ID = sa.set_id) sel1 "
        + "LEFT JOIN FR_ENGINE_PARAMETER ep ON ep.EP_EPS_PARAMETER_SET_ID = sel1.EPA_EPS_PARAMETER_SET_ID "
        + "AND ep.EP_EPT_PARAM_TYPE_ID = sel1.EPA_EPT_PARAM_TYPE_ID "
        + "UNION ALL SELECT 'Remove', EP_EPT_PARAM_TYPE_ID, EP_PARAM_VALUE_TYPE, NULL, EP_PARAM_VALUE, NULL, EP_LOCKED "
        + "FROM FR_ENGINE_PARAMETER, sa WHERE EP_EPS_PARAMETER_SET_ID = sa.set_id AND EP_EPT_PARAM_TYPE_ID IN (SELECT EP_EPT_PARAM_TYPE_ID "
        + "FROM FR_ENGINE_PARAMETER, sa WHERE EP_EPS_PARAMETER_SET_ID = sa.set_id "
        + "MINUS SELECT EPA_EPT_PARAM_TYPE_ID FROM FR_AUTH_ENGINE_PARAMETER, sa WHERE EPA_EPSA_AUTH_ID = sa.auth_id) ORDER BY 1";

    /**
     * Method returns SQL statement to be used to search for engine
     * parameter sets matching the filter
     * 
     * @param filter to be applied to search for engine parameter sets
     * @return String SQL statement to search engine parameter sets based on
     *         filter we supply
     */
    public static String getFilteredEngineParameterSetsQuerySqlStatement(EngineParameterSetDO filter) throws FDRSystemException {
        StringBuffer statement = new StringBuffer();
        logger.debug("getFilteredEngineParameterSetsQuerySqlStatement <entry>");
        
        if (filter == null) {
            throw new FDRSystemException("getFilteredEngineParameterSetsQuerySqlStatement - null parameter");
        }
                     
        statement.append(ENGINE_PARAMETER_SET_SERACH);
        
        // filter by parameter set name
        if (filter.getParameterSetName() != null && !"".equals(filter.getParameterSetName())) {
            statement.append(AND_TOKEN + EPS_PARAMETER_SET_NAME + " LIKE '"
                       + prepareFilterForOracleDB(filter.getParameterSetName()).replace("'", "''") + "' ");
        }
        
        if (filter.getActive() != null && !"".equals(filter.getActive())) {
            statement.append(AND_TOKEN + EPS_ACTIVE + " = '"
                       + prepareFilterForOracleDB(filter.getActive()).replace("'", "''") + "' ");
        }
        statement.append(" ORDER BY " + EPS_PARAMETER_SET_NAME);
        logger.debug("getFilteredEngineParameterSetsQuerySqlStatement statement: " + statement);
        logger.debug("getFilteredEngineParameterSetsQuerySqlStatement <exit>");
        return statement.toString();
    }
    

    /**
     * Method returns SQL statement to be used to search for engine parameter
     * set details
     * 
     * @param filter to be applied to search for engine parameter set details
     * @return String SQL statement to generate engine parameter set details
     * @throws FDRSystemException 
     */
    public static String getEngineParameterSetDetailsQuerySqlStatement(EngineParameterSetDO filter) throws FDRSystemException {
        StringBuffer statement = new StringBuffer();
        logger.debug("getEngineParameterSetDetailsQuerySqlStatement <entry>");
        
        if (filter == null) {
            throw new FDRSystemException("getEngineParameterSetDetailsQuerySqlStatement - null parameter");
        }
                     
        statement.append(ENGINE_PARAMETER_SET_DETAILS);
        
        // filter by parameter set id
        if (filter.getParameterSetID() != null && !"".equals(filter.getParameterSetID())) {
            statement.append(AND_TOKEN + EPS_PARAMETER_SET_ID + " = '"
                       + filter.getParameterSetID().replace("'", "''") + "' ");
        }

        logger.debug("getEngineParameterSetDetailsQuerySqlStatement statement: " + statement);
        logger.debug("getEngineParameterSetDetailsQuerySqlStatement <exit>");
        return statement.toString();
    }

    /**
     * Method returns SQL statement to be used to search for engine parameters of a given parameter set
     * 
     * @param filter to be applied to search for engine parameters for the parameter set
     * @return String SQL statement to generate engine parameters of a given parameter set
     * @throws FDRSystemException 
     */
    public static String getEngineParametersForParameterSetQuerySqlStatement(EngineParameterDO filter) throws FDRSystemException {
        StringBuffer statement = new StringBuffer();
        logger.debug("getEngineParametersForParameterSetQuerySqlStatement <entry>");
        
        if (filter == null) {
            throw new FDRSystemException("getEngineParametersForParameterSetQuerySqlStatement - null parameter");
        }
                     
        statement.append(ENGINE_PARAMETER_DETAILS);
        
        // filter by parameter set id
        if (filter.getParameterSetID() != null && !"".equals(filter.getParameterSetID())) {
            statement.append(AND_TOKEN + EP_EPS_PARAMETER_SET_ID + " = '"
                       + filter.getParameterSetID().replace("'", "''") + "' ");
        }
        statement.append(" ORDER BY " + EP_EPT_PARAM_TYPE_ID);

        logger.debug("getEngineParametersForParameterSetQuerySqlStatement statement: " + statement);
        logger.debug("getEngineParametersForParameterSetQuerySqlStatement <exit>");
        return statement.toString();
    }
}

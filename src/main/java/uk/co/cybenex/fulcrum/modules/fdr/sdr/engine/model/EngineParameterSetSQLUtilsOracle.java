package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;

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
            + "EPS_ACTIVE  "
            + "FROM FR_ENGINE_PARAMETER_SET";
        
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
        + "FROM FR_ENGINE_PARAMETER_SET";
            
    /*
     * ENGINE PARAMETER SQL STATEMENT
     */   
    public static final String ENGINE_PARAMETER_DETAILS = ""
        + "select  "
        + "EP_EPS_PARAMETER_SET_ID  ,"
        + "EP_EPT_PARAM_TYPE_ID  ,"
        + "EP_PARAM_VALUE  ,"
        + "EP_PARAM_VALUE_TYPE  ,"
        + "EP_LOCKED  ,"
        + "EP_INPUT_BY  "
        + "FROM  FR_ENGINE_PARAMETER  ";
            
    /*
     * ENGINE NAMES SQL STATEMENT
     */   
    public static final String ENGINES = ""
        + "select  "
        + "ENG_ENGINE_ID  ,"
        + "ENG_ENGINE_NAME  "
        + "FROM  FR_ENGINE  ";
    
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

        logger.debug("getEngineParametersForParameterSetQuerySqlStatement statement: " + statement);
        logger.debug("getEngineParametersForParameterSetQuerySqlStatement <exit>");
        return statement.toString();
    }
}

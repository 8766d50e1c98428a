package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

public class EngineParameterSetSQLUtils {

    // SQL STATEMENT TOKENS
    protected static String WHERE_TOKEN = " WHERE ";

    protected static String AND_TOKEN = " AND ";

    protected static String SELECT_KEYWORD = "SELECT ";

    /** 
     * FR_ENGINE_PARAMETER_SET table
     */
    // EPS_PARAMETER_SET_ID
    public static String EPS_PARAMETER_SET_ID = "EPS_PARAMETER_SET_ID";

    // EPS_PARAMETER_SET_NAME
    public static String EPS_PARAMETER_SET_NAME = "EPS_PARAMETER_SET_NAME";

    // EPS_VALID_FROM
    public static String EPS_VALID_FROM = "EPS_VALID_FROM";

    // EPS_VALID_TO
    public static String EPS_VALID_TO = "EPS_VALID_TO";

    // EPS_ACTIVE
    public static String EPS_ACTIVE = "EPS_ACTIVE";

    // EPS_DELETE_TIME
    public static String EPS_DELETE_TIME = "EPS_DELETE_TIME";

    // EPS_AUTH_BY
    public static String EPS_AUTH_BY = "EPS_AUTH_BY";

    // EPS_AUTH_STATUS
    public static String EPS_AUTH_STATUS = "EPS_AUTH_STATUS";

    // EPS_INPUT_BY
    public static String EPS_INPUT_BY = "EPS_INPUT_BY";

    /** 
     * FR_ENGINE_PARAMETER table
     */
    // EP_EPS_PARAMETER_SET_ID
    public static String EP_EPS_PARAMETER_SET_ID = "EP_EPS_PARAMETER_SET_ID";

    // EP_EPT_PARAM_TYPE_ID
    public static String EP_EPT_PARAM_TYPE_ID = "EP_EPT_PARAM_TYPE_ID";

    // EP_PARAM_VALUE
    public static String EP_PARAM_VALUE = "EP_PARAM_VALUE";

    // EP_PARAM_VALUE_TYPE
    public static String EP_PARAM_VALUE_TYPE = "EP_PARAM_VALUE_TYPE";

    // EP_LOCKED
    public static String EP_LOCKED = "EP_LOCKED";

    // EP_INPUT_BY
    public static String EP_INPUT_BY = "EP_INPUT_BY";
    
    
    /** 
     * FR_ENGINE table
     */
    // ENG_ENGINE_ID
    public static String ENG_ENGINE_ID = "ENG_ENGINE_ID";

    // ENG_ENGINE_NAME
    public static String ENG_ENGINE_NAME = "ENG_ENGINE_NAME";
    
    
    /** 
     * FR_ENGINE_PARAMETER_TYPE table
     */
    public static String EPT_PARAMETER_TYPE_ID = "EPT_PARAMETER_TYPE_ID";
     
    public static String EPT_DATA_TYPE = "EPT_DATA_TYPE";
    
    
    /** 
     * FR_ENGINE_PARAM_TYPE_USAGE table
     */
	public static String EPTU_ENG_ENGINE_ID = "EPTU_ENG_ENGINE_ID";

    public static String EPTU_EPT_PARAMETER_TYPE_ID = "EPTU_EPT_PARAMETER_TYPE_ID";
    
    public static String EPTU_MANDATORY = "EPTU_MANDATORY";
    

    /**
     * Method changes input filter string to prepare it for use in oracle
     * database. If filter is empty '%' is returned. We also change * to %
     * @param filter
     * @return String to be used in SQL LIKE conditions.
     */
    protected static String prepareFilterForOracleDB(String filter) {
        if (filter == null || "".equals(filter.trim())) {
            filter = "%";
        }
        return filter.replace("*", "%");
    }

}

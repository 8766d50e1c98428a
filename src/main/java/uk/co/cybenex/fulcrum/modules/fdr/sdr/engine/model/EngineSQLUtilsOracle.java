package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.text.MessageFormat;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * UTILITIES FOR GENERATING ENGINE SPECIFIC SQL.
 *
 */
public class EngineSQLUtilsOracle {

    // ****************************************************************************
    // INSTRUMENT/////////////////////////////////////////////////////////////////////
    // ****************************************************************************
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_INSTRUMENT";
    /**
     * These are table and key column names for the instrument tables and their authorisation and
     * lookup counterparts.
     */
    public static final String AUTHORISATION_ROW_ID = "IA_AUTH_ID";
    public static final String TABLE_NAME = "FR_INSTRUMENT";
    public static final String AUTHORISATION_CROSS_REF_TABLE_NAME = "FR_AUTH_INSTRUMENT_LOOKUP";
    public static final String AUTHORISATION_CROSS_REF_ROW_ID = "ILA_AUTH_ID";
    public static final String CROSS_REF_TABLE_NAME = "FR_INSTRUMENT_LOOKUP";

    // ****************************************************************************
    // ENGINES, RUN CONTROL AND RUN HISTORY: the Oracle twins of EngineSQLUtilsTeradata's
    // statements. Where its text is plain SQL that Oracle reads as written, the twin reuses it.
    // ****************************************************************************

    /** Oracle's form of Teradata's "SELECT TOP n": the first n rows of the statement, in its order. */
    public static String firstRows(String statement, int rows) {
        return "SELECT * FROM (" + statement + ") WHERE ROWNUM <= " + rows;
    }

    /** The engines whose ENG_ACTIVE is :1. */
    public static final String SELECT_ENGINE = "SELECT" + EngineSQLUtilsTeradata.SELECT_ENGINE;

    public static final String SELECT_ENGINE_ID = EngineSQLUtilsTeradata.SELECT_ENGINE_ID;
    public static final String SELECT_PROCESS_ID = EngineSQLUtilsTeradata.SELECT_PROCESS_ID;
    public static final String SELECT_FILTER_SET_ID = EngineSQLUtilsTeradata.SELECT_FILTER_SET_ID;
    public static final String SELECT_PARAMETER_SET_ID = EngineSQLUtilsTeradata.SELECT_PARAMETER_SET_ID;
    public static final String SELECT_LPG_CONFIG = EngineSQLUtilsTeradata.SELECT_LPG_CONFIG;

    /** The run controls whose ERC_ACTIVE is :1, with their pending changes (AUTH_COUNT). */
    public static final String SELECT_ENGINE_RUN_CONTROL = "SELECT" + EngineSQLUtilsTeradata.SELECT_ENGINE_RUN_CONTROL;

    /** One run control, :1 its ERC_ENGINE_RUN_CONTROL_ID. */
    public static final String SELECT_ENGINE_RUN_CONTROL_BY_PK = "SELECT" + EngineSQLUtilsTeradata.SELECT_ENGINE_RUN_CONTROL_BY_PK;

    /** The run history rows whose I_ACTIVE is :1. */
    public static final String SELECT_ENGINE_RUN_HISTORY = "SELECT ERH_RUN_ID, ERH_ENG_ENGINE_ID, ERH_P_PROCESS_ID, ERH_RUN_BY, "
            + "ERH_BUSINESS_DATE, ERH_EFS_FILTER_SET_ID, ERH_EPS_PARAMETER_SET_ID, ERH_START_DATETIME, ERH_END_DATETIME, LPG_ID, "
            + "ERH_WRITES, ERH_ERRORS, ERH_WARNINGS FROM FR_ENGINE_RUN_HISTORY WHERE I_ACTIVE = :1";

    /** A live or pending (unauthorised insert) run control with the id's engine and process whose dates overlap. */
    private static final String OVERLAP = " AND (CAST(:3 AS DATE) BETWEEN {0}_P_DATE_FROM AND {0}_P_DATE_TO"
            + " OR CAST(:4 AS DATE) BETWEEN {0}_P_DATE_FROM AND {0}_P_DATE_TO"
            + " OR (CAST(:5 AS DATE) < {0}_P_DATE_FROM AND CAST(:6 AS DATE) > {0}_P_DATE_TO))";

    private static final String OFFENDING_ID = "{0}_ENG_ENGINE_ID || '', '' || {0}_P_PROCESS_ID || '', '' "
            + "|| TO_CHAR({0}_P_DATE_FROM, ''YYYY-MM-DD HH24:MI:SS'') || '', '' || TO_CHAR({0}_P_DATE_TO, ''YYYY-MM-DD HH24:MI:SS'') AS ID";

    /**
     * Returns an id when a live or pending (unauthorised insert) run control for the same engine
     * and process overlaps the dates: :1-:6 engine, process, from, to, from, to; :7-:12 the same.
     */
    public static final String CHECK_UNIQUE_ENGINE_RUN_CONTROL = "SELECT ID FROM (SELECT "
            + MessageFormat.format(OFFENDING_ID, "ERC") + " FROM " + DatabaseUserName.getFdr() + ".FR_ENGINE_RUN_CONTROL"
            + " WHERE ERC_ENG_ENGINE_ID = :1 AND ERC_P_PROCESS_ID = :2" + MessageFormat.format(OVERLAP, "ERC")
            + " UNION SELECT " + MessageFormat.format(OFFENDING_ID, "ERCA") + " FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_RUN_CONTROL"
            + " WHERE UPPER(ERCA_ENG_ENGINE_ID) = UPPER(:7) AND ERCA_P_PROCESS_ID = :8" + MessageFormat.format(OVERLAP, "ERCA")
            + " AND ERCA_INS_UPD_DEL_FLAG = 'I' AND ERCA_AUTH_STATUS = 'U') WHERE ROWNUM <= 1";

    /**
     * Returns an id when another live or a pending (unauthorised insert) run control has the same
     * engine, process, dates, filter set and parameter set: :1-:6 those values and :7 the run
     * control's own id (null for a new one); :8-:13 the six values again.
     */
    public static final String CHECK_UNIQUE_ENGINE_RUN_CONTROL_ADB = "SELECT ID FROM (SELECT "
            + MessageFormat.format(OFFENDING_ID, "ERC") + " FROM " + DatabaseUserName.getFdr() + ".FR_ENGINE_RUN_CONTROL"
            + " WHERE ERC_ENG_ENGINE_ID = :1 AND ERC_P_PROCESS_ID = :2 AND ERC_P_DATE_FROM = CAST(:3 AS DATE)"
            + " AND ERC_P_DATE_TO = CAST(:4 AS DATE) AND ERC_EFS_FILTER_SET_ID = :5 AND ERC_EPS_PARAMETER_SET_ID = :6"
            + " AND ERC_ENGINE_RUN_CONTROL_ID <> NVL(:7, -1)"
            + " UNION SELECT " + MessageFormat.format(OFFENDING_ID, "ERCA") + " FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_RUN_CONTROL"
            + " WHERE UPPER(ERCA_ENG_ENGINE_ID) = UPPER(:8) AND ERCA_P_PROCESS_ID = :9 AND ERCA_P_DATE_FROM = CAST(:10 AS DATE)"
            + " AND ERCA_P_DATE_TO = CAST(:11 AS DATE) AND ERCA_EFS_FILTER_SET_ID = :12 AND ERCA_EPS_PARAMETER_SET_ID = :13"
            + " AND ERCA_INS_UPD_DEL_FLAG = 'I' AND ERCA_AUTH_STATUS = 'U') WHERE ROWNUM <= 1";

    /**
     * Stages a run control change: the 16 values in the column order, then the new ERCA_AUTH_ID
     * handed back through the last (out) parameter.
     */
    public static final String INSERT_AUTH_ENGINE_RUN_CONTROL = "BEGIN INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_RUN_CONTROL"
            + " (ERCA_AUTH_ID, ERCA_ENG_ENGINE_ID, ERCA_P_PROCESS_ID, ERCA_P_DATE_FROM, ERCA_P_DATE_TO, ERCA_EFS_FILTER_SET_ID,"
            + " ERCA_EPS_PARAMETER_SET_ID, ERCA_VALID_FROM, ERCA_VALID_TO, ERCA_ACTIVE, ERCA_INS_UPD_DEL_FLAG, ERCA_DELETE_TIME,"
            + " ERCA_AUTH_BY, ERCA_AUTH_STATUS, ERCA_INPUT_BY, ERCA_INPUT_TIME, ERCA_ENGINE_RUN_CONTROL_ID) VALUES ("
            + DatabaseUserName.getFdr() + ".SQFR_AUTH_ENGINE_RUN_CONTROL.NEXTVAL, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); "
            + "SELECT " + DatabaseUserName.getFdr() + ".SQFR_AUTH_ENGINE_RUN_CONTROL.CURRVAL INTO ? FROM DUAL; END;";

    /**
     * The Oracle twin of EngineSQLUtilsTeradata.getFilteredEngineRunControlSQLStatement: the same
     * conditions and order, from the SELECT keyword on.
     */
    public static String getFilteredEngineRunControlSQLStatement(EngineRunControlDO filter, List<Object> parameters) {
        return "SELECT" + EngineSQLUtilsTeradata.getFilteredEngineRunControlSQLStatement(filter, parameters);
    }

    /**
     * The Oracle twin of EngineSQLUtilsTeradata.getFilteredEngineRunHistorySQLStatement: the
     * finished runs matching each criterion that is set, the business date compared by day.
     */
    public static String getFilteredEngineRunHistorySQLStatement(EngineRunHistoryDO filter, List<Object> parameters) {
        StringBuffer sql = new StringBuffer("SELECT" + EngineSQLUtilsTeradata.SELECT_FILTERED_ENGINE_RUN_HISTORY);
        String[][] criteria = { { " AND ERH_RUN_ID = :", filter.getEngineRunId() == null ? null : String.valueOf(filter.getEngineRunId()) },
                { " AND LPG_ID = :", filter.getLpgId() }, { " AND ERH_ENG_ENGINE_ID = :", filter.getEngineId() },
                { " AND ERH_P_PROCESS_ID = :", filter.getProcessId() } };
        for (String[] criterion : criteria) {
            if (criterion[1] != null && !"".equals(criterion[1])) {
                parameters.add(criterion[1]);
                sql.append(criterion[0]).append(parameters.size());
            }
        }
        if (filter.getBusinessDate() != null) {
            parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getBusinessDate()));
            sql.append(" AND TRUNC(ERH_BUSINESS_DATE) = TO_DATE(:").append(parameters.size()).append(", 'DD-MM-YYYY')");
        }
        return sql.append(" ORDER BY ERH_BUSINESS_DATE").toString();
    }

    // **************************************************************************************
    // P R I V A T E///////////////////////////////////////////////////////////////////////////
    // **************************************************************************************
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(EngineSQLUtilsOracle.class);

    /**
     * Ensures that the "search pattern" used by JDBC statements and queries is correctly "translated" into the
     * Oracle equivalent. Oracle uses the "%" sign for wildcards while the common representation
     * used in the frontend of the application is the "*" character.
     */
    private static String prepareFilterForOracleDB(String filter) {
        // A null or blank filter becomes "%" and so matches every row. A non-blank filter keeps
        // its own spacing, and "FX*" becomes "FX%".
        if (filter == null || "".equals(filter.trim())) {
            filter = "%";
        }

        return filter.replace("*", "%");
    }

}

package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;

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

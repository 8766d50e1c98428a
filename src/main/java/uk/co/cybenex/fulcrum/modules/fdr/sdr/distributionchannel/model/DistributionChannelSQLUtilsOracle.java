/*
 * Holds the Oracle SQL text for distribution channel data and builds the filtered channel query at
 * run time. The fixed statements are put together once, when the class initialises, from the
 * schema names DatabaseUserName returns at that moment. The listing, single-channel and filtered
 * queries share one base that adds a count of pending authorisation entries to each channel row.
 * getFilteredDistributionChannelsSQLStatement appends bind values to the caller's list while
 * numbering its placeholders, so the returned string is only usable with that same list.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Only static members: constant SQL strings and one builder method, with no instance state.
 */
public class DistributionChannelSQLUtilsOracle {

    /**
     * Used only by the filter builder, for entry and exit tracing.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DistributionChannelSQLUtilsOracle.class);

    /**
     * Prepares a filter value for inclusion in a query: an empty value matches
     * everything and '*' wildcards become '%'.
     *
     * @param filter the filter value.
     * @return the converted filter value.
     */
    private static String prepareFilterForOracleDB(String filter){

    	// A null or all-blank value becomes '%', which LIKE matches against any non-null text.
    	// Only this test trims, so a value such as ' AB ' keeps its spaces in the bind value.
    	if (filter == null || "".equals(filter.trim())) {
    		filter ="%";
    	}

    	// Turns user wildcards into SQL ones, so 'UK*01*' becomes 'UK%01%'. A '%' typed by the
    	// user passes through unchanged and also acts as a wildcard.
    	return filter.replace('*', '%');
    }


     /*  Common SELECT column list   */
    public static final String  SELECT_CHANNEL_BASE_COLUMNS =
        "SELECT " +
            /* 01 */ "CH_CHANNEL_ID, " +
            /* 02 */ "CH_CHANNEL_CLICODE, " +
            /* 03 */ "CH_CHT_CHANNEL_TYPE_ID, " +
            /* 04 */ "CH_CHANNEL_NAME, " +
            /* 05 */ "CH_ACTIVE, " +
            /* 06 */ "CH_INPUT_BY, " +
            /* 07 */ "CH_AUTH_BY, " +
            /* 08 */ "CH_AUTH_STATUS, " +
            /* 09 */ "CH_INPUT_TIME, " +
            /* 10 */ "CH_VALID_FROM, " +
            /* 11 */ "CH_VALID_TO, " +
            /* 12 */ "CH_DELETE_TIME, " ;

    /**
     * Selects the twelve channel columns plus AUTH_COUNT, the number of FR_AUTH_CHANNEL rows for
     * the channel whose T_UI_STATIC_AUTH_CTL entry names table FR_AUTH_CHANNEL and has status 'N'.
     * The join compares the control row id with CHA_AUTH_ID converted by TO_CHAR. The outer join
     * keeps channels that have no such rows, giving them a null AUTH_COUNT instead of dropping
     * them. The text stops after the join, so each statement built from it adds its own WHERE.
     */
    public static final String SELECT_CHANNEL_BASE =
            "SELECT " +
                          /* 01 */ "CH_CHANNEL_ID, " +
                          /* 02 */ "CH_CHANNEL_CLICODE, " +
                          /* 03 */ "CH_CHT_CHANNEL_TYPE_ID, " +
                          /* 04 */ "CH_CHANNEL_NAME, " +
                          /* 05 */ "CH_ACTIVE, " +
                          /* 06 */ "CH_INPUT_BY, " +
                          /* 07 */ "CH_AUTH_BY, " +
                          /* 08 */ "CH_AUTH_STATUS, " +
                          /* 09 */ "CH_INPUT_TIME, " +
                          /* 10 */ "CH_VALID_FROM, " +
                          /* 11 */ "CH_VALID_TO, " +
                          /* 12 */ "CH_DELETE_TIME, " +
             "AUTH_COUNT FROM "                   +  DatabaseUserName.getFdr() + ".FR_CHANNEL "                                                               +
                                                   "LEFT OUTER JOIN "                                                                +
                "(SELECT "                                                                        +
                                               "channel_id, "                                                            +
                                               "count(*) as auth_count "                                          +
                "FROM ( "                                                                                 +
                    "SELECT "                                                                    +
                       "CHA_CHANNEL_ID as channel_id "                                               +
                  "FROM "                                                                   +
                    DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "                                  +
                    DatabaseUserName.getFdr() + ".FR_AUTH_CHANNEL "                              +
                  "WHERE "                                                         +
                    "sac_auth_table_name = 'FR_AUTH_CHANNEL' "       +
                    "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(CHA_AUTH_ID) "                       +
                    "AND SAC_STATUS = 'N' ) "                          +
                "GROUP BY "                                                               +
                    "channel_id) "                                             +
            "ON channel_ID = FR_CHANNEL.CH_CHANNEL_ID ";

    /**
     * Audit history of the one channel bound to :1, with the two audit-only columns that
     * DistributionChannelAuditDO carries. The cap is the 'data.max.rows.returned' parameter plus
     * one with '<='. A parameter of 500 therefore allows 501 rows, while SELECT_CHANNELS, which
     * uses '<' with the same +1, allows 500.
     */
    public static final String SELECT_CHANNEL_AUDIT =   "SELECT CH_CHANNEL_ID, CH_CHANNEL_CLICODE, CH_CHT_CHANNEL_TYPE_ID, CH_CHANNEL_NAME, CH_ACTIVE, CH_INPUT_BY, CH_AUTH_BY, CH_AUTH_STATUS, CH_INPUT_TIME, CH_VALID_FROM, CH_VALID_TO, CH_DELETE_TIME, CH_CHANNEL_IDA, CH_REP_SCHEMA_UPD FROM " +
                                                               DatabaseUserName.getFdr() + ".FR_CHANNEL_AUD WHERE CH_CHANNEL_ID = :1 " +
                                                               "  AND ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" + "data.max.rows.returned" + "')) + 1 " +
                                                               " ORDER BY CH_CHANNEL_IDA";


    /*  ALL Channels with Row Limit        */
    public static final String SELECT_CHANNELS =
        SELECT_CHANNEL_BASE +
        "WHERE " +
        "ROWNUM < TO_NUMBER(" + DatabaseUserName.getGui() +
                        ".FNUI_GET_PARAMETER('" +
                        "data.max.rows.returned" +
                        "')) + 1 " ;

    /*  Filtered Channels        */
    public static final String SELECT_FILTERED_CHANNELS =
	SELECT_CHANNEL_BASE +
	"WHERE ";


    /*  Single Channel        */
    public static final String SELECT_CHANNEL =
    		SELECT_CHANNEL_BASE +
        "WHERE CH_CHANNEL_ID = :1 " ;


    /**
     * Counts where a client code is already in use: one branch matches live FR_CHANNEL rows, the
     * other unauthorised ('U') inserts or updates in FR_AUTH_CHANNEL. UNION removes duplicates, so
     * each branch adds at most one row and the count is 0, 1 or 2. Any non-zero value means the
     * code exists. The table names here have no schema prefix.
     */
    public static final String SELECT_COUNT_CHANNEL_KEY_FOR_INSERT =
	    "SELECT " +
	        "COUNT(*) CHANNEL_COUNT " +
	    "FROM " +
        "( " +
            	    	"SELECT " +
            	            "1 " +
            	        "FROM " +
            	            "FR_CHANNEL " +
            	        "WHERE " +
            	            "CH_CHANNEL_CLICODE = :1 " +
            	        "UNION " +
                	        " SELECT " +
                	        "2 " +
                	        	"FROM " +
                	            "FR_AUTH_CHANNEL " +
                	        "WHERE " +
                	            "CHA_CHANNEL_CLICODE = :1 " +
                	        "  AND CHA_INS_UPD_DEL_FLAG IN ('I' , 'U') " +
                	        "  AND CHA_AUTH_STATUS = 'U' " +
                ") " ;


   /**
    * Feeds the channel type list with types marked 'A' only, in id order.
    */
   public static final String SELECT_CHANNEL_TYPE_DRPDOWN =
            "SELECT CHT_CHANNEL_TYPE_ID FROM FR_CHANNEL_TYPE WHERE CHT_ACTIVE = 'A' ORDER BY CHT_CHANNEL_TYPE_ID" ;

   /**
    * Wrapped in a PL/SQL block so that RETURNING can hand back the generated CHA_AUTH_ID through
    * the output bind :9. Binds :1 to :8 follow the column order. Status is fixed at 'U', input
    * time and valid-from both take SYSDATE, and valid-to is a fixed far-future date.
    */
   public static final String INSERT_AUTH_CHANNEL =
        "BEGIN " +
        "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_CHANNEL ( " +
            "CHA_INS_UPD_DEL_FLAG, " +
            "CHA_CHANNEL_ID, " +
            "CHA_CHANNEL_CLICODE, " +
            "CHA_CHT_CHANNEL_TYPE_ID, " +
            "CHA_CHANNEL_NAME, " +
            "CHA_ACTIVE, " +
            "CHA_INPUT_BY, " +
            "CHA_AUTH_BY, " +
            "CHA_AUTH_STATUS, " +
            "CHA_INPUT_TIME, " +
            "CHA_VALID_FROM, " +
            "CHA_VALID_TO " +
        " ) " +
        "VALUES (" +              /* 1        2             3            4             5*/
            " :1,:2,:3,:4,:5," +
            /* 6  7  8  U           SYSDATE*/
            "  :6,:7,:8,'U',SYSDATE,SYSDATE," +
            " TO_DATE(" + "'31/12/2099','DD/MM/YYYY'" +  ") " +
           ") RETURNING CHA_AUTH_ID INTO :9; END; ";


   /**
    * Builds the filtered channel query, adding a bind value to the parameter list for each filter field set.
    *
    * @param filter the filter values
    * @param parameters receives the bind values in placeholder order
    * @return the SQL statement
    */
   public static String getFilteredDistributionChannelsSQLStatement(DistributionChannelDO filter, List<Object> parameters) {

    	logger.debug("getFilteredDistributionChannelsSQLStatement <entry>");
    	// Conditions are collected here on their own and joined to the base statement after the
    	// row cap has been added.
    	StringBuffer whereClause = new StringBuffer();
    	StringBuffer sqlStatementString = new StringBuffer(
    			SELECT_FILTERED_CHANNELS);


        /* Channel Clicode */
        if (!(filter.getChannelClicode() == null) && !("".equals(filter.getChannelClicode()))){
            // Each placeholder is numbered with the list size just after the add, so it matches
            // the value's 1-based position. With clicode and active set, the list becomes
            // [clicode, active] and the SQL uses :1 and :2. If the list is not empty on entry, the
            // numbers continue from its current size.
            parameters.add(prepareFilterForOracleDB(filter.getChannelClicode()));
            whereClause.append(" CH_CHANNEL_CLICODE LIKE :" +
                    parameters.size() +  " AND ");
        }

        /* Channel Name */
        if (!(filter.getChannelName() == null) && !("".equals(filter.getChannelName()))){
            // Code and name are tested without trimming, so a value made only of spaces still adds
            // a condition. prepareFilterForOracleDB then turns that value into '%', which matches
            // every non-null name.
            parameters.add(prepareFilterForOracleDB(filter.getChannelName()));
            whereClause.append(" CH_CHANNEL_NAME LIKE :" +
                    parameters.size() +  " AND ");
        }

        /* Channel Type */
        if (!(filter.getChannelTypeId() == null) && !("".equals(filter.getChannelTypeId().trim()))){
            // Values are checked trimmed, so a blank-only value adds no condition and the
            // field is not filtered.
            parameters.add(prepareFilterForOracleDB(filter.getChannelTypeId()));
            // Type and active are compared with '=', so a '%' produced by the conversion is
            // compared as a plain character.
            whereClause.append(" CH_CHT_CHANNEL_TYPE_ID = :" +
                    parameters.size() +  " AND ");
        }

        /* Active */
        if (!(filter.getActive() == null) && !("".equals(filter.getActive().trim()))){
            parameters.add(prepareFilterForOracleDB(filter.getActive()));
            whereClause.append(" CH_ACTIVE = :" +
                    parameters.size() +  " AND ");
        }

        // Always appended, so the ' AND ' left by the last condition is always followed by a term
        // and the WHERE is never empty, even when no field is set.
        whereClause.append(" ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +
                ".FNUI_GET_PARAMETER('" +
                "data.max.rows.returned" +
                "')) + 1 ");

        // With only clicode 'UK*' set, the result is the base query followed by ' WHERE
        // CH_CHANNEL_CLICODE LIKE :1 AND  ROWNUM <= ... + 1  ORDER BY CH_CHT_CHANNEL_TYPE_ID,
        // CH_CHANNEL_CLICODE', and parameters holds ['UK%'].
        sqlStatementString.append( whereClause.toString() + " ORDER BY CH_CHT_CHANNEL_TYPE_ID, CH_CHANNEL_CLICODE");

    	logger.debug(
        "getFilteredDistributionChannelsSQLStatement <exit>");

    	return sqlStatementString.toString();
    }

}

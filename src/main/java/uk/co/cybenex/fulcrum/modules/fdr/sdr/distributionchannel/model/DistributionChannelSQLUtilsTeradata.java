/*
 * Holds the Teradata forms of the distribution channel statements and builds the filtered channel
 * query. Schema names are read from DatabaseUserName once, when the class initialises. The shared
 * base text starts at the column list with no SELECT keyword: SELECT_CHANNEL adds one, while
 * SELECT_CHANNELS and SELECT_FILTERED_CHANNELS reuse the base unchanged. None of these statements
 * carries a row cap, and the insert hands back no generated id. The filter builder leaves a
 * trailing joiner after its last condition and passes the text to
 * ApplicationUtils.trimTrailingExpression to strip it.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Only static members: constant SQL strings and one builder method, with no instance state.
 */
public class DistributionChannelSQLUtilsTeradata {

    /**
     * Used only by the filter builder, for entry and exit tracing.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DistributionChannelSQLUtilsTeradata.class);

    /**
     * Prepares a filter value for inclusion in a query: an empty value matches
     * everything and '*' wildcards become '%'.
     *
     * @param filter the filter value.
     * @return the converted filter value.
     */
    private static String prepareFilterForDB(String filter){

    	// A null or all-blank value becomes '%', which LIKE matches against any non-null text.
    	// Only this test trims, so ' AB ' keeps its spaces.
    	if (filter == null || "".equals(filter.trim())) {
    		filter ="%";
    	}

    	// Turns user wildcards into SQL ones, so 'UK*01*' becomes 'UK%01%'. A '%' typed by the
    	// user passes through unchanged and also acts as a wildcard.
    	return filter.replace('*', '%');
    }


     /*  Common SELECT column list   */
    public static final String  SELECT_CHANNEL_BASE_COLUMNS =
    			                  " CH_CHANNEL_ID, " +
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
     * Column list, AUTH_COUNT and the join, starting at the first column name rather than at
     * SELECT. AUTH_COUNT counts the FR_AUTH_CHANNEL rows for the channel whose control entry has
     * status 'N', and stays null for channels that have none. The derived tables are named sel1
     * and sel2 because Teradata needs a name for each derived table. Here the control row id is
     * compared with CHA_AUTH_ID directly, with no text conversion.
     */
    public static final String SELECT_CHANNEL_BASE =
    		               " CH_CHANNEL_ID, " +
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
             "AUTH_COUNT FROM "                    +  DatabaseUserName.getFdr() + ".FR_CHANNEL "                           +
                         "LEFT OUTER JOIN "                                  +
                "(SELECT "                                         +
                                "channel_id, "                                     +
                                "count(*) as auth_count "                          +
                "FROM ( "+
                    "SELECT "                                      +
                       "CHA_CHANNEL_ID as channel_id "                 +
                  "FROM "                                                  +
                    DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "                 +
                    DatabaseUserName.getFdr() + ".FR_AUTH_CHANNEL "              +
                  "WHERE "                                                 +
                    "sac_auth_table_name = 'FR_AUTH_CHANNEL' " +
                    "AND SAC_AUTH_TABLE_ROW_ID = CHA_AUTH_ID " +
                    "AND SAC_STATUS = 'N' ) sel1 "                   +
            "GROUP BY "                                                    +
                                "channel_id) sel2 "                             +
            "ON channel_ID = FR_CHANNEL.CH_CHANNEL_ID ";

    /**
     * Fourteen audit columns for the channel bound to :1, in CH_CHANNEL_IDA order, with no row
     * cap. Like the base, it starts at the first column name and has no SELECT keyword.
     */
    public static final String SELECT_CHANNEL_AUDIT =
    		               " CH_CHANNEL_ID, " +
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
                          /* 13 */ "CH_CHANNEL_IDA, " +
                          /* 14 */ "CH_REP_SCHEMA_UPD " +
           "FROM " + DatabaseUserName.getFdr() + ".FR_CHANNEL_AUD " +
           "WHERE CH_CHANNEL_ID = :1 " +
           " ORDER BY CH_CHANNEL_IDA";



    /*  ALL Channels        */
    public static final String SELECT_CHANNELS = SELECT_CHANNEL_BASE;

    /*  Filtered Channels        */
    public static final String SELECT_FILTERED_CHANNELS = SELECT_CHANNEL_BASE + " WHERE ";

    /*  Single Channel        */
    public static final String SELECT_CHANNEL =
                                 "SELECT " + SELECT_CHANNEL_BASE +
                                 "WHERE CH_CHANNEL_ID = :1 " ;


    /**
     * Counts where a client code is already in use, in FR_CHANNEL or as an unauthorised ('U')
     * insert or update in FR_AUTH_CHANNEL. UNION removes duplicates, so the count is 0, 1 or 2.
     * The code has two separate placeholders, :1 and :2, so the same value must be bound to both.
     * The c1 and sel1 names give the derived table and its column the names Teradata needs.
     */
    public static final String SELECT_COUNT_CHANNEL_KEY_FOR_INSERT =
	                                "SELECT "                                                  +
	                                    "COUNT(*) CHANNEL_COUNT "                              +
	                                "FROM "                                                    +
                                          "( "                                                   +
                                                  "SELECT "                                      +
                                            	            "1 AS c1 "                                   +
                                            	        "FROM "                                    +
                                            	            "FR_CHANNEL "                          +
                                            	        "WHERE "                                   +
                                            	            "CH_CHANNEL_CLICODE = :1 "             +
                                            	        "UNION "                                   +
                                                	        " SELECT "                              +
                                                	        "2 AS c1 "                             +
                                                	        	"FROM "                            +
                                                	            "FR_AUTH_CHANNEL "                     +
                                                	        "WHERE "                               +
                                                	            "CHA_CHANNEL_CLICODE = :2 "        +
                                                	        "  AND CHA_INS_UPD_DEL_FLAG IN ('I' , 'U') " +
                                                	        "  AND CHA_AUTH_STATUS = 'U' "           +
                                               ") sel1 "                 ;


   /**
    * Feeds the channel type list with types marked 'A' only, in id order.
    */
   public static final String SELECT_CHANNEL_TYPE_DRPDOWN =
            "SELECT CHT_CHANNEL_TYPE_ID FROM FR_CHANNEL_TYPE WHERE CHT_ACTIVE = 'A' ORDER BY CHT_CHANNEL_TYPE_ID" ;

   /**
    * Plain INSERT with eight binds in column order. Status is fixed at 'U', input time and
    * valid-from take current_timestamp, and valid-to is a fixed far-future date cast from
    * DD-MM-YYYY text to a timestamp. The statement returns no generated CHA_AUTH_ID.
    */
   public static final String INSERT_AUTH_CHANNEL =
        "INSERT INTO " + DatabaseUserName.getFdr() + ".FR_AUTH_CHANNEL ( " +
            "CHA_INS_UPD_DEL_FLAG, " +
            "CHA_CHANNEL_ID, "       +
            "CHA_CHANNEL_CLICODE, "  +
            "CHA_CHT_CHANNEL_TYPE_ID, " +
            "CHA_CHANNEL_NAME, "     +
            "CHA_ACTIVE, "           +
            "CHA_INPUT_BY, "         +
            "CHA_AUTH_BY, "          +
            "CHA_AUTH_STATUS, "      +
            "CHA_INPUT_TIME, "       +
            "CHA_VALID_FROM, "       +
            "CHA_VALID_TO "          +
        " ) " +
        "VALUES (" +
            /* 1        2             3            4             5*/
            " :1,:2,:3,:4,:5," +        /* 6  7  8   U           CURRENT_TIMESTAMP*/
            "  :6,:7,:8,'U',current_timestamp,current_timestamp," +
            " CAST(CAST(" + "'31-12-2099'" + " AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)) ";


   /**
    * Builds the filtered channel query, adding a bind value to the parameter list for each filter field set.
    *
    * @param filter the filter values
    * @param parameters receives the bind values in placeholder order
    * @return the SQL statement
    */
   public static String getFilteredDistributionChannelsSQLStatement(DistributionChannelDO filter, List<Object> parameters) {

    	logger.debug("getFilteredDistributionChannelsSQLStatement <entry>");
    	// Conditions are collected here so that their trailing joiner can be trimmed before they
    	// are added to the statement.
    	StringBuffer whereClause = new StringBuffer();
    	// The statement starts as the base text followed by ' WHERE ', and it keeps that ending if
    	// no condition is added.
    	StringBuffer sqlStatementString = new StringBuffer(SELECT_FILTERED_CHANNELS);

        /* Channel Clicode */
        if (!(filter.getChannelClicode() == null) && !("".equals(filter.getChannelClicode()))){
            // Each placeholder is numbered with the list size just after the add, so it matches
            // the value's 1-based position. With name and active set, the list is [name, active]
            // and the SQL uses :1 and :2.
            parameters.add(prepareFilterForDB(filter.getChannelClicode()));
            whereClause.append(" CH_CHANNEL_CLICODE LIKE :" +
                    parameters.size() +  " AND ");
        }

        /* Channel Name */
        if (!(filter.getChannelName() == null) && !("".equals(filter.getChannelName()))){
            // Tested without trimming, so a value made only of spaces still adds a condition, and
            // prepareFilterForDB turns it into '%'.
            parameters.add(prepareFilterForDB(filter.getChannelName()));
            whereClause.append(" CH_CHANNEL_NAME LIKE :" +
                    parameters.size() +  " AND ");
        }

        /* Channel Type ID */
        if (!(filter.getChannelTypeId() == null) && !("".equals(filter.getChannelTypeId().trim()))){
            // Values are checked trimmed, so a blank-only value adds no condition and the
            // field is not filtered.
            parameters.add(prepareFilterForDB(filter.getChannelTypeId()));
            // Compared with '=', so a '%' from the conversion is compared as a plain character.
            whereClause.append(" CH_CHT_CHANNEL_TYPE_ID = :" +
                    parameters.size() +  " AND ");
        }

        /* Active */
        if (!(filter.getActive() == null) && !("".equals(filter.getActive().trim()))){
            parameters.add(prepareFilterForDB(filter.getActive()));
            whereClause.append(" CH_ACTIVE = :" +
                    parameters.size() +  " AND ");
        }

        // Every condition ends with ' AND ', the text handed to the trim here, so the last
        // condition is not left dangling.
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause, " AND ");
        sqlStatementString.append(whereClause.toString());
        // With no field set, the statement ends in ' WHERE ', the text handed to this trim, so the
        // statement goes straight to ORDER BY.
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, " WHERE ");

        // With clicode 'UK*' and active 'A' set, the statement is the base, then ' WHERE
        // CH_CHANNEL_CLICODE LIKE :1 AND  CH_ACTIVE = :2', then this ORDER BY, with parameters
        // ['UK%', 'A'].
        sqlStatementString.append(" ORDER BY " +
        		                 "CH_CHT_CHANNEL_TYPE_ID, " +
        		                 "CH_CHANNEL_CLICODE");
    	logger.debug("getFilteredDistributionChannelsSQLStatement <exit>");

    	return sqlStatementString.toString();
    }



}

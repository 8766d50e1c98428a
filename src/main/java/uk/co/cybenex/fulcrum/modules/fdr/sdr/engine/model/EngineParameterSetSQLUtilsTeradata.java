/*
 * Builds Teradata SQL text for the engine parameter set screens: a filtered search of parameter
 * sets with a count of their pending authorisation rows, a detail fetch for one set, and the
 * parameters of a set joined to their general-code descriptions. Each builder follows the same
 * steps. It rejects a null filter, opens with SELECT TOP set to the form row limit plus one, and
 * appends a column-list constant and the WHERE token. It then adds one condition per non-empty
 * filter field, each ending in the AND token, and trims the dangling AND and WHERE tokens. The
 * static constants also hold insert statements for the authorisation tables and a query that
 * compares a pending change against the live parameters.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Teradata variant of EngineParameterSetSQLUtils. It uses the inherited keyword, token and
 * column-name constants and the filter-preparation helper to assemble its statements, so it relies
 * on those constants carrying the spacing that plain concatenation needs.
 */
public class EngineParameterSetSQLUtilsTeradata
        extends EngineParameterSetSQLUtils {

    /**
     * Static logger shared by every builder method, which logs entry, the finished statement and
     * exit.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(EngineParameterSetSQLUtilsTeradata.class);

    /* Engine Parameter Set authorisation table name */
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_ENGINE_PARAMETER_SET";

    /* Engine Parameter Set authorisation row ID column name */
    public static final String AUTHORISATION_ROW_ID = "EPSA_AUTH_ID";

    /* Strings used to help build WHERE Clause  */
    private static String WHERE_EQUALS_DATE_STATEMENT = " TRUNC( {0} ) = TRUNC(TO_DATE(''{1}'')) ";
    /**
     * The doubled quotes follow java.text.MessageFormat pattern rules, under which each '' renders
     * one quote around the {1} argument.
     */
    private static String WHERE_LIKE_VARCHAR2_STATEMENT = " {0} LIKE ''{1}'' ";

    /* Engine Parameter Set search select statement */
    public static final String ENGINE_PARAMETER_SET_SERACH = " EPS_PARAMETER_SET_ID "
            + " ,EPS_PARAMETER_SET_NAME "
            + " ,EPS_ACTIVE "
            + " ,auth_count "
            + " FROM "
            + " FR_ENGINE_PARAMETER_SET "
            + "  LEFT OUTER JOIN "
            + " (SELECT "
            + " eps_id "
            + " ,count(*) as auth_count "
            + " FROM ( "
            + " SELECT "
            + " EPSA_PARAMETER_SET_ID as eps_id "
            + " FROM "
            + " " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, "
            + " " + DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_PARAMETER_SET "
            + " WHERE "
            + " sac_auth_table_name = 'FR_AUTH_ENGINE_PARAMETER_SET' "
            + " AND SAC_AUTH_TABLE_ROW_ID = EPSA_AUTH_ID "
            + " AND SAC_STATUS = 'N' "
            + ") sel1 "
            + " GROUP BY "
            + " eps_id) sel2 "
            + " ON eps_id = FR_ENGINE_PARAMETER_SET.EPS_PARAMETER_SET_ID ";

    /* Engine Parameter Set Detail select statement */
    public static final String ENGINE_PARAMETER_SET_DETAILS = " EPS_PARAMETER_SET_ID "
            + " ,EPS_PARAMETER_SET_NAME "
            + " ,EPS_VALID_FROM "
            + " ,EPS_VALID_TO "
            + " ,EPS_ACTIVE "
            + " ,EPS_DELETE_TIME "
            + " ,EPS_AUTH_BY "
            + " ,EPS_AUTH_STATUS "
            + " ,EPS_INPUT_BY "
            + " FROM "
            + " FR_ENGINE_PARAMETER_SET  ";

    /* Engine Parameter details select statement */
    public static final String ENGINE_PARAMETER_DETAILS = " EP_EPS_PARAMETER_SET_ID "
            + " ,EP_EPT_PARAM_TYPE_ID "
            + " ,EP_PARAM_VALUE "
            + " ,EP_PARAM_VALUE_TYPE"
            + " ,GC_DESCRIPTION"
            + " ,EP_LOCKED "
            + " ,EP_INPUT_BY "
            + " FROM "
            + " FR_ENGINE_PARAMETER "
            + " LEFT JOIN FR_GENERAL_CODES "
            + " ON EP_PARAM_VALUE_TYPE = GC_GENERAL_CODE_ID "
            + " WHERE (GC_GCT_CODE_TYPE_ID = :1 OR GC_GCT_CODE_TYPE_ID IS NULL) ";

    /**
     * Select list of all parameter engines
     */
    public static final String ENGINES =
            SELECT_KEYWORD + "DISTINCT(EPTU_ENG_ENGINE_ID) ENGINE_ID, "
          + "ENG_ENGINE_NAME "
          + "FROM FR_ENGINE_PARAM_TYPE_USAGE, FR_ENGINE "
          + "WHERE TRIM(EPTU_ENG_ENGINE_ID) = TRIM(ENG_ENGINE_ID)";

    /**
     * Select engine parameter types used by the specified engine
     */
    public static final String SELECT_ENGINE_PARAMETER_TYPES_USAGE =
            SELECT_KEYWORD
            + " EPTU_ENG_ENGINE_ID "
            + " ,EPTU_EPT_PARAMETER_TYPE_ID "
            + " ,EPTU_MANDATORY "
            + " FROM "
            + " FR_ENGINE_PARAM_TYPE_USAGE "
            + " LEFT JOIN "
            + " FR_ENGINE_PARAMETER_TYPE "
            + " ON "
            + " TRIM(EPTU_EPT_PARAMETER_TYPE_ID) = TRIM(EPT_PARAMETER_TYPE_ID) "
            + " WHERE "
            + " TRIM(EPTU_ENG_ENGINE_ID) = :1 "
            + " ORDER BY "
            + " EPTU_MANDATORY, EPTU_EPT_PARAMETER_TYPE_ID ";

    // =============== START TERADATA STATEMENTS =====================

    /**
     * Insert Engine Parameter Set Details into FR_AUTH_ENGINE_PARAMETER_SET
     */
    public static final String INSERT_AUTH_ENGINE_PARAMETER_SET =
            "INSERT INTO FR_AUTH_ENGINE_PARAMETER_SET (EPSA_INS_UPD_DEL_FLAG, "
          + "EPSA_PARAMETER_SET_ID, EPSA_PARAMETER_SET_NAME, EPSA_VALID_FROM, "
          + "EPSA_VALID_TO, EPSA_ACTIVE, EPSA_DELETE_TIME, EPSA_AUTH_BY, "
          + "EPSA_AUTH_STATUS, EPSA_INPUT_BY) VALUES (:1, :2, :3, "
          + "current_timestamp, CAST( CAST(CAST('31-12-2099' AS "
          + "DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP) AS TIMESTAMP), :4, null, null, 'U', :5)";

    /**
     * Insert Engine Parameters Details into FR_AUTH_ENGINE_PARAMETER
     */
    public static final String INSERT_AUTH_ENGINE_PARAMETER =
            "INSERT INTO FR_AUTH_ENGINE_PARAMETER "
          + "(EPA_EPSA_AUTH_ID, EPA_INS_UPD_DEL_FLAG, EPA_EPS_PARAMETER_SET_ID, "
          + "EPA_EPT_PARAM_TYPE_ID, EPA_PARAM_VALUE, EPA_PARAM_VALUE_TYPE, "
          + "EPA_INPUT_BY, EPA_LOCKED, EPA_VALID_FROM, EPA_VALID_TO, "
          + "EPA_ACTIVE, EPA_DELETE_TIME, EPA_AUTH_BY, EPA_AUTH_STATUS, "
                  +  "EPA_INPUT_TIME "
          + ") "
          + "VALUES (:1, :2, :3, :4, :5, :6, :7,:8, "
          + "current_timestamp, CAST( CAST(CAST('31-12-2099' AS DATE "
          + "FORMAT 'DD-MM-YYYY') AS TIMESTAMP) AS TIMESTAMP), "
          + "'A', null, null, 'U',"
                  + "current_timestamp "
          + ")";

    /**
     * Insert Engine Parameter Set Details into FR_AUTH_ENGINE_PARAMETER_SET
     * only (as this is a parameter set to delete).
     */
    public static final String INSERT_AUTH_ENGINE_PARAMETER_SET_TO_DELETE =
            "INSERT INTO FR_AUTH_ENGINE_PARAMETER_SET (EPSA_INS_UPD_DEL_FLAG, "
          + "EPSA_PARAMETER_SET_ID, EPSA_VALID_TO, "
          + "EPSA_ACTIVE, EPSA_DELETE_TIME, EPSA_AUTH_BY, EPSA_AUTH_STATUS "
          + ") VALUES (:1, :2, current_timestamp, :3, current_timestamp, null, 'U')";

    // =============== END TERADATA STATEMENTS =====================

    /**
     * Builds a SQL Statement to filter for a list of Engine Parameter Sets.
     * @param filter EngineParameterSetDO
     * @return SQL statement to run
     * @throws FDRSystemException
     */
    public static String getFilteredEngineParameterSetsQuerySqlStatement( EngineParameterSetDO filter )
            throws FDRSystemException  {

        logger.debug( "getFilteredEngineParameterSetsQuerySqlStatement <entry>" );
        // A null filter raises FDRSystemException before any SQL is built, so callers never
        // receive a partial statement.
        if ( filter == null ) {
            throw new FDRSystemException( "getFilteredEngineParameterSetsQuerySqlStatement - null parameter" );
        }

        // Asks for one row beyond the form's maximum. With maxRows at 100, the statement begins
        // with TOP 101.
        String maxRowNo = (String.valueOf( FDRBaseActionForm.maxRows + 1 ) );
        StringBuffer statement = new StringBuffer( SELECT_KEYWORD + " TOP " + maxRowNo );
        // The search constant starts at its column list, so after SELECT TOP n it forms a complete
        // query. Its left outer join counts authorisation-control rows with status 'N' per set
        // into auth_count, and a set with no such rows gets a null auth_count.
        statement.append( ENGINE_PARAMETER_SET_SERACH + WHERE_TOKEN );

        // Build the WHERE clause
        if ( filter.getParameterSetName() != null &&
                ! "".equals( filter.getParameterSetName() ) ) {
            // The prepared name is written into the SQL text as a quoted LIKE literal rather than
            // bound as a parameter. The condition ends with the AND token so that a following
            // condition can be chained.
            statement.append( EPS_PARAMETER_SET_NAME +
                    " LIKE '" + prepareFilterForOracleDB( filter.getParameterSetName() ) + "' " + AND_TOKEN );
        }

        // An empty active flag is skipped just like a null one, so the search then covers active
        // and inactive sets alike.
        if ( filter.getActive() != null &&
                ! "".equals( filter.getActive() ) ) {
            // The active flag is compared by equality, not LIKE, after passing through the same
            // preparation helper as the name.
            statement.append( EPS_ACTIVE +
                    " = '" + prepareFilterForOracleDB( filter.getActive() ) + "' " + AND_TOKEN );
        }

        // Remove the trailing - and most importantly logically incorrect "AND"
        statement = ApplicationUtils.trimTrailingExpression( statement, AND_TOKEN );
        // The WHERE trim only has an effect when no filter condition was appended. For example,
        // with both filter fields empty the text ends in the WHERE token, the AND trim finds
        // nothing to remove, and this call drops the WHERE.
        statement = ApplicationUtils.trimTrailingExpression( statement, WHERE_TOKEN );
        // Appended only after the trims, so they see the condition tail rather than the ORDER BY
        // clause.
        statement.append( " ORDER BY EPS_PARAMETER_SET_NAME" );

        // The logged statement includes the filter values embedded in its text.
        logger.debug( "getFilteredEngineParameterSetsQuerySqlStatement statement: " + statement );
        logger.debug( "getFilteredEngineParameterSetsQuerySqlStatement <exit>" );
        return statement.toString();
    }

    /**
     * Builds a SQL Statement to get a list of Parameter Sets.
     * @param filter EngineParameterSet Data Object
     * @return Prepared SQL statement
     * @throws FDRSystemException
     */
    public static String getEngineParameterSetDetailsQuerySqlStatement( EngineParameterSetDO filter )
            throws FDRSystemException  {

        logger.debug( "getEngineParameterSetDetailsQuerySqlStatement <entry>" );
        // Same null guard as the search builder, raised before any SQL is assembled.
        if ( filter == null ) {
            throw new FDRSystemException( "getEngineParameterSetDetailsQuerySqlStatement - null parameter" );
        }

        // Uses the same maxRows + 1 row cap, even though at most one set ID can be filtered on.
        String maxRowNo = (String.valueOf( FDRBaseActionForm.maxRows + 1 ) );
        StringBuffer statement = new StringBuffer( SELECT_KEYWORD + " TOP " + maxRowNo );
        // The details constant also begins at its column list and reads only from
        // FR_ENGINE_PARAMETER_SET, with no join.
        statement.append( ENGINE_PARAMETER_SET_DETAILS + WHERE_TOKEN );

        // Build the WHERE clause
        if ( filter.getParameterSetID() != null &&
                ! "".equals( filter.getParameterSetID() ) ) {
            // The ID is quoted through toStringLiteral, so an ID of O'B becomes 'O''B' in the
            // text.
            statement.append( EPS_PARAMETER_SET_ID + " = " + toStringLiteral( filter.getParameterSetID() ) + " " + AND_TOKEN );
        }

        // Remove the trailing - and most importantly logically incorrect "AND"
        statement = ApplicationUtils.trimTrailingExpression( statement, AND_TOKEN );
        // Without a set ID the WHERE token is removed, and the query returns every set up to the
        // cap. No ORDER BY is added here, so row order is left to the database.
        statement = ApplicationUtils.trimTrailingExpression( statement, WHERE_TOKEN );

        logger.debug( "getEngineParameterSetDetailsQuerySqlStatement statement: " + statement );
        logger.debug( "getEngineParameterSetDetailsQuerySqlStatement <exit>" );
        return statement.toString();
    }

    /**
     * Builds a SQL Statement to get a list of Parameter for the Parameter Set.
     * @param filter Engine Parameter Data Object
     * @return Prepared SQL statement
     * @throws FDRSystemException
     */
    public static String getEngineParametersForParameterSetQuerySqlStatement( EngineParameterDO filter )
            throws FDRSystemException  {

        logger.debug( "getEngineParametersForParameterSetQuerySqlStatement <entry>" );
        // Rejects a null parameter filter before any SQL is built, in the same way as the other
        // builders.
        if ( filter == null ) {
            throw new FDRSystemException( "getEngineParametersForParameterSetQuerySqlStatement - null parameter" );
        }

        // Caps the parameter rows at the form limit plus one, as the other builders do.
        String maxRowNo = (String.valueOf( FDRBaseActionForm.maxRows + 1 ) );
        StringBuffer statement = new StringBuffer( SELECT_KEYWORD + " TOP " + maxRowNo );
        // The parameter-details constant already ends in a WHERE clause on the general-code type,
        // so the AND token is appended instead of another WHERE. The returned text still contains
        // the :1 placeholder for that code type.
        statement.append( ENGINE_PARAMETER_DETAILS + " " + AND_TOKEN );

        // Build the WHERE clause
        if ( filter.getParameterSetID() != null &&
                ! "".equals( filter.getParameterSetID() ) ) {
            // Narrows the rows to one set, with the ID quoted through toStringLiteral as in the
            // details builder.
            statement.append( EP_EPS_PARAMETER_SET_ID + " = " + toStringLiteral( filter.getParameterSetID() ) + " " + AND_TOKEN );
        }

        // Remove the trailing - and most importantly logically incorrect "AND"
        statement = ApplicationUtils.trimTrailingExpression( statement, AND_TOKEN );
        // With no set ID the AND trim removes the token added after the code-type condition. The
        // text then ends with that condition rather than the WHERE token, so the code-type filter
        // is always kept.
        statement = ApplicationUtils.trimTrailingExpression( statement, WHERE_TOKEN );

        // Orders the parameters by type ID so that a set's rows come back in a stable order.
        statement.append( " ORDER BY EP_EPT_PARAM_TYPE_ID" );

        // Logs the finished statement, which still contains the :1 placeholder.
        logger.debug( "getEngineParametersForParameterSetQuerySqlStatement statement: " + statement );
        logger.debug( "getEngineParametersForParameterSetQuerySqlStatement <exit>" );
        return statement.toString();
    }

    /**
     * Renders a value as a quoted SQL character literal.
     * @param value value to render
     * @return quoted literal
     */
    private static String toStringLiteral( String value ) {
        // Doubles every single quote and wraps the result in quotes. For example, AB'C becomes
        // 'AB''C'. A null value would throw NullPointerException, so both callers check for null
        // and empty first.
        return "'" + value.replace( "'", "''" ) + "'";
    }


    /**
     * Select the added, modified and removed engine parameters of the
     * authorisation change identified by the change ID.
     */
    public static final String SELECT_ENGINE_PARAMETER_CHANGES =
            "with sa (auth_id, set_id) as (select top 1 SAC_AUTH_TABLE_ROW_ID, EPA_EPS_PARAMETER_SET_ID from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " +
            "inner join  FR_AUTH_ENGINE_PARAMETER on (SAC_AUTH_TABLE_ROW_ID = EPA_EPSA_AUTH_ID) " +
            "WHERE SAC_CHANGE_ID = :1) " +
            "(select " +
            "case when  ep.EP_PARAM_VALUE_TYPE is null then 'Add' else 'Modify' end as action " +
            ",sel1.EPA_EPT_PARAM_TYPE_ID as parameter_type_id " +
            ", coalesce(ep.EP_PARAM_VALUE_TYPE,'') as  old_value_type " +
            ", coalesce(sel1.EPA_PARAM_VALUE_TYPE,'') as new_value_type " +
            ", coalesce(ep.EP_PARAM_VALUE,'') as old_value " +
            ", coalesce(sel1.EPA_PARAM_VALUE,'') as new_value " +
            " ,coalesce(sel1.EPA_LOCKED,'') as locked " +
            "from " +
            "(select EPA_EPS_PARAMETER_SET_ID,EPA_EPT_PARAM_TYPE_ID, EPA_PARAM_VALUE, EPA_PARAM_VALUE_TYPE, EPA_LOCKED " +
            "from FR_AUTH_ENGINE_PARAMETER, sa " +
            "where EPA_EPSA_AUTH_ID =sa.auth_id " +
            "minus all " +
            "select EP_EPS_PARAMETER_SET_ID,EP_EPT_PARAM_TYPE_ID, EP_PARAM_VALUE, EP_PARAM_VALUE_TYPE, EP_LOCKED " +
            "from FR_ENGINE_PARAMETER, sa " +
            "where EP_EPS_PARAMETER_SET_ID =sa.set_id ) sel1 " +
            "left join FR_ENGINE_PARAMETER ep " +
            "on (ep.EP_EPS_PARAMETER_SET_ID = sel1.EPA_EPS_PARAMETER_SET_ID " +
            "and ep.EP_EPT_PARAM_TYPE_ID = sel1.EPA_EPT_PARAM_TYPE_ID) " +
            "union all " +
            "select 'Remove' as action " +
            ",EP_EPT_PARAM_TYPE_ID as parameter_type_id " +
            ",coalesce(EP_PARAM_VALUE_TYPE,'') as old_value_type " +
            ", coalesce(cast(null as char(1)),'') as new_value_type " +
            ", coalesce(EP_PARAM_VALUE,'') as old_value " +
            ",coalesce(cast(null as varchar(255)),'') as new_value " +
            ",coalesce(EP_LOCKED,'') as locked " +
            "from FR_ENGINE_PARAMETER, sa " +
            "where EP_EPS_PARAMETER_SET_ID = sa.set_id " +
            "and \tEP_EPT_PARAM_TYPE_ID in (" +
            "select EP_EPT_PARAM_TYPE_ID " +
            "from FR_ENGINE_PARAMETER, sa " +
            "where EP_EPS_PARAMETER_SET_ID = sa.set_id " +
            "minus all " +
            "select EPA_EPT_PARAM_TYPE_ID " +
            "from FR_AUTH_ENGINE_PARAMETER, sa " +
            "where EPA_EPSA_AUTH_ID = sa.auth_id ) " +
            "order by 1 )";
}

/*
 * Builds Teradata SQL for engine filter sets, covering the set list with its count of pending
 * authorisation rows, authorisation inserts for sets and filters, attribute, entity and code
 * lookups, a check of one filter value, and a diff of pending changes against live filters. The
 * builders do not keep their own bind values. They add them to a list the caller passes in and
 * number each placeholder :n by that list's size right after the add, so the list order is the
 * bind order. filterValueCondition validates a user filter value and turns its literals into
 * parameters. checkFilterValueExpression then puts such a condition after the attribute name in a
 * one-row probe of the attribute's table.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.engine.model;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class EngineFilterSetSQLUtilsTeradata {

    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_ENGINE_FILTER_SET";
    public static final String AUTHORISATION_ROW_ID = "EFSA_AUTH_ID";
    public static final String TABLE_NAME = "FR_ENGINE_FILTER_SET";

    public static final String SELECT_KEYWORD = "SELECT ";
    public static final String AND_TOKEN = " AND ";
    public static final String WHERE_TOKEN = " WHERE ";

    private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(EngineFilterSetSQLUtilsTeradata.class);

    // A literal of a filter value: a quoted string ('' for a quote in it) or a number.
    private static final Pattern FILTER_LITERAL = Pattern.compile("'(?:[^']|'')*'|[-+]?\\d+(?:\\.\\d+)?");
    /**
     * Wrapped in a non-capturing group so the quoted-or-number alternation stays one unit when
     * spliced between other tokens of FILTER_VALUE.
     */
    private static final String LITERAL = "(?:" + FILTER_LITERAL.pattern() + ")";
    // A filter value: a comparison or [NOT] LIKE with one literal, [NOT] IN a list of literals,
    // [NOT] BETWEEN two literals, or IS [NOT] NULL.
    private static final Pattern FILTER_VALUE = Pattern.compile("\\s*(?:(?:<=|>=|<>|!=|=|<|>|(?:NOT\\s+)?LIKE)\\s*" + LITERAL
            + "|(?:NOT\\s+)?IN\\s*\\(\\s*" + LITERAL + "(?:\\s*,\\s*" + LITERAL + ")*\\s*\\)"
            + "|(?:NOT\\s+)?BETWEEN\\s+" + LITERAL + "\\s+AND\\s+" + LITERAL + "|IS\\s+(?:NOT\\s+)?NULL)\\s*",
            Pattern.CASE_INSENSITIVE);

    /**
     * Null or blank becomes "%", which LIKE matches against any non-null name; otherwise each *
     * becomes %, so "AB*" gives "AB%".
     */
    private static String prepareFilterForOracleDB(String filter) {
        if (filter == null || "".equals(filter.trim())) {
            filter = "%";
        }
        else {
            // Replace wildcards suitable for Oracle db
            filter = filter.replace("*", "%");
        }
        return filter;
    }

    /**
     * Starts with a column, not SELECT, so the caller supplies "SELECT " or a TOP clause in front.
     * The derived table sel2 counts, per filter set, the authorisation rows whose control row has
     * SAC_STATUS 'N'. Because it is a left outer join, a set with none still appears with a null
     * AUTH_COUNT. The GUI and FDR schema names are read once, when the class loads.
     */
    public static final String SELECT_ENGINE_FILTER_SETS_BASE =
             " EFS_FILTER_SET_ID, " +
             "EFS_FILTER_SET_NAME, " +
             "EFS_VALID_FROM, " +
             "EFS_VALID_TO, " +
             "EFS_ACTIVE, " +
             "EFS_DELETE_TIME, " +
             "EFS_AUTH_BY, " +
             "EFS_AUTH_STATUS, " +
             "EFS_INPUT_BY, " +
             "AUTH_COUNT " +

             "FROM FR_ENGINE_FILTER_SET " +

             "LEFT OUTER JOIN " +

             "(SELECT engine_filter_set_id, count(*) as auth_count FROM " +
                 "( " +
                 "SELECT EFSA_FILTER_SET_ID as engine_filter_set_id FROM " +
                 DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " +
                 DatabaseUserName.getFdr() + ".FR_AUTH_ENGINE_FILTER_SET " +
                 "WHERE " +
                 "sac_auth_table_name = 'FR_AUTH_ENGINE_FILTER_SET' " +
                 "AND SAC_AUTH_TABLE_ROW_ID = EFSA_AUTH_ID " +

                 "AND SAC_STATUS = 'N' " +
                 ") sel1 " +

                 "GROUP BY " +

                 "engine_filter_set_id" +
             ") sel2 " +

             "ON engine_filter_set_id = FR_ENGINE_FILTER_SET.EFS_FILTER_SET_ID ";

    /**
     * Ends with WHERE_TOKEN; the builder strips it when no condition is added.
     */
    public static final String SELECT_FILTERED_ENGINE_FILTER_SETS = SELECT_ENGINE_FILTER_SETS_BASE + WHERE_TOKEN;

    /**
     * Binds :1 flag, :2 set id, :3 name, :4 active, :5 input by; valid-from is the insert time,
     * valid-to a fixed far timestamp, and status 'U'.
     */
    public static final String INSERT_AUTH_ENGINE_FILTER_SET =
                    "INSERT INTO FR_AUTH_ENGINE_FILTER_SET (EFSA_INS_UPD_DEL_FLAG, EFSA_FILTER_SET_ID, " +
                                    "EFSA_FILTER_SET_NAME, EFSA_VALID_FROM, EFSA_VALID_TO, " +
                                    "EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_AUTH_BY, " +
                                    "EFSA_AUTH_STATUS, EFSA_INPUT_BY, EFSA_INPUT_TIME) " +
                    "VALUES (:1, :2, :3, current_timestamp, CAST( " +
                                    "CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" +
                                    " AS TIMESTAMP), :4, null, null, 'U', " +
                                    ":5, current_timestamp)";

    /**
     * Delete request: valid-to and delete time are set to now. Only :1 flag, :2 set id and :3
     * active are bound.
     */
    public static final String INSERT_AUTH_ENGINE_FILTER_SET_TO_DELETE =
                "INSERT INTO FR_AUTH_ENGINE_FILTER_SET (EFSA_INS_UPD_DEL_FLAG, EFSA_FILTER_SET_ID, " +
                    "EFSA_VALID_TO, EFSA_ACTIVE, " +
                    "EFSA_DELETE_TIME, EFSA_AUTH_BY, EFSA_AUTH_STATUS ) " +
                 "VALUES (:1, :2, current_timestamp, :3, current_timestamp, null, 'U')";

    /**
     * :1 ties each filter row to its set's authorisation row; active is fixed to 'A' and the
     * filter id is bound last as :8.
     */
    public static final String INSERT_AUTH_ENGINE_FILTER =
             "INSERT INTO FR_AUTH_ENGINE_FILTER (EFA_EFSA_AUTH_ID, EFA_INS_UPD_DEL_FLAG, " +
                 "EFA_FILTER_NAME, EFA_EFS_FILTER_SET_ID, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, " +
                 "EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, EFA_AUTH_BY, EFA_AUTH_STATUS, " +
                 "EFA_INPUT_BY, EFA_INPUT_TIME, EFA_FILTER_ID ) " +
             "VALUES (:1, :2,:3, :4, :5, :6, current_timestamp," +
                     " CAST(" +
                     " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" +
                     " AS TIMESTAMP), " +
                     "'A',null,null,'U',:7,current_timestamp, :8)";

    public static final String SELECT_FILTER_ATTRIBUTES =
            "SELECT A_ATTRIBUTE_ID, A_ATTRIBUTE_NAME,A_ATTRIBUTE_TYPE FROM FR_ATTRIBUTE " +
             "ORDER BY A_ATTRIBUTE_ID ";

    /**
     * The left joins keep a set that has no filters as one row whose filter columns are null.
     */
    public static final String SELECT_ENGINE_FILTER_SET_WITH_FILTERS =
            "SELECT EFS_FILTER_SET_ID, EFS_FILTER_SET_NAME, EFS_ACTIVE, " +
                "EF_FILTER_ID, EF_FILTER_NAME, " +
                "EF_A_FILTER_ATTRIBUTE_ID, " +
                "A_ATTRIBUTE_NAME, " +
                "EF_FILTER_VALUE " +
            "FROM FR_ENGINE_FILTER_SET LEFT JOIN FR_ENGINE_FILTER " +
             " ON EFS_FILTER_SET_ID = EF_EFS_FILTER_SET_ID" +
            " LEFT JOIN FR_ATTRIBUTE " +
             " ON A_ATTRIBUTE_ID = EF_A_FILTER_ATTRIBUTE_ID " +
              "WHERE EFS_FILTER_SET_ID = :1 ORDER BY EF_FILTER_ID";

    /**
     * One :1 attribute id yields its entity schema, entity name and attribute name.
     */
    public static final String SELECT_ENTITY_AND_ATTRIBUTE_NAME =
            "SELECT E_ENTITY_SCHEMA, E_ENTITY_NAME, A_ATTRIBUTE_NAME " +
              "FROM FR_ENTITY, FR_ATTRIBUTE " +
              "WHERE A_ATTRIBUTE_ID = :1 " +
              "AND A_E_ENTITY_ID = E_ENTITY_ID";

    public static final String SELECT_ATTRIBUTE_NAME_BY_ATTRIBUTE_ID =
        "SELECT A_ATTRIBUTE_NAME FROM FR_ATTRIBUTE WHERE A_ATTRIBUTE_ID = :1 ";

    /**
     * :1 is the code type id and :2 the code id.
     */
    public static final String SELECT_VALUE_TYPE_NAME =
        "SELECT GC_DESCRIPTION FROM FR_GENERAL_CODES " +
        "WHERE GC_GCT_CODE_TYPE_ID = :1 AND GC_GENERAL_CODE_ID = :2";

    /**
     * Example with an empty list, name "AB*" and active "Y": parameters become ["AB%", "Y"] and
     * the text ends "WHERE EFS_FILTER_SET_NAME LIKE :1 AND EFS_ACTIVE = :2 ORDER BY
     * EFS_FILTER_SET_NAME". If the list already holds values, the numbering carries on from its
     * size.
     */
    public static String getFilteredEngineFilterSetsSQLStatement(EngineFilterSetDO filter, List<Object> parameters){
        logger.debug("getFilteredEngineFilterSetsSQLStatement <entry>");

        StringBuffer whereClause = new StringBuffer();

        StringBuffer sqlStatementString = new StringBuffer();
        sqlStatementString.append(SELECT_FILTERED_ENGINE_FILTER_SETS);

        // Append filter set name if not empty
        if (filter.getFilterSetName() != null && !"".equals(filter.getFilterSetName())){
            // The value is added before the placeholder is written, so parameters.size() is this
            // value's position.
            parameters.add(prepareFilterForOracleDB(filter.getFilterSetName()));
            whereClause.append(" EFS_FILTER_SET_NAME LIKE :" + parameters.size() + AND_TOKEN);
        }

        // Append active flag if not empty
        if (filter.getActive()!= null && !"".equals(filter.getActive())){
            parameters.add(prepareFilterForOracleDB(filter.getActive()));
            whereClause.append(" EFS_ACTIVE = :" + parameters.size() + AND_TOKEN);
        }

        // The last condition leaves a dangling AND_TOKEN, and with no conditions the text ends in
        // WHERE_TOKEN; these two trims exist to remove them, in this order.
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
        sqlStatementString.append(whereClause.toString());
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
        sqlStatementString.append(" ORDER BY EFS_FILTER_SET_NAME");
        logger.debug("getFilteredEngineFilterSetsSQLStatement <exit>");
        return sqlStatementString.toString();
    }

    /**
     * The filter value as a condition on the attribute with each literal a parameter (:n) added to
     * the list, or null when the value is not an operator followed by literals.
     */
    public static String filterValueCondition(String filterValue, List<Object> parameters) {
        // A null return means the value is not in the accepted grammar, and nothing has been added
        // to the list.
        if (filterValue == null || !FILTER_VALUE.matcher(filterValue).matches()) {
            return null;
        }
        StringBuffer condition = new StringBuffer();
        // Operators and keywords hold no quotes or digits, so only literals are found, left to
        // right.
        Matcher literal = FILTER_LITERAL.matcher(filterValue);
        while (literal.find()) {
            String text = literal.group();
            // Quoted text loses its outer quotes and each '' becomes ', while a number becomes a
            // BigDecimal. With an empty list, "IN ('O''Brien', 5)" gives ["O'Brien", 5] and "IN
            // (:1, :2)".
            parameters.add(text.startsWith("'") ? text.substring(1, text.length() - 1).replace("''", "'") : new BigDecimal(text));
            // The replacement ":n" holds no $ or \, so appendReplacement writes it literally;
            // appendTail keeps the text after the last literal.
            literal.appendReplacement(condition, ":" + parameters.size());
        }
        literal.appendTail(condition);
        return condition.toString();
    }

    /**
     * An SQL statement string to validate filter value criteria
     */
    public static String checkFilterValueExpression(String[] entity, String condition) {
        logger.debug("checkFilterValueExpression <entry>");
        StringBuffer sqlStatementString = new StringBuffer();

        // The array order must be name, schema, attribute, which differs from the column order of
        // SELECT_ENTITY_AND_ATTRIBUTE_NAME.
        String entityName = entity[0];
        String entitySchema = entity[1];
        String attributeName = entity[2];

        // FDR and SLR, in any case, map to the configured schema names; any other schema is used
        // as given.
        if (entitySchema.toUpperCase().equals("FDR")) {
            entitySchema = DatabaseUserName.getFdr();

        } else if (entitySchema.toUpperCase().equals("SLR")) {
            entitySchema = DatabaseUserName.getSlr();
        }

        // TOP 1 is enough, since one matching row decides the check. Example: "SELECT TOP 1 ACCT
        // FROM <schema>.T WHERE ACCT IN (:1, :2)".
        sqlStatementString.append("SELECT TOP 1 ");
        sqlStatementString.append(attributeName);
        sqlStatementString.append(" FROM ");
        sqlStatementString.append(entitySchema);
        sqlStatementString.append(".");
        sqlStatementString.append(entityName);
        sqlStatementString.append(" WHERE ");
        sqlStatementString.append(attributeName + " ");
        sqlStatementString.append(condition);
        logger.debug("checkFilterValueExpression <exit>");
        return sqlStatementString.toString();
    }

    /**
     * The CTE sa picks one authorisation row for change id :1 along with its filter set. In the
     * first branch, pending filters MINUS ALL live filters gives new or altered rows, labelled Add
     * when no live filter has that id and Modify otherwise. The second branch lists live filter
     * ids absent from the pending set as Remove. Attribute ids are formatted as text and the nulls
     * are cast so both branches' columns line up, and ORDER BY 1 sorts by action.
     */
    public static final String SELECT_ENGINE_FILTER_CHANGES =
            "with sa (auth_id, set_id) as " +
            "(select top 1 SAC_AUTH_TABLE_ROW_ID, EFA_EFS_FILTER_SET_ID from " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " +
            "\tinner join  FR_AUTH_ENGINE_FILTER on (SAC_AUTH_TABLE_ROW_ID = EFA_EFSA_AUTH_ID) " +
            "\tWHERE SAC_CHANGE_ID = :1) " +
            "(  " +
            "select " +
            "case when  ef.EF_FILTER_NAME is null then 'Add' else 'Modify' end as action " +
            ",sel1.EFA_FILTER_ID as filter_id " +
            ",coalesce( ef.EF_FILTER_NAME, '') as  old_filter_name " +
            ",coalesce(sel1.EFA_FILTER_NAME,'') as new_filter_name " +
            ",coalesce(trim(ef.EF_A_FILTER_ATTRIBUTE_ID (FORMAT '--(12)')),'') as old_attribute_id " +
            ",coalesce(trim(sel1.EFA_A_FILTER_ATTRIBUTE_ID (FORMAT '--(12)')),'') as new_attribute_id " +
            ",coalesce(ef.EF_FILTER_VALUE,'') as old_filter_value " +
            ",coalesce(sel1.EFA_FILTER_VALUE,'') as new_filter_value " +
            "from  " +
            "(select EFA_EFS_FILTER_SET_ID, EFA_FILTER_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE " +
            "from FR_AUTH_ENGINE_FILTER, sa  " +
            "where EFA_EFSA_AUTH_ID =sa.auth_id  " +
            "minus all " +
            "select EF_EFS_FILTER_SET_ID,EF_FILTER_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID , EF_FILTER_VALUE " +
            "from FR_ENGINE_FILTER, sa  " +
            "where EF_EFS_FILTER_SET_ID =sa.set_id ) sel1 " +
            "left join FR_ENGINE_FILTER ef " +
            "on (ef.EF_EFS_FILTER_SET_ID = sel1.EFA_EFS_FILTER_SET_ID " +
            "and ef.EF_FILTER_ID = sel1.EFA_FILTER_ID) " +
            "union all " +
            "select 'Remove' as action " +
            ",EF_FILTER_ID as filter_id " +
            ",coalesce(EF_FILTER_NAME,'') as old_filter_name " +
            ",coalesce(cast(null as varchar(80)), '') as new_filter_name " +
            ",coalesce(trim(EF_A_FILTER_ATTRIBUTE_ID (FORMAT '--(12)')),'') as old_attribute_id " +
            ",coalesce(cast(null as varchar(20)),'') as new_attribute_id " +
                            ",coalesce(EF_FILTER_VALUE,'') as old_filter_value " +
            ",coalesce(cast(null as varchar(255)),'') as new_filter_value " +
            "from FR_ENGINE_FILTER, sa  " +
            "where EF_EFS_FILTER_SET_ID = sa.set_id " +
            "and \tEF_FILTER_ID in ( " +
            "select EF_FILTER_ID " +
            "from FR_ENGINE_FILTER, sa " +
            "where EF_EFS_FILTER_SET_ID = sa.set_id " +
            "minus all " +
            "select EFA_FILTER_ID " +
            "from FR_AUTH_ENGINE_FILTER, sa " +
            "where EFA_EFSA_AUTH_ID = sa.auth_id " +
            ") " +
            "order by 1 " +
            ")";
}

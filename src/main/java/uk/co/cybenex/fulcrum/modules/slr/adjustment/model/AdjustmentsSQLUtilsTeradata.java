package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Holds only static members. The static String fields are filled in textual order when the class
 * initialises, so a field built from another non-constant field must stay below it. For example,
 * ADJUSTMENT_SELECT_ADJUSTMENT_TYPES is built from ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES; placed
 * above it, it would read null and embed the text 'null'.
 */
public class AdjustmentsSQLUtilsTeradata {

    /**
     * Appended after every generated condition, so a WHERE clause under construction ends with
     * this token until it is trimmed. The spaces on both sides let conditions be glued together
     * without extra separators. As a compile-time constant, its value is inlined at every use.
     */
    public static final String AND_TOKEN = " AND ";

    /**
     * Builders start each WHERE clause with this token before they know whether any condition
     * follows. When none does, the statement ends with exactly this text, and that is the ending
     * the trim against WHERE_TOKEN is given.
     */
    public static final String WHERE_TOKEN = " WHERE ";
    
    /**
     * Used only by getAdjustmentItemSQL; the other builders either write 'SELECT TOP n' themselves
     * or return text that starts with a column list.
     */
    public static final String SELECT_KEYWORD = "SELECT ";

    /**
     * Shared class-wide logger; the code only writes debug entry and exit messages through it.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsSQLUtilsTeradata.class);

    // Turns an empty filter into a match-all pattern and '*' wildcards into '%'
    private static String prepareFilterForOracleDB(String filter) {

        // Every caller already skips null and empty values, so in practice this branch catches
        // whitespace-only input: '  ' becomes '%', which as a LIKE pattern matches every row.
        if (filter == null || "".equals(filter.trim())) {
            filter = "%";
        }
        // Only '*' is translated; any '%' or '_' already in the input keeps its LIKE meaning.
        // Example: 'FR_*_ADJ' becomes 'FR_%_ADJ'.
        return filter.replace("*", "%");

    }

    // Date value as a timestamp expression with the date text quoted as a literal
    private static String toDateExpression(String value) {
        // Recognises a value already wrapped as ADJUSTMENT_DATE_BEGIN + text +
        // ADJUSTMENT_DATE_END. The length check matters because the two tokens share a quote
        // character. A value made of CAST(' followed directly by ' AS TIMESTAMP FORMAT
        // 'DD-MM-YYYY') passes both the prefix and the suffix test, yet it is one character
        // shorter than both tokens together. Without the check, the substring below would throw
        // StringIndexOutOfBoundsException.
        if (value.startsWith(ADJUSTMENT_DATE_BEGIN) && value.endsWith(ADJUSTMENT_DATE_END)
                && value.length() >= ADJUSTMENT_DATE_BEGIN.length() + ADJUSTMENT_DATE_END.length()) {
            // Keeps only the text between the two tokens; the result is rebuilt from the constants
            // rather than reusing the input's outer text.
            String date = value.substring(ADJUSTMENT_DATE_BEGIN.length(),
                    value.length() - ADJUSTMENT_DATE_END.length());
            // escapeSql doubles single quotes, so an inner text x'y is written as x''y and stays
            // inside the literal.
            return ADJUSTMENT_DATE_BEGIN + StringEscapeUtils.escapeSql(date) + ADJUSTMENT_DATE_END;
        }
        // Any other value is treated as plain text that the database casts with its default
        // timestamp format; callers have already excluded null and empty values.
        return "cast('" + StringEscapeUtils.escapeSql(value) + "' as timestamp)";
    }

    // Numeric value as a plain decimal literal
    private static String toNumericLiteral(String value) {
        // Normalises the number to plain notation before it is embedded: ' 1E+3 ' becomes '1000'
        // and '12.50' stays '12.50'. Text that is not a number throws NumberFormatException from
        // the BigDecimal constructor, so no statement is built with it. A null value would fail on
        // trim, which is why every caller tests for null or empty first.
        return new BigDecimal(value.trim()).toPlainString();
    }

    // SQL statement to create adjustment groups
    public static final String AUTH_ADJUSTMENT_GROUP_INSERT = new StringBuilder().append(
            "INSERT INTO ").append(DatabaseUserName.getFdr()).append(
            ".FR_AUTH_ADJUSTMENT_GROUP ").append("(").append(
            "ADGA_TARGET_TABLE, ").append("ADGA_GROUP_TYPE, ").append(
            "ADGA_GROUP_DESC, ").append("ADGA_FLAT_HIER_FLAG, ").append(
            "ADGA_INPUT_BY, ").append("ADGA_VALID_FROM, ").append(
            "ADGA_VALID_TO, ").append("ADGA_INPUT_TIME, ").append(
            "ADGA_TT_PRIMARY_KEY_COLUMN,").append("ADGA_AUTH_STATUS, ").append(
            "ADGA_INS_UPD_DEL_FLAG,").append("ADGA_GROUP_ID, ")
            .append("ADGA_ACTIVE) ").append("VALUES (").append(
                    ":1,:2,:3,:4,:5,CURRENT_TIMESTAMP,"+
                    "CAST('2099-12-31' AS TIMESTAMP FORMAT 'YYYY-MM-DD'),"+
                    "CURRENT_TIMESTAMP,:6,'U',:7" +
                    ",:8,:9) ").toString();

    /**
     * Pending definition of one group column, bound by position. :1 is the ADGA auth id of the
     * pending group row, and :2 to :9 are the name, data type, optionality, label, length,
     * precision, default and comment. :10 is the filter flag, :11 the group id and :12 the
     * insert/update/delete flag.
     */
    public static final String AUTH_ADJUSTMENT_GROUP_COL_INSERT = new StringBuilder()
            .append("INSERT INTO ").append(DatabaseUserName.getFdr())
            .append(".FR_AUTH_ADJUSTMENT_GROUP_COL ").append("(").append(
                    "ADGCA_ADGA_AUTH_ID, ").append("ADGCA_COL_NAME, ").append(
                    "ADGCA_COL_DATA_TYPE, ").append("ADGCA_COL_OPTIONALITY, ")
            .append("ADGCA_COL_LABEL, ").append("ADGCA_COL_LENGTH, ").append(
                    "ADGCA_COL_PRECISION, ").append("ADGCA_COL_DEFAULT, ")
            .append("ADGCA_COL_COMMENT, ").append("ADGCA_IS_FILTER,").append(
                    "ADGCA_GROUP_ID,").append("ADGCA_INS_UPD_DEL_FLAG) ")
            .append("VALUES (").append(":1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12)")
            .toString();
    
    // delete group
    public static final String AUTH_ADJUSTMENT_GROUP_DELETE = new StringBuilder().append(
    "INSERT INTO ").append(
    DatabaseUserName.getFdr()).append(".FR_AUTH_ADJUSTMENT_GROUP ").append(
    "(ADGA_GROUP_ID, ").append(
    "ADGA_INS_UPD_DEL_FLAG, ").append(
    "ADGA_ACTIVE, ").append(
    "ADGA_INPUT_BY, ").append(     
    "ADGA_INPUT_TIME) ").append(
    "VALUES ").append(
    "(:1,:2,:3,:4,CURRENT_TIMESTAMP) ").toString();

    //select Adjustment groups
    public static final String SELECT_ADJUSTMENT_GROUP = new StringBuilder()
            .append("SELECT ADG_GROUP_TYPE, ADG_GROUP_DESC, ADG_TARGET_TABLE, ")
            .append("ADG_FLAT_HIER_FLAG, ADG_ACTIVE, ").append(
                    "ADGC_COL_NAME, ADGC_COL_DATA_TYPE, ").append(
                    "ADGC_COL_OPTIONALITY, ADGC_COL_LABEL, ").append(
                    "ADGC_COL_LENGTH, ADGC_COL_PRECISION, ").append(
                    "ADGC_COL_DEFAULT, ADGC_COL_COMMENT, ").append(
                    "ADGC_IS_FILTER ")
            .append(" FROM ").append(DatabaseUserName.getFdr()).append(
                    ".FR_ADJUSTMENT_GROUP ").append(" LEFT JOIN ").append(
                    DatabaseUserName.getFdr()).append(
                    ".FR_ADJUSTMENT_GROUP_COL ").append(
                    " ON FR_ADJUSTMENT_GROUP.ADG_GROUP_ID = FR_ADJUSTMENT_GROUP_COL.ADGC_GROUP_ID ").append(
                    " WHERE FR_ADJUSTMENT_GROUP.ADG_GROUP_ID = ").append(":1")
            .toString();
    
    //update Adjustment group column
    public static final String ADJUSTMENT_GROUP_COL_UPDATE = new StringBuilder()
            .append("UPDATE ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_GROUP_COL ")
            .append(" SET ")
            .append("ADGC_COL_LABEL = ")
            .append(" :1, ")
            .append("ADGC_IS_FILTER = :2")
            .append(" WHERE ")
            .append("ADGC_GROUP_ID = ")
            .append(" :3 ")
            .append(" AND ")
            .append("ADGC_COL_NAME = ")
            .append(" :4 ").toString();
    
    
    //Select Adjustment groups in filter
    public static String getFilteredAdjustmentGroupsSQLStatement(
            AdjustmentGroupsDO filter, List<Object> parameters) {
        // Builds the group list query. Each filter value that is set gets added to parameters, and
        // its placeholder is ':' plus the list size after the add, so numbering continues from
        // whatever the list already held. Example: on an empty list with targetTable 'FR_*',
        // groupDesc empty and groupType 'H', parameters becomes ['FR_%', 'H']. The clause then
        // reads ADG_TARGET_TABLE LIKE :1 AND ADG_GROUP_TYPE = :2, followed by ORDER BY
        // ADG_GROUP_ID.
        logger.debug("getFilteredAdjustmentGroupsSQLStatement <entry>");

        // The conditions are gathered in a separate buffer so the WHERE part can be trimmed on its
        // own before it is joined to the select text.
        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();

        // select part
        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_GROUPS);

        // where part
        whereClause.append(WHERE_TOKEN);

        // Empty strings are skipped like null, so an untouched filter field adds no condition.
        // Whitespace-only input passes this test and becomes a match-all '%' pattern.
        if (filter.getTargetTable() != null
                && !"".equals(filter.getTargetTable())) {
            // parameters.size() is read after the add, so this value's placeholder number is its
            // 1-based position in the list.
            parameters.add(prepareFilterForOracleDB(filter.getTargetTable()));
            whereClause.append(" ADG_TARGET_TABLE LIKE :" + parameters.size()
                    + AND_TOKEN);
        }

        if (filter.getGroupDesc() != null && !"".equals(filter.getGroupDesc())) {
            parameters.add(prepareFilterForOracleDB(filter.getGroupDesc()));
            whereClause.append(" ADG_GROUP_DESC LIKE :" + parameters.size()
                    + AND_TOKEN);
        }

        if (filter.getGroupType() != null && !"".equals(filter.getGroupType())) {
            parameters.add(prepareFilterForOracleDB(filter.getGroupType()));
            whereClause.append(" ADG_GROUP_TYPE = :" + parameters.size()
                    + AND_TOKEN);
        }

        // trimming the expression
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause,
                AND_TOKEN);

        // With no filter set, the statement now ends with WHERE_TOKEN, which the trim below is
        // given. With any filter set, the AND trim above has already run on the clause alone.
        sqlStatementString.append(whereClause.toString());
        sqlStatementString = ApplicationUtils.trimTrailingExpression(
                sqlStatementString, WHERE_TOKEN);
        
        // Ordering by group id gives a stable listing whichever filters were applied.
        sqlStatementString.append(" ORDER BY ADG_GROUP_ID");
        logger.debug("getFilteredAdjustmentGroupsSQLStatement <exit>");
        return sqlStatementString.toString();
    }

    /**
     * Any returned row (TOP 1 caps the result at one) means the target table name is already
     * taken, either by an existing group or by a pending insert ('I') that is still unauthorised
     * ('U'). The same name is bound twice, as :1 and :2, and only the first branch applies UPPER
     * to it. UNION also removes the duplicate when both branches match.
     */
    public static final String CHECK_UNIQUE_ADJUSTMENT_GROUP = new StringBuilder()
            .append(
                    "SELECT TOP 1 TARGET_TABLE FROM (SELECT ADG_TARGET_TABLE TARGET_TABLE FROM ").append(
                    DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_GROUP ")
            .append("WHERE ADG_TARGET_TABLE = UPPER(:1) ").append("UNION ")
            .append("SELECT ADGA_TARGET_TABLE TARGET_TABLE ").append("FROM ")
            .append(DatabaseUserName.getFdr()).append(".FR_AUTH_ADJUSTMENT_GROUP ")
            .append("WHERE ") .append("ADGA_TARGET_TABLE = :2 ") .append("AND ADGA_INS_UPD_DEL_FLAG = 'I' ") .append("AND ADGA_AUTH_STATUS = 'U'").append(
            ") sel1 ") .toString();
    
    
    /**
     * Column list and FROM part with no leading SELECT keyword;
     * getFilteredAdjustmentGroupsSQLStatement appends its WHERE text directly after it. AUTH_COUNT
     * counts, per group id, the pending auth rows whose control entry in T_UI_STATIC_AUTH_CTL has
     * status 'N'. Because of the LEFT OUTER JOIN, AUTH_COUNT is null rather than zero for groups
     * with no such rows.
     */
    public static final String SELECT_FILTERED_ADJUSTMENT_GROUPS = new StringBuilder()
    .append(" ADG_GROUP_ID, ADG_GROUP_TYPE, ADG_GROUP_DESC, ADG_TARGET_TABLE, ").append(
            "ADG_VALID_FROM, ADG_VALID_TO, ADG_FLAT_HIER_FLAG, ").append(
            "ADG_ACTIVE, ADG_INPUT_BY, ADG_INPUT_TIME, ")
    .append("ADG_DELETE_TIME, ADG_AUTH_BY, ADG_AUTH_STATUS, ")
    .append("ADG_AUTH_TIME,AUTH_COUNT ")
    .append("FROM ")
    .append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_GROUP ")
    .append("LEFT OUTER JOIN ")
    .append("(SELECT ")
    .append("adj_group_id, ")
    .append("count(*) as auth_count ")
    .append("FROM ( ")
    .append("SELECT ")
    .append("adga_group_id as adj_group_id ")
    .append("FROM ")
    .append(DatabaseUserName.getGui()).append(".T_UI_STATIC_AUTH_CTL, ")
    .append(DatabaseUserName.getFdr()).append(".FR_AUTH_ADJUSTMENT_GROUP ")
    .append("WHERE ")
    .append("sac_auth_table_name = 'FR_AUTH_ADJUSTMENT_GROUP' ")
    .append("AND SAC_AUTH_TABLE_ROW_ID = (ADGA_AUTH_ID) ")
    .append("AND SAC_STATUS = 'N') SEL1 ")
    .append("GROUP BY ")
    .append("adj_group_id) SEL2 ")
    .append("ON adj_group_id = FR_ADJUSTMENT_GROUP.ADG_GROUP_ID ").toString();
    
    
    /**
     * Authorised groups only (status 'A'), with no ORDER BY, so the variant below can append
     * further conditions.
     */
    public static final String ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_GROUPS = new StringBuilder()
    .append("SELECT ADG_GROUP_ID, ADG_GROUP_DESC FROM ").append(
            DatabaseUserName.getFdr()).append(
            ".FR_ADJUSTMENT_GROUP ").append(
            "WHERE ").append(
            "ADG_AUTH_STATUS = 'A'").toString();

    /**
     * Must stay below ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_GROUPS, whose text it extends with an
     * active-flag test and an ordering. The leading space before AND is needed because the base
     * text ends with a quote and no space.
     */
    public static final String ADJUSTMENT_TYPE_SELECT_ACTIVE_ADJUSTMENT_GROUPS = new StringBuilder()
            .append(ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_GROUPS).append(
                    " AND ADG_ACTIVE = 'A' ").append(
                    " ORDER BY ADG_GROUP_ID").toString();


    //Select Pick lists Tables and schema
    public static final String ADJUSTMENT_SELECT_PICK_LIST_TABLES = new StringBuilder()
    .append(    "SELECT upper(PICK_LIST_TABLE_NAME) PICK_LIST_TABLE_NAME, upper(PICK_LIST_TABLE_SCHEMA) PICK_LIST_TABLE_SCHEMA FROM ").append(
            DatabaseUserName.getGui()).append(
            ".T_UI_PICK_LIST_TABLES ").append(
            "ORDER BY upper(PICK_LIST_TABLE_SCHEMA), upper(PICK_LIST_TABLE_NAME)").toString();

    //Select columns for adjustment group
    public static final String ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_GROUP_COLUMNS = new StringBuilder()
    .append("SELECT ADGC_GROUP_ID, ADGC_COL_NAME, ADGC_COL_DATA_TYPE, ").append(
            "ADGC_COL_OPTIONALITY, ADGC_COL_LABEL, ").append(
            "ADGC_COL_LENGTH, ADGC_COL_PRECISION, ").append(
            "ADGC_COL_DEFAULT, ADGC_COL_COMMENT ").append(
            "FROM ").append(DatabaseUserName.getFdr()).append(
            ".FR_ADJUSTMENT_GROUP_COL ").append(    
            "WHERE ADGC_GROUP_ID = :1 ").append(      
            "AND ADGC_COL_NAME <> 'LPG_ID' ").append(
            "ORDER BY ADGC_COL_OPTIONALITY DESC").toString();


    // delete Adjustment type - insert the changes
    public static final String AUTH_ADJUSTMENT_TYPE_DELETE = new StringBuilder().append(
    "INSERT INTO ").append(
    DatabaseUserName.getFdr()).append(".FR_AUTH_ADJUSTMENT_TYPE ").append(
    "(ADTA_TYPE_ID, ").append(
    "ADTA_INS_UPD_DEL_FLAG, ").append(
    "ADTA_ACTIVE, ").append(
    "ADTA_INPUT_BY, ").append(     
    "ADTA_INPUT_TIME) ").append(
    "VALUES ").append(
    "(:1,:2,:3,:4,CURRENT_TIMESTAMP) ").toString();

    
    // SQL statement to create new adjustment type
    public static final String AUTH_ADJUSTMENT_TYPE_INSERT = new StringBuilder()
            .append("INSERT INTO ").append(DatabaseUserName.getFdr()).append(
                    ".FR_AUTH_ADJUSTMENT_TYPE ").append("(").append(
                    "ADTA_GROUP_ID, ").append("ADTA_TYPE_DESC, ").append(
                    "ADTA_VALID_FROM, ").append("ADTA_VALID_TO, ").append(
                    "ADTA_DOC_ATTACH_FLAG, ").append(
                    "ADTA_AUTO_ESCAL_PERIOD, ").append("ADTA_AUTO_ESCAL_FLAG, ")
            .append("ADTA_AMOUNT_LIMIT_FIELD, ").append("ADTA_INPUT_BY, ")
            .append("ADTA_INPUT_TIME, ").append("ADTA_DELETE_TIME, ").append(
                    "ADTA_AUTH_BY, ").append("ADTA_AUTH_STATUS, ").append(
                    "ADTA_AUTH_TIME, ").append("ADTA_AMOUNT_COLUMN, ").append(
                    "ADTA_CURRENCY_COLUMN,").append("ADTA_DOC_ATTACH_GRANULARITY,").
                    append("ADTA_DOC_ATTACH_COLUMN,").
                    append("ADTA_INS_UPD_DEL_FLAG,").
                    append("ADTA_TYPE_ID,").
                    append("ADTA_ACTIVE,").
                    append("ADTA_TYPE_CODE) ").append("VALUES (").append(
                    ":1,:2,CURRENT_TIMESTAMP," + 
                    "CAST('2099-12-31' AS TIMESTAMP FORMAT 'YYYY-MM-DD'),").append(
                    ":3,:4,:5,null,:6,").append("CURRENT_TIMESTAMP,null,null,'U',null,:7,:8,:9,:10,:11,:12,:13,:14) ").toString();

    // Update adjustment types
    public static final String ADJUSTMENT_TYPE_UPDATE = new StringBuilder()
    .append("UPDATE ").append(DatabaseUserName.getFdr()).append(
            ".FR_ADJUSTMENT_TYPE ").append("SET ").append(
            "ADT_TYPE_DESC = :1, ").append("ADT_DOC_ATTACH_FLAG = :2, ")
    .append("ADT_AUTO_ESCAL_PERIOD = :3, ").append(
            "ADT_AUTO_ESCAL_FLAG = :4, ").append("ADT_INPUT_BY = :5, ")
    .append("ADT_INPUT_TIME = CURRENT_TIMESTAMP, ").append(
            "ADT_AUTH_STATUS = 'N', ").append("ADT_AMOUNT_COLUMN = :6, ")
    .append("ADT_CURRENCY_COLUMN = :7,").append("ADT_DOC_ATTACH_GRANULARITY = :8,").append("ADT_DOC_ATTACH_COLUMN = :9 ")
    .append("WHERE ADT_TYPE_ID = :10").toString();
    

    // Delete adjustment type columns
    public static final String ADJUSTMENT_TYPE_COL_DELETE = new StringBuilder()
            .append("DELETE FROM ").append(DatabaseUserName.getFdr()).append(
                    ".FR_ADJUSTMENT_TYPE_COL ").append("WHERE ADTC_TYPE_ID = :1")
            .toString();


    // SQL statement to create adjustment type column changes
    public static final String AUTH_ADJUSTMENT_TYPE_COL_INSERT = new StringBuilder()
            .append("INSERT INTO ").append(DatabaseUserName.getFdr()).append(
                    ".FR_AUTH_ADJUSTMENT_TYPE_COL ").append("(").append(
                    "ADTCA_ADTA_AUTH_ID, ").append("ADTCA_COL_NAME, ").append(
                    "ADTCA_COL_LABEL, ").append("ADTCA_COL_OPTIONALITY, ")
            .append("ADTCA_COL_HELP_TXT, ").append("ADTCA_COL_FORMAT, ")
            .append("ADTCA_COL_LENGTH, ").append("ADTCA_COL_PRECISION, ")
            .append("ADTCA_COL_DEFAULT_VALUE, ").append("ADTCA_PICK_LIST_ID, ")
            .append("ADTCA_CONSTANT_VALUE, ").append("ADTCA_VALUE_LIST, ")
            .append("ADCTA_VALUE_CASE, ").append("ADTCA_ORDER,")
            .append("ADTCA_TYPE_ID").append(") ").append("VALUES (").append(
                    ":1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12,:13,:14,:15)")
            .toString();

    // Select pick lists in Adjustment groups
    public static final String ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_PICK_LISTS = new StringBuilder()
    .append("SELECT APL_PICK_LIST_ID, APL_PICK_LIST_DESC FROM ").append(
            DatabaseUserName.getFdr()).append(
            ".FR_ADJUSTMENT_PICK_LIST ").append(
            "order by APL_PICK_LIST_ID").toString();
    
    //Select adjustment types in filter
    public static String getFilteredAdjustmentTypesSQLStatement(
            AdjustmentTypesDO filter, List<Object> parameters) {
        // Builds the type list query with the same numbering as the group filter: placeholder n is
        // the list size after each add. Type code and group description are LIKE patterns, and the
        // group id is compared with '='. The result is ordered by ADT_TYPE_ID.
        logger.debug("getFilteredAdjustmentTypesSQLStatement <entry>");

        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();

        // select part
        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_TYPES);

        // where part
        whereClause.append(WHERE_TOKEN);

        
        // Example on an empty list: typeCode 'AB*' binds 'AB%' as :1, giving ADT_TYPE_CODE LIKE :1
        // AND ...
        if (filter.getTypeCode() != null && !"".equals(filter.getTypeCode())) {
            parameters.add(prepareFilterForOracleDB(filter.getTypeCode()));
            whereClause.append(" ADT_TYPE_CODE LIKE :" + parameters.size() + AND_TOKEN);
        }
        
        if (filter.getGroupDesc() != null && !"".equals(filter.getGroupDesc())) {
            parameters.add(prepareFilterForOracleDB(filter.getGroupDesc()));
            whereClause.append(" ADG_GROUP_DESC LIKE :" + parameters.size() + AND_TOKEN);
        }

        if (filter.getGroupId() != null && !"".equals(filter.getGroupId())) {
            parameters.add(prepareFilterForOracleDB(filter.getGroupId()));
            whereClause.append(" ADT_GROUP_ID = :" + parameters.size() + AND_TOKEN);
        }
        // The access-group filter has three outcomes. An actual id is bound as a parameter; the
        // literal text 'null' selects types that have no access group; null or an empty value adds
        // nothing.
        if (filter.getAccessgroupId() != null && !"".equals(filter.getAccessgroupId()) && !filter.getAccessgroupId().equals("null")) {
            parameters.add(prepareFilterForOracleDB(filter.getAccessgroupId()));
            whereClause.append(" ADT_AA_GROUP_ID = :" + parameters.size() + AND_TOKEN);
        }else if (filter.getAccessgroupId() != null && !"".equals(filter.getAccessgroupId()) && filter.getAccessgroupId().equals("null")) {
            // No parameter is added here, so later placeholder numbers are unaffected; typeCode
            // 'AB*' together with accessgroupId 'null' leaves parameters as ['AB%'].
            whereClause.append(" ADT_AA_GROUP_ID IS NULL" + AND_TOKEN);
        }
        // trimming the expression
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);
        
        // The two trims see disjoint cases: with filters, the clause ended with AND_TOKEN and was
        // trimmed alone; without filters, the statement ends with WHERE_TOKEN.
        sqlStatementString.append(whereClause.toString());
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
        sqlStatementString.append(" ORDER BY ADT_TYPE_ID");
        logger.debug("getFilteredAdjustmentTypesSQLStatement <exit>");
        return sqlStatementString.toString();
    }
    
    /**
     * Column and FROM part for the type list, again without a SELECT keyword. Types are
     * left-joined to their group and their access group, so a type lacking either still appears,
     * with null description or access-group fields. AUTH_COUNT is the number of pending auth rows
     * per type whose control status is 'N', or null when there are none.
     */
    public static final String SELECT_FILTERED_ADJUSTMENT_TYPES = new StringBuilder()
    .append(" ADG_GROUP_DESC, ADT_TYPE_ID, ADT_GROUP_ID, ADT_TYPE_DESC, ")
    .append("ADT_TYPE_CODE, ADT_VALID_FROM, ADT_VALID_TO, ADT_DOC_ATTACH_FLAG, ")
    .append("ADT_AUTO_ESCAL_PERIOD, ADT_AUTO_ESCAL_FLAG, ")
    .append("ADT_AMOUNT_LIMIT_FIELD, ADT_ACTIVE, ADT_INPUT_BY, ")
    .append("ADT_INPUT_TIME, ADT_DELETE_TIME, ADT_AUTH_BY, ")
    .append("ADT_AUTH_STATUS, ADT_AUTH_TIME, ADT_AA_GROUP_ID, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_AUTHORISE, AUTH_COUNT ")
    .append("FROM ").append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_TYPE ")
    .append("adt LEFT JOIN ").append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_GROUP ON ")
    .append(" ADT_GROUP_ID = ADG_GROUP_ID ")
    .append( "LEFT JOIN  ")
    .append(DatabaseUserName.getGui()).append(".T_UI_ADJUSTMENT_ACCESSGROUP aa ON ")
    .append(" aa.AA_GROUP_ID = adt.ADT_AA_GROUP_ID ")
    .append("LEFT OUTER JOIN ")
    .append("(SELECT ")
    .append("adj_type_id, ")
    .append("count(*) as auth_count ")
    .append("FROM ( ")
    .append("SELECT ")
    .append("adta_type_id as adj_type_id ")
    .append("FROM ")
    .append(DatabaseUserName.getGui()).append(".T_UI_STATIC_AUTH_CTL, ")
    .append(DatabaseUserName.getFdr()).append(".FR_AUTH_ADJUSTMENT_TYPE ")
    .append("WHERE ")
    .append("sac_auth_table_name = 'FR_AUTH_ADJUSTMENT_TYPE' ")
    .append("AND SAC_AUTH_TABLE_ROW_ID = ADTA_AUTH_ID ")
    .append("AND SAC_STATUS = 'N') sel1 ")
    .append("GROUP BY ")
    .append("adj_type_id) sel2 ")
    .append("ON adj_type_id = adt.ADT_TYPE_ID ").toString();
    
    
    //Select Filtered adjustment pick lists
    public static String getFilteredAdjustmentPickListsSQLStatement(
            AdjustmentPickListsDO filter, List<Object> parameters) {
        // Builds the pick list query with all four filters as LIKE patterns; numbering and
        // trimming work as in getFilteredAdjustmentGroupsSQLStatement. Example: on an empty list,
        // tableName 'T*' and pickListDesc 'Cur*' give parameters ['T%', 'Cur%']. The clause then
        // reads APL_TABLE_NAME LIKE :1 AND APL_PICK_LIST_DESC LIKE :2.
        logger.debug("getFilteredAdjustmentPickListsSQLStatement <entry>");

        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();

        // select part
        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_PICK_LISTS);

        // where part
        whereClause.append(WHERE_TOKEN);

        // A table-name filter of 'T*' becomes 'T%', matching every table whose name starts with T;
        // the stored names are upper-cased on insert, so the pattern's case matters.
        if (filter.getTableName() != null
                && !"".equals(filter.getTableName())) {
            parameters.add(prepareFilterForOracleDB(filter.getTableName()));
            whereClause.append(" APL_TABLE_NAME LIKE :" + parameters.size()
                    + AND_TOKEN);
        }

        if (filter.getColumnName() != null && !"".equals(filter.getColumnName())) {
            parameters.add(prepareFilterForOracleDB(filter.getColumnName()));
            whereClause.append(" APL_COLUMN_NAME LIKE :" + parameters.size()
                    + AND_TOKEN);
        }

        if (filter.getColumnDesc() != null && !"".equals(filter.getColumnDesc())) {
            parameters.add(prepareFilterForOracleDB(filter.getColumnDesc()));
            whereClause.append(" APL_COLUMN_DESC LIKE :" + parameters.size()
                    + AND_TOKEN);
        }
        if (filter.getPickListDesc() != null && !"".equals(filter.getPickListDesc())) {
            parameters.add(prepareFilterForOracleDB(filter.getPickListDesc()));
            whereClause.append(" APL_PICK_LIST_DESC LIKE :" + parameters.size()
                    + AND_TOKEN);
        }
        
        // trimming the expression
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause,
                AND_TOKEN);

        // Same trim sequence as the group filter: the AND_TOKEN case was handled on the clause,
        // and the bare WHERE_TOKEN case is handled on the full statement.
        sqlStatementString.append(whereClause.toString());
        sqlStatementString = ApplicationUtils.trimTrailingExpression(
                sqlStatementString, WHERE_TOKEN);
        
        sqlStatementString.append(" ORDER BY APL_PICK_LIST_ID");
        logger.debug("getFilteredAdjustmentPickListsSQLStatement <exit>");
        return sqlStatementString.toString();
    }

    /**
     * Selects pick lists with no WHERE of its own; the builder's WHERE text is appended directly
     * after the trailing space.
     */
    public static final String SELECT_FILTERED_ADJUSTMENT_PICK_LISTS =  " APL_PICK_LIST_ID, APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, APL_PICK_LIST_DESC, " 
    +"APL_ACTIVE, APL_INPUT_BY, APL_INPUT_TIME, APL_DELETE_TIME FROM "+DatabaseUserName.getFdr() +".FR_ADJUSTMENT_PICK_LIST ";


    /** Select columns from the target table of the selected adjustment group,
     * mapping the Teradata column types to DECIMAL, VARCHAR, CHAR, DATE and BLOB
     */
    public static final String SELECT_ADJUSTMENT_GROUP_TARGET_TABLE_COLUMNS = "SELECT upper(TABLENAME) TABLE_NAME, "+
    "TRIM(upper(COLUMNNAME)) COLUMN_NAME, (case when COLUMNTYPE = 'D' then  'DECIMAL' when COLUMNTYPE = 'CV' then  'VARCHAR' when COLUMNTYPE = 'CF' then  'CHAR' when COLUMNTYPE = 'TS' then  'DATE' when COLUMNTYPE = 'DA' then  'DATE' when COLUMNTYPE = 'BO' then  'BLOB' ELSE COLUMNTYPE END ) DATA_TYPE, (CASE WHEN COLUMNTYPE <> 'BO' THEN (CASE WHEN (COLUMNTYPE IN ('CV', 'CF' ) AND CHARTYPE <> 1) THEN COLUMNLENGTH/2 ELSE COALESCE(COLUMNLENGTH,0)  END) ELSE 0 END) DATA_LENGTH,"+
    " DecimalTotalDigits DATA_PRECISION,"+
    "DecimalFractionalDigits DATA_SCALE, NULLABLE NULLABLE,"+
    " DEFAULTVALUE DATA_DEFAULT, SUBSTR(COMMENTSTRING,0,300) COMMENTS "+
    "FROM DBC.COLUMNS WHERE upper(TABLENAME) = UPPER(:1) AND upper(DATABASENAME) = upper(:2) ";    

    //Select adjustment group for the adjustment target table
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_GROUP_TARGET_TABLE = new StringBuilder()
    .append("SELECT ADG_TARGET_TABLE, ADG_FLAT_HIER_FLAG,ADG_TT_PRIMARY_KEY_COLUMN FROM ").append(
            DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_GROUP ").append(
            "WHERE ADG_GROUP_ID = :1  ").toString();

    /** Select columns of lookup tables which will be used for target table of selected group
     * COLUMNTYPE 'D' for decimal, 'CV' and 'CF' for varchar and char
     */    
    public static final String ADJUSTMENT_PICK_LIST_SELECT_LOOKUP_TABLE_COLS = "SELECT trim(COLUMNNAME) COLUMN_NAME "+ 
    "FROM dbc.COLUMNS WHERE upper(TABLENAME) = UPPER(:1) AND upper(DATABASENAME) = upper(:2) AND COLUMNTYPE IN ('D','CV', 'CF') ORDER BY COLUMN_NAME";
    
    /**
     * New pick lists are always inserted active ('A'), with the table name upper-cased by the
     * database. :2 is the column name, :3 the column description, :4 the pick list description, :5
     * the input user and :6 the table schema.
     */
    public static final String ADJUSTMENT_PICK_LIST_INSERT = new StringBuilder()
            .append("INSERT INTO ").append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_PICK_LIST ").append("(")
            .append("APL_TABLE_NAME, ").append("APL_COLUMN_NAME, ")
            .append("APL_COLUMN_DESC, ").append("APL_PICK_LIST_DESC, ")
            .append("APL_ACTIVE, ").append("APL_INPUT_BY, ").append("APL_TABLE_SCHEMA) ")
            .append("VALUES ").append("(UPPER(:1),:2,:3,:4,'A',:5,:6)")
            .toString();
    
    //delete pick lists
    public static final String ADJUSTMENT_PICK_LIST_DELETE = 
        "DELETE FR_ADJUSTMENT_PICK_LIST WHERE APL_PICK_LIST_ID =:1 ";

    //update Adjustment pick list
    public static final String ADJUSTMENT_PICK_LIST_UPDATE = new StringBuilder()
            .append("UPDATE ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_PICK_LIST ")
            .append(" SET ")
            .append("APL_PICK_LIST_DESC = ")
            .append(" :1 ")
            .append(" WHERE ")
            .append("APL_PICK_LIST_ID = ")
            .append(" :2 ").toString();
    
    //Select all Adjustment Types 
    public static final String ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE "+
    "FROM " + DatabaseUserName.getFdr() +".FR_ADJUSTMENT_TYPE ";
    
    //Select all Adjustment types order by
    public static final String ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES_ORDER_BY = " ORDER BY ADT_TYPE_ID ";

    //Select all active adjustment types
    public static final String ADJUSTMENT_SELECT_ALL_ACTIVE_ADJUSTMENT_TYPES = 
        new StringBuilder()
            .append("SELECT ADT_TYPE_ID, ADT_TYPE_CODE FROM ")
            .append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_TYPE ")
            .append("WHERE ADT_ACTIVE = 'A' ").toString();

    //Select adjustment types for group
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_TYPES = 
        ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES + 
        "WHERE ADT_GROUP_ID = :1 " + 
        "AND ADT_ACTIVE = 'A'" + ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES_ORDER_BY;
    
    /*getAdjustmentSelectAdjustmentTypesPrivilege: Selects the adjustment types depending on the Group Id
      and the set of the granted privileges */
    public static String getAdjustmentSelectAdjustmentTypesPrivilege(int paramsCount) {
        // The nested privilege select uses the two placeholders ending at paramsCount. Since :1 is
        // taken by the group id, passing 3 binds :2 as the user id and :3 as the privilege. A type
        // must match the group, the privilege and the active flag at once.
        return ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES + 
        "WHERE ADT_GROUP_ID = :1 " + 
        "AND ADT_TYPE_ID IN (" + getAdjustmentGrantedPrivilegeSelect(paramsCount) + ") " +
        "AND ADT_ACTIVE = 'A'" +
        ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES_ORDER_BY;
    }
    
    /*getAdjustmentSelectAdjustmentAllTypesPrivilege: Selects all Types based on the granted privileges*/
    public static String getAdjustmentSelectAdjustmentAllTypesPrivilege(int paramsCount) {
        // No group placeholder here, so paramsCount 2 numbers the user id :1 and the privilege :2.
        // Unlike the per-group variant, this one applies no active-flag test.
        return ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES + 
        "WHERE " + 
        " ADT_TYPE_ID IN (" + getAdjustmentGrantedPrivilegeSelect(paramsCount) + ") " +
        ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES_ORDER_BY;
    }
    
    /*getAdjustmentSelectAdjustmentTypePrivilege: Selects a single Type based on the granted privileges*/
    public static String getAdjustmentSelectAdjustmentTypePrivilege(int paramsCount) {
        // :1 is the type id, so paramsCount 3 yields :2 for the user and :3 for the privilege. The
        // result is that one type if the user holds the privilege for its access group, otherwise
        // no row; no active-flag test is applied.
        return ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES + 
        "WHERE ADT_TYPE_ID = :1 " + 
        "AND ADT_TYPE_ID IN (" + getAdjustmentGrantedPrivilegeSelect(paramsCount) + ")";
    }
    
    /*Select all Adjustment Types with AA_GROUP returned null*/
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_TYPES_NULL_AA_GROUP =
        ADJUSTMENT_SELECT_ALL_ACTIVE_ADJUSTMENT_TYPES  
        + "AND ADT_AA_GROUP_ID IS NULL ";
    
    /*Select all Adjustment Types by AA_GROUP returned*/
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_TYPES_BY_AA_GROUP =
        ADJUSTMENT_SELECT_ALL_ACTIVE_ADJUSTMENT_TYPES
        + "AND ADT_AA_GROUP_ID = :1 ";
    
    //Select adjustment type columns for adjustment types
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_TYPE_COLUMNS = new StringBuilder()
    .append("SELECT ADTC_TYPE_ID, ADTC_COL_LABEL,ADTC_COL_NAME,  ").append(
            "ADTC_COL_OPTIONALITY, ADTC_COL_HELP_TXT, ADTC_COL_FORMAT, ADTC_COL_LENGTH,").append(
            "ADTC_COL_PRECISION, ADTC_COL_DEFAULT_VALUE, ADTC_VALUE_LIST, ADTC_CONSTANT_VALUE, ").append(
            "ADCT_VALUE_CASE, ADTC_PICK_LIST_ID, ADTC_ORDER ").append(
            "FROM ").append(DatabaseUserName.getFdr()).append(
            ".FR_ADJUSTMENT_TYPE_COL ").append("WHERE ADTC_TYPE_ID = :1")
    .append("ORDER BY ADTC_ORDER, ADTC_COL_OPTIONALITY DESC,ADTC_COL_NAME").toString();
    
    /**
     * Pending column definitions of one pending type, selected by the auth id of that pending type
     * row rather than by type id. Rows are ordered by display order, then optionality descending,
     * then column name.
     */
    public static final String ADJUSTMENT_SELECT_AUTH_ADJUSTMENT_TYPE_COLUMNS = new StringBuilder()
    .append("SELECT ADTCA_TYPE_ID, ADTCA_COL_LABEL,ADTCA_COL_NAME,  ").append(
            "ADTCA_COL_OPTIONALITY, ADTCA_COL_HELP_TXT, ADTCA_COL_FORMAT, ADTCA_COL_LENGTH,").append(
            "ADTCA_COL_PRECISION, ADTCA_COL_DEFAULT_VALUE, ADTCA_VALUE_LIST, ADTCA_CONSTANT_VALUE, ").append(
            "ADCTA_VALUE_CASE, ADTCA_PICK_LIST_ID, ADTCA_ORDER ").append(
            "FROM ").append(DatabaseUserName.getFdr()).append(
            ".FR_AUTH_ADJUSTMENT_TYPE_COL ").append("WHERE ADTCA_ADTA_AUTH_ID = :1 ")
    .append("ORDER BY ADTCA_ORDER,ADTCA_COL_OPTIONALITY DESC,ADTCA_COL_NAME").toString();
    
    
    //Select adjustment type
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_TYPE = new StringBuilder()
    .append("SELECT ADT_TYPE_ID, ADT_TYPE_CODE, ADT_GROUP_ID, ADT_TYPE_DESC, ").append(
            "ADT_VALID_FROM, ADT_VALID_TO, ADT_AUTH_TIME, ADT_DOC_ATTACH_FLAG, ").
            append("ADT_AUTO_ESCAL_PERIOD, ADT_AUTO_ESCAL_FLAG, ").append(
            "ADT_ACTIVE, ADT_AMOUNT_LIMIT_FIELD, ").append(
            "ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_AA_GROUP_ID, ").append(
                    "ADT_DOC_ATTACH_GRANULARITY, ").append(
                    "ADT_DOC_ATTACH_COLUMN, ADG_FLAT_HIER_FLAG, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_CREATE, AA_MAX_ADJ_AMOUNT_AUTHORISE").append(
            " FROM ").append(DatabaseUserName.getFdr()).append(
                    ".FR_ADJUSTMENT_TYPE adt ").append("JOIN ").append(
                    DatabaseUserName.getFdr()).append(
                    ".FR_ADJUSTMENT_GROUP ON (ADT_GROUP_ID = ADG_GROUP_ID) ")
    .append("LEFT JOIN ").append(
            DatabaseUserName.getGui()).append(".T_UI_ADJUSTMENT_ACCESSGROUP aa ").append(
            "ON (adt.ADT_AA_GROUP_ID = aa.AA_GROUP_ID) ").append(
            "WHERE ADT_TYPE_ID = :1 ").toString();
    
    //Select adjustment type changes awaiting authorisation
    public static final String ADJUSTMENT_SELECT_AUTH_ADJUSTMENT_TYPE = new StringBuilder()
    .append("SELECT ADTA_TYPE_ID, ADTA_TYPE_CODE, ADTA_GROUP_ID, ADTA_TYPE_DESC, ").append(
            "ADTA_VALID_FROM, ADTA_VALID_TO, ADTA_DOC_ATTACH_FLAG, ").
            append("ADTA_AUTO_ESCAL_PERIOD, ADTA_AUTO_ESCAL_FLAG, ").append(
            "ADTA_AMOUNT_COLUMN, ADTA_CURRENCY_COLUMN, ").append(
                    "ADTA_DOC_ATTACH_GRANULARITY, ").append("ADTA_DOC_ATTACH_COLUMN, ADTA_ACTIVE ")
            .append("FROM ").append(DatabaseUserName.getFdr())
            .append(".FR_AUTH_ADJUSTMENT_TYPE ")
            .append("WHERE ADTA_AUTH_ID = :1 ").toString();       
    
    //Select pick list
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_PICK_LIST = new StringBuilder()
    .append("SELECT APL_PICK_LIST_ID, APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, APL_TABLE_SCHEMA, APL_PICK_LIST_DESC FROM ").append(
            DatabaseUserName.getFdr()).append(
            ".FR_ADJUSTMENT_PICK_LIST ").append("WHERE APL_PICK_LIST_ID = :1")
    .toString();

    /**
     * Prefix used by createColumnSql; the target table and the column list follow it.
     */
    public static final String ADJUSTMENT_INSERT = "INSERT INTO ";

    /**
     * Start of the date expression that toDateExpression recognises and rebuilds. The text between
     * this token and ADJUSTMENT_DATE_END is the raw date.
     */
    public static final String ADJUSTMENT_DATE_BEGIN = "CAST('";

    /**
     * Closes the cast with a day-month-year format, so the text between the two tokens is read as
     * DD-MM-YYYY.
     */
    public static final String ADJUSTMENT_DATE_END =
        "' AS TIMESTAMP FORMAT 'DD-MM-YYYY')";

    // Columns of the target tables which are not shown as adjustment columns
    public static final Set<String> ADJUSTMENT_EXCLUDED_COLUMNS = new HashSet<String>();

    // Technical columns of the target tables filled by the application
    public static final Set<String> ADJUSTMENT_TECHNICAL_COLUMNS = new HashSet<String>();

    static {
        // The static block runs once at class initialisation, after both set fields above it have
        // been created. The sets are mutable HashSets shared by every user of the class, so any
        // later add or remove affects all callers.
        ADJUSTMENT_EXCLUDED_COLUMNS.add("EVENT_STATUS");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("EVENT_ERROR_STRING");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("PROCESS_ID");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("REMITTING_SYSTEM_ID");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("SUB_SYSTEM_ID");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("INPUT_BY");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("INPUT_TIME");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("AUTH_BY");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("ADJUSTMENT_TYPE_ID");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("ADJUSTMENT_STATUS");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("AUTH_TIME");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("ADJUSTMENT_BATCH_ID");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("ADJUSTMENT_HEADER_ID");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("ADJUSTMENT_HEADER_COMMENT");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("ADJUSTMENT_HEADER_LINE_COUNT");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("ADJUSTMENT_HEADER_AMOUNT_COUNT");
        ADJUSTMENT_EXCLUDED_COLUMNS.add("SRAM_AMENDED_ON");

        // This set differs from the excluded set: it adds LPG_ID and lacks EVENT_ERROR_STRING,
        // PROCESS_ID, REMITTING_SYSTEM_ID, SUB_SYSTEM_ID and SRAM_AMENDED_ON, so membership in one
        // set says nothing about the other.
        ADJUSTMENT_TECHNICAL_COLUMNS.add("EVENT_STATUS");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("INPUT_BY");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("INPUT_TIME");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("AUTH_BY");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("ADJUSTMENT_TYPE_ID");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("ADJUSTMENT_STATUS");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("AUTH_TIME");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("LPG_ID");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("ADJUSTMENT_BATCH_ID");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("ADJUSTMENT_HEADER_ID");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("ADJUSTMENT_HEADER_COMMENT");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("ADJUSTMENT_HEADER_LINE_COUNT");
        ADJUSTMENT_TECHNICAL_COLUMNS.add("ADJUSTMENT_HEADER_AMOUNT_COUNT");
    }

    //Select adjustment target tables
    public static final String ADJUSTMENT_TARGET_TABLES_SELECT = 
        new StringBuilder()
        .append("SELECT UPPER(TARGET_TABLE_ID) TARGET_TABLE_ID, TARGET_TABLE_DESC, upper(TARGET_TABLE_SCHEMA) TARGET_TABLE_SCHEMA FROM  ")
        .append(DatabaseUserName.getGui())
        .append(".T_UI_ADJUSTMENT_TARGET_TABLES ")
        .append("ORDER BY upper(TARGET_TABLE_SCHEMA), upper(TARGET_TABLE_ID)")
        .toString();

    /**
     * Outer column list for getFilteredAdjustmentsSQLStatement, ending in FROM so the builder can
     * open the union subquery right after it. Every name here must be produced by each union
     * branch: the columns of ADJUSTMENTS_SUBSELECT plus the per-table columns the builder appends.
     */
    public static final String SELECT_FILTERED_ADJUSTMENTS = "ADJUSTMENT_TARGET_TABLE, ADJUSTMENT_TYPE_ID, ADJUSTMENT_BATCH_ID, ADJUSTMENT_TT_PRIMARY_KEY, ADJUSTMENT_AMOUNT, ADJUSTMENT_CURRENCY, ADJUSTMENT_STATUS, INPUT_BY, INPUT_TIME, AUTH_BY, ADJUSTMENT_GROUP, ADJUSTMENT_PK_COLUMN_NAME, EVENT_STATUS FROM ";

    /**
     * Start of each union branch with the common technical columns. INPUT_TIME is cast to
     * TIMESTAMP so all branches agree on its type. The text ends in a comma because the builder
     * continues with the amount cast.
     */
    public static final String ADJUSTMENTS_SUBSELECT = "SELECT ADJUSTMENT_TYPE_ID, ADJUSTMENT_BATCH_ID, INPUT_BY, CAST(INPUT_TIME AS TIMESTAMP) AS INPUT_TIME, AUTH_BY, ADJUSTMENT_STATUS, EVENT_STATUS, ";

    //Select target tables assigned to adjustment types
    public static final String ADJUSTMENT_ASSIGNED_TARGET_TABLES_SELECT = 
        new StringBuilder()
        .append("SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID FROM ")
        .append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_TYPE, ")
        .append(DatabaseUserName.getFdr()).append(". FR_ADJUSTMENT_GROUP ")
        .append("WHERE ADT_GROUP_ID = ADG_GROUP_ID")
        .toString();

    /**
     * The base text ends with the join condition and no trailing space, so each variant starts its
     * extra test with a space and AND; each variant adds exactly one placeholder, :1.
     */
    public static final String ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_TYPE_SELECT =
        ADJUSTMENT_ASSIGNED_TARGET_TABLES_SELECT + " AND ADT_TYPE_ID = :1";

    public static final String ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_GROUP_SELECT =
        ADJUSTMENT_ASSIGNED_TARGET_TABLES_SELECT + " AND ADG_GROUP_ID = :1";

    public static final String ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_ACCESSGROUP_SELECT =
        ADJUSTMENT_ASSIGNED_TARGET_TABLES_SELECT + " AND ADT_AA_GROUP_ID = :1";

    //Select amount, currency and description of an adjustment type
    public static final String ADJUSTMENT_TYPE_SELECT_BY_TYPE_ID = 
        new StringBuilder()
        .append("SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_DESC FROM  ")
        .append(DatabaseUserName.getFdr())
        .append(".FR_ADJUSTMENT_TYPE ")
        .append("WHERE ADT_TYPE_ID = :1")
        .toString();

    //Select primary key columns of the target table
    public static final String ADJUSTMENT_TARGET_TABLE_PIMARY_KEY_SELECT = "SELECT upper(i.TableName) TABLE_NAME, trim(i.ColumnName) COLUMN_NAME, trim(c.ColumnType) DATA_TYPE FROM dbc.indices i inner join dbc.COLUMNS c on (i.databaseName=c.databaseName and i.tableName=c.tableName and  i.columnName=c.columnName) WHERE upper(i.TableName) = UPPER(:1) AND upper(i.DatabaseName) = upper(:2) AND i.indexType = 'K' ";
    
    /*
     * Create a new adjustment batch
     */
    public static final String ADJUSTMENT_BATCH_INSERT = 
        new StringBuilder()
        .append("INSERT INTO ")
        .append(DatabaseUserName.getFdr())
        .append(".FR_ADJUSTMENT_BATCH ")
        .append("(")
        .append("ADB_GROUP_ID, ")
        .append("ADB_TYPE_ID, ")
        .append("ADB_BATCH_STATUS, ")
        .append("ADB_COMMENTS, ")
        .append("ADB_INPUT_BY, ")
        .append("ADB_BATCH_COUNT,")
        .append("ADB_INPUT_TIME, ")
        .append("LPG_ID) ")
        .append("VALUES (")
        .append(":1,:2,:3,:4,:5,:6,CURRENT_TIMESTAMP,:7) ")
        .toString();
    
    /*
     * Update an adjustment batch
     */
    public static final String ADJUSTMENT_BATCH_UPDATE = 
        new StringBuilder()
        .append("UPDATE ")
        .append(DatabaseUserName.getFdr())
        .append(".FR_ADJUSTMENT_BATCH ")
        .append(" SET ")
        .append("ADB_BATCH_COUNT = :1 ")
        .append(",")
        .append("ADB_BATCH_STATUS = 'N'")
        .append(" WHERE ")
        .append("ADB_BATCH_ID = :2 ")
        .toString();
    
    /**
     * Removes one batch row by id; this statement does not touch adjustment rows in target tables
     * that carry the batch id.
     */
    public static final String ADJUSTMENT_BATCH_DELETE = 
        new StringBuilder()
        .append(" DELETE ")
        .append(DatabaseUserName.getFdr())
        .append(".FR_ADJUSTMENT_BATCH ")
        .append(" WHERE ")
        .append("ADB_BATCH_ID = ")
        .append(" :1 ")
        .toString();

    //Adjustment header statements
    public static final String ADJUSTMENT_HEADER_UPDATE = " SET  ADJUSTMENT_HEADER_LINE_COUNT = :1 , ADJUSTMENT_HEADER_AMOUNT_COUNT =:2,ADJUSTMENT_HEADER_COMMENT = :3,ADJUSTMENT_STATUS = 'N' WHERE ";

    /**
     * Fragment placed after 'UPDATE <table>' and followed by a row condition. It resets the status
     * to 'N' and binds the amount total as :1.
     */
    public static final String ADJUSTMENT_HEADER_COUNT_AMOUNT_UPDATE = " SET  ADJUSTMENT_STATUS ='N',  ADJUSTMENT_HEADER_AMOUNT_COUNT =:1 WHERE ";

    public static final String ADJUSTMENT_HEADER_INSERT_TERADTA = "INSERT INTO :1(ADJUSTMENT_HEADER_COMMENT, ADJUSTMENT_BATCH_ID, ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  ) VALUES (  :2,:3,:4,:5,:6,'N',:7,CURRENT_TIMESTAMP,:8 ) ";

    /**
     * Used as ADJUSTMENT_HEADER_INSERT + table name + ADJUSTMENT_HEADER_COLUMN_INSERT to insert a
     * header row into a chosen target table.
     */
    public static final String ADJUSTMENT_HEADER_INSERT = "INSERT INTO ";

    /**
     * Header row values by position: :1 comment, :2 batch id, :3 amount count, :4 line count, :5
     * type id, :6 input user and :7 LPG id. The status is always 'N', and the input time comes
     * from the database clock.
     */
    public static final String ADJUSTMENT_HEADER_COLUMN_INSERT = "(ADJUSTMENT_HEADER_COMMENT, ADJUSTMENT_BATCH_ID, ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  ) VALUES (  :1,:2,:3,:4,:5,'N',:6,CURRENT_TIMESTAMP,:7 ) ";

    public static final String ADJUSTMENT_HEADER_COLUMNEND_INSERT = " INTO :8";

    /**
     * :1 is the authorising user, :2 the new auth status and :3 the group id; the auth time is
     * taken from the database clock.
     */
    public static final String ADJUSTMENT_GROUP_AUTHORIZE_REJECT =
        new StringBuilder()
            .append("UPDATE ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_GROUP ")
            .append("SET ")
            .append("ADG_AUTH_BY = :1, ")
            .append("ADG_AUTH_STATUS = :2, ")
            .append("ADG_AUTH_TIME = CURRENT_TIMESTAMP ")
            .append("WHERE ADG_GROUP_ID = :3")
            .toString();

    /**
     * Same binding order as the group variant: :1 authorising user, :2 new auth status and :3 type
     * id.
     */
    public static final String ADJUSTMENT_TYPE_AUTHORIZE_REJECT =
        new StringBuilder()
            .append("UPDATE ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_TYPE ")
            .append("SET ")
            .append("ADT_AUTH_BY = :1, ")
            .append("ADT_AUTH_STATUS = :2, ")
            .append("ADT_AUTH_TIME = CURRENT_TIMESTAMP ")
            .append("WHERE ADT_TYPE_ID = :3")
            .toString();
        
    // Uses the parameters paramIdx - 1 (user id) and paramIdx (privilege)
    public static final String getAdjustmentGrantedPrivilegeSelect(int paramIdx) {
        // Returns the ids of types whose access group grants the user a given privilege, for use
        // inside IN (...). It always uses the two placeholders ending at paramIdx, so callers add
        // the user id, then the privilege, and pass the list size. Example: after both are added
        // to a list that held three values, paramIdx is 5, giving UAP_USER_ID = :4 and
        // UAP_PRIVILEGE = :5.
        return "SELECT ADT_TYPE_ID FROM  " + DatabaseUserName.getFdr() + ".FR_ADJUSTMENT_TYPE, " +
            DatabaseUserName.getGui() + ".T_UI_USER_ADJUSTMENT_PRIVILEGE" 
            + " WHERE ADT_AA_GROUP_ID = UAP_AA_GROUP_ID" 
            + " AND UAP_USER_ID = :" + (paramIdx - 1) 
            + " AND UAP_PRIVILEGE = :" + (paramIdx);
    }    

    // Selects the batches input by users of the departments granted to the user in parameter paramIdx
    public static String getAdjustmentGrantedDepartmentSelect(int paramIdx) {
        // Returns the ids of batches whose input user belongs to a department visible to the user
        // bound at :paramIdx. The visible departments are the union of that user's rows in
        // T_UI_USER_DEPARTMENTS and the user's own department from T_UI_USER_DETAILS. The
        // correlated EXISTS then matches ADB_INPUT_BY against the names of users in those
        // departments, ignoring case. Only one placeholder is used, so callers add the user id and
        // pass the new list size.
        return "SELECT ADB_BATCH_ID FROM " + DatabaseUserName.getFdr() + ".FR_ADJUSTMENT_BATCH"
            + " WHERE EXISTS"
            + " ("
            + "  SELECT 0 FROM"
            + "  ("
            + "    SELECT USER_ID, DEPARTMENT_ID FROM " + DatabaseUserName.getGui() + ".T_UI_USER_DEPARTMENTS"
            + "    UNION"
            + "    SELECT USER_ID, USER_DEPARTMENT FROM " + DatabaseUserName.getGui() + ".T_UI_USER_DETAILS"
            + "   ) t_granted_dep"
            + "   , " + DatabaseUserName.getGui() + ".T_UI_USER_DETAILS u2"
            + "   WHERE t_granted_dep.USER_ID = :" + paramIdx
            + "    AND t_granted_dep.DEPARTMENT_ID = u2.USER_DEPARTMENT"
            + "    AND UPPER(ADB_INPUT_BY) = UPPER(u2.USER_NAME)"
            + " )";
    }

    //Select adjustments of all target tables in filter
    public static String getFilteredAdjustmentsSQLStatement(AdjustmentsDO filter, List<Object> parameters,
            List<AdjustmentTypeDO> adjustmentTargetTables, FDRUser user) {
        // Builds one query over the adjustment rows of all given target tables. Each table
        // contributes a branch of a UNION ALL subquery, and the filters apply to the combined
        // columns outside it. Table names, key columns and type ids are written into the text,
        // while filter values are bound. The list needs at least one table, because with none the
        // FROM part is just '() subQuery'.
        logger.debug("getFilteredAdjustmentsSQLStatement <entry>");

        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();
        StringBuffer subselectClause = new StringBuffer();

        // select part, one more row than shown to detect overflow
        String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
        // TOP is one above FDRBaseActionForm.maxRows, so getting maxRows + 1 rows back tells the
        // caller there are more rows than it shows; with maxRows 500, TOP 501 is requested.
        sqlStatementString.append("SELECT  TOP " + maxRowNo + " ");
        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENTS + "(");

        ListIterator<AdjustmentTypeDO> it = adjustmentTargetTables.listIterator();
        while (it.hasNext()) {
            AdjustmentTypeDO targetTable = it.next();
            // Every branch casts the amount to DECIMAL(28,8) and the currency to VARCHAR(80), so
            // the UNION ALL branches share column types. When a type has no amount column,
            // StringBuilder appends the text 'null'. That gives CAST(null as DECIMAL(28,8))
            // followed by the type phrase (DECIMAL(28,8)), so the branch still yields a typed null
            // column; currency works the same way. Only rows of the type whose three header fields
            // are all null are selected.
            subselectClause.append(new StringBuilder()
                    .append(ADJUSTMENTS_SUBSELECT).append("CAST(")
                    .append(targetTable.getAdjustmentAmountColumn()).append(" as DECIMAL(28,8)) ")
                    .append(targetTable.getAdjustmentAmountColumn() != null ? " AS ADJUSTMENT_AMOUNT"
                            : " (DECIMAL(28,8)) AS ADJUSTMENT_AMOUNT")
                    .append(", CAST( ")
                    .append(targetTable.getAdjustmentCurrencyColumn()).append(" as VARCHAR(80)) ")
                    .append(targetTable.getAdjustmentCurrencyColumn() != null ? " AS ADJUSTMENT_CURRENCY"
                            : " (VARCHAR(80)) AS ADJUSTMENT_CURRENCY")
                    .append(",")
                    .append("cast('").append(targetTable.getTableName()).append("' as varchar(50))")
                    .append(" AS ADJUSTMENT_TARGET_TABLE")
                    .append(",")
                    .append(targetTable.getTtPrimaryKeyColumn()).append(" AS ADJUSTMENT_TT_PRIMARY_KEY")
                    .append(",")
                    .append("'").append(targetTable.getGroupId()).append("'").append(" AS ADJUSTMENT_GROUP")
                    .append(",")
                    .append("cast('").append(targetTable.getTtPrimaryKeyColumn()).append("' as varchar(30))")
                    .append(" AS ADJUSTMENT_PK_COLUMN_NAME ")
                    .append("FROM ").append(targetTable.getTableName())
                    .append(" WHERE ADJUSTMENT_TYPE_ID = ").append(targetTable.getAdjustmentTypeId())
                    .append(" AND ADJUSTMENT_HEADER_COMMENT IS NULL AND ADJUSTMENT_HEADER_LINE_COUNT IS NULL AND ADJUSTMENT_HEADER_AMOUNT_COUNT IS NULL ")
                    .toString());
            // The separator goes only between branches, so the last branch is followed directly by
            // the closing parenthesis: two tables give branch UNION ALL branch.
            if (it.hasNext()) {
                subselectClause.append(" UNION ALL ");
            }
        }
        sqlStatementString.append(subselectClause.toString() + ") subQuery");

        // where part
        whereClause.append(WHERE_TOKEN);

        // Currency is compared exactly and bound as entered, without the wildcard translation used
        // for the text filters.
        if (filter.getAdjustmentCurrency() != null && !"".equals(filter.getAdjustmentCurrency())) {
            parameters.add(filter.getAdjustmentCurrency());
            whereClause.append(" ADJUSTMENT_CURRENCY = :" + parameters.size() + AND_TOKEN);
        }

        if (filter.getWorkflowStatus() != null && !"".equals(filter.getWorkflowStatus())) {
            // Statuses P, U and E are not looked up in ADJUSTMENT_STATUS. Instead they select rows
            // whose ADJUSTMENT_STATUS is 'U' and whose EVENT_STATUS equals the chosen letter.
            // Example: 'E' adds ADJUSTMENT_STATUS = 'U' as a literal and binds 'E' for
            // EVENT_STATUS, while 'A' simply binds ADJUSTMENT_STATUS = 'A'.
            if (!filter.getWorkflowStatus().equals("P") && !filter.getWorkflowStatus().equals("U")
                    && !filter.getWorkflowStatus().equals("E")) {
                parameters.add(filter.getWorkflowStatus());
                whereClause.append(" ADJUSTMENT_STATUS = :" + parameters.size() + AND_TOKEN);
            } else {
                // these statuses are kept in the event status of the unprocessed adjustments
                whereClause.append(" ADJUSTMENT_STATUS = 'U'" + AND_TOKEN);
                // Only one value is bound on this path, since the 'U' condition above is a
                // literal.
                parameters.add(filter.getWorkflowStatus());
                whereClause.append(" EVENT_STATUS = :" + parameters.size() + AND_TOKEN);
            }
        }

        // Amounts are bound as entered and cast to DECIMAL(28,8) by the database, the same type
        // every union branch gives ADJUSTMENT_AMOUNT; both limits are inclusive.
        if (filter.getAmountFrom() != null && !"".equals(filter.getAmountFrom())) {
            parameters.add(filter.getAmountFrom());
            whereClause.append(" ADJUSTMENT_AMOUNT >= CAST(:" + parameters.size() + " as DECIMAL(28,8)) " + AND_TOKEN);
        }

        if (filter.getAmountTo() != null && !"".equals(filter.getAmountTo())) {
            parameters.add(filter.getAmountTo());
            whereClause.append(" ADJUSTMENT_AMOUNT <= CAST(:" + parameters.size() + " as DECIMAL(28,8)) " + AND_TOKEN);
        }

        // Inclusive lower bound, compared with the INPUT_TIME column that each branch cast to
        // TIMESTAMP.
        if (filter.getInputTimeFrom() != null && !"".equals(filter.getInputTimeFrom())) {
            parameters.add(filter.getInputTimeFrom());
            whereClause.append(" INPUT_TIME >= CAST(:" + parameters.size() + " as TIMESTAMP) " + AND_TOKEN);
        }

        // Exclusive upper bound one day after the entered value. If the bound value casts to
        // midnight of day D, the condition is INPUT_TIME < D + 1 day, so rows from any time on D
        // itself are included.
        if (filter.getInputTimeTo() != null && !"".equals(filter.getInputTimeTo())) {
            parameters.add(filter.getInputTimeTo());
            whereClause.append(" INPUT_TIME < CAST(:" + parameters.size() + " as TIMESTAMP) +  interval '1' day "
                    + AND_TOKEN);
        }

        // The only filter in this method with wildcard translation. Both sides are upper-cased, so
        // 'ab*' matches input users starting with AB in any case.
        if (filter.getInputBy() != null && !"".equals(filter.getInputBy())) {
            parameters.add(prepareFilterForOracleDB(filter.getInputBy()));
            whereClause.append(" upper(INPUT_BY) LIKE upper(:" + parameters.size() + ")" + AND_TOKEN);
        }

        // Always added last and without a trailing AND_TOKEN, so this clause needs no trimming.
        // The user id is the final parameter, and its index is what the department select binds.
        parameters.add(Long.valueOf(user.getUserId()));
        whereClause.append("ADJUSTMENT_BATCH_ID IN (" + getAdjustmentGrantedDepartmentSelect(parameters.size()) + ") ");

        sqlStatementString.append(whereClause.toString()
                + " ORDER BY ADJUSTMENT_GROUP,ADJUSTMENT_TYPE_ID,INPUT_TIME,ADJUSTMENT_STATUS");
        logger.debug("getFilteredAdjustmentsSQLStatement <exit>");
        return sqlStatementString.toString();
    }

    /**
     * Outer columns for the summary. Like SELECT_FILTERED_ADJUSTMENTS, it ends in FROM so the
     * builder can open the union subquery next.
     */
    public static final String SELECT_FILTERED_ADJUSTMENT_SUMMARY = " ADJUSTMENT_TYPE_ID, ADJUSTMENT_TYPE_CODE, ADJUSTMENT_COUNT, ADJUSTMENT_TYPE_DESC, ADJUSTMENT_GROUP_DESC, ADJUSTMENT_STATUS FROM "; 

    /**
     * Each branch starts with the row count; the builder adds the status expression, the type and
     * group texts, and the FROM, WHERE and GROUP BY parts after it.
     */
    public static final String ADJUSTMENT_SUMMARY_SUBSELECT = "SELECT COUNT(*) AS ADJUSTMENT_COUNT, ADJUSTMENT_TYPE_ID, ";

    //Select number of adjustments per type and status in filter
    public static String getFilteredAdjustmentSummarySQLStatement(AdjustmentSummaryDO filter,
            List<Object> parameters, List<AdjustmentTypeDO> adjustmentTargetTables, FDRUser user) {
        // Builds counts of adjustments per type and displayed status across the given target
        // tables, with one grouped UNION ALL branch per table. The result is limited to types the
        // user holds VIEW for. Type code and descriptions are written in as escaped literals, so
        // they appear on every row of their branch.
        logger.debug("getFilteredAdjustmentSummarySQLStatement <entry>");

        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();
        StringBuffer subselectClause = new StringBuffer();

        // select part
        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_SUMMARY + "(");

        ListIterator<AdjustmentTypeDO> it = adjustmentTargetTables.listIterator();
        // unprocessed, posted and erroneous adjustments are shown with their event status
        String eventStatus = " case when ADJUSTMENT_STATUS in ('U','P','E') then EVENT_STATUS else ADJUSTMENT_STATUS end ";
        // The same CASE expression appears in the select list and in GROUP BY, because a grouped
        // query can only output expressions it groups by. Rows with raw status U, P or E show
        // their EVENT_STATUS instead. For example, a 'U' row with event status 'P' is counted
        // under 'P'; any other row is counted under its own ADJUSTMENT_STATUS.
        while (it.hasNext()) {
            AdjustmentTypeDO targetTable = it.next();
            // Type description, code and group description go through escapeSql, so a quote in
            // them is doubled inside the literal; the table name and type id are inserted as they
            // are.
            subselectClause.append(new StringBuilder()
                    .append(ADJUSTMENT_SUMMARY_SUBSELECT).append(eventStatus)
                    .append(" ADJUSTMENT_STATUS,")
                    .append("cast('").append(StringEscapeUtils.escapeSql(targetTable.getTypeDescription()))
                    .append("' as varchar(80))").append(" as ADJUSTMENT_TYPE_DESC, ")
                    .append("cast('").append(StringEscapeUtils.escapeSql(targetTable.getTypeCode()))
                    .append("' as varchar(20))").append(" as ADJUSTMENT_TYPE_CODE, ")
                    .append("cast('").append(StringEscapeUtils.escapeSql(targetTable.getGroupDescription()))
                    .append("' as varchar(80))").append(" as ADJUSTMENT_GROUP_DESC ")
                    .append("FROM ").append(targetTable.getTableName())
                    .append(" WHERE ADJUSTMENT_TYPE_ID IS NOT NULL ")
                    .append("AND ADJUSTMENT_HEADER_COMMENT IS NULL ")
                    .append("AND ADJUSTMENT_HEADER_LINE_COUNT IS NULL ")
                    .append("AND ADJUSTMENT_HEADER_AMOUNT_COUNT IS NULL ")
                    .append("AND ADJUSTMENT_TYPE_ID =").append(targetTable.getAdjustmentTypeId())
                    .append(" GROUP BY ADJUSTMENT_STATUS,ADJUSTMENT_TYPE_ID, ").append(eventStatus)
                    .toString());
            // This separator has no leading space; the preceding branch already ends with the
            // spaced ' end ' of the CASE text.
            if (it.hasNext()) {
                subselectClause.append("UNION ALL ");
            }
        }
        // The outer WHERE and ORDER BY refer to the columns of this subquery, aliased main.
        sqlStatementString.append(subselectClause.toString() + ") main");

        // where part
        whereClause.append(WHERE_TOKEN);

        // Type id and status are bound as given. The status is compared with the subquery's
        // displayed status column, so filtering on 'P' finds unprocessed rows whose event status
        // is 'P'.
        if (filter.getTypeId() != null && !"".equals(filter.getTypeId())) {
            parameters.add(filter.getTypeId());
            whereClause.append(" ADJUSTMENT_TYPE_ID = :" + parameters.size() + AND_TOKEN);
        }

        if (filter.getStatus() != null && !"".equals(filter.getStatus())) {
            parameters.add(filter.getStatus());
            whereClause.append(" ADJUSTMENT_STATUS = :" + parameters.size() + AND_TOKEN);
        }

        // The user id and then 'VIEW' are added so that getAdjustmentGrantedPrivilegeSelect, which
        // uses the two placeholders ending at the list size, binds them as user and privilege;
        // with no earlier filters these are :1 and :2.
        parameters.add(Long.valueOf(user.getUserId()));
        parameters.add("VIEW");
        whereClause.append("ADJUSTMENT_TYPE_ID IN (" + getAdjustmentGrantedPrivilegeSelect(parameters.size()) + ")"
                + AND_TOKEN);

        // trimming the expression
        ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);

        sqlStatementString.append(whereClause.toString());
        // Statuses sort in a fixed workflow order rather than alphabetically: N, V, I, A, R, U, P
        // and E rank 1 to 8, and anything else ranks 99 and goes last. Example: 'R' (5) is listed
        // before 'U' (6).
        sqlStatementString.append(" ORDER BY ADJUSTMENT_GROUP_DESC,ADJUSTMENT_TYPE_CODE,case ADJUSTMENT_STATUS when 'N' then 1 when 'V' then 2 when 'I' then 3 when 'A' then 4 when 'R' then 5 when 'U' then 6 when 'P' then 7 when 'E' then 8 else 99 end");
        logger.debug("getFilteredAdjustmentSummarySQLStatement <exit>");
        return sqlStatementString.toString();
    }

    //Statement for batch authorisation with reject option
    public static final String ADJUSTMENTS_AUTHORIZE_REJECT_SET = 
        "SET AUTH_STATUS = :1," + 
        "AUTH_BY = :2," + 
        "AUTH_TIME = CURRENT_TIMESTAMP," + 
        "ADJUSTMENT_STATUS = :3 WHERE ";

    //Authorise or reject a single adjustment of the target table
    public static String getAdjustmentAuthorizeRejectSqlStatement(String targetTableName,
            String targetPkColumnName) {
        logger.debug("getAdjustmentAuthorizeRejectSqlStatement <entry>");
        StringBuffer sqlStatement = new StringBuffer();
        // Binding order: :1 auth status, :2 authorising user, :3 new adjustment status, :4 the key
        // value in targetPkColumnName and :5 the type id, so a key value matches only if the row
        // also has that type. The table and key column names are concatenated into the text, not
        // bound.
        sqlStatement.append("UPDATE " + targetTableName + " " + ADJUSTMENTS_AUTHORIZE_REJECT_SET
                + targetPkColumnName + " = :4 " + "AND ADJUSTMENT_TYPE_ID = :5");
        return sqlStatement.toString();
    }

    //Insert statement part with the column list of the adjustment
    public static String createColumnSql(List<AdjustmentDO> adjustmentColumnList, String targetTable) {
        // Must be paired with createValueSql on the same column list. Both skip FILE_ATTACHMENT
        // columns in the same order, and the eight fixed columns appended below match the eight
        // fixed values that createValueSql ends with. The result ends in 'VALUES ( ', so the value
        // text follows directly.
        StringBuffer statementSQL = new StringBuffer(ADJUSTMENT_INSERT);
        statementSQL.append(" " + targetTable + " ( ");
        // Each included column is followed by ' , ', and the fixed column list after the loop
        // takes the last one, so no trailing comma has to be removed; getTypeColFormat must not
        // return null here.
        for (int i = 0; i < adjustmentColumnList.size(); i++) {
            if (!adjustmentColumnList.get(i).getTypeColFormat().equals("FILE_ATTACHMENT")) {
                statementSQL.append(adjustmentColumnList.get(i).getColumnName() + " , ");
            }
        }
        // Fixed order: batch, header, type, input user, input time, adjustment status, event
        // status and LPG id; createValueSql writes its fixed values in exactly this order.
        statementSQL.append("ADJUSTMENT_BATCH_ID,ADJUSTMENT_HEADER_ID,ADJUSTMENT_TYPE_ID,INPUT_BY,INPUT_TIME,ADJUSTMENT_STATUS,EVENT_STATUS,LPG_ID ) VALUES ( ");
        return statementSQL.toString();
    }

    //Insert statement part with the values of the adjustment, text values are bound as parameters
    public static String createValueSql(List<AdjustmentDO> adjustmentColumnList, Long batchID, Long headerID,
            AdjustmentDO adjDO, FDRUser user, List<Object> params) {
        // Produces the value list for createColumnSql's columns, skipping the same FILE_ATTACHMENT
        // columns. Dates become cast expressions and numeric formats become literals. Any other
        // text becomes a '?' marker, and its value is added to params in marker order. Example:
        // NAME (text 'x'), AMT (DECIMAL '1e2') and DT (DATE '') give '?, 100,  null, ' with params
        // ['x'].
        StringBuffer statementSQL = new StringBuffer();
        for (int i = 0; i < adjustmentColumnList.size(); i++) {
            String typeColFormat = adjustmentColumnList.get(i).getTypeColFormat();
            if (!typeColFormat.equals("FILE_ATTACHMENT")) {
                String value = adjustmentColumnList.get(i).getAdjustmentValue();
                // Null and empty dates become SQL null rather than an empty literal.
                if (typeColFormat.equals("DATE")) {
                    if (value != null && !value.equals("")) {
                        statementSQL.append(toDateExpression(value) + ", ");
                    } else {
                        statementSQL.append(" null, ");
                    }
                } else if (!typeColFormat.equals("DECIMAL") && !typeColFormat.equals("NEGATIVE_DECIMAL")
                        && !typeColFormat.equals("POSITIVE_DECIMAL") && !typeColFormat.equals("INTEGER")
                        && !typeColFormat.equals("NEGATIVE_INTEGER") && !typeColFormat.equals("POSITIVE_INTEGER")) {
                    // Empty text is written as null as well, so this path never stores an empty
                    // string and adds nothing to params for it.
                    if (value != null && !value.equals("")) {
                        params.add(value);
                        statementSQL.append("?, ");
                    } else {
                        statementSQL.append("null , ");
                    }
                } else if (value != null && !value.equals("")) {
                    // This branch is shared by the six numeric formats. The value goes through
                    // toNumericLiteral, so a non-number throws NumberFormatException before the
                    // statement is returned.
                    statementSQL.append(toNumericLiteral(value) + ", ");
                } else {
                    statementSQL.append("null , ");
                }
            }
        }
        // Fixed values in the order createColumnSql lists them. batchID must be non-null because
        // longValue is called on it, whereas a null headerID or LPG id is concatenated as the text
        // null. The user name is escaped, both statuses start as 'N', and the input time comes
        // from the database clock.
        statementSQL.append(batchID.longValue() + "," + headerID + "," + adjDO.getTypeId() + ",'"
                + StringEscapeUtils.escapeSql(user.getUserName())
                + "',CURRENT_TIMESTAMP,'N','N'," + adjDO.getAdjustmentLpgId() + " )");
        return statementSQL.toString();
    }

    //Select adjustment headers of the adjustment type
    public static String getAdjustmentHeaderSQLStatement(AdjustmentDO filter, Long batchID, int typeId) {
        // Returns text that starts with the column list, without SELECT, for rows of the given
        // type id. Amount, currency and attachment columns are included only when the filter names
        // them, under fixed aliases so callers read them the same way for any target table. The
        // primary key is always included as ADJUSTMENT_TARGET_TABLE_PK.
        logger.debug("getAdjustmentHeaderSQLStatement <entry>");
        StringBuffer sqlStatementString = new StringBuffer();
        sqlStatementString.append(" ADJUSTMENT_STATUS,INPUT_BY,INPUT_TIME,ADJUSTMENT_HEADER_COMMENT,ADJUSTMENT_HEADER_LINE_COUNT,ADJUSTMENT_HEADER_AMOUNT_COUNT,ADJUSTMENT_HEADER_ID ");
        // A null or empty amount column leaves ADJUSTMENT_AMOUNT out of the result entirely, so
        // readers must not expect that alias in every case.
        if (filter.getAdjustmentAmountColumn() != null && !filter.getAdjustmentAmountColumn().equals("")) {
            sqlStatementString.append("," + filter.getAdjustmentAmountColumn() + " AS ADJUSTMENT_AMOUNT ");
        }
        if (filter.getAdjustmentCurrencyColumn() != null && !filter.getAdjustmentCurrencyColumn().equals("")) {
            sqlStatementString.append("," + filter.getAdjustmentCurrencyColumn() + " AS ADJUSTMENT_CURRENCY ");
        }
        sqlStatementString.append("," + filter.getAdjustmentTargetTablePK() + " AS ADJUSTMENT_TARGET_TABLE_PK ");
        if (filter.getDocAttachmentColumn() != null && !filter.getDocAttachmentColumn().equals("")) {
            sqlStatementString.append("," + filter.getDocAttachmentColumn() + " AS ADJUSTMENT_HEADER_FILE ");
        }
        // The type id is written as a number literal, and the target table name comes from the
        // filter.
        sqlStatementString.append(" FROM " + filter.getAdjustmentTargetTable() + " WHERE ADJUSTMENT_TYPE_ID = " + typeId);
        // Only a positive batch id narrows the result: null, 0 or a negative id returns the rows
        // of every batch of that type.
        if (batchID != null && !"".equals(batchID) && batchID > 0L) {
            sqlStatementString.append(" AND ADJUSTMENT_BATCH_ID = " + batchID);
        }
        // Sorting by the aliased key column keeps rows in key order, with the header id breaking
        // ties.
        sqlStatementString.append(" ORDER BY ADJUSTMENT_TARGET_TABLE_PK,ADJUSTMENT_HEADER_ID ");
        logger.debug("getFilteredAdjustmentsSQLStatement <exit>");
        return sqlStatementString.toString();
    }

    //Select adjustment headers of the adjustment type of the filter
    public static String getAdjustmentHeaderSQLStatement(AdjustmentDO filter, Long batchID) {
        // Same query as the overload above, except that the type id comes from filter.getTypeId()
        // instead of a separate argument.
        logger.debug("getAdjustmentHeaderSQLStatement <entry>");
        StringBuffer sqlStatementString = new StringBuffer();
        sqlStatementString.append(" ADJUSTMENT_STATUS,INPUT_BY,INPUT_TIME,ADJUSTMENT_HEADER_COMMENT,ADJUSTMENT_HEADER_LINE_COUNT,ADJUSTMENT_HEADER_AMOUNT_COUNT,ADJUSTMENT_HEADER_ID ");
        if (filter.getAdjustmentAmountColumn() != null && !filter.getAdjustmentAmountColumn().equals("")) {
            sqlStatementString.append("," + filter.getAdjustmentAmountColumn() + " AS ADJUSTMENT_AMOUNT ");
        }
        if (filter.getAdjustmentCurrencyColumn() != null && !filter.getAdjustmentCurrencyColumn().equals("")) {
            sqlStatementString.append("," + filter.getAdjustmentCurrencyColumn() + " AS ADJUSTMENT_CURRENCY ");
        }
        sqlStatementString.append("," + filter.getAdjustmentTargetTablePK() + " AS ADJUSTMENT_TARGET_TABLE_PK ");
        if (filter.getDocAttachmentColumn() != null && !filter.getDocAttachmentColumn().equals("")) {
            sqlStatementString.append("," + filter.getDocAttachmentColumn() + " AS ADJUSTMENT_HEADER_FILE ");
        }
        sqlStatementString.append(" FROM " + filter.getAdjustmentTargetTable() + " WHERE ADJUSTMENT_TYPE_ID = "
                + filter.getTypeId());
        if (batchID != null && !"".equals(batchID) && batchID > 0L) {
            sqlStatementString.append(" AND ADJUSTMENT_BATCH_ID = " + batchID);
        }
        sqlStatementString.append(" ORDER BY ADJUSTMENT_TARGET_TABLE_PK,ADJUSTMENT_HEADER_ID ");
        logger.debug("getFilteredAdjustmentsSQLStatement <exit>");
        return sqlStatementString.toString();
    }

    //Select the given columns of a single adjustment
    public static String getAdjustmentItemSQL(ArrayList columName, String adjId, String tabelPK, String tableName) {
        // Builds SELECT c1, c2 FROM table WHERE key=id from the given column names, leaving out
        // the comma after the last name. The list needs at least one column. adjId is written
        // without quotes, so it is used as a numeric or otherwise ready-made SQL value.
        logger.debug("getAdjustmentItemSQL <entry>");
        StringBuffer sqlStatementString = new StringBuffer();
        sqlStatementString.append(SELECT_KEYWORD);
        for (int i = 0; i < columName.size(); i++) {
            if (i == columName.size() - 1) {
                sqlStatementString.append(columName.get(i));
            } else {
                sqlStatementString.append(columName.get(i));
                sqlStatementString.append(", ");
            }
        }
        sqlStatementString.append(" FROM ");
        sqlStatementString.append(tableName);
        sqlStatementString.append(WHERE_TOKEN);
        sqlStatementString.append(tabelPK);
        sqlStatementString.append("=");
        sqlStatementString.append(adjId);
        return sqlStatementString.toString();
    }
    
    /*
     * Select dates from dual
     */
    public static String selectDateFromDual(String stringDate){
        logger.debug("selectDateFromDual <entry>");
        StringBuffer statement = new StringBuffer();
        // Text already starting with CAST, in any letter case, is used as a ready expression, such
        // as the output of toDateExpression. Anything else is escaped and cast with the default
        // timestamp format. No FROM clause is added, so the query returns one row holding that
        // single value.
        if (stringDate.toUpperCase().startsWith("CAST")){
            statement.append("SELECT " + stringDate + " AS RETRIEVED_DATE");     
        }else{
            statement.append("SELECT cast('" + StringEscapeUtils.escapeSql(stringDate) + "' as timestamp)  AS RETRIEVED_DATE");
        }
        logger.debug("selectDateFromDual <exit>");
        return statement.toString();
    }
    
    //Filtered adjustment accessgroups
    public static final String SELECT_FILTERED_ADJUSTMENT_ACCESSGROUPS = 
    "AA_GROUP_ID, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_AUTHORISE, AA_SELF_AUTHORISE, AA_INPUT_BY, (select count(3) from fr_adjustment_type adt where adt_aa_group_id = aa_group_id) COUNT_TYPES FROM "+  
            DatabaseUserName.getGui()+".T_UI_ADJUSTMENT_ACCESSGROUP";

    //Select adjustment accessgroups in filter
    public static String getFilteredAdjustmentAccessgroupsSQLStatement(AdjustmentAccessgroupsDO filter,
            List<Object> parameters) {
        // Same parameter numbering as the other filters. The access-group id is bound as entered
        // and compared with '=', and only the name goes through wildcard translation.
        logger.debug("getFilteredAdjustmentGroupsSQLStatement <entry>");

        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();

        // select part, one more row than shown to detect overflow
        String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
        // TOP maxRows + 1 again lets the caller detect that there are more rows than it shows.
        sqlStatementString.append("SELECT  TOP " + maxRowNo + " ");
        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_ACCESSGROUPS);

        // where part
        whereClause.append(WHERE_TOKEN);

        // Example on an empty list: id '7' and name 'Fin*' give parameters ['7', 'Fin%'] with
        // AA_GROUP_ID = :1 AND AA_GROUP_NAME LIKE :2.
        if (filter.getAccessgroupId() != null && !"".equals(filter.getAccessgroupId())) {
            parameters.add(filter.getAccessgroupId());
            whereClause.append(" AA_GROUP_ID = :" + parameters.size() + AND_TOKEN);
        }

        if (filter.getAccessgroupName() != null && !"".equals(filter.getAccessgroupName())) {
            parameters.add(prepareFilterForOracleDB(filter.getAccessgroupName()));
            whereClause.append(" AA_GROUP_NAME LIKE :" + parameters.size() + AND_TOKEN);
        }

        // Both trims run on the whole statement, WHERE first and AND second. The order does not
        // matter, because the statement ends either with WHERE_TOKEN (no filters) or with
        // AND_TOKEN (at least one), never both.
        sqlStatementString.append(whereClause.toString());
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, AND_TOKEN);
        sqlStatementString.append(" ORDER BY AA_GROUP_ID");
        logger.debug("getFilteredAdjustmentGroupsSQLStatement <exit>");
        return sqlStatementString.toString();
    }

    //Update statement for a single adjustment, text values are escaped
    public static String createSQLStetmentForUpdateAdjustemItem(List<AdjustmentDO> adjustmentColumnList,
            AdjustmentDO adjustment) {
        // Builds UPDATE table SET col=value,... WHERE key=id for one adjustment, writing every
        // value into the text. The key column and FILE_ATTACHMENT columns are never assigned. DATE
        // gives a cast expression, or null when empty; numeric formats give a normalised literal,
        // or null when empty. Other text is quoted with escapeSql: null gives null, but an empty
        // string gives ''. Example: the value it's is written as 'it''s'.
        StringBuffer statementSQL = new StringBuffer();
        statementSQL.append("UPDATE " + adjustment.getAdjustmentTargetTable() + " SET ");
        ListIterator<AdjustmentDO> it = adjustmentColumnList.listIterator();
        while (it.hasNext()) {
            AdjustmentDO adjustmentItem = it.next();
            String typeColFormat = adjustmentItem.getTypeColFormat();
            String typeColPK = adjustmentItem.getColumnName();
            // The key column is skipped so that the row's identity is never rewritten by its own
            // update.
            if (!typeColPK.equals(adjustment.getAdjustmentTargetTablePK()) && !typeColFormat.equals("FILE_ATTACHMENT")) {
                if (!typeColFormat.equals("DECIMAL") && !typeColFormat.equals("NEGATIVE_DECIMAL")
                        && !typeColFormat.equals("POSITIVE_DECIMAL") && !typeColFormat.equals("INTEGER")
                        && !typeColFormat.equals("NEGATIVE_INTEGER") && !typeColFormat.equals("POSITIVE_INTEGER")) {
                    // Concatenating a Java null into the string writes the text null, so an empty
                    // date clears the column.
                    if (typeColFormat.equals("DATE")) {
                        statementSQL.append(adjustmentItem.getColumnName() + "="
                                + (adjustmentItem.getAdjustmentValue() != null
                                        && !adjustmentItem.getAdjustmentValue().equals("")
                                        ? toDateExpression(adjustmentItem.getAdjustmentValue()) : null) + ",");
                        continue;
                    }
                    statementSQL.append(adjustmentItem.getColumnName() + "="
                            + (adjustmentItem.getAdjustmentValue() == null ? "null"
                                    : "'" + StringEscapeUtils.escapeSql(adjustmentItem.getAdjustmentValue()) + "'") + ",");
                    continue;
                }
                // StringUtils.isEmpty covers both null and empty, and both are written as null.
                // Anything else must parse as a BigDecimal, otherwise NumberFormatException is
                // thrown.
                statementSQL.append(adjustmentItem.getColumnName() + "="
                        + (StringUtils.isEmpty(adjustmentItem.getAdjustmentValue()) ? null
                                : toNumericLiteral(adjustmentItem.getAdjustmentValue())) + ",");
            }
        }
        // The comparison uses the schema-qualified name, so it matches only when the target table
        // was given with the same FDR schema prefix; only that table also gets its amended time
        // set.
        if (adjustment.getAdjustmentTargetTable().equals(DatabaseUserName.getFdr() + ".FR_STAN_RAW_ACCT_MOVE")) {
            statementSQL.append("SRAM_AMENDED_ON = current_timestamp, ");
        }
        // Always written last, so the comma after the final column assignment is followed by a
        // valid item; every edit also resets the row's status to 'N'.
        statementSQL.append("ADJUSTMENT_STATUS = 'N' ");
        // The key column and the id are concatenated, so the id is used as the SQL value exactly
        // as it stands.
        statementSQL.append(WHERE_TOKEN + adjustment.getAdjustmentTargetTablePK() + "=" + adjustment.getAdjustmentId());
        return statementSQL.toString();
    }

    /*Select Adjustment Accessgroup(s)*/
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP_COLS = " AA_GROUP_ID, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_AUTHORISE, AA_MAX_AUTH_VALID_FROM, AA_MAX_AUTH_VALID_TO," +
            " AA_SELF_AUTHORISE, AA_INPUT_BY " +
            "FROM "+ DatabaseUserName.getGui()+".T_UI_ADJUSTMENT_ACCESSGROUP " ;
    /**
     * Both variants rely on the base text ending with a space after the table name.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP_COLS_ORDERED = ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP_COLS
    +"ORDER BY AA_GROUP_ID ";
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP = ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP_COLS
    +"WHERE AA_GROUP_ID = :1";
    
    /*Update Adjustment Accessgroup*/
    public static final String ADJUSTMENT_ACCESSGROUP_UPDATE= 
            new StringBuilder()
                .append("UPDATE ")
                .append(DatabaseUserName.getGui())
                .append(".T_UI_ADJUSTMENT_ACCESSGROUP ")
                .append("SET ")
                .append("AA_GROUP_NAME = :1 ")
                .append(",AA_MAX_ADJ_AMOUNT_AUTHORISE = :2 ")
                .append(",AA_MAX_AUTH_VALID_FROM = :3 ")
                .append(",AA_MAX_AUTH_VALID_TO = :4 ")
                .append(",AA_SELF_AUTHORISE = :5 ")
                .append("WHERE ")
                .append("AA_GROUP_ID = ")
                .append(" :6 ")
                .toString();

    /*Select list of LPG*/
    public static final String ADJUSTMENT_SELECT_LPG_ID =
        new StringBuilder()
            .append("SELECT LPG_ID, GP_LPG_NAME FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_GLOBAL_PARAMETER ")
            .append("ORDER BY LPG_ID")
            .toString();
    
    /*Insert Adjustment Accessgroup*/
    public static final String ADJUSTMENT_ACCESSGROUP_INSERT= 
            new StringBuilder()
                .append("INSERT INTO ")
                .append(DatabaseUserName.getGui())
                .append(".T_UI_ADJUSTMENT_ACCESSGROUP ")
                .append("(AA_GROUP_ID ")
                .append(",AA_GROUP_NAME ")
                .append(",AA_MAX_ADJ_AMOUNT_AUTHORISE ")
                .append(",AA_MAX_AUTH_VALID_FROM ")
                .append(",AA_MAX_AUTH_VALID_TO ")
                .append(",AA_SELF_AUTHORISE ")
                .append(",AA_INPUT_BY ")
                .append(") ")
                .append("VALUES ")
                .append("(:1,:2,:3,:4,:5,:6,:7) ")
                .toString();
        
        /*Delete Adjustment Accessgroup*/
    public static final String ADJUSTMENT_ACCESSGROUP_DELETE= 
            new StringBuilder()
                .append("DELETE ")
                .append(DatabaseUserName.getGui())
                .append(".T_UI_ADJUSTMENT_ACCESSGROUP ")
                .append("WHERE ")
                .append("AA_GROUP_ID = ")
                .append(" :2 ")
                .toString();
        
    /*Privileges*/
    
    //Insert only missing Privilege for specified user
    public static final String ADJUSTMENT_ACCESSGROUP_INSERT_PRIVILEGES =
            new StringBuilder()
                .append("INSERT INTO ")
                .append(DatabaseUserName.getGui())
                .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE (uap_user_id, uap_aa_group_id, uap_privilege) ")
                .append(" SELECT :1, :2, :3 ")
                .append(" WHERE NOT EXISTS(")
                .append(" SELECT 1 FROM ")
                .append(DatabaseUserName.getGui())
                .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE")
                .append(" WHERE UAP_USER_ID=:4 AND UAP_AA_GROUP_ID=:5 AND UAP_PRIVILEGE=:6")
                .append(")")
                .toString();
        
    //Remove specified privilege for specified user
    public static final String ADJUSTMENT_ACCESSGROUP_DELETE_PRIVILEGES = 
        new StringBuilder()
            .append("DELETE  FROM  ")
            .append(DatabaseUserName.getGui())
            .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE")
            .append(" WHERE uap_user_id = :1")
            .append(" AND uap_aa_group_id = :2")
            .append(" AND uap_privilege = :3")
            .toString();
    
    // Remove all privileges of group
    public static final String ADJUSTMENT_ACCESSGROUP_DELETE_ALL_PRIVILEGES = 
        new StringBuilder()
            .append("DELETE  FROM  ")
            .append(DatabaseUserName.getGui())
            .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE")
            .append(" WHERE uap_aa_group_id = :1")
            .toString();
    
    //Update adjustment type group id 
    public static final String ADJUSTMENT_ACCESSGROUP_ADJUSTMENT_TYPES_UPDATE_ALL = 
        new StringBuilder()
            .append("UPDATE ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_TYPE SET ")
            .append("ADT_AA_GROUP_ID = :1 ")
            .toString();
    
    
    //Select all users
    public static final String ADJUSTMENT_ACCESSGROUP_SELECT_USERS=  CoreConstantsOracle.USR_MGT_USERS_BASE +   " ORDER BY MTU_ID";
    
    //Select privileges of all users for the specified accessgroup
    public static final String ADJUSTMENT_ACCESSGROUP_SELECT_USERS_PRIVILEGES=
        new StringBuilder()
            .append("select t0.mtu_id ")
           .append(",t0.mtu_name ")
           
            .append(",case when t1.uap_privilege is null then 0 else 1 end ")
            .append("VIEW_ ")
            
            .append(",case when t2.uap_privilege is null then 0 else 1 end ")
            .append("CREATE_ ")
            
            .append(",case when t3.uap_privilege is null then 0 else 1 end ")
            .append("EDIT_ ")
            
            .append(",case when t4.uap_privilege is null then 0 else 1 end ")
            .append("DELETE_ ")
            
            .append(",case when t5.uap_privilege is null then 0 else 1 end ")
            .append("VALIDATE_ ")
            
            .append(",case when t6.uap_privilege is null then 0 else 1 end ")
            .append("AUTHORISE_ ")
            
            .append(",case when t8.uap_privilege is null then 0 else 1 end ")
            .append("EXECUTE_ ")
           
            .append("from (select :1 group_id, t_users.* from  ")
            .append(DatabaseUserName.getGui()).append(".UIV_USERS t_users) t0 ")
            
            .append("left join  ")
            .append(DatabaseUserName.getGui())
            .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE t1 on t1.uap_privilege = '")
            .append("VIEW")
            .append("' and t0.mtu_id = t1.uap_user_id and t0.group_id=t1.uap_aa_group_id ")
            
            .append("left join  ")
             .append(DatabaseUserName.getGui())
            .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE t2 on t2.uap_privilege = '")
            .append("CREATE")
            .append("' and t0.mtu_id = t2.uap_user_id and t0.group_id=t2.uap_aa_group_id ")
            
            .append("left join  ")
           .append(DatabaseUserName.getGui())
            .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE t3 on t3.uap_privilege = '")
            .append("EDIT")
            .append("' and t0.mtu_id = t3.uap_user_id and t0.group_id=t3.uap_aa_group_id ")
            
            .append("left join  ")
           .append(DatabaseUserName.getGui())
            .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE t4 on t4.uap_privilege = '")
            .append("DELETE")
            .append("' and t0.mtu_id = t4.uap_user_id and t0.group_id=t4.uap_aa_group_id ")
            
            .append("left join  ")
            .append(DatabaseUserName.getGui())
            .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE t5 on t5.uap_privilege = '")
            .append("VALIDATE")
            .append("' and t0.mtu_id = t5.uap_user_id and t0.group_id=t5.uap_aa_group_id ")
            
            .append("left join  ")
            .append(DatabaseUserName.getGui())
            .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE t6 on t6.uap_privilege = '")
            .append("AUTHORISE")
            .append("' and t0.mtu_id = t6.uap_user_id and t0.group_id=t6.uap_aa_group_id ")
            
            .append("left join  ")
           .append(DatabaseUserName.getGui())
            .append(".T_UI_USER_ADJUSTMENT_PRIVILEGE t8 on t8.uap_privilege = '")
            .append("EXECUTE")
            .append("' and t0.mtu_id = t8.uap_user_id and t0.group_id=t8.uap_aa_group_id ")
            
            .append("order by 1,2")
            .toString();
    
//Select maximum authorise amount for adjustment type
    public static final String ADJUSTMENT_SELECT_MAX_ADJ_AMOUNT_AUTHORISE = 
        new StringBuilder()
            .append("SELECT AA_MAX_ADJ_AMOUNT_AUTHORISE ,AA_MAX_AUTH_VALID_FROM ,AA_MAX_AUTH_VALID_TO FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_TYPE adt, ")
            .append(DatabaseUserName.getGui())
            .append(".T_UI_ADJUSTMENT_ACCESSGROUP aa ")
            .append("WHERE aa.AA_GROUP_ID = adt.ADT_AA_GROUP_ID ")
            .append("AND adt.ADT_TYPE_ID = :1 ")
            .toString(); 

    //Select adjustment group is flat or hierarchical
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_GROUP_STRUCTURE = 
        new StringBuilder()
          .append("SELECT ADG_FLAT_HIER_FLAG FROM ").append(DatabaseUserName.getFdr())
          .append(".FR_ADJUSTMENT_GROUP ").append("WHERE ADG_GROUP_ID = :1")
          .toString();
    
    //Check if adjustment type is used in any batch
    public static final String ADJUSTMENT_CHECK_IF_ADJUSTMENT_TYPE_IS_IN_BATCH = 
        new StringBuilder()
          .append("SELECT ADB_BATCH_ID FROM ")
          .append(DatabaseUserName.getFdr())
          .append(".FR_ADJUSTMENT_BATCH ").append("WHERE ADB_TYPE_ID = :1 ")
          .append("AND ADB_BATCH_STATUS != 'P'")
          .toString(); 
    
    //select filtered batches
    public static final String SELECT_FILTERED_ADJUSTMENT_BATCHES = 
        new StringBuilder()
        .append("  adb.ADB_BATCH_ID,adb.ADB_GROUP_ID,adg.ADG_GROUP_DESC,adb.ADB_TYPE_ID,adt.ADT_TYPE_DESC,adt.ADT_TYPE_CODE,adb.ADB_BATCH_STATUS,adb.ADB_COMMENTS,adb.ADB_INPUT_BY,adb.ADB_UPDATED_ON,adb.LPG_ID,adb.ADB_BATCH_COUNT,adg.ADG_TARGET_TABLE,uap.UAP_PRIVILEGE ")
        .append("FROM ")
        .append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_BATCH adb, ")
        .append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_GROUP adg, ")
        .append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_TYPE adt")
    
        .append( " JOIN ")        
       .append(DatabaseUserName.getGui()).append(".T_UI_USER_ADJUSTMENT_PRIVILEGE uap_view") 
        .append(" ON adt.ADT_AA_GROUP_ID = uap_view.UAP_AA_GROUP_ID AND")
      .append(" uap_view.UAP_USER_ID = :1 AND")
      .append(" uap_view.UAP_PRIVILEGE = :2 ")
             
        
        .append(" LEFT JOIN ")     
       .append(DatabaseUserName.getGui()).append(".T_UI_USER_ADJUSTMENT_PRIVILEGE uap ON") 
        .append("  adt.ADT_AA_GROUP_ID = uap.UAP_AA_GROUP_ID")
      .append("  AND uap.UAP_USER_ID = :3")
      .append("  AND uap.UAP_PRIVILEGE = :4")
        
        .append(" WHERE adb.ADB_GROUP_ID = adg.ADG_GROUP_ID")
        .append(" AND adb.ADB_TYPE_ID = adt.ADT_TYPE_ID")
        .toString();

    //Select adjustment batches in filter
    public static String getFilteredAdjustmentBatchesSQLStatement(AdjustmentBatchesDO filter,
            List<Object> parameters, FDRUser user) {
        // Filters the batch list. The base select already uses :1 to :4 for its two privilege
        // joins, so the caller's list must hold those four values first, and the first filter here
        // becomes :5. Example: with batchStatus 'A' as the only filter, the list grows to the four
        // base values, then 'A', then the user id. The text adds ADB_BATCH_STATUS = :5 and the
        // department test on :6.
        logger.debug("getFilteredAdjustmentBatchesSQLStatement <entry>");

        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();

        // select part
        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_BATCHES);

        // where part, the select already has a WHERE clause
        whereClause.append(AND_TOKEN);

        // Conditions follow the leading AND_TOKEN, so the first one reads ' AND  ADB_BATCH_ID = :n
        // AND ', joining onto the join conditions of the base select.
        if (filter.getBatchId() != null && !"".equals(filter.getBatchId())) {
            parameters.add(prepareFilterForOracleDB(filter.getBatchId()));
            whereClause.append(" ADB_BATCH_ID = :" + parameters.size() + AND_TOKEN);
        }

        if (filter.getGroupId() != null && !"".equals(filter.getGroupId())) {
            parameters.add(prepareFilterForOracleDB(filter.getGroupId()));
            whereClause.append(" ADB_GROUP_ID = :" + parameters.size() + AND_TOKEN);
        }

        if (filter.getTypeId() != null && !"".equals(filter.getTypeId())) {
            parameters.add(prepareFilterForOracleDB(filter.getTypeId()));
            whereClause.append(" ADB_TYPE_ID = :" + parameters.size() + AND_TOKEN);
        }

        if (filter.getBatchStatus() != null && !"".equals(filter.getBatchStatus())) {
            parameters.add(filter.getBatchStatus());
            // Statuses P and E also match batches in status 'U'. Choosing 'P' binds it once and
            // produces ADB_BATCH_STATUS IN (:n,'U'); any other status is an exact match.
            if (!"P".equals(filter.getBatchStatus()) && !"E".equals(filter.getBatchStatus())) {
                whereClause.append(" ADB_BATCH_STATUS = :" + parameters.size() + AND_TOKEN);
            } else {
                whereClause.append(" ADB_BATCH_STATUS IN (:" + parameters.size() + ",'U')" + AND_TOKEN);
            }
        }

        if (filter.getComments() != null && !"".equals(filter.getComments())) {
            parameters.add(prepareFilterForOracleDB(filter.getComments()));
            whereClause.append(" ADB_COMMENTS LIKE :" + parameters.size() + AND_TOKEN);
        }

        if (filter.getLpgId() != null && !"".equals(filter.getLpgId())) {
            parameters.add(prepareFilterForOracleDB(filter.getLpgId()));
            whereClause.append(" LPG_ID = :" + parameters.size() + AND_TOKEN);
        }

        // The batch count is matched with LIKE as text, so '1*' finds counts such as 1, 10 or 150.
        if (filter.getBatchCount() != null && !"".equals(filter.getBatchCount())) {
            parameters.add(prepareFilterForOracleDB(filter.getBatchCount()));
            whereClause.append(" ADB_BATCH_COUNT LIKE :" + parameters.size() + AND_TOKEN);
        }

        // Always appended, so the clause always ends with AND_TOKEN and the AND trim below always
        // has something to remove.
        parameters.add(Long.valueOf(user.getUserId()));
        whereClause.append("ADB_BATCH_ID IN (" + getAdjustmentGrantedDepartmentSelect(parameters.size()) + ")"
                + AND_TOKEN);

        // trimming the expression
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause, AND_TOKEN);

        sqlStatementString.append(whereClause.toString());
        // The statement cannot end with WHERE_TOKEN at this point, because the clause always holds
        // the department condition, so this trim leaves the text as it is.
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, WHERE_TOKEN);
        sqlStatementString.append(" ORDER BY ADB_BATCH_ID");
        logger.debug("getFilteredAdjustmentBatchesSQLStatement <exit>");
        return sqlStatementString.toString();
    }
    
    //update batch status
    public static final String ADJUSTMENT_BATCH_UPDATE_STATUS = 
        new StringBuilder()
        .append("UPDATE ")
        .append(DatabaseUserName.getFdr())
        .append(".FR_ADJUSTMENT_BATCH ")
        .append(" SET ")
        .append("ADB_BATCH_STATUS = ")
        .append(" :1 ")
        .append(",ADB_UPDATED_ON = CURRENT_TIMESTAMP ")
        .append(" WHERE ")
        .append("ADB_BATCH_ID = ")
        .append(" :2 ")
        .toString();
    
    //Select batch
    public static final String ADJUSTMENT_SELECT_BATCH = 
        new StringBuilder()
        .append("SELECT ADB_BATCH_STATUS,ADB_COMMENTS, LPG_ID, ADB_BATCH_COUNT FROM ")
        .append(DatabaseUserName.getFdr())
        .append(".FR_ADJUSTMENT_BATCH ")
        .append("WHERE ADB_BATCH_ID =:1")
        .toString();
    
    //Check if group and type are self auth or not
    public static final String ADJUSTMENT_TYPE_SELF_AUTHORISE_EXISTS_SELECT = 
        new StringBuilder()
        .append("SELECT 1 FROM ")
        .append(DatabaseUserName.getGui()).append(".T_UI_ADJUSTMENT_ACCESSGROUP aa,")
        .append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_TYPE adt")
        .append(" WHERE aa.AA_GROUP_ID = adt.ADT_AA_GROUP_ID")
        .append(" AND aa.AA_SELF_AUTHORISE = :1")
        .append(" AND adt.ADT_TYPE_ID = :2")
        .toString();

    //Sequences for new adjustment groups and types
    public static final String ADJUSTMENT_GROUP_SEQUENCE_NEXT_VAL = "SELECT SQFR_FR_ADJUSTMENT_GROUP.NEXTVAL AS SEQ_NO FROM DUAL";

    public static final String ADJUSTMENT_TYPE_SEQUENCE_NEXT_VAL = "SELECT SQFR_FR_ADJUSTMENT_TYPE.NEXTVAL AS SEQ_NO FROM DUAL";
    
    // Statement to check if Adjustment Type is used in a batch
    public static final String CHECK_IF_AUTH_ADJUSTMENT_TYPE_IS_IN_USE = 
        new StringBuilder()
            .append("SELECT ADTA_TYPE_ID FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_AUTH_ADJUSTMENT_TYPE AAT ")
            .append("WHERE AAT.ADTA_AUTH_ID = :1 ")
            .append("AND EXISTS ")
            .append("(SELECT ADB_TYPE_ID FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_BATCH ")
            .append("WHERE ADB_TYPE_ID = AAT.ADTA_TYPE_ID ")
            .append("AND ADB_BATCH_STATUS not in (")
            .append("'").append("U").append("','").append("P").append("','").append("E").append("'")
            .append("))")
            .toString();
    
    // Statement to check if Adjustment Group is used by an active Adjustment Type
    public static final String CHECK_IF_AUTH_ADJUSTMENT_GROUP_IS_IN_USE = 
        new StringBuilder()
            .append("SELECT ADGA_GROUP_ID FROM  ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_AUTH_ADJUSTMENT_GROUP AAG ")
            .append("WHERE AAG.ADGA_AUTH_ID = :1 ")
            .append("AND EXISTS ")
            .append("(SELECT ADT_GROUP_ID FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_TYPE WHERE ADT_GROUP_ID = AAG.ADGA_GROUP_ID AND ADT_ACTIVE ='A')")
            .toString();

    
    // Statement to check if Adjustment Group has Adjustment Types with status
    // unauthorised, insert, delete
    public static final String CHECK_IF_AUTH_ADJUSTMENT_GROUP_HAS_UNAUTH_TYPES = 
        new StringBuilder()
            .append("SELECT ADGA_GROUP_ID, ADG_ACTIVE FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_AUTH_ADJUSTMENT_GROUP AAG, ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_GROUP AG ")
            .append("WHERE AAG.ADGA_AUTH_ID = :1 ")
            .append("AND AAG.ADGA_GROUP_ID = AG.ADG_GROUP_ID ")
            .append("AND EXISTS ")
            .append("(SELECT ADTA_GROUP_ID FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_AUTH_ADJUSTMENT_TYPE ")
            .append("WHERE ADTA_GROUP_ID = AAG.ADGA_GROUP_ID ")
            .append("AND ADTA_AUTH_STATUS IN(")
            .append("'").append("U").append("'")
            .append(",'").append("I").append("'")
            .append(",'").append("D").append("'")
            .append("))")
            .toString();
    
    // Statement to check if Adjustment Group has unauthorised changes
    public static final String CHECK_IF_AUTH_ADJUSTMENT_GROUP_HAS_UNAUTH_CHANGES = 
        new StringBuilder()
            .append("SELECT ADGA_GROUP_ID FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_AUTH_ADJUSTMENT_GROUP AAG ")
            .append("WHERE AAG.ADGA_AUTH_ID = :1 ")
            .append("AND EXISTS ")
            .append("(SELECT ADGA_GROUP_ID FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_AUTH_ADJUSTMENT_GROUP ")
            .append("WHERE ADGA_GROUP_ID = AAG.ADGA_GROUP_ID ")
            .append("AND ADGA_AUTH_STATUS ='")
            .append("U")
            .append("')")
            .toString();

    /**
     * Returns the pending type's id and group id when the group it points to is currently inactive
     * ('I'). No row means the group is active or not found.
     */
    public static final String CHECK_IF_AUTH_ADJUSTMENT_TYPES_GROUP_IS_INACTIVE =
        new StringBuilder()
            .append("SELECT ADTA_TYPE_ID, ADTA_GROUP_ID FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_AUTH_ADJUSTMENT_TYPE AAT ")
            .append("WHERE AAT.ADTA_AUTH_ID = :1 ")
            .append("AND EXISTS ")
            .append("(SELECT ADG_GROUP_ID FROM ")
            .append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_GROUP ")
            .append("WHERE ADG_GROUP_ID = AAT.ADTA_GROUP_ID ")
            .append("AND ADG_ACTIVE ='")
            .append("I")
            .append("')")
            .toString();
    
    //check if adjustment code allready exists
    public static final String CHECK_IF_ADJUSTMENT_TYPE_CODE_EXISTS = 
        new StringBuilder()
        .append("SELECT TOP 1 CODE FROM (SELECT ADT_TYPE_CODE CODE FROM ")
        .append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_TYPE ")
        .append("WHERE ADT_TYPE_CODE = :1 ")
        .append("UNION ")
        .append("SELECT ADTA_TYPE_CODE CODE ")
        .append("FROM ")
        .append(DatabaseUserName.getFdr()).append(".FR_AUTH_ADJUSTMENT_TYPE,")
        .append(DatabaseUserName.getGui()).append(".T_UI_STATIC_AUTH_CTL ")
        .append("WHERE sac_auth_table_name = 'FR_AUTH_ADJUSTMENT_TYPE' ")
        .append("AND SAC_AUTH_TABLE_ROW_ID = ADTA_AUTH_ID ")
        .append("AND SAC_STATUS = 'N' ")
        .append("AND ADTA_TYPE_CODE = :2) sel1")
        .toString();
    
    // Column data types supported for adjustments
    public static final Set<String> ADJUSTMENT_SUPPORTED_COLUMN_TYPES = new HashSet<String>();
    
    static {
        // These are exactly the five type names produced by the mapping in
        // SELECT_ADJUSTMENT_GROUP_TARGET_TABLE_COLUMNS, where TS and DA both map to DATE. Other
        // Teradata column types come back from that query as their raw codes and are not in this
        // set. The same query halves the length of CV and CF columns whose CHARTYPE is not 1 (100
        // becomes 50) and reports 0 for BLOB columns.
        ADJUSTMENT_SUPPORTED_COLUMN_TYPES.add("VARCHAR");
        ADJUSTMENT_SUPPORTED_COLUMN_TYPES.add("CHAR");
        ADJUSTMENT_SUPPORTED_COLUMN_TYPES.add("DECIMAL");
        ADJUSTMENT_SUPPORTED_COLUMN_TYPES.add("DATE");
        ADJUSTMENT_SUPPORTED_COLUMN_TYPES.add("BLOB");
    }
    
    

    // Select if batch is in correct status when update/delete adjustment type
    // column
    public static final String SELECT_IS_BATCH_ID_CORRECT_FOR_ADJUSTMENT_TYPE = 
        new StringBuilder()
        .append("SELECT ADB_BATCH_ID FROM  ")
        .append(DatabaseUserName.getFdr())
        .append(".FR_ADJUSTMENT_BATCH ")
        .append("WHERE ADB_BATCH_ID = :1 ")
        .append("AND ADB_TYPE_ID = :2 ")
        .append("AND ( ADB_BATCH_STATUS = '")
            .append("N").append("' ")
        .append("OR ADB_BATCH_STATUS = '")
            .append("V").append("' ")
        .append("OR ADB_BATCH_STATUS = '")
            .append("R").append("' ")
        .append("OR ADB_BATCH_STATUS = '")
            .append("A").append("' )")
        .toString();
     

    // Select if the type is in correct group when update/delete for adjustment
    // type column in filter
    public static final String SELECT_IS_TYPE_ID_CORRECT_FOR_ADJUSTMENT_GROUP = 
        new StringBuilder()
        .append("SELECT ADT_TYPE_ID FROM  ").append(DatabaseUserName.getFdr())
        .append(".FR_ADJUSTMENT_TYPE ").append("WHERE ADT_GROUP_ID =:1 ")
        .append("AND ADT_TYPE_ID =:2 ")
        .toString();
    //select is pick list used for adjustment type
    public static final String SELECT_IS_PICK_LIST_IN_USE = 
        new StringBuilder()
        .append("SELECT APL_PICK_LIST_ID FROM  ").append(DatabaseUserName.getFdr())
        .append(".FR_ADJUSTMENT_PICK_LIST ")
        .append("WHERE APL_PICK_LIST_ID = :1 ")
        .append("AND (EXISTS (SELECT ADTC_PICK_LIST_ID FROM  ").append(DatabaseUserName.getFdr())
            .append(".FR_ADJUSTMENT_TYPE_COL WHERE ADTC_PICK_LIST_ID = APL_PICK_LIST_ID) ")
        .append("OR EXISTS (SELECT ADTCA_PICK_LIST_ID FROM  ").append(DatabaseUserName.getFdr())
            .append(".FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_PICK_LIST_ID = APL_PICK_LIST_ID))")
        .toString();
    
  //update batch status in FR_ADJUSTMENT_BATCH table for specified the batch id
    public static final String AUTHORISE_BATCH_UPDATE_BATCH_STATUS = 
        new StringBuilder()
        .append("UPDATE ")
        .append(DatabaseUserName.getFdr()).append(".FR_ADJUSTMENT_BATCH SET ")
        .append("ADB_BATCH_STATUS = :1")
        .append(", ADB_AUTH_BY = :2")
        .append(", ADB_AUTH_ON = CURRENT_TIMESTAMP")
        .append(", ADB_UPDATED_ON = CURRENT_TIMESTAMP")
        .append(" WHERE ADB_BATCH_ID = :3")
        .toString();
    
    //update adjustment status for all rows which have the batch id equivalent to batch id from FR_ADJUSTMENT_BATCH
    public static final String AUTHORISE_BATCH_UPDATE_ADJUSTMENT_STATUS =
        "UPDATE :1  "+ 
        "SET ADJUSTMENT_STATUS = :2"+
        ", AUTH_BY = :3, "+
        "AUTH_TIME = CURRENT_TIMESTAMP "+
        "WHERE ADJUSTMENT_BATCH_ID = :4";
          
    //delete the line of data based on table name, column name, data id  
    public static final String DELETE_ADJUSTMENT_LINE = "DELETE :1  WHERE :2=:3 ";
    
    //select the length of the pick list depending on the table and column name
    public static final String SELECT_COLUMN_LENGTH_FOR_PICK_LIST =
        "SELECT ColumnLength FROM dbc.COLUMNS WHERE upper(tableName)=upper(:1) AND ColumnName = :2";
    
    public static final String CHECK_IF_PICK_LISTS_EXISTS = 
        "SELECT COUNT(*) AS PL_COUNT FROM FR_ADJUSTMENT_PICK_LIST " +
        "WHERE APL_PICK_LIST_ID IN :ids";
}

/*
 * Holds the Oracle SQL for the adjustment module: fixed statements with positional :n binds, plus
 * static builders that assemble statements at run time. The filter builders share one pattern.
 * Each non-empty filter field is added to the caller's parameter list, and its placeholder takes
 * the list size just after the add, so the returned SQL and the list must be run together in that
 * order. Several constants are only fragments (prefixes, SET clauses, RETURNING tails) that become
 * statements once a builder or caller adds a table name and key. Besides the strings, the static
 * state is the logger and three lookup sets filled once in static initialisers.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Every member is static and there is no instance state, so the class is used only through its
 * constants and static methods.
 */
public class AdjustmentsSQLUtilsOracle {

    /**
     * Shared by all builders for their entry and exit debug lines.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsSQLUtilsOracle.class);

    /**
     * Wrapped in a PL/SQL BEGIN/END block so that RETURNING ... INTO can hand the new auth id back
     * through out-bind :10. Nine input binds fill, in order, table, type, description, flat/hier
     * flag, input user, primary key column, insert/update/delete flag, group id and active flag.
     * Auth status is fixed to 'U', and valid-from and input time come from sysdate.
     */
    public static final String AUTH_ADJUSTMENT_GROUP_INSERT =
            "BEGIN INSERT INTO FR_AUTH_ADJUSTMENT_GROUP (ADGA_TARGET_TABLE, ADGA_GROUP_TYPE, ADGA_GROUP_DESC, ADGA_FLAT_HIER_FLAG, ADGA_INPUT_BY, ADGA_VALID_FROM, ADGA_VALID_TO, ADGA_INPUT_TIME, ADGA_TT_PRIMARY_KEY_COLUMN,"
            + "ADGA_AUTH_STATUS, ADGA_INS_UPD_DEL_FLAG,ADGA_GROUP_ID, ADGA_ACTIVE) VALUES (:1,:2,:3,:4,:5,sysdate,TO_DATE('2099-12-31','yyyy-mm-dd'),sysdate,:6,'U',:7,:8,:9) RETURNING ADGA_AUTH_ID INTO :10; END;";

    /**
     * A plain INSERT with no RETURNING, so it needs no PL/SQL wrapper. Its twelve binds map
     * positionally to the twelve listed columns, starting with the auth id column and ending with
     * the group id and insert/update/delete flag.
     */
    public static final String AUTH_ADJUSTMENT_GROUP_COL_INSERT =
            "INSERT INTO FR_AUTH_ADJUSTMENT_GROUP_COL (ADGCA_ADGA_AUTH_ID, ADGCA_COL_NAME, ADGCA_COL_DATA_TYPE, ADGCA_COL_OPTIONALITY, ADGCA_COL_LABEL, ADGCA_COL_LENGTH, ADGCA_COL_PRECISION,"
            + " ADGCA_COL_DEFAULT, ADGCA_COL_COMMENT, ADGCA_IS_FILTER,ADGCA_GROUP_ID,ADGCA_INS_UPD_DEL_FLAG) VALUES (:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12)";

    /**
     * Records a delete request as a new auth row that carries only group id, flag, active, input
     * user and SYSDATE. The generated auth id comes back through out-bind :5, which is why this is
     * also a BEGIN/END block.
     */
    public static final String AUTH_ADJUSTMENT_GROUP_DELETE =
            "BEGIN INSERT INTO FR_AUTH_ADJUSTMENT_GROUP (ADGA_GROUP_ID, ADGA_INS_UPD_DEL_FLAG, ADGA_ACTIVE, ADGA_INPUT_BY, ADGA_INPUT_TIME) VALUES (:1,:2,:3,:4,SYSDATE) RETURNING ADGA_AUTH_ID INTO :5; END;";

    /**
     * Because of the LEFT JOIN there is one row per group column. A group with no column rows
     * still returns one row, with all ADGC_ fields null, so readers must not treat a null column
     * name as a real column.
     */
    public static final String SELECT_ADJUSTMENT_GROUP =
            "SELECT ADG_GROUP_TYPE, ADG_GROUP_DESC, ADG_TARGET_TABLE, ADG_FLAT_HIER_FLAG, ADG_ACTIVE, ADGC_COL_NAME, ADGC_COL_DATA_TYPE, "
            + "ADGC_COL_OPTIONALITY, ADGC_COL_LABEL, ADGC_COL_LENGTH, ADGC_COL_PRECISION, "
            + "ADGC_COL_DEFAULT, ADGC_COL_COMMENT, ADGC_IS_FILTER  FROM FR_ADJUSTMENT_GROUP  "
            + "LEFT JOIN FR_ADJUSTMENT_GROUP_COL  "
            + "ON FR_ADJUSTMENT_GROUP.ADG_GROUP_ID = FR_ADJUSTMENT_GROUP_COL.ADGC_GROUP_ID  WHERE FR_ADJUSTMENT_GROUP.ADG_GROUP_ID = :1";

    /**
     * Changes only the label and filter flag of one column, identified by the pair group id (:3)
     * and column name (:4); the other column attributes are untouched.
     */
    public static final String ADJUSTMENT_GROUP_COL_UPDATE = "UPDATE FR_ADJUSTMENT_GROUP_COL  SET ADGC_COL_LABEL =  :1, "
            + "ADGC_IS_FILTER = :2 WHERE ADGC_GROUP_ID =  :3  AND ADGC_COL_NAME =  :4 ";

    /**
     * Finds a name clash either among live groups or among pending inserts (flag 'I' with auth
     * status 'U'). The first branch compares against UPPER(:1) and the second compares :2 as
     * bound. UNION removes duplicates and ROWNUM < 2 caps the result, so any returned row means
     * the table is already taken.
     */
    public static final String CHECK_UNIQUE_ADJUSTMENT_GROUP =
            "SELECT TARGET_TABLE FROM (SELECT ADG_TARGET_TABLE TARGET_TABLE FROM "
            + "FR_ADJUSTMENT_GROUP WHERE ADG_TARGET_TABLE = UPPER(:1) UNION "
            + "SELECT ADGA_TARGET_TABLE TARGET_TABLE FROM FR_AUTH_ADJUSTMENT_GROUP "
            + "WHERE ADGA_TARGET_TABLE = :2 AND ADGA_INS_UPD_DEL_FLAG = 'I' "
            + "AND ADGA_AUTH_STATUS = 'U') WHERE ROWNUM <2";

    /**
     * Ends without a WHERE clause; getFilteredAdjustmentGroupsSQLStatement appends it. AUTH_COUNT
     * is the number of auth-control rows with SAC_STATUS 'N' that point at an auth row of the
     * group, matched by converting ADGA_AUTH_ID to text. Through the outer join, a group with none
     * gets a null count rather than zero.
     */
    public static final String SELECT_FILTERED_ADJUSTMENT_GROUPS = "SELECT ADG_GROUP_ID, ADG_GROUP_TYPE, "
            + "ADG_GROUP_DESC, ADG_TARGET_TABLE, ADG_VALID_FROM, ADG_VALID_TO, ADG_FLAT_HIER_FLAG, "
            + "ADG_ACTIVE, ADG_INPUT_BY, ADG_INPUT_TIME, ADG_DELETE_TIME, ADG_AUTH_BY, "
            + "ADG_AUTH_STATUS, ADG_AUTH_TIME,AUTH_COUNT "
            + "FROM FDR.FR_ADJUSTMENT_GROUP "
            + "LEFT OUTER JOIN (SELECT adj_group_id, count(*) as auth_count "
            + "FROM ( "
            + "SELECT adga_group_id as adj_group_id "
            + "FROM gui.T_UI_STATIC_AUTH_CTL, fdr.FR_AUTH_ADJUSTMENT_GROUP "
            + "WHERE sac_auth_table_name = 'FR_AUTH_ADJUSTMENT_GROUP' "
            + "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(ADGA_AUTH_ID) "
            + "AND SAC_STATUS = 'N') "
            + "GROUP BY adj_group_id) "
            + "ON adj_group_id = FR_ADJUSTMENT_GROUP.ADG_GROUP_ID ";

    /**
     * Lists only groups whose auth status is 'A', whatever their active flag.
     */
    public static final String ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_GROUPS = "SELECT ADG_GROUP_ID, ADG_GROUP_DESC "
            + "FROM FR_ADJUSTMENT_GROUP "
            + "WHERE ADG_AUTH_STATUS = 'A'";

    /**
     * Narrows the list above to groups that are also active ('A'), sorted by id so the list order
     * is stable.
     */
    public static final String ADJUSTMENT_TYPE_SELECT_ACTIVE_ADJUSTMENT_GROUPS = "SELECT ADG_GROUP_ID, ADG_GROUP_DESC "
            + "FROM FR_ADJUSTMENT_GROUP "
            + "WHERE ADG_AUTH_STATUS = 'A' AND ADG_ACTIVE = 'A' "
            + " ORDER BY ADG_GROUP_ID";

    /**
     * Ordered by schema first and then by table name, so tables of one schema stay together.
     */
    public static final String ADJUSTMENT_SELECT_PICK_LIST_TABLES =
            "SELECT PICK_LIST_TABLE_NAME,PICK_LIST_TABLE_SCHEMA "
            + "FROM gui.T_UI_PICK_LIST_TABLES "
            + "ORDER BY PICK_LIST_TABLE_SCHEMA,PICK_LIST_TABLE_NAME";
    /**
     * Omits the LPG_ID column by name. Sorting by optionality descending puts columns with the
     * higher optionality code first.
     */
    public static final String ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_GROUP_COLUMNS =
            "SELECT ADGC_GROUP_ID, ADGC_COL_NAME, ADGC_COL_DATA_TYPE, "
            + "ADGC_COL_OPTIONALITY, ADGC_COL_LABEL, ADGC_COL_LENGTH, ADGC_COL_PRECISION, "
            + "ADGC_COL_DEFAULT, ADGC_COL_COMMENT "
            + "FROM FR_ADJUSTMENT_GROUP_COL "
            + "WHERE ADGC_GROUP_ID = :1 AND ADGC_COL_NAME != 'LPG_ID' "
            + "ORDER BY ADGC_COL_OPTIONALITY DESC";

    /**
     * Unlike the group delete, this has no RETURNING clause, so it runs as a plain INSERT with
     * four binds plus SYSDATE.
     */
    public static final String AUTH_ADJUSTMENT_TYPE_DELETE = "INSERT INTO FR_AUTH_ADJUSTMENT_TYPE "
            + "(ADTA_TYPE_ID, ADTA_INS_UPD_DEL_FLAG, ADTA_ACTIVE, ADTA_INPUT_BY, ADTA_INPUT_TIME) VALUES "
            + "(:1,:2,:3,:4,SYSDATE) ";

    /**
     * Fourteen input binds map in order after the fixed values. Valid-from and input time come
     * from SYSDATE, and the amount-limit, delete-time, auth-by and auth-time columns are written
     * as null. Auth status starts at 'U', and the new auth id is returned through out-bind :15,
     * hence the BEGIN/END wrapper.
     */
    public static final String AUTH_ADJUSTMENT_TYPE_INSERT =
            "BEGIN INSERT INTO FR_AUTH_ADJUSTMENT_TYPE (ADTA_GROUP_ID, ADTA_TYPE_DESC, ADTA_VALID_FROM,"
            + " ADTA_VALID_TO, ADTA_DOC_ATTACH_FLAG, ADTA_AUTO_ESCAL_PERIOD, ADTA_AUTO_ESCAL_FLAG,"
            + " ADTA_AMOUNT_LIMIT_FIELD, ADTA_INPUT_BY, ADTA_INPUT_TIME, ADTA_DELETE_TIME, ADTA_AUTH_BY,"
            + " ADTA_AUTH_STATUS, ADTA_AUTH_TIME, ADTA_AMOUNT_COLUMN, ADTA_CURRENCY_COLUMN,ADTA_DOC_ATTACH_GRANULARITY,"
            + "ADTA_DOC_ATTACH_COLUMN,ADTA_INS_UPD_DEL_FLAG,ADTA_TYPE_ID,ADTA_ACTIVE,ADTA_TYPE_CODE) "
            + "VALUES (:1,:2,SYSDATE,TO_DATE('2099-12-31','yyyy-mm-dd'),:3,:4,:5,null,:6,sysdate,null,null,'U',null,:7,:8,:9,:10,:11,:12,:13,:14) RETURNING ADTA_AUTH_ID INTO :15; END;";

    /**
     * Editing a type sets its auth status back to 'N' and stamps input time with SYSDATE, so the
     * edited row needs authorisation again. The type id is the last bind (:10).
     */
    public static final String ADJUSTMENT_TYPE_UPDATE =
            "UPDATE FR_ADJUSTMENT_TYPE SET ADT_TYPE_DESC = :1, ADT_DOC_ATTACH_FLAG = :2, "
            + "ADT_AUTO_ESCAL_PERIOD = :3, ADT_AUTO_ESCAL_FLAG = :4, ADT_INPUT_BY = :5, "
            + "ADT_INPUT_TIME = SYSDATE, ADT_AUTH_STATUS = 'N', ADT_AMOUNT_COLUMN = :6, ADT_CURRENCY_COLUMN = :7,ADT_DOC_ATTACH_GRANULARITY = :8,"
            + "ADT_DOC_ATTACH_COLUMN = :9 WHERE ADT_TYPE_ID = :10";

    /**
     * Removes every column row of one type in a single call, so rewriting a type's columns means
     * deleting them all and inserting the new set.
     */
    public static final String ADJUSTMENT_TYPE_COL_DELETE = "DELETE FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_TYPE_ID = :1";

    /**
     * Fifteen positional binds: auth id first, type id last. The value-case column is spelled
     * ADCTA_VALUE_CASE here, matching the select statements further down.
     */
    public static final String AUTH_ADJUSTMENT_TYPE_COL_INSERT = "INSERT INTO FR_AUTH_ADJUSTMENT_TYPE_COL "
            + "(ADTCA_ADTA_AUTH_ID, ADTCA_COL_NAME, ADTCA_COL_LABEL, ADTCA_COL_OPTIONALITY,"
            + " ADTCA_COL_HELP_TXT, ADTCA_COL_FORMAT, ADTCA_COL_LENGTH, ADTCA_COL_PRECISION, "
            + "ADTCA_COL_DEFAULT_VALUE, ADTCA_PICK_LIST_ID, ADTCA_CONSTANT_VALUE, ADTCA_VALUE_LIST,"
            + " ADCTA_VALUE_CASE, ADTCA_ORDER,ADTCA_TYPE_ID) " 
            + "VALUES (:1,:2,:3,:4,:5,:6,:7,:8,:9,:10,:11,:12,:13,:14,:15)";

    /**
     * Returns every pick list with no filter or ordering.
     */
    public static final String ADJUSTMENT_TYPE_SELECT_ADJUSTMENT_PICK_LISTS = "SELECT APL_PICK_LIST_ID, "
            + "APL_PICK_LIST_DESC FROM FR_ADJUSTMENT_PICK_LIST";

    /**
     * Ends without a WHERE clause for getFilteredAdjustmentTypesSQLStatement to append. The left
     * joins keep types that have no group or no access group, with those fields null. AUTH_COUNT
     * counts pending ('N') auth-control rows for the type and is null when there are none.
     */
    public static final String SELECT_FILTERED_ADJUSTMENT_TYPES = "SELECT ADG_GROUP_DESC, ADT_TYPE_ID, ADT_GROUP_ID, "
            + "ADT_TYPE_DESC, ADT_TYPE_CODE, ADT_VALID_FROM, ADT_VALID_TO, ADT_DOC_ATTACH_FLAG, ADT_AUTO_ESCAL_PERIOD, "
            + "ADT_AUTO_ESCAL_FLAG, ADT_AMOUNT_LIMIT_FIELD, ADT_ACTIVE, ADT_INPUT_BY, "
            + "ADT_INPUT_TIME, ADT_DELETE_TIME, ADT_AUTH_BY, ADT_AUTH_STATUS, "
            + "ADT_AUTH_TIME, ADT_AA_GROUP_ID, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_AUTHORISE, AUTH_COUNT "
            + "FROM FDR.FR_ADJUSTMENT_TYPE adt "
            + "LEFT JOIN FR_ADJUSTMENT_GROUP ON  ADT_GROUP_ID = ADG_GROUP_ID "
            + "LEFT JOIN gui.T_UI_ADJUSTMENT_ACCESSGROUP aa ON  aa.AA_GROUP_ID = adt.ADT_AA_GROUP_ID "
            + "LEFT OUTER JOIN (SELECT adj_type_id, count(*) as auth_count "
            + "FROM ( "
            + "SELECT adta_type_id as adj_type_id FROM gui.T_UI_STATIC_AUTH_CTL, fdr.FR_AUTH_ADJUSTMENT_TYPE "
            + "WHERE sac_auth_table_name = 'FR_AUTH_ADJUSTMENT_TYPE' "
            + "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(ADTA_AUTH_ID) "
            + "AND SAC_STATUS = 'N') "
            + "GROUP BY adj_type_id) "
            + "ON adj_type_id = adt.ADT_TYPE_ID ";

    /**
     * Also left open for getFilteredAdjustmentPickListsSQLStatement to append its WHERE clause.
     */
    public static final String SELECT_FILTERED_ADJUSTMENT_PICK_LISTS = "SELECT APL_PICK_LIST_ID, "
            + "APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, APL_PICK_LIST_DESC, APL_ACTIVE, APL_INPUT_BY, APL_INPUT_TIME,"
            + " APL_DELETE_TIME FROM FDR.FR_ADJUSTMENT_PICK_LIST ";

    /**
     * Reads column metadata from the Oracle data dictionary for one table (upper-cased :1) and
     * owner (:2). COLUMN_ID IS NOT NULL drops hidden columns that ALL_TAB_COLS also lists. Column
     * comments are cut to 300 characters by SUBSTR, which treats start position 0 as 1.
     */
    public static final String SELECT_ADJUSTMENT_GROUP_TARGET_TABLE_COLUMNS = "SELECT TC.OWNER OWNER, TC.TABLE_NAME "
            + "TABLE_NAME, TC.COLUMN_NAME COLUMN_NAME, TC.DATA_TYPE DATA_TYPE, TC.DATA_LENGTH DATA_LENGTH, "
            + "TC.DATA_PRECISION DATA_PRECISION, TC.DATA_SCALE DATA_SCALE, TC.NULLABLE NULLABLE, TC.DATA_DEFAULT "
            + "DATA_DEFAULT, SUBSTR(CC.COMMENTS,0,300) COMMENTS FROM ALL_TAB_COLS TC "
            + "LEFT JOIN ALL_COL_COMMENTS CC "
            + "ON (TC.TABLE_NAME = CC.TABLE_NAME AND TC.COLUMN_NAME = CC.COLUMN_NAME AND TC.OWNER = CC.OWNER) "
            + "WHERE TC.TABLE_NAME = UPPER(:1) AND TC.OWNER = :2 AND TC.COLUMN_ID IS NOT NULL";

    /**
     * Gives the target table, its flat/hier flag and its primary key column for one group id.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_GROUP_TARGET_TABLE = "SELECT ADG_TARGET_TABLE, "
            + "ADG_FLAT_HIER_FLAG,ADG_TT_PRIMARY_KEY_COLUMN "
            + "FROM FR_ADJUSTMENT_GROUP "
            + "WHERE ADG_GROUP_ID = :1  ";

    /**
     * Lists the names of a lookup table's visible, non-DATE columns, sorted by name, so a DATE
     * column can never be offered for a pick list.
     */
    public static final String ADJUSTMENT_PICK_LIST_SELECT_LOOKUP_TABLE_COLS =
            "SELECT COLUMN_NAME FROM ALL_TAB_COLS "
            + "WHERE TABLE_NAME = UPPER(:1) AND OWNER = :2 "
            + "AND COLUMN_ID IS NOT NULL AND DATA_TYPE != 'DATE'"
            + "ORDER BY COLUMN_NAME";

    /**
     * The table name is upper-cased in SQL and the new pick list is always created active ('A');
     * the schema is the last bind (:6).
     */
    public static final String ADJUSTMENT_PICK_LIST_INSERT = "INSERT INTO "
            + "FR_ADJUSTMENT_PICK_LIST "
            + "(APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, APL_PICK_LIST_DESC, APL_ACTIVE, APL_INPUT_BY, APL_TABLE_SCHEMA) VALUES "
            + "(UPPER(:1),:2,:3,:4,'A',:5,:6)";

    /**
     * Deletes one pick list by id.
     */
    public static final String ADJUSTMENT_PICK_LIST_DELETE = "DELETE FR_ADJUSTMENT_PICK_LIST WHERE "
            + "APL_PICK_LIST_ID =:1 ";

    /**
     * Has no ORDER BY of its own; callers add ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES_ORDER_BY when
     * they want rows sorted by id.
     */
    public static final String ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES = "SELECT ADT_TYPE_ID, "
            + "ADT_TYPE_CODE "
            + "FROM FR_ADJUSTMENT_TYPE ";

    /**
     * Starts with a space so it can be appended directly to the statement above.
     */
    public static final String ADJUSTMENT_SELECT_ALL_ADJUSTMENT_TYPES_ORDER_BY = " ORDER BY ADT_TYPE_ID ";

    /**
     * Active types only; it ends with a trailing space after the WHERE condition, so more text can
     * be appended.
     */
    public static final String ADJUSTMENT_SELECT_ALL_ACTIVE_ADJUSTMENT_TYPES = "SELECT ADT_TYPE_ID, "
            + "ADT_TYPE_CODE "
            + "FROM FR_ADJUSTMENT_TYPE "
            + "WHERE ADT_ACTIVE = 'A' ";

    /**
     * Active types of one group, sorted by id.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_TYPES = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE "
            + "FROM FR_ADJUSTMENT_TYPE "
            + "WHERE ADT_GROUP_ID = :1 AND ADT_ACTIVE = 'A' "
            + "ORDER BY ADT_TYPE_ID ";

    /**
     * Active types that belong to no access group.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_TYPES_NULL_AA_GROUP = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE "
            + "FROM FR_ADJUSTMENT_TYPE "
            + "WHERE ADT_ACTIVE = 'A' "
            + "AND ADT_AA_GROUP_ID IS NULL ";

    /**
     * Active types of one access group (:1).
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_TYPES_BY_AA_GROUP = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE "
            + "FROM FR_ADJUSTMENT_TYPE "
            + "WHERE ADT_ACTIVE = 'A' "
            + "AND ADT_AA_GROUP_ID = :1 ";

    /**
     * Columns are sorted by explicit order, then by optionality descending, then by name, so
     * columns with equal order and optionality keep a stable name order.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_TYPE_COLUMNS =
            "SELECT ADTC_TYPE_ID, ADTC_COL_LABEL,ADTC_COL_NAME,  ADTC_COL_OPTIONALITY, ADTC_COL_HELP_TXT, ADTC_COL_FORMAT, ADTC_COL_LENGTH,"
            + "ADTC_COL_PRECISION, ADTC_COL_DEFAULT_VALUE, ADTC_VALUE_LIST, ADTC_CONSTANT_VALUE, ADCT_VALUE_CASE, ADTC_PICK_LIST_ID, ADTC_ORDER "
            + "FROM FR_ADJUSTMENT_TYPE_COL "
            + "WHERE ADTC_TYPE_ID = :1 "
            + "ORDER BY ADTC_ORDER, ADTC_COL_OPTIONALITY DESC,ADTC_COL_NAME";

       /**
        * Same shape and order as the live column select, but keyed by the auth row id rather than
        * the type id, so it reads the pending version of a type's columns.
        */
       public static final String ADJUSTMENT_SELECT_AUTH_ADJUSTMENT_TYPE_COLUMNS =
            "SELECT ADTCA_TYPE_ID, ADTCA_COL_LABEL,ADTCA_COL_NAME,  ADTCA_COL_OPTIONALITY, ADTCA_COL_HELP_TXT, ADTCA_COL_FORMAT, ADTCA_COL_LENGTH,"
            + "ADTCA_COL_PRECISION, ADTCA_COL_DEFAULT_VALUE, ADTCA_VALUE_LIST, ADTCA_CONSTANT_VALUE, ADCTA_VALUE_CASE, ADTCA_PICK_LIST_ID, ADTCA_ORDER "
            + "FROM FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_ADTA_AUTH_ID = :1 "
            + "ORDER BY ADTCA_ORDER,ADTCA_COL_OPTIONALITY DESC,ADTCA_COL_NAME";

    /**
     * The inner JOIN to the group means a type whose group row is missing returns nothing. The
     * LEFT JOIN to the access group keeps types without one, with the AA_ fields null.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_TYPE = "SELECT ADT_TYPE_ID, ADT_TYPE_CODE, ADT_GROUP_ID, "
            + "ADT_TYPE_DESC, ADT_VALID_FROM, ADT_VALID_TO, ADT_AUTH_TIME, ADT_DOC_ATTACH_FLAG, ADT_AUTO_ESCAL_PERIOD, ADT_AUTO_ESCAL_FLAG, ADT_ACTIVE,"
            + " ADT_AMOUNT_LIMIT_FIELD, ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_AA_GROUP_ID, ADT_DOC_ATTACH_GRANULARITY, ADT_DOC_ATTACH_COLUMN, "
            + "ADG_FLAT_HIER_FLAG, AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_CREATE, AA_MAX_ADJ_AMOUNT_AUTHORISE "
            + "FROM FR_ADJUSTMENT_TYPE adt "
            + "JOIN FR_ADJUSTMENT_GROUP ON (ADT_GROUP_ID = ADG_GROUP_ID) "
            + "LEFT JOIN gui.T_UI_ADJUSTMENT_ACCESSGROUP aa ON (adt.ADT_AA_GROUP_ID = aa.AA_GROUP_ID) "
            + "WHERE ADT_TYPE_ID = :1 ";
    /**
     * Reads one pending type version by its auth id; it has no joins.
     */
    public static final String ADJUSTMENT_SELECT_AUTH_ADJUSTMENT_TYPE = "SELECT ADTA_TYPE_ID, ADTA_TYPE_CODE, ADTA_GROUP_ID, ADTA_TYPE_DESC, "
            + "ADTA_VALID_FROM, ADTA_VALID_TO, ADTA_DOC_ATTACH_FLAG, ADTA_AUTO_ESCAL_PERIOD, ADTA_AUTO_ESCAL_FLAG, ADTA_AMOUNT_COLUMN, "
            + "ADTA_CURRENCY_COLUMN, ADTA_DOC_ATTACH_GRANULARITY, ADTA_DOC_ATTACH_COLUMN, ADTA_ACTIVE FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :1 ";
    /**
     * Also returns the table schema, which the filtered pick-list select does not.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_PICK_LIST = "SELECT APL_PICK_LIST_ID, APL_TABLE_NAME, APL_COLUMN_NAME, APL_COLUMN_DESC, "
            + "APL_TABLE_SCHEMA, APL_PICK_LIST_DESC FROM FR_ADJUSTMENT_PICK_LIST WHERE APL_PICK_LIST_ID = :1";
    /**
     * Only the opening of a PL/SQL block. createColumnSql appends the table and column list,
     * createValueSql the values, and the caller must close the block.
     */
    public static final String ADJUSTMENT_INSERT =
            "BEGIN INSERT INTO ";

    /**
     * Together with ADJUSTMENT_DATE_END, wraps a day-month-year text as
     * TO_DATE('<text>','DD-MM-YYYY'), so the date becomes a SQL expression rather than a quoted
     * string.
     */
    public static final String ADJUSTMENT_DATE_BEGIN = "TO_DATE('";

    /**
     * Closes the TO_DATE call opened by ADJUSTMENT_DATE_BEGIN and fixes the expected input format.
     */
    public static final String ADJUSTMENT_DATE_END = "','DD-MM-YYYY')";

    /**
     * Only the description can be changed; table and column of an existing pick list stay as
     * inserted.
     */
    public static final String ADJUSTMENT_PICK_LIST_UPDATE = "UPDATE FR_ADJUSTMENT_PICK_LIST  SET "
            + "APL_PICK_LIST_DESC =  :1  WHERE APL_PICK_LIST_ID =  :2 ";

    /**
     * Seventeen target-table column names, filled once at class load. They include the batch,
     * header, type, input, status and event columns that the insert and update builders below
     * write themselves, plus SRAM_AMENDED_ON, which the item update sets.
     */
    public static final Set<String> ADJUSTMENT_EXCLUDED_COLUMNS = new HashSet<>();
    static {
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
    }

    /**
     * Thirteen names, mostly shared with the excluded set. Only this set holds LPG_ID. Only the
     * excluded set holds EVENT_ERROR_STRING, PROCESS_ID, REMITTING_SYSTEM_ID, SUB_SYSTEM_ID and
     * SRAM_AMENDED_ON. A column can therefore be excluded without being technical, and the
     * reverse.
     */
    public static final Set<String> ADJUSTMENT_TECHNICAL_COLUMNS = new HashSet<>();
    static {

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

     /**
      * Ends in FROM; getFilteredAdjustmentSummarySQLStatement adds the parenthesised union of
      * per-table counts as the source.
      */
     public static final String SELECT_FILTERED_ADJUSTMENT_SUMMARY = "SELECT ADJUSTMENT_TYPE_ID, ADJUSTMENT_TYPE_CODE, ADJUSTMENT_COUNT, "
            + "ADJUSTMENT_TYPE_DESC, ADJUSTMENT_GROUP_DESC, ADJUSTMENT_STATUS FROM ";

    /**
     * Ends with a comma because the summary builder continues the select list with the status
     * expression and the literal descriptions.
     */
    public static final String ADJUSTMENT_SUMMARY_SUBSELECT = "SELECT COUNT(*)AS ADJUSTMENT_COUNT, ADJUSTMENT_TYPE_ID, ";

     // The user id is bound at paramIdx - 1 and the privilege at paramIdx.
     public static final String getAdjustmentGrantedPrivilegeSelect(int paramIdx) {
        // Example: called with 5, the text reads UAP_USER_ID = :4 and UAP_PRIVILEGE = :5. Callers
        // add the user id and then the privilege to their list and pass its size, so both
        // placeholders point at those two values.
        return ("SELECT ADT_TYPE_ID "
                + "FROM FR_ADJUSTMENT_TYPE, GUI.T_UI_USER_ADJUSTMENT_PRIVILEGE "
                + "WHERE ADT_AA_GROUP_ID = UAP_AA_GROUP_ID "
                + "AND UAP_USER_ID = :" + (paramIdx - 1) + " "
                + "AND UAP_PRIVILEGE = :" + paramIdx);
     }

    // Batches entered by users of a department the user at paramIdx is granted.
    public static String getAdjustmentGrantedDepartmentSelect(int paramIdx) {
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT ADB_BATCH_ID FROM FR_ADJUSTMENT_BATCH WHERE EXISTS (");
        // Granted departments are the union of explicit department grants and each user's own
        // department, so users always see batches from their home department.
        sqlBuilder.append("  SELECT 0 FROM  (");
        sqlBuilder.append("    SELECT USER_ID, DEPARTMENT_ID FROM gui.T_UI_USER_DEPARTMENTS");
        sqlBuilder.append("    UNION");
        sqlBuilder.append("    SELECT USER_ID, USER_DEPARTMENT FROM gui.T_UI_USER_DETAILS");
        sqlBuilder.append("   ) t_granted_dep");
        sqlBuilder.append("   , gui.T_UI_USER_DETAILS u2");
        sqlBuilder.append("   WHERE t_granted_dep.USER_ID = :").append(paramIdx);
        sqlBuilder.append("    AND t_granted_dep.DEPARTMENT_ID = u2.USER_DEPARTMENT");
        // A batch qualifies when its input user, compared case-insensitively by name, belongs to
        // any department granted to the user bound at paramIdx.
        sqlBuilder.append("    AND UPPER(ADB_INPUT_BY) = UPPER(u2.USER_NAME)");
        sqlBuilder.append(" )");
        return (sqlBuilder.toString());
    }

    /**
     * Ends in FROM; getFilteredAdjustmentsSQLStatement adds a union of per-target-table selects
     * that produce exactly these aliases.
     */
    public static final String SELECT_FILTERED_ADJUSTMENTS = "SELECT ADJUSTMENT_TARGET_TABLE, ADJUSTMENT_TYPE_ID, "
            + "ADJUSTMENT_BATCH_ID, ADJUSTMENT_TT_PRIMARY_KEY, ADJUSTMENT_AMOUNT, ADJUSTMENT_CURRENCY, "
            + "ADJUSTMENT_STATUS, INPUT_BY, INPUT_TIME, AUTH_BY, ADJUSTMENT_GROUP, ADJUSTMENT_PK_COLUMN_NAME, EVENT_STATUS FROM ";

    /**
     * Target table ids are upper-cased in SQL, so matches against them need upper-case names.
     */
    public static final String ADJUSTMENT_TARGET_TABLES_SELECT =
            "SELECT UPPER(TARGET_TABLE_ID) TARGET_TABLE_ID, TARGET_TABLE_DESC, TARGET_TABLE_SCHEMA "
            + "FROM GUI.T_UI_ADJUSTMENT_TARGET_TABLES";

    /**
     * Gives one row per type joined to its group, carrying the amount and currency column names
     * that the adjustment builders put into their per-table selects.
     */
    public static final String ADJUSTMENT_ASSIGNED_TARGET_TABLES_SELECT =
            "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, "
            + "ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID "
            + "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP WHERE ADT_GROUP_ID = ADG_GROUP_ID";

    /**
     * Ends with a comma so the builder can append the table-specific amount, currency and key
     * expressions.
     */
    public static final String ADJUSTMENTS_SUBSELECT = "SELECT ADJUSTMENT_TYPE_ID, ADJUSTMENT_BATCH_ID, INPUT_BY, INPUT_TIME, AUTH_BY, ADJUSTMENT_STATUS, "
            + "EVENT_STATUS, ";

    /**
     * Same row shape as ADJUSTMENT_ASSIGNED_TARGET_TABLES_SELECT, limited to one type id.
     */
    public static final String ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_TYPE_SELECT =
            "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, "
            + "ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID "
            + "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP "
            + "WHERE ADT_GROUP_ID = ADG_GROUP_ID "
            + "AND ADT_TYPE_ID = :1";

    /**
     * Same row shape, limited to all types of one group.
     */
    public static final String ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_GROUP_SELECT =
            "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, "
            + "ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID "
            + "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP "
            + "WHERE ADT_GROUP_ID = ADG_GROUP_ID "
            + "AND ADG_GROUP_ID = :1";

    /**
     * Same row shape, limited to the types of one access group.
     */
    public static final String ADJUSTMENT_ASSIGNED_TARGET_TABLES_BY_ACCESSGROUP_SELECT =
            "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_ID, ADG_TARGET_TABLE, "
            + "ADG_TT_PRIMARY_KEY_COLUMN, ADT_TYPE_DESC, ADT_TYPE_CODE, ADG_GROUP_DESC, ADG_GROUP_ID "
            + "FROM FR_ADJUSTMENT_TYPE, FR_ADJUSTMENT_GROUP "
            + "WHERE ADT_GROUP_ID = ADG_GROUP_ID "
            + "AND ADT_AA_GROUP_ID = :1";

    /**
     * Only the amount column, currency column and description of one type.
     */
    public static final String ADJUSTMENT_TYPE_SELECT_BY_TYPE_ID =
            "SELECT ADT_AMOUNT_COLUMN, ADT_CURRENCY_COLUMN, ADT_TYPE_DESC "
            + "FROM FR_ADJUSTMENT_TYPE "
            + "WHERE ADT_TYPE_ID = :1";

    /**
     * The LEFT JOIN keeps a table with no primary key as one row with null column fields. A
     * composite key returns one row per key column. Binds: :1 and :2 both take the table name, :3
     * takes the owner.
     */
    public static final String ADJUSTMENT_TARGET_TABLE_PIMARY_KEY_SELECT =
            "SELECT T.TABLE_NAME, A.COLUMN_NAME COLUMN_NAME, A.DATA_TYPE DATA_TYPE "
            + "FROM ALL_TABLES T "
            + "LEFT JOIN (SELECT CC.COLUMN_NAME, TC.DATA_TYPE, CC.OWNER, CC.TABLE_NAME FROM ALL_CONS_COLUMNS CC,ALL_CONSTRAINTS C,ALL_TAB_COLS TC "
            + "WHERE CC.CONSTRAINT_NAME = C.CONSTRAINT_NAME AND C.OWNER = CC.OWNER AND C.TABLE_NAME = :1 AND C.CONSTRAINT_TYPE = 'P' "
            + "AND CC.COLUMN_NAME = TC.COLUMN_NAME AND CC.TABLE_NAME = TC.TABLE_NAME AND CC.OWNER = TC.OWNER) A "
            + "ON (T.TABLE_NAME=A.TABLE_NAME AND T.OWNER = A.OWNER) "
            + "WHERE T.TABLE_NAME = :2 AND T.OWNER = :3";

    /**
     * The batch id comes back through out-bind :8, hence the BEGIN/END wrapper. Input time is
     * SYSDATE, and the LPG id is the last input bind (:7).
     */
    public static final String ADJUSTMENT_BATCH_INSERT =
            "BEGIN INSERT INTO FR_ADJUSTMENT_BATCH (ADB_GROUP_ID, ADB_TYPE_ID, ADB_BATCH_STATUS, "
            + "ADB_COMMENTS, ADB_INPUT_BY, ADB_BATCH_COUNT,ADB_INPUT_TIME, LPG_ID) "
            + "VALUES (:1,:2,:3,:4,:5,:6,SYSDATE,:7) RETURNING ADB_BATCH_ID INTO :8; END;";

    /**
     * Setting the count also resets the batch status to 'N'.
     */
    public static final String ADJUSTMENT_BATCH_UPDATE =
            "UPDATE FR_ADJUSTMENT_BATCH  SET ADB_BATCH_COUNT = :1 ,ADB_BATCH_STATUS = 'N' WHERE ADB_BATCH_ID = :2 ";

    /**
     * Deletes one batch by id.
     */
    public static final String ADJUSTMENT_BATCH_DELETE = " DELETE FR_ADJUSTMENT_BATCH  WHERE ADB_BATCH_ID =  :1 ";

    /**
     * A SET fragment that ends in WHERE. The caller must put UPDATE plus the target table in front
     * and a key condition after it. It also resets ADJUSTMENT_STATUS to 'N'.
     */
    public static final String ADJUSTMENT_HEADER_UPDATE = " SET  ADJUSTMENT_HEADER_LINE_COUNT = :1 , ADJUSTMENT_HEADER_AMOUNT_COUNT =:2,"
            + "ADJUSTMENT_HEADER_COMMENT = :3,ADJUSTMENT_STATUS = 'N' WHERE ";

    /**
     * Like ADJUSTMENT_HEADER_UPDATE but changes only the amount count and status, with one bind
     * before the caller's WHERE condition.
     */
    public static final String ADJUSTMENT_HEADER_COUNT_AMOUNT_UPDATE = " SET  ADJUSTMENT_STATUS ='N',"
            + "  ADJUSTMENT_HEADER_AMOUNT_COUNT =:1 WHERE ";

    /**
     * Opening of the header insert block; the caller adds the target table name and then
     * ADJUSTMENT_HEADER_COLUMN_INSERT.
     */
    public static final String ADJUSTMENT_HEADER_INSERT =
            "BEGIN INSERT INTO ";

    /**
     * Seven binds plus a fixed status 'N' and SYSDATE. It ends at RETURNING, so the caller appends
     * the key column name and then ADJUSTMENT_HEADER_COLUMNEND_INSERT.
     */
    public static final String ADJUSTMENT_HEADER_COLUMN_INSERT = "(ADJUSTMENT_HEADER_COMMENT, "
            + "ADJUSTMENT_BATCH_ID, ADJUSTMENT_HEADER_AMOUNT_COUNT,  ADJUSTMENT_HEADER_LINE_COUNT,  ADJUSTMENT_TYPE_ID, "
            + "ADJUSTMENT_STATUS,  INPUT_BY,  INPUT_TIME,  LPG_ID  "
            + ") VALUES (  :1,:2,:3,:4,:5,'N',:6,SYSDATE,:7 )  RETURNING ";

    /**
     * Out-bind :8 receives the returned key, and END; closes the block.
     */
    public static final String ADJUSTMENT_HEADER_COLUMNEND_INSERT = " INTO :8; END;";

    /**
     * Binds: user, new status, group id; the time is stamped with SYSDATE.
     */
    public static final String ADJUSTMENT_GROUP_AUTHORIZE_REJECT = "UPDATE FR_ADJUSTMENT_GROUP SET "
            + "ADG_AUTH_BY = :1, ADG_AUTH_STATUS = :2, ADG_AUTH_TIME = SYSDATE WHERE ADG_GROUP_ID = :3";

    /**
     * Same bind order as the group variant, applied to one type id.
     */
    public static final String ADJUSTMENT_TYPE_AUTHORIZE_REJECT = "UPDATE FR_ADJUSTMENT_TYPE SET "
            + "ADT_AUTH_BY = :1, ADT_AUTH_STATUS = :2, ADT_AUTH_TIME = SYSDATE WHERE ADT_TYPE_ID = :3";

    /**
     * Fills binds :1 to :3 (auth status, auth user, adjustment status).
     * getAdjustmentAuthorizeRejectSqlStatement adds the key condition as :4 and the type id as :5.
     */
    public static final String ADJUSTMENTS_AUTHORIZE_REJECT_SET = "SET AUTH_STATUS = :1,"
            + "AUTH_BY = :2,"
            + "AUTH_TIME = SYSDATE,"
            + "ADJUSTMENT_STATUS = :3 "
            + "WHERE ";

    /**
     * COUNT_TYPES is a correlated count of the types assigned to each access group; count(3)
     * counts rows because the constant is never null. The WHERE clause comes from
     * getFilteredAdjustmentAccessgroupsSQLStatement.
     */
    public static final String SELECT_FILTERED_ADJUSTMENT_ACCESSGROUPS = "SELECT AA_GROUP_ID, AA_GROUP_NAME, "
            + "AA_MAX_ADJ_AMOUNT_AUTHORISE, AA_SELF_AUTHORISE, AA_INPUT_BY, "
            + "(select count(3) from fr_adjustment_type adt where adt_aa_group_id = aa_group_id) COUNT_TYPES "
            + "FROM gui.T_UI_ADJUSTMENT_ACCESSGROUP";

    /**
     * Unordered, unfiltered list of the full access group fields.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP_COLS = "SELECT AA_GROUP_ID, AA_GROUP_NAME, "
            + "AA_MAX_ADJ_AMOUNT_AUTHORISE, AA_MAX_AUTH_VALID_FROM, AA_MAX_AUTH_VALID_TO, "
            + "AA_SELF_AUTHORISE, AA_INPUT_BY FROM gui.T_UI_ADJUSTMENT_ACCESSGROUP ";

    /**
     * Same columns as above, sorted by group id.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP_COLS_ORDERED = "SELECT AA_GROUP_ID, "
            + "AA_GROUP_NAME, AA_MAX_ADJ_AMOUNT_AUTHORISE, AA_MAX_AUTH_VALID_FROM, AA_MAX_AUTH_VALID_TO, "
            + "AA_SELF_AUTHORISE, AA_INPUT_BY FROM gui.T_UI_ADJUSTMENT_ACCESSGROUP "
            + "ORDER BY AA_GROUP_ID ";

    /**
     * One access group by id.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_ACCESSGROUP = "SELECT AA_GROUP_ID, AA_GROUP_NAME, "
            + "AA_MAX_ADJ_AMOUNT_AUTHORISE, AA_MAX_AUTH_VALID_FROM, AA_MAX_AUTH_VALID_TO, "
            + "AA_SELF_AUTHORISE, AA_INPUT_BY FROM gui.T_UI_ADJUSTMENT_ACCESSGROUP "
            + "WHERE AA_GROUP_ID = :1";

    /**
     * Six binds, with the group id last (:6).
     */
    public static final String ADJUSTMENT_ACCESSGROUP_UPDATE = "UPDATE gui.T_UI_ADJUSTMENT_ACCESSGROUP "
            + "SET AA_GROUP_NAME = :1 "
            + ",AA_MAX_ADJ_AMOUNT_AUTHORISE = :2 "
            + ",AA_MAX_AUTH_VALID_FROM = :3 "
            + ",AA_MAX_AUTH_VALID_TO = :4,"
            + "AA_SELF_AUTHORISE = :5 "
            + "WHERE AA_GROUP_ID =  :6 ";

    /**
     * LPG ids with their names from the global parameter table, sorted by id.
     */
    public static final String ADJUSTMENT_SELECT_LPG_ID = "SELECT LPG_ID, GP_LPG_NAME FROM FR_GLOBAL_PARAMETER ORDER BY LPG_ID";

    /**
     * The group id is supplied by the caller as :1 and also returned through :8.
     */
    public static final String ADJUSTMENT_ACCESSGROUP_INSERT = "BEGIN INSERT INTO gui.T_UI_ADJUSTMENT_ACCESSGROUP "
            + "(AA_GROUP_ID ,"
            + "AA_GROUP_NAME ,"
            + "AA_MAX_ADJ_AMOUNT_AUTHORISE ,"
            + "AA_MAX_AUTH_VALID_FROM ,"
            + "AA_MAX_AUTH_VALID_TO ,"
            + "AA_SELF_AUTHORISE ,"
            + "AA_INPUT_BY ) "
            + "VALUES (:1,:2,:3,:4,:5,:6,:7) "
            + "RETURNING AA_GROUP_ID INTO :8; END;";

    public static final String ADJUSTMENT_ACCESSGROUP_DELETE =
            "DELETE gui.T_UI_ADJUSTMENT_ACCESSGROUP WHERE AA_GROUP_ID =  :2 ";

    /**
     * Inserts a privilege only if the same user, group and privilege are not already present. So
     * binds :4 to :6 must repeat :1 to :3, and a duplicate call inserts nothing.
     */
    public static final String ADJUSTMENT_ACCESSGROUP_INSERT_PRIVILEGES = "INSERT INTO  gui.T_UI_USER_ADJUSTMENT_PRIVILEGE (uap_user_id, uap_aa_group_id, uap_privilege) "
            + " SELECT :1, :2, :3 FROM DUAL WHERE NOT EXISTS( SELECT 1 FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE WHERE UAP_USER_ID=:4 AND UAP_AA_GROUP_ID=:5 AND UAP_PRIVILEGE=:6)";

    /**
     * Removes one exact privilege; all three keys must match.
     */
    public static final String ADJUSTMENT_ACCESSGROUP_DELETE_PRIVILEGES = "DELETE  FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE "
            + "WHERE uap_user_id = :1 AND uap_aa_group_id = :2 AND uap_privilege = :3";

    /**
     * Removes every privilege of every user for one access group.
     */
    public static final String ADJUSTMENT_ACCESSGROUP_DELETE_ALL_PRIVILEGES = "DELETE  FROM gui.T_UI_USER_ADJUSTMENT_PRIVILEGE "
            + "WHERE uap_aa_group_id = :1";

    /**
     * Without text appended by the caller, this sets the access group on every type row.
     */
    public static final String ADJUSTMENT_ACCESSGROUP_ADJUSTMENT_TYPES_UPDATE_ALL = "UPDATE FR_ADJUSTMENT_TYPE "
            + "SET ADT_AA_GROUP_ID = :1 ";

    /**
     * Reuses the shared user-management base select and sorts by user id.
     */
    public static final String ADJUSTMENT_ACCESSGROUP_SELECT_USERS = CoreConstantsOracle.USR_MGT_USERS_BASE + " ORDER BY MTU_ID";

    /**
     * One row per user from UIV_USERS. Each of seven privileges becomes a 0/1 flag through its own
     * left join, so a missing privilege gives 0 rather than dropping the user. The group id :1 is
     * projected into every row so that each join can match it. Sorted by user id, then name.
     */
    public static final String ADJUSTMENT_ACCESSGROUP_SELECT_USERS_PRIVILEGES =
            "select t0.mtu_id ,t0.mtu_name "
            + ",case when t1.uap_privilege is null then 0 else 1 end VIEW_ "
            + ",case when t2.uap_privilege is null then 0 else 1 end CREATE_ "
            + ",case when t3.uap_privilege is null then 0 else 1 end EDIT_ "
            + ",case when t4.uap_privilege is null then 0 else 1 end DELETE_ "
            + ",case when t5.uap_privilege is null then 0 else 1 end VALIDATE_ "
            + ",case when t6.uap_privilege is null then 0 else 1 end AUTHORISE_ "
            + ",case when t8.uap_privilege is null then 0 else 1 end EXECUTE_ "
            + "from (select :1 group_id, t_users.* from gui.UIV_USERS t_users) t0 "
            + "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t1 on t1.uap_privilege = 'VIEW' and t0.mtu_id = t1.uap_user_id and t0.group_id=t1.uap_aa_group_id "
            + "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t2 on t2.uap_privilege = 'CREATE' and t0.mtu_id = t2.uap_user_id and t0.group_id=t2.uap_aa_group_id "
            + "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t3 on t3.uap_privilege = 'EDIT' and t0.mtu_id = t3.uap_user_id and t0.group_id=t3.uap_aa_group_id "
            + "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t4 on t4.uap_privilege = 'DELETE' and t0.mtu_id = t4.uap_user_id and t0.group_id=t4.uap_aa_group_id "
            + "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t5 on t5.uap_privilege = 'VALIDATE' and t0.mtu_id = t5.uap_user_id and t0.group_id=t5.uap_aa_group_id "
            + "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t6 on t6.uap_privilege = 'AUTHORISE' and t0.mtu_id = t6.uap_user_id and t0.group_id=t6.uap_aa_group_id "
            + "left join gui.T_UI_USER_ADJUSTMENT_PRIVILEGE t8 on t8.uap_privilege = 'EXECUTE' and t0.mtu_id = t8.uap_user_id and t0.group_id=t8.uap_aa_group_id "
            + "order by 1,2";

    /**
     * The inner join means a type with no access group returns no row, so the caller gets no limit
     * at all instead of a null limit.
     */
    public static final String ADJUSTMENT_SELECT_MAX_ADJ_AMOUNT_AUTHORISE = "SELECT AA_MAX_ADJ_AMOUNT_AUTHORISE "
            + ",AA_MAX_AUTH_VALID_FROM "
            + ",AA_MAX_AUTH_VALID_TO "
            + "FROM FDR.FR_ADJUSTMENT_TYPE adt, gui.T_UI_ADJUSTMENT_ACCESSGROUP aa "
            + "WHERE aa.AA_GROUP_ID = adt.ADT_AA_GROUP_ID "
            + "AND adt.ADT_TYPE_ID = :1 ";

    /**
     * Flat/hier flag of one group.
     */
    public static final String ADJUSTMENT_SELECT_ADJUSTMENT_GROUP_STRUCTURE = "SELECT ADG_FLAT_HIER_FLAG "
            + "FROM FR_ADJUSTMENT_GROUP WHERE ADG_GROUP_ID = :1";

    /**
     * Any returned batch id means the type is used by a batch not in status 'P'.
     */
    public static final String ADJUSTMENT_CHECK_IF_ADJUSTMENT_TYPE_IS_IN_BATCH = "SELECT ADB_BATCH_ID "
            + "FROM FR_ADJUSTMENT_BATCH "
            + "WHERE ADB_TYPE_ID = :1 "
            + "AND ADB_BATCH_STATUS != 'P'";

    /**
     * The JOIN to uap_view keeps only batches whose type's access group grants the user :1
     * privilege :2. The LEFT JOIN to uap adds UAP_PRIVILEGE when the same user also holds
     * privilege :4, and null otherwise. The statement ends inside a WHERE clause, so the batch
     * builder continues with AND.
     */
    public static final String SELECT_FILTERED_ADJUSTMENT_BATCHES = "SELECT adb.ADB_BATCH_ID,adb.ADB_GROUP_ID,"
            + "adg.ADG_GROUP_DESC,adb.ADB_TYPE_ID,adt.ADT_TYPE_DESC,adt.ADT_TYPE_CODE,adb.ADB_BATCH_STATUS,adb.ADB_COMMENTS,adb.ADB_INPUT_BY,"
            + "adb.ADB_UPDATED_ON,adb.LPG_ID,adb.ADB_BATCH_COUNT,adg.ADG_TARGET_TABLE,uap.UAP_PRIVILEGE "
            + "FROM FR_ADJUSTMENT_BATCH adb, FR_ADJUSTMENT_GROUP adg, FR_ADJUSTMENT_TYPE adt "
            + "JOIN gui.T_UI_USER_ADJUSTMENT_PRIVILEGE uap_view "
            + "ON adt.ADT_AA_GROUP_ID = uap_view.UAP_AA_GROUP_ID "
            + "AND uap_view.UAP_USER_ID = :1 "
            + "AND uap_view.UAP_PRIVILEGE = :2  "
            + "LEFT JOIN gui.T_UI_USER_ADJUSTMENT_PRIVILEGE uap "
            + "ON  adt.ADT_AA_GROUP_ID = uap.UAP_AA_GROUP_ID  "
            + "AND uap.UAP_USER_ID = :3  "
            + "AND uap.UAP_PRIVILEGE = :4 "
            + "WHERE adb.ADB_GROUP_ID = adg.ADG_GROUP_ID AND adb.ADB_TYPE_ID = adt.ADT_TYPE_ID";

    /**
     * Changing the status also stamps ADB_UPDATED_ON with SYSDATE.
     */
    public static final String ADJUSTMENT_BATCH_UPDATE_STATUS =
            "UPDATE FR_ADJUSTMENT_BATCH  SET ADB_BATCH_STATUS =  :1 ,ADB_UPDATED_ON = SYSDATE  WHERE ADB_BATCH_ID =  :2 ";

    /**
     * Status, comments, LPG id and count of one batch.
     */
    public static final String ADJUSTMENT_SELECT_BATCH = "SELECT ADB_BATCH_STATUS,ADB_COMMENTS, LPG_ID, ADB_BATCH_COUNT "
            + "FROM FDR.FR_ADJUSTMENT_BATCH WHERE ADB_BATCH_ID =:1";

    /**
     * Returns 1 when the type's access group has the given self-authorise value.
     */
    public static final String ADJUSTMENT_TYPE_SELF_AUTHORISE_EXISTS_SELECT = "SELECT 1 "
            + "FROM gui.T_UI_ADJUSTMENT_ACCESSGROUP aa, FR_ADJUSTMENT_TYPE adt "
            + "WHERE aa.AA_GROUP_ID = adt.ADT_AA_GROUP_ID "
            + "AND aa.AA_SELF_AUTHORISE = :1 "
            + "AND adt.ADT_TYPE_ID = :2";

    /**
     * Draws the next group id from the sequence; each call consumes a value.
     */
    public static final String ADJUSTMENT_GROUP_SEQUENCE_NEXT_VAL = "SELECT SQFR_FR_ADJUSTMENT_GROUP.NEXTVAL AS "
            + "SEQ_NO FROM DUAL";

    /**
     * Draws the next type id from the sequence.
     */
    public static final String ADJUSTMENT_TYPE_SEQUENCE_NEXT_VAL = "SELECT SQFR_FR_ADJUSTMENT_TYPE.NEXTVAL AS "
            + "SEQ_NO FROM DUAL";

    /**
     * A pending type counts as in use when any batch of that type has a status other than U, P or
     * E.
     */
    public static final String CHECK_IF_AUTH_ADJUSTMENT_TYPE_IS_IN_USE = "SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE "
            + "AAT WHERE AAT.ADTA_AUTH_ID = :1 "
            + "AND EXISTS (SELECT ADB_TYPE_ID FROM FR_ADJUSTMENT_BATCH "
            + "WHERE ADB_TYPE_ID = AAT.ADTA_TYPE_ID "
            + "AND ADB_BATCH_STATUS not in ('U','P','E'))";

    /**
     * A pending group counts as in use while any active type still points at it.
     */
    public static final String CHECK_IF_AUTH_ADJUSTMENT_GROUP_IS_IN_USE = "SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP "
            + "AAG WHERE AAG.ADGA_AUTH_ID = :1 "
            + "AND EXISTS (SELECT ADT_GROUP_ID FROM FR_ADJUSTMENT_TYPE "
            + "WHERE ADT_GROUP_ID = AAG.ADGA_GROUP_ID "
            + "AND ADT_ACTIVE ='A')";

     public static final String CHECK_IF_AUTH_ADJUSTMENT_GROUP_HAS_UNAUTH_TYPES = "SELECT ADGA_GROUP_ID, ADG_ACTIVE FROM FR_AUTH_ADJUSTMENT_GROUP AAG, FR_ADJUSTMENT_GROUP AG WHERE AAG.ADGA_AUTH_ID = :1 AND AAG.ADGA_GROUP_ID = AG.ADG_GROUP_ID"
            + " AND EXISTS (SELECT ADTA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_TYPE "
            + "WHERE ADTA_GROUP_ID = AAG.ADGA_GROUP_ID "
            + "AND ADTA_AUTH_STATUS IN('U','I','D'))";

     /**
      * Matches when any auth row of the same group is still 'U', including the :1 row itself.
      */
     public static final String CHECK_IF_AUTH_ADJUSTMENT_GROUP_HAS_UNAUTH_CHANGES = "SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP "
            + "AAG WHERE AAG.ADGA_AUTH_ID = :1 "
            + "AND EXISTS (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP "
            + "WHERE ADGA_GROUP_ID = AAG.ADGA_GROUP_ID "
            + "AND ADGA_AUTH_STATUS ='U')";

      /**
       * Matches when the type's group is inactive ('I'); returns both type and group ids.
       */
      public static final String CHECK_IF_AUTH_ADJUSTMENT_TYPES_GROUP_IS_INACTIVE = "SELECT ADTA_TYPE_ID, ADTA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_TYPE "
            + "AAT WHERE AAT.ADTA_AUTH_ID = :1 "
            + "AND EXISTS (SELECT ADG_GROUP_ID FROM FR_ADJUSTMENT_GROUP "
            + "WHERE ADG_GROUP_ID = AAT.ADTA_GROUP_ID "
            + "AND ADG_ACTIVE ='I')";

       /**
        * Checks the code against live types and against pending types that still have an open
        * ('N') auth-control row. The same code is bound twice, and ROWNUM < 2 caps the result at
        * one row.
        */
       public static final String CHECK_IF_ADJUSTMENT_TYPE_CODE_EXISTS = "SELECT CODE FROM "
            + "(SELECT ADT_TYPE_CODE CODE FROM FR_ADJUSTMENT_TYPE WHERE ADT_TYPE_CODE = :1 "
            + "UNION "
            + "SELECT ADTA_TYPE_CODE CODE FROM FR_AUTH_ADJUSTMENT_TYPE, GUI.T_UI_STATIC_AUTH_CTL "
            + "WHERE sac_auth_table_name = 'FR_AUTH_ADJUSTMENT_TYPE' "
            + "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(ADTA_AUTH_ID) "
            + "AND SAC_STATUS = 'N' "
            + "AND ADTA_TYPE_CODE = :2) WHERE ROWNUM < 2";

    /**
     * The five Oracle column types that target-table columns may have.
     */
    public static final Set<String> ADJUSTMENT_SUPPORTED_COLUMN_TYPES = new HashSet<>();
    static {
        ADJUSTMENT_SUPPORTED_COLUMN_TYPES.add("VARCHAR2");
        ADJUSTMENT_SUPPORTED_COLUMN_TYPES.add("CHAR");
        ADJUSTMENT_SUPPORTED_COLUMN_TYPES.add("NUMBER");
        ADJUSTMENT_SUPPORTED_COLUMN_TYPES.add("DATE");
        ADJUSTMENT_SUPPORTED_COLUMN_TYPES.add("BLOB");
    }

    /**
     * A batch is accepted for a type only while its status is N, V, R or A.
     */
    public static final String SELECT_IS_BATCH_ID_CORRECT_FOR_ADJUSTMENT_TYPE = "SELECT ADB_BATCH_ID "
            + "FROM FR_ADJUSTMENT_BATCH "
            + "WHERE ADB_BATCH_ID = :1 AND ADB_TYPE_ID = :2 "
            + "AND ( ADB_BATCH_STATUS = 'N' OR ADB_BATCH_STATUS = 'V' OR ADB_BATCH_STATUS = 'R' OR ADB_BATCH_STATUS = 'A' )";

    /**
     * Returns the type id only when it belongs to the given group.
     */
    public static final String SELECT_IS_TYPE_ID_CORRECT_FOR_ADJUSTMENT_GROUP = "SELECT ADT_TYPE_ID "
            + "FROM FR_ADJUSTMENT_TYPE "
            + "WHERE ADT_GROUP_ID =:1 AND ADT_TYPE_ID =:2 ";

    /**
     * In use when any live or pending type column references the pick list.
     */
    public static final String SELECT_IS_PICK_LIST_IN_USE = "SELECT APL_PICK_LIST_ID FROM FR_ADJUSTMENT_PICK_LIST "
            + "WHERE APL_PICK_LIST_ID = :1 "
            + "AND (EXISTS (SELECT ADTC_PICK_LIST_ID FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_PICK_LIST_ID = APL_PICK_LIST_ID) "
            + "OR EXISTS (SELECT ADTCA_PICK_LIST_ID FROM FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_PICK_LIST_ID = APL_PICK_LIST_ID))";

    // Turns a UI filter with '*' wildcards into an Oracle LIKE pattern; empty means match all.
    private static String prepareFilterForOracleDB(String filter) {
      // Example: null or whitespace becomes "%", so LIKE matches everything.
      if (filter == null || "".equals(filter.trim())) {
        filter = "%";
      }
      // Only '*' is translated; "AB*" becomes "AB%". A '%' or '_' typed by the user already acts
      // as a LIKE wildcard.
      return filter.replace("*", "%");
    }

    /**
     * Example: target table "FR*", empty description, type "X". The list gains "FR%" as :1 and "X"
     * as :2, and the text reads ADG_TARGET_TABLE LIKE :1 AND ADG_GROUP_TYPE = :2 AND ROWNUM ... .
     * Numbering starts after anything already in the list.
     */
    public static String getFilteredAdjustmentGroupsSQLStatement(AdjustmentGroupsDO filter, List<Object> parameters) {
      logger.debug("getFilteredAdjustmentGroupsSQLStatement <entry>");
      StringBuffer whereClause = new StringBuffer();
      StringBuffer sqlStatementString = new StringBuffer();

      sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_GROUPS);
      // Every condition ends with " AND ", so the ROWNUM limit always closes the clause and no
      // condition can leave a dangling AND.
      whereClause.append(" WHERE ");
      if (filter.getTargetTable() != null && !"".equals(filter.getTargetTable())) {
          parameters.add(prepareFilterForOracleDB(filter.getTargetTable()));
          whereClause.append(" ADG_TARGET_TABLE LIKE :" + (parameters.size()) + " AND ");
      }
      if (filter.getGroupDesc() != null && !"".equals(filter.getGroupDesc())) {
          parameters.add(prepareFilterForOracleDB(filter.getGroupDesc()));
          whereClause.append(" ADG_GROUP_DESC LIKE :" + (parameters.size()) + " AND ");
      }
      if (filter.getGroupType() != null && !"".equals(filter.getGroupType())) {
          parameters.add(prepareFilterForOracleDB(filter.getGroupType()));
          // Group type uses = rather than LIKE, but still goes through prepareFilterForOracleDB,
          // so an empty-after-trim value becomes "%" and a '*' becomes a literal '%'.
          whereClause.append(" ADG_GROUP_TYPE = :" + (parameters.size()) + " AND ");
      }
      // The limit is one more than the configured maximum, so the caller can see that more rows
      // exist. Oracle assigns ROWNUM before ORDER BY, so the cap decides which rows come back and
      // the sort orders only those.
      whereClause.append(" ROWNUM <= TO_NUMBER(gui.FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 ");
      sqlStatementString.append(whereClause.toString() + " ORDER BY ADG_GROUP_ID");
      logger.debug("getFilteredAdjustmentGroupsSQLStatement <exit>");
      return sqlStatementString.toString();
  }


/**
 * The group id is fixed at :1. With paramsCount 3, the privilege subquery reads user :2 and
 * privilege :3, so the bind list must be group id, user id, privilege.
 */
public static String getAdjustmentSelectAdjustmentTypesPrivilege(int paramsCount) {
        return ("SELECT ADT_TYPE_ID, ADT_TYPE_CODE "
                + "FROM FR_ADJUSTMENT_TYPE "
                + "WHERE ADT_GROUP_ID = :1 "
                + "AND ADT_TYPE_ID IN ("
                + getAdjustmentGrantedPrivilegeSelect(paramsCount) + ") "
                + "AND ADT_ACTIVE = 'A'"
                + " ORDER BY ADT_TYPE_ID ");
}

/**
 * With paramsCount 2, the user is :1 and the privilege :2. Unlike the per-group variant, this does
 * not check ADT_ACTIVE.
 */
public static String getAdjustmentSelectAdjustmentAllTypesPrivilege(int paramsCount) {
    return ("SELECT ADT_TYPE_ID, ADT_TYPE_CODE "
            + "FROM FR_ADJUSTMENT_TYPE "
            + "WHERE  ADT_TYPE_ID IN ("
            + getAdjustmentGrantedPrivilegeSelect(paramsCount) + ")"
            + "  ORDER BY ADT_TYPE_ID ");
}

/**
 * The type id is :1, and the user and privilege follow at paramsCount - 1 and paramsCount, as in
 * the other privilege variants.
 */
public static String getAdjustmentSelectAdjustmentTypePrivilege(int paramsCount) {
        return ("SELECT ADT_TYPE_ID, ADT_TYPE_CODE "
                + "FROM FR_ADJUSTMENT_TYPE "
                + "WHERE ADT_TYPE_ID = :1 "
                + "AND ADT_TYPE_ID IN ("
                + getAdjustmentGrantedPrivilegeSelect(paramsCount) + ")");
}

/**
 * Same pattern as the group filter: each non-empty field adds one bind, numbered by the list size,
 * and an AND.
 */
public static String getFilteredAdjustmentTypesSQLStatement(AdjustmentTypesDO filter, List<Object> parameters) {
    logger.debug("getFilteredAdjustmentTypesSQLStatement <entry>");
    StringBuffer whereClause = new StringBuffer();
    StringBuffer sqlStatementString = new StringBuffer();

    sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_TYPES);
    whereClause.append(" WHERE ");
    if (filter.getTypeCode() != null && !"".equals(filter.getTypeCode())) {
        parameters.add(prepareFilterForOracleDB(filter.getTypeCode()));
        whereClause.append(" ADT_TYPE_CODE LIKE :" + (parameters.size()) + " AND ");
    }
    if (filter.getGroupDesc() != null && !"".equals(filter.getGroupDesc())) {
        parameters.add(prepareFilterForOracleDB(filter.getGroupDesc()));
        whereClause.append(" ADG_GROUP_DESC LIKE :" + (parameters.size()) + " AND ");
    }
    // The group id is matched with LIKE after wildcard conversion, so "1*" also matches group ids
    // such as 10 and 12.
    if (filter.getGroupId() != null && !"".equals(filter.getGroupId())) {
        parameters.add(prepareFilterForOracleDB(filter.getGroupId()));
        whereClause.append(" ADT_GROUP_ID LIKE :" + (parameters.size()) + " AND ");
    }
    // The text "null" is a marker for types with no access group. It produces IS NULL and adds no
    // bind. Any other non-empty value is bound and compared with =.
    if (filter.getAccessgroupId() != null && !"".equals(filter.getAccessgroupId()) 
            && !filter.getAccessgroupId().equals("null")) {
        parameters.add(prepareFilterForOracleDB(filter.getAccessgroupId()));
        whereClause.append(" ADT_AA_GROUP_ID = :" + (parameters.size()) + " AND ");
    }
    else if (filter.getAccessgroupId() != null && !"".equals(filter.getAccessgroupId()) 
            && filter.getAccessgroupId().equals("null")) {
        whereClause.append(" ADT_AA_GROUP_ID IS NULL AND ");
    }
    whereClause.append(" ROWNUM <= TO_NUMBER(gui.FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 ");
    sqlStatementString.append(whereClause.toString() + " ORDER BY ADT_TYPE_ID");
    logger.debug("getFilteredAdjustmentTypesSQLStatement <exit>");
    return sqlStatementString.toString();
}

/**
 * Four optional LIKE filters on pick-list table, column, column description and pick-list
 * description, each adding one bind in that order.
 */
public static String getFilteredAdjustmentPickListsSQLStatement(AdjustmentPickListsDO filter, List<Object> parameters) {
    logger.debug("getFilteredAdjustmentPickListsSQLStatement <entry>");
    StringBuffer whereClause = new StringBuffer();
    StringBuffer sqlStatementString = new StringBuffer();

    sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_PICK_LISTS);
    whereClause.append(" WHERE ");
    if (filter.getTableName() != null && !"".equals(filter.getTableName())) {
        parameters.add(prepareFilterForOracleDB(filter.getTableName()));
        whereClause.append(" APL_TABLE_NAME LIKE :" + (parameters.size()) + " AND ");
    }
    if (filter.getColumnName() != null && !"".equals(filter.getColumnName())) {
        parameters.add(prepareFilterForOracleDB(filter.getColumnName()));
        whereClause.append(" APL_COLUMN_NAME LIKE :" + (parameters.size()) + " AND ");
    }
    if (filter.getColumnDesc() != null && !"".equals(filter.getColumnDesc())) {
        parameters.add(prepareFilterForOracleDB(filter.getColumnDesc()));
        whereClause.append(" APL_COLUMN_DESC LIKE :" + (parameters.size()) + " AND ");
    }
    if (filter.getPickListDesc() != null && !"".equals(filter.getPickListDesc())) {
        parameters.add(prepareFilterForOracleDB(filter.getPickListDesc()));
        whereClause.append(" APL_PICK_LIST_DESC LIKE :" + (parameters.size()) + " AND ");
    }
    whereClause.append(" ROWNUM <= TO_NUMBER(gui.FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 ");
    sqlStatementString.append(whereClause.toString() + " ORDER BY APL_PICK_LIST_ID");
    logger.debug("getFilteredAdjustmentPickListsSQLStatement <exit>");
    return sqlStatementString.toString();
}

    /**
     * Example with only currency "X" set: :1 is "X", :2 the user id for the department check, and
     * :3 and :4 the user id and "VIEW" for the privilege check. The user id appears twice because
     * each subquery has its own placeholders.
     */
    public static String getFilteredAdjustmentsSQLStatement(AdjustmentsDO filter, List<Object> parameters, List<AdjustmentTypeDO> adjustmentTargetTables, FDRUser user) {
        logger.debug("getFilteredAdjustmentsSQLStatement <entry>");
        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();
        StringBuffer subselectClause = new StringBuffer();

        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENTS);
        sqlStatementString.append("(");
        // Builds one select per target table and joins them with UNION ALL. Each carries its table
        // name, group id and key column name as quoted literals, and aliases its amount and
        // currency columns to common names. Rows whose header columns are all null are kept, so
        // header rows are left out.
        for (ListIterator<AdjustmentTypeDO> it = adjustmentTargetTables.listIterator(); it.hasNext();) {
            AdjustmentTypeDO targetTable = it.next();
            subselectClause.append(ADJUSTMENTS_SUBSELECT);
            subselectClause.append(targetTable.getAdjustmentAmountColumn())
                    .append(" AS ADJUSTMENT_AMOUNT").append(",").append(targetTable.getAdjustmentCurrencyColumn()).append(" AS ADJUSTMENT_CURRENCY")
                    .append(",").append("'").append(targetTable.getTableName()).append("'").append(" AS ADJUSTMENT_TARGET_TABLE")
                    .append(",").append(targetTable.getTtPrimaryKeyColumn()).append(" AS ADJUSTMENT_TT_PRIMARY_KEY")
                    .append(",").append("'").append(targetTable.getGroupId()).append("'").append(" AS ADJUSTMENT_GROUP")
                    .append(",").append("'").append(targetTable.getTtPrimaryKeyColumn()).append("'").append(" AS ADJUSTMENT_PK_COLUMN_NAME ")
                    .append("FROM ").append(targetTable.getTableName()).append(" WHERE ADJUSTMENT_TYPE_ID = ")
                    .append(targetTable.getAdjustmentTypeId()).append(" AND ADJUSTMENT_HEADER_COMMENT IS NULL AND ADJUSTMENT_HEADER_LINE_COUNT IS NULL AND ADJUSTMENT_HEADER_AMOUNT_COUNT IS NULL ");

            // The separator is added only between entries, so the last select is not followed by
            // UNION ALL.
            if (it.hasNext()) {
                subselectClause.append(" UNION ALL ");
            }
        }
        sqlStatementString.append(subselectClause.toString() + ")");
        whereClause.append(" WHERE ");

        if (filter.getAdjustmentCurrency() != null && !"".equals(filter.getAdjustmentCurrency())) {
            parameters.add(filter.getAdjustmentCurrency());
            whereClause.append(" ADJUSTMENT_CURRENCY = :" + (parameters.size()) + " AND ");
        }

        // P, U and E are event states of unprocessed adjustments
        if (filter.getWorkflowStatus() != null && !"".equals(filter.getWorkflowStatus())) {
            // These statuses are checked against EVENT_STATUS, with ADJUSTMENT_STATUS fixed to
            // 'U'. Any other value is bound against ADJUSTMENT_STATUS directly.
            if(filter.getWorkflowStatus().equals("P") || filter.getWorkflowStatus().equals("U") || filter.getWorkflowStatus().equals("E")) {
              whereClause.append(" ADJUSTMENT_STATUS = 'U' AND ");
              parameters.add(filter.getWorkflowStatus());
              whereClause.append(" EVENT_STATUS = :" + (parameters.size()) + " AND ");
            } else {
              parameters.add(filter.getWorkflowStatus());
              whereClause.append(" ADJUSTMENT_STATUS = :" + (parameters.size()) + " AND ");
            }
        }

        // Amount and input-time bounds are inclusive and bound as given, without wildcard
        // conversion.
        if (filter.getAmountFrom() != null && !"".equals(filter.getAmountFrom())) {
            parameters.add(filter.getAmountFrom());
            whereClause.append(" ADJUSTMENT_AMOUNT >= :" + (parameters.size()) + " AND ");
        }
        if (filter.getAmountTo() != null && !"".equals(filter.getAmountTo())) {
            parameters.add(filter.getAmountTo());
            whereClause.append(" ADJUSTMENT_AMOUNT <= :" + (parameters.size()) + " AND ");
        }
        if (filter.getInputTimeFrom() != null && !"".equals(filter.getInputTimeFrom())) {
            parameters.add(filter.getInputTimeFrom());
            whereClause.append(" INPUT_TIME >= :" + (parameters.size()) + " AND ");
        }
        if (filter.getInputTimeTo() != null && !"".equals(filter.getInputTimeTo())) {
            parameters.add(filter.getInputTimeTo());
            whereClause.append(" INPUT_TIME <= :" + (parameters.size()) + " AND ");
        }
        if (filter.getInputBy() != null && !"".equals(filter.getInputBy())) {
            // Input user is matched case-insensitively, with wildcard conversion, because both
            // sides are upper-cased in SQL.
            parameters.add(prepareFilterForOracleDB(filter.getInputBy()));
            whereClause.append(" upper(INPUT_BY) LIKE upper(:" + (parameters.size()) + ") AND ");
        }

        // The user id is added before building the subquery, so parameters.size() equals its
        // placeholder number.
        parameters.add(Long.valueOf(user.getUserId()));
        whereClause.append("ADJUSTMENT_BATCH_ID IN (")
                .append(getAdjustmentGrantedDepartmentSelect(parameters.size()))
                .append(") AND ");


        // The user id and "VIEW" are added first, so the privilege subquery can use size - 1 for
        // the user and size for the privilege.
        parameters.add(Long.valueOf(user.getUserId()));
        parameters.add("VIEW");
        whereClause.append("ADJUSTMENT_TYPE_ID IN (")
                .append(getAdjustmentGrantedPrivilegeSelect(parameters.size()))
                .append(") AND ");

        whereClause.append(" ROWNUM <= TO_NUMBER(gui.FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 ");

        sqlStatementString.append(whereClause.toString() + " ORDER BY ADJUSTMENT_TYPE_ID");
        logger.debug("getFilteredAdjustmentsSQLStatement <exit>");
        return sqlStatementString.toString();
    }

 /**
  * Each target table contributes counts grouped by type and status, joined by UNION ALL. Type
  * description, type code and group description are embedded as quoted literals after their quotes
  * are doubled, so a description such as a'b is written as 'a''b'.
  */
 public static String getFilteredAdjustmentSummarySQLStatement(AdjustmentSummaryDO filter, List<Object> parameters, List<AdjustmentTypeDO> adjustmentTargetTables, FDRUser user) {
        logger.debug("getFilteredAdjustmentSummarySQLStatement <entry>");
        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();
        StringBuffer subselectClause = new StringBuffer();

        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_SUMMARY);
        sqlStatementString.append("(");
        for (ListIterator<AdjustmentTypeDO> it = adjustmentTargetTables.listIterator(); it.hasNext();) {
            AdjustmentTypeDO targetTable = it.next();
            // unprocessed adjustments are reported by their event status
            String eventStatus = " case when ADJUSTMENT_STATUS in ('U','P','E') then EVENT_STATUS else ADJUSTMENT_STATUS end ";
            subselectClause.append(ADJUSTMENT_SUMMARY_SUBSELECT);
            subselectClause.append(eventStatus)
                           .append(" ADJUSTMENT_STATUS,")
                                   .append("'").append(escapeStringLiteral(targetTable.getTypeDescription())).append("'").append(" as ADJUSTMENT_TYPE_DESC, ")
                                   .append("'").append(escapeStringLiteral(targetTable.getTypeCode())).append("'").append(" as ADJUSTMENT_TYPE_CODE, ")
                                   .append("'").append(escapeStringLiteral(targetTable.getGroupDescription())).append("'").append(" as ADJUSTMENT_GROUP_DESC ")
                                   .append("FROM ").append(targetTable.getTableName())
                                   .append(" WHERE ADJUSTMENT_TYPE_ID IS NOT NULL ")
                                   .append("AND ADJUSTMENT_HEADER_COMMENT IS NULL ")
                                   .append("AND ADJUSTMENT_HEADER_LINE_COUNT IS NULL ")
                                   .append("AND ADJUSTMENT_HEADER_AMOUNT_COUNT IS NULL ")
                                   .append("AND ADJUSTMENT_TYPE_ID =").append(targetTable.getAdjustmentTypeId())
                                   .append(" GROUP BY ADJUSTMENT_STATUS,ADJUSTMENT_TYPE_ID, ").append(eventStatus);

            if (it.hasNext()) {
                subselectClause.append("UNION ALL ");
            }
        }
        sqlStatementString.append(subselectClause.toString() + ")");
        whereClause.append(" WHERE ");

        if (filter.getTypeId() != null && !"".equals(filter.getTypeId())) {
            parameters.add(filter.getTypeId());
            whereClause.append(" ADJUSTMENT_TYPE_ID = :" + (parameters.size()) + " AND ");
        }

        // The status filter compares against the derived status, so filtering on 'P' finds
        // unprocessed rows whose event status is 'P'.
        if (filter.getStatus() != null && !"".equals(filter.getStatus())) {
            parameters.add(filter.getStatus());
            whereClause.append(" ADJUSTMENT_STATUS = :" + (parameters.size()) + " AND ");
        }

        // The user id and "VIEW" are added first, so the privilege subquery's placeholders take
        // the last two list positions.
        parameters.add(Long.valueOf(user.getUserId()));
        parameters.add("VIEW");
        whereClause.append("ADJUSTMENT_TYPE_ID IN (")
                .append(getAdjustmentGrantedPrivilegeSelect(parameters.size()))
                .append(") AND ");

        whereClause.append(" ROWNUM <= TO_NUMBER(gui.FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 ");
                 sqlStatementString.append(whereClause.toString());
                // Ranks statuses N, V, I, A, R, U, P, E as 1 to 8 within each group and type, and
                // puts any other status last with 99.
                sqlStatementString.append(" ORDER BY ADJUSTMENT_GROUP_DESC,ADJUSTMENT_TYPE_CODE,case ADJUSTMENT_STATUS when 'N' then 1 "
                                                         +"when 'V' then 2 "
                                                         +"when 'I' then 3 "
                                                         +"when 'A' then 4 "
                                                         +"when 'R' then 5 "
                                                         +"when 'U' then 6 "
                                                         +"when 'P' then 7 "
                                                         +"when 'E' then 8 "
                                                         +"else 99 "
                                                         +"end");
        logger.debug("getFilteredAdjustmentSummarySQLStatement <exit>");
        return sqlStatementString.toString();
    }

    public static String getAdjustmentAuthorizeRejectSqlStatement(String targetTableName, String targetPkColumnName) {
        logger.debug("getAdjustmentAuthorizeRejectSqlStatement <entry>");
        StringBuffer sqlStatement = new StringBuffer();
        // Bind order for the result: :1 auth status, :2 auth user, :3 adjustment status (from
        // ADJUSTMENTS_AUTHORIZE_REJECT_SET), then :4 key value and :5 type id.
        sqlStatement.append("UPDATE ").append(targetTableName).append(" ").append(ADJUSTMENTS_AUTHORIZE_REJECT_SET)
                .append(targetPkColumnName)
                .append(" = :4 ")
                .append("AND ADJUSTMENT_TYPE_ID = :5");
        return sqlStatement.toString();
    }
    /**
     * Columns with format FILE_ATTACHMENT are skipped. createValueSql skips the same ones in the
     * same order, so both must get the same list or the values shift against the columns.
     */
    public static String createColumnSql(List<AdjustmentDO> adjustmentColumnList,String targetTable) {
        StringBuffer statementSQL = new StringBuffer(ADJUSTMENT_INSERT);
        statementSQL.append( " " + targetTable + " ( " );

        for (int i = 0; i < adjustmentColumnList.size(); i++){
            if(!adjustmentColumnList.get(i).getTypeColFormat().equals("FILE_ATTACHMENT")){
              statementSQL.append(adjustmentColumnList.get(i).getColumnName()+ " , ");
            }
        }
        // The eight fixed columns here match the eight trailing values that createValueSql writes.
        // The text ends after VALUES ( so those values can follow directly.
        statementSQL.append("ADJUSTMENT_BATCH_ID,ADJUSTMENT_HEADER_ID,ADJUSTMENT_TYPE_ID,INPUT_BY,INPUT_TIME,ADJUSTMENT_STATUS,EVENT_STATUS,LPG_ID ) VALUES ( ");

        return statementSQL.toString();
    }

    public static String createValueSql(List<AdjustmentDO> adjustmentColumnList,Long batchID,Long headerID,AdjustmentDO adjDO,FDRUser user) {
        StringBuffer statementSQL = new StringBuffer();
        // Values are written as SQL literals rather than binds. DATE and the six numeric formats
        // are appended as given, so they must already be valid SQL expressions. Any other format
        // is quoted with its quotes doubled. An empty or null value always becomes null.
        for (int i = 0; i < adjustmentColumnList.size(); i++){
            String typeColFormat = adjustmentColumnList.get(i).getTypeColFormat();
            if(!typeColFormat.equals("FILE_ATTACHMENT")){
                String value = adjustmentColumnList.get(i).getAdjustmentValue();
                if(typeColFormat.equals("DATE")){
                   if(value != null && !value.equals("")){
                        statementSQL.append(value+", ");
                    }else{
                        statementSQL.append(" null, ");
                   }
                }else if(typeColFormat.equals("DECIMAL")||typeColFormat.equals("NEGATIVE_DECIMAL")||typeColFormat.equals("POSITIVE_DECIMAL")||typeColFormat.equals("INTEGER")||typeColFormat.equals("NEGATIVE_INTEGER")||typeColFormat.equals("POSITIVE_INTEGER")){
                   if(value != null && !value.equals("")){
                        statementSQL.append(value+", ");
                    }else{
                        statementSQL.append("null , ");
                   }
                }else{
                // Example: the text value a'b becomes 'a''b' followed by a separator, and an empty
                // text becomes null.
                if(value != null && !value.equals("")){
                    statementSQL.append("'"+escapeStringLiteral(value)+"' , ");
                }else{
                    statementSQL.append("null , ");
                }
                }
                }
            }
        // batchID must not be null because longValue() is called on it. A null headerID is turned
        // into the word null by string concatenation, which the database reads as NULL. Adjustment
        // and event status both start as 'N'.
        statementSQL.append(batchID.longValue()+","+headerID+","+adjDO.getTypeId()+",'"+escapeStringLiteral(user.getUserName())+"',SYSDATE,'N','N',"+adjDO.getAdjustmentLpgId()+" )" );
        return statementSQL.toString();
    }

    // Doubles single quotes so the value stays inside an Oracle string literal.
    private static String escapeStringLiteral(String value) {
        // Example: it's becomes it''s. Null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    public static String getAdjustmentHeaderSQLStatement(AdjustmentDO filter, Long batchID,int typeId) {
        logger.debug("getAdjustmentHeaderSQLStatement <entry>");
        StringBuffer sqlStatementString = new StringBuffer();

        // Reads every row of the type in the target table, not only header rows. Amount, currency
        // and attachment columns are added only when configured, while the key column is always
        // selected.
        sqlStatementString.append("SELECT ADJUSTMENT_STATUS,INPUT_BY,INPUT_TIME,ADJUSTMENT_HEADER_COMMENT,ADJUSTMENT_HEADER_LINE_COUNT,ADJUSTMENT_HEADER_AMOUNT_COUNT,ADJUSTMENT_HEADER_ID ");
             if(filter.getAdjustmentAmountColumn() != null && !filter.getAdjustmentAmountColumn().equals("")){
                sqlStatementString.append(","+filter.getAdjustmentAmountColumn()+ " AS ADJUSTMENT_AMOUNT " );
             }
             if(filter.getAdjustmentCurrencyColumn() != null && !filter.getAdjustmentCurrencyColumn().equals("")){
                sqlStatementString.append(","+filter.getAdjustmentCurrencyColumn()+ " AS ADJUSTMENT_CURRENCY " );
             }
             sqlStatementString.append(","+filter.getAdjustmentTargetTablePK()+ " AS ADJUSTMENT_TARGET_TABLE_PK " );
             if(filter.getDocAttachmentColumn() != null && !filter.getDocAttachmentColumn().equals("")){
                sqlStatementString.append(","+filter.getDocAttachmentColumn()+ " AS ADJUSTMENT_HEADER_FILE " );
             }

            // Filters on the typeId argument rather than the type id in filter; the overload below
            // uses filter.getTypeId().
            sqlStatementString.append( " FROM "+filter.getAdjustmentTargetTable()+ " WHERE ADJUSTMENT_TYPE_ID = "+ typeId );

        // The batch condition is added only for a positive batch id, so null or 0 returns rows of
        // all batches of the type.
        if(batchID != null && !"".equals(batchID) && (batchID>0)){
            sqlStatementString.append(" AND ADJUSTMENT_BATCH_ID = "+ batchID);
        }

        // Sorted by the selected key alias and then by header id.
        sqlStatementString.append(" ORDER BY ADJUSTMENT_TARGET_TABLE_PK,ADJUSTMENT_HEADER_ID " );
        logger.debug("getFilteredAdjustmentsSQLStatement <exit>");
        return sqlStatementString.toString();
    }
    /**
     * Same statement as the overload above, with the type id taken from filter.
     */
    public static String getAdjustmentHeaderSQLStatement(AdjustmentDO filter, Long batchID) {
        logger.debug("getAdjustmentHeaderSQLStatement <entry>");
        StringBuffer sqlStatementString = new StringBuffer();

        sqlStatementString.append("SELECT ADJUSTMENT_STATUS,INPUT_BY,INPUT_TIME,ADJUSTMENT_HEADER_COMMENT,ADJUSTMENT_HEADER_LINE_COUNT,ADJUSTMENT_HEADER_AMOUNT_COUNT,ADJUSTMENT_HEADER_ID ");
        if(filter.getAdjustmentAmountColumn() != null && !filter.getAdjustmentAmountColumn().equals("")){
            sqlStatementString.append(","+filter.getAdjustmentAmountColumn() +" AS ADJUSTMENT_AMOUNT " );
         }
        if(filter.getAdjustmentCurrencyColumn() != null && !filter.getAdjustmentCurrencyColumn().equals("")){
            sqlStatementString.append(","+filter.getAdjustmentCurrencyColumn() +" AS ADJUSTMENT_CURRENCY " );
         }
        sqlStatementString.append(","+filter.getAdjustmentTargetTablePK() +" AS ADJUSTMENT_TARGET_TABLE_PK " );
        if(filter.getDocAttachmentColumn() != null && !filter.getDocAttachmentColumn().equals("")){
           sqlStatementString.append(","+filter.getDocAttachmentColumn()+" AS ADJUSTMENT_HEADER_FILE " );
        }

        sqlStatementString.append( " FROM "+filter.getAdjustmentTargetTable()+ " WHERE ADJUSTMENT_TYPE_ID = "+ filter.getTypeId() );

        if(batchID != null && !"".equals(batchID) && (batchID>0)){
           sqlStatementString.append(" AND ADJUSTMENT_BATCH_ID = "+batchID);
        }
        sqlStatementString.append(" ORDER BY ADJUSTMENT_TARGET_TABLE_PK,ADJUSTMENT_HEADER_ID ");
        logger.debug("getFilteredAdjustmentsSQLStatement <exit>");
        return sqlStatementString.toString();
    }

    public static String getAdjustmentItemSQL(ArrayList columName,String adjId,String tabelPK,String tableName) {
        logger.debug("getAdjustmentItemSQL <entry>");
        StringBuffer sqlStatementString = new StringBuffer();
        sqlStatementString.append("SELECT ");

           // Joins the names with ", " and writes no separator after the last one. Example: names
           // A and B, key ID, id 5 and table T give SELECT A, B FROM T WHERE ID=5.
           for (int i = 0; i < columName.size(); i++){
               if(i == (columName.size()-1)){
                 sqlStatementString.append(columName.get(i));
               }else{
                 sqlStatementString.append(columName.get(i));
                 sqlStatementString.append(", ");
               }
           }
          sqlStatementString.append(" FROM ");
          sqlStatementString.append(tableName);
          sqlStatementString.append(" WHERE ");
          sqlStatementString.append(tabelPK);
          sqlStatementString.append("=");
          // The id is appended as raw text, so a non-numeric key must already be quoted by the
          // caller.
          sqlStatementString.append(adjId);

        return sqlStatementString.toString();
    }
    public static String getFilteredAdjustmentAccessgroupsSQLStatement(AdjustmentAccessgroupsDO filter,
                                                                 List<Object> parameters) {
      logger.debug("getFilteredAdjustmentGroupsSQLStatement <entry>");
      StringBuffer whereClause = new StringBuffer();
      StringBuffer sqlStatementString = new StringBuffer();

      sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_ACCESSGROUPS);
      whereClause.append(" WHERE ");
      // The access group id is bound as given and compared with =; only the name gets wildcard
      // conversion and LIKE.
      if (filter.getAccessgroupId() != null && !"".equals(filter.getAccessgroupId())) {
          parameters.add(filter.getAccessgroupId());
          whereClause.append(" AA_GROUP_ID = :" + (parameters.size()) + " AND ");
      }
      if (filter.getAccessgroupName() != null && !"".equals(filter.getAccessgroupName())) {
          parameters.add(prepareFilterForOracleDB(filter.getAccessgroupName()));
          whereClause.append(" AA_GROUP_NAME LIKE :" + (parameters.size()) + " AND ");
      }
      whereClause.append(" ROWNUM <= TO_NUMBER(gui.FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 ");
      sqlStatementString.append(whereClause.toString() + " ORDER BY AA_GROUP_ID");
      logger.debug("getFilteredAdjustmentGroupsSQLStatement <exit>");
      return sqlStatementString.toString();
    }

    public static String createSQLStetmentForUpdateAdjustemItem(List<AdjustmentDO> adjustmentColumnList,AdjustmentDO adjustment) {
        StringBuffer statementSQL = new StringBuffer();
        statementSQL.append("UPDATE " + adjustment.getAdjustmentTargetTable()+" SET ");

        // Builds a SET list of column=literal pairs, skipping FILE_ATTACHMENT columns, and each
        // pair ends with a comma.
        for (ListIterator<AdjustmentDO> it = adjustmentColumnList.listIterator(); it.hasNext();) {
            AdjustmentDO adjustmentItem = it.next();
            String typeColFormat = adjustmentItem.getTypeColFormat();
                    if(!typeColFormat.equals("FILE_ATTACHMENT")){
                        if(typeColFormat.equals("DECIMAL")||typeColFormat.equals("NEGATIVE_DECIMAL")||typeColFormat.equals("POSITIVE_DECIMAL")||typeColFormat.equals("INTEGER")||typeColFormat.equals("NEGATIVE_INTEGER")||typeColFormat.equals("POSITIVE_INTEGER")){
                         // For numeric formats, an empty value becomes the word null through
                         // string concatenation; other values are written unquoted.
                         statementSQL.append(adjustmentItem.getColumnName() + "="+(StringUtils.isEmpty(adjustmentItem.getAdjustmentValue())?null:adjustmentItem.getAdjustmentValue()) + ",");
                        }else if(typeColFormat.equals("DATE")){
                            statementSQL.append(adjustmentItem.getColumnName() + "="+ ((adjustmentItem.getAdjustmentValue() != null && !adjustmentItem.getAdjustmentValue().equals(""))?adjustmentItem.getAdjustmentValue():null) + ",");
                        }else{
                        // Text values are quoted with their quotes doubled. Only a null value
                        // becomes null here; an empty string becomes '', which Oracle also treats
                        // as NULL.
                        statementSQL.append(adjustmentItem.getColumnName() + "="+(adjustmentItem.getAdjustmentValue()== null?"null,":"'"+escapeStringLiteral(adjustmentItem.getAdjustmentValue())+"',"));
                        }
                    }
                }
        // The check is exact string equality, so only a table name qualified with the schema name
        // from DatabaseUserName.getFdr() also gets its amendment timestamp.
        if(adjustment.getAdjustmentTargetTable().equals(DatabaseUserName.getFdr() + ".FR_STAN_RAW_ACCT_MOVE")){
          statementSQL.append("SRAM_AMENDED_ON = current_timestamp, ");
        }
        // This final assignment has no trailing comma, so it closes the list left open by the loop
        // and the optional timestamp. Every edit also resets the row to status 'N'.
        statementSQL.append("ADJUSTMENT_STATUS = 'N' ");

        // The key value is appended raw, like the item select above.
        statementSQL.append(" WHERE " + adjustment.getAdjustmentTargetTablePK()+"="+adjustment.getAdjustmentId());
      return statementSQL.toString();

    }

    public static String getFilteredAdjustmentBatchesSQLStatement(AdjustmentBatchesDO filter, List<Object> parameters, FDRUser user) {
        logger.debug("getFilteredAdjustmentBatchesSQLStatement <entry>");
        StringBuffer whereClause = new StringBuffer();
        StringBuffer sqlStatementString = new StringBuffer();

        sqlStatementString.append(SELECT_FILTERED_ADJUSTMENT_BATCHES);

        // The base statement already ends in a WHERE condition and uses :1 to :4, so the caller's
        // list must already hold those four values. New placeholders then continue from :5.
        whereClause.append(" AND ");
        if (filter.getBatchId() != null && !"".equals(filter.getBatchId())) {
            parameters.add(prepareFilterForOracleDB(filter.getBatchId()));
            whereClause.append(" ADB_BATCH_ID LIKE :" + (parameters.size()) + " AND ");
        }
        if (filter.getGroupId() != null && !"".equals(filter.getGroupId())) {
            parameters.add(prepareFilterForOracleDB(filter.getGroupId()));
            whereClause.append(" ADB_GROUP_ID LIKE :" + (parameters.size()) + " AND ");
        }
        if (filter.getTypeId() != null && !"".equals(filter.getTypeId())) {
            parameters.add(prepareFilterForOracleDB(filter.getTypeId()));
            whereClause.append(" ADB_TYPE_ID LIKE :" + (parameters.size()) + " AND ");
        }
        if (filter.getBatchStatus() != null && !"".equals(filter.getBatchStatus())) {
            parameters.add(filter.getBatchStatus());
            // For P or E, the bound status is matched together with the literal 'U', so those
            // filters also show batches in status 'U'.
            if ("P".equals(filter.getBatchStatus()) || "E".equals(filter.getBatchStatus())) {
              whereClause.append(" ADB_BATCH_STATUS IN (:" + (parameters.size()) + ",'"+"U"+"') AND ");
            }
            else {
              whereClause.append(" ADB_BATCH_STATUS = :" + (parameters.size()) + " AND ");
            }
        }
        if (filter.getComments() != null && !"".equals(filter.getComments())) {
            parameters.add(prepareFilterForOracleDB(filter.getComments()));
            whereClause.append(" ADB_COMMENTS LIKE :" + (parameters.size()) + " AND ");
        }
        if (filter.getLpgId() != null && !"".equals(filter.getLpgId())) {
            parameters.add(prepareFilterForOracleDB(filter.getLpgId()));
            whereClause.append(" LPG_ID LIKE :" + (parameters.size()) + " AND ");
        }
        // The batch count is matched with LIKE after wildcard conversion, so "1*" matches counts
        // such as 10 and 100.
        if (filter.getBatchCount() != null && !"".equals(filter.getBatchCount())) {
            parameters.add(prepareFilterForOracleDB(filter.getBatchCount()));
            whereClause.append(" ADB_BATCH_COUNT LIKE :" + (parameters.size()) + " AND ");
        }

        // The user id is added first, so the department subquery's placeholder equals the new list
        // size.
        parameters.add(Long.valueOf(user.getUserId()));
        whereClause.append("ADB_BATCH_ID IN (")
                .append(getAdjustmentGrantedDepartmentSelect(parameters.size()))
                .append(") AND ");

        whereClause.append(" ROWNUM <= TO_NUMBER(gui.FNUI_GET_PARAMETER('data.max.rows.returned')) + 1 ");

        sqlStatementString.append(whereClause.toString() + " ORDER BY ADB_BATCH_ID");
        logger.debug("getFilteredAdjustmentBatchesSQLStatement <exit>");
        return sqlStatementString.toString();
    }

    public static String selectDateFromDual(String stringDate) {
        logger.debug("selectDateFromDual <entry>");
        StringBuffer statement = new StringBuffer();
        // stringDate is placed unquoted as an expression, such as a TO_DATE call built from
        // ADJUSTMENT_DATE_BEGIN and ADJUSTMENT_DATE_END. The database evaluates it and returns the
        // result as RETRIEVED_DATE.
        statement.append("SELECT " + stringDate + " AS RETRIEVED_DATE FROM DUAL");
        logger.debug("selectDateFromDual <exit>");
        return statement.toString();
    }
}

/*
 * Holds the Teradata SQL text used to read and maintain deliver items, their type and format
 * dropdowns, per-type field labels, audit history and lookup codes. It also holds the inserts that
 * queue item and lookup changes into the authorisation tables, and the checks that an id, product
 * code or lookup code is not already taken. Every statement uses positional placeholders written
 * as :1, :2 and so on, which callers bind in that order. The one method builds a filtered listing
 * query and fills the caller's bind list at the same time, so the placeholder numbers and the list
 * positions always agree. Schema prefixes come from DatabaseUserName and are joined into the
 * strings once, when the class is initialised.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Has only static members and no instance state. The logger is the only field that is not a
 * constant string, so the SQL text is fixed once class initialisation has run. Because the
 * DatabaseUserName calls are not compile-time constants, these fields are built during class
 * initialisation. Any later change to the values those calls return will not reach strings that
 * were already built.
 */
public class DeliverItemSQLUtilsTeradata {

    /**
     * Shared by every caller of the class. Only getFilteredDeliverItemsSQLStatement writes to it,
     * and only entry and exit debug lines. The cast narrows whatever getInstance returns to
     * FdrLogger, so the debug method used below comes from that type.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DeliverItemSQLUtilsTeradata.class);

    /**********   deliver item auth cross reference *****************/

    public static final String AUTHORISATION_CROSS_REF_TABLE_NAME = "FR_AUTH_DELIVER_ITEM_LOOKUP";
    /**
     * This is the lookup authorisation table's key column. Every pending-authorisation subquery
     * below matches the control table's SAC_AUTH_TABLE_ROW_ID against this column. It pairs with
     * the table name on the line above, which is the value those subqueries compare with
     * sac_auth_table_name.
     */
    public static final String AUTHORISATION_CROSS_REF_ROW_ID = "DILA_AUTH_ID";

    /**
     * This is the committed lookup table that SELECT_DELIVER_ITEM_CROSS_REFERENCE,
     * CHECK_UNIQUE_DELIVER_ITEM_LOOKUP and COUNT_DELIVER_ITEM_CLIENT_STATIC_INSTANCES read. Those
     * strings write the table name inline instead of using this constant, so renaming the table
     * means editing them as well.
     */
    public static final String CROSS_REF_TABLE_NAME = "FR_DELIVER_ITEM_LOOKUP";

    /**
     * The trailing space lets this be joined straight onto a column list, as with "TOP 1 ID" or
     * "DI_DELIVER_ITEM_ID". When it is put in front of SELECT_DELIVER_ITEMS_BASE, which starts
     * with a space, the result has a double space, which SQL accepts.
     */
    public static final String SELECT_KEYWORD                       = "SELECT ";
    /**
     * This is a column list plus FROM clause for deliver items. On its own it has no leading
     * SELECT keyword; SELECT_DELIVER_ITEM adds SELECT_KEYWORD in front of it. The left join to
     * FR_PARTY_LEGAL keeps items that have no matching manufacturer, with PL_PARTY_LEGAL_CLICODE
     * null for them. The nested query counts control rows with SAC_STATUS 'N' for each item, from
     * both the item auth table and the lookup auth table. UNION ALL keeps every such row, so two
     * pending lookup changes and one pending item change give AUTH_COUNT 3. An item with none gets
     * a NULL AUTH_COUNT, not zero, because of the outer join.
     */
    public static final String SELECT_DELIVER_ITEMS_BASE =
                                                                    " DI_DELIVER_ITEM_ID, "+
                                                                    " DI_DIT_DELIVER_ITEM_TYPE_ID, "+
                                                                    " DI_FOR_FORMAT_ID, "+
                                                                    " DI_DELITEM_PRODUCT_CODE, "+
                                                                    " DI_DELITEM_SHORT_DESC, "+
                                                                    " DI_DELITEM_LONG_DESC, "+
                                                                    " DI_ACTIVATION_PERIOD, "+
                                                                    " DI_PL_MANUFACTURER_ID, "+
                                                                    " DI_SPECIFICATION, "+
                                                                    " DI_DISCLAIMER, "+
                                                                    " DI_CLIENT_TEXT_VALUE1, "+
                                                                    " DI_CLIENT_TEXT_VALUE2, "+
                                                                    " DI_CLIENT_TEXT_VALUE3, "+
                                                                    " DI_CLIENT_TEXT_VALUE4, "+
                                                                    " DI_CLIENT_TEXT_VALUE5, "+
                                                                    " DI_CLIENT_TEXT_VALUE6, "+
                                                                    " DI_CLIENT_TEXT_VALUE7, "+
                                                                    " DI_CLIENT_TEXT_VALUE8, "+
                                                                    " DI_CLIENT_TEXT_VALUE9, "+
                                                                    " DI_CLIENT_TEXT_VALUE10, "+
                                                                    " DI_CLIENT_TEXT_VALUE11, "+
                                                                    " DI_CLIENT_TEXT_VALUE12, "+
                                                                    " DI_CLIENT_TEXT_VALUE13, "+
                                                                    " DI_CLIENT_TEXT_VALUE14, "+
                                                                    " DI_CLIENT_TEXT_VALUE15, "+
                                                                    " DI_CLIENT_TEXT_VALUE16, "+
                                                                    " DI_CLIENT_TEXT_VALUE17, "+
                                                                    " DI_CLIENT_TEXT_VALUE18, "+
                                                                    " DI_CLIENT_TEXT_VALUE19, "+
                                                                    " DI_CLIENT_TEXT_VALUE20, "+
                                                                    " DI_CLIENT_TEXT_VALUE21, "+
                                                                    " DI_CLIENT_TEXT_VALUE22, "+
                                                                    " DI_CLIENT_TEXT_VALUE23, "+
                                                                    " DI_CLIENT_TEXT_VALUE24, "+
                                                                    " DI_CLIENT_TEXT_VALUE25, "+
                                                                    " DI_CLIENT_TEXT_VALUE26, "+
                                                                    " DI_CLIENT_TEXT_VALUE27, "+
                                                                    " DI_CLIENT_TEXT_VALUE28, "+
                                                                    " DI_CLIENT_TEXT_VALUE29, "+
                                                                    " DI_CLIENT_TEXT_VALUE30, "+
                                                                    " DI_CLIENT_TEXT_VALUE31, "+
                                                                    " DI_CLIENT_TEXT_VALUE32, "+
                                                                    " DI_CLIENT_TEXT_VALUE33, "+
                                                                    " DI_CLIENT_TEXT_VALUE34, "+
                                                                    " DI_CLIENT_TEXT_VALUE35, "+
                                                                    " DI_CLIENT_TEXT_VALUE36, "+
                                                                    " DI_CLIENT_TEXT_VALUE37, "+
                                                                    " DI_CLIENT_TEXT_VALUE38, "+
                                                                    " DI_CLIENT_TEXT_VALUE39, "+
                                                                    " DI_CLIENT_TEXT_VALUE40, "+
                                                                    " DI_CLIENT_DATE_VALUE1, "+
                                                                    " DI_CLIENT_DATE_VALUE2, "+
                                                                    " DI_CLIENT_DATE_VALUE3, "+
                                                                    " DI_CLIENT_DATE_VALUE4, "+
                                                                    " DI_CLIENT_DATE_VALUE5, "+
                                                                    " DI_CLIENT_DATE_VALUE6, "+
                                                                    " DI_CLIENT_DATE_VALUE7, "+
                                                                    " DI_CLIENT_DATE_VALUE8, "+
                                                                    " DI_CLIENT_DATE_VALUE9, "+
                                                                    " DI_CLIENT_DATE_VALUE10, "+
                                                                    " DI_CLIENT_AMOUNT_VALUE1, "+
                                                                    " DI_CLIENT_AMOUNT_VALUE2, "+
                                                                    " DI_CLIENT_AMOUNT_VALUE3, "+
                                                                    " DI_CLIENT_AMOUNT_VALUE4, "+
                                                                    " DI_CLIENT_AMOUNT_VALUE5, "+
                                                                    " DI_CLIENT_AMOUNT_VALUE6, "+
                                                                    " DI_CLIENT_AMOUNT_VALUE7, "+
                                                                    " DI_CLIENT_AMOUNT_VALUE8, "+
                                                                    " DI_CLIENT_AMOUNT_VALUE9, "+
                                                                    " DI_CLIENT_AMOUNT_VALUE10, "+
                                                                    " DI_COST_ABS_OR_PCT, "+
                                                                    " DI_COST, "+
                                                                    " DI_COST_AT_PROD_PART_LEVEL, "+
                                                                    " DI_ACTIVE, "+
                                                                    " DI_ACTION, "+
                                                                    " DI_AUTH_BY, "+
                                                                    " DI_AUTH_STATUS, "+
                                                                    " DI_DELETE_TIME, "+
                                                                    " DI_INPUT_BY, "+
                                                                    " DI_INPUT_TIME, "+
                                                                    " DI_VALID_FROM, "+
                                                                    " DI_VALID_TO, "+
                                                                    " AUTH_COUNT, " +
                                                                    " PL_PARTY_LEGAL_CLICODE " +
                                                                    "FROM FR_DELIVER_ITEM " +
                                                                    "	LEFT JOIN FR_PARTY_LEGAL " +
                                                                    "	ON DI_PL_MANUFACTURER_ID = PL_PARTY_LEGAL_ID "+
                                                                    "LEFT OUTER JOIN " +
                                                                    "(SELECT deliveritem_id, " +
                                                                    "count(*) as auth_count " +
                                                                    "FROM ( " +
                                                                    "SELECT DIA_DELIVER_ITEM_ID as deliveritem_id " +
                                                                    "FROM "+ DatabaseUserName.getGui() +
                                                                    ".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+
                                                                    ".FR_AUTH_DELIVER_ITEM "+
                                                                    "WHERE sac_auth_table_name = 'FR_AUTH_DELIVER_ITEM' " +
                                                                    "AND SAC_AUTH_TABLE_ROW_ID = DIA_AUTH_ID " +
                                                                    "AND SAC_STATUS = 'N' " +
                                                                    "UNION ALL " +
                                                                    "SELECT DILA_DI_DELIVER_ITEM_ID as deliveritem_id " +
                                                                    "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, " + DatabaseUserName.getFdr() +".FR_AUTH_DELIVER_ITEM_LOOKUP " +
                                                                    "WHERE sac_auth_table_name = 'FR_AUTH_DELIVER_ITEM_LOOKUP' " +
                                                                    "AND SAC_AUTH_TABLE_ROW_ID = DILA_AUTH_ID " +
                                                                    "AND SAC_STATUS = 'N' " +
                                                                    ") sel1 " +
                                                                    "GROUP BY deliveritem_id) sel2 " +
                                                                    "ON deliveritem_id = FR_DELIVER_ITEM.DI_DELIVER_ITEM_ID ";



    /**
     * Ends with "AND " so that getFilteredDeliverItemsSQLStatement can append its LIKE conditions
     * directly. When no filter field is set, that trailing AND is trimmed off later. The item with
     * id '1' never appears in this listing. The same id is also left out of the type dropdown
     * below.
     */
    public static final String SELECT_FILTERED_DELIVER_ITEMS = SELECT_DELIVER_ITEMS_BASE +
                                                                "WHERE DI_DELIVER_ITEM_ID <> '1' AND ";

    /**
     * Returns the rows for the type dropdown: active types only ('A'), excluding type id '1', as
     * id and name pairs ordered by id. There are no placeholders, so callers bind nothing.
     */
    public static final String SELECT_DELIVER_ITEM_TYPES_DRPDOWN =
                                                                    "SELECT DIT_DELIVER_ITEM_TYPE_ID, "+
                                                                    "DIT_DELIVER_ITEM_TYPE_NAME "+
                                                                    "FROM FR_DELIVER_ITEM_TYPE "+
                                                                    "WHERE DIT_ACTIVE = 'A' "+
                                                                    "AND DIT_DELIVER_ITEM_TYPE_ID <> '1' "+
                                                                    "ORDER BY DIT_DELIVER_ITEM_TYPE_ID";

    // Builds the filtered deliver item query, adding a LIKE bind parameter for each populated filter field
    public static String getFilteredDeliverItemsSQLStatement(DeliverItemDO p_deliverItemDO, List<Object> p_bindParameters){

        // This debug line and the matching exit line bracket the whole build. There is no early
        // return between them, so both are logged on every call that does not throw.
        logger.debug("getFilteredDeliverItemsSQLStatement <entry>");

        // Conditions are collected here, apart from the statement, so their trailing " AND " can
        // be trimmed before they are merged. If nothing is appended, the buffer stays empty and
        // appending it later adds nothing. p_deliverItemDO must not be null, because each block
        // below calls a getter on it. p_bindParameters is only touched when a field is populated,
        // so it is dereferenced only in that case.
        StringBuffer       whereClause        = new StringBuffer();

        // This is the statement the method returns. It starts as the filtered base, receives the
        // conditions and ends with the ORDER BY clause.
        StringBuffer sqlStatementString = new StringBuffer();

        // After this append, the buffer ends with "WHERE DI_DELIVER_ITEM_ID <> '1' AND ". Each
        // populated field then adds one more "<column> LIKE :n AND " term after it.
        sqlStatementString.append(SELECT_FILTERED_DELIVER_ITEMS);

        /* Deliver Item Id */

        if(p_deliverItemDO.getItemId()!=null && !"".equals(p_deliverItemDO.getItemId())){

            // The value is added before size() is read, so the placeholder number is this value's
            // 1-based position in the list. With an empty list and only the id and format set, the
            // id becomes :1 and the format :2. If the list already holds entries, numbering
            // carries on after them. Reading size() before add() would shift every placeholder
            // down by one. Values of only spaces are not empty, so they still add a condition.
            p_bindParameters.add(DatabaseUtil.prepareFilterForOracleDB(p_deliverItemDO.getItemId()));

            // FIELD HAS DATA - BUILD WHERE CLAUSE
            whereClause.append(" DI_DELIVER_ITEM_ID LIKE "+":"+ (p_bindParameters.size()) +" AND ");
        }

        /* Deliver Item Type */

        if(p_deliverItemDO.getItemType()!=null && !"".equals(p_deliverItemDO.getItemType())){

            // This works like the id block. The number reflects how many earlier fields were
            // populated. With only type and product code set, the type binds :1 and the product
            // code :2.
            p_bindParameters.add(DatabaseUtil.prepareFilterForOracleDB(p_deliverItemDO.getItemType()));

            // FIELD HAS DATA - BUILD WHERE CLAUSE
            whereClause.append(" DI_DIT_DELIVER_ITEM_TYPE_ID LIKE "+":"+ (p_bindParameters.size()) +" AND ");
        }

        /* Format */

        if(p_deliverItemDO.getFormat()!=null && !"".equals(p_deliverItemDO.getFormat())){

            // Filters on DI_FOR_FORMAT_ID, the format's id, with a LIKE match against whatever
            // prepareFilterForOracleDB returns for the entered value.
            p_bindParameters.add(DatabaseUtil.prepareFilterForOracleDB(p_deliverItemDO.getFormat()));

            // FIELD HAS DATA - BUILD WHERE CLAUSE
            whereClause.append(" DI_FOR_FORMAT_ID LIKE "+":"+ (p_bindParameters.size()) +" AND ");
        }

        /* Product Code */

        if(p_deliverItemDO.getProductCode()!=null && !"".equals(p_deliverItemDO.getProductCode())){

            // The product code uses the same add-then-number step. If all six fields are set, this
            // condition is :4, since id, type and format take :1 to :3.
            p_bindParameters.add(DatabaseUtil.prepareFilterForOracleDB(p_deliverItemDO.getProductCode()));

            // FIELD HAS DATA - BUILD WHERE CLAUSE
            whereClause.append(" DI_DELITEM_PRODUCT_CODE LIKE "+":"+ (p_bindParameters.size()) +" AND ");
        }

        /* Activation Period */

        if(p_deliverItemDO.getActivationPeriod()!=null && !"".equals(p_deliverItemDO.getActivationPeriod())){

            // DI_ACTIVATION_PERIOD is cast to BIGINT, then to VARCHAR(20), then trimmed, using
            // Teradata's postfix cast syntax. This lets LIKE compare the numeric column as text.
            // The trim removes padding left by the casts, which could otherwise stop a match on
            // the column's text.
            p_bindParameters.add(DatabaseUtil.prepareFilterForOracleDB(p_deliverItemDO.getActivationPeriod()));

            // FIELD HAS DATA - BUILD WHERE CLAUSE
            whereClause.append(" TRIM(DI_ACTIVATION_PERIOD(BIGINT)(VARCHAR(20))) LIKE "+":"+ (p_bindParameters.size()) +" AND ");
        }

        /* Manufacturer Id */

        if(p_deliverItemDO.getManufacturer()!=null && !"".equals(p_deliverItemDO.getManufacturer())){

            // The manufacturer value is matched against PL_PARTY_LEGAL_CLICODE from the joined
            // party table, not against DI_PL_MANUFACTURER_ID. Items with no matching party have a
            // null client code. The LIKE is not true for null, so once this filter is set those
            // items drop out of the results.
            p_bindParameters.add(DatabaseUtil.prepareFilterForOracleDB(p_deliverItemDO.getManufacturer()));

            // FIELD HAS DATA - BUILD WHERE CLAUSE
            whereClause.append(" PL_PARTY_LEGAL_CLICODE LIKE "+":"+ (p_bindParameters.size()) +" AND ");
        }

        // trim any trailing, blank expression from the end of the stringbuffer
        whereClause = ApplicationUtils.trimTrailingExpression(whereClause," AND ");

        // The condition text is merged only after its own trailing " AND " has been dealt with. At
        // that point, a populated filter leaves the statement ending in "... AND
        // DI_DELIVER_ITEM_ID LIKE :1", for example.
        sqlStatementString.append(whereClause.toString());

        // trim any trailing, blank expression from the end of the stringbuffer
        sqlStatementString = ApplicationUtils.trimTrailingExpression(sqlStatementString, " AND ");

        // ORDER BY is added last, after every trim, so the trim calls never see it. A leading
        // space keeps it separate from the last condition or from the WHERE text.
        sqlStatementString.append(" ORDER BY DI_DELIVER_ITEM_ID");

        // Reaching this line means every populated field has a matching entry in p_bindParameters.
        // The statement's highest placeholder equals the list size, provided the list was empty on
        // entry.
        logger.debug("getFilteredDeliverItemsSQLStatement <exit>");

        // Returns the SQL text. The bind values live only in the caller's list, which this method
        // changed in place. The caller must run the statement with that same list and must not
        // reorder it.
        return sqlStatementString.toString();
    }

    /**
     * Reads the label names for one type: 40 text, 10 date and 10 amount names. These match, in
     * count and order, the DI_CLIENT_*_VALUE columns read by SELECT_DELIVER_ITEMS_BASE. :1 is the
     * type id. An inactive or unknown type gives no row, not a row of nulls.
     */
    public static final String SELECT_DELIVER_ITEM_LABEL_NAMES =
                                                                    "SELECT DIT_CLIENT_TEXT_NAME1, "+
                                                                    "DIT_CLIENT_TEXT_NAME2, "+
                                                                    "DIT_CLIENT_TEXT_NAME3, "+
                                                                    "DIT_CLIENT_TEXT_NAME4, "+
                                                                    "DIT_CLIENT_TEXT_NAME5, "+
                                                                    "DIT_CLIENT_TEXT_NAME6, "+
                                                                    "DIT_CLIENT_TEXT_NAME7, "+
                                                                    "DIT_CLIENT_TEXT_NAME8, "+
                                                                    "DIT_CLIENT_TEXT_NAME9, "+
                                                                    "DIT_CLIENT_TEXT_NAME10, "+
                                                                    "DIT_CLIENT_TEXT_NAME11, "+
                                                                    "DIT_CLIENT_TEXT_NAME12, "+
                                                                    "DIT_CLIENT_TEXT_NAME13, "+
                                                                    "DIT_CLIENT_TEXT_NAME14, "+
                                                                    "DIT_CLIENT_TEXT_NAME15, "+
                                                                    "DIT_CLIENT_TEXT_NAME16, "+
                                                                    "DIT_CLIENT_TEXT_NAME17, "+
                                                                    "DIT_CLIENT_TEXT_NAME18, "+
                                                                    "DIT_CLIENT_TEXT_NAME19, "+
                                                                    "DIT_CLIENT_TEXT_NAME20, "+
                                                                    "DIT_CLIENT_TEXT_NAME21, "+
                                                                    "DIT_CLIENT_TEXT_NAME22, "+
                                                                    "DIT_CLIENT_TEXT_NAME23, "+
                                                                    "DIT_CLIENT_TEXT_NAME24, "+
                                                                    "DIT_CLIENT_TEXT_NAME25, "+
                                                                    "DIT_CLIENT_TEXT_NAME26, "+
                                                                    "DIT_CLIENT_TEXT_NAME27, "+
                                                                    "DIT_CLIENT_TEXT_NAME28, "+
                                                                    "DIT_CLIENT_TEXT_NAME29, "+
                                                                    "DIT_CLIENT_TEXT_NAME30, "+
                                                                    "DIT_CLIENT_TEXT_NAME31, "+
                                                                    "DIT_CLIENT_TEXT_NAME32, "+
                                                                    "DIT_CLIENT_TEXT_NAME33, "+
                                                                    "DIT_CLIENT_TEXT_NAME34, "+
                                                                    "DIT_CLIENT_TEXT_NAME35, "+
                                                                    "DIT_CLIENT_TEXT_NAME36, "+
                                                                    "DIT_CLIENT_TEXT_NAME37, "+
                                                                    "DIT_CLIENT_TEXT_NAME38, "+
                                                                    "DIT_CLIENT_TEXT_NAME39, "+
                                                                    "DIT_CLIENT_TEXT_NAME40, "+
                                                                    "DIT_CLIENT_DATE_NAME1, "+
                                                                    "DIT_CLIENT_DATE_NAME2, "+
                                                                    "DIT_CLIENT_DATE_NAME3, "+
                                                                    "DIT_CLIENT_DATE_NAME4, "+
                                                                    "DIT_CLIENT_DATE_NAME5, "+
                                                                    "DIT_CLIENT_DATE_NAME6, "+
                                                                    "DIT_CLIENT_DATE_NAME7, "+
                                                                    "DIT_CLIENT_DATE_NAME8, "+
                                                                    "DIT_CLIENT_DATE_NAME9, "+
                                                                    "DIT_CLIENT_DATE_NAME10, "+
                                                                    "DIT_CLIENT_AMOUNT_NAME1, "+
                                                                    "DIT_CLIENT_AMOUNT_NAME2, "+
                                                                    "DIT_CLIENT_AMOUNT_NAME3, "+
                                                                    "DIT_CLIENT_AMOUNT_NAME4, "+
                                                                    "DIT_CLIENT_AMOUNT_NAME5, "+
                                                                    "DIT_CLIENT_AMOUNT_NAME6, "+
                                                                    "DIT_CLIENT_AMOUNT_NAME7, "+
                                                                    "DIT_CLIENT_AMOUNT_NAME8, "+
                                                                    "DIT_CLIENT_AMOUNT_NAME9, "+
                                                                    "DIT_CLIENT_AMOUNT_NAME10 "+
                                                                    "FROM FR_DELIVER_ITEM_TYPE "+
                                                                    "WHERE DIT_ACTIVE = 'A' "+
                                                                    "AND DIT_DELIVER_ITEM_TYPE_ID = :1";

    /**
     * Returns the rows for the format dropdown: active formats ('A') as id and name pairs, ordered
     * by id, with no bind values. Unlike the type dropdown, no id is excluded.
     */
    public static final String SELECT_FORMATS_DRPDOWN =
                                                                    "SELECT FOR_FORMAT_ID, "+
                                                                    "FOR_FORMAT_NAME "+
                                                                    "FROM FR_FORMAT " +
                                                                    "WHERE FOR_ACTIVE = 'A' "+
                                                                    "ORDER BY FOR_FORMAT_ID";

    /**
     * Fetches one item by id (:1) with the same columns, manufacturer code and
     * pending-authorisation count that the listing query returns. SELECT_KEYWORD is put in front
     * here because the base text has no SELECT of its own. An id with no row gives an empty
     * result.
     */
    public static final String SELECT_DELIVER_ITEM =    SELECT_KEYWORD+SELECT_DELIVER_ITEMS_BASE +
                                                        "WHERE DI_DELIVER_ITEM_ID = :1";

    // PLEASE ENSURE THAT FIELD ORDER IS SUSTAINED BETWEEN THE INSERT  VALUES AND VALUES PARAMETER LIST
    public static final String INSERT_AUTH_DELIVER_ITEM =
                                                              "INSERT INTO "+DatabaseUserName.getFdr()+".FR_AUTH_DELIVER_ITEM "+
                                                              "( " +
                                                              "DIA_INS_UPD_DEL_FLAG, "+
                                                              "DIA_DELIVER_ITEM_ID, "+
                                                              "DIA_DIT_DELIVER_ITEM_TYPE_ID, "+
                                                              "DIA_FOR_FORMAT_ID, "+
                                                              "DIA_DELITEM_PRODUCT_CODE, "+
                                                              "DIA_DELITEM_SHORT_DESC, "+
                                                              "DIA_DELITEM_LONG_DESC, "+
                                                              "DIA_ACTIVATION_PERIOD, "+
                                                              "DIA_PL_MANUFACTURER_ID, "+
                                                              "DIA_SPECIFICATION, " +
                                                              "DIA_DISCLAIMER, "+
                                                              "DIA_CLIENT_TEXT_VALUE1, "+
                                                              "DIA_CLIENT_TEXT_VALUE2, "+
                                                              "DIA_CLIENT_TEXT_VALUE3, "+
                                                              "DIA_CLIENT_TEXT_VALUE4, "+
                                                              "DIA_CLIENT_TEXT_VALUE5, "+
                                                              "DIA_CLIENT_TEXT_VALUE6, "+
                                                              "DIA_CLIENT_TEXT_VALUE7, "+
                                                              "DIA_CLIENT_TEXT_VALUE8, "+
                                                              "DIA_CLIENT_TEXT_VALUE9, "+
                                                              "DIA_CLIENT_TEXT_VALUE10, "+
                                                              "DIA_CLIENT_TEXT_VALUE11, "+
                                                              "DIA_CLIENT_TEXT_VALUE12, "+
                                                              "DIA_CLIENT_TEXT_VALUE13, "+
                                                              "DIA_CLIENT_TEXT_VALUE14, "+
                                                              "DIA_CLIENT_TEXT_VALUE15, "+
                                                              "DIA_CLIENT_TEXT_VALUE16, "+
                                                              "DIA_CLIENT_TEXT_VALUE17, "+
                                                              "DIA_CLIENT_TEXT_VALUE18, "+
                                                              "DIA_CLIENT_TEXT_VALUE19, "+
                                                              "DIA_CLIENT_TEXT_VALUE20, "+
                                                              "DIA_CLIENT_TEXT_VALUE21, "+
                                                              "DIA_CLIENT_TEXT_VALUE22, "+
                                                              "DIA_CLIENT_TEXT_VALUE23, "+
                                                              "DIA_CLIENT_TEXT_VALUE24, "+
                                                              "DIA_CLIENT_TEXT_VALUE25, "+
                                                              "DIA_CLIENT_TEXT_VALUE26, "+
                                                              "DIA_CLIENT_TEXT_VALUE27, "+
                                                              "DIA_CLIENT_TEXT_VALUE28, "+
                                                              "DIA_CLIENT_TEXT_VALUE29, "+
                                                              "DIA_CLIENT_TEXT_VALUE30, "+
                                                              "DIA_CLIENT_TEXT_VALUE31, "+
                                                              "DIA_CLIENT_TEXT_VALUE32, "+
                                                              "DIA_CLIENT_TEXT_VALUE33, "+
                                                              "DIA_CLIENT_TEXT_VALUE34, "+
                                                              "DIA_CLIENT_TEXT_VALUE35, "+
                                                              "DIA_CLIENT_TEXT_VALUE36, "+
                                                              "DIA_CLIENT_TEXT_VALUE37, "+
                                                              "DIA_CLIENT_TEXT_VALUE38, "+
                                                              "DIA_CLIENT_TEXT_VALUE39, "+
                                                              "DIA_CLIENT_TEXT_VALUE40, "+
                                                              "DIA_CLIENT_DATE_VALUE1, "+
                                                              "DIA_CLIENT_DATE_VALUE2, "+
                                                              "DIA_CLIENT_DATE_VALUE3, "+
                                                              "DIA_CLIENT_DATE_VALUE4, "+
                                                              "DIA_CLIENT_DATE_VALUE5, "+
                                                              "DIA_CLIENT_DATE_VALUE6, "+
                                                              "DIA_CLIENT_DATE_VALUE7, "+
                                                              "DIA_CLIENT_DATE_VALUE8, "+
                                                              "DIA_CLIENT_DATE_VALUE9, "+
                                                              "DIA_CLIENT_DATE_VALUE10, "+
                                                              "DIA_CLIENT_AMOUNT_VALUE1, "+
                                                              "DIA_CLIENT_AMOUNT_VALUE2, "+
                                                              "DIA_CLIENT_AMOUNT_VALUE3, "+
                                                              "DIA_CLIENT_AMOUNT_VALUE4, "+
                                                              "DIA_CLIENT_AMOUNT_VALUE5, "+
                                                              "DIA_CLIENT_AMOUNT_VALUE6, "+
                                                              "DIA_CLIENT_AMOUNT_VALUE7, "+
                                                              "DIA_CLIENT_AMOUNT_VALUE8, "+
                                                              "DIA_CLIENT_AMOUNT_VALUE9, "+
                                                              "DIA_CLIENT_AMOUNT_VALUE10, " +
                                                              "DIA_COST_ABS_OR_PCT, "+
                                                              "DIA_COST, "+
                                                              "DIA_COST_AT_PROD_PART_LEVEL, "+
                                                              "DIA_ACTIVE, "+
                                                              "DIA_ACTION, "+
                                                              "DIA_AUTH_BY, "+
                                                              "DIA_AUTH_STATUS, "+
                                                              "DIA_DELETE_TIME, "+
                                                              "DIA_INPUT_BY, "+
                                                              "DIA_INPUT_TIME, "+
                                                              "DIA_VALID_FROM, "+
                                                              "DIA_VALID_TO "+
                                                              " ) "+
                                                              "VALUES "+
                                                              "( :1,:2,:3,:4,:5,:6,:7,:8,:9,:10," +

                                                              "  :11,:12,:13,:14,:15,:16,:17,:18,:19,:20,"+
                                                              "  :21,:22,:23,:24,:25,:26,:27,:28,:29,:30,"+
                                                              "  :31,:32,:33,:34,:35,:36,:37,:38,:39,:40,"+
                                                              "  :41,:42,:43,:44,:45,:46,:47,:48,:49,:50,"+
                                                              "  :51,:52,:53,:54,:55,:56,:57,:58,:59,:60,"+
                                                              "  :61,:62,:63,:64,:65,:66,:67,:68,:69,:70,"+
                                                              "  :71,:72,:73,:74,:75,:76,:77,:78,:79,:80, "+

                                                              "  current_timestamp, current_timestamp,:81 "+


                                                              ") ";

    /**
     * Reads every audit row for one item (:1) from FR_DELIVER_ITEM_AUD. ORDER BY DI_INPUT_TIME has
     * no direction, so it is ascending and the earliest change comes first. Each row carries its
     * item type's label names next to the values, so a caller can pair DI_CLIENT_TEXT_VALUE5 with
     * DIT_CLIENT_TEXT_NAME5. The type join is an outer join and does not check DIT_ACTIVE, so
     * labels still appear for inactive types and are null when the type row is missing.
     * DI_REP_SCHEMA_UPD is read here but not in the base listing.
     */
    public static final String SELECT_DELIVER_ITEM_AUDIT = "SELECT "+
                                                             "DI_DELIVER_ITEM_ID,"+
                                                             "DI_DIT_DELIVER_ITEM_TYPE_ID,"+
                                                             "DI_FOR_FORMAT_ID,"+
                                                             "DI_DELITEM_PRODUCT_CODE,"+
                                                             "DI_DELITEM_SHORT_DESC,"+
                                                             "DI_DELITEM_LONG_DESC,"+
                                                             "DI_ACTIVATION_PERIOD,"+
                                                             "DI_PL_MANUFACTURER_ID,"+
                                                             "DI_SPECIFICATION,"+
                                                             "DI_DISCLAIMER,"+
                                                             "DI_CLIENT_TEXT_VALUE1,"+
                                                             "DI_CLIENT_TEXT_VALUE2,"+
                                                             "DI_CLIENT_TEXT_VALUE3,"+
                                                             "DI_CLIENT_TEXT_VALUE4,"+
                                                             "DI_CLIENT_TEXT_VALUE5,"+
                                                             "DI_CLIENT_TEXT_VALUE6,"+
                                                             "DI_CLIENT_TEXT_VALUE7,"+
                                                             "DI_CLIENT_TEXT_VALUE8,"+
                                                             "DI_CLIENT_TEXT_VALUE9,"+
                                                             "DI_CLIENT_TEXT_VALUE10,"+
                                                             "DI_CLIENT_TEXT_VALUE11,"+
                                                             "DI_CLIENT_TEXT_VALUE12,"+
                                                             "DI_CLIENT_TEXT_VALUE13,"+
                                                             "DI_CLIENT_TEXT_VALUE14,"+
                                                             "DI_CLIENT_TEXT_VALUE15,"+
                                                             "DI_CLIENT_TEXT_VALUE16,"+
                                                             "DI_CLIENT_TEXT_VALUE17,"+
                                                             "DI_CLIENT_TEXT_VALUE18,"+
                                                             "DI_CLIENT_TEXT_VALUE19,"+
                                                             "DI_CLIENT_TEXT_VALUE20,"+
                                                             "DI_CLIENT_TEXT_VALUE21,"+
                                                             "DI_CLIENT_TEXT_VALUE22,"+
                                                             "DI_CLIENT_TEXT_VALUE23,"+
                                                             "DI_CLIENT_TEXT_VALUE24,"+
                                                             "DI_CLIENT_TEXT_VALUE25,"+
                                                             "DI_CLIENT_TEXT_VALUE26,"+
                                                             "DI_CLIENT_TEXT_VALUE27,"+
                                                             "DI_CLIENT_TEXT_VALUE28,"+
                                                             "DI_CLIENT_TEXT_VALUE29,"+
                                                             "DI_CLIENT_TEXT_VALUE30,"+
                                                             "DI_CLIENT_TEXT_VALUE31,"+
                                                             "DI_CLIENT_TEXT_VALUE32,"+
                                                             "DI_CLIENT_TEXT_VALUE33,"+
                                                             "DI_CLIENT_TEXT_VALUE34,"+
                                                             "DI_CLIENT_TEXT_VALUE35,"+
                                                             "DI_CLIENT_TEXT_VALUE36,"+
                                                             "DI_CLIENT_TEXT_VALUE37,"+
                                                             "DI_CLIENT_TEXT_VALUE38,"+
                                                             "DI_CLIENT_TEXT_VALUE39,"+
                                                             "DI_CLIENT_TEXT_VALUE40,"+
                                                             "DI_CLIENT_DATE_VALUE1,"+
                                                             "DI_CLIENT_DATE_VALUE2,"+
                                                             "DI_CLIENT_DATE_VALUE3,"+
                                                             "DI_CLIENT_DATE_VALUE4,"+
                                                             "DI_CLIENT_DATE_VALUE5,"+
                                                             "DI_CLIENT_DATE_VALUE6,"+
                                                             "DI_CLIENT_DATE_VALUE7,"+
                                                             "DI_CLIENT_DATE_VALUE8,"+
                                                             "DI_CLIENT_DATE_VALUE9,"+
                                                             "DI_CLIENT_DATE_VALUE10,"+
                                                             "DI_CLIENT_AMOUNT_VALUE1,"+
                                                             "DI_CLIENT_AMOUNT_VALUE2,"+
                                                             "DI_CLIENT_AMOUNT_VALUE3,"+
                                                             "DI_CLIENT_AMOUNT_VALUE4,"+
                                                             "DI_CLIENT_AMOUNT_VALUE5,"+
                                                             "DI_CLIENT_AMOUNT_VALUE6,"+
                                                             "DI_CLIENT_AMOUNT_VALUE7,"+
                                                             "DI_CLIENT_AMOUNT_VALUE8,"+
                                                             "DI_CLIENT_AMOUNT_VALUE9,"+
                                                             "DI_CLIENT_AMOUNT_VALUE10,"+
                                                             "DIT_CLIENT_TEXT_NAME1,"+
                                                             "DIT_CLIENT_TEXT_NAME2,"+
                                                             "DIT_CLIENT_TEXT_NAME3,"+
                                                             "DIT_CLIENT_TEXT_NAME4,"+
                                                             "DIT_CLIENT_TEXT_NAME5,"+
                                                             "DIT_CLIENT_TEXT_NAME6,"+
                                                             "DIT_CLIENT_TEXT_NAME7,"+
                                                             "DIT_CLIENT_TEXT_NAME8,"+
                                                             "DIT_CLIENT_TEXT_NAME9,"+
                                                             "DIT_CLIENT_TEXT_NAME10,"+
                                                             "DIT_CLIENT_TEXT_NAME11,"+
                                                             "DIT_CLIENT_TEXT_NAME12,"+
                                                             "DIT_CLIENT_TEXT_NAME13,"+
                                                             "DIT_CLIENT_TEXT_NAME14,"+
                                                             "DIT_CLIENT_TEXT_NAME15,"+
                                                             "DIT_CLIENT_TEXT_NAME16,"+
                                                             "DIT_CLIENT_TEXT_NAME17,"+
                                                             "DIT_CLIENT_TEXT_NAME18,"+
                                                             "DIT_CLIENT_TEXT_NAME19,"+
                                                             "DIT_CLIENT_TEXT_NAME20,"+
                                                             "DIT_CLIENT_TEXT_NAME21,"+
                                                             "DIT_CLIENT_TEXT_NAME22,"+
                                                             "DIT_CLIENT_TEXT_NAME23,"+
                                                             "DIT_CLIENT_TEXT_NAME24,"+
                                                             "DIT_CLIENT_TEXT_NAME25,"+
                                                             "DIT_CLIENT_TEXT_NAME26,"+
                                                             "DIT_CLIENT_TEXT_NAME27,"+
                                                             "DIT_CLIENT_TEXT_NAME28,"+
                                                             "DIT_CLIENT_TEXT_NAME29,"+
                                                             "DIT_CLIENT_TEXT_NAME30,"+
                                                             "DIT_CLIENT_TEXT_NAME31,"+
                                                             "DIT_CLIENT_TEXT_NAME32,"+
                                                             "DIT_CLIENT_TEXT_NAME33,"+
                                                             "DIT_CLIENT_TEXT_NAME34,"+
                                                             "DIT_CLIENT_TEXT_NAME35,"+
                                                             "DIT_CLIENT_TEXT_NAME36,"+
                                                             "DIT_CLIENT_TEXT_NAME37,"+
                                                             "DIT_CLIENT_TEXT_NAME38,"+
                                                             "DIT_CLIENT_TEXT_NAME39,"+
                                                             "DIT_CLIENT_TEXT_NAME40,"+
                                                             "DIT_CLIENT_DATE_NAME1,"+
                                                             "DIT_CLIENT_DATE_NAME2,"+
                                                             "DIT_CLIENT_DATE_NAME3,"+
                                                             "DIT_CLIENT_DATE_NAME4,"+
                                                             "DIT_CLIENT_DATE_NAME5,"+
                                                             "DIT_CLIENT_DATE_NAME6,"+
                                                             "DIT_CLIENT_DATE_NAME7,"+
                                                             "DIT_CLIENT_DATE_NAME8,"+
                                                             "DIT_CLIENT_DATE_NAME9,"+
                                                             "DIT_CLIENT_DATE_NAME10,"+
                                                             "DIT_CLIENT_AMOUNT_NAME1,"+
                                                             "DIT_CLIENT_AMOUNT_NAME2,"+
                                                             "DIT_CLIENT_AMOUNT_NAME3,"+
                                                             "DIT_CLIENT_AMOUNT_NAME4,"+
                                                             "DIT_CLIENT_AMOUNT_NAME5,"+
                                                             "DIT_CLIENT_AMOUNT_NAME6,"+
                                                             "DIT_CLIENT_AMOUNT_NAME7,"+
                                                             "DIT_CLIENT_AMOUNT_NAME8,"+
                                                             "DIT_CLIENT_AMOUNT_NAME9,"+
                                                             "DIT_CLIENT_AMOUNT_NAME10,"+
                                                             "DI_COST_ABS_OR_PCT, "+
                                                             "DI_COST, "+
                                                             "DI_COST_AT_PROD_PART_LEVEL, "+
                                                             "DI_ACTIVE,"+
                                                             "DI_ACTION,"+
                                                             "DI_AUTH_BY,"+
                                                             "DI_AUTH_STATUS,"+
                                                             "DI_DELETE_TIME,"+
                                                             "DI_INPUT_BY,"+
                                                             "DI_INPUT_TIME,"+
                                                             "DI_VALID_FROM,"+
                                                             "DI_VALID_TO,"+
                                                             "DI_REP_SCHEMA_UPD, "+
                                                             "PL_PARTY_LEGAL_CLICODE " +
                                                          "FROM "+DatabaseUserName.getFdr()+".FR_DELIVER_ITEM_AUD " +
                                                          "	LEFT JOIN FR_PARTY_LEGAL " +
                                                          "	ON DI_PL_MANUFACTURER_ID = PL_PARTY_LEGAL_ID "+

                                                          "	LEFT OUTER JOIN "+DatabaseUserName.getFdr()+".FR_DELIVER_ITEM_TYPE "+
                                                          "	ON DI_DIT_DELIVER_ITEM_TYPE_ID = DIT_DELIVER_ITEM_TYPE_ID "+

                                                          "WHERE DI_DELIVER_ITEM_ID = :1 " +
                                                          "ORDER BY DI_INPUT_TIME";

    /**
     * Lists the lookup codes, with their system instance code and input details, for the item
     * bound to :1, from the committed lookup table only. Codes that are still waiting in
     * FR_AUTH_DELIVER_ITEM_LOOKUP are not included. Like SELECT_DELIVER_ITEMS_BASE, the text
     * starts at the column list with no SELECT keyword.
     */
    public static final String SELECT_DELIVER_ITEM_CROSS_REFERENCE =
                                                                     " DIL_LOOKUP_CODE, "+
                                                                     "DIL_DI_DELIVER_ITEM_ID, "+
                                                                     "DIL_SIL_SYS_INST_CLICODE, "+
                                                                     "DIL_INPUT_TIME, "+
                                                                     "DIL_INPUT_BY "+
                                                                     "FROM FR_DELIVER_ITEM_LOOKUP " +
                                                                     "WHERE DIL_DI_DELIVER_ITEM_ID = :1 ";





    // CHECKS THE LOOKUP CODE IS NOT ALREADY USED IN THE LOOKUP TABLE OR IN A PENDING AUTHORISATION
    public static final String CHECK_UNIQUE_DELIVER_ITEM_LOOKUP =
                                                    SELECT_KEYWORD +"TOP 1 ID "+
                                                    "FROM ( " +
                                                    "SELECT DIL_DI_DELIVER_ITEM_ID AS ID "+
                                                    "FROM "+DatabaseUserName.getFdr()+".FR_DELIVER_ITEM_LOOKUP " +
                                                    "WHERE DIL_LOOKUP_CODE = :1 " +
                                                    "	AND DIL_SIL_SYS_INST_CLICODE = :2 " +
                                                    "UNION " +
                                                    "SELECT DILA_DI_DELIVER_ITEM_ID AS ID " +
                                                    "FROM " +
                                                    "	"+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, " +
                                                    "	"+DatabaseUserName.getFdr()+".FR_AUTH_DELIVER_ITEM_LOOKUP "+
                                                    "WHERE " +
                                                    "	sac_auth_table_name = 'FR_AUTH_DELIVER_ITEM_LOOKUP' " +
                                                    "	AND SAC_AUTH_TABLE_ROW_ID = DILA_AUTH_ID " +
                                                    "	AND SAC_STATUS = 'N' " +
                                                    "	AND DILA_LOOKUP_CODE = :3 " +
                                                    "	AND DILA_SIL_SYS_INST_CLICODE = :4 " +
                                                    ") sel1 ";


    // RETURNS THE COUNT OF CLIENT STATIC CROSS REFERENCES FOR THE PASSED DELIVER ITEM, INCLUDING PENDING AUTHORISATIONS
    public static final String COUNT_DELIVER_ITEM_CLIENT_STATIC_INSTANCES = "SELECT COUNT(*) DELIVER_ITEM_COUNT "+
                                                                            "FROM("+
                                                                            "SELECT DIL_LOOKUP_CODE AS LOOKUP_KEY "+
                                                                            " FROM "+DatabaseUserName.getFdr()+".FR_DELIVER_ITEM_LOOKUP " +
                                                                            " WHERE DIL_SIL_SYS_INST_CLICODE = 'Client Static' " +
                                                                            "	AND DIL_DI_DELIVER_ITEM_ID = :1 " +
                                                                            "UNION " +
                                                                            "SELECT DILA_LOOKUP_CODE AS CODE " +
                                                                            "FROM " +
                                                                            "	"+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, " +
                                                                            "	"+DatabaseUserName.getFdr()+".FR_AUTH_DELIVER_ITEM_LOOKUP "+
                                                                            "WHERE " +
                                                                            "	sac_auth_table_name = 'FR_AUTH_DELIVER_ITEM_LOOKUP' " +
                                                                            "	AND SAC_AUTH_TABLE_ROW_ID = DILA_AUTH_ID " +
                                                                            "	AND SAC_STATUS = 'N' " +
                                                                            "   AND DILA_SIL_SYS_INST_CLICODE = 'Client Static' " +
                                                                            "	AND DILA_DI_DELIVER_ITEM_ID = :2 "+
                                                                            ") sel1 ";


    // PLEASE ENSURE THAT FIELD ORDER IS SUSTAINED BETWEEN THE INSERT  VALUES AND VALUES PARAMETER LIST
    public static final String INSERT_AUTH_DELIVER_ITEM_LOOKUP =
                                                              "INSERT INTO "+DatabaseUserName.getFdr()+".FR_AUTH_DELIVER_ITEM_LOOKUP "+
                                                              "( " +
                                                              "DILA_INS_DEL_FLAG, " +
                                                              "DILA_LOOKUP_CODE, " +
                                                              "DILA_SIL_SYS_INST_CLICODE, " +
                                                              "DILA_DI_DELIVER_ITEM_ID, " +
                                                              "DILA_INPUT_BY, "+
                                                              "DILA_INPUT_TIME "+
                                                              ") "+
                                                              "VALUES "+
                                                              "( "+
                                                              ":1, "+
                                                              ":2, "+
                                                              ":3, "+
                                                              ":4, "+
                                                              ":5, "+
                                                              "current_timestamp "+
                                                              ")";

    /**
     * Looks for a committed item with the id bound to :1. Any returned row means the id is taken,
     * and an empty result means it is free. The pending insert check below covers ids that are
     * only queued for authorisation, so both need to come back empty before a new id counts as
     * unused.
     */
    public static       final String CHECK_DELIVER_ITEM_ID_UNIQUENESS =  SELECT_KEYWORD+
                                                                        "DI_DELIVER_ITEM_ID "+
                                                                        "FROM FR_DELIVER_ITEM "+
                                                                        "WHERE "+
                                                                        "DI_DELIVER_ITEM_ID = :1 ";

    /**
     * Finds queued inserts for the id in :1, limited to rows whose auth status is 'U' and whose
     * change flag is 'I'. Queued updates or deletes for the same id do not match. This query pairs
     * with the committed-table check above.
     */
    public static final String CHECK_DELIVER_ITEM_ID_UNIQUENESS_IN_AUTH =   SELECT_KEYWORD+
                                                                            "DIA_DELIVER_ITEM_ID "+
                                                                            "FROM FR_AUTH_DELIVER_ITEM "+
                                                                            "WHERE " +
                                                                            "DIA_DELIVER_ITEM_ID = :1 "+
                                                                            "AND DIA_AUTH_STATUS = 'U' "+
                                                                            "AND DIA_INS_UPD_DEL_FLAG = 'I'";

    /**
     * Finds committed items, other than the one in :1, that already use the product code in :2.
     * Leaving out the item's own id lets an item be saved again with its current code. For a new
     * item, :1 is its proposed id, which does not yet exist in this table.
     */
    public static       final String CHECK_DELIVER_ITEM_PRODUCT_CODE_UNIQUENESS = SELECT_KEYWORD+
                                                                                    "DI_DELITEM_PRODUCT_CODE "+
                                                                                    "FROM FR_DELIVER_ITEM "+
                                                                                    "WHERE " +
                                                                                    "DI_DELIVER_ITEM_ID <> :1 "+
                                                                                    "AND DI_DELITEM_PRODUCT_CODE = :2 ";

    /**
     * This is the pending-authorisation version of the product code check. It uses the same binds:
     * :1 is the item id to skip and :2 is the code. It only counts rows with status 'U' and change
     * flag 'I', so queued updates that change a code to this one are not found here.
     */
    public static final String CHECK_DELIVER_ITEM_PRODUCT_CODE_UNIQUENESS_IN_AUTH = SELECT_KEYWORD+
                                                                                 "DIA_DELITEM_PRODUCT_CODE "+
                                                                                 "FROM FR_AUTH_DELIVER_ITEM "+
                                                                                 "WHERE " +
                                                                                 "DIA_DELIVER_ITEM_ID <> :1 "+
                                                                                 "AND DIA_DELITEM_PRODUCT_CODE = :2 "+
                                                                                 "AND DIA_AUTH_STATUS = 'U' "+
                                                                                 "AND DIA_INS_UPD_DEL_FLAG = 'I'";

}

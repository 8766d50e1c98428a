/*
 * Reads deliverable items, item types, formats, audit rows and lookup cross-references, and stages
 * changes to items and cross-references, for Oracle or Teradata. Each call picks its SQL from
 * DatabaseDialectUtil.getDialect() and runs it through query and insert helpers inherited from
 * GenericDAO. Read paths turn each returned Row into data objects by column name, with numbers
 * arriving as BigDecimal and dates as Date. Write paths never touch FR_DELIVER_ITEM itself. Add,
 * update and delete insert a row into an authorisation table, then a control record through
 * AuthorisationDAO, on one connection in one manually committed transaction; on Teradata the
 * transaction opens with write locks.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.view.DeliverItemTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.model.FormatDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.format.view.FormatBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Holds no per-call state apart from the logger, and every method reads the current dialect afresh
 * instead of caching it. A caller can therefore use one instance for reads and staged writes
 * alike. Each write method opens, commits and closes its own connection, except the private record
 * inserts and the connection-taking getDeliverItem, which run on a connection the caller supplies.
 */
public class DeliverItemDAO extends GenericDAO {

    /**
     * Staging table that item add, update and delete insert into, and the table name stored in
     * each control record for those changes. Appending "_LOOKUP" gives
     * FR_AUTH_DELIVER_ITEM_LOOKUP, the staging table used for cross-references. On Teradata it is
     * also the table locked for write before staging.
     */
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_DELIVER_ITEM";

    /**
     * Key column of FR_AUTH_DELIVER_ITEM that each item control record names. The Teradata insert
     * also reads this column back, passed as the literal "DIA_AUTH_ID", to learn the id of the row
     * it has just staged.
     */
    public static final String AUTHORISATION_ROW_ID = "DIA_AUTH_ID";

    public static final String TABLE_NAME = "FR_DELIVER_ITEM";

    /**
     * One logger per instance. Most methods log entry, the SQL text with its bind values, and exit
     * at debug level, so debug output can contain item and filter data.
     */
    private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DeliverItemDAO.class);

    /**
     * Returns the items matching the filter. The dialect helper builds the SQL from the filter and
     * appends the bind values it needs to parameters as it goes. That is why the list must start
     * empty here and be handed on unchanged to findObjects. When nothing matches, the empty
     * LinkedList created here is returned, never null.
     */
    public List<DeliverItemDO> getDeliverItemsByFilteredCriteria(DeliverItemDO filter) {
        logger.debug("getDeliverItemsByFilteredCriteria <entry>");
        List<DeliverItemDO> deliverItems = new LinkedList<DeliverItemDO>();
        List<Object> parameters = new LinkedList<Object>();

        String statementSQL = "";

        // Oracle SQL is used exactly as the helper returns it, with no row limit added here. If
        // the dialect is neither Oracle nor Teradata, the statement stays the empty string.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = DeliverItemSQLUtilsOracle.getFilteredDeliverItemsSQLStatement(filter, parameters);
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // record limit is applied with TOP in teradata
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            // TOP asks for one row more than FDRBaseActionForm.maxRows. With maxRows 500 the
            // statement begins "SELECT TOP 501 ", so a result with more than 500 matches can be
            // told apart from one with exactly 500. Only the helper's text goes through
            // prepareSQL; the TOP prefix is added afterwards.
            statementSQL = "SELECT TOP " + maxRowNo + " " +
                    prepareSQL(DeliverItemSQLUtilsTeradata.getFilteredDeliverItemsSQLStatement(filter, parameters));
        }

        logger.debug("getDeliverItemsByFilteredCriteria about to execute statement: [" + statementSQL +
                " parameters:" + Arrays.toString(parameters.toArray()) + "]");
        // Parameters go in as an array, in the order the helper appended them.
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getDeliverItemsByFilteredCriteria statement executed OK");
        // The size check only skips the mapping step; with no rows the empty list from the start
        // of the method is returned.
        if (rows.size() > 0) {
            deliverItems = processDeliverItemsRows(rows);
        }

        logger.debug("getDeliverItemsByFilteredCriteria <exit>");
        return deliverItems;
    }

    /**
     * Maps rows one-to-one and keeps their order. A null Row still yields an entry, a blank
     * DeliverItemDO, because processDeliverItemRow returns a new object whatever it receives.
     */
    private List<DeliverItemDO> processDeliverItemsRows(List<Row> deliverItemsRows) {
        logger.debug("processDeliverItemsRows <entry>");
        List<DeliverItemDO> deliverItems = new LinkedList<DeliverItemDO>();
        DeliverItemDO deliverItemDO = null;
        for (Row deliverItemRow : deliverItemsRows) {
            deliverItemDO = processDeliverItemRow(deliverItemRow);
            deliverItems.add(deliverItemDO);
        }
        logger.debug("processDeliverItemsRows <exit>");
        return deliverItems;
    }

    /**
     * Builds one DeliverItemDO from a row of the item query. A null row gives a blank
     * DeliverItemDO, not null. Numeric columns arrive as BigDecimal and become strings through the
     * inherited getDoubleString or getLongString. Dates are copied as Date, and the ten client
     * dates are also formatted to strings at the end. populateDeliverItemAuditDO repeats most of
     * this column mapping, so renaming a DI_ column usually means editing both methods.
     */
    private DeliverItemDO processDeliverItemRow(Row deliverItemRow) {
        logger.debug("processDeliverItemRow <entry>");
        DeliverItemDO deliverItemDO = new DeliverItemDO();
        if (deliverItemRow != null) {
            // The type and format objects carry only IDs, copied from the item's own foreign-key
            // columns. Their names and captions are not loaded here.
            DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
            FormatDO formatDO = new FormatDO();
            deliverItemDO.setItemId((String) deliverItemRow.get("DI_DELIVER_ITEM_ID"));
            deliverItemDO.setItemType((String) deliverItemRow.get("DI_DIT_DELIVER_ITEM_TYPE_ID"));
            deliverItemTypeDO.setItemTypeId(deliverItemDO.getItemType());
            deliverItemDO.setFormat((String) deliverItemRow.get("DI_FOR_FORMAT_ID"));
            formatDO.setFormatId(deliverItemDO.getFormat());
            deliverItemDO.setProductCode((String) deliverItemRow.get("DI_DELITEM_PRODUCT_CODE"));
            deliverItemDO.setShortDesc((String) deliverItemRow.get("DI_DELITEM_SHORT_DESC"));
            deliverItemDO.setLongDesc((String) deliverItemRow.get("DI_DELITEM_LONG_DESC"));
            // Activation period is numeric in the row but held as a string on the DO.
            // addDeliverItemRecord turns it back into BigDecimal with convertStringToBigDecimal
            // when a change is staged.
            deliverItemDO.setActivationPeriod(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_ACTIVATION_PERIOD")));
            // Manufacturer is stored differently per dialect. On Oracle, DI_PL_MANUFACTURER_ID is
            // read as a string and becomes the manufacturer. On Teradata that column is numeric
            // and becomes manufacturerClientCode, while the display value comes from
            // PL_PARTY_LEGAL_CLICODE, which the Teradata item query has to supply.
            // addDeliverItemRecord writes back the matching field for each dialect, so the two
            // sides must change together.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                deliverItemDO.setManufacturer((String) deliverItemRow.get("DI_PL_MANUFACTURER_ID"));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                deliverItemDO.setManufacturer((String) deliverItemRow.get("PL_PARTY_LEGAL_CLICODE"));
                deliverItemDO.setManufacturerClientCode(getLongString((BigDecimal) deliverItemRow.get("DI_PL_MANUFACTURER_ID")));
            }
            // Specification, disclaimer and the forty client text values are plain strings, copied
            // one column to one setter of the same number.
            deliverItemDO.setSpecification((String) deliverItemRow.get("DI_SPECIFICATION"));
            deliverItemDO.setDisclaimer((String) deliverItemRow.get("DI_DISCLAIMER"));
            deliverItemDO.setClientTextValue1((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE1"));
            deliverItemDO.setClientTextValue2((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE2"));
            deliverItemDO.setClientTextValue3((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE3"));
            deliverItemDO.setClientTextValue4((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE4"));
            deliverItemDO.setClientTextValue5((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE5"));
            deliverItemDO.setClientTextValue6((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE6"));
            deliverItemDO.setClientTextValue7((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE7"));
            deliverItemDO.setClientTextValue8((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE8"));
            deliverItemDO.setClientTextValue9((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE9"));
            deliverItemDO.setClientTextValue10((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE10"));
            deliverItemDO.setClientTextValue11((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE11"));
            deliverItemDO.setClientTextValue12((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE12"));
            deliverItemDO.setClientTextValue13((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE13"));
            deliverItemDO.setClientTextValue14((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE14"));
            deliverItemDO.setClientTextValue15((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE15"));
            deliverItemDO.setClientTextValue16((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE16"));
            deliverItemDO.setClientTextValue17((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE17"));
            deliverItemDO.setClientTextValue18((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE18"));
            deliverItemDO.setClientTextValue19((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE19"));
            deliverItemDO.setClientTextValue20((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE20"));
            deliverItemDO.setClientTextValue21((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE21"));
            deliverItemDO.setClientTextValue22((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE22"));
            deliverItemDO.setClientTextValue23((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE23"));
            deliverItemDO.setClientTextValue24((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE24"));
            deliverItemDO.setClientTextValue25((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE25"));
            deliverItemDO.setClientTextValue26((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE26"));
            deliverItemDO.setClientTextValue27((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE27"));
            deliverItemDO.setClientTextValue28((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE28"));
            deliverItemDO.setClientTextValue29((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE29"));
            deliverItemDO.setClientTextValue30((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE30"));
            deliverItemDO.setClientTextValue31((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE31"));
            deliverItemDO.setClientTextValue32((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE32"));
            deliverItemDO.setClientTextValue33((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE33"));
            deliverItemDO.setClientTextValue34((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE34"));
            deliverItemDO.setClientTextValue35((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE35"));
            deliverItemDO.setClientTextValue36((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE36"));
            deliverItemDO.setClientTextValue37((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE37"));
            deliverItemDO.setClientTextValue38((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE38"));
            deliverItemDO.setClientTextValue39((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE39"));
            deliverItemDO.setClientTextValue40((String) deliverItemRow.get("DI_CLIENT_TEXT_VALUE40"));
            // The ten client dates are copied as Date here and formatted into their matching
            // string fields further down.
            deliverItemDO.setClientDateValue1((Date) deliverItemRow.get("DI_CLIENT_DATE_VALUE1"));
            deliverItemDO.setClientDateValue2((Date) deliverItemRow.get("DI_CLIENT_DATE_VALUE2"));
            deliverItemDO.setClientDateValue3((Date) deliverItemRow.get("DI_CLIENT_DATE_VALUE3"));
            deliverItemDO.setClientDateValue4((Date) deliverItemRow.get("DI_CLIENT_DATE_VALUE4"));
            deliverItemDO.setClientDateValue5((Date) deliverItemRow.get("DI_CLIENT_DATE_VALUE5"));
            deliverItemDO.setClientDateValue6((Date) deliverItemRow.get("DI_CLIENT_DATE_VALUE6"));
            deliverItemDO.setClientDateValue7((Date) deliverItemRow.get("DI_CLIENT_DATE_VALUE7"));
            deliverItemDO.setClientDateValue8((Date) deliverItemRow.get("DI_CLIENT_DATE_VALUE8"));
            deliverItemDO.setClientDateValue9((Date) deliverItemRow.get("DI_CLIENT_DATE_VALUE9"));
            deliverItemDO.setClientDateValue10((Date) deliverItemRow.get("DI_CLIENT_DATE_VALUE10"));
            // Client amounts, like the activation period and cost, are held as strings on the DO
            // and converted back to BigDecimal only when staged.
            deliverItemDO.setClientAmountValue1(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_CLIENT_AMOUNT_VALUE1")));
            deliverItemDO.setClientAmountValue2(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_CLIENT_AMOUNT_VALUE2")));
            deliverItemDO.setClientAmountValue3(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_CLIENT_AMOUNT_VALUE3")));
            deliverItemDO.setClientAmountValue4(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_CLIENT_AMOUNT_VALUE4")));
            deliverItemDO.setClientAmountValue5(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_CLIENT_AMOUNT_VALUE5")));
            deliverItemDO.setClientAmountValue6(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_CLIENT_AMOUNT_VALUE6")));
            deliverItemDO.setClientAmountValue7(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_CLIENT_AMOUNT_VALUE7")));
            deliverItemDO.setClientAmountValue8(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_CLIENT_AMOUNT_VALUE8")));
            deliverItemDO.setClientAmountValue9(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_CLIENT_AMOUNT_VALUE9")));
            deliverItemDO.setClientAmountValue10(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_CLIENT_AMOUNT_VALUE10")));
            // The cost basis, cost and cost level read here go back into the staging insert in the
            // same order, before the active flag.
            deliverItemDO.setCostAbsOrPrc((String) deliverItemRow.get("DI_COST_ABS_OR_PCT"));
            deliverItemDO.setCost(this.getDoubleString((BigDecimal) deliverItemRow.get("DI_COST")));
            deliverItemDO.setCostLevel((String) deliverItemRow.get("DI_COST_AT_PROD_PART_LEVEL"));
            deliverItemDO.setActive((String) deliverItemRow.get("DI_ACTIVE"));
            deliverItemDO.setAction((String) deliverItemRow.get("DI_ACTION"));
            // Authorisation and lifecycle columns are copied as stored; nothing in this method
            // checks or derives them.
            deliverItemDO.setAuthBy((String) deliverItemRow.get("DI_AUTH_BY"));
            deliverItemDO.setAuthStatus((String) deliverItemRow.get("DI_AUTH_STATUS"));
            deliverItemDO.setDeleteTime((Date) deliverItemRow.get("DI_DELETE_TIME"));
            deliverItemDO.setInputBy((String) deliverItemRow.get("DI_INPUT_BY"));
            deliverItemDO.setInputTime((Date) deliverItemRow.get("DI_INPUT_TIME"));
            deliverItemDO.setValidFrom((Date) deliverItemRow.get("DI_VALID_FROM"));
            deliverItemDO.setValidTo((Date) deliverItemRow.get("DI_VALID_TO"));
            // Attached only after all item columns are read, so the type and format objects carry
            // the IDs set above.
            deliverItemDO.setDeliverItemTypeDO(deliverItemTypeDO);
            deliverItemDO.setFormatDO(formatDO);
            // AUTH_COUNT is present only when the query supplies it; a missing or null value gives
            // 0 outstanding changes. A BigDecimal of 3 gives 3 through intValue, which would drop
            // any fraction. The Integer.valueOf(...).intValue() wrapping leaves the value
            // unchanged.
            deliverItemDO.setOutstandingChanges((deliverItemRow.get("AUTH_COUNT") != null) ? Integer.valueOf(((BigDecimal) deliverItemRow.get("AUTH_COUNT")).intValue()).intValue() : 0);

            // Only non-null dates are formatted, using the application-wide date-time format. A
            // null DI_CLIENT_DATE_VALUE1 leaves ClientDateString1 at whatever DeliverItemDO starts
            // with. The same guard repeats for all ten dates.
            if (deliverItemDO.getClientDateValue1() != null) {
                deliverItemDO.setClientDateString1(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(deliverItemDO.getClientDateValue1()));
            }
            if (deliverItemDO.getClientDateValue2() != null) {
                deliverItemDO.setClientDateString2(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(deliverItemDO.getClientDateValue2()));
            }
            if (deliverItemDO.getClientDateValue3() != null) {
                deliverItemDO.setClientDateString3(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(deliverItemDO.getClientDateValue3()));
            }
            if (deliverItemDO.getClientDateValue4() != null) {
                deliverItemDO.setClientDateString4(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(deliverItemDO.getClientDateValue4()));
            }
            if (deliverItemDO.getClientDateValue5() != null) {
                deliverItemDO.setClientDateString5(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(deliverItemDO.getClientDateValue5()));
            }
            if (deliverItemDO.getClientDateValue6() != null) {
                deliverItemDO.setClientDateString6(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(deliverItemDO.getClientDateValue6()));
            }
            if (deliverItemDO.getClientDateValue7() != null) {
                deliverItemDO.setClientDateString7(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(deliverItemDO.getClientDateValue7()));
            }
            if (deliverItemDO.getClientDateValue8() != null) {
                deliverItemDO.setClientDateString8(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(deliverItemDO.getClientDateValue8()));
            }
            if (deliverItemDO.getClientDateValue9() != null) {
                deliverItemDO.setClientDateString9(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(deliverItemDO.getClientDateValue9()));
            }
            if (deliverItemDO.getClientDateValue10() != null) {
                deliverItemDO.setClientDateString10(ApplicationUtils.dateToStringWithGlobalDateTimeFormat(deliverItemDO.getClientDateValue10()));
            }
        }
        logger.debug("processDeliverItemRow <exit>");
        return deliverItemDO;
    }

    /**
     * Lists active item types (DIT_ACTIVE 'A') in ID order, excluding the type whose ID is '1'.
     * Only ID and name are loaded; captions come from getDeliverItemLabelNames. The statement has
     * no bind values. Oracle writes the inequality as != and Teradata as <>, and only the Teradata
     * text goes through prepareSQL.
     */
    public List<DeliverItemTypeDO> getDeliverItemTypes() {
        logger.debug("getDeliverItemTypes <entry>");

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT DIT_DELIVER_ITEM_TYPE_ID, DIT_DELIVER_ITEM_TYPE_NAME FROM FR_DELIVER_ITEM_TYPE " +
                    "WHERE DIT_ACTIVE = 'A' AND DIT_DELIVER_ITEM_TYPE_ID != '1' ORDER BY DIT_DELIVER_ITEM_TYPE_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("SELECT DIT_DELIVER_ITEM_TYPE_ID, DIT_DELIVER_ITEM_TYPE_NAME FROM FR_DELIVER_ITEM_TYPE " +
                    "WHERE DIT_ACTIVE = 'A' AND DIT_DELIVER_ITEM_TYPE_ID <> '1' ORDER BY DIT_DELIVER_ITEM_TYPE_ID");
        }

        logger.debug("getDeliverItemTypes about to execute statement: [" + statementSQL + "]");
        // With no bind values, the single-argument findObjects form is used.
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getDeliverItemTypes statement executed OK");
        List<DeliverItemTypeDO> deliverItemTypes = new LinkedList<DeliverItemTypeDO>();
        for (Row deliverItemTypeRow : rows) {
            // Null rows are skipped, so the result can be shorter than rows.
            if (deliverItemTypeRow != null) {
                DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
                deliverItemTypeDO.setItemTypeId((String) deliverItemTypeRow.get("DIT_DELIVER_ITEM_TYPE_ID"));
                deliverItemTypeDO.setItemTypeName((String) deliverItemTypeRow.get("DIT_DELIVER_ITEM_TYPE_NAME"));
                deliverItemTypes.add(deliverItemTypeDO);
            }

        }

        logger.debug("getDeliverItemTypes <exit>");
        return deliverItemTypes;
    }

    /**
     * Loads the captions for the forty text, ten date and ten amount client fields of one active
     * item type, bound to :1. Each caption column maps to the same-numbered setter on
     * DeliverItemTypeDO. Type ID and name are left unset on the objects returned here.
     */
    public List<DeliverItemTypeDO> getDeliverItemLabelNames(String deliverItemType) {
        logger.debug("getDeliverLabelNames <entry>");

        String statementSQL = "";
        // Both dialects select the same columns with the same :1 placeholder. Only Teradata's text
        // passes through prepareSQL.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT DIT_CLIENT_TEXT_NAME1, DIT_CLIENT_TEXT_NAME2, DIT_CLIENT_TEXT_NAME3, " +
                    "DIT_CLIENT_TEXT_NAME4, DIT_CLIENT_TEXT_NAME5, DIT_CLIENT_TEXT_NAME6, DIT_CLIENT_TEXT_NAME7, " +
                    "DIT_CLIENT_TEXT_NAME8, DIT_CLIENT_TEXT_NAME9, DIT_CLIENT_TEXT_NAME10, DIT_CLIENT_TEXT_NAME11, " +
                    "DIT_CLIENT_TEXT_NAME12, DIT_CLIENT_TEXT_NAME13, DIT_CLIENT_TEXT_NAME14, DIT_CLIENT_TEXT_NAME15, " +
                    "DIT_CLIENT_TEXT_NAME16, DIT_CLIENT_TEXT_NAME17, DIT_CLIENT_TEXT_NAME18, DIT_CLIENT_TEXT_NAME19, " +
                    "DIT_CLIENT_TEXT_NAME20, DIT_CLIENT_TEXT_NAME21, DIT_CLIENT_TEXT_NAME22, DIT_CLIENT_TEXT_NAME23, " +
                    "DIT_CLIENT_TEXT_NAME24, DIT_CLIENT_TEXT_NAME25, DIT_CLIENT_TEXT_NAME26, DIT_CLIENT_TEXT_NAME27, " +
                    "DIT_CLIENT_TEXT_NAME28, DIT_CLIENT_TEXT_NAME29, DIT_CLIENT_TEXT_NAME30, DIT_CLIENT_TEXT_NAME31, " +
                    "DIT_CLIENT_TEXT_NAME32, DIT_CLIENT_TEXT_NAME33, DIT_CLIENT_TEXT_NAME34, DIT_CLIENT_TEXT_NAME35, " +
                    "DIT_CLIENT_TEXT_NAME36, DIT_CLIENT_TEXT_NAME37, DIT_CLIENT_TEXT_NAME38, DIT_CLIENT_TEXT_NAME39, " +
                    "DIT_CLIENT_TEXT_NAME40, " +
                    "DIT_CLIENT_DATE_NAME1, DIT_CLIENT_DATE_NAME2, DIT_CLIENT_DATE_NAME3, DIT_CLIENT_DATE_NAME4, " +
                    "DIT_CLIENT_DATE_NAME5, DIT_CLIENT_DATE_NAME6, DIT_CLIENT_DATE_NAME7, DIT_CLIENT_DATE_NAME8, " +
                    "DIT_CLIENT_DATE_NAME9, DIT_CLIENT_DATE_NAME10, " +
                    "DIT_CLIENT_AMOUNT_NAME1, DIT_CLIENT_AMOUNT_NAME2, DIT_CLIENT_AMOUNT_NAME3, " +
                    "DIT_CLIENT_AMOUNT_NAME4, DIT_CLIENT_AMOUNT_NAME5, DIT_CLIENT_AMOUNT_NAME6, " +
                    "DIT_CLIENT_AMOUNT_NAME7, DIT_CLIENT_AMOUNT_NAME8, DIT_CLIENT_AMOUNT_NAME9, " +
                    "DIT_CLIENT_AMOUNT_NAME10 " +
                    "FROM FR_DELIVER_ITEM_TYPE WHERE DIT_ACTIVE = 'A' AND DIT_DELIVER_ITEM_TYPE_ID = :1";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("SELECT DIT_CLIENT_TEXT_NAME1, DIT_CLIENT_TEXT_NAME2, DIT_CLIENT_TEXT_NAME3, " +
                    "DIT_CLIENT_TEXT_NAME4, DIT_CLIENT_TEXT_NAME5, DIT_CLIENT_TEXT_NAME6, DIT_CLIENT_TEXT_NAME7, " +
                    "DIT_CLIENT_TEXT_NAME8, DIT_CLIENT_TEXT_NAME9, DIT_CLIENT_TEXT_NAME10, DIT_CLIENT_TEXT_NAME11, " +
                    "DIT_CLIENT_TEXT_NAME12, DIT_CLIENT_TEXT_NAME13, DIT_CLIENT_TEXT_NAME14, DIT_CLIENT_TEXT_NAME15, " +
                    "DIT_CLIENT_TEXT_NAME16, DIT_CLIENT_TEXT_NAME17, DIT_CLIENT_TEXT_NAME18, DIT_CLIENT_TEXT_NAME19, " +
                    "DIT_CLIENT_TEXT_NAME20, DIT_CLIENT_TEXT_NAME21, DIT_CLIENT_TEXT_NAME22, DIT_CLIENT_TEXT_NAME23, " +
                    "DIT_CLIENT_TEXT_NAME24, DIT_CLIENT_TEXT_NAME25, DIT_CLIENT_TEXT_NAME26, DIT_CLIENT_TEXT_NAME27, " +
                    "DIT_CLIENT_TEXT_NAME28, DIT_CLIENT_TEXT_NAME29, DIT_CLIENT_TEXT_NAME30, DIT_CLIENT_TEXT_NAME31, " +
                    "DIT_CLIENT_TEXT_NAME32, DIT_CLIENT_TEXT_NAME33, DIT_CLIENT_TEXT_NAME34, DIT_CLIENT_TEXT_NAME35, " +
                    "DIT_CLIENT_TEXT_NAME36, DIT_CLIENT_TEXT_NAME37, DIT_CLIENT_TEXT_NAME38, DIT_CLIENT_TEXT_NAME39, " +
                    "DIT_CLIENT_TEXT_NAME40, " +
                    "DIT_CLIENT_DATE_NAME1, DIT_CLIENT_DATE_NAME2, DIT_CLIENT_DATE_NAME3, DIT_CLIENT_DATE_NAME4, " +
                    "DIT_CLIENT_DATE_NAME5, DIT_CLIENT_DATE_NAME6, DIT_CLIENT_DATE_NAME7, DIT_CLIENT_DATE_NAME8, " +
                    "DIT_CLIENT_DATE_NAME9, DIT_CLIENT_DATE_NAME10, " +
                    "DIT_CLIENT_AMOUNT_NAME1, DIT_CLIENT_AMOUNT_NAME2, DIT_CLIENT_AMOUNT_NAME3, " +
                    "DIT_CLIENT_AMOUNT_NAME4, DIT_CLIENT_AMOUNT_NAME5, DIT_CLIENT_AMOUNT_NAME6, " +
                    "DIT_CLIENT_AMOUNT_NAME7, DIT_CLIENT_AMOUNT_NAME8, DIT_CLIENT_AMOUNT_NAME9, " +
                    "DIT_CLIENT_AMOUNT_NAME10 " +
                    "FROM FR_DELIVER_ITEM_TYPE WHERE DIT_ACTIVE = 'A' AND DIT_DELIVER_ITEM_TYPE_ID = :1");
        }

        logger.debug("getDeliverItemLabelNames about to execute statement: [" + statementSQL + "]");
        // The single type ID is passed as a one-element String array to match the :1 placeholder.
        List<Row> rows = findObjects(statementSQL, new String[]{deliverItemType});
        logger.debug("getDeliverItemLabelNames statement executed OK");
        List<DeliverItemTypeDO> deliverItemTypes = new LinkedList<DeliverItemTypeDO>();
        // Null rows are skipped, as in getDeliverItemTypes.
        for (Row deliverItemTypeRow : rows) {
            if (deliverItemTypeRow != null) {
                DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
                deliverItemTypeDO.setClientTextName1((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME1"));
                deliverItemTypeDO.setClientTextName2((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME2"));
                deliverItemTypeDO.setClientTextName3((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME3"));
                deliverItemTypeDO.setClientTextName4((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME4"));
                deliverItemTypeDO.setClientTextName5((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME5"));
                deliverItemTypeDO.setClientTextName6((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME6"));
                deliverItemTypeDO.setClientTextName7((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME7"));
                deliverItemTypeDO.setClientTextName8((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME8"));
                deliverItemTypeDO.setClientTextName9((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME9"));
                deliverItemTypeDO.setClientTextName10((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME10"));
                deliverItemTypeDO.setClientTextName11((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME11"));
                deliverItemTypeDO.setClientTextName12((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME12"));
                deliverItemTypeDO.setClientTextName13((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME13"));
                deliverItemTypeDO.setClientTextName14((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME14"));
                deliverItemTypeDO.setClientTextName15((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME15"));
                deliverItemTypeDO.setClientTextName16((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME16"));
                deliverItemTypeDO.setClientTextName17((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME17"));
                deliverItemTypeDO.setClientTextName18((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME18"));
                deliverItemTypeDO.setClientTextName19((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME19"));
                deliverItemTypeDO.setClientTextName20((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME20"));
                deliverItemTypeDO.setClientTextName21((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME21"));
                deliverItemTypeDO.setClientTextName22((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME22"));
                deliverItemTypeDO.setClientTextName23((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME23"));
                deliverItemTypeDO.setClientTextName24((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME24"));
                deliverItemTypeDO.setClientTextName25((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME25"));
                deliverItemTypeDO.setClientTextName26((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME26"));
                deliverItemTypeDO.setClientTextName27((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME27"));
                deliverItemTypeDO.setClientTextName28((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME28"));
                deliverItemTypeDO.setClientTextName29((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME29"));
                deliverItemTypeDO.setClientTextName30((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME30"));
                deliverItemTypeDO.setClientTextName31((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME31"));
                deliverItemTypeDO.setClientTextName32((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME32"));
                deliverItemTypeDO.setClientTextName33((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME33"));
                deliverItemTypeDO.setClientTextName34((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME34"));
                deliverItemTypeDO.setClientTextName35((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME35"));
                deliverItemTypeDO.setClientTextName36((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME36"));
                deliverItemTypeDO.setClientTextName37((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME37"));
                deliverItemTypeDO.setClientTextName38((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME38"));
                deliverItemTypeDO.setClientTextName39((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME39"));
                deliverItemTypeDO.setClientTextName40((String) deliverItemTypeRow.get("DIT_CLIENT_TEXT_NAME40"));
                deliverItemTypeDO.setClientDateName1((String) deliverItemTypeRow.get("DIT_CLIENT_DATE_NAME1"));
                deliverItemTypeDO.setClientDateName2((String) deliverItemTypeRow.get("DIT_CLIENT_DATE_NAME2"));
                deliverItemTypeDO.setClientDateName3((String) deliverItemTypeRow.get("DIT_CLIENT_DATE_NAME3"));
                deliverItemTypeDO.setClientDateName4((String) deliverItemTypeRow.get("DIT_CLIENT_DATE_NAME4"));
                deliverItemTypeDO.setClientDateName5((String) deliverItemTypeRow.get("DIT_CLIENT_DATE_NAME5"));
                deliverItemTypeDO.setClientDateName6((String) deliverItemTypeRow.get("DIT_CLIENT_DATE_NAME6"));
                deliverItemTypeDO.setClientDateName7((String) deliverItemTypeRow.get("DIT_CLIENT_DATE_NAME7"));
                deliverItemTypeDO.setClientDateName8((String) deliverItemTypeRow.get("DIT_CLIENT_DATE_NAME8"));
                deliverItemTypeDO.setClientDateName9((String) deliverItemTypeRow.get("DIT_CLIENT_DATE_NAME9"));
                deliverItemTypeDO.setClientDateName10((String) deliverItemTypeRow.get("DIT_CLIENT_DATE_NAME10"));
                deliverItemTypeDO.setClientAmountName1((String) deliverItemTypeRow.get("DIT_CLIENT_AMOUNT_NAME1"));
                deliverItemTypeDO.setClientAmountName2((String) deliverItemTypeRow.get("DIT_CLIENT_AMOUNT_NAME2"));
                deliverItemTypeDO.setClientAmountName3((String) deliverItemTypeRow.get("DIT_CLIENT_AMOUNT_NAME3"));
                deliverItemTypeDO.setClientAmountName4((String) deliverItemTypeRow.get("DIT_CLIENT_AMOUNT_NAME4"));
                deliverItemTypeDO.setClientAmountName5((String) deliverItemTypeRow.get("DIT_CLIENT_AMOUNT_NAME5"));
                deliverItemTypeDO.setClientAmountName6((String) deliverItemTypeRow.get("DIT_CLIENT_AMOUNT_NAME6"));
                deliverItemTypeDO.setClientAmountName7((String) deliverItemTypeRow.get("DIT_CLIENT_AMOUNT_NAME7"));
                deliverItemTypeDO.setClientAmountName8((String) deliverItemTypeRow.get("DIT_CLIENT_AMOUNT_NAME8"));
                deliverItemTypeDO.setClientAmountName9((String) deliverItemTypeRow.get("DIT_CLIENT_AMOUNT_NAME9"));
                deliverItemTypeDO.setClientAmountName10((String) deliverItemTypeRow.get("DIT_CLIENT_AMOUNT_NAME10"));
                deliverItemTypes.add(deliverItemTypeDO);

            }
        }

        // If no active type matches, one blank DeliverItemTypeDO is added, with every caption
        // unset. The list returned is therefore never empty, and getDeliverItemTypeLabelNamesBeans
        // can take element 0 without finding nothing.
        if (deliverItemTypes.size() == 0) {
            DeliverItemTypeDO deliverItemTypeDO = new DeliverItemTypeDO();
            deliverItemTypes.add(deliverItemTypeDO);
        }

        logger.debug("getDeliverItemLabelNames <exit>");
        return deliverItemTypes;
    }

    /**
     * Lists active formats in ID order, loading only ID and name. The Oracle query also leaves out
     * the format whose ID is '1'. The Teradata query has no such condition, so on Teradata that
     * format is listed when active.
     */
    public List<FormatDO> getFormats() {
        logger.debug("getFormats <entry>");

        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT FOR_FORMAT_ID, FOR_FORMAT_NAME FROM FR_FORMAT WHERE FOR_FORMAT_ID != '1' AND " +
                    "FOR_ACTIVE = 'A' ORDER BY FOR_FORMAT_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("SELECT FOR_FORMAT_ID, FOR_FORMAT_NAME FROM FR_FORMAT WHERE FOR_ACTIVE = 'A' ORDER BY FOR_FORMAT_ID");
        }

        logger.debug("getFormats about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getFormats statement executed OK");
        List<FormatDO> formats = new LinkedList<FormatDO>();
        // Null rows are skipped, so the result can be shorter than rows.
        for (Row formatRow : rows) {
            if (formatRow != null) {
                FormatDO formatDO = new FormatDO();
                formatDO.setFormatId((String) formatRow.get("FOR_FORMAT_ID"));
                formatDO.setFormatName((String) formatRow.get("FOR_FORMAT_NAME"));
                formats.add(formatDO);
            }
        }

        logger.debug("getFormats <exit>");
        return formats;
    }


    /**
     * Wraps getDeliverItemTypes for the view layer and keeps the query's ID order.
     * BeanUtils.copyProperties takes the destination first and copies same-named readable
     * properties into the new bean. Reflection failures reach the caller as IllegalAccessException
     * or InvocationTargetException, not as SDRException.
     */
    public final List<DeliverItemTypeBean> getDeliverItemTypeBeans() throws SDRException,
            IllegalAccessException, InvocationTargetException {

        List<DeliverItemTypeDO> deliverItemTypes = getDeliverItemTypes();

        List<DeliverItemTypeBean> deliverItemTypeBeans = new LinkedList<DeliverItemTypeBean>();
        for (int i = 0; i < deliverItemTypes.size(); i++) {
            DeliverItemTypeDO deliverItemTypeDO = deliverItemTypes.get(i);
            DeliverItemTypeBean deliverItemTypeBean = new DeliverItemTypeBean();
            // Argument order matters: the bean is the target and the DO the source.
            BeanUtils.copyProperties(deliverItemTypeBean, deliverItemTypeDO);
            deliverItemTypeBeans.add(deliverItemTypeBean);
        }
        return deliverItemTypeBeans;
    }

    /**
     * Same copy pattern as getDeliverItemTypeBeans, applied to getFormats. It inherits that
     * method's dialect difference over the format with ID '1'.
     */
    public final List<FormatBean> getFormatBeans() throws SDRException,
            IllegalAccessException, InvocationTargetException {
        List<FormatDO> formats = getFormats();
        List<FormatBean> formatBeans = new LinkedList<FormatBean>();
        for (int i = 0; i < formats.size(); i++) {
            FormatDO formatDO = formats.get(i);
            FormatBean formatBean = new FormatBean();
            // As above, the new bean is the target and the DO the source.
            BeanUtils.copyProperties(formatBean, formatDO);
            formatBeans.add(formatBean);
        }
        return formatBeans;
    }

    /**
     * Returns the first entry from getDeliverItemLabelNames, as the DO itself, not copied into a
     * bean. That method pads an empty result with a blank object, so whenever it returns, the
     * guard below finds at least one element. A type with no active row yields a blank
     * DeliverItemTypeDO, not null.
     */
    public final DeliverItemTypeDO getDeliverItemTypeLabelNamesBeans(String deliverItemType) throws SDRException,
            IllegalAccessException, InvocationTargetException {

        List<DeliverItemTypeDO> deliverItemTypeLabelNames = getDeliverItemLabelNames(deliverItemType);

        DeliverItemTypeDO deliverItemTypeDO = null;
        if ((deliverItemTypeLabelNames != null) && (deliverItemTypeLabelNames.size() > 0)) {
            deliverItemTypeDO = deliverItemTypeLabelNames.get(0);
        }

        return deliverItemTypeDO;
    }

    /**
     * Convenience form that owns its connection. It opens one from DatabaseUtil, delegates to the
     * connection-taking overload and closes the connection in finally. An SQLException from the
     * query is logged and swallowed, so callers get null both for a missing item and for a failed
     * query.
     */
    public DeliverItemDO getDeliverItem(String deliverItemId) {
        logger.debug("getDeliverItem <entry>");
        Connection conn = DatabaseUtil.getConnection();
        DeliverItemDO deliverItemDO = null;
        try {
            deliverItemDO = getDeliverItem(conn, deliverItemId);
        } catch (SQLException e) {
            logger.error("getDeliverItem: ", e);
        } finally {
            // A failure to close is logged only; the item already read is still returned.
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (SQLException e) {
                    logger.error("getDeliverItem: ", e);
                }
            }
        }
        logger.debug("getDeliverItem <exit>");
        return (deliverItemDO);
    }


    /**
     * This "overloaded" method takes a connection and deliverItemId
     * and returns the deliver item details for the item specified.
     * Used by the delete functionality.
     *
     * @param conn        Connection to the Database.
     * @param deliverItemId deliver item record id
     * @return A parcel with all the deliver item attributes
     * @throws SQLException
     */
    public DeliverItemDO getDeliverItem(Connection conn, String deliverItemId) throws SQLException {
        // The connection is not closed here; the caller owns it. This lets deleteDeliverItems read
        // each item inside its own locked, uncommitted transaction.
        logger.debug("getDeliverItem <entry>");

        DeliverItemDO deliverItemDO = null;
        Row deliverItemRow = null;

        String statementSQL = "";

        // Both dialects use a fixed select statement with one placeholder for the item ID. Only
        // Teradata's passes through prepareSQL.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = DeliverItemSQLUtilsOracle.SELECT_DELIVER_ITEM;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(DeliverItemSQLUtilsTeradata.SELECT_DELIVER_ITEM);
        }

        logger.debug("getDeliverItem about to execute statement: [" + statementSQL + " parameter:" +
                String.valueOf(deliverItemId) + "]");

        List<Row> rows = null;

        // The ID is bound as a one-element String array on the caller's connection.
        rows = findObjects(conn, statementSQL, new String[] { deliverItemId });
        logger.debug("getDeliverItem statement executed OK");

        // Only the first row is mapped. With no rows the method returns null, which the second
        // return covers; both returns yield the same variable.
        if (rows.size() > 0) {
            deliverItemRow = rows.get(0);  //only takes the first row

            if (deliverItemRow != null) {
                deliverItemDO = processDeliverItemRow(deliverItemRow);
            }

            logger.debug("getDeliverItem <exit>");
            return (deliverItemDO);
        }
        return deliverItemDO;
    }

    /**
     * Inserts records into the authorisation tables, NOT the main table.
     * @param deliverItemDO -deliver item details
     */
    public void updateDeliverItem(DeliverItemDO deliverItemDO, FDRUser user) throws SDRException {
        // Stages an update. In one transaction it inserts a full copy of the item into
        // FR_AUTH_DELIVER_ITEM with action "U", then records a control entry pointing at that new
        // row. The live FR_DELIVER_ITEM row is left untouched here.
        logger.debug("updateDeliverItem <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            // Auto-commit is switched off first, so the staging insert, the control insert and, on
            // Teradata, the locks commit or roll back together.
            conn.setAutoCommit(false);

            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

            // On Teradata, the control table in the GUI schema and the staging table in the FDR
            // schema are both locked for write before any insert. The schema prefixes come from
            // DatabaseUserName. The locks run inside the open transaction on this same connection.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() +
                        ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "." +
                        AUTHORISATION_TABLE_NAME + " FOR WRITE;");
            }

            // The returned value is the generated key of the staged row, and it becomes the
            // control record's table row id.
            long last_seq = addDeliverItemRecord(conn, deliverItemDO, user, "U");

            // The control record names the staging table, its key column and the staged row's id,
            // which ties the pending change in the control table back to its row. The description
            // embeds the item ID.
            authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());
            authDO.setTableName(AUTHORISATION_TABLE_NAME);
            authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
            authDO.setTableRowId(String.valueOf(last_seq));
            authDO.setChangeDescription("Update Record for Deliverable Item: " + deliverItemDO.getItemId() + ".");
            authDO.setAction("U");
            authDAO.insertAuthCtlRecord(conn, authDO);

            // Only this commit makes the two inserts visible together.
            conn.commit();

        } catch (SQLException e) {
            // On an SQL failure the transaction is rolled back and the cause rethrown inside
            // SDRException. If the rollback itself fails, that rollback exception is the one
            // wrapped and thrown.
            try {
                conn.rollback();
            } catch (SQLException ex) {
                logger.error("updateDeliverItem: ", ex);
                ex.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", ex);
            }
            logger.error("updateDeliverItem: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e) {
            // Any other failure is logged and wrapped in SDRException with the message "Unexpected
            // error".
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally {
            // The connection is closed whatever the outcome, and a failure to close is itself
            // thrown as SDRException.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("updateDeliverItem: ", e);
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }
        logger.debug("updateDeliverItem <exit>");
    }

    /**
     * Inserts a record into the Deliver Item authorisation table, NOT the main table.
     *
     * @param deliverItemDO - deliver item details
     * @return id of the inserted authorisation record
     * @throws SQLException
     */
    private long addDeliverItemRecord(Connection conn, DeliverItemDO deliverItemDO, FDRUser user,
                                      String action) throws SQLException {
        // Builds the bind values for one staging row and inserts it on the caller's connection,
        // returning the generated DIA_AUTH_ID. It does not commit. The action ("I", "U" or "D") is
        // bound twice: first, and again after the active flag. Callers pass a DO shaped like
        // processDeliverItemRow's output, since the numeric fields are strings here.
        logger.debug("addDeliverItemRecord <entry>");

        // Fixed valid-to of 31 December 2099 at midnight in the default time zone. It is bound as
        // the last value.
        Calendar cal = Calendar.getInstance();
        cal.set(2099, Calendar.DECEMBER, 31, 0, 0, 0); // valid-to date of 2099-12-31

        Object objManufacturer = null;

        // Mirrors the split in processDeliverItemRow. Oracle stores the manufacturer string.
        // Teradata stores the numeric manufacturer client code, converted with
        // convertStringToBigDecimal. For any other dialect, null is bound.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            objManufacturer = deliverItemDO.getManufacturer();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            objManufacturer = convertStringToBigDecimal(deliverItemDO.getManufacturerClientCode());
        }

        // Values bind by position, so this order must match the placeholders of the dialect's
        // INSERT_AUTH_DELIVER_ITEM statement; a new column needs its value inserted at the
        // matching position. String amounts, the activation period and cost go back to BigDecimal.
        // The tail is the same for every staged row: the action again, null, the literal "U",
        // null, the user name and the valid-to date.
        Object[] parameters = {
                action,
                deliverItemDO.getItemId(),
                deliverItemDO.getItemType(),
                deliverItemDO.getFormat(),
                deliverItemDO.getProductCode(),
                deliverItemDO.getShortDesc(),
                deliverItemDO.getLongDesc(),
                convertStringToBigDecimal(deliverItemDO.getActivationPeriod()),
                objManufacturer,
                deliverItemDO.getSpecification(),
                deliverItemDO.getDisclaimer(),
                deliverItemDO.getClientTextValue1(),
                deliverItemDO.getClientTextValue2(),
                deliverItemDO.getClientTextValue3(),
                deliverItemDO.getClientTextValue4(),
                deliverItemDO.getClientTextValue5(),
                deliverItemDO.getClientTextValue6(),
                deliverItemDO.getClientTextValue7(),
                deliverItemDO.getClientTextValue8(),
                deliverItemDO.getClientTextValue9(),
                deliverItemDO.getClientTextValue10(),
                deliverItemDO.getClientTextValue11(),
                deliverItemDO.getClientTextValue12(),
                deliverItemDO.getClientTextValue13(),
                deliverItemDO.getClientTextValue14(),
                deliverItemDO.getClientTextValue15(),
                deliverItemDO.getClientTextValue16(),
                deliverItemDO.getClientTextValue17(),
                deliverItemDO.getClientTextValue18(),
                deliverItemDO.getClientTextValue19(),
                deliverItemDO.getClientTextValue20(),
                deliverItemDO.getClientTextValue21(),
                deliverItemDO.getClientTextValue22(),
                deliverItemDO.getClientTextValue23(),
                deliverItemDO.getClientTextValue24(),
                deliverItemDO.getClientTextValue25(),
                deliverItemDO.getClientTextValue26(),
                deliverItemDO.getClientTextValue27(),
                deliverItemDO.getClientTextValue28(),
                deliverItemDO.getClientTextValue29(),
                deliverItemDO.getClientTextValue30(),
                deliverItemDO.getClientTextValue31(),
                deliverItemDO.getClientTextValue32(),
                deliverItemDO.getClientTextValue33(),
                deliverItemDO.getClientTextValue34(),
                deliverItemDO.getClientTextValue35(),
                deliverItemDO.getClientTextValue36(),
                deliverItemDO.getClientTextValue37(),
                deliverItemDO.getClientTextValue38(),
                deliverItemDO.getClientTextValue39(),
                deliverItemDO.getClientTextValue40(),
                deliverItemDO.getClientDateValue1(),
                deliverItemDO.getClientDateValue2(),
                deliverItemDO.getClientDateValue3(),
                deliverItemDO.getClientDateValue4(),
                deliverItemDO.getClientDateValue5(),
                deliverItemDO.getClientDateValue6(),
                deliverItemDO.getClientDateValue7(),
                deliverItemDO.getClientDateValue8(),
                deliverItemDO.getClientDateValue9(),
                deliverItemDO.getClientDateValue10(),
                convertStringToBigDecimal(deliverItemDO.getClientAmountValue1()),
                convertStringToBigDecimal(deliverItemDO.getClientAmountValue2()),
                convertStringToBigDecimal(deliverItemDO.getClientAmountValue3()),
                convertStringToBigDecimal(deliverItemDO.getClientAmountValue4()),
                convertStringToBigDecimal(deliverItemDO.getClientAmountValue5()),
                convertStringToBigDecimal(deliverItemDO.getClientAmountValue6()),
                convertStringToBigDecimal(deliverItemDO.getClientAmountValue7()),
                convertStringToBigDecimal(deliverItemDO.getClientAmountValue8()),
                convertStringToBigDecimal(deliverItemDO.getClientAmountValue9()),
                convertStringToBigDecimal(deliverItemDO.getClientAmountValue10()),
                deliverItemDO.getCostAbsOrPrc(),
                convertStringToBigDecimal(deliverItemDO.getCost()),
                deliverItemDO.getCostLevel(),
                deliverItemDO.getActive(),
                action,
                null,
                "U",
                null,
                user.getUserName(),
                cal.getTime()
        };

        // Logs every bind value, including client text and amounts, at debug level.
        logger.debug("addDeliverItemRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");
        // Arrays.asList gives a fixed-size view over the same array. The Oracle path takes the
        // list and the Teradata path takes the array.
        List<Object> params = Arrays.asList(parameters);

        String statementSQL = "";
        // Only the Teradata statement passes through prepareSQL.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = DeliverItemSQLUtilsOracle.INSERT_AUTH_DELIVER_ITEM;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(DeliverItemSQLUtilsTeradata.INSERT_AUTH_DELIVER_ITEM);
        }

        logger.debug("addDeliverItemRecord about to execute statement: [" + statementSQL +
                " parameters:" + Arrays.toString(parameters) + "]");

        // ID stays 0 if the dialect is neither Oracle nor Teradata, and that 0 would then become
        // the control record's row id.
        long ID = 0;

        // On Oracle, the inherited saveObjectGetIDs returns the generated key as a number, which
        // is read as long.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // On Teradata, insertObjectWithRead returns the values of the named key column for the
            // insert. The first one is converted with ObjectFormatter.getLong.
            List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] { "DIA_AUTH_ID" });
            ID = ObjectFormatter.getLong(IDArr.get(0));
        }
        logger.debug("addDeliverItemRecord <exit>");
        return ID;
    }

    /**
     * Inserts records into the authorisation tables, NOT the main table.
     * @param deliverItemDO -deliver item details
     */
    public void addDeliverItem(DeliverItemDO deliverItemDO, FDRUser user) throws SDRException {
        // Stages a new item the same way as updateDeliverItem, but with action "I" and a generic
        // change description, because the item has no FR_DELIVER_ITEM row yet.
        // checkIdUniquenessInAuth and checkProductCodeUniquenessInAuth look for staged rows with
        // flag 'I', the kind this method creates.
        logger.debug("addDeliverItem <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            // Manual commit keeps the staging row and the control record together.
            conn.setAutoCommit(false);

            // Same Teradata locks as updateDeliverItem, taken before either insert.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() +
                        ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "." +
                        AUTHORISATION_TABLE_NAME + " FOR WRITE;");
            }

            // The staged row's generated id, logged and then recorded in the control entry.
            long last_seq = addDeliverItemRecord(conn, deliverItemDO, user, "I");
            logger.debug("addDeliverItem::seqNum::" + last_seq);

            // The control record points at the staging table, its key column and the new row id.
            // The user comes from the FDRUser.
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(user.getUserName());
            authDO.setTableName(AUTHORISATION_TABLE_NAME);
            authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
            authDO.setTableRowId(String.valueOf(last_seq));
            authDO.setChangeDescription("Insert new Record for Deliverable Item.");
            authDO.setAction("I");

            AuthorisationDAO authDAO = new AuthorisationDAO();
            authDAO.insertAuthCtlRecord(conn, authDO);

            // The only commit; any exception before it means neither insert is committed by this
            // method.
            conn.commit();
        } catch (SQLException e) {
            // If the rollback itself fails, that exception is the one wrapped and thrown.
            try {
                conn.rollback();
            } catch (SQLException ex) {
                logger.error("addDeliverItem: ", ex);
                ex.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", ex);
            }

            logger.error("addDeliverItem: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e) {
            // Any other failure is logged and wrapped in SDRException with the message "Unexpected
            // error".
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally {
            // The connection is always closed, and a close failure is thrown as SDRException.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("addDeliverItem: ", e);
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }
        logger.debug("addDeliverItem <exit>");
    }

    /**
     * @param deliverItems deliver items to delete
     * @throws SDRException
     */
    public void deleteDeliverItems(List<DeliverItemDO> deliverItems, FDRUser user) throws SDRException {
        // Stages the deletion of several items in one transaction. For each entry it reloads the
        // stored item by ID, inserts that copy with action "D" and adds a control record. On a
        // failure the transaction is rolled back, so either every item is staged or none is. Only
        // getItemId is read from the caller's objects.
        logger.debug("deleteDeliverItem <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            // One transaction spans the whole loop, which is what makes the batch all-or-nothing.
            conn.setAutoCommit(false);

            // One AuthorisationDAO instance serves every control insert in the loop.
            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

            // The locks are taken before the loop, so the reads inside it also happen under them.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() +
                        ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "." +
                        AUTHORISATION_TABLE_NAME + " FOR WRITE;");
            }

            // An empty list commits with nothing staged.
            for (DeliverItemDO deliverItemDO : deliverItems) {
                // The loop variable is replaced by the stored row, so the staged delete carries
                // the values currently in FR_DELIVER_ITEM rather than whatever the caller's object
                // held. The read uses this transaction's connection.
                deliverItemDO = getDeliverItem(conn, deliverItemDO.getItemId());
                long last_seq = addDeliverItemRecord(conn, deliverItemDO, user, "D");

                // A new control record for each item, each pointing at that item's own staged row.
                authDO = new AuthorisationDO();
                authDO.setUserId(user.getUserName());
                authDO.setTableName(AUTHORISATION_TABLE_NAME);
                authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
                authDO.setTableRowId(String.valueOf(last_seq));
                authDO.setChangeDescription("Delete Record for Deliverable Item: " + deliverItemDO.getItemId() + ".");
                authDO.setAction("D");
                authDAO.insertAuthCtlRecord(conn, authDO);
            }
            // A single commit covers every staged item.
            conn.commit();
        } catch (SQLException e) {
            try {
                // If the rollback itself fails, that exception is the one wrapped and thrown.
                conn.rollback();
            } catch (SQLException ex) {
                logger.error("deleteDeliverItem: ", ex);
                ex.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", ex);
            }
            logger.error("deleteDeliverItem: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e) {
            // A non-SQL failure in this method also rolls back, discarding items already staged in
            // this loop. If that rollback fails, the failure is only logged, and the original
            // exception is still wrapped and thrown.
            if (conn != null) {
                try {
                    conn.rollback();
                } catch (SQLException ex) {
                    logger.error("deleteDeliverItem: ", ex);
                }
            }
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally {
            // The connection is always closed, and a close failure is thrown as SDRException.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("deleteDeliverItem: ", e);
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }
        logger.debug("deleteDeliverItem <exit>");
    }

    /**
     * Retrieves audit records from the audit table for the deliverableItemId specified
     * @param deliverItemId id of the deliver item
     * @return the audit records, or null if there are none
     */
    public List<DeliverItemAuditDO> getAudits(String deliverItemId) {

        // Returns null, not an empty list, when the item has no audit rows, so callers must check
        // for null. The item ID is the only bind value. Each row is mapped by
        // populateDeliverItemAuditDO.
        List<DeliverItemAuditDO> result = null;
        Object[] params = {deliverItemId};

        String statementSQL = "";

        // Both dialects use a fixed audit query; only Teradata's passes through prepareSQL.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = DeliverItemSQLUtilsOracle.SELECT_DELIVER_ITEM_AUDIT;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(DeliverItemSQLUtilsTeradata.SELECT_DELIVER_ITEM_AUDIT);
        }

        logger.debug("getAudits about to execute statement: [" + statementSQL + "]");

        // No row cap is applied here, unlike the cross-reference query on Teradata.
        List<Row> rows = findObjects(statementSQL, params);
        if (rows != null && rows.size() > 0) {
            result = new LinkedList<DeliverItemAuditDO>();
            for (Row r : rows) {
                result.add(populateDeliverItemAuditDO(r));
            }
        }
        return result;
    }

    /**
     * Populates the DeliverItemAuditDO with data from the database row
     * @param r database row
     */
    public DeliverItemAuditDO populateDeliverItemAuditDO(Row r) {
        // Maps one audit row and expects a non-null row. It reads the same DI_ item columns as
        // processDeliverItemRow plus the type's DIT_ caption columns, so the audit query has to
        // supply both. It sets no type or format objects, no outstanding-change count and no
        // formatted date strings.
        logger.debug("populateDeliverItemAuditDao <entry>");
        DeliverItemAuditDO result = new DeliverItemAuditDO();

        // The item identity and descriptive columns map exactly as in processDeliverItemRow.
        result.setItemId((String) r.get("DI_DELIVER_ITEM_ID"));
        result.setItemType((String) r.get("DI_DIT_DELIVER_ITEM_TYPE_ID"));
        result.setFormat((String) r.get("DI_FOR_FORMAT_ID"));
        result.setProductCode((String) r.get("DI_DELITEM_PRODUCT_CODE"));
        result.setShortDesc((String) r.get("DI_DELITEM_SHORT_DESC"));
        result.setLongDesc((String) r.get("DI_DELITEM_LONG_DESC"));
        result.setActivationPeriod(this.getDoubleString((BigDecimal) r.get("DI_ACTIVATION_PERIOD")));
        // Same dialect split as processDeliverItemRow. On Teradata the numeric
        // DI_PL_MANUFACTURER_ID becomes manufacturerClientCode, and PL_PARTY_LEGAL_CLICODE becomes
        // the manufacturer.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            result.setManufacturer((String) r.get("DI_PL_MANUFACTURER_ID"));
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            result.setManufacturer((String) r.get("PL_PARTY_LEGAL_CLICODE"));
            result.setManufacturerClientCode(getLongString((BigDecimal) r.get("DI_PL_MANUFACTURER_ID")));
        }
        result.setSpecification((String) r.get("DI_SPECIFICATION"));
        result.setDisclaimer((String) r.get("DI_DISCLAIMER"));
        result.setClientTextValue1((String) r.get("DI_CLIENT_TEXT_VALUE1"));
        result.setClientTextValue2((String) r.get("DI_CLIENT_TEXT_VALUE2"));
        result.setClientTextValue3((String) r.get("DI_CLIENT_TEXT_VALUE3"));
        result.setClientTextValue4((String) r.get("DI_CLIENT_TEXT_VALUE4"));
        result.setClientTextValue5((String) r.get("DI_CLIENT_TEXT_VALUE5"));
        result.setClientTextValue6((String) r.get("DI_CLIENT_TEXT_VALUE6"));
        result.setClientTextValue7((String) r.get("DI_CLIENT_TEXT_VALUE7"));
        result.setClientTextValue8((String) r.get("DI_CLIENT_TEXT_VALUE8"));
        result.setClientTextValue9((String) r.get("DI_CLIENT_TEXT_VALUE9"));
        result.setClientTextValue10((String) r.get("DI_CLIENT_TEXT_VALUE10"));
        result.setClientTextValue11((String) r.get("DI_CLIENT_TEXT_VALUE11"));
        result.setClientTextValue12((String) r.get("DI_CLIENT_TEXT_VALUE12"));
        result.setClientTextValue13((String) r.get("DI_CLIENT_TEXT_VALUE13"));
        result.setClientTextValue14((String) r.get("DI_CLIENT_TEXT_VALUE14"));
        result.setClientTextValue15((String) r.get("DI_CLIENT_TEXT_VALUE15"));
        result.setClientTextValue16((String) r.get("DI_CLIENT_TEXT_VALUE16"));
        result.setClientTextValue17((String) r.get("DI_CLIENT_TEXT_VALUE17"));
        result.setClientTextValue18((String) r.get("DI_CLIENT_TEXT_VALUE18"));
        result.setClientTextValue19((String) r.get("DI_CLIENT_TEXT_VALUE19"));
        result.setClientTextValue20((String) r.get("DI_CLIENT_TEXT_VALUE20"));
        result.setClientTextValue21((String) r.get("DI_CLIENT_TEXT_VALUE21"));
        result.setClientTextValue22((String) r.get("DI_CLIENT_TEXT_VALUE22"));
        result.setClientTextValue23((String) r.get("DI_CLIENT_TEXT_VALUE23"));
        result.setClientTextValue24((String) r.get("DI_CLIENT_TEXT_VALUE24"));
        result.setClientTextValue25((String) r.get("DI_CLIENT_TEXT_VALUE25"));
        result.setClientTextValue26((String) r.get("DI_CLIENT_TEXT_VALUE26"));
        result.setClientTextValue27((String) r.get("DI_CLIENT_TEXT_VALUE27"));
        result.setClientTextValue28((String) r.get("DI_CLIENT_TEXT_VALUE28"));
        result.setClientTextValue29((String) r.get("DI_CLIENT_TEXT_VALUE29"));
        result.setClientTextValue30((String) r.get("DI_CLIENT_TEXT_VALUE30"));
        result.setClientTextValue31((String) r.get("DI_CLIENT_TEXT_VALUE31"));
        result.setClientTextValue32((String) r.get("DI_CLIENT_TEXT_VALUE32"));
        result.setClientTextValue33((String) r.get("DI_CLIENT_TEXT_VALUE33"));
        result.setClientTextValue34((String) r.get("DI_CLIENT_TEXT_VALUE34"));
        result.setClientTextValue35((String) r.get("DI_CLIENT_TEXT_VALUE35"));
        result.setClientTextValue36((String) r.get("DI_CLIENT_TEXT_VALUE36"));
        result.setClientTextValue37((String) r.get("DI_CLIENT_TEXT_VALUE37"));
        result.setClientTextValue38((String) r.get("DI_CLIENT_TEXT_VALUE38"));
        result.setClientTextValue39((String) r.get("DI_CLIENT_TEXT_VALUE39"));
        result.setClientTextValue40((String) r.get("DI_CLIENT_TEXT_VALUE40"));
        // Client dates are copied as Date only; no string forms are built for audit rows.
        result.setClientDateValue1((Date) r.get("DI_CLIENT_DATE_VALUE1"));
        result.setClientDateValue2((Date) r.get("DI_CLIENT_DATE_VALUE2"));
        result.setClientDateValue3((Date) r.get("DI_CLIENT_DATE_VALUE3"));
        result.setClientDateValue4((Date) r.get("DI_CLIENT_DATE_VALUE4"));
        result.setClientDateValue5((Date) r.get("DI_CLIENT_DATE_VALUE5"));
        result.setClientDateValue6((Date) r.get("DI_CLIENT_DATE_VALUE6"));
        result.setClientDateValue7((Date) r.get("DI_CLIENT_DATE_VALUE7"));
        result.setClientDateValue8((Date) r.get("DI_CLIENT_DATE_VALUE8"));
        result.setClientDateValue9((Date) r.get("DI_CLIENT_DATE_VALUE9"));
        result.setClientDateValue10((Date) r.get("DI_CLIENT_DATE_VALUE10"));
        // Amounts become strings through getDoubleString, as for live items.
        result.setClientAmountValue1(this.getDoubleString((BigDecimal) r.get("DI_CLIENT_AMOUNT_VALUE1")));
        result.setClientAmountValue2(this.getDoubleString((BigDecimal) r.get("DI_CLIENT_AMOUNT_VALUE2")));
        result.setClientAmountValue3(this.getDoubleString((BigDecimal) r.get("DI_CLIENT_AMOUNT_VALUE3")));
        result.setClientAmountValue4(this.getDoubleString((BigDecimal) r.get("DI_CLIENT_AMOUNT_VALUE4")));
        result.setClientAmountValue5(this.getDoubleString((BigDecimal) r.get("DI_CLIENT_AMOUNT_VALUE5")));
        result.setClientAmountValue6(this.getDoubleString((BigDecimal) r.get("DI_CLIENT_AMOUNT_VALUE6")));
        result.setClientAmountValue7(this.getDoubleString((BigDecimal) r.get("DI_CLIENT_AMOUNT_VALUE7")));
        result.setClientAmountValue8(this.getDoubleString((BigDecimal) r.get("DI_CLIENT_AMOUNT_VALUE8")));
        result.setClientAmountValue9(this.getDoubleString((BigDecimal) r.get("DI_CLIENT_AMOUNT_VALUE9")));
        result.setClientAmountValue10(this.getDoubleString((BigDecimal) r.get("DI_CLIENT_AMOUNT_VALUE10")));
        // The type's captions are copied onto each audit object, so every audit entry carries its
        // own field labels.
        result.setClientTextName1((String) r.get("DIT_CLIENT_TEXT_NAME1"));
        result.setClientTextName2((String) r.get("DIT_CLIENT_TEXT_NAME2"));
        result.setClientTextName3((String) r.get("DIT_CLIENT_TEXT_NAME3"));
        result.setClientTextName4((String) r.get("DIT_CLIENT_TEXT_NAME4"));
        result.setClientTextName5((String) r.get("DIT_CLIENT_TEXT_NAME5"));
        result.setClientTextName6((String) r.get("DIT_CLIENT_TEXT_NAME6"));
        result.setClientTextName7((String) r.get("DIT_CLIENT_TEXT_NAME7"));
        result.setClientTextName8((String) r.get("DIT_CLIENT_TEXT_NAME8"));
        result.setClientTextName9((String) r.get("DIT_CLIENT_TEXT_NAME9"));
        result.setClientTextName10((String) r.get("DIT_CLIENT_TEXT_NAME10"));
        result.setClientTextName11((String) r.get("DIT_CLIENT_TEXT_NAME11"));
        result.setClientTextName12((String) r.get("DIT_CLIENT_TEXT_NAME12"));
        result.setClientTextName13((String) r.get("DIT_CLIENT_TEXT_NAME13"));
        result.setClientTextName14((String) r.get("DIT_CLIENT_TEXT_NAME14"));
        result.setClientTextName15((String) r.get("DIT_CLIENT_TEXT_NAME15"));
        result.setClientTextName16((String) r.get("DIT_CLIENT_TEXT_NAME16"));
        result.setClientTextName17((String) r.get("DIT_CLIENT_TEXT_NAME17"));
        result.setClientTextName18((String) r.get("DIT_CLIENT_TEXT_NAME18"));
        result.setClientTextName19((String) r.get("DIT_CLIENT_TEXT_NAME19"));
        result.setClientTextName20((String) r.get("DIT_CLIENT_TEXT_NAME20"));
        result.setClientTextName21((String) r.get("DIT_CLIENT_TEXT_NAME21"));
        result.setClientTextName22((String) r.get("DIT_CLIENT_TEXT_NAME22"));
        result.setClientTextName23((String) r.get("DIT_CLIENT_TEXT_NAME23"));
        result.setClientTextName24((String) r.get("DIT_CLIENT_TEXT_NAME24"));
        result.setClientTextName25((String) r.get("DIT_CLIENT_TEXT_NAME25"));
        result.setClientTextName26((String) r.get("DIT_CLIENT_TEXT_NAME26"));
        result.setClientTextName27((String) r.get("DIT_CLIENT_TEXT_NAME27"));
        result.setClientTextName28((String) r.get("DIT_CLIENT_TEXT_NAME28"));
        result.setClientTextName29((String) r.get("DIT_CLIENT_TEXT_NAME29"));
        result.setClientTextName30((String) r.get("DIT_CLIENT_TEXT_NAME30"));
        result.setClientTextName31((String) r.get("DIT_CLIENT_TEXT_NAME31"));
        result.setClientTextName32((String) r.get("DIT_CLIENT_TEXT_NAME32"));
        result.setClientTextName33((String) r.get("DIT_CLIENT_TEXT_NAME33"));
        result.setClientTextName34((String) r.get("DIT_CLIENT_TEXT_NAME34"));
        result.setClientTextName35((String) r.get("DIT_CLIENT_TEXT_NAME35"));
        result.setClientTextName36((String) r.get("DIT_CLIENT_TEXT_NAME36"));
        result.setClientTextName37((String) r.get("DIT_CLIENT_TEXT_NAME37"));
        result.setClientTextName38((String) r.get("DIT_CLIENT_TEXT_NAME38"));
        result.setClientTextName39((String) r.get("DIT_CLIENT_TEXT_NAME39"));
        result.setClientTextName40((String) r.get("DIT_CLIENT_TEXT_NAME40"));
        result.setClientDateName1((String) r.get("DIT_CLIENT_DATE_NAME1"));
        result.setClientDateName2((String) r.get("DIT_CLIENT_DATE_NAME2"));
        result.setClientDateName3((String) r.get("DIT_CLIENT_DATE_NAME3"));
        result.setClientDateName4((String) r.get("DIT_CLIENT_DATE_NAME4"));
        result.setClientDateName5((String) r.get("DIT_CLIENT_DATE_NAME5"));
        result.setClientDateName6((String) r.get("DIT_CLIENT_DATE_NAME6"));
        result.setClientDateName7((String) r.get("DIT_CLIENT_DATE_NAME7"));
        result.setClientDateName8((String) r.get("DIT_CLIENT_DATE_NAME8"));
        result.setClientDateName9((String) r.get("DIT_CLIENT_DATE_NAME9"));
        result.setClientDateName10((String) r.get("DIT_CLIENT_DATE_NAME10"));
        result.setClientAmountName1((String) r.get("DIT_CLIENT_AMOUNT_NAME1"));
        result.setClientAmountName2((String) r.get("DIT_CLIENT_AMOUNT_NAME2"));
        result.setClientAmountName3((String) r.get("DIT_CLIENT_AMOUNT_NAME3"));
        result.setClientAmountName4((String) r.get("DIT_CLIENT_AMOUNT_NAME4"));
        result.setClientAmountName5((String) r.get("DIT_CLIENT_AMOUNT_NAME5"));
        result.setClientAmountName6((String) r.get("DIT_CLIENT_AMOUNT_NAME6"));
        result.setClientAmountName7((String) r.get("DIT_CLIENT_AMOUNT_NAME7"));
        result.setClientAmountName8((String) r.get("DIT_CLIENT_AMOUNT_NAME8"));
        result.setClientAmountName9((String) r.get("DIT_CLIENT_AMOUNT_NAME9"));
        result.setClientAmountName10((String) r.get("DIT_CLIENT_AMOUNT_NAME10"));
        // The cost, status and lifecycle columns close the mapping, with the same conversions as
        // processDeliverItemRow.
        result.setCostAbsOrPrc((String) r.get("DI_COST_ABS_OR_PCT"));
        result.setCost(this.getDoubleString((BigDecimal) r.get("DI_COST")));
        result.setCostLevel((String) r.get("DI_COST_AT_PROD_PART_LEVEL"));
        result.setActive((String) r.get("DI_ACTIVE"));
        result.setAction((String) r.get("DI_ACTION"));
        result.setInputBy((String) r.get("DI_INPUT_BY"));
        result.setAuthBy((String) r.get("DI_AUTH_BY"));
        result.setAuthStatus((String) r.get("DI_AUTH_STATUS"));
        result.setInputTime((Date) r.get("DI_INPUT_TIME"));
        result.setValidFrom((Date) r.get("DI_VALID_FROM"));
        result.setValidTo((Date) r.get("DI_VALID_TO"));
        result.setDeleteTime((Date) r.get("DI_DELETE_TIME"));
        logger.debug("populateDeliverItemAuditDao <exit>");
        return result;
    }

    /**
     * Retrieves cross reference records from the main table for the deliverableItemId specified
     * @param deliverItemId id of the deliver item
     * @return the cross reference records, or null if there are none
     */
    public List<DeliverItemCrossRefDO> getCrossReferences(String deliverItemId) {

        // Returns null when the item has no lookup rows. The item ID is the only bind value, and
        // each row is mapped by populateDeliverItemCrossRefDO.
        List<DeliverItemCrossRefDO> result = null;
        Object[] params = {deliverItemId};

        String statementSQL = "";

        // Oracle uses a fixed statement, with no row cap added here.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = DeliverItemSQLUtilsOracle.SELECT_DELIVER_ITEM_CROSS_REFERENCE;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // On Teradata the rows are capped at maxRows + 1, for example 501 when maxRows is 500.
            // The select list and table pass through prepareSQL after the TOP prefix is built.
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            statementSQL = "SELECT  TOP " + maxRowNo;
            statementSQL = statementSQL + prepareSQL(" DIL_LOOKUP_CODE, DIL_DI_DELIVER_ITEM_ID, DIL_SIL_SYS_INST_CLICODE, " +
                    "DIL_INPUT_TIME, DIL_INPUT_BY FROM FR_DELIVER_ITEM_LOOKUP WHERE DIL_DI_DELIVER_ITEM_ID = :1 ");
        }

        logger.debug("getAudits about to execute statement: [" + statementSQL + "]");

        // Teradata's "SELECT  TOP" text contains two spaces.
        List<Row> rows = findObjects(statementSQL, params);
        // A null or empty result leaves result as null.
        if (rows != null && rows.size() > 0) {
            result = new LinkedList<DeliverItemCrossRefDO>();
            for (Row r : rows) {
                result.add(populateDeliverItemCrossRefDO(r));
            }
        }
        return result;
    }

    /**
     * Populates the DeliverItemCrossRefDO with data from the database row
     * @param r database row
     */
    public DeliverItemCrossRefDO populateDeliverItemCrossRefDO(Row r) {
        // Maps the five lookup columns. The lookup code becomes lookupKey, and the system-instance
        // client code becomes clientCode.
        logger.debug("populateDeliverItemCrossRefDO <entry>");
        DeliverItemCrossRefDO result = new DeliverItemCrossRefDO();

        // Expects a non-null row, and each column is cast to the type shown.
        result.setItemId((String) r.get("DIL_DI_DELIVER_ITEM_ID"));
        result.setLookupKey((String) r.get("DIL_LOOKUP_CODE"));
        result.setClientCode((String) r.get("DIL_SIL_SYS_INST_CLICODE"));
        result.setInputTime((Date) r.get("DIL_INPUT_TIME"));
        result.setInputBy((String) r.get("DIL_INPUT_BY"));

        logger.debug("populateDeliverItemCrossRefDO <exit>");
        return result;
    }

    /**
     * Validates X-Ref addition by ensuring uniqueness of lookup key and client code combination
     * @param xrefDo -Deliver Item Cross Ref details
     */
    public boolean checkDeliverItemLookupUnique(DeliverItemCrossRefDO xrefDo) {
        // Returns true only when the lookup query finds no row for this lookup key and client
        // code. When a row exists, a duplicate-lookup message built from the key, client code and
        // item ID goes to the error log, together with the ID column of the first row. The message
        // is not returned; the caller sees only false.
        logger.debug("checkDeliverItemLookupUnique <entry>");

        boolean isUnique = false;
        // The key and client code are passed twice, key then code each time, giving four
        // positional values.
        String[] parameters = {
                xrefDo.getLookupKey(),
                xrefDo.getClientCode(),
                xrefDo.getLookupKey(),
                xrefDo.getClientCode()
        };
        String statementSQL = "";

        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = DeliverItemSQLUtilsOracle.CHECK_UNIQUE_DELIVER_ITEM_LOOKUP;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(DeliverItemSQLUtilsTeradata.CHECK_UNIQUE_DELIVER_ITEM_LOOKUP);
        }

        logger.debug("checkDeliverItemLookupUnique about to execute statement: [" + statementSQL +
                " parameters:" + Arrays.toString(parameters) + "]");

        // The bind values go in as a String array.
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("checkDeliverItemLookupUnique statement executed OK");

        Row itemIdRow = null;

        // Any returned row counts as a duplicate, whatever its content.
        if (rows.size() > 0) {
            String offendingId = "";
            // Only the first row is used for the logged ID.
            itemIdRow = rows.get(0);  //only takes the first row
            // Both dialect branches read the same ID column. For any other dialect, offendingId
            // stays the empty string.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                offendingId = (String) itemIdRow.get("ID");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                offendingId = (String) itemIdRow.get("ID");
            }

            String[] values = {
                    xrefDo.getLookupKey(),
                    xrefDo.getClientCode(), xrefDo.getItemId()
            };
            // The message resource takes three values: lookup key, client code and item ID, in
            // that order.
            String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate.lookup", values);
            logger.error(errorMessage + " ID=" + offendingId);
        } else {
            isUnique = true;
        }
        logger.debug("checkDeliverItemLookupUnique <exit>");

        return isUnique;
    }

    /**
     * Validates X-Ref addition by ensuring no other Client static lookups exist with same Deliver Item ID
     * @param xrefDo -Deliver Item Cross Ref details
     */
    public boolean checkDuplicateClientStaticLookups(DeliverItemCrossRefDO xrefDo) {
        // Counts the client static lookups tied to the item, passing the item ID twice. Returns
        // true only when a count row comes back with 0. A count of 2 returns false, and so does an
        // empty result, because isUnique starts false.
        logger.debug("checkDuplicateClientStaticLookups <entry>");

        // Starts false, so only a returned count of 0 can make the result true.
        boolean isUnique = false;
        Object[] parameters = null;

        String statementSQL = "";

        // Both branches bind the same two values; only the statement differs. For any other
        // dialect, parameters stays null.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = DeliverItemSQLUtilsOracle.COUNT_DELIVER_ITEM_CLIENT_STATIC_INSTANCES;
            parameters = new Object[]{
                    xrefDo.getItemId(),
                    xrefDo.getItemId()
            };
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(DeliverItemSQLUtilsTeradata.COUNT_DELIVER_ITEM_CLIENT_STATIC_INSTANCES);
            parameters = new Object[]{
                    xrefDo.getItemId(),
                    xrefDo.getItemId()
            };
        }

        logger.debug("checkDuplicateClientStaticLookups about to execute statement: [" + statementSQL +
                " parameters:" + Arrays.toString(parameters) + "]");

        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("checkDuplicateClientStaticLookups statement executed OK");

        Row countRow = null;

        // Only the first row is read, and the count is read as BigDecimal under the alias
        // DELIVER_ITEM_COUNT.
        if (rows.size() > 0) {
            countRow = rows.get(0);  //only takes the first row
            // intValue drops any fraction, which is enough for a whole-number count.
            int noClientStaticValues = ((BigDecimal) countRow.get("DELIVER_ITEM_COUNT")).intValue();
            if (noClientStaticValues > 0) {
                logger.error("More than one client static value for Deliverable Item " + xrefDo.getItemId());
                isUnique = false;
            } else {
                isUnique = true;
            }
        }
        logger.debug("checkDuplicateClientStaticLookups <exit>");

        return isUnique;
    }

    /**
     * Inserts records into the authorisation tables, NOT the main table for Deliver Item Lookup
     * @param deliverItemCrossRefDO -deliver item cross ref details
     */
    public void addDeliverItemCrossReference(DeliverItemCrossRefDO deliverItemCrossRefDO) throws SDRException {
        // Stages a new lookup row in FR_AUTH_DELIVER_ITEM_LOOKUP with action "I", plus a control
        // record keyed on DILA_AUTH_ID, in one transaction. The user recorded is the
        // cross-reference's inputBy. Item methods use an FDRUser instead.
        logger.debug("addDeliverItemCrossReference <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            // Manual commit keeps the staged lookup row and its control record together.
            conn.setAutoCommit(false);

            // On Teradata the lookup staging table, FR_AUTH_DELIVER_ITEM_LOOKUP, is locked along
            // with the control table.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() +
                        ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "." +
                        AUTHORISATION_TABLE_NAME + "_LOOKUP" + " FOR WRITE;");
            }

            // The returned value is the generated DILA_AUTH_ID, which becomes the control record's
            // row id.
            long last_seq = addDeliverItemCrossRefRecord(conn, deliverItemCrossRefDO, "I");
            logger.debug("addLookup::seqNum::" + last_seq);

            // The user ID is taken from the cross-reference rather than from a session user.
            AuthorisationDO authDO = new AuthorisationDO();
            authDO.setUserId(deliverItemCrossRefDO.getInputBy());
            // Both dialect branches set the same table and key column. For any other dialect they
            // stay unset.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                authDO.setTableName(AUTHORISATION_TABLE_NAME + "_LOOKUP");
                authDO.setPrimaryKeyColumn("DILA_AUTH_ID");
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                authDO.setTableName(AUTHORISATION_TABLE_NAME + "_LOOKUP");
                authDO.setPrimaryKeyColumn("DILA_AUTH_ID");
            }
            authDO.setTableRowId(String.valueOf(last_seq));
            authDO.setChangeDescription("Inserted X-REF Record for Deliverable Item: " +
                    deliverItemCrossRefDO.getItemId() + ".");
            authDO.setAction("I");

            // The control insert runs on the same connection, inside the open transaction.
            AuthorisationDAO authDAO = new AuthorisationDAO();
            authDAO.insertAuthCtlRecord(conn, authDO);

            // The only commit; any exception before it leaves both inserts uncommitted by this
            // method.
            conn.commit();
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException ex) {
                logger.error("addDeliverItemCrossReference: ", ex);
                ex.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", ex);
            }
            logger.error("addDeliverItemCrossReference: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally {
            // The connection is always closed, and a close failure is thrown as SDRException.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("addDeliverItemCrossReference: ", e);
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }
        logger.debug("addDeliverItemCrossReference <exit>");
    }


    /**
     * Inserts a record into the Deliver Item Lookup authorisation table, NOT the main table.
     *
     * @param deliverItemCrossRefDO - cross reference details
     * @return id of the inserted authorisation record
     * @throws SQLException
     */
    private long addDeliverItemCrossRefRecord(Connection conn, DeliverItemCrossRefDO deliverItemCrossRefDO,
                                              String action) throws SQLException {
        // Inserts one staging row for a cross-reference on the caller's connection, without
        // committing. It returns the generated DILA_AUTH_ID, or 0 for a dialect that is neither
        // Oracle nor Teradata.
        logger.debug("addDeliverItemCrossRefRecord <entry>");

        String statementSQL = "";
        // Only the Teradata statement passes through prepareSQL.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = DeliverItemSQLUtilsOracle.INSERT_AUTH_DELIVER_ITEM_LOOKUP;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL(DeliverItemSQLUtilsTeradata.INSERT_AUTH_DELIVER_ITEM_LOOKUP);
        }

        // Bound by position: action, lookup key, client code, item ID and input user, in the order
        // the dialect's INSERT_AUTH_DELIVER_ITEM_LOOKUP placeholders expect.
        Object[] parameters = {
                action,
                deliverItemCrossRefDO.getLookupKey(),
                deliverItemCrossRefDO.getClientCode(),
                deliverItemCrossRefDO.getItemId(),
                deliverItemCrossRefDO.getInputBy()
        };
        List<Object> params = Arrays.asList(parameters);

        logger.debug("addDeliverItemCrossRefRecord about to execute statement: [" + statementSQL +
                " parameters:" + Arrays.toString(parameters) + "]");

        // Stays 0 unless one of the dialect branches below runs.
        long ID = 0;

        // Oracle reads the generated key from saveObjectGetIDs.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // On Teradata the new DILA_AUTH_ID is read back by column name, and the first value is
            // used.
            List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] {"DILA_AUTH_ID"});
            ID = ObjectFormatter.getLong(IDArr.get(0));
        }
        logger.debug("addDeliverItemCrossRefRecord <exit>");
        return ID;
    }

    /**
     * @param deliverItemCrossRefList
     * @throws SDRException
     */
    public void deleteDeliverItemCrossReferences(List<DeliverItemCrossRefDO> deliverItemCrossRefList) throws SDRException {
        // Stages the deletion of each cross-reference with action "D" in one transaction. The
        // caller's objects are staged as given, with no reload, so each must carry lookup key,
        // client code, item ID and inputBy. An empty list commits with nothing staged.
        logger.debug("deleteDeliverItemCrossReferences <entry>");
        Connection conn = DatabaseUtil.getConnection();
        try {
            conn.setAutoCommit(false);

            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

            // The Teradata locks cover the lookup staging table and the control table before the
            // loop.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() +
                        ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
                executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + "." +
                        AUTHORISATION_TABLE_NAME + "_LOOKUP FOR WRITE;");
            }

            // Every staged row shares the one transaction, so a failure part-way rolls them all
            // back on the SQL path.
            for (DeliverItemCrossRefDO delItemCrossRefDO : deliverItemCrossRefList) {
                // Each call returns the staged row's own key, which its control record points at.
                long last_seq = addDeliverItemCrossRefRecord(conn, delItemCrossRefDO, "D");

                authDO = new AuthorisationDO();
                // The user recorded for each delete is that cross-reference's inputBy.
                authDO.setUserId(delItemCrossRefDO.getInputBy());
                if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                    authDO.setTableName(AUTHORISATION_TABLE_NAME + "_LOOKUP");
                    authDO.setPrimaryKeyColumn("DILA_AUTH_ID");
                } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                    authDO.setTableName(AUTHORISATION_TABLE_NAME + "_LOOKUP");
                    authDO.setPrimaryKeyColumn("DILA_AUTH_ID");
                }
                authDO.setTableRowId(String.valueOf(last_seq));
                authDO.setChangeDescription("Deleted X-REF Record for Deliverable Item Lookup: " + delItemCrossRefDO.getItemId() + ".");
                authDO.setAction("D");
                authDAO.insertAuthCtlRecord(conn, authDO);
            }
            // A single commit covers every staged deletion.
            conn.commit();
        } catch (SQLException e) {
            try {
                conn.rollback();
            } catch (SQLException ex) {
                logger.error("deleteDeliverItemCrossReferences: ", ex);
                ex.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", ex);
            }
            logger.error("deleteDeliverItemCrossReferences: ", e);
            throw new SDRException("Unable to execute SQL statement", e);

        } catch (Exception e) {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);

        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    logger.error("deleteDeliverItemCrossReferences: ", e);
                    throw new SDRException("Unable to execute SQL statement", e);
                }
            }
        }
        logger.debug("deleteDeliverItemCrossReferences <exit>");
    }

    /**
     * Checks the uniqueness of the id
     *
     * @param deliverItemId id of the Deliver Item
     * @return Whether ID is unique in the main table or not
     */
    public boolean checkIdUniqueness(String deliverItemId) {
        // Returns true when no FR_DELIVER_ITEM row has this ID; a null result from findObjects
        // also counts as unique. It checks live items only, and checkIdUniquenessInAuth covers
        // staged inserts.
        logger.debug("checkIdUniqueness <entry>");

        String statementSQL = "";

        // Both dialects run the same text, with only Teradata's going through prepareSQL.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT DI_DELIVER_ITEM_ID FROM FR_DELIVER_ITEM WHERE DI_DELIVER_ITEM_ID = :1 ";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("SELECT DI_DELIVER_ITEM_ID FROM FR_DELIVER_ITEM WHERE DI_DELIVER_ITEM_ID = :1 ");
        }
        logger.debug("checkIdUniqueness about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, new String[]{deliverItemId});
        logger.debug("checkIdUniqueness statement executed OK");
        // Any returned row, whatever its content, means the ID is taken.
        if ((rows != null) && !rows.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Checks the uniqueness of the entered id
     *
     * @param deliverItemId id of the Deliver Item
     * @return Whether ID is unique in the AUTHORISATION table or not
     */
    public boolean checkIdUniquenessInAuth(String deliverItemId) {
        // Returns true unless a row in FR_AUTH_DELIVER_ITEM has this ID with DIA_AUTH_STATUS 'U'
        // and DIA_INS_UPD_DEL_FLAG 'I', the flag addDeliverItem stages. Staged updates and deletes
        // carry other flags and are not counted.
        logger.debug("checkIdUniquenessInAuth <entry>");

        String statementSQL = "";
        // Both dialects run the same text, with only Teradata's going through prepareSQL.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT DIA_DELIVER_ITEM_ID FROM FR_AUTH_DELIVER_ITEM WHERE DIA_DELIVER_ITEM_ID = :1 " +
                    "AND DIA_AUTH_STATUS = 'U' AND DIA_INS_UPD_DEL_FLAG = 'I'";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("SELECT DIA_DELIVER_ITEM_ID FROM FR_AUTH_DELIVER_ITEM WHERE DIA_DELIVER_ITEM_ID = :1 " +
                    "AND DIA_AUTH_STATUS = 'U' AND DIA_INS_UPD_DEL_FLAG = 'I'");
        }
        logger.debug("checkIdUniquenessInAuth about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, new String[]{deliverItemId});
        logger.debug("checkIdUniquenessInAuth statement executed OK");
        // A null or empty result counts as unique.
        if ((rows != null) && !rows.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Checks the uniqueness of the entered product code for deliver item
     *
     * @param deliverItemId id of the Deliver Item
     * @param deliverItemProductCode deliverItem product code
     * @return Whether product code is unique in the main table or not
     */
    public boolean checkProductCodeUniqueness(String deliverItemId, String deliverItemProductCode) {
        // Excludes the item's own row with ID <> :1, so an item keeping its own code passes. For
        // item A with code X, checking (A, X) returns true unless another item also has code X.
        // The bind order is ID, then code.
        logger.debug("checkProductCodeUniqueness <entry>");

        String statementSQL = "";

        // Oracle uses a stored statement, while Teradata spells its query out here.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = DeliverItemSQLUtilsOracle.CHECK_DELIVER_ITEM_PRODUCT_CODE_UNIQUENESS;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("SELECT DI_DELITEM_PRODUCT_CODE FROM FR_DELIVER_ITEM WHERE DI_DELIVER_ITEM_ID <> :1 " +
                    "AND DI_DELITEM_PRODUCT_CODE = :2 ");
        }
        logger.debug("checkProductCodeUniqueness about to execute statement: [" + statementSQL + "]");
        // Bound as a two-element String array, ID first and code second.
        List<Row> rows = findObjects(statementSQL, new String[]{deliverItemId, deliverItemProductCode});
        logger.debug("checkProductCodeUniqueness statement executed OK");
        if ((rows != null) && !rows.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Checks the uniqueness of the entered product code for deliver item
     *
     * @param deliverItemId id of the deliverItem
     * @param deliverItemProductCode deliverItem product code
     * @return Whether product code is unique in the AUTHORISATION table or not
     */
    public boolean checkProductCodeUniquenessInAuth(String deliverItemId, String deliverItemProductCode) {
        // Applies the same own-ID exclusion to staged rows. It returns false only when another
        // item's row in FR_AUTH_DELIVER_ITEM has this product code with status 'U' and flag 'I'.
        // The bind order is ID, then code.
        logger.debug("checkProductCodeUniquenessInAuth <entry>");

        String statementSQL = "";

        // Oracle uses a stored statement, while Teradata spells its query out here.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = DeliverItemSQLUtilsOracle.CHECK_DELIVER_ITEM_PRODUCT_CODE_UNIQUENESS_IN_AUTH;
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = prepareSQL("SELECT DIA_DELITEM_PRODUCT_CODE FROM FR_AUTH_DELIVER_ITEM WHERE " +
                    "DIA_DELIVER_ITEM_ID <> :1 AND DIA_DELITEM_PRODUCT_CODE = :2 " +
                    "AND DIA_AUTH_STATUS = 'U' AND DIA_INS_UPD_DEL_FLAG = 'I'");
        }
        logger.debug("checkProductCodeUniquenessInAuth about to execute statement: [" + statementSQL + "]");
        List<Row> rows = findObjects(statementSQL, new String[]{deliverItemId, deliverItemProductCode});
        logger.debug("checkProductCodeUniquenessInAuth statement executed OK");
        // Any returned row means another staged insert already uses the code.
        if ((rows != null) && !rows.isEmpty()) {
            return false;
        }
        return true;
    }

}

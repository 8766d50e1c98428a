/*
 * Composes the Teradata query behind the filtered ticket audit detail lookup. It appends the same
 * filter conditions as the Oracle builder onto a fixed TOP-limited select, escaping each filter
 * value into the SQL text, and substitutes the date range last. It differs from Oracle in three
 * ways: it trims the hopper, matches the entity by client code, and caps rows with TOP instead of
 * an outer wrapper.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Builds the Teradata SQL for the ticket audit detail view.
 */
public class TicketAuditDetailSQLUtilsTeradata implements Globals {
    
    private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(TicketAuditDetailSQLUtilsTeradata.class);
    // Fetches one row more than the page limit so callers can tell the result was truncated
    private static final String SELECT_HOPPERS_DETAIL = 
        "select TOP " + String.valueOf(FDRBaseActionForm.maxRows + 1) + " * from FRV_AUDITED_HOPPERS_DETAIL WHERE "  
        + " BUSINESS_DATE(DATE)(TIMESTAMP) BETWEEN CAST(':businessFromDate' AS DATE)(TIMESTAMP) AND CAST(':businessToDate' AS DATE)(TIMESTAMP)";                    
    private static final String AND_TOKEN = " AND ";
    private static final String WHERE_TOKEN = " WHERE ";
    /**
     * Get adjustment group id
     */
    public static final String SELECT_ADJUSTMENT_GROUP_ID = "SELECT ADG_GROUP_ID FROM FR_ADJUSTMENT_GROUP WHERE ADG_TARGET_TABLE = :1";
    
    
    
    /**
     * Get the SQL we'll be executing
     */
    public static String getFilteredTicketsAuditDetialSQLStatement(TicketAuditDetailDO filter) {
        logger.debug("getFilteredTicketsAuditDetialSQLStatement <entry>");
        StringBuffer statement = new StringBuffer();
        // No WHERE is added before the filters because SELECT_HOPPERS_DETAIL already ends with the
        // date condition. That condition casts BUSINESS_DATE to DATE and back to TIMESTAMP,
        // dropping the time so the whole To day is included.
        statement.append(SELECT_HOPPERS_DETAIL);
        if (StringUtils.isNotEmpty(filter.getHopper())) {
            // Unlike Oracle, the hopper is trimmed before escaping, so ' HOP ' is compared as
            // 'HOP'.
            statement.append(AND_TOKEN + " HOPPER = '" + StringEscapeUtils.escapeSql(filter.getHopper().trim()) + "' ");
        }
        if (StringUtils.isNotEmpty(filter.getEntity())) {
            // The entity is matched on PL_PARTY_LEGAL_CLICODE here, so the filter must carry a
            // client code rather than the party id Oracle expects.
            statement.append(AND_TOKEN + " LEGAL_ENTITY = (SELECT DISTINCT PL_HUMAN_SHORT_NAME FROM fr_party_legal WHERE PL_PARTY_LEGAL_CLICODE = '" + StringEscapeUtils.escapeSql(filter.getEntity()) + "') ");
        }
        if (StringUtils.isNotEmpty(filter.getSourceTranNo())) {
            statement.append(AND_TOKEN + " SOURCE_TRAN_NO = '" + StringEscapeUtils.escapeSql(filter.getSourceTranNo()) + "' ");
        }
        // Exceptions only keeps rows still counted in the hopper but with no FR_TRADE count.
        if ("Y".equals(filter.getExceptionsOnly())) {
            statement.append(AND_TOKEN + " HOPPER_COUNT > 0 ");
            statement.append(AND_TOKEN + " FR_TRADE_COUNT = 0 ");
        }
        // "M" keeps adjusted rows, and any other non-empty value, e.g. "S", keeps rows with no
        // adjustment type.
        if (StringUtils.isNotEmpty(filter.getRecordType())) {
            if (filter.getRecordType().equals("M")) {
                statement.append(AND_TOKEN + " ADJUSTMENT_TYPE_ID IS NOT NULL ");
            } else {
                statement.append(AND_TOKEN + " ADJUSTMENT_TYPE_ID IS NULL ");
            }
        }
        if (StringUtils.isNotEmpty(filter.getAdjustmentTypeId())) {
            statement.append(AND_TOKEN + " ADJUSTMENT_TYPE_ID = '" + StringEscapeUtils.escapeSql(filter.getAdjustmentTypeId()) + "' ");
        }
        if (StringUtils.isNotEmpty(filter.getAdjustmentBatchId())) {
            statement.append(AND_TOKEN + " ADJUSTMENT_BATCH_ID = '" + StringEscapeUtils.escapeSql(filter.getAdjustmentBatchId()) + "' ");
        }
        // The row cap comes from TOP, so unlike Oracle nothing follows the ORDER BY.
        statement.append(" order by HOPPER, TICKET ASC");
        // The dates are formatted with the Teradata helper to fit the CAST(... AS DATE) literals.
        return statement.toString()
            .replaceAll("\\Q:businessFromDate\\E", ApplicationUtils.dateToStringWithTeradataFormat(filter.getBusinessDateFrom()))
            .replaceAll("\\Q:businessToDate\\E", ApplicationUtils.dateToStringWithTeradataFormat(filter.getBusinessDateTo()));
    }
}

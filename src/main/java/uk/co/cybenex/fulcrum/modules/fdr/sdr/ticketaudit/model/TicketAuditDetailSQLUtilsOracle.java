/*
 * Composes the Oracle query behind the filtered ticket audit detail lookup. Each non-empty filter
 * value is escaped and written straight into the SQL text as an extra AND condition. The date
 * placeholders are substituted last, and the whole select sits inside an outer query whose closing
 * part comes from CoreConstantsOracle.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Builds the Oracle SQL for the ticket audit detail view.
 */
public class TicketAuditDetailSQLUtilsOracle implements Globals {
    
    private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(TicketAuditDetailSQLUtilsOracle.class);
    /**
     * The date placeholders sit inside quotes and are replaced as text, not bound. trunc drops the
     * time of day, so an entry at 14:30 on the To date still matches.
     */
    private static final String SELECT_HOPPERS_DETAIL = "select * from FRV_AUDITED_HOPPERS_DETAIL WHERE trunc(BUSINESS_DATE) BETWEEN TO_DATE(':businessFromDate','dd-MM-yyyy') AND TO_DATE(':businessToDate','dd-MM-yyyy') ";
    private static final String AND_TOKEN = " AND ";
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
        // This opens an outer query whose parenthesis must be closed by SELECT_ROWNUM_WRAPPER_END,
        // which is appended after the ORDER BY.
        statement.append("SELECT * FROM( ");
        statement.append(SELECT_HOPPERS_DETAIL);
        if (StringUtils.isNotEmpty(filter.getHopper())) {
            // escapeSql doubles any single quote, so a hopper such as O'NEIL is written as
            // 'O''NEIL' inside the literal.
            statement.append(AND_TOKEN + " HOPPER = '" + StringEscapeUtils.escapeSql(filter.getHopper()) + "' ");
        }
        if (StringUtils.isNotEmpty(filter.getEntity())) {
            // Oracle matches the entity filter against pl_party_legal_id and compares LEGAL_ENTITY
            // with that party's short name.
            statement.append(AND_TOKEN + " LEGAL_ENTITY = (SELECT DISTINCT PL_HUMAN_SHORT_NAME FROM fr_party_legal WHERE pl_party_legal_id = '" + StringEscapeUtils.escapeSql(filter.getEntity()) + "') ");
        }
        if (StringUtils.isNotEmpty(filter.getSourceTranNo())) {
            statement.append(AND_TOKEN + " SOURCE_TRAN_NO = '" + StringEscapeUtils.escapeSql(filter.getSourceTranNo()) + "' ");
        }
        if ("Y".equals(filter.getExceptionsOnly())) {
            statement.append(AND_TOKEN + " HOPPER_COUNT > 0 ");
            statement.append(AND_TOKEN + " FR_TRADE_COUNT = 0 ");
        }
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
        statement.append(" order by HOPPER, TICKET ASC");
        statement.append(CoreConstantsOracle.SELECT_ROWNUM_WRAPPER_END);
        // The \Q...\E quoting makes replaceAll treat the placeholder names literally, so the
        // formatted dates fill the quoted slots in SELECT_HOPPERS_DETAIL.
        return statement.toString()
            .replaceAll("\\Q:businessFromDate\\E", ApplicationUtils.dateToStringWithOracleFormat(filter.getBusinessDateFrom()))
            .replaceAll("\\Q:businessToDate\\E", ApplicationUtils.dateToStringWithOracleFormat(filter.getBusinessDateTo()));
    }
}

/*
 * Reads ticket audit detail from the database for the active SQL dialect and maps it into
 * TicketAuditDetailDO objects. The filtered lookup asks the Oracle or Teradata builder class for a
 * complete statement and runs it through the inherited findObjects. It then turns each returned
 * Row into a DO via processTicketsAuditDetailResultSet and processTicketsAuditDetailRow.
 * getSourceTranNo builds a code list of distinct source transaction numbers, and
 * getAdjustmentGroupId looks up one group id for a schema-qualified hopper name. All methods are
 * static and share only the logger.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class TicketAuditDetailDAO extends GenericDAO {
    
    private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(TicketAuditDAO.class);
    
    
    /**
     * Converts a numeric column to Long, null becoming zero. longValue drops any fraction (3.7
     * becomes 3) and keeps only the low-order bits of a value outside the long range.
     */
    private static Long getStaticLongValue(BigDecimal value) {
        if (value != null) {
            return value.longValue();
        }
        return 0L;
    }
    
    
    /**
     * @return the a list of all possible Source Transaction Numbers from FR_TRADE
     */
    public static List<GeneralCodesDO> getSourceTranNo() {
        logger.debug("getSourceTranNo <entry>");
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
        final String statementSQL;
		// Oracle runs the query text as written, while Teradata passes the same text through the
		// inherited prepareSQL first.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "select distinct T_SOURCE_TRAN_NO AS T_SOURCE_TRAN_NO from FR_TRADE order by T_SOURCE_TRAN_NO";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = TicketAuditDetailDAO.
					prepareSQL("select distinct T_SOURCE_TRAN_NO AS T_SOURCE_TRAN_NO from FR_TRADE order by T_SOURCE_TRAN_NO");
		} else {
			statementSQL = "";
		}
        logger.debug(new StringBuilder().append("getSourceTranNo about to execute statement: [").append(statementSQL).append("]").toString());
        List<Row> rows = findObjects(statementSQL);
        logger.debug("getSourceTranNo statement executed OK");
        // Each distinct value becomes both the id and the description, e.g. a row holding "42"
        // gives id "42" and description "42". Null rows are skipped, and the cast throws
        // ClassCastException if the column does not come back as a String.
        for (Row sourceTranNo : rows) {
            if (sourceTranNo != null) {
                GeneralCodesDO gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String)sourceTranNo.get("T_SOURCE_TRAN_NO"));
                gcdo.setDescription((String)sourceTranNo.get("T_SOURCE_TRAN_NO"));
                result.add(gcdo);
            }
        }
        logger.debug("getSourceTranNo <exit>");
        return result;
    }
    /**
     * Get Hopper Detail data depending on filter criteria
     */
    public static List<TicketAuditDetailDO> getTicketsAuditDetailByFilteredCriteria(TicketAuditDetailDO filter) {
        logger.debug("getTicketsAuditDetailByFilteredCriteria <entry>");
        List<TicketAuditDetailDO> tList = new ArrayList<TicketAuditDetailDO>();
        // This list stays empty because both builders write every filter value into the SQL text
        // itself. Nothing is bound here, and the log line shows parameters:[].
        List<Object> parameters = new ArrayList<Object>();
        final String statementSQL;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = TicketAuditDetailSQLUtilsOracle.getFilteredTicketsAuditDetialSQLStatement(filter);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = TicketAuditDetailSQLUtilsTeradata.getFilteredTicketsAuditDetialSQLStatement(filter);
		} else {
			statementSQL = "";
		}
        logger.debug(new StringBuilder().append("getTicketsAuditDetailByFilteredCriteria about to execute statement: [")
            .append(statementSQL).append(" parameters:").append(Arrays.toString(parameters.toArray())).append("]").toString());
        List<Row> rows = findObjects(statementSQL, parameters.toArray());
        logger.debug("getTicketsAuditByFilteredCriteria statement executed OK");
        // With no rows the freshly created empty list is returned, never null.
        if (rows.size() > 0) {
            tList = processTicketsAuditDetailResultSet(rows);
        }
        logger.debug("getTicketsAuditDetailByFilteredCriteria <exit>");
        return tList;
    }
    /**
     * @param ticketsRows
     *            the data
     * @return - our populated transaction audit list
     */
    private static List<TicketAuditDetailDO> processTicketsAuditDetailResultSet(List<Row> ticketsRows) {
        logger.debug("processTicketsAuditDetailResultSet <entry>");
        List<TicketAuditDetailDO> tList = new ArrayList<TicketAuditDetailDO>();
        TicketAuditDetailDO tAuditDetailDO = null;
        // The rows keep the query's HOPPER, TICKET order. A null row still adds an empty DO, so
        // the list size equals the row count.
        for (Row ticketsRow : ticketsRows) {
            tAuditDetailDO = processTicketsAuditDetailRow(ticketsRow);
            tList.add(tAuditDetailDO);
        }
        logger.debug("processTicketsAuditDetailResultSet <exit>");
        return tList;
    }
    /**
     * Little helper method to process each row of our resultset
     * @param ticketRow
     * @return the populated TicketsAudit
     */
    private static TicketAuditDetailDO processTicketsAuditDetailRow(Row ticketRow) {
        logger.debug("processTicketsAuditDetailRow <entry>");
        TicketAuditDetailDO tAuditDetailDO = new TicketAuditDetailDO();
        // A null row yields a DO with null text and dates and zero counts rather than an
        // exception.
        if (ticketRow != null) {
            tAuditDetailDO.setBusinessDate((Date)ticketRow.get("BUSINESS_DATE"));
            tAuditDetailDO.setEntity((String)ticketRow.get("LEGAL_ENTITY"));
            tAuditDetailDO.setHopper((String)ticketRow.get("HOPPER"));
            tAuditDetailDO.setHopperName((String)ticketRow.get("HOPPER_NAME"));
            // The adjustment ids arrive as numeric columns and go through getLongString because
            // the DO keeps them as Strings.
            tAuditDetailDO.setAdjustmentTypeId(getLongString((BigDecimal)ticketRow.get("ADJUSTMENT_TYPE_ID")));
            tAuditDetailDO.setAdjustmentBatchId(getLongString((BigDecimal)ticketRow.get("ADJUSTMENT_BATCH_ID")));
            tAuditDetailDO.setTicket((String)ticketRow.get("TICKET"));
            tAuditDetailDO.setSourceSystemName((String)ticketRow.get("SOURCE_SYSTEM"));
            tAuditDetailDO.setSourceTranNo((String)ticketRow.get("SOURCE_TRAN_NO"));
            tAuditDetailDO.setDataStorageRule((String)ticketRow.get("DSR"));
            tAuditDetailDO.setInputDate((Date)ticketRow.get("INPUT_TIME"));
            tAuditDetailDO.setBusinessEvent((String)ticketRow.get("BUSINESS_EVENT"));
            tAuditDetailDO.setInstrumentType((String)ticketRow.get("INSTRUMENT_TYPE"));
            // The four counts go through getStaticLongValue, so a NULL count is stored as 0 in the
            // primitive long fields.
            tAuditDetailDO.setPresentInHopper(getStaticLongValue((BigDecimal)ticketRow.get("HOPPER_COUNT")));
            tAuditDetailDO.setFdr(getStaticLongValue((BigDecimal)ticketRow.get("FR_TRADE_COUNT")));
            tAuditDetailDO.setRdr(getStaticLongValue((BigDecimal)ticketRow.get("RR_TRADE_COUNT")));
            tAuditDetailDO.setSlrJournalLines(getStaticLongValue((BigDecimal)ticketRow.get("LINES_COUNT")));
            tAuditDetailDO.setReconciliationNotes((String)ticketRow.get("EAN_NOTES"));
            tAuditDetailDO.setFailureDealtWith((String)ticketRow.get("EAN_DEALT_WITH"));
        }
        logger.debug("processTicketsAuditDetailRow <exit>");
        return tAuditDetailDO;
    }
    
    
    /**
     * @param hopper
     * @return the adjustment group id
     */
    public static String getAdjustmentGroupId(String hopper) {
        logger.debug("getAdjustmentGroupId <entry>");
        String adjGroupId = null;
        // The hopper is qualified with the FDR schema user, e.g. user FDR1 and hopper HOP give
        // "FDR1.HOP", which is the value matched against ADG_TARGET_TABLE. A null hopper makes
        // concat throw NullPointerException.
        String fdr = DatabaseUserName.getFdr() + ".";
        final String statementSQL;
        String fdrHopper = fdr.concat(hopper);
        Object[] parameters = null;
        // Both dialects bind the same single value to the :1 placeholder. For any other dialect,
        // parameters stays null.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        	statementSQL = TicketAuditDetailSQLUtilsOracle.SELECT_ADJUSTMENT_GROUP_ID;
        	parameters = new Object[] { fdrHopper };
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
        	statementSQL = prepareSQL(TicketAuditDetailSQLUtilsTeradata.SELECT_ADJUSTMENT_GROUP_ID);
        	parameters = new Object[] { fdrHopper };
        } else {
        	statementSQL = "";
        }
        logger.debug(new StringBuilder().append("getAdjustmentGroupId about to execute statement: [")
                .append(statementSQL).append(" parameters:").append(Arrays.toString(parameters)).append("]").toString());
        List<Row> rows = findObjects(statementSQL, parameters);
        logger.debug("getAdjustmentGroupId statement executed OK");
        // If several rows match, only the first is used; with no match, the result stays null.
        if (rows.size() > 0) {
            adjGroupId = getLongString((BigDecimal)rows.get(0).get("ADG_GROUP_ID"));
        }
        logger.debug("getAdjustmentGroupId <exit>");
        return adjGroupId;
    }
}

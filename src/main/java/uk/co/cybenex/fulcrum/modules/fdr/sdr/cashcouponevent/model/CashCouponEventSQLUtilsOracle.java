/*
 * Builds the Oracle SQL used for cash/coupon events. One base select returns each event with its
 * cash flow type name and AUTH_COUNT, the number of its rows in the authorisation table whose
 * control entry has status 'N'. The listing, single-event and filtered queries each extend that
 * base with their own WHERE text. Constants that embed schema names read them from
 * DatabaseUserName when the class is initialised. getFilteredCashCouponEventsSQLStatement appends
 * bind values to the caller's list while it writes the clause, so the returned SQL and that list
 * must be executed together.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class CashCouponEventSQLUtilsOracle {

    /**
     * Used twice in the base query: once as the joined authorisation table and once as the literal
     * matched against sac_auth_table_name, so both uses stay in step.
     * INSERT_AUTH_CASH_COUPON_EVENT writes to the same table.
     */
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_CASH_CPN_EVENT";
    public static final String AUTHORISATION_ROW_ID = "CCEA_AUTH_ID";
    /**
     * The base query's first join and SELECT_COUNT_CASH_COUPON_EVENT_ID spell FR_CASH_CPN_EVENT
     * out literally rather than using this constant.
     */
    public static final String TABLE_NAME = "FR_CASH_CPN_EVENT";

    private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance(CashCouponEventSQLUtilsOracle.class);

    /**
     * Turns a user filter into a LIKE pattern: null or blank becomes %, and every * becomes %. So
     * "AB*" gives "AB%" and "  " gives "%". A non-blank value keeps its spaces, because trim is
     * used only for the blank test.
     */
    private static String prepareFilterForOracleDB(String filter) {
        if ( filter == null || "".equals(filter.trim())) {
            filter = "%";
        }
        return filter.replace("*", "%");
    }

    //------------------------------------------------------------------
    //SELECT QUERIES

    /**
    * Selects all cash/ coupon events in the system
    */
      public static final String SELECT_CASH_COUPON_EVENTS_BASE =
              "SELECT " +
              "CCE_CASHFLOW_EVENT_ID, " +
              "CCE_I_INSTRUMENT_ID, " +
              "CCE_IL_INSTR_LEG_ID , " +
              "CCE_SI_SYS_INST_ID , " +
              "CCE_CFT_TYPE_ID , " +
              "CCE_EVENT_DATE , " +
              "CCE_CU_CURRENCY_ID , " +
              "CCE_LOCAL_TAX , " +
              "CCE_RATE , " +
              "CCE_FOREIGNTAX_OFF_OR_REC, " +
              "CCE_AMOUNT , " +
              "CCE_PRINCIPAL , " +
              "CCE_INTEREST , " +
              "CCE_FOREIGN_TAX , " +
              "CCE_EX_DIVIDEND_DATE , " +
              "CCE_DIV_OR_COUPON_TYPE , " +
              "CCE_DIV_OR_COUPON_STATUS , " +
              "CCE_FEE , " +
              "CCE_RULE_IDENT, " +
              "CCE_SOURCE_INPUT_TIME, " +
              "CCE_SOURCE_TRAN_NO , " +
              "CCE_CLIENT_TEXT1 , " +
              "CCE_CLIENT_TEXT2 , " +
              "CCE_CLIENT_AMOUNT1 , " +
              "CCE_CLIENT_AMOUNT2 , " +
              "CCE_INPUT_TIME , " +
              "CCE_AUTH_STATUS, " +
              "CCE_AUTH_BY, " +
              "CFT_TYPE_NAME, " +
              "AUTH_COUNT " + 
              "FROM " + TABLE_NAME + " " +
              "LEFT JOIN FR_CASH_FLOW_TYPE ON FR_CASH_CPN_EVENT.CCE_CFT_TYPE_ID = FR_CASH_FLOW_TYPE.CFT_TYPE_ID " +
              "LEFT OUTER JOIN (SELECT cashcouponevent_id, count(*) as auth_count " +
              "FROM ( " +
              "SELECT CCEA_CASHFLOW_EVENT_ID as cashcouponevent_id " +
              "FROM "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL, "+DatabaseUserName.getFdr()+"."+AUTHORISATION_TABLE_NAME+" " +
              "WHERE " +
              "sac_auth_table_name = '" + AUTHORISATION_TABLE_NAME +"' " + 
              "AND SAC_AUTH_TABLE_ROW_ID = TO_CHAR(CCEA_AUTH_ID) " +
              "AND SAC_STATUS = 'N' ) " +
              "GROUP BY " +
              "cashcouponevent_id) "  +
              "ON cashcouponevent_ID = "+ TABLE_NAME +".CCE_CASHFLOW_EVENT_ID ";



        /**
        * Gets cash/ coupon events, limited to the configured maximum number of rows
        */
        public static final String SELECT_CASH_COUPON_EVENTS =
               SELECT_CASH_COUPON_EVENTS_BASE +
               "WHERE " +
               "ROWNUM < TO_NUMBER("+DatabaseUserName.getGui()+".FNUI_GET_PARAMETER('"+"data.max.rows.returned"+"')) + 1 ";

          /**
            * Start of the filtered cash/ coupon events query; the where clause is appended to it
         */
        public static final String SELECT_FILTERED_CASH_COUPON_EVENTS =
                SELECT_CASH_COUPON_EVENTS_BASE + "WHERE ";

        /**
        * Gets a single cash/ coupon event using its ID
        */
        public static final String SELECT_CASH_COUPON_EVENT =
                SELECT_CASH_COUPON_EVENTS_BASE +
                "WHERE CCE_CASHFLOW_EVENT_ID = :1";

          /**
          * Selects a count of the number of cash coupon event rows with the supplied
          * cash coupon event id
          */
          public static final String SELECT_COUNT_CASH_COUPON_EVENT_ID =
                  "SELECT COUNT(*) CASH_COUPON_EVENT_COUNT " +
                  "FROM FR_CASH_CPN_EVENT " +
                  "WHERE CCE_CASHFLOW_EVENT_ID = :1 ";

          /**
         * Selects a list of cash flow types to be used in a lookup field in the GUI
         */
        public static final String SELECT_CASH_FLOW_TYPES_DRPDOWN =
                "SELECT CFT_TYPE_ID, CFT_TYPE_NAME "+
                "FROM FR_CASH_FLOW_TYPE "+
                "WHERE CFT_ACTIVE = 'A' " +
                "ORDER BY CFT_TYPE_NAME";


        /**
         * Selects a list of instrument legs of an instrument to be used in a lookup field in the GUI
         */
        public static final String SELECT_INSTRUMENT_LEG_DRPDOWN =
                "SELECT IL_INSTR_LEG_ID "+
                "FROM FR_INSTRUMENT_LEG "+
                "WHERE UPPER(IL_I_INSTRUMENT_ID) = UPPER(:1) " +
                "ORDER BY IL_INSTR_LEG_ID";


             /**
          * Inserts new Cash Coupon Event in the authorisation table
          */
       public static final String INSERT_AUTH_CASH_COUPON_EVENT =
               "BEGIN INSERT INTO " +DatabaseUserName.getFdr()+"."+AUTHORISATION_TABLE_NAME + " " +
               "( " +
               "CCEA_INS_UPD_DEL_FLAG, " +
               "CCEA_CASHFLOW_EVENT_ID, " +
               "CCEA_I_INSTRUMENT_ID, " +
               "CCEA_IL_INSTR_LEG_ID, " +
               "CCEA_SI_SYS_INST_ID, " +
               "CCEA_CFT_TYPE_ID, " +
               "CCEA_EVENT_DATE, " +
               "CCEA_CU_CURRENCY_ID, " +
               "CCEA_LOCAL_TAX, " +
               "CCEA_RATE, " +
               "CCEA_FOREIGNTAX_OFF_OR_REC, " +
               "CCEA_AMOUNT, " +
               "CCEA_PRINCIPAL, " +
               "CCEA_INTEREST, " +
               "CCEA_FOREIGN_TAX, " +
               "CCEA_EX_DIVIDEND_DATE, " +
               "CCEA_DIV_OR_COUPON_TYPE, " +
               "CCEA_DIV_OR_COUPON_STATUS, " +
               "CCEA_FEE, " +
               "CCEA_RULE_IDENT, " +
               "CCEA_SOURCE_INPUT_TIME, " +
               "CCEA_SOURCE_TRAN_NO, " +
               "CCEA_CLIENT_TEXT1, " +
               "CCEA_CLIENT_TEXT2, " +
               "CCEA_CLIENT_AMOUNT1, " +
               "CCEA_CLIENT_AMOUNT2, " +
               "CCEA_INPUT_TIME, " +
               "CCEA_AUTH_STATUS " +
               " ) " +
               "VALUES " +
               "( :1,:2,:3,:4,:5," +
               "  :6,:7,:8,:9,:10," +
               "  :11,:12,:13,:14,:15," +
               "  :16,:17,:18,:19,:20," +
               "  CASE WHEN (:21 = 'I') THEN " +
               "SYSDATE ELSE TO_DATE( TO_CHAR(:22, '"+"dd-MM-yyyy HH24:mi:ss"+ "'), '"+"dd-MM-yyyy HH24:mi:ss"+"') END," +
               "  :23,:24,:25," +
               "  :26,:27,SYSDATE,'U' " +
               ") RETURNING CCEA_AUTH_ID INTO :28; " +
               "END; ";

 /**
  * Returns the filtered query and fills parameters in step with it. Each filter field that is set
  * adds one value and one condition ending in AND, and the ROWNUM clause always closes the chain,
  * so no AND is left dangling even when no filter is set. Placeholders are numbered from
  * parameters.size() after each add, so a list that already holds values shifts the numbering to
  * follow them. Example: instrument "AB*" plus an event date gives parameters ["AB%", date string]
  * and the clause CCE_I_INSTRUMENT_ID LIKE :1 AND ... = to_date( :2, 'dd-MM-yyyy') AND ROWNUM <=
  * ...
  */
 public static String getFilteredCashCouponEventsSQLStatement(
             CashCouponEventDO filter,
             List<Object> parameters) {
     logger.debug("getFilteredCashCouponEventsSQLStatement <entry>");
     // Conditions collect here and are appended after the base query, which already ends with
     // WHERE.
     StringBuffer whereClause = new StringBuffer();
     StringBuffer sqlStatementString = new StringBuffer();
     sqlStatementString.append(
             SELECT_FILTERED_CASH_COUPON_EVENTS);

     //CCE_I_INSTRUMENT_ID 
     if ( filter.getInstrumentId() != null && !"".equals(filter.getInstrumentId()) ) {
         // Only the instrument ID is matched with LIKE, so its asterisks become % wildcards. A
         // value made only of spaces passes the check above and turns into %.
         parameters.add(prepareFilterForOracleDB(filter.getInstrumentId()));
         whereClause.append(" CCE_I_INSTRUMENT_ID LIKE :" + parameters.size() +" AND ");
     }

     //CCE_IL_INSTR_LEG_ID
     if ( filter.getInstrumentLegId() != null && !"".equals(filter.getInstrumentLegId()) ) {
         // Leg and cash flow type are matched exactly, so an asterisk here is not turned into a
         // wildcard.
         parameters.add(filter.getInstrumentLegId());
         whereClause.append(" CCE_IL_INSTR_LEG_ID = :" + parameters.size() +" AND ");
     }

     //CCE_CFT_TYPE_ID
     if ( filter.getCashFlowTypeId() != null && !"".equals(filter.getCashFlowTypeId()) ) {
         parameters.add(filter.getCashFlowTypeId());
         whereClause.append(" CCE_CFT_TYPE_ID = :" + parameters.size() +" AND ");
     }

    //CCE_EVENT_DATE
    if (filter.getEventDate() != null) {
            // The column is cut to its day by formatting it and parsing it back as dd-MM-yyyy, so
            // any time of day is ignored. The bound string must parse under that same dd-MM-yyyy
            // mask in to_date.
            parameters.add(ApplicationUtils.dateToStringWithOracleFormat(
                    filter.getEventDate()));
            whereClause.append(" to_date(to_char(CCE_EVENT_DATE, '"+"dd-MM-yyyy"+"'), '"+"dd-MM-yyyy"+"') = to_date( :" + parameters.size() + ", '"+"dd-MM-yyyy"+"') " +
                            " AND ");
    }



     // The row cap is read from the data.max.rows.returned parameter when the query runs. With <=
     // and + 1 this allows one row more than the cap, whereas SELECT_CASH_COUPON_EVENTS uses <
     // with + 1 and stops at the cap. Example: a cap of 500 gives up to 501 rows here.
     whereClause.append(" ROWNUM <= TO_NUMBER("+DatabaseUserName.getGui()+".FNUI_GET_PARAMETER('"+"data.max.rows.returned"+"')) + 1 ");
     sqlStatementString.append(whereClause.toString() + " ORDER BY CCE_CASHFLOW_EVENT_ID");
     logger.debug("getFilteredCashCouponEventsSQLStatement <exit>");
     return sqlStatementString.toString();
 }
}

package uk.co.cybenex.fulcrum.modules.fdr.sdr.cashcouponevent.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Builds SQL text for the cash coupon event tables. Schema names from DatabaseUserName are read
 * once, when the class loads, and baked into the constants.
 */
public class CashCouponEventSQLUtilsTeradata
{

    /**
     * The AUTH_COUNT subquery in the base select writes this table name and row id column
     * literally. Keep them in step with these constants.
     */
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_CASH_CPN_EVENT";
    public static final String AUTHORISATION_ROW_ID = "CCEA_AUTH_ID";
    public static final String TABLE_NAME = "FR_CASH_CPN_EVENT";

    /**
     * used to hold where token in sql statement
     */
    private static String WHERE_TOKEN = " WHERE ";

    /**
     * used to hold and token in sql statement
     */
    private static String AND_TOKEN = " AND ";

    /**
     * Instance of FdrLogger
     */
    private static FdrLogger logger = (FdrLogger)FdrLogger.getInstance( CashCouponEventSQLUtilsTeradata.class);


    /** Prepare the filter for Oracle DB and return the String formated correctly
    *
    * @param filter
    * @return String
    */
   private static String prepareFilterForOracleDB( String filter )
   {
       // Do not filter if params is empty
       if ( filter == null || "".equals(filter.trim())  )
           filter ="%";

       // Replace the astrix with the equivelant Oracle symbol
       return filter.replace( "*", "%" );
   }



    /** Base select statement body (column list onwards) that returns all data
     *
     */
    public static final String SELECT_CASH_COUPON_EVENTS_BASE =
    " CCE_CASHFLOW_EVENT_ID, CCE_I_INSTRUMENT_ID, CCE_IL_INSTR_LEG_ID , " +
    "CCE_SI_SYS_INST_ID , CCE_CFT_TYPE_ID , CCE_EVENT_DATE , CCE_CU_CURRENCY_ID , " +
    "CCE_LOCAL_TAX , CCE_RATE , CCE_FOREIGNTAX_OFF_OR_REC, CCE_AMOUNT , CCE_PRINCIPAL , " +
    "CCE_INTEREST , CCE_FOREIGN_TAX , CCE_EX_DIVIDEND_DATE , CCE_DIV_OR_COUPON_TYPE , " +
    "CCE_DIV_OR_COUPON_STATUS , CCE_FEE , CCE_RULE_IDENT, CCE_SOURCE_INPUT_TIME, " +
    "CCE_SOURCE_TRAN_NO , CCE_CLIENT_TEXT1 , CCE_CLIENT_TEXT2 , CCE_CLIENT_AMOUNT1 , " +
    "CCE_CLIENT_AMOUNT2 , CCE_INPUT_TIME , CCE_AUTH_STATUS, CCE_AUTH_BY, CFT_TYPE_NAME, " +
     "AUTH_COUNT, I_INSTR_CLICODE, CU_CURRENCY_ISO_CODE FROM "+TABLE_NAME+" " +
     "LEFT JOIN FR_INSTRUMENT " +
     "    ON CCE_I_INSTRUMENT_ID = I_INSTRUMENT_ID" +
     " LEFT JOIN FR_CURRENCY "+
     "\t ON CCE_CU_CURRENCY_ID = CU_CURRENCY_ID"+
     " LEFT JOIN FR_CASH_FLOW_TYPE "+
     "ON FR_CASH_CPN_EVENT.CCE_CFT_TYPE_ID = FR_CASH_FLOW_TYPE.CFT_TYPE_ID "+
     "LEFT OUTER JOIN (" +
     "SELECT cashcouponevent_id, count(*) as AUTH_COUNT " +
     "FROM ( " +
     "SELECT CCEA_CASHFLOW_EVENT_ID as cashcouponevent_id " +
     "FROM " + DatabaseUserName.getGui() +
     ".T_UI_STATIC_AUTH_CTL, " +
     "" + DatabaseUserName.getFdr() +
     ".FR_AUTH_CASH_CPN_EVENT " +
     "WHERE " +
     "sac_auth_table_name = 'FR_AUTH_CASH_CPN_EVENT' "+
     "AND SAC_AUTH_TABLE_ROW_ID = CCEA_AUTH_ID "+
     "AND SAC_STATUS = 'N' ) sel1 "+
     "GROUP BY "+
     "cashcouponevent_id) sel2 "+
     "ON cashcouponevent_ID = FR_CASH_CPN_EVENT.CCE_CASHFLOW_EVENT_ID ";

    /**
     * Like the base, this starts at the column list with no SELECT keyword.
     * SELECT_CASH_COUPON_EVENT adds the keyword itself.
     */
    public static final String SELECT_CASH_COUPON_EVENTS =
    SELECT_CASH_COUPON_EVENTS_BASE;

    /**
     * Select all filtered cash coupon events
     */
    public static final String SELECT_FILTERED_CASH_COUPON_EVENTS =
    SELECT_CASH_COUPON_EVENTS_BASE+" WHERE ";

    /** Select Cash coupon events by cashCouponEventId
     *
     */
    public static final String SELECT_CASH_COUPON_EVENT = "SELECT "+
        SELECT_CASH_COUPON_EVENTS_BASE+
        "WHERE CCE_CASHFLOW_EVENT_ID = :1";

    /** count the cash coupon events with the given cashCouponEventId
     */
    public static final String SELECT_COUNT_CASH_COUPON_EVENT_ID = "" +
            "SELECT COUNT(*) CASH_COUPON_EVENT_COUNT " +
            "FROM FR_CASH_CPN_EVENT " +
            "WHERE CCE_CASHFLOW_EVENT_ID = :1 ";

    /** Select Cash Flow types for dropdown box on JSP
     *
     */
    public static final String SELECT_CASH_FLOW_TYPES_DRPDOWN =
            "SELECT CFT_TYPE_ID, CFT_TYPE_NAME " +
            "FROM FR_CASH_FLOW_TYPE " +
            "WHERE CFT_ACTIVE = 'A' " +
            "ORDER BY CFT_TYPE_NAME";

    /** Select Instrument Legs for dropdown box on JSP
     *
     */
    public static final String SELECT_INSTRUMENT_LEG_DRPDOWN =
            "SELECT IL_INSTR_LEG_ID " +
            "FROM FR_INSTRUMENT_LEG " +
            "WHERE IL_I_INSTRUMENT_ID = :1 " +
            "ORDER BY IL_INSTR_LEG_ID";

    /**
    * Inserts a new cash coupon event to the authorisation table
    *
    */
   public static final String INSERT_AUTH_CASH_COUPON_EVENT = "" +
    "INSERT INTO " + DatabaseUserName.getFdr()+".FR_AUTH_CASH_CPN_EVENT " +
    "( " +
    "CCEA_INS_UPD_DEL_FLAG, CCEA_CASHFLOW_EVENT_ID, CCEA_I_INSTRUMENT_ID, " +
    "CCEA_IL_INSTR_LEG_ID, CCEA_SI_SYS_INST_ID, " +
    "CCEA_CFT_TYPE_ID, CCEA_EVENT_DATE, CCEA_CU_CURRENCY_ID, " +
    "CCEA_LOCAL_TAX, CCEA_RATE , " +
    "CCEA_FOREIGNTAX_OFF_OR_REC, CCEA_AMOUNT, CCEA_PRINCIPAL, CCEA_INTEREST, " +
    "CCEA_FOREIGN_TAX, " +
    "CCEA_EX_DIVIDEND_DATE, CCEA_DIV_OR_COUPON_TYPE, CCEA_DIV_OR_COUPON_STATUS," +
    " CCEA_FEE, CCEA_RULE_IDENT, " +
    "CCEA_SOURCE_INPUT_TIME, CCEA_SOURCE_TRAN_NO, CCEA_CLIENT_TEXT1, CCEA_CLIENT_TEXT2, " +
    "CCEA_CLIENT_AMOUNT1, " +
    "CCEA_CLIENT_AMOUNT2, CCEA_INPUT_TIME, CCEA_AUTH_STATUS " +
    " ) " +
    "VALUES " +
    "( :1,:2,:3,:4,:5,"+
    "  :6,:7,:8,:9,:10,"+
    "  :11,:12,:13,:14,:15,"+
    "  :16,:17,:18,:19,:20,"+
    "  CASE WHEN (CAST(:21 AS VARCHAR(4)) = 'I') THEN CAST(current_timestamp AS TIMESTAMP) " +
    "ELSE CAST(:22 AS TIMESTAMP ) END,"+
    "  :23,:24,:25,:26,:27,"+
    "current_timestamp,'U' " +
    ") " ;

   /** Method used to return SQLStatement and its parameters filtered by the values in filter
    *
    * @param filter
    * @param parameters
    * @return the filtered select statement
    */
   public static String getFilteredCashCouponEventsSQLStatement(
    CashCouponEventDO filter,
    List<Object> parameters)
   {

       // Each placeholder is numbered with parameters.size() right after its value is added, so :n
       // is the n-th list entry. The caller must bind the list in order. If the list already holds
       // values, numbering carries on from them.
       logger.debug("getFilteredCashCouponEventsSQLStatement <entry>");
       // Every condition ends in " AND ", and the trailing one is trimmed before the merge. If no
       // filter is set, the clause is empty and the statement ends in " WHERE ", which is trimmed
       // next. The ORDER BY then follows the bare select.
       StringBuffer whereClause = new StringBuffer();
       StringBuffer sqlStatementString = new StringBuffer();

       // Append all the select statement to the select StringBuffer
       sqlStatementString.append(
               SELECT_FILTERED_CASH_COUPON_EVENTS);

       // Append a condition to the where clause for each filter field set
       // Instrument ID

       if(filter.getInstrumentId() != null &&
               !"".equals(filter.getInstrumentId())){

           // '*' becomes '%', so "AB*" matches codes starting "AB". A whitespace-only id passes
           // the check above and becomes "%". That still drops rows whose instrument join found no
           // code, because LIKE never matches null.
           parameters.add(
                   prepareFilterForOracleDB(filter.getInstrumentId()));

           // The value was added first, so the first filter set gets :1, the second :2, and so on.
           whereClause.append(" I_INSTR_CLICODE LIKE :" + parameters.size() +  " AND ");

       }

       // Instrument Leg ID
       if(filter.getInstrumentLegId() != null &&
               !"".equals(filter.getInstrumentLegId())){

           parameters.add(
                   filter.getInstrumentLegId());
            // Compared as given, with no wildcard translation.
            whereClause.append(" CCE_IL_INSTR_LEG_ID = :" + parameters.size() +  " AND ");

       }

       // Cash Flow ID
       if(filter.getCashFlowTypeId() != null &&
               !"".equals(filter.getCashFlowTypeId())){


           parameters.add(
                   filter.getCashFlowTypeId());
           whereClause.append(" CCE_CFT_TYPE_ID = :" + parameters.size() +  " AND ");

       }

       // Event Date
       if(filter.getEventDate() != null){

           // The date goes in as a string. It must match the 'dd-MM-yyyy' format used in the CAST
           // below, or the cast fails.
           parameters.add(ApplicationUtils.dateToStringWithOracleFormat(filter.getEventDate()));

           // Both sides are cast to DATE, so rows match on the day alone and any time part of
           // CCE_EVENT_DATE is ignored.
           whereClause.append(" CAST(CCE_EVENT_DATE AS DATE FORMAT 'dd-MM-yyyy') = " +
                   "CAST( :" +parameters.size()+" AS DATE FORMAT '" +
                    "dd-MM-yyyy"+ "')  AND ");

       }

       // remove the trailing AND
       whereClause = ApplicationUtils.trimTrailingExpression(
               whereClause,
               AND_TOKEN);

       // merge sql select and where clause
       sqlStatementString.append( whereClause.toString() );

       // remove a trailing WHERE
       sqlStatementString = ApplicationUtils.trimTrailingExpression(
               sqlStatementString,
               WHERE_TOKEN);

       // Order the list and append to end of statement
       sqlStatementString.append(" ORDER BY CCE_CASHFLOW_EVENT_ID");

       logger.debug("getFilteredCashCouponEventsSQLStatement <exit>");
       // return the properly formatted select statement
       return sqlStatementString.toString();

    }
}

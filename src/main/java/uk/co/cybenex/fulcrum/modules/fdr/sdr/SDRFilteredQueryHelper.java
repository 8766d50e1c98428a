/*
 * Builds the SQL text used to search SDR reference data (calendars, GL accounts, books, FX rates,
 * internal processing entities, posting drivers, party business and party legal entities,
 * hierarchy types, global parameters, instrument types and entity schemas) from the fields of a
 * search data object. Every builder asks DatabaseDialectUtil for the current dialect and chooses
 * an Oracle or Teradata base select, column names, sort order and row-limit form to match. The
 * calendar and GL account builders return a DatabaseStatement whose LIKE ? placeholders are bound
 * in the order they are appended. The other builders return plain SQL, with values formatted into
 * MessageFormat patterns, mostly after prepareSearchStringForOracleDB has turned '*' into '%' and
 * doubled single quotes. removeToken and toNumericLiteral are shared helpers: one cuts a trailing
 * connective off a where buffer, the other turns a search value into an unquoted number literal.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.MessageFormat;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseConnection;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model.AccountListDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model.BookDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model.CalendarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.entityschema.model.EntitySchemaDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.fxrate.model.FXRateDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.globalparameters.model.GlobalParameterDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.hierarchytype.model.HierarchyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrumenttype.model.InstrumentTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model.IpeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partybusiness.model.PartyBusinessDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.postingdriver.model.PostingDriverDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * This class provides the filtered sql query generation functionality for the
 * SDR entities, adapting the generated SQL statement to the RDBMS in use
 * (Oracle or Teradata).
 */
public class SDRFilteredQueryHelper {


    /**
     * Class-wide logger shared by all the static builders. Each builder writes entry and exit
     * markers at debug level, and several also log every generated where fragment and the finished
     * statement, so the SQL that reaches the database can be read from the debug log.
     */
    private static FdrLogger logger =
            (FdrLogger)FdrLogger.getLogger(SDRFilteredQueryHelper.class);


    //Select where column names for Calendar.
    //
    private final static String CA_CALENDER_NAME = "CA_CALENDAR_NAME";
    /**
     * Calendar columns inserted unqualified as {0} into JDBC_WHERE_LIKE by
     * getFilteredCalendarsSQLStatement. CA_CALENDER_NAME above keeps its spelling in the constant
     * name, but its value is the CA_CALENDAR_NAME column, so the SQL is unaffected by the name.
     */
    private final static String CA_CALENDAR_DESC = "CA_CALENDAR_DESC";
    private final static String CA_CLIENT_CODE = "CA_CLIENT_CODE";
    private final static String CA_ACTIVE_FLAG = "CA_ACTIVE_FLAG";

    //Select where column names for GL Account.
    //
    private final static String GA_ACCOUNT_CODE_TOKEN = "GA_ACCOUNT_CODE";
    /**
     * GL account columns. getFilteredGlAccountsSQLStatement builds LIKE ? conditions on the code,
     * name, type, class, grouping and parent columns from this group, each one inserted
     * unqualified as the {0} argument of JDBC_WHERE_LIKE.
     */
    private final static String GA_ACCOUNT_NAME_TOKEN = "GA_ACCOUNT_NAME";
    private final static String GA_ACCOUNT_TYPE_TOKEN = "GA_ACCOUNT_TYPE";
    private final static String GA_ACCOUNT_CLASS_TOKEN = "GA_ACCOUNT_CLASS";
    private final static String GA_ACCOUNT_GROUPING_TOKEN = "GA_ACCOUNT_GROUPING";
    private final static String GA_EVENT_TOKEN = "GA_EVENT";
    private final static String GA_PROFIT_LOSS_CLITYPE1_TOKEN = "GA_PROFIT_LOSS_CLITYPE1";
    private final static String GA_ACCOUNT_ADJUSTMENT_TYPE_TOKEN = "GA_ACCOUNT_ADJUSTMENT_TYPE";
    private final static String GA_ACCOUNT_PARENT_TOKEN = "GA_ACCOUNT_PARENT";
    private final static String GA_ACCOUNT_ID_TOKEN = "GA_ACCOUNT_ID";
    private final static String GA_ACTIVE_TOKEN = "GA_ACTIVE";
    private final static String GA_AUTH_BY_TOKEN = "GA_AUTH_BY";
    private final static String GA_AUTH_STATUS_TOKEN = "GA_AUTH_STATUS";
    private final static String GA_INPUT_TIME_TOKEN = "GA_INPUT_TIME";
    private final static String GA_VALID_FROM_TOKEN = "GA_VALID_FROM";
    private final static String GA_VALID_TO_TOKEN = "GA_VALID_TO";
    private final static String GA_DELETE_TIME_TOKEN = "GA_DELETE_TIME";
    private final static String GA_INPUT_BY_TOKEN = "GA_INPUT_BY";
    private final static String GA_CONTROL_ACCOUNT_FLAG_TOKEN = "GA_CONTROL_ACCOUNT_FLAG";
    private final static String GA_ACCOUNT_REPORTING_TYP2_TOKEN = "GA_ACCOUNT_REPORTING_TYP2";
    private final static String GA_CLIENT_TEXT1_TOKEN = "GA_CLIENT_TEXT1";
    private final static String GA_CLIENT_TEXT2_TOKEN = "GA_CLIENT_TEXT2";
    private final static String GA_CLIENT_TEXT3_TOKEN = "GA_CLIENT_TEXT3";
    private final static String GA_CLIENT_TEXT4_TOKEN = "GA_CLIENT_TEXT4";
    private final static String GA_CLIENT_TEXT5_TOKEN = "GA_CLIENT_TEXT5";
    private final static String GA_ACCOUNT_OWNER_TOKEN = "GA_ACCOUNT_OWNER";


    //String constants for filtered book build
    //
    private final static String BO_BOOK_ID = "BO_BOOK_ID";
    /**
     * Book columns for getFilteredBooksSQLStatement. Besides the filters, BO_BOOK_CLICODE is the
     * sort key in both dialects: Oracle sorts on the plain column and Teradata on UPPER of it, so
     * Teradata ordering ignores case.
     */
    private final static String BO_BOOK_NAME = "BO_BOOK_NAME";
    private final static String BO_BOOK_CLICODE = "BO_BOOK_CLICODE";
    private final static String BO_BANKING_OR_TRADING = "BO_BANKING_OR_TRADING";
    private final static String BO_ASSOCIATED_FUNDING = "BO_ASSOCIATED_FUNDING";
    private final static String BO_BS_BOOK_STATUS_ID = "BO_BS_BOOK_STATUS_ID";
    private final static String BO_ACTIVE = "BO_ACTIVE";
    private final static String BO_LEDGER_BOOK_CODE = "BO_LEDGER_BOOK_CODE";
    private final static String BO_CENTRAL_FUNDING = "BO_CENTRAL_FUNDING";
    private final static String BO_CLIENT_TEXT1 = "BO_CLIENT_TEXT1";
    private final static String BO_CLIENT_TEXT2 = "BO_CLIENT_TEXT2";
    private final static String BO_CLIENT_TEXT3 = "BO_CLIENT_TEXT3";
    private final static String BO_CLIENT_TEXT4 = "BO_CLIENT_TEXT4";
    private final static String BO_CLIENT_TEXT5 = "BO_CLIENT_TEXT5";

    //Constants for Amount Legend SQL search template build.
    //
    private final static String AL_POSTING_CODE = "AL_POSTING_CODE";
    private final static String AL_CURRENCY = "AL_CCY";
    private final static String AL_ACCOUNT_CODE = "AL_ACCOUNT";
    private final static String AL_VALID_FROM = "AL_VALID_FROM";
    private final static String AL_VALID_TO = "AL_VALID_TO";
    
    //Constants for Party Business
    //
    private final static String PBU_PARTY_BUSINESS_ID = "PBU_PARTY_BUSINESS_ID";
    /**
     * Party business columns. PBU_NAME is also the Oracle sort key, and PBU_PARTY_BUS_CLIENT_CODE,
     * wrapped in UPPER, is the Teradata sort key in getFilteredPartyBusinessEntitiesSQLStatement.
     */
    private final static String PBU_NAME = "PBU_NAME";
    private final static String PBU_PARTY_BUS_CLIENT_CODE = "PBU_PARTY_BUS_CLIENT_CODE";
    private final static String PBU_PT_PARTY_TYPE_ID = "PBU_PT_PARTY_TYPE_ID";
    private final static String PBU_ACTIVE = "PBU_ACTIVE";
    private final static String PBU_PL_PARTY_LEGAL_ID = "PBU_PL_PARTY_LEGAL_ID";
    private final static String PBU_GLOBAL_SA_ID = "PBU_GLOBAL_SA_ID";
    
    //Constants for Party Legal
    //
    private final static String PL_PARTY_LEGAL_ID = "PL_PARTY_LEGAL_ID";
    /**
     * Party legal columns. PL_PARTY_LEGAL_CLICODE is also used outside the party legal search: the
     * Teradata branches of the party business and entity schema builders filter on it, and it is
     * the outer sort key that wraps the party legal query.
     */
    private final static String PL_PARTY_LEGAL_CLICODE = "PL_PARTY_LEGAL_CLICODE";
    private final static String PL_CI_CITY_ID = "PL_CI_CITY_ID";
    private final static String PL_CO_COUNTRY_RESID_ID = "PL_CO_COUNTRY_RESID_ID";
    private final static String PL_FULL_LEGAL_NAME = "PL_FULL_LEGAL_NAME";
    private final static String PL_PT_PARTY_TYPE_ID = "PL_PT_PARTY_TYPE_ID";
    private final static String PL_INT_EXT_FLAG = "PL_INT_EXT_FLAG";
    private final static String PL_GLOBAL_ID = "PL_GLOBAL_ID";
    private final static String PL_LEI = "PL_LEI";
    private final static String PL_ACTIVE = "PL_ACTIVE";

    //Constants for IT (Instrument Type) used for the filtered query.
    //
    private final static String IT_INSTR_TYPE_ID = "INSTRUMENT_TYPE.IT_INSTR_TYPE_ID";
    /**
     * Instrument type columns carry the INSTRUMENT_TYPE table prefix, unlike the other groups, so
     * the conditions and the ORDER BY built in getFilteredInstrumentTypesSQLStatement name that
     * table explicitly in whatever join SELECT_INSTRUMENT_TYPES uses.
     */
    private final static String IT_INSTR_TYPE_NAME = "INSTRUMENT_TYPE.IT_INSTR_TYPE_NAME";
    private final static String IT_ITC_INSTR_TYPE_CLASS_ID = "INSTRUMENT_TYPE.IT_ITC_INSTR_TYPE_CLASS_ID";
    private final static String IT_PRT_DEF_PRICE_TYPE_ID = "INSTRUMENT_TYPE.IT_PRT_DEF_PRICE_TYPE_ID";
    private final static String IT_INSTR_TYPE_CLIENT_CODE = "INSTRUMENT_TYPE.IT_INSTR_TYPE_CLIENT_CODE";
    private final static String IT_INSTR_TYPE_ACTIVE = "INSTRUMENT_TYPE.IT_ACTIVE";

    // Constants for FX Rate select
    //
    private final static String FR_FXRATE_DATE = "FR_FXRATE_DATE";
    /**
     * FX rate column names. FR_SI_SYS_INST_NAME, FR_RTY_RATE_TYPE_ID, FR_RTY_RATE_TYPE_DESCRIPTION
     * and FR_PL_FULL_LEGAL_NAME also serve as column aliases inside the FX select lists built
     * below, so changing their values changes the labels of the returned result columns.
     */
    private final static String FR_FXRATE_DATE_DISPLAY = "FR_FXRATE_DATE_DISPLAY";
    private final static String FR_CU_CURRENCY_NUMER_ID = "FR_CU_CURRENCY_NUMER_ID";
    private final static String FR_CU_CURRENCY_DENOM_ID = "FR_CU_CURRENCY_DENOM_ID";
    private final static String FR_SI_SYS_INST_NAME = "FR_SI_SYS_INST_NAME";
    private final static String FR_FX_RATE = "FR_FX_RATE";
    private final static String FR_RTY_RATE_TYPE_ID = "FR_RTY_RATE_TYPE_ID";
    private final static String FR_RTY_RATE_TYPE_DESCRIPTION = "FR_RTY_RATE_TYPE_DESCRIPTION";
    private final static String FR_PL_PARTY_LEGAL_ID = "FR_PL_PARTY_LEGAL_ID";
    private final static String FR_PL_FULL_LEGAL_NAME = "FR_PL_FULL_LEGAL_NAME";
    /**
     * The value lacks the FR_ prefix: it names the client code column of the party legal table
     * reached through the PL join. The Teradata FX search filters on that column instead of the FX
     * row's own party legal id.
     */
    private final static String FR_PL_PARTY_LEGAL_CLICODE = "PL_PARTY_LEGAL_CLICODE";
    
    private final static String FR_FXRATE_DATE_FWD = "FR_FXRATE_DATE_FWD";
    private final static String FR_FXRATE_DATE_FWD_DISPLAY = "FR_FXRATE_DATE_FWD_DISPLAY";
    private final static String FR_ACTIVE = "FR_ACTIVE";
    private final static String FR_INPUT_TIME = "FR_INPUT_TIME";
    private final static String FR_INPUT_TIME_DISPLAY = "FR_INPUT_TIME_DISPLAY";
    private final static String FR_INPUT_BY = "FR_INPUT_BY";

    //Constants for IPE (Internal Processing Entity) used for the filtered query.
    //
    private final static String IPE_INTERNAL_ENTITY_ID = "IPE_INTERNAL_ENTITY_ID";
    /**
     * IPE columns. For a party legal search the Oracle branch uses IPE_PL_PARTY_LEGAL_ID on the
     * entity itself, while the Teradata branch uses IPE_PL_PARTY_LEGAL_CLICODE, declared a few
     * lines below.
     */
    private final static String IPE_CU_BASE_CURRENCY_ID = "IPE_CU_BASE_CURRENCY_ID";
    private final static String IPE_ENTITY_REPORT_NAME = "IPE_ENTITY_REPORT_NAME";
    private final static String IPE_PL_PARTY_LEGAL_ID = "IPE_PL_PARTY_LEGAL_ID";
    
    private final static String IPE_PL_FULL_LEGAL_NAME = "PL_FULL_LEGAL_NAME";
    /**
     * Holds the party legal table's own client code column name, not an IPE column. The Teradata
     * IPE search filters on it in place of IPE_PL_PARTY_LEGAL_ID.
     */
    private final static String IPE_PL_PARTY_LEGAL_CLICODE = "PL_PARTY_LEGAL_CLICODE";    
    private final static String IPE_ENTITY_TYPE_ID = "IPE_ENTITY_TYPE_ID";
    private final static String IPE_IPET_ENTITY_TYPE_ID = "IPE_IPET_ENTITY_TYPE_ID";
    private final static String IPET_INTERNAL_PROC_ENTITY_DESC = "IPET_INTERNAL_PROC_ENTITY_DESC";
    private final static String IPE_ENTITY_CLIENT_CODE = "IPE_ENTITY_CLIENT_CODE";
    private final static String IPE_ENTITY_LEDGER_CODE = "IPE_ENTITY_LEDGER_CODE";
    private final static String IPE_ACTIVE = "IPE_ACTIVE";

    // Constants for Global Parameters
    //
    private final static String GP_ONE_ID = "GP_ONE_ID";

    
    
    /**
     * <code>MessageFormat</code> pattern for a where SQL statement comparing a
     * string value from a varchar column with a value
     */
    private final static String WHERE_EQUALS_VARCHAR2_STATEMENT = " {0} = ''{1}'' ";

    /**
     * <code>MessageFormat</code> pattern for a where SQL statement comparing a
     * date value from a date column with a value
     */
    private final static String WHERE_EQUALS_DATE_STATEMENT = " TRUNC( {0} ) = ''{1}'' ";

    /**
     * <code>MessageFormat</code> pattern for a where SQL statement comparing a
     * date value from a date column with two values
     */
    private final static String WHERE_BETWEEN_DATES_STATEMENT =
        " TRUNC( {0} ) >= ''{1}'' AND TRUNC( {2} ) <= ''{3}'' ";

    /**
     * <code>MessageFormat</code> pattern for a where SQL statement comparing a
     * number value from a numberic column with a value
     */
    private final static String WHERE_EQUALS_NUMBER_STATEMENT = " {0} = {1} ";

    /**
     * <code>MessageFormat</code> pattern for a where SQL statement comparing a
     * string value from a varchar column with a LIKE match pattern value
     */
    private final static String WHERE_LIKE_VARCHAR2_STATEMENT = " {0} LIKE ''{1}'' ";
    
    /**
     * Same as WHERE_LIKE_VARCHAR2_STATEMENT but coalesces null value before
     * matching.
     */
     private final static String WHERE_LIKE_COALESCE_VARCHAR_STATEMENT = 
                        " COALESCE({0},'''') LIKE ''{1}'' ";

     /**
      * For like usage of columns of type numeric in Teradata. 
      * (only to be used in teradata selects ensures column values converted to character
      * string)
      */
     private final static String WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT = 
         " UPPER(cast({0} as VARCHAR(20))) LIKE UPPER(''{1}'') ";     
     
    /**
     * <code>MessageFormat</code> pattern for a parameterized JDBC SQL statement
     * comparing a value from a column with a value given as a parameter
     */
    private final static String JDBC_WHERE_EQUALS = " {0} = ? ";
    
    /**
     * <code>MessageFormat</code> pattern for a parameterized jdbc sql statement
     * comparing a date value from a date column with a date parameter by 
     * removing any time present with TRUNC.
     */
    private final static String JDBC_WHERE_DATE_EQUALS = " TRUNC({0}) = ? ";
    
    /**
     * <code>MessageFormat</code> pattern for a parameterized jdbc sql statement
     * comparing a time field with a time parameter. No trunc etc. JUST REQUIRE
     * parameter convertable to column type.
     */    
    private final static String JDBC_WHERE_TIME_EQUALS = " {0} = ? ";
    
    
    /**
     * <code>MessageFormat</code> pattern for a parameterized JDBC SQL statement
     * comparing a string value from a column with a LIKE match pattern as a
     * parameter
     */
    private final static String JDBC_WHERE_LIKE = " {0} LIKE ? ";
    
    
    /**
     * <code>MessageFormat</code> pattern for a parameterized JDBC SQL statement
     * checking that value for a column is not equal a provided parameter value.
     */
    private final static String JDBC_WHERE_NOT_EQUALS = " {0} != ? ";
    
    /**
     * Constant SQL token string. ' WHERE '
     */
    private final static String WHERE_TOKEN = " WHERE ";

    /**
     * Constant SQL token string. ' AND '
     */
    private final static String AND_TOKEN = " AND ";

    /**
     * Constant SQL token string. ' OR '
     */
    private final static String OR_TOKEN = " OR ";

    /**
     * Converts a numeric search value into its plain SQL number literal form.
     * @param value numeric search value
     * @return number literal
     * @throws FDRSystemException if the value is not a number
     */
    private static String toNumericLiteral(String value) throws FDRSystemException {
        try {
            // Trims, parses with BigDecimal and prints without an exponent, so " 42 " gives "42"
            // and "1E3" gives "1000". Callers place the result unquoted into
            // WHERE_EQUALS_NUMBER_STATEMENT, so only a well-formed number can reach that position.
            return new BigDecimal(value.trim()).toPlainString();
        } catch (NumberFormatException e) {
            // A value that does not parse ends here. One example is "12%", produced when a user
            // types "12*" and prepareSearchStringForOracleDB has already turned it into a
            // wildcard. The NumberFormatException is replaced, so callers see only
            // FDRSystemException. A null value fails earlier, on trim, with NullPointerException,
            // which is why every caller tests for null first.
            throw new FDRSystemException("Invalid numeric search value");
        }
    }


    /**
     * Method to remove a trailing where clause ending expression. e.g AND or OR etc
     * from a StringBuffer that contains an sql statement
     * @param conditionalExprSB Contains an sql statement with the wherePresent
     * @param whereString Example ' AND ' or ' OR ' to be removed.
     * @return StringBuffer with that trailing token removed for use in building
     * queries.
     */
    public static StringBuffer removeToken( StringBuffer conditionalExprSB,
                                           String whereString){
                                                     
        // Works by position alone and checks nothing. It assumes the buffer ends with whereString
        // and is at least that long, which both callers guarantee by testing the buffer length
        // first. For " AND " (five characters) it removes the four characters from length-5 up to
        // length-1. So "... LIKE ?  AND " becomes "... LIKE ?  ", with the final space kept. The
        // buffer passed in is changed in place, and the same object is returned.
        int lastIndex;    
        
        //Get last index of the where token. i.e ' AND ' or ' OR ' passed in.
        //
        lastIndex = conditionalExprSB.length() - 1;
        
        //Get first index of the where token. i.e ' AND ' or ' OR ' passed in.
        //
        int Index = conditionalExprSB.length() - whereString.length();
        
        //Delete the relevant substring, keeping the last character.
        //
        conditionalExprSB.delete( Index, lastIndex);
        
        return conditionalExprSB;
        
    }

    /**
     * Get a calendar filtered statement.
     *
     * @param connection
     * @param calendarListDO
     * @return database statement filtered based on the supplied criteria
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException
     * @throws java.sql.SQLException
     */
    public static DatabaseStatement getFilteredCalendarsSQLStatement(
            IDatabaseConnection connection,
            CalendarDO calendarListDO)
            throws FDRSystemException, SQLException {
        // Builds a parameterised calendar search. Each non-empty field of calendarListDO adds
        // "COLUMN LIKE ? AND" to the where buffer and binds its wildcard-converted value at the
        // next index, so placeholder order and bind order stay in step. The where text is joined
        // to the dialect's base select only when at least one condition exists, and the SQL text
        // is set on the statement last.
        logger.debug("getFilteredCalendarsSQLStatement <entry>");

        DatabaseStatement statement = null;
        StringBuffer whereStringBuffer = new StringBuffer();
        StringBuffer sqlString = new StringBuffer();
        int iParamCount = 0;

        // The statement is obtained before any condition is built because each criterion binds its
        // value to it right away with setString.
        statement = connection.getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
        
        //Dialect dependent base select
        //
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            sqlString.append(FdrConstantsOracle.SELECT_CALENDAR_BASE);
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            sqlString.append(FdrConstantsTeradata.SELECT_CALENDAR_BASE);
        }
        
        if (calendarListDO.getCalendarName() != null && 
            !"".equals(calendarListDO.getCalendarName())) {

            // Quote escaping is off because the value is bound as a JDBC parameter, not spliced
            // into the SQL text; doubling quotes would make the search look for two literal
            // quotes. A '*' still becomes '%', so "LON*" matches every calendar name starting with
            // LON.
            String searchStr = 
                prepareSearchStringForOracleDB(calendarListDO.getCalendarName(), 
                                               false);
            Object[] paramArray = { CA_CALENDER_NAME }; 
            String tmpString = MessageFormat.format(JDBC_WHERE_LIKE, paramArray);

            logger.debug("sql statement snippet generated: [" + tmpString +
                         "]");
            whereStringBuffer.append(tmpString);
            whereStringBuffer.append(" AND ");

            // Incremented before binding because JDBC parameter indexes start at 1, and each
            // condition appended above contains exactly one ? placeholder.
            iParamCount++;
            statement.setString(iParamCount, searchStr);
        }

        if (calendarListDO.getDescription() != null &&
            !"".equals(calendarListDO.getDescription())) {

            String searchStr = 
                prepareSearchStringForOracleDB(calendarListDO.getDescription(), 
                                               false);
            Object[] paramArray = { CA_CALENDAR_DESC };
            String tmpString = MessageFormat.format(JDBC_WHERE_LIKE, paramArray);

            logger.debug("sql statement snippet generated: [" + tmpString +
                         "]");
            whereStringBuffer.append(tmpString);
            whereStringBuffer.append(" AND ");

            iParamCount++;
            statement.setString(iParamCount, searchStr);
        }

        if (calendarListDO.getClientCode() != null &&
            !"".equals(calendarListDO.getClientCode())) {

            String searchStr = 
                prepareSearchStringForOracleDB(calendarListDO.getClientCode(), 
                                               false);
            Object[] paramArray = { CA_CLIENT_CODE }; 
            String tmpString = MessageFormat.format(JDBC_WHERE_LIKE, paramArray);

            logger.debug("sql statement snippet generated: [" + tmpString +
                         "]");
            whereStringBuffer.append(tmpString);
            whereStringBuffer.append(" AND ");

            iParamCount++;
            statement.setString(iParamCount, searchStr);
        }

        // The active flag is matched with LIKE like the text fields, so a '*' entered for it
        // matches every flag value, and an exact flag matches only that value.
        if (calendarListDO.getActive() != null &&
            !"".equals(calendarListDO.getActive())) {
            String searchStr = 
                prepareSearchStringForOracleDB(calendarListDO.getActive(), 
                                               false);
            Object[] paramArray = { CA_ACTIVE_FLAG }; 
            String tmpString = MessageFormat.format(JDBC_WHERE_LIKE, paramArray);

            logger.debug("sql statement snippet generated: [" + tmpString +
                         "]");
            whereStringBuffer.append(tmpString);
            whereStringBuffer.append(" AND ");

            iParamCount++;
            statement.setString(iParamCount, searchStr);
        }

        // With no criteria the statement is the bare base select with no WHERE at all. Otherwise
        // WHERE is followed by the conditions minus the last AND; for example, "WHERE
        // CA_CALENDAR_NAME LIKE ?" with parameter 1 bound to "LON%".
        if (whereStringBuffer.length() != 0) {
            sqlString.append(WHERE_TOKEN);

            //The inner method call removes the last trailing ' AND '
            sqlString.append(SDRFilteredQueryHelper.removeToken(whereStringBuffer, 
                                                                AND_TOKEN).toString());
        }

        statement.setStatement(sqlString.toString());

        logger.debug("getFilteredCalendarsSQLStatement completed sql statement: [" +
                     sqlString.toString() + "]");

        logger.debug("getFilteredCalendarsSQLStatement <exit>");

        return statement;
    }

    /**
     * Get a GL account filtered statement.
     *
     * @param connection
     * @param glAccountListDO
     * @return database statement filtered based on the supplied criteria
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException
     * @throws java.sql.SQLException
     */
    public static DatabaseStatement getFilteredGlAccountsSQLStatement(
            IDatabaseConnection connection,
            AccountListDO glAccountListDO)
            throws FDRSystemException, SQLException {
        // Follows the same pattern as the calendar search over the GL account fields below. Each
        // present field adds one LIKE ? condition and binds one value at the next index, so adding
        // a field means adding both parts together to keep the indexes aligned.
        logger.debug("getFilteredGlAccountsSQLStatement <entry>");

        DatabaseStatement statement = null;
        StringBuffer whereStringBuffer = new StringBuffer();
        StringBuffer sqlString = new StringBuffer();
        int iParamCount = 0;

        statement = connection.getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);
        
        //call type dependent
        //
        if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            sqlString.append(FdrConstantsOracle.GL_ACC_BASE_SELECT_ACCOUNTS);
        }
        else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            sqlString.append(FdrConstantsTeradata.GL_ACC_BASE_SELECT_ACCOUNTS);
        }
                
        if( glAccountListDO.getAccountCode() != null && 
            !"".equals( glAccountListDO.getAccountCode() ) ) {
                  
            // Unescaped because the value is bound as a parameter; '*' to '%' conversion still
            // lets "4*" match every account code starting with 4.
            String searchStr = 
                prepareSearchStringForOracleDB( glAccountListDO.getAccountCode(), 
                                              false );
            Object[] paramArray = { GA_ACCOUNT_CODE_TOKEN  };
            String tmpString = MessageFormat.format( JDBC_WHERE_LIKE, 
                                                     paramArray );
            
            logger.debug( "sql statement snippet generated: [" + 
                          tmpString + "]" );
            whereStringBuffer.append( tmpString );
            whereStringBuffer.append( " AND " );
            
            iParamCount++;
            statement.setString( iParamCount, searchStr );         
        }
        
        if( glAccountListDO.getName() != null && 
            !"".equals( glAccountListDO.getName() ) ) {
                  
            String searchStr = 
                prepareSearchStringForOracleDB( glAccountListDO.getName(), false );
            Object[] paramArray =  {GA_ACCOUNT_NAME_TOKEN};
            String tmpString = 
            MessageFormat.format( JDBC_WHERE_LIKE, paramArray );
            
            logger.debug( "sql statement snippet generated: [" + 
                          tmpString + "]" );
            whereStringBuffer.append( tmpString );
            whereStringBuffer.append( " AND " );
            
            iParamCount++;
            statement.setString( iParamCount, searchStr );    
        }
                
        if( glAccountListDO.getAccountType() != null && 
            !"".equals( glAccountListDO.getAccountType() ) ) {
            
            String searchStr = 
                prepareSearchStringForOracleDB( glAccountListDO.getAccountType(), 
                                              false );
            Object[] paramArray =  { GA_ACCOUNT_TYPE_TOKEN };
            String tmpString = MessageFormat.format( JDBC_WHERE_LIKE, 
                                                     paramArray );
            
            logger.debug( "sql statement snippet generated: [" + 
                          tmpString + "]" );
            whereStringBuffer.append( tmpString );
            whereStringBuffer.append( " AND " );
            
            iParamCount++;
            statement.setString( iParamCount, searchStr );             
        }
                
        if( glAccountListDO.getAccountClass() != null && 
            !"".equals( glAccountListDO.getAccountClass() ) ) {
            
            //Split further to have only the '1' e.g out of '1 - Assets'.
            //Ensure delimiter is whitespace char.
            //
            String[] accountClass = 
                glAccountListDO.getAccountClass().split( "\\s+" );
            
             // An input with no whitespace is used whole. An input that starts with whitespace
             // yields an empty first element after split, so the bound pattern is then an empty
             // string.
             String searchStr =                
                prepareSearchStringForOracleDB( accountClass[0], false  );
                 
            Object[] paramArray =  { GA_ACCOUNT_CLASS_TOKEN };
            String tmpString = MessageFormat.format( JDBC_WHERE_LIKE, 
                                                     paramArray );
            
            logger.debug( "sql statement snippet generated: [" + 
                            tmpString + "]" );
            whereStringBuffer.append( tmpString );
            whereStringBuffer.append( " AND " );
            
            iParamCount++;
            statement.setString( iParamCount, searchStr );  
        }
        
        if( glAccountListDO.getAccountGrouping() != null && 
            !"".equals( glAccountListDO.getAccountGrouping() ) ) {
            
            //Split further to have only the '1' e.g out of '1 - Loans/Lessons/Fees'.
            //Ensure delimiter is whitespace char.
            //
            String[] accountGrp = 
                glAccountListDO.getAccountGrouping().split( "\\s+" );
                    
            // Same first-token rule as the account class: only the part before the first run of
            // whitespace is bound, with '*' still turned into '%'.
            String searchStr = 
                prepareSearchStringForOracleDB( accountGrp[0], false );                
            Object[] paramArray =  { GA_ACCOUNT_GROUPING_TOKEN };
            String tmpString = MessageFormat.format( JDBC_WHERE_LIKE, 
                                                     paramArray );
            
            logger.debug( "sql statement snippet generated: [" + 
                            tmpString + "]" );
            whereStringBuffer.append( tmpString );
            whereStringBuffer.append( " AND " );
            
            iParamCount++;
            statement.setString( iParamCount, searchStr );  
        }

        if( glAccountListDO.getAccountParent() != null && 
            !"".equals( glAccountListDO.getAccountParent() ) ) {
            
            String searchStr = 
                prepareSearchStringForOracleDB( glAccountListDO.getAccountParent(), 
                                              false );                
            Object[] paramArray =  { GA_ACCOUNT_PARENT_TOKEN };                                         
            String tmpString = MessageFormat.format( JDBC_WHERE_LIKE, 
                                                     paramArray );
            
            logger.debug( "sql statement snippet generated: [" + 
                            tmpString + "]" );
            whereStringBuffer.append( tmpString );
            whereStringBuffer.append( " AND " );
            
            iParamCount++;
            statement.setString( iParamCount, searchStr );  
        }
                
        // The conditions are joined to the base select only when at least one was added, so an
        // empty filter returns the whole GL account base select, bound with no parameters.
        if( whereStringBuffer.length() != 0 ) {
            sqlString.append( WHERE_TOKEN );
            
            //The inner method call removes the last trailing ' AND '
            sqlString.append( SDRFilteredQueryHelper.removeToken( whereStringBuffer, 
                                                        AND_TOKEN ).toString() );
        }
        
        statement.setStatement( sqlString.toString() );
        
        logger.debug( "getFilteredGlAccountsSQLStatement completed sql statement: [" + 
                      sqlString.toString() + "]" );

        logger.debug( "getFilteredGlAccountsSQLStatement <exit>" );
        
        return statement;
    }


    /**
     * Get a Book filtered statement.
     *
     * @param bookDO
     * @return statement String
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException
     */
    public static String getFilteredBooksSQLStatement(BookDO bookDO)
            throws FDRSystemException {
        // Builds a literal, unparameterised book search. The buffer starts with " WHERE " and
        // every condition ends in " AND ", so the text is always left dangling; each dialect
        // closes it differently further down. Text values are wildcard-converted and quote-doubled
        // before being formatted into quoted LIKE patterns.
        logger.debug("getFilteredBooksSQLStatement <entry>");

        // A null search object is reported as FDRSystemException up front, instead of as a
        // NullPointerException on the first getter.
        if (bookDO == null) {
            throw new FDRSystemException("getFilteredBooksSQLStatement - null parameter");
        }
        String completedSQLStatement = new String();
        StringBuffer whereClauseStrBuff = new StringBuffer();
        whereClauseStrBuff.append(" WHERE ");

        if (bookDO.getBookId() != null && !"".equals(bookDO.getBookId())) {
            String searchStr = 
                prepareSearchStringForOracleDB(bookDO.getBookId(), true);
            String tmpString = "";
            Object[] paramArray =  {BO_BOOK_ID, searchStr};                      
            // Oracle matches the book id as text with LIKE, so "12*" finds ids 12, 120 and 1234.
            // Teradata needs a numeric equality, so the same input reaches toNumericLiteral as
            // "12%" and raises FDRSystemException; only a plain number works there.
            if (DatabaseDialectUtil.getDialect() == 
                DatabaseDialect.ORACLE) {
                tmpString = 
                        MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, 
                                             paramArray);
            }           
            else if (DatabaseDialectUtil.getDialect() == 
                DatabaseDialect.TERADATA) {
                tmpString =                                            
                        MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, 
                                             new Object[] { BO_BOOK_ID,
                                                            toNumericLiteral(searchStr) });
            }
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(" AND ");
        }

        if (bookDO.getBookName() != null && !"".equals(bookDO.getBookName())) {
            String searchStr = 
                prepareSearchStringForOracleDB(bookDO.getBookName(), true);
            Object[] paramArray =  {BO_BOOK_NAME, searchStr};            
            
            String tmpString =  
                    MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, 
                                         paramArray);
                                         
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(" AND ");
        }
        
        // Status is a numeric id compared with equality, and zero or a negative value means no
        // status filter. getStatus() is dereferenced without a null check, so the DO must carry a
        // status object. Long.toString keeps the digits plain; a raw Long given to MessageFormat
        // would be formatted with grouping separators, for example 1234 as "1,234" in many
        // locales.
        if( bookDO.getStatus().getStatusId() > 0 ){
            Object[] paramArray =  { BO_BS_BOOK_STATUS_ID,
                                     Long.toString( bookDO.getStatus().getStatusId() )};
            String tmpString = 
                MessageFormat.format( WHERE_EQUALS_NUMBER_STATEMENT, 
                                                paramArray );
                                                        
            whereClauseStrBuff.append( tmpString );
            whereClauseStrBuff.append( " AND " );       
        }

        /*
         * LIKE search on the book client code.
         */
        if (bookDO.getClientCode() != null &&
            !"".equals(bookDO.getClientCode())) {
            // The client code gets a LIKE match with quotes doubled, so "AB*" becomes "
            // BO_BOOK_CLICODE LIKE 'AB%' ".
            String searchStr = 
                prepareSearchStringForOracleDB(bookDO.getClientCode(), true);
            Object[] paramArray =  { BO_BOOK_CLICODE, searchStr };            
            String tmpString =  
                    MessageFormat.format((WHERE_LIKE_VARCHAR2_STATEMENT), 
                                         paramArray);
                
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(" AND ");
        }

        if (bookDO.getBankingTradingIndicator() != null &&
            !"".equals(bookDO.getBankingTradingIndicator())) {
                        
            String searchStr = 
                prepareSearchStringForOracleDB(bookDO.getBankingTradingIndicator(), 
                                              true);
            
            Object[] paramArray =  {BO_BANKING_OR_TRADING, searchStr};
            
            String tmpString = 
                MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);         
                                                   
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(" AND ");
        }
        
         // Associated funding is filtered on different columns per dialect: Oracle uses
         // BO_ASSOCIATED_FUNDING, Teradata uses ASSOCIATED_FUNDING_CLICODE, which must be a column
         // exposed by the Teradata filtered-books select.
         if (bookDO.getAssociatedFunding() != null &&
            !"".equals(bookDO.getAssociatedFunding())) {
            String searchStr = 
                prepareSearchStringForOracleDB(bookDO.getAssociatedFunding(), 
                                               true);
             String tmpString = "";
                
            //Oracle version
            if (DatabaseDialectUtil.getDialect() == 
               DatabaseDialect.ORACLE) {
                
                Object[] paramArray =   { BO_ASSOCIATED_FUNDING, searchStr };
                tmpString =  
                        MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
                
            }                
            //Teradata Book Search version
            else if (DatabaseDialectUtil.getDialect() ==
                     DatabaseDialect.TERADATA) {                                  
                // COALESCE turns a null funding code into an empty string before LIKE, so a bare
                // "*" (becoming '%') also matches books that have no associated funding on
                // Teradata.
                Object[] paramArray =   { "ASSOCIATED_FUNDING_CLICODE", searchStr };
                tmpString =  
                        MessageFormat.format(WHERE_LIKE_COALESCE_VARCHAR_STATEMENT, 
                                            paramArray);
            }
            
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(" AND ");
        }
        
        // The active flag is matched with LIKE on both dialects, so it accepts the same '*'
        // wildcard as the text fields.
        if (bookDO.getActive() != null && !"".equals(bookDO.getActive())) {
            String searchStr = 
                prepareSearchStringForOracleDB(bookDO.getActive(), true);
            Object[] paramArray =  { BO_ACTIVE, searchStr };
            String tmpString =  
                    MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
                
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(" AND ");
        }                
        
        /*
         * Select statement. To limit the size of the returned
         * result.
         */
        if( DatabaseDialectUtil.getDialect() == 
            DatabaseDialect.ORACLE ){            
            // Oracle always appends the ROWNUM condition, which both consumes the dangling AND and
            // keeps WHERE valid when no field was set. The limit is one more than the value
            // returned by FNUI_GET_PARAMETER('data.max.rows.returned'), called in the schema named
            // by DatabaseUserName.getGui() and read when the query runs. ROWNUM is assigned before
            // ORDER BY is applied, so the cap is taken over rows as found, and only those rows are
            // then sorted.
            whereClauseStrBuff.append( " ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + 
                                       ".FNUI_GET_PARAMETER('" + "data.max.rows.returned" + "')) + 1 " );
            
            completedSQLStatement = FdrConstantsOracle.SELECT_FILTERED_BOOKS +
                                    whereClauseStrBuff.toString() + " ORDER BY " + BO_BOOK_CLICODE;
        }  
        else if( DatabaseDialectUtil.getDialect() == 
                 DatabaseDialect.TERADATA ){  
            // Teradata has no ROWNUM, so the cap is written as SELECT TOP using
            // FDRBaseActionForm.maxRows + 1 from the application side. With maxRows at 100 the
            // query starts "SELECT TOP 101".
            String maxRowNo = String.valueOf( FDRBaseActionForm.maxRows + 1 );
            // The buffer here is either "... AND " (criteria were added) or just " WHERE " (none
            // were). Both tokens are handed to trimTrailingExpression, AND first, because WHERE
            // only becomes the tail once the trailing AND is gone.
            whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, AND_TOKEN);
            whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, WHERE_TOKEN);
            
            // The Teradata base select is placed after the TOP clause, so SELECT_FILTERED_BOOKS
            // must not begin with its own SELECT keyword. Sorting uses UPPER of the client code.
            completedSQLStatement = "SELECT TOP " + maxRowNo + " " +
                                    FdrConstantsTeradata.SELECT_FILTERED_BOOKS +
                                    whereClauseStrBuff.toString() + 
                                    " ORDER BY UPPER(" + BO_BOOK_CLICODE + ")";
        }        

        logger.debug("getFilteredBooksSQLStatement <exit>");
        
        return completedSQLStatement;
    }

    /**
     * Get a FX Rate filtered statement.
     *
     * @param FXRateDO
     * @return statement String
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException
     */
    public static String getFilteredFXRatesSQLStatement(FXRateDO FXRateDO)
            throws FDRSystemException {
        // Builds a literal FX rate search. Oracle filters the id columns textually with LIKE.
        // Teradata compares the currency and rate type ids as numbers, and matches the party legal
        // filter on the joined party legal client code instead of the FX row's party id. Each
        // branch also has its own select list, so the two dialects return different column sets.
        logger.debug("getFilteredFXRatesSQLStatement <entry>");

        if (FXRateDO == null) {
            throw new FDRSystemException("getFilteredFXRatesSQLStatement - null parameter");
        }
        String completedSQLStatement = new String();
        StringBuffer whereClauseStrBuff = new StringBuffer();

        whereClauseStrBuff.append(" WHERE ");

        // A date range is applied only when both of its ends are set; a lone from or to date is
        // ignored. Both bounds are inclusive. The spot date and the forward date ranges are
        // independent and may both apply.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // Date range for statement
            if( FXRateDO.getDateFrom() != null &&
                 FXRateDO.getDateTo() != null ) {
                 // The column goes through TO_CHAR and back through TO_DATE with the session's
                 // default format, while each bound is built from an eight-digit yyyyMMdd string
                 // with an explicit 'YYYYMMDD' mask.
                 String timePeriod = "(TO_DATE(To_CHAR(FR_FXRATE_DATE))  >= TO_DATE(':dateFromStr','YYYYMMDD') AND TO_DATE(To_CHAR(FR_FXRATE_DATE))  <= TO_DATE(':dateToStr','YYYYMMDD'))";
                 // replaceAll is used with \Q and \E, so the placeholder is treated as literal
                 // text rather than a regex. The replacement is a formatted date made only of
                 // digits, so no '$' or backslash needs escaping. Each placeholder appears once in
                 // this template.
                 timePeriod = timePeriod.replaceAll("\\Q:dateFromStr\\E", ApplicationUtils.formatDate(FXRateDO.getDateFrom(), "yyyyMMdd"));
                 timePeriod = timePeriod.replaceAll("\\Q:dateToStr\\E", ApplicationUtils.formatDate(FXRateDO.getDateTo(), "yyyyMMdd"));
                 whereClauseStrBuff.append(timePeriod);
                 whereClauseStrBuff.append(AND_TOKEN);
             }
             if( FXRateDO.getForwardDateFrom() != null &&
                 FXRateDO.getForwardDateTo() != null ) {
                 String timePeriod = "(TO_DATE(To_CHAR(FR_FXRATE_DATE_FWD))  >= TO_DATE(':forwardDateFromStr','YYYYMMDD') AND TO_DATE(To_CHAR(FR_FXRATE_DATE_FWD))  <= TO_DATE(':forwardDateToStr','YYYYMMDD'))";
                 timePeriod = timePeriod.replaceAll("\\Q:forwardDateFromStr\\E", ApplicationUtils.formatDate(FXRateDO.getForwardDateFrom(), "yyyyMMdd"));
                 timePeriod = timePeriod.replaceAll("\\Q:forwardDateToStr\\E", ApplicationUtils.formatDate(FXRateDO.getForwardDateTo(), "yyyyMMdd"));
                 whereClauseStrBuff.append(timePeriod);
                 whereClauseStrBuff.append(AND_TOKEN);
             }
             // On Oracle the numerator currency id is matched with LIKE on quote-doubled text, so
             // "1*" finds every currency id starting with 1.
             if (FXRateDO.getCurrencyNumeratorId() != null &&
                 !"".equals(FXRateDO.getCurrencyNumeratorId())) {
                 String searchStr =
                     prepareSearchStringForOracleDB(FXRateDO.getCurrencyNumeratorId(), true);
                 Object[] paramArray =  { FR_CU_CURRENCY_NUMER_ID, searchStr };
                 String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
                 logger.debug("sql statement snippet generated: [" + tmpString + "]");
                 whereClauseStrBuff.append(tmpString);
                 whereClauseStrBuff.append(AND_TOKEN);
             }

             if (FXRateDO.getCurrencyDenominatorId() != null &&
                 !"".equals(FXRateDO.getCurrencyDenominatorId())) {

                 String searchStr =
                     prepareSearchStringForOracleDB(FXRateDO.getCurrencyDenominatorId(), true);
                 Object[] paramArray =  { FR_CU_CURRENCY_DENOM_ID, searchStr };
                 String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
                 logger.debug("sql statement snippet generated: [" + tmpString + "]");
                 whereClauseStrBuff.append(tmpString);
                 whereClauseStrBuff.append(AND_TOKEN);
             }

             // The rate type id is matched textually on Oracle, with the same '*' wildcard support
             // as the currency ids.
             if (FXRateDO.getRateTypeId() != null && !"".equals(FXRateDO.getRateTypeId())) {
                 String searchStr = prepareSearchStringForOracleDB(FXRateDO.getRateTypeId(), true);
                 Object[] paramArray =  { FR_RTY_RATE_TYPE_ID, searchStr };
                 String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
                 logger.debug("sql statement snippet generated: [" + tmpString + "]");
                 whereClauseStrBuff.append(tmpString);
                 whereClauseStrBuff.append(AND_TOKEN);
             }

             // Oracle filters on the FX row's own party legal id column, again as a LIKE on text.
             if (FXRateDO.getPartyLegalId() != null && !"".equals(FXRateDO.getPartyLegalId())) {
                 String searchStr = prepareSearchStringForOracleDB(FXRateDO.getPartyLegalId(), true);
                 Object[] paramArray =  { FR_PL_PARTY_LEGAL_ID, searchStr };
                 String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
                 logger.debug("sql statement snippet generated: [" + tmpString + "]");
                 whereClauseStrBuff.append(tmpString);
                 whereClauseStrBuff.append(AND_TOKEN);
             }
        }

        else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
             //Date range for statement
             //
             if( FXRateDO.getDateFrom() != null &&
                 FXRateDO.getDateTo() != null ) {
                 // Teradata casts the column to DATE and each bound to DATE with format
                 // 'YYYY-MM-DD', so the bounds are formatted as yyyy-MM-dd to match; any time of
                 // day in the column is dropped by the cast.
                 String timePeriod = "(CAST(FR_FXRATE_DATE AS DATE)  >= CAST(':dateFromStr' AS DATE FORMAT 'YYYY-MM-DD') " +
                                     "AND CAST(FR_FXRATE_DATE AS DATE)  <= CAST(':dateToStr' AS DATE FORMAT 'YYYY-MM-DD'))";
                 timePeriod = timePeriod.replaceAll("\\Q:dateFromStr\\E",
                                                    ApplicationUtils.formatDate(FXRateDO.getDateFrom(), "yyyy-MM-dd"));
                 timePeriod = timePeriod.replaceAll("\\Q:dateToStr\\E",
                                 ApplicationUtils.formatDate(FXRateDO.getDateTo(), "yyyy-MM-dd"));
                 whereClauseStrBuff.append(timePeriod);
                 whereClauseStrBuff.append(AND_TOKEN);
             }
             //
             if( FXRateDO.getForwardDateFrom() != null &&
                 FXRateDO.getForwardDateTo() != null ) {
                 String timePeriod = "(CAST(FR_FXRATE_DATE_FWD AS DATE)  >= CAST(':forwardDateFromStr' AS DATE FORMAT 'YYYY-MM-DD')" +
                                     " AND CAST(FR_FXRATE_DATE_FWD AS DATE)  <= CAST(':forwardDateToStr' AS DATE FORMAT 'YYYY-MM-DD'))";
                 timePeriod = timePeriod.replaceAll("\\Q:forwardDateFromStr\\E",
                                                    ApplicationUtils.formatDate(FXRateDO.getForwardDateFrom(), "yyyy-MM-dd"));
                 timePeriod = timePeriod.replaceAll("\\Q:forwardDateToStr\\E",
                                                    ApplicationUtils.formatDate(FXRateDO.getForwardDateTo(), "yyyy-MM-dd"));
                 whereClauseStrBuff.append(timePeriod);
                 whereClauseStrBuff.append(AND_TOKEN);
             }
             //
             if( FXRateDO.getCurrencyNumeratorId() != null &&
                 !"".equals( FXRateDO.getCurrencyNumeratorId() ) ) {
                 
                  String searchStr =                 
                      prepareSearchStringForOracleDB(FXRateDO.getCurrencyNumeratorId(), 
                                                        true);   
                 
                 // The value is wildcard-converted first, then passed through
                 // GenericDAO.convertStringToBigDecimal and String.valueOf into an unquoted
                 // equality. On Teradata this filter is therefore an exact numeric match, and '*'
                 // has no wildcard meaning.
                 Object[] paramArray =  { FR_CU_CURRENCY_NUMER_ID, 
                                          String.valueOf(GenericDAO.convertStringToBigDecimal(searchStr)) }; 
                 String tmpString = 
                 MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, paramArray);
                 
                 logger.debug("sql statement snippet generated: [" + tmpString + "]");
                 whereClauseStrBuff.append(tmpString);
                 whereClauseStrBuff.append(AND_TOKEN);
             }
             //
             if( FXRateDO.getCurrencyDenominatorId() != null &&
                 !"".equals( FXRateDO.getCurrencyDenominatorId() ) ) {
                 
                 String searchStr =                 
                      prepareSearchStringForOracleDB(FXRateDO.getCurrencyDenominatorId(), 
                                                    true);                 
                 Object[] paramArray =  { FR_CU_CURRENCY_DENOM_ID, 
                                          String.valueOf(GenericDAO.convertStringToBigDecimal(searchStr)) };
                 String tmpString = 
                 MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, paramArray);
                 
                 logger.debug("sql statement snippet generated: [" + tmpString + "]");
                 whereClauseStrBuff.append(tmpString);
                 whereClauseStrBuff.append(AND_TOKEN);
             }
             //
             if( FXRateDO.getRateTypeId() != null && 
                 !"".equals( FXRateDO.getRateTypeId() ) ) {
                 
                 String searchStr =                 
                      prepareSearchStringForOracleDB(FXRateDO.getRateTypeId(), true);
                 
                 // The rate type id is handled in the same way as the currency ids: an exact
                 // numeric equality on Teradata, not a LIKE.
                 Object[] paramArray =  { FR_RTY_RATE_TYPE_ID, 
                                          String.valueOf(GenericDAO.convertStringToBigDecimal(searchStr)) };
                 String tmpString = 
                 MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, paramArray);
                 logger.debug("sql statement snippet generated: [" + tmpString + "]");
                 whereClauseStrBuff.append(tmpString);
                 whereClauseStrBuff.append(AND_TOKEN);
             }
             //
             if( FXRateDO.getPartyLegalId() != null && 
                 !"".equals( FXRateDO.getPartyLegalId() ) ) {
              
                 String searchStr =                 
                     prepareSearchStringForOracleDB(FXRateDO.getPartyLegalId(), 
                                                   true);
                 
                 // Teradata matches the party filter against the party legal client code from the
                 // PL join, so the user supplies a client code here, with LIKE and '*' wildcards,
                 // rather than a numeric id.
                 Object[] paramArray =  { FR_PL_PARTY_LEGAL_CLICODE, searchStr };
                 
                 String tmpString = 
                 MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
                                        
                 logger.debug("sql statement snippet generated: [" + tmpString + "]");
                 whereClauseStrBuff.append(tmpString);
                 whereClauseStrBuff.append(AND_TOKEN);
             }
        }

        String completedSQLStatementBase = "";
                                     
        if( DatabaseDialectUtil.getDialect() ==
            DatabaseDialect.ORACLE ){
            //Add condition to limit result set
            whereClauseStrBuff.append( " ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +
                                        ".FNUI_GET_PARAMETER('" + 
                                        "data.max.rows.returned" + "')) + 1 " );
            whereClauseStrBuff.append(" ORDER BY FR_FXRATE_DATE");
            
            //Add the main body of SQL Select Statement.
            completedSQLStatementBase = 
                "SELECT FX.FR_FXRATE_ID, to_char(FX.FR_FXRATE_DATE, 'dd/MM/yyyy'), "   +
                "FX.FR_CU_CURRENCY_NUMER_ID, FX.FR_CU_CURRENCY_DENOM_ID, " +
                "SI.SI_SYS_INST_NAME " + FR_SI_SYS_INST_NAME +", " +
                "FX.FR_FX_RATE, " +
                "FX.FR_RTY_RATE_TYPE_ID " + FR_RTY_RATE_TYPE_ID + ", " +
                "RT.RTY_RATE_TYPE_DESCRIPTION " + FR_RTY_RATE_TYPE_DESCRIPTION + ", "    +
                "FX.FR_PL_PARTY_LEGAL_ID, " +
                "PL.PL_FULL_LEGAL_NAME " + FR_PL_FULL_LEGAL_NAME + ", " +
                "FX.FR_ACTIVE, " +
                "to_char(FX.FR_FXRATE_DATE_FWD, 'dd/MM/yyyy'), " +
                "FX.FR_INPUT_TIME, FX.FR_INPUT_BY, "+
                "FX.FR_SI_SYS_INST_ID FR_SI_SYS_INST_ID "+
                "FROM FR_FX_RATE FX "  +
                "LEFT JOIN FR_SYSTEM_INSTANCE SI ON SI.SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID " +
                "LEFT JOIN FR_RATE_TYPE RT ON RT.RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID " +
                "LEFT JOIN FR_PARTY_LEGAL PL ON PL.PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID ";
                                            
        }
        else if( DatabaseDialectUtil.getDialect() ==
                 DatabaseDialect.TERADATA ){
            // On Teradata, the trailing AND is trimmed, or the bare WHERE when no filter applied,
            // before ORDER BY is appended, so the sort never follows a dangling connective.
            String maxRowNo = String.valueOf( FDRBaseActionForm.maxRows + 1 );
            whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, AND_TOKEN);
            whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, WHERE_TOKEN);
            whereClauseStrBuff.append(" ORDER BY FR_FXRATE_DATE");

            //Add the main body of SQL Select Statement.
            completedSQLStatementBase =
                "SELECT TOP " + maxRowNo+ " "   +
                "FX.FR_FXRATE_ID, " +
                "CAST(FX.FR_FXRATE_DATE AS FORMAT 'dd/MM/yyyy'), "   +
                "FX.FR_CU_CURRENCY_NUMER_ID, FX.FR_CU_CURRENCY_DENOM_ID, " +
                "SI.SI_SYS_INST_NAME " + FR_SI_SYS_INST_NAME +", " +
                "FX.FR_FX_RATE, " +
                "FX.FR_RTY_RATE_TYPE_ID " + FR_RTY_RATE_TYPE_ID + ", " +
                "RT.RTY_RATE_TYPE_DESCRIPTION " + FR_RTY_RATE_TYPE_DESCRIPTION + ", "    +
                "FX.FR_PL_PARTY_LEGAL_ID, " +
                "PL.PL_FULL_LEGAL_NAME " + FR_PL_FULL_LEGAL_NAME + ", " +
                "FX.FR_ACTIVE, "+
                "CAST(FX.FR_FXRATE_DATE_FWD AS FORMAT 'dd/MM/yyyy'), " +
                "FX.FR_INPUT_TIME, FX.FR_INPUT_BY, "+                
                "FX.FR_SI_SYS_INST_ID FR_SI_SYS_INST_ID, "+
                "CU1.CU_CURRENCY_ISO_CODE CURR_NUMER_ISO_CODE, "+
                "CU2.CU_CURRENCY_ISO_CODE CURR_DENOM_ISO_CODE, "+
                "PL.PL_PARTY_LEGAL_CLICODE FR_PL_PARTY_LEGAL_CLICODE "+
                "FROM FR_FX_RATE FX "  +
                "LEFT JOIN FR_SYSTEM_INSTANCE SI ON SI.SI_SYS_INST_ID = FX.FR_SI_SYS_INST_ID " +
                "LEFT JOIN FR_RATE_TYPE RT ON RT.RTY_RATE_TYPE_ID = FX.FR_RTY_RATE_TYPE_ID " +
                "LEFT JOIN FR_PARTY_LEGAL PL ON PL.PL_PARTY_LEGAL_ID = FX.FR_PL_PARTY_LEGAL_ID "+
                "LEFT JOIN FR_CURRENCY CU1 ON FX.FR_CU_CURRENCY_NUMER_ID  = CU1.CU_CURRENCY_ID "+
                "LEFT JOIN FR_CURRENCY CU2 ON FX.FR_CU_CURRENCY_DENOM_ID  = CU2.CU_CURRENCY_ID ";
        }       
                     
        // The base select comes first because the where buffer begins with " WHERE " (or has been
        // trimmed to nothing on Teradata) and already ends with the ORDER BY clause.
        completedSQLStatement = completedSQLStatementBase + whereClauseStrBuff.toString();

        logger.debug("getFilteredFXRatesSQLStatement completed sql statement: [" + completedSQLStatement + "]");
        logger.debug("getFilteredFXRatesSQLStatement <exit>");
        
        return completedSQLStatement;
    }

    /**
     * Get a Internal Processing Entity filtered statement.
     *
     * @param ipeDO
     * @return statement String
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException
     */
    public static String getFilteredIpesSQLStatement(IpeDO ipeDO)
            throws FDRSystemException {
        // Builds a literal search over internal processing entities on the same pattern as the
        // book search. The buffer starts with WHERE, every condition ends with AND, and the
        // dialect-specific tail (Oracle ROWNUM or Teradata trimming plus TOP) closes it before the
        // base select is put in front.
        logger.debug("getFilteredIpesSQLStatement <entry>");

        if (ipeDO == null) {
            throw new FDRSystemException("getFilteredIpesSQLStatement - null parameter");
        }
        String completedSQLStatement = new String();
        StringBuffer whereClauseStrBuff = new StringBuffer();
        whereClauseStrBuff.append(" WHERE ");

        if (ipeDO.getIpeId() != null && !"".equals(ipeDO.getIpeId())) {
            String searchStr = 
                prepareSearchStringForOracleDB(ipeDO.getIpeId(), true);
            Object[] paramArray =  { IPE_INTERNAL_ENTITY_ID, searchStr };
            String tmpString = "";
            // Oracle matches the entity id as text with LIKE. Teradata needs a plain number via
            // toNumericLiteral, so an id containing '*' raises FDRSystemException there.
            if (DatabaseDialectUtil.getDialect() == 
                DatabaseDialect.ORACLE) {
                tmpString = 
                        MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, 
                                             paramArray);
            }
            else if (DatabaseDialectUtil.getDialect() == 
                     DatabaseDialect.TERADATA) {
                tmpString = 
                        MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, 
                                             new Object[] { IPE_INTERNAL_ENTITY_ID,
                                                            toNumericLiteral(searchStr) });
            }

            logger.debug("sql statement snippet generated: [" + tmpString +
                         "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(" AND ");
        }

        // The party filter compares different things by dialect: Oracle compares the entity's
        // party legal id, while Teradata compares the joined party legal client code, so the same
        // input means an id on one and a client code on the other.
        if (ipeDO.getPartyLegalId() != null &&
            !"".equals(ipeDO.getPartyLegalId())) {

            String searchStr = 
                prepareSearchStringForOracleDB(ipeDO.getPartyLegalId(), true);

            String tmpString = "";
            //Oracle version
            if (DatabaseDialectUtil.getDialect() == 
               DatabaseDialect.ORACLE) {

                Object[] paramArray =  { IPE_PL_PARTY_LEGAL_ID, searchStr };
                tmpString =  
                        MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, 
                                             paramArray);
            }         
            //Teradata version
            else if( DatabaseDialectUtil.getDialect() ==
                     DatabaseDialect.TERADATA ){                                    
                Object[] paramArray =  { IPE_PL_PARTY_LEGAL_CLICODE, searchStr };
                
                tmpString = 
                MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            }

            logger.debug("sql statement snippet generated: [" + tmpString +
                         "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(" AND ");
        }

        if (ipeDO.getEntityTypeId() != null &&
            !"".equals(ipeDO.getEntityTypeId())) {
            // The entity type id skips wildcard conversion and goes straight to toNumericLiteral,
            // so "3" matches type 3 exactly and "3*" raises FDRSystemException. Both dialect
            // branches below produce the same equality.
            String searchStr = toNumericLiteral(ipeDO.getEntityTypeId());
            Object[] paramArray =  { IPE_IPET_ENTITY_TYPE_ID, searchStr };
            String tmpString = "";

            if (DatabaseDialectUtil.getDialect() ==
                DatabaseDialect.ORACLE) {
                tmpString =
                        MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT,
                                             paramArray);
            } else if (DatabaseDialectUtil.getDialect() ==
                       DatabaseDialect.TERADATA) {
                tmpString =
                        MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT,
                                             paramArray);
            }

            logger.debug("sql statement snippet generated: [" + tmpString +
                         "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(" AND ");
        }

        // The entity client code gets the usual LIKE match, with '*' turned into '%' and quotes
        // doubled.
        if (ipeDO.getEntityCC() != null && !"".equals(ipeDO.getEntityCC())) {
            String searchStr = 
                prepareSearchStringForOracleDB(ipeDO.getEntityCC(), true);
            Object[] paramArray =  { IPE_ENTITY_CLIENT_CODE, searchStr };
            String tmpString =  
                    MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
                
            logger.debug("sql statement snippet generated: [" + tmpString +
                         "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(" AND ");
        }

        String completedSQLStatementBase = "";

        if (DatabaseDialectUtil.getDialect() == 
            DatabaseDialect.ORACLE) {
            // Add condition to limit result set
            whereClauseStrBuff.append(" ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +
                                      ".FNUI_GET_PARAMETER('" + "data.max.rows.returned" +
                                      "')) + 1 ");
            // Oracle orders by the entity id, while Teradata orders by the upper-cased client
            // code. The newline characters only change how the SQL looks in the log.
            whereClauseStrBuff.append("\n ORDER BY IPE_INTERNAL_ENTITY_ID \n");

            completedSQLStatementBase = FdrConstantsOracle.SELECT_IPE_BASE;
        } else if (DatabaseDialectUtil.getDialect() == 
                   DatabaseDialect.TERADATA) {
            // The Teradata limit is FDRBaseActionForm.maxRows + 1 through TOP, placed ahead of
            // SELECT_IPE_BASE, after the dangling AND or the bare WHERE has been passed to
            // trimTrailingExpression.
            String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
            whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, 
                                                                         AND_TOKEN);
            whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, 
                                                                         WHERE_TOKEN);
            whereClauseStrBuff.append("\n ORDER BY UPPER(IPE_ENTITY_CLIENT_CODE) \n");

            completedSQLStatementBase =
                    "SELECT TOP " + maxRowNo + " " +
                    FdrConstantsTeradata.SELECT_IPE_BASE;
        }

        completedSQLStatement = completedSQLStatementBase + whereClauseStrBuff.toString();

        logger.debug("getFilteredIpesSQLStatement completed sql statement: [" + completedSQLStatement + "]");

        logger.debug("getFilteredIpesSQLStatement <exit>");
        
        return completedSQLStatement;
    }

    /**
     * Get {@code PostingDriverDO}
     * SQL query string filtered by the search criteria passed in.
     *
     * @param postingDriver
     * @return SQL statement
     * @throws FDRSystemException
     */
    public static String getFilteredPostingDriversSQLStatement(PostingDriverDO postingDriver) throws FDRSystemException {
        
        // Builds a literal posting driver search. Unlike the book and IPE builders, the where
        // buffer starts empty and " AND " goes before a condition only when something precedes it,
        // so no trailing token needs trimming and WHERE is added only for a non-empty buffer. Text
        // fields are skipped when blank after trim, but are used untrimmed. For the id and text
        // fields, Oracle and any other dialect produce the same conditions.
        logger.debug("getFilteredPostingDriversSQLStatement <entry>");
        
        if (postingDriver == null) {
            throw new FDRSystemException("getFilteredPostingDriversSQLStatement - null parameter");
        }
              
        StringBuffer whereClause = new StringBuffer();
        Object[] params = null;
        String searchStr = null;
        // The id filters only when above zero, as a numeric equality; String.valueOf gives plain
        // digits without grouping. Being the first possible condition, it needs no AND before it.
        if (postingDriver.getId() > 0) {
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                searchStr = String.valueOf(postingDriver.getId());
                params = new Object[] {"PD_POSTING_DRIVER_ID", searchStr};
                whereClause.append(MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, params));
            } else {
                searchStr = String.valueOf(postingDriver.getId());
                params = new Object[] {"PD_POSTING_DRIVER_ID", searchStr};
                whereClause.append(MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, params));
            }             
        }
        // A whitespace-only schema is treated as absent, but a value with surrounding spaces is
        // matched as typed, spaces included.
        if (postingDriver.getSchema() != null && postingDriver.getSchema().trim().length() != 0) {
            if (whereClause.length() > 0) {
                whereClause.append(AND_TOKEN);
            }
            // The AND is appended before the value is prepared, so the separator always sits
            // between the previous condition and this one.
            searchStr = prepareSearchStringForOracleDB(postingDriver.getSchema(), true);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                params = new Object[] {"PD_POSTING_SCHEMA", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
            } else {
                params = new Object[] {"PD_POSTING_SCHEMA", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
            } 
        }
        if (postingDriver.getEventType() != null && postingDriver.getEventType().trim().length() != 0) {
            if (whereClause.length() > 0) {
                whereClause.append(AND_TOKEN);
            }
            searchStr = prepareSearchStringForOracleDB(postingDriver.getEventType(), true);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                params = new Object[] {"PD_AET_EVENT_TYPE", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
            } else {
                params = new Object[] {"PD_AET_EVENT_TYPE", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
            }                             
        }
        if (postingDriver.getSubEvent() != null && postingDriver.getSubEvent().trim().length() != 0) {
            if (whereClause.length() > 0) {
                whereClause.append(AND_TOKEN);
            }
            searchStr = prepareSearchStringForOracleDB(postingDriver.getSubEvent(), true);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                params = new Object[] {"PD_SUB_EVENT", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
            } else {
                params = new Object[] {"PD_SUB_EVENT", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
            } 
        }
        if (postingDriver.getAmountType() != null && postingDriver.getAmountType().trim().length() != 0) {
            if (whereClause.length() > 0) {
                whereClause.append(AND_TOKEN);
            }
            searchStr = prepareSearchStringForOracleDB(postingDriver.getAmountType(), true);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                params = new Object[] {"PD_AMOUNT_TYPE", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
            } else {
                params = new Object[] {"PD_AMOUNT_TYPE", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
            }             
        }
        if (postingDriver.getPostingCode() != null && postingDriver.getPostingCode().trim().length() != 0) {
            if (whereClause.length() > 0) {
                whereClause.append(AND_TOKEN);
            }
            searchStr = prepareSearchStringForOracleDB(postingDriver.getPostingCode(), true);
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                params = new Object[] {"PD_POSTING_CODE", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
            } else {
                params = new Object[] {"PD_POSTING_CODE", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
            }             
        }

        // With a search range F to T, the condition keeps a driver whose PD_VALID_FROM <= F <
        // PD_VALID_TO (already valid at F), or whose PD_VALID_FROM lies in F <= PD_VALID_FROM < T
        // (starts inside the range). For a search of days 10 to 20, a driver valid 5 to 12 passes
        // the first test, one valid 15 to 30 passes the second, and one valid 1 to 8 passes
        // neither. Both ends must be set.
        if (postingDriver.getValidFrom() != null && postingDriver.getValidTo() != null ){
            if (whereClause.length() > 0) {
                whereClause.append(AND_TOKEN);
            }
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                String timePeriod = "((PD_VALID_FROM <= TO_DATE(':validFromStr','YYYYMMDD')AND PD_VALID_TO " +
                            "> TO_DATE(':validFromStr','YYYYMMDD'))" + OR_TOKEN + "(TO_DATE(':validFromStr','YYYYMMDD') <= PD_VALID_FROM "+
                            " AND TO_DATE(':validToStr','YYYYMMDD')" + " > PD_VALID_FROM))";
                // The :validFromStr placeholder occurs three times in the template and replaceAll
                // substitutes every occurrence; :validToStr occurs once.
                timePeriod = timePeriod.replaceAll("\\Q:validFromStr\\E", ApplicationUtils.formatDate(postingDriver.getValidFrom(), "yyyyMMdd"));
                timePeriod = timePeriod.replaceAll("\\Q:validToStr\\E", ApplicationUtils.formatDate(postingDriver.getValidTo(), "yyyyMMdd"));
                whereClause.append(timePeriod);
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // Same overlap test for Teradata, with bounds cast from yyyy-MM-dd strings. Unlike
                // the conditions above, this branch requires the Teradata dialect explicitly.
                String timePeriod = "((PD_VALID_FROM <= CAST(':validFromStr' AS DATE FORMAT 'YYYY-MM-DD')AND PD_VALID_TO " +
                                    "> CAST(':validFromStr' AS DATE FORMAT 'YYYY-MM-DD'))" +
                                    OR_TOKEN+"(CAST(':validFromStr' AS DATE FORMAT 'YYYY-MM-DD') <= PD_VALID_FROM"+
                                    " AND CAST(':validToStr' AS DATE FORMAT 'YYYY-MM-DD')" + " > PD_VALID_FROM ))";
                timePeriod = timePeriod.replaceAll("\\Q:validFromStr\\E", ApplicationUtils.formatDate(postingDriver.getValidFrom(), "yyyy-MM-dd"));
                timePeriod = timePeriod.replaceAll("\\Q:validToStr\\E", ApplicationUtils.formatDate(postingDriver.getValidTo(), "yyyy-MM-dd"));
                whereClause.append(timePeriod);
            }
        } 
        
        StringBuffer completedSQLStatement = new StringBuffer();
        // Each dialect puts its own base select first, adds WHERE only when a condition exists,
        // and sorts by schema, event type, sub-event, transaction number and amount type.
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            completedSQLStatement.append(FdrConstantsOracle.SELECT_POSTINGDRIVERS_BASE);
                        
            if (whereClause.length() > 0) {
                completedSQLStatement.append(WHERE_TOKEN);
                completedSQLStatement.append(whereClause);
            }
            completedSQLStatement.append("\n"+ " ORDER BY PD_POSTING_SCHEMA, PD_AET_EVENT_TYPE, PD_SUB_EVENT, PD_TRANSACTION_NO, PD_AMOUNT_TYPE \n");
            
        } else  if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            completedSQLStatement.append(FdrConstantsTeradata.SELECT_POSTINGDRIVERS_BASE);
            
            if (whereClause.length() > 0) {
                completedSQLStatement.append(WHERE_TOKEN);
                completedSQLStatement.append(whereClause);
            }
            completedSQLStatement.append("\n"+ " ORDER BY PD_POSTING_SCHEMA, PD_AET_EVENT_TYPE, PD_SUB_EVENT, PD_TRANSACTION_NO, PD_AMOUNT_TYPE \n");
        }

        logger.debug("getFilteredPostingDriversSQLStatement <exit>");
        
        return completedSQLStatement.toString();
    }
  


  
    /**
     * Build a date string for subsequent usage in select statements for getting
     * data between two dates, zero-padding month and day below 10.
     *
     * @param year
     * @param month
     * @param day
     * @return date string formatted accordingly.
     */
    public static String buildDateString(String year, String month, String day) {
        // The year is copied unchanged. The month and day are parsed only to decide whether to
        // pad, then appended as given. So month "3" gives "03" and "11" stays "11", but an already
        // padded "03" parses to 3 and becomes "003". A null or non-numeric month or day throws
        // NumberFormatException.
        StringBuffer sb = new StringBuffer();
        sb.append(year).append("-");
        if (Integer.parseInt(month) < 10) {
            sb.append("0");
        }
        sb.append(month).append("-");
        if (Integer.parseInt(day) < 10) {
            sb.append("0");
        }
        sb.append(day);
        return sb.toString();
    }


    /**
     * Get a Party Business filtered statement.
     *
     * @param partyBusinessDO
     * @return statement String
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException
     */
    public static String getFilteredPartyBusinessEntitiesSQLStatement(PartyBusinessDO partyBusinessDO)
            throws FDRSystemException {
        // Builds a literal party business search. The buffer starts empty and every condition ends
        // with AND_TOKEN. The Oracle branch then puts WHERE in front and closes with ROWNUM, while
        // the Teradata branch trims the last AND and adds WHERE only when something remains.
        // getPartyType() and getPartyLegalEntity() are dereferenced without null checks, so the DO
        // must carry both nested objects.
        logger.debug("getFilteredPartyBusinessEntitiesSQLStatement <entry>");

        boolean filterPopulated = false;

        if (partyBusinessDO == null) {
            throw new FDRSystemException("getFilteredPartyBusinessEntitiesSQLStatement - null parameter");
        }
        String completedSQLStatement = new String();
        StringBuffer whereClauseStrBuff = new StringBuffer();


        if (partyBusinessDO.getPartyBusinessId() != null && 
            !"".equals(partyBusinessDO.getPartyBusinessId())) {
            
            String searchStr = 
                prepareSearchStringForOracleDB(partyBusinessDO.getPartyBusinessId(), 
                                               true);
            Object[] paramArray =   { PBU_PARTY_BUSINESS_ID, searchStr };
            String tmpString = "";
            
            // Oracle matches the business id as text with LIKE. Teradata uses toNumericLiteral for
            // an exact numeric match, which rejects wildcards with FDRSystemException.
            if (DatabaseDialectUtil.getDialect() == 
                DatabaseDialect.ORACLE) {
                
                tmpString =  MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, 
                                                  paramArray);
                
            }                
            else if (DatabaseDialectUtil.getDialect() == 
                     DatabaseDialect.TERADATA) {
                
                tmpString = MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, 
                                                 new Object[] { PBU_PARTY_BUSINESS_ID,
                                                                toNumericLiteral(searchStr) });
            }
            
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
            filterPopulated = true;
        }

        if (partyBusinessDO.getName() != null && !"".equals(partyBusinessDO.getName())) {
            
            String searchStr = 
                prepareSearchStringForOracleDB(partyBusinessDO.getName(), true);
            Object[] paramArray =   { PBU_NAME, searchStr };  
            
            String tmpString =  
                    MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
            filterPopulated = true;
        }
        
        if (partyBusinessDO.getClientCode() != null &&
            !"".equals(partyBusinessDO.getClientCode())) {
            
            String searchStr = 
                prepareSearchStringForOracleDB(partyBusinessDO.getClientCode(), 
                                               true);
            Object[] paramArray =   { PBU_PARTY_BUS_CLIENT_CODE, searchStr };       
            String tmpString =  
                    MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
            filterPopulated = true;
        }
        
        // The party type id follows the same split: LIKE on Oracle, numeric equality on Teradata.
        if( partyBusinessDO.getPartyType().getPartyTypeId() !=  null &&
            !"".equals( partyBusinessDO.getPartyType().getPartyTypeId() ) ){
            
            String searchStr = 
                prepareSearchStringForOracleDB( partyBusinessDO.getPartyType().getPartyTypeId(), 
                                                true );
            Object[] paramArray =  { PBU_PT_PARTY_TYPE_ID, searchStr };
            String tmpString = "";
            
            if( DatabaseDialectUtil.getDialect() ==
                DatabaseDialect.ORACLE ){
                
                tmpString =  MessageFormat.format( WHERE_LIKE_VARCHAR2_STATEMENT, 
                                                   paramArray );
            }
            else if( DatabaseDialectUtil.getDialect() ==
                     DatabaseDialect.TERADATA ){
                
                tmpString = MessageFormat.format( WHERE_EQUALS_NUMBER_STATEMENT, 
                                                  new Object[] { PBU_PT_PARTY_TYPE_ID,
                                                                 toNumericLiteral( searchStr ) } );
            }
            
            whereClauseStrBuff.append( tmpString );
            whereClauseStrBuff.append( AND_TOKEN );
            filterPopulated = true;
        }
        
        if( partyBusinessDO.getActive() != null &&
            !"".equals( partyBusinessDO.getActive() ) ) {
            
            String searchStr = 
                prepareSearchStringForOracleDB( partyBusinessDO.getActive(), 
                                                true );         
            Object[] paramArray =  { PBU_ACTIVE, searchStr };
            String tmpString =  
                    MessageFormat.format( WHERE_LIKE_VARCHAR2_STATEMENT, paramArray );
                    
            whereClauseStrBuff.append( tmpString );
            whereClauseStrBuff.append( AND_TOKEN );
            filterPopulated = true;
        }     
        
        // The global SA id is matched with LIKE on both dialects, unlike the numeric ids above.
        if( partyBusinessDO.getGlobalSaId() != null &&
            !"".equals(partyBusinessDO.getGlobalSaId()) ) {
                                               
            String searchStr = 
                prepareSearchStringForOracleDB(
                    partyBusinessDO.getGlobalSaId(),    true );
                        
            Object[] paramArray =  { PBU_GLOBAL_SA_ID, searchStr };
            String tmpString =  
                    MessageFormat.format( WHERE_LIKE_VARCHAR2_STATEMENT, 
                                                       paramArray );  
                                                       
            whereClauseStrBuff.append( tmpString );
            whereClauseStrBuff.append( AND_TOKEN );
            filterPopulated = true;
        }

        // As in the IPE search, Oracle filters on the business row's party legal id, while
        // Teradata filters on the joined party legal client code.
        if (partyBusinessDO.getPartyLegalEntity().getPartyLegalId() != null &&
            !"".equals(partyBusinessDO.getPartyLegalEntity().getPartyLegalId())) {
            
                String searchStr = 
                prepareSearchStringForOracleDB(partyBusinessDO.getPartyLegalEntity().getPartyLegalId(), 
                                               true);
                
                String tmpString = "";
                
                //Oracle version
                if (DatabaseDialectUtil.getDialect() == 
                    DatabaseDialect.ORACLE) {
                    
                    Object[] paramArray =  { PBU_PL_PARTY_LEGAL_ID, searchStr };
                    tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, 
                                                     paramArray);
                }
                //Teradata version
                else if (DatabaseDialectUtil.getDialect() == 
                         DatabaseDialect.TERADATA) {
                    
                    Object[] paramArray =  { PL_PARTY_LEGAL_CLICODE, searchStr };
                    tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, 
                                                     paramArray);
                }

                whereClauseStrBuff.append(tmpString);
                whereClauseStrBuff.append(AND_TOKEN);
                filterPopulated = true;
        }

        String completedSQLStatementBase = "";
        
        if (DatabaseDialectUtil.getDialect() == 
            DatabaseDialect.ORACLE) {
            
            // WHERE is inserted at the front only now, once the conditions are known. Oracle
            // always appends ROWNUM next, so the WHERE never stands empty and the last condition's
            // AND leads into the ROWNUM test.
            whereClauseStrBuff.insert(0,WHERE_TOKEN);
            
            //Add condition to limit result set
            whereClauseStrBuff.append(" ROWNUM <= TO_NUMBER(" +
                                      DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" +
                                      "data.max.rows.returned" + "')) + 1 ");
            
            whereClauseStrBuff.append(" ORDER BY " + PBU_NAME);
            
            //Add the main body of SQL Select Statement.
            completedSQLStatementBase = FdrConstantsOracle.SELECT_FILTERED_PARTY_BUSINESS_ENTITIES;
        }        
        else if( DatabaseDialectUtil.getDialect() ==
                 DatabaseDialect.TERADATA ){
            
            String maxRowNo = String.valueOf( FDRBaseActionForm.maxRows + 1 );
            // On Teradata, the trailing AND is handed to trimTrailingExpression first, and WHERE
            // is prefixed only when text remains, so an empty filter yields just the TOP-limited
            // base select plus ORDER BY.
            whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, AND_TOKEN);
            if( whereClauseStrBuff.length() > 0 ){
                whereClauseStrBuff.insert(0,WHERE_TOKEN);
            }
            
            whereClauseStrBuff.append(" ORDER BY UPPER(" +PBU_PARTY_BUS_CLIENT_CODE+ ")");

            //Add the main body of SQL Select Statement.
            completedSQLStatementBase = "SELECT TOP "+maxRowNo+" "+
                    FdrConstantsTeradata.SELECT_FILTERED_PARTY_BUSINESS_ENTITIES;
        }        

        completedSQLStatement = completedSQLStatementBase +               
                whereClauseStrBuff.toString();

        logger.debug("getFilteredPartyBusinessEntitiesSQLStatement <exit>");
        
        return completedSQLStatement;
    }

    /**
     * Get {@code HierarchyType} SQL search statement filtered by the search criteria passed in.
     * The internal hierarchy type (id 1) is always excluded.
     *
     * @param hierarchyTypeDO
     * @return SQL statement String.
     * @throws FDRSystemException
     */
    public static String getFilteredHierarchyTypesSQLStatement(HierarchyTypeDO hierarchyTypeDO) 
        throws FDRSystemException{
        
        // Builds a literal hierarchy type search. Because the exclusion condition is placed first,
        // whereClause is never empty, so each later field is always joined with AND, and WHERE is
        // always emitted. The ternaries that pick column names and the sort give the same text for
        // both dialects; only the inequality operator and the base select differ.
        logger.debug("getFilteredHierarchyTypesSQLStatement <entry>");

        if( hierarchyTypeDO == null ) {
            throw new FDRSystemException("getFilteredHierarchyTypesSQLStatement - null parameter");
        }
        
        StringBuffer whereClause = new StringBuffer();
        Object[] params = null;
        String searchStr = null;
        
        // Oracle writes the inequality as != and Teradata as <>. Any dialect other than Oracle
        // takes the Teradata form, here and in the other ternaries of this method.
        whereClause.append(" " + (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE  ? "OHT_ORG_HIER_TYPE_ID != 1" : "OHT_ORG_HIER_TYPE_ID <> 1"));
        
        // Blank-after-trim names are skipped. Names are matched with LIKE after '*' conversion and
        // quote doubling, as are the code, class and active flag below.
        if (hierarchyTypeDO.getName() != null && hierarchyTypeDO.getName().trim().length() != 0) {
                if (whereClause.length() > 0) {
                    whereClause.append(AND_TOKEN);
                }
                searchStr = prepareSearchStringForOracleDB(hierarchyTypeDO.getName(), true);
                params = new Object[] {DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE  ? "OHT_ORG_HIER_TYPE_NAME" : "OHT_ORG_HIER_TYPE_NAME", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
        }
        if (hierarchyTypeDO.getCode() != null && hierarchyTypeDO.getCode().trim().length() != 0) {
                if (whereClause.length() > 0) {
                    whereClause.append(AND_TOKEN);
                }
                searchStr = prepareSearchStringForOracleDB(hierarchyTypeDO.getCode(), true);
                params = new Object[] {DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ? "OHT_ORG_HIER_CLIENT_CODE" : "OHT_ORG_HIER_CLIENT_CODE", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
        }
        if (hierarchyTypeDO.getHierarchyClass() != null && hierarchyTypeDO.getHierarchyClass().trim().length() != 0) {
                if (whereClause.length() > 0) {
                    whereClause.append(AND_TOKEN);
                }
                searchStr = prepareSearchStringForOracleDB(hierarchyTypeDO.getHierarchyClass(), true);
                params = new Object[] {DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ? "OHT_ORG_HIER_CLASS" : "OHT_ORG_HIER_CLASS", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
        }
        if (hierarchyTypeDO.getActiveFlag() != null && hierarchyTypeDO.getActiveFlag().trim().length() != 0) {
                if (whereClause.length() > 0) {
                    whereClause.append(AND_TOKEN);
                }
                searchStr = prepareSearchStringForOracleDB(hierarchyTypeDO.getActiveFlag(), true);
                params = new Object[] {DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ? "OHT_ACTIVE" : "OHT_ACTIVE", searchStr};
                whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
        }
        
        StringBuffer completedSQLStatement = new StringBuffer();
        // The ternary sends every non-Oracle dialect to the Teradata base select, unlike the
        // if/else-if chains elsewhere, which leave other dialects unhandled.
        completedSQLStatement.append( (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ? FdrConstantsOracle.SELECT_HIERARCHYTYPES_BASE : FdrConstantsTeradata.SELECT_HIERARCHYTYPES_BASE) );
        if (whereClause.length() > 0) {
            completedSQLStatement.append(WHERE_TOKEN);
            completedSQLStatement.append(whereClause);
        }
        completedSQLStatement.append((DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?  " ORDER BY OHT_ORG_HIER_TYPE_ID" : " ORDER BY OHT_ORG_HIER_TYPE_ID"));

        logger.debug("getFilteredHierarchyTypesSQLStatement <exit>");
        
        return completedSQLStatement.toString();
    }


    /**
     * Get a Global Parameter filtered statement.
     *
     * @param globalParameterDO
     * @return SQL statement String
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException
     */
    public static String getFilteredGlobalParametersSQLStatement(GlobalParameterDO globalParameterDO)
          throws FDRSystemException {
        // Only the numeric id can filter. An id above zero yields "WHERE GP_ONE_ID = n"; otherwise
        // the whole base table is returned, sorted by GP_ONE_ID. parameterIncluded makes the WHERE
        // prefix in the buffer appear only together with the condition.
        logger.debug("getFilteredGlobalParametersSQLStatement <entry>");

        if (globalParameterDO == null) {
            throw new FDRSystemException("getFilteredGlobalParametersSQLStatement - null parameter");
        }
        String completedSQLStatement = new String();
        StringBuffer whereClauseStrBuff = new StringBuffer();
        boolean parameterIncluded = false;

        whereClauseStrBuff.append(WHERE_TOKEN);

        if (globalParameterDO.getId() > 0) {
            // Long.toString keeps the id free of the grouping separators MessageFormat would add
            // if the Long were passed directly.
            Object[] paramArray = { GP_ONE_ID, Long.toString(globalParameterDO.getId()) };
            String tmpString = MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, paramArray);
            whereClauseStrBuff.append(tmpString);
            parameterIncluded = true;
        }
        String sqlString =
            (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ?
             FdrConstantsOracle.SELECT_GLOBAL_PARAMETER_BASE : FdrConstantsTeradata.SELECT_GLOBAL_PARAMETER_BASE) +
            (parameterIncluded ? whereClauseStrBuff.toString() : "") +
            (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ? " ORDER BY " + GP_ONE_ID : " ORDER BY " + GP_ONE_ID);

        completedSQLStatement = sqlString;

        logger.debug("getFilteredGlobalParametersSQLStatement <exit>");

        return completedSQLStatement;
    }

    /**
     * Get a Party Legal filtered statement. 
     *
     * @param partyLegalDO
     * @return statement String
     * @throws uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException
     */
    public static String getFilteredPartyLegalEntitiesSQLStatement(PartyLegalDO partyLegalDO)
        throws FDRSystemException {
        // Builds a literal party legal search. On Teradata, the id, party type and client code
        // filters cast the column to VARCHAR(20) and compare upper-cased text, so the match
        // ignores case and numeric columns accept '*' wildcards. The whole query is then wrapped
        // in an outer select sorted by upper-cased client code. getPartyType() and
        // getCountryResidence() are dereferenced without null checks.
        logger.debug("getFilteredPartyLegalEntitiesSQLStatement <entry>");

        if (partyLegalDO == null) {
            throw new FDRSystemException("getFilteredPartyLegalEntitiesSQLStatement - null parameter");
        }
        String completedSQLStatement = new String();
        StringBuffer whereClauseStrBuff = new StringBuffer();
        whereClauseStrBuff.append(WHERE_TOKEN);

        if (partyLegalDO.getPartyLegalId() != null && 
            !"".equals(partyLegalDO.getPartyLegalId())) {
            
            String searchStr = 
                prepareSearchStringForOracleDB(partyLegalDO.getPartyLegalId(), 
                                               true);
            
            Object[] paramArray =   { PL_PARTY_LEGAL_ID, searchStr };                          
            String tmpString = "";            
                        
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                
                tmpString =  
                        MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            }                
            else if (DatabaseDialectUtil.getDialect() == 
                     DatabaseDialect.TERADATA) {
                
                // For input "12*" this produces " UPPER(cast(PL_PARTY_LEGAL_ID as VARCHAR(20)))
                // LIKE UPPER('12%') ", which matches ids 12, 120 and 1234 even though the column
                // is numeric.
                tmpString = MessageFormat.format(WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT, 
                                                 paramArray);
            }
            
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        if (partyLegalDO.getPartyType().getPartyTypeId() != null &&
            !"".equals(partyLegalDO.getPartyType().getPartyTypeId())) {

            String searchStr = 
                prepareSearchStringForOracleDB(partyLegalDO.getPartyType().getPartyTypeId(), 
                                               true);
            Object[] paramArray =   { PL_PT_PARTY_TYPE_ID, searchStr };
            String tmpString = "";
            
            if (DatabaseDialectUtil.getDialect() == 
                DatabaseDialect.ORACLE) {
                
                tmpString =  
                        MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            }
            else if (DatabaseDialectUtil.getDialect() == 
                     DatabaseDialect.TERADATA) {
                
                tmpString = MessageFormat.format(WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT, 
                                                 paramArray);
            }
            
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }
        
        
        if (partyLegalDO.getFullLegalName() != null &&
            !"".equals(partyLegalDO.getFullLegalName())) {
                
            String searchStr = 
                prepareSearchStringForOracleDB(partyLegalDO.getFullLegalName(), 
                                               true);
            Object[] paramArray =   { PL_FULL_LEGAL_NAME, searchStr };           
            
            String tmpString =  
                    MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        if (partyLegalDO.getIntExtFlag() != null &&
            !"".equals(partyLegalDO.getIntExtFlag())) {

            String searchStr = 
                prepareSearchStringForOracleDB(partyLegalDO.getIntExtFlag(),                                                                                                          
                                             true);           
            Object[] paramArray = {PL_INT_EXT_FLAG, searchStr};
            String tmpString =  
                    MessageFormat.format ( WHERE_LIKE_VARCHAR2_STATEMENT, paramArray );
                    
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);               
        }   

        // The country of residence id is matched with LIKE on text in both dialects, so '*' works
        // here without the Teradata cast used for the other ids.
        if (partyLegalDO.getCountryResidence().getCountryId() != null &&
            !"".equals(partyLegalDO.getCountryResidence().getCountryId())) {       
                
            String searchStr = 
                prepareSearchStringForOracleDB(partyLegalDO.getCountryResidence().getCountryId(), 
                                               true);
            
            Object[] paramArray = { PL_CO_COUNTRY_RESID_ID, searchStr };
            String tmpString = 
                    MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, 
                                         paramArray);       
                    
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN); 
        }

        if (partyLegalDO.getLei() != null && !"".equals(partyLegalDO.getLei())) {
            
            String searchStr = 
                prepareSearchStringForOracleDB(partyLegalDO.getLei(), true);
            
            Object[] paramArray =   { PL_LEI, searchStr };            
            String tmpString =  
                    MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray );
            
            whereClauseStrBuff.append( tmpString );
            whereClauseStrBuff.append( AND_TOKEN );
        }   
        
        if (partyLegalDO.getActive() != null &&
            !"".equals(partyLegalDO.getActive())) {
            
            String searchStr = 
                prepareSearchStringForOracleDB(partyLegalDO.getActive(), true);
            
            Object[] paramArray =   { PL_ACTIVE, searchStr };        
            String tmpString =  
                    MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            
            whereClauseStrBuff.append(tmpString);
             whereClauseStrBuff.append(AND_TOKEN);
         }        
        

        if (partyLegalDO.getPartyLegalClientCode() != null &&
            !"".equals(partyLegalDO.getPartyLegalClientCode())) {
            
            String searchStr = 
                prepareSearchStringForOracleDB(partyLegalDO.getPartyLegalClientCode(), 
                                               true);    
            
            Object[] paramArray =   { PL_PARTY_LEGAL_CLICODE, searchStr };      
            
            String tmpString = "";
            if (DatabaseDialectUtil.getDialect() == 
                DatabaseDialect.ORACLE) {
                
                tmpString =  
                        MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            }                
            else if (DatabaseDialectUtil.getDialect() == 
                     DatabaseDialect.TERADATA) {            
            
                tmpString = MessageFormat.format(WHERE_LIKE_NUM_TO_VARCHAR_STATEMENT, 
                                                 paramArray);
            }     
            
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);   
        }
        
        
        String completedSQLStatementBase = "";
        //Add condition to limit result set
        
        if (DatabaseDialectUtil.getDialect() == 
            DatabaseDialect.ORACLE) {

            // The Oracle inner query gets ROWNUM and its own ORDER BY on the upper-cased full
            // legal name. The final row order comes from the outer query's client code sort, since
            // an inner ORDER BY does not fix the order of the outer result.
            whereClauseStrBuff.append(" ROWNUM <= TO_NUMBER(" +
                                      DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" +
                                      "data.max.rows.returned" + "')) + 1 ");
            
            whereClauseStrBuff.append(" ORDER BY " + " UPPER(" + PL_FULL_LEGAL_NAME +
                                                                ")");
            completedSQLStatementBase = FdrConstantsOracle.SELECT_FILTERED_PARTY_LEGAL_ENTITIES;
        }   
        else if( DatabaseDialectUtil.getDialect() ==
                 DatabaseDialect.TERADATA ){
            // On Teradata, TOP is applied inside the inner query and the inner query has no ORDER
            // BY, so the outer client code sort is the only ordering.
            String maxRowNo = String.valueOf( FDRBaseActionForm.maxRows + 1 );
            whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, AND_TOKEN);            
            whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, WHERE_TOKEN);
            completedSQLStatementBase = "SELECT TOP "+ maxRowNo +" "+
            FdrConstantsTeradata.SELECT_FILTERED_PARTY_LEGAL_ENTITIES;
                                        
        }   
        
        /*
         * Wrap the select so the result set can be ordered by the
         * client code.
         */        
        completedSQLStatement = "Select * from ("+
            completedSQLStatementBase + whereClauseStrBuff.toString()+") a order by UPPER(" +
            PL_PARTY_LEGAL_CLICODE + ")";          

        logger.debug("getFilteredPartyLegalEntitiesSQLStatement <exit>");

        return completedSQLStatement;
    }

    /**
     * Get {@code InstrumentType} SQL search statement filtered by the search criteria passed in.
     *
     * @param instrumentTypeDO
     * @return SQL search query String.
     * @throws FDRSystemException
     */
    public static String getFilteredInstrumentTypesSQLStatement(InstrumentTypeDO instrumentTypeDO) 
        throws FDRSystemException{
                                                                
        // Builds a literal instrument type search. The fragment starts with AND_TOKEN rather than
        // WHERE and is appended straight after SELECT_INSTRUMENT_TYPES, so it joins onto whatever
        // condition that base select ends with. filterCriteriaPresent lets the first criterion
        // reuse the leading AND while every later one adds its own, so conditions are separated by
        // exactly one AND.
        logger.debug("getFilteredInstrumentTypesSQLStatement <entry>");

        if( instrumentTypeDO == null ) {
            throw new FDRSystemException("getFilteredInstrumentTypesSQLStatement - null parameter");
        }
        String completedSQLStatement = new String();
        StringBuffer whereClauseStrBuff = new StringBuffer();
        whereClauseStrBuff.append(AND_TOKEN);
        boolean filterCriteriaPresent = false;
                
        // The instrument type id is matched with LIKE on quote-doubled text in both dialects. As
        // the first possible criterion, it relies on the leading AND and appends none itself.
        if( SDRUtils.nullOrEmptyString( instrumentTypeDO.getInstrumentTypeId() ) == false ) {
            String searchStr = 
                prepareSearchStringForOracleDB( instrumentTypeDO.getInstrumentTypeId(), 
                                                                true );
            Object[] paramArray =  { IT_INSTR_TYPE_ID, searchStr };
            String tmpString =  
                    MessageFormat.format( WHERE_LIKE_VARCHAR2_STATEMENT, paramArray );
            whereClauseStrBuff.append( tmpString );
            filterCriteriaPresent = true;
        }
        if( SDRUtils.nullOrEmptyString( instrumentTypeDO.getInstrumentTypeName() ) == false ) {
            if (filterCriteriaPresent) {
                whereClauseStrBuff.append(AND_TOKEN);
            }else{
                filterCriteriaPresent = true;    
            }           
            String searchStr = 
                prepareSearchStringForOracleDB( instrumentTypeDO.getInstrumentTypeName(), 
                                                true );
            Object[] paramArray =  { IT_INSTR_TYPE_NAME, searchStr };
            String tmpString =  
                    MessageFormat.format( WHERE_LIKE_VARCHAR2_STATEMENT, paramArray );
            whereClauseStrBuff.append( tmpString );              
        }
        // The price type id is a Long: null and non-positive values both mean no filter.
        // getInstrumentTypePriceTypeDO() must be non-null. The value is compared with unquoted
        // numeric equality, printed through Long.toString.
        if( instrumentTypeDO.getInstrumentTypePriceTypeDO().getPriceTypeId() != null &&
            instrumentTypeDO.getInstrumentTypePriceTypeDO().getPriceTypeId() > 0 ) {
                if (filterCriteriaPresent) {
                    whereClauseStrBuff.append(AND_TOKEN);
                }else{
                    filterCriteriaPresent = true;    
                }
            Object[] paramArray =  { IT_PRT_DEF_PRICE_TYPE_ID, 
                                     Long.toString( 
                                         instrumentTypeDO.
                                             getInstrumentTypePriceTypeDO().
                                                 getPriceTypeId().longValue() ) };
            String tmpString = 
                MessageFormat.format( WHERE_EQUALS_NUMBER_STATEMENT, paramArray );
            whereClauseStrBuff.append( tmpString );
        }
        if( SDRUtils.nullOrEmptyString( 
                instrumentTypeDO.getInstrumentTypeClassDO().getInstrumentTypeClassId() ) == false ) {
            if (filterCriteriaPresent) {
                whereClauseStrBuff.append(AND_TOKEN);
            }else{
                filterCriteriaPresent = true;    
            }            
            // The class id uses quoted equality rather than LIKE. Single quotes are doubled with
            // replace directly, not through prepareSearchStringForOracleDB, so a '*' stays a
            // literal character and matches nothing special.
            Object[] paramArray =  { IT_ITC_INSTR_TYPE_CLASS_ID, 
                                     instrumentTypeDO.
                                         getInstrumentTypeClassDO().getInstrumentTypeClassId().replace( "'", "''" ) };
            String tmpString =  
                    MessageFormat.format( WHERE_EQUALS_VARCHAR2_STATEMENT, paramArray );
            whereClauseStrBuff.append( tmpString );
        }        
        if( SDRUtils.nullOrEmptyString( instrumentTypeDO.getInstrumentTypeClientCode() ) == false ) {
            if (filterCriteriaPresent) {
                whereClauseStrBuff.append(AND_TOKEN);
            }else{
                filterCriteriaPresent = true;    
            }            
            String searchStr = 
                prepareSearchStringForOracleDB( instrumentTypeDO.getInstrumentTypeClientCode(), 
                                                true );
            Object[] paramArray =  { IT_INSTR_TYPE_CLIENT_CODE, searchStr };
            String tmpString =  
                    MessageFormat.format( WHERE_LIKE_VARCHAR2_STATEMENT, paramArray );
            whereClauseStrBuff.append( tmpString );
        }        
        if( SDRUtils.nullOrEmptyString( instrumentTypeDO.getActive() ) == false ) {
            if (filterCriteriaPresent) {
                whereClauseStrBuff.append(AND_TOKEN);
            }else{
                filterCriteriaPresent = true;    
            }            
            String searchStr = 
                prepareSearchStringForOracleDB( instrumentTypeDO.getActive(), 
                                                true );
            Object[] paramArray =  { IT_INSTR_TYPE_ACTIVE, searchStr };
            String tmpString =  
                    MessageFormat.format( WHERE_LIKE_VARCHAR2_STATEMENT, paramArray );
            whereClauseStrBuff.append( tmpString );
        }     
                
        // A trailing AND follows the last criterion so the Oracle ROWNUM condition can come next.
        // When no criterion was given, the leading AND is still unconsumed, so nothing is added.
        // Either way the buffer ends in " AND " here, for example " AND
        // INSTRUMENT_TYPE.IT_INSTR_TYPE_NAME LIKE 'BOND%'  AND ".
        if (filterCriteriaPresent) {
            whereClauseStrBuff.append(AND_TOKEN);
        }else{
            filterCriteriaPresent = true;    
        }              
                    
        String completedSQLStatementBase = "";
             
        if( DatabaseDialectUtil.getDialect() ==
            DatabaseDialect.ORACLE ){
            
            //Add condition to limit result set
            whereClauseStrBuff.append( " ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() +
                                       ".FNUI_GET_PARAMETER('" + "data.max.rows.returned" + "')) + 1 " );
            
            whereClauseStrBuff.append(" ORDER BY " + 
                                      IT_INSTR_TYPE_CLIENT_CODE);
            completedSQLStatementBase = FdrConstantsOracle.SELECT_INSTRUMENT_TYPES;
        }
        else if( DatabaseDialectUtil.getDialect() ==
                 DatabaseDialect.TERADATA ){
            String maxRowNo = String.valueOf( FDRBaseActionForm.maxRows + 1 );
            
            // On Teradata the trailing AND is passed to trimTrailingExpression. With no criteria
            // the buffer is just the initial " AND ", so this call leaves the base select
            // unfiltered.
            whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, AND_TOKEN);
            
            whereClauseStrBuff.append(" ORDER BY UPPER(" + IT_INSTR_TYPE_CLIENT_CODE + ")");
                                                  
            completedSQLStatementBase = 
                    "SELECT TOP " + maxRowNo + " "+FdrConstantsTeradata.SELECT_INSTRUMENT_TYPES;
        }            
        completedSQLStatement = completedSQLStatementBase + whereClauseStrBuff.toString();
        logger.debug("getFilteredInstrumentTypesSQLStatement <exit>");
        return completedSQLStatement;        
    }
    
    /**
     * Get {@code EntitySchemaDO}
     * SQL query string filtered by the search criteria passed in.
     *
     * @param entitySchemaDO
     * @return SQL statement
     * @throws FDRSystemException
     */
    public static String getFilteredEntitySchemasSQLStatement(EntitySchemaDO entitySchemaDO) throws FDRSystemException {
        
        // Builds a literal entity schema search on the posting driver pattern: the buffer starts
        // empty, AND is added only between conditions, and WHERE only for a non-empty buffer.
        // Fields blank after trim are skipped. The party legal filter targets a different column
        // per dialect, and the sort is the same for both.
        logger.debug("getFilteredEntitySchemasSQLStatement <entry>");
        
        if (entitySchemaDO == null) {
            throw new FDRSystemException("getFilteredEntitySchemasSQLStatement - null parameter");
        }
              
        StringBuffer whereClause = new StringBuffer();
        Object[] params = null;
        String searchStr = null;
        
        if (entitySchemaDO.getPartyLegalId() != null && entitySchemaDO.getPartyLegalId().trim().length() != 0) {
            if (whereClause.length() > 0) {
                whereClause.append(AND_TOKEN);
            }
            searchStr = prepareSearchStringForOracleDB(entitySchemaDO.getPartyLegalId(), true);
            // Oracle matches the schema's own ES_PL_GL_ENTITY column. Teradata, and any non-Oracle
            // dialect, matches the joined party legal client code instead, so the same input means
            // a different value by dialect.
            params = new Object[] {DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ? "ES_PL_GL_ENTITY" : PL_PARTY_LEGAL_CLICODE, searchStr};            
            whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
        }
        
        if (entitySchemaDO.getLedgerName() != null && entitySchemaDO.getLedgerName().trim().length() != 0) {
            if (whereClause.length() > 0) {
                whereClause.append(AND_TOKEN);
            }
            searchStr = prepareSearchStringForOracleDB(entitySchemaDO.getLedgerName(), true);
            params = new Object[] { DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ? "ES_LEDGER" : "ES_LEDGER", searchStr};
            whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
        }
        
        if (entitySchemaDO.getPostingSchemaId() != null && entitySchemaDO.getPostingSchemaId().trim().length() != 0) {
            if (whereClause.length() > 0) {
                whereClause.append(AND_TOKEN);
            }
            searchStr = prepareSearchStringForOracleDB(entitySchemaDO.getPostingSchemaId(), true);
            params = new Object[] {DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ? "ES_PS_POSTING_SCHEMA" : "ES_PS_POSTING_SCHEMA", searchStr};
            whereClause.append(MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, params));
        }

        StringBuffer completedSQLStatement = new StringBuffer();
        // The ternary sends every non-Oracle dialect to the Teradata base select.
        completedSQLStatement.append(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ? FdrConstantsOracle.SELECT_ENTITY_SCHEMAS_BASE : FdrConstantsTeradata.SELECT_ENTITY_SCHEMAS_BASE);               
        if (whereClause.length() > 0) {
            completedSQLStatement.append(WHERE_TOKEN);
            completedSQLStatement.append(whereClause);
        }
        completedSQLStatement.append(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE ? 
                                     "\n ORDER BY ES_ENTITY_SCHEMA_ID, ES_PL_GL_ENTITY, ES_LEDGER, ES_PS_POSTING_SCHEMA\n" : 
                                     "\n ORDER BY ES_ENTITY_SCHEMA_ID, ES_PL_GL_ENTITY, ES_LEDGER, ES_PS_POSTING_SCHEMA\n");

        logger.debug("getFilteredEntitySchemasSQLStatement <exit>");

        return completedSQLStatement.toString();
    }


    /**
     * Converts wild card search string provided by the user into a % form
     * as SQL queries in Oracle do not support * search.
     * @param searchStr Search String.
     * @param escapeSingleQuote To inhibit premature string termination
     * @return converted search string
     */
    public static String prepareSearchStringForOracleDB(String searchStr,
                                                        boolean escapeSingleQuote) {
        
        // A null searchStr throws NullPointerException here, which is why every caller tests for
        // null first. '*' is the user's wildcard and becomes SQL '%'. '_' and an existing '%' pass
        // through and keep their LIKE meaning. With escaping on, "D'AR*" becomes "D''AR%", which
        // inside a ''{1}'' pattern yields the literal 'D''AR%'.
        String result = searchStr.replace( '*', '%' );
        
        // required to prevent SQL error ORA-01756 by ensuring single quotes
        // handled gracefully.
        if( escapeSingleQuote ){
            // If a single quote value is there it is escaped with another
            // single quote.
            result = result.replace( "\'", "\'\'" );
        }
        
        return result;                                              
    }    

}

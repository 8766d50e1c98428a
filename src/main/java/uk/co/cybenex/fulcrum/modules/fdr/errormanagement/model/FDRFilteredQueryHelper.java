/*
 * Builds the SQL text for the single-errors search from the filter values held in a SingleErrorDO,
 * for either the Oracle or the Teradata dialect. getFilteredSingleErrorsSQLStatement starts a
 * WHERE buffer and, for each filter that is set, formats one predicate from a MessageFormat
 * pattern and appends it followed by " AND ". String filters pass through
 * prepareSearchStringForOracleDB and have their quotes doubled, and numeric ids pass through
 * toNumericLiteral. Once all filters are in, a dialect branch closes or trims the dangling token,
 * adds a row limit and wraps the clause with the dialect's base SELECT and a fixed ORDER BY.
 */
package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

import java.math.BigDecimal;
import java.text.MessageFormat;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Contains method(s) to build up a sql string which is dependent on application configuration parameters.
 * 
 */
public class FDRFilteredQueryHelper 
{
    private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(FDRFilteredQueryHelper.class);
    
    /**
     * Both tokens keep their surrounding spaces so that the Teradata branch can strip an exact
     * trailing " AND " or " WHERE " from the buffer.
     */
    private static String WHERE_TOKEN = " WHERE ";
    private static String AND_TOKEN = " AND ";

    /**
     * Column names in the error table that the predicates below filter on.
     */
    private static String LO_EVENT_ID_TOKEN = "LO_EVENT_ID";
    private static String LO_EVENT_DATETIME_TOKEN = "LO_EVENT_DATETIME";
    private static String LO_EVENT_TYPE_ID_TOKEN = " LO_EVENT_TYPE_ID";
    private static String LO_TODAYS_BUSINESS_DATE_TOKEN = "LO_TODAYS_BUS_DATE";
    private static String LO_CATEGORY_ID_TOKEN = "LO_CATEGORY_ID";
    private static String LO_ERROR_STATUS_TOKEN = "LO_ERROR_STATUS";
    private static String LO_EVENT_TEXT_TOKEN = "LO_EVENT_TEXT";
    private static String LO_TABLE_IN_ERROR_NAME_TOKEN = "LO_TABLE_IN_ERROR_NAME";

    private static String LO_ERROR_CLIENT_KEY_NO_TOKEN = "LO_ERROR_CLIENT_KEY_NO";
    private static String LO_ENTITY_TOKEN = "LO_ENTITY";
    private static String LO_BOOK_TOKEN = "LO_BOOK";
    private static String LO_SOURCE_SYSTEM_TOKEN = "LO_SOURCE_SYSTEM";
    private static String LO_PROCESSING_STAGE_TOKEN = "LO_PROCESSING_STAGE";
    private static String LO_ERROR_VALUE = "LO_ERROR_VALUE";
    private static String LO_CLIENT_SPARE01 = "LO_CLIENT_SPARE01";

    /**
     * In a MessageFormat pattern a doubled quote yields one literal quote, so {LO_ENTITY, "AB%"}
     * formats to " LO_ENTITY = 'AB%' ". Arguments are always passed as Strings, so no locale
     * grouping such as "1,234" is applied to numbers.
     */
    private static String WHERE_EQUALS_VARCHAR2_STATEMENT = " {0} = ''{1}'' ";
    /**
     * TRUNC drops the time part so that every event on the given day matches. The date string must
     * be in the dd-MM-yyyy shape the pattern parses.
     */
    private static String WHERE_EQUALS_DATE_STATEMENT_ORACLE = " TRUNC( {0} ) = to_date(''{1}'', ''dd-MM-yyyy'') ";
    private static String WHERE_BETWEEN_DATE_STATEMENT_ORACLE =  " TRUNC( {0} ) BETWEEN"
                + " " + DatabaseUserName.getGui() +".pg_ui_system.Fn_Ui_GetPreviousBusinessDay"
                + "(TO_DATE(''{1}'',''" + "dd-MM-yyyy" + "''))"
                + " AND TO_DATE(''{2}'',''" + "dd-MM-yyyy" + "'') ";
    /**
     * Teradata form of the single-day match: both sides are cast to DATE, with the literal parsed
     * as dd-MM-yyyy.
     */
    private static String WHERE_EQUALS_DATE_STATEMENT_TERADATA  = " CAST( {0} AS DATE) = CAST(''{1}'' AS DATE FORMAT ''dd-MM-yyyy'') ";
    private static String WHERE_BETWEEN_DATE_STATEMENT_TERADATA = " CAST( {0} AS DATE ) BETWEEN CAST( {1} AS DATE) AND CAST( {2} AS DATE ) ";
    private static String WHERE_EQUALS_NUMBER_STATEMENT = " {0} = {1} ";
    private static String WHERE_LIKE_VARCHAR2_STATEMENT  = " {0} LIKE ''{1}'' ";
    private static String WHERE_IN_VARCHAR2_STATEMENT = " {0} IN ({1}) ";
    
    /**
     * Generates a "filtered" sql statement which uses the supplied errors filter object to Dynamically generate an
     * appropriate where clause and connection clauses.
     *
     *
     * @param javabean The Filtered errors filter JavaBean used to Dynamically generate a sql state.
     *
     * @return String a complete sql "filtered" statement.
     */
    public static String getFilteredSingleErrorsSQLStatement(SingleErrorDO javabean) throws FDRSystemException
    {
        logger.debug("getFilteredSingleErrorsSQLStatement <entry>");

        // A null bean is rejected before any SQL is built, so each getter call below runs on a
        // real object.
        if(javabean == null) throw new FDRSystemException("getFilteredSingleErrorsSQLStatement - null parameter");
        // From here on the buffer ends in either " WHERE " or " AND ". The dialect branch near the
        // end relies on this to close or trim the clause.
        StringBuffer whereClauseStrBuff = new StringBuffer();

        String completedSQLStatement = null;

        //append in where clause token
        whereClauseStrBuff.append(WHERE_TOKEN);

        //Event Id
        if(javabean.getErrorId() != null && !"".equals(javabean.getErrorId()))
        {
            // toNumericLiteral turns the id into a plain number string, e.g. " 42 " gives "42", or
            // throws FDRSystemException. Only empty and null are skipped here, so "*" reaches that
            // check and raises the exception.
            Object [] paramArray = new Object [] {LO_EVENT_ID_TOKEN, toNumericLiteral(javabean.getErrorId())};
            String tmpString = MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }        
        
        //Todays Business Date
        if(javabean.getErrorDate() != null)
        {
            // The date text comes from ApplicationUtils and goes into whichever dialect pattern is
            // chosen below.
            String dateString = ApplicationUtils.dateToStringWithOracleFormat(javabean.getErrorDate());
            logger.debug("dateString generated: [" + dateString + "]");
           
            Object [] paramArray = new Object [] {LO_TODAYS_BUSINESS_DATE_TOKEN, dateString};
            
            String tmpString ="";
            if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
                tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_ORACLE, paramArray);
            }
            else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
                tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray);
            }
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }
                
        //Category Id
        if(javabean.getCategoryId() != null
           && !"*".equals(javabean.getCategoryId())
           && !"".equals(javabean.getCategoryId()))
        {
            // "*" and empty both mean no category filter. Any other value must parse as a number.
            Object [] paramArray = new Object [] {LO_CATEGORY_ID_TOKEN, toNumericLiteral(javabean.getCategoryId())};
            String tmpString = MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        //Event Type Id
        if(javabean.getEventTypeId() != -1)
        {
            Object [] paramArray = new Object [] {LO_EVENT_TYPE_ID_TOKEN, String.valueOf(javabean.getEventTypeId())};
            String tmpString = MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        // Error Statuses (Optional)
        if (javabean.getErrorStatuses().length > 0)
        {
            // Each status is quoted with its single quotes doubled and followed by a comma. The
            // trailing comma is then trimmed, so {"E","F"} becomes " LO_ERROR_STATUS IN ('E','F')
            // ". An empty array adds no clause.
            String[] statuses = javabean.getErrorStatuses();
            StringBuffer tmpStatuses = new StringBuffer();
            for (int i = 0; i < statuses.length; i++)
            {
                tmpStatuses.append("'" + String.valueOf(statuses[i]).replace("'", "''") + "'" + ","); 
            }
            
            Object [] paramArray = new Object [] {  LO_ERROR_STATUS_TOKEN,
            		                                ApplicationUtils.trimTrailingExpression(tmpStatuses, ",").toString() };                                          

            String tmpString = MessageFormat.format(WHERE_IN_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        // Event Text
        if(javabean.getEventText() != null
           && !"*".equals(javabean.getEventText())
           && !"".equals(javabean.getEventText()))
        {

            // The user's '*' wildcard is first turned into '%', then quotes are doubled, so "O'B*"
            // becomes " LO_EVENT_TEXT LIKE 'O''B%' ".
            String searchStr = prepareSearchStringForOracleDB(javabean.getEventText());
            String searchStr1 = searchStr.replaceAll("'","''");
            Object [] paramArray = new Object [] {LO_EVENT_TEXT_TOKEN, searchStr1};
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);

        }

        
        //Table In Error Name
        if(javabean.getTableInErrorName() != null
           && !"".equals(javabean.getTableInErrorName()))
        {

            // This filter does not treat "*" as "all": a lone "*" becomes "%" and matches every
            // non-null table name.
            String searchStr = prepareSearchStringForOracleDB(javabean.getTableInErrorName());
            
            String searchStr1 = searchStr.replaceAll("'","''");
            // Both the column and the pattern are upper-cased, which makes this LIKE match
            // regardless of letter case.
            Object [] paramArray = new Object [] { "UPPER(" + LO_TABLE_IN_ERROR_NAME_TOKEN + ")", searchStr1.toUpperCase()};
            
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append(tmpString);
            
            whereClauseStrBuff.append(AND_TOKEN);

        }

        //Transaction Id
        if(javabean.getTransactionId() != null
           && !"*".equals(javabean.getTransactionId())
           && !"".equals(javabean.getTransactionId()))
        {

            // The transaction id is matched with LIKE against the client key column rather than
            // with an equality.
            String searchStr = prepareSearchStringForOracleDB(javabean.getTransactionId());
            String searchStr1 = searchStr.replaceAll("'","''");
            Object [] paramArray = new Object [] {LO_ERROR_CLIENT_KEY_NO_TOKEN, searchStr1};
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);

        }

        //Entity
        if(javabean.getEntity() != null
           && !"*".equals(javabean.getEntity())
           && !"".equals(javabean.getEntity()))
        {

            // Entity, book, source system and processing stage below all follow the same steps:
            // skip on null, "" or "*", then turn '*' into '%', double the quotes and append a
            // LIKE.
            String searchStr = prepareSearchStringForOracleDB(javabean.getEntity());
            String searchStr1 = searchStr.replaceAll("'","''");
            Object [] paramArray = new Object [] {LO_ENTITY_TOKEN, searchStr1};
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);

        }

        //Book
        if(javabean.getBook() != null
           && !"*".equals(javabean.getBook())
           && !"".equals(javabean.getBook()))
        {

            String searchStr = prepareSearchStringForOracleDB(javabean.getBook());
            String searchStr1 = searchStr.replaceAll("'","''");
            Object [] paramArray = new Object [] {LO_BOOK_TOKEN, searchStr1};
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);

        }

        //Source System
        if(javabean.getSourceSystem() != null
           && !"*".equals(javabean.getSourceSystem())
           && !"".equals(javabean.getSourceSystem()))
        {

            String searchStr = prepareSearchStringForOracleDB(javabean.getSourceSystem());
            String searchStr1 = searchStr.replaceAll("'","''");
            Object [] paramArray = new Object [] {LO_SOURCE_SYSTEM_TOKEN, searchStr1};
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);

        }

        //Processing Stage
        if(javabean.getProcessingStage() != null
           && !"*".equals(javabean.getProcessingStage())
           && !"".equals(javabean.getProcessingStage()))
        {

            String searchStr = prepareSearchStringForOracleDB(javabean.getProcessingStage());
            String searchStr1 = searchStr.replaceAll("'","''");
            
            Object [] paramArray = new Object [] {LO_PROCESSING_STAGE_TOKEN, searchStr1};
            
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append(tmpString);
            
            whereClauseStrBuff.append(AND_TOKEN);
            
        }

        //Error Value
        if(javabean.getErrorValue() != null
           && !"*".equals(javabean.getErrorValue())
           && !"".equals(javabean.getErrorValue()))
        {

            String searchStr = prepareSearchStringForOracleDB(javabean.getErrorValue());
            String searchStr1 = searchStr.replaceAll("'","''");
            // The column is trimmed before the LIKE, so padding stored around the value does not
            // stop a match such as 'ABC'.
            String trimmedName = "trim(" + LO_ERROR_VALUE + ") ";
            Object [] paramArray = new Object [] {trimmedName, searchStr1};
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);

        }


        //Client Spare 01
        if(javabean.getClientSpare01() != null
           && !"*".equals(javabean.getClientSpare01())
           && !"".equals(javabean.getClientSpare01()))
        {

            String searchStr = prepareSearchStringForOracleDB(javabean.getClientSpare01());
            String searchStr1 = searchStr.replaceAll("'","''");
            // Last filter; after it the buffer still ends in " AND ", or is just " WHERE " if
            // nothing was set.
            Object [] paramArray = new Object [] {LO_CLIENT_SPARE01, searchStr1};
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }
        
        String completedSQLStatementBase ="";
        String rowLimitSuffix = "";
        
         // Oracle closes the clause by appending one more predicate rather than trimming. It
         // completes the trailing " AND " (or follows a bare " WHERE ") and also leaves out rows
         // whose event type is 0.
         if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
        	
             //add in default override
             whereClauseStrBuff.append(" LO_EVENT_TYPE_ID != 0 ");

             //add row limit expression - applied to the ordered result
             rowLimitSuffix = ") WHERE ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui()+ ".FNUI_GET_PARAMETER('" + "data.max.rows.returned" + "')) + 1";
         
             completedSQLStatementBase = "SELECT * FROM (" + FdrConstantsOracle.ERR_MGT_BASE_SELECT_SINGLE_ERRORS;        
         }

         else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
        	 
        	 // Teradata takes its limit from FDRBaseActionForm.maxRows plus one; e.g. 500 gives
        	 // "SELECT TOP 501 ".
        	 String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows +1);
        	 
             //get rid of last AND clause
             whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, AND_TOKEN);

             //get rid of WHERE token if no preceding clause is present
             whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, WHERE_TOKEN);

             //add row limit expression - prefixed
             completedSQLStatementBase = "SELECT TOP " + maxRowNo + " " + FdrConstantsTeradata.ERR_MGT_BASE_SELECT_SINGLE_ERRORS;              
         
         }
        
        // Assembly order is base SELECT, where clause, ORDER BY, then the Oracle suffix. For
        // Oracle this yields "SELECT * FROM (base WHERE ... LO_EVENT_TYPE_ID != 0 ORDER BY ...)
        // WHERE ROWNUM <= ...". Newest events come first, and LO_EVENT_ID breaks ties on equal
        // times.
        completedSQLStatement = completedSQLStatementBase + whereClauseStrBuff.toString() + " ORDER BY LO_EVENT_DATETIME DESC, LO_EVENT_ID DESC " + rowLimitSuffix;

        logger.debug("getFilteredSingleErrorsSQLStatement completed sql statement: ["+ completedSQLStatement +"]");

        logger.debug("getFilteredSingleErrorsSQLStatement <exit>");

        return completedSQLStatement;
        
    }

    
    /**
     * Massages (where necessary) the user supplied search string token.
     * "Processing"includes:
         <br>
                Replacing * with %
     */
    private static String prepareSearchStringForOracleDB(String searchStr)
    {
        // Only '*' is rewritten. Any '%' or '_' the user types reaches the LIKE unchanged and acts
        // as an SQL wildcard.
        return searchStr.replace('*', '%');
    }

    /**
     * Converts the supplied value into a numeric sql literal.
     */
    private static String toNumericLiteral(String value) throws FDRSystemException
    {
        try
        {
            // BigDecimal accepts only numeric syntax, so the returned text is a bare number; e.g.
            // "1E3" becomes "1000". Callers check for null before calling, since trim would fail
            // on it.
            return new BigDecimal(value.trim()).toPlainString();
        }
        catch (NumberFormatException e)
        {
            // The rejected input is kept in the message so the failing filter value shows in the
            // exception.
            throw new FDRSystemException("Invalid numeric value: [" + value + "]");
        }
    }

    
    /**
     * Utility method, checks supplied status value is valid.
     *
     * @param status   The status value of interest.
     *
     * @return boolean true if the status is valid, false otherwise.
     */
    private static boolean isValidErrorStatus(char status)
    {
        // Valid codes are C, E, F, I, N, R, S and X. SingleErrorDO.setErrorStatus also accepts '
        // ', '*' and 'D', so those return false here.
        boolean isValid = true;
        switch(status)
        {
            case 'C':
            case 'E':
            case 'F':
            case 'I':
            case 'N':
            case 'R':
            case 'S':
            case 'X':
                          break;
            default:
                          isValid=false;
                          break;
        }

        return isValid;
    }

}

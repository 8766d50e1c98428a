package uk.co.cybenex.fulcrum.core.usermanagement.model;

import java.text.MessageFormat;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.CoreConstantsOracle;
import uk.co.cybenex.fulcrum.sql.CoreConstantsTeradata;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * A static helper to create database query statements when a user 
 * enters search criteria into a form, returning a string matching
 * the selection criteria on the search form.
 */
public class UserFilterQueryHelper
{
    
    /** holds logger */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger( UserFilterQueryHelper.class );
 
    /** MTU name string token representing a user id field in the USRMTU MTUTB table */       
    private static String MTU_ID = "MTU_ID";
    
    /** MTU name string token representing a user name field in the USRMTU MTUTB table */       
    private static String MTU_NAME = "MTU_NAME";
    
    /** MTU name string token representing a user client name field in the USRMTU MTUTB table */       
    private static String MTU_CLIENT_NAME = "MTU_CLIENT_NAME";
    
    /** MTU name string token representing a users first name field the USRMTU MTUTB table */
    private static String MTU_FIRST_NAME = "MTU_FIRST_NAME";
        
    /** MTU name string token representing a users surname field in the USRMTU MTUTB table */
    private static String MTU_LAST_NAME = "MTU_LAST_NAME";
        
    /** MTU name string token representing a users decription field in the USRMTU MTUTB table */
    private static String MTU_DESCRIPTION = "MTU_DESCRIPTION";
            
    /** MTU name string token representing a users default entity in the USRMTU MTUTB table */
    private static String MTU_DEFAULT_ENTITY = "MTU_DEFAULT_ENTITY";
    
    /** MTU name string token representing a users department in the USRMTU MTUTB table */
    private static String MTU_DEPARTMENT = "MTU_DEPARTMENT";
                
    /** MTU name string token representing a users email address in the USRMTU MTUTB table */
    private static String MTU_EMAIL_ADDRESS = "MTU_EMAIL_ADDRESS";
    
    /** MTU name string token representing a users session count in the USRMTU MTUTB table */
    private static String MTU_SESSION_COUNT = "MTU_SESSION_COUNT";
                
    /** MTU name string token representing a users pwd_chnge_req field in the USRMTU MTUTB table */
    private static String MTU_PWD_CHANGE_REQ = "MTU_PWD_CHANGE_REQ";
    
    /** MTU name string token representing a users pwd_expiry_period field in the USRMTU MTUTB table */
    private static String MTU_PWD_EXPIRY_PERIOD = "MTU_PWD_EXPIRY_PERIOD";
                
    /** MTU name string token representing a users pwd_lst_chnged field in the USRMTU MTUTB table */
    private static String MTU_PWD_LAST_CHANGED = "MTU_PWD_LAST_CHANGED";
    
    /** MTU name string token representing a users pwd_attempts feild in the USRMTU MTUTB table */
    private static String MTU_PWD_ATTEMPTS = "MTU_PWD_ATTEMPTS"; 
    
    /** MTU name string token representing a users mtu_act_locked field in the USRMTU MTUTB table */
    private static String MTU_ACCOUNT_LOCKED = "MTU_ACCOUNT_LOCKED";
    
    /** MTU name string token representing a users mtu_lst_logon field in the USRMTU MTUTB table */
    private static String MTU_LAST_LOGON = "MTU_LAST_LOGON";
            
    /** MTU name string token representing a users mtu_days_acct_unused filed in the USRMTU MTUTB table */
    private static String MTU_DAYS_ACCT_UNUSED = "MTU_DAYS_ACCT_UNUSED";
    
    /** SQL statement templates governing filter criteria applied to USRMTU MTUTB user data */
    private static String WHERE_EQUALS_VARCHAR2_STATEMENT = " {0} = ''{1}'' ";
    /**
     * In MessageFormat templates a doubled single quote prints one quote, so {1} ends up inside an
     * SQL string literal.
     */
    private static String WHERE_EQUALS_DATE_STATEMENT     = " TRUNC( {0} ) = ''{1}'' "; 
    /**
     * Numeric values go in without quotes, so only the output of Long.toString or Integer.toString
     * is passed here.
     */
    private static String WHERE_EQUALS_NUMBER_STATEMENT   = " {0} = {1} ";
    private static String WHERE_LIKE_VARCHAR2_STATEMENT   = " {0} LIKE ''{1}'' ";
    /**
     * UPPER on both the column and the pattern makes the LIKE match case-insensitive.
     */
    private static String WHERE_LIKE_VAR_CASE_STATEMENT   = " UPPER({0}) LIKE UPPER(''{1}'') ";
    /**
     * Every token starts and ends with a space, so snippets can be joined with no extra
     * separators.
     */
    private static String WHERE_TOKEN                     = " WHERE ";
    private static String AND_TOKEN                       = " AND ";
    
    /**
     * Method getFilteredUserSQLStatement.
     * @param filter
     * @return string representation of SQL statement
     */
    public static String getFilteredUserSQLStatement( UserDO filter ) throws FDRSystemException
    {
        logger.debug( "getFilteredUserSQLStatement <entry>" );
        // A null filter is rejected outright rather than treated as "no criteria".
        if ( filter == null )
        {
            //must pass in user for filter else throw exception
            throw new FDRSystemException( "getFilteredUserSQLStatement - null parameter" );
        }
        
        //temporary string for snippets of the filtered sql statement
        String tmpString;
        
        //buffer holding snippets of the generated SQL Statement
        StringBuffer whereClauseStrBuff = new StringBuffer();
        
        //start Where clause - this will ensure sql query statement is valid regardless of initial search values
        whereClauseStrBuff.append( WHERE_TOKEN );
            
        // A user id of 0 means "not set", so no search for id 0 is possible.
        if ( filter.getUserId() != 0 )
        {
            //filter on user id - convert long to string first
            String searchStr = Long.toString( filter.getUserId() );
            // The id goes in as a String rather than a Long so that MessageFormat applies no
            // locale grouping; as a number, 12345 could come out as "12,345" and break the SQL.
            Object[] paramArray = {MTU_ID, searchStr};
            tmpString = MessageFormat.format( WHERE_EQUALS_NUMBER_STATEMENT, paramArray );
            logger.debug( "sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append( tmpString );
        
            //add 'AND' token to where string
            whereClauseStrBuff.append( AND_TOKEN );
        }
        
        // Null and empty strings both mean "not set"; the same rule applies to each text field
        // below.
        if ( filter.getUserName() != null && !"".equals( filter.getUserName()  ) )
        {
            //filter on user name
            String searchStr = prepareSearchStringForOracleDB( filter.getUserName() );
            // By this point the search text has had * turned into % and its quotes doubled, e.g.
            // sm*th becomes sm%th.
            Object[] paramArray = {MTU_NAME, searchStr};
            tmpString = MessageFormat.format( WHERE_LIKE_VAR_CASE_STATEMENT, paramArray );
            logger.debug( "sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append( tmpString );
        
            //add 'AND' token to where string
            whereClauseStrBuff.append( AND_TOKEN );
        }
    
        if ( filter.getClientUserName() != null && !"".equals( filter.getClientUserName()  ) )
        {
            //filter on user client name
            String searchStr = prepareSearchStringForOracleDB( filter.getClientUserName() );
            Object[] paramArray = {MTU_CLIENT_NAME, searchStr};
            tmpString = MessageFormat.format( WHERE_LIKE_VAR_CASE_STATEMENT, paramArray );
            logger.debug( "sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append( tmpString );
        
            //add 'AND' token to where string
            whereClauseStrBuff.append( AND_TOKEN );
        }
        
        if ( filter.getFirstName() != null && !"".equals( filter.getFirstName()  ) )
        {      
            // Filter on user first name
            String searchStr = prepareSearchStringForOracleDB( filter.getFirstName() );
            Object[] paramArray = {MTU_FIRST_NAME, searchStr};
            tmpString = MessageFormat.format( WHERE_LIKE_VAR_CASE_STATEMENT, paramArray );
            logger.debug( "sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append( tmpString );
           
            // Add 'AND' token to where string
            whereClauseStrBuff.append( AND_TOKEN );
        }
        
        if ( filter.getLastName() != null && !"".equals( filter.getLastName()  ) )
        {   
            //filter on user last name
            String searchStr = prepareSearchStringForOracleDB( filter.getLastName() );
            Object[] paramArray = {MTU_LAST_NAME, searchStr};
            tmpString = MessageFormat.format( WHERE_LIKE_VAR_CASE_STATEMENT, paramArray );
            logger.debug( "sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append( tmpString );
            
            //add 'AND' token to where string
            whereClauseStrBuff.append( AND_TOKEN );
        }
        
        if ( filter.getDescription() != null && !"".equals( filter.getDescription()  ) )
        {      
            //filter on user description
            String searchStr = prepareSearchStringForOracleDB( filter.getDescription() );
            Object[] paramArray = {MTU_DESCRIPTION, searchStr};
            tmpString = MessageFormat.format( WHERE_LIKE_VAR_CASE_STATEMENT, paramArray );
            logger.debug( "sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append( tmpString );
           
            //add 'AND' token
            whereClauseStrBuff.append( AND_TOKEN );
        }
        
        if ( filter.getDepartment() != null && !"".equals( filter.getDepartment()  ) )
        {      
            //filter on user department.
            String searchStr = prepareSearchStringForOracleDB( filter.getDepartment() );
            Object[] paramArray = {MTU_DEPARTMENT, searchStr};
            tmpString = MessageFormat.format( WHERE_LIKE_VAR_CASE_STATEMENT, paramArray );
            logger.debug( "sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append( tmpString );
           
            //add 'AND' token
            whereClauseStrBuff.append( AND_TOKEN );
        }
        
        if ( filter.getEmailAddress() != null && !"".equals( filter.getEmailAddress()  ) )
        {      
            //filter on user email address.
            String searchStr = prepareSearchStringForOracleDB( filter.getEmailAddress() );
            Object[] paramArray = {MTU_EMAIL_ADDRESS, searchStr};
            tmpString = MessageFormat.format( WHERE_LIKE_VAR_CASE_STATEMENT, paramArray );
            logger.debug( "sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append( tmpString );
           
            //add 'AND' token
            whereClauseStrBuff.append( AND_TOKEN );
        }
        
        // Only a positive expiry period counts as a criterion; 0 or a negative value adds no
        // condition.
        if ( filter.getExpiryPeriod() > 0 )
        {   
            // Filter on user expiry period.
            String searchStr = Integer.toString( filter.getExpiryPeriod() );
            Object[] paramArray = {MTU_PWD_EXPIRY_PERIOD, searchStr};
            tmpString = MessageFormat.format( WHERE_EQUALS_NUMBER_STATEMENT, paramArray );
            logger.debug( "sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append( tmpString );
           
            //add 'AND' token
            whereClauseStrBuff.append( AND_TOKEN );
        }
        
        // Locked status is an exact match: quotes are doubled, but * is not turned into a
        // wildcard.
        if ( filter.getAccountLocked() != null && !"".equals( filter.getAccountLocked()  ) )
        {  
        	// Filter on accounts that are locked
            Object[] paramArray = {MTU_ACCOUNT_LOCKED, escapeQuotes( filter.getAccountLocked() )};
            tmpString = MessageFormat.format( WHERE_EQUALS_VARCHAR2_STATEMENT, paramArray );
            logger.debug( "sql statement snippet generated: [" + tmpString + "]");
            
            whereClauseStrBuff.append( tmpString );
           
            //add 'AND' token
            whereClauseStrBuff.append( AND_TOKEN );
        }
            
        String completedSQLStatementBase = "";
        
        // Each filter snippet ends with AND, so the clause is left open here. The ROWNUM condition
        // closes it, and it also closes a clause that is still just WHERE when no filter was set.
        // It allows one row more than the stored maximum.
        if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
        {
            // Append SQL to which get only number of rows presented on screen
            whereClauseStrBuff.append( " ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('"
                    + "data.max.rows.returned" + "')) + 1 " );
            
            //append the order on the end
            whereClauseStrBuff.append( " ORDER BY " + MTU_NAME );
            
            // Append the segments of the SQL statement
            completedSQLStatementBase = CoreConstantsOracle.USR_MGT_USERS_BASE;
            
        }
        else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
        {
	        //Get max rows
	        String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
	        
	        //Remove trailing AND
	        whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, AND_TOKEN);
            
	        //Remove trailing WHERE
	        whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, WHERE_TOKEN);
	        
	        //Append order by column
	        whereClauseStrBuff.append( " ORDER BY " + MTU_NAME);
	        
	        // Append the segments of the SQL statement
	        completedSQLStatementBase = "SELECT TOP " + maxRowNo + " " + CoreConstantsTeradata.USR_MGT_USERS_BASE;
 
        }
            
        // The base holds the select list and tables, and the where clause follows directly after
        // it, relying on its leading space.
        String completedSQLStatement = completedSQLStatementBase + whereClauseStrBuff.toString();
        
        logger.debug( "getFilteredUserSQLStatement completed sql statement: [" + completedSQLStatement + "]" );
        logger.debug( "getFilteredUserSQLStatement <exit>" );
        
        //return the completed sql statement
        return completedSQLStatement;
        
    }
    
    
    
    /**
     * Method prepareSearchStringForOracleDB.
     * @param searchStr
     * @return string to be used for Oracle DB Like statement
     */
    private static String prepareSearchStringForOracleDB( String searchStr )
    {
        //Oracle uses % wildcard chars for Like DB statements
        
        //this application uses * for query string wildcards therefore convert to % symbols
        return escapeQuotes( searchStr.replace( '*', '%' ) );
    
    }
    
    /**
     * Doubles single quotes so a value can be placed inside an SQL string literal.
     */
    private static String escapeQuotes( String value )
    {
        // O'Neil becomes O''Neil, which the database reads as O'Neil inside a literal. A null
        // value throws, so callers check for null first.
        return value.replace( "'", "''" );
    }
    
}

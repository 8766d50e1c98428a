/*
 * Records GL account and GL account alias changes as authorisation requests. Each public call
 * turns the data object's action type into an I, U or D flag with a matching description, then
 * writes the request along with the user, flag, description and current business date. The account
 * methods use one connection from getConnection per call, or one per batch in deleteAccounts,
 * while the alias writer takes and closes its own. On Oracle a single statement receives both the
 * record values and the audit values; on Teradata a transaction locks a control table and the auth
 * table, inserts the auth row, reads back its generated keys, writes an audit row with them and
 * commits. Outcome is reported through setSuccess on the object passed in, and several paths only
 * log database errors, so callers have to read that flag; two private mappers build account and
 * alias objects from result rows by column position.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.McgConnectionException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseConnection;
import uk.co.cybenex.fulcrum.data.IDatabaseResultSet;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.jdbc.JdbcResultSet;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;

/**
 * Inherits from FDRBaseDAO the connection handling (openConnection, getConnection), the release
 * helper for statements and result sets, and getCurrentBusinessDate, which stamps every auth
 * request written here.
 */
public class OLDAccountDAO extends FDRBaseDAO
{
  /**
   * Shared by every method for entry, exit and statement tracing, and for the errors that are
   * swallowed or wrapped.
   */
  private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(OLDAccountDAO.class);
  /**
   * Assigned only once openConnection has returned without error.
   */
  private FDRUser user = null;
  
  /**
   * Opens the base connection for the user before anything else; an FDRSystemException from that
   * step is logged and rethrown, so construction fails and no DAO is returned.
   */
  public OLDAccountDAO(FDRUser user) throws FDRSystemException
  {
      try
      {
         super.openConnection(user);
         this.user = user;
      }
      catch (FDRSystemException fse)
      {
          logger.error("Unable to open a Connection", fse);   
          throw fse;
      }
  }
  
  /**
   * Core writer for account auth requests, shared by insert, update and delete. It derives the
   * flag and description from the account's action type, writes the request for the current
   * dialect and returns the same AccountDO with its success flag set. The caller owns conn: this
   * method never closes it, but rolls it back on any exception and, on Teradata, switches
   * auto-commit off and commits. SQLException is rethrown as is; any other failure is wrapped in
   * SDRException.
   */
  private AccountDO insertAccountAuth(AccountDO account, IDatabaseConnection conn) throws SQLException, SDRException
  { 
    logger.debug("insertAccountAuth <entry>");
    
    DatabaseStatement statement = null;
    DatabaseStatement statementQuery = null;
    
    JdbcResultSet resultSet = null;
    
    try{

       String authFlag = null;
       String authDescription = null;

      // Any action type outside these four cases leaves authFlag and authDescription null, because
      // there is no default branch, and the statements below still run with those nulls.
      switch(account.getActionType())
      {
          case IFDRDataObject.MODE_INSERT:
              authFlag = "I";
              authDescription = "Inserted Record for GL Account";
              break;
              
          case IFDRDataObject.MODE_UPDATE:
              authFlag = "U";
              authDescription = "Updated Record for GL Account";                  
              break;

          case IFDRDataObject.MODE_LOGICAL_DELETE:
              /* intentional fall-through */
          case IFDRDataObject.MODE_PHYSICAL_DELETE:
              authFlag = "D";
              authDescription = "Deleted Record for GL Account";                  
              break;
       }

       // Oracle path: one statement carries the whole request, 56 account values followed by four
       // audit values, with no lock or explicit commit issued in this branch.
       if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
       {
           statement = conn.getStatement( IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT );
           statement.setSqlStatement( FdrConstantsOracle.GL_ACC_AUTH_INSERT );
                   
           statement.setString(1, authFlag );
           statement.setString(2, account.getAccountCode() );
           statement.setString(3, account.getName());
           statement.setString(4, account.getAccountType() );
           statement.setString(5, account.getEvent() );  
           statement.setString(6, account.getProfitLossType() );
        
           // Adjustment type is held as text but bound as a number: "12" becomes 12L, while null
           // or "" is bound as SQL NULL. Non-numeric text makes Long.valueOf throw
           // NumberFormatException, which the generic catch below turns into a rollback and an
           // SDRException.
           if(account.getAccountAdjustmentType()!=null && account.getAccountAdjustmentType().length()!=0){
                statement.setLong(7, Long.valueOf(account.getAccountAdjustmentType()));
           }else{
                statement.setNull(7, java.sql.Types.INTEGER);
           }
          
           statement.setString(8, account.getAccountParent());
                    
           // Account id follows the same empty-to-NULL rule; here it is parsed with Long.valueOf,
           // whereas the Teradata path passes it through GenericDAO.convertStringToBigDecimal.
           if(account.getAccountId()!=null && account.getAccountId().length()!=0){
                statement.setLong(9, Long.valueOf(account.getAccountId()));
           }else{
                statement.setNull(9, java.sql.Types.INTEGER);
           }
               
           statement.setString(10, account.getActive());
           statement.setString(11, account.getAuthorisedBy());
           statement.setString(12, account.getStatus());
           // This path binds the four time values with setDate; the Teradata path binds the same
           // getters with setTimestamp.
           statement.setDate(13, account.getInputTime());
           statement.setDate(14, account.getValidFrom());
           statement.setDate(15, account.getValidTo());
           statement.setDate(16, account.getDeleteTime());
           statement.setString(17, account.getInputBy());
           statement.setString(18, account.getControlAccountFlag());
           statement.setString(19, account.getAccountGrouping());
           statement.setString(20, account.getReportingType1());
           statement.setString(21, account.getAccountClass());
           statement.setString(22, account.getReportingType2());
           statement.setString(23, account.getClientText1());
           statement.setString(24, account.getClientText2());
           statement.setString(25, account.getClientText3());
           statement.setString(26, account.getClientText4());
           statement.setString(27, account.getClientText5());
           statement.setString(28, account.getClientText6());
           statement.setString(29, account.getClientText7());
           statement.setString(30, account.getClientText8());
           statement.setString(31, account.getClientText9());
           statement.setString(32, account.getClientText10());
           statement.setString(33, account.getAccountOwner());
           statement.setString(34, account.getRevaluationFlag());
           statement.setString(35, account.getYearEndCleardown());
           statement.setString(36, account.getFakSegmentFlag1());
           statement.setString(37, account.getFakSegmentFlag2());
           statement.setString(38, account.getFakSegmentFlag3());
           statement.setString(39, account.getFakSegmentFlag4());
           statement.setString(40, account.getFakSegmentFlag5());
           statement.setString(41, account.getFakSegmentFlag6());
           statement.setString(42, account.getFakSegmentFlag7());
           statement.setString(43, account.getFakSegmentFlag8());
           statement.setString(44, account.getFakSegmentFlag9());
           statement.setString(45, account.getFakSegmentFlag10());
           statement.setString(46, account.getEbeSegmentFlag1());
           statement.setString(47, account.getEbeSegmentFlag2());
           statement.setString(48, account.getEbeSegmentFlag3());
           statement.setString(49, account.getEbeSegmentFlag4());
           statement.setString(50, account.getEbeSegmentFlag5());
           statement.setString(51, account.getClientIndicator1());
           statement.setString(52, account.getClientIndicator2());
           statement.setString(53, account.getClientIndicator3());
           statement.setString(54, account.getClientIndicator4());
           statement.setString(55, account.getClientIndicator5());
           statement.setString(56, account.getShortName());
           
           // Parameters 57 to 60 describe the auth action itself: the account's input user again,
           // the flag, the description and the base DAO's current business date.
           statement.setString(57, account.getInputBy());
           statement.setString(58, authFlag );
           statement.setString(59, authDescription );
           statement.setDate(60, super.getCurrentBusinessDate());    
           
           logger.debug("insertAccountAuth about to execute statement:[" + statement.getSqlStatement() + "]"); 
           // The returned result set is kept only so the finally block can release it; its rows
           // are not read on this path.
           resultSet = (JdbcResultSet) statement.execute();             
       }
       else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
       {
           //lock our tables request...

           conn.setAutoCommit( false );

           // Lock Control Table Statement Part0 ---------------------------------------------
           statement = conn.getStatement( IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT );
           // Teradata path: with auto-commit off, the two table locks, the auth insert and the
           // audit insert form one transaction that ends in commit, or in rollback on an empty key
           // row or any exception. Each step gets a fresh statement, cleared of leftover
           // parameters and out columns before use.
           statement.clearOutColumns();
           statement.clearParameters();
           // The control table is locked before the account auth table, the same order the alias
           // writer uses, so concurrent requests of either kind queue on the control table first.
           statement.setStatement( "LOCKING TABLE "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL FOR WRITE;" );
	                
           logger.debug("insertAccountAuth Part0 about to execute statement:[" + statement.getStatement() + "]"); 
           statement.execute(); 

           // Lock Table Statement Part0 ---------------------------------------------
           statement = conn.getStatement( IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT );
           statement.clearOutColumns();
           statement.clearParameters();
           
           statement.setStatement( "LOCKING TABLE "+ DatabaseUserName.getFdr() +".FR_AUTH_GL_ACCOUNT FOR WRITE;" );
	                
           logger.debug("insertAccountAuth Part0 about to execute statement:[" + statement.getStatement() + "]"); 
           statement.execute(); 

           // Insert Statement Part1 ---------------------------------------------
           statement = conn.getStatement( IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT );
           statement.clearOutColumns();
           statement.clearParameters();           

           // Part 1 inserts the auth row; parameters 1 to 56 carry the same values in the same
           // order as the Oracle binding.
           statement.setStatement( FdrConstantsTeradata.GL_ACC_AUTH_INSERT_PART1 );

           // The out columns make execute return the generated auth id and account code, in that
           // order, which part 2 needs as its keys.
           statement.setOutColumns( new LinkedList<String>( Arrays.asList( new String[] { "GAA_AUTH_ID", "GAA_ACCOUNT_CODE" } ) ) );
           
           statement.setString(1, authFlag );
           statement.setString(2, account.getAccountCode() );
           statement.setString(3, account.getName());
           statement.setString(4, account.getAccountType() );
           statement.setString(5, account.getEvent() );  
           statement.setString(6, account.getProfitLossType() );
        
           if(account.getAccountAdjustmentType()!=null && account.getAccountAdjustmentType().length()!=0){
                statement.setLong(7, Long.valueOf(account.getAccountAdjustmentType()));
           }else{
                statement.setNull(7, java.sql.Types.INTEGER);
           }
          
           statement.setString(8, account.getAccountParent());
                    
           if(account.getAccountId()!=null && account.getAccountId().length()!=0){
                statement.setBigDecimal(9, GenericDAO.convertStringToBigDecimal(account.getAccountId()));
           }else{
                statement.setNull(9, java.sql.Types.INTEGER);
           }
               
           statement.setString(10, account.getActive());
           statement.setString(11, account.getAuthorisedBy());
           statement.setString(12, account.getStatus());
           statement.setTimestamp(13, account.getInputTime());
           statement.setTimestamp(14, account.getValidFrom());
           statement.setTimestamp(15, account.getValidTo());
           statement.setTimestamp(16, account.getDeleteTime());
           statement.setString(17, account.getInputBy());
           statement.setString(18, account.getControlAccountFlag());
           statement.setString(19, account.getAccountGrouping());
           statement.setString(20, account.getReportingType1());
           statement.setString(21, account.getAccountClass());
           statement.setString(22, account.getReportingType2());
           statement.setString(23, account.getClientText1());
           statement.setString(24, account.getClientText2());
           statement.setString(25, account.getClientText3());
           statement.setString(26, account.getClientText4());
           statement.setString(27, account.getClientText5());
           statement.setString(28, account.getClientText6());
           statement.setString(29, account.getClientText7());
           statement.setString(30, account.getClientText8());
           statement.setString(31, account.getClientText9());
           statement.setString(32, account.getClientText10());
           statement.setString(33, account.getAccountOwner());
           statement.setString(34, account.getRevaluationFlag());
           statement.setString(35, account.getYearEndCleardown());
           statement.setString(36, account.getFakSegmentFlag1());
           statement.setString(37, account.getFakSegmentFlag2());
           statement.setString(38, account.getFakSegmentFlag3());
           statement.setString(39, account.getFakSegmentFlag4());
           statement.setString(40, account.getFakSegmentFlag5());
           statement.setString(41, account.getFakSegmentFlag6());
           statement.setString(42, account.getFakSegmentFlag7());
           statement.setString(43, account.getFakSegmentFlag8());
           statement.setString(44, account.getFakSegmentFlag9());
           statement.setString(45, account.getFakSegmentFlag10());
           statement.setString(46, account.getEbeSegmentFlag1());
           statement.setString(47, account.getEbeSegmentFlag2());
           statement.setString(48, account.getEbeSegmentFlag3());
           statement.setString(49, account.getEbeSegmentFlag4());
           statement.setString(50, account.getEbeSegmentFlag5());
           statement.setString(51, account.getClientIndicator1());
           statement.setString(52, account.getClientIndicator2());
           statement.setString(53, account.getClientIndicator3());
           statement.setString(54, account.getClientIndicator4());
           statement.setString(55, account.getClientIndicator5());
           statement.setString(56, account.getShortName());
                                   
          logger.debug("insertAccountAuth Part1 about to execute statement:[" + statement.getStatement() + "]"); 

          resultSet = (JdbcResultSet) statement.execute();
          
          String newAuthId = "";
          String newAccountCode = "";
          
          // Only the first row is read; column 1 is the auth id and column 2 the account code,
          // matching the out-column list.
          if(resultSet.next()){    
             newAuthId = resultSet.getString(1);
             newAccountCode = resultSet.getString(2);
          }else{
              // looks like the call to Teradata failed somehow... be kind and rewind the transaction
              conn.rollback();
              account.setSuccess(false); // mark the account as failed
              // Returning here skips the audit insert and the commit, but finally still releases
              // the statement and result set; the account comes back marked failed rather than as
              // an exception.
              return account;
          }     
   
          // Insert the audit row for the new auth record
          // Insert Statement Part2 ---------------------------------------------
          statement = conn.getStatement( IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT );
          // Part 2 writes the audit row keyed by the values just returned, so it must run after
          // part 1 inside the same transaction; the part 1 result set is still held in resultSet
          // and is released in finally.
          statement.clearOutColumns();
          statement.clearParameters();

          statement.setStatement( FdrConstantsTeradata.GL_ACC_AUTH_INSERT_PART2 );

          statement.setString(1, account.getInputBy() );      // INSERTED BY
          statement.setString(2, authFlag );                  // ACTION TYPE
          statement.setString(3, newAuthId );                 // AUTH ID
          statement.setString(4, authDescription);            // ACTION DESCRIPTION
          statement.setString(5, newAccountCode);             // ENTITY KEY1
          // The business date is bound as a timestamp here, where the Oracle path uses setDate.
          statement.setTimestamp(6, super.getCurrentBusinessDate());
           
          logger.debug("insertAccountAuth Part2 about to execute statement:[" + statement.getStatement() + "]"); 

          statement.execute();

          conn.commit(); // all good... apply changes!

       }

       logger.debug("insertAccountAuth statement executed OK");

     }
     catch (SQLException sqe)
     {
        // Undoes any partial work on the caller's connection, then rethrows unchanged; the public
        // wrappers decide whether to swallow or wrap it.
        conn.rollback();
        logger.error(sqe);
        throw(sqe);
     }
     catch (Exception e)
     {
        // roll back the transaction on failure
        if(conn!=null)
        {
           conn.rollback();
        }

        // Anything else, such as a NumberFormatException from the id parsing or a failed cast of
        // the result set, is logged and wrapped in SDRException after the rollback.
        logger.error("Unexpected error", e);
        throw new SDRException("Unexpected error", e);
     }
     
     finally
     {
         // Runs on every exit, including the early return above; only the statement assigned last
         // and the result set in resultSet are handed to release.
         super.release(statement, resultSet);
         super.release(statementQuery, resultSet);
         logger.debug("insertAccountAuth <exit>");
     }
    
     // mark the account as successfully processed
     account.setSuccess(true);
     
     // Reached only when no exception was thrown and, on Teradata, the key row was present; with a
     // dialect other than Oracle or Teradata no statement runs, yet the account is still marked
     // successful.
     return account;
  }
    	

    //Method:       updateAccount
    //Description:  Writes an update auth record for a GL Account
    public AccountDO updateAccount(AccountDO account) throws SDRException
    {
        // The flag written comes from account.getActionType(), not from this method's name;
        // insertAccount runs exactly the same steps.
        IDatabaseConnection conn = null;
        logger.debug("updateAccount <entry>");
        try
        {
            conn = getConnection();
            // The returned AccountDO is the object passed in, now carrying its success flag.
            account = insertAccountAuth(account, conn);
        }
        catch (SQLException sqe)
        {
            // A database error is logged and swallowed: account keeps whatever success flag it had
            // before the call, so callers have to check that flag rather than expect an exception.
            logger.error(sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            try
            {
                // The connection is closed whatever the outcome; a close failure is wrapped in
                // SDRException, which replaces any exception already propagating.
                conn.close();
            }
            catch (McgConnectionException e)
            {
                logger.error("Unexpected error", e);
                throw new SDRException("Unexpected error", e);
            }
            logger.debug("updateAccount <exit>");
        }

        return account;
    }

    //Method:       insertAccount
    //Description:  Writes an insert auth record for a GL Account
    public AccountDO insertAccount(AccountDO account) throws SDRException
    {
        // Same flow as updateAccount, including the swallowed SQLException; the action type on the
        // account, not this method, selects I, U or D.
        IDatabaseConnection conn = null;
        logger.debug("insertAccount <entry>");
        try
        {
            conn = getConnection();
            account = insertAccountAuth(account, conn);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            try
            {
                conn.close();
            }
            catch (McgConnectionException e)
            {
                logger.error("Unexpected error", e);
                throw new SDRException("Unexpected error", e);
            }
            logger.debug("insertAccount <exit>");
        }

        return account;
    }

    //delete multiple GL Accounts
    public AccountListDO deleteAccounts(List accounts) throws SDRException
    {
        logger.debug("deleteAccounts <entry>");
        // The returned object carries only the success flag; the AccountDO results from
        // deleteAccount are not added to it, so per-account outcomes stay on the objects in the
        // input list.
        AccountListDO accountListDO = new AccountListDO();
        IDatabaseConnection conn = null;
        try
        {
            // All accounts share one connection, which is closed once at the end. Each item must
            // be an AccountDO. The list is marked successful once every account has been
            // processed. An SDRException, including one wrapping a database error on any
            // account, stops the loop and propagates.
            conn = getConnection();
            for (Iterator iterator = accounts.iterator(); iterator.hasNext();)
            {
                AccountDO accountDO = (AccountDO)iterator.next();
                // Passing the shared connection makes deleteAccount wrap database errors instead
                // of swallowing them, and leaves closing to this method.
                deleteAccount(accountDO, conn);
            }
            // Set even if some accounts came back with success false, for example a Teradata
            // insert that returned no key row, since that case returns normally instead of
            // throwing.
            accountListDO.setSuccess(true);
        }
        catch (SDRException se)
        {
            // Rethrown unchanged; no list object is returned in this case, and finally still
            // closes the shared connection.
            throw se;
        }
        finally
        {
            try
            {
                conn.close();
            }
            catch (McgConnectionException e)
            {
                logger.error("Unexpected error",e);
                throw new SDRException("Unexpected error",e);
            }
            logger.debug("deleteAccounts <exit>");
        }
        return accountListDO;
    }

    //delete a single GL Account
    public AccountDO deleteAccount(AccountDO account, IDatabaseConnection conn)
                                                                                      throws SDRException
    {
	// Records whether this call opened the connection itself, which decides both who closes it and
	// how a database error is reported.
	boolean bConnInit = false;

	// A null conn means a standalone delete: a new connection is taken here, outside the try, so a
	// failure to get one propagates without the logging below.
	if ( conn == null )
	{
        conn = getConnection();
		bConnInit = true;
	}

        logger.debug("deleteAccount <entry>");

        try
        {
            // The D flag is written only if the account's action type is one of the delete modes;
            // this method does not set it.
            account = insertAccountAuth(account, conn);
        }
        catch (SQLException sqe)
        {
            logger.error(sqe);
            // With a caller's connection the SQLException becomes an SDRException so a batch such
            // as deleteAccounts stops; with its own connection it is only logged and the account
            // is returned with its success flag unchanged.
            if ( !bConnInit )
            {
                throw new SDRException("Unexpected error",sqe);
            }
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SDRException("Unexpected error",e);
        }
        finally
        {
			// Only a connection opened here is closed; a caller-supplied one stays open for the
			// next account in the batch.
			if ( bConnInit )
			{
				try
				{
					conn.close();
				}
				catch (McgConnectionException e)
				{
					logger.error("Unexpected error",e);
					throw new SDRException("Unexpected error",e);
				}
			}
            logger.debug("deleteAccount <exit>");
        }

        return account;
    }

    /**
     * Alias counterpart of insertAccountAuth, differing in ownership: it takes and closes its own
     * connection instead of using the caller's. Its switch has no update case, so an alias with
     * MODE_UPDATE or any other unlisted action type is written with a null flag and description.
     */
    private AccountAliasDO insertAccountAliasAuth(AccountAliasDO accountAlias) throws SQLException, SDRException
    {
        logger.debug("insertAccountAliasAuth <entry>");
        IDatabaseConnection conn = null;
        DatabaseStatement statement = null;
        JdbcResultSet resultSet = null;

        try
        {
      	  	conn = getConnection();

            String authFlag = null;
            String authDescription = null;

            switch (accountAlias.getActionType())
            {
                case IFDRDataObject.MODE_INSERT:
                    authFlag = "I";
                    authDescription = "Inserted Record for GL Account Alias";
                    break;
                case IFDRDataObject.MODE_LOGICAL_DELETE:
                    ;//intentional fall through
                case IFDRDataObject.MODE_PHYSICAL_DELETE:
                    authFlag = "D";
                    authDescription = "Deleted Record for GL Account Alias";
                    break;
            }

            // Oracle path binds 13 alias values and then the same four audit values as the account
            // writer: input user, flag, description and business date.
            if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE )
            {
                statement = conn.getStatement( IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT );
                statement.setStatement( FdrConstantsOracle.GL_ACC_ALIAS_AUTH_INSERT );
                                       
                statement.setString(1, authFlag);
                statement.setString(2, accountAlias.getAccountAlias());
                statement.setString(3, accountAlias.getAccountCode());
                statement.setString(4, accountAlias.getAccountAliasDescription());
                // Alias id is bound with setInt and, unlike the account id, has no empty-to-NULL
                // branch.
                statement.setInt(5, accountAlias.getAliasId());
                statement.setString(6, accountAlias.getAuthorisedBy());
                statement.setString(7, accountAlias.getAuthorisedStatus());
                statement.setDate(8, accountAlias.getInputTime());
                statement.setDate(9, accountAlias.getValidFrom());
                statement.setDate(10, accountAlias.getValidTo());
                statement.setDate(11, accountAlias.getDeleteTime());
                statement.setString(12, accountAlias.getInputBy());
                statement.setString(13, accountAlias.getActive()); 
                
                statement.setString(14, accountAlias.getInputBy());
                statement.setString(15, authFlag);
                statement.setString(16, authDescription);
                statement.setDate(17, super.getCurrentBusinessDate());

                logger.debug("insertAccountAliasAuth about to execute statement");
      		    resultSet = (JdbcResultSet)statement.execute();   
            }
            else if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
            {
                //lock our tables request...

                conn.setAutoCommit( false );

                // Lock Control Table Statement Part0 ---------------------------------------------
                statement = conn.getStatement( IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT );
                // Teradata path mirrors the account writer: auto-commit off, control table locked
                // first, then the alias auth table, then a two-part insert ending in commit.
                statement.clearOutColumns();
                statement.clearParameters();
                statement.setStatement( "LOCKING TABLE "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL FOR WRITE;" );

                logger.debug("insertAccountAliasAuth Part0 about to execute statement:[" + statement.getStatement() + "]"); 				
                statement.execute();

                // Lock Table Statement Part0 ---------------------------------------------
                statement = conn.getStatement( IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT );
                statement.clearOutColumns();
                statement.clearParameters();

                statement.setStatement( "LOCKING TABLE "+ DatabaseUserName.getFdr() +".FR_AUTH_GL_ACCOUNT_ALIAS FOR WRITE;" );

                logger.debug("insertAccountAliasAuth Part0 about to execute statement:[" + statement.getStatement() + "]");				
                statement.execute(); 


                // Insert Statement Part1 ---------------------------------------------
                statement = conn.getStatement( IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT );
                statement.clearOutColumns();
                statement.clearParameters();

                statement.setStatement( FdrConstantsTeradata.GL_ACC_ALIAS_AUTH_INSERT_PART1 );
               
                // Three keys come back this time, in this order: auth id, account code and alias;
                // the audit row needs all three.
                statement.setOutColumns( new LinkedList<String>( Arrays.asList( new String[] { "GLA_AUTH_ID", "GLA_GA_ACCOUNT_CODE", "GLA_ACCOUNT_ALIAS" } ) ) );
                
                statement.setString(1, authFlag);
                statement.setString(2, accountAlias.getAccountAlias());
                statement.setString(3, accountAlias.getAccountCode());
                statement.setString(4, accountAlias.getAccountAliasDescription());
                statement.setInt(5, accountAlias.getAliasId());
                statement.setString(6, accountAlias.getAuthorisedBy());
                statement.setString(7, accountAlias.getAuthorisedStatus());
                statement.setTimestamp(8, accountAlias.getInputTime());
                statement.setTimestamp(9, accountAlias.getValidFrom());
                statement.setTimestamp(10, accountAlias.getValidTo());
                statement.setTimestamp(11, accountAlias.getDeleteTime());
                statement.setString(12, accountAlias.getInputBy());
                statement.setString(13, accountAlias.getActive()); 
                 
                logger.debug("insertAccountAliasAuth Part1 about to execute statement");
      		    resultSet = (JdbcResultSet)statement.execute();   

                String newAuthId = "";
                String newAccountCode = "";
                String newAccountAlias = "";

                // Only the first returned row is used; columns 1 to 3 follow the out-column order
                // above.
                if(resultSet.next()){    
                   newAuthId = resultSet.getString(1);
                   newAccountCode = resultSet.getString(2);
                   newAccountAlias = resultSet.getString(3);
                }else{
                    //looks like the call failed
                    conn.rollback();
                    accountAlias.setSuccess(false); // mark the alias as failed
                    // Early return after rollback; finally still releases the statement and result
                    // set and closes the connection, and the alias comes back marked failed
                    // instead of raising an error.
                    return  accountAlias; 
                }
             
                // Insert the audit row for the new auth record

                // Insert Statement Part2 ---------------------------------------------
                super.release((DatabaseStatement) null, resultSet);
                // The part 1 result set is released here because resultSet is reassigned below and
                // finally only releases whichever result set it holds last.
                resultSet = null;
                statement = conn.getStatement( IDatabaseStatement.MESSAGE_TYPE_UPDATE_STATEMENT );
                statement.setStatement( FdrConstantsTeradata.GL_ACC_ALIAS_AUTH_INSERT_PART2 );
                statement.clearOutColumns();
                statement.clearParameters();
                
                statement.setString(1, accountAlias.getInputBy() );      // INSERTED BY
                statement.setString(2, authFlag );                  // ACTION TYPE
                statement.setString(3, newAuthId );                 // AUTH ID
                statement.setString(4, authDescription);            // ACTION DESCRIPTION
                statement.setString(5, newAccountCode);             // ENTITY KEY1
                // Unlike the account audit row, this one has a second entity key, the alias
                // returned by part 1.
                statement.setString(6, newAccountAlias);             // ENTITY KEY2
                statement.setTimestamp(7, super.getCurrentBusinessDate());
                
                logger.debug("insertAccountAliasAuth Part2 about to execute statement");
				       				 
                // The result of this update is kept in resultSet only so finally can release it.
                resultSet = (JdbcResultSet)statement.execute();
                
                conn.commit(); // all good... apply changes!                  

            }

            logger.debug("insertAccountAliasAuth statement executed OK");
			
        }
        catch (SQLException sqe)
        {
            // A database error is logged and rethrown with no rollback in this method; the finally
            // block still releases and closes the connection.
            logger.error(sqe);
			throw(sqe);
        }
        catch (Exception e)
        {
            // roll back the transaction
            conn.rollback();
            
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
          // Both dialect branches release the same statement and result set; the connection this
          // method opened is then closed on every exit.
          if ( DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA )
          {
            super.release(statement, resultSet);
          }
          else
          {
            super.release(statement, resultSet);
          }
          try
          {
              // Closing here is what makes this method own its connection; a close failure is
              // wrapped in SDRException.
              conn.close();
          }
          catch (McgConnectionException e)
          {
              logger.error("Unexpected error", e);
              throw new SDRException("Unexpected error", e);
          }
          logger.debug("insertAccountAliasAuth <exit>");
        }

        // mark the alias as successfully processed
        accountAlias.setSuccess( true );
        
        // Success is set only when no exception occurred and, on Teradata, the key row was found;
        // an unrecognised dialect runs nothing but still counts as success.
        return accountAlias;
    }

    //Method:       insertAccountAlias
    //Description:  Writes an insert auth record for a GL Account Alias
    public AccountAliasDO insertAccountAlias(AccountAliasDO accountAliasDO) throws SDRException
    {
        // insertAccountAliasAuth does the connection handling, so this method only decides how
        // errors surface to the caller.
        logger.debug("insertAccountAlias <entry>");
        
        try
        {
            accountAliasDO = insertAccountAliasAuth(accountAliasDO);
        }
        catch (SQLException sqe)
        {
            // SQLException is logged and swallowed, returning the caller's object with its success
            // flag untouched; other failures become SDRException.
            logger.error(sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error", e);
            throw new SDRException("Unexpected error", e);
        }
        finally
        {
            logger.debug("insertAccountAlias <exit>");
        }

        return accountAliasDO;
    }

    public AccountAliasDO deleteAccountAlias (AccountAliasDO accountAliasDO)
                                                                                    throws SDRException
    {

        // Same steps as insertAccountAlias; the D flag comes only from the alias's action type
        // being a delete mode, so an alias left with MODE_INSERT would be written as an insert.
        logger.debug("deleteAccountAlias <entry>");

        try
        {
            accountAliasDO = insertAccountAliasAuth(accountAliasDO);
        }
        catch (SQLException sqe)
        {
            // As in insertAccountAlias, a database error is only logged and the alias is returned
            // with its success flag unchanged.
            logger.error(sqe);
        }
        catch (Exception e)
        {
            logger.error("Unexpected error",e);
            throw new SDRException("Unexpected error",e);
        }
        finally
        {
            logger.debug("deleteAccountAlias <exit>");
        }

        return accountAliasDO;
    }

    
   

    //Method:       populateAccountDataObject
    //Description:  Populate the Account DO from the RecordSet
    private AccountDO populateAccountDataObject(IDatabaseResultSet resultSet) throws SQLException
    {
        // Builds an AccountDO from the current row by fixed positions; the row needs at least 44
        // columns in the order read below, which differs from the insert binding order (column 18
        // is reporting type 2, column 25 account grouping). ClientText6 to 10, the client
        // indicators and the short name are not read, so they keep AccountDO's defaults.
        AccountDO accountDO = new AccountDO();  // 44 columns

        accountDO.setAccountCode(resultSet.getString(1));
        accountDO.setName(resultSet.getString(2));
        accountDO.setAccountType(resultSet.getString(3));
        accountDO.setEvent(resultSet.getString(4));
        accountDO.setProfitLossType(resultSet.getString(5));
        accountDO.setAccountAdjustmentType(resultSet.getString(6));
        accountDO.setAccountParent(resultSet.getString(7));
		accountDO.setAccountId(resultSet.getString(8));      
        accountDO.setActive((resultSet.getString(9)));    
        accountDO.setAuthorisedBy((resultSet.getString(10)));
        accountDO.setStatus((resultSet.getString(11)));
		// Input and delete times are read as timestamps, valid-from and valid-to as dates.
		accountDO.setInputTime(resultSet.getTimestamp(12));  
        accountDO.setValidFrom(resultSet.getDate(13));    
        accountDO.setValidTo(resultSet.getDate(14));      
        accountDO.setDeleteTime(resultSet.getTimestamp(15));           
        accountDO.setInputBy(resultSet.getString(16));     
        accountDO.setControlAccountFlag(resultSet.getString(17));      
        accountDO.setReportingType2(resultSet.getString(18));          
        accountDO.setClientText1(resultSet.getString(19));             
        accountDO.setClientText2(resultSet.getString(20));             
        accountDO.setClientText3(resultSet.getString(21));             
        accountDO.setClientText4(resultSet.getString(22));             
        accountDO.setClientText5(resultSet.getString(23));             
        accountDO.setAccountOwner(resultSet.getString(24));            
        accountDO.setAccountGrouping(resultSet.getString(25));         
        accountDO.setAccountClass(resultSet.getString(26));            
        accountDO.setYearEndCleardown(resultSet.getString(27));        
        accountDO.setReportingType1(resultSet.getString(28));          
        accountDO.setFakSegmentFlag1(resultSet.getString(29));         
        accountDO.setFakSegmentFlag2(resultSet.getString(30));         
        accountDO.setFakSegmentFlag3(resultSet.getString(31));         
        accountDO.setFakSegmentFlag4(resultSet.getString(32));         
        accountDO.setFakSegmentFlag5(resultSet.getString(33));         
        accountDO.setFakSegmentFlag6(resultSet.getString(34));         
        accountDO.setFakSegmentFlag7(resultSet.getString(35));         
        accountDO.setFakSegmentFlag8(resultSet.getString(36));         
        accountDO.setFakSegmentFlag9(resultSet.getString(37));         
        accountDO.setFakSegmentFlag10(resultSet.getString(38));        
        accountDO.setEbeSegmentFlag1(resultSet.getString(39));         
        accountDO.setEbeSegmentFlag2(resultSet.getString(40));         
        accountDO.setEbeSegmentFlag3(resultSet.getString(41));         
        accountDO.setEbeSegmentFlag4(resultSet.getString(42));         
        accountDO.setEbeSegmentFlag5(resultSet.getString(43));         
        accountDO.setRevaluationFlag(resultSet.getString(44)); 

        // Trailing optional columns: a 45-column row also sets data state, a 46-column row also
        // sets outstanding changes, and a 44-column row leaves both at their defaults.
        if (resultSet.getColumnCount() > 44)
        {
            accountDO.setDataState(resultSet.getString(45));
        }
        
        if (resultSet.getColumnCount() > 45)
        {
            accountDO.setOutstandingChanges(resultSet.getInt(46));
        }
        
        return accountDO;
    }
    
    
    //Method:       populateAccountAliasDataObject
    //Description:  Populate the Account Alias DO from the RecordSet
    private AccountAliasDO populateAccountAliasDataObject(IDatabaseResultSet resultSet) throws SQLException
    {
        // Reads the twelve alias columns by position in an order that differs from the alias
        // insert binding: here column 2 is the description and column 3 the account code.
        AccountAliasDO accountAliasDO = new AccountAliasDO();

        accountAliasDO.setAccountAlias(resultSet.getString(1));
        accountAliasDO.setAccountAliasDescription(resultSet.getString(2));
        accountAliasDO.setAccountCode(resultSet.getString(3));
        accountAliasDO.setActive(resultSet.getString(4));
        accountAliasDO.setAliasId(resultSet.getInt(5));
        accountAliasDO.setAuthorisedBy(resultSet.getString(6));
        accountAliasDO.setAuthorisedStatus(resultSet.getString(7));
        // Delete and input times are read as timestamps, valid-from and valid-to as dates, as in
        // the account mapper.
        accountAliasDO.setDeleteTime(resultSet.getTimestamp(8));
        accountAliasDO.setInputBy(resultSet.getString(9));
        accountAliasDO.setInputTime(resultSet.getTimestamp(10));
        accountAliasDO.setValidFrom(resultSet.getDate(11));
        accountAliasDO.setValidTo(resultSet.getDate(12));

        return accountAliasDO;
    }
    
    
   
}

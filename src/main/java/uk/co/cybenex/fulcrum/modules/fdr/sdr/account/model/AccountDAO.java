/*
 * Reads GL accounts and their aliases through GenericDAO.findObjects, choosing SQL by database
 * dialect. Each method asks DatabaseDialectUtil.getDialect(). For ORACLE it runs an
 * AccountSQLUtils statement as it is, and for TERADATA it runs a statement passed through
 * prepareSQL. For any other dialect it runs no query and goes on with an empty row list. Rows are
 * then mapped to AccountDO or AccountAliasDO, either inline or through
 * AccountSQLUtils.populateAccountDataObject. Uniqueness and id checks return booleans, and
 * getAccountDetails throws SDRException when no row comes back.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/***
 * Data access for GL accounts and their aliases, on Oracle or Teradata.
 */
public class AccountDAO extends GenericDAO
{
	/**
	 * One logger per class; every method logs its entry and exit at debug level.
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AccountDAO.class);


	/***
	 * Default constructor.
	 */
	public AccountDAO()
	{
		super();
	}
	

	/**
	 * Method getAccountsPickList.
	 * @return List<AccountDO>
	 */
	public List<AccountDO> getAccountsPickList()
	{
		// Oracle and Teradata use different statement constants here, and only the Teradata one
		// goes through prepareSQL. Under any other dialect rows stays empty and an empty list is
		// returned.
		logger.debug("getAccounts <entry>");
		List<AccountDO> result = new LinkedList<AccountDO>();
		List<Row> rows = new LinkedList<Row>();
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			rows = this.findObjects(AccountSQLUtils.GL_ACC_SELECT_ACCOUNTS); 
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			rows = this.findObjects(this.prepareSQL(AccountSQLUtils.GL_ACC_SELECT_ACCOUNTS_TERADATA)); 
		}

		// Only GA_ACCOUNT_CODE and DESCRIPTION are copied, into the account code and name; every
		// other AccountDO field keeps its default.
		for (Row r : rows)
		{
			AccountDO ado = new AccountDO();
			ado.setAccountCode((String)r.get("GA_ACCOUNT_CODE"));
			ado.setName((String)r.get("DESCRIPTION"));			
			result.add(ado);
		}
		
		logger.debug("getAccounts::returning " + result.size() + " AccountDOs");

		logger.debug("getAccounts <exit>");
		return result;
	}

	/**
	 * Method getCustomAccountsPickList.
	 * @return List<AccountDO>
	 */
	public List<AccountDO> getCustomAccountsPickList()
	{
		// Same shape as getAccountsPickList but with the custom-account statements; under an
		// unknown dialect the result is empty.
		logger.debug("getCustomAccounts <entry>");
		List<AccountDO> result = new LinkedList<AccountDO>();
		List<Row> rows = new LinkedList<Row>();

		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			rows = this.findObjects(AccountSQLUtils.GL_ACC_SELECT_CUSTOM_ACCOUNTS); 
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			rows = this.findObjects(this.prepareSQL(AccountSQLUtils.GL_ACC_SELECT_CUSTOM_ACCOUNTS_TERADATA)); 
		}

		for (Row r : rows)
		{
			AccountDO ado = new AccountDO();
			ado.setAccountCode((String)r.get("GA_ACCOUNT_CODE"));
			ado.setName((String)r.get("DESCRIPTION"));			
			result.add(ado);
		}
		
		logger.debug("getCustomAccounts::returning " + result.size() + " AccountDOs");

		logger.debug("getCustomAccounts <exit>");
		return result;
	}

	
	/**
	 * Returns a list of custom accounts for the user
	 * @param user
	 * @return
	 */
	public List<AccountDO> getCustomAccountsPickList(FDRUser user)
	{
		// Users with either role get the unfiltered custom list and skip the user-id query,
		// including its entry and exit log lines.
		if(user.hasRole("role.administrator") || user.hasRole("role.all.accounts"))
		{
			return getCustomAccountsPickList();
		}
		
		logger.debug("getCustomAccountsPickList(user) <entry>");
		List<AccountDO> result = new LinkedList<AccountDO>();
		List<Row> rows = new LinkedList<Row>();
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			// The user id is boxed as a Long and is the only bind value.
			rows = this.findObjects(AccountSQLUtils.GL_ACC_SELECT_CUSTOM_ACCOUNTS_VS_USER, new Object[] {Long.valueOf(user.getUserId())}); 
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			rows = this.findObjects(this.prepareSQL(AccountSQLUtils.GL_ACC_SELECT_CUSTOM_ACCOUNTS_VS_USER_TERADATA), new Object[] {Long.valueOf(user.getUserId())}); 
		}

		for (Row r : rows)
		{
			AccountDO ado = new AccountDO();
			ado.setAccountCode((String)r.get("GA_ACCOUNT_CODE"));
			ado.setName((String)r.get("DESCRIPTION"));			
			result.add(ado);
		}

		logger.debug("getCustomAccountsPickList(user)::returning " + result.size() + " AccountDOs");
		logger.debug("getCustomAccountsPickList(user) <exit>");
		return result;		
	}
	

	/**
	 * Method getAccountAuditDetails.
	 * @param account
	 * @return List<AccountDO>
	 * @throws SDRException
	 */
	public List<AccountDO> getAccountAuditDetails(AccountDO account) throws SDRException
	{
		logger.debug("getAccountAuditDetails <entry>");
		List<Row> rows = new LinkedList<Row>();
		
		logger.debug("getAccountAuditDetails about to execute statement");

		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			// The account code is bound twice, once for each placeholder in the statement.
			// Teradata runs the same constant, only passed through prepareSQL.
			rows = this.findObjects(AccountSQLUtils.GL_ACC_SELECT_ACCOUNT_AUDIT_ALL, new Object[] {account.getAccountCode(), account.getAccountCode()});
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			rows = this.findObjects(this.prepareSQL(AccountSQLUtils.GL_ACC_SELECT_ACCOUNT_AUDIT_ALL), new Object[] {account.getAccountCode(), account.getAccountCode()});
		}

				
		logger.debug("getAccountAuditDetails statement executed OK");

		// Rows are mapped one by one, in the order the query returned them.
		List<AccountDO> accountsAuditList = new ArrayList<AccountDO>();
		AccountDO accountDO = null;
		// A RuntimeException while mapping a row ends the loop, is logged at debug level and is
		// rethrown to the caller.
		try
		{
			for(Row r : rows)
			{
				accountDO = AccountSQLUtils.populateAccountDataObject(r);
				accountsAuditList.add(accountDO);
			}
		}
		catch(RuntimeException e)
		{
			logger.debug(e);
			throw e;
		}
		logger.debug("getAccountsByFilteredCriteria <exit>");
		return accountsAuditList;

	}

	/**
	 * Method getAccountsByFilteredCriteria.
	 * @param filter
	 * @return List<AccountDO>
	 */
	public List<AccountDO> getAccountsByFilteredCriteria(AccountListDO filter)
	{
		logger.debug("getAccountsByFilteredCriteria <entry>");
		List<AccountDO> accountsList = new ArrayList<AccountDO>();

		// The helper returns a two-element array: element 0 is the SQL text and element 1 is the
		// List of bind values in placeholder order, which is passed on as an array.
		Object[] query = AccountSQLUtils.getFilteredGlAccountsSQLStatement(filter);
		List<Object> parameters = (List<Object>)query[1];

		List<Row> rows = new LinkedList<Row>();

		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			rows = this.findObjects((String)query[0], parameters.toArray());
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			// On Teradata the literal column "1 AS OUTSTANDING_CHANGES" is rewritten as a
			// NUMERIC(12) cast before prepareSQL. If the generated SQL does not contain that exact
			// text, replace leaves it unchanged.
			rows = this.findObjects(this.prepareSQL(((String)query[0]).replace("1 AS OUTSTANDING_CHANGES", "1 (NUMERIC(12)) AS OUTSTANDING_CHANGES")), parameters.toArray());
		}
		
		logger.debug("getAccountsByFilteredCriteria statement executed OK");
		AccountDO accountDO = null;
		for(Row r : rows)
		{
			accountDO = AccountSQLUtils.populateAccountDataObject(r);
			accountsList.add(accountDO);
		}
		logger.debug("getAccountsByFilteredCriteria <exit>");
		return accountsList;
	}

	/**
	 * Method getAccountDetails.
	 * @param account
	 * @return AccountDO
	 * @throws SDRException
	 */
	public AccountDO getAccountDetails(AccountDO account) throws SDRException
	{
		logger.debug("getAccountDetails <entry>");
		logger.debug("getAccountDetails about to execute statement");
		
		List<Row> rows = new LinkedList<Row>();

		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			rows = this.findObjects(AccountSQLUtils.GL_ACC_SELECT_ACCOUNT_DETAILS, new Object[] {account.getAccountCode()});
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			rows = this.findObjects(this.prepareSQL(AccountSQLUtils.GL_ACC_SELECT_ACCOUNT_DETAILS), new Object[] {account.getAccountCode()});
		}
		
		logger.debug("getAccountDetails statement executed OK");

		// A null or empty result raises SDRException, which always happens under an unknown
		// dialect. When several rows come back only the first is mapped and the rest are ignored.
		if (rows == null || rows.size() < 1)
		{
			throw new SDRException("No rows returned when expecting one");
		}
		else
		{
			logger.debug("getAccountDetails <exit>");
			return AccountSQLUtils.populateAccountDataObject(rows.get(0));
		}
	}

	/**
	 * Method checkUniqueAccount.
	 * @param account
	 * @return boolean
	 */
	public boolean checkUniqueAccount(AccountDO account)
	{
		logger.debug("checkUniqueAccount <entry>");
		logger.debug("getAccountDetails about to execute statement");
		
		List<Row> rows = new LinkedList<Row>();

		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			// The account code is bound twice. Any returned row means the code is taken, so the
			// result is false; no rows, including an unknown dialect, give true.
			rows = this.findObjects(AccountSQLUtils.GL_ACC_CHECK_UNIQUE_ACCOUNT_CODE, new Object[] {account.getAccountCode(), account.getAccountCode()});
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			rows = this.findObjects(this.prepareSQL(AccountSQLUtils.GL_ACC_CHECK_UNIQUE_ACCOUNT_CODE), new Object[] {account.getAccountCode(), account.getAccountCode()});
		}
				
		logger.debug("getAccountDetails statement executed OK");

		
		if (rows != null && rows.size() > 0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Method validateID.
	 * @param account
	 * @return boolean
	 */
	public boolean validateID(AccountDO account)
	{
		logger.debug("validateID <entry>");
		boolean valid = false;
		
		logger.debug("validateID about to execute statement");
				
		List<Row> rows = new LinkedList<Row>();
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			rows = this.findObjects(AccountSQLUtils.GL_ACC_SELECT_COUNT_GL_ACC_ID, new Object[] {account.getAccountCode()});
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			rows = this.findObjects(this.prepareSQL(AccountSQLUtils.GL_ACC_SELECT_COUNT_GL_ACC_ID), new Object[] {account.getAccountCode()});
		}

		logger.debug("validateID statement executed OK");
		
		Row countRow = null;
		
		// The first row's GL_ACCOUNT_COUNT must be a BigDecimal, or the cast throws
		// ClassCastException; a null value throws NullPointerException. Only a count of exactly 1
		// is valid: 0 or 2 give false, and an empty result also gives false.
		if (rows.size() > 0)
		{
			countRow = rows.get(0);
			
			if (((BigDecimal)countRow.get("GL_ACCOUNT_COUNT")).longValue() == 1)
			{
				valid =  true;	
			}
		}
		
		logger.debug("validateID <exit>");
		return valid;
	}
	
	/**
	 * Method getAccountAliasList.
	 * @param account
	 * @return List<AccountAliasDO>
	 * @throws SDRException
	 */
	public List<AccountAliasDO> getAccountAliasList(AccountDO account) throws SDRException
	{
		logger.debug("getAccountAliasList <entry>");
		
		logger.debug("getAccountAliasList about to execute statement");
						
		List<Row> rows = new LinkedList<Row>();

		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			rows = this.findObjects(AccountSQLUtils.GL_ACC_SELECT_ACCOUNT_ALIASES, new Object[] {account.getAccountCode()});
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			rows = this.findObjects(this.prepareSQL(AccountSQLUtils.GL_ACC_SELECT_ACCOUNT_ALIASES), new Object[] {account.getAccountCode()});
		}
				
		logger.debug("getAccountAliasList statement executed OK");

		ArrayList<AccountAliasDO> aliasList = new ArrayList<AccountAliasDO>();
		AccountAliasDO aliasDO = null;

		Object data = null;
				
		// Every alias column is mapped by name; actionType and success are not set, so they stay 1
		// and false.
		for (Row r : rows)
		{
			aliasDO = new AccountAliasDO();
			
			aliasDO.setAccountAlias((String)r.get("GL_ACCOUNT_ALIAS"));				
			aliasDO.setAccountCode((String)r.get("GL_GA_ACCOUNT_CODE"));
			aliasDO.setAccountAliasDescription((String)r.get("GL_ACCOUNT_ALIAS_DESC"));				

			data = r.get("GL_ACC_ALIAS_ID");				
			// A null id becomes -1, matching AccountAliasDO's default. Otherwise
			// BigDecimal.intValue drops any fraction and keeps only the low 32 bits, so 42 stays
			// 42 but a value above Integer.MAX_VALUE wraps.
			aliasDO.setAliasId(data == null?-1:((BigDecimal)data).intValue());
			
			aliasDO.setAuthorisedBy((String)r.get("GL_AUTH_BY"));				
			aliasDO.setAuthorisedStatus((String)r.get("GL_AUTH_STATUS"));				
			aliasDO.setInputTime((Date)r.get("GL_INPUT_TIME"));				
			aliasDO.setValidFrom((Date)r.get("GL_VALID_FROM"));				
			aliasDO.setValidTo((Date)r.get("GL_VALID_TO"));				
			aliasDO.setDeleteTime((Date)r.get("GL_DELETE_TIME"));				
			aliasDO.setInputBy((String)r.get("GL_INPUT_BY"));				
			aliasDO.setActive((String)r.get("GL_ACTIVE"));			
			
			aliasList.add(aliasDO);
		}

		logger.debug("getAccountAliasDetails <exit>");
			return aliasList;		
	}

	/**
	 * Method checkAccountAliasUnique.
	 * @param accountAliasDO
	 * @return boolean
	 */
	public boolean checkAccountAliasUnique(AccountAliasDO accountAliasDO)
	{
		logger.debug("checkAccountAliasUnique <entry>");
		logger.debug("getAccountAliasUnique about to execute statement");
		List<Row> rows = new LinkedList<Row>();

		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			// The alias text is bound twice, once for each placeholder. The alias counts as unique
			// (true) only when no rows come back, which includes null rows or an unknown dialect.
			rows = this.findObjects(AccountSQLUtils.GL_ACC_CHECK_ACCOUNT_ALIAS_UNIQUE, new Object[] {accountAliasDO.getAccountAlias(), accountAliasDO.getAccountAlias()});
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			rows = this.findObjects(this.prepareSQL(AccountSQLUtils.GL_ACC_CHECK_ACCOUNT_ALIAS_UNIQUE), new Object[] {accountAliasDO.getAccountAlias(), accountAliasDO.getAccountAlias()});
		}

		logger.debug("getAccountAliasUnique statement executed OK");
		
		if (rows != null && rows.size() > 0)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
}

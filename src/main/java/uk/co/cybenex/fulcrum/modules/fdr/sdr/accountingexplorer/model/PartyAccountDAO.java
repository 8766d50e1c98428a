/*
 * Reads and writes party bank accounts. It queries FR_PARTY_BANK_ACCOUNT and its audit, lookup and
 * flag tables, left-joined to the reference tables. It records each add, update and delete as a
 * record with an action code plus an authorisation control row, both written through one
 * connection and committed together. Each method branches on DatabaseDialectUtil.getDialect():
 * Oracle binds ids as Strings, while Teradata binds them as BigDecimal, passes its SQL through
 * prepareSQL and caps list queries with TOP maxRows+1. Rows become PartyAccountDO objects through
 * processPartyAccountRow, and the check methods return a boolean that depends on whether their
 * query finds a row.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.model.InstrumentTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.instrument.view.InstrumentTypeBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Class PartyAccount Data Access Object
 *
 */
public class PartyAccountDAO extends GenericDAO {
	/**
	 * Logger shared by the methods of one DAO instance, obtained from FdrLogger.getInstance and
	 * cast to FdrLogger. Most methods log entry, statement text with bind values, and exit at
	 * debug level. The write and check paths also log failures at error level.
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PartyAccountDAO.class);
	/**
	 * returns all the active party accounts in a List
	 * 
	 * @return List<PartyAccountDO> the list of party accounts
	 */
	public List<PartyAccountDO> getPartyAccounts() {
		// Builds one statement for the current dialect and binds the single value "A" to the
		// PBA_ACTIVE placeholder. Each returned row is then mapped with processPartyAccountsRows.
		// The pick-list swap done by the single-account reads is not applied here, so on Teradata
		// the id fields of these objects keep the numeric ids converted to Strings.
		logger.debug("getPartyAccounts <entry>");
		// Created empty so that a query with no rows yields an empty list; this method returns
		// either this list or the one built by processPartyAccountsRows, never null.
		List<PartyAccountDO> partyAccounts = new LinkedList<PartyAccountDO>();
		String statementSQL = "";
		// Create and execute the statement
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// The Oracle text has no row cap. It builds CURRENCY_DESC as the ISO code, or 'N/A'
			// when the code is null, followed by " - " and the currency name, so code EUR with
			// name Euro gives "EUR - Euro". It selects no liquidity class columns, and it returns
			// the literal 0.0 as AUTH_COUNT, so the mapper records zero outstanding changes.
			statementSQL = "SELECT PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, 0.0 AUTH_COUNT FROM FR_PARTY_BANK_ACCOUNT LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME WHERE PBA_ACTIVE = :1 ";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Row cap for Teradata, one more than FDRBaseActionForm.maxRows. With maxRows of 200
			// this value is "201", and the statement starts "SELECT  TOP 201". The boxing into
			// Integer does not change the number; String.valueOf only produces its digits.
			String maxRowNo = String.valueOf(Integer.valueOf(FDRBaseActionForm.maxRows+1));
			statementSQL = "SELECT  TOP " + maxRowNo;
			// Only the text after TOP goes through prepareSQL, because the prefix is joined on
			// before. Unlike the Oracle text, CURRENCY_DESC is just the ISO code or 'N/A'.
			// FR_LIQUIDITY_CLASS is also joined, which provides LC_LIQUIDITY_CLASS and
			// LC_LIQUIDITY_CLASS_DESC to the mapper.
			statementSQL += prepareSQL(" PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A') AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, LC_LIQUIDITY_CLASS , LC_LIQUIDITY_CLASS_DESC, 0.0 AUTH_COUNT FROM FR_PARTY_BANK_ACCOUNT LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME LEFT JOIN FR_LIQUIDITY_CLASS ON FR_PARTY_BANK_ACCOUNT.PBA_LC_LIQUIDITY_CLASS_ID = FR_LIQUIDITY_CLASS.LC_LIQUIDITY_CLASS_ID WHERE PBA_ACTIVE = :1 ");
		}	
		logger.debug("getPartyAccounts about to execute statement: [" + statementSQL + " parameter:"
						+ "A" + "]");
		// The one bind value fills the single :1 placeholder on PBA_ACTIVE. The same String array
		// serves both dialects, so Teradata also receives the flag as a String.
		List<Row> rows = findObjects(statementSQL, new String[] { "A" });
		// Return results
		logger.debug("getPartyAccounts statement executed OK");
		// Mapping is skipped when nothing comes back, leaving the empty list created above as the
		// result.
		if (rows.size() > 0) {
			partyAccounts = processPartyAccountsRows(rows);
		}
		logger.debug("getPartyAccounts <exit>");
		return partyAccounts;
	}

	/**
	 * returns all the party accounts filtered by supplied criteria in a List
	 * 
	 * @param filter
	 *            the filter object
	 * @return List<PartyAccountDO> the list of party accounts
	 */
	public List<PartyAccountDO> getPartyAccountsByFilteredCriteria(PartyAccountDO filter) {
		// Returns the accounts matching the populated fields of filter, mapped the same way as
		// getPartyAccounts. The dialect's SQL utility class produces the statement text and
		// receives the parameters list together with the filter, so the text and its bind values
		// come from the same call and stay in step.
		logger.debug("getPartyAccountsByFilteredCriteria <entry>");
		List<PartyAccountDO> partyAccounts = new LinkedList<PartyAccountDO>();
		// Passed in empty to the SQL utility and turned into an array only after the statement
		// text is complete, so the bind values line up with the placeholders the utility wrote.
		List<Object> parameters = new LinkedList<Object>();
		String statementSQL = "";
		// Create and execute the statement
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// The Oracle utility returns the part after SELECT, so the keyword is prefixed here.
			// As with the unfiltered list, no row cap is added on Oracle.
			statementSQL = "SELECT " + PartyAccountSQLUtilsOracle.getFilteredPartyAccountsSQLStatement(filter, parameters);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			String maxRowNo = String.valueOf(Integer.valueOf(FDRBaseActionForm.maxRows+1));
			statementSQL = "SELECT  TOP " + maxRowNo;
			// On Teradata the filtered text goes through prepareSQL and is appended to the TOP
			// prefix. This gives at most maxRows+1 rows, as in getPartyAccounts.
			statementSQL += prepareSQL(PartyAccountSQLUtilsTeradata.getFilteredPartyAccountsSQLStatement(filter, parameters));
		}	
		logger.debug("getPartyAccountsByFilteredCriteria about to execute statement: [" + statementSQL
				+ " parameters:" + Arrays.toString(parameters.toArray()) + "]");
		// toArray keeps the order in which values were added to the list, which is the order
		// findObjects binds them to :1, :2 and so on.
		List<Row> rows = findObjects(statementSQL, parameters.toArray());
		// Return results
		logger.debug("getPartyAccountsByFilteredCriteria statement executed OK");
		if (rows.size() > 0) {
			partyAccounts = processPartyAccountsRows(rows);
		}
		logger.debug("getPartyAccountsByFilteredCriteria <exit>");
		return partyAccounts;
	}

	/**
	 * Maps every row, in the order findObjects returned them, through processPartyAccountRow. A
	 * null entry in the list still yields an empty PartyAccountDO rather than being dropped,
	 * because processPartyAccountRow returns a new object for a null row.
	 */
	private List<PartyAccountDO> processPartyAccountsRows(List<Row> partyAccountRows) {
		logger.debug("processPartyAccountsRows <entry>");
		List<PartyAccountDO> partyAccounts = new LinkedList<PartyAccountDO>();
		PartyAccountDO partyAccountDO = null;
		for (Row partyAccountRow : partyAccountRows) {
			partyAccountDO = processPartyAccountRow(partyAccountRow);
			partyAccounts.add(partyAccountDO);
		}
		logger.debug("processPartyAccountsRows <exit>");
		return partyAccounts;
	}

	/**
	 * returns a partyAccount given the id number, using the supplied connection
	 * 
	 * @param conn
	 *            the connection to use
	 * @param partyAccountId
	 *            the id number to retrieve
	 * @return PartyAccountDO the partyAccount, or null if not found
	 * @throws SQLException
	 */
	public PartyAccountDO getPartyAccount(Connection conn, String partyAccountId) throws SQLException {
		// Reads one account on a connection the caller owns, so deletePartyAccounts can load the
		// stored row inside its own transaction. This method neither commits nor closes that
		// connection. It returns null when no row matches, whereas the overload without a
		// connection returns an object carrying only the id.
		logger.debug("getPartyAccount <entry>");
		PartyAccountDO partyAccountDO = null;
		Row partyAccountRow = null;
		// Create and execute the statement
		String statementSQL = "";
		Object[] params = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Same columns and joins as the active-accounts query, but keyed on PBA_ACCOUNT_ID and
			// with no PBA_ACTIVE condition. Accounts with any active status are therefore found,
			// including ones marked "I".
			statementSQL = "SELECT  PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, 0.0 AUTH_COUNT FROM FR_PARTY_BANK_ACCOUNT LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME WHERE PBA_ACCOUNT_ID = :1";
			params = new String[] { partyAccountId };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// This Teradata text carries no TOP prefix, unlike the list queries. Only the first
			// row returned is used below.
			statementSQL = prepareSQL("SELECT  PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A') AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, LC_LIQUIDITY_CLASS , LC_LIQUIDITY_CLASS_DESC, 0.0 AUTH_COUNT FROM FR_PARTY_BANK_ACCOUNT LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME LEFT JOIN FR_LIQUIDITY_CLASS ON FR_PARTY_BANK_ACCOUNT.PBA_LC_LIQUIDITY_CLASS_ID = FR_LIQUIDITY_CLASS.LC_LIQUIDITY_CLASS_ID WHERE PBA_ACCOUNT_ID = :1");
			// Teradata rows give account ids back as BigDecimal, so the String id is passed
			// through convertStringToBigDecimal before binding. The Oracle branch binds the String
			// as it is.
			params = new Object[] { convertStringToBigDecimal(partyAccountId) };
		}
		logger.debug("getPartyAccount about to execute statement: [" + statementSQL + " parameter:"
				+ String.valueOf(partyAccountId) + "]");
		// Passes the caller's connection to findObjects instead of using the overload without one.
		List<Row> rows = findObjects(conn, statementSQL, params);

		// Return results
		logger.debug("getPartyAccount statement executed OK");
		if (rows.size() > 0) {
			partyAccountRow = rows.get(0);
			// A null first row leaves the result null.
			if (partyAccountRow != null) {
				// The first row is mapped and then passed to preparePickListAttributes. On
				// Teradata this means the returned object's book, legal entity, co-owner, cost
				// centre, internal party business and liquidity class id fields hold client codes,
				// not ids.
				partyAccountDO = processPartyAccountRow(partyAccountRow);
				preparePickListAttributes(partyAccountDO);
			}
			logger.debug("getPartyAccount <exit>");
			return partyAccountDO;
		} else
			return partyAccountDO;
	}

	/**
	 * returns a partyAccount given the id number
	 * 
	 * @param partyAccountId
	 *            the id number to retrieve
	 * @return PartyAccountDO the partyAccount
	 */
	public PartyAccountDO getPartyAccount(String partyAccountId) {
		// Reads one account on a connection that findObjects manages. The result is never null: it
		// starts as an empty PartyAccountDO. When nothing matches, only its account id is set to
		// the requested value, so callers must tell "not found" apart by fields other than the id.
		logger.debug("getPartyAccount <entry>");
		// This pre-built object is returned unchanged when the first row is null, and gets the
		// requested id when no row comes back.
		PartyAccountDO partyAccountDO = new PartyAccountDO();
		Row partyAccountRow = null;
		// Create and execute the statement
		String statementSQL = "";
		List<Row> rows = null;
		Object[] params = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT  PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, 0.0 AUTH_COUNT FROM FR_PARTY_BANK_ACCOUNT LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME WHERE PBA_ACCOUNT_ID = :1";
			params = new String[] { partyAccountId };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL("SELECT  PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A') AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, LC_LIQUIDITY_CLASS , LC_LIQUIDITY_CLASS_DESC, 0.0 AUTH_COUNT FROM FR_PARTY_BANK_ACCOUNT LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME LEFT JOIN FR_LIQUIDITY_CLASS ON FR_PARTY_BANK_ACCOUNT.PBA_LC_LIQUIDITY_CLASS_ID = FR_LIQUIDITY_CLASS.LC_LIQUIDITY_CLASS_ID WHERE PBA_ACCOUNT_ID = :1");
			params = new Object[] { convertStringToBigDecimal(partyAccountId) };
		}
		logger.debug("getPartyAccount about to execute statement: [" + statementSQL + " parameter:"
				+ String.valueOf(partyAccountId) + "]");
		// Uses findObjects without a connection, unlike the overload above that runs inside a
		// caller's transaction.
		rows = findObjects(statementSQL, params);

		// Return results
		logger.debug("getPartyAccount statement executed OK");
		if (rows.size() > 0) {
			partyAccountRow = rows.get(0);
			if (partyAccountRow != null) {
				partyAccountDO = processPartyAccountRow(partyAccountRow);
				preparePickListAttributes(partyAccountDO);
			}
			logger.debug("getPartyAccount <exit>");
			return partyAccountDO;
		} else {
			// With no match the caller still gets an object carrying the requested id. For
			// example, asking for "77" returns a PartyAccountDO whose accountID is "77" and whose
			// other fields were not filled from the database.
			partyAccountDO.setAccountID(partyAccountId);
			return partyAccountDO;
		}
	}

	/**
	 * Copies one joined result row into a new PartyAccountDO by column name. Only the nine id
	 * columns in the dialect branch are read differently: Oracle rows hold them as Strings, while
	 * Teradata rows hold BigDecimal values that getLongString turns into Strings. Every other
	 * column is read alike for both dialects, including columns that only the Teradata statements
	 * select.
	 */
	private PartyAccountDO processPartyAccountRow(Row partyAccountRow) {
		logger.debug("processPartyAccountRow <entry>");
		PartyAccountDO partyAccountDO = new PartyAccountDO();
		// A null row gives back an empty PartyAccountDO, not an exception;
		// processPartyAccountsRows relies on this.
		if (partyAccountRow != null) {

			// The dialect is checked again for each row. These are the account, currency, book,
			// legal entity, co-owner, classification, cost centre, internal party business and
			// liquidity class ids.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				partyAccountDO.setAccountID((String) partyAccountRow.get("PBA_ACCOUNT_ID"));
				partyAccountDO.setAccountCurrencyID((String) partyAccountRow.get("PBA_CU_ACCOUNT_CURRENCY_ID"));
				partyAccountDO.setBookID((String) partyAccountRow.get("PBA_BO_BOOK_ID"));
				partyAccountDO.setPartyLegalEntityID((String) partyAccountRow.get("PBA_PL_PARTY_LEGAL_ID"));
				partyAccountDO.setPartyLegalCoOwner1ID((String) partyAccountRow.get("PBA_PL_CO_OWNER1"));
				partyAccountDO.setAccountClassificationID((String) partyAccountRow
						.get("PBA_ACCOUNT_CLASSIFICATION"));
				partyAccountDO.setCostCentreID((String) partyAccountRow.get("PBA_COC_COST_CENTRE_ID"));
				partyAccountDO
						.setInternalPartyBusinessID((String) partyAccountRow.get("PBA_PBU_INTERNAL_PARTY_ID"));
				partyAccountDO.setLiquidityClassId((String) partyAccountRow.get("PBA_LC_LIQUIDITY_CLASS_ID"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// getLongString turns each BigDecimal id into a String, so both dialects leave
				// PartyAccountDO holding String ids. getTeradataParametersForInsert converts the
				// account id back to BigDecimal when it is written.
				partyAccountDO.setAccountID(getLongString((BigDecimal) partyAccountRow.get("PBA_ACCOUNT_ID")));
				partyAccountDO.setAccountCurrencyID(getLongString((BigDecimal) partyAccountRow.get("PBA_CU_ACCOUNT_CURRENCY_ID")));
				partyAccountDO.setBookID(getLongString((BigDecimal) partyAccountRow.get("PBA_BO_BOOK_ID")));
				partyAccountDO.setPartyLegalEntityID(getLongString((BigDecimal) partyAccountRow.get("PBA_PL_PARTY_LEGAL_ID")));
				partyAccountDO.setPartyLegalCoOwner1ID(getLongString((BigDecimal) partyAccountRow.get("PBA_PL_CO_OWNER1")));
				partyAccountDO.setAccountClassificationID(getLongString((BigDecimal) partyAccountRow
						.get("PBA_ACCOUNT_CLASSIFICATION")));
				partyAccountDO.setCostCentreID(getLongString((BigDecimal) partyAccountRow.get("PBA_COC_COST_CENTRE_ID")));
				partyAccountDO
						.setInternalPartyBusinessID(getLongString((BigDecimal) partyAccountRow.get("PBA_PBU_INTERNAL_PARTY_ID")));
				partyAccountDO.setLiquidityClassId(getLongString((BigDecimal) partyAccountRow.get("PBA_LC_LIQUIDITY_CLASS_ID")));
			}
			
			// From here the columns are read the same way for both dialects, including the joined
			// names and client codes of the referenced rows. These are null when a left join found
			// no match.
			partyAccountDO.setClientCode((String) partyAccountRow.get("PBA_ACCOUNT_CLICODE"));
			partyAccountDO.setBookClientCode((String) partyAccountRow.get("BO_BOOK_CLICODE"));
			partyAccountDO.setBookName((String) partyAccountRow.get("BO_BOOK_NAME"));
			partyAccountDO.setPartyLegalEntityFullName((String) partyAccountRow.get("ENTITY_FULL_LEGAL_NAME"));
			partyAccountDO.setPartyLegalEntityClientCode((String) partyAccountRow.get("ENTITY_PARTY_LEGAL_CLICODE"));
			partyAccountDO
					.setPartyLegalCoOwner1FullName((String) partyAccountRow.get("CO_OWNER_FULL_LEGAL_NAME"));
			partyAccountDO.setPartyLegalCoOwner1ClientCode((String) partyAccountRow
					.get("CO_OWNER_PARTY_LEGAL_CLICODE"));
			// Bank, branch holder, officer and product ids are cast to String on both dialects,
			// unlike the ids handled in the dialect branch above.
			partyAccountDO.setBankID((String) partyAccountRow.get("PBA_BD_BANK_ID"));
			partyAccountDO.setBankName((String) partyAccountRow.get("BD_BANK_NAME"));
			partyAccountDO.setAccountClassificationClientCode((String) partyAccountRow
					.get("AC_ACCOUNT_CLASS_CODE"));
			partyAccountDO.setAccountClassificationDesc((String) partyAccountRow.get("AC_ACCOUNT_CLASS_DESC"));
			partyAccountDO.setCostCentreClientCode((String) partyAccountRow.get("COC_COST_CENTRE_CLICODE"));
			partyAccountDO.setCostCentreName((String) partyAccountRow.get("COC_COST_CENTRE_NAME"));
			partyAccountDO.setInternalPartyBusinessName((String) partyAccountRow.get("PBU_NAME"));
			partyAccountDO.setInternalPartyBusinessClientCode((String) partyAccountRow
					.get("PBU_PARTY_BUS_CLIENT_CODE"));
			// Only the Teradata statements select LC_LIQUIDITY_CLASS and LC_LIQUIDITY_CLASS_DESC.
			// The liquidity class id itself was set in the dialect branch.
			partyAccountDO.setLiquidityClass((String) partyAccountRow.get("LC_LIQUIDITY_CLASS"));
		    partyAccountDO.setLiquidityClassDesc((String) partyAccountRow.get("LC_LIQUIDITY_CLASS_DESC"));
			partyAccountDO.setAccountName((String) partyAccountRow.get("PBA_ACCOUNT_NAME"));
			partyAccountDO.setAccountNumber((String) partyAccountRow.get("PBA_ACCOUNT_NUMBER"));
			partyAccountDO.setSortCode((String) partyAccountRow.get("PBA_SORT_CODE"));
			partyAccountDO.setRollNumber((String) partyAccountRow.get("PBA_ROLL_NO"));
			partyAccountDO.setAccountIBANCode((String) partyAccountRow.get("PBA_IBAN_CODE"));
			partyAccountDO.setBranchHolderID((String) partyAccountRow.get("PBA_BR_BRANCH_HOLDER_ID"));
			partyAccountDO.setBranchHolderClientCode((String) partyAccountRow.get("BR_BRANCH_CLICODE"));
			partyAccountDO.setBranchHolderFullName((String) partyAccountRow.get("BR_BRANCH_FULL_NAME"));
			partyAccountDO.setOfficerID((String) partyAccountRow.get("PBA_PE_OFFICER_ID"));
			partyAccountDO.setOfficerClientCode((String) partyAccountRow.get("PE_PERSON_CLIENT_CODE"));
			partyAccountDO.setOfficerFirstName((String) partyAccountRow.get("PE_FIRST_NAME"));
			partyAccountDO.setOfficerLastName((String) partyAccountRow.get("PE_LAST_NAME"));
			partyAccountDO.setProductID((String) partyAccountRow.get("PBA_IT_PRODUCT_ID"));
			partyAccountDO.setProductClientCode((String) partyAccountRow.get("IT_INSTR_TYPE_CLIENT_CODE"));
			partyAccountDO.setProductName((String) partyAccountRow.get("IT_INSTR_TYPE_NAME"));
			// Date columns are cast to java.util.Date, which the java.sql.Date and
			// java.sql.Timestamp values returned by JDBC satisfy because both classes extend it.
			partyAccountDO.setAccountClosedDate((java.util.Date) partyAccountRow.get("PBA_ACCOUNT_CLOSED_DATE"));
			partyAccountDO.setAccountOpenedDate((java.util.Date) partyAccountRow.get("PBA_ACCOUNT_OPENED_DATE"));
			partyAccountDO.setDoubtfulDate((java.util.Date) partyAccountRow.get("PBA_DOUBTFUL_DATE"));
			partyAccountDO.setValidTo((java.util.Date) partyAccountRow.get("PBA_VALID_TO"));
			partyAccountDO.setValidFrom((java.util.Date) partyAccountRow.get("PBA_VALID_FROM"));
			partyAccountDO.setClientDate1((java.util.Date) partyAccountRow.get("PBA_CLIENT_DATE1"));
			partyAccountDO.setClientDate2((java.util.Date) partyAccountRow.get("PBA_CLIENT_DATE2"));
			partyAccountDO.setClientDate3((java.util.Date) partyAccountRow.get("PBA_CLIENT_DATE3"));
			partyAccountDO.setClientDate4((java.util.Date) partyAccountRow.get("PBA_CLIENT_DATE4"));
			partyAccountDO.setClientDate5((java.util.Date) partyAccountRow.get("PBA_CLIENT_DATE5"));
			partyAccountDO.setDeleteTime((java.util.Date) partyAccountRow.get("PBA_DELETE_TIME"));
			partyAccountDO.setInputTime((java.util.Date) partyAccountRow.get("PBA_INPUT_TIME"));
			partyAccountDO.setOverdrawnDate((java.util.Date) partyAccountRow.get("PBA_OVERDRAWN_DATE"));
			partyAccountDO.setStopAccountDate((java.util.Date) partyAccountRow.get("PBA_STOP_ACCOUNT_DATE"));
			// The overdraft limit arrives as BigDecimal and is stored as a String by
			// getDoubleString. getOracleParametersForInsert converts it back with
			// convertStringToBigDecimal when writing, so the String form must stay parseable.
			partyAccountDO.setOverdraftLimit(getDoubleString((BigDecimal) partyAccountRow.get("PBA_OVERDRAFT_LIMIT")));
			partyAccountDO.setClientText1((String) partyAccountRow.get("PBA_CLIENT_TEXT1"));
			partyAccountDO.setClientText2((String) partyAccountRow.get("PBA_CLIENT_TEXT2"));
			partyAccountDO.setClientText3((String) partyAccountRow.get("PBA_CLIENT_TEXT3"));
			partyAccountDO.setClientText4((String) partyAccountRow.get("PBA_CLIENT_TEXT4"));
			partyAccountDO.setClientText5((String) partyAccountRow.get("PBA_CLIENT_TEXT5"));
			// The flag columns are copied as raw column values. The audit query's CASE columns
			// supply the Yes/No wording separately, through the ...Desc setters.
			partyAccountDO.setCollateralisedFlag((String) partyAccountRow.get("PBA_COLLATERALISED"));
			partyAccountDO.setDepositInsuranceSchemeFlag((String) partyAccountRow
					.get("PBA_DEPOSIT_INSUR_SCHEME"));
			partyAccountDO.setForeignCurrencyAccFlag((String) partyAccountRow.get("PBA_FOREIGNCURR_ACCOUNT"));
			partyAccountDO.setWithdrawQuicklyAccFlag((String) partyAccountRow.get("PBA_WDRAWQUICKLY_ACCOUNT"));
			partyAccountDO.setDepositWithdrawUnlikelyFlag((String) partyAccountRow
					.get("PBA_DEPOSIT_WITHDRAW_UNLIKELY"));
			partyAccountDO.setDoubtfulFlag((String) partyAccountRow.get("PBA_DOUBTFUL"));
			partyAccountDO.setHighNetWorthAccFlag((String) partyAccountRow.get("PBA_HIGHNETWORTH_ACCOUNT"));
			partyAccountDO.setLessStableDepositFlag((String) partyAccountRow.get("PBA_LESS_STABLE_DEPOSIT"));
			partyAccountDO.setSignificantBorrowerFlag((String) partyAccountRow.get("PBA_SIGNIFICANT_BORROWER"));
			partyAccountDO.setOverdrawnFlag((String) partyAccountRow.get("PBA_OVERDRAWN"));
			partyAccountDO.setStopAccountFlag((String) partyAccountRow.get("PBA_STOP_ACCOUNT"));
			partyAccountDO.setOperationalAccFlag((String) partyAccountRow.get("PBA_OPERATIONAL_ACCOUNT"));
			partyAccountDO.setTransactionalAccountFlag((String) partyAccountRow
					.get("PBA_TRANSACTIONAL_ACCOUNT"));
			partyAccountDO.setUnknownMaturityDateFlag((String) partyAccountRow
					.get("PBA_UNKNOWN_MATURITY_DATE"));
			partyAccountDO.setCalendarName((String) partyAccountRow.get("PBA_CA_CALENDAR_NAME"));
			partyAccountDO.setCalendarClientCode((String) partyAccountRow.get("CA_CALENDAR_CLICODE"));
			// CURRENCY_DESC is the combined text built in SQL, not only an ISO code. It is "EUR -
			// Euro" on Oracle and "EUR" on Teradata. When the code is null it starts with 'N/A' on
			// Oracle and is just 'N/A' on Teradata.
			partyAccountDO.setAccountCurrencyIsoCode((String) partyAccountRow.get("CURRENCY_DESC"));
			partyAccountDO.setActive((String) partyAccountRow.get("PBA_ACTIVE"));
			// Keeps a copy of the status as loaded. deletePartyAccounts later overwrites active
			// with "I" on its reloaded object, while originalActive still holds the stored value.
			partyAccountDO.setOriginalActive(partyAccountDO.getActive());
			// AUTH_COUNT is cast to BigDecimal and truncated to an int, so 3.0 would give 3. The
			// statements written out in this class select the literal 0.0, which gives 0, and a
			// null value gives 0 through the explicit check.
			partyAccountDO.setOutstandingChanges(partyAccountRow.get("AUTH_COUNT") != null ? Integer
					.valueOf(((BigDecimal) partyAccountRow.get("AUTH_COUNT")).intValue()).intValue() : 0);
			partyAccountDO.setAuthStatus((String) partyAccountRow.get("PBA_AUTH_STATUS"));
			partyAccountDO.setAuthBy((String) partyAccountRow.get("PBA_AUTH_BY"));
			partyAccountDO.setInputBy((String) partyAccountRow.get("PBA_INPUT_BY"));
		}
		logger.debug("processPartyAccountRow <exit>");
		return partyAccountDO;
	} 
	
	/**
	 * On Teradata, swaps the ids and client codes of the pick list fields.
	 */
	private void preparePickListAttributes(PartyAccountDO partyAccountDO) {
		String sTemp;
		// Each pair is exchanged through sTemp. For example, a book id of "17" with client code
		// "BK01" becomes bookID "BK01" and bookClientCode "17". Six pairs are swapped, and on
		// Oracle the object is left unchanged. Only the two getPartyAccount overloads call this,
		// so list, audit and filtered results are never swapped.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			sTemp = partyAccountDO.getBookID();
			partyAccountDO.setBookID(partyAccountDO.getBookClientCode());
			partyAccountDO.setBookClientCode(sTemp);
			sTemp = partyAccountDO.getPartyLegalEntityID();
			partyAccountDO.setPartyLegalEntityID(partyAccountDO.getPartyLegalEntityClientCode());
			partyAccountDO.setPartyLegalEntityClientCode(sTemp);
			sTemp = partyAccountDO.getPartyLegalCoOwner1ID();
			partyAccountDO.setPartyLegalCoOwner1ID(partyAccountDO.getPartyLegalCoOwner1ClientCode());
			partyAccountDO.setPartyLegalCoOwner1ClientCode(sTemp);
			sTemp = partyAccountDO.getCostCentreID();
			partyAccountDO.setCostCentreID(partyAccountDO.getCostCentreClientCode());
			partyAccountDO.setCostCentreClientCode(sTemp);
			sTemp = partyAccountDO.getInternalPartyBusinessID();
			partyAccountDO.setInternalPartyBusinessID(partyAccountDO.getInternalPartyBusinessClientCode());
			partyAccountDO.setInternalPartyBusinessClientCode(sTemp);
			// The liquidity class id is paired with the liquidity class code field, which is where
			// processPartyAccountRow put LC_LIQUIDITY_CLASS. There is no separate client code
			// field for it.
			sTemp = partyAccountDO.getLiquidityClassId();
			partyAccountDO.setLiquidityClassId(partyAccountDO.getLiquidityClass());
			partyAccountDO.setLiquidityClass(sTemp);
		}
	}

	/**
	 * returns all the PartyAccount cross references (lookups) in a List
	 * 
	 * @param partyAccountId
	 *            the party account id filter
	 * @return List<PartyAccountCrossRefDO> the list of cross references
	 */
	public List<PartyAccountCrossRefDO> getPartyAccountCrossReferences(String partyAccountId) {
		// Reads the lookup rows of one account, with no ORDER BY, and maps each into a
		// PartyAccountCrossRefDO. The list is empty when the account has none. Only the account id
		// column is read differently between dialects.
		logger.debug("getPartyAccountCrossReferences <entry>");
		List<PartyAccountCrossRefDO> crossReferences = new LinkedList<PartyAccountCrossRefDO>();
		Object[] parameters = null;
		String statementSQL ="";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT PBAL_LOOKUP_KEY, PBAL_PBA_ACCOUNT_ID, PBAL_SIL_SYS_INST_CLICODE, PBAL_INPUT_TIME, PBAL_INPUT_BY FROM FR_PARTY_BANK_ACCOUNT_LOOKUP WHERE PBAL_PBA_ACCOUNT_ID = :1 ";
			parameters = new String[] { partyAccountId };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Teradata caps the result at maxRows+1 rows, for example 201 with maxRows of 200;
			// Oracle returns every matching row.
			String maxRowNo = String.valueOf(Integer.valueOf(FDRBaseActionForm.maxRows+1));
			statementSQL = "SELECT  TOP " + maxRowNo;
			statementSQL += prepareSQL(
					" PBAL_LOOKUP_KEY, PBAL_PBA_ACCOUNT_ID, PBAL_SIL_SYS_INST_CLICODE, PBAL_INPUT_TIME, PBAL_INPUT_BY FROM FR_PARTY_BANK_ACCOUNT_LOOKUP WHERE PBAL_PBA_ACCOUNT_ID = :1 ");
			parameters = new Object[] { convertStringToBigDecimal(partyAccountId) };
		}
		logger.debug("getPartyAccountCrossReferences about to execute statement: [" + statementSQL
				+ " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		// Return results
		logger.debug("getPartyAccountCrossReferences statement executed OK");
		// The rows are iterated directly, so an empty result skips the loop and the empty list is
		// returned.
		for (Row partyAccountCrossRefRow : rows) {
			PartyAccountCrossRefDO partyAccountCrossRefDO = new PartyAccountCrossRefDO();
			partyAccountCrossRefDO.setLookupKey((String) partyAccountCrossRefRow.get("PBAL_LOOKUP_KEY"));
			// The lookup key is cast to String on both dialects; only the account id comes back as
			// BigDecimal on Teradata.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				partyAccountCrossRefDO.setAccountId((String) partyAccountCrossRefRow.get("PBAL_PBA_ACCOUNT_ID"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				partyAccountCrossRefDO.setAccountId(getLongString((BigDecimal) partyAccountCrossRefRow.get("PBAL_PBA_ACCOUNT_ID")));
			}
			partyAccountCrossRefDO.setSystemInstanceClicode((String) partyAccountCrossRefRow
					.get("PBAL_SIL_SYS_INST_CLICODE"));
			partyAccountCrossRefDO.setInputTime((java.util.Date) partyAccountCrossRefRow.get("PBAL_INPUT_TIME"));
			partyAccountCrossRefDO.setInputBy((String) partyAccountCrossRefRow.get("PBAL_INPUT_BY"));
			crossReferences.add(partyAccountCrossRefDO);
		}
		logger.debug("getPartyAccountCrossReferences <exit>");
		return crossReferences;
	}

	/**
	 * returns all the PartyAccount flags in a List
	 * 
	 * @param partyAccountId
	 *            the party account id filter
	 * @return List<PartyAccountFlagDO> the list of flag objects
	 */
	public List<PartyAccountFlagDO> getPartyAccountFlags(String partyAccountId) {
		// Returns the account's flag history oldest first, because both statements order by
		// PBAF_FLAG_DATETIME. Because of the left join to FR_PBA_FLAG_TYPE, a flag whose type id
		// has no match still appears, with a null type code.
		logger.debug("getPartyAccountFlags <entry>");
		List<PartyAccountFlagDO> flags = new LinkedList<PartyAccountFlagDO>();
		Object[] parameters = null;
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Oracle returns every flag; the Teradata branch below keeps only the first maxRows+1
			// in date-time order.
			statementSQL = "SELECT PBAF_PBA_ACCOUNT_ID, PBAF_FLAG_DATETIME, PBAF_START_BUSINESS_DATE, PBAF_END_BUSINESS_DATE, PBAF_PBAFT_FLAG_TYPE_ID, PBAF_FLAG_VALUE, PBAFT_FLAG_TYPE_CODE FROM FR_PARTY_BANK_ACCT_FLAG LEFT JOIN FR_PBA_FLAG_TYPE ON PBAF_PBAFT_FLAG_TYPE_ID = PBAFT_FLAG_TYPE_ID WHERE PBAF_PBA_ACCOUNT_ID = :1 ORDER BY PBAF_FLAG_DATETIME";
			parameters = new String[] { partyAccountId };	
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			String maxRowNo = String.valueOf(Integer.valueOf(FDRBaseActionForm.maxRows+1));
			statementSQL = "SELECT  TOP " + maxRowNo;
			statementSQL += prepareSQL(" PBAF_PBA_ACCOUNT_ID, PBAF_FLAG_DATETIME, PBAF_START_BUSINESS_DATE, PBAF_END_BUSINESS_DATE, PBAF_PBAFT_FLAG_TYPE_ID, PBAF_FLAG_VALUE, PBAFT_FLAG_TYPE_CODE FROM FR_PARTY_BANK_ACCT_FLAG LEFT JOIN FR_PBA_FLAG_TYPE ON PBAF_PBAFT_FLAG_TYPE_ID = PBAFT_FLAG_TYPE_ID WHERE PBAF_PBA_ACCOUNT_ID = :1 ORDER BY PBAF_FLAG_DATETIME");
			parameters = new Object[] { convertStringToBigDecimal(partyAccountId) };
		}
		logger.debug("getPartyAccountFlags about to execute statement: [" + statementSQL + " parameter:"
				+ Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		// Return results
		logger.debug("getPartyAccountFlags statement executed OK");
		for (Row partyAccountFlagRow : rows) {
			PartyAccountFlagDO partyAccountFlagDO = new PartyAccountFlagDO();
			// The account and flag type ids are BigDecimal on Teradata. The flag value, type code
			// and the three dates are read alike on both dialects.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				partyAccountFlagDO.setAccountId((String) partyAccountFlagRow.get("PBAF_PBA_ACCOUNT_ID"));
				partyAccountFlagDO.setFlagTypeId((String) partyAccountFlagRow.get("PBAF_PBAFT_FLAG_TYPE_ID"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				partyAccountFlagDO.setAccountId(getLongString((BigDecimal) partyAccountFlagRow.get("PBAF_PBA_ACCOUNT_ID")));
				partyAccountFlagDO.setFlagTypeId(getLongString((BigDecimal) partyAccountFlagRow.get("PBAF_PBAFT_FLAG_TYPE_ID")));
			}	
			partyAccountFlagDO.setFlagTypeCliCode((String) partyAccountFlagRow.get("PBAFT_FLAG_TYPE_CODE"));
			partyAccountFlagDO.setValue((String) partyAccountFlagRow.get("PBAF_FLAG_VALUE"));
			partyAccountFlagDO.setFlagDateTime((java.util.Date) partyAccountFlagRow.get("PBAF_FLAG_DATETIME"));
			partyAccountFlagDO.setStartBusinessDate((java.util.Date) partyAccountFlagRow
					.get("PBAF_START_BUSINESS_DATE"));
			partyAccountFlagDO
					.setEndBusinessDate((java.util.Date) partyAccountFlagRow.get("PBAF_END_BUSINESS_DATE"));
			flags.add(partyAccountFlagDO);
		}
		logger.debug("getPartyAccountFlags <exit>");
		return flags;
	}

	/**
	 * returns all the PartyAccount audit data in a List
	 * 
	 * @param partyAccountId
	 *            the party account id filter
	 * @return List<PartyAccountAuditDO> the list of audit objects
	 * @throws InvocationTargetException 
	 * @throws IllegalAccessException 
	 */
	public List<PartyAccountAuditDO> getPartyAccountAudit(String partyAccountId) throws IllegalAccessException, InvocationTargetException {
		// Each audit row is mapped by processPartyAccountRow, given its Yes/No descriptions, and
		// copied into a PartyAccountAuditDO with BeanUtils.copyProperties. That copy is the source
		// of the two reflection exceptions this method declares. preparePickListAttributes is not
		// applied, so on Teradata the ids stay ids here.
		logger.debug("getPartyAccountAudit <entry>");
		List<PartyAccountAuditDO> auditData = new LinkedList<PartyAccountAuditDO>();
		Object[] parameters = null;
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Reads FR_PARTY_BANK_ACCOUNT_AUD ordered by PBA_INPUT_TIME, oldest change first. Each
			// CASE turns 'Y' into 'Yes' and 'N' into 'No' and passes any other value through, so
			// 'X' stays 'X'. A null flag matches no WHEN and stays null through ELSE.
			// PBA_REP_SCHEMA_UPD is selected only by the audit statements.
			statementSQL = "SELECT PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A')||' - '||CU_CURRENCY_NAME AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, PBA_REP_SCHEMA_UPD, CASE PBA_COLLATERALISED WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_COLLATERALISED END PBA_COLLATERALISED_DESC, CASE PBA_DEPOSIT_INSUR_SCHEME WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DEPOSIT_INSUR_SCHEME END PBA_DEPOSIT_INSUR_SCHEME_DESC, CASE PBA_FOREIGNCURR_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_FOREIGNCURR_ACCOUNT END PBA_FOREIGNCURR_ACCOUNT_DESC, CASE PBA_WDRAWQUICKLY_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_WDRAWQUICKLY_ACCOUNT END PBA_WDRAWQUICKLY_ACCOUNT_DESC, CASE PBA_DEPOSIT_WITHDRAW_UNLIKELY WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DEPOSIT_WITHDRAW_UNLIKELY END PBA_DEPOSIT_WITHDRAW_UN_DESC, CASE PBA_DOUBTFUL WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DOUBTFUL END PBA_DOUBTFUL_DESC, CASE PBA_HIGHNETWORTH_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_HIGHNETWORTH_ACCOUNT END PBA_HIGHNETWORTH_ACCOUNT_DESC, CASE PBA_LESS_STABLE_DEPOSIT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_LESS_STABLE_DEPOSIT END PBA_LESS_STABLE_DEPOSIT_DESC, CASE PBA_SIGNIFICANT_BORROWER WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_SIGNIFICANT_BORROWER END PBA_SIGNIFICANT_BORROWER_DESC, CASE PBA_OVERDRAWN WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_OVERDRAWN END PBA_OVERDRAWN_DESC, CASE PBA_STOP_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_STOP_ACCOUNT END PBA_STOP_ACCOUNT_DESC, CASE PBA_OPERATIONAL_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_OPERATIONAL_ACCOUNT END PBA_OPERATIONAL_ACCOUNT_DESC, CASE PBA_TRANSACTIONAL_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_TRANSACTIONAL_ACCOUNT END PBA_TRANSACTIONAL_ACCOUNT_DESC, CASE PBA_UNKNOWN_MATURITY_DATE WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_UNKNOWN_MATURITY_DATE END PBA_UNKNOWN_MATURITY_DATE_DESC FROM FR_PARTY_BANK_ACCOUNT_AUD LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID WHERE PBA_ACCOUNT_ID = :1  ORDER BY PBA_INPUT_TIME ";
			parameters = new String[] { partyAccountId };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// As in the other Teradata list queries, the audit trail is limited to the first
			// maxRows+1 rows in PBA_INPUT_TIME order.
			String maxRowNo = String.valueOf(Integer.valueOf(FDRBaseActionForm.maxRows+1));
			statementSQL = "SELECT  TOP " + maxRowNo;
			statementSQL += prepareSQL(
					"  PBA_ACCOUNT_ID   \t, PBA_ACCOUNT_CLASSIFICATION    \t, PBA_ACCOUNT_CLICODE           \t, PBA_ACCOUNT_CLOSED_DATE       \t, PBA_ACCOUNT_ID                \t, PBA_ACCOUNT_NAME              \t, PBA_ACCOUNT_NUMBER            \t, PBA_ACCOUNT_OPENED_DATE       \t, PBA_ACTIVE                    \t, PBA_AUTH_BY                   \t, PBA_AUTH_STATUS               \t, PBA_BD_BANK_ID                \t, PBA_BO_BOOK_ID                \t, PBA_BR_BRANCH_HOLDER_ID       \t, PBA_CA_CALENDAR_NAME          \t, PBA_CLIENT_DATE1              \t, PBA_CLIENT_DATE2              \t, PBA_CLIENT_DATE3              \t, PBA_CLIENT_DATE4              \t, PBA_CLIENT_DATE5              \t, PBA_CLIENT_TEXT1              \t, PBA_CLIENT_TEXT2              \t, PBA_CLIENT_TEXT3              \t, PBA_CLIENT_TEXT4              \t, PBA_CLIENT_TEXT5              \t, PBA_COC_COST_CENTRE_ID        \t, PBA_COLLATERALISED            \t, PBA_CU_ACCOUNT_CURRENCY_ID    \t, PBA_DELETE_TIME               \t, PBA_DEPOSIT_INSUR_SCHEME      \t, PBA_DEPOSIT_WITHDRAW_UNLIKELY \t, PBA_DOUBTFUL                  \t, PBA_DOUBTFUL_DATE             \t, PBA_FOREIGNCURR_ACCOUNT       \t, PBA_HIGHNETWORTH_ACCOUNT      \t, PBA_IBAN_CODE                 \t, PBA_INPUT_BY                  \t, PBA_INPUT_TIME                \t, PBA_IT_PRODUCT_ID             \t, PBA_LC_LIQUIDITY_CLASS_ID     \t, PBA_LESS_STABLE_DEPOSIT       \t, PBA_OPERATIONAL_ACCOUNT       \t, PBA_OVERDRAFT_LIMIT           \t, PBA_OVERDRAWN                 \t, PBA_OVERDRAWN_DATE            \t, PBA_PBU_INTERNAL_PARTY_ID     \t, PBA_PE_OFFICER_ID             \t, PBA_PL_CO_OWNER1              \t, PBA_PL_PARTY_LEGAL_ID         \t, PBA_ROLL_NO                   \t, PBA_SIGNIFICANT_BORROWER      \t, PBA_SORT_CODE                 \t, PBA_STOP_ACCOUNT              \t, PBA_STOP_ACCOUNT_DATE         \t, PBA_TRANSACTIONAL_ACCOUNT     \t, PBA_UNKNOWN_MATURITY_DATE     \t, PBA_VALID_FROM                \t, PBA_VALID_TO                  \t, PBA_WDRAWQUICKLY_ACCOUNT      \t, PBU_NAME , PBU_PARTY_BUS_CLIENT_CODE, BR_BRANCH_CLICODE  , BR_BRANCH_FULL_NAME  , IT_INSTR_TYPE_CLIENT_CODE  , IT_INSTR_TYPE_NAME  , COC_COST_CENTRE_CLICODE\t, COC_COST_CENTRE_NAME\t, BD_BANK_NAME , BO_BOOK_CLICODE , BO_BOOK_NAME , PE_FIRST_NAME, PE_LAST_NAME, PE_PERSON_CLIENT_CODE, AC_ACCOUNT_CLASS_CODE , AC_ACCOUNT_CLASS_DESC , CA_CALENDAR_CLICODE , coalesce(CU_CURRENCY_ISO_CODE, 'N/A') AS CURRENCY_DESC, F_P_L_1.PL_FULL_LEGAL_NAME CO_OWNER_FULL_LEGAL_NAME, F_P_L_1.PL_PARTY_LEGAL_CLICODE CO_OWNER_PARTY_LEGAL_CLICODE, F_P_L_2.PL_FULL_LEGAL_NAME ENTITY_FULL_LEGAL_NAME, F_P_L_2.PL_PARTY_LEGAL_CLICODE ENTITY_PARTY_LEGAL_CLICODE, LC_LIQUIDITY_CLASS , LC_LIQUIDITY_CLASS_DESC, PBA_REP_SCHEMA_UPD, CASE PBA_COLLATERALISED WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_COLLATERALISED END PBA_COLLATERALISED_DESC, CASE PBA_DEPOSIT_INSUR_SCHEME WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DEPOSIT_INSUR_SCHEME END PBA_DEPOSIT_INSUR_SCHEME_DESC, CASE PBA_FOREIGNCURR_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_FOREIGNCURR_ACCOUNT END PBA_FOREIGNCURR_ACCOUNT_DESC, CASE PBA_WDRAWQUICKLY_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_WDRAWQUICKLY_ACCOUNT END PBA_WDRAWQUICKLY_ACCOUNT_DESC, CASE PBA_DEPOSIT_WITHDRAW_UNLIKELY WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DEPOSIT_WITHDRAW_UNLIKELY END PBA_DEPOSIT_WITHDRAW_UN_DESC, CASE PBA_DOUBTFUL WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_DOUBTFUL END PBA_DOUBTFUL_DESC, CASE PBA_HIGHNETWORTH_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_HIGHNETWORTH_ACCOUNT END PBA_HIGHNETWORTH_ACCOUNT_DESC, CASE PBA_LESS_STABLE_DEPOSIT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_LESS_STABLE_DEPOSIT END PBA_LESS_STABLE_DEPOSIT_DESC, CASE PBA_SIGNIFICANT_BORROWER WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_SIGNIFICANT_BORROWER END PBA_SIGNIFICANT_BORROWER_DESC, CASE PBA_OVERDRAWN WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_OVERDRAWN END PBA_OVERDRAWN_DESC, CASE PBA_STOP_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_STOP_ACCOUNT END PBA_STOP_ACCOUNT_DESC, CASE PBA_OPERATIONAL_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_OPERATIONAL_ACCOUNT END PBA_OPERATIONAL_ACCOUNT_DESC, CASE PBA_TRANSACTIONAL_ACCOUNT WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_TRANSACTIONAL_ACCOUNT END PBA_TRANSACTIONAL_ACCOUNT_DESC, CASE PBA_UNKNOWN_MATURITY_DATE WHEN 'Y' THEN 'Yes' WHEN 'N' THEN 'No' ELSE PBA_UNKNOWN_MATURITY_DATE END PBA_UNKNOWN_MATURITY_DATE_DESC FROM FR_PARTY_BANK_ACCOUNT_AUD LEFT JOIN FR_PARTY_BUSINESS ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PBU_INTERNAL_PARTY_ID = FR_PARTY_BUSINESS.PBU_PARTY_BUSINESS_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PL_CO_OWNER1 = F_P_L_1.PL_PARTY_LEGAL_ID LEFT JOIN FR_PARTY_LEGAL F_P_L_2 ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PL_PARTY_LEGAL_ID = F_P_L_2.PL_PARTY_LEGAL_ID LEFT JOIN FR_BRANCH ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BR_BRANCH_HOLDER_ID = FR_BRANCH.BR_BRANCH_ID LEFT JOIN FR_INSTRUMENT_TYPE ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_IT_PRODUCT_ID = FR_INSTRUMENT_TYPE.IT_INSTR_TYPE_ID LEFT JOIN FR_COST_CENTRE ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_COC_COST_CENTRE_ID = FR_COST_CENTRE.COC_COST_CENTRE_ID LEFT JOIN FR_BANK_DETAIL ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BD_BANK_ID = FR_BANK_DETAIL.BD_BANK_ID LEFT JOIN FR_BOOK ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_BO_BOOK_ID = FR_BOOK.BO_BOOK_ID LEFT JOIN FR_PERSON ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_PE_OFFICER_ID = FR_PERSON.PE_PERSON_ID LEFT JOIN FR_ACCOUNT_CLASSIFICATION ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_ACCOUNT_CLASSIFICATION = FR_ACCOUNT_CLASSIFICATION.AC_ACCOUNT_CLASS_ID LEFT JOIN FR_CALENDAR ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_CA_CALENDAR_NAME = FR_CALENDAR.CA_CALENDAR_NAME LEFT JOIN FR_CURRENCY ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_CU_ACCOUNT_CURRENCY_ID = FR_CURRENCY.CU_CURRENCY_ID LEFT JOIN FR_LIQUIDITY_CLASS ON FR_PARTY_BANK_ACCOUNT_AUD.PBA_LC_LIQUIDITY_CLASS_ID = FR_LIQUIDITY_CLASS.LC_LIQUIDITY_CLASS_ID WHERE PBA_ACCOUNT_ID = :1  ORDER BY PBA_INPUT_TIME ");
			parameters = new Object[] { convertStringToBigDecimal(partyAccountId) };
		}
		logger.debug("getPartyAccountAudit about to execute statement: [" + statementSQL + " parameter:"
				+ Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		// Return results
		logger.debug("getPartyAccountAudit statement executed OK");
		PartyAccountDO partyAccountDO = null;
		for (Row partyAccountRow : rows) {
			// processPartyAccountRow fills the shared fields. The audit-only description columns
			// are set afterwards, since the shared mapper does not read them.
			partyAccountDO = processPartyAccountRow(partyAccountRow);
			partyAccountDO.setCollateralisedFlagDesc((String) partyAccountRow.get("PBA_COLLATERALISED_DESC"));
			partyAccountDO.setDepositInsuranceSchemeFlagDesc((String) partyAccountRow
					.get("PBA_DEPOSIT_INSUR_SCHEME_DESC"));
			partyAccountDO.setForeignCurrencyAccFlagDesc((String) partyAccountRow
					.get("PBA_FOREIGNCURR_ACCOUNT_DESC"));
			partyAccountDO.setWithdrawQuicklyAccFlagDesc((String) partyAccountRow
					.get("PBA_WDRAWQUICKLY_ACCOUNT_DESC"));
			partyAccountDO.setDepositWithdrawUnlikelyFlagDesc((String) partyAccountRow
					.get("PBA_DEPOSIT_WITHDRAW_UN_DESC"));
			partyAccountDO.setDoubtfulFlagDesc((String) partyAccountRow.get("PBA_DOUBTFUL_DESC"));
			partyAccountDO.setHighNetWorthAccFlagDesc((String) partyAccountRow
					.get("PBA_HIGHNETWORTH_ACCOUNT_DESC"));
			partyAccountDO.setLessStableDepositFlagDesc((String) partyAccountRow
					.get("PBA_LESS_STABLE_DEPOSIT_DESC"));
			partyAccountDO.setSignificantBorrowerFlagDesc((String) partyAccountRow
					.get("PBA_SIGNIFICANT_BORROWER_DESC"));
			partyAccountDO.setOverdrawnFlagDesc((String) partyAccountRow.get("PBA_OVERDRAWN_DESC"));
			partyAccountDO.setStopAccountFlagDesc((String) partyAccountRow.get("PBA_STOP_ACCOUNT_DESC"));
			partyAccountDO.setOperationalAccFlagDesc((String) partyAccountRow
					.get("PBA_OPERATIONAL_ACCOUNT_DESC"));
			partyAccountDO.setTransactionalAccountFlagDesc((String) partyAccountRow
					.get("PBA_TRANSACTIONAL_ACCOUNT_DESC"));
			partyAccountDO.setUnknownMaturityDateFlagDesc((String) partyAccountRow
					.get("PBA_UNKNOWN_MATURITY_DATE_DESC"));

			// The audit object is a separate type, so values move by property name. A readable
			// property of PartyAccountDO with no writable counterpart on PartyAccountAuditDO is
			// not copied.
			PartyAccountAuditDO partyAccountAuditDO = new PartyAccountAuditDO();
			// The destination comes first in BeanUtils.copyProperties, so swapping the two
			// arguments would copy the empty audit object over the loaded one.
			BeanUtils.copyProperties(partyAccountAuditDO, partyAccountDO);
			// Set after the copy, straight from the row, so the copy cannot overwrite it.
			partyAccountAuditDO.setRepSchemaUpd((String) partyAccountRow.get("PBA_REP_SCHEMA_UPD"));

			auditData.add(partyAccountAuditDO);
		}
		logger.debug("getPartyAccountAudit <exit>");
		return auditData;
	}

	/**
	 * delete multiple party account cross references
	 * 
	 * @param partyAccountCrossRefList
	 *            the list of cross references to delete
	 * @throws SDRException
	 */
	public void deletePartyAccountCrossReferences(List<PartyAccountCrossRefDO> partyAccountCrossRefList)
			throws SDRException {
		// For each lookup, addPartyAccountCrossRefRecord writes a record with action "D", and a
		// control record points at it. Everything runs on one connection with auto-commit off, so
		// the whole list is committed together, or rolled back together on an SQLException. An
		// empty list commits without writing anything.
		logger.debug("deletePartyAccountCrossReferences <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			// With auto-commit off, nothing written in the loop becomes permanent until the single
			// commit after it.
			conn.setAutoCommit(false);
			AuthorisationDO authDO = null;
			AuthorisationDAO authDAO = new AuthorisationDAO();

			for (PartyAccountCrossRefDO instrCrossRefDO : partyAccountCrossRefList) {
				// The returned value is the key of the new lookup record. It becomes the control
				// record's table row id, which links the two.
				long last_seq = addPartyAccountCrossRefRecord(conn, instrCrossRefDO,
						"D");
				authDO = new AuthorisationDO();
				// The control record names the cross reference's inputBy, whereas the party
				// account writes use the FDRUser passed in.
				authDO.setUserId(instrCrossRefDO.getInputBy());
				// Both dialect branches set the same table name and key column.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					authDO.setTableName("FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP");
					authDO.setPrimaryKeyColumn("PBALA_AUTH_ID");
				}	else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					authDO.setTableName("FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP");
					authDO.setPrimaryKeyColumn("PBALA_AUTH_ID");
				}
				authDO.setTableRowId(String.valueOf(last_seq));
				authDO.setChangeDescription("Deleted X-REF Record for PartyAccount Lookup: "
						+ instrCrossRefDO.getAccountId() + ".");
				authDO.setAction("D");
				authDAO.insertAuthCtlRecord(conn, authDO);
			}
			// One commit covers every record written in the loop. If writing the third of five
			// lookups raises an SQLException, the rollback discards the first two as well.
			conn.commit();
		} catch (SQLException e) {
			try {
				// If the rollback itself fails, that failure is logged and wrapped in the
				// SDRException instead of the original one. Otherwise the original SQLException is
				// logged and wrapped.
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deletePartyAccountCrossReferences: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deletePartyAccountCrossReferences: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			// Exceptions other than SQLException are logged and wrapped as "Unexpected error";
			// only the SQLException branch calls rollback.
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// The connection is closed on every exit. An SQLException from close is thrown as
			// SDRException from finally, and in Java that replaces any exception already
			// propagating.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("deletePartyAccountCrossReferences: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("deletePartyAccountCrossReferences <exit>");
	}

	/**
	 * delete multiple party accounts
	 * 
	 * @param partyAccounts
	 *            the list of party accounts to delete
	 * @throws SDRException
	 */
	public void deletePartyAccounts(List<PartyAccountDO> partyAccounts, FDRUser user) throws SDRException {
		// Each account is reloaded on this transaction's connection, given the caller's inputBy
		// and active status "I", and written with action "D" together with a control record. The
		// whole list commits or rolls back as one.
		logger.debug("deletePartyAccount <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);
			AuthorisationDO authDO = null;
			AuthorisationDAO authDAO = new AuthorisationDAO();

			for (PartyAccountDO instrForDeleteDO : partyAccounts) {
				// Only the id and inputBy of the passed object are used; every other value comes
				// from the stored row. On Teradata the reloaded object has its pick-list ids
				// swapped, but the Teradata record binds only the account id, which is not one of
				// the swapped fields.
				PartyAccountDO instrDO = getPartyAccount(conn, instrForDeleteDO.getAccountID());
				instrDO.setInputBy(instrForDeleteDO.getInputBy());
				// The status is changed only on this reloaded object. Its originalActive still
				// holds the stored status from the read above.
				instrDO.setActive("I");
				long last_seq = addPartyAccountRecord(conn, instrDO, user, "D");

				authDO = new AuthorisationDO();
				// The control record names the FDRUser, and the same user's name is the last value
				// bound by the Oracle record.
				authDO.setUserId(user.getUserName());
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					authDO.setTableName("FR_AUTH_PARTY_BANK_ACCOUNT");
					authDO.setPrimaryKeyColumn("PBAA_AUTH_ID");
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					authDO.setTableName("FR_AUTH_PARTY_BANK_ACCOUNT");
				}
				// Each account gets its own control record, linked through the id
				// addPartyAccountRecord returned; a returned 5012 becomes table row id "5012".
				authDO.setTableRowId(String.valueOf(last_seq));
				authDO.setChangeDescription("Delete Record for Party Account: " + instrDO.getAccountID()
						+ ".");
				authDO.setAction("D");
				authDAO.insertAuthCtlRecord(conn, authDO);

			}
			// Every account in the list is committed at once, after all records and control
			// records are written.
			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deletePartyAccount: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deletePartyAccount: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("deletePartyAccount: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}

		logger.debug("deletePartyAccount <exit>");
	}

	/**
	 * updates a partyAccount in fulcrum
	 * 
	 * @param partyAccountDO
	 *            the partyAccount to update
	 * @throws SDRException
	 */
	public void updatePartyAccount(PartyAccountDO partyAccountDO, FDRUser user) throws SDRException {
		// Writes the edited account as a record with action "U" plus a control record pointing at
		// it, in one transaction on a connection opened here. Unlike deletePartyAccounts it does
		// not reload the account: the values bound are the ones the caller set on partyAccountDO.
		logger.debug("updatePartyAccount <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);
			AuthorisationDO authDO = null;
			AuthorisationDAO authDAO = new AuthorisationDAO();

			// The id returned here is the only link between the record and its control record, so
			// the two calls must run in this order.
			long last_seq = addPartyAccountRecord(conn, partyAccountDO, user, "U");
			authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				authDO.setTableName("FR_AUTH_PARTY_BANK_ACCOUNT");
				authDO.setPrimaryKeyColumn("PBAA_AUTH_ID");
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				authDO.setTableName("FR_AUTH_PARTY_BANK_ACCOUNT");
				authDO.setPrimaryKeyColumn("PBAA_AUTH_ID");
			}
			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Update Record for PartyAccount: " + partyAccountDO.getAccountID()
					+ ".");
			authDO.setAction("U");
			// The control record is written on the same connection, so the record and its control
			// entry commit or roll back together.
			authDAO.insertAuthCtlRecord(conn, authDO);

			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("updatePartyAccount: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("updatePartyAccount: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("updatePartyAccount: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}

		logger.debug("updatePartyAccount <exit>");
	}

	/**
	 * Only Teradata queries anything. It calls the stored procedure
	 * Seq_gui_FR_PARTY_BANK_ACCOUNT_p with no inputs and one BIGINT output. On Oracle, or when the
	 * output is missing or not a Long, the empty string is returned.
	 */
	public String getPartyAccountSequence() throws SDRException {
		logger.debug("getPartyAccountSequence <entry>");
		String ret = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// On this path the statement text is a procedure name, not SQL, and it is handed to
			// callProcGetRets together with the list of output types.
			String statementSQL = "Seq_gui_FR_PARTY_BANK_ACCOUNT_p";
			List<Integer> outParamTypes = new LinkedList<Integer>();
			outParamTypes.add(Types.BIGINT);
			logger.debug("getPartyAccountSequence about to execute procedure: [" + statementSQL + " ]");
			try {
				List<Object> outParams = callProcGetRets(statementSQL, new LinkedList<Object>(), outParamTypes);
				// The value is accepted only when the first output is a Long. For example, an
				// output of 90817L gives "90817", and any other type leaves the result empty.
				if (outParams.size() > 0 && outParams.get(0) instanceof Long && outParams.get(0) != null) {
					ret = String.valueOf(outParams.get(0));
				}
			} catch (SQLException e) {
				// An SQLException from the call is logged, printed and rethrown as SDRException.
				// No connection is opened or closed in this method.
				logger.error("getPartyAccountSequence: ", e);
				e.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e);
			}
		}
		logger.debug("getPartyAccountSequence::Sequence number:" + ret);
		logger.debug("getPartyAccountSequence <exit>");
		return ret;
	}
	
	/**
	 * adds a new party account to fulcrum
	 * 
	 * @param partyAccountDO
	 *            the party account to add
	 */
	public void addPartyAccount(PartyAccountDO partyAccountDO, FDRUser user) throws SDRException {
		// Writes a new account as a record with action "I" plus its control record, in one
		// transaction on a connection opened here and closed in finally. The account id in the
		// change description is whatever the caller set on partyAccountDO; nothing in this method
		// assigns one.
		logger.debug("addPartyAccount <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);
			// The generated key of the new record becomes the control record's table row id below.
			long last_seq = addPartyAccountRecord(conn, partyAccountDO, user, "I");
			logger.debug("addLookup::seqNum::" + last_seq);

			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				authDO.setTableName("FR_AUTH_PARTY_BANK_ACCOUNT");
				authDO.setPrimaryKeyColumn("PBAA_AUTH_ID");
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				authDO.setTableName("FR_AUTH_PARTY_BANK_ACCOUNT");
				authDO.setPrimaryKeyColumn("PBAA_AUTH_ID");
			}
			// The key is stored as text, for example 5013 becomes "5013".
			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Insert Record for PartyAccount: " + partyAccountDO.getAccountID()
					+ ".");
			authDO.setAction("I");
			// A new AuthorisationDAO writes the control record on this connection, so it is
			// committed together with the account record.
			new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);
			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addPartyAccount: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("addPartyAccount: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("addPartyAccount: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("addPartyAccount <exit>");
	}

	/**
	 * adds a new partyAccount cross reference to fulcrum
	 * 
	 * @param partyAccountCrossRefDO
	 *            the partyAccount cross reference to add
	 */
	public void addPartyAccountCrossReference(PartyAccountCrossRefDO partyAccountCrossRefDO)
			throws SDRException {
		// Same single-transaction pattern as addPartyAccount, applied to one lookup. It writes the
		// lookup record with action "I" and a control record on FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP
		// keyed by PBALA_AUTH_ID.
		logger.debug("addPartyAccountCrossReference <entry>");
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);
			long last_seq = addPartyAccountCrossRefRecord(conn, partyAccountCrossRefDO,
					"I");
			logger.debug("addLookup::seqNum::" + last_seq);

			AuthorisationDO authDO = new AuthorisationDO();
			// The lookup's own inputBy names the user; no FDRUser is passed to this method.
			authDO.setUserId(partyAccountCrossRefDO.getInputBy());
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				authDO.setTableName("FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP");
				authDO.setPrimaryKeyColumn("PBALA_AUTH_ID");
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				authDO.setTableName("FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP");
				authDO.setPrimaryKeyColumn("PBALA_AUTH_ID");
			}
			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Inserted X-REF Record for PartyAccount: "
					+ partyAccountCrossRefDO.getAccountId() + ".");
			authDO.setAction("I");
			new AuthorisationDAO().insertAuthCtlRecord(conn, authDO);

			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addPartyAccountCrossReference: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("addPartyAccountCrossReference: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("addPartyAccountCrossReference: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("addPartyAccountCrossReference <exit>");
	}

	/**
	 * Writes one lookup record for the given action on the caller's connection and returns its
	 * generated key. It neither commits nor closes, leaving that to the caller's transaction. The
	 * five bind values are action, system instance client code, lookup key, account id and
	 * inputBy, in the order the dialect's INSERT_AUTH_PARTY_BANK_ACCOUNT_LOOKUP statement takes
	 * them.
	 */
	private long addPartyAccountCrossRefRecord(Connection conn,
			PartyAccountCrossRefDO partyAccountCrossRefDO, String action) throws SQLException {
		logger.debug("addPartyAccountCrossRefRecord <entry>");
		String statementSQL = "";
		Object objPartyAccountId = null;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = PartyAccountSQLUtilsOracle.INSERT_AUTH_PARTY_BANK_ACCOUNT_LOOKUP;
			objPartyAccountId = partyAccountCrossRefDO.getAccountId();
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(PartyAccountSQLUtilsTeradata.INSERT_AUTH_PARTY_BANK_ACCOUNT_LOOKUP);
			// Only the account id is converted for Teradata; the other four values bind as Strings
			// on both dialects.
			objPartyAccountId = convertStringToBigDecimal(partyAccountCrossRefDO.getAccountId());	
		}
		Object[] parameters = { action, partyAccountCrossRefDO.getSystemInstanceClicode(),
				partyAccountCrossRefDO.getLookupKey(),
				objPartyAccountId,
				partyAccountCrossRefDO.getInputBy() };
		// Arrays.asList gives a fixed-size list backed by the same array. The Oracle save call
		// takes this list, while the Teradata call takes the array itself.
		List<Object> params = Arrays.asList(parameters);

		logger.debug("addPartyAccountCrossRefRecord about to execute statement: [" + statementSQL
				+ " parameters:" + Arrays.toString(parameters) + "]");
		// Remains 0 if the dialect is neither Oracle nor Teradata.
		long ID = 0;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// On Oracle the key comes back from saveObjectGetIDs as a number, and its longValue is
			// returned.
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// On Teradata the key is read back from column PBALA_AUTH_ID, and only the first
			// returned value is used as the id.
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{PartyAccountSQLUtilsTeradata.AUTHORISATION_CROSS_REF_ROW_ID});
			// ObjectFormatter.getLong converts the first value read back into the long that
			// becomes the control record's table row id.
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}
		logger.debug("addPartyAccountCrossRefRecord <exit>");
		return ID;
	}

	/**
	 * Writes one account record for the given action on the caller's connection; the callers shown
	 * pass "I", "U" or "D". It returns the generated id that the control record points at. It does
	 * not commit or close: addPartyAccount, updatePartyAccount and deletePartyAccounts do that
	 * around it.
	 */
	private long addPartyAccountRecord(Connection conn, PartyAccountDO instrDO, FDRUser user, String action)
			throws SQLException {
		logger.debug("addPartyAccountRecord <entry>");

		// On Oracle the action, the account's fields and the user are bound; the Teradata builder
		// binds the action and the account id only.
		Object[] parameters = null;
		// The bind array is chosen first because the same array is logged, wrapped as a list for
		// Oracle, and passed directly for Teradata.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			parameters = getOracleParametersForInsert(instrDO, user, action);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			parameters = getTeradataParametersForInsert(instrDO, user, action);
		}
		
		logger.debug("addPartyAccountRecord parameters before copy to List:[" + Arrays.toString(parameters)
				+ "]");
		// Fixed-size list view of the array, used only by the Oracle save call.
		List<Object> params = Arrays.asList(parameters);
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = PartyAccountSQLUtilsOracle.INSERT_AUTH_PARTY_BANK_ACCOUNT;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(PartyAccountSQLUtilsTeradata.INSERT_AUTH_PARTY_BANK_ACCOUNT);	
		}
		logger.debug("addPartyAccountRecord about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		long ID = 0;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Teradata reads the new key back from column IA_AUTH_ID and converts the first value
			// returned, as addPartyAccountCrossRefRecord does with its own key column.
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"IA_AUTH_ID"});
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}
		logger.debug("addPartyAccountRecord <exit>");
		return ID;
	}

	/**
	 * Builds the 53 Oracle bind values. Flags, texts and ids are passed as held on the object, and
	 * dates are passed as java.util.Date. Only the overdraft limit String is converted through
	 * convertStringToBigDecimal. The active status is the second-to-last value, which is "I" for
	 * deletes, and the last is the FDRUser's name.
	 */
	private Object[] getOracleParametersForInsert(PartyAccountDO instrDO, FDRUser user, String action) {
		// Positional binds: action first, then the account id as a String.
		// in the order of the columns of PartyAccountSQLUtilsOracle.INSERT_AUTH_PARTY_BANK_ACCOUNT
		return new Object[] { action, instrDO.getAccountID(), instrDO.getClientCode(), instrDO.getAccountName(),
				instrDO.getAccountNumber(), instrDO.getSortCode(), instrDO.getRollNumber(), instrDO.getAccountIBANCode(),
				instrDO.getAccountClassificationID(), instrDO.getBankID(), instrDO.getBookID(), instrDO.getBranchHolderID(),
				instrDO.getCalendarName(), instrDO.getCostCentreID(), instrDO.getAccountCurrencyID(), instrDO.getProductID(),
				instrDO.getLiquidityClassId(), instrDO.getInternalPartyBusinessID(), instrDO.getOfficerID(),
				instrDO.getPartyLegalCoOwner1ID(), instrDO.getPartyLegalEntityID(), instrDO.getAccountOpenedDate(),
				instrDO.getAccountClosedDate(), convertStringToBigDecimal(instrDO.getOverdraftLimit()),
				instrDO.getCollateralisedFlag(), instrDO.getDepositInsuranceSchemeFlag(), instrDO.getDepositWithdrawUnlikelyFlag(),
				instrDO.getDoubtfulFlag(), instrDO.getDoubtfulDate(), instrDO.getForeignCurrencyAccFlag(),
				instrDO.getHighNetWorthAccFlag(), instrDO.getLessStableDepositFlag(), instrDO.getOperationalAccFlag(),
				instrDO.getOverdrawnFlag(), instrDO.getOverdrawnDate(), instrDO.getSignificantBorrowerFlag(),
				instrDO.getStopAccountFlag(), instrDO.getStopAccountDate(), instrDO.getTransactionalAccountFlag(),
				instrDO.getUnknownMaturityDateFlag(), instrDO.getWithdrawQuicklyAccFlag(), instrDO.getClientText1(),
				instrDO.getClientText2(), instrDO.getClientText3(), instrDO.getClientText4(), instrDO.getClientText5(),
				instrDO.getClientDate1(), instrDO.getClientDate2(), instrDO.getClientDate3(), instrDO.getClientDate4(),
				instrDO.getClientDate5(), instrDO.getActive(), user.getUserName() };
	}

	/**
	 * Returns a two-element array: the action, followed by the account id passed through
	 * convertStringToBigDecimal.
	 */
	private Object[] getTeradataParametersForInsert(PartyAccountDO instrDO, FDRUser user, String action) {
		return new Object[] { action, convertStringToBigDecimal(instrDO.getAccountID())};
	}
	
	
	/**
	 * Lists active instrument types, those with IT_ACTIVE = 'A', sorted by name; these are the
	 * rows that PBA_IT_PRODUCT_ID joins to. Both dialects cast the id and name to String, and null
	 * rows are skipped.
	 */
	public List<InstrumentTypeDO> getInstrumentTypes() {
		logger.debug("getInstrumentStatuses <entry>");
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME FROM FR_INSTRUMENT_TYPE WHERE IT_ACTIVE = 'A' ORDER BY IT_INSTR_TYPE_NAME";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// The Teradata text also excludes the type whose id is '1'; the Oracle text does not.
			statementSQL = prepareSQL("SELECT IT_INSTR_TYPE_ID, IT_INSTR_TYPE_NAME FROM FR_INSTRUMENT_TYPE WHERE IT_INSTR_TYPE_ID <> '1' AND IT_ACTIVE = 'A' ORDER BY IT_INSTR_TYPE_NAME");
		}
		logger.debug("getInstruments about to execute statement: [" + statementSQL + "]");
		// No bind values are passed, because both statements carry only literal conditions.
		List<Row> rows = findObjects(statementSQL);
		// Return results
		logger.debug("getInstruments statement executed OK");
		List<InstrumentTypeDO> instrumentTypes  = new LinkedList<InstrumentTypeDO>();
		for (Row instrumentTypeRow : rows) {
			if (instrumentTypeRow != null) {
				InstrumentTypeDO instrumentTypeDO = new InstrumentTypeDO();
                instrumentTypeDO.setInstrumentTypeId((String) instrumentTypeRow.get("IT_INSTR_TYPE_ID"));
                instrumentTypeDO.setInstrumentTypeName((String) instrumentTypeRow.get("IT_INSTR_TYPE_NAME"));
                instrumentTypes.add(instrumentTypeDO);
			}
		}
		logger.debug("addInstrumentRecord <exit>");
		return instrumentTypes;
	}
	
	
	/**
	 * Returns active account classifications ordered by code, as GeneralCodesDO objects. The id is
	 * a String on Oracle and a BigDecimal turned into a String on Teradata.
	 */
	public List<GeneralCodesDO> getAccountClassifications() {
		logger.debug("getAccountClassifications <entry>");
		GeneralCodesDO gcdo = null;
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT AC_ACCOUNT_CLASS_ID, AC_ACCOUNT_CLASS_CODE, AC_ACCOUNT_CLASS_DESC FROM FR_ACCOUNT_CLASSIFICATION WHERE AC_ACTIVE = 'A' ORDER BY AC_ACCOUNT_CLASS_CODE";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL("SELECT AC_ACCOUNT_CLASS_ID, AC_ACCOUNT_CLASS_CODE, AC_ACCOUNT_CLASS_DESC FROM FR_ACCOUNT_CLASSIFICATION WHERE AC_ACTIVE = 'A' ORDER BY AC_ACCOUNT_CLASS_CODE");
		}
		logger.debug("getAccountClassifications about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL);
		// Return results
		logger.debug("getAccountClassifications statement executed OK");
		List<GeneralCodesDO> accountClassifications  = new LinkedList<GeneralCodesDO>();
		for (Row accountClassificationRow : rows) {
			if (accountClassificationRow != null) {
				gcdo = new GeneralCodesDO();
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					gcdo.setGeneralCodeId((String) accountClassificationRow.get("AC_ACCOUNT_CLASS_ID"));
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					gcdo.setGeneralCodeId(getLongString((BigDecimal) accountClassificationRow.get("AC_ACCOUNT_CLASS_ID")));
				}
				// The description field receives the class code, not AC_ACCOUNT_CLASS_DESC, so a
				// row with id "3" and code "RET" becomes id "3" with description "RET". The list
				// is sorted by that same shown value.
				gcdo.setDescription((String) accountClassificationRow.get("AC_ACCOUNT_CLASS_CODE"));
				accountClassifications.add(gcdo);
			}
		}
		logger.debug("getAccountClassifications <exit>");
		return accountClassifications;
	}

	/**
	 * checks the uniqueness of the party account, given an ID
	 * 
	 * @param partyAccountId
	 *            the id number to test
	 * @return boolean true if unique, false if not
	 */
	public boolean checkPartyAccountUnique(String partyAccountId) {
		// Returns true when the dialect's uniqueness query finds no row for the id. When a row
		// comes back, its ID is only logged at error level, with the error.static.duplicate text;
		// nothing is thrown.
		logger.debug("checkPartyAccountUnique <entry>");
		boolean isUnique = false;
		Object[] parameters = null;
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = PartyAccountSQLUtilsOracle.CHECK_UNIQUE_PARTY_BANK_ACCOUNT;
			// The same id fills both placeholders of the uniqueness statement.
			parameters = new String[] { partyAccountId, partyAccountId };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(PartyAccountSQLUtilsTeradata.CHECK_UNIQUE_PARTY_BANK_ACCOUNT);
			parameters = new Object[] { convertStringToBigDecimal(partyAccountId), 
					                    convertStringToBigDecimal(partyAccountId) };
		}
		logger.debug("checkPartyAccountUnique about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("checkPartyAccountUnique statement executed OK");

		Row instrIdRow = null;
		if (rows.size() > 0) {
			String offendingId="";
			instrIdRow = rows.get(0);
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				offendingId = (String) instrIdRow.get("ID");
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				offendingId = getLongString((BigDecimal) instrIdRow.get("ID"));
			}
			// The bind array doubles as the message arguments, so on Teradata the message receives
			// BigDecimal values.
			String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
			logger.error(errorMessage + " ID=" + offendingId);
		} else {
			// Only an empty result makes the id unique; any returned row, whatever its ID, gives
			// false.
			isUnique = true;
		}
		logger.debug("checkPartyAccountUnique <exit>");
		return isUnique;
	}
	
	/**
	 * Returns the client code of the party account, given an ID
	 * 
	 * @param partyAccountId
	 *            the id number to look up
	 * @return String the client code, or an empty string if none was found
	 */
	public String getPartyAccountClientCode(String partyAccountId) {
		logger.debug("getPartyAccountClientCode <entry>");
		// On Oracle the empty string is returned before any query. On Teradata the first row's
		// I_INSTR_CLICODE is returned, or the empty string when no row comes back.
		String sRetClientCode = "";
		Object[] parameters = null;
		String statementSQL = "";
		// No client code lookup on Oracle
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// Returns before any statement or log call, so the Oracle path produces no debug
			// output.
			return sRetClientCode;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(PartyAccountSQLUtilsTeradata.GET_PARTY_BANK_ACCOUNT_CLIENT_CODE);
			parameters = new Object[] { convertStringToBigDecimal(partyAccountId) };
		}
		logger.debug("getPartyAccountClientCode about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getPartyAccountClientCode statement executed OK");

		Row instrIdRow = null;
		if (rows.size() > 0) {
			instrIdRow = rows.get(0);
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// The column is read only on Teradata, the sole dialect that reaches this point
				// with a query.
				sRetClientCode = (String) instrIdRow.get("I_INSTR_CLICODE");
			}
			logger.error(" ClientCode=" + sRetClientCode);
		} 
		logger.debug("getPartyAccountClientCode <exit>");
		return sRetClientCode;
	}
	
	
	/**
	 * The inverse of checkPartyAccountUnique. True means the uniqueness query found a row for the
	 * id, and false means it found none. It runs no query of its own.
	 */
	public boolean validatePartyAccountId(String partyAccountId) {
		logger.debug("validatePartyAccountId <entry>");
		boolean isValid = false;
		isValid = !checkPartyAccountUnique(partyAccountId);
		logger.debug("validatePartyAccountId <exit>");
		return isValid;
	}	
	
	/**
	 * Returns true when the dialect's client-code statement returns no row for these values. The
	 * values are bound in client code, account id, client code order, and on Teradata the account
	 * id is converted to BigDecimal. A returned row is only logged with its ID.
	 */
	public boolean checkPartyAccountUniqueClientCode(String partyAccountId, String clientCode) {
		logger.debug("checkPartyAccountUniqueClientCode <entry>");
		boolean isUnique = false;
		Object[] parameters = null;
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = PartyAccountSQLUtilsOracle.CHECK_UNIQUE_PARTY_BANK_ACCOUNT_CLIENT_CODE;
			// The order of these three values must match the placeholders of
			// CHECK_UNIQUE_PARTY_BANK_ACCOUNT_CLIENT_CODE. validatePartyAccountClientCode reuses
			// the same statement with the same order.
			parameters = new String[] { clientCode, partyAccountId, clientCode };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(PartyAccountSQLUtilsTeradata.CHECK_UNIQUE_PARTY_BANK_ACCOUNT_CLIENT_CODE);
			parameters = new Object[] { clientCode, convertStringToBigDecimal(partyAccountId), 
					clientCode };
		}
		logger.debug("checkPartyAccountUniqueClientCode about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("checkPartyAccountUniqueClientCode statement executed OK");
		
		Row instrIdRow = null;
		// As in checkPartyAccountUnique, any row makes the result false, and its ID only appears
		// in the log.
		if (rows.size() > 0) {
			instrIdRow = rows.get(0);
			String offendingId="";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				offendingId = (String) instrIdRow.get("ID");
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				offendingId = getLongString((BigDecimal) instrIdRow.get("ID"));
			}
			String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
			logger.error(errorMessage + " ID=" + offendingId);
		} else {
			isUnique = true;
		}
		logger.debug("checkPartyAccountUniqueClientCode <exit>");
		return isUnique;
	}
	
	
	/**
	 * Looks up an account by client code and writes its id into the caller's object. The id is
	 * first cleared to "", then set from the ID column when a row is found, so after a failed
	 * lookup the object has an empty id. The client-code statement is reused with "0" as the
	 * account id value.
	 */
	public boolean validatePartyAccountClientCode(PartyAccountDO partyAccountDO) {
		logger.debug("validatePartyAccountClientCode <entry>");
		boolean isFound = false;
		Object[] parameters = null;
		// Clearing happens before the query, so any id the caller had set is lost even when
		// nothing is found.
		partyAccountDO.setAccountID("");
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = PartyAccountSQLUtilsOracle.CHECK_UNIQUE_PARTY_BANK_ACCOUNT_CLIENT_CODE;
			// The string "0" takes the account id position of the shared statement; the client
			// code fills both other positions.
			parameters = new String[] { partyAccountDO.getClientCode(), "0", partyAccountDO.getClientCode() };
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(PartyAccountSQLUtilsTeradata.CHECK_UNIQUE_PARTY_BANK_ACCOUNT_CLIENT_CODE);
			// Teradata binds "0" through convertStringToBigDecimal, as it does every other account
			// id bound in this class.
			parameters = new Object[] { partyAccountDO.getClientCode(), convertStringToBigDecimal("0"), 
					partyAccountDO.getClientCode() };
		}
		logger.debug("validatePartyAccountClientCode about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("validatePartyAccountClientCode statement executed OK");
		
		Row instrIdRow = null;
		if (rows.size() > 0) {
			instrIdRow = rows.get(0);
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			partyAccountDO.setAccountID((String) instrIdRow.get("ID"));
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				partyAccountDO.setAccountID(getLongString((BigDecimal) instrIdRow.get("ID")));
			}
			isFound = true;
		}
		logger.debug("validatePartyAccountClientCode <exit>");
		return isFound;
	}
	

	/**
	 * Returns true when no row comes back for this pair of lookup key and system instance client
	 * code. A returned row's ID is logged together with the error.static.duplicate.lookup text.
	 */
	public boolean checkPartyAccountLookupUnique(PartyAccountCrossRefDO xrefDo) {
		logger.debug("checkPartyAccountLookupUnique <entry>");
		boolean isUnique = false;
		// The pair is bound twice, in key, instance, key, instance order. All four values are
		// Strings, so the same array serves both dialects with no BigDecimal conversion.
		String[] parameters = { xrefDo.getLookupKey (), xrefDo.getSystemInstanceClicode(),
				xrefDo.getLookupKey (), xrefDo.getSystemInstanceClicode()};
		
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = PartyAccountSQLUtilsOracle.CHECK_UNIQUE_PARTY_BANK_ACCOUNT_LOOKUP;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(PartyAccountSQLUtilsTeradata.CHECK_UNIQUE_PARTY_BANK_ACCOUNT_LOOKUP);
		}		
				logger.debug("checkPartyAccountLookupUnique about to execute statement: [" + statementSQL + " parameters:"
						+ Arrays.toString(parameters) + "]");
				List<Row> rows = findObjects(statementSQL, parameters);
				logger.debug("checkPartyAccountLookupUnique statement executed OK");

				Row instrIdRow = null;
				if (rows.size() > 0) {
					String offendingId="";
					instrIdRow = rows.get(0);
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						offendingId = (String) instrIdRow.get("ID");
					} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
						offendingId = getLongString((BigDecimal) instrIdRow.get("ID"));
					}
					// The message arguments are the lookup key and the account id being checked;
					// the offending ID is appended to the log line separately.
					String[] values = {xrefDo.getLookupKey (), xrefDo.getAccountId()};
					String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate.lookup", values);
					logger.error(errorMessage + " ID=" + offendingId);
				} else {
					isUnique = true;
				}
		logger.debug("checkPartyAccountLookupUnique <exit>");
		return isUnique;
	}
	

	
	/**
	 * Counts the client static lookups of the party account.
	 * @param xrefDo
	 * @return true if the count is zero, false if it is not or no count was returned
	 */
	public boolean checkDuplicateClientStaticLookups(PartyAccountCrossRefDO xrefDo) {
		// Binds the account id twice, converted to BigDecimal on Teradata, and reads
		// INSTRUMENT_COUNT from the first row returned.
		logger.debug("checkDuplicateClientStaticLookups <entry>");
		boolean isUnique = false;
		Object[] parameters = null;
		String statementSQL = "";
	
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = PartyAccountSQLUtilsOracle.COUNT_PARTY_BANK_ACCOUNT_CLIENT_STATIC_INSTANCES;
			parameters = new String[] { xrefDo.getAccountId(), xrefDo.getAccountId() };
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(PartyAccountSQLUtilsTeradata.COUNT_PARTY_BANK_ACCOUNT_CLIENT_STATIC_INSTANCES);
			parameters = new Object[] { convertStringToBigDecimal(xrefDo.getAccountId()), 
					convertStringToBigDecimal(xrefDo.getAccountId()) };
		}
		logger.debug("checkDuplicateClientStaticLookups about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("checkDuplicateClientStaticLookups statement executed OK");

		Row countRow = null;
		if (rows.size() > 0) {
			countRow = rows.get(0);
			// The count is cast to BigDecimal and truncated to an int. A count of 2 logs an error
			// and leaves false, and a count of 0 sets true.
			int noClientStaticValues = ((BigDecimal) countRow.get("INSTRUMENT_COUNT")).intValue();
			if (noClientStaticValues > 0) {
				logger.error("More than one client static value for partyAccount " + xrefDo.getAccountId());
			} else {
				isUnique = true;
			}
		} 
		logger.debug("checkDuplicateClientStaticLookups <exit>");
		return isUnique;
	}
	
	/**
	 * Turns the instrument type list into InstrumentTypeBean objects for the view package, in the
	 * same order and with the same filtering as getInstrumentTypes. Each bean is filled by
	 * BeanUtils.copyProperties, which matches properties by name; the two reflection exceptions
	 * come from that call.
	 */
	public final List<InstrumentTypeBean> getInstrumentTypeBeans() throws SDRException, IllegalAccessException, InvocationTargetException{	
		List<InstrumentTypeDO> instrumentTypes = getInstrumentTypes();
		List<InstrumentTypeBean> instrumentTypeBeans = new LinkedList<InstrumentTypeBean>();
		for (int i = 0; i < instrumentTypes.size(); i++){
			InstrumentTypeDO instrumentTypeDO = instrumentTypes.get(i);
			InstrumentTypeBean instrumentTypeBean = new InstrumentTypeBean();
			// The destination bean is the first argument and the source DO the second; properties
			// with no matching name on the bean are not copied.
			BeanUtils.copyProperties(instrumentTypeBean, instrumentTypeDO);
			instrumentTypeBeans.add(instrumentTypeBean);
		}
		return instrumentTypeBeans;
	}
}

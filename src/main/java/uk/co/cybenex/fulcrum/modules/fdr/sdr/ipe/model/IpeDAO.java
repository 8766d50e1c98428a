/*
 * Reads and writes internal processing entity (IPE) records, their audit history and their lookup
 * cross references, using a connection the constructor opens for the given user. Most read methods
 * take a statement from that connection and pick SQL by the current database dialect. They execute
 * it and map each result row, whose columns arrive as strings in a fixed order, by position into
 * an IpeDO, IpeAuditDO or IpeCrossRefDO, then release the statement and result set in a finally
 * block. Writes call stored procedures whose parameters are added in a fixed order. Under
 * TERADATA, numeric ids are passed as BigDecimal and an extra error_code output is added. The
 * check methods run lookup queries and return true only when the query shows no conflict.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDAO;
import uk.co.cybenex.fulcrum.core.exceptions.FDRParsingException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.DatabaseParameter;
import uk.co.cybenex.fulcrum.data.DatabaseStatement;
import uk.co.cybenex.fulcrum.data.IDatabaseLegacyResultset;
import uk.co.cybenex.fulcrum.data.IDatabaseStatement;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ipe.view.IpeBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * Every database method gets its statements from getConnection(), which works because the
 * constructor has opened a connection for the user; the MessageKeys interface only contributes
 * inherited constants.
 */
public class IpeDAO extends FDRBaseDAO implements MessageKeys {

	/**
	 * The log
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(IpeDAO.class);

	/**
	 * Constructor.
	 * 
	 * @param user
	 * @throws FDRSystemException
	 */
	public IpeDAO(FDRUser user) throws FDRSystemException {
		super();

		try {
			// acquire/open a connection
			super.openConnection(user);
		} catch (FDRSystemException fse) {
			// The failure is logged and rethrown unchanged, so the caller receives the original
			// FDRSystemException and gets no DAO instance without an opened connection.
			logger.error("Unable to open a Connection", fse);
			throw fse;
		}
	}

	/**
	 * Narrows the inherited method's failures to SDRException: any exception from the base lookup
	 * is wrapped, so callers of this DAO handle one checked exception type.
	 */
	@Override
	public Date getCurrentBusinessDate() throws SDRException {
		try {
			return super.getCurrentBusinessDate();
		} catch (Exception e) {
			throw new SDRException(e);
		}
	}

	/**
	 * @return list of @see IpeDO objects
	 * @throws SDRException
	 */
	public List getIpeList() throws SDRException {

		logger.debug("getIpeList <entry>");

		// This empty list is replaced by the list built by processIpesResultSet once the query has
		// run; if no rows match, the returned list is simply empty.
		List ipes = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// No values are substituted into the SELECT_IPES text, so an empty parameter array is
			// passed.
			String[] parameters = {};

			// Oracle specific
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Both dialect constants must return columns in the order processIpeResultSet
				// expects, because every row is mapped by position rather than by column name.
				statement.setSqlStatement(
						FdrConstantsOracle.SELECT_IPES, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(
						FdrConstantsTeradata.SELECT_IPES, parameters);
			}

			logger.debug("getIpeList about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			// The cast assumes the statement returns the legacy row-iterator result set that
			// processIpesResultSet reads with hasNextRow and getCurrentRow.
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("getIpeList statement executed OK");

			// process the results
			ipes = processIpesResultSet(resultSet);
		} catch (FDRParsingException fpe) {
			// Parsing and SQL failures get their own messages. The final catch(Exception) wraps
			// everything else, including an SDRException thrown by the row mapper for an extra
			// column, so callers only ever see SDRException.
			logger.error("Unable to parse result", fpe);
			throw new SDRException("Unable to parse result", fpe);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// Runs on success and on failure, so the statement and result set are handed back even
			// after an exception; either may still be null if the failure came before it was
			// assigned.
			super.release(statement, resultSet);
		}

		logger.debug("getIpeList <exit>");

		return ipes;
	}

	/**
	 * Builds view beans from getIpeList. Each IpeDO is copied into a new IpeBean with
	 * BeanUtils.copyProperties(dest, orig), which copies properties whose names exist on both
	 * classes, so a property only IpeDO has is not carried over. Reflection failures from the copy
	 * reach the caller as IllegalAccessException or InvocationTargetException rather than
	 * SDRException.
	 */
	public List<IpeBean> getIpeBeansList() throws SDRException,
			IllegalAccessException, InvocationTargetException {

		logger.debug("getIpeBeansList <entry>");

		List<IpeBean> result = new LinkedList<IpeBean>();

		// The raw list is assigned to a typed list; its elements are IpeDO because
		// processIpesResultSet only adds IpeDO objects.
		List<IpeDO> ipes = getIpeList();

		for (IpeDO ido : ipes) {
			IpeBean ib = new IpeBean();
			BeanUtils.copyProperties(ib, ido);
			result.add(ib);
		}

		logger.debug("getIpeBeansList <exit>");

		return result;
	}

	/**
	 * @return list of @see IpeDO objects
	 * @throws SDRException
	 */
	public List getIpeListByFilteredCriteria(IpeDO filter) throws SDRException {

		logger.debug("getIpeListByFilteredCriteria <entry>");

		// Same flow as getIpeList, but the SQL comes from SDRFilteredQueryHelper for the given
		// filter and is used unchanged for either dialect. The helper's query must therefore
		// return the thirteen columns in the order processIpeResultSet maps them.
		List ipes = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// No parameter array is given here, so the helper's output must already contain the
			// filter values as built.
			statement.setSqlStatement(SDRFilteredQueryHelper
					.getFilteredIpesSQLStatement(filter));

			logger.debug("getIpeListByFilteredCriteria about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("getIpeListByFilteredCriteria statement executed OK");

			// process the results
			ipes = processIpesResultSet(resultSet);
		} catch (FDRParsingException fpe) {
			logger.error("Unable to parse result", fpe);
			throw new SDRException("Unable to parse result", fpe);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		logger.debug("getIpeListByFilteredCriteria <exit>");

		return ipes;
	}

	/**
	 * Gets the cross references of an ipe.
	 * 
	 * @param ipeId
	 *            the ipe id
	 * @return List of IpeCrossRefDO
	 * @throws SDRException
	 *             the SDR exception
	 */
	public List getIpeCrossReferences(String ipeId) throws SDRException {

		logger.debug("getIpeCrossReferences <entry>");

		// Rows are mapped inline here rather than through a helper, because cross references have
		// their own five-column layout.
		List crossReferences = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The id goes through the parameter array only for the ORACLE constant; the TERADATA
			// branch builds its own text and binds the id separately as a number.
			String[] parameters = { ipeId };

			// oracle
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(
						FdrConstantsOracle.SELECT_IPE_CROSS_REFERENCE, parameters);
			}
			// teradata
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// The TERADATA query is capped at one row more than FDRBaseActionForm.maxRows; for
				// example, maxRows of 500 gives the text SELECT TOP 501.
				String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				// The {1} placeholder in the WHERE clause is filled by setDouble(1, ...) below,
				// and the five selected columns are in the order of the index constants used to
				// read each row.
				statement
						.setStatement("SELECT TOP "
								+ maxRowNo
								+ " "
								+ "\nIPEL_LOOKUP_KEY, \nIPEL_IPE_INTERNAL_ENTITY_ID, \nIPEL_SIL_SYS_INST_CLICODE, \nIPEL_INPUT_TIME, \nIPEL_INPUT_BY "
								+ "\nFROM "
								+ "\nFR_INT_PROC_ENTITY_LOOKUP "
								+ "\nWHERE \nIPEL_IPE_INTERNAL_ENTITY_ID = {1} \n");

				// The id text is converted with GenericDAO.convertStringToBigDecimal before
				// binding, so the placeholder receives a numeric value rather than a quoted
				// string.
				statement.setDouble(1,
						GenericDAO.convertStringToBigDecimal(ipeId));
			}

			logger.debug("getIpeCrossReferences about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("getIpeCrossReferences statement executed OK");

			// Positions of the five selected columns in each row; a sixth column reaches the
			// default branch and throws.
			final int IPEL_LOOKUP_KEY = 0;
			final int IPEL_IPE_INTERNAL_ENTITY_ID = 1;
			final int IPEL_SIL_SYS_INST_CLICODE = 2;
			final int IPEL_INPUT_TIME = 3;
			final int IPEL_INPUT_BY = 4;

			// process the results
			while (resultSet.hasNextRow()) {
				IpeCrossRefDO ipeCrossRefDO = new IpeCrossRefDO();

				// Each row is an iterator of column values cast to String. columnCnt is
				// post-incremented in the switch, so the first column is matched as 0, the second
				// as 1, and so on.
				Iterator columnIterator = resultSet.getCurrentRow();
				int columnCnt = 0;

				while (columnIterator.hasNext()) {
					String data = (String) columnIterator.next();

					switch (columnCnt++) {
					case IPEL_LOOKUP_KEY:
						ipeCrossRefDO.setLookupKey(data);
						break;
					case IPEL_IPE_INTERNAL_ENTITY_ID:
						ipeCrossRefDO.setIpeId(data);
						break;
					case IPEL_SIL_SYS_INST_CLICODE:
						ipeCrossRefDO.setClientCode(data);
						break;
					case IPEL_INPUT_TIME:
						// The input time text must use the dd-MMM-yyyy HH:mm:ss pattern: two-digit
						// day, three-letter month, four-digit year and 24-hour time.
						Date timeData = ResultsHelper.parseDate(data,
								"dd-MMM-yyyy HH:mm:ss");
						ipeCrossRefDO.setInputTime(timeData);
						break;
					case IPEL_INPUT_BY:
						ipeCrossRefDO.setInputBy(data);
						break;
					default:
						// Thrown inside the try, so the outer catch(Exception) rewraps it as an
						// SDRException with the message Unexpected error.
						throw new SDRException(
								"Unable to extract results from IDatabaseLegacyResultset");
					}
				}

				// The object is added once all its columns are read; a row with fewer than five
				// columns leaves the remaining fields unset rather than failing.
				crossReferences.add(ipeCrossRefDO);
			}
		} catch (FDRParsingException fpe) {
			logger.error("Unable to parse result", fpe);
			throw new SDRException("Unable to parse result", fpe);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		logger.debug("getIpeCrossReferences <exit>");

		return crossReferences;
	}

	/**
	 * @param resultSet
	 * @return List @see IpeDO objects
	 * @throws SDRException
	 * @throws FDRParsingException
	 */
	private List processIpesResultSet(IDatabaseLegacyResultset resultSet)
			throws SDRException, FDRParsingException {

		logger.debug("processIpesResultSet <entry>");

		// processIpeResultSet reads whichever row is current, so it is only called after
		// hasNextRow has returned true for that row.
		List ipes = new ArrayList();
		IpeDO ipeDO = null;

		while (resultSet.hasNextRow()) {
			ipeDO = processIpeResultSet(resultSet);
			ipes.add(ipeDO);
		}

		logger.debug("processIpesResultSet <exit>");

		return ipes;
	}

	/**
	 * @param resultSet
	 * @return IpeDO
	 * @throws FDRParsingException
	 * @throws SDRException
	 */
	private IpeDO processIpeResultSet(IDatabaseLegacyResultset resultSet)
			throws FDRParsingException, SDRException {

		logger.debug("processIpeResultSet <entry>");

		// Thirteen positions, 0 to 12. SELECT_IPES, SELECT_IPE and the filtered query must all
		// return columns in this order, because each value is assigned by index.
		final int IPE_INTERNAL_ENTITY_ID = 0;
		final int IPE_CU_BASE_CURRENCY_ID = 1;
		final int IPE_ENTITY_REPORT_NAME = 2;
		final int IPE_PL_PARTY_LEGAL_ID = 3;
		final int PL_FULL_LEGAL_NAME = 4;
		final int IPE_ENTITY_TYPE_ID = 5;
		final int IPET_INTERNAL_PROC_ENTITY_DESC = 6;
		final int IPE_ENTITY_CLIENT_CODE = 7;
		final int IPE_ENTITY_LEDGER_CODE = 8;
		final int IPE_ACTIVE = 9;
		final int AUTH_COUNT = 10;
		final int PL_PARTY_LEGAL_CLICODE = 11;
		final int CU_CURRENCY_ISO_CODE = 12;

		IpeDO ipe = new IpeDO();

		Iterator columnIterator = resultSet.getCurrentRow();
		int columnCnt = 0;

		while (columnIterator.hasNext()) {
			String data = (String) columnIterator.next();

			// Post-increment means the first column is matched against 0 and columnCnt is already
			// 1 inside the case.
			switch (columnCnt++) {
			case IPE_INTERNAL_ENTITY_ID:
				ipe.setIpeId(data);
				logger.debug("!IPE_ID: " + data
						+ "IPE_ID_DO:" + ipe.getIpeId());
				break;
			case IPE_CU_BASE_CURRENCY_ID:
				ipe.setBaseCurrencyId(data);
				break;
			case IPE_ENTITY_REPORT_NAME:
				ipe.setReportName(data);
				break;
			case IPE_PL_PARTY_LEGAL_ID:
				
				// Positions 3 and 11 are stored the opposite way round per dialect. For an ORACLE
				// row with 42 at position 3 and ABC at position 11, partyLegalId is 42 and
				// partyLegalClientCode is ABC; the same TERADATA row gives partyLegalId ABC and
				// partyLegalClientCode 42. buildIpeAddOrUpdateStatement follows this by reading
				// the TERADATA numeric id from partyLegalClientCode.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
				ipe.setPartyLegalId(data);
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){									
				ipe.setPartyLegalClientCode(data);									
				}
				break;
			case PL_FULL_LEGAL_NAME:
				ipe.setPartyLegalName(data);
				logger.debug("IPE:PL_FULL_LEGAL_NAME: " + ipe.getPartyLegalName());
				break;
			case IPE_ENTITY_TYPE_ID:
				ipe.setEntityTypeId(data);
				break;
			case IPET_INTERNAL_PROC_ENTITY_DESC:
				ipe.setEntityTypeName(data);
				break;
			case IPE_ENTITY_CLIENT_CODE:
				ipe.setEntityCC(data);
				break;
			case IPE_ENTITY_LEDGER_CODE:
				ipe.setLedgerId(data);
				break;
			case IPE_ACTIVE:
				// The loaded active flag is also kept as originalActive, so it stays available
				// apart from active.
				ipe.setActive(data);
				ipe.setOriginalActive(data);
				break;
			case AUTH_COUNT:
				// The count must be an integer string: Integer.parseInt throws
				// NumberFormatException on null, empty or non-numeric text, which the calling
				// method's catch(Exception) turns into an SDRException.
				ipe.setUnauthorizedChanges(Integer.parseInt(data));
				break;
			case PL_PARTY_LEGAL_CLICODE:
				// Under TERADATA this column fills partyLegalId, mirroring the swap at position 3
				// described above.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
					//if Teradata then set the PartyLegalId field with this value
				
					ipe.setPartyLegalId(data);
				}
				else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
					ipe.setPartyLegalClientCode(data);
				}
				break;
				
				
			case CU_CURRENCY_ISO_CODE:
				ipe.setBaseCurrencyIsoCode(data);
				break;
				
			// Reached only for a fourteenth or later column; the calling method rewraps this as an
			// Unexpected error SDRException.
			default:
				throw new SDRException(
						"Unable to extract results from IDatabaseLegacyResultset");
			}
		}

		logger.debug("processIpeResultSet <exit>");

		return ipe;
	}

	/**
	 * @param ipeId
	 * @return List @see IpeAuditDO objects
	 * @throws SDRException
	 */
	public List getIpeAuditList(String ipeId) throws SDRException {

		logger.debug("getIpeAuditList <entry>");

		List ipes = new ArrayList();
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The id is written into the SQL text itself, so no parameters are substituted.
			String[] parameters = {};

			StringBuffer sqlStatement = new StringBuffer();

			// oracle
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// The ORACLE audit query selects sixteen columns, positions 0 to 15, so its rows
				// leave the currency ISO code and the validity dates unset. The left outer joins
				// keep audit rows that have no matching entity type or party legal record.
				sqlStatement
						.append("SELECT \n    IPE_INTERNAL_ENTITY_ID, "
								+ "\n    IPE_CU_BASE_CURRENCY_ID, \n    IPE_ENTITY_REPORT_NAME, \n    IPE_PL_PARTY_LEGAL_ID, "
								+ "\n    PL_PARTY_LEGAL_CLICODE, \n    IPE_IPET_ENTITY_TYPE_ID, "
								+ "\n    IPET_INTERNAL_PROC_ENTITY_DESC, \n    IPE_ENTITY_CLIENT_CODE, "
								+ "\n    IPE_ENTITY_LEDGER_CODE, \n    IPE_ACTIVE, \n    IPE_REP_SCHEMA_UPD, "
								+ "\n    IPE_INPUT_TIME, \n    IPE_DELETE_TIME, \n    IPE_AUTH_BY, \n    IPE_AUTH_STATUS, "
								+ "\n    IPE_INPUT_BY \nFROM \n    FR_INTERNAL_PROC_ENTITY_AUD \nLEFT OUTER JOIN "
								+ "\n    FR_INTERNAL_PROC_ENTITY_TYPE \nON "
								+ "\n    IPET_INTERNAL_PROC_ENT_TYPE_ID = IPE_IPET_ENTITY_TYPE_ID "
								+ "\nLEFT OUTER JOIN \n\t FR_PARTY_LEGAL "
								+ "\nON \n\t IPE_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID \n");

				// quotes in the id are doubled so it stays a single literal
				sqlStatement.append(" WHERE IPE_INTERNAL_ENTITY_ID = '"
						+ StringUtils.replace(ipeId, "'", "''") + "'");
			}
			// teradata
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// The TERADATA query selects nineteen columns and also joins FR_CURRENCY for the
				// ISO code, filling every position that processIpeAuditResultSet maps.
				sqlStatement
						.append("SELECT "
								+ "\n    IPE_INTERNAL_ENTITY_ID, "
								+ "\n    IPE_CU_BASE_CURRENCY_ID, "
								+ "\n    IPE_ENTITY_REPORT_NAME, "
								+ "\n    IPE_PL_PARTY_LEGAL_ID, "
								+ "\n\t PL_PARTY_LEGAL_CLICODE, "
								+ "\n    IPE_IPET_ENTITY_TYPE_ID, "
								+ "\n    IPET_INTERNAL_PROC_ENTITY_DESC, "
								+ "\n    IPE_ENTITY_CLIENT_CODE, "
								+ "\n    IPE_ENTITY_LEDGER_CODE, "
								+ "\n    IPE_ACTIVE, "
								+ "\n    IPE_REP_SCHEMA_UPD, "
								+ "\n    IPE_INPUT_TIME, "
								+ "\n    IPE_DELETE_TIME, "
								+ "\n    IPE_AUTH_BY, "
								+ "\n    IPE_AUTH_STATUS, "
								+ "\n    IPE_INPUT_BY, "
								+ "\n    CU_CURRENCY_ISO_CODE, "
								+ "\n\t IPE_VALID_FROM, "
								+ "\t IPE_VALID_TO"
								+ "\tFROM "
								+ "\n    FR_INTERNAL_PROC_ENTITY_AUD "
								+ "\nLEFT OUTER JOIN "
								+ "\n    FR_INTERNAL_PROC_ENTITY_TYPE "
								+ "\nON "
								+ "\n    IPET_INTERNAL_PROC_ENT_TYPE_ID = IPE_IPET_ENTITY_TYPE_ID "
								+ "\nLEFT OUTER JOIN"
								+ "\n    FR_CURRENCY"
								+ "\nON"
								+ "\n    IPE_CU_BASE_CURRENCY_ID = CU_CURRENCY_ID"
								+ "\nLEFT OUTER JOIN " + "\n\t FR_PARTY_LEGAL "
								+ "\nON " + "\n\t IPE_PL_PARTY_LEGAL_ID = PL_PARTY_LEGAL_ID "
								+ "\n");

				// The id is trimmed and parsed as a BigDecimal, then written without exponent: "
				// 42 " becomes 42 and "1E+2" becomes 100. Non-numeric text throws
				// NumberFormatException, which the catch(Exception) wraps as an SDRException
				// before any SQL runs.
				if (StringUtils.isNotEmpty(ipeId)) {
					// the id is inserted as a number, so only a valid number is accepted
					sqlStatement.append(" WHERE IPE_INTERNAL_ENTITY_ID = "
							+ new BigDecimal(ipeId.trim()).toPlainString());
				} else {
					// A null or empty id uses -1 in place of an id, so the query still has a WHERE
					// clause and no parsing is attempted.
					sqlStatement.append(" WHERE IPE_INTERNAL_ENTITY_ID = -1 ");
				}

				// TERADATA audit rows are ordered by input time, ascending by default; the ORACLE
				// text has no ORDER BY, so its row order is left to the database.
				sqlStatement.append(" ORDER BY IPE_INPUT_TIME ");
			}

			statement.setSqlStatement(sqlStatement.toString(), parameters);

			logger.debug("getIpeAuditList about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("getIpeAuditList statement executed OK");
			// process the results
			ipes = processIpeAuditListResultSet(resultSet);
		} catch (FDRParsingException fpe) {
			logger.error("Unable to parse result", fpe);
			throw new SDRException("Unable to parse result", fpe);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		logger.debug("getIpeAuditList <exit>");

		return ipes;
	}

	/**
	 * Process result set to @see IpeAuditDO objects
	 * 
	 * @param resultSet
	 * @return List @see IpeAuditDO objects
	 * @throws SDRException
	 * @throws FDRParsingException
	 */
	private List processIpeAuditListResultSet(IDatabaseLegacyResultset resultSet)
			throws SDRException, FDRParsingException {

		logger.debug("processIpeAuditListResultSet <entry>");

		List auditList = new ArrayList();
		IpeAuditDO ipeAudDO = null;

		// Calls processIpeAuditResultSet once per row, only after hasNextRow has reported that
		// row.
		while (resultSet.hasNextRow()) {

			ipeAudDO = processIpeAuditResultSet(resultSet);
			auditList.add(ipeAudDO);
		}

		logger.debug("processIpeAuditListResultSet <exit>");

		return auditList;
	}

	/**
	 * @param resultSet
	 * @return IpeAuditDO
	 * @throws FDRParsingException
	 * @throws SDRException
	 */
	private IpeAuditDO processIpeAuditResultSet(
			IDatabaseLegacyResultset resultSet) throws FDRParsingException,
			SDRException {

		logger.debug("processIpeAuditResultSet <entry>");

		// Nineteen positions, 0 to 18, matching the TERADATA audit query; ORACLE rows end after
		// position 15, so cases 16 to 18 are never reached for them.
		final int IPE_INTERNAL_ENTITY_ID = 0;
		final int IPE_CU_BASE_CURRENCY_ID = 1;
		final int IPE_ENTITY_REPORT_NAME = 2;
		final int IPE_PL_PARTY_LEGAL_ID = 3;
		final int PL_PARTY_LEGAL_CLICODE = 4;
		final int IPE_ENTITY_TYPE_ID = 5;
		final int IPET_INTERNAL_PROC_ENTITY_DESC = 6;
		final int IPE_ENTITY_CLIENT_CODE = 7;
		final int IPE_ENTITY_LEDGER_CODE = 8;
		final int IPE_ACTIVE = 9;
		final int IPE_REP_SCHEMA_UPD = 10;
		final int IPE_INPUT_TIME = 11;
		final int IPE_DELETE_TIME = 12;
		final int IPE_AUTH_BY = 13;
		final int IPE_AUTH_STATUS = 14;
		final int IPE_INPUT_BY = 15;
		final int CU_CURRENCY_ISO_CODE = 16;
		final int IPE_VALID_FROM = 17;
		final int IPE_VALID_TO = 18;

		IpeAuditDO ipe = new IpeAuditDO();

		Iterator columnIterator = resultSet.getCurrentRow();
		int columnCnt = 0;

		while (columnIterator.hasNext()) {
			String data = (String) columnIterator.next();

			switch (columnCnt++) {
			case IPE_INTERNAL_ENTITY_ID:
				ipe.setIpeId(data);
				// Logged at warn level, unlike the debug logging of the same id in
				// processIpeResultSet, so it appears whenever warnings are enabled.
				logger.warn("!IPE_ID: " + data + "IPE_ID_DO:" + ipe.getIpeId());
				break;
			case IPE_CU_BASE_CURRENCY_ID:
				ipe.setBaseCurrencyId(data);
				break;
			case IPE_ENTITY_REPORT_NAME:
				ipe.setReportName(data);
				break;
			case IPE_PL_PARTY_LEGAL_ID:
				ipe.setPartyLegalId(data);
				break;
			case PL_PARTY_LEGAL_CLICODE:
				ipe.setPartyLegalClientCode(data);
				break;
			case IPE_ENTITY_TYPE_ID:
				ipe.setEntityTypeId(data);
				break;
			case IPET_INTERNAL_PROC_ENTITY_DESC:
				ipe.setEntityTypeName(data);
				break;
			case IPE_ENTITY_CLIENT_CODE:
				ipe.setEntityCC(data);
				break;
			case IPE_ENTITY_LEDGER_CODE:
				ipe.setLedgerId(data);
				break;
			case IPE_ACTIVE:
				ipe.setActive(data);
				ipe.setOriginalActive(data);
				break;
			case IPE_REP_SCHEMA_UPD:
				ipe.setRepSchemaUpd(data);
				break;
			case IPE_INPUT_TIME:
				// The input and delete times, like the validity dates below, must use the same
				// dd-MMM-yyyy HH:mm:ss text pattern as the cross reference input time.
				ipe.setInputTime(ResultsHelper.parseDate(data,
						"dd-MMM-yyyy HH:mm:ss"));
				break;

			case IPE_DELETE_TIME:
				ipe.setDeleteTime(ResultsHelper.parseDate(data,
						"dd-MMM-yyyy HH:mm:ss"));
				break;
			case IPE_AUTH_BY:
				ipe.setAuthBy(data);
				break;
			case IPE_AUTH_STATUS:
				ipe.setAuthStatus(data);
				break;
			case IPE_INPUT_BY:
				ipe.setInputBy(data);
				break;
			case CU_CURRENCY_ISO_CODE:
				ipe.setBaseCurrencyIsoCode(data);
				break;
			case IPE_VALID_FROM:
				ipe.setValidFrom(ResultsHelper.parseDate(data,
						"dd-MMM-yyyy HH:mm:ss"));
				break;
			case IPE_VALID_TO:
				ipe.setValidTo(ResultsHelper.parseDate(data,
						"dd-MMM-yyyy HH:mm:ss"));
				break;
			// A twentieth or later column ends mapping with an exception, which the caller wraps
			// as an Unexpected error SDRException.
			default:
				throw new SDRException(
						"Unable to extract results from IDatabaseLegacyResultset");
			}
		}

		logger.debug("processIpeAuditResultSet <exit>");

		return ipe;
	}

	/**
	 * @param es
	 *            the ipe to add
	 * @param user
	 *            the adding user
	 * @throws SDRException
	 */
	public void addIpe(IpeDO es, FDRUser user) throws SDRException {

		// Adding and updating share one parameter-building path; only the insertRequest flag
		// passed to buildIpeAddOrUpdateStatement differs.
		DatabaseStatement statement = null;

		try {
			// Stored procedure calls here use getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE), while queries that read rows use
			// getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT).
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

			buildIpeAddOrUpdateStatement(statement, es, user, true);

			// The result is not used. Failures reported as SQLException are wrapped in
			// SDRException, but this method has no catch(Exception), so other exceptions pass
			// through unwrapped, such as a NumberFormatException from a non-numeric entity type id
			// under ORACLE.
			statement.executeStatement();

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} finally {
			// statement is still null when getStatement itself failed, so release is skipped in
			// that case.
			if (statement != null) {
				super.release(statement);
			}
		}
	}

	/**
	 * Update IPE
	 * 
	 * @param es
	 *            the ipe to update
	 * @param user
	 *            the user
	 * @throws SDRException
	 *             if the IPE is not updated
	 */
	public void updateIpe(IpeDO es, FDRUser user) throws SDRException {
		DatabaseStatement statement = null;

		try {
			// Same flow as addIpe, but passing false so the update procedure is selected.
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

			buildIpeAddOrUpdateStatement(statement, es, user, false);

			statement.executeStatement();
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} finally {
			if (statement != null) {
				super.release(statement);
			}
		}
	}

	/**
	 * @param statement
	 * @param ipe
	 * @param user
	 * @param insertRequest
	 * @throws SQLException
	 */
	private void buildIpeAddOrUpdateStatement(DatabaseStatement statement,
			IpeDO ipe, FDRUser user, boolean insertRequest)
			throws java.sql.SQLException {

		// oracle
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// insertRequest is true from addIpe and picks the insert procedure; updateIpe passes
			// false and gets the update procedure.
			if (insertRequest) {
				statement
						.setStoredProcName(FdrConstantsOracle.INSERT_IPES_PROC_NAME);
			} else {
				statement
						.setStoredProcName(FdrConstantsOracle.UPDATE_IPES_PROC_NAME);
			}
		}
		// teradata
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			if (insertRequest) {
				statement
						.setStoredProcName(FdrConstantsTeradata.INSERT_IPES_PROC_NAME);
			} else {
				statement
						.setStoredProcName(FdrConstantsTeradata.UPDATE_IPES_PROC_NAME);
			}
		}
		// No result columns are expected from the add or update procedures.
		statement.setReturnColumnsExpected(0);

		// create the parameters
		DatabaseParameter paramIpeId = statement.getParameter();
		DatabaseParameter paramBaseCurrencyId = statement.getParameter();
		DatabaseParameter paramReportName = statement.getParameter();
		DatabaseParameter paramPartyLegalId = statement.getParameter();
		DatabaseParameter paramEntityTypeId = statement.getParameter();
		DatabaseParameter paramEntityCC = statement.getParameter();
		DatabaseParameter paramLedgerCode = statement.getParameter();
		DatabaseParameter paramValidFrom = statement.getParameter();
		DatabaseParameter paramValidTo = statement.getParameter();
		DatabaseParameter paramActive = statement.getParameter();
		DatabaseParameter paramUserId = statement.getParameter();
		DatabaseParameter paramErrorCode = statement.getParameter();

		// populate
		paramIpeId.setName("ipe_internal_entity_id");
		logger.debug("DAO_IPE_DO_ID: " + ipe.getIpeId());
		// Oracle specific
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// The id is sent as text under ORACLE, while TERADATA expects a BigDecimal.
			paramIpeId.setDatatype(java.sql.Types.VARCHAR);
			paramIpeId.setValue(ipe.getIpeId());
		}
		// Teradata specific
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			paramIpeId.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
			if (StringUtils.isEmpty(ipe.getIpeId())) {
				// An empty or null id is sent as SQL NULL rather than converted, so
				// convertStringToBigDecimal is never given empty text.
				paramIpeId.setNull();
			} else {
				paramIpeId.setValue(GenericDAO.convertStringToBigDecimal(ipe
						.getIpeId()));
			}
		}
		paramIpeId.setInout("in");

		// The base currency id follows the same rule: text under ORACLE, and under TERADATA a
		// BigDecimal, or SQL NULL when empty.
		paramBaseCurrencyId.setName("ipe_cu_base_currency_id");
		// oracle specific
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			paramBaseCurrencyId.setDatatype(java.sql.Types.VARCHAR);
			paramBaseCurrencyId.setValue(ipe.getBaseCurrencyId());
		}
		// teradata specific
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			paramBaseCurrencyId.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
			if (StringUtils.isEmpty(ipe.getBaseCurrencyId())) {
				paramBaseCurrencyId.setNull();
			} else {
				paramBaseCurrencyId.setValue(GenericDAO
						.convertStringToBigDecimal(ipe.getBaseCurrencyId()));
			}
		}
		paramBaseCurrencyId.setInout("in");

		paramReportName.setName("ipe_entity_report_name");
		paramReportName.setDatatype(java.sql.Types.VARCHAR);
		paramReportName.setValue(ipe.getReportName());
		paramReportName.setInout("in");

		paramPartyLegalId.setName("ipe_pl_party_legal_id");
		// oracle specific
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			paramPartyLegalId.setDatatype(java.sql.Types.VARCHAR);
			paramPartyLegalId.setValue(ipe.getPartyLegalId());
		}
		// teradata specific
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			paramPartyLegalId.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
			// Under TERADATA the party legal parameter is read from partyLegalClientCode, which
			// processIpeResultSet fills from column 3 for that dialect; ORACLE sends partyLegalId
			// as text.
			if (StringUtils.isEmpty(ipe.getPartyLegalClientCode())) {
				paramPartyLegalId.setNull();
			} else {
				paramPartyLegalId
						.setValue(GenericDAO
								.convertStringToBigDecimal(ipe
										.getPartyLegalClientCode()));
			}
		}
		paramPartyLegalId.setInout("in");

		paramEntityTypeId.setName("ipe_entity_type_id");
		// oracle specific
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			paramEntityTypeId.setDatatype(java.sql.Types.INTEGER);
			// Under ORACLE the entity type id must be numeric: "7" is sent as 7, but
			// Long.parseLong throws NumberFormatException for null, empty or non-numeric text.
			paramEntityTypeId.setValue(Long.parseLong(ipe.getEntityTypeId()));
		}
		// teradata specific
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			paramEntityTypeId.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
			// Under TERADATA an empty entity type id becomes SQL NULL instead of failing.
			if (StringUtils.isEmpty(ipe.getEntityTypeId())) {
				paramEntityTypeId.setNull();
			} else {
				paramEntityTypeId
						.setValue(GenericDAO.convertStringToBigDecimal(ipe
								.getEntityTypeId()));
			}
		}
		paramEntityTypeId.setInout("in");

		paramEntityCC.setName("ipe_entity_client_code");
		paramEntityCC.setDatatype(java.sql.Types.VARCHAR);
		paramEntityCC.setValue(ipe.getEntityCC());
		paramEntityCC.setInout("in");

		paramLedgerCode.setName("ipe_entity_ledger_code");
		paramLedgerCode.setDatatype(java.sql.Types.VARCHAR);
		paramLedgerCode.setValue(ipe.getLedgerId());
		paramLedgerCode.setInout("in");

		paramValidFrom.setName("ipe_valid_from");
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// The SQL type of the validity dates differs by dialect, DATE or TIMESTAMP, but the
			// value is null either way.
			paramValidFrom.setDatatype(java.sql.Types.DATE);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			paramValidFrom.setDatatype(java.sql.Types.TIMESTAMP);
		}
		// The cast picks the Date overload of setValue for the null, so every add or update sends
		// no validity date, whatever the IPE holds.
		paramValidFrom.setValue((Date) null);
		paramValidFrom.setInout("in");

		paramValidTo.setName("ipe_valid_to");
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			paramValidTo.setDatatype(java.sql.Types.DATE);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			paramValidTo.setDatatype(java.sql.Types.TIMESTAMP);
		}
		paramValidTo.setValue((Date) null);
		paramValidTo.setInout("in");

		paramActive.setName("ipe_active");
		// The active flag is sent as CHAR, exactly as held in the IPE.
		paramActive.setDatatype(java.sql.Types.CHAR);
		paramActive.setValue(ipe.getActive());
		paramActive.setInout("in");

		paramUserId.setName("user_id");
		paramUserId.setDatatype(java.sql.Types.VARCHAR);
		// The recorded user comes from the user argument, not from any field of the IPE.
		paramUserId.setValue(user.getUserName());
		paramUserId.setInout("in");

		// Add the parameters to the statement
		statement.addParameter(paramIpeId);
		statement.addParameter(paramBaseCurrencyId);
		statement.addParameter(paramReportName);
		statement.addParameter(paramPartyLegalId);
		statement.addParameter(paramEntityTypeId);
		statement.addParameter(paramEntityCC);
		statement.addParameter(paramLedgerCode);
		statement.addParameter(paramValidFrom);
		statement.addParameter(paramValidTo);
		statement.addParameter(paramActive);
		statement.addParameter(paramUserId);

		// teradata specific - prepare error_code output param
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// The error_code output goes last, after user_id, and is added only under TERADATA.
			paramErrorCode.setName("error_code");
			paramErrorCode.setDatatype(java.sql.Types.SMALLINT);
			paramErrorCode.setInout("out");
			statement.addParameter(paramErrorCode);
		}
	}

	/**
	 * Get an IPE domain object from DB by ID
	 * 
	 * @return IpeDO
	 * @param ipeId
	 *            String - string representation of the ipeId for db search
	 * @throws SDRException
	 */
	public IpeDO getIpe(String ipeId) throws SDRException {

		logger.debug("getIpe <entry>");

		IpeDO ipeDO = null;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			String sqlStmt = "";

			// oracle specific
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// quote the id as a single literal
				sqlStmt = FdrConstantsOracle.SELECT_IPE.replaceAll(
						"\\Q:ipeId\\E", Matcher.quoteReplacement("'"
								+ StringUtils.replace(ipeId, "'", "''") + "'"));
			}
			// teradata specific
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// the id is inserted as a number, so only a valid number is accepted
				sqlStmt = FdrConstantsTeradata.SELECT_IPE.replaceAll(
						"\\Q:ipeId\\E", ipeId == null ? null
								: new BigDecimal(ipeId.trim()).toPlainString());
			}
			statement.setSqlStatement(sqlStmt);

			logger.debug("getIpe about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("getIpe statement executed OK");

			// process the results
			while (resultSet.hasNextRow()) {
				ipeDO = processIpeResultSet(resultSet);
			}
		} catch (FDRParsingException fpe) {
			logger.error("Unable to parse result", fpe);
			throw new SDRException("Unable to parse result", fpe);
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		logger.debug("getIpe <exit>");

		return ipeDO;
	}

	/**
	 * Service method to delete a list of ipes
	 * 
	 * @param ipes
	 * @param user
	 * @throws SDRException
	 */
	public void deleteIpeList(List ipes, FDRUser user) throws SDRException {

		logger.debug("deleteIpeList <entry>");

		// Delegates to doDeleteIpes; all removal happens in one stored procedure call.
		doDeleteIpes(ipes, user);

		logger.debug("deleteIpeList <exit>");
	}

	/**
	 * access to the database to delete the ipes
	 * 
	 * @param ipes
	 *            the ipes to delete
	 * @param user
	 *            the deleting user
	 * @throws SDRException
	 */
	private void doDeleteIpes(List ipes, FDRUser user) throws SDRException {

		logger.debug("doDeleteIpes <entry>");

		DatabaseStatement statement = null;

		try {
			Iterator ipesIterator = ipes.iterator();
			String userName = "";
			StringBuffer ipeIds = new StringBuffer();

			// The ids are joined into one string with | after each; for example, ids 10, 11 and 12
			// give 10|11|12| before the trailing separator is removed. A null id is appended as
			// the text null.
			while (ipesIterator.hasNext()) {
				IpeDO ipeDO = (IpeDO) ipesIterator.next();
				ipeIds.append(ipeDO.getIpeId());
				ipeIds.append('|');
			}
			userName = user.getUserName();
			logger.debug("IPE_DAO ipeIds: " + ipeIds.toString());

			// Removes the trailing |. For an empty list the buffer is empty, so deleteCharAt(-1)
			// throws StringIndexOutOfBoundsException, which the catch(Exception) wraps as an
			// SDRException before any statement is obtained.
			ipeIds.deleteCharAt(ipeIds.length() - 1);

			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

			// oracle
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement
						.setStoredProcName(FdrConstantsOracle.DELETE_IPES_PROC_NAME);
			}
			// teradata
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement
						.setStoredProcName(FdrConstantsTeradata.DELETE_IPES_PROC_NAME);
			}

			// add the parameter
			DatabaseParameter ipeIdsParam = statement.getParameter();
			ipeIdsParam.setName("ipe_id_list");
			ipeIdsParam.setDatatype(java.sql.Types.VARCHAR);
			ipeIdsParam.setInout("in");
			// The whole joined list is sent as one VARCHAR parameter, so one call deletes every
			// listed IPE.
			ipeIdsParam.setValue(ipeIds.toString());
			statement.addParameter(ipeIdsParam);

			DatabaseParameter userNameParam = statement.getParameter();
			userNameParam.setName("user_id");
			userNameParam.setDatatype(java.sql.Types.VARCHAR);
			userNameParam.setInout("in");
			// The user name comes from the user argument.
			userNameParam.setValue(user.getUserName());
			statement.addParameter(userNameParam);

			// teradata specific - prepare error_code output param
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// As in buildIpeAddOrUpdateStatement, TERADATA needs an extra error_code output
				// after user_id.
				DatabaseParameter paramErrorCode = statement.getParameter();
				paramErrorCode.setName("error_code");
				paramErrorCode.setDatatype(java.sql.Types.SMALLINT);
				paramErrorCode.setInout("out");
				statement.addParameter(paramErrorCode);
			}

			logger.debug("doDeleteIpes about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			statement.executeStatement();
			logger.debug("doDeleteIpes statement executed OK");
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement);
		}

		logger.debug("doDeleteIpes <exit>");
	}

	/**
	 * Checks that there is no other CLIENT static lookup for the ipe
	 * 
	 * @param xrefDo
	 *            the cross reference to check
	 * @throws SDRException
	 * @return boolean - true if no other CLIENT STATIC values exist for this
	 *         ipe
	 */
	public boolean checkDuplicateClientStaticLookups(IpeCrossRefDO xrefDo)
			throws SDRException {
		logger.debug("checkDuplicateClientStaticLookups <entry>");

		boolean isUnique = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The same id fills both placeholders, through the parameter array under ORACLE and
			// through setDouble at positions 1 and 2 under TERADATA.
			String[] parameters = { xrefDo.getIpeId(), xrefDo.getIpeId() };

			// oracle
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(
						FdrConstantsOracle.COUNT_IPE_CLIENT_STATIC_INSTANCES,
						parameters);
			}
			// teradata
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement
						.setStatement(FdrConstantsTeradata.COUNT_IPE_CLIENT_STATIC_INSTANCES);

				// Under TERADATA the id is bound numerically after conversion to BigDecimal.
				statement.setDouble(1, GenericDAO
						.convertStringToBigDecimal(xrefDo.getIpeId()));
				statement.setDouble(2, GenericDAO
						.convertStringToBigDecimal(xrefDo.getIpeId()));
			}

			logger.debug("checkDuplicateClientStaticLookups about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("checkDuplicateClientStaticLookups statement executed OK");
			// Only the first column of the first row is read, as a count. A count of 0 returns
			// true, and 1 or more returns false. If the query returns no row, isUnique keeps its
			// initial false.
			if (resultSet.hasNextRow()) {
				// process the results
				int noClientStaticValues = 0;

				Iterator columnIterator = resultSet.getCurrentRow();

				if (columnIterator.hasNext()) {
					noClientStaticValues = ResultsHelper
							.parseInt((String) columnIterator.next());
				}
				if (noClientStaticValues > 0) {
					logger.error("More than one client static value for ipe "
							+ xrefDo.getIpeId());
					isUnique = false;
				} else {
					isUnique = true;
				}
			}

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		logger.debug("checkDuplicateClientStaticLookups <exit>");

		return isUnique;
	}

	/**
	 * Checks that the IPELUP entry is unique
	 * 
	 * @param xrefDo
	 *            the cross reference to check
	 * @throws SDRException
	 * @return boolean
	 */
	public boolean checkIpeLookupUnique(IpeCrossRefDO xrefDo)
			throws SDRException {
		logger.debug("checkIpeLookupUnique <entry>");

		boolean isUnique = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The lookup key and client code are supplied twice, in the order key, code, key,
			// code, for both dialects' queries.
			String[] parameters = { xrefDo.getLookupKey(),
					xrefDo.getClientCode(), xrefDo.getLookupKey(),
					xrefDo.getClientCode() };

			// oracle
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(
						FdrConstantsOracle.CHECK_UNIQUE_IPE_LOOKUP, parameters);
			}
			// teradata
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(
						FdrConstantsTeradata.CHECK_UNIQUE_IPE_LOOKUP,
						parameters);
			}

			logger.debug("checkIpeLookupUnique about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("checkIpeLookupUnique statement executed OK");
			// Any returned row counts as a conflict: an error naming the lookup key, client code
			// and IPE id is logged and false is returned. The result depends only on whether a row
			// comes back.
			if (resultSet.hasNextRow()) {
				// process the results
				String offendingId = "";

				Iterator columnIterator = resultSet.getCurrentRow();

				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}

				// Format the error message
				String values[] = { xrefDo.getLookupKey(),
						xrefDo.getClientCode(), xrefDo.getIpeId() };
				// The message is built from key error.static.duplicate.lookup with the values in
				// the order lookup key, client code, IPE id.
				String errorMessage = MessageResourcesHelper.getMessage(
						"error.static.duplicate.lookup", values);
				logger.error(errorMessage);

			} else {
				isUnique = true;
			}

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		logger.debug("checkIpeLookupUnique <exit>");

		return isUnique;
	}

	/**
	 * addIpeCrossReference
	 * 
	 * @param ipeCrossRefDO
	 *            the cross reference to add
	 * @throws SDRException
	 */
	public void addIpeCrossReference(IpeCrossRefDO ipeCrossRefDO)
			throws SDRException {

		logger.debug("addIpeCrossReference <entry>");

		DatabaseStatement statement = null;

		try {
			// Adds one cross reference through a stored procedure with four inputs and a success
			// output.
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

			// oracle
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement
						.setStoredProcName(FdrConstantsOracle.ADD_IPE_CROSS_REFERENCE_PROC_NAME);
			}
			// teradata
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement
						.setStoredProcName(FdrConstantsTeradata.ADD_IPE_CROSS_REFERENCE_PROC_NAME);
			}
			// output columns
			statement.setReturnColumnsExpected(1);

			// add the parameters
			DatabaseParameter ipeIdParam = statement.getParameter();
			ipeIdParam.setName("ipe_id");
			// oracle specific
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				ipeIdParam.setDatatype(java.sql.Types.VARCHAR);
				ipeIdParam.setValue(ipeCrossRefDO.getIpeId());
			}
			// teradata specific
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				ipeIdParam.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
				// Under TERADATA an empty id is sent as SQL NULL instead of being converted;
				// ORACLE sends the id as text.
				if (StringUtils.isEmpty(ipeCrossRefDO.getIpeId())) {
					ipeIdParam.setNull();
				} else {
					ipeIdParam.setValue(GenericDAO
							.convertStringToBigDecimal(ipeCrossRefDO.getIpeId()));
				}
			}
			ipeIdParam.setInout("in");
			statement.addParameter(ipeIdParam);

			// add the parameters
			DatabaseParameter lookUpKeyParam = statement.getParameter();
			lookUpKeyParam.setName("lookup_key");
			lookUpKeyParam.setDatatype(java.sql.Types.VARCHAR);
			lookUpKeyParam.setInout("in");
			lookUpKeyParam.setValue(ipeCrossRefDO.getLookupKey());
			statement.addParameter(lookUpKeyParam);

			// add the parameters
			DatabaseParameter clientCodeParam = statement.getParameter();
			// The client code is passed under the parameter name source_system.
			clientCodeParam.setName("source_system");
			clientCodeParam.setDatatype(java.sql.Types.VARCHAR);
			clientCodeParam.setInout("in");
			clientCodeParam.setValue(ipeCrossRefDO.getClientCode());
			statement.addParameter(clientCodeParam);

			// add the parameters
			DatabaseParameter userNameParam = statement.getParameter();
			userNameParam.setName("user_id");
			userNameParam.setDatatype(java.sql.Types.VARCHAR);
			userNameParam.setInout("in");
			// The recorded user is the cross reference's inputBy value, since this method takes no
			// user argument.
			userNameParam.setValue(ipeCrossRefDO.getInputBy());
			statement.addParameter(userNameParam);

			DatabaseParameter successParam = statement.getParameter();
			successParam.setName("success");
			successParam.setDatatype(java.sql.Types.CHAR);
			successParam.setInout("out");
			statement.addParameter(successParam);

			logger.debug("addIpeCrossReference about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			// The success output is registered but not read here; only an exception signals
			// failure to the caller.
			statement.executeStatement();
			logger.debug("addIpeCrossReference statement executed OK");

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement);
		}

		logger.debug("addIpeCrossReference <exit>");
	}

	/**
	 * deleteIpeCrossReferences
	 * 
	 * @param ipeCrossRefList
	 *            the cross references to delete
	 * @throws SDRException
	 */
	public void deleteIpeCrossReferences(List ipeCrossRefList)
			throws SDRException {

		logger.debug("ipeIpeCrossReferences <entry>");

		DatabaseStatement statement = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

			// Oracle specific
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement
						.setStoredProcName(FdrConstantsOracle.DELETE_IPE_CROSS_REFERENCES_PROC_NAME);
			}
			// Teradata specific
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement
						.setStoredProcName(FdrConstantsTeradata.DELETE_IPE_CROSS_REFERENCES_PROC_NAME);
			}

			// output columns
			statement.setReturnColumnsExpected(1);

			// Builds three parallel |-separated lists, one entry per cross reference at the same
			// position in each. For example, references (K1, SYS1, 10) and (K2, SYS2, 10) give
			// lookup keys K1|K2, source systems SYS1|SYS2 and ids 10|10.
			Iterator ipeCrossRefListIter = ipeCrossRefList.iterator();
			String userName = "";
			StringBuffer lookUpKeyListStr = new StringBuffer();
			StringBuffer clientCodeListStr = new StringBuffer();
			StringBuffer ipeIdStr = new StringBuffer();

			while (ipeCrossRefListIter.hasNext()) {
				IpeCrossRefDO ipeCrossRefDO = (IpeCrossRefDO) ipeCrossRefListIter
						.next();
				lookUpKeyListStr.append(ipeCrossRefDO.getLookupKey());
				lookUpKeyListStr.append('|');
				clientCodeListStr.append(ipeCrossRefDO.getClientCode());
				clientCodeListStr.append('|');
				ipeIdStr.append(ipeCrossRefDO.getIpeId());
				ipeIdStr.append('|');
				// The user id sent is the inputBy of the last cross reference in the list.
				userName = ipeCrossRefDO.getInputBy();
			}

			// Removes each trailing |. An empty list makes deleteCharAt(-1) throw, and the
			// catch(Exception) wraps it as an SDRException; the statement already obtained is
			// still released in finally.
			lookUpKeyListStr.deleteCharAt(lookUpKeyListStr.length() - 1);
			clientCodeListStr.deleteCharAt(clientCodeListStr.length() - 1);
			ipeIdStr.deleteCharAt(ipeIdStr.length() - 1);

			// add the parameter
			DatabaseParameter ipeIdParam = statement.getParameter();
			ipeIdParam.setName("ipe_id_list");
			ipeIdParam.setDatatype(java.sql.Types.VARCHAR);
			ipeIdParam.setInout("in");
			// The ids, lookup keys and source systems go as three VARCHAR lists, matched by
			// position, so all three must keep one entry per cross reference.
			ipeIdParam.setValue(ipeIdStr.toString());
			statement.addParameter(ipeIdParam);

			// add the parameter
			DatabaseParameter lookUpKeyParam = statement.getParameter();
			lookUpKeyParam.setName("lookup_key_list");
			lookUpKeyParam.setDatatype(java.sql.Types.VARCHAR);
			lookUpKeyParam.setInout("in");
			lookUpKeyParam.setValue(lookUpKeyListStr.toString());
			statement.addParameter(lookUpKeyParam);

			// add the parameter
			DatabaseParameter clientCodeParam = statement.getParameter();
			clientCodeParam.setName("source_system_list");
			clientCodeParam.setDatatype(java.sql.Types.VARCHAR);
			clientCodeParam.setInout("in");
			clientCodeParam.setValue(clientCodeListStr.toString());
			statement.addParameter(clientCodeParam);

			// add the parameter
			DatabaseParameter userNameParam = statement.getParameter();
			userNameParam.setName("user_id");
			userNameParam.setDatatype(java.sql.Types.VARCHAR);
			userNameParam.setInout("in");
			userNameParam.setValue(userName);
			statement.addParameter(userNameParam);

			DatabaseParameter successParam = statement.getParameter();
			successParam.setName("success");
			successParam.setDatatype(java.sql.Types.CHAR);
			successParam.setInout("out");
			// As with adding, the success output is registered but its value is not read here.
			statement.addParameter(successParam);

			logger.debug("getIpeCrossReferences about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			statement.executeStatement();
			logger.debug("getIpeCrossReferences statement executed OK");

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement);
		}

		logger.debug("deleteIpeCrossReferences <exit>");
	}

	/**
	 * Checks that the client code of the ipe is unique
	 * 
	 * @param ipeId
	 *            the ipe id
	 * @param entityCC
	 *            the entity client code
	 * @throws SDRException
	 * @return boolean
	 */
	public boolean checkIpeUniqueClientCode(String ipeId, String entityCC)
			throws SDRException {
		logger.debug("checkIpeUniqueClientCode <entry>");

		boolean isUnique = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// entityCC and ipeId alternate three times to fill six positions in the query, in the
			// same order for both dialects.
			String[] parameters = { entityCC, ipeId, entityCC, ipeId, entityCC,
					ipeId };

			// oracle
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_IPE_CLIENT_CODE, parameters);
			}
			// teradata
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement
						.setSqlStatement(
								FdrConstantsTeradata.CHECK_UNIQUE_IPE_CLIENT_CODE,
								parameters);
			}

			logger.debug("checkIpeUniqueClientCode about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("checkIpeUniqueClientCode statement executed OK");
			// Any returned row means the client code is already in use by another entity, so false
			// is returned; no rows gives true.
			if (resultSet.hasNextRow()) {
				// process the results
				String offendingId = "";

				Iterator columnIterator = resultSet.getCurrentRow();

				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}

				// The same six-value array serves as the message arguments, so the client code and
				// id appear in the order they were given to the query.
				String errorMessage = MessageResourcesHelper.getMessage(
						"error.static.duplicate", parameters);
				logger.error(errorMessage);

			} else {
				isUnique = true;
			}

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		logger.debug("checkIpeUniqueClientCode <exit>");

		return isUnique;
	}

	/**
	 * Checks that the ipe id is unique
	 * 
	 * @param ipeId
	 *            the ipe id
	 * @throws SDRException
	 * @return boolean
	 */
	public boolean checkIpeUniqueIpeId(String ipeId) throws SDRException {
		logger.debug("checkIpeUniqueIpeId <entry>");

		boolean isUnique = false;
		DatabaseStatement statement = null;
		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The id fills both positions of the uniqueness query.
			String[] parameters = { ipeId, ipeId };

			// oracle
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_IPE_ID, parameters);
			}
			// teradata
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(
						FdrConstantsTeradata.CHECK_UNIQUE_IPE_ID, parameters);
			}

			logger.debug("checkIpeUniqueIpeId about to execute statement: ["
					+ statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();
			logger.debug("checkIpeUniqueIpeId statement executed OK");
			// Any returned row means the id already exists and the method returns false; no rows
			// returns true.
			if (resultSet.hasNextRow()) {
				// process the results
				String offendingId = "";

				Iterator columnIterator = resultSet.getCurrentRow();

				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}

				// The message arguments are the id twice, reusing the query's parameter array.
				String errorMessage = MessageResourcesHelper.getMessage(
						"error.static.duplicate", parameters);
				logger.error(errorMessage);

			} else {
				isUnique = true;
			}

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		logger.debug("checkIpeUniqueIpeId <exit>");

		return isUnique;
	}
}

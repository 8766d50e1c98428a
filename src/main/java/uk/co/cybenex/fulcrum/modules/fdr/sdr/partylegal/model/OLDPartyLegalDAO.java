/*
 * Reads and writes party legal records and their linked rows (cross-reference lookups, audit
 * history, industry categories, guarantor and document-type lists) on Oracle or Teradata, choosing
 * SQL per call from DatabaseDialectUtil.getDialect(). The constructor opens a connection for a
 * user. Public methods then take a statement from getConnection(), set dialect-specific SQL or a
 * stored-procedure name, execute it and release the statement in finally. Rows arrive as iterators
 * of strings, mapped by column position into DOs; three private mappers are shared between the
 * list, detail and audit reads. Writes call stored procedures, and the update parameter list
 * prefixes the add list. Failures inside each try are logged and rethrown as SDRException.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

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
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model.TaxCategoryDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.FdrConstantsOracle;
import uk.co.cybenex.fulcrum.sql.FdrConstantsTeradata;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ResultsHelper;

/**
 * The data methods share one shape. Statement and result set start null, the try sets and runs the
 * SQL, typed catch blocks log and wrap the cause, and finally calls release. Keeping release in
 * finally is what returns the statement on both the normal path and the exception path.
 */
public class OLDPartyLegalDAO extends FDRBaseDAO implements MessageKeys {

	/**
	 * Created per DAO instance. Methods log entry, exit and the exact SQL text or procedure name
	 * at debug level just before executing, so debug output shows which dialect branch was taken.
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(OLDPartyLegalDAO.class);

	/**
	 * Constructor, opens a connection for the given user.
	 * 
	 * @throws FDRSystemException
	 */
	public OLDPartyLegalDAO(FDRUser user) throws FDRSystemException {
		super();
		try {
			// The connection has to be open before any method runs, because the methods call
			// getConnection() straight away without a check. If opening fails, the error is logged
			// and rethrown, so the constructor throws and no DAO instance is handed back.
			super.openConnection(user);
		} catch (FDRSystemException fse) {
			logger.error("Unable to open a PMSConnection", fse);
			throw fse;
		}
	}

	/**
	 * Returns party legal summaries filtered by the parameter "A". The rows go through
	 * processPartyLegalEntitiesResultSet, so the chosen SQL must produce that mapper's 11 columns
	 * in its order. A query with no rows yields an empty list rather than null.
	 */
	public List getPartyLegalEntities() throws SDRException {

		logger.debug("getPartyLegalEntities <entry>");
		List partyLegalEntities = new ArrayList();
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// Fills placeholder {0} of the chosen SQL; the three list methods all pass this same
			// value.
			String[] parameters = {"A"};

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_LEGAL_ENTITIES, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Caps Teradata output at one row more than FDRBaseActionForm.maxRows: with
				// maxRows 500 the text starts "SELECT TOP 501 ", followed directly by the
				// constant. That constant must therefore begin with its column list, not with
				// SELECT, while the Oracle branch adds no such prefix here.
				String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				statement.setSqlStatement("SELECT TOP " + maxRowNo + " " + FdrConstantsTeradata.SELECT_PARTY_LEGAL_ENTITIES, parameters);
			}

			logger.debug("getPartyLegalEntities about to execute statement: [" + statement.getSqlStatement() + "]");

			// The result is cast to the legacy row interface. A SQL-statement type was requested
			// from the connection above, and that is what makes a row-iterating result expected
			// here; the stored-procedure methods below never make this cast.
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getPartyLegalEntities statement executed OK");

			// Mapping happens inside the try, so a column-count mismatch thrown by the mapper is
			// caught below and reaches the caller as a wrapped SDRException.
			partyLegalEntities = processPartyLegalEntitiesResultSet(resultSet);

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
			// Runs on success and on every thrown path. resultSet is still null if execution
			// failed, and statement is null if getStatement failed, so release receives whatever
			// was actually obtained.
			super.release(statement, resultSet);
		}

		logger.debug("getPartyLegalEntities <exit>");

		return partyLegalEntities;
	}

	/**
	 * Returns id and label pairs for a picklist. It uses the same SQL and mapper as
	 * getPartyLegalEntitiesList, so the two return equal lists for the same data.
	 */
	public List getPartyLegalCounterparties() throws SDRException {

		logger.debug("getPartyLegalCounterparties <entry>");
		List partyLegalEntities = new ArrayList();
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// On Teradata, "A" replaces {0} in PL_ACTIVE = '{0}', so only rows whose active flag
			// equals A come back.
			String[] parameters = {"A"};

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_LEGAL_ENTITIES_LIST, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				// The quotes around {0} and ' - ' are doubled in this setSqlStatement text, while
				// the setStatement queries in getGuarantors use single quotes; keep each quoting
				// style with its method when editing. The second column joins id, ' - ' and name,
				// so id 42 with name Example gives the label "42 - Example".
				statement.setSqlStatement("SELECT TOP " + maxRowNo + " " + " PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||'' - ''||PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL WHERE PL_ACTIVE = ''{0}'' ORDER BY PL_FULL_LEGAL_NAME",
						parameters);
			}

			logger.debug("getPartyLegalCounterparties about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getPartyLegalCounterparties statement executed OK");

			// processList reads only two columns; a third column in the select list would make it
			// throw.
			partyLegalEntities = processList(resultSet);

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		logger.debug("getPartyLegalCounterparties <exit>");

		return partyLegalEntities;
	}

	/**
	 * Builds PartyLegalDOs holding id and name from the result set.
	 * 
	 * @param resultSet
	 * @throws SQLException
	 * @throws SDRException
	 */
	private List processList(IDatabaseLegacyResultset resultSet) throws SQLException, SDRException {
		List partyLegalEntities = new ArrayList();
		// Column positions in the select list. The second value is stored as the full legal name,
		// but for the Teradata list queries it is the "id - name" label rather than the bare name.
		final int PL_PARTY_LEGAL_ID = 0;
		final int PL_FULL_LEGAL_NAME = 1;

		// One PartyLegalDO is built per row; a result with no rows gives an empty list.
		while (resultSet.hasNextRow()) {
			PartyLegalDO partyLegalDO = new PartyLegalDO();

			Iterator columnIterator = resultSet.getCurrentRow();
			int columnCnt = 0;
			while (columnIterator.hasNext()) {
				String data = (String) columnIterator.next();

				// columnCnt++ passes the current index to the switch and then advances it, so the
				// first value is case 0 and the second is case 1. Fewer columns leave fields
				// unset; a third column reaches default.
				switch (columnCnt++) {
					case PL_PARTY_LEGAL_ID:
						partyLegalDO.setPartyLegalId(data);
						break;
					case PL_FULL_LEGAL_NAME:
						partyLegalDO.setFullLegalName(data);
						break;
					default:
						throw new SDRException("Unable to extract results from PMSResultSet");
				}
			}
			partyLegalEntities.add(partyLegalDO);
		}
		return partyLegalEntities;
	}

	/**
	 * Returns a list of active partylegal ids and names.
	 * 
	 * @return
	 * @throws SDRException
	 */
	public List getPartyLegalEntitiesList() throws SDRException {

		logger.debug("getPartyLegalEntities <entry>");
		List partyLegalEntities = new ArrayList();
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			// Statement text, parameter and mapper match getPartyLegalCounterparties exactly. A
			// change to one query needs the same change here to keep both lists alike.
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			String[] parameters = {"A"};

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_LEGAL_ENTITIES_LIST, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				statement.setSqlStatement("SELECT TOP " + maxRowNo + " " + " PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||'' - ''||PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL WHERE PL_ACTIVE = ''{0}'' ORDER BY PL_FULL_LEGAL_NAME",
						parameters);
			}

			logger.debug("getPartyLegalEntitiesList about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getPartyLegalEntitiesList statement executed OK");

			partyLegalEntities = processList(resultSet);

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement, resultSet);
		}

		logger.debug("getPartyLegalEntities <exit>");

		return partyLegalEntities;
	}

	/**
	 * Returns a list of PartyLegal that match the specified entries in the filter.
	 * 
	 * @param filter PartyLegalDO containing filtering criteria for getting a list of PartyLegal.
	 * @return Returns a list of PartyLegalDOs.
	 * @throws SDRException
	 */
	public List getPartyLegalEntitiesByFilteredCriteria(PartyLegalDO filter) throws SDRException {

		logger.debug("getPartyLegalEntitiesByFilteredCriteria <entry>");
		List partyLegalEntities = new ArrayList();
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// There is no dialect branch here: SDRFilteredQueryHelper builds the whole SQL from
			// the filter. setSqlStatement gets no parameter array, so any filter values must
			// already be in the text it returns.
			statement.setSqlStatement(SDRFilteredQueryHelper.getFilteredPartyLegalEntitiesSQLStatement(filter));

			logger.debug("getPartyLegalEntitiesByFilteredCriteria about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getPartyLegalEntitiesByFilteredCriteria statement executed OK");

			// The helper's select list has to match the 11 positions of
			// processPartyLegalEntitiesResultSet, since this path and getPartyLegalEntities share
			// that mapper.
			partyLegalEntities = processPartyLegalEntitiesResultSet(resultSet);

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

		logger.debug("getPartyLegalEntitiesByFilteredCriteria <exit>");

		return partyLegalEntities;
	}

	/**
	 * Process details in resultSet by iterating through resultSet and creating PartyLegal
	 * 
	 * @param resultSet result set containing rows of PartyLegal data
	 * @return Returns a list of PartyLegalDO's populated from resultset.
	 * @throws SDRException
	 * @throws FDRParsingException
	 */
	private List processPartyLegalEntitiesResultSet(IDatabaseLegacyResultset resultSet) throws SDRException, FDRParsingException {
		logger.debug("processPartyLegalEntitiesResultSet <entry>");

		List partyLegalEntities = new ArrayList();

		// retrieve data from resultset
		final int PL_PARTY_LEGAL_ID = 0; // PartyLegalDO
		// Positions follow the summary select list; LEI and client code come after the auth count.
		// Appending a column means adding both a constant and a case, or the default case rejects
		// the row.
		final int PL_CO_COUNTRY_RESID_ID = 1; // CountryDO
		final int PL_FULL_LEGAL_NAME = 2; // PartyLegalDO
		final int PL_PT_PARTY_TYPE_ID = 3; // PartyTypeDO
		final int PL_INT_EXT_FLAG = 4; // PartyLegalDO
		final int CO_COUNTRY_NAME = 5; // CountryDO
		final int PT_PARTY_TYPE_NAME = 6; // PartyTypeDO
		final int PL_ACTIVE = 7; // PartyLegalDO
		final int AUTH_COUNT = 8; // PartyLegalDO
		final int PL_LEI = 9;
		final int PL_PARTY_LEGAL_CLICODE = 10;

		// Fresh DOs are created for each row, so rows never share nested country, city or party
		// type objects.
		while (resultSet.hasNextRow()) {
			// create DO's
			PartyLegalDO partyLegalDO = new PartyLegalDO();
			CountryDO residenceCountryDO = new CountryDO();
			// No column fills the CityDO; it is attached empty so the summary DO still carries a
			// city object.
			CityDO cityDO = new CityDO();
			PartyTypeDO partyTypeDO = new PartyTypeDO();

			Iterator columnIterator = resultSet.getCurrentRow();
			int columnCnt = 0;
			while (columnIterator.hasNext()) {
				// Every column, numeric or not, is read as a String. The length check under
				// AUTH_COUNT assumes an empty string rather than null when a column has no value.
				String data = (String) columnIterator.next();

				switch (columnCnt++) {
					case PL_PARTY_LEGAL_ID:
						partyLegalDO.setPartyLegalId(data);
						break;
					case PL_CO_COUNTRY_RESID_ID:
						residenceCountryDO.setCountryId(data);
						break;
					case PL_FULL_LEGAL_NAME:
						partyLegalDO.setFullLegalName(data);
						break;
					case PL_PT_PARTY_TYPE_ID:
						partyTypeDO.setPartyTypeId(data);
						break;
					case PL_INT_EXT_FLAG:
						partyLegalDO.setIntExtFlag(data);
						break;
					case CO_COUNTRY_NAME:
						residenceCountryDO.setCountryName(data);
						break;
					case PT_PARTY_TYPE_NAME:
						partyTypeDO.setPartyTypeName(data);
						break;
					case PL_ACTIVE:
						partyLegalDO.setActive(data);
						break;

					case AUTH_COUNT:
						// Only AUTH_COUNT is parsed. A value of "3" records three outstanding
						// changes through ResultsHelper.parseInt.
						if (data.length() > 0) {
							partyLegalDO.setOutstandingChanges(ResultsHelper.parseInt(data));
						} else {
							// an empty count means no outstanding changes
							partyLegalDO.setOutstandingChanges(0);
						}
						break;
					case PL_LEI:
						partyLegalDO.setLei(data);
						break;
					case PL_PARTY_LEGAL_CLICODE:
						partyLegalDO.setPartyLegalClientCode(data);
						break;

					// A twelfth column (index 11) means the select list grew without a matching
					// constant, so the row is rejected rather than partly mapped.
					default:
						throw new SDRException("Unable to extract results from PMSResultSet");
				}
			}
			// set references
			partyLegalDO.setCountryResidence(residenceCountryDO);
			partyLegalDO.setCity(cityDO);
			partyLegalDO.setPartyType(partyTypeDO);

			partyLegalEntities.add(partyLegalDO);
		}
		logger.debug("processPartyLegalEntitiesResultSet <exit>");
		return partyLegalEntities;
	}

	/**
	 * Process the current row of resultSet into a PartyLegal
	 * 
	 * @param resultSet result set positioned on a row of PartyLegal data
	 * @return Returns the PartyLegal model that contains the correct data.
	 * @throws FDRParsingException
	 * @throws SDRException
	 */
	private PartyLegalDO processPartyLegalEntityResultSet(IDatabaseLegacyResultset resultSet) throws FDRParsingException, SDRException, Exception {

		// Detail reads pass audit false. The audit block of columns is then not expected, and
		// position 57 is read as the outstanding-change count.
		return processPartyLegalEntityResultSet(resultSet, false);
	}

	/**
	 * Process the current row of resultSet into a PartyLegal. If the audit switch is set the auth count column is skipped, the audit columns are
	 * read and a PartyLegalAuditDO is returned.
	 * 
	 * @param resultSet result set positioned on a row of PartyLegal data
	 * @param audit whether the row is an audit row
	 * @return Returns the PartyLegalDO, or PartyLegalAuditDO when audit is set.
	 * @throws FDRParsingException
	 * @throws SDRException
	 */
	private PartyLegalDO processPartyLegalEntityResultSet(IDatabaseLegacyResultset resultSet, boolean audit) throws FDRParsingException, SDRException, Exception {
		// Maps only the row the result set is currently on. Callers advance with hasNextRow and
		// call this once per row.
		logger.debug("processPartyLegalEntityResultSet <entry>");

		// retrieve data from resultset
		final int PL_ACTIVE = 0; // PartyLegalDO
		final int PL_PARTY_LEGAL_ID = 1; // PartyLegalDO
		final int PL_CU_BASE_CURRENCY_ID = 2; // CurrencyDO
		final int PL_SI_SYS_INST_ID = 3; // PartyLegalDO
		final int PL_ANGLICISED_NAME = 4; // PartyLegalDO
		final int PL_CO_COUNTRY_INCORP_ID = 5; // CountryDO
		final int PL_DTY_NETTING_DOC_TYPE_ID = 6;// PartyLegalDO
		final int PL_TX_TAX_CATEGORY_TYPE_ID = 7; // TaxCategoryDO
		final int PL_CO_COUNTRY_RESID_ID = 8; // CountryDO
		final int PL_FULL_LEGAL_NAME = 9; // PartyLegalDO
		final int PL_PT_PARTY_TYPE_ID = 10; // PartyTypeDO
		final int PL_PARTY_LEGAL_CLICODE = 11; // PartyLegalDO
		final int PL_HUMAN_SHORT_NAME = 12; // PartyLegalDO
		final int PL_GUARANTOR_LEGAL_ID = 13; // PartyLegalDO
		final int PL_MARKET_SECTOR = 14; // PartyLegalDO
		final int PL_LEDGER_CODE = 15; // PartyLegalDO
		final int PL_INT_EXT_FLAG = 16; // PartyLegalDO
		final int PL_FINANCE_CLASSIFICATION1 = 17; // PartyLegalDO
		final int PL_FINANCE_CLASSIFICATION2 = 18; // PartyLegalDO
		final int PL_GROUP_CLASSIFICATION = 19; // PartyLegalDO
		final int PL_GROUP_SECTOR = 20; // PartyLegalDO
		final int PL_COLLATERALISED = 21; // PartyLegalDO
		final int PL_NETTABLE = 22; // PartyLegalDO
		final int PL_RESIDENT_FLAG = 23; // PartyLegalDO
		final int PL_EQUITY_STOCK_CODE = 24; // PartyLegalDO
		final int PL_DEPOT_POSITION = 25; // PartyLegalDO
		final int PL_STOCK_MARKET_CAP = 26; // PartyLegalDO
		final int PL_LEI_REQUEST_DATE = 27; // PartyLegalDO
		final int PL_LEI_ASSIGN_DATE = 28; // PartyLegalDO
		final int PL_LEI_CERTIFIED_DATE = 29; // PartyLegalDO
		final int PL_CLIENT_TEXT1 = 30; // PartyLegalDO
		final int PL_LEI_UPDATE_DATE = 31; // PartyLegalDO
		final int PL_CLIENT_TEXT2 = 32; // PartyLegalDO
		final int PL_CLIENT_TEXT3 = 33; // PartyLegalDO
		final int PL_LEI_EXPIRY_DATE = 34; // PartyLegalDO
		final int PL_CLIENT_TEXT4 = 35; // PartyLegalDO
		final int PL_CLIENT_TEXT5 = 36; // PartyLegalDO
		final int PL_CLIENT_TEXT6 = 37; // PartyLegalDO
		final int PL_MAIN_PHONE = 38; // PartyLegalDO
		final int PL_CLIENT_TEXT7 = 39; // PartyLegalDO
		final int PL_MAIN_FAX = 40; // PartyLegalDO
		final int PL_CLIENT_TEXT8 = 41; // PartyLegalDO
		final int PL_CLIENT_TEXT9 = 42; // PartyLegalDO
		final int PL_CLIENT_TEXT10 = 43; // PartyLegalDO
		final int PL_PRIMARY_ACCOUNT_MANAGER = 44; // PartyLegalDO
		final int PL_LOCAL_ACCOUNT_MANAGER = 45; // PartyLegalDO
		final int PL_LOCAL_ACCOUNT_MANAGER_BACKUP = 46; // PartyLegalDO
		final int PL_CRED_RATE_CLICODE = 47; // PartyLegalDO
		final int PL_CO_COUNTRY_OF_RISK_ID = 48; // CountryDO

		final int PL_LEI = 49; // PartyLegalDO

		final int PL_CO_COUNTRY_INCORP_NAME = 50; // CountryDO
		final int PL_CO_COUNTRY_RESID_NAME = 51; // CountryDO
		final int PL_CO_COUNTRY_OF_RISK_NAME = 52; // CountryDO

		final int PL_CU_BASE_CURRENCY_NAME = 53; // CurrencyDO
		final int PL_CU_LOCAL_CURRENCY_ID = 54; // CurrencyDO
		final int PL_CU_LOCAL_CURRENCY_NAME = 55; // CurrencyDO
		final int PL_GLOBAL_ID = 56; // PartyLegalDO
		// AUTH_COUNT takes position 57. In audit mode that column is skipped, and the Teradata
		// audit query in getAudits selects null there so that PL_REP_SCHEMA_UPD lands at 58.
		final int AUTH_COUNT = 57; // PartyLegalDO
		final int PL_PARTY_LEGAL_IDA = 57;

		// Positions 58 to 65 exist only in audit rows and are written to partyLegalAuditDO.
		// Positions 66 to 69 come after them, so in audit SQL the currency ISO codes, guarantor
		// client code and status follow the audit columns.
		final int PL_REP_SCHEMA_UPD = 58;// PartyLegalAuditDO
		final int PL_INPUT_TIME = 59;// PartyLegalAuditDO
		final int PL_VALID_FROM = 60;// PartyLegalAuditDO
		final int PL_VALID_TO = 61;// PartyLegalAuditDO
		final int PL_AUTH_BY = 62;// PartyLegalAuditDO
		final int PL_AUTH_STATUS = 63;// PartyLegalAuditDO
		final int PL_DELETE_TIME = 64;// PartyLegalAuditDO
		final int PL_INPUT_BY = 65;// PartyLegalAuditDO
		final int BASE_CURR_ISO_CODE = 66; // CurrencyDO
		final int LOCAL_CURR_ISO_CODE = 67; // CurrencyDO
		final int GUARANTOR_CLICODE = 68; // PartyLegalDO
		final int PL_STATUS = 69; // PartyLegalDO

		// Non-null only in audit mode. A non-audit row that reached position 58 would use this
		// null reference, so detail queries without audit columns must end by position 57.
		PartyLegalAuditDO partyLegalAuditDO = null;

		PartyLegalDO partyLegalDO = new PartyLegalDO();

		// Three separate CountryDOs hold the incorporation, residence and risk countries. Each is
		// filled from an id column and, later in the row, a name column.
		CountryDO incorpCountryDO = new CountryDO();
		CountryDO residenceCountryDO = new CountryDO();
		CountryDO riskCountryDO = new CountryDO();

		CityDO cityDO = new CityDO();

		CurrencyDO baseCurrencyDO = new CurrencyDO();

		TaxCategoryDO taxCategoryDO = new TaxCategoryDO();

		PartyTypeDO partyTypeDO = new PartyTypeDO();

		CurrencyDO localCurrencyDO = new CurrencyDO();

		if (audit) {
			partyLegalAuditDO = new PartyLegalAuditDO();

		}

		// Reads the current row only; the caller's hasNextRow must already have positioned the
		// result set.
		Iterator columnIterator = resultSet.getCurrentRow();
		int columnCnt = 0;
		while (columnIterator.hasNext()) {
			String data = (String) columnIterator.next();

			switch (columnCnt++) {
				case PL_ACTIVE:
					partyLegalDO.setActive(data);
					// The loaded active flag is also kept as the original value, so the value read
					// from the database stays available after active is edited.
					partyLegalDO.setOriginalActive(data);
					break;
				case PL_PARTY_LEGAL_ID:
					partyLegalDO.setPartyLegalId(data);
					break;
				case PL_CU_BASE_CURRENCY_ID:
					baseCurrencyDO.setCurrencyId(data);
					break;
				// Read and dropped. The case keeps later positions aligned, and
				// buildParameterListForAdd sends an empty string for this field instead.
				case PL_SI_SYS_INST_ID:
					break;
				case PL_ANGLICISED_NAME:
					partyLegalDO.setAnglicisedName(data);
					break;
				case PL_CO_COUNTRY_INCORP_ID:
					incorpCountryDO.setCountryId(data);
					break;
				case PL_DTY_NETTING_DOC_TYPE_ID:
					partyLegalDO.setNettingDocTypeId(data);
					break;
				case PL_TX_TAX_CATEGORY_TYPE_ID:
					// An empty tax category is skipped, leaving the TaxCategoryDO's default id.
					// Otherwise the text is parsed as a long, so "12" gives 12.
					if (data.length() > 0) {
						long lngData = ResultsHelper.parseLong(data);
						taxCategoryDO.setTaxCategoryId(lngData);
					}
					break;
				case PL_CO_COUNTRY_RESID_ID:
					residenceCountryDO.setCountryId(data);
					break;
				case PL_FULL_LEGAL_NAME:
					partyLegalDO.setFullLegalName(data);
					break;
				case PL_PT_PARTY_TYPE_ID:
					partyTypeDO.setPartyTypeId(data);
					break;
				case PL_PARTY_LEGAL_CLICODE:
					partyLegalDO.setPartyLegalClientCode(data);
					break;
				case PL_HUMAN_SHORT_NAME:
					partyLegalDO.setHumanShortName(data);
					break;
				case PL_GUARANTOR_LEGAL_ID:
					// The dialects disagree on which DO field this position feeds: Oracle stores
					// it as the guarantor legal id and Teradata as the guarantor code. Position 68
					// does the reverse, so per dialect each field is filled from exactly one of
					// the two columns.
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						partyLegalDO.setGuarantorLegalId(data);
					} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
						partyLegalDO.setGuarantorCode(data);
					}
					break;
				case PL_MARKET_SECTOR:
					partyLegalDO.setMarketSector(data);
					break;

				case PL_LEDGER_CODE:
					partyLegalDO.setLedgerCode(data);
					break;

				case PL_INT_EXT_FLAG:
					partyLegalDO.setIntExtFlag(data);
					break;

				case PL_FINANCE_CLASSIFICATION1:
					partyLegalDO.setFinanceClassification1(data);
					break;

				case PL_FINANCE_CLASSIFICATION2:
					partyLegalDO.setFinanceClassification2(data);
					break;

				case PL_GROUP_CLASSIFICATION:
					partyLegalDO.setGroupClassification(data);
					break;

				case PL_GROUP_SECTOR:
					partyLegalDO.setGroupSector(data);
					break;

				case PL_COLLATERALISED:
					partyLegalDO.setCollateralised(data);
					break;

				case PL_NETTABLE:
					partyLegalDO.setNettable(data);
					break;

				case PL_RESIDENT_FLAG:
					partyLegalDO.setResidentFlag(data);
					break;

				case PL_EQUITY_STOCK_CODE:
					partyLegalDO.setEquityStockCode(data);
					break;

				case PL_DEPOT_POSITION:
					// An empty value leaves the DO's depot position as constructed. Non-empty text
					// is parsed exactly as a BigDecimal, e.g. "1250.5", before
					// GenericDAO.getDoubleString formats it. Non-numeric text throws
					// NumberFormatException, which the caller wraps as an unexpected error.
					if (data.length() > 0) {
						partyLegalDO.setDepotPosition(GenericDAO.getDoubleString(new BigDecimal(data)));
					}
					break;

				case PL_STOCK_MARKET_CAP:
					if (data.length() > 0) {
						partyLegalDO.setStockMarketCap(GenericDAO.getDoubleString(new BigDecimal(data)));
					}
					break;

				case PL_LEI_REQUEST_DATE:
					// LEI dates are parsed with the pattern dd-MMM-yyyy HH:mm:ss, so the query
					// must render them in that form. Unlike the industry category dates, no
					// emptiness check is made before parsing.
					partyLegalDO.setLeiRequestDate(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
					break;
				case PL_LEI_ASSIGN_DATE:
					partyLegalDO.setLeiAssignmentDate(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
					break;
				case PL_LEI_CERTIFIED_DATE:
					partyLegalDO.setLeiCertifiedDate(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
					break;
				case PL_LEI_UPDATE_DATE:
					partyLegalDO.setLeiLastUpdatedDate(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
					break;
				case PL_LEI_EXPIRY_DATE:
					partyLegalDO.setLeiExpiryDate(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
					break;
				case PL_CLIENT_TEXT1:
					partyLegalDO.setClientText1(data);
					break;
				case PL_CLIENT_TEXT2:
					partyLegalDO.setClientText2(data);
					break;
				case PL_CLIENT_TEXT3:
					partyLegalDO.setClientText3(data);
					break;
				case PL_CLIENT_TEXT4:
					partyLegalDO.setClientText4(data);
					break;
				case PL_CLIENT_TEXT5:
					partyLegalDO.setClientText5(data);
					break;
				case PL_CLIENT_TEXT6:
					partyLegalDO.setClientText6(data);
					break;
				// Phone and fax are read and ignored. The Teradata audit query selects null at
				// these positions so that the following client text columns stay in place.
				case PL_MAIN_PHONE:

					break;
				case PL_CLIENT_TEXT7:
					partyLegalDO.setClientText7(data);
					break;
				case PL_MAIN_FAX:

					break;
				case PL_CLIENT_TEXT8:
					partyLegalDO.setClientText8(data);
					break;
				case PL_CLIENT_TEXT9:
					partyLegalDO.setClientText9(data);
					break;
				case PL_CLIENT_TEXT10:
					partyLegalDO.setClientText10(data);
					break;
				case PL_PRIMARY_ACCOUNT_MANAGER:
					partyLegalDO.setPrimaryAccountManager(data);
					break;
				case PL_LOCAL_ACCOUNT_MANAGER:
					partyLegalDO.setLocalAccountManager(data);
					break;
				case PL_LOCAL_ACCOUNT_MANAGER_BACKUP:
					partyLegalDO.setLocalAccountManagerBackup(data);
					break;
				case PL_CRED_RATE_CLICODE:
					partyLegalDO.setCreditRateClientCode(data);
					break;
				case PL_CO_COUNTRY_OF_RISK_ID:
					riskCountryDO.setCountryId(data);
					break;

				case PL_LEI:
					partyLegalDO.setLei(data);
					break;

				case PL_CO_COUNTRY_INCORP_NAME:
					incorpCountryDO.setCountryName(data);
					break;
				case PL_CO_COUNTRY_RESID_NAME:
					residenceCountryDO.setCountryName(data);
					break;
				case PL_CO_COUNTRY_OF_RISK_NAME:
					riskCountryDO.setCountryName(data);
					break;

				case PL_CU_BASE_CURRENCY_NAME:
					baseCurrencyDO.setDescription(data);
					break;
				case PL_CU_LOCAL_CURRENCY_ID:
					localCurrencyDO.setCurrencyId(data);
					break;
				case PL_CU_LOCAL_CURRENCY_NAME:
					localCurrencyDO.setDescription(data);
					break;

				case PL_GLOBAL_ID:
					partyLegalDO.setGlobalId(data);
					break;
				case AUTH_COUNT:
					// In audit rows, position 57 holds the null placeholder, so the count is set
					// only outside audit mode. There an empty value becomes 0 and "2" becomes 2.
					if (!audit) {
						if (data.length() > 0) {
							partyLegalDO.setOutstandingChanges(ResultsHelper.parseInt(data));
						} else {
							// an empty count means no outstanding changes
							partyLegalDO.setOutstandingChanges(0);
						}
					}
					break;

				// Audit-only positions; they write to partyLegalAuditDO, which is created above
				// only when audit is true.
				case PL_REP_SCHEMA_UPD:
					partyLegalAuditDO.setRepSchemaUpd(data);
					break;
				case PL_INPUT_TIME:
					partyLegalAuditDO.setInputTime(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
					break;
				case PL_VALID_FROM:
					partyLegalAuditDO.setValidFrom(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
					break;
				case PL_VALID_TO:
					partyLegalAuditDO.setValidTo(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
					break;
				case PL_AUTH_BY:
					partyLegalAuditDO.setAuthBy(data);
					break;
				case PL_AUTH_STATUS:
					partyLegalAuditDO.setAuthStatus(data);
					break;
				case PL_DELETE_TIME:
					partyLegalAuditDO.setDeleteTime(ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss"));
					break;
				case PL_INPUT_BY:
					partyLegalAuditDO.setAudInputBy(data);
					break;
				case BASE_CURR_ISO_CODE:
					baseCurrencyDO.setCurrencyIsoCode(data);
					break;
				case LOCAL_CURR_ISO_CODE:
					localCurrencyDO.setCurrencyIsoCode(data);
					break;
				case GUARANTOR_CLICODE:
					// Mirror of position 13: Oracle reads the guarantor client code here and
					// Teradata the guarantor legal id. This lines up with the GUARANTOR_CLICODE
					// join in the Teradata audit query.
					if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
						partyLegalDO.setGuarantorCode(data);
					} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
						partyLegalDO.setGuarantorLegalId(data);
					}
					break;
				case PL_STATUS:
					partyLegalDO.setLeiStatus(data);
					break;

				// A row with more than 70 columns (positions 0 to 69) is rejected with an
				// SDRException.
				default:
					throw new SDRException("Unable to extract results from PMSResultSet");
			}
		}

		// Nested DOs are attached only after the loop, so they are set whether or not their
		// columns were present.
		partyLegalDO.setCountryIncorporated(incorpCountryDO);
		partyLegalDO.setCountryResidence(residenceCountryDO);
		partyLegalDO.setRiskCountry(riskCountryDO);

		partyLegalDO.setCity(cityDO);

		partyLegalDO.setBaseCurrency(baseCurrencyDO);
		partyLegalDO.setLocalCurrency(localCurrencyDO);

		partyLegalDO.setTaxCategoryType(taxCategoryDO);

		partyLegalDO.setPartyType(partyTypeDO);

		// BeanUtils.copyProperties(dest, orig) copies matching readable properties of partyLegalDO
		// onto partyLegalAuditDO. This merges the base fields with the audit fields set in the
		// loop. getAudits relies on this branch when it casts the result to PartyLegalAuditDO.
		if (audit) {
			BeanUtils.copyProperties(partyLegalAuditDO, partyLegalDO);
			return partyLegalAuditDO;

		} else {
			logger.debug("processPartyLegalEntityResultSet <exit>");
			return partyLegalDO;

		}
	}

	/**
	 * Retrieve Party Legal details using the ID
	 * 
	 * @param partyLegalId the party legal ID.
	 * @return Returns the PartyLegalDO that contains the correct data.
	 * @throws SDRException
	 */
	public PartyLegalDO getPartyLegalEntity(String partyLegalId) throws SDRException {

		logger.debug("getPartyLegalEntity <entry>");
		// Stays null when no row matches the id, so callers must handle a null result.
		PartyLegalDO partyLegalDO = null;
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The id fills {0} of the dialect's detail query.
			String[] parameters = {partyLegalId};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_LEGAL_ENTITY, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(FdrConstantsTeradata.SELECT_PARTY_LEGAL_ENTITY, parameters);
			}

			logger.debug("getPartyLegalEntity about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getPartyLegalEntity statement executed OK");

			// Each row overwrites the previous result, so if several rows come back the last one
			// is returned.
			while (resultSet.hasNextRow()) {
				partyLegalDO = processPartyLegalEntityResultSet(resultSet);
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

		logger.debug("getPartyLegalEntity <exit>");

		return partyLegalDO;
	}

	/**
	 * Retrieve all cross refs for a specific legal matched using the ID
	 * 
	 * @param partyLegalId the party legal ID.
	 * @return Returns a list of PartyLegalCrossRefDOs.
	 * @throws SDRException
	 */
	public List getCrossReferences(String partyLegalId) throws SDRException {

		logger.debug("getCrossReferences <entry>");
		List crossReferences = new ArrayList();
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// Oracle takes the id through the parameter array. Teradata builds its own capped
			// query and binds the id as a number instead.
			String[] parameters = {partyLegalId};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_LEGAL_CROSS_REFERENCE, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				statement
						.setStatement("SELECT TOP "
								+ maxRowNo
								+ " "
								+ " PLL_LOOKUP_KEY, PLL_PL_PARTY_LEGAL_ID, PLL_SIL_SYS_INST_CLICODE, PLL_INPUT_TIME, PLL_INPUT_BY FROM FR_PARTY_LEGAL_LOOKUP WHERE PLL_PL_PARTY_LEGAL_ID = {0} ");
				// The {0} placeholder is bound at index 1 with the id converted by
				// GenericDAO.convertStringToBigDecimal, so on Teradata the id is compared as a
				// number; "42" binds as 42.
				statement.setDouble(1, GenericDAO.convertStringToBigDecimal(partyLegalId));
			}

			logger.debug("getCrossReferences about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getCrossReferences statement executed OK");

			// Five positions in select-list order. A sixth column would reach default and fail the
			// whole read, not just that row.
			final int PLL_LOOKUP_KEY = 0; // PartyLegalCrossRefDO
			final int PLL_PL_PARTY_LEGAL_ID = 1; // PartyLegalCrossRefDO
			final int PLL_SIL_SYS_INST_CLICODE = 2; // PartyLegalCrossRefDO
			final int PLL_INPUT_TIME = 3;
			final int PLL_INPUT_BY = 4;

			while (resultSet.hasNextRow()) {
				// create DO's
				PartyLegalCrossRefDO partyLegalCrossRefDO = new PartyLegalCrossRefDO();

				Iterator columnIterator = resultSet.getCurrentRow();
				int columnCnt = 0;
				while (columnIterator.hasNext()) {
					String data = (String) columnIterator.next();

					switch (columnCnt++) {
						case PLL_LOOKUP_KEY:
							partyLegalCrossRefDO.setLookupKey(data);
							break;
						case PLL_PL_PARTY_LEGAL_ID:
							partyLegalCrossRefDO.setPartyLegalId(data);
							break;
						case PLL_SIL_SYS_INST_CLICODE:
							partyLegalCrossRefDO.setClientCode(data);
							break;
						case PLL_INPUT_TIME:
							Date timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
							partyLegalCrossRefDO.setInputTime(timeData);
							break;
						case PLL_INPUT_BY:
							partyLegalCrossRefDO.setInputBy(data);
							break;
						default:
							throw new SDRException("Unable to extract results from PMSResultSet");
					}
				}
				// One PartyLegalCrossRefDO per row; an id with no lookups returns an empty list.
				crossReferences.add(partyLegalCrossRefDO);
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

		logger.debug("getCrossReferences <exit>");

		return crossReferences;
	}

	/**
	 * Retrieve all audits for a specific legal matched using the ID
	 * 
	 * @param partyLegalId the party legal ID.
	 * @return Returns a list of PartyLegalAuditDOs.
	 * @throws SDRException
	 */
	public List getAudits(String partyLegalId) throws SDRException {

		logger.debug("getAudits <entry>");
		List audits = new ArrayList();
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			String[] parameters = {partyLegalId};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// On Oracle, the audit constant receives the id through the parameter array.
				statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_LEGAL_ENTITY_AUDIT, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				// The Teradata select list is written to line up with
				// processPartyLegalEntityResultSet: null placeholders stand in for phone, fax and
				// the auth count. The LEFT OUTER JOINs keep an audit row even when its country,
				// currency or guarantor has no match, with no joined value in those columns. Rows
				// come back ordered by input time, oldest first.
				statement
						.setStatement("SELECT TOP "
								+ maxRowNo
								+ " "
								+ "PL_ACTIVE, PL_PARTY_LEGAL_ID, PL_CU_BASE_CURRENCY_ID, PL_SI_SYS_INST_ID, PL_ANGLICISED_NAME, PL_CO_COUNTRY_INCORP_ID, PL_DTY_NETTING_DOC_TYPE_ID,  PL_TX_TAX_CATEGORY_TYPE_ID,  PL_CO_COUNTRY_RESID_ID, PL_FULL_LEGAL_NAME, PL_PT_PARTY_TYPE_ID, PL_PARTY_LEGAL_CLICODE, PL_HUMAN_SHORT_NAME, PL_GUARANTOR_LEGAL_ID, PL_MARKET_SECTOR, PL_LEDGER_CODE, PL_INT_EXT_FLAG, PL_FINANCE_CLASSIFICATION1, PL_FINANCE_CLASSIFICATION2, PL_GROUP_CLASSIFICATION, PL_GROUP_SECTOR, PL_COLLATERALISED, PL_NETTABLE, PL_RESIDENT_FLAG, PL_EQUITY_STOCK_CODE, PL_DEPOT_POSITION, PL_STOCK_MARKET_CAP, PL_LEI_REQUEST_DATE, PL_LEI_ASSIGN_DATE, PL_LEI_CERTIFIED_DATE, PL_CLIENT_TEXT1, PL_LEI_UPDATE_DATE, PL_CLIENT_TEXT2, PL_CLIENT_TEXT3, PL_LEI_EXPIRY_DATE, PL_CLIENT_TEXT4, PL_CLIENT_TEXT5, PL_CLIENT_TEXT6, null as PL_MAIN_PHONE, PL_CLIENT_TEXT7, null as PL_MAIN_FAX, PL_CLIENT_TEXT8, PL_CLIENT_TEXT9, PL_CLIENT_TEXT10, PL_PRIMARY_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN, PL_LOCAL_ACCOUNT_MAN_BACKUP, PL_CRED_RATE_CLICODE, PL_CO_COUNTRY_OF_RISK_ID, PL_LEI, COUNTRY_INCORP.CO_COUNTRY_NAME AS PL_CO_COUNTRY_INCORP_NAME, COUNTRY_RESID.CO_COUNTRY_NAME  AS PL_CO_COUNTRY_RESID_NAME, COUNTRY_RISK.CO_COUNTRY_NAME   AS PL_CO_COUNTRY_OF_RISK_NAME,  BASE_CURRENCY.CU_CURRENCY_NAME AS PL_CU_BASE_CURRENCY_NAME,  PL_CU_LOCAL_CURRENCY_ID, LOCAL_CURRENCY.CU_CURRENCY_NAME AS PL_CU_LOCAL_CURRENCY_NAME,  PL_GLOBAL_ID ,null, PL_REP_SCHEMA_UPD, PL_INPUT_TIME, PL_VALID_FROM, PL_VALID_TO, PL_AUTH_BY, PL_AUTH_STATUS, PL_DELETE_TIME, PL_INPUT_BY,  BASE_CURRENCY.CU_CURRENCY_ISO_CODE BASE_CURR_ISO_CODE, LOCAL_CURRENCY.CU_CURRENCY_ISO_CODE LOCAL_CURR_ISO_CODE, GUARANTOR_CLICODE, PL_STATUS FROM FR_PARTY_LEGAL_AUD LEFT OUTER JOIN FR_COUNTRY COUNTRY_INCORP ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_INCORP_ID = COUNTRY_INCORP.CO_COUNTRY_ID LEFT OUTER JOIN FR_COUNTRY COUNTRY_RESID ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_RESID_ID = COUNTRY_RESID.CO_COUNTRY_ID LEFT OUTER JOIN FR_COUNTRY COUNTRY_RISK ON FR_PARTY_LEGAL_AUD.PL_CO_COUNTRY_OF_RISK_ID = COUNTRY_RISK.CO_COUNTRY_ID   LEFT OUTER JOIN FR_CURRENCY BASE_CURRENCY   ON FR_PARTY_LEGAL_AUD.PL_CU_BASE_CURRENCY_ID = BASE_CURRENCY.CU_CURRENCY_ID  LEFT OUTER JOIN FR_CURRENCY LOCAL_CURRENCY ON FR_PARTY_LEGAL_AUD.PL_CU_LOCAL_CURRENCY_ID = LOCAL_CURRENCY.CU_CURRENCY_ID LEFT OUTER JOIN ( SELECT PL_PARTY_LEGAL_ID AS GUARANTOR_ID, PL_PARTY_LEGAL_CLICODE AS GUARANTOR_CLICODE FROM FR_PARTY_LEGAL  ) sel3 ON\tFR_PARTY_LEGAL_AUD.PL_GUARANTOR_LEGAL_ID = GUARANTOR_ID WHERE PL_PARTY_LEGAL_ID = {1} ORDER BY PL_INPUT_TIME");
				statement.setDouble(1, GenericDAO.convertStringToBigDecimal(partyLegalId));
			}

			logger.debug("getCrossReferences about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getCrossReferences statement executed OK");

			PartyLegalAuditDO partyLegalAuditDO = null;

			while (resultSet.hasNextRow()) {

				// Passing audit true makes the mapper return a PartyLegalAuditDO, which is why
				// this cast holds.
				partyLegalAuditDO = (PartyLegalAuditDO) processPartyLegalEntityResultSet(resultSet, true);
				audits.add(partyLegalAuditDO);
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

		logger.debug("getAudits <exit>");

		return audits;
	}

	/**
	 * Returns a list of PartyLegal available for use as guarantors, excluding the given one
	 * 
	 * @param partyLegalId the party legal ID to exclude.
	 * @return Returns a list of PartyLegalDOs.
	 * @throws SDRException
	 */
	public List getGuarantors(String partyLegalId) throws SDRException {
		logger.debug("getGuarantors <entry>");
		List guarantors = new ArrayList();
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			String[] parameters = {partyLegalId};

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Oracle compares the id as a string with != and binds it with setString; Teradata
				// uses <> and binds it as a number. Both return every other party legal, sorted by
				// name, with the "id - name" label in the second column.
				statement.setStatement("SELECT PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||' - '||PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_ID != {0} ORDER BY PL_FULL_LEGAL_NAME");
				statement.setString(1, partyLegalId);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement("SELECT PL_PARTY_LEGAL_ID, PL_PARTY_LEGAL_ID||' - '||PL_FULL_LEGAL_NAME FROM FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_ID <> {0} ORDER BY PL_FULL_LEGAL_NAME");
				statement.setDouble(1, GenericDAO.convertStringToBigDecimal(partyLegalId));
			}

			logger.debug("getCrossReferences about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getCrossReferences statement executed OK");

			// Two positions only; any further column throws with the message "Unmapped column".
			final int PL_PARTY_LEGAL_ID = 0;
			final int PL_FULL_LEGAL_NAME = 1;

			while (resultSet.hasNextRow()) {
				PartyLegalDO partyLegalDO = new PartyLegalDO();

				Iterator columnIterator = resultSet.getCurrentRow();
				int columnCnt = 0;
				while (columnIterator.hasNext()) {
					String data = (String) columnIterator.next();
					switch (columnCnt++) {
						case PL_PARTY_LEGAL_ID:
							partyLegalDO.setPartyLegalId(data);
							break;
						case PL_FULL_LEGAL_NAME:
							partyLegalDO.setFullLegalName(data);
							break;
						default:
							throw new SDRException("Unmapped column in PMSResultSet");
					}
				}
				// One DO per row, so a database holding only the excluded id gives an empty list.
				guarantors.add(partyLegalDO);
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

		logger.debug("getGuarantors <exit>");

		return guarantors;
	}

	/**
	 * Updates a party legal entity through the update stored procedure.
	 * 
	 * @param partyLegalDO PartyLegalDO containing the updated details.
	 * @param user FDRUser who initiated the update.
	 * @throws SDRException
	 */
	public void updatePartyLegalEntity(PartyLegalDO partyLegalDO, FDRUser user) throws SDRException {

		logger.debug("updatePartyLegalEntity <entry>");

		DatabaseStatement statement = null;
		try {
			// A stored-procedure statement, unlike the SQL statements used for reads, carries
			// named parameters that are added one by one.
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStoredProcName(FdrConstantsOracle.UPDATE_PARTY_LEGAL_PROC_NAME);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStoredProcName(FdrConstantsTeradata.UPDATE_PARTY_LEGAL_PROC_NAME);
			}

			statement.setReturnColumnsExpected(1);

			buildParameterListForUpdate(statement, partyLegalDO, user);

			logger.debug("updatePartyLegalEntity about to execute statement: [" + statement.getStoredProcName() + "]");

			// No result is read back from the procedure. Failure shows up as an exception from
			// executeStatement, which the handlers below wrap.
			statement.executeStatement();

			logger.debug("updatePartyLegalEntity statement executed OK");

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// Only the statement is released, since this method never holds a result set.
			super.release(statement);
		}
		logger.debug("updatePartyLegalEntity <exit>");

	}

	/**
	 * Build parameter list for update
	 * 
	 * @param statement stored procedure statement
	 * @param partyLegalDO
	 * @param user
	 * @throws SQLException
	 */
	private void buildParameterListForUpdate(DatabaseStatement statement, PartyLegalDO partyLegalDO, FDRUser user) throws SQLException {
		logger.debug("buildParameterListForUpdate <entry>");

		// The update list starts with party_legal_id and active, then appends the add list. The
		// update call therefore sends these two inputs ahead of everything the add list sends.
		DatabaseParameter partyLegalIdParam = statement.getParameter();
		partyLegalIdParam.setName("party_legal_id");
		partyLegalIdParam.setDatatype(Types.VARCHAR);
		partyLegalIdParam.setInout("in");
		partyLegalIdParam.setValue(partyLegalDO.getPartyLegalId());
		statement.addParameter(partyLegalIdParam);

		DatabaseParameter activeParam = statement.getParameter();
		activeParam.setName("active");
		activeParam.setDatatype(Types.CHAR);
		activeParam.setInout("in");
		activeParam.setValue(partyLegalDO.getActive());
		statement.addParameter(activeParam);

		buildParameterListForAdd(statement, partyLegalDO, user);

		logger.debug("buildParameterListForUpdate <exit>");
	}

	/**
	 * Build parameter list for add or update
	 * 
	 * @param statement stored procedure statement
	 * @param partyLegalDO
	 * @param user
	 * @throws SQLException
	 */
	private void buildParameterListForAdd(DatabaseStatement statement, PartyLegalDO partyLegalDO, FDRUser user) throws SQLException {
		logger.debug("buildParameterListForAddUpdate <entry>");

		// Each parameter is taken from the statement, given a name, SQL type and direction, and
		// added. The sequence of addParameter calls is the only ordering, and the success output
		// is always added last.
		DatabaseParameter clientCodeParam = statement.getParameter();
		clientCodeParam.setName("party_legal_clicode");
		clientCodeParam.setDatatype(Types.VARCHAR);
		clientCodeParam.setInout("in");
		clientCodeParam.setValue(partyLegalDO.getPartyLegalClientCode());
		statement.addParameter(clientCodeParam);

		DatabaseParameter ledgerCodeParam = statement.getParameter();
		ledgerCodeParam.setName("ledger_code");
		ledgerCodeParam.setDatatype(Types.VARCHAR);
		ledgerCodeParam.setInout("in");
		ledgerCodeParam.setValue(partyLegalDO.getLedgerCode());
		statement.addParameter(ledgerCodeParam);

		DatabaseParameter humanShortNameParam = statement.getParameter();
		humanShortNameParam.setName("human_short_name");
		humanShortNameParam.setDatatype(Types.VARCHAR);
		humanShortNameParam.setInout("in");
		humanShortNameParam.setValue(partyLegalDO.getHumanShortName());
		statement.addParameter(humanShortNameParam);

		DatabaseParameter fullLegalNameParam = statement.getParameter();
		fullLegalNameParam.setName("full_legal_name");
		fullLegalNameParam.setDatatype(Types.VARCHAR);
		fullLegalNameParam.setInout("in");
		fullLegalNameParam.setValue(partyLegalDO.getFullLegalName());
		statement.addParameter(fullLegalNameParam);

		DatabaseParameter cityIdParam = statement.getParameter();
		cityIdParam.setName("ci_city_id");
		cityIdParam.setDatatype(Types.VARCHAR);
		cityIdParam.setInout("in");
		// getCity(), getCountryIncorporated(), getRiskCountry(), getCountryResidence(),
		// getBaseCurrency(), getLocalCurrency(), getPartyType() and getTaxCategoryType() are
		// dereferenced without checks. The DO must carry all of these nested objects, as
		// processPartyLegalEntityResultSet attaches them.
		cityIdParam.setValue(partyLegalDO.getCity().getCityId());
		statement.addParameter(cityIdParam);

		DatabaseParameter countryIncorpIdParam = statement.getParameter();
		countryIncorpIdParam.setName("co_country_incorp_id");
		countryIncorpIdParam.setDatatype(Types.VARCHAR);
		countryIncorpIdParam.setInout("in");
		countryIncorpIdParam.setValue(partyLegalDO.getCountryIncorporated().getCountryId());
		statement.addParameter(countryIncorpIdParam);

		DatabaseParameter countryOfRiskIdParam = statement.getParameter();
		countryOfRiskIdParam.setName("co_country_of_risk_id");
		countryOfRiskIdParam.setDatatype(Types.VARCHAR);
		countryOfRiskIdParam.setInout("in");
		countryOfRiskIdParam.setValue(partyLegalDO.getRiskCountry().getCountryId());
		statement.addParameter(countryOfRiskIdParam);

		DatabaseParameter countryResidIdParam = statement.getParameter();
		countryResidIdParam.setName("co_country_resid_id");
		countryResidIdParam.setDatatype(Types.VARCHAR);
		countryResidIdParam.setInout("in");
		countryResidIdParam.setValue(partyLegalDO.getCountryResidence().getCountryId());
		statement.addParameter(countryResidIdParam);

		DatabaseParameter intExtFlagParam = statement.getParameter();
		intExtFlagParam.setName("int_ext_flag");
		intExtFlagParam.setDatatype(Types.CHAR);
		intExtFlagParam.setInout("in");
		intExtFlagParam.setValue(partyLegalDO.getIntExtFlag());
		statement.addParameter(intExtFlagParam);

		DatabaseParameter residentFlagParam = statement.getParameter();
		residentFlagParam.setName("resident_flag");
		residentFlagParam.setDatatype(Types.CHAR);
		residentFlagParam.setInout("in");
		residentFlagParam.setValue(partyLegalDO.getResidentFlag());
		statement.addParameter(residentFlagParam);

		DatabaseParameter baseCurrencyIdParam = statement.getParameter();
		baseCurrencyIdParam.setName("cu_base_currency_id");
		baseCurrencyIdParam.setDatatype(Types.VARCHAR);
		baseCurrencyIdParam.setInout("in");
		baseCurrencyIdParam.setValue(partyLegalDO.getBaseCurrency().getCurrencyId());
		statement.addParameter(baseCurrencyIdParam);

		DatabaseParameter localCurrencyIdParam = statement.getParameter();
		localCurrencyIdParam.setName("cu_local_currency_id");
		localCurrencyIdParam.setDatatype(Types.VARCHAR);
		localCurrencyIdParam.setInout("in");
		localCurrencyIdParam.setValue(partyLegalDO.getLocalCurrency().getCurrencyId());
		statement.addParameter(localCurrencyIdParam);

		DatabaseParameter financeClassification1Param = statement.getParameter();
		financeClassification1Param.setName("finance_classification1");
		financeClassification1Param.setDatatype(Types.VARCHAR);
		financeClassification1Param.setInout("in");
		financeClassification1Param.setValue(partyLegalDO.getFinanceClassification1());
		statement.addParameter(financeClassification1Param);

		DatabaseParameter financeClassification2Param = statement.getParameter();
		financeClassification2Param.setName("finance_classification2");
		financeClassification2Param.setDatatype(Types.VARCHAR);
		financeClassification2Param.setInout("in");
		financeClassification2Param.setValue(partyLegalDO.getFinanceClassification2());
		statement.addParameter(financeClassification2Param);

		DatabaseParameter groupClassificationParam = statement.getParameter();
		groupClassificationParam.setName("group_classification");
		groupClassificationParam.setDatatype(Types.VARCHAR);
		groupClassificationParam.setInout("in");
		groupClassificationParam.setValue(partyLegalDO.getGroupClassification());
		statement.addParameter(groupClassificationParam);

		DatabaseParameter groupSectorParam = statement.getParameter();
		groupSectorParam.setName("group_sector");
		groupSectorParam.setDatatype(Types.VARCHAR);
		groupSectorParam.setInout("in");
		groupSectorParam.setValue(partyLegalDO.getGroupSector());
		statement.addParameter(groupSectorParam);

		DatabaseParameter marketSectorParam = statement.getParameter();
		marketSectorParam.setName("market_sector");
		marketSectorParam.setDatatype(Types.VARCHAR);
		marketSectorParam.setInout("in");
		marketSectorParam.setValue(partyLegalDO.getMarketSector());
		statement.addParameter(marketSectorParam);

		DatabaseParameter partyTypeIdParam = statement.getParameter();
		partyTypeIdParam.setName("pt_party_type_id");
		partyTypeIdParam.setDatatype(Types.VARCHAR);
		partyTypeIdParam.setInout("in");
		partyTypeIdParam.setValue(partyLegalDO.getPartyType().getPartyTypeId());
		statement.addParameter(partyTypeIdParam);

		DatabaseParameter sysInstIdParam = statement.getParameter();
		sysInstIdParam.setName("si_sys_inst_id");
		sysInstIdParam.setDatatype(Types.VARCHAR);
		sysInstIdParam.setInout("in");
		// Always sent as an empty string, whatever the DO holds; the detail mapper also ignores
		// this column.
		sysInstIdParam.setValue("");
		statement.addParameter(sysInstIdParam);

		DatabaseParameter nettingDocTypeIdParam = statement.getParameter();
		nettingDocTypeIdParam.setName("dty_netting_doc_type_id");
		nettingDocTypeIdParam.setDatatype(Types.SMALLINT);
		nettingDocTypeIdParam.setInout("in");
		// The netting document type read into the DO is not sent; the constant goes as a SMALLINT.
		nettingDocTypeIdParam.setValue(1); // always 1
		statement.addParameter(nettingDocTypeIdParam);

		DatabaseParameter taxCategoryTypeIdParam = statement.getParameter();
		taxCategoryTypeIdParam.setName("tx_tax_category_type_id");
		taxCategoryTypeIdParam.setDatatype(Types.INTEGER);
		taxCategoryTypeIdParam.setInout("in");
		// Read as a long from the nested TaxCategoryDO; nullIfZero is then applied to the
		// parameter that holds that value.
		long taxCategory = partyLegalDO.getTaxCategoryType().getTaxCategoryId();
		taxCategoryTypeIdParam.setValue(taxCategory);
		taxCategoryTypeIdParam.nullIfZero();
		statement.addParameter(taxCategoryTypeIdParam);

		DatabaseParameter guarantorLegalIdParam = statement.getParameter();
		guarantorLegalIdParam.setName("guarantor_legal_id");
		guarantorLegalIdParam.setDatatype(Types.VARCHAR);
		guarantorLegalIdParam.setInout("in");
		guarantorLegalIdParam.setValue(partyLegalDO.getGuarantorLegalId());
		statement.addParameter(guarantorLegalIdParam);

		DatabaseParameter collateralisedParam = statement.getParameter();
		collateralisedParam.setName("collateralised");
		collateralisedParam.setDatatype(Types.CHAR);
		collateralisedParam.setInout("in");
		collateralisedParam.setValue(partyLegalDO.getCollateralised());
		statement.addParameter(collateralisedParam);

		DatabaseParameter nettableParam = statement.getParameter();
		nettableParam.setName("nettable");
		nettableParam.setDatatype(Types.CHAR);
		nettableParam.setInout("in");
		nettableParam.setValue(partyLegalDO.getNettable());
		statement.addParameter(nettableParam);

		DatabaseParameter credRateClicodeParam = statement.getParameter();
		credRateClicodeParam.setName("cred_rate_clicode");
		credRateClicodeParam.setDatatype(Types.VARCHAR);
		credRateClicodeParam.setInout("in");
		credRateClicodeParam.setValue(partyLegalDO.getCreditRateClientCode());
		statement.addParameter(credRateClicodeParam);

		DatabaseParameter equityStockCodeParam = statement.getParameter();
		equityStockCodeParam.setName("equity_stock_code");
		equityStockCodeParam.setDatatype(Types.VARCHAR);
		equityStockCodeParam.setInout("in");
		equityStockCodeParam.setValue(partyLegalDO.getEquityStockCode());
		statement.addParameter(equityStockCodeParam);

		DatabaseParameter depotPositionParam = statement.getParameter();
		depotPositionParam.setName("depot_position");
		depotPositionParam.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
		depotPositionParam.setInout("in");
		// An empty depot position string sends SQL NULL. Otherwise the text becomes a BigDecimal,
		// so "1250.50" keeps a scale of two. getDepotPosition() must not return null, and
		// non-numeric text throws NumberFormatException, which updatePartyLegalEntity reports as
		// an unexpected error.
		if (partyLegalDO.getDepotPosition().length() > 0) {
			BigDecimal bdecData = new BigDecimal(partyLegalDO.getDepotPosition());
			depotPositionParam.setValue(bdecData);
		} else {
			depotPositionParam.setNull();
		}
		statement.addParameter(depotPositionParam);

		DatabaseParameter stockMarketCapParam = statement.getParameter();
		stockMarketCapParam.setName("stock_market_cap");
		stockMarketCapParam.setDatatype(DatabaseParameter.SQL_TYPE_BIGDECIMAL);
		stockMarketCapParam.setInout("in");
		// Same rule as the depot position: an empty string sends NULL, and other text is parsed as
		// a BigDecimal.
		if (partyLegalDO.getStockMarketCap().length() > 0) {
			BigDecimal bdecData = new BigDecimal(partyLegalDO.getStockMarketCap());
			stockMarketCapParam.setValue(bdecData);
		} else {
			stockMarketCapParam.setNull();
		}
		statement.addParameter(stockMarketCapParam);

		DatabaseParameter clientText1Param = statement.getParameter();
		clientText1Param.setName("client_text1");
		clientText1Param.setDatatype(Types.VARCHAR);
		clientText1Param.setInout("in");
		clientText1Param.setValue(partyLegalDO.getClientText1());
		statement.addParameter(clientText1Param);

		DatabaseParameter clientText2Param = statement.getParameter();
		clientText2Param.setName("client_text2");
		clientText2Param.setDatatype(Types.VARCHAR);
		clientText2Param.setInout("in");
		clientText2Param.setValue(partyLegalDO.getClientText2());
		statement.addParameter(clientText2Param);

		DatabaseParameter clientText3Param = statement.getParameter();
		clientText3Param.setName("client_text3");
		clientText3Param.setDatatype(Types.VARCHAR);
		clientText3Param.setInout("in");
		clientText3Param.setValue(partyLegalDO.getClientText3());
		statement.addParameter(clientText3Param);

		DatabaseParameter clientText4Param = statement.getParameter();
		clientText4Param.setName("client_text4");
		clientText4Param.setDatatype(Types.VARCHAR);
		clientText4Param.setInout("in");
		clientText4Param.setValue(partyLegalDO.getClientText4());
		statement.addParameter(clientText4Param);

		DatabaseParameter clientText5Param = statement.getParameter();
		clientText5Param.setName("client_text5");
		clientText5Param.setDatatype(Types.VARCHAR);
		clientText5Param.setInout("in");
		clientText5Param.setValue(partyLegalDO.getClientText5());
		statement.addParameter(clientText5Param);

		DatabaseParameter clientText6Param = statement.getParameter();
		clientText6Param.setName("client_text6");
		clientText6Param.setDatatype(Types.VARCHAR);
		clientText6Param.setInout("in");
		clientText6Param.setValue(partyLegalDO.getClientText6());
		statement.addParameter(clientText6Param);

		DatabaseParameter clientText7Param = statement.getParameter();
		clientText7Param.setName("client_text7");
		clientText7Param.setDatatype(Types.VARCHAR);
		clientText7Param.setInout("in");
		clientText7Param.setValue(partyLegalDO.getClientText7());
		statement.addParameter(clientText7Param);

		DatabaseParameter clientText8Param = statement.getParameter();
		clientText8Param.setName("client_text8");
		clientText8Param.setDatatype(Types.VARCHAR);
		clientText8Param.setInout("in");
		clientText8Param.setValue(partyLegalDO.getClientText8());
		statement.addParameter(clientText8Param);

		DatabaseParameter clientText9Param = statement.getParameter();
		clientText9Param.setName("client_text9");
		clientText9Param.setDatatype(Types.VARCHAR);
		clientText9Param.setInout("in");
		clientText9Param.setValue(partyLegalDO.getClientText9());
		statement.addParameter(clientText9Param);

		DatabaseParameter clientText10Param = statement.getParameter();
		clientText10Param.setName("client_text10");
		clientText10Param.setDatatype(Types.VARCHAR);
		clientText10Param.setInout("in");
		clientText10Param.setValue(partyLegalDO.getClientText10());
		statement.addParameter(clientText10Param);

		DatabaseParameter param = statement.getParameter();
		param.setName("primary_account_manager");
		param.setDatatype(Types.VARCHAR);
		param.setInout("in");
		param.setValue(partyLegalDO.getPrimaryAccountManager());
		statement.addParameter(param);

		param = statement.getParameter();
		param.setName("local_account_manager");
		param.setDatatype(Types.VARCHAR);
		param.setInout("in");
		param.setValue(partyLegalDO.getLocalAccountManager());
		statement.addParameter(param);

		param = statement.getParameter();
		param.setName("primary_account_manager_backup");
		param.setDatatype(Types.VARCHAR);
		param.setInout("in");
		param.setValue(partyLegalDO.getLocalAccountManagerBackup());
		statement.addParameter(param);

		DatabaseParameter globalIdParam = statement.getParameter();
		globalIdParam.setName("global_id");
		globalIdParam.setDatatype(Types.VARCHAR);
		globalIdParam.setInout("in");
		globalIdParam.setValue(partyLegalDO.getGlobalId());
		statement.addParameter(globalIdParam);

		DatabaseParameter userIdParam = statement.getParameter();
		userIdParam.setName("user_id");
		userIdParam.setDatatype(Types.VARCHAR);
		userIdParam.setInout("in");
		// The user comes from the FDRUser argument, not from the DO.
		userIdParam.setValue(user.getUserName());
		statement.addParameter(userIdParam);

		// An output parameter with no value set. It is added last and not read back by
		// updatePartyLegalEntity.
		DatabaseParameter successParam = statement.getParameter();
		successParam.setName("success");
		successParam.setDatatype(Types.CHAR);
		successParam.setInout("out");
		statement.addParameter(successParam);

		logger.debug("buildParameterListForAddUpdate <exit>");
	}

	/**
	 * Returns the industry categories linked to a party legal id as PartyLegalIndustryCategoryDOs;
	 * an id with none gives an empty list.
	 */
	public List getIndustryCategories(String partyLegalId) throws SDRException {
		logger.debug("getIndustryCategories <entry>");
		List industryCategories = new ArrayList();
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			String[] parameters = {partyLegalId};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.SELECT_PARTY_LEGAL_INDUSTRY_CATEGORIES, parameters);

			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

				String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
				// The INNER JOINs drop any link row whose category class or category has no match.
				// The category join matches on both the category id and the class id.
				statement
						.setStatement("SELECT TOP "
								+ maxRowNo
								+ " "
								+ " pic.PIC_PL_PARTY_LEGAL_ID, pic.PIC_IC_CC_CATEGORY_CLASS_ID, catclass.CC_CAT_CLASS_NAME, pic.PIC_IC_CATEGORY_ID, icat.IC_CATEGORY_NAME, icat.IC_CATEGORY_CLIENT_CODE, pic.PIC_ACTIVE, pic.PIC_VALID_FROM, pic.PIC_VALID_TO, pic.PIC_PARTY_IND_CAT_CLICODE FROM FR_PARTY_IND_CATEGORY pic INNER JOIN FR_CATEGORY_CLASS catclass ON pic.PIC_IC_CC_CATEGORY_CLASS_ID = catclass.CC_CAT_CLASS_ID INNER JOIN FR_INDUSTRY_CATEGORY icat ON icat.IC_CATEGORY_ID = pic.PIC_IC_CATEGORY_ID AND pic.PIC_IC_CC_CATEGORY_CLASS_ID = icat.IC_CC_CATEGORY_CLASS_ID WHERE PIC_PL_PARTY_LEGAL_ID = {0} ");
				// {0} is bound at index 1 as a number, as in the other Teradata lookups by id.
				statement.setDouble(1, GenericDAO.convertStringToBigDecimal(partyLegalId));
			}

			logger.debug("getIndustryCategories about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getIndustryCategories statement executed OK");

			// Ten positions in select-list order; the validity dates and the link's own client
			// code follow the active flag.
			final int PIC_PL_PARTY_LEGAL_ID = 0;// PartyLegalIndustryCategoryDO
			final int PIC_IC_CC_CATEGORY_CLASS_ID = 1;
			final int CC_CAT_CLASS_NAME = 2;// CategoryClassDO
			final int PIC_IC_CATEGORY_ID = 3;
			final int IC_CATEGORY_NAME = 4;// IndustryCategoryDO
			final int IC_CATEGORY_CLIENT_CODE = 5;// IndustryCategoryDO
			final int PIC_ACTIVE = 6;// PartyLegalIndustryCategoryDO
			final int PIC_VALID_FROM = 7;
			final int PIC_VALID_TO = 8;
			final int PIC_PARTY_IND_CAT_CLICODE = 9;

			while (resultSet.hasNextRow()) {

				PartyLegalIndustryCategoryDO partyLegalIndustryCatDO = new PartyLegalIndustryCategoryDO();

				Iterator columnIterator = resultSet.getCurrentRow();
				int columnCnt = 0;
				while (columnIterator.hasNext()) {
					String data = (String) columnIterator.next();
					switch (columnCnt++) {
						case PIC_PL_PARTY_LEGAL_ID:
							partyLegalIndustryCatDO.setPartyLegalId(data);
							break;
						case PIC_IC_CC_CATEGORY_CLASS_ID:
							partyLegalIndustryCatDO.setCategoryClassId(data);
							break;
						case CC_CAT_CLASS_NAME:
							partyLegalIndustryCatDO.setCategoryClassName(data);
							break;
						case PIC_IC_CATEGORY_ID:
							partyLegalIndustryCatDO.setCategoryId(data);
							break;
						case IC_CATEGORY_NAME:
							partyLegalIndustryCatDO.setCategoryName(data);
							break;
						case IC_CATEGORY_CLIENT_CODE:
							partyLegalIndustryCatDO.setCategoryClientCode(data);
							break;
						case PIC_ACTIVE:
							partyLegalIndustryCatDO.setActive(data);
							break;
						case PIC_VALID_FROM:
							// Validity dates may be blank. Text that is empty after trimming sets
							// null instead of being parsed, which the LEI dates in the detail
							// mapper do not allow for.
							if (data.trim().length() != 0) {
								Date timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
								partyLegalIndustryCatDO.setValidFrom(timeData);
							} else {
								partyLegalIndustryCatDO.setValidFrom(null);
							}
							break;

						case PIC_VALID_TO:
							if (data.trim().length() != 0) {
								Date timeData = ResultsHelper.parseDate(data, "dd-MMM-yyyy HH:mm:ss");
								partyLegalIndustryCatDO.setValidTo(timeData);
							} else {
								partyLegalIndustryCatDO.setValidTo(null);
							}
							break;
						case PIC_PARTY_IND_CAT_CLICODE:
							partyLegalIndustryCatDO.setIndustryCategoryClientCode(data);
							break;
						default:
							throw new SDRException("Unable to extract results from PMSResultSet");
					}
				}
				industryCategories.add(partyLegalIndustryCatDO);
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

		logger.debug("getIndustryCategories <exit>");

		return industryCategories;
	}

	/**
	 * Links a category to a party legal through the dialect's add procedure. Ids go as VARCHAR on
	 * both dialects, unlike the numeric binding the Teradata queries use.
	 */
	public void addIndustryCategory(PartyLegalIndustryCategoryDO partyLegalIndustrtyCatDO) throws SDRException {

		logger.debug("addIndustryCategory <entry>");

		DatabaseStatement statement = null;
		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStoredProcName(FdrConstantsOracle.ADD_PARTY_LEGAL_INDUSTRY_CATEGORY_PROC_NAME);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStoredProcName(FdrConstantsTeradata.ADD_PARTY_LEGAL_INDUSTRY_CATEGORY_PROC_NAME);
			}

			statement.setReturnColumnsExpected(1);

			DatabaseParameter partyLeaglIdParam = statement.getParameter();
			partyLeaglIdParam.setName("party_legal_id");
			partyLeaglIdParam.setDatatype(Types.VARCHAR);
			partyLeaglIdParam.setInout("in");
			partyLeaglIdParam.setValue(partyLegalIndustrtyCatDO.getPartyLegalId());
			statement.addParameter(partyLeaglIdParam);

			DatabaseParameter categoryClassIdParam = statement.getParameter();
			categoryClassIdParam.setName("category_class_id");
			categoryClassIdParam.setDatatype(Types.VARCHAR);
			categoryClassIdParam.setInout("in");
			categoryClassIdParam.setValue(partyLegalIndustrtyCatDO.getCategoryClassId());
			statement.addParameter(categoryClassIdParam);

			DatabaseParameter categoryIdParam = statement.getParameter();
			categoryIdParam.setName("category_id");
			categoryIdParam.setDatatype(Types.VARCHAR);
			categoryIdParam.setInout("in");
			categoryIdParam.setValue(partyLegalIndustrtyCatDO.getCategoryId());
			statement.addParameter(categoryIdParam);

			DatabaseParameter userIdParam = statement.getParameter();
			userIdParam.setName("user_id");
			userIdParam.setDatatype(Types.VARCHAR);
			userIdParam.setInout("in");
			// The acting user is taken from the DO's inputBy field, so callers must fill it before
			// calling.
			userIdParam.setValue(partyLegalIndustrtyCatDO.getInputBy());
			statement.addParameter(userIdParam);

			DatabaseParameter successParam = statement.getParameter();
			successParam.setName("success");
			successParam.setDatatype(Types.CHAR);
			successParam.setInout("out");
			statement.addParameter(successParam);

			logger.debug("addIndustryCategory about to execute statement: [" + statement.getStoredProcName() + "]");

			statement.executeStatement();

			logger.debug("addIndustryCategory statement executed OK");
		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement);
		}
		logger.debug("addIndustryCategory <exit>");

	}

	/**
	 * Delete the supplied industryCategories.
	 * 
	 * @param industryCatList List containing the PartyLegalIndustryCategoryDOs
	 * @throws SDRException
	 */
	public void deleteIndustryCategories(List industryCatList) throws SDRException {
		logger.debug("deleteIndustryCategories <entry>");

		// An empty list returns before any statement is taken, so nothing needs releasing. A null
		// list throws here, outside the try, and is not wrapped in SDRException.
		if (industryCatList.size() == 0) {
			logger.warn("no industryCategories to delete");
			return;
		}

		DatabaseStatement statement = null;

		try {
			Iterator iterator = industryCatList.iterator();
			String userName = "";
			StringBuffer categoryClassIdListStr = new StringBuffer();
			StringBuffer categoryIdListStr = new StringBuffer();
			StringBuffer partyLegalIdStr = new StringBuffer();

			// Builds three parallel '|'-separated lists, one entry per DO in list order, so the
			// nth entries together name one link to delete. Two DOs with classes C1 and C2,
			// categories 7 and 9, both for party P1, give C1|C2, 7|9 and P1|P1.
			while (iterator.hasNext()) {
				PartyLegalIndustryCategoryDO industryCatDO = (PartyLegalIndustryCategoryDO) iterator.next();
				categoryClassIdListStr.append(industryCatDO.getCategoryClassId());
				categoryClassIdListStr.append('|');
				categoryIdListStr.append(industryCatDO.getCategoryId());
				categoryIdListStr.append('|');
				partyLegalIdStr.append(industryCatDO.getPartyLegalId());
				partyLegalIdStr.append('|');
				// Only the last DO's inputBy survives the loop and is sent as the user for the
				// whole batch.
				userName = industryCatDO.getInputBy();// ok just an overwrite
			}
			// now remove the spare last separator char
			categoryClassIdListStr.deleteCharAt(categoryClassIdListStr.length() - 1);
			categoryIdListStr.deleteCharAt(categoryIdListStr.length() - 1);
			partyLegalIdStr.deleteCharAt(partyLegalIdStr.length() - 1);

			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_STORED_PROCEDURE);

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setStoredProcName(FdrConstantsOracle.DELETE_PARTY_LEGAL_INDUSTRY_CATEGORIES_PROC_NAME);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStoredProcName(FdrConstantsTeradata.DELETE_PARTY_LEGAL_INDUSTRY_CATEGORIES_PROC_NAME);
			}

			statement.setReturnColumnsExpected(1);

			DatabaseParameter partyLegalIdParam = statement.getParameter();
			partyLegalIdParam.setName("party_legal_id_list");
			partyLegalIdParam.setDatatype(Types.VARCHAR);
			partyLegalIdParam.setInout("in");
			partyLegalIdParam.setValue(partyLegalIdStr.toString());
			statement.addParameter(partyLegalIdParam);

			DatabaseParameter categoryCodeIdParam = statement.getParameter();
			// This parameter carries the category class id list built above.
			categoryCodeIdParam.setName("category_code_id_list");
			categoryCodeIdParam.setDatatype(Types.VARCHAR);
			categoryCodeIdParam.setInout("in");
			categoryCodeIdParam.setValue(categoryClassIdListStr.toString());
			statement.addParameter(categoryCodeIdParam);

			DatabaseParameter categoryIdParam = statement.getParameter();
			categoryIdParam.setName("cateogory_id_list");
			categoryIdParam.setDatatype(Types.VARCHAR);
			categoryIdParam.setInout("in");
			categoryIdParam.setValue(categoryIdListStr.toString());
			statement.addParameter(categoryIdParam);

			DatabaseParameter userNameParam = statement.getParameter();
			userNameParam.setName("user_id");
			userNameParam.setDatatype(Types.VARCHAR);
			userNameParam.setInout("in");
			userNameParam.setValue(userName);
			statement.addParameter(userNameParam);

			DatabaseParameter successParam = statement.getParameter();
			successParam.setName("success");
			successParam.setDatatype(Types.CHAR);
			successParam.setInout("out");
			statement.addParameter(successParam);

			logger.debug("deleteIndustryCategories about to execute statement: [" + statement.getStoredProcName() + "]");

			statement.executeStatement();

			logger.debug("deleteIndustryCategories statement executed OK");

		} catch (SQLException sqe) {
			logger.error(sqe);
			throw new SDRException("Unable to execute SQL statement", sqe);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			super.release(statement);
		}
		logger.debug("deleteIndustryCategories <exit>");
	}

	/**
	 * Checks that ID exists on database.
	 * 
	 * @param partyLegalDO PartyLegalDO containing the ID to check
	 * @param user FDRUser user who initiated the validation.
	 * @return Returns true if ID exists
	 * @throws SDRException
	 */
	public boolean validateID(PartyLegalDO partyLegalDO, FDRUser user) throws SDRException {
		logger.debug("validateID <entry>");

		boolean valid = false;

		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			String[] parameters = {partyLegalDO.getPartyLegalId()};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Both dialects run the same COUNT query; Oracle binds the id as text and Teradata
				// as a number.
				statement.setStatement("SELECT COUNT(*) FROM FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_ID = {0} ");
				statement.setString(1, partyLegalDO.getPartyLegalId());
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement("SELECT COUNT(*) FROM FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_ID = {0} ");
				statement.setDouble(1, GenericDAO.convertStringToBigDecimal(partyLegalDO.getPartyLegalId()));
			}
			logger.debug("validateID about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("validateID statement executed OK");

			while (resultSet.hasNextRow()) {
				Iterator columnIterator = resultSet.getCurrentRow();

				int columnCnt = 0;
				while (columnIterator.hasNext()) {
					String data = (String) columnIterator.next();
					switch (columnCnt++) {
						case 0:
							// Only a count of exactly 1 sets valid: 0 gives false, and a count of
							// 2 would also give false.
							if (ResultsHelper.parseInt(data) == 1) {
								valid = true;
							}
							break;
						default:
							throw new SDRException("Unable to extract results from PMSResultSet");
					}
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
		logger.debug("validateID <exit>");
		return valid;
	}

	/**
	 * Looks up the party legal ID by client code and stores it in the DO. Always false on Oracle.
	 * 
	 * @param partyLegalDO PartyLegalDO containing the client code to check
	 * @param user FDRUser user who initiated the validation.
	 * @return Returns true if the client code was found
	 * @throws SDRException
	 */
	public boolean validateClientCode(PartyLegalDO partyLegalDO, FDRUser user) throws SDRException {
		logger.debug("validateClientCode <entry>");

		boolean valid = false;

		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			String[] parameters = {partyLegalDO.getPartyLegalId()};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// On Oracle the method returns false at once, without querying. finally still runs
				// and releases the unused statement, and the exit log is skipped.
				return false;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement(FdrConstantsTeradata.GET_PARTY_LEGAL_ID_BY_CLIENT_CODE);
				statement.setString(1, partyLegalDO.getPartyLegalClientCode());
			}
			logger.debug("validateClientCode about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("validateClientCode statement executed OK");

			// Any row sets valid and copies its single column into the DO's party legal id, so
			// with several rows the last id wins. No row leaves both the DO and the false result
			// unchanged.
			while (resultSet.hasNextRow()) {
				Iterator columnIterator = resultSet.getCurrentRow();

				int columnCnt = 0;
				while (columnIterator.hasNext()) {
					String data = (String) columnIterator.next();
					switch (columnCnt++) {
						case 0:
							partyLegalDO.setPartyLegalId(data);
							valid = true;
							break;
						default:
							throw new SDRException("Unable to extract results from PMSResultSet");
					}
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
		logger.debug("validateClientCode <exit>");
		return valid;
	}

	/**
	 * checkPartyLegalUnique. Checks that no other party legal has the given name.
	 * 
	 * @param partyLegalName the name to check
	 * @return Returns true if the name is unique
	 * @throws SDRException
	 */
	public boolean checkPartyLegalUnique(String partyLegalName) throws SDRException {
		logger.debug("checkPartyLegalUnique <entry>");

		boolean isUnique = false;

		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The name is supplied twice to fill two placeholders of the dialect constant, and the
			// same array supplies the arguments of the duplicate message.
			String[] parameters = {partyLegalName, partyLegalName};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_PARTY_LEGAL, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_PARTY_LEGAL, parameters);
			}

			logger.debug("checkPartyLegalUnique about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkPartyLegalUnique statement executed OK");

			// Any returned row counts as a clash: the method logs the duplicate message and
			// returns false without throwing, leaving the reaction to the caller. Only an empty
			// result sets true.
			if (resultSet.hasNextRow()) {
				String offendingId = "";
				Iterator columnIterator = resultSet.getCurrentRow();
				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}
				String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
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
		logger.debug("checkPartyLegalUnique <exit>");
		return isUnique;
	}

	/**
	 * checkPartyLegalUniqueClientCode. checks there is no client code inconsistency
	 * 
	 * @param PartyLegalId String for Id
	 * @param ClientCode String for client code
	 * @return Returns true if the client code is unique
	 * @throws SDRException
	 */
	public boolean checkPartyLegalUniqueClientCode(String PartyLegalId, String ClientCode) throws SDRException {
		logger.debug("checkPartyLegalUniqueClientCode <entry>");

		boolean isUnique = false;

		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The order is client code, id, client code. Teradata binds them positionally at 1 to
			// 3, with the id as a number between two string bindings.
			String[] parameters = {ClientCode, PartyLegalId, ClientCode};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_PARTY_LEGAL_CLIENT_CODE, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setStatement(FdrConstantsTeradata.CHECK_UNIQUE_PARTY_LEGAL_CLIENT_CODE);
				statement.setString(1, ClientCode);
				statement.setDouble(2, GenericDAO.convertStringToBigDecimal(PartyLegalId));
				statement.setString(3, ClientCode);
			}

			logger.debug("checkPartyLegalUniqueClientCode about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkPartyLegalUniqueClientCode statement executed OK");

			// As in checkPartyLegalUnique, any row means not unique; the clash is logged but not
			// thrown.
			if (resultSet.hasNextRow()) {
				String offendingId = "";
				Iterator columnIterator = resultSet.getCurrentRow();
				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}
				String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate", parameters);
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
		logger.debug("checkPartyLegalUniqueClientCode <exit>");
		return isUnique;
	}

	/**
	 * checkPartyLegalLookupUnique. Checks for uniqueness of the FR_PARTY_LEGAL_LOOKUP instance by lookup key and client code.
	 * 
	 * @param xrefDo PartyLegalCrossRefDO containing the lookup record to check
	 * @return Returns true if the lookup is unique
	 * @throws SDRException
	 */
	public boolean checkPartyLegalLookupUnique(PartyLegalCrossRefDO xrefDo) throws SDRException {
		logger.debug("checkPartyLegalLookupUnique <entry>");

		boolean isUnique = false;

		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// Lookup key and client code are each passed twice, filling four placeholders in the
			// order key, code, key, code.
			String[] parameters = {xrefDo.getLookupKey(), xrefDo.getClientCode(), xrefDo.getLookupKey(), xrefDo.getClientCode()};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_PARTY_LEGAL_LOOKUP, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_PARTY_LEGAL_LOOKUP, parameters);
			}

			logger.debug("checkPartyLegalLookupUnique about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkPartyLegalLookupUnique statement executed OK");

			if (resultSet.hasNextRow()) {
				String offendingId = "";
				Iterator columnIterator = resultSet.getCurrentRow();
				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}
				// The logged message names the lookup key, the client code and the party legal id
				// from the DO.
				String[] values = {xrefDo.getLookupKey(), xrefDo.getClientCode(), xrefDo.getPartyLegalId()};
				String errorMessage = MessageResourcesHelper.getMessage("error.static.duplicate.lookup", values);
				logger.error(errorMessage);
			} else { // no duplicate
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

		logger.debug("checkPartyLegalLookupUnique <exit>");

		return isUnique;
	}

	/**
	 * checkIndustryCategoryUnique. checks industry category
	 * 
	 * @param IndCatDo PartyLegalIndustryCategoryDO to check
	 * @return Returns true if the industry category is unique
	 * @throws SDRException
	 */
	public boolean checkIndustryCategoryUnique(PartyLegalIndustryCategoryDO IndCatDo) throws SDRException {
		logger.debug("checkIndustryCategoryUnique <entry>");

		boolean isUnique = false;

		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// Party legal id and category class id are each passed twice; the category id itself
			// is not part of this check.
			String[] parameters = {IndCatDo.getPartyLegalId(), IndCatDo.getCategoryClassId(), IndCatDo.getPartyLegalId(), IndCatDo.getCategoryClassId()};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_INDUSTRY_CATEGORY, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_INDUSTRY_CATEGORY, parameters);
			}

			logger.debug("checkIndustryCategoryUnique about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkIndustryCategoryUnique statement executed OK");

			if (resultSet.hasNextRow()) {
				String offendingId = "";
				Iterator columnIterator = resultSet.getCurrentRow();
				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}
				// The message key takes no arguments, so the log does not say which link clashed.
				String errorMessage = MessageResourcesHelper.getMessage("error.static.dup.pl.ind.category");
				logger.error(errorMessage);
			} else { // no duplicate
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

		logger.debug("checkIndustryCategoryUnique <exit>");

		return isUnique;
	}

	/**
	 * checkIndustryCategoryUniqueClientCode. checks industry category client code
	 * 
	 * @param IndCatDo PartyLegalIndustryCategoryDO to check
	 * @return Returns true if the industry category client code is unique
	 * @throws SDRException
	 */
	public boolean checkIndustryCategoryUniqueClientCode(PartyLegalIndustryCategoryDO IndCatDo) throws SDRException {
		logger.debug("checkIndustryCategoryUniqueClientCode <entry>");

		boolean isUnique = false;

		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The industry category client code fills both placeholders of the dialect constant.
			String[] parameters = {IndCatDo.getIndustryCategoryClientCode(), IndCatDo.getIndustryCategoryClientCode()};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.CHECK_UNIQUE_INDUSTRY_CATEGORY_CLICODE, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(FdrConstantsTeradata.CHECK_UNIQUE_INDUSTRY_CATEGORY_CLICODE, parameters);
			}

			logger.debug("checkIndustryCategoryUniqueClientCode about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkIndustryCategoryUniqueClientCode statement executed OK");

			if (resultSet.hasNextRow()) {
				String offendingId = "";
				Iterator columnIterator = resultSet.getCurrentRow();
				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}
				String errorMessage = MessageResourcesHelper.getMessage("error.static.dup.pl.ind.category.clicode");
				logger.error(errorMessage);
			} else { // no duplicate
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

		logger.debug("checkIndustryCategoryUniqueClientCode <exit>");

		return isUnique;
	}

	/**
	 * checkIndustryCategoryExistInactive. checks whether the industry category already exists
	 * 
	 * @param IndCatDo PartyLegalIndustryCategoryDO to check
	 * @return Returns true if a matching record exists
	 * @throws SDRException
	 */
	public boolean checkIndustryCategoryExistInactive(PartyLegalIndustryCategoryDO IndCatDo) throws SDRException {
		logger.debug("checkIndustryCategoryExistInactive <entry>");

		boolean exist = false;

		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// Takes the same four parameters as checkIndustryCategoryUnique, but the polarity is
			// reversed: a returned row means true.
			String[] parameters = {IndCatDo.getPartyLegalId(), IndCatDo.getCategoryClassId(), IndCatDo.getPartyLegalId(), IndCatDo.getCategoryClassId()};
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.CHECK_INDUSTRY_CATEGORY_EXIST, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(FdrConstantsTeradata.CHECK_INDUSTRY_CATEGORY_EXIST, parameters);
			}

			logger.debug("checkIndustryCategoryExistInactive about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkIndustryCategoryExistInactive statement executed OK");

			// Nothing is logged here; the result only reflects whether any row came back.
			if (resultSet.hasNextRow()) {
				String offendingId = "";
				Iterator columnIterator = resultSet.getCurrentRow();
				if (columnIterator.hasNext()) {
					offendingId = (String) columnIterator.next();
				}
				exist = true;
			} else {
				exist = false;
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

		logger.debug("checkIndustryCategoryExistInactive <exit>");

		return exist;
	}

	/**
	 * checkDuplicateClientStaticLookups. checks there is no client static lookup yet for the party legal
	 * 
	 * @param xrefDo PartyLegalCrossRefDO containing FR_PARTY_LEGAL_LOOKUP record to check
	 * @return Returns true if the count is zero
	 * @throws SDRException
	 */
	public boolean checkDuplicateClientStaticLookups(PartyLegalCrossRefDO xrefDo) throws SDRException {
		logger.debug("checkDuplicateCSBookLookup <entry>");

		boolean isUnique = false;

		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			// The party legal id fills both placeholders of the count query.
			String[] parameters = {xrefDo.getPartyLegalId(), xrefDo.getPartyLegalId()};

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statement.setSqlStatement(FdrConstantsOracle.COUNT_PARTY_LEGAL_CLIENT_STATIC_INSTANCES, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statement.setSqlStatement(FdrConstantsTeradata.COUNT_PARTY_LEGAL_CLIENT_STATIC_INSTANCES, parameters);
			}

			logger.debug("checkDuplicateClientStaticLookups about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkDuplicateClientStaticLookups statement executed OK");

			// The count is read from the first column: 0 gives true, while any positive count,
			// such as 2, gives false and logs an error.
			if (resultSet.hasNextRow()) {
				int noClientStaticValues = 0;
				Iterator columnIterator = resultSet.getCurrentRow();
				if (columnIterator.hasNext()) {
					noClientStaticValues = ResultsHelper.parseInt((String) columnIterator.next());
				}
				if (noClientStaticValues > 0) {// is duplicate
					logger.error("More than one client static value for party business " + xrefDo.getPartyLegalId());
					isUnique = false;
				} else {// is unique
					isUnique = true;
				}
			} // no row leaves isUnique false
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
	 * Looks up the PartyLegalId by client code and stores it in the DO. On Oracle the DO is returned unchanged.
	 * 
	 * @param partyLegalDO PartyLegalDO containing the client code to find.
	 * @param user FDRUser who initiated the get
	 * @throws SDRException
	 */
	public PartyLegalDO getPartyLegalId(PartyLegalDO partyLegalDO, FDRUser user) throws SDRException {

		logger.debug("getPartyLegalId <entry>");

		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			String[] parameters = {partyLegalDO.getPartyLegalId()};
			// Oracle returns the DO untouched before any query, and finally still releases the
			// statement.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				return partyLegalDO;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

				statement.setStatement(FdrConstantsTeradata.GET_PARTY_LEGAL_ID_BY_CLIENT_CODE);
				statement.setString(1, partyLegalDO.getPartyLegalClientCode());
			}

			logger.debug("validateClientCode about to execute statement: [" + statement.getSqlStatement() + "]");
			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("validateClientCode statement executed OK");

			// Rows replace the DO's party legal id in turn, so the last row's id is kept; with no
			// row the id stays as passed in.
			while (resultSet.hasNextRow()) {
				Iterator columnIterator = resultSet.getCurrentRow();

				int columnCnt = 0;
				while (columnIterator.hasNext()) {
					String data = (String) columnIterator.next();
					switch (columnCnt++) {
						case 0:
							partyLegalDO.setPartyLegalId(data);
							break;
						default:
							throw new SDRException("Unable to extract results from PMSResultSet");
					}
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
		logger.debug("getPartyLegalId <exit>");

		return partyLegalDO;
	}

	/**
	 * Returns true if there is another active LEI registered address for the party, in either the authorised or the pending address table.
	 * 
	 * @param partyLegalId
	 * @param addressClicode
	 * @throws SDRException
	 */
	public boolean checkDuplicateLeiRegisteredAddress(String partyLegalId, String addressClicode) throws SDRException {

		logger.debug("checkDuplicateLeiRegisteredAddress <entry>");

		boolean isDuplicate = false;
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			String[] parameters = {partyLegalId, addressClicode, partyLegalId, addressClicode};

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
					|| DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Both dialects use the same text. The union reads fr_auth_address rows with
				// ADA_AUTH_STATUS 'U' and fr_address rows, each limited to active rows of address
				// type '5' whose client code differs from the one given.
				statement
						.setStatement("select 1 AS AD from fr_auth_address where ADA_PL_PARTY_LEGAL_ID = {0} and ADA_AUTH_STATUS = 'U' and ADA_ADDRESS_CLICODE <> {1} and ADA_AT_ADDRESS_TYPE_ID = '5' and ADA_ACTIVE = 'A' "
								+ "union "
								+ "select 1 AS AD from fr_address where AD_PL_PARTY_LEGAL_ID = {2} and AD_ADDRESS_CLICODE <> {3} and AD_AT_ADDRESS_TYPE_ID = '5' and AD_ACTIVE = 'A' ");
				// Placeholders {0} to {3} are bound at indexes 1 to 4 in order, all as strings, so
				// the id and client code each appear once in each half of the union.
				statement.setString(1, partyLegalId);
				statement.setString(2, addressClicode);
				statement.setString(3, partyLegalId);
				statement.setString(4, addressClicode);
			}

			logger.debug("checkDuplicateLeiRegisteredAddress about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("checkDuplicateLeiRegisteredAddress statement executed OK");

			// One row from either half is enough to report a duplicate; its contents are never
			// read.
			if (resultSet.hasNextRow()) {
				isDuplicate = true;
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

		logger.debug("checkDuplicateLeiRegisteredAddress <exit>");

		return isDuplicate;
	}

	/**
	 * Returns active document types as GeneralCodesDOs for a picklist, with the id in
	 * generalCodeId and "clicode - name" in the description; no rows gives an empty list.
	 */
	public List<GeneralCodesDO> getDocumentTypes() throws SDRException {
		logger.debug("getDocumentTypes <entry>");
		List documentTypes = new ArrayList();
		DatabaseStatement statement = null;

		IDatabaseLegacyResultset resultSet = null;

		try {
			statement = getConnection().getStatement(IDatabaseStatement.MESSAGE_TYPE_SQL_STATEMENT);

			String[] parameters = null;

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
					|| DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// One query serves both dialects, with no row cap on Teradata, unlike the queries
				// that prefix SELECT TOP.
				statement.setStatement("SELECT dty_document_type_id, dty_doc_type_clicode||' - '||dty_document_type_name FROM fr_document_type WHERE dty_active = 'A'");
			}

			logger.debug("getDocumentTypes about to execute statement: [" + statement.getSqlStatement() + "]");

			resultSet = (IDatabaseLegacyResultset) statement.executeStatement();

			logger.debug("getDocumentTypes statement executed OK");

			final int DOCUMENT_TYPE_ID = 0;
			final int DOCUMENT_TYPE_ClICODE_AND_NAME = 1;

			while (resultSet.hasNextRow()) {

				GeneralCodesDO generalCodesDO = new GeneralCodesDO();

				Iterator columnIterator = resultSet.getCurrentRow();
				int columnCnt = 0;
				while (columnIterator.hasNext()) {
					String data = (String) columnIterator.next();
					// Two positions; a third column throws with the document-types message.
					switch (columnCnt++) {
						case DOCUMENT_TYPE_ID:
							generalCodesDO.setGeneralCodeId(data);
							break;

						case DOCUMENT_TYPE_ClICODE_AND_NAME:
							generalCodesDO.setDescription(data);
							break;

						default:
							throw new SDRException("Unmapped column in document types resultset");
					}
				}
				documentTypes.add(generalCodesDO);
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
		logger.debug("getDocumentTypes <exit>");
		return documentTypes;
	}

}

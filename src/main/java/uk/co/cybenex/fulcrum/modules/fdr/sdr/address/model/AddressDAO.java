package uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * DAO class for the address details access / changes.
 */
public class AddressDAO extends GenericDAO {

	/**
	 * Most methods below build their SQL only for the Teradata dialect. For any other dialect the
	 * row list stays empty, so the lookups return empty lists or null.
	 */
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AddressDAO.class); //$NON-NLS-1$

	/**
	 * This method returns a list of all city records.
	 * @return List of city records
	 * @throws SDRException
	 */
	public List getCities() throws SDRException {
		// the method returns a list of CityDO
		List cities = new LinkedList();
		String sqlStatement = "";  //$NON-NLS-1$
		List<Row> rows = new LinkedList<Row>();

		// Any failure is logged and rethrown as SDRException. The result is never null, and it is
		// empty when no active city exists.
		try {
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// The INNER JOIN drops cities whose country row is missing. The LEFT JOIN keeps
				// cities with no state or county, and their state name is then null.
				sqlStatement = "SELECT " + //$NON-NLS-1$
						"CI_CITY_ID, " + //$NON-NLS-1$
						"CI_CITY_NAME, " + //$NON-NLS-1$
						"SC_STATE_NAME, " + //$NON-NLS-1$
						"CO_COUNTRY_NAME " + //$NON-NLS-1$
						"FROM FR_CITY " + //$NON-NLS-1$
						"INNER JOIN FR_COUNTRY ON (CI_CO_COUNTRY_ID = CO_COUNTRY_ID) " + //$NON-NLS-1$
						"LEFT JOIN FR_STATE_COUNTY ON (SC_STATE_COUNTY_ID = CI_SC_STATE_COUNTY_ID) " + //$NON-NLS-1$
						"WHERE CI_ACTIVE = 'A' "; //$NON-NLS-1$

				logger.debug("getCities::query::" + sqlStatement); //$NON-NLS-1$
				rows = findObjects(sqlStatement);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				rows = findObjects(AddressSQLUtilsOracle.SELECT_CITIES);
			}

			if (rows!=null && rows.size() > 0 ) {

				for ( Row row : rows ) {

					CityDO cityDO = new CityDO();
					cityDO.setCityId((String)row.get("CI_CITY_ID")); //$NON-NLS-1$
					cityDO.setCityName((String)row.get("CI_CITY_NAME")); //$NON-NLS-1$
					cityDO.setStateCountyName((String)row.get("SC_STATE_NAME")); //$NON-NLS-1$
					cityDO.setCountryName((String)row.get("CO_COUNTRY_NAME")); //$NON-NLS-1$
					cities.add(cityDO);

				}
			}
		} catch (Exception e) {
			logger.error("Unexpected error", e);  //$NON-NLS-1$
			throw new SDRException("Unexpected error", e);  //$NON-NLS-1$
		}
		return cities;
	}

	/**
	 * This method returns a single city record for the given city ID.
	 * @param cityId String
	 * @return CityDO linked to the cityId given
	 * @throws SDRException
	 */
	public CityDO getCity(String cityId) throws SDRException {
		CityDO cityDO = null;
		String sqlStatement = "";  //$NON-NLS-1$
		List<Row> rows = new LinkedList<Row>();

		try {

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sqlStatement = "SELECT " + //$NON-NLS-1$
							"CI_CITY_ID, " + //$NON-NLS-1$
							"CI_CITY_NAME, " + //$NON-NLS-1$
							"SC_STATE_NAME, " + //$NON-NLS-1$
							"CO_COUNTRY_NAME " + //$NON-NLS-1$
							"FROM FR_CITY " + //$NON-NLS-1$
							"INNER JOIN FR_COUNTRY ON (CI_CO_COUNTRY_ID = CO_COUNTRY_ID) " + //$NON-NLS-1$
							"LEFT JOIN FR_STATE_COUNTY ON (SC_STATE_COUNTY_ID = CI_SC_STATE_COUNTY_ID) " + //$NON-NLS-1$
							"WHERE CI_ACTIVE = 'A'  " + //$NON-NLS-1$
							"AND CI_CITY_ID = :1";  //$NON-NLS-1$

				logger.debug("getCities::query::" + sqlStatement); //$NON-NLS-1$
				// Logged before prepareSQL runs, so the log shows the statement with its :1
				// placeholder.
				sqlStatement = prepareSQL(sqlStatement);
				rows = findObjects(sqlStatement,new Object[]{cityId});
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				rows = findObjects(AddressSQLUtilsOracle.SELECT_CITY, new Object[]{cityId});
			}

			// Null is returned when the ID is unknown, the city is inactive, or the dialect is not
			// Teradata. Only the first row is used.
			if (rows!=null && rows.size() > 0 ) {

				cityDO = new CityDO();
				cityDO.setCityId((String)rows.get(0).get("CI_CITY_ID")); //$NON-NLS-1$
				cityDO.setCityName((String)rows.get(0).get("CI_CITY_NAME")); //$NON-NLS-1$
				cityDO.setStateCountyName((String)rows.get(0).get("SC_STATE_NAME")); //$NON-NLS-1$
				cityDO.setCountryName((String)rows.get(0).get("CO_COUNTRY_NAME")); //$NON-NLS-1$
			}
		} catch (Exception e) {
			logger.error("Unexpected error", e);  //$NON-NLS-1$
			throw new SDRException("Unexpected error", e);  //$NON-NLS-1$
		}
		return cityDO;
	}

	/**
	 * This method gets a list of address types, which is later used to populate
	 * a dropdown list.
	 * @return List of address types
	 * @throws SDRException
	 */
	public List getAddresTypes() throws SDRException {
		String sqlStatement = "";  //$NON-NLS-1$
		List addressTypes = new LinkedList();
		List<Row> rows = new LinkedList<Row>();

		try {
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				sqlStatement = "SELECT " + //$NON-NLS-1$
							"AT_ADDRESS_TYPE_NAME, " + //$NON-NLS-1$
							"AT_ADDRESS_TYPE_ID " + //$NON-NLS-1$
							"FROM FR_ADDRESS_TYPE WHERE " + //$NON-NLS-1$
							"\tAT_ACTIVE = 'A'"; //$NON-NLS-1$

				logger.debug("getAddresTypes::query::" + sqlStatement); //$NON-NLS-1$
				rows = findObjects(sqlStatement);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				rows = findObjects(AddressSQLUtilsOracle.SELECT_ADDRESS_TYPES);
			}

			if (rows!=null && rows.size() > 0 ) {
				for ( Row row : rows ) {
					GeneralCodesDO addresType = new GeneralCodesDO();

					addresType.setDescription((String)row.get("AT_ADDRESS_TYPE_NAME"));  //$NON-NLS-1$
					// The ID column is cast to BigDecimal. Any other type raises
					// ClassCastException, which is wrapped in SDRException below.
					addresType.setGeneralCodeId(getLongString((BigDecimal)row.get("AT_ADDRESS_TYPE_ID")));  //$NON-NLS-1$

					addressTypes.add(addresType);
				}
			}

		} catch (Exception e) {
			logger.error("Unexpected error", e);  //$NON-NLS-1$
			throw new SDRException("Unexpected error", e);  //$NON-NLS-1$
		}
		return addressTypes;
	}
	
	/**
	 * Adds an address child record - requires parent.
	 * @param conn Connection object
	 * @param user FDRUser object - information about logged in user
	 * @param action String - the change action
	 * @param parentAuthId Long - the Authorisation ID 
	 * @param address AddressDO - Address object containing the correct information
	 * @throws SQLException
	 */
	public void addAddressWithParent(Connection conn, FDRUser user, String action, Long parentAuthId, AddressDO address) throws SQLException {

		// The caller owns conn. Nothing here commits, rolls back or closes it, so the insert joins
		// whatever transaction the caller has open.
		logger.debug("addAddressWithParent <entry>");  //$NON-NLS-1$

		Object[] parameters = null;

		// This array order is the positional bind order for the placeholders of
		// INSERT_AUTH_ADDRESS, so adding or moving a column means changing both together.
		// parentAuthId is unboxed for BigDecimal.valueOf, so a null value throws
		// NullPointerException before any SQL runs.
		parameters = new Object[] {
				BigDecimal.valueOf(parentAuthId),
				action,
				address.getAddressId(),
				address.getCityId(),
				address.getBankId(),
				address.getPartyBusinessId(),
				address.getPartyLegalId(),
				address.getAddressClicode(),
				address.getAddressTypeId(),
				address.getAddressLine1(),
				address.getAddressLine2(),
				address.getAddressLine3(),
				address.getAddressLine4(),
				address.getAddressLine5(),
				address.getPostcode(),
				address.getMainPhone(),
				address.getMainFax(),
				address.getMainEmail(),
				address.getWwwUrl(),
				address.getNotesText(),
				address.getActive(),
				user.getUserName(),
				null,
				"U" //$NON-NLS-1$
		};

		logger.debug("addAddressWithParent parameters before copy to List:[" + Arrays.toString(parameters) + "]");  //$NON-NLS-1$  //$NON-NLS-2$
		List params = Arrays.asList(parameters);
		String statementSQL = ""; //$NON-NLS-1$
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = AddressSQLUtilsOracle.INSERT_AUTH_ADDRESS;
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(AddressSQLUtilsTeradata.INSERT_AUTH_ADDRESS);
		}

		logger.debug("addAddressWithParent about to execute statement: [" + statementSQL+ " parameters:" + Arrays.toString(parameters) + "]");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
		long ID = 0;

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			saveObject(conn, statementSQL, parameters);
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			saveObject(conn, statementSQL, parameters);
		}

		logger.debug("addAddressWithParent <exit>");  //$NON-NLS-1$
	}

	/**
	 * This method is used to get a list of location addresses. The input parameter
	 * is dependant upon the parent. For instance, an entity address would be
	 * the AD_PL_PARTY_LEGAL_ID.
	 * @param parentId String
	 * @param parentName String
	 * @return List of address objects
	 * @throws SDRException
	 */
	public List<AddressDO> getAddressesByParent(String parentId, String parentName) throws SDRException {

		logger.debug("getAddressesByParent <entry>");  //$NON-NLS-1$

		String sqlStatement = "";  //$NON-NLS-1$
		String whereClause = "WHERE ";  //$NON-NLS-1$
		List<AddressDO> addresses = new LinkedList<AddressDO>();
		List<Row> rows = new LinkedList<Row>();

		// parentName must not be null. The equals call below runs inside the try, so a null
		// surfaces as SDRException.
		try {
			// only entity parents are handled
			if(parentName.equals("entity")) //$NON-NLS-1$
				whereClause = whereClause + "AD_PL_PARTY_LEGAL_ID = :1";  //$NON-NLS-1$

			Object[] parameters = {parentId};

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// The INNER JOINs drop addresses whose city or country row is missing. The LEFT
				// JOIN keeps those without a state, whose state name is then null.
				sqlStatement = "SELECT " + //$NON-NLS-1$
						"AD_ADDRESS_ID, " + //$NON-NLS-1$
						"AD_CI_CITY_ID, " + //$NON-NLS-1$
						"AD_BD_BANK_ID, " + //$NON-NLS-1$
						"AD_PBU_PARTY_BUSINESS_ID, " + //$NON-NLS-1$
						"AD_PL_PARTY_LEGAL_ID, " + //$NON-NLS-1$
						"AD_ADDRESS_CLICODE, " + //$NON-NLS-1$
						"AD_AT_ADDRESS_TYPE_ID, " + //$NON-NLS-1$
						"AD_ADDRESS_LINE1, " + //$NON-NLS-1$
						"AD_ADDRESS_LINE2, " + //$NON-NLS-1$
						"AD_ADDRESS_LINE3, " + //$NON-NLS-1$
						"AD_ADDRESS_LINE4, " + //$NON-NLS-1$
						"AD_ADDRESS_LINE5, " + //$NON-NLS-1$
						"AD_POSTCODE, " + //$NON-NLS-1$
						"AD_MAIN_PHONE, " + //$NON-NLS-1$
						"AD_MAIN_FAX, " + //$NON-NLS-1$
						"AD_MAIN_EMAIL, " + //$NON-NLS-1$
						"AD_WWW_URL, " + //$NON-NLS-1$
						"AD_NOTES_TEXT, " + //$NON-NLS-1$
						"AD_ACTIVE, " + //$NON-NLS-1$
						"AD_INPUT_BY, " + //$NON-NLS-1$
						"AD_AUTH_BY, " + //$NON-NLS-1$
						"AD_AUTH_STATUS, " + //$NON-NLS-1$
						"AD_INPUT_TIME, " + //$NON-NLS-1$
						"AD_VALID_FROM, " + //$NON-NLS-1$
						"AD_VALID_TO, " + //$NON-NLS-1$
						"AD_DELETE_TIME," + //$NON-NLS-1$
						"CI_CITY_NAME, " + //$NON-NLS-1$
						"CO_COUNTRY_NAME, " + //$NON-NLS-1$
						"SC_STATE_NAME " + //$NON-NLS-1$
						"FROM FR_ADDRESS " + //$NON-NLS-1$
						"INNER JOIN FR_CITY ON (CI_CITY_ID = AD_CI_CITY_ID) " + //$NON-NLS-1$
						"INNER JOIN FR_COUNTRY ON (CI_CO_COUNTRY_ID = CO_COUNTRY_ID) " + //$NON-NLS-1$
						"LEFT JOIN FR_STATE_COUNTY ON (SC_STATE_COUNTY_ID = CI_SC_STATE_COUNTY_ID) " + //$NON-NLS-1$
						whereClause;

				logger.debug("getAddressesByParent::query::" + sqlStatement); //$NON-NLS-1$
				// ORDER BY is appended after the first debug line, so only the second log line
				// shows the full statement. Results come back sorted by clicode.
				sqlStatement = prepareSQL(sqlStatement + " ORDER BY AD_ADDRESS_CLICODE"); //$NON-NLS-1$
				logger.debug("getAddressesByParent: " +  //$NON-NLS-1$
						"about to execute statement: [" + sqlStatement + " parameters:" + Arrays.toString(parameters) + "]");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
				rows = findObjects(sqlStatement, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				rows = findObjects(AddressSQLUtilsOracle.SELECT_ADDRESSES_BY_PARENT + whereClause + " ORDER BY AD_ADDRESS_CLICODE", parameters);
			}

			if (rows!=null && rows.size() > 0 ) {
				for ( Row row : rows ) {
					AddressDO address = new AddressDO();

					// Numeric ID columns are cast to BigDecimal before getLongString. Text columns
					// are cast to String, so a column type change surfaces as SDRException.
					address.setAddressId(getLongString((BigDecimal)row.get("AD_ADDRESS_ID"))); //$NON-NLS-1$
					address.setAddressTypeId(getLongString((BigDecimal)row.get("AD_AT_ADDRESS_TYPE_ID"))); //$NON-NLS-1$
					address.setAddressClicode((String)row.get("AD_ADDRESS_CLICODE")); //$NON-NLS-1$
					address.setAddressLine1((String)row.get("AD_ADDRESS_LINE1")); //$NON-NLS-1$
					address.setAddressLine2((String)row.get("AD_ADDRESS_LINE2")); //$NON-NLS-1$
					address.setAddressLine3((String)row.get("AD_ADDRESS_LINE3")); //$NON-NLS-1$
					address.setAddressLine4((String)row.get("AD_ADDRESS_LINE4")); //$NON-NLS-1$
					address.setAddressLine5((String)row.get("AD_ADDRESS_LINE5")); //$NON-NLS-1$
					address.setActive((String)row.get("AD_ACTIVE")); //$NON-NLS-1$
					address.setBankId((String)row.get("AD_BD_BANK_ID")); //$NON-NLS-1$
					address.setCityId((String)row.get("AD_CI_CITY_ID")); //$NON-NLS-1$
					address.setMainEmail((String)row.get("AD_MAIN_EMAIL")); //$NON-NLS-1$
					address.setMainFax((String)row.get("AD_MAIN_FAX")); //$NON-NLS-1$
					address.setMainPhone((String)row.get("AD_MAIN_PHONE")); //$NON-NLS-1$
					address.setNotesText((String)row.get("AD_NOTES_TEXT")); //$NON-NLS-1$
					address.setPartyBusinessId(getLongString((BigDecimal)row.get("AD_PBU_PARTY_BUSINESS_ID"))); //$NON-NLS-1$
					address.setPartyLegalId(ObjectFormatter.getString(row.get("AD_PL_PARTY_LEGAL_ID"))); //$NON-NLS-1$
					address.setPostcode((String)row.get("AD_POSTCODE")); //$NON-NLS-1$
					address.setWwwUrl((String)row.get("AD_WWW_URL")); //$NON-NLS-1$

					address.setCountryName((String)row.get("CO_COUNTRY_NAME")); //$NON-NLS-1$
					address.setStateName((String)row.get("SC_STATE_NAME")); //$NON-NLS-1$
					address.setCityName((String)row.get("CI_CITY_NAME")); //$NON-NLS-1$
					//set address modified flag to false
					address.setAddressModified(false);

					addresses.add(address);
				}
			}
		} catch (Exception e) {
			logger.error("Unexpected error", e);  //$NON-NLS-1$
			throw new SDRException("Unexpected error", e);  //$NON-NLS-1$
		}

		logger.debug("getAddressesByParent <exit>");  //$NON-NLS-1$
		return addresses;
	}

	/**
	 * This method gets a list of audit trails for an address.
	 * @param addressId String
	 * @return List of address audit records
	 * @throws SDRException
	 */
	public List<AddressDO> getAddressAudits(String addressId) throws SDRException {

		logger.debug("getAddressAudits <entry>");  //$NON-NLS-1$

		String sqlStatement = "";  //$NON-NLS-1$

		List<AddressDO> addressAudits = new LinkedList<AddressDO>();
		List<Row> rows = new LinkedList<Row>();

		try {

			Object[] parameters = {addressId};

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Reads the audit table, newest change first. No city join is made, so city, state
				// and country names stay unset on these objects.
				sqlStatement = "SELECT " + //$NON-NLS-1$
						"AD_ADDRESS_ID, " + //$NON-NLS-1$
						"AD_CI_CITY_ID, " + //$NON-NLS-1$
						"AD_BD_BANK_ID, " + //$NON-NLS-1$
						"AD_PBU_PARTY_BUSINESS_ID, " + //$NON-NLS-1$
						"AD_PL_PARTY_LEGAL_ID, " + //$NON-NLS-1$
						"AD_ADDRESS_CLICODE, " + //$NON-NLS-1$
						"AD_AT_ADDRESS_TYPE_ID, " + //$NON-NLS-1$
						"AD_ADDRESS_LINE1, " + //$NON-NLS-1$
						"AD_ADDRESS_LINE2, " + //$NON-NLS-1$
						"AD_ADDRESS_LINE3, " + //$NON-NLS-1$
						"AD_ADDRESS_LINE4, " + //$NON-NLS-1$
						"AD_ADDRESS_LINE5, " + //$NON-NLS-1$
						"AD_POSTCODE, " + //$NON-NLS-1$
						"AD_MAIN_PHONE, " + //$NON-NLS-1$
						"AD_MAIN_FAX, " + //$NON-NLS-1$
						"AD_MAIN_EMAIL, " + //$NON-NLS-1$
						"AD_WWW_URL, " + //$NON-NLS-1$
						"AD_NOTES_TEXT, " + //$NON-NLS-1$
						"AD_ACTIVE, " + //$NON-NLS-1$
						"AD_INPUT_BY, " + //$NON-NLS-1$
						"AD_AUTH_BY, " + //$NON-NLS-1$
						"AD_AUTH_STATUS, " + //$NON-NLS-1$
						"AD_INPUT_TIME, " + //$NON-NLS-1$
						"AD_VALID_FROM, " + //$NON-NLS-1$
						"AD_VALID_TO, " + //$NON-NLS-1$
						"AD_DELETE_TIME " + //$NON-NLS-1$
						"FROM FR_ADDRESS_AUD where " + //$NON-NLS-1$
						"AD_ADDRESS_ID = :1 " + //$NON-NLS-1$
						"order by AD_INPUT_TIME desc";  //$NON-NLS-1$

				logger.debug("getAddressAudits::query::" + sqlStatement); //$NON-NLS-1$
				sqlStatement = prepareSQL(sqlStatement);
				logger.debug("getAddressAudits: " +  //$NON-NLS-1$
						"about to execute statement: [" + sqlStatement + " parameters:" + Arrays.toString(parameters) + "]");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
				rows = findObjects(sqlStatement, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				rows = findObjects(AddressSQLUtilsOracle.SELECT_ADDRESSES_AUDITS, parameters);
			}

			if (rows!=null && rows.size() > 0 ) {
				for ( Row row : rows ) {
					AddressDO addressAudit = new AddressDO();

					addressAudit.setAddressId(getLongString((BigDecimal)row.get("AD_ADDRESS_ID"))); //$NON-NLS-1$
					addressAudit.setAddressTypeId(getLongString((BigDecimal)row.get("AD_AT_ADDRESS_TYPE_ID"))); //$NON-NLS-1$
					addressAudit.setAddressClicode((String)row.get("AD_ADDRESS_CLICODE")); //$NON-NLS-1$
					addressAudit.setAddressLine1((String)row.get("AD_ADDRESS_LINE1")); //$NON-NLS-1$
					addressAudit.setAddressLine2((String)row.get("AD_ADDRESS_LINE2")); //$NON-NLS-1$
					addressAudit.setAddressLine3((String)row.get("AD_ADDRESS_LINE3")); //$NON-NLS-1$
					addressAudit.setAddressLine4((String)row.get("AD_ADDRESS_LINE4")); //$NON-NLS-1$
					addressAudit.setAddressLine5((String)row.get("AD_ADDRESS_LINE5")); //$NON-NLS-1$
					addressAudit.setActive((String)row.get("AD_ACTIVE")); //$NON-NLS-1$
					addressAudit.setBankId((String)row.get("AD_BD_BANK_ID")); //$NON-NLS-1$
					addressAudit.setCityId((String)row.get("AD_CI_CITY_ID")); //$NON-NLS-1$
					addressAudit.setMainEmail((String)row.get("AD_MAIN_EMAIL")); //$NON-NLS-1$
					addressAudit.setMainFax((String)row.get("AD_MAIN_FAX")); //$NON-NLS-1$
					addressAudit.setMainPhone((String)row.get("AD_MAIN_PHONE")); //$NON-NLS-1$
					addressAudit.setNotesText((String)row.get("AD_NOTES_TEXT")); //$NON-NLS-1$
					addressAudit.setPartyBusinessId(getLongString((BigDecimal)row.get("AD_PBU_PARTY_BUSINESS_ID"))); //$NON-NLS-1$
					addressAudit.setPartyLegalId(ObjectFormatter.getString(row.get("AD_PL_PARTY_LEGAL_ID"))); //$NON-NLS-1$
					addressAudit.setPostcode((String)row.get("AD_POSTCODE")); //$NON-NLS-1$
					addressAudit.setWwwUrl((String)row.get("AD_WWW_URL")); //$NON-NLS-1$
					addressAudit.setInputBy((String)row.get("AD_INPUT_BY")); //$NON-NLS-1$
					addressAudit.setInputTime((Date)row.get("AD_INPUT_TIME")); //$NON-NLS-1$
					addressAudit.setAuthBy((String)row.get("AD_AUTH_BY")); //$NON-NLS-1$
					addressAudit.setAuthStatus((String)row.get("AD_AUTH_STATUS")); //$NON-NLS-1$
					addressAudit.setValidFrom((Date)row.get("AD_VALID_FROM")); //$NON-NLS-1$
					addressAudit.setValidTo((Date)row.get("AD_VALID_TO")); //$NON-NLS-1$
					addressAudit.setDeleteTime((Date)row.get("AD_DELETE_TIME")); //$NON-NLS-1$

					addressAudits.add(addressAudit);
				}
			}
		} catch (Exception e) {
			logger.error("Unexpected error", e);  //$NON-NLS-1$
			throw new SDRException("Unexpected error", e);  //$NON-NLS-1$
		}
		logger.debug("getAddressAudits <exit>");  //$NON-NLS-1$

		return addressAudits;
	}

	/**
	 * Returns the clicodes of new addresses (those without an address ID) that
	 * already exist in the address table or as unauthorised inserts in the
	 * auth address table.
	 * @param addresses List of AddressDO
	 * @return String[] of not unique addresses
	 * @throws SDRException
	 */
	public String[] getNotUniqueAddresses(List<AddressDO> addresses) throws SDRException {
		logger.debug("getNotUniqueAddresses <entry>");  //$NON-NLS-1$
		
		String sqlStatement = "";  //$NON-NLS-1$
		List<String> addressClicodeList = new LinkedList<String>();
		List<Row> rows = new LinkedList<Row>();
		String[] conflictingAddresses = new String[0];
		try
		{
			String addressClicodes = "";  //$NON-NLS-1$
			// A null list fails inside the try and surfaces as SDRException.
			for(AddressDO addressDO : addresses)
			{
				// Only addresses without an address ID count as new and are checked; those with
				// one are updates and are skipped. The if has no braces, so it governs just the
				// single append below it.
				if ((StringUtils.isEmpty(addressDO.getAddressId())))//Check If there is an Address Id (UID) present on the Address.  If so this means we are updating
				addressClicodes += ("'" + StringEscapeUtils.escapeSql(addressDO.getAddressClicode()) + "',");  //$NON-NLS-1$  //$NON-NLS-2$
			}
			
			// By now the list reads like 'A1','O''B', because escapeSql doubles each single quote.
			// The trailing comma is cut off next. If no address was new, the string stays empty,
			// no query runs, and an empty array is returned, never null.
			if(addressClicodes.length() > 0)
			{
				//removes the last comma
				addressClicodes = addressClicodes.substring(0, addressClicodes.length() - 1);
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					// String.replace swaps every occurrence of <clicodes>, so both halves of the
					// UNION always test the same list. UNION also drops repeats, so a clicode
					// found in both tables is reported once.
					sqlStatement = "select AD_ADDRESS_CLICODE as ADDRESS_CLICODE from fr_address where AD_ADDRESS_CLICODE in " +   //$NON-NLS-1$
					"(<clicodes>) union select ADA_ADDRESS_CLICODE as ADDRESS_CLICODE from fr_auth_address " + //$NON-NLS-1$
					"where ADA_ADDRESS_CLICODE in (<clicodes>) and ada_auth_status = 'U' and ada_ins_upd_del_flag = 'I'"; //$NON-NLS-1$
					sqlStatement = sqlStatement.replace("<clicodes>", addressClicodes); //$NON-NLS-1$
	
					logger.debug("getNotUniqueAddresses: " +  //$NON-NLS-1$
							"about to execute statement: [" + sqlStatement + "]");  //$NON-NLS-1$  //$NON-NLS-2$
					rows = findObjects(sqlStatement, null);
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					List<String> newClicodes = new LinkedList<String>();
					for (AddressDO addressDO : addresses)
						if (StringUtils.isEmpty(addressDO.getAddressId()))
							newClicodes.add(addressDO.getAddressClicode());
					String markers = StringUtils.repeat("?, ", newClicodes.size() - 1) + "?";
					newClicodes.addAll(new LinkedList<String>(newClicodes));
					rows = findObjects(AddressSQLUtilsOracle.SELECT_CONFLICTING_ADDRESSES.replace("<clicodes>", markers), newClicodes.toArray());
				}
			
				if ( rows!=null && rows.size() > 0 ) {
					for ( Row row : rows ) {
						addressClicodeList.add((String)row.get("ADDRESS_CLICODE"));  //$NON-NLS-1$
					}

					// The array is sized from the list, so it holds exactly the clicodes returned
					// by the query.
					conflictingAddresses = addressClicodeList.toArray(new String[addressClicodeList.size()]);
				}
			}
		} catch (Exception e) {
			logger.error("Unexpected error", e);  //$NON-NLS-1$
			throw new SDRException("Unexpected error", e);  //$NON-NLS-1$
		}
		
		logger.debug("getNotUniqueAddresses <exit>");  //$NON-NLS-1$
		return conflictingAddresses;
	}

	/**
	 * This method returns a list of cross reference records linked to the address.
	 * @param addressId String
	 * @return List of address cross reference records
	 * @throws SDRException
	 */
	public List<AddressCrossRefDO> getAddressCrossRefs(String addressId) throws SDRException {

		logger.debug("getAddressCrossRefs <entry>");  //$NON-NLS-1$

		String sqlStatement = "";  //$NON-NLS-1$

		List<AddressCrossRefDO> addressCrossRefs = new LinkedList<AddressCrossRefDO>();
		List<Row> rows = new LinkedList<Row>();

		try {

			Object[] parameters = {addressId};

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Every lookup row for the address is returned, in no stated order, and an empty
				// list means none were found.
				sqlStatement = "SELECT " + //$NON-NLS-1$
						"ADL_LOOKUP_KEY, " + //$NON-NLS-1$
						"ADL_SIL_SYS_INST_CLICODE, " + //$NON-NLS-1$
						"ADL_AD_ADDRESS_ID, " + //$NON-NLS-1$
						"ADL_INPUT_TIME, " + //$NON-NLS-1$
						"ADL_INPUT_BY " + //$NON-NLS-1$
						"FROM FR_ADDRESS_LOOKUP " + //$NON-NLS-1$
						"WHERE " + //$NON-NLS-1$
						"ADL_AD_ADDRESS_ID = :1";  //$NON-NLS-1$

				logger.debug("getAddressCrossRefs::query::" + sqlStatement); //$NON-NLS-1$
				sqlStatement = prepareSQL(sqlStatement);
				logger.debug("getAddressCrossRefs: " +  //$NON-NLS-1$
						"about to execute statement: [" + sqlStatement + " parameters:" + Arrays.toString(parameters) + "]");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
				rows = findObjects(sqlStatement, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				rows = findObjects(AddressSQLUtilsOracle.SELECT_ADDRESS_LOOKUPS, parameters);
			}

			if (rows!=null && rows.size() > 0 ) {
				for ( Row row : rows ) {
					AddressCrossRefDO addressCrossRef = new AddressCrossRefDO();

					addressCrossRef.setAddressId(getLongString((BigDecimal)row.get("ADL_AD_ADDRESS_ID"))); //$NON-NLS-1$
					addressCrossRef.setLookupKey((String)row.get("ADL_LOOKUP_KEY")); //$NON-NLS-1$
					addressCrossRef.setSourceSystem((String)row.get("ADL_SIL_SYS_INST_CLICODE")); //$NON-NLS-1$
					addressCrossRef.setInputBy((String)row.get("ADL_INPUT_BY")); //$NON-NLS-1$
					addressCrossRef.setInputTime((Date)row.get("ADL_INPUT_TIME")); //$NON-NLS-1$

					addressCrossRefs.add(addressCrossRef);
				}
			}
		} catch (Exception e) {
			logger.error("Unexpected error", e);  //$NON-NLS-1$
			throw new SDRException("Unexpected error", e);  //$NON-NLS-1$
		}
		logger.debug("getAddressCrossRefs <exit>");  //$NON-NLS-1$

		return addressCrossRefs;
	}

	/**
	 * Adds an address cross reference record, within a transaction, for insertion or deletion.
	 * @param crossReffDO AddressCrossRefDO object 
	 * @param user FDRUser object
	 * @param action String
	 * @throws SDRException
	 */
	public void addCrossReference(AddressCrossRefDO crossReffDO, FDRUser user, String action) throws SDRException {
		logger.debug("addCrossReference <entry>");  //$NON-NLS-1$
		Object[] parameters = null;

		parameters = new Object[] {
				action,
				crossReffDO.getLookupKey(),
				crossReffDO.getSourceSystem(),
				crossReffDO.getAddressId(),
				user.getUserName()
		};

		logger.debug("addCrossReference parameters before copy to List:[" + Arrays.toString(parameters) + "]");  //$NON-NLS-1$  //$NON-NLS-2$
		List params = Arrays.asList(parameters);
		String statementSQL = ""; //$NON-NLS-1$
		
		// This method owns its connection: it opens it here and always closes it in the finally
		// block. addAddressWithParent works differently and uses the caller's connection.
		Connection conn = DatabaseUtil.getConnection();
		try {
			//the auth record and its authorisation control record are inserted
			//in one transaction, so auto commit is switched off
			conn.setAutoCommit(false);
			
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = AddressSQLUtilsOracle.INSERT_AUTH_ADDRESS_LOOKUP;
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Both write locks are taken inside the transaction opened above. They last until
				// the commit or rollback below, so other writers wait rather than interleave with
				// this insert and its control record.
				executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");  //$NON-NLS-1$  //$NON-NLS-2$
				executeStatement(conn,"LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_ADDRESS_LOOKUP FOR WRITE;");  //$NON-NLS-1$  //$NON-NLS-2$
				//prepare sql
				statementSQL = prepareSQL("INSERT INTO FR_AUTH_ADDRESS_LOOKUP (ADLA_INS_DEL_FLAG, ADLA_LOOKUP_KEY, ADLA_SIL_SYS_INST_CLICODE,ADLA_AD_ADDRESS_ID, ADLA_INPUT_TIME, ADLA_INPUT_BY) VALUES (:1, :2, :3, :4, CURRENT_TIMESTAMP, :5)"); //$NON-NLS-1$
			}

			logger.debug("addCrossReference about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
			long ID = 0;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// The generated ADLA_AUTH_ID of the new row is read back, and its first element
				// becomes the row ID the authorisation control record points at.
				List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters,new String[]{"ADLA_AUTH_ID"}); //$NON-NLS-1$
				ID = ObjectFormatter.getLong(IDArr.get(0));
			}
			
			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				authDO.setTableName(AddressSQLUtilsTeradata.AUTHORISATION_CR_TABLE_NAME);
				authDO.setPrimaryKeyColumn(AddressSQLUtilsTeradata.AUTHORISATION_CR_ROW_ID);
			} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				authDO.setTableName("FR_AUTH_ADDRESS_LOOKUP"); //$NON-NLS-1$
				authDO.setPrimaryKeyColumn("ADLA_AUTH_ID"); //$NON-NLS-1$
			}
			authDO.setTableRowId(String.valueOf(ID));
			// Only action "I" gives the "Added" text. Any other value, including the "P" sent by
			// deleteCrossReference, reads as a deletion. For action "I" and lookup key K1 the
			// description is "Added Address Cross Reference Record: K1.". A null action throws
			// here, after the insert has run.
			String changeDesc = action.equals("I")?  "Added Address Cross Reference Record: ":"Deleted Address Cross Reference Record: "; //$NON-NLS-1$  //$NON-NLS-2$
			authDO.setChangeDescription(changeDesc + crossReffDO.getLookupKey() + ".");  //$NON-NLS-1$
			authDO.setAction(action);

			AuthorisationDAO authds = new AuthorisationDAO();
			// The control record is written on the same connection, so the commit below makes both
			// rows visible together or not at all.
			authds.insertAuthCtlRecord(conn, authDO);
			
			//commit
			conn.commit();
			
			logger.debug("addCrossReference <exit>");  //$NON-NLS-1$
		} catch (SQLException e) {
			// Only SQLExceptions get an explicit rollback. If the rollback itself fails, its
			// exception is thrown instead, and the original one is neither logged nor rethrown.
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addCrossReference: ",e1);  //$NON-NLS-1$
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1); //$NON-NLS-1$
			}			
			logger.error("addCrossReference: ",e);  //$NON-NLS-1$
			throw new SDRException("Unable to execute SQL statement", e); //$NON-NLS-1$
		}
		catch (Exception e) {
			logger.error("Unexpected error", e);  //$NON-NLS-1$
			throw new SDRException("Unexpected error", e);  //$NON-NLS-1$
		}
		finally {
			// An SDRException thrown while closing replaces any exception already leaving the try
			// or catch blocks.
			if(conn != null)
				try {
					conn.close();
				} catch (SQLException e) {
					logger.error("addCrossReference: ",e);  //$NON-NLS-1$
					throw new SDRException("Unable to execute SQL statement", e); //$NON-NLS-1$
				}
		}
	}

	/**
	 * Delete the given cross reference.
	 * @param crossReffDO AddressCrossRefDO
	 * @param user FDRUser
	 * @throws SDRException
	 */
	public void deleteCrossReference(AddressCrossRefDO crossReffDO,FDRUser user) throws SDRException {
		logger.debug("deleteCrossReference <entry>");  //$NON-NLS-1$
        // The cross reference is not removed here. The same auth lookup row and control record as
        // an addition are written, but with action "P".
        addCrossReference(crossReffDO, user,"P"); //$NON-NLS-1$
		logger.debug("deleteCrossReference <exit>");  //$NON-NLS-1$
	}

	/**
	 * We use this to check if we are trying to add a duplicate Lookup, via
	 * the GUI path that is - otherwise we would get a database not unique error.
	 * 
	 * @param crossReffDO AddressCrossRefDO
	 * @return boolean duplicate
	 * @throws SDRException
	 */
	public boolean checkDuplicateClientStaticLookups(AddressCrossRefDO crossReffDO) throws SDRException {
		logger.debug("checkDuplicateClientStaticLookups <entry>");  //$NON-NLS-1$

		String sqlStatement = "";  //$NON-NLS-1$
		List<Row> rows = new LinkedList<Row>();
		// Starts as true and becomes false only when the query returns an empty list, so a null
		// result still reports a duplicate. For a non-Teradata dialect rows stays the initial
		// empty list, so false is returned.
		boolean duplicate = true;
		try {
			// The order is the bind order of SELECT_CLIENT_STATIC_ADDRESS_LOOKUPS. Address ID and
			// source system appear twice, with the auth table name between the two pairs.
			Object[] parameters = {
					crossReffDO.getAddressId(),
					crossReffDO.getSourceSystem(),
					"FR_AUTH_ADDRESS_LOOKUP", //$NON-NLS-1$
					crossReffDO.getAddressId(),
					crossReffDO.getSourceSystem()
			};

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

				logger.debug("checkDuplicateClientStaticLookups::query::" + AddressSQLUtilsTeradata.SELECT_CLIENT_STATIC_ADDRESS_LOOKUPS); //$NON-NLS-1$
				sqlStatement = prepareSQL(AddressSQLUtilsTeradata.SELECT_CLIENT_STATIC_ADDRESS_LOOKUPS);
				logger.debug("checkDuplicateClientStaticLookups: " +  //$NON-NLS-1$
						"about to execute statement: [" + sqlStatement + " parameters:" + Arrays.toString(parameters) + "]");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
				rows = findObjects(sqlStatement, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				rows = findObjects(AddressSQLUtilsOracle.SELECT_CLIENT_STATIC_ADDRESS_LOOKUPS, parameters);
			}

			if ( rows!=null && rows.size() == 0 ) {
				duplicate = false;
			}
			logger.debug("checkDuplicateClientStaticLookups <exit>");  //$NON-NLS-1$

		} catch (Exception e) {
			logger.error("Unexpected error", e);  //$NON-NLS-1$
			throw new SDRException("Unexpected error", e);  //$NON-NLS-1$
		}
		return duplicate;
	}

	/**
	 * We use this method to check the lookup key and source system on cross
	 * references are unique for the address.
	 * @param crossReffDO AddressCrossRefDO
	 * @return boolean is unique
	 * @throws SDRException
	 */
	public boolean checkAddressLookupUnique(AddressCrossRefDO crossReffDO) throws SDRException {
		logger.debug("checkAddressLookupUnique <entry>");  //$NON-NLS-1$

		String sqlStatement = "";  //$NON-NLS-1$
		List<Row> rows = new LinkedList<Row>();
		// Starts as false and becomes true only on an empty result, so a null result reports the
		// lookup as not unique. For a non-Teradata dialect the initial empty list makes it true.
		boolean unique = false;
		try {
			// The order is the bind order of SELECT_DUPLICATE_ADDRESS_LOOKUPS. Lookup key and
			// source system appear twice, with the auth table name between the two pairs.
			Object[] parameters = {
					crossReffDO.getLookupKey(),
					crossReffDO.getSourceSystem(),
					"FR_AUTH_ADDRESS_LOOKUP", //$NON-NLS-1$
					crossReffDO.getLookupKey(),
					crossReffDO.getSourceSystem()
			};

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				logger.debug("checkAddressLookupUnique::query::" + AddressSQLUtilsTeradata.SELECT_DUPLICATE_ADDRESS_LOOKUPS); //$NON-NLS-1$
				sqlStatement = prepareSQL(AddressSQLUtilsTeradata.SELECT_DUPLICATE_ADDRESS_LOOKUPS);
				logger.debug("checkAddressLookupUnique: " +  //$NON-NLS-1$
						"about to execute statement: [" + sqlStatement + " parameters:" + Arrays.toString(parameters) + "]");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
				rows = findObjects(sqlStatement, parameters);
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				rows = findObjects(AddressSQLUtilsOracle.SELECT_DUPLICATE_ADDRESS_LOOKUPS, parameters);
			}

			if ( rows!=null && rows.size() == 0 ) {
				unique = true;
			}
			logger.debug("checkAddressLookupUnique <exit>");  //$NON-NLS-1$

		} catch (Exception e) {
			logger.error("Unexpected error", e);  //$NON-NLS-1$
			throw new SDRException("Unexpected error", e);  //$NON-NLS-1$
		}
		return unique;
	}

	/**
	 * Returns the list of address changes recorded for the given change ID.
	 * @param changeId String
	 * @return List of address details that have been changed
	 */
	public List<AddressAuthDO> getAddressChangeList(String changeId) {

		// Unlike the other readers, this method has no catch and declares no SDRException, so
		// failures from findObjects reach the caller unwrapped. The row list from findObjects is
		// used without a null check.
		logger.debug("getAddressChangeList <entry>");  //$NON-NLS-1$

		List<AddressAuthDO> addressChangeList = new LinkedList<AddressAuthDO>();
		String statementSQL = ""; //$NON-NLS-1$
		Object[] parameters = null;

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = AddressSQLUtilsOracle.SELECT_ADDRESS_CHANGES;
			parameters = new Object[] { changeId };
		} else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(AddressSQLUtilsTeradata.SELECT_ADDRESS_CHANGES);
			parameters = new Object[] { changeId };
		}

		logger.debug("getAddressChangeList about to execute statement: [" + statementSQL+ " parameters:" + Arrays.toString(parameters) + "]");  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$  //$NON-NLS-4$
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("getAddressChangeList statement executed OK");  //$NON-NLS-1$

		if (rows.size() > 0) {

			for ( Row row : rows ) {
				AddressAuthDO addressAuthDO = new AddressAuthDO();

				addressAuthDO.setAction((String)row.get("ACTION")); //$NON-NLS-1$
				addressAuthDO.setAddressClicode((String)row.get("ADDRESS_CLICODE")); //$NON-NLS-1$
				// A null old type ID is stored as an empty string rather than passed to
				// getLongString.
				if(row.get("OLD_ADDRESS_TYPE_ID") != null) //$NON-NLS-1$
					addressAuthDO.setOldAddressTypeId(getLongString((BigDecimal)row.get("OLD_ADDRESS_TYPE_ID"))); //$NON-NLS-1$
				else
					addressAuthDO.setOldAddressTypeId(""); //$NON-NLS-1$
				addressAuthDO.setNewAddressTypeId(getLongString((BigDecimal)row.get("NEW_ADDRESS_TYPE_ID"))); //$NON-NLS-1$
				addressAuthDO.setOldCityId((String)row.get("OLD_CITY_ID")); //$NON-NLS-1$
				addressAuthDO.setNewCityId((String)row.get("NEW_CITY_ID")); //$NON-NLS-1$
				addressAuthDO.setOldActive((String)row.get("OLD_ACTIVE")); //$NON-NLS-1$
				addressAuthDO.setNewActive((String)row.get("NEW_ACTIVE")); //$NON-NLS-1$
				addressAuthDO.setOldAddressLine1((String)row.get("OLD_ADDRESS_LINE1")); //$NON-NLS-1$
				addressAuthDO.setNewAddressLine1((String)row.get("NEW_ADDRESS_LINE1")); //$NON-NLS-1$
				addressAuthDO.setOldAddressLine2((String)row.get("OLD_ADDRESS_LINE2")); //$NON-NLS-1$
				addressAuthDO.setNewAddressLine2((String)row.get("NEW_ADDRESS_LINE2")); //$NON-NLS-1$
				addressAuthDO.setOldAddressLine3((String)row.get("OLD_ADDRESS_LINE3")); //$NON-NLS-1$
				addressAuthDO.setNewAddressLine3((String)row.get("NEW_ADDRESS_LINE3")); //$NON-NLS-1$
				addressAuthDO.setOldAddressLine4((String)row.get("OLD_ADDRESS_LINE4")); //$NON-NLS-1$
				addressAuthDO.setNewAddressLine4((String)row.get("NEW_ADDRESS_LINE4")); //$NON-NLS-1$
				addressAuthDO.setOldAddressLine5((String)row.get("OLD_ADDRESS_LINE5")); //$NON-NLS-1$
				addressAuthDO.setNewAddressLine5((String)row.get("NEW_ADDRESS_LINE5")); //$NON-NLS-1$
				addressAuthDO.setOldMainEmail((String)row.get("OLD_MAIN_EMAIL")); //$NON-NLS-1$
				addressAuthDO.setNewMainEmail((String)row.get("NEW_MAIN_EMAIL")); //$NON-NLS-1$
				addressAuthDO.setOldMainFax((String)row.get("OLD_MAIN_FAX")); //$NON-NLS-1$
				addressAuthDO.setNewMainFax((String)row.get("NEW_MAIN_FAX")); //$NON-NLS-1$
				addressAuthDO.setOldMainPhone((String)row.get("OLD_MAIN_PHONE")); //$NON-NLS-1$
				addressAuthDO.setNewMainPhone((String)row.get("NEW_MAIN_PHONE")); //$NON-NLS-1$
				addressAuthDO.setOldNotesText((String)row.get("OLD_NOTES_TEXT")); //$NON-NLS-1$
				addressAuthDO.setNewNotesText((String)row.get("NEW_NOTES_TEXT")); //$NON-NLS-1$
				addressAuthDO.setOldPostcode((String)row.get("OLD_POSTCODE")); //$NON-NLS-1$
				addressAuthDO.setNewPostcode((String)row.get("NEW_POSTCODE")); //$NON-NLS-1$
				addressAuthDO.setOldWwwUrl((String)row.get("OLD_WWW_URL")); //$NON-NLS-1$
				addressAuthDO.setNewWwwUrl((String)row.get("NEW_WWW_URL")); //$NON-NLS-1$

				addressChangeList.add(addressAuthDO);
			}
		}

		logger.debug("getAddressChangeList <exit>");  //$NON-NLS-1$
		return addressChangeList;
	}
}

/*
 * Reads party legal records and stages every change to them, and to their addresses, cross
 * references and industry categories, as authorisation rows instead of writing the live tables.
 * Each write method opens its own connection and turns off auto-commit. On Teradata it then locks
 * the authorisation control table and the relevant staging table. It inserts a staging row through
 * a private helper that returns the generated authorisation ID, records an authorisation control
 * entry pointing at that row, and commits. Failures roll back where the method asks for it and
 * surface as SDRException. Each method checks the SQL dialect at call time to choose between
 * Oracle and Teradata statements.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model.AddressDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model.AddressDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.model.CurrencyDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model.TaxCategoryDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * PartyLegalDAO is the main Database Access Object for the FR_PARTY_LEGAL table.
 */
public class PartyLegalDAO extends GenericDAO {

	/**
	 * Staging table and key column pairs used to point an authorisation control entry at its
	 * staged row; the party legal pair is used by addPartyLegalAuthRecord and the industry
	 * category pair by the industry category methods, while the cross reference methods write the
	 * same names as string literals, so changing these constants alone does not change them.
	 */
	public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_PARTY_LEGAL";
	public static final String AUTHORISATION_ROW_ID = "PLA_AUTH_ID";
	public static final String TABLE_NAME = "FR_PARTY_LEGAL";
	public static final String AUTHORISATION_CR_TABLE_NAME = "FR_AUTH_PARTY_LEGAL_LOOKUP";
	public static final String AUTHORISATION_CR_ROW_ID = "PLLA_AUTH_ID";
	public static final String TABLE_CR_NAME = "FR_PARTY_LEGAL_LOOKUP";
	public static final String AUTHORISATION_IND_CAT_TABLE_NAME = "FR_AUTH_PARTY_IND_CAT";
	public static final String AUTHORISATION_IND_CAT_ROW_ID = "PIC_AUTH_ID";
	public static final String TABLE_IND_CAT_NAME = "FR_PARTY_IND_CAT";

	/**
	 * Static so that the static validation and sequence methods can log through the same logger as
	 * the instance methods.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(PartyLegalDAO.class);

	/**
	 * @param entityID contains business entity id
	 * @return PartyLegalDO
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	public PartyLegalDO getPartyLegalEntity(String entityID) throws IllegalAccessException, InvocationTargetException {
		logger.debug("getPartyLegalEntity <entry>");
		List<Row> rows = new LinkedList<Row>();
		// String.split treats its argument as a regular expression, but this text has no special
		// characters, so it splits on the exact text; only the first piece is bound, so
		// "123SEPARATOR_PARTY_LEGALxyz" queries with "123", and an ID without the separator is
		// bound whole. A null entityID throws NullPointerException here.
		String[] ent = entityID.split("SEPARATOR_PARTY_LEGAL");

		// The Oracle statement is bound as written, while the Teradata statement first goes
		// through prepareSQL; if the dialect is neither, rows stays the empty list and the method
		// returns null.
		if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE){
			logger.debug("getPartyLegalEntity::query::" + PartyLegalSQLUtilsOracle.SELECT_PARTY_LEGAL_ENTITY);
			rows = findObjects(PartyLegalSQLUtilsOracle.SELECT_PARTY_LEGAL_ENTITY, new Object[]{ent[0]});
		}
		else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
			logger.debug("getPartyLegalEntity::query::" + PartyLegalSQLUtilsTeradata.SELECT_PARTY_LEGAL_ENTITY);
			rows = findObjects(prepareSQL(PartyLegalSQLUtilsTeradata.SELECT_PARTY_LEGAL_ENTITY), new Object[]{ent[0]});
		}

		logger.debug("getPartyLegalEntity <exit>");

		// Only the first row is used, and it is mapped with audit off, so the result is a plain
		// PartyLegalDO carrying the AUTH_COUNT value as outstanding changes.
		if (rows.size() > 0) {
			return this.processPartyLegalRow(rows.get(0), false);
		}
		return null;
	}

	/**
	 * Converts a list.Row object into a PartyLegalDO object.
	 *
	 * @param r list.Row object
	 * @param audit audit check final
	 * @return PartyLegalDO
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private PartyLegalDO processPartyLegalRow(Row r, boolean audit) throws IllegalAccessException, InvocationTargetException {
		logger.debug("processPartyLegalRow <entry>");
		// Maps one query row onto a PartyLegalDO and its nested country, city, currency, tax
		// category and party type objects; with audit on it also fills a PartyLegalAuditDO and
		// returns that instead.
		Object data = null;
		PartyLegalAuditDO partyLegalAuditDO = null;

		// Every nested object is created up front and attached at the end, so the returned DO
		// always has non-null nested objects even when their columns are null.
		PartyLegalDO plDO = new PartyLegalDO();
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


		// Both values start from the same column, so a freshly read record has active equal to
		// original active.
		plDO.setActive((String) r.get("PL_ACTIVE"));
		plDO.setOriginalActive((String) r.get("PL_ACTIVE"));

		// Column types differ by dialect: Oracle rows give IDs as strings, Teradata rows give them
		// as BigDecimal, which getLongString turns into text, so a value of the wrong type for the
		// dialect fails the cast with ClassCastException. City is only read on Oracle; on Teradata
		// the city object stays empty.
		if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {

			plDO.setPartyLegalId((String) r.get("PL_PARTY_LEGAL_ID"));
			baseCurrencyDO.setCurrencyId((String) r.get("PL_CU_BASE_CURRENCY_ID"));
			partyTypeDO.setPartyTypeId((String) r.get("PL_PT_PARTY_TYPE_ID"));
			plDO.setGuarantorLegalId((String) r.get("PL_GUARANTOR_LEGAL_ID"));
			localCurrencyDO.setCurrencyId((String) r.get("PL_CU_LOCAL_CURRENCY_ID"));
			cityDO.setCityId((String) r.get("PL_CI_CITY_ID"));
			cityDO.setCityName((String) r.get("CI_CITY_NAME"));

		}else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){

			plDO.setPartyLegalId(getLongString((BigDecimal)r.get("PL_PARTY_LEGAL_ID")));
			baseCurrencyDO.setCurrencyId(getLongString((BigDecimal)r.get("PL_CU_BASE_CURRENCY_ID")));
			partyTypeDO.setPartyTypeId(getLongString((BigDecimal)r.get("PL_PT_PARTY_TYPE_ID")));
			// On Teradata the numeric guarantor ID goes into guarantorCode and the guarantor's
			// client code into guarantorLegalId; getTeradataParametersForInsert sends
			// guarantorCode back, while the Oracle path reads and sends guarantorLegalId.
			plDO.setGuarantorCode(getLongString((BigDecimal)r.get("PL_GUARANTOR_LEGAL_ID")));
			plDO.setGuarantorLegalId((String) r.get("GUARANTOR_CLICODE"));
			localCurrencyDO.setCurrencyId(getLongString((BigDecimal)r.get("PL_CU_LOCAL_CURRENCY_ID")));

		}
		incorpCountryDO.setCountryId((String) r.get("PL_CO_COUNTRY_INCORP_ID"));

		// Tax category is numeric on both dialects and is only set when present, so a null column
		// leaves the tax category ID unset rather than failing the cast.
		data = r.get("PL_TX_TAX_CATEGORY_TYPE_ID");
		if (data != null) {
			taxCategoryDO.setTaxCategoryId(((BigDecimal) data).longValue());
		}

		residenceCountryDO.setCountryId((String) r.get("PL_CO_COUNTRY_RESID_ID"));
		plDO.setFullLegalName((String) r.get("PL_FULL_LEGAL_NAME"));
		plDO.setPartyLegalClientCode((String) r.get("PL_PARTY_LEGAL_CLICODE"));
		plDO.setHumanShortName((String) r.get("PL_HUMAN_SHORT_NAME"));
		plDO.setMarketSector((String) r.get("PL_MARKET_SECTOR"));
		plDO.setLedgerCode((String) r.get("PL_LEDGER_CODE"));
		plDO.setIntExtFlag((String) r.get("PL_INT_EXT_FLAG"));
		plDO.setFinanceClassification1((String) r.get("PL_FINANCE_CLASSIFICATION1"));
		plDO.setFinanceClassification2((String) r.get("PL_FINANCE_CLASSIFICATION2"));
		plDO.setGroupClassification((String) r.get("PL_GROUP_CLASSIFICATION"));
		plDO.setGroupSector((String) r.get("PL_GROUP_SECTOR"));
		plDO.setCollateralised((String) r.get("PL_COLLATERALISED"));
		plDO.setNettable((String) r.get("PL_NETTABLE"));
		plDO.setResidentFlag((String) r.get("PL_RESIDENT_FLAG"));
		plDO.setEquityStockCode((String) r.get("PL_EQUITY_STOCK_CODE"));

		// Depot position and market capitalisation are converted to strings only when present; the
		// insert builders convert them back with convertStringToBigDecimal.
		data = r.get("PL_DEPOT_POSITION");
		if (data != null) {
			plDO.setDepotPosition(getDoubleString((BigDecimal) data));
		}

		data = r.get("PL_STOCK_MARKET_CAP");
		if (data != null) {
			plDO.setStockMarketCap(getDoubleString((BigDecimal) data));
		}

		plDO.setClientText1((String) r.get("PL_CLIENT_TEXT1"));
		plDO.setClientText2((String) r.get("PL_CLIENT_TEXT2"));
		plDO.setClientText3((String) r.get("PL_CLIENT_TEXT3"));
		plDO.setClientText4((String) r.get("PL_CLIENT_TEXT4"));
		plDO.setClientText5((String) r.get("PL_CLIENT_TEXT5"));
		plDO.setClientText6((String) r.get("PL_CLIENT_TEXT6"));
		plDO.setClientText7((String) r.get("PL_CLIENT_TEXT7"));
		plDO.setClientText8((String) r.get("PL_CLIENT_TEXT8"));
		plDO.setClientText9((String) r.get("PL_CLIENT_TEXT9"));
		plDO.setClientText10((String) r.get("PL_CLIENT_TEXT10"));
		plDO.setPrimaryAccountManager((String) r.get("PL_PRIMARY_ACCOUNT_MAN"));
		plDO.setLocalAccountManager((String) r.get("PL_LOCAL_ACCOUNT_MAN"));
		plDO.setLocalAccountManagerBackup((String) r.get("PL_LOCAL_ACCOUNT_MAN_BACKUP"));
		plDO.setCreditRateClientCode((String) r.get("PL_CRED_RATE_CLICODE"));

		riskCountryDO.setCountryId((String) r.get("PL_CO_COUNTRY_OF_RISK_ID"));
		incorpCountryDO.setCountryName((String) r.get("PL_CO_COUNTRY_INCORP_NAME"));
		residenceCountryDO.setCountryName((String) r.get("PL_CO_COUNTRY_RESID_NAME"));
		riskCountryDO.setCountryName((String) r.get("PL_CO_COUNTRY_OF_RISK_NAME"));
		baseCurrencyDO.setDescription((String) r.get("PL_CU_BASE_CURRENCY_NAME"));
		localCurrencyDO.setDescription((String) r.get("PL_CU_LOCAL_CURRENCY_NAME"));

		plDO.setGlobalId((String) r.get("PL_GLOBAL_ID"));

		plDO.setLei((String) r.get("PL_LEI"));
		// These casts hold for java.sql.Date and java.sql.Timestamp values because both extend
		// java.util.Date.
		plDO.setLeiAssignmentDate((Date) r.get("PL_LEI_ASSIGN_DATE"));
		plDO.setLeiCertifiedDate((Date) r.get("PL_LEI_CERTIFIED_DATE"));
		plDO.setLeiExpiryDate((Date) r.get("PL_LEI_EXPIRY_DATE"));
		plDO.setLeiRequestDate((Date) r.get("PL_LEI_REQUEST_DATE"));
		plDO.setLeiLastUpdatedDate((Date) r.get("PL_LEI_UPDATE_DATE"));
		// The LEI status is read from the PL_STATUS column, not a PL_LEI_ column.
		plDO.setLeiStatus((String) r.get("PL_STATUS"));

		plDO.setAnglicisedName((String) r.get("PL_ANGLICISED_NAME"));
		// Unlike the IDs above, the netting document type goes through getLongString on both
		// dialects and without a null check.
		plDO.setNettingDocTypeId(getLongString((BigDecimal) r.get("PL_DTY_NETTING_DOC_TYPE_ID")));

		// Audit columns are only read in audit mode; otherwise AUTH_COUNT fills
		// outstandingChanges, where BigDecimal.intValue drops any fraction, so 3 stays 3.
		if (audit) {
			partyLegalAuditDO.setRepSchemaUpd((String) r.get("PL_REP_SCHEMA_UPD"));
			partyLegalAuditDO.setInputTime((Date) r.get("PL_INPUT_TIME"));
			partyLegalAuditDO.setValidFrom((Date) r.get("PL_VALID_FROM"));
			partyLegalAuditDO.setValidTo((Date) r.get("PL_VALID_TO"));
			partyLegalAuditDO.setAuthBy((String) r.get("PL_AUTH_BY"));
			partyLegalAuditDO.setAuthStatus((String) r.get("PL_AUTH_STATUS"));
			partyLegalAuditDO.setDeleteTime((java.util.Date) r.get("PL_DELETE_TIME"));
		} else {
			data = r.get("AUTH_COUNT");
			if (data != null) {
				plDO.setOutstandingChanges(((BigDecimal) data).intValue());
			}
		}

		// The nested objects are attached here, after all their fields are set, so the DO never
		// holds a partly filled lookup object.
		plDO.setCountryIncorporated(incorpCountryDO);
		plDO.setCountryResidence(residenceCountryDO);
		plDO.setRiskCountry(riskCountryDO);
		plDO.setCity(cityDO);
		plDO.setBaseCurrency(baseCurrencyDO);
		plDO.setLocalCurrency(localCurrencyDO);
		plDO.setTaxCategoryType(taxCategoryDO);
		plDO.setPartyType(partyTypeDO);

		if (audit) {
			// copyProperties copies plDO's readable properties onto the audit DO, keeping the
			// audit fields set above unless plDO has properties of the same name. The return type
			// shows PartyLegalAuditDO is a subtype of PartyLegalDO, which lets both branches
			// return through the same signature.
			BeanUtils.copyProperties(partyLegalAuditDO, plDO);
			return partyLegalAuditDO;
		} else {
			logger.debug("processPartyLegalRow <regular exit>");
			return plDO;
		}
	}

	/**
	 * Add a new authorization control entry for the PartyLegal table.
	 *
	 * @param conn
	 * @param plDO
	 * @param user
	 * @param action ('I'nsert, 'U'pdate, 'D'elete)
	 * @return the authorization control entry ID
	 * @throws java.sql.SQLException
	 */
	private long addPartyLegalAuthRecord(Connection conn, PartyLegalDO plDO, FDRUser user, String action) throws SQLException {
		logger.debug("addPartyLegalAuthRecord <entry>");
		// Builds the dialect's bind array, inserts one staging row into the party legal
		// authorisation table, then records an authorisation control entry pointing at that row on
		// the same connection, so both commit or roll back together in the caller's transaction.
		Object[] parameters = null;
		if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE){

			parameters = getOracleParametersForInsert(plDO, user, action);

		}else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){

			parameters = getTeradataParametersForInsert(plDO, user, action);
		}

		// The Oracle insert call takes a List, so the array is copied into one; the Teradata call
		// below uses the array directly.
		List<Object> params = new ArrayList<Object>(parameters.length);
		for (Object o : parameters) {
			params.add(o);
		}
		long ID = 0;

		if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {

			logger.debug("addPartyLegalAuthRecord::query::" + PartyLegalSQLUtilsOracle.insertPartLegalAuthRecordSQL);
			// saveObjectGetIDs returns the generated key, which is narrowed to long with
			// longValue.
			ID = saveObjectGetIDs(conn, PartyLegalSQLUtilsOracle.insertPartLegalAuthRecordSQL, params, true).longValue();

		}else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){

			logger.debug("addPartyLegalAuthRecord::query::" + PartyLegalSQLUtilsTeradata.insertPartLegalAuthRecordSQL);
			// The Teradata insert reads back the two named columns after inserting; element 0 of
			// the result is taken as the authorisation ID.
			List<Object> IDArr = insertObjectWithRead(conn, PartyLegalSQLUtilsTeradata.insertPartLegalAuthRecordSQL, parameters, new String[]{"PLA_AUTH_ID", "PLA_PARTY_LEGAL_ID"});
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}

		// A zero or negative ID ends the method before any authorisation control entry is written,
		// and that ID is what the caller receives and goes on to use as the address parent.
		if(ID <= 0){
			return ID;
		}

		AuthorisationDO authDO = new AuthorisationDO();
		AuthorisationDAO aDAO = new AuthorisationDAO();
		authDO.setUserId(user.getUserName());
		authDO.setTableName(AUTHORISATION_TABLE_NAME);
		authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
		authDO.setTableRowId(String.valueOf(ID));

		// The description starts as the unknown text and is replaced by one of four known action
		// codes. With action "U" and client code "ABC" it becomes "Updated Record for Party Legal:
		// ABC."; an unknown code "X" gives "Unknown action code:XABC." since the client code is
		// appended directly. A null action throws NullPointerException at the first equals.
		String changeDescription = "Unknown action code:" + action;

		if (action.equals("I")) {
			changeDescription = "Added Record for Party Legal: ";
		}
		if (action.equals("D")) {
			changeDescription = "Deleted Record for Party Legal: ";
		}
		if (action.equals("U")) {
			changeDescription = "Updated Record for Party Legal: ";
		}
		if (action.equals("P")) {
			changeDescription = "Physically Deleted Record for Party Legal: ";
		}

		authDO.setChangeDescription(changeDescription + plDO.getPartyLegalClientCode() + ".");
		authDO.setAction(action);
		// Runs on the caller's connection, so its failure surfaces as the caller's SQLException
		// and rolls back the staging row too.
		aDAO.insertAuthCtlRecord(conn, authDO);

		logger.debug("addPartyLegalAuthRecord <exit>");
		return ID;
	}

	/**
	 * Values are positional and must stay in the order of the Oracle insert statement's binds.
	 * Nested lookups are null-checked before reading their IDs, and each present ID goes through
	 * getNotNullString. The tax category ID fills two consecutive binds, a literal 1 sits before
	 * them, and the user name is last. Unlike the Teradata list, there are no LEI fields,
	 * anglicised name or netting document type.
	 */
	private Object[] getOracleParametersForInsert(PartyLegalDO plDO, FDRUser user, String action) {
		// The seven nulls fill the address line, phone and fax binds (:7 to :13) of the Oracle insert;
		// a party's addresses are staged in FR_AUTH_ADDRESS.

		Object[] parameters = new Object[]{action, plDO.getPartyLegalId(), plDO.getPartyLegalClientCode(), plDO.getLedgerCode(), plDO.getHumanShortName(), plDO.getFullLegalName(), null, null, null, null, null, null, null, (plDO.getCity() == null ? null : ObjectFormatter.getNotNullString(plDO.getCity().getCityId())), (plDO.getCountryIncorporated() == null ? null : ObjectFormatter.getNotNullString(plDO.getCountryIncorporated().getCountryId())), (plDO.getRiskCountry() == null ? null : ObjectFormatter.getNotNullString(plDO.getRiskCountry().getCountryId())), (plDO.getCountryResidence() == null ? null : ObjectFormatter.getNotNullString(plDO.getCountryResidence().getCountryId())), plDO.getIntExtFlag(), plDO.getResidentFlag(), (plDO.getBaseCurrency() == null ? null : ObjectFormatter.getNotNullString(plDO.getBaseCurrency().getCurrencyId())), (plDO.getLocalCurrency() == null ? null : ObjectFormatter.getNotNullString(plDO.getLocalCurrency().getCurrencyId())), plDO.getFinanceClassification1(), plDO.getFinanceClassification2(), plDO.getGroupClassification(), plDO.getGroupSector(), plDO.getMarketSector(), (plDO.getPartyType() == null ? null : ObjectFormatter.getNotNullString(plDO.getPartyType().getPartyTypeId())), 1, (plDO.getTaxCategoryType() == null ? null : Long.valueOf(plDO.getTaxCategoryType().getTaxCategoryId())), (plDO.getTaxCategoryType() == null ? null : Long.valueOf(plDO.getTaxCategoryType().getTaxCategoryId())), ObjectFormatter.getNotNullString(plDO.getGuarantorLegalId()), plDO.getCollateralised(), plDO.getNettable(), plDO.getCreditRateClientCode(), plDO.getEquityStockCode(), convertStringToBigDecimal(plDO.getDepotPosition()), convertStringToBigDecimal(plDO.getStockMarketCap()), plDO.getClientText1(), plDO.getClientText2(), plDO.getClientText3(), plDO.getClientText4(), plDO.getClientText5(), plDO.getClientText6(), plDO.getClientText7(), plDO.getClientText8(), plDO.getClientText9(), plDO.getClientText10(), plDO.getPrimaryAccountManager(), plDO.getLocalAccountManager(), plDO.getLocalAccountManagerBackup(), plDO.getGlobalId(), plDO.getActive(), user.getUserName()};
		return parameters;
	}


	/**
	 * Values must follow the order of the Teradata insert statement's binds. For action "I" the
	 * party legal ID is bound as null, since a new record has no ID yet; any other action binds it
	 * as a BigDecimal. Currency, party type and guarantor IDs are also converted to BigDecimal.
	 * LEI dates, anglicised name and netting document type appear here, LEI and LEI status come
	 * after the user name, and there is no city bind.
	 */
	private Object[] getTeradataParametersForInsert(PartyLegalDO plDO, FDRUser user, String action) {

		Object[] parameters = new Object[]{action, action.equals("I")?null:convertStringToBigDecimal(plDO.getPartyLegalId()), plDO.getPartyLegalClientCode(), plDO.getLedgerCode(), plDO.getHumanShortName(), plDO.getFullLegalName(), plDO.getLeiAssignmentDate(), plDO.getLeiCertifiedDate(), plDO.getLeiExpiryDate(), plDO.getLeiLastUpdatedDate(), plDO.getLeiRequestDate(), plDO.getAnglicisedName(), (plDO.getCountryIncorporated() == null ? null : ObjectFormatter.getNotNullString(plDO.getCountryIncorporated().getCountryId())), (plDO.getRiskCountry() == null ? null : ObjectFormatter.getNotNullString(plDO.getRiskCountry().getCountryId())), (plDO.getCountryResidence() == null ? null : ObjectFormatter.getNotNullString(plDO.getCountryResidence().getCountryId())), plDO.getIntExtFlag(), plDO.getResidentFlag(), convertStringToBigDecimal((plDO.getBaseCurrency() == null ? null : ObjectFormatter.getNotNullString(plDO.getBaseCurrency().getCurrencyId()))), convertStringToBigDecimal((plDO.getLocalCurrency() == null ? null : ObjectFormatter.getNotNullString(plDO.getLocalCurrency().getCurrencyId()))), plDO.getFinanceClassification1(), plDO.getFinanceClassification2(), plDO.getGroupClassification(), plDO.getGroupSector(), plDO.getMarketSector(), convertStringToBigDecimal((plDO.getPartyType() == null ? null : ObjectFormatter.getNotNullString(plDO.getPartyType().getPartyTypeId()))), plDO.getNettingDocTypeId(), (plDO.getTaxCategoryType() == null ? null : Long.valueOf(plDO.getTaxCategoryType().getTaxCategoryId())), (plDO.getTaxCategoryType() == null ? null : Long.valueOf(plDO.getTaxCategoryType().getTaxCategoryId())), convertStringToBigDecimal(ObjectFormatter.getNotNullString(plDO.getGuarantorCode())), plDO.getCollateralised(), plDO.getNettable(), plDO.getCreditRateClientCode(), plDO.getEquityStockCode(), convertStringToBigDecimal(plDO.getDepotPosition()), convertStringToBigDecimal(plDO.getStockMarketCap()), plDO.getClientText1(), plDO.getClientText2(), plDO.getClientText3(), plDO.getClientText4(), plDO.getClientText5(), plDO.getClientText6(), plDO.getClientText7(), plDO.getClientText8(), plDO.getClientText9(), plDO.getClientText10(), plDO.getPrimaryAccountManager(), plDO.getLocalAccountManager(), plDO.getLocalAccountManagerBackup(), plDO.getGlobalId(), plDO.getActive(), user.getUserName(), plDO.getLei(), plDO.getLeiStatus()};
		return parameters;
	}


	/**
	 * Add a new record into the authorization control table for the Party Legal.
	 *
	 * @param plDO
	 * @param user
	 * @throws SDRException
	 */
	public void addPartyLegalEntity(PartyLegalDO plDO, FDRUser user) throws SDRException {
		logger.debug("addPartyLegal <entry>");
		// Each call owns its connection and commits the staged party row and all its staged
		// addresses as one transaction.
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);

			// On Teradata both tables are locked for write before inserting, authorisation control
			// first; every write method in this class takes its locks in this same order.
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL FOR WRITE;");
			}

			// The staging row's ID is passed to each address insert as its parent, linking the
			// staged addresses to this staged party row; every address is staged with action "I".
			Long ID = addPartyLegalAuthRecord(conn, plDO, user, "I");

			AddressDAO addressDAO = new AddressDAO();

			for (AddressDO address : plDO.getAddressesList()) {
				addressDAO.addAddressWithParent(conn, user, "I", ID, address);
			}
			conn.commit();
			logger.debug("addPartyLegal <exit>");
		} catch (SQLException e) {
			// The rollback undoes any staging rows already inserted. If the rollback itself fails,
			// that failure is wrapped and thrown and the original exception is not logged.
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addPartyLegal: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("addPartyLegal: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			try {
				// Non-SQL exceptions are also rolled back, and a rollback failure here is only
				// logged, so the original exception is the one wrapped.
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addPartyLegal: ", e1);
			}
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					// An SDRException thrown from this finally block replaces any exception
					// already on its way out of the method.
					conn.close();
				} catch (SQLException e1) {
					logger.error("addPartyLegal: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
	}

	/**
	 * Add a new record into the authorization control table.
	 *
	 * @param plDO
	 * @param user
	 * @throws SDRException
	 */
	public void deletePartyLegalEntity(PartyLegalDO plDO, FDRUser user) throws SDRException {
		logger.debug("deletePartyLegalEntity <entry>");
		// Stages a single "D" row for the party with no address changes, committed on its own
		// connection.
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);

			// Same lock order as the other writes, on the party legal staging table.
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL FOR WRITE;");
			}

			addPartyLegalAuthRecord(conn, plDO, user, "D");
			conn.commit();
			logger.debug("deletePartyLegalEntity <exit>");
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addPartyLegal: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("addPartyLegal: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("addPartyLegal: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
	}

	/**
	 * Add multiple new records into the authorization control table.
	 *
	 * @param list
	 * @param user
	 * @throws SDRException
	 */
	public void deletePartyLegalEntities(List<PartyLegalDO> list, FDRUser user) throws SDRException {
		logger.debug("deletePartyLegalEntities <entry>");
		// Each element runs in its own transaction, so a failure stops the loop with earlier
		// deletions already committed and later ones never staged.
		for (PartyLegalDO plDO : list) {
			deletePartyLegalEntity(plDO, user);
		}
		logger.debug("deletePartyLegalEntities <exit>");
	}

	/**
	 * Update the Party Legal Entity & addresses. The record is added to the authorization control table.
	 *
	 * @param plDO
	 * @param user
	 * @throws SDRException
	 */
	public void updatePartyLegalEntity(PartyLegalDO plDO, FDRUser user) throws SDRException {
		logger.debug("updatePartyLegalEntity <entry>");
		// Stages a "U" row for the party, then stages only the addresses marked as modified, all
		// in one transaction.
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL FOR WRITE;");
			}

			Long ID = addPartyLegalAuthRecord(conn, plDO, user, "U");
			AddressDAO addressDAO = new AddressDAO();
			String action = "";
			// Unmodified addresses are skipped entirely. For a modified one: an empty address ID
			// means a new address ("I"); an existing address whose active flag is "I" is staged as
			// "D"; any other existing address is staged as "U". For example, address ID "55" with
			// active "A" gives "U". The action variable is reassigned on every modified address,
			// so no value carries over between iterations.
			for (AddressDO address : plDO.getAddressesList()) {
				if (address.isAddressModified()) {
					// Each modified address is stamped with the party's ID before staging.
					address.setPartyLegalId(plDO.getPartyLegalId());
					if (StringUtils.isEmpty(address.getAddressId())) {
						action = "I";
					} else {
						if (address.getActive().equals("I")) {
							action = "D";
						} else {
							action = "U";
						}
					}
					// Addresses use the party staging row's ID as parent, as in
					// addPartyLegalEntity.
					addressDAO.addAddressWithParent(conn, user, action, ID, address);
				}
			}
			conn.commit();
			logger.debug("updatePartyLegalEntity <exit>");
		} catch (SQLException e) {
			// Rolling back here discards the party row and any addresses staged before the
			// failure.
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addPartyLegal: ", e1);
				e1.printStackTrace();

				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("addPartyLegal: ", e);

			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addPartyLegal: ", e1);
			}
			logger.error("Unexpected error", e);

			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("addPartyLegal: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
	}

	/**
	 * Add a new authorization control entry for the PartyLegalCrossRef table.
	 *
	 * @param conn
	 * @param plcrDO
	 * @param user
	 * @param action ('I'nsert, 'U'pdate, 'D'elete)
	 * @return the authorization control entry ID
	 * @throws java.sql.SQLException
	 */
	private long addPartyLegalCRAuthRecord(Connection conn, PartyLegalCrossRefDO plcrDO, FDRUser user, String action) throws SQLException {
		logger.debug("addPartyLegalCRAuthRecord <entry>");
		// Five positional binds: action, lookup key, client code, party legal ID and user name.
		// Unlike the party legal helper, this writes no authorisation control entry; the callers
		// add it themselves.
		Object[] parameters = new Object[]{action, plcrDO.getLookupKey(), plcrDO.getClientCode(), plcrDO.getPartyLegalId(), user.getUserName()};
		List<Object> params = new ArrayList<Object>(parameters.length);
		for (Object o : parameters) {
			params.add(o);
		}
		// On a dialect that is neither Oracle nor Teradata, nothing is inserted and 0 is returned.
		long ID = 0;

		if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
			logger.debug("addPartyLegalCRAuthRecord::query::" + PartyLegalSQLUtilsOracle.insertPartLegalCRAuthRecordSQL);
			ID = saveObjectGetIDs(conn, PartyLegalSQLUtilsOracle.insertPartLegalCRAuthRecordSQL, params, true).longValue();

		}else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
			logger.debug("addPartyLegalCRAuthRecord::query::" + PartyLegalSQLUtilsTeradata.insertPartLegalCRAuthRecordSQL);
			// The read-back column is named in lower case here, while the constant for this table
			// uses upper case.
			List<Object> IDArr = insertObjectWithRead(conn, PartyLegalSQLUtilsTeradata.insertPartLegalCRAuthRecordSQL, parameters, new String[]{"plla_auth_id"});
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}


		logger.debug("addPartyLegalCRAuthRecord <exit>");
		return ID;
	}

	/**
	 * Add a new cross reference. The record is added to the authorization control table.
	 *
	 * @param plcrDO
	 * @param user
	 * @param cliCode
	 * @throws SDRException
	 */
	public void addCrossReference(PartyLegalCrossRefDO plcrDO, FDRUser user, String cliCode) throws SDRException {
		logger.debug("addCrossReference <entry>");
		// Wraps the single reference in a list so it goes through the same transaction and
		// authorisation control path as a batch.
		List<PartyLegalCrossRefDO> list = new LinkedList<PartyLegalCrossRefDO>();
		list.add(plcrDO);
		addCrossReferences(list, user, cliCode);
		logger.debug("addCrossReference <exit>");
	}

	/**
	 * Add new list of cross references. The record is added to the authorization control table.
	 *
	 * @param crossRefList
	 * @param user
	 * @param cliCode
	 * @throws SDRException
	 */
	public void addCrossReferences(List<PartyLegalCrossRefDO> crossRefList, FDRUser user, String cliCode) throws SDRException {
		logger.debug("addCrossReferences <entry>");
		// Holds the authorisation ID of the most recently staged reference; each reference's
		// control entry uses its own value.
		long last_seq = 0;
		AuthorisationDO authDO = null;
		AuthorisationDAO adao = new AuthorisationDAO();

		Connection conn = DatabaseUtil.getConnection();
		try {
			// The whole list is staged in one transaction, so one failing reference rolls back
			// every reference staged before it; an empty list commits nothing.
			conn.setAutoCommit(false);

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL_LOOKUP FOR WRITE;");
			}

			for (PartyLegalCrossRefDO plcrDO : crossRefList) {
				last_seq = addPartyLegalCRAuthRecord(conn, plcrDO, user, "I");
				authDO = new AuthorisationDO();
				authDO.setUserId(user.getUserName());
				authDO.setTableName("FR_AUTH_PARTY_LEGAL_LOOKUP");
				authDO.setPrimaryKeyColumn("PLLA_AUTH_ID");
				authDO.setTableRowId(String.valueOf(last_seq));
				// With lookup key "K1" and client code "C9" the description reads "Added Cross
				// Reference record: K1  for Party Legal : C9." (note the two spaces).
				authDO.setChangeDescription("Added Cross Reference record: " + plcrDO.getLookupKey() + "  for Party Legal : " + cliCode + ".");
				authDO.setAction("I");
				adao.insertAuthCtlRecord(conn, authDO);
			}
			conn.commit();

			logger.debug("addCrossReferences <exit>");
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addCrossReferences: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("addCrossReferences: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("addCrossReferences: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
	}

	/**
	 * Delete the cross reference details. The record is added to the authorization control table.
	 *
	 * @param crossRefList
	 * @param user
	 * @throws SDRException
	 */
	public void deleteCrossReferences(List<PartyLegalCrossRefDO> crossRefList, FDRUser user, String cliCode) throws SDRException {
		logger.debug("deleteCrossReferences <entry>");
		long last_seq = 0;
		AuthorisationDO authDO = null;
		AuthorisationDAO adao = new AuthorisationDAO();
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL_LOOKUP FOR WRITE;");
			}

			for (PartyLegalCrossRefDO plcrDO : crossRefList) {
				// Cross references are removed with action "P" on both the staging row and its
				// authorisation control entry.
				last_seq = addPartyLegalCRAuthRecord(conn, plcrDO, user, "P");
				authDO = new AuthorisationDO();
				authDO.setUserId(user.getUserName());
				authDO.setTableName("FR_AUTH_PARTY_LEGAL_LOOKUP");
				authDO.setPrimaryKeyColumn("PLLA_AUTH_ID");
				authDO.setTableRowId(String.valueOf(last_seq));
				// With lookup key "K1" and client code "C9" this reads "Deleted Cross Reference
				// record: K1 for Party Legal: C9.".
				authDO.setChangeDescription("Deleted Cross Reference record: " + plcrDO.getLookupKey() + " for Party Legal: " + cliCode + ".");
				authDO.setAction("P");
				adao.insertAuthCtlRecord(conn, authDO);
			}
			conn.commit();
			logger.debug("deleteCrossReferences <exit>");
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deleteCrossReferences: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deleteCrossReferences: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("deleteCrossReferences: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
	}

	/**
	 * Add a new authorization control entry for the PartyLegalIndustrtyCategory table.
	 *
	 * @param conn
	 * @param partyLegalIndustrtyCatDO
	 * @param action
	 * @return the authorization control entry ID
	 * @throws java.sql.SQLException
	 */
	private long addPartyLegalIndCatAuthRecord(Connection conn, PartyLegalIndustryCategoryDO partyLegalIndustrtyCatDO, String action) throws SQLException {
		logger.debug("addPartyLegalIndCatAuthRecord <entry>");
		// Six positional binds; the user recorded is the DO's input-by value, as no FDRUser is
		// passed in. The industry category client code is last so the Oracle branch can drop it.
		Object[] parameters = new Object[]{action, partyLegalIndustrtyCatDO.getPartyLegalId(), partyLegalIndustrtyCatDO.getCategoryClassId(), partyLegalIndustrtyCatDO.getCategoryId(), partyLegalIndustrtyCatDO.getInputBy(), partyLegalIndustrtyCatDO.getIndustryCategoryClientCode()};
		List<Object> params = new ArrayList<Object>(parameters.length);

		for (Object o : parameters) {
			params.add(o);
		}
		long ID = 0;

		// params.remove is given an int, so List.remove(int) removes by position: the last
		// element, not by matching value. Teradata keeps all six binds through the original array.
		if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE) {
			// the industry category client code is not passed to the Oracle statement
			params.remove(parameters.length-1);
			logger.debug("addPartyLegalIndCatAuthRecord::query::" + PartyLegalSQLUtilsOracle.insertPartLegalIndCatAuthRecordSQL);
			ID = saveObjectGetIDs(conn, PartyLegalSQLUtilsOracle.insertPartLegalIndCatAuthRecordSQL, params, true).longValue();
		}
		else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
			logger.debug("addPartyLegalIndCatAuthRecord::query::" + PartyLegalSQLUtilsTeradata.insertPartLegalIndCatAuthRecordSQL);
			// As with the other helpers, element 0 of the read-back list is the new authorisation
			// ID.
			List<Object> IDArr = insertObjectWithRead(conn, PartyLegalSQLUtilsTeradata.insertPartLegalIndCatAuthRecordSQL, parameters, new String[]{"PIC_AUTH_ID"});
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}

		logger.debug("addPartyLegalIndCatAuthRecord <exit>");
		return ID;
	}

	/**
	 * Add a new FR_PARTY_IND_CAT record. The record is added to the authorization control table.
	 *
	 * @param partyLegalIndustrtyCatDO
	 * @throws SDRException
	 */
	public void addIndustryCategory(PartyLegalIndustryCategoryDO partyLegalIndustrtyCatDO, String cliCodePartyLegal) throws SDRException {
		logger.debug("addIndustrtyCategory <entry>");
		long last_seq = 0;
		AuthorisationDO authDO = null;
		AuthorisationDAO adao = new AuthorisationDAO();

		// One category is staged and its control entry written in a single transaction.
		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_IND_CAT FOR WRITE;");
			}


			last_seq = addPartyLegalIndCatAuthRecord(conn, partyLegalIndustrtyCatDO, "I");
			authDO = new AuthorisationDO();
			// The authorisation control user is the category's input-by value, matching the user
			// stored in the staging row.
			authDO.setUserId(partyLegalIndustrtyCatDO.getInputBy());
			authDO.setTableName(AUTHORISATION_IND_CAT_TABLE_NAME);
			authDO.setPrimaryKeyColumn(AUTHORISATION_IND_CAT_ROW_ID);
			authDO.setTableRowId(String.valueOf(last_seq));
			// With category client code "IC1" and party client code "C9" the description reads
			// "Added Industry Category record: IC1 for Party Legal: C9.".
			authDO.setChangeDescription("Added Industry Category record: " + partyLegalIndustrtyCatDO.getIndustryCategoryClientCode() + " for Party Legal: " + cliCodePartyLegal + ".");
			authDO.setAction("I");
			adao.insertAuthCtlRecord(conn, authDO);
			conn.commit();
			logger.debug("addIndustrtyCategory <exit>");
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addIndustrtyCategory: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("addIndustrtyCategory: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("addIndustrtyCategory: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
	}

	/**
	 * Update a FR_PARTY_IND_CAT record. The record is added to the authorization control table.
	 *
	 * @param partyLegalIndustrtyCatDO
	 * @throws SDRException
	 */
	public void updateIndustryCategory(PartyLegalIndustryCategoryDO partyLegalIndustrtyCatDO, String cliCodePartyLegal) throws SDRException {
		logger.debug("updateIndustryCategory <entry>");
		long last_seq = 0;
		AuthorisationDO authDO = null;
		AuthorisationDAO adao = new AuthorisationDAO();

		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_IND_CAT FOR WRITE;");
			}

			// Same sequence as addIndustryCategory but with action "U" on both rows.
			last_seq = addPartyLegalIndCatAuthRecord(conn, partyLegalIndustrtyCatDO, "U");
			authDO = new AuthorisationDO();
			authDO.setUserId(partyLegalIndustrtyCatDO.getInputBy());
			authDO.setTableName(AUTHORISATION_IND_CAT_TABLE_NAME);
			authDO.setPrimaryKeyColumn(AUTHORISATION_IND_CAT_ROW_ID);
			authDO.setTableRowId(String.valueOf(last_seq));
			// The literal " " adds a second space, so "IC1" and "C9" give "Updated Industry
			// Category record:  IC1 for Party Legal: C9.".
			authDO.setChangeDescription("Updated Industry Category record: " + " " + partyLegalIndustrtyCatDO.getIndustryCategoryClientCode() + " for Party Legal: " + cliCodePartyLegal + ".");
			authDO.setAction("U");
			adao.insertAuthCtlRecord(conn, authDO);
			logger.debug("updateIndustryCategory <exit>");

			// Commit comes after the exit log; a commit failure still goes to the SQLException
			// branch and rolls back.
			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("updateIndustryCategory: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("updateIndustryCategory: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("updateIndustryCategory: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
	}

	/**
	 * Delete a FR_PARTY_IND_CAT record. The record is added to the authorization control table.
	 *
	 * @param indCategoryList
	 * @throws SDRException
	 */
	public void deleteIndustryCategories(List<PartyLegalIndustryCategoryDO> indCategoryList, String cliCodPartyLegal) throws SDRException {
		logger.debug("deleteIndustrtyCategories <entry>");
		long last_seq = 0;
		AuthorisationDO authDO = null;
		AuthorisationDAO adao = new AuthorisationDAO();

		Connection conn = DatabaseUtil.getConnection();
		try {
			conn.setAutoCommit(false);

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_IND_CAT FOR WRITE;");
			}

			// All categories in the list share one transaction; any failure rolls back every
			// category staged so far.
			for (PartyLegalIndustryCategoryDO plIndCatDO : indCategoryList) {
				// The staging row uses action "P" while its authorisation control entry below is
				// recorded with action "D".
				last_seq = addPartyLegalIndCatAuthRecord(conn, plIndCatDO, "P");
				authDO = new AuthorisationDO();
				authDO.setUserId(plIndCatDO.getInputBy());
				authDO.setTableName(AUTHORISATION_IND_CAT_TABLE_NAME);
				authDO.setPrimaryKeyColumn(AUTHORISATION_IND_CAT_ROW_ID);
				authDO.setTableRowId(String.valueOf(last_seq));
				// With category client code "IC1" and party client code "C9" this reads "Deleted
				// Industry Category record: IC1 for Party Legal: C9.".
				authDO.setChangeDescription("Deleted Industry Category record: " + plIndCatDO.getIndustryCategoryClientCode() + " for Party Legal: " + cliCodPartyLegal + ".");
				authDO.setAction("D");
				adao.insertAuthCtlRecord(conn, authDO);
			}
			conn.commit();
			logger.debug("deleteIndustrtyCategories <exit>");
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deleteIndustrtyCategories: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deleteIndustrtyCategories: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("deleteIndustrtyCategories: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
	}

	/**
	 * Check whether the Party Legal reference exists on the database.
	 *
	 * @param plDO
	 * @return true if the reference exists on the database,<br>
	 *         false otherwise
	 */
	public static boolean validateRefIntegrity(PartyLegalDO plDO) {
		logger.debug("validateRefIntegrity <entry>");
		String statementSQL = "";
		boolean found = false;

		// Both dialects use the same statement with a ":1" placeholder; only the Teradata form is
		// passed through prepareSQL.
		if(DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE){
			statementSQL = "SELECT PL_PARTY_LEGAL_ID FROM FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_ID = :1 ";
		}else if(DatabaseDialectUtil.getDialect()== DatabaseDialect.TERADATA){
			statementSQL = prepareSQL("SELECT PL_PARTY_LEGAL_ID FROM FR_PARTY_LEGAL WHERE PL_PARTY_LEGAL_ID = :1 ");
		}

		logger.debug("validateRefIntegrity about to execute statement: [" + statementSQL + "] with parameter: " + plDO.getPartyLegalId());

		// Binds the party legal ID as a string; any returned row counts as found, so duplicates
		// still return true.
		List<Row> rows = findObjects(statementSQL, new String[]{plDO.getPartyLegalId()});

		logger.debug("validateRefIntegrity statement executed OK");
		if (!rows.isEmpty()) {
			found = true;
		}

		return found;
	}

	/**
	 * Checks if the Party Legal ID exists for the client code, and retrieves it
	 *
	 * @param partyLegalDO PartyLegal object being validated.
	 * @return true if a Party Legal ID was found for the client code, else false
	 */
	public boolean validateClientCode(PartyLegalDO partyLegalDO) throws SDRException {
		// On Teradata this looks up the party legal ID by the DO's client code and writes it back
		// onto the DO; on Oracle it returns false at once, without querying or changing the DO.
		logger.debug("validateClientCode <entry>");
		boolean valid = false;
		try {
			List<Row> rows = new LinkedList<Row>();
			String[] parameters = new String[]{partyLegalDO.getPartyLegalId()};

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// Returning from inside the try skips the exit logging below.
				return false;
			}else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

				logger.debug("validateClientCode::query::"+PartyLegalSQLUtilsTeradata.GET_PARTY_LEGAL_ID_BY_CLIENT_CODE);
				// The lookup binds the client code, not the array built above from the party legal
				// ID.
				rows = findObjects(prepareSQL(PartyLegalSQLUtilsTeradata.GET_PARTY_LEGAL_ID_BY_CLIENT_CODE), new Object[]{partyLegalDO.getPartyLegalClientCode()});

			}
			// A null result raises SDRException inside the try; the catch below wraps it again, so
			// callers get an SDRException whose cause is this one.
			if (rows == null) {

				throw new SDRException("Unable to execute SQL statement");

			} else if (rows.size() > 0) {

				// Only the first row's ID column is used, converted from BigDecimal to text; later
				// rows are ignored.
				partyLegalDO.setPartyLegalId(getLongString((BigDecimal) rows.get(0).get("ID")));
				valid = true;
			}

		} catch (Exception e) {
			logger.error("validateClientCode: ", e);
			e.printStackTrace();

			throw new SDRException("Unable to execute SQL statement", e);
		}
		logger.debug("validateClientCode::partyLegalDO.partyLegalId: " + partyLegalDO.getPartyLegalId());
		logger.debug("validateClientCode <exit>");
		return valid;
	}

	/**
	 * Returns the next party legal number as text on Teradata by calling a stored procedure; on
	 * any other dialect it returns the empty string without touching the database.
	 */
	public static String getPartyLegalSequence() throws SDRException {

		logger.debug("getPartyLegalSequence <entry>");
		String ret = "";

		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

			String statementSQL = "Seq_gui_FR_PARTY_LEGAL_p";

			// The procedure takes no inputs and returns a single BIGINT output.
			List<Integer> outParamTypes = new LinkedList<Integer>();
			outParamTypes.add(Types.BIGINT);

			logger.debug("getPartyLegalSequence about to execute procedure: [" + statementSQL + " ]");
			try {

				List<Object> outParams = callProcGetRets(statementSQL, new LinkedList(), outParamTypes);

				// The result stays empty unless there is at least one output and the first one is
				// a Long; for example an output of 42L becomes "42", while any other type leaves
				// "".
				if (outParams.size() > 0) {

					if (outParams.get(0) instanceof Long) {

						if (outParams.get(0) != null) {

							ret = String.valueOf(outParams.get(0));
						}
					}
				}

			} catch (SQLException e) {

				logger.error("getPartyLegalSequence: ", e);
				e.printStackTrace();
				// Only SQLException is caught; other exceptions from the call propagate unwrapped.
				throw new SDRException("Unable to execute SQL statement", e);
			}
		}

		logger.debug("getPartyLegalSequence::Sequence number:" + ret);
		logger.debug("getPartyLegalSequence <exit>");

		// Callers receive the empty string both when the dialect is not Teradata and when the
		// procedure returned no usable Long, so they cannot tell the two apart from the value
		// alone.
		return ret;
	}
}

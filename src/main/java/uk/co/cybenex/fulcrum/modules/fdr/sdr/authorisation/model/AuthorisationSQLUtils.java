/*
 * Maps each FR_AUTH_ staging table to the live table it feeds, and builds the SQL text that either
 * moves an approved staged row across or stamps its approval. At class load the static block fills
 * AUTH_TABLES_MAP (staging table name to a map of staging column to live column), TABLES_MAP
 * (staging table name to live table name) and the two shared key sets.
 * getAuthorisationsInsUpdDelSQLStatement reads one control row and looks up both maps by that
 * row's staging table name. It then emits an INSERT ... SELECT, an UPDATE, a soft-deleting UPDATE
 * or a DELETE, shaped by the action letter and the configured dialect.
 * getAuthorisationsAuthUpdateSQLStatement uses the same maps only to find the _AUTH_BY and
 * _AUTH_STATUS columns, which it writes on the staging row itself, and
 * populateAuthorisationDataObject turns an audit row into an AuthorisationDO. The maps and sets
 * are public, mutable HashMap and HashSet instances shared by every caller.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import java.math.BigDecimal;
import java.util.Iterator;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Column, table and key name constants used by authorisation SQL, the table-name and
 * lookup maps, and a helper that builds an AuthorisationDO from a result row, choosing
 * the value handling by database dialect.
 */
public class AuthorisationSQLUtils {
	private static FdrLogger logger2 = (FdrLogger) FdrLogger.getInstance(AuthorisationSQLUtils.class);

	/**
	 * A column of fulcrum table authorisation
	 */
	public static final String SAC_AUTH_TABLE_ROW_ID = "SAC_AUTH_TABLE_ROW_ID";
	/**
	 * A column of fulcrum table authorisation
	 */
	public static final String SAC_AUTH_TABLE_NAME = "SAC_AUTH_TABLE_NAME";
	/**
	 * A column of fulcrum table authorisation
	 */
	public static final String SAC_AUTH_TABLE_PK_COL_NAME = "SAC_AUTH_TABLE_PK_COL_NAME";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_ACTION_TYPE = "SAC_ACTION_TYPE";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_AUTHORISED_BY = "SAC_AUTHORISED_BY";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_AUTHORISE_ON = "SAC_AUTHORISE_ON";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_DESCRIPTION = "SAC_DESCRIPTION";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_AUTH_ID = "SAC_AUTH_ID";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_CHANGED_VALUES = "SAC_CHANGED_VALUES";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_BUSINESS_DATE = "SAC_BUSINESS_DATE";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_FAILURE_REASON = "SAC_FAILURE_REASON";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_PK_COL_NAME = "SAC_PK_COL_NAME";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_STATUS = "SAC_STATUS";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_TABLE_NAME = "SAC_TABLE_NAME";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_TABLE_ID = "SAC_TABLE_ID";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_CREATED_ON = "SAC_CREATED_ON";
	/**
	 * A column of Fr AUthorisation audit
	 */
	public static final String SAC_CREATED_BY = "SAC_CREATED_BY";
	/**
	 * Default flag for an active element
	 */
	public static final String DEFAULT_ACTIVITY_FLAG = "'A'";
	/**
	 * Default flag for an inactive element
	 */
	public static final String DEFAULT_INACTIVITY_FLAG = "'I'";
	/**
	 * Default flag for a delete action
	 */
	public static final String DEFAULT_DELETE_ACTION_FLAG = "'D'";
	/**
	 * common columns of authorisation
	 */
	public static final String AUTH_STATUS_COL_SUFFIX = "_AUTH_STATUS";
	/**
	 * common columns of authorisation 2
	 */
	public static final String AUTH_BY_COL_SUFFIX = "_AUTH_BY";
	/**
	 * common columns of authorisation 3
	 */
	public static final String AUTH_ACTIVE_COL_SUFFIX = "_ACTIVE";
	/**
	 * common columns of authorisation4
	 */
	public static final String AUTH_VALID_FROM_COL_SUFFIX = "_VALID_FROM";
	/**
	 * common columns of authorisation5
	 */
	public static final String AUTH_VALID_TO_COL_SUFFIX = "_VALID_TO";
	/**
	 * common columns of authorisation6
	 */
	public static final String AUTH_DELETE_TIME_COL_SUFFIX = "_DELETE_TIME";
	/**
	 * common columns of authorisation7
	 */
	public static final String AUTH_ACTION_COL_SUFFIX = "_ACTION";
	/**
	 * common columns of authorisation8
	 */
	public static final String AUTH_INPUT_TIME_COL_SUFFIX = "_INPUT_TIME";
	/**
	 * Authorisation table names
	 */
	public static final String AUTH_ORG_NODE_STRUCT_BATCH_TAB_NAME = "FR_AUTH_ORG_NODE_STRUCT_BATCH";
	
	/**
	 * Staging table for hierarchy types; the static block pairs it with AUTH_FR_ORG_HIERARCHY_TYPE
	 * and the live table FR_ORG_HIERARCHY_TYPE, keyed on OHTA_ORG_HIER_TYPE_ID.
	 */
	public static final String AUTH_ORG_HIERARCHY_TYPE_TAB_NAME = "FR_AUTH_ORG_HIERARCHY_TYPE";
	
	/**
	 * Staging table copied into FR_PARTY_BUSINESS; on insert the generic builder writes newId into
	 * the live id column instead of the staged PBUA_PARTY_BUSINESS_ID value.
	 */
	public static final String AUTH_PARTY_BUSINESS_TAB_NAME = "FR_AUTH_PARTY_BUSINESS";

	
	/**
	 * Staging table copied into FR_PARTY_LEGAL; on insert PLA_PARTY_LEGAL_ID is replaced by newId,
	 * as for party business rows and books.
	 */
	public static final String AUTH_PARTY_LEGAL_TAB_NAME = "FR_AUTH_PARTY_LEGAL";
	
	/**
	 * The live table FR_PARTY_CREDIT_RATING is found through TABLES_MAP under this name, and its
	 * rows are matched on party and credit agency.
	 */
	public static final String AUTH_PARTY_CREDIT_RATING_TAB_NAME = "FR_AUTH_PARTY_CREDIT_RAT";
	
	public static final String AUTH_ENTITY_SCHEMA_TAB_NAME = "FR_AUTH_ENTITY_SCHEMA";

	/**
	 * Staging table copied into FR_BOOK; on insert BOA_BOOK_ID takes newId, and a null
	 * BOA_BOOK_CLICODE falls back to that same newId.
	 */
	public static final String AUTH_BOOK_TAB_NAME = "FR_AUTH_BOOK";

	public static final String AUTH_INSTRUMENT_TAB_NAME = "FR_AUTH_INSTRUMENT";

	/**
	 * Has no map of its own. Both SQL builders upper-case the control row's table name and, when
	 * it equals this value, use FR_AUTH_INSTRUMENT instead, so instrument product rows share the
	 * instrument map, key and live table FR_INSTRUMENT.
	 */
	public static final String AUTH_INSTRUMENT_AS_PRODUCT_TAB_NAME = "FR_AUTH_INSTRUMENT_PRODUCT";

	/**
	 * Staging table copied into FR_CASH_CPN_EVENT and matched on CCEA_CASHFLOW_EVENT_ID.
	 */
	public static final String AUTH_CASH_COUPON_EVENT_TAB_NAME = "FR_AUTH_CASH_CPN_EVENT";

	public static final String AUTH_POSTING_DRIVER_TAB_NAME = "FR_AUTH_POSTING_DRIVER";
	
	/**
	 * Ends with _LOOKUP, so the generic builder turns a D action on its rows into a physical
	 * DELETE on FR_INT_PROC_ENTITY_LOOKUP.
	 */
	public static final String AUTH_INT_ENTITY_LKP_TAB_NAME = "FR_AUTH_INT_ENTITY_LOOKUP";
	/**
	 * Registered with the map field AUTH_FR_INTERNAL_PROC_ENTITY, whose name does not follow this
	 * constant's; its live table is FR_INTERNAL_PROC_ENTITY.
	 */
	public static final String AUTH_INT_ENTITY_TAB_NAME = "FR_AUTH_INT_ENTITY";
	
	/**
	 * Ends with _LOOKUP, but its live table FR_ACCOUNT_LOOKUP is one of the two exempt from the
	 * physical-delete rule. A deleted account lookup therefore stays in the live table as an
	 * inactive row.
	 */
	public static final String AUTH_ACCOUNT_LKP_TAB_NAME = "FR_AUTH_ACCOUNT_LOOKUP";

	/**
	 * Copied into FR_INSTR_TYPE_LOOKUP; because the name ends with _LOOKUP, deletes of its rows
	 * are physical.
	 */
	public static final String AUTH_INSTR_TYPE_LKP_TAB_NAME = "FR_AUTH_INSTR_TYPE_LOOKUP";

	/**
	 * Maps to the live table FR_INSTRUMENT_TYPE, whose name does not follow the staging name's
	 * pattern, so TABLES_MAP is the only place the pairing is recorded.
	 */
	public static final String AUTH_INSTR_TYPE_TAB_NAME = "FR_AUTH_INSTR_TYPE";

	/**
	 * Staging and live columns of this table share the same PIC_ names, which is why the Teradata
	 * update qualifies the live key columns with the table name.
	 */
	public static final String AUTH_PARTY_IND_CAT_TAB_NAME = "FR_AUTH_PARTY_IND_CAT";
	
	public static final String AUTH_PARTY_BUSINESS_LKP_TAB_NAME="FR_AUTH_PARTY_BUSINESS_LOOKUP";
	
	public static final String AUTH_PARTY_LEGAL_LKP_TAB_NAME="FR_AUTH_PARTY_LEGAL_LOOKUP";
	
	public static final String AUTH_BOOK_LKP_TAB_NAME="FR_AUTH_BOOK_LOOKUP";
	
	public static final String AUTH_INSTRUMENT_LKP_TAB_NAME="FR_AUTH_INSTRUMENT_LOOKUP";
	
	/**
	 * Copied into FR_PERSON_LOOKUP and matched on person id, lookup key and system instance code
	 * together.
	 */
	public static final String AUTH_PERSON_LKP_TAB_NAME = "FR_AUTH_PERSON_LOOKUP";
	/**
	 * Copied into FR_PERSON and matched on PEA_PERSON_ID alone.
	 */
	public static final String AUTH_PERSON_TAB_NAME = "FR_AUTH_PERSON";
	
	/**
	 * Product part batches land in FR_PROD_PART_STRUCTURE; the map registered under this name
	 * holds three columns and no key column.
	 */
	public static final String AUTH_PRODUCT_PART_STRUCT_BATCH_TAB_NAME = "FR_AUTH_PRODUCT_PART_BATCH";
	
	/**
	 * Staging column name that the insert branch of the generic builder tests for: a null staged
	 * value is replaced with newId through NVL on Oracle or COALESCE on Teradata.
	 */
	public static final String AUTH_PARTY_BUSINESS_CLICODE="PBUA_PARTY_BUS_CLIENT_CODE";
	
	/**
	 * Gets the same newId fallback on insert as the party business client code, so a new legal
	 * party staged without a code takes its generated id as its code.
	 */
	public static final String AUTH_PARTY_LEGAL_CLICODE="PLA_PARTY_LEGAL_CLICODE";
	
	/**
	 * Gets the newId fallback on insert; for example, with newId 5012 and a null staged code, the
	 * new FR_BOOK row gets 5012 as its client code.
	 */
	public static final String AUTH_BOOK_CLICODE="BOA_BOOK_CLICODE";
	
	/**
	 * Names the hierarchy-type column of a node structure batch row; the batch map sends it to
	 * ONS_OHT_ORG_HIER_TYPE_ID.
	 */
	public static final String AUTH_ORG_NODE_STRUC_BATCH_ID="ONSAB_OHT_ORG_HIER_TYPE_ID";
	
	/**
	 * Staging table copied into FR_DELIVER_ITEM; besides its fixed columns, its map holds 40
	 * client text, 10 client date and 10 client amount columns.
	 */
	public static final String AUTH_DELIVER_ITEM_TAB_NAME = "FR_AUTH_DELIVER_ITEM";
	
	/**
	 * Copied into FR_DELIVER_ITEM_LOOKUP; as a _LOOKUP name, a delete of one of its rows removes
	 * the live row.
	 */
	public static final String AUTH_DELIVER_ITEM_LKP_TAB_NAME= "FR_AUTH_DELIVER_ITEM_LOOKUP";
	
	/**
	 * Copied into FR_FORMAT and matched on FORA_FORMAT_ID; its ACTION column is set to 'D' by a
	 * soft delete.
	 */
	public static final String AUTH_FORMAT_TAB_NAME = "FR_AUTH_FORMAT";
	
	public static final String AUTH_PRODUCT_PART_GROUP_TAB_NAME = "FR_AUTH_PRODUCT_PART_GROUP";
	
	/**
	 * Copied into FR_PRODUCT_PART_GROUP_LOOKUP; its _LOOKUP suffix makes deletes physical.
	 */
	public static final String AUTH_PRODUCT_PART_GROUP_LKP_TAB_NAME = "FR_AUTH_PROD_PART_GROUP_LOOKUP";
	
	/**
	 * The contract tables from here down to the units caps table are registered by the
	 * table-driven loop at the end of the static block rather than by individual put calls.
	 */
	public static final String AUTH_CONTRACT_GROUP_TAB_NAME = "FR_AUTH_CONTRACT_GROUP";

	/**
	 * On Oracle, an insert into FR_CONTRACT from this table is wrapped in a block that also reads
	 * SQFR_CONTRACT.CURRVAL into bind variable :1.
	 */
	public static final String AUTH_CONTRACT_TAB_NAME = "FR_AUTH_CONTRACT";

	/**
	 * One of the eight contract child tables for which every generated statement appends
	 * extWhereCond; in UPDATE_DELETE_KEYS_SET it is keyed on the contract id alone.
	 */
	public static final String AUTH_CONTRACT_ROYALTY_PRICE_TAB_NAME = "FR_AUTH_CONTRACT_ROYALTY_PRICE";
	
	/**
	 * Keyed on the contract id alone in UPDATE_DELETE_KEYS_SET; generated statements for its rows
	 * also carry extWhereCond.
	 */
	public static final String AUTH_CONTRACT_MIN_GUAR_TAB_NAME = "FR_AUTH_CONTRACT_MIN_GUAR";
	
	/**
	 * Keyed on contract id and party business id, so the matched tuple has two entries.
	 */
	public static final String AUTH_CONTRACT_PARTY_TAB_NAME = "FR_AUTH_CONTRACT_PARTY";

	/**
	 * Keyed on contract id and rights id.
	 */
	public static final String AUTH_RIGHTS_TAB_NAME = "FR_AUTH_RIGHTS";

	/**
	 * Keyed on contract id and rights royalty id; its column list embeds the shared trigger
	 * columns.
	 */
	public static final String AUTH_RIGHTS_ROYALTY_PRICE_TAB_NAME = "FR_AUTH_RIGHTS_ROYALTY_PRICE";
	
	/**
	 * The three units tables are keyed on the six leading columns of the shared units list: rights
	 * royalty id, contract id, and the date and volume ranges.
	 */
	public static final String AUTH_UNITS_FEE_OR_PRICE_TAB_NAME = "FR_AUTH_UNITS_FEE_OR_PRICE";
	
	public static final String AUTH_UNITS_MIN_GUARANTEE_TAB_NAME = "FR_AUTH_UNITS_MIN_GUARANTEE";
	
	/**
	 * Copied into FR_UNITS_CAPS with the same six-column key as the other units tables.
	 */
	public static final String AUTH_UNITS_CAPS_TAB_NAME = "FR_AUTH_UNITS_CAPS";
	
	/**
	 * Channel rows have no DELETE_TIME or ACTION column, so a soft delete sets only activity,
	 * authorisation and valid-to columns, plus input time on Teradata.
	 */
	public static final String AUTH_CHANNEL_TAB_NAME = "FR_AUTH_CHANNEL";
	
	/**
	 * Copied into FR_GL_ACCOUNT and matched on the account code, not on the account id.
	 */
	public static final String AUTH_GL_ACCOUNT_TAB_NAME = "FR_AUTH_GL_ACCOUNT";
	
	public static final String AUTH_GL_ACCOUNT_ALIAS_TAB_NAME = "FR_AUTH_GL_ACCOUNT_ALIAS";
	
	/**
	 * The static block registers no map under this name, and a name with no map makes both SQL
	 * builders return an empty statement.
	 */
	public static final String AUTH_LOG_EXTEND_TAB_NAME = "FR_AUTH_LOG_EXTEND";
	
	/**
	 * The static block registers no map under this name either.
	 */
	public static final String AUTH_LOG_MANAGEMENT_TAB_NAME = "FR_AUTH_LOG_MANAGEMENT";
	
	/**
	 * No map is registered under this name; it does not end with _LOOKUP, so the delete conversion
	 * does not apply to it.
	 */
	public static final String AUTH_COST_LOOKUP_DEFINITION_TAB_NAME = "FR_AUTH_COST_LOOKUP_DEFINITION";
	
	/**
	 * The table property for the authorisation GUI parameter.
	 */
	public static final String GUIPARAM_VALUE = "GUIPARAM_VALUE";

	public static final String SEQ_NEXTVAL = "NEXTVAL";
	/**
	 * The Key of the Hashmap for the authorisation master table
	 * */
	public static final String TABLE_NAME_KEY = "TABLE_NAME_KEY";
	
	/**
	 * The authorisation master table flag to inactivate the audit for macro update
	 * */
	public static final String TERADATA_AUDIT_MACRO_UPD_FLAG = "TERADATA_AUDIT_MACRO_UPD_FLAG";
	
	/**
	 * Copied into FR_ENGINE_RUN_CONTROL and matched on ERCA_ENGINE_RUN_CONTROL_ID; the Teradata
	 * update checks for this table by name before casting its date keys.
	 */
	public static final String AUTH_ENGINE_RUN_CONTROL_TAB_NAME = "FR_AUTH_ENGINE_RUN_CONTROL";
	
	/**
	 * Its map is registered, but no key column is added to UPDATE_DELETE_KEYS_SET for it.
	 */
	public static final String AUTH_ENGINE_FILTER_SET_TAB_NAME = "FR_AUTH_ENGINE_FILTER_SET";
	
	/**
	 * Like the filter set, its map is registered without any key column.
	 */
	public static final String AUTH_ENGINE_PARAMETER_SET_TAB_NAME = "FR_AUTH_ENGINE_PARAMETER_SET";	
	
	/**
	 * The static block registers this table under a string literal equal to this constant, so
	 * renaming the constant alone would not move the registration.
	 */
	public static final String AUTH_GENERAL_CODES_TAB_NAME = "FR_AUTH_GENERAL_CODES";	
	
	/**
	 * Its live table FR_GENERAL_LOOKUP is exempt from the physical-delete rule, so a deleted
	 * general lookup stays as an inactive row.
	 */
	public static final String AUTH_GENERAL_LOOKUP_TAB_NAME = "FR_AUTH_GENERAL_LOOKUP";

	/**
	 * The adjustment group map holds only the id, activity, authorisation, valid-to and
	 * delete-time columns, which is enough for the soft-delete statement.
	 */
	public static final String AUTH_ADJUSTMENT_GROUP_TAB_NAME = "FR_AUTH_ADJUSTMENT_GROUP";
	
	public static final String AUTH_ADJUSTMENT_TYPE_TAB_NAME = "FR_AUTH_ADJUSTMENT_TYPE";
	
	/**
	 * Copied into FR_ADDRESS_LOOKUP; its _LOOKUP suffix makes a delete physical.
	 */
	public static final String AUTH_ADDRESS_LOOKUP_TAB_NAME = "FR_AUTH_ADDRESS_LOOKUP";
	



	/**
	 * Copies one audit row into a new AuthorisationDO, reading each column by its SAC_ constant
	 * name. Text and date columns are cast straight to String and Date, so a column holding
	 * another type throws ClassCastException. SAC_AUTH_ID, and SAC_CHANGED_VALUES on Teradata, go
	 * through toString instead; for example, a numeric id 1001 becomes "1001". When the dialect is
	 * neither Oracle nor Teradata, the change values and the translated table name are left unset.
	 */
	public static AuthorisationDO populateAuthorisationDataObject(Row row) {
		// Holds the raw value of each column that is converted with toString, so that null can be
		// checked before the call.
		Object data = null;
		AuthorisationDO authorisationDO = new AuthorisationDO();
		authorisationDO.setAction((String) row.get(SAC_ACTION_TYPE));
		authorisationDO.setAuthoriserId((String) row.get(SAC_AUTHORISED_BY));
		authorisationDO.setAuthoriseTime((Date) row.get(SAC_AUTHORISE_ON));
		authorisationDO.setChangeDescription((String) row.get(SAC_DESCRIPTION));
		data = row.get(SAC_AUTH_ID);
		// A null id stays null instead of throwing, and a non-null value of any type is accepted.
		authorisationDO.setChangeId(data == null ? null : data.toString());
		// Oracle reads the changed values with a String cast; Teradata converts whatever object
		// the driver returns with toString, so a non-String value does not throw there.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			authorisationDO.setChangeValues((String) row.get(SAC_CHANGED_VALUES));
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			data = row.get(SAC_CHANGED_VALUES);
			authorisationDO.setChangeValues(data == null ? null : data.toString());
		}
		// Business date and creation time must come back as java.util.Date or a subclass, or the
		// cast throws.
		authorisationDO.setCurrentBusinessDate((Date) row.get(SAC_BUSINESS_DATE));
		authorisationDO.setFailureReason((String) row.get(SAC_FAILURE_REASON));
		authorisationDO.setPrimaryKeyColumn((String) row.get(SAC_PK_COL_NAME));
		authorisationDO.setStatus((String) row.get(SAC_STATUS));
		authorisationDO.setTableName((String) row.get(SAC_TABLE_NAME));
		authorisationDO.setTableRowId((String) row.get(SAC_TABLE_ID));
		authorisationDO.setTimestamp((Date) row.get(SAC_CREATED_ON));
		authorisationDO.setUserId((String) row.get(SAC_CREATED_BY));
		// The display name comes from the message resources, keyed by the row's TABLE_NAME_KEY
		// value; on Oracle the key is passed exactly as read.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			authorisationDO.setTranslatedTableName(
					MessageResourcesHelper.getMessage((String) row.get(TABLE_NAME_KEY)));
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Underscores in the key are replaced with dots before lookup, so fr_auth_book is
			// looked up as fr.auth.book, the same key as on Oracle. A null TABLE_NAME_KEY throws
			// NullPointerException here, which the Oracle branch does not.
			authorisationDO.setTranslatedTableName(
					MessageResourcesHelper.getMessage(((String) row.get(TABLE_NAME_KEY)).replace("_", ".")));
		}
		return authorisationDO;
	}

	// Map for Adjustment Group
	public static final Map<String, String> AUTH_FR_ADJUSTMENT_GROUP = new HashMap<>();
	
	// Map for Adjustment Type
	public static final Map<String, String> AUTH_FR_ADJUSTMENT_TYPE;
	
	/**
	 * Keys are AGL_ staging columns and values are the LK_ columns of FR_GENERAL_LOOKUP; LPG_ID is
	 * the one entry whose name is the same on both sides.
	 */
	public static final Map<String, String> AUTH_FR_GENERAL_LOOKUP;

	/**
	 * The table-instance map of table FR_AUTH_GL_ACCOUNT_ALIAS
	 */
	public static final Map<String, String> AUTH_FR_AUTH_GL_ACCOUNT_ALIAS;
	
	/**
	 * The table-instance map of table FR_AUTH_GL_ACCOUNT
	 */
	public static final Map<String, String> AUTH_FR_GL_ACCOUNT;

	/**
	 * The table-instance map of table FR_AUTH_INTERNAL_PROC_ENTITY
	 */
	public static final Map<String, String> AUTH_FR_INTERNAL_PROC_ENTITY;
	/**
	 * The table-instance map of table FR_AUTH_ORG_NODE_STRUCT_BATCH
	 */
	public static final Map<String, String> AUTH_FR_AUTH_ORG_NODE_STRUCT_BATCH;
	/**
	 * The table-instance map of table FR_AUTH_ORG_HIERARCHY_TYPE
	 */
	public static final Map<String, String> AUTH_FR_ORG_HIERARCHY_TYPE;
	/**
	 * The table-instance map of table FR_AUTH_ENTITY_SCHEMA
	 */
	public static final Map<String, String> AUTH_FR_AUTH_ENTITY_SCHEMA;
	/**
	 * The table-instance map of table FR_AUTH_POSTING_DRIVER
	 */
	public static final Map<String, String> AUTH_FR_AUTH_POSTING_DRIVER;

	/**
	 * The table-instance map of table FR_AUTH_ACCOUNT_LOOKUP
	 */
	public static final Map<String, String> AUTH_FR_AUTH_ACCOUNT_LOOKUP;
	
	/**
	 * The table-instance map of table FR_AUTH_INT_ENTITY_LOOKUP
	 */
	public static final Map<String, String> AUTH_FR_AUTH_INT_ENTITY_LOOKUP;
	
	/**
	 * ITLA_ staging columns mapped to the ITL_ columns of FR_INSTR_TYPE_LOOKUP.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_INSTR_TYPE_LOOKUP;

	/**
	 * ITA_ staging columns mapped to the IT_ columns of FR_INSTRUMENT_TYPE.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_INSTR_TYPE;

	/**
	 * An identity map: each PIC_ column name is both key and value.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_PARTY_IND_CAT;
	
	/**
	 * PBLA_ staging columns mapped to PBL_ live columns, matched on party, lookup key and system
	 * instance code.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_PARTY_BUSINESS_LOOKUP;
	
	public static final Map<String, String> AUTH_FR_AUTH_PARTY_BUSINESS;
	
	public static final Map<String, String> AUTH_FR_AUTH_PARTY_LEGAL_LOOKUP;
	
	public static final Map<String, String> AUTH_FR_AUTH_PARTY_LEGAL;
	
	/**
	 * PCRA_ staging columns mapped to PCR_ live columns.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_PARTY_CREDIT_RATING;
	
	public static final Map<String, String> AUTH_FR_AUTH_BOOK_LOOKUP;
	
	public static final Map<String, String> AUTH_FR_AUTH_BOOK;
	
	public static final Map<String, String> AUTH_FR_AUTH_INSTRUMENT_LOOKUP;

	/**
	 * IA_ staging columns mapped to I_ live columns, plus one truncated alias-type column added by
	 * hand.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_INSTRUMENT;

	/**
	 * CCEA_ to CCE_ columns; it holds no _ACTIVE, _VALID_TO or _DELETE_TIME column.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_CASH_COUPON_EVENT;

	public static final Map<String, String> AUTH_FR_AUTH_PERSON;
	
	public static final Map<String, String> AUTH_FR_AUTH_PERSON_LOOKUP;
	
	public static final Map<String, String> AUTH_FR_AUTH_DELIVER_ITEM;
	
	public static final Map<String, String> AUTH_FR_AUTH_DELIVER_ITEM_LOOKUP;
	
	public static final Map<String, String> AUTH_FR_AUTH_FORMAT;
	
	/**
	 * Three entries: instrument id, authorising user and authorisation status.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_PROD_PART_STRUCT_BATCH;
	
	public static final Map<String, String> AUTH_FR_AUTH_PRODUCT_PART_GROUP;
	
	public static final Map<String, String> AUTH_FR_AUTH_PRODUCT_PART_GROUP_LOOKUP;
	
	/**
	 * Filled with the other contract maps by the loop over contractTables, using the prefixes CGA_
	 * and CG_.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_CONTRACT_GROUP;
	
	/**
	 * CONA_ to CON_, filled by the contract loop.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_CONTRACT;
	
	/**
	 * CROA_ to CRO_, filled by the contract loop.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_CONTRACT_ROYALTY_PRICE;
	
	public static final Map<String, String> AUTH_FR_AUTH_CONTRACT_MIN_GUAR;
	
	/**
	 * CPAA_ to CPA_, filled by the contract loop.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_CONTRACT_PARTY;

	public static final Map<String, String> AUTH_FR_AUTH_RIGHTS;
	
	/**
	 * RRPA_ to RRP_, filled by the contract loop.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_RIGHTS_ROYALTY_PRICE;
	
	/**
	 * UFPA_ to UFP_, filled by the contract loop from the units list plus fee and price columns.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_UNITS_FEE_OR_PRICE;
	
	public static final Map<String, String> AUTH_FR_AUTH_UNITS_MIN_GUARANTEE;
	
	/**
	 * UCA_ to UC_, filled by the contract loop.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_UNITS_CAPS;
	
	public static final Map<String, String> AUTH_FR_AUTH_CHANNEL;
	
	/**
	 * EFSA_ to EFS_; registered, but it contributes no key column.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_ENGINE_FILTER_SET;
	
	/**
	 * EPSA_ to EPS_, nine pairs with no INPUT_TIME, so the Teradata update does not restamp input
	 * time for parameter sets.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_ENGINE_PARAMETER_SET;
	
	/**
	 * ERCA_ to ERC_, keyed on the run control id.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_ENGINE_RUN_CONTROL;
	
	/**
	 * GCA_ to GC_, keyed on the code id and the code type together.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_GENERAL_CODES;

	/**
	 * ADLA_ to ADL_, keyed on address, lookup key and system instance code.
	 */
	public static final Map<String, String> AUTH_FR_AUTH_ADDRESS_LOOKUP;

	/**
	 * All the tables of the authorisation
	 */
	public static final Map<String, Map<String, String>> AUTH_TABLES_MAP;

    /**
     * Staging table name to live table name, registered with the same keys as AUTH_TABLES_MAP; the
     * generic builder reads it for the target table and for the physical-delete exemptions.
     */
    public static final Map<String, String> TABLES_MAP;

	/**
	 * Shared by every table: the builders test each column of the chosen map against this set, so
	 * a name added here counts as a key in any map that holds that name.
	 */
	public static final Set<String> UPDATE_DELETE_KEYS_SET;
	/**
	 * Consulted only by the two update branches, which skip these columns so that the live values
	 * survive an update.
	 */
	public static final Set<String> EXCLUDED_FROM_UPDATE_KEYS_SET;

	/**
	 * Creates the blank-final maps and sets, and fills them for the tables that take part.
	 */
	static {
		// Each blank final field must be assigned exactly once in this block, before the puts that
		// use it. AUTH_FR_ADJUSTMENT_GROUP is assigned at its declaration instead, which runs
		// earlier because static initializers execute in source order.
		AUTH_FR_ADJUSTMENT_TYPE = new HashMap<String, String>();
		AUTH_FR_GENERAL_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS = new HashMap<String, String>();
		AUTH_FR_GL_ACCOUNT = new HashMap<String, String>();
		AUTH_FR_INTERNAL_PROC_ENTITY = new HashMap<String, String>();
		AUTH_FR_AUTH_ORG_NODE_STRUCT_BATCH = new HashMap<String, String>();
		AUTH_FR_ORG_HIERARCHY_TYPE = new HashMap<String, String>();
		AUTH_FR_AUTH_ENTITY_SCHEMA = new HashMap<String, String>();
		AUTH_FR_AUTH_POSTING_DRIVER = new HashMap<String, String>();
		AUTH_FR_AUTH_ACCOUNT_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_INT_ENTITY_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_INSTR_TYPE_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_INSTR_TYPE = new HashMap<String, String>();
		AUTH_FR_AUTH_PARTY_IND_CAT = new HashMap<String, String>();
		AUTH_FR_AUTH_PARTY_BUSINESS_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_PARTY_BUSINESS = new HashMap<String, String>();
		AUTH_FR_AUTH_PARTY_LEGAL_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_PARTY_LEGAL = new HashMap<String, String>();
		AUTH_FR_AUTH_PARTY_CREDIT_RATING = new HashMap<String, String>();
		AUTH_FR_AUTH_BOOK_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_BOOK = new HashMap<String, String>();
		AUTH_FR_AUTH_INSTRUMENT_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_INSTRUMENT = new HashMap<String, String>();
		AUTH_FR_AUTH_CASH_COUPON_EVENT = new HashMap<String, String>();
		AUTH_FR_AUTH_PERSON = new HashMap<String, String>();
		AUTH_FR_AUTH_PERSON_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_DELIVER_ITEM = new HashMap<String, String>();
		AUTH_FR_AUTH_DELIVER_ITEM_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_FORMAT = new HashMap<String, String>();
		AUTH_FR_AUTH_PROD_PART_STRUCT_BATCH = new HashMap<String, String>();
		AUTH_FR_AUTH_PRODUCT_PART_GROUP = new HashMap<String, String>();
		AUTH_FR_AUTH_PRODUCT_PART_GROUP_LOOKUP = new HashMap<String, String>();
		AUTH_FR_AUTH_CONTRACT_GROUP = new HashMap<String, String>();
		AUTH_FR_AUTH_CONTRACT = new HashMap<String, String>();
		AUTH_FR_AUTH_CONTRACT_ROYALTY_PRICE = new HashMap<String, String>();
		AUTH_FR_AUTH_CONTRACT_MIN_GUAR = new HashMap<String, String>();
		AUTH_FR_AUTH_CONTRACT_PARTY = new HashMap<String, String>();
		AUTH_FR_AUTH_RIGHTS = new HashMap<String, String>();
		AUTH_FR_AUTH_RIGHTS_ROYALTY_PRICE = new HashMap<String, String>();
		AUTH_FR_AUTH_UNITS_FEE_OR_PRICE = new HashMap<String, String>();
		AUTH_FR_AUTH_UNITS_MIN_GUARANTEE = new HashMap<String, String>();
		AUTH_FR_AUTH_UNITS_CAPS = new HashMap<String, String>();
		AUTH_FR_AUTH_CHANNEL = new HashMap<String, String>();
		AUTH_FR_AUTH_ENGINE_FILTER_SET = new HashMap<String, String>();
		AUTH_FR_AUTH_ENGINE_PARAMETER_SET = new HashMap<String, String>();
		AUTH_FR_AUTH_ENGINE_RUN_CONTROL = new HashMap<String, String>();
		AUTH_FR_AUTH_GENERAL_CODES = new HashMap<String, String>();
		AUTH_FR_AUTH_ADDRESS_LOOKUP = new HashMap<String, String>();

		// All the maps are HashMaps and the sets are HashSets, so iteration order is unspecified.
		// The builders append column names and their values in the same pass, so positions stay
		// paired whatever the order.
		AUTH_TABLES_MAP = new HashMap<String, Map<String, String>>();
		TABLES_MAP = new HashMap<String, String>();
		UPDATE_DELETE_KEYS_SET = new HashSet<String>();
		EXCLUDED_FROM_UPDATE_KEYS_SET = new HashSet<String>();

		// How a part plugs in: its staging routine writes the pending row into its FR_AUTH_ table
		// (auth status 'U') and a control row into GUI.T_UI_STATIC_AUTH_CTL (auth table name, its
		// primary key column, the row id, action I, U or D, status 'N'). Here it then maps each
		// auth column to its live column in its AUTH_FR_AUTH_ map and registers that map in
		// AUTH_TABLES_MAP and the live table in TABLES_MAP, both under the FR_AUTH_ table name; the
		// auth columns that find the live row go in UPDATE_DELETE_KEYS_SET, and any an update must
		// leave alone in EXCLUDED_FROM_UPDATE_KEYS_SET. Only columns of the live table are mapped.
		AUTH_FR_AUTH_BOOK.put("BOA_BOOK_ID", "BO_BOOK_ID");
		AUTH_FR_AUTH_BOOK.put("BOA_BOOK_NAME", "BO_BOOK_NAME");
		AUTH_FR_AUTH_BOOK.put("BOA_BOOK_CLICODE", "BO_BOOK_CLICODE");
		AUTH_FR_AUTH_BOOK.put("BOA_BANKING_OR_TRADING", "BO_BANKING_OR_TRADING");
		AUTH_FR_AUTH_BOOK.put("BOA_ASSOCIATED_FUNDING", "BO_ASSOCIATED_FUNDING");
		AUTH_FR_AUTH_BOOK.put("BOA_BS_BOOK_STATUS_ID", "BO_BS_BOOK_STATUS_ID");
		AUTH_FR_AUTH_BOOK.put("BOA_LEDGER_BOOK_CODE", "BO_LEDGER_BOOK_CODE");
		// The staging name carries an extra BO_ that the live name drops, so this pair cannot be
		// produced by swapping prefixes.
		AUTH_FR_AUTH_BOOK.put("BOA_BO_BOOK_USAGE", "BO_BOOK_USAGE");
		AUTH_FR_AUTH_BOOK.put("BOA_GLOBAL_BOOK_IND", "BO_GLOBAL_BOOK_IND");
		AUTH_FR_AUTH_BOOK.put("BOA_IAS_IND", "BO_IAS_IND");
		AUTH_FR_AUTH_BOOK.put("BOA_YEAR_END_CLEARDOWN", "BO_YEAR_END_CLEARDOWN");
		AUTH_FR_AUTH_BOOK.put("BOA_PL_LEDGER_ENTITY_CODE", "BO_PL_LEDGER_ENTITY_CODE");
		AUTH_FR_AUTH_BOOK.put("BOA_CENTRAL_RET_EARNINGS_IND", "BO_CENTRAL_RET_EARNINGS_IND");
		AUTH_FR_AUTH_BOOK.put("BOA_IPE_INTERNAL_ENTITY_ID", "BO_IPE_INTERNAL_ENTITY_ID");
		AUTH_FR_AUTH_BOOK.put("BOA_CLIENT_TEXT1", "BO_CLIENT_TEXT1");
		AUTH_FR_AUTH_BOOK.put("BOA_CLIENT_TEXT2", "BO_CLIENT_TEXT2");
		AUTH_FR_AUTH_BOOK.put("BOA_CLIENT_TEXT3", "BO_CLIENT_TEXT3");
		AUTH_FR_AUTH_BOOK.put("BOA_CLIENT_TEXT4", "BO_CLIENT_TEXT4");
		AUTH_FR_AUTH_BOOK.put("BOA_CLIENT_TEXT5", "BO_CLIENT_TEXT5");
		AUTH_FR_AUTH_BOOK.put("BOA_CLIENT_TEXT6", "BO_CLIENT_TEXT6");
		AUTH_FR_AUTH_BOOK.put("BOA_CLIENT_TEXT7", "BO_CLIENT_TEXT7");
		AUTH_FR_AUTH_BOOK.put("BOA_CLIENT_TEXT8", "BO_CLIENT_TEXT8");
		AUTH_FR_AUTH_BOOK.put("BOA_CLIENT_TEXT9", "BO_CLIENT_TEXT9");
		AUTH_FR_AUTH_BOOK.put("BOA_CLIENT_TEXT10", "BO_CLIENT_TEXT10");
		// On insert a null value becomes 'A'; an Oracle update copies it and uses it to set or
		// clear BO_DELETE_TIME; a D action sets it to 'I'.
		AUTH_FR_AUTH_BOOK.put("BOA_ACTIVE", "BO_ACTIVE");
		AUTH_FR_AUTH_BOOK.put("BOA_INPUT_BY", "BO_INPUT_BY");
		AUTH_FR_AUTH_BOOK.put("BOA_INPUT_TIME", "BO_INPUT_TIME");
		AUTH_FR_AUTH_BOOK.put("BOA_AUTH_BY", "BO_AUTH_BY");
		// The staged status is never copied: insert, update and soft delete all write 'A' to
		// BO_AUTH_STATUS.
		AUTH_FR_AUTH_BOOK.put("BOA_AUTH_STATUS", "BO_AUTH_STATUS");
		AUTH_FR_AUTH_BOOK.put("BOA_VALID_FROM", "BO_VALID_FROM");
		AUTH_FR_AUTH_BOOK.put("BOA_VALID_TO", "BO_VALID_TO");
		AUTH_FR_AUTH_BOOK.put("BOA_DELETE_TIME", "BO_DELETE_TIME");
		// AUTH_TABLES_MAP holds the same instance as the field, so later puts on the field are
		// seen by the builders.
		AUTH_TABLES_MAP.put(AUTH_BOOK_TAB_NAME, AUTH_FR_AUTH_BOOK);
		TABLES_MAP.put(AUTH_BOOK_TAB_NAME, "FR_BOOK");
		// The sole key for books. On insert its staged value is ignored in favour of newId, while
		// updates and deletes find the FR_BOOK row whose BO_BOOK_ID equals the staged value.
		UPDATE_DELETE_KEYS_SET.add("BOA_BOOK_ID");

		AUTH_FR_AUTH_BOOK_LOOKUP.put("BOLA_BO_BOOK_ID", "BOL_BO_BOOK_ID");
		AUTH_FR_AUTH_BOOK_LOOKUP.put("BOLA_LOOKUP_KEY", "BOL_LOOKUP_KEY");
		AUTH_FR_AUTH_BOOK_LOOKUP.put("BOLA_SIL_SYS_INST_CLICODE", "BOL_SIL_SYS_INST_CLICODE");
		AUTH_FR_AUTH_BOOK_LOOKUP.put("BOLA_INPUT_BY", "BOL_INPUT_BY");
		AUTH_FR_AUTH_BOOK_LOOKUP.put("BOLA_INPUT_TIME", "BOL_INPUT_TIME");
		// Lookup rows have no activity or authorisation columns; a delete, made physical by the
		// _LOOKUP rule, removes the live row.
		AUTH_TABLES_MAP.put(AUTH_BOOK_LKP_TAB_NAME, AUTH_FR_AUTH_BOOK_LOOKUP);
		TABLES_MAP.put(AUTH_BOOK_LKP_TAB_NAME, "FR_BOOK_LOOKUP");
		// With three keys, a generated match looks like
		// (BOL_BO_BOOK_ID,BOL_LOOKUP_KEY,BOL_SIL_SYS_INST_CLICODE) = (SELECT
		// BOLA_BO_BOOK_ID,BOLA_LOOKUP_KEY,BOLA_SIL_SYS_INST_CLICODE ...), in whatever order the
		// HashMap yields, with both sides built in one pass.
		UPDATE_DELETE_KEYS_SET.add("BOLA_BO_BOOK_ID");
		UPDATE_DELETE_KEYS_SET.add("BOLA_LOOKUP_KEY");
		UPDATE_DELETE_KEYS_SET.add("BOLA_SIL_SYS_INST_CLICODE");

		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_GENERAL_CODE_ID", "GC_GENERAL_CODE_ID");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_GCT_CODE_TYPE_ID", "GC_GCT_CODE_TYPE_ID");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_CODE", "GC_CLIENT_CODE");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_DESCRIPTION", "GC_DESCRIPTION");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_TEXT1", "GC_CLIENT_TEXT1");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_TEXT2", "GC_CLIENT_TEXT2");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_TEXT3", "GC_CLIENT_TEXT3");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_TEXT4", "GC_CLIENT_TEXT4");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_TEXT5", "GC_CLIENT_TEXT5");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_TEXT6", "GC_CLIENT_TEXT6");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_TEXT7", "GC_CLIENT_TEXT7");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_TEXT8", "GC_CLIENT_TEXT8");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_TEXT9", "GC_CLIENT_TEXT9");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_CLIENT_TEXT10", "GC_CLIENT_TEXT10");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_ACTIVE", "GC_ACTIVE");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_INPUT_BY", "GC_INPUT_BY");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_INPUT_TIME", "GC_INPUT_TIME");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_AUTH_BY", "GC_AUTH_BY");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_AUTH_STATUS", "GC_AUTH_STATUS");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_VALID_FROM", "GC_VALID_FROM");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_VALID_TO", "GC_VALID_TO");
		AUTH_FR_AUTH_GENERAL_CODES.put("GCA_DELETE_TIME", "GC_DELETE_TIME");
		// Registered under a literal equal to AUTH_GENERAL_CODES_TAB_NAME.
		AUTH_TABLES_MAP.put("FR_AUTH_GENERAL_CODES", AUTH_FR_AUTH_GENERAL_CODES);
		TABLES_MAP.put("FR_AUTH_GENERAL_CODES", "FR_GENERAL_CODES");
		UPDATE_DELETE_KEYS_SET.add("GCA_GENERAL_CODE_ID");
		// A general code is found by its id and its code type together.
		UPDATE_DELETE_KEYS_SET.add("GCA_GCT_CODE_TYPE_ID");

		// a new lookup's key is null here; the live table gives it the next SQFR_GENERAL_LOOKUP value
		AUTH_FR_GENERAL_LOOKUP.put("AGL_LOOKUP_KEY_ID", "LK_LOOKUP_KEY_ID");
		AUTH_FR_GENERAL_LOOKUP.put("AGL_LKT_LOOKUP_TYPE_CODE", "LK_LKT_LOOKUP_TYPE_CODE");
		// Ten passes add twenty pairs; for example, i = 3 gives AGL_MATCH_KEY3 to LK_MATCH_KEY3
		// and AGL_LOOKUP_VALUE3 to LK_LOOKUP_VALUE3.
		for (int i = 1; i <= 10; i++) {
			AUTH_FR_GENERAL_LOOKUP.put("AGL_MATCH_KEY" + i, "LK_MATCH_KEY" + i);
			AUTH_FR_GENERAL_LOOKUP.put("AGL_LOOKUP_VALUE" + i, "LK_LOOKUP_VALUE" + i);
		}
		// These end in _EFFECTIVE_FROM and _EFFECTIVE_TO, not _VALID_, so the insert copies them
		// as staged, with no default date.
		AUTH_FR_GENERAL_LOOKUP.put("AGL_EFFECTIVE_FROM", "LK_EFFECTIVE_FROM");
		AUTH_FR_GENERAL_LOOKUP.put("AGL_EFFECTIVE_TO", "LK_EFFECTIVE_TO");
		AUTH_FR_GENERAL_LOOKUP.put("AGL_ACTIVE", "LK_ACTIVE");
		AUTH_FR_GENERAL_LOOKUP.put("AGL_INPUT_BY", "LK_INPUT_BY");
		AUTH_FR_GENERAL_LOOKUP.put("AGL_INPUT_TIME", "LK_INPUT_TIME");
		AUTH_FR_GENERAL_LOOKUP.put("AGL_AUTH_BY", "LK_AUTH_BY");
		AUTH_FR_GENERAL_LOOKUP.put("AGL_AUTH_STATUS", "LK_AUTH_STATUS");
		AUTH_FR_GENERAL_LOOKUP.put("AGL_VALID_FROM", "LK_VALID_FROM");
		AUTH_FR_GENERAL_LOOKUP.put("AGL_VALID_TO", "LK_VALID_TO");
		AUTH_FR_GENERAL_LOOKUP.put("AGL_DELETE_TIME", "LK_DELETE_TIME");
		// LPG_ID matches none of the suffix branches, so it is copied unchanged on insert and on
		// update.
		AUTH_FR_GENERAL_LOOKUP.put("LPG_ID", "LPG_ID");
		AUTH_TABLES_MAP.put("FR_AUTH_GENERAL_LOOKUP", AUTH_FR_GENERAL_LOOKUP);
		TABLES_MAP.put("FR_AUTH_GENERAL_LOOKUP", "FR_GENERAL_LOOKUP");
		// The sole key; a delete of a general lookup stays a soft delete because FR_GENERAL_LOOKUP
		// is exempt from the _LOOKUP rule.
		UPDATE_DELETE_KEYS_SET.add("AGL_LOOKUP_KEY_ID");

		// accounting explorer: party bank accounts (the columns the account page holds; the account id
		// is typed on the page, so an insert needs no generated id) and their cross references
		Map<String, String> partyBankAccount = new HashMap<String, String>();
		// Each listed name gives one pair; for example, SORT_CODE becomes PBAA_SORT_CODE mapped to
		// PBA_SORT_CODE. The map is a local variable and is reachable only through
		// AUTH_TABLES_MAP.
		for (String column : new String[] { "ACCOUNT_ID", "ACCOUNT_CLICODE", "ACCOUNT_NAME", "ACCOUNT_NUMBER", "SORT_CODE", "ROLL_NO",
				"IBAN_CODE", "ACCOUNT_CLASSIFICATION", "BD_BANK_ID", "BO_BOOK_ID", "BR_BRANCH_HOLDER_ID", "CA_CALENDAR_NAME",
				"COC_COST_CENTRE_ID", "CU_ACCOUNT_CURRENCY_ID", "IT_PRODUCT_ID", "LC_LIQUIDITY_CLASS_ID", "PBU_INTERNAL_PARTY_ID", "PE_OFFICER_ID",
				"PL_CO_OWNER1", "PL_PARTY_LEGAL_ID", "ACCOUNT_OPENED_DATE", "ACCOUNT_CLOSED_DATE", "OVERDRAFT_LIMIT", "COLLATERALISED",
				"DEPOSIT_INSUR_SCHEME", "DEPOSIT_WITHDRAW_UNLIKELY", "DOUBTFUL", "DOUBTFUL_DATE", "FOREIGNCURR_ACCOUNT", "HIGHNETWORTH_ACCOUNT",
				"LESS_STABLE_DEPOSIT", "OPERATIONAL_ACCOUNT", "OVERDRAWN", "OVERDRAWN_DATE", "SIGNIFICANT_BORROWER", "STOP_ACCOUNT",
				"STOP_ACCOUNT_DATE", "TRANSACTIONAL_ACCOUNT", "UNKNOWN_MATURITY_DATE", "WDRAWQUICKLY_ACCOUNT", "CLIENT_TEXT1", "CLIENT_TEXT2",
				"CLIENT_TEXT3", "CLIENT_TEXT4", "CLIENT_TEXT5", "CLIENT_DATE1", "CLIENT_DATE2", "CLIENT_DATE3",
				"CLIENT_DATE4", "CLIENT_DATE5", "ACTIVE", "AUTH_BY", "AUTH_STATUS", "INPUT_BY",
				"INPUT_TIME", "VALID_FROM", "VALID_TO", "DELETE_TIME" })
			partyBankAccount.put("PBAA_" + column, "PBA_" + column);
		// Registered under a string literal that has no matching constant in this class.
		AUTH_TABLES_MAP.put("FR_AUTH_PARTY_BANK_ACCOUNT", partyBankAccount);
		TABLES_MAP.put("FR_AUTH_PARTY_BANK_ACCOUNT", "FR_PARTY_BANK_ACCOUNT");
		// Accounts are matched on the typed account id alone.
		UPDATE_DELETE_KEYS_SET.add("PBAA_ACCOUNT_ID");
		// the page holds no validity dates: an update keeps the live ones
		EXCLUDED_FROM_UPDATE_KEYS_SET.add("PBAA_VALID_FROM");
		// On insert the exclusion does not apply: null staged validity dates get the current date
		// and the 2099 end date through the _VALID_FROM and _VALID_TO branches.
		EXCLUDED_FROM_UPDATE_KEYS_SET.add("PBAA_VALID_TO");
		Map<String, String> partyBankAccountLookup = new HashMap<String, String>();
		// Five pairs, PBALA_ to PBAL_.
		for (String column : new String[] { "LOOKUP_KEY", "SIL_SYS_INST_CLICODE", "PBA_ACCOUNT_ID", "INPUT_BY", "INPUT_TIME" })
			partyBankAccountLookup.put("PBALA_" + column, "PBAL_" + column);
		AUTH_TABLES_MAP.put("FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP", partyBankAccountLookup);
		TABLES_MAP.put("FR_AUTH_PARTY_BANK_ACCOUNT_LOOKUP", "FR_PARTY_BANK_ACCOUNT_LOOKUP");
		// The name ends with _LOOKUP and its live table is not exempt, so a delete removes the
		// cross-reference row matched on all three keys.
		UPDATE_DELETE_KEYS_SET.add("PBALA_LOOKUP_KEY");
		UPDATE_DELETE_KEYS_SET.add("PBALA_SIL_SYS_INST_CLICODE");
		UPDATE_DELETE_KEYS_SET.add("PBALA_PBA_ACCOUNT_ID");

		// GL accounts and their aliases: FR_AUTH_GL_ACCOUNT and
		// FR_AUTH_GL_ACCOUNT_ALIAS, staged by FdrConstantsOracle GL_ACC_AUTH_INSERT and
		// GL_ACC_ALIAS_AUTH_INSERT; an account is found by its code, an alias by code and alias
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_CODE", "GA_ACCOUNT_CODE");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_NAME", "GA_ACCOUNT_NAME");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_TYPE", "GA_ACCOUNT_TYPE");
		AUTH_FR_GL_ACCOUNT.put("GAA_EVENT", "GA_EVENT");
		AUTH_FR_GL_ACCOUNT.put("GAA_PROFIT_LOSS_CLITYPE1", "GA_PROFIT_LOSS_CLITYPE1");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_ADJUSTMENT_TYPE", "GA_ACCOUNT_ADJUSTMENT_TYPE");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_PARENT", "GA_ACCOUNT_PARENT");
		// The account id is copied but is not a key; accounts are matched on GAA_ACCOUNT_CODE.
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_ID", "GA_ACCOUNT_ID");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACTIVE", "GA_ACTIVE");
		AUTH_FR_GL_ACCOUNT.put("GAA_AUTH_BY", "GA_AUTH_BY");
		AUTH_FR_GL_ACCOUNT.put("GAA_AUTH_STATUS", "GA_AUTH_STATUS");
		AUTH_FR_GL_ACCOUNT.put("GAA_INPUT_TIME", "GA_INPUT_TIME");
		AUTH_FR_GL_ACCOUNT.put("GAA_VALID_FROM", "GA_VALID_FROM");
		AUTH_FR_GL_ACCOUNT.put("GAA_VALID_TO", "GA_VALID_TO");
		AUTH_FR_GL_ACCOUNT.put("GAA_DELETE_TIME", "GA_DELETE_TIME");
		AUTH_FR_GL_ACCOUNT.put("GAA_INPUT_BY", "GA_INPUT_BY");
		AUTH_FR_GL_ACCOUNT.put("GAA_CONTROL_ACCOUNT_FLAG", "GA_CONTROL_ACCOUNT_FLAG");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_REPORTING_TYP2", "GA_ACCOUNT_REPORTING_TYP2");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_OWNER", "GA_ACCOUNT_OWNER");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_GROUPING", "GA_ACCOUNT_GROUPING");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_CLASS", "GA_ACCOUNT_CLASS");
		AUTH_FR_GL_ACCOUNT.put("GAA_YEAR_END_CLEARDOWN_IND", "GA_YEAR_END_CLEARDOWN_IND");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_REPORTING_TYP1", "GA_ACCOUNT_REPORTING_TYP1");
		AUTH_FR_GL_ACCOUNT.put("GAA_REVALUATION_IND", "GA_REVALUATION_IND");
		AUTH_FR_GL_ACCOUNT.put("GAA_ACCOUNT_SHORT_NAME", "GA_ACCOUNT_SHORT_NAME");
		// Ten passes give twenty pairs; for example, i = 3 adds GAA_CLIENT_TEXT3 and
		// GAA_FAK_SEGMENT_FLAG_3.
		for (int i = 1; i <= 10; i++) {
			AUTH_FR_GL_ACCOUNT.put("GAA_CLIENT_TEXT" + i, "GA_CLIENT_TEXT" + i);
			AUTH_FR_GL_ACCOUNT.put("GAA_FAK_SEGMENT_FLAG_" + i, "GA_FAK_SEGMENT_FLAG_" + i);
		}
		// Five passes give ten pairs; the EBA flags have an underscore before the number, the
		// client indicators do not.
		for (int i = 1; i <= 5; i++) {
			AUTH_FR_GL_ACCOUNT.put("GAA_EBA_SEGMENT_FLAG_" + i, "GA_EBA_SEGMENT_FLAG_" + i);
			AUTH_FR_GL_ACCOUNT.put("GAA_CLIENT_INDICATOR" + i, "GA_CLIENT_INDICATOR" + i);
		}
		AUTH_TABLES_MAP.put(AUTH_GL_ACCOUNT_TAB_NAME, AUTH_FR_GL_ACCOUNT);
		TABLES_MAP.put(AUTH_GL_ACCOUNT_TAB_NAME, "FR_GL_ACCOUNT");
		UPDATE_DELETE_KEYS_SET.add("GAA_ACCOUNT_CODE");
		// The alias map carries no _DELETE_TIME-dependent logic on Oracle unless both _ACTIVE and
		// _DELETE_TIME are present, which they are here.
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_ACCOUNT_ALIAS", "GL_ACCOUNT_ALIAS");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_GA_ACCOUNT_CODE", "GL_GA_ACCOUNT_CODE");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_ACCOUNT_ALIAS_DESC", "GL_ACCOUNT_ALIAS_DESC");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_ACC_ALIAS_ID", "GL_ACC_ALIAS_ID");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_AUTH_BY", "GL_AUTH_BY");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_AUTH_STATUS", "GL_AUTH_STATUS");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_INPUT_TIME", "GL_INPUT_TIME");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_VALID_FROM", "GL_VALID_FROM");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_VALID_TO", "GL_VALID_TO");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_DELETE_TIME", "GL_DELETE_TIME");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_INPUT_BY", "GL_INPUT_BY");
		AUTH_FR_AUTH_GL_ACCOUNT_ALIAS.put("GLA_ACTIVE", "GL_ACTIVE");
		AUTH_TABLES_MAP.put(AUTH_GL_ACCOUNT_ALIAS_TAB_NAME, AUTH_FR_AUTH_GL_ACCOUNT_ALIAS);
		TABLES_MAP.put(AUTH_GL_ACCOUNT_ALIAS_TAB_NAME, "FR_GL_ACCOUNT_ALIAS");
		// An alias is located by its account code and alias together, a two-entry tuple.
		UPDATE_DELETE_KEYS_SET.add("GLA_GA_ACCOUNT_CODE");
		UPDATE_DELETE_KEYS_SET.add("GLA_ACCOUNT_ALIAS");

		// Cash coupon events: FR_AUTH_CASH_CPN_EVENT, staged by CashCouponEventDAO; an
		// event is found by its id (a delete, action P, removes the row)
		for (String column : new String[] { "CASHFLOW_EVENT_ID", "I_INSTRUMENT_ID", "IL_INSTR_LEG_ID", "SI_SYS_INST_ID", "CFT_TYPE_ID", "EVENT_DATE", "CU_CURRENCY_ID", "LOCAL_TAX", "RATE", "FOREIGNTAX_OFF_OR_REC", "AMOUNT", "PRINCIPAL", "INTEREST", "FOREIGN_TAX", "EX_DIVIDEND_DATE", "DIV_OR_COUPON_TYPE", "DIV_OR_COUPON_STATUS", "FEE", "RULE_IDENT", "SOURCE_INPUT_TIME", "SOURCE_TRAN_NO", "CLIENT_TEXT1", "CLIENT_TEXT2", "CLIENT_AMOUNT1", "CLIENT_AMOUNT2", "INPUT_TIME", "AUTH_STATUS", "AUTH_BY" }) {
			// Each listed suffix becomes a CCEA_ to CCE_ pair; for example, AMOUNT maps
			// CCEA_AMOUNT to CCE_AMOUNT.
			AUTH_FR_AUTH_CASH_COUPON_EVENT.put("CCEA_" + column, "CCE_" + column);
		}
		AUTH_TABLES_MAP.put(AUTH_CASH_COUPON_EVENT_TAB_NAME, AUTH_FR_AUTH_CASH_COUPON_EVENT);
		TABLES_MAP.put(AUTH_CASH_COUPON_EVENT_TAB_NAME, "FR_CASH_CPN_EVENT");
		// With no _ACTIVE or _DELETE_TIME column in this map, an update sets no delete time. A D
		// action on Oracle sets only the authorising user and status, and on Teradata the input
		// time as well.
		UPDATE_DELETE_KEYS_SET.add("CCEA_CASHFLOW_EVENT_ID");

		// Account lookups: FR_AUTH_ACCOUNT_LOOKUP, staged by AccountLookupDAO; a lookup
		// is found by its id (a new one is numbered on insert and its id written back to ALA_ID)
		for (String column : new String[] { "POSTING_CODE", "CCY", "ACCOUNT", "VALID_FROM", "VALID_TO", "ACTIVE", "INPUT_BY", "INPUT_TIME", "DELETE_TIME", "AUTH_BY", "AUTH_STATUS", "ID" }) {
			// Twelve pairs, including ALA_ID to AL_ID, the column used as the key.
			AUTH_FR_AUTH_ACCOUNT_LOOKUP.put("ALA_" + column, "AL_" + column);
		}
		// Twenty numbered pairs; for example, i = 7 gives ALA_LOOKUP_7 to AL_LOOKUP_7.
		for (int i = 1; i <= 20; i++) {
			AUTH_FR_AUTH_ACCOUNT_LOOKUP.put("ALA_LOOKUP_" + i, "AL_LOOKUP_" + i);
		}
		AUTH_TABLES_MAP.put(AUTH_ACCOUNT_LKP_TAB_NAME, AUTH_FR_AUTH_ACCOUNT_LOOKUP);
		TABLES_MAP.put(AUTH_ACCOUNT_LKP_TAB_NAME, "FR_ACCOUNT_LOOKUP");
		// FR_ACCOUNT_LOOKUP is exempt from the _LOOKUP rule, so a D action soft-deletes the row
		// found by ALA_ID.
		UPDATE_DELETE_KEYS_SET.add("ALA_ID");

		// Instruments: InstrumentDAO stages FR_AUTH_INSTRUMENT (IA_x, the instrument id
		// typed by the user) and FR_AUTH_INSTRUMENT_LOOKUP (ILA_x) rows for FR_INSTRUMENT (I_x) and
		// FR_INSTRUMENT_LOOKUP (ILO_x).
		for (String column : new String[] {
				"INSTRUMENT_ID", "ACTIVE", "AUTH_BY", "AUTH_STATUS", "BLOOMBERG_TICKER", "BRADY_GROWTH_FACTOR", "CALLABLE",
				"CALL_NOTICE_PERIOD", "CAL_OR_BUSDAYS_EXDIV", "CAP_FACTOR", "CLIENT_AMOUNT1", "CLIENT_AMOUNT2",
				"CLIENT_AMOUNT3", "CLIENT_AMOUNT4", "CLIENT_AMOUNT5", "CLIENT_DATE1", "CLIENT_DATE2", "CLIENT_DATE3",
				"CLIENT_DATE4", "CLIENT_DATE5", "CLIENT_TEXT1", "CLIENT_TEXT10", "CLIENT_TEXT2", "CLIENT_TEXT3",
				"CLIENT_TEXT4", "CLIENT_TEXT5", "CLIENT_TEXT6", "CLIENT_TEXT7", "CLIENT_TEXT8", "CLIENT_TEXT9",
				"CONTRACT_RATE", "CONVERTIBLE", "COUPON", "COUPONS_PER_YEAR", "COUPON_STRUCTURE", "CO_COUNTRY_OF_ORIGIN_ID",
				"CO_COUNTRY_OF_RISK_ID", "CO_MANAGED", "CU_CURRENCY_ID", "DAYS", "DCB_DAYCOUNT_BASIS_ID", "DELETE_TIME",
				"EQUAL_COUPON_PAYMENTS", "EXCH_PUT_OR_CALL", "EXCH_STRIKE_PRICE", "EXPIRATION_DATE", "EX_DIVIDEND_DATE",
				"EX_DIVIDEND_DAYS", "FIRST_ACCRUE_DATE", "FIRST_DELIVERY_DATE", "FIXING_DATE", "FUNGIBLE_RATE_TYPE",
				"GOVT_GUARANTEED", "GREY_MARKET_START_DATE", "INDEX_SPREAD", "INPUT_BY", "INPUT_TIME", "INSTR_CLICODE",
				"INSTR_DESC_LINE1", "INSTR_DESC_LINE2", "ISIN_CODE", "ISSUE_DATE", "ISSUE_PRICE", "IT_INSTR_TYPE_ID",
				"LAST_COUPON_DATE", "LAST_COUPON_DATE_INCLUDED", "LAST_COUPON_RATE", "LAST_DELIVERY_DATE",
				"LAST_TRADING_DAY", "LEAD_MANAGED", "MARKET_TYPE", "MATURITY_PRICE", "MINIMUM_DENOM", "NEW_ISSUE",
				"NEXT_COUPON_DATE", "NO_OF_CAPLETS", "PL_GUARANTOR_ID", "PL_ISSUER_ID", "POOL_FACTOR",
				"PRIMARY_PAYMENT_DATE", "PRT_SHARE_PRICE_TYPE_ID", "REDEMPTION_PRICE", "REFERENCE_RATE",
				"RET_REVENUE_RECOG_TYPE_ID", "ROLL_OVER_INDICATOR", "RULE_IDENT", "SEDOL_CODE", "SE_EXCHANGE_ID",
				"SHARED_FLAG", "SI_SYS_INST_ID", "SOURCE_INPUT_TIME", "SPOT_DATE", "STD_SENIORITY_TYPE_ID", "TICKER",
				"TICK_SIZE", "TICK_VALUE", "TOTAL_ISSUE_SIZE", "TRANCHE", "UNDERLYING_INSTR_ID", "UNDERWRITTEN_AMOUNT",
				"VALID_FROM", "VALID_TO", "VALUE_BASIS_POINT" })
			AUTH_FR_AUTH_INSTRUMENT.put("IA_" + column, "I_" + column);
		// Added on its own because the staging name is truncated to CLICOD while the live name
		// ends in CLICODE, so the prefix loop cannot produce it.
		AUTH_FR_AUTH_INSTRUMENT.put("IA_IAT_INSTR_ALIAS_TYPE_CLICOD", "I_IAT_INSTR_ALIAS_TYPE_CLICODE");
		AUTH_TABLES_MAP.put(AUTH_INSTRUMENT_TAB_NAME, AUTH_FR_AUTH_INSTRUMENT);
		TABLES_MAP.put(AUTH_INSTRUMENT_TAB_NAME, "FR_INSTRUMENT");
		// Instruments are matched on the typed instrument id alone.
		UPDATE_DELETE_KEYS_SET.add("IA_INSTRUMENT_ID");

		AUTH_FR_AUTH_INSTRUMENT_LOOKUP.put("ILA_I_INSTR_ID", "ILO_I_INSTR_ID");
		AUTH_FR_AUTH_INSTRUMENT_LOOKUP.put("ILA_INSTR_LOOKUP_CODE", "ILO_INSTR_LOOKUP_CODE");
		AUTH_FR_AUTH_INSTRUMENT_LOOKUP.put("ILA_SIL_SYS_INST_CLICODE", "ILO_SIL_SYS_INST_CLICODE");
		// Both sides end in CLICOD here, unlike the alias column of the instrument table.
		AUTH_FR_AUTH_INSTRUMENT_LOOKUP.put("ILA_IAT_INST_ALIAS_TYPE_CLICOD", "ILO_IAT_INST_ALIAS_TYPE_CLICOD");
		AUTH_FR_AUTH_INSTRUMENT_LOOKUP.put("ILA_INPUT_BY", "ILO_INPUT_BY");
		AUTH_FR_AUTH_INSTRUMENT_LOOKUP.put("ILA_INPUT_TIME", "ILO_INPUT_TIME");
		AUTH_TABLES_MAP.put(AUTH_INSTRUMENT_LKP_TAB_NAME, AUTH_FR_AUTH_INSTRUMENT_LOOKUP);
		TABLES_MAP.put(AUTH_INSTRUMENT_LKP_TAB_NAME, "FR_INSTRUMENT_LOOKUP");
		UPDATE_DELETE_KEYS_SET.add("ILA_I_INSTR_ID");
		UPDATE_DELETE_KEYS_SET.add("ILA_INSTR_LOOKUP_CODE");
		UPDATE_DELETE_KEYS_SET.add("ILA_SIL_SYS_INST_CLICODE");
		// All four mapped identity columns form the key, so the matched tuple has four entries.
		UPDATE_DELETE_KEYS_SET.add("ILA_IAT_INST_ALIAS_TYPE_CLICOD");

		// Instrument types: GUI.pg_ui_stat_instr_type stages FR_AUTH_INSTR_TYPE (ITA_x) and
		// FR_AUTH_INSTR_TYPE_LOOKUP (ITLA_x) rows for FR_INSTRUMENT_TYPE (IT_x) and FR_INSTR_TYPE_LOOKUP (ITL_x).
		for (String column : new String[] { "INSTR_TYPE_ID", "INSTR_TYPE_NAME", "PRT_DEF_PRICE_TYPE_ID",
				"ITC_INSTR_TYPE_CLASS_ID", "INSTR_TYPE_CLIENT_CODE", "IP_PATTERN_ID", "INSTR_TYPE_LEDGER_CODE",
				"ON_BALANCE_IND", "COMPLEXITY_TYPE_ID", "VALID_TO_REPORT_FLAG", "CLIENT_TEXT1", "CLIENT_TEXT2",
				"CLIENT_TEXT3", "CLIENT_TEXT4", "CLIENT_TEXT5", "ACTIVE", "INPUT_BY", "INPUT_TIME", "AUTH_BY",
				"AUTH_STATUS", "VALID_FROM", "VALID_TO", "DELETE_TIME" })
			AUTH_FR_AUTH_INSTR_TYPE.put("ITA_" + column, "IT_" + column);
		// On insert, a null ITA_INSTR_TYPE_CLIENT_CODE falls back to the staged ITA_INSTR_TYPE_ID,
		// a column reference rather than newId.
		AUTH_TABLES_MAP.put(AUTH_INSTR_TYPE_TAB_NAME, AUTH_FR_AUTH_INSTR_TYPE);
		TABLES_MAP.put(AUTH_INSTR_TYPE_TAB_NAME, "FR_INSTRUMENT_TYPE");
		// Instrument types are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("ITA_INSTR_TYPE_ID");

		for (String column : new String[] { "IT_INSTR_TYPE_ID", "LOOKUP_KEY", "SIL_SYS_INST_CLICODE", "INPUT_BY", "INPUT_TIME" })
			AUTH_FR_AUTH_INSTR_TYPE_LOOKUP.put("ITLA_" + column, "ITL_" + column);
		AUTH_TABLES_MAP.put(AUTH_INSTR_TYPE_LKP_TAB_NAME, AUTH_FR_AUTH_INSTR_TYPE_LOOKUP);
		TABLES_MAP.put(AUTH_INSTR_TYPE_LKP_TAB_NAME, "FR_INSTR_TYPE_LOOKUP");
		// The three key columns together identify one cross reference.
		UPDATE_DELETE_KEYS_SET.add("ITLA_IT_INSTR_TYPE_ID");
		UPDATE_DELETE_KEYS_SET.add("ITLA_LOOKUP_KEY");
		UPDATE_DELETE_KEYS_SET.add("ITLA_SIL_SYS_INST_CLICODE");

		// Internal processing entities: GUI.pg_ui_stat_int_proc_entities stages
		// FR_AUTH_INT_ENTITY (IPEA_x) and FR_AUTH_INT_ENTITY_LOOKUP (IPELA_x) rows for
		// FR_INTERNAL_PROC_ENTITY (IPE_x) and FR_INT_PROC_ENTITY_LOOKUP (IPEL_x).
		for (String column : new String[] { "INTERNAL_ENTITY_ID", "ENTITY_REPORT_NAME", "ACTIVE", "CU_BASE_CURRENCY_ID",
				"PL_PARTY_LEGAL_ID", "IPET_ENTITY_TYPE_ID", "ENTITY_CLIENT_CODE", "ENTITY_LEDGER_CODE", "INPUT_BY",
				"INPUT_TIME", "AUTH_BY", "AUTH_STATUS", "VALID_FROM", "VALID_TO", "DELETE_TIME" })
			AUTH_FR_INTERNAL_PROC_ENTITY.put("IPEA_" + column, "IPE_" + column);
		// The staging name and the map field name differ here (INT_ENTITY versus
		// INTERNAL_PROC_ENTITY).
		AUTH_TABLES_MAP.put(AUTH_INT_ENTITY_TAB_NAME, AUTH_FR_INTERNAL_PROC_ENTITY);
		TABLES_MAP.put(AUTH_INT_ENTITY_TAB_NAME, "FR_INTERNAL_PROC_ENTITY");
		// Entities are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("IPEA_INTERNAL_ENTITY_ID");

		for (String column : new String[] { "IPE_INTERNAL_ENTITY_ID", "LOOKUP_KEY", "SIL_SYS_INST_CLICODE", "INPUT_BY", "INPUT_TIME" })
			AUTH_FR_AUTH_INT_ENTITY_LOOKUP.put("IPELA_" + column, "IPEL_" + column);
		AUTH_TABLES_MAP.put(AUTH_INT_ENTITY_LKP_TAB_NAME, AUTH_FR_AUTH_INT_ENTITY_LOOKUP);
		TABLES_MAP.put(AUTH_INT_ENTITY_LKP_TAB_NAME, "FR_INT_PROC_ENTITY_LOOKUP");
		// A delete of an entity cross reference is physical and matches all three keys.
		UPDATE_DELETE_KEYS_SET.add("IPELA_IPE_INTERNAL_ENTITY_ID");
		UPDATE_DELETE_KEYS_SET.add("IPELA_LOOKUP_KEY");
		UPDATE_DELETE_KEYS_SET.add("IPELA_SIL_SYS_INST_CLICODE");

		// Hierarchy types: GUI.PG_UI_STAT_HIERARCHYTYPES stages FR_AUTH_ORG_HIERARCHY_TYPE
		// (OHTA_x, a new type with its id already given) rows for FR_ORG_HIERARCHY_TYPE (OHT_x), and a
		// saved structure as a batch of FR_AUTH_ORG_NODE_STRUCT_BATCH links (ONSAB_x) that replaces the
		// hierarchy's FR_ORG_NODE_STRUCTURE links (ONS_x; the old ones removed by deleteOldHierStrucLinks).
		for (String column : new String[] { "ORG_HIER_TYPE_ID", "ORG_HIER_TYPE_NAME", "ORG_HIER_CLIENT_CODE",
				"ORG_HIER_CLASS", "ACTIVE", "INPUT_BY", "INPUT_TIME", "AUTH_BY", "AUTH_STATUS", "VALID_FROM", "VALID_TO",
				"DELETE_TIME" })
			AUTH_FR_ORG_HIERARCHY_TYPE.put("OHTA_" + column, "OHT_" + column);
		AUTH_TABLES_MAP.put(AUTH_ORG_HIERARCHY_TYPE_TAB_NAME, AUTH_FR_ORG_HIERARCHY_TYPE);
		TABLES_MAP.put(AUTH_ORG_HIERARCHY_TYPE_TAB_NAME, "FR_ORG_HIERARCHY_TYPE");
		// Hierarchy types are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("OHTA_ORG_HIER_TYPE_ID");

		// Six pairs; for example, ONSAB_OHT_ORG_HIER_TYPE_ID maps to ONS_OHT_ORG_HIER_TYPE_ID.
		for (String column : new String[] { "ON_CHILD_ORG_NODE_ID", "ON_PARENT_ORG_NODE_ID", "OHT_ORG_HIER_TYPE_ID",
				"ACTIVE", "AUTH_BY", "AUTH_STATUS" })
			AUTH_FR_AUTH_ORG_NODE_STRUCT_BATCH.put("ONSAB_" + column, "ONS_" + column);
		AUTH_TABLES_MAP.put(AUTH_ORG_NODE_STRUCT_BATCH_TAB_NAME, AUTH_FR_AUTH_ORG_NODE_STRUCT_BATCH);
		// No key column is added to UPDATE_DELETE_KEYS_SET for this batch.
		TABLES_MAP.put(AUTH_ORG_NODE_STRUCT_BATCH_TAB_NAME, "FR_ORG_NODE_STRUCTURE");

		// Digital media static data: formats, distribution channels, deliverable items
		// and their cross references, product part batches and part groups. The batches and the
		// groups are written by their own branches of AuthorisationDAO; their maps name the status
		// columns that the authorisation marks.
		for (String column : new String[] { "FORMAT_ID", "FORMAT_NAME", "ACTIVE", "ACTION", "AUTH_BY", "AUTH_STATUS",
				"DELETE_TIME", "INPUT_BY", "INPUT_TIME", "VALID_FROM", "VALID_TO" })
			AUTH_FR_AUTH_FORMAT.put("FORA_" + column, "FOR_" + column);
		// FORA_ACTION is copied on insert and on update, while a D action sets FOR_ACTION to 'D'.
		AUTH_TABLES_MAP.put(AUTH_FORMAT_TAB_NAME, AUTH_FR_AUTH_FORMAT);
		TABLES_MAP.put(AUTH_FORMAT_TAB_NAME, "FR_FORMAT");
		// Formats are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("FORA_FORMAT_ID");

		for (String column : new String[] { "CHANNEL_ID", "CHANNEL_CLICODE", "CHT_CHANNEL_TYPE_ID", "CHANNEL_NAME", "ACTIVE",
				"INPUT_BY", "AUTH_BY", "AUTH_STATUS", "INPUT_TIME", "VALID_FROM", "VALID_TO" })
			AUTH_FR_AUTH_CHANNEL.put("CHA_" + column, "CH_" + column);
		AUTH_TABLES_MAP.put(AUTH_CHANNEL_TAB_NAME, AUTH_FR_AUTH_CHANNEL);
		TABLES_MAP.put(AUTH_CHANNEL_TAB_NAME, "FR_CHANNEL");
		// Channels are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("CHA_CHANNEL_ID");

		for (String column : new String[] { "DELIVER_ITEM_ID", "DIT_DELIVER_ITEM_TYPE_ID", "FOR_FORMAT_ID", "DELITEM_PRODUCT_CODE",
				"DELITEM_SHORT_DESC", "DELITEM_LONG_DESC", "ACTIVATION_PERIOD", "PL_MANUFACTURER_ID", "SPECIFICATION", "DISCLAIMER",
				"COST_ABS_OR_PCT", "COST", "COST_AT_PROD_PART_LEVEL", "ACTIVE", "ACTION", "AUTH_BY", "AUTH_STATUS", "DELETE_TIME",
				"INPUT_BY", "INPUT_TIME", "VALID_FROM", "VALID_TO" })
			AUTH_FR_AUTH_DELIVER_ITEM.put("DIA_" + column, "DI_" + column);
		// Forty passes give DIA_CLIENT_TEXT_VALUE1 through DIA_CLIENT_TEXT_VALUE40.
		for (int i = 1; i <= 40; i++)
			AUTH_FR_AUTH_DELIVER_ITEM.put("DIA_CLIENT_TEXT_VALUE" + i, "DI_CLIENT_TEXT_VALUE" + i);
		// Ten passes give twenty pairs: client date and client amount values 1 to 10.
		for (int i = 1; i <= 10; i++) {
			AUTH_FR_AUTH_DELIVER_ITEM.put("DIA_CLIENT_DATE_VALUE" + i, "DI_CLIENT_DATE_VALUE" + i);
			AUTH_FR_AUTH_DELIVER_ITEM.put("DIA_CLIENT_AMOUNT_VALUE" + i, "DI_CLIENT_AMOUNT_VALUE" + i);
		}
		AUTH_TABLES_MAP.put(AUTH_DELIVER_ITEM_TAB_NAME, AUTH_FR_AUTH_DELIVER_ITEM);
		TABLES_MAP.put(AUTH_DELIVER_ITEM_TAB_NAME, "FR_DELIVER_ITEM");
		// Deliverable items are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("DIA_DELIVER_ITEM_ID");

		for (String column : new String[] { "LOOKUP_CODE", "SIL_SYS_INST_CLICODE", "DI_DELIVER_ITEM_ID", "INPUT_BY", "INPUT_TIME" })
			AUTH_FR_AUTH_DELIVER_ITEM_LOOKUP.put("DILA_" + column, "DIL_" + column);
		AUTH_TABLES_MAP.put(AUTH_DELIVER_ITEM_LKP_TAB_NAME, AUTH_FR_AUTH_DELIVER_ITEM_LOOKUP);
		TABLES_MAP.put(AUTH_DELIVER_ITEM_LKP_TAB_NAME, "FR_DELIVER_ITEM_LOOKUP");
		UPDATE_DELETE_KEYS_SET.add("DILA_LOOKUP_CODE");
		UPDATE_DELETE_KEYS_SET.add("DILA_SIL_SYS_INST_CLICODE");
		// The three lookup keys together identify one cross reference.
		UPDATE_DELETE_KEYS_SET.add("DILA_DI_DELIVER_ITEM_ID");

		AUTH_FR_AUTH_PROD_PART_STRUCT_BATCH.put("PPAB_I_INSTRUMENT_ID", "PRST_I_INSTRUMENT_ID");
		AUTH_FR_AUTH_PROD_PART_STRUCT_BATCH.put("PPAB_AUTH_BY", "PRST_AUTH_BY");
		AUTH_FR_AUTH_PROD_PART_STRUCT_BATCH.put("PPAB_AUTH_STATUS", "PRST_AUTH_STATUS");
		AUTH_TABLES_MAP.put(AUTH_PRODUCT_PART_STRUCT_BATCH_TAB_NAME, AUTH_FR_AUTH_PROD_PART_STRUCT_BATCH);
		// No key column is registered for product part batches.
		TABLES_MAP.put(AUTH_PRODUCT_PART_STRUCT_BATCH_TAB_NAME, "FR_PROD_PART_STRUCTURE");

		for (String column : new String[] { "PRODUCT_PART_GROUP_ID", "PRODUCT_PART_GROUP_CODE", "PRODUCT_PART_GROUP_NAME", "ACTIVE", "ACTION",
				"AUTH_BY", "AUTH_STATUS", "DELETE_TIME", "INPUT_BY", "INPUT_TIME", "VALID_FROM", "VALID_TO" })
			AUTH_FR_AUTH_PRODUCT_PART_GROUP.put("PPGA_" + column, "PPG_" + column);
		AUTH_TABLES_MAP.put(AUTH_PRODUCT_PART_GROUP_TAB_NAME, AUTH_FR_AUTH_PRODUCT_PART_GROUP);
		TABLES_MAP.put(AUTH_PRODUCT_PART_GROUP_TAB_NAME, "FR_PRODUCT_PART_GROUP");
		// Product part groups are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("PPGA_PRODUCT_PART_GROUP_ID");

		for (String column : new String[] { "LOOKUP_KEY", "SIL_SYS_INST_CLICODE", "PPG_PROD_PART_GROUP_ID", "INPUT_BY", "INPUT_TIME" })
			AUTH_FR_AUTH_PRODUCT_PART_GROUP_LOOKUP.put("PPGLA_" + column, "PPGL_" + column);
		AUTH_TABLES_MAP.put(AUTH_PRODUCT_PART_GROUP_LKP_TAB_NAME, AUTH_FR_AUTH_PRODUCT_PART_GROUP_LOOKUP);
		TABLES_MAP.put(AUTH_PRODUCT_PART_GROUP_LKP_TAB_NAME, "FR_PRODUCT_PART_GROUP_LOOKUP");
		UPDATE_DELETE_KEYS_SET.add("PPGLA_LOOKUP_KEY");
		UPDATE_DELETE_KEYS_SET.add("PPGLA_SIL_SYS_INST_CLICODE");
		// The group lookup is matched on lookup key, system instance code and group id.
		UPDATE_DELETE_KEYS_SET.add("PPGLA_PPG_PROD_PART_GROUP_ID");

		// Entity schemas: GUI.pg_ui_stat_ent_schemas stages FR_AUTH_ENTITY_SCHEMA (ESA_x, a
		// new schema with its id already given; action P purges) rows for FR_ENTITY_SCHEMA (ES_x).
		for (String column : new String[] { "ENTITY_SCHEMA_ID", "PL_GL_ENTITY", "LEDGER", "FGA_GAAP", "PS_POSTING_SCHEMA",
				"VALID_FROM", "VALID_TO", "ACTIVE", "ACTION", "INPUT_BY", "INPUT_TIME", "DELETE_TIME", "AUTH_BY", "AUTH_STATUS" })
			AUTH_FR_AUTH_ENTITY_SCHEMA.put("ESA_" + column, "ES_" + column);
		AUTH_TABLES_MAP.put(AUTH_ENTITY_SCHEMA_TAB_NAME, AUTH_FR_AUTH_ENTITY_SCHEMA);
		TABLES_MAP.put(AUTH_ENTITY_SCHEMA_TAB_NAME, "FR_ENTITY_SCHEMA");
		// Entity schemas are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("ESA_ENTITY_SCHEMA_ID");
		// Posting drivers: GUI.pg_ui_stat_drivers stages FR_AUTH_POSTING_DRIVER (APD_x, a
		// new driver with its id already given; action P purges) rows for FR_POSTING_DRIVER (PD_x).
		for (String column : new String[] { "POSTING_DRIVER_ID", "POSTING_SCHEMA", "AET_EVENT_TYPE", "SUB_EVENT",
				"AMOUNT_TYPE", "POSTING_CODE", "DR_OR_CR", "HOPPER", "FIELD1", "FIELD2", "TRANSACTION_NO", "NEGATE_FLAG1",
				"NEGATE_FLAG2", "JOURNAL_TYPE", "REVERSE_FLAG", "REV_DATE_TYPE_FLAG", "REVERSE_CALENDAR", "REVERSE_INCREMENT",
				"BASE_CONVERT_FLAG", "LOCAL_CONVERT_FLAG", "COMMENT", "ACCOUNT_TYPE", "VALID_FROM", "VALID_TO", "ACTIVE",
				"ACTION", "INPUT_BY", "INPUT_TIME", "DELETE_TIME", "AUTH_BY", "AUTH_STATUS", "CLIENT_TYPE_1", "CLIENT_TYPE_2",
				"CLIENT_TYPE_3", "DATE_TYPE", "CURRENCY_TYPE", "BOOK_TYPE", "CLIENT_MAPPING_1", "CLIENT_MAPPING_2",
				"CLIENT_MAPPING_3", "KEEP_SIGNAGE" })
			AUTH_FR_AUTH_POSTING_DRIVER.put("APD_" + column, "PD_" + column);
		// Names such as COMMENT and HOPPER match no suffix branch, so they are copied straight
		// across.
		AUTH_TABLES_MAP.put(AUTH_POSTING_DRIVER_TAB_NAME, AUTH_FR_AUTH_POSTING_DRIVER);
		TABLES_MAP.put(AUTH_POSTING_DRIVER_TAB_NAME, "FR_POSTING_DRIVER");
		// Posting drivers are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("APD_POSTING_DRIVER_ID");
		// Party legal: the party (a new one takes the id generateId gives), its cross references,
		// its industry categories (same column names in the auth and the live table) and the cross
		// references of its addresses; the addresses themselves are copied with the party.
		for (String column : new String[] { "PARTY_LEGAL_ID", "PARTY_LEGAL_CLICODE", "LEDGER_CODE", "HUMAN_SHORT_NAME",
				"FULL_LEGAL_NAME", "ADDRESS_LINE1", "ADDRESS_LINE2", "ADDRESS_LINE3", "ADDRESS_LINE4", "ADDRESS_LINE5",
				"MAIN_PHONE", "MAIN_FAX", "CI_CITY_ID", "CO_COUNTRY_INCORP_ID", "CO_COUNTRY_OF_RISK_ID", "CO_COUNTRY_RESID_ID",
				"INT_EXT_FLAG", "RESIDENT_FLAG", "CU_BASE_CURRENCY_ID", "CU_LOCAL_CURRENCY_ID", "FINANCE_CLASSIFICATION1",
				"FINANCE_CLASSIFICATION2", "GROUP_CLASSIFICATION", "GROUP_SECTOR", "MARKET_SECTOR", "PT_PARTY_TYPE_ID",
				"SI_SYS_INST_ID", "DTY_NETTING_DOC_TYPE_ID", "TX_TAX_CATEGORY_TYPE_ID", "GUARANTOR_LEGAL_ID", "COLLATERALISED",
				"NETTABLE", "CRED_RATE_CLICODE", "EQUITY_STOCK_CODE", "DEPOT_POSITION", "STOCK_MARKET_CAP", "CLIENT_TEXT1",
				"CLIENT_TEXT2", "CLIENT_TEXT3", "CLIENT_TEXT4", "CLIENT_TEXT5", "CLIENT_TEXT6", "CLIENT_TEXT7", "CLIENT_TEXT8",
				"CLIENT_TEXT9", "CLIENT_TEXT10", "PRIMARY_ACCOUNT_MAN", "LOCAL_ACCOUNT_MAN", "LOCAL_ACCOUNT_MAN_BACKUP",
				"GLOBAL_ID", "ACTIVE", "INPUT_BY", "AUTH_BY", "AUTH_STATUS", "INPUT_TIME", "VALID_FROM", "VALID_TO",
				"DELETE_TIME" })
			AUTH_FR_AUTH_PARTY_LEGAL.put("PLA_" + column, "PL_" + column);
		AUTH_TABLES_MAP.put(AUTH_PARTY_LEGAL_TAB_NAME, AUTH_FR_AUTH_PARTY_LEGAL);
		TABLES_MAP.put(AUTH_PARTY_LEGAL_TAB_NAME, "FR_PARTY_LEGAL");
		// On insert the staged party id is replaced with newId; updates and deletes match the
		// staged id.
		UPDATE_DELETE_KEYS_SET.add("PLA_PARTY_LEGAL_ID");
		// Five pairs, PLLA_ to PLL_.
		for (String column : new String[] { "PL_PARTY_LEGAL_ID", "LOOKUP_KEY", "SIL_SYS_INST_CLICODE", "INPUT_BY", "INPUT_TIME" })
			AUTH_FR_AUTH_PARTY_LEGAL_LOOKUP.put("PLLA_" + column, "PLL_" + column);
		AUTH_TABLES_MAP.put(AUTH_PARTY_LEGAL_LKP_TAB_NAME, AUTH_FR_AUTH_PARTY_LEGAL_LOOKUP);
		TABLES_MAP.put(AUTH_PARTY_LEGAL_LKP_TAB_NAME, "FR_PARTY_LEGAL_LOOKUP");
		UPDATE_DELETE_KEYS_SET.add("PLLA_PL_PARTY_LEGAL_ID");
		UPDATE_DELETE_KEYS_SET.add("PLLA_LOOKUP_KEY");
		UPDATE_DELETE_KEYS_SET.add("PLLA_SIL_SYS_INST_CLICODE");
		// The full PIC_ names are listed, so each one is added as both key and value.
		for (String column : new String[] { "PIC_PL_PARTY_LEGAL_ID", "PIC_IC_CC_CATEGORY_CLASS_ID", "PIC_IC_CATEGORY_ID",
				"PIC_ACTIVE", "PIC_INPUT_BY", "PIC_INPUT_TIME", "PIC_AUTH_BY", "PIC_AUTH_STATUS", "PIC_VALID_FROM",
				"PIC_VALID_TO", "PIC_DELETE_TIME" })
			AUTH_FR_AUTH_PARTY_IND_CAT.put(column, column);
		AUTH_TABLES_MAP.put(AUTH_PARTY_IND_CAT_TAB_NAME, AUTH_FR_AUTH_PARTY_IND_CAT);
		TABLES_MAP.put(AUTH_PARTY_IND_CAT_TAB_NAME, "FR_PARTY_IND_CATEGORY");
		UPDATE_DELETE_KEYS_SET.add("PIC_PL_PARTY_LEGAL_ID");
		// Industry categories are matched on party and category class; the category id is copied
		// but not matched.
		UPDATE_DELETE_KEYS_SET.add("PIC_IC_CC_CATEGORY_CLASS_ID");
		for (String column : new String[] { "AD_ADDRESS_ID", "LOOKUP_KEY", "SIL_SYS_INST_CLICODE", "INPUT_BY", "INPUT_TIME" })
			AUTH_FR_AUTH_ADDRESS_LOOKUP.put("ADLA_" + column, "ADL_" + column);
		AUTH_TABLES_MAP.put(AUTH_ADDRESS_LOOKUP_TAB_NAME, AUTH_FR_AUTH_ADDRESS_LOOKUP);
		TABLES_MAP.put(AUTH_ADDRESS_LOOKUP_TAB_NAME, "FR_ADDRESS_LOOKUP");
		// Address cross references are matched on address, lookup key and system instance code.
		UPDATE_DELETE_KEYS_SET.add("ADLA_AD_ADDRESS_ID");
		UPDATE_DELETE_KEYS_SET.add("ADLA_LOOKUP_KEY");
		UPDATE_DELETE_KEYS_SET.add("ADLA_SIL_SYS_INST_CLICODE");
		// Party credit ratings, keyed by party and agency
		for (String column : new String[] { "PL_PARTY_LEGAL_ID", "CRA_CREDIT_AGENCY_ID", "CRR_CREDIT_RATING_ID",
				"CREDIT_CATEGORY", "ACTIVE", "INPUT_BY", "INPUT_TIME", "AUTH_BY", "AUTH_STATUS", "VALID_FROM", "VALID_TO",
				"DELETE_TIME" })
			AUTH_FR_AUTH_PARTY_CREDIT_RATING.put("PCRA_" + column, "PCR_" + column);
		AUTH_TABLES_MAP.put(AUTH_PARTY_CREDIT_RATING_TAB_NAME, AUTH_FR_AUTH_PARTY_CREDIT_RATING);
		TABLES_MAP.put(AUTH_PARTY_CREDIT_RATING_TAB_NAME, "FR_PARTY_CREDIT_RATING");
		UPDATE_DELETE_KEYS_SET.add("PCRA_PL_PARTY_LEGAL_ID");
		// Credit ratings are matched on party and agency; the rating id is copied but not matched.
		UPDATE_DELETE_KEYS_SET.add("PCRA_CRA_CREDIT_AGENCY_ID");
		// Persons and their aliases
		for (String column : new String[] { "PERSON_ID", "RO_ROLE_ID", "PL_PARTY_LEGAL_ID", "TITLE", "PERSON_CLIENT_CODE",
				"FIRST_NAME", "MIDDLE_NAME", "INITIAL", "LAST_NAME", "PERSONAL_MOBILE", "PERSONNEL_SYSTEM_KEY",
				"PERSONAL_BLEEPER", "DESK_ID", "INTERESTS", "LOCATION_ID", "CI_CITY_ID", "ACTIVE", "INPUT_BY", "AUTH_BY",
				"AUTH_STATUS", "INPUT_TIME", "VALID_FROM", "VALID_TO", "DELETE_TIME" })
			AUTH_FR_AUTH_PERSON.put("PEA_" + column, "PE_" + column);
		AUTH_TABLES_MAP.put(AUTH_PERSON_TAB_NAME, AUTH_FR_AUTH_PERSON);
		TABLES_MAP.put(AUTH_PERSON_TAB_NAME, "FR_PERSON");
		// Persons are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("PEA_PERSON_ID");
		for (String column : new String[] { "PE_PERSON_ID", "LOOKUP_KEY", "SIL_SYS_INST_CLICODE", "INPUT_BY", "INPUT_TIME" })
			AUTH_FR_AUTH_PERSON_LOOKUP.put("PELA_" + column, "PEL_" + column);
		AUTH_TABLES_MAP.put(AUTH_PERSON_LKP_TAB_NAME, AUTH_FR_AUTH_PERSON_LOOKUP);
		TABLES_MAP.put(AUTH_PERSON_LKP_TAB_NAME, "FR_PERSON_LOOKUP");
		// Person cross references are matched on person, lookup key and system instance code.
		UPDATE_DELETE_KEYS_SET.add("PELA_PE_PERSON_ID");
		UPDATE_DELETE_KEYS_SET.add("PELA_LOOKUP_KEY");
		UPDATE_DELETE_KEYS_SET.add("PELA_SIL_SYS_INST_CLICODE");
		// Party business (a new one takes the id generateId gives) and its cross references
		for (String column : new String[] { "PARTY_BUSINESS_ID", "PT_PARTY_TYPE_ID", "BR_BRANCH_ID", "PL_PARTY_LEGAL_ID",
				"NAME", "PARTY_BUS_CLIENT_CODE", "HUMAN_SHORT_NAME", "DESC", "GLOBAL_SA_ID", "CLIENT_TEXT1", "CLIENT_TEXT2",
				"CLIENT_TEXT3", "CLIENT_TEXT4", "CLIENT_TEXT5", "ACTIVE", "INPUT_BY", "INPUT_TIME", "AUTH_BY", "AUTH_STATUS",
				"VALID_FROM", "VALID_TO", "DELETE_TIME" })
			AUTH_FR_AUTH_PARTY_BUSINESS.put("PBUA_" + column, "PBU_" + column);
		AUTH_TABLES_MAP.put(AUTH_PARTY_BUSINESS_TAB_NAME, AUTH_FR_AUTH_PARTY_BUSINESS);
		TABLES_MAP.put(AUTH_PARTY_BUSINESS_TAB_NAME, "FR_PARTY_BUSINESS");
		// On insert the staged party business id is replaced with newId.
		UPDATE_DELETE_KEYS_SET.add("PBUA_PARTY_BUSINESS_ID");
		for (String column : new String[] { "PBU_PARTY_BUSINESS_ID", "LOOKUP_KEY", "SIL_SYS_INST_CLICODE", "INPUT_BY", "INPUT_TIME" })
			AUTH_FR_AUTH_PARTY_BUSINESS_LOOKUP.put("PBLA_" + column, "PBL_" + column);
		AUTH_TABLES_MAP.put(AUTH_PARTY_BUSINESS_LKP_TAB_NAME, AUTH_FR_AUTH_PARTY_BUSINESS_LOOKUP);
		TABLES_MAP.put(AUTH_PARTY_BUSINESS_LKP_TAB_NAME, "FR_PARTY_BUSINESS_LOOKUP");
		// Party business cross references are matched on party, lookup key and system instance
		// code.
		UPDATE_DELETE_KEYS_SET.add("PBLA_PBU_PARTY_BUSINESS_ID");
		UPDATE_DELETE_KEYS_SET.add("PBLA_LOOKUP_KEY");
		UPDATE_DELETE_KEYS_SET.add("PBLA_SIL_SYS_INST_CLICODE");

		// Engines: run controls are copied through the generic statement, keyed by their id (a new
		// one takes the next SQFR_ENGINE_RUN_CONTROL value); filter and parameter sets have their
		// own statements in AuthorisationDAO.updateStatuses, the maps name their tables.
		for (String col : new String[] { "ENGINE_RUN_CONTROL_ID", "ENG_ENGINE_ID", "P_PROCESS_ID", "P_DATE_FROM", "P_DATE_TO",
				"EFS_FILTER_SET_ID", "EPS_PARAMETER_SET_ID", "VALID_FROM", "VALID_TO", "ACTIVE", "DELETE_TIME", "AUTH_BY",
				"AUTH_STATUS", "INPUT_BY", "INPUT_TIME" }) {
			// Each name becomes an ERCA_ to ERC_ pair; for example, P_DATE_FROM maps
			// ERCA_P_DATE_FROM to ERC_P_DATE_FROM.
			AUTH_FR_AUTH_ENGINE_RUN_CONTROL.put("ERCA_" + col, "ERC_" + col);
		}
		AUTH_TABLES_MAP.put(AUTH_ENGINE_RUN_CONTROL_TAB_NAME, AUTH_FR_AUTH_ENGINE_RUN_CONTROL);
		TABLES_MAP.put(AUTH_ENGINE_RUN_CONTROL_TAB_NAME, "FR_ENGINE_RUN_CONTROL");
		// Only the run control id is registered as a key, so the Teradata date-cast branch for
		// P_DATE_FROM and P_DATE_TO is not reached with this set.
		UPDATE_DELETE_KEYS_SET.add("ERCA_ENGINE_RUN_CONTROL_ID");
		for (String col : new String[] { "FILTER_SET_ID", "FILTER_SET_NAME", "VALID_FROM", "VALID_TO", "ACTIVE", "DELETE_TIME",
				"AUTH_BY", "AUTH_STATUS", "INPUT_BY", "INPUT_TIME" }) {
			AUTH_FR_AUTH_ENGINE_FILTER_SET.put("EFSA_" + col, "EFS_" + col);
		}
		// No key column is added for filter sets.
		AUTH_TABLES_MAP.put(AUTH_ENGINE_FILTER_SET_TAB_NAME, AUTH_FR_AUTH_ENGINE_FILTER_SET);
		TABLES_MAP.put(AUTH_ENGINE_FILTER_SET_TAB_NAME, "FR_ENGINE_FILTER_SET");
		// Nine names with no INPUT_TIME.
		for (String col : new String[] { "PARAMETER_SET_ID", "PARAMETER_SET_NAME", "VALID_FROM", "VALID_TO", "ACTIVE",
				"DELETE_TIME", "AUTH_BY", "AUTH_STATUS", "INPUT_BY" }) {
			AUTH_FR_AUTH_ENGINE_PARAMETER_SET.put("EPSA_" + col, "EPS_" + col);
		}
		AUTH_TABLES_MAP.put(AUTH_ENGINE_PARAMETER_SET_TAB_NAME, AUTH_FR_AUTH_ENGINE_PARAMETER_SET);
		// No key column is added for parameter sets.
		TABLES_MAP.put(AUTH_ENGINE_PARAMETER_SET_TAB_NAME, "FR_ENGINE_PARAMETER_SET");

		// Contracts: a contract, its group and its child rows, each auth column mapped to the live
		// column of the same name after the table's prefix (CONA_ to CON_ ...); keys name the live row.
		String audit = ",ACTIVE,ACTION,AUTH_BY,AUTH_STATUS,INPUT_BY,INPUT_TIME,VALID_FROM,VALID_TO";
		// Ends with a comma so that more columns can follow it. As a key list it still splits into
		// six keys, because String.split drops the trailing empty string.
		String units = "RRP_RIGHTROYAL_ID,CON_CONTRACT_ID,DATE_FROM,DATE_TO,VOLUME_FROM,VOLUME_TO,";
		// Also ends with a comma, so it sits between other columns inside the royalty price column
		// lists.
		String triggers = "USER_TRIGGER_DESC1,USER_TRIGGER_VALUE1,USER_TRIGGER_DESC2,USER_TRIGGER_VALUE2,USER_TRIGGER_DESC3,"
				+ "USER_TRIGGER_VALUE3,ACCOUNT_EVENT_CODE,ACCOUNT_SUBEVENT,ACCOUNT_AMOUNT_TYPE,UNIT_PER,UOM_UNIT_OF_MEASURE,";
		// Each row holds the staging table name, the map field to fill, the live table, the
		// staging and live prefixes, the comma-separated key columns, and the comma-separated
		// columns. audit begins with a comma so that it joins onto the last listed column.
		Object[][] contractTables = {
			{ AUTH_CONTRACT_GROUP_TAB_NAME, AUTH_FR_AUTH_CONTRACT_GROUP, "FR_CONTRACT_GROUP", "CGA_", "CG_", "CONTRACT_GROUP_ID",
				"CONTRACT_GROUP_ID,CONTRACT_GROUP_NAME,START_DATE,END_DATE,CS_STATUS_ID,COT_TYPE_ID" + audit },
			{ AUTH_CONTRACT_TAB_NAME, AUTH_FR_AUTH_CONTRACT, "FR_CONTRACT", "CONA_", "CON_", "CONTRACT_ID",
				"CONTRACT_ID,CONTRACT_NO,CG_CONTRACT_GROUP_ID,VERSION_NO,CS_STATUS_ID,CONTRACT_NAME,START_DATE,END_DATE,COT_TYPE_ID,"
				+ "CONTRACT_DESCRIPTION,RE_REPORTING_REGION_ID,RE_TERRITORY_ID,CO_COUNTRY_ID,OPTION_TERM_PERIOD,CH_DISTRIB_CHANNEL_ID,"
				+ "RIC_RIGHTS_CATEG_ID,LJ_LEGAL_JURIS_ID,CONTRACT_FILE_NAME,LOC_FILE_NAME,LOC_AMOUNT,LOC_VALID_TO_DATE,PL_LOC_BANK_ID,"
				+ "CONTRACT_EXTEND,INTEREST_PAY_CALC,MARKETING_COSTS,PURCH_OR_SALE_AGREEMENT,CONTRACT_CONTENT,"
				+ "LETTER_OF_CREDIT_CONTENT,DELETE_TIME" + audit },
			{ AUTH_CONTRACT_ROYALTY_PRICE_TAB_NAME, AUTH_FR_AUTH_CONTRACT_ROYALTY_PRICE, "FR_CONTRACT_ROYALTY_PRICE", "CROA_", "CRO_",
				"CON_CONTRACT_ID", "CONTROYAL_ID,CON_CONTRACT_ID,RE_REGION_ID,RIC_RIGHTS_CATEG_ID,RSC_RIGHTS_SUBCATEG_ID,TX_TAX_CATEG_ID,"
				+ "CU_CURRENCY_ID,LUMP_SUM_IND,RECURRING_FEE_IND,RECURRING_TIME_TYPE,RECURRING_TIME_PERIOD,FOC_IND,TRY_AND_BUY_IND,"
				+ "REVENUE_SHARE_IND,NRE_IND,PREPAY_IND,UNIT_PRICE_IND,RULE_IND,RULE_NAME,REVENUE_SHARE_TYPE,MAINT_AND_SUPP_IND,"
				+ "ROYALTY_LUMP_SUM,PAY_OR_REC_SUPP,REVENUE_PERCENT,PRICE," + triggers + "VOLUME_FROM,VOLUME_TO,DATE_FROM,DATE_TO,"
				+ "CONTRACT_CAP_AMOUNT,FEE,COMMENT,DELETE_TIME" + audit },
			{ AUTH_CONTRACT_MIN_GUAR_TAB_NAME, AUTH_FR_AUTH_CONTRACT_MIN_GUAR, "FR_CONTRACT_MIN_GUAR", "CMGA_", "CMG_", "CON_CONTRACT_ID",
				"CRO_CONTROYAL_ID,CON_CONTRACT_ID,DATE_FROM,DATE_TO,VOLUME_FROM,VOLUME_TO,MINIMUM_GUARANTEE,NO_CROSS_COLLATERAL,"
				+ "DELETE_TIME" + audit },
			{ AUTH_CONTRACT_PARTY_TAB_NAME, AUTH_FR_AUTH_CONTRACT_PARTY, "FR_CONTRACT_PARTY", "CPAA_", "CPA_",
				"CON_CONTRACT_ID,PBU_PARTY_BUSINESS_ID",
				"CON_CONTRACT_ID,PBU_PARTY_BUSINESS_ID,PT_PARTY_TYPE_ID,PAY_FEE_FROM_TO,PAY_TO_PARTY_PERCENT,DELETE_TIME" + audit },
			{ AUTH_RIGHTS_TAB_NAME, AUTH_FR_AUTH_RIGHTS, "FR_RIGHTS", "RIGA_", "RIG_", "CON_CONTRACT_ID,RIGHTS_ID",
				"RIGHTS_ID,RIGHTS_NAME,CON_CONTRACT_ID,BRN_BRAND_ID,PPG_PRODUCT_PART_GROUP_ID,DELETE_TIME" + audit },
			{ AUTH_RIGHTS_ROYALTY_PRICE_TAB_NAME, AUTH_FR_AUTH_RIGHTS_ROYALTY_PRICE, "FR_RIGHTS_ROYALTY_PRICE", "RRPA_", "RRP_",
				"CON_CONTRACT_ID,RIGHTROYAL_ID", "RIGHTROYAL_ID,CON_CONTRACT_ID,RIG_RIGHTS_ID,RE_REGION_ID,RIC_RIGHTS_CATEG_ID,"
				+ "RSC_RIGHTS_SUBCATEG_ID,FOR_FORMAT_ID,CH_CHANNEL_ID,TX_TAX_CATEG_ID,CU_CURRENCY_ID,LUMP_SUM_FEE_IND,RECURRING_FEE_IND,"
				+ "RECURRING_TIME_TYPE,RECURRING_TIME_PERIOD,FOC_IND,TRY_AND_BUY_IND,REVENUE_SHARE_FEE_IND,NRE_FEE_IND,PREPAY_FEE_IND,"
				+ "UNIT_FEE_IND,RULE_IND,RULE_NAME,REVENUE_SHARE_FEE_TYPE,MAINT_AND_SUPP_IND,LUMP_SUM_FEE,PAY_OR_REC_SUPP,"
				+ "REVENUE_FEE_PERCENT,FEE_CALC_TYPE,CAP_IND,MINIMUM_GUARANTEE,FEE_CALC_SUB_TYPE,FEE_VARIES_BY_DATE,FEE_VARIES_BY_VOL,"
				+ "TRIGGER_DATE,TRIGGER_VOLUME," + triggers + "COMMENT,VOLUME_FROM,VOLUME_TO,DATE_FROM,DATE_TO,FEE,USE_PROD_PART_ID,"
				+ "LEDGER_CODE_BLOCK,ACCOUNTS,DELETE_TIME" + audit },
			{ AUTH_UNITS_FEE_OR_PRICE_TAB_NAME, AUTH_FR_AUTH_UNITS_FEE_OR_PRICE, "FR_UNITS_FEE_OR_PRICE", "UFPA_", "UFP_", units,
				units + "UNIT_FEE,UNIT_FEE_PERCENT,UNIT_FEE_MIN,UNIT_FEE_PERCENT_MIN,UNIT_FEE_MAX,UNIT_FEE_PERCENT_MAX,PRICE,LIST_PRICE,"
				+ "MIN_PRICE,MAX_PRICE,NET_PRICE,DEALER_DISCOUNT,DELETE_TIME" + audit },
			{ AUTH_UNITS_MIN_GUARANTEE_TAB_NAME, AUTH_FR_AUTH_UNITS_MIN_GUARANTEE, "FR_UNITS_MIN_GUARANTEE", "UMGA_", "UMG_", units,
				units + "MIN_GUAR_TYPE,MIN_GUAR_DATE,UNIT_MIN_GUARANTEE,LUMP_MIN_GUARANTEE,MIN_LICENSES_PER_YEAR,MIN_NOT_DEPEND_ON_VOL,"
				+ "CROSS_COLLATERAL,DELETE_TIME" + audit },
			{ AUTH_UNITS_CAPS_TAB_NAME, AUTH_FR_AUTH_UNITS_CAPS, "FR_UNITS_CAPS", "UCA_", "UC_", units,
				units + "CAP_TYPE,CAP_DATE,UNIT_MAX_CAP,LUMP_MAX_CAP,MAX_LICENSES_PER_YEAR,DELETE_TIME" + audit } };
		// For the contract party row, for example, the columns give CPAA_PAY_FEE_FROM_TO to
		// CPA_PAY_FEE_FROM_TO, and the keys add CPAA_CON_CONTRACT_ID and
		// CPAA_PBU_PARTY_BUSINESS_ID to UPDATE_DELETE_KEYS_SET.
		for (Object[] t : contractTables) {
			// The array is Object[][], so the map needs an unchecked cast; each entry in it is one
			// of the HashMap fields.
			@SuppressWarnings("unchecked")
			Map<String, String> columns = (Map<String, String>) t[1];
			// The prefixes are concatenated as objects, which works because they are Strings; for
			// example, CONA_ plus CONTRACT_NO maps to CON_ plus CONTRACT_NO.
			for (String column : ((String) t[6]).split(","))
				columns.put(t[3] + column, t[4] + column);
			for (String key : ((String) t[5]).split(","))
				UPDATE_DELETE_KEYS_SET.add(t[3] + key);
			// Registers the filled map and the live table under the same staging name, as the
			// individual blocks above do.
			AUTH_TABLES_MAP.put((String) t[0], columns);
			TABLES_MAP.put((String) t[0], (String) t[2]);
		}

		// Adjustment groups and types (modules/slr/adjustment): AuthorisationDAO copies a new or
		// changed group or type with its columns itself; a deletion goes through these maps, which
		// make the live row inactive.
		AUTH_FR_ADJUSTMENT_GROUP.put("ADGA_GROUP_ID", "ADG_GROUP_ID");
		// The group id doubles as the key added below.
		AUTH_FR_ADJUSTMENT_GROUP.put("ADGA_ACTIVE", "ADG_ACTIVE");
		AUTH_FR_ADJUSTMENT_GROUP.put("ADGA_AUTH_BY", "ADG_AUTH_BY");
		AUTH_FR_ADJUSTMENT_GROUP.put("ADGA_AUTH_STATUS", "ADG_AUTH_STATUS");
		AUTH_FR_ADJUSTMENT_GROUP.put("ADGA_VALID_TO", "ADG_VALID_TO");
		AUTH_FR_ADJUSTMENT_GROUP.put("ADGA_DELETE_TIME", "ADG_DELETE_TIME");
		// Registered so that a delete, handled by the generic builder, can find the live table and
		// columns.
		AUTH_TABLES_MAP.put(AUTH_ADJUSTMENT_GROUP_TAB_NAME, AUTH_FR_ADJUSTMENT_GROUP);
		TABLES_MAP.put(AUTH_ADJUSTMENT_GROUP_TAB_NAME, "FR_ADJUSTMENT_GROUP");
		// Adjustment groups are matched on their id alone.
		UPDATE_DELETE_KEYS_SET.add("ADGA_GROUP_ID");
		// Mirrors the group map with ADTA_ and ADT_ prefixes.
		AUTH_FR_ADJUSTMENT_TYPE.put("ADTA_TYPE_ID", "ADT_TYPE_ID");
		AUTH_FR_ADJUSTMENT_TYPE.put("ADTA_ACTIVE", "ADT_ACTIVE");
		AUTH_FR_ADJUSTMENT_TYPE.put("ADTA_AUTH_BY", "ADT_AUTH_BY");
		AUTH_FR_ADJUSTMENT_TYPE.put("ADTA_AUTH_STATUS", "ADT_AUTH_STATUS");
		AUTH_FR_ADJUSTMENT_TYPE.put("ADTA_VALID_TO", "ADT_VALID_TO");
		AUTH_FR_ADJUSTMENT_TYPE.put("ADTA_DELETE_TIME", "ADT_DELETE_TIME");
		AUTH_TABLES_MAP.put(AUTH_ADJUSTMENT_TYPE_TAB_NAME, AUTH_FR_ADJUSTMENT_TYPE);
		TABLES_MAP.put(AUTH_ADJUSTMENT_TYPE_TAB_NAME, "FR_ADJUSTMENT_TYPE");
		// A D action here gives an UPDATE of FR_ADJUSTMENT_TYPE setting ADT_ACTIVE to 'I', the
		// authorising user, ADT_AUTH_STATUS to 'A', and the valid-to and delete times to now,
		// matched on ADT_TYPE_ID.
		UPDATE_DELETE_KEYS_SET.add("ADTA_TYPE_ID");
	}

    /**
     * Builds one statement that applies a staged change to its live table. The control row
     * supplies the staging row id, table name, primary key column and action letter; user supplies
     * the authorising name; newId replaces the staged id on party business, party legal and book
     * inserts; extWhereCond is joined with AND for the eight contract child tables. An action
     * other than I, U, D or P, an update on an unrecognised dialect, or a table with no map yields
     * an empty string.
     */
    public static String getAuthorisationsInsUpdDelSQLStatement(Row row, FDRUser user, String newId, String extWhereCond){

        // The row id must come back as a BigDecimal; for a whole number such as 1234, toString
        // gives the plain digits that are placed unquoted into each WHERE clause.
        String sourceTabId = ((BigDecimal) row.get("SAC_AUTH_TABLE_ROW_ID")).toString();
        String sourceTabName = (String) row.get("SAC_AUTH_TABLE_NAME");
        // A control row without a table name throws NullPointerException here.
        if (sourceTabName.toUpperCase().equals("FR_AUTH_INSTRUMENT_PRODUCT")) {
            sourceTabName = "FR_AUTH_INSTRUMENT";
        }

        String sourcePkColName = (String) row.get("SAC_AUTH_TABLE_PK_COL_NAME");

        // Expected to be I, U, D or P; a null value throws NullPointerException at the first
        // equals test below.
        String insUpdDelFlag = (String) row.get("SAC_ACTION_TYPE");



        // Null for a name that was not registered in the static block.
        String targetTabName = TABLES_MAP.get(sourceTabName);

        // The cast holds because every map registered in the static block is a HashMap.
        HashMap<String, String> colMappings = (HashMap<String, String>) AUTH_TABLES_MAP.get(sourceTabName);

        // header collects the leading SQL and the target columns, footer the values or the SELECT
        // list, and the two key buffers the live and staging key columns, paired by position.
        StringBuffer statement = new StringBuffer();
        StringBuffer statementHeader = new StringBuffer();
        StringBuffer statementFooter = new StringBuffer();
        StringBuffer statementTargetUpdateKeys = new StringBuffer();
        StringBuffer statementSourceUpdateKeys = new StringBuffer();

        // deletes on lookup tables are physical deletes, except for the account and general lookups
        if (insUpdDelFlag.equals("D")&& sourceTabName.endsWith("_LOOKUP") &&
               !targetTabName.equalsIgnoreCase("FR_ACCOUNT_LOOKUP") &&
               !targetTabName.equalsIgnoreCase("FR_GENERAL_LOOKUP")) {
            // A _LOOKUP table other than the two exempt ones turns a soft delete into a physical
            // one; for example, D on FR_AUTH_BOOK_LOOKUP becomes P. A _LOOKUP name that is missing
            // from TABLES_MAP leaves targetTabName null, and equalsIgnoreCase then throws
            // NullPointerException.
            insUpdDelFlag = "P";
        }

        if (colMappings != null) {
            // Iterates the map's keys, which are the staging column names; the live name is
            // fetched per key.
            Set<String> keys = colMappings.keySet();
            Iterator<String> iterator = keys.iterator();

            // The insert shape is INSERT INTO schema.live (live columns) SELECT expressions FROM
            // schema.staging WHERE pk = id, for example INSERT INTO ... FR_GENERAL_CODES
            // (GC_ACTIVE,...) SELECT NVL(GCA_ACTIVE,'A'),... FROM ... FR_AUTH_GENERAL_CODES WHERE
            // pk = 55.
            if (insUpdDelFlag.equals("I")) {
                // The Oracle contract insert becomes an anonymous block so that a second statement
                // can return the session's current SQFR_CONTRACT value through bind variable :1.
                if (DatabaseDialectUtil.getDialect()== DatabaseDialect.ORACLE&& sourceTabName.equals("FR_AUTH_CONTRACT")) {
                    statementHeader.append("BEGIN ");
                }
                statementHeader.append("INSERT INTO " +DatabaseUserName.getFdr()+ "."+
                        targetTabName + " (");

                while (iterator.hasNext()) {
                    String colName = iterator.next();
                    // A map entry named TERADATA_AUDIT_MACRO_UPD_FLAG is left out of the insert
                    // column list.
                    if (colName.equals("TERADATA_AUDIT_MACRO_UPD_FLAG")) {
                        // not copied on insert
                    } else if (colName.endsWith("_AUTH_BY")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        // The live row records who authorised it; single quotes are doubled, so a
                        // name such as ab'c is written as 'ab''c'.
                        statementFooter.append("'" + String.valueOf(user.getUserName()).replace("'", "''") + "',");
                    } else if (colName.endsWith("_AUTH_STATUS")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        // The live row arrives already authorised, whatever status the staged row
                        // carries.
                        statementFooter.append("'A',");
                    } else if (colName.endsWith("_ACTIVE")) {
                        // A null staged activity flag becomes 'A'.
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + "'A'" + "),");
                        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + "'A'" + "),");
                    } else if (colName.endsWith("_INPUT_TIME")&& DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA) {
                        // On Teradata the input time is set to now; on Oracle an _INPUT_TIME
                        // column falls through to the plain copy below.
                        statementHeader.append(colMappings.get(colName) + ",");
                        statementFooter.append("CAST(current_timestamp AS TIMESTAMP),");
                    }  else if (colName.endsWith("_VALID_FROM")) {
                        // A null start date becomes the current date or timestamp.
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + "sysdate" + "),");
                        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + "CAST(current_timestamp AS TIMESTAMP)" + "),");
                    } else if (colName.endsWith("_VALID_TO")) {
                        // A null end date becomes 31-12-2099, the open-ended default.
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + "TO_DATE('31-12-2099','DD-MM-YYYY')" + "),");
                    else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + "CAST('31-12-2099' AS TIMESTAMP FORMAT 'DD-MM-YYYY')" + "),");
                    } else if (colName.equals("PBUA_PARTY_BUSINESS_ID")) {
                        // The generated id replaces whatever the staging row holds, so the staged
                        // id does not reach the live table.
                        statementHeader.append(colMappings.get(colName)+",");
                        statementFooter.append(newId + ",");
                    } else if (colName.equals("PBUA_PARTY_BUS_CLIENT_CODE")) {
                        // A null client code falls back to the same generated id; for example,
                        // with newId 5012 the code becomes 5012.
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + newId + "),");
                    else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + newId + "),");
                    } else if (colName.equals("PLA_PARTY_LEGAL_ID")) {
                        // Same newId substitution as for party business ids.
                        statementHeader.append(colMappings.get(colName)+",");
                        statementFooter.append(newId + ",");
                    } else if (colName.equals("PLA_PARTY_LEGAL_CLICODE")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + newId + "),");
                    else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + newId + "),");
                    }else if (colName.equals("BOA_BOOK_ID")) {
                        // Same newId substitution for books.
                        statementHeader.append(colMappings.get(colName)+",");
                        statementFooter.append(newId + ",");
                    } else if (colName.equals("BOA_BOOK_CLICODE")) {
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +"," + newId + "),");
                    else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + newId + "),");
                    }else if (colName.equals("ITA_INSTR_TYPE_CLIENT_CODE")) {
                        // Falls back to the staged instrument type id column, not to newId.
                        statementHeader.append(colMappings.get(colName)+",");
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementFooter.append(" NVL(" + colName +","+ " ITA_INSTR_TYPE_ID" + "),");
                    else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                        statementFooter.append(" COALESCE(" + colName +"," + " ITA_INSTR_TYPE_ID" + "),");
                    } else {
                        // Any other column is copied by naming the staging column in the SELECT
                        // list.
                        statementHeader.append(colMappings.get(colName)+",");
                        statementFooter.append(colName+",");
                    }
                }

                // Both buffers end with a comma after the loop; the check keeps an empty map from
                // deleting from empty buffers.
                if (statementFooter.length() > 0) {
                    statementFooter.deleteCharAt(statementFooter.length() - 1);
                    statementHeader.deleteCharAt(statementHeader.length() - 1);
                }

                statementHeader.append(") SELECT ");
                // Restricts the SELECT to the single staging row named by the control row.
                statementFooter.append(" FROM " + DatabaseUserName.getFdr() + "." + sourceTabName +
                        " WHERE " + sourcePkColName + " = " + sourceTabId);

                // The eight contract child tables get the caller's extra condition, in the same
                // list repeated in every branch and in the status update below.
                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                if (DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE&& sourceTabName.equals("FR_AUTH_CONTRACT")) {
                    // Closes the block opened above; the statement after the insert returns the
                    // current SQFR_CONTRACT value.
                    statementFooter.append("; SELECT SQFR_CONTRACT.CURRVAL INTO :1 FROM DUAL ; END; ");
                }
            } else if (insUpdDelFlag.equals("U") && DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE) {
                // The Oracle update shape is UPDATE live t SET (t.cols) = (SELECT s.cols FROM
                // staging s WHERE s.pk = id) WHERE (t.keys) = (SELECT keys FROM staging WHERE pk =
                // id).
                statementHeader.append("UPDATE " +DatabaseUserName.getFdr()+"."+ targetTabName + " t SET(");
                // Holds the staging name of the activity column and the live name of the
                // delete-time column, both used after the loop.
                String activeColumnName = null;
                String deleteTimeColumnName = null;
                while (iterator.hasNext()) {
                    String colName = iterator.next();

                    // Key columns are matched, not assigned, so a key value never changes through
                    // an update.
                    if (UPDATE_DELETE_KEYS_SET.contains(colName)) {
                        statementTargetUpdateKeys.append(colMappings.get(colName)+ ",");
                        statementSourceUpdateKeys.append(colName + ",");

                    } else if (EXCLUDED_FROM_UPDATE_KEYS_SET.contains(colName)) {
                        // excluded columns are left unchanged
                    } else if (colName.endsWith("_AUTH_BY")) {
                        statementHeader.append("t."+colMappings.get(colName)+ ",");
                        // Quotes in the user name are doubled, as on insert.
                        statementFooter.append("'" + String.valueOf(user.getUserName()).replace("'", "''") + "',");
                    } else if (colName.endsWith("_AUTH_STATUS")) {
                        statementHeader.append("t."+colMappings.get(colName)+ ",");
                        // The status is set to 'A' rather than copied from the staging row.
                        statementFooter.append("'A',");
                    } else if (colName.endsWith("_ACTIVE")) {
                        statementHeader.append("t."+colMappings.get(colName) + ",");
                        statementFooter.append("s." + colName + ",");
                        // Remembered so that the delete time can be derived from the staged
                        // activity flag.
                        activeColumnName = colName;
                    } else if (colName.endsWith("_DELETE_TIME")) {
                        // Not copied; its value is computed after the loop.
                        deleteTimeColumnName = colMappings.get(colName);
                    } else {
                        statementHeader.append("t."+colMappings.get(colName) + ",");
                        // Other columns take the staged value through the alias s.
                        statementFooter.append("s." + colName + ",");
                    }
                }
                // When both columns exist, for example BOA_ACTIVE = 'I', BO_DELETE_TIME becomes
                // sysdate; any other flag clears it to null, so reactivating a row drops its
                // delete time.
                if (deleteTimeColumnName != null && activeColumnName != null) {
                    statementHeader.append("t."+deleteTimeColumnName + ",");
                    statementFooter.append("(CASE WHEN s." + activeColumnName + " = 'I' THEN sysdate else null END) "+deleteTimeColumnName+",");
                }
                // Strips the trailing commas left by the loop.
                if (statementFooter.length() > 0) {

                    statementFooter.deleteCharAt(statementFooter.length() - 1);
                    statementHeader.deleteCharAt(statementHeader.length() - 1);
                }

                // The key buffers are trimmed separately because a map may hold columns but no
                // key.
                if (statementTargetUpdateKeys.length() > 0) {
                    statementTargetUpdateKeys.deleteCharAt(statementTargetUpdateKeys.length() - 1);
                    statementSourceUpdateKeys.deleteCharAt(statementSourceUpdateKeys.length() - 1);
                }
                statementHeader.append(") = (SELECT ");
                statementFooter.append(" FROM " +DatabaseUserName.getFdr()+ "."+sourceTabName
                        + " s WHERE " + " s."+ sourcePkColName + " = " + sourceTabId);

                // Narrows the SET subquery for the contract child tables.
                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                // The t. qualifier lands only before the first key; later keys resolve by name
                // against the updated table, which is the only table in scope there.
                statementFooter.append(" ) WHERE "
                        + "(t."+statementTargetUpdateKeys+")" +" = " +
                        "(SELECT "+statementSourceUpdateKeys+" FROM " + DatabaseUserName.getFdr() + "."+
                        sourceTabName + " WHERE " + sourcePkColName
                        + " = " + sourceTabId);

                // Narrows the key subquery the same way, so both subqueries read the same staging
                // row.
                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                statementFooter.append(")");
            } else if (insUpdDelFlag.equals("U") && DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA) {
                // The Teradata shape is UPDATE live FROM staging AS s SET col = value, ... WHERE
                // s.pk = id AND (keys) = (SELECT keys ...), with assignments written directly into
                // the header.
                statementHeader.append("UPDATE " +DatabaseUserName.getFdr()+"."+ targetTabName + " FROM "+DatabaseUserName.getFdr()+"." + sourceTabName + " AS s  SET ");
                String activeColumnName = null;
                String deleteTimeColumnName = null;

                while (iterator.hasNext()) {
                    String colName = iterator.next();
                    // Tested before the key check, so an _INPUT_TIME column is restamped with now
                    // rather than treated as a key.
                    if (colName.endsWith("_INPUT_TIME")&& DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA){
                        statementHeader.append((colMappings.get(colName) + " = "+"CAST(current_timestamp AS TIMESTAMP)") + ",");
                    }else if (UPDATE_DELETE_KEYS_SET.contains(colName)) {
                        // The run control is the one table whose keys get per-column handling on
                        // Teradata.
                        if(sourceTabName.equals("FR_AUTH_ENGINE_RUN_CONTROL")){
                            // Casting through DATE to TIMESTAMP drops the time of day, so both
                            // sides compare at whole-day level.
                            if(colName.equals("ERCA_P_DATE_FROM")||colName.equals("ERCA_P_DATE_TO")){
                                statementTargetUpdateKeys.append("CAST(CAST(");
                                statementTargetUpdateKeys.append(colMappings.get(colName) + " AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)"+",");
                                statementSourceUpdateKeys.append("CAST(CAST(");
                                statementSourceUpdateKeys.append(colName + " AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)"+",");
                            }else {
                                statementTargetUpdateKeys.append(colMappings.get(colName) + ",");
                                statementSourceUpdateKeys.append(colName + ",");
                            }
                        }
                        else if(sourceTabName.equals("FR_AUTH_PARTY_IND_CAT")){
                            // The live and staging tables share the PIC_ names, so an unqualified
                            // key would name a column of both joined tables; the table prefix ties
                            // it to the live side.
                            statementTargetUpdateKeys.append(targetTabName+"."+colMappings.get(colName) + ",");
                            statementSourceUpdateKeys.append(colName + ",");
                        }
                        else {
                            statementTargetUpdateKeys.append(colMappings.get(colName) + ",");
                            statementSourceUpdateKeys.append(colName + ",");
                        }
                    } else if (EXCLUDED_FROM_UPDATE_KEYS_SET.contains(colName)) {
                        // excluded columns are left unchanged
                    } else if (colName.endsWith("_AUTH_BY")) {
                        statementHeader.append(colMappings.get(colName) + " = ");
                        // Assignments end with a comma and a space, which the trimming below
                        // accounts for.
                        statementHeader.append("'" + String.valueOf(user.getUserName()).replace("'", "''") + "', ");
                    } else if (colName.endsWith("_AUTH_STATUS")) {
                        statementHeader.append(colMappings.get(colName) + " = ");
                        statementHeader.append("'A', ");
                    } else if (colName.endsWith("_ACTIVE")) {
                        statementHeader.append(colMappings.get(colName) + " = ");
                        statementHeader.append("s." + colName + ", ");
                        // Remembered for the delete-time CASE after the loop.
                        activeColumnName = colName;
                    } else if (colName.endsWith("_DELETE_TIME")) {
                        // Its value is derived after the loop, as on Oracle.
                        deleteTimeColumnName = colMappings.get(colName);
                    } else if (colName.equals("TERADATA_AUDIT_MACRO_UPD_FLAG")) {
                        // The flag column is set to 'N' on every Teradata update whose map holds
                        // it.
                        statementHeader.append(colMappings.get(colName) + " = 'N',");
                    } else {
                        // Other columns take the staged value through the alias s.
                        statementHeader.append(colMappings.get(colName) + " = ");
                        statementHeader.append("s." + colName + ", ");
                    }
                }
                if (deleteTimeColumnName != null && activeColumnName != null) {
                    statementHeader.append(deleteTimeColumnName + " = ");
                    // Sets the delete time to now when the staged flag is 'I', and to null
                    // otherwise.
                    statementHeader.append("CASE WHEN s." + activeColumnName + " = 'I' THEN current_timestamp else null END ,");
                }
                // Assignments end either with ", " or with ","; dropping the last character and
                // then one more comma handles both, so "X = 'A', " becomes "X = 'A'".
                if (statementHeader.length() > 0) {
                    statementHeader.deleteCharAt(statementHeader.length() - 1);
                    if (statementHeader.charAt(statementHeader.length() - 1) == ',') {
                        statementHeader.deleteCharAt(statementHeader.length() - 1);
                    }
                }
                if (statementTargetUpdateKeys.length() > 0) {
                    statementTargetUpdateKeys.deleteCharAt(statementTargetUpdateKeys.length() - 1);
                    statementSourceUpdateKeys.deleteCharAt(statementSourceUpdateKeys.length() - 1);
                }
                // Ties the joined staging alias to the single staging row.
                statementFooter.append(" WHERE  s." + sourcePkColName + " = " + sourceTabId);
                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                // The keys sit outside the SET, so with both tables in scope each unqualified key
                // resolves to whichever table holds that column name.
                statementFooter.append(" AND " +
                        "(" + statementTargetUpdateKeys + ")" + " = " +
                        "(SELECT " + statementSourceUpdateKeys + " FROM " + DatabaseUserName.getFdr() + "." +
                        sourceTabName + " WHERE " + sourcePkColName
                        + " = " + sourceTabId);
                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                statementFooter.append(")");
            } else if (insUpdDelFlag.equals("D")) {
                // A D action keeps the live row and marks it deleted; columns that match no branch
                // below are left unchanged.
                statementHeader.append("UPDATE " +DatabaseUserName.getFdr()+"."+ targetTabName + " SET ");

                while (iterator.hasNext()) {
                    String colName = iterator.next();
                    // On Teradata the input time is restamped on delete too.
                    if (colName.endsWith("_INPUT_TIME")&& DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA){
                        statementHeader.append(colMappings.get(colName) + " = "+"CAST(current_timestamp AS TIMESTAMP)" + ",");
                    }else if (UPDATE_DELETE_KEYS_SET.contains(colName)) {

                        // Keys only locate the row and are not assigned.
                        statementTargetUpdateKeys.append(colMappings.get(colName) + ",");
                        statementSourceUpdateKeys.append(colName + ",");
                    } else if (colName.endsWith("_AUTH_BY")) {
                        statementHeader.append(colMappings.get(colName) + " = " + "'" +String.valueOf(user.getUserName()).replace("'", "''") + "',");
                    } else if (colName.endsWith("_ACTIVE")) {

                        // The live row becomes inactive.
                        statementHeader.append(colMappings.get(colName) + " = "+
                                "'I'"+",");
                    } else if (colName.endsWith("_AUTH_STATUS")) {

                        // The delete is recorded as authorised.
                        statementHeader.append(colMappings.get(colName) + " = "+
                                "'A'"+",");
                    } else if (colName.endsWith("_VALID_TO")) {
                        // The end date is set to now, closing the row's validity; on another
                        // dialect nothing is appended for this column.
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                        statementHeader.append(colMappings.get(colName) + " = "+
                                "sysdate"+",");
                        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                            statementHeader.append(colMappings.get(colName) + " = "+
                                    "CAST(current_timestamp AS TIMESTAMP)"+",");
                    } else if (colName.endsWith("_DELETE_TIME")) {
                        // The delete time is stamped with now.
                        if(DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
                            statementHeader.append(colMappings.get(colName) + " = "+
                                    "sysdate"+",");
                        else if(DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
                            statementHeader.append(colMappings.get(colName) + " = "+
                                    "CAST(current_timestamp AS TIMESTAMP)"+",");
                    }  else if (colName.endsWith("_ACTION")) {
                        // Tables with an _ACTION column record 'D' on the live row.
                        statementHeader.append(colMappings.get(colName) + " = "+
                                "'D'"+",");
                    } else if (colName.equals("TERADATA_AUDIT_MACRO_UPD_FLAG")){
                    // The flag is set to 'N', as in the Teradata update.
                    statementHeader.append(colMappings.get(colName)+ " = 'N',");
                        }
                }
                if (statementTargetUpdateKeys.length() > 0) {
                    statementTargetUpdateKeys
                            .deleteCharAt(statementTargetUpdateKeys.length() - 1);

                    statementSourceUpdateKeys
                            .deleteCharAt(statementSourceUpdateKeys.length() - 1);
                }

                // Drops the trailing comma of the last assignment.
                statementHeader.deleteCharAt(statementHeader.length() - 1);

                // Matches the live row whose keys equal those of the staging row.
                statementFooter.append(" WHERE (" + statementTargetUpdateKeys+")" +" = ("+
                        "SELECT "+statementSourceUpdateKeys+" FROM " + DatabaseUserName.getFdr() + "."+
                        sourceTabName + " WHERE " + sourcePkColName
                        + " = " + sourceTabId);
                if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
                        sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS") ||
                        sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
                        sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {

                    statementFooter.append(" AND " +  extWhereCond);
                }
                statementFooter.append(")");

            } else if (insUpdDelFlag.equals("P")) {
                // A P action, given explicitly or converted from D above, removes the live row
                // matched on its keys; no extWhereCond is added here.
                statementHeader.append("DELETE FROM " +DatabaseUserName.getFdr()+"."+ targetTabName);

                while (iterator.hasNext()) {
                    String colName = iterator.next();
                    // Only key columns matter for a physical delete, so other mapped columns are
                    // ignored.
                    if (UPDATE_DELETE_KEYS_SET.contains(colName)) {
                        statementTargetUpdateKeys.append(colMappings.get(colName) + ",");
                        statementSourceUpdateKeys.append(colName + ",");
                    }

                }
                if (statementTargetUpdateKeys.length() > 0) {
                    statementTargetUpdateKeys
                            .deleteCharAt(statementTargetUpdateKeys.length() - 1);

                    statementSourceUpdateKeys
                            .deleteCharAt(statementSourceUpdateKeys.length() - 1);
                }
                // For example, a book lookup gives DELETE FROM schema.FR_BOOK_LOOKUP WHERE
                // (BOL_... keys) = (SELECT BOLA_... keys FROM schema.FR_AUTH_BOOK_LOOKUP WHERE pk
                // = id).
                statementFooter.append(" WHERE (" + statementTargetUpdateKeys+")" +" = ("+
                        "SELECT "+statementSourceUpdateKeys+" FROM " + DatabaseUserName.getFdr() + "."+
                        sourceTabName + " WHERE " + sourcePkColName
                        + " = " + sourceTabId+")");

            }
        }


        // Empty buffers give an empty string, which callers receive when no branch applied.
        statement.append(statementHeader);
        statement.append(statementFooter);
        return statement.toString();
    }

	/**
	 * Used to create the sql statement to move an authorisation-item into an authorisation-state in the database (not pending)
	 *
	 * @param newStatus		The status to set
	 * @param row			The current authorisation row
	 * @param user			The user to execute this change
	 * @param extWhereCond	Extra where condition used for some tables
	 * @return	The update statement
	 */
	public static String getAuthorisationsAuthUpdateSQLStatement(String newStatus, Row row, FDRUser user, String extWhereCond) {
		//this method updates both status & user combination based on a table name and a row id
		String sourceTabId = ((BigDecimal) row.get("SAC_AUTH_TABLE_ROW_ID")).toString();
		// The same control columns as in the statement builder above are read here.
		String sourceTabName = (String) row.get("SAC_AUTH_TABLE_NAME");
		// instrument product authorisations are updated in FR_AUTH_INSTRUMENT
		if (sourceTabName.toUpperCase().equals("FR_AUTH_INSTRUMENT_PRODUCT"))
			sourceTabName = "FR_AUTH_INSTRUMENT";
		// Names the staging table's primary key, matched against the row id below.
		String sourcePkColName = (String) row.get("SAC_AUTH_TABLE_PK_COL_NAME");

		// Null for a table that was not registered, in which case an empty string is returned.
		HashMap<String, String> colMappings = (HashMap<String, String>) AUTH_TABLES_MAP.get(sourceTabName);
		StringBuffer statement = new StringBuffer();
		StringBuffer statementHeader = new StringBuffer();
		StringBuffer statementFooter = new StringBuffer();

		if (colMappings != null) {
			Set<String> keys = colMappings.keySet();
			Iterator<String> iterator = keys.iterator();
			// Targets the staging table itself, not the live one, so this marks the pending row
			// rather than copying it.
			statementHeader.append("UPDATE " + DatabaseUserName.getFdr() + "." + sourceTabName + " SET ");
			// quotes are doubled so the values stay inside their SQL string literals
			String authBy = user.getUserName();
			// Quotes are doubled before the values are spliced into the SET clause.
			String quotedAuthBy = authBy == null ? null : authBy.replace("'", "''");
			String quotedStatus = newStatus == null ? null : newStatus.replace("'", "''");
			while (iterator.hasNext()) {
				String colName = iterator.next();
				// Uses the map keys, which are staging column names. For example, FR_AUTH_BOOK row
				// 77 with newStatus A gives UPDATE schema.FR_AUTH_BOOK SET BOA_AUTH_BY = 'u',
				// BOA_AUTH_STATUS = 'A' WHERE pk = 77, with the assignments in HashMap order.
				if (colName.endsWith("_AUTH_BY")) {
					statementFooter.append(colName + " = '" + quotedAuthBy + "',");
				} else if (colName.endsWith("_AUTH_STATUS")) {
					statementFooter.append(colName + " = '" + quotedStatus + "',");
				}
			}

			// removes last comma
			if (statementFooter.length() > 0)
				statementFooter.deleteCharAt(statementFooter.length() - 1);

			// Restricts the update to the single staging row named by the control row.
			statementFooter.append(" WHERE " + sourcePkColName + " = " + sourceTabId);

			// The contract child tables get the caller's extra condition, as in the statement
			// builder.
			if (sourceTabName.equals("FR_AUTH_CONTRACT_ROYALTY_PRICE") ||
					sourceTabName.equals("FR_AUTH_CONTRACT_MIN_GUAR") ||
					sourceTabName.equals("FR_AUTH_CONTRACT_PARTY") ||
					sourceTabName.equals("FR_AUTH_RIGHTS") ||
					sourceTabName.equals("FR_AUTH_RIGHTS_ROYALTY_PRICE") ||
					sourceTabName.equals("FR_AUTH_UNITS_FEE_OR_PRICE") ||
					sourceTabName.equals("FR_AUTH_UNITS_MIN_GUARANTEE") ||
					sourceTabName.equals("FR_AUTH_UNITS_CAPS")) {
				statementFooter.append(" AND " + extWhereCond);
			}
		}
		// Header and footer are joined; with no map, both are empty and the result is an empty
		// string.
		return statement.append(statementHeader).append(statementFooter).toString();
	}
	
}

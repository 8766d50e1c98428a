/*
 * Holds the Teradata SQL text for the static-data authorisation flow. It records change requests
 * in the GUI schema's control table and lists them. It copies approved rows from the FR_AUTH_*
 * pending tables into the live FR_* tables. For each entity it also renders a CHANGED_VALUES
 * string that compares the live row with the pending row. Every member is a static final String
 * built once, when the class initialises, so values read then from DatabaseUserName,
 * FDRBaseActionForm, Globals and ApplicationUtils are fixed into the text. Statements use
 * positional :n or named :name placeholders that the executing code must bind, and several strings
 * hold two statements separated by semicolons.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * SQL statement constants used to read and write static data authorisations on Teradata.
 */
public class AuthorisationSQLTeradata
{

	/**
		* The Class logger.
		*/
	private static FdrLogger logger2;

	/**
		* Logger
		*/
	static
	{
		// Fetches the logger once, while the class initialises, so all uses share one FdrLogger
		// keyed by AuthorisationSQLTeradata. This static block comes first in the class, so an
		// exception here, such as a failed cast if getInstance returned some other type, aborts
		// class initialisation before any of the later constants built from method calls get their
		// values.
		logger2 = (FdrLogger) FdrLogger.getInstance(AuthorisationSQLTeradata.class);
	}

	/**
	 * SQL expression text, not a Java date. When spliced into a statement it makes Teradata parse
	 * the literal with the DD-MM-YYYY format into a TIMESTAMP, giving a far-future valid-to. The
	 * format string has to match the literal's order: read as MM-DD, month 31 would not parse.
	 */
	public static final String DEFAULT_VALID_TO = 	  "CAST('31-12-2099' AS TIMESTAMP FORMAT 'DD-MM-YYYY')";
	/**
	 * Also SQL expression text. It casts the server's current_timestamp to TIMESTAMP, so the time
	 * comes from the database at execution, not from when this Java string was built.
	 */
	public static final String DEFAULT_VALID_FROM = "CAST(current_timestamp AS TIMESTAMP)";

	/**
	 * Creates one change-request row in the control table of the schema that
	 * DatabaseUserName.getGui() returned at class initialisation; a later change to that schema
	 * name has no effect here. SAC_TIMESTAMP comes from the server clock and SAC_STATUS is always
	 * written as 'N'. Bind in this order: :1 user id, :2 pending table name, :3 its key column
	 * name, :4 the row id in that table, :5 change description, :6 current business date, :7
	 * action type. The tab characters inside the text are only whitespace.
	 */
	public static final String INSERT_AUTH_CTL_RECORD_SQL =
		"INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " +
		"(SAC_TIMESTAMP, SAC_USER_ID, SAC_AUTH_TABLE_NAME, SAC_AUTH_TABLE_PK_COL_NAME," +
		"\t\t\tSAC_AUTH_TABLE_ROW_ID, SAC_CHANGE_DESCRIPTION, SAC_CURRENT_BUSINESS_DATE, SAC_STATUS, SAC_ACTION_TYPE) " +
		"\t\t\tVALUES (current_timestamp, :1, :2, :3, :4, :5, :6, 'N',:7)";

	/**
	 * Re-opens an existing control row instead of adding one. Status goes back to 'N', and the
	 * business date, user and timestamp are refreshed. Rows are matched only by table name (:3)
	 * and row id (:4), with no status filter, so every control row for that pair is reset,
	 * whatever state it was in. Bind :1 business date and :2 user id first.
	 */
	public static final String UPDATE_AUTH_CTL_RECORD_SQL =
		"UPDATE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL "+
		"\tSET SAC_CURRENT_BUSINESS_DATE = :1, " +
		"\tSAC_STATUS = 'N', " +
		"\tSAC_USER_ID = :2, " +
		"\tSAC_TIMESTAMP = current_timestamp " +
		"WHERE SAC_AUTH_TABLE_NAME = :3 AND " +
		"\tSAC_AUTH_TABLE_ROW_ID = :4 ";

	/**
	 * Reads the listing from the FRV_STATIC_DATA_AUTH view in the FDR schema. TOP is maxRows plus
	 * one, so with maxRows at 100 up to 101 rows come back, and the extra row shows that more
	 * exist than one page holds. maxRows is read once, when the class initialises.
	 * LOWER(SAC_TABLE_NAME) is returned as TABLE_NAME_KEY for case-insensitive use. The text stops
	 * after the FROM clause with a trailing space, so any WHERE clause goes between this and
	 * SELECT_AUTHORISATIONS_FOOTER.
	 */
	public static final String SELECT_AUTHORISATIONS_HEADER =
		"SELECT TOP " + String.valueOf(FDRBaseActionForm.maxRows+1) + " SAC_AUTH_ID, " +
		"       SAC_TABLE_NAME, LOWER(SAC_TABLE_NAME) TABLE_NAME_KEY, " +
		"       SAC_PK_COL_NAME, " +
		"       SAC_TABLE_ID, " +
		"       SAC_DESCRIPTION, " +
		"       SAC_CHANGED_VALUES, " +
		"       SAC_ACTION_TYPE, " +
		"       SAC_STATUS, " +
		"       SAC_BUSINESS_DATE, " +
		"       SAC_FAILURE_REASON, " +
		"       SAC_CREATED_ON, " +
		"       SAC_CREATED_BY, " +
		"       SAC_AUTHORISED_BY, " +
		"       SAC_AUTHORISE_ON " +
		"  FROM " + DatabaseUserName.getFdr() + ".FRV_STATIC_DATA_AUTH ";

	/**
	 * Sorts by status first: 'N' before 'A', and every other status last. Within a status it sorts
	 * by creation time, then table name, then action 'I', 'U', others. For example, an 'N' row
	 * created Tuesday comes before an 'A' row created Monday. Teradata applies TOP after ORDER BY,
	 * so when the header's row limit cuts the list, pending 'N' rows are kept ahead of the rest.
	 */
	public static final String SELECT_AUTHORISATIONS_FOOTER =
		" ORDER BY " +
		"CASE SAC_STATUS " +
		"WHEN 'N' THEN 1 " +
		"WHEN 'A' THEN 2 " +
		"ELSE 3 " +
		"END, " +
		"SAC_CREATED_ON, " +
		"SAC_TABLE_NAME, " +
		"CASE SAC_ACTION_TYPE " +
		"WHEN 'I' THEN 1 " +
		"WHEN 'U' THEN 2 " +
		"ELSE 3 " +
		"END ";

	/**
	 * Soft-deletes live product parts that the pending version no longer lists. It uses Teradata's
	 * UPDATE ... FROM join to reach the batch row for auth id :4, then picks active parts on that
	 * batch's instrument with no matching FR_AUTH_PRODUCT_PART row under auth id :3. Example: live
	 * parts 10, 11 and 12 on instrument 5 with pending parts 10 and 12 leaves 11 with PP_ACTIVE
	 * 'I', PP_ACTION 'D' and delete and input times of now. :1 is the authoriser and :2 the auth
	 * status.
	 */
	public static final String UPDATE_DELETED_PROD_PART =
		"UPDATE FR_PRODUCT_PART " +
		"FROM FR_AUTH_PRODUCT_PART_BATCH AS APPB " +
		"SET PP_ACTIVE = 'I'," +
		" PP_DELETE_TIME = current_timestamp," +
		" PP_INPUT_TIME = current_timestamp," +
		" PP_ACTION = 'D'," +
		" PP_AUD_UPD = 'N'," +
		" PP_AUTH_BY = :1," +
		" PP_AUTH_STATUS = :2 " +
		"WHERE " +
		"    PP_ACTIVE  = 'A' AND " +
		"NOT EXISTS (SELECT NULL " +
                "FROM FR_AUTH_PRODUCT_PART src " +
                "WHERE src.PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID AND " +
                "src.PPA_AUTH_ID = :3 " +
                ")  AND " +
                "PP_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID AND " +
		"APPB.PPAB_AUTH_ID = :4 ";

	/**
	 * Copies the pending values over each live product part that matches on part id, instrument id
	 * and auth id :3. It forces PP_ACTIVE back to 'A', clears PP_DELETE_TIME and marks PP_ACTION
	 * 'U', so a part soft-deleted earlier is revived if it returns. The IN subquery repeats the
	 * same match with :4, so :3 and :4 take the same auth id, and both are cast to NUMERIC(12)
	 * before comparison. :1 is the authoriser and :2 the auth status.
	 */
	public static final String UPDATE_EXISTING_PROD_PART =
	        "UPDATE FR_PRODUCT_PART " +
                " FROM FR_AUTH_PRODUCT_PART src " +
		"SET PP_PRODUCT_CODE = PPA_PRODUCT_CODE, " +
		"PP_PRODUCT_CODE_EXTERN = PPA_PRODUCT_CODE_EXTERN, " +
                "PP_PRODUCT_SHORT_DESC = PPA_PRODUCT_SHORT_DESC, " +
                "PP_PRODUCT_LONG_DESC = PPA_PRODUCT_LONG_DESC, " +
                "PP_PRODUCT_VERSION = PPA_PRODUCT_VERSION, " +
                "PP_COMBO_FLAG = PPA_COMBO_FLAG, " +
                "PP_THIRD_PARTY_COMPONENT= PPA_THIRD_PARTY_COMPONENT , " +
                "PP_SCREEN_HEADING = PPA_SCREEN_HEADING, " +
                "PP_RET_COST_RECOG_TYPE_ID = PPA_RET_COST_RECOG_TYPE_ID, " +
                "PP_RET_REVENUE_RECOG_TYPE_ID = PPA_RET_REVENUE_RECOG_TYPE_ID, " +
                "PP_IPE_COST_CENTRE_ID = PPA_IPE_COST_CENTRE_ID, " +
                "PP_IPE_PROFIT_CENTRE_ID = PPA_IPE_PROFIT_CENTRE_ID, " +
                "PP_MA_MARKET_ID = PPA_MA_MARKET_ID, " +
                "PP_INPUT_TIME = current_timestamp, " +
                "PP_INPUT_BY = PPA_INPUT_BY, " +
                "PP_COST_ABS_OR_PCT = PPA_COST_ABS_OR_PCT, " +
                "PP_COST = PPA_COST, " +
    		"PP_COST_AT_PROD_PART_LEVEL = PPA_COST_AT_PROD_PART_LEVEL, " +
		"PP_ACTIVE =  'A', " +
		"PP_ACTION = 'U', " +
		"PP_AUTH_BY = :1, " +
		"PP_AUTH_STATUS = :2, " +
		"PP_DELETE_TIME = null, " +
		"PP_AUD_UPD = 'N' " +
                "WHERE " +
                "src.PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID AND " +
		"src.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) AND " +
                "src.PPA_I_INSTRUMENT_ID = PP_I_INSTRUMENT_ID AND " +
		"PP_PRODUCT_PART_ID IN " +
			"( SELECT PPA_PRODUCT_PART_ID " +
			"FROM FR_AUTH_PRODUCT_PART " +
			"WHERE PPA_PRODUCT_PART_ID = PP_PRODUCT_PART_ID AND " +
			"PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) AND " +
			"PPA_I_INSTRUMENT_ID = PP_I_INSTRUMENT_ID " +
			") ";

            /**
             * Copies the pending party legal row for auth id :4 into FR_PARTY_LEGAL through INSERT
             * ... SELECT. The target column list and the SELECT list pair by position, so adding
             * or moving a column means changing both in step. Four positions are not taken from
             * the pending row: :1 goes to PL_AUTH_BY, :2 to PL_AUTH_STATUS, CURRENT_TIMESTAMP to
             * PL_INPUT_TIME and :3 to PL_AUD_UPD. The party legal id column is not in the list at
             * all. If no pending row has that auth id, nothing is inserted.
             */
            public static final String INSERT_PARTY_LEGAL = "INSERT INTO FR_PARTY_LEGAL " +
                            "( " +
                            "PL_CU_BASE_CURRENCY_ID, " +
                            "PL_SI_SYS_INST_ID, " +
                            "PL_CO_COUNTRY_INCORP_ID, " +
                            "PL_DTY_NETTING_DOC_TYPE_ID, " +
                            "PL_TX_TAX_CATEGORY_TYPE_ID, " +
                            "PL_CO_COUNTRY_RESID_ID, " +
                            "PL_FULL_LEGAL_NAME, " +
                            "PL_PARTY_LEGAL_CLICODE, " +
                            "PL_HUMAN_SHORT_NAME, " +
                            "PL_GUARANTOR_LEGAL_ID, " +
                            "PL_PT_PARTY_TYPE_ID, " +
                            "PL_MARKET_SECTOR, " +
                            "PL_LEDGER_CODE, " +
                            "PL_INT_EXT_FLAG, " +
                            "PL_FINANCE_CLASSIFICATION1, " +
                            "PL_FINANCE_CLASSIFICATION2, " +
                            "PL_GROUP_CLASSIFICATION, " +
                            "PL_GROUP_SECTOR, " +
                            "PL_COLLATERALISED, " +
                            "PL_NETTABLE, " +
                            "PL_RESIDENT_FLAG, " +
                            "PL_EQUITY_STOCK_CODE, " +
                            "PL_DEPOT_POSITION, " +
                            "PL_STOCK_MARKET_CAP, " +
                            "PL_ACTIVE, " +
                            "PL_INPUT_BY, " +
                            "PL_AUTH_BY, " +
                            "PL_AUTH_STATUS, " +
                            "PL_INPUT_TIME, " +
                            "PL_CLIENT_TEXT1, " +
                            "PL_CLIENT_TEXT2, " +
                            "PL_VALID_FROM, " +
                            "PL_CLIENT_TEXT3, " +
                            "PL_CLIENT_TEXT4, " +
                            "PL_VALID_TO, " +
                            "PL_CLIENT_TEXT5, " +
                            "PL_CLIENT_TEXT6, " +
                            "PL_AUD_UPD, " +
                            "PL_CLIENT_TEXT7, " +
                            "PL_CLIENT_TEXT8, " +
                            "PL_DELETE_TIME, " +
                            "PL_CLIENT_TEXT9, " +
                            "PL_CLIENT_TEXT10, " +
                            "PL_CO_COUNTRY_OF_RISK_ID, " +
                            "PL_CRED_RATE_CLICODE, " +
                            "PL_GLOBAL_ID, " +
                            "PL_CU_LOCAL_CURRENCY_ID, " +
                            "PL_PRIMARY_ACCOUNT_MAN, " +
                            "PL_LOCAL_ACCOUNT_MAN, " +
                            "PL_LOCAL_ACCOUNT_MAN_BACKUP, " +
                            "PL_LEI, " +
                            "PL_ANGLICISED_NAME, " +
                            "PL_STATUS, " +
                            "PL_LEI_REQUEST_DATE, " +
                            "PL_LEI_ASSIGN_DATE, " +
                            "PL_LEI_CERTIFIED_DATE, " +
                            "PL_LEI_UPDATE_DATE, " +
                            "PL_LEI_EXPIRY_DATE" +
                            ") " +
                            "SELECT " +
                            "PLA_CU_BASE_CURRENCY_ID, " +
                            "PLA_SI_SYS_INST_ID, " +
                            "PLA_CO_COUNTRY_INCORP_ID, " +
                            "PLA_DTY_NETTING_DOC_TYPE_ID, " +
                            "PLA_TX_TAX_CATEGORY_TYPE_ID, " +
                            "PLA_CO_COUNTRY_RESID_ID, " +
                            "PLA_FULL_LEGAL_NAME, " +
                            "PLA_PARTY_LEGAL_CLICODE, " +
                            "PLA_HUMAN_SHORT_NAME, " +
                            "PLA_GUARANTOR_LEGAL_ID, " +
                            "PLA_PT_PARTY_TYPE_ID, " +
                            "PLA_MARKET_SECTOR, " +
                            "PLA_LEDGER_CODE, " +
                            "PLA_INT_EXT_FLAG, " +
                            "PLA_FINANCE_CLASSIFICATION1, " +
                            "PLA_FINANCE_CLASSIFICATION2, " +
                            "PLA_GROUP_CLASSIFICATION, " +
                            "PLA_GROUP_SECTOR, " +
                            "PLA_COLLATERALISED, " +
                            "PLA_NETTABLE, " +
                            "PLA_RESIDENT_FLAG, " +
                            "PLA_EQUITY_STOCK_CODE, " +
                            "PLA_DEPOT_POSITION, " +
                            "PLA_STOCK_MARKET_CAP, " +
                            "PLA_ACTIVE, " +
                            "PLA_INPUT_BY, " +
                            ":1, " +
                            ":2, " +
                            "CURRENT_TIMESTAMP, " +
                            "PLA_CLIENT_TEXT1, " +
                            "PLA_CLIENT_TEXT2, " +
                            "PLA_VALID_FROM, " +
                            "PLA_CLIENT_TEXT3, " +
                            "PLA_CLIENT_TEXT4, " +
                            "PLA_VALID_TO, " +
                            "PLA_CLIENT_TEXT5, " +
                            "PLA_CLIENT_TEXT6, " +
                            ":3, " +
                            "PLA_CLIENT_TEXT7, " +
                            "PLA_CLIENT_TEXT8, " +
                            "PLA_DELETE_TIME, " +
                            "PLA_CLIENT_TEXT9, " +
                            "PLA_CLIENT_TEXT10, " +
                            "PLA_CO_COUNTRY_OF_RISK_ID, " +
                            "PLA_CRED_RATE_CLICODE, " +
                            "PLA_GLOBAL_ID, " +
                            "PLA_CU_LOCAL_CURRENCY_ID, " +
                            "PLA_PRIMARY_ACCOUNT_MAN, " +
                            "PLA_LOCAL_ACCOUNT_MAN, " +
                            "PLA_LOCAL_ACCOUNT_MAN_BACKUP, " +
                            "PLA_LEI, " +
                            "PLA_ANGLICISED_NAME, " +
                            "PLA_STATUS, " +
                            "PLA_LEI_REQUEST_DATE, " +
                            "PLA_LEI_ASSIGN_DATE, " +
                            "PLA_LEI_CERTIFIED_DATE, " +
                            "PLA_LEI_UPDATE_DATE, " +
                            "PLA_LEI_EXPIRY_DATE " +
                            "FROM FR_AUTH_PARTY_LEGAL " +
                            "WHERE PLA_AUTH_ID = :4";


	/**
	 * Inserts every pending address whose ADA_PARENT_AUTH_ID equals :7. The bank, party business
	 * and party legal owner columns come from binds :1, :2 and :3, not from the pending rows, so
	 * all addresses inserted in one call share the same owner ids. :4 and :5 fill the authoriser
	 * and auth status, :6 fills AD_AUD_UPD, and the input time is the server's current time. The
	 * address id is not copied.
	 */
	public static final String INSERT_ADDRESS =
		"INSERT INTO FR_ADDRESS ( " +
		"AD_CI_CITY_ID, " +
		"AD_BD_BANK_ID, " +
		"AD_PBU_PARTY_BUSINESS_ID, " +
		"AD_PL_PARTY_LEGAL_ID, " +
		"AD_ADDRESS_CLICODE, " +
		"AD_AT_ADDRESS_TYPE_ID, " +
		"AD_ADDRESS_LINE1, " +
		"AD_ADDRESS_LINE2, " +
		"AD_ADDRESS_LINE3, " +
		"AD_ADDRESS_LINE4, " +
		"AD_ADDRESS_LINE5, " +
		"AD_POSTCODE, " +
		"AD_MAIN_PHONE, " +
		"AD_MAIN_FAX, " +
		"AD_MAIN_EMAIL, " +
		"AD_WWW_URL, " +
		"AD_NOTES_TEXT, " +
		"AD_ACTIVE, " +
		"AD_INPUT_BY, " +
		"AD_AUTH_BY, " +
		"AD_AUTH_STATUS, " +
		"AD_INPUT_TIME, " +
		"AD_VALID_FROM, " +
		"AD_VALID_TO, " +
		"AD_DELETE_TIME, " +
		"AD_AUD_UPD) " +
		"SELECT " +
		"ADA_CI_CITY_ID, " +
		":1, " +
		":2, " +
		":3, " +
		"ADA_ADDRESS_CLICODE, " +
		"ADA_AT_ADDRESS_TYPE_ID, " +
		"ADA_ADDRESS_LINE1, " +
		"ADA_ADDRESS_LINE2, " +
		"ADA_ADDRESS_LINE3, " +
		"ADA_ADDRESS_LINE4, " +
		"ADA_ADDRESS_LINE5, " +
		"ADA_POSTCODE, " +
		"ADA_MAIN_PHONE, " +
		"ADA_MAIN_FAX, " +
		"ADA_MAIN_EMAIL, " +
		"ADA_WWW_URL, " +
		"ADA_NOTES_TEXT, " +
		"ADA_ACTIVE, " +
		"ADA_INPUT_BY, " +
		":4, " +
		":5, " +
		"CURRENT_TIMESTAMP, " +
		"ADA_VALID_FROM, " +
		"ADA_VALID_TO, " +
		"ADA_DELETE_TIME, " +
		":6 " +
		"FROM FR_AUTH_ADDRESS " +
		"WHERE ADA_PARENT_AUTH_ID = :7";

        // Updates the existing addresses, then inserts the new ones, as two separate statements
	public static final String UPSERT_ADDRESS = "update "+
	"FR_ADDRESS " +
	"  from\t(SELECT " +
		"ADA_ADDRESS_ID, " +
		"ADA_CI_CITY_ID," +
		"ADA_BD_BANK_ID," +
		"ADA_PBU_PARTY_BUSINESS_ID," +
		"ADA_PL_PARTY_LEGAL_ID," +
		"\t\tADA_ADDRESS_CLICODE," +
		"ADA_AT_ADDRESS_TYPE_ID," +
		"ADA_ADDRESS_LINE1," +
		"ADA_ADDRESS_LINE2," +
		"\t\tADA_ADDRESS_LINE3," +
		"ADA_ADDRESS_LINE4," +
		"ADA_ADDRESS_LINE5," +
		"ADA_POSTCODE," +
		"ADA_MAIN_PHONE," +
		"\t\tADA_MAIN_FAX," +
		"ADA_MAIN_EMAIL," +
		"ADA_WWW_URL," +
		"ADA_NOTES_TEXT," +
		"ADA_ACTIVE," +
		"ADA_INPUT_BY," +
		"\t\t:1 as AUTH_BY," +
		":2 as AUTH_STATUS," +
		"CURRENT_TIMESTAMP as INPUT_TIME," +
		"ADA_VALID_FROM," +
		"\t\t(CASE WHEN ADA_INS_UPD_DEL_FLAG = 'D' THEN CURRENT_TIMESTAMP ELSE ADA_VALID_TO END) AS VALID_TO," +
		"\t\t(CASE WHEN ADA_INS_UPD_DEL_FLAG = 'D' THEN CURRENT_TIMESTAMP ELSE ADA_DELETE_TIME END) AS DELETE_TIME," +
		"\t\t:3 as AUD_UPD  " +
		"\t\tFROM FR_AUTH_ADDRESS   " +
		"\t\tWHERE ADA_PARENT_AUTH_ID = :4 and ADA_ADDRESS_ID is not null) auth " +
		"set " +
		"\t\tAD_CI_CITY_ID = auth.ADA_CI_CITY_ID,   " +
		"\t\tAD_BD_BANK_ID = auth.ADA_BD_BANK_ID,   " +
		"\t\tAD_PBU_PARTY_BUSINESS_ID = auth.ADA_PBU_PARTY_BUSINESS_ID,   " +
		"\t\tAD_PL_PARTY_LEGAL_ID  = auth.ADA_PL_PARTY_LEGAL_ID,   " +
		"\t\tAD_AT_ADDRESS_TYPE_ID = auth.ADA_AT_ADDRESS_TYPE_ID,   " +
		"\t\tAD_ADDRESS_LINE1 = auth.ADA_ADDRESS_LINE1,   " +
		"\t\tAD_ADDRESS_LINE2 = auth.ADA_ADDRESS_LINE2,   " +
		"\t\tAD_ADDRESS_LINE3 = auth.ADA_ADDRESS_LINE3,   " +
		"\t\tAD_ADDRESS_LINE4 = auth.ADA_ADDRESS_LINE4,   " +
		"\t\tAD_ADDRESS_LINE5 = auth.ADA_ADDRESS_LINE5,   " +
		"\t\tAD_POSTCODE = auth.ADA_POSTCODE,   " +
		"\t\tAD_MAIN_PHONE = auth.ADA_MAIN_PHONE,   " +
		"\t\tAD_MAIN_FAX = auth.ADA_MAIN_FAX,   " +
		"\t\tAD_MAIN_EMAIL = auth.ADA_MAIN_EMAIL,   " +
		"\t\tAD_WWW_URL = auth.ADA_WWW_URL,   " +
		"\t\tAD_NOTES_TEXT = auth.ADA_NOTES_TEXT,   " +
		"\t\tAD_ACTIVE = auth.ADA_ACTIVE,   " +
		"\t\tAD_INPUT_BY = auth.ADA_INPUT_BY,   " +
		"\t\tAD_AUTH_BY = auth.AUTH_BY,   " +
		"\t\tAD_AUTH_STATUS = auth.AUTH_STATUS,   " +
		"\t\tAD_INPUT_TIME = auth.INPUT_TIME,   " +
		"\t\tAD_VALID_FROM = auth.ADA_VALID_FROM,   " +
		"\t\tAD_VALID_TO = auth.VALID_TO,   " +
		"\t\tAD_DELETE_TIME = auth.DELETE_TIME,   " +
		"\t\tAD_AUD_UPD = auth.AUD_UPD where AD_ADDRESS_ID = auth.ADA_ADDRESS_ID AND AD_ADDRESS_CLICODE = auth.ADA_ADDRESS_CLICODE; " +

		"insert into fr_address ( " +
		"\t\tAD_ADDRESS_CLICODE, " +
		"\t\tAD_CI_CITY_ID,   " +
		"\t\tAD_BD_BANK_ID,   " +
		"\t\tAD_PBU_PARTY_BUSINESS_ID,   " +
		"\t\tAD_PL_PARTY_LEGAL_ID,   " +
		"\t\tAD_AT_ADDRESS_TYPE_ID,   " +
		"\t\tAD_ADDRESS_LINE1,   " +
		"\t\tAD_ADDRESS_LINE2,   " +
		"\t\tAD_ADDRESS_LINE3,   " +
		"\t\tAD_ADDRESS_LINE4,   " +
		"\t\tAD_ADDRESS_LINE5,   " +
		"\t\tAD_POSTCODE,   " +
		"\t\tAD_MAIN_PHONE,   " +
		"\t\tAD_MAIN_FAX,   " +
		"\t\tAD_MAIN_EMAIL,   " +
		"\t\tAD_WWW_URL,   " +
		"\t\tAD_NOTES_TEXT,   " +
		"\t\tAD_ACTIVE,   " +
		"\t\tAD_INPUT_BY,   " +
		"\t\tAD_AUTH_BY,   " +
		"\t\tAD_AUTH_STATUS,   " +
		"\t\tAD_INPUT_TIME,   " +
		"\t\tAD_VALID_FROM,   " +
		"\t\tAD_VALID_TO,   " +
		"\t\tAD_DELETE_TIME,   " +
		"\t\tAD_AUD_UPD " +
		"\t\t) " +
		"\t\tSELECT ADA_ADDRESS_CLICODE,ADA_CI_CITY_ID,ADA_BD_BANK_ID,ADA_PBU_PARTY_BUSINESS_ID,ADA_PL_PARTY_LEGAL_ID, " +
		"\t\tADA_AT_ADDRESS_TYPE_ID,ADA_ADDRESS_LINE1,ADA_ADDRESS_LINE2,   " +
		"\t\tADA_ADDRESS_LINE3,ADA_ADDRESS_LINE4,ADA_ADDRESS_LINE5,ADA_POSTCODE,ADA_MAIN_PHONE,   " +
		"\t\tADA_MAIN_FAX,ADA_MAIN_EMAIL,ADA_WWW_URL,ADA_NOTES_TEXT,ADA_ACTIVE,ADA_INPUT_BY,   " +
		"\t\t:5 as AUTH_BY,:6 as AUTH_STATUS,CURRENT_TIMESTAMP as INPUT_TIME,ADA_VALID_FROM,ADA_VALID_TO,ADA_DELETE_TIME,   " +
		"\t\t:7 as AUD_UPD  " +
		"\t\tFROM FR_AUTH_ADDRESS   " +
		"\t\tWHERE ADA_PARENT_AUTH_ID = :8 " +
		"\t\tand ADA_ADDRESS_ID is null; ";

	/**
	 * Incomplete template. The literal <parent_subquery> has to be replaced with a subquery that
	 * has the alias auth, and a condition has to be appended after the trailing WHERE.
	 * Placeholders start at :2, which leaves :1 for the substituted subquery. Put together with
	 * ADDRESS_PARTY_LEGAL_SUBQUERY and ADDRESS_PARTY_LEGAL_WHERE_CONDITION, it marks every address
	 * of the pending party legal ids as 'I', with valid-to, delete and input times of now. :2 is
	 * the authoriser, :3 the status and :4 the AD_AUD_UPD value.
	 */
	public static final String DEACTIVATE_ADDRESS =
		"update FR_ADDRESS " +
		"  from (<parent_subquery>) auth  " +
		" set AD_ACTIVE = 'I', " +
		"AD_AUTH_BY = :2, " +
		"AD_AUTH_STATUS = :3, " +
		"AD_INPUT_TIME = CURRENT_TIMESTAMP, " +
		"AD_VALID_TO = CURRENT_TIMESTAMP, " +
		"AD_DELETE_TIME = CURRENT_TIMESTAMP, " +
		"AD_AUD_UPD = :4 " +
		"WHERE ";

	/**
	 * Subquery text for DEACTIVATE_ADDRESS. It returns the party legal ids of the pending party
	 * legal rows for auth id :1. Its output column name PLA_PARTY_LEGAL_ID is the name that
	 * ADDRESS_PARTY_LEGAL_WHERE_CONDITION uses through the alias auth, so renaming either one
	 * breaks the join.
	 */
	public static final String ADDRESS_PARTY_LEGAL_SUBQUERY =
		"SELECT PLA_PARTY_LEGAL_ID FROM FR_AUTH_PARTY_LEGAL WHERE PLA_AUTH_ID = :1 ";

	/**
	 * Condition that ties each live address to the subquery rows by party legal id. It starts with
	 * a space, so it can be appended straight after the template's trailing "WHERE ". It refers to
	 * auth.PLA_PARTY_LEGAL_ID, so it works only with a subquery given the alias auth that returns
	 * that column.
	 */
	public static final String ADDRESS_PARTY_LEGAL_WHERE_CONDITION =
			" AD_PL_PARTY_LEGAL_ID = auth.PLA_PARTY_LEGAL_ID";

        /**
         * Stamps the outcome on all pending address rows under parent auth id :3, with no per-row
         * filter. :1 is the new ADA_AUTH_STATUS and :2 the authoriser, which is the reverse of the
         * :n order used by most inserts in this class.
         */
        public static final String ADDRESS_AUTH_UPDATE = "UPDATE FR_AUTH_ADDRESS " +
            "SET ADA_AUTH_STATUS = :1, ADA_AUTH_BY = :2 " +
            "WHERE ADA_PARENT_AUTH_ID = :3";


/**
   * Insert new product parts into FR_PRODUCT_PART, skipping those already on the table.
   *
   */
  public static final String INSERT_NEW_PROD_PART =
      "INSERT INTO FR_PRODUCT_PART ( "   +
          "PP_PRODUCT_PART_ID, "   +
          "PP_I_INSTRUMENT_ID, "   +
          "PP_DI_DELIVER_ITEM_ID, "   +
          "PP_PRODUCT_CODE, "   +
          "PP_PRODUCT_CODE_EXTERN, "   +
          "PP_PRODUCT_SHORT_DESC, "   +
          "PP_PRODUCT_LONG_DESC, "   +
          "PP_PRODUCT_VERSION, "   +
          "PP_COMBO_FLAG, "   +
          "PP_THIRD_PARTY_COMPONENT, "   +
          "PP_SCREEN_HEADING, "   +
          "PP_RET_COST_RECOG_TYPE_ID, "   +
          "PP_RET_REVENUE_RECOG_TYPE_ID, "   +
          "PP_IPE_COST_CENTRE_ID, "   +
          "PP_IPE_PROFIT_CENTRE_ID, "   +
          "PP_MA_MARKET_ID, "   +
          "PP_INPUT_TIME, "   +
          "PP_INPUT_BY, "   +
          "PP_COST_ABS_OR_PCT, "   +
          "PP_COST, "   +
          "PP_COST_AT_PROD_PART_LEVEL, "   +
          "PP_ACTIVE, "   +
          "PP_ACTION , "   +
          "PP_AUTH_BY, "   +
          "PP_AUTH_STATUS "   +
          ") SELECT "   +
              "sr.PPA_PRODUCT_PART_ID, "   +
              "sr.PPA_I_INSTRUMENT_ID, "   +
              "sr.PPA_DI_DELIVER_ITEM_ID, "   +
              "sr.PPA_PRODUCT_CODE, "   +
              "sr.PPA_PRODUCT_CODE_EXTERN, "   +
              "sr.PPA_PRODUCT_SHORT_DESC, "   +
              "sr.PPA_PRODUCT_LONG_DESC, "   +
              "sr.PPA_PRODUCT_VERSION, "   +
              "sr.PPA_COMBO_FLAG, "   +
              "sr.PPA_THIRD_PARTY_COMPONENT, "   +
              "sr.PPA_SCREEN_HEADING, "   +
              "sr.PPA_RET_COST_RECOG_TYPE_ID, "   +
              "sr.PPA_RET_REVENUE_RECOG_TYPE_ID, "   +
              "sr.PPA_IPE_COST_CENTRE_ID, "   +
              "sr.PPA_IPE_PROFIT_CENTRE_ID, "   +
              "sr.PPA_MA_MARKET_ID, "   +
              "current_timestamp, "   +
              "sr.PPA_INPUT_BY, "   +
              "sr.PPA_COST_ABS_OR_PCT, "   +
              "sr.PPA_COST, "   +
              "sr.PPA_COST_AT_PROD_PART_LEVEL, "   +
              "'A', "   +
              "'I', "   +
              ":1, "   +
              ":2 "   +
          "FROM "   +
              "FR_AUTH_PRODUCT_PART sr "   +
          "WHERE NOT EXISTS "   +
              "(SELECT NULL FROM FR_PRODUCT_PART tgt WHERE sr.PPA_PRODUCT_PART_ID = tgt.PP_PRODUCT_PART_ID ) "   +
              "AND sr.PPA_AUTH_ID = CAST(:3 AS NUMERIC(12)) ";

  /**
   * Insert into FR_PROD_PART_STRUCTURE.
   *
   */
  public static final String INSERT_PRODUCT_PART_STRUCTURE =
      "INSERT INTO FR_PROD_PART_STRUCTURE ( "   +
          "PRST_I_INSTRUMENT_ID, "   +
          "PRST_PP_PARENT_NODE_ID, "   +
          "PRST_PP_CHILD_NODE_ID, "   +
          "PRST_ACTIVE, "   +
          "PRST_AUTH_BY, "   +
          "PRST_AUTH_STATUS, "   +
          "PRST_DELETE_TIME, "   +
          "PRST_INPUT_BY, "   +
          "PRST_INPUT_TIME, "   +
          "PRST_VALID_FROM, "   +
          "PRST_VALID_TO "   +
          ")  "   +
          "SELECT "   +
              "PRSTA_I_INSTRUMENT_ID, "   +
              "PRSTA_PP_PARENT_NODE_ID, "   +
              "PRSTA_PP_CHILD_NODE_ID, "   +
              "PRSTA_ACTIVE, "   +
              ":1, "   +
              ":2, "   +
              "PRSTA_DELETE_TIME, "   +
              "PRSTA_INPUT_BY, "   +
              "current_timestamp, "   +
              "PRSTA_VALID_FROM, "   +
              "PRSTA_VALID_TO "   +
          "FROM "   +
              "FR_AUTH_PRODUCT_PART "   +
              "LEFT JOIN FR_AUTH_PRODUCT_PART_STRUCT ON "   +
                  "PRSTA_I_INSTRUMENT_ID = PPA_I_INSTRUMENT_ID "   +
                  "AND PPA_PRODUCT_PART_ID = PRSTA_PP_CHILD_NODE_ID "   +
                  "AND PPA_AUTH_ID = PRSTA_AUTH_ID "   +
              "INNER JOIN "   +
              "(select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH where PPAB_AUTH_ID = CAST(:3 AS NUMERIC(12)) ) APPB "   +
                  "ON PPA_I_INSTRUMENT_ID = APPB.PPAB_I_INSTRUMENT_ID "   +
          "WHERE PPA_AUTH_ID = CAST(:4 AS NUMERIC(12)) ";

  /**
   * Insert into FR_PRODUCT_PART_GROUP, FR_PRODUCT_PART_SET.
   *
   */
  public static final String INSERT_PRODUCT_PART_GROUP =
      "INSERT INTO FR_PRODUCT_PART_GROUP "   +
          "( "   +
              "PPG_PRODUCT_PART_GROUP_ID, "   +
              "PPG_PRODUCT_PART_GROUP_CODE, "   +
              "PPG_PRODUCT_PART_GROUP_NAME, "   +
              "PPG_AUTH_STATUS, "   +
              "PPG_AUTH_BY, "   +
              "PPG_ACTIVE, "   +
              "PPG_ACTION, "   +
              "PPG_DELETE_TIME, "   +
              "PPG_INPUT_BY, "   +
              "PPG_INPUT_TIME, "   +
              "PPG_VALID_FROM, "   +
              "PPG_VALID_TO "   +
          ") "   +
          "SELECT "   +
              "TOP 1 PPGA_PRODUCT_PART_GROUP_ID, "   +
              "PPGA_PRODUCT_PART_GROUP_CODE, "   +
              "PPGA_PRODUCT_PART_GROUP_NAME, "   +
              " :auth_status, "   +
              " :auth_by, "   +
              "PPGA_ACTIVE, "   +
              "PPGA_ACTION, "   +
              "PPGA_DELETE_TIME, "   +
              "PPGA_INPUT_BY, "   +
              "current_timestamp, "   +
              "PPGA_VALID_FROM, "   +
              "PPGA_VALID_TO "   +
          "FROM FR_AUTH_PRODUCT_PART_GROUP "   +
              "LEFT JOIN FR_PRODUCT_PART_GROUP ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID "   +
          "WHERE PPGA_AUTH_ID = :auth_id  "   +
              "AND PPGA_ACTION = 'I' AND PPG_PRODUCT_PART_GROUP_ID IS NULL ;  \n" +
          "INSERT INTO FR_PRODUCT_PART_SET ( "   +
              "PPS_PPG_PRODUCT_PART_GROUP_ID, "   +
              "PPS_PP_PRODUCT_PART_ID, "   +
              "PPS_ACTIVE, "   +
              "PPS_ACTION, "   +
              "PPS_AUTH_BY, "   +
              "PPS_AUTH_STATUS, "   +
              "PPS_DELETE_TIME, "   +
              "PPS_INPUT_BY, "   +
              "PPS_INPUT_TIME, "   +
              "PPS_VALID_FROM, "   +
              "PPS_VALID_TO "   +
          ") "   +
          "SELECT "   +
              "PPSA_PPG_PRODUCT_PART_GROUP_ID, "   +
              "PPSA_PP_PRODUCT_PART_ID, "   +
              "PPSA_ACTIVE, "   +
              "PPSA_ACTION, "   +
              " :auth_by, "   +
              " :auth_status, "   +
              "PPSA_DELETE_TIME, "   +
              "PPSA_INPUT_BY, "   +
              "current_timestamp, "   +
              "PPSA_VALID_FROM, "   +
              "PPSA_VALID_TO "   +
          "FROM FR_AUTH_PRODUCT_PART_GROUP "   +
              "LEFT JOIN FR_AUTH_PRODUCT_PART_SET ON PPGA_PRODUCT_PART_GROUP_ID = PPSA_PPG_PRODUCT_PART_GROUP_ID AND PPGA_AUTH_ID = PPSA_PPGA_AUTH_ID "   +
          "WHERE PPGA_AUTH_ID = :auth_id "   +
          "AND PPSA_PPG_PRODUCT_PART_GROUP_ID IS NOT NULL ; " ;

  /**
   * Insert into FR_ADJUSTMENT_GROUP.
   *
   */
  public static final String INSERT_ADJUSTMENT_GROUP =
      "INSERT INTO FR_ADJUSTMENT_GROUP (ADG_GROUP_ID,ADG_GROUP_TYPE,ADG_GROUP_DESC,"   +
          "ADG_TARGET_TABLE,ADG_VALID_FROM,ADG_VALID_TO,ADG_FLAT_HIER_FLAG,"   +
          "ADG_ACTIVE,ADG_INPUT_BY,ADG_INPUT_TIME,ADG_DELETE_TIME,ADG_AUTH_BY,"   +
          "ADG_AUTH_STATUS,ADG_AUTH_TIME,ADG_TT_PRIMARY_KEY_COLUMN) "   +
          "SELECT null,"   +
              "ADGA_GROUP_TYPE,"   +
              "ADGA_GROUP_DESC,"   +
              "ADGA_TARGET_TABLE,"   +
              "ADGA_VALID_FROM,"   +
              "ADGA_VALID_TO,"   +
              "ADGA_FLAT_HIER_FLAG,"   +
              "ADGA_ACTIVE,"   +
              "ADGA_INPUT_BY,"   +
              "ADGA_INPUT_TIME,"   +
              "ADGA_DELETE_TIME,"   +
              ":1,"   +
              ":2,"   +
              "current_timestamp,"   +
              "ADGA_TT_PRIMARY_KEY_COLUMN "   +
          "FROM FR_AUTH_ADJUSTMENT_GROUP "   +
          "WHERE ADGA_AUTH_ID = :3 ";
  /**
   * Insert into FR_ADJUSTMENT_GROUP_COL.
   * To create the columns in the groups table.
   *
   */
  public static final String INSERT_ADJUSTMENT_GROUP_COL =
      "INSERT INTO FR_ADJUSTMENT_GROUP_COL "   +
          "(ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,"   +
          "ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,"   +
          "ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,"   +
          "ADGC_IS_FILTER) "   +
          "SELECT :1,"   +
              "ADGCA_COL_NAME,"   +
              "ADGCA_COL_DATA_TYPE,"   +
              "ADGCA_COL_OPTIONALITY,"   +
              "ADGCA_COL_LABEL,"   +
              "ADGCA_COL_LENGTH,"   +
              "ADGCA_COL_PRECISION,"   +
              "ADGCA_COL_DEFAULT,"   +
              "ADGCA_COL_COMMENT,"   +
              "ADGCA_IS_FILTER "   +
          "FROM  FR_AUTH_ADJUSTMENT_GROUP_COL "   +
          "WHERE ADGCA_ADGA_AUTH_ID = :2";
  /**
   * Insert into FR_ADJUSTMENT_TYPE.
   * To create the new type of adjustment.
   *
   */
  public static final String INSERT_ADJUSTMENT_TYPE =
      "INSERT INTO FR_ADJUSTMENT_TYPE (ADT_TYPE_ID,ADT_TYPE_CODE,ADT_GROUP_ID,"   +
          "ADT_TYPE_DESC,ADT_VALID_FROM,ADT_VALID_TO,"   +
          "ADT_DOC_ATTACH_FLAG,ADT_DOC_ATTACH_GRANULARITY,ADT_DOC_ATTACH_COLUMN,"   +
          "ADT_AUTO_ESCAL_PERIOD,ADT_AUTO_ESCAL_FLAG,ADT_AMOUNT_COLUMN,"   +
          "ADT_CURRENCY_COLUMN,ADT_ACTIVE,ADT_INPUT_BY,"   +
          "ADT_INPUT_TIME,ADT_DELETE_TIME,ADT_AUTH_BY,"   +
          "ADT_AUTH_STATUS,ADT_AUTH_TIME) "   +
          "SELECT null,"   +
              "ADTA_TYPE_CODE,"   +
              "ADTA_GROUP_ID,"   +
              "ADTA_TYPE_DESC,"   +
              "ADTA_VALID_FROM,"   +
              "ADTA_VALID_TO,"   +
              "ADTA_DOC_ATTACH_FLAG,"   +
              "ADTA_DOC_ATTACH_GRANULARITY,"   +
              "ADTA_DOC_ATTACH_COLUMN,"   +
              "ADTA_AUTO_ESCAL_PERIOD,"   +
              "ADTA_AUTO_ESCAL_FLAG,"   +
              "ADTA_AMOUNT_COLUMN,"   +
              "ADTA_CURRENCY_COLUMN,"   +
              "ADTA_ACTIVE,"   +
              "ADTA_INPUT_BY,"   +
              "ADTA_INPUT_TIME,"   +
              "ADTA_DELETE_TIME,"   +
              ":1,"   +
              ":2,"   +
              "current_timestamp "   +
          "FROM FR_AUTH_ADJUSTMENT_TYPE "   +
          "WHERE ADTA_AUTH_ID = :3 ";

  /**
   * Insert into FR_ADJUSTMENT_TYPE_COL.
   * To create the columns used by the adjustment type.
   *
   */
  public static final String INSERT_ADJUSTMENT_TYPE_COL =
      "INSERT INTO FR_ADJUSTMENT_TYPE_COL (ADTC_TYPE_ID,ADTC_COL_NAME,ADTC_COL_LABEL,"   +
          "ADTC_COL_OPTIONALITY,ADTC_COL_HELP_TXT,ADTC_COL_FORMAT,"   +
          "ADTC_COL_LENGTH,ADTC_COL_PRECISION,ADTC_COL_DEFAULT_VALUE,"   +
          "ADTC_PICK_LIST_ID,ADTC_VALUE_LIST,ADTC_CONSTANT_VALUE,"   +
          "ADCT_VALUE_CASE,ADTC_ORDER) "   +
          "SELECT :1,"   +
              "ADTCA_COL_NAME,"   +
              "ADTCA_COL_LABEL,"   +
              "ADTCA_COL_OPTIONALITY,"   +
              "ADTCA_COL_HELP_TXT,"   +
              "ADTCA_COL_FORMAT,"   +
              "ADTCA_COL_LENGTH,"   +
              "ADTCA_COL_PRECISION,"   +
              "ADTCA_COL_DEFAULT_VALUE,"   +
              "ADTCA_PICK_LIST_ID,"   +
              "ADTCA_VALUE_LIST,"   +
              "ADTCA_CONSTANT_VALUE,"   +
              "ADCTA_VALUE_CASE,"   +
              "ADTCA_ORDER "   +
          "FROM  FR_AUTH_ADJUSTMENT_TYPE_COL "   +
          "WHERE ADTCA_ADTA_AUTH_ID = :2";

  /**
   * Update FR_ADJUSTMENT_GROUP from the pending authorisation record and insert its columns
   * into FR_ADJUSTMENT_GROUP_COL.
   *
   */
  public static final String UPDATE_ADJUSTMENT_GROUP =
      "UPDATE FR_ADJUSTMENT_GROUP "   +
          "FROM (SELECT ADGA_VALID_FROM," +
              "ADGA_VALID_TO," +
              "ADGA_INPUT_BY," +
              "ADGA_INPUT_TIME," +
              "ADGA_ACTIVE "   +
          "FROM FR_AUTH_ADJUSTMENT_GROUP "   +
          "WHERE ADGA_AUTH_ID = :1) aag "   +
          "SET ADG_VALID_FROM = aag.ADGA_VALID_FROM,"   +
              "ADG_VALID_TO = aag.ADGA_VALID_TO,"   +
              "ADG_INPUT_BY = aag.ADGA_INPUT_BY,"   +
              "ADG_INPUT_TIME = aag.ADGA_INPUT_TIME,"   +
              "ADG_AUTH_BY = :2,"   +
              "ADG_AUTH_STATUS = :3,"   +
              "ADG_AUTH_TIME = current_timestamp,"   +
              "ADG_ACTIVE = aag.ADGA_ACTIVE "   +
          "WHERE ADG_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :4); "   +
          "INSERT INTO FR_ADJUSTMENT_GROUP_COL (ADGC_GROUP_ID,ADGC_COL_NAME,ADGC_COL_DATA_TYPE,ADGC_COL_OPTIONALITY,ADGC_COL_LABEL,ADGC_COL_LENGTH,ADGC_COL_PRECISION,ADGC_COL_DEFAULT,ADGC_COL_COMMENT,ADGC_IS_FILTER) "   +
          "SELECT ADGCA_GROUP_ID,"   +
              "ADGCA_COL_NAME,"   +
              "ADGCA_COL_DATA_TYPE,"   +
              "ADGCA_COL_OPTIONALITY,"   +
              "ADGCA_COL_LABEL,"   +
              "ADGCA_COL_LENGTH,"   +
              "ADGCA_COL_PRECISION,"   +
              "ADGCA_COL_DEFAULT,"   +
              "ADGCA_COL_COMMENT,"   +
              "ADGCA_IS_FILTER "   +
          "FROM  FR_AUTH_ADJUSTMENT_GROUP_COL "   +
          "WHERE ADGCA_ADGA_AUTH_ID = :5";
  /**
   * Update FR_ADJUSTMENT_TYPE from the pending authorisation record and insert its columns
   * into FR_ADJUSTMENT_TYPE_COL.
   *
   */
  public static final String UPDATE_ADJUSTMENT_TYPE =
      "UPDATE FR_ADJUSTMENT_TYPE "   +
          "FROM (SELECT ADTA_TYPE_DESC," +
              "ADTA_VALID_FROM," +
              "ADTA_VALID_TO," +
              "ADTA_DOC_ATTACH_FLAG," +
              "ADTA_DOC_ATTACH_GRANULARITY," +
              "ADTA_DOC_ATTACH_COLUMN," +
              "ADTA_AUTO_ESCAL_PERIOD," +
              "ADTA_AUTO_ESCAL_FLAG," +
              "ADTA_AMOUNT_COLUMN," +
              "ADTA_CURRENCY_COLUMN," +
              "ADTA_ACTIVE," +
              "ADTA_INPUT_BY," +
              "ADTA_INPUT_TIME," +
              "ADTA_DELETE_TIME "   +
          "FROM FR_AUTH_ADJUSTMENT_TYPE "   +
          "WHERE ADTA_AUTH_ID = :1) aat "   +
          "SET ADT_TYPE_DESC = aat.ADTA_TYPE_DESC,"   +
              "ADT_VALID_FROM = aat.ADTA_VALID_FROM,"   +
              "ADT_VALID_TO = aat.ADTA_VALID_TO,"   +
              "ADT_DOC_ATTACH_FLAG = aat.ADTA_DOC_ATTACH_FLAG,"   +
              "ADT_DOC_ATTACH_GRANULARITY = aat.ADTA_DOC_ATTACH_GRANULARITY,"   +
              "ADT_DOC_ATTACH_COLUMN = aat.ADTA_DOC_ATTACH_COLUMN,"   +
              "ADT_AUTO_ESCAL_PERIOD = aat.ADTA_AUTO_ESCAL_PERIOD,"   +
              "ADT_AUTO_ESCAL_FLAG = aat.ADTA_AUTO_ESCAL_FLAG,"   +
              "ADT_AMOUNT_COLUMN = aat.ADTA_AMOUNT_COLUMN,"   +
              "ADT_CURRENCY_COLUMN = aat.ADTA_CURRENCY_COLUMN,"   +
              "ADT_ACTIVE = aat.ADTA_ACTIVE,"   +
              "ADT_INPUT_BY = aat.ADTA_INPUT_BY,"   +
              "ADT_INPUT_TIME = aat.ADTA_INPUT_TIME,"   +
              "ADT_DELETE_TIME = aat.ADTA_DELETE_TIME,"   +
              "ADT_AUTH_BY = :2,"   +
              "ADT_AUTH_STATUS= :3,"   +
              "ADT_AUTH_TIME = current_timestamp "   +
          "WHERE ADT_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :4); "   +
          "INSERT INTO FR_ADJUSTMENT_TYPE_COL "   +
          "(ADTC_TYPE_ID,"   +
              "ADTC_COL_NAME,"   +
              "ADTC_COL_LABEL,"   +
              "ADTC_COL_OPTIONALITY,"   +
              "ADTC_COL_HELP_TXT,"   +
              "ADTC_COL_FORMAT,"   +
              "ADTC_COL_LENGTH,"   +
              "ADTC_COL_PRECISION,"   +
              "ADTC_COL_DEFAULT_VALUE,"   +
              "ADTC_PICK_LIST_ID,"   +
              "ADTC_VALUE_LIST,"   +
              "ADTC_CONSTANT_VALUE,"   +
              "ADCT_VALUE_CASE,"   +
              "ADTC_ORDER) "   +
          "SELECT ADTCA_TYPE_ID,"   +
              "ADTCA_COL_NAME,"   +
              "ADTCA_COL_LABEL,"   +
              "ADTCA_COL_OPTIONALITY,"   +
              "ADTCA_COL_HELP_TXT,"   +
              "ADTCA_COL_FORMAT,"   +
              "ADTCA_COL_LENGTH,"   +
              "ADTCA_COL_PRECISION,"   +
              "ADTCA_COL_DEFAULT_VALUE,"   +
              "ADTCA_PICK_LIST_ID,"   +
              "ADTCA_VALUE_LIST,"   +
              "ADTCA_CONSTANT_VALUE,"   +
              "ADCTA_VALUE_CASE,"   +
              "ADTCA_ORDER "   +
          "FROM  FR_AUTH_ADJUSTMENT_TYPE_COL "   +
          "WHERE ADTCA_ADTA_AUTH_ID = :5";


  /**
   * Removes every live column row of the adjustment group that the pending group for auth id :1
   * points at. The subquery is compared with =, so it must return at most one row: with none, the
   * comparison is NULL and nothing is deleted, and with several, Teradata rejects the statement.
   * Without this delete, the insert in UPDATE_ADJUSTMENT_GROUP adds the pending columns beside the
   * existing ones for the same group.
   */
  public static final String DELETE_OLD_ADJUSTMENT_GROUP_COLS =
      "DELETE FROM FR_ADJUSTMENT_GROUP_COL "   +
          "WHERE ADGC_GROUP_ID = (SELECT ADGA_GROUP_ID FROM FR_AUTH_ADJUSTMENT_GROUP WHERE ADGA_AUTH_ID = :1)"   ;

  /**
   * The adjustment type counterpart of DELETE_OLD_ADJUSTMENT_GROUP_COLS. It clears all live
   * FR_ADJUSTMENT_TYPE_COL rows for the type id found on the pending type row of auth id :1. The
   * same single-row rule holds for the scalar subquery, and the same pairing with the insert in
   * UPDATE_ADJUSTMENT_TYPE.
   */
  public static final String DELETE_OLD_ADJUSTMENT_TYPE_COLS =
      "DELETE FROM FR_ADJUSTMENT_TYPE_COL "   +
          "WHERE ADTC_TYPE_ID = (SELECT ADTA_TYPE_ID FROM FR_AUTH_ADJUSTMENT_TYPE WHERE ADTA_AUTH_ID = :1)";
  /**
   * Loads an authorisation control record by its change id
   */
  public static final String SELECT_AUTHORISATION_RECORD =
      "SELECT SAC_AUTH_TABLE_NAME, " +
          "       SAC_AUTH_TABLE_PK_COL_NAME, " +
          "       SAC_AUTH_TABLE_ROW_ID, "   +
          "\t\tSAC_ACTION_TYPE, "   +
          "\t\tSAC_AUTHORISER_ID, "   +
          "\t\tSAC_STATUS " +
          "  FROM "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL " +
          " WHERE SAC_CHANGE_ID = :1";
  /**
   * Loads authorisation control records by authorisation table name and row id
   */
  public static final String SELECT_AUTHORISATION_RECORD_FOR_AUTH_ID =
      "SELECT SAC_STATUS, SAC_TIMESTAMP, SAC_USER_ID, " +
          "\tSAC_AUTH_TABLE_PK_COL_NAME, SAC_CHANGE_DESCRIPTION, SAC_CURRENT_BUSINESS_DATE, "   +
          "\tSAC_ACTION_TYPE " +
          "  FROM "+ DatabaseUserName.getGui() +".T_UI_STATIC_AUTH_CTL " +
          " WHERE SAC_AUTH_TABLE_NAME = :1 AND " +
          "\tSAC_AUTH_TABLE_ROW_ID = :2 ";
  /**
   * Loads a contract group authorisation record in the shape of an authorisation control record
   */
  public static final String SELECT_CONTRACT_GROUP_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_CONTRACT_GROUP' SAC_AUTH_TABLE_NAME,    " +
      "'CGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,    CGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, \tCGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, \tCGA_CONTRACT_GROUP_ID   FROM FR_AUTH_CONTRACT_GROUP  " +
      "WHERE CGA_AUTH_ID = :1";
  /**
   * Loads an unauthorised contract royalty price record in the shape of an authorisation control record
   */
  public static final String SELECT_CONTRACT_ROYALTY_PRICE_AUTHORISATION_RECORD =
      "SELECT 'FR_AUTH_CONTRACT_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME,    " +
          "'CROA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,    CROA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, " +
          "\tCROA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, \tCROA_CONTROYAL_ID, \tCROA_CON_CONTRACT_ID   " +
          "FROM FR_AUTH_CONTRACT_ROYALTY_PRICE " +
          " WHERE CROA_AUTH_STATUS = 'U' " +
          "  AND  CROA_AUTH_ID = :1";

  /**
   * Loads an unauthorised contract party record in the shape of an authorisation control record
   */
  public static final String SELECT_CONTRACT_PARTIES_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_CONTRACT_PARTY' SAC_AUTH_TABLE_NAME,    'CPAA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,    " +
      "CPAA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, \tCPAA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE,    CPAA_PBU_PARTY_BUSINESS_ID   FROM " +
      "FR_AUTH_CONTRACT_PARTY  WHERE CPAA_AUTH_STATUS = 'U'   AND CPAA_AUTH_ID = :1";


	/**
	 * Returns a pending minimum guarantee row shaped like a control record. The literal table and
	 * key-column names are aliased to SAC_AUTH_TABLE_NAME and SAC_AUTH_TABLE_PK_COL_NAME, the auth
	 * id to SAC_AUTH_TABLE_ROW_ID and the insert/update/delete flag to SAC_ACTION_TYPE, so a
	 * reader of SELECT_AUTHORISATION_RECORD columns can use it too. The royalty and contract ids
	 * follow. Only rows still at status 'U' match. Unlike its neighbours, the table name is
	 * qualified with the FDR schema read at class initialisation.
	 */
	public static final String SELECT_CONTRACT_MIN_GUAR_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_CONTRACT_MIN_GUAR' SAC_AUTH_TABLE_NAME, "  
			+ "   'CMGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, "  
			+ "   CMGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, "  
			+ "	CMGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, "  
			+ "	CMGA_CRO_CONTROYAL_ID, "  
			+ "   CMGA_CON_CONTRACT_ID"
			+ " FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_CONTRACT_MIN_GUAR "
			+ "WHERE CMGA_AUTH_STATUS = 'U' "
			+ "  AND CMGA_AUTH_ID = :1 ";  
	
	/**
	 * Gives the pending rights row for auth id :1 the same control-record column names, plus
	 * RIGA_RIGHTS_ID. The status 'U' filter means nothing comes back once the row has been
	 * authorised, so callers get an empty result, not a stale row.
	 */
	public static final String SELECT_CONTRACT_RIGHTS_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_RIGHTS' SAC_AUTH_TABLE_NAME, "  
			+ "   'RIGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, "  
			+ "   RIGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, "  
			+ "	RIGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, "  
			+ "	RIGA_RIGHTS_ID "  
			+ "  FROM FR_AUTH_RIGHTS "  
			+ " WHERE  RIGA_AUTH_STATUS = 'U' " 
			+ "  AND RIGA_AUTH_ID = :1";  
	
	/**
	 * Control-record view of a pending rights royalty price. It works like the other contract
	 * readers and adds RRPA_RIGHTROYAL_ID. As always here, only rows still at 'U' match the auth
	 * id.
	 */
	public static final String SELECT_CONTRACT_RIGHTS_ROYALTY_PRICE_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_RIGHTS_ROYALTY_PRICE' SAC_AUTH_TABLE_NAME, "  
			+ "   'RRPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME, "  
			+ "   RRPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID, "  
			+ "	RRPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE, "  
			+ "	RRPA_RIGHTROYAL_ID "  
			+ "  FROM FR_AUTH_RIGHTS_ROYALTY_PRICE "  
			+ " WHERE RRPA_AUTH_STATUS = 'U' " 
			+ "  AND RRPA_AUTH_ID = :1";  
	
	/**
	 * Control-record view of a pending units fee or price row. Besides the shared SAC_* aliases it
	 * returns the contract id, the rights royalty id and the date and volume ranges, so one read
	 * yields the whole band the pending row defines. The table is unqualified, so it resolves in
	 * the session's default database.
	 */
	public static final String SELECT_CONTRACT_UNITS_FEE_OR_PRICE_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_UNITS_FEE_OR_PRICE' SAC_AUTH_TABLE_NAME,  " 
			+ " 'UFPA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,  " 
			+ " UFPA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID,  " 
			+ " UFPA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE,  " 
			+ " UFPA_CON_CONTRACT_ID,  " 
			+ " UFPA_RRP_RIGHTROYAL_ID ,  " 
			+ " UFPA_DATE_FROM ,  " 
			+ " UFPA_DATE_TO ,  " 
			+ " UFPA_VOLUME_FROM ,  "
			+ " UFPA_VOLUME_TO "
			+ "FROM FR_AUTH_UNITS_FEE_OR_PRICE "
			+ " WHERE UFPA_AUTH_STATUS = 'U' "
			+ "  AND UFPA_AUTH_ID = :1";
	
	/**
	 * Same shape as the units fee reader, for FR_AUTH_UNITS_MIN_GUARANTEE. It returns contract id,
	 * rights royalty id and date and volume ranges for a row still at status 'U'.
	 */
	public static final String SELECT_CONTRACT_UNITS_MIN_GUARANTEE_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_UNITS_MIN_GUARANTEE' SAC_AUTH_TABLE_NAME,  " 
			+ " 'UMGA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,  " 
			+ " UMGA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID,  " 
			+ " UMGA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE,  " 
			+ " UMGA_CON_CONTRACT_ID,  " 
			+ " UMGA_RRP_RIGHTROYAL_ID ,  " 
			+ " UMGA_DATE_FROM ,  " 
			+ " UMGA_DATE_TO ,  " 
			+ " UMGA_VOLUME_FROM ,  "
			+ " UMGA_VOLUME_TO "
			+ "FROM FR_AUTH_UNITS_MIN_GUARANTEE "
			+ " WHERE UMGA_AUTH_STATUS = 'U' "
			+ "  AND UMGA_AUTH_ID = :1";
			
	/**
	 * Same shape again, for FR_AUTH_UNITS_CAPS. The columns use the UCA_ prefix, and the aliasing
	 * gives them the control-record names, so code built around SAC_* names needs no
	 * table-specific column names for the first four values.
	 */
	public static final String SELECT_CONTRACT_UNITS_CAPS_AUTHORISATION_RECORD = "SELECT 'FR_AUTH_UNITS_CAPS' SAC_AUTH_TABLE_NAME,  " 
			+ " 'UCA_AUTH_ID' SAC_AUTH_TABLE_PK_COL_NAME,  " 
			+ " UCA_AUTH_ID    SAC_AUTH_TABLE_ROW_ID,  " 
			+ " UCA_INS_UPD_DEL_FLAG SAC_ACTION_TYPE,  " 
			+ " UCA_CON_CONTRACT_ID,  " 
			+ " UCA_RRP_RIGHTROYAL_ID ,  " 
			+ " UCA_DATE_FROM ,  " 
			+ " UCA_DATE_TO ,  " 
			+ " UCA_VOLUME_FROM ,  "
			+ " UCA_VOLUME_TO "
			+ "FROM FR_AUTH_UNITS_CAPS "
			+ " WHERE UCA_AUTH_STATUS = 'U' "
			+ "  AND UCA_AUTH_ID = :1";
			
	/**
	 * Writes contract id :1 into the pending royalty price row with auth id :2. There is no status
	 * filter, so the row is updated whatever its auth status. The same bind order, :1 contract id
	 * then :2 auth id, holds for every REF_ID_COLUMN statement that follows.
	 */
	public static final String UPDATE_CONTRACT_ROYALTY_PRICE_REF_ID_COLUMN = "UPDATE FR_AUTH_CONTRACT_ROYALTY_PRICE SET CROA_CON_CONTRACT_ID = :1  " 
			+ "WHERE CROA_AUTH_ID = :2 ";				 					 
			
	/**
	 * Copies contract id :1 onto the pending minimum guarantee row with auth id :2. Zero rows are
	 * updated if no pending row has that auth id, and nothing reports that as an error.
	 */
	public static final String UPDATE_CONTRACT_MIN_GUAR_REF_ID_COLUMN = "UPDATE FR_AUTH_CONTRACT_MIN_GUAR " 
			+ " SET CMGA_CON_CONTRACT_ID = :1 " 
			+ "WHERE CMGA_AUTH_ID = :2";
			
	/**
	 * Puts contract id :1 on the pending rights royalty price row with auth id :2.
	 */
	public static final String UPDATE_CONTRACT_RIGHTS_ROYALTY_PRICE_REF_ID_COLUMN = "UPDATE FR_AUTH_RIGHTS_ROYALTY_PRICE SET RRPA_CON_CONTRACT_ID = :1  " 
			+ "WHERE RRPA_AUTH_ID = :2 ";	
			
	/**
	 * Puts contract id :1 on the pending contract party row with auth id :2. As with its siblings,
	 * the live tables are not touched.
	 */
	public static final String UPDATE_CONTRACT_PARTIES_REF_ID_COLUMN = "UPDATE FR_AUTH_CONTRACT_PARTY SET CPAA_CON_CONTRACT_ID = :1  " 
			+ "WHERE CPAA_AUTH_ID = :2 ";
			
	/**
	 * Puts contract id :1 on the pending rights row with auth id :2.
	 */
	public static final String UPDATE_CONTRACT_RIGHTS_REF_ID_COLUMN = "UPDATE FR_AUTH_RIGHTS SET RIGA_CON_CONTRACT_ID = :1  " 
			+ "WHERE RIGA_AUTH_ID = :2 ";			
	
	
	/**
	 * Puts contract id :1 on the pending units fee or price row with auth id :2.
	 */
	public static final String UPDATE_CONTRACT_UNITS_FEE_OR_PRICE_REF_ID_COLUMN = "UPDATE FR_AUTH_UNITS_FEE_OR_PRICE " 
			+ " SET UFPA_CON_CONTRACT_ID = :1 " 
			+ "WHERE UFPA_AUTH_ID = :2";
			
	/**
	 * Puts contract id :1 on the pending units minimum guarantee row with auth id :2.
	 */
	public static final String UPDATE_CONTRACT_UNITS_MIN_GUARANTEE_REF_ID_COLUMN = "UPDATE FR_AUTH_UNITS_MIN_GUARANTEE " 
			+ " SET UMGA_CON_CONTRACT_ID = :1 " 
			+ "WHERE UMGA_AUTH_ID = :2";	
			
	/**
	 * Puts contract id :1 on the pending units caps row with auth id :2, the last of the
	 * REF_ID_COLUMN family.
	 */
	public static final String UPDATE_CONTRACT_UNITS_CAPS_REF_ID_COLUMN = "UPDATE FR_AUTH_UNITS_CAPS " 
			+ " SET UCA_CON_CONTRACT_ID = :1 " 
			+ "WHERE UCA_AUTH_ID = :2";
	
	/**
	 * Marks the pending GL account for auth id :2 as authorised. The status 'A' is a literal, so
	 * only the authoriser :1 is bound. The table is qualified with the FDR schema read at class
	 * initialisation.
	 */
	public static final String UPDATE_FR_AUTH_GL_ACCOUNT =	"UPDATE " + DatabaseUserName.getFdr() + ".FR_AUTH_GL_ACCOUNT "	
			+	"	SET GAA_AUTH_BY = :1, "
			+	"	    GAA_AUTH_STATUS = 'A' "
			+	"WHERE GAA_AUTH_ID = :2 ";
			
	/**
	 * Despite its name, this is an UPDATE, not a table name. It records the decision on one
	 * control row by change id :4: status :1, authoriser :2, server time as SAC_AUTHORISED_TIME
	 * and failure reason :3. Binding NULL for :3 leaves no reason recorded.
	 */
	public static final String T_UI_STATIC_AUTH_CTL = "UPDATE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " 	
			+	"	SET SAC_STATUS = :1, " 		
			+	"	SAC_AUTHORISER_ID = :2, " 	
			+	"	SAC_AUTHORISED_TIME = current_timestamp, "	
			+	"	SAC_FAILURE_REASON = :3 "
			+	"WHERE SAC_CHANGE_ID = :4";
			
	/**
	 * Looks up one GUI parameter value by name :1. An unknown name returns no rows, not a NULL
	 * value, so a reader has to handle an empty result.
	 */
	public static final String SELECT_GUI_PARAMS = "SELECT GUIPARAM_VALUE " 	
			+	"	FROM " + DatabaseUserName.getGui() + ".T_UI_GUI_PARAMETERS "
			+	"WHERE GUIPARAM_NAME = :1";
		
	// Party Business	
	public static final String SELECT_PARTY_BUSINESS_CLICODE= "SELECT PBU_PARTY_BUS_CLIENT_CODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_BUSINESS "
			+	"WHERE PBU_PARTY_BUS_CLIENT_CODE = :1";

	/**
	 * Reads the client code carried by the pending party business row for auth id :1.
	 * SELECT_PARTY_BUSINESS_CLICODE, just above, echoes a code back only when a live row already
	 * carries it, so the two together let the pending code be checked against the live table.
	 */
	public static final String SELECT_AUTH_PARTY_BUSINESS_CLICODE= "SELECT PBUA_PARTY_BUS_CLIENT_CODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_BUSINESS "
			+	"WHERE PBUA_AUTH_ID = :1";
			
	/**
	 * Has no FROM clause, so it returns one row holding NEXTVAL of the named object in the FDR
	 * schema, as read at class initialisation.
	 */
	public static final String SELECT_PARTY_BUSINESS_SEQ = "SELECT " + DatabaseUserName.getFdr() + ".SQFR_PARTY_BUSINESS.NEXTVAL ";
		
	// Party Legal	
	public static final String SELECT_PARTY_LEGAL_CLICODE= "SELECT PL_PARTY_LEGAL_CLICODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL "
			+	"WHERE PL_PARTY_LEGAL_CLICODE = :1";

	/**
	 * Reads the client code of the pending party legal row for auth id :1. It pairs with
	 * SELECT_PARTY_LEGAL_CLICODE, which returns a row only when the code already exists on
	 * FR_PARTY_LEGAL.
	 */
	public static final String SELECT_AUTH_PARTY_LEGAL_CLICODE= "SELECT PLA_PARTY_LEGAL_CLICODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_PARTY_LEGAL "
			+	"WHERE PLA_AUTH_ID = :1";
			
	/**
	 * Returns one row with NEXTVAL of SQFR_PARTY_LEGAL in the FDR schema; like the other sequence
	 * reads it has no FROM clause.
	 */
	public static final String SELECT_PARTY_LEGAL_SEQ = "SELECT " + DatabaseUserName.getFdr() + ".SQFR_PARTY_LEGAL.NEXTVAL ";
		
	// Book	
	public static final String SELECT_BOOK_CLICODE= "SELECT BO_BOOK_CLICODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_BOOK "
			+	"WHERE BO_BOOK_CLICODE = :1";

	/**
	 * Reads the pending book's client code for auth id :1. It pairs with SELECT_BOOK_CLICODE,
	 * which returns a row only when FR_BOOK already holds that code.
	 */
	public static final String SELECT_AUTH_BOOK_CLICODE= "SELECT BOA_BOOK_CLICODE " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_BOOK "
			+	"WHERE BOA_AUTH_ID = :1";
			
	/**
	 * Returns one row with NEXTVAL of SQFR_BOOK in the FDR schema.
	 */
	public static final String SELECT_BOOK_SEQ = "SELECT " + DatabaseUserName.getFdr() + ".SQFR_BOOK.NEXTVAL ";
	
	/**
	 * Lists each hierarchy type id once across all pending org node structure rows of auth id :1.
	 * DISTINCT collapses repeats, so ten pending nodes all under type 3 give a single row.
	 */
	public static final String SELECT_DISTINCT_ORG_HIER_TYPE_ID = "SELECT DISTINCT ONSA_HIER_TYPE_ID " 	
			+	"	FROM " + DatabaseUserName.getFdr() + ".FR_AUTH_ORG_NODE_STRUCT "
			+	"WHERE ONSA_AUTH_ID =:1";
			
	/**
	 * Writes id :1 into ALA_ID of the pending account lookup row for auth id :2.
	 * SELECT_STATIC_DATA_ACCOUNT_LOOKUP later joins the live table on ALA_ID = AL_ID, so the value
	 * set here decides which live row that comparison finds.
	 */
	public static final String UPDATE_AUTH_ACC_LKP_ID	= "UPDATE " + DatabaseUserName.getFdr() + ".FR_AUTH_ACCOUNT_LOOKUP "
			+ "	SET ALA_ID = :1 " 	
			+	"WHERE ALA_AUTH_ID = :2";
	
	/**
	 * Hard-deletes every structure row on the instrument named by the batch row for auth id :1.
	 * The = against a subquery means the batch table must hold at most one row for that auth id:
	 * with none, nothing is deleted, and with several, Teradata rejects the statement.
	 * INSERT_PRODUCT_PART_STRUCTURE then rebuilds the structure from the pending rows.
	 */
	public static final String DELETE_OLD_PROD_PART_STRUCTURE = "delete from FR_PROD_PART_STRUCTURE " 			
			+	"where  PRST_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH " 
			+	"where  PPAB_AUTH_ID = :1)  ";
	
	/**
	 * Hard-deletes all live product parts of the batch's instrument, where
	 * UPDATE_DELETED_PROD_PART only marks them inactive. The single-row rule for the batch
	 * subquery applies here as well.
	 */
	public static final String DELETE_OLD_PRODUCT_PART = "delete from FR_PRODUCT_PART " 			
			+	"where PP_I_INSTRUMENT_ID = (select PPAB_I_INSTRUMENT_ID from FR_AUTH_PRODUCT_PART_BATCH " 
			+	"where  PPAB_AUTH_ID = :1) ";

	/**
	 * Teradata join-form DELETE. It removes live set rows whose group appears in the pending
	 * groups for auth id :1 and whose part appears in the pending set rows for auth id :2. Parts
	 * in the group that the pending sets do not mention stay. Both binds take the same auth id.
	 */
	public static final String DELETE_OLD_PRODUCT_PART_SET = "delete FR_PRODUCT_PART_SET " 			
			+	"from FR_PRODUCT_PART_SET , FR_AUTH_PRODUCT_PART_GROUP AS APPG " 
			+	"where PPS_PPG_PRODUCT_PART_GROUP_ID  = APPG.PPGA_PRODUCT_PART_GROUP_ID " 
			+	"and PPGA_AUTH_ID = :1 and  PPS_PP_PRODUCT_PART_ID in (select PPSA_PP_PRODUCT_PART_ID " 
			+	"from FR_AUTH_PRODUCT_PART_SET " 
			+ 	"where  PPSA_PPGA_AUTH_ID = :2)"; 
			

				
	/**
	 * Soft-deletes every active set row of the groups in the pending group rows for auth id :2. It
	 * marks them 'I' with action 'D' and sets input, delete and valid-to times to now. The auth
	 * status 'A' is a literal, so only the authoriser :1 is bound. Rows already inactive are left
	 * alone because of the PPS_ACTIVE = 'A' test.
	 */
	public static final String UPDATE_OLD_PRODUCT_PART_SET = "UPDATE FR_PRODUCT_PART_SET " 
			+ "FROM FR_PRODUCT_PART_SET , FR_AUTH_PRODUCT_PART_GROUP AS APPG "
			+ "SET PPS_ACTIVE = 'I', PPS_ACTION = 'D' " 
			+ ",PPS_AUTH_STATUS = 'A',   " 
			+ "PPS_AUTH_BY = :1 " 
			+ ",PPS_INPUT_TIME = current_timestamp, PPS_DELETE_TIME = current_timestamp " 
			+ ",PPS_VALID_TO = current_timestamp " 
			+ "where PPS_ACTIVE = 'A' and PPS_PPG_PRODUCT_PART_GROUP_ID  = APPG.PPGA_PRODUCT_PART_GROUP_ID and APPG.PPGA_AUTH_ID = :2 "; 

	/**
	 * Overwrites each live product part group that has a pending row under :auth_id with the
	 * pending code, name, active flag, action and dates. Input time becomes now and PPG_AUD_UPD
	 * becomes 'N'. It uses named placeholders, :auth_status, :auth_by and :auth_id, unlike the
	 * positional :n elsewhere, so it needs a binder that resolves names.
	 */
	public static final String UPDATE_OLD_PRODUCT_PART_GROUP = "UPDATE FR_PRODUCT_PART_GROUP " 
			+ "FROM FR_AUTH_PRODUCT_PART_GROUP src "
			+ "SET PPG_PRODUCT_PART_GROUP_CODE = src.PPGA_PRODUCT_PART_GROUP_CODE, PPG_PRODUCT_PART_GROUP_NAME = src.PPGA_PRODUCT_PART_GROUP_NAME, PPG_ACTIVE = PPGA_ACTIVE"
			+ ", PPG_ACTION = PPGA_ACTION, PPG_AUTH_STATUS = :auth_status, PPG_AUTH_BY = :auth_by"
			+ ", PPG_DELETE_TIME = PPGA_DELETE_TIME, PPG_INPUT_BY = PPGA_INPUT_BY, PPG_INPUT_TIME = current_timestamp, PPG_VALID_FROM = PPGA_VALID_FROM"
			+ ", PPG_VALID_TO = PPGA_VALID_TO, PPG_AUD_UPD = 'N' "
			+ "WHERE src.PPGA_AUTH_ID = :auth_id AND PPG_PRODUCT_PART_GROUP_ID  = src.PPGA_PRODUCT_PART_GROUP_ID ";
	
	/**
	 * Adds the pending filter set only when no live set has the same id. The LEFT JOIN with
	 * EFS_FILTER_SET_ID IS NULL keeps only pending rows with no live match, and TOP 1 caps the
	 * insert at one row even if the auth id has several pending rows. Input time is copied from
	 * the pending row, not taken as now. The trailing semicolon ends the request.
	 */
	public static final String INSERT_ENGINE_FILTER_SET = "INSERT INTO FR_ENGINE_FILTER_SET " 
			+ "( EFS_FILTER_SET_ID, EFS_FILTER_SET_NAME, EFS_AUTH_STATUS, EFS_AUTH_BY, EFS_ACTIVE, EFS_DELETE_TIME, EFS_INPUT_BY, EFS_INPUT_TIME, EFS_VALID_FROM, EFS_VALID_TO ) " 
			+ "SELECT TOP 1 EFSA_FILTER_SET_ID, EFSA_FILTER_SET_NAME,  :auth_status, " 
			+ " :auth_by, EFSA_ACTIVE, EFSA_DELETE_TIME, EFSA_INPUT_BY, EFSA_INPUT_TIME, EFSA_VALID_FROM, EFSA_VALID_TO " 
			+ "FROM FR_AUTH_ENGINE_FILTER_SET LEFT JOIN FR_ENGINE_FILTER_SET ON EFSA_FILTER_SET_ID = EFS_FILTER_SET_ID " 
			+ "WHERE EFSA_AUTH_ID = :auth_id  AND EFS_FILTER_SET_ID IS NULL ; ";
	
	/**
	 * Inserts every pending filter linked to the pending set of :auth_id. The WHERE test on
	 * EFSA_AUTH_ID drops unmatched left-join rows, so in effect this is an inner join. Nothing
	 * here skips filters that are already live; UPSERT_ENGINE_FILTER is the variant that checks.
	 */
	public static final String INSERT_ENGINE_FILTER = "INSERT INTO FR_ENGINE_FILTER " 
			+ "( EF_EFS_FILTER_SET_ID, EF_FILTER_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE, EF_VALID_FROM, EF_VALID_TO, EF_ACTIVE, EF_DELETE_TIME, EF_AUTH_BY, EF_AUTH_STATUS, EF_INPUT_BY, EF_INPUT_TIME ) " 
			+ "SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, " 
			+ ":auth_by, :auth_status, EFA_INPUT_BY, EFA_INPUT_TIME FROM FR_AUTH_ENGINE_FILTER LEFT JOIN FR_AUTH_ENGINE_FILTER_SET ON EFSA_AUTH_ID = EFA_EFSA_AUTH_ID WHERE EFSA_AUTH_ID = :auth_id ;";
	
	/**
	 * Two statements in one string. The first overwrites each live filter matching a pending
	 * filter on both set id and filter id. The second inserts pending filters with no such live
	 * match, leaving EF_FILTER_ID out of the column list. Example: pending filters 1 and 2 on set
	 * 7, with only 1 live, updates 1 and inserts 2 without its id. Each named parameter appears in
	 * both statements, so the binder has to fill every occurrence.
	 */
	public static final String UPSERT_ENGINE_FILTER  = "update fr_engine_filter "
			+ "from (SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME,"
			+ " :auth_by as auth_by, :auth_status as auth_status, EFA_INPUT_BY, EFA_INPUT_TIME, EFA_FILTER_ID "
			+ "FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID  = :auth_id ) s1 "
			+ "set EF_EFS_FILTER_SET_ID = EFA_EFS_FILTER_SET_ID, EF_FILTER_NAME = EFA_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID = EFA_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE = EFA_FILTER_VALUE,"
			+ " EF_VALID_FROM = EFA_VALID_FROM, EF_VALID_TO = EFA_VALID_TO , EF_ACTIVE = EFA_ACTIVE, EF_DELETE_TIME = EFA_DELETE_TIME, EF_AUTH_BY = auth_by, EF_AUTH_STATUS = auth_status, EF_INPUT_BY = EFA_INPUT_BY, EF_INPUT_TIME = EFA_INPUT_TIME "
			+ "where 	EF_EFS_FILTER_SET_ID = 	EFA_EFS_FILTER_SET_ID and EF_FILTER_ID = EFA_FILTER_ID;  "
			
			+ "\nINSERT INTO FR_ENGINE_FILTER ( EF_EFS_FILTER_SET_ID, EF_FILTER_NAME, EF_A_FILTER_ATTRIBUTE_ID, EF_FILTER_VALUE, EF_VALID_FROM, EF_VALID_TO, EF_ACTIVE, EF_DELETE_TIME, EF_AUTH_BY, EF_AUTH_STATUS, EF_INPUT_BY, EF_INPUT_TIME ) "
			+ "SELECT EFA_EFS_FILTER_SET_ID, EFA_FILTER_NAME, EFA_A_FILTER_ATTRIBUTE_ID, EFA_FILTER_VALUE, EFA_VALID_FROM, EFA_VALID_TO, EFA_ACTIVE, EFA_DELETE_TIME, "
			+ ":auth_by as auth_by, :auth_status as auth_status, EFA_INPUT_BY, EFA_INPUT_TIME FROM FR_AUTH_ENGINE_FILTER WHERE EFA_EFSA_AUTH_ID = :auth_id and not exists (select EF_FILTER_ID from FR_ENGINE_FILTER where EF_FILTER_ID=EFA_FILTER_ID and EF_EFS_FILTER_SET_ID = EFA_EFS_FILTER_SET_ID);";
	
	/**
	 * Removes live filters of the pending set that the pending filter rows no longer list.
	 * Example: live filters 1, 2 and 3 with pending 1 and 3 deletes 2. :1 and :2 both take the
	 * auth id. The set-id subquery uses =, so it needs at most one pending set row for the auth
	 * id.
	 */
	public static final String DELETE_OLD_ENGINE_FILTER =	"delete  from FR_ENGINE_FILTER ef " 
			+ "where  EF_EFS_FILTER_SET_ID = (select EFSA_FILTER_SET_ID from FR_AUTH_ENGINE_FILTER_SET "
			+ "where  EFSA_AUTH_ID = :1) "
			+ "and not exists  "
			+ "(select EFA_FILTER_ID from FR_AUTH_ENGINE_FILTER "
			+ " where  EFA_EFSA_AUTH_ID = :2 "
			+ " and EFA_FILTER_ID=ef.EF_FILTER_ID  and  EFA_EFS_FILTER_SET_ID=ef.EF_EFS_FILTER_SET_ID) ";
	
	/**
	 * Copies name, active flag, status, authoriser, delete and input times and validity onto the
	 * live set matched to the pending set of :auth_id, and resets EFS_AUD_UPD to 'N'. The extra
	 * scalar subquery repeats the join condition. A second pending set row for the same auth id
	 * would make that subquery return several rows, which Teradata rejects.
	 */
	public static final String UPDATE_OLD_ENGINE_FILTER_SET = "UPDATE FR_ENGINE_FILTER_SET FROM FR_AUTH_ENGINE_FILTER_SET " 
			+ "SET EFS_FILTER_SET_NAME = EFSA_FILTER_SET_NAME, EFS_ACTIVE = EFSA_ACTIVE, EFS_AUTH_STATUS = :auth_status, EFS_AUTH_BY = :auth_by"
			+ ", EFS_DELETE_TIME = EFSA_DELETE_TIME, EFS_INPUT_BY = EFSA_INPUT_BY, EFS_INPUT_TIME = EFSA_INPUT_TIME"
			+ ", EFS_VALID_FROM = EFSA_VALID_FROM, EFS_VALID_TO = EFSA_VALID_TO, EFS_AUD_UPD = 'N' "
			+ "WHERE EFSA_AUTH_ID = :auth_id AND EFS_FILTER_SET_ID  = EFSA_FILTER_SET_ID "
			+ "AND EFS_FILTER_SET_ID  = (SELECT EFSA_FILTER_SET_ID from FR_AUTH_ENGINE_FILTER_SET WHERE EFSA_AUTH_ID = :auth_id) ";

	/**
	 * A narrower update than UPDATE_OLD_ENGINE_FILTER_SET. It carries over only active flag,
	 * status, authoriser, delete time and valid-to, and leaves the name and input fields as they
	 * are. The active value comes from the pending row, not from a literal 'I'.
	 */
	public static final String UPDATE_ENGINE_FILTER_SET_TO_INACTIVE = 
	"UPDATE FR_ENGINE_FILTER_SET " +
		 "FROM FR_AUTH_ENGINE_FILTER_SET " +
	    "SET EFS_ACTIVE = EFSA_ACTIVE, " +
		    "EFS_AUTH_STATUS = :auth_status, " + 
		    "EFS_AUTH_BY = :auth_by, " +
		    "EFS_DELETE_TIME = EFSA_DELETE_TIME, " +
		    "EFS_VALID_TO = EFSA_VALID_TO, " +
		    "EFS_AUD_UPD = 'N' " + 
	  "WHERE EFSA_AUTH_ID = :auth_id AND " +
		    "EFS_FILTER_SET_ID  = EFSA_FILTER_SET_ID " +
		    "AND EFS_FILTER_SET_ID  = (" + 
		    	    "SELECT EFSA_FILTER_SET_ID " +
		    	    "from FR_AUTH_ENGINE_FILTER_SET " +
		    	    "WHERE EFSA_AUTH_ID = :auth_id) ";
		    
	/**
	 * Inserts the pending parameter set only when its id is not yet live, at most one row because
	 * of TOP 1, with the same left-join guard as INSERT_ENGINE_FILTER_SET. EPS_INPUT_TIME is not
	 * in the column list, so it is not set here.
	 */
	public static final String INSERT_ENGINE_PARAMETER_SET =
	"INSERT INTO FR_ENGINE_PARAMETER_SET " +
	    "( EPS_PARAMETER_SET_ID, " +
		  "EPS_PARAMETER_SET_NAME, " +
		  "EPS_VALID_FROM, " +
		  "EPS_VALID_TO, " +
		  "EPS_ACTIVE, " +
		  "EPS_DELETE_TIME, " +
		  "EPS_AUTH_STATUS, " +
		  "EPS_AUTH_BY, " +
		  "EPS_INPUT_BY " +
	    ") " +
	    "SELECT TOP 1 EPSA_PARAMETER_SET_ID, " +
	           "EPSA_PARAMETER_SET_NAME, " +
	           "EPSA_VALID_FROM, " +
	           "EPSA_VALID_TO, " +
	           "EPSA_ACTIVE, " +
	           "EPSA_DELETE_TIME, " +
	           " :auth_status, " +
	           " :auth_by, " + 
	           "EPSA_INPUT_BY " +
	      "FROM FR_AUTH_ENGINE_PARAMETER_SET " +
	      "LEFT JOIN FR_ENGINE_PARAMETER_SET ON EPSA_PARAMETER_SET_ID = EPS_PARAMETER_SET_ID " +
	     "WHERE EPSA_AUTH_ID = :auth_id  " +  
	       "AND EPS_PARAMETER_SET_ID IS NULL ; ";

	/**
	 * Inserts every pending parameter tied to the pending set of :auth_id. With no existence
	 * check, a repeat run adds duplicates. DELETE_OLD_ENGINE_PARAMETER clears the whole set's
	 * parameters, so running it first makes this a full replacement.
	 */
	public static final String INSERT_ENGINE_PARAMETER =
	"INSERT INTO FR_ENGINE_PARAMETER " +
		    "( EP_EPS_PARAMETER_SET_ID, " +
			  "EP_EPT_PARAM_TYPE_ID, " +
			  "EP_PARAM_VALUE, " +
			  "EP_PARAM_VALUE_TYPE, " +
			  "EP_LOCKED, " +
			  "EP_INPUT_BY, " +
			  "EP_VALID_FROM, " +
			  "EP_VALID_TO, " +
			  "EP_ACTIVE, " +
			  "EP_DELETE_TIME, " +
			  "EP_AUTH_BY, " +
			  "EP_AUTH_STATUS, " +
			  "EP_INPUT_TIME " +
		    ") " +
		    "SELECT EPA_EPS_PARAMETER_SET_ID, " +
		           "EPA_EPT_PARAM_TYPE_ID, " +
		           "EPA_PARAM_VALUE, " +
		           "EPA_PARAM_VALUE_TYPE, " +
		           "EPA_LOCKED, " +
		           "EPA_INPUT_BY, " +
		           "EPA_VALID_FROM, " +
		           "EPA_VALID_TO, " +
		           "EPA_ACTIVE, " +
		           "EPA_DELETE_TIME, " +
		           ":auth_by, " +
		           ":auth_status, " + 
		           "EPA_INPUT_TIME " +
		      "FROM FR_AUTH_ENGINE_PARAMETER " +
		      "LEFT JOIN FR_AUTH_ENGINE_PARAMETER_SET ON EPSA_AUTH_ID = EPA_EPSA_AUTH_ID " +
		     "WHERE EPSA_AUTH_ID = :auth_id ;";

	/**
	 * Deletes all live parameters of the set named by the pending set for auth id :1, including
	 * ones the pending version keeps; DELETE_OLD_ENGINE_FILTER, by contrast, deletes only filters
	 * the pending rows dropped. The subquery must return at most one row.
	 */
	public static final String DELETE_OLD_ENGINE_PARAMETER =
	"delete from FR_ENGINE_PARAMETER where EP_EPS_PARAMETER_SET_ID  = (select EPSA_PARAMETER_SET_ID from FR_AUTH_ENGINE_PARAMETER_SET where  EPSA_AUTH_ID = :1) ";
	
	/**
	 * Refreshes the live parameter set from the pending one: name, validity, active flag, delete
	 * time, status, authoriser and input user, with EPS_AUD_UPD reset to 'N'. Input time is not
	 * touched. :auth_id is used twice, once in the join and once in the scalar subquery.
	 */
	public static final String UPDATE_OLD_ENGINE_PARAMETER_SET = 
	"UPDATE FR_ENGINE_PARAMETER_SET " +
		  "FROM FR_AUTH_ENGINE_PARAMETER_SET " +
		"SET EPS_PARAMETER_SET_NAME = EPSA_PARAMETER_SET_NAME, " +
			"EPS_VALID_FROM = EPSA_VALID_FROM, " +
		    "EPS_VALID_TO = EPSA_VALID_TO, " +
		    "EPS_ACTIVE = EPSA_ACTIVE, " +
		    "EPS_DELETE_TIME = EPSA_DELETE_TIME, " +
		    "EPS_AUTH_STATUS = :auth_status, " + 
		    "EPS_AUTH_BY = :auth_by, " +
		    "EPS_INPUT_BY = EPSA_INPUT_BY, " +
		    "EPS_AUD_UPD = 'N' " + 
	  "WHERE EPSA_AUTH_ID = :auth_id AND " +
		    "EPS_PARAMETER_SET_ID  = EPSA_PARAMETER_SET_ID " + 
		    "AND EPS_PARAMETER_SET_ID  = (" + 
		    	    "SELECT EPSA_PARAMETER_SET_ID " +
		    	    "from FR_AUTH_ENGINE_PARAMETER_SET " +
		    	    "WHERE EPSA_AUTH_ID = :auth_id) ";
		    
	/**
	 * Carries over only the active flag, status, authoriser, delete time and valid-to from the
	 * pending parameter set, leaving the name and the other fields as they are. The active value
	 * is whatever the pending row holds.
	 */
	public static final String UPDATE_ENGINE_PARAMETER_SET_TO_INACTIVE = 
	"UPDATE FR_ENGINE_PARAMETER_SET " +
		 "FROM FR_AUTH_ENGINE_PARAMETER_SET " +
	    "SET EPS_ACTIVE = EPSA_ACTIVE, " +
		    "EPS_AUTH_STATUS = :auth_status, " + 
		    "EPS_AUTH_BY = :auth_by, " +
		    "EPS_DELETE_TIME = EPSA_DELETE_TIME, " +
		    "EPS_VALID_TO = EPSA_VALID_TO, " +
		    "EPS_AUD_UPD = 'N' " + 
	  "WHERE EPSA_AUTH_ID = :auth_id AND " +
		    "EPS_PARAMETER_SET_ID  = EPSA_PARAMETER_SET_ID " +
		    "AND EPS_PARAMETER_SET_ID  = (" + 
	    	 "SELECT EPSA_PARAMETER_SET_ID " +
	  	     "from FR_AUTH_ENGINE_PARAMETER_SET " +
	  	     "WHERE EPSA_AUTH_ID = :auth_id) ";
    
	// Each changed book field is listed as "key=current|~|pending;" in CHANGED_VALUES.
	public static final String SELECT_STATIC_DATA_BOOK =
    "SELECT  " +
	"\tcase COALESCE(BO_BS_BOOK_STATUS_ID,'') when COALESCE(BOA_BS_BOOK_STATUS_ID,'') then '' " +
	"else 'book.edit.status='||COALESCE(trim(BOTH FROM (cast(cast(BO_BS_BOOK_STATUS_ID as integer) as varchar(20)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(cast(BOA_BS_BOOK_STATUS_ID as integer) as varchar(20)))),'NULL')||';' end " +
    "\t||case COALESCE(BO_BOOK_CLICODE,'') when COALESCE(BOA_BOOK_CLICODE,'') then '' else 'book.edit.client.code='||COALESCE(BO_BOOK_CLICODE,'NULL')||'|~|'||COALESCE(BOA_BOOK_CLICODE,'NULL')||';' end " +
    "\t||case COALESCE(BO_BOOK_NAME,'') when COALESCE(BOA_BOOK_NAME,'') then '' else 'book.edit.book.name='||COALESCE(BO_BOOK_NAME,'NULL')||'|~|'||COALESCE(BOA_BOOK_NAME,'NULL')||';' end " +
    "\t||case COALESCE(BO_IPE_INTERNAL_ENTITY_ID,'') when COALESCE(BOA_IPE_INTERNAL_ENTITY_ID,'') then '' else 'book.edit.ipe.internal.entity.id='||COALESCE(BO_IPE_INTERNAL_ENTITY_ID,'NULL')||'|~|'||COALESCE(BOA_IPE_INTERNAL_ENTITY_ID,'NULL')||';' end " +
	"\t||case COALESCE(BO_BANKING_OR_TRADING,'') when COALESCE(BOA_BANKING_OR_TRADING,'') then '' else 'book.edit.banking.trading.indicator='||COALESCE(BO_BANKING_OR_TRADING,'NULL')||'|~|'||COALESCE(BOA_BANKING_OR_TRADING,'NULL')||';' end " +
	"\t||case COALESCE(BO_LEDGER_BOOK_CODE,'') when COALESCE(BOA_LEDGER_BOOK_CODE,'') then '' else 'book.edit.ledger.book.code='||COALESCE(BO_LEDGER_BOOK_CODE,'NULL')||'|~|'||COALESCE(BOA_LEDGER_BOOK_CODE,'NULL')||';' end " +
    "\t||case COALESCE(BO_BOOK_USAGE,'') when COALESCE(BOA_BO_BOOK_USAGE,'') then '' else 'book.edit.central.funding='||COALESCE(BO_BOOK_USAGE,'NULL')||'|~|'||COALESCE(BOA_BO_BOOK_USAGE,'NULL')||';' end " +
    "\t||case COALESCE(BO_ASSOCIATED_FUNDING,'') when COALESCE(BOA_ASSOCIATED_FUNDING,'') then '' else 'book.edit.associate.funding='||COALESCE(ASSOCIATED_FUNDING_CLICODE,'NULL')||'|~|'||COALESCE(A_ASSOCIATED_FUNDING_CLICODE,'NULL')||';' end " +
	"\t||case COALESCE(BO_GLOBAL_BOOK_IND,'') when COALESCE(BOA_GLOBAL_BOOK_IND,'') then '' else 'book.edit.global.indicator='||COALESCE(BO_GLOBAL_BOOK_IND,'NULL')||'|~|'||COALESCE(BOA_GLOBAL_BOOK_IND,'NULL')||';' end " +
	"\t||case COALESCE(BO_IAS_IND,'') when COALESCE(BOA_IAS_IND,'') then '' else 'book.edit.ias.indicator='||COALESCE(BO_IAS_IND,'NULL')||'|~|'||COALESCE(BOA_IAS_IND,'NULL')||';' end " +
    "\t||case COALESCE(BO_YEAR_END_CLEARDOWN,'') when COALESCE(BOA_YEAR_END_CLEARDOWN,'') then '' else 'book.edit.year.end.cleardown='||COALESCE(BO_YEAR_END_CLEARDOWN,'NULL')||'|~|'||COALESCE(BOA_YEAR_END_CLEARDOWN,'NULL')||';' end " +
    "\t||case COALESCE(BO_PL_LEDGER_ENTITY_CODE,'') when COALESCE(BOA_PL_LEDGER_ENTITY_CODE,'') then '' else 'book.edit.party.legal.code='||COALESCE(PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(A_PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT1,'') when COALESCE(BOA_CLIENT_TEXT1,'') then '' else 'book.edit.client.text.1='||COALESCE(BO_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT1,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT2,'') when COALESCE(BOA_CLIENT_TEXT2,'') then '' else 'book.edit.client.text.2='||COALESCE(BO_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT2,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT3,'') when COALESCE(BOA_CLIENT_TEXT3,'') then '' else 'book.edit.client.text.3='||COALESCE(BO_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT3,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT4,'') when COALESCE(BOA_CLIENT_TEXT4,'') then '' else 'book.edit.client.text.4='||COALESCE(BO_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT4,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT5,'') when COALESCE(BOA_CLIENT_TEXT5,'') then '' else 'book.edit.client.text.5='||COALESCE(BO_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT5,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT6,'') when COALESCE(BOA_CLIENT_TEXT6,'') then '' else 'book.edit.client.text.6='||COALESCE(BO_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT6,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT7,'') when COALESCE(BOA_CLIENT_TEXT7,'') then '' else 'book.edit.client.text.7='||COALESCE(BO_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT7,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT8,'') when COALESCE(BOA_CLIENT_TEXT8,'') then '' else 'book.edit.client.text.8='||COALESCE(BO_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT8,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT9,'') when COALESCE(BOA_CLIENT_TEXT9,'') then '' else 'book.edit.client.text.9='||COALESCE(BO_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT9,'NULL')||';' end " +
    "\t||case COALESCE(BO_CLIENT_TEXT10,'') when COALESCE(BOA_CLIENT_TEXT10,'') then '' else 'book.edit.client.text.10='||COALESCE(BO_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(BOA_CLIENT_TEXT10,'NULL')||';' end " +
	"\t||case COALESCE(BO_CENTRAL_RET_EARNINGS_IND,'') when COALESCE(BOA_CENTRAL_RET_EARNINGS_IND,'') then '' else 'book.edit.central.ret.earnings.ind='||COALESCE(BO_CENTRAL_RET_EARNINGS_IND,'NULL')||'|~|'||COALESCE(BOA_CENTRAL_RET_EARNINGS_IND,'NULL')||';' end " +
    "\t||case COALESCE(BO_ACTIVE,'') when COALESCE(BOA_ACTIVE,'') then '' else 'book.edit.active='||COALESCE(BO_ACTIVE,'NULL')||'|~|'||COALESCE(BOA_ACTIVE,'NULL')||';' end " +
    "\tAS CHANGED_VALUES FROM " +
    DatabaseUserName.getFdr() + ".FR_AUTH_BOOK FRAB " + 
    "       LEFT OUTER JOIN " 
    + DatabaseUserName.getFdr() + ".FR_BOOK FRBK " +
    "          ON FRBK.BO_BOOK_ID = FRAB.BOA_BOOK_ID " +
	"\t\tLEFT OUTER JOIN FR_PARTY_LEGAL PARTY_LEGAL" +
	"\t\t   ON FRBK.BO_PL_LEDGER_ENTITY_CODE = PARTY_LEGAL.PL_PARTY_LEGAL_ID " +
	"\t\tLEFT JOIN ( SELECT BO_BOOK_ID AS ASSOCIATED_FUNDING_ID, BO_BOOK_CLICODE AS ASSOCIATED_FUNDING_CLICODE FROM FR_BOOK ) sel1 " +
	"\t\t\tON FRBK.BO_ASSOCIATED_FUNDING = ASSOCIATED_FUNDING_ID " +
	"\t\tLEFT OUTER JOIN FR_PARTY_LEGAL A_PARTY_LEGAL" +
	"\t\t   ON FRAB.BOA_PL_LEDGER_ENTITY_CODE = A_PARTY_LEGAL.PL_PARTY_LEGAL_ID " +
	"\t\tLEFT JOIN ( SELECT BO_BOOK_ID AS A_ASSOCIATED_FUNDING_ID, BO_BOOK_CLICODE AS A_ASSOCIATED_FUNDING_CLICODE FROM FR_BOOK ) sel2 " +
	"\t\t\tON FRAB.BOA_ASSOCIATED_FUNDING = A_ASSOCIATED_FUNDING_ID " +
    "    WHERE FRAB.BOA_AUTH_ID = :1 " ;

	// Compares the party legal authorisation values with the live party legal values and
	// lists each changed field as key=old|~|new;
	public static final String SELECT_STATIC_DATA_PARTY_LEGAL =

			"SELECT "
					+" \tcase COALESCE(PL_CU_BASE_CURRENCY_ID,'') when COALESCE(PLA_CU_BASE_CURRENCY_ID,'') then '' else 'party.legal.edit.base.currency='||COALESCE(F_C_B.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_B_A.CU_CURRENCY_ISO_CODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_CU_LOCAL_CURRENCY_ID,'') when COALESCE(PLA_CU_LOCAL_CURRENCY_ID,'') then '' else 'party.legal.edit.local.currency='||COALESCE(F_C_L.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_L_A.CU_CURRENCY_ISO_CODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_SI_SYS_INST_ID,'') when COALESCE(PLA_SI_SYS_INST_ID,'') then '' else 'Source System='||COALESCE(PL_SI_SYS_INST_ID,'NULL')||'|~|'||COALESCE(PLA_SI_SYS_INST_ID,'NULL')||';' end"
					+" \t||case COALESCE(PL_CO_COUNTRY_INCORP_ID,'') when COALESCE(PLA_CO_COUNTRY_INCORP_ID,'') then '' else 'party.legal.edit.country.incorporated='||COALESCE(PL_CO_COUNTRY_INCORP_ID,'NULL')||'|~|'||COALESCE(PLA_CO_COUNTRY_INCORP_ID,'NULL')||';' end"
					+" \t||case COALESCE(PL_DTY_NETTING_DOC_TYPE_ID,'') when COALESCE(PLA_DTY_NETTING_DOC_TYPE_ID,'') then '' else 'party.legal.edit.netting.doc.type.id='||COALESCE(trim(BOTH FROM (cast(PL_DTY_NETTING_DOC_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(PLA_DTY_NETTING_DOC_TYPE_ID as varchar(1000)))),'NULL')||';'end"
					+" \t||case COALESCE(PL_TX_TAX_CATEGORY_TYPE_ID,'') when COALESCE(PLA_TX_TAX_CATEGORY_TYPE_ID,'') then '' else 'party.legal.edit.tax.category='||COALESCE(trim(BOTH FROM (cast(PL_TX_TAX_CATEGORY_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(PLA_TX_TAX_CATEGORY_TYPE_ID as varchar(1000)))),'NULL')||';' end"
					+" \t||case COALESCE(PL_CO_COUNTRY_RESID_ID,'') when COALESCE(PLA_CO_COUNTRY_RESID_ID,'') then '' else 'party.legal.edit.country.residence='||COALESCE(PL_CO_COUNTRY_RESID_ID,'NULL')||'|~|'||COALESCE(PLA_CO_COUNTRY_RESID_ID,'NULL')||';' end"
					+" \t||case COALESCE(PL_FULL_LEGAL_NAME,'') when COALESCE(PLA_FULL_LEGAL_NAME,'') then '' else 'party.legal.edit.full.legal.name='||COALESCE(PL_FULL_LEGAL_NAME,'NULL')||'|~|'||COALESCE(PLA_FULL_LEGAL_NAME,'NULL')||';' end"
					+" \t||case COALESCE(PL_PT_PARTY_TYPE_ID,'') when COALESCE(PLA_PT_PARTY_TYPE_ID,'') then '' else 'party.legal.edit.type.id='||COALESCE(PARTY_TYPE.PT_PARTY_TYPE_NAME,'NULL')||'|~|'||COALESCE(PARTY_TYPE_A.PT_PARTY_TYPE_NAME,'NULL')||';' end"
					+" \t||case COALESCE(PL_PARTY_LEGAL_CLICODE,'') when COALESCE(PLA_PARTY_LEGAL_CLICODE,'') then '' else 'party.legal.edit.client.code='||COALESCE(PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA_PARTY_LEGAL_CLICODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_HUMAN_SHORT_NAME,'') when COALESCE(PLA_HUMAN_SHORT_NAME,'') then '' else 'party.legal.edit.human.name='||COALESCE(PL_HUMAN_SHORT_NAME,'NULL')||'|~|'||COALESCE(PLA_HUMAN_SHORT_NAME,'NULL')||';' end"
					+" \t||case COALESCE(PL_GUARANTOR_LEGAL_ID,'') when COALESCE(PLA_GUARANTOR_LEGAL_ID,'') then '' else 'party.legal.edit.guarantor='||COALESCE(GUARANTOR_CLICODE,'NULL')||'|~|'||COALESCE(A_GUARANTOR_CLICODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_MARKET_SECTOR,'') when COALESCE(PLA_MARKET_SECTOR,'') then '' else 'party.legal.edit.market.sector='||COALESCE(PL_MARKET_SECTOR,'NULL')||'|~|'||COALESCE(PLA_MARKET_SECTOR,'NULL')||';' end"
					+" \t||case COALESCE(PL_LEDGER_CODE,'') when COALESCE(PLA_LEDGER_CODE,'') then '' else 'party.legal.edit.ledger.code='||COALESCE(PL_LEDGER_CODE,'NULL')||'|~|'||COALESCE(PLA_LEDGER_CODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_INT_EXT_FLAG,'') when COALESCE(PLA_INT_EXT_FLAG,'') then '' else 'party.legal.edit.int.ext.flag='||COALESCE(PL_INT_EXT_FLAG,'NULL')||'|~|'||COALESCE(PLA_INT_EXT_FLAG,'NULL')||';' end"
					+" \t||case COALESCE(PL_FINANCE_CLASSIFICATION1,'') when COALESCE(PLA_FINANCE_CLASSIFICATION1,'') then '' else 'party.legal.edit.finance.class.1='||COALESCE(PL_FINANCE_CLASSIFICATION1,'NULL')||'|~|'||COALESCE(PLA_FINANCE_CLASSIFICATION1,'NULL')||';' end"
					+" \t||case COALESCE(PL_FINANCE_CLASSIFICATION2,'') when COALESCE(PLA_FINANCE_CLASSIFICATION2,'') then '' else 'party.legal.edit.finance.class.2='||COALESCE(PL_FINANCE_CLASSIFICATION2,'NULL')||'|~|'||COALESCE(PLA_FINANCE_CLASSIFICATION2,'NULL')||';' end"
					+" \t||case COALESCE(PL_GROUP_CLASSIFICATION,'') when COALESCE(PLA_GROUP_CLASSIFICATION,'') then '' else 'party.legal.edit.group.class='||COALESCE(PL_GROUP_CLASSIFICATION,'NULL')||'|~|'||COALESCE(PLA_GROUP_CLASSIFICATION,'NULL')||';' end"
					+" \t||case COALESCE(PL_GROUP_SECTOR,'') when COALESCE(PLA_GROUP_SECTOR,'') then '' else 'party.legal.edit.group.sector='||COALESCE(PL_GROUP_SECTOR,'NULL')||'|~|'||COALESCE(PLA_GROUP_SECTOR,'NULL')||';' end"
					+" \t||case COALESCE(PL_COLLATERALISED,'') when COALESCE(PLA_COLLATERALISED,'') then '' else 'party.legal.edit.collateralised='||COALESCE(PL_COLLATERALISED,'NULL')||'|~|'||COALESCE(PLA_COLLATERALISED,'NULL')||';' end"
					+" \t||case COALESCE(PL_NETTABLE,'') when COALESCE(PLA_NETTABLE,'') then '' else 'party.legal.edit.nettable='||COALESCE(PL_NETTABLE,'NULL')||'|~|'||COALESCE(PLA_NETTABLE,'NULL')||';' end"
					+" \t||case COALESCE(PL_RESIDENT_FLAG,'') when COALESCE(PLA_RESIDENT_FLAG,'') then '' else 'party.legal.edit.resident.flag='||COALESCE(PL_RESIDENT_FLAG,'NULL')||'|~|'||COALESCE(PLA_RESIDENT_FLAG,'NULL')||';' end"
					+" \t||case COALESCE(PL_EQUITY_STOCK_CODE,'') when COALESCE(PLA_EQUITY_STOCK_CODE,'') then '' else 'party.legal.edit.equity.stock.code='||COALESCE(PL_EQUITY_STOCK_CODE,'NULL')||'|~|'||COALESCE(PLA_EQUITY_STOCK_CODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_DEPOT_POSITION,'') when COALESCE(PLA_DEPOT_POSITION,'') then '' else 'party.legal.edit.depot.position='||COALESCE(trim(BOTH FROM (cast(PL_DEPOT_POSITION as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(PLA_DEPOT_POSITION as varchar(1000)))),'NULL')||';' end"
					+" \t||case COALESCE(PL_STOCK_MARKET_CAP,'') when COALESCE(PLA_STOCK_MARKET_CAP,'') then '' else 'party.legal.edit.stock.market.cap='||COALESCE(trim(BOTH FROM (cast(PL_STOCK_MARKET_CAP as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(PLA_STOCK_MARKET_CAP as varchar(1000)))),'NULL')||';' end"
					+" \t||case COALESCE(PL_GLOBAL_ID,'') when COALESCE(PLA_GLOBAL_ID,'') then '' else 'party.legal.edit.global.id='||COALESCE(PL_GLOBAL_ID,'NULL')||'|~|'||COALESCE(PLA_GLOBAL_ID,'NULL')||';' end"

					+" \t||case COALESCE(PL_CLIENT_TEXT1,'') when COALESCE(PLA_CLIENT_TEXT1,'') then '' else 'party.legal.edit.client.text.1='||COALESCE(PL_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT1,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT2,'') when COALESCE(PLA_CLIENT_TEXT2,'') then '' else 'party.legal.edit.client.text.2='||COALESCE(PL_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT2,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT3,'') when COALESCE(PLA_CLIENT_TEXT3,'') then '' else 'party.legal.edit.client.text.3='||COALESCE(PL_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT3,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT4,'') when COALESCE(PLA_CLIENT_TEXT4,'') then '' else 'party.legal.edit.client.text.4='||COALESCE(PL_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT4,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT5,'') when COALESCE(PLA_CLIENT_TEXT5,'') then '' else 'party.legal.edit.client.text.5='||COALESCE(PL_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT5,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT6,'') when COALESCE(PLA_CLIENT_TEXT6,'') then '' else 'party.legal.edit.client.text.6='||COALESCE(PL_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT6,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT7,'') when COALESCE(PLA_CLIENT_TEXT7,'') then '' else 'party.legal.edit.client.text.7='||COALESCE(PL_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT7,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT8,'') when COALESCE(PLA_CLIENT_TEXT8,'') then '' else 'party.legal.edit.client.text.8='||COALESCE(PL_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT8,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT9,'') when COALESCE(PLA_CLIENT_TEXT9,'') then '' else 'party.legal.edit.client.text.9='||COALESCE(PL_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT9,'NULL')||';' end"
					+" \t||case COALESCE(PL_CLIENT_TEXT10,'') when COALESCE(PLA_CLIENT_TEXT10,'') then '' else 'party.legal.edit.client.text.10='||COALESCE(PL_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(PLA_CLIENT_TEXT10,'NULL')||';' end"

					+" \t||case COALESCE(PL_PRIMARY_ACCOUNT_MAN,'') when COALESCE(PLA_PRIMARY_ACCOUNT_MAN,'') then '' else 'party.legal.edit.primary.account.manager='||COALESCE(PL_PRIMARY_ACCOUNT_MAN,'NULL')||'|~|'||COALESCE(PLA_PRIMARY_ACCOUNT_MAN,'NULL')||';' end"
					+" \t||case COALESCE(PL_LOCAL_ACCOUNT_MAN,'') when COALESCE(PLA_LOCAL_ACCOUNT_MAN,'') then '' else 'party.legal.edit.local.account.manager='||COALESCE(PL_LOCAL_ACCOUNT_MAN,'NULL')||'|~|'||COALESCE(PLA_LOCAL_ACCOUNT_MAN,'NULL')||';' end"
					+" \t||case COALESCE(PL_LOCAL_ACCOUNT_MAN_BACKUP,'') when COALESCE(PLA_LOCAL_ACCOUNT_MAN_BACKUP,'') then '' else 'party.legal.edit.local.account.manager.backup='||COALESCE(PL_LOCAL_ACCOUNT_MAN_BACKUP,'NULL')||'|~|'||COALESCE(PLA_LOCAL_ACCOUNT_MAN_BACKUP,'NULL')||';' end"


					+" \t||case COALESCE(PL_CRED_RATE_CLICODE,'') when COALESCE(PLA_CRED_RATE_CLICODE,'') then '' else 'party.legal.edit.credit.rate='||COALESCE(PL_CRED_RATE_CLICODE,'NULL')||'|~|'||COALESCE(PLA_CRED_RATE_CLICODE,'NULL')||';' end"
					+" \t||case COALESCE(PL_CO_COUNTRY_OF_RISK_ID,'') when COALESCE(PLA_CO_COUNTRY_OF_RISK_ID,'') then '' else 'party.legal.edit.risk.country='||COALESCE(PL_CO_COUNTRY_OF_RISK_ID,'NULL')||'|~|'||COALESCE(PLA_CO_COUNTRY_OF_RISK_ID,'NULL')||';' end"
					+" \t||case COALESCE(PL_LEI,'') when COALESCE(PLA_LEI,'') then '' else 'party.legal.edit.lei='||COALESCE(PL_LEI,'NULL')||'|~|'||COALESCE(PLA_LEI,'NULL')||';' end"
					+" \t||case COALESCE(PL_ANGLICISED_NAME,'') when COALESCE(PLA_ANGLICISED_NAME,'') then '' else 'party.legal.edit.anglicised.name='||COALESCE(PL_ANGLICISED_NAME,'NULL')||'|~|'||COALESCE(PLA_ANGLICISED_NAME,'NULL')||';' end"
					+" \t||case COALESCE(PL_STATUS,'') when COALESCE(PLA_STATUS,'') then '' else 'party.legal.edit.lei.status='||COALESCE(PL_STATUS,'NULL')||'|~|'||COALESCE(PLA_STATUS,'NULL')||';' end"

					+"    ||case COALESCE(PL_LEI_REQUEST_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( PLA_LEI_REQUEST_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else 'party.legal.edit.lei.request.date"+"='||COALESCE(cast((cast(PL_LEI_REQUEST_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PLA_LEI_REQUEST_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end ||';'"
					+"    ||case COALESCE(PL_LEI_ASSIGN_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( PLA_LEI_ASSIGN_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else 'party.legal.edit.lei.assignment.date"+"='||COALESCE(cast((cast(PL_LEI_ASSIGN_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PLA_LEI_ASSIGN_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end ||';'"
					+"    ||case COALESCE(PL_LEI_CERTIFIED_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( PLA_LEI_CERTIFIED_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else 'party.legal.edit.lei.certified.date"+"='||COALESCE(cast((cast(PL_LEI_CERTIFIED_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PLA_LEI_CERTIFIED_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end ||';'"
					+"    ||case COALESCE(PL_LEI_UPDATE_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( PLA_LEI_UPDATE_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else 'party.legal.edit.lei.last.updated.date"+"='||COALESCE(cast((cast(PL_LEI_UPDATE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PLA_LEI_UPDATE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end ||';'"
					+"    ||case COALESCE(PL_LEI_EXPIRY_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( PLA_LEI_EXPIRY_DATE,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else 'party.legal.edit.lei.expiry.date"+"='||COALESCE(cast((cast(PL_LEI_EXPIRY_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PLA_LEI_EXPIRY_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end ||';'"

					+" \t||case COALESCE(PL_ACTIVE,'') when COALESCE(PLA_ACTIVE,'') then '' else 'Active Status='||COALESCE(PL_ACTIVE,'NULL')||'|~|'||COALESCE(PLA_ACTIVE,'NULL')||';' end "

					+ "AS changed_values "
					+"FROM "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_LEGAL FAPL "
					+"\tLEFT OUTER JOIN "+DatabaseUserName.getFdr()+".fr_party_legal FRPL "
					+"\t\tON FRPL.PL_PARTY_LEGAL_ID = FAPL.PLA_PARTY_LEGAL_ID "
					+"\tLEFT OUTER JOIN ( "
					+"\t\tSELECT PL_PARTY_LEGAL_ID AS GUARANTOR_ID, PL_PARTY_LEGAL_CLICODE AS GUARANTOR_CLICODE "
					+"\t\tFROM FR_PARTY_LEGAL ) sel1 "
					+"\t ON\tFRPL.PL_GUARANTOR_LEGAL_ID = GUARANTOR_ID "
					+"\tLEFT OUTER JOIN ( "
					+"\t\tSELECT PL_PARTY_LEGAL_ID AS A_GUARANTOR_ID, PL_PARTY_LEGAL_CLICODE AS A_GUARANTOR_CLICODE "
					+"\t\tFROM FR_PARTY_LEGAL ) sel2 "
					+"\t ON\tFAPL.PLA_GUARANTOR_LEGAL_ID = A_GUARANTOR_ID "
					+"  LEFT JOIN FR_CURRENCY F_C_B_A "
					+"    ON FAPL.PLA_CU_BASE_CURRENCY_ID = F_C_B_A.CU_CURRENCY_ID "
					+"  LEFT JOIN FR_CURRENCY F_C_B "
					+"    ON FRPL.PL_CU_BASE_CURRENCY_ID = F_C_B.CU_CURRENCY_ID "
					+"  LEFT JOIN FR_CURRENCY F_C_L_A "
					+"    ON FAPL.PLA_CU_LOCAL_CURRENCY_ID = F_C_L_A.CU_CURRENCY_ID "
					+"  LEFT JOIN FR_CURRENCY F_C_L "
					+"    ON FRPL.PL_CU_LOCAL_CURRENCY_ID = F_C_L.CU_CURRENCY_ID "
					+ "   LEFT JOIN FR_PARTY_TYPE PARTY_TYPE "
					+ "     ON FRPL.PL_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID "
					+ "   LEFT JOIN FR_PARTY_TYPE PARTY_TYPE_A "
					+ "     ON FAPL.PLA_PT_PARTY_TYPE_ID = PARTY_TYPE_A.PT_PARTY_TYPE_ID "
					+"WHERE FAPL.PLA_AUTH_ID = :1 ";
	/**
	 * Builds the party business CHANGED_VALUES string. Each field gives '' when the coalesced live
	 * and pending values match, else "key=live|~|pending;". COALESCE to '' makes NULL and empty
	 * count as equal. The legal entity and party type are compared by id but shown as clicode and
	 * name through separate joins for each side. For a new business no live row joins, so each
	 * changed field shows NULL on the left: a pending name 'Acme' gives
	 * "party.business.edit.name=NULL|~|Acme;".
	 */
	public static final String SELECT_STATIC_DATA_PARTY_BUSINESS = 
			   "SELECT " +
			   "   case COALESCE(PBU_PARTY_BUSINESS_ID,'') when COALESCE(PBUA_PARTY_BUSINESS_ID,'') then '' else 'party.business.edit.id='||COALESCE(PBU_PARTY_BUSINESS_ID,'NULL')||'|~|'||COALESCE(PBUA_PARTY_BUSINESS_ID,'NULL')||';' end   " +
			   "||case COALESCE(PBU_PT_PARTY_TYPE_ID,'') when COALESCE(PBUA_PT_PARTY_TYPE_ID,'') then '' else 'party.business.edit.type='||COALESCE(PARTY_TYPE.PT_PARTY_TYPE_NAME,'NULL')||'|~|'||COALESCE(PARTY_TYPE_A.PT_PARTY_TYPE_NAME,'NULL')||';' end   " +
			   "||case COALESCE(PBU_BR_BRANCH_ID,'') when COALESCE(PBUA_BR_BRANCH_ID,'') then '' else 'party.business.edit.branch.id='||COALESCE(PBU_BR_BRANCH_ID,'NULL')||'|~|'||COALESCE(PBUA_BR_BRANCH_ID,'NULL')||';' end   " +
			   "||case COALESCE(PBU_PL_PARTY_LEGAL_ID,'') when COALESCE(PBUA_PL_PARTY_LEGAL_ID,'') then '' else 'party.business.edit.legal.entity='||COALESCE(PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(A_PARTY_LEGAL.PL_PARTY_LEGAL_CLICODE,'NULL')||';' end   " +
			   "||case COALESCE(PBU_NAME,'') when COALESCE(PBUA_NAME,'') then '' else 'party.business.edit.name='||COALESCE(PBU_NAME,'NULL')||'|~|'||COALESCE(PBUA_NAME,'NULL')||';' end   " +
			   "||case COALESCE(PBU_PARTY_BUS_CLIENT_CODE,'') when COALESCE(PBUA_PARTY_BUS_CLIENT_CODE,'') then '' else 'party.business.edit.client.code='||COALESCE(PBU_PARTY_BUS_CLIENT_CODE,'NULL')||'|~|'||COALESCE(PBUA_PARTY_BUS_CLIENT_CODE,'NULL')||';' end   " +
			   "||case COALESCE(PBU_HUMAN_SHORT_NAME,'') when COALESCE(PBUA_HUMAN_SHORT_NAME,'') then '' else 'party.business.edit.human.name='||COALESCE(PBU_HUMAN_SHORT_NAME,'NULL')||'|~|'||COALESCE(PBUA_HUMAN_SHORT_NAME,'NULL')||';' end   " +
			   "||case COALESCE(PBU_DESC,'') when COALESCE(PBUA_DESC,'') then '' else 'party.business.edit.description='||COALESCE(PBU_DESC,'NULL')||'|~|'||COALESCE(PBUA_DESC,'NULL')||';' end   " +
			   "||case COALESCE(PBU_CLIENT_TEXT1,'') when COALESCE(PBUA_CLIENT_TEXT1,'') then '' else 'party.business.edit.client.text.1='||COALESCE(PBU_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(PBUA_CLIENT_TEXT1,'NULL')||';' end   " +
			   "||case COALESCE(PBU_CLIENT_TEXT2,'') when COALESCE(PBUA_CLIENT_TEXT2,'') then '' else 'party.business.edit.client.text.2='||COALESCE(PBU_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(PBUA_CLIENT_TEXT2,'NULL')||';' end   " +
			   "||case COALESCE(PBU_CLIENT_TEXT3,'') when COALESCE(PBUA_CLIENT_TEXT3,'') then '' else 'party.business.edit.client.text.3='||COALESCE(PBU_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(PBUA_CLIENT_TEXT3,'NULL')||';' end   " +
			   "||case COALESCE(PBU_CLIENT_TEXT4,'') when COALESCE(PBUA_CLIENT_TEXT4,'') then '' else 'party.business.edit.client.text.4='||COALESCE(PBU_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(PBUA_CLIENT_TEXT4,'NULL')||';' end   " +
			   "||case COALESCE(PBU_CLIENT_TEXT5,'') when COALESCE(PBUA_CLIENT_TEXT5,'') then '' else 'party.business.edit.client.text.5='||COALESCE(PBU_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(PBUA_CLIENT_TEXT5,'NULL')||';' end   " +
			   "||case COALESCE(frpb.PBU_GLOBAL_SA_ID,'') when COALESCE(fapb.PBU_GLOBAL_SA_ID,'') then '' else 'party.business.edit.global.id='||COALESCE(frpb.PBU_GLOBAL_SA_ID,'NULL')||'|~|'||COALESCE(fapb.PBU_GLOBAL_SA_ID,'NULL')||';' end   " +
			   "||case COALESCE(PBU_ACTIVE,'') when COALESCE(PBUA_ACTIVE,'') then '' else 'Active Status='||COALESCE(PBU_ACTIVE,'NULL')||'|~|'||COALESCE(PBUA_ACTIVE,'NULL')||';' end " +
			   "AS changed_values " +
			   "FROM "+DatabaseUserName.getFdr()+".FR_AUTH_PARTY_BUSINESS FAPB "+
			   "  LEFT JOIN FR_PARTY_LEGAL A_PARTY_LEGAL "+
			   "\t  ON FAPB.PBUA_PL_PARTY_LEGAL_ID = A_PARTY_LEGAL.PL_PARTY_LEGAL_ID "+
			   "  LEFT OUTER JOIN "+DatabaseUserName.getFdr()+".FR_PARTY_BUSINESS FRPB "+
			   "    ON FRPB.PBU_PARTY_BUSINESS_ID = FAPB.PBUA_PARTY_BUSINESS_ID "+
			   "  LEFT JOIN FR_PARTY_LEGAL PARTY_LEGAL "+
			   "\t  ON FRPB.PBU_PL_PARTY_LEGAL_ID = PARTY_LEGAL.PL_PARTY_LEGAL_ID "+
			   "   LEFT JOIN FR_PARTY_TYPE PARTY_TYPE "+
			   "     ON FRPB.PBU_PT_PARTY_TYPE_ID = PARTY_TYPE.PT_PARTY_TYPE_ID "+
			   "   LEFT JOIN FR_PARTY_TYPE PARTY_TYPE_A "+
			   "     ON FAPB.PBUA_PT_PARTY_TYPE_ID = PARTY_TYPE_A.PT_PARTY_TYPE_ID "+
			   "WHERE FAPB.PBUA_AUTH_ID = :1 ";
	
	/**
	 * CHANGED_VALUES for an instrument type. The pattern and default price type ids are cast to
	 * varchar and trimmed before display, so a numeric 12 prints as "12" without padding. All
	 * other fields are shown raw. Every key starts with instrument.type.edit.
	 */
	public static final String SELECT_STATIC_DATA_INSTR_TYPE = 
			   "SELECT "+
			   "   case COALESCE(IT_IP_PATTERN_ID,'') when COALESCE(ITA_IP_PATTERN_ID,'') then '' else 'instrument.type.edit.pattern='||COALESCE(trim(BOTH FROM (cast(IT_IP_PATTERN_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(ITA_IP_PATTERN_ID as varchar(1000)))),'NULL')||';' end   "+ 
			   "||case COALESCE(IT_PRT_DEF_PRICE_TYPE_ID,'') when COALESCE(ITA_PRT_DEF_PRICE_TYPE_ID,'') then '' else 'instrument.type.edit.price.type='||COALESCE(trim(BOTH FROM (cast(IT_PRT_DEF_PRICE_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(ITA_PRT_DEF_PRICE_TYPE_ID as varchar(1000)))),'NULL')||';' end   "+ 
			   "||case COALESCE(IT_ITC_INSTR_TYPE_CLASS_ID,'') when COALESCE(ITA_ITC_INSTR_TYPE_CLASS_ID,'') then '' else 'instrument.type.edit.class='||COALESCE(IT_ITC_INSTR_TYPE_CLASS_ID,'NULL')||'|~|'||COALESCE(ITA_ITC_INSTR_TYPE_CLASS_ID,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_INSTR_TYPE_CLIENT_CODE,'') when COALESCE(ITA_INSTR_TYPE_CLIENT_CODE,'') then '' else 'instrument.type.edit.client.code='||COALESCE(IT_INSTR_TYPE_CLIENT_CODE,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_CLIENT_CODE,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_INSTR_TYPE_NAME,'') when COALESCE(ITA_INSTR_TYPE_NAME,'') then '' else 'instrument.type.edit.name='||COALESCE(IT_INSTR_TYPE_NAME,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_NAME,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_VALID_TO_REPORT_FLAG,'') when COALESCE(ITA_VALID_TO_REPORT_FLAG,'') then '' else 'instrument.type.edit.valid.for.report='||COALESCE(IT_VALID_TO_REPORT_FLAG,'NULL')||'|~|'||COALESCE(ITA_VALID_TO_REPORT_FLAG,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_INSTR_TYPE_LEDGER_CODE,'') when COALESCE(ITA_INSTR_TYPE_LEDGER_CODE,'') then '' else 'instrument.type.edit.ledger.code='||COALESCE(IT_INSTR_TYPE_LEDGER_CODE,'NULL')||'|~|'||COALESCE(ITA_INSTR_TYPE_LEDGER_CODE,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_ON_BALANCE_IND,'') when COALESCE(ITA_ON_BALANCE_IND,'') then '' else 'instrument.type.edit.balance.indicator='||COALESCE(IT_ON_BALANCE_IND,'NULL')||'|~|'||COALESCE(ITA_ON_BALANCE_IND,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_COMPLEXITY_TYPE_ID,'') when COALESCE(ITA_COMPLEXITY_TYPE_ID,'') then '' else 'instrument.type.edit.complexity.type='||COALESCE(IT_COMPLEXITY_TYPE_ID,'NULL')||'|~|'||COALESCE(ITA_COMPLEXITY_TYPE_ID,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_CLIENT_TEXT1,'') when COALESCE(ITA_CLIENT_TEXT1,'') then '' else 'instrument.type.edit.client.text.1='||COALESCE(IT_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT1,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_CLIENT_TEXT2,'') when COALESCE(ITA_CLIENT_TEXT2,'') then '' else 'instrument.type.edit.client.text.2='||COALESCE(IT_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT2,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_CLIENT_TEXT3,'') when COALESCE(ITA_CLIENT_TEXT3,'') then '' else 'instrument.type.edit.client.text.3='||COALESCE(IT_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT3,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_CLIENT_TEXT4,'') when COALESCE(ITA_CLIENT_TEXT4,'') then '' else 'instrument.type.edit.client.text.4='||COALESCE(IT_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT4,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_CLIENT_TEXT5,'') when COALESCE(ITA_CLIENT_TEXT5,'') then '' else 'instrument.type.edit.client.text.5='||COALESCE(IT_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(ITA_CLIENT_TEXT5,'NULL')||';' end   "+ 
			   "||case COALESCE(IT_ACTIVE,'') when COALESCE(ITA_ACTIVE,'') then '' else 'instrument.type.edit.active='||COALESCE(IT_ACTIVE,'NULL')||'|~|'||COALESCE(ITA_ACTIVE,'NULL')||';' end AS changed_values "+ 
			   "FROM FR_AUTH_INSTR_TYPE FAIT "+
			   "  LEFT OUTER JOIN FR_INSTRUMENT_TYPE FRIT "+
			   "  ON FRIT.IT_INSTR_TYPE_ID = FAIT.ITA_INSTR_TYPE_ID" +
			   " WHERE FAIT.ITA_AUTH_ID = :1 ";
	
	/**
	 * Diff for an instrument shown as a product. Issue and expiration dates are cast to text in
	 * the global Teradata date format both to compare and to display, so two values that print the
	 * same count as equal. The instrument type is compared by id and shown through two joins as
	 * the live name (FRIT2) and the pending name (FRIT3). The format is read once, when the class
	 * initialises.
	 */
	public static final String SELECT_STATIC_DATA_INSTRUMENT_AS_PRODUCT = 
			   "SELECT "+ 
			   "   case COALESCE(I_INSTR_CLICODE,'') when COALESCE(IA_INSTR_CLICODE,'') then '' else 'products.edit.client.code='||COALESCE(trim(BOTH FROM (cast(I_INSTR_CLICODE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_INSTR_CLICODE as varchar(100)))),'NULL')||';' end "+
			   "  ||case COALESCE(I_IT_INSTR_TYPE_ID,'') when COALESCE(IA_IT_INSTR_TYPE_ID,'') then '' else 'products.edit.instrument.type='||COALESCE(trim(BOTH FROM (cast(FRIT2.IT_INSTR_TYPE_NAME as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(FRIT3.IT_INSTR_TYPE_NAME as varchar(100)))),'NULL')||';' end "+
			   "  ||case COALESCE(I_INSTR_DESC_LINE1,'') when COALESCE(IA_INSTR_DESC_LINE1,'') then '' else 'products.edit.description.line1='||COALESCE(trim(BOTH FROM (cast(I_INSTR_DESC_LINE1 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_INSTR_DESC_LINE1 as varchar(100)))),'NULL')||';'end "+
			   "  ||case COALESCE(I_INSTR_DESC_LINE2,'') when COALESCE(IA_INSTR_DESC_LINE2,'') then '' else 'products.edit.description.line2='||COALESCE(trim(BOTH FROM (cast(I_INSTR_DESC_LINE2 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_INSTR_DESC_LINE2 as varchar(100)))),'NULL')||';' end "+
			   // Dates are cast to varchar in the global date format before they are compared and shown
			   "  ||case COALESCE(cast((cast(I_ISSUE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'') when COALESCE(cast((cast(IA_ISSUE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'') then '' else 'products.edit.issue.date='||COALESCE(cast((cast(I_ISSUE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE (cast((cast(IA_ISSUE_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||';' end "+
			   "  ||case COALESCE(cast((cast(I_EXPIRATION_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'') when COALESCE(cast((cast(IA_EXPIRATION_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'') then '' else 'products.edit.expiration.date='||COALESCE (cast((cast(I_EXPIRATION_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_EXPIRATION_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||';' end "+
			   " ||case COALESCE(I_RET_REVENUE_RECOG_TYPE_ID,'') when COALESCE(IA_RET_REVENUE_RECOG_TYPE_ID,'') then '' else 'products.edit.revenue.recog.type='||COALESCE(trim(BOTH FROM (cast(I_RET_REVENUE_RECOG_TYPE_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_RET_REVENUE_RECOG_TYPE_ID as varchar(100)))),'NULL')||';' end "+
			   " ||case COALESCE(I_ACTIVE,'') when COALESCE(IA_ACTIVE,'') then '' else 'Active Status='||COALESCE(I_ACTIVE,'NULL')||'|~|'||COALESCE(IA_ACTIVE,'NULL')||';' end "+
			   " AS changed_values "+
			   "FROM FR_AUTH_INSTRUMENT FAI "+
			   "       LEFT OUTER JOIN FR_INSTRUMENT FRI "+
			   "         ON FRI.I_INSTRUMENT_ID = FAI.IA_INSTRUMENT_ID "+
			   "       LEFT OUTER JOIN FR_INSTRUMENT_TYPE FRIT2 "+
			   "         ON FRI.I_IT_INSTR_TYPE_ID = FRIT2.IT_INSTR_TYPE_ID "+
			   "       LEFT OUTER JOIN FR_INSTRUMENT_TYPE FRIT3 "+
			   "         ON FAI.IA_IT_INSTR_TYPE_ID = FRIT3.IT_INSTR_TYPE_ID "+
			   "WHERE FAI.IA_AUTH_ID = :1 ";
    /**
     * Lists the instrument fields that differ between the live and the pending authorisation record,
     * as "key=old|~|new;" pairs, using the global Teradata date format.
     */
    public static final String SELECT_STATIC_DATA_INSTRUMENT1 =
            "SELECT    case COALESCE(I_INSTR_CLICODE,'') when COALESCE(IA_INSTR_CLICODE,'') then '' else 'instrument.edit.client.code='||COALESCE(trim(BOTH FROM (cast(I_INSTR_CLICODE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_INSTR_CLICODE as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_IT_INSTR_TYPE_ID,'') when COALESCE(IA_IT_INSTR_TYPE_ID,'') then '' else 'instrument.edit.instr.type.id='||COALESCE(trim(BOTH FROM (cast(FRIT2.IT_INSTR_TYPE_NAME as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(FRIT3.IT_INSTR_TYPE_NAME as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_IAT_INSTR_ALIAS_TYPE_CLICODE,'') when COALESCE(IA_IAT_INSTR_ALIAS_TYPE_CLICOD,'') then '' else 'instrument.edit.instr.alias.type.clicode='||COALESCE(trim(BOTH FROM (cast(I_IAT_INSTR_ALIAS_TYPE_CLICODE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_IAT_INSTR_ALIAS_TYPE_CLICOD as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_SHARED_FLAG,'') when COALESCE(IA_SHARED_FLAG,'') then '' else 'instrument.edit.shared.flag='||COALESCE(trim(BOTH FROM (cast(I_SHARED_FLAG as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_SHARED_FLAG as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_DCB_DAYCOUNT_BASIS_ID,'') when COALESCE(IA_DCB_DAYCOUNT_BASIS_ID,'') then '' else 'instrument.edit.daycount.basis.id='||COALESCE(trim(BOTH FROM (cast(I_DCB_DAYCOUNT_BASIS_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_DCB_DAYCOUNT_BASIS_ID as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_INSTR_DESC_LINE1,'') when COALESCE(IA_INSTR_DESC_LINE1,'') then '' else 'instrument.edit.instr.desc.line.1='||COALESCE(trim(BOTH FROM (cast(I_INSTR_DESC_LINE1 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_INSTR_DESC_LINE1 as varchar(100)))),'NULL')||';'end " +
                    "  ||case COALESCE(I_INSTR_DESC_LINE2,'') when COALESCE(IA_INSTR_DESC_LINE2,'') then '' else 'instrument.edit.instr.desc.line.2='||COALESCE(trim(BOTH FROM (cast(I_INSTR_DESC_LINE2 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_INSTR_DESC_LINE2 as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(cast((cast(I_ISSUE_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') when COALESCE(cast((cast(IA_ISSUE_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') then '' else 'instrument.edit.issue.date='||COALESCE(cast((cast(I_ISSUE_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE (cast((cast(IA_ISSUE_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||';' end " +
                    "  ||case COALESCE(cast((cast(I_EXPIRATION_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') when COALESCE(cast((cast(IA_EXPIRATION_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') then '' else 'instrument.edit.expiration.date='||COALESCE (cast((cast(I_EXPIRATION_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_EXPIRATION_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||';' end " +
                    "  ||case COALESCE(I_ISIN_CODE,'') when COALESCE(IA_ISIN_CODE,'') then '' else 'instrument.edit.isin.code='||COALESCE(trim(BOTH FROM (cast(I_ISIN_CODE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_ISIN_CODE as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_TICKER,'') when COALESCE(IA_TICKER,'') then '' else 'instrument.edit.ticker='||COALESCE(trim(BOTH FROM (cast(I_TICKER as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_TICKER as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_TRANCHE,'') when COALESCE(IA_TRANCHE,'') then '' else 'instrument.edit.tranche='||COALESCE(trim(BOTH FROM (cast(I_TRANCHE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_TRANCHE as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_EXCH_PUT_OR_CALL,'') when COALESCE(IA_EXCH_PUT_OR_CALL,'') then '' else 'instrument.edit.exch.put.or.call='||COALESCE(trim(BOTH FROM (cast(I_EXCH_PUT_OR_CALL as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_EXCH_PUT_OR_CALL as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_EXCH_STRIKE_PRICE,'') when COALESCE(IA_EXCH_STRIKE_PRICE,'') then '' else 'instrument.edit.exch.strike.price='||COALESCE( trim(BOTH FROM (cast(I_EXCH_STRIKE_PRICE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_EXCH_STRIKE_PRICE as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(cast((cast(I_FIRST_DELIVERY_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') when COALESCE(cast((cast(IA_FIRST_DELIVERY_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') then '' else 'instrument.edit.first.delivery.date='||COALESCE(cast((cast(I_FIRST_DELIVERY_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_FIRST_DELIVERY_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||';' end " +
                    "  ||case COALESCE(I_COUPONS_PER_YEAR,'') when COALESCE(IA_COUPONS_PER_YEAR,'') then '' else 'instrument.edit.coupons.per.year='||COALESCE(trim(BOTH FROM (cast(I_COUPONS_PER_YEAR as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_COUPONS_PER_YEAR as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_EX_DIVIDEND_DAYS,'') when COALESCE(IA_EX_DIVIDEND_DAYS,'') then '' else 'instrument.edit.ex.dividend.days='||COALESCE(trim(BOTH FROM (cast(I_EX_DIVIDEND_DAYS as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_EX_DIVIDEND_DAYS as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_COUPON,'') when COALESCE(IA_COUPON,'') then '' else 'instrument.edit.coupon='||COALESCE(trim(BOTH FROM (cast((I_COUPON * 100)as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((IA_COUPON * 100)as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(cast((cast(I_LAST_COUPON_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') when COALESCE(cast((cast(IA_LAST_COUPON_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') then '' else 'instrument.edit.last.coupon.date='||COALESCE(cast((cast(I_LAST_COUPON_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_LAST_COUPON_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||';' end " +
                    "  ||case COALESCE(cast((cast(I_NEXT_COUPON_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') when COALESCE(cast((cast(IA_NEXT_COUPON_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') then '' else 'instrument.edit.next.coupon.date='||COALESCE(cast((cast(I_NEXT_COUPON_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_NEXT_COUPON_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||';' end " +
                    "  ||case COALESCE(I_FUNGIBLE_RATE_TYPE,'') when COALESCE(IA_FUNGIBLE_RATE_TYPE,'') then '' else 'instrument.edit.fungible.rate.type='||COALESCE(trim(BOTH FROM (cast(I_FUNGIBLE_RATE_TYPE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_FUNGIBLE_RATE_TYPE as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_CONVERTIBLE,'') when COALESCE(IA_CONVERTIBLE,'') then '' else 'instrument.edit.convertible='||COALESCE(trim(BOTH FROM (cast(I_CONVERTIBLE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CONVERTIBLE as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(I_CALLABLE,'') when COALESCE(IA_CALLABLE,'') then '' else 'instrument.edit.callable='||COALESCE(trim(BOTH FROM (cast(I_CALLABLE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CALLABLE as varchar(100)))),'NULL')||';' end " +
                    "  ||case COALESCE(cast((cast(I_GREY_MARKET_START_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') when COALESCE(cast((cast(IA_GREY_MARKET_START_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') then '' else 'instrument.edit.grey.market.start.date='||COALESCE(cast((cast(I_GREY_MARKET_START_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_GREY_MARKET_START_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||';' end " +
                    " ||case COALESCE(I_SEDOL_CODE,'') when COALESCE(IA_SEDOL_CODE,'') then '' else 'instrument.edit.sedol.code='||COALESCE(trim(BOTH FROM (cast(I_SEDOL_CODE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_SEDOL_CODE as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_NEW_ISSUE,'') when COALESCE(IA_NEW_ISSUE,'') then '' else 'instrument.edit.new.issue='||COALESCE(trim(BOTH FROM (cast(I_NEW_ISSUE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_NEW_ISSUE as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_STD_SENIORITY_TYPE_ID,'') when COALESCE(IA_STD_SENIORITY_TYPE_ID,'') then '' else 'instrument.edit.seniority.type.id='||COALESCE(trim(BOTH FROM (cast(I_STD_SENIORITY_TYPE_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_STD_SENIORITY_TYPE_ID as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_SE_EXCHANGE_ID,'') when COALESCE(IA_SE_EXCHANGE_ID,'') then '' else 'instrument.edit.exchange.id='||COALESCE(trim(BOTH FROM (cast(I_SE_EXCHANGE_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_SE_EXCHANGE_ID as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_UNDERLYING_INSTR_ID,'') when COALESCE(IA_UNDERLYING_INSTR_ID,'') then '' else 'instrument.edit.underlying.instr.id='||COALESCE(trim(BOTH FROM (cast(I_UNDERLYING_INSTR_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_UNDERLYING_INSTR_ID as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_PL_GUARANTOR_ID,'') when COALESCE(IA_PL_GUARANTOR_ID,'') then '' else 'instrument.edit.guarantor.id='||COALESCE(trim(BOTH FROM (F_P_L_2.PL_PARTY_LEGAL_CLICODE)),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (F_P_L_A2.PL_PARTY_LEGAL_CLICODE)),'NULL')||';' end " +
                    " ||case COALESCE(I_CU_CURRENCY_ID,'') when COALESCE(IA_CU_CURRENCY_ID,'') then '' else 'instrument.edit.currency.id='||COALESCE(trim(BOTH FROM (F_C.CU_CURRENCY_ISO_CODE)),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (F_C_A.CU_CURRENCY_ISO_CODE)),'NULL')||';' end " +
                    " ||case COALESCE(I_CO_COUNTRY_OF_ORIGIN_ID,'') when COALESCE(IA_CO_COUNTRY_OF_ORIGIN_ID,'') then '' else 'instrument.edit.country.of.origin.id='||COALESCE(trim(BOTH FROM (cast(I_CO_COUNTRY_OF_ORIGIN_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CO_COUNTRY_OF_ORIGIN_ID as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_CO_COUNTRY_OF_RISK_ID,'') when COALESCE(IA_CO_COUNTRY_OF_RISK_ID,'') then '' else 'instrument.edit.country.of.risk.id='||COALESCE(trim(BOTH FROM (cast(I_CO_COUNTRY_OF_RISK_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CO_COUNTRY_OF_RISK_ID as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_GOVT_GUARANTEED,'') when COALESCE(IA_GOVT_GUARANTEED,'') then '' else 'instrument.edit.govt.guaranteed='||COALESCE(trim(BOTH FROM (cast(I_GOVT_GUARANTEED as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_GOVT_GUARANTEED as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_TICK_SIZE,'') when COALESCE(IA_TICK_SIZE,'') then '' else 'instrument.edit.tick.size='||COALESCE(trim(BOTH FROM (cast(I_TICK_SIZE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_TICK_SIZE as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_TICK_VALUE,'') when COALESCE(IA_TICK_VALUE,'') then '' else 'instrument.edit.tick.value='||COALESCE(trim(BOTH FROM (cast(I_TICK_VALUE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_TICK_VALUE as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_TOTAL_ISSUE_SIZE,'') when COALESCE(IA_TOTAL_ISSUE_SIZE,'') then '' else 'instrument.edit.total.issue.size='||COALESCE(trim(BOTH FROM (cast(I_TOTAL_ISSUE_SIZE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_TOTAL_ISSUE_SIZE as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_PRT_SHARE_PRICE_TYPE_ID,'') when COALESCE(IA_PRT_SHARE_PRICE_TYPE_ID,'') then '' else 'instrument.edit.share.price.type.id='||COALESCE(trim(BOTH FROM (cast(I_PRT_SHARE_PRICE_TYPE_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_PRT_SHARE_PRICE_TYPE_ID as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(cast((cast(I_LAST_DELIVERY_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') when COALESCE(cast((cast(IA_LAST_DELIVERY_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') then '' else 'instrument.edit.last.delivery.date='||COALESCE(cast((cast(I_LAST_DELIVERY_DATE  as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_LAST_DELIVERY_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||';' end " +
                    " ||case COALESCE(cast((cast(I_EX_DIVIDEND_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') when COALESCE(cast((cast(IA_EX_DIVIDEND_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') then '' else 'instrument.edit.ex.dividend.date='||COALESCE(cast((cast(I_EX_DIVIDEND_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_EX_DIVIDEND_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||';' end " +
                    " ||case COALESCE(I_POOL_FACTOR,'') when COALESCE(IA_POOL_FACTOR,'') then '' else 'instrument.edit.pool.factor='||COALESCE(trim(BOTH FROM (cast(I_POOL_FACTOR as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_POOL_FACTOR as varchar(100)))),'NULL')||';'end " +
                    " ||case COALESCE(cast((cast(I_FIRST_ACCRUE_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') when COALESCE(cast((cast(IA_FIRST_ACCRUE_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'') then '' else 'instrument.edit.first.accrue.date='||COALESCE(cast((cast(I_FIRST_ACCRUE_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_FIRST_ACCRUE_DATE as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||';' end " +
                    " ||case COALESCE(I_CAP_FACTOR,'') when COALESCE(IA_CAP_FACTOR,'') then '' else 'instrument.edit.cap.factor='||COALESCE(trim(BOTH FROM (cast(I_CAP_FACTOR as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CAP_FACTOR as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_BRADY_GROWTH_FACTOR,'') when COALESCE(IA_BRADY_GROWTH_FACTOR,'') then '' else 'instrument.edit.brady.growth.factor='||COALESCE(trim(BOTH FROM (cast(I_BRADY_GROWTH_FACTOR as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_BRADY_GROWTH_FACTOR as varchar(100)))),'NULL')||';' end " +
                    " ||case COALESCE(I_LAST_TRADING_DAY,'') when COALESCE(IA_LAST_TRADING_DAY,'') then '' else 'instrument.edit.last.trading.day='||COALESCE(trim(BOTH FROM (cast(I_LAST_TRADING_DAY as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_LAST_TRADING_DAY as varchar(100)))),'NULL')||';' end " +
                    " AS changed_values " +
                    "FROM FR_AUTH_INSTRUMENT FAI " +
                    "\tLEFT JOIN FR_PARTY_LEGAL F_P_L_A2 " +
                    "    ON FAI.IA_PL_GUARANTOR_ID = F_P_L_A2.PL_PARTY_LEGAL_ID " +
                    "  LEFT JOIN FR_CURRENCY F_C_A " +
                    "    ON FAI.IA_CU_CURRENCY_ID = F_C_A.CU_CURRENCY_ID " +
                    "       LEFT OUTER JOIN FR_INSTRUMENT FRI " +
                    "         ON FRI.I_INSTRUMENT_ID = FAI.IA_INSTRUMENT_ID " +
                    "\t\t LEFT JOIN FR_PARTY_LEGAL F_P_L_2 " +
                    "    \t   ON FRI.I_PL_GUARANTOR_ID = F_P_L_2.PL_PARTY_LEGAL_ID " +
                    "  \t LEFT JOIN FR_CURRENCY F_C " +
                    "    \t   ON FRI.I_CU_CURRENCY_ID = F_C.CU_CURRENCY_ID " +
                    "       LEFT OUTER JOIN FR_INSTRUMENT_TYPE FRIT2 " +
                    "         ON FRI.I_IT_INSTR_TYPE_ID = FRIT2.IT_INSTR_TYPE_ID " +
                    "       LEFT OUTER JOIN FR_INSTRUMENT_TYPE FRIT3 " +
                    "         ON FAI.IA_IT_INSTR_TYPE_ID = FRIT3.IT_INSTR_TYPE_ID " +
                    "WHERE FAI.IA_AUTH_ID = :1 ";

    /**
     * Second half of the instrument diff, built with StringBuilder once, when the class
     * initialises, so the date format it appends is fixed then. Issuer is compared by id and shown
     * as the clicodes from two party legal joins. Rounding digits have a trailing '.' trimmed, so
     * a value rendered as "2." prints as "2". Like the first half, it yields one CHANGED_VALUES
     * column for auth id :1.
     */
    public static final String SELECT_STATIC_DATA_INSTRUMENT2 = new StringBuilder()
            .append("SELECT ")
            .append("  case COALESCE(I_PL_ISSUER_ID,'') when COALESCE(IA_PL_ISSUER_ID,'') then '' else 'instrument.edit.issuer.id='||COALESCE(trim(BOTH FROM (F_P_L_1.PL_PARTY_LEGAL_CLICODE)),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (F_P_L_A1.PL_PARTY_LEGAL_CLICODE)),'NULL')||';' end ")
            .append(" ||case COALESCE(I_ROLL_OVER_INDICATOR,'') when COALESCE(IA_ROLL_OVER_INDICATOR,'') then '' else 'instrument.edit.roll.over.indicator='||COALESCE(trim(BOTH FROM (cast(I_ROLL_OVER_INDICATOR as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_ROLL_OVER_INDICATOR as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CAL_OR_BUSDAYS_EXDIV,'') when COALESCE(IA_CAL_OR_BUSDAYS_EXDIV,'') then '' else 'instrument.edit.cal.or.busdays.exdiv='||COALESCE(trim(BOTH FROM (cast(I_CAL_OR_BUSDAYS_EXDIV as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CAL_OR_BUSDAYS_EXDIV as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_LAST_COUPON_RATE,'') when COALESCE(IA_LAST_COUPON_RATE,'') then '' else 'instrument.edit.last.coupon.rate='||COALESCE(trim(BOTH FROM (cast(I_LAST_COUPON_RATE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_LAST_COUPON_RATE as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CALL_NOTICE_PERIOD,'') when COALESCE(IA_CALL_NOTICE_PERIOD,'') then '' else 'instrument.edit.call.notice.period='||COALESCE(trim(BOTH FROM (cast(I_CALL_NOTICE_PERIOD as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CALL_NOTICE_PERIOD as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_BLOOMBERG_TICKER,'') when COALESCE(IA_BLOOMBERG_TICKER,'') then '' else 'instrument.edit.bloomberg.ticker='||COALESCE(trim(BOTH FROM (cast(I_BLOOMBERG_TICKER as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_BLOOMBERG_TICKER as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_EQUAL_COUPON_PAYMENTS,'') when COALESCE(IA_EQUAL_COUPON_PAYMENTS,'') then '' else 'instrument.edit.equal.coupon.payments='||COALESCE(trim(BOTH FROM (cast(I_EQUAL_COUPON_PAYMENTS as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_EQUAL_COUPON_PAYMENTS as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_LAST_COUPON_DATE_INCLUDED,'') when COALESCE(IA_LAST_COUPON_DATE_INCLUDED,'') then '' else 'instrument.edit.last.coupon.date.included='||COALESCE(trim(BOTH FROM (cast(I_LAST_COUPON_DATE_INCLUDED as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_LAST_COUPON_DATE_INCLUDED as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_COUPON_STRUCTURE,'') when COALESCE(IA_COUPON_STRUCTURE,'') then '' else 'instrument.edit.coupon.structure='||COALESCE(trim(BOTH FROM (cast(I_COUPON_STRUCTURE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_COUPON_STRUCTURE as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_MINIMUM_DENOM,'') when COALESCE(IA_MINIMUM_DENOM,'') then '' else 'instrument.edit.minimum.denom='||COALESCE(trim(BOTH FROM (cast(I_MINIMUM_DENOM as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_MINIMUM_DENOM as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_VALUE_BASIS_POINT,'') when COALESCE(IA_VALUE_BASIS_POINT,'') then '' else 'instrument.edit.value.basis.point='||COALESCE(trim(BOTH FROM (cast(I_VALUE_BASIS_POINT as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_VALUE_BASIS_POINT as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_MARKET_TYPE,'') when COALESCE(IA_MARKET_TYPE,'') then '' else 'instrument.edit.market.type='||COALESCE(trim(BOTH FROM (cast(I_MARKET_TYPE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_MARKET_TYPE as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CONTRACT_RATE,'') when COALESCE(IA_CONTRACT_RATE,'') then '' else 'instrument.edit.contract.rate='||COALESCE(trim(BOTH FROM (cast(I_CONTRACT_RATE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CONTRACT_RATE as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_DAYS,'') when COALESCE(IA_DAYS,'') then '' else 'instrument.edit.days='||COALESCE(trim(BOTH FROM (cast(I_DAYS as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_DAYS as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(cast((cast(I_FIXING_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') when COALESCE(cast((cast(IA_FIXING_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') then '' else 'instrument.edit.fixing.date='||COALESCE(cast((cast(I_FIXING_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_FIXING_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||';' end ")
            .append(" ||case COALESCE(I_NO_OF_CAPLETS,'') when COALESCE(IA_NO_OF_CAPLETS,'') then '' else 'instrument.edit.no.of.caplets='||COALESCE(trim(BOTH FROM (cast(I_NO_OF_CAPLETS as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_NO_OF_CAPLETS as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_ISSUE_PRICE,'') when COALESCE(IA_ISSUE_PRICE,'') then '' else 'instrument.edit.issue.price='||COALESCE(trim(BOTH FROM (cast(I_ISSUE_PRICE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_ISSUE_PRICE as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_REDEMPTION_PRICE,'') when COALESCE(IA_REDEMPTION_PRICE,'') then '' else 'instrument.edit.redemption.price='||COALESCE(trim(BOTH FROM (cast(I_REDEMPTION_PRICE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_REDEMPTION_PRICE as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_INDEX_SPREAD,'') when COALESCE(IA_INDEX_SPREAD,'') then '' else 'instrument.edit.index.spread='||COALESCE(trim(BOTH FROM (cast(I_INDEX_SPREAD as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_INDEX_SPREAD as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(cast((cast(I_PRIMARY_PAYMENT_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') when COALESCE(cast((cast(IA_PRIMARY_PAYMENT_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') then '' else 'instrument.edit.primary.payment.date='||COALESCE(cast((cast(I_PRIMARY_PAYMENT_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_PRIMARY_PAYMENT_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||';' end ")
            .append(" ||case COALESCE(I_MATURITY_PRICE,'') when COALESCE(IA_MATURITY_PRICE,'') then '' else 'instrument.edit.maturity.price='||COALESCE(trim(BOTH FROM (cast(I_MATURITY_PRICE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_MATURITY_PRICE as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_LEAD_MANAGED,'') when COALESCE(IA_LEAD_MANAGED,'') then '' else 'instrument.edit.lead.managed='||COALESCE(trim(BOTH FROM (cast(I_LEAD_MANAGED as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_LEAD_MANAGED as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CO_MANAGED,'') when COALESCE(IA_CO_MANAGED,'') then '' else 'instrument.edit.managed='||COALESCE(trim(BOTH FROM (cast(I_CO_MANAGED as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CO_MANAGED as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_UNDERWRITTEN_AMOUNT,'') when COALESCE(IA_UNDERWRITTEN_AMOUNT,'') then '' else 'instrument.edit.underwritten.amount='||COALESCE(trim(BOTH FROM (cast(I_UNDERWRITTEN_AMOUNT as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_UNDERWRITTEN_AMOUNT as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(cast((cast(I_CLIENT_DATE1 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') when COALESCE(cast((cast(IA_CLIENT_DATE1 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') then '' else 'instrument.edit.client.date.1='||COALESCE(cast((cast(I_CLIENT_DATE1 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_CLIENT_DATE1 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||';' end ")
            .append(" ||case COALESCE(cast((cast(I_CLIENT_DATE2 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') when COALESCE(cast((cast(IA_CLIENT_DATE2 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') then '' else 'instrument.edit.client.date.2='||COALESCE(cast((cast(I_CLIENT_DATE2 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_CLIENT_DATE2 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||';' end ")
            .append(" ||case COALESCE(cast((cast(I_CLIENT_DATE3 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') when COALESCE(cast((cast(IA_CLIENT_DATE3 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') then '' else 'instrument.edit.client.date.3='||COALESCE(cast((cast(I_CLIENT_DATE3 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_CLIENT_DATE3 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||';' end ")
            .append(" ||case COALESCE(cast((cast(I_CLIENT_DATE4 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') when COALESCE(cast((cast(IA_CLIENT_DATE4 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') then '' else 'instrument.edit.client.date.4='||COALESCE(cast((cast(I_CLIENT_DATE4 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_CLIENT_DATE4 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||';' end ")
            .append(" ||case COALESCE(cast((cast(I_CLIENT_DATE5 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') when COALESCE(cast((cast(IA_CLIENT_DATE5 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') then '' else 'instrument.edit.client.date.5='||COALESCE(cast((cast(I_CLIENT_DATE5 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_CLIENT_DATE5 as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_AMOUNT1,'') when COALESCE(IA_CLIENT_AMOUNT1,'') then '' else 'instrument.edit.client.amount.1='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_AMOUNT1 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_AMOUNT1 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_AMOUNT2,'') when COALESCE(IA_CLIENT_AMOUNT2,'') then '' else 'instrument.edit.client.amount.2='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_AMOUNT2 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_AMOUNT2 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_AMOUNT3,'') when COALESCE(IA_CLIENT_AMOUNT3,'') then '' else 'instrument.edit.client.amount.3='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_AMOUNT3 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_AMOUNT3 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_AMOUNT4,'') when COALESCE(IA_CLIENT_AMOUNT4,'') then '' else 'instrument.edit.client.amount.4='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_AMOUNT4 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_AMOUNT4 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_AMOUNT5,'') when COALESCE(IA_CLIENT_AMOUNT5,'') then '' else 'instrument.edit.client.amount.5='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_AMOUNT5 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_AMOUNT5 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_TEXT1,'') when COALESCE(IA_CLIENT_TEXT1,'') then '' else 'instrument.edit.client.text.1='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_TEXT1 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_TEXT1 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_TEXT2,'') when COALESCE(IA_CLIENT_TEXT2,'') then '' else 'instrument.edit.client.text.2='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_TEXT2 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_TEXT2 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_TEXT3,'') when COALESCE(IA_CLIENT_TEXT3,'') then '' else 'instrument.edit.client.text.3='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_TEXT3 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_TEXT3 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_TEXT4,'') when COALESCE(IA_CLIENT_TEXT4,'') then '' else 'instrument.edit.client.text.4='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_TEXT4 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_TEXT4 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_TEXT5,'') when COALESCE(IA_CLIENT_TEXT5,'') then '' else 'instrument.edit.client.text.5='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_TEXT5 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_TEXT5 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_TEXT6,'') when COALESCE(IA_CLIENT_TEXT6,'') then '' else 'instrument.edit.client.text.6='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_TEXT6 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_TEXT6 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_TEXT7,'') when COALESCE(IA_CLIENT_TEXT7,'') then '' else 'instrument.edit.client.text.7='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_TEXT7 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_TEXT7 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_TEXT8,'') when COALESCE(IA_CLIENT_TEXT8,'') then '' else 'instrument.edit.client.text.8='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_TEXT8 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_TEXT8 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_TEXT9,'') when COALESCE(IA_CLIENT_TEXT9,'') then '' else 'instrument.edit.client.text.9='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_TEXT9 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_TEXT9 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CLIENT_TEXT10,'') when COALESCE(IA_CLIENT_TEXT10,'') then '' else 'instrument.edit.client.text.10='||COALESCE(trim(BOTH FROM (cast(I_CLIENT_TEXT10 as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_CLIENT_TEXT10 as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_REFERENCE_RATE,'') when COALESCE(IA_REFERENCE_RATE,'') then '' else 'instrument.edit.reference.rate='||COALESCE(trim(BOTH FROM (cast(I_REFERENCE_RATE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_REFERENCE_RATE as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_ACTIVE,'') when COALESCE(IA_ACTIVE,'') then '' else 'instrument.edit.active='||COALESCE(I_ACTIVE,'NULL')||'|~|'||COALESCE(IA_ACTIVE,'NULL')||';' end ")
            .append(" ||case COALESCE(I_NON_PERFORMING,'') when COALESCE(IA_NON_PERFORMING,'') then '' else 'instrument.edit.non.performing='||COALESCE(trim(BOTH FROM (cast(I_NON_PERFORMING as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_NON_PERFORMING as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(cast((cast(I_OVERDUE_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') when ")
            .append("COALESCE(cast((cast(IA_OVERDUE_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'') then '' else 'instrument.edit.overdue.date='||COALESCE(cast((cast(I_OVERDUE_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(IA_OVERDUE_DATE as Format '").append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'")
            .append("NULL')||';' end ")
            .append(" ||case COALESCE(I_LOAN_LOSS_CALC_REQ,'') when COALESCE(IA_LOAN_LOSS_CALC_REQ,'') then '' else 'instrument.edit.loan.loss.calc.req='||COALESCE(trim(BOTH FROM (cast(I_LOAN_LOSS_CALC_REQ as varchar(100)))),'NULL")
            .append("')||'|~|'||COALESCE(trim(BOTH FROM (cast(IA_LOAN_LOSS_CALC_REQ as varchar(100)))),'NULL')||';' end ")
            .append(" ||case COALESCE(I_CASHFLOENG_ROUNDING_DIGITS,'') when COALESCE(IA_CASHFLOENG_ROUNDING_DIGITS,'') then '' else 'instrument.edit.cashfloeng.rounding.digits='||COALESCE(TRIM( TRAILING '.' FROM TRIM( I_CASHFLOENG_ROUNDING_DIGITS ) ),'NULL')||'|~|'||COALESCE(TRIM( TRAILING '.' FROM TRIM( IA_CASHFLOENG_ROUNDING_DIGITS ) ),'NULL')||';' end ")
            .append(" AS changed_values ")
            .append("FROM FR_AUTH_INSTRUMENT FAI ")
            .append("\tLEFT JOIN FR_PARTY_LEGAL F_P_L_A1 ")
            .append("    ON FAI.IA_PL_ISSUER_ID = F_P_L_A1.PL_PARTY_LEGAL_ID ")
            .append("       LEFT OUTER JOIN FR_INSTRUMENT FRI ")
            .append("         ON FRI.I_INSTRUMENT_ID = FAI.IA_INSTRUMENT_ID ")
            .append("\t\t LEFT JOIN FR_PARTY_LEGAL F_P_L_1 ")
            .append("    \t   ON FRI.I_PL_ISSUER_ID = F_P_L_1.PL_PARTY_LEGAL_ID ")
            .append("WHERE FAI.IA_AUTH_ID = :1 ")
            .toString();

  /**
   * Shows a new instrument type lookup as all additions: each field is written as NULL on the live
   * side and the pending value on the right, with no live table joined. None of the values is
   * wrapped in COALESCE, so under Teradata's NULL concatenation a NULL in any of them makes the
   * whole CHANGED_VALUES NULL.
   */
  public static final String SELECT_STATIC_DATA_INSTR_TYPE_LOOKUP =
      //INSTRUMENT TYPE LOOKUP
      "SELECT   "
          + " 'Instr Type Id=NULL|~|'||ITLA_IT_INSTR_TYPE_ID||';'|| "
          + "  'Lookup Id=NULL|~|'||ITLA_LOOKUP_KEY||';'|| "
          + "  'Source System=NULL|~|'||ITLA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES"
          + " FROM FR_AUTH_INSTR_TYPE_LOOKUP"
          + " WHERE ITLA_AUTH_ID = :1 ";

  /**
   * Additions view of a pending party business lookup. The business client code comes from the
   * live FR_PARTY_BUSINESS row, reached by the pending row's business id, so a business with no
   * live row contributes NULL and, unwrapped, blanks the whole string.
   */
  public static final String SELECT_STATIC_DATA_PARTY_BUSINESS_LOOKUP =
      //PARTY BUSINESS LOOKUP
      "SELECT   "
          + "     'Party Bus Client Code=NULL|~|'||FRPBA.PBU_PARTY_BUS_CLIENT_CODE||';'|| "
          + "      'Lookup Id=NULL|~|'||PBLA_LOOKUP_KEY||';'|| "
          + "      'Source System=NULL|~|'||PBLA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_PARTY_BUSINESS_LOOKUP "
          + "  LEFT JOIN "
          + DatabaseUserName.getFdr()
          + ".FR_PARTY_BUSINESS FRPBA "
          + "    ON PBLA_PBU_PARTY_BUSINESS_ID = FRPBA.PBU_PARTY_BUSINESS_ID "
          + "WHERE PBLA_AUTH_ID = :1 ";

  /**
   * Additions view of a pending party legal lookup. The clicode is read from the live party legal
   * row by the pending row's legal id, and the lookup key and source system come from the pending
   * row.
   */
  public static final String SELECT_STATIC_DATA_PARTY_LEGAL_LOOKUP =
      //PARTY LEGAL LOOKUP
      "SELECT   "
          + "     'Party Legal Client Code=NULL|~|'||FRPL.PL_PARTY_LEGAL_CLICODE||';'|| "
          + "      'Lookup Id=NULL|~|'||PLLA_LOOKUP_KEY||';'|| "
          + "      'Source System=NULL|~|'||PLLA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_PARTY_LEGAL_LOOKUP"
          + " \tLEFT OUTER JOIN "
          + DatabaseUserName.getFdr()
          + ".FR_PARTY_LEGAL FRPL "
          + "\t\tON FRPL.PL_PARTY_LEGAL_ID = PLLA_PL_PARTY_LEGAL_ID "
          + "WHERE PLLA_AUTH_ID = :1 ";

  /**
   * Additions view of a pending book lookup. It shows the live book's client code, found by the
   * pending book id, followed by the lookup key and source system, each as NULL|~|value.
   */
  public static final String SELECT_STATIC_DATA_BOOK_LOOKUP =
      //BOOK LOOKUP
      "SELECT   "
          + "     'Book Client Code=NULL|~|'||FRBK.BO_BOOK_CLICODE||';'|| "
          + "      'Lookup Id=NULL|~|'||BOLA_LOOKUP_KEY||';'|| "
          + "      'Source System=NULL|~|'||BOLA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_BOOK_LOOKUP       "
          + " LEFT OUTER JOIN "
          + DatabaseUserName.getFdr()
          + ".FR_BOOK FRBK "
          + "          ON FRBK.BO_BOOK_ID = BOLA_BO_BOOK_ID "
          + "WHERE BOLA_AUTH_ID = :1 ";

  /**
   * Additions view of a pending instrument lookup, with four fields: the live instrument's clicode
   * (joined on ILA_I_INSTR_ID), the lookup code, the alias type clicode and the source system.
   */
  public static final String SELECT_STATIC_DATA_INSTRUMENT_LOOKUP =
      //INSTRUMENT LOOKUP
      "SELECT   "
          + "     'Instrument Client Code=NULL|~|'||FRI.I_INSTR_CLICODE||';'|| "
          + "      'Lookup Id=NULL|~|'||ILA_INSTR_LOOKUP_CODE||';'|| "
          + "      'Alias Type Id=NULL|~|'||ILA_IAT_INST_ALIAS_TYPE_CLICOD||';'|| "
          + "      'Source System=NULL|~|'||ILA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_INSTRUMENT_LOOKUP       "
          + " LEFT OUTER JOIN FR_INSTRUMENT FRI"
          + "          ON FRI.I_INSTRUMENT_ID = ILA_I_INSTR_ID "
          + "WHERE ILA_AUTH_ID = :1 ";

  /**
   * Additions view of a pending party industry category row. Its keys are dotted party.legal
   * names, unlike the plain labels of the lookups above. No table is joined.
   */
  public static final String SELECT_STATIC_DATA_PARTY_IND_CAT =
      //PARTY INDUSTRY CATEGORY CLASS
      "SELECT   "
          + "     'party.legal.ind.cat.class.id=NULL|~|'||PIC_IC_CC_CATEGORY_CLASS_ID||';'|| "
          + "      'party.legal.ind.cat.category.id=NULL|~|'||PIC_IC_CATEGORY_ID||';'|| "
          + "      'party.legal.ind.cat.ind.cat.client.code=NULL|~|'||PIC_PARTY_IND_CAT_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_PARTY_IND_CAT"
          + " WHERE PIC_AUTH_ID = :1 ";

  /**
   * Additions view of a pending person lookup: person id, lookup key and source system, all from
   * the pending row.
   */
  public static final String SELECT_STATIC_DATA_PERSON_LOOKUP =
      //PERSON LOOKUP
      "SELECT   "
          + "     'Person Id=NULL|~|'||PELA_PE_PERSON_ID||';'|| "
          + "      'Lookup Key=NULL|~|'||PELA_LOOKUP_KEY||';'|| "
          + "      'Source System=NULL|~|'||PELA_SIL_SYS_INST_CLICODE||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_PERSON_LOOKUP"
          + " WHERE PELA_AUTH_ID = :1 ";

  /**
   * Posting driver diff. The ';' sits outside each CASE, so every field adds ';' even when
   * unchanged, and a driver with no changes yields a run of semicolons. Dates are compared as
   * formatted text. The transaction number is formatted Z(17)9. A live empty reversal date type
   * shows as NULL. Negate flags show '+' for '1' and '-' for anything else: live 1 with pending 0
   * gives "Negate Flag 1=+|~|-;".
   */
  public static final String SELECT_STATIC_DATA_POSTING_DRIVER =
      //POSTING DRIVERS FIELDS
      "SELECT    "
          + "  case COALESCE(cast(cast(APD_VALID_FROM as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'')"
          + " when COALESCE( cast(cast(PD_VALID_FROM as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'')"
          + " then  '' else  "
          + "'Valid From=' || COALESCE(cast(cast(PD_VALID_FROM as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'NULL') ||'|~|' || COALESCE(cast(cast(APD_VALID_FROM as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "')as varchar(30)),'NULL') end ||';' "
          + "  ||case COALESCE(cast(cast(APD_VALID_TO as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'')"
          + " when COALESCE( cast(cast(PD_VALID_TO as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'')"
          + " then  '' else  "
          + "'Valid To=' || COALESCE(cast(cast(PD_VALID_TO as Format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'NULL') ||'|~|'"
          + " || COALESCE(cast(cast(APD_VALID_TO as format '"
          + ApplicationUtils.getTeradataGlobalDateFormat()
          + "') as varchar(30)),'NULL') end ||';' "
          + "  ||case COALESCE(APD_POSTING_SCHEMA,'') when COALESCE(PD_POSTING_SCHEMA,'') then  '' else  'Posting Schema='||COALESCE(PD_POSTING_SCHEMA,'NULL')||'|~|'||COALESCE(apd_posting_schema,'NULL') end ||';' "
          + "  ||case COALESCE(APD_AET_EVENT_TYPE,'') when COALESCE(PD_AET_EVENT_TYPE,'') then  '' else  'Event Type='||COALESCE(PD_AET_EVENT_TYPE,'NULL')||'|~|'||COALESCE(apd_AET_EVENT_TYPE,'NULL') end ||';'"
          + "  ||CASE COALESCE(TRIM(BOTH FROM (APD_TRANSACTION_NO (FORMAT 'Z(17)9'))),'') WHEN COALESCE(TRIM(BOTH FROM (PD_TRANSACTION_NO (FORMAT 'Z(17)9'))),'') THEN '' else  'Transaction No='||COALESCE(trim(BOTH FROM (PD_TRANSACTION_NO (FORMAT 'Z(17)9'))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (APD_TRANSACTION_NO (FORMAT 'Z(17)9'))),'NULL') end ||';' "
          + "  ||case COALESCE(APD_JOURNAL_TYPE,'') when COALESCE(PD_JOURNAL_TYPE,'') then  '' else  'Journal Type='||COALESCE(PD_JOURNAL_TYPE,'NULL')||'|~|'||COALESCE(APD_JOURNAL_TYPE ,'NULL') end ||';' "
          + "  ||case COALESCE(APD_REVERSE_FLAG,'') when COALESCE(PD_REVERSE_FLAG,'') then  '' else  'Reverse Flag='||COALESCE(PD_REVERSE_FLAG,'NULL')||'|~|'||COALESCE(APD_REVERSE_FLAG ,'NULL') end ||';' "
          + "  ||case COALESCE(APD_REV_DATE_TYPE_FLAG,'') when COALESCE(PD_REV_DATE_TYPE_FLAG,'') then  '' else  'Rev Date Type='||COALESCE(case PD_REV_DATE_TYPE_FLAG when '' then null else PD_REV_DATE_TYPE_FLAG end,'NULL')||'|~|'||COALESCE(APD_REV_DATE_TYPE_FLAG ,'NULL') end ||';' "
          + "  ||case COALESCE(APD_REVERSE_CALENDAR,'') when COALESCE(PD_REVERSE_CALENDAR,'') then '' else  'Reverse Calendar='||COALESCE(PD_REVERSE_CALENDAR ,'NULL')||'|~|'||COALESCE(APD_REVERSE_CALENDAR  ,'NULL') end ||';' "
          + "  ||case COALESCE(APD_REVERSE_INCREMENT,'') when COALESCE(PD_REVERSE_INCREMENT,'') then '' else  'Reverse Increment='||COALESCE(trim(BOTH FROM (cast(PD_REVERSE_INCREMENT as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(APD_REVERSE_INCREMENT as varchar(100)))),'NULL') end ||';' "
          + "  ||case COALESCE(APD_BASE_CONVERT_FLAG,'') when COALESCE(PD_BASE_CONVERT_FLAG,'') then  '' else  'Base Convert Flag='||COALESCE(trim(BOTH FROM (cast(PD_BASE_CONVERT_FLAG as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(APD_BASE_CONVERT_FLAG as varchar(100)))),'NULL') end ||';' "
          + "  ||case COALESCE(APD_LOCAL_CONVERT_FLAG,'') when COALESCE(PD_LOCAL_CONVERT_FLAG,'') then  '' else  'Local Convert Flag='||COALESCE(PD_LOCAL_CONVERT_FLAG,'NULL')||'|~|'||COALESCE(APD_LOCAL_CONVERT_FLAG,'NULL') end ||';' "
          + "  ||case COALESCE(APD_ACCOUNT_TYPE,'') when COALESCE(PD_ACCOUNT_TYPE,'') then  '' else  'Account Type='||COALESCE(PD_ACCOUNT_TYPE,'NULL')||'|~|'||COALESCE(APD_ACCOUNT_TYPE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_SUB_EVENT,'') when COALESCE(PD_SUB_EVENT,'') then  '' else  'Sub-Event='||COALESCE(PD_SUB_EVENT,'NULL')||'|~|'||COALESCE(apd_SUB_EVENT,'NULL') end ||';' "
          + "  ||case COALESCE(APD_AMOUNT_TYPE,'') when COALESCE(PD_AMOUNT_TYPE,'') then  '' else  'Amount Type='||COALESCE(PD_AMOUNT_TYPE,'NULL')||'|~|'||COALESCE(apd_AMOUNT_TYPE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_POSTING_CODE,'') when COALESCE(PD_POSTING_CODE,'') then  '' else  'Posting Code='||COALESCE(PD_POSTING_CODE,'NULL')||'|~|'||COALESCE(apd_POSTING_CODE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_HOPPER,'') when COALESCE(PD_HOPPER,'') then  '' else  'Input Table='||COALESCE(PD_HOPPER,'NULL')||'|~|'||COALESCE(apd_hopper,'NULL') end ||';' "
          + "  ||case COALESCE(APD_NEGATE_FLAG1,'') when COALESCE(PD_NEGATE_FLAG1,'') then '' else 'Negate Flag 1='"
          + " ||COALESCE( case when PD_NEGATE_FLAG1 is Null then 'NULL' else (case (trim(BOTH FROM (cast(PD_NEGATE_FLAG1 as varchar(1000))))) when '1' then '+' else '-'  end) end ,'NULL')  ||'|~|'||case COALESCE(trim(BOTH FROM (cast(APD_NEGATE_FLAG1 as varchar(1000)))),'NULL')  when '1' then '+' else '-' end end ||';' "
          + "  ||case COALESCE(APD_FIELD1,'') when COALESCE(PD_FIELD1,'') then  '' else  'Financial Field 1='||COALESCE(PD_FIELD1,'NULL')||'|~|'||COALESCE(apd_FIELD1,'NULL') end ||';' "
          + "  ||case COALESCE(APD_NEGATE_FLAG2,'') when COALESCE(PD_NEGATE_FLAG2,'') then  '' else 'Negate Flag 2='||COALESCE(case when PD_NEGATE_FLAG2 is null then 'NULL' else( case trim(BOTH FROM (cast(PD_NEGATE_FLAG2 as varchar(1000)))) when '1' then '+' else '-' end) end,'NULL')  ||'|~|'|| case COALESCE(trim(BOTH FROM (cast(APD_NEGATE_FLAG2 as varchar(1000)))),'NULL') when '1' then '+' else '-' end end ||';' "
          + "  ||case COALESCE(APD_FIELD2,'') when COALESCE(PD_FIELD2,'') then  '' else  'Financial Field 2='||COALESCE(PD_FIELD2,'NULL')||'|~|'||COALESCE(apd_FIELD2,'NULL') end ||';' "
          + "  ||case COALESCE(APD_DR_OR_CR,'') when COALESCE(PD_DR_OR_CR,'') then  '' else  'Debit or Credit='||COALESCE(PD_DR_OR_CR,'NULL')||'|~|'||COALESCE(apd_DR_OR_CR,'NULL') end ||';' "
          + "  ||case COALESCE(APD_COMMENT,'') when COALESCE(PD_COMMENT,'') then  '' else  'Comment='||COALESCE(PD_COMMENT,'NULL')||'|~|'||COALESCE(apd_COMMENT,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_TYPE_1,'') when COALESCE(PD_CLIENT_TYPE_1,'') then  '' else  'Client Type 1='||COALESCE(PD_CLIENT_TYPE_1,'NULL')||'|~|'||COALESCE(APD_CLIENT_TYPE_1,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_TYPE_2,'') when COALESCE(PD_CLIENT_TYPE_2,'') then  '' else  'Client Type 2='||COALESCE(PD_CLIENT_TYPE_2,'NULL')||'|~|'||COALESCE(APD_CLIENT_TYPE_2,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_TYPE_3,'') when COALESCE(PD_CLIENT_TYPE_3,'') then  '' else  'Client Type 3='||COALESCE(PD_CLIENT_TYPE_3,'NULL')||'|~|'||COALESCE(APD_CLIENT_TYPE_3,'NULL') end ||';' "
          + "  ||case COALESCE(APD_DATE_TYPE,'') when COALESCE(PD_DATE_TYPE,'') then  '' else  'Date Type='||COALESCE(PD_DATE_TYPE,'NULL')||'|~|'||COALESCE(APD_DATE_TYPE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CURRENCY_TYPE,'') when COALESCE(PD_CURRENCY_TYPE,'') then  '' else  'Currency Type='||COALESCE(PD_CURRENCY_TYPE,'NULL')||'|~|'||COALESCE(APD_CURRENCY_TYPE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_BOOK_TYPE,'') when COALESCE(PD_BOOK_TYPE,'') then  '' else  'Book Type='||COALESCE(PD_BOOK_TYPE,'NULL')||'|~|'||COALESCE(APD_BOOK_TYPE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_MAPPING_1,'') when COALESCE(PD_CLIENT_MAPPING_1,'') then  '' else  'Client Mapping 1='||COALESCE(PD_CLIENT_MAPPING_1,'NULL')||'|~|'||COALESCE(APD_CLIENT_MAPPING_1,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_MAPPING_2,'') when COALESCE(PD_CLIENT_MAPPING_2,'') then  '' else  'Client Mapping 2='||COALESCE(PD_CLIENT_MAPPING_2,'NULL')||'|~|'||COALESCE(APD_CLIENT_MAPPING_2,'NULL') end ||';' "
          + "  ||case COALESCE(APD_CLIENT_MAPPING_3,'') when COALESCE(PD_CLIENT_MAPPING_3,'') then  '' else  'Client Mapping 3='||COALESCE(PD_CLIENT_MAPPING_3,'NULL')||'|~|'||COALESCE(APD_CLIENT_MAPPING_3,'NULL') end ||';' "
          + "  ||case COALESCE(APD_KEEP_SIGNAGE,'') when COALESCE(PD_KEEP_SIGNAGE,'') then  '' else  'Use Source Signage='||COALESCE(PD_KEEP_SIGNAGE,'NULL')||'|~|'||COALESCE(APD_KEEP_SIGNAGE,'NULL') end ||';' "
          + "  ||case COALESCE(APD_ACTIVE,'') when COALESCE(PD_ACTIVE,'') then  '' else  'Active Status='||COALESCE(PD_ACTIVE,'NULL')||'|~|'||COALESCE(APD_ACTIVE,'NULL') end ||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_POSTING_DRIVER "
          + "        LEFT OUTER JOIN FR_POSTING_DRIVER "
          + "          ON APD_POSTING_DRIVER_ID = PD_POSTING_DRIVER_ID "
          + "WHERE APD_AUTH_ID = :1 ";


  /**
   * Diff for an org hierarchy type, with plain labels Name, Code, Active and Class. As in the
   * posting driver query, the ';' follows each CASE unconditionally, so four semicolons always
   * appear.
   */
  public static final String SELECT_STATIC_DATA_ORG_HIERARCHY_TYPE =
      // ORG HIERARCHY TYPE CHANGES
      "SELECT    "
          + " case COALESCE(OHTA_ORG_HIER_TYPE_NAME,'') when COALESCE(OHT_ORG_HIER_TYPE_NAME,'') then '' else  'Name=' ||COALESCE(OHT_ORG_HIER_TYPE_NAME,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_TYPE_NAME,'NULL') end ||';' "
          + " ||case COALESCE(OHTA_ORG_HIER_CLIENT_CODE,'') when COALESCE(OHT_ORG_HIER_CLIENT_CODE,'') then '' else  'Code=' ||COALESCE(OHT_ORG_HIER_CLIENT_CODE,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_CLIENT_CODE,'NULL') end ||';' "
          + " ||case COALESCE(OHTA_ACTIVE,'') when COALESCE(OHT_ACTIVE,'') then '' else  'Active=' ||COALESCE(OHT_ACTIVE,'NULL') ||'|~|'||COALESCE(OHTA_ACTIVE,'NULL') end ||';' "
          + " ||case COALESCE(OHTA_ORG_HIER_CLASS,'') when COALESCE(OHT_ORG_HIER_CLASS,'') then  '' else  'Class=' ||COALESCE(OHT_ORG_HIER_CLASS,'NULL') ||'|~|'||COALESCE(OHTA_ORG_HIER_CLASS,'NULL') end ||';' "
          + "\tAS CHANGED_VALUES "
          + " FROM FR_AUTH_ORG_HIERARCHY_TYPE "
          + "       LEFT OUTER JOIN FR_ORG_HIERARCHY_TYPE "
          + "         ON OHTA_ORG_HIER_TYPE_ID = OHT_ORG_HIER_TYPE_ID "
          + " WHERE OHTA_AUTH_ID = :1 ";
    /**
     * Entity schema diff. The GL entity is compared by id and shown as the clicodes from two party
     * legal joins, and GAAP is shown as names from FR_GAAP. Each changed field adds its own ';'
     * except active, whose ';' follows the CASE and is always appended.
     */
    public final static String SELECT_STATIC_DATA_ENTITY_SCHEMA =
            "SELECT  " +
                    "    case COALESCE(ES_PL_GL_ENTITY,'') " +
                    "        when COALESCE(ESA_PL_GL_ENTITY,'') then '' " +
                    "        else " +
                    "'entityschema.edit.party.legal='||COALESCE(FPL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(FPLA.PL_PARTY_LEGAL_CLICODE,'NULL')||';' " +
                    "    end " +
                    " " +
                    "    ||case COALESCE(ES_LEDGER,'') " +
                    "        when COALESCE(ESA_LEDGER,'') then '' " +
                    "        else " +
                    "'entityschema.edit.leder='||COALESCE(ES_LEDGER,'NULL')||'|~|'||COALESCE(ESA_LEDGER,'NULL')||';' " +
                    "    end " +
                    " " +
                    "    ||case COALESCE(ES_PS_POSTING_SCHEMA,'') " +
                    "        when COALESCE(ESA_PS_POSTING_SCHEMA,'') then '' " +
                    "        else " +
                    "'entityschema.edit.posting.schema='||COALESCE(ES_PS_POSTING_SCHEMA,'NULL')||'|~|'||COALESCE(ESA_PS_POSTING_SCHEMA,'NULL')||';' " +
                    "    end " +
                    " " +
                    "    ||case COALESCE(ES_FGA_GAAP,'') " +
                    "        when COALESCE(ESA_FGA_GAAP,'') then '' " +
                    "        else " +
                    "'entityschema.edit.gaap='||COALESCE(GAAP.FGA_GAAP_NAME,'NULL')||'|~|'||COALESCE(GAAPA.FGA_GAAP_NAME,'NULL')||';' " +
                    "    end " +
                    " " +
                    "    ||case COALESCE(ES_ACTIVE,'') " +
                    "        when COALESCE(ESA_ACTIVE,'') then '' " +
                    "        else " +
                    " " +
                    " 'entityschema.edit.active=' " +
                    "        ||COALESCE(ES_ACTIVE,'NULL') " +
                    "        ||'|~|'||COALESCE(ESA_ACTIVE,'NULL') " +
                    "    end " +
                    " " +
                    " ||';' AS changed_values  " +
                    " " +
                    "FROM FR_AUTH_ENTITY_SCHEMA ESA " +
                    "		LEFT JOIN FR_PARTY_LEGAL FPLA ON " +
                    "			ESA.ESA_PL_GL_ENTITY = FPLA.PL_PARTY_LEGAL_ID " +
                    "       LEFT OUTER JOIN FR_ENTITY_SCHEMA ES " +
                    "           ON ES.ES_ENTITY_SCHEMA_ID = ESA.ESA_ENTITY_SCHEMA_ID " +
                    "		LEFT JOIN FR_PARTY_LEGAL FPL ON " +
                    "			ES.ES_PL_GL_ENTITY = FPL.PL_PARTY_LEGAL_ID " +
                    "       LEFT OUTER JOIN FR_GAAP GAAP " +
                    "           ON GAAP.FGA_GAAP_ID = ES.ES_FGA_GAAP " +
                    "       LEFT OUTER JOIN FR_GAAP GAAPA " +
                    "           ON GAAPA.FGA_GAAP_ID = ESA.ESA_FGA_GAAP " +
                    " WHERE ESA_AUTH_ID = :1 ";


    /**
     * Additions view of a pending GL account alias. It joins the live alias table by alias code
     * but reads no live column, so every entry shows NULL on the live side even for an alias that
     * already exists.
     */
    public final static String SELECT_STATIC_DATA_GL_ACCOUNT_ALIAS =
            "SELECT   " +
                    "       'account.alias.code=NULL|~|'||GLA_ACCOUNT_ALIAS||';' " +
                    "      ||'account.alias.description=NULL|~|'||GLA_ACCOUNT_ALIAS_DESC||';' " +
                    "      ||'account.edit.account.code=NULL|~|'||GLA_GA_ACCOUNT_CODE||';' " +
                    "	AS CHANGED_VALUES " +
                    " FROM FR_AUTH_GL_ACCOUNT_ALIAS glas " +
                    "        LEFT OUTER JOIN FR_GL_ACCOUNT_ALIAS agla " +
                    "          ON glas.GLA_ACCOUNT_ALIAS = agla.GL_ACCOUNT_ALIAS " +
                    " WHERE GLA_AUTH_ID = :1 ";

    /**
     * GL account diff, with ';' after every CASE. The live row is found by account code, not by
     * id, so when the pending row carries a code not yet live, the join finds nothing and every
     * field shows NULL on the live side. The adjustment type and account id are cast to trimmed
     * varchar for display.
     */
    public final static String SELECT_STATIC_DATA_GL_ACCOUNT =
            "SELECT   " +
                    "      case COALESCE(GAA_ACCOUNT_CODE,'') " +
                    "        when COALESCE(GA_ACCOUNT_CODE,'') then '' " +
                    "        else 'account.edit.account.code='||COALESCE(GA_ACCOUNT_CODE,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_CODE,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "  " +
                    "      ||case COALESCE(GAA_ACCOUNT_NAME,'') " +
                    "        when COALESCE(GA_ACCOUNT_NAME,'') then '' " +
                    "        else 'account.edit.name='||COALESCE(GA_ACCOUNT_NAME,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_NAME,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    " " +
                    "      ||case COALESCE(GAA_ACCOUNT_TYPE,'') " +
                    "        when COALESCE(GA_ACCOUNT_TYPE,'') then '' " +
                    "        else 'account.edit.account.type='||COALESCE(GA_ACCOUNT_TYPE,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_TYPE,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EVENT,'') " +
                    "        when COALESCE(GA_EVENT,'') then '' " +
                    "        else 'account.edit.event='||COALESCE(GA_EVENT,'NULL')||'|~|'||COALESCE(GAA_EVENT,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_PROFIT_LOSS_CLITYPE1,'') " +
                    "        when COALESCE(GA_PROFIT_LOSS_CLITYPE1,'') then '' " +
                    "        else 'account.edit.profit.loss.type='||COALESCE(GA_PROFIT_LOSS_CLITYPE1,'NULL')||'|~|'||COALESCE(GAA_PROFIT_LOSS_CLITYPE1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_ADJUSTMENT_TYPE,'') " +
                    "        when COALESCE(GA_ACCOUNT_ADJUSTMENT_TYPE,'') then '' " +
                    "        else 'account.edit.adjustment.type='||COALESCE(trim(BOTH FROM (cast(GA_ACCOUNT_ADJUSTMENT_TYPE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(GAA_ACCOUNT_ADJUSTMENT_TYPE as varchar(1000)))),'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_PARENT,'') " +
                    "        when COALESCE(GA_ACCOUNT_PARENT,'') then '' " +
                    "        else 'account.edit.account.parent='||COALESCE(GA_ACCOUNT_PARENT,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_PARENT,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_ID,'') " +
                    "        when COALESCE(GA_ACCOUNT_ID,'') then '' " +
                    "        else 'account.edit.account.id='||COALESCE(trim(BOTH FROM (cast(GA_ACCOUNT_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(GAA_ACCOUNT_ID as varchar(1000)))),'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACTIVE,'') " +
                    "        when COALESCE(GA_ACTIVE,'') then '' " +
                    "        else 'account.edit.active='||COALESCE(GA_ACTIVE,'NULL')||'|~|'||COALESCE(GAA_ACTIVE,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_OWNER,'') " +
                    "        when COALESCE(GA_ACCOUNT_OWNER,'') then '' " +
                    "        else 'account.edit.owner='||COALESCE(GA_ACCOUNT_OWNER,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_OWNER,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CONTROL_ACCOUNT_FLAG,'') " +
                    "        when COALESCE(GA_CONTROL_ACCOUNT_FLAG,'') then '' " +
                    "        else 'account.edit.control.flag='||COALESCE(GA_CONTROL_ACCOUNT_FLAG,'NULL')||'|~|'||COALESCE(GAA_CONTROL_ACCOUNT_FLAG,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_GROUPING,'') " +
                    "        when COALESCE(GA_ACCOUNT_GROUPING,'') then '' " +
                    "        else 'account.edit.accounting.group='||COALESCE(GA_ACCOUNT_GROUPING,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_GROUPING,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_REPORTING_TYP1,'') " +
                    "        when COALESCE(GA_ACCOUNT_REPORTING_TYP1,'') then '' " +
                    "        else 'account.edit.reporting.type.1='||COALESCE(GA_ACCOUNT_REPORTING_TYP1,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_REPORTING_TYP1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_CLASS,'') " +
                    "        when COALESCE(GA_ACCOUNT_CLASS,'') then '' " +
                    "        else 'account.edit.class='||COALESCE(GA_ACCOUNT_CLASS,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_CLASS,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_REPORTING_TYP2,'') " +
                    "        when COALESCE(GA_ACCOUNT_REPORTING_TYP2,'') then '' " +
                    "        else 'account.edit.reporting.type.2='||COALESCE(GA_ACCOUNT_REPORTING_TYP2,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_REPORTING_TYP2,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT1,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT1,'') then '' " +
                    "        else 'account.edit.client.text.1='||COALESCE(GA_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT2,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT2,'') then '' " +
                    "        else 'account.edit.client.text.2='||COALESCE(GA_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT2,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT3,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT3,'') then '' " +
                    "        else 'account.edit.client.text.3='||COALESCE(GA_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT3,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT4,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT4,'') then '' " +
                    "        else 'account.edit.client.text.4='||COALESCE(GA_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT4,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT5,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT5,'') then '' " +
                    "        else 'account.edit.client.text.5='||COALESCE(GA_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT5,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT6,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT6,'') then '' " +
                    "        else 'account.edit.client.text.6='||COALESCE(GA_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT6,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT7,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT7,'') then '' " +
                    "        else 'account.edit.client.text.7='||COALESCE(GA_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT7,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT8,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT8,'') then '' " +
                    "        else 'account.edit.client.text.8='||COALESCE(GA_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT8,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT9,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT9,'') then '' " +
                    "        else 'account.edit.client.text.9='||COALESCE(GA_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT9,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_TEXT10,'') " +
                    "        when COALESCE(GA_CLIENT_TEXT10,'') then '' " +
                    "        else 'account.edit.client.text.10='||COALESCE(GA_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(GAA_CLIENT_TEXT10,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_REVALUATION_IND,'') " +
                    "        when COALESCE(GA_REVALUATION_IND,'') then '' " +
                    "        else 'account.edit.revaluation.flag='||COALESCE(GA_REVALUATION_IND,'NULL')||'|~|'||COALESCE(GAA_REVALUATION_IND,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_YEAR_END_CLEARDOWN_IND,'') " +
                    "        when COALESCE(GA_YEAR_END_CLEARDOWN_IND,'') then '' " +
                    "        else 'account.edit.year.end.cleardown='||COALESCE(GA_YEAR_END_CLEARDOWN_IND,'NULL')||'|~|'||COALESCE(GAA_YEAR_END_CLEARDOWN_IND,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_1,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_1,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.1='||COALESCE(GA_FAK_SEGMENT_FLAG_1,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_2,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_2,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.2='||COALESCE(GA_FAK_SEGMENT_FLAG_2,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_2,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_3,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_3,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.3='||COALESCE(GA_FAK_SEGMENT_FLAG_3,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_3,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_4,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_4,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.4='||COALESCE(GA_FAK_SEGMENT_FLAG_4,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_4,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_5,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_5,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.5='||COALESCE(GA_FAK_SEGMENT_FLAG_5,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_5,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_6,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_6,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.6='||COALESCE(GA_FAK_SEGMENT_FLAG_6,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_6,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_7,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_7,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.7='||COALESCE(GA_FAK_SEGMENT_FLAG_7,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_7,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_8,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_8,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.8='||COALESCE(GA_FAK_SEGMENT_FLAG_8,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_8,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_9,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_9,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.9='||COALESCE(GA_FAK_SEGMENT_FLAG_9,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_9,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_FAK_SEGMENT_FLAG_10,'') " +
                    "        when COALESCE(GA_FAK_SEGMENT_FLAG_10,'') then '' " +
                    "        else 'account.slr.fak.segment.flag.10='||COALESCE(GA_FAK_SEGMENT_FLAG_10,'NULL')||'|~|'||COALESCE(GAA_FAK_SEGMENT_FLAG_10,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EBA_SEGMENT_FLAG_1,'') " +
                    "        when COALESCE(GA_EBA_SEGMENT_FLAG_1,'') then '' " +
                    "        else 'account.slr.ebe.segment.flag.1='||COALESCE(GA_EBA_SEGMENT_FLAG_1,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EBA_SEGMENT_FLAG_2,'') " +
                    "        when COALESCE(GA_EBA_SEGMENT_FLAG_2,'') then '' " +
                    "        else 'account.slr.ebe.segment.flag.2='||COALESCE(GA_EBA_SEGMENT_FLAG_2,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_2,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EBA_SEGMENT_FLAG_3,'') " +
                    "        when COALESCE(GA_EBA_SEGMENT_FLAG_3,'') then '' " +
                    "        else 'account.slr.ebe.segment.flag.3='||COALESCE(GA_EBA_SEGMENT_FLAG_3,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_3,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EBA_SEGMENT_FLAG_4,'') " +
                    "        when COALESCE(GA_EBA_SEGMENT_FLAG_4,'') then '' " +
                    "        else 'account.slr.ebe.segment.flag.4='||COALESCE(GA_EBA_SEGMENT_FLAG_4,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_4,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_EBA_SEGMENT_FLAG_5,'') " +
                    "        when COALESCE(GA_EBA_SEGMENT_FLAG_5,'') then '' " +
                    "        else 'account.slr.ebe.segment.flag.5='||COALESCE(GA_EBA_SEGMENT_FLAG_5,'NULL')||'|~|'||COALESCE(GAA_EBA_SEGMENT_FLAG_5,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_INDICATOR1,'') " +
                    "        when COALESCE(GA_CLIENT_INDICATOR1,'') then '' " +
                    "        else 'account.edit.client.indicator.1='||COALESCE(GA_CLIENT_INDICATOR1,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR1,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_INDICATOR2,'') " +
                    "        when COALESCE(GA_CLIENT_INDICATOR2,'') then '' " +
                    "        else 'account.edit.client.indicator.2='||COALESCE(GA_CLIENT_INDICATOR2,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR2,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_INDICATOR3,'') " +
                    "        when COALESCE(GA_CLIENT_INDICATOR3,'') then '' " +
                    "        else 'account.edit.client.indicator.3='||COALESCE(GA_CLIENT_INDICATOR3,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR3,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_INDICATOR4,'') " +
                    "        when COALESCE(GA_CLIENT_INDICATOR4,'') then '' " +
                    "        else 'account.edit.client.indicator.4='||COALESCE(GA_CLIENT_INDICATOR4,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR4,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_CLIENT_INDICATOR5,'') " +
                    "        when COALESCE(GA_CLIENT_INDICATOR5,'') then '' " +
                    "        else 'account.edit.client.indicator.5='||COALESCE(GA_CLIENT_INDICATOR5,'NULL')||'|~|'||COALESCE(GAA_CLIENT_INDICATOR5,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "      ||case COALESCE(GAA_ACCOUNT_SHORT_NAME,'') " +
                    "        when COALESCE(GA_ACCOUNT_SHORT_NAME,'') then '' " +
                    "        else 'account.edit.short.name='||COALESCE(GA_ACCOUNT_SHORT_NAME,'NULL')||'|~|'||COALESCE(GAA_ACCOUNT_SHORT_NAME,'NULL') " +
                    "      end " +
                    "    ||';' " +
                    "	AS CHANGED_VALUES " +
                    " FROM FR_AUTH_GL_ACCOUNT atgc " +
                    "        LEFT OUTER JOIN FR_GL_ACCOUNT glac " +
                    "          ON atgc.GAA_ACCOUNT_CODE = glac.GA_ACCOUNT_CODE " +
                    " WHERE GAA_AUTH_ID = :1 ";


  /**
   * Account lookup diff covering the posting code, twenty numbered lookups, currency, account,
   * validity dates and active flag. Currency is compared by id and shown as ISO codes from two
   * FR_CURRENCY joins. Validity dates are coalesced with a sentinel from Globals so that NULL on
   * both sides compares equal, then shown in the global date format. The live row comes from
   * ALA_ID, as set by UPDATE_AUTH_ACC_LKP_ID.
   */
  public static final String SELECT_STATIC_DATA_ACCOUNT_LOOKUP =


      "SELECT       "

          + "case COALESCE(AL_POSTING_CODE,'')" +
          " when COALESCE( ALA_POSTING_CODE,'') then '' else 'lookup.edit.posting.code='||COALESCE(AL_POSTING_CODE,'NULL') ||'|~|'||COALESCE(ALA_POSTING_CODE,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_1,'')" +
          " when COALESCE( ALA_LOOKUP_1,'') then '' else  'lookup.edit.defined.lookup.1=' || COALESCE(AL_LOOKUP_1,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_1,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_2,'')" +
          " when COALESCE( ALA_LOOKUP_2,'') then '' else  'lookup.edit.defined.lookup.2=' || COALESCE(AL_LOOKUP_2,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_2,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_3,'')" +
          " when COALESCE( ALA_LOOKUP_3,'') then '' else  'lookup.edit.defined.lookup.3=' || COALESCE(AL_LOOKUP_3,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_3,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_4,'')" +
          " when COALESCE( ALA_LOOKUP_4,'') then '' else  'lookup.edit.defined.lookup.4=' || COALESCE(AL_LOOKUP_4,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_4,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_5,'')" +
          " when COALESCE( ALA_LOOKUP_5,'') then '' else  'lookup.edit.defined.lookup.5=' || COALESCE(AL_LOOKUP_5,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_5,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_6,'')" +
          " when COALESCE( ALA_LOOKUP_6,'') then '' else  'lookup.edit.defined.lookup.6=' || COALESCE(AL_LOOKUP_6,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_6,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_7,'')" +
          " when COALESCE( ALA_LOOKUP_7,'') then '' else  'lookup.edit.defined.lookup.7=' || COALESCE(AL_LOOKUP_7,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_7,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_8,'')" +
          " when COALESCE( ALA_LOOKUP_8,'') then '' else  'lookup.edit.defined.lookup.8=' || COALESCE(AL_LOOKUP_8,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_8,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_9,'')" +
          " when COALESCE( ALA_LOOKUP_9,'') then '' else  'lookup.edit.defined.lookup.9=' || COALESCE(AL_LOOKUP_9,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_9,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_10,'')" +
          " when COALESCE( ALA_LOOKUP_10,'') then '' else  'lookup.edit.defined.lookup.10=' || COALESCE(AL_LOOKUP_10,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_10,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_11,'')" +
          " when COALESCE( ALA_LOOKUP_11,'') then '' else  'lookup.edit.defined.lookup.11=' || COALESCE(AL_LOOKUP_11,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_11,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_12,'')" +
          " when COALESCE( ALA_LOOKUP_12,'') then '' else  'lookup.edit.defined.lookup.12=' || COALESCE(AL_LOOKUP_12,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_12,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_13,'')" +
          " when COALESCE( ALA_LOOKUP_13,'') then '' else  'lookup.edit.defined.lookup.13=' || COALESCE(AL_LOOKUP_13,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_13,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_14,'')" +
          " when COALESCE( ALA_LOOKUP_14,'') then '' else  'lookup.edit.defined.lookup.14=' || COALESCE(AL_LOOKUP_14,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_14,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_15,'')" +
          " when COALESCE( ALA_LOOKUP_15,'') then '' else  'lookup.edit.defined.lookup.15=' || COALESCE(AL_LOOKUP_15,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_15,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_16,'')" +
          " when COALESCE( ALA_LOOKUP_16,'') then '' else  'lookup.edit.defined.lookup.16=' || COALESCE(AL_LOOKUP_16,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_16,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_17,'')" +
          " when COALESCE( ALA_LOOKUP_17,'') then '' else  'lookup.edit.defined.lookup.17=' || COALESCE(AL_LOOKUP_17,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_17,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_18,'')" +
          " when COALESCE( ALA_LOOKUP_18,'') then '' else  'lookup.edit.defined.lookup.18=' || COALESCE(AL_LOOKUP_18,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_18,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_19,'')" +
          " when COALESCE( ALA_LOOKUP_19,'') then '' else  'lookup.edit.defined.lookup.19=' || COALESCE(AL_LOOKUP_19,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_19,'NULL') end ||';'  "

          + " ||case COALESCE(AL_LOOKUP_20,'')" +
          " when COALESCE( ALA_LOOKUP_20,'') then '' else  'lookup.edit.defined.lookup.20=' || COALESCE(AL_LOOKUP_20,'NULL') ||'|~|' || COALESCE(ALA_LOOKUP_20,'NULL') end ||';'  "

          + " ||case COALESCE(AL_CCY,'')" +
          " when COALESCE( ALA_CCY,'') then '' else  'lookup.edit.currency=' || COALESCE(F_C.CU_CURRENCY_ISO_CODE,'NULL') ||'|~|' || COALESCE(F_C_A.CU_CURRENCY_ISO_CODE,'NULL') end ||';'  "

          + " ||case COALESCE(AL_ACCOUNT,'')" +
          " when COALESCE( ALA_ACCOUNT,'') then '' else  'lookup.edit.account=' || COALESCE(AL_ACCOUNT,'NULL') ||'|~|' || COALESCE(ALA_ACCOUNT,'NULL') end ||';'  "

          + " ||case COALESCE(AL_VALID_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") when COALESCE( ALA_VALID_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then  '' else  'lookup.edit.valid.from=' || COALESCE(cast((cast(AL_VALID_FROM as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') ||'|~|' || COALESCE(cast((cast(ALA_VALID_FROM as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') end ||';' "


          + "  ||case COALESCE(AL_VALID_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") when COALESCE( ALA_VALID_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then '' else  'lookup.edit.valid.to=' || COALESCE(cast((cast(AL_VALID_TO as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') ||'|~|' || COALESCE(cast((cast(ALA_VALID_TO as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') end ||';' "

          + "  ||case COALESCE(AL_ACTIVE,'') when COALESCE( ALA_ACTIVE,'') then '' else  'lookup.edit.active=' || COALESCE(AL_ACTIVE,'NULL') ||'|~|' || COALESCE(ALA_ACTIVE,'NULL') end ||';' "


          + " AS CHANGED_VALUES "

          + " FROM FR_AUTH_ACCOUNT_LOOKUP "

          + "      LEFT OUTER JOIN FR_ACCOUNT_LOOKUP "
          + "        ON ALA_ID = AL_ID "

          + " \tLEFT JOIN FR_CURRENCY F_C_A "
          + "\t\t\tON ALA_CCY = F_C_A.CU_CURRENCY_ID "


          + " \tLEFT JOIN FR_CURRENCY F_C "
          + "\t\t\tON AL_CCY = F_C.CU_CURRENCY_ID "

          + " WHERE ALA_AUTH_ID = :1 ";


  /**
   * Person diff. The role id is cast to trimmed varchar, and the party legal link is shown as
   * clicodes from the live (PL) and pending (PLA) joins. Example: live first name 'Ann' and
   * pending 'Anne' gives "person.edit.first.name=Ann|~|Anne;". Unchanged fields still add ';',
   * since it follows each CASE.
   */
  public static final String SELECT_STATIC_DATA_PERSON =


      "SELECT       "

          + "case COALESCE(PE_PERSON_ID,'')" +
          " when COALESCE( PEA_PERSON_ID,'') then '' else 'person.edit.id='||COALESCE(PE_PERSON_ID,'NULL') ||'|~|'||COALESCE(PEA_PERSON_ID,'NULL') end ||';'  "

          + " \t||case COALESCE(PE_RO_ROLE_ID,'')" +
          " when COALESCE(PEA_RO_ROLE_ID,'') then '' else 'person.edit.role.id='||COALESCE(trim(BOTH FROM (cast(PE_RO_ROLE_ID as varchar(1000)))),'NULL') ||'|~|'||COALESCE(trim(BOTH FROM (cast(PEA_RO_ROLE_ID as varchar(1000)))),'NULL') end ||';'  "

          + " ||case COALESCE(PE_PL_PARTY_LEGAL_ID,'')" +
          " when COALESCE( PEA_PL_PARTY_LEGAL_ID,'') then '' else 'person.edit.ipe='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL') ||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  "

          + " ||case COALESCE(PE_TITLE,'')" +
          " when COALESCE( PEA_TITLE,'') then '' else 'person.edit.title='||COALESCE(PE_TITLE,'NULL') ||'|~|'||COALESCE(PEA_TITLE,'NULL') end ||';'  "

          + " ||case COALESCE(PE_PERSON_CLIENT_CODE,'')" +
          " when COALESCE( PEA_PERSON_CLIENT_CODE,'') then '' else 'person.edit.client.code='||COALESCE(PE_PERSON_CLIENT_CODE,'NULL') ||'|~|'||COALESCE(PEA_PERSON_CLIENT_CODE,'NULL') end ||';'  "

          + " ||case COALESCE(PE_FIRST_NAME,'')" +
          " when COALESCE( PEA_FIRST_NAME,'') then '' else 'person.edit.first.name='||COALESCE(PE_FIRST_NAME,'NULL') ||'|~|'||COALESCE(PEA_FIRST_NAME,'NULL') end ||';'  "

          + " ||case COALESCE(PE_MIDDLE_NAME,'')" +
          " when COALESCE( PEA_MIDDLE_NAME,'') then '' else 'person.edit.middle.name='||COALESCE(PE_MIDDLE_NAME,'NULL') ||'|~|'||COALESCE(PEA_MIDDLE_NAME,'NULL') end ||';'  "

          + " ||case COALESCE(PE_LAST_NAME,'')" +
          " when COALESCE( PEA_LAST_NAME,'') then '' else 'person.edit.last.name='||COALESCE(PE_LAST_NAME,'NULL') ||'|~|'||COALESCE(PEA_LAST_NAME,'NULL') end ||';'  "

          + " ||case COALESCE(PE_INITIAL,'')" +
          " when COALESCE( PEA_INITIAL,'') then '' else 'person.edit.initial='||COALESCE(PE_INITIAL,'NULL') ||'|~|'||COALESCE(PEA_INITIAL,'NULL') end ||';'  "

          + " ||case COALESCE(PE_PERSONAL_MOBILE,'')" +
          " when COALESCE( PEA_PERSONAL_MOBILE,'') then '' else 'person.edit.personal.mobile='||COALESCE(PE_PERSONAL_MOBILE,'NULL') ||'|~|'||COALESCE(PEA_PERSONAL_MOBILE,'NULL') end ||';'  "

          + " ||case COALESCE(PE_PERSONNEL_SYSTEM_KEY,'')" +
          " when COALESCE( PEA_PERSONNEL_SYSTEM_KEY,'') then '' else 'person.edit.personnel.system.key='||COALESCE(PE_PERSONNEL_SYSTEM_KEY,'NULL') ||'|~|'||COALESCE(PEA_PERSONNEL_SYSTEM_KEY,'NULL') end ||';'  "

          + " ||case COALESCE(PE_PERSONAL_BLEEPER,'')" +
          " when COALESCE( PEA_PERSONAL_BLEEPER,'') then '' else 'person.edit.personal.bleeper='||COALESCE(PE_PERSONAL_BLEEPER,'NULL') ||'|~|'||COALESCE(PEA_PERSONAL_BLEEPER,'NULL') end ||';'  "

          + " ||case COALESCE(PE_DESK_ID,'')" +
          " when COALESCE( PEA_DESK_ID,'') then '' else 'person.edit.desk.id='||COALESCE(PE_DESK_ID,'NULL') ||'|~|'||COALESCE(PEA_DESK_ID,'NULL') end ||';'  "

          + " ||case COALESCE(PE_INTERESTS,'')" +
          " when COALESCE( PEA_INTERESTS,'') then '' else 'person.edit.interests='||COALESCE(PE_INTERESTS,'NULL') ||'|~|'||COALESCE(PEA_INTERESTS,'NULL') end ||';'  "

          + " ||case COALESCE(PE_LOCATION_ID,'')" +
          " when COALESCE( PEA_LOCATION_ID,'') then '' else 'person.edit.location.id='||COALESCE(PE_LOCATION_ID,'NULL') ||'|~|'||COALESCE(PEA_LOCATION_ID,'NULL') end ||';'  "

          + " ||case COALESCE(PE_CI_CITY_ID,'')" +
          " when COALESCE( PEA_CI_CITY_ID,'') then '' else 'person.edit.city.id='||COALESCE(PE_CI_CITY_ID,'NULL') ||'|~|'||COALESCE(PEA_CI_CITY_ID,'NULL') end ||';'  "

          + " ||case COALESCE(PE_ACTIVE,'')" +
          " when COALESCE( PEA_ACTIVE,'') then '' else 'person.edit.active='||COALESCE(PE_ACTIVE,'NULL') ||'|~|'||COALESCE(PEA_ACTIVE,'NULL') end ||';' "


          + " AS CHANGED_VALUES "

          + " FROM FR_AUTH_PERSON "
          + "\tLEFT JOIN FR_PARTY_LEGAL PLA ON "
          + "\t\tPEA_PL_PARTY_LEGAL_ID = PLA.PL_PARTY_LEGAL_ID"

          + "         LEFT OUTER JOIN FR_PERSON "
          + "          ON PEA_PERSON_ID = PE_PERSON_ID "

          + "\tLEFT JOIN FR_PARTY_LEGAL PL ON "
          + "\t\tPE_PL_PARTY_LEGAL_ID = PL.PL_PARTY_LEGAL_ID"


          + "  WHERE PEA_AUTH_ID = :1 ";

  /**
   * Internal entity diff. The related legal entity is shown as clicodes and the base currency as
   * ISO codes, each looked up separately for the live and pending sides. The entity type and
   * client code are cast to trimmed varchar. The live row is joined on the internal entity id.
   */
  public static final String SELECT_STATIC_DATA_INT_ENTITY =


      "SELECT         "

          + "case COALESCE(IPE_INTERNAL_ENTITY_ID,'')" +
          " when COALESCE( IPEA_INTERNAL_ENTITY_ID,'') then '' else 'ipe.edit.id='||COALESCE(IPE_INTERNAL_ENTITY_ID,'NULL')||'|~|'||COALESCE(IPEA_INTERNAL_ENTITY_ID,'NULL') end ||';'  "

          + " ||case COALESCE(IPE_ENTITY_REPORT_NAME,'')" +
          " when COALESCE( IPEA_ENTITY_REPORT_NAME,'') then '' else 'ipe.edit.reporting.unit='||COALESCE(IPE_ENTITY_REPORT_NAME,'NULL')||'|~|'||COALESCE(IPEA_ENTITY_REPORT_NAME,'NULL') end ||';'  "

          + " ||case COALESCE(IPE_PL_PARTY_LEGAL_ID,'')" +
          " when COALESCE( IPEA_PL_PARTY_LEGAL_ID,'') then '' else 'ipe.edit.related.legal.entity='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  "

          + " ||case COALESCE(IPE_IPET_ENTITY_TYPE_ID,'')" +
          " when COALESCE(IPEA_IPET_ENTITY_TYPE_ID,'') then '' else 'ipe.edit.entity.type='||COALESCE(trim(BOTH FROM (cast(IPE_IPET_ENTITY_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IPEA_IPET_ENTITY_TYPE_ID as varchar(1000)))),'NULL') end ||';'  "

          + " ||case COALESCE(IPE_ENTITY_CLIENT_CODE,'')" +
          " when COALESCE(IPEA_ENTITY_CLIENT_CODE,'') then '' else 'ipe.edit.cc='||COALESCE(trim(BOTH FROM (cast(IPE_ENTITY_CLIENT_CODE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(IPEA_ENTITY_CLIENT_CODE as varchar(1000)))),'NULL') end ||';'  "

          + " ||case COALESCE(IPE_CU_BASE_CURRENCY_ID,'')" +
          " when COALESCE( IPEA_CU_BASE_CURRENCY_ID,'') then '' else 'ipe.edit.base.currency='||COALESCE(F_C_B.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_B_A.CU_CURRENCY_ISO_CODE,'NULL') end ||';'  "

          + " ||case COALESCE(IPE_ENTITY_LEDGER_CODE,'')" +
          " when COALESCE( IPEA_ENTITY_LEDGER_CODE,'') then '' else 'ipe.edit.ledger.code='||COALESCE(IPE_ENTITY_LEDGER_CODE,'NULL')||'|~|'||COALESCE(IPEA_ENTITY_LEDGER_CODE,'NULL') end ||';'  "

          + " ||case COALESCE(IPE_ACTIVE,'')" +
          " when COALESCE(IPEA_ACTIVE,'') then '' else  'ipe.edit.active=' ||COALESCE(IPE_ACTIVE,'NULL') ||'|~|'||COALESCE(IPEA_ACTIVE,'NULL') end ||';' "


          + "AS changed_values "

          + " FROM FR_AUTH_INT_ENTITY "

          + "\tLEFT OUTER JOIN FR_PARTY_LEGAL PLA"
          + "\t\tON IPEA_PL_PARTY_LEGAL_ID = PLA.PL_PARTY_LEGAL_ID"

          + "    LEFT OUTER JOIN FR_INTERNAL_PROC_ENTITY "
          + "        ON IPEA_INTERNAL_ENTITY_ID = IPE_INTERNAL_ENTITY_ID "


          + "\tLEFT OUTER JOIN FR_PARTY_LEGAL PL"
          + "\t\tON IPE_PL_PARTY_LEGAL_ID = PL.PL_PARTY_LEGAL_ID"


          + "   LEFT JOIN FR_CURRENCY F_C_B_A "
          + "    ON IPEA_CU_BASE_CURRENCY_ID = F_C_B_A.CU_CURRENCY_ID "


          + "  LEFT JOIN FR_CURRENCY F_C_B "
          + "    ON IPE_CU_BASE_CURRENCY_ID = F_C_B.CU_CURRENCY_ID "


          + " WHERE IPEA_AUTH_ID = :1 ";

  /**
   * Additions view of a pending internal entity lookup. The client code comes from the live entity
   * row linked by IPELA_IPE_INTERNAL_ENTITY_ID. The three pieces are concatenated without
   * COALESCE, so a missing live entity makes the whole result NULL.
   */
  public static final String SELECT_STATIC_DATA_INT_ENTITY_LOOKUP = "SELECT        "

      + "'ipe.edit.cc=NULL|~|'||IPE_ENTITY_CLIENT_CODE||';'|| "
      + "      'ipe.xref.lookup.key=NULL|~|'||IPELA_LOOKUP_KEY||';'|| "

      + "      'ipe.xref.source.system=NULL|~|'||IPELA_SIL_SYS_INST_CLICODE||';' "
      + "AS changed_values "


      + "FROM FR_AUTH_INT_ENTITY_LOOKUP "
      + "   LEFT OUTER JOIN FR_INTERNAL_PROC_ENTITY "
      + "        ON IPELA_IPE_INTERNAL_ENTITY_ID = IPE_INTERNAL_ENTITY_ID "

      + " WHERE IPELA_AUTH_ID = :1 ";

    /**
     * Cash coupon event diff, assembled with StringBuilder once, when the class initialises,
     * splicing in the earliest-date sentinel and the global date format. Instrument and currency
     * are compared by id and shown as clicode and ISO code. Numeric amounts, rates and ids are
     * cast to trimmed varchar. Event, ex-dividend and source input dates are coalesced with the
     * sentinel so that NULL on both sides compares equal.
     */
    public static final String SELECT_STATIC_DATA_CASH_CPN_EVENT = new StringBuilder().append("SELECT "
            + "       case COALESCE(CCE_CASHFLOW_EVENT_ID,'') when COALESCE(CCEA_CASHFLOW_EVENT_ID,'') then '' else 'cash.coupon.event.edit.cash.coupon.event.id='||COALESCE( trim(BOTH FROM (cast(CCE_CASHFLOW_EVENT_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE( trim(BOTH FROM (cast(CCEA_CASHFLOW_EVENT_ID as varchar(1000)))),'NULL') end ||';'"
            + "   ||case COALESCE(CCE_I_INSTRUMENT_ID,'') when COALESCE( CCEA_I_INSTRUMENT_ID,'') then '' else 'cash.coupon.event.edit.instrument.id='||COALESCE(F_I.I_INSTR_CLICODE,'NULL')||'|~|'||COALESCE(F_I_A.I_INSTR_CLICODE,'NULL') end ||';'"
            + "   ||case COALESCE(CCE_IL_INSTR_LEG_ID,'') when COALESCE(CCEA_IL_INSTR_LEG_ID,'') then '' else 'cash.coupon.event.edit.instrument.leg.id='||COALESCE(trim(BOTH FROM (cast(CCE_IL_INSTR_LEG_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_IL_INSTR_LEG_ID as varchar(1000)))),'NULL') end ||';'"
            + "   ||case COALESCE(CCE_CFT_TYPE_ID,'') when COALESCE(CCEA_CFT_TYPE_ID,'') then '' else 'cash.coupon.event.edit.cash.flow.type.id='||COALESCE(trim(BOTH FROM (cast(CCE_CFT_TYPE_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_CFT_TYPE_ID as varchar(1000)))),'NULL') end ||';'"
            + "   ||case COALESCE(CCE_EVENT_DATE,").append(Globals.TERADATA_EARLIEST_DATE_AUTH)
            .append(") when COALESCE( CCEA_EVENT_DATE,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") then '' else 'cash.coupon.event.edit.event.date='||COALESCE(cast((cast(CCE_EVENT_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CCEA_EVENT_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' ")

            .append("  ||case COALESCE(CCE_CU_CURRENCY_ID,'') when COALESCE( CCEA_CU_CURRENCY_ID,'') then '' else 'cash.coupon.event.edit.currency.id='||COALESCE(F_C.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_A.CU_CURRENCY_ISO_CODE,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_LOCAL_TAX,'') when COALESCE(CCEA_LOCAL_TAX,'') then '' else 'cash.coupon.event.edit.local.tax='||COALESCE(trim(BOTH FROM (cast(CCE_LOCAL_TAX as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_LOCAL_TAX as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_RATE,'') when COALESCE(CCEA_RATE,'') then '' else 'cash.coupon.event.edit.rate='||COALESCE(trim(BOTH FROM (cast(CCE_RATE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_RATE as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_FOREIGNTAX_OFF_OR_REC,'') when COALESCE( CCEA_FOREIGNTAX_OFF_OR_REC,'') then '' else 'cash.coupon.event.edit.foreign.tax.off.or.rec='||COALESCE(CCE_FOREIGNTAX_OFF_OR_REC,'NULL')||'|~|'||COALESCE(CCEA_FOREIGNTAX_OFF_OR_REC,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_AMOUNT,'') when COALESCE(CCEA_AMOUNT,'') then '' else 'cash.coupon.event.edit.amount='||COALESCE(trim(BOTH FROM (cast(CCE_AMOUNT as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_AMOUNT as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_PRINCIPAL,'') when COALESCE(CCEA_PRINCIPAL,'') then '' else 'cash.coupon.event.edit.principal='||COALESCE(trim(BOTH FROM (cast(CCE_PRINCIPAL as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_PRINCIPAL as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_INTEREST,'') when COALESCE(CCEA_INTEREST,'') then '' else 'cash.coupon.event.edit.interest='||COALESCE(trim(BOTH FROM (cast(CCE_INTEREST as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_INTEREST as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_FOREIGN_TAX,'') when COALESCE(CCEA_FOREIGN_TAX,'') then '' else 'cash.coupon.event.edit.foreign.tax='||COALESCE(trim(BOTH FROM (cast(CCE_FOREIGN_TAX as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_FOREIGN_TAX as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_EX_DIVIDEND_DATE,").append(Globals.TERADATA_EARLIEST_DATE_AUTH)
            .append(") when COALESCE( CCEA_EX_DIVIDEND_DATE,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") then '' else 'cash.coupon.event.edit.ex.dividend.date='||COALESCE(cast((cast(CCE_EX_DIVIDEND_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CCEA_EX_DIVIDEND_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' ")

            .append("  ||case COALESCE(CCE_DIV_OR_COUPON_TYPE,'') when COALESCE( CCEA_DIV_OR_COUPON_TYPE,'') then '' else 'cash.coupon.event.edit.div.or.coupon.type='||COALESCE(CCE_DIV_OR_COUPON_TYPE,'NULL')||'|~|'||COALESCE(CCEA_DIV_OR_COUPON_TYPE,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_DIV_OR_COUPON_STATUS,'') when COALESCE( CCEA_DIV_OR_COUPON_STATUS,'') then '' else 'cash.coupon.event.edit.div.or.coupon.status='||COALESCE(CCE_DIV_OR_COUPON_STATUS,'NULL')||'|~|'||COALESCE(CCEA_DIV_OR_COUPON_STATUS,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_FEE,'') when COALESCE(CCEA_FEE,'') then '' else 'cash.coupon.event.edit.fee='||COALESCE(trim(BOTH FROM (cast(CCE_FEE as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_FEE as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_SOURCE_TRAN_NO,'') when COALESCE( CCEA_SOURCE_TRAN_NO,'') then '' else 'cash.coupon.event.edit.source.tran.no='||COALESCE(CCE_SOURCE_TRAN_NO,'NULL')||'|~|'||COALESCE(CCEA_SOURCE_TRAN_NO,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_CLIENT_TEXT1,'') when COALESCE( CCEA_CLIENT_TEXT1,'') then '' else 'cash.coupon.event.edit.client.text.1='||COALESCE(CCE_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(CCEA_CLIENT_TEXT1,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_CLIENT_TEXT2,'') when COALESCE( CCEA_CLIENT_TEXT2,'') then '' else 'cash.coupon.event.edit.client.text.2='||COALESCE(CCE_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(CCEA_CLIENT_TEXT2,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_CLIENT_AMOUNT1,'') when COALESCE(CCEA_CLIENT_AMOUNT1,'') then '' else 'cash.coupon.event.edit.client.amount.1='||COALESCE(trim(BOTH FROM (cast(CCE_CLIENT_AMOUNT1 as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_CLIENT_AMOUNT1 as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_CLIENT_AMOUNT2,'') when COALESCE(CCEA_CLIENT_AMOUNT2,'') then '' else 'cash.coupon.event.edit.client.amount.2='||COALESCE(trim(BOTH FROM (cast(CCE_CLIENT_AMOUNT2 as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CCEA_CLIENT_AMOUNT2 as varchar(1000)))),'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_SI_SYS_INST_ID,'') when COALESCE( CCEA_SI_SYS_INST_ID,'') then '' else 'cash.coupon.event.edit.system.instance.id='||COALESCE(CCE_SI_SYS_INST_ID,'NULL')||'|~|'||COALESCE(CCEA_SI_SYS_INST_ID,'NULL') end ||';' ")
            .append("  ||case COALESCE(CCE_RULE_IDENT,'') when COALESCE( CCEA_RULE_IDENT,'') then '' else 'cash.coupon.event.edit.rule.ident='||COALESCE(CCE_RULE_IDENT,'NULL')||'|~|'||COALESCE(CCEA_RULE_IDENT,'NULL') end ||';' ")

            .append("  ||case COALESCE(CCE_SOURCE_INPUT_TIME,").append(Globals.TERADATA_EARLIEST_DATE_AUTH)
            .append(") when COALESCE( CCEA_SOURCE_INPUT_TIME,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") then '' else 'cash.coupon.event.edit.source.input.time='||COALESCE(cast((cast(CCE_SOURCE_INPUT_TIME as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CCEA_SOURCE_INPUT_TIME as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' AS changed_values ")

            .append("   FROM FR_AUTH_CASH_CPN_EVENT ")
            .append("     LEFT OUTER JOIN FR_CASH_CPN_EVENT ")
            .append("         ON CCEA_CASHFLOW_EVENT_ID = CCE_CASHFLOW_EVENT_ID ")

            .append(" \tLEFT JOIN FR_CURRENCY F_C_A ")
            .append("\t\t\tON CCEA_CU_CURRENCY_ID = F_C_A.CU_CURRENCY_ID ")
            .append(" \tLEFT JOIN FR_CURRENCY F_C ")
            .append("\t\t\tON CCE_CU_CURRENCY_ID = F_C.CU_CURRENCY_ID ")

            .append("\t\tLEFT JOIN FR_INSTRUMENT F_I_A")
            .append("\t\t\tON CCEA_I_INSTRUMENT_ID = F_I_A.I_INSTRUMENT_ID ")
            .append("\t\tLEFT JOIN FR_INSTRUMENT F_I")
            .append("\t\t\tON CCE_I_INSTRUMENT_ID = F_I.I_INSTRUMENT_ID ")

            .append(" WHERE CCEA_AUTH_ID = :1 ")
            .toString();

    /**
     * Party credit rating diff. The live rating is matched on party legal id and agency id
     * together, so a pending change of agency finds no live row and shows NULL on the left. Agency
     * and rating are shown by name. Effective-from, effective-to and rating dates use the sentinel
     * and the global date format.
     */
    public static final String SELECT_STATIC_DATA_PARTY_CREDIT_RAT = new StringBuilder().append("SELECT "
            + "    case COALESCE(PCR_PL_PARTY_LEGAL_ID,'') when COALESCE( PCRA_PL_PARTY_LEGAL_ID,'') then '' else 'party.credit.rating.edit.party.legal.id='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_CRA_CREDIT_AGENCY_ID,'') when COALESCE( PCRA_CRA_CREDIT_AGENCY_ID,'') then '' else 'party.credit.rating.edit.credit.rating.agency.id='||COALESCE(FCRA.CRA_CREDIT_AGENCY_NAME,'NULL')||'|~|'||COALESCE(FCRA_A.CRA_CREDIT_AGENCY_NAME,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_PARTY_CRED_RATING_CLICODE,'') when COALESCE( PCRA_PARTY_CRED_RATING_CLICODE,'') then '' else 'party.credit.rating.edit.credit.rating.client.code='||COALESCE(PCR_PARTY_CRED_RATING_CLICODE,'NULL')||'|~|'||COALESCE(PCRA_PARTY_CRED_RATING_CLICODE,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_CRR_CREDIT_RATING_ID,'') when COALESCE( PCRA_CRR_CREDIT_RATING_ID,'') then '' else 'party.credit.rating.edit.credit.rate.and.rank.id='||COALESCE(FCRR.CRR_CREDIT_RATING_NAME,'NULL')||'|~|'||COALESCE(FCRR_A.CRR_CREDIT_RATING_NAME,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_CREDIT_CATEGORY,'') when COALESCE( PCRA_CREDIT_CATEGORY,'') then '' else 'party.credit.rating.edit.credit.category='||COALESCE(PCR_CREDIT_CATEGORY,'NULL')||'|~|'||COALESCE(PCRA_CREDIT_CATEGORY,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_ACTIVE,'') when COALESCE( PCRA_ACTIVE,'') then '' else 'party.credit.rating.edit.active='||COALESCE(PCR_ACTIVE,'NULL')||'|~|'||COALESCE(PCRA_ACTIVE,'NULL') end ||';'"
            + "   ||case COALESCE(PCR_EFFECTIVE_FROM,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") when COALESCE( PCRA_EFFECTIVE_FROM,").append(Globals.TERADATA_EARLIEST_DATE_AUTH)
            .append(") then '' else 'party.credit.rating.edit.effective.from='||COALESCE(cast((cast(PCR_EFFECTIVE_FROM as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PCRA_EFFECTIVE_FROM as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' ")
            .append("  ||case COALESCE(PCR_EFFECTIVE_TO,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") when COALESCE( PCRA_EFFECTIVE_TO,")
            .append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") then '' else 'party.credit.rating.edit.effective.to='||COALESCE(cast((cast(PCR_EFFECTIVE_TO as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PCRA_EFFECTIVE_TO as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' ")
            .append("  ||case COALESCE(PCR_RATING_DATE,").append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") when COALESCE( PCRA_RATING_DATE,")
            .append(Globals.TERADATA_EARLIEST_DATE_AUTH).append(") then '' else 'party.credit.rating.edit.rating.date='||COALESCE(cast((cast(PCR_RATING_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(PCRA_RATING_DATE as Format '")
            .append(ApplicationUtils.getTeradataGlobalDateFormat()).append("')) as varchar(30)),'NULL') end ||';' AS changed_values ")

            .append("  FROM FR_AUTH_PARTY_CREDIT_RAT ")
            .append("\tLEFT OUTER JOIN FR_PARTY_LEGAL PLA")
            .append("\t\tON PCRA_PL_PARTY_LEGAL_ID = PLA.PL_PARTY_LEGAL_ID ")
            .append("         LEFT OUTER JOIN FR_PARTY_CREDIT_RATING ")
            .append("           ON PCRA_PL_PARTY_LEGAL_ID = PCR_PL_PARTY_LEGAL_ID ")
            .append("           AND PCRA_CRA_CREDIT_AGENCY_ID = PCR_CRA_CREDIT_AGENCY_ID ")

            .append("\tLEFT OUTER JOIN FR_PARTY_LEGAL PL")
            .append("\t\tON PCR_PL_PARTY_LEGAL_ID = PL.PL_PARTY_LEGAL_ID ")

            .append("\tLEFT JOIN FR_CREDIT_RATING_AGENCY FCRA ")
            .append("\t\tON  PCR_CRA_CREDIT_AGENCY_ID = FCRA.CRA_CREDIT_AGENCY_ID ")
            .append("\tLEFT JOIN FR_CREDIT_RATING_AGENCY FCRA_A ")
            .append("\t\tON  PCRA_CRA_CREDIT_AGENCY_ID = FCRA_A.CRA_CREDIT_AGENCY_ID ")

            .append("\tLEFT JOIN FR_CREDIT_RATE_AND_RANK FCRR ")
            .append("\t\tON PCR_CRR_CREDIT_RATING_ID = FCRR.CRR_CREDIT_RATING_ID ")
            .append("\tLEFT JOIN FR_CREDIT_RATE_AND_RANK FCRR_A ")
            .append("\t\tON PCRA_CRR_CREDIT_RATING_ID = FCRR_A.CRR_CREDIT_RATING_ID ")

            .append(" WHERE PCRA_AUTH_ID = :1 ")
            .toString();

	/**
	 * Distribution channel diff. The input time is formatted with the global date format followed
	 * by BHH:MI:SS, which appends the time of day, and the result is cast to varchar(39) instead
	 * of 30 to fit the longer text.
	 */
	public static final String SELECT_STATIC_DATA_CHANNEL = "SELECT "
	
			+ "    case COALESCE(CH_CHANNEL_CLICODE,'') when COALESCE( CHA_CHANNEL_CLICODE,'') then '' else 'distribution.channel.edit.channel.clicode='||COALESCE(CH_CHANNEL_CLICODE,'NULL')||'|~|'||COALESCE(CHA_CHANNEL_CLICODE,'NULL') end ||';'  "
			+ " ||case COALESCE(CH_CHT_CHANNEL_TYPE_ID,'') when COALESCE( CHA_CHT_CHANNEL_TYPE_ID,'') then '' else 'distribution.channel.edit.channel.type.id='||COALESCE(CH_CHT_CHANNEL_TYPE_ID,'NULL')||'|~|'||COALESCE(CHA_CHT_CHANNEL_TYPE_ID,'NULL') end ||';'  "
			+ " ||case COALESCE(CH_CHANNEL_NAME,'') when COALESCE( CHA_CHANNEL_NAME,'') then '' else 'distribution.channel.edit.channel.name='||COALESCE(CH_CHANNEL_NAME,'NULL')||'|~|'||COALESCE(CHA_CHANNEL_NAME,'NULL') end ||';'  "
			+ " ||case COALESCE(CH_ACTIVE,'') when COALESCE( CHA_ACTIVE,'') then '' else 'distribution.channel.edit.active='||COALESCE(CH_ACTIVE,'NULL')||'|~|'||COALESCE(CHA_ACTIVE,'NULL') end ||';'  "
			+ " ||case COALESCE(CH_INPUT_TIME," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") when COALESCE( CHA_INPUT_TIME," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then '' else 'distribution.channel.edit.input.time='||COALESCE(cast((cast(CH_INPUT_TIME as Format '" + ApplicationUtils.getTeradataGlobalDateFormat() + "BHH:MI:SS"  + "')) as varchar(39)),'NULL')||'|~|'||COALESCE(cast((cast(CHA_INPUT_TIME as Format '" + ApplicationUtils.getTeradataGlobalDateFormat()  + "BHH:MI:SS" + "')) as varchar(39)),'NULL') end ||';' AS changed_values "

			+ " FROM FR_AUTH_CHANNEL "
			+ "        LEFT OUTER JOIN FR_CHANNEL "
			+ "          ON CHA_CHANNEL_ID = CH_CHANNEL_ID "
			+ " WHERE CHA_AUTH_ID = :1 ";
	

	
	/**
	 * First half of the deliver item diff. The client text field names come from the deliver item
	 * type of the pending row, and an entry whose type has no name for that slot is blank even
	 * when the values differ. Cost is formatted -Z(I)9D9(4), so 12.5 prints as 12.5000. The
	 * manufacturer is shown as clicodes. The ';' after each CASE is always appended.
	 */
	public static final String SELECT_STATIC_DATA_DELIVER_ITEM1 =
				"SELECT  "
						
			+ "    case COALESCE(DI_DELIVER_ITEM_ID,'') when COALESCE( DIA_DELIVER_ITEM_ID,'') then '' else 'deliver.item.edit.deliver.item.id='||COALESCE(DI_DELIVER_ITEM_ID,'NULL')||'|~|'||COALESCE(DIA_DELIVER_ITEM_ID,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_DIT_DELIVER_ITEM_TYPE_ID,'') when COALESCE( DIA_DIT_DELIVER_ITEM_TYPE_ID,'') then '' else 'deliver.item.edit.deliver.item.type='||COALESCE(DI_DIT_DELIVER_ITEM_TYPE_ID,'NULL')||'|~|'||COALESCE(DIA_DIT_DELIVER_ITEM_TYPE_ID,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_FOR_FORMAT_ID,'') when COALESCE( DIA_FOR_FORMAT_ID,'') then '' else 'deliver.item.edit.format.id='||COALESCE(DI_FOR_FORMAT_ID,'NULL')||'|~|'||COALESCE(DIA_FOR_FORMAT_ID,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_DELITEM_PRODUCT_CODE,'') when COALESCE( DIA_DELITEM_PRODUCT_CODE,'') then '' else 'deliver.item.edit.product.code='||COALESCE(DI_DELITEM_PRODUCT_CODE,'NULL')||'|~|'||COALESCE(DIA_DELITEM_PRODUCT_CODE,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_DELITEM_SHORT_DESC,'') when COALESCE( DIA_DELITEM_SHORT_DESC,'') then '' else 'deliver.item.edit.short.description='||COALESCE(DI_DELITEM_SHORT_DESC,'NULL')||'|~|'||COALESCE(DIA_DELITEM_SHORT_DESC,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_DELITEM_LONG_DESC,'') when COALESCE( DIA_DELITEM_LONG_DESC,'') then '' else 'deliver.item.edit.long.description='||COALESCE(DI_DELITEM_LONG_DESC,'NULL')||'|~|'||COALESCE(DIA_DELITEM_LONG_DESC,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_ACTIVATION_PERIOD,'') when COALESCE(DIA_ACTIVATION_PERIOD,'') then '' else 'deliver.item.edit.activation.period='||COALESCE(trim(BOTH FROM (cast(DI_ACTIVATION_PERIOD as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(DIA_ACTIVATION_PERIOD as varchar(1000)))),'NULL') end ||';'  "
			+ " ||case COALESCE(DI_PL_MANUFACTURER_ID,'') when COALESCE( DIA_PL_MANUFACTURER_ID,'') then '' else 'deliver.item.edit.manufacturer.id='||COALESCE(PL.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(PLA.PL_PARTY_LEGAL_CLICODE,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_SPECIFICATION,'') when COALESCE( DIA_SPECIFICATION,'') then '' else 'deliver.item.edit.specification='||COALESCE(DI_SPECIFICATION,'NULL')||'|~|'||COALESCE(DIA_SPECIFICATION,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_DISCLAIMER,'') when COALESCE( DIA_DISCLAIMER,'') then '' else 'deliver.item.edit.disclaimer='||COALESCE(DI_DISCLAIMER,'NULL')||'|~|'||COALESCE(DIA_DISCLAIMER,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_COST_ABS_OR_PCT,'') when COALESCE( DIA_COST_ABS_OR_PCT,'') then '' else 'deliver.item.edit.cost.abs.or.pct='||COALESCE(DI_COST_ABS_OR_PCT,'NULL')||'|~|'||COALESCE(DIA_COST_ABS_OR_PCT,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_COST,'') when COALESCE(DIA_COST,'') then '' else 'deliver.item.edit.cost='||COALESCE(trim(BOTH FROM (cast((DI_COST (FORMAT '-Z(I)9D9(4)')) as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_COST (FORMAT '-Z(I)9D9(4)')) as varchar(1000)))),'NULL') end ||';'  "
			+ " ||case COALESCE(DI_COST_AT_PROD_PART_LEVEL,'') when COALESCE( DIA_COST_AT_PROD_PART_LEVEL,'') then '' else 'deliver.item.edit.cost.level='||COALESCE(DI_COST_AT_PROD_PART_LEVEL,'NULL')||'|~|'||COALESCE(DIA_COST_AT_PROD_PART_LEVEL,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_ACTIVE,'') when COALESCE( DIA_ACTIVE,'') then '' else 'deliver.item.edit.active='||COALESCE(DI_ACTIVE,'NULL')||'|~|'||COALESCE(DIA_ACTIVE,'NULL') end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE1,'') when COALESCE( DIA_CLIENT_TEXT_VALUE1,'') then '' else " +
			  "case when (DIT_CLIENT_TEXT_NAME1 IS NULL) then '' else DIT_CLIENT_TEXT_NAME1||'='||COALESCE(DI_CLIENT_TEXT_VALUE1,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE1,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE2,'') when COALESCE( DIA_CLIENT_TEXT_VALUE2,'') then '' else " +
			  "case when (DIT_CLIENT_TEXT_NAME2 IS NULL) then '' else DIT_CLIENT_TEXT_NAME2||'='||COALESCE(DI_CLIENT_TEXT_VALUE2,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE2,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE3,'') when COALESCE( DIA_CLIENT_TEXT_VALUE3,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME3 IS NULL) then '' else DIT_CLIENT_TEXT_NAME3||'='||COALESCE(DI_CLIENT_TEXT_VALUE3,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE3,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE4,'') when COALESCE( DIA_CLIENT_TEXT_VALUE4,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME4 IS NULL) then '' else DIT_CLIENT_TEXT_NAME4||'='||COALESCE(DI_CLIENT_TEXT_VALUE4,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE4,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE5,'') when COALESCE( DIA_CLIENT_TEXT_VALUE5,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME5 IS NULL) then '' else DIT_CLIENT_TEXT_NAME5||'='||COALESCE(DI_CLIENT_TEXT_VALUE5,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE5,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE6,'') when COALESCE( DIA_CLIENT_TEXT_VALUE6,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME6 IS NULL) then '' else DIT_CLIENT_TEXT_NAME6||'='||COALESCE(DI_CLIENT_TEXT_VALUE6,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE6,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE7,'') when COALESCE( DIA_CLIENT_TEXT_VALUE7,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME7 IS NULL) then '' else DIT_CLIENT_TEXT_NAME7||'='||COALESCE(DI_CLIENT_TEXT_VALUE7,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE7,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE8,'') when COALESCE( DIA_CLIENT_TEXT_VALUE8,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME8 IS NULL) then '' else DIT_CLIENT_TEXT_NAME8||'='||COALESCE(DI_CLIENT_TEXT_VALUE8,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE8,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE9,'') when COALESCE( DIA_CLIENT_TEXT_VALUE9,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME9 IS NULL) then '' else DIT_CLIENT_TEXT_NAME9||'='||COALESCE(DI_CLIENT_TEXT_VALUE9,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE9,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE10,'') when COALESCE( DIA_CLIENT_TEXT_VALUE10,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME10 IS NULL) then '' else DIT_CLIENT_TEXT_NAME10||'='||COALESCE(DI_CLIENT_TEXT_VALUE10,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE10,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE11,'') when COALESCE( DIA_CLIENT_TEXT_VALUE11,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME11 IS NULL) then '' else DIT_CLIENT_TEXT_NAME11||'='||COALESCE(DI_CLIENT_TEXT_VALUE11,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE11,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE12,'') when COALESCE( DIA_CLIENT_TEXT_VALUE12,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME12 IS NULL) then '' else DIT_CLIENT_TEXT_NAME12||'='||COALESCE(DI_CLIENT_TEXT_VALUE12,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE12,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE13,'') when COALESCE( DIA_CLIENT_TEXT_VALUE13,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME13 IS NULL) then '' else DIT_CLIENT_TEXT_NAME13||'='||COALESCE(DI_CLIENT_TEXT_VALUE13,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE13,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE14,'') when COALESCE( DIA_CLIENT_TEXT_VALUE14,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME14 IS NULL) then '' else DIT_CLIENT_TEXT_NAME14||'='||COALESCE(DI_CLIENT_TEXT_VALUE14,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE14,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE15,'') when COALESCE( DIA_CLIENT_TEXT_VALUE15,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME15 IS NULL) then '' else DIT_CLIENT_TEXT_NAME15||'='||COALESCE(DI_CLIENT_TEXT_VALUE15,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE15,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE16,'') when COALESCE( DIA_CLIENT_TEXT_VALUE16,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME16 IS NULL) then '' else DIT_CLIENT_TEXT_NAME16||'='||COALESCE(DI_CLIENT_TEXT_VALUE16,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE16,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE17,'') when COALESCE( DIA_CLIENT_TEXT_VALUE17,'') then '' else " +
					"case when (DIT_CLIENT_TEXT_NAME17 IS NULL) then '' else DIT_CLIENT_TEXT_NAME17||'='||COALESCE(DI_CLIENT_TEXT_VALUE17,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE17,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE18,'') when COALESCE( DIA_CLIENT_TEXT_VALUE18,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME18 IS NULL) then '' else DIT_CLIENT_TEXT_NAME18||'='||COALESCE(DI_CLIENT_TEXT_VALUE18,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE18,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE19,'') when COALESCE( DIA_CLIENT_TEXT_VALUE19,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME19 IS NULL) then '' else DIT_CLIENT_TEXT_NAME19||'='||COALESCE(DI_CLIENT_TEXT_VALUE19,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE19,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE20,'') when COALESCE( DIA_CLIENT_TEXT_VALUE20,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME20 IS NULL) then '' else DIT_CLIENT_TEXT_NAME20||'='||COALESCE(DI_CLIENT_TEXT_VALUE20,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE20,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE21,'') when COALESCE( DIA_CLIENT_TEXT_VALUE21,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME21 IS NULL) then '' else DIT_CLIENT_TEXT_NAME21||'='||COALESCE(DI_CLIENT_TEXT_VALUE21,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE21,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE22,'') when COALESCE( DIA_CLIENT_TEXT_VALUE22,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME22 IS NULL) then '' else DIT_CLIENT_TEXT_NAME22||'='||COALESCE(DI_CLIENT_TEXT_VALUE22,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE22,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE23,'') when COALESCE( DIA_CLIENT_TEXT_VALUE23,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME23 IS NULL) then '' else DIT_CLIENT_TEXT_NAME23||'='||COALESCE(DI_CLIENT_TEXT_VALUE23,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE23,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE24,'') when COALESCE( DIA_CLIENT_TEXT_VALUE24,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME24 IS NULL) then '' else DIT_CLIENT_TEXT_NAME24||'='||COALESCE(DI_CLIENT_TEXT_VALUE24,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE24,'NULL') end end ||';'  "
			+ " ||case COALESCE(DI_CLIENT_TEXT_VALUE25,'') when COALESCE( DIA_CLIENT_TEXT_VALUE25,'') then '' else" +
			" case when (DIT_CLIENT_TEXT_NAME25 IS NULL) then '' else DIT_CLIENT_TEXT_NAME25||'='||COALESCE(DI_CLIENT_TEXT_VALUE25,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE25,'NULL') end end ||';' "
			+ " AS CHANGED_VALUES "

			+ "  FROM FR_AUTH_DELIVER_ITEM "
			+ "		 LEFT JOIN FR_PARTY_LEGAL PLA"
			+ "		   ON DIA_PL_MANUFACTURER_ID = PLA.PL_PARTY_LEGAL_ID "
			+ "          LEFT OUTER JOIN FR_DELIVER_ITEM "
			+ "            ON DIA_DELIVER_ITEM_ID = DI_DELIVER_ITEM_ID "
			+ "			 LEFT JOIN FR_PARTY_LEGAL PL"
			+ "			   ON DI_PL_MANUFACTURER_ID = PL.PL_PARTY_LEGAL_ID "
			+ "          LEFT OUTER JOIN FR_DELIVER_ITEM_TYPE "
			+ "              ON DIT_DELIVER_ITEM_TYPE_ID = DIA_DIT_DELIVER_ITEM_TYPE_ID "
				+ " WHERE DIA_AUTH_ID = :1 ";
	// Selects the changed deliver-item values for an authorisation, as "name=old|~|new;" pairs.
	public static final String SELECT_STATIC_DATA_DELIVER_ITEM2 = 
		  "SELECT "+
		  "   case COALESCE(DI_CLIENT_TEXT_VALUE26,'') when COALESCE( DIA_CLIENT_TEXT_VALUE26,'') then '' else case when (DIT_CLIENT_TEXT_NAME26 IS NULL) then '' else DIT_CLIENT_TEXT_NAME26||'='||COALESCE(DI_CLIENT_TEXT_VALUE26,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE26,'NULL') end end ||';'" +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE27,'') when COALESCE( DIA_CLIENT_TEXT_VALUE27,'') then '' else case when (DIT_CLIENT_TEXT_NAME27 IS NULL) then '' else DIT_CLIENT_TEXT_NAME27||'='||COALESCE(DI_CLIENT_TEXT_VALUE27,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE27,'NULL') end end ||';'" +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE28,'') when COALESCE( DIA_CLIENT_TEXT_VALUE28,'') then '' else case when (DIT_CLIENT_TEXT_NAME28 IS NULL) then '' else DIT_CLIENT_TEXT_NAME28||'='||COALESCE(DI_CLIENT_TEXT_VALUE28,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE28,'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE29,'') when COALESCE( DIA_CLIENT_TEXT_VALUE29,'') then '' else case when (DIT_CLIENT_TEXT_NAME29 IS NULL) then '' else DIT_CLIENT_TEXT_NAME29||'='||COALESCE(DI_CLIENT_TEXT_VALUE29,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE29,'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE30,'') when COALESCE( DIA_CLIENT_TEXT_VALUE30,'') then '' else case when (DIT_CLIENT_TEXT_NAME30 IS NULL) then '' else DIT_CLIENT_TEXT_NAME30||'='||COALESCE(DI_CLIENT_TEXT_VALUE30,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE30,'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE31,'') when COALESCE( DIA_CLIENT_TEXT_VALUE31,'') then '' else case when (DIT_CLIENT_TEXT_NAME31 IS NULL) then '' else DIT_CLIENT_TEXT_NAME31||'='||COALESCE(DI_CLIENT_TEXT_VALUE31,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE31,'NULL') end end ||';'"   +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE32,'') when COALESCE( DIA_CLIENT_TEXT_VALUE32,'') then '' else case when (DIT_CLIENT_TEXT_NAME32 IS NULL) then '' else DIT_CLIENT_TEXT_NAME32||'='||COALESCE(DI_CLIENT_TEXT_VALUE32,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE32,'NULL') end end ||';'"   +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE33,'') when COALESCE( DIA_CLIENT_TEXT_VALUE33,'') then '' else case when (DIT_CLIENT_TEXT_NAME33 IS NULL) then '' else DIT_CLIENT_TEXT_NAME33||'='||COALESCE(DI_CLIENT_TEXT_VALUE33,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE33,'NULL') end end ||';'"   +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE34,'') when COALESCE( DIA_CLIENT_TEXT_VALUE34,'') then '' else case when (DIT_CLIENT_TEXT_NAME34 IS NULL) then '' else DIT_CLIENT_TEXT_NAME34||'='||COALESCE(DI_CLIENT_TEXT_VALUE34,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE34,'NULL') end end ||';'"   +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE35,'') when COALESCE( DIA_CLIENT_TEXT_VALUE35,'') then '' else case when (DIT_CLIENT_TEXT_NAME35 IS NULL) then '' else DIT_CLIENT_TEXT_NAME35||'='||COALESCE(DI_CLIENT_TEXT_VALUE35,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE35,'NULL') end end ||';'"   +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE36,'') when COALESCE( DIA_CLIENT_TEXT_VALUE36,'') then '' else case when (DIT_CLIENT_TEXT_NAME36 IS NULL) then '' else DIT_CLIENT_TEXT_NAME36||'='||COALESCE(DI_CLIENT_TEXT_VALUE36,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE36,'NULL') end end ||';'"   +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE37,'') when COALESCE( DIA_CLIENT_TEXT_VALUE37,'') then '' else case when (DIT_CLIENT_TEXT_NAME37 IS NULL) then '' else DIT_CLIENT_TEXT_NAME37||'='||COALESCE(DI_CLIENT_TEXT_VALUE37,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE37,'NULL') end end ||';'"   +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE38,'') when COALESCE( DIA_CLIENT_TEXT_VALUE38,'') then '' else case when (DIT_CLIENT_TEXT_NAME38 IS NULL) then '' else DIT_CLIENT_TEXT_NAME38||'='||COALESCE(DI_CLIENT_TEXT_VALUE38,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE38,'NULL') end end ||';'"   +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE39,'') when COALESCE( DIA_CLIENT_TEXT_VALUE39,'') then '' else case when (DIT_CLIENT_TEXT_NAME39 IS NULL) then '' else DIT_CLIENT_TEXT_NAME39||'='||COALESCE(DI_CLIENT_TEXT_VALUE39,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE39,'NULL') end end ||';'"   +
		  "   ||case COALESCE(DI_CLIENT_TEXT_VALUE40,'') when COALESCE( DIA_CLIENT_TEXT_VALUE40,'') then '' else case when (DIT_CLIENT_TEXT_NAME40 IS NULL) then '' else DIT_CLIENT_TEXT_NAME40||'='||COALESCE(DI_CLIENT_TEXT_VALUE40,'NULL')||'|~|'||COALESCE(DIA_CLIENT_TEXT_VALUE40,'NULL') end end ||';'"   +
		  "   ||case COALESCE(DI_CLIENT_DATE_VALUE1,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( DIA_CLIENT_DATE_VALUE1,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else case when (DIT_CLIENT_DATE_NAME1 IS NULL) then '' else DIT_CLIENT_DATE_NAME1||'='||COALESCE(cast((cast(DI_CLIENT_DATE_VALUE1 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(DIA_CLIENT_DATE_VALUE1 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_DATE_VALUE2,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( DIA_CLIENT_DATE_VALUE2,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else case when (DIT_CLIENT_DATE_NAME2 IS NULL) then '' else DIT_CLIENT_DATE_NAME2||'='||COALESCE(cast((cast(DI_CLIENT_DATE_VALUE2 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(DIA_CLIENT_DATE_VALUE2 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_DATE_VALUE3,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( DIA_CLIENT_DATE_VALUE3,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else case when (DIT_CLIENT_DATE_NAME3 IS NULL) then '' else DIT_CLIENT_DATE_NAME3||'='||COALESCE(cast((cast(DI_CLIENT_DATE_VALUE3 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(DIA_CLIENT_DATE_VALUE3 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_DATE_VALUE4,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( DIA_CLIENT_DATE_VALUE4,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else case when (DIT_CLIENT_DATE_NAME4 IS NULL) then '' else DIT_CLIENT_DATE_NAME4||'='||COALESCE(cast((cast(DI_CLIENT_DATE_VALUE4 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(DIA_CLIENT_DATE_VALUE4 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_DATE_VALUE5,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( DIA_CLIENT_DATE_VALUE5,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else case when (DIT_CLIENT_DATE_NAME5 IS NULL) then '' else DIT_CLIENT_DATE_NAME5||'='||COALESCE(cast((cast(DI_CLIENT_DATE_VALUE5 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(DIA_CLIENT_DATE_VALUE5 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_DATE_VALUE6,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( DIA_CLIENT_DATE_VALUE6,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else case when (DIT_CLIENT_DATE_NAME6 IS NULL) then '' else DIT_CLIENT_DATE_NAME6||'='||COALESCE(cast((cast(DI_CLIENT_DATE_VALUE6 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(DIA_CLIENT_DATE_VALUE6 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_DATE_VALUE7,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( DIA_CLIENT_DATE_VALUE7,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else case when (DIT_CLIENT_DATE_NAME7 IS NULL) then '' else DIT_CLIENT_DATE_NAME7||'='||COALESCE(cast((cast(DI_CLIENT_DATE_VALUE7 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(DIA_CLIENT_DATE_VALUE7 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_DATE_VALUE8,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( DIA_CLIENT_DATE_VALUE8,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else case when (DIT_CLIENT_DATE_NAME8 IS NULL) then '' else DIT_CLIENT_DATE_NAME8||'='||COALESCE(cast((cast(DI_CLIENT_DATE_VALUE8 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(DIA_CLIENT_DATE_VALUE8 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_DATE_VALUE9,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( DIA_CLIENT_DATE_VALUE9,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else case when (DIT_CLIENT_DATE_NAME9 IS NULL) then '' else DIT_CLIENT_DATE_NAME9||'='||COALESCE(cast((cast(DI_CLIENT_DATE_VALUE9 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(DIA_CLIENT_DATE_VALUE9 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_DATE_VALUE10,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") when COALESCE( DIA_CLIENT_DATE_VALUE10,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") then '' else case when (DIT_CLIENT_DATE_NAME10 IS NULL) then '' else DIT_CLIENT_DATE_NAME10||'='||COALESCE(cast((cast(DI_CLIENT_DATE_VALUE10 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(DIA_CLIENT_DATE_VALUE10 as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') end end ||';'"+
		  
		  "   ||case COALESCE(DI_CLIENT_AMOUNT_VALUE1,'') when COALESCE(DIA_CLIENT_AMOUNT_VALUE1,'') then '' else case when (DIT_CLIENT_AMOUNT_NAME1 IS NULL) then '' else DIT_CLIENT_AMOUNT_NAME1||'='||COALESCE(trim(BOTH FROM (cast((DI_CLIENT_AMOUNT_VALUE1 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_CLIENT_AMOUNT_VALUE1 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_AMOUNT_VALUE2,'') when COALESCE(DIA_CLIENT_AMOUNT_VALUE2,'') then '' else case when (DIT_CLIENT_AMOUNT_NAME2 IS NULL) then '' else DIT_CLIENT_AMOUNT_NAME2||'='||COALESCE(trim(BOTH FROM (cast((DI_CLIENT_AMOUNT_VALUE2 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_CLIENT_AMOUNT_VALUE2 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_AMOUNT_VALUE3,'') when COALESCE(DIA_CLIENT_AMOUNT_VALUE3,'') then '' else case when (DIT_CLIENT_AMOUNT_NAME3 IS NULL) then '' else DIT_CLIENT_AMOUNT_NAME3||'='||COALESCE(trim(BOTH FROM (cast((DI_CLIENT_AMOUNT_VALUE3 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_CLIENT_AMOUNT_VALUE3 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_AMOUNT_VALUE4,'') when COALESCE(DIA_CLIENT_AMOUNT_VALUE4,'') then '' else case when (DIT_CLIENT_AMOUNT_NAME4 IS NULL) then '' else DIT_CLIENT_AMOUNT_NAME4||'='||COALESCE(trim(BOTH FROM (cast((DI_CLIENT_AMOUNT_VALUE4 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_CLIENT_AMOUNT_VALUE4 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_AMOUNT_VALUE5,'') when COALESCE(DIA_CLIENT_AMOUNT_VALUE5,'') then '' else case when (DIT_CLIENT_AMOUNT_NAME5 IS NULL) then '' else DIT_CLIENT_AMOUNT_NAME5||'='||COALESCE(trim(BOTH FROM (cast((DI_CLIENT_AMOUNT_VALUE5 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_CLIENT_AMOUNT_VALUE5 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_AMOUNT_VALUE6,'') when COALESCE(DIA_CLIENT_AMOUNT_VALUE6,'') then '' else case when (DIT_CLIENT_AMOUNT_NAME6 IS NULL) then '' else DIT_CLIENT_AMOUNT_NAME6||'='||COALESCE(trim(BOTH FROM (cast((DI_CLIENT_AMOUNT_VALUE6 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_CLIENT_AMOUNT_VALUE6 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_AMOUNT_VALUE7,'') when COALESCE(DIA_CLIENT_AMOUNT_VALUE7,'') then '' else case when (DIT_CLIENT_AMOUNT_NAME7 IS NULL) then '' else DIT_CLIENT_AMOUNT_NAME7||'='||COALESCE(trim(BOTH FROM (cast((DI_CLIENT_AMOUNT_VALUE7 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_CLIENT_AMOUNT_VALUE7 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_AMOUNT_VALUE8,'') when COALESCE(DIA_CLIENT_AMOUNT_VALUE8,'') then '' else case when (DIT_CLIENT_AMOUNT_NAME8 IS NULL) then '' else DIT_CLIENT_AMOUNT_NAME8||'='||COALESCE(trim(BOTH FROM (cast((DI_CLIENT_AMOUNT_VALUE8 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_CLIENT_AMOUNT_VALUE8 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_AMOUNT_VALUE9,'') when COALESCE(DIA_CLIENT_AMOUNT_VALUE9,'') then '' else case when (DIT_CLIENT_AMOUNT_NAME9 IS NULL) then '' else DIT_CLIENT_AMOUNT_NAME9||'='||COALESCE(trim(BOTH FROM (cast((DI_CLIENT_AMOUNT_VALUE9 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_CLIENT_AMOUNT_VALUE9 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL') end end ||';'"+
		  "   ||case COALESCE(DI_CLIENT_AMOUNT_VALUE10,'') when COALESCE(DIA_CLIENT_AMOUNT_VALUE10,'') then '' else case when (DIT_CLIENT_AMOUNT_NAME10 IS NULL) then '' else DIT_CLIENT_AMOUNT_NAME10||'='||COALESCE(trim(BOTH FROM (cast((DI_CLIENT_AMOUNT_VALUE10 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast((DIA_CLIENT_AMOUNT_VALUE10 (FORMAT '-Z(I)9D9(8)')) as varchar(100)))),'NULL') end end ||';' "+
		  
		  " AS CHANGED_VALUES "+
		  "  FROM FR_AUTH_DELIVER_ITEM "+ 
		  "          LEFT OUTER JOIN FR_DELIVER_ITEM "+
		  "            ON DIA_DELIVER_ITEM_ID = DI_DELIVER_ITEM_ID "+
		  "              LEFT OUTER JOIN FR_DELIVER_ITEM_TYPE "+
		  "                  ON DIT_DELIVER_ITEM_TYPE_ID = DIA_DIT_DELIVER_ITEM_TYPE_ID "+
		  " WHERE DIA_AUTH_ID = :1 ";

	//selects all the changed deliver item values
	public static final String SELECT_STATIC_DATA_DELIVER_ITEM_LOOKUP =
		"SELECT"
			+"        'deliver.item.edit.deliver.item.id=NULL|~|'||DILA_DI_DELIVER_ITEM_ID||';'||"
			+"       'deliver.item.xref.lookup.key=NULL|~|'||DILA_LOOKUP_CODE"+"||';'||"
			+"       'deliver.item.xref.source.system=NULL|~|'||DILA_SIL_SYS_INST_CLICODE||';' "
			+"	AS CHANGED_VALUES "
		+" FROM FR_AUTH_DELIVER_ITEM_LOOKUP" +
		" WHERE DILA_AUTH_ID = :1 ";
	
	//selects all the changed product part group values
	public static final String SELECT_STATIC_DATA_PRODUCT_PART_GROUP_LOOKUP =
		"SELECT"
			+"        'product.part.group.edit.product.group.code=NULL|~|'||PPGLA_PPG_PROD_PART_GROUP_ID||';'||"		
			+ "       'product.part.group.xref.lookup.key=NULL|~|'||PPGLA_LOOKUP_KEY||';'||"
			+ "       'product.part.group.xref.source.system=NULL|~|'||PPGLA_SIL_SYS_INST_CLICODE||';' "
			+ "	AS CHANGED_VALUES "
		+" FROM FR_AUTH_PROD_PART_GROUP_LOOKUP" +
		" WHERE PPGLA_AUTH_ID = :1 "; 	
			
	//selects all the changed contract and contract royalty values
	public static final String SELECT_STATIC_DATA_CONTRACT1 = 	
		"SELECT "+						
		"    case COALESCE(CON_CG_CONTRACT_GROUP_ID,'') " +
		"when COALESCE( CONA_CG_CONTRACT_GROUP_ID,'') " +
		"then '' " +
		"else 'contract.edit.group.id='||COALESCE(CON_CG_CONTRACT_GROUP_ID,'NULL')||'|~|'||COALESCE(CONA_CG_CONTRACT_GROUP_ID,'NULL') " +
		"end " +
		"||';' " +  
		" " +
		" ||case COALESCE(CON_CONTRACT_NO,'') " +
		"when COALESCE(CONA_CONTRACT_NO,'') " +
		"then '' " +
		"else 'contract.edit.contract.no='||COALESCE(trim(BOTH FROM (cast(CON_CONTRACT_NO as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CONA_CONTRACT_NO as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CONTRACT_NAME,'') " +
		"when COALESCE( CONA_CONTRACT_NAME,'') " +
		"then '' " +
		"else 'contract.edit.contract.name='||COALESCE(CON_CONTRACT_NAME,'NULL')||'|~|'||COALESCE(CONA_CONTRACT_NAME,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_VERSION_NO,'') " +
		"when COALESCE( CONA_VERSION_NO,'') " +
		"then '' " +
		"else 'contract.edit.version='||COALESCE(CON_VERSION_NO,'NULL')||'|~|'||COALESCE(CONA_VERSION_NO,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_COT_TYPE_ID,'') " +
		"when COALESCE( CONA_COT_TYPE_ID,'') " +
		"then '' " +
		"else 'contract.edit.type.id='||COALESCE(CON_COT_TYPE_ID,'NULL')||'|~|'||COALESCE(CONA_COT_TYPE_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CS_STATUS_ID,'') " +
		"when COALESCE(CONA_CS_STATUS_ID,'') " +
		"then '' " +
		"else 'contract.edit.status.id='||COALESCE(trim(BOTH FROM (cast(CON_CS_STATUS_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CONA_CS_STATUS_ID as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CONTRACT_DESCRIPTION,'') " +
		"when COALESCE( CONA_CONTRACT_DESCRIPTION,'') " +
		"then '' " +
		"else 'contract.edit.contract.description='||COALESCE(CON_CONTRACT_DESCRIPTION,'NULL')||'|~|'||COALESCE(CONA_CONTRACT_DESCRIPTION,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_PURCH_OR_SALE_AGREEMENT,'') " +
		"when COALESCE( CONA_PURCH_OR_SALE_AGREEMENT,'') " +
		"then '' " +
		"else 'contract.edit.contract.purch.or.sale.agreement='||COALESCE(CON_PURCH_OR_SALE_AGREEMENT,'NULL')||'|~|'||COALESCE(CONA_PURCH_OR_SALE_AGREEMENT,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_OPTION_TERM_PERIOD,'') " +
		"when COALESCE( CONA_OPTION_TERM_PERIOD,'') " +
		"then '' " +
		"else 'contract.edit.option.term.period='||COALESCE(CON_OPTION_TERM_PERIOD,'NULL')||'|~|'||COALESCE(CONA_OPTION_TERM_PERIOD,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_LJ_LEGAL_JURIS_ID,'') " +
		"when COALESCE( CONA_LJ_LEGAL_JURIS_ID,'') " +
		"then '' " +
		"else 'contract.edit.legal.juris.id='||COALESCE(CON_LJ_LEGAL_JURIS_ID,'NULL')||'|~|'||COALESCE(CONA_LJ_LEGAL_JURIS_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_RIC_RIGHTS_CATEG_ID,'') " +
		"when COALESCE( CONA_RIC_RIGHTS_CATEG_ID,'') " +
		"then '' " +
		"else 'contract.edit.rights.category.id='||COALESCE(CON_RIC_RIGHTS_CATEG_ID,'NULL')||'|~|'||COALESCE(CONA_RIC_RIGHTS_CATEG_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CH_DISTRIB_CHANNEL_ID,'') " +
		"when COALESCE(CONA_CH_DISTRIB_CHANNEL_ID,'') " +
		"then '' " +
		"else 'contract.edit.distribution.channel.id='||COALESCE(trim(BOTH FROM (cast(CON_CH_DISTRIB_CHANNEL_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CONA_CH_DISTRIB_CHANNEL_ID as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_RE_REPORTING_REGION_ID,'') " +
		"when COALESCE( CONA_RE_REPORTING_REGION_ID,'') " +
		"then '' " +
		"else 'contract.edit.reporting.region='||COALESCE(CON_RE_REPORTING_REGION_ID,'NULL')||'|~|'||COALESCE(CONA_RE_REPORTING_REGION_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_RE_TERRITORY_ID,'') " +
		"when COALESCE( CONA_RE_TERRITORY_ID,'') " +
		"then '' " +
		"else 'contract.edit.territory.id='||COALESCE(CON_RE_TERRITORY_ID,'NULL')||'|~|'||COALESCE(CONA_RE_TERRITORY_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CO_COUNTRY_ID,'') " +
		"when COALESCE( CONA_CO_COUNTRY_ID,'') " +
		"then '' " +
		"else 'contract.edit.country.id='||COALESCE(CON_CO_COUNTRY_ID,'NULL')||'|~|'||COALESCE(CONA_CO_COUNTRY_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_START_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"when COALESCE( CONA_START_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"then '' " +
		"else 'contract.edit.start.date='||COALESCE(cast((cast(CON_START_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CONA_START_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_END_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"when COALESCE( CONA_END_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"then '' " +
		"else 'contract.edit.end.date='||COALESCE(cast((cast(CON_END_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CONA_END_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_LOC_AMOUNT,'') " +
		"when COALESCE(CONA_LOC_AMOUNT,'') " +
		"then '' " +
		"else 'contract.edit.letter.of.credit.amount='||COALESCE(trim(BOTH FROM (cast(CON_LOC_AMOUNT as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CONA_LOC_AMOUNT as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_LOC_VALID_TO_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"when COALESCE( CONA_LOC_VALID_TO_DATE," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
		"then '' " +
		"else 'contract.edit.letter.of.credit.valid.to.date='||COALESCE(cast((cast(CON_LOC_VALID_TO_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CONA_LOC_VALID_TO_DATE as Format '"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') " +
		"end " +
		"||';' " +
		
		"  ||case COALESCE(CON_PL_LOC_BANK_ID,'') " +
		"when COALESCE( CONA_PL_LOC_BANK_ID,'') " +
		"then '' " +
		"else 'contract.edit.letter.of.credit.bank.id='||COALESCE(F_P_L.PL_PARTY_LEGAL_CLICODE,'NULL')||'|~|'||COALESCE(F_P_L_A.PL_PARTY_LEGAL_CLICODE,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_CONTRACT_EXTEND,'') " +
		"when COALESCE( CONA_CONTRACT_EXTEND,'') " +
		"then '' " +
		"else 'contract.edit.contract.extention='||COALESCE(CON_CONTRACT_EXTEND,'NULL')||'|~|'||COALESCE(CONA_CONTRACT_EXTEND,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_INTEREST_PAY_CALC,'') " +
		"when COALESCE( CONA_INTEREST_PAY_CALC,'') " +
		"then '' " +
		"else 'contract.edit.interest.payment.calculation='||COALESCE(CON_INTEREST_PAY_CALC,'NULL')||'|~|'||COALESCE(CONA_INTEREST_PAY_CALC,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CON_MARKETING_COSTS,'') " +
		"when COALESCE(CONA_MARKETING_COSTS,'') " +
		"then '' " +
		"else 'contract.edit.marketing.costs='||COALESCE(trim(BOTH FROM (cast(CON_MARKETING_COSTS as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CONA_MARKETING_COSTS as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_CONTROYAL_ID,'') " +
		"when COALESCE( CROA_CONTROYAL_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.id='||COALESCE(CRO_CONTROYAL_ID,'NULL')||'|~|'||COALESCE(CROA_CONTROYAL_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RE_REGION_ID,'') " +
		"when COALESCE( CROA_RE_REGION_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.region.id='||COALESCE(CRO_RE_REGION_ID,'NULL')||'|~|'||COALESCE(CROA_RE_REGION_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RIC_RIGHTS_CATEG_ID,'') " +
		"when COALESCE( CROA_RIC_RIGHTS_CATEG_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.rights.categ.id='||COALESCE(CRO_RIC_RIGHTS_CATEG_ID,'NULL')||'|~|'||COALESCE(CROA_RIC_RIGHTS_CATEG_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RSC_RIGHTS_SUBCATEG_ID,'') " +
		"when COALESCE( CROA_RSC_RIGHTS_SUBCATEG_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.rights.subcateg.id='||COALESCE(CRO_RSC_RIGHTS_SUBCATEG_ID,'NULL')||'|~|'||COALESCE(CROA_RSC_RIGHTS_SUBCATEG_ID,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_TX_TAX_CATEG_ID,'') " +
		"when COALESCE(CROA_TX_TAX_CATEG_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.tax.categ.id='||COALESCE(trim(BOTH FROM (cast(CRO_TX_TAX_CATEG_ID as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CROA_TX_TAX_CATEG_ID as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_CU_CURRENCY_ID,'') " +
		"when COALESCE( CROA_CU_CURRENCY_ID,'') " +
		"then '' " +
		"else 'contract.edit.royalty.currency.id='||COALESCE(F_C.CU_CURRENCY_ISO_CODE,'NULL')||'|~|'||COALESCE(F_C_A.CU_CURRENCY_ISO_CODE,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_LUMP_SUM_IND,'') " +
		"when COALESCE( CROA_LUMP_SUM_IND,'') " +
		"then '' " +
		"else 'contract.edit.royalty.lump.sum.ind='||COALESCE(CRO_LUMP_SUM_IND,'NULL')||'|~|'||COALESCE(CROA_LUMP_SUM_IND,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RECURRING_FEE_IND,'') " +
		"when COALESCE( CROA_RECURRING_FEE_IND,'') " +
		"then '' " +
		"else 'contract.edit.royalty.recurring.fee.ind='||COALESCE(CRO_RECURRING_FEE_IND,'NULL')||'|~|'||COALESCE(CROA_RECURRING_FEE_IND,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RECURRING_TIME_TYPE,'') " +
		"when COALESCE( CROA_RECURRING_TIME_TYPE,'') " +
		"then '' " +
		"else 'contract.edit.royalty.recurring.time.type='||COALESCE(CRO_RECURRING_TIME_TYPE,'NULL')||'|~|'||COALESCE(CROA_RECURRING_TIME_TYPE,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_RECURRING_TIME_PERIOD,'') " +
		"when COALESCE(CROA_RECURRING_TIME_PERIOD,'') " +
		"then '' " +
		"else 'contract.edit.royalty.recurring.time.period='||COALESCE(trim(BOTH FROM (cast(CRO_RECURRING_TIME_PERIOD as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CROA_RECURRING_TIME_PERIOD as varchar(100)))),'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_FOC_IND,'') " +
		"when COALESCE( CROA_FOC_IND,'') " +
		"then '' " +
		"else 'contract.edit.royalty.foc.ind='||COALESCE(CRO_FOC_IND,'NULL')||'|~|'||COALESCE(CROA_FOC_IND,'NULL') " +
		"end " +
		"||';' " +

		"  ||case COALESCE(CRO_TRY_AND_BUY_IND,'') " +
		"when COALESCE( CROA_TRY_AND_BUY_IND,'') " +
		"then '' " +
		"else 'contract.edit.royalty.try.and.buy.ind='||COALESCE(CRO_TRY_AND_BUY_IND,'NULL')||'|~|'||COALESCE(CROA_TRY_AND_BUY_IND,'NULL') " +
		"end " +
		"||';' " +

		" AS changed_values "

		+ " FROM FR_AUTH_CONTRACT "
		+ "   LEFT OUTER JOIN FR_CONTRACT "
		+ "       ON CONA_CONTRACT_ID = CON_CONTRACT_ID "
		+ "\tLEFT JOIN FR_PARTY_LEGAL F_P_L "
		+ "\t\tON CON_PL_LOC_BANK_ID = F_P_L.PL_PARTY_LEGAL_ID "
		+ "\tLEFT JOIN FR_PARTY_LEGAL F_P_L_A "
		+ "\t\tON CONA_PL_LOC_BANK_ID = F_P_L_A.PL_PARTY_LEGAL_ID "
		+ "   LEFT JOIN FR_CONTRACT_ROYALTY_PRICE "
		+ "       ON CRO_CON_CONTRACT_ID = CON_CONTRACT_ID "
		+ "   LEFT JOIN FR_AUTH_CONTRACT_ROYALTY_PRICE "
		+ "       ON CONA_AUTH_ID = CROA_AUTH_ID "
		+ " \tLEFT JOIN FR_CURRENCY F_C_A "
		+ "\t\tON CROA_CU_CURRENCY_ID = F_C_A.CU_CURRENCY_ID "
		+ " \tLEFT JOIN FR_CURRENCY F_C "
		+ "\t\tON CRO_CU_CURRENCY_ID = F_C.CU_CURRENCY_ID "
		+ " WHERE CONA_AUTH_ID = :1 ";

	
	/**
	 * Second half of the contract diff, for royalty price and minimum guarantee fields. The live
	 * royalty is found by contract id and the pending one by auth id. The live minimum guarantee
	 * must match both contract id and royalty id. A contract with several live royalties joins one
	 * output row per royalty, so several CHANGED_VALUES rows can come back. Dates use the sentinel
	 * and the global format.
	 */
	public static final String SELECT_STATIC_DATA_CONTRACT2 = "" + 
			"SELECT    case COALESCE(CRO_REVENUE_SHARE_IND,'') when COALESCE( " +
			"CROA_REVENUE_SHARE_IND,'') then '' else " +
			"'contract.edit.royalty.revenue.share.ind='||COALESCE(CRO_REVENUE_SHARE_IND," +
			"'NULL')||'|~|'||COALESCE(CROA_REVENUE_SHARE_IND,'NULL') end ||';'   ||case C" +
			"OALESCE(CRO_NRE_IND,'') when COALESCE( CROA_NRE_IND,'') then '' else " +
			"'contract.edit.royalty.nre.ind='||COALESCE(CRO_NRE_IND,'NULL')||'|~|'||COALESCE" +
			"(CROA_NRE_IND,'NULL') end ||';'   ||case COALESCE(CRO_PREPAY_IND,'') when COALES" +
			"CE( CROA_PREPAY_IND,'') then '' else " +
			"'contract.edit.royalty.prepay.ind='||COALESCE(CRO_PREPAY_IND,'NULL')||'|~|'||" +
			"COALESCE(CROA_PREPAY_IND,'NULL') end ||';'   ||case COALESCE(CRO_UNIT_PRICE_" +
			"IND,'') when COALESCE( CROA_UNIT_PRICE_IND,'') then '' else " +
			"'contract.edit.royalty.unit.price.ind='||COALESCE(CRO_UNIT_PRICE_IND,'NULL')||'" +
			"|~|'||COALESCE(CROA_UNIT_PRICE_IND,'NULL') end ||';'   ||case COALESCE(CRO_RU" +
			"LE_IND,'') when COALESCE( CROA_RULE_IND,'') then '' else " +
			"'contract.edit.royalty.rule.ind='||COALESCE(CRO_RULE_IND,'NULL')||'|~|'||COALE" +
			"SCE(CROA_RULE_IND,'NULL') end ||';'   ||case COALESCE(CRO_RULE_NAME,'') when" +
			" COALESCE( CROA_RULE_NAME,'') then '' else " +
			"'contract.edit.royalty.rule.name='||COALESCE(CRO_RULE_NAME,'NULL')||'|~|'||COALE" +
			"SCE(CROA_RULE_NAME,'NULL') end ||';'   ||case COALESCE(CRO_REVENUE_SHARE_TY" +
			"PE,'') when COALESCE( CROA_REVENUE_SHARE_TYPE,'') then '' else " +
			"'contract.edit.royalty.revenue.share.type='||COALESCE(CRO_REVENUE_SHARE_TY" +
			"PE,'NULL')||'|~|'||COALESCE(CROA_REVENUE_SHARE_TYPE,'NULL') end ||';'   ||ca" +
			"se COALESCE(CRO_MAINT_AND_SUPP_IND,'') when COALESCE( CROA_MAINT_AND_SUPP_IND," +
			"'') then '' else " +
			"'contract.edit.royalty.maint.and.supp.ind='||COALESCE(CRO_MAINT_AND_SUPP_IND," +
			"'NULL')||'|~|'||COALESCE(CROA_MAINT_AND_SUPP_IND,'NULL') end ||';'   ||case " +
			"COALESCE(CRO_ROYALTY_LUMP_SUM,'') when COALESCE(CROA_ROYALTY_LUMP_SUM,'') then '" +
			"' else 'contract.edit.royalty.lump.sum='||COALESCE(trim(BOTH FROM " +
			"(cast(CRO_ROYALTY_LUMP_SUM as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOT" +
			"H FROM (cast(CROA_ROYALTY_LUMP_SUM as varchar(100)))),'NULL') end ||';'   ||cas" +
			"e COALESCE(CRO_PAY_OR_REC_SUPP,'') when COALESCE( CROA_PAY_OR_REC_SUPP,'') then" +
			" '' else 'contract.edit.royalty.pay.or.rec.supp='||COALESCE(CRO_PAY_OR_REC_SUPP" +
			",'NULL')||'|~|'||COALESCE(CROA_PAY_OR_REC_SUPP,'NULL') end ||';'   ||case COAL" +
			"ESCE(CRO_REVENUE_PERCENT,'') when COALESCE(CROA_REVENUE_PERCENT,'') then '' el" +
			"se 'contract.edit.royalty.revenue.percent='||COALESCE(trim(BOTH FROM " +
			"(cast(CRO_REVENUE_PERCENT as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH" +
			" FROM (cast(CROA_REVENUE_PERCENT as varchar(100)))),'NULL') end ||';'   ||case " +
			"COALESCE(CRO_PRICE,'') when COALESCE(CROA_PRICE,'') then '' else " +
			"'contract.edit.royalty.price='||COALESCE(trim(BOTH FROM (cast(CRO_PRICE as varc" +
				"har(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM " +
				"(cast(CROA_PRICE as varchar(100)))),'NULL') end ||';'   ||case COALESCE(C" +
			"RO_USER_TRIGGER_DESC1,'') when COALESCE( CROA_USER_TRIGGER_DESC1,'') then '' els" +
			"e 'contract.edit.royalty.user.trigger.desc1='||COALESCE(CRO_USER_TRIGGER_DESC1," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_DESC1,'NULL') end ||';'   ||case CO" +
			"ALESCE(CRO_USER_TRIGGER_VALUE1,'') when COALESCE( CROA_USER_TRIGGER_VALUE1,'')" +
			" then '' else " +
			"'contract.edit.royalty.user.trigger.value1='||COALESCE(CRO_USER_TRIGGER_VALUE1," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_VALUE1,'NULL') end ||';'   ||case C" +
			"OALESCE(CRO_USER_TRIGGER_DESC2,'') when COALESCE( CROA_USER_TRIGGER_DESC2,'') " +
			"then '' else " +
			"'contract.edit.royalty.user.trigger.desc2='||COALESCE(CRO_USER_TRIGGER_DESC2," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_DESC2,'NULL') end ||';'   ||case " +
			"COALESCE(CRO_USER_TRIGGER_VALUE2,'') when COALESCE( CROA_USER_TRIGGER_VALUE2,'')" +
			" then '' else " +
			"'contract.edit.royalty.user.trigger.value2='||COALESCE(CRO_USER_TRIGGER_VALUE2," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_VALUE2,'NULL') end ||';'   ||case C" +
			"OALESCE(CRO_USER_TRIGGER_DESC3,'') when COALESCE( CROA_USER_TRIGGER_DESC3,'') " +
			"then '' else " +
			"'contract.edit.royalty.user.trigger.desc3='||COALESCE(CRO_USER_TRIGGER_DESC3," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_DESC3,'NULL') end ||';'   ||case " +
			"COALESCE(CRO_USER_TRIGGER_VALUE3,'') when COALESCE( CROA_USER_TRIGGER_VALUE3,'')" +
			" then '' else " +
			"'contract.edit.royalty.user.trigger.value3='||COALESCE(CRO_USER_TRIGGER_VALUE3," +
			"'NULL')||'|~|'||COALESCE(CROA_USER_TRIGGER_VALUE3,'NULL') end ||';'   ||case C" +
			"OALESCE(CRO_ACCOUNT_EVENT_CODE,'') when COALESCE( CROA_ACCOUNT_EVENT_CODE,'') " +
			"then '' else " +
			"'contract.edit.royalty.account.event.code='||COALESCE(CRO_ACCOUNT_EVENT_CODE," +
			"'NULL')||'|~|'||COALESCE(CROA_ACCOUNT_EVENT_CODE,'NULL') end ||';'   ||case CO" +
			"ALESCE(CRO_ACCOUNT_SUBEVENT,'') when COALESCE( CROA_ACCOUNT_SUBEVENT,'') then '" +
			"' else 'contract.edit.royalty.account.subevent='||COALESCE(CRO_ACCOUNT_SUBEVENT" +
			",'NULL')||'|~|'||COALESCE(CROA_ACCOUNT_SUBEVENT,'NULL') end ||';'   ||case COAL" +
			"ESCE(CRO_ACCOUNT_AMOUNT_TYPE,'') when COALESCE( CROA_ACCOUNT_AMOUNT_TYPE,'') th" +
			"en '' else 'contract.edit.royalty.account.amount.type='||COALESCE(CRO_ACCOUNT_A" +
			"MOUNT_TYPE,'NULL')||'|~|'||COALESCE(CROA_ACCOUNT_AMOUNT_TYPE,'NULL') end ||';'" +
			"   ||case COALESCE(CRO_UNIT_PER,'') when COALESCE(CROA_UNIT_PER,'') then '' else " +
			"'contract.edit.royalty.unit.per='||COALESCE(trim(BOTH FROM (cast(CRO_UNIT_PER as" +
			" varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CROA_UNIT_PER as" +
			" varchar(100)))),'NULL') end ||';'   ||case COALESCE(CRO_UOM_UNIT_OF_MEASURE,'')" +
			" when COALESCE( CROA_UOM_UNIT_OF_MEASURE,'') then '' else " +
			"'contract.edit.royalty.unit.of.measure='||COALESCE(CRO_UOM_UNIT_OF_MEASURE," +
			"'NULL')||'|~|'||COALESCE(CROA_UOM_UNIT_OF_MEASURE,'NULL') end ||';'   ||case " +
			"COALESCE(CRO_VOLUME_FROM,'') when COALESCE(CROA_VOLUME_FROM,'') then '' else " +
			"'contract.edit.royalty.volume.from='||COALESCE(trim(BOTH FROM " +
			"(cast(CRO_VOLUME_FROM as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FRO" +
			"M (cast(CROA_VOLUME_FROM as varchar(100)))),'NULL') end ||';'   ||case COALESCE(" +
			"CRO_VOLUME_TO,'') when COALESCE(CROA_VOLUME_TO,'') then '' else " +
			"'contract.edit.royalty.volume.to='||COALESCE(trim(BOTH FROM " +
			"(cast(CRO_VOLUME_TO as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM " +
			"(cast(CROA_VOLUME_TO as varchar(100)))),'NULL') end ||';'   ||case COALESCE(CRO_" +
			"DATE_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") when COALESCE( " +
			"CROA_DATE_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then '' else " +
			"'contract.edit.royalty.date.from='||COALESCE(cast((cast(CRO_DATE_FROM as Format" +
			" '" + ApplicationUtils.getTeradataGlobalDateFormat() +
			"')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CROA_DATE_FROM as Format" +
			" '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30))," +
			"'NULL') end ||';' " +
			"  ||case COALESCE(CRO_DATE_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
			"when COALESCE( CROA_DATE_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then " +
			"'' else 'contract.edit.royalty.date.to='||COALESCE(cast((cast(CRO_DATE_TO as F" +
			"ormat '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30" +
			")),'NULL')||'|~|'||COALESCE(cast((cast(CROA_DATE_TO as Format " +
			"'" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30))," +
			"'NULL') end ||';' " +
			"  ||case COALESCE(CRO_CONTRACT_CAP_AMOUNT,'') when COALESCE(CROA" +
			"_CONTRACT_CAP_AMOUNT,'') then '' else " +
			"'contract.edit.royalty.contract.cap.amount='||COALESCE(trim(BOTH F" +
			"ROM (cast(CRO_CONTRACT_CAP_AMOUNT as varchar(100)))),'NULL')||'|~|'||COALESC" +
			"E(trim(BOTH FROM (cast(CROA_CONTRACT_CAP_AMOUNT as varchar(100)))),'NULL') end " +
			"||';' " +
			"  ||case COALESCE(CRO_FEE,'') when COALESCE(CROA_FEE,'') then '' else " +
			"'contract.edit.royalty.fee='||COALESCE(trim(BOTH FROM (cast(CRO_FEE as varchar(" +
			"100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CROA_FEE as varchar(100))" +
			"))," +
			"'NULL') end ||';' " +
			"  ||case COALESCE(CRO_COMMENT,'') when COALESCE( CROA_COMMENT,'') then " +
			"'' else 'contract.edit.royalty.comment='||COALESCE(CRO_COMMENT,'NULL')||'|~|'||" +
			"COALESCE(CROA_COMMENT,'NULL') end ||';' " +
			"  ||case COALESCE(CMG_DATE_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") when COALESCE( CMGA_DATE_FROM," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then '' else 'contract.edit.min.guarantee.date.from='||COALESCE(cast((cast(CMG_DATE_FROM as Format" +
			"'" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CMGA_DATE_FROM as Format " +
			"'" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') end ||';' " +
			"  ||case COALESCE(CMG_DATE_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") " +
			"when COALESCE( CMGA_DATE_TO," + Globals.TERADATA_EARLIEST_DATE_AUTH + ") then " +
			"'' else 'contract.edit.min.guarantee.date.to='||COALESCE(cast((cast(CMG_DATE_TO as Format" +
			" '" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL')||'|~|'||COALESCE(cast((cast(CMGA_DATE_TO as Format " +
			"'" + ApplicationUtils.getTeradataGlobalDateFormat() + "')) as varchar(30)),'NULL') end ||';' " +
			"  ||case COALESCE(CMG_VOLUME_TO,'') when COALESCE(CMGA_VOLUME_TO,'') then '' else 'contract.edit.min.guarantee.volume.to='||COALESCE(trim(BOTH FROM (cast(CMG_VOLUME_TO as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CMGA_VOLUME_TO as varchar(100)))),'NULL') end ||';' " +
			"  ||case COALESCE(CMG_MINIMUM_GUARANTEE,'') when COALESCE(CMGA_MINIMUM_GUARANTEE,'') then '' else 'contract.edit.min.guarantee.value='||COALESCE(trim(BOTH FROM (cast(CMG_MINIMUM_GUARANTEE as varchar(100)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(CMGA_MINIMUM_GUARANTEE as varchar(100)))),'NULL') end||';' " +
			"  ||case COALESCE(CMG_NO_CROSS_COLLATERAL,'') when COALESCE( CMGA_NO_CROSS_COLLATERAL,'') then " +
			"'' else 'contract.edit.min.guarantee.no.cross.collateral='||COALESCE(CMG_NO_CROSS_COLLATERAL,'NULL')||'|~|'||COALESCE(CMGA_NO_CROSS_COLLATERAL,'NULL') end ||';' " +
			"  ||case COALESCE(CON_ACTIVE,'') when COALESCE(CONA_ACTIVE,'') then '' else 'contract.edit.active='||COALESCE(CON_ACTIVE,'NULL')||'|~|'||COALESCE(CONA_ACTIVE,'NULL') end ||';' AS changed_values " +
			" FROM FR_AUTH_CONTRACT " +
			"        LEFT OUTER JOIN FR_CONTRACT " +
			"          ON CONA_CONTRACT_ID = CON_CONTRACT_ID " +
			" LEFT JOIN FR_CONTRACT_ROYALTY_PRICE " +
			"  ON CRO_CON_CONTRACT_ID = CON_CONTRACT_ID " +
			" LEFT JOIN FR_AUTH_CONTRACT_ROYALTY_PRICE " +
			"  ON CONA_AUTH_ID = CROA_AUTH_ID " +
			" LEFT JOIN FR_CONTRACT_MIN_GUAR " +
			"  ON CRO_CON_CONTRACT_ID = CMG_CON_CONTRACT_ID AND CRO_CONTROYAL_ID = CMG_CRO_C" +
			"ONTROYAL_ID " +
			" LEFT JOIN FR_AUTH_CONTRACT_MIN_GUAR " +
			"  ON CONA_AUTH_ID = CMGA_AUTH_ID " +
			" WHERE CONA_AUTH_ID = :1 ";
			
	
	/**
	 * Format diff for id, name and active flag. The format id is cast to trimmed varchar, so
	 * numeric padding does not show. The live row is joined on the format id.
	 */
	public static final String SELECT_STATIC_DATA_FORMAT = 
			"SELECT    case COALESCE(FOR_FORMAT_ID,'') when COALESCE(FORA_FORMAT_ID,'') then '' else " +
			"'format.edit.format.id='||COALESCE(trim(BOTH FROM (cast(FOR_FORMAT_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(FORA_FORMAT_ID as varchar(1000)))),'NULL') end ||';'   " +
			"||case COALESCE(FOR_FORMAT_NAME,'') when COALESCE( FORA_FORMAT_NAME,'') then '' else 'format.edit.format.name='||COALESCE(FOR_FORMAT_NAME,'NULL')||'|~|'||COALESCE(FORA_FORMAT_NAME,'NULL') end ||';'   " +
			"||case COALESCE(FOR_ACTIVE,'') when COALESCE( FORA_ACTIVE,'') then '' else 'format.edit.format.active='||COALESCE(FOR_ACTIVE,'NULL')||'|~|'||COALESCE(FORA_ACTIVE,'NULL') end ||';'  " +
			"AS CHANGED_VALUES  FROM FR_AUTH_FORMAT         LEFT OUTER JOIN FR_FORMAT           ON FORA_FORMAT_ID = FOR_FORMAT_ID  " +
			"WHERE FORA_AUTH_ID = :1 ";
	
	/**
	 * Product part group diff for code, name and active flag. The '|~|' separators are split
	 * across Java string pieces, but the SQL text still reads as one literal.
	 */
	public static final String SELECT_STATIC_DATA_PRODUCT_PART_GROUP =
			"SELECT      case COALESCE(PPG_PRODUCT_PART_GROUP_CODE,'') when COALESCE( PPGA_PRODUCT_PART_GROUP_CODE,'') then '' else " +
			"'product.part.group.edit.product.group.code='||COALESCE(PPG_PRODUCT_PART_GROUP_CODE,'NULL')||'|~|"+
			"'||COALESCE(PPGA_PRODUCT_PART_GROUP_CODE,'NULL') end ||';'   ||case COALESCE(PPG_PRODUCT_PART_GROUP_NAME,'') when COALESCE( PPGA_PRODUCT_PART_GROUP_NAME,'') then '' else " +
			"'product.part.group.edit.product.group.name='||COALESCE(PPG_PRODUCT_PART_GROUP_NAME,'NULL')||'|~|"+
			"'||COALESCE(PPGA_PRODUCT_PART_GROUP_NAME,'NULL') end ||';'   ||case COALESCE(PPG_ACTIVE,'') when COALESCE( PPGA_ACTIVE,'') then '' else " +
			"'product.part.group.edit.product.group.active='||COALESCE(PPG_ACTIVE,'NULL')||'|~|"+
			"'||COALESCE(PPGA_ACTIVE,'NULL') end ||';'  "+
			"AS CHANGED_VALUES  "+ 
			"FROM FR_AUTH_PRODUCT_PART_GROUP "+ 
			"        LEFT OUTER JOIN FR_PRODUCT_PART_GROUP "+ 
			"         ON PPGA_PRODUCT_PART_GROUP_ID = PPG_PRODUCT_PART_GROUP_ID  "+ 
			"WHERE PPGA_AUTH_ID = :1 ";
	
	
	/**
	 * Filter set diff. The ids are compared after formatting with '--(12)' and trimming, which
	 * reduces each number to plain digits before the equality test, and are shown through a
	 * varchar cast. Name and active flag are compared directly.
	 */
	public static final String SELECT_STATIC_DATA_ENGINE_FILTER_SET =
			"SELECT      case COALESCE(trim(EFS_FILTER_SET_ID (FORMAT '--(12)')),'') when COALESCE(trim(EFSA_FILTER_SET_ID (FORMAT '--(12)')),'') then '' else " +
			"'engine.filter.set.set.id='||COALESCE(trim(BOTH FROM (cast(EFS_FILTER_SET_ID as varchar(1000)))),'NULL')"
			+"||'|~|'||COALESCE(trim(BOTH FROM (cast(EFSA_FILTER_SET_ID as varchar(1000)))),'NULL') end ||';'   ||case COALESCE(EFS_FILTER_SET_NAME,'') when COALESCE( EFSA_FILTER_SET_NAME,'') then '' else " +
			"'engine.filter.set.set.name='||COALESCE(EFS_FILTER_SET_NAME,'NULL')||'|~|"
			+"'||COALESCE(EFSA_FILTER_SET_NAME,'NULL') end ||';'   ||case COALESCE(EFS_ACTIVE,'') when COALESCE( EFSA_ACTIVE,'') then '' else " +
			"'engine.filter.set.active='||COALESCE(EFS_ACTIVE,'NULL')||'|~|'"
			+"||COALESCE(EFSA_ACTIVE,'NULL') end ||';'  AS CHANGED_VALUES  FROM FR_AUTH_ENGINE_FILTER_SET    "
			     +"     LEFT OUTER JOIN FR_ENGINE_FILTER_SET"
			     +"          ON EFSA_FILTER_SET_ID = EFS_FILTER_SET_ID  WHERE EFSA_AUTH_ID = :1 ";
    // Each query yields one CHANGED_VALUES column of "key=old|~|new;" entries
    public static final String SELECT_STATIC_DATA_ENGINE_PARAMETER_SET =
        "SELECT  "+
        "    case COALESCE(trim(EPS_PARAMETER_SET_ID (FORMAT '--(12)')),'') "+
        "when COALESCE(trim(EPSA_PARAMETER_SET_ID (FORMAT '--(12)')),'') "+
        "then '' "+
        "else 'engine.parameter.set.parameter.set.id='||COALESCE(trim(BOTH FROM (cast(EPS_PARAMETER_SET_ID as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(EPSA_PARAMETER_SET_ID as varchar(1000)))),'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(EPS_PARAMETER_SET_NAME,'') "+
        "when COALESCE( EPSA_PARAMETER_SET_NAME,'') "+
        "then '' "+
        "else 'engine.parameter.set.details.parameter.set.name='||COALESCE(EPS_PARAMETER_SET_NAME,'NULL')||'|~|'||COALESCE(EPSA_PARAMETER_SET_NAME,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(EPS_ACTIVE,'') "+
        "when COALESCE( EPSA_ACTIVE,'') "+
        "then '' "+
        "else 'engine.parameter.set.details.parameter.set.active='||COALESCE(EPS_ACTIVE,'NULL')||'|~|'||COALESCE(EPSA_ACTIVE,'NULL') "+
        "end ||';' "+
        "" +
        " AS CHANGED_VALUES "+
        " FROM FR_AUTH_ENGINE_PARAMETER_SET "+
        "        LEFT OUTER JOIN FR_ENGINE_PARAMETER_SET "+
        "         ON EPSA_PARAMETER_SET_ID = EPS_PARAMETER_SET_ID "+
        " WHERE EPSA_AUTH_ID = :1 ";

    /**
     * Engine run control diff. The from and to dates are coalesced with the sentinel, cast to DATE
     * in the global format and then to TIMESTAMP before comparison, so only the date part decides
     * equality. Filter set and parameter set ids have the trailing '.' trimmed, so "15." prints as
     * "15". The active entry reuses the parameter-set active key.
     */
    public static final String SELECT_STATIC_DATA_ENGINE_RUN_CONTROL =
        "SELECT  "+
        "    case COALESCE(ERC_ENG_ENGINE_ID,'') "+
        "when COALESCE( ERCA_ENG_ENGINE_ID,'') "+
        "then '' "+
        "else 'engine.run.control.edit.engine.id='"+
        "||COALESCE(ERC_ENG_ENGINE_ID,'NULL')||'|~|'||COALESCE(ERCA_ENG_ENGINE_ID,'NULL') "+
        "end ||';' "+
        "  "+
        "||case COALESCE(ERC_P_PROCESS_ID,'') "+
        "when COALESCE( ERCA_P_PROCESS_ID,'') "+
        "then '' "+
        "else 'engine.run.control.edit.process.id='||COALESCE(ERC_P_PROCESS_ID,'NULL')||'|~|'||COALESCE(ERCA_P_PROCESS_ID,'NULL') "+
        "end ||';' "+
        "" +
        "  ||case CAST( CAST( COALESCE(ERC_P_DATE_FROM," +Globals.TERADATA_EARLIEST_DATE_AUTH+") AS DATE FORMAT "+
          "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"'" + ") AS TIMESTAMP) " +
        " when CAST( CAST( COALESCE( ERCA_P_DATE_FROM,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") AS DATE FORMAT " +
          "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"'" + ") AS TIMESTAMP) " +
        " then  '' else  " +
        "'engine.run.control.edit.date.from=' || COALESCE(cast((cast(ERC_P_DATE_FROM as Format " +
              "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"'" +")) as varchar(30)),'NULL') ||'|~|' || COALESCE(cast((cast(ERCA_P_DATE_FROM as Format " +
              "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"'"+")) as varchar(30)),'NULL') " +
        "end ||';' "+
        "  " +

        "||case CAST( CAST( COALESCE(ERC_P_DATE_TO," +Globals.TERADATA_EARLIEST_DATE_AUTH+") AS DATE FORMAT "+
          "'"+ ApplicationUtils.getTeradataGlobalDateFormat()+"'"+ ") AS TIMESTAMP) " +
        " when CAST( CAST( COALESCE( ERCA_P_DATE_TO,"+Globals.TERADATA_EARLIEST_DATE_AUTH+") AS DATE FORMAT " +
        "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"'"+ ") AS TIMESTAMP) " +
        " then  '' else  " +
        "'engine.run.control.edit.date.to=' || COALESCE(cast((cast(ERC_P_DATE_TO as Format " +
        "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') ||'|~|' || COALESCE(cast((cast(ERCA_P_DATE_TO as Format " +
        "'"+ApplicationUtils.getTeradataGlobalDateFormat()+"')) as varchar(30)),'NULL') " +
        "end ||';' "+
        "  " +
        "||case COALESCE(ERC_EFS_FILTER_SET_ID,'') "+
        "when COALESCE( ERCA_EFS_FILTER_SET_ID,'') "+
        "then '' "+
        "else 'engine.run.control.edit.filter.set.id='"+
        "||COALESCE(TRIM( TRAILING '.' FROM TRIM( ERC_EFS_FILTER_SET_ID ) ),'NULL')||'|~|'||COALESCE(TRIM( TRAILING '.' FROM TRIM( ERCA_EFS_FILTER_SET_ID ) ),'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(ERC_EPS_PARAMETER_SET_ID,'') "+
        "when COALESCE( ERCA_EPS_PARAMETER_SET_ID,'') "+
        "then '' "+
        "else 'engine.run.control.edit.parameter.set.id='||COALESCE(TRIM( TRAILING '.' FROM TRIM( ERC_EPS_PARAMETER_SET_ID ) ),'NULL')"+
        "||'|~|'||COALESCE(TRIM( TRAILING '.' FROM TRIM( ERCA_EPS_PARAMETER_SET_ID ) ) ,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(ERC_ACTIVE,'') "+
        "when COALESCE( ERCA_ACTIVE,'') "+
        "then '' "+
        "else 'engine.parameter.set.details.parameter.set.active='||COALESCE(ERC_ACTIVE,'NULL')||'|~|'||COALESCE(ERCA_ACTIVE,'NULL') "+
        "end ||';' "+
        "" +
        " AS CHANGED_VALUES " +
        " FROM FR_AUTH_ENGINE_RUN_CONTROL "+
        "        LEFT OUTER JOIN FR_ENGINE_RUN_CONTROL "+
        "         ON ERCA_ENGINE_RUN_CONTROL_ID = ERC_ENGINE_RUN_CONTROL_ID "+
        " WHERE ERCA_AUTH_ID = :1 ";


    /**
     * General code diff over id, code type, client code, description, ten client texts and active
     * flag. The live row must match both code id and code type id, so the same code id under
     * another type counts as new and every field shows NULL on the live side.
     */
    public static final String SELECT_STATIC_DATA_GENERAL_CODES =
        "SELECT  "+
        "    case COALESCE(GC_GENERAL_CODE_ID,'') "+
        "when COALESCE( GCA_GENERAL_CODE_ID,'') "+
        "then '' "+
        "else 'general.code.id='||COALESCE(GC_GENERAL_CODE_ID,'NULL')||'|~|'||COALESCE(GCA_GENERAL_CODE_ID,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_GCT_CODE_TYPE_ID,'') "+
        "when COALESCE( GCA_GCT_CODE_TYPE_ID,'') "+
        "then '' "+
        "else 'general.code.type.id='||COALESCE(GC_GCT_CODE_TYPE_ID,'NULL')||'|~|'||COALESCE(GCA_GCT_CODE_TYPE_ID,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_CODE,'') "+
        "when COALESCE( GCA_CLIENT_CODE,'') "+
        "then '' "+
        "else 'general.code.client.code='||COALESCE(GC_CLIENT_CODE,'NULL')||'|~|'||COALESCE(GCA_CLIENT_CODE,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_DESCRIPTION,'') "+
        "when COALESCE( GCA_DESCRIPTION,'') "+
        "then '' "+
        "else 'general.code.description='||COALESCE(GC_DESCRIPTION,'NULL')||'|~|'||COALESCE(GCA_DESCRIPTION,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT1,'') "+
        "when COALESCE( GCA_CLIENT_TEXT1,'') "+
        "then '' "+
        "else 'general.code.text1='||COALESCE(GC_CLIENT_TEXT1,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT1,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT2,'') "+
        "when COALESCE( GCA_CLIENT_TEXT2,'') "+
        "then '' "+
        "else 'general.code.text2='||COALESCE(GC_CLIENT_TEXT2,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT2,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT3,'') "+
        "when COALESCE( GCA_CLIENT_TEXT3,'') "+
        "then '' "+
        "else 'general.code.text3='||COALESCE(GC_CLIENT_TEXT3,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT3,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT4,'') "+
        "when COALESCE( GCA_CLIENT_TEXT4,'') "+
        "then '' "+
        "else 'general.code.text4='||COALESCE(GC_CLIENT_TEXT4,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT4,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT5,'') "+
        "when COALESCE( GCA_CLIENT_TEXT5,'') "+
        "then '' "+
        "else 'general.code.text5='||COALESCE(GC_CLIENT_TEXT5,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT5,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT6,'') "+
        "when COALESCE( GCA_CLIENT_TEXT6,'') "+
        "then '' "+
        "else 'general.code.text6='||COALESCE(GC_CLIENT_TEXT6,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT6,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT7,'') "+
        "when COALESCE( GCA_CLIENT_TEXT7,'') "+
        "then '' "+
        "else 'general.code.text7='||COALESCE(GC_CLIENT_TEXT7,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT7,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT8,'') "+
        "when COALESCE( GCA_CLIENT_TEXT8,'') "+
        "then '' "+
        "else 'general.code.text8='||COALESCE(GC_CLIENT_TEXT8,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT8,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT9,'') "+
        "when COALESCE( GCA_CLIENT_TEXT9,'') "+
        "then '' "+
        "else 'general.code.text9='||COALESCE(GC_CLIENT_TEXT9,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT9,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_CLIENT_TEXT10,'') "+
        "when COALESCE( GCA_CLIENT_TEXT10,'') "+
        "then '' "+
        "else 'general.code.text10='||COALESCE(GC_CLIENT_TEXT10,'NULL')||'|~|'||COALESCE(GCA_CLIENT_TEXT10,'NULL') "+
        "end ||';' "+
        "  " +
        "||case COALESCE(GC_ACTIVE,'') "+
        "when COALESCE( GCA_ACTIVE,'') "+
        "then '' "+
        "else 'general.code.active='||COALESCE(GC_ACTIVE,'NULL')||'|~|'||COALESCE(GCA_ACTIVE,'NULL') "+
        "end ||';' "+
        "" +
        " AS CHANGED_VALUES "+
        " FROM FR_AUTH_GENERAL_CODES "+
        "        LEFT OUTER JOIN FR_GENERAL_CODES "+
        "         ON GCA_GENERAL_CODE_ID = GC_GENERAL_CODE_ID "+
        " AND GCA_GCT_CODE_TYPE_ID = GC_GCT_CODE_TYPE_ID "+
        " WHERE GCA_AUTH_ID = :1 ";


    //General Lookup
    public static final String SELECT_STATIC_DATA_GENERAL_LOOKUP =
	        "SELECT  " +
	  
	        "  case COALESCE(LK_EFFECTIVE_FROM," +Globals.TERADATA_EARLIEST_DATE_AUTH+") " +
	        "when COALESCE( AGL_EFFECTIVE_FROM," +Globals.TERADATA_EARLIEST_DATE_AUTH+") " +
	        "then  '' " +
	        "else  'UTGL_EFFECTIVE_FROM=' " +
	        "|| COALESCE(cast((cast(LK_EFFECTIVE_FROM as Format '" +ApplicationUtils.getTeradataGlobalDateFormat()+"'" +")) as varchar(30)),'NULL') ||'|~|' " +
	        "|| COALESCE(cast((cast(AGL_EFFECTIVE_FROM as Format '" +ApplicationUtils.getTeradataGlobalDateFormat()+"'" +")) as varchar(30)),'NULL') " +
	        "end ||';' " +
	  
	        "  " +
	  
	        "||case COALESCE(LK_EFFECTIVE_TO," +Globals.TERADATA_EARLIEST_DATE_AUTH+") " +
	        "when COALESCE( AGL_EFFECTIVE_TO," +Globals.TERADATA_EARLIEST_DATE_AUTH+") " +
	        "then  '' " +
	        "else  'UTGL_EFFECTIVE_TO=' " +
	        "|| COALESCE(cast((cast(LK_EFFECTIVE_TO as Format '" +ApplicationUtils.getTeradataGlobalDateFormat()+"'" +")) as varchar(30)),'NULL') ||'|~|' " +
	        "|| COALESCE(cast((cast(AGL_EFFECTIVE_TO as Format '" +ApplicationUtils.getTeradataGlobalDateFormat()+"'" +")) as varchar(30)),'NULL') " +
	        "end ||';' "+
	  
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY1,'') " +
	        "when COALESCE( AGL_MATCH_KEY1,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY1='||COALESCE(LK_MATCH_KEY1,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY1,'NULL') " +
	        "end ||';' " +
	        "  " +
		    "||case COALESCE(LK_MATCH_KEY2,'') " +
	        "when COALESCE( AGL_MATCH_KEY2,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY2='||COALESCE(LK_MATCH_KEY2,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY2,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY3,'') " +
	        "when COALESCE( AGL_MATCH_KEY3,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY3='||COALESCE(LK_MATCH_KEY3,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY3,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY4,'') " +
	        "when COALESCE( AGL_MATCH_KEY4,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY4='||COALESCE(LK_MATCH_KEY4,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY4,'NULL') " +
	        "end ||';' " +
	        "  " +
		    "||case COALESCE(LK_MATCH_KEY5,'') " +
	        "when COALESCE( AGL_MATCH_KEY5,'') then '' " +
	        "else 'UTGL_MATCH_KEY5='||COALESCE(LK_MATCH_KEY5,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY5,'NULL') " +
	        "end ||';' " +
	        "  " +
    		   "||case COALESCE(LK_MATCH_KEY6,'') " +
	        "when COALESCE( AGL_MATCH_KEY6,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY6='||COALESCE(LK_MATCH_KEY6,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY6,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY7,'') " +
	        "when COALESCE( AGL_MATCH_KEY7,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY7='||COALESCE(LK_MATCH_KEY7,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY7,'NULL') " +
	        "end ||';' " +
	        "  " +
		    "||case COALESCE(LK_MATCH_KEY8,'') " +
	        "when COALESCE( AGL_MATCH_KEY8,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY8='||COALESCE(LK_MATCH_KEY8,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY8,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY9,'') " +
	        "when COALESCE( AGL_MATCH_KEY9,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY9='||COALESCE(LK_MATCH_KEY9,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY9,'NULL') " +
	        "end ||';' " + 
	        "  " +
	        "||case COALESCE(LK_MATCH_KEY10,'') " +
	        "when COALESCE( AGL_MATCH_KEY10,'') " +
	        "then '' " +
	        "else 'UTGL_MATCH_KEY10='||COALESCE(LK_MATCH_KEY10,'NULL')||'|~|'||COALESCE(AGL_MATCH_KEY10,'NULL') " +
	        "end ||';' "+
	  
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE1,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE1,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE1='||COALESCE(LK_LOOKUP_VALUE1,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE1,'NULL') " +
	        "end ||';' " + 
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE2,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE2,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE2='||COALESCE(LK_LOOKUP_VALUE2,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE2,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE3,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE3,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE3='||COALESCE(LK_LOOKUP_VALUE3,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE3,'NULL') " +
	        "end ||';' "+
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE4,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE4,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE4='||COALESCE(LK_LOOKUP_VALUE4,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE4,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE5,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE5,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE5='||COALESCE(LK_LOOKUP_VALUE5,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE5,'NULL') " +
	        "end ||';' "+
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE6,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE6,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE6='||COALESCE(LK_LOOKUP_VALUE6,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE6,'NULL') " +
	        "end ||';' " + 
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE7,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE7,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE7='||COALESCE(LK_LOOKUP_VALUE7,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE7,'NULL') " +
	        "end ||';' "+
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE8,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE8,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE8='||COALESCE(LK_LOOKUP_VALUE8,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE8,'NULL') " +
	        "end ||';' " +
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE9,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE9,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE9='||COALESCE(LK_LOOKUP_VALUE9,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE9,'NULL') " +
	        "end ||';' "+
	        "  " +
	        "||case COALESCE(LK_LOOKUP_VALUE10,'') " +
	        "when COALESCE( AGL_LOOKUP_VALUE10,'') " +
	        "then '' " +
	        "else 'UTGL_LOOKUP_VALUE10='||COALESCE(LK_LOOKUP_VALUE10,'NULL')||'|~|'||COALESCE(AGL_LOOKUP_VALUE10,'NULL') " +
	        "end ||';' "+
	        "  " +
	        "||case COALESCE(LK_ACTIVE,'') " +
	        "when COALESCE( AGL_ACTIVE,'') " +
	        "then '' " +
	        "else 'UTGL_ACTIVE='||COALESCE(LK_ACTIVE,'NULL')||'|~|'||COALESCE(AGL_ACTIVE,'NULL') " +
	        "end ||';' " +
	  
	        "  " +
	        "||case COALESCE(b.LPG_ID,'') " +
	        "when COALESCE(a.LPG_ID,'') " +
	        "then '' " +
	        "else 'LPG_ID='||COALESCE(trim(BOTH FROM (cast(cast(b.LPG_ID as integer) as varchar(1000)))),'NULL')||'|~|'||COALESCE(trim(BOTH FROM (cast(cast(a.LPG_ID as integer) as varchar(1000)))),'NULL') " +
	        "end ||';' " +
	  
	        " AS CHANGED_VALUES " +
	  
	        " FROM FR_AUTH_GENERAL_LOOKUP a" +
	        "        LEFT OUTER JOIN FR_GENERAL_LOOKUP b" +
	        "          ON AGL_LOOKUP_KEY_ID = LK_LOOKUP_KEY_ID " +
	  
	        " WHERE AGL_AUTH_ID = :1 ";
	
	/**
	 * Adjustment type diff. The group id has the trailing '.' trimmed for display, and the other
	 * fields are compared as stored. The live type is joined on type id, so a pending new type
	 * shows NULL on every live side.
	 */
	public static final String SELECT_STATIC_DATA_ADJUSTMENT_TYPE =
		"SELECT CASE COALESCE(ADT_GROUP_ID,'') WHEN COALESCE(ADTA_GROUP_ID,'') THEN '' ELSE " +
		"'adjustment.type.group.id='||COALESCE(TRIM" +
		"( TRAILING '.' FROM TRIM(ADT_GROUP_ID)),'NULL')||'|~|'||COALESCE(TRIM" +
		"( TRAILING '.' FROM TRIM(ADTA_GROUP_ID)),'NULL') end ||';' " +
		"||CASE COALESCE(ADT_TYPE_CODE,'') WHEN COALESCE(ADTA_TYPE_CODE,'') THEN '' ELSE " +
		"'adjustment.type.code='||COALESCE(ADT_TYPE_CODE,'NULL')||'|~|'||COALESCE(ADTA_TYPE_CODE,'NULL') end ||';' " +
		"||CASE COALESCE(ADT_TYPE_DESC,'') WHEN COALESCE(ADTA_TYPE_DESC,'') THEN '' ELSE " +
		"'adjustment.type.description='||COALESCE(ADT_TYPE_DESC,'NULL')||'|~|'||COALESCE(ADTA_TYPE_DESC,'NULL') end ||';'" +
		"||CASE COALESCE(ADT_DOC_ATTACH_FLAG,'') when COALESCE(ADTA_DOC_ATTACH_FLAG,'') then '' else " +
		"'adjustment.type.doc.attachment='||COALESCE(ADT_DOC_ATTACH_FLAG,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_FLAG,'NULL') end ||';' " +
		"||CASE COALESCE(ADT_DOC_ATTACH_GRANULARITY,'') when COALESCE(ADTA_DOC_ATTACH_GRANULARITY,'') then '' else " +
		"'adjustment.type.doc.attachment.granularity='||COALESCE(ADT_DOC_ATTACH_GRANULARITY,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_GRANULARITY,'NULL') end ||';' " +
		"||CASE COALESCE(ADT_DOC_ATTACH_COLUMN,'') when COALESCE(ADTA_DOC_ATTACH_COLUMN,'') then '' else " +
		"'adjustment.type.doc.attachment.column='||COALESCE(ADT_DOC_ATTACH_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_DOC_ATTACH_COLUMN,'NULL') end ||';' " +
		"||CASE COALESCE(ADT_AMOUNT_COLUMN,'') when COALESCE(ADTA_AMOUNT_COLUMN,'') then '' else " +
		"'adjustment.type.cloumn.adjustment.amount='||COALESCE(ADT_AMOUNT_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_AMOUNT_COLUMN,'NULL') end ||';'" +
		"||CASE COALESCE(ADT_CURRENCY_COLUMN,'') when COALESCE(ADTA_CURRENCY_COLUMN,'') then '' else " +
		"'adjustment.type.cloumn.adjustment.currency='||COALESCE(ADT_CURRENCY_COLUMN,'NULL')||'|~|'||COALESCE(ADTA_CURRENCY_COLUMN,'NULL') end ||';' " +
		"||CASE COALESCE(ADT_ACTIVE,'') when COALESCE(ADTA_ACTIVE,'') then '' else " +
		"'adjustment.type.active='||COALESCE(ADT_ACTIVE,'NULL')||'|~|'||COALESCE(ADTA_ACTIVE,'NULL') end ||';' " +
		" AS CHANGED_VALUES FROM FR_AUTH_ADJUSTMENT_TYPE " +
		"LEFT OUTER JOIN FR_ADJUSTMENT_TYPE ON ADTA_TYPE_ID = ADT_TYPE_ID " +
		"WHERE ADTA_AUTH_ID = :1 ";

	/**
	 * Adjustment group diff. Besides the scalar fields it pivots column lists with rank(): up to
	 * 10 filter column names per side, ordered by name and joined with '<br>', and up to 50
	 * changed labels. Example: pending filters B and A give "A<br>B". Names ranked beyond those
	 * limits are dropped. Only labels that differ from the live label feed the label lists.
	 */
	public static final String SELECT_STATIC_DATA_ADJUSTMENT_GROUP =
			"SELECT  CASE COALESCE(ADG_TARGET_TABLE,'') WHEN COALESCE(ADGA_TARGET_TABLE,'') THEN '' ELSE " +
			"'adjustment.group.table.name='||COALESCE(ADG_TARGET_TABLE,'NULL')||'|~|'||COALESCE(ADGA_TARGET_TABLE,'NULL') END " +
			"||';' " +
			" ||CASE COALESCE(ADG_GROUP_DESC,'') WHEN COALESCE(ADGA_GROUP_DESC,'') THEN '' ELSE " +
			"'adjustment.group.description='||COALESCE(ADG_GROUP_DESC,'NULL')||'|~|'||COALESCE(ADGA_GROUP_DESC,'NULL') END " +
			"||';' " +
			" ||CASE COALESCE(ADG_GROUP_TYPE,'') WHEN COALESCE(ADGA_GROUP_TYPE,'') THEN '' ELSE " +
			"'adjustment.group.type='||COALESCE(ADG_GROUP_TYPE,'NULL')||'|~|'||COALESCE(ADGA_GROUP_TYPE,'NULL') END " +
			"||';' " +
			" ||CASE COALESCE(ADG_FLAT_HIER_FLAG,'') WHEN COALESCE(ADGA_FLAT_HIER_FLAG,'') THEN '' ELSE " +
			"'adjustment.group.structure='||COALESCE(ADG_FLAT_HIER_FLAG,'NULL')||'|~|'||COALESCE(ADGA_FLAT_HIER_FLAG,'NULL') END " +
			"||';' " +
			" ||CASE COALESCE(ADG_ACTIVE,'') WHEN COALESCE(ADGA_ACTIVE,'') THEN '' ELSE " +
			"'adjustment.group.active='||COALESCE(ADG_ACTIVE,'NULL')||'|~|'||COALESCE(ADGA_ACTIVE,'NULL') END" +
			"||';' " +
			" ||case coalesce(old_filter,'') when  coalesce(new_filter,'') then '' else " +
			"'adjustment.group.column.filter='||coalesce(old_filter,'')||'|~|'||coalesce(new_filter,'') end ||';' " +
			" ||case coalesce(old_labels,'') when  coalesce(new_labels,'') then '' else " +
			"'adjustment.group.column.label='||coalesce(old_labels,'')||'|~|'|| coalesce(new_labels,'') end ||';' " +
			" AS CHANGED_VALUES " +
				"FROM FR_AUTH_ADJUSTMENT_GROUP " +
				"LEFT OUTER JOIN FR_ADJUSTMENT_GROUP ON (ADGA_GROUP_ID = ADG_GROUP_ID) " +
				"left outer join (select adgca_adga_auth_id ," +
				"max(case when rnk = 1 then ColumnName else '' end) " +
				"|| max(case when rnk = 2 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 3 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 4 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 5 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 6 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 7 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 8 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 9 then '<br>' || ColumnName else '' end) " +
				"|| max(case when rnk = 10 then '<br>' || ColumnName else '' end) as new_filter " +
				"from (select adgca_adga_auth_id ,adgca_col_name as ColumnName ,rank() over (partition by adgca_adga_auth_id order by adgca_col_name)  as rnk " +
				"from fr_auth_adjustment_group_col where ADGCA_IS_FILTER = 'Y') aagc " +
				"group by 1) s1 on (ADGA_AUTH_ID=s1.adgca_adga_auth_id) " +
				"left outer join (select adgc_group_id ," +
			    "max(case when rnk = 1 then ColumnName else '' end) || " +
			    "max(case when rnk = 2 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 3 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 4 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 5 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 6 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 7 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 8 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 9 then '<br>' || ColumnName else '' end) || " +
			    "max(case when rnk = 10 then '<br>' || ColumnName else '' end) as old_filter " +
			    "from (select adgc_group_id ," +
			    "adgc_col_name as ColumnName ," +
			    "rank() over (partition by adgc_group_id order by adgc_col_name)  as rnk " +
			    "from fr_adjustment_group_col where ADGC_IS_FILTER = 'Y') agc " +
			    "group by 1) s2 on (adg_group_id=s2.adgc_group_id) " +
			    "left outer join (select adgca_adga_auth_id ," +
				"max(case when rnk = 1 then old_label else '' end) || max(case when rnk = 2 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 3 then '<br>' || old_label else '' end) || max(case when rnk = 4 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 5 then '<br>' || old_label else '' end) || max(case when rnk = 6 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 7 then '<br>' || old_label else '' end) || max(case when rnk = 8 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 9 then '<br>' || old_label else '' end) || max(case when rnk = 10 then '<br>' || old_label else '' end)|| " +
				"max(case when rnk = 11 then '<br>' || old_label else '' end) || max(case when rnk = 12 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 13 then '<br>' || old_label else '' end) || max(case when rnk = 14 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 15 then '<br>' || old_label else '' end) || max(case when rnk = 16 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 17 then '<br>' || old_label else '' end) || max(case when rnk = 18 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 19 then '<br>' || old_label else '' end) || max(case when rnk = 20 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 21 then '<br>' || old_label else '' end) || max(case when rnk = 22 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 23 then '<br>' || old_label else '' end) || max(case when rnk = 24 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 25 then '<br>' || old_label else '' end) || max(case when rnk = 26 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 27 then '<br>' || old_label else '' end) || max(case when rnk = 28 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 29 then '<br>' || old_label else '' end) || max(case when rnk = 30 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 31 then '<br>' || old_label else '' end) || max(case when rnk = 32 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 33 then '<br>' || old_label else '' end) || max(case when rnk = 34 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 35 then '<br>' || old_label else '' end) || max(case when rnk = 36 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 37 then '<br>' || old_label else '' end) || max(case when rnk = 38 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 39 then '<br>' || old_label else '' end) || max(case when rnk = 40 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 41 then '<br>' || old_label else '' end) || max(case when rnk = 42 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 43 then '<br>' || old_label else '' end) || max(case when rnk = 44 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 45 then '<br>' || old_label else '' end) || max(case when rnk = 46 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 47 then '<br>' || old_label else '' end) || max(case when rnk = 48 then '<br>' || old_label else '' end) || " +
				"max(case when rnk = 49 then '<br>' || old_label else '' end) || max(case when rnk = 50 then '<br>' || old_label else '' end) as old_labels" +
				", max(case when rnk = 1 then new_label else '' end) || max(case when rnk = 2 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 3 then '<br>' || new_label else '' end) || max(case when rnk = 4 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 5 then '<br>' || new_label else '' end) || max(case when rnk = 6 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 7 then '<br>' || new_label else '' end) || max(case when rnk = 8 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 9 then '<br>' || new_label else '' end) || max(case when rnk = 10 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 11 then '<br>' || new_label else '' end) || max(case when rnk = 12 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 13 then '<br>' || new_label else '' end) || max(case when rnk = 14 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 15 then '<br>' || new_label else '' end) || max(case when rnk = 16 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 17 then '<br>' || new_label else '' end) || max(case when rnk = 18 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 19 then '<br>' || new_label else '' end) || max(case when rnk = 20 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 21 then '<br>' || new_label else '' end) || max(case when rnk = 22 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 23 then '<br>' || new_label else '' end) || max(case when rnk = 24 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 25 then '<br>' || new_label else '' end) || max(case when rnk = 26 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 27 then '<br>' || new_label else '' end) || max(case when rnk = 28 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 29 then '<br>' || new_label else '' end) || max(case when rnk = 30 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 31 then '<br>' || new_label else '' end) || max(case when rnk = 32 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 33 then '<br>' || new_label else '' end) || max(case when rnk = 34 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 35 then '<br>' || new_label else '' end) || max(case when rnk = 36 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 37 then '<br>' || new_label else '' end) || max(case when rnk = 38 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 39 then '<br>' || new_label else '' end) || max(case when rnk = 40 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 41 then '<br>' || new_label else '' end) || max(case when rnk = 42 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 43 then '<br>' || new_label else '' end) || max(case when rnk = 44 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 45 then '<br>' || new_label else '' end) || max(case when rnk = 46 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 47 then '<br>' || new_label else '' end) || max(case when rnk = 48 then '<br>' || new_label else '' end) || " +
				"max(case when rnk = 49 then '<br>' || new_label else '' end) || max(case when rnk = 50 then '<br>' || new_label else '' end) as new_labels " +
				"from (select adgca_adga_auth_id, adgca_col_name, " +
				"adgca_col_label new_label, agc.adgc_col_label old_label, " +
				"rank() over (partition by adgca_adga_auth_id order by adgca_col_name) as rnk " +
				"from fr_auth_adjustment_group_col aagc " +
				"left join fr_adjustment_group_col agc on ( aagc.adgca_group_id = agc.ADGC_GROUP_ID and aagc.adgca_col_name = agc.adgc_col_name) " +
				"where exists  (select  adgc_col_label from fr_adjustment_group_col where ADGC_GROUP_ID = aagc.adgca_group_id and adgc_col_name= aagc.adgca_col_name " +
				"and adgc_col_label <> aagc.adgca_col_label) ) t1 group by 1) s3 on (ADGA_AUTH_ID=s3.adgca_adga_auth_id) " +
				"WHERE ADGA_AUTH_ID = :1 ";
	
	/**
	 * Additions view of a pending address lookup. The address client code is read from the live
	 * FR_ADDRESS row, in the FDR schema fixed at class initialisation, through the pending row's
	 * address id, followed by lookup key and source system. The pieces are concatenated without
	 * COALESCE, so one NULL makes the whole CHANGED_VALUES NULL.
	 */
	public static final String SELECT_STATIC_DATA_ADDRESS_LOOKUP =
			"SELECT        'Address Client Code=NULL|~|'||FRAD.AD_ADDRESS_CLICODE||';'||" +
			"       'Lookup Id=NULL|~|'||ADLA_LOOKUP_KEY||';'||" +
			"       'Source System=NULL|~|'||ADLA_SIL_SYS_INST_CLICODE||';' " +
			"\tAS CHANGED_VALUES  " +
			"FROM FR_AUTH_ADDRESS_LOOKUP " +
			"\tLEFT OUTER JOIN "+ DatabaseUserName.getFdr() + ".FR_ADDRESS FRAD " +
			"\t\tON FRAD.AD_ADDRESS_ID = ADLA_AD_ADDRESS_ID " +
			"WHERE ADLA_AUTH_ID = :1 ";
}

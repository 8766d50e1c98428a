package uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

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
		// Assigned once, when the class is initialised, before any of the constants below are
		// used.
		logger2 = (FdrLogger) FdrLogger.getInstance(AuthorisationSQLTeradata.class);
	}

	/**
	 * An SQL expression, not a bind value, so it has to be concatenated into statement text. The
	 * format string makes the day-first literal parse on Teradata.
	 */
	public static final String DEFAULT_VALID_TO = 	  "CAST('31-12-2099' AS TIMESTAMP FORMAT 'DD-MM-YYYY')";
	/**
	 * Evaluated by the database when the statement runs, not when this constant is built.
	 */
	public static final String DEFAULT_VALID_FROM = "CAST(current_timestamp AS TIMESTAMP)";

	/**
	 * SAC_STATUS is always written as 'N' and SAC_TIMESTAMP comes from the database clock. Binds
	 * :1 to :7 follow the column order after SAC_TIMESTAMP, with SAC_STATUS left out.
	 */
	public static final String INSERT_AUTH_CTL_RECORD_SQL =
		"INSERT INTO " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL " +
		"(SAC_TIMESTAMP, SAC_USER_ID, SAC_AUTH_TABLE_NAME, SAC_AUTH_TABLE_PK_COL_NAME," +
		"\t\t\tSAC_AUTH_TABLE_ROW_ID, SAC_CHANGE_DESCRIPTION, SAC_CURRENT_BUSINESS_DATE, SAC_STATUS, SAC_ACTION_TYPE) " +
		"\t\t\tVALUES (current_timestamp, :1, :2, :3, :4, :5, :6, 'N',:7)";

	/**
	 * Matches on table name and row id only, so every control row for that record is reset to
	 * status 'N' and stamped with the current user and time.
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
	 * Returns at most FDRBaseActionForm.maxRows + 1 rows, one more than the limit, so getting
	 * maxRows + 1 rows back shows the limit was exceeded. The limit and the schema name are read
	 * once, when this class is initialised. There is no WHERE clause and the text ends in a space,
	 * so a filter can be appended before SELECT_AUTHORISATIONS_FOOTER.
	 */
	public static final String SELECT_AUTHORISATIONS_HEADER =
		"SELECT TOP " + String.valueOf(FDRBaseActionForm.maxRows+1) + " SAC_AUTH_ID, " +
		"       SAC_TABLE_NAME, " +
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
	 * Starts with a space so it can be concatenated straight after the header or a filter. Rows
	 * sort by status ('N' first, 'A' second, anything else last), then creation time, then table
	 * name, then action type ('I', then 'U', then the rest).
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
	 * Uses the Teradata UPDATE ... FROM join form. It soft-deletes active product parts whose
	 * instrument is in batch :4 and that have no staging row under authorisation :3. Only rows
	 * with PP_ACTIVE = 'A' match, so a part that is already inactive is not stamped again.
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
	 * Copies the staged values over the live product part and reactivates it, clearing
	 * PP_DELETE_TIME. A row changes only if it has a staging row for both :3 and :4. With the same
	 * id bound to both, the IN subquery repeats the join condition. The ids are cast to
	 * NUMERIC(12) before comparison.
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
             * The two column lists pair up by position, so a column added or moved must be changed
             * in both at the same place. PL_AUTH_BY takes :1, PL_AUTH_STATUS takes :2,
             * PL_INPUT_TIME takes the database clock and PL_AUD_UPD takes :3. Every staging row
             * with PLA_AUTH_ID = :4 becomes one live row.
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
	 * Bank, party business and party legal ids come from binds :1 to :3, not from the staging row.
	 * :4 and :5 set the authoriser and status, :6 the audit flag and :7 the parent authorisation
	 * id. Every staged address under that parent is inserted, whether or not ADA_ADDRESS_ID is
	 * set.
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
	 * Not runnable as it stands. The literal <parent_subquery> must be replaced and a condition
	 * appended after the trailing WHERE. Binds start at :2 because :1 belongs to the subquery. For
	 * example, substituting ADDRESS_PARTY_LEGAL_SUBQUERY and appending
	 * ADDRESS_PARTY_LEGAL_WHERE_CONDITION gives "from (SELECT PLA_PARTY_LEGAL_ID ... WHERE
	 * PLA_AUTH_ID = :1 ) auth ... WHERE AD_PL_PARTY_LEGAL_ID = auth.PLA_PARTY_LEGAL_ID".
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
	 * Binds :1, the parent authorisation id, and returns the column that
	 * ADDRESS_PARTY_LEGAL_WHERE_CONDITION joins on.
	 */
	public static final String ADDRESS_PARTY_LEGAL_SUBQUERY =
		"SELECT PLA_PARTY_LEGAL_ID FROM FR_AUTH_PARTY_LEGAL WHERE PLA_AUTH_ID = :1 ";

	/**
	 * The leading space keeps this apart from the WHERE it is appended to. It refers to the alias
	 * "auth" that DEACTIVATE_ADDRESS gives the subquery.
	 */
	public static final String ADDRESS_PARTY_LEGAL_WHERE_CONDITION =
			" AD_PL_PARTY_LEGAL_ID = auth.PLA_PARTY_LEGAL_ID";

        /**
         * Changes every staged address under parent :3 in one statement.
         */
        public static final String ADDRESS_AUTH_UPDATE = "UPDATE FR_AUTH_ADDRESS " +
            "SET ADA_AUTH_STATUS = :1, ADA_AUTH_BY = :2 " +
            "WHERE ADA_PARENT_AUTH_ID = :3";
}

/*
 * Holds, as string constants, the SQL that address screens run against the live address tables,
 * their audit table and the pending authorisation copies, along with the table and row id names
 * that tie pending rows to the static authorisation control table. Every statement uses positional
 * placeholders :1, :2 and so on, bound in order by the caller. Schema prefixes from
 * DatabaseUserName are concatenated in when the class initialises, so each such constant is fixed
 * from then on. A private helper turns a user search filter into a % wildcard pattern.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.address.model;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class AddressSQLUtilsTeradata
{
    /**
     * Names the table holding address rows that await authorisation; its id column is the next
     * constant.
     */
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_ADDRESS";
    
    public static final String AUTHORISATION_ROW_ID = "ADA_AUTH_ID";
    
    public static final String AUTHORISATION_CR_TABLE_NAME = "FR_AUTH_ADDRESS_LOOKUP";
    
    /**
     * Id column of the pending lookup table; the lookup queries below join SAC_AUTH_TABLE_ROW_ID
     * to this column.
     */
    public static final String AUTHORISATION_CR_ROW_ID = "ADLA_AUTH_ID";
    
    private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AddressSQLUtilsTeradata.class);
    
    /**
     * Builds the pattern by defaulting a null or blank filter to "%", which matches everything,
     * then turning each '*' into '%'. For example "LON*" becomes "LON%" and "  " becomes "%"; a
     * non-blank filter is not trimmed, so " LON*" keeps its leading space.
     */
    private static String prepareFilterForOracleDB(String filter)
    {
        // If filter == null or filter is white space then set fiter to %
        if (filter == null || "".equals(filter.trim()))
        {
            filter = "%";
        }
        // Stars have to be replaced by % as in Oracle SQL * is reserved for
        // multiplication
        filter = filter.replace("*", "%");
        return filter;
    }

    /**
     * Only active cities; the inner join drops cities without a country, while the left join keeps
     * cities with no state, whose SC_STATE_NAME is then null.
     */
    public static final String SELECT_CITIES = "SELECT " 
    	+"CI_CITY_ID, "
    	+"CI_CITY_NAME, "
    	+"SC_STATE_NAME, " 
    	+"CO_COUNTRY_NAME "
    	+"FROM FR_CITY " 
    	+"INNER JOIN FR_COUNTRY ON (CI_CO_COUNTRY_ID = CO_COUNTRY_ID) " 
    	+"LEFT JOIN FR_STATE_COUNTY ON (SC_STATE_COUNTY_ID = CI_SC_STATE_COUNTY_ID) " 
    	+"WHERE CI_ACTIVE = 'A' ";

    /**
     * Returns the name before the id, so readers going by column position must take that order.
     */
    public static final String SELECT_ADDRESS_TYPES = "SELECT " 
    	+ "AT_ADDRESS_TYPE_NAME, " 
    	+ "AT_ADDRESS_TYPE_ID " 
    	+ "FROM FR_ADDRESS_TYPE " 
    	+ "WHERE \tAT_ACTIVE = 'A'";

    /**
     * Binds 24 values, :1 to :24, in column order from ADA_PARENT_AUTH_ID to ADA_AUTH_STATUS. The
     * database clock supplies input time and valid-from, valid-to is a fixed timestamp cast from a
     * DD-MM-YYYY literal, and delete time is always null.
     */
    public static final String INSERT_AUTH_ADDRESS = "insert into " + DatabaseUserName.getFdr() + ".fr_auth_address "
            + "(ADA_PARENT_AUTH_ID, " + "ADA_INS_UPD_DEL_FLAG, " + "ADA_ADDRESS_ID, " + "ADA_CI_CITY_ID, "
            + "ADA_BD_BANK_ID, " + "ADA_PBU_PARTY_BUSINESS_ID, " + "ADA_PL_PARTY_LEGAL_ID, " + "ADA_ADDRESS_CLICODE, "
            + "ADA_AT_ADDRESS_TYPE_ID, " + "ADA_ADDRESS_LINE1, " + "ADA_ADDRESS_LINE2, " + "ADA_ADDRESS_LINE3, "
            + "ADA_ADDRESS_LINE4, " + "ADA_ADDRESS_LINE5, " + "ADA_POSTCODE, " + "ADA_MAIN_PHONE, " + "ADA_MAIN_FAX, "
            + "ADA_MAIN_EMAIL, " + "ADA_WWW_URL, " + "ADA_NOTES_TEXT, " + "ADA_ACTIVE, " + "ADA_INPUT_BY, "
            + "ADA_AUTH_BY, " + "ADA_AUTH_STATUS, " + "ADA_INPUT_TIME, " + "ADA_VALID_FROM, " + "ADA_VALID_TO, "
            + "ADA_DELETE_TIME) " + "values " + "(:1, :2, :3, :4, :5, :6, :7, :8, :9, :10, "
            + ":11, :12, :13, :14, :15, :16, :17, :18, :19, :20, "
            + ":21, :22, :23, :24, current_timestamp, current_timestamp, "
            + " CAST(CAST('31-12-2099' AS DATE FORMAT 'DD-MM-YYYY') AS TIMESTAMP)" 
            + ", null)";

    /**
     * Has no WHERE clause and ends in a space, so a condition can be appended directly. The inner
     * joins drop any address whose city or country row is missing; the last three columns carry
     * the city, country and state names.
     */
    public static final String SELECT_ADDRESSES_BY_PARENT = ""
        + "SELECT "
        + "AD_ADDRESS_ID, " 
        + "AD_CI_CITY_ID, " 
        + "AD_BD_BANK_ID, " 
        + "AD_PBU_PARTY_BUSINESS_ID, "
        + "AD_PL_PARTY_LEGAL_ID, " 
        + "AD_ADDRESS_CLICODE, " 
        + "AD_AT_ADDRESS_TYPE_ID, "
        + "AD_ADDRESS_LINE1, " 
        + "AD_ADDRESS_LINE2, " 
        + "AD_ADDRESS_LINE3, " 
        + "AD_ADDRESS_LINE4, " 
        + "AD_ADDRESS_LINE5, " 
        + "AD_POSTCODE, " 
        + "AD_MAIN_PHONE, " 
        + "AD_MAIN_FAX, " 
        + "AD_MAIN_EMAIL, " 
        + "AD_WWW_URL, " 
        + "AD_NOTES_TEXT, " 
        + "AD_ACTIVE, " 
        + "AD_INPUT_BY, " 
        + "AD_AUTH_BY, " 
        + "AD_AUTH_STATUS, " 
        + "AD_INPUT_TIME, " 
        + "AD_VALID_FROM, "
        + "AD_VALID_TO, " 
        + "AD_DELETE_TIME," 
        + "CI_CITY_NAME, " 
        + "CO_COUNTRY_NAME, "
        + "SC_STATE_NAME " 
        + "FROM FR_ADDRESS "
        + "INNER JOIN FR_CITY ON (CI_CITY_ID = AD_CI_CITY_ID) " 
        + "INNER JOIN FR_COUNTRY ON (CI_CO_COUNTRY_ID = CO_COUNTRY_ID) "
        + "LEFT JOIN FR_STATE_COUNTY ON (SC_STATE_COUNTY_ID = CI_SC_STATE_COUNTY_ID) ";

    /**
     * Same 26 address columns as the query above but from the audit table, without the joined
     * names, for one bound address id, with the latest input time first.
     */
    public static final String SELECT_ADDRESSES_AUDITS = "SELECT "
        + "AD_ADDRESS_ID, " 
        + "AD_CI_CITY_ID, " 
        + "AD_BD_BANK_ID, " 
        + "AD_PBU_PARTY_BUSINESS_ID, "
        + "AD_PL_PARTY_LEGAL_ID, " 
        + "AD_ADDRESS_CLICODE, " 
        + "AD_AT_ADDRESS_TYPE_ID, "
        + "AD_ADDRESS_LINE1, " 
        + "AD_ADDRESS_LINE2, " 
        + "AD_ADDRESS_LINE3, " 
        + "AD_ADDRESS_LINE4, " 
        + "AD_ADDRESS_LINE5, " 
        + "AD_POSTCODE, " 
        + "AD_MAIN_PHONE, " 
        + "AD_MAIN_FAX, " 
        + "AD_MAIN_EMAIL, " 
        + "AD_WWW_URL, " 
        + "AD_NOTES_TEXT, " 
        + "AD_ACTIVE, " 
        + "AD_INPUT_BY, " 
        + "AD_AUTH_BY, " 
        + "AD_AUTH_STATUS, " 
        + "AD_INPUT_TIME, " 
        + "AD_VALID_FROM, "
        + "AD_VALID_TO, " 
        + "AD_DELETE_TIME " 
        + "FROM FR_ADDRESS_AUD "
        + "where AD_ADDRESS_ID = :1 "
        + "order by AD_INPUT_TIME desc"; //desc=latest first.

    /**
     * Returns no row when the id is unknown or the city is inactive.
     */
    public static final String SELECT_CITY = "SELECT " 
    	+"CI_CITY_ID, "
    	+"CI_CITY_NAME, "
    	+"SC_STATE_NAME, " 
    	+"CO_COUNTRY_NAME "
    	+"FROM FR_CITY " 
    	+"INNER JOIN FR_COUNTRY ON (CI_CO_COUNTRY_ID = CO_COUNTRY_ID) " 
    	+"LEFT JOIN FR_STATE_COUNTY ON (SC_STATE_COUNTY_ID = CI_SC_STATE_COUNTY_ID) " 
    	+"WHERE CI_ACTIVE = 'A'  AND CI_CITY_ID = :1";

    /**
     * Query to return all Addresss (both FR and authorisation) that have any of the client IRIS in the supplied list.
     * This query has a placeholder <clicodes> that should be replaces by a comma delimited list of clicodes.
     */
    public static final String SELECT_CONFLICTING_ADDRESSES = ""
    	+ "select AD_ADDRESS_CLICODE as ADDRESS_CLICODE from fr_address " 
    	+ "where "
    	+ "AD_ADDRESS_CLICODE in (<clicodes>) " 
    	+ "union "
    	+ "select ADA_ADDRESS_CLICODE as ADDRESS_CLICODE from fr_auth_address " 
    	+ "where "
    	+ "ADA_ADDRESS_CLICODE in (<clicodes>) "
    	+ "and ada_auth_status = 'U' and ada_ins_upd_del_flag = 'I'";

    /**
     * Columns match the fields of AddressCrossRefDO; one bound address id selects all of its
     * lookups.
     */
    public static final String SELECT_ADDRESS_LOOKUPS = ""
		+ "SELECT "
		+ "ADL_LOOKUP_KEY, "
		+ "ADL_SIL_SYS_INST_CLICODE, "
		+ "ADL_AD_ADDRESS_ID, "
		+ "ADL_INPUT_TIME, "
		+ "ADL_INPUT_BY "
		+ "FROM FR_ADDRESS_LOOKUP " 
		+ "WHERE ADL_AD_ADDRESS_ID = :1";

    /**
     * Five binds: insert/delete flag, lookup key, source system clicode, address id and input by;
     * input time comes from the database clock.
     */
    public static final String INSERT_AUTH_ADDRESS_LOOKUP = ""
        + "INSERT INTO FR_AUTH_ADDRESS_LOOKUP "
        + "(ADLA_INS_DEL_FLAG,"
        + " ADLA_LOOKUP_KEY,"
        + " ADLA_SIL_SYS_INST_CLICODE,"
        + "ADLA_AD_ADDRESS_ID, "
        + "ADLA_INPUT_TIME, ADLA_INPUT_BY) " 
        + "VALUES (:1, :2, :3, :4, CURRENT_TIMESTAMP, :5)";

    /**
     * Yields a single row holding 1 when the address already has a lookup from the given source
     * system, either live or pending under a control row with status 'N'; UNION collapses
     * duplicates, and an empty result means none. Because placeholders are positional, the address
     * id goes in both :1 and :4 and the system clicode in both :2 and :5, with the authorisation
     * table name in :3.
     */
    public static final String SELECT_CLIENT_STATIC_ADDRESS_LOOKUPS = ""
        + "SELECT 1 AS C_STATIC "
        + "FROM FR_ADDRESS_LOOKUP "
        + "WHERE ADL_AD_ADDRESS_ID = :1 "
        + "AND ADL_SIL_SYS_INST_CLICODE = :2 "
        + "UNION "
        + "SELECT 1 AS C_STATIC "
        + "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, FR_AUTH_ADDRESS_LOOKUP "
        + "\tWHERE sac_auth_table_name = :3 "
        + "\tAND SAC_AUTH_TABLE_ROW_ID = ADLA_AUTH_ID  "
        + "\tAND SAC_STATUS = 'N' " 
        + "\tAND ADLA_AD_ADDRESS_ID = :4 "
        + "\tAND ADLA_SIL_SYS_INST_CLICODE = :5";

    /**
     * Same shape as the query above, but tests the lookup key and system clicode pair that
     * AddressCrossRefDO.getKey joins; any row means the pair is already used live or pending, so
     * :1/:4 take the key and :2/:5 the clicode.
     */
    public static final String SELECT_DUPLICATE_ADDRESS_LOOKUPS = ""
        + "SELECT 1 AS LKP_KEY "
        + "FROM FR_ADDRESS_LOOKUP "
        + "WHERE ADL_LOOKUP_KEY = :1 "
        + "AND ADL_SIL_SYS_INST_CLICODE = :2 "
        + "UNION "
        + "SELECT 1 AS LKP_KEY "
        + "FROM " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL, FR_AUTH_ADDRESS_LOOKUP "
        + "\tWHERE sac_auth_table_name = :3 "
        + "\tAND SAC_AUTH_TABLE_ROW_ID = ADLA_AUTH_ID  "
        + "\tAND SAC_STATUS = 'N' " 
        + "\tAND ADLA_LOOKUP_KEY = :4 "
        + "\tAND ADLA_SIL_SYS_INST_CLICODE = :5";
    
    /**
     * Gives one row per pending address change under the change id in :1, labelling flag 'I' as
     * Insert, 'U' as Update and any other value as Delete. The left join leaves the live columns
     * null for inserts, and coalesce turns most of them into empty strings; OLD_ADDRESS_TYPE_ID is
     * not coalesced, so it can come back null.
     */
    public static final String SELECT_ADDRESS_CHANGES = ""
        + "SELECT "
        + " case ADA_INS_UPD_DEL_FLAG "
        + " when 'I' then 'Insert' " 
        + " when 'U' then 'Update' "
        + "else 'Delete' end AS ACTION, "
        + "ADA_CI_CITY_ID AS NEW_CITY_ID, "
        + "coalesce(AD_CI_CITY_ID,'') AS OLD_CITY_ID, "
        + "ADA_ADDRESS_CLICODE AS ADDRESS_CLICODE, "
        + "ADA_AT_ADDRESS_TYPE_ID AS NEW_ADDRESS_TYPE_ID, "
        + "AD_AT_ADDRESS_TYPE_ID AS OLD_ADDRESS_TYPE_ID, "
        + "coalesce(ADA_ADDRESS_LINE1,'') AS NEW_ADDRESS_LINE1, "
        + "coalesce(AD_ADDRESS_LINE1,'') AS OLD_ADDRESS_LINE1, " 
        + "coalesce(ADA_ADDRESS_LINE2,'') AS NEW_ADDRESS_LINE2, "
        + "coalesce(AD_ADDRESS_LINE2,'') AS OLD_ADDRESS_LINE2, "
        + " coalesce(ADA_ADDRESS_LINE3,'') AS NEW_ADDRESS_LINE3, "
        + "coalesce(AD_ADDRESS_LINE3,'') AS OLD_ADDRESS_LINE3, "
        + "coalesce(ADA_ADDRESS_LINE4,'') AS NEW_ADDRESS_LINE4, "
        + "coalesce(AD_ADDRESS_LINE4,'') AS OLD_ADDRESS_LINE4, "
        + "coalesce(ADA_ADDRESS_LINE5,'') AS NEW_ADDRESS_LINE5, "
        + "coalesce(AD_ADDRESS_LINE5,'') AS OLD_ADDRESS_LINE5, "
        + "coalesce(ADA_POSTCODE,'') AS NEW_POSTCODE, "
        + "coalesce(AD_POSTCODE,'') AS OLD_POSTCODE, "
        + " coalesce(ADA_MAIN_PHONE,'') AS NEW_MAIN_PHONE, "
        + "coalesce(AD_MAIN_PHONE,'') AS OLD_MAIN_PHONE, "
        + "coalesce(ADA_MAIN_FAX,'') AS NEW_MAIN_FAX, "
        + "coalesce(AD_MAIN_FAX,'') AS OLD_MAIN_FAX, "
        + "coalesce(ADA_MAIN_EMAIL,'') AS NEW_MAIN_EMAIL, "
        + "coalesce(AD_MAIN_EMAIL,'') AS OLD_MAIN_EMAIL, "
        + "coalesce(ADA_WWW_URL,'') AS NEW_WWW_URL, "
        + "coalesce(AD_WWW_URL,'') AS OLD_WWW_URL, "
        + "coalesce(ADA_NOTES_TEXT,'') AS NEW_NOTES_TEXT, "
        + "coalesce(AD_NOTES_TEXT,'') AS OLD_NOTES_TEXT, "
        + " coalesce(ADA_ACTIVE,'') AS NEW_ACTIVE, "
        + "coalesce(AD_ACTIVE,'') AS OLD_ACTIVE "
        + " FROM FR_AUTH_ADDRESS INNER JOIN " 
        + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL ON (ADA_PARENT_AUTH_ID = SAC_AUTH_TABLE_ROW_ID) "
        + "LEFT OUTER JOIN FR_ADDRESS ON (ADA_ADDRESS_ID = AD_ADDRESS_ID ) "
        + "WHERE SAC_CHANGE_ID = :1 ";

}

/*
 * Holds the Oracle SQL text for account lookup records, as constants for other code to prepare and
 * bind by position (:1, :2 and so on). The read queries join each live lookup row to a count of
 * its pending authorisation rows, or read its audit history. The write statements are PL/SQL
 * blocks that insert a pending change into the authorisation table with status 'U' and return the
 * generated ALA_AUTH_ID through the final bind. The delete insert is split into two strings, and
 * the caller must put the valid-to value between them. Other queries check for overlapping
 * validity ranges, find the live row matching a pending one, and list which lookup columns are
 * defined.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountlookup.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Each string is built once, during class initialisation, so the schema names from
 * DatabaseUserName.getGui() and getFdr() keep the values returned at that moment. In the overlap
 * check, two ranges clash when the new start is on or before the stored end and the new end is on
 * or after the stored start; for example, days 1–31 against 15–50 clash because 1 <= 50 and 31 >=
 * 15. The filtered query applies ROWNUM outside the ordered subquery, so the cap keeps the first
 * rows in posting-code order. Both capped queries allow one row more than the configured maximum.
 * CURRVAL only has a value after NEXTVAL has run in the same session.
 */
public class AccountLookupSQLUtilsOracle {

    /**
     * Auth table
     */
    public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_ACCOUNT_LOOKUP";
    /**
     * Key column of the authorisation table. The pending-count join turns it into text with
     * TO_CHAR to match the control table's SAC_AUTH_TABLE_ROW_ID, and each insert block returns it
     * through its last bind.
     */
    public static final String AUTHORISATION_ROW_ID = "ALA_AUTH_ID";

    /**
     * Account lookup table
     */
    public static final String TABLE_NAME = "FR_ACCOUNT_LOOKUP";

    /**
     * Account lookup id column
     */
    public static final String ACCOUNT_LKP_ID = "AL_ID";

    /**
     * SQL String for getting Account Lookup
     */
    public static final String getLookupSQL =
            "SELECT AL_POSTING_CODE, AL_LOOKUP_1, \tAL_LOOKUP_2, \tAL_LOOKUP_3, \tAL_LOOKUP_4,\tAL_LOOKUP_5,\n" +
            "AL_LOOKUP_6, \tAL_LOOKUP_7, \tAL_LOOKUP_8, \tAL_LOOKUP_9,\tAL_LOOKUP_10,\n" +
            "AL_LOOKUP_11,\tAL_LOOKUP_12,\tAL_LOOKUP_13,\tAL_LOOKUP_14,\tAL_LOOKUP_15,\n" +
            "AL_LOOKUP_16,\tAL_LOOKUP_17,\tAL_LOOKUP_18,\tAL_LOOKUP_19,\tAL_LOOKUP_20,\n" +
            "AL_CCY, \t\tAL_ACCOUNT,\t\tAL_VALID_FROM, \tAL_VALID_TO,\tAL_ACTIVE,\n" +
            "AL_ACTION,\t\tAL_INPUT_BY,\tAL_INPUT_TIME,\tAL_DELETE_TIME,\tAL_AUTH_BY,\n" +
            "AL_AUTH_STATUS,AL_ID,\tAUTH_COUNT\n" +
            "FROM " + TABLE_NAME + "\n" +
            "\tLEFT OUTER JOIN\n" +
            "\t(SELECT\n" +
            "\t\tlookup_id,\n" +
            "\t\tcount(*) as auth_count\n" +
            "\t FROM (\n" +
            "\t\tSELECT\n" +
            "\t\t\tSAC_AUTH_TABLE_ROW_ID,\n" +
            "\t\t\tALA_ID as lookup_id\n" +
            "\t\tFROM   "+ DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL,\n" +
            "\t\t\t"+ DatabaseUserName.getFdr()+"." + AUTHORISATION_TABLE_NAME + "\n" +
            "\t\tWHERE  SAC_STATUS = 'N'\n" +
            "\t\t\tAND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ACCOUNT_LOOKUP'\n" +
            "\t\t\tAND TO_CHAR(ALA_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID\n" +
            "\t\t) GROUP BY lookup_id \n" +
            "\t)\n" +
            "\tON lookup_id = AL_ID\n" +
            "WHERE AL_ID = :1";
    /**
     * SQL String for account lookup audit
     */
    public static final String getAccLookupAuditSQL =
            "SELECT " +
            "AL_ACCOUNT_LOOKUP_IDA, " +
            "AL_POSTING_CODE, " +
            "AL_LOOKUP_1, " +
            "AL_LOOKUP_2, " +
            "AL_LOOKUP_3, " +
            "AL_LOOKUP_4, " +
            "AL_LOOKUP_5, " +
            "AL_LOOKUP_6, " +
            "AL_LOOKUP_7, " +
            "AL_LOOKUP_8, " +
            "AL_LOOKUP_9, " +
            "AL_LOOKUP_10, " +
            "AL_LOOKUP_11, " +
            "AL_LOOKUP_12, " +
            "AL_LOOKUP_13, " +
            "AL_LOOKUP_14, " +
            "AL_LOOKUP_15, " +
            "AL_LOOKUP_16, " +
            "AL_LOOKUP_17, " +
            "AL_LOOKUP_18, " +
            "AL_LOOKUP_19, " +
            "AL_LOOKUP_20, " +
            "AL_CCY, " +
            "AL_ACCOUNT, " +
            "AL_VALID_FROM, " +
            "AL_VALID_TO, " +
            "AL_ACTIVE, " +
            "AL_ACTION, " +
            "AL_INPUT_BY, " +
            "AL_INPUT_TIME, " +
            "AL_DELETE_TIME, " +
            "AL_AUTH_BY, " +
            "AL_AUTH_STATUS, " +
            "AL_REP_STATUS_UPD, " +
            "AL_ID " +
            "FROM FR_ACCOUNT_LOOKUP_AUD " +
            "WHERE AL_ID = :1 " +
            "AND ROWNUM <= TO_NUMBER("+ DatabaseUserName.getGui()+".FNUI_GET_PARAMETER(" +
            "'" + "data.max.rows.returned" + "')) + 1 ";
    /**
     * SQL String for checking date range overlaps
     */
    public static final String validateAccountLookupDateRange =
            "SELECT count(*) AS OVERLAPPING FROM (\n" +
            "SELECT AL_ID FROM\n" +
            "FR_ACCOUNT_LOOKUP\n" +
            "WHERE\n" +
            "\tAL_POSTING_CODE = :1\n" +
            "\tAND AL_LOOKUP_1 = :2\n" +
            "\tAND AL_LOOKUP_2 = :3\n" +
            "\tAND AL_LOOKUP_3 = :4\n" +
            "\tAND AL_LOOKUP_4 = :5\n" +
            "\tAND AL_LOOKUP_5 = :6\n" +
            "\tAND AL_LOOKUP_6 = :7\n" +
            "\tAND AL_LOOKUP_7 = :8\n" +
            "\tAND AL_LOOKUP_8 = :9\n" +
            "\tAND AL_LOOKUP_9 = :10\n" +
            "\tAND AL_LOOKUP_10 = :11\n" +
            "\tAND AL_LOOKUP_11 = :12\n" +
            "\tAND AL_LOOKUP_12 = :13\n" +
            "\tAND AL_LOOKUP_13 = :14\n" +
            "\tAND AL_LOOKUP_14 = :15\n" +
            "\tAND AL_LOOKUP_15 = :16\n" +
            "\tAND AL_LOOKUP_16 = :17\n" +
            "\tAND AL_LOOKUP_17 = :18\n" +
            "\tAND AL_LOOKUP_18 = :19\n" +
            "\tAND AL_LOOKUP_19 = :20\n" +
            "\tAND AL_LOOKUP_20 = :21\n" +
            "\tAND AL_CCY = NVL(:22,'ND~')\n" +
            "\tAND (to_date(:23,'yyyymmdd') <= AL_VALID_TO AND to_date(:24,'yyyymmdd') >= AL_VALID_FROM)\n" +
            "\tAND AL_ID != NVL(:25,0)\n" +
            "UNION\n" +
            "\tSELECT ALA_ID AS AL_ID\n" +
            "\tFROM\n" +
            "\tFR_AUTH_ACCOUNT_LOOKUP\n" +
            "\tWHERE\n" +
            "\tALA_POSTING_CODE = :26\n" +
            "\tAND ALA_LOOKUP_1 = :27\n" +
            "\tAND ALA_LOOKUP_2 = :28\n" +
            "\tAND ALA_LOOKUP_3 = :29\n" +
            "\tAND ALA_LOOKUP_4 = :30\n" +
            "\tAND ALA_LOOKUP_5 = :31\n" +
            "\tAND ALA_LOOKUP_6 = :32\n" +
            "\tAND ALA_LOOKUP_7 = :33\n" +
            "\tAND ALA_LOOKUP_8 = :34\n" +
            "\tAND ALA_LOOKUP_9 = :35\n" +
            "\tAND ALA_LOOKUP_10 = :36\n" +
            "\tAND ALA_LOOKUP_11 = :37\n" +
            "\tAND ALA_LOOKUP_12 = :38\n" +
            "\tAND ALA_LOOKUP_13 = :39\n" +
            "\tAND ALA_LOOKUP_14 = :40\n" +
            "\tAND ALA_LOOKUP_15 = :41\n" +
            "\tAND ALA_LOOKUP_16 = :42\n" +
            "\tAND ALA_LOOKUP_17 = :43\n" +
            "\tAND ALA_LOOKUP_18 = :44\n" +
            "\tAND ALA_LOOKUP_19 = :45\n" +
            "\tAND ALA_LOOKUP_20 = :46\n" +
            "\tAND ALA_CCY = NVL(:47,'ND~')\n" +
            "\tAND (to_date(:48,'yyyymmdd') <= ALA_VALID_TO AND to_date(:49,'yyyymmdd') >= ALA_VALID_FROM)\n" +
            "\tAND (\n" +
            "\tALA_ID <> NVL(:50,0)\n" +
            "\t\tOR\n" +
            "\tALA_ID IS NULL\t\n" +
            "\t\t)\n" +
            "\tAND ALA_AUTH_STATUS = 'U'\n" +
            ")";
    /**
     * SQL String for getting Account Lookups using filtered criteria
     */
    public static final String getAccountLookupsByFilteredCriteriaSQL =
            "SELECT * FROM (SELECT AL_POSTING_CODE,AL_LOOKUP_1,AL_LOOKUP_2,AL_LOOKUP_3,AL_LOOKUP_4,AL_LOOKUP_5," +
            "\t\tAL_LOOKUP_6,AL_LOOKUP_7,AL_LOOKUP_8,AL_LOOKUP_9,AL_LOOKUP_10," +
            "\t\tAL_LOOKUP_11,AL_LOOKUP_12,AL_LOOKUP_13,AL_LOOKUP_14,AL_LOOKUP_15," +
            "\t\tAL_LOOKUP_16,AL_LOOKUP_17,AL_LOOKUP_18,AL_LOOKUP_19,AL_LOOKUP_20," +
            "\t\tAL_CCY,AL_ACCOUNT,AL_VALID_FROM,AL_VALID_TO,AL_ACTIVE," +
            "\t\tAL_ACTION,AL_INPUT_BY,AL_INPUT_TIME,AL_DELETE_TIME,AL_AUTH_BY," +
            "\t\tAL_AUTH_STATUS,AL_ID,AUTH_COUNT " +
            "FROM FR_ACCOUNT_LOOKUP LEFT OUTER JOIN " +
            "\t(SELECT" +
            "\t\tlookup_id," +
            "\t\tcount(*) as auth_count" +
            "\t FROM (" +
            "\t\t\tSELECT" +
            "\t\t\t\tSAC_AUTH_TABLE_ROW_ID," +
            "\t\t\t\tALA_ID as lookup_id" +
            "\t\t\tFROM "+DatabaseUserName.getGui()+".T_UI_STATIC_AUTH_CTL," +
            "\t\t\t\t "+DatabaseUserName.getFdr()+"." + AUTHORISATION_TABLE_NAME +
            "\t\t\tWHERE SAC_STATUS = 'N'" +
            "\t\t\t\t  AND SAC_AUTH_TABLE_NAME = 'FR_AUTH_ACCOUNT_LOOKUP'" +
            "\t\t\t\t  AND TO_CHAR(ALA_AUTH_ID) = SAC_AUTH_TABLE_ROW_ID" +
            "\t\t  ) GROUP BY lookup_id" +
            "\t) " +
            "ON lookup_id = AL_ID " +
            "WHERE ((AL_VALID_FROM<=to_date(:1,'yyyy-mm-dd')" +
            "\t\t AND AL_VALID_TO>=to_date(:2,'yyyy-mm-dd'))" +
            "\t\t OR (AL_VALID_FROM>=to_date(:3,'yyyy-mm-dd')" +
            "\t\t AND AL_VALID_TO<=to_date(:4,'yyyy-mm-dd'))" +
            "\t\t OR (AL_VALID_FROM<=to_date(:5,'yyyy-mm-dd')" +
            "\t\t AND AL_VALID_TO>=to_date(:6,'yyyy-mm-dd')))" +
            "\t\t AND  AL_POSTING_CODE LIKE :7" +
            "\t\t AND  AL_CCY LIKE :8" +
            "\t\t AND  AL_ACCOUNT LIKE :9" +
            " ORDER BY AL_POSTING_CODE)" +
            " WHERE ROWNUM <= TO_NUMBER("+DatabaseUserName.getGui()+".FNUI_GET_PARAMETER('data.max.rows.returned')) + 1";
    /**
     * SQL String for getting Account Lookup SEQ.CURRVAL
     */
    public static final String getFrAuthSeqCurrVal = "select SQFR_AUTH_ACCOUNT_LOOKUP.CURRVAL AS LAST_VALUE from dual";
    /**
     * SQL String for adding Account Lookup record in Auth Table (Insert)
     */
    public static final String addAccLkpAuthRecodSQL = "BEGIN INSERT INTO " +
            DatabaseUserName.getFdr()+"." + AUTHORISATION_TABLE_NAME +" (" +
            "ALA_INS_UPD_DEL_FLAG,ALA_POSTING_CODE," +
            "ALA_LOOKUP_1,ALA_LOOKUP_2,ALA_LOOKUP_3,ALA_LOOKUP_4,ALA_LOOKUP_5," +
            "ALA_LOOKUP_6,ALA_LOOKUP_7,ALA_LOOKUP_8,ALA_LOOKUP_9,ALA_LOOKUP_10," +
            "ALA_LOOKUP_11,ALA_LOOKUP_12,ALA_LOOKUP_13,ALA_LOOKUP_14,ALA_LOOKUP_15," +
            "ALA_LOOKUP_16,ALA_LOOKUP_17,ALA_LOOKUP_18,ALA_LOOKUP_19,ALA_LOOKUP_20," +
            "ALA_CCY,ALA_ACCOUNT,ALA_VALID_FROM,ALA_VALID_TO,ALA_ACTIVE," +
            "ALA_INPUT_BY,ALA_INPUT_TIME,ALA_DELETE_TIME,ALA_AUTH_BY,ALA_AUTH_STATUS," +
            "ALA_ID) " +
            "VALUES (:1,:2," +
                    ":3,:4,:5,:6,:7," +
                    ":8,:9,:10,:11,:12," +
                    ":13,:14,:15,:16,:17," +
                    ":18,:19,:20,:21,:22," +
                    ":23,:24,SYSDATE,:25,:26," +//valid from is SYSDATE
                    ":27,SYSDATE,NULL,NULL,'U'," +//input by input time
                    ":28) " +
            "RETURNING ALA_AUTH_ID INTO :29; END;";
    /**
     * SQL String for adding Account Lookup record in Auth Table (Delete)
     */
    public static final String addAccLkpAuthDelRecodSQL1 = "BEGIN INSERT INTO " +
    DatabaseUserName.getFdr()+"." + AUTHORISATION_TABLE_NAME+" (" +
    "ALA_INS_UPD_DEL_FLAG,ALA_POSTING_CODE," +
    "ALA_LOOKUP_1,ALA_LOOKUP_2,ALA_LOOKUP_3,ALA_LOOKUP_4,ALA_LOOKUP_5," +
    "ALA_LOOKUP_6,ALA_LOOKUP_7,ALA_LOOKUP_8,ALA_LOOKUP_9,ALA_LOOKUP_10," +
    "ALA_LOOKUP_11,ALA_LOOKUP_12,ALA_LOOKUP_13,ALA_LOOKUP_14,ALA_LOOKUP_15," +
    "ALA_LOOKUP_16,ALA_LOOKUP_17,ALA_LOOKUP_18,ALA_LOOKUP_19,ALA_LOOKUP_20," +
    "ALA_CCY,ALA_ACCOUNT,ALA_VALID_FROM,ALA_VALID_TO,ALA_ACTIVE," +
    "ALA_INPUT_BY,ALA_INPUT_TIME,ALA_DELETE_TIME,ALA_AUTH_BY,ALA_AUTH_STATUS," +
    "ALA_ID) " +
            "VALUES (:1,:2," +
                    ":3,:4,:5,:6,:7," +
                    ":8,:9,:10,:11,:12," +
                    ":13,:14,:15,:16,:17," +
                    ":18,:19,:20,:21,:22," +
                    ":23,:24,SYSDATE,";
    /**
     * SQL String for adding Account Lookup record in Auth Table (Delete),
     * continues addAccLkpAuthDelRecodSQL1 after the valid to value
     */
    public static final String addAccLkpAuthDelRecodSQL2 = "" +
            ",:25,:26,SYSDATE,NULL,NULL,'U',:27) " +//auth by, auth status,
            "RETURNING ALA_AUTH_ID INTO :28; END;";
    /**
     * SQL String for adding Account Lookup record in Auth Table (Update)
     */
    public static final String addAccLkpAuthUpdateRecodSQL = "BEGIN INSERT INTO " +
            DatabaseUserName.getFdr()+"." + AUTHORISATION_TABLE_NAME +" (" +
            "ALA_INS_UPD_DEL_FLAG,ALA_POSTING_CODE," +
            "ALA_LOOKUP_1,ALA_LOOKUP_2,ALA_LOOKUP_3,ALA_LOOKUP_4,ALA_LOOKUP_5," +
            "ALA_LOOKUP_6,ALA_LOOKUP_7,ALA_LOOKUP_8,ALA_LOOKUP_9,ALA_LOOKUP_10," +
            "ALA_LOOKUP_11,ALA_LOOKUP_12,ALA_LOOKUP_13,ALA_LOOKUP_14,ALA_LOOKUP_15," +
            "ALA_LOOKUP_16,ALA_LOOKUP_17,ALA_LOOKUP_18,ALA_LOOKUP_19,ALA_LOOKUP_20," +
            "ALA_CCY,ALA_ACCOUNT,ALA_VALID_FROM,ALA_VALID_TO,ALA_ACTIVE," +
            "ALA_INPUT_BY,ALA_INPUT_TIME,ALA_DELETE_TIME,ALA_AUTH_BY,ALA_AUTH_STATUS," +
            "ALA_ID) " +
            "VALUES (:1,:2," +
                    ":3,:4,:5,:6,:7," +
                    ":8,:9,:10,:11,:12," +
                    ":13,:14,:15,:16,:17," +
                    ":18,:19,:20,:21,:22," +
                    ":23,:24,:25,:26,:27," +
                    ":28,SYSDATE,NULL,NULL,'U'," +//input by input time
                    ":29) " +
            "RETURNING ALA_AUTH_ID INTO :30; END;";

    /**
     * Valid from and to dates might be amended,
     * which would give a new combination of lookups,
     * check if such combination already exist
     */
    public static final String selectAccLkpId =
        "SELECT AL_ID from " + DatabaseUserName.getFdr()+"." + TABLE_NAME + " " +
        "	WHERE (AL_LOOKUP_1, AL_LOOKUP_2, AL_LOOKUP_3, " +
        "		AL_LOOKUP_4, AL_LOOKUP_5, AL_LOOKUP_6, " +
        "		AL_LOOKUP_7, AL_LOOKUP_8, AL_LOOKUP_9, " +
        "		AL_LOOKUP_10, AL_LOOKUP_11, AL_LOOKUP_12, " +
        "		AL_LOOKUP_13, AL_LOOKUP_14, AL_LOOKUP_15, " +
        "		AL_LOOKUP_16, AL_LOOKUP_17, AL_LOOKUP_18, " +
        "		AL_LOOKUP_19, AL_LOOKUP_20, AL_POSTING_CODE, " +
        "		AL_CCY, AL_VALID_FROM, AL_VALID_TO)" +
        "	= (SELECT ALA_LOOKUP_1, ALA_LOOKUP_2, ALA_LOOKUP_3, " +
        "		ALA_LOOKUP_4, ALA_LOOKUP_5, ALA_LOOKUP_6, " +
        "		ALA_LOOKUP_7, ALA_LOOKUP_8, ALA_LOOKUP_9, " +
        "		ALA_LOOKUP_10, ALA_LOOKUP_11, ALA_LOOKUP_12, " +
        "		ALA_LOOKUP_13, ALA_LOOKUP_14, ALA_LOOKUP_15, " +
        "		ALA_LOOKUP_16, ALA_LOOKUP_17, ALA_LOOKUP_18, " +
        "		ALA_LOOKUP_19, ALA_LOOKUP_20, ALA_POSTING_CODE, " +
        "		ALA_CCY, ALA_VALID_FROM, ALA_VALID_TO " +
        "	    FROM " + DatabaseUserName.getFdr()+"." + AUTHORISATION_TABLE_NAME + " WHERE ALA_AUTH_ID = :1)";

    /**
     * The lookup columns (form property names) that have a field name defined in
     * FR_ACCOUNT_LOOKUP_PARAM ('ND~' stands for not defined)
     */
    public static final String selectColumnList =
            "SELECT col FROM (" +
            "\tSELECT CAST('definedLookup_1' AS VARCHAR2(20)) AS col FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_1, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_2' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_2, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_3' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_3, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_4' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_4, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_5' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_5, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_6' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_6, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_7' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_7, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_8' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_8, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_9' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_9, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_10' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_10, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_11' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_11, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_12' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_12, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_13' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_13, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_14' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_14, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_15' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_15, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_16' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_16, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_17' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_17, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_18' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_18, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_19' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_19, 'ND~') <> 'ND~'" +
            " UNION ALL SELECT 'definedLookup_20' FROM FR_ACCOUNT_LOOKUP_PARAM WHERE NVL(ALP_FIELD_NAME_20, 'ND~') <> 'ND~'" +
            ")";
}

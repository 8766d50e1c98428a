/*
 * Holds the column and alias names used when building balance SQL: five sets of attribute values,
 * IDs, groups and lookup names, plus daily movement and MTD, YTD and LTD balances in transaction,
 * base and local currency, and the balance type and date columns. Each constant's value equals its
 * own name, except the five lookup view names, which are prefixed with the schema from
 * DatabaseUserName.getGui(). A private helper turns '*' wildcards in filter input into '%' ones.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * @description Contains all the "public" constants used in the DetBalances Package
 *              E.g. All of the attribute fields, etc
 */
public class DetBalancesSQLUtils {
    //attribute names - used to GROUP BY in the SQL statements
    public static final String EBA_ATTR1 = "EBA_ATTR1";
    public static final String EBA_ATTR2 = "EBA_ATTR2";
    public static final String EBA_ATTR3 = "EBA_ATTR3";
    public static final String EBA_ATTR4 = "EBA_ATTR4";
    public static final String EBA_ATTR5 = "EBA_ATTR5";
    //attribute ids - used to GROUP BY in the SQL statements
    public static final String EC_ATTRIBUTE_1 = "EC_ATTRIBUTE_1";
    public static final String EC_ATTRIBUTE_2 = "EC_ATTRIBUTE_2";
    public static final String EC_ATTRIBUTE_3 = "EC_ATTRIBUTE_3";
    public static final String EC_ATTRIBUTE_4 = "EC_ATTRIBUTE_4";
    public static final String EC_ATTRIBUTE_5 = "EC_ATTRIBUTE_5";
    //group names of the above 5
    public static final String EC_ATTRIBUTE_1_GROUP = "EC_ATTRIBUTE_1_GROUP";
    public static final String EC_ATTRIBUTE_2_GROUP = "EC_ATTRIBUTE_2_GROUP";
    public static final String EC_ATTRIBUTE_3_GROUP = "EC_ATTRIBUTE_3_GROUP";
    public static final String EC_ATTRIBUTE_4_GROUP = "EC_ATTRIBUTE_4_GROUP";
    public static final String EC_ATTRIBUTE_5_GROUP = "EC_ATTRIBUTE_5_GROUP";
    //entity is used to perform lookups
    public static final String ED_ATTRIBUTE_1_NAME = "ED_ATTRIBUTE_1_NAME";
    public static final String ED_ATTRIBUTE_2_NAME = "ED_ATTRIBUTE_2_NAME";
    public static final String ED_ATTRIBUTE_3_NAME = "ED_ATTRIBUTE_3_NAME";
    public static final String ED_ATTRIBUTE_4_NAME = "ED_ATTRIBUTE_4_NAME";
    public static final String ED_ATTRIBUTE_5_NAME = "ED_ATTRIBUTE_5_NAME";
    //group names
    public static final String ED_ATTRIBUTE_1_NAME_GROUP = "ED_ATTRIBUTE_1_NAME_GROUP";
    public static final String ED_ATTRIBUTE_2_NAME_GROUP = "ED_ATTRIBUTE_2_NAME_GROUP";
    public static final String ED_ATTRIBUTE_3_NAME_GROUP = "ED_ATTRIBUTE_3_NAME_GROUP";
    public static final String ED_ATTRIBUTE_4_NAME_GROUP = "ED_ATTRIBUTE_4_NAME_GROUP";
    public static final String ED_ATTRIBUTE_5_NAME_GROUP = "ED_ATTRIBUTE_5_NAME_GROUP";
    //ALL ATTRIBUTE FIELDS - used to GROUP BY in the SQL statements
    //transaction
    public static final String EDB_TRAN_DAILY_MOVEMENT = "EDB_TRAN_DAILY_MOVEMENT";
    public static final String EDB_TRAN_MTD_BALANCE = "EDB_TRAN_MTD_BALANCE";
    public static final String EDB_TRAN_YTD_BALANCE = "EDB_TRAN_YTD_BALANCE";
    public static final String EDB_TRAN_LTD_BALANCE = "EDB_TRAN_LTD_BALANCE";
    //base transaction
    public static final String EDB_BASE_DAILY_MOVEMENT = "EDB_BASE_DAILY_MOVEMENT";
    public static final String EDB_BASE_MTD_BALANCE = "EDB_BASE_MTD_BALANCE";
    public static final String EDB_BASE_YTD_BALANCE = "EDB_BASE_YTD_BALANCE";
    public static final String EDB_BASE_LTD_BALANCE = "EDB_BASE_LTD_BALANCE";
    //local currency
    public static final String EDB_LOCAL_DAILY_MOVEMENT = "EDB_LOCAL_DAILY_MOVEMENT";
    public static final String EDB_LOCAL_MTD_BALANCE = "EDB_LOCAL_MTD_BALANCE";
    public static final String EDB_LOCAL_YTD_BALANCE = "EDB_LOCAL_YTD_BALANCE";
    public static final String EDB_LOCAL_LTD_BALANCE = "EDB_LOCAL_LTD_BALANCE";
    //F/A/K
    public static final String EDB_FAK_ID = "EDB_FAK_ID";
    //balance_type
    public static final String EDB_BALANCE_TYPE = "EDB_BALANCE_TYPE";
    //balance_date (date)
    public static final String EDB_BALANCE_DATE = "EDB_BALANCE_DATE";
    //balance_date (as NUMBER)
    public static final String EDB_BALANCE_DATE_ID = "EDB_BALANCE_DATE_ID";

    // ------------------------------- LKP fields -----------------------------
    public static final String ATTRIBUTE_1_LKP = "ATTRIBUTE_1_LKP";
    public static final String ATTRIBUTE_2_LKP = "ATTRIBUTE_2_LKP";
    public static final String ATTRIBUTE_3_LKP = "ATTRIBUTE_3_LKP";
    public static final String ATTRIBUTE_4_LKP = "ATTRIBUTE_4_LKP";
    public static final String ATTRIBUTE_5_LKP = "ATTRIBUTE_5_LKP";

    /**
     * Built once when the class is initialised, so these five names keep whatever schema getGui()
     * returned at that moment; for example, if it returned APP, this name is
     * APP.vw_ui_attribute_1_val_to_lkp.
     */
    public static final String GUI_LKP_TO_ID_ATTRIBUTE_1_VIEW = DatabaseUserName.getGui() + ".vw_ui_attribute_1_val_to_lkp";
    public static final String GUI_LKP_TO_ID_ATTRIBUTE_2_VIEW = DatabaseUserName.getGui() + ".vw_ui_attribute_2_val_to_lkp";
    public static final String GUI_LKP_TO_ID_ATTRIBUTE_3_VIEW = DatabaseUserName.getGui() + ".vw_ui_attribute_3_val_to_lkp";
    public static final String GUI_LKP_TO_ID_ATTRIBUTE_4_VIEW = DatabaseUserName.getGui() + ".vw_ui_attribute_4_val_to_lkp";
    public static final String GUI_LKP_TO_ID_ATTRIBUTE_5_VIEW = DatabaseUserName.getGui() + ".vw_ui_attribute_5_val_to_lkp";


    /**
     * Null or blank input becomes "%", which matches anything in a LIKE. Otherwise each '*'
     * becomes '%' and nothing is trimmed, so "AB*" gives "AB%" and " AB*" keeps its leading space
     * as " AB%".
     */
    private static String prepareFilterForOracleDB(String str) {
        if (str == null || "".equals(str.trim())) {
            str = "%";
        }
        return str.replace("*", "%");
    }
}

/*
 * Builds Teradata SQL text for a journal explorer: fixed queries for one journal header, all lines
 * of a journal and a single line, plus a journal list query whose WHERE clause is assembled from a
 * filter bean. getFilteredJournalListSQLStatement appends one condition per filled filter field
 * and pushes the matching value onto the caller's parameter list, so the returned SQL and that
 * list must be used together. Each condition's placeholder number is the list size right after its
 * value is added. Schema names come from DatabaseUserName when the class loads and are baked into
 * the static query strings.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.model;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

/**
 * Holds only static SQL text and static helpers; nothing is kept between calls except the logger
 * and the query strings built once at class load.
 */
public class JournalSQLUtilsTeradata {
    /**
     * Padded with spaces on both sides so fragments can be joined directly; the same token is
     * later passed to trimTrailingExpression to cut the last join.
     */
    public final static String AND_TOKEN = " AND ";
    public final static String WHERE_TOKEN = " WHERE ";
    public final static String SELECT_KEYWORD = "SELECT ";

    /**
     * Bare column names put into the {0} slot of the condition templates; they are unqualified, so
     * they are resolved against the tables in SELECT_JOURNALS_HEADER's FROM clause.
     */
    private static String JH_JRNL_ID = "JH_JRNL_ID";
    private static String JH_JRNL_ENTITY = "JH_JRNL_ENTITY";
    private static String JH_JNRL_TYPE = "JH_JRNL_TYPE";
    private static String JH_JNRL_SOURCE = "JH_JRNL_SOURCE";
    private static String JH_JRNL_DATE = "JH_JRNL_DATE";
    private static String JH_CREATED_BY = "JH_CREATED_BY";
    private static String JH_CREATED_ON = "JH_CREATED_ON";
    /**
     * The "updated" filter fields map onto the JH_AMENDED_* columns, so updatedBy and updatedOn on
     * the bean filter the amended columns.
     */
    private static String JH_UPDATED_BY = "JH_AMENDED_BY";
    private static String JH_UPDATED_ON = "JH_AMENDED_ON";
    private static String JH_AUTHORISED_ON = "JH_JRNL_AUTHORISED_ON";
    private static String JH_AUTHORISED_BY = "JH_JRNL_AUTHORISED_BY";

    private static String WHERE_NOT_EQUALS_VARCHAR2_STATEMENT_ORACLE =
            " {0} != ''{1}'' ";

    /**
     * In MessageFormat a doubled single quote yields one literal quote, so this template would put
     * {1} into the SQL as a quoted text literal rather than as a placeholder.
     */
    private static String WHERE_NOT_EQUALS_VARCHAR2_STATEMENT_TERADATA =
            " {0} <> ''{1}'' ";

    /**
     * {1} receives a marker such as ":3", so the value is supplied through the parameter list and
     * not written into the SQL text; the text is the same as WHERE_EQUALS_NUMBER_STATEMENT.
     */
    private static String WHERE_EQUALS_VARCHAR2_STATEMENT =
            " {0} = {1} ";

    /**
     * Casting the column to DATE compares by day only, dropping any time part; the doubled quotes
     * become 'dd-MM-yyyy', so the bound string must be laid out as day-month-year for the CAST to
     * parse it. Example with JH_JRNL_DATE and ":2": " CAST( JH_JRNL_DATE AS DATE ) = CAST(:2 AS
     * DATE FORMAT 'dd-MM-yyyy') ".
     */
    private static String WHERE_EQUALS_DATE_STATEMENT_TERADATA =
            " CAST( {0} AS DATE ) = CAST({1} AS DATE FORMAT ''dd-MM-yyyy'') ";

    private static String WHERE_EQUALS_NUMBER_STATEMENT =
            " {0} = {1} ";

    /**
     * Used for entity and source filters whose values come from prepareSearchStringForOracleDB, so
     * a user's * wildcard arrives here as %.
     */
    private static String WHERE_LIKE_VARCHAR2_STATEMENT =
            " {0} LIKE {1} ";

    /**
     * Both sides go through UPPER, so the match ignores letter case; used for the user-name
     * filters.
     */
    private static String WHERE_UPPER_LIKE_VARCHAR2_STATEMENT =
            " UPPER({0}) LIKE UPPER({1}) ";

    private static FdrLogger logger =
            (FdrLogger) FdrLogger.getInstance(JournalSQLUtilsTeradata.class);


    public final static String SELECT_JOURNALS_HEADER =
            " sjh.jh_jrnl_id," +
                    "sjh.jh_jrnl_entity," +
                    "sjh.jh_jrnl_type," +
                    "sjh.jh_jrnl_source," +
                    "sjh.jh_jrnl_date," +
                    "sjh.jh_jrnl_status," +
                    "CASE sjh.jh_jrnl_status " +
                    "WHEN 'M' THEN 'In Progress' " +
                    "WHEN 'U' THEN 'Unposted' " +
                    "WHEN 'P' THEN 'Posted' " +
                    "WHEN 'R' THEN 'Awaiting Authorisation' " +
                    "WHEN 'E' THEN 'In Error'" +
                    " WHEN 'I' THEN 'In Error'" +
                    " WHEN 'F' THEN 'Rejected'" +
                    " ELSE 'Unknown' " +
                    "END status_desc," +
                    "sjh.jh_created_by," +
                    "sjh.jh_created_on," +
                    "sjh.jh_amended_by," +
                    "sjh.jh_amended_on," +
                    "sjh.jh_jrnl_authorised_by," +
                    "sjh.jh_jrnl_authorised_on," +
                    "sjh.jh_jrnl_total_lines," +
                    "sjh.jh_jrnl_total_hash_debit," +
                    "sjh.jh_jrnl_total_hash_credit," +
                    "sjh.jh_jrnl_validated_by, " +
                    "sjh.jh_jrnl_validated_on, " +
                    "sjh.jh_jrnl_posted_by, " +
                    "sjh.jh_jrnl_posted_on, " +
                    "sjh.jh_bus_posting_date," +
                    "sjh.jh_jrnl_description, " +
                    "slr_ent.ENT_ENTITY_SHORT_CODE ent_entity_short_code " +
                    "FROM " + DatabaseUserName.getSlr() + ".slr_jrnl_headers sjh " +
                    "     LEFT JOIN " + DatabaseUserName.getSlr()
                    + ".slr_entities slr_ent on slr_ent.ent_entity = sjh.JH_JRNL_ENTITY " +
                    "WHERE sjh.jh_jrnl_entity IN ( SELECT tuue.entity_id " +
                    "  \t\t\tFROM " + DatabaseUserName.getGui() + ".T_UI_USER_ENTITIES tuue " +
                    " \t\t\t\tWHERE tuue.user_id= :1 ) " +
                    " AND ";


    /**
     * Orders by the ent_entity_short_code alias defined in the header, then source, type, date and
     * id, so journals of one entity, source and type group together.
     */
    public static String SELECT_JOURNALS_FOOTER = " ORDER BY ENT_ENTITY_SHORT_CODE, " +
            "jh_jrnl_source, " +
            "jh_jrnl_type, " +
            "jh_jrnl_date, " +
            "jh_jrnl_id";

    /**
     * Fetches one journal header by id :1 with the same status labels as the list query, adding
     * the journal type's name and manual-adjustment indicator. Both joins are LEFT, so a header
     * whose type or entity has no matching row still returns, with nulls in those columns; a
     * duplicated type or entity row would return the header more than once.
     */
    public final static String GET_JOURNAL =
            "SELECT sjh.jh_jrnl_id," +
                    "sjh.jh_jrnl_type," +
                    "sjh.jh_jrnl_date," +
                    "sjh.jh_jrnl_entity," +
                    "sjh.jh_jrnl_status," +
                    "CASE sjh.jh_jrnl_status " +
                    "WHEN 'M' THEN 'In Progress' " +
                    "WHEN 'U' THEN 'Unposted' " +
                    "WHEN 'P' THEN 'Posted' " +
                    "WHEN 'R' THEN 'Awaiting Authorisation' " +
                    "WHEN 'E' THEN 'In Error'" +
                    " WHEN 'I' THEN 'In Error'" +
                    " WHEN 'F' THEN 'Rejected'" +
                    " ELSE 'Unknown' " +
                    "END status_desc," +
                    "sjh.jh_jrnl_process_id," +
                    "sjh.jh_jrnl_description," +
                    "sjh.jh_jrnl_source," +
                    "sjh.jh_jrnl_source_jrnl_id," +
                    "sjh.jh_jrnl_authorised_by," +
                    "sjh.jh_jrnl_authorised_on," +
                    "sjh.jh_jrnl_validated_by," +
                    "sjh.jh_jrnl_validated_on," +
                    "sjh.jh_jrnl_posted_by," +
                    "sjh.jh_jrnl_posted_on," +
                    "sjh.jh_jrnl_total_lines," +
                    "sjh.jh_jrnl_total_hash_debit," +
                    "sjh.jh_jrnl_total_hash_credit," +
                    "sjh.jh_created_by," +
                    "sjh.jh_created_on," +
                    "sjh.jh_amended_by," +
                    "sjh.jh_amended_on," +
                    "sjh.jh_jrnl_pref_static_src," +
                    "sjh.jh_bus_posting_date," +
                    "ujt.jt_madj_ind, " +
                    "ujt.jt_name, " +
                    "slr_ent.ent_entity_short_code ent_entity_short_code " +
                    "FROM " + DatabaseUserName.getSlr() + ".slr_jrnl_headers sjh " +
                    "LEFT JOIN " + DatabaseUserName.getGui() + ".uiv_journal_types ujt " +
                    "ON sjh.jh_jrnl_type = ujt.JT_TYPE " +
                    "LEFT JOIN " + DatabaseUserName.getSlr() + ".slr_entities slr_ent " +
                    "ON slr_ent.ent_entity = sjh.jh_jrnl_entity " +
                    "WHERE " + " " +
                    "sjh.jh_jrnl_id = :1 ";

    /**
     * Returns every line of journal :1 in line number order, joined to its header for source,
     * type, date and preferred static source. COALESCE defaults null amounts and rates to 0.0, a
     * null account to '0' and unknown decimal places to 2. lineType is 'D' only when
     * jl_tran_amount is below zero: -100 gives D, while 0 and null give C, because a null
     * comparison falls to ELSE. Each *_LKP column shows the lookup key when a view row matches and
     * the raw stored value otherwise.
     */
    public final static String SELECT_JOURNAL_LINES =
            "SELECT syucl.CU_CURRENCY_ISO_CODE LOCAL_CURR_ISO_CODE, COALESCE(sjl.jl_local_amount,0.0) LOCAL_AMOUNT," +
                    "sjl.jl_created_by," +
                    "sjl.jl_created_on," +
                    "sjl.jl_amended_by," +
                    "sjl.jl_amended_on," +
                    "sjl.jl_jrnl_hdr_id," +
                    "sjl.jl_jrnl_line_number," +
                    "sjl.jl_jrnl_status," +
                    "sjl.jl_jrnl_status_text," +
                    "sjl.jl_jrnl_process_id," +
                    "sjl.jl_ae_acc_event_id, " +
                    "sjl.jl_description ," +
                    "sjl.jl_source_jrnl_id," +
                    "sjl.jl_effective_date," +
                    "sjl.jl_value_date," +
                    "sjl.jl_entity," +
                    "COALESCE(sjl.jl_account,'0') JL_ACCOUNT," +
                    "sjl.jl_segment_1, " +
                    "sjl.jl_segment_2, " +
                    "sjl.jl_segment_3, " +
                    "sjl.jl_segment_4, " +
                    "sjl.jl_segment_5, " +
                    "sjl.jl_segment_6, " +
                    "sjl.jl_segment_7, " +
                    "sjl.jl_segment_8, " +
                    "sjl.jl_segment_9, " +
                    "sjl.jl_segment_10, " +
                    "sjl.jl_attribute_1," +
                    "sjl.jl_attribute_2," +
                    "sjl.jl_attribute_3," +
                    "sjl.jl_attribute_4," +
                    "sjl.jl_attribute_5," +
                    "sjl.jl_reference_1 ," +
                    "sjl.jl_reference_2 ," +
                    "sjl.jl_reference_3 ," +
                    "sjl.jl_reference_4 ," +
                    "sjl.jl_reference_5 ," +
                    "sjl.jl_reference_6 ," +
                    "sjl.jl_reference_7 ," +
                    "sjl.jl_reference_8 ," +
                    "sjl.jl_reference_9 ," +
                    "sjl.jl_reference_10 ," +
                    "syuct.CU_CURRENCY_ISO_CODE TRAN_CURR_ISO_CODE, COALESCE(syuct.cu_digits_after_point,2) TRAN_DECIMAL_PLACES," +
                    "COALESCE(syucb.cu_digits_after_point,2) BASE_DECIMAL_PLACES," +
                    "COALESCE(syucl.cu_digits_after_point,2) LOCAL_DECIMAL_PLACES," +
                    "COALESCE(sjl.jl_tran_amount,0.0) tran_amount," +
                    "COALESCE(sjl.jl_base_rate,0.0) base_rate," +
                    "syucb.CU_CURRENCY_ISO_CODE BASE_CURR_ISO_CODE, " +
                    "COALESCE(sjl.jl_base_amount,0.0) base_amount," +
                    "CASE WHEN sjl.jl_tran_amount<0 " +
                    "THEN 'D' " +
                    "ELSE 'C' " +
                    "END as lineType, " +
                    "COALESCE(sjl.jl_local_rate,0.0) local_rate, " +
                    "sjh.jh_jrnl_pref_static_src, " +
                    "sjh.jh_jrnl_type, " +
                    "sjh.jh_jrnl_source," +
                    "sjh.jh_jrnl_date," +
                    "slr_ent.ent_entity_short_code entity_short_code " +
                    ",COALESCE(GUI_ATTR_1_LKP.fdr_lookup_key, sjl.jl_ATTRIBUTE_1) AS ATTRIBUTE_1_LKP " +
                    ",COALESCE(GUI_ATTR_2_LKP.fdr_lookup_key, sjl.jl_ATTRIBUTE_2) AS ATTRIBUTE_2_LKP " +
                    ",COALESCE(GUI_ATTR_3_LKP.fdr_lookup_key, sjl.jl_ATTRIBUTE_3) AS ATTRIBUTE_3_LKP " +
                    ",COALESCE(GUI_ATTR_4_LKP.fdr_lookup_key, sjl.jl_ATTRIBUTE_4) AS ATTRIBUTE_4_LKP " +
                    ",COALESCE(GUI_ATTR_5_LKP.fdr_lookup_key, sjl.jl_ATTRIBUTE_5) AS ATTRIBUTE_5_LKP " +
                    ",COALESCE(GUI_SEG_1_LKP.fdr_lookup_key, sjl.jl_SEGMENT_1) AS SEGMENT_1_LKP " +
                    ",COALESCE(GUI_SEG_2_LKP.fdr_lookup_key, sjl.jl_SEGMENT_2) AS SEGMENT_2_LKP " +
                    ",COALESCE(GUI_SEG_3_LKP.fdr_lookup_key, sjl.jl_SEGMENT_3) AS SEGMENT_3_LKP " +
                    ",COALESCE(GUI_SEG_4_LKP.fdr_lookup_key, sjl.jl_SEGMENT_4) AS SEGMENT_4_LKP " +
                    ",COALESCE(GUI_SEG_5_LKP.fdr_lookup_key, sjl.jl_SEGMENT_5) AS SEGMENT_5_LKP " +
                    ",COALESCE(GUI_SEG_6_LKP.fdr_lookup_key, sjl.jl_SEGMENT_6) AS SEGMENT_6_LKP " +
                    ",COALESCE(GUI_SEG_7_LKP.fdr_lookup_key, sjl.jl_SEGMENT_7) AS SEGMENT_7_LKP " +
                    ",COALESCE(GUI_SEG_8_LKP.fdr_lookup_key, sjl.jl_SEGMENT_8) AS SEGMENT_8_LKP " +
                    ",COALESCE(GUI_SEG_9_LKP.fdr_lookup_key, sjl.jl_SEGMENT_9) AS SEGMENT_9_LKP " +
                    ",COALESCE(GUI_SEG_10_LKP.fdr_lookup_key, sjl.jl_SEGMENT_10) AS SEGMENT_10_LKP " +
                    ",COALESCE(GUI_REF_1_LKP.lookup_key, sjl.jl_reference_1) AS REFERENCE_1_LKP " +
                    ",COALESCE(GUI_REF_2_LKP.lookup_key, sjl.jl_reference_2) AS REFERENCE_2_LKP " +
                    ",COALESCE(GUI_REF_3_LKP.lookup_key, sjl.jl_reference_3) AS REFERENCE_3_LKP " +
                    ",COALESCE(GUI_REF_4_LKP.lookup_key, sjl.jl_reference_4) AS REFERENCE_4_LKP " +
                    ",COALESCE(GUI_REF_5_LKP.lookup_key, sjl.jl_reference_5) AS REFERENCE_5_LKP " +
                    ",COALESCE(GUI_REF_6_LKP.lookup_key, sjl.jl_reference_6) AS REFERENCE_6_LKP " +
                    ",COALESCE(GUI_REF_7_LKP.lookup_key, sjl.jl_reference_7) AS REFERENCE_7_LKP " +
                    ",COALESCE(GUI_REF_8_LKP.lookup_key, sjl.jl_reference_8) AS REFERENCE_8_LKP " +
                    ",COALESCE(GUI_REF_9_LKP.lookup_key, sjl.jl_reference_9) AS REFERENCE_9_LKP " +
                    ",COALESCE(GUI_REF_10_LKP.lookup_key, sjl.jl_reference_10) AS REFERENCE_10_LKP " +
                    "FROM " + DatabaseUserName.getSlr() + ".slr_jrnl_headers sjh " +
                    "INNER JOIN " + "     " + DatabaseUserName.getSlr() + ".slr_jrnl_lines sjl " +
                    "ON sjl.jl_jrnl_hdr_id = sjh.jh_jrnl_id " +
                    "     LEFT JOIN fr_currency syuct " +
                    "     ON sjl.jl_tran_ccy = CAST( syuct.cu_currency_id AS VARCHAR(12)) " +
                    "     LEFT JOIN fr_currency syucb  " +
                    "     ON sjl.jl_base_ccy = CAST( syucb.cu_currency_id AS VARCHAR(12)) " +
                    "     LEFT JOIN fr_currency syucl " +
                    "     ON sjl.jl_local_ccy = CAST( syucl.cu_currency_id AS VARCHAR(12)) " +
                    "     LEFT JOIN " + DatabaseUserName.getSlr() + ".slr_entities slr_ent " +
                    "     ON slr_ent.ent_entity = sjl.jl_entity " +
                    //get lookup keys for segments
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_1_val_to_lkp GUI_SEG_1_LKP " +
                    "ON GUI_SEG_1_LKP.slr_val = sjl.jl_SEGMENT_1 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_2_val_to_lkp GUI_SEG_2_LKP " +
                    "ON GUI_SEG_2_LKP.slr_val = sjl.jl_SEGMENT_2 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_3_val_to_lkp GUI_SEG_3_LKP " +
                    "ON GUI_SEG_3_LKP.slr_val = sjl.jl_SEGMENT_3 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_4_val_to_lkp GUI_SEG_4_LKP " +
                    "ON GUI_SEG_4_LKP.slr_val = sjl.jl_SEGMENT_4 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_5_val_to_lkp GUI_SEG_5_LKP " +
                    "ON GUI_SEG_5_LKP.slr_val = sjl.jl_SEGMENT_5 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_6_val_to_lkp GUI_SEG_6_LKP " +
                    "ON GUI_SEG_6_LKP.slr_val = sjl.jl_SEGMENT_6 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_7_val_to_lkp GUI_SEG_7_LKP " +
                    "ON GUI_SEG_7_LKP.slr_val = sjl.jl_SEGMENT_7 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_8_val_to_lkp GUI_SEG_8_LKP " +
                    "ON GUI_SEG_8_LKP.slr_val = sjl.jl_SEGMENT_8 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_9_val_to_lkp GUI_SEG_9_LKP " +
                    "ON GUI_SEG_9_LKP.slr_val = sjl.jl_SEGMENT_9 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_10_val_to_lkp GUI_SEG_10_LKP " +
                    "ON GUI_SEG_10_LKP.slr_val = sjl.jl_SEGMENT_10 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_1_val_to_lkp GUI_ATTR_1_LKP " +
                    "ON GUI_ATTR_1_LKP.slr_val = sjl.jl_ATTRIBUTE_1 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_2_val_to_lkp GUI_ATTR_2_LKP " +
                    "ON GUI_ATTR_2_LKP.slr_val = sjl.jl_ATTRIBUTE_2 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_3_val_to_lkp GUI_ATTR_3_LKP " +
                    "ON GUI_ATTR_3_LKP.slr_val = sjl.jl_ATTRIBUTE_3 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_4_val_to_lkp GUI_ATTR_4_LKP " +
                    "ON GUI_ATTR_4_LKP.slr_val = sjl.jl_ATTRIBUTE_4 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_5_val_to_lkp GUI_ATTR_5_LKP " +
                    "ON GUI_ATTR_5_LKP.slr_val = sjl.jl_ATTRIBUTE_5 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_1 GUI_REF_1_LKP " +
                    "ON GUI_REF_1_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_1_LKP.fdr_code  = sjl.jl_reference_1 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_2 GUI_REF_2_LKP " +
                    "ON GUI_REF_2_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_2_LKP.fdr_code  = sjl.jl_reference_2 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_3 GUI_REF_3_LKP " +
                    "ON GUI_REF_3_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_3_LKP.fdr_code  = sjl.jl_reference_3 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_4 GUI_REF_4_LKP " +
                    "ON GUI_REF_4_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_4_LKP.fdr_code  = sjl.jl_reference_4 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_5 GUI_REF_5_LKP " +
                    "ON GUI_REF_5_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_5_LKP.fdr_code  = sjl.jl_reference_5 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_6 GUI_REF_6_LKP " +
                    "ON GUI_REF_6_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_6_LKP.fdr_code  = sjl.jl_reference_6 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_7 GUI_REF_7_LKP " +
                    "ON GUI_REF_7_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_7_LKP.fdr_code  = sjl.jl_reference_7 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_8 GUI_REF_8_LKP " +
                    "ON GUI_REF_8_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_8_LKP.fdr_code  = sjl.jl_reference_8 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_9 GUI_REF_9_LKP " +
                    "ON GUI_REF_9_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_9_LKP.fdr_code  = sjl.jl_reference_9 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_10 GUI_REF_10_LKP " +
                    "ON GUI_REF_10_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_10_LKP.fdr_code  = sjl.jl_reference_10 " +
                    "WHERE sjl.jl_jrnl_hdr_id = :1 " +
                    "ORDER BY sjl.jl_jrnl_line_number";

    /**
     * Like SELECT_JOURNAL_LINES but for one line, chosen by header id :0 and line number :1, so
     * the markers here start at 0. It also returns the raw currency ids, jl_fak_id and
     * jl_local_ccy, and leaves out jl_jrnl_status_text. The lookup joins are LEFT joins, so the
     * line returns even without lookup rows, but a view holding two rows for one value would
     * return the line twice.
     */
    public final static String GET_JOURNAL_LINE =
            "SELECT sjl.jl_local_ccy ,syucl.CU_CURRENCY_ISO_CODE LOCAL_CURR_ISO_CODE, COALESCE(sjl.jl_local_amount,0.0) LOCAL_AMOUNT," +
                    "sjl.jl_created_by," +
                    "sjl.jl_created_on," +
                    "sjl.jl_amended_by," +
                    "sjl.jl_amended_on," +
                    "sjl.jl_jrnl_hdr_id," +
                    "sjl.jl_jrnl_line_number," +
                    "sjl.jl_fak_id," +
                    "sjl.jl_jrnl_status," +
                    "sjl.jl_jrnl_process_id," +
                    "sjl.jl_ae_acc_event_id, " +
                    "sjl.jl_description," +
                    "sjl.jl_source_jrnl_id," +
                    "sjl.jl_effective_date," +
                    "sjl.jl_value_date," +
                    "sjl.jl_entity," +
                    "COALESCE(sjl.jl_account,'0') JL_ACCOUNT," +
                    "sjl.jl_tran_ccy," +
                    "sjl.jl_base_ccy," +
                    "syuct.CU_CURRENCY_ISO_CODE TRAN_CURR_ISO_CODE, COALESCE(syuct.cu_digits_after_point,2) TRAN_DECIMAL_PLACES," +
                    "COALESCE(syucb.cu_digits_after_point,2) BASE_DECIMAL_PLACES," +
                    "COALESCE(syucl.cu_digits_after_point,2) LOCAL_DECIMAL_PLACES," +
                    "COALESCE(sjl.jl_tran_amount,0.0) tran_amount," +
                    "COALESCE(sjl.jl_base_rate,0.0) base_rate," +
                    "syucb.CU_CURRENCY_ISO_CODE BASE_CURR_ISO_CODE, " +
                    "COALESCE(sjl.jl_base_amount,0.0) base_amount," +
                    "CASE WHEN sjl.jl_tran_amount<0 " +
                    "THEN 'D' " +
                    "ELSE 'C' " +
                    "END as lineType, " +
                    "COALESCE(sjl.jl_local_rate,0.0) local_rate, " +
                    "sjh.jh_jrnl_pref_static_src," +
                    "sjh.jh_jrnl_type, " +
                    "sjh.jh_jrnl_source," +
                    "sjh.jh_jrnl_date," +
                    "sjl.jl_segment_1, " +
                    "sjl.jl_segment_2, " +
                    "sjl.jl_segment_3, " +
                    "sjl.jl_segment_4, " +
                    "sjl.jl_segment_5, " +
                    "sjl.jl_segment_6, " +
                    "sjl.jl_segment_7, " +
                    "sjl.jl_segment_8, " +
                    "sjl.jl_segment_9, " +
                    "sjl.jl_segment_10, " +
                    "sjl.jl_attribute_1, " +
                    "sjl.jl_attribute_2, " +
                    "sjl.jl_attribute_3, " +
                    "sjl.jl_attribute_4, " +
                    "sjl.jl_attribute_5, " +
                    "sjl.jl_reference_1 , " +
                    "sjl.jl_reference_2 , " +
                    "sjl.jl_reference_3 , " +
                    "sjl.jl_reference_4 , " +
                    "sjl.jl_reference_5 , " +
                    "sjl.jl_reference_6 , " +
                    "sjl.jl_reference_7 , " +
                    "sjl.jl_reference_8 , " +
                    "sjl.jl_reference_9 , " +
                    "sjl.jl_reference_10 , " +
                    "slr_ent.ENT_ENTITY_SHORT_CODE entity_short_code " +
                    ",COALESCE(GUI_ATTR_1_LKP.fdr_lookup_key, sjl.jl_ATTRIBUTE_1) AS ATTRIBUTE_1_LKP " +
                    ",COALESCE(GUI_ATTR_2_LKP.fdr_lookup_key, sjl.jl_ATTRIBUTE_2) AS ATTRIBUTE_2_LKP " +
                    ",COALESCE(GUI_ATTR_3_LKP.fdr_lookup_key, sjl.jl_ATTRIBUTE_3) AS ATTRIBUTE_3_LKP " +
                    ",COALESCE(GUI_ATTR_4_LKP.fdr_lookup_key, sjl.jl_ATTRIBUTE_4) AS ATTRIBUTE_4_LKP " +
                    ",COALESCE(GUI_ATTR_5_LKP.fdr_lookup_key, sjl.jl_ATTRIBUTE_5) AS ATTRIBUTE_5_LKP " +
                    ",COALESCE(GUI_SEG_1_LKP.fdr_lookup_key, sjl.jl_SEGMENT_1) AS SEGMENT_1_LKP " +
                    ",COALESCE(GUI_SEG_2_LKP.fdr_lookup_key, sjl.jl_SEGMENT_2) AS SEGMENT_2_LKP " +
                    ",COALESCE(GUI_SEG_3_LKP.fdr_lookup_key, sjl.jl_SEGMENT_3) AS SEGMENT_3_LKP " +
                    ",COALESCE(GUI_SEG_4_LKP.fdr_lookup_key, sjl.jl_SEGMENT_4) AS SEGMENT_4_LKP " +
                    ",COALESCE(GUI_SEG_5_LKP.fdr_lookup_key, sjl.jl_SEGMENT_5) AS SEGMENT_5_LKP " +
                    ",COALESCE(GUI_SEG_6_LKP.fdr_lookup_key, sjl.jl_SEGMENT_6) AS SEGMENT_6_LKP " +
                    ",COALESCE(GUI_SEG_7_LKP.fdr_lookup_key, sjl.jl_SEGMENT_7) AS SEGMENT_7_LKP " +
                    ",COALESCE(GUI_SEG_8_LKP.fdr_lookup_key, sjl.jl_SEGMENT_8) AS SEGMENT_8_LKP " +
                    ",COALESCE(GUI_SEG_9_LKP.fdr_lookup_key, sjl.jl_SEGMENT_9) AS SEGMENT_9_LKP " +
                    ",COALESCE(GUI_SEG_10_LKP.fdr_lookup_key, sjl.jl_SEGMENT_10) AS SEGMENT_10_LKP " +
                    ",COALESCE(GUI_REF_1_LKP.lookup_key, sjl.jl_reference_1) AS REFERENCE_1_LKP " +
                    ",COALESCE(GUI_REF_2_LKP.lookup_key, sjl.jl_reference_2) AS REFERENCE_2_LKP " +
                    ",COALESCE(GUI_REF_3_LKP.lookup_key, sjl.jl_reference_3) AS REFERENCE_3_LKP " +
                    ",COALESCE(GUI_REF_4_LKP.lookup_key, sjl.jl_reference_4) AS REFERENCE_4_LKP " +
                    ",COALESCE(GUI_REF_5_LKP.lookup_key, sjl.jl_reference_5) AS REFERENCE_5_LKP " +
                    ",COALESCE(GUI_REF_6_LKP.lookup_key, sjl.jl_reference_6) AS REFERENCE_6_LKP " +
                    ",COALESCE(GUI_REF_7_LKP.lookup_key, sjl.jl_reference_7) AS REFERENCE_7_LKP " +
                    ",COALESCE(GUI_REF_8_LKP.lookup_key, sjl.jl_reference_8) AS REFERENCE_8_LKP " +
                    ",COALESCE(GUI_REF_9_LKP.lookup_key, sjl.jl_reference_9) AS REFERENCE_9_LKP " +
                    ",COALESCE(GUI_REF_10_LKP.lookup_key, sjl.jl_reference_10) AS REFERENCE_10_LKP " +
                    "FROM " + DatabaseUserName.getSlr() + ".slr_jrnl_headers sjh " +
                    "INNER JOIN " + "     " + DatabaseUserName.getSlr() + ".slr_jrnl_lines sjl " +
                    "ON sjl.jl_jrnl_hdr_id = sjh.jh_jrnl_id " +
                    "     LEFT JOIN fr_currency syuct " +
                    "     ON sjl.jl_tran_ccy = CAST( syuct.cu_currency_id AS VARCHAR(12)) " +
                    "     LEFT JOIN fr_currency syucb " +
                    "     ON sjl.jl_base_ccy = CAST( syucb.cu_currency_id AS VARCHAR(12)) " +
                    "     LEFT JOIN fr_currency syucl " +
                    "     ON sjl.jl_local_ccy = CAST( syucl.cu_currency_id AS VARCHAR(12)) " +
                    "     LEFT JOIN " + DatabaseUserName.getSlr() + ".slr_entities slr_ent " +
                    "     ON slr_ent.ent_entity = sjl.jl_entity " +
                    //get lookup keys for segments
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_1_val_to_lkp GUI_SEG_1_LKP " +
                    "ON GUI_SEG_1_LKP.slr_val = sjl.jl_SEGMENT_1 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_2_val_to_lkp GUI_SEG_2_LKP " +
                    "ON GUI_SEG_2_LKP.slr_val = sjl.jl_SEGMENT_2 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_3_val_to_lkp GUI_SEG_3_LKP " +
                    "ON GUI_SEG_3_LKP.slr_val = sjl.jl_SEGMENT_3 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_4_val_to_lkp GUI_SEG_4_LKP " +
                    "ON GUI_SEG_4_LKP.slr_val = sjl.jl_SEGMENT_4 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_5_val_to_lkp GUI_SEG_5_LKP " +
                    "ON GUI_SEG_5_LKP.slr_val = sjl.jl_SEGMENT_5 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_6_val_to_lkp GUI_SEG_6_LKP " +
                    "ON GUI_SEG_6_LKP.slr_val = sjl.jl_SEGMENT_6 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_7_val_to_lkp GUI_SEG_7_LKP " +
                    "ON GUI_SEG_7_LKP.slr_val = sjl.jl_SEGMENT_7 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_8_val_to_lkp GUI_SEG_8_LKP " +
                    "ON GUI_SEG_8_LKP.slr_val = sjl.jl_SEGMENT_8 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_9_val_to_lkp GUI_SEG_9_LKP " +
                    "ON GUI_SEG_9_LKP.slr_val = sjl.jl_SEGMENT_9 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_segment_10_val_to_lkp GUI_SEG_10_LKP " +
                    "ON GUI_SEG_10_LKP.slr_val = sjl.jl_SEGMENT_10 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_1_val_to_lkp GUI_ATTR_1_LKP " +
                    "ON GUI_ATTR_1_LKP.slr_val = sjl.jl_ATTRIBUTE_1 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_2_val_to_lkp GUI_ATTR_2_LKP " +
                    "ON GUI_ATTR_2_LKP.slr_val = sjl.jl_ATTRIBUTE_2 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_3_val_to_lkp GUI_ATTR_3_LKP " +
                    "ON GUI_ATTR_3_LKP.slr_val = sjl.jl_ATTRIBUTE_3 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_4_val_to_lkp GUI_ATTR_4_LKP " +
                    "ON GUI_ATTR_4_LKP.slr_val = sjl.jl_ATTRIBUTE_4 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_attribute_5_val_to_lkp GUI_ATTR_5_LKP " +
                    "ON GUI_ATTR_5_LKP.slr_val = sjl.jl_ATTRIBUTE_5 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_1 GUI_REF_1_LKP " +
                    "ON GUI_REF_1_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_1_LKP.fdr_code  = sjl.jl_reference_1 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_2 GUI_REF_2_LKP " +
                    "ON GUI_REF_2_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_2_LKP.fdr_code  = sjl.jl_reference_2 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_3 GUI_REF_3_LKP " +
                    "ON GUI_REF_3_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_3_LKP.fdr_code  = sjl.jl_reference_3 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_4 GUI_REF_4_LKP " +
                    "ON GUI_REF_4_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_4_LKP.fdr_code  = sjl.jl_reference_4 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_5 GUI_REF_5_LKP " +
                    "ON GUI_REF_5_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_5_LKP.fdr_code  = sjl.jl_reference_5 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_6 GUI_REF_6_LKP " +
                    "ON GUI_REF_6_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_6_LKP.fdr_code  = sjl.jl_reference_6 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_7 GUI_REF_7_LKP " +
                    "ON GUI_REF_7_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_7_LKP.fdr_code  = sjl.jl_reference_7 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_8 GUI_REF_8_LKP " +
                    "ON GUI_REF_8_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_8_LKP.fdr_code  = sjl.jl_reference_8 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_9 GUI_REF_9_LKP " +
                    "ON GUI_REF_9_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_9_LKP.fdr_code  = sjl.jl_reference_9 " +
                    "LEFT JOIN  " + DatabaseUserName.getGui() + ".vw_ui_reference_10 GUI_REF_10_LKP " +
                    "ON GUI_REF_10_LKP.source_system_id = JH_JRNL_PREF_STATIC_SRC AND GUI_REF_10_LKP.fdr_code  = sjl.jl_reference_10 " +
                    "WHERE sjl.jl_jrnl_hdr_id = :0 " +
                    "AND jl_jrnl_line_number = :1 ";


    /**
     * Returns the list query for the filled fields of javabean and, as a side effect, appends each
     * bound value to parameters in the order its marker appears. Markers count on from whatever
     * the list already holds: with one entry on entry, a journal id filter becomes ":2" and the
     * next filter ":3". The header itself refers to :1 for the user id. Fields that are null or
     * empty add nothing, and the conditions are joined with AND.
     */
    public static String getFilteredJournalListSQLStatement(JournalListDO javabean, List<Object> parameters) throws FDRSystemException
    {
        logger.debug(".getFilteredJournalListSQLStatement() <entry>");
        // Collects the filter conditions separately from the header, so an empty buffer afterwards
        // means no filter was applied.
        StringBuffer whereClauseStrBuff = new StringBuffer();

        //affect generated where clause statement based on supplied parameters - if required:
        if (javabean == null) {
            // A null bean stops the build before anything is added to parameters.
            throw new FDRSystemException(".getFilteredJournalListSQLStatement() - null parameter");
        }

        //user request filter parameters
        if (!(javabean.getJournalId() == null || "".equals(javabean.getJournalId()))) {
            // The id is bound as a BigDecimal, so a non-numeric id makes the constructor throw
            // NumberFormatException; in that case nothing is added and no SQL is returned.
            parameters.add(new BigDecimal(javabean.getJournalId()));
            // The marker is taken after the add, so it points at the value just appended. With an
            // empty list on entry this gives ":1", the same marker the header uses for the user
            // id.
            Object[] paramArray = {JH_JRNL_ID, ":" + parameters.size()};
            // Example with id "42" and a list that held one entry: the fragment is " JH_JRNL_ID =
            // :2 ".
            String tmpString = MessageFormat.format(WHERE_EQUALS_NUMBER_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            // Every fragment is followed by AND_TOKEN; the last one is cut after all filters have
            // been handled.
            whereClauseStrBuff.append(AND_TOKEN);
        }

        //business date from param
        if (javabean.getEffectiveDate() != null) {
            // The date is bound as a string from dateToStringWithOracleFormat and parsed back on
            // the server by the CAST in WHERE_EQUALS_DATE_STATEMENT_TERADATA, so those two formats
            // have to agree.
            parameters.add(ApplicationUtils.dateToStringWithOracleFormat(javabean.getEffectiveDate()));
            Object[] paramArray = {JH_JRNL_DATE, ":" + parameters.size()};
            String tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        // The created, amended and authorised dates follow the same day-only match as the journal
        // date, each taking the next marker number.
        if (javabean.getCreatedOn() != null) {
            parameters.add(ApplicationUtils.dateToStringWithOracleFormat(javabean.getCreatedOn()));
            Object[] paramArray = {JH_CREATED_ON, ":" + parameters.size()};
            String tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        if (javabean.getUpdatedOn() != null) {
            parameters.add(ApplicationUtils.dateToStringWithOracleFormat(javabean.getUpdatedOn()));
            Object[] paramArray = {JH_UPDATED_ON, ":" + parameters.size()};
            String tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        if (javabean.getAuthorisedOn() != null) {
            parameters.add(ApplicationUtils.dateToStringWithOracleFormat(javabean.getAuthorisedOn()));
            Object[] paramArray = {JH_AUTHORISED_ON, ":" + parameters.size()};
            String tmpString = MessageFormat.format(WHERE_EQUALS_DATE_STATEMENT_TERADATA, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        if (!(javabean.getEntity() == null || "".equals(javabean.getEntity()))) {
            // The entity is matched with LIKE, so a * typed by the user becomes %; a value of only
            // spaces passes the empty check above but becomes "%", which matches any non-null
            // entity.
            parameters.add(prepareSearchStringForOracleDB(javabean.getEntity()));
            Object[] paramArray = {JH_JRNL_ENTITY, ":" + parameters.size()};
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        if (!(javabean.getJournalType() == null || "".equals(javabean.getJournalType()))) {
            // The journal type is bound as given and compared with =, so it gets no wildcard
            // conversion and must match exactly.
            parameters.add(javabean.getJournalType());
            Object[] paramArray = {JH_JNRL_TYPE, ":" + parameters.size()};
            String tmpString = MessageFormat.format(WHERE_EQUALS_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        if (!(javabean.getSourceSystem() == null || "".equals(javabean.getSourceSystem()))) {
            // The source system uses the same wildcard conversion and LIKE match as the entity.
            parameters.add(prepareSearchStringForOracleDB(javabean.getSourceSystem()));
            Object[] paramArray = {JH_JNRL_SOURCE, ":" + parameters.size()};
            String tmpString = MessageFormat.format(WHERE_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        if (!(javabean.getCreatedBy() == null || "".equals(javabean.getCreatedBy()))) {
            // User-name filters are wildcard-converted and matched case-insensitively through
            // UPPER. For example, "ab*" is bound as "ab%" and matches AB123 or abx.
            parameters.add(prepareSearchStringForOracleDB(javabean.getCreatedBy()));
            Object[] paramArray = {JH_CREATED_BY, ":" + parameters.size()};
            String tmpString = MessageFormat.format(WHERE_UPPER_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        if (!(javabean.getUpdatedBy() == null || "".equals(javabean.getUpdatedBy()))) {
            // Matched against JH_AMENDED_BY through the JH_UPDATED_BY constant.
            parameters.add(prepareSearchStringForOracleDB(javabean.getUpdatedBy()));
            Object[] paramArray = {JH_UPDATED_BY, ":" + parameters.size()};
            String tmpString = MessageFormat.format(WHERE_UPPER_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        if (!(javabean.getAuthorisedBy() == null || "".equals(javabean.getAuthorisedBy()))) {
            // Matched against JH_JRNL_AUTHORISED_BY, with the same case-insensitive LIKE as the
            // other user-name filters.
            parameters.add(prepareSearchStringForOracleDB(javabean.getAuthorisedBy()));
            Object[] paramArray = {JH_AUTHORISED_BY, ":" + parameters.size()};
            String tmpString = MessageFormat.format(WHERE_UPPER_LIKE_VARCHAR2_STATEMENT, paramArray);
            logger.debug("sql statement snippet generated: [" + tmpString + "]");
            whereClauseStrBuff.append(tmpString);
            whereClauseStrBuff.append(AND_TOKEN);
        }

        //part build the sql statement actually run against the schema
        String completedSQLStatement = "";
        // Asks for one row more than FDRBaseActionForm.maxRows; with maxRows 500 this builds
        // "SELECT TOP 501".
        String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows+1);

        // SELECT_JOURNALS_HEADER begins with a space, so this reads "SELECT TOP 501
        // sjh.jh_jrnl_id,..." and ends in "... :1 )  AND ".
        completedSQLStatement = "SELECT TOP "+maxRowNo+SELECT_JOURNALS_HEADER;
        // The filter buffer always ends in AND_TOKEN when it is not empty, so the token is passed
        // here to cut the final join.
        whereClauseStrBuff = ApplicationUtils.trimTrailingExpression(whereClauseStrBuff, AND_TOKEN);
        //remove trailing AND if no parameters passed in
        StringBuffer completedSQLStatementBuff = new StringBuffer(completedSQLStatement);
        // With no filters the header's own closing " AND " has nothing to join to, so the header
        // is passed through the same trim; when filters exist that AND is kept to join the
        // user-entity condition to them.
        if (whereClauseStrBuff.length() == 0) {
            completedSQLStatementBuff = ApplicationUtils.trimTrailingExpression(completedSQLStatementBuff, AND_TOKEN);
        }

        // The order is header, filters, footer. For example, with only a created-by filter the
        // result ends in "...WHERE tuue.user_id= :1 )  AND  UPPER(JH_CREATED_BY) LIKE UPPER(:2)
        // ORDER BY ENT_ENTITY_SHORT_CODE, ...".
        completedSQLStatement = completedSQLStatementBuff.toString() + whereClauseStrBuff.toString() + SELECT_JOURNALS_FOOTER;


        logger.debug(".getFilteredJournalListSQLStatement() completed sql statement: [" + completedSQLStatement + "]");
        logger.debug(".getFilteredJournalListSQLStatement() <exit>");
        // The returned text is only valid together with the parameters list as filled by this
        // call, since the markers are numbered by its size.
        return completedSQLStatement;
    }

    /**
     * Turns user search text into a LIKE pattern: null, empty or all-space input becomes "%", and
     * every * becomes %.
     */
    private static String prepareSearchStringForOracleDB(String searchStr)
    {
        // The trim is only used for this test; input that is not blank is kept with its
        // surrounding spaces, so " ab" stays " ab" and still begins with a space.
        if (searchStr == null || "".equals(searchStr.trim())) {
            searchStr = "%";
        }
        // Only * is changed. A % or _ typed by the user reaches LIKE unchanged and acts as a
        // wildcard there, so "a*b_" becomes "a%b_".
        return searchStr.replace('*', '%');
    }


}

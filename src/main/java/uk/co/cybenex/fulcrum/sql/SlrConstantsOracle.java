/*
 * Holds the Oracle SQL text and packaged-procedure names the application uses for the business
 * calendar, journal headers and lines, lookup lists, line metadata and journal workflow actions.
 * Most values embed a schema name read from DatabaseUserName, the GUI schema for nearly all
 * objects and the FDR schema for the global parameter tables. Strings with {n} markers and doubled
 * quotes are patterns: they become valid SQL only after a formatter fills each {n} and turns each
 * '' into ', as java.text.MessageFormat does. Strings with plain single quotes, or with a JDBC ?
 * marker, are already valid SQL text. Several constants are halves of a statement, a header ending
 * mid-clause and a footer, and valid SQL needs caller text between them.
 */
package uk.co.cybenex.fulcrum.sql;

/**
 * Interface fields are implicitly public, static and final. The ones that call DatabaseUserName
 * are not compile-time constants, so they are computed once, when the interface is first
 * initialised, and later changes to what DatabaseUserName returns do not reach them. The two
 * PL/SQL bulk-insert strings contain only literals, so javac inlines them into any class that
 * reads them.
 */
public interface SlrConstantsOracle {

    // Queries

    String BASE_CALENDAR =
            "select " +
            " vued.entity_set, " +
            "  vued.cur_bus_date, " +
            " vued.prev_bus_date, " +
            " vued.next_bus_date," +
            " vued.first_bus_day_of_mon, " +
            " vued.last_bus_day_of_mon, " +
            " DECODE(vuep.mon_status, ''O'', ''N'', ''Y''), " +
            " vuep.first_day_of_last_mon, " +
            "  vuep.last_day_of_prev_mon, " +
            "  DECODE(vuep.prev_mon_status, ''O'', ''N'', ''Y''), " +

            "   vuep.first_day_of_next_mon, " +
            " \t vuep.last_day_of_next_mon, " +
            " DECODE(vuep.next_mon_status, ''O'', ''N'', ''Y'') " +

            "from " +
            "   (select  " +
            "      vued.ED_ENTITY_SET as entity_set,  " +
            "     vued.ED_DATE as cur_bus_date, " +
            " \t  min(vued.ED_DATE) over (partition by ED_ENTITY_SET,TO_CHAR(vued.ED_DATE, ''yyyy''),TO_CHAR(vued.ED_DATE, ''mm'') order by vued.ED_DATE,ED_ENTITY_SET) as first_bus_day_of_mon," +
            " \t  max(vued.ED_DATE) over (partition by ED_ENTITY_SET,TO_CHAR(vued.ED_DATE, ''yyyy''),TO_CHAR(vued.ED_DATE, ''mm'') order by vued.ED_DATE desc,ED_ENTITY_SET) as last_bus_day_of_mon," +

            "      lag(vued.ED_DATE,1) over (partition by vued.ED_ENTITY_SET ORDER BY vued.ED_DATE,vued.ED_ENTITY_SET) as prev_bus_date, " +
            "     lead(vued.ED_DATE,1) over (partition by vued.ED_ENTITY_SET ORDER BY vued.ED_DATE,vued.ED_ENTITY_SET) as next_bus_date " +
            " from " + DatabaseUserName.getGui() + ".vw_ui_entity_days vued, " +
            " \t   " + DatabaseUserName.getGui() + ".vw_ui_entities vuen " +
            " where vued.ED_ENTITY_SET = vuen.ent_periods_and_days_set " +
            " and   vuen.ent_entity = ''{0}'' " +
            " and   vued.ed_status = ''O'') vued, " +

            " (select   " +
            "      vuen.ent_periods_and_days_set as entity_set, " +
            "\t   vuep.ep_month_end as end_of_cur_per,   " +
            "\t   vuep.ep_status as mon_status,  " +

            "\t   lag(vuep.EP_MONTH_END,1) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set) as last_day_of_prev_mon, " +
            "\t   lag(vuep.EP_STATUS,1) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set) as prev_mon_status,  " +

            "\t   lead(vuep.EP_MONTH_END,1) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set) as last_day_of_next_mon, " +
            "\t   lead(vuep.EP_STATUS,1) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set) as next_mon_status,  " +
            "\t   null as first_day_of_last_mon, " +
            "\t   null as first_day_of_next_mon " +
            " from " + DatabaseUserName.getGui() + ".vw_ui_entity_periods vuep, " +
            " \t   " + DatabaseUserName.getGui() + ".vw_ui_entities vuen " +
            " where vuep.ep_entity_set = vuen.ent_entity " +
            " and   vuen.ent_entity = ''{1}'' " +
            " and   vuep.ep_status = ''O'') vuep, " +


            "  (select " +
            "\t\tvuen.ent_business_date as business_date," +
            "       vuen.ent_periods_and_days_set as entity_set " +
            "   from " + DatabaseUserName.getGui() + ".vw_ui_entities vuen " +
            "   where vuen.ent_entity = ''{2}'') vuen " +

            " where vued.entity_set = vuep.entity_set " +
            " and   vued.last_bus_day_of_mon = vuep.end_of_cur_per " +
            " and   vued.entity_set = vuen.entity_set ";


    /**
     * BASE_CALENDAR ends inside an open WHERE clause, so each suffix here starts with and. Its
     * days view keeps only open days (ed_status 'O'). Its min is ordered ascending and its max
     * descending, so even the default running window spans the whole month: for open days 3, 4 and
     * 5 of a month the descending max reads 5 on every row and the ascending min reads 3. Its lag
     * and lead are partitioned by set alone, so they cross month ends and are null at the set's
     * first and last open day. GET_CALENDAR keeps the day equal to {3}, which TO_DATE parses with
     * the session date format.
     */
    String GET_CALENDAR = BASE_CALENDAR + "and   TO_CHAR(vued.cur_bus_date,''DD-MON-YYYY'') = TO_CHAR(TO_DATE(''{3}''),''DD-MON-YYYY'') ";
    /**
     * The periods view also filters to open periods before its lag and lead run, so the
     * neighbouring month ends come only from other open periods. A period with no earlier open one
     * gets a null lag, and DECODE(..., 'O', 'N', 'Y') turns that null into 'Y' while any open
     * status becomes 'N'. Days join periods where the month's last open business day equals the
     * period's month end. This variant keeps the row for the entity's own business date from the
     * third view, compared as DD-MON-YYYY text so any time part is ignored.
     */
    String GET_CALENDAR_ON_BUSINESS_DATE = BASE_CALENDAR + "and   TO_CHAR(vued.cur_bus_date,''DD-MON-YYYY'') = TO_CHAR(vuen.business_date,''DD-MON-YYYY'') ";
    /**
     * Filters the base rows to a range whose bounds are written DD-MM-YYYY. The lower bound reads
     * {3} only to test it for emptiness and takes its value from {4}; the upper bound does the
     * same with {5} and {6}. Oracle treats '' as null and DECODE counts two nulls as equal, so an
     * empty {3} falls back to the fixed earliest date in the text and an empty {5} to the fixed
     * latest one. With {3} and {4} both holding the same date and {5} empty, every open business
     * day from that date on is listed. BETWEEN includes both ends.
     */
    String LIST_CALENDAR = BASE_CALENDAR +
            "and   vued.cur_bus_date between " +
            "TO_DATE(DECODE(''{3}'','''',''01-01-1990'',''{4}''),''DD-MM-YYYY'') " +
            "AND TO_DATE(DECODE(''{5}'','''',''01-01-2050'',''{6}''),''DD-MM-YYYY'')";

    /**
     * Lists active entities (ent_status 'A') as a 'code - description' label, with their business
     * date and the global parameter's yesterday date. The scalar subquery picks the entity's lpg
     * config row by group code. When none exists it yields null and NVL falls back to lpg_id 1,
     * while more than one matching row makes Oracle raise a single-row subquery error.
     * slr_entities carries no schema prefix, so it resolves through the connected user's own name
     * resolution. Rows are ordered by business date ascending, then by entity code. With no
     * placeholders and plain quotes, the text runs as written.
     */
    String SELECT_CURRENT_BUSINESS_DATES = "SELECT ent_entity||' - '||ent_description, ent_business_date, gp_yesterday_bus_date FROM slr_entities, " +
            DatabaseUserName.getFdr() + ".fr_global_parameter " +
            "WHERE ent_status = 'A' " +
            "AND lpg_id = NVL((SELECT lc_lpg_id FROM " +
            DatabaseUserName.getFdr() + ".fr_lpg_config WHERE lc_grp_code = ent_entity),1) " +
            "ORDER BY ent_business_date, ent_entity ";

    /**
     * Returns source id and name pairs from the coding view with no filter and no ORDER BY, so row
     * order is not fixed.
     */
    String SELECT_JOURNAL_SOURCE =
            "SELECT SI_SYS_INST_ID, SI_SYS_INST_NAME FROM " +
            DatabaseUserName.getGui() +
            ".vw_ui_coding_convension";

    /**
     * Each row carries the type code twice: bare in column 1 and inside the 'code - name' text of
     * column 2. Rows are ordered by code.
     */
    String SELECT_JOURNAL_TYPES =
            "SELECT jt_type, jt_type||' - '||jt_name FROM " +
            DatabaseUserName.getGui() + ".uiv_journal_types " +
            "ORDER BY jt_type";

    /**
     * Same shape and ordering as SELECT_JOURNAL_TYPES, narrowed to types whose JT_MADJ_IND is 'Y'.
     * With no placeholders and plain quotes, it is valid SQL as written.
     */
    String SELECT_JOURNAL_TYPES_MANUALS =
            "SELECT jt_type, jt_type||' - '||jt_name FROM " +
            DatabaseUserName.getGui() + ".uiv_journal_types " +
            "WHERE JT_MADJ_IND = 'Y' " +
            "ORDER BY jt_type";

    /**
     * Restricts journal types to those granted through a role of user {0}. User roles join role
     * journal types on role id, and those join the types view on type code. {0} sits outside
     * quotes, so its formatted text is read as a number or expression, not as a string literal.
     * There is no DISTINCT, so a type granted through two of the user's roles comes back twice.
     */
    String SELECT_JOURNAL_TYPES_VS_USER =
            "SELECT UIV_J_T.jt_type, UIV_J_T.jt_type||' - '||UIV_J_T.jt_name FROM " +
            DatabaseUserName.getGui() + ".uiv_journal_types UIV_J_T, " +
            " \t  " + DatabaseUserName.getGui() +".T_UI_USER_ROLES UI_U_R , " +
            "\t  " + DatabaseUserName.getGui() + ".T_UI_ROLE_JRNL_TYPES UI_R_J_T " +
            " WHERE  UI_R_J_T.JT_TYPE = UIV_J_T.jt_type " +
            "\tAND UI_U_R.ROLE_ID = UI_R_J_T.ROLE_ID " +
            "\tAND UI_U_R.USER_ID = {0} " +
            "ORDER BY UIV_J_T.jt_type";

    /**
     * Combines the role chain and {0} user id of SELECT_JOURNAL_TYPES_VS_USER with the JT_MADJ_IND
     * 'Y' filter of SELECT_JOURNAL_TYPES_MANUALS. Column order and ORDER BY are the same as in the
     * role query.
     */
    String SELECT_JOURNAL_TYPES_MANUALS_VS_USER =
            "SELECT UIV_J_T.jt_type, UIV_J_T.jt_type||' - '||UIV_J_T.jt_name FROM " +
            DatabaseUserName.getGui() + ".uiv_journal_types UIV_J_T, " +
            " \t  " + DatabaseUserName.getGui() +".T_UI_USER_ROLES UI_U_R , " +
            "\t  " + DatabaseUserName.getGui() + ".T_UI_ROLE_JRNL_TYPES UI_R_J_T " +
            " WHERE UIV_J_T.JT_MADJ_IND = 'Y' " +
            "   AND UI_R_J_T.JT_TYPE = UIV_J_T.jt_type " +
            "\tAND UI_U_R.ROLE_ID = UI_R_J_T.ROLE_ID " +
            "\tAND UI_U_R.USER_ID = {0} " +
            "ORDER BY UIV_J_T.jt_type";


    /**
     * Unlike the patterns around it, this takes the entity code through a JDBC ? marker, so the
     * value is supplied as a bind parameter rather than written into the text. Column 1 is the
     * local currency and column 2 the base currency. An unknown entity code yields no row.
     */
    String SELECT_ENTITY_CURRENCIES =
            "SELECT ent_local_ccy, ent_base_ccy FROM " +
            DatabaseUserName.getGui() + ".slr_entities " +
            "WHERE ent_entity = ?";

    /**
     * Opens an outer SELECT * FROM ( and stops right after IN (, so valid SQL needs a list of
     * entity codes and a closing parenthesis between this text and SELECT_JOURNALS_FOOTER. The
     * outer join (+) keeps journals that have no error rows, and COUNT of the error column skips
     * the resulting null: a journal with three error rows shows 3, one with none shows 0.
     * journalTotal adds the debit and credit hash totals. The CASE maps the six known status codes
     * to text and any other code to Unknown.
     */
    String SELECT_JOURNALS_HEADER =
            "SELECT * FROM (" +
            "SELECT sjhu.jhu_jrnl_id," +
            "sjhu.jhu_jrnl_entity," +
            "sjhu.jhu_jrnl_type," +
            "sjhu.jhu_jrnl_source," +
            "sjhu.jhu_jrnl_date," +
            "sjhu.jhu_created_by," +
            "sjhu.jhu_created_on," +
            "sjhu.jhu_amended_by," +
            "sjhu.jhu_amended_on," +
            "sjhu.jhu_jrnl_authorised_by," +
            "sjhu.jhu_jrnl_authorised_on," +
            "sjhu.jhu_jrnl_total_lines," +
            "sjhu.jhu_jrnl_total_hash_debit," +
            "sjhu.jhu_jrnl_total_hash_credit," +
            "sjhu.jhu_jrnl_status, " +

            "CASE sjhu.jhu_jrnl_status " +
            "WHEN 'M' THEN 'In Progress' " +
            "WHEN 'U' THEN 'Unposted' " +
            "WHEN 'P' THEN 'Posted' " +
            "WHEN 'R' THEN 'Awaiting Authorisation' " +
            "WHEN 'E' THEN 'In Error' " +
            "WHEN 'F' THEN 'Rejected' " +
            "ELSE 'Unknown' " +
            "END," +
            "sjhu.jhu_jrnl_validated_by, " +
            "sjhu.jhu_jrnl_validated_on, " +
            "sjhu.jhu_jrnl_posted_by, " +
            "sjhu.jhu_jrnl_posted_on, " +
            "(sjhu.jhu_jrnl_total_hash_debit+sjhu.jhu_jrnl_total_hash_credit) as journalTotal," +
            "COUNT(sjle.jle_jrnl_hdr_id) as no_errors, " +
            "sjhu.jhu_jrnl_description " +
            "FROM " + DatabaseUserName.getGui() + ".slr_jrnl_headers_unposted sjhu, " +
            "     " + DatabaseUserName.getGui() + ".slr_jrnl_line_errors sjle " +
            "WHERE sjhu.jhu_jrnl_id = sjle.jle_jrnl_hdr_id(+) " +
            "AND sjhu.jhu_jrnl_entity IN (";

    /**
     * The GROUP BY names every non-aggregated header column from the select list. It also groups
     * by jhu_jrnl_status_text, which the select does not show; Oracle accepts extra grouping
     * columns. ROWNUM is applied outside the ordered inline view, so the cap keeps the most
     * recently amended journals: with data.max.rows.returned set to 500, at most 501 rows return.
     * If FNUI_GET_PARAMETER returns text that TO_NUMBER cannot convert, the whole query fails.
     * Like its header, it uses plain single quotes.
     */
    String SELECT_JOURNALS_FOOTER =
            " GROUP BY sjhu.jhu_jrnl_id," +
            "sjhu.jhu_jrnl_entity," +
            "sjhu.jhu_jrnl_type," +
            "sjhu.jhu_jrnl_source," +
            "sjhu.jhu_jrnl_date," +
            "sjhu.jhu_created_by," +
            "sjhu.jhu_created_on," +
            "sjhu.jhu_amended_by," +
            "sjhu.jhu_amended_on," +
            "sjhu.jhu_jrnl_authorised_by," +
            "sjhu.jhu_jrnl_authorised_on," +
            "sjhu.jhu_jrnl_total_lines," +
            "sjhu.jhu_jrnl_total_hash_debit," +
            "sjhu.jhu_jrnl_total_hash_credit," +
            "sjhu.jhu_jrnl_status, " +
            "sjhu.jhu_jrnl_status_text, " +
            "sjhu.jhu_jrnl_validated_by, " +
            "sjhu.jhu_jrnl_validated_on, " +
            "sjhu.jhu_jrnl_posted_by, " +
            "sjhu.jhu_jrnl_posted_on, " +
            "sjhu.jhu_jrnl_description " +
            "order by sjhu.jhu_amended_on desc)" +
            " WHERE ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER('" + "data.max.rows.returned" + "')) + 1 ";


    /**
     * Reads one journal from the temp_ header and line tables. {0} is the journal id and sits
     * outside quotes; {1} is the session id, tested on the header only. The six CASE sums split
     * the transaction, base and local amounts into positive and negative parts: lines of 100, -60
     * and -40 give 100 and -100, and journalTransTotal 0. When the outer join finds no lines, the
     * CASE sums give 0 because a null fails both tests, while the three plain SUM totals give
     * null. The GROUP BY again includes the unselected status text column.
     */
    String GET_ERRORED_JOURNAL =
            "SELECT " +
            "sjhu.jhu_jrnl_id," +
            "sjhu.jhu_jrnl_type," +
            "sjhu.jhu_jrnl_date," +
            "sjhu.jhu_jrnl_entity," +
            "sjhu.jhu_jrnl_status," +

            "CASE sjhu.jhu_jrnl_status " +
            "WHEN ''M'' THEN ''In Progress'' " +
            "WHEN ''U'' THEN ''Unposted'' " +
            "WHEN ''P'' THEN ''Posted'' " +
            "WHEN ''R'' THEN ''Awaiting Authorisation'' " +
            "WHEN ''E'' THEN ''In Error'' " +
            "WHEN ''F'' THEN ''Rejected'' " +
            "ELSE ''Unknown'' " +
            "END," +

            "sjhu.jhu_jrnl_process_id," +
            "sjhu.jhu_jrnl_description," +
            "sjhu.jhu_jrnl_source," +
            "sjhu.jhu_jrnl_source_jrnl_id, " +
            "sjhu.jhu_jrnl_authorised_by, " +
            "sjhu.jhu_jrnl_authorised_on, " +
            "sjhu.jhu_jrnl_validated_by, " +
            "sjhu.jhu_jrnl_validated_on, " +
            "sjhu.jhu_jrnl_posted_by, " +
            "sjhu.jhu_jrnl_posted_on, " +

            "sum(CASE WHEN sjlu.jlu_tran_amount >=0 THEN sjlu.jlu_tran_amount ELSE 0 END)," +
            "sum(CASE WHEN sjlu.jlu_tran_amount <0 THEN sjlu.jlu_tran_amount ELSE 0 END)," +
            "sum(CASE WHEN sjlu.jlu_base_amount >=0 THEN sjlu.jlu_base_amount ELSE 0 END)," +
            "sum(CASE WHEN sjlu.jlu_base_amount <0 THEN sjlu.jlu_base_amount ELSE 0 END)," +
            "sum(CASE WHEN sjlu.jlu_local_amount >=0 THEN sjlu.jlu_local_amount ELSE 0 END)," +
            "sum(CASE WHEN sjlu.jlu_local_amount <0 THEN sjlu.jlu_local_amount ELSE 0 END)," +
            "sjhu.jhu_jrnl_total_lines," +
            "sjhu.jhu_created_by," +
            "sjhu.jhu_created_on," +
            "sjhu.jhu_amended_by," +
            "sjhu.jhu_amended_on," +
            "sjhu.jhu_jrnl_pref_static_src," +
            "sum(sjlu.jlu_tran_amount) as journalTransTotal, " +
            "sum(sjlu.jlu_base_amount) as journalBaseTotal, " +
            "sum(sjlu.jlu_local_amount) as journalLocalTotal " +
            "FROM " + DatabaseUserName.getGui() + ".temp_slr_jrnl_headers_unposted sjhu," +
            "" + DatabaseUserName.getGui() + ".temp_slr_jrnl_lines_unposted sjlu " +
            "WHERE sjhu.jhu_jrnl_id = sjlu.jlu_jrnl_hdr_id(+) " +
            "AND sjhu.jhu_jrnl_id = {0} " +
            "AND sjhu.user_session_id = ''{1}'' " +
            "GROUP BY sjhu.jhu_jrnl_id," +
            "sjhu.jhu_jrnl_type," +
            "sjhu.jhu_jrnl_date," +
            "sjhu.jhu_jrnl_entity," +
            "sjhu.jhu_jrnl_status," +
            "sjhu.jhu_jrnl_status_text," +
            "sjhu.jhu_jrnl_process_id," +
            "sjhu.jhu_jrnl_description," +
            "sjhu.jhu_jrnl_source," +
            "sjhu.jhu_jrnl_source_jrnl_id," +
            "sjhu.jhu_jrnl_authorised_by," +
            "sjhu.jhu_jrnl_authorised_on," +
            "sjhu.jhu_jrnl_validated_by," +
            "sjhu.jhu_jrnl_validated_on," +
            "sjhu.jhu_jrnl_posted_by," +
            "sjhu.jhu_jrnl_posted_on," +
            "sjhu.jhu_jrnl_total_lines," +
            "sjhu.jhu_created_by," +
            "sjhu.jhu_created_on," +
            "sjhu.jhu_amended_by," +
            "sjhu.jhu_amended_on," +
            "sjhu.jhu_jrnl_pref_static_src";



    /**
     * Same columns, in the same order, as GET_ERRORED_JOURNAL, but read from the unposted header
     * and line tables with no session filter. It adds jt_madj_ind and jt_name from the journal
     * types view as the last two columns. That join is outer, so a header whose type is missing
     * from the view still returns, with both trailing columns null. Both view columns are also in
     * the GROUP BY, so each journal still yields one row.
     */
    String GET_JOURNAL =
            "SELECT " +
            "sjhu.jhu_jrnl_id," +
            "sjhu.jhu_jrnl_type," +
            "sjhu.jhu_jrnl_date," +
            "sjhu.jhu_jrnl_entity," +
            "sjhu.jhu_jrnl_status," +

            "CASE sjhu.jhu_jrnl_status " +
            "WHEN ''M'' THEN ''In Progress'' " +
            "WHEN ''U'' THEN ''Unposted'' " +
            "WHEN ''P'' THEN ''Posted'' " +
            "WHEN ''R'' THEN ''Awaiting Authorisation'' " +
            "WHEN ''E'' THEN ''In Error'' " +
            "WHEN ''F'' THEN ''Rejected'' " +
            "ELSE ''Unknown'' " +
            "END," +

            "sjhu.jhu_jrnl_process_id," +
            "sjhu.jhu_jrnl_description," +
            "sjhu.jhu_jrnl_source," +
            "sjhu.jhu_jrnl_source_jrnl_id," +
            "sjhu.jhu_jrnl_authorised_by," +
            "sjhu.jhu_jrnl_authorised_on," +
            "sjhu.jhu_jrnl_validated_by," +
            "sjhu.jhu_jrnl_validated_on," +
            "sjhu.jhu_jrnl_posted_by," +
            "sjhu.jhu_jrnl_posted_on," +

            "sum(CASE WHEN sjlu.jlu_tran_amount >=0 THEN sjlu.jlu_tran_amount ELSE 0 END)," +
            "sum(CASE WHEN sjlu.jlu_tran_amount <0 THEN sjlu.jlu_tran_amount ELSE 0 END)," +
            "sum(CASE WHEN sjlu.jlu_base_amount >=0 THEN sjlu.jlu_base_amount ELSE 0 END)," +
            "sum(CASE WHEN sjlu.jlu_base_amount <0 THEN sjlu.jlu_base_amount ELSE 0 END)," +
            "sum(CASE WHEN sjlu.jlu_local_amount >=0 THEN sjlu.jlu_local_amount ELSE 0 END)," +
            "sum(CASE WHEN sjlu.jlu_local_amount <0 THEN sjlu.jlu_local_amount ELSE 0 END)," +
            "sjhu.jhu_jrnl_total_lines," +
            "sjhu.jhu_created_by," +
            "sjhu.jhu_created_on," +
            "sjhu.jhu_amended_by," +
            "sjhu.jhu_amended_on," +
            "sjhu.jhu_jrnl_pref_static_src," +
            "sum(sjlu.jlu_tran_amount) as journalTransTotal, " +
            "sum(sjlu.jlu_base_amount) as journalBaseTotal, " +
            "sum(sjlu.jlu_local_amount) as journalLocalTotal, " +
            "ujt.jt_madj_ind, " +
            "ujt.jt_name " +
            "FROM " + DatabaseUserName.getGui() + ".slr_jrnl_headers_unposted sjhu," +
            "" + DatabaseUserName.getGui() + ".slr_jrnl_lines_unposted sjlu, " +
            "" + DatabaseUserName.getGui() + ".uiv_journal_types ujt " +
            "WHERE sjhu.jhu_jrnl_id = sjlu.jlu_jrnl_hdr_id(+) " +
            "AND sjhu.jhu_jrnl_type = ujt.JT_TYPE(+) " +
            "AND sjhu.jhu_jrnl_id = {0} " +
            "GROUP BY sjhu.jhu_jrnl_id," +
            "sjhu.jhu_jrnl_type," +
            "sjhu.jhu_jrnl_date," +
            "sjhu.jhu_jrnl_entity," +
            "sjhu.jhu_jrnl_status," +
            "sjhu.jhu_jrnl_status_text," +
            "sjhu.jhu_jrnl_process_id," +
            "sjhu.jhu_jrnl_description," +
            "sjhu.jhu_jrnl_source," +
            "sjhu.jhu_jrnl_source_jrnl_id," +
            "sjhu.jhu_jrnl_authorised_by," +
            "sjhu.jhu_jrnl_authorised_on," +
            "sjhu.jhu_jrnl_validated_by," +
            "sjhu.jhu_jrnl_validated_on," +
            "sjhu.jhu_jrnl_posted_by," +
            "sjhu.jhu_jrnl_posted_on," +
            "sjhu.jhu_jrnl_total_lines," +
            "sjhu.jhu_created_by," +
            "sjhu.jhu_created_on," +
            "sjhu.jhu_amended_by," +
            "sjhu.jhu_amended_on," +
            "sjhu.jhu_jrnl_pref_static_src, " +
            "ujt.jt_madj_ind, " +
            "ujt.jt_name ";

    /**
     * Returns one line from the temp_ tables, keyed by header id {15}, line number {16} and
     * session {17}. Columns 1 to 30 hold amounts, audit fields, status, dates, currencies and two
     * header fields. Columns 31 to 40 hold segments 1 to 10 and 41 to 45 hold attributes 1 to 5,
     * each passed through fnui_fdr_to_source with {0} to {14} as its second argument. Columns 46
     * to 55 hold the raw references. Columns 56 to 105 alternate fnui_fdr_desc and
     * fnui_fdr_related_val for those 25 fields, in the same order.
     */
    String GET_ERRORED_JOURNAL_LINE =
            "SELECT " +
            "sjlu.jlu_local_ccy," +
            "NVL(sjlu.jlu_local_amount,0)," +
            "sjlu.jlu_created_by," +
            "sjlu.jlu_created_on," +
            "sjlu.jlu_amended_by," +
            "sjlu.jlu_amended_on," +
            "sjlu.jlu_jrnl_hdr_id," +
            "sjlu.jlu_jrnl_line_number," +
            "sjlu.jlu_fak_id," +
            "sjlu.jlu_jrnl_status," +

            "CASE sjlu.jlu_jrnl_status " +
            "WHEN ''M'' THEN ''In Progress'' " +
            "WHEN ''U'' THEN ''Unposted'' " +
            "WHEN ''P'' THEN ''Posted'' " +
            "WHEN ''R'' THEN ''Awaiting Authorisation'' " +
            "WHEN ''E'' THEN ''In Error'' " +
            "WHEN ''F'' THEN ''Rejected'' " +
            "ELSE ''Unknown'' " +
            "END," +

            "sjlu.jlu_jrnl_process_id," +
            "sjlu.jlu_description," +
            "sjlu.jlu_source_jrnl_id," +
            "sjlu.jlu_effective_date," +
            "sjlu.jlu_value_date," +
            "sjlu.jlu_entity," +
            "NVL(sjlu.jlu_account,0)," +
            "sjlu.jlu_tran_ccy," +
            "NVL(syuct.cu_digits_after_point,2)," +
            "NVL(syucb.cu_digits_after_point,2)," +
            "NVL(syucl.cu_digits_after_point,2)," +
            "NVL(sjlu.jlu_tran_amount,0)," +
            "NVL(sjlu.jlu_base_rate,0)," +
            "sjlu.jlu_base_ccy," +
            "NVL(sjlu.jlu_base_amount,0)," +
            "CASE WHEN sjlu.jlu_tran_amount<0 THEN ''C'' ELSE ''D'' END as lineType, " +
            "NVL(sjlu.jlu_local_rate,0), " +
            "sjhu.jhu_jrnl_pref_static_src," +
            "sjhu.jhu_jrnl_type, " +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_1'',''{0}'',sjlu.jlu_segment_1) as jlu_segment_1," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_2'',''{1}'',sjlu.jlu_segment_2) as jlu_segment_2," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_3'',''{2}'',sjlu.jlu_segment_3) as jlu_segment_3," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_4'',''{3}'',sjlu.jlu_segment_4) as jlu_segment_4," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_5'',''{4}'',sjlu.jlu_segment_5) as jlu_segment_5," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_6'',''{5}'',sjlu.jlu_segment_6) as jlu_segment_6," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_7'',''{6}'',sjlu.jlu_segment_7) as jlu_segment_7," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_8'',''{7}'',sjlu.jlu_segment_8) as jlu_segment_8," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_9'',''{8}'',sjlu.jlu_segment_9) as jlu_segment_9," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_10'',''{9}'',sjlu.jlu_segment_10) as jlu_segment_10," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_1'',''{10}'',sjlu.jlu_attribute_1) as jlu_attribute_1," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_2'',''{11}'',sjlu.jlu_attribute_2) as jlu_attribute_2," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_3'',''{12}'',sjlu.jlu_attribute_3) as jlu_attribute_3," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_4'',''{13}'',sjlu.jlu_attribute_4) as jlu_attribute_4," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_5'',''{14}'',sjlu.jlu_attribute_5) as jlu_attribute_5," +
            "sjlu.jlu_reference_1 as jlu_reference_1," +
            "sjlu.jlu_reference_2 as jlu_reference_2," +
            "sjlu.jlu_reference_3 as jlu_reference_3," +
            "sjlu.jlu_reference_4 as jlu_reference_4," +
            "sjlu.jlu_reference_5 as jlu_reference_5," +
            "sjlu.jlu_reference_6 as jlu_reference_6," +
            "sjlu.jlu_reference_7 as jlu_reference_7," +
            "sjlu.jlu_reference_8 as jlu_reference_8," +
            "sjlu.jlu_reference_9 as jlu_reference_9," +
            "sjlu.jlu_reference_10 as jlu_reference_10," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_1'', sjlu.jlu_segment_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_1'', sjlu.jlu_segment_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_2'', sjlu.jlu_segment_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_2'', sjlu.jlu_segment_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_3'', sjlu.jlu_segment_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_3'', sjlu.jlu_segment_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_4'', sjlu.jlu_segment_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_4'', sjlu.jlu_segment_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_5'', sjlu.jlu_segment_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_5'', sjlu.jlu_segment_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_6'', sjlu.jlu_segment_6)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_6'', sjlu.jlu_segment_6)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_7'', sjlu.jlu_segment_7)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_7'', sjlu.jlu_segment_7)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_8'', sjlu.jlu_segment_8)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_8'', sjlu.jlu_segment_8)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_9'', sjlu.jlu_segment_9)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_9'', sjlu.jlu_segment_9)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_10'', sjlu.jlu_segment_10)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_10'', sjlu.jlu_segment_10)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''attribute_1'', sjlu.jlu_attribute_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''attribute_1'', sjlu.jlu_attribute_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''attribute_2'', sjlu.jlu_attribute_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''attribute_2'', sjlu.jlu_attribute_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''attribute_3'', sjlu.jlu_attribute_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''attribute_3'', sjlu.jlu_attribute_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''attribute_4'', sjlu.jlu_attribute_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''attribute_4'', sjlu.jlu_attribute_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''attribute_5'', sjlu.jlu_attribute_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''attribute_5'', sjlu.jlu_attribute_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_1'', sjlu.jlu_reference_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_1'', sjlu.jlu_reference_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_2'', sjlu.jlu_reference_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_2'', sjlu.jlu_reference_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_3'', sjlu.jlu_reference_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_3'', sjlu.jlu_reference_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_4'', sjlu.jlu_reference_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_4'', sjlu.jlu_reference_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_5'', sjlu.jlu_reference_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_5'', sjlu.jlu_reference_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_6'', sjlu.jlu_reference_6)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_6'', sjlu.jlu_reference_6)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_7'', sjlu.jlu_reference_7)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_7'', sjlu.jlu_reference_7)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_8'', sjlu.jlu_reference_8)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_8'', sjlu.jlu_reference_8)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_9'', sjlu.jlu_reference_9)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_9'', sjlu.jlu_reference_9)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_10'', sjlu.jlu_reference_10)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_10'', sjlu.jlu_reference_10) " +
        "FROM " + DatabaseUserName.getGui() + ".temp_slr_jrnl_lines_unposted sjlu, " +
        "     " + DatabaseUserName.getGui() + ".temp_slr_jrnl_headers_unposted sjhu, " +
        "     " + DatabaseUserName.getGui() + ".syn_ui_currency syuct, " +
        "     " + DatabaseUserName.getGui() + ".syn_ui_currency syucb, " +
        "     " + DatabaseUserName.getGui() + ".syn_ui_currency syucl " +
        "WHERE sjlu.jlu_jrnl_hdr_id = sjhu.jhu_jrnl_id " +
        "AND sjlu.jlu_tran_ccy = syuct.cu_currency_id(+) " +
        "AND sjlu.jlu_base_ccy = syucb.cu_currency_id(+) " +
        "AND sjlu.jlu_local_ccy = syucl.cu_currency_id(+) " +
        "AND sjlu.jlu_jrnl_hdr_id = {15} " +
        "AND sjlu.jlu_jrnl_line_number = {16} " +
        "AND sjlu.user_session_id = ''{17}'' ";

    /**
     * Same column list and placeholders {0} to {16} as GET_ERRORED_JOURNAL_LINE, so both results
     * can be read by the same positions. This one reads the unposted line and header tables and
     * has no session filter. The mixed-case jLu and Jlu spellings are unquoted identifiers, which
     * Oracle folds to upper case. The header join is inner, so a line without a header returns
     * nothing. The three currency joins are outer, and a missing currency gives 2 decimal places.
     * lineType is C for a negative transaction amount and D otherwise, including null.
     */
    String GET_JOURNAL_LINE =
            "SELECT " +
            "sjlu.jlu_local_ccy," +
            "NVL(sjlu.jlu_local_amount,0)," +
            "sjlu.jlu_created_by," +
            "sjlu.jlu_created_on," +
            "sjlu.jlu_amended_by," +
            "sjlu.jLu_amended_on," +
            "sjlu.jlu_jrnl_hdr_id," +
            "sjlu.jlu_jrnl_line_number," +
            "sjlu.jlu_fak_id," +
            "sjlu.jlu_jrnl_status," +

            "CASE sjlu.Jlu_jrnl_status " +
            "WHEN ''M'' THEN ''In Progress'' " +
            "WHEN ''U'' THEN ''Unposted'' " +
            "WHEN ''P'' THEN ''Posted'' " +
            "WHEN ''R'' THEN ''Awaiting Authorisation'' " +
            "WHEN ''E'' THEN ''In Error'' " +
            "WHEN ''F'' THEN ''Rejected'' " +
            "ELSE ''Unknown'' " +
            "END," +

            "sjlu.jlu_jrnl_process_id," +
            "sjlu.jlu_description," +
            "sjlu.jlu_source_jrnl_id," +
            "sjlu.jlu_effective_date," +
            "sjlu.jlu_value_date," +
            "sjlu.jlu_entity," +
            "NVL(sjlu.jlu_account,0)," +
            "sjlu.jlu_tran_ccy," +
            "NVL(syuct.cu_digits_after_point,2)," +
            "NVL(syucb.cu_digits_after_point,2)," +
            "NVL(syucl.cu_digits_after_point,2)," +
            "NVL(sjlu.jlu_tran_amount,0)," +
            "NVL(sjlu.jlu_base_rate,0)," +
            "sjlu.jlu_base_ccy," +
            "NVL(sjlu.jlu_base_amount,0)," +
            "CASE WHEN sjlu.jlu_tran_amount<0 THEN ''C'' ELSE ''D'' END as lineType, " +
            "NVL(sjlu.jlu_local_rate,0), " +
            "sjhu.jhu_jrnl_pref_static_src," +
            "sjhu.jhu_jrnl_type, " +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_1'',''{0}'',sjlu.jlu_segment_1) as jlu_segment_1," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_2'',''{1}'',sjlu.jlu_segment_2) as jlu_segment_2," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_3'',''{2}'',sjlu.jlu_segment_3) as jlu_segment_3," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_4'',''{3}'',sjlu.jlu_segment_4) as jlu_segment_4," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_5'',''{4}'',sjlu.jlu_segment_5) as jlu_segment_5," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_6'',''{5}'',sjlu.jlu_segment_6) as jlu_segment_6," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_7'',''{6}'',sjlu.jlu_segment_7) as jlu_segment_7," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_8'',''{7}'',sjlu.jlu_segment_8) as jlu_segment_8," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_9'',''{8}'',sjlu.jlu_segment_9) as jlu_segment_9," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_10'',''{9}'',sjlu.jlu_segment_10) as jlu_segment_10," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_1'',''{10}'',sjlu.jlu_attribute_1) as jlu_attribute_1," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_2'',''{11}'',sjlu.jlu_attribute_2) as jlu_attribute_2," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_3'',''{12}'',sjlu.jlu_attribute_3) as jlu_attribute_3," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_4'',''{13}'',sjlu.jlu_attribute_4) as jlu_attribute_4," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_5'',''{14}'',sjlu.jlu_attribute_5) as jlu_attribute_5," +
            "sjlu.jlu_reference_1 as jlu_reference_1," +
            "sjlu.jlu_reference_2 as jlu_reference_2," +
            "sjlu.jlu_reference_3 as jlu_reference_3," +
            "sjlu.jlu_reference_4 as jlu_reference_4," +
            "sjlu.jlu_reference_5 as jlu_reference_5," +
            "sjlu.jlu_reference_6 as jlu_reference_6," +
            "sjlu.jlu_reference_7 as jlu_reference_7," +
            "sjlu.jlu_reference_8 as jlu_reference_8," +
            "sjlu.jlu_reference_9 as jlu_reference_9," +
            "sjlu.jlu_reference_10 as jlu_reference_10," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_1'', sjlu.jlu_segment_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_1'', sjlu.jlu_segment_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_2'', sjlu.jlu_segment_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_2'', sjlu.jlu_segment_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_3'', sjlu.jlu_segment_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_3'', sjlu.jlu_segment_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_4'', sjlu.jlu_segment_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_4'', sjlu.jlu_segment_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_5'', sjlu.jlu_segment_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_5'', sjlu.jlu_segment_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_6'', sjlu.jlu_segment_6)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_6'', sjlu.jlu_segment_6)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_7'', sjlu.jlu_segment_7)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_7'', sjlu.jlu_segment_7)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_8'', sjlu.jlu_segment_8)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_8'', sjlu.jlu_segment_8)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_9'', sjlu.jlu_segment_9)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_9'', sjlu.jlu_segment_9)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''segment_10'', sjlu.jlu_segment_10)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''segment_10'', sjlu.jlu_segment_10)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''attribute_1'', sjlu.jlu_attribute_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''attribute_1'', sjlu.jlu_attribute_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''attribute_2'', sjlu.jlu_attribute_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''attribute_2'', sjlu.jlu_attribute_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''attribute_3'', sjlu.jlu_attribute_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''attribute_3'', sjlu.jlu_attribute_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''attribute_4'', sjlu.jlu_attribute_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''attribute_4'', sjlu.jlu_attribute_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''attribute_5'', sjlu.jlu_attribute_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''attribute_5'', sjlu.jlu_attribute_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_1'', sjlu.jlu_reference_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_1'', sjlu.jlu_reference_1)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_2'', sjlu.jlu_reference_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_2'', sjlu.jlu_reference_2)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_3'', sjlu.jlu_reference_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_3'', sjlu.jlu_reference_3)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_4'', sjlu.jlu_reference_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_4'', sjlu.jlu_reference_4)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_5'', sjlu.jlu_reference_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_5'', sjlu.jlu_reference_5)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_6'', sjlu.jlu_reference_6)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_6'', sjlu.jlu_reference_6)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_7'', sjlu.jlu_reference_7)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_7'', sjlu.jlu_reference_7)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_8'', sjlu.jlu_reference_8)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_8'', sjlu.jlu_reference_8)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_9'', sjlu.jlu_reference_9)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_9'', sjlu.jlu_reference_9)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_desc(''reference_10'', sjlu.jlu_reference_10)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_related_val(''reference_10'', sjlu.jlu_reference_10) " +
        "FROM " + DatabaseUserName.getGui() + ".slr_jrnl_lines_unposted sjlu, " +
        "     " + DatabaseUserName.getGui() + ".slr_jrnl_headers_unposted sjhu, " +
        "     " + DatabaseUserName.getGui() + ".syn_ui_currency syuct, " +
        "     " + DatabaseUserName.getGui() + ".syn_ui_currency syucb, " +
        "     " + DatabaseUserName.getGui() + ".syn_ui_currency syucl " +
        "WHERE sjlu.jlu_jrnl_hdr_id = sjhu.jhu_jrnl_id " +
        "AND sjlu.jlu_tran_ccy = syuct.cu_currency_id(+) " +
        "AND sjlu.jlu_base_ccy = syucb.cu_currency_id(+) " +
        "AND sjlu.jlu_local_ccy = syucl.cu_currency_id(+) " +
        "AND sjlu.jlu_jrnl_hdr_id = {15} " +
        "AND jlu_jrnl_line_number = {16}";

    /**
     * Returns every line of header {15}, ordered by line number, with a column order unlike the
     * single-line queries. Status text comes from the stored jlu_jrnl_status_text column at
     * position 11. Segments sit at 19 to 28, attributes at 29 to 33 and references at 34 to 43.
     * Currencies, decimal places, amounts, rates and lineType follow at 44 to 53, and pref static
     * source and journal type end the row at 54 and 55. There are no description or related-value
     * columns, so positions used for GET_JOURNAL_LINE rows do not fit these rows.
     */
    String SELECT_JOURNAL_LINES =
            "SELECT " +
            "sjlu.jlu_local_ccy," +
            "NVL(sjlu.jlu_local_amount,0)," +
            "sjlu.jlu_created_by," +
            "sjlu.jlu_created_on," +
            "sjlu.jlu_amended_by," +
            "sjlu.jlu_amended_on," +
            "sjlu.jlu_jrnl_hdr_id," +
            "sjlu.jlu_jrnl_line_number," +
            "sjlu.jlu_fak_id," +
            "sjlu.jlu_jrnl_status," +
            "sjlu.jlu_jrnl_status_text," +
            "sjlu.jlu_jrnl_process_id," +
            "sjlu.jlu_description," +
            "sjlu.jlu_source_jrnl_id," +
            "sjlu.jlu_effective_date," +
            "sjlu.jlu_value_date," +
            "sjlu.jlu_entity," +
            "NVL(sjlu.jlu_account,0)," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_1'',''{0}'',sjlu.jlu_segment_1) as jlu_segment_1," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_2'',''{1}'',sjlu.jlu_segment_2) as jlu_segment_2," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_3'',''{2}'',sjlu.jlu_segment_3) as jlu_segment_3," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_4'',''{3}'',sjlu.jlu_segment_4) as jlu_segment_4," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_5'',''{4}'',sjlu.jlu_segment_5) as jlu_segment_5," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_6'',''{5}'',sjlu.jlu_segment_6) as jlu_segment_6," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_7'',''{6}'',sjlu.jlu_segment_7) as jlu_segment_7," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_8'',''{7}'',sjlu.jlu_segment_8) as jlu_segment_8," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_9'',''{8}'',sjlu.jlu_segment_9) as jlu_segment_9," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''segment_10'',''{9}'',sjlu.jlu_segment_10) as jlu_segment_10," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_1'',''{10}'',sjlu.jlu_attribute_1) as jlu_attribute_1," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_2'',''{11}'',sjlu.jlu_attribute_2) as jlu_attribute_2," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_3'',''{12}'',sjlu.jlu_attribute_3) as jlu_attribute_3," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_4'',''{13}'',sjlu.jlu_attribute_4) as jlu_attribute_4," +
        "" +  DatabaseUserName.getGui() + ".pgui_manual_journal.fnui_fdr_to_source(''attribute_5'',''{14}'',sjlu.jlu_attribute_5) as jlu_attribute_5," +
            "sjlu.jlu_reference_1 as jlu_reference_1," +
            "sjlu.jlu_reference_2 as jlu_reference_2," +
            "sjlu.jlu_reference_3 as jlu_reference_3," +
            "sjlu.jlu_reference_4 as jlu_reference_4," +
            "sjlu.jlu_reference_5 as jlu_reference_5," +
            "sjlu.jlu_reference_6 as jlu_reference_6," +
            "sjlu.jlu_reference_7 as jlu_reference_7," +
            "sjlu.jlu_reference_8 as jlu_reference_8," +
            "sjlu.jlu_reference_9 as jlu_reference_9," +
            "sjlu.jlu_reference_10 as jlu_reference_10," +
            "sjlu.jlu_tran_ccy," +
            "NVL(syuct.cu_digits_after_point,2)," +
            "NVL(syucb.cu_digits_after_point,2)," +
            "NVL(syucl.cu_digits_after_point,2)," +
            "NVL(sjlu.jlu_tran_amount,0)," +
            "NVL(sjlu.jlu_base_rate,0)," +
            "sjlu.jlu_base_ccy," +
            "NVL(sjlu.jlu_base_amount,0)," +
            "CASE WHEN sjlu.jlu_tran_amount<0 THEN ''C'' ELSE ''D'' END as lineType, " +
            "NVL(sjlu.jlu_local_rate,0), " +
            "sjhu.jhu_jrnl_pref_static_src, " +
            "sjhu.jhu_jrnl_type " +
            "FROM " + DatabaseUserName.getGui() + ".slr_jrnl_lines_unposted sjlu, " +
            "     " + DatabaseUserName.getGui() + ".slr_jrnl_headers_unposted sjhu, " +
            "     " + DatabaseUserName.getGui() + ".syn_ui_currency syuct, " +
            "     " + DatabaseUserName.getGui() + ".syn_ui_currency syucb, " +
            "     " + DatabaseUserName.getGui() + ".syn_ui_currency syucl " +
            "WHERE sjlu.jlu_jrnl_hdr_id = sjhu.jhu_jrnl_id " +
            "AND sjlu.jlu_tran_ccy = syuct.cu_currency_id(+) " +
            "AND sjlu.jlu_base_ccy = syucb.cu_currency_id(+) " +
            "AND sjlu.jlu_local_ccy = syucl.cu_currency_id(+) " +
            "AND sjlu.jlu_jrnl_hdr_id = {15} " +
            "ORDER BY sjlu.jlu_jrnl_line_number";

    /**
     *  STRUCTURE of this query IS IMPORTANT use the field number!!
     *
     * 1: COLUMN_NAME
     * 2: COLUMN_PARENT_NAME
     * 3: COLUMN_VIEW_NAME
     * 4: COLUMN_SCREEN_LABEL
     * 5: COLUMN_DATA_TYPE
     * 6: COLUMN_TYPE
     * 7: COLUMN_NULLABLE
     * 8: COLUMN_LENGTH
     * 9: COLUMN_IN_TABLE
     * 10: COLUMN_LOOKUP_TYPE
     * 11: COLUMN_DISPLAY_ORDER
     * 12: COLUMN_USED_ON_SCREEN
     * 13: COLUMN_USED_IN_BALANCE
     * 14: CHANGE_CAUSES_REFRESH
     * 15: COLUMN_BUBBLE_HELP
     * 16: REF_REQUIRED ('Y' when a reference column exists for this column, otherwise 'N')
     * 17: REF_SCREEN_LABEL (screen label of the reference column)
     * 18: REF_VIEW_NAME (view name of the reference column)
     */
    String SELECT_META_DATA =
            "SELECT " +
            "cols.column_name, " +
            "cols.column_parent_name, " +
            "cols.column_view_name, " +
            "cols.column_screen_label, " +
            "cols.column_data_type, " +
            "cols.column_type, " +
            "cols.column_nullable, " +
            "cols.column_length, " +
            "cols.column_in_table," +
            "\tcols.column_lookup_type, " +
            "cols.column_display_order, " +
            "cols.column_used_on_screen, " +
            "cols.column_used_in_balance, " +
            "cols.change_causes_refresh, " +
            "cols.column_bubble_help, " +
            "NVL(refs.ref_required, 'N'), " +
            "refs.ref_screen_label, " +
            "refs.ref_view_name " +
            "FROM " +
            " (SELECT " +
            "  column_name, " +
            "  column_parent_name, " +
            "  column_view_name, " +
            "  column_screen_label, " +
            "  column_data_type, " +
            "  column_type, " +
            "  column_nullable, " +
            "  column_length, " +
            "  column_in_table," +
            "\t  column_lookup_type, " +
            "  column_display_order, " +
            "  column_used_on_screen, " +
            "  column_used_in_balance, " +
            "  change_causes_refresh, " +
            "  column_bubble_help " +
            "  FROM " + DatabaseUserName.getGui() + ".t_ui_jrnl_line_meta " +
            "  WHERE column_type = 'L' " +
            "  AND column_used_on_screen = 'Y') cols, " +
            " (SELECT " +
            "  column_name, " +
            "  column_view_name as ref_view_name, " +
            "  column_screen_label as ref_screen_label, " +
            "  'Y' as ref_required " +
            "  FROM " + DatabaseUserName.getGui() + ".t_ui_jrnl_line_meta " +
            "  WHERE column_type = 'R' " +
            "  AND column_used_on_screen = 'Y') refs " +
            "WHERE cols.column_name = refs.column_name(+) " +
            "ORDER BY cols.column_display_order ";


    /**
     * Each LOV header stops right after the schema name and a dot, so a lookup view name must come
     * directly after it, followed by one of the LOV footers. The footer's closing parenthesis ends
     * the SELECT * FROM ( opened here. This header, SELECT_LOV_FDR_DESC_HEADER and
     * SELECT_LOV_LOOKUP_KEY_HEADER hold identical text; the three searches differ only in their
     * footers. With no quotes or braces, formatting leaves the text unchanged.
     */
    String SELECT_LOV_FDR_CODE_HEADER =
            "SELECT * FROM (" +
            "SELECT fdr_code, fdr_description, lookup_key, source_system_id FROM " + DatabaseUserName.getGui() + ".";

    /**
     * Matches fdr_code case-insensitively against the LIKE pattern {0}; no wildcards are added, so
     * any % or _ must already be in {0}. A row passes the entity test when its entity equals {2}
     * or is null. The parent test passes every row when {3} is empty: DECODE then returns
     * parent_id itself, and NVL turns a null parent into '*' on both sides. With {3} and {4} both
     * P1, only rows whose parent_id is P1 pass. The outer ROWNUM then caps the list at the
     * configured maximum plus one; with no ORDER BY, which rows survive the cap is not fixed.
     */
    String SELECT_LOV_FDR_CODE_FOOTER =
            " WHERE UPPER(fdr_code) LIKE UPPER(''{0}'') " +
            "AND source_system_id = ''{1}'' " +
            "AND (NVL(entity,''*'') = ''{2}'' OR entity IS NULL) " +
            "AND NVL(parent_id,''*'') = NVL(DECODE(''{3}'','''',parent_id,''{4}''),''*'')) " +
            "WHERE ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" + "data.max.rows.returned" + "'')) + 1 ";


    /**
     * Same text as SELECT_LOV_FDR_CODE_HEADER. Paired with SELECT_LOV_FDR_DESC_FOOTER, it searches
     * by description instead of code.
     */
    String SELECT_LOV_FDR_DESC_HEADER =
            "SELECT * FROM (" +
            "SELECT fdr_code, fdr_description, lookup_key, source_system_id FROM " + DatabaseUserName.getGui() + ".";

    /**
     * Identical to SELECT_LOV_FDR_CODE_FOOTER except that pattern {0} is matched against
     * fdr_description. The source {1}, entity {2} and parent {3}/{4} rules and the row cap are
     * unchanged. Both sides are upper-cased, so {0} of %cash% matches descriptions containing
     * CASH, Cash or cash.
     */
    String SELECT_LOV_FDR_DESC_FOOTER =
            " WHERE UPPER(fdr_description) LIKE UPPER(''{0}'') " +
            "AND source_system_id = ''{1}'' " +
            "AND (NVL(entity,''*'') = ''{2}'' OR entity IS NULL) " +
            "AND NVL(parent_id,''*'') = NVL(DECODE(''{3}'','''',parent_id,''{4}''),''*'')) " +
            "WHERE ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" + "data.max.rows.returned" + "'')) + 1 ";


    /**
     * Same text again as the other two LOV headers; only the pairing with
     * SELECT_LOV_LOOKUP_KEY_FOOTER makes lookup_key the searched column.
     */
    String SELECT_LOV_LOOKUP_KEY_HEADER =
            "SELECT * FROM (" +
            "SELECT fdr_code, fdr_description, lookup_key, source_system_id FROM " + DatabaseUserName.getGui() + ".";

    /**
     * Matches pattern {0} against lookup_key, upper-casing both sides, with the same source,
     * entity, parent and row-cap rules as the other LOV footers. The parent value needs two slots:
     * {3} is only tested for emptiness and {4} is the value compared, so both must carry the same
     * text for a real parent filter.
     */
    String SELECT_LOV_LOOKUP_KEY_FOOTER =
             " WHERE UPPER(lookup_key) LIKE UPPER(''{0}'') " +
            "AND source_system_id = ''{1}'' " +
            "AND (NVL(entity,''*'') = ''{2}'' OR entity IS NULL) " +
            "AND NVL(parent_id,''*'') = NVL(DECODE(''{3}'','''',parent_id,''{4}''),''*'')) " +
            "WHERE ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" + "data.max.rows.returned" + "'')) + 1 ";


    /**
     * Selects the four LOV columns plus parent_id, without the SELECT * FROM ( wrapper. Its footer
     * therefore has no closing parenthesis and no row cap. The view name goes directly after the
     * trailing dot.
     */
    String SELECT_DROPDOWN_LOOKUP_HEADER =
            "SELECT fdr_code, fdr_description, lookup_key, source_system_id, parent_id FROM " + DatabaseUserName.getGui() + ".";


    /**
     * The placeholders shift here: {0} is the source system, {1} and {2} are the parent test and
     * value, and {3} is the entity. The parent rule matches the LOV one, so an empty {1} passes
     * every row. The entity test has no NVL: a row passes when its entity equals {3} or is null.
     * With no ORDER BY or ROWNUM, every matching row returns, in no fixed order.
     */
    String SELECT_DROPDOWN_LOOKUP_FOOTER =
            " WHERE source_system_id = ''{0}'' " +
            "AND NVL(parent_id, ''*'') = NVL(DECODE(''{1}'', '''', parent_id, ''{2}''),''*'') " +
            "AND (entity = ''{3}'' OR entity IS NULL) ";


    /**
     * Selects the four LOV columns without parent_id, wrapper or row cap. The view name goes after
     * the trailing dot, and SELECT_LOOKUP_RELATED_DATA_FOOTER follows it.
     */
    String SELECT_LOOKUP_RELATED_DATA_HEADER =
            "SELECT fdr_code, fdr_description, lookup_key, source_system_id FROM " + DatabaseUserName.getGui() + ".";

    /**
     * When {0} is the four-letter text NULL, DECODE returns lookup_key itself, so every row with a
     * non-null lookup_key matches; a null key still fails, since null never equals null. Any other
     * {0}, including an empty one, leaves only rows whose lookup_key equals {1}. Example: {0} set
     * to NULL lists every keyed row, while {0} and {1} both K7 return only the K7 rows.
     */
    String SELECT_LOOKUP_RELATED_DATA_FOOTER =
            " WHERE lookup_key = DECODE(''{0}'',''NULL'',lookup_key,''{1}'')";


    /**
     * Collects error rows for the header given in {0} and {3}: the first from the permanent error
     * table, the second from the temp_ error table for session {6}. UNION merges the two and drops
     * rows that appear identically in both. A 0 in {1} and {4} selects every line, because DECODE
     * then returns jle_jrnl_line_number itself. Any other value n keeps only line n, provided {2}
     * and {5} also hold n. The outer ROWNUM caps the merged list at the configured maximum plus
     * one.
     */
    String SELECT_JOURNAL_VALIDATION_ERRORS =
            "SELECT * FROM (" +
            "SELECT " +
            "jle_jrnl_process_id," +
            "jle_jrnl_hdr_id," +
            "jle_jrnl_line_number," +
            "jle_error_code," +
            "jle_error_string " +
            "FROM " + DatabaseUserName.getGui() + ".slr_jrnl_line_errors " +
            "WHERE jle_jrnl_hdr_id = {0} " +
            "AND   jle_jrnl_line_number = DECODE({1},0,jle_jrnl_line_number,{2}) " +
            "UNION " +
            "SELECT " +
            "jle_jrnl_process_id," +
            "jle_jrnl_hdr_id," +
            "jle_jrnl_line_number," +
            "jle_error_code," +
            "jle_error_string " +
            "FROM " + DatabaseUserName.getGui() + ".temp_slr_jrnl_line_errors " +
            "WHERE jle_jrnl_hdr_id = {3} " +
            "AND   jle_jrnl_line_number = DECODE({4},0,jle_jrnl_line_number,{5}) " +
            "AND   user_session_id = ''{6}'') " +
            "WHERE ROWNUM <= TO_NUMBER(" + DatabaseUserName.getGui() + ".FNUI_GET_PARAMETER(''" + "data.max.rows.returned" + "'')) + 1 ";


    /**
     * Lists column_name for every metadata row flagged column_used_in_balance 'Y'. Unlike
     * SELECT_META_DATA, it does not filter on column_type or column_used_on_screen and has no
     * ORDER BY. It can therefore return rows of any column type, including ones not used on
     * screen, in any order.
     */
    String GET_OPTIONAL_BALANCE_ATTRIBUTES =
            "SELECT " +
            "column_name " +
            "FROM " + DatabaseUserName.getGui() + ".t_ui_jrnl_line_meta " +
            "WHERE column_used_in_balance = 'Y' ";


    // PL /SQL
    String BULK_INSERT_JOURNALS =
            "DECLARE " +
            " journal_id     NUMBER(18); " +
            " line_number    NUMBER(12); " +
            " effective_date DATE; " +
            " entity         VARCHAR2(20); " +
            " description    VARCHAR2(100); " +
            " updated_by     VARCHAR2(20); " +
            " success        CHAR(1); " +
            " journal_line   NUMBER(12); " +
            "BEGIN " +
            " journal_id := 0; " +
            " line_number := 0; " +
            " effective_date := ''{4}''; " +
            " entity := ''{2}''; " +
            " description := ''{6}''; " +
            " updated_by := ''{8}''; " +
            " pgui_manual_journal.prui_upsert_journal({0},''{1}'',entity,''{3}'',effective_date,''{5}'',description,{7},updated_by,''N'',journal_id,success); " +
            " IF success=''Y'' AND journal_id IS NOT NULL THEN " +
            "  {9} " +
            " ELSE " +
            "  RAISE PROGRAM_ERROR; " +
            " END IF; " +
            "END; ";

    String BULK_INSERT_JOURNAL_LINES =
            " line_number := line_number + 1; " +
            " pgui_manual_journal.prui_upsert_line(journal_id,line_number,description,''{0}'',entity,effective_date,{1},{2},{3},{4},{5},{6},updated_by,''N'',journal_line,success); " +
            " IF success = ''N'' THEN " +
            "  RAISE PROGRAM_ERROR; " +
            " END IF; ";

    /**
     * Holds only the schema-qualified procedure name, with no BEGIN or CALL wrapper and no
     * parameter markers, so the call text and argument list are built wherever it is used. Unlike
     * the two PL/SQL blocks above, which call pgui_manual_journal with no schema prefix, each name
     * from here on carries the GUI schema.
     */
    String BULK_SUBMIT_JOURNALS = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_bulk_submission";

    /**
     * Names prui_upsert_header. The bulk insert block calls a differently named procedure,
     * prui_upsert_journal, from the same package.
     */
    String UPSERT_HEADER = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_upsert_header";

    /**
     * Names the same prui_upsert_line that each BULK_INSERT_JOURNAL_LINES copy calls unqualified,
     * here with the schema prefix.
     */
    String UPSERT_LINE = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_upsert_line";

    /**
     * Singular and plural names point to separate procedures: this one names prui_delete_journal,
     * and DELETE_JOURNALS names prui_delete_journals.
     */
    String DELETE_JOURNAL = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_delete_journal";

    /**
     * Names prui_delete_journals, distinct from prui_delete_journal above; the two constant names
     * differ by one letter.
     */
    String DELETE_JOURNALS = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_delete_journals";

    /**
     * The constant name is singular, but the procedure it names is prui_delete_lines.
     */
    String DELETE_LINE = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_delete_lines";

    /**
     * Names prui_copy_lines in the same package.
     */
    String COPY_LINES = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_copy_lines";

    /**
     * Singular constant name, plural procedure: prui_authorise_journals.
     */
    String AUTHORISE_JOURNAL = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_authorise_journals";

    /**
     * The constant says FAIL, but the procedure it names is prui_reject_journals.
     */
    String FAIL_JOURNAL = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_reject_journals";

    /**
     * Names prui_post_journal; POST_JOURNALS below names the separate plural procedure.
     */
    String POST_JOURNAL = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_post_journal";

    /**
     * Names prui_post_journals, distinct from prui_post_journal above.
     */
    String POST_JOURNALS = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_post_journals";

    /**
     * Names prui_validate_journal; like the other names, it carries no argument list.
     */
    String VALIDATE_JOURNAL = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_validate_journal";

    /**
     * Names prui_cleardown_session_data. The temp_ header, line and error tables read above are
     * the only ones these queries filter by user_session_id.
     */
    String CLEARDOWN_DATA = DatabaseUserName.getGui() + ".pgui_manual_journal.prui_cleardown_session_data";
}

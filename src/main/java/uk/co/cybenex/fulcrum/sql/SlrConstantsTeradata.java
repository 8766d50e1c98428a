/*
 * Holds the Teradata SQL text used to read and change journals: calendar rows for an entity,
 * entity and journal-type lists, journal headers and lines with their totals and errors, line
 * metadata and lookup lists, and the qualified names of stored procedures. Every schema prefix
 * comes from DatabaseUserName and is read once, when the interface is initialised. Strings with
 * {n} slots and doubled quotes fit java.text.MessageFormat, where each '' becomes one quote after
 * formatting. SELECT_ENTITY_CURRENCIES uses a JDBC ? marker instead. The HEADER and FOOTER pairs
 * are fragments that a caller joins around its own text.
 */
package uk.co.cybenex.fulcrum.sql;

/**
 * Interface fields are implicitly public static final. These are not compile-time constants
 * because they call DatabaseUserName, so each value is built once at interface initialisation and
 * is not inlined into other classes. A later change to the schema names therefore never reaches
 * these strings.
 */
public interface SlrConstantsTeradata 
{
	/**
	 * Joins three derived tables for one entity: its open business days, its open periods and its
	 * own row. {0}, {1} and {2} all take the entity code. Every row for a month gets the same
	 * first and last business day, whatever the window frame default is, because min runs in
	 * ascending order and max in descending order. For example, if a set's open days in a month
	 * are the 3rd, 4th and 7th, all three rows get 3rd and 7th, and the 4th's row gets prev 3rd
	 * and next 7th. The status filter sits inside the subquery, so lag and lead skip closed days
	 * and give null at the ends. Each day is tied to the period whose month end equals that day's
	 * last open business day. Each CASE turns an open 'O' status into 'N' and any other status
	 * into 'Y'. The text ends in a space, so the variants below can append "and ...".
	 */
	String BASE_CALENDAR = "select  vued.entity_set, " +
			"  vued.cur_bus_date," +
			"  vued.prev_bus_date," +
			"  vued.next_bus_date," +
			" vued.first_bus_day_of_mon, " +
			" vued.last_bus_day_of_mon, " +
			" CASE vuep.mon_status WHEN ''O'' THEN ''N'' ELSE ''Y'' END, "+
			" vuep.first_day_of_last_mon, " +
			"  vuep.last_day_of_prev_mon, " +
			"  CASE vuep.prev_mon_status WHEN ''O'' THEN ''N'' ELSE ''Y'' END, " +
			"   vuep.first_day_of_next_mon,  " +
			"	 vuep.last_day_of_next_mon, " +
			" CASE vuep.next_mon_status WHEN ''O'' THEN ''N'' ELSE ''Y'' END " +
			"from " +
			"   (select  " +
			"      vued.ED_ENTITY_SET as entity_set, " +
			"      vued.ED_DATE as cur_bus_date,  " +
			"	  min(vued.ED_DATE) over (partition by ED_ENTITY_SET,CAST(vued.ED_DATE AS DATE FORMAT ''yyyy'') (VARCHAR(4)),CAST(vued.ED_DATE AS DATE FORMAT ''mm'') (VARCHAR(2)) order by vued.ED_DATE,ED_ENTITY_SET) as first_bus_day_of_mon, " +
			"	  max(vued.ED_DATE) over (partition by ED_ENTITY_SET,CAST(vued.ED_DATE AS DATE FORMAT ''yyyy'') (VARCHAR(4)),CAST(vued.ED_DATE AS DATE FORMAT ''mm'') (VARCHAR(2)) order by vued.ED_DATE desc,ED_ENTITY_SET) as last_bus_day_of_mon, " +
			"     lag(vued.ED_DATE,1) over (partition by vued.ED_ENTITY_SET ORDER BY vued.ED_DATE,vued.ED_ENTITY_SET) as prev_bus_date, " +
			"     lead(vued.ED_DATE,1) over (partition by vued.ED_ENTITY_SET ORDER BY vued.ED_DATE,vued.ED_ENTITY_SET) as next_bus_date " +
			" from " + DatabaseUserName.getGui() + ".vw_ui_entity_days vued, "+
			" 	   " + DatabaseUserName.getGui() + ".vw_ui_entities vuen "+
			" where vued.ED_ENTITY_SET = vuen.ent_periods_and_days_set " +
			" and   vuen.ent_entity = ''{0}'' "+
			" and   vued.ed_status = ''O'') vued, "+
			" (select   "+
			"      vuen.ent_periods_and_days_set as entity_set, " +
			"	   vuep.ep_month_end as end_of_cur_per,   " +
			"	   vuep.ep_status as mon_status,  "+
			"	   lag(vuep.EP_MONTH_END,1) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set) as last_day_of_prev_mon, " +
			"	   lag(vuep.EP_STATUS,1) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set) as prev_mon_status,  "+
			"	   lead(vuep.EP_MONTH_END,1) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set) as last_day_of_next_mon, " +
			"	   lead(vuep.EP_STATUS,1) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set) as next_mon_status,  "+
			"	   null as first_day_of_last_mon, " +
			"	   null as first_day_of_next_mon " +
			" from " +DatabaseUserName.getGui() + ".vw_ui_entity_periods vuep, "+
			" 	   " + DatabaseUserName.getGui() + ".vw_ui_entities vuen "+
			" where vuep.ep_entity_set = vuen.ent_entity " +
			" and   vuen.ent_entity = ''{1}'' "+
			" and   vuep.ep_status = ''O'') vuep, "+
			"  (select " +
			"		vuen.ent_business_date as business_date,"+
			"       vuen.ent_periods_and_days_set as entity_set " +
			"   from " + DatabaseUserName.getGui() + ".vw_ui_entities vuen "+
			"   where vuen.ent_entity = ''{2}'') vuen " +
			" where vued.entity_set = vuep.entity_set "+
			" and   vued.last_bus_day_of_mon = vuep.end_of_cur_per "+
			" and   vued.entity_set = vuen.entity_set ";
	
	/**
	 * Narrows BASE_CALENDAR to the single day given in {3}, as DD-MM-YYYY text. Both sides are
	 * cast with the same format, so the comparison is on dates.
	 */
	String GET_CALENDAR = BASE_CALENDAR + 
				"and   CAST(vued.cur_bus_date AS DATE FORMAT ''DD-MM-YYYY'') = CAST(''{3}'' AS DATE FORMAT ''DD-MM-YYYY'') ";
	
	/**
	 * Needs only {0} to {2}. The day is chosen by the entity's own business date from the vuen
	 * derived table, not by a caller-supplied date.
	 */
	String GET_CALENDAR_ON_BUSINESS_DATE = BASE_CALENDAR + 
	"and   CAST(vued.cur_bus_date AS DATE FORMAT ''DD-MM-YYYY'') = CAST(vuen.business_date  AS DATE FORMAT ''DD-MM-YYYY'') ";
	
	/**
	 * Keeps the days between a start and an end. CASE tests {3} but uses {4}, and tests {5} but
	 * uses {6}, so each pair must carry the same text. An empty start or end falls back to the
	 * fixed bound written in the string. For example, if {3} and {4} are both empty, only the
	 * upper bound limits the rows.
	 */
	String LIST_CALENDAR = BASE_CALENDAR + 
		"and   CAST(vued.cur_bus_date AS DATE ) between " + 
		"CAST(CASE ''{3}'' WHEN '''' THEN ''01-01-1990'' ELSE ''{4}'' END  AS DATE FORMAT ''DD-MM-YYYY'') " +
		"AND CAST(CASE ''{5}'' WHEN '''' THEN ''01-01-2050'' ELSE ''{6}'' END  AS DATE FORMAT ''DD-MM-YYYY'')";
	
	/**
	 * Has no placeholders and plain single quotes, so it runs as written. Lists active ('A')
	 * entities as "code - description" with the business date and the previous business date. The
	 * previous date comes from the global parameter row whose lpg_id is the entity's configured
	 * group, or 1 when the entity has no config row. The correlated subquery must return at most
	 * one row per entity. Sorting is by business date, then by entity.
	 */
	String SELECT_CURRENT_BUSINESS_DATES = "SELECT ent_entity||' - '||ent_description, ent_business_date, gp_yesterday_bus_date FROM " +
										DatabaseUserName.getSlr() + ".slr_entities, " +
										"" + DatabaseUserName.getFdr() + ".fr_global_parameter " +
										"WHERE ent_status = 'A' " +
										"AND lpg_id = COALESCE((SELECT lc_lpg_id FROM " + DatabaseUserName.getFdr() + ".fr_lpg_config WHERE lc_grp_code = ent_entity),1) " +
										"ORDER BY ent_business_date, ent_entity ";

	/**
	 * Returns system instance id and name pairs, with no filter or ordering.
	 */
	String SELECT_JOURNAL_SOURCE = "SELECT SI_SYS_INST_ID, SI_SYS_INST_NAME FROM " + DatabaseUserName.getGui() + ".vw_ui_coding_convension";

	/**
	 * Returns each type code with a "code - name" label, ordered by code.
	 */
	String SELECT_JOURNAL_TYPES = "SELECT jt_type, jt_type||' - '||jt_name FROM " + DatabaseUserName.getGui() + ".uiv_journal_types " +
											"ORDER BY jt_type";

	/**
	 * Same output as SELECT_JOURNAL_TYPES, limited to types whose JT_MADJ_IND is 'Y'.
	 */
	String SELECT_JOURNAL_TYPES_MANUALS = "SELECT jt_type, jt_type||' - '||jt_name FROM " + DatabaseUserName.getGui() + ".uiv_journal_types " +
	"WHERE JT_MADJ_IND = 'Y' " +
	"ORDER BY jt_type";

	/**
	 * Lists the journal types granted through any role held by user {0}. {0} is not quoted, so it
	 * is inlined as a numeric id. DISTINCT is needed because two roles of the same user that grant
	 * one type would otherwise return that type twice.
	 */
	String SELECT_JOURNAL_TYPES_VS_USER = "SELECT DISTINCT UIV_J_T.jt_type, UIV_J_T.jt_type||' - '||UIV_J_T.jt_name FROM " + DatabaseUserName.getGui() + ".uiv_journal_types UIV_J_T, "+
	" 	  " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES UI_U_R , "+
	"	  " + DatabaseUserName.getGui() + ".T_UI_ROLE_JRNL_TYPES UI_R_J_T "+
	" WHERE  UI_R_J_T.JT_TYPE = UIV_J_T.jt_type "+
	"	AND UI_U_R.ROLE_ID = UI_R_J_T.ROLE_ID " +
	"	AND UI_U_R.USER_ID = {0} " +
	"ORDER BY UIV_J_T.jt_type";

	/**
	 * The role-based list of SELECT_JOURNAL_TYPES_VS_USER, further limited to types flagged 'Y' in
	 * JT_MADJ_IND.
	 */
	String SELECT_JOURNAL_TYPES_MANUALS_VS_USER = "SELECT DISTINCT UIV_J_T.jt_type, UIV_J_T.jt_type||' - '||UIV_J_T.jt_name FROM " + DatabaseUserName.getGui() + ".uiv_journal_types UIV_J_T, "+
	" 	  " + DatabaseUserName.getGui() + ".T_UI_USER_ROLES UI_U_R , "+
	"	  " + DatabaseUserName.getGui() + ".T_UI_ROLE_JRNL_TYPES UI_R_J_T "+
	" WHERE UIV_J_T.JT_MADJ_IND = 'Y' " +
	"   AND UI_R_J_T.JT_TYPE = UIV_J_T.jt_type "+
	"	AND UI_U_R.ROLE_ID = UI_R_J_T.ROLE_ID " +
	"	AND UI_U_R.USER_ID = {0} " +
	"ORDER BY UIV_J_T.jt_type";

	/**
	 * Bound through the ? marker, as with a PreparedStatement. The entity stores its local and
	 * base currencies as text ids, so cu_currency_id is cast to VARCHAR(12) before the comparison.
	 * The LEFT JOINs keep the entity row and give a null code when no currency matches.
	 * fr_currency has no schema prefix, so it resolves against the session's default database.
	 */
	String SELECT_ENTITY_CURRENCIES = "SELECT syucl.CU_CURRENCY_ISO_CODE, syucb.CU_CURRENCY_ISO_CODE FROM "+
										 DatabaseUserName.getSlr() + ".slr_entities "+
										"     LEFT JOIN fr_currency syucl "+
										"     ON ent_local_ccy = CAST(syucl.cu_currency_id AS VARCHAR(12)) "+
										"     LEFT JOIN fr_currency syucb  "+
										"     ON ent_base_ccy = CAST(syucb.cu_currency_id AS VARCHAR(12)) "+
										"WHERE ent_entity = ?";

	/**
	 * Starts at " * FROM (", so the caller must put SELECT, and anything that goes with it, in
	 * front. It ends with "IN (", so the caller appends the entity list and a closing ")" before
	 * SELECT_JOURNALS_FOOTER. no_errors counts the joined error rows per header. A header with no
	 * errors still appears, and COUNT over the null join column gives 0. journalTotal adds the
	 * stored debit and credit hash totals. The CASE turns each status code into display text, and
	 * any unmapped code reads 'Unknown'.
	 */
	String SELECT_JOURNALS_HEADER = " * FROM (" +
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
	"WHEN 'I' THEN 'In Error' " +
	"WHEN 'F' THEN 'Rejected' " +
	"ELSE 'Unknown' " +
	"END AS jhu_jrnl_status_text, " +
	"sjhu.jhu_jrnl_validated_by, " +
	"sjhu.jhu_jrnl_validated_on, " +
	"sjhu.jhu_jrnl_posted_by, " +
	"sjhu.jhu_jrnl_posted_on, " +
	"(sjhu.jhu_jrnl_total_hash_debit+sjhu.jhu_jrnl_total_hash_credit) as journalTotal," +
	"COUNT(sjle.jle_jrnl_hdr_id) as no_errors, " +
	"sjhu.jhu_jrnl_description, " +
	"slr_ent.ENT_ENTITY_SHORT_CODE as ENT_ENTITY_SHORT_CODE " +
	"FROM "+DatabaseUserName.getSlr() +".slr_jrnl_headers_unposted sjhu LEFT JOIN "+
	"     " +DatabaseUserName.getSlr() +".slr_jrnl_line_errors sjle ON sjhu.jhu_jrnl_id = sjle.jle_jrnl_hdr_id "+
	"     LEFT JOIN "+DatabaseUserName.getSlr() +".slr_entities slr_ent on slr_ent.ent_entity = sjhu.JHU_JRNL_ENTITY "+
	"WHERE sjhu.jhu_jrnl_entity IN (";

	/**
	 * Begins with GROUP BY, so it must follow the ")" that closes the caller's IN list. It closes
	 * the derived table sel1 that the header opened. Its list must keep every non-aggregated
	 * column of the header's select. Newest amendments come first.
	 */
	String SELECT_JOURNALS_FOOTER = " GROUP BY sjhu.jhu_jrnl_id," +
	"sjhu.jhu_jrnl_entity," +
	"slr_ent.ENT_ENTITY_SHORT_CODE," +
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
	"sjhu.jhu_jrnl_description" +
	") sel1 " +	
	"ORDER BY jhu_amended_on DESC";
	
	
	/**
	 * Reads one journal from the temp header and line tables, matched on journal id {0} (unquoted,
	 * numeric) and on session id {1} (quoted text). Each pair of sums splits an amount into its
	 * non-negative and negative parts. For example, lines of 100, -40 and -60 give 100 and -100,
	 * and journalTransTotal is 0. The LEFT JOIN keeps a header that has no lines, and its sums
	 * then come back null.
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
	"WHEN ''I'' THEN ''In Error'' " +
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
    "FROM "+DatabaseUserName.getGui() +".temp_slr_jrnl_headers_unposted sjhu LEFT JOIN "+
    "" +DatabaseUserName.getGui() +".temp_slr_jrnl_lines_unposted sjlu ON "+
    " sjhu.jhu_jrnl_id = sjlu.jlu_jrnl_hdr_id "+
    "WHERE sjhu.jhu_jrnl_id = {0} " +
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
	 * Gives the same columns as GET_ERRORED_JOURNAL, read from the stored unposted header and line
	 * tables, with no session filter. It adds the journal type's manual flag and name and the
	 * entity short code. Each of these also appears in the GROUP BY, so the journal still
	 * collapses to one row.
	 */
	String GET_JOURNAL =  "SELECT " +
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
	"WHEN ''I'' THEN ''In Error'' " +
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
    "ujt.jt_name, " +
    "slr_ent.ent_entity_short_code ent_entity_short_code " +
    "FROM "+DatabaseUserName.getSlr() +".slr_jrnl_headers_unposted sjhu "+
    "LEFT JOIN "+ DatabaseUserName.getSlr() +".slr_jrnl_lines_unposted sjlu " +
    "ON sjhu.jhu_jrnl_id = sjlu.jlu_jrnl_hdr_id "+
    "LEFT JOIN " + DatabaseUserName.getGui() +".uiv_journal_types ujt " +
    "ON sjhu.jhu_jrnl_type = ujt.JT_TYPE " +
    "LEFT JOIN " + DatabaseUserName.getSlr() +".slr_entities slr_ent " +
    "ON slr_ent.ent_entity = sjhu.jhu_jrnl_entity "+
    "WHERE  " +
    "sjhu.jhu_jrnl_id = {0} " +    
    "GROUP BY sjhu.jhu_jrnl_id," +
	"sjhu.jhu_jrnl_type," +
	"sjhu.jhu_jrnl_date," +
	"sjhu.jhu_jrnl_entity," +
	"slr_ent.ent_entity_short_code, " +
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
     * Reads one line, by header {0}, line number {1} and session {2}, from the temp tables.
     * Missing amounts, rates and account become 0, and missing decimal digits become 2. lineType
     * is 'C' for a negative transaction amount and 'D' otherwise, including null, since a null
     * comparison is not true. The LEFT JOINs follow sjlu in the FROM list and reference only sjlu,
     * so they attach to the lines. The header status code 'I' is not among the mapped line codes,
     * so a line with it reads 'Unknown'.
     */
    String GET_ERRORED_JOURNAL_LINE =  "SELECT " +
    "sjlu.jlu_local_ccy," +
    "COALESCE(sjlu.jlu_local_amount,0)," +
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
    "COALESCE(sjlu.jlu_account,0)," +
    "sjlu.jlu_tran_ccy," +
    "COALESCE(syuct.cu_digits_after_point,2)," +
    "COALESCE(syucb.cu_digits_after_point,2)," +
    "COALESCE(syucl.cu_digits_after_point,2)," +
    "COALESCE(sjlu.jlu_tran_amount,0)," +
    "COALESCE(sjlu.jlu_base_rate,0)," +
    "sjlu.jlu_base_ccy," +
    "COALESCE(sjlu.jlu_base_amount,0)," +
    "CASE WHEN sjlu.jlu_tran_amount<0 THEN ''C'' ELSE ''D'' END as lineType, " +
    "COALESCE(sjlu.jlu_local_rate,0), " +
    "sjhu.jhu_jrnl_pref_static_src," +
    "sjhu.jhu_jrnl_type, " +
    "sjlu.jlu_segment_1, " +
    "sjlu.jlu_segment_2, " +
    "sjlu.jlu_segment_3, " +
    "sjlu.jlu_segment_4, " +
    "sjlu.jlu_segment_5, " +
    "sjlu.jlu_segment_6, " +
	"sjlu.jlu_segment_7, " +
    "sjlu.jlu_segment_8, " +
    "sjlu.jlu_segment_9, " +
    "sjlu.jlu_segment_10, " +
    "sjlu.jlu_attribute_1," +
    "sjlu.jlu_attribute_2," +
    "sjlu.jlu_attribute_3," +
    "sjlu.jlu_attribute_4," +
    "sjlu.jlu_attribute_5," +
    "sjlu.jlu_reference_1 as jlu_reference_1," +
    "sjlu.jlu_reference_2 as jlu_reference_2," +
    "sjlu.jlu_reference_3 as jlu_reference_3," +
    "sjlu.jlu_reference_4 as jlu_reference_4," +
    "sjlu.jlu_reference_5 as jlu_reference_5," +
    "sjlu.jlu_reference_6 as jlu_reference_6," +
    "sjlu.jlu_reference_7 as jlu_reference_7," +
    "sjlu.jlu_reference_8 as jlu_reference_8," +
    "sjlu.jlu_reference_9 as jlu_reference_9," +
    "sjlu.jlu_reference_10 as jlu_reference_10 " +
    "FROM "+DatabaseUserName.getGui() +".temp_slr_jrnl_headers_unposted sjhu, "+
    "     "+DatabaseUserName.getGui() +".temp_slr_jrnl_lines_unposted sjlu "+
    "     LEFT JOIN fr_currency syuct "+
    "     ON sjlu.jlu_tran_ccy = CAST(syuct.cu_currency_id AS VARCHAR(12)) "+
    "     LEFT JOIN fr_currency syucb  "+
    "     ON sjlu.jlu_base_ccy = CAST(syucb.cu_currency_id AS VARCHAR(12)) "+
    "     LEFT JOIN fr_currency syucl "+
    "     ON sjlu.jlu_local_ccy = CAST(syucl.cu_currency_id AS VARCHAR(12)) "+
    "WHERE sjlu.jlu_jrnl_hdr_id = sjhu.jhu_jrnl_id "+
    "AND sjlu.jlu_jrnl_hdr_id = {0} " +
    "AND sjlu.jlu_jrnl_line_number = {1} " +
    "AND sjlu.user_session_id = ''{2}'' ";
	
	/**
	 * Same columns and defaults as GET_ERRORED_JOURNAL_LINE, read from the stored unposted tables
	 * with no session filter. It trims the transaction currency and appends the entity short code
	 * as the last column. Readers that fetch by position rely on this column order.
	 */
	String GET_JOURNAL_LINE =  "SELECT " +
    "sjlu.jlu_local_ccy," +
    "COALESCE(sjlu.jlu_local_amount,0)," +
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
    "COALESCE(sjlu.jlu_account,0)," +
    "trim(sjlu.jlu_tran_ccy)," +
    "COALESCE(syuct.cu_digits_after_point,2)," +
    "COALESCE(syucb.cu_digits_after_point,2)," +
    "COALESCE(syucl.cu_digits_after_point,2)," +
    "COALESCE(sjlu.jlu_tran_amount,0)," +
    "COALESCE(sjlu.jlu_base_rate,0)," +
    "sjlu.jlu_base_ccy," +
    "COALESCE(sjlu.jlu_base_amount,0)," +
    "CASE WHEN sjlu.jlu_tran_amount<0 THEN ''C'' ELSE ''D'' END as lineType, " +
    "COALESCE(sjlu.jlu_local_rate,0), " +
    "sjhu.jhu_jrnl_pref_static_src," +
    "sjhu.jhu_jrnl_type, " +
    "sjlu.jlu_segment_1, " +
    "sjlu.jlu_segment_2, " +
    "sjlu.jlu_segment_3, " +
    "sjlu.jlu_segment_4, " +
    "sjlu.jlu_segment_5, " +
    "sjlu.jlu_segment_6, " +
	"sjlu.jlu_segment_7, " +
    "sjlu.jlu_segment_8, " +
    "sjlu.jlu_segment_9, " +
    "sjlu.jlu_segment_10, " +
    "sjlu.jlu_attribute_1, " +
    "sjlu.jlu_attribute_2, " +
    "sjlu.jlu_attribute_3, " +
    "sjlu.jlu_attribute_4, " +
    "sjlu.jlu_attribute_5, " +
    "sjlu.jlu_reference_1 as jlu_reference_1, " +
    "sjlu.jlu_reference_2 as jlu_reference_2, " +
    "sjlu.jlu_reference_3 as jlu_reference_3, " +
    "sjlu.jlu_reference_4 as jlu_reference_4, " +
    "sjlu.jlu_reference_5 as jlu_reference_5, " +
    "sjlu.jlu_reference_6 as jlu_reference_6, " +
    "sjlu.jlu_reference_7 as jlu_reference_7, " +
    "sjlu.jlu_reference_8 as jlu_reference_8, " +
    "sjlu.jlu_reference_9 as jlu_reference_9, " +
    "sjlu.jlu_reference_10 as jlu_reference_10, " +
    "slr_ent.ENT_ENTITY_SHORT_CODE " +
    "FROM " + DatabaseUserName.getSlr() +".slr_jrnl_headers_unposted sjhu, "+
    "     " + DatabaseUserName.getSlr() +".slr_jrnl_lines_unposted sjlu "+
    "     LEFT JOIN fr_currency syuct "+
    "     ON sjlu.jlu_tran_ccy = CAST( syuct.cu_currency_id AS VARCHAR(12)) "+
    "     LEFT JOIN fr_currency syucb "+
    "     ON sjlu.jlu_base_ccy = CAST( syucb.cu_currency_id AS VARCHAR(12)) "+
    "     LEFT JOIN fr_currency syucl "+
    "     ON sjlu.jlu_local_ccy = CAST( syucl.cu_currency_id AS VARCHAR(12)) "+
    "     LEFT JOIN " + DatabaseUserName.getSlr() +".slr_entities slr_ent "+
    "     ON slr_ent.ent_entity = sjlu.jlu_entity "+
    "WHERE sjlu.jlu_jrnl_hdr_id = sjhu.jhu_jrnl_id " +
    "AND sjlu.jlu_jrnl_hdr_id = {0} " +
    "AND jlu_jrnl_line_number = {1}";
	
	/**
	 * Returns every line of header {0}, ordered by line number. The currencies come back as ISO
	 * codes from fr_currency rather than as stored ids, and the status text is read from its
	 * stored column. The column order differs from the single-line queries: segments, attributes
	 * and references come before the amounts, so positional readers cannot be shared between them.
	 */
	String SELECT_JOURNAL_LINES = "SELECT " +
    "syucl.CU_CURRENCY_ISO_CODE, " +
    "COALESCE(sjlu.jlu_local_amount,0)," +
    "sjlu.jlu_created_by," +
    "sjlu.jlu_created_on," +
    "sjlu.jlu_amended_by,"+
    "sjlu.jlu_amended_on," +
    "sjlu.jlu_jrnl_hdr_id," +
    "sjlu.jlu_jrnl_line_number," +
    "sjlu.jlu_fak_id,sjlu.jlu_jrnl_status,"+
    "sjlu.jlu_jrnl_status_text,sjlu.jlu_jrnl_process_id,"+
    "sjlu.jlu_description ,"+
    "sjlu.jlu_source_jrnl_id," +
    "sjlu.jlu_effective_date," +
    "sjlu.jlu_value_date," +
    "sjlu.jlu_entity," +
    "COALESCE(sjlu.jlu_account,0)," +
    "sjlu.jlu_segment_1, " +
    "sjlu.jlu_segment_2, " +
    "sjlu.jlu_segment_3, " +
    "sjlu.jlu_segment_4, " +
    "sjlu.jlu_segment_5, " +
    "sjlu.jlu_segment_6, " +
	"sjlu.jlu_segment_7, " +
    "sjlu.jlu_segment_8, " +
    "sjlu.jlu_segment_9, " +
    "sjlu.jlu_segment_10, " +
    "sjlu.jlu_attribute_1," +
    "sjlu.jlu_attribute_2," +
    "sjlu.jlu_attribute_3," +
    "sjlu.jlu_attribute_4," +
    "sjlu.jlu_attribute_5," +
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
    "syuct.CU_CURRENCY_ISO_CODE, " +
    "COALESCE(syuct.cu_digits_after_point,2)," +
    "COALESCE(syucb.cu_digits_after_point,2)," +
    "COALESCE(syucl.cu_digits_after_point,2)," +
    "COALESCE(sjlu.jlu_tran_amount,0)," +
    "COALESCE(sjlu.jlu_base_rate,0)," +
    "syucb.CU_CURRENCY_ISO_CODE, " +
    "COALESCE(sjlu.jlu_base_amount,0),CASE WHEN sjlu.jlu_tran_amount<0 THEN ''C'' ELSE ''D'' END as lineType, " +
    "COALESCE(sjlu.jlu_local_rate,0), " +
    "sjhu.jhu_jrnl_pref_static_src, sjhu.jhu_jrnl_type, slr_ent.ent_entity_short_code entity_short_code " +
	"FROM " + DatabaseUserName.getSlr() +".slr_jrnl_headers_unposted sjhu, "+
	"     " + DatabaseUserName.getSlr() +".slr_jrnl_lines_unposted sjlu "+
    "     LEFT JOIN fr_currency syuct "+
    "     ON sjlu.jlu_tran_ccy = CAST( syuct.cu_currency_id AS VARCHAR(12)) "+
    "     LEFT JOIN fr_currency syucb  "+ 
    "     ON sjlu.jlu_base_ccy = CAST( syucb.cu_currency_id AS VARCHAR(12)) "+
    "     LEFT JOIN fr_currency syucl "+ 
    "     ON sjlu.jlu_local_ccy = CAST( syucl.cu_currency_id AS VARCHAR(12)) "+
    "     LEFT JOIN " + DatabaseUserName.getSlr() +".slr_entities slr_ent "+
    "     ON slr_ent.ent_entity = sjlu.jlu_entity "+
    "WHERE sjlu.jlu_jrnl_hdr_id = sjhu.jhu_jrnl_id " +
    "AND sjlu.jlu_jrnl_hdr_id = {0} " +
    "ORDER BY sjlu.jlu_jrnl_line_number";
	
	/**
	 * Has no placeholders and plain quotes, so it runs as written. Takes the line-level ('L')
	 * columns shown on screen and left-joins any on-screen reference ('R') row that has the same
	 * column_name. ref_required is 'Y' when such a row exists and is null otherwise, and the outer
	 * COALESCE turns that null into 'N'. The derived table sel1 lets ORDER BY use the bare column
	 * name.
	 */
	String SELECT_META_DATA =
    "SELECT   column_name,   " +
    "column_parent_name,   " +
    "column_view_name,   " +
    "column_screen_label,   " +
    "column_data_type,   " +
    "column_type,   " +
    "column_nullable,   " +
    "column_length,   " +
    "column_in_table,"+
    "	  column_lookup_type,   " +
    "column_display_order,   " +
    "column_used_on_screen,   " +
    "column_used_in_balance,   " +
    "change_causes_refresh,   " +
    "column_bubble_help,   " +
    "COALESCE(ref_required, 'N'),   " +
    "ref_screen_label,   " +
    "ref_view_name " +
    "FROM  " +
    "(SELECT   cols.column_name,   " +
    "cols.column_parent_name,   " +
    "cols.column_view_name,   " +
    "cols.column_screen_label,   " +
    "cols.column_data_type,   " +
    "cols.column_type,   " +
    "cols.column_nullable,   " +
    "cols.column_length,   " +
    "cols.column_in_table,"+
    "	  cols.column_lookup_type,   " +
    "cols.column_display_order,   " +
    "cols.column_used_on_screen,   " +
    "cols.column_used_in_balance,   " +
    "cols.change_causes_refresh,   " +
    "cols.column_bubble_help,   " +
    "refs.column_view_name as ref_view_name,   " +
    "refs.column_screen_label as ref_screen_label,   " +
    "CASE WHEN NOT refs.column_view_name is null  THEN 'Y' ELSE null END as ref_required   " +
    "FROM " + DatabaseUserName.getGui() + ".t_ui_jrnl_line_meta cols LEFT JOIN " + DatabaseUserName.getGui() + ".t_ui_jrnl_line_meta refs "+
    "    ON cols.column_name = refs.column_name " +
    "    AND refs.column_type = 'R' "+
    "    AND refs.column_used_on_screen = 'Y' "+
    "  WHERE cols.column_type = 'L' "+
    "  AND cols.column_used_on_screen = 'Y' ) sel1 "+
    "ORDER BY column_display_order ";


	/**
	 * Like each LOV header, this is meant to be prefixed with SELECT and to end at a schema dot,
	 * so the caller appends a view name and then the matching footer.
	 */
	String SELECT_LOV_FDR_CODE_HEADER = " * FROM (SELECT fdr_code, fdr_description, lookup_key, source_system_id FROM " + DatabaseUserName.getGui() + ".";

	/**
	 * Matches fdr_code, trimmed and upper-cased, against pattern {0} with LIKE, so the match
	 * ignores case. {1} sets the source system. Rows with a null entity always pass, and the
	 * others must equal {2}. If {3} is empty, parent_id is compared with itself through COALESCE,
	 * so every row passes. Otherwise the row's parent must equal {4}. For example, {3}={4}='X'
	 * keeps only rows whose parent is X. The final ") sel1" closes the header's derived table.
	 */
	String SELECT_LOV_FDR_CODE_FOOTER = " WHERE trim(UPPER(cast(fdr_code as varchar(20)))) LIKE UPPER(''{0}'') AND source_system_id = ''{1}'' " + 
										"AND (COALESCE(entity,''*'') = CAST(''{2}'' AS VARCHAR(100)) OR entity IS NULL) " +
										"AND (COALESCE(parent_id,''*'') = COALESCE(CASE ''{3}'' WHEN '''' THEN parent_id ELSE ''{4}''END,''*''))) sel1 ";
										
	/**
	 * Identical to the code-search LOV header, paired with the description footer.
	 */
	String SELECT_LOV_FDR_DESC_HEADER = " * FROM (SELECT fdr_code, fdr_description, lookup_key, source_system_id FROM " + DatabaseUserName.getGui() + ".";

	/**
	 * Same filters as SELECT_LOV_FDR_CODE_FOOTER, except that the LIKE runs on fdr_description
	 * cast to VARCHAR(240).
	 */
	String SELECT_LOV_FDR_DESC_FOOTER = " WHERE trim(UPPER(cast(fdr_description as varchar(240)))) LIKE UPPER(''{0}'') AND source_system_id = ''{1}'' " +
										"AND (COALESCE(entity,''*'') = CAST(''{2}'' AS VARCHAR(100)) OR entity IS NULL) " +
										"AND (COALESCE(parent_id,''*'') = COALESCE(CASE ''{3}'' WHEN '''' THEN parent_id ELSE ''{4}''END,''*''))) sel1 ";

	/**
	 * Identical to the other LOV headers, paired with the lookup-key footer.
	 */
	String SELECT_LOV_LOOKUP_KEY_HEADER = " * FROM (SELECT fdr_code, fdr_description, lookup_key, source_system_id FROM " + DatabaseUserName.getGui() + ".";

	/**
	 * Same filters as SELECT_LOV_FDR_CODE_FOOTER, except that the LIKE runs on lookup_key cast to
	 * VARCHAR(100).
	 */
	String SELECT_LOV_LOOKUP_KEY_FOOTER = " WHERE trim(UPPER(cast(lookup_key as varchar(100)))) LIKE UPPER(''{0}'') AND source_system_id = ''{1}''" +
										  " AND (COALESCE(entity,''*'') = CAST(''{2}'' AS VARCHAR(100))  OR entity IS NULL)" +
										  " AND (COALESCE(parent_id,''*'') = COALESCE(CASE ''{3}'' WHEN '''' THEN parent_id ELSE ''{4}''END,''*''))) sel1 ";

	/**
	 * Unlike the LOV headers, this starts with SELECT and opens no derived table, so the caller
	 * only appends a view name and the footer.
	 */
	String SELECT_DROPDOWN_LOOKUP_HEADER = "SELECT fdr_code, fdr_description, lookup_key, source_system_id, parent_id FROM " + DatabaseUserName.getGui() + ".";

	/**
	 * {0} is the source system. {1} and {2} follow the same empty-means-any parent rule as the LOV
	 * footers, and {3} is the entity. Rows with a null entity are always kept. It adds no ORDER BY
	 * and closes no parenthesis.
	 */
	String SELECT_DROPDOWN_LOOKUP_FOOTER = " WHERE source_system_id = ''{0}'' AND COALESCE(parent_id, ''*'') = COALESCE(CASE ''{1}'' WHEN '''' THEN parent_id ELSE ''{2}''END,''*'')" +
										   " AND (entity = ''{3}'' OR entity IS NULL) ";


	/**
	 * Takes a view name after the dot, followed by SELECT_LOOKUP_RELATED_DATA_FOOTER.
	 */
	String SELECT_LOOKUP_RELATED_DATA_HEADER = "SELECT fdr_code, fdr_description, lookup_key, source_system_id FROM " + DatabaseUserName.getGui() + ".";

	/**
	 * When {0} is the literal text NULL, the key is compared with itself, so every row with a
	 * non-null lookup_key passes. A null key never passes, because null = null is not true.
	 * Otherwise the key must equal {1}.
	 */
	String SELECT_LOOKUP_RELATED_DATA_FOOTER = " WHERE lookup_key = CASE ''{0}'' WHEN ''NULL'' THEN lookup_key ELSE ''{1}'' END";
	
	/**
	 * Must be prefixed with SELECT. Merges the stored errors with the session's temp errors for
	 * one header. {0} and {3} take the header id, {1}, {2}, {4} and {5} take the line number, and
	 * {6} takes the session id. A line number of 0 in {1} or {4} keeps every line of the header.
	 * UNION drops rows that appear identically in both tables. Results are sorted by line and then
	 * by message.
	 */
	String SELECT_JOURNAL_VALIDATION_ERRORS = " * FROM (" +
			"SELECT jle_jrnl_process_id,jle_jrnl_hdr_id,jle_jrnl_line_number,jle_error_code,jle_error_string " +
			"FROM " + DatabaseUserName.getSlr() +".slr_jrnl_line_errors " +
			"WHERE jle_jrnl_hdr_id = {0} " +
			"AND   jle_jrnl_line_number = CASE {1} WHEN 0 THEN jle_jrnl_line_number ELSE {2} END " +
			"UNION " +
			"SELECT " +
			"jle_jrnl_process_id," +
			"jle_jrnl_hdr_id," +
			"jle_jrnl_line_number," +
			"jle_error_code," +
			"jle_error_string " +
			"FROM " + DatabaseUserName.getGui() +".temp_slr_jrnl_line_errors " +
			"WHERE jle_jrnl_hdr_id = {3} " +
			"AND   jle_jrnl_line_number = CASE {4} WHEN 0 THEN jle_jrnl_line_number ELSE {5} END " +
			"AND   user_session_id = ''{6}'') sel1 "+
			"ORDER BY jle_jrnl_line_number, jle_error_string ";
	
	/**
	 * Runs as written. Returns the names of line metadata columns flagged 'Y' for use in balances.
	 */
	String GET_OPTIONAL_BALANCE_ATTRIBUTES = "SELECT column_name FROM " + DatabaseUserName.getGui() + ".t_ui_jrnl_line_meta " +
            "WHERE column_used_in_balance = 'Y' ";
	
	/**
	 * This entry and the ones below are schema-qualified stored procedure names, without call
	 * syntax or parameters, so the caller builds the call statement around them.
	 */
	String BULK_SUBMIT_JOURNALS = DatabaseUserName.getGui() + ".prui_bulk_submission";
	
	String UPSERT_HEADER = DatabaseUserName.getGui() + ".prui_upsert_header";
	
	String UPSERT_LINE = DatabaseUserName.getGui() + ".prui_upsert_line";
	
	String DELETE_JOURNAL = DatabaseUserName.getGui() + ".prui_delete_journal";
	
	String DELETE_JOURNALS = DatabaseUserName.getGui() + ".prui_delete_journals";
	
	/**
	 * The procedure name is the plural prui_delete_lines, although the field name is singular.
	 */
	String DELETE_LINE = DatabaseUserName.getGui() + ".prui_delete_lines";
	
	String COPY_LINES = DatabaseUserName.getGui() + ".prui_copy_lines";
	
	String AUTHORISE_JOURNAL = DatabaseUserName.getGui() + ".prui_authorise_journals";	
	
	/**
	 * FAIL_JOURNAL maps to the prui_reject_journals procedure.
	 */
	String FAIL_JOURNAL = DatabaseUserName.getGui() + ".prui_reject_journals";
	
	String POST_JOURNAL = DatabaseUserName.getGui() + ".prui_post_journal";
	
	String POST_JOURNALS = DatabaseUserName.getGui() + ".prui_post_journals";	
	
	String VALIDATE_JOURNAL = DatabaseUserName.getGui() + ".prui_validate_journal";	
	
	/**
	 * Like the other procedure names, this takes its schema from DatabaseUserName.getGui().
	 */
	String CLEARDOWN_DATA = DatabaseUserName.getGui() + ".prui_cleardown_session_data";	
}

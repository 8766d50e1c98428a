/*
 * Holds Teradata SQL text as string constants for the same calendar and static-data lookups. It
 * uses CASE instead of DECODE, CAST with FORMAT instead of TO_CHAR and TO_DATE, and single-row
 * ROWS frames instead of lag and lead. Calendar variants extend one base query by appending an
 * "and" predicate. Their {n} slots and doubled quotes follow MessageFormat pattern syntax. Schema
 * names from DatabaseUserName are fixed into the strings when the interface is initialized.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public interface StaticDataSQLConstantsTeradata {

    /**
     * Arguments {0}, {1} and {2} select the entity for the day, period and business-date views.
     * Year and month partition keys come from casting each date to formatted text. A min over ROWS
     * BETWEEN 1 PRECEDING AND 1 PRECEDING sees only the previous row, so it returns that row's
     * value, or null on the first row. FOLLOWING frames do the same forward. For example, with
     * open days d1, d2 and d3, d2 gets d1 as previous and d3 as next. Status columns give 'N' for
     * 'O' and 'Y' otherwise.
     */
    final static String BASE_CALENDAR =
            "select " +
                    " vued.entity_set, " +
                    "  vued.cur_bus_date, " +
                    " vued.prev_bus_date, " +
                    " vued.next_bus_date, " +
                    "vued.first_bus_day_of_mon, " +
                    " vued.last_bus_day_of_mon, " +
                    " CASE vuep.mon_status WHEN ''O'' THEN  ''N'' ELSE ''Y'' END, " +
                    " vuep.first_day_of_last_mon, " +
                    "  vuep.last_day_of_prev_mon, " +
                    "  CASE vuep.prev_mon_status WHEN  ''O'' THEN  ''N'' ELSE ''Y'' END, " +
                    "   vuep.first_day_of_next_mon, " +
                    " \t vuep.last_day_of_next_mon, " +
                    " CASE vuep.next_mon_status WHEN ''O'' THEN ''N'' ELSE ''Y'' END " +
                    "from " +
                    "   (select " +
                    "       vued.ED_ENTITY_SET as entity_set, " +
                    "      vued.ED_DATE as cur_bus_date, " +
                    " \t  min(vued.ED_DATE) over (partition by ED_ENTITY_SET,CAST(CAST(vued.ED_DATE AS DATE FORMAT ''yyyy'') AS VARCHAR(4)), "
                    +
                    "CAST(CAST(vued.ED_DATE AS DATE FORMAT ''mm'') AS VARCHAR(2)) order by vued.ED_DATE,ED_ENTITY_SET) " +
                    "as first_bus_day_of_mon, " +
                    "\t  max(vued.ED_DATE) over (partition by ED_ENTITY_SET,CAST(CAST(vued.ED_DATE AS DATE FORMAT ''yyyy'') AS VARCHAR(4)), "
                    +
                    "CAST(CAST(vued.ED_DATE AS DATE FORMAT ''mm'') AS VARCHAR(2)) order by vued.ED_DATE desc,ED_ENTITY_SET) "
                    +
                    "as last_bus_day_of_mon, " +
                    "     min(vued.ED_DATE) over (partition by vued.ED_ENTITY_SET ORDER BY vued.ED_DATE,vued.ED_ENTITY_SET "
                    + "ROWS BETWEEN 1 PRECEDING AND 1 PRECEDING) as prev_bus_date, " +
                    "     min(vued.ED_DATE) over (partition by vued.ED_ENTITY_SET ORDER BY vued.ED_DATE,vued.ED_ENTITY_SET "
                    + "ROWS BETWEEN 1 FOLLOWING AND 1 FOLLOWING) as next_bus_date " +
                    " from " + DatabaseUserName.getGui() + ".vw_ui_entity_days vued, " +
                    " \t   " + DatabaseUserName.getGui() + ".vw_ui_entities vuen " +
                    " where vued.ED_ENTITY_SET = vuen.ent_periods_and_days_set " +
                    " and   vuen.ent_entity = ''{0}'' " +
                    " and   vued.ed_status = ''O'') vued, " +
                    " (select   " +
                    "      vuen.ent_periods_and_days_set as entity_set, " +
                    "\t   vuep.ep_month_end as end_of_cur_per,   " +
                    "\t   vuep.ep_status as mon_status,  " +
                    "\t   min(vuep.EP_MONTH_END) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set ROWS BETWEEN 1 PRECEDING AND 1 PRECEDING) as last_day_of_prev_mon, "
                    +
                    "\t   min(vuep.EP_STATUS) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set ROWS BETWEEN 1 PRECEDING AND 1 PRECEDING) as prev_mon_status,  "
                    +
                    "\t   min(vuep.EP_MONTH_END) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set ROWS BETWEEN 1 FOLLOWING AND 1 FOLLOWING) as last_day_of_next_mon, "
                    +
                    "\t   min(vuep.EP_STATUS) over (PARTITION BY ep_entity_set ORDER BY vuep.EP_YEAR,vuep.EP_MONTH,ep_entity_set ROWS BETWEEN 1 FOLLOWING AND 1 FOLLOWING) as next_mon_status,  "
                    +
                    "\t   null as first_day_of_last_mon, " +
                    "\t   null as first_day_of_next_mon " +
                    " from " + DatabaseUserName.getGui() + ".vw_ui_entity_periods vuep, " +
                    " \t   " + DatabaseUserName.getGui() + ".vw_ui_entities vuen " +
                    " where vuep.ep_entity_set = vuen.ent_entity " +
                    " and   vuen.ent_entity = ''{1}'' " +
                    " and   vuep.ep_status = ''O'') vuep, " +

                    "  (select " +
                    "\t\tvuen.ent_business_date as business_date,"
                    + "       vuen.ent_periods_and_days_set as entity_set " +
                    "   from " + DatabaseUserName.getGui() + ".vw_ui_entities vuen " +
                    "   where vuen.ent_entity = ''{2}'') vuen " +
                    " where vued.entity_set = vuep.entity_set " +
                    " and   vued.last_bus_day_of_mon = vuep.end_of_cur_per " +
                    " and   vued.entity_set = vuen.entity_set ";

    /**
     * Keeps one day. {3} must be text in the DD-MON-YYYY format, and cur_bus_date is cast to DATE
     * so the match is by calendar day.
     */
    final static String GET_CALENDAR =
            BASE_CALENDAR
                    + "and   CAST(vued.cur_bus_date AS DATE ) = CAST(''{3}'' AS DATE FORMAT ''DD-MON-YYYY'') ";

    /**
     * Matches the entity's own business date from the vuen view, so only {0} to {2} are filled.
     */
    final static String GET_CALENDAR_ON_BUSINESS_DATE =
            BASE_CALENDAR
                    +
                    "and   CAST(vued.cur_bus_date AS DATE) = CAST(vuen.business_date AS DATE) ";

    /**
     * Lists open days from {3} to {4} inclusive, both as DD-MM-YYYY text. The CASE swaps an empty
     * argument for a fixed default bound, so a blank {3} or {4} leaves that end of the range
     * effectively open.
     */
    final static String LIST_CALENDAR =
            BASE_CALENDAR +
                    "and  CAST( vued.cur_bus_date AS DATE) between " +
                    "CAST( CASE ''{3}'' WHEN '''' THEN ''01-01-1990'' ELSE ''{3}'' END AS DATE FORMAT ''DD-MM-YYYY'') " +
                    "AND CAST( CASE ''{4}'' WHEN '''' THEN ''31-12-2099'' ELSE ''{4}'' END AS DATE FORMAT ''DD-MM-YYYY'')";

    /**
     * Skips instance id '1'. The CASE key sorts 'Client Static' ahead of the rest, which then
     * follow by id.
     */
    final static String SELECT_JOURNAL_SOURCE =
            "SELECT SI_SYS_INST_ID, SI_SYS_INST_NAME FROM " + DatabaseUserName.getGui()
                    + ".syn_ui_system_instance "
                    + "WHERE si_sys_inst_id <> '1' "
                    + "ORDER BY CASE si_sys_inst_id WHEN 'Client Static' THEN 1 ELSE 2 END, si_sys_inst_id";

    /**
     * Returns each journal type code with a "code - name" label.
     */
    final static String SELECT_JOURNAL_TYPES =
            "SELECT JT_TYPE, JT_TYPE||' - '||JT_NAME FROM " + DatabaseUserName.getGui()
                    + ".syn_ui_journal_type "
                    + "ORDER BY JT_TYPE";

    /**
     * Both tables take schema prefixes from DatabaseUserName. The label uses the short code, but
     * rows still sort by business date and then ent_entity. The lpg_id 1 filter picks the global
     * parameter row that gives each active entity its gp_yesterday_bus_date.
     */
    final static String SELECT_CURRENT_BUSINESS_DATES =
            "SELECT ent_entity_short_code||' - '||ent_description, ent_business_date, gp_yesterday_bus_date"
                    + " FROM "
                    + DatabaseUserName.getSlr()
                    + ".slr_entities, "
                    + ""
                    + DatabaseUserName.getFdr()
                    + ".fr_global_parameter "
                    + "WHERE ent_status = 'A' "
                    + "AND lpg_id = 1 "
                    + "ORDER BY ent_business_date, ent_entity ";
}

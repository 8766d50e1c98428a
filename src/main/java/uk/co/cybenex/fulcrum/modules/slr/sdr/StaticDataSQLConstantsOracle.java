/*
 * Holds Oracle SQL text as string constants for calendar and static-data lookups. The calendar
 * queries extend one base query by appending an "and" predicate to its trailing where clause, so
 * the base must keep ending on a condition followed by a space. Calendar strings use MessageFormat
 * pattern syntax: {n} marks an argument slot and '' stands for one quote. The remaining queries
 * write single quotes directly. Schema names from DatabaseUserName are concatenated in once, when
 * the interface is initialized.
 */
package uk.co.cybenex.fulcrum.modules.slr.sdr;

import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public interface StaticDataSQLConstantsOracle {

    /**
     * Arguments {0}, {1} and {2} select the entity for the open-days, open-periods and
     * business-date views. Lag and lead run after the open-status filter, so previous and next are
     * neighbouring open days, and are null at the ends. Month first and last days are min and max
     * over each year-month. Days join to the period whose month end equals their month's last open
     * day. Each status column maps 'O' to 'N' and anything else to 'Y'. The two first-day columns
     * are always null.
     */
    final static String BASE_CALENDAR =
            "select " +
                    " vued.entity_set, " +
                    "  vued.cur_bus_date, " +
                    " vued.prev_bus_date, " +
                    " vued.next_bus_date, " +
                    "vued.first_bus_day_of_mon, " +
                    " vued.last_bus_day_of_mon, " +
                    " DECODE(vuep.mon_status, ''O'', ''N'', ''Y''), " +
                    " vuep.first_day_of_last_mon, " +
                    "  vuep.last_day_of_prev_mon, " +
                    "  DECODE(vuep.prev_mon_status, ''O'', ''N'', ''Y''), " +
                    "   vuep.first_day_of_next_mon, " +
                    " \t vuep.last_day_of_next_mon, " +
                    " DECODE(vuep.next_mon_status, ''O'', ''N'', ''Y'') " +
                    "from " +
                    "   (select " +
                    "       vued.ED_ENTITY_SET as entity_set, " +
                    "      vued.ED_DATE as cur_bus_date, " +
                    " \t  min(vued.ED_DATE) over (partition by ED_ENTITY_SET,TO_CHAR(vued.ED_DATE, ''yyyy''),"
                            + "TO_CHAR(vued.ED_DATE, ''mm'') order by vued.ED_DATE,ED_ENTITY_SET) " +
                            "as first_bus_day_of_mon, " +
                    "\t  max(vued.ED_DATE) over (partition by ED_ENTITY_SET,TO_CHAR(vued.ED_DATE, ''yyyy''),"
                            + "TO_CHAR(vued.ED_DATE, ''mm'') order by vued.ED_DATE desc,ED_ENTITY_SET) " +
                            "as last_bus_day_of_mon, " +
                    "     lag(vued.ED_DATE,1) over (partition by vued.ED_ENTITY_SET ORDER BY vued.ED_DATE,vued.ED_ENTITY_SET) as prev_bus_date, " +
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
                    "\t\tvuen.ent_business_date as business_date,"
                    + "       vuen.ent_periods_and_days_set as entity_set " +
                    "   from " + DatabaseUserName.getGui() + ".vw_ui_entities vuen " +
                    "   where vuen.ent_entity = ''{2}'') vuen " +
                    " where vued.entity_set = vuep.entity_set " +
                    " and   vued.last_bus_day_of_mon = vuep.end_of_cur_per " +
                    " and   vued.entity_set = vuen.entity_set ";

    /**
     * Keeps one day. Both sides pass through TO_CHAR with DD-MON-YYYY, so time parts are ignored.
     * {3} goes through TO_DATE with no mask, so it must match the session's default date format.
     */
    final static String GET_CALENDAR =
            BASE_CALENDAR + "and   TO_CHAR(vued.cur_bus_date,''DD-MON-YYYY'') = TO_CHAR(TO_DATE(''{3}''),''DD-MON-YYYY'') ";

    /**
     * Uses the entity's own business date from the vuen view, so only {0} to {2} are filled.
     */
    final static String GET_CALENDAR_ON_BUSINESS_DATE =
            BASE_CALENDAR
                    +
                    "and   TO_CHAR(vued.cur_bus_date,''DD-MON-YYYY'') = TO_CHAR(vuen.business_date,''DD-MON-YYYY'') ";

    /**
     * Lists open days from {3} to {4} inclusive, both as DD-MM-YYYY text. DECODE replaces an empty
     * argument with a fixed early or late bound.
     */
    final static String LIST_CALENDAR =
            BASE_CALENDAR +
                    "and   vued.cur_bus_date between " +
                    "TO_DATE(DECODE(''{3}'','''',''01-01-1990'',''{3}''),''DD-MM-YYYY'') " +
                    "AND TO_DATE(DECODE(''{4}'','''',''01-01-2050'',''{4}''),''DD-MM-YYYY'')";

    /**
     * Skips instance id '1'. The DECODE key puts 'Client Static' first and the rest follow by id.
     */
    final static String SELECT_JOURNAL_SOURCE =
            "SELECT SI_SYS_INST_ID, SI_SYS_INST_NAME FROM " + DatabaseUserName.getGui()
                    + ".syn_ui_system_instance "
                    + "WHERE si_sys_inst_id != '1' "
                    + "ORDER BY DECODE(si_sys_inst_id, 'Client Static', 1, 2), si_sys_inst_id";

    /**
     * Returns each journal type code with a "code - name" label.
     */
    final static String SELECT_JOURNAL_TYPES =
            "SELECT JT_TYPE, JT_TYPE||' - '||JT_NAME FROM " + DatabaseUserName.getGui()
                    + ".syn_ui_journal_type "
                    + "ORDER BY JT_TYPE";

    /**
     * Cross joins active entities with the lpg_id 1 global parameter row for the previous business
     * date. slr_entities has no schema prefix, so it resolves in the connecting session's default
     * schema.
     */
    final static String SELECT_CURRENT_BUSINESS_DATES =
            "SELECT ent_entity||' - '||ent_description, ent_business_date, gp_yesterday_bus_date"
            + " FROM slr_entities, "
            + DatabaseUserName.getFdr()
            + ".fr_global_parameter "
            + "WHERE ent_status = 'A' "
            + "AND lpg_id = 1 "
            + "ORDER BY ent_business_date, ent_entity ";
}

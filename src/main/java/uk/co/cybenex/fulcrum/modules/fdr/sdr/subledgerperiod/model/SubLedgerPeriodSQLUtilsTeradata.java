package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRFilteredQueryHelper;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

/**
 * Teradata SQL for the sub-ledger periods (SLR_ENTITY_PERIODS) and the entity settings they depend
 * on (SLR_ENTITIES). Values are bound as :n parameters in the order the DAO passes them. On
 * Teradata EP_ENTITY holds the entity short name; the entity code is ENT_ENTITY_SHORT_CODE.
 */
public class SubLedgerPeriodSQLUtilsTeradata {

	private static final String PERIOD_COLUMNS =
			"EP_ENTITY, ENT_ENTITY_SHORT_CODE, EP_BUS_YEAR, EP_BUS_PERIOD, EP_PERIOD_TYPE, EP_STATUS, " +
			"EP_CAL_PERIOD_START, EP_CAL_PERIOD_END, EP_BUS_PERIOD_START, EP_BUS_PERIOD_END ";

	/**
	 * One period by entity (:1), business year (:2) and business period (:3).
	 */
	public static final String GET_SUB_LEDGER_PERIOD_SQL =
			"SELECT " + PERIOD_COLUMNS +
			"FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS " +
			"INNER JOIN " + DatabaseUserName.getSlr() + ".SLR_ENTITIES ON ENT_ENTITY = EP_ENTITY " +
			"WHERE EP_ENTITY = :1 AND EP_BUS_YEAR = :2 AND EP_BUS_PERIOD = :3";

	/**
	 * Audit history of one period by entity (:1), business year (:2) and business period (:3),
	 * newest change first.
	 */
	public static final String GET_SUB_LEDGER_PERIODS_AUDITS_SQL =
			"SELECT " + PERIOD_COLUMNS +
			", EP_CREATED_BY, EP_CREATED_ON, EP_AMENDED_BY, EP_AMENDED_ON " +
			"FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS_AUD " +
			"INNER JOIN " + DatabaseUserName.getSlr() + ".SLR_ENTITIES ON ENT_ENTITY = EP_ENTITY " +
			"WHERE EP_ENTITY = :1 AND EP_BUS_YEAR = :2 AND EP_BUS_PERIOD = :3 " +
			"ORDER BY EP_AMENDED_ON DESC";

	/**
	 * Calendars for the calendar drop-down.
	 */
	public static final String SELECT_CALENDAR_DRPDOWN =
			"SELECT CA_CALENDAR_NAME, CA_CALENDAR_DESC FROM " + DatabaseUserName.getFdr() + ".FR_CALENDAR " +
			"WHERE CA_ACTIVE = 'A' ORDER BY CA_CALENDAR_NAME";

	/**
	 * Periods and days set of an entity (:1).
	 */
	public static final String SELECT_ENTITY_SET =
			"SELECT ENT_PERIODS_AND_DAYS_SET FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITIES WHERE ENT_ENTITY = :1";

	/**
	 * Default calendar of an entity (:1): the calendar of the country of residence of the party
	 * legal entity that the entity stands for.
	 */
	public static final String SELECT_DEFAULT_CALENDAR =
			"SELECT CO_CA_CALENDAR_NAME FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITIES " +
			"INNER JOIN " + DatabaseUserName.getFdr() + ".FR_PARTY_LEGAL ON CAST(PL_PARTY_LEGAL_ID AS VARCHAR(20)) = ENT_ENTITY " +
			"INNER JOIN " + DatabaseUserName.getFdr() + ".FR_COUNTRY ON CO_COUNTRY_ID = PL_CO_COUNTRY_RESID_ID " +
			"WHERE ENT_ENTITY = :1";

	/**
	 * Start of the period that follows the latest period of an entity (:1 and :2): the day after its
	 * calendar end. The period number restarts at 1 after a final period (period type 2).
	 */
	public static final String SELECT_NEW_PERIOD_START_DATE =
			"SELECT CAST(EP_CAL_PERIOD_END AS DATE) + 1 AS NEW_PERIOD_START, " +
			"CASE WHEN EP_PERIOD_TYPE = 2 THEN 1 ELSE EP_BUS_PERIOD + 1 END AS NEW_PERIOD_NUMBER, " +
			"ENT_CURR_YEAR_FIRST_BUS_DATE, EP_BUS_YEAR, EP_PERIOD_TYPE " +
			"FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS " +
			"INNER JOIN " + DatabaseUserName.getSlr() + ".SLR_ENTITIES ON ENT_ENTITY = EP_ENTITY " +
			"WHERE EP_ENTITY = :1 AND EP_CAL_PERIOD_END = " +
			"(SELECT MAX(EP_CAL_PERIOD_END) FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS WHERE EP_ENTITY = :2)";

	/**
	 * First business date of the current year of an entity (:1), as a date and as text.
	 */
	public static final String SELECT_CURR_YEAR_FIRST_BUS_DATE =
			"SELECT ENT_CURR_YEAR_FIRST_BUS_DATE, " +
			"CAST(CAST(ENT_CURR_YEAR_FIRST_BUS_DATE AS DATE FORMAT 'DD-MM-YYYY') AS CHAR(10)) AS CURR_YEAR_FIRST_BUS_DATE " +
			"FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITIES WHERE ENT_ENTITY = :1";

	/**
	 * Builds the period list query for the filter. Each value used is added to params, and its
	 * :n marker is its position there. '*' in the entity is a wildcard.
	 */
	public static String getFilteredSubLedgerPeriodQuerySqlStatement(SubLedgerPeriodDO filter, List<Object> params) {
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT " + PERIOD_COLUMNS + ", ENT_BUSINESS_DATE ");
		sql.append("FROM " + DatabaseUserName.getSlr() + ".SLR_ENTITY_PERIODS INNER JOIN " + DatabaseUserName.getSlr() + ".SLR_ENTITIES ON ENT_ENTITY = EP_ENTITY ");
		sql.append("WHERE 1 = 1 ");
		if (StringUtils.isNotEmpty(filter.getEntity())) {
			params.add(SDRFilteredQueryHelper.prepareSearchStringForOracleDB(filter.getEntity(), false));
			sql.append("AND EP_ENTITY LIKE :" + params.size() + " ");
		}
		if (StringUtils.isNotEmpty(filter.getBusYear())) {
			params.add(filter.getBusYear());
			sql.append("AND EP_BUS_YEAR = :" + params.size() + " ");
		}
		if (StringUtils.isNotEmpty(filter.getBusPeriod())) {
			params.add(filter.getBusPeriod());
			sql.append("AND EP_BUS_PERIOD = :" + params.size() + " ");
		}
		if (StringUtils.isNotEmpty(filter.getPeriodType())) {
			params.add(filter.getPeriodType());
			sql.append("AND EP_PERIOD_TYPE = :" + params.size() + " ");
		}
		if (StringUtils.isNotEmpty(filter.getOpenCloseStatus())) {
			params.add(filter.getOpenCloseStatus());
			sql.append("AND EP_STATUS = :" + params.size() + " ");
		}
		if (filter.getCalPeriodStart() != null) {
			params.add(filter.getCalPeriodStart());
			sql.append("AND EP_CAL_PERIOD_START >= :" + params.size() + " ");
		}
		if (filter.getCalPeriodEnd() != null) {
			params.add(filter.getCalPeriodEnd());
			sql.append("AND EP_CAL_PERIOD_END <= :" + params.size() + " ");
		}
		sql.append("ORDER BY EP_ENTITY, EP_BUS_YEAR, EP_BUS_PERIOD");
		return sql.toString();
	}
}

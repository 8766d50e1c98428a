/*
 * Reads and writes an entity's sub-ledger periods and calendars. Each method checks
 * DatabaseDialectUtil.getDialect() and picks the Oracle or the Teradata form of its statement;
 * Teradata SQL goes through prepareSQL first. Read methods run a query with the inherited
 * findObjects and copy each row's columns into SubLedgerPeriodDO, SubLedgerPeriodAuditDO or
 * CalendarDO objects, adding a formatted string for each date. Write methods pass ordered
 * parameter lists to stored procedures: saveObject on Oracle, and callProcGetRets on Teradata,
 * where a non-zero first output value counts as failure. addSubLedgerPeriod runs two procedure
 * calls on one connection so they commit or roll back together, and getCalendarBeans combines
 * getCalendars and getDefaultCalendar.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.calendar.model.CalendarDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.subledgerperiod.view.CalendarBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;

/**
 * Keeps no state apart from its logger. Query execution, procedure calls, prepareSQL and
 * getLongValue come from inherited helpers.
 */
public class SubLedgerPeriodDAO extends GenericDAO {
	private FdrLogger logger = (FdrLogger) FdrLogger
			.getInstance(SubLedgerPeriodDAO.class);

	/**
	 * Converts a numeric column value to Double and passes null through, so a NULL column gives
	 * null rather than throwing.
	 */
	private Double getDoubleValue(BigDecimal value) {
		if (value != null)
			return value.doubleValue();
		return null;
	}

	/**
	 * Looks up one period, binding entity, business year and business period in that order. Only
	 * the first returned row is used. With no rows it still returns a new, empty
	 * SubLedgerPeriodDO, never null.
	 */
	public SubLedgerPeriodDO getSubLedgerPeriod(String entity, String busYear,
			String busPeriod) {
		logger.debug("getSubLedgerPeriod <entry>");
		SubLedgerPeriodDO slpdo = new SubLedgerPeriodDO();
		Row r = null;
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SubLedgerPeriodSQLUtilsOracle.GET_SUB_LEDGER_PERIOD_SQL;
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(SubLedgerPeriodSQLUtilsTeradata.GET_SUB_LEDGER_PERIOD_SQL);
		}
		List<Row> rows = findObjects(statementSQL,
				new Object[] { entity, busYear, busPeriod });
		if (rows.size() > 0) {
			r = rows.get(0);
			if (r != null) {
				// On Oracle, EP_ENTITY becomes the entity. On Teradata, EP_ENTITY goes into
				// entityShortName and ENT_ENTITY_SHORT_CODE into entity, so callers on that
				// dialect read both fields.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					slpdo.setEntity((String) r.get("EP_ENTITY"));
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					slpdo.setEntityShortName((String) r.get("EP_ENTITY"));
					slpdo.setEntity((String) r.get("ENT_ENTITY_SHORT_CODE"));
				}

				// Numeric columns arrive as BigDecimal and are stored as strings through
				// getLongValue, so an EP_BUS_PERIOD of 3 becomes "3".
				slpdo.setBusYear(getLongValue((BigDecimal) r.get("EP_BUS_YEAR")).toString());
				slpdo.setBusPeriod(getLongValue((BigDecimal) r.get("EP_BUS_PERIOD")).toString());
				slpdo.setPeriodType(getLongValue((BigDecimal) r.get("EP_PERIOD_TYPE")).toString());
				slpdo.setOpenCloseStatus((String) r.get("EP_STATUS"));
				slpdo
						.setCalPeriodStart((Date) r
								.get("EP_CAL_PERIOD_START"));
				slpdo.setCalPeriodEnd((Date) r.get("EP_CAL_PERIOD_END"));
				slpdo.setBusPeriodStart((Date) r.get("EP_BUS_PERIOD_START"));
				slpdo.setBusPeriodEnd((Date) r.get("EP_BUS_PERIOD_END"));

				// The display strings are built from the Date fields set just above, so these
				// calls must stay after those setters.
				slpdo.setCalPeriodStartStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpdo
								.getCalPeriodStart()));
				slpdo.setCalPeriodEndStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpdo
								.getCalPeriodEnd()));
				slpdo.setBusPeriodStartStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpdo
								.getBusPeriodStart()));
				slpdo.setBusPeriodEndStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpdo
								.getBusPeriodEnd()));
			}
			logger.debug("getSubLedgerPeriod <exit>");
			return slpdo;
		} else {
			return slpdo;
		}

	}

	/**
	 * Reads the audit rows for one period, with the same three bound parameters as
	 * getSubLedgerPeriod. The entity mapping for each dialect is the same as in
	 * getSubLedgerPeriod.
	 */
	public List<SubLedgerPeriodAuditDO> getSubLedgerPeriodAudit(String entity,
			String busYear, String busPeriod) {
		logger.debug("getSubLedgerPeriodAudit <entry>");
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SubLedgerPeriodSQLUtilsOracle.GET_SUB_LEDGER_PERIODS_AUDITS_SQL;
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(SubLedgerPeriodSQLUtilsTeradata.GET_SUB_LEDGER_PERIODS_AUDITS_SQL);
		}	
		List<Row> rows = findObjects(statementSQL,
				new Object[] { entity, busYear, busPeriod });
		// Unlike the filtered search, this returns null, not an empty list, when the query gives
		// no rows, so callers must check for null.
		if (rows != null && rows.size() != 0) {
			List<SubLedgerPeriodAuditDO> result = new LinkedList<SubLedgerPeriodAuditDO>();
			for (Row r : rows) {
				SubLedgerPeriodAuditDO slpado = new SubLedgerPeriodAuditDO();
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					slpado.setEntity((String) r.get("EP_ENTITY"));
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					slpado.setEntityShortName((String) r.get("EP_ENTITY"));
					slpado.setEntity((String) r.get("ENT_ENTITY_SHORT_CODE"));
				}
				slpado.setBusYear(getLongValue((BigDecimal) r.get("EP_BUS_YEAR")).toString());
				slpado.setBusPeriod(getLongValue((BigDecimal) r.get("EP_BUS_PERIOD")).toString());
				slpado.setPeriodType(getLongValue((BigDecimal) r.get("EP_PERIOD_TYPE")).toString());
				slpado.setOpenCloseStatus((String) r.get("EP_STATUS"));
				slpado.setCalPeriodStart((Date)r.get("EP_CAL_PERIOD_START"));
				slpado.setCalPeriodEnd((Date) r.get("EP_CAL_PERIOD_END"));
				slpado.setBusPeriodStart((Date) r.get("EP_BUS_PERIOD_START"));
				slpado.setBusPeriodEnd((Date) r.get("EP_BUS_PERIOD_END"));
				logger.debug("getSubLedgerPeriodAudit 1!!!");
				// The audit columns (who created and amended the row, and when) are copied only in
				// this method. The plain period reads do not copy them.
				slpado.setAmendedBy((String) r.get("EP_AMENDED_BY"));
				slpado.setCreatedBy((String) r.get("EP_CREATED_BY"));
				logger.debug("getSubLedgerPeriodAudit 2!!!");
				
				slpado.setCreatedOn((Date)r.get("EP_CREATED_ON"));
				slpado.setAmendedOn((Date)r.get("EP_AMENDED_ON"));
				logger.debug("getSubLedgerPeriodAudit 3!!!");
				slpado.setCalPeriodStartStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpado
								.getCalPeriodStart()));
				slpado.setCalPeriodEndStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpado
								.getCalPeriodEnd()));
				slpado.setBusPeriodStartStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpado
								.getBusPeriodStart()));
				slpado.setBusPeriodEndStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpado
								.getBusPeriodEnd()));
				logger.debug("getSubLedgerPeriodAudit 4!!!");
				
				// The amended and created timestamps get the same standard string formatting as
				// the four period dates.
				slpado.setAmendedOnStr(ApplicationUtils
        				.dateToStringWithStandardFormatNew(slpado.getAmendedOn()));
				logger.debug("getSubLedgerPeriodAudit 5!!!");
				
				slpado.setCreatedOnStr(ApplicationUtils
        				.dateToStringWithStandardFormatNew(slpado.getCreatedOn()));
				
				result.add(slpado);
			}
			logger.debug("getSubLedgerPeriodAudit <exit>");
			return result;
		} else {
			return null;
		}

	}

	/**
	 * Applies the filter criteria and returns the list of sub-ledger periods
	 * matching the criteria.
	 * 
	 * @param filter
	 * @return List&lt;SubLedgerPeriodDO&gt; - list of sub-ledger periods
	 *         matching the criteria
	 */
	public List<SubLedgerPeriodDO> getSubLedgerPeriodsByFilteredCriteria(
			SubLedgerPeriodDO filter) throws FDRSystemException {
		logger.debug("getSubLedgerPeriodsByFilteredCriteria <entry>");
		// Starts as an empty list, so a search that matches nothing returns an empty list rather
		// than null.
		List<SubLedgerPeriodDO> result = new LinkedList<SubLedgerPeriodDO>();
		String statementSQL = "";
		List<Object> params = new LinkedList<Object>();
		// The statement builder both returns the SQL text and appends the bound values into
		// params, which is why params is created before the dialect branch.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SubLedgerPeriodSQLUtilsOracle.getFilteredSubLedgerPeriodQuerySqlStatement(filter, params);
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(SubLedgerPeriodSQLUtilsTeradata.getFilteredSubLedgerPeriodQuerySqlStatement(filter, params));
		}
		logger.debug("getSubLedgerPeriodsByFilteredCriteria about to execute query: "+statementSQL);
		// The filter values are bound as parameters, in the order the statement builder added them.
		List<Row> rows = findObjects(statementSQL, params.toArray());
		if (rows != null && rows.size() > 0) {
			logger.debug("getSubLedgerPeriodsByFilteredCriteria 1");
			result = new LinkedList<SubLedgerPeriodDO>();
			for (Row r : rows) {
				SubLedgerPeriodDO slpdo = new SubLedgerPeriodDO();
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					slpdo.setEntity((String) r.get("EP_ENTITY"));
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					slpdo.setEntityShortName((String) r.get("EP_ENTITY"));
					slpdo.setEntity((String) r.get("ENT_ENTITY_SHORT_CODE"));
				}

				slpdo.setBusYear(getLongValue((BigDecimal) r.get("EP_BUS_YEAR")).toString());
				slpdo.setBusPeriod(getLongValue((BigDecimal) r.get("EP_BUS_PERIOD")).toString());
				slpdo.setPeriodType(getLongValue((BigDecimal) r.get("EP_PERIOD_TYPE")).toString());
				slpdo.setOpenCloseStatus((String) r.get("EP_STATUS"));
				slpdo.setCalPeriodStart((Date) r.get("EP_CAL_PERIOD_START"));
				slpdo.setCalPeriodEnd((Date) r.get("EP_CAL_PERIOD_END"));
				slpdo.setBusPeriodStart((Date) r.get("EP_BUS_PERIOD_START"));
				slpdo.setBusPeriodEnd((Date) r.get("EP_BUS_PERIOD_END"));

				slpdo.setCalPeriodStartStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpdo
								.getCalPeriodStart()));
				slpdo.setCalPeriodEndStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpdo
								.getCalPeriodEnd()));
				slpdo.setBusPeriodStartStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpdo
								.getBusPeriodStart()));
				slpdo.setBusPeriodEndStr(ApplicationUtils
						.dateToStringWithStandardFormatNew(slpdo
								.getBusPeriodEnd()));
				
				// The day count in the next step uses integer division of milliseconds and
				// truncates toward zero. A business date 36 hours after the calendar period end
				// gives 129,600,000 / 86,400,000 = 1, and a business date before the end gives a
				// negative count.
				slpdo.setEntityBusDate((Date) r.get("ENT_BUSINESS_DATE"));
				
				// days between the entity business date and the period's calendar end
				slpdo.setDaysDifference((slpdo.getEntityBusDate().getTime() - slpdo.getCalPeriodEnd().getTime())/(24*60*60*1000));
				
				result.add(slpdo);
			}
		}
		logger.debug("getSubLedgerPeriodsByFilteredCriteria <exit>");
		return result;
	}

	/**
	 * Does various inserts into the DB needed for adding a new sub-ledger
	 * period
	 * 
	 * @param subLedgerPeriodDO
	 *            the period to add
	 * @param user
	 *            the current user
	 * @return 0 on success, otherwise an error code
	 */
	public int addSubLedgerPeriod(SubLedgerPeriodDO subLedgerPeriodDO,
			FDRUser user){
		logger.debug("addSubLedgerPeriod <entry>");
		List<Object> procParams = new LinkedList<Object>();
		// This method gets the connection itself and owns it: the finally block closes it on every
		// path, including the early failure returns.
		Connection conn = DatabaseUtil.getConnection();
		int result = 0;
		try {
			// With auto-commit off, the entity-days update and the period procedure that follows
			// form one transaction. Only the commit near the end makes them permanent, and any
			// failure rolls both back.
			conn.setAutoCommit(false);

			// Parameters for pUPDATE_SLR_ENTITY_DAYS in call order: entity set, calendar period
			// start and end, status "O", calendar name, then the "N" flag.
			procParams.add(subLedgerPeriodDO.getEntitySet());
			procParams.add(subLedgerPeriodDO.getCalPeriodStart());
			procParams.add(subLedgerPeriodDO.getCalPeriodEnd());
			procParams.add("O");
			procParams.add(subLedgerPeriodDO.getCalendarName());
			procParams.add("N"); // update flag
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = "SLR_UTILITIES_PKG.pUPDATE_SLR_ENTITY_DAYS";
				logger.debug("addSubLedgerPeriod about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(procParams.toArray()) + "]");				
				saveObject(conn, statementSQL, procParams, false);
			}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// On Teradata the procedure name is qualified with the SLR database user name. Two
				// VARCHAR output parameters are registered, and only the first is read, as an
				// integer return code.
				statementSQL = ""+DatabaseUserName.getSlr()+".pUPDATE_SLR_ENTITY_DAYS";	
				List<Integer> outParamTypes = new LinkedList<Integer>();
				outParamTypes.add(Types.VARCHAR);
				outParamTypes.add(Types.VARCHAR);
				logger.debug("addSubLedgerPeriod about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(procParams.toArray()) + "]");						
				List<Object> outParams = callProcGetRets(conn, statementSQL, procParams, outParamTypes);
				// A first output of "0" lets the method carry on. Any other parsed value is rolled
				// back and returned to the caller unchanged as the error code.
				if (outParams.size() > 0) {	
					if (outParams.get(0) instanceof String && outParams.get(0) != null) {
						int ret = Integer.parseInt((String) outParams.get(0));
						if (ret!=0){
							result = ret;
							conn.rollback();
							logger.debug("addSubLedgerPeriod execution of statement: [" + statementSQL + "/n fails - output parameters:" + Arrays.toString(outParams.toArray()) + "]");
							return result;
						}	
					}				
				}
			}
			// The same list is reused for the second procedure call, so it must be cleared before
			// the new parameters are added.
			procParams.clear();
			
			// A period duration of "M" calls pSetEntityPeriods with the current year's first
			// business date. Any other duration, including null, calls pSetEntitySinglePeriod with
			// business year, period number and a final-period flag.
			if ("M".equals(subLedgerPeriodDO.getPeriodDuration())) {		
				// The entity identifier differs by dialect: Oracle is passed the entity and
				// Teradata the entity short name, matching the mapping used when periods are read.
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					procParams.add(subLedgerPeriodDO.getEntity());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					procParams.add(subLedgerPeriodDO.getEntityShortName());
				}
				procParams.add(subLedgerPeriodDO.getCurrYearFirstBusDate());
				procParams.add(subLedgerPeriodDO.getCalPeriodStart());
				procParams.add(subLedgerPeriodDO.getCalPeriodEnd());
				procParams.add("O");
				procParams.add("N"); // update flag
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					statementSQL = "SLR_CALENDAR_PKG.pSetEntityPeriods";
					logger.debug("addSubLedgerPeriod about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(procParams.toArray()) + "]");				
					saveObject(conn, statementSQL, procParams, false);
				}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					statementSQL = ""+DatabaseUserName.getSlr()+".pSetEntityPeriods";
					List<Integer> outParamTypes = new LinkedList<Integer>();
					// The SMALLINT output is checked as a BigInteger before it is read. A non-zero
					// value rolls back both calls and is returned as the error code.
					outParamTypes.add(Types.SMALLINT);
					logger.debug("addSubLedgerPeriod about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(procParams.toArray()) + "]");						
					List<Object> outParams = callProcGetRets(conn, statementSQL, procParams, outParamTypes);
					
					if (outParams.size() > 0) {
						if (outParams.get(0) instanceof BigInteger && outParams.get(0) != null) {
							int ret = ((BigInteger)outParams.get(0)).intValue();
							if (ret!=0){
								result = ret;
								conn.rollback();
								logger.debug("addSubLedgerPeriod execution of statement: [" + statementSQL + "/n fails - output parameters:" + Arrays.toString(outParams.toArray()) + "]");
								return result;
							}	
						}				
					}
				}
				
				
			} else {
				
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					procParams.add(subLedgerPeriodDO.getEntity());
				} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					procParams.add(subLedgerPeriodDO.getEntityShortName());
				}
				procParams.add(subLedgerPeriodDO.getBusinessYear());
				procParams.add(subLedgerPeriodDO.getPeriodNo());
				procParams.add(subLedgerPeriodDO.getCalPeriodStart());
				procParams.add(subLedgerPeriodDO.getCalPeriodEnd());
				procParams.add("O");
				// The final-period flag is sent as one of two Globals constants chosen by
				// isFinalPeriod(), not as a boolean.
				procParams.add(subLedgerPeriodDO.isFinalPeriod() ? Globals.FINAL_PERIOD : Globals.NOT_FINAL_PERIOD);
				if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {				
					statementSQL = "SLR_CALENDAR_PKG.pSetEntitySinglePeriod";
					logger.debug("addSubLedgerPeriod about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(procParams.toArray()) + "]");				
					saveObject(conn, statementSQL, procParams, false);
				}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					statementSQL = ""+DatabaseUserName.getSlr()+".pSetEntitySinglePeriod";							
					logger.debug("addSubLedgerPeriod about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(procParams.toArray()) + "]");						
					List<Integer> outParamTypes = new LinkedList<Integer>();
					outParamTypes.add(Types.INTEGER);
					List<Object> outParams = callProcGetRets(conn, statementSQL, procParams, outParamTypes);
					if (outParams.size() > 0) {
						// Here the output is an INTEGER. A return of -2618 is reported as 20001,
						// and any other non-zero value is returned as it is, after a rollback.
						if (outParams.get(0) instanceof Integer && outParams.get(0) != null) {
							int ret = (Integer)outParams.get(0);
							if (ret!=0){
								if (ret == -2618){
									result = 20001;
								}else{
									result = ret;
								}
								conn.rollback();
								logger.debug("addSubLedgerPeriod execution of statement: [" + statementSQL + "/n fails - output parameters:" + Arrays.toString(outParams.toArray()) + "]");
								return result;
							}	
						}				
					}
				}

			}
			// This is reached only when no Teradata return code was non-zero and no SQLException
			// was thrown, so both procedure calls commit together.
			conn.commit();
		} catch (SQLException e) {
			// On an SQLException the vendor error code becomes the method's result and the
			// transaction is rolled back. A failed rollback is logged, and the original exception
			// is logged after it.
			try {
				result = e.getErrorCode();
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addSubLedgerPeriod: ", e1);
				e1.printStackTrace();
			}
			logger.error("addSubLedgerPeriod: ", e);
		} finally {
			// Closing in finally releases the connection after commit, after rollback and after
			// the early returns inside the try block.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("addSubLedgerPeriod: ", e1);
				}
			}
		}
		logger.debug("addSubLedgerPeriod <exit>");	
		return result;
	}

	/**
	 * Builds one CalendarDO per calendar row with name and description, skipping null rows. It
	 * returns a LinkedList, which getCalendarBeans then changes by inserting at the head.
	 */
	private List<CalendarDO> getCalendars() {
		logger.debug("getCalendars <entry>");
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SubLedgerPeriodSQLUtilsOracle.SELECT_CALENDAR_DRPDOWN;
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(SubLedgerPeriodSQLUtilsTeradata.SELECT_CALENDAR_DRPDOWN);
		}
		logger.debug("getCalendars about to execute statement: ["+ statementSQL +"]");			
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getCalendars statement executed OK");	
		List<CalendarDO> calendars = new LinkedList<CalendarDO>();
		for (Row calendarRow : rows) {
			if (calendarRow != null) {
				CalendarDO calendarDO = new CalendarDO();
				calendarDO
						.setCalendarName((String) calendarRow.get("CA_CALENDAR_NAME"));
				calendarDO
						.setDescription((String) calendarRow.get("CA_CALENDAR_DESC"));
				calendars.add(calendarDO);
			}
		}
		logger.debug("getCalendars <exit>");
		return calendars;
	}

	/**
	 * Returns a list of calendar beans for use with the web layer, headed by
	 * the entity's default calendar
	 * 
	 * @param entity
	 * @return List&lt;CalendarBean&gt; representing all calendars
	 */
	public final List<CalendarBean> getCalendarBeans(String entity)
			throws SDRException, IllegalAccessException,
			InvocationTargetException {
		logger.debug("getCalendarBeans <entry>");
		// The head entry holds only a calendar name. When entity is null or empty it stays a blank
		// CalendarDO, but it is still inserted, so the result always has one more element than
		// getCalendars returns.
		CalendarDO defaultCalendarDO = new CalendarDO();
		List<CalendarDO> calendarNames = getCalendars();
		if (!(null == entity || "".equals(entity))){
			defaultCalendarDO.setCalendarName(getDefaultCalendar(entity));
		}

		calendarNames.add(0, defaultCalendarDO);
		List<CalendarBean> calendarBeans = new LinkedList<CalendarBean>();
		for (int i = 0; i < calendarNames.size(); i++) {
			CalendarDO calendarDO = calendarNames.get(i);
			CalendarBean calendarBean = new CalendarBean();
			// BeanUtils.copyProperties(destination, origin) copies properties with matching names
			// from the CalendarDO into the bean. Its reflection exceptions are declared by this
			// method rather than handled.
			BeanUtils.copyProperties(calendarBean, calendarDO);
			calendarBeans.add(calendarBean);
		}
		logger.debug("getCalendarBeans <exit>");
		return calendarBeans;
	}

	// Query that fetches periods and days string set
	public String getEntitySet(String entity) {
		logger.debug("getEntitySet <entry>");
		// Starts as an empty string, which is returned when the entity has no row. If several rows
		// come back, the value from the last row is kept.
		String entitySet = new String();
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SubLedgerPeriodSQLUtilsOracle.SELECT_ENTITY_SET;
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(SubLedgerPeriodSQLUtilsTeradata.SELECT_ENTITY_SET);
		}	
		List<Row> rows = findObjects(statementSQL, new Object[] { entity });
		for (Row entSet : rows) {
			entitySet = (String) entSet.get("ENT_PERIODS_AND_DAYS_SET");
		}
		logger.debug("getEntitySet <exit>");
		return entitySet;
	}

	/**
	 * Returns the default calendar for an entity
	 * 
	 * @param entity
	 *            String representing the entity these details should be
	 *            fetched for
	 * @return String representing the default calendar for the entity
	 */
	private String getDefaultCalendar(String entity) {
		logger.debug("getDefaultCalendar <entry>");
		// Returns an empty string when no default calendar row exists. If there are several rows,
		// the last one read is kept.
		String defaultCalendar = new String();
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SubLedgerPeriodSQLUtilsOracle.SELECT_DEFAULT_CALENDAR;
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(SubLedgerPeriodSQLUtilsTeradata.SELECT_DEFAULT_CALENDAR);
		}	
		List<Row> rows = findObjects(statementSQL, new Object[] { entity });
		for (Row calendarRow : rows) {
			defaultCalendar = (String) calendarRow.get("CO_CA_CALENDAR_NAME");
		}
		logger.debug("getDefaultCalendar <exit> ");
		return defaultCalendar;
	}

	/**
	 * Retrieves the start date of the new sub ledger period.
	 * If no period is found, the current date is used as the start of the new
	 * period; if the DB call fails, the start date is left empty.
	 * @param entity
	 * @return SubLedgerPeriodDO holding the start date of the new sub ledger period
	 */
	public SubLedgerPeriodDO getNewPeriodStartDate(String entity) {
		logger.debug("getNewPeriodStartDate <entry>");	
		List<Object> parameters = new LinkedList<Object>();
		SubLedgerPeriodDO subLedgerPeriodDO= new SubLedgerPeriodDO();
		Date newPeriodStartDate = new Date();	
		logger.debug("getNewPeriodStartDate new Date:" + newPeriodStartDate.toString());
		String statementSQL="";
		// The Oracle statement takes the entity once. The Teradata statement binds it twice, so a
		// second copy is appended only in that branch, and the order must match the placeholders.
		parameters.add(entity);
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SubLedgerPeriodSQLUtilsOracle.SELECT_NEW_PERIOD_START_DATE;			
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(SubLedgerPeriodSQLUtilsTeradata.SELECT_NEW_PERIOD_START_DATE);	
			parameters.add(entity);
		}
		logger.debug("getNewPeriodStartDate about to execute statement: "+statementSQL+" with parameter(s): "+Arrays.toString(parameters.toArray()));
		List<Row> rows = findObjects(statementSQL, parameters.toArray());
		logger.debug("getNewPeriodStartDate statement executed");
		// Each returned row overwrites the same fields, so with several rows the last one decides
		// the start date, period number, year and period type. periodfound is set to "YES".
		if (rows!=null && !rows.isEmpty()){		
			for (Row dateRow : rows) { 
				logger.debug("getNewPeriodStartDate trying to fetch value");
				subLedgerPeriodDO.setPeriodfound("YES");
				subLedgerPeriodDO.setCalPeriodStart((Date)dateRow.get("NEW_PERIOD_START"));
				subLedgerPeriodDO.setPeriodNo(getLongValue((BigDecimal) dateRow.get("NEW_PERIOD_NUMBER")));
				subLedgerPeriodDO.setEntityCurrYearFirstBusDate((Date)dateRow.get("ENT_CURR_YEAR_FIRST_BUS_DATE"));
				subLedgerPeriodDO.setBusinessYear(getLongValue((BigDecimal) dateRow.get("EP_BUS_YEAR")));
				subLedgerPeriodDO.setPeriodType(getLongValue((BigDecimal) dateRow.get("EP_PERIOD_TYPE")).toString());				
			}
		} else {
			// A null row list is treated as a failed read: the marker "ERRORONENTITYREAD" is set
			// and the start date cleared. An empty list means no earlier period, and today's date
			// becomes the start.
			if(rows==null)
			{
				logger.debug("getNewPeriodStartDate couldn't get the data from DB");
				subLedgerPeriodDO.setPeriodfound("ERRORONENTITYREAD");
				subLedgerPeriodDO.setCalPeriodStart(null);
			} else {
				subLedgerPeriodDO.setCalPeriodStart(new Date());
			}	
			// In both fallback cases the period number takes the default first period, and the
			// current year's first business date is fetched with a second query.
			subLedgerPeriodDO.setPeriodNo(Globals.DEFAULT_FIRST_PERIOD); //default
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = SubLedgerPeriodSQLUtilsOracle.SELECT_CURR_YEAR_FIRST_BUS_DATE;			
			}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(SubLedgerPeriodSQLUtilsTeradata.SELECT_CURR_YEAR_FIRST_BUS_DATE);	
			}
			rows = findObjects(statementSQL, new Object[] { entity });
			if (rows != null) for (Row dateRow : rows) { 
				subLedgerPeriodDO.setEntityCurrYearFirstBusDate((Date)dateRow.get("ENT_CURR_YEAR_FIRST_BUS_DATE"));
			}
		}
		// The failure marker is checked here so the display string is set to empty instead of
		// formatting the null start date.
		if ("ERRORONENTITYREAD".equals(subLedgerPeriodDO.getPeriodfound())) {
			subLedgerPeriodDO.setCalPeriodStartStr("");
		} else {
			subLedgerPeriodDO.setCalPeriodStartStr(ApplicationUtils
					.dateToStringWithStandardFormatNew(subLedgerPeriodDO
							.getCalPeriodStart()));
		}
		logger.debug("getNewPeriodStartDate new Date after query:" + newPeriodStartDate.toString());
		logger.debug("getNewPeriodStartDate <exit>");
		return subLedgerPeriodDO;				
	}

	/**
	 * Retrieves the entity's current year starting business date
	 * 
	 * @param entity
	 * @return String with the of current year's starting business date
	 */
	public String getCurrYearFirstBusDate(String entity) {
		// Runs the current-year first business date statement and reads column
		// CURR_YEAR_FIRST_BUS_DATE as a String. If several rows come back, the last one wins, and
		// an empty string is returned when there are none.
		logger.debug("getCurrYearFirstBusDate <entry>");
		String currYearFirstBusDate = new String();
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = SubLedgerPeriodSQLUtilsOracle.SELECT_CURR_YEAR_FIRST_BUS_DATE;			
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(SubLedgerPeriodSQLUtilsTeradata.SELECT_CURR_YEAR_FIRST_BUS_DATE);	
		}		
		List<Row> rows = findObjects(statementSQL, new Object[] { entity });
		for (Row currYearRow : rows) {
			currYearFirstBusDate = (String) currYearRow
					.get("CURR_YEAR_FIRST_BUS_DATE");
		}
		logger.debug("getDefaultCalendar <exit> ");
		return currYearFirstBusDate;
	}

	/**
	 * Opens or closes a sub ledger period: an open period is closed and a
	 * closed period is reopened
	 * 
	 * @param subLedgerPeriodDO
	 *            the period whose status is toggled
	 * @param user
	 *            the current user
	 */
	public void openCloseSubLedgerPeriod(SubLedgerPeriodDO subLedgerPeriodDO,
			FDRUser user) throws SQLException {
		List<Object> procParams = new LinkedList<Object>();
		logger.debug("openCloseSubLedgerPeriod <entry>");

		// Procedure parameters in call order: entity, business year, business period, new status,
		// then a fixed "Y".
		procParams.add(subLedgerPeriodDO.getEntity());
		procParams.add(subLedgerPeriodDO.getBusYear());
		procParams.add(subLedgerPeriodDO.getBusPeriod());
		// The status is flipped, so "O" sends "C" and "C" sends "O". getOpenCloseStatus() must not
		// be null, because equals is called on it.
		if (subLedgerPeriodDO.getOpenCloseStatus().equals("O")) {
			logger.debug("openCloseSubLedgerPeriod new status : C");
			procParams.add("C");
		} else if (subLedgerPeriodDO.getOpenCloseStatus().equals("C")) {
			logger.debug("openCloseSubLedgerPeriod new status : O");
			procParams.add("O");
		}

		procParams.add("Y");
		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SLR_CALENDAR_PKG.pSetPeriodStatus";
			logger.debug("openCloseSubLedgerPeriod about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(procParams.toArray()) + "]");				
			// Unlike addSubLedgerPeriod, this uses the overload of saveObject that takes no
			// connection argument, so no transaction is handled in this method.
			saveObject(statementSQL, procParams, false);
		}else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = ""+DatabaseUserName.getSlr()+".pSetPeriodStatus";
			List<Integer> outParamTypes = new LinkedList<Integer>();
			outParamTypes.add(Types.SMALLINT);
			logger.debug("openCloseSubLedgerPeriod about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(procParams.toArray()) + "]");						
			List<Object> outParams = callProcGetRets(statementSQL, procParams, outParamTypes);
			if (outParams.size() > 0) {
				// On Teradata a non-zero SMALLINT return code is turned into an SQLException with
				// no message, so callers learn that the call failed but not the code.
				if (outParams.get(0) instanceof BigInteger && outParams.get(0) != null) {
					int ret = ((BigInteger)outParams.get(0)).intValue();
					if (ret!=0){						
						throw new SQLException();
					}	
				}				
			}
		}	

		logger.debug("openCloseSubLedgerPeriod <exit>");
	}
}

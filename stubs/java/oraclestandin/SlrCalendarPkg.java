/*
 * Stand-in for the Oracle PL/SQL package SLR_CALENDAR_PKG: the business periods of a sub-ledger
 * entity (SLR.SLR_ENTITY_PERIODS), added month by month or one at a time, and their status, as the
 * sub-ledger periods page calls them. A period that is already there is refused with the error
 * 20001, as the page expects. Registered in standin/routines/55-sub-ledger-periods.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class SlrCalendarPkg {

	private static final int PERIOD = 1;
	private static final int LAST_PERIOD_OF_YEAR = 2;

	private SlrCalendarPkg() {
	}

	/**
	 * pSetEntityPeriods(entity, curr_year_first_bus_date 'DD-MM-YYYY', start, end, status, update):
	 * one period a calendar month from start to end. The business year starts in the month of the
	 * first business date and takes its year; the months are numbered from it, the twelfth is the
	 * last of the year.
	 */
	public static void pSetEntityPeriods(Connection conn, String entity, String currYearFirstBusDate, Timestamp start,
			Timestamp end, String status, String update) throws SQLException {
		int firstMonth = LocalDate.parse(currYearFirstBusDate, DateTimeFormatter.ofPattern("dd-MM-yyyy")).getMonthValue();
		LocalDate last = end.toLocalDateTime().toLocalDate();
		for (LocalDate month = start.toLocalDateTime().toLocalDate().withDayOfMonth(1); !month.isAfter(last); month = month.plusMonths(1)) {
			int period = (month.getMonthValue() - firstMonth + 12) % 12 + 1;
			int year = month.getMonthValue() >= firstMonth ? month.getYear() : month.getYear() - 1;
			addPeriod(conn, entity, year, period, month, month.plusMonths(1).minusDays(1), status,
					period == 12 ? LAST_PERIOD_OF_YEAR : PERIOD);
		}
	}

	/**
	 * pSetEntitySinglePeriod(entity, year, period, start, end, status, period_type): one period of
	 * the dates given; period type 2 makes it the last of its business year.
	 */
	public static void pSetEntitySinglePeriod(Connection conn, String entity, int year, int period, Timestamp start,
			Timestamp end, String status, int periodType) throws SQLException {
		addPeriod(conn, entity, year, period, start.toLocalDateTime().toLocalDate(), end.toLocalDateTime().toLocalDate(),
				status, periodType);
	}

	/** pSetPeriodStatus(entity, year, period, status, update): opens (O) or closes (C) a period. */
	public static void pSetPeriodStatus(Connection conn, String entity, int year, int period, String status,
			String update) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("UPDATE SLR.SLR_ENTITY_PERIODS SET EP_STATUS = ?, "
				+ "EP_AMENDED_BY = ?, EP_AMENDED_ON = SYSDATE WHERE EP_ENTITY = ? AND EP_BUS_YEAR = ? AND EP_BUS_PERIOD = ?")) {
			ps.setString(1, status);
			ps.setString(2, conn.getMetaData().getUserName());
			ps.setString(3, entity);
			ps.setInt(4, year);
			ps.setInt(5, period);
			if (ps.executeUpdate() == 0)
				throw new SQLException("ORA-20004: the period " + year + "/" + period + " of " + entity + " does not exist", "72000", 20004);
		}
	}

	/**
	 * A new open period from its calendar dates; its business dates are the first and last open
	 * days of the entity's set in them (the calendar dates when the set has none). A period of the
	 * same number or over the same dates is refused (20001).
	 */
	private static void addPeriod(Connection conn, String entity, int year, int period, LocalDate from, LocalDate to,
			String status, int periodType) throws SQLException {
		Timestamp start = Timestamp.valueOf(from.atStartOfDay());
		Timestamp end = Timestamp.valueOf(to.atStartOfDay());
		try (PreparedStatement ps = conn.prepareStatement("SELECT 1 FROM SLR.SLR_ENTITY_PERIODS WHERE EP_ENTITY = ? "
				+ "AND ((EP_BUS_YEAR = ? AND EP_BUS_PERIOD = ?) OR (EP_CAL_PERIOD_START <= ? AND EP_CAL_PERIOD_END >= ?))")) {
			ps.setString(1, entity);
			ps.setInt(2, year);
			ps.setInt(3, period);
			ps.setTimestamp(4, end);
			ps.setTimestamp(5, start);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next())
					throw new SQLException("ORA-20001: the period " + year + "/" + period + " of " + entity + " already exists", "72000", 20001);
			}
		}
		Timestamp busStart = start;
		Timestamp busEnd = end;
		try (PreparedStatement ps = conn.prepareStatement("SELECT MIN(ED_DATE), MAX(ED_DATE) FROM SLR.SLR_ENTITY_DAYS "
				+ "JOIN SLR.SLR_ENTITIES ON ED_ENTITY_SET = ENT_PERIODS_AND_DAYS_SET WHERE ENT_ENTITY = ? AND ED_STATUS = 'O' "
				+ "AND ED_DATE BETWEEN ? AND ?")) {
			ps.setString(1, entity);
			ps.setTimestamp(2, start);
			ps.setTimestamp(3, end);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next() && rs.getTimestamp(1) != null) {
					busStart = rs.getTimestamp(1);
					busEnd = rs.getTimestamp(2);
				}
			}
		}
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO SLR.SLR_ENTITY_PERIODS (EP_ENTITY, EP_BUS_YEAR, "
				+ "EP_BUS_PERIOD, EP_PERIOD_TYPE, EP_STATUS, EP_CAL_PERIOD_START, EP_CAL_PERIOD_END, EP_BUS_PERIOD_START, "
				+ "EP_BUS_PERIOD_END, EP_CREATED_BY, EP_CREATED_ON, EP_AMENDED_BY, EP_AMENDED_ON) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE, ?, SYSDATE)")) {
			String user = conn.getMetaData().getUserName();
			ps.setString(1, entity);
			ps.setInt(2, year);
			ps.setInt(3, period);
			ps.setInt(4, periodType);
			ps.setString(5, status);
			ps.setTimestamp(6, start);
			ps.setTimestamp(7, end);
			ps.setTimestamp(8, busStart);
			ps.setTimestamp(9, busEnd);
			ps.setString(10, user);
			ps.setString(11, user);
			ps.executeUpdate();
		}
	}
}

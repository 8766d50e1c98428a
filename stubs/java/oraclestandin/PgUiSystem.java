/*
 * Stand-in for the Oracle PL/SQL package GUI.PG_UI_SYSTEM: the current business date and the
 * previous business day, read from FDR.FR_GLOBAL_PARAMETER (legal processing group 1 holds the
 * system's dates). Registered in standin/routines/00-core.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.DayOfWeek;
import java.time.LocalDate;

public final class PgUiSystem {

	private PgUiSystem() {
	}

	/** Fn_Ui_GetCurrentBusinessDate: GP_TODAYS_BUS_DATE of LPG 1. */
	public static Timestamp fnUiGetCurrentBusinessDate(Connection conn) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(
				"SELECT GP_TODAYS_BUS_DATE FROM FDR.FR_GLOBAL_PARAMETER WHERE LPG_ID = 1");
				ResultSet rs = ps.executeQuery()) {
			return rs.next() ? rs.getTimestamp(1) : null;
		}
	}

	/**
	 * Fn_Ui_GetPreviousBusinessDay(date): the business day before the given date; for a date that
	 * is some processing group's current business date, that group's GP_YESTERDAY_BUS_DATE,
	 * otherwise the weekday before it.
	 */
	public static Timestamp fnUiGetPreviousBusinessDay(Connection conn, Timestamp date) throws SQLException {
		if (date == null)
			return null;
		LocalDate day = date.toLocalDateTime().toLocalDate();
		try (PreparedStatement ps = conn.prepareStatement(
				"SELECT GP_YESTERDAY_BUS_DATE FROM FDR.FR_GLOBAL_PARAMETER WHERE TRUNC(GP_TODAYS_BUS_DATE) = ? "
						+ "AND GP_YESTERDAY_BUS_DATE IS NOT NULL ORDER BY LPG_ID")) {
			ps.setTimestamp(1, Timestamp.valueOf(day.atStartOfDay()));
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next())
					return rs.getTimestamp(1);
			}
		}
		LocalDate previous = day.minusDays(1);
		while (previous.getDayOfWeek() == DayOfWeek.SATURDAY || previous.getDayOfWeek() == DayOfWeek.SUNDAY)
			previous = previous.minusDays(1);
		return Timestamp.valueOf(previous.atStartOfDay());
	}
}

/*
 * Stand-in for the Oracle PL/SQL package SLR_UTILITIES_PKG: pUPDATE_SLR_ENTITY_DAYS writes the open
 * days of an entity set (SLR.SLR_ENTITY_DAYS) from a calendar's working week and holidays, as the
 * sub-ledger periods page calls it before it adds periods. Registered in
 * standin/routines/55-sub-ledger-periods.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

public final class SlrUtilitiesPkg {

	private SlrUtilitiesPkg() {
	}

	/**
	 * pUPDATE_SLR_ENTITY_DAYS(entity_set, start, end, status, calendar, update): each working day of
	 * the calendar from start to end (its week's working days, less its active holidays; Monday to
	 * Friday when the calendar has no week) becomes an open day of the set with the status. With
	 * update 'Y' the days the set already has take the new status and its non-working days are
	 * removed; otherwise the days it has are left as they are.
	 */
	public static void pUpdateSlrEntityDays(Connection conn, String entitySet, Timestamp start, Timestamp end,
			String status, String calendar, String update) throws SQLException {
		boolean[] working = { true, true, true, true, true, false, false };
		try (PreparedStatement ps = conn.prepareStatement("SELECT CAW_MONDAY, CAW_TUESDAY, CAW_WEDNESDAY, CAW_THURSDAY, "
				+ "CAW_FRIDAY, CAW_SATURDAY, CAW_SUNDAY FROM FDR.FR_CALENDAR_WEEK WHERE CAW_CA_CALENDAR_NAME = ?")) {
			ps.setString(1, calendar);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next())
					for (int i = 0; i < 7; i++)
						working[i] = rs.getInt(i + 1) == 1;
			}
		}
		Set<LocalDate> holidays = new HashSet<>();
		try (PreparedStatement ps = conn.prepareStatement("SELECT HD_HOLIDAY_DATE FROM FDR.FR_HOLIDAY_DATE "
				+ "WHERE HD_CA_CALENDAR_NAME = ? AND HD_ACTIVE = 'A' AND HD_HOLIDAY_DATE BETWEEN ? AND ?")) {
			ps.setString(1, calendar);
			ps.setTimestamp(2, start);
			ps.setTimestamp(3, end);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next())
					holidays.add(rs.getTimestamp(1).toLocalDateTime().toLocalDate());
			}
		}
		boolean replace = "Y".equals(update);
		for (LocalDate day = start.toLocalDateTime().toLocalDate(); !day.isAfter(end.toLocalDateTime().toLocalDate()); day = day.plusDays(1)) {
			boolean open = working[day.getDayOfWeek().getValue() - 1] && !holidays.contains(day);
			Timestamp date = Timestamp.valueOf(day.atStartOfDay());
			boolean known;
			try (PreparedStatement ps = conn.prepareStatement(
					"SELECT 1 FROM SLR.SLR_ENTITY_DAYS WHERE ED_ENTITY_SET = ? AND ED_DATE = ?")) {
				ps.setString(1, entitySet);
				ps.setTimestamp(2, date);
				try (ResultSet rs = ps.executeQuery()) {
					known = rs.next();
				}
			}
			long dateId = Long.parseLong(day.format(DateTimeFormatter.BASIC_ISO_DATE) + "50");
			if (open && !known)
				write(conn, "INSERT INTO SLR.SLR_ENTITY_DAYS (ED_ENTITY_SET, ED_DATE, ED_DATE_ID, ED_STATUS) VALUES (?, ?, ?, ?)",
						entitySet, date, dateId, status);
			else if (open && replace)
				write(conn, "UPDATE SLR.SLR_ENTITY_DAYS SET ED_DATE_ID = ?, ED_STATUS = ? WHERE ED_ENTITY_SET = ? AND ED_DATE = ?",
						dateId, status, entitySet, date);
			else if (!open && known && replace)
				write(conn, "DELETE FROM SLR.SLR_ENTITY_DAYS WHERE ED_ENTITY_SET = ? AND ED_DATE = ?", entitySet, date);
		}
	}

	private static void write(Connection conn, String sql, Object... values) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ps.executeUpdate();
		}
	}
}

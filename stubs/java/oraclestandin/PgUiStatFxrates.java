/*
 * Stand-in for the Oracle PL/SQL package GUI.PG_UI_STAT_FXRATES (FX rates): FXRateDAO calls its
 * routines through "{call GUI.pg_ui_stat_fxrates.<routine>(?,...)}". Unlike the other static data
 * packages it writes FDR.FR_FX_RATE directly, with no authorisation; on Oracle the routines hand
 * nothing back (FXRateDAO reads an error code on Teradata only). Registered in
 * standin/routines/64-fxrates.sql.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class PgUiStatFxrates {

	private PgUiStatFxrates() {
	}

	/**
	 * pr_ui_insert_fxrate(fxrate_date, currency_numer_id, currency_denom_id, sys_inst_id,
	 * rate_type_id, party_legal_id, fxrate_date_fwd, fx_rate): a new active rate, its id the next
	 * one, input by the session's database user.
	 */
	public static void prUiInsertFxrate(Connection conn, Date date, String numeratorId, String denominatorId,
			String sysInstId, String rateTypeId, String partyLegalId, Date forwardDate, double rate) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO FDR.FR_FX_RATE (FR_FXRATE_DATE, "
				+ "FR_CU_CURRENCY_NUMER_ID, FR_CU_CURRENCY_DENOM_ID, FR_SI_SYS_INST_ID, FR_RTY_RATE_TYPE_ID, "
				+ "FR_PL_PARTY_LEGAL_ID, FR_FXRATE_DATE_FWD, FR_FX_RATE, FR_ACTIVE, FR_INPUT_TIME, FR_INPUT_BY) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, 'A', SYSDATE, USER)")) {
			ps.setDate(1, date);
			ps.setString(2, numeratorId);
			ps.setString(3, denominatorId);
			ps.setString(4, sysInstId);
			ps.setString(5, AuthStaging.orNull(rateTypeId));
			ps.setString(6, AuthStaging.orNull(partyLegalId));
			ps.setDate(7, forwardDate);
			ps.setDouble(8, rate);
			ps.executeUpdate();
		}
	}

	/** pr_ui_update_fxrate(rate_id, fx_rate): the rate's new value. */
	public static void prUiUpdateFxrate(Connection conn, long rateId, double rate) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(
				"UPDATE FDR.FR_FX_RATE SET FR_FX_RATE = ?, FR_INPUT_TIME = SYSDATE, FR_INPUT_BY = USER WHERE FR_FXRATE_ID = ?")) {
			ps.setDouble(1, rate);
			ps.setLong(2, rateId);
			ps.executeUpdate();
		}
	}
}

/*
 * Renders dates and timestamps for Oracle SQL text, each Java pattern paired with an Oracle mask
 * that reads the same fields in the same order.
 */
package uk.co.cybenex.fulcrum.data.jdbc;

import java.text.SimpleDateFormat;

/**
 * SQL text of parameter values for Oracle.
 */
public class DefaultSqlFormatterOracle extends SqlFormatter {

	@Override
	protected String formatDate(java.util.Date date) {
		return "TO_DATE('" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date) + "', 'YYYY-MM-DD HH24:MI:SS')";
	}

	@Override
	protected String formatTimestamp(java.sql.Timestamp timestamp) {
		// SSS and FF3 both keep three fraction digits, so a time of 14:05:09.123456789 prints as
		// 14:05:09.123 and the finer nanoseconds are dropped.
		return "TO_TIMESTAMP('" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(timestamp) + "', 'YYYY-MM-DD HH24:MI:SS.FF3')";
	}
}

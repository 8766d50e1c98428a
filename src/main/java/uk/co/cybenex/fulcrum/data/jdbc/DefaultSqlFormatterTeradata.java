/*
 * Renders dates and timestamps as Teradata DATE and TIMESTAMP literals, formatted in the JVM's
 * default time zone.
 */
package uk.co.cybenex.fulcrum.data.jdbc;

import java.text.SimpleDateFormat;

/**
 * SQL text of parameter values for Teradata.
 */
public class DefaultSqlFormatterTeradata extends SqlFormatter {

	@Override
	protected String formatDate(java.util.Date date) {
		// The time of day is dropped, so two instants on the same day print alike.
		return "DATE '" + new SimpleDateFormat("yyyy-MM-dd").format(date) + "'";
	}

	@Override
	protected String formatTimestamp(java.sql.Timestamp timestamp) {
		return "TIMESTAMP '" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(timestamp) + "'";
	}
}

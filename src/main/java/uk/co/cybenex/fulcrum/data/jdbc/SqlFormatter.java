package uk.co.cybenex.fulcrum.data.jdbc;

/**
 * Turns a bound parameter value into SQL text, so that a DebuggableStatement can log its
 * statement with the values in place of the markers. Each dialect has its own subclass.
 */
public abstract class SqlFormatter {

	/**
	 * Formats one parameter value as an SQL literal.
	 *
	 * @param o the value bound to the parameter, possibly null
	 * @return the SQL text of the value
	 */
	public String format(Object o) {
		if (o == null) {
			return "NULL";
		}
		if (o instanceof Number || o instanceof Boolean) {
			return o.toString();
		}
		if (o instanceof java.sql.Timestamp) {
			return formatTimestamp((java.sql.Timestamp) o);
		}
		if (o instanceof java.util.Date) {
			return formatDate((java.util.Date) o);
		}
		if (o instanceof String) {
			return "'" + ((String) o).replaceAll("'", "''") + "'";
		}
		// Blobs, clobs and other objects are shown by their class only.
		return "<" + o.getClass().getName() + ">";
	}

	/**
	 * Formats a date as an SQL literal of the dialect.
	 *
	 * @param date the date
	 * @return the SQL text
	 */
	protected abstract String formatDate(java.util.Date date);

	/**
	 * Formats a timestamp as an SQL literal of the dialect.
	 *
	 * @param timestamp the timestamp
	 * @return the SQL text
	 */
	protected abstract String formatTimestamp(java.sql.Timestamp timestamp);
}

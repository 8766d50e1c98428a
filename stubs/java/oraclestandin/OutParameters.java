/*
 * Part of the Oracle stand-in (see StandInDriver): what every package routine needs to hand back
 * its OUT parameters, which H2 returns as the columns of the routine's one-row result set.
 */
package oraclestandin;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

final class OutParameters {

	private OutParameters() {
	}

	/** One column per parameter, IN and OUT, in order. */
	static SimpleResultSet columns(int count) {
		SimpleResultSet rs = new SimpleResultSet();
		for (int i = 1; i <= count; i++)
			rs.addColumn("P" + i, Types.VARCHAR, 4000, 0);
		return rs;
	}

	/** H2 first calls the routine on this connection only to learn its result columns. */
	static boolean columnList(Connection conn) throws SQLException {
		return conn.getMetaData().getURL().equals("jdbc:columnlist:connection");
	}

	/** The success flag the callers read. */
	static String flag(boolean done) {
		return done ? "Y" : "N";
	}
}

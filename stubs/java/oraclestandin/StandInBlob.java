/*
 * Part of the Oracle stand-in (see StandInDriver): the locator of one BLOB cell of a row selected
 * FOR UPDATE, as oracle.sql.BLOB, which GenericDAO.saveBlobs reads through OracleResultSet.getBLOB
 * and writes through getBinaryOutputStream. The bytes written go into that cell of that row when
 * the stream is closed. The row is found by H2's _ROWID_, which the rule "BLOB locators" of
 * SqlRules adds to the select.
 */
package oraclestandin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class StandInBlob extends oracle.sql.BLOB {

	private final Connection connection;
	private final String update;
	private final long rowId;

	/** The locator of column i of the result set's current row. */
	StandInBlob(ResultSet rs, int i) throws SQLException {
		ResultSetMetaData md = rs.getMetaData();
		connection = rs.getStatement().getConnection();
		update = "UPDATE \"" + md.getSchemaName(i) + "\".\"" + md.getTableName(i) + "\" SET \"" + md.getColumnName(i)
				+ "\" = ? WHERE _ROWID_ = ?";
		rowId = rs.getLong("_ROWID_");
	}

	@Override
	public OutputStream getBinaryOutputStream() {
		return new ByteArrayOutputStream() {
			@Override
			public void close() throws IOException {
				try (PreparedStatement ps = connection.prepareStatement(update)) {
					ps.setBytes(1, toByteArray());
					ps.setLong(2, rowId);
					ps.executeUpdate();
				} catch (SQLException e) {
					throw new IOException(e);
				}
			}
		};
	}
}

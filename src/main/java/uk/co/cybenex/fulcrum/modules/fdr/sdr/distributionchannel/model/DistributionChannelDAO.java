package uk.co.cybenex.fulcrum.modules.fdr.sdr.distributionchannel.model;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;

/**
 * Data access for distribution channels and their pending authorisation
 * records.
 */
public class DistributionChannelDAO extends GenericDAO {

	// Authorisation controls details.
	public static final String AUTHORISATION_TABLE_NAME = "FR_AUTH_CHANNEL";
	/**
	 * This column is both the key read back after the Teradata insert and the primary key column
	 * recorded on every control row, so renaming it affects both.
	 */
	public static final String AUTHORISATION_ROW_ID = "CHA_AUTH_ID";

	public static final String TABLE_NAME = "FR_CHANNEL";
	
	private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(DistributionChannelDAO.class);
	
	/**
	 * Returns the channels selected with the single bind value "A", capped at maxRows + 1 on
	 * Teradata. Only Oracle and Teradata produce a statement. An empty result gives an empty list,
	 * never null.
	 */
	public List<DistributionChannelDO> getDistributionChannels() {
		logger.debug("getDistributionChannels <entry>");
		List<DistributionChannelDO> distributionChannels = new LinkedList<DistributionChannelDO>();
				
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = DistributionChannelSQLUtilsOracle.SELECT_CHANNELS;

		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
			// TOP is put in front of the prepared SQL, so the Teradata constant must start after
			// its SELECT keyword. The cap is one above maxRows, so a maxRows of 500 gives SELECT
			// TOP 501. The Oracle constant is used as it stands.
			statementSQL = "SELECT TOP " + maxRowNo + " " + prepareSQL(DistributionChannelSQLUtilsTeradata.SELECT_CHANNELS);
		}

		logger.debug("getDistributionChannels about to execute statement: [" + statementSQL + " parameter:"
				+ "A" + "]");
		//  From simplifiedJDBC
		List<Row> rows = findObjects(statementSQL, new String[] { "A" });
		
		logger.debug("getDistributionChannels statement executed OK");

		// An empty result keeps the empty list created above, so callers never get null.
		if (rows.size() > 0) {
			distributionChannels = processDistributionChannelsRows(rows);
		}

		logger.debug("getDistributionChannels <exit>");
		return distributionChannels;
	}

	/**
	 * Method called when GUI based search is called. Search results are filtered
	 * based upon user provided search criteria available within the
	 * DistributionChannelDO object.
	 * 
	 * @param filter
	 *            The object that contains the filtering criteria associated
	 *            with the search.
	 * @return The distribution channel records that were found by the filters query.
	 */
	public List<DistributionChannelDO> getDistributionChannelsByFilteredCriteria(DistributionChannelDO filter) {
		logger.debug("getDistributionChannelsByFilteredCriteria <entry>");
		List<DistributionChannelDO> distributionChannels = new LinkedList<DistributionChannelDO>();
		List<Object> parameters = new LinkedList<Object>();

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = DistributionChannelSQLUtilsOracle.getFilteredDistributionChannelsSQLStatement(filter, parameters);
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
			// The builder appends bind values to parameters as it writes each condition, so the
			// list is only filled after this call. As above, the Teradata text must start after
			// SELECT and is capped at maxRows + 1.
			statementSQL = "SELECT TOP " + maxRowNo + " "
					+ prepareSQL(DistributionChannelSQLUtilsTeradata.getFilteredDistributionChannelsSQLStatement(filter, parameters));
		}

		logger.debug("getDistributionChannelsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters.toArray()) + "]");
		
		//From simplifiedJDBC
		List<Row> rows = findObjects(statementSQL, parameters.toArray());
		
		logger.debug("getDistributionChannelsByFilteredCriteria statement executed OK");
		if (rows.size() > 0) {
			distributionChannels = processDistributionChannelsRows(rows);
		}

		logger.debug("getDistributionChannelsByFilteredCriteria <exit>");
		return distributionChannels;
	}

	/**
	 * Method called to convert Row based results into a list of
	 * DistributionChannelDO objects.
	 * 
	 * @param distributionChannelRows
	 *            The rows from the collection that are passed back from a
	 *            SELECT query
	 * @return The formatted distributionChannels for presentation or further
	 *         processing.
	 */
	private List<DistributionChannelDO> processDistributionChannelsRows(List<Row> distributionChannelRows) {
		logger.debug("processDistributionChannelsRows <entry>");
		List<DistributionChannelDO> distributionChannels = new LinkedList<DistributionChannelDO>();
		DistributionChannelDO distributionChannelDO = null;

		for (Row distributionChannelRow : distributionChannelRows) {
			distributionChannelDO = processDistributionChannelRow(distributionChannelRow);
			distributionChannels.add(distributionChannelDO);
		}
		logger.debug("processDistributionChannelsRows <exit>");
		return distributionChannels;
	}

	/**
	 * Method called to return a distributionChannel using the given
	 * connection. The argument passed should contain the channel_id of the
	 * distributionChannel.
	 * 
	 * @param conn
	 *            The database connection to use.
	 * @param channelId
	 *            The channelId of channel to return from a
	 *            distributionChannel search.
	 * @return The distributionChannel that was found for the specified
	 *         channelId.
	 */
	public DistributionChannelDO getDistributionChannel(Connection conn, String channelId) throws SQLException {
		
		logger.debug("getDistributionChannel <entry>");
		DistributionChannelDO distributionChannelDO = null;
		Row distributionChannelRow = null;
		String[] parameters = { channelId };

		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = DistributionChannelSQLUtilsOracle.SELECT_CHANNEL;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(DistributionChannelSQLUtilsTeradata.SELECT_CHANNEL);
		}

		logger.debug("getDistributionChannel about to execute statement: [" + statementSQL + " parameter:"
				+ Arrays.toString(parameters) + "]");
		
		//  From Simplified JDBC
		List<Row> rows = findObjects(conn, statementSQL, parameters);
		
		logger.debug("getDistributionChannel statement executed OK");

		if (rows.size() > 0) {
			// Only the first row is mapped. Further rows are ignored, and an empty result returns
			// null.
			distributionChannelRow = rows.get(0);

			if (distributionChannelRow != null) {
				distributionChannelDO = processDistributionChannelRow(distributionChannelRow);
			}

			logger.debug("getDistributionChannel <exit>");
			return distributionChannelDO;
		}
		return distributionChannelDO;
	}

	/**
	 * Same lookup as the Connection overload but without a caller connection, so it runs outside
	 * any transaction. Delete uses the other overload to read inside its locks. Returns null when
	 * no row matches, and only the first row is mapped.
	 */
	public DistributionChannelDO getDistributionChannel(String channelId) {
		logger.debug("getDistributionChannel <entry>");
		DistributionChannelDO distributionChannelDO = null;
		Row distributionChannelRow = null;
		String[] parameters = { channelId };

		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = DistributionChannelSQLUtilsOracle.SELECT_CHANNEL;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(DistributionChannelSQLUtilsTeradata.SELECT_CHANNEL);
		}

		logger.debug("getDistributionChannel about to execute statement: [" + statementSQL + " parameter:"
				+ Arrays.toString(parameters) + "]");
		
		// From simplifiedJDBC
		List<Row> rows = findObjects(statementSQL, parameters);
		
		logger.debug("getDistributionChannel statement executed OK");

		if (rows.size() > 0) {
			distributionChannelRow = rows.get(0);

			if (distributionChannelRow != null) {
				distributionChannelDO = processDistributionChannelRow(distributionChannelRow);
			}

			logger.debug("getDistributionChannel <exit>");
			return distributionChannelDO;
		}
		return distributionChannelDO;
	}

	/**
	 * Method called to convert a Row based results into a
	 * DistributionChannelDO objects.
	 * 
	 * @param distributionChannelRow
	 *            The row from the collection that is passed back from a SELECT
	 *            query
	 * @return The formatted distributionChannel for presentation or further
	 *         processing.
	 */
	private DistributionChannelDO processDistributionChannelRow(Row distributionChannelRow) {

		logger.debug("processDistributionChannelRow <entry>");
		DistributionChannelDO distributionChannelDO = new DistributionChannelDO();
		// A null row gives an empty DO rather than null, so the list built from rows always has
		// one entry per row.
		if (distributionChannelRow != null) {
			// Numeric columns arrive as BigDecimal and the id is stored as a string through
			// getLongString.
			distributionChannelDO.setChannelId(getLongString((BigDecimal) distributionChannelRow.get("CH_CHANNEL_ID")));
			distributionChannelDO.setChannelClicode((String) distributionChannelRow.get("CH_CHANNEL_CLICODE"));
			distributionChannelDO.setActive((String) distributionChannelRow.get("CH_ACTIVE"));
			// originalActive is loaded from the same column as active, so the two match right
			// after the read.
			distributionChannelDO.setOriginalActive((String) distributionChannelRow.get("CH_ACTIVE"));
			distributionChannelDO.setChannelTypeId((String) distributionChannelRow.get("CH_CHT_CHANNEL_TYPE_ID"));
			distributionChannelDO.setInputBy((String) distributionChannelRow.get("CH_INPUT_BY"));
			distributionChannelDO.setChannelName((String) distributionChannelRow.get("CH_CHANNEL_NAME"));
			distributionChannelDO.setAuthBy((String) distributionChannelRow.get("CH_AUTH_BY"));
			distributionChannelDO.setAuthStatus((String) distributionChannelRow.get("CH_AUTH_STATUS"));
			distributionChannelDO.setInputTime((Date) distributionChannelRow.get("CH_INPUT_TIME"));
			distributionChannelDO.setValidFrom((Date) distributionChannelRow.get("CH_VALID_FROM"));
			distributionChannelDO.setValidTo((Date) distributionChannelRow.get("CH_VALID_TO"));
			distributionChannelDO.setDeleteTime((Date) distributionChannelRow.get("CH_DELETE_TIME"));

			// A missing or null AUTH_COUNT counts as zero outstanding changes. When it is present
			// it is cast to BigDecimal.
			distributionChannelDO
					.setOutstandingChanges(distributionChannelRow.get("AUTH_COUNT") != null ? ((BigDecimal) distributionChannelRow
							.get("AUTH_COUNT")).intValue() : 0);

		}
		logger.debug("processDistributionChannelRow <exit>");
		return distributionChannelDO;
	}

	/**
	 * Method called to request deletion of distributionChannels by adding a
	 * delete record to the authorisation table and a new record to the
	 * authorisation control table for each of them.
	 * 
	 * @param distributionChannels
	 *            The distributionChannels to be deleted.
	 */
	public void deleteDistributionChannels(List<DistributionChannelDO> distributionChannels, FDRUser user) throws SDRException {

		logger.debug("deleteDistributionChannel <entry>");
		Connection conn = DatabaseUtil.getConnection();;
		try {
			// Auto-commit is off so that the channel record and its control record are committed
			// or rolled back together.
			conn.setAutoCommit(false);
			long last_seq;
			AuthorisationDO authDO = null;
			AuthorisationDAO authDAO = new AuthorisationDAO();

			// Both authorisation tables stay write-locked for the rest of the transaction. Delete,
			// update and add all take them in the same order, and keeping that order in every
			// method stops two callers each holding one lock and waiting on the other.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_CHANNEL FOR WRITE;");
			}
			
			for (DistributionChannelDO distributionChannelDO : distributionChannels) {
				// The channel is re-read by id on the transactional connection, so the delete
				// record carries the stored values rather than what the caller filled in. Only
				// getChannelId of each caller object is used.
				distributionChannelDO = getDistributionChannel(conn, distributionChannelDO.getChannelId());
				// The returned id is the new FR_AUTH_CHANNEL row, and it becomes the table row id
				// of the control record below, so the channel record has to be written first.
				last_seq = addDistributionChannelRecord(conn, distributionChannelDO, user, "D");

				// now we need to add a row to the authorisation controls table
				// in order for
				// the deletion to be authorised.
				authDO = new AuthorisationDO();
				authDO.setUserId(user.getUserName());
				authDO.setTableName(AUTHORISATION_TABLE_NAME);
				authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
				authDO.setTableRowId(String.valueOf(last_seq));
				authDO.setChangeDescription("Delete Distribution Channel Record for " + "Clicode:  "
						+ distributionChannelDO.getChannelClicode() + ".");
				authDO.setAction("D");
				authDAO.insertAuthCtlRecord(conn, authDO);

			}
			// One commit covers every channel in the list, and a SQLException on any of them rolls
			// back the whole batch, including rows already written for earlier channels.
			conn.commit();
		} catch (SQLException e) {
			try {
				// If the rollback itself fails, that failure is thrown in place of the original
				// exception.
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deleteDistributionChannel: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("deleteDistributionChannel: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("deleteDistributionChannel: ", e1);
			}
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			// An exception thrown while closing replaces any SDRException already leaving the try
			// block.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("deleteDistributionChannel: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("deleteDistributionChannel <exit>");

	}

	/**
	 * Method called to edit an existing distributionChannel that is present on
	 * the FR_CHANNEL table. The channel's new data values are stored on the
	 * FR_AUTH_CHANNEL table until they are authorised.
	 * 
	 * @param distributionChannelDO
	 *            The distributionChannel to be updated.
         * @throws uk.co.cybenex.fulcrum.core.exceptions.SDRException
	 */
	public void updateDistributionChannel(DistributionChannelDO distributionChannelDO, FDRUser user) throws SDRException {

		logger.debug("updateDistributionChannel <entry>");
		Connection conn = DatabaseUtil.getConnection();
		
		try {
			conn.setAutoCommit(false);
			long last_seq;
			AuthorisationDO authDO = null;
			AuthorisationDAO authDAO = new AuthorisationDAO();
			
			// On Teradata, lock the authorisation tables for this transaction.
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_CHANNEL FOR WRITE;");
			}
			// The caller's DO is written as given rather than re-read as in delete, and
			// addDistributionChannelRecord changes its inputBy and authBy.
			last_seq = addDistributionChannelRecord(conn, distributionChannelDO, user, "U");

			// now we need to add a row in the authorisation controls table so
			// that the update can be authorised.
			authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			authDO.setTableName(AUTHORISATION_TABLE_NAME);
			authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Update Distribution Channel Record for " + "Clicode: "
					+ distributionChannelDO.getChannelClicode() + ".");
			authDO.setAction("U");
			authDAO.insertAuthCtlRecord(conn, authDO);

			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("updateDistributionChannel: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("updateDistributionChannel: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("updateDistributionChannel: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("updateDistributionChannel <exit>");

	}

	/**
	 * Method called to add a new distributionChannel to the authorisation
	 * table. Once inserted an additional record is added to the authorisation
	 * controls table in order to authorise the addition.
	 * 
	 * @param distributionChannelDO
	 *            The new distributionChannel to be added.
         * @throws uk.co.cybenex.fulcrum.core.exceptions.SDRException
	 */
	public void addDistributionChannel(DistributionChannelDO distributionChannelDO, FDRUser user) throws SDRException {

		logger.debug("addDistributionChannel <entry>");
		Connection conn = DatabaseUtil.getConnection();
		
		try {
			conn.setAutoCommit(false);
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");
				executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getFdr() + ".FR_AUTH_CHANNEL FOR WRITE;");
			}
			long last_seq = addDistributionChannelRecord(conn, distributionChannelDO, user, "I");
			logger.debug("addDistributionChannel::seqNum::" + last_seq);

			// now we need to add a row in the authorisation controls table so
			// that the insert can be authorised.
			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());
			authDO.setTableName(AUTHORISATION_TABLE_NAME);
			authDO.setPrimaryKeyColumn(AUTHORISATION_ROW_ID);
			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Insert new Distribution Channel Record for " + "Clicode: "
					+ distributionChannelDO.getChannelClicode() + ".");
			authDO.setAction("I");
			AuthorisationDAO authDAO = new AuthorisationDAO();
			authDAO.insertAuthCtlRecord(conn, authDO);

			conn.commit();
		} catch (SQLException e) {
			try {
				conn.rollback();
			} catch (SQLException e1) {
				logger.error("addDistributionChannel: ", e1);
				e1.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e1);
			}
			logger.error("addDistributionChannel: ", e);
			throw new SDRException("Unable to execute SQL statement", e);
		} catch (Exception e) {
			logger.error("Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e1) {
					logger.error("addDistributionChannel: ", e1);
					throw new SDRException("Unable to execute SQL statement", e1);
				}
			}
		}
		logger.debug("addDistributionChannel <exit>");

	}

	/**
	 * Method called to add a new channel record to the AUTH table.
	 * 
	 * @param conn
	 *            The database connection to be used to add the record so that
	 *            the calling transaction can be committed or rolled back as
	 *            necessary. NB Do not close the connection manually!
	 * @param distributionChannelDO
	 *            The distribution channel to be added.
	 * @return The id of the inserted authorisation row.
         * @throws java.sql.SQLException
	 */
	private long addDistributionChannelRecord(Connection conn, DistributionChannelDO distributionChannelDO, FDRUser user,
			String action) throws SQLException {

		// The caller's object is changed in place: inputBy becomes the current user and authBy is
		// blanked, and both values then go into the insert.
		logger.debug("addDistributionChannelRecord <entry>");
		// make sure the create user details are set
		distributionChannelDO.setInputBy(user.getUserName());
		// we need to make sure the authorising user details are blank
		distributionChannelDO.setAuthBy("");

		// This order must match the placeholders of INSERT_AUTH_CHANNEL in both dialects: action,
		// channel id, clicode, type, name, active, input by, auth by.
		Object[] parameters = new Object[] { action, distributionChannelDO.getChannelId(),
				distributionChannelDO.getChannelClicode(), distributionChannelDO.getChannelTypeId(),
				distributionChannelDO.getChannelName(), distributionChannelDO.getActive(), distributionChannelDO.getInputBy(),
				distributionChannelDO.getAuthBy() };
		logger.debug("addDistributionChannelRecord parameters before copy to List:[" + Arrays.toString(parameters) + "]");
		// Arrays.asList gives a fixed-size list backed by the array. The Oracle path takes this
		// list, and the Teradata path takes the array itself.
		List<Object> params = Arrays.asList(parameters);

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = DistributionChannelSQLUtilsOracle.INSERT_AUTH_CHANNEL;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(DistributionChannelSQLUtilsTeradata.INSERT_AUTH_CHANNEL);
		}

		logger.debug("addDistributionChannelRecord about to execute statement: [" + statementSQL + " parameters:"
				+ Arrays.toString(parameters) + "]");
		// Oracle returns the generated ID directly; Teradata reads back the
		// inserted key column.
		long ID = 0;
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Only the first value read back is used, which is the CHA_AUTH_ID of the inserted
			// row.
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[] { AUTHORISATION_ROW_ID });
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}

		logger.debug("addDistributionChannelRecord <exit>");
		return ID;
	}

	/**
	 * This method is used to validate that a Distribution Channel Record
	 * (Clicode) is unique prior to allowing insert or update. If in the
	 * FR_CHANNEL table and the pending authorisation records there are no
	 * records where the same Clicode is used then we can assume that we have a
	 * "unique" record.
	 * 
	 * @param distributionChannelDO
	 *            - The Distribution Channel to be added/updated.
	 * @return boolean True if the record is unique.
         * @throws uk.co.cybenex.fulcrum.core.exceptions.SDRException
	 */
	public boolean validateDistributionChannelKeyUniqness(DistributionChannelDO distributionChannelDO) throws SDRException {
		logger.debug("validateDistributionChannelKeyUniqness <entry>");
		boolean valid = true;

		try {

			String[] parameters = { distributionChannelDO.getChannelClicode() };

			String statementSQL = "";

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				// UNION drops duplicates, so each branch gives at most one row and the count is 0,
				// 1 or 2 however many rows match. A clicode found in FR_CHANNEL and in two pending
				// updates gives 2. Only pending inserts and updates with status 'U' are counted,
				// so a pending delete does not hold the clicode.
				statementSQL = "SELECT COUNT(*) CHANNEL_COUNT " + "FROM (" + " SELECT 1 "
						+ "FROM FR_CHANNEL WHERE CH_CHANNEL_CLICODE = :1 " + "UNION "
						+ " SELECT 2 FROM FR_AUTH_CHANNEL WHERE CHA_CHANNEL_CLICODE = :1 "
						+ "  AND CHA_INS_UPD_DEL_FLAG IN ('I' , 'U') " + "  AND CHA_AUTH_STATUS = 'U' " + ") ";
				// Oracle binds each :1 of a SQL statement by its place, so the clicode goes twice.
				parameters = new String[] { parameters[0], parameters[0] };

			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				// Teradata needs the derived table and its constant column named, hence sel1 and
				// c1. The second placeholder here is :2 rather than a repeated :1, which is why
				// the bind list is doubled below.
				statementSQL = prepareSQL("SELECT COUNT(*) CHANNEL_COUNT " + "FROM (" + " SELECT 1 AS c1 "
						+ "FROM FR_CHANNEL WHERE CH_CHANNEL_CLICODE = :1 " + "UNION "
						+ " SELECT 2 AS c1 FROM FR_AUTH_CHANNEL WHERE CHA_CHANNEL_CLICODE = :2 "
						+ "  AND CHA_INS_UPD_DEL_FLAG IN ('I' , 'U') " + "  AND CHA_AUTH_STATUS = 'U' " + ") sel1 ");

				// Teradata binds each placeholder separately, so the clicode is passed twice.
				List<String> paramList = new ArrayList<String>(Arrays.asList(parameters));
				paramList.addAll(Arrays.asList(parameters));

				parameters = paramList.toArray(new String[0]);
			}
			logger.debug("validateDistributionChannelKeyUniqness about to execute statement: [" + statementSQL + " parameters:"
					+ Arrays.toString(parameters) + "]");
			
			//  From SimplifiedJDBC
			List<Row> rows = findObjects(statementSQL, parameters);
			logger.debug("validateDistributionChannelKeyUniqness statement executed OK");
			Row countRow = null;
			if (rows.size() > 0) {
				countRow = rows.get(0);
				// A count of one or more marks the clicode as taken, and an empty result leaves
				// the record unique. A null CHANNEL_COUNT fails on longValue and comes out as an
				// SDRException through the catch below.
				if (((BigDecimal) countRow.get("CHANNEL_COUNT")).longValue() >= 1) {
					valid = false;
				}
			}
		} catch (Exception e) {
			logger.error("validateDistributionChannelKeyUniqness - Unexpected error", e);
			throw new SDRException("Unexpected error", e);
		}

		logger.debug("validateDistributionChannelKeyUniqness <exit>");
		return valid;
	}

	/**
	 * Method called to return a list of audited changes to a distributionChannel.
	 * 
	 * @param partyLegalId
	 *            The id of the channel to return the audit for.
	 * @return The audited changes made to the channel.
	 */
	public List<DistributionChannelAuditDO> getDistributionChannelAudit(String partyLegalId) {

		// Every returned row is mapped into an audit DO with no null check. The Teradata query is
		// capped at maxRows + 1 with TOP in front, as in the other list queries.
		logger.debug("getgetDistributionChannelAudit <entry>");
		List<DistributionChannelAuditDO> distributionChannelAudits = new LinkedList<DistributionChannelAuditDO>();
		DistributionChannelAuditDO distributionChannelAuditDO = null;
		Row distributionChannelRow = null;

		// This is the parameter for the SQL.
		String[] parameters = { partyLegalId };

		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = DistributionChannelSQLUtilsOracle.SELECT_CHANNEL_AUDIT;

		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {

			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
			statementSQL = "SELECT TOP " + maxRowNo + " " + prepareSQL(DistributionChannelSQLUtilsTeradata.SELECT_CHANNEL_AUDIT);
		}

		logger.debug("getDistributionChannel about to execute statement: [" + statementSQL + " parameter:"
				+ Arrays.toString(parameters) + "]");
		
		//  From simplifiedJDBC
		List<Row> rows = findObjects(statementSQL, parameters);
		
		logger.debug("getDistributionChannel statement executed OK");

		// process the audit data
		for (Row localDistributionChannelRow : rows) {
			distributionChannelRow = localDistributionChannelRow;
			distributionChannelAuditDO = new DistributionChannelAuditDO();

			distributionChannelAuditDO.setChannelIda(getLongString((BigDecimal) distributionChannelRow.get("CH_CHANNEL_IDA")));
			distributionChannelAuditDO.setRepSchemaUpd((String) distributionChannelRow.get("CH_REP_SCHEMA_UPD"));

			distributionChannelAuditDO.setChannelId(getLongString((BigDecimal) distributionChannelRow.get("CH_CHANNEL_ID")));
			distributionChannelAuditDO.setChannelClicode((String) distributionChannelRow.get("CH_CHANNEL_CLICODE"));
			distributionChannelAuditDO.setActive((String) distributionChannelRow.get("CH_ACTIVE"));
			distributionChannelAuditDO.setChannelTypeId((String) distributionChannelRow.get("CH_CHT_CHANNEL_TYPE_ID"));
			distributionChannelAuditDO.setInputBy((String) distributionChannelRow.get("CH_INPUT_BY"));
			distributionChannelAuditDO.setChannelName((String) distributionChannelRow.get("CH_CHANNEL_NAME"));
			distributionChannelAuditDO.setAuthBy((String) distributionChannelRow.get("CH_AUTH_BY"));
			distributionChannelAuditDO.setAuthStatus((String) distributionChannelRow.get("CH_AUTH_STATUS"));
			distributionChannelAuditDO.setInputTime((Date) distributionChannelRow.get("CH_INPUT_TIME"));
			distributionChannelAuditDO.setValidFrom((Date) distributionChannelRow.get("CH_VALID_FROM"));
			distributionChannelAuditDO.setValidTo((Date) distributionChannelRow.get("CH_VALID_TO"));
			distributionChannelAuditDO.setDeleteTime((Date) distributionChannelRow.get("CH_DELETE_TIME"));

			distributionChannelAuditDO.setOutstandingChanges(distributionChannelRow.get("AUTH_COUNT") != null ? ((BigDecimal) distributionChannelRow
					.get("AUTH_COUNT")).intValue() : 0);

			distributionChannelAudits.add(distributionChannelAuditDO);
		}
		logger.debug("getDistributionChannelAudit <exit>");
		return distributionChannelAudits;
	}

	private String arrayToString(Object[] parameters) {
		return Arrays.toString(parameters);
	}

	/**
	 * Returns active channel types ('A') ordered by id. The id fills both the code and the
	 * description, null rows are skipped, and no match gives an empty list.
	 */
	public List<GeneralCodesDO> getChannelTypes() {

		logger.debug("getChannelTypes <entry>");
		List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
		
		String statementSQL = "";

		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT CHT_CHANNEL_TYPE_ID FROM FR_CHANNEL_TYPE WHERE CHT_ACTIVE = 'A' ORDER BY CHT_CHANNEL_TYPE_ID";

		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL("SELECT CHT_CHANNEL_TYPE_ID FROM FR_CHANNEL_TYPE WHERE CHT_ACTIVE = 'A' ORDER BY CHT_CHANNEL_TYPE_ID");
		}

		logger.debug("getChannelTypes about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL);
		logger.debug("getChannelTypes statement executed OK");

		for (Row contractTypeRow : rows) {
			if (contractTypeRow != null) {
				GeneralCodesDO gcdo = new GeneralCodesDO();
				gcdo.setGeneralCodeId((String) contractTypeRow.get("CHT_CHANNEL_TYPE_ID"));
				gcdo.setDescription((String) contractTypeRow.get("CHT_CHANNEL_TYPE_ID"));
				result.add(gcdo);
			}
		}
		logger.debug("getChannelTypes <exit>");
		return result;
	}
}
